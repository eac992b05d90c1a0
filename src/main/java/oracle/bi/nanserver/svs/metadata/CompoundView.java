package oracle.bi.nanserver.svs.metadata;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.svs.metadata.chart.ChartView;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;
import oracle.bi.nanserver.svs.metadata.pivot.PivotView;
import oracle.bi.nanserver.svs.metadata.table.TableView;
import oracle.bi.nanserver.svs.metadata.text.TitleView;

/**
 * The top level interface for a compound view. Holds an ordered set of child
 * views (via the super interface {@link ViewContainer}).
 */
@ClientModel
@ClientModelAlias(value="ICompoundView")
public interface CompoundView extends ViewContainer
{
  /**
   * Return the number of rows in this view.
   */
  public int getRowCount();

  /**
   * @param view
   * @return true if this compound definition has the specified view
   */
  public boolean hasView(View view);
  
  /**
   * Accessor for this compound's default title view.
   */
  public TitleView getDefaultTitleView();
  
  public TableView getDefaultTableView();
  
  public PivotView getDefaultPivotTableView();
  
  public ChartView getDefaultChartView();
  
  /**
   * Looks up a contained view by its metadata type.
   */
  public View getDefaultViewOfType(MetadataObjDefn.Type type);
    
  /**
   * Same lookup, keyed on an extensible type instead of a fixed one.
   */
  public View getDefaultViewOfType(MetadataObjDefn.ExtensibleType type);

  /** {@link ViewRefDefn}'s for contained views.*/
  public List<View> getViewRefDefnChildren();
  
  /**
   * Looks up a display format by its id.
   */
  public DisplayFormat getDisplayFormat(final String id);
}
