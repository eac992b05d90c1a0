/*
 * Holds one edge layer and converts it between the edgeLayer XML element, Java externalization and
 * its in-memory fields. fromXML reads the element's attributes into fields, then walks the child
 * events, handing levels, formats and drill state to their own parsers until the closing edgeLayer
 * tag. toXML writes the parts back in a fixed order. The six Boolean flags are nullable, so an
 * absent attribute stays absent on output, while their isX accessors read null as false. The four
 * type queries throw while no type is set, and the subtotal helpers work through the levels list,
 * with the first level holding the default.
 */
package oracle.bi.nanserver.svs.metadata.table;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.CaptionDisplayFormat;
import oracle.bi.nanserver.svs.model.AggregationRule;
import oracle.bi.nanserver.svs.model.DrillState;

/**
 * Definition of an edge layer, read from and written to the edgeLayer XML element.
 * <pre>
 *     <edgeLayer>
 *       <levels>
 *         <level .../>
 *       </levels>
 *     </edgeLayer>
 * </pre>
 */
@SuppressWarnings("serial")
@ClientModel
public class LayerDefn extends AbstractXMLizable<LayerBase> implements LayerBase, Externalizable {

  /**
   * Compared with a caller's id in matchColumn; written to XML only when the layer is not a
   * measure list layer.
   */
  private String columnID;
  /**
   * Null until set or parsed. While it is null, isMeasureColumn, isHierarchicalColumn,
   * isAttributeColumn and isMeasureListLayer throw a RuntimeException, and so does toXML when
   * columnID is set.
   */
  private LayerDefnType type;
  // only meaningful for column layers, see isMeasureColumn()
  private boolean isMeasureColumn;
  // only meaningful for column layers, see isHierarchicalColumn()
  private boolean isHierarchicalColumn;
  /**
   * Null means no levels element was read, and toXML then writes none. An empty list still writes
   * an empty levels element. The subtotal helpers cast the first element to LevelDefn.
   */
  private List<LevelBase> levels;
  private CaptionDisplayFormat memberFormat;
  private CaptionDisplayFormat headerFormat;
  private DrillState drillState;

  /**
   * Tri-state flags: null means the attribute was absent, and toXML keeps it absent by omitting
   * it. The matching isX accessor reads null as false, while getX returns the raw value.
   */
  private Boolean insertPageBreak;
  private Boolean newRow;
  private Boolean showOnce;
  private Boolean hideDetails;
  private Boolean running;
  private AggregationRule aggRule;
  private Boolean newDropDown;
  private VisibilityType visibility;
  /**
   * Read from the duplicateID attribute; compared in equals and hashCode and carried through
   * externalization.
   */
  private String duplicateId;

  /**
   * Values of the XML type attribute. MEASURE is what isMeasureListLayer tests for, and only
   * COLUMN layers can report a measure, hierarchical or attribute column.
   */
  @ClientModel
  public enum LayerDefnType {
    COLUMN("column"),
    MEASURE("measure");

    /**
     * Each constant registers itself in valueMap as it is built. Registration goes through an
     * instance method because an enum constructor may not refer to a non-constant static field
     * directly.
     */
    LayerDefnType(String value) {
      this.value = value;
      addToValueMap();
    }

    private final String value;

    public String getValue() {
      return value;
    }

    /**
     * Exact, case-sensitive lookup by XML value: find("column") returns COLUMN, while
     * find("Column") or find(null) finds nothing and throws IllegalArgumentException, which aborts
     * an XML parse.
     */
    public static LayerDefnType find(final String value) {
      final LayerDefnType layerDefnType = valueMap.get(value);
      if (layerDefnType != null) {
        return layerDefnType;
      }

      throw new IllegalArgumentException("Invalid LayerDefnType: " + value);
    }

    ///////////////////////////////////////////////////

    private static Map<String, LayerDefnType> valueMap;

    /**
     * valueMap has no initializer on purpose: enum constants are built before static initializers
     * run, so an initializer would replace the map the constructors had just filled. The null
     * check creates the map on the first constant.
     */
    private void addToValueMap() {
      if (valueMap == null)
        valueMap = new HashMap<>(3);
      valueMap.put(value, this);
    }

  }

  /**
   * Values of the visibility attribute, registered and looked up the same way as LayerDefnType.
   */
  @ClientModel
  public enum VisibilityType {
    HIDDEN("hidden"),
    VISIBLE("visible");

    VisibilityType(String value) {
      this.value = value;
      addToValueMap();
    }

    private final String value;

    public String getValue() {
      return value;
    }

    /**
     * Any string other than "hidden" or "visible", including null, throws
     * IllegalArgumentException.
     */
    public static VisibilityType find(final String value) {
      final VisibilityType visibilityType = valueMap.get(value);
      if (visibilityType != null) {
        return visibilityType;
      }

      throw new IllegalArgumentException("Invalid VisibilityType: " + value);
    }

    ///////////////////////////////////////////////////

    private static Map<String, VisibilityType> valueMap;

    private void addToValueMap() {
      if (valueMap == null)
        valueMap = new HashMap<>(2);
      valueMap.put(value, this);
    }

  }

  public LayerDefn() {
  }

  public String getColumnID() {
    return columnID;
  }

  public void setColumnID(String columnID) {
    this.columnID = columnID;
  }

  public LayerDefnType getType() {
    return type;
  }

  public void setType(LayerDefnType type) {
    this.type = type;
  }

  public List<LevelBase> getLevels() {
    return levels;
  }

  public void setLevels(List<LevelBase> levels) {
    this.levels = levels;
  }

  public CaptionDisplayFormat getMemberFormat() {
    return memberFormat;
  }

  public DrillState getDrillState() {
    return drillState;
  }

  public void setDrillState(DrillState drillState) {
    this.drillState = drillState;
  }

  public void setMemberFormat(CaptionDisplayFormat memberFormat) {
    this.memberFormat = memberFormat;
  }

  public CaptionDisplayFormat getHeaderFormat() {
    return headerFormat;
  }

  public void setHeaderFormat(CaptionDisplayFormat headerFormat) {
    this.headerFormat = headerFormat;
  }

  public Boolean getInsertPageBreak() {
    return insertPageBreak;
  }

  public boolean isInsertPageBreak() {
    return insertPageBreak != null && insertPageBreak;
  }

  public void setInsertPageBreak(Boolean insertPageBreak) {
    this.insertPageBreak = insertPageBreak;
  }

  public Boolean getNewRow() {
    return newRow;
  }

  public boolean isNewRow() {
    return newRow != null && newRow;
  }

  public void setNewRow(Boolean newRow) {
    this.newRow = newRow;
  }

  public Boolean getShowOnce() {
    return showOnce;
  }

  public boolean isShowOnce() {
    return showOnce != null && showOnce;
  }

  public void setShowOnce(Boolean showOnce) {
    this.showOnce = showOnce;
  }

  public Boolean getHideDetails() {
    return hideDetails;
  }

  public boolean isHideDetails() {
    return hideDetails != null && hideDetails;
  }

  public void setHideDetails(Boolean hideDetails) {
    this.hideDetails = hideDetails;
  }

  public Boolean getRunning() {
    return running;
  }

  public boolean isRunning() {
    return running != null && running;
  }

  public void setRunning(Boolean running) {
    this.running = running;
  }

  public Boolean getNewDropDown() {
    return newDropDown;
  }

  public boolean isNewDropDown() {
    return newDropDown != null && newDropDown;
  }

  public void setNewDropDown(Boolean newDropDown) {
    this.newDropDown = newDropDown;
  }

  public AggregationRule getAggRule() {
    return aggRule;
  }

  public void setAggRule(AggregationRule aggRule) {
    this.aggRule = aggRule;
  }

  public VisibilityType getVisibility() {
    return visibility;
  }

  public void setVisibility(VisibilityType visibility) {
    this.visibility = visibility;
  }

  public String getDuplicateId() {
    return duplicateId;
  }

  public void setDuplicateId(String duplicateId) {
    this.duplicateId = duplicateId;
  }

  /**
   * @param isMeasureColumn the isMeasureColumn to set
   */
  public void setMeasureColumn(boolean isMeasureColumn) {
    // Stored whatever the type is, but isMeasureColumn and isAttributeColumn consult it only when
    // the type is COLUMN. Neither this flag nor the hierarchical one is read from or written to
    // XML.
    this.isMeasureColumn = isMeasureColumn;
  }

  /**
   * @param isHierarchicalColumn the isHierarchicalColumn to set
   */
  public void setHierarchicalColumn(boolean isHierarchicalColumn) {
    this.isHierarchicalColumn = isHierarchicalColumn;
  }

  /**
   * Skips the prolog, comments and whitespace up to the first start element, so the attribute
   * reads in the reader-based overload see the root element.
   */
  @Override
  public LayerBase fromXML(String xml) throws XMLStreamException {
    XMLStreamReader xmlStreamReader = XMLUtils.getXMLInputFactory().createXMLStreamReader(new StringReader(xml));
    while (!xmlStreamReader.isStartElement() && xmlStreamReader.hasNext())
      xmlStreamReader.next();
    return fromXML(xmlStreamReader);
  }

  /**
   * Expects the reader on the edgeLayer start element. Attributes are read first, because
   * advancing the reader would leave that element. Children are dispatched by local name, so any
   * prefix is accepted, and unknown ones are recorded through addUnhandledElement while their
   * content is still scanned by this loop. Returns this at the closing edgeLayer tag and throws
   * XMLStreamException if the stream ends first.
   */
  @Override
  public LayerBase fromXML(XMLStreamReader xmlStreamReader) throws XMLStreamException {
    fromXMLLayerAttributes(xmlStreamReader);
    while (xmlStreamReader.hasNext()) {
      switch (xmlStreamReader.next()) {
        case XMLStreamConstants.START_ELEMENT: {
          String value = xmlStreamReader.getName().getLocalPart();
          if ("levels".equals(value)) {
            // A new list is made for each levels element, so a second levels element replaces the
            // levels read from the first. fromXMLLayerLevels fills this list and consumes events
            // through its closing tag.
            levels = new ArrayList<LevelBase>();
            fromXMLLayerLevels(xmlStreamReader);
          } else if ("memberFormat".equals(value)) {
            memberFormat = new CaptionDisplayFormat();
            memberFormat.fromXML(xmlStreamReader, value);
          } else if ("headerFormat".equals(value)) {
            headerFormat = new CaptionDisplayFormat();
            headerFormat.fromXML(xmlStreamReader, value);
          } else if ("drillState".equals(value)) {
            drillState = new DrillState();
            drillState.fromXML(xmlStreamReader);
          } else {
            super.addUnhandledElement(value, logger, getClass().getName());
          }
          break;
        }
        // Closing tags of other elements, such as those of unhandled children, are passed over.
        case XMLStreamConstants.END_ELEMENT: {
          String value = xmlStreamReader.getName().getLocalPart();
          // check the last event, must be end element edgeLayer.
          if ("edgeLayer".equals(value)) {
            return this;
          }
          break;
        }
      }
    }
    throw new XMLStreamException("Invalid Edge XML");
  }

  /*  You have to be really careful with null and boolean attributes:*/
  protected void fromXMLLayerAttributes(XMLStreamReader xmlStreamReader) throws XMLStreamException {
    /*string*/
    String value = xmlStreamReader.getAttributeValue(null, "columnID");
    // Attributes are matched by local name with no namespace check. An absent attribute leaves the
    // field untouched, so on a fresh instance it stays null and toXML omits it again.
    if (value != null) setColumnID(value);

    /*layerDefnType*/
    value = xmlStreamReader.getAttributeValue(null, "type");
    // An unknown type value makes find throw IllegalArgumentException and stops the whole parse.
    // Bad aggRule and visibility values do the same.
    if (value != null) setType(LayerDefnType.find(value));

    /*bool*/
    value = xmlStreamReader.getAttributeValue(null, "insertPageBreak");
    // Boolean parsing yields true only for "true" in any case: "TRUE" gives true, while "yes" or
    // "1" give false rather than an error.
    if (value != null) setInsertPageBreak(new Boolean(value));

    /*bool*/
    value = xmlStreamReader.getAttributeValue(null, "newRow");
    if (value != null) setNewRow(new Boolean(value));

    /*bool*/
    value = xmlStreamReader.getAttributeValue(null, "showOnce");
    if (value != null) setShowOnce(new Boolean(value));

    /*bool*/
    value = xmlStreamReader.getAttributeValue(null, "hideDetails");
    if (value != null) setHideDetails(new Boolean(value));

    /*bool*/
    value = xmlStreamReader.getAttributeValue(null, "running");
    if (value != null) setRunning(new Boolean(value));

    /*aggregationRule*/
    value = xmlStreamReader.getAttributeValue(null, "aggRule");
    if (value != null) setAggRule(AggregationRule.find(value));

    /*bool*/
    value = xmlStreamReader.getAttributeValue(null, "newDropDown");
    if (value != null) setNewDropDown(new Boolean(value));

    /*visibilityType*/
    value = xmlStreamReader.getAttributeValue(null, "visibility");
    if (value != null) setVisibility(VisibilityType.find(value));

    /*duplicateID*/
    value = xmlStreamReader.getAttributeValue(null, "duplicateID");
    if (value != null) setDuplicateId(value);
  }

  /**
   * Requires levels to be non-null, as fromXML sets it just before the call. Each level element is
   * parsed by a new LevelDefn and appended in document order. Returning at the closing levels tag
   * lets the caller's loop resume after it.
   */
  protected void fromXMLLayerLevels(XMLStreamReader xmlStreamReader) throws XMLStreamException {
    while (xmlStreamReader.hasNext()) {
      switch (xmlStreamReader.next()) {
        case XMLStreamConstants.START_ELEMENT: {
          String value = xmlStreamReader.getName().getLocalPart();
          if ("level".equals(value)) {
            LevelDefn level = new LevelDefn();
            level.fromXML(xmlStreamReader);
            levels.add(level);
          } else {
            super.addUnhandledElement(value, logger, getClass().getName());
          }
          break;
        }
        case XMLStreamConstants.END_ELEMENT: {
          String value = xmlStreamReader.getName().getLocalPart();
          if ("levels".equals(value)) {
            return;
          }
          break;
        }
      }
    }
    // Reached only when the stream ends inside an unclosed levels element.
    throw new XMLStreamException("Invalid Layer Levels XML");
  }

  /**
   * Emits the saw:-prefixed element in a fixed order: attributes, then levels, memberFormat,
   * headerFormat and drillState. The parser matches children by local name in any order.
   */
  @Override
  public String toXML() throws XMLStreamException {
    StringBuilder xml = new StringBuilder();

    xml.append("<saw:edgeLayer");

    // toXMLLayerAttributes closes the start tag with ">", so it must run before anything appends
    // child content.
    toXMLLayerAttributes(xml);

    toXMLLayerLevels(xml);

    if (memberFormat != null)
      xml.append(memberFormat.toXML("memberFormat"));

    if (headerFormat != null)
      xml.append(headerFormat.toXML("headerFormat"));

    if (drillState != null)
      xml.append(drillState.toXML());

    xml.append("</saw:edgeLayer>");
    return xml.toString();
  }

  protected void toXMLLayerAttributes(StringBuilder xml) throws XMLStreamException {
    if (type != null)
      xml.append(" type=\"").append(type.getValue()).append("\"");
    // A measure list layer never writes columnID. Because isMeasureListLayer throws on a null
    // type, a layer that has a columnID but no type makes toXML throw.
    if (columnID != null && !isMeasureListLayer())
      xml.append(" columnID=\"").append(columnID).append("\"");
    // Boolean flags append their toString, so the values written are "true" or "false", which the
    // parser reads back unchanged.
    if (insertPageBreak != null)
      xml.append(" insertPageBreak=\"").append(insertPageBreak).append("\"");
    if (newRow != null)
      xml.append(" newRow=\"").append(newRow).append("\"");
    if (showOnce != null)
      xml.append(" showOnce=\"").append(showOnce).append("\"");
    if (hideDetails != null)
      xml.append(" hideDetails=\"").append(hideDetails).append("\"");
    if (running != null)
      xml.append(" running=\"").append(running).append("\"");
    if (aggRule != null)
      xml.append(" aggRule=\"").append(aggRule.getValue()).append("\"");
    if (newDropDown != null)
      xml.append(" newDropDown=\"").append(newDropDown).append("\"");
    if (visibility != null)
      xml.append(" visibility=\"").append(visibility.getValue()).append("\"");
    xml.append(">");

  }

  protected void toXMLLayerLevels(StringBuilder xml) throws XMLStreamException {
    // Null levels writes no levels element at all. An empty list writes an empty one, which parses
    // back to an empty list rather than null.
    if (levels == null) {
      return;
    }

    xml.append("<saw:levels>");
    for (LevelBase level : levels) {
      xml.append(level.toXML());
    }
    xml.append("</saw:levels>");
  }

  /**
   * @return true if this is a column layer flagged as a measure column
   */
  public boolean isMeasureColumn() {
    // The type check comes first: a MEASURE layer answers false even when the flag is set, and a
    // missing type throws instead of answering.
    if (type == null)
      throw new RuntimeException("Unknown layer type");
    return (type == LayerDefnType.COLUMN && isMeasureColumn ? true : false);
  }

  /**
   * @return true if this is a column layer flagged as a hierarchical column
   */
  public boolean isHierarchicalColumn() {
    if (type == null)
      throw new RuntimeException("Unknown layer type");
    return (type == LayerDefnType.COLUMN && isHierarchicalColumn ? true : false);
  }

  /**
   * @return true if this is a column layer not flagged as a measure column
   */
  public boolean isAttributeColumn() {
    if (type == null)
      throw new RuntimeException("Unknown layer type");
    // Only the measure flag decides. A COLUMN layer with isMeasureColumn false is an attribute
    // column whether or not it is hierarchical, so isAttributeColumn and isHierarchicalColumn can
    // both be true.
    return (type == LayerDefnType.COLUMN && !isMeasureColumn ? true : false);
  }

  /**
   * @return true if this is a measure list layer(instead of a indivisual measure layer) 
   */
  public boolean isMeasureListLayer() {
    if (type == null)
      throw new RuntimeException("Unknown layer type");
    // matchColumn and toXMLLayerAttributes call this, so both throw the same exception when the
    // type is null.
    return (type == LayerDefnType.MEASURE ? true : false);
  }

  /**
   * Add a default displaySubTotal to the first level of the layerDefn.
   * 
   * @param displaySubTotal
   */
  public void addDefaultDisplaySubTotal(DisplaySubTotal displaySubTotal) {
    // Builds whatever is missing so the subtotal always lands on levels.get(0): a null list
    // becomes an empty list, and an empty list gains a new LevelDefn at index 0.
    if (levels == null)
      levels = new ArrayList<LevelBase>();
    // The cast means an existing first level must be a LevelDefn, otherwise ClassCastException is
    // thrown.
    LevelDefn level;
    if (levels.size() == 0) {
      level = new LevelDefn();
      levels.add(0, level);
    } else
      level = (LevelDefn) levels.get(0);
    level.addDefaultDisplaySubTotal(displaySubTotal);
  }

  /**
   * Removes all the display SubTotals of the first level of the layerDefn.
   * 
   * @return true if the display SubTotal was removed, false otherwise.
   */
  public boolean removeDefaultDisplaySubTotal() {
    // With no levels there is nothing to remove, so the result is false. Otherwise it is whatever
    // the first level's removeDisplaySubTotals reports, and later levels are not touched.
    if (levels == null || levels.size() == 0)
      return false;
    LevelDefn level = (LevelDefn) levels.get(0);
    return level.removeDisplaySubTotals();
  }

  public DisplaySubTotal getDefaultDisplaySubTotal() {
    // Only the first level is asked for the default; null when there are no levels.
    if (levels == null || levels.size() == 0)
      return null;
    else
      return levels.get(0).getDefaultDisplaySubTotal();
  }

  public boolean hasTotal() {
    if (levels == null || levels.size() == 0)
      return false;
    else {
      // True as soon as any level, not only the first, has a non-empty subtotal list; a null
      // subtotal list counts as none.
      for (LevelBase level : levels) {
        List<DisplaySubTotal> subTotals = level.getDisplaySubTotals();
        if (subTotals != null && subTotals.size() > 0)
          return true;
      }
    }
    return false;
  }

  /*
   * Matches either the column id or, for a measure list layer, "__MEAS_LIST__".
   */
  public boolean matchColumn(String columnID) {
    // A null id never matches, even when this layer's columnID is also null.
    if (columnID == null)
      return false;
    if (columnID.equals(this.getColumnID())) {
      return true;
    }
    // The sentinel "__MEAS_LIST__" stands for the measure list layer, whose columnID toXML never
    // writes. Example: on a MEASURE layer with a null columnID, matchColumn("__MEAS_LIST__") is
    // true. On a COLUMN layer it is false unless columnID itself equals the sentinel.
    if ("__MEAS_LIST__".equals(columnID) && isMeasureListLayer()) {
      return true;
    }

    return false;
  }

  public List<DisplaySubTotal> getDisplaySubTotals() {
    // Null only when levels is null. Otherwise returns a new list joining each level's subtotals
    // in level order, which is empty for an empty levels list.
    if (levels == null)
      return null;
    else {
      List<DisplaySubTotal> list = new ArrayList<DisplaySubTotal>();
      for (LevelBase level : levels) {
        List<DisplaySubTotal> subTotals = level.getDisplaySubTotals();
        if (subTotals != null)
          list.addAll(subTotals);
      }
      return list;
    }
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    // Seeded with the superclass hash and mixes in the same fields that equals compares, so equal
    // layers hash alike. 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    int result = super.hashCode();
    result = prime * result + (aggRule == null? 0: aggRule.hashCode());
    result = prime * result + (columnID == null? 0: columnID.hashCode());
    result = prime * result + (drillState == null? 0: drillState.hashCode());
    result = prime * result + (duplicateId == null? 0: duplicateId.hashCode());
    result = prime * result + (headerFormat == null? 0: headerFormat.hashCode());
    result = prime * result + (hideDetails == null? 0: hideDetails.hashCode());
    result = prime * result + (insertPageBreak == null? 0: insertPageBreak.hashCode());
    result = prime * result + (isHierarchicalColumn? 1231: 1237);
    result = prime * result + (isMeasureColumn? 1231: 1237);
    result = prime * result + (levels == null? 0: levels.hashCode());
    result = prime * result + (memberFormat == null? 0: memberFormat.hashCode());
    result = prime * result + (newDropDown == null? 0: newDropDown.hashCode());
    result = prime * result + (newRow == null? 0: newRow.hashCode());
    result = prime * result + (running == null? 0: running.hashCode());
    result = prime * result + (showOnce == null? 0: showOnce.hashCode());
    result = prime * result + (type == null? 0: type.hashCode());
    result = prime * result + (visibility == null? 0: visibility.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true;
    // Superclass state must match first. The exact class check that follows keeps a subclass
    // instance from ever equalling a LayerDefn.
    if (!super.equals(other))
      return false;
    if (getClass() != other.getClass())
      return false;
    LayerDefn otherLayer = (LayerDefn) other;
    // aggRule is compared by reference. The other object fields use equals, with null equal only
    // to null.
    if (aggRule != otherLayer.aggRule)
      return false;
    if (columnID == null) {
      if (otherLayer.columnID != null)
        return false;
    } else if (!columnID.equals(otherLayer.columnID))
      return false;
    if (drillState == null) {
      if (otherLayer.drillState != null)
        return false;
    } else if (!drillState.equals(otherLayer.drillState))
      return false;
    if (duplicateId == null) {
      if (otherLayer.duplicateId != null)
        return false;
    } else if (!duplicateId.equals(otherLayer.duplicateId))
      return false;
    if (headerFormat == null) {
      if (otherLayer.headerFormat != null)
        return false;
    } else if (!headerFormat.equals(otherLayer.headerFormat))
      return false;
    if (hideDetails == null) {
      if (otherLayer.hideDetails != null)
        return false;
    } else if (!hideDetails.equals(otherLayer.hideDetails))
      return false;
    if (insertPageBreak == null) {
      if (otherLayer.insertPageBreak != null)
        return false;
    } else if (!insertPageBreak.equals(otherLayer.insertPageBreak))
      return false;
    if (isHierarchicalColumn != otherLayer.isHierarchicalColumn)
      return false;
    if (isMeasureColumn != otherLayer.isMeasureColumn)
      return false;
    // Lists match element by element in order, and a null list differs from an empty one.
    if (levels == null) {
      if (otherLayer.levels != null)
        return false;
    } else if (!levels.equals(otherLayer.levels))
      return false;
    if (memberFormat == null) {
      if (otherLayer.memberFormat != null)
        return false;
    } else if (!memberFormat.equals(otherLayer.memberFormat))
      return false;
    if (newDropDown == null) {
      if (otherLayer.newDropDown != null)
        return false;
    } else if (!newDropDown.equals(otherLayer.newDropDown))
      return false;
    if (newRow == null) {
      if (otherLayer.newRow != null)
        return false;
    } else if (!newRow.equals(otherLayer.newRow))
      return false;
    if (running == null) {
      if (otherLayer.running != null)
        return false;
    } else if (!running.equals(otherLayer.running))
      return false;
    if (showOnce == null) {
      if (otherLayer.showOnce != null)
        return false;
    } else if (!showOnce.equals(otherLayer.showOnce))
      return false;
    if (type == null) {
      if (otherLayer.type != null)
        return false;
    } else if (!type.equals(otherLayer.type))
      return false;
    if (visibility == null) {
      if (otherLayer.visibility != null)
        return false;
    } else if (!visibility.equals(otherLayer.visibility))
      return false;
    return true;
  }

  @Override
  public String toString() {
    return ClassUtil.toStr(this);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    // The field order here must match writeExternal exactly: alphabetical by field name, with
    // superclass state last. Reordering or adding a field on only one side misreads every later
    // value.
    aggRule = (AggregationRule) Serializer.readObject(in, false);
    columnID = (String) Serializer.readObject(in, false);
    drillState = (DrillState) Serializer.readObject(in, false);
    duplicateId = (String) Serializer.readObject(in, false);
    headerFormat = (CaptionDisplayFormat) Serializer.readObject(in, false);
    hideDetails = (Boolean) Serializer.readObject(in, false);
    insertPageBreak = (Boolean) Serializer.readObject(in, false);
    isHierarchicalColumn = Serializer.readBoolean(in, false);
    isMeasureColumn = Serializer.readBoolean(in, false);
    // The list is read through readGenericObject, which is given the owning class name and field
    // name; writeExternal writes it with plain writeObject at the same position.
    levels = (List<LevelBase>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.table.LayerDefn",
        "levels", false);
    memberFormat = (CaptionDisplayFormat) Serializer.readObject(in, false);
    newDropDown = (Boolean) Serializer.readObject(in, false);
    newRow = (Boolean) Serializer.readObject(in, false);
    running = (Boolean) Serializer.readObject(in, false);
    showOnce = (Boolean) Serializer.readObject(in, false);
    type = (LayerDefnType) Serializer.readObject(in, false);
    visibility = (VisibilityType) Serializer.readObject(in, false);
    // Superclass state comes last, mirroring writeExternal.
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    // Writes each field in the order readExternal expects. The two primitive flags use
    // writeBoolean, matching readBoolean on the reading side.
    Serializer.writeObject(out, aggRule, false);
    Serializer.writeObject(out, columnID, false);
    Serializer.writeObject(out, drillState, false);
    Serializer.writeObject(out, duplicateId, false);
    Serializer.writeObject(out, headerFormat, false);
    Serializer.writeObject(out, hideDetails, false);
    Serializer.writeObject(out, insertPageBreak, false);
    Serializer.writeBoolean(out, isHierarchicalColumn, false);
    Serializer.writeBoolean(out, isMeasureColumn, false);
    Serializer.writeObject(out, levels, false);
    Serializer.writeObject(out, memberFormat, false);
    Serializer.writeObject(out, newDropDown, false);
    Serializer.writeObject(out, newRow, false);
    Serializer.writeObject(out, running, false);
    Serializer.writeObject(out, showOnce, false);
    Serializer.writeObject(out, type, false);
    Serializer.writeObject(out, visibility, false);
    super.writeExternal(out);
  }

}
