/*
 * Defines an HTML view whose only own state is one static text definition. fromXML reads the
 * view's attributes and then walks the stream. A staticText element is parsed into a new
 * StaticTextDefn. Other elements go to processCommonPart and are recorded as unhandled when it
 * returns false. The closing view tag marks the view loaded and returns it. The static text is
 * written to the Externalizable stream before the base view fields and read back in the same
 * order.
 */
package oracle.bi.nanserver.svs.metadata.html;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.ViewDefn;
import oracle.bi.nanserver.svs.metadata.text.StaticTextDefn;

/** Html View definition */
@ClientModel
public class HTMLViewDefn 
  extends ViewDefn
  implements HTMLView, Externalizable
{
  private StaticTextDefn staticText;
  
  /* ################
   *   CONSTRUCTOR
   * ################# 
   */  
  
  public HTMLViewDefn() { super(); }
  
  public HTMLViewDefn(String name) { super(name); }

  public HTMLViewDefn(String name, String displayName) { super(name); }
  
  /* ##############################
   *   ACCESSORS AND MUTATORS
   * ############################## 
   */ 
  public StaticTextDefn getStaticText()
  {
    return staticText;
  }

  public void setStaticText(StaticTextDefn staticText)
  {
    this.staticText = staticText;
  }
 
  /* ****************
   * OBJECT OVERRIDE
   * **************** 
   */
  
  public String toString()
  {
    return ClassUtil.toStr(this);
  }
  
  
  /* *************** 
   *   IXMLIZABLE 
   * *************** 
   */  
  @Override
  public HTMLViewDefn fromXML(XMLStreamReader stream)
    throws XMLStreamException
  {
    // Reads the view's attributes while the reader is still on the view start tag, before the loop
    // advances.
    super.fromXMLAttributes(stream);

    while (stream.hasNext()) 
    {
      int event = stream.next();
      switch (event) 
      {
        case XMLEvent.ATTRIBUTE:
          break;
        case XMLEvent.START_ELEMENT:
          String elementName = stream.getName().getLocalPart();
          if ("staticText".equals(elementName)) 
          {
            // A new object is built for each staticText element, so when several appear only the
            // last one is kept.
            staticText = new StaticTextDefn();
            staticText.fromXML(stream);
          } 
          else 
          {
            // When processCommonPart returns false, the element is recorded as unhandled and
            // parsing carries on instead of failing.
            if (!processCommonPart(stream)) 
            {
              super.addUnhandledElement(elementName, logger, getClass().getName());
            }
          }
          break;
        // Only the closing view tag finishes; end tags of nested elements keep the loop going.
        case XMLEvent.END_ELEMENT: 
        {
          String endElement = stream.getName().getLocalPart();
          if( "view".equals(endElement) )
          {
            // The view is marked loaded only on a complete parse; if the stream runs out first,
            // the exception below is thrown instead.
            setLoaded(true);
            return this;
          }
        }
      }
    }
    throw new XMLStreamException("Invalid HTML View XML");
  }
    
  @Override
  protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException
  {
    super.fromXMLAttributes(attributes);
  };
  
    
  /* ***************
   *   EXTERNALIZABLE 
   * *************** 
   */
  
  /** For developer use only */
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // Static text comes first, ahead of the base view fields, in the same order writeExternal
    // uses.
    staticText = (StaticTextDefn) Serializer.readObject(in, false);
    super.readExternal(in);      
  }
  
  /** For developer use only */
  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, staticText, false);
    super.writeExternal(out);      
  }
}
