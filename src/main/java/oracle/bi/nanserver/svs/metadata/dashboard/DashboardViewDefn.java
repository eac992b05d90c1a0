package oracle.bi.nanserver.svs.metadata.dashboard;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.ViewDefn;
import oracle.bi.nanserver.svs.model.ModelHelper;

/**
 * Base class for the views contained in a saw:dashboardSection element. Each view specifies an
 * object, such as a report (saw:reportView) or prompt (saw:globalFilterView) on the dashboard
 * page, and is represented as a child object of the dashboard page section.
 */
@ClientModel
public abstract class DashboardViewDefn extends ViewDefn implements DashboardView, Externalizable
{
  @ClientModel
  public enum Display
  {
    EMBEDDED("embedded"),
    LINK("link");

    private final String value;
    private static Map<String, Display> valueMap;

    /**
     * Adds the type to the value map for later lookup with the find method.
     */
    private void addToValueMap()
    {
      // The map is created inside the constructor path because enum constants are built before the
      // enum's other static initializers run. A field initializer here would run after the
      // constants and wipe out the entries.
      if (valueMap == null)
      {
        valueMap = new HashMap<String, Display>(2);
      }
      valueMap.put(value, this);
    }

    Display(String value)
    {
      this.value = value;
      addToValueMap();
    }

    /**
     * Gets the string value.
     * 
     * @return The string value for this type.
     */
    public String getValue()
    {
      return value;
    }

    /**
     * Returns the enum type for the string name.
     * 
     * @param name The name of the enum value.
     * @return The enum type for the name.
     */
    public static Display find(String name)
    {
      // The lookup uses the XML text value such as "embedded" or "link", not the constant name.
      // Unknown values throw rather than return null.
      Display kind = valueMap.get(name);
      if (kind != null)
      {
        return kind;
      }
      else
      {
        throw new IllegalArgumentException("Invalid Display: " + name);
      }
    }
  }
  
  protected static final Logger logger = Logger.getLogger(DashboardViewDefn.class.getPackage().getName());

  /**
   * Mapping view xml name to view class instance.
   */
  private static Map<String, Class<? extends DashboardViewDefn>> viewClassNamesMap = new HashMap<String, Class<? extends DashboardViewDefn>>();

  static {
    viewClassNamesMap.put("globalFilterView", DashboardPromptViewDefn.class);
    viewClassNamesMap.put("reportView", DashboardReportViewDefn.class);
    viewClassNamesMap.put("iframeView", DashboardIFrameViewDefn.class);
    viewClassNamesMap.put("actionLinkView", DashboardActionLinkViewDefn.class);
    viewClassNamesMap.put("actionLinkMenu", DashboardActionLinkMenuViewDefn.class);
    viewClassNamesMap.put("htmlView", DashboardHtmlViewDefn.class);

    // BIP-based dashboard objects
    viewClassNamesMap.put("linkView", DashboardLinkViewDefn.class);
    viewClassNamesMap.put("folderView", DashboardFolderViewDefn.class);
    viewClassNamesMap.put("advancedReportingObjectView", DashboardBIPViewDefn.class);
  }

  /**
   * Indicates whether this dashboard view is stale.
   */
  protected boolean stale = false;

  public static DashboardViewDefn getDashboardViewDefn(String view) throws BISvsException {
    if (view == null)
    {
      // Null and empty names both give null instead of an exception, and so does an unmapped name.
      return null;
    }
    DashboardViewDefn navView = null;
    if (view.length() > 0){
      Class<? extends DashboardViewDefn> navViewClass = viewClassNamesMap.get(view);
      
      if (navViewClass != null)
      {
        // The class is created from the versioned class that ModelHelper returns for the mapped
        // class, and that class needs a public no-arg constructor.
        Class<?> versionedNavViewClass = ModelHelper.getVersionedClass(navViewClass);
        try
        {
          navView = (DashboardViewDefn) versionedNavViewClass.newInstance();
        }
        catch (Exception e )
        {
          // Creation failures are passed on as a BISvsException.
          BISvsException.throwException(e, logger);
        }
      }
    }
    return navView;
  }

  @Override
  public boolean isStale()
  {
    return stale;
  }
  
  public void setStale(boolean stale)
  {
    this.stale = stale;
  }

  /**
   * This method is invoked to allow subclasses to populate any properties from the current
   * XMLStreamReader element. It should only be implemented if the fromXML behavior needs to be
   * overriden; otherwise, fromXMLAttributes should be used.
   *
   * @param reader The XMLStreamReader
   *
   * @throws XMLStreamException
   */
  protected void populateDashboardViewAttributes(XMLStreamReader reader) throws XMLStreamException
  {
  }
  
  @Override
  protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException
  {
    final String DUID = "duid";
    String duid = super.consumeAttribute(attrs, DUID);
    if (null != duid)
    {
      // A missing duid leaves the existing value unchanged.
      setDuid(duid);
    }
  }

  /**
   * Generates a String that describes this DashboardViewDefn.
   *
   * @return A compact String object describing this DashboardViewDefn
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
    // stale is read before the ViewDefn state, matching the order in writeExternal.
    this.stale = Serializer.readBoolean(in, false);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeBoolean(out, this.stale, false);
    super.writeExternal(out);
  }
}
