/*
 * Holds the shared state of a report column definition and moves it between object, XML and stream
 * forms. That state covers the id, aggregation rule, display and heading formats, data type,
 * dimension selection and code formula fields. getColumnDefn and fromXMLColumnDefn turn a type
 * signature into a column instance through MetadataSvsHelper. toXML writes the saw:column element
 * by running the attribute hook before closing the start tag and the content hook after it, while
 * fromXMLAttributes and fromXMLColumnFormatSelections read attributes and format elements back.
 * populateDisplayName derives the display name and description from the column heading caption and
 * the formula a subclass supplies, and readExternal and writeExternal must visit the fields in the
 * same order, superclass state last.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.CaptionDisplayFormat;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;
import oracle.bi.nanserver.svs.metadata.rpd.DataType;
import oracle.bi.nanserver.svs.metadata.rpd.PresentationColumn;
import oracle.bi.nanserver.svs.model.AggregationRule;
import oracle.bi.nanserver.svs.model.expression.Expression;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Base implementation class for {@link Column } column implementations.
 */
@ClientModel
public abstract class ColumnDefn extends MetadataObjDefnImpl implements Column, Externalizable {

	private static final long serialVersionUID = -3951097982218495044L;

	/**
	 * Shared by all instances and named after the package; fromXMLColumnFormatSelections logs
	 * unrecognised elements through it at finest level.
	 */
	protected static Logger logger = Logger.getLogger( ColumnDefn.class.getPackage().getName() );

	protected String id;
	protected AggregationRule aggRule;
	protected DisplayFormat displayFormat;
	protected CaptionDisplayFormat tableHeading;
	protected CaptionDisplayFormat columnHeading;
	/**
	 * Defaults to true, so a column counts as a measure until setMeasureColumn(false) or
	 * deserialization says otherwise.
	 */
	protected boolean isMeasureColumn = true;
	/**
	 * Starts as VARCHAR rather than null.
	 */
	protected DataType rpdDataType = DataType.VARCHAR;
	protected String formatPattern;
	protected boolean hasDimensionSelection = false;
	protected DimensionSelection dimSelection;
	protected boolean doubleColumn = false;
    /**
     * Carries the 4.0 client version tag; readExternal and writeExternal pass the same 4.0 value
     * when streaming this field and codeDataType.
     */
    @ClientVersion(4.0)
    private String codeSqlFormula;
    @ClientVersion(4.0)
    private DataType codeDataType;

    // not a real property
    @ClientModel(false)
	protected boolean hasSimpleExpression = false;

	public ColumnDefn() {
		super();
	}

	/**
	 * Uses the id as the name only when no name is set yet, so a subclass built with id c1 and no
	 * name gets the name c1.
	 */
	public ColumnDefn(String id) {
		super();
		this.id = id;
		if (getName() == null) {
		    setName(id);
		}
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		// Same fallback as the constructor: with the name Sales, setId("c2") changes only the id,
		// while a column with no name also takes c2 as its name.
		this.id = id;
        if (getName() == null) {
            setName(id);
        }
	}

	public AggregationRule getAggRule() {
		return aggRule;
	}

	public void setAggRule(AggregationRule aggRule) {
		this.aggRule = aggRule;
	}

	public boolean isMeasureColumn() {
		return isMeasureColumn;
	}

	public void setMeasureColumn(boolean isMeasureColumn) {
		this.isMeasureColumn = isMeasureColumn;
	}

	public DataType getRpdDataType() {
		return rpdDataType;
	}

	public void setRpdDataType(DataType rpdDataType) {
		this.rpdDataType = rpdDataType;
	}

	public DisplayFormat getDisplayFormat() {
		return displayFormat;
	}

	public void setDisplayFormat(DisplayFormat displayFormat) {
		this.displayFormat = displayFormat;
	}

	public CaptionDisplayFormat getTableHeading() {
		return tableHeading;
	}

	public void setTableHeading(CaptionDisplayFormat tableHeading) {
		this.tableHeading = tableHeading;
	}

	public CaptionDisplayFormat getColumnHeading() {
		return columnHeading;
	}

	public void setColumnHeading(CaptionDisplayFormat columnHeading) {
		this.columnHeading = columnHeading;
	}

	public String getFormatPattern() {
		return formatPattern;
	}

	public void setFormatPattern(String formatPattern) {
		this.formatPattern = formatPattern;
	}

	public boolean getHasDimensionSelection() {
		return hasDimensionSelection;
	}

	public void setHasDimensionSelection(boolean hasDimensionSelection) {
		this.hasDimensionSelection = hasDimensionSelection;
	}

	public DimensionSelection getDimensionSelection() {
		return dimSelection;
	}

	public void setDimensionSelection(DimensionSelection dimSelection) {
		this.dimSelection = dimSelection;
	}

	public boolean isDoubleColumn() {
		return doubleColumn;
	}

	public void setDoubleColumn(boolean doubleColumn) {
		this.doubleColumn = doubleColumn;
	}

    public String getCodeSqlFormula() {
    	return codeSqlFormula;
    }

    public void setCodeSqlFormula(String codeSqlFormula) {
    	this.codeSqlFormula = codeSqlFormula;
    }

    public DataType getCodeDataType() {
    	return codeDataType;
    }

    public void setCodeDataType(DataType codeDataType) {
    	this.codeDataType = codeDataType;
    }

    /**
     * Returns null for a null signature; otherwise resolves the signature to an extensible type
     * and asks MetadataSvsHelper for the matching instance, throwing BISvsException when none
     * comes back.
     */
    public static ColumnDefn getColumnDefn(String signature) throws BISvsException {
		if (signature == null) {
			return null;
		}
		ColumnDefn metadataObjDefn;

        metadataObjDefn = (ColumnDefn) MetadataSvsHelper.getMetadataObjDefn(MetadataObjDefn.ExtensibleType.findTypeBySignature(signature));
        if (metadataObjDefn == null) {
            throw new BISvsException("Invalid view type: " + signature);
        }
		return metadataObjDefn;
	}

	public static ColumnDefn fromXMLColumnDefn(final XMLStreamReader xs) throws XMLStreamException {
		// The column subtype comes from the xsi:type attribute in the XML Schema instance
		// namespace; without it no class can be chosen.
		final String type = xs.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "type");
		if (type == null) {
			throw new XMLStreamException("Invalid Column XML; type unspecified");
		}
		final Object result = null;
		final ColumnDefn columnDefn;

		try {
			// The namespace is stripped from the type before lookup, and a lookup failure is
			// rethrown as XMLStreamException so callers handle one exception type.
			columnDefn = ColumnDefn.getColumnDefn(XMLUtils.stripNamespace(type));
		} catch (BISvsException e) {
			throw new XMLStreamException(e);
		}
		if (columnDefn == null) {
			throw new XMLStreamException("Invalid column type: " + type);
		}
		// Only the instance is returned; the reader is not advanced, so the caller still has to
		// read this element's attributes and content into it.
		return columnDefn;
	}

	/**
	 * Do not override
	 *
	 * Attributes must be added to the method
	 * {@link #toXMLColumnAttributes(StringBuilder) toXMLColumnAttributes}.
	 *
	 * Elements (i.e. embedded tags) must be added to the method
	 * {@link #toXMLColumnContent(StringBuilder) toXMLColumnContent}.
	 *
	 * @param builder text buffer where XML representation is built
	 * @throws XMLStreamException Error while generating XML
	 */
	public void toXML(final StringBuilder builder) throws XMLStreamException {
		// The start tag is left open so toXMLColumnAttributes can append attributes; the closing
		// '>' is added only after it returns, so anything written by toXMLColumnContent goes
		// inside the element body.
		builder.append("<saw:column xsi:type=\"saw:").append(getType().getValue()).append("\"");
		toXMLColumnAttributes(builder);
		builder.append(">");
		toXMLColumnContent(builder);
		builder.append("</saw:column>");
	}

	/**
	 * Empty hook called between the start and end tags; subclasses append their child elements
	 * here.
	 */
	protected void toXMLColumnContent(final StringBuilder builder) throws XMLStreamException {
		// to be implemented by derived classes
	}

	protected void toXMLColumnAttributes(final StringBuilder builder) throws XMLStreamException {
		// The id is XML-escaped, so an id a<b is written as columnID="a&lt;b"; the aggRule
		// attribute is written only when a rule is set, using its getValue() text.
		builder.append(" columnID=\"").append(StringEscapeUtils.escapeXml(id)).append("\"");

		if (aggRule != null) {
			builder.append(" aggRule=\"").append(aggRule.getValue()).append("\"");
		}
	}

	/**
	 * toXML does not call this; it appends the display format, table heading and column heading in
	 * that order, skipping any that are null, and gives each heading its own element name.
	 */
	protected void toXMLColumnFormatSelections(final StringBuilder builder) throws XMLStreamException {
		if (displayFormat != null) {
			builder.append(displayFormat.toXML());
		}
		if (tableHeading != null) {
			builder.append(tableHeading.toXML("tableHeading"));
		}
		if (columnHeading != null) {
			builder.append(columnHeading.toXML("columnHeading"));
		}
	}

	/**
	 * Reads one format element the reader is on: each known tag replaces its field with a new
	 * object that parses itself from the reader, and any other tag is logged at finest level and
	 * recorded as unhandled for this class.
	 */
	protected void fromXMLColumnFormatSelections(XMLStreamReader xs, final String tag) throws XMLStreamException {
		if ("displayFormat".equals(tag)) {
			displayFormat = new DisplayFormat();
			displayFormat.fromXML(xs);
		} else if ("tableHeading".equals(tag)) {
			tableHeading = new CaptionDisplayFormat();
			tableHeading.fromXML(xs, tag);
		} else if ("columnHeading".equals(tag)) {
			columnHeading = new CaptionDisplayFormat();
			columnHeading.fromXML(xs, tag);
		} else {
			logger.finest("Unhandled ColumnFormatSelections element: " + tag);
			addUnhandledElement(tag, logger, this.getClass().getName());
		}
	}

	@Override
	protected void fromXMLAttributes(final Map<String, String> attrMap) throws XMLStreamException {
		// setId runs even when consumeAttribute yields no columnID, in which case the id becomes
		// null.
		setId(super.consumeAttribute(attrMap, "columnID"));
		String value = super.consumeAttribute(attrMap, "aggRule");
		// aggRule is replaced only when the attribute is present, so a missing attribute leaves
		// any earlier rule in place.
		if (value != null) {
			aggRule = AggregationRule.find(value);
		}
	}

	/**
	 * The base column has no formula: getFormulaString and getFormula return null and
	 * setFormulaString always throws, so populateDisplayName only takes the formula path when a
	 * subclass overrides getFormula.
	 */
	@Override
	public String getFormulaString() {
		return null;
	}

	@Override
	public void setFormulaString(String formula) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Expression getFormula() {
		return null;
	}

	@Override
	public boolean isHierarchical() {
		return false;
	}

    /**
     * Fills in the display name and, when none exists yet, the description; a non-null heading
     * caption sets the display name first, and the simple-formula branch then keeps it.
     */
    public void populateDisplayName() {
        String columnHeadingText = null;
        if (columnHeading != null) {
            Caption columnHeadingCaption = columnHeading.getCaption();
            if (columnHeadingCaption != null) {
                columnHeadingText = columnHeadingCaption.getText();
                setDisplayName(columnHeadingText);
            }
        }
        // The description is captured before any change, so only a column without one gets a
        // generated description; an existing description is never replaced.
        String savedDescription = getDescr();
        Expression expression = getFormula();
        if (expression != null) {
            String formula = expression.toString();
            if (expression.isSimple()) {
                // use logical table and/or column names as the display name; and set description
                String[] saParts = ReportUtil.getSATableColumn(formula, true);
                // A null result means the simple formula could not be split into parts; the
                // heading or else the raw formula becomes the display name, so formula F with no
                // heading gives display name F and description F-F.
                if (saParts == null) {
                    logger.warning("Expression formula parsing issue with:" + formula);
                    String useHeading = (columnHeadingText != null) ? columnHeadingText : formula;
                    setDisplayName(useHeading);
                    if (savedDescription == null) {
                        setDescr(formula + "-" + useHeading);
                    }
                } else {
                    // Index 2 of the parsed parts is the fallback heading, and the display name is
                    // set only if neither the caption nor an earlier call set one.
                    String useHeading = (columnHeadingText != null) ? columnHeadingText : saParts[2];
                    String displayName = getDisplayName();
                    if (displayName == null) {
                        setDisplayName(useHeading);
                    }
                    if (savedDescription == null) {
                        // With no value at index 0 the description is built from index 1 and the
                        // heading alone; otherwise all three values go into
                        // ReportUtil.getFormulaString.
                        if (saParts[0] == null) {
                            setDescr(ReportUtil.getFormulaString(saParts[1], useHeading));
                        } else {
                            setDescr(ReportUtil.getFormulaString(saParts[0], saParts[1], useHeading));
                        }
                    }
                }
            } else {
                // use runtime expression as the display name
                String useHeading = (columnHeadingText != null) ? columnHeadingText : formula;
                // Unlike the simple branch, a non-simple formula always overwrites the display
                // name, with the caption text if present and the formula text otherwise.
                setDisplayName(useHeading);
                // set description to runtime expression
                if (savedDescription == null) {
                    setDescr(formula + "-" + useHeading);
                }
            }
        }
    }

    // To be implemented by derived classes if needed
    protected void fromXMLDimensionSelection(XMLStreamReader xs) throws XMLStreamException {
        // dimensionSelection present but ignored
        XMLUtils.consumeXML(xs, "dimensionSelection");
    }

    /**
     * Clears only the flag; dimSelection keeps its object, and equals and hashCode still compare
     * it.
     */
    public void removeDimensionSelection() {
        hasDimensionSelection = false;
    }

    /**
     * This flag is not written by writeExternal, so a deserialized column starts with false from
     * the field initializer, yet equals and hashCode include it.
     */
    public void setHasSimpleExpression( boolean hasSimpleExpression ) {
    	this.hasSimpleExpression = hasSimpleExpression;
    }

    public boolean getHasSimpleExpression() {
    	return hasSimpleExpression;
    }

    /**
     * The base class never matches a presentation column.
     */
    public boolean hasSamePresentationColumn( PresentationColumn pc ) {
    	return false;
    }

	@Override
	public int hashCode() {
		// Folds the superclass hash with every field equals compares, using 31 as multiplier, 0
		// for null fields and 1231 or 1237 for true or false, the constants Boolean.hashCode uses.
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((aggRule == null) ? 0 : aggRule.hashCode());
		result = prime * result + ((columnHeading == null) ? 0 : columnHeading.hashCode());
		result = prime * result + ((dimSelection == null) ? 0 : dimSelection.hashCode());
		result = prime * result + ((displayFormat == null) ? 0 : displayFormat.hashCode());
		result = prime * result + (doubleColumn ? 1231 : 1237);
		result = prime * result + ((formatPattern == null) ? 0 : formatPattern.hashCode());
		result = prime * result + (hasDimensionSelection ? 1231 : 1237);
		result = prime * result + (hasSimpleExpression ? 1231 : 1237);
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + (isMeasureColumn ? 1231 : 1237);
		result = prime * result + ((rpdDataType == null) ? 0 : rpdDataType.hashCode());
		result = prime * result + ((tableHeading == null) ? 0 : tableHeading.hashCode());
		result = prime * result + ((codeSqlFormula == null) ? 0 : codeSqlFormula.hashCode());
		result = prime * result + ((codeDataType == null) ? 0 : codeDataType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Superclass state must match first and the runtime classes must be identical, so two
		// different column subclasses are never equal even with the same field values.
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		ColumnDefn other = (ColumnDefn) obj;
		// aggRule, rpdDataType and codeDataType are compared with ==, the other object fields with
		// null-safe equals.
		if (aggRule != other.aggRule) {
			return false;
		}
		if (columnHeading == null) {
			if (other.columnHeading != null) {
				return false;
			}
		} else if (!columnHeading.equals(other.columnHeading)) {
			return false;
		}
		if (dimSelection == null) {
			if (other.dimSelection != null) {
				return false;
			}
		} else if (!dimSelection.equals(other.dimSelection)) {
			return false;
		}
		if (displayFormat == null) {
			if (other.displayFormat != null) {
				return false;
			}
		} else if (!displayFormat.equals(other.displayFormat)) {
			return false;
		}
		if (doubleColumn != other.doubleColumn) {
			return false;
		}
		if (formatPattern == null) {
			if (other.formatPattern != null) {
				return false;
			}
		} else if (!formatPattern.equals(other.formatPattern)) {
			return false;
		}
		if (hasDimensionSelection != other.hasDimensionSelection) {
			return false;
		}
		if (hasSimpleExpression != other.hasSimpleExpression) {
			return false;
		}
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		if (isMeasureColumn != other.isMeasureColumn) {
			return false;
		}
		if (rpdDataType != other.rpdDataType) {
			return false;
		}
		if (tableHeading == null) {
			if (other.tableHeading != null) {
				return false;
			}
		} else if (!tableHeading.equals(other.tableHeading)) {
			return false;
		}
		if (codeSqlFormula == null) {
			if (other.codeSqlFormula != null) {
				return false;
			}
		} else if (!codeSqlFormula.equals(other.codeSqlFormula)) {
			return false;
		}
		if (codeDataType != other.codeDataType) {
			return false;
		}

		return true;
	}

	@Override
	public String toString() {
		String text = ClassUtil.toStr( this );
		return text;
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Fields are read in exactly the order writeExternal writes them, superclass state last;
		// reordering one method without the other misreads every following field.
		aggRule = (AggregationRule) Serializer.readObject(in, false, new double[0]);
        // codeDataType and codeSqlFormula pass the 4.0 version array, matching their
        // @ClientVersion(4.0) annotations; every other field passes an empty array.
        codeDataType = (DataType) Serializer.readObject(in, false, new double[]{4.0});
        codeSqlFormula = (String) Serializer.readObject(in, false, new double[]{4.0});
		columnHeading = (CaptionDisplayFormat) Serializer.readObject(in, false, new double[0]);
		dimSelection = (DimensionSelection) Serializer.readObject(in, false, new double[0]);
		displayFormat = (DisplayFormat) Serializer.readObject(in, false, new double[0]);
		doubleColumn = Serializer.readBoolean(in, false, new double[0]);
		formatPattern = (String) Serializer.readObject(in, false, new double[0]);
		hasDimensionSelection = Serializer.readBoolean(in, false, new double[0]);
		id = (String) Serializer.readObject(in, false, new double[0]);
		isMeasureColumn = Serializer.readBoolean(in, false, new double[0]);
		rpdDataType = (DataType) Serializer.readObject(in, false, new double[0]);
		tableHeading = (CaptionDisplayFormat) Serializer.readObject(in, false, new double[0]);
		super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
	    // The write order must mirror readExternal field for field, ending with the superclass.
	    Serializer.writeObject(out, aggRule, false, new double[0]);
		Serializer.writeObject(out, codeDataType, false, new double[]{4.0});
		Serializer.writeObject(out, codeSqlFormula, false, new double[]{4.0});
	    Serializer.writeObject(out, columnHeading, false, new double[0]);
	    Serializer.writeObject(out, dimSelection, false, new double[0]);
	    Serializer.writeObject(out, displayFormat, false, new double[0]);
		Serializer.writeBoolean(out, doubleColumn, false, new double[0]);
		Serializer.writeObject(out, formatPattern, false, new double[0]);
		Serializer.writeBoolean(out, hasDimensionSelection, false, new double[0]);
		Serializer.writeObject(out, id, false, new double[0]);
		Serializer.writeBoolean(out, isMeasureColumn, false, new double[0]);
	    Serializer.writeObject(out, rpdDataType, false, new double[0]);
	    Serializer.writeObject(out, tableHeading, false, new double[0]);
		super.writeExternal(out);
	}
    
}
