package oracle.bi.nanserver.svs.metadata.dashboard;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;
import java.util.logging.Level;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.MetadataSvs;
import oracle.bi.nanserver.svs.metadata.MetadataSvsOpts;
import oracle.bi.nanserver.svs.metadata.Report;
import oracle.bi.nanserver.svs.metadata.ReportDefn;
import oracle.bi.nanserver.svs.metadata.format.Caption;

/**
 * A nested report view in a dashboard page.
 *
 */
@ClientModel
public class DashboardReportViewDefn extends DashboardViewDefn implements DashboardReportView, Externalizable 
{ 
  // Attributes

  /**
   * Display indicates whether the results return inline with the dashboard page or whether the
   * dashboard page provides a link to the results.
   */
  private String  display;
  
  /**
   * The showView attribute references the name of the required view.
   */
  private String showView;
  
  /**
   * Link options as String type.
   */
  private String links;

  // Elements

  /**
   * The caption element defines a caption for the view.
   */
  private String caption;

  /**
   * The reportRef element references nested report views. It uses one attribute:
   * - path -- Defines the path to the report
   */
  private String path;
  
  /**
   * Specifies type of report reference.
   */
  private String reportRefType;
  
  // The ReportDefn is not saved as part of the view XML and is only used for cacheing
  private ReportDefn reportDefn;
  // utility methods

  /**
   * Serializes this DashboardReportViewDefn instance into its XML representation.
   *
   * @return String representation of this DashboardReportViewDefn in XML.
   *
   * @see #fromXML(XMLStreamReader)
   * @see #fromXMLAttributes(Map<String, String>)
   * 
   * @throws XMLStreamException
   */
  @Override
  public String toXML() throws XMLStreamException
  {
    StringBuilder xml = new StringBuilder();

    xml.append("<sawd:reportView ");
    // Element text and attribute values go through escapeXml, so a name holding a quote or
    // ampersand cannot end the attribute early or break the element. A null name is left out.
    if (null != getDisplayName())
    {
      xml.append("name=\"" + escapeXml(getDisplayName()) + "\"");
    }
    xml.append(toXMLDashboardReportViewAttributes());
    xml.append(">");

    // The caption element is left out when the caption is null or empty, so fromXML on that output
    // leaves caption null.
    if (null != caption && !caption.isEmpty())
    {
      xml.append("<saw:caption>");
      xml.append("<saw:text>" + escapeXml(caption) + "</saw:text>");
      xml.append("</saw:caption>");
    }

    // reportRef is always written, even with a null path or type, since fromXML takes both from
    // this element.
    xml.append(toXMLReportRef());
    xml.append("</sawd:reportView>");

    return xml.toString();
  }
  
  /**
   * Processes the dashboard report view attributes.
   * 
   * @return XML representation of the dashboard report view.
   * 
   * @throws XMLStreamException
   */
  private String toXMLDashboardReportViewAttributes() throws XMLStreamException
  {
    StringBuilder xml = new StringBuilder();

    // A null display is left out, so it is not written as the text "null".
    if (null != display)
    {
      xml.append(" display=\"" + escapeXml(display) + "\"");
    }

    // An empty showView is written as showView="", and fromXMLAttributes ignores blank values, so
    // an empty string reads back as null.
    if (null != showView && false == showView.isEmpty())
    {
      xml.append(" showView=\"" + escapeXml(showView) + "\"");
    }
    else
    {
      // The attribute is always written, even when empty.
      xml.append(" showView=\"" + "\"");
    }

    if (null != links && false == links.isEmpty())
    {
      xml.append(" links=\"" + escapeXml(links) + "\"");      
    }
    else
    {
      // The attribute is always written, even when empty.
      xml.append(" links=\"" + "\"");
    }

    // duid is escaped like the other attributes; a null duid is left out.
    if (null != getDuid())
    {
      xml.append(" duid=\"" + escapeXml(getDuid()) + "\"");
    }

    return xml.toString();
  }

  /**
   * Escapes XML special characters in a text or attribute value.
   */
  private static String escapeXml(String value)
  {
    // Null is passed back unchanged so the caller decides how to write it; concatenating it gives
    // "null".
    if (value == null)
    {
      return null;
    }
    StringBuilder sb = new StringBuilder(value.length());
    for (char c : value.toCharArray())
    {
      switch (c)
      {
      case '&': sb.append("&amp;"); break;
      case '<': sb.append("&lt;"); break;
      case '>': sb.append("&gt;"); break;
      case '"': sb.append("&quot;"); break;
      // The apostrophe is escaped too, so the result is valid inside either quote style. For
      // example a'b&c becomes a&apos;b&amp;c.
      case '\'': sb.append("&apos;"); break;
      default: sb.append(c);
      }
    }
    return sb.toString();
  }
  
  /**
   * Persists report reference to XML.
   * 
   * @return XML representation of the report reference.
   * 
   * @throws XMLStreamException
   */
  private String toXMLReportRef() throws XMLStreamException
  {
    StringBuilder xml = new StringBuilder();

    xml.append("<sawd:reportRef");
    if (null != reportRefType)
    {
      xml.append(" type=\"" + escapeXml(reportRefType) + "\"");
    }
    xml.append(" path=\"" + escapeXml(path) + "\"");
    xml.append("/>");

    return xml.toString();
  }

  @Override
  public DashboardReportViewDefn fromXML(XMLStreamReader reader) throws XMLStreamException
  {
    // Attributes are read before the first next() call, while the reader is still on the
    // reportView start tag.
    fromXMLAttributes(reader);

    while (reader.hasNext())
    {
      switch (reader.next())
      {
      case XMLStreamReader.START_ELEMENT:

        String elemName = reader.getName().getLocalPart();

        if ("caption".equals(elemName))
        {
          // Child: caption        
          Caption captionObj = new Caption();
          // Caption.fromXML moves the reader past the caption subtree, so the end tags inside it
          // are not seen by this loop.
          captionObj.fromXML(reader);
          caption = captionObj.getText();
        }
        else if ("reportRef".equals(elemName))
        {
          // Child: reportRef
          path = reader.getAttributeValue(null, "path");
          // reportRef is read only from its attributes; its end tag is not reportView, so the loop
          // keeps going.
          reportRefType = reader.getAttributeValue(null, "type");
        }
        else
        {
          addUnhandledElement(elemName, logger, this.getClass().getName());
        }
        break;

      case XMLStreamReader.END_ELEMENT:

        // Nested end tags with other names are skipped. Only the matching reportView end tag
        // finishes parsing.
        if (reader.getName().getLocalPart().equals("reportView"))
        {
          return this;
        }
        break;

      default:
      }
    }

    // Reaching the end of the stream without a reportView end tag means the XML was cut short.
    throw new XMLStreamException("Invalid DashboardReportViewDefn XML");
  }

  @Override
  protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException
  {
    // The base class consumes duid first, so it is not seen here as an unknown attribute.
    super.fromXMLAttributes(attrs);

    final String NAME = "name";
    String name = super.consumeAttribute(attrs, NAME);
    
    if (null != name)
    {
      setDisplayName(name);
      // The XML name sets both the display name and the name, so the two stay the same after
      // parsing.
      setName(name);
    }

    final String DISPLAY = "display";
    String display = super.consumeAttribute(attrs, DISPLAY);

    // Blank or whitespace-only attributes leave the current field value unchanged.
    if (null != display && display.trim().length() > 0)
    {
      this.display = display;
    }

    final String SHOW_VIEW = "showView";
    String showView = super.consumeAttribute(attrs, SHOW_VIEW);

    if (null != showView && showView.trim().length() > 0)
    {
      this.showView = showView;
    }

    final String LINKS = "links";
    String linksStr = super.consumeAttribute(attrs, LINKS);
    if (null != linksStr && linksStr.trim().length() > 0)
    {
      this.links = linksStr;
    }
  }

  // Accesors

  /**
   * @return the display instance variable value.
   */
  public String getDisplay()
  {
    return display;
  }

  /**
   * Sets the display instance variable value.
   */
  public void setDisplay(String display)
  {
    this.display = display;
  }

  /**
   * @return the showView instance variable value.
   */
  public String getShowView()
  {
    return showView;
  }

  /**
   * Sets the showView instance variable value.
   */
  public void setShowView(String showView)
  {
    this.showView = showView;
  }

  /**
   * @return the links instance variable value.
   */
  public String getLinks()
  {
    return links;
  }

  /**
   * Sets the links instance variable value.
   */
  public void setLinks(String links)
  {
    this.links = links;
  }

  /**
   * @return the caption instance variable value.
   */
  public String getCaption()
  {
    return caption;
  }

  /**
   * Sets the caption instance variable value.
   */
  public void setCaption(String caption)
  {
    this.caption = caption;
  }

  /**
   * @return the path instance variable value.
   */
  public String getPath()
  {
    return path;
  }

  /**
   * Sets the path instance variable value.
   */
  public void setPath(String path)
  {
    this.path = path;
  }

  public ReportDefn getReportDefn()
  {
    return reportDefn;
  }
  
  public void setReportDefn(ReportDefn reportDefn)
  {
    this.reportDefn = reportDefn;
  }
  
  public Report getReport()
  {
    // A ReportDefn is a Report, so the cached definition is returned with no conversion.
    return reportDefn;
  }

  public void setReport(Report report)
  {
    // A Report that is not a ReportDefn is ignored and the cached value is kept; null also fails
    // instanceof and changes nothing.
    if (report instanceof ReportDefn)
    {
      reportDefn = (ReportDefn)report;
    }
  }
  
  /**
   * Populates the caching instance variables.  This will only populate 1 level of instance
   * variables, so sub-instances variables are not populated.
   * 
   * @param mds Metadata service used to get the instance variable value objects from.
   * @param opts The MetadataSvsOpts to populate the values with.
   * 
   * @throws BISvsException
   * @see {@link oracle.bi.nanserver.svs.metadata.MetadataSvs#getMetadataObjDefn(String, oracle.bi.nanserver.svs.metadata.MetadataSvsOpts)} 
   */
  @Override
  public void populateMetadataRefs(MetadataSvs mds, MetadataSvsOpts opts) throws BISvsException
  {
    // Populate caching instance variables for this instance
    try
    {
      // A failed lookup marks the view stale and logs it, and does not throw, so one broken report
      // reference does not stop the whole page from loading.
      this.reportDefn = (ReportDefn)mds.getMetadataObjDefn(path, opts);
    }
    catch (BISvsException bise) 
    {
      setStale(true);
      logger.log(Level.SEVERE, "Unable to get MetadataObjDefn for: " + path, bise);
    }
    // The view is marked loaded even after a failure; check isStale to tell the two cases apart.
    setLoaded(true);
  }
  
  /**
   * Generates a String that describes this DashboardReportViewDefn.
   *
   * @return A compact String object describing this DashboardReportViewDefn
   *         instance.
   */
  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // The read order must match writeExternal field for field, and this class's fields come before
    // the superclass state.
    this.caption = (String)Serializer.readObject(in, false);
    this.display = (String)Serializer.readObject(in, false);
    this.links = (String)Serializer.readObject(in, false);
    this.path = (String)Serializer.readObject(in, false);
    this.reportDefn = (ReportDefn)Serializer.readObject(in, false);
    this.reportRefType = (String)Serializer.readObject(in, false);
    this.showView = (String)Serializer.readObject(in, false);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    // The write order is alphabetical by field name, and readExternal must read in the same order.
    // Superclass state is written last.
    Serializer.writeObject(out, this.caption, false);
    Serializer.writeObject(out, this.display, false);
    Serializer.writeObject(out, this.links, false);
    Serializer.writeObject(out, this.path, false);
    Serializer.writeObject(out, this.reportDefn, false);
    Serializer.writeObject(out, this.reportRefType, false);
    Serializer.writeObject(out, this.showView, false);
    super.writeExternal(out);
  }
  
}
