/*
 * Holds one 'setPromptVariable' entry: which kind of variable is set, where in the prompt it
 * applies, and a formula and a value, all optional. fromXMLAttributes reads the attributes, after
 * which fromXML skips ahead to the element's end tag. toXML writes a self-closing element with
 * only the attributes that are set. Two nested enums map each constant to its XML string and back.
 * Equality, hashing and the externalized form all cover the same four fields plus the superclass
 * state.
 */
package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * This class is used to store the information of prompt variables for each prompt step
 * (the 'setPromptVariable' attributes).
 */
@ClientModel
public class PromptVariableDefn extends AbstractXMLizable<PromptVariableDefn> implements Externalizable
{

  /**
   * Each field stays null when its attribute is missing, and toXML then leaves that attribute out.
   */
  private VariableType type;
  private LocationType location;
  private String variableFormula;
  private String variableValue;

  /**
   * Each constant keeps its XML string in value, and find maps a string back; for example,
   * "sessionVariable" gives SESSION_VAR.
   */
  @ClientModel
  public enum VariableType
  {
    NONE("none"), PRESENT_VAR("presentationVariable"), SESSION_VAR("sessionVariable"), SERVER_VAR("serverVariable");
    private final String value;
    /**
     * Has no initializer because enum constants are built before the rest of the enum's static
     * initialization. Each constructor therefore creates the map on first use; an initializer here
     * would run after the constants and replace the filled map.
     */
    private static Map<String, VariableType> valueMap;
    VariableType(String value)
    {
      this.value = value;
      addToValueMap();
    }

    private void addToValueMap()
    {
      if (valueMap == null)
        valueMap = new HashMap<String, VariableType>(4);

      valueMap.put(this.value, this);
    }

    public String getValue()
    {
      return value;
    }
    /**
     * Throws IllegalArgumentException, not an XML exception, for any string other than the four
     * values. This includes null, since the map never gets a null key.
     */
    public static VariableType find(String in)
    {
      VariableType variableType = valueMap.get(in);
      if( variableType != null ) return variableType;

      throw new IllegalArgumentException("Invalid VariableType: " + in);
    }
  };

  @ClientModel
  public enum LocationType
  {
    FILTER("filter"), OPERATOR("operator"), CAPTION("caption"), VALUE("value");
    private final String value;
    private static Map<String, LocationType> valueMap;
    LocationType(String value)
    {
      this.value = value;
      addToValueMap();
    }

    private void addToValueMap()
    {
      if (valueMap == null)
        valueMap = new HashMap<String, LocationType>(4);

      valueMap.put(this.value, this);
    }

    public String getValue()
    {
      return value;
    }
    /**
     * Follows the same rule as VariableType.find: "operator" gives OPERATOR, and any other string
     * throws IllegalArgumentException.
     */
    public static LocationType find(String in)
    {
      LocationType locationType = valueMap.get(in);
      if( locationType != null ) return locationType;

      throw new IllegalArgumentException("Invalid LocationType: " + in);
    }
  };

  /**
   * Reads attributes while the reader is on the start tag, then skips every event until the end
   * tag named setPromptVariable, ignoring any child elements. Reaching the end of the stream first
   * raises XMLStreamException.
   */
  @Override
  public PromptVariableDefn fromXML(XMLStreamReader reader) throws  XMLStreamException
  {
    fromXMLAttributes(reader);

    while (reader.hasNext())
    {
      switch (reader.next())
      {
      // A non-matching end tag falls through to default, and the loop goes on.
      case XMLStreamConstants.END_ELEMENT:
        if ("setPromptVariable".equals(reader.getName().getLocalPart()))
        {
          return this;
        }
      default:
        break;
      }

    }
    throw new XMLStreamException("Invalid XML document, no closing promptStep element found!");
  }

  @Override
  protected void fromXMLAttributes(Map<String, String> attrMap) throws XMLStreamException
  {
    // The type value passes through XMLUtils.stripNamespace before lookup, while location is
    // looked up as written. An unknown value for either throws IllegalArgumentException out of the
    // XML read.
    String typeAttr = super.consumeAttribute(attrMap, "type");
    if(typeAttr != null)
    {
      type = VariableType.find(XMLUtils.stripNamespace(typeAttr));
    }
    String locationAttr = super.consumeAttribute(attrMap, "location");
    if(locationAttr != null)
    {
      location = LocationType.find(locationAttr);
    }
    // Formula and value are stored as given.
    variableFormula = super.consumeAttribute(attrMap, "variableFormula");
    variableValue = super.consumeAttribute(attrMap, "variableValue");
  }

  @Override
  public String toXML() throws XMLStreamException
  {
    StringBuilder sb = new StringBuilder();
    // Type and location are written without a namespace prefix. Formula and value are escaped and
    // left out when null or empty, so an empty formula is written the same as a missing one. For
    // example, SESSION_VAR at VALUE with no formula gives <saw:setPromptVariable
    // type="sessionVariable" location="value" />.
    sb.append("<saw:setPromptVariable");
    if (type != null)
    {
      sb.append(" type=\"" + type.value + "\"");
    }
    if (location != null)
    {
      sb.append(" location=\"" + location.value + "\"");
    }
    if (variableFormula != null && !variableFormula.isEmpty())
    {
      sb.append(" variableFormula=\"" + XMLUtils.escapeXML(variableFormula) + "\"");
    }
    if (variableValue != null && !variableValue.isEmpty())
    {
      sb.append(" variableValue=\"" + XMLUtils.escapeXML(variableValue) + "\"");
    }
    sb.append(" />");
    return sb.toString();
  }

  public VariableType getType()
  {
    return type;
  }

  public void setType(VariableType type)
  {
    this.type = type;
  }

  public LocationType getLocation()
  {
    return location;
  }

  public void setLocation(LocationType location)
  {
    this.location = location;
  }

  public String getVariableFormula()
  {
    return variableFormula;
  }

  public void setVariableFormula(String variableFormula)
  {
    this.variableFormula = variableFormula;
  }

  public String getVariableValue()
  {
    return variableValue;
  }

  public void setVariableValue(String variableValue)
  {
    this.variableValue = variableValue;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    // Starts from the superclass hash and folds in the same four fields that equals compares, so
    // equal objects hash alike.
    int result = super.hashCode();
    result = prime * result + ((location == null) ? 0 : location.hashCode());
    result = prime * result + ((type == null) ? 0 : type.hashCode());
    result = prime * result + ((variableFormula == null) ? 0 : variableFormula.hashCode());
    result = prime * result + ((variableValue == null) ? 0 : variableValue.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    PromptVariableDefn other = (PromptVariableDefn) obj;
    // Enum fields are compared by reference, which is exact for enum constants; the strings use
    // equals with a null check.
    if (location != other.location)
      return false;
    if (type != other.type)
      return false;
    if (variableFormula == null)
    {
      if (other.variableFormula != null)
        return false;
    }
    else if (!variableFormula.equals(other.variableFormula))
      return false;
    if (variableValue == null)
    {
      if (other.variableValue != null)
        return false;
    }
    else if (!variableValue.equals(other.variableValue))
      return false;
    return true;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException
  {
    // Read order must match writeExternal exactly: location, type, formula, value, then the
    // superclass state.
    location = (LocationType)Serializer.readObject(input, false);
    type = (VariableType)Serializer.readObject(input, false);
    variableFormula = (String)Serializer.readObject(input, false);
    variableValue = (String)Serializer.readObject(input, false);
    super.readExternal(input);
  }

  @Override
  public void writeExternal(ObjectOutput output) throws IOException
  {
    Serializer.writeObject(output, location, false);
    Serializer.writeObject(output, type, false);
    Serializer.writeObject(output, variableFormula, false);
    Serializer.writeObject(output, variableValue, false);
    super.writeExternal(output);
  }
}
