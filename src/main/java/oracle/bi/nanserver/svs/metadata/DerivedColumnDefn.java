/*
 * A column definition that can carry a dimension selection besides the shared column formats,
 * reading it from XML and writing it back.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.ClassUtil;

@ClientModel
@ClientVersion(1.2)
public class DerivedColumnDefn extends ColumnDefn implements DerivedColumn, Externalizable
{
  
  public DerivedColumnDefn()
  {
    super();
  }
  
  public DerivedColumnDefn(String column)
  {
    super(column);
  }
  

  /**
   * Reads the column attributes, then children until the end tag named column. A
   * dimensionSelection child is parsed into the existing selection or a new one, and sets the
   * flag. Every other child goes to the superclass format-selection handler. Reaching the end of
   * the stream first throws.
   */
  @Override
  public DerivedColumnDefn fromXML(XMLStreamReader xsr) throws XMLStreamException
  {
    super.fromXMLAttributes(xsr);
    while (xsr.hasNext())
    {
      switch (xsr.next())
      {
        case START_ELEMENT:
          String elemName = xsr.getName().getLocalPart();
          if ("dimensionSelection".equals(elemName))
          {
            if (dimSelection == null)
            {
              dimSelection = new DimensionSelection();
            }
            dimSelection.fromXML(xsr);
            setHasDimensionSelection(true);
          }
          else
          {
            super.fromXMLColumnFormatSelections(xsr, elemName);
          }
          break;
        case END_ELEMENT:
          if ("column".equals(xsr.getName().getLocalPart()))
          {
            return this;
          }
          break;
      }
    }

    throw new XMLStreamException("Invalid Hierarchical Column XML");
  }
  
  @Override
  protected void toXMLColumnContent(StringBuilder sb)
      throws XMLStreamException
  {
    super.toXMLColumnFormatSelections(sb);
    // The selection is written only when the flag is set and the object exists, so clearing the
    // flag suppresses it without discarding the parsed data.
    if (hasDimensionSelection && dimSelection != null)
    {
      sb.append(dimSelection.toXML());
    }

  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  /**
   * Adds nothing to the stream; dimSelection and its flag are inherited, so the superclass decides
   * whether they travel.
   */
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    super.writeExternal(out);
  }
  
}
