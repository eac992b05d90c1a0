/*
 * Models the query criteria: it maps each criteria kind to its concrete class, creates empty
 * instances from a type name, and holds the subject area, hierarchy flag and filter that every
 * kind shares. A reader calls fromXMLCriteriaDefn to choose and instantiate the class named by the
 * xsi:type attribute. toXML writes the wrapper element and calls overridable hooks in a fixed
 * order. The Externalizable methods write the shared fields and then hand off to the superclass.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.XMLConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.filter.Filter;
import oracle.bi.nanserver.svs.metadata.filter.FilterDefn;
import oracle.bi.nanserver.svs.model.ModelHelper;

import org.apache.commons.lang.StringEscapeUtils;

@ClientModel
public abstract class CriteriaDefn extends AbstractXMLizable<Criteria> implements Criteria, Externalizable
{
  @ClientModel
  public enum Type
  {
    /**
     * Each constant pairs the xsi:type name used in XML with its concrete class. Both Type.find
     * and the two lookup maps of the outer class are built from these pairs, so a new criteria
     * kind needs only a new constant here.
     */
    SIMPLE("simpleCriteria", SimpleCriteriaDefn.class), SET("setCriteria", SetCriteriaDefn.class), DERIVED(
        "derivedCriteria", DerivedCriteriaDefn.class), NESTED("nestedCriteria", NestedCriteriaDefn.class),
    PHYSICAL("physicalCriteria", PhysicalCriteriaDefn.class), CUSTOMIZED_SQL("customizedSqlCriteria",
        CustomizedSQLCriteriaDefn.class);

    private final String value;

    private final Class<? extends CriteriaDefn> cls;

    /**
     * This field has no initializer because, during class initialization, enum constants are built
     * before the other static fields are set. An initializer here would run after the constant
     * constructors and discard every entry they registered.
     */
    private static Map<String, Type> valueMap;

    private Type(final String val, final Class<? extends CriteriaDefn> c)
    {
      value = val;
      cls = c;
      addToValueMap();
    }

    /**
     * The map is created lazily on the first constructor call, and each constant is then stored
     * under its XML name. A repeated name would replace the earlier constant.
     */
    private void addToValueMap()
    {
      if (valueMap == null)
      {
        valueMap = new HashMap<String, Type>(18);
      }
      valueMap.put(value, this);
    }

    public String getValue()
    {
      return value;
    }

    public Class<? extends CriteriaDefn> getCls()
    {
      return cls;
    }

    /**
     * Maps an XML name such as simpleCriteria to SIMPLE. An unknown or null name throws
     * IllegalArgumentException rather than returning null.
     */
    public static Type find(String val)
    {
      final Type ot = valueMap.get(val);
      if (ot != null)
      {
        return ot;
      }
      throw new IllegalArgumentException("Invalid Type: " + val);
    }
  }

  private static Map<Type, Class<? extends CriteriaDefn>> cdClassTypeMap = new EnumMap<Type, Class<? extends CriteriaDefn>>(
      Type.class);

  private static Map<Class<? extends CriteriaDefn>, Type> cdTypeClassMap = new HashMap<Class<? extends CriteriaDefn>, Type>();

  static
  {
    for (Type t : Type.values())
    {
      cdClassTypeMap.put(t, t.getCls());
      cdTypeClassMap.put(t.getCls(), t);
    }
  }

  protected static final Logger logger = Logger.getLogger(CriteriaDefn.class.getPackage().getName());

  /**
   * A null name returns null, but an unknown name fails inside Type.find with
   * IllegalArgumentException. Otherwise the mapped class is replaced by whatever
   * ModelHelper.getVersionedClass returns and is instantiated through its no-argument constructor.
   * Any reflection failure is handed to BISvsException.throwException.
   */
  public static CriteriaDefn getCriteriaDefn(final String name) throws BISvsException
  {
    if (name == null)
    {
      return null;
    }

    final Class<? extends CriteriaDefn> c = cdClassTypeMap.get(Type.find(name));
    if (c == null)
    {
      return null;
    }
    final Class<? extends CriteriaDefn> versionedClass = ModelHelper.getVersionedClass(c);
    CriteriaDefn criteriaDefn = null;
    try
    {
      criteriaDefn = versionedClass.newInstance();
    }
    catch (Exception e)
    {
      BISvsException.throwException(e, logger);
    }

    return criteriaDefn;

  }

  /**
   * The lookup matches the runtime class exactly, so only the classes listed in Type resolve. Any
   * other subclass gives null, and toXML on such an object then fails when it calls getValue.
   */
  public static Type getCriteriaDefnType(Criteria crit)
  {
    return cdTypeClassMap.get(crit.getClass());
  }

  /**
   * This only selects and instantiates the class: the reader is not advanced and the returned
   * object is empty. The xsi:type value carries the saw: prefix that toXML writes and is stripped
   * before lookup. A missing attribute or a failed instantiation becomes an XMLStreamException.
   */
  public static CriteriaDefn fromXMLCriteriaDefn(XMLStreamReader xsr) throws XMLStreamException
  {
    final String type = xsr.getAttributeValue(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type");
    if (type == null)
    {
      throw new XMLStreamException("Invalid Criteria XML; type not specified");
    }
    CriteriaDefn criteria = null;
    try
    {
      criteria = CriteriaDefn.getCriteriaDefn(XMLUtils.stripNamespace(type));
    }
    catch (BISvsException e)
    {
      throw new XMLStreamException(e);
    }
    if (criteria == null)
    {
      throw new XMLStreamException("Invalid criteria type: " + type);
    }
    return criteria;
  }

  protected String subjectArea;
  
  protected Boolean withinHierarchy;
  
  protected Filter filter;
  
  @Override
  protected void fromXMLAttributes(final Map<String, String> attrs) throws XMLStreamException
  {
    // xsi:type is consumed and ignored here because fromXMLCriteriaDefn has already used it to
    // choose the concrete class.
    consumeAttribute(attrs, "xsi:type");
    String val = consumeAttribute(attrs, "subjectArea");
    if (val != null)
    {
      setSubjectArea(val);
    }
    val = consumeAttribute(attrs, "withinHierarchy");
    if (val != null)
    {
      // The Boolean string constructor gives true only for "true" in any letter case, so any other
      // present value becomes false. An absent attribute leaves the field null.
      setWithinHierarchy(new Boolean(val));
    }
  }

  protected void toXMLAttributes(StringBuilder sb) throws XMLStreamException
  {
    // An empty subject area is left out, so it reads back as null rather than as an empty string.
    if (getSubjectArea() != null && !getSubjectArea().isEmpty())
    {
      sb.append(" subjectArea=\"").append(StringEscapeUtils.escapeXml(getSubjectArea())).append("\"");
    }
    if (withinHierarchy != null)
    {
      sb.append(" withinHierarchy=\"").append(withinHierarchy).append("\"");
    }
  }

  /**
   * Calls the hooks in a fixed order: attributes, columns, filters, column order, subclass
   * content. The base column hooks write nothing. For a SIMPLE object the output begins with
   * <saw:criteria xsi:type="saw:simpleCriteria".
   */
  @Override
  public String toXML() throws XMLStreamException
  {
    final StringBuilder sb = new StringBuilder();
    sb.append("<saw:criteria xsi:type=\"saw:");
    sb.append(CriteriaDefn.getCriteriaDefnType(this).getValue()).append("\"");
    toXMLAttributes(sb);
    sb.append(">");
    toXMLColumns(sb);
    toXMLFilters(sb);
    toXMLColumnOrder(sb);
    toSubClassContent(sb);
    sb.append("</saw:criteria>");
    return sb.toString();
  }

  protected void toXMLColumns(StringBuilder sb) throws XMLStreamException
  {
  }

  public List<Column> getColumns()
  {
    return null;
  }

  protected void toXMLColumnOrder(StringBuilder sb) throws XMLStreamException
  {
  }

  // To be overridden
  protected void toXMLFilters(StringBuilder sb) throws XMLStreamException
  {
    if (filter != null)
    {
      sb.append(filter.toXML());
    }
  }

  // To be overridden
  protected void toSubClassContent(StringBuilder sb) throws XMLStreamException
  {
  }

  public String getSubjectArea()
  {
    return subjectArea;
  }

  public void setSubjectArea(String subjectArea)
  {
    this.subjectArea = subjectArea;
  }

  public Boolean getWithinHierarchy()
  {
    return withinHierarchy;
  }

  public void setWithinHierarchy(Boolean withinHierarchy)
  {
    this.withinHierarchy = withinHierarchy;
  }

  public Filter getFilter()
  {
    return filter;
  }

  public void setFilter(FilterDefn filter)
  {
    this.filter = filter;
  }

  public Column getColumn(String columnFormula)
  {
    throw new UnsupportedOperationException("getColumn");
  }

  public boolean hasHierarchicalColumn()
  {
    return false;
  }

  public boolean isSimple()
  {
    return false;
  }
  
  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + ((filter == null) ? 0 : filter.hashCode());
    result = prime * result + ((subjectArea == null) ? 0 : subjectArea.hashCode());
    result = prime * result + ((withinHierarchy == null) ? 0 : withinHierarchy.hashCode());
    return result;
  }

  /**
   * Requiring the exact same class means two different criteria kinds are never equal, even when
   * their shared fields match. The shared fields are then compared, with null equal only to null.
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
    final CriteriaDefn other = (CriteriaDefn) obj;
    if (filter == null)
    {
      if (other.filter != null)
      {
        return false;
      }
    }
    else if (!filter.equals(other.filter))
    {
      return false;
    }
    if (subjectArea == null)
    {
      if (other.subjectArea != null)
      {
        return false;
      }
    }
    else if (!subjectArea.equals(other.subjectArea))
    {
      return false;
    }
    if (withinHierarchy == null)
    {
      if (other.withinHierarchy != null)
      {
        return false;
      }
    }
    else if (!withinHierarchy.equals(other.withinHierarchy))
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

  /**
   * Reads the three shared fields in the same order that writeExternal writes them, and only then
   * the superclass state. Changing one order without the other corrupts the stream.
   */
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    filter = (Filter) Serializer.readObject(in, false);
    subjectArea = (String) Serializer.readObject(in, false);
    withinHierarchy = (Boolean) Serializer.readObject(in, false);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, filter, false);
    Serializer.writeObject(out, subjectArea, false);
    Serializer.writeObject(out, withinHierarchy, false);
    super.writeExternal(out);
  }
}
