/*
 * Parses a prompt UI control definition from an XML stream, keeping one optional column filter
 * group child, and writes that group back as the control's XML content. fromXML walks the stream
 * events until the closing promptUIControl tag and hands the group's subtree to the group's own
 * parser. Externalization writes the group before the superclass state, and reading must follow
 * that same order.
 */
package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class TextFieldPromptUIControlDefn extends ColumnFilterPromptUIControlDefn implements Externalizable
{
	protected ColumnFilterPromptUIControlGroup columnFilterPromptUIControlGroup;
	
	@Override
	public TextFieldPromptUIControlDefn fromXML(XMLStreamReader reader) throws XMLStreamException
	{
		// Attributes are read first, before the loop moves the reader on to child events.
		fromXMLAttributes(reader);
		
		while (reader.hasNext())
		{
			switch (reader.next())
			{
				case XMLStreamConstants.START_ELEMENT:
				{
					final String localName = reader.getName().getLocalPart();

					if ("columnFilterPromptUIControlGroup".equals(localName))
					{
						columnFilterPromptUIControlGroup = new ColumnFilterPromptUIControlGroup();
						// The group parses its own subtree from the reader, which is positioned at
						// the group's start tag.
						columnFilterPromptUIControlGroup.fromXML(reader);
					}
					else
					{
						// Other child names are only reported, and the loop keeps reading, so
						// start tags nested inside them are reported as well.
						super.addUnhandledElement(localName, logger, this.getClass().getName());
					}
					break;
				}
					
				case XMLStreamConstants.END_ELEMENT:
				{
					String strNode = reader.getName().getLocalPart();
					// Only the closing promptUIControl tag ends parsing; every other end tag is
					// passed over.
					if ("promptUIControl".equals(strNode))
					{
						return this;
					}
				}
			}
		}
		// Reached only when the stream runs out before the closing promptUIControl tag.
		throw new XMLStreamException("Invalid XML document, no closing promptUIControl element found!");
	}
	
	@Override
	protected void toXMLPromptUIControlContent(StringBuilder sb) throws XMLStreamException
	{
		// When there is no group, nothing is added to the content.
		if (columnFilterPromptUIControlGroup != null)
		{
			sb.append(columnFilterPromptUIControlGroup.toXML());
		}
	}
	
	@Override
	public String toString()
	{
		return ClassUtil.toStr(this);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		// Reads mirror writeExternal exactly: the group first, then the superclass state.
		columnFilterPromptUIControlGroup = (ColumnFilterPromptUIControlGroup) Serializer.readObject(in, false, new double[0]);
		super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		Serializer.writeObject(out, columnFilterPromptUIControlGroup, false, new double[0]);
		super.writeExternal(out);
	}
}
