/*
 * Parses and serializes a color ramp: RampStyle collects RampItem entries from a rampStyle
 * element, and each RampItem holds a numeric id, a caption and a g style parsed as a MapStyleDef.
 * RampStyle has no XML writer of its own. Its only parse entry point is fromXMLRampItems, which
 * expects the reader to be inside a rampStyle element and leaves it after the closing tag. Both
 * classes also travel through Externalizable, each with a fixed field order.
 */
package oracle.bi.nanserver.svs.metadata.visualformats;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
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
import oracle.bi.nanserver.svs.metadata.format.Caption;

@ClientModel
@ClientVersion(2)
public class RampStyle implements Externalizable {

    protected List<RampItem> rampItems = new ArrayList<RampItem>();

    protected void fromXMLRampItems(
        final XMLStreamReader reader
    )  throws XMLStreamException {

        // Clearing first means a reused instance holds only the items of the element being parsed,
        // not those left over from an earlier parse.
        rampItems.clear();

        while (reader.hasNext()) {
            switch (reader.next()) {
                case XMLEvent.END_ELEMENT:
                    // Returns at the first end element named rampStyle. Any start element other
                    // than rampItem is skipped without being reported.
                    if ( "rampStyle".equals( reader.getName().getLocalPart() ) ) {
                        return;
                    }
                    break;
                case XMLEvent.START_ELEMENT:
                    if ("rampItem".equals(reader.getName().getLocalPart())) {
                        // Each RampItem.fromXML call consumes up to its own closing rampItem tag,
                        // so the loop resumes at the next sibling.
                        RampItem ri = new RampItem();
                        ri.fromXML(reader);
                        rampItems.add(ri);
                    }
                    break;
            }
        }
        throw new XMLStreamException("Invalid RampItems XML");
    }

    @Override
    public String toString() {
        return ClassUtil.toStr( this );
    }

    @Override
    public void readExternal( ObjectInput in ) throws IOException, ClassNotFoundException {

        // The class and field names are string literals, so renaming RampStyle or rampItems does
        // not update them.
        rampItems = (List<RampItem>)(
            Serializer.readGenericObject(
                in,
                "oracle.bi.nanserver.svs.metadata.visualformats.RampStyle",
                "rampItems",
                false
            )
        );
    }

    @Override
    public void writeExternal( ObjectOutput out ) throws IOException {
        // Unlike the other writers in these classes, a failed version check here throws
        // IOException instead of writing nothing.
        if ( VersionUtil.isSupportedByClient( null, new double[]{ 2.0 } ) ) {
            Serializer.writeObject( out, rampItems, false );
        } else {
            throw new IOException( "Backward compatibility check failure" );
        }
    }

/**
 * Nested static, so entries are built with new RampItem() and carry no reference to an enclosing
 * RampStyle.
 */
@ClientModel
@ClientVersion(2)
public static class RampItem extends AbstractXMLizable<RampItem> implements Externalizable {

    /**
     * Stays 0 when the id attribute is absent.
     */
    private int id;
    private Caption caption;
    private MapStyleDef color;

    public int getId() {
        return id;
    }

    public void setId( int id ) {
        this.id = id;
    }

    public Caption getCaption() {
        return caption;
    }

    public void setCaption( Caption caption ) {
        this.caption = caption;
    }

    public MapStyleDef getColor() {
        return color;
    }

    public void setColor( MapStyleDef color ) {
        this.color = color;
    }

    @Override
    public RampItem fromXML( final XMLStreamReader reader )
    throws XMLStreamException {

        fromXMLAttributes( reader );

        String localName;

        while (reader.hasNext()) {
            switch (reader.next()) {
                case XMLEvent.START_ELEMENT:
                    localName = reader.getName().getLocalPart();
                    super.addUnhandledElement( localName, logger, getClass().getName() );
                    // A g child is parsed by a MapStyleDef built with tag "g". That parser
                    // requires a class attribute and reads up to </g>, so this loop continues
                    // after that element.
                    if ( "g".equals( localName ) ) {
                        color = new MapStyleDef( "g" );
                        color.fromXML( reader );
                    }
                    if ( "caption".equals( localName ) ) {
                        caption = new Caption();
                        caption.fromXML( reader );
                    }
                    break;
                case XMLEvent.END_ELEMENT:
                    localName = reader.getName().getLocalPart();
                    if ( "rampItem".equals( localName ) ) {
                        return this;
                    }
                    break;
            }
        }
        throw new XMLStreamException( "Invalid rampItem XML" );
    }

    @Override
    protected void fromXMLAttributes( final Map<String, String> attributes )
    throws XMLStreamException {

        String value;

        value = consumeAttribute( attributes, "id" );
        if ( value != null ) {
            // A non-numeric id makes Integer.parseInt throw NumberFormatException.
            id = Integer.parseInt( value );
        }
        super.fromXMLAttributes( attributes );
    }

    @Override
    public String toXML() throws XMLStreamException {

        StringBuilder builder = new StringBuilder();

        builder.append( "<saw:rampItem" );
        builder.append( " id=\"" + Integer.toString( id ) + "\"" );
        builder.append( ">" );

        // Both color and caption are dereferenced, so both must be set, from XML or through the
        // setters, before toXML. With id 3 the output starts with <saw:rampItem id="3">, followed
        // by the g markup and then the caption markup.
        builder.append( color.toXML() );
        builder.append( caption.toXML() );

        builder.append( "</saw:rampItem>" );

        return ( builder.toString() );
    }

    @Override
    public String toString() {
        return ClassUtil.toStr( this );
    }

    @Override
    public void readExternal( ObjectInput in ) throws IOException, ClassNotFoundException {
        // Reads caption, color, id, then the base state, matching the order writeExternal writes.
        caption = (Caption)( Serializer.readObject( in, false ) );
        color = (MapStyleDef)( Serializer.readObject( in, false ) );
        id = ( Serializer.readInt( in, false ) );
        super.readExternal( in );
    }

    @Override
    public void writeExternal( ObjectOutput out ) throws IOException {
        if ( VersionUtil.isSupportedByClient( null, new double[]{ 2.0 } ) ) {
            Serializer.writeObject( out, caption, false );
            Serializer.writeObject( out, color, false );
            Serializer.writeInt( out, id, false );
        }
        super.writeExternal( out );
    }
}
}
