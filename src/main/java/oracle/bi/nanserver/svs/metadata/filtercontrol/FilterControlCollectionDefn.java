/*
 * Holds an ordered list of filter controls plus a subject area and a view version, and converts it
 * to and from XML whose root element name is tagName. fromXML reads the root attributes and hands
 * the filterControls element to fromXMLIndividualFilterControls. That method builds each child
 * through FilterControlDefn.getFilterControlDefn from its xsi:type and lets the child parse
 * itself. toXMLImpl reverses this: toXMLAttributes opens the root and filterControls elements,
 * each control appends its own XML, and the method closes both. clone relies on that round trip,
 * and writeExternal and readExternal move the four fields in a fixed order.
 */
package oracle.bi.nanserver.svs.metadata.filtercontrol;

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
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefnImpl;
import oracle.bi.nanserver.svs.model.expression.SQLExpression;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Filter control collection object.
 * 
 *
 */
@ClientModel
@ClientVersion(2.0)
public class FilterControlCollectionDefn extends MetadataObjDefnImpl implements Externalizable
{

    /**
     * Root element name, used both to recognise the element while parsing and to open and close it
     * when writing; the single-argument constructor lets the same structure sit under another
     * element name.
     */
    private String tagName = "filterControlCollection";
    private String subjectArea;
    private String viewVersion;
    /**
     * Keeps controls in document order; getFilterControls returns this live list and
     * setFilterControls replaces the reference, so callers share it.
     */
    private List<FilterControlDefn> filterControls = new ArrayList<>();

    public FilterControlCollectionDefn() {}

    public FilterControlCollectionDefn(String tagName)
    {
        this.tagName = tagName;
    }

    public String getSubjectArea()
    {
        return subjectArea;
    }

    public void setSubjectArea(String subjectArea)
    {
        this.subjectArea = subjectArea;
    }

    public String getViewVersion()
    {
        return viewVersion;
    }

    public void setViewVersion(String viewVersion)
    {
        this.viewVersion = viewVersion;
    }

    public List<FilterControlDefn> getFilterControls()
    {
        return filterControls;
    }

    public void setFilterControls(List<FilterControlDefn> filterControls)
    {
        // toXMLImpl tolerates a null list, but addFilterControl and removeColumnFilter then throw
        // NullPointerException.
        this.filterControls = filterControls;
    }
    
    public void addFilterControl(FilterControlDefn newFilter) {
        filterControls.add(newFilter);
    }

    @Override
    public FilterControlCollectionDefn fromXML(XMLStreamReader xmlStreamReader)
    throws XMLStreamException
    {

        // When the reader already sits on the root start element, its attributes are read now,
        // because the loop below only sees later events; if the reader sits before the root, the
        // START_ELEMENT case picks it up instead.
        if (xmlStreamReader.getEventType() == XMLStreamConstants.START_ELEMENT && tagName.equals(xmlStreamReader.getName().getLocalPart())) {
            fromXMLAttributes(xmlStreamReader);
        }

        while (xmlStreamReader.hasNext())
        {
            switch (xmlStreamReader.next())
            {
            case XMLStreamConstants.START_ELEMENT:
                String elemNameStart = xmlStreamReader.getName().getLocalPart();
                if (tagName.equals(elemNameStart)) { 
                    fromXMLAttributes(xmlStreamReader); 
                }
                else if ("filterControls".equals(elemNameStart)) {
                    fromXMLIndividualFilterControls(xmlStreamReader);
                }
                else {
                    // Any other child of the root is only recorded as unhandled, and its content
                    // is not parsed here.
                    super.addUnhandledElement(elemNameStart, logger, getClass().getName());
                }
                break;
                
                // End of this collection
            case XMLStreamConstants.END_ELEMENT:
                String elemNameEnd = xmlStreamReader.getName().getLocalPart();
                if (tagName.equals(elemNameEnd)) {
                    return this; 
                }
                break;
            }
        }
        
        // Thrown when the stream ends before the closing root tag.
        throw new XMLStreamException("Invalid filter control collection XML");
    }


    /**
     *  This method parses the individual filter controls that exist in a collection of filter controls.
     *  
     * @param xmlStreamReader The stream positioned inside the filterControls element
     * @throws XMLStreamException
     */
    private void fromXMLIndividualFilterControls(XMLStreamReader xmlStreamReader) throws XMLStreamException
    {
        while (xmlStreamReader.hasNext())
        {
            switch (xmlStreamReader.next()) {
                case XMLStreamConstants.START_ELEMENT: {
                    String elemNameEnd = xmlStreamReader.getName().getLocalPart();
                    if ("filterControl".equals(elemNameEnd))
                    {
                        // Using the xsi:type attribute, create the needed filter control definition class
                        String type = xmlStreamReader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance",
                                "type");
                        if (type == null) {
                            throw new XMLStreamException("Invalid filter control XML; type not specified");
                        }

                        FilterControlDefn currFilterControlDefn;
                        try
                        {
                            // getFilterControlDefn maps the stripped name through its registry,
                            // where columnFilterControl is the registered entry, and instantiates
                            // the versioned class obtained from ModelHelper.
                            currFilterControlDefn = FilterControlDefn.getFilterControlDefn(XMLUtils
                                    .stripNamespace(type));
                        }
                        catch (BISvsException e)
                        {
                            // Wrapping the framework exception keeps XMLStreamException the only
                            // checked exception of the parse.
                            throw new XMLStreamException(e);
                        }
                        // The child parses its own element from the current position before it is
                        // appended, so the list follows document order.
                        currFilterControlDefn.fromXML(xmlStreamReader);
                        addFilterControl(currFilterControlDefn);
                    }
                    else {
                        // Children other than filterControl are recorded as unhandled and skipped.
                        super.addUnhandledElement(elemNameEnd, logger, getClass().getName());
                    }
                }
                break;

                // Check if we've reached the end of the filterControls
                case  XMLStreamConstants.END_ELEMENT:
                    String elemNameEnd = xmlStreamReader.getName().getLocalPart();
                    if ("filterControls".equals(elemNameEnd)) {
                        return;
                    }
                    break;
            }
        }
        // Thrown when the stream ends before the closing filterControls tag.
        throw new XMLStreamException("Invalid XML document, no closing filterControls element found!");
    }

    @Override
    public String toXML() throws XMLStreamException
    {
        return toXMLImpl(false);
    }

    public String toXMLNS() throws XMLStreamException
    {
        return toXMLImpl(true);
    }

    protected String toXMLImpl(boolean withNamespace) throws XMLStreamException
    {
        StringBuilder builder = new StringBuilder();

        // Opens both the root and the filterControls elements, which is why this method later
        // closes filterControls before the root.
        toXMLAttributes(builder, withNamespace);

        if (null != filterControls)
        {
            if (filterControls.size() > 0)
            {
              for (FilterControlDefn next : filterControls)
              {
                  builder.append(next.toXML());
              }
            }
        }
        // Closed even when the list is null or empty; for example, an empty list with the default
        // tag and subject area "Sales" gives <saw:filterControlCollection
        // subjectArea="Sales"><saw:filterControls></saw:filterControls></saw:filterControlCollection>.
        builder.append("</saw:filterControls>");
        
        builder.append("</saw:").append(tagName).append('>');

        return builder.toString();
    }

    protected void toXMLAttributes(StringBuilder builder, boolean withNamespace)
    {
        if (builder == null)
        {
            return;
        }

        builder.append("<saw:").append(tagName);

        // The subject area is written escaped and only when non-empty; viewVersion is never
        // written, although fromXMLAttributes reads it.
        if (subjectArea != null && !subjectArea.isEmpty())
        {
            builder.append(" subjectArea=\"").append(StringEscapeUtils.escapeXml(getSubjectArea())).append("\"");
        }

        // Prefix declarations are added only for toXMLNS; plain toXML output uses saw: and,
        // through each control, xsi: without declaring them, so it depends on an enclosing
        // document that binds those prefixes.
        if (withNamespace)
        {
            builder.append(" xmlns:saw=\"com.siebel.analytics.web/report/v1.1\"");
            builder.append(" xmlns:sawx=\"com.siebel.analytics.web/expression/v1.1\"");
            builder.append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
            builder.append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"");
        }

        // Close the parent tag
        builder.append(">");

        // Open the filter controls element
        builder.append("<saw:filterControls>");
    }

    @Override
    protected void fromXMLAttributes(Map<String, String> map) throws XMLStreamException
    {
        subjectArea = super.consumeAttribute(map, "subjectArea");
        // The view version comes from an attribute whose name differs from the field's name.
        viewVersion = super.consumeAttribute(map, "filterControlCollectionViewVers");
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#clone()
     */
    @Override
    public FilterControlCollectionDefn clone()
    {
        // The copy is made by writing XML and parsing it back, so fields that are not written
        // (viewVersion) are not carried over; the copy is given the same tagName.
        // A parse failure is only printed, and a partly filled copy is returned.
        FilterControlCollectionDefn clonedFilterControlCollectionDefn = new FilterControlCollectionDefn(this.tagName);
        try
        {
            // The namespace-declaring form is parsed so that the xsi:type lookups in
            // fromXMLIndividualFilterControls resolve.
            clonedFilterControlCollectionDefn.fromXML(this.toXMLNS());
        }
        catch (XMLStreamException e)
        {
            e.printStackTrace();
        }
        return clonedFilterControlCollectionDefn;
    }

    /**
     * Remove column filter object.
     * 
     * @param sql
     *            Expression whose filter controls are removed.
     */
    public void removeColumnFilter(SQLExpression sql)
    {
        // Iterating from the end lets remove(i) drop elements without skipping the next one.
        // Elements that are not a ColumnFilterControlDefn are skipped; each column filter must
        // have a formula, or getFormula fails.
        for (int i = this.filterControls.size()-1; i >= 0; i--)
        {
          if (!(this.filterControls.get(i) instanceof ColumnFilterControlDefn))
          {
            continue;
          }
          ColumnFilterControlDefn columnFilterControlDefn = (ColumnFilterControlDefn) this.filterControls.get(i);
          
          SQLExpression currColumnFilterSQL = (SQLExpression)columnFilterControlDefn.getFormula().getExpr();

          // A control is removed only when its expression equals sql and both give the same getSQL
          // text; every matching control is removed, not just the first.
          if ( (currColumnFilterSQL.equals(sql )) && 
               (sql.getSQL().equals(currColumnFilterSQL.getSQL())) )
          {
            this.filterControls.remove(i);
          }
        }
    }

    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException
    {
        // The read order (filterControls, subjectArea, tagName, viewVersion, then the parent)
        // mirrors writeExternal; the list is read with this class name and the field name passed
        // along with the stream.
        filterControls = (List<FilterControlDefn>) Serializer.readGenericObject(objectInput, FilterControlCollectionDefn.class.getName(), "filterControls", false);
        subjectArea = (String) Serializer.readObject(objectInput, false);
        tagName = (String) Serializer.readObject(objectInput, false);
        viewVersion = (String) Serializer.readObject(objectInput, false);

        super.readExternal(objectInput);
    }

    @Override
    public void writeExternal(ObjectOutput objectOutput) throws IOException
    {
        if (VersionUtil.isSupportedByClient(null, 2.0))
        {
            Serializer.writeObject(objectOutput, filterControls, false);
            Serializer.writeObject(objectOutput, subjectArea, false);
            Serializer.writeObject(objectOutput, tagName, false);
            Serializer.writeObject(objectOutput, viewVersion, false);
        }

        super.writeExternal(objectOutput);
    }
}
