/*
 * Parses a filter XML fragment into a tree of table, row, cell and inline objects, builds a flat
 * display string from that tree, and serializes the tree field by field. populateContent(String)
 * streams the XML with StAX and passes each "table" start element to FilterTable.fromXML. That
 * call descends through FilterRow, FilterCell and FilterInline, and each of them consumes events
 * up to its own closing tag. After parsing, checkIfInnerTable may swap the root for a table nested
 * in the first cell, and composeDisplayString then concatenates the cell text. Each writeExternal
 * and its readExternal must handle the same fields in the same order.
 */
package oracle.bi.nanserver.svs.datamodel;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
@ClientModelAlias("FiltersViewDataModel")
public class FiltersViewDataModelImpl extends TextViewDataModelImpl implements
                                       FiltersViewDataModel,
                                       FiltersViewDataModelBuilder,
                                       java.io.Externalizable
{
	public FiltersViewDataModelImpl() {
		super();
	}

	/**
	 * Returns this same instance, so the builder view and the data model share one state.
	 */
	public FiltersViewDataModel getFiltersViewDataModel() {
		return this;
	}
	
	public FilterTable getFilterTable()
	{
		return filterTable;
	}

	public String getDisplayString() 
	{
		return displayString;
	}

	public void setDisplayString(String displayString) 
	{
		this.displayString = displayString;
	}

	public String getXMLString()
	{
		return xmlString;
	}
	
	public void setXMLString(String xml)
	{
		xmlString = xml;
	}
	
	/**
	 * Returns null both when no table has been parsed and when the parsed table has no rows.
	 */
	public List<FilterRow> getFiltersRows()
	{
		if (filterTable != null)
		{
			return filterTable.getFiltersRows();
		}
			
		return null;
	}

	/**
	 * Emptiness depends only on displayString, so a table whose cells give no text, or that has no
	 * rows, counts as empty.
	 */
	public boolean isEmpty() {
		return displayString == null || displayString.isEmpty();
	}

	/**
	 * The steps must run in this order: parse, then possibly collapse onto an inner table, then
	 * build the display text from whichever table remains. If no table element is found,
	 * displayString keeps its earlier value. xmlString is not touched here.
	 */
	public void populateContent(String xmlData) throws XMLStreamException {

		XMLStreamReader reader = XMLUtils.getXMLInputFactory().createXMLStreamReader(new StringReader(xmlData));

		populateContent(reader);

		checkIfInnerTable();
		
		// display a string representation of the inner table
		if (filterTable  != null)
		{
			displayString = filterTable.composeDisplayString();
		}

	}
	
	/**
	 * Only the first cell of the first row is examined. If that cell holds a nested table, the
	 * root becomes that table and every other row and cell of the outer table is dropped. Example:
	 * rows [[cell(T), cell(x)], [cell(y)]] leave filterTable == T.
	 */
	protected void checkIfInnerTable()
	{
		// check if this dataModel should only point to an embedded table
        // For example: <table-row><text>[</text><table-cell><inline><value-format>[emb_table]</value-format></inline></table-cell><text>]</text></table-row>
		// sometime the inner table itself has 3 cells 
        // For example: <table-row class="filter-row"><table-cell class="FilterCell" num-columns-spanned="3" num-rows-spanned="0"><inline><value-format>&lt;</value-format></inline><inline role="data"><value-format>0</value-format></inline><inline><value-format>&gt;</value-format></inline></table-cell></table-row>
		// we want to see if we got such a case
		
		List<FilterRow> rows = getFiltersRows();
		if (rows != null && rows.size() > 0)
		{
			List<FilterCell> filterCells = rows.get(0).getFilterCells();
			if (filterCells != null && filterCells.size() > 0)
			{
				FilterTable nestedTable = filterCells.get(0).getFilterTable();
				if (nestedTable != null)
				{
					filterTable = nestedTable;
				}
			}
		}
	}

	/**
     * Filter table is the main entity under the <table> tag
     * Table -> Row -> Cell -> inline (sometime Cell -> Table -> Row -> Cell) 
     */
	protected void populateContent(XMLStreamReader reader) throws XMLStreamException
	{
		// Events other than start elements are ignored. When fromXML returns, the reader is on the
		// table's end tag and scanning resumes, so a later sibling table appends its rows to the
		// same FilterTable.
		while (reader.hasNext())
		{
			int event = reader.next();
			
			switch(event)
			{
			case XMLStreamConstants.START_ELEMENT:
			{
				QName q = reader.getName();

				if ("table".equals(q.getLocalPart()))
				{
					if (filterTable == null)
						filterTable = new FilterTable();

					filterTable.fromXML(reader);
					break;
				}
				break;
			}
			}
		}
	}

	public String toString() {
		return ClassUtil.toStr(this);
	}

	/**
	 * The read order must match writeExternal exactly: displayString, filterTable, xmlString, then
	 * the superclass state.
	 */
	@Override
	public void readExternal(ObjectInput paramObjectInput) throws IOException,
			ClassNotFoundException {
		
		displayString = (String)Serializer.readObject(paramObjectInput, false);
		filterTable = (FilterTable)Serializer.readObject(paramObjectInput, false);
		xmlString  = (String)Serializer.readObject(paramObjectInput, false);

		super.readExternal(paramObjectInput);
	}

	@Override
	public void writeExternal(ObjectOutput paramObjectOutput)
			throws IOException {
		
		// Subclass fields are written before the superclass fields, and readExternal relies on
		// this order.
		Serializer.writeObject(paramObjectOutput, displayString, false);
		Serializer.writeObject(paramObjectOutput, filterTable, false);
		Serializer.writeObject(paramObjectOutput, xmlString, false);

		super.writeExternal(paramObjectOutput);
	}
	
	/**
	 * Root or nested table that holds its rows in document order.
	 */
	@ClientModel
	public static class FilterTable implements java.io.Externalizable
	{
		private List<FilterRow> filterRows;
		
		public FilterTable(){}
		
		public List<FilterRow> getFiltersRows()
		{
			return filterRows;
		}

		/**
		 * Returns null when there are no rows. Otherwise it returns every row's cell text joined
		 * with no separator between rows, so rows that produce no text give "" rather than null.
		 */
		protected String composeDisplayString()
		{
			StringBuilder builder = new StringBuilder();
			
			if (filterRows != null && filterRows.size() > 0)
			{
				Iterator<FilterRow> rowIter = filterRows.iterator();
				
				while (rowIter.hasNext())
				{
					FilterRow row = rowIter.next();
					row.getCellString(builder);
				}
				
				return builder.toString();
			}
			
			return null;
		}
		
		public void fromXML(XMLStreamReader reader) throws XMLStreamException {
			fromXML(reader, null);
		}

		/**
		 * A null or empty endTag defaults to "table". Each table-row start is passed to a new
		 * FilterRow, which consumes events through its own end tag, so the end tags seen here
		 * belong to this level. The method throws if the stream ends before the end tag.
		 */
		public void fromXML(XMLStreamReader reader, String endTag) throws XMLStreamException
		{
			if (endTag == null || endTag.isEmpty())
				endTag = "table";

			while (reader.hasNext())
			{
				int event = reader.next();
				
				// Table -> Row -> Cell -> inline (sometime Cell -> Table -> Row -> Cell) 
				switch(event)
				{
				case XMLStreamConstants.START_ELEMENT:
				{
					QName q = reader.getName();
					
					// nested tag is possible, but won't be counted here
					if ("table-row".equals(q.getLocalPart()))
					{
						// The list is created lazily, so a table with no rows keeps filterRows
						// null and composeDisplayString returns null.
						if (filterRows == null)
							filterRows = new java.util.ArrayList<FilterRow>();

						FilterRow filterRow = new FilterRow();
						filterRow.fromXML(reader);

						filterRows.add(filterRow);
					}
					break;
				}
				case XMLStreamConstants.END_ELEMENT:
					QName q = reader.getName();
					if (endTag.equals(q.getLocalPart()))
					{
						return;
					}
					break;
				}
			}
			// This point is reached only when the input ends before the closing tag.
			throw new XMLStreamException("Invalid Filter Table XML");
		}
				
		public String toString() {
			return ClassUtil.toStr(this);
		}
		
		@Override
		public void readExternal(java.io.ObjectInput input) throws java.io.IOException,
				ClassNotFoundException
		{
			// Reads back the single list that writeExternal writes.
			filterRows = 
				(List<FilterRow>) Serializer.readGenericObject(input, "oracle.bi.nanserver.svs.datamodel.FiltersViewDataModelImpl$FilterTable", "filterRows", false);
		}

		@Override
		public void writeExternal(java.io.ObjectOutput output) throws java.io.IOException
		{
			Serializer.writeObject(output, filterRows, false);
		}
	}
	
	/**
	 * One table row holding only the cells whose class attribute marks them as a filter value cell
	 * or an operator cell.
	 */
	@ClientModel
	public static class FilterRow implements java.io.Externalizable
	{
		private List<FilterCell> filterCells;
		
		public FilterRow(){}
		
		public void getCellString(StringBuilder builder)
		{
			if (filterCells != null && filterCells.size() > 0)
			{
				Iterator<FilterCell> cellIter = filterCells.iterator();
				
				while (cellIter.hasNext())
				{
					FilterCell cell = cellIter.next();
					cell.getCellString(builder);
				}
			}
		}
		
		public List<FilterCell> getFilterCells()
		{
			return filterCells;
		}
		
		public void fromXML(XMLStreamReader reader) throws XMLStreamException {
			fromXML(reader, null);
		}

		/**
		 * Table-cell elements with any other class, or with none, are not consumed. Their child
		 * events therefore pass through this loop, and a matching cell nested inside them is still
		 * collected. A null or empty endTag defaults to "table-row".
		 */
		public void fromXML(XMLStreamReader reader, String endTag) throws XMLStreamException
		{
			if (endTag == null || endTag.isEmpty())
				endTag = "table-row";

			while (reader.hasNext())
			{
				int event = reader.next();
				
				switch(event)
				{
				// Row -> Cell -> inline (sometime Cell -> Table -> Row -> Cell) 
				case XMLStreamConstants.START_ELEMENT:
				{
					QName q = reader.getName();
					
					if ("table-cell".equals(q.getLocalPart()))
					{
						String tableClassName = reader.getAttributeValue(null, "class");
						if (tableClassName != null && tableClassName.equals("FilterCell"))
						{
					
							if (filterCells == null)
								filterCells = new ArrayList<FilterCell>();
							
							FilterCell cell = new FilterCell();
							// The flag must be set before parsing, because getCellString branches
							// on it to choose between inline text and opString.
							cell.setIsFilterOpCell(false);
							cell.fromXML(reader);
							filterCells.add(cell);
						} 
						else if (tableClassName != null && tableClassName.equals("FilterOpCell"))
						{
							// Operator text is read up to the cell's end tag. A cell is added only
							// when that text is non-null and non-empty, so a blank operator cell
							// leaves no entry.
							String text = XMLUtils.fromXMLString(reader, q.getLocalPart() /* break at </table-cell> */);
							if (text != null && !text.isEmpty())
							{
								if (filterCells == null)
									filterCells = new ArrayList<FilterCell>();
								
								FilterCell cell = new FilterCell(text);
								cell.setIsFilterOpCell(true);
								filterCells.add(cell);
							}
						}
						break;
					}
					break;
				}
				case XMLStreamConstants.END_ELEMENT:
					QName q = reader.getName();
					if (endTag.equals(q.getLocalPart()))
						return;
					break;
				}
			}
			
			throw new XMLStreamException("Invalid Filter Row XML");
		}
				
		public String toString() {
			return ClassUtil.toStr(this);
		}
		
		@Override
		public void readExternal(java.io.ObjectInput input) throws java.io.IOException,
				ClassNotFoundException
		{
			filterCells = 
				(List<FilterCell>)Serializer.readGenericObject(input, "oracle.bi.nanserver.svs.datamodel.FiltersViewDataModelImpl$FilterRow", "filterCells", false);
		}

		@Override
		public void writeExternal(java.io.ObjectOutput output) throws java.io.IOException
		{
			Serializer.writeObject(output, filterCells, false);
		}
	}

	/**
	 * Either an operator cell, which carries opString, or a value cell, which carries inlines and
	 * possibly a nested table.
	 */
	@ClientModel
	public static class FilterCell implements java.io.Externalizable
	{
		/**
		 * This field is not part of writeExternal or readExternal, so a deserialized cell always
		 * has a null nested table.
		 */
		@ClientModel(false)
		private FilterTable filterTable;
		private String opString;
		private boolean isFilterOpCell;
		private List<FilterInline> inlines;
		
		public FilterCell(){}
		
		public FilterCell(String opString)
		{
			this.opString = opString;
		}
		
		public FilterTable getFilterTable()
		{
			return filterTable;
		}
		
		public List<FilterInline> getInlines()
		{
			return inlines;
		}

		public void setOpString(String opString)
		{
			this.opString= opString;
		}
		
		public String getOpString()
		{
			return opString;
		}
		
		public void setIsFilterOpCell(boolean isOpCell)
		{
			this.isFilterOpCell = isOpCell;
		}
		
		public boolean getIsFilterOpCell()
		{
			return isFilterOpCell;
		}
		
		/**
		 * Operator cells pad their text with one space on each side, while value cells join inline
		 * values directly. Example: opString "AND" appends " AND ", and inlines "Region", "=",
		 * "East" append "Region=East".
		 */
		public void getCellString(StringBuilder builder) 
		{
			if (isFilterOpCell)
			{
				if (opString != null && !opString.isEmpty())
					builder.append(" " + opString +" ");
			} else if (inlines != null && inlines.size() > 0)
			{
				Iterator<FilterInline> inlineIter = inlines.iterator();
				
				while (inlineIter.hasNext())
				{
					FilterInline inline = inlineIter.next();
					builder.append(inline.getValueString());
				}
			} 
		}
		
		public void fromXML(XMLStreamReader reader) throws XMLStreamException {
			fromXML(reader, null);
		}

		/**
		 * A null or empty endTag defaults to "table-cell". An inline start is passed to
		 * FilterInline, and a table start is passed to FilterTable, which consumes up to its own
		 * closing tag. Both return control here with the reader on their end tag.
		 */
		public void fromXML(XMLStreamReader reader, String endTag) throws XMLStreamException
		{
			if (endTag == null || endTag.isEmpty())
				endTag = "table-cell";

			while (reader.hasNext())
			{
				int event = reader.next();
				
				switch(event)
				{
				case XMLStreamConstants.START_ELEMENT:
				{
					QName q = reader.getName();
					
					// Cell -> inline (sometime Cell -> Table -> Row -> Cell) 
					if ("inline".equals(q.getLocalPart()))
					{
						if (inlines == null)
							inlines = new ArrayList<FilterInline>();
						
						FilterInline inline = new FilterInline();
						inline.setIsFilterValueSpan(true);
						inline.fromXML(reader);
						inlines.add(inline);
						
						break;
					} else if ("table".equals(q.getLocalPart()))
					{
						// A second nested table in the same cell reuses this object, so its rows
						// are appended to the first table's rows.
						if (filterTable == null)
							filterTable = new FilterTable();
							
						filterTable.fromXML(reader);
					}
					break;
				}
				case XMLStreamConstants.END_ELEMENT:
					QName q = reader.getName();
					if (endTag.equals(q.getLocalPart()))
						return;
					break;
				// Every character event directly inside the cell, including whitespace between
				// tags, adds a non-span inline. That text therefore appears in the display string.
				case XMLStreamConstants.CHARACTERS:
				{
					// Encountered cases like
					// <table-cell><value-format>[emb Table]</value-format></table-cell>
					String text = reader.getText();

					if (inlines == null)
						inlines = new ArrayList<FilterInline>();
					
					FilterInline inline = new FilterInline(text);
					inline.setIsFilterValueSpan(false);
					inlines.add(inline); 
					break;
				}
				}

			}

			throw new XMLStreamException("Invalid Filter Cell XML");
		}
				
		public String toString() {
			return ClassUtil.toStr(this);
		}
		
		@Override
		public void readExternal(java.io.ObjectInput input) throws java.io.IOException,
				ClassNotFoundException
		{
			// The order must match writeExternal: inlines, then the operator flag, then opString.
			inlines = 
				(List<FilterInline>) Serializer.readGenericObject(input, "oracle.bi.nanserver.svs.datamodel.FiltersViewDataModelImpl$FilterCell", "inlines", false);
			isFilterOpCell = Serializer.readBoolean(input, false);
			opString = (String)Serializer.readObject(input, false);
		}

		@Override
		public void writeExternal(java.io.ObjectOutput output) throws java.io.IOException
		{
			Serializer.writeObject(output, inlines, false);
			Serializer.writeBoolean(output, isFilterOpCell, false);
			Serializer.writeObject(output, opString, false);
		}
	}
	
	/**
	 * Leaf text holder for one inline element, or for loose character data found directly in a
	 * cell.
	 */
	@ClientModel
	public static class FilterInline implements java.io.Externalizable
	{
		private String valueString;
		boolean isFilterValueSpan;
		
		public FilterInline(String valueString)
		{
			this.valueString = valueString;
		}
		
		public FilterInline(){}
		
		public boolean getIsFilterValueSpan()
		{
			return isFilterValueSpan;
		}
		
		public void setIsFilterValueSpan(boolean isValueSpan)
		{
			isFilterValueSpan = isValueSpan;
		}
		
		public String getValueString()
		{
			return valueString;
		}
		
		public void fromXML(XMLStreamReader reader) throws XMLStreamException {
			fromXML(reader, null);
		}

		/**
		 * Only end tags and character events matter here. Each character event overwrites
		 * valueString, so when the text arrives in several events, only the last chunk is kept. A
		 * null or empty endTag defaults to "inline".
		 */
		public void fromXML(XMLStreamReader reader, String endTag) throws XMLStreamException
		{
			if (endTag == null || endTag.isEmpty())
				endTag = "inline";

			while (reader.hasNext())
			{
				int event = reader.next();
				
				switch(event)
				{
				case XMLStreamConstants.END_ELEMENT:
					QName q = reader.getName();
					if (endTag.equals(q.getLocalPart()))
						return;
					break;
				case XMLStreamConstants.CHARACTERS:
				{
					valueString = reader.getText();
					break;
				}
				}
			}
			throw new XMLStreamException("Invalid Filter Inline XML");
		}
				
		public String toString() {
			return ClassUtil.toStr(this);
		}
		
		@Override
		public void readExternal(java.io.ObjectInput input) throws java.io.IOException,
				ClassNotFoundException
		{
			// The order must match writeExternal: the flag first, then the value.
			isFilterValueSpan = Serializer.readBoolean(input, false);
			valueString = (String)Serializer.readObject(input, false);
		}

		@Override
		public void writeExternal(java.io.ObjectOutput output) throws java.io.IOException
		{
			Serializer.writeBoolean(output, isFilterValueSpan, false);
			Serializer.writeObject(output, valueString, false);
		}
	}
	
	/**
	 * Flat text built from the current filterTable. isEmpty tests this value.
	 */
	private String displayString;
	/**
	 * Root of the parsed tree. After checkIfInnerTable runs, it may point to a table that was
	 * nested in the first cell.
	 */
	private FilterTable filterTable;
	/**
	 * Set only through setXMLString and serialization. Parsing never assigns it.
	 */
	private String xmlString;
}
