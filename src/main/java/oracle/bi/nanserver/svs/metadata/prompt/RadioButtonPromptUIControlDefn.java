/*
 * Radio-button prompt control that adds only its own XML reading loop and toString to
 * ChoiceListPromptUIControlDefn. fromXML reads the attributes from the start tag, then skips every
 * event, child elements included, until the closing 'promptUIControl' tag. It throws
 * XMLStreamException if the stream ends first. Externalization delegates entirely to the
 * superclass.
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

@ClientModel
public class RadioButtonPromptUIControlDefn extends ChoiceListPromptUIControlDefn implements Externalizable
{
  @Override
  public RadioButtonPromptUIControlDefn fromXML(XMLStreamReader reader) throws XMLStreamException
  {
    fromXMLAttributes(reader);
    while (reader.hasNext())
    {
      switch (reader.next())
      {
      case XMLStreamConstants.END_ELEMENT:
        if ("promptUIControl".equals(reader.getName().getLocalPart()))
        {
          return this;
        }
      default:
        break;
      }

    }
    throw new XMLStreamException("Invalid XML document, no closing choiceListPromptUIControl element found!");
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException
  {
    super.readExternal(input);
  }

  @Override
  public void writeExternal(ObjectOutput output) throws IOException
  {
    super.writeExternal(output);
  }

}
