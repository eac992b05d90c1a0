package oracle.bi.nanserver.svs.metadata.table;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable2;
import oracle.bi.nanserver.fwk.common.XMLizable;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.ListUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.Column;
import oracle.bi.nanserver.svs.metadata.ColumnOrder;
import oracle.bi.nanserver.svs.metadata.MeasureListColumnDefn;
import oracle.bi.nanserver.svs.metadata.format.CaptionDisplayFormat;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;
import oracle.bi.nanserver.svs.model.EdgeType;

@ClientModel
public class EdgeDefn extends AbstractXMLizable2<EdgeBase> implements EdgeBase, Externalizable
{

  /* Section pageBreak types */
  @ClientModel
  public enum PageBreakType
  {
    /* pageBreak values */
    TRUE("true"),          //$NON-NLS-1$
    OUTERMOST("outermost"), //$NON-NLS-1$
    FALSE("false");        //$NON-NLS-1$

    /** Constructor */
    PageBreakType(String value)
    {
      // The value must be set before addToValueMap runs, because it is the map key; in the other
      // order every constant would be stored under null.
      this.value = value;
      // Each constant registers itself in the static map while it is being constructed. Enum
      // constants are built before the class's other static fields are set up, so the map is
      // created lazily on first use. An initializer on the field declaration would run after the
      // constants and replace the filled map.
      addToValueMap();
    }

    public String getValue()
    {
      return value;
    }

    public static PageBreakType find(String value)
    {
      // The lookup is exact and case-sensitive, so "True" or " true" is rejected. A null value
      // also finds nothing and throws.
      PageBreakType result = valueMap.get(value);
      if (result != null)
      {
        return result;
      }
      else
      {
        throw new IllegalArgumentException("Invalid PageBreakType: " + value); //$NON-NLS-1$
      }
    }

    private void addToValueMap()
    {
      if (valueMap == null)
      {
        valueMap = new HashMap<String, PageBreakType>(3);
      }
      valueMap.put(value, this);
    }

    /** Values */
    private final String                         value;

    /** Value to Enum map */
    private static Map<String, PageBreakType> valueMap;
  }

  /** Section headings types */
  @ClientModel
  public enum SectionHeadingsType
  {
    /* Section heading position values */
    NONE("none"),     //$NON-NLS-1$
    LEFT("left"),     //$NON-NLS-1$
    RIGHT("right"),   //$NON-NLS-1$
    ABOVE("above"),   //$NON-NLS-1$
    BEFORE("before"); //$NON-NLS-1$

    /** Constructor */
    SectionHeadingsType(String value)
    {
      this.value = value;
      // This registers through the same lazy map scheme as PageBreakType; the map has to stay
      // lazily created for the same reason.
      addToValueMap();
    }

    public String getValue()
    {
      return value;
    }

    public static SectionHeadingsType find(String value)
    {
      SectionHeadingsType result = valueMap.get(value);
      if (result != null)
      {
        return result;
      }
      else
      {
        throw new IllegalArgumentException("Invalid SectionHeadingsType: " + value); //$NON-NLS-1$
      }
    }

    private void addToValueMap()
    {
      if (valueMap == null)
      {
        valueMap = new HashMap<String, SectionHeadingsType>(5);
      }
      valueMap.put(value, this);
    }

    /** Values */
    private final String                         value;

    /** Value to Enum map */
    private static Map<String, SectionHeadingsType> valueMap;
  }

  /**
   * Display grand total information for an edge.
   */
  @ClientModel
  public static class DisplayGrandTotalDefn extends DisplayTotalDefn implements DisplayGrandTotal, Externalizable
  {
    /**
     * Position of the grand total
     */
    private GrandTotalPosition grandTotalPosition;

    /**
     * Constructor
     */
    public DisplayGrandTotalDefn()
    { 
      super();
    }

    /**
     * Returns the position for displaying grand total information
     * associated with this DisplayTotalDefn
     * 
     * @return the position for displaying grand total information
     *         associated with this DisplayTotalDefn.
     */
    @Override
    public GrandTotalPosition getGrandTotalPosition()
    {
      return grandTotalPosition;
    }

    /**
     * Sets the position for displaying grand total information
     * associated with this DisplayTotalDefn
     * 
     * @param position
     *          the grand total position
     */
    @Override
    public void setGrandTotalPosition(GrandTotalPosition position)
    {
      this.grandTotalPosition = position;
    }

    /**
     * Reads DisplayGrandTotalDefn XML.
     * @param reader The XMLStreamReader that contains the XML
     * @return The reference to this DisplayGrandTotalDefn.
     * @throws XMLStreamException
     */
    @Override
    public DisplayGrandTotalDefn fromXML(XMLStreamReader reader) throws XMLStreamException
    {

      fromXMLGrandTotalAttributes(reader);

      while (reader.hasNext())
      {
        switch (reader.next())
        {
        case XMLStreamConstants.START_ELEMENT:
          String elementName = reader.getName().getLocalPart();
          if ("memberFormat".equals(elementName)) //$NON-NLS-1$
          {
            CaptionDisplayFormat captionMemberFormat = new CaptionDisplayFormat();
            captionMemberFormat.fromXML(reader, elementName);
            setMemberFormat(captionMemberFormat);
            // After a memberFormat element the loop continues straight to the next event and skips
            // the break; with a switch inside a while, both lead to the same next iteration.
            continue;
          }
          else if ("dataBodyFormat".equals(elementName)) //$NON-NLS-1$
          {
            CaptionDisplayFormat captionDataFormat = new CaptionDisplayFormat();
            captionDataFormat.fromXML(reader, elementName);
            setDataBodyFormat(captionDataFormat);
          }
          else
          {
            super.addUnhandledElement(elementName, logger, this.getClass().getName());
          }
          break;
        case XMLStreamConstants.END_ELEMENT:
          // An END_ELEMENT for any other name falls through and the loop keeps reading. Only the
          // closing displayGrandTotal tag ends the parse.
          if ("displayGrandTotal".equals(reader.getName().getLocalPart())) //$NON-NLS-1$
          {
            return this;
          }
        }
      }
      // This point is reached only when the stream runs out before the closing tag, so truncated
      // XML is reported as an error instead of yielding a half-read total.
      throw new XMLStreamException(
          "Invalid Display Grand Total XML"); //$NON-NLS-1$
    }

    protected void fromXMLGrandTotalAttributes(XMLStreamReader reader) throws XMLStreamException
    {

      // Get position which it is displayed
      {
        String str = reader.getAttributeValue(null, "grandTotalPosition"); //$NON-NLS-1$
        if (str != null)
        {
            // A position value not in GrandTotalPosition throws IllegalArgumentException, which is
            // not an XMLStreamException.
            setGrandTotalPosition(GrandTotalPosition.find(str));
        }
      }
      // The grand-total attribute is read first, then the shared total attributes. All attributes
      // must be read before the reader advances past the start element.
      super.fromXMLDisplayTotalAttributes(reader);
    }

    /**
     * Generates the DisplayGrandTotalDefn XML.
     */
    @Override
    public String toXML() throws XMLStreamException
    {
      StringBuilder sb = new StringBuilder();
      sb.append("<saw:displayGrandTotal"); //$NON-NLS-1$
      toXMLGrandTotalAttributes(sb);
      sb.append(">");  //$NON-NLS-1$
      // This writes only the shared total content; the memberFormat and dataBodyFormat that
      // fromXML reads are expected to be emitted by the superclass.
      super.toXMLDisplayTotalContent(sb);
      sb.append("</saw:displayGrandTotal>"); //$NON-NLS-1$
      return sb.toString();
    }

    protected void toXMLGrandTotalAttributes(StringBuilder sb) throws XMLStreamException
    {
      // A null position writes no attribute, so reading the XML back leaves the position null
      // instead of turning it into NONE.
      if (grandTotalPosition != null)
      {
        sb.append(" grandTotalPosition=\"") //$NON-NLS-1$
            .append(grandTotalPosition.getValue()).append("\""); //$NON-NLS-1$
      }
      super.toXMLDisplayTotalAttributes(sb);
    }
 
    @Override
    public int hashCode()
    {
      final int prime = 31;
      int result = super.hashCode();
      result = prime * result + ((grandTotalPosition == null) ? 0 : grandTotalPosition.hashCode());
      return result;
    }

    @Override
    public boolean equals(Object obj)
    {
      if (this == obj)
        return true;
      if (!super.equals(obj))
        return false;
      if (getClass() != obj.getClass())
        return false;
      DisplayGrandTotalDefn other = (DisplayGrandTotalDefn)obj;
      // Enum constants are singletons, so comparing references is enough and also handles null on
      // both sides.
      if (grandTotalPosition != other.grandTotalPosition)
        return false;

      return true;
    }

    @Override
    public String toString()
    {
      return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
      // The subclass field is read before the superclass state, mirroring writeExternal; swapping
      // the order on one side only would misread the stream.
      grandTotalPosition = (GrandTotalPosition) Serializer.readObject(in, false);
      super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
      Serializer.writeObject(out, grandTotalPosition, false);
      super.writeExternal(out);
    }

  }

  /** Positions for grand totals */
  @ClientModel
  public enum GrandTotalPosition
  {
    /* Grand total positions */
    NONE("none"),     //$NON-NLS-1$
    BEFORE("before"), //$NON-NLS-1$
    AFTER("after");   //$NON-NLS-1$

    /** Constructor */
    GrandTotalPosition(String value)
    {
      this.value = value;
      // This also uses lazy self-registration, because enum constants are constructed before the
      // class's static fields are set up.
      addToValueMap();
    }

    public String getValue()
    {
      return value;
    }

    public static GrandTotalPosition find(String value)
    {
      // An unknown string throws IllegalArgumentException rather than returning null, so a bad
      // grandTotalPosition attribute aborts parsing of the whole grand total.
      GrandTotalPosition result = valueMap.get(value);
      if (result != null)
      {
        return result;
      }
      else
      {
        throw new IllegalArgumentException("Invalid GrandTotalPosition: " + value); //$NON-NLS-1$
      }
    }
    
    private void addToValueMap()
    {
      if (valueMap == null)
      {
        valueMap = new HashMap<String, GrandTotalPosition>(3);
      }
      valueMap.put(value, this);
    }

    /** Values */
    private final String                         value;

    /** Value to Enum map */
    private static Map<String, GrandTotalPosition> valueMap;
  }

  /**
   * Default constructor to be used when the EdgeDefn axis type isn't known
   */
  public EdgeDefn()
  {
  }

  /**
   * Creates an instance of EdgeDefn with the given axis type
   * @param edgeType
   *          The axis type for this EdgeDefn instance.
   */
  public EdgeDefn(EdgeType edgeType)
  {
    super();
    this.type = edgeType;
  }

  /**
   * Gets the axis type.
   * @return the axis type.
   *          
   */
  @Override
  public EdgeType getType()
  {
    return type;
  }

  /**
   * Sets the axis type.
   * @param axis
   *          The axis type.
   *          
   */
  @Override
  public void setType(EdgeType axis)
  {
    this.type = axis;
  }

  /**
   * Get the display format
   * @return DisplayFormat 
   */
  @Override
  public DisplayFormat getDisplayFormat()
  {
    return displayFormat;
  }

  /**
   * Set the display format
   * @param displayFormat
   */
  @Override
  public void setDisplayFormat(DisplayFormat displayFormat)
  {
    this.displayFormat = displayFormat;
  }

  /**
   * Get the DisplayGrandTotal associated with this EdgeDefn. May be null if none.
   * 
   * @return DisplayGrandTotals 
   */
  @Override
  public List<DisplayGrandTotal> getDisplayGrandTotals()
  {
    return displayGrandTotals;
  }

  /**
   * Set the List of DisplayGrandTotals for this EdgeDefn
   * @param displayGrandTotals
   */
  public void setDisplayGrandTotals(List<DisplayGrandTotal> displayGrandTotals)
  {
    this.displayGrandTotals = displayGrandTotals;
  }

  /**
   * Add a DisplayGrandTotals for this EdgeDefn
   * @param displayGrandTotal
   */
  public void addDisplayGrandTotal(DisplayGrandTotal displayGrandTotal)
  {
    if (this.displayGrandTotals == null)
    {
      displayGrandTotals = new ArrayList<DisplayGrandTotal>();
    }
    displayGrandTotals.add(displayGrandTotal);
  }

  /**
   * Get the default DisplayGrandTotal for this EdgeDefn.
   * @return the default DisplayGrandTotal for this EdgeDefn.
   */
  public DisplayGrandTotal getDefaultDisplayGrandTotal()
  {
    if (displayGrandTotals == null || displayGrandTotals.size() == 0)
      return null;
    else
      return displayGrandTotals.get(0);
  }

  /**
   * Remove all DisplayGrandTotals associated with this EdgeDefn.
   * @return true if any were removed.
   */
  public boolean removeDisplayGrandTotals()
  {
    if (displayGrandTotals == null || displayGrandTotals.size() == 0)
      return false;
    else
    {
      displayGrandTotals.clear();
      return true;
    }
  }

  /**
   * Remove all DisplayTotal associated with this EdgeDefn.
   * @return true if any where removed.
   */
  public boolean removeDisplayTotals()
  {
    boolean remove = false;
    
    for (LayerBase lb : layers)
    {
      boolean r = ((LayerDefn) lb).removeDefaultDisplaySubTotal();
      remove = remove || r;
    }

    boolean removedGrandTotals = removeDisplayGrandTotals();
    remove = remove || removedGrandTotals;
    return remove;
  }

  /**
   * Gets the page break type for sections.
   * @return The page break type.
   */
  public PageBreakType getSectionPageBreak()
  {
    return sectionPageBreak;
  }

  /**
   * Sets the page break type for sections.
   * @param pageBreakType
   *          The page break type.
   */
  public void setSectionPageBreak(PageBreakType pageBreakType)
  {
    this.sectionPageBreak = pageBreakType;
  }

  /**
   * Gets the value indicating whether to display blank rows for this set of
   * nested objects.
   * @return true if blank rows are to be displayed, otherwise false.
   */
  public Boolean getSectionShowBlankRows()
  {
    return sectionShowBlankRows;
  }

  /**
   * Gets the value indicating whether to display blank rows for this set of
   * nested objects.
   * @return true if blank rows are to be displayed, otherwise false.
   */
  @Override
  public boolean isSectionShowBlankRows()
  {
    if (sectionShowBlankRows == null)
    {
      return false;
    }
    return sectionShowBlankRows.booleanValue();
  }

  /**
   * Sets the value indicating whether to display blank rows for this set of
   * consecutive objects.
   * @param showBlankRows
   *          The boolean value.
   */
  public void setSectionShowBlankRows(Boolean showBlankRows)
  {
    this.sectionShowBlankRows = showBlankRows;
  }

  /**
   * Gets the heading position.
   * @return The heading position.
   */
  public SectionHeadingsType getSectionHeadings()
  {
    return sectionHeadings;
  }

  /**
   * Sets the heading position.
   * @param sectionHeadings
   *          The heading position defined by an instance of SectionHeadingsType.
   */
  public void setSectionHeadings(SectionHeadingsType sectionHeadings)
  {
    this.sectionHeadings = sectionHeadings;
  }

  /**
   * Get the list of layers ordered within this edge. 
   * @return A list of layers in order on this edge.
   */
  @Override
  public List<LayerBase> getLayers()
  {
    return layers;
  }

  /**
   * Add a layer ordered to this edge. 
   * @return true if added, otherwise false.
   */
  public boolean addLayer(LayerDefn layerDefn)
  {
    boolean bAdded = layers.add(layerDefn);
    return bAdded;
  }

  /**
   * Add a layer ordered to this edge. 
   * @return true if added, otherwise false.
   */
  public boolean addLayer(int index, LayerDefn layerDefn)
  {
    layers.add(index, layerDefn);
    return true;
  }

  /**
   * Gets the setting for whether or not to show the column header.
   * @return true if column headers should be displayed, otherwise false.
   */
  public Boolean getShowColumnHeader()
  {
    return showColumnHeader;
  }

  /**
   * Gets the setting for whether or not to show the column header.
   * @return true if column headers should be displayed, otherwise false.
   */
  @Override
  public boolean isShowColumnHeader()
  {
    if (showColumnHeader == null)
    {
      return false;
    }
    return showColumnHeader.booleanValue();
  }

  /**
   * Sets the value indicating whether to display the column headers.
   * @param showColumnHeader
   *          The boolean value.
   */
  public void setShowColumnHeader(Boolean showColumnHeader)
  {
    this.showColumnHeader = showColumnHeader;
  }

  /**
   * Gets the ColumnOrder resulting in a sort at BI runtime (maybe more than one
   * ordering column).
   * @return The ColumnOrder.
   */
  public ColumnOrder getSortOrder()
  {
    return sortOrder;
  }

  /**
   * Sets the ColumnOrder resulting in a sort at BI runtime.
   * @param columnOrderKeys
   *          The ColumnOrder.
   */
  public void setSortOrder(ColumnOrder columnOrderKeys)
  {
    this.sortOrder = columnOrderKeys;
  }

  /**
   * Gets whether this is a dependent EdgeDefn.
   * 
   * @return true if this is a dependent EdgeDefn, false if unset or not dependent.
   */
  @Override
  public boolean isDependent()
  {
    if (dependent == null)
    {
      return false;
    }
    return dependent.booleanValue();
  }

  
  public void setDependent(Boolean dependent)
  {
    this.dependent = dependent;
  }
  
  @Override
  public EdgeBase fromXML(XMLStreamReader reader, String parentElement) throws XMLStreamException
  {
    // Attributes are read while the reader still sits on the edge's start element; once next() is
    // called they are no longer available.
    fromXMLEdgeAttributes(reader);

    // A null parent name defaults to "edge". Only the matching end tag ends this loop; a nested
    // end tag with the same local name would end the loop early.
    if (parentElement == null)
    {
      parentElement = "edge"; //$NON-NLS-1$
    }

    while (reader.hasNext())
    {
      switch (reader.next())
      {
      case XMLStreamConstants.START_ELEMENT:
        String elementName = reader.getName().getLocalPart();
        if ("displayFormat".equals(elementName)) //$NON-NLS-1$
        {
          // A second displayFormat element replaces the first; the same is true for columnOrder.
          displayFormat = new DisplayFormat();
          displayFormat.fromXML(reader);

        } 
        else if ("edgeLayers".equals(elementName)) //$NON-NLS-1$
        {
          // Layers are appended to the existing list and are not replaced, so parsing into an
          // instance that already has layers adds to them.
          fromXMLEdgeLayers(reader);
          
        } 
        else if ("columnOrder".equals(elementName)) //$NON-NLS-1$
        {
          sortOrder = new ColumnOrder();
          sortOrder.fromXML(reader);
        }
        else if ("displayGrandTotals".equals(elementName)) //$NON-NLS-1$
        {
          // This starts a new grand-total list, so the last displayGrandTotals block in the XML
          // wins.
          fromXMLDisplayGrandTotals(reader);
        }
        else
        {
          super.addUnhandledElement(elementName, logger, this.getClass().getName());
        }
        break;

      case XMLStreamConstants.END_ELEMENT:
        if (parentElement.equals(reader.getName().getLocalPart()))
        {
          return this;
        }
      }
    }
    throw new XMLStreamException(
        "Invalid Edge XML"); //$NON-NLS-1$
  }

  /*
   * Parses the set of attributes that define the edge.
   */
  protected void fromXMLEdgeAttributes(XMLStreamReader reader) throws XMLStreamException
  {
    // Get edge type (axis in XML); throw exception if not found
    {
      String str = reader.getAttributeValue(null, "axis"); //$NON-NLS-1$
      // The axis attribute is required, unlike every other edge attribute; an edge without an axis
      // is rejected outright.
      if (str == null)
      {
        throw new XMLStreamException(
            "Invalid Edge XML; axis unspecified"); //$NON-NLS-1$
      }
      setType(EdgeType.fromString(str));
    }
    
    // Get column headers
    {
      String str = reader.getAttributeValue(null, "showColumnHeader"); //$NON-NLS-1$
      if (str != null)
      {
        // Boolean parsing treats only "true" (any case) as true; any other text, including "1" or
        // "yes", becomes false and is not rejected.
        setShowColumnHeader(new Boolean(str));
      }
    }
    
    // Get edge page break
    {
      String str = reader.getAttributeValue(null, "insertPageBreak"); //$NON-NLS-1$
      if (str != null)
      {
        // An unknown insertPageBreak or headings value throws IllegalArgumentException from find,
        // not XMLStreamException.
        setSectionPageBreak(PageBreakType.find(str));
      }
    }

    // Get edge show blank rows
    {
      String str = reader.getAttributeValue(null, "showBlankRows"); //$NON-NLS-1$
      if (str != null)
      {
        setSectionShowBlankRows(new Boolean(str));
      }
    }

    // Get edge section headings
    {
      String str = reader.getAttributeValue(null, "headings"); //$NON-NLS-1$
      if (str != null)
      {
        setSectionHeadings(SectionHeadingsType.find(str));
      }
    }

    // Get dependent flag
    {
      String str = reader.getAttributeValue(null, "dependent"); //$NON-NLS-1$
      if (str != null)
      {
        setDependent(new Boolean(str));
      }
    }
  }

  protected void fromXMLEdgeLayers(XMLStreamReader reader) throws XMLStreamException
  {
    while (reader.hasNext())
    {
      switch (reader.next())
      {
      case XMLStreamConstants.START_ELEMENT:
        // Child elements other than edgeLayer are passed over without being recorded; only their
        // end tags are seen, and those do not match edgeLayers.
        if ("edgeLayer".equals(reader.getName().getLocalPart())) //$NON-NLS-1$
        {
          LayerDefn layer = new LayerDefn();
          layer.fromXML(reader);
          layers.add(layer);
        }
        break;
      case XMLStreamConstants.END_ELEMENT:
        if ("edgeLayers".equals(reader.getName().getLocalPart())) //$NON-NLS-1$
        {
          return;
        }
      }
    }
    throw new XMLStreamException(
        "Invalid Edge Layer XML"); //$NON-NLS-1$
  }

  protected void fromXMLDisplayGrandTotals(XMLStreamReader reader) throws XMLStreamException
  {
    // Any earlier grand totals are discarded here. An empty displayGrandTotals element leaves an
    // empty list, not null.
    displayGrandTotals = new ArrayList<DisplayGrandTotal>();

    while (reader.hasNext())
    {
      switch (reader.next())
      {
      case XMLStreamConstants.START_ELEMENT:
        if ("displayGrandTotal".equals(reader.getName().getLocalPart())) //$NON-NLS-1$
        {
          DisplayGrandTotalDefn displayGrandTotal = new DisplayGrandTotalDefn();
          displayGrandTotal.fromXML(reader);
          addDisplayGrandTotal(displayGrandTotal);
        }
        break;
      case XMLStreamConstants.END_ELEMENT:
        if ("displayGrandTotals".equals(reader.getName().getLocalPart())) //$NON-NLS-1$
        {
          return;
        }
      }
    }
    throw new XMLStreamException(
        "Invalid Display Grand Totals XML"); //$NON-NLS-1$
  }

  /**
   * Returns the index of the measures list layer in the layers collection, if
   * it exists. 
   * @return The index, -1 if no measures list layer was found.
   */
  public int getMeasuresListLayer()
  {
    // Only the first measure-list layer is found, so the rest of this class keeps at most one such
    // layer per edge.
    for (int i = 0, n = layers.size(); i < n; i++)
    {
      LayerBase layer = layers.get(i);
      if (layer.isMeasureListLayer())
      {
        return i;
      }
    }
    return -1;
  }

  public void addMeasuresListLayer() throws BISvsException
  {
    // Adding a second measures-list layer is refused with an exception; callers that might repeat
    // the add should check hasMeasureListLayer first.
    if (getMeasuresListLayer() != -1)
    {
      throw new BISvsException("Edge already has a measures list layer"); //$NON-NLS-1$
    }

    LayerDefn layerDefn = new LayerDefn();
    layerDefn.setType(LayerDefn.LayerDefnType.MEASURE);
    // The new measures-list layer always goes at the end of the edge, whatever the other layers
    // are.
    layers.add(layerDefn);
  }

  public LayerBase removeMeasuresListLayer()
  {
    int i = getMeasuresListLayer();
    if (i == -1)
    {
      return null;
    }
    // Only the first measure-list layer is removed, and it is returned so the caller can put it
    // back; null means there was none.
    return (layers.remove(i));
  }

  @Override
  public String toXML() throws XMLStreamException
  {
    StringBuilder sb = new StringBuilder();
    // The element order written here (display format, layers, grand totals, column order) is what
    // this class writes; fromXML accepts its children in any order.
    sb.append("<saw:edge"); //$NON-NLS-1$
    toXMLEdgeAttributes(sb);
    if (displayFormat != null)
    {
      displayFormat.toXML(sb);
    }
    toXMLEdgeLayers(sb);
    toXMLDisplayGrandTotals(sb);
    toXMLColumnOrder(sb);
    sb.append("</saw:edge>");  //$NON-NLS-1$
    
    return sb.toString();
  }
  
  protected void toXMLEdgeAttributes(StringBuilder sb) throws XMLStreamException
  {
    // type is dereferenced without a null check, so an edge made with the no-argument constructor
    // and never given a type throws NullPointerException here.
    sb.append(" axis=\"").append(type.getPropertyKeyStr()).append("\""); //$NON-NLS-1$//$NON-NLS-2$
    if (showColumnHeader != null)
    {
      sb.append(" showColumnHeader=\"").append(showColumnHeader.booleanValue()).append("\""); //$NON-NLS-1$//$NON-NLS-2$
    }
    if (sectionPageBreak != null)
    {
      sb.append(" insertPageBreak=\"").append(sectionPageBreak.getValue()).append("\""); //$NON-NLS-1$//$NON-NLS-2$
    }
    if (sectionShowBlankRows != null)
    {
      sb.append(" showBlankRows=\"").append(sectionShowBlankRows.booleanValue()).append("\""); //$NON-NLS-1$//$NON-NLS-2$
    }
    if (sectionHeadings != null)
    {
      sb.append(" headings=\"").append(sectionHeadings.getValue()).append("\""); //$NON-NLS-1$//$NON-NLS-2$
    }
    if (dependent != null)
    {
      sb.append(" dependent=\"").append(dependent.booleanValue()).append("\""); //$NON-NLS-1$//$NON-NLS-2$
    }
  
    sb.append(">");  //$NON-NLS-1$
  }
  
  protected void toXMLEdgeLayers(StringBuilder sb) throws XMLStreamException
  {
    // An edge with no layers writes no edgeLayers element at all; reading it back leaves an empty
    // layer list.
    if (layers.size() > 0)
    {
      sb.append("<saw:edgeLayers>"); //$NON-NLS-1$
      for (LayerBase edgeLayerDefn : layers)
      {
        sb.append(edgeLayerDefn.toXML());
      }
      sb.append("</saw:edgeLayers>"); //$NON-NLS-1$
    }
  }

  protected void toXMLDisplayGrandTotals(StringBuilder sb) throws XMLStreamException
  {
    if (displayGrandTotals != null && displayGrandTotals.size() > 0)
    {
      sb.append("<saw:displayGrandTotals>"); //$NON-NLS-1$
      for (DisplayGrandTotal displayGT : displayGrandTotals)
      { 
        // Grand totals that do not implement XMLizable are left out of the output without any
        // notice, so they do not survive a round trip through XML.
        if (displayGT instanceof XMLizable)
        {
          sb.append(((XMLizable)displayGT).toXML());
        }
      }
      sb.append("</saw:displayGrandTotals>"); //$NON-NLS-1$
    }
  }

  protected void toXMLColumnOrder(StringBuilder sb) throws XMLStreamException
  {
    if (sortOrder == null)
    {
      return;
    }
    sb.append(sortOrder.toXML());
  }

  /**
   * Adds a collection of layers to this edge
   *
   * @param columns The set of columns for which layers will be added
   * @param splitMeasures If true, measure columns (except measures list columns)
   * are added to the measures tuple dependent on this edge. If false, they are added as individual layers.
   * @param measures the list of measure defns on which this edge is dependent
   * @param insertOrdered If true, each layer is inserted after the last existing
   * layer of the same kind (measure or attribute). If false, layers are appended
   * to the edge in the order of the added columns.
   * @param addTotals If true, a grand total is added to the edge and set of nested subtotals created
   * @return true if all layers were added
   * @throws BISvsException
   */
  public boolean addColumnLayers(List<Column> columns, boolean splitMeasures, List<MeasureDefn> measures, boolean insertOrdered, boolean addTotals) throws BISvsException
  {
    return addColumnLayers( columns, splitMeasures, measures, insertOrdered, addTotals, -1);
  }

  /**
   * Adds a collection of layers to this edge
   *
   * @param columns The set of columns for which layers will be added
   * @param splitMeasures If true, measure columns (except measures list columns)
   * are added to the measures tuple dependent on this edge. If false, they are added as individual layers.
   * @param measures the list of measure defns on which this edge is dependent
   * @param insertOrdered If true, each layer is inserted after the last existing
   * layer of the same kind (measure or attribute). If false, layers are appended
   * to the edge in the order of the added columns.
   * @param addTotals If true, a grand total is added to the edge and set of nested subtotals created
   * @param afterIndex The index at which to insert new layers; negative to ignore
   * @return true if all layers were added
   * @throws BISvsException
   */
  public boolean addColumnLayers(List<Column> columns, boolean splitMeasures, List<MeasureDefn> measures, boolean insertOrdered, boolean addTotals, int afterIndex) throws BISvsException
  {
    // A null column list counts as success and changes nothing, and then the addTotals step is
    // skipped too.
    if (columns == null)
      return true;

    boolean statusOk = true;
      
    // The measures-list check matters only when measures are split out; otherwise measure columns
    // become ordinary layers and no list layer is needed.
    boolean hasMeasuresListLayer = (splitMeasures) ? hasMeasureListLayer() : false;
      
    for (int ci = 0, cn = columns.size(); ci < cn; ci++)
    {
      Column col = columns.get(ci);

      String colID = col.getId();

      boolean isMeasureCol = col.isMeasureColumn();

      // Add a measure or a layer?
      if (splitMeasures && isMeasureCol && !(col instanceof MeasureListColumnDefn))
      {
        // A split-out measure is added to the caller's measures list and gets no layer of its own.
        // One shared measures-list layer on the edge stands for all of them.
        MeasureDefn.addMeasure(measures, colID);
        if (!hasMeasuresListLayer)
        {
          addMeasuresListLayer();
          hasMeasuresListLayer = true;
        }
      }
      else
      {
        LayerDefn defn = new LayerDefn();
        defn.setColumnID(colID);
        if (col instanceof MeasureListColumnDefn)
        {
          defn.setType(LayerDefn.LayerDefnType.MEASURE);
        }
        else
        {
          defn.setType(LayerDefn.LayerDefnType.COLUMN);
        }
        defn.setMeasureColumn(isMeasureCol);
        defn.setHierarchicalColumn(col.isHierarchical());

        // Figure out where to insert
        int index = -1;
        // An explicit afterIndex takes priority over insertOrdered; the first new layer goes at that
        // position and shifts the existing layer there down, and later layers follow it in order.
        if (afterIndex >= 0)
        {
          index = afterIndex++;
        }
        else if (insertOrdered)
        {
          int n = layers.size();

          // The scan keeps the position just after the last layer of the same kind. For example,
          // with layers [attr, attr, meas], a new attribute gets index 2 and is placed before the
          // measure; a new measure gets index 3, which equals the list size and so is appended.
          for (int li = 0; li < n; li++)
          {
            LayerBase lb = layers.get(li);
            boolean isMeasure = lb.isMeasureColumn();
            if (isMeasure)
            {
              if (isMeasureCol)
              {
                index = li + 1;
              }
            }
            else
            {
              if (lb.isAttributeColumn() && !isMeasureCol)
              {
                index = li + 1;
              }
            }
          }
        }

        // An index equal to or past the end, or no match at all (-1), falls back to appending.
        // This also keeps addLayer(int, ...) from throwing IndexOutOfBoundsException.
        if (index != -1 && index < layers.size())
        {
          statusOk = statusOk && addLayer(index, defn);
        }
        else
        {
          statusOk = statusOk && addLayer(defn);
        }
      }
    }

    // Add a total?
    if (addTotals)
    {
      this.addDefaultDisplayTotals();
    }
    return statusOk;
  }

  /**
   * Add default grand total and default subtotals.
   */
  public boolean addDefaultDisplayTotals()
  {
    // Subtotals are added first. An existing default grand total is kept, and then the result
    // reports only whether subtotals were added.
    boolean added = addDefaultDisplaySubTotals();
    DisplayGrandTotal displayGrandTotal = getDefaultDisplayGrandTotal();
    if (displayGrandTotal != null)
    {
      return(added);
    }
    displayGrandTotal = new DisplayGrandTotalDefn();
    displayGrandTotal.setGrandTotalPosition(GrandTotalPosition.AFTER);
    addDisplayGrandTotal(displayGrandTotal);
    // true is returned here because a new grand total was added, whether or not any subtotals
    // were.
    return true;
  }
  
  /**
   * Add default subtotals nested within compound attribute layers if not already exist.
   */
  public boolean addDefaultDisplaySubTotals()
  {
    boolean addedATotal = false;
    // Walking from the first layer: hierarchical layers and layers that already have a total are
    // skipped. The walk stops at the first non-attribute layer, at the last layer, or at a layer
    // whose next neighbour is not an attribute, so only attribute layers followed by another
    // attribute get a subtotal. For example, with [A, B, C, measure], A and B get subtotals and C
    // does not.
    for (int index=0; index<layers.size(); index++)
    {
      // Skip hierarchical columns and layers with totals already defined.
      LayerBase lb = layers.get(index);
      if (lb.isHierarchicalColumn())
        continue;
      if (lb.hasTotal())
        continue;
      
      // No more totals needed if this is the last attribute column.
      if (!lb.isAttributeColumn())
        break;
      if (index == layers.size()-1)
        break;
      if (!layers.get(index+1).isAttributeColumn())
        break;
      
      // Generate a total for this layer.
      LevelDefn.DisplaySubTotalDefn displaySubTotal = new LevelDefn.DisplaySubTotalDefn();
      displaySubTotal.setSubTotalPosition(LevelDefn.SubTotalPosition.AFTER);
      
      // This cast assumes every layer on the edge is a LayerDefn; any other LayerBase would throw
      // ClassCastException.
      LayerDefn subTotalHoldLayer = (LayerDefn)lb;
      subTotalHoldLayer.addDefaultDisplaySubTotal(displaySubTotal);
      addedATotal = true;
    }
    return addedATotal;
  }

  /**
   * Removes the layers corresponding to a collection of columns
   *
   * @param columns The set of columns for which layers will be removed
   * @param removeMeasures
   * @param measures
   */
  public boolean removeColumnLayers(List<Column> columns, boolean removeMeasures, List<MeasureDefn> measures)
  {
    boolean statusOk = true;

    for (Column col : columns)
    {
      String id = col.getId();

      // Remove from the measures list?
      if (removeMeasures && col.isMeasureColumn() && !"__MEAS_LIST__".equals(id)) //$NON-NLS-1$
      {
        MeasureDefn.removeMeasure(measures, id);
      }

      // Is there a layer for this column?
      boolean removedLayer = false;
      // Only the first matching layer is removed for each column. A column with no layer makes the
      // overall result false, but the remaining columns are still processed.
      for (int li = 0; li < layers.size(); li++)
      {
        if (layers.get(li).matchColumn(id))
        {
          layers.remove(li);
          removedLayer = true;
          break;
        }
      }
      statusOk = statusOk && removedLayer;
    }

    // Remove measures list layer if no more measures left.
    if (removeMeasures && measures.size() == 0)
    {
      removeMeasuresListLayer();
    }

    return statusOk;
  }

  /**
   * Returns the layer associated with the given column; null if
   * not found.
   * 
   * @param id
   *          The ID of the column.
   * @return the layer corresponding to the given column.
   *          
   */
  public LayerBase getColumnLayer(String id)
  {
    for (LayerBase layer : layers)
    {
      if (layer.matchColumn(id))
      {
        return layer;
      }
    }
    return null;
  }

  /**
   * Returns the index in layers of the layer corresponding to a
   * column; -1 if not found.
   * 
   * @param id
   *          The ID of the column.
   * @return the index in layers of the layer corresponding to a column
   */
  public int getColumnLayerIndex(String id)
  {
    for (int li = 0; li < layers.size(); li++)
    {
      if (layers.get(li).matchColumn(id))
        return li;
    }
    return -1;
  }

  /**
   * Moves a column layer up or down, one at a time.
   * @param up up=true for "moving up" and false for "moving down"
   * @param column the column to be moved
   * @return Status of operation
   */
  public boolean moveColumnUpDown(boolean up, Column column)
  {
    int index = getColumnLayerIndex(column.getId());
    if (index == -1)
      return false;

    // Subtotal placement depends on layer order, so after a move any existing totals are rebuilt
    // from the defaults. Custom totals are replaced by the default layout.
    boolean status = ListUtil.moveObjectUpDown(up, layers.get(index), layers);

    // Remove and re-add totals.
    if (hasTotal())
    {
      removeDisplayTotals();
      addDefaultDisplayTotals();
    }
    return status;
  }
  
  /**
   * Moves a column layer to the first or last position.
   * @param first true for "moving to first" and false for "moving to last"
   * @param column the column to be moved
   * @return Status of operation
   */
  public boolean moveColumnFirstLast(boolean first, Column column)
  {
    int index = getColumnLayerIndex(column.getId());
    if (index == -1)
      return false;

    // The totals are rebuilt for the same reason as in moveColumnUpDown: the set of layers that
    // need a subtotal depends on order.
    boolean status = ListUtil.moveObjectFirstLast(first, layers.get(index), layers);

    // Remove and re-add totals.
    if (hasTotal())
    {
      removeDisplayTotals();
      addDefaultDisplayTotals();
    }
    return(status);
  }
  
  /**
   * Determines if there is a subtotal or grand total on the edge
   * @return True if edge has a total.
   */
  public boolean hasTotal()
  {
    // Check edge first.
    if (displayGrandTotals != null && displayGrandTotals.size() > 0)
    {
      return true;
    }
    
    // Check layers on edge.
    for (LayerBase lb : layers)
    {
      if (lb.hasTotal())
      {
        return true;
      }
    }
    
    return false;
  }
  
  /**
   * Determines if there is a grand total on the edge
   * @return True if edge has a grand total.
   */
  public boolean hasGrandTotal()
  {
    // Check edge first.
    if (displayGrandTotals != null && displayGrandTotals.size() > 0)
    {
      return true;
    }
    
    return false;
  }
  
  public boolean hasMeasureListLayer()
  {
    return getMeasuresListLayer() != -1;
  }
  
  /**
   * Returns any subtotals and grand total defined on the edge and its layers
   * @return The grand totals followed by the subtotals of each layer
   */
  public List<DisplayTotal> getDisplayGrandAnsSubTotals()
  {
    // The result is always a new list, never null; grand totals come first and then each layer's
    // subtotals, in layer order.
    List<DisplayTotal> displayTotals = new ArrayList<DisplayTotal>();
    
    // Check edge first.
    if (displayGrandTotals != null)
    {
      displayTotals.addAll(displayGrandTotals);
    }
    
    // Check layers on edge.
    for (LayerBase lb : layers)
    {
      List<DisplaySubTotal> subTotals = lb.getDisplaySubTotals();
      if (subTotals != null)
      {
        displayTotals.addAll(subTotals);
      }
    }
    
    return displayTotals;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + ((dependent == null) ? 0 : dependent.hashCode());
    result = prime * result + ((displayFormat == null) ? 0 : displayFormat.hashCode());
    result = prime * result + ((displayGrandTotals == null) ? 0 : displayGrandTotals.hashCode());
    // layers is part of equality and the hash, so changing the layers of an edge held in a
    // hash-based collection misplaces it there.
    result = prime * result + ((layers == null) ? 0 : layers.hashCode());
    result = prime * result + ((sectionHeadings == null) ? 0 : sectionHeadings.hashCode());
    result = prime * result + ((sectionPageBreak == null) ? 0 : sectionPageBreak.hashCode());
    result = prime * result + ((sectionShowBlankRows == null) ? 0 : sectionShowBlankRows.hashCode());
    result = prime * result + ((showColumnHeader == null) ? 0 : showColumnHeader.hashCode());
    result = prime * result + ((sortOrder == null) ? 0 : sortOrder.hashCode());
    result = prime * result + ((type == null) ? 0 : type.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    EdgeDefn other = (EdgeDefn)obj;
    if (dependent == null)
    {
      if (other.dependent != null)
        return false;
    }
    else if (!dependent.equals(other.dependent))
      return false;
    if (displayFormat == null)
    {
      if (other.displayFormat != null)
        return false;
    }
    else if (!displayFormat.equals(other.displayFormat))
      return false;
    if (displayGrandTotals == null)
    {
      if (other.displayGrandTotals != null)
        return false;
    }
    else if (!displayGrandTotals.equals(other.displayGrandTotals))
      return false;
    if (layers == null)
    {
      if (other.layers != null)
        return false;
    }
    else if (!layers.equals(other.layers))
      return false;
    // Enum fields are compared by reference, which covers null on both sides; the Boolean and
    // object fields need explicit null branches.
    if (sectionHeadings != other.sectionHeadings)
      return false;
    if (sectionPageBreak != other.sectionPageBreak)
      return false;
    if (sectionShowBlankRows == null)
    {
      if (other.sectionShowBlankRows != null)
        return false;
    }
    else if (!sectionShowBlankRows.equals(other.sectionShowBlankRows))
      return false;
    if (showColumnHeader == null)
    {
      if (other.showColumnHeader != null)
        return false;
    }
    else if (!showColumnHeader.equals(other.showColumnHeader))
      return false;
    if (sortOrder == null)
    {
      if (other.sortOrder != null)
        return false;
    }
    else if (!sortOrder.equals(other.sortOrder))
      return false;
    if (type != other.type)
      return false;
    return true;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    dependent              = (Boolean) Serializer.readObject(in, false);
    displayFormat          = (DisplayFormat) Serializer.readObject(in, false);
    // Field order here must match writeExternal exactly: dependent, displayFormat,
    // displayGrandTotals, layers, section headings, page break, blank rows, column header, sort
    // order, type, then the superclass state. Reordering either method breaks every stream written
    // by the other.
    displayGrandTotals     = (List<DisplayGrandTotal>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.table.EdgeDefn", "displayGrandTotals", false); //$NON-NLS-1$ //$NON-NLS-2$
    layers                 = (List<LayerBase>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.table.EdgeDefn", "layers", false); //$NON-NLS-1$ //$NON-NLS-2$
    sectionHeadings        = (SectionHeadingsType) Serializer.readObject(in, false);
    sectionPageBreak       = (PageBreakType) Serializer.readObject(in, false);
    sectionShowBlankRows   = (Boolean) Serializer.readObject(in, false);
    showColumnHeader       = (Boolean) Serializer.readObject(in, false);
    sortOrder              = (ColumnOrder) Serializer.readObject(in, false);
    type                   = (EdgeType) Serializer.readObject(in, false);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    // Write order is the read order in readExternal; the superclass state goes last on both sides,
    // so a new field has to be added at the same position in both methods.
    Serializer.writeObject(out, dependent, false);
    Serializer.writeObject(out, displayFormat, false);
    Serializer.writeObject(out, displayGrandTotals, false);
    Serializer.writeObject(out, layers, false);
    Serializer.writeObject(out, sectionHeadings, false);
    Serializer.writeObject(out, sectionPageBreak, false);
    Serializer.writeObject(out, sectionShowBlankRows, false);
    Serializer.writeObject(out, showColumnHeader, false);
    Serializer.writeObject(out, sortOrder, false);
    Serializer.writeObject(out, type, false);
    super.writeExternal(out);
  }

  /** Type of edge. */
  private EdgeType type;

  
  /** The set of measures and column layers imposed on this edge */
  private List<LayerBase> layers = new ArrayList<LayerBase>();
  
  /** Column(s) path to sort results on. */
  private ColumnOrder sortOrder;

  /** The display format. */
  private DisplayFormat displayFormat;

  /** Grand totals displayed for this edge. */
  private List<DisplayGrandTotal>  displayGrandTotals;

  /** Whether column header is shown (or column name(s)) for the group. */
  private Boolean  showColumnHeader;

  /** Page break */
  private PageBreakType         sectionPageBreak;

  /** Show blank rows indicator. */
  private Boolean               sectionShowBlankRows;

  /** Section headings type. */
  private SectionHeadingsType sectionHeadings;

  /** Indicates whether this edge is dependent. */ 
  private Boolean dependent;
  

}
