/*
 * Keeps the path of a report to open, taken from a required path attribute. fromXML parses only
 * attributes and returns the same object, and the path is externalized ahead of the base class
 * state.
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
public class NavigateToReportActionType extends ImplementationType implements Externalizable
{
  @Override
  public NavigateToReportActionType fromXML(XMLStreamReader xmlRdr) throws XMLStreamException
  {
    fromXMLAttributes(xmlRdr);
    return this;
  }

  @Override
  protected void fromXMLAttributes(Map<String, String> attributeMap) throws XMLStreamException
  {
    // A null result means the attribute was absent, which fails the parse with an exception.
    path = super.consumeAttribute(attributeMap, "path");
    if (path == null)
    {
      throw new XMLStreamException("Missing required 'path' attribute");
    }
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }


  private String path;

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // Reads path before delegating to the base class, the same order writeExternal uses.
    path = (String)Serializer.readObject(in, false, new double[0]);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, path, false, new double[0]);
    super.writeExternal(out);
  }

}
