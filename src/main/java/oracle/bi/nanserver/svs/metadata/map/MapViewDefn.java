/*
 * Defines a map view with no state of its own beyond the base view. fromXML discards the view's
 * content by consuming the stream up to the closing view element, so neither attributes nor child
 * elements are read into the object. The Externalizable methods only delegate to the base view.
 */
package oracle.bi.nanserver.svs.metadata.map;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.svs.metadata.ViewDefn;

@ClientModel
public class MapViewDefn
  extends ViewDefn
  implements Externalizable
{
  
  public MapViewDefn() { super(); }
  
  public MapViewDefn fromXML(XMLStreamReader stream) throws XMLStreamException
  {
    // The view content is skipped up to the closing "view" element
    XMLUtils.consumeXML(stream, "view");
    // The same instance is returned, carrying only whatever base view state it held before
    // parsing.
    return this;
  }
  
  /* ****************
   * OBJECT OVERRIDE
   * **************** 
   */
  
  public String toString()
  {
    return ClassUtil.toStr(this);
  }
  
  /* ****************
   * EXTERNALIZABLE 
   * **************** 
   */

  /** For developer use only. */
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // With no fields of its own, the serialized form is exactly the base view's.
    super.readExternal(in);
  }

  /** For developer use only. */
  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    super.writeExternal(out);
  }
  
}
