/*
 * SimpleChartFormatSpec collects chart formatting settings that arrive as name/value string pairs
 * through setProperty, where the name's prefix or exact text picks the target. The targets are
 * indexed color ranges for gauges and funnels, per-axis number formats and scale markers,
 * data-label and funnel slice-label formats, gauge scale bounds, and the client event channel and
 * select string. Number formats pass through _extractNumberFormat, which resolves the format type,
 * builds the object with _createNumericFormat and parses it, and getters expose the results.
 * writeExternal and readExternal stream the fields in one fixed order and then call the
 * superclass, so the two methods must always change together.
 */
package oracle.bi.nanserver.svs.metadata.chart;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.chart.format.CustomFormat;
import oracle.bi.nanserver.svs.metadata.chart.format.DefaultNumberFormat;
import oracle.bi.nanserver.svs.metadata.chart.format.SimpleCurrencyFormat;
import oracle.bi.nanserver.svs.metadata.chart.format.SimpleNumberFormat;
import oracle.bi.nanserver.svs.metadata.chart.format.SimpleNumericFormatBase;
import oracle.bi.nanserver.svs.metadata.chart.format.SimplePercentFormat;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.Color;
import oracle.bi.nanserver.svs.metadata.format.FormatSpec;
import oracle.bi.nanserver.svs.model.PropertySpec;
import oracle.bi.nanserver.svs.model.expression.NumericExpression;

/**
 * This class provides a simplified means of expressing format rules specified by a client Specialized for charts
 */
@ClientModel
public class SimpleChartFormatSpec extends PropertySpec implements Externalizable
{

  /*------------------------------------------------------------------------*/
  // Class constants
  //
  private static String COLOR = "color";
  /**
   * Range properties are told apart by suffix with endsWith, so "labelType" does not match LABEL,
   * because it ends in "Type".
   */
  private static String LABEL = "label";
  private static String LABEL_TYPE = "labelType";
  //Client Events
  public static String CLIENT_EVENT_SPEC = "clientEventChannel";
  /**
   * Both client event keys are matched by exact equality, unlike the other keys, which are matched
   * by prefix.
   */
  public static String CLIENT_EVENT_STRING = "clientEventChannelSelectString";

  /**
   * The gauge scale keys are matched with startsWith, so any name beginning with them is accepted.
   */
  private static String GAUGE_SCALE_MIN = "gaugeScaleMin";
  private static String GAUGE_SCALE_MAX = "gaugeScaleMax";

  /**
   * The trailing "[" makes the prefix length point straight at the first character of the range
   * index.
   */
  private static String GAUGE_RANGE = "gaugeRange[";
  private static String FUNNEL_RANGE = "funnelRange[";

  /**
   * These match the end of range property names; the scale marker branch compares its own
   * "rangeLow" and "rangeHigh" attributes separately and ignores case.
   */
  private static String RANGE_LOW = "rangeLow";
  private static String RANGE_HIGH = "rangeHigh";

  /**
   * Expected form is axisFormat[A][D]; for "axisFormat[ab][cd]" setProperty takes "ab" as the axis
   * name and "cd" as the format definition.
   */
  private static String AXIS_FORMAT ="axisFormat[";
  /**
   * Expected form is axisScaleMarker[A][N] followed by one separator character and an attribute;
   * for "axisScaleMarker[ab][3].linePosition" the axis is "ab", the marker id is 3 and the
   * attribute is "linePosition".
   */
  private static String AXIS_SCALE_MARKER = "axisScaleMarker[";
  private static String DATALABELS_FORMAT = "dataLabelsFormat[";
  private static String FUNNEL_SLICELABELS_FORMAT = "funnelSliceLabelsFormat[";


  /**
   * Constructor for SimpleChartFormatSpec.
   */
  public SimpleChartFormatSpec() {
	  super();
  }

  /**
   * Constructor for SimpleChartFormatSpec with a class name.
   */
  public SimpleChartFormatSpec(String clsName)
  {
    super(clsName);
  }


  /* ------------------------- Other Functions <Overrides> ------------------------- */

  @Override
  public String toString()
  {
    // Only colorRanges appears in the text; axis formats, markers, gauge scale and client event
    // fields are left out.
    StringBuffer sb = new StringBuffer();
    sb.append("SimpleChartFormatSpec{colorRanges: ");
    sb.append(colorRanges.toString());
    sb.append("}");
    return sb.toString();
  }



  /**
   * The 3.0 here matches the version array used for this field in writeExternal and readExternal.
   */
  @ClientVersion(3.0)
  private FormatSpec.ClientEventSpec clientEventSpec = new FormatSpec.ClientEventSpec();
  
  /**
   * Starts as an empty string and changes only through the clientEventChannelSelectString property
   * or readExternal.
   */
  @ClientVersion(3.0)
  private String clientEventSelectString = "";

  public FormatSpec.ClientEventSpec getClientEventSpec() {
    return clientEventSpec;
  }
  
  public String getClientEventSelectString() {
    return clientEventSelectString;
  }

  /**
   * Exactly one branch handles each name: range prefixes are tested first, then the two exact
   * client event keys, then the remaining prefixes in order. A name that matches nothing is
   * ignored without error.
   */
  public void setProperty(String name, String value)
  {
    // The assert runs only when assertions are enabled; otherwise a null name fails with a
    // NullPointerException at the first startsWith.
    assert(name != null);
    
    String rangeType = null;
    //find out what sort of range this is for
    if (name.startsWith(GAUGE_RANGE))
    {
      rangeType = GAUGE_RANGE;
    }
    else if (name.startsWith(FUNNEL_RANGE))
    {
      rangeType = FUNNEL_RANGE;
    }
    if (rangeType != null) //is this a range?
    {
      int rangeNum = -1;
      
      // For "gaugeRange[2].color" the prefix length is 11 and the last "]" is at 12, so the index
      // text is "2". A non-numeric index throws NumberFormatException out of setProperty.
      int rngDelimIndx = name.lastIndexOf("]"); //end of the range definition - start is the length of the range type
      if (rngDelimIndx < 0) //no index in name - so no range to work on
      {
        return;
      }
      rangeNum = Integer.parseInt(name.substring(rangeType.length(), rngDelimIndx));
      if(rangeNum<0) //invalid range number
      {
        return;
      }
      ChartFormatSpec.ColorRange pColorRange = null;
      // Pads the list with default ranges so that get(rangeNum) is valid. With size 1 and rangeNum
      // 3, entries 1 to 3 are added, the size becomes 4, and entries 1 and 2 keep their defaults.
      if(rangeNum >= colorRanges.size()){
        for(int i=colorRanges.size(); i < rangeNum+1;i++){
            colorRanges.add(new ChartFormatSpec.ColorRange());
        }
      }
      // Gauge and funnel properties share colorRanges, so "gaugeRange[0]" and "funnelRange[0]"
      // both change the same entry.
      pColorRange = colorRanges.get(rangeNum); //if yes get reference to that range
        
      //now deal with populating the color range as required
      if (name.endsWith(COLOR))
      {
        pColorRange.color = new Color(value);
      }
      
      else if (name.endsWith(LABEL))
      {
        Caption caption = new Caption();
        caption.setText(value);
        // Each label property appends another caption rather than replacing the last one.
        pColorRange.markerLabel.add(caption);
      }
      
      else if (name.endsWith(LABEL_TYPE))
      {
        // A null value leaves the current label type unchanged.
        if(value != null) pColorRange.labelType = ChartFormatSpec.RangeValues.find(value);
      }
      
      else if (name.endsWith(RANGE_LOW))
      {
        // An empty value yields 0.0. A null value fails at equals, and non-numeric text throws
        // NumberFormatException. The same holds for rangeHigh and the gauge scale bounds.
        double rangeLow = 0.0;
        if (!value.equals(""))
        {
          rangeLow = Double.parseDouble(value);
        }
        pColorRange.rangeLow = new NumericExpression(rangeLow);
      }
      
      else if (name.endsWith(RANGE_HIGH))
      {
        double rangeHigh = 0.0;
        if (!value.equals(""))
        {
          rangeHigh = Double.parseDouble(value);
        }
        pColorRange.rangeHigh = new NumericExpression(rangeHigh);
      }
    } 
    // Client Events
    else if (CLIENT_EVENT_SPEC.equals(name) && value != null) // Click thru actions - manifests as Client Events
    {
      clientEventSpec.setChannel(value);
    }
    
    else if (CLIENT_EVENT_STRING.equals(name) && value != null) // Click thru actions - represents the select string portion of the Client Event
    {
      clientEventSelectString = value;
    }
    
    //here we deal with axis formats
    else if(name.startsWith(AXIS_FORMAT))
    {        
      // tmp1 is the first "]" and tmp2 the last; tmp1+2 skips the "][" pair to reach the start of
      // the format definition.
      int tmp1 = name.indexOf("]");
      int tmp2 = name.lastIndexOf("]");
      if(tmp1 < 0 || tmp2 < 0) return;
      
      String axisName = name.substring(AXIS_FORMAT.length(), tmp1);
      String fmtDef = name.substring(tmp1+2, tmp2);
      if(axisName == null || fmtDef == null ) return;     

      ChartFormatSpec.AxisFormat.AxisType nAxisType = ChartFormatSpec.AxisFormat.AxisType.find(axisName);
      switch(nAxisType) {
      case X:
          // The first format that parses for an axis wins, and later axisFormat properties for
          // that axis are ignored. The public setters still overwrite it.
          if(m_xAxisFormat == null)
            m_xAxisFormat = _extractNumberFormat(fmtDef, value);
          break;
      case Y1:
          if(m_y1AxisFormat == null)
            m_y1AxisFormat = _extractNumberFormat(fmtDef, value);
          break;
      case Y2:
          if(m_y2AxisFormat == null)
            m_y2AxisFormat = _extractNumberFormat(fmtDef, value);
          break;
        };        
    }
    
    //here we deal with axis scale markers
    else if(name.startsWith(AXIS_SCALE_MARKER))
    {
      int tmp1 = name.indexOf("]");
      int tmp2 = name.lastIndexOf("]");
      if(tmp1 < 0 || tmp2 < 0) return;
      
      String axisName = name.substring(AXIS_SCALE_MARKER.length(), tmp1);      
      // The marker id lies between the second "[" and the last "]"; tmp2+2 skips the "]" and one
      // separator character to reach the attribute name.
      int markerId = Integer.parseInt(name.substring(tmp1+2, tmp2));
      String markerAttribute = name.substring(tmp2+2, name.length());

      if(axisName == null || markerId < 0) return;     

      ChartFormatSpec.AxisFormat.AxisType nAxisType = ChartFormatSpec.AxisFormat.AxisType.find(axisName);
      
      // An empty value stores -9999 instead of a parsed number.
      double actualValue = -9999d;
      if(value.length() > 0) actualValue = Double.parseDouble(value);
                    
      ScaleMarkersSpec smkspec = null;
      switch(nAxisType) {
        case X:
          // One ScaleMarkersSpec per axis is created on first use and then collects every marker
          // id for that axis.
          if(m_xAxisScaleMarkers == null)
              m_xAxisScaleMarkers = new ScaleMarkersSpec();
          smkspec = m_xAxisScaleMarkers;
          break;
        case Y1:
          if(m_y1AxisScaleMarkers == null)
              m_y1AxisScaleMarkers = new ScaleMarkersSpec();
          smkspec = m_y1AxisScaleMarkers;
          break;
        case Y2:
          if(m_y2AxisScaleMarkers == null)
              m_y2AxisScaleMarkers = new ScaleMarkersSpec();
          smkspec = m_y2AxisScaleMarkers;
          break;
        };  
      // Attribute names are compared ignoring case. An unknown attribute adds nothing, but the
      // axis spec may already have been created above.
      if(smkspec != null && markerAttribute != null && markerAttribute.length() > 0) {
        if(markerAttribute.equalsIgnoreCase("linePosition"))
          smkspec.addLinePosition(markerId, actualValue);          
        else if(markerAttribute.equalsIgnoreCase("rangeLow"))
          smkspec.addRangeLow(markerId, actualValue);          
        else if(markerAttribute.equalsIgnoreCase("rangeHigh"))
          smkspec.addRangeHigh(markerId, actualValue);          
      }
    }   
    
    //here we deal with data-labels
    else if(name.startsWith(DATALABELS_FORMAT))
    {
      //need to parse out the format type
      int tmp2 = name.indexOf("]");
      // Expected form is dataLabelsFormat[D], with the format definition taken up to the first
      // "]".
      if(tmp2 < 0) return;
      
      String fmtDef = name.substring(DATALABELS_FORMAT.length(), tmp2);
      // As with axis formats, the first format that parses is kept, and a failed extraction leaves
      // the field null for a later attempt.
      if(m_dataLabelsFormat == null)
      {
        m_dataLabelsFormat = _extractNumberFormat(fmtDef, value);
      }      
    }    
    
    //process gauge scale min/max
    else if(name.startsWith(GAUGE_SCALE_MIN))
    {        
      // Either bound can arrive first, because min and max each create the shared GaugeScale when
      // it does not exist yet.
      if(m_gaugeScale == null)
      {
        m_gaugeScale = new GaugeFormatSpec.GaugeDescription.GaugeScale();
      }
      
      double scaleMin = 0.0;
      if (!value.equals(""))
      {
        scaleMin = Double.parseDouble(value);
      }
      m_gaugeScale.scaleMin = new NumericExpression(scaleMin);
    }    
    else if(name.startsWith(GAUGE_SCALE_MAX)) {
      if(m_gaugeScale == null)
      {
        m_gaugeScale = new GaugeFormatSpec.GaugeDescription.GaugeScale();       
      }
      double scaleMax = 0.0;
      if (!value.equals(""))
      {
        scaleMax = Double.parseDouble(value);
      }
      m_gaugeScale.scaleMax = new NumericExpression(scaleMax);
    }
    //here we deal with funnel slice labels
    else if(name.startsWith(FUNNEL_SLICELABELS_FORMAT))
    {
      //need to parse out the format type
      int tmp2 = name.indexOf("]");
      // Same form and first-wins rule as the data-label branch, stored in the funnel slice-label
      // field.
      if(tmp2 < 0) return;
      
      String fmtDef = name.substring(FUNNEL_SLICELABELS_FORMAT.length(), tmp2);
      if(m_funnelSliceLabelsFormat == null)
      {
        m_funnelSliceLabelsFormat = _extractNumberFormat(fmtDef, value);
      }      
    }
  }

  /**
   * Returns null when fmtDef is null or names no DefType. Otherwise it builds the format from the
   * value text and parses it once before returning.
   */
  private SimpleNumericFormatBase _extractNumberFormat(String fmtDef, String fmtSpec)
  {
      if(fmtDef == null)
          return null;
      
      SimpleNumericFormatBase.DefType fmtType = SimpleNumericFormatBase.DefType.find(fmtDef);
      if(fmtType == null)
          return null;      

      SimpleNumericFormatBase fmt = _createNumericFormat(fmtType, fmtSpec);
      if(fmt != null)
          fmt.parse();
      
      return fmt;
  }
  
  /**
   * Maps each DefType to a concrete format class and passes the spec text unchanged to its
   * constructor; any other constant returns null.
   */
  private SimpleNumericFormatBase _createNumericFormat(SimpleNumericFormatBase.DefType fmtType, String fmtSpec)
  {
      SimpleNumericFormatBase fmt = null;

      switch(fmtType) {
        case DEFAULT:
          fmt = new DefaultNumberFormat(fmtSpec);
          break;
        case NUMBER:
          fmt = new SimpleNumberFormat(fmtSpec);
          break;          
        case PERCENT:
          fmt = new SimplePercentFormat(fmtSpec);
          break;
        case CURRENCY:
          fmt = new SimpleCurrencyFormat(fmtSpec);
          break;
        case CUSTOM:
          fmt = new CustomFormat(fmtSpec);
          break;
        default:
          break;
      }

      return fmt;
  }

  /**
   * The initial capacity of 10 is not a limit, since setProperty grows the list to any index. A
   * single list backs both the gauge and the funnel accessors.
   */
  private List<ChartFormatSpec.ColorRange> colorRanges = new ArrayList<ChartFormatSpec.ColorRange>(10); //* A range of colors vs initial values */

  /**
   * Returns the live shared list, so the funnel getter returns the same object.
   */
  public List<ChartFormatSpec.ColorRange> getGaugeRanges()
  {
    return this.colorRanges;
  }
  
  public List<ChartFormatSpec.ColorRange> getFunnelRanges()
  {
    return this.colorRanges;
  }


  /**
   * Replaces the shared list, which also changes what getFunnelRanges returns.
   */
  public void setGaugeRanges(List<ChartFormatSpec.ColorRange> ranges)
  {
      colorRanges = ranges;
  }
  
  public void setFunnelRanges(List<ChartFormatSpec.ColorRange> ranges)
  {
      colorRanges = ranges;
  }
  
  public void setXAxisFormat(SimpleNumericFormatBase value) {
      m_xAxisFormat = value;
  }
  public SimpleNumericFormatBase getXAxisFormat() {
      return m_xAxisFormat;
      
  }

  public void setY1AxisFormat(SimpleNumericFormatBase value) {
      m_y1AxisFormat = value;
  }
  public SimpleNumericFormatBase getY1AxisFormat() {
      return m_y1AxisFormat;
      
  }

  public void setY2AxisFormat(SimpleNumericFormatBase value) {
      m_y2AxisFormat = value;
  }
  public SimpleNumericFormatBase getY2AxisFormat() {
      return m_y2AxisFormat;
      
  }

  public void setXAxisScaleMarkers(ScaleMarkersSpec value) {
      m_xAxisScaleMarkers = value;
  }
  public ScaleMarkersSpec getXAxisScaleMarkers() {
      return m_xAxisScaleMarkers;      
  }

  public void setY1AxisScaleMarkers(ScaleMarkersSpec value) {
      m_y1AxisScaleMarkers = value;
  }
  public ScaleMarkersSpec getY1AxisScaleMarkers() {
      return m_y1AxisScaleMarkers;      
  }
  
  public void setY2AxisScaleMarkers(ScaleMarkersSpec value) {
      m_y2AxisScaleMarkers = value;
  }
  public ScaleMarkersSpec getY2AxisScaleMarkers() {
      return m_y2AxisScaleMarkers;      
  }

  public void setDataLabelsFormat(SimpleNumericFormatBase value) {
      m_dataLabelsFormat = value;
  }
  public SimpleNumericFormatBase getDataLabelsFormat() {
      return m_dataLabelsFormat;      
  }  
  
  /**
   * There is no separate tick-label field; this returns the Y1 axis format.
   */
  public SimpleNumericFormatBase getTickLabelsFormat() {
    return m_y1AxisFormat;
  }
  public SimpleNumericFormatBase getFunnelSliceLabelsFormat() {
    return this.m_funnelSliceLabelsFormat;
  }
  public GaugeFormatSpec.GaugeDescription.GaugeScale getGaugeScale() {
    return this.m_gaugeScale;
  }
  /* ------------------------------Serialize-------------------------------------------------- */
  /**
   * Serialize this object for remoting.
   *
   * @param out
   *          The ObjectOutput that controls the serialization.
   * @throws IOException
   *           Any I/O exception.
   */
  public void writeExternal(ObjectOutput out) throws IOException
  {
    // The write order must match readExternal field by field, with superclass state last. The
    // version arrays match the @ClientVersion values: 3.0 for the client event fields, 4.0 for
    // funnel slice labels, and empty for the rest.
    Serializer.writeObject(out, clientEventSelectString, false, new double[]{3.0});
    
    Serializer.writeObject(out, clientEventSpec, false, new double[]{3.0});
    
    Serializer.writeObject(out, colorRanges, false, new double[0]);
    
    Serializer.writeObject(out, m_dataLabelsFormat, false, new double[0]);
    
    Serializer.writeObject(out, m_funnelSliceLabelsFormat,false,new double[]{4.0});
    
    Serializer.writeObject(out, m_gaugeScale,false,new double[0]);
    
    Serializer.writeObject(out, m_xAxisFormat, false, new double[0]);
    
    Serializer.writeObject(out, m_xAxisScaleMarkers, false, new double[0]);

    Serializer.writeObject(out, m_y1AxisFormat, false, new double[0]);
    
    Serializer.writeObject(out, m_y1AxisScaleMarkers, false, new double[0]);

    Serializer.writeObject(out, m_y2AxisFormat, false, new double[0]);
    
    Serializer.writeObject(out, m_y2AxisScaleMarkers, false, new double[0]);
    
    super.writeExternal(out);
  }

  /**
   * Deserialize and reconstitute the SimpleChartFormatSpec from remoting representation.
   *
   * @param in
   *          The ObjectInput that controls de-serialization.
   * @throws ClassNotFoundException
   *           Unable to de-serialize.
   * @throws IOException
   *           Any I/O exception.
   */
  @SuppressWarnings("unchecked")
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
     clientEventSelectString = (String)Serializer.readObject(in, false, new double[]{3.0});

     clientEventSpec = (FormatSpec.ClientEventSpec)Serializer.readObject(in, false, new double[]{3.0});
       
     // The list is read through readGenericObject with the class and field name constants, unlike
     // the single-object reads around it.
     colorRanges = (List<ChartFormatSpec.ColorRange>)Serializer.readGenericObject(in, CLSNAME, FIELD_colorRanges, false, new double[0]);

     m_dataLabelsFormat = (SimpleNumericFormatBase)Serializer.readObject(in, false, new double[0]);
     
     m_funnelSliceLabelsFormat = (SimpleNumericFormatBase)Serializer.readObject(in, false, new double[]{4.0});

     m_gaugeScale = (GaugeFormatSpec.GaugeDescription.GaugeScale)Serializer.readObject(in, false, new double[0]);

     m_xAxisFormat = (SimpleNumericFormatBase)Serializer.readObject(in, false, new double[0]);
     
     m_xAxisScaleMarkers = (ScaleMarkersSpec)Serializer.readObject(in, false, new double[0]);

     m_y1AxisFormat = (SimpleNumericFormatBase)Serializer.readObject(in, false, new double[0]);

     m_y1AxisScaleMarkers = (ScaleMarkersSpec)Serializer.readObject(in, false, new double[0]);

     m_y2AxisFormat = (SimpleNumericFormatBase)Serializer.readObject(in, false, new double[0]);

     m_y2AxisScaleMarkers = (ScaleMarkersSpec)Serializer.readObject(in, false, new double[0]);
     
    // Superclass state is read after this class's fields, mirroring the order in writeExternal.
    super.readExternal(in);
  }
  
  private SimpleNumericFormatBase m_xAxisFormat;     
  private SimpleNumericFormatBase m_y1AxisFormat;   
  private SimpleNumericFormatBase m_y2AxisFormat;   

  private ScaleMarkersSpec m_xAxisScaleMarkers;       
  private ScaleMarkersSpec m_y1AxisScaleMarkers;
  private ScaleMarkersSpec m_y2AxisScaleMarkers;

  private SimpleNumericFormatBase m_dataLabelsFormat;
  /**
   * The 4.0 here matches the version array used for this field in writeExternal and readExternal.
   */
  @ClientVersion(4.0)
  private SimpleNumericFormatBase m_funnelSliceLabelsFormat;
  private GaugeFormatSpec.GaugeDescription.GaugeScale m_gaugeScale;

  /**
   * Both constants exist only to identify colorRanges to readGenericObject during deserialization.
   */
  private static final String FIELD_colorRanges = "colorRanges";
  private static final String CLSNAME = "oracle.bi.nanserver.svs.metadata.chart.SimpleChartFormatSpec";

}
