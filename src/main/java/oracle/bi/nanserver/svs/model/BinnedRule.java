package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.expression.Expression;

/**
 * One "when" rule of a binned column, pairing a condition expression with the value used when it
 * matches; the fields are serialized only for clients at version 1.2 or later.
 */
@ClientModel
@ClientVersion(1.2)
public class BinnedRule extends AbstractXMLizable<BinnedRule> implements Externalizable
{
  /** {@code Expression} condition */
  private Expression condition;

  /** {@code Expression} value */
  private Expression value;

  /**
   * Constructs a new, empty {@code BinnedRule} object
   */
  public BinnedRule()
  {
  }
  
  /** 
   * Constructor using condition and value
   * @param condition : The new condition
   * @param value : The new value
   */
  public BinnedRule(Expression condition, Expression value)
  {
    this.condition = condition;
    this.value = value;
  }
  
  /**
   * Get the binned rule's condition {@code Expression}
   * @return The condition
   */
  public Expression getCondition()
  {
    return condition;
  }
  
  /**
   * Set the condition {@code Expression} for the binned rule
   * @param condition : The contidition
   */
  public void setCondition(Expression condition)
  {
    this.condition = condition;
  }
  
  /**
   * Gets the value {@code Expression} for the rule
   * @return The value
   */
  public Expression getValue()
  {
    return value;
  }
  
  /**
   * Sets the value {@code Expression} for the rule
   * @param value : The value
   */
  public void setValue(Expression value)
  {
    this.value = value;
  }
  
  /* ----- XMLizable Implementation ------ */

  /** {@inheritDoc} */
  @Override
  public BinnedRule fromXML(XMLStreamReader parser) throws XMLStreamException
  {
    fromXMLAttributes(parser);

    // Walks events until the closing "when" element; condition and value children may come in
    // either order, and unknown elements are skipped.
    while (parser.hasNext())
    {
      switch (parser.next())
      {
        case XMLStreamReader.START_ELEMENT:
        {
          String localPart = parser.getName().getLocalPart();

          if ("condition".equals(localPart)) //$NON-NLS-1$
            condition = Expression.fromXMLInnerExpression(parser, "condition"); //$NON-NLS-1$

          else if ("value".equals(localPart)) //$NON-NLS-1$
            value = Expression.fromXMLInnerExpression(parser, "value"); //$NON-NLS-1$
        }
        break;
        case XMLStreamReader.END_ELEMENT:
        {
          if ("when".equals(parser.getName().getLocalPart())) //$NON-NLS-1$
            return this;
        }
        break;
      }
    }

    // Reached only if the stream ends before a closing "when" element.
    throw new XMLStreamException("Invalid BinnedRule XML"); //$NON-NLS-1$

  }

  /** {@inheritDoc} */
  @Override
  public String toXML() throws XMLStreamException
  {
    StringBuilder xml = new StringBuilder();
    // Null condition or value produces no sub-element, so the output may be an empty sawx:when
    // element that still parses back with null fields.
    xml.append("<sawx:when>"); //$NON-NLS-1$
    xml.append(toXMLExpression(condition, "condition")); //$NON-NLS-1$
    xml.append(toXMLExpression(value, "value")); //$NON-NLS-1$
    xml.append("</sawx:when>"); //$NON-NLS-1$

    return xml.toString();
  }

  /**
   * Wraps the expression XML in a sawx element named after the field
   * 
   * @param expression
   *          The expression (condition or value sub-element)
   * @param field
   *          The field string
   * @return The XML for the sub-element, or an empty string if expression or field is null
   * @throws XMLStreamException
   *           - Exception thrown
   */
  protected String toXMLExpression(Expression expression, String field) throws XMLStreamException
  {
    // Returning an empty string lets toXML append unconditionally for absent parts.
    if (expression == null || field == null)
      return ""; //$NON-NLS-1$

    StringBuilder xml = new StringBuilder();
    xml.append("<sawx:").append(field).append(">"); //$NON-NLS-1$ //$NON-NLS-2$
    xml.append(expression.toXML());
    xml.append("</sawx:").append(field).append(">"); //$NON-NLS-1$ //$NON-NLS-2$

    return xml.toString();
  }

  /* ----- Object Implementation ------ */

  /** {@inheritDoc} */
  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  /* ----- Externalizable Implementation ------ */
  /** {@inheritDoc} */
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    condition = (Expression)Serializer.readObject(in, false);
    value = (Expression)Serializer.readObject(in, false);
    super.readExternal(in);
  }

  /** {@inheritDoc} */
  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    // Fields are written only when the client supports version 1.2, but readExternal always reads
    // both, so reader and writer must agree on the version for the stream to line up.
    if (VersionUtil.isSupportedByClient(null, 1.2))
    {
      Serializer.writeObject(out, condition, false);
      Serializer.writeObject(out, value, false);
    }
    super.writeExternal(out);
  }
}
