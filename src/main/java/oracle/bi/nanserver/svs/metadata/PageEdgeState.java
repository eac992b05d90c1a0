/*
 * Holds a page edge's data query (QDR) and its list of selection groups. fromXML fills both from
 * the children of a pageEdgeState element, and toXML writes them back inside saw:pageEdgeState,
 * wrapping the groups in saw:selectionGroups. Externalization writes qdr, then the groups, then
 * the superclass state, and reads them back in that same order.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.QDR;

/**
 * Data query (QDR) and selection groups of a page edge.
 * 
 */
@ClientModel
public class PageEdgeState extends AbstractXMLizable<PageEdgeState> implements Externalizable
{
	private QDR qdr;

	/**
	 * Starts as an empty list so that addSelectionGroup and fromXML can append straight away;
	 * toXML also accepts the list being set to null.
	 */
	private List<SelectionGroup> selectionGroups = new ArrayList<SelectionGroup>();
	
	public QDR getQDR()
	{
		return qdr;
	}

	public void setQDR(QDR qdr)
	{
		this.qdr = qdr;
	}

	public List<SelectionGroup> getSelectionGroups()
	{
		// Returns the field itself, so a caller that changes the list changes this state.
		return selectionGroups;
	}

	public void setSelectionGroups(List<SelectionGroup> selectionGroupCol)
	{
		this.selectionGroups = selectionGroupCol;
	}
	
	public void addSelectionGroup(SelectionGroup selectionGroup)
	{
		selectionGroups.add(selectionGroup);
	}

	@Override
	public PageEdgeState fromXML(XMLStreamReader reader) throws XMLStreamException
	{
		// No attributes are read; parsing starts at the first event after the current one.
		while (reader.hasNext())
		{
			switch (reader.next())
			{
				case XMLStreamReader.START_ELEMENT:

					String name = reader.getName().getLocalPart();
					
					if ("QDR".equals(name))
					{
						// An existing QDR is reused and filled from the element instead of being
						// replaced.
						if (null == qdr)
						{
							qdr = new QDR();
						}
						qdr.fromXML(reader);
					}
					else if ("selectionGroup".equals(name))
					{
						// Each selectionGroup element is appended, so groups keep document order
						// and are added after any groups already in the list.
						SelectionGroup selectionGroup = new SelectionGroup();
						selectionGroup.fromXML(reader);
						selectionGroups.add(selectionGroup);
					}
					// falls through to check the current element name

				case XMLStreamReader.END_ELEMENT:
					
					name = reader.getName().getLocalPart();
					
					// Parsing returns only on the closing pageEdgeState tag; if the stream ends
					// first, an exception is thrown.
					if ("pageEdgeState".equals(name))
						return this;
					
                default: break;					
			}
		}

		throw new XMLStreamException("Invalid PageEdgeState XML");

	}

	@Override
	public String toXML() throws XMLStreamException
	{
		StringBuilder sb = new StringBuilder();
		
		sb.append("<saw:pageEdgeState>");
		if (qdr != null) sb.append(qdr.toXML());
		//only output the list element if it's not null and has at least one element
		if (selectionGroups != null && selectionGroups.size() != 0) 
		{
			sb.append("<saw:selectionGroups>");
			for (SelectionGroup selectionGroup : selectionGroups)
			{
				sb.append(selectionGroup.toXML());
			}
			sb.append("</saw:selectionGroups>");
		}
		sb.append("</saw:pageEdgeState>");
		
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
	    // The order mirrors writeExternal. readGenericObject is given this class and the field
	    // name, which identify the list it is reading.
	    qdr = (QDR)Serializer.readObject(in, false);
	    selectionGroups = (List<SelectionGroup>)Serializer.readGenericObject(in, PageEdgeState.class.getName(), "selectionGroups", false);
	    super.readExternal(in);
	}

	public void writeExternal(ObjectOutput out) throws IOException
	{
	    Serializer.writeObject(out, qdr, false);
        Serializer.writeObject(out, selectionGroups, false);
        super.writeExternal(out);
	}
    
}
