/*
 * Models an imageMap element made of an imageURL attribute and an ordered list of area
 * definitions. fromXML reads the attribute, hands each areas child to AreaDefn.fromXMLAreas
 * together with this object's list, reports other children as unhandled, and returns on the
 * closing imageMap tag. toXML writes the URL and then each area's XML in list order.
 * Externalization writes areas, then imageURL, then superclass state, and reads them back in that
 * order.
 */
package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Java model of an Oracle BI EE ImageMapDefn XML element.
 */
@ClientModel
public class ImageMapDefn extends AbstractXMLizable<ImageMapDefn> implements Externalizable
{
  //attributes
  private String imageURL;
  
  //elements
  private List<AreaDefn> areas = new ArrayList<AreaDefn>();
  
  /**
   * Default constructor.
   */
  public ImageMapDefn()
  {
    super();
  }

  /**
   * {@inheritDoc}
   */
  public ImageMapDefn fromXML(XMLStreamReader reader) throws XMLStreamException 
  {
    fromXMLAttributes(reader);
    // Process child elements.
    while (reader.hasNext())
    {
      int eventType = reader.next();

      switch (eventType)
      {
        case XMLStreamConstants.START_ELEMENT:
        {
          String elemName = reader.getName().getLocalPart();
          if ("areas".equals(elemName))
          {
            // The live list is passed in rather than a new list being returned, so whatever
            // fromXMLAreas adds goes straight into this.areas.
            AreaDefn.fromXMLAreas(reader, this.areas);
          }
          else
          {
            super.addUnhandledElement(elemName, logger, this.getClass().getName());
          }
          break;
        }
        case XMLStreamConstants.END_ELEMENT:
        {
          String elemName = reader.getName().getLocalPart();
          // End tags of nested elements fall through; only the imageMap end tag returns this
          // object.
          if ("imageMap".equals(elemName))
          {
            return this;
          }
          break;
        }
      }
    }
    throw new XMLStreamException("Invalid imageMap XML");
  }

  @Override
  protected void fromXMLAttributes(final Map<String,String> attrMap) throws XMLStreamException
  {
    // Null when the attribute is absent; the value is stored as read.
    this.imageURL = super.consumeAttribute(attrMap, "imageURL");
  }
  
  public String toXML() throws XMLStreamException
  {
    StringBuilder sb = new StringBuilder();
    
    sb.append("<saw:imageMap");
    // The imageURL attribute is written only when set, with XML special characters escaped.
    if (this.imageURL != null)
    {
      sb.append(" imageURL=\"").append(XMLUtils.escapeXML(this.imageURL)).append("\"");
    }
    sb.append(">");

    // A null list, possible through setAreas or readExternal, and an empty list both give an
    // element with no children: <saw:imageMap></saw:imageMap> when imageURL is also null.
    if (this.areas != null && this.areas.size() > 0)
    {
      Iterator<AreaDefn> areaDefnIter = this.areas.iterator();
      while (areaDefnIter.hasNext())
      {
        AreaDefn area = areaDefnIter.next();
        sb.append(area.toXML());
      }
    }
    sb.append("</saw:imageMap>");

    return sb.toString();
  }
  
  /**
   * @return String the image URL
   */
  public String getImageURL()
  {
    return imageURL; 
  }

  /**
   * image url
   */
  public void setImageURL(String imageURL)
  {
    this.imageURL = imageURL;
  }

  /**
   * Gets the area definitions.
   * @return - The List of Area definitions.
   */
  public List<AreaDefn> getAreas() 
  {
    // Returns the field itself, so a caller that changes the list changes this object's areas.
    return this.areas;
  }

  /**
   * Sets the area definitions.
   * @param areas -  The List of Area definitions.
   */
  public void setAreas(List<AreaDefn> areas) 
  {
    this.areas = areas;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // The owning class and field name are literal strings here as well, and must stay in step with
    // any rename.
    this.areas = (List) Serializer.readGenericObject(in,"oracle.bi.nanserver.svs.metadata.prompt.ImageMapDefn","areas",false);
    this.imageURL = (String) Serializer.readObject(in, false);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    // Areas go first and imageURL second; readExternal relies on this order.
    Serializer.writeObject(out, this.areas, false);
    Serializer.writeObject(out, this.imageURL, false);
    super.writeExternal(out);
  }
}
