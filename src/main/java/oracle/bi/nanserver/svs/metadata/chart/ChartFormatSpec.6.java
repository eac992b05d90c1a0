package oracle.bi.nanserver.svs.metadata.chart;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.XMLConstants;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.PropertySpec;

@ClientModel
public class ChartFormatSpec extends PropertySpec implements Externalizable
{
  
    /**
     * Holds the series formatting of a chart as a list of groups, each holding ordered rules of a
     * condition plus a visual format. It supports XML and Externalizable forms.
     */
    @ClientModel
    public static class SeriesFormat extends AbstractXMLizable<SeriesFormat> implements Externalizable
    {
        /**
         * Groups keep document order; fromXML appends to this list, so parsing into a used
         * instance adds to its groups rather than replacing them.
         */
        private List<SeriesFormatGroup>    formatGroups = new ArrayList<SeriesFormatGroup>();

        /**
         * A named set of format rules. The no-argument constructor leaves formatRules null until
         * parsing or deserializing sets it.
         */
        @ClientModel
        public static class SeriesFormatGroup extends AbstractXMLizable<SeriesFormatGroup> implements Externalizable
        {
            private List<SeriesFormatRule> formatRules;
            public String                  name;

            /**
             * True as soon as one rule carries a condition or a visual format; a null or empty
             * rule list gives false.
             */
            public boolean hasNonDefaultFormatValue()
            {
                boolean bRet = false;
                if (formatRules != null)
                {
                    for (SeriesFormatRule rule : formatRules)
                    {
                        if (rule.hasNonDefaultFormatValue())
                        {
                            bRet = true;
                            break;
                        }
                    }
                }
                if (bRet)
                {
                    if (logger.isLoggable(Level.FINEST))
                        logger.finest(this.toString());
                }
                return bRet;
            }

            @Override
            public String toString()
            {
                // Prints the list itself and then each rule with its index, so each rule appears
                // twice.
                String s = "Name :  " + name + " SeriesFormatRule : " + formatRules;
                if (formatRules != null)
                {
                    for (int i = 0; i < formatRules.size(); i++)
                    {
                        SeriesFormatRule r = formatRules.get(i);
                        s += "\n\n\n\n\nSeriesFormatRule (" + i + ") " + r;
                    }
                }
                return s;
            }

            public SeriesFormatGroup()
            {
            }

            public SeriesFormatGroup(String name)
            {
                this.formatRules = new ArrayList<ChartFormatSpec.SeriesFormat.SeriesFormatRule>();
                this.name = name;
            }

            public void addSeriesFormatRule(SeriesFormatRule r)
            {
                // Throws a NullPointerException on a group made with the no-argument constructor,
                // unless fromXML or readExternal has set the list.
                formatRules.add(r);
            }

            public List<SeriesFormatRule> getFormatRules()
            {
                return formatRules;
            }

            @Override
            public SeriesFormatGroup fromXML(XMLStreamReader reader) throws XMLStreamException
            {
                fromXMLAttributes(reader);

                while (reader.hasNext())
                {
                    switch (reader.next())
                    {
                    case XMLStreamConstants.START_ELEMENT:
                        String tag = reader.getName().getLocalPart();
                        if ("seriesFormatRule".equals(tag))
                        {
                            // Needed because fromXML can run on a group made with the no-argument
                            // constructor.
                            if (formatRules == null)
                            {
                                formatRules = new ArrayList<ChartFormatSpec.SeriesFormat.SeriesFormatRule>();
                            }
                            SeriesFormatRule r = new SeriesFormatRule();
                            r.fromXML(reader);
                            addSeriesFormatRule(r);
                        }
                        else
                        {
                            super.addUnhandledElement(tag, logger, getClass().getName());
                        }
                        break;

                    case XMLStreamConstants.END_ELEMENT:
                        if ("seriesFormatGroup".equals(reader.getName().getLocalPart()))
                            return this;
                        break;
                    }
                }
                // Only reached if the stream ends before </seriesFormatGroup>.
                throw new XMLStreamException("Invalid seriesFormatGroup node");
            }

            @Override
            public String toXML() throws XMLStreamException
            {
                StringBuilder sb = new StringBuilder();
                sb.append("<saw:seriesFormatGroup");
                // The name is written without escaping, so quotes or angle brackets in it produce
                // XML that is not well formed.
                sb.append(" name=\"" + name + "\"").append(" >");
                // Throws a NullPointerException when formatRules is null.
                for (SeriesFormatRule r : formatRules)
                {
                    sb.append(r.toXML());
                }
                sb.append("</saw:seriesFormatGroup>");
                return sb.toString();
            }

            @Override
            protected void fromXMLAttributes(Map<String, String> map) throws XMLStreamException
            {
                String value = consumeAttribute(map, "name");
                // A missing name attribute keeps the current name, which is "" for groups made by
                // SeriesFormat.fromXML.
                if (value != null)
                    this.name = value;
            }

            @Override
            public int hashCode()
            {
                final int prime = 31;
                int result = super.hashCode();
                // formatRules and name take part here and in equals, so changing either while the
                // group sits in a hash set or map key loses it.
                result = prime * result + ((formatRules == null) ? 0 : formatRules.hashCode());
                result = prime * result + ((name == null) ? 0 : name.hashCode());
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
                SeriesFormatGroup other = (SeriesFormatGroup) obj;
                if (formatRules == null)
                {
                    if (other.formatRules != null)
                        return false;
                }
                else if (!formatRules.equals(other.formatRules))
                    return false;
                if (name == null)
                {
                    if (other.name != null)
                        return false;
                }
                else if (!name.equals(other.name))
                    return false;
                return true;
            }

            //-------------------------------------------------- Serialization methods
            // Externalizable support

            @Override
            public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
            {
                // The read order must match writeExternal exactly: formatRules, then name, then
                // the superclass state.
                this.formatRules = (List) Serializer.readGenericObject(in,
                        "oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec$SeriesFormat$SeriesFormatGroup",
                        "formatRules", false, new double[0]);
                this.name = (String) Serializer.readObject(in, false, new double[0]);
                super.readExternal(in);
            }

            @Override
            public void writeExternal(ObjectOutput out) throws IOException
            {
                // Field order here is the wire format; readExternal must read in the same order.
                Serializer.writeObject(out, this.formatRules, false, new double[0]);
                Serializer.writeObject(out, this.name, false, new double[0]);
                super.writeExternal(out);
            }
        }

        /**
         * A single rule pairing an optional series condition with an optional visual format.
         * position is carried through equality and serialization but not read from XML.
         */
        @ClientModel
        public static class SeriesFormatRule extends AbstractXMLizable<SeriesFormatRule> implements Externalizable
        {
            public int             position;
            public SeriesCondition seriesCondition;
            public VisualFormat    visualFormat;

            public SeriesFormatRule()
            {
            }

            /**
             * Any non-null condition or format counts as non-default; the contents are not
             * inspected.
             */
            public boolean hasNonDefaultFormatValue()
            {
                boolean bRet = false;
                if ((this.seriesCondition != null) || (this.visualFormat != null))
                {
                    bRet = true;
                }

                if (bRet)
                {
                    if (logger.isLoggable(Level.FINEST))
                        logger.finest(this.toString());
                }

                return bRet;
            }

            public SeriesFormatRule(int position, VisualFormat visualFormat)
            {
                super();
                this.position = position;
                this.visualFormat = visualFormat;
            }

            @Override
            public String toString()
            {
                return "position " + position + ", " + "VisualFormat : " + visualFormat;
            }

            @Override
            public SeriesFormatRule fromXML(XMLStreamReader reader) throws XMLStreamException
            {
                // Unlike the group and the condition, this reads no attributes, so position stays
                // at its default when parsed from XML.
                while (reader.hasNext()) // extract children nodes
                {
                    switch (reader.next())
                    {
                    case XMLStreamConstants.START_ELEMENT:
                        String tag = reader.getName().getLocalPart();
                        if ("visualFormat".equals(tag))
                        {
                            // A repeated child replaces the earlier one; only the last
                            // visualFormat or seriesCondition is kept.
                            visualFormat = new VisualFormat();
                            visualFormat.fromXML(reader);
                        }
                        else if ("seriesCondition".equals(tag))
                        {
                            seriesCondition = new SeriesCondition();
                            seriesCondition.fromXML(reader);
                        }
                        else
                        {
                            super.addUnhandledElement(tag, logger, getClass().getName());
                        }
                        break;
                    case XMLStreamConstants.END_ELEMENT:
                        if ("seriesFormatRule".equals(reader.getName().getLocalPart()))
                            return this;
                        break;
                    }
                }
                throw new XMLStreamException("Invalid seriesFormatRule node");
            }

            @Override
            public String toXML() throws XMLStreamException
            {
                // Writes only the element name with no attributes or children, so a parse followed
                // by toXML does not round-trip a rule.
                StringBuilder sb = new StringBuilder();
                sb.append("<saw:seriesFormatRule");
                sb.append("</saw:seriesFormatRule>");
                return sb.toString();
            }

            @Override
            public int hashCode()
            {
                final int prime = 31;
                int result = super.hashCode();
                result = prime * result + position;
                result = prime * result + ((seriesCondition == null) ? 0 : seriesCondition.hashCode());
                result = prime * result + ((visualFormat == null) ? 0 : visualFormat.hashCode());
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
                SeriesFormatRule other = (SeriesFormatRule) obj;
                if (position != other.position)
                    return false;
                if (seriesCondition == null)
                {
                    if (other.seriesCondition != null)
                        return false;
                }
                else if (!seriesCondition.equals(other.seriesCondition))
                    return false;
                if (visualFormat == null)
                {
                    if (other.visualFormat != null)
                        return false;
                }
                else if (!visualFormat.equals(other.visualFormat))
                    return false;
                return true;
            }

            //-------------------------------------------------- Serialization methods
            // Externalizable support

            @Override
            public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
            {
                // Reads position, condition, format and then superclass state, in the order
                // writeExternal writes them.
                this.position = Serializer.readInt(in, false, new double[0]);
                this.seriesCondition = (SeriesCondition) Serializer.readObject(in, false, new double[0]);
                this.visualFormat = (VisualFormat) Serializer.readObject(in, false, new double[0]);
                super.readExternal(in);
            }

            @Override
            public void writeExternal(ObjectOutput out) throws IOException
            {
                Serializer.writeInt(out, this.position, false, new double[0]);
                Serializer.writeObject(out, this.seriesCondition, false, new double[0]);
                Serializer.writeObject(out, this.visualFormat, false, new double[0]);
                super.writeExternal(out);
            }
        }

        /**
         * A condition that picks the series a rule applies to: a column, an operator, and the
         * values or expression it compares against.
         */
        @ClientModel
        public static class SeriesCondition extends AbstractXMLizable<SeriesCondition> implements Externalizable
        {
            public int                position;
            public String             columnId;
            public ConditionalOperator operator;
            public String    expr;
            /**
             * Values can be Strings or Dates depending on the xsi:type, and equality compares them
             * element by element.
             */
            public List<Object> valueObjList;
            public boolean    bNumericValue;
            /**
             * When set, operator is EQUAL and bNumericValue is false, because the QDR branch sets
             * all three.
             */
            public boolean    bHierarchical;
            public boolean    bMappedColumn;

            @Override
            public SeriesCondition fromXML(XMLStreamReader reader) throws XMLStreamException
            {
                // Attributes have to be read before the first next() call, because the reader only
                // exposes them on the start element.
                fromXMLAttributes(reader);
                try
                {
                    String value = reader.getAttributeValue(null, "position");
                    if (value != null)
                    {
                        // Position is optional and stays 0 when absent; a value that is not an
                        // integer after sanitizing is rethrown as XMLStreamException.
                        position = Integer.parseInt(ChartFormatSpec.sanitizeString(value));
                    }
                }
                catch (NumberFormatException nfex)
                {
                    throw new XMLStreamException(nfex);
                }
                // Reads children until the matching end tag; reaching the end of the stream first
                // means the node was never closed, and an exception is thrown.
                while (reader.hasNext()) // extract children nodes
                {
                    switch (reader.next())
                    {
                    case XMLStreamConstants.START_ELEMENT:
                        String tag = reader.getName().getLocalPart();
                        if ("expr".equals(tag))
                        {
                            // Every branch reads xsi:type again; an expr element without that
                            // attribute gets null here and fails with a NullPointerException.
                            if (reader.getAttributeValue(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type")
                                    .equalsIgnoreCase("sawx:sqlExpression"))
                            {
                                expr = reader.getElementText();
                            }
                            else if (reader.getAttributeValue(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type")
                                    .equalsIgnoreCase("xsd:decimal"))
                            {
                                String rRel = reader.getElementText();
                                if (valueObjList == null)
                                    valueObjList = new ArrayList<Object>();
                                if (rRel != null)
                                {
                                    // The columnExpression branch below sets bMappedColumn only
                                    // when that expr comes earlier in the document, so the order
                                    // of the expr children decides whether a decimal counts as
                                    // numeric.
                                    if (bMappedColumn)
                                    {
                                        // Decimals are always kept as their text; only
                                        // bNumericValue tells callers to treat them as numbers.
                                        valueObjList.add(rRel);
                                        bNumericValue = false;

                                    }
                                    else
                                    {
                                        valueObjList.add(rRel);
                                        bNumericValue = true;
                                    }
                                }
                            }
                            else if (reader.getAttributeValue(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type")
                                    .equalsIgnoreCase("xsd:string"))
                            {
                                if (valueObjList == null)
                                    valueObjList = new ArrayList<Object>();
                                valueObjList.add(reader.getElementText());
                                bNumericValue = false;
                            }
                            else if (reader.getAttributeValue(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type")
                                    .equalsIgnoreCase("sawx:untypedLiteral"))
                            {
                                if (valueObjList == null)
                                    valueObjList = new ArrayList<Object>();
                                valueObjList.add(reader.getElementText());
                                bNumericValue = false;
                            }
                            else if (reader.getAttributeValue(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type")
                                    .equalsIgnoreCase("xsd:dateTime"))
                            {
                                if (valueObjList == null)
                                    valueObjList = new ArrayList<Object>();

                                Date date = new Date();
                                DateFormat sdf;
                                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String strsd = reader.getElementText();
                                // Turns an xsd:dateTime text like "2020-01-31T12:30:00" into
                                // "2020-01-31 12:30:00" so the pattern above can parse it. Text
                                // shorter than ten characters throws
                                // StringIndexOutOfBoundsException.
                                String str = strsd.substring(0, 10) + " " + strsd.substring(11);
                                try
                                {
                                    // A parse failure is only logged, so the current time set
                                    // above is added as the value instead.
                                    date = sdf.parse(str);

                                }
                                catch (ParseException ex)
                                {
                                    Logger.getLogger(ChartFormatSpec.class.getName()).log(Level.SEVERE, null, ex);
                                }
                                valueObjList.add(date);
                                bNumericValue = false;
                            }
                            else if (reader.getAttributeValue(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type")
                                    .equalsIgnoreCase("sawx:comparison")
                                    || reader.getAttributeValue(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type")
                                            .equalsIgnoreCase("sawx:list"))
                            {
                                // Comparison and list nodes carry only the operator; their
                                // operands come from later expr or value children.
                                String op = reader.getAttributeValue(null, "op");
                                if (op != null)
                                {
                                    operator = ConditionalOperator.find(op);
                                }
                            }
                            else if (reader.getAttributeValue(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type")
                                    .equalsIgnoreCase("sawx:columnExpression"))
                            {
                                bMappedColumn = true;
                            }
                        }
                        else if ("QDR".equals(tag))
                        {
                            bHierarchical = true;
                            bNumericValue = false;
                            operator = ConditionalOperator.EQUAL;
                        }
                        else if ("value".equals(tag))
                        {
                            if (valueObjList == null)
                                valueObjList = new ArrayList<Object>();
                            valueObjList.add(reader.getElementText());
                        }
                        else
                        {
                            super.addUnhandledElement(tag, logger, getClass().getName());
                        }
                        break;
                    case XMLStreamConstants.END_ELEMENT:
                        if ("seriesCondition".equals(reader.getName().getLocalPart()))
                            return this;
                        break;
                    }
                }
                // Only reached if the stream ends before </seriesCondition>.
                throw new XMLStreamException("Invalid seriesCondition node");
            }

            @Override
            protected void fromXMLAttributes(Map<String, String> map) throws XMLStreamException
            {
                // Overwrites columnId with null when the attribute is missing.
                columnId = super.consumeAttribute(map, "columnID");
            }

            @ClientModel
            public static enum ConditionalOperator
            {
                /**
                 * Constructor order matters here: each constant's constructor runs before the
                 * static initializer of displayValueMap, so the map is created lazily on the first
                 * constant's construction instead of by a field initializer, which would run later
                 * and wipe the entries.
                 */
                IN("in"), NOT_IN("notIn"), NULL("null"), NOT_NULL("notNull"), LESS("less"), GREATER("greater"), EQUAL(
                        "equal"), NOT_EQUAL("notEqual"), IN_BETWEEN("between"), LESS_EQUAL("lessOrEqual"), GREATER_OR_EQUAL(
                        "greaterOrEqual");

                private final String                              displayValue;
                /**
                 * Left without an initializer on purpose; an initializer would run after all
                 * constants are built and replace the map they filled in.
                 */
                private static Map<String, ConditionalOperator> displayValueMap;

                private ConditionalOperator(String displayValue)
                {
                    this.displayValue = displayValue;
                    addToDisplayValueMap();
                }

                private void addToDisplayValueMap()
                {
                    if (displayValueMap == null)
                    {
                        // The initial capacity is only a sizing hint; the map grows as the eleven
                        // constants are added.
                        displayValueMap = new HashMap<String, ConditionalOperator>(4);
                    }
                    displayValueMap.put(this.displayValue, this);
                }

                public String getDisplayValue()
                {
                    return displayValue;
                }

                /**
                 * Looks up an operator by its XML spelling, such as "lessOrEqual", not by the enum
                 * name. Matching is case-sensitive, and an unknown or null-mapped spelling throws
                 * IllegalArgumentException, which fromXML does not catch.
                 */
                public static ConditionalOperator find(String s)
                {
                    ConditionalOperator op = displayValueMap.get(s);
                    if (op != null)
                        return op;
                    else
                        throw new IllegalArgumentException(s);
                }

                @Override
                public String toString()
                {
                    return displayValue;
                }
            }

            @Override
            public int hashCode()
            {
                final int prime = 31;
                int result = super.hashCode();
                // 1231 and 1237 match the hash values Boolean.hashCode uses for true and false.
                result = prime * result + (bHierarchical ? 1231 : 1237);
                result = prime * result + (bMappedColumn ? 1231 : 1237);
                result = prime * result + (bNumericValue ? 1231 : 1237);
                result = prime * result + ((columnId == null) ? 0 : columnId.hashCode());
                result = prime * result + ((expr == null) ? 0 : expr.hashCode());
                // Hashes the enum by identity, which is stable within one JVM and matches the
                // identity test in equals.
                result = prime * result + ((operator == null) ? 0 : operator.hashCode());
                result = prime * result + position;
                result = prime * result + ((valueObjList == null) ? 0 : valueObjList.hashCode());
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
                SeriesCondition other = (SeriesCondition) obj;
                if (bHierarchical != other.bHierarchical)
                    return false;
                if (bMappedColumn != other.bMappedColumn)
                    return false;
                if (bNumericValue != other.bNumericValue)
                    return false;
                if (columnId == null)
                {
                    if (other.columnId != null)
                        return false;
                }
                else if (!columnId.equals(other.columnId))
                    return false;
                if (expr == null)
                {
                    if (other.expr != null)
                        return false;
                }
                else if (!expr.equals(other.expr))
                    return false;
                if (operator != other.operator)
                    return false;
                if (position != other.position)
                    return false;
                if (valueObjList == null)
                {
                    if (other.valueObjList != null)
                        return false;
                }
                else if (!valueObjList.equals(other.valueObjList))
                    return false;
                return true;
            }
            
            @Override
            public String toXML() throws XMLStreamException
            {
                // Writes an element named seriesFormatRule, not seriesCondition, with no
                // attributes or children; the condition's parsed state is not written out.
                StringBuilder sb = new StringBuilder();
                sb.append("<saw:seriesFormatRule");
                sb.append("</saw:seriesFormatRule>");
                return sb.toString();
            }

            @Override
            public String toString()
            {
                return ClassUtil.toStr(this);
            }

            //------------------------------------------------------ Serialization methods

            // Externalizable support

            @Override
            public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
            {
                // The three flags come first, then the references, position, the value list, and
                // finally the superclass state. This sequence must match writeExternal exactly.
                this.bHierarchical = Serializer.readBoolean(in, false, new double[0]);
                this.bMappedColumn = Serializer.readBoolean(in, false, new double[0]);
                this.bNumericValue = Serializer.readBoolean(in, false, new double[0]);
                
                this.columnId = (String) Serializer.readObject(in, false, new double[0]);
                this.expr = (String) Serializer.readObject(in, false, new double[0]);
                this.operator = (ConditionalOperator) Serializer.readObject(in, false, new double[0]);
                this.position = Serializer.readInt(in, false, new double[0]);
                // The list is read through the generic path with this class name and field name,
                // so renaming the field or the class breaks deserializing data that was already
                // written.
                this.valueObjList = (List) Serializer.readGenericObject(in,
                        "oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec$SeriesFormat$SeriesCondition",
                        "valueObjList", false, new double[0]);
                super.readExternal(in);
            }

            @Override
            public void writeExternal(ObjectOutput out) throws IOException
            {
                // Keep in step with readExternal; adding a field means adding it to both at the
                // same position.
                Serializer.writeBoolean(out, this.bHierarchical, false, new double[0]);
                Serializer.writeBoolean(out, this.bMappedColumn, false, new double[0]);
                Serializer.writeBoolean(out, this.bNumericValue, false, new double[0]);
                
                Serializer.writeObject(out, this.columnId, false, new double[0]);
                Serializer.writeObject(out, this.expr, false, new double[0]);
                Serializer.writeObject(out, this.operator, false, new double[0]);
                Serializer.writeInt(out, this.position, false, new double[0]);
                Serializer.writeObject(out, this.valueObjList, false, new double[0]);
                super.writeExternal(out);
            }
        }

        @Override
        public SeriesFormat fromXML(XMLStreamReader reader) throws XMLStreamException
        {
            while (reader.hasNext())
            {
                switch (reader.next())
                {
                case XMLStreamConstants.START_ELEMENT:
                    String tag = reader.getName().getLocalPart();
                    if ("seriesFormatGroup".equals(tag))
                    {
                        // Made with an empty name so the rule list exists before parsing. The
                        // group is added first and filled in after, so a parse failure leaves a
                        // partly filled group in the list.
                        SeriesFormatGroup seriesFormatGroup = new SeriesFormatGroup("");
                        addSeriesFormatGroup(seriesFormatGroup);
                        seriesFormatGroup.fromXML(reader);
                    }
                    else
                    {
                        super.addUnhandledElement(tag, logger, getClass().getName());
                    }
                    break;

                case XMLStreamConstants.END_ELEMENT:
                    if ("seriesFormats".equals(reader.getName().getLocalPart()))
                        return this;
                    break;
                }
            }
            // Only reached if the stream ends before </seriesFormats>.
            throw new XMLStreamException("Invalid seriesFormats node");
        }

        @Override
        public String toXML() throws XMLStreamException
        {
            StringBuilder sb = new StringBuilder();
            sb.append("<saw:seriesFormats>");
            // A null formatGroups, which readExternal can yield, makes this throw a
            // NullPointerException.
            for (SeriesFormatGroup seriesFormatGroup : formatGroups)
            {
                sb.append(seriesFormatGroup.toXML());
            }
            sb.append("</saw:seriesFormats>");
            return sb.toString();
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = super.hashCode();
            result = prime * result + ((formatGroups == null) ? 0 : formatGroups.hashCode());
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
            SeriesFormat other = (SeriesFormat) obj;
            if (formatGroups == null)
            {
                if (other.formatGroups != null)
                    return false;
            }
            else if (!formatGroups.equals(other.formatGroups))
                return false;
            return true;
        }
        
        //-------------------------------------------------- Serialization methods
        // Externalizable support

        @Override
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
        {
            // Can yield null, which toXML does not guard against.
            this.formatGroups = (List) Serializer.readGenericObject(in,
                    "oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec$SeriesFormat", "formatGroups", false,
                    new double[0]);
            super.readExternal(in);
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException
        {
            // The group list is written before the superclass state, as readExternal expects.
            Serializer.writeObject(out, this.formatGroups, false, new double[0]);
            super.writeExternal(out);
        }
    }

}
