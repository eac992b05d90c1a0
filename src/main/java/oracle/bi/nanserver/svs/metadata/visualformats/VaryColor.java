/*
 * Models a vary-color setting for a view under an element name the caller supplies: how values are
 * binned (bin type, bin count, whether thresholds may be edited) and the ramp of colors used.
 * fromXML reads the attributes, hands the rampStyle child to RampStyle.fromXMLRampItems, and
 * returns at the closing caller-named tag. toXML writes the attributes and wraps each ramp item's
 * own XML in a saw:rampStyle element. BinFormatType maps attribute strings to constants, and
 * readExternal and writeExternal carry all five fields in one shared order.
 */
package oracle.bi.nanserver.svs.metadata.visualformats;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
@ClientVersion(2)
public class VaryColor extends AbstractXMLizable<VaryColor> implements Externalizable {

    @ClientModel
    @ClientVersion(2)
    public static enum BinFormatType {

        PERCENTILE("percentile"),
        CUSTOM("custom"),
        CONTINUOUS("continuous"),
        EQUAL("equal");

        private final String displayValue;

        /**
         * Enum constants are constructed before the class's static fields are initialized, so each
         * constructor registers itself in displayValueMap and creates the map on first use. A
         * field initializer on the map would run after the constants and drop these entries.
         */
        private BinFormatType(String disp) {
            displayValue = disp;
            addToDisplayValueMap();
        }

        private void addToDisplayValueMap() {

            if ( displayValueMap == null ){
                displayValueMap = new HashMap<String, BinFormatType>(4);
            }
            displayValueMap.put(displayValue, this);
        }

        private static Map<String, BinFormatType> displayValueMap;

        public String getDisplayValue() {
            return displayValue;
        }


        /**
         * Looks up a constant by its attribute text; for example "custom" returns CUSTOM. Unknown
         * or null text throws IllegalArgumentException carrying that text, and fromXMLAttributes
         * lets it propagate.
         */
        public static BinFormatType find(String disp) {
            BinFormatType val = displayValueMap.get(disp);
            if (val != null) {
                return val;
            }
            throw new IllegalArgumentException(disp);
        }

        @Override
        public String toString() {
            return displayValue;
        }
    }

    private String viewTypeRelatedTag;
    private RampStyle rampStyle;
    private BinFormatType binType;
    private boolean allowThresholdEdit;
    private int numBins;

    public VaryColor(String viewRelatedTag) {
        super();

        // PERCENTILE is kept when the binType attribute is absent.
        binType = BinFormatType.PERCENTILE;
        this.viewTypeRelatedTag = viewRelatedTag;
    }

    public BinFormatType getBinType() {
        return binType;
    }

    public void setBinType(BinFormatType binType) {
        this.binType = binType;
    }

    public boolean getAllowThresholdEdit() {
        return allowThresholdEdit;
    }

    public void setAllowThresholdEdit(boolean allowThresholdEdit) {
        this.allowThresholdEdit = allowThresholdEdit;
    }

    public int getNumBins() {
        return numBins;
    }

    public void setNumBins(int numBins) {
        this.numBins = numBins;
    }

    @Override
    public VaryColor fromXML(
        final XMLStreamReader reader
    ) throws XMLStreamException {

        fromXMLAttributes(reader);

        while (reader.hasNext()) {
            String localName;

            switch (reader.next()) {
                case XMLEvent.START_ELEMENT:
                    localName = reader.getName().getLocalPart();
                    // RampStyle.fromXMLRampItems reads through </rampStyle>, so this loop picks up
                    // after it. Any other child goes to addUnhandledElement.
                    if ( "rampStyle".equals( localName ) ) {
                        rampStyle = new RampStyle();
                        rampStyle.fromXMLRampItems(reader);
                    } else {
                        super.addUnhandledElement( localName, logger, getClass().getName() );
                    }
                    break;
                case XMLEvent.END_ELEMENT:
                    localName = reader.getName().getLocalPart();
                    // Returns only at the end element named by viewTypeRelatedTag; running out of
                    // events first throws.
                    if ( viewTypeRelatedTag.equals( localName ) ) {
                        return this;
                    }
                    break;
            }
        }
        throw new XMLStreamException("Invalid VaryColor XML");
    }

    @Override
    protected void fromXMLAttributes(
        final Map<String, String> attributes
    ) throws XMLStreamException {
        String value = consumeAttribute(attributes, "binType");
        if (value != null) {
            setBinType(BinFormatType.find(value));
        }

        value = consumeAttribute(attributes, "allowThresholdEdit");
        if (value != null) {
            // Boolean.valueOf gives true only for "true", ignoring case, so any other text, such
            // as "yes", yields false.
            allowThresholdEdit = Boolean.valueOf(value);
        }

        value = consumeAttribute(attributes, "numBins");
        if (value != null) {
            // A non-numeric numBins throws NumberFormatException.
            numBins = Integer.parseInt(value);
        }

        super.fromXMLAttributes(attributes);
    }

    @Override
    public String toXML() throws XMLStreamException {

        StringBuilder b = new StringBuilder();

        b.append("<saw:" + viewTypeRelatedTag);

        // All three attributes are always written, defaults included. For example, tag "map",
        // PERCENTILE, false and 5 give <saw:map binType="percentile" allowThresholdEdit="false"
        // numBins="5">. binType and rampStyle must be non-null here.
        b.append(" binType=\"" + binType.getDisplayValue() + "\"");
        b.append(" allowThresholdEdit=\"" + ((allowThresholdEdit) ? "true" : "false") + "\"");
        b.append(" numBins=\"" + Integer.toString(numBins) + "\"");

        b.append(">");

        b.append("<saw:rampStyle>");

    //write each ramp item of the ramp style
    for(RampStyle.RampItem ri:rampStyle.rampItems){
        b.append(ri.toXML());
    }

        b.append("</saw:rampStyle>");

        b.append("</saw:" + viewTypeRelatedTag + ">");

        return b.toString();
    }

    @Override
    public void readExternal( ObjectInput in ) throws IOException, ClassNotFoundException{
        // Reads allowThresholdEdit, binType, numBins, rampStyle, viewTypeRelatedTag, then the base
        // state, matching the order writeExternal writes.
        allowThresholdEdit = Serializer.readBoolean( in, false );
        binType = (BinFormatType)(Serializer.readObject( in, false ));
        numBins = (Serializer.readInt( in, false ) );
        rampStyle = (RampStyle)(Serializer.readObject( in, false ) );
        viewTypeRelatedTag = (String)(Serializer.readObject( in, false ) );
        super.readExternal( in );
    }

    @Override
    public void writeExternal( ObjectOutput out ) throws IOException {
        // The five fields are written only when this version check passes; the base state is
        // written regardless.
        if ( VersionUtil.isSupportedByClient( null, new double[]{ 2.0 } ) ) {
            Serializer.writeBoolean( out, allowThresholdEdit, false );
            Serializer.writeObject( out, binType, false );
            Serializer.writeInt( out, numBins, false );
            Serializer.writeObject( out, rampStyle, false );
            Serializer.writeObject( out, viewTypeRelatedTag, false );
        }
        super.writeExternal( out );
    }

    /**
     * Creates a new <code>VaryColor</code> instance.
     */
   public VaryColor() {
    }

    @Override
    public String toString()
    {
        return ClassUtil.toStr( this );
    }

}
