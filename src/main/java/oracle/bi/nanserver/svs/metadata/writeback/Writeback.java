/*
 * Represents a write-back setting with two attributes: an `xsi:type` string and an integer
 * `inputSize`. `fromXML` reads only these attributes from the current start element. `toXML`
 * writes them back as one self-closing `sawwb:writeBack` element. For remoting, `writeExternal`
 * and `readExternal` stream `inputSize`, then `type`, then the base-class state, in that fixed
 * order on both sides.
 */
package oracle.bi.nanserver.svs.metadata.writeback;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class Writeback extends AbstractXMLizable<Writeback> implements Externalizable
{
  private String  type;
  /**
   * Stays 0 when the attribute is absent, and `toXML` always writes it, so a missing `inputSize`
   * comes back out as `inputSize="0"`.
   */
  private int     inputSize;

  /* ----- XMLizable Implementation ------ */
  
  @Override
  public Writeback fromXML(XMLStreamReader parser) throws XMLStreamException
  {
    // The reader is not advanced here, so the caller is left positioned on the same start element.
    populateXMLAttributes(parser);
    return this;
  }

  /** Reads the xsi:type and inputSize attributes */
  protected void populateXMLAttributes(XMLStreamReader parser) throws XMLStreamException
  {
    // The attribute is matched by the XML Schema instance namespace URI, not by the `xsi` prefix,
    // so any prefix bound to that URI works.
    this.type = parser.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "type"); // xsi:type //$NON-NLS-1$ //$NON-NLS-2$

    String inputSize = parser.getAttributeValue(null, "inputSize"); //$NON-NLS-1$
    // `Integer.valueOf` throws `NumberFormatException` for text such as "12a"; when the attribute
    // is absent, the field keeps whatever value it already had.
    if (null != inputSize)
      this.inputSize = Integer.valueOf(inputSize);
  }
  
  /**
   * Return {@code String} type attribute
   * 
   * @return type attribute
   */
  public String getType()
  {
    return this.type;
  }

  /**
   * Set the type attribute for this {@code Writeback} object.
   * 
   * @param type The type attribute for this {@code Writeback} object
   */
  public void setType(String type)
  {
    this.type = type;
  }

  @Override
  public String toXML() throws XMLStreamException
  {
    StringBuilder xml = new StringBuilder();
    // The `sawwb` and `xsi` prefixes are not declared here, so the output only resolves inside a
    // document that binds both prefixes.
    xml.append("<sawwb:writeBack"); //$NON-NLS-1$
    xml.append(" inputSize=\"" + this.inputSize + "\""); //$NON-NLS-1$ //$NON-NLS-2$
    // A null type is concatenated as the literal text "null".
    xml.append(" xsi:type=\"" + this.getType() + "\""); //$NON-NLS-1$ //$NON-NLS-2$

    xml.append("/>"); //$NON-NLS-1$

    return xml.toString();
  }

  /* ----- Object Implementation ------ */
  /** {@inheritDoc} */
  @Override
  public int hashCode()
  {
    final int prime = 31;
    // Starting from `super.hashCode()` keeps the hash in step with `equals`, which also defers to
    // the base class first.
    int result = super.hashCode();
    result = prime * result + inputSize;
    result = prime * result + ((type == null) ? 0 : type.hashCode());
    return result;
  }
  /** {@inheritDoc} */
  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    Writeback other = (Writeback)obj;
    if (inputSize != other.inputSize)
      return false;
    if (type == null)
    {
      if (other.type != null)
        return false;
    }
    else if (!type.equals(other.type))
      return false;
    return true;
  }
  
  /** {@inheritDoc} */
  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  /* ----- Externalizable Implementation ------ */
  /** {@inheritDoc} */
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // The read order must mirror `writeExternal`: `inputSize`, `type`, then base state; reordering
    // only one side misaligns every later field in the stream.
    this.inputSize = Serializer.readInt(in, false);
    this.type = (String)Serializer.readObject(in, false);
    super.readExternal(in);
  }

  /** {@inheritDoc} */
  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeInt(out, this.inputSize, false);
    Serializer.writeObject(out, this.type, false);
    super.writeExternal(out);
  }


}
