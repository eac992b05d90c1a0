/*
 * Holds one styling element with a required class attribute and an optional fill attribute, under
 * an element name chosen by the caller. fromXML reads the element the reader is on up to its
 * matching end tag, and toXML writes the same shape back. readExternal and writeExternal carry the
 * three strings, including the tag, in one shared order.
 */
package oracle.bi.nanserver.svs.metadata.visualformats;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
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

/** The element tag is given at construction, so one class can read and write
 * differently named elements of the same shape.
 */
@ClientModel
@ClientVersion(2)
public class MapStyleDef extends AbstractXMLizable<MapStyleDef> implements Externalizable {

    private String tag,
                   colorClass,
                   fill;

    public MapStyleDef( final String tag ) {
        // tag sets both the end element that stops fromXML and the name toXML writes, so an
        // instance built with "g" parses and emits g elements.
        this.tag = tag;
    }

    @Override
    public MapStyleDef fromXML( final XMLStreamReader reader ) throws XMLStreamException {

        fromXMLAttributes( reader );

        // Stops at the first end element whose local name equals tag. End elements with other
        // names are passed over, and child start elements go to addUnhandledElement. Running out
        // of events before that end tag throws.
        while ( reader.hasNext() ) {
            switch ( reader.next() ) {
                case XMLEvent.END_ELEMENT:
                    String localName = reader.getName().getLocalPart();
                    if ( tag.equals( localName ) ) {
                        return this;
                    }
                    break;
                case XMLEvent.START_ELEMENT:
                    super.addUnhandledElement( reader.getName().getLocalPart(), logger, getClass().getName() );
                    break;
            }
        }
        throw new XMLStreamException( "Invalid MapStyleDef XML" );
    }

    @Override
    protected void fromXMLAttributes( final Map<String, String> attributes ) throws XMLStreamException {

        // A missing class attribute rejects the whole element. A missing fill leaves fill null,
        // and toXML then omits it.
        String value = consumeAttribute( attributes, "class" );
        if ( value != null ) {
            colorClass = value;
        } else {
            throw new XMLStreamException( "attribute 'class' is required" );
        }

        value = consumeAttribute( attributes, "fill" );
        if ( value != null ) {
            fill = value;
        }

        super.fromXMLAttributes( attributes );
    }

    @Override
    public String toXML() throws XMLStreamException {

        StringBuilder builder = new StringBuilder();

        // Example: tag "g", class "c1" and fill "red" give <saw:g class="c1" fill="red"></saw:g>.
        // With fill null the fill attribute is absent.
        builder.append( "<saw:" + tag );

        builder.append( " class=\"" + colorClass + "\"" );

        if ( fill != null ) {
            builder.append( " fill=\"" + fill + "\"" );
        }

        builder.append( ">" );

        builder.append( "</saw:" + tag + ">" );

        return ( builder.toString() );
    }

    /**
     * Creates a new <code>MapStyleDef</code> instance.
     */
    public MapStyleDef() {
    }

    @Override
    public String toString() {
        return ClassUtil.toStr( this );
    }

    @Override
    public void readExternal( ObjectInput in ) throws IOException, ClassNotFoundException {
        // Reads in the order writeExternal writes: colorClass, fill, tag, then the base class
        // state. Changing one order without the other misaligns every field.
        colorClass = (String)( Serializer.readObject( in, false ) );
        fill = (String)( Serializer.readObject( in, false ) );
        tag = (String)( Serializer.readObject( in, false ) );
        super.readExternal( in );
    }

    @Override
    public void writeExternal( ObjectOutput out ) throws IOException {
        // The three fields are written only when this version check passes; the base class state
        // is written in either case.
        if ( VersionUtil.isSupportedByClient( null, new double[]{ 2.0 } ) ) {
            Serializer.writeObject( out, colorClass, false );
            Serializer.writeObject( out, fill, false );
            Serializer.writeObject( out, tag, false );
        }
        super.writeExternal( out );
    }
}
