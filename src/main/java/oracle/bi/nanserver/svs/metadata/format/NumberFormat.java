/*
 * Describes number formatting options (thousands separator, minimum and maximum fraction digits,
 * negative number style and a scale flag) and moves them between XML attributes, a binary stream,
 * Java externalization and a pattern string. The boxed fields stay null until set, and null means
 * unset: XML output, hasNonDefaultValue and the pattern builder all skip null fields.
 * fromXMLAttributes consumes known attributes through the superclass, and fromStream reads a fixed
 * binary layout. getFormatPatternFilter turns the settings into a pattern such as #,###.00##.
 */
package oracle.bi.nanserver.svs.metadata.format;

import com.siebel.analytics.web.sawconnect.sawprotocol.SAWProtocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class NumberFormat extends DataFormat implements Externalizable
{
   /**
    * Kept as Boolean rather than boolean so that null can mean not specified.
    * isUseThousandSeparator treats null as false.
    */
   private Boolean useThousandSeparator = null;
   private Integer minDigits = null;
   private Integer maxDigits = null;   
   public NegativeType negativeType;

   @ClientVersion(4.0)
   public Boolean bAdjustScale;

   //pattern characters for getFormatPatternFilter
   private static final char DIGIT_NO_ZERO = '#';
   private static final char DIGIT = '0';
   private static final String INTEGRAL_COMMA = "#,###";
   private static final char DECIMAL_SEP = '.';

   public NumberFormat fromXML(XMLStreamReader xmlStreamReader) 
      throws XMLStreamException
   {
      return fromXML(xmlStreamReader, null);
   }

   public NumberFormat fromXML(XMLStreamReader xmlStreamReader, String XML_TAG_NAME) 
      throws XMLStreamException
   {
      fromXMLAttributes(xmlStreamReader);
      return this;
   }
   
   /**
    * Codes 0 to 4 and their display strings map both ways. toString returns the display string, so
    * string concatenation yields, for example, redParen rather than RED_PARANTHESIS.
    */
   @ClientModel
   public enum NegativeType {
      MINUS            (0, "minus"),
      RED              (1, "red"),
      PARENTHESIS      (2, "paren"),
      RED_PARANTHESIS  (3, "redParen"),
      RED_MINUS        (4, "redMinus");

      private final int    value;
      private final String displayValue;

      /**
       * These maps have no initializers because enum constants run their constructors before the
       * enum's static initializers. The constructor creates the maps on first use.
       */
      private static Map<Integer, NegativeType> valueMap;
      private static Map<String,  NegativeType> displayValueMap;


      private void addToDisplayValueMap()
      {
         if (valueMap == null)
         {
            valueMap = new HashMap<>(5);
         }
         if (displayValueMap == null)
         {
            displayValueMap = new HashMap<>(5);
         }
         valueMap.put(this.value, this);
         displayValueMap.put(this.displayValue, this);
      }
      
      private NegativeType(int value, String displayValue)
      {
         this.value = value;
         this.displayValue = displayValue;
         addToDisplayValueMap();
      }

      public int getValue()
      {
         return this.value;
      }

      public static NegativeType find(int value)
      {
         // fromStream calls this with a raw byte, so a code outside 0 to 4, including -1 at end of
         // stream, throws here.
         NegativeType type = valueMap.get(value);
         if (type != null)
         {
            return type;
         }
         throw new IllegalArgumentException("Invalid NegativeType type: "+value);
      }
      public String getDisplayValue()
      {
         return this.displayValue;
      }
      public static NegativeType find(String displayValue)
      {
         NegativeType negativeType = displayValueMap.get(displayValue);
         if (negativeType == null)
         {
            throw new IllegalArgumentException(displayValue);
         }
         return negativeType;
      }
      @Override
      public String toString()
      {
         return this.displayValue;
      }
   }

   /** 
    * Deserialize this dataformat from the xml attributes.
    * The presence of the 'scale' attribute sets bAdjustScale.
    */
   protected void fromXMLAttributes(Map<String, String> attrMap) 
         throws XMLStreamException
   {
      // Any value of scale, even "false", sets bAdjustScale to true. Only absence sets it to
      // false, and absence also overwrites an earlier true.
      String value = super.consumeAttribute(attrMap, "scale");
      if (value!=null)
      {
         bAdjustScale = true;
      }
      else
      {
         bAdjustScale = false;
      }

      value = super.consumeAttribute(attrMap, "commas");
      // new Boolean(String) is true only for a case-insensitive "true". Any other text, such as
      // "yes", becomes false rather than failing.
      if (value!=null)
         useThousandSeparator = new Boolean(value);
      
      value = super.consumeAttribute(attrMap, "negativeType");
      if (value!=null)
         this.negativeType = NegativeType.find(value);
      
      value = super.consumeAttribute(attrMap, "minDigits");
      // Integer.valueOf throws NumberFormatException for non-numeric text, and the later maxDigits
      // attribute is then left unread.
      if (value!=null)
         this.minDigits = Integer.valueOf(value);
      
      value = super.consumeAttribute(attrMap, "maxDigits");
      if (value!=null)
         this.maxDigits = Integer.valueOf(value);
   }

   public void toXMLAttributes(StringBuilder sb) 
      throws XMLStreamException
   {
      // Superclass attributes come first. After that, each non-null field is appended, so an unset
      // field writes no attribute and reads back as null.
      super.toXMLAttributes(sb);
      
      if (useThousandSeparator != null)
         sb.append(" commas=\"").append(useThousandSeparator).append("\"");
      if (negativeType != null)
         sb.append(" negativeType=\"").append(this.negativeType.getDisplayValue()).append("\"");
      if (minDigits != null)
         sb.append(" minDigits=\"").append(minDigits).append("\"");
      if (maxDigits != null)
         sb.append(" maxDigits=\"").append(maxDigits).append("\"");
   }

   public Boolean getUseThousandSeparator()
   {
      return useThousandSeparator;
   }

   public void setUseThousandSeparator(Boolean useThousandSeparator)
   {
      this.useThousandSeparator = useThousandSeparator;
   }

   public boolean isUseThousandSeparator()
   {
      // The null check guards the unboxing, so a null setting returns false instead of throwing.
      return ((useThousandSeparator != null) && (useThousandSeparator == true));
   }

   public Integer getMinDigits()
   {
      return minDigits;
   }

   public void setMinDigits(Integer minDigits)
   {
      this.minDigits = minDigits;
   }

   public Integer getMaxDigits()
   {
      return maxDigits;
   }

   public void setMaxDigits(Integer maxDigits)
   {
      this.maxDigits = maxDigits;
   }

   public NegativeType getNegativeType()
   {
      return negativeType;
   }
   public void setNegativeType(NegativeType negativeType)
   {
      this.negativeType = negativeType;
   }

   @Override
   public boolean hasNonDefaultValue()
   {
      // Any explicitly set field counts, even one set to a plain value such as commas=false.
      if (useThousandSeparator != null)
         return true;
      if (negativeType != null)
         return true;
      if (minDigits != null)
         return true;
      if (maxDigits != null)
         return true;
      return false;
   }

   @Override
   public String getFormatPatternFilter(Locale locale)
   {
      // Builds the integral part, then the fraction. With commas true, minDigits 2 and maxDigits
      // 4, it yields #,###.00## (two required zeros plus 4-2 optional digits). With only maxDigits
      // 3 it yields .###, and with nothing set it returns null.
      StringBuilder
         sb = new StringBuilder();
      //first add comma
      if (useThousandSeparator != null)
      {
         // Unboxing is safe here because of the null check above. A value of false gives a single
         // # with no grouping.
         if (useThousandSeparator == true) 
            sb.append(INTEGRAL_COMMA);
         else
            sb.append(DIGIT_NO_ZERO);
      }
      //add min digits and decimal point
      boolean
        minDigitsDone = false;
      if (minDigits != null)
      {
         sb.append(DECIMAL_SEP);
         minDigitsDone = true;
         for (int i=0; i<minDigits; i++)
            sb.append(DIGIT);
      }
      if (maxDigits != null)
      {
         int
           nMaxDigits = 0;
         if (minDigits == null)
            nMaxDigits = maxDigits;
         else
            nMaxDigits = maxDigits - minDigits;
         // The decimal point is written once, by whichever of the two blocks runs first.
         if (minDigitsDone == false)
            sb.append(DECIMAL_SEP);
         for (int i=0; i<nMaxDigits; i++)
            sb.append(DIGIT_NO_ZERO);
      }
      if (sb.length()==0)
         return null;
      return sb.toString();
   }

   @Override
   public void fromStream(InputStream saWStream)
      throws IOException
   {
      // Reads the binary layout in this order: minDigits and maxDigits as protocol ints, one byte
      // for the separator flag where only 1 means true, then one byte for the NegativeType code.
      this.minDigits = SAWProtocol.readInt(saWStream);
      this.maxDigits = SAWProtocol.readInt(saWStream);
      this.useThousandSeparator = (saWStream.read()==1);
      this.negativeType = NegativeType.find(saWStream.read());
   }

   /* (non-Javadoc)
    * @see java.lang.Object#hashCode()
    */
   @Override
   public int hashCode()
   {
      final int prime = 31;
      // Mixes in the superclass hash and then the four display fields, in the same order that
      // equals compares them.
      int result = super.hashCode();
      result = prime * result
            + ((this.maxDigits == null) ? 0 : this.maxDigits.hashCode());
      result = prime * result
            + ((this.minDigits == null) ? 0 : this.minDigits.hashCode());
      result = prime
            * result
            + ((this.negativeType == null) ? 0 : this.negativeType.hashCode());
      result = prime
            * result
            + ((this.useThousandSeparator == null) ? 0 : this.useThousandSeparator
                  .hashCode());
      return result;
   }

   /* (non-Javadoc)
    * @see java.lang.Object#equals(java.lang.Object)
    */
   @Override
   public boolean equals(Object obj)
   {
      if (this == obj)
         return true;
      if (!super.equals(obj))
         return false;
      if (getClass() != obj.getClass())
         return false;
      NumberFormat other = (NumberFormat) obj;
      if (this.maxDigits == null)
      {
         if (other.maxDigits != null)
            return false;
      }
      else if (!this.maxDigits.equals(other.maxDigits))
         return false;
      if (this.minDigits == null)
      {
         if (other.minDigits != null)
            return false;
      }
      else if (!this.minDigits.equals(other.minDigits))
         return false;
      if (this.negativeType != other.negativeType)
         return false;
      if (this.useThousandSeparator == null)
      {
         if (other.useThousandSeparator != null)
            return false;
      }
      else if (!this.useThousandSeparator.equals(other.useThousandSeparator))
         return false;
      return true;
   }

   @Override
   public String toString()
   {
      return ClassUtil.toStr(this);
   }

   @Override
   public void readExternal(ObjectInput objInput)
      throws IOException, ClassNotFoundException
   {
      // Must read in exactly the order writeExternal writes: bAdjustScale, maxDigits, minDigits,
      // negativeType, useThousandSeparator, then superclass state. PercentFormat places its own
      // field before this sequence.
      this.bAdjustScale = (Boolean) Serializer.readObject(objInput, false, 4.0);
      this.maxDigits = (Integer) Serializer.readObject(objInput, false);
      this.minDigits = (Integer) Serializer.readObject(objInput, false);
      this.negativeType = (NegativeType) Serializer.readObject(objInput, false);
      this.useThousandSeparator = (Boolean) Serializer.readObject(objInput, false);
      super.readExternal(objInput);
   }

   @Override
   public void writeExternal(ObjectOutput objOut)
      throws IOException
   {
      Serializer.writeObject(objOut, this.bAdjustScale, false, 4.0);
      Serializer.writeObject(objOut, this.maxDigits, false);
      Serializer.writeObject(objOut, this.minDigits, false);
      Serializer.writeObject(objOut, this.negativeType, false);
      Serializer.writeObject(objOut, this.useThousandSeparator, false);
      super.writeExternal(objOut);
   }
}
