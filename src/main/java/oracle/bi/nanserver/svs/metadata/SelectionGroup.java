/*
 * Models a selection group, which links a column ID to an integer group number. The values come
 * from XML attributes, are written back with toXML, and are carried in Java externalization by
 * writing the two fields ahead of the superclass state. Equality and hashing combine these two
 * fields with the superclass's own result.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class SelectionGroup extends AbstractXMLizable<SelectionGroup> implements Externalizable
{ 

  private String _columnId;
  public String getColumnId()
  {
    return _columnId;
  }

  public void setColumnId(String _x)
  {
     _columnId = _x;
  }

  private int _groupId;
  public int getGroupId()
  {
    return _groupId;
  }

  public void setGroupId(int _x)
  {
     _groupId = _x;
  }

  /**
   * Reads up to the closing "selectionGroup" tag. Each child element is recorded through
   * addUnhandledElement rather than parsed; the stream ending first throws.
   */
  public SelectionGroup fromXML(XMLStreamReader rdr) throws XMLStreamException
  {
    super.fromXMLAttributes(rdr);
    QName name = null;
    while (rdr.hasNext())
    {
      switch (rdr.next())
      {
        case XMLStreamConstants.START_ELEMENT:
          name = rdr.getName();
          String ln = name.getLocalPart();
          addUnhandledElement(ln, logger, getClass().getName());
        break;
        case XMLStreamConstants.END_ELEMENT:
          name = rdr.getName();
          if ("selectionGroup".equals(name.getLocalPart()))
          {
    
            return this;
          }
        break;
      }
    }
    throw new XMLStreamException("Invalid Column XML");
  }

  protected void fromXMLAttributes(Map<String,String> a) throws XMLStreamException
  {
    // The spelling "columnId" is tried first, and "columnID" is read only when it is absent; the
    // same holds for "groupId" and "groupID".
    _columnId = consumeAttribute(a, "columnId");
    if (_columnId == null)
    {
      _columnId = consumeAttribute(a, "columnID");
    }
    String _groupId_tmp = consumeAttribute(a, "groupId");
    if (_groupId_tmp == null)
    {
      _groupId_tmp = consumeAttribute(a, "groupID");
    }
    // Without a group attribute, _groupId keeps its current value, which is 0 on a new object. A
    // value such as groupID="3" becomes 3, while a non-numeric value makes Integer.parseInt throw
    // NumberFormatException.
    if (_groupId_tmp != null)
    {
      _groupId = Integer.parseInt(_groupId_tmp);
    }
  }

  public String toXML() throws XMLStreamException
  {
    StringBuilder s = new StringBuilder();
    s.append("<saw:selectionGroup ");
    // Always writes the upper-case "ID" spellings, which fromXMLAttributes accepts as its
    // fallback, so output can be read back.
    s.append("columnID=\"" + _columnId + "\"");
    s.append(" groupID=\"" + _groupId + "\"");
    s.append(">");
    s.append("</saw:selectionGroup>");
    return s.toString();
  }

  /**
   * Uses the same fields as equals, starting from the superclass hash, so objects that compare
   * equal also hash equally.
   */
  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + ((_columnId == null) ? 0 : _columnId.hashCode());
    result = prime * result + _groupId;
    return result;
  }

  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (!super.equals(obj))
      return false;
    // An exact class match is required, so a subclass instance never equals a SelectionGroup.
    if (getClass() != obj.getClass())
      return false;
    final SelectionGroup other = (SelectionGroup) obj;
    if (_columnId == null)
    {
      if (other._columnId != null)
        return false;
    }
    else if (!_columnId.equals(other._columnId))
      return false;
    if (_groupId != other._groupId)
      return false;
    return true;
  }

  public String toString()
  {
  	return ClassUtil.toStr(this);
  }

  /**
   * The read order (column ID, group ID, then superclass) must mirror writeExternal exactly, or
   * the fields are misread.
   */
  public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException
	{
	  _columnId = (String)(Serializer.readObject(input, false));
	  _groupId = Serializer.readInt(input, false);
	
	  super.readExternal(input);
	
	}
	
	  public void writeExternal(ObjectOutput output) throws IOException
	{
	  Serializer.writeObject(output, _columnId, false);
	  Serializer.writeInt(output, _groupId, false);
	
	  super.writeExternal(output);
	
	}
	
}
