package oracle.bi.nanserver.svs.metadata.chart;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Color;
import oracle.bi.nanserver.svs.model.PropertySpec;

@ClientModel
public class ChartFormatSpec extends PropertySpec implements Externalizable {
  
  @ClientModel
  public static class VisualFormat extends AbstractXMLizable<VisualFormat> implements Externalizable {
    
    public String name;
    
    public Color color;
    
    public LineVisual lineVisual;
    
    public SymbolVisual symbolVisual;
    
    public BubbleVisual bubbleVisual;
    
    public PieVisual pieVisual;
    
    @Override
    public String toString() {

      // Meant for debugging only. The text layout is not parsed anywhere in this file.
      return "name : " + this.name + ", " + "color : "   + this.color   + ", " + "LineVisual : "  + this.lineVisual + 
             "\n "    + "SymbolVisual : " + this.symbolVisual + ", "         + "BubbleVisual : " + this.bubbleVisual + ", " + 
             "PieVisual : " + this.pieVisual + "";
    }
    
    @ClientModel
    public static class LineVisual implements Externalizable {
      public LineStyle lineStyle; 
      
      public int       lineWidth; 
      
      @Override
      public String toString() {
        return "LineStyle : " + this.lineStyle + ", " + "lineWidth : " + this.lineWidth + "";
      }
      
      /**
       * Covers the same two fields as equals, so equal instances share a hash.
       */
      @Override
      public int hashCode() {
        final int prime   = 31;
        int       result  = 1;
        result      = prime * result + ((this.lineStyle == null) ? 0 : this.lineStyle.hashCode());
        result      = prime * result + this.lineWidth;
        
        return result;
      }

      @Override
      public boolean equals(Object obj) {
        if (this == obj)
          return true;
                
        if (obj == null)
          return false;
                
        if (this.getClass() != obj.getClass())
          return false;
                
        LineVisual other = (LineVisual) obj;

        // Enum constants are singletons, so identity comparison is enough. It also handles nulls
        // on both sides.
        if (this.lineStyle != other.lineStyle)
          return false;
        
        if (this.lineWidth != other.lineWidth)
          return false;
        
        return true;
      }
      
      @Override
      public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // The read order must match writeExternal: lineStyle first, then lineWidth.
        this.lineStyle = (LineStyle) Serializer.readObject(in, false, new double[0]);
        
        this.lineWidth = Serializer.readInt(in, false, new double[0]);
      }
      
      @Override
      public void writeExternal(ObjectOutput out) throws IOException {
        Serializer.writeObject(out, this.lineStyle, false, new double[0]);

        Serializer.writeInt(out, this.lineWidth, false, new double[0]);
      }
    }
    
    @ClientModel
    public enum LineStyle {
      DEFAULT("default"),
      OFF("off"),
      PLAIN("plain"),
      DASHED("dashed"),
      DOTTED("dotted"),
      DASHDOT("dashDot");
      
      private final String displayValue;
      /**
       * Left without an initializer on purpose: enum constants are built before any static
       * initializer runs, so an "= new HashMap" here would run after the constructors and replace
       * the filled map with an empty one.
       */
      private static Map<String, LineStyle> displayValueMap;

      private LineStyle(String s) {
        this.displayValue = s;
        // Each constant registers itself while it is being built, so find() can map a display
        // value such as "dashDot" back to DASHDOT.
        addToDisplayValueMap();
      }
      
      private void addToDisplayValueMap() {
        // The map is created lazily by the first constant, because the static field is still null
        // while the constants are being constructed.
        if(displayValueMap == null)
          displayValueMap = new HashMap<String, ChartFormatSpec.VisualFormat.LineStyle>(5);
        
        displayValueMap.put(this.displayValue, this);
      }
      
      public String getDisplayValue() {
        return this.displayValue;
      }
      
      /**
       * Looks up by display value, not by constant name: "dashed" matches, "DASHED" does not. An
       * unknown or null value throws IllegalArgumentException carrying that value.
       */
      public static LineStyle find(String value) {
        LineStyle lineStyle = displayValueMap.get(value);
        if(lineStyle != null) {
          return lineStyle;
        } else {
          throw new IllegalArgumentException(value);
        }
      }
      
      @Override
      public String toString() {
        return this.displayValue;
      }
    }
        
    @ClientModel
    public static class SymbolVisual implements Externalizable {
      
      public Symbol symbol;
      
      public Color  symbolColor; 
      
      public String toString() {
        return "Symbol : " + this.symbol + " " + "symbolColor : " + this.symbolColor + "";
      }
      
      /**
       * Combines both fields compared in equals.
       */
      @Override
      public int hashCode() {
        final int prime   = 31;
        int       result  = 1;
        result        = prime * result + ((this.symbol == null) ? 0 : this.symbol.hashCode());
        result        = prime * result + ((this.symbolColor == null) ? 0 : this.symbolColor.hashCode());
        
        return result;
      }

      @Override
      public boolean equals(Object obj) {
        if (this == obj)
          return true;
                
        if (obj == null)
          return false;
                
        if (this.getClass() != obj.getClass())
          return false;
                
        SymbolVisual other = (SymbolVisual) obj;

        // The symbol enum is compared by identity. The color uses a null-aware equals.
        if (this.symbol != other.symbol)
          return false;
        
        if (this.symbolColor == null) {
          if (other.symbolColor != null)
            return false;
        } else if (!this.symbolColor.equals(other.symbolColor))
          return false;
        
        return true;
      }

      @Override
      public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Reads symbol before symbolColor, the same order writeExternal uses.
        this.symbol       = (Symbol) Serializer.readObject(in, false, new double[0]);
        
        this.symbolColor  = (Color) Serializer.readObject(in, false, new double[0]);
      }
      
      @Override
      public void writeExternal(ObjectOutput out) throws IOException {
        Serializer.writeObject(out, this.symbol, false, new double[0]);

        Serializer.writeObject(out, this.symbolColor, false, new double[0]);
      }
    }
        
    @ClientModel
    public enum Symbol {
      DEFAULT("default"),
      OFF("off"),
      TRIANGLE("triangle"),
      SQUARE("square"),
      ROUND("round"),
      PLUS("plus"),
      DIAMOND("diamond");

      private final String displayValue;
      /**
       * Same self-registration scheme as LineStyle: no initializer here, or the map filled by the
       * constructors would be replaced.
       */
      private static Map<String, Symbol> displayValueMap;

      private Symbol(String s) {
        this.displayValue = s;
        addToDisplayValueMap();
      }
      
      private void addToDisplayValueMap() {
        if(displayValueMap == null)
          displayValueMap = new HashMap<String, ChartFormatSpec.VisualFormat.Symbol>(6);
        
        displayValueMap.put(this.displayValue, this);
      }
      
      public String getDisplayValue() {
        return this.displayValue;
      }
      
      /**
       * Matches display values only, such as "round". Any other value, including null, throws
       * IllegalArgumentException.
       */
      public static Symbol find(String value) {
        Symbol symbol = displayValueMap.get(value);
        if(symbol != null) {
          return symbol;
        } else {
          throw new IllegalArgumentException(value);
        }
      }
      
      public String toString() {
        return this.displayValue;
      }
    }
    
        
    @ClientModel
    public static class BubbleVisual implements Externalizable {
      
      public ChartStyle.BubbleType bubbleType;
      
      public Color      bubbleColor;
      
      @Override
      public String toString() {
        return "bubbleType : " + this.bubbleType + ", " + "bubbleColor : " + this.bubbleColor + "";
      }
      
      /**
       * Uses the same fields as equals. The order differs from the declarations but stays
       * consistent with equals.
       */
      @Override
      public int hashCode() {
        final int prime   = 31;
        int       result  = 1;
        result        = prime * result + ((this.bubbleColor == null) ? 0 : this.bubbleColor.hashCode());
        result        = prime * result + ((this.bubbleType == null) ? 0 : this.bubbleType.hashCode());
        
        return result;
      }
      
      @Override
      public boolean equals(Object obj) {
        if (this == obj)
          return true;
                
        if (obj == null)
          return false;
                
        if (this.getClass() != obj.getClass())
          return false;
                
        BubbleVisual other = (BubbleVisual) obj;

        if (this.bubbleColor == null) {
          if (other.bubbleColor != null)
            return false;
        } else if (!this.bubbleColor.equals(other.bubbleColor))
          return false;
        
        // The bubble type is an enum, so identity comparison is enough here.
        if (this.bubbleType != other.bubbleType)
            return false;
        
        return true;
      }
      
      @Override
      public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // The color comes before the type here, matching writeExternal. This order differs from
        // how the fields are declared.
        this.bubbleColor = (Color)      Serializer.readObject(in, false, new double[0]);
        
        this.bubbleType  = (ChartStyle.BubbleType) Serializer.readObject(in, false, new double[0]);
      }
      
      @Override
      public void writeExternal(ObjectOutput out) throws IOException {
        Serializer.writeObject(out, this.bubbleColor, false, new double[0]);

        Serializer.writeObject(out, this.bubbleType, false, new double[0]);
      }
    }
    
        
    @ClientModel
    public static class PieVisual implements Externalizable {
      
      public boolean explodeWedge;
      
      public String toString() {
        return "explodeWedge : " + this.explodeWedge + "";
      }
      
      @Override
      public int hashCode() {
        final int prime   = 31;
        int       result  = 1;
        // 1231 and 1237 are the same constants Boolean.hashCode uses for true and false.
        result        = prime * result + (this.explodeWedge ? 1231 : 1237);
        
        return result;
      }
      
      @Override
      public boolean equals(Object obj) {
        if (this == obj)
          return true;
                
        if (obj == null)
          return false;
                
        if (this.getClass() != obj.getClass())
          return false;
                
        PieVisual other = (PieVisual) obj;

        if (this.explodeWedge != other.explodeWedge)
          return false;
        
        return true;
      }
      
      @Override
      public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // The single flag must pair with the writeBoolean call in writeExternal.
        this.explodeWedge = Serializer.readBoolean(in, false, new double[0]);
      }
      
      @Override
      public void writeExternal(ObjectOutput out) throws IOException {
        Serializer.writeBoolean(out, this.explodeWedge, false, new double[0]);
      }
    }

    @Override
    public VisualFormat fromXML(XMLStreamReader xmlreader) throws XMLStreamException {
      fromXMLAttributes(xmlreader);
      fromXMLAttributes(xmlreader);
      
      return this;
    }
    
    /**
     * Each attribute is consumed by name. lineVisual and symbolVisual are always created, even
     * when none of their attributes appear. pieVisual and bubbleVisual stay null unless their
     * attribute is present.
     */
    @Override
    protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException {
      String      colorValue        = super.consumeAttribute(attributes, "color");
      
      if(colorValue != null) {
        this.color                  = new Color(colorValue);
      }
      
      String      lineStyleValue    = super.consumeAttribute(attributes, "lineStyle");
      String      lineWidthValue    = super.consumeAttribute(attributes, "lineWidth");
      
      this.lineVisual               = new LineVisual();
      
      if(lineStyleValue != null) {
        // An unrecognised lineStyle text ends the whole parse with IllegalArgumentException.
        this.lineVisual.lineStyle   = LineStyle.find(lineStyleValue);
      }
      
      if(lineWidthValue != null) {
        // A non-numeric lineWidth throws NumberFormatException.
        this.lineVisual.lineWidth   = Integer.parseInt(lineWidthValue);
      } else {
        // -1 marks a width that was not given. A real width of 0 can still be told apart from an
        // absent one.
        this.lineVisual.lineWidth   = -1;
      }
      
      String symbolValue            = super.consumeAttribute(attributes, "symbol");
      String symbolColorValue       = super.consumeAttribute(attributes, "symbolColor");
      
      this.symbolVisual             = new SymbolVisual();
      
      if(symbolColorValue != null) {
        this.symbolVisual.symbolColor = new Color(symbolColorValue);
      }
      
      if(symbolValue != null) {
        this.symbolVisual.symbol    = Symbol.find(symbolValue);
      }
      
      String explodeWedgeValue      = super.consumeAttribute(attributes, "explodeWedge");
      
      if(explodeWedgeValue != null) {
        this.pieVisual              = new PieVisual();
        
        // Any text other than "true" (case ignored) reads as false, for example "yes" gives false.
        this.pieVisual.explodeWedge = Boolean.parseBoolean(explodeWedgeValue);
      }
      
      String bubbleTypeValue        = super.consumeAttribute(attributes, "bubbleType");
      
      if(bubbleTypeValue != null) {
        this.bubbleVisual = new BubbleVisual();
        this.bubbleVisual.bubbleType = ChartStyle.BubbleType.find(bubbleTypeValue);
      }
    }
    
    /**
     * Folds in the superclass hash first. It covers the same fields as equals, so equal objects
     * hash alike.
     */
    @Override
    public int hashCode() {
      final int prime   = 31;
      int       result  = super.hashCode();
      result        = prime * result + ((this.bubbleVisual == null) ? 0 : this.bubbleVisual.hashCode());
      result        = prime * result + ((this.color == null) ? 0 : this.color.hashCode());
      result        = prime * result + ((this.lineVisual == null) ? 0 : this.lineVisual.hashCode());
      result        = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
      result        = prime * result + ((this.pieVisual == null) ? 0 : this.pieVisual.hashCode());
      result        = prime * result + ((this.symbolVisual == null) ? 0 : this.symbolVisual.hashCode());
      
      return result;
    }
    
    @Override
    public boolean equals(Object obj) {
      if (this == obj)
        return true;
      // Superclass state must match first. When obj is null, the superclass check is what returns
      // false before getClass() is reached.
      if (!super.equals(obj))
        return false;
      if (this.getClass() != obj.getClass())
        return false;
      VisualFormat other = (VisualFormat) obj;

      if (this.bubbleVisual == null) {
        if (other.bubbleVisual != null)
          return false;
      } else if (!this.bubbleVisual.equals(other.bubbleVisual))
        return false;
      if (this.color == null) {
        if (other.color != null)
          return false;
      } else if (!this.color.equals(other.color))
        return false;
      if (this.lineVisual == null) {
        if (other.lineVisual != null)
          return false;
      } else if (!this.lineVisual.equals(other.lineVisual))
        return false;
      if (this.name == null) {
        if (other.name != null)
          return false;
      } else if (!this.name.equals(other.name))
        return false;
      if (this.pieVisual == null) {
        if (other.pieVisual != null)
          return false;
      } else if (!this.pieVisual.equals(other.pieVisual))
        return false;
      if (this.symbolVisual == null) {
        if (other.symbolVisual != null)
          return false;
      } else if (!this.symbolVisual.equals(other.symbolVisual))
        return false;
      
      return true;
    }
    
    /**
     * Fields are read in exactly the order writeExternal writes them, followed by the superclass
     * state. Reordering either method alone breaks every stream between them.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
      this.bubbleVisual = (BubbleVisual) Serializer.readObject(in, false, new double[0]);
      
      this.color        = (Color) Serializer.readObject(in, false, new double[0]);
      
      this.lineVisual   = (LineVisual) Serializer.readObject(in, false, new double[0]);
      
      this.name         = (String) Serializer.readObject(in, false, new double[0]);
      
      this.pieVisual    = (PieVisual) Serializer.readObject(in, false, new double[0]);
      
      this.symbolVisual = (SymbolVisual) Serializer.readObject(in, false, new double[0]);
      
      super.readExternal(in);
    }
    
    /**
     * The write order must mirror readExternal field for field, with the superclass state last.
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
      Serializer.writeObject(out, this.bubbleVisual, false, new double[0]);

      Serializer.writeObject(out, this.color, false, new double[0]);

      Serializer.writeObject(out, this.lineVisual, false, new double[0]);

      Serializer.writeObject(out, this.name, false, new double[0]);

      Serializer.writeObject(out, this.pieVisual, false, new double[0]);

      Serializer.writeObject(out, this.symbolVisual, false, new double[0]);

      super.writeExternal(out);
    }
  }
  
  @ClientModel
  public enum Abbreviation
  {
    DEFAULT("default"),
    NONE("none"),
    PERCENTAGE("%"),
    THOUSANDS("k"),
    MILLIONS("m"),
    BILLIONS("b"),
    TRILLIONS("t");
    
    private final String displayValue;
    /**
     * Same self-registration scheme as the other enums: this field must stay without an
     * initializer.
     */
    private static Map<String, Abbreviation> displayValueMap;

    private Abbreviation(String s) {
      this.displayValue = s;
      addToDisplayValueMap();
    }
    
    private void addToDisplayValueMap() {
      if(displayValueMap == null)
        displayValueMap = new HashMap<String, ChartFormatSpec.Abbreviation>(11);
      
      displayValueMap.put(this.displayValue, this);
    }
    
    public String getDisplayValue() {
      return this.displayValue;
    }
    
    /**
     * Keys are the short display values, so "%" finds PERCENTAGE and "k" finds THOUSANDS. An
     * unknown value throws IllegalArgumentException.
     */
    public static Abbreviation find(String value) {
      Abbreviation abbreviation = displayValueMap.get(value);
      if(abbreviation != null) {
        return abbreviation;
      } else {
        throw new IllegalArgumentException(value);
      }
    }
    
    public String toString() {
      return this.displayValue + "";
    }
  }

}
