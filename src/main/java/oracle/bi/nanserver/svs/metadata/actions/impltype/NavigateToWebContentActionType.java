/*
 * Describes navigation to web content through a required executeOnClient flag, an optional URL
 * description and an optional request type. fromXML reads the flag from the attributes, then
 * builds a URLType from a url child and looks up the request type from a request child, stopping
 * at the closing implementation tag. toXML writes the same shape back as a saw:implementation
 * element. equals and hashCode both combine the flag, the request type and the URL with the base
 * class result. Externalization carries those three fields ahead of the base class state.
 */
package oracle.bi.nanserver.svs.metadata.actions.impltype;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class NavigateToWebContentActionType extends ImplementationType implements Externalizable
{

  public URLType getUrlType()
  {
    return urlType;
  }

  public void setUrlType(URLType urlType)
  {
    this.urlType = urlType;
  }

  public URLType.URLRequestType getUrlReqType()
  {
    return urlReqType;
  }

  public void setUrlReqType(URLType.URLRequestType urlReqType)
  {
    this.urlReqType = urlReqType;
  }

  @Override
  protected void fromXMLAttributes(Map<String, String> attributeMap) throws XMLStreamException
  {
    String executeOnClient = super.consumeAttribute(attributeMap, "executeOnClient");
    if (executeOnClient == null)
    {
      throw new XMLStreamException("Missing required 'executeOnClient' attribute");
    }
    else
    {
      // Boolean.valueOf ignores case and gives false for anything but "true", so "TRUE" yields
      // true while "yes" or "1" yields false without an error.
      this.executeOnClient = Boolean.valueOf(executeOnClient);
    }
  }

  public boolean getExecuteOnClient()
  {
    return executeOnClient;
  }

  public void setExecuteOnClient(boolean executeOnClient)
  {
    this.executeOnClient = executeOnClient;
  }

  @Override
  public NavigateToWebContentActionType fromXML(XMLStreamReader xmlRdr) throws XMLStreamException
  {
    // Attributes must be read before the loop calls next, because StAX only exposes them on the
    // current start element.
    fromXMLAttributes(xmlRdr);
    while (xmlRdr.hasNext())
    {
      switch (xmlRdr.next())
      {
      case XMLStreamConstants.START_ELEMENT:
        String elemName = xmlRdr.getName().getLocalPart();
        if ("url".equals(elemName))
        {
          // A new URLType is created for each url child, so a later url element replaces an
          // earlier one.
          urlType = new URLType();
          urlType.fromXML(xmlRdr, elemName);
        }
        else if ("request".equals(elemName))
        {
          // The request child's text becomes a URLRequestType through find; toXML writes it back
          // using getDisplayValue.
          this.urlReqType = URLType.URLRequestType.find(XMLUtils.fromXMLString(xmlRdr, elemName));
        }
        else
        {
          super.addUnhandledElement(elemName, logger, getClass().getName());
        }
        break;
      case XMLStreamConstants.END_ELEMENT:
        // The loop matches only the local name implementation, so the saw prefix that toXML writes
        // does not affect the match.
        if ("implementation".equals(xmlRdr.getName().getLocalPart()))
        {
          return this;
        }
        break;
      default:
        break;
      }
    }

    throw new XMLStreamException("Invalid NavigateToWebContentActionType XML");
  }

  @Override
  public String toXML() throws XMLStreamException
  {
    StringBuilder sb = new StringBuilder();
    // executeOnClient is always written, as true or false, while the url and request children
    // appear only when their fields are non-null.
    sb.append("<saw:implementation xsi:type=\"saw:URLActionType\" ");
    sb.append("executeOnClient=\"").append(getExecuteOnClient()).append("\">");

    if (this.urlType != null)
    {
      sb.append(this.urlType.toXML("url"));
    }
    if (this.urlReqType != null)
    {
      sb.append("<saw:request>" + this.urlReqType.getDisplayValue() + "</saw:request>");
    }

    sb.append("</saw:implementation>");
    return sb.toString();
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    result = prime * result + (executeOnClient ? 1231 : 1237);
    result = prime * result + ((this.urlReqType == null) ? 0 : this.urlReqType.hashCode());
    result = prime * result + ((urlType == null) ? 0 : urlType.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    NavigateToWebContentActionType other = (NavigateToWebContentActionType)obj;
    if (executeOnClient != other.executeOnClient)
      return false;
    // The request type is compared by reference with !=, not through equals.
    if (this.urlReqType != other.urlReqType)
      return false;
    if (urlType == null)
    {
      if (other.urlType != null)
        return false;
    }
    else if (!urlType.equals(other.urlType))
      return false;
    return true;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }


  /**
   * The same 1.2 value is passed to Serializer when this flag is read and written.
   */
  @ClientVersion(1.2)
  private boolean executeOnClient;

  private URLType urlType;

  private URLType.URLRequestType urlReqType;

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // The field order is executeOnClient, urlReqType, urlType, then the base class, and
    // writeExternal must keep the same sequence.
    executeOnClient = Serializer.readBoolean(in, false, new double[]{1.2});
    urlReqType = (URLType.URLRequestType)Serializer.readObject(in, false, new double[0]);
    urlType = (URLType)Serializer.readObject(in, false, new double[0]);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeBoolean(out, executeOnClient, false, new double[]{1.2});
    Serializer.writeObject(out, urlReqType, false, new double[0]);
    Serializer.writeObject(out, urlType, false, new double[0]);
    super.writeExternal(out);
  }

}
