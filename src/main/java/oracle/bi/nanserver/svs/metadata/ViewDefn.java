/*
 * Abstract base for report view definitions, converting between a saw:view XML element, the
 * in-memory fields and a Serializer stream. Parsing starts in fromXMLViewDefn, which picks the
 * concrete subclass from the xsi:type attribute. fromXMLAttributes then fills the name and the
 * optional attributes, and processCommonPart lets subclasses hand off a displayFormat child. toXML
 * assembles the element from toXMLViewRoot, the attribute hook and the content hook, then keeps
 * the string in xmlCache. No setter here clears that cache, so callers must call clearXMLCache
 * after a change. The four nested enums map attribute strings to constants, and the column-editing
 * methods only log a warning and return false.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;
import oracle.bi.nanserver.svs.model.NameDescr;
import oracle.bi.nanserver.svs.res.JBIPSSvsBundle;

import org.apache.commons.lang.StringEscapeUtils;

@ClientModel
public abstract class ViewDefn extends MetadataObjDefnImpl implements View, Externalizable
{
  /**
   * Logger named for the package rather than the class; the column-editing methods use it to warn
   * that they did nothing.
   */
  protected static final Logger logger = Logger.getLogger(ViewDefn.class.getPackage().getName());

  private Criteria            reportCriteria;
  private NameDescr           parentViewNameDescr; 
  /**
   * Starts as a fresh ViewLayoutDefn so setViewLayout can write into it without a null check; the
   * copy constructor and readExternal replace the object.
   */
  private ViewLayoutDefn      viewLayout = new ViewLayoutDefn();

  protected DisplayFormat     displayFormat;
  protected String            duid;
  protected Caption           viewCaption;
  private   String            xml;

  /**
   * Set together with extensibleType by fromXMLViewDefn; equals and hashCode use type, while
   * toXMLViewType reads the signature through getExtensibleType.
   */
  protected Type  type;
  
  @ClientVersion(2.0)
  protected ExtensibleType extensibleType;
 
  /**
   * Last string built by toXML, returned as is until clearXMLCache; writeExternal does not write
   * it, so a deserialized view rebuilds it on its first toXML call.
   */
  @ClientModel(false)
  protected String xmlCache;
  protected PageEdgeState pageEdgeState;
  private String  rptViewVers;
  private Boolean autoPreview;
  private Usage   usage;
  private ViewFormat viewFormat;
  private DeviceFamily deviceFamily;
    
  /**
   * Maps the usage attribute value to a constant; each constructor calls addToValueMap, so the
   * lookup map is filled while the constants are built.
   */
  @ClientModel
  public enum Usage 
  { 
    DELIVER("deliver");
    
    private final String value;
    /**
     * Has no initializer and must not get one: static initializers run after the constants are
     * constructed, so an initializer here would replace the filled map with an empty one.
     */
    private static Map<String, Usage> valueMap;
    
    Usage(String symbol)
    {
      this.value = symbol;
      addToValueMap();
    }
    
    private void addToValueMap() 
    {
      // The first constant to be constructed finds the map null and creates it; later constants
      // add to the same map.
      if(valueMap == null)
      {
        valueMap = new HashMap<String,Usage>(1);
      }
      
      valueMap.put(value, this);
    }
    
    public String getValue() 
    {
      return value;
    }
    
    /**
     * Exact, case-sensitive match on the attribute text: find("deliver") returns DELIVER, while
     * find("Deliver"), an unknown value or null gets no map entry and throws
     * IllegalArgumentException.
     */
    public static Usage find(String pValue)
    {
      Usage usage = valueMap.get(pValue);
      if (usage != null)
      {
        return usage;
      }
      throw new IllegalArgumentException("Invalid Usage Type: " + pValue);
    }
  }

  /**
   * Same lookup pattern as Usage, for the format attribute: find("html") returns HTML,
   * find("text") returns TEXT, and any other text throws.
   */
  @ClientModel
  public enum ViewFormat 
  { 
    TEXT("text"),
    HTML("html");
    
    private final String value;
    private static Map<String, ViewFormat> valueMap;
    
    ViewFormat(String symbol)
    {
      this.value = symbol;
      addToValueMap();
    }
    
    private void addToValueMap() 
    {
      if(valueMap == null)
      {
        valueMap = new HashMap<String,ViewFormat>(2);
      }
      
      valueMap.put(value, this);
    }
    
    public String getValue() 
    {
      return value;
    }
    
    public static ViewFormat find(String pValue)
    {
      ViewFormat format = valueMap.get(pValue);
      if (format != null)
      {
        return format;
      }
      throw new IllegalArgumentException("Invalid Format Type: " + pValue);
    }
  }

  /**
   * Same lookup pattern, for the deviceFamily attribute, with "mobile" as its only accepted value.
   */
  @ClientModel
  public enum DeviceFamily
  { 
    MOBILE("mobile");
    
    private final String value;
    private static Map<String, DeviceFamily> valueMap;
    
    DeviceFamily(String symbol)
    {
      this.value = symbol;
      addToValueMap();
    }
    
    private void addToValueMap() 
    {
      if(valueMap == null)
      {
        valueMap = new HashMap<String,DeviceFamily>(1);
      }
      
      valueMap.put(value, this);
    }
    
    public String getValue() 
    {
      return value;
    }
    
    public static DeviceFamily find(String pValue)
    {
      DeviceFamily deviceFamily = valueMap.get(pValue);
      if (deviceFamily != null)
      {
        return deviceFamily;
      }
      throw new IllegalArgumentException("Invalid DeviceFamily Type: " + pValue);
    }
  }

  /**
   * Same lookup pattern with three values; none of the XML methods in this class read or write it.
   */
  @ClientModel
  public enum LabelPosition
  { 
    LEFT("left"),
    ABOVE("above"),
    RIGHT("right");
    
    private final String value;
    private static Map<String, LabelPosition> valueMap;
    
    LabelPosition(String symbol)
    {
      this.value = symbol;
      addToValueMap();
    }
    
    private void addToValueMap() 
    {
      if(valueMap == null)
      {
        valueMap = new HashMap<String,LabelPosition>(3);
      }
      
      valueMap.put(value, this);
    }
    
    public String getValue() 
    {
      return value;
    }
    
    public static LabelPosition find(String pValue)
    {
      LabelPosition labelPos = valueMap.get(pValue);
      if (labelPos != null)
      {
        return labelPos;
      }
      throw new IllegalArgumentException("Invalid LabelPosition Type: " + pValue);
    }
  }

  /**
   * Leaves every field at its default, for readExternal or the XML parsing path to fill.
   */
  protected ViewDefn(){}

  /**
   * Uses the name as the display name too.
   */
  protected ViewDefn(String name)
  {
     super(name, name);
  }

  protected ViewDefn(String name, String displayName)
  {
     super(name, displayName);
  }

  /**
   * Copies only these four fields, and only their references: setViewLayout on the copy changes
   * the original's layout object as well.
   */
  protected ViewDefn(ViewDefn viewDefn)
  {
    super(viewDefn);
    
    this.reportCriteria = viewDefn.reportCriteria;
    this.parentViewNameDescr = viewDefn.parentViewNameDescr;
    this.viewLayout = viewDefn.viewLayout;
    this.displayFormat = viewDefn.displayFormat;
  }
    /**
   * Get the criteria of this view
   *
   * @return Criteria The reportCriteria object
   */
  public Criteria getReportCriteria()
  {
    return this.reportCriteria;
  }

  /**
   * Set the criteria of this view
   *
   * @param reportCriteria
   */
  public void setReportCriteria(Criteria reportCriteria)
  {
    this.reportCriteria = reportCriteria;     
  }

  public ViewLayoutDefn getViewLayout() {return this.viewLayout;}
    
  /**
   * Set the ViewLayout information for this view
   *
   * @param row
   * @param column
   * @param depth
   * @param extent
   */
  public void setViewLayout(int row, int column, int depth, int extent)
  {
    // Writes into the existing layout object rather than replacing it, so every holder of this
    // layout reference sees the new values.
    this.viewLayout.setRow(row);
    this.viewLayout.setColumn(column);
    this.viewLayout.setDepth(depth);
    this.viewLayout.setExtent(extent);
  }

  /*
  * Get a ViewCaption
  *
  * @return Caption
  */
 public Caption getViewCaption()
 {
    return this.viewCaption;
 }

  public DisplayFormat getDisplayFormat()
  { 
    return this.displayFormat;
  }
    
  public void setDisplayFormat(DisplayFormat displayFormat)
  { 
    this.displayFormat = displayFormat;
  }
  public PageEdgeState getPageEdgeState() 
  {
    return this.pageEdgeState;
  }

  public void setPageEdgeState(PageEdgeState pageEdgeState) 
  {
    this.pageEdgeState = pageEdgeState;
  }

  /**
   * Creates an empty view of the right subclass from the xsi:type attribute on the reader's
   * current element; a missing attribute or an unknown type ends in XMLStreamException.
   */
  public static ViewDefn fromXMLViewDefn(XMLStreamReader reader) throws XMLStreamException
  {
    String typeName = reader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "type");
    if (typeName == null)
      throw new XMLStreamException("Invalid View XML; type not specified");
    try 
    {
      // toXMLViewRoot writes the type with a saw: prefix, so the value passes through
      // XMLUtils.stripNamespace before the signature lookup.
      ExtensibleType extensibleType = ExtensibleType.findTypeBySignature(XMLUtils.stripNamespace(typeName));
      ViewDefn viewDefn = (ViewDefn) MetadataSvsHelper.getMetadataObjDefn(extensibleType);
      if (viewDefn == null)
        throw new XMLStreamException("Invalid view type: " + typeName);
      
      // Only the two type fields are set and the reader is not advanced, so the caller still
      // parses the attributes and the content.
      viewDefn.type = extensibleType.toType();
      viewDefn.extensibleType = extensibleType;
      return viewDefn;
    } 
    catch (BISvsException e) 
    {
      // Wraps the service exception so callers of this parser handle XMLStreamException alone.
      throw new XMLStreamException(e);
    }
  }

  /**
   * Each optional attribute is removed from attrs through consumeAttribute; an absent name keeps
   * the current name and display name.
   */
  @Override
  protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException
  {
    String name;
    
    name = super.consumeAttribute(attrs, "name");

    if (name != null)
    {
      setName(name);
      // Must follow setName because getEditorUIName builds the label from getName.
      setDisplayName(getEditorUIName());
    }

    // Assigned even when absent, so a missing rptViewVers attribute resets the field to null.
    this.rptViewVers = super.consumeAttribute(attrs, "rptViewVers");

    String autoPreview = super.consumeAttribute(attrs, "autoPreview");
    if (autoPreview != null)
    {
      // The Boolean string constructor yields true only for "true" in any letter case; "yes" or
      // "1" gives false, not an error.
      this.autoPreview = new Boolean(autoPreview);
    }
    String use = super.consumeAttribute(attrs, "usage");
    if (use != null)
    {
      // An unknown value throws IllegalArgumentException from find, which escapes this method's
      // XMLStreamException signature.
      this.usage = Usage.find(use);
    }
    String format = super.consumeAttribute(attrs, "format");
    if (format != null)
    {
      this.viewFormat = ViewFormat.find(format);
    }
    String deviceFamily = super.consumeAttribute(attrs, "deviceFamily");
    if (deviceFamily != null)
    {
      this.deviceFamily = DeviceFamily.find(deviceFamily);
    }
  }
  
  /**
   * Uses the localized label for this class only when type is set and the bundle returns a
   * non-empty string; otherwise the label is "View".
   */
  protected String getEditorUIName()
  {
    String viewName = null;
    
    if (type != null)
    {
      String resourceKey = MetadataObjDefn.TypeLocale.findLocaleIdString(this.getClass());
      if((resourceKey != null) && (!resourceKey.isEmpty()))
      {
        String localizedName = JBIPSSvsBundle.get(resourceKey);
        if((localizedName != null) && (!localizedName.isEmpty()))
        {
          viewName = getEditorUIName(localizedName);
        }
      }
    }
  
    if (viewName == null)
    {
      viewName = getEditorUIName("View");
    }
    
    return viewName;
  }

  /**
   * Joins the label with the part of the name after the first "!": name "a!b!c" with label "View"
   * gives "View b". A name without "!" is returned unchanged, and a null name returns the label
   * alone.
   */
  protected String getEditorUIName(String viewName)
  {
    String name = this.getName();
  
    if (name == null)
    {
      return viewName;
    }
    String[] parts = name.split("!");
    if (parts.length < 2)
    {
      return name;
    }
    StringBuilder sb = new StringBuilder();
    sb.append(viewName).append(" ").append(parts[1]);
    return sb.toString();
  }

  /**
   * Returns true only when the current element is displayFormat, which then replaces any earlier
   * format; false leaves the reader untouched so the subclass can handle the element.
   */
  protected boolean processCommonPart(XMLStreamReader reader) throws XMLStreamException
  {
    String name;
    
    name = reader.getName().getLocalPart();
    
    if ("displayFormat".equals(name))
    {
      this.displayFormat = new DisplayFormat();
      this.displayFormat.fromXML(reader);
    }
    else 
      return false;

    return true;
  }

  public NameDescr getParentViewNameDescr()
  {
    return this.parentViewNameDescr;
  }

  public void setParentViewNameDescr(NameDescr parentViewNameDescr)
  {
    this.parentViewNameDescr = parentViewNameDescr;
  }

  public String getParentViewName()
  {
    return this.parentViewNameDescr == null ? null : this.parentViewNameDescr.name;
  }

  public void setParentViewName(String parentViewName)
  {
     // Creates the descriptor on first use so the name can be set without a separate
     // setParentViewNameDescr call.
     if (this.parentViewNameDescr == null) this.parentViewNameDescr = new NameDescr();
     this.parentViewNameDescr.name = parentViewName;
  }
    
  public String getRptViewVers()
  {
    return this.rptViewVers;
  }
    
  public void setRptViewVers(String rptViewVers)
  {
    this.rptViewVers = rptViewVers;
  }
    
  public Boolean getAutoPreview()
  {
    return this.autoPreview;
  }

  public boolean isAutoPreview()
  {
    // Unboxes the field, so it throws NullPointerException when autoPreview was never set;
    // getAutoPreview returns the null instead.
    return this.autoPreview;    
  }
    
  public void setAutoPreview(Boolean autoPreview)
  {
    this.autoPreview = autoPreview;
  }
    
  public Usage getUsage()
  {
    return this.usage;
  }
    
  public void setUsage(Usage usage)
  {
    this.usage = usage;
  }
    
  public ViewFormat getViewFormat()
  {
    return this.viewFormat;
  }
    
  public void setViewFormat(ViewFormat viewFormat)
  {
      this.viewFormat = viewFormat;
  }
    
  public DeviceFamily getDeviceFamily()
  {
    return this.deviceFamily;
  }
    
  public void setDeviceFamily(DeviceFamily deviceFamily)
  {
    this.deviceFamily = deviceFamily;
  }
    
  public String getDuid()
  {
    return this.duid;
  }

  public void setDuid(String duid)
  {
    this.duid = duid;
  }

  /**
   * Returns the cached string when there is one, even if fields changed since it was built.
   * Otherwise the string is the root tag, then the subclass content, then the closing tag, for
   * example <saw:view xsi:type="saw:SIG" name="n" usage="deliver"></saw:view> for a view with no
   * content.
   */
  public String toXML() throws XMLStreamException
  {
    if (xmlCache != null)
    {
      return xmlCache;
    }

    StringBuilder sb = new StringBuilder();
    toXMLViewRoot(sb);
    toXMLViewContent(sb);
    sb.append("</saw:view>");
    xmlCache = sb.toString();
    return xmlCache;
  }

  protected void toXMLViewRoot(StringBuilder sb) throws XMLStreamException
  {
    sb.append("<saw:view xsi:type=\"saw:");
    sb.append(toXMLViewType());
    // The name is XML-escaped, so a name containing & or a quote still yields a well-formed
    // attribute.
    sb.append("\" name=\"").append(StringEscapeUtils.escapeXml(this.getName())).append("\"");
    // Subclass attributes must be appended before the tag is closed here.
    toXMLViewAttributes(sb);
    sb.append(">");
  }

  protected String toXMLViewType()
  {
    return this.getExtensibleType().getSignature();
  }

  /**
   * Appends each set attribute in a fixed order and omits null ones: autoPreview TRUE with usage
   * DELIVER gives ` autoPreview="true" usage="deliver"`.
   */
  protected void toXMLViewAttributes(StringBuilder sb) throws XMLStreamException
  {
    if (autoPreview != null)
    {
      sb.append(" autoPreview=\"").append(this.autoPreview).append("\"");
    }
    if (rptViewVers != null)
    {
      sb.append(" rptViewVers=\"").append(this.rptViewVers).append("\"");
    }
    if (usage != null)
    {
      sb.append(" usage=\"").append(usage.getValue()).append("\"");
    }
    if (viewFormat != null)
    {
      sb.append(" format=\"").append(viewFormat.getValue()).append("\"");
    }
    if (deviceFamily != null)
    {
      sb.append(" deviceFamily=\"").append(deviceFamily.getValue()).append("\"");
    }
  }

  /**
   * Empty hook; subclasses append their child elements here, between the opening tag and the
   * closing tag that toXML adds.
   */
  protected void toXMLViewContent(StringBuilder sb) throws XMLStreamException
  {
  }

  /**
   * Needed after any field change for toXML to reflect it.
   */
  public void clearXMLCache()
  {
    this.xmlCache = null;
  }

  /**
   * Not supported by this view; logs a warning and returns false.
   */
  public boolean addColumnsToView(List<Column> columnRefList, boolean view, boolean viewRecursive) throws BISvsException
  {  
    logger.warning("addColumnsToView has no effect; View:" + this.getName());
    return false;
  }


  /**
   * Not supported by this view; logs a warning and returns false.
   */
  public boolean removeColumnsFromView(List<Column> columnRefList) throws BISvsException
  {    
    logger.warning("removeAllColumnsFromView has no effect; View:" + this.getName());
    return false;
  }

  /**
   * Not supported by this view; logs a warning and returns false.
   */
  public boolean removeAllColumnsFromView() throws BISvsException
  {
    logger.warning("removeAllColumnsFromView has no effect; View:" + this.getName());
    return false;
  }


  
  /**
   * Not supported by this view; logs a warning and returns false.
   */
  public boolean removeAllColumnsFromView(boolean Recurse) throws BISvsException
  {
    logger.warning("removeAllColumnsFromMeasureList has no effect; View:" + this.getName());
    return false;
  }

  /**
   * Not supported by this view; logs a warning and returns false.
   */
  public boolean addRemoveColumnsToFromView(List<Column> columns, List<Boolean> addColumn, boolean view, boolean canRecurse) throws BISvsException
  {
    logger.warning("addRemoveColumnsToFromViews has no effect; View:" + this.getName());
    return false;
  };   

  
  /**
   * Not supported by this view; logs a warning and returns false.
   */
  public boolean moveColumnUpDown(boolean freeToRoot, Column refColumn) throws BISvsException
  {
    logger.warning("moveColumnUpDown has no effect; View:" + this.getName());
    return false;
  }

  
  /**
   * Not supported by this view; logs a warning and returns false.
   */
  public boolean moveColumnFirstLast(boolean moveFirst, Column refColumn) throws BISvsException
  {
    logger.warning("moveColumnFirstLast has no effect; View:" + this.getName());
    return false;
  }

  /**
   * Covers the same fields as equals and leaves out extensibleType and xmlCache, so two views that
   * differ only in cached XML are equal and hash alike.
   */
  @Override 
  public int hashCode() 
  {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + ((autoPreview == null) ? 0 : autoPreview.hashCode());
    result = prime * result + ((deviceFamily == null) ? 0 : deviceFamily.hashCode());
    result = prime * result + ((displayFormat == null) ? 0 : displayFormat.hashCode());
    result = prime * result + ((duid == null) ? 0 : duid.hashCode());
    result = prime * result + ((pageEdgeState == null) ? 0 : pageEdgeState.hashCode());
    result = prime * result + ((parentViewNameDescr == null) ? 0 : parentViewNameDescr.hashCode());
    result = prime * result + ((reportCriteria == null) ? 0 : reportCriteria.hashCode());
    result = prime * result + ((rptViewVers == null) ? 0 : rptViewVers.hashCode());
    result = prime * result + ((type == null) ? 0 : type.hashCode());
    result = prime * result + ((usage == null) ? 0 : usage.hashCode());
    result = prime * result + ((viewCaption == null) ? 0 : viewCaption.hashCode());
    result = prime * result + ((viewFormat == null) ? 0 : viewFormat.hashCode());
    result = prime * result + ((viewLayout == null) ? 0 : viewLayout.hashCode());
    result = prime * result + ((xml == null) ? 0 : xml.hashCode());
    return result;
  }

  /**
   * Checks the superclass fields first, then requires the exact same class, so instances of two
   * different subclasses are never equal.
   */
  @Override public boolean equals(Object obj) 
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
    ViewDefn other = (ViewDefn) obj;
    if (autoPreview == null) 
    {
      if (other.autoPreview != null)
      {
        return false;
      }
    } 
    else if (!autoPreview.equals(other.autoPreview))
    {
      return false;
    }
    // Enums and type are compared by identity, which for enum constants matches equals.
    if (deviceFamily != other.deviceFamily)
    {
      return false;
    }
    if (displayFormat == null) 
    {
      if (other.displayFormat != null)
      {
        return false;
      }
    } 
    else if (!displayFormat.equals(other.displayFormat))
    {
      return false;
    }
    if (duid == null) 
    {
      if (other.duid != null)
      {
        return false;
      }
    } 
    else if (!duid.equals(other.duid))
    {
      return false;
    }
    if (pageEdgeState == null) 
    {
      if (other.pageEdgeState != null)
      {
        return false;
      }
    } 
    else if (!pageEdgeState.equals(other.pageEdgeState))
    {
      return false;
    }
    if (parentViewNameDescr == null) 
    {
      if (other.parentViewNameDescr != null)
      {
        return false;
      }
    } 
    else if (!parentViewNameDescr.equals(other.parentViewNameDescr))
    {
      return false;
    }
    if (reportCriteria == null) 
    {
      if (other.reportCriteria != null)
      {
        return false;
      }
    } 
    else if (!reportCriteria.equals(other.reportCriteria))
    {
      return false;
    }
    if (rptViewVers == null) 
    {
      if (other.rptViewVers != null)
      {
        return false;
      }
    } 
    else if (!rptViewVers.equals(other.rptViewVers))
    {
      return false;
    }
    if (type != other.type)
    {
      return false;
    }
    if (usage != other.usage)
    {
      return false;
    }
    if (viewCaption == null) 
    {
      if (other.viewCaption != null)
      {
        return false;
      }
    } 
    else if (!viewCaption.equals(other.viewCaption))
    {
      return false;
    }
    if (viewFormat != other.viewFormat)
    {
      return false;
    }
    
    if (viewLayout == null) 
    {
      if (other.viewLayout != null)
      {
        return false;
      }
    } 
    else if (!viewLayout.equals(other.viewLayout))
    {
      return false;
    }
    if (xml == null) 
    {
      if (other.xml != null)
      {
        return false;
      }
    } 
    else if (!xml.equals(other.xml))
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

  /**
   * Reads this class's fields in the same alphabetical order that writeExternal writes them, then
   * the superclass state last; any change to one list must be mirrored in the other, or values
   * land in the wrong fields.
   */
  @Override 
  public void readExternal(ObjectInput _in) throws IOException, ClassNotFoundException 
  {      
    // members sorted in alphabetical order!
    this.autoPreview = (Boolean)Serializer.readObject(_in, false, new double[]{});
    this.deviceFamily = (DeviceFamily)Serializer.readObject(_in, false, new double[]{});
    this.displayFormat = (DisplayFormat)Serializer.readObject(_in, false, new double[]{});
    this.duid = (String)Serializer.readObject(_in, false, new double[]{});
    // The 2.0 here matches the @ClientVersion(2.0) on extensibleType and must match the value
    // passed in writeExternal.
    this.extensibleType = (ExtensibleType)Serializer.readObject(_in, false, new double[]{2.0});
    this.pageEdgeState = (PageEdgeState)Serializer.readObject(_in, false, new double[]{});
    this.parentViewNameDescr = (NameDescr)Serializer.readObject(_in, false, new double[]{});
    this.reportCriteria = (Criteria)Serializer.readObject(_in, false, new double[]{});
    this.rptViewVers = (String)Serializer.readObject(_in, false, new double[]{});
    this.type = (Type)Serializer.readObject(_in, false, new double[]{});
    this.usage = (Usage)Serializer.readObject(_in, false, new double[]{});
    this.viewCaption = (Caption)Serializer.readObject(_in, false, new double[]{});
    this.viewFormat = (ViewFormat)Serializer.readObject(_in, false, new double[]{});
    this.viewLayout = (ViewLayoutDefn)Serializer.readObject(_in, false, new double[]{});
    // xmlCache is not read, so it stays null and the next toXML call rebuilds the string.
    this.xml = (String)Serializer.readObject(_in, false, new double[]{});
    
    super.readExternal(_in);
  }

  /**
   * Writes this class's fields before the superclass state, the same order readExternal expects.
   */
  @Override 
  public void writeExternal(ObjectOutput _out) throws IOException 
  {
    // members sorted in alphabetical order!
    Serializer.writeObject(_out, this.autoPreview, false, new double[]{});
    Serializer.writeObject(_out, this.deviceFamily, false, new double[]{});
    Serializer.writeObject(_out, this.displayFormat, false, new double[]{});
    Serializer.writeObject(_out, this.duid, false, new double[]{});
    Serializer.writeObject(_out, this.extensibleType, false, new double[]{2.0});
    Serializer.writeObject(_out, this.pageEdgeState, false, new double[]{});
    Serializer.writeObject(_out, this.parentViewNameDescr, false, new double[]{});
    Serializer.writeObject(_out, this.reportCriteria, false, new double[]{});
    Serializer.writeObject(_out, this.rptViewVers, false, new double[]{});
    Serializer.writeObject(_out, this.type, false, new double[]{});
    Serializer.writeObject(_out, this.usage, false, new double[]{});
    Serializer.writeObject(_out, this.viewCaption, false, new double[]{});
    Serializer.writeObject(_out, this.viewFormat, false, new double[]{});
    Serializer.writeObject(_out, this.viewLayout, false, new double[]{});
    Serializer.writeObject(_out, this.xml, false, new double[]{});
    super.writeExternal(_out);
  }
}
