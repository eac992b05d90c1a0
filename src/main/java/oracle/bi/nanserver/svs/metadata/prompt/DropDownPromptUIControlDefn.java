/*
 * Parses a drop-down prompt control. After reading attributes, it fills the inherited
 * codeColumnLabel from a Caption child and customWidth from a CustomWidthDefn child, and reports
 * any other child as unhandled. It stops at the closing promptUIControl tag. It adds no fields, so
 * externalization only delegates to the superclass.
 */
package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.svs.metadata.format.Caption;

/**
 * Java model of an Oracle BI EE DropDownPromptUIControlDefn XML element.
 */
@ClientModel
public class DropDownPromptUIControlDefn extends ChoiceListPromptUIControlDefn implements Externalizable
{
  /**
   * Default constructor.
   */
  public DropDownPromptUIControlDefn()
  {
    super();
  }
  
  /**
   * Create a DropDownPromptUIControlDefn object from an XML input stream.
   * @param reader the XML stream reader.
   * @return the DropDownPromptUIControlDefn object.
   * @throws XMLStreamException
   */
  public DropDownPromptUIControlDefn fromXML(XMLStreamReader reader) throws XMLStreamException
  {
    // Process this elements attributes.
    fromXMLAttributes(reader);

    // Process child elements.
    while (reader.hasNext())
    {
      int eventType = reader.next();

      switch (eventType)
      {
        case XMLStreamConstants.START_ELEMENT:
        {
          String elemName = reader.getName().getLocalPart();
          if ("codeColumnLabel".equals(elemName))
          {
            // A repeated codeColumnLabel replaces the earlier one; the Caption parses from the
            // shared reader.
            this.codeColumnLabel = new Caption();
            this.codeColumnLabel.fromXML(reader);
          }
          else if ("customWidth".equals(elemName))
          {
            this.customWidth = new CustomWidthDefn();
            // CustomWidthDefn.fromXML reads up to its own closing customWidth tag, so this loop
            // resumes after that element.
            this.customWidth.fromXML(reader);
          }
          else
          {
            super.addUnhandledElement(elemName, logger, this.getClass().getName());
          }
          break;
        }

        case XMLStreamConstants.END_ELEMENT:
        {
          String elemName = reader.getName().getLocalPart();
          // Nested end tags with other names are ignored; only the enclosing promptUIControl end
          // tag returns.
          if ("promptUIControl".equals(elemName))
          {
            return this;
          }
          break;
        }
      }
    }
    throw new XMLStreamException("Invalid XML document, no closing choiceListPromptUIControl element found!");
  }
  
  /**
   * {@inheritDoc}
   */
  public String toString()
  {
    return ClassUtil.toStr(this);
  }
  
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
