/*
 * Parses a criteria element by reading its attributes and recording each child element as
 * unhandled, returning itself once the closing criteria tag is reached. toXML writes nothing, and
 * externalization is left entirely to the superclass.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;

@ClientModel
public class NestedCriteriaDefn extends CriteriaDefn implements Externalizable {
	
	@Override
	public NestedCriteriaDefn fromXML(XMLStreamReader reader)
			throws XMLStreamException {

		// Attributes are read while the reader still sits on the opening element, before the loop
		// advances it.
		fromXMLAttributes(reader);

		while (reader.hasNext()){

			int evt = reader.next();

			switch(evt){

			case XMLEvent.START_ELEMENT:{

				String eltName = reader.getName().getLocalPart();

				// A child element is only recorded by name; its text and attributes are skipped as
				// the loop advances event by event.
				super.addUnhandledElement(eltName, logger, getClass().getName());

				break;
			}

			case XMLEvent.END_ELEMENT:{
				if("criteria".equals(reader.getName().getLocalPart()))		
					return this;
				break;
			}

			}
		}

		// This is reached only when the stream runs out before a closing criteria element appears.
		throw new XMLStreamException("Invalid Criteria XML");
	}
	
	/**
	 * Nothing is appended to the builder.
	 */
	public void toXML(StringBuilder builder) throws XMLStreamException {
		return;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return ClassUtil.toStr(this);
	}

	/* (non-Javadoc)
	 * @see oracle.bi.nanserver.svs.metadata.CriteriaDefn#readExternal(java.io.ObjectInput)
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		super.readExternal(in);
	}

	/* (non-Javadoc)
	 * @see oracle.bi.nanserver.svs.metadata.CriteriaDefn#writeExternal(java.io.ObjectOutput)
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		super.writeExternal(out);
	}
}
