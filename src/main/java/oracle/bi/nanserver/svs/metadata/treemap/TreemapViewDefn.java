/*
 * Defines a treemap view that holds its edges, a list of measures with the visual role of each, a
 * canvas size and display properties, and moves them between a StAX XML stream, XML text and a
 * binary Externalizable stream. fromXML walks the view element and hands each known child to a
 * nested parser. Each nested parser reads up to its own end tag and fills a field of the view.
 * Edges are enriched during parsing by processEdge, which reads the inherited report criteria, so
 * that criteria must be available before the XML is read. toXMLViewContent writes the content
 * back. Each readExternal mirrors its writeExternal field by field, and the treemap fields are
 * only written when VersionUtil.isSupportedByClient accepts version 1.2.
 */
package oracle.bi.nanserver.svs.metadata.treemap;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.Column;
import oracle.bi.nanserver.svs.metadata.Criteria;
import oracle.bi.nanserver.svs.metadata.PageEdgeState;
import oracle.bi.nanserver.svs.metadata.ViewDefn;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.Color;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;
import oracle.bi.nanserver.svs.metadata.table.EdgeBase;
import oracle.bi.nanserver.svs.metadata.table.EdgeDefn;
import oracle.bi.nanserver.svs.metadata.table.LayerBase;
import oracle.bi.nanserver.svs.metadata.table.LayerDefn;

/**
 * viewCaption, pageEdgeState, logger, setLoaded and getReportCriteria are inherited; this class
 * adds the treemap fields and overrides the content writer and both serialization hooks.
 */
@ClientModel
@ClientVersion(value=1.2)
public class TreemapViewDefn extends ViewDefn implements Externalizable
{

  /**
   * Starts as an empty list, so the writers work before any setter call; fromXMLEdges clears and
   * refills this same instance.
   */
  protected List<EdgeBase> edges = new ArrayList<EdgeBase>();
  /**
   * fromXMLMeasures only appends to this list, so entries already present stay ahead of the parsed
   * ones.
   */
  protected List<TmMeasure> measureList = new ArrayList<TreemapViewDefn.TmMeasure>();
  /**
   * Null until a canvasFormat element is parsed, the setter is called or readExternal restores it.
   */
  protected TreemapCanvasFormat canvasFormat;
  /**
   * Null until parsed or set; toXMLViewContent writes it only when non-null.
   */
  protected TreemapProperties treemapProperties;

  public List<EdgeBase> getEdges()
  {
    return edges;
  }

  /**
   * Stores the caller's list itself, so later changes to that list show up here and in the XML
   * output.
   */
  public void setEdges(List<EdgeBase> edges)
  {
    this.edges = edges;
  }

  public List<TmMeasure> getMeasureList()
  {
    return measureList;
  }

  /**
   * Stores the given list itself; later changes by the caller are shared with this view.
   */
  public void setMeasureList(List<TmMeasure> measureList)
  {
    this.measureList = measureList;
  }

  public TreemapCanvasFormat getCanvasFormat()
  {
    return canvasFormat;
  }

  public void setCanvasFormat(TreemapCanvasFormat canvasFormat)
  {
    this.canvasFormat = canvasFormat;
  }

  public TreemapProperties getTreemapProperties()
  {
    return treemapProperties;
  }

  public void getTreemapProperties(TreemapProperties treemapProperties)
  {
    this.treemapProperties = treemapProperties;
  }


  /**
   * Reads the view's attributes, then loops over stream events until the closing view tag. Each
   * recognised child is handed to its own parser, which reads through that child's end tag, so
   * this loop never sees those nested end tags. On success the view is marked loaded and returned.
   * If the stream ends first, XMLStreamException is thrown.
   */
  @Override
  public TreemapViewDefn fromXML(final XMLStreamReader xmlStreamReader) throws XMLStreamException{
    fromXMLAttributes(xmlStreamReader);

    while(xmlStreamReader.hasNext())
    {
      // Only start and end tags are handled; text, comments and other events fall through the
      // switch and are skipped.
      switch(xmlStreamReader.next()) {
        case XMLStreamReader.START_ELEMENT:
          {
            String elementName = xmlStreamReader.getName().getLocalPart();
            if("viewCaption".equals(elementName))
            {
              viewCaption = new Caption();
              viewCaption.fromXML(xmlStreamReader);
            }
            else if("pageEdgeState".equals(elementName))
            {
              // An existing pageEdgeState is refilled in place, whereas viewCaption is always
              // rebuilt from scratch.
              if(pageEdgeState==null)
                pageEdgeState = new PageEdgeState();
              pageEdgeState.fromXML(xmlStreamReader);
            }
            if("edges".equals(elementName))
              fromXMLEdges(xmlStreamReader);
            else if("measuresList".equals(elementName))
              fromXMLMeasures(xmlStreamReader);
            else if("treemapColor".equals(elementName))
              XMLUtils.consumeXML(xmlStreamReader, "treemapColor");
            else if("canvasFormat".equals(elementName))
            {
              // A new object is made each time, so a second canvasFormat element replaces the
              // first rather than merging with it.
              canvasFormat = new TreemapCanvasFormat();
              canvasFormat.fromXML(xmlStreamReader);
            }
            else if("treemapProperties".equals(elementName))
            {
              treemapProperties = new TreemapProperties();
              treemapProperties.fromXML(xmlStreamReader);
            }
            else
              addUnhandledElement(elementName, logger, this.getClass().getName());
            break;
          }
        case XMLStreamReader.END_ELEMENT:
          {
            String elementName = xmlStreamReader.getName().getLocalPart();
            // Only the closing view tag stops parsing; any other end tag just continues the loop.
            if ("view".equals(elementName)) {
              setLoaded(true);
              return this;
            }
          }
      }
    }
    throw new XMLStreamException("Invalid Treemap View XML");
  }


  /**
   * Replaces the edge list with the edge elements found before the closing edges tag. Each edge is
   * parsed by EdgeDefn, annotated by processEdge and then appended, so list order follows document
   * order. Other start tags are ignored.
   */
  protected void fromXMLEdges(final XMLStreamReader xmlStreamReader) throws XMLStreamException
  {
    // Clearing keeps the same list instance, so anyone holding the result of getEdges sees the new
    // contents; a re-parse replaces the edges rather than adding to them.
    edges.clear();
    while(xmlStreamReader.hasNext())
    {
      switch(xmlStreamReader.next()) {
        case XMLStreamReader.START_ELEMENT:
          {
            String elementName = xmlStreamReader.getName().getLocalPart();
            if("edge".equals(elementName))
            {
              EdgeDefn edge = new EdgeDefn();
              edge.fromXML(xmlStreamReader);
              // Annotation happens before the add, so every stored edge already carries its column
              // flags.
              processEdge(edge);
              edges.add(edge);
            }
            break;
          }
        case XMLStreamReader.END_ELEMENT:
          {
            String elementName = xmlStreamReader.getName().getLocalPart();
            if ("edges".equals(elementName)) {
              return;
            }
          }
      }
    }
    // Reached only when the stream ends before the closing edges tag.
    throw new XMLStreamException("Invalid Treemap View edges XML");
  }


  /**
   * Copies two flags from the report criteria onto each layer of the edge: whether its column is a
   * measure and whether it is hierarchical. Each layer is looked up by getColumnID. A layer whose
   * ID matches no criteria column keeps its current flags. A null layer list returns at once. For
   * a non-empty list the criteria is dereferenced, and each layer is cast to LayerDefn.
   */
  protected void processEdge(EdgeBase edge)
  {
    List<LayerBase> layers = edge.getLayers();
    if(layers==null) return;
    Criteria  c = getReportCriteria();
    for(Iterator<LayerBase> iter = layers.iterator(); iter.hasNext(); )
    {
      LayerBase layer = iter.next();
      Column column = c.getColumn(layer.getColumnID());
      if( column!=null ) {
        ((LayerDefn)layer).setMeasureColumn(column.isMeasureColumn());
        ((LayerDefn)layer).setHierarchicalColumn(column.isHierarchical());
      }
    }
  }


  /**
   * Appends each measure element found before the closing measuresList tag to measureList, in
   * document order. Each element is parsed by TmMeasure.fromXML. Other start tags are ignored.
   */
  protected void fromXMLMeasures(final XMLStreamReader xmlStreamReader) throws XMLStreamException
  {
    while(xmlStreamReader.hasNext())
    {
      switch(xmlStreamReader.next()) {
        case XMLStreamReader.START_ELEMENT:
          {
            String elementName = xmlStreamReader.getName().getLocalPart();
            if("measure".equals(elementName))
            {
              TmMeasure measure = new TmMeasure();
              measure.fromXML(xmlStreamReader);
              measureList.add(measure);
            }
            break;
          }
        case XMLStreamReader.END_ELEMENT:
          {
            String elementName = xmlStreamReader.getName().getLocalPart();
            if ("measuresList".equals(elementName)) {
              return;
            }
          }
      }
    }
  }


  /**
   * One measure entry: a column ID plus the role it plays in the treemap. In XML both values are
   * attributes of an empty measure element. In binary form both fields are written before the
   * superclass state.
   */
  @ClientModel
  @ClientVersion(value=1.2)
  public static class TmMeasure  extends AbstractXMLizable<TmMeasure> implements Externalizable
  {
    private String columnId;
    private VisualType visualType;

    public String getColumnId()
    {
      return columnId;
    }

    public void setColumnId(String columnId)
    {
      this.columnId = columnId;
    }

    public VisualType getVisualType()
    {
      return visualType;
    }

    public void setVisualType(VisualType visualType)
    {
      this.visualType = visualType;
    }


    /**
     * Reads the attributes first. Any child start tag is passed to addUnhandledElement. Returns at
     * the closing measure tag, and throws XMLStreamException if the stream ends before it.
     */
    @Override
    public TmMeasure fromXML(final XMLStreamReader xmlStreamReader) throws XMLStreamException{
      fromXMLAttributes(xmlStreamReader);

      while(xmlStreamReader.hasNext())
      {
        switch(xmlStreamReader.next()) {
          case XMLStreamReader.START_ELEMENT:
            {
              String elementName = xmlStreamReader.getName().getLocalPart();
              addUnhandledElement(elementName, logger, this.getClass().getName());
              break;
            }
          case XMLStreamReader.END_ELEMENT:
            {
              String elementName = xmlStreamReader.getName().getLocalPart();
              if ("measure".equals(elementName)) {
                return this;
              }
            }
        }
      }
      throw new XMLStreamException("Invalid tmMeasure XML");
    }

    /**
     * The two known attributes go through consumeAttribute before the remaining map is passed to
     * super.fromXMLAttributes. A missing attribute leaves its field unchanged. An unrecognised
     * visualType text makes VisualType.find throw IllegalArgumentException.
     */
    @Override
    protected void fromXMLAttributes(Map<String, String> attrMap) throws XMLStreamException{
      String value = consumeAttribute(attrMap, "columnID");
      if(value != null)
        columnId = value;
      value = consumeAttribute(attrMap, "visualType");
      if(value != null)
        visualType = VisualType.find(value);
      super.fromXMLAttributes(attrMap);
    }

    /**
     * Writes a self-closing measure element and omits each attribute whose field is null. For
     * columnId c1 with COLOR_BY the output is <saw:measure columnID="c1"  visualType="colorBy" />.
     * fromXMLAttributes maps that text back through VisualType.find.
     */
    @Override
    public String toXML() throws XMLStreamException{
      StringBuilder buf = new StringBuilder();
      buf.append("<saw:measure");
      if(columnId != null)
        buf.append(" columnID=\""+columnId+"\"");
      if(visualType != null)
        buf.append("  visualType=\""+visualType.value+"\"");
      buf.append(" />");
      return buf.toString();
    }

    @Override
    public String toString()
    {
      return ClassUtil.toStr(this);
    }

    /**
     * The read order columnId, visualType, then superclass state must match writeExternal exactly.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
      this.columnId = (String)Serializer.readObject(in, false, new double[0]); 
      this.visualType = (VisualType)Serializer.readObject(in, false, new double[0]); 
      super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
      // The two fields are written only when VersionUtil.isSupportedByClient accepts version 1.2;
      // the superclass state is written in either case.
      if (VersionUtil.isSupportedByClient(null, new double[]{1.2}))
      {
        Serializer.writeObject(out, this.columnId, false, new double[0]);
        Serializer.writeObject(out, this.visualType, false, new double[0]);
      }
      super.writeExternal(out);
    }


  }


  /**
   * The role a measure plays in the treemap; each constant is tied to the attribute text used for
   * it in XML.
   */
  @ClientModel
  @ClientVersion(value=1.2)
  public enum VisualType {
    SIZE_BY("sizeBy"),
    COLOR_BY("colorBy");
   
    private final String value;
    /**
     * Must keep no initializer. Enum constants are constructed before the enum's static
     * initializers run, so the constructor fills this map lazily. Any initializer, even = null,
     * would run afterwards and wipe the entries.
     */
    private static Map<String, VisualType> valueMap;
 
    VisualType(String value) {
      this.value = value;
      addToValueMap();
    }
   
    /**
     * The first constant constructed creates the map, sized for the two constants, and every
     * constant then registers its own text.
     */
    private void addToValueMap() {
      if (valueMap == null) {
        valueMap = new HashMap<String, VisualType>(2);
      }
      valueMap.put(value, this);
    }
   
    public String getValue() {
      return value;
    }
   
    /**
     * Exact, case-sensitive lookup. find("sizeBy") returns SIZE_BY, while find("SizeBy") or
     * find(null) gets null from the map and throws IllegalArgumentException.
     */
    public static VisualType find(String value) {
      VisualType vType = valueMap.get(value);
      if (vType != null) {
        return vType;
      }
      else {
        throw new IllegalArgumentException("Invalid VisualType Type: " + value);
      }
    }
  }


  /**
   * Canvas size as two doubles, read from the height and width attributes of a canvasFormat
   * element and carried in the binary form.
   */
  @ClientModel
  @ClientVersion(value=1.2)
  public static class TreemapCanvasFormat  extends AbstractXMLizable<TreemapCanvasFormat> implements Externalizable
  {
    private double height;
    private double width;

    public double getHeight()
    {
      return height;
    }

    public void setHeight(double height)
    {
      this.height = height;
    }

    public double getWidth()
    {
      return width;
    }

    public void setWidth(double width)
    {
      this.width = width;
    }


    /**
     * Reads the attributes and treats any child element as unhandled. Returns at the closing
     * canvasFormat tag and throws XMLStreamException if the stream ends first.
     */
    @Override
    public TreemapCanvasFormat fromXML(final XMLStreamReader xmlStreamReader) throws XMLStreamException{
      fromXMLAttributes(xmlStreamReader);

      while(xmlStreamReader.hasNext())
      {
        switch(xmlStreamReader.next()) {
          case XMLStreamReader.START_ELEMENT:
            {
              String elementName = xmlStreamReader.getName().getLocalPart();
              addUnhandledElement(elementName, logger, this.getClass().getName());
              break;
            }
          case XMLStreamReader.END_ELEMENT:
            {
              String elementName = xmlStreamReader.getName().getLocalPart();
              if ("canvasFormat".equals(elementName)) {
                return this;
              }
            }
        }
      }
      throw new XMLStreamException("Invalid TreemapProperties XML");
    }

    /**
     * Values go through Double.valueOf, so "300.5" becomes 300.5 and non-numeric text throws
     * NumberFormatException. No range check is made, so a negative value is kept. An absent
     * attribute leaves the field as it was, which is 0.0 on a new object.
     */
    @Override
    protected void fromXMLAttributes(Map<String, String> attrMap) throws XMLStreamException{
      String value = consumeAttribute(attrMap, "height");
      if(value != null)
        height = Double.valueOf(value);
      value = consumeAttribute(attrMap, "width");
      if(value != null)
        width = Double.valueOf(value);
      super.fromXMLAttributes(attrMap);
    }

    @Override
    public String toString()
    {
      return ClassUtil.toStr(this);
    }

    /**
     * The order height, width, then superclass state must mirror writeExternal.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
      this.height = Serializer.readDouble(in, false, new double[0]); 
      this.width = Serializer.readDouble(in, false, new double[0]); 
      super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
      if (VersionUtil.isSupportedByClient(null, new double[]{1.2}))
      {
        Serializer.writeDouble(out, this.height, false, new double[0]);
        Serializer.writeDouble(out, this.width, false, new double[0]);
      }
      super.writeExternal(out);
    }


  }


  /**
   * Display settings for the treemap: integer size, legend and label switches, background fill and
   * border colours, and display formats for groups and tiles.
   */
  @ClientModel
  @ClientVersion(value=1.2)
  public static class TreemapProperties  extends AbstractXMLizable<TreemapProperties> implements Externalizable
  {
    DisplayFormat groupFormat;
    DisplayFormat tileFormat;
    private int height;
    private int width;
    private boolean showLegend;
    private Color bgdFill;
    private Color bgdBorder;
    private boolean showGroupLabel;
    private boolean showTileLabel;

    public DisplayFormat getGroupFormat()
    {
      return groupFormat;
    }

    public void setGroupFormat(DisplayFormat groupFormat)
    {
      this.groupFormat = groupFormat;
    }

    public DisplayFormat getTileFormat()
    {
      return tileFormat;
    }

    public void setTileFormat(DisplayFormat tileFormat)
    {
      this.tileFormat = tileFormat;
    }

    public int getHeight()
    {
      return height;
    }

    public void setHeight(int height)
    {
      this.height = height;
    }

    public int getWidth()
    {
      return width;
    }

    public void setWidth(int width)
    {
      this.width = width;
    }

    public boolean getIsShowLegend()
    {
      return showLegend;
    }

    public void setIsShowLegend(boolean showLegend)
    {
      this.showLegend = showLegend;
    }

    public Color getBgdFill()
    {
      return bgdFill;
    }

    public void setBgdFill(Color bgdFill)
    {
      this.bgdFill = bgdFill;
    }

    public Color getGgdBorder()
    {
      return bgdBorder;
    }

    public void setGgdBorder(Color bgdBorder)
    {
      this.bgdBorder = bgdBorder;
    }

    public boolean getIsShowGroupLabel()
    {
      return showGroupLabel;
    }

    public void setIsShowGroupLabel(boolean showGroupLabel)
    {
      this.showGroupLabel = showGroupLabel;
    }

    public boolean getIsShowTileLabel()
    {
      return showTileLabel;
    }

    public void setIsShowTileLabel(boolean showTileLabel)
    {
      this.showTileLabel = showTileLabel;
    }


    /**
     * Reads the attributes, then the groupFormat and tileFormat children. Each child goes into a
     * new DisplayFormat, and the element name is passed to DisplayFormat.fromXML. Other children
     * are passed to addUnhandledElement. Returns at the closing treemapProperties tag, or throws
     * if the stream ends first.
     */
    @Override
    public TreemapProperties fromXML(final XMLStreamReader xmlStreamReader) throws XMLStreamException{
      fromXMLAttributes(xmlStreamReader);

      while(xmlStreamReader.hasNext())
      {
        switch(xmlStreamReader.next()) {
          case XMLStreamReader.START_ELEMENT:
            {
              String elementName = xmlStreamReader.getName().getLocalPart();
              if("groupFormat".equals(elementName))
              {
                groupFormat = new DisplayFormat();
                groupFormat.fromXML(xmlStreamReader, "groupFormat");
              }
              else if("tileFormat".equals(elementName))
              {
                tileFormat = new DisplayFormat();
                tileFormat.fromXML(xmlStreamReader, "tileFormat");
              }
              else
                addUnhandledElement(elementName, logger, this.getClass().getName());
              break;
            }
          case XMLStreamReader.END_ELEMENT:
            {
              String elementName = xmlStreamReader.getName().getLocalPart();
              if ("treemapProperties".equals(elementName)) {
                return this;
              }
            }
        }
      }
      throw new XMLStreamException("Invalid TreemapProperties XML");
    }

    /**
     * A negative height or width is replaced by 400, so height="-10" gives 400 while "0" stays 0.
     * Non-integer text throws NumberFormatException. Booleans use Boolean.valueOf, so "TRUE" reads
     * as true and any text other than true, ignoring case, reads as false. Colours are built by
     * passing the raw attribute text to the Color constructor.
     */
    @Override
    protected void fromXMLAttributes(Map<String, String> attrMap) throws XMLStreamException{
      String value = consumeAttribute(attrMap, "height");
      if(value != null) {
        int vInt = Integer.valueOf(value);
        if(vInt<0)
          vInt=400;//set to default for neg values
        height = vInt;
      }
      value = consumeAttribute(attrMap, "width");
      if(value != null) {
        int vInt = Integer.valueOf(value);
        if(vInt<0)
          vInt=400;//set to default for neg values
        width = vInt;
      }
      value = consumeAttribute(attrMap, "showLegend");
      if(value != null)
        showLegend = Boolean.valueOf(value);
      value = consumeAttribute(attrMap, "bgdFill");
      if(value != null)
        bgdFill = new Color(value);
      value = consumeAttribute(attrMap, "bgdBorder");
      if(value != null)
        bgdBorder = new Color(value);
      value = consumeAttribute(attrMap, "showGroupLabel");
      if(value != null)
        showGroupLabel = Boolean.valueOf(value);
      value = consumeAttribute(attrMap, "showTileLabel");
      if(value != null)
        showTileLabel = Boolean.valueOf(value);
      super.fromXMLAttributes(attrMap);
    }

    /**
     * Always writes all seven attributes, width before height. Booleans become the text true or
     * false, and colours are appended in their string form. The optional groupFormat and
     * tileFormat children then go inside an explicit open and close element pair.
     */
    @Override
    public String toXML() throws XMLStreamException{
      StringBuilder buf = new StringBuilder();
      buf.append("<saw:treemapProperties");
      buf.append(" width=\""+width+"\"");
      buf.append(" height=\""+height+"\"");
      buf.append(" showLegend=\""+(showLegend?"true":"false")+"\"");
      buf.append(" bgdFill=\""+bgdFill+"\"");
      buf.append(" bgdBorder=\""+bgdBorder+"\"");
      buf.append(" showGroupLabel=\""+(showGroupLabel?"true":"false")+"\"");
      buf.append(" showTileLabel=\""+(showTileLabel?"true":"false")+"\"");
      buf.append(">");
     if( groupFormat!=null )
       groupFormat.toXML(buf,"groupFormat");
      if( tileFormat!=null )
       tileFormat.toXML(buf,"tileFormat");
      buf.append("</saw:treemapProperties>");
      return buf.toString();
    }

    @Override
    public String toString()
    {
      return ClassUtil.toStr(this);
    }

    /**
     * Fields are read in alphabetical order of their names, and writeExternal uses the same order.
     * Reordering either side alone would assign values to the wrong fields.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
      this.bgdBorder = (Color)Serializer.readObject(in, false, new double[0]); 
      this.bgdFill = (Color)Serializer.readObject(in, false, new double[0]); 
      this.groupFormat = (DisplayFormat)Serializer.readObject(in, false, new double[0]); 
      this.height = Serializer.readInt(in, false, new double[0]); 
      this.showGroupLabel = Serializer.readBoolean(in, false, new double[0]); 
      this.showLegend = Serializer.readBoolean(in, false, new double[0]); 
      this.showTileLabel = Serializer.readBoolean(in, false, new double[0]); 
      this.tileFormat = (DisplayFormat)Serializer.readObject(in, false, new double[0]); 
      this.width = Serializer.readInt(in, false, new double[0]); 
      super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
      // All nine fields are written only when VersionUtil.isSupportedByClient accepts version 1.2;
      // the superclass state always follows.
      if (VersionUtil.isSupportedByClient(null, new double[]{1.2}))
      {
        Serializer.writeObject(out, this.bgdBorder, false, new double[0]);
        Serializer.writeObject(out, this.bgdFill, false, new double[0]);
        Serializer.writeObject(out, this.groupFormat, false, new double[0]);
        Serializer.writeInt(out, this.height, false, new double[0]);
        Serializer.writeBoolean(out, this.showGroupLabel, false, new double[0]);
        Serializer.writeBoolean(out, this.showLegend, false, new double[0]);
        Serializer.writeBoolean(out, this.showTileLabel, false, new double[0]);
        Serializer.writeObject(out, this.tileFormat, false, new double[0]);
        Serializer.writeInt(out, this.width, false, new double[0]);
      }
      super.writeExternal(out);
    }


  }


  /**
   * Writes the treemap content in a fixed order: edges, measures list, treemap properties when
   * set, then page edge state when set. The edges and measuresList wrappers are written even for
   * empty lists, for example <saw:edges></saw:edges>, which fromXMLEdges reads back as an empty
   * list.
   */
  @Override
  protected void toXMLViewContent(StringBuilder sb) throws XMLStreamException
  {
    toXMLEdges(sb);
    toXMLMeasuresList(sb);
    if(treemapProperties != null)
      sb.append(treemapProperties.toXML());
    if(pageEdgeState != null)
      sb.append(pageEdgeState.toXML());
  }

  /**
   * Each edge supplies its own XML through toXML, in list order.
   */
  protected void toXMLEdges(StringBuilder sb) throws XMLStreamException
  {
    sb.append("<saw:edges>");
    for(EdgeBase defn : edges)
      sb.append(defn.toXML());
    sb.append("</saw:edges>");
  }

  /**
   * Each measure writes its self-closing element in list order, inside the wrapper that
   * fromXMLMeasures looks for.
   */
  protected void toXMLMeasuresList(StringBuilder sb) throws XMLStreamException
  {
    sb.append("<saw:measuresList>");
    for(TmMeasure m : measureList)
      sb.append(m.toXML());
    sb.append("</saw:measuresList>");
  }

  
  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  
  /**
   * Reads canvasFormat, edges, measureList and treemapProperties, then the superclass state. The
   * two lists come back through Serializer.readGenericObject, which is given this class name and
   * the field name. The order must match writeExternal.
   */
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    this.canvasFormat = (TreemapCanvasFormat)Serializer.readObject(in, false, new double[0]); 
    this.edges = (List<EdgeBase>)Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.treemap.TreemapViewDefn", "edges", false, new double[0]); 
    this.measureList = (List<TreemapViewDefn.TmMeasure>)Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.treemap.TreemapViewDefn", "measureList", false, new double[0]); 
    this.treemapProperties = (TreemapProperties)Serializer.readObject(in, false, new double[0]); 
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    // The four treemap fields are written only when VersionUtil.isSupportedByClient accepts
    // version 1.2. The superclass state is always written after them.
    if (VersionUtil.isSupportedByClient(null, new double[]{1.2}))
    {
      Serializer.writeObject(out, this.canvasFormat, false, new double[0]);
      Serializer.writeObject(out, this.edges, false, new double[0]);
      Serializer.writeObject(out, this.measureList, false, new double[0]);
      Serializer.writeObject(out, this.treemapProperties, false, new double[0]);
    }
    super.writeExternal(out);
  }


}
