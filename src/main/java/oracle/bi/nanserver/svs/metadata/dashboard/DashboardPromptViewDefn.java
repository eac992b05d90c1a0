/*
 * Models a dashboard prompt view read from a globalFilterView element: attributes give the scope,
 * catalog path and display name, and a caption child gives the caption text. The prompt definition
 * itself is fetched from the metadata service by path while parsing. toXML writes the same element
 * back, always emitting path and duid. readExternal and writeExternal carry the four fields before
 * the superclass state, in matching order.
 */
package oracle.bi.nanserver.svs.metadata.dashboard;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;
import java.util.logging.Level;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.MetadataSvs;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.prompt.PromptCollectionDefn;
import oracle.bi.nanserver.svs.metadata.prompt.PromptCollectionDefn.Scope;
import oracle.bi.nanserver.svs.metadata.prompt.PromptViewDefn;
import oracle.bi.nanserver.svs.service.BISvsManager;

@ClientModel
public class DashboardPromptViewDefn
        extends DashboardViewDefn
        implements Externalizable
{

    /**
     * Defaults to DASH_BOARD and is replaced only when a scope attribute is present.
     */
    private Scope scope = Scope.DASH_BOARD;
    private String path;
    /**
     * Holds only the text of the parsed Caption, not the Caption object.
     */
    private String caption;
    private PromptViewDefn promptViewDefn;

    @Override
    public DashboardPromptViewDefn fromXML(XMLStreamReader streamReader) throws XMLStreamException
    {
        // Attributes are read first, so path is set before the lookup below uses it.
        fromXMLAttributes(streamReader);

        while (streamReader.hasNext())
        {
            int type = streamReader.next();
            switch (type)
            {
                case XMLEvent.START_ELEMENT:
                    if ("caption".equals(streamReader.getName().getLocalPart()))
                    {
                        Caption aCaption = new Caption();
                        aCaption.fromXML(streamReader);
                        caption = aCaption.getText();
                    }
                    else
                    {
                        // Every start element other than caption triggers a lookup of the prompt
                        // definition by path; each such element repeats the lookup and replaces
                        // promptViewDefn.
                        MetadataSvs mms = BISvsManager.getMetadataSvsInternal();
                        try
                        {
                            promptViewDefn = (PromptViewDefn) mms.getMetadataObjDefn(path, null);
                            setLoaded(true);
                        }
                        catch (BISvsException ex)
                        {
                            // A failed lookup marks the view stale and logs the path, and parsing
                            // carries on instead of failing.
                            setStale(true);
                            logger.log(Level.SEVERE, "Unable to get MetadataObjDefn for: " + path, ex);
                        }
                    }
                    break;
                case XMLEvent.END_ELEMENT:
                    if ((streamReader.getName().getLocalPart()).equals("globalFilterView"))
                    {
                        // Runs whether or not the lookup failed, so a failure is recorded only
                        // through the stale flag.
                        setLoaded(true);

                        return this;
                    }
            }
        }
        throw new XMLStreamException("Invalid DashboardPromptViewDefn XML");
    }

    @Override
    protected void fromXMLAttributes(Map<String, String> attrMap) throws XMLStreamException
    {
        super.fromXMLAttributes(attrMap);

        // Unlike the blank checks in the link view, any present scope value, even an empty one, is
        // passed to Scope.find.
        String v = consumeAttribute(attrMap, "scope");
        if (v != null)
        {
            setScope(Scope.find(v));
        }

        // Assigned even when absent, so a missing path attribute sets path to null.
        setPath(consumeAttribute(attrMap, "path"));

        // A missing name keeps the current display name.
        v = consumeAttribute(attrMap, "name");
        if (v != null)
        {
            setDisplayName(v);
        }
    }

    /**
     * The scope of the prompt indicating whether it applies to all pages in a Dashboard or a specific Dashboard
     * page.
     *
     * @return PromptCollectionDefn.Scope
     */
    public PromptCollectionDefn.Scope getScope()
    {
        return scope;
    }

    /**
     * The scope of the prompt indicating whether it applies to all pages in a Dashboard or a specific Dashboard
     * page.
     *
     * @param scope (PromptCollectionDefn.Scope)
     */
    public void setScope(PromptCollectionDefn.Scope scope)
    {
        this.scope = scope;
    }

    /**
     * The path to the prompt in the catalog.
     *
     * @return String
     */
    public String getPath()
    {
        return path;
    }

    /**
     * The path to the prompt in the catalog.
     *
     * @param path (String)
     */
    public void setPath(String path)
    {
        this.path = path;
    }

    /**
     * The PromptViewDefn.
     *
     * @return PromptViewDefn
     */
    public PromptViewDefn getPromptViewDefn()
    {
        return promptViewDefn;
    }

    /**
     * The PromptViewDefn.
     *
     * @param promptViewDefn (PromptViewDefn)
     */
    public void setPromptViewDefn(PromptViewDefn promptViewDefn)
    {
        this.promptViewDefn = promptViewDefn;
    }

    /**
     * Gets the globalFilterView XML fragment of this prompt view.
     *
     * @return globalFilterView XML
     *
     * @throws XMLStreamException
     */
    @Override
    public String toXML()
            throws XMLStreamException
    {
        StringBuilder xml = new StringBuilder();

        xml.append("<sawd:");
        xml.append("globalFilterView ");
        xml.append("name=\"" + DashboardSectionDefn.escapeXml(getDisplayName()) + "\"");

        // scope is null only if it was set so through setScope or readExternal; the attribute is
        // then omitted.
        if (null != scope)
        {
            xml.append(" scope=\"" + scope.getValue() + "\"");
        }

        // path and duid are always written; a null or empty value becomes an empty attribute, e.g.
        // a null path gives path="".
        if (null != path && !path.isEmpty())
        {
            xml.append(" path=\"" + DashboardSectionDefn.escapeXml(path) + "\"");
        }
        else
        {
            xml.append(" path=\"\"");
        }

        if (null != duid && !duid.isEmpty())
        {
            xml.append(" duid=\"" + duid + "\"");
        }
        else
        {
            xml.append(" duid=\"\"");
        }

        xml.append(">");
        {
            if (null != caption && !caption.isEmpty())
            {
                // Caption text is escaped so markup characters in it do not change the XML.
                xml.append("<saw:caption><saw:text>" + DashboardSectionDefn.escapeXml(caption) + "</saw:text></saw:caption>");
            }
        }
        xml.append("</sawd:");
        xml.append("globalFilterView");
        xml.append(">");

        return xml.toString();
    }

    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    /**
     * @exclude
     * Internal method only, used for serialization.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Read order caption, path, promptViewDefn, scope, then superclass state, must match
        // writeExternal exactly.
        caption = (String) Serializer.readObject(in, false, new double[]{});
        path = (String) Serializer.readObject(in, false, new double[]{});
        promptViewDefn = (PromptViewDefn) Serializer.readObject(in, false, new double[]{});
        scope = (Scope) Serializer.readObject(in, false, new double[]{});
        super.readExternal(in);
    }

    /**
     * @exclude
     * Internal method only, used for serialization.
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // promptViewDefn is written along with the other fields, in the same order readExternal
        // reads them.
        Serializer.writeObject(out, caption, false, new double[]{});
        Serializer.writeObject(out, path, false, new double[]{});
        Serializer.writeObject(out, promptViewDefn, false, new double[]{});
        Serializer.writeObject(out, scope, false, new double[]{});
        super.writeExternal(out);
    }

}
