package oracle.bi.nanserver.svs.metadata.table;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.common.XMLizable;
import oracle.bi.nanserver.svs.metadata.format.CaptionDisplayFormat;
import oracle.bi.nanserver.svs.model.AggregationRule;
import oracle.bi.nanserver.svs.model.DrillState;

/**
 * Responsible for managing Layer display properties.
 */
@ClientModel
@ClientModelAlias("ILayerBase")
public interface LayerBase extends XMLizable<LayerBase> {

    /**
     * Return Column ID that the layer contains.
     * @return ColumnID id.
     */
    String getColumnID();

    /**
     * Return type of Layer.
     * @return Layer's type.
     */
    LayerDefn.LayerDefnType getType();

    /**
     * Return list of Level definitions.
     * @return Level definitions.
     */
    List<LevelBase> getLevels();

    /**
     * Return format to apply to members in this layer.
     * @return Layer's member format.
     */
    CaptionDisplayFormat getMemberFormat();

    /**
     * Return drill state for this layer.
     * @return Layer drill state.
     */
    DrillState getDrillState();

    /**
     * Return format to apply to layer heading.
     * @return Layer heading format.
     */
    CaptionDisplayFormat getHeaderFormat();

    /**
     * Return if column should have page break prior to printing next layer.
     * @return <code>true</code> for page break.
     */
    boolean isInsertPageBreak();

    /**
     * Return if column has column break after layer.
     * @return <code>true</code> if column break required.
     */
    boolean isNewRow();

    /**
     * Return if column should be only shown once even if value spans pages.
     * @return True if only show column value once.
     */
    boolean isShowOnce();

    /**
     * Return if column should hide details.
     * @return True if column should hide details.
     */
    boolean isHideDetails();

    /**
     * Return if column should show running total.
     * @return True if column should show running total.
     */
    boolean isRunning();

    /**
     * Return if column should have a drilldown selection on a separate drop down (instead of within the table).
     * @return True if new drop down.
     */
    boolean isNewDropDown();

    /**
     * Return aggregation rule to use if value is missing.
     * @return Layer's aggregation rule when no aggregation is defined.
     */
    AggregationRule getAggRule();

    /**
     * Return visibility type.
     * @return Visibility type
     */
    LayerDefn.VisibilityType getVisibility();

    /**
     * Return duplicate ID.
     * @return Duplicate ID.
     */
    String getDuplicateId();

    /**
     * Return true if the layer defines a measure column.
     * @return true if layer contains measures.
     */
    boolean isMeasureColumn();

    /**
     * Return true if the layer defines a Hierarchical column.
     * @return true if layer contains a hierarchical column.
     */
    boolean isHierarchicalColumn();


    /**
     * Return true if the layer defines an attribute column.
     * @return true if layer contains an attribute column.
     */
    public boolean isAttributeColumn();

    /**
     * Return true if the layer column is a measures list.
     * @return true if layer contains a measures list.
     */
    boolean isMeasureListLayer();

    /**
     * Return the total defined for a sub total layer.
     * @return returns the sub total defined. The default if null or the total related to the list.
     */
    DisplaySubTotal getDefaultDisplaySubTotal();

    /**
     * Returns true if the sub total layer has a specific total attached.
     * @return true if a total is associated with the sub totals defined for this layer.
     */
    boolean hasTotal();

    /**
     * Returns true if the column id matches the column id of the layer or true if
     * there is a total defined and one of the totals columnId id equals to the
     * column id specified.
     * @param columnId Column id to match.
     * @return true if columnId is one of the layers columns and true if there is
     * a total for this column defined.
     */
    boolean matchColumn(String columnId);

    /**
     * Returns the list of column sub totals.
     * @return DisplaySubTotalDefn List or null.
     */
    List<DisplaySubTotal> getDisplaySubTotals();

}
