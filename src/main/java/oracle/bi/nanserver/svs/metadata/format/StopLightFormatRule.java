/*
 * Holds three optional format rules for the low, medium and high bands of a stop light, and moves
 * them between XML, Java externalization and value comparison. fromXML walks the element's
 * children on one shared reader and hands each recognised child to a fresh FormatRule that keeps
 * reading from the same stream. hashCode and equals cover the same three rules on top of the
 * superclass state, and writeExternal and readExternal share one fixed field order that must stay
 * matched.
 */
package oracle.bi.nanserver.svs.metadata.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Holds the low, medium and high format rules of a stop light.
 */
@ClientModel
public class StopLightFormatRule extends AbstractXMLizable<StopLightFormatRule> implements Externalizable {

	private FormatRule lowRule;
	private FormatRule mediumRule;
	private FormatRule highRule;

	/**
	 * The attributes of the current element are read first, then events are consumed until the
	 * closing tag. A repeated child, such as two lowRule elements, leaves only the last one
	 * parsed, and an unknown child is recorded through addUnhandledElement instead of failing.
	 */
	@Override
	public StopLightFormatRule fromXML(XMLStreamReader xmlStreamReader) throws XMLStreamException {
		fromXMLAttributes(xmlStreamReader);
		while (xmlStreamReader.hasNext())
		 {
			switch (xmlStreamReader.next())
			 {
			case XMLStreamConstants.START_ELEMENT:
				String strLocalName = xmlStreamReader.getName().getLocalPart();
				if ("lowRule".equals(strLocalName)) {
					this.lowRule = new FormatRule();
					this.lowRule.fromXML(xmlStreamReader);
				} else if ("mediumRule".equals(strLocalName)) {
					this.mediumRule = new FormatRule();
					this.mediumRule.fromXML(xmlStreamReader);
				} else if ("highRule".equals(strLocalName)) {
					this.highRule = new FormatRule();
					this.highRule.fromXML(xmlStreamReader);
				}
				else
					super.addUnhandledElement(strLocalName, 
			          StopLightFormatRule.logger, 
			          getClass().getName());
				break;

			// Only the closing stopLightFormatRule tag ends parsing; any other end tag falls
			// through to default and the loop goes on.
			case XMLStreamConstants.END_ELEMENT:
			   if ("stopLightFormatRule".equals(xmlStreamReader.getName().getLocalPart()))
			   {
				   return this;
			   }
			default:
				break;
			}
		}

		// Reached only when the stream runs out before the closing tag, so truncated input fails
		// here instead of returning a partly filled rule.
		throw new XMLStreamException("Invalid XML document, no closing stopLightFormatRule element found!");
	}



	public FormatRule getLowRule() {
		return this.lowRule;
	}

	public void setLowRule(FormatRule lowRule) {
		this.lowRule = lowRule;
	}

	public FormatRule getMediumRule() {
		return this.mediumRule;
	}

	public void setMediumRule(FormatRule mediumRule) {
		this.mediumRule = mediumRule;
	}

	public FormatRule getHighRule() {
		return this.highRule;
	}

	public void setHighRule(FormatRule highRule) {
		this.highRule = highRule;

	}

	@Override
	public int hashCode() {
		// Folds the high, low and medium rules into the superclass hash with multiplier 31, a null
		// rule counting as 0. With all three rules null and a superclass hash of h, the result is
		// 31*31*31*h, wrapping on int overflow.
		int iOuterBase = super.hashCode();
		final int prime = 31;
		int iResult = iOuterBase;
		iResult = prime * iResult + ((this.highRule == null) ? 0 : this.highRule.hashCode());
		iResult = prime * iResult + ((this.lowRule == null) ? 0 : this.lowRule.hashCode());
		iResult = prime * iResult + ((this.mediumRule == null) ? 0 : this.mediumRule.hashCode());
		return iResult;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (super.equals(obj) == false) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		StopLightFormatRule other = (StopLightFormatRule) obj;
		if (this.highRule == null) {
			if (other.highRule != null) {
				return false;
			}
		} else if (!this.highRule.equals(other.highRule)) {
			return false;
		}
		if (this.lowRule == null) {
			if (other.lowRule != null) {
				return false;
			}
		} else if (!this.lowRule.equals(other.lowRule)) {
			return false;
		}
		if (this.mediumRule == null) {
			if (other.mediumRule != null) {
				return false;
			}
		} else if (!this.mediumRule.equals(other.mediumRule)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return ClassUtil.toStr(this);
	}

	@Override
	public void readExternal(ObjectInput in)
			throws IOException, ClassNotFoundException {
		// Reads high, low, medium and then the superclass state, which must mirror writeExternal
		// exactly or the values land in the wrong fields.
		this.highRule = (FormatRule) Serializer.readObject(in, false);
		this.lowRule = (FormatRule) Serializer.readObject(in, false);
		this.mediumRule = (FormatRule) Serializer.readObject(in, false);
		super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out)
	         throws IOException {
		Serializer.writeObject(out, this.highRule, false);
		Serializer.writeObject(out, this.lowRule, false);
		Serializer.writeObject(out, this.mediumRule, false);

		super.writeExternal(out);
	}
}
