/*
 * Declares the contract for a column definition on top of MetadataObjDefn: its id, aggregation
 * rule and data types, its display format and its table and column headings, any dimension
 * selection, and its formula, held both as a string and as a parsed Expression. Only the heading,
 * display format, id and formula string have setters, so callers can change those and nothing
 * else.
 */
package oracle.bi.nanserver.svs.metadata;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.svs.metadata.format.CaptionDisplayFormat;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;
import oracle.bi.nanserver.svs.metadata.rpd.DataType;
import oracle.bi.nanserver.svs.model.AggregationRule;
import oracle.bi.nanserver.svs.model.expression.Expression;

@ClientModel
@ClientModelAlias("IColumn")
public interface Column extends MetadataObjDefn
{
    String getId();
    void setId(String id);
    AggregationRule getAggRule();
    boolean isMeasureColumn();
    DataType getRpdDataType();
    DisplayFormat getDisplayFormat();
    public void setDisplayFormat(DisplayFormat displayFormat);    
    CaptionDisplayFormat getTableHeading();
    void setTableHeading(CaptionDisplayFormat captionDisplayFormat);
    CaptionDisplayFormat getColumnHeading();
    void setColumnHeading(CaptionDisplayFormat captionDisplayFormat);
    String getFormatPattern();
    boolean getHasDimensionSelection();    
    DimensionSelection getDimensionSelection();    
    boolean isDoubleColumn();
    String getFormulaString();
    void setFormulaString(String formula);
    Expression getFormula();
    boolean isHierarchical();
    String getCodeSqlFormula();
    DataType getCodeDataType();
}
