/*
 * A criteria type with no content of its own. Parsing reads the inherited attributes and records
 * every child element as unhandled. toXML(StringBuilder) writes nothing, getColumn answers null
 * for any id, and externalization only passes through to CriteriaDefn.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;

@ClientModel
public class PhysicalCriteriaDefn extends CriteriaDefn implements Externalizable
{
	@Override
	public PhysicalCriteriaDefn fromXML(XMLStreamReader reader) throws XMLStreamException 
	{
		// Attributes are read through the inherited method while the reader is on the criteria
		// start tag.
		fromXMLAttributes(reader);
		
		while (reader.hasNext())
		{
			switch (reader.next())
			{
				case XMLStreamReader.START_ELEMENT:

					String name = reader.getName().getLocalPart();
					// Every child element is logged as unhandled; no child content is kept.
					super.addUnhandledElement(name, logger, getClass().getName());

					break;

				case XMLStreamReader.END_ELEMENT:

					name = reader.getName().getLocalPart();
					// Returns on the closing criteria tag; running out of events throws instead.
					if ("criteria".equals(name))
						return this;

				default:
					break;
			}
		}

		throw new XMLStreamException("Invalid Criteria XML");
    }
	
	public void toXML(StringBuilder sb) throws XMLStreamException
	{
		// do nothing
	}

	@Override
	public Column getColumn(String columnId)
	{
		// Returns null whatever id is passed.
		return null;
	}
	
	
	@Override
	public String toString()
	{
		return ClassUtil.toStr(this);
	}
	
	// ------------------------ Externalizable interface ------------------------
	
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
	    // Nothing extra is stored, so the stream layout is exactly CriteriaDefn's.
	    super.readExternal(in);
	}

	public void writeExternal(ObjectOutput out) throws IOException
	{
        super.writeExternal(out);
	}
}
