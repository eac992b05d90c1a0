/*
 * Holds a funnel chart's format settings: an ordered list of threshold color ranges and a goal
 * type. It turns them into saw-prefixed XML and reads them back. FunnelViewDefn sends the
 * funnelThresholds and funnelGoal start elements to the nested FunnelThresholds and FunnelGoal
 * objects, and each reads its own part of the stream. toXML wraps both parts in a funnelProperties
 * element and then appends the inherited canvas and legend formats. The externalized form writes
 * the goal, then the thresholds, then the superclass state, and readExternal must read them in
 * that same order.
 */
package oracle.bi.nanserver.svs.metadata.chart;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Color;

@ClientModel
public class FunnelFormatSpec extends ChartFormatSpec implements Externalizable
{
  /**
   * Created eagerly so parsers can call getFunnelThresholds().fromXML without a null check; the
   * setter can still replace it with null, which toXML tolerates.
   */
  private FunnelThresholds funnelThresholds = new FunnelThresholds();
  private FunnelGoal funnelGoal = new FunnelGoal();

  @ClientModel
  public static class FunnelThresholds extends AbstractXMLizable<FunnelThresholds> implements Externalizable {
    private List<VisualRangeMarker> thresholds = new ArrayList<VisualRangeMarker>(10);

    @Override
    public FunnelThresholds fromXML(XMLStreamReader xmlReader) throws XMLStreamException {
      while (xmlReader.hasNext()) {
        switch (xmlReader.next()) {
          case XMLStreamConstants.START_ELEMENT:
            String startElementName = xmlReader.getName().getLocalPart();
            // Each colorRange takes optional rangeType and labelType attributes through
            // RangeValues.find, and an absent attribute leaves the ColorRange default in place;
            // the range then reads its own content from the reader and is appended in document
            // order.
            if ("colorRange".equals(startElementName)){
                ColorRange colorRange = new ColorRange();
                String varStr = xmlReader.getAttributeValue(null, "rangeType");
                if (null != varStr){
                    colorRange.rangeType = RangeValues.find(varStr);
                }
                varStr = xmlReader.getAttributeValue(null, "labelType");
                if (null != varStr){
                    colorRange.labelType = RangeValues.find(varStr);
                }
                varStr = xmlReader.getAttributeValue(null, "color");
                colorRange.color = new Color(varStr);
                colorRange.fromXML(xmlReader);
                thresholds.add(colorRange);
            }
            else {
              // Any other start element is recorded as unhandled instead of failing the parse.
              super.addUnhandledElement(startElementName, logger, getClass().getName());
            }
            break;
          case XMLStreamConstants.END_ELEMENT:
            // Only the funnelThresholds end tag stops the loop; end tags of nested elements fall
            // through to the next event.
            if ("funnelThresholds".equals(xmlReader.getName().getLocalPart())) { return this; }
            break;
          default:
            break;
        }
      }
      throw new XMLStreamException("Invalid funnel format spec");
    }

    @Override
    public String toXML()throws XMLStreamException {
        StringBuilder builder = new StringBuilder();
        
        // A null or empty list writes nothing, not even the wrapper, so an empty threshold set
        // yields an empty string.
        if (null != thresholds && thresholds.size() > 0) {
            builder.append ("<saw:funnelThresholds>");
            
            for (VisualRangeMarker vrm : thresholds) {
                builder.append(vrm.toXML());
            }

            builder.append("</saw:funnelThresholds>");
        }
        
        return builder.toString();
    }

    public List <VisualRangeMarker> getThresholds() {
      return thresholds;
    }

    public void setThresholds(List <VisualRangeMarker> thresholds) {
      this.thresholds = thresholds;
    }

    @Override
    public String toString () {
      StringBuffer sb = new StringBuffer ();
      sb.append ("FunnelThresholds: { thresholds: ");
      sb.append (thresholds.toString ());
      sb.append ("}");

      return sb.toString ();
    }

    @Override
    public void readExternal (ObjectInput in) throws IOException, ClassNotFoundException {
      // Reads the list first and then the superclass state, mirroring writeExternal; changing the
      // order on only one side breaks the stream.
      thresholds = (List) Serializer.readGenericObject (in, "oracle.bi.nanserver.svs.metadata.chart.FunnelFormatSpec$FunnelThresholds",
                                                        "thresholds", false, new double[0]);
      super.readExternal (in);
    }

    @Override
    public void writeExternal (ObjectOutput out) throws IOException {
      Serializer.writeObject (out, thresholds, false, new double[0]);
      super.writeExternal (out);
    }
  }

  public FunnelFormatSpec ()
  {
  }

  public FunnelThresholds getFunnelThresholds ()
  {
    return funnelThresholds;
  }

  public void setFunnelThresholds (FunnelThresholds funnelThresholds)
  {
    this.funnelThresholds = funnelThresholds;
  }

  public FunnelGoal getFunnelGoal ()
  {
    return funnelGoal;
  }

  public void setFunnelGoal (FunnelGoal funnelGoal)
  {
    this.funnelGoal = funnelGoal;
  }
  
  @Override
  public String toString()
  {
      StringBuffer sb = new StringBuffer ();
      sb.append ("FunnelFormatSpec: {");
      sb.append (" , funnelThresholds: ");
      sb.append (funnelThresholds.toString());
      sb.append (" , funnelGoal: ");
      sb.append (funnelGoal.toString());
      sb.append ("}");    

      return sb.toString ();
  }
  
  @ClientModel
  public static class FunnelGoal extends AbstractXMLizable<FunnelGoal> implements Externalizable
  {
    @ClientModel
    public enum FunnelGoalType
    {
      HIGH("high"),
      LOW("low"),
      TARGET("target");

      private final String displayValue;

      /**
       * Filled from the constructor because enum constants are built before any static field
       * initializer would run; an initializer here would replace the map after the constants had
       * already registered themselves.
       */
      private static Map<String, FunnelGoalType> displayValueMap;

      private FunnelGoalType(String displayValue)
      {
              this.displayValue = displayValue;
              addToDisplayValueMap();
      }

      private void addToDisplayValueMap()
      {
        // The first constant constructed, HIGH, creates the map, and the later constants add to
        // it.
        if (displayValueMap == null)
          displayValueMap = new HashMap<String, FunnelGoalType>(3);

        displayValueMap.put(this.displayValue, this);
      }

      public String getDisplayValue()
      {
              return displayValue;
      }

      /**
       * Case-sensitive lookup: "low" gives LOW, while "Low", null or any unknown text throws
       * IllegalArgumentException carrying that text.
       */
      public static FunnelGoalType find(String displayValue)
      {
        FunnelGoalType type = displayValueMap.get(displayValue);
        if (type == null)
          throw new IllegalArgumentException(displayValue);
        else
          return type;
      }

      @Override
      public String toString()
      {
        return getDisplayValue();
      }
    }

    /**
     * Public, so callers can assign it directly; the no-arg constructor defaults it to HIGH.
     */
    public FunnelGoalType funnelGoalType;

    public FunnelGoal()
    {
        this.funnelGoalType = FunnelGoalType.HIGH;
    }

    @Override
    public FunnelGoal fromXML(XMLStreamReader xmlReader) throws XMLStreamException {

      fromXMLAttributes (xmlReader);

      return this;
    }

    @Override
    protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException
    {
      // An unknown goalType value makes find throw IllegalArgumentException, which is not an
      // XMLStreamException.
      this.funnelGoalType = FunnelGoalType.find (super.consumeAttribute (attributes, "goalType"));
    }

    @Override
    public String toXML () throws XMLStreamException {
      StringBuilder xmlBuffer = new StringBuilder ();

      // With the default HIGH this yields an empty saw:funnelGoal element with goalType="high"; a
      // null type leaves out the attribute.
      xmlBuffer.append ("<saw:funnelGoal");
      if (funnelGoalType != null) {
        xmlBuffer.append (" goalType=\"" + funnelGoalType.getDisplayValue () + "\"");
      }
      xmlBuffer.append (">");

      xmlBuffer.append ("</saw:funnelGoal>");
      return xmlBuffer.toString ();
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer ();
        sb.append ("FunnelGoal: ");
        sb.append (funnelGoalType.toString());
        
        return sb.toString ();
    }
    
    @Override
    public void readExternal (ObjectInput in) throws IOException, ClassNotFoundException {
      this.funnelGoalType = (FunnelGoalType) Serializer.readObject (in, false, new double[0]);
      super.readExternal (in);
    }

    @Override
    public void writeExternal (ObjectOutput out) throws IOException {
      Serializer.writeObject (out, this.funnelGoalType, false, new double[0]);
      super.writeExternal (out);
    }
  }
  
  @Override
  public String toXML()throws XMLStreamException {
    StringBuilder builder = new StringBuilder();
    
    // Both fields start non-null, so the funnelProperties wrapper is written unless both have been
    // set to null; an empty threshold list still leaves the wrapper holding just the goal.
    if (null != funnelThresholds || null != funnelGoal) {
        builder.append ("<saw:funnelProperties>");
        
        if (null != funnelThresholds) {
            builder.append(funnelThresholds.toXML());
        }

        if (null != funnelGoal) {
            builder.append(funnelGoal.toXML());
        }
        
        builder.append ("</saw:funnelProperties>");
    }
     
    // canvasFormat and legendFormat come from the superclass and are written as siblings after
    // funnelProperties, so the result can hold several top-level elements.
    if (null != canvasFormat) {
        builder.append(canvasFormat.toXML());
    }
    
    if (null != legendFormat) {
        builder.append(legendFormat.toXML());
    }
    
    if (builder.length() > 0) {
        return builder.toString();
    }
    else {
        return "";
    }
  } 

  @Override
  public void readExternal (ObjectInput in) throws IOException, ClassNotFoundException {
    // The order must match writeExternal: goal, thresholds, then the superclass fields.
    funnelGoal = (FunnelGoal) Serializer.readObject (in, false, new double[0]);
    funnelThresholds = (FunnelThresholds) Serializer.readObject (in, false, new double[0]);
    super.readExternal (in);
  }

  @Override
  public void writeExternal (ObjectOutput out) throws IOException {
    Serializer.writeObject (out, funnelGoal, false, new double[0]);
    Serializer.writeObject (out, funnelThresholds, false, new double[0]);
    super.writeExternal (out);
  }
}
