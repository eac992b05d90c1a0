package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.ListUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.filter.FilterDefn;
import oracle.bi.nanserver.svs.metadata.format.CaptionDisplayFormat;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;
import oracle.bi.nanserver.svs.metadata.rpd.DataType;
import oracle.bi.nanserver.svs.metadata.rpd.PresentationColumn;
import oracle.bi.nanserver.svs.model.expression.Expression;
import oracle.bi.nanserver.svs.model.expression.SQLExpression;

/**
 * Criteria that holds an ordered list of columns, an optional sort order, a criteria type and,
 * when combined by a set operator, the criteria read from the "from" element.
 */
@ClientModel
public class SimpleCriteriaDefn extends CriteriaDefn implements SimpleCriteria,Externalizable
{
	private List<Column> columns;
	private ColumnOrder sortOrder;

	@ClientModel
	@ClientVersion(1.2)
	public enum CriteriaOperator
	{
		UNION("union"),
		UNIONALL("unionAll"),
		INTERSECT("intersect"),
		EXCEPT("except");

		private final String value;
		private static Map<String, CriteriaOperator> valueMap;

		/**
		 * Each constant registers itself as it is built, so the lookup map is filled before any
		 * call to find.
		 */
		private CriteriaOperator(String value)
		{
			this.value = value;
			addToValueMap();
		}

		private void addToValueMap()
		{
			// The map is created lazily here because enum constants are built before static field
			// initialisers run; an initialised declaration would be too late.
			if(valueMap == null)
				valueMap = new HashMap<String, CriteriaOperator>(4);
			valueMap.put(this.value, this);
		}

		public String getValue()
		{
			return value;
		}

		/**
		 * Looks up the operator by its XML value, such as "unionAll"; an unknown or null value
		 * throws IllegalArgumentException rather than returning null.
		 */
		public static CriteriaOperator find(String value)
		{
			CriteriaOperator op = valueMap.get(value);
			if (op != null)
				return op;
			throw new IllegalArgumentException("Invalid Operator: " + value);
		}
	}

	@ClientModel
	public enum CriteriaType
	{
		SIMPLE("simple"), DERIVED("derived"), SQL("sql"), SET("set"), NESTED("nested"), PHYSICAL("physical");

		private final String value;
		private static Map<String, CriteriaType> valueMap;

		/**
		 * As in CriteriaOperator, each constant registers its value in the lookup map while it is
		 * built.
		 */
		private CriteriaType(String value)
		{
			this.value = value;
			addToValueMap();
		}

		private void addToValueMap()
		{
			if(valueMap == null)
				valueMap = new HashMap<String, CriteriaType>(6);
			valueMap.put(this.value, this);
		}

		public String getValue()
		{
			return value;
		}

		/**
		 * Maps an XML value such as "derived" to its type; an unknown value throws
		 * IllegalArgumentException.
		 */
		public static CriteriaType find(String value)
		{
			CriteriaType type = valueMap.get(value);
			if (type != null)
				return type;
			throw new IllegalArgumentException("Invalid Criteria Type: " + value);
		}
	}

	private CriteriaType type;

	@ClientVersion(1.2)
	protected CriteriaOperator op;
	/** Criteria read from the "from" element, combined by the set operator. */
	@ClientVersion(1.2)
	protected List<Criteria> fromCriteriaSet;

   public CriteriaOperator getOperator(){ return op; }
   public void setOperator(CriteriaOperator op){ this.op = op; }

	/**
	 * A new criteria starts with an empty column list and type SIMPLE; the sort order stays null
	 * until a sort is added or read.
	 */
	public SimpleCriteriaDefn()
	{
		this.columns = new ArrayList<Column>();
		this.type = CriteriaType.SIMPLE;
	}

	@Override
	public List<Column> getColumns()
	{
		return columns;
	}

	public boolean addColumn(Column column)
	{
		return columns.add(column);
	}

	public boolean removeColumn(Column column)
	{
		return columns.remove(column);
	}

	public boolean moveColumnUpDown(boolean moveUp,Column column)
	{
		return ListUtil.moveObjectUpDown(moveUp,column,columns);
	}

	public boolean moveColumnFirstLast(boolean moveFirst,Column column)
	{
		return ListUtil.moveObjectFirstLast(moveFirst,column,columns);
	}

	public CriteriaType getType()
	{
		return type;
	}

	public void setType(CriteriaType type)
	{
		this.type = type;
	}

	public ColumnOrder getSortOrder()
	{
		return sortOrder;
	}

	public void setSortOrder(ColumnOrder sortOrder)
	{
		this.sortOrder = sortOrder;
	}

	/**
	 * Creates the sort order on first use, so removing, moving or toggling a sort before any add
	 * returns false.
	 */
	public boolean addColumnSort(String colId, ColumnOrder.Direction direction)
	{
		if (sortOrder == null)
			sortOrder = new ColumnOrder();
		return sortOrder.addOrderRef(colId, direction);
	}

	public boolean removeColumnSort(String colId)
	{
		if (sortOrder == null)
			return false;
		return sortOrder.removeOrderRef(colId);
	}

	public boolean moveColumnSortUpDown(boolean moveUp, String colId)
	{
		if (sortOrder == null)
			return false;
		return sortOrder.moveOrderRefUpDown(moveUp, colId);
	}

	public boolean changeSortOrder(String colId)
	{
		if (sortOrder == null)
			return false;
		return sortOrder.changeSortOrder(colId);
	}

	/**
	 * Unknown child elements are recorded rather than rejected, so parsing continues.
	 */
	protected void processXMLElementEvent(int event, XMLStreamReader in) throws XMLStreamException
	{
		super.addUnhandledElement(in.getName().getLocalPart(),logger,this.getClass().getName());
	}

	/**
	 * Returns on the closing "criteria" tag; if the stream ends first the XML is treated as
	 * invalid.
	 */
	@Override
	public SimpleCriteriaDefn fromXML(XMLStreamReader in) throws XMLStreamException
	{
		// the reader is already positioned on the start element, so no call to in.next() here
		fromXMLAttributes(in);
		while (in.hasNext())
		{
			int event = in.next();
			switch (event)
			{
				case (XMLStreamConstants.END_ELEMENT):
					String endName = in.getName().getLocalPart();
					if ("criteria".equals(endName))
						return this; // Return
					break;
				case (XMLStreamConstants.START_ELEMENT):
					String startName = in.getName().getLocalPart();
					if ("columns".equals(startName))
					{
						fromXMLColumns(in);
					}
					else if ("columnOrder".equals(startName))
					{
						// A later "columnOrder" element replaces any earlier one rather than
						// merging with it.
						sortOrder = new ColumnOrder();
						sortOrder.fromXML(in);
					}
					else if ("filter".equals(startName))
					{
						FilterDefn defn = new FilterDefn();
						defn.fromXML(in);
						setFilter(defn);
					}
					else if( "from".equals(startName))
					{
						//this is a bit of an odd case, where we are getting a list of criteria defns.
						//So we have to go one level deeper now.
						fromXMLCriteriaSet( in);
					}
					else
						processXMLElementEvent(event, in);
					break;
			}
		}
		throw new XMLStreamException("Invalid Criteria XML");
	}

	/**
	 * Reads each nested "criteria" element into the set list, creating the list only when the
	 * first one appears; other elements inside "from" are skipped without being recorded.
	 */
	protected void fromXMLCriteriaSet( XMLStreamReader in) throws XMLStreamException
	{
		while (in.hasNext())
		{
			int event = in.next();
			switch (event)
			{
				case (XMLStreamConstants.END_ELEMENT):
					String localName = in.getName().getLocalPart();
					if( "from".equals(localName))
						return; // Return
					break;
				case (XMLStreamConstants.START_ELEMENT):
					String startName = in.getName().getLocalPart();
					if( "criteria".equals(startName))
					{
						// The factory picks the concrete criteria class, then fromXML reads its
						// content from the same start element.
						CriteriaDefn critDefn = fromXMLCriteriaDefn(in);
						critDefn.fromXML(in);
						if( fromCriteriaSet == null)
							fromCriteriaSet = new ArrayList<Criteria>();
						fromCriteriaSet.add( critDefn);
					}
					break;
			}
		}
		throw new XMLStreamException("Invalid Criteria from XML");
	}

	/**
	 * Builds a copy holding only the subject area and regular columns. A switch group contributes
	 * its default (first) choice, and other column kinds are dropped. For example, columns
	 * [regular A, switch group (B, C), other D] give [A', B'].
	 */
	protected SimpleCriteriaDefn simplifiedCopy()
	{
		SimpleCriteriaDefn simpCriteria = new SimpleCriteriaDefn();
		simpCriteria.setSubjectArea(getSubjectArea());
		Column col;
		for (Column orgCol : this.getColumns())
		{
			if (orgCol instanceof SwitchGroupColumnDefn)
			{
				col = ((SwitchGroupColumnDefn) orgCol).getDefaultChoice();
			}
			else
			{
				col = orgCol;
			}
			if (col instanceof RegularColumnDefn)
			{
				// The copy keeps only the id, formula and formula use.
				RegularColumnDefn simpCol = new RegularColumnDefn(col.getId());
				simpCol.setFormula(col.getFormula());
				simpCol.setFormulaUse(((RegularColumnDefn) col).getFormulaUse());
				simpCriteria.addColumn(simpCol);
			}
		}
		return simpCriteria;
	}

	/* Runs through all of the columns, setting properties such as displayName, description and
	 * whether the column is a measure or not, taken from the given presentation columns.
	 * If the presentation columns are not loaded, a warning is logged.
	 */
	protected void populatePresentationMetadata( Map<String,PresentationColumn> presColumns) throws BISvsException
	{
		// Null or empty metadata is only logged, so the columns keep whatever values they had.
		if (presColumns == null || presColumns.isEmpty())
		{
			logger.warning("populatePresentationMetadata; presentation columns are not loaded: "+presColumns);
			return;
		}
		for (Column column : this.columns)
		{
			if(column instanceof SwitchGroupColumnDefn)
			{
				//for switch group columns, populate their default choice.
				SwitchGroupColumnDefn sgCol = (SwitchGroupColumnDefn) column;
				// A switch group with no choices cannot be looked up, so this is treated as an
				// error, not a warning.
				ColumnDefn choice = sgCol.getDefaultChoice();
				if (choice == null)
					throw new BISvsException("Default choice not available for SwitchedGroupColumn:"+sgCol.getId());
				else
					populatePresentationMetadata( choice, column, presColumns);
			}
			else
				populatePresentationMetadata( column, column, presColumns);
		}
	}

	/**
	 * This method will populate the metadata for the given source column, but set it onto the column
	 * provided in the targetColumn. If those 2 columns are the same, then description and display name are set as well.
	 * If they are different, then the source column will be merely used as a basis for looking up the presentation data, while
	 * the target column will have the relevant data set on it.
	 *
	 * @param sourceColumn - the column used to look up the presentation metadata
	 * @param targetColumn - the column on which to set retrieved metadata
	 * @param presColumns - map of presentation columns keyed by column ID
	 * @throws BISvsException
	 */
	protected void populatePresentationMetadata( Column sourceColumn, Column targetColumn,Map<String,PresentationColumn> presColumns) throws BISvsException
	{
		// Both casts throw ClassCastException for a Column that is not a ColumnDefn.
		ColumnDefn sourceCOL = (ColumnDefn)sourceColumn;
		ColumnDefn targetCol = (ColumnDefn)targetColumn;
		PresentationColumn presCol = presColumns.get(sourceColumn.getId());
		if (presCol == null)
		{
			logger.warning("populatePresentationMetadata; Unknown column with id: "+sourceColumn.getId());
			return;
		}
		//assume the column is not aggregatable until we know more.
		targetCol.setMeasureColumn(false);

		if(!(sourceCOL instanceof RegularColumnDefn))
		{
			logger.warning("populatePresentationMetadata; Unhandled column type:"+sourceCOL.getClass().getSimpleName());
			return;
		}
		//only SQL expressions are handled.
		Expression expr = ((RegularColumnDefn)sourceCOL).getFormula();
		if (!(expr instanceof SQLExpression))
		{
			logger.warning("populatePresentationMetadata; Unhandled expression type:"+(expr == null ? "null" : expr.getClass().getSimpleName()));
			return;
		}

		// if the same column used for loading and setting the data..
		if (targetCol == sourceCOL)
		{
			targetCol.setDescr(presCol.getDescr());
			targetCol.setDisplayName(presCol.getDisplayName());
		}
		targetCol.setMeasureColumn(presCol.isAggregatable());
		targetCol.setDoubleColumn(presCol.isDoubleColumn());
		DataType dtype=presCol.getDataType();
		// A null type or an empty formula leaves the existing value in place.
		if ( null != dtype) {
			targetCol.setRpdDataType(dtype);
		}
		String codeSqlFormula = presCol.getCodeSqlFormula();
		if (codeSqlFormula != null && ! codeSqlFormula.isEmpty()) {
			targetCol.setCodeSqlFormula(codeSqlFormula);
		}
		dtype=presCol.getCodeDataType();
		if ( null != dtype) {
			targetCol.setCodeDataType(dtype);
		}
		targetCol.setHasSimpleExpression(true);
		//if the display name was not set, then it will populate it with the default derived display name
		targetCol.populateDisplayName();
	}

	/**
	 * Each "column" element is built by the factory on ColumnDefn, then read and appended in
	 * document order.
	 */
	protected void fromXMLColumns(XMLStreamReader in) throws XMLStreamException
	{
		while (in.hasNext())
		{
			int event = in.next();
			switch (event)
			{
				case (XMLStreamConstants.END_ELEMENT):
					String endName = in.getName().getLocalPart();
					if ("columns".equals(endName))
						return; // Return
					break;
				case (XMLStreamConstants.START_ELEMENT):
					String startName = in.getName().getLocalPart();
					if ("column".equals(startName))
					{
						ColumnDefn defn = ColumnDefn.fromXMLColumnDefn(in);
						defn.fromXML(in);
						this.addColumn(defn);
					}
					else
						super.addUnhandledElement(startName,logger,this.getClass().getName());
					break;
			}
		}
		throw new XMLStreamException("Invalid Criteria Columns XML");
	}

	@Override
	protected void toXMLColumns(StringBuilder builder) throws XMLStreamException
	{
		builder.append("<saw:columns>");
		for (Column column : this.columns)
		{
			builder.append(column.toXML());
		}
		builder.append("</saw:columns>");
	}

	@Override
	protected void toXMLColumnOrder(StringBuilder builder) throws XMLStreamException
	{
		if (sortOrder == null)
			return;
		builder.append(sortOrder.toXML());
	}

	@Override
	protected void toSubClassContent(StringBuilder builder) throws XMLStreamException
	{
		// An empty or null set writes no "from" element at all.
		if( this.fromCriteriaSet != null && fromCriteriaSet.size() > 0)
		{
			builder.append( "<saw:from>");
			for( Criteria aCriteria : fromCriteriaSet)
			{
				builder.append( aCriteria.toXML());
			}
			builder.append( "</saw:from>");
		}
	}

	@Override
	public Column getColumn(String columnId)
	{
		if (columnId == null)
			return null;

		for (Column column : columns)
		{
			if (columnId.equals(column.getId()))
				return column;
		}
		return null;
	}

	@Override
	public boolean hasHierarchicalColumn()
	{
		for (Column column : columns)
		{
			if (column.isHierarchical())
				return true;
		}
		return false;
	}

	/**
	 * Gets column for the ID passed in
	 *
	 * @param colId - the identifier for the column in question
	 * @return Column with ID == colId, or NULL if no such column exists
	 */
	public Column getColumnByID(String colId)
	{
		if (colId == null)
			return null;

		if(this.columns!=null)
		{
			// Unlike getColumn, this tolerates a null column list and columns with null ids.
			for( int i=0; i < columns.size(); i++)
			{
				Column aCol = this.columns.get(i);
				String checkAgainst = aCol.getId();
				if (checkAgainst != null && checkAgainst.equals(colId))
					return aCol;
			}
		}

		return null; //didn't find the column
	}

	/**
	 * Checks to see if the column with the passed in ID is of type measure
	 *
	 * @param colId - ID of the column to check
	 * @return true if column is a measure column, else false
	 */
	public boolean isMeasureColumn(String colId)
	{
		if (colId != null )
		{
			Column col = getColumnByID(colId);
			if (col != null)
				return col.isMeasureColumn();
		}
		return false;
	}

	/**
	 * Checks to see if the column with the passed in ID is of java type double or not.
	 *
	 * @param colId - ID of the column to check
	 * @return true if column is java type double, else false
	 */
	public boolean isDoubleColumn(String colId)
	{
		if (colId != null )
		{
			Column col = getColumnByID(colId);
			if (col != null)
				return col.isDoubleColumn();
		}
		return false;
	}

	/**
	 * Returns the RPD data type for the column in question
	 *
	 * @param colId - id of the column in question
	 * @return DataType of the column
	 */
	public DataType getColumnRPDType( String colId)
	{
		if (colId != null )
		{
			Column col = getColumnByID(colId);
			if (col != null)
				return col.getRpdDataType();
		}
		return null;
	}

	public CaptionDisplayFormat getColumnHeading( String colId)
	{
		if (colId != null )
		{
			Column col = getColumnByID(colId);
			if (col != null)
				return col.getColumnHeading();
		}
		return null;
	}

	/**
	 * This method is used for retrieving the display format for a given
	 * column -- the format of which the data will be formatted in for
	 * display
	 */
	public DisplayFormat getDisplayFormat( String colId)
	{
		if (colId != null )
		{
			Column col = getColumnByID(colId);
			if (col != null)
				return col.getDisplayFormat();
		}
		return null;
	}

	/**
	 * Method checks to see if a column 'colName' is a hierarchical column or not.
	 *
	 * It returns false, if the column is not a hierarchical column or if the column does not exist.
	 */
	public boolean isHierarchicalColumn(String colName)
	{
		if (colName != null )
		{
			Column col = this.getColumnByID(colName);
			if (col != null)
				return col.isHierarchical();
		}
		return false;
	}

	@Override
	public boolean isSimple()
	{
		return true;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		// Includes the same fields as equals; op and fromCriteriaSet are left out of both.
		int result = super.hashCode();
		result = result * prime + (columns == null ? 0 : columns.hashCode());
		result = result * prime + (sortOrder == null ? 0 : sortOrder.hashCode());
		result = result * prime + (type == null ? 0 : type.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// Exact class match, so a subclass instance never equals a SimpleCriteriaDefn.
		if (getClass() != obj.getClass())
			return false;
		SimpleCriteriaDefn other = (SimpleCriteriaDefn) obj;
		if (columns == null)
		{
			if (other.columns != null)
				return false;
		}
		else if (!columns.equals(other.columns))
			return false;
		if (sortOrder == null)
		{
			if (other.sortOrder != null)
				return false;
		}
		else if (!sortOrder.equals(other.sortOrder))
			return false;
		if (this.type != other.type)
			return false;
		return true;
	}

	@Override
	public String toString()
	{
		return ClassUtil.toStr(this);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		// The read order must match writeExternal field for field. The version arrays appear to
		// tag fields added at client version 1.2, matching @ClientVersion on those fields.
		columns = Serializer.<List<Column>> readGenericObject(in, SimpleCriteriaDefn.class.getName(), "columns", false, new double[]{});
		fromCriteriaSet = Serializer.<List<Criteria>> readGenericObject(in, SimpleCriteriaDefn.class.getName(), "fromCriteriaSet", false, new double[] { 1.2 });
		op = Serializer.<CriteriaOperator> readObject(in, false, new double[] { 1.2 });
		sortOrder = Serializer.<ColumnOrder> readObject(in, false, new double[] {});
		type = Serializer.<CriteriaType> readObject(in, false, new double[] {});
		// Superclass state comes last here, mirroring writeExternal.
		super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		Serializer.writeObject(out, columns, false, new double[] {});
		Serializer.writeObject(out, fromCriteriaSet, false, new double[] { 1.2 });
		Serializer.writeObject(out, op, false, new double[] { 1.2 });
		Serializer.writeObject(out, sortOrder, false, new double[] {});
		Serializer.writeObject(out, type, false, new double[] {});
		super.writeExternal(out);
	}
}
