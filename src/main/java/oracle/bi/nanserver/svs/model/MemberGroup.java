/*
 * Abstract base for member groups. It holds a spec id, a relationship, a special dimension and an
 * expression for the group type, and externalizes those four fields in a fixed order.
 * SpecialDimension maps each constant to a string value, and find maps the string back. The string
 * constants are package-private, so they are visible only within this package.
 */
package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.expression.Expression;

@ClientModel
public abstract class MemberGroup extends AbstractXMLizable<MemberGroup> implements Externalizable
{

  /**
   * Has no accessor in this class; subclasses reach it directly, and externalization carries it.
   */
  protected String specId;

  protected Relationship relationship;

  protected SpecialDimension specialDimension;

  protected Expression groupType;

  static final String MEASURE_DIM = "M";

  static final String SEL_GROUP_DIM = "G";

  static final String GROUP_QUALIFIER = "_l";

  static final String SPECIAL_DIM = "_";

  static final String GROUP = "_g";

  protected MemberGroup(Expression groupType)
  {
    this.groupType = groupType;
  }

  @SuppressWarnings("unused")
  protected MemberGroup()
  {
    // for serialization
  }

  @ClientModel
  public enum SpecialDimension
  {
    MEASURE("measure"), COLUMN_EDGE("subTotal"), PAGE_EDGE("grandTotal"), SECTION_EDGE("section");

    private final String value;

    /**
     * Has no initializer, and this matters: enum constants are built before later static
     * initializers run, so an initializer here would replace the map the constructors had already
     * filled.
     */
    private static Map<String, SpecialDimension> valueMap;

    private SpecialDimension(final String v)
    {
      value = v;
      // Enum constructors may not refer to a non-constant static field directly, so registration
      // goes through an instance method.
      addToValueMap();
    }

    private void addToValueMap()
    {
      if (valueMap == null)
      {
        valueMap = new HashMap<>(41);
      }

      valueMap.put(value, this);
    }

    public String getValue()
    {
      return value;
    }

    public static SpecialDimension find(final String key)
    {
      // Lookup is by the exact, case-sensitive value: "subTotal" gives COLUMN_EDGE, while
      // "COLUMN_EDGE" or null falls through to the exception.
      SpecialDimension result = valueMap.get(key);
      if (result != null)
      {
        return result;
      }

      throw new IllegalArgumentException("Invalid SpecialDimension: " + key);
    }
  }

  public SpecialDimension getSpecialDimension()
  {
    return specialDimension;
  }

  public void setSpecialDimension(SpecialDimension specialDimension)
  {
    this.specialDimension = specialDimension;
  }

  public Expression getGroupType()
  {
    return groupType;
  }

  public void setGroupType(Expression groupType)
  {
    this.groupType = groupType;
  }

  public Relationship getRelationship()
  {
    return relationship;
  }

  public void setRelationship(Relationship relationship)
  {
    this.relationship = relationship;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // Must read in the order writeExternal writes: group type, relationship, spec id, special
    // dimension, then superclass state.
    groupType = (Expression) Serializer.readObject(in, false);
    relationship = (Relationship) Serializer.readObject(in, false);
    specId = (String) Serializer.readObject(in, false);
    specialDimension = (SpecialDimension) Serializer.readObject(in, false);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, groupType, false);
    Serializer.writeObject(out, relationship, false);
    Serializer.writeObject(out, specId, false);
    Serializer.writeObject(out, specialDimension, false);
    super.writeExternal(out);
  }
}
