/*
 * Holds four enum-valued display settings (suppress, visibility, interaction and conditionsMerge)
 * and moves them between XML attributes, Java externalization and equality checks. Each nested
 * enum maps its constants to and from the display strings used as attribute values, and two of
 * them also map integer codes. Reading goes through fromXML, which gathers the four attributes
 * into a map, then through fromXMLAttributes, which overwrites only the fields whose keys are
 * present. Writing emits only fields that differ from their defaults, so an untouched instance
 * produces no attributes. writeExternal and readExternal must keep the same field order, with the
 * superclass state last.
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
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.res.JBIPSSvsBundle;

/**
 * Holds miscellaneous presentation default properties for client consumption.
 * <p>
 * The properties are read from and written as the attributes
 * suppress, visibility, interaction and conditionsMerge.
 * </p>
 */
@ClientModel
public class MiscFormatProp extends AbstractXMLizable<MiscFormatProp> implements Externalizable 
{
   /**
    * Integer codes 0 to 2 and the display strings map both ways. Either find method throws
    * IllegalArgumentException for an unknown code or string rather than returning null.
    */
   @ClientModel
   public static enum Suppress 
   {
      DEFAULT     (0, "default"),
      SUPPRESS    (1, "suppress"),
      REPEAT      (2, "repeat");

      private final int    value;
      private final String displayValue;

      /**
       * These maps must stay without an initializer. Enum constants are constructed before the
       * enum's static initializers run, so the constructor creates the maps lazily. An initializer
       * here would replace the filled maps with empty ones after the constants were built.
       */
      private static Map<Integer, Suppress> valueMap;
      private static Map<String,  Suppress> displayValueMap;


      private void addToDisplayValueMap()
      {
         if (valueMap == null)
         {
            valueMap = new HashMap<>(3);
         }
         valueMap.put(this.value, this);
         if (displayValueMap == null)
         {
            displayValueMap = new HashMap<>(3);
         }
         displayValueMap.put (this.displayValue, this);
      }
      
      Suppress(int value, String displayValue)
      {
         this.value = value;
         this.displayValue = displayValue;
         addToDisplayValueMap();
      }

      public int getValue()
      {
         return this.value;
      }

      public static Suppress find(int value)
      {
         // The int key is autoboxed, so find(2) returns REPEAT and find(5) throws.
         Suppress suppress = valueMap.get(value);
         if (suppress != null)
         {
            return suppress;
         }
         throw new IllegalArgumentException("Invalid Suppress type property: "+value);
      }
      public String getDisplayValue()
      {
         return this.displayValue;
      }
      public static Suppress find(String displayValue)
      {
         // Matching is exact and case-sensitive, so "Repeat" throws, and a null argument also
         // finds nothing and throws.
         Suppress suppress = displayValueMap.get(displayValue);
         if (suppress != null)
         {
            return suppress;
         }
         throw new IllegalArgumentException(displayValue);
      }
   }

   /**
    * Uses the same two-way lookup as Suppress, for codes 0 to 2 and the strings default, hidden
    * and visible.
    */
   @ClientModel
   public static enum Visibility
   {
      DEFAULT     (0, "default"),
      HIDDEN      (1, "hidden"),
      VISIBLE     (2, "visible");

      private final int    value;
      private final String displayValue;

      /**
       * As in Suppress, these static maps are filled from the constructor and must not get
       * initializers.
       */
      private static Map<Integer, Visibility> valueMap;
      private static Map<String,  Visibility> displayValueMap;


      private void addToDisplayValueMap()
      {
         if (valueMap == null)
         {
            valueMap = new HashMap<>(3);
         }
         valueMap.put(this.value, this);
         if (displayValueMap == null)
         {
            displayValueMap = new HashMap<>(3);
         }
         displayValueMap.put (this.displayValue, this);
      }
      
      Visibility(int value, String displayValue)
      {
         this.value = value;
         this.displayValue = displayValue;
         addToDisplayValueMap();
      }

      public int getValue()
      {
         return this.value;
      }

      public static Visibility find(int value)
      {
         Visibility visibility = valueMap.get(value);
         if (visibility != null)
         {
            return visibility;
         }
         throw new IllegalArgumentException("Invalid Visibility type property: "+value);
      }
      public String getDisplayValue()
      {
         return this.displayValue;
      }

      public static Visibility find(String displayValue)
      {
         Visibility visibility = displayValueMap.get(displayValue);
         if (visibility != null)
         {
            return visibility;
         }
         throw new IllegalArgumentException(displayValue);
      }
   }

   /**
    * Has only a display string, so lookup is by string alone. find matches the mixed-case values
    * writeBack and clientEvent exactly.
    */
   @ClientModel
   public static enum Interaction
   {
      DEFAULT        ("default"),
      NONE           ("none"),
      DRILL          ("drill"),
      WRITEBACK      ("writeBack"),
      ACTION         ("action"),
      CLIENT_EVENT   ("clientEvent");

      /**
       * Joined with the constant name, not the display value, to form resource bundle keys.
       */
      public static final String ENUM_PREFIX = "MD_COL_INTER_ENUM_";

      private final String displayValue;

      private static Map<String,  Interaction> displayValueMap;


      private void addToDisplayValueMap()
      {
         if (displayValueMap == null)
         {
            displayValueMap = new HashMap<>(7);
         }
         displayValueMap.put (this.displayValue, this);
      }
      
      Interaction(String displayValue)
      {
         this.displayValue = displayValue;
         addToDisplayValueMap();
      }

      public String getDisplayValue()
      {
         return this.displayValue;
      }
      public static Interaction find(String displayValue)
      {
         Interaction interaction = displayValueMap.get(displayValue);
         if (interaction != null)
         {
            return interaction;
         }
         throw new IllegalArgumentException(displayValue);
      }

      public String getLocDisplayValue()
      {
         // For WRITEBACK the key is MD_COL_INTER_ENUM_WRITEBACK.
         return JBIPSSvsBundle.get(ENUM_PREFIX + name());
      }
   }

   /**
    * Uses string-only lookup like Interaction. Its DEFAULT constant is not the starting value of
    * the MiscFormatProp field, which begins at PREPEND.
    */
   @ClientModel
   public static enum ConditionsMerge 
   {
      DEFAULT        ("default"),
      PREPEND        ("prepend"),
      APPEND         ("append"),
      MERGE          ("merge");

      private final String displayValue;

      private static Map<String,  ConditionsMerge> displayValueMap;


      private void addToDisplayValueMap()
      {
         if (displayValueMap == null)
         {
            displayValueMap = new HashMap<>(4);
         }
         displayValueMap.put (this.displayValue, this);
      }

      ConditionsMerge(String displayValue)
      {
         this.displayValue = displayValue;
         addToDisplayValueMap();
      }

      public String getDisplayValue()
      {
         return this.displayValue;
      }
      public static ConditionsMerge find(String displayValue)
      {
         ConditionsMerge conditionsMerge = displayValueMap.get(displayValue);
         if (conditionsMerge != null)
         {
            return conditionsMerge;
         }
         throw new IllegalArgumentException(displayValue);
      }
   }


   public Suppress suppress = Suppress.DEFAULT; 
   public Visibility visibility = Visibility.DEFAULT;
   public Interaction interaction = Interaction.DEFAULT;
   /**
    * Starts at PREPEND rather than DEFAULT, and hasNonDefaultConditionsMergeValue compares against
    * PREPEND. An explicit conditionsMerge="default" therefore counts as non-default and is written
    * back out.
    */
   public ConditionsMerge conditionsMerge = ConditionsMerge.PREPEND;

   public MiscFormatProp fromXML(XMLStreamReader xmlStreamReader) 
      throws XMLStreamException
   {
      // The map holds only the four known attribute names. When it is empty, the fields keep their
      // current values and the same instance is returned.
      Map<String, String> splitterPropMap = collectXMLAttributes(xmlStreamReader);
      if (splitterPropMap.size() > 0)
         fromXMLAttributes(splitterPropMap);
      return this;
   }

   /**
    * Absent keys leave the existing field untouched, so calling this on a filled instance merges
    * rather than resets. An unrecognized value throws IllegalArgumentException from the enum's
    * find, and any fields set earlier in the same call stay updated.
    */
   public void fromXMLAttributes(Map<String, String> attrMap) 
   {
      String suppressVal = attrMap.get("suppress");
      if (suppressVal != null)
         this.suppress = Suppress.find(suppressVal);
      String visibilityVal = attrMap.get("visibility");
      if (visibilityVal != null)
         this.visibility = Visibility.find(visibilityVal);
      String interactionVal = attrMap.get("interaction");
      if (interactionVal != null)
         this.interaction = Interaction.find(interactionVal);
      String conditionsMergeVal = attrMap.get("conditionsMerge");
      if (conditionsMergeVal != null)
         this.conditionsMerge = ConditionsMerge.find(conditionsMergeVal);
   }

   /**
    * Being static, it lets callers gather the same attribute set without an instance. The result
    * is a new mutable HashMap.
    */
   public static Map<String, String> collectXMLAttributes(XMLStreamReader xmlStreamReader)
      throws XMLStreamException
   {
      Map<String, String> result = new HashMap<>();
      XMLUtils.addXMLAttributeValue(xmlStreamReader, result, "suppress");
      XMLUtils.addXMLAttributeValue(xmlStreamReader, result, "visibility");
      XMLUtils.addXMLAttributeValue(xmlStreamReader, result, "interaction");
      XMLUtils.addXMLAttributeValue(xmlStreamReader, result, "conditionsMerge");
      return result;
   }

   public void toXMLAttributes(StringBuilder sb) 
      throws XMLStreamException
   {
      // A null field is skipped, and each attribute is written only when it differs from its
      // default. For example, suppress=REPEAT with the rest at defaults appends suppress="repeat"
      // with a leading space.
      if ((suppress != null) && (hasNonDefaultSuppressValue() == true))
         sb.append(" suppress=\"").append(this.suppress.getDisplayValue()).append("\"");
      if ((visibility != null) && (hasNonDefaultVisibilityValue() == true))
         sb.append(" visibility=\"").append(this.visibility.getDisplayValue()).append("\"");
      if ((interaction != null) && (hasNonDefaultInteractionValue() == true))
         sb.append(" interaction=\"").append(this.interaction.getDisplayValue()).append("\"");
      if ((conditionsMerge != null) && (hasNonDefaultConditionsMergeValue() == true))
         sb.append(" conditionsMerge=\"").append(this.conditionsMerge.getDisplayValue()).append("\"");
   }

   /**
    * Checks only visibility, interaction and conditionsMerge, each against its own default, and
    * stops at the first that differs.
    */
   public boolean hasNonDefaultValue()
   {
      if (hasNonDefaultVisibilityValue())
         return true;
      if (hasNonDefaultInteractionValue())
         return true;
      if (hasNonDefaultConditionsMergeValue())
         return true;
      return false;
   }

   public boolean hasNonDefaultSuppressValue()
   {
      if (this.suppress != Suppress.DEFAULT)
         return true;
      return false;
   }
   
   public boolean hasNonDefaultConditionsMergeValue()
   {
      if (this.conditionsMerge != ConditionsMerge.PREPEND)
         return true;
      return false;
   }

   public boolean hasNonDefaultVisibilityValue()
   {
      if (this.visibility != Visibility.DEFAULT)
         return true;
      return false;
   }

   public boolean hasNonDefaultInteractionValue()
   {
      if (this.interaction != Interaction.DEFAULT)
         return true;
      return false;
   }

   /* (non-Javadoc)
    * @see java.lang.Object#hashCode()
    */
   @Override
   public int hashCode()
   {
      final int prime = 31;
      // Folds in the superclass hash first, then each enum field with the multiplier 31. Enum hash
      // codes are identity-based, so the result can differ between JVM runs and should not be
      // stored.
      int result = super.hashCode();
      result = prime
            * result
            + ((this.conditionsMerge == null) ? 0 : this.conditionsMerge.hashCode());
      result = prime
            * result
            + ((this.interaction == null) ? 0 : this.interaction.hashCode());
      result = prime * result
            + ((this.suppress == null) ? 0 : this.suppress.hashCode());
      result = prime
            * result
            + ((this.visibility == null) ? 0 : this.visibility.hashCode());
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
      MiscFormatProp other = (MiscFormatProp) obj;
      // Enum fields are compared by reference, which is exact because each constant is a single
      // instance.
      if (this.conditionsMerge != other.conditionsMerge)
         return false;
      if (this.interaction != other.interaction)
         return false;
      if (this.suppress != other.suppress)
         return false;
      if (this.visibility != other.visibility)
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
      // Field order must mirror writeExternal exactly: conditionsMerge, interaction, suppress,
      // visibility, then superclass state. Reordering either side misreads the stream.
      this.conditionsMerge = (ConditionsMerge) Serializer.readObject(objInput, false);
      this.interaction = (Interaction) Serializer.readObject(objInput, false);
      this.suppress = (Suppress) Serializer.readObject(objInput, false);
      this.visibility = (Visibility) Serializer.readObject(objInput, false);
      super.readExternal(objInput);
   }

   @Override
   public void writeExternal(ObjectOutput objOut)
      throws IOException
   {
      Serializer.writeObject(objOut, this.conditionsMerge, false);
      Serializer.writeObject(objOut, this.interaction, false);
      Serializer.writeObject(objOut, this.suppress, false);
      Serializer.writeObject(objOut, this.visibility, false);
      super.writeExternal(objOut);
   }
}
