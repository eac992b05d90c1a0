/*
 * Models one step of a member selection as an object that can be read from and written to XML and
 * sent over Externalizable streams. fromXML reads the step's attributes into the id, type,
 * category and template fields. It also collects nested stepMembers, calcItem and customGroup
 * elements into three lists that are created on first use. toXML writes the same data back as a
 * saw:selectionStep element, leaving out unset attributes and empty lists. Three nested enums map
 * each constant to its XML string, and their find methods do the reverse lookup. readExternal and
 * writeExternal carry the same fields in a fixed order, tagged with the client versions declared
 * on the fields.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.MemberGroupDef;

/**
 * The Class SelectionStep.
 */

@ClientModel
public class SelectionStep
   extends AbstractXMLizable<SelectionStep>
   implements Externalizable
{
   
   /**
    * Shared by every step; fromXML passes it to addUnhandledElement when a child element is not
    * recognised.
    */
   protected static Logger logger = Logger.getLogger (SelectionStep.class.getPackage ().getName ());
   
   /**
    * stepId.
    */
   protected String stepId;
   
   /**
    * type.
    */
   protected StepType type;
   
   /**
    * step category
    */
   protected StepCategory category;
   
   /**
    * step templateCategory
    */
   @ClientVersion (1.2)
   protected StepTemplateCategory templateCategory;
   
   /**
    * step templateID
    */
   @ClientVersion (1.2)
   protected int templateID;
   
   /**
    * whether this selection step is overridable
    */
   @ClientVersion (1.2)
   protected boolean overridable;
   
   /**
    * def list.
    */
   protected List<MemberGroupDef> defList;


   /**
    * calc item list.
    */
   protected List<CalcItem> calcItemList;   

   /**
    * List of CustomGroupDef objects.
    */
   @ClientVersion (4.0)
   protected List<CustomGroupDef> customGroupDefList;   

   /**
    * Gets the member group def list.
    * 
    * @return the member group def list
    */
   public List<MemberGroupDef> getMemberGroupDefList ()
   {
      // Returns the stored list itself, not a copy, so changes the caller makes show up in the
      // next toXML; it is null until a list is set or a stepMembers element is parsed.
      return defList;
   }
   
   public void setMembersGroupDefList (List<MemberGroupDef> defList)
   {
      // Keeps the caller's list as given; a null list makes toXML, hashCode and equals treat
      // member groups as absent.
      this.defList = defList;
   }

   /**
    * gets stepID
    */
   public String getStepId ()
   {
      return stepId;
   }
   
   public void setStepId (String stepId)
   {
      this.stepId = stepId;
   }

   /**
    * Gets type
    */
   public StepType getType ()
   {
      return type;
   }

   public void setType (StepType type)
   {
      this.type = type;
   }

   /**
    * Gets category
    */
   public StepCategory getCategory ()
   {
      return category;
   }

   public void setCategory (StepCategory category)
   {
      this.category = category;
   }

   /**
    * gets templateCategory
    */
    public StepTemplateCategory getTemplateCategory ()
    {
       return this.templateCategory;
    }
    
    /**
     * sets templateCategory
     */
    public void setTemplateCategory (StepTemplateCategory newTemplateCategory)
    {
       this.templateCategory = newTemplateCategory;
    }
    
    /**
     * get templateID
     */
    public int getTemplateId ()
    {
       return this.templateID;
    }
    
    /**
     * sets templateID
     */
    public void setTemplateId (int newTemplateID)
    {
       // toXML writes only values above zero, so 0 or a negative id is left out of the XML.
       this.templateID = newTemplateID;
    }
    
    /**
     * returns true if this selection step is overridable
     */
    public boolean Overridable ()
    {
       return overridable;
    }
       
   /**
    * Sets the overridable flag
    */
   public void setTemplateId (boolean newOverridable)
   {
      // Sets the overridable flag that Overridable() returns; toXML writes it only when true.
      this.overridable = newOverridable;
   }   
     
   /**
    * gets calcitem list
    */
   public List<CalcItem> getCalcItemList ()
   {
      return calcItemList;
   }
   
   public void setCalcitem (List<CalcItem> calcItemList)
   {
      this.calcItemList = calcItemList;
   }

   
   /**
    * Enum for step type
    */
   @ClientModel
   public enum StepType
   {
      /** START_WITH */
      STARTWITH("startWith"),
      /** ADD */
      ADD("add"),
      /** KEEP */
      KEEP("keep"),  
     
      /** REMOVE */
      REMOVE("remove");
      /**
       * XML spelling of the constant; for example STARTWITH is written and read as "startWith".
       */
      private final String value;
      /**
       * Has no initializer, so the map filled by the constructors is not reset when the enum's
       * static initialization runs after the constants are built; an initializer here would leave
       * the map empty.
       */
      private static Map<String, StepType> valueMap;

      StepType(String value)
      {
         this.value = value;
         // Java forbids an enum constructor from referring directly to its non-constant static
         // fields, so registration goes through an instance method.
         this.addToValueMap();
      }
      
      public String getValue()
      {
         return this.value;
      }
      
      private void addToValueMap()
      {
         // The first constant built finds the map null and creates it; each later constant reuses
         // it.
         if (valueMap == null)
            valueMap = new HashMap<String, StepType>(4);
         
         // The four values are distinct, so each constant gets its own key; a repeated value would
         // replace the earlier constant in the map.
         valueMap.put(this.value, this);
         
      }
      public static StepType find (String value)
      {
         // Lookup is exact and case-sensitive: find("keep") returns KEEP, while find("Keep") or
         // find(null) misses and throws.
         StepType returnValue = valueMap.get(value);
         if (returnValue != null)
         {
            return returnValue;
         }
         else
         {
            // Unknown strings raise an exception instead of returning null, so fromXMLAttributes
            // rejects an unrecognised type attribute.
            throw new IllegalArgumentException("Invalid StepType: " + value);
         }
      }
   }
   
   
   
   /**
    * Enum for step category
    */
   @ClientModel
   public enum StepCategory     
   {     
      /** STARTWITH */
      STARTWITH("member"),
      
       
      /** ADD */
      ADD("conditional"),
      
      /** HIERARCHY_RELATION */
      HIERARCHY_RELATION("hierarchyRelation"),
      
      /** CUSTOM_GROUP */
      CUSTOM_GROUP("customGroup"),
      
      /** CALC_ITEM*/
      CALC_ITEM("calcItem"),
      
      /** CATALOG*/
      CATALOG("catalog"),
      
      /**CATALOG_MEMBERS**/
      CATALOG_MEMBERS("catalogmembers");
     
      /**
       * Constant names differ from their XML words: STARTWITH is "member" and ADD is
       * "conditional".
       */
      private final String value;
      private static Map<String, StepCategory> valueMap;

      StepCategory(String value)
      {
         this.value = value;
         this.addToValueMap();
      }
      
      public String getValue()
      {
         return this.value;
      }
      
      private void addToValueMap()
      {
         if (valueMap == null)
            valueMap = new HashMap<String, StepCategory>(4);
         
         valueMap.put(this.value, this);
         
      }
      public static StepCategory find (String value)
      {
         // Same exact-match lookup as StepType.find; "calcItem" gives CALC_ITEM, and
         // "catalogmembers" must be all lower case.
         StepCategory returnValue = valueMap.get(value);
         if (returnValue != null)
         {
            return returnValue;
         }
         else
         {
            throw new IllegalArgumentException("Invalid StepCategory: " + value);
         }
      }
   }
   
   
   /**
    * Enum for step templates
    */
   @ClientModel
   @ClientVersion(1.2)
   public enum StepTemplateCategory
   {
      /** STARTWITH */
      STARTWITH("exception"),
      
      /** ADD */
      ADD("topbottom"),
      
      /** HIERARCHY_RELATION */
      HIERARCHY_RELATION("timeordinal"),
      
      /** CUSTOM_GROUP */
      CUSTOM_GROUP("match");
     
      /**
       * Also unrelated to the constant names: STARTWITH is "exception" and CUSTOM_GROUP is
       * "match".
       */
      private final String value;
      private static Map<String, StepTemplateCategory> valueMap;

      StepTemplateCategory(String value)
      {
         this.value = value;
         this.addToValueMap();
      }
      
      public String getValue()
      {
         return this.value;
      }
      
      private void addToValueMap()
      {
         if (valueMap == null)
            valueMap = new HashMap<String, StepTemplateCategory>(4);
         
         valueMap.put(this.value, this);
         
      }
      public static StepTemplateCategory find (String value)
      {
         StepTemplateCategory returnValue = valueMap.get(value);
         if (returnValue != null)
         {
            return returnValue;
         }
         else
         {
            throw new IllegalArgumentException("Invalid StepTemplateCategory: " + value);
         }
      }
   }

   @Override
   protected void fromXMLAttributes (Map<String, String> attributes)
   throws XMLStreamException
   {
      
      // Each attribute is applied only when present, so a missing one keeps whatever the field
      // already held.
      String tmpStepID = super.consumeAttribute(attributes, "stepID");
      if (tmpStepID != null)
      {
         this.stepId = tmpStepID;
      }
      String tmpType = super.consumeAttribute(attributes, "type");
      if (tmpType != null)
      {
         // find throws IllegalArgumentException for an unknown value; this is not an
         // XMLStreamException, so it leaves this method unconverted.
         this.type = StepType.find(tmpType);
      }
      String tmpCategory = super.consumeAttribute(attributes, "category");
      if (tmpCategory != null)
      {
         this.category = StepCategory.find(tmpCategory);
      }
      String tmpTemplateCategory = super.consumeAttribute(attributes, "templateCategory");
      if (tmpTemplateCategory != null)
      {
         this.templateCategory = StepTemplateCategory.find(tmpTemplateCategory);
      }
      String tmpTemplateID = super.consumeAttribute(attributes, "templateID");
      if (tmpTemplateID != null)
      {
         // Integer.parseInt throws NumberFormatException on non-numeric text such as "abc".
         this.templateID = Integer.parseInt(tmpTemplateID);
      }
      String tmpOverridable = super.consumeAttribute(attributes, "overridable");
      if (tmpOverridable != null)
      {
         // Boolean.parseBoolean gives true only for "true" in any letter case; "yes" or "1" give
         // false.
         this.overridable = Boolean.parseBoolean(tmpOverridable);
      }
   }
   
   
   @Override
   public SelectionStep fromXML (XMLStreamReader in)
   throws XMLStreamException
   {
      // Reads the attributes of the current start element through the base class before the reader
      // moves into the children.
      super.fromXMLAttributes(in);
      
      // Walks events until this step's own end tag; each recognised child is handed the reader at
      // its start tag and parsed by its own fromXML.
      while (in.hasNext ())
      {
         switch (in.next())
         {
            case XMLStreamConstants.START_ELEMENT:
               String startName = in.getName().getLocalPart();
               if ("stepMembers".equals(startName))
               {
                  // Lists are created on first use and then appended to, so a list set before
                  // parsing keeps its entries and gains the parsed ones in document order.
                  if (this.defList == null)
                     this.defList = new ArrayList<MemberGroupDef>();
                  // The MemberGroupDef instance comes from a static factory that is given the
                  // reader at the stepMembers start tag; its own fromXML then fills it.
                  MemberGroupDef defn = MemberGroupDef.getMemberGroupDef(in);
                  defn.fromXML(in);
                  this.defList.add(defn);
               }
               else if ("calcItem".equals(startName))
               {
                  if (this.calcItemList == null)
                     this.calcItemList = new ArrayList<CalcItem>();
                  CalcItem defn = new CalcItem();
                  defn.fromXML(in);
                  this.calcItemList.add(defn);
               }
               else if ("customGroup".equals(startName))
               {
                  if (this.customGroupDefList == null)
                     this.customGroupDefList = new ArrayList<CustomGroupDef>();
                  CustomGroupDef defn = new CustomGroupDef();
                  defn.fromXML(in);
                  this.customGroupDefList.add(defn);
               }
               else
               {
                  // Unrecognised children are reported, not rejected, and parsing continues with
                  // the next event.
                  addUnhandledElement(startName, logger,this.getClass().getName());
               }
               break;
            
            case XMLStreamConstants.END_ELEMENT:
               String endname = in.getName().getLocalPart();
               // Matches on the local name only, so the saw: prefix written by toXML does not
               // matter; any other end tag is skipped.
               if ("selectionStep".equals(endname))
               {
                  return this;
               }           
               break;
               
            default:
               break;
         
         }
      }
      // Reached only when the stream ends before the closing selectionStep tag.
      throw new XMLStreamException ("Invalid Column XML");
   }
   
   @Override
   public String toXML()
   throws XMLStreamException
   {
      StringBuilder strBuilder = new StringBuilder();
      strBuilder.append("<saw:selectionStep");
      if (this.type != null)
      {
         strBuilder.append(" type=\"" + this.type.value +"\"");
      }
      if (this.templateCategory != null)
      {
         strBuilder.append(" templateCategory=\"" + this.templateCategory.value +"\"");
      }
      // A templateID of 0, which is the default, or below is left out.
      if (this.templateID > 0)
      {
         strBuilder.append(" templateID=\"" + this.templateID +"\"");
      }
      // Both null and empty stepId are omitted, so an empty id reads back as null.
      if (this.stepId != null && !(this.stepId.isEmpty()))
      {
         strBuilder.append(" stepID=\"" + this.stepId +"\"");
      }
      if (this.category != null )
      {
         strBuilder.append(" category=\"" + this.category.value +"\"");
      }
      // Only true is written; false is what a fresh object holds after reading.
      if (this.overridable)
      {
         strBuilder.append(" overridable=\"" + "true" + "\"");
      }
      strBuilder.append(">");
      
      // Children always follow in the same order: member groups, then calc items, then custom
      // groups. For example, type ADD and category CALC_ITEM with no lists give <saw:selectionStep
      // type="add" category="calcItem"></saw:selectionStep>.
      if (this.defList != null )
      {
         if (this.defList.size() > 0)
         {
            Iterator<MemberGroupDef> iter = this.defList.iterator();
            while (iter.hasNext())
            {
               strBuilder.append(iter.next().toXML());
            }
         }
      }
      if (this.calcItemList != null )
      {
         if (this.calcItemList.size() > 0)
         {
            Iterator<CalcItem> iter = this.calcItemList.iterator();
            while (iter.hasNext())
            {
               strBuilder.append(iter.next().toXML());
            }
         }
      }
      if (this.customGroupDefList != null )
      {
         if (this.customGroupDefList.size() > 0)
         {
            Iterator<CustomGroupDef> iter = this.customGroupDefList.iterator();
            while (iter.hasNext())
            {
               strBuilder.append(iter.next().toXML());
            }
         }
      }
      strBuilder.append("</saw:selectionStep>");
      return strBuilder.toString();
   }
   
   @Override
   public int hashCode()
   {
      final int prime = 31;
      // Starts from the base class hash and folds in calcItemList, category, defList, stepId and
      // type with multiplier 31, counting null as 0; these are the same fields equals compares.
      int result = super.hashCode();
      result = prime * result + ((calcItemList == null) ? 0 : calcItemList.hashCode());
      result = prime * result + ((category == null) ? 0 : category.hashCode());
      result = prime * result + ((defList == null) ? 0 : defList.hashCode());
      result = prime * result + ((stepId == null) ? 0 : stepId.hashCode());
      result = prime * result + ((type == null) ? 0 : type.hashCode());
      return result;
   }

   @Override
   public boolean equals(Object obj)
   {
      if (this == obj)
         return true;
      // The base class comparison runs first; getClass then rejects objects of any other class,
      // subclasses included.
      if (!super.equals(obj))
         return false;
      if (getClass() != obj.getClass())
         return false;
      SelectionStep other = (SelectionStep) obj;
      if (calcItemList == null)
      {
         if (other.calcItemList != null)
            return false;
      }
      else if (!calcItemList.equals(other.calcItemList))
         return false;
      // Enum fields are compared by identity, which is exact for enum constants.
      if (category != other.category)
         return false;
      if (defList == null)
      {
         if (other.defList != null)
            return false;
      }
      else if (!defList.equals(other.defList))
         return false;
      if (stepId == null)
      {
         if (other.stepId != null)
            return false;
      }
      else if (!stepId.equals(other.stepId))
         return false;
      if (type != other.type)
         return false;
      return true;
   }
   
   @Override
   public String toString()
   {
      return ClassUtil.toStr(this); 
   }

   @SuppressWarnings("unchecked")
   @Override
   public void readExternal(ObjectInput in)
   throws IOException, ClassNotFoundException
   {
      // Fields are read in the same order writeExternal writes them, alphabetical by name, with
      // base class state last; changing one side without the other misreads the stream.
      calcItemList = (List<CalcItem>) Serializer.readGenericObject(in, 
         "oracle.bi.nanserver.svs.metadata.SelectionStep", 
         "calcItemList", false);
      category = (StepCategory) Serializer.readObject(in, false);
      // The 4.0 and 1.2 arguments here match the @ClientVersion values on the fields and the
      // values passed in writeExternal.
      customGroupDefList = (List<CustomGroupDef>) Serializer.readGenericObject(in, 
         "oracle.bi.nanserver.svs.metadata.SelectionStep", 
         "customGroupDefList", false,
         4.0);
      defList = (List<MemberGroupDef>) Serializer.readGenericObject(in, 
         "oracle.bi.nanserver.svs.metadata.SelectionStep", 
         "defList", false);
      overridable = Serializer.readBoolean(in, false, 1.2);
      stepId = (String) Serializer.readObject(in, false);
      templateCategory = (StepTemplateCategory) Serializer.readObject(in, false, 1.2);
      templateID = Serializer.readInt(in, false, 1.2);
      type = (StepType) Serializer.readObject(in, false);
      super.readExternal(in);
   }

   @Override
   public void writeExternal(ObjectOutput out) throws IOException
   {
      // The write order must stay identical to the read order in readExternal.
      Serializer.writeObject(out, calcItemList, false);
      Serializer.writeObject(out, category, false);
      Serializer.writeObject(out, customGroupDefList, false, 4.0);
      Serializer.writeObject(out, defList, false);
      Serializer.writeBoolean(out, overridable, false, 1.2);
      Serializer.writeObject(out, stepId, false);
      Serializer.writeObject(out, templateCategory, false, 1.2);
      Serializer.writeInt(out, templateID, false, 1.2);
      Serializer.writeObject(out, type, false);
      super.writeExternal(out);
   }
}
