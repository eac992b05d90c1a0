package oracle.bi.nanserver.svs.metadata.dashboard;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.View;
import oracle.bi.nanserver.svs.metadata.ViewContainerDefn;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;

/**
 * A dashboard page section is a view container object within a dashboard page view.  A dashboard page contains one or more dashboard page sections. 
 * A dashboard page section contains one or more views.
 *
 */
@ClientModel
public class DashboardSectionDefn extends ViewContainerDefn implements DashboardSection, Externalizable 
{ 
  // Attributes
  
  /**
   * By default, each view within a dashboard page section is rendered one beneath the other, in a single vertical column. 
   * Setting this property causes views to be rendered in a horizontal sequence, one after the other.
   */
  private boolean horizontalLayout = false;
  
  /**
   * The default for this property is false. If this property is set to true, 
   * the header for the dashboard page section is visible. The header includes the caption and an expand/collapse toggle.
   */
  private boolean showHeading = false;
  
  /**
   * The default for this property is false. If this property is set to false, secondary dashboard 
   * page for drills is opened in a new browser tab.
   */
  private boolean drillInline = false;
  
  /**
   * Whether to show section title.
   */
  private boolean showSectionTitle;
  
  /**
   * This BOOLEAN value specifies whether the section is collapsible. 
   * If true, provides a toggle to expand or collapse the section. 
   */
  private boolean collapsible;
  
  /**
   * Whether the section is marked as an alert section.
   */
  private boolean alert;
    
  // Elements 
  
  /**
   * Only one caption per section is allowed. 
   */
  private Caption caption;
  private SectionHeadingDefn sectionHeading;
  
  // utility methods
  
  public DashboardSectionDefn()
  {
    super();
    // Every constructor marks the section as divided, so all creation paths keep this rule.
    setDivided(true);   // A dashboard section is always divided
  }

  /**
   * Create a DashboardSectionDefn with the given name.
   * 
   * @param name Name
   */
  public DashboardSectionDefn(String name)
  {
    super(name);
    setDivided(true);   // A dashboard section is always divided
  }

  /**
   * Create a DashboardSectionDefn with the given name and display name.
   * 
   * @param name Name
   * @param displayName Display name
   */
  public DashboardSectionDefn(String name, String displayName)
  {
    super(name, displayName);
    setDivided(true);   // A dashboard section is always divided
  }

  /**
   * By default, each view within a dashboard page section is rendered one beneath the other, in a single vertical column. 
   * Setting this property causes views to be rendered in a horizontal sequence, one after the other.
   * 
   * @return whether views will be rendered in a horizontal sequence.
   */
  public boolean isHorizontalLayout()
  {
    return horizontalLayout;
  }

  /**
   * By default, each view within a dashboard page section is rendered one beneath the other, in a single vertical column. 
   * Setting this property causes views to be rendered in a horizontal sequence, one after the other.
   * 
   * @param horizontalLayout - set to true to render views in a horizontal sequence.
  */
  public void setHorizontalLayout(boolean horizontalLayout)
  {
    this.horizontalLayout = horizontalLayout;
  }

  /**
   * The default for this property is false. If this property is set to true, 
   * the header for the dashboard page section is visible. The header includes the caption and an expand/collapse toggle.
   * 
   * @return whether header for the dashboard page section is visible.
   */
  public boolean isShowHeading()
  {
    return showHeading;
  }

  /**
   * The default for this property is false. If this property is set to true, 
   * the header for the dashboard page section is visible. The header includes the caption and an expand/collapse toggle.
   * 
   * @param showHeading true to show header for the dashboard page section. 
   */
  public void setShowHeading(boolean showHeading)
  {
    this.showHeading = showHeading;
  }

  /**
   * The default for this property is false. If this property is set to false, 
   * secondary dashboard page for drills is opened in a new browser tab.
   * 
   * @return whether secondary dashboard page for drills is inline.
   */
  public boolean isDrillInline()
  {
    return drillInline;
  }

  /**
   * The default for this property is false. If this property is set to false, 
   * secondary dashboard page for drills is opened in a new browser tab.
   * 
   * @param drillInline boolean true to inline
   */
  public void setDrillInline(boolean drillInline)
  {
    this.drillInline = drillInline;
  }

  /**
   * This BOOLEAN value specifies whether the section title is shown.
   * @return whether the section title is shown.
   */
  public boolean getShowSectionTitle() {
    return showSectionTitle;
  }
  
  /**
   * This BOOLEAN value specifies whether the section title is shown.
   * @param showSectionTitle if true, shows title.
   */
  public void setShowSectionTitle(boolean showSectionTitle) {
    this.showSectionTitle = showSectionTitle;
  }

  /**
   * @return caption for this section.  Only one caption per section is allowed.
   */
  public Caption getCaption()
  {
    return caption;
  }
  
  /**
   * This property specifies whether a section is allowed to collapse or not.
   * @return boolean value for collapsible attribute
   */
  public boolean isCollapsible() {
    return collapsible;
  }

  /**
   * @return whether the section is marked as an alert section.
   */
  public boolean isAlert() {
    return alert;
  }

  public DisplayFormat getHeadingDisplayFormat() {
    // The heading format lives in an optional SectionHeadingDefn; with no heading the result is
    // null.
    return sectionHeading == null ? null : sectionHeading.getDisplayFormat();
  }


  public void setHeadingDisplayFormat(DisplayFormat displayFormat) {
    // Setting null removes the whole heading, so toXML then leaves out the sectionHeading element.
    if (displayFormat == null) {
      sectionHeading = null;
    } else {
      if (sectionHeading == null) {
        // The heading holder is created only when first needed.
        sectionHeading = new SectionHeadingDefn();
      }
      sectionHeading.setDisplayFormat(displayFormat);
    }
  }

  /**
   * Serializes this DashboardSection instance into its XML representation.
   * 
   * @return String representation of this DashboardSection in XML.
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

    xml.append("<sawd:dashboardSection ");
    xml.append(toXMLDashboardSectionAttributes());
    xml.append(">");

    if (null != caption)
    {
      xml.append(caption.toXML());
    }

    if (null != sectionHeading) {
      xml.append(sectionHeading.toXML());
    }

    // Child views are written in list order, and that order is the order fromXML adds them back
    // in.
    if (0 != this.children.size())
    {
      xml.append(toXMLDashboardView());
    }
    xml.append("</sawd:dashboardSection>");

    return xml.toString();
  }

  /**
   * Processes the dashboard section attributes.
   *
   * @throws XMLStreamException
   */
  private String toXMLDashboardSectionAttributes() throws XMLStreamException
  {
    StringBuilder xml = new StringBuilder();

    // The display name is written as the name attribute; fromXMLAttributes takes the section's
    // name from duid.
    if (null != this.getDisplayName()) {
      xml.append(" name=\"" + escapeXml(this.getDisplayName()) + "\"");
    }
    if (true == horizontalLayout)
    {
      xml.append(" horizontalLayout=\"true\"");
    }
    if (this.alert)
    {
      xml.append(" alert=\"true\"");
    }

    // getDuid() must not be null here; an empty duid leaves the attribute out.
    if (!getDuid().isEmpty())
    {
      xml.append(" duid=\"" + escapeXml(getDuid()) + "\"");
    }
    // Attributes with default values are always written
    xml.append(" showHeading=\"" + (showHeading ? "true" : "false") + "\"");
    xml.append(" drillInline=\"" + (drillInline ? "true" : "false") + "\"");
    xml.append(" showSectionTitle=\"" + (showSectionTitle ? "true" : "false") + "\"");
    xml.append(" collapsible=\"" + (collapsible ? "true" : "false") + "\""); 
    
    return xml.toString();
  }

  /**
   * Escapes XML special characters in an attribute value.
   */
  static String escapeXml(String value)
  {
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
      case '\'': sb.append("&apos;"); break;
      default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Serializes this DashboardSectionDefn child views into its XML representation.
   * 
   * @return String representation of this DashboardSectionDefn child views in XML.
   * 
   * @throws XMLStreamException
   */
  private String toXMLDashboardView() throws XMLStreamException
  {
    StringBuilder xml = new StringBuilder();

    for (View view : children)
    {
      xml.append(view.toXML());
    }

    return xml.toString();
  }

  @Override
  public DashboardSectionDefn fromXML(XMLStreamReader reader) throws XMLStreamException
  {
    // This calls the base attribute handling directly, and that in turn reaches this class's
    // fromXMLAttributes through the override.
    super.fromXMLAttributes(reader);

    while (reader.hasNext())
    {
      switch (reader.next())
      {
      case XMLStreamReader.START_ELEMENT:
        String elemName = reader.getName().getLocalPart();
        // Elements handled by the common container code come first, before the section's own
        // element names are checked.
        if (processCommonPart(reader)) {
          // already handled as a common element
        } else if (elemName.equals("caption")) {
          populateCaption(reader);
        } else if (elemName.equals("sectionHeading")) {
          populateSectionHeading(reader);
        } else {
          try
          {
            // Unknown element names give null and are logged and skipped; they are not kept in any
            // form.
            DashboardViewDefn dashViewDefn = DashboardViewDefn.getDashboardViewDefn(elemName);
            if (dashViewDefn != null)
            {
              dashViewDefn.fromXML(reader);
              // A child view is added only after its own fromXML has consumed its subtree.
              children.add(dashViewDefn);
            }
            else
            {
              logger.warning("Unhandled DashboardViewDefn type: " + elemName);
            }
          }
          catch (BISvsException bisve)
          {
            // Failure to create a view is wrapped so callers only deal with XMLStreamException.
            throw new XMLStreamException(bisve);
          }
        }
        break;
      case XMLStreamReader.END_ELEMENT:
        String endElemName = reader.getName().getLocalPart();
        if (endElemName.equals("dashboardSection"))
        {
          this.setLoaded(true);
          // Loaded is set and the layout is computed only after all children have been read.
          layoutViewContainer();
          return this;
        }
        break;
      default:
      }
    }

    throw new XMLStreamException("Invalid Dashboard Section XML");
  }

  protected void populateCaption(XMLStreamReader reader)
          throws XMLStreamException
  {
    this.caption = new Caption();
    this.caption.fromXML(reader);
  }

  protected void populateSectionHeading(XMLStreamReader reader) throws XMLStreamException {
    sectionHeading = new SectionHeadingDefn();
    sectionHeading.fromXML(reader);
  }

  @Override
  protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException
  {
    String temp = super.consumeAttribute(attrs, "horizontalLayout");
    if (temp != null)
    {
      horizontalLayout = Boolean.parseBoolean(temp);
    }
    // The layout follows horizontalLayout even when the attribute is missing, so vertical is the
    // default.
    this.setLayout(horizontalLayout ? ViewContainerDefn.Layout.HORIZONTAL : ViewContainerDefn.Layout.VERTICAL);

    temp = super.consumeAttribute(attrs, "showHeading");
    if (temp != null)
    {
      showHeading = Boolean.parseBoolean(temp);
    }
    temp = super.consumeAttribute(attrs, "drillInline");
    if (temp != null)
    {
      drillInline = Boolean.parseBoolean(temp);
    }
    temp = super.consumeAttribute(attrs, "showSectionTitle");
    if (temp != null)
    {
      showSectionTitle = Boolean.parseBoolean(temp);
    }
    
    temp = super.consumeAttribute(attrs, "alert");
    if (temp != null)
    {
      alert = Boolean.parseBoolean(temp);
    }
    
    temp = super.consumeAttribute(attrs, "duid");
    if (temp != null)
    {
      // duid sets both the name and the duid; the name attribute only sets the display name.
      this.setName(temp);
      this.setDuid(temp);
    }

    temp = super.consumeAttribute(attrs, "name");
    if (temp != null)
    {
      this.setDisplayName(temp);
    }
    
    temp = super.consumeAttribute(attrs, "collapsible");
    if (temp != null)
    {
      this.collapsible = Boolean.parseBoolean(temp);
    }
    else
    {
      // A missing collapsible attribute means true, unlike the field's Java default of false.
      this.collapsible = true;
    }

  }
  
  /**
   * Generates a String that describes this DashboardSectionDefn.
   *
   * @return A compact String object describing this DashboardSectionDefn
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
    // The read order must match writeExternal exactly: fields sorted by name, then the superclass
    // state.
    this.alert = Serializer.readBoolean(in, false);
    this.caption = (Caption)Serializer.readObject(in, false);
    this.collapsible = Serializer.readBoolean(in, false);
    this.drillInline = Serializer.readBoolean(in, false);
    this.horizontalLayout = Serializer.readBoolean(in, false);
    this.sectionHeading = (SectionHeadingDefn) Serializer.readObject(in, false);
    this.showHeading = Serializer.readBoolean(in, false);
    this.showSectionTitle = Serializer.readBoolean(in, false);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    // The write order is alphabetical by field name, and readExternal relies on the same order.
    Serializer.writeBoolean(out, this.alert, false);
    Serializer.writeObject(out, this.caption, false);
    Serializer.writeBoolean(out, this.collapsible, false);
    Serializer.writeBoolean(out, this.drillInline, false);
    Serializer.writeBoolean(out, this.horizontalLayout, false);
    Serializer.writeObject(out, this.sectionHeading, false);
    Serializer.writeBoolean(out, this.showHeading, false);
    Serializer.writeBoolean(out, this.showSectionTitle, false);
    super.writeExternal(out);
  }
}
