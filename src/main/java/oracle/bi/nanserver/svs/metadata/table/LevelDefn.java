package oracle.bi.nanserver.svs.metadata.table;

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
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.common.XMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.CaptionDisplayFormat;

/**
 * Defines the structure of a Level element; describes a single level of a layer hierarchy.
 * It has 2 symmetric child elements:
 * <p>
 * <PRE>
 *     &lt;xs:element name="displaySubTotal" type="saw:DisplaySubTotal"/&gt;
 *     &lt;xs:element name="memberFormat" type="saw:CaptionDisplayFormat"/&gt;
 * </PRE>
 * These child elements appear in no particular order.
 *
 */

@SuppressWarnings("unused")
@ClientModel
public class LevelDefn
        extends AbstractXMLizable<LevelBase>
        implements LevelBase,Externalizable
{
    private CaptionDisplayFormat memberFormat;
    private List<DisplaySubTotal> displaySubTotals;
    private String levelId;
    private Boolean showOther;

    /**
     * Defines the structure of the displaySubTotal element.
     */
    @ClientModel
    public static class DisplaySubTotalDefn
        extends DisplayTotalDefn
        implements DisplaySubTotal, Externalizable
    {
        private SubTotalPosition subTotalPosition;
        private Boolean totalLabelsOnly;

        /**
         * @return RequiredEFS attribute; the position of the subtotal
         */
        public SubTotalPosition getSubTotalPosition()
        {
            return subTotalPosition;
        }

        /**
         * RequiredEFS attribute
         * @param subTotalPosition the position of the subtotal
         * @see SubTotalPosition
         */
        public void setSubTotalPosition(SubTotalPosition subTotalPosition)
        {
            this.subTotalPosition = subTotalPosition;
        }

        /**
         * @return totalLabelsOnly attribute; designates whether only the labels for the totals shall
         *      be displayed or labels and totals
         */
        public Boolean getTotalLabelsOnly()
        {
            return totalLabelsOnly;
        }

        /**
         * @return designates whether only the labels for the totals shall
         *         be displayed or labels and totals
         */
        @SuppressWarnings("unused")
        public boolean isTotalLabelsOnly()
        {
            // Null is treated as false, so an unset attribute and an explicit false behave alike
            // here even though getTotalLabelsOnly tells them apart.
            return ((this.totalLabelsOnly != null) && (this.totalLabelsOnly.booleanValue() == true));
        }

        /**
         * @param totalLabelsOnly designates whether only the labels for the totals shall
         *           be displayed or labels and totals
         */
        public void setTotalLabelsOnly(Boolean totalLabelsOnly)
        {
            this.totalLabelsOnly = totalLabelsOnly;
        }

        /**
         * @inheritDoc
         */
        @Override
        public String toXML() throws XMLStreamException
        {
            StringBuilder xml = new StringBuilder();
            xml.append("<saw:displaySubTotal");
            toXMLSubTotalAttributes(xml);
            xml.append(">");

            super.toXMLDisplayTotalContent(xml);

            xml.append("</saw:displaySubTotal>");
            return xml.toString();
        }

        /**
         * Serialize any local/internal attributes here, followed by the
         * attributes of the parent display total.
         * @param xml the buffer into which the attributes are written
         * @throws XMLStreamException
         */
        protected void toXMLSubTotalAttributes(StringBuilder xml) throws XMLStreamException {
            if (this.subTotalPosition != null) {
                xml.append(" subTotalPosition=\"").append(this.subTotalPosition.getValue());
                xml.append("\"");
            } else { // RequiredEFS so a value is required even if the position is 'NONE'
                xml.append(" subTotalPosition=\"").append(SubTotalPosition.NONE.getValue());
                xml.append("\"");
            }

            // When unset the attribute is left out and parsing leaves the field null, which
            // isLocalTotalLabelsOnly treats as false.
            if (this.totalLabelsOnly != null) { // defaults to 'false' if not set
                xml.append(" totalLabelsOnly=\"").append(this.totalLabelsOnly).append("\"");
            }
            // Local attributes are written before the parent's, all before the closing '>'
            // appended by toXML.
            super.toXMLDisplayTotalAttributes(xml);
        }

        /**
         * @inheritDoc
         */
        @Override
        public DisplaySubTotalDefn fromXML(XMLStreamReader xmlStreamReader) throws XMLStreamException {
            fromXMLSubTotalAttributes(xmlStreamReader);

            // Reads events until the matching displaySubTotal end tag; running out of input first
            // ends in the exception below.
            while(xmlStreamReader.hasNext())
            {
                int event = xmlStreamReader.next();
                switch (event)
                {
                    case XMLStreamConstants.START_ELEMENT:
                    {
                        // Process subelements for marshal if necessary.
                        final String localName = xmlStreamReader.getName().getLocalPart();
                        if ("memberFormat".equals(localName))
                        {
                            CaptionDisplayFormat fmt = new CaptionDisplayFormat();
                            // The nested format reader is given the element name so it stops at
                            // its own end tag and leaves the reader positioned for this loop.
                            fmt.fromXML(xmlStreamReader, localName);
                            setMemberFormat(fmt);
                        }
                        else if ("dataBodyFormat".equals(localName))
                        {
                            CaptionDisplayFormat fmt = new CaptionDisplayFormat();
                            fmt.fromXML(xmlStreamReader, localName);
                            setDataBodyFormat(fmt);
                        }
                        else
                            super.addUnhandledElement(localName, logger, this.getClass().getName());
                    }
                    break;
                    case XMLStreamConstants.END_ELEMENT:
                    {
                        // Only this element's own end tag ends the loop; end tags of nested
                        // children fall through and keep reading.
                        if ("displaySubTotal".equals(xmlStreamReader.getName().getLocalPart()))
                            return this;
                    }
                    break;
                }
            }
            throw new XMLStreamException("Invalid Display SubTotal XML");

        }

        /**
         * Populate any local/internal attributes here, followed by the
         * attributes of the parent display total.
         * @throws XMLStreamException
         */
        protected void fromXMLSubTotalAttributes(XMLStreamReader xmlStreamReader) throws XMLStreamException
        {
            String subTotPos = xmlStreamReader.getAttributeValue(null, "subTotalPosition");
            if(subTotPos != null)
            {
                // An unknown value makes find throw IllegalArgumentException, which is not an
                // XMLStreamException, so callers parsing XML see a runtime failure.
                setSubTotalPosition(SubTotalPosition.find(subTotPos));
            }
            String totalOnly = xmlStreamReader.getAttributeValue(null, "totalLabelsOnly");
            if(totalOnly != null){
                setTotalLabelsOnly(Boolean.parseBoolean(totalOnly));
            }
           super.fromXMLDisplayTotalAttributes(xmlStreamReader);
        }

        /**
         * @inheritDoc
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = super.hashCode();
            result = (prime * result) + ((this.subTotalPosition == null) ? 0 : this.subTotalPosition.hashCode());
            result = (prime * result) + ((this.totalLabelsOnly == null) ? 0 : this.totalLabelsOnly.hashCode());
            return result;
        }
        /**
         * @inheritDoc
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!super.equals(obj))
                return false;
            // Runs after super.equals, which is expected to reject null, so obj is not null here.
            if (getClass() != obj.getClass())
                return false;
            DisplaySubTotalDefn other = (DisplaySubTotalDefn) obj;
            // Enum constants are singletons, so reference comparison is enough and also handles
            // null on either side.
            if (this.subTotalPosition != other.subTotalPosition)
                return false;
            if (this.totalLabelsOnly == null)
            {
                if (other.totalLabelsOnly != null)
                    return false;
            }
            else if (!this.totalLabelsOnly.equals(other.totalLabelsOnly))
                return false;
            return true;
        }
        /**
         * @inheritDoc
         */
        @Override
        public String toString() {
            return ClassUtil.toStr(this);
        }

        @Override
        public void readExternal(final ObjectInput in)
                    throws IOException, ClassNotFoundException
        {
          // Fields are read in the same order writeExternal writes them (position, labels flag,
          // then the parent state); changing either side alone breaks every stream written before.
          this.subTotalPosition = (SubTotalPosition) Serializer.readObject(in, false, new double[0]);
          this.totalLabelsOnly = (Boolean) Serializer.readObject(in, false, new double[0]);
            super.readExternal(in);
        }

        @Override
        public void writeExternal(final ObjectOutput out)
                    throws IOException
        {
            // Write order must mirror readExternal exactly, and the parent's state always comes
            // last so subclasses of DisplayTotalDefn stay compatible.
            Serializer.writeObject(out, subTotalPosition, false, new double[0]);
            Serializer.writeObject(out, totalLabelsOnly, false, new double[0]);
            super.writeExternal(out);
        }
    }


    /**
     * Defines the possible positions a Sub Total can take in relation to its value members
     *
     *  &lt;xs:simpleType&gt;
     *      &lt;xs:restriction base="xs:string"&gt;
     *          &lt;xs:enumeration value="none"/&gt;
     *          &lt;xs:enumeration value="before"/&gt;
     *          &lt;xs:enumeration value="after"/&gt;
     *          &lt;xs:enumeration value="begin"/&gt;
     *          &lt;xs:enumeration value="end"/&gt;
     *      &lt;/xs:restriction&gt;
     *  &lt;/xs:simpleType&gt;
     */
    @ClientModel
    public enum SubTotalPosition {
        NONE("none"),
        BEFORE("before"),
        AFTER("after"),
        BEGIN("begin"),
        END("end");

        private final String value;
        private static Map<String, SubTotalPosition> valueMap;

        private SubTotalPosition(String value) {
            this.value = value;
            // Enum constants are built before static initializers run, so the map cannot be
            // created in its declaration; it would be reset to null after the constants had filled
            // it. Lazy creation here avoids that.
            this.addToValueMap();
        }

        private void addToValueMap() {
            if (valueMap == null) {
                // Sized for the five constants; every constant registers itself, so the map is
                // complete once the class is loaded.
                valueMap = new HashMap<String, SubTotalPosition>(5);
            }
            valueMap.put(value, this);

        }

        /**
         * Return the string value for the enum
         * @return the string value for the enumeration
         */
        public String getValue() {
            return value;
        }

        /**
         * Return the subtotal position enumeration which matches the input string, or throw
         * an exception if it cannot be matched to anything
         * @param value the string value of the enumeration
         * @return the enumeration found in the lookup table.  If <code>value</code> cannot be found
         * in the lookup, an IllegalArgumentException is thrown.
         */
        public static SubTotalPosition find(String value) {
            // Lookup is exact and case sensitive: "none" matches NONE but "NONE" or an empty
            // string throws.
            final SubTotalPosition aPos = valueMap.get(value);
            if (aPos != null) {
                return aPos;
            }

            throw new IllegalArgumentException("Invalid SubTotalPosition: " + value);
        }
    }

    /**
     * @return member format; null if no override
     */
    public CaptionDisplayFormat getMemberFormat() {
        return memberFormat;
    }

    /**
     * @param memberFormat member format; can be null if no override
     */
    public void setMemberFormat(CaptionDisplayFormat memberFormat) {
        this.memberFormat = memberFormat;
    }

    /**
     * @return list of subtotals; null if no subtotals were added
     */
    public List<DisplaySubTotal> getDisplaySubTotals() {
        return this.displaySubTotals;
    }

    /**
     * Adds a displaySubTotal object to the list of displaySubTotals
     * allocates the list if necessary
     * @param subTotal the subtotal object to be added
     */
    public void addDisplaySubTotal(DisplaySubTotal subTotal) {
        // The list is created only on first add, so getDisplaySubTotals returns null until then.
        if (displaySubTotals == null)
            displaySubTotals = new ArrayList<DisplaySubTotal>();
        displaySubTotals.add(subTotal);
    }
    /**
     * Clears the list of displaySubTotals and adds a single element list containing subtotalDefn
     * @param subTotal the subtotal object to be added
     */
    public void addDefaultDisplaySubTotal(DisplaySubTotal subTotal) {
        // Leaves exactly one subtotal; the list object itself is kept, so anyone holding it from
        // getDisplaySubTotals sees the change.
        if (displaySubTotals == null)
            displaySubTotals = new ArrayList<DisplaySubTotal>();
        else {
            displaySubTotals.clear();
        }
        displaySubTotals.add(subTotal);
    }

    /**
     * Get the default displaySubTotal object from the list. Defaults to be the first element
     * @return the first displaySubTotal from the list, or null
     */
    public DisplaySubTotal getDefaultDisplaySubTotal() {
        // Returns null both when the list was never created and when it was emptied.
        return (displaySubTotals == null || displaySubTotals.size() == 0)
                ? null
                : displaySubTotals.get(0);
    }

    /**
     * Returns false when there was nothing to remove; the list is cleared, not set to null, so
     * getDisplaySubTotals then returns an empty list.
     */
    public boolean removeDisplaySubTotals() {
        if (this.displaySubTotals == null || this.displaySubTotals.size() == 0)
        {
            return false;
        }
        this.displaySubTotals.clear();
        return true;
    }

    /**
     * @return level identifier
     */
    public String getLevelId()
    {
        return levelId;
    }

    /**
     * RequiredEFS attribute
     * @param levelId level identifier
     */
    public void setLevelId(String levelId)
    {
        this.levelId = levelId;
    }

    /**
     * @return showOther attribute; designates to show an aggregated 'other' member for displayed elements not
     * contained within any output slice
     */
    public Boolean getShowOther() {
        return showOther;
    }

    /**
     * @return designates to show an aggregated 'other' member for displayed elements not contained
     *       within any output slice
     */
    public boolean isShowOther()
    {
        // Null is treated as false, matching the unset showOther attribute.
        return (this.showOther != null && this.showOther.booleanValue() == true);
    }

    /**
     * @param showOther attribute; designates to show an aggregated 'other' member for displayed elements
     */
    public void setShowOther(Boolean showOther) {
        this.showOther = showOther;
    }

    /**
     * Assumes that this object has already been created - the class will create child objects
     * as needed for the .fromXML method.
     * @inheritDoc
     */
    @SuppressWarnings("unchecked")
    @Override
    public LevelBase fromXML(XMLStreamReader xmlStreamReader) throws XMLStreamException {
        fromXMLLevelAttributes(xmlStreamReader);

        // Reads until the level end tag; input that ends first throws "Invalid Layer Level XML".
        while( xmlStreamReader.hasNext())
        {
            final int event = xmlStreamReader.next();
            switch(event)
            {
                case XMLStreamConstants.START_ELEMENT:
                {
                    // Process subelements for marshal if necessary.
                    final String localName = xmlStreamReader.getName().getLocalPart();
                    if ("memberFormat".equals(localName))
                    {
                        // A later memberFormat element replaces an earlier one, so only the last
                        // one is kept.
                        memberFormat = new CaptionDisplayFormat();
                        memberFormat.fromXML(xmlStreamReader, localName);
                    }
                    else if ("displaySubTotal".equals(localName))
                    {
                        final DisplaySubTotalDefn subTotalDefn = new DisplaySubTotalDefn();
                        subTotalDefn.fromXML(xmlStreamReader);
                        // Subtotals are appended in document order, so the first one read becomes
                        // the default returned by getDefaultDisplaySubTotal.
                        this.addDisplaySubTotal(subTotalDefn);     // add to list or allocate space
                    }
                    else
                        super.addUnhandledElement(localName, logger,this.getClass().getName());
                }
                break;
                case XMLStreamConstants.END_ELEMENT:
                {
                    // Matches only the level end tag; end tags of nested children are ignored.
                    if ("level".equals(xmlStreamReader.getName().getLocalPart()))
                        return this;
                }
                break;
            }
        }
        throw new XMLStreamException("Invalid Layer Level XML");
    }

    /**
     * Populate any local/internal attributes here
     * @throws XMLStreamException
     */
    protected void fromXMLLevelAttributes(XMLStreamReader xmlStreamReader) throws XMLStreamException {
        // The attribute is named levelID in XML; when absent the id becomes null, which replaces
        // any id set earlier.
        setLevelId(xmlStreamReader.getAttributeValue(null,"levelID"));
        String sOther = xmlStreamReader.getAttributeValue(null,"showOther");
        if(sOther != null){
            // Any text other than "true" (ignoring case) gives false, for example "yes" or "1".
            setShowOther(new Boolean(sOther));
        }
    }

    /**
     * Return the serialized version of this table level
     * @return the serialized string
     * @throws XMLStreamException if something goes wrong
     */
    @Override
    public String toXML() throws XMLStreamException {
        StringBuilder sb = new StringBuilder();
        sb.append("<saw:level");
        // The attributes method also writes the closing '>', so children must be appended after
        // it.
        toXMLLevelAttributes(sb);     // does the close '>' already
        if(this.memberFormat != null){
            sb.append(this.memberFormat.toXML("memberFormat"));
        }
        if(this.displaySubTotals != null){
            for(DisplaySubTotal dst : this.displaySubTotals){
                // Only subtotals that can write themselves as XML are output; others are skipped,
                // so they are lost in a round trip.
                if(dst instanceof XMLizable){
                    sb.append(((XMLizable)dst).toXML());
                }
            }
        }

        sb.append("</saw:level>");
        return sb.toString();
    }

    /**
     * Populate the <b>local/internal</b> "natural" element attributes into the string buffer.
     * @param sb the buffer into which to serialized the attributes
     * @throws XMLStreamException
     */
    protected void toXMLLevelAttributes(StringBuilder sb) throws XMLStreamException {
        if (this.levelId != null) {
            // Values are written without escaping, so a quote or '&' in the id produces invalid
            // XML.
            sb.append(" levelID=\"").append(this.levelId).append("\"");
        }

        if (this.showOther != null) {
            sb.append(" showOther=\"").append(this.showOther).append("\"");
        }
        sb.append(">");
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Covers the same four fields as equals, so equal objects hash alike; list hashing depends
        // on element order.
        result = (prime * result) + ((this.displaySubTotals == null) ? 0 : this.displaySubTotals.hashCode());
        result = (prime * result) + ((this.levelId == null) ? 0 : this.levelId.hashCode());
        result = (prime * result) + ((this.memberFormat == null) ? 0 : this.memberFormat.hashCode());
        result = (prime * result) + ((this.showOther == null) ? 0 : this.showOther.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        LevelDefn other = (LevelDefn) obj;
        // Null and an empty list are not equal, so a level whose subtotals were removed differs
        // from one that never had any.
        if (this.displaySubTotals == null) {
            if (other.displaySubTotals != null)
                return false;
        } else if (!this.displaySubTotals.equals(other.displaySubTotals))
            return false;
        if (this.levelId == null) {
            if (other.levelId != null)
                return false;
        } else if (!this.levelId.equals(other.levelId))
            return false;
        if (this.memberFormat == null) {
            if (other.memberFormat != null)
                return false;
        } else if (!this.memberFormat.equals(other.memberFormat))
            return false;
        if (this.showOther == null) {
            if (other.showOther != null)
                return false;
        } else if (!this.showOther.equals(other.showOther))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(final ObjectInput in)
                    throws IOException, ClassNotFoundException
    {
        // Read order must match writeExternal: subtotals, level id, member format, showOther, then
        // the parent's state.
        this.displaySubTotals =
            (List<DisplaySubTotal>) Serializer.readGenericObject(
              in, "oracle.bi.nanserver.svs.metadata.table.LevelDefn",
              "displaySubTotals", false, new double[0]);
        this.levelId = (String) Serializer.readObject(in, false, new double[0]);
        this.memberFormat = (CaptionDisplayFormat) Serializer.readObject(in, false, new double[0]);
        this.showOther = (Boolean) Serializer.readObject(in, false, new double[0]);
        super.readExternal(in);
    }

    @Override
    public void writeExternal(final ObjectOutput out)
                throws IOException
    {
        // Write order mirrors readExternal; a null list is written as is, so an object with no
        // subtotals comes back with a null list rather than an empty one.
        Serializer.writeObject(out, this.displaySubTotals, false, new double[0]);
        Serializer.writeObject(out, this.levelId, false, new double[0]);
        Serializer.writeObject(out, this.memberFormat, false, new double[0]);
        Serializer.writeObject(out, this.showOther, false, new double[0]);
        super.writeExternal(out);
    }
}
