/*
 * A saved regular column definition that repeats SavedColumnDefn's reading logic so that fromXML
 * returns this narrower type. It reads the inherited attributes, skips every child element, and
 * finishes at the closing "column" tag. Serialization adds no fields and passes straight through
 * to the superclass chain.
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
public class SavedRegularColumnDefn extends SavedColumnDefn implements Externalizable
{ 

/**
 * Constructor
 */
public SavedRegularColumnDefn()
{
}

/**
 * Constructor
 */
public SavedRegularColumnDefn(String columnId)
{
  super(columnId);
}

  /**
   * Overrides the parent's fromXML with a covariant return type; the body matches the parent, so a
   * change to one should be mirrored in the other.
   */
  public SavedRegularColumnDefn fromXML(XMLStreamReader rdr) throws XMLStreamException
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
          // Before returning, marks the object loaded and fills in its display name, exactly as
          // the parent does.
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
   * Read and write both defer wholly to the parent, keeping the two formats in step.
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
