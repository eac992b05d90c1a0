/*
 * Models a container view that holds an ordered list of child views, a layout direction, a divided
 * flag and optional page print settings, along with the nested page-properties, header/footer and
 * zone types that hang off it. The page types are read from StAX XML by fromXML methods. Each
 * fromXML first takes the attributes of the current start element, then walks events until its own
 * closing tag, handing nested elements to child objects that consume up to their own end tag.
 * toXML builds the same shapes as strings with a saw: prefix. Every type also writes its own
 * fields through Serializer before its superclass's, and reads them back in that same order.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;

/**
 * Container definition whose children are positioned by layoutViewContainer and visited by
 * populateMetadataRefs; equality and hashing cover the children list, layout, divided flag and
 * page properties on top of the superclass state.
 */
@ClientModel
public class ViewContainerDefn extends ViewDefn implements ViewContainer, Externalizable
{
  /**
   * Ordered list of child views; a child's index is the number layoutViewContainer assigns it. It
   * can become null through the copy constructor or readExternal, which only some methods
   * tolerate.
   */
  protected java.util.List<View> children = new java.util.ArrayList<>();

  /**
   * Defaults to VERTICAL, so a container that never sets a layout stacks its children by index in
   * the first layout argument.
   */
  private Layout      layout  = Layout.VERTICAL;
  private boolean     divided = false;
  /**
   * Stays null unless set or deserialized; hashCode and equals treat null as a distinct value.
   */
  protected PageProps pageProps;

  public ViewContainerDefn()
  {
    setDivided(false);
  }

  /**
   * The named constructors leave layout, divided and children at their field initializers.
   */
  public ViewContainerDefn(String cName)
  {
    super(cName);
  }

  public ViewContainerDefn(ViewContainerDefn copy)
  {
    super(copy);
    // Copies the children list so adding or removing a child on one container does not affect the
    // other; the child views themselves and pageProps are shared with the original.
    this.children = copy.children == null ? null : new java.util.ArrayList<>(copy.children);
    this.layout = copy.layout;
    this.divided = copy.divided;
    this.pageProps = copy.pageProps;

  }

  public ViewContainerDefn(String cName, String cTitle)
  {
    super(cName, cTitle);
  }

  /**
   * Returns the field itself rather than a copy, so callers that add or remove entries change this
   * container's children directly.
   */
  public java.util.List<View> getViewDefnChildren()
  {
    return children;
  }

  /**
   * Assumes children is non-null; unlike getViewDefnChildCount it does not guard against a null
   * list.
   */
  public boolean addViewDefnChild(View child)
  {
    return children.add(child);
  }

  /**
   * Null-safe: a null children list counts as zero children.
   */
  public int getViewDefnChildCount()
  {
    return children == null ? 0 : children.size();
  }

  public Layout getLayout()
  {
    return layout;
  }

  public void setLayout(Layout layout)
  {
    this.layout = layout;
  }

  public boolean isDivided()
  {
    return divided;
  }

  public void setDivided(boolean divided)
  {
    this.divided = divided;
  }

  public PageProps getPageProps()
  {
    return pageProps;
  }

  public void setPageProps(PageProps pageProps)
  {
    this.pageProps = pageProps;
  }

  /**
   * Updates the layout of this view's children.
   */
  public void layoutViewContainer()
  {
    // Gives each child a one-by-one slot keyed by its list index, assigned in list order. Requires
    // a non-null children list, and an empty list leaves nothing to change.
    int size = children.size();

    for (int i = 0; i < size; i++)
    {
      // Each child must be a ViewDefn, since setViewLayout is called on that type; any other View
      // implementation makes the cast throw ClassCastException.
      ViewDefn child = (ViewDefn) children.get(i);

      // For three children, HORIZONTAL passes (0,0,1,1), (0,1,1,1), (0,2,1,1), while VERTICAL
      // passes (0,0,1,1), (1,0,1,1), (2,0,1,1).
      if (layout == Layout.HORIZONTAL)
      {
        child.setViewLayout(0, i, 1, 1);
      }
      else
      {
        child.setViewLayout(i, 0, 1, 1);
      }
    }
  }

  public ViewDefn getViewDefn(UUID uuid)
  {
    return null;
  }

  /**
   * Layout direction of a container, with a lower-case string value used to look the constant up
   * again by name.
   */
  @ClientModel
  public enum Layout
  {
    HORIZONTAL("horizontal"),
    VERTICAL("vertical");

    private final String          _s;
    /**
     * Filled from each constant's constructor. This works because enum constants are built before
     * other static initializers run and the field has no initializer of its own. Adding "= new
     * HashMap<>()" here would replace the filled map with an empty one after the constants were
     * built.
     */
    private static Map<String, Layout> _layoutMap;

    private Layout(String s)
    {
      _s = s;
      addToValueMap();
    }

    private void addToValueMap()
    {
      if (_layoutMap == null)
      {
        _layoutMap = new HashMap<>(2);
      }
      _layoutMap.put(_s, this);
    }

    public String getValue()
    {
      return _s;
    }

    /**
     * The lookup is exact and case-sensitive: find("horizontal") returns HORIZONTAL, while
     * find("Horizontal") or find(null) throws IllegalArgumentException with "Invalid Layout: "
     * plus the value.
     */
    public static Layout find(String s)
    {
      Layout aggRule = _layoutMap.get(s);

      if (aggRule != null)
      {
        return aggRule;
      }
      else
      {
        throw new IllegalArgumentException("Invalid Layout: " + s);
      }
    }
  }

  /**
   * Print settings for a page: paper size, orientation, which rows to print, a margins flag and
   * optional header and footer. It round-trips through a saw:pageProps XML element and through
   * Externalizable.
   */
  @ClientModel
  public static class PageProps extends AbstractXMLizable<PageProps> implements Externalizable
  {
    /**
     * Suggested values for pageSize, orientation and printRows. The setters accept any string, so
     * these values are not enforced on the fields.
     */
    public static final String PAPE_SIZE_US_LETTER  = "letter";
    public static final String PAPE_SIZE_A4         = "a4";
    public static final String PAPE_SIZE_A3         = "a3";
    public static final String PAPE_SIZE_A5         = "a5";
    public static final String PAPE_SIZE_FOLIO      = "folio";
    public static final String PAPE_SIZE_LEGAL      = "legal";

    public static final String ORIENTATION_PORTRAIT = "portrait";
    public static final String ORIENTATION_LANDSCAPE = "landscape";

    public static final String PRINT_ROWS_VISIBLE = "visible";
    public static final String PRINT_ROWS_ALL = "all";

    private String orientation;
    private String printRows;
    private String pageSize;
    /**
     * Unlike the string fields, this is always emitted by toXML, so a parsed element without the
     * attribute comes back out with disableMargins="false".
     */
    private boolean disableMargins = false;

    private PageHeaderFooter pageHeader;
    private PageHeaderFooter pageFooter;

    /**
     * Sets the orientation for the page.
     *
     * @param orientation
     *        The orientation (portrait or landscape)
     */
    public void setOrientation(String orientation)
    {
      this.orientation = orientation;
    }

    /**
     * Returns the orientation for the page.
     *
     * @return The orientation (portrait or landscape)
     */
    public String getOrientation()
    {
      return orientation;
    }

    /**
     * Sets the print rows for the page.
     *
     * @param printRows
     *        Print visible or print all
     */
    public void setPrintRows(String printRows)
    {
      this.printRows = printRows;
    }

    /**
     * Returns the print rows for the page.
     *
     * @return printRows print visible or print all
     */
    public String getPrintRows()
    {
      return printRows;
    }

    /**
     * Sets the paper size for the page.
     *
     * @param pageSize
     *        The paper size.
     */
    public void setPageSize(String pageSize)
    {
      this.pageSize = pageSize;
    }

    /**
     * Returns the paper size for the page.
     *
     * @return The paper size.
     */
    public String getPageSize()
    {
      return pageSize;
    }

    /**
     * Sets whether the margins are disabled.
     *
     * @param disableMargins
     *        <code>true</code> if margins are disabled.
     */
    public void setDisableMargins(boolean disableMargins)
    {
      this.disableMargins = disableMargins;
    }

    /**
     * Returns whether the margins are disabled.
     *
     * @return <code>true</code> if margins are disabled.
     */
    public boolean getDisableMargins()
    {
      return disableMargins;
    }

    /**
     * Sets the page header.
     *
     * @param pageHeader
     *        The page header.
     */
    public void setPageHeader(PageHeaderFooter pageHeader)
    {
      this.pageHeader = pageHeader;
    }

    /**
     * Returns the page header.
     *
     * @return The page header.
     */
    public PageHeaderFooter getPageHeader()
    {
      return pageHeader;
    }

    /**
     * Sets the page footer.
     *
     * @param pageFooter
     *        The page footer.
     */
    public void setPageFooter(PageHeaderFooter pageFooter)
    {
      this.pageFooter = pageFooter;
    }

    /**
     * Returns the page footer.
     *
     * @return The page footer.
     */
    public PageHeaderFooter getPageFooter()
    {
      return pageFooter;
    }

    @Override
    public PageProps fromXML(XMLStreamReader reader) throws XMLStreamException
    {
      // Expects the reader on the pageProps start element, so its attributes can be read before
      // the loop advances past it.
      populatePagePropsAttributes(reader);

      while (reader.hasNext())
      {
        switch (reader.next())
        {
        case XMLStreamReader.START_ELEMENT:
          String name = reader.getName().getLocalPart();
          // Only pageHeader and pageFooter children are handled; other start elements are skipped,
          // and the loop keeps reading through their content.
          if ("pageHeader".equals(name))
          {
            if (pageHeader == null)
            {
              pageHeader = new PageHeaderFooter();
            }
            // An existing header object is reused, so parsing into an already populated PageProps
            // updates that object instead of replacing it. The one-argument fromXML stops at a
            // closing pageHeader tag.
            pageHeader.fromXML(reader);
          }
          else if ("pageFooter".equals(name))
          {
            if (pageFooter == null)
            {
              pageFooter = new PageHeaderFooter();
            }
            // The footer must be given its own element name, because the header/footer parser
            // otherwise waits for a closing pageHeader tag and would read past the footer's end.
            pageFooter.fromXML(reader, "pageFooter");
          }
          break;

        case XMLStreamReader.END_ELEMENT:
          // Names are compared by local part only, so the saw: prefix that toXML writes does not
          // have to match on input.
          if ("pageProps".equals(reader.getName().getLocalPart()))
          {
            return this;
          }
          break;
        }
      }
      // Reached only when the stream runs out before a closing pageProps tag.
      throw new XMLStreamException("Invalid PageProps XML");
    }

    protected void populatePagePropsAttributes(XMLStreamReader reader) throws XMLStreamException
    {
      // A missing attribute leaves the field unchanged, so values already on the object survive a
      // parse that omits them.
      String value = reader.getAttributeValue(null, "orientation");
      if (value != null)
      {
        setOrientation(value);
      }

      value = reader.getAttributeValue(null, "printRows");
      if (value != null)
      {
        setPrintRows(value);
      }

      value = reader.getAttributeValue(null, "pageSize");
      if (value != null)
      {
        setPageSize(value);
      }

      value = reader.getAttributeValue(null, "disableMargins");
      if (value != null)
      {
        // Boolean.parseBoolean yields true only for "true" in any letter case; "yes" or "1" give
        // false.
        disableMargins = Boolean.parseBoolean(value);
      }
    }

    @Override
    public String toXML() throws XMLStreamException
    {
      StringBuilder sb = new StringBuilder();
      // The attributes come out in a fixed order. For example, pageSize "a4" with everything else
      // unset gives <saw:pageProps pageSize="a4" disableMargins="false"></saw:pageProps>.
      sb.append("<saw:pageProps");

      if (pageSize != null)
      {
        sb.append(" pageSize=\"").append(pageSize).append("\"");
      }
      if (orientation != null)
      {
        sb.append(" orientation=\"").append(orientation).append("\"");
      }
      if (printRows != null)
      {
        sb.append(" printRows=\"").append(printRows).append("\"");
      }
      sb.append(" disableMargins=\"").append(disableMargins ? "true" : "false").append("\"");

      sb.append(">");

      if (pageHeader != null)
      {
        // The header and footer are written under their own element names, which fromXML needs to
        // tell them apart and to find where each one ends.
        sb.append(pageHeader.toXML("pageHeader"));
      }
      if (pageFooter != null)
      {
        sb.append(pageFooter.toXML("pageFooter"));
      }
      sb.append("</saw:pageProps>");
      return sb.toString();
    }

    @Override
    public int hashCode()
    {
      final int prime = 31;
      // Starts from the superclass hash, so it stays consistent with equals, which also asks the
      // superclass first.
      int result = super.hashCode();
      // 1231 and 1237 are the values Boolean.hashCode uses for true and false; each field then
      // folds in as result * 31 + fieldHash.
      result = prime * result + (disableMargins ? 1231 : 1237);
      result = prime * result + ((orientation == null) ? 0 : orientation.hashCode());
      result = prime * result + ((pageFooter == null) ? 0 : pageFooter.hashCode());
      result = prime * result + ((pageHeader == null) ? 0 : pageHeader.hashCode());
      result = prime * result + ((pageSize == null) ? 0 : pageSize.hashCode());
      result = prime * result + ((printRows == null) ? 0 : printRows.hashCode());
      return result;
    }

    @Override
    public boolean equals(Object obj)
    {
      if (this == obj)
      {
        return true;
      }
      // Superclass state must match first. The getClass test then means a subclass instance never
      // equals a plain PageProps, even with the same fields.
      if (!super.equals(obj))
      {
        return false;
      }
      if (getClass() != obj.getClass())
      {
        return false;
      }
      PageProps other = (PageProps) obj;
      if (disableMargins != other.disableMargins)
      {
        return false;
      }
      if (orientation == null)
      {
        if (other.orientation != null)
        {
          return false;
        }
      }
      else if (!orientation.equals(other.orientation))
      {
        return false;
      }
      if (pageFooter == null)
      {
        if (other.pageFooter != null)
        {
          return false;
        }
      }
      else if (!pageFooter.equals(other.pageFooter))
      {
        return false;
      }
      if (pageHeader == null)
      {
        if (other.pageHeader != null)
        {
          return false;
        }
      }
      else if (!pageHeader.equals(other.pageHeader))
      {
        return false;
      }
      if (pageSize == null)
      {
        if (other.pageSize != null)
        {
          return false;
        }
      }
      else if (!pageSize.equals(other.pageSize))
      {
        return false;
      }
      if (printRows == null)
      {
        if (other.printRows != null)
        {
          return false;
        }
      }
      else if (!printRows.equals(other.printRows))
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
    public void readExternal(ObjectInput s) throws IOException, ClassNotFoundException
    {
      // Reads fields in exactly the order writeExternal writes them. Reordering either method
      // without the other misaligns every following value.
      this.disableMargins = Serializer.readBoolean(s, false, new double[0]);
      this.orientation = Serializer.readObject(s, false, new double[0]);
      this.pageFooter = Serializer.readObject(s, false, new double[0]);
      this.pageHeader = Serializer.readObject(s, false, new double[0]);
      this.pageSize = Serializer.readObject(s, false, new double[0]);
      this.printRows = Serializer.readObject(s, false, new double[0]);

      // The superclass portion comes last in the stream, after this class's fields.
      super.readExternal(s);
    }

    @Override
    public void writeExternal(ObjectOutput s) throws IOException
    {
      // The write order here defines the stream layout that readExternal depends on.
      Serializer.writeBoolean(s, this.disableMargins, false, new double[0]);
      Serializer.writeObject(s, this.orientation, false, new double[0]);
      Serializer.writeObject(s, this.pageFooter, false, new double[0]);
      Serializer.writeObject(s, this.pageHeader, false, new double[0]);
      Serializer.writeObject(s, this.pageSize, false, new double[0]);
      Serializer.writeObject(s, this.printRows, false, new double[0]);

      super.writeExternal(s);
    }
  }

  /**
   * Header or footer band of a page: two visibility flags and a list of zones. The same class
   * serves both, with the XML element name passed in to tell them apart.
   */
  @ClientModel
  public static class PageHeaderFooter extends AbstractXMLizable<PageHeaderFooter>  implements Externalizable
  {
    private boolean showOnDashboard = false;
    private boolean show = false;
    /**
     * Null until set, deserialized or the first zone element is parsed; getZone and toXML both
     * treat null as having no zones.
     */
    private java.util.List<PageHeaderFooterZone> zones;

    /**
     * Sets if the page header/footer is shown on the dashboard.
     *
     * @param showOnDashboard
     *        <code>true</code> if the page header/footer is shown on the dashboard.
     */
    public void setShowOnDashboard(boolean showOnDashboard)
    {
      this.showOnDashboard = showOnDashboard;
    }

    public boolean getShowOnDashboard()
    {
      return showOnDashboard;
    }

    /**
     * Sets if the page header/footer is shown.
     *
     * @param show
     *        <code>true</code> if the page header/footer is shown.
     */
    public void setShow(boolean show)
    {
      this.show = show;
    }

    public boolean getShow()
    {
      return show;
    }

    /**
     * Sets the list of page header/footer zones.
     *
     * @param zones
     *        The list of page header/footer zones.
     */
    public void setZones(java.util.List<PageHeaderFooterZone> zones)
    {
      this.zones = zones;
    }

    /**
     * Returns the list of page header/footer zones.
     *
     * @return The list of page header/footer zones.
     */
    public java.util.List<PageHeaderFooterZone> getZones()
    {
      return zones;
    }

    public PageHeaderFooterZone getZone(PageHeaderFooterZone.Position position)
    {
      // Returns the first zone whose position matches, or null when zones is null or nothing
      // matches. A null argument matches the first zone that has no position.
      if (zones == null)
      {
        return null;
      }
      for (PageHeaderFooterZone zone : zones)
      {
        // Enum constants are singletons, so identity comparison is enough here.
        if (zone.position == position)
        {
          return zone;
        }
      }
      return null;
    }

    public PageHeaderFooter fromXML(XMLStreamReader reader, String name) throws XMLStreamException
    {
      // name is the local element name whose closing tag ends parsing. null means pageHeader, so a
      // footer has to pass "pageFooter" explicitly.
      if (name == null)
      {
        name = "pageHeader";
      }

      populatePageHeaderFooterAttributes(reader);

      while (reader.hasNext())
      {
        switch (reader.next())
        {
        case XMLStreamReader.START_ELEMENT:
          if ("zone".equals(reader.getName().getLocalPart()))
          {
            // Zones are appended, not replacing earlier ones, so parsing into an object that
            // already has zones adds to the list.
            if (zones == null)
            {
              zones = new java.util.ArrayList<>();
            }
            PageHeaderFooterZone zone = new PageHeaderFooterZone();
            zone.fromXML(reader);

            zones.add(zone);
          }
          break;

        case XMLStreamReader.END_ELEMENT:
          // A nested zone's closing tag is consumed by the zone's own parser, so only this
          // element's closing tag reaches this check.
          if (name.equals(reader.getName().getLocalPart()))
          {
            return this;
          }
          break;
        }
      }
      throw new XMLStreamException("Invalid PageHeaderFooter XML");
    }

    @Override
    public PageHeaderFooter fromXML(XMLStreamReader reader) throws XMLStreamException
    {
      return fromXML(reader, null);
    }

    @Override
    public String toXML() throws XMLStreamException
    {
      return toXML("pageHeader");
    }

    public String toXML(String name) throws XMLStreamException
    {
      if (name == null)
      {
        name = "pageHeader";
      }
      StringBuilder sb = new StringBuilder();
      // Both flags are always written. For example, show true with no zones under "pageFooter"
      // gives <saw:pageFooter show="true" showOnDashboard="false"></saw:pageFooter>.
      sb.append("<saw:").append(name);
      sb.append(" show=\"").append(this.show ? "true" : "false").append("\"");
      sb.append(" showOnDashboard=\"").append(this.showOnDashboard ? "true" : "false").append("\"");
      sb.append(">");
      if (zones != null)
      {
        for (PageHeaderFooterZone zone : zones)
        {
          // Null entries in the zones list are skipped when writing rather than emitted.
          if (zone != null)
          {
            sb.append(zone.toXML());
          }
        }
      }
      sb.append("</saw:").append(name).append(">");
      return sb.toString();
    }

    protected void populatePageHeaderFooterAttributes(XMLStreamReader reader) throws XMLStreamException
    {
      // As with page properties, an absent attribute keeps the current flag, and any value other
      // than a case-insensitive "true" sets it to false.
      String value = reader.getAttributeValue(null, "showOnDashboard");
      if (value != null)
      {
        this.showOnDashboard = Boolean.parseBoolean(value);
      }

      value = reader.getAttributeValue(null, "show");
      if (value != null)
      {
        this.show = Boolean.parseBoolean(value);
      }
    }

    @Override
    public int hashCode()
    {
      final int prime = 31;
      int result = super.hashCode();
      result = prime * result + (show ? 1231 : 1237);
      result = prime * result + (showOnDashboard ? 1231 : 1237);
      // Uses List.hashCode, so the same zones in a different order give a different hash, just as
      // List.equals treats them as unequal.
      result = prime * result + ((zones == null) ? 0 : zones.hashCode());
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
      PageHeaderFooter other = (PageHeaderFooter) obj;
      if (show != other.show)
      {
        return false;
      }
      if (showOnDashboard != other.showOnDashboard)
      {
        return false;
      }
      if (zones == null)
      {
        if (other.zones != null)
        {
          return false;
        }
      }
      else if (!zones.equals(other.zones))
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
    public void readExternal(ObjectInput s) throws IOException, ClassNotFoundException
    {
      this.show = Serializer.readBoolean(s, false, new double[0]);
      this.showOnDashboard = Serializer.readBoolean(s, false, new double[0]);
      // Reads in the same order as writeExternal: show, showOnDashboard, zones, then the
      // superclass portion.
      this.zones = Serializer.readGenericObject(s, "oracle.bi.nanserver.svs.metadata.ViewContainerDefn$PageHeaderFooter", "zones", false, new double[0]);

      super.readExternal(s);
    }

    @Override
    public void writeExternal(ObjectOutput s) throws IOException
    {
      Serializer.writeBoolean(s, this.show, false, new double[0]);
      Serializer.writeBoolean(s, this.showOnDashboard, false, new double[0]);
      Serializer.writeObject(s, this.zones, false, new double[0]);

      super.writeExternal(s);
    }
  }

  /**
   * One positioned region within a page header or footer, holding an optional caption and display
   * format.
   */
  @ClientModel
  public static class PageHeaderFooterZone extends AbstractXMLizable<PageHeaderFooterZone> implements Externalizable
  {
    private Position      position;
    private DisplayFormat displayFormat;
    private Caption       caption;

    @ClientModel
    public enum Position
    {
      /**
       * The string values are what the position attribute holds in XML.
       */
      TOP("top"), BOTTOM("bottom"), RIGHT("right"), LEFT("left"), CENTER("center");

      private final String          _position;
      /**
       * Filled from each constant's constructor in the same way as the Layout map, so it must keep
       * having no initializer of its own.
       */
      private static Map<String, Position> _positionMap;

      private Position(String position)
      {
        _position = position;
        addToPostionMap();
      }

      private void addToPostionMap()
      {
        if (_positionMap == null)
        {
          _positionMap = new HashMap<>(5);
        }
        _positionMap.put(_position, this);
      }

      public String getPositionValue()
      {
        return _position;
      }

      /**
       * Exact and case-sensitive: "top" gives TOP, while "Top" throws an IllegalArgumentException
       * whose message is just the given value.
       */
      public static Position find(String s)
      {
        Position position = _positionMap.get(s);

        if (position != null)
        {
          return position;
        }
        else
        {
          throw new IllegalArgumentException(s);
        }
      }
    }

    /**
     * Sets the position of this zone.
     *
     * @param position
     *        The position of this zone
     */
    public void setPosition(Position position)
    {
      this.position = position;
    }

    /**
     * Returns the position of this zone.
     *
     * @return The position of this zone
     */
    public Position getPosition()
    {
      return position;
    }

    /**
     * Sets the display format for this zone.
     *
     * @param displayFormat
     *        The display format of this zone
     */
    public void setDisplayFormat(DisplayFormat displayFormat)
    {
      this.displayFormat = displayFormat;
    }

    /**
     * Returns the display format of this zone.
     *
     * @return The display format of this zone
     */
    public DisplayFormat getDisplayFormat()
    {
      return displayFormat;
    }

    /**
     * Sets the caption for this zone.
     *
     * @param caption
     *        The caption of this zone
     */
    public void setCaption(Caption caption)
    {
      this.caption = caption;
    }

    /**
     * Returns the caption of this zone.
     *
     * @return The caption of this zone
     */
    public Caption getCaption()
    {
      return caption;
    }

    public PageHeaderFooterZone fromXML(XMLStreamReader reader, String name) throws XMLStreamException
    {
      if (name == null)
      {
        name = "zone";
      }

      // An unknown position attribute makes Position.find throw IllegalArgumentException here,
      // which is not the XMLStreamException this method declares.
      populatePageHeaderFooterZoneAttributes(reader);

      while (reader.hasNext())
      {
        switch (reader.next())
        {
        case XMLStreamReader.START_ELEMENT:
          String elemName = reader.getName().getLocalPart();
          // displayFormat and caption children may appear in either order. Each reuses an existing
          // object if one is already set and reads its own content from the reader.
          if ("displayFormat".equals(elemName))
          {
            if (displayFormat == null)
            {
              displayFormat = new DisplayFormat();
            }
            displayFormat.fromXML(reader);
          }
          else if ("caption".equals(elemName))
          {
            if (caption == null)
            {
              caption = new Caption();
            }
            caption.fromXML(reader);
          }
          break;

        case XMLStreamReader.END_ELEMENT:
          // Stops at the closing tag that matches name, zone by default; child parsers are
          // expected to consume their own closing tags first.
          if (name.equals(reader.getName().getLocalPart()))
          {
            return this;
          }
          break;
        }
      }
      throw new XMLStreamException("Invalid PageHeaderFooterZone XML");
    }

    @Override
    public PageHeaderFooterZone fromXML(XMLStreamReader reader) throws XMLStreamException
    {
      return fromXML(reader, null);
    }

    @Override
    public String toXML() throws XMLStreamException
    {
      return toXML("zone");
    }

    public String toXML(String name) throws XMLStreamException
    {
      if (name == null)
      {
        name = "zone";
      }

      StringBuilder sb = new StringBuilder();
      // The caption is written before the display format, and the position attribute only when
      // set. The caption is given the builder to append to, while the display format's returned
      // string is appended.
      sb.append("<saw:").append(name);
      if (position != null)
      {
        sb.append(" position=\"").append(position.getPositionValue()).append("\"");
      }
      sb.append(">");

      if (caption != null)
      {
        caption.toXML(sb);
      }
      if (displayFormat != null)
      {
        sb.append(displayFormat.toXML());
      }
      sb.append("</saw:").append(name).append(">");

      return sb.toString();
    }

    protected void populatePageHeaderFooterZoneAttributes(XMLStreamReader reader) throws XMLStreamException
    {
      String value = reader.getAttributeValue(null, "position");

      if (value != null)
      {
        // Only a present attribute is converted, so a zone with no position attribute keeps its
        // current position, which may be null.
        this.position = Position.find(value);
      }
    }

    @Override
    public int hashCode()
    {
      final int prime = 31;
      int result = super.hashCode();
      result = prime * result + ((caption == null) ? 0 : caption.hashCode());
      result = prime * result + ((displayFormat == null) ? 0 : displayFormat.hashCode());
      result = prime * result + ((position == null) ? 0 : position.hashCode());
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
      PageHeaderFooterZone other = (PageHeaderFooterZone) obj;
      if (caption == null)
      {
        if (other.caption != null)
        {
          return false;
        }
      }
      else if (!caption.equals(other.caption))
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
      // Enum positions compare by identity; two null positions count as equal.
      if (position != other.position)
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
    public void readExternal(ObjectInput s) throws IOException, ClassNotFoundException
    {
      // Must mirror writeExternal's order of caption, displayFormat, position, with the superclass
      // portion last.
      this.caption = Serializer.readObject(s, false, new double[0]);
      this.displayFormat = Serializer.readObject(s, false, new double[0]);
      this.position = Serializer.readObject(s, false, new double[0]);

      super.readExternal(s);
    }

    @Override
    public void writeExternal(ObjectOutput s) throws IOException
    {
      Serializer.writeObject(s, this.caption, false, new double[0]);
      Serializer.writeObject(s, this.displayFormat, false, new double[0]);
      Serializer.writeObject(s, this.position, false, new double[0]);

      super.writeExternal(s);
    }
  }

  @Override
  public void populateMetadataRefs(MetadataSvs metadata, MetadataSvsOpts opts) throws BISvsException
  {
    // Reads the list through the getter, so an override of getViewDefnChildren decides which
    // children are visited.
    java.util.List<View> children = getViewDefnChildren();
    if (children == null)
    {
      // nothing to populate
      return;
    }

    for (View view : children)
    {
      // Children are visited in list order. If one throws BISvsException, the loop stops there and
      // later children are not populated.
      view.populateMetadataRefs(metadata, opts);
    }
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    // Uses List.hashCode, which depends on child order and on each child's own hashCode.
    result = prime * result + ((children == null) ? 0 : children.hashCode());
    result = prime * result + (divided ? 1231 : 1237);
    result = prime * result + ((layout == null) ? 0 : layout.hashCode());
    result = prime * result + ((pageProps == null) ? 0 : pageProps.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    // The superclass comparison runs first, then getClass rules out subclasses, then children are
    // compared in order with List.equals.
    if (!super.equals(obj))
    {
      return false;
    }
    if (getClass() != obj.getClass())
    {
      return false;
    }
    ViewContainerDefn other = (ViewContainerDefn) obj;
    if (children == null)
    {
      if (other.children != null)
      {
        return false;
      }
    }
    else if (!children.equals(other.children))
    {
      return false;
    }
    if (divided != other.divided)
    {
      return false;
    }
    if (layout != other.layout)
    {
      return false;
    }
    if (pageProps == null)
    {
      if (other.pageProps != null)
      {
        return false;
      }
    }
    else if (!pageProps.equals(other.pageProps))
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
  public void readExternal(ObjectInput s) throws IOException, ClassNotFoundException
  {
    // Reads children, divided, layout and pageProps in that order before the superclass portion,
    // matching writeExternal; the result may replace children with null.
    this.children = Serializer.readGenericObject(s, "oracle.bi.nanserver.svs.metadata.ViewContainerDefn", "children", false, new double[0]);
    this.divided = Serializer.readBoolean(s, false, new double[0]);
    this.layout = Serializer.readObject(s, false, new double[0]);
    this.pageProps = Serializer.readObject(s, false, new double[0]);

    super.readExternal(s);
  }

  @Override
  public void writeExternal(ObjectOutput s) throws IOException
  {
    // Defines the stream layout readExternal depends on; a new field must be added at the same
    // position in both methods.
    Serializer.writeObject(s, this.children, false, new double[0]);
    Serializer.writeBoolean(s, this.divided, false, new double[0]);
    Serializer.writeObject(s, this.layout, false, new double[0]);
    Serializer.writeObject(s, this.pageProps, false, new double[0]);

    super.writeExternal(s);
  }
}
