/*
 * Models one action: its name, parameters, value assignments, a core implementation and an
 * optional client implementation. These are parsed from an action XML element, written back as
 * saw-prefixed XML and externalized for remoting. fromXML walks the action's children and hands
 * parameters to fromXMLParameters and assignments to fromXMLAssignments, which picks each
 * AssignType subclass from its xsi:type. Implementations come from ImplementationType's factory,
 * and each child object then parses its own content. The three is...ActionType predicates classify
 * the action purely by the implementation's class.
 */
package oracle.bi.nanserver.svs.metadata.actions;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.actions.impltype.ImplementationType;
import oracle.bi.nanserver.svs.metadata.actions.impltype.InvokeScriptActionType;
import oracle.bi.nanserver.svs.metadata.actions.impltype.NavigateToWebContentActionType;

@ClientModel
public class ActionType extends AbstractXMLizable<ActionType> implements Externalizable
{

    /**
     * Text of the actionName child; stays null when that child is absent, and toXML then omits the
     * element.
     */
    private String actionName;

    /**
     * Parameters and assignments start as empty lists and the parsers only append to them, so
     * parsing twice into one instance accumulates entries instead of replacing them.
     */
    private List<ParameterType> parameters = new ArrayList<ParameterType>();

    private List<AssignType> assignments = new ArrayList<AssignType>();

    /**
     * Null until an implementation element is parsed or set; all three type predicates return
     * false while it is null.
     */
    private ImplementationType implementation; //Core action definition

    private ClientImplemenation clientImplementation;

    //Whether parameters beyond those defined in the model are allowed.
    // written as true when not set
    private Boolean allowExtraParameters;


    @Override
    public ActionType fromXML(XMLStreamReader reader) throws XMLStreamException
    {
        // The action element's own attributes are handled first, while the reader still sits on
        // its start tag, before reader.next() moves past it.
        fromXMLAttributes(reader);

        //////////////////// <action>
        //                    <actionName>GoTo</actionName>
        //                    <parameters allowExtraParameters="true">
        //                        <parameter name="award_year" value="2010"/>
        //                    </parameters>
        //                    <implementation>
        //                        <invokePage id="SNAMeaningOfSavBenAward"/>
        //                    </implementation>
        //                </action>
        ////////////////////

        while(reader.hasNext())
        {
            // Each pass advances one event; events other than start and end tags fall through the
            // switch untouched. The parameters and assignments parsers return with the reader on
            // their own closing tag, so this loop carries on after that child.
            switch(reader.next())
            {
            case XMLStreamReader.START_ELEMENT:
                QName qname = reader.getName();
                String localName = qname.getLocalPart();

                if("actionName".equals(localName))
                                {
                                        actionName = XMLUtils.fromXMLString(reader, localName);
                                }
                else if("parameters".equals(localName))
                {
                    fromXMLParameters(reader);

                }
                else if("assignments".equals(localName))
                {
                    fromXMLAssignments(reader);
                }
                else if("implementation".equals(localName))
                {
                    // The factory only yields the concrete implementation object for this element;
                    // the following fromXML call is what reads its content, so both calls are
                    // needed.
                    implementation = ImplementationType.fromXMLImplementationType(reader);
                    implementation.fromXML(reader);
                }
                else if("clientImplementation".equals(localName))
                {
                    clientImplementation = new ClientImplemenation();
                    clientImplementation.fromXML(reader);
                }
                else
                {
                    // Any other child name is passed to addUnhandledElement along with this
                    // class's name, and parsing then continues with the next event unless that
                    // call throws.
                    super.addUnhandledElement(localName, logger, this.getClass().getName());
                }
                break;
            case XMLStreamReader.END_ELEMENT:
                qname = reader.getName();
                localName = qname.getLocalPart();

                // Only the closing action tag ends the parse and returns this instance; other
                // closing tags are skipped.
                if("action".equals(localName))
                {
                    return this;
                }
                break;
            }
        }

        // Reached when the stream ends before the closing action tag, for example with truncated
        // XML.
        throw new XMLStreamException("Invalid actionType XML element");
    }

    /**
     * Reads the allowExtraParameters attribute while the reader is still on the parameters start
     * tag. It then adds one ParameterType per parameter child until the matching closing tag and
     * returns with the reader on that tag.
     */
    private void fromXMLParameters(XMLStreamReader reader) throws XMLStreamException
    {
        ////////////   <parameters allowExtraParameters="true">
        ////////////      <parameter name="Xxx1001Salesinprevperiod" value="20"/>
        ////////////      <parameter name="Prompt L Date" value="08/31/2010"/>
        ////////////   </parameters>

        populateXMLParametersAttributes(reader);

        while(reader.hasNext())
        {
            switch(reader.next())
            {
            case XMLStreamReader.START_ELEMENT:
                QName qname = reader.getName();
                String localName = qname.getLocalPart();
                if("parameter".equals(localName))
                {
                    ParameterType pt = new ParameterType();
                    pt.fromXML(reader);
                    parameters.add(pt);
                }
                else
                {
                    super.addUnhandledElement(localName, logger, this.getClass().getName());
                }
                break;

            case XMLStreamReader.END_ELEMENT:
                qname = reader.getName();
                localName = qname.getLocalPart();
                if("parameters".equals(localName))
                    return;
                break;
            }
        }

        // Thrown if the input ends inside the parameters element.
        throw new XMLStreamException("Invalid parameters XML element");
    }

    /**
     * Only an attribute that is present changes the field, so a missing attribute leaves null
     * (which toXML writes as true) rather than false. Boolean.valueOf accepts true in any case and
     * maps any other text, such as yes, to false.
     */
    protected void populateXMLParametersAttributes(XMLStreamReader reader) throws XMLStreamException
    {
        /* look for an 'allowExtraParameters' attribute */
        String allowExtraParametersStr = reader.getAttributeValue(null, "allowExtraParameters");

        if(null != allowExtraParametersStr)
        {
            allowExtraParameters = Boolean.valueOf(allowExtraParametersStr);
        }
    }

    /**
     * Same loop shape as fromXMLParameters. Each assign child gets its subclass from its xsi:type
     * attribute through AssignType.fromXMLAssignType, which throws for a missing or unmapped type.
     * The child then reads its own attributes, mapping and values up to its closing assign tag.
     */
    private void fromXMLAssignments(XMLStreamReader reader) throws XMLStreamException
    {
        ////////////   <assignments>
        ////////////         <assign xsi:type="stringAssign" name="Path" fixed="false" hidden="false" parentFixed="false" parentHidden="false">
        ////////////            <value>/shared/Golden Path Analytics/B Data Audit/Audit Data Warehouse</value>
        ////////////         </assign>
        ////////////         <assign xsi:type="stringAssign" name="Action" fixed="false" hidden="false" parentFixed="false" parentHidden="false">
        ////////////            <value>saw.dll?Go</value>
        ////////////         </assign>
        ////////////      </assignments>

        while(reader.hasNext())
        {
            switch(reader.next())
            {
            case XMLStreamReader.START_ELEMENT:
                QName qname = reader.getName();
                String localName = qname.getLocalPart();
                if("assign".equals(localName))
                {
                    // fromXMLAssignType reads xsi:type from the current start tag, so it must run
                    // before fromXML advances the reader.
                    AssignType at = AssignType.fromXMLAssignType(reader);
                    at.fromXML(reader);
                    assignments.add(at);
                }
                else
                {
                    super.addUnhandledElement(localName, logger, this.getClass().getName());
                }
                break;

            case XMLStreamReader.END_ELEMENT:
                qname = reader.getName();
                localName = qname.getLocalPart();
                if("assignments".equals(localName))
                    return;
                break;
            }
        }

        throw new XMLStreamException("Invalid assignments XML element");
    }

    /**
     * True only for a script implementation whose action name equals ADF Contextual Event,
     * ignoring case. A null actionName gives false because the literal is the receiver of
     * equalsIgnoreCase. Returns a boxed Boolean, unlike isNavigateToURLActionType.
     */
    public Boolean isADFContextualEventActionType()
    {

        if (implementation == null)
            return false;

        if (implementation instanceof InvokeScriptActionType && "ADF Contextual Event".equalsIgnoreCase(actionName))
            return true;
        else
            return false;

    }

    /**
     * Any InvokeScriptActionType counts here, so every action for which
     * isADFContextualEventActionType is true is also reported true by this method.
     */
    public Boolean isNavigateToBIContentActionType()
    {
        if (implementation == null)
            return false;

        if (implementation instanceof InvokeScriptActionType )
            return true;
        else
            return false;

    }

    /**
     * Decided by instanceof, so subclasses of NavigateToWebContentActionType also count.
     */
    public boolean isNavigateToURLActionType()
    {
        if (implementation == null)
            return false;

        if (implementation instanceof NavigateToWebContentActionType)
            return true;
        else
            return false;
    }


    public List<ParameterType> getParameters()
    {
        return parameters;
    }

    /**
     * Replaces the list outright; after passing null, both toXML and a later fromXMLParameters
     * throw NullPointerException.
     */
    public void setParameters(List<ParameterType> parameters)
    {
        this.parameters = parameters;
    }

    public List<AssignType> getAssignments()
    {
        return assignments;
    }

    /**
     * Replaces the list outright; after passing null, both toXML and a later fromXMLAssignments
     * throw NullPointerException.
     */
    public void setAssignments(List<AssignType> assignments)
    {
        this.assignments = assignments;
    }

    public ImplementationType getImplementation()
    {
        return implementation;
    }

    public void setImplementation(ImplementationType implementation)
    {
        this.implementation = implementation;
    }

	public ClientImplemenation getClientImplementation()
	{
		return clientImplementation;
	}

	public void setClientImplementation(ClientImplemenation clientImplementation)
	{
		this.clientImplementation = clientImplementation;
	}

    public String getActionName()
    {
        return actionName;
    }

    public void setActionName(String actionName)
    {
        this.actionName = actionName;
    }

    /**
     * Re-create the ActionDefinition XML from this object
     *
     * @return the XML
     */
    @Override
    public String toXML() throws XMLStreamException
    {
        StringBuilder sb = new StringBuilder();
        // Every element written directly here uses the saw prefix, and only the actionName text is
        // escaped here. Parameter, assignment and implementation fragments come from their own
        // toXML methods.
        sb.append("<saw:action>");

        if (null != actionName)
        {
            sb.append("<saw:actionName>");
            // The action name is escaped as XML character data.
            sb.append(XMLUtils.escapeXML(actionName));
            sb.append("</saw:actionName>");
        }

        // A null allowExtraParameters is written as true, so an action parsed without the
        // attribute comes back as allowExtraParameters="true". The value carries its own quotes
        // because it is concatenated straight after the equals sign.
        String allowExtraParametersStr = "\"true\"";
        if (null != allowExtraParameters)
        {
            allowExtraParametersStr = allowExtraParameters ? "\"true\"" : "\"false\"";
        }

        // Both wrappers are written even when their lists are empty. For example, an action with
        // no parameters or assignments yields <saw:parameters
        // allowExtraParameters="true"></saw:parameters><saw:assignments></saw:assignments>.
        sb.append("<saw:parameters");
        sb.append(" allowExtraParameters=" + allowExtraParametersStr);
        sb.append(">");

        for (ParameterType pt : parameters)
        {
           sb.append(pt.toXML());
        }

        sb.append("</saw:parameters>");

        sb.append("<saw:assignments>");

        for (AssignType at : assignments)
        {
           sb.append(at.toXML());
        }

        sb.append("</saw:assignments>");

        // Implementation and client implementation are optional and are left out entirely when
        // null.
        if (null != implementation)
        {
            sb.append(implementation.toXML());
        }

        if (null != clientImplementation)
        {
            sb.append(clientImplementation.toXML());
        }

        sb.append("</saw:action>");

        return sb.toString();
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Starts from the superclass hash and folds in each of the six fields with the multiplier
        // 31, a null field contributing 0. equals compares the same six fields, which keeps the
        // two methods consistent.
        int result = super.hashCode();
        result = prime * result + ((actionName == null) ? 0 : actionName.hashCode());
        result = prime * result + ((allowExtraParameters == null) ? 0 : allowExtraParameters.hashCode());
        result = prime * result + ((assignments == null) ? 0 : assignments.hashCode());
        result = prime * result + ((clientImplementation == null) ? 0 : clientImplementation.hashCode());
        result = prime * result + ((implementation == null) ? 0 : implementation.hashCode());
        result = prime * result + ((parameters == null) ? 0 : parameters.hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        // Requires the exact same runtime class, not just instanceof, so an instance of a subclass
        // never equals a plain ActionType. super.equals is checked before this.
        if (getClass() != obj.getClass())
            return false;
        ActionType other = (ActionType)obj;
        if (actionName == null)
        {
            if (other.actionName != null)
                return false;
        }
        else if (!actionName.equals(other.actionName))
            return false;
        if (allowExtraParameters == null)
        {
            if (other.allowExtraParameters != null)
                return false;
        }
        else if (!allowExtraParameters.equals(other.allowExtraParameters))
            return false;
        if (assignments == null)
        {
            if (other.assignments != null)
                return false;
        }
        else if (!assignments.equals(other.assignments))
            return false;
        if (clientImplementation == null)
        {
            if (other.clientImplementation != null)
                return false;
        }
        else if (!clientImplementation.equals(other.clientImplementation))
            return false;
        if (implementation == null)
        {
            if (other.implementation != null)
                return false;
        }
        else if (!implementation.equals(other.implementation))
            return false;
        if (parameters == null)
        {
            if (other.parameters != null)
                return false;
        }
        else if (!parameters.equals(other.parameters))
            return false;
        return true;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Fields are read in the order writeExternal writes them, alphabetical by field name, with
        // the superclass state last. A new field must go in at the same position on both sides.
        actionName = (String) Serializer.readObject(in, false);
        allowExtraParameters = (Boolean) Serializer.readObject(in, false);
        // Lists go through readGenericObject with this class's qualified name and the field name
        // as plain strings, which the compiler does not check against a rename of either.
        assignments = (List<AssignType>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.actions.ActionType", "assignments",false);
        clientImplementation = (ClientImplemenation) Serializer.readObject(in, false);
        implementation = (ImplementationType) Serializer.readObject(in, false);
        parameters = (List<ParameterType>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.actions.ActionType", "parameters",false);

        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Must keep the order used by readExternal; changing only one side shifts every later
        // field onto the wrong value.
        Serializer.writeObject(out, actionName, false);
        Serializer.writeObject(out, allowExtraParameters, false);
        Serializer.writeObject(out, assignments, false);
        Serializer.writeObject(out, clientImplementation, false);
        Serializer.writeObject(out, implementation, false);
        Serializer.writeObject(out, parameters, false);

        super.writeExternal(out);
    }

}
