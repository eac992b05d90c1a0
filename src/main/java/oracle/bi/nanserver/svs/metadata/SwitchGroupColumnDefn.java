/*
 * Models a column that offers several alternative column definitions, with the first entry in
 * choices acting as the default that supplies the formula, formula string and display name.
 * fromXML reads the column element and hands each choices element to fromXMLColumnChoices, which
 * hands each choice element to fromXMLChoiceColumns; that method builds every nested column
 * through ColumnDefn.fromXMLColumnDefn and appends it to the flat choices list. toXMLColumnContent
 * writes that list back out in the same nesting. Externalization writes choices before the
 * superclass state, and readExternal reads them back in the same order.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.expression.Expression;

@ClientModel
public class SwitchGroupColumnDefn extends ColumnDefn implements Externalizable
{
	/**
	 * Order matters here: index 0 is the default choice, and an empty list makes getFormula,
	 * getFormulaString, getDisplayName and getDefaultChoice all return null.
	 */
	private List<ColumnDefn> choices;

	public SwitchGroupColumnDefn()
	{
		this.choices = new ArrayList<ColumnDefn>();
	}

	@Override
	public Expression getFormula()
	{
		// The formula is delegated to the first choice rather than stored on this column.
		ColumnDefn defChoice = getDefaultChoice();
		if (defChoice == null)
			return null;
		return defChoice.getFormula();
	}

	@Override
	public SwitchGroupColumnDefn fromXML(XMLStreamReader in) throws XMLStreamException
	{
		// the reader is already positioned on the start element, so no call to in.next() here
		fromXMLAttributes(in);
		while (in.hasNext())
		{
			int event = in.next();
			switch (event)
			{
				case (XMLStreamConstants.END_ELEMENT):
					String endName = in.getName().getLocalPart();
					if ("column".equals(endName))
					{
						// Each nested column's own fromXML runs inside fromXMLChoiceColumns before
						// control comes back to this loop, so the first column end tag seen here
						// is taken as this element's own.
						this.setLoaded(true);
						populateDisplayName(); // need this since we are not
												// calling ColumnDefn.fromXML
						return this; // Return
					}
					break;
				case (XMLStreamConstants.START_ELEMENT):
					String startName = in.getName().getLocalPart();
					if ("choices".equals(startName))
						fromXMLColumnChoices(in);
					else
						super.addUnhandledElement(startName,logger,this.getClass().getName());
					break;
			}
		}
		// Reached only when the stream runs out before the closing column tag.
		throw new XMLStreamException("Invalid SwitchGroupColumn XML");
	}

	@Override
	protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException
	{
		// Only the columnID attribute is read, and it becomes this column's id.
		this.setId(super.consumeAttribute(attributes, "columnID"));
	}

	protected void fromXMLColumnChoices(XMLStreamReader in) throws XMLStreamException
	{
		while (in.hasNext())
		{
			int event = in.next();
			switch (event)
			{
				case (XMLStreamConstants.END_ELEMENT):
					String endName = in.getName().getLocalPart();
					if ("choices".equals(endName))
						return; // Return
					break;
				case (XMLStreamConstants.START_ELEMENT):
					String startName = in.getName().getLocalPart();
					if ("choice".equals(startName))
					{
						// One choice element may hold several column elements, and all of them are
						// appended in document order, so the first column of the first choice
						// becomes the default.
						fromXMLChoiceColumns(in);
					}
					else
						super.addUnhandledElement(startName,logger,this.getClass().getName());
					break;
			}
		}
		throw new XMLStreamException("Invalid choices XML");
	}

	protected void fromXMLChoiceColumns(XMLStreamReader in) throws XMLStreamException
	{
		while (in.hasNext())
		{
			int event = in.next();
			switch (event)
			{
				case (XMLStreamConstants.END_ELEMENT):
					String endName = in.getName().getLocalPart();
					if ("choice".equals(endName))
						return; // Return
					break;
				case (XMLStreamConstants.START_ELEMENT):
					String startName = in.getName().getLocalPart();
					// Any element other than column inside a choice is passed over without being
					// recorded as unhandled.
					if ("column".equals(startName))
					{
						ColumnDefn defn = ColumnDefn.fromXMLColumnDefn(in);
						defn.fromXML(in);
						this.choices.add(defn);
					}
					break;
			}
		}
		throw new XMLStreamException("Invalid Criteria Columns XML");
	}

	@Override
	protected void toXMLColumnContent(StringBuilder builder) throws XMLStreamException
	{
		// With no choices, nothing is written, not even an empty choices element.
		if (choices.size() == 0)
			return;
		builder.append("<saw:choices>");
		for (ColumnDefn column : this.choices)
		{
			// Each column is written inside its own choice element, so a choice that held several
			// columns on input comes back out as several choices.
			builder.append("<saw:choice>");
			column.toXML(builder);
			builder.append("</saw:choice>");
		}
		builder.append("</saw:choices>");
	}

	public List<ColumnDefn> getChoices()
	{
		return choices;
	}

	public void setChoices(List<ColumnDefn> choices)
	{
		this.choices = choices;
	}

	@Override
	public String getFormulaString()
	{
		if (choices.size() == 0)
			return null;
		return choices.get(0).getFormulaString();
	}

	@Override
	public String getDisplayName()
	{
		if (choices.size() == 0)
			return null;
		return choices.get(0).getDisplayName();
	}

	public ColumnDefn getDefaultChoice()
	{
		if (choices.size() == 0)
			return null;
		return choices.get(0);
	}

	@Override
	public String toString()
	{
		return ClassUtil.toStr(this);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		// This must follow the same order as writeExternal: choices first, then the superclass
		// fields.
		choices = Serializer.<List<ColumnDefn>>readGenericObject(in, SwitchGroupColumnDefn.class.getName(), "choices", false, new double[] {});
		super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		Serializer.writeObject(out, choices, false, new double[] {});
		super.writeExternal(out);
	}
}
