/*
 * Models a font as five public properties (family, size, color, style, effects) and moves them
 * between XML attributes, a binary stream and equality checks. Style and effects are enums that
 * each keep two static lookup maps, filled as each constant is built, so a stored int code or
 * display string such as "bold,italic" resolves back to its constant. Reading XML goes through
 * collectXMLAttributes, which gathers the five known attributes into a map, and then
 * fromXMLAttributes, which applies them; toXMLAttributes writes the same attribute names back.
 * readExternal must read fields in the same order writeExternal writes them.
 */
package oracle.bi.nanserver.svs.metadata.format;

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
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * This class contains all related Font properties
 */
@ClientModel
public class Font extends AbstractXMLizable<Font> implements Externalizable
{

    /**
     * <code>family</code> is the name of a font
     */
    public String family;
    
    /**
     * <code>size</code> is the font size to use.
     */
    public String size;

    /**
     * <code>FontEffects</code> specify the visual effects font is decorated with.
     */
    public FontEffects effects = FontEffects.DEFAULT;

    /**
     * <code>FontStyle</code> is the style or decoration of a font.
     */
    public FontStyle style = FontStyle.DEFAULT;
    
    /**
     * <code>color</code> is the color for the font
     */
    public Color color;
    
    /**
     * The toString methods to display the Font properties
     */
    @Override
    public String toString()
    {
    	// The enums print through their own toString, so effects and style appear as display
    	// strings such as "underline" or "bold,italic", not as constant names.
    	return "family : " + family + ", size : " + size + ", FontEffects : " + effects
    			+ "\n FontStyle :" + style + ", Color : " + color ;
    }
    
    /**
     * <code>FontEffects</code> specifies the effects font is decorated with.
     */
    @ClientModel
    public static enum FontEffects 
    {   

        DEFAULT (0, "default"),
        NONE (1, "none"),
        UNDERLINE (2, "underline"),
        STRIKETHROUGH (3, "strikethrough");

        private final int value ;
        private final String displayValue; 
        /**
         * Filled from the constructor through addToDisplayValueMap. These maps must keep having no
         * initializer: static field initializers of an enum run after all constants are built, so
         * an initializer here would replace the filled maps with empty ones.
         */
        private static Map<Integer, FontEffects> valueMap ;
        private static Map<String, FontEffects> displayValueMap ;

        /**
         * Each constant registers itself in both lookup maps as it is built; a second constant
         * with the same int value or display string would overwrite the earlier entry.
         */
        FontEffects(int value, String displayValue)
        {
            this.value = value;
            this.displayValue = displayValue;
            addToDisplayValueMap();
        }

        /**
         * The first constant to run this creates the maps, because at that point the static fields
         * are still null; later constants only add to them.
         */
        private void addToDisplayValueMap()
        {
            if (valueMap == null)
            {
                valueMap = new HashMap<Integer, FontEffects>(4);
            }
            valueMap.put(value, this);
            if (displayValueMap == null)
            {
                displayValueMap = new HashMap<String, FontEffects>(4);
            }
            displayValueMap.put(displayValue, this);
        }

        public int getValue()
        {
            return this.value;
        }

        /**
         * Looks up by the int code, e.g. find(2) returns UNDERLINE; an unknown code such as 7
         * throws IllegalArgumentException instead of returning null.
         */
        public static FontEffects find(int value)
        {
            FontEffects type = valueMap.get(value);
            if (type != null)
            {
                return type;
            }
            throw new IllegalArgumentException(new StringBuilder("Invalid FontEffects property: ").append(value).toString());
        }

        public String getDisplayValue()
        {
            return this.displayValue;
        }

        /**
         * Matching is exact and case-sensitive against the display strings, so "Underline" throws;
         * a null argument also throws, as HashMap.get(null) finds no entry here.
         */
        public static FontEffects find(String displayValue)
        {
            FontEffects type = displayValueMap.get(displayValue);
            if (type != null)
            {
                return type;
            }
            throw new IllegalArgumentException(displayValue);
        }
        
        @Override
        public String toString()
        {
        	return this.displayValue;
        }
    }

    
    /*
     * <code>FontStyle</code> is the style or decoration of a font.
     */
    @ClientModel
    public static enum FontStyle
    {
        DEFAULT (0, "default"),
        BOLD (1, "bold"),
        ITALIC (2, "italic"),
        /**
         * The display string contains a comma, so find("bold,italic") matches only this whole
         * string, while "bold" alone resolves to BOLD.
         */
        BOLD_ITALIC (3, "bold,italic"),
        REGULAR (4, "regular"),
        NONE (5, "none");

        private final int value ;
        private final String displayValue; 
        /**
         * Same rule as in FontEffects: no initializer, because the constants fill these maps
         * before any static initializer would run.
         */
        private static Map<Integer, FontStyle> valueMap ;
        private static Map<String, FontStyle> displayValueMap ;

        FontStyle(int value, String displayValue)
        {
            this.value = value;
            this.displayValue = displayValue;
            addToDisplayValueMap();
        }

        private void addToDisplayValueMap()
        {
            if (valueMap == null)
            {
                valueMap = new HashMap<Integer, FontStyle>(6);
            }
            valueMap.put(value, this);
            if (displayValueMap == null)
            {
                displayValueMap = new HashMap<String, FontStyle>(6);
            }
            displayValueMap.put(displayValue, this);
        }

        public int getValue()
        {
            return this.value;
        }

        public static FontStyle find(int value)
        {
            FontStyle type = valueMap.get(value);
            if (type != null)
            {
                return type;
            }
            throw new IllegalArgumentException(new StringBuilder("Invalid FontStyle property: ").append(value).toString());
        }

        public String getDisplayValue()
        {
            return this.displayValue;
        }

        public static FontStyle find(String displayValue)
        {
            FontStyle type = displayValueMap.get(displayValue);
            if (type != null)
            {
                return type;
            }
            throw new IllegalArgumentException(displayValue);
        }
        
        @Override
        public String toString()
        {
        	return this.displayValue;
        }
    }
    
    /**
     * Constructor
     */
    public Font()
    {
    }

    /**
     * Contains no event loop of its own; it applies only the attributes gathered by
     * collectXMLAttributes. When none of the five attributes is found, the current field values
     * are left untouched.
     */
    @Override
    public Font fromXML(XMLStreamReader in) throws XMLStreamException 
    {
        Map<String, String> attributeValues = collectXMLAttributes(in);
        if (attributeValues.size() > 0)
        {
            this.fromXMLAttributes(attributeValues);
        }
        
        return this;
   }

   @Override
   public void fromXMLAttributes(Map<String, String> attributeValues) 
   {   
        // family and size are assigned even when their attribute is absent, so a map without
        // fontFamily resets family to null; color, style and effects keep their current values
        // unless their attribute is present.
        this.family = attributeValues.get("fontFamily");

        String s = attributeValues.get("fontColor");
        if (s != null)
        {
            this.color = new Color(s);
        }
        
        this.size = attributeValues.get("fontSize");
        
        s = attributeValues.get("fontStyle");
        if (s != null)
        {
            // An unknown fontStyle or fontEffects string makes find throw
            // IllegalArgumentException, which stops the rest of this method: an unknown fontStyle,
            // for example, leaves fontEffects unapplied.
            this.style = FontStyle.find(s);
        }

        s = attributeValues.get("fontEffects");
        if (s != null)
        {
            this.effects = FontEffects.find(s);
        }
   }

   /**
    * Gathers only the five font attribute names into one map, each through
    * XMLUtils.addXMLAttributeValue; these keys are exactly the ones fromXMLAttributes reads.
    */
   public static Map<String, String> collectXMLAttributes(XMLStreamReader in) throws XMLStreamException
   {
        HashMap<String, String> attributeValues = new HashMap<String, String>();
        
        XMLUtils.addXMLAttributeValue(in, attributeValues, "fontFamily");
        XMLUtils.addXMLAttributeValue(in, attributeValues, "fontColor");
        XMLUtils.addXMLAttributeValue(in, attributeValues, "fontSize");
        XMLUtils.addXMLAttributeValue(in, attributeValues, "fontStyle");
        XMLUtils.addXMLAttributeValue(in, attributeValues, "fontEffects");

        return attributeValues;
   }

    /**
     * Writes each non-null property as an attribute with a leading space, using the same names
     * collectXMLAttributes reads, so the output can be parsed back. Style and effects are written
     * even at DEFAULT, e.g. fontStyle="default"; color is written from its value field.
     */
    public void toXMLAttributes(StringBuilder buf) throws XMLStreamException 
    {
        if (this.family != null)
        {
            buf.append(" fontFamily=\"").append(this.family).append("\"");
        }

        if (this.color != null)
        {
            buf.append(" fontColor=\"").append(this.color.value).append("\"");
        }
        
        if (this.size != null)
        {
            buf.append(" fontSize=\"").append(this.size).append("\"");
        }

        if (this.style != null)
        {
            buf.append(" fontStyle=\"").append(this.style.getDisplayValue()).append("\"");
        }
        
        if (this.effects != null)
        {
            buf.append(" fontEffects=\"").append(this.effects.getDisplayValue()).append("\"");
        }
    }

    /**
     * Check if there are any property in this object has non-default value
     * @return true if any property differs from its default
     */
    public boolean hasNonDefaultValue()
    {
        // The first property found different from its constructed state returns true. A null style
        // or effects also counts as non-default, since null is not the DEFAULT constant.
        if (family != null)
        {
            return true;
        }
        if (color != null)
        {
            return true;
        }
        if (size != null)
        {
            return true;
        }
        if (style != FontStyle.DEFAULT)
        {
            return true;
        }
        if (effects != FontEffects.DEFAULT)
        {
            return true;
        }
        return false;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Enum fields hash through their Enum hashCode; equal fonts still hash equally because
        // equals compares those enums by identity.
        result = prime * result + ((color == null) ? 0 : color.hashCode());
        result = prime * result + ((effects == null) ? 0 : effects.hashCode());
        result = prime * result + ((family == null) ? 0 : family.hashCode());
        result = prime * result + ((size == null) ? 0 : size.hashCode());
        result = prime * result + ((style == null) ? 0 : style.hashCode());
        return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        Font other = (Font) obj;
        if (color == null)
        {
            if (other.color != null)
            {
                return false;
            }
        }
        else if (!color.equals(other.color))
        {
            return false;
        }
        // Enums are compared by identity, which also treats two null values as equal.
        if (effects != other.effects)
        {
            return false;
        }
        if (family == null)
        {
            if (other.family != null)
            {
                return false;
            }
        }
        else if (!family.equals(other.family))
        {
            return false;
        }
        if (size == null)
        {
            if (other.size != null)
            {
                return false;
            }
        }
        else if (!size.equals(other.size))
        {
            return false;
        }
        if (style != other.style)
        {
            return false;
        }
        return true;
    }

    /*
     * (non-Javadoc)
     * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
     */
    @Override
    public void readExternal(ObjectInput in) 
        throws IOException, ClassNotFoundException
    {
        // The read order color, effects, family, size, style, then superclass state must match
        // writeExternal exactly; changing one side alone misaligns every later field.
        this.color = (Color) Serializer.readObject(in, false, new double[0]);
        this.effects = (FontEffects) Serializer.readObject(in, false, new double[0]);
        this.family = (String) Serializer.readObject(in, false, new double[0]);
        this.size = (String) Serializer.readObject(in, false, new double[0]);
        this.style = (FontStyle) Serializer.readObject(in, false, new double[0]);
        super.readExternal(in);
    }

    /*
     * (non-Javadoc)
     * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
     */
    @Override
    public void writeExternal(ObjectOutput out)
        throws IOException
    {
        // Order must stay in step with readExternal.
        Serializer.writeObject(out, this.color, false, new double[0]);
        Serializer.writeObject(out, this.effects, false, new double[0]);
        Serializer.writeObject(out, this.family, false, new double[0]);
        Serializer.writeObject(out, this.size, false, new double[0]);
        Serializer.writeObject(out, this.style, false, new double[0]);
        super.writeExternal(out);
    }
   
}
