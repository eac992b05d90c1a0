/*
 * Models a map prompt that holds a prompt source and a map UI control. fromXML reads attributes,
 * builds each part from its matching child element, and returns on the closing prompt tag.
 * toXMLPromptContent supplies the element body for PromptDefn, with the source written before the
 * control. Externalization writes source, then control, then superclass state, and reads them in
 * that same order.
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

/**
 * Java model of an Oracle BI EE GeographicalMapPromptDefn XML element.
 */
@ClientModel
public class GeographicalMapPromptDefn extends PromptDefn implements Externalizable
{
  //elements
  private GeographicalMapPromptUIControlDefn promptUIControl;
  private PromptSourceDefn promptSource;
  
  /**
   * Default constructor.
   */
  public GeographicalMapPromptDefn()
  {
    super();
  }
  
  /**
   * {@inheritDoc}
   */  
  public GeographicalMapPromptDefn fromXML(XMLStreamReader reader) throws XMLStreamException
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
          // Other child elements are skipped silently; a repeated promptSource or promptUIControl
          // replaces the earlier one.
          if ("promptSource".equals(elemName))
          {
            this.promptSource = new PromptSourceDefn();
            this.promptSource.fromXML(reader);
          }
          else if ("promptUIControl".equals(elemName))
          {
            this.promptUIControl = new GeographicalMapPromptUIControlDefn();
            // The control class declares no fromXML of its own, so the inherited parser consumes
            // this child from the shared reader.
            this.promptUIControl.fromXML(reader);
          }
          break;
        }

        case XMLStreamConstants.END_ELEMENT:
        {
          String elemName = reader.getName().getLocalPart();
          // Only the prompt end tag finishes parsing; end tags of children fall through.
          if ("prompt".equals(elemName))
          {
            return this;
          }
          break;
        }
      }
    }
    throw new XMLStreamException("Invalid imageMapPrompt XML");
  }

  @Override
  protected void toXMLPromptContent(StringBuilder sb) throws XMLStreamException
  {
    // A null part is simply omitted, and the source always precedes the control in the output.
    if(this.promptSource != null)
    {
      sb.append(this.promptSource.toXML());
    }

    if(this.promptUIControl != null)
    {
      sb.append(this.promptUIControl.toXML());
    }
  }
  
  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // Must match the write order in writeExternal: promptSource first, then promptUIControl.
    this.promptSource = (PromptSourceDefn) Serializer.readObject(in, false);
    this.promptUIControl = (GeographicalMapPromptUIControlDefn) Serializer.readObject(in, false);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, this.promptSource, false);
    Serializer.writeObject(out, this.promptUIControl, false);
    super.writeExternal(out);
  }
}
