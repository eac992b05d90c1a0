package oracle.bi.nanserver.svs.metadata;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.svs.metadata.format.CaptionDisplayFormat;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;
import oracle.bi.nanserver.svs.metadata.rpd.DataType;

/**
 * A container class represents the simple criteria(columnName and its criteria). 
 */
@ClientModel
@ClientModelAlias("ISimpleCriteria")
public interface SimpleCriteria extends Criteria 
{
   /**
    * Gets the column list
    * @return List<Column>
    */
   public List<Column> getColumns();

   /**
    * Get the column by column id
    * @param colID
    * @return Column
    */
   public Column getColumnByID(String colID);

   /**
    * Returns whether a column in the statement with the specified ID is a
    * measure column.
    *  
    * @param colID
    *           The Query ID of an item in the statement
    * @return <TRUE> if the column is a measure column, <FALSE> otherwise
    */
   public boolean isMeasureColumn(String colID);
   
   /**
    * Indicates if column returned is Of Double Type
    * 
    * @param colID - The Query ID of an item in the statement
    * @return <TRUE> if the column is of double type, <FALSE> otherwise
    */
   public boolean isDoubleColumn(String colID);

   /**
    * Returns the RPD data type of the column corresponding to the ID
    * @param colID
    * @return DataType
    */
   public DataType getColumnRPDType(String colID);

   /**
    * Returns the caption associated with the column as defined by 
    * the CaptionDisplayFormat
    * 
    * @param colID - column ID
    * @return CaptionDisplayFormat - as defined in metadata for the column
    */
   public CaptionDisplayFormat getColumnHeading(String colID);

   /**
    * Returns DisplayFormat info for the supplied column
    * @param colID
    * @return DisplayFormat
    */
   public DisplayFormat getDisplayFormat(String colID);
   
   /**
    * Returns whether a dimension column has been marked 
    * as hierarchical.
    * 
    * @param columnId
    *           The ID of the column
    * @return <TRUE> if the column is hierarchical, <FALSE> otherwise
    */
   public boolean isHierarchicalColumn (String columnId);
   
   /**
    * Returns the sort order of the criteria.
    * 
    * @return The sort order
    */
   public ColumnOrder getSortOrder ()  ;

   /**
    * Operator on the criteria
    * @return CriteriaOperator
    */
   public SimpleCriteriaDefn.CriteriaOperator getOperator();
}
