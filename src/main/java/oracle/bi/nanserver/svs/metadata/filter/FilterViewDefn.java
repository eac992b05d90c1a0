/*
 * Parses a filter view's XML, keeping only its view caption, and leaves serialization to ViewDefn.
 * fromXML reads the view attributes, builds a Caption for a viewCaption element, logs other
 * elements as unhandled, and stops at the view end tag.
 */
package oracle.bi.nanserver.svs.metadata.filter;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.svs.metadata.ViewDefn;
import oracle.bi.nanserver.svs.metadata.format.Caption;

@ClientModel
public class FilterViewDefn extends ViewDefn
  implements FilterView, Externalizable
{
  public FilterViewDefn(String name, String displayName)
  {
    super(name, displayName);
  }
  
  public FilterViewDefn(String name) {
    super(name);
  }
  
  public FilterViewDefn() {}
  
  /**
   * Reads attributes from the current event without checking it, so the caller must position the
   * reader on the view start element first. Reaching the end of input before the view end tag
   * throws.
   */
  public FilterViewDefn fromXML(XMLStreamReader in) throws XMLStreamException
  {
    super.fromXMLAttributes(in);
    
    while (in.hasNext())
    {
      switch (in.next())
      {
      case 1: 
        String localPart = in.getName().getLocalPart();
        if ("viewCaption".equals(localPart)) {
          this.viewCaption = new Caption();
          this.viewCaption.fromXML(in);
        }
        else
        {
          super.addUnhandledElement(localPart, logger, getClass().getName());
        }
        break;
      case 2: 
        if ("view".equals(in.getName().getLocalPart()))
        {
          setLoaded(true);
          return this;
        }
        break;
      }
    }
    
    throw new XMLStreamException("Invalid Filter View XML");
  }
  
  public String toString() {
    return ClassUtil.toStr(this);
  }
  
  /**
   * The class adds no fields of its own, so both externalization methods pass straight through to
   * ViewDefn.
   */
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    super.readExternal(in);
  }
  
  public void writeExternal(ObjectOutput out) throws IOException {
    super.writeExternal(out);
  }
}
