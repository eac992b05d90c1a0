// Stand-in for the presentation server client's export output format.
package oracle.bi.web.soap.internal;

public enum AnalysisExportOutputFormat
{
   MHT, FLASH, PDF, JPEG, PNG, VML, SVG
}
