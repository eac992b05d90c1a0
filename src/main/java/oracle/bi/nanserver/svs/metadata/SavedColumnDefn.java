/*
 * A saved report column definition that adds no fields of its own: fromXML reads the inherited
 * attributes from the current element, then consumes the stream up to the matching end tag, and
 * externalization defers entirely to the superclass.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.ClassUtil;

@ClientModel
@ClientVersion(3.0)
public class SavedColumnDefn extends ColumnDefn implements Externalizable
{ 

/**
 * Constructor
 */
public SavedColumnDefn()
{
}

/**
 * Constructor
 */
public SavedColumnDefn(String columnId)
{
  super(columnId);
}

  /**
   * Must be called with the reader on the column's start element; child elements are skipped, and
   * if the stream ends before a closing "column" tag, an XMLStreamException is thrown.
   */
  public SavedColumnDefn fromXML(XMLStreamReader rdr) throws XMLStreamException
  {
    super.fromXMLAttributes(rdr);
    QName name = null;
    while (rdr.hasNext())
    {
      switch (rdr.next())
      {
        case XMLStreamConstants.START_ELEMENT:
          name = rdr.getName();
          name.getLocalPart();
        break;
        case XMLStreamConstants.END_ELEMENT:
          name = rdr.getName();
          // Stops at the first "column" end tag at any depth.
          if ("column".equals(name.getLocalPart()))
          {
        	  setLoaded(true); 
              populateDisplayName();
            return this;
          }
        break;
      }
    }
    throw new XMLStreamException("Invalid Column XML");
  }

  public String toString()
  {
  	return ClassUtil.toStr(this);
  }

  /**
   * No subclass state, so the serialized form is exactly the superclass's.
   */
  public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException
	{
	
	  super.readExternal(input);
	
	}
	
	  public void writeExternal(ObjectOutput output) throws IOException
	{
	
	  super.writeExternal(output);
	
	}
	
}
