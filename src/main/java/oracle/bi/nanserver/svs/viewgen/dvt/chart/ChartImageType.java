/*
 * Maps an image-type string to an output format.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart;

public enum ChartImageType
{
  CHART_IMAGE_TYPE_SVG,
  CHART_IMAGE_TYPE_PNG,
  CHART_IMAGE_TYPE_XML;

  public static ChartImageType getChartImageTypeFromString(String sImageTypeDetails)
  {
    // Any other string, including empty, yields SVG; a null argument throws NullPointerException.
    if (sImageTypeDetails.equals("chartXML"))
      return CHART_IMAGE_TYPE_XML;
    else if(sImageTypeDetails.equals("chartImage"))
      return CHART_IMAGE_TYPE_PNG;
    else
      return CHART_IMAGE_TYPE_SVG;

  }
}
