/*
 * Adjusts member metadata and slice labels so the column edge yields dates. On that edge the outer
 * layer's value is returned as a java.sql.Date when it is a Date and the layer is shown; other
 * edges fall through to the superclass. In test automation mode dates have their time part
 * truncated on both the label and the metadata path.
 */
package oracle.bi.nanserver.svs.datamodel.dvt;

import java.util.Date;

import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

public class TimeSeriesDataModelAdapter extends DVTCubeDataModelAdapter
{

  public TimeSeriesDataModelAdapter(CubeDataModel mdl)
  {
    super(mdl);
  }

  /**
   * Returns the slice label for "date" metadata on the column edge; otherwise
   * delegates to the superclass, truncating the time of dates in test automation mode.
   */
  public Object getMemberMetadata(int edge, int depth, int index,
      String property) throws EdgeOutOfRangeException,
      SliceOutOfRangeException, LayerOutOfRangeException
  {
    // depth is not used on this path; the label always comes from layer 0.
    if(translateEdgeType(edge) == EdgeType.COLUMN_EDGE && property.equals("date")){
      return (getSliceLabel(edge, index, property));
    }
    else{
      Object value = super.getMemberMetadata(edge, depth, index, property);
      if(bTestAutomationMode && value != null && value instanceof Date)
      {
        value = truncateTimeFromDate((Date)value);
      }
      return value;
    }
  }

  /**
   * Returns null when the edge has no layers, or on the column edge when layer 0 is hidden or its
   * value is not a Date; labelName is only passed on to the superclass.
   */
  public Object getSliceLabel(int edge, int slice, String labelName)
      throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    try {
      EdgeType edgeType = translateEdgeType(edge);
          long nLayers = mdl.getLayerCount(edgeType);
      if (nLayers <= 0)
        return null;
      else
      {
        if(edgeType == EdgeType.COLUMN_EDGE) {
          Object obj = mdl.getValue(translateEdgeType(edge), 0/*depth*/, slice);
          if (obj != null && obj instanceof Date && !isLayerHidden(translateEdgeType(edge), 0)) {
            // Copies the millisecond value into a new java.sql.Date; in test mode the truncated
            // date is returned in its place.
            Date date = new java.sql.Date( ((Date)obj).getTime() );
            if(bTestAutomationMode)
            {
              date = truncateTimeFromDate((Date)obj);
            }
            return date;
          }
          return (null);
        } else {
          return super.getSliceLabel(edge, slice, labelName);
        }
      }
    } catch (IndexOutOfBoundsException ioobe) {
        // Index errors from the model surface as slice errors carrying the same message.
        throw new SliceOutOfRangeException(ioobe.getMessage());
    }
  }
}
