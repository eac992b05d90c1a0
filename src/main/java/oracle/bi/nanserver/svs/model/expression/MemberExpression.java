/*
 * Models an expression whose content is a static member group, a dynamic member group, or both,
 * and moves it between XML and a serialized form. fromXML fills the groups from child elements,
 * toXMLExprRoot writes the opening tag with the sawx prefix, and toXMLExprContent appends the
 * dynamic group before the static one. readExternal and writeExternal move the dynamic group, then
 * the static group, then the inherited state.
 */
package oracle.bi.nanserver.svs.model.expression;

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
import oracle.bi.nanserver.svs.model.DynamicMemberGroup;
import oracle.bi.nanserver.svs.model.StaticMemberGroup;

import org.apache.commons.lang.StringEscapeUtils;

@ClientModel
public class MemberExpression extends Expression implements Externalizable
{
    private StaticMemberGroup staticMemberGroup;

    private DynamicMemberGroup dynamicMemberGroup;

    public MemberExpression()
    {
        super(null);
    }

    public MemberExpression(String testExprID)
    {
        super(testExprID);
    }

    @Override
    public Object parse()
    {
        return null;
    }

    @Override
    public Object evaluate(Object[] parsedExpression)
    {
        return null;
    }

    @Override
    public MemberExpression fromXML(XMLStreamReader xmlReader) throws XMLStreamException
    {
        // XML may be built again
        clearXMLCache();
        populateExprAttributes(xmlReader);

        // Each group element goes to that group's own fromXML, reusing an instance already set
        // instead of replacing it; other start elements are ignored. The first closing expr tag
        // seen ends this element, and a stream that runs out first throws XMLStreamException.
        for (int ev; xmlReader.hasNext();)
        {
            ev = xmlReader.next();

            switch (ev)
            {
            case XMLStreamConstants.START_ELEMENT:
                String tag = xmlReader.getName().getLocalPart();
                if ("staticMemberGroup".equals(tag))
                {
                    if (staticMemberGroup == null)
                    {
                        staticMemberGroup = new StaticMemberGroup();
                    }
                    staticMemberGroup.fromXML(xmlReader);
                }
                if ("dynamicMemberGroup".equals(tag))
                {
                    if (dynamicMemberGroup == null)
                    {
                        dynamicMemberGroup = new DynamicMemberGroup(null);
                    }
                    dynamicMemberGroup.fromXML(xmlReader);
                }
                break;

            case XMLStreamConstants.END_ELEMENT:
                tag = xmlReader.getName().getLocalPart();
                if ("expr".equals(tag))
                {
                    return this; // eat the final "expr" tag
                }
                break;
            }
        }

        throw new XMLStreamException("Invalid ArithmeticExpression XML");
    }

    public DynamicMemberGroup getDynamicMemberGroup()
    {
        return dynamicMemberGroup;
    }

    public void setDynamicMemberGroup(DynamicMemberGroup dynamicMemberGroup)
    {
        this.dynamicMemberGroup = dynamicMemberGroup;
    }

    public StaticMemberGroup getStaticMemberGroup()
    {
        return staticMemberGroup;
    }

    public void setStaticMemberGroup(StaticMemberGroup staticMemberGroup)
    {
        this.staticMemberGroup = staticMemberGroup;
    }

    @Override
    protected void toXMLExprRoot(StringBuilder sb) throws XMLStreamException
    {
        // Adds sawx: prefix
        sb.append("<sawx:expr xsi:type=\"saw:");
        // Produces an opening tag such as <sawx:expr xsi:type="saw:T" ...>, where T is
        // getExpressionType(this).getValue(); subclass attributes follow and the tag is closed
        // last.
        sb.append(getExpressionType(this).getValue()).append("\"");

        toXMLAttributes(sb);
        
        // Written only when non-empty, escaped with StringEscapeUtils.escapeXml so quotes and
        // ampersands in the value cannot break the attribute.
        if ((promptPrimarySubjectArea != null) && !promptPrimarySubjectArea.isEmpty())
        {
            sb.append(" promptPrimarySubjectArea=\"" + StringEscapeUtils.escapeXml(promptPrimarySubjectArea) + "\"");
        }
        
        // Written only when true; false leaves the attribute out.
        if (appliedFromIntermediatePromptSteps)
        {
            sb.append(" appliedFromIntermediatePromptSteps=\"true\"");
        }    
        
        sb.append(">");
    }

    @Override
    protected void toXMLExprContent(StringBuilder sb) throws XMLStreamException
    {
        // Either group may be null and is then skipped, so an expression with no groups writes no
        // content.
        if (dynamicMemberGroup != null)
        {
            sb.append(dynamicMemberGroup.toXML());
        }
        if (staticMemberGroup != null)
        {
            sb.append(staticMemberGroup.toXML());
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
        // Must mirror writeExternal: dynamic group, static group, then inherited state.
        dynamicMemberGroup = Serializer.<DynamicMemberGroup> readObject(in, false);
        staticMemberGroup = Serializer.<StaticMemberGroup> readObject(in, false);
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        Serializer.writeObject(out, dynamicMemberGroup, false);
        Serializer.writeObject(out, staticMemberGroup, false);
        super.writeExternal(out);
    }

}
