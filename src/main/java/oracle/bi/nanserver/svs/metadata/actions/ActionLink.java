package oracle.bi.nanserver.svs.metadata.actions;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.actions.impltype.InvokeScriptActionType;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * An ActionLink that links to an action.
 */
@ClientModel
public class ActionLink extends AbstractXMLizable<ActionLink> implements Externalizable
{

	/**
	 * Reference Path for LinkedObjectDefn.
	 */
	private String actionPath;

	/**
	 * Linked Action Defn.
	 */
	private ActionType action;

	/**
	 * Action link text.
	 */
	private String linkText;

	/**
	 * Action Link unique ID.
	 */
	private String actionLinkID;

	/**
	 * List of ParamMapping.
	 */
	private List<AssignType> paramMapping;

	/**
	 * Linked Object Defn.
	 */
	private MetadataObjDefn linkedObjectDefn;

	/**
	 * Sets this action link to be an instance of ADF Contextual Event Action.
	 *
	 * @param idPrefix optional prefix to be prepended to a unique identifier
	 * (a GUID if null is passed in).
	 * @param linkName the user-visible name.
	 */
	public void setADFContextualEventAction(String idPrefix, String linkName)
	{
		// Set the actionLinkID to be idPrefix, followed by "_", then to a GUID.
		// If idPrefix is null then the actionLinkID will be just a GUID.
		this.linkText = linkName;
		// With dashes removed, the UUID is 32 hex characters. A prefix "p" gives "p_" followed by
		// those 32 characters.
		this.actionLinkID = UUID.randomUUID().toString().replace("-", "");
		if (idPrefix != null)
		{
			this.actionLinkID = idPrefix + "_" + this.actionLinkID;
		}
		// Any existing action is replaced. actionPath, paramMapping and linkedObjectDefn are left
		// untouched.
		this.action = new ActionType();
		this.action.setActionName("ADF Contextual Event");

		// Setup the ADF Contextual Event Implementation.
		final InvokeScriptActionType implementation = new InvokeScriptActionType();
		implementation.setExecuteOnClient(true);
		final String ADF_CONTEXTUAL_EVENT_FUNCTION = "__ADFContextualEvent__";
		implementation.setFunctionName(ADF_CONTEXTUAL_EVENT_FUNCTION);
		final String JSCRIPT = "JScript";
		implementation.setScriptLanguage(JSCRIPT);
		this.action.setImplementation(implementation);

		// Setup client implementation with an empty customisation.
		final ClientImplemenation clientImpl = new ClientImplemenation();
		// An empty Customization is set rather than leaving the client implementation without one.
		clientImpl.setCustomisation(new Customization());
		this.action.setClientImplementation(clientImpl);
	}

	/**
	 * Populates this action link from the XML stream.
	 *
	 * @param reader
	 * @return Action Link
	 * @throws XMLStreamException
	 */
	@Override
	public ActionLink fromXML(XMLStreamReader reader) throws XMLStreamException
	{
		// Populate the attributes: actionLinkID
		this.fromXMLAttributes(reader);

		while (reader.hasNext())
		{
			switch (reader.next())
			{
			// Child element.
			case XMLStreamConstants.START_ELEMENT:
			{
				// Every child element goes through processCommonPart. It is protected, so
				// subclasses can handle further children there.
				this.processCommonPart(reader);
			}
			break;

			case XMLStreamConstants.END_ELEMENT:
			{
				if ("actionLink".equals(reader.getName().getLocalPart()))
				{
					return this;
				}
			}
			break;

			default:
				break;
			}
		}

		// Reached only if the stream ends before the closing actionLink tag.
		throw new XMLStreamException("Invalid actionLink XML element");
	}

	protected void processCommonPart(XMLStreamReader reader) throws XMLStreamException
	{
		String startName = reader.getName().getLocalPart();

		if ("actionPath".equals(startName))
		{
			this.actionPath = XMLUtils.fromXMLString(reader, startName);
		}
		else if ("action".equals(startName))
		{
			this.action = new ActionType();
			this.action.fromXML(reader);
		}
		else if ("caption".equals(startName))
		{
			this.linkText = XMLUtils.fromXMLString(reader, startName);
		}
		// Process the AssignType structure.
		else if ("paramMapping".equals(startName))
		{
			// Each paramMapping element starts a new list, discarding mappings read from an
			// earlier one.
			this.paramMapping = new ArrayList<AssignType>();
			this.fromXMLParamMapping(reader);
		}
		// The element was not found.
		else
		{
			super.addUnhandledElement(startName, logger, this.getClass().getName());
		}
	}

	/**
	 * Reads the assign elements of a paramMapping element.
	 *
	 * @param reader
	 * @throws XMLStreamException
	 */
	private void fromXMLParamMapping(XMLStreamReader reader) throws XMLStreamException
	{
		while (reader.hasNext())
		{
			switch (reader.next())
			{
			// Child element.
			case XMLStreamConstants.START_ELEMENT:
			{
				String startName = reader.getName().getLocalPart();

				if ("assign".equals(startName))
				{
					// fromXMLAssignType supplies the instance, and fromXML then fills it from the
					// same assign element.
					AssignType item = AssignType.fromXMLAssignType(reader);
					item.fromXML(reader);
					this.paramMapping.add(item);
				}
				// The element was not found.
				else
				{
					super.addUnhandledElement(startName, logger, this.getClass().getName());
				}
			}
			break;

			case XMLStreamConstants.END_ELEMENT:
			{
				if ("paramMapping".equals(reader.getName().getLocalPart()))
				{
					return;
				}
			}
			break;

			default:
				break;
			}
		}
		// Exited early.
		throw new XMLStreamException("Invalid paramMapping XML element");
	}

	/**
	 * For reading attributes in from an ActionLink element.
	 *
	 * Take a Map of key value pairs indicating the attributes
	 * retrieved from the XML stream and process them.
	 *
	 * @param attrs
	 *            Map of attribute name-value pairs.
	 *
	 * @throws XMLStreamException
	 */
	@Override
	protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException
	{
		// actionLinkID is the only attribute read. It is null when the attribute is absent.
		this.actionLinkID = super.consumeAttribute(attrs, "actionLinkID");
	}

	/**
	 * Returns the Linked Object Defn.
	 *
	 * @return Linked Object Defn
	 */
	public MetadataObjDefn getLinkedObjectDefn()
	{
		return this.linkedObjectDefn;
	}

	/**
	 * Sets the Linked Object Definition
	 *
	 * @param linkedObjectDefn
	 *            the Linked Object Definition
	 */
	public void setLinkedObjectDefn(MetadataObjDefn linkedObjectDefn)
	{
		this.linkedObjectDefn = linkedObjectDefn;
	}

	/**
	 * Get the Action Path.
	 *
	 * @returns the Action Path
	 */
	public String getActionPath()
	{
		return this.actionPath;
	}

	/**
	 * Sets the Linked Object Path.
	 *
	 * @param actionPath
	 *            the Reference Path for the Object
	 */
	public void setActionPath(String actionPath)
	{
		this.actionPath = actionPath;
	}

	/**
	 * Get the ActionType.
	 *
	 * @returns the Action
	 */
	public ActionType getAction()
	{
		return this.action;
	}

	/**
	 * Sets the Linked ActionType.
	 *
	 * @param action
	 *            the Linked Action
	 */
	public void setAction(ActionType action)
	{
		this.action = action;
	}

	/**
	 * Get the Link Text.
	 *
	 * @returns the Link Text
	 */
	public String getLinkText()
	{
		return this.linkText;
	}

	/**
	 * Sets the Link Text.
	 *
	 * @param linkText
	 *            the display text for the link
	 */
	public void setLinkText(String linkText)
	{
		this.linkText = linkText;
	}

	/**
	 * Get the Action Link Id.
	 *
	 * @returns the Action Link Id
	 */
	public String getActionLinkID()
	{
		return this.actionLinkID;
	}

	/**
	 * Sets the Action Link ID.
	 *
	 * @param actionLinkID
	 *            the GUID for the link
	 */
	public void setActionLinkID(String actionLinkID)
	{
		this.actionLinkID = actionLinkID;
	}

	/**
	 * Get the Param Mapping Definition.
	 *
	 * @returns the Param Mapping Definition
	 */
	public List<AssignType> getParamMapping()
	{
		return this.paramMapping;
	}

	/**
	 * Sets the Param Mappings.
	 *
	 * @param paramMapping
	 *            the Param Mappings
	 */
	public void setParamMapping(List<AssignType> paramMapping)
	{
		this.paramMapping = paramMapping;
	}

	/**
	 *
	 * The ActionLink XML rep.
	 *
	 * e.g.
	 *
	 * <pre>
	 *      <saw:actionLink actionLinkID="64d40fd1e8854b2a93e21606dd859408" xsi:type="saw:actionLink">
	 *         <saw:action ...
	 *           ...
	 *         </saw:action>
	 *         <saw:caption>
	 *             <saw:text>a public link</saw:text>
	 *         </saw:caption>
	 *      </saw:actionLink>
	 * </pre>
	 *
	 * @throws XMLStreamException
	 */
	@Override
	public String toXML() throws XMLStreamException
	{
		StringBuilder builder = new StringBuilder();
		builder.append("<saw:actionLink xsi:type=\"saw:")
		.append("actionLink")
		.append("\"");

		toXMLAttributes(builder);

		builder.append(">");

		// Only actionLinkID, action and the caption text are written. actionPath, paramMapping and
		// linkedObjectDefn are not, so a round trip through fromXML loses them.
		if (null != this.action)
		{
			builder.append(action.toXML());
		}
		if (this.linkText != null)
		{
			// The link text is escaped because it is user-visible free text placed inside element
			// content.
			builder.append("<saw:caption><saw:text>").append(StringEscapeUtils.escapeXml(linkText)).append("</saw:text></saw:caption>");
		}

		builder.append("</saw:actionLink>");

		return builder.toString();
	}

	protected void toXMLAttributes(StringBuilder builder) throws XMLStreamException
	{
		builder.append(" actionLinkID=\"").append(StringEscapeUtils.escapeXml(this.actionLinkID)).append("\"");
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		// Every field that equals compares is folded into the hash, keeping the two consistent.
		int result = super.hashCode();
		result = prime * result + ((action == null) ? 0 : action.hashCode());
		result = prime * result + ((actionLinkID == null) ? 0 : actionLinkID.hashCode());
		result = prime * result + ((actionPath == null) ? 0 : actionPath.hashCode());
		result = prime * result + ((linkText == null) ? 0 : linkText.hashCode());
		result = prime * result + ((linkedObjectDefn == null) ? 0 : linkedObjectDefn.hashCode());
		result = prime * result + ((paramMapping == null) ? 0 : paramMapping.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (!super.equals(obj))
		{
			return false;
		}
		// The class must match exactly, so subclasses never compare equal to a plain ActionLink.
		if (getClass() != obj.getClass())
		{
			return false;
		}
		final ActionLink other = (ActionLink) obj;
		if (action == null)
		{
			if (other.action != null)
			{
				return false;
			}
		}
		else if (!action.equals(other.action))
		{
			return false;
		}
		if (actionLinkID == null)
		{
			if (other.actionLinkID != null)
			{
				return false;
			}
		}
		else if (!actionLinkID.equals(other.actionLinkID))
		{
			return false;
		}
		if (actionPath == null)
		{
			if (other.actionPath != null)
			{
				return false;
			}
		}
		else if (!actionPath.equals(other.actionPath))
		{
			return false;
		}
		if (linkText == null)
		{
			if (other.linkText != null)
			{
				return false;
			}
		}
		else if (!linkText.equals(other.linkText))
		{
			return false;
		}
		if (linkedObjectDefn == null)
		{
			if (other.linkedObjectDefn != null)
			{
				return false;
			}
		}
		else if (!linkedObjectDefn.equals(other.linkedObjectDefn))
		{
			return false;
		}
		if (paramMapping == null)
		{
			if (other.paramMapping != null)
			{
				return false;
			}
		}
		else if (!paramMapping.equals(other.paramMapping))
		{
			return false;
		}
		return true;
	}

	/**
	 * Format the content.
	 *
	 * @see Object#toString()
	 */
	@Override
	public String toString()
	{
		return ClassUtil.toStr(this);
	}

	/**
	 * Reads this object's fields from the {@link ObjectInput stream} before the superclass fields.
	 * @param in Input stream used to initialise the object.
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		// The field order here must stay identical to writeExternal, with superclass state last.
		action = (ActionType)Serializer.readObject(in, false, new double[0]);
		actionLinkID = (String)Serializer.readObject(in, false, new double[0]);
		actionPath = (String)Serializer.readObject(in, false, new double[0]);
		linkText = (String)Serializer.readObject(in, false, new double[0]);
		linkedObjectDefn = (MetadataObjDefn)Serializer.readObject(in, false, new double[0]);
		// The class and field names are passed as literal strings, so renaming either must update
		// them here.
		paramMapping = (List<AssignType>)Serializer.readGenericObject(in,
				"oracle.bi.nanserver.svs.metadata.actions.ActionLink",
				"paramMapping", false, new double[0]);

		super.readExternal(in);
	}

	/**
	 * Writes this object's fields to the {@link ObjectOutput stream} before the superclass fields,
	 * in the order expected by {@link #readExternal(ObjectInput in)}.
	 * @param out Output stream into which the object is written.
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		// This order must match readExternal.
		Serializer.writeObject(out, action, false, new double[0]);
		Serializer.writeObject(out, actionLinkID, false, new double[0]);
		Serializer.writeObject(out, actionPath, false, new double[0]);
		Serializer.writeObject(out, linkText, false, new double[0]);
		Serializer.writeObject(out, linkedObjectDefn, false, new double[0]);
		Serializer.writeObject(out, paramMapping, false, new double[0]);

		super.writeExternal(out);
	}
}
