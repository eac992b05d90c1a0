/*
 * Models one prompt choice, a value string plus an optional caption, and converts it to and from
 * XML and a binary stream. fromXML walks the StAX events from the current promptChoice start until
 * its closing tag, handing value elements to fromXMLValue and caption elements to a new Caption,
 * and toXML writes them back under the saw prefix. readExternal must read fields in the same order
 * writeExternal writes them: caption, value, then the superclass state. equals and hashCode both
 * build on the superclass result and then fold in caption and value.
 */
package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Caption;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Defines a choice that may be associated with a list box or a multi select prompt.
 */
@ClientModel
public class PromptChoiceDefn extends AbstractXMLizable<PromptChoiceDefn> implements Externalizable
{
    private String value;
    private Caption caption;

    /*
     * @see oracle.bi.nanserver.fwk.common.AbstractXMLizable#fromXML(javax.xml.stream.XMLStreamReader)
     */
    @Override
    public PromptChoiceDefn fromXML( XMLStreamReader reader ) throws XMLStreamException
    {
        // consume the attributes
        fromXMLAttributes(reader);

        // The loop ends at the first END_ELEMENT whose local name is promptChoice; end tags with
        // any other name are ignored.
        while( reader.hasNext() )
        {
            final int event = reader.next();
            switch( event )
            {
                // The beginning of an element
                case XMLStreamConstants.START_ELEMENT:
                {
                    final String name = reader.getName().getLocalPart();

                    // Names are compared by local part only, so saw:value and value both match.
                    if ( "value".equals( name ) )
                    {
                        fromXMLValue( reader );
                    }
                    else if ( "caption".equals( name ))
                    {
                        // A later caption element replaces an earlier one, and a later non-empty
                        // value element likewise overwrites value.
                        caption = new Caption();
                        caption.fromXML( reader );
                    }
                    else
                    {
                        // Unknown element
                        super.addUnhandledElement( name, logger, getClass().getName() );
                    }
                    break;
                }

                // The end of an element
                case XMLStreamConstants.END_ELEMENT:
                {
                    // we're done if the element name is promptChoice
                    if( "promptChoice".equals( reader.getName().getLocalPart() ) )
                        return this;
                    // else do nothing
                    break;
                }
            }
        }

        // Reached when the stream runs out before a closing promptChoice tag.
        throw new XMLStreamException( "Invalid PromptChoice XML document" );
    }

    private void fromXMLValue( XMLStreamReader reader ) throws XMLStreamException
    {
        // text stays null when no CHARACTERS event arrives, as for an empty value element, so
        // value keeps what it held before instead of becoming an empty string.
        StringBuilder text = null;
        while( reader.hasNext() )
        {
            final int event = reader.next();
            switch( event )
            {
                // The end of an element
                case XMLStreamConstants.END_ELEMENT:
                {
                    // we're done if the element name is value
                    if( "value".equals( reader.getName().getLocalPart() ) )
                    {
                        // For a value element holding East, text is East and value becomes East;
                        // for an empty value element nothing is assigned.
                        if( text != null )
                            this.value = text.toString();
                        return;
                    }
                    // else do nothing
                    break;
                }

                // The element value
                case XMLStreamConstants.CHARACTERS:
                {
                    // If the parser splits the text into several CHARACTERS events, the pieces
                    // are joined.
                    if( text == null )
                        text = new StringBuilder();
                    text.append( reader.getText() );
                }
            }
        }

        throw new XMLStreamException( "Invalid value XML element" );
    }

    /**
     * Converts this prompt choice to an XML string.
     *  @see oracle.bi.nanserver.fwk.common.AbstractXMLizable#toXML()
     */
    @Override
    public String toXML() throws XMLStreamException {
        final StringBuilder builder = new StringBuilder();

        builder.append( "<saw:promptChoice>" );
        // A null or empty value writes no value element, so an empty string reads back as null on
        // a fresh instance.
        if ( ( value != null ) && ( !value.isEmpty() ) ) {
            // escapeXml turns characters such as ampersand and less-than into entities, and the
            // parser turns them back when reading.
            builder.append( "<saw:value>" + StringEscapeUtils.escapeXml( value ) + "</saw:value>" );
        }

        // The caption appends itself to the same builder rather than returning a string.
        if ( caption != null )
            caption.toXML( builder );

        builder.append( "</saw:promptChoice>" );
        return builder.toString();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Caption getCaption() {
        return caption;
    }

    public void setCaption(Caption caption) {
        this.caption = caption;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the superclass hash so state held there also affects the result; a null
        // field contributes 0.
        int result = super.hashCode();
        result = prime * result + ((caption == null) ? 0 : caption.hashCode());
        result = prime * result + ((value == null) ? 0 : value.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The class check below requires the exact same runtime class, so a subclass instance with
        // equal fields is not equal.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        PromptChoiceDefn other = (PromptChoiceDefn) obj;
        if (caption == null) {
            if (other.caption != null)
                return false;
        } else if (!caption.equals(other.caption))
            return false;
        if (value == null) {
            if (other.value != null)
                return false;
        } else if (!value.equals(other.value))
            return false;
        return true;
    }

    @Override
    public String toString(){
        return ClassUtil.toStr(this);
    }

    @SuppressWarnings( "unchecked" )
    @Override
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
        // These reads must stay in the order writeExternal writes, caption then value then
        // superclass; swapping them would cast a string to Caption and fail with
        // ClassCastException.
        caption = (Caption) Serializer.readObject(input, false);
        value = (String) Serializer.readObject(input, false);
        super.readExternal(input);
    }

    @SuppressWarnings( "unchecked" )
    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        Serializer.writeObject(output, caption, false);
        Serializer.writeObject(output, value, false);
        super.writeExternal(output);
    }

}
