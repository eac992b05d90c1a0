/*
 * Holds the rpd attributes of a formula: its data types, SQL and display formulas, aggregation
 * rule, headings, column id and double-column flag. Apart from the accessors, isMeasure derives a
 * value from the aggregation rule. Externalization writes the fields in alphabetical order by name
 * and reads them back in that same order. Two fields carry @ClientVersion(4.0) and are passed the
 * version array {4.0} on both sides. writeExternal refuses to write anything unless the version
 * check for 2.0 passes.
 */
package oracle.bi.nanserver.svs.metadata.rpd;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.AggregationRule;

/**
 * Represents the attributes that exist in rpd for a formula 
 *
 */
@ClientModel
@ClientVersion(2.0)
public class FormulaRPDProperties implements Externalizable
{
	private DataType dataType;
	private String sqlFormula;
	private String displayFormula;
	private AggregationRule aggrRule;
	private String tableHeading;
	private String columnHeading;
	/**
	 * Its setter is named setIsDoubleColumn, not setDoubleColumn.
	 */
	private boolean isDoubleColumn;
	private String columnId;
	
	/**
	 * Annotated 4.0, and read and written with the array {4.0}, unlike the fields without the
	 * annotation, which use an empty array.
	 */
	@ClientVersion(4.0)
	private String codeSqlFormula;
	@ClientVersion(4.0)
	private DataType codeDataType;
	
	public DataType getDataType()
	{
		return dataType;
	}
	public void setDataType(DataType dataType)
	{
		this.dataType = dataType;
	}

	public String getSqlFormula()
	{
		return sqlFormula;
	}
	public void setSqlFormula(String sqlFormula)
	{
		this.sqlFormula = sqlFormula;
	}
	
	public String getDisplayFormula()
	{
		return displayFormula;
	}
	public void setDisplayFormula(String displayFormula)
	{
		this.displayFormula = displayFormula;
	}
	
	public AggregationRule getAggrRule()
	{
		return aggrRule;
	}
	public void setAggrRule(AggregationRule aggrRule)
	{
		this.aggrRule = aggrRule;
	}
	
	public String getTableHeading()
	{
		return tableHeading;
	}
	public void setTableHeading(String tableHeading)
	{
		this.tableHeading = tableHeading;
	}
	
	public String getColumnHeading()
	{
		return columnHeading;
	}
	public void setColumnHeading(String columnHeading)
	{
		this.columnHeading = columnHeading;
	}
	
	public boolean isDoubleColumn()
	{
		return isDoubleColumn;
	}
	public void setIsDoubleColumn(boolean isDoubleColumn)
	{
		this.isDoubleColumn = isDoubleColumn;
	}
	
	public String getColumnId()
	{
		return columnId;
	}
	public void setColumnId(String columnId)
	{
		this.columnId = columnId;
	}
	
	
	//other useful attributes
	public boolean isMeasure()
	{
		// Any rule other than NONE counts, null included: with aggrRule unset, null != NONE and
		// the result is true.
		if (aggrRule != AggregationRule.NONE)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	
	public String getCodeSqlFormula()
	{
		return codeSqlFormula;
	}
	public void setCodeSqlFormula(String codeSqlFormula)
	{
		this.codeSqlFormula = codeSqlFormula;
	}
	
	public DataType getCodeDataType()
	{
		return codeDataType;
	}
	public void setCodeDataType(DataType codeDataType)
	{
		this.codeDataType = codeDataType;
	}
	

	/**
	 * columnId is the one field left out of this text.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		
		sb.append("\nFormulaRPDProperties: ");
		sb.append("\ndataType: " + dataType);	
		sb.append("\nsqlFormula: " + sqlFormula);
		sb.append("\ndisplayFormula: " + displayFormula);
		sb.append("\naggrRule: " + aggrRule);
		sb.append("\ntableHeading: " + tableHeading);
		sb.append("\ncolumnHeading: " + columnHeading);
		sb.append("\nisDoubleColumn: " + (isDoubleColumn?"true":"false"));
		sb.append("\ncodeSqlFormula: " + codeSqlFormula);
		sb.append("\ncodeDataType: " + codeDataType);
		
		return sb.toString();
	}
	
	
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		// The order here must match writeExternal field for field (alphabetical: aggrRule through
		// tableHeading), since the stream carries no field names.
		aggrRule = (AggregationRule) Serializer.readObject(in, false, new double[0]);
		codeDataType = (DataType) Serializer.readObject(in, false, new double[]{4.0});
		codeSqlFormula = (String) Serializer.readObject(in, false, new double[]{4.0});
		columnHeading = (String) Serializer.readObject(in, false, new double[0]);
		columnId = (String) Serializer.readObject(in, false, new double[0]);
		dataType = (DataType) Serializer.readObject(in, false, new double[0]);
		displayFormula = (String) Serializer.readObject(in, false, new double[0]);
		// The boolean goes through readBoolean so that it pairs with writeBoolean on the write
		// side.
		isDoubleColumn = Serializer.readBoolean(in, false, new double[0]);
		sqlFormula = (String) Serializer.readObject(in, false, new double[0]);
		tableHeading = (String) Serializer.readObject(in, false, new double[0]);
		
	}
	
	/**
	 * When the client check for 2.0 fails, no field is written and an IOException is thrown
	 * instead, so the object never reaches the stream half written.
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		// Only clients supporting version 2.0 can receive this object
		if (VersionUtil.isSupportedByClient(null, new double[]{ 2.0 })) 
		{
			Serializer.writeObject(out, aggrRule, false, new double[0]);
			Serializer.writeObject(out, codeDataType, false, new double[]{4.0});
			Serializer.writeObject(out, codeSqlFormula, false, new double[]{4.0});
			Serializer.writeObject(out, columnHeading, false, new double[0]);
			Serializer.writeObject(out, columnId, false, new double[0]);
			Serializer.writeObject(out, dataType, false, new double[0]);
			Serializer.writeObject(out, displayFormula, false, new double[0]);
			Serializer.writeBoolean(out, isDoubleColumn, false, new double[0]);
			Serializer.writeObject(out, sqlFormula, false, new double[0]);
			Serializer.writeObject(out, tableHeading, false, new double[0]);
		}
		else
		{
			throw new IOException("Backward compatibility check failure");
		}
	}	
	
	
	
	
}
