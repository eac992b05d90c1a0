package oracle.bi.nanserver.svs.model.expression;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.ModelHelper;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Abstract base class that represents an expression
 */
@ClientModel
public abstract class Expression
        extends AbstractXMLizable<Expression>
        implements Externalizable {

    protected static final Logger logger = Logger.getLogger(Expression.class.getPackage().getName());

    /**
     * Prefix used to identify a variable name within a group of
     * characters
     */
    public static final String VARIABLE_PREFIX = "@{";

    /**
     * ID of this expression object
     */
    protected String id;

    /**
     * true if expression was applied from intermediate prompt steps
     */
    protected boolean appliedFromIntermediatePromptSteps;

    /**
     * Identifier of subject area that was used for prompting on a primary column ID
     */
    protected String promptPrimarySubjectArea;

    @ClientModel(false)
    protected String xmlCache;

    /**
     * Maps each Type to its implementing class. Several types share a class, so the mapping is
     * many-to-one in this direction only.
     */
    private static Map<Type, Class<? extends Expression>> exprClassTypeMap =
            new EnumMap<Type, Class<? extends Expression>>(Type.class);

    /**
     * Reverse lookup from class to Type. Several Type constants name the same class
     * (NumericExpression, ValueExpression, DateTimeExpression, UnhandledExpression), so the put in
     * the static block keeps the last constant declared for that class. For example, a
     * NumericExpression resolves to SHORT, and an UnhandledExpression resolves to HIER_LEVEL or
     * CAT_CUSTOM_GROUP_OBJ_PATH.
     */
    private static Map<Class<? extends Expression>, Type> exprTypeClassMap =
            new HashMap<Class<? extends Expression>, Type>();

    static {
        // Both maps are filled from Type.values(), so adding an enum constant registers it here
        // with no further change.
        for (Type type : Type.values()) {
            exprClassTypeMap.put(type, type.getCls());
            exprTypeClassMap.put(type.getCls(), type);
        }
    }

    /**
     * Creates new expression instance, with the given ID
     *
     * @param id - id of the expression
     */
    protected Expression(String id) {
        super();

        // A null id leaves the field at its default. Subclasses passing null, such as
        // HierarchicalColumnExpr, keep id unset until it is read from a stream.
        if (id != null) {
            this.id = id;
        }
    }

    public void clearXMLCache() {
        xmlCache = null;
    }

    public abstract Object evaluate(Object[] Params);

    public abstract Object parse();

    public String getId() {
        return id;
    }

    public boolean getAppliedFromIntermediatePromptSteps() {
        return appliedFromIntermediatePromptSteps;
    }

    public void setAppliedFromIntermediatePromptSteps(
            boolean appliedFromIntermediatePromptSteps) {
        this.appliedFromIntermediatePromptSteps =
                appliedFromIntermediatePromptSteps;
    }

    public String getPromptPrimarySubjectArea() {
        return promptPrimarySubjectArea;
    }

    public void setPromptPrimarySubjectArea(String promptPrimarySubjectArea) {
        this.promptPrimarySubjectArea = promptPrimarySubjectArea;
    }

    public String toString(Map<String, String> aliases) {
        return "";
    }

    /**
     * Returns String representation of this expression object. For general case the default implementation
     * simply returns the ID of this expression.
     */
    @Override
    public String toString() {
        return (this.id == null ? "" : this.id);
    }

    /**
     * The result is cached in xmlCache, so setters that change serialized state must call
     * clearXMLCache or a stale string is returned.
     */
    @Override
    public String toXML()
            throws XMLStreamException {
        // This cache holds only the string built here. toXMLNS builds its own string each time
        // and does not use it.
        if (xmlCache != null) {
            return xmlCache;
        }

        StringBuilder exprXml = new StringBuilder();
        
        toXMLExprRoot(exprXml);
        toXMLExprContent(exprXml);
        exprXml.append("</sawx:expr>");
        xmlCache = exprXml.toString();

        return xmlCache;
    }

    /**
     * Returns a full (stand-alone) XML String for this expression object. This method differs from toXML() 
     * in the way namespace definitions are handled. It adds namespace definitions 
     * (saw, sawx, xsi, xsd) to the returned XML.
     * 
     * @return well-formed XML String for this Expression
     * @throws XMLStreamException 
     */
    public String toXMLNS() throws XMLStreamException {
    	// xmlCache holds the toXML form without namespace declarations, so it is neither read
    	// nor written here.
    	
    	StringBuilder exprXml = new StringBuilder();
    	
    	toXMLNSExprRoot(exprXml);
    	toXMLExprContent(exprXml);
    	exprXml.append("</sawx:expr>");
    	return exprXml.toString();
    }
    
    /**
     * Appends opening sawx:expr element to given StringBuilder, as well as its
     * attributes
     *
     * @param exprXml - StringBuilder to which XML will be appended
     * @throws XMLStreamException
     */
    protected void toXMLExprRoot(StringBuilder exprXml)
            throws XMLStreamException {
        exprXml.append("<sawx:expr xsi:type=\"sawx:");
        // The xsi:type value comes from the class-to-Type reverse map, so classes shared by
        // several types always write the same type name (see exprTypeClassMap).
        exprXml.append(getExpressionType(this).getValue()).append("\"");
        toXMLAttributes(exprXml);

        if (promptPrimarySubjectArea != null &&
            !promptPrimarySubjectArea.isEmpty()) {
            exprXml.append(" promptPrimarySubjectArea=" +
                        "\"" + StringEscapeUtils.escapeXml(promptPrimarySubjectArea) + "\"");
        }

        if (appliedFromIntermediatePromptSteps) {
            exprXml.append(" appliedFromIntermediatePromptSteps=\"true\"");
        }
        exprXml.append(">");
    }
    
    /**
     * Appends root sawx:expr element and associated namespace definitions (i.e., xmlns elements) 
     * to given StringBuilder instance
     *
     * @param exprXml - StringBuilder to which XML will be appended
     * @throws XMLStreamException
     */
    protected void toXMLNSExprRoot(StringBuilder exprXml)
            throws XMLStreamException {    
        exprXml.append("<sawx:expr");
        exprXml.append(" xmlns:saw=\"com.siebel.analytics.web/report/v1.1\"");
        exprXml.append(" xmlns:sawx=\"com.siebel.analytics.web/expression/v1.1\"");
        exprXml.append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
        exprXml.append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"");
        exprXml.append(" xsi:type=\"sawx:");
        exprXml.append(getExpressionType(this).getValue()).append("\"");
        toXMLAttributes(exprXml);

        if (promptPrimarySubjectArea != null && !promptPrimarySubjectArea.isEmpty()) {
            exprXml.append(" promptPrimarySubjectArea=" +
                        "\"" + StringEscapeUtils.escapeXml(promptPrimarySubjectArea) + "\"");
        }

        if (appliedFromIntermediatePromptSteps) {
            exprXml.append(" appliedFromIntermediatePromptSteps=\"true\"");
        }
        exprXml.append(">");
    }

    /**
     * Appends attribute portion of toXML output
     *
     * @param exprXml - StringBuilder to which XML will be appended
     * @throws XMLStreamException
     */
    protected void toXMLAttributes(StringBuilder exprXml)
            throws XMLStreamException {
    }

    /**
     * Appends body of toXML output
     *
     * @param exprXml - StringBuilder to which XML will be appended
     * @throws XMLStreamException
     */
    protected void toXMLExprContent(StringBuilder exprXml)
            throws XMLStreamException {
    }

    /**
     * Returns null for a class not registered in Type, for example a subclass of a registered
     * class. Callers that chain getValue() would then throw NullPointerException.
     */
    public static Type getExpressionType(Expression expr) {
        return exprTypeClassMap.get(expr.getClass());
    }

    /**
     * Returns a new expression object of the type named by {@code id}
     * 
     * @param id - id of the expression
     * @return - the expression - for unhandled expressions (SQL for example) only {@code id} will be set
     * @throws BISvsException - thrown if the expression cannot be instantiated
     */
	public static Expression getExpression(String id) throws BISvsException {

		if (id == null) {
			return null;
		}

		// Type.find throws IllegalArgumentException for an unknown name rather than returning
		// null. The null check below therefore only guards a Type whose class is missing from the
		// map.
		Class<? extends Expression> type = exprClassTypeMap.get(Type.find(id));

		if (type == null) {
			return null;
		}

		// The instance is created from the versioned class returned by ModelHelper, not directly
		// from the Type's class. It must have a public no-arg constructor, or the exception is
		// handed to BISvsException.
		Class<?> versionedClass = ModelHelper.getVersionedClass(type);
		Expression expr = null;

		try {
			expr = (Expression) versionedClass.newInstance();
			// UnhandledExpression covers many XML names, so the name is kept in id to remember
			// which type was read.
			if (expr instanceof UnhandledExpression) {
				expr.id = id;
			}
		} catch (Exception e) {
			BISvsException.throwException(e, logger);
		}

		return expr;
	}

    /**
     * Returns an expression object of type implied by the xsi:type attribute in the current position
     * of the {@code reader}. This method is for reading the contents of a <code>sawx:expr</code> element.
     *
     * @param reader - XMLStreamReader
     * @return Expression instance or subclass instance corresponding to the type specified on the XMLStreamReader
     * @throws XMLStreamException - thrown if the type is not set, invalid, or syntax is invalid
     */
    public static Expression fromXMLExpression(XMLStreamReader reader)
            throws XMLStreamException {
        String attributeXsiType = reader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "type");

        if (attributeXsiType == null) {
            throw new XMLStreamException("Invalid Expression XML; type not specified");
        }

        Expression expr = null;
        try {
            // The namespace prefix is stripped first, so "sawx:list" is looked up as "list". An
            // unknown name raises IllegalArgumentException from Type.find, which is reported
            // here as an invalid expression type.
            expr = getExpression(XMLUtils.stripNamespace(attributeXsiType));
        } catch (BISvsException e) {
            throw new XMLStreamException(e);
        } catch (IllegalArgumentException e) {
            throw new XMLStreamException("Invalid expression type: " + attributeXsiType);
        }

        if (expr == null) {
            throw new XMLStreamException("Invalid expression type: " + attributeXsiType);
        }

        String promptPrimarySubjectArea = reader.getAttributeValue(null, "promptPrimarySubjectArea");
        if (promptPrimarySubjectArea != null) {
            expr.setPromptPrimarySubjectArea(promptPrimarySubjectArea);
        }


        String appliedFromPromptSteps = reader.getAttributeValue(null, "appliedFromIntermediatePromptSteps");
        if (appliedFromPromptSteps != null) {
            // Boolean.valueOf yields true only for "true" ignoring case. Any other text gives
            // false.
            expr.setAppliedFromIntermediatePromptSteps(Boolean.valueOf(appliedFromPromptSteps));
        }
        
        return expr;
    }
    
    /**
     * Returns an Expression object with the value specified in element content from a
     * inner expr, e.g.:<BR>
     * When element name specified is <code>filter</code>
     * <pre>
     *  
     * <code> 
     * <filter>
     * &nbsp; &nbsp; &nbsp;  <sawx:expr xsi:type="sawx:updateExpression">
     * &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;  <sawx:update>
     * &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;  <sawx:expr xsi:type="sawx:contains">
     * &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;   <sawx:expr xsi:type="sawx:columnRefExpr" columnID="saw_0" tableName="Time_Normal" />
     * &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;   <sawx:expr xsi:type="sawx:list">
     * &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;  <sawx:expr xsi:type="sawx:sqlExpression">IN10</sawx:expr>
     * &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;   </sawx:expr>
     * &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;  </sawx:expr>
     * &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;  </sawx:update>
     * &nbsp; &nbsp; &nbsp;  </sawx:expr>
     * </filter>
     * </code>
     * </pre>
     * 
     * @param reader - XMLStreamReader
     * @param elementName - String representation of the element being read from
     * @return - Expression instance corresponding to the xsi:type currently on the XMLStreamReader
     * @throws XMLStreamException - if the type is not set, invalid, or syntax is invalid
     */
    public static Expression fromXMLInnerExpression(XMLStreamReader reader, String elementName)
            throws XMLStreamException {
        // This empty check has no effect. A null elementName is only dereferenced later, at the
        // first END_ELEMENT.
        if (elementName != null && elementName.trim().length() < 1) {
        }

        Expression expr = null;

        while (reader.hasNext()) {
            switch (reader.next()) {
                case XMLStreamConstants.START_ELEMENT:
                    // Matches the local part only, so any element named expr at any depth is read.
                    // A later match replaces an earlier one, and the last expression read before
                    // the closing element wins.
                    if ("expr".equals(reader.getName().getLocalPart())) {
                        expr = Expression.fromXMLExpression(reader);
                        expr.fromXML(reader);
                    }
                	break;

                case XMLStreamConstants.END_ELEMENT:
                    // Returns the expression found, or null if the element held no expr.
                    if (elementName.equals(reader.getName().getLocalPart())) {
                        return expr;
                    }
                    break;
            }
        }

        // Reached only when the stream ends before the closing element with the given name.
        throw new XMLStreamException("Invalid " + elementName + " XML");
    }

    /**
     * Populates Expression object attributes based on specific attributes for the element
     * it is reading from. Any subclass that uses additional attributes must override this
     * method in order to read additional attributes
     *
     * @param reader - XMLStreamReader
     * @throws XMLStreamException
     */
    protected void populateExprAttributes(XMLStreamReader reader)
            throws XMLStreamException {
    }

    /**
     * Equality and hashCode depend only on id, so two different expressions with null ids compare
     * equal. Subclasses such as HierarchicalColumnExpr that leave id null are all equal to each
     * other unless they override this.
     */
    @Override
    public boolean equals(Object expression) {
    	
    	if (this == expression) {
    		return true;
    	}
    	
        if (expression == null) {
        	return false;
        }
        
        if (expression instanceof Expression) {
            String exprId = ((Expression)expression).getId();
            
            if (id == null) {
            	return exprId==null ? true : false;
            }
            return id.equals(exprId);
        }

        return false;
    }
    
    @Override
    public int hashCode() {
    	String exprId = this.getId();
    	
    	return exprId==null ? 0 : exprId.hashCode();
    }
    
	/**
	 * Adds Expression to list of expressions contained within this
	 * Expression.
	 * <p>
	 * Default implementation throws {@code UnsupportedOperationException}.
	 * @param expr
	 */
	public void addExpression(Expression expr) {
		throw new UnsupportedOperationException("addExpression");
	}
	
	/**
	 * Removes Expression from list of expressions contained within this
	 * Expression.
	 * <p>
	 * Default implementation throws {@code UnsupportedOperationException}.
	 * @param expr
	 */
	public boolean removeExpression(Expression expr) {
		throw new UnsupportedOperationException("removeExpression");
	}
	
    /**
     * Expression types, mapped to their XML names and implementing classes
     */
    @ClientModel
    public enum Type {
        SQL_EXPRESSION("sqlExpression", SQLExpression.class),
        SQL("sql", AdvancedSQLExpression.class),
        COLUMN_REF("columnRefExpr", ColumnRefExpression.class),
        SPECIAL("special", SpecialExpression.class),
        LIST("list", ListExpression.class),
        VARIABLE("variable", VariableExpression.class),
        EVAL("eval", EvalExpression.class),
        COMPARISON("comparison", ComparisonExpression.class),
        LOGICAL("logical", LogicalExpression.class),
        RANK("rank", RankExpression.class),
        SAVED_FILTER("savedFilter", SavedFilterExpression.class),
        DECIMAL("decimal", NumericExpression.class),
        DOUBLE("double", NumericExpression.class),
        FLOAT("float", NumericExpression.class),
        INT("int", NumericExpression.class),
        BOOLEAN("boolean", ValueExpression.class),
        STRING("string", ValueExpression.class),
        LONG("long", NumericExpression.class),
        BYTE("byte", NumericExpression.class),
        SHORT("short", NumericExpression.class),
        UNTYPED_LITERAL("untypedLiteral", UnknownTypeExpression.class),
        DATE("date", DateTimeExpression.class),
        TIME("time", DateTimeExpression.class),
        DATE_TIME("dateTime", DateTimeExpression.class),
        COLUMN("columnExpression", ColumnExpression.class),
        SELECT("selectExpression", SelectExpression.class),
        SUBQUERY("subQuery", UnhandledExpression.class),
        BIN("binExpression", UnhandledExpression.class),
        SET_VARIABLE("setVariable", UnhandledExpression.class),
        CATALOG_CALC_ITEM_REF("catalogCalcItemRef", UnhandledExpression.class),
        CALC_FUNC("calcFunction", UnhandledExpression.class),
        ARITHMETIC("arithmetic", ArithmeticExpression.class),
        BINNED("binned", BinnedExpression.class),
        ORDINAL_COMP("ordinalsComparison", UnhandledExpression.class),
        NULL("null", UnhandledExpression.class),
        COMPARISON_RANGE("comparisonWithRange", UnhandledExpression.class),
        UNARY("unary", UnhandledExpression.class),
        HIER_COL("hierarchicalColumnExpr", HierarchicalColumnExpr.class),
        HIER_LEVEL("hierarchyLevelExpr", UnhandledExpression.class),
        CAT_CUSTOM_GROUP_OBJ_PATH("catalogCustomGroupObjectPathExpr", UnhandledExpression.class),
        CALC_ITEM("calcItemExpr", CalcItemExpression.class),
        MEMBER("memberExpr", MemberExpression.class),
        @ClientVersion(1.2)
        QDR_EXPRESSION("qdrExpression", QDRExpression.class);

        private final String value;
        private final Class<? extends Expression> cls;
        /**
         * This is static but filled from the constructor. Enum constants are initialized before
         * other static fields, so the map is created lazily here. An initializer on the
         * declaration would run after the constants and wipe the map.
         */
        private static Map<String, Type> valueMap;

        private Type(String value, Class<? extends Expression> cls) {
            this.value = value;
            this.cls = cls;
            addToValueMap();
        }

        private void addToValueMap() {
            if (valueMap == null) {
                // The capacity 41 roughly matches the number of constants. With more entries the
                // map simply grows.
                valueMap = new HashMap<String, Type>(41);
            }

            valueMap.put(value, this);
        }

        public String getValue() {
            return this.value;
        }

        public Class<? extends Expression> getCls() {
            return this.cls;
        }

        public static Type find(String value)
        {
            Type found = valueMap.get(value);

            if (found != null) {
                return found;
            }

            throw new IllegalArgumentException("Invalid Type: " + value);
        }
    }

   /**
    * Determines whether model text for this particular expression can have
    * a deep model.  Default implementation returns true.
    */
    public boolean isSimple() {
        return true;
    }
    
    /**
     * Returns the list of expressions comprising this Expression.
     * Should be overriden in subclasses.
     */
    public List<Expression> getExprList() { return null; }
    
    /**
     * Returns the SQL predicate of this expression. The default implementation
     * produces an empty predicate and logs a warning.
     * @throws BISvsException 
     */
    public String getSQLPredicate() throws BISvsException {
        StringBuilder sb = new StringBuilder();
        getSQLPredicate(sb);
        return sb.toString();
    }
    
    public void getSQLPredicate(StringBuilder sb) throws BISvsException {
        logger.warning("Empty SQLPredicate: " + this.getClass().getSimpleName());
    }
    
    /**
     * Returns the predicate of this expression ported to the semantics of Oracle BI. 
     * @return predicate of this expression - operator and operands
     * @throws BISvsException
     */
    public String getPredicate() throws BISvsException {
        StringBuilder sb = new StringBuilder();
        getPredicate(sb);
        return sb.toString();
    }
    
    public void getPredicate(StringBuilder sb) throws BISvsException {
        logger.warning("Empty Predicate: " + this.getClass().getSimpleName());        
    }
    
	/**
	 * Returns VariableExpression or EvalExpression depending the syntax of the string,
	 * or null if the string does not start with the variable prefix.
	 * Examples:
	 * {@code @{varName}} -- returns VariableExpression
	 * {@code @{varName}{default value}} -- returns EvalExpression
	 * @param text
	 */
	public static Expression getVariableOrEvalExpr(String text) {
		if (text == null) return null;
		
		text = text.trim();
		
		// Only text beginning with "@{" after trimming is treated as a variable. Anything else
		// returns null.
		if (! text.startsWith(Expression.VARIABLE_PREFIX)) return null;
		
		// The characters '@', '{' and '}' are delimiters, so "@{v}{d}" gives the two tokens "v"
		// and "d", and "@{v}" gives one. Empty braces add no token, and "@{}" gives zero tokens,
		// which makes nextToken throw NoSuchElementException.
		final StringTokenizer st = new StringTokenizer(text,"@{}");
		int tc = st.countTokens();
		Expression expr = null;
		
		
		// Three or more tokens, such as "@{a}{b}{c}", are rejected with the whole text in the
		// message.
		if (tc > 2) {	
			throw new IllegalArgumentException(text);
		}	
		else if (tc > 1) { 
			EvalExpression eexpr = new EvalExpression();
			eexpr.setEvaleName(st.nextToken());
			eexpr.setDefaultValue(st.nextToken());
			expr = eexpr;
		}
		else {
			VariableExpression vexpr = new VariableExpression();
			vexpr.setVariableName(st.nextToken());
			expr = vexpr;
		}
		return expr;
	}
	
	/**
	 * This only checks that the counts match: "}{" passes. It does not check order or the prefix.
	 */
	public static boolean isValidVariableSyntax(String text) {
		if (text == null) return false;
		return StringUtils.countMatches(text,"{")==StringUtils.countMatches(text,"}");
	}

    /**
     * Constructor
     */
    public Expression() {}

    /**
     * Specialized externalization method
     *
     * @param in - ObjectInput given by Serializer methods
     * @throws IOException - any error during transport
     * @throws ClassNotFoundException
     */
    @Override
    public void readExternal(ObjectInput in)
        throws IOException, ClassNotFoundException
    {
        // The read order must match writeExternal exactly: the boolean, then id, then
        // promptPrimarySubjectArea, then the superclass state.
        appliedFromIntermediatePromptSteps = Serializer.readBoolean(in, false);
        id = (String)Serializer.readObject(in, false);
        promptPrimarySubjectArea = (String)Serializer.readObject(in, false);
        super.readExternal(in);
    }

    /**
     * Specialized externalization method
     *
     * @param out - ObjectOutput given by Serializer methods
     * @throws IOException - any error during transport
     */
    @Override
    public void writeExternal(ObjectOutput out)
        throws IOException
    {
        // Subclass fields are written before this method is called, so the stream order is
        // subclass fields, these fields, then the superclass fields.
        Serializer.writeBoolean(out, appliedFromIntermediatePromptSteps, false);
        Serializer.writeObject(out, id, false);
        Serializer.writeObject(out, promptPrimarySubjectArea, false);
        super.writeExternal(out);
    }
}
