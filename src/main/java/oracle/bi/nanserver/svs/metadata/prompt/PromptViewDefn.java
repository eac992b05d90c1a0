/*
 * Reads a prompt view from XML into a ViewDefn whose main content is a prompt collection, and
 * carries that collection through Java externalization. fromXML takes the view's attributes and
 * hands the 'prompts' element to a fresh PromptCollectionDefn. Other child elements are reported
 * as unhandled, and the view is marked loaded when the closing 'view' tag arrives.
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
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.ViewDefn;

@ClientModel
public class PromptViewDefn extends ViewDefn implements Externalizable
{
  /**
   * Starts as an empty collection, so a view built in code, or read without a 'prompts' element,
   * returns a collection here rather than null unless setPromptCollection was given null.
   */
  private PromptCollectionDefn promptCollection = new PromptCollectionDefn();

  public PromptViewDefn()
  {

  }

  public PromptViewDefn(String fullyQualifiedName)
  {
    super(fullyQualifiedName);
  }

  public PromptViewDefn(String fullyQualifiedName, String filePath)
  {
    super(fullyQualifiedName, filePath);
  }

  @Override
  public PromptViewDefn fromXML(XMLStreamReader reader) throws XMLStreamException
  {
    // Covers a reader already positioned on the view start tag; a view start tag met inside the
    // loop has its attributes read the same way.
    if (reader.getEventType() == XMLStreamConstants.START_ELEMENT)
    {
      if ("view".equals(reader.getName().getLocalPart()))
      {
        fromXMLAttributes(reader);
      }
    }

    while(reader.hasNext())
    {
      switch(reader.next())
      {
        case XMLStreamConstants.START_ELEMENT:
          String localPart = reader.getName().getLocalPart();
          if ("view".equals(localPart))
          {
            fromXMLAttributes(reader);
          }
          if("prompts".equals(localPart))
          {
            // Each 'prompts' element replaces the collection rather than merging into it.
            promptCollection = new PromptCollectionDefn();
            promptCollection.fromXML(reader);
          }
          else
          {
            super.addUnhandledElement(localPart, logger, this.getClass().getName());
          }
          break;
        case XMLStreamConstants.END_ELEMENT:
          // Only the closing 'view' tag ends parsing and sets the loaded flag; other end tags fall
          // through, and running out of events throws.
          if ("view".equals(reader.getName().getLocalPart()))
          {
            setLoaded(true);
            return this;
          }
        default:
          break;
      }
    }
    throw new XMLStreamException("Invalid prompt view XML");
  }

  public PromptCollectionDefn getPromptCollection()
  {
    return promptCollection;
  }

  public void setPromptCollection(PromptCollectionDefn promptCollection)
  {
    this.promptCollection = promptCollection;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException
  {
    // The collection is read before the superclass state, matching the write order below.
    promptCollection = (PromptCollectionDefn)Serializer.readObject(input, false);
    super.readExternal(input);

  }

  @Override
  public void writeExternal(ObjectOutput output) throws IOException
  {
    Serializer.writeObject(output, promptCollection, false);
    super.writeExternal(output);
  }

}
