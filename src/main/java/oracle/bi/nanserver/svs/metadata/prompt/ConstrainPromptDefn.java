/*
 * Models a constrain-prompt element made of an optional type attribute and a list of column
 * formulas. fromXML reads the type attribute, then walks the stream and builds one ColumnFormula
 * per constrainedByFormula child until the closing constrainPrompt tag. toXML writes the type and
 * each formula back under the saw prefix. The separate Expression field is not touched by fromXML
 * or toXML; it is set through its setter and still takes part in equals, hashCode and
 * externalization. readExternal must read the fields in exactly the order writeExternal writes
 * them: expression, list, type, then superclass state.
 */
package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.ColumnFormula;
import oracle.bi.nanserver.svs.model.expression.Expression;

@ClientModel
public class ConstrainPromptDefn extends AbstractXMLizable<ConstrainPromptDefn> implements Externalizable
{
  //attributes
  private ConstrainType type;
  
  //elements
  private Expression constrainedByFormula;
  /**
   * Stays null until fromXML meets the first constrainedByFormula child or a caller sets it; toXML
   * treats null and empty the same way.
   */
  private List<ColumnFormula> constrainedByFormulaList;
  
  /**
   * Each constant records its XML string in a shared map as it is constructed, so find can turn
   * attribute text back into a constant.
   */
  @ClientModel
  public enum ConstrainType
  {
    /** constrain type = none*/
    NONE("none"), 
    /** constrain type = allPrompts*/
    ALL_PROMPTS("allPrompts"),
    /** constrain type = specificPrompts*/
    SPECIFIC_PROMPTS("specificPrompts");   
   
    private final String value;  
    /**
     * An enum constructor may not read a static field directly, and constants are built before
     * static initializers run, so this map has no initializer and is created lazily through
     * addToValueMap instead.
     */
    private static Map<String,ConstrainType> valueMap;
    
    private ConstrainType(String value)
    {
      this.value = value;
      addToValueMap();
    }
    
    private void addToValueMap()
    {
      // The first constant constructed finds the map null and creates it; later constants reuse
      // it. An initializer on the field would run after the constants and wipe the entries.
      if(valueMap == null)
      {
        valueMap = new HashMap<String,ConstrainType>(3);  
      }
      valueMap.put(this.value, this);
    }

    
    public String getValue()
    {
      return value;
    }   
  
    /**
     * Constrain type lookup
     * @param valueStr The enum string value.
     * @return The ConstrainType matching the string value.
     * @throws IllegalArgumentException if no ConstrainType matches the string value.
     */
    public static ConstrainType find(String valueStr)
    {
      // Lookup is exact and case-sensitive: "allPrompts" gives ALL_PROMPTS, while "AllPrompts" or
      // null finds nothing and throws.
      ConstrainType aConstrainType = valueMap.get(valueStr);
      if(aConstrainType != null)
      {
        return aConstrainType;
      }
      throw new IllegalArgumentException("Invalid ConstrainType: " + valueStr);
    }
  }
  
  /**
   * constructor
   */
  public ConstrainPromptDefn()
  {
    super();
  }
   
  /**
   * Create the ConstrainPromptDefn object from an XML string.
   * @param reader - The XML stream that contains a matching XML representation.
   * @return The ConstrainPromptDefn object.
   * @throws XMLStreamException
   */
  public ConstrainPromptDefn fromXML(XMLStreamReader reader) throws XMLStreamException
  {
    // The reader is expected to sit on the constrainPrompt start tag, because StAX exposes
    // attributes only there; attributes are read before next() moves past it.
    fromXMLAttributes(reader);

    while(reader.hasNext())
    {
      int eventType = reader.next();

      switch (eventType) 
      {
        case XMLStreamConstants.START_ELEMENT:
          String elemName = reader.getName().getLocalPart();
          // Children with any other name are skipped silently, and the loop keeps reading through
          // their content.
          if("constrainedByFormula".equals(elemName))
          {
            if(constrainedByFormulaList == null)
            {
              constrainedByFormulaList = new ArrayList<ColumnFormula>();
            }
            // A new ColumnFormula is built for each occurrence, so repeated children are appended
            // in document order rather than replacing one another.
            ColumnFormula cf = new ColumnFormula();
            // The formula parses from the same reader, and this loop resumes wherever that parse
            // leaves the stream.
            cf.fromXML(reader, "constrainedByFormula");
            constrainedByFormulaList.add(cf);
          } 
          break;
        case XMLStreamConstants.END_ELEMENT:
          elemName = reader.getName().getLocalPart();
          // End tags of nested elements fall through; only the constrainPrompt end tag ends
          // parsing successfully.
          if("constrainPrompt".equals(elemName))
          {
            return this;
          }
          break;
      }
    }
    // Reached when the stream runs out before the closing constrainPrompt tag.
    throw new XMLStreamException("Invalid ConstrainPrompt XML");
  }
  
  private void fromXMLExpression(XMLStreamReader reader) throws XMLStreamException
  {
    while(reader.hasNext())
    {
      int eventType = reader.next();

      switch (eventType) 
      {
        case XMLStreamConstants.START_ELEMENT:
          String elemName = reader.getName().getLocalPart();
          if("expr".equals(elemName))
          {
            // A null result leaves the field null, and that expr element is not parsed further; a
            // later expr child overwrites an earlier one.
            constrainedByFormula = Expression.fromXMLExpression(reader);    
            if (constrainedByFormula != null)
            {
              constrainedByFormula.fromXML(reader);
            }
          }
          break;
        case XMLStreamConstants.END_ELEMENT:
          elemName = reader.getName().getLocalPart();
          if("constrainedByFormula".equals(elemName))
          {
            return;
          }
          break;
      }
    }
    throw new XMLStreamException("Invalid Expression XML");
  }
  
  protected void fromXMLAttributes(final Map<String,String> attrMap) throws XMLStreamException
  {
    String attrValue = null;
    attrValue = super.consumeAttribute(attrMap, "type");
    // The type attribute is optional; when it is absent, the current type is left unchanged.
    if(attrValue != null)
    {
      // An unknown value raises IllegalArgumentException from find, not XMLStreamException, so
      // callers that catch only stream errors will not catch it.
      this.type = ConstrainType.find(XMLUtils.stripNamespace(attrValue));
    }
  }

  /**
   * Create an XML representation of this ConstrainPromptDefn.
   * @return The XML string.
   * @throws XMLStreamException
   */
  public String toXML() throws XMLStreamException
  {
    StringBuilder sb = new StringBuilder();
    
    sb.append("<saw:constrainPrompt");
    if (type != null)
    {
      // The enum strings contain no XML special characters, so they are written without escaping.
      sb.append(" type=\"" + this.type.value + "\"");
    }
    sb.append(">");
    // Null and empty lists give the same output, e.g. type ALL_PROMPTS with no formulas yields
    // <saw:constrainPrompt type="allPrompts"></saw:constrainPrompt>.
    if(constrainedByFormulaList != null && constrainedByFormulaList.size() > 0)
    {
      Iterator<ColumnFormula> cfItr = constrainedByFormulaList.iterator();
      while(cfItr.hasNext())
      {
        ColumnFormula cf = cfItr.next();
        sb.append(cf.toXML("constrainedByFormula"));
      }
    }
    sb.append("</saw:constrainPrompt>");

    return sb.toString();
  }
  
 
  /**
   * Get the constrainedByFormula expression.  See ColumnFormula documentation for format details.
   * @return The constrainedByFormula.
   * @see ColumnFormula
   */
  public Expression getConstrainedByFormula()
  {
    return constrainedByFormula;
  }

  /**
   * Sets the constrainedByFormula expression.  See ColumnFormula documentation for format details.
   * @param constrainedByFormula the {@link Expression}
   * @see ColumnFormula
   */
  public void setConstrainedByFormula(Expression constrainedByFormula)
  {
    this.constrainedByFormula = constrainedByFormula;
  }
  
  /**
   * Get the list of column formula.
   * @return The column formula list.
   */
  public List<ColumnFormula> getConstrainedByFormulaList() 
  {
    return constrainedByFormulaList;
  }

  /**
   * Used to set a List of ColumnFormula objects.
   * @param constrainedByFormulaList
   */
  public void setConstrainedByFormulaList(List<ColumnFormula> constrainedByFormulaList) 
  {
    this.constrainedByFormulaList = constrainedByFormulaList;
  }
  
  /**
   * Get the type of this element.
   * @return The ConstrainType
   * @see ConstrainType
   */
  public ConstrainType getType() 
  {
    return this.type;
  }
  
  /**
   * @param type the ConstrainType
   */
  public void setType(ConstrainType type) 
  {
    this.type = type;
  }

  @Override
  public int hashCode() 
  {
    final int prime = 31;
    // Mixes in the same three fields that equals compares after super.equals, which keeps equal
    // objects' hashes equal.
    int result = super.hashCode();
    result = prime * result + ((constrainedByFormula == null) ? 0 : constrainedByFormula.hashCode());
    result = prime * result + ((constrainedByFormulaList == null) ? 0 : constrainedByFormulaList.hashCode());
    result = prime * result + ((type == null) ? 0 : type.hashCode());
    return result;
  }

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
    // An exact class match rejects subclasses, so equality stays symmetric.
    if (getClass() != obj.getClass())
    {
      return false;
    }
    ConstrainPromptDefn other = (ConstrainPromptDefn) obj;
    if (constrainedByFormula == null)
    {
      if (other.constrainedByFormula != null)
      {
        return false;
      }
    }
    else if (!constrainedByFormula.equals(other.constrainedByFormula))
    {
      return false;
    }
    if (constrainedByFormulaList == null)
    {
      if (other.constrainedByFormulaList != null)
      {
        return false;
      }
    }
    else if (!constrainedByFormulaList.equals(other.constrainedByFormulaList))
    {
      return false;
    }
    // Enum constants are singletons, so an identity comparison is enough here.
    if (type != other.type)
    {
      return false;
    }
    return true;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }
  
  /* (non-Javadoc)
   * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
   */
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    this.constrainedByFormula = (Expression) Serializer.readObject(in, false);
    // The owning class and field names are passed as literal strings, so renaming the class, its
    // package or this field does not update them.
    this.constrainedByFormulaList = (List) Serializer.readGenericObject(in,"oracle.bi.nanserver.svs.metadata.prompt.ConstrainPromptDefn","constrainedByFormulaList",false);
    this.type = (ConstrainType) Serializer.readObject(in, false);
    // Superclass state comes last on both the read and the write side; moving it on only one side
    // would misalign the stream.
    super.readExternal(in);
  }

  /* (non-Javadoc)
   * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
   */
  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, this.constrainedByFormula, false);
    Serializer.writeObject(out, this.constrainedByFormulaList, false);
    Serializer.writeObject(out, this.type, false);
    super.writeExternal(out);
  }
}
