package oracle.bi.nanserver.svs.model.expression;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Evaluation expression - allows name of the name Evaluation to be stored,
 * together with an optional default value.
 */
@ClientModel
public class EvalExpression extends Expression implements Externalizable
{
  /**
   * Default value of the eval expression if another value is not available.
   */
  private String defaultValue;

  /**
   * Name of the evaluation to invoke.
   */
  private String evalName;

  /**
   * Constructor
   */
  public EvalExpression()
  {
    super(null);
  }

  @Override
  public Object parse()
  {
    // TODO implement
    return null;
  }

  @Override
  public Object evaluate(Object[] parms)
  {
    // TODO implement
    return null;
  }

  /**
   * @return the defaultValue - Default value of the eval expression if
   * another value is not available.
   */
  public String getDefaultValue()
  {
    return defaultValue;
  }

  /**
   * @param defaultValue the defaultValue - Default value of the eval
   * expression if another value is not available, to set.
   */
  public void setDefaultValue(String defaultValue)
  {
    // Every setter drops the cached XML so the next toXML reflects the change.
    clearXMLCache();
    this.defaultValue = defaultValue;
  }

  /**
   * @return the evalName - Name of the evaluation to invoke
   */
  public String getEvalName()
  {
    return evalName;
  }

  /**
   * @param evalName the evalName - Name of the evaluation to invoke, to set.
   */
  public void setEvaleName(String evalName)
  {
    clearXMLCache();
    this.evalName = evalName;
  }

  /**
   * Initialize an instance of this expression from XML.
   *
   * @param reader A reader positioned on the start element of this expression.
   * @return The initialized instance of this expression.
   */
  @Override
  public EvalExpression fromXML(XMLStreamReader reader) throws XMLStreamException
  {
    clearXMLCache();
    // parse the expression attributes
    fromXMLAttributes(reader);

    while (reader.hasNext())
    {
      int event = reader.next();
      switch (event)
      {
        case XMLStreamConstants.END_ELEMENT:

          String localName = reader.getName().getLocalPart();
          if ("expr".equals(localName))
            return this;

          break;
        case XMLStreamConstants.CHARACTERS:

          // The element text is the eval name.
          evalName = reader.getText();
          break;
      }
    }

    // Did not find eval expression xml.
    throw new XMLStreamException("Invalid eval expression XML");
  }

  /**
   * @see oracle.bi.nanserver.svs.model.expression.Expression#fromXMLAttributes
   *  (java.util.Map)
   */
  @Override
  protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException
  {
    // Supported attributes: default (optional)
    defaultValue = super.consumeAttribute(attributes, "default");
  }

  /**
   * @see oracle.bi.nanserver.svs.model.expression.Expression#toXMLAttributes(
   *  StringBuilder)
   */
  @Override
  protected void toXMLAttributes(StringBuilder buffer) throws XMLStreamException
  {
    // Output attributes, if any.
    if (defaultValue != null)
      buffer.append(" default=\"").append(defaultValue.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")).append("\"");
  }

  /**
   * @see oracle.bi.nanserver.svs.model.expression.Expression#toXMLExprContent(
   *  StringBuilder )
   */
  @Override
  protected void toXMLExprContent(StringBuilder buffer) throws XMLStreamException
  {
    // Output evaluation name.
    if (evalName != null)
      buffer.append(evalName);
  }

  /**
   * @return the value in the form @{evalName}, followed by {defaultValue}
   *         when a default value is set.
   */
  public String getValue()
  {
    StringBuilder bldr = new StringBuilder();
    // For example evalName "x" with default "1" gives "@{x}{1}"; a null name gives "@{null}".
    bldr.append("@{").append(evalName).append("}");
    if (defaultValue != null)
      bldr.append("{").append(defaultValue).append("}");
    return bldr.toString();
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
    // Read order must match writeExternal: defaultValue, evalName, then the superclass.
    String readDefaultValue = (String) Serializer.readObject(oi, false, new double[0]);
    defaultValue = readDefaultValue;

    String readEvalName = (String) Serializer.readObject(oi, false, new double[0]);
    evalName = readEvalName;

    super.readExternal(oi);
  }

  // @see {@link Serializer}
  @Override
  public void writeExternal(ObjectOutput oo) throws IOException
  {
    Serializer.writeObject(oo, defaultValue, false, new double[0]);
    Serializer.writeObject(oo, evalName, false, new double[0]);

    super.writeExternal(oo);
  }
}
