package oracle.bi.nanserver.svs.metadata.table;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.common.XMLizable2;
import oracle.bi.nanserver.svs.metadata.ColumnOrder;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;
import oracle.bi.nanserver.svs.model.EdgeType;

/**
 * Responsible for managing Edge display properties.
 */
@ClientModel
@ClientModelAlias("IEdgeBase")
public interface EdgeBase extends XMLizable2<EdgeBase> {

    /**
     * Return type of edge.
     * @return Type of edge.
     */
    EdgeType getType();
    void setType(EdgeType axis);

    /**
     * Return display format object.
     * @return Display format info.
     */
    DisplayFormat getDisplayFormat();
    void setDisplayFormat(DisplayFormat displayFormat);

    /**
     * Return list of grand totals.
     * @return List of display grand totals.
     */
    List<DisplayGrandTotal> getDisplayGrandTotals();

    /**
     * Get the default DisplayGrandTotal
     * The default object is the one with no ID set
     * @return The default object if it exists, null if not.
     */
    DisplayGrandTotal getDefaultDisplayGrandTotal();

    /**
     * Return list of grand and sub totals.
     * @return List of display grand and sub totals.
     */
    List<DisplayTotal> getDisplayGrandAnsSubTotals();

    /**
     * Return section page break.
     * @return Page break after section.
     */
    EdgeDefn.PageBreakType getSectionPageBreak();

    /**
     * Returns true if blank rows are to be displayed between sections.
     * @return displayBlankRows
     */
    boolean isSectionShowBlankRows();

    /**
     * Return type of section headings.
     * @return Section headings type.
     */
    EdgeDefn.SectionHeadingsType getSectionHeadings();

    /**
     * Return list of layer definitions.
     * @return Layer definitions.
     */
    List<LayerBase> getLayers();

    /**
     * Return true if column header is shown.
     * @return columnHeaderShow.
     */
    boolean isShowColumnHeader();

    /**
     * Return true if dependent.
     * @return isDependent.
     */
    boolean isDependent();

    /**
     * Return sort order object.
     * @return Sort order.
     */
    ColumnOrder getSortOrder();

    /**
     * Return the measures list layer.
     * @return index in column of layers, -1 if no measures list.
     */
    int getMeasuresListLayer();

    /**
     * Returns the layer containing a column id.
     * @param columnId Indicates the layer containing the column id.
     * @return layer containing column id.
     */
    LayerBase getColumnLayer(String columnId);

    /**
     * Returns the index of the layer containing a specific  column id.
     * @param columnId Indicates the layer containing the column id.
     * @return layer containing column id.
     */
    int getColumnLayerIndex(String columnId);

    /**
     * Returns true if any of the columns have a total attached to them.
     * @return true if there is a total attached to any of the columns.
     */
    boolean hasTotal();

    /**
     * Returns true if any of the columns is a measures list.
     * @return true if there is a measures list.
     */
    boolean hasMeasureListLayer();

}
