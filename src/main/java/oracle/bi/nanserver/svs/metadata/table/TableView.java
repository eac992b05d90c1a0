/*
 * Declares the read-only view of a table on top of View. It covers the table's edges and measures,
 * its formats and embedded chart, its heading, deck, paging and size settings, the edge that
 * carries the measure-labels layer, section content, scrolling and client-event settings, and
 * nested views. It holds no state or logic, so implementations decide how each value is produced.
 * The annotations mark it as a client model with the alias ITableView.
 */
package oracle.bi.nanserver.svs.metadata.table;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.svs.metadata.NestedView;
import oracle.bi.nanserver.svs.metadata.View;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;
import oracle.bi.nanserver.svs.metadata.format.GreenBarFormat;
import oracle.bi.nanserver.svs.model.EdgeType;

@ClientModel
@ClientModelAlias("ITableView")
public interface TableView extends View
{

    public List<EdgeBase> getEdges();

    public List<DisplayFormat> getTableViewFormats();

    public List<MeasureDefn> getMeasures();

    public TableViewDefn.EmbeddedChart getEmbeddedChart();

    public GreenBarFormat getGreenBarFormat();

    public EdgeBase getEdge(EdgeType type);

    public boolean hasTotal();
    
    public TableViewDefn.HeadingDisplay getHeadingDisplay();
    
    public TableViewDefn.DeckPosition getDeckPosition();
    
    public int getRowPerPage();
    
    public int getWidth();
    
    public int getHeight();
    
    public EdgeType getEdgeTypeWithMeasureLabelsLayer();
    
    public EdgeBase getMeasureLabelsLayerEdge();
     
    public DisplayFormat getSectionContent();
    
    public boolean getScrollingEnabled();
    
    public boolean getClientEventEnabled();
    
    public String getClientEventChannels();
    
    public List<NestedView> getNestedViews();

}
