/*
 * Models one measure column of a table view: a column ID plus an optional aggregation rule, a
 * running flag, show-as settings, member and data-body caption formats and a visual type. It moves
 * this data between three forms: StAX XML parsing in fromXML, string XML output in toXML, and
 * Externalizable binary streams through Serializer. The nested ShowAs class follows the same
 * pattern for its own attributes and display format. MeasureDefn.fromXML hands the reader to
 * ShowAs when a showAs child appears, and ShowAs returns only after consuming its own closing tag.
 * Three enums map XML attribute strings to constants, and static helpers create measures for a
 * column or remove one from a list by column ID.
 */
package oracle.bi.nanserver.svs.metadata.table;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.Column;
import oracle.bi.nanserver.svs.metadata.format.CaptionDisplayFormat;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;
import oracle.bi.nanserver.svs.model.AggregationRule;
import oracle.bi.nanserver.svs.model.EdgeType;

@ClientModel
public class MeasureDefn extends AbstractXMLizable<MeasureDefn> implements Externalizable
{
/**
 * Maps each constant to the string used in the visualType XML attribute, and find does the reverse
 * lookup; any unregistered string makes find throw IllegalArgumentException rather than return
 * null.
 */
@ClientModel
@ClientVersion(2.0)
public enum VisualType {
    SIZE_BY("labelBy"),
    COLOR_BY("colorBy");
    
    /**
     * Registration goes through addToValueMap because an enum constructor may not refer to a
     * non-constant static field directly; the constructors run once per constant, in declaration
     * order, while the enum class initializes.
     */
    private VisualType(String value) 
    {
        this.value = value;
        addToValueMap();
    }
    
    private void addToValueMap()
    {
        // The first constant creates the map, since the constructors run before any static field
        // initializer; valueMap must stay without an initializer, or the map would be replaced
        // after the constants had registered.
        if ( valueMap == null )
            valueMap = new HashMap<String, VisualType>(2);
        valueMap.put(value, this);
    }
    
    public String getValue()
    {
        return value;
    }

    /**
     * Lookup is an exact, case-sensitive HashMap key match; a null value finds nothing and so also
     * throws.
     */
    public static VisualType find(String value)
    {
        VisualType pt = valueMap.get(value);
        if ( pt != null )
            return pt;
        else
            throw new IllegalArgumentException("Invalid VisualType Type: " + value);
    }

    private final String value;
    private static Map<String, VisualType> valueMap;
    
}  
    
    /**
     * Holds a measure's show-as settings: a Type, an EdgeType axis, a ParentType, a column ID and
     * an optional DisplayFormat child. Every field may be null, and null fields are left out of
     * the XML.
     */
    @ClientModel
    public static class ShowAs extends AbstractXMLizable<ShowAs> implements
            Externalizable
    {
        private DisplayFormat displayFormat;
        private Type type;
        private EdgeType axis;
        private ParentType parent;
        private String columnID;

        /**
         * Uses the same lazy static registration as VisualType, keyed by the type attribute
         * strings; find throws IllegalArgumentException for any other string.
         */
        @ClientModel
        public static enum Type
        {
            VALUES("values"),
            PERCENT_OF_AXIS("percentOfAxis"),
            PERCENT_OF_PARENT("percentOfParent"),
            PERCENT_OF_LAYER("percentOfLayer");

            private Type(String value)
            {
                this.value = value;
                addToValueMap();
            }

            private void addToValueMap()
            {
                if (valueMap == null)
                {
                    valueMap = new HashMap<String, Type>(4);
                }
                valueMap.put(value, this);
            }

            public String getValue()
            {
                return value;
            }

            public static Type find(String value)
            {
                Type pt = valueMap.get(value);
                if (pt != null)
                    return pt;
                else
                    throw new IllegalArgumentException("Invalid Type: " + value);
            }

            private final String value;
            private static Map<String, Type> valueMap;
        };

        /**
         * Same lookup scheme for the parent attribute; only "row" and "column" resolve.
         */
        @ClientModel
        public static enum ParentType
        {
            ROW("row"), COLUMN("column");

            private ParentType(String value)
            {
                this.value = value;
                addToValueMap();
            }

            private void addToValueMap()
            {
                if (valueMap == null)
                {
                    valueMap = new HashMap<String, ParentType>(2);
                }
                valueMap.put(value, this);
            }

            public String getValue()
            {
                return value;
            }

            public static ParentType find(String value)
            {
                ParentType pt = valueMap.get(value);
                if (pt != null)
                    return pt;
                else
                    throw new IllegalArgumentException("Invalid ParentType: "
                            + value);
            }

            private final String value;
            private static Map<String, ParentType> valueMap;
        };

        public DisplayFormat getDisplayFormat()
        {
            return displayFormat;
        }

        public void setDisplayFormat(DisplayFormat displayFormat)
        {
            this.displayFormat = displayFormat;
        }

        public Type getType()
        {
            return type;
        }

        public void setType(Type type)
        {
            this.type = type;
        }

        public EdgeType getAxis()
        {
            return axis;
        }

        public void setAxis(EdgeType axis)
        {
            this.axis = axis;
        }

        public ParentType getParent()
        {
            return parent;
        }

        public void setParent(ParentType parent)
        {
            this.parent = parent;
        }

        public String getColumnID()
        {
            return columnID;
        }

        public void setColumnID(String columnID)
        {
            this.columnID = columnID;
        }

        /**
         * Always writes a start and an end tag, so an empty instance gives
         * <saw:showAs></saw:showAs>. Attributes come out in the order type, axis, parent,
         * columnID.
         */
        public void toXML(StringBuilder sb) throws XMLStreamException
        {
            sb.append("<saw:showAs");
            toXMLShowAsAttributes(sb);
            sb.append(">");
            if (displayFormat != null)
                displayFormat.toXML(sb);
            sb.append("</saw:showAs>");
        }

        /**
         * Expects the reader to sit on the showAs start element. It then pulls events until the
         * matching end tag, parses a displayFormat child, and reports any other child through
         * addUnhandledElement. If the stream ends without that end tag, it throws
         * XMLStreamException.
         */
        @Override
        public ShowAs fromXML(XMLStreamReader rdr) throws XMLStreamException
        {
            String localName;

            // Attributes must be read before rdr.next() moves the cursor off the start element.
            fromXMLShowAsAttributes(rdr);

            while (rdr.hasNext())
            {
                switch (rdr.next())
                {
                case XMLStreamConstants.START_ELEMENT:
                    localName = rdr.getName().getLocalPart();
                    if ("displayFormat".equals(localName))
                    {
                        DisplayFormat displayFormat = new DisplayFormat();
                        displayFormat.fromXML(rdr);
                        setDisplayFormat(displayFormat);
                    }
                    else
                    {
                        super.addUnhandledElement(localName, logger, this
                                .getClass().getName());
                    }
                    break;

                case XMLStreamConstants.END_ELEMENT:
                    String endTag = rdr.getName().getLocalPart();
                    // Only an end tag named showAs finishes parsing; end tags of other children
                    // just continue the loop.
                    if ("showAs".equals(endTag))
                    {
                        return this;
                    }
                    break;

                }
            }
            throw new XMLStreamException("Invalid ShowAs XML");
        }

        /**
         * type and parent go through find, so an unrecognised value stops parsing with
         * IllegalArgumentException rather than XMLStreamException; axis is converted by
         * EdgeType.fromString.
         */
        private void fromXMLShowAsAttributes(XMLStreamReader rdr)
                throws XMLStreamException
        {
            String typeStr = rdr.getAttributeValue(null, "type");
            if (typeStr != null)
            {
                Type t = Type.find(typeStr);
                setType(t);
            }
            typeStr = rdr.getAttributeValue(null, "axis");
            if (typeStr != null)
                setAxis(EdgeType.fromString(typeStr));
            typeStr = rdr.getAttributeValue(null, "parent");
            if (typeStr != null)
            {
                ParentType pt = ParentType.find(typeStr);
                setParent(pt);
            }
            // columnID is assigned even when the attribute is missing, which resets it to null;
            // the three enum fields keep their prior value when absent.
            setColumnID(rdr.getAttributeValue(null, "columnID"));
        }

        private void toXMLShowAsAttributes(StringBuilder sb)
                throws XMLStreamException
        {
            if (type != null)
                sb.append(" type=\"").append(type.getValue()).append("\"");

            if (axis != null)
                sb.append(" axis=\"").append(axis.getPropertyKeyStr()).append("\"");

            if (parent != null)
                sb.append(" parent=\"").append(parent.getValue()).append("\"");

            if (columnID != null)
                sb.append(" columnID=\"").append(columnID).append("\"");
        }

        @Override
        public String toString()
        {
            return ClassUtil.toStr(this);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void readExternal(ObjectInput in) throws IOException,
                ClassNotFoundException
        {
            // Fields are read in exactly the order writeExternal writes them (axis, columnID,
            // displayFormat, parent, type, then superclass state); changing one side without the
            // other misaligns the stream.
            axis = (EdgeType) Serializer.<Object> readObject( in, false, new double[0] );
            columnID = (String) Serializer.<Object> readObject( in, false, new double[0] );
            displayFormat = (DisplayFormat) Serializer.<Object> readObject( in, false, new double[0] );
            parent = (ParentType) Serializer.<Object> readObject( in, false, new double[0] );
            type = (Type) Serializer.<Object> readObject( in, false, new double[0] );

            // read superclass
            super.readExternal( in );
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException
        {
            // Alphabetical by field name, then superclass state, matching readExternal step for
            // step.
            Serializer.<Object> writeObject( out, axis, false, new double[0] );
            Serializer.<Object> writeObject( out, columnID, false, new double[0] );
            Serializer.<Object> writeObject( out, displayFormat, false, new double[0] );
            Serializer.<Object> writeObject( out, parent, false, new double[0] );
            Serializer.<Object> writeObject( out, type, false, new double[0] );

            // write superclass
            super.writeExternal( out );
        }
    };

    /**
     * removeMeasure matches measures on this field.
     */
    private String columnID;
    private AggregationRule aggRule;
    /**
     * Defaults to false and has no null state, so toXML always writes it.
     */
    private boolean running;
    private ShowAs showAs;
    private CaptionDisplayFormat memberFormat;
    private CaptionDisplayFormat dataBodyFormat;
    /**
     * The annotation gives this field version 2.0, the same figure passed to Serializer for it in
     * readExternal and writeExternal.
     */
    @ClientVersion(2.0)
    private VisualType visualType;

    public MeasureDefn()
    {
    }

    public String getColumnID()
    {
        return columnID;
    }

    public void setColumnID(String columnID)
    {
        this.columnID = columnID;
    }

    public AggregationRule getAggRule()
    {
        return aggRule;
    }

    public void setAggRule(AggregationRule aggRule)
    {
        this.aggRule = aggRule;
    }

    public boolean isRunning()
    {
        return running;
    }

    public void setRunning(boolean running)
    {
        this.running = running;
    }

    public ShowAs getShowAs()
    {
        return showAs;
    }

    public void setShowAs(ShowAs showAs)
    {
        this.showAs = showAs;
    }

    public CaptionDisplayFormat getMemberFormat()
    {
        return memberFormat;
    }

    public void setMemberFormat(CaptionDisplayFormat memberFormat)
    {
        this.memberFormat = memberFormat;
    }

    public CaptionDisplayFormat getDataBodyFormat()
    {
        return dataBodyFormat;
    }

    public void setDataBodyFormat(CaptionDisplayFormat dataBodyFormat)
    {
        this.dataBodyFormat = dataBodyFormat;
    }

    public VisualType getVisualType() {
        return visualType;
    }

    public void setVisualType(VisualType visualType) {
        this.visualType = visualType;
    }

    /**
     * Reads the measure's attributes from the current start element, then walks events until the
     * measure end tag, handing showAs, memberFormat and dataBodyFormat children to fresh objects.
     * Other children are skipped without being reported, unlike in ShowAs. A stream that ends
     * first throws XMLStreamException.
     */
    @Override
    public MeasureDefn fromXML(XMLStreamReader rdr) throws XMLStreamException
    {
        String localName;

        fromXMLMeasureAttributes(rdr);

        while (rdr.hasNext())
        {
            switch (rdr.next())
            {
            case XMLStreamConstants.START_ELEMENT:
                localName = rdr.getName().getLocalPart();
                if ("showAs".equals(localName))
                {
                    // A repeated child replaces the object parsed earlier, so the last occurrence
                    // wins.
                    showAs = new ShowAs();
                    showAs.fromXML(rdr);
                }
                else if ( "memberFormat".equals(localName) )
                {
                    memberFormat = new CaptionDisplayFormat();
                    memberFormat.fromXML(rdr, localName);
                }
                else if ( "dataBodyFormat".equals(localName) )
                {
                    dataBodyFormat = new CaptionDisplayFormat();
                    dataBodyFormat.fromXML(rdr, localName);
                }
                break;

            case XMLStreamConstants.END_ELEMENT:
                String endTag = rdr.getName().getLocalPart();
                if ("measure".equals(endTag))
                {
                    return this;
                }
                break;

            }

        }
        throw new XMLStreamException("Invalid Edge XML");
    }

    /**
     * columnID is always overwritten, possibly with null. aggRule and visualType are resolved
     * through find and throw IllegalArgumentException on unknown strings. running is set only when
     * present, through Boolean.parseBoolean, so "TRUE" gives true while "yes" or "1" gives false.
     */
    protected void fromXMLMeasureAttributes(XMLStreamReader rdr) throws XMLStreamException 
    {
        setColumnID(rdr.getAttributeValue(null, "columnID"));
        String aggRuleStr = rdr.getAttributeValue(null, "aggRule");
        if ( aggRuleStr != null )
        {
            AggregationRule ar = AggregationRule.find(aggRuleStr);
            setAggRule(ar);
        }
        String bl = rdr.getAttributeValue(null, "running");
        if ( bl != null )
            setRunning(Boolean.parseBoolean(bl));
        // aggRuleStr is reused here to hold the visualType attribute.
        aggRuleStr = rdr.getAttributeValue(null, "visualType");
        if ( aggRuleStr != null )
        {
        	VisualType vt = VisualType.find(aggRuleStr);
            setVisualType(vt);
        }
    }

    /**
     * Writes the attributes, then the optional children in the order showAs, memberFormat,
     * dataBodyFormat; fromXML accepts them in any order.
     */
    public void toXML(StringBuilder sb) throws XMLStreamException
    {
        sb.append("<saw:measure");
        toXMLMeasureAttributes(sb);
        sb.append(">");
        if ( showAs != null )
            showAs.toXML(sb);
        if ( memberFormat != null )
            memberFormat.toXML(sb, "memberFormat");
        if ( dataBodyFormat != null )
            dataBodyFormat.toXML(sb, "dataBodyFormat");
        sb.append("</saw:measure>");
    }

    protected void toXMLMeasureAttributes(StringBuilder sb)
            throws XMLStreamException
    {
        if ( columnID != null )
            sb.append(" columnID=\"").append(columnID).append("\"");
        if ( aggRule != null )
            sb.append(" aggRule=\"").append(aggRule.getValue()).append("\"");
        if ( visualType != null )
            sb.append(" visualType=\"").append(visualType.getValue()).append("\"");
        // For example, a new measure writes running="false".
        sb.append(" running=\"").append(running).append("\"");
    }

    /**
     * Removes only the first measure whose columnID equals columnId and returns true; later
     * duplicates stay in the list. A null list, a null id or no match returns false and changes
     * nothing. Removing by index inside the loop is harmless because the method returns right
     * after.
     */
    public static boolean removeMeasure( List<MeasureDefn> measures, String columnId )
    {
        if ( measures == null || columnId == null )
            return false;

        for ( int i = 0; i < measures.size(); i++ )
            if ( columnId.equals(measures.get(i).columnID) )
            {
                measures.remove(i);
                return true;
            }
        return false;
    }
    /**
     * Appends a new measure with only the column ID set; unlike removeMeasure there is no null
     * check, so a null list throws NullPointerException.
     */
    public static void addMeasure( List<MeasureDefn> measures, String columnId )
    {
        measures.add(newMeasureDefn(columnId));
    }
    /**
     * Copies column.getId() into a new measure; every other field keeps its default (null, running
     * false).
     */
    public static MeasureDefn newMeasureDefn( Column column )
    {
        MeasureDefn md = new MeasureDefn();
        md.setColumnID(column.getId());

        return md;
    }
    public static MeasureDefn newMeasureDefn( String columnId )
    {
        MeasureDefn md = new MeasureDefn();
        md.setColumnID(columnId);

        return md;
    }

    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    // 
    // serialization
    //

    @Override
    @SuppressWarnings("unchecked")
    public void readExternal(ObjectInput in) throws IOException,
            ClassNotFoundException
    {
        // Read order must match writeExternal: aggRule, columnID, dataBodyFormat, memberFormat,
        // running, showAs, visualType, then superclass state.
        aggRule = (AggregationRule) Serializer.<Object> readObject( in, false, new double[0] );
        columnID = (String) Serializer.<Object> readObject( in, false, new double[0] );
        dataBodyFormat = (CaptionDisplayFormat) Serializer.<Object> readObject( in, false, new double[0] );
        memberFormat = (CaptionDisplayFormat) Serializer.<Object> readObject( in, false, new double[0] );
        running = Serializer.readBoolean( in, false, new double[0] );
        showAs = (ShowAs) Serializer.<Object> readObject( in, false, new double[0] );
        // visualType passes {2.0} where the other fields pass an empty array; writeExternal passes
        // the same array for it.
        visualType = (VisualType) Serializer.<Object> readObject( in, false, new double[] {2.0} );

        // read superclass
        super.readExternal( in );
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Alphabetical by field name, step for step with readExternal.
        Serializer.<Object> writeObject( out, aggRule, false, new double[0] );
        Serializer.<Object> writeObject( out, columnID, false, new double[0] );
        Serializer.<Object> writeObject( out, dataBodyFormat, false, new double[0] );
        Serializer.<Object> writeObject( out, memberFormat, false, new double[0] );
        Serializer.writeBoolean( out, running, false, new double[0] );
        Serializer.<Object> writeObject( out, showAs, false, new double[0] );
        Serializer.<Object> writeObject( out, visualType, false, new double[] {2.0} );

        // write superclass
        super.writeExternal( out );
    }
}
