/*
 * Adapts a CubeDataModel to the DataAccessAdapter interface that the DVT chart components read,
 * and gives chart subclasses shared helpers for edges, layers and labels. The constructor checks
 * the model and then records which row edge layers should be left out of labels; subclasses read
 * that record through notIncludeLayer. Integer edge ids and EdgeType values are converted in both
 * directions by translateEdgeTypeToEdge and translateEdgeType, and most public methods go through
 * them before calling the model. Subclasses must supply getMeasureNameValuePairs; the identity
 * slice-mapping methods can be overridden to change which model slice a chart index reads.
 */
package oracle.bi.nanserver.svs.datamodel.dvt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CellProperty;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.CubeDataModelBuilder;
import oracle.bi.nanserver.svs.datamodel.CubeDataModelImpl;
import oracle.bi.nanserver.svs.datamodel.Layer;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.dss.util.DataAccessAdapter;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;

public abstract class BaseDVTCubeDataModelAdapter extends DataAccessAdapter
{
  public static final String FORMATTED_VALUE = "formattedValue";
  public static final String METADATA_RAW_VALUE = "rawValue";
  public static final String KEY_VALUE = "keyValue";
  /**
   * Indexed by row edge layer; true means the layer is left out of labels built by subclasses, and
   * false (the array default) keeps it.
   */
  boolean[] notIncludeLayer;
  /**
   * Number of true entries in notIncludeLayer, recomputed from zero each time
   * populateArrayNotIncludeLayer runs.
   */
  int noOfUniqueItemLayer;
 
  protected boolean bTestAutomationMode;
  protected CubeDataModel mdl;
  protected Locale locale;
  protected String exportType;
 
  /**
   * The model is stored before populateArrayNotIncludeLayer is called because that method reads
   * it; a null model is rejected here so later calls can use mdl without checking.
   */
  public BaseDVTCubeDataModelAdapter(CubeDataModel mdl)
  {
    if (mdl == null)
      throw new IllegalArgumentException("Chart Data Model undefined");
    this.mdl = mdl;
    populateArrayNotIncludeLayer();
  }

  public void setTestAutomationMode(boolean bTestAutomationMode)
  {
    this.bTestAutomationMode = bTestAutomationMode;
  }

  public void setLocaleAndExportType(Locale locale, String exportType)
  {
    this.locale = locale;
    this.exportType = exportType;
  }
  
  // Marks row edge layers that hold only one unique item value as not included,
  // as well as a trailing measure layer with a single measure
  protected void populateArrayNotIncludeLayer()
  {
    EdgeType rowEdgeType = EdgeType.ROW_EDGE;
    int nLayerCount = mdl.getLayerCount(rowEdgeType);
    // defaults to false, so all layers are included
    notIncludeLayer = new boolean[nLayerCount];
    
    // Total number of row slices; a layer whose first member spans all of them holds a single
    // member for the whole edge.
    int nItemsExtent = mdl.getEdgeExtent(rowEdgeType);
    
    noOfUniqueItemLayer = 0;
    int layerMaxLength = 0;
    int measureLayer = 0;
    for (int nLayer=0; nLayer<nLayerCount; nLayer++)
    {
      // Example: with 4 row slices, a first member of extent 4 skips this block and the layer is
      // excluded, while extent 1 keeps the layer in for any layer after the first.
      if (mdl.getItemExtent(rowEdgeType, nLayer, 0)!=nItemsExtent)
      {
        if (nLayer==0)
        {
          // The first layer is kept when its formatted values differ across slices or the edge has
          // one slice; otherwise it falls through and is excluded even though its first member
          // does not span the edge.
          if (isValueSuppressionOn(rowEdgeType, nLayer, nItemsExtent) || nItemsExtent==1)
          {
            notIncludeLayer[nLayer] = false;
            continue;
          }
        }
        else
        {
          notIncludeLayer[nLayer] = false;
          continue;
        }
      }
      notIncludeLayer[nLayer] = true;
      noOfUniqueItemLayer++;
    }
    // A last layer that is still included and is a measure list with exactly one measure is also
    // excluded, since that single measure name would add nothing to a label.
    if (nLayerCount>0 && !notIncludeLayer[nLayerCount-1] &&
        mdl.isMeasureListLayer(rowEdgeType, nLayerCount-1))
    {
      if (mdl.getMeasureList(rowEdgeType, nLayerCount-1).size() == 1)
      {
        notIncludeLayer[nLayerCount-1] = true;
        noOfUniqueItemLayer++;
      }
    }
  }

  /**
   * Returns true as soon as any item's formatted value differs from item 0's; every item is
   * compared with item 0, not with its neighbour. Any exception while reading, including a null
   * value, is caught and printed, and the flag found so far is returned, so a failure before a
   * difference is seen yields false.
   */
  protected boolean isValueSuppressionOn(EdgeType edgeType, int nLayer, int nItemsExtent)
  {
    boolean isValueSuppressionOn = false;
    try
    {
      String previousValue = ((mdl.getValue(edgeType,
                               nLayer, 0, CellProperty.FORMATTED_VALUE))).toString();
      for (int nItem=1; nItem < nItemsExtent && !isValueSuppressionOn; nItem++)
      {
        String currentValue = ((mdl.getValue(edgeType, 
                               nLayer, nItem, CellProperty.FORMATTED_VALUE))).toString();
        if (currentValue != null) 
        {
          if (!currentValue.equals(previousValue))
            isValueSuppressionOn=true;
        }
        else 
        {
          throw (new NullPointerException("Item value is null"));
        }
      }
    } catch (Exception e) {
        e.printStackTrace();
    }
    return isValueSuppressionOn;
  }

  public boolean getEdgeSymmetric(int edge)
  {
    // Edges are always reported as not symmetric.
    return false;
  }

  @Override
  public Object getLayerMetadata(int edge, int layer, String property)
                    throws EdgeOutOfRangeException, LayerOutOfRangeException 
  {
    // All three name-style properties return the same display name from getLayerName.
    if ("layerName".equals(property) ||  
        "layerLabel".equals(property) ||  
        "dimLongPluralName".equals(property))
    {
      return getLayerName(edge, layer);
    }
    else if ("dimIsMeasure".equals(property))
    {
      // getLayerName turns an empty display name into "MEASURES", so a layer with an empty display
      // name is reported as the measure dimension.
      if ("MEASURES".equals(getLayerName(edge, layer)))
        return true;
      else
        return false;
    }
    return super.getLayerMetadata(edge, layer, property);
  }

  public int getEdgeCount()
  {
    return mdl.getEdgeCount();
  }

  public boolean isLayerHidden(EdgeType edgetype, int layer)
  {
    try
    {
      // True only when LAYER_ISVISIBLE is Boolean false; a missing or non-Boolean property throws,
      // is caught, and the layer is treated as visible.
      return (!((Boolean)mdl.getValueLayer(edgetype, layer, Layer.LayerProperty.LAYER_ISVISIBLE)).booleanValue());      
    } catch (Exception e) {
      //If Metadata not found, assume visible.
    }
    return false;
  }

  public int getLayerCount(int edge)
    throws EdgeOutOfRangeException
  {
    try
    {
      return mdl.getLayerCount(translateEdgeType(edge));
    } 
    catch (IndexOutOfBoundsException ex)
    {
      // Callers of the DataAccessAdapter API get the edge exception type it declares instead of
      // the model's index exception.
      throw new EdgeOutOfRangeException(ex.getMessage());
    }
  }

  public int getMemberDepth(int edge, int layer, int item)
               throws EdgeOutOfRangeException
  {
    return mdl.getItemDepth(translateEdgeType(edge), layer, item);
  }

  public int getMemberExtent(int edge, int layer, int item)
  {
    return mdl.getItemExtent(translateEdgeType(edge), layer, item);
  }

  public int getMemberStartSlice(int edge, int layer, int item)
  {
    return mdl.getItemStartSlice(translateEdgeType(edge), layer, item);
  }

  public EdgeType getMeasureEdgeType()
  {
    return translateEdgeType(getMeasureEdge());
  }

  /**
   * The column edge is checked before the row edge, so if both hold a measure layer the column
   * edge wins; -1 means neither does.
   */
  public int getMeasureEdge()
  {
    int edge = -1;
    if (isMeasureEdge(EdgeType.COLUMN_EDGE))
    {
      edge = translateEdgeTypeToEdge(EdgeType.COLUMN_EDGE);
    }
    else if (isMeasureEdge(EdgeType.ROW_EDGE))
    {
      edge = translateEdgeTypeToEdge(EdgeType.ROW_EDGE);
    }

    return edge;
  }

  public EdgeType getNonMeasureEdgeType()
  {
    // Returns the edge opposite the measure edge, and the column edge when no measure edge exists.
    EdgeType edge = EdgeType.COLUMN_EDGE;
    if (isMeasureEdge(EdgeType.COLUMN_EDGE))
    {
      edge = EdgeType.ROW_EDGE;
    }
    else if (isMeasureEdge(EdgeType.ROW_EDGE))
    {
      edge = EdgeType.COLUMN_EDGE;
    }

    return edge;
  }

  /**
   * Edges are searched in the order row, column, page, section, data, and the first one with a
   * matching layer name wins; null means no match.
   */
  public EdgeType getCategoryEdgeType(String categoryName)
  {
    if (isCategoryOnEdge(EdgeType.ROW_EDGE, categoryName))
    {
      return EdgeType.ROW_EDGE;
    }
    else if (isCategoryOnEdge(EdgeType.COLUMN_EDGE, categoryName))
    {
      return EdgeType.COLUMN_EDGE;
    }
    else if (isCategoryOnEdge(EdgeType.PAGE_EDGE, categoryName))
    {
      return EdgeType.PAGE_EDGE;
    }
    else if (isCategoryOnEdge(EdgeType.SECTION_EDGE, categoryName))
    {
      return EdgeType.SECTION_EDGE;
    }
    else if (isCategoryOnEdge(EdgeType.DATA_EDGE, categoryName))
    {
      return EdgeType.DATA_EDGE;
    }
    return null;
  }

  public boolean isCategoryOnEdge(EdgeType edgeType, String categoryName)
  {
    int nLayerCount = mdl.getLayerCount(edgeType);
    int edgeId = translateEdgeTypeToEdge(edgeType);

    for (int nLayer=0; nLayer<nLayerCount; nLayer++)
    {
      String layername = null;
      try
      {
        layername = getLayerName(edgeId,nLayer);
        // Matching ignores case; a layer whose name cannot be read is skipped instead of ending
        // the search.
        if (layername.equalsIgnoreCase(categoryName))
          return true;
      }
      catch (Exception e)
      {
        layername = null;
      }
    }
    return false;
  }

  public int getEdgeForCategory(String categoryName)
  {
    return translateEdgeTypeToEdge(getCategoryEdgeType(categoryName));
  }

  public int getCategoryEdge(int groupEdge)
  {
    // Edge 0 (column) maps to 1 (row); every other value, including 1, maps to 0.
    if (groupEdge == 0)
    {
      return 1;
    }
    return 0;
  }

  protected boolean isMeasureEdge(EdgeType edgeType)
  {
    int nLayerCount = mdl.getLayerCount(edgeType);

    for (int nLayer=0; nLayer<nLayerCount; nLayer++)
    {
      if (mdl.isMeasureListLayer(edgeType, nLayer))
      {
        return true;
      }
    }

    return false;
  }

  /**
   * Index of the first measure list layer on the edge, or -1 if it has none.
   */
  public int getMeasureLayer(int groupEdge)
  {
    int measureLayer = -1;
    EdgeType edgeType = translateEdgeType(groupEdge);
    int nLayerCount = mdl.getLayerCount(edgeType);

    for (int nLayer=0; nLayer<nLayerCount; nLayer++)
    {
      if (mdl.isMeasureListLayer(edgeType, nLayer))
      {
        measureLayer = nLayer;
        break;
      }
    }
    return measureLayer;
  }
  
  public int getEdge(EdgeType edgeType)
  {
    return translateEdgeTypeToEdge(edgeType);
  }
  
  /**
   * Column is 0, row 1, page 2, section 3; the data edge, null and any other type give -1.
   */
  protected int translateEdgeTypeToEdge(EdgeType edgeType)
  {
      if (edgeType == EdgeType.ROW_EDGE)
        return 1;
      else if (edgeType == EdgeType.COLUMN_EDGE)
        return 0;
      else if (edgeType == EdgeType.PAGE_EDGE)
        return 2;
      else if (edgeType == EdgeType.SECTION_EDGE)
        return 3;
      else
        return -1;
  }
  
  /**
   * Inverse of translateEdgeTypeToEdge for 0 to 3; any other number, -1 included, gives the data
   * edge.
   */
  protected EdgeType translateEdgeType(int groupEdge)
  {
    if (groupEdge == 1)
      return EdgeType.ROW_EDGE;
    else if (groupEdge == 0)
      return EdgeType.COLUMN_EDGE;
    else if (groupEdge == 2)
      return EdgeType.PAGE_EDGE;
    else if (groupEdge == 3)
      return EdgeType.SECTION_EDGE;
    return EdgeType.DATA_EDGE;
  }

  /**
   * These four mappings return the index unchanged here; getEdgeColumnNameValuePairs uses the row
   * and column forms to pick the model slice.
   */
  public int getMappedRowSliceForXML( int index )
  {
    return index;
  }

  public int getMappedColumnSliceForXML( int index )
  {
    return index;
  }

  public int getMappedRowSlice( int index )
  {
    return index;
  }

  public int getMappedColumnSlice( int index )
  {
    return index;
  }

  public String getFormattedEdgeValue(EdgeType edgeType, int layer, int item)
  {
    return (mdl.getValue(edgeType, layer, item, CellProperty.FORMATTED_VALUE)).toString();
  }
  
  protected String getLayerName(int groupEdge, int layer)
    throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    // Requires the model to be a CubeDataModelImpl; a non-matching model throws
    // ClassCastException.
    String layername = (String)((CubeDataModelImpl)mdl).getEdge(translateEdgeType(groupEdge)).getLayer(layer).getPropValue(Layer.LayerProperty.LAYER_DISPLAYNAME);
    // A null display name becomes "" and an empty one becomes "MEASURES", which getLayerMetadata
    // relies on for "dimIsMeasure".
    if(layername == null)
      layername = "";
    else if(layername.equals(""))
      layername = "MEASURES";
    return layername;
  }
  
  public List<BaseDVTCubeDataModelAdapter.ColumnNameValuePair> getEdgeColumnNameValuePairs(EdgeType edgeType,
        int columnIndex)
  {
    // The chart index is mapped to a model slice before any layer is read; other edge types use
    // the index as given.
    if (edgeType == EdgeType.COLUMN_EDGE)
    {
      columnIndex = getMappedColumnSlice(columnIndex);
    }
    else if (edgeType == EdgeType.ROW_EDGE)
    {
      columnIndex = getMappedRowSlice(columnIndex);
    }
    List<BaseDVTCubeDataModelAdapter.ColumnNameValuePair> pairs = null;
    int nNumLayers = mdl.getLayerCount(edgeType);
    for (int nLayer=0; nLayer<nNumLayers; nLayer++)
    {
      // Skips the measure layer of a measure edge and every hidden layer, so only visible
      // dimension layers give pairs.
      if ((!isMeasureEdge(edgeType) ||
           getMeasureLayer(translateEdgeTypeToEdge(edgeType)) != nLayer) &&
          !isLayerHidden(edgeType, nLayer))
      {
        Object obj = mdl.getValue(edgeType, nLayer, columnIndex,
                                  CellProperty.FORMATTED_VALUE);
        if (obj != null)
        {
          // The name is the raw LAYER_DISPLAYNAME via a CubeDataModelBuilder cast, so the
          // "MEASURES" substitution of getLayerName does not apply here.
          String layerName = (((CubeDataModelBuilder)mdl).getEdge(edgeType).getLayer(
                                                                           nLayer).getPropValue(Layer.LayerProperty.LAYER_DISPLAYNAME)).toString();

          if (pairs == null)
            pairs = new ArrayList<BaseDVTCubeDataModelAdapter.ColumnNameValuePair>();
          BaseDVTCubeDataModelAdapter.ColumnNameValuePair nameValuePair =
            new BaseDVTCubeDataModelAdapter.ColumnNameValuePair();
          nameValuePair.name = layerName;
          nameValuePair.value = obj.toString();
          pairs.add(nameValuePair);
        }
      }
    }
    // Returns null, not an empty list, when no layer produced a non-null value.
    return pairs;
  }
  
  /**
   * Returns an list of name value pairs for the measures.
   * This is more complex then just a simple name:value pair as there may be multiple values
   * for each column, depending on the chart type. 
   * @param row
   * @param column
   */
  public abstract List<BaseDVTCubeDataModelAdapter.ColumnNameValuePair> getMeasureNameValuePairs(int row,
        int column) throws BISvsException;
  
  /**
   * Mutable name and formatted-value pair used for edge and measure tooltips; toString puts each
   * field on its own line.
   */
  public static class ColumnNameValuePair
  {
    public String name;
    public String value;

    public ColumnNameValuePair()
    {
      super();
    }

    public ColumnNameValuePair(String name, String value)
    {
      super();
      this.name = name;
      this.value = value;
    }
    public String toString()
    {
      String result = "\nname : " + this.name + "\nvalue : " + this.value;
      return result;
    }
  }
  
  public CubeDataModel getCubeDataModel()
  {
    return mdl;
  }

}
