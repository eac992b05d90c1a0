/*
 * Holds a numeric literal: converts text read from XML into the Number subtype named by dataType,
 * writes the number unquoted in SQL, and builds instances from prompt input through
 * getNumericExpression. Serialization is left entirely to ValueExpression.
 */
package oracle.bi.nanserver.svs.model.expression;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.math.BigDecimal;
import java.util.Locale;
import java.util.logging.Level;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.message.FwkMessage;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.TypeUtil;
import oracle.bi.nanserver.svs.metadata.rpd.DataType;

@ClientModel
public class NumericExpression extends ValueExpression implements Externalizable
{
    public NumericExpression()
    {
        super(null);
    }

    public NumericExpression(Number val)
    {
        super(val);
    }

    public NumericExpression(TypeUtil.DataType dataType, Number val)
    {
        super(dataType, val);
    }

    @Override
    public Number getValue()
    {
        return (Number) value;
    }

    @Override
    public NumericExpression fromXML(XMLStreamReader xmlReader) throws XMLStreamException
    {
        super.fromXML(xmlReader);
        // the parent reads the value as text; convert it to the declared numeric type
        if (value != null)
        {
            // For example DECIMAL with text 12.50 gives BigDecimal 12.50 and INT with 7 gives
            // Integer 7; malformed text makes the conversion throw NumberFormatException, and a
            // data type not listed here leaves the text unchanged.
            if (super.dataType == TypeUtil.DataType.INT)
            {
                value = Integer.valueOf((String) value);
            }
            else if (super.dataType == TypeUtil.DataType.DECIMAL)
            {
                value = new BigDecimal((String) value);
            }
            else if (super.dataType == TypeUtil.DataType.FLOAT)
            {
                value = Float.valueOf((String) value);
            }
            else if (super.dataType == TypeUtil.DataType.DOUBLE)
            {
                value = Double.valueOf((String) value);
            }
            else if (super.dataType == TypeUtil.DataType.LONG)
            {
                value = Long.valueOf((String) value);
            }
            else if (super.dataType == TypeUtil.DataType.SHORT)
            {
                value = Short.valueOf((String) value);
            }
            else if (super.dataType == TypeUtil.DataType.BYTE)
            {
                value = Byte.valueOf((String) value);
            }
        }
        return this;

    }

    @Override
    public void getSQLPredicate(StringBuilder sqlStrBuilder) throws BISvsException
    {
        // Appends value.toString() with no quotes, so BigDecimal 12.50 is written as 12.50; a null
        // value writes nothing.
        if (value != null)
            sqlStrBuilder.append(value.toString());

    }

    public static NumericExpression getNumericExpression(Object value,
            DataType samplePromptType, Locale locale, String dateTimeFormat)
            throws BISvsException
    {

        // A missing type is logged and FwkMessage.throwGenericFwkError is called before
        // getDataType would be called on it.
        if (samplePromptType == null)
        {
            logger.log(Level.SEVERE, "DataType unspecified");
            FwkMessage.throwGenericFwkError();
        }

        TypeUtil.DataType type = samplePromptType.getDataType();

        // The converted value is cast to Number, so the conversion must produce a Number for this
        // type; the type's TypeUtil.DataType is kept on the new expression.
        Number num = (Number) samplePromptType.getConvertedValue(value, locale, null, null,
                dateTimeFormat);

        return new NumericExpression(type, num);
    }

    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // There are no fields beyond ValueExpression's, so both directions only delegate.
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        super.writeExternal(out);
    }

}
