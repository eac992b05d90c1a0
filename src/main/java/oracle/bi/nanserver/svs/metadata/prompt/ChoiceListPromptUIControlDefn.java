/*
 * Holds the four choice list settings of a prompt control on top of the column filter control
 * state, reading them from and writing them to the control's XML attributes. fromXMLAttributes and
 * toXMLAttributes each let the superclass handle its attributes first and then handle the four
 * settings in a fixed order. A setting is stored only when its attribute is present and written
 * only when non-null, so absent attributes stay absent after a round trip. writeExternal and
 * readExternal move the same four values, in the same order, ahead of the superclass state.
 */
package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Base of the prompt controls that offer a list of choices (drop-down, list box, multi-select,
 * radio buttons, check boxes). Besides the column filter control attributes it holds the choice
 * list settings; an attribute missing from the XML keeps its default and is not written back.
 */
@ClientModel
public class ChoiceListPromptUIControlDefn extends ColumnFilterPromptUIControlDefn implements Externalizable
{
  /** Null means not given; defaults to true */
  private Boolean includeAllChoices;
  /** Null means not given; defaults to 0 */
  private Integer maxChoices;
  /** Null means not given; defaults to 256 */
  private Integer numItemsPerPage;
  /** Null means not given; defaults to true */
  private Boolean refineChoices;

  public ChoiceListPromptUIControlDefn()
  {
    super();
  }

  @Override
  protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException
  {
    super.fromXMLAttributes(attrs);

    // A null from consumeAttribute means the attribute is absent, and the field is left as it was.
    String value = super.consumeAttribute(attrs, "includeAllChoices");
    if (value != null) {
      // Boolean.valueOf yields true only for "true" in any case, so a value such as "yes" is kept
      // as false and written back as "false".
      this.includeAllChoices = Boolean.valueOf(value);
    }
    value = super.consumeAttribute(attrs, "maxChoices");
    if (value != null) {
      // Integer.valueOf throws NumberFormatException for text such as "ten" or an empty string. It
      // is not caught here and leaves the method as an unchecked exception.
      this.maxChoices = Integer.valueOf(value);
    }
    value = super.consumeAttribute(attrs, "numItemsPerPage");
    if (value != null) {
      this.numItemsPerPage = Integer.valueOf(value);
    }
    value = super.consumeAttribute(attrs, "refineChoices");
    if (value != null) {
      this.refineChoices = Boolean.valueOf(value);
    }
  }

  @Override
  protected void toXMLAttributes(StringBuilder sb) throws XMLStreamException
  {
    // Superclass attributes come first, then each non-null setting; for example a maxChoices of 5
    // appends maxChoices="5".
    super.toXMLAttributes(sb);
    if (this.includeAllChoices != null) {
      sb.append(" includeAllChoices=\"").append(this.includeAllChoices.booleanValue() ? "true" : "false").append("\"");
    }
    if (this.maxChoices != null) {
      sb.append(" maxChoices=\"").append(this.maxChoices).append("\"");
    }
    if (this.numItemsPerPage != null) {
      sb.append(" numItemsPerPage=\"").append(this.numItemsPerPage).append("\"");
    }
    if (this.refineChoices != null) {
      sb.append(" refineChoices=\"").append(this.refineChoices.booleanValue() ? "true" : "false").append("\"");
    }
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    // Null fields hash as 0 and each step multiplies by 31, matching the null-aware comparison in
    // equals.
    result = prime * result + ((includeAllChoices == null) ? 0 : includeAllChoices.hashCode());
    result = prime * result + ((maxChoices == null) ? 0 : maxChoices.hashCode());
    result = prime * result + ((numItemsPerPage == null) ? 0 : numItemsPerPage.hashCode());
    result = prime * result + ((refineChoices == null) ? 0 : refineChoices.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (!super.equals(obj))
      return false;
    // The cast needs super.equals to have returned false for any object that is not a
    // ChoiceListPromptUIControlDefn.
    ChoiceListPromptUIControlDefn other = (ChoiceListPromptUIControlDefn) obj;
    return same(includeAllChoices, other.includeAllChoices) && same(maxChoices, other.maxChoices)
      && same(numItemsPerPage, other.numItemsPerPage) && same(refineChoices, other.refineChoices);
  }

  private static boolean same(Object a, Object b)
  {
    // Null-aware equality: two nulls match, and a null never matches a value.
    return a == null ? b == null : a.equals(b);
  }

  /**
   * Read order mirrors writeExternal: own fields, then the superclass.
   */
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // Each cast must match the type written at the same position by writeExternal. A null written
    // there reads back as null, meaning the attribute was not given.
    this.includeAllChoices = (Boolean) Serializer.readObject(in, false);
    this.maxChoices = (Integer) Serializer.readObject(in, false);
    this.numItemsPerPage = (Integer) Serializer.readObject(in, false);
    this.refineChoices = (Boolean) Serializer.readObject(in, false);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    // A new setting must be written here and read in readExternal at the same position, or every
    // later value is read into the wrong field.
    Serializer.writeObject(out, this.includeAllChoices, false);
    Serializer.writeObject(out, this.maxChoices, false);
    Serializer.writeObject(out, this.numItemsPerPage, false);
    Serializer.writeObject(out, this.refineChoices, false);
    super.writeExternal(out);
  }
}
