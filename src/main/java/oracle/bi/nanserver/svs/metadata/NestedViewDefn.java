/*
 * Holds a nested view reference together with the position where it is placed. fromXML reads an
 * optional position attribute and each child view element from a nestedView element, and toXML
 * writes the same shape back as saw:nestedView. Externalization writes position, then viewRef,
 * then the superclass state, and readExternal reads them back in that same order. The
 * position/view pair is written only when the client supports version 1.2.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable2;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * View reference definition nested at a given position.
 * 
 */
@ClientModel
@ClientModelAlias("NestedViewDefn")
@ClientVersion(1.2)
public class NestedViewDefn extends AbstractXMLizable2<NestedView> implements NestedView, Externalizable
{
	protected ViewRef viewRef;
	protected Position position;
	
	public ViewRef getViewRef()
	{
		return viewRef;
	}
	
	public void setViewRef(ViewRef viewRef)
	{
		this.viewRef = viewRef;
	}
	
	public Position getViewPosition()
	{
		return position;
	}
	
	public void setViewPosition(Position position)
	{
		this.position = position;
	}
	
	@Override
	protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException
	{
		// When the position attribute is missing, the current position is kept as it is.
		String value = super.consumeAttribute(attrs, "position");
		if (value != null)
			position = Position.find(value);
	}
	
	@Override
	public NestedViewDefn fromXML(XMLStreamReader reader) throws XMLStreamException
	{
		// Attributes are read first, while the reader still sits on the start tag; the loop below
		// then advances into the children.
		fromXMLAttributes(reader);
		
		while (reader.hasNext())
		{
			switch (reader.next())
			{
				case XMLStreamReader.START_ELEMENT:
					
					String name = reader.getName().getLocalPart();
					
					if ("view".equals(name))
					{
						// fromXMLViewDefn picks the ViewDefn instance for the element, and fromXML
						// then fills it in. A ViewRefDefn is created only for the first view, so a
						// later view element replaces the referenced view on that same reference.
						ViewDefn viewDefn = ViewDefn.fromXMLViewDefn(reader);
						viewDefn.fromXML(reader);
						
						if (viewRef == null)
							viewRef = new ViewRefDefn(null);
						viewRef.setRefView(viewDefn);
					}
					else
					{
						// Any child other than view is recorded as unhandled rather than failing
						// the parse.
						super.addUnhandledElement(name, logger, getClass().getName());
					}
					break;
					
				case XMLStreamReader.END_ELEMENT:
					
					name = reader.getName().getLocalPart();
					
					// Only the closing nestedView tag ends parsing; end tags of children keep the
					// loop going, and running out of events throws.
					if ("nestedView".equals(name))
						return this;
			}
		}
		
		throw new XMLStreamException("Invalid PageEdgeState XML");
		
	}
	
	@Override
	public String toXML() throws XMLStreamException
	{
		StringBuilder sb = new StringBuilder();
		
		sb.append("<saw:nestedView ");
		// The position attribute is written only when a position is set.
		if (position != null)
			sb.append("position=\"" + position.getValue() + "\"");
		sb.append(">");
		// The view body is written only when the reference holds an actual view; otherwise the
		// element is left empty.
		if (viewRef != null && viewRef.getRefView() != null)
			sb.append(viewRef.getRefView().toXML());
		sb.append("</saw:nestedView>");
		
		return sb.toString();
	}
	
	@Override
	public String toString()
	{
		return ClassUtil.toStr(this);
	}
	
	// ------------------------ Externalizable interface ------------------------

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
	    // The read order must mirror writeExternal (position, viewRef, then superclass), or the
	    // fields are read from the wrong stream positions.
	    position = (Position)Serializer.readObject(in, false);
	    viewRef = (ViewRef)Serializer.readObject(in, false);
	    super.readExternal(in);
	}

	public void writeExternal(ObjectOutput out) throws IOException
	{
		// The position and viewRef fields go onto the stream only for clients that support version
		// 1.2; the superclass state is always written.
		if (VersionUtil.isSupportedByClient(null, 1.2))
        {
		    Serializer.writeObject(out, position, false);
            Serializer.writeObject(out, viewRef, false);
        }
        super.writeExternal(out);
	}

}
