/*
 * Represents posting an event to a queue, configured by a required queue attribute and an optional
 * event attribute, with no child elements. It can be built from a reader or from a raw XML string.
 * A string is wrapped in a reader and passed on to the reader form. Externalization writes event,
 * then queue, then the base class state.
 */
package oracle.bi.nanserver.svs.metadata.actions.impltype;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StringReader;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class PostESBEventActionType extends ImplementationType implements Externalizable
{
  @Override
  public PostESBEventActionType fromXML(String xmlString) throws XMLStreamException
  {
    // The string is wrapped in a new stream reader from the factory that XMLUtils supplies, then
    // parsed by the reader overload, so both entry points fill the same fields.
    XMLStreamReader xmlRdr = XMLUtils.getXMLInputFactory().createXMLStreamReader(new StringReader(xmlString));
    return fromXML(xmlRdr);
  }

  @Override
  public PostESBEventActionType fromXML(XMLStreamReader xmlRdr) throws XMLStreamException
  {
    fromXMLAttributes(xmlRdr);
    return this;
  }

  @Override
  protected void fromXMLAttributes(Map<String, String> attributeMap) throws XMLStreamException
  {
    queue = super.consumeAttribute(attributeMap, "queue");
    if (queue == null)
    {
      throw new XMLStreamException("Missing required 'queue' attribute");
    }

    // Unlike queue, event may be missing, and in that case it stays null.
    event = super.consumeAttribute(attributeMap, "event");
  }


  public String getQueue()
  {
    return queue;
  }


  public void setQueue(String queue)
  {
    this.queue = queue;
  }


  public String getEvent()
  {
    return event;
  }


  public void setEvent(String event)
  {
    this.event = event;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }


  private String queue;
  private String event;

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // event is read before queue, the order writeExternal uses; a mismatch would swap the two
    // strings.
    event = (String)Serializer.readObject(in, false, new double[0]);
    queue = (String)Serializer.readObject(in, false, new double[0]);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, event, false, new double[0]);
    Serializer.writeObject(out, queue, false, new double[0]);
    super.writeExternal(out);
  }

}
