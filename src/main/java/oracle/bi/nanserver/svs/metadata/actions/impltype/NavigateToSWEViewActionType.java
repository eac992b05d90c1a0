/*
 * Stores a view name and an optional applet name for navigating to a view, read from the element's
 * attributes with no child parsing. The view attribute is required, and the applet attribute may
 * be absent. Externalization writes applet before view, which is alphabetical rather than
 * declaration order, and then the base class state.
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
public class NavigateToSWEViewActionType extends ImplementationType implements Externalizable
{
  @Override
  public NavigateToSWEViewActionType fromXML(XMLStreamReader xmlRdr) throws XMLStreamException
  {
    fromXMLAttributes(xmlRdr);
    return this;
  }

  @Override
  protected void fromXMLAttributes(Map<String, String> attributeMap) throws XMLStreamException
  {
    view = super.consumeAttribute(attributeMap, "view");
    if (view == null)
    {
      throw new XMLStreamException("Missing required 'view' attribute");
    }

    // There is no null check here, so when the applet attribute is missing, applet stays null and
    // getApplet returns null.
    applet = super.consumeAttribute(attributeMap, "applet");
  }


  public String getView()
  {
    return view;
  }


  public void setView(String view)
  {
    this.view = view;
  }


  public String getApplet()
  {
    return applet;
  }


  public void setApplet(String applet)
  {
    this.applet = applet;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }


  private String view;
  private String applet;

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // Reads applet before view to match writeExternal; the base class data follows.
    applet = (String)Serializer.readObject(in, false, new double[0]);
    view = (String)Serializer.readObject(in, false, new double[0]);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, applet, false, new double[0]);
    Serializer.writeObject(out, view, false, new double[0]);
    super.writeExternal(out);
  }

}
