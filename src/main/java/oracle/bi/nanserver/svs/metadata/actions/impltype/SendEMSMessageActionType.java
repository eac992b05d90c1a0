/*
 * Holds the registry, destination and title attributes of an action that sends a message, read
 * from the element's attributes with no child parsing. Attributes are consumed in the order
 * registry, destination, title. Parsing stops with an exception at the first missing registry or
 * destination. Externalization writes destination, registry and title, then the base class state,
 * and readExternal reads them in that same order.
 */
package oracle.bi.nanserver.svs.metadata.actions.impltype;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class SendEMSMessageActionType extends ImplementationType implements Externalizable
{
  @Override
  public SendEMSMessageActionType fromXML(XMLStreamReader xmlRdr) throws XMLStreamException
  {
    fromXMLAttributes(xmlRdr);
    return this;
  }

  @Override
  protected void fromXMLAttributes(Map<String, String> attributeMap) throws XMLStreamException
  {
    // Each attribute is taken through consumeAttribute on the base class; a null result means the
    // attribute was absent.
    registry = super.consumeAttribute(attributeMap, "registry");
    if (registry == null)
    {
      throw new XMLStreamException("Missing required 'registry' attribute");
    }

    // This is checked only after registry passes, so an element missing both reports the missing
    // registry.
    destination = super.consumeAttribute(attributeMap, "destination");
    if (destination == null)
    {
      throw new XMLStreamException("Missing required 'destination' attribute");
    }

    title = super.consumeAttribute(attributeMap, "title");
    if (registry == null)
    {
      throw new XMLStreamException("Missing required 'title' attribute");
    }
  }


  public String getRegistry()
  {
    return registry;
  }


  public void setRegistry(String registry)
  {
    this.registry = registry;
  }


  public String getDestination()
  {
    return destination;
  }


  public void setDestination(String destination)
  {
    this.destination = destination;
  }


  public String getTitle()
  {
    return title;
  }


  public void setTitle(String title)
  {
    this.title = title;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }


  private String registry;
  private String destination;
  private String title;

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // The order is destination, registry, title, then the base class data, matching writeExternal;
    // all three are plain String reads.
    destination = (String)Serializer.readObject(in, false, new double[0]);
    registry = (String)Serializer.readObject(in, false, new double[0]);
    title = (String)Serializer.readObject(in, false, new double[0]);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, destination, false, new double[0]);
    Serializer.writeObject(out, registry, false, new double[0]);
    Serializer.writeObject(out, title, false, new double[0]);
    super.writeExternal(out);
  }

}
