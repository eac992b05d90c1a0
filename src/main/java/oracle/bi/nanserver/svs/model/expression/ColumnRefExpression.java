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
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * A reference to a column of the criteria by its column ID, for example
 * <code>&lt;sawx:expr xsi:type="sawx:columnRefExpr" columnID="saw_0" tableName="Time_Normal"/&gt;</code>.
 * The same attributes are written on a bare <code>sawx:columnRefExpr</code> element inside a QDR
 * target or a member group type.
 * <p>
 * The expression id is the column id: QDR and member group strings identify the column by it.
 */
@ClientModel
public class ColumnRefExpression extends Expression implements Externalizable
{
    private String columnId;
    private String tableName;

    /**
     * No arg Constructor required for serialization
     */
    public ColumnRefExpression()
    {
        super(null);
    }

    /**
     * @param columnId - ID of the referenced column, also used as the expression id
     */
    public ColumnRefExpression(String columnId)
    {
        // The column id doubles as the expression id, so QDR and member group strings find the
        // column by it.
        this(columnId, columnId);
    }

    /**
     * @param id - id of the expression
     * @param columnId - ID of the referenced column
     */
    public ColumnRefExpression(String id, String columnId)
    {
        super(id);
        this.columnId = columnId;
    }

    public String getColumnId()
    {
        return columnId;
    }

    public void setColumnId(String columnId)
    {
        clearXMLCache();
        this.columnId = columnId;
    }

    public String getTableName()
    {
        return tableName;
    }

    public void setTableName(String tableName)
    {
        clearXMLCache();
        this.tableName = tableName;
    }

    @Override
    public Object evaluate(Object[] params)
    {
        return null;
    }

    @Override
    public Object parse()
    {
        return null;
    }

    /**
     * Returns the column id
     */
    @Override
    public String toString()
    {
        // A null column id prints as an empty string, never "null".
        return columnId == null ? "" : columnId;
    }

    /**
     * Returns the alias of the column id when a map is given
     */
    @Override
    public String toString(Map<String, String> aliases)
    {
        // Without a map the raw column id is used. With a map, an id that has no alias gives "",
        // not the id. For example, with {saw_0 -> "Year"}, saw_0 gives "Year" and saw_1 gives "".
        String s = columnId;
        if (aliases != null)
        {
            s = aliases.get(columnId);
        }
        return s == null ? "" : s;
    }

    @Override
    protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException
    {
        // The id is taken from columnID only when none was set before, so an id given to the
        // constructor is kept.
        String s = super.consumeAttribute(attrs, "columnID");
        if (s != null)
        {
            columnId = s;
            if (id == null)
            {
                id = s;
            }
        }
        // When the attribute is absent, the current table name is kept.
        s = super.consumeAttribute(attrs, "tableName");
        if (s != null)
        {
            tableName = s;
        }
    }

    @Override
    public ColumnRefExpression fromXML(XMLStreamReader reader) throws XMLStreamException
    {
        return fromXML(reader, null);
    }

    /**
     * Reads the attributes of the element the reader is on and consumes it up to its end tag.
     *
     * @param reader - XMLStreamReader positioned on the start element
     * @param closingElement - local name of the element, "expr" when null
     */
    public ColumnRefExpression fromXML(XMLStreamReader reader, String closingElement)
            throws XMLStreamException
    {
        clearXMLCache();
        if (closingElement == null)
        {
            closingElement = "expr";
        }
        // Attributes are read before the reader moves on, so the reader must still be on the start
        // element.
        fromXMLAttributes(reader);
        while (reader.hasNext())
        {
            // Any children are skipped unread. The first end tag with the closing name ends the
            // read, including one that belongs to a nested element of that name.
            if (reader.next() == XMLStreamConstants.END_ELEMENT
                && closingElement.equals(reader.getName().getLocalPart()))
            {
                return this;
            }
        }
        throw new XMLStreamException("Invalid ColumnRefExpression XML");
    }

    /**
     * Writes the reference as an empty element with the given qualified name, e.g.
     * "sawx:columnRefExpr".
     */
    public String toXML(String elementName) throws XMLStreamException
    {
        // The element carries only columnID and tableName. It has no xsi:type and no content.
        StringBuilder sb = new StringBuilder();
        sb.append("<").append(elementName);
        toXMLAttributes(sb);
        sb.append("/>");
        return sb.toString();
    }

    @Override
    protected void toXMLAttributes(StringBuilder sb) throws XMLStreamException
    {
        // A null or empty value writes no attribute. Reading that element back leaves the field as
        // it was.
        if (columnId != null && !columnId.isEmpty())
        {
            // The values are escaped so that quotes, ampersands and angle brackets in ids cannot
            // break the attribute.
            sb.append(" columnID=\"").append(StringEscapeUtils.escapeXml(columnId)).append("\"");
        }
        if (tableName != null && !tableName.isEmpty())
        {
            sb.append(" tableName=\"").append(StringEscapeUtils.escapeXml(tableName)).append("\"");
        }
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((columnId == null) ? 0 : columnId.hashCode());
        result = prime * result + ((tableName == null) ? 0 : tableName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ColumnRefExpression other = (ColumnRefExpression) obj;
        return (columnId == null ? other.columnId == null : columnId.equals(other.columnId))
            && (tableName == null ? other.tableName == null : tableName.equals(other.tableName));
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Read order mirrors writeExternal: columnId, tableName, then the superclass.
        columnId = (String) Serializer.readObject(in, false);
        tableName = (String) Serializer.readObject(in, false);
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // The write order must mirror readExternal: columnId, tableName, then the superclass.
        Serializer.writeObject(out, columnId, false);
        Serializer.writeObject(out, tableName, false);
        super.writeExternal(out);
    }
}
