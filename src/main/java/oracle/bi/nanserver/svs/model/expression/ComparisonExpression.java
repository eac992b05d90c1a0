package oracle.bi.nanserver.svs.model.expression;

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
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.res.JBIPSSvsBundle;

/**
 * Comparison expression. The operator is one of {@link Operator}.
 * <p>
 * Note that the following APIs are really not meant for the consumers of
 * this class:
 * <ul>
 *  <li>{@link #getExprList()}</li>
 *  <li>{@link #setExprList(List)}</li>
 *  <li>{@link #addExpression(Expression)}</li>
 *  <li>{@link #removeExpression(Expression)}</li>
 * </ul>
 * These APIs are useful only for the callers which handle the different
 * operations of this expression differently.  An example of such a caller
 * would be a visualizer for this class.  For more general expression
 * handling, we recommend to use the methods in {@link Expression} instead
 * of using these APIs defined in this class.
 */
@ClientModel
public class ComparisonExpression extends Expression implements Externalizable
{
  /**
   * A class for representing the operator in a comparison expression
   */
  @ClientModel
  public static enum Operator
  {
    /**
     * Variant for op=notEqual.
     */
    NOT_EQ("notEqual", "<>"),

    /**
     * Variant for op=equal.
     */
    EQUAL("equal", "="),

    /**
     * Variant for op=less.
     */
    LESS("less", "<"),

    /**
     * Variant for op=greater.
     */
    GREATER("greater", ">"),

    /**
     * Variant for op=lessOrEqual.
     */
    LESS_OR_EQ("lessOrEqual","<="),

    /**
     * Variant for op=greaterOrEqual.
     */
    GREATER_OR_EQ("greaterOrEqual", ">="),

    /**
     * Variant for op=between.
     */
    BETWEEN("between", "between"),

    /**
     * Variant for op=null.
     */
    NULL("null", "is null"),

    /**
     * Variant for op=notNull.
     */
    NOT_NULL("notNull", "is not null");

    /**
     * Prefix that is applied to enum_names when looking up their localized
     * display strings.
     */
    public static final String ENUM_PREFIX = "EXPR_COMP_OPER_ENUM_";

    /**
     * XML value.
     */
    private final String value;

    /**
     * SQL value.
     */
    private final String sqlValue;

    /**
     * Support for {@link ComparisonExpression.Operator#find(String)} API.
     * Filled while the constants are constructed.
     */
    private static Map<String, ComparisonExpression.Operator> valueMap;

    /**
     * Denotes the XML value for an enum before being mapped to the enum value.
     * @param value the string value
     * @param sqlValue the sql value
     */
    Operator(String value, String sqlValue)
    {
      this.value    = value;
      this.sqlValue = sqlValue;
      // Enum constructors cannot read other static fields that are still being set up, so the
      // shared map is created lazily on first use and filled as each constant is built; an
      // initializer on valueMap would run after all constants and wipe what they put in.
      addToValueMap();
    }

    /**
     * Add the enum to the valueMap for easy look up using the
     * {@link ComparisonExpression.Operator#find(String)} API.
     */
    private void addToValueMap()
    {
      if (valueMap == null)
      {
        // Holds one entry per constant, nine in all, keyed by the XML value such as "lessOrEqual".
        valueMap = new HashMap<>(9);
      }
      valueMap.put(value, this);
    }

    /**
     * Get the XML value for this enum.
     *
     * @return the value of this enumeration
     */
    public String getValue()
    {
      return value;
    }
    /**
     * @return the localized display value of this enumeration
     */
    public String getLocDisplayValue()
    {
      // Look up the display value just in time.
      return JBIPSSvsBundle.get(ENUM_PREFIX + name());
    }

    /**
     * Get the SQL value for this enum.
     *
     * @return the SQL value of this enumeration
     */
    public String getSQLValue()
    {
      return sqlValue;
    }
    /**
     * Compare the input value with the value known to this class and return the appropriate enum.
     * @param value value to be found from among the existing enums.
     * @return found enum
     * @throws IllegalArgumentException if the input value is not found
     */
    public static Operator find(String value)
    {
      // Lookup is exact and case-sensitive against the XML values, not the enum names or SQL
      // values; a null or unknown string ends in IllegalArgumentException, never a null return.
      Operator op = valueMap.get(value);
      if (op != null)
      {
        return op;
      }
      throw new IllegalArgumentException("Invalid Operator: " + value);
    }

    /**
     * Check if multiple values are expected for the operator used by this
     * expression.
     * @return true if multiple values can be accepted, else false
     */
    public boolean isMultiValue()
    {
      // Only BETWEEN takes several values; each constant answers true to exactly one of
      // isMultiValue, isSingleValue and isNoValue.
      return this == BETWEEN;
    }
    /**
     * Check if single value is expected for the operator used by this expression.
     * @return true if single value is needed, else false
     */
    public boolean isSingleValue()
    {
      // The six binary comparison operators each take one value besides the column.
      if (this == NOT_EQ ||
          this == EQUAL  ||
          this == LESS   ||
          this == GREATER ||
          this == LESS_OR_EQ ||
          this == GREATER_OR_EQ)
        return true;
      else
        return false;
    }
    /**
     * Check if no value is needed for the operation used by this expression.
     * @return true if no value is needed, else false
     */
    public boolean isNoValue()
    {
      // NULL and NOT_NULL only test the column and take no value.
      if (this == NULL ||
          this == NOT_NULL)
        return true;
      else
        return false;
    }
  }// Operator

  private Operator op;
  private String setVariable;
  /**
   * Starts empty so add and remove work before any XML is read; setExprList can replace it, and
   * readExternal replaces it with whatever was serialized.
   */
  private List<Expression> exprList = new ArrayList<>();
  private String columnRefId;

  /** Constructor */
  public ComparisonExpression(String value)
  {
    super(value);
  }
  /** Constructor */
  public ComparisonExpression()
  {
    super(null);
  }

  /** @see oracle.bi.nanserver.svs.model.expression.Expression#evaluate(Object[]) */
  @Override
  public Object evaluate(Object [] params)
  {
    // TODO implement
    return null;
  }

  /** @see oracle.bi.nanserver.svs.model.expression.Expression#parse() */
  @Override
  public Object parse()
  {
    // TODO implement
    return null;
  }

  /**
   * Initialize an instance of this expression from XML.
   *
   * @param reader A reader positioned on the start element of this expression.
   * @return The initialized instance of this expression.
   */
  @Override
  public ComparisonExpression fromXML(XMLStreamReader reader) throws XMLStreamException
  {
    // The cached XML no longer matches once fields are filled in from the reader.
    clearXMLCache();

    // parse the expression attributes, including op and setVariable
    populateExprAttributes(reader);

    // parse the child exprs and column reference.
    while (reader.hasNext())
    {
      // Child expressions read their own elements up to their own closing tag, so this loop only
      // sees direct children and the closing tag of this expression.
      int event = reader.next();
      switch (event)
      {
        case XMLStreamConstants.START_ELEMENT:

          String localName = reader.getName().getLocalPart();
          if ("expr".equals(localName))
          {
            // The factory picks the subclass from the element and the child then fills itself from
            // the same reader, advancing the shared cursor.
            Expression expr = Expression.fromXMLExpression(reader);
            expr.fromXML(reader);
            exprList.add(expr);
          }
          else if ("columnRef".equals(localName))
          {
            // Only the columnID attribute is kept; if several columnRef elements appear, the last
            // one wins.
            columnRefId = reader.getAttributeValue(null, "columnID");
          }

          break;
        case XMLStreamConstants.END_ELEMENT:

          // Children consume their own end tags, so the first closing expr seen here belongs to
          // this expression.
          if ("expr".equals(reader.getName().getLocalPart()))
            return this;

          break;
      }
    }

    // Did not find comparison expression xml.
    throw new XMLStreamException("Invalid ComparisonExpression XML");
  }

  /**
   * Overides the base class implementation to get the operator and variable
   * to set values for this expression.
   *
   * @see oracle.bi.nanserver.svs.model.expression.Expression#populateExprAttributes(javax.xml.stream.XMLStreamReader)
   */
  @Override
  protected void populateExprAttributes(XMLStreamReader reader) throws XMLStreamException
  {
    super.populateExprAttributes(reader);
    String opStr = reader.getAttributeValue(null, "op");
    if (opStr != null)
    {
      // A missing op attribute leaves the current operator unchanged; an unknown value throws
      // IllegalArgumentException rather than XMLStreamException.
      op = Operator.find(opStr);
    }
    // Unlike op, this is overwritten on every read, becoming null when the attribute is absent.
    setVariable = reader.getAttributeValue(null, "setVariable");
  }

  /**
   * @return operator used by this expression
   */
  public Operator getOp()
  {
    return op;
  }
  /**
   * Set operator to be used by this expression.
   * @param op operator
   */
  public void setOp(Operator op)
  {
    clearXMLCache();
    this.op = op;
  }
  /**
   * @return the setVariable
   */
  public String getSetVariable()
  {
    return setVariable;
  }
  /**
   * @param setVariable the setVariable to set
   */
  public void setSetVariable(String setVariable)
  {
    clearXMLCache();
    this.setVariable = setVariable;
  }

  /** @see oracle.bi.nanserver.svs.model.expression.Expression#getExprList() */
  @Override
  public List<Expression> getExprList()
  {
    // This method should not be used by external callers of this class.
    return exprList;
  }
  /**
   * Set the expression list to be used by this expression.
   *
   * @param exprList list of expressions to be consumed by this expression.
   */
  public void setExprList(List<Expression> exprList)
  {
    clearXMLCache();

    // This method should not be used by external callers of this class.
    this.exprList = exprList;
  }

  /** @see oracle.bi.nanserver.svs.model.expression.Expression#addExpression(Expression) */
  @Override
  public void addExpression(Expression expr)
  {
    clearXMLCache();

    // This method should not be used by external callers of this class.
    exprList.add(expr);
  }

  /**
   * Remove the expression from the list of expressions consumed by this expression.
   *
   * @param expr expression to be removed
   * @return true if expression was successfully removed, else false.
   */
  @Override
  public boolean removeExpression(Expression expr)
  {
    clearXMLCache();

    // This method should not be used by external callers of this class.
    return exprList.remove(expr);
  }

  /**
   * @see oracle.bi.nanserver.svs.model.expression.Expression#toXMLAttributes(
   *  StringBuilder)
   */
  @Override
  protected void toXMLAttributes(StringBuilder sb) throws XMLStreamException
  {
    // Output op attribute.
    sb.append(" op=\"").append(op.getValue()).append("\"");

    // Output setVariable attribute, if any.
    if (null != setVariable)
    {
      sb.append(" setVariable=\"").append(setVariable).append("\"");
    }
  }

  /**
   * @see oracle.bi.nanserver.svs.model.expression.Expression#toXMLExprContent(
   *  StringBuilder)
   */
  @Override
  protected void toXMLExprContent(StringBuilder sb) throws XMLStreamException
  {
    // Output column element, if any,
    if (null != columnRefId)
    {
      // Column Ref element
      // <saw:columnRef columnID="qualified_id"/>
      sb.append("<saw:columnRef columnID=\"").append(columnRefId).append("\"/>");
    }

    // Output child expressions.
    for (Expression expr : exprList)
    {
      // Children are written in list order after the column reference, the order getSQLPredicate
      // relies on.
      sb.append(expr.toXML());
    }
  }

  /**
   * @see oracle.bi.nanserver.svs.model.expression.Expression#getSQLPredicate(StringBuilder)
   *
   * Have this method consume any possible expression list type.
   */
  @Override
  public void getSQLPredicate(StringBuilder sqlBuffer) throws BISvsException
  {
    int exprCount = this.exprList.size();
    if (exprCount < 1)
    {
      // At least one expression is needed because the first one is always the left operand.
      throw new BISvsException("Invalid expression: " + this);
    }

    // The first expression is always present.
    this.exprList.get(0).getSQLPredicate(sqlBuffer);

    // Write out the operator as well.
    sqlBuffer.append(" ").append(op.getSQLValue());

    /*
     * Write out the remaining expressions, if the operator takes any.
     */
    if (op == Operator.BETWEEN)
    {
      // Between takes exactly three expressions.
      if (exprCount != 3)
      {
        // The list must hold the operand and both bounds, for example [col, 1, 10] gives "col
        // between 1 and 10".
        throw new BISvsException("Invalid expression: " + this);
      }
      sqlBuffer.append(" ");
      this.exprList.get(1).getSQLPredicate(sqlBuffer);
      sqlBuffer.append(" and ");
      this.exprList.get(2).getSQLPredicate(sqlBuffer);
    }
    else if ((op == Operator.NULL) || (op == Operator.NOT_NULL))
    {
      // We do *not* write out any more expressions.
    }
    else
    {
      // This has two Expressions.
      if (exprCount != 2)
      {
        // Every other operator is binary, for example [col, 5] with LESS gives "col < 5".
        throw new BISvsException("Invalid expression: " + this);
      }
      sqlBuffer.append(" ");
      this.exprList.get(1).getSQLPredicate(sqlBuffer);
    }
  }

  /** @see java.lang.Object#toString() */
  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  // @see {@link Serializer}
  @Override
  public void readExternal(ObjectInput oi) throws IOException, ClassNotFoundException
  {
    // Fields are read in the same order writeExternal writes them (columnRefId, exprList, op,
    // setVariable, then the superclass); changing one side alone breaks the stream.
    String readColumnRefId = (String) Serializer.readObject(oi, false, new double[0]);
    columnRefId = readColumnRefId;

    @SuppressWarnings("unchecked")
    List<Expression> readExprList = (List<Expression>) Serializer.readGenericObject(oi, "oracle.bi.nanserver.svs.model.expression.ComparisonExpression", "exprList", false, new double[0]);
    exprList = readExprList;

    ComparisonExpression.Operator readOp = (ComparisonExpression.Operator) Serializer.readObject(oi, false, new double[0]);
    op = readOp;

    String readSetVariable = (String) Serializer.readObject(oi, false, new double[0]);
    setVariable = readSetVariable;

    super.readExternal(oi);
  }

  // @see {@link Serializer}
  @Override
  public void writeExternal(ObjectOutput oo) throws IOException
  {
    // Keep this order matched with readExternal.
    Serializer.writeObject(oo, columnRefId, false, new double[0]);
    Serializer.writeObject(oo, exprList, false, new double[0]);
    Serializer.writeObject(oo, op, false, new double[0]);
    Serializer.writeObject(oo, setVariable, false, new double[0]);

    super.writeExternal(oo);
  }
}
