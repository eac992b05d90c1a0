/*
 * Abstract base for member group definitions that maps each concrete definition class to a Type
 * carrying an XML name, and uses that mapping in both directions. getMemberGroupDef(String) turns
 * a name into a new, empty instance. The reader overload takes that name from the xsi:type
 * attribute of the current element. Neither factory reads field values; it only creates the
 * instance. toXML writes a saw:stepMembers element whose xsi:type comes from the reverse class
 * lookup, and subclasses add attributes and content through the toXMLAttributes and
 * toXMLDefContent hooks.
 */
package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;

@ClientModel
public abstract class MemberGroupDef extends AbstractXMLizable<MemberGroupDef> implements Externalizable
{
  private static Map<MemberGroupDef.Type, Class<? extends MemberGroupDef>> memberGroupDefClassTypeMap;

  private static Map<Class<? extends MemberGroupDef>, MemberGroupDef.Type> memberGroupDefTypeClassMap;

  /**
   * Builds both lookups once, when the class is loaded, from every Type constant, so adding a
   * constant is enough to register a new definition class.
   */
  static
  {
    memberGroupDefClassTypeMap = new EnumMap<>(MemberGroupDef.Type.class);
    memberGroupDefTypeClassMap = new HashMap<>();

    for (MemberGroupDef.Type type : MemberGroupDef.Type.values())
    {
      memberGroupDefClassTypeMap.put(type, type.getCls());
      memberGroupDefTypeClassMap.put(type.getCls(), type);
    }
  }

  @ClientModel
  public enum Type
  {
    STATIC_MEMBER_GROUP_DEF("staticMemberGroupDef", StaticMemberGroupDef.class),
    DYNAMIC_MEMBER_GROUP_DEF("dynamicMemberGroupDef", DynamicMemberGroupDef.class);

    private final String value;

    private final Class<? extends MemberGroupDef> cls;

    /**
     * Has no initializer, so the entries the constructors add are not wiped by a later static
     * initializer.
     */
    private static Map<String, MemberGroupDef.Type> valueMap;

    private Type(final String v, final Class<? extends MemberGroupDef> c)
    {
      value = v;
      cls = c;
      addToValueMap();
    }

    private void addToValueMap()
    {
      if (valueMap == null)
      {
        valueMap = new HashMap<>(1);
      }

      valueMap.put(value, this);
    }

    public String getValue()
    {
      return value;
    }

    public Class<? extends MemberGroupDef> getCls()
    {
      return cls;
    }

    public static MemberGroupDef.Type find(final String key)
    {
      // Matches the exact string; an unknown or null key throws IllegalArgumentException.
      MemberGroupDef.Type result = valueMap.get(key);
      if (result != null)
      {
        return result;
      }

      throw new IllegalArgumentException("Invalid Type: " + key);
    }
  }

  public static MemberGroupDef.Type getMemberGroupDefType(final MemberGroupDef memberGroupDef)
  {
    // Matches the exact runtime class only, so a class not listed in Type yields null.
    Class<? extends MemberGroupDef> cls = memberGroupDef.getClass();

    return memberGroupDefTypeClassMap.get(cls);
  }

  public static MemberGroupDef getMemberGroupDef(String type) throws BISvsException
  {
    if (type == null)
    {
      return null;
    }

    // "staticMemberGroupDef" resolves to StaticMemberGroupDef; an unknown name makes find throw
    // IllegalArgumentException, which is neither caught nor wrapped here.
    Class<? extends MemberGroupDef> cls = memberGroupDefClassTypeMap.get(MemberGroupDef.Type.find(type));

    if (cls == null)
    {
      return null;
    }

    // The class is passed through ModelHelper.getVersionedClass before instantiation, so the
    // created object is of whatever class that call returns.
    cls = ModelHelper.getVersionedClass(cls);

    MemberGroupDef result = null;

    try
    {
      // Requires an accessible no-argument constructor; any failure is handed to
      // BISvsException.throwException.
      result = cls.newInstance();
    }
    catch (Exception exception)
    {
      BISvsException.throwException(exception, logger);
    }

    return result;
  }

  public static MemberGroupDef getMemberGroupDef(final XMLStreamReader streamReader) throws XMLStreamException
  {

    // Read the subclass type from the xsi type.
    String clsType = streamReader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "type");

    // The attribute is read from the current event, so the reader must sit on the element's start
    // tag; a missing xsi:type is rejected at once.
    if (clsType == null)
    {
      throw new XMLStreamException("Invalid MemberGroupDef XML; type not specified");
    }
    else
    {
      MemberGroupDef memberGroupDef = null;
      // clsType value might be something like: "saw:staticMemberGroupDef". Strip
      // out the namespace element and retrieve the value after the ':'
      try
      {
        // saw:dynamicMemberGroupDef becomes dynamicMemberGroupDef and yields a new instance for
        // DYNAMIC_MEMBER_GROUP_DEF; a BISvsException from instantiation is rewrapped as
        // XMLStreamException.
        memberGroupDef = getMemberGroupDef(XMLUtils.stripNamespace(clsType));
      }
      catch (BISvsException ex)
      {
        throw new XMLStreamException(ex);
      }

      if (memberGroupDef == null)
      {
        throw new XMLStreamException("Invalid expression type: " + clsType);
      }
      else
      {
        return memberGroupDef;
      }
    }
  }

  @Override
  public String toXML() throws XMLStreamException
  {
    StringBuilder rtn = new StringBuilder();
    // Root, content and closing tag are written in this order, so subclass content always lands
    // inside saw:stepMembers. A static definition with no attributes or content gives
    // <saw:stepMembers  xsi:type="saw:staticMemberGroupDef"></saw:stepMembers>.
    toXMLDefRoot(rtn);
    toXMLDefContent(rtn);
    rtn.append("</saw:stepMembers>");

    return rtn.toString();
  }

  /**
   * Hook for subclasses to append attributes, each with its own leading space; it adds nothing
   * here.
   */
  protected void toXMLAttributes(final StringBuilder sb) throws XMLStreamException
  {
  }

  protected void toXMLDefContent(final StringBuilder sb) throws XMLStreamException
  {
  }

  protected void toXMLDefRoot(final StringBuilder sb) throws XMLStreamException
  {
    // The type name comes from the reverse class lookup, so this object's exact class must be
    // listed in Type.
    sb
        .append("<").append("saw:stepMembers")
        .append("  ").append("xsi:type").append("=\"")
        .append("saw:").append(MemberGroupDef.getMemberGroupDefType(this).getValue())
        .append("\"");
    toXMLAttributes(sb);
    sb.append(">");
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // Only superclass state is read here.
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    super.writeExternal(out);
  }

}
