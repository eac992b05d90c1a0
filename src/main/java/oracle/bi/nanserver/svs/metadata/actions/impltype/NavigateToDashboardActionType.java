/*
 * Describes navigation to a dashboard page through two required attributes, path and portalPage,
 * read straight from the element with no child parsing. fromXMLAttributes fills both fields.
 * readExternal and writeExternal send path, then portalPage, then the base class state, in
 * matching order.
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
public class NavigateToDashboardActionType extends ImplementationType implements Externalizable
{
  @Override
  public NavigateToDashboardActionType fromXML(XMLStreamReader xmlRdr) throws XMLStreamException
  {
    fromXMLAttributes(xmlRdr);
    return this;
  }

  @Override
  protected void fromXMLAttributes(Map<String, String> attributeMap) throws XMLStreamException
  {
    // path is checked before portalPage is consumed, so an element lacking both reports only the
    // missing path.
    path = super.consumeAttribute(attributeMap, "path");
    if (path == null)
    {
      throw new XMLStreamException("Missing required 'path' attribute");
    }

    portalPage = super.consumeAttribute(attributeMap, "portalPage");
    if (portalPage == null)
    {
      throw new XMLStreamException("Missing required 'portalPage' attribute");
    }
  }

  public String getPath()
  {
    return path;
  }

  public void setPath(String path)
  {
    this.path = path;
  }

  public String getPortalPage()
  {
    return portalPage;
  }

  public void setPortalPage(String portalPage)
  {
    this.portalPage = portalPage;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }


  private String path;
  private String portalPage;

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // Field order here must match writeExternal exactly; swapping path and portalPage on one side
    // would exchange their values on the other.
    path = (String)Serializer.readObject(in, false, new double[0]);
    portalPage = (String)Serializer.readObject(in, false, new double[0]);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, path, false, new double[0]);
    Serializer.writeObject(out, portalPage, false, new double[0]);
    super.writeExternal(out);
  }

}
