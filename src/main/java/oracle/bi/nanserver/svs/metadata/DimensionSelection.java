/*
 * Holds a dimension's optional id, subject area and ordered selection steps, and moves them
 * between a saw:dimensionSelection XML element, this object and the externalized stream. fromXML
 * hands attribute parsing to the base class, then walks the reader's events. It adds a
 * SelectionStep for each selectionStep child and returns at the closing dimensionSelection tag.
 * toXML writes the same shape back, with each step writing its own markup. writeExternal stores
 * id, subject area, steps and then base-class state, and readExternal must read them back in
 * exactly that order.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * A list of selection steps applied to a dimension, read from and
 * written to a saw:dimensionSelection element.
 */
@ClientModel
public class DimensionSelection 
  extends AbstractXMLizable<DimensionSelection> 
  implements Externalizable
{
  /**
   * Static logger instance
   */
  protected static Logger logger = Logger.getLogger(ColumnDefn.class.getPackage().getName());

  protected String id;
  
  protected String sa;
  
  /**
   * Stays null until the first selectionStep is parsed or a list is set. toXML treats null and
   * empty alike, but equals does not, so a null list and an empty list compare unequal.
   */
  List<SelectionStep> selectionSteps;

  public String getId()
  {
    return id;
  }
  
  public void setId(String id)
  {
    this.id = id;
  }
  
  public String getSubjectArea()
  {
    return sa;
  }
  
  public void setSubjectArea(String sa)
  {
    this.sa = sa;
  }
  
  /**
   * Returns the field itself, so changes made by the caller change this selection's steps.
   */
  public List<SelectionStep> getSelectionSteps()
  {
    return selectionSteps;
  }
  
  public void setSelectionSteps(List<SelectionStep> selectionSteps)
  {
    this.selectionSteps = selectionSteps; 
  }
  
  @Override
  protected void fromXMLAttributes(Map<String, String> attributes)
    throws XMLStreamException
  {
    // Optional ID attribute
    String _id = super.consumeAttribute(attributes, "id");
    // A missing attribute leaves the existing value in place, so parsing into an object that
    // already has an id keeps that id.
    if (_id != null)
      this.id = _id;     

    String _sa = super.consumeAttribute(attributes, "subjectArea");
    if (_sa != null)
      this.sa = _sa;     
  }
  
  @Override
  public DimensionSelection fromXML(XMLStreamReader reader)
      throws XMLStreamException
  {
    // Handle attributes
    super.fromXMLAttributes(reader);

    // Now for elements
    while (reader.hasNext())
    {
      int type = reader.next();
      
      switch (type)
      {
        case XMLStreamConstants.END_ELEMENT :
          // Matching is by local name only, so any namespace prefix is ignored. End tags of other
          // elements, such as those inside unhandled children, fall through and the loop
          // continues.
          if ("dimensionSelection".equals(reader.getName().getLocalPart()))
            return this;
          else
            break;
          
        case XMLStreamConstants.START_ELEMENT :
        	String elt = reader.getName().getLocalPart();
            if ("selectionStep".equals(elt))
            {
              // The list is created lazily, so an element with no steps leaves the field null.
              if (selectionSteps == null)
                selectionSteps = new ArrayList<SelectionStep>();
              SelectionStep selection = new SelectionStep();
              // The step reads from the same reader, so this loop resumes after whatever events
              // the step consumed.
              selection.fromXML(reader);
              selectionSteps.add(selection);
            }
        	else
              addUnhandledElement(elt, logger, this.getClass().getName());
          break;
      }
    }

    // This is a mandatory node, so if we get this far,
    // something is malformed in the XML
    throw new XMLStreamException("Invalid Column XML");    
  }

  @Override
  public String toXML() throws XMLStreamException
  {
    StringBuilder bldr = new StringBuilder();
    
    bldr.append("<saw:dimensionSelection");
    
    // Null and empty values are both left out, so an id of "" is written as no attribute and reads
    // back as null.
    if (this.id != null && !this.id.isEmpty())
      bldr.append(" id=\"" + StringEscapeUtils.escapeXml(this.id)  + "\""); 
    
    if (this.sa != null && !this.sa.isEmpty())
      bldr.append(" subjectArea=\"" + StringEscapeUtils.escapeXml(this.sa)  + "\""); 
    
    bldr.append(">");
    
    // A null or empty list writes an element with no children, for example <saw:dimensionSelection
    // id="a"></saw:dimensionSelection>.
    if (selectionSteps != null && selectionSteps.size() > 0) 
    {
      for (SelectionStep selection : selectionSteps) 
      {
        bldr.append(selection.toXML());
      }
    }
    bldr.append("</saw:dimensionSelection>");
    return bldr.toString(); 
  }

  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode()
  {
    final int prime = 31;
    // The hash starts from the base-class hash, which keeps it consistent with equals, since
    // equals also requires super.equals.
    int result = super.hashCode();
    result = prime * result + ((id == null) ? 0 : id.hashCode());
    result = prime * result + ((sa == null) ? 0 : sa.hashCode());
    result = prime * result + ((selectionSteps == null) ? 0 : selectionSteps.hashCode());
    return result;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (!super.equals(obj))
      return false;
    // This compares exact classes, so an instance of a subclass is never equal to a plain
    // DimensionSelection.
    if (getClass() != obj.getClass())
      return false;
    DimensionSelection other = (DimensionSelection)obj;
    if (id == null)
    {
      if (other.id != null)
        return false;
    }
    else if (!id.equals(other.id))
      return false;
    if (sa == null)
    {
      if (other.sa != null)
        return false;
    }
    else if (!sa.equals(other.sa))
      return false;
    if (selectionSteps == null)
    {
      if (other.selectionSteps != null)
        return false;
    }
    else if (!selectionSteps.equals(other.selectionSteps))
      return false;
    return true;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput arg0) throws IOException, ClassNotFoundException
  {
    // The read order must match writeExternal field for field: id, sa, selectionSteps, then base
    // state. Reordering either method corrupts the stream.
    id = (String)Serializer.readObject(arg0, false);
    sa = (String)Serializer.readObject(arg0, false);
    selectionSteps = (List<SelectionStep>)Serializer.readGenericObject(arg0, DimensionSelection.class.getName(), "selectionSteps", false);
    super.readExternal(arg0);
  }

  @Override
  public void writeExternal(ObjectOutput arg0) throws IOException
  {
    Serializer.writeObject(arg0, id, false);
    Serializer.writeObject(arg0, sa, false);
    Serializer.writeObject(arg0, selectionSteps, false);
    super.writeExternal(arg0);
  }
}
