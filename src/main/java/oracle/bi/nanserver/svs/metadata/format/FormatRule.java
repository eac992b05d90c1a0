/*
 * Pairs a condition Expression with the FormatSpec to apply when that condition holds, as
 * DisplayFormat.getStopLightFormat builds for each stop-light range. fromXML walks StAX events
 * from inside a formatRule element, handing a condition element to fromXMLCondition and a
 * formatSpec element to FormatSpec, until the closing formatRule tag; toXML writes the same
 * element names back with the saw prefix. Both fields may be null and are then left out of the
 * output. Externalization writes condition, then formatSpec, then superclass state, and reads in
 * that order.
 */
package oracle.bi.nanserver.svs.metadata.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.expression.Expression;

/**
 * FormatRule specifies when to apply the current format & is used in the ConditionalFormatSpec
 * 
 * <p>The <code>condition</code> specifies whether the current formatSpec is applicable
 * or not.    
 * </p>
 * <p>The <code>formatSpec</code> specifies the formatting to apply if the condition is true.  
 * </p>
 *
 */
@ClientModel
public class FormatRule  extends AbstractXMLizable<FormatRule> implements Externalizable 
{

    /**
     * the condition used in this instance.  Note that this can be a complex Expression
     */
    private Expression condition;
    
    /**
     * The Format Specification applied in this instance
     */
    private FormatSpec formatSpec;
    
    /**
     * Constructor
     */
    public FormatRule() 
    {
    }
    
    /**
     * Starts with in.next(), so the current event itself is never inspected; element names are
     * matched by local name only. Each formatSpec element replaces the previous spec rather than
     * merging into it. Reaching the end of the stream without a closing formatRule throws
     * XMLStreamException.
     */
    @Override
    public FormatRule fromXML(XMLStreamReader in) throws XMLStreamException
    {

        while (in.hasNext())
        {
            int eventType = in.next();
            switch (eventType)
            {
                case XMLStreamReader.START_ELEMENT:
                    String elName = in.getName().getLocalPart();
                    if ("condition".equals(elName))
                    {
                        fromXMLCondition(in);
                    }
                    else if ("formatSpec".equals(elName))
                    {
                        this.formatSpec = new FormatSpec() ;
                        this.formatSpec.fromXML(in);
                    }
                    else
                    {
                        // Unknown child elements are handed to the superclass for recording
                        // instead of failing the parse.
                        super.addUnhandledElement(elName, logger, this.getClass().getName());
                    }
                    break;
                case XMLStreamReader.END_ELEMENT:
                    elName = in.getName().getLocalPart();
                    // Only a closing formatRule ends the loop; closing tags of other elements are
                    // passed over.
                    if ("formatRule".equals(elName))
                    {
                        return this;
                    }
                    break;
            }
        }
        throw new XMLStreamException("Invalid XML document, no closing formatRule element found!");
    }

    private void fromXMLCondition(XMLStreamReader in) throws XMLStreamException
    {
        // Attributes on the condition element are read into this FormatRule itself through the
        // inherited fromXMLAttributes, before its children are visited.
        fromXMLAttributes(in);
        while (in.hasNext())
        {
            int eventType = in.next();
            switch (eventType)
            {
                case XMLStreamReader.START_ELEMENT:
                    if ("expr".equals(in.getName().getLocalPart()))
                    {
                        // The static factory supplies the Expression for the expr element, which
                        // then reads its own content from the same reader; if several expr
                        // children appear, the last one wins.
                        this.condition = Expression.fromXMLExpression(in);
                        this.condition.fromXML(in);
                    }
                    // Any other child start element inside condition is ignored silently here,
                    // unlike fromXML, which reports unhandled elements.
                    break;
                case XMLStreamReader.END_ELEMENT:
                    if ("condition".equals(in.getName().getLocalPart()))
                    {
                        return;
                    }
                    break;
            }
        }
        throw new XMLStreamException("Invalid XML document, no closing condition element found!");
    }

    public void toXML(StringBuilder buf) throws XMLStreamException 
    {
        buf.append("<saw:formatRule>");
        if (this.condition != null)
        {
            buf.append("<saw:condition>");
            // The condition's XML comes back as a string from condition.toXML() and goes inside
            // the condition wrapper that fromXMLCondition looks for on reading.
            buf.append(condition.toXML());
            buf.append("</saw:condition>");
        }
        if (this.formatSpec != null)
        {
            // The element name is given as formatSpec so the output matches the name fromXML looks
            // for.
            this.formatSpec.toXML(buf, "formatSpec");
        }
        buf.append("</saw:formatRule>");
        
    }
    
    /**
     * Gets the <code>condition</code>
     */
    public Expression getCondition()
    {
        return condition;
    }

    
    /**
     * Sets the <code>condition</code>
     * @param condition
     */
    public void setCondition(Expression condition)
    {
        this.condition = condition;
    }

    
    /**
     * Gets the <code>formatSpec</code>
     */
    public FormatSpec getFormatSpec()
    {
        return formatSpec;
    }

    
    /**
     * Sets the <code>formatSpec</code>
     * @param formatSpec
     */
    public void setFormatSpec(FormatSpec formatSpec)
    {
        this.formatSpec = formatSpec;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((condition == null) ? 0 : condition.hashCode());
        result = prime * result + ((formatSpec == null) ? 0 : formatSpec.hashCode());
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
        if (getClass() != obj.getClass())
        {
            return false;
        }
        FormatRule other = (FormatRule) obj;
        if (condition == null)
        {
            if (other.condition != null)
            {
                return false;
            }
        }
        else if (!condition.equals(other.condition))
        {
            return false;
        }
        if (formatSpec == null)
        {
            if (other.formatSpec != null)
            {
                return false;
            }
        }
        else if (!formatSpec.equals(other.formatSpec))
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput in) 
             throws IOException, ClassNotFoundException 
    {
        // Reads condition, then formatSpec, then superclass state, the order writeExternal uses;
        // both sides must change together.
        condition = (oracle.bi.nanserver.svs.model.expression.Expression) Serializer.readObject(in, false, new double[0]) ; 
        formatSpec = (oracle.bi.nanserver.svs.metadata.format.FormatSpec) Serializer.readObject(in, false, new double[0]) ; 
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) 
        throws IOException 
    {
        Serializer.writeObject(out, this.condition, false, new double[0]); 
        Serializer.writeObject(out, this.formatSpec, false, new double[0]); 
        super.writeExternal(out);
    }
    
}
