/*
 * Reads a cube model once, while being constructed, into a flat list of spark items and four
 * marker points: first cell, last cell, minimum and maximum. Each point carries a display value
 * and a group label. Cells are visited column by column, and within a column row by row. Any
 * failure while reading is printed and swallowed by the constructor, so the item list may be
 * partial and the points may keep their empty defaults.
 */
package oracle.bi.nanserver.svs.datamodel.dvt;

import java.util.ArrayList;
import java.util.List;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CellProperty;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.Layer;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.dss.sparkChart.SparkItem;

public class MicroChartDataModelAdapter 
{
  private List<SparkItem>  m_dataItems;
  private CubeDataModel    m_cubeDataModel;
  private String           m_measureName;
  private SparkPoint       m_start = new SparkPoint();
  private SparkPoint       m_end  = new SparkPoint();
  private SparkPoint       m_min  = new SparkPoint();
  private SparkPoint       m_max  = new SparkPoint();

  public MicroChartDataModelAdapter(CubeDataModel model) 
  {
    super();
    this.m_cubeDataModel = model;
    try
    {
      _populateDataItems();
    }
    catch (Exception e) 
    {
      e.printStackTrace();
    }
  }
  
  private void _populateDataItems() throws BISvsException
  {
    this.m_dataItems = new ArrayList<SparkItem>();
    
    int minIndex = -1;
    int maxIndex = -1;
    // An empty edge is counted as one slice, so a model without rows or columns is still read at
    // index 0.
    int colCount = (m_cubeDataModel.getEdgeExtent(EdgeType.COLUMN_EDGE) > 0) ? m_cubeDataModel
        .getEdgeExtent(EdgeType.COLUMN_EDGE) : 1;
    int rowCount = (m_cubeDataModel.getEdgeExtent(EdgeType.ROW_EDGE) > 0) ? m_cubeDataModel
        .getEdgeExtent(EdgeType.ROW_EDGE) : 1;
    try
    {
      // The measure name is the default value of row-edge layer 0, slice 0; it stays null when
      // that value is null.
      Object measureName = m_cubeDataModel.getValue(EdgeType.ROW_EDGE, 0, 0, CellProperty.DEFAULT_VALUE);
      if(measureName!=null)
        m_measureName = measureName.toString();
      Double min = Double.MAX_VALUE;
      // The maximum starts at -Double.MAX_VALUE because Double.MIN_VALUE is the smallest positive
      // double, not the most negative one.
      Double max = -Double.MAX_VALUE;
      for (int c = 0; c < colCount; c++)
      {
        for (int r = 0; r < rowCount; r++)
        {
          Object dataVal = m_cubeDataModel.getValue(EdgeType.DATA_EDGE, r, c);
          Double currentValue = null;
          if (dataVal != null) 
          {
            // Values are parsed from their string form. A value that fails to parse ends the whole
            // read, wrapped in a BISvsException.
            currentValue = Double.valueOf(dataVal.toString());
          }
          Object formattedValue = m_cubeDataModel.getValue(EdgeType.DATA_EDGE, r, c, CellProperty.FORMATTED_VALUE);
          if(currentValue != null)
          {
            // Strict comparisons keep the first occurrence on ties. Only the column is recorded,
            // because the group label comes from the column edge. For example, column values 4, 2,
            // 2 put the minimum at column 0's neighbour, column 1.
            if(currentValue < min)
            {
              min = currentValue;
              if(formattedValue != null)
                m_min.metric = formattedValue.toString();
              else
                m_min.metric = currentValue.toString();
              
              minIndex = c;
            }
            
            if(currentValue > max) 
            {
              max = currentValue;
              if(formattedValue != null)
                m_max.metric = formattedValue.toString();
              else
                m_max.metric = currentValue.toString();
              
              maxIndex = c;  
            }
          }

          // The start is cell (0,0) and the end is the last cell. Since the end check is an
          // else-if, a one-cell model sets only the start metric here.
          if(r==0 && c==0) 
          {
            if(formattedValue != null)
              m_start.metric = formattedValue.toString();
            else if(currentValue != null)
              m_start.metric = currentValue.toString();

          }
          else if(r==rowCount-1 && c==colCount-1) 
          {
            if(formattedValue != null)
              m_end.metric = formattedValue.toString();
            else if(currentValue != null)
              m_end.metric = currentValue.toString();
          }
          
          // Null values are still added, so the items line up one-to-one with the cells visited.
          SparkItem item = new SparkItem(currentValue);
          m_dataItems.add(item);
        }
      }
    }
    catch (Exception e)
    {
      throw new BISvsException(e);
    } 
    m_start.groupVal = this._getGroupLabel(EdgeType.COLUMN_EDGE, 0);
    // The end point's label always comes from the last column.
    m_end.groupVal = this._getGroupLabel(EdgeType.COLUMN_EDGE, colCount-1);
    
    // The index stays -1 when no cell held a value; the point then keeps an empty group label.
    if(minIndex != -1)
      m_min.groupVal = this._getGroupLabel(EdgeType.COLUMN_EDGE, minIndex);

    if(maxIndex != -1)
      m_max.groupVal = this._getGroupLabel(EdgeType.COLUMN_EDGE, maxIndex);
  }
  
  private boolean _isLayerHidden(EdgeType edgeType, int layerIndx)
  {
    // A layer is hidden when its visible flag is false. If reading the flag fails, including a
    // null flag, the layer is treated as visible.
    Boolean retVal;
    try
    {
      retVal = (Boolean) m_cubeDataModel.getValueLayer(edgeType, layerIndx, Layer.LayerProperty.LAYER_ISVISIBLE);
      return !retVal;
    }
    catch (Exception exception)
    {
      return false;
    }
  }
  
  /**
   * Joins the formatted values of the visible, non-null layers at one slice. For example, "East"
   * and "Q1" give "East, Q1".
   */
  private String _getGroupLabel(EdgeType edgeType, int colSliceIndex) 
  {
    StringBuilder delAppendedFormattedVal = new StringBuilder();
    // Get the count of layers along the given edge
    final int colLayerCount = m_cubeDataModel.getLayerCount(edgeType);

    for (int colLayer = 0; colLayer < colLayerCount; colLayer++)
    {
      // Column label should not consider hidden layers
      if (_isLayerHidden(edgeType, colLayer))
      {
        continue;
      }
      Object formattedValue = m_cubeDataModel.getValue(edgeType, colLayer, colSliceIndex, CellProperty.FORMATTED_VALUE);

      if (formattedValue != null)
      {
        // The separator is added only once some text has already been appended, so a hidden or
        // empty first layer leaves no leading comma.
        if (colLayer > 0 && colLayer <= colLayerCount - 1 && delAppendedFormattedVal.length() > 0)
        {
          delAppendedFormattedVal.append(", ");
        }
        delAppendedFormattedVal.append(formattedValue.toString());
      }
    }
    
    return delAppendedFormattedVal.toString();
  }
  

  /**
   * Returns the list held by this object, not a copy.
   */
  public List<SparkItem> getDataItems() 
  {
    return m_dataItems;
  }

  public String geMeasureName()
  {
    return m_measureName;
  }

  // ---------------- INNER CLASSES -----------------
  private class SparkPoint
  {
    public String metric = "";
    public String groupVal = "";
    
    public SparkPoint() 
    {
      super();
    }
    
    @Override
    public String toString() 
    {
      return this.metric + "#~~~#" + this.groupVal;
    }
  }

  public SparkPoint getStart() 
  {
    return m_start;
  }

  public SparkPoint getEnd() 
  {
    return m_end;
  }

  public SparkPoint getMin() 
  {
    return m_min;
  }

  public SparkPoint getMax() {
    return m_max;
  }
}
