package oracle.bi.nanserver.svs.metadata.chart;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.Color;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;
import oracle.bi.nanserver.svs.metadata.format.Title;
import oracle.bi.nanserver.svs.model.PropertySpec;

@ClientModel
public class ChartFormatSpec extends PropertySpec implements Externalizable
{
  // Format properties of the chart axes
  @ClientModel
  public static class AxesFormat extends AbstractXMLizable<AxesFormat> implements Externalizable
  {
    public List<AxisFormat> axisFormats = new ArrayList<AxisFormat>();
    public boolean syncAxis = false;
    
    public List<AxisFormat> getAxisFormats() { return axisFormats; }
    
    @Override
    public String toString()
    {
      String  msg = "\n AxisFormats : ";
      if (axisFormats != null) {
        for(int i = 0; i < axisFormats.size(); i++) {
          AxisFormat axis = axisFormats.get(i);
          msg += "\n   AxisFormat : (" + i + ") " + axis;      
        }
      }
      return msg;
    }
    
    /**
     * True as soon as one axis format reports a non-default value; the format is dumped at FINEST
     * only when something non-default was found.
     */
    public boolean hasNonDefaultFormatValue()
    {
      boolean hasFormatValue = false;
      if (axisFormats != null) {
        for(int i = 0; i < axisFormats.size(); i++) {
          AxisFormat axis = axisFormats.get(i);
          if (axis.hasNonDefaultFormatValue()) {
            hasFormatValue = true;
            break;
          }
        }
      }
      if (hasFormatValue && logger.isLoggable(Level.FINEST)) 
        logger.finest(this.toString());      
      return (hasFormatValue);
    }
    
    @Override
    public AxesFormat fromXML(XMLStreamReader reader) throws XMLStreamException
    {  
      // Attributes are consumed before advancing the reader, because they belong to the current
      // start element and are gone once next() moves on.
      fromXMLAttributes(reader);
      while (reader.hasNext()) {
        int event = reader.next(); 
        switch (event) {
          case XMLStreamConstants.START_ELEMENT: 
            String startLabel = reader.getName().getLocalPart();
            if ("axisFormat".equals(startLabel)) {
              AxisFormat axis = new AxisFormat();
              axis.fromXML(reader);    
              axisFormats.add(axis);
            } 
            else { 
              super.addUnhandledElement(startLabel, logger, this.getClass().getName());              
            }
            break;
          case XMLStreamConstants.END_ELEMENT:
            String endLabel = reader.getName().getLocalPart();
            // Only the closing axesFormats tag ends this loop; closing tags of children are
            // consumed by their own fromXML calls, so other end elements are passed over.
            if ("axesFormats".equals(endLabel)) {
              return this;
            }
            break;
        }
      }
      // Reaching end of input before the closing axesFormats element is treated as malformed,
      // unlike the sibling parsers here, which return whatever was read so far.
      throw new XMLStreamException("Invalid axesFormat node");
    }
    
    @Override
    protected void fromXMLAttributes(Map<String, String> attrMap) throws XMLStreamException
    {
      // Only the exact string "true" sets syncAxis; any other value or a missing attribute leaves
      // it false, so "TRUE" is ignored.
      String val = super.consumeAttribute(attrMap, "syncAxis");
      if ("true".equals(val)) {
        this.syncAxis = true;
      }  
    }
    
    @Override
    public String toXML() throws XMLStreamException {
      StringBuilder b = new StringBuilder();
      b.append("<saw:axesFormats");
      // syncAxis is always written, even when false, so a round trip keeps an explicit false
      // attribute.
      b.append(" syncAxis=\"" + syncAxis  + "\"");
      b.append(">");
      int numAxisFormats = axisFormats.size();
      for (int i = 0; i < numAxisFormats; i++) {
        AxisFormat axisFormat = axisFormats.get(i);
        b.append(axisFormat.toXML());
      }
      b.append("</saw:axesFormats>");
      return b.toString();
    }
  
    @Override
    public int hashCode() 
    {
      final int prime = 31;
      int result = super.hashCode();
      result = prime * result + ((axisFormats == null) ? 0 : axisFormats.hashCode());
      // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
      result = prime * result + (syncAxis ? 1231 : 1237);
      return result;
    }
    
    public boolean equals(Object obj) 
    {
      if (this == obj) {
        return true;
      }
      if (!super.equals(obj)) {
        return false;
      }
      if (getClass() != obj.getClass()) {
        return false;
      }
      AxesFormat rhs = (AxesFormat) obj;
      if (axisFormats == null) {
        if (rhs.axisFormats != null) {
          return false;
        }
      } else if (!axisFormats.equals(rhs.axisFormats)) {
        return false;
      }      
      if (syncAxis != rhs.syncAxis) {
        return false;
      }
      return true;
    }
  
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
      // Fields are read in the same order writeExternal writes them (axisFormats, syncAxis, then
      // the superclass state); reordering either side alone breaks round trips of previously
      // written data.
      axisFormats     = (List<AxisFormat>)Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec$AxesFormat", "axisFormats", false, new double[0]);
      syncAxis = (boolean)Serializer.readBoolean(in, false, new double[0]);
      super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
      // Write order must match readExternal: axisFormats, syncAxis, then superclass state last.
      Serializer.writeObject(out, axisFormats, false, new double[0]); 
      Serializer.writeBoolean(out, syncAxis, false, new double[0]);   
      super.writeExternal(out); 
    }
  }
  
  // Marker formats of a micro chart
  @ClientModel
  public static class MicroChartMarkerFormats extends AbstractXMLizable<MicroChartMarkerFormats> implements Externalizable
  {
    private List<MicroChartMarkerFormat> markerFormats = new ArrayList<MicroChartMarkerFormat>();
    public boolean hasNonDefaultFormatValue()
    {
      boolean hasFormatValue = false;     
      // An empty list is treated as default, so an element with no markers does not count as a
      // format value.
      if (!markerFormats.isEmpty()) {
        for (int i = 0; i < markerFormats.size(); i++) {
          if (markerFormats.get(i).hasNonDefaultFormatValue()) {
            hasFormatValue = true;
            break;
          }
        }
      }
      if (hasFormatValue && logger.isLoggable(Level.FINEST)) 
        logger.finest(this.toString());      
      return (hasFormatValue);
    }    
    @Override
    public MicroChartMarkerFormats fromXML(XMLStreamReader reader) throws XMLStreamException
    {      
      // No attributes are read here, unlike the other parsers; any attributes on the markerFormats
      // element are left untouched.
      while (reader.hasNext()) {
        int event = reader.next();
        switch (event) {
          case XMLStreamConstants.START_ELEMENT:
            String startLabel = reader.getName().getLocalPart();
            if ("markerFormat".equals(startLabel)) {
              MicroChartMarkerFormat markerFormat = new MicroChartMarkerFormat();
              markerFormat.fromXML(reader);
              markerFormats.add(markerFormat);
            } 
            else { 
              super.addUnhandledElement(startLabel, logger, this.getClass().getName());              
            }
            break;
          case XMLStreamConstants.END_ELEMENT:
            String endLabel = reader.getName().getLocalPart();
            if ("markerFormats".equals(endLabel)) {
              return this;
            }
            break;
        }
      }
      // End of input without the closing markerFormats tag still returns the partial list instead
      // of failing.
      return this;
    }

    @Override
    public String toXML() throws XMLStreamException {
      StringBuilder b = new StringBuilder();
      b.append("<saw:markerFormats");
      b.append(">");
      if (!markerFormats.isEmpty()) {
        for (int i = 0; i < markerFormats.size(); i++) {
          b.append(markerFormats.get(i).toXML());
        }
      }
      
      b.append("</saw:markerFormats>");
      return b.toString();
    }

    public List<MicroChartMarkerFormat> getMarkerFormats() {
      return markerFormats;
    }

    @Override
    public String toString() {
      String msg = "";
      if (markerFormats != null) {
        for(int i = 0; i < markerFormats.size(); i++) {
          msg += markerFormats.get(i).toString();
        }
      }
      return msg;
    }   
    @Override
    public int hashCode() 
    {
      final int prime = 31;
      int result = super.hashCode();
      result = prime * result + ((markerFormats == null) ? 0 : markerFormats.hashCode());
      return result;
    }
    
    public boolean equals(Object obj) 
    {
      if (this == obj) {
        return true;
      }
      if (!super.equals(obj)) {
        return false;
      }
      if (getClass() != obj.getClass()) {
        return false;
      }
      MicroChartMarkerFormats rhs = (MicroChartMarkerFormats) obj;
      if (markerFormats == null) {
        if (rhs.markerFormats != null) {
          return false;
        }
      } else if (!markerFormats.equals(rhs.markerFormats)) {
        return false;
      }
      return true;
    }  
  
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
      // Only the list is serialized before the superclass state; the field order must match
      // writeExternal.
      markerFormats = (List<MicroChartMarkerFormat>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec$MicroChartMarkerFormats", "markerFormats", false, new double[0]);
      super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
      Serializer.writeObject(out, markerFormats, false, new double[0]);
      super.writeExternal(out); 
    }
  }
  
  // Format of a single micro chart marker
  @ClientModel
  public static class MicroChartMarkerFormat extends AbstractXMLizable<MicroChartMarkerFormat> implements Externalizable
  {
        String markerType;
        Color markerColor; 

        /**
         * Either a type or a colour alone is enough to count as non-default.
         */
        public boolean hasNonDefaultFormatValue()
        {
          boolean hasFormatValue = false;
          if (markerColor == null) {          
          }          
          else {
              hasFormatValue = true; 
          }   
          if (markerType == null) {          
          }          
          else {
              hasFormatValue = true; 
          }   
          if (hasFormatValue && logger.isLoggable(Level.FINEST)) 
            logger.finest(this.toString());      
          return (hasFormatValue);
        }
        
        @Override
        public String toString()
        {
          String  msg = " type : " + markerType + ", Color :" + this.markerColor;      
          return msg;
        }
        
        @Override
        public MicroChartMarkerFormat fromXML(XMLStreamReader reader) throws XMLStreamException
        {
          fromXMLAttributes(reader);
          while (reader.hasNext()) {
            int event = reader.next(); 
            switch (event) {
              case XMLStreamConstants.START_ELEMENT: 
                // This element has no known children; every nested start element is recorded as
                // unhandled.
                String startLabel = reader.getName().getLocalPart();
                {     
                  super.addUnhandledElement(startLabel, logger, this.getClass().getName());              
                }
                break;
              case XMLStreamConstants.END_ELEMENT:
                String endLabel = reader.getName().getLocalPart();
                if ("markerFormat".equals(endLabel)) {
                  return this;
                }
                break;
            }
          }
          return this;
        }
        
        @Override
        protected void fromXMLAttributes(Map<String, String> attrMap) throws XMLStreamException
        {  
          String val = super.consumeAttribute(attrMap, "type"); 
          if (val != null) {
            markerType = val; 
          }   
          val = super.consumeAttribute(attrMap, "color"); 
          if (val != null) {
            // The colour string is wrapped in a Color as given; no format check is done here.
            markerColor = new Color(val); 
          }  
        }

        @Override
        public String toXML() throws XMLStreamException {
          StringBuilder b = new StringBuilder();
          b.append("<saw:markerFormat");
          // Attributes are written only when set, so an unset type or colour is absent in the XML
          // rather than written empty.
          if (markerType != null) {
            b.append(" type=\"" + markerType + "\"");
          }
          if (markerColor != null) {
            b.append(" color=\"" + markerColor + "\"");
          }
          b.append(">");
          b.append("</saw:markerFormat>");
          return b.toString();
        }
        
        public String getMarkerType() {
          return markerType;
        }
    
        public String getMarkerColor() {
          // Throws NullPointerException when no colour has been set, since markerColor starts null
          // and is only set by parsing or setMarkerColor.
          return markerColor.value;
        }
        
        public void setMarkerType(String type) {
          this.markerType = type;
        }
        
        public void setMarkerColor(String color) {
          this.markerColor = new Color(color);
        }
  
      @Override
      public int hashCode() 
      {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((markerColor == null) ? 0 : markerColor.hashCode());
        result = prime * result + ((markerType == null) ? 0 : markerType.hashCode());
        return result;
      }    
      
      public boolean equals(Object obj) 
      {
        if (this == obj) {
          return true;
        }
        if (!super.equals(obj)) {
          return false;
        }
        if (getClass() != obj.getClass()) {
          return false;
        }
        MicroChartMarkerFormat rhs = (MicroChartMarkerFormat) obj;
        if (markerColor == null) {
          if (rhs.markerColor != null) {
            return false;
          }
        } else if (!markerColor.equals(rhs.markerColor)) {
          return false;
        }      
        if (markerType == null) {
          if (rhs.markerType != null) {
            return false;
          }
        } else if (!markerType.equals(rhs.markerType)) {
          return false;
        }
        return true;
      }    
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
      // Colour is read before type, the same order writeExternal uses; both sides must change
      // together.
      markerColor = (Color)Serializer.readObject(in, false, new double[0]);
      markerType  = (String)Serializer.readObject(in, false, new double[0]);
      super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
      Serializer.writeObject(out, markerColor, false, new double[0]);
      Serializer.writeObject(out, markerType, false, new double[0]);
      super.writeExternal(out); 
    }
  }
  
  // Format properties of a single total label
  @ClientModel
  public static class TotalLabel extends AbstractXMLizable<TotalLabel> implements Externalizable
  {
    /**
     * The caption starts non-null, so hasNonDefaultFormatValue reports true for every new
     * TotalLabel unless the caption is set to null.
     */
    public Caption caption = new Caption();
    public Title.TitleMode mode;
    public String totalType;

    public boolean hasNonDefaultFormatValue()
    {
      boolean hasFormatValue = false;
      if (caption == null) {          
      }          
      else {
        hasFormatValue = true; 
      }   
      if (mode == null) {          
      }          
      else {
        hasFormatValue = true; 
      }   
      if (totalType == null) {          
      }          
      else {
        hasFormatValue = true; 
      }   
      if (hasFormatValue && logger.isLoggable(Level.FINEST)) 
        logger.finest(this.toString());      
      return (hasFormatValue);
    }
    
    @Override
    public String toString()
    {
      String  msg = " Caption : " + caption + ", TitleMode :" + this.mode + ", TotalType : " + totalType;      
      return msg;
    }
    
    @Override
    public TotalLabel fromXML(XMLStreamReader reader) throws XMLStreamException
    {
      fromXMLAttributes(reader);
      while (reader.hasNext()) {
        int event = reader.next(); 
        switch (event) {
          case XMLStreamConstants.START_ELEMENT: 
            String startLabel = reader.getName().getLocalPart();
            // The caption is parsed into the existing Caption object, so values it already holds
            // and the XML does not set are kept.
            if ("caption".equals(startLabel)) {                     
              caption.fromXML(reader);
            } 
            else { 
              super.addUnhandledElement(startLabel, logger, this.getClass().getName());              
            }
            break;
          case XMLStreamConstants.END_ELEMENT:
            String endLabel =reader.getName().getLocalPart();
            if ("totalLabel".equals(endLabel)) {
              return this;
            }
            break;
        }
      }
      return this;
    }
    
    /**
     * Only the type attribute is read; mode is written by toXML but never parsed back, so it is
     * lost on an XML round trip.
     */
    @Override
    protected void fromXMLAttributes(Map<String, String> attrMap) throws XMLStreamException
    {  
      String val = super.consumeAttribute(attrMap, "type"); 
      if (val != null) {
        totalType = val;
      }   
    }

    @Override
    public String toXML() throws XMLStreamException {
      StringBuilder b = new StringBuilder();
      b.append("<saw:totalLabel");
      if (totalType != null) {
        b.append(" type=\"" + totalType + "\"");
      }
      if (mode != null)
        b.append(" mode=\"" + mode + "\"");
      b.append(">");
      if (caption != null) {
        b.append(caption.toXML());
      }      
      b.append("</saw:totalLabel>");
      return b.toString();
    }
    
    public Caption getCaption(){
      return caption;
    }
    
    public void setCaption(Caption caption) {
      this.caption = caption;
    }
    
    public Title.TitleMode getMode() {
      return mode;
    }
    
    public void setMode(Title.TitleMode mode) {
      this.mode = mode;
    }
  
    @Override
    public int hashCode() 
    {
      final int prime = 31;
      int result = super.hashCode();
      result = prime * result + ((caption == null) ? 0 : caption.hashCode());
      result = prime * result + ((mode == null) ? 0 : mode.hashCode());
      result = prime * result + ((totalType == null) ? 0 : totalType.hashCode());
      return result;
    }
    
    public boolean equals(Object obj) 
    {
      if (this == obj) {
        return true;
      }
      if (!super.equals(obj)) {
        return false;
      }
      if (getClass() != obj.getClass()) {
        return false;
      }
      TotalLabel rhs = (TotalLabel) obj;
      if (caption == null) {
        if (rhs.caption != null) {
          return false;
        }
      } else if (!caption.equals(rhs.caption)) {
        return false;
      }      
      // Mode is an enum-typed field, so identity comparison is sufficient.
      if (mode != rhs.mode) {
        return false;
      }      
      if (totalType == null) {
        if (rhs.totalType != null) {
          return false;
        }
      } else if (!totalType.equals(rhs.totalType)) {
        return false;
      }
      return true;
    }
    
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
      // Read order caption, mode, totalType must match writeExternal.
      caption     = (Caption)Serializer.readObject(in, false, new double[0]);
      mode        = (Title.TitleMode)Serializer.readObject(in, false, new double[0]);
      totalType   = (String)Serializer.readObject(in, false, new double[0]);
      super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
      Serializer.writeObject(out, caption, false, new double[0]);
      Serializer.writeObject(out, mode, false, new double[0]);
      Serializer.writeObject(out, totalType, false, new double[0]);
      super.writeExternal(out); 
    }
  }
  
  /**
   * Total labels keyed by their total type, plus a shared display format and truncation settings.
   */
  @ClientModel
  public static class TotalLabels extends AbstractXMLizable<TotalLabels> implements Externalizable
  {
    /**
     * Keys come from each label's type attribute; labels with the same type replace one another,
     * and a label without a type is stored under the null key.
     */
    public HashMap<String,TotalLabel> totalLabelsMap = new HashMap<String,TotalLabel>();
    public DisplayFormat displayFormat = null;
    public boolean truncate = false;
    public Double  truncateLength = null;
    
    public boolean hasNonDefaultFormatValue()
    {
      boolean hasFormatValue = false;
      if (totalLabelsMap == null) {
      }      
      else {
        if (totalLabelsMap != null && !totalLabelsMap.isEmpty()) {
          Object keyarray[] = totalLabelsMap.keySet().toArray();
          for (int i = 0; i < keyarray.length; i++ ) {
            String keyvalue = keyarray[i].toString();
            TotalLabel totallabel = totalLabelsMap.get(keyvalue);          
            if (totallabel.hasNonDefaultFormatValue()){
                hasFormatValue = true;
                break;
            }
          }
        }
      }
      // When a label is non-default the FINEST dump happens here and the remaining checks are
      // skipped; otherwise displayFormat, truncate and truncateLength are checked in turn.
      if (hasFormatValue && logger.isLoggable(Level.FINEST)) 
        logger.finest(this.toString());      
      else {
        if (displayFormat == null) {    
        }      
        else {
          hasFormatValue = true;
        }
        // Each later check runs only if nothing earlier was found, so the first non-default field
        // decides.
        if (!hasFormatValue) {
          if (truncate == false) {
          }
          else {
            hasFormatValue = true;
          }
        }
        if (!hasFormatValue) {
          if (truncateLength == null) {
          }
          else {
            hasFormatValue = true;
          }
        }
        if (hasFormatValue && logger.isLoggable(Level.FINEST)) 
          logger.finest(this.toString());      
      }
      return (hasFormatValue);
    }
    
    @Override
    public TotalLabels fromXML(XMLStreamReader reader) throws XMLStreamException
    {
      fromXMLAttributes(reader);
      while (reader.hasNext()) {
        int event = reader.next(); 
        switch (event) {
          case XMLStreamConstants.START_ELEMENT: 
            String startLabel = reader.getName().getLocalPart();
            if ("totalLabel".equals(startLabel)) {     
              TotalLabel tlabel = new TotalLabel();          
              tlabel.fromXML(reader);
              // A later label with the same type overwrites an earlier one, so only the last one
              // survives.
              totalLabelsMap.put(tlabel.totalType,tlabel);
            } 
            else if ("displayFormat".equals(startLabel)) {     
              // Repeated displayFormat elements are parsed into the same object, later values
              // layered on earlier ones.
              if (displayFormat == null)
                displayFormat = new DisplayFormat();                
              displayFormat.fromXML(reader);
            } 
            else { 
              super.addUnhandledElement(startLabel, logger, this.getClass().getName());              
            }
            break;
          case XMLStreamConstants.END_ELEMENT:
            String endLabel =reader.getName().getLocalPart();
            if ("totalLabels".equals(endLabel)) {
              return this;
            }
            break;
        }
      }
      return this;
    }
    
    @Override
    protected void fromXMLAttributes(Map<String, String> attrMap) throws XMLStreamException
    {  
      String val = super.consumeAttribute(attrMap, "truncate"); 
      if (val != null) {
        // Boolean.valueOf accepts "true" in any case; any other text gives false.
        truncate = Boolean.valueOf(val);
      }   
      val = super.consumeAttribute(attrMap, "truncateLength"); 
      if (val != null) {
        // A non-numeric value throws NumberFormatException out of the parse; for example "12"
        // becomes 12.0 and is written back as "12.0".
        truncateLength = Double.parseDouble(val);
      }  
    }

    @Override
    public String toXML() throws XMLStreamException {
      StringBuilder b = new StringBuilder();
      b.append("<saw:totalLabels");
      b.append(" truncate=\"" + truncate + "\"");
      if (truncateLength != null){
        b.append(" truncateLength=\"" + truncateLength.toString() + "\"");
      }
      b.append(">");
      if (!totalLabelsMap.isEmpty()) {
        // HashMap iteration order is unspecified, so the order of totalLabel elements in the
        // output can differ from the input order.
        Object keyarray[] = totalLabelsMap.keySet().toArray();
        for (int i = 0; i < keyarray.length; i++ ) {
          String keyvalue = keyarray[i].toString();
          TotalLabel totallabel = totalLabelsMap.get(keyvalue);
          b.append(totallabel.toXML());
        }        
      }
      // The display format is written after all labels, whatever its position in the parsed XML.
      if (displayFormat != null) {
        b.append(displayFormat.toXML());
      }      
      b.append("</saw:totalLabels>");
      return b.toString();
    }
    
    public DisplayFormat getDisplayFormat(){
      return displayFormat;
    }
    
    public HashMap<String,TotalLabel> getTotalLabels() {
      return totalLabelsMap;
    }
  
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("truncate: "+Boolean.toString(truncate));
      if (truncateLength != null){
        builder.append(", truncateLength: "+truncateLength.toString());
      }
      if (displayFormat != null){
        builder.append(", displayFormat: "+ displayFormat.toString());
      }
      if (totalLabelsMap != null) {
        Object keyarray[] = totalLabelsMap.keySet().toArray();
        for (int i = 0; i < keyarray.length; i++ ) {
          String keyvalue = keyarray[i].toString();
          // Fails with NullPointerException if a key maps to a null label.
          builder.append(", totalLabel: "+totalLabelsMap.get(keyvalue).toString());
        }
      }  
      return builder.toString();
    }
    
    @Override
    public int hashCode() 
    {
      final int prime = 31;
      int result = super.hashCode();
      result = prime * result + ((displayFormat == null) ? 0 : displayFormat.hashCode());
      result = prime * result + ((totalLabelsMap == null) ? 0 : totalLabelsMap.hashCode());
      result = prime * result + (truncate ? 1231 : 1237);
      result = prime * result + ((truncateLength == null) ? 0 : truncateLength.hashCode());
      return result;
    }
    
    public boolean equals(Object obj) 
    {
      if (this == obj) {
        return true;
      }
      if (!super.equals(obj)) {
        return false;
      }
      if (getClass() != obj.getClass()) {
        return false;
      }
      TotalLabels other = (TotalLabels) obj;
      if (displayFormat == null) {
        if (other.displayFormat != null) {
          return false;
        }
      } else if (!displayFormat.equals(other.displayFormat)) {
        return false;
      }      
      if (totalLabelsMap == null) {
        if (other.totalLabelsMap != null) {
          return false;
        }
      } else if (!totalLabelsMap.equals(other.totalLabelsMap)) {
        return false;
      }      
      if (truncate != other.truncate) {
        return false;
      }      
      if (truncateLength == null) {
        if (other.truncateLength != null) {
          return false;
        }
      } else if (!truncateLength.equals(other.truncateLength)) {
        return false;
      }
      return true;
    }
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
      // Read order displayFormat, totalLabelsMap, truncate, truncateLength, then superclass must
      // match writeExternal.
      displayFormat  = (DisplayFormat)Serializer.readObject(in, false, new double[0]);
      totalLabelsMap = (HashMap<String,TotalLabel>)Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec$TotalLabels", "totalLabelsMap", false, new double[0]);
      truncate       = (boolean)Serializer.readBoolean(in, false, new double[0]);
      truncateLength = (Double)Serializer.readObject(in, false, new double[0]);
      super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
      // Write order must match readExternal; superclass state always comes last.
      Serializer.writeObject(out, displayFormat, false, new double[0]);
      Serializer.writeObject(out, totalLabelsMap, false, new double[0]);
      Serializer.writeBoolean(out, truncate, false, new double[0]);   
      Serializer.writeObject(out, truncateLength, false, new double[0]); 
      super.writeExternal(out); 
    }             
  }
}
