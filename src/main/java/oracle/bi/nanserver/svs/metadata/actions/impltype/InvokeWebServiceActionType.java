/*
 * Holds the settings of an action that calls a web service: the service, namespace, endpoint,
 * WSDL, port and operation strings, plus a list of message parts. fromXML first hands the
 * element's attributes to fromXMLAttributes. It then walks the child elements, storing each known
 * child's text in its field and gathering message parts through fromXMLMessageParts, until it
 * reaches the closing implementationType tag. readExternal and writeExternal carry the same seven
 * fields in one fixed order, followed by the base class state, so the two methods must change
 * together.
 */
package oracle.bi.nanserver.svs.metadata.actions.impltype;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.actions.MessagePart;

@ClientModel
public class InvokeWebServiceActionType extends ImplementationType implements Externalizable
{
  @Override
  public InvokeWebServiceActionType fromXML(XMLStreamReader xmlRdr) throws XMLStreamException
  {
    // This must run before the loop advances the reader, because StAX exposes attributes only
    // while the reader is positioned on a start element.
    fromXMLAttributes(xmlRdr);
    while (xmlRdr.hasNext())
    {
      switch (xmlRdr.next())
      {
      case XMLStreamConstants.START_ELEMENT:
        String elemName = xmlRdr.getName().getLocalPart();
        // A repeated string child overwrites the earlier value, while each messagePart block
        // appends to the same list, so two blocks of two messages each give four parts.
        if ("messagePart".equals(elemName))
        {
          fromXMLMessageParts(xmlRdr);
        }
        else if ("service".equals(elemName))
        {
          service = XMLUtils.fromXMLString(xmlRdr, elemName);
        }
        else if ("nameSpace".equals(elemName))
        {
          nameSpace = XMLUtils.fromXMLString(xmlRdr, elemName);
        }
        else if ("endpoint".equals(elemName))
        {
          endpoint = XMLUtils.fromXMLString(xmlRdr, elemName);
        }
        else if ("wsdl".equals(elemName))
        {
          wsdl = XMLUtils.fromXMLString(xmlRdr, elemName);
        }
        else if ("port".equals(elemName))
        {
          port = XMLUtils.fromXMLString(xmlRdr, elemName);
        }
        else if ("operation".equals(elemName))
        {
          operation = XMLUtils.fromXMLString(xmlRdr, elemName);
        }
        else
        {
          // Unknown children are reported to the base class with this class's name, and parsing
          // then continues with the next event.
          super.addUnhandledElement(elemName, logger, getClass().getName());
        }
        break;
      case XMLStreamConstants.END_ELEMENT:
        // Only the closing implementationType tag ends the parse; end tags of the string children
        // and of nested elements fall through to the next event.
        if ("implementationType".equals(xmlRdr.getName().getLocalPart()))
        {
          return this;
        }
        break;
      default:
        break;
      }
    }

    // Reached only if the stream runs out before the closing implementationType tag appears.
    throw new XMLStreamException("Invalid InvokeWebServiceActionType XML element");
  }

  /**
   * Collects every message child up to the closing messagePart tag into messageParts; other
   * children are ignored without a report, and a stream that ends first raises an exception.
   */
  private void fromXMLMessageParts(XMLStreamReader xmlRdr) throws XMLStreamException
  {
    while (xmlRdr.hasNext())
    {
      switch (xmlRdr.next())
      {
      case XMLStreamConstants.START_ELEMENT:
        if ("message".equals(xmlRdr.getName().getLocalPart()))
        {
          MessagePart part = new MessagePart();
          // Each MessagePart parses its own element from the shared reader, so this loop resumes
          // wherever that parse leaves the reader.
          part.fromXML(xmlRdr);
          messageParts.add(part);
        }
        break;
      case XMLStreamConstants.END_ELEMENT:
        if ("messagePart".equals(xmlRdr.getName().getLocalPart()))
        {
          return;
        }
        break;
      default:
        break;
      }
    }

    throw new XMLStreamException("Invalid MessagePart element");
  }

  @Override
  protected void fromXMLAttributes(Map<String, String> attributeMap) throws XMLStreamException
  {
  }

  public List<MessagePart> getMessageParts()
  {
    return messageParts;
  }

  public void setMessageParts(List<MessagePart> messageParts)
  {
    this.messageParts = messageParts;
  }

  public String getService()
  {
    return service;
  }

  public void setService(String service)
  {
    this.service = service;
  }

  public String getNameSpace()
  {
    return nameSpace;
  }

  public void setNameSpace(String nameSpace)
  {
    this.nameSpace = nameSpace;
  }

  public String getEndpoint()
  {
    return endpoint;
  }

  public void setEndpoint(String endpoint)
  {
    this.endpoint = endpoint;
  }

  public String getWsdl()
  {
    return wsdl;
  }

  public void setWsdl(String wsdl)
  {
    this.wsdl = wsdl;
  }

  public String getPort()
  {
    return port;
  }

  public void setPort(String port)
  {
    this.port = port;
  }

  public String getOperation()
  {
    return operation;
  }

  public void setOperation(String operation)
  {
    this.operation = operation;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }


  /**
   * Starts as an empty list so parsed parts can be appended without a null check; setMessageParts
   * and readExternal replace the list object itself.
   */
  private List<MessagePart> messageParts = new ArrayList<>();
  private String            service;
  private String            nameSpace;
  private String            endpoint;
  private String            wsdl;
  private String            port;
  private String            operation;

  @SuppressWarnings("unchecked")
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // Reads in the order writeExternal writes, which is alphabetical by field name with
    // messageParts after endpoint; reordering only one side misaligns every later field.
    endpoint = (String)Serializer.readObject(in, false, new double[0]);
    // Unlike the plain String fields, the list goes through readGenericObject, which is given the
    // owning class name and the field name.
    messageParts = (List<MessagePart>)Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.actions.impltype.InvokeWebServiceActionType", "messageParts", false, new double[0]);
    nameSpace = (String)Serializer.readObject(in, false, new double[0]);
    operation = (String)Serializer.readObject(in, false, new double[0]);
    port = (String)Serializer.readObject(in, false, new double[0]);
    service = (String)Serializer.readObject(in, false, new double[0]);
    wsdl = (String)Serializer.readObject(in, false, new double[0]);
    // Base class state comes last on the stream, after all the fields of this class.
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, endpoint, false, new double[0]);
    Serializer.writeObject(out, messageParts, false, new double[0]);
    Serializer.writeObject(out, nameSpace, false, new double[0]);
    Serializer.writeObject(out, operation, false, new double[0]);
    Serializer.writeObject(out, port, false, new double[0]);
    Serializer.writeObject(out, service, false, new double[0]);
    Serializer.writeObject(out, wsdl, false, new double[0]);
    super.writeExternal(out);
  }
}
