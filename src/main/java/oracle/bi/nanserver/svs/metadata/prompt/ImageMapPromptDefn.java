package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Class to model metadata like the following. The beginning and ending "prompt" tag is handled by the super class.
 *
 * @example
 * <pre>
 * {@code
 * <prompt type="ImageMapPrompt" name="a177984529df7cc2db8f8813b49ab512">
 *     <imageMap filePath="my/file/path"/>
 *     <promptUIControl type="ImageMapPromptUIControl"/>
 * </prompt>
 * }
 * </pre>
 *
 */
@ClientModel
public class ImageMapPromptDefn extends PromptDefn implements Externalizable
{
    /*** The prompt UI control */
    private PromptUIControlDefn promptUIControl;

    /*** The prompt source */
    private ImageMapDefn promptSource;

    public ImageMapPromptDefn()
    {
    	// Default
    }

    /*
     * @see oracle.bi.nanserver.fwk.common.AbstractXMLizable#fromXML(javax.xml.stream.XMLStreamReader)
     */
    @Override
    public ImageMapPromptDefn fromXML( XMLStreamReader reader ) throws XMLStreamException
    {
        // consume the attributes
        fromXMLAttributes(reader);

        // read the reader until promptSource and promptUIControl has been found
        while( reader.hasNext() )
        {
            // Each child parser consumes up to its own end tag, so the next event seen here is
            // after that child; only the end of "prompt" stops this loop.
            final int event = reader.next();
            switch( event )
            {
                // The beginning of an element
                case XMLStreamConstants.START_ELEMENT:
                {
                    final String name = reader.getName().getLocalPart();

                    // prompt source
                    if( "imageMap".equals( name ) )
                    {
                        promptSource = new ImageMapDefn();
                        promptSource.fromXML(reader);
                    }
                    else if( "promptUIControl".equals( name ) )
                    {
                        // The UI control is always built as the image map variant here, whatever
                        // the type attribute on the element says.
                        promptUIControl = new ImageMapPromptUIControlDefn();
                        promptUIControl.fromXML(reader);
                    }
                    else
                    {
                        // unknown element
                        super.addUnhandledElement( name, logger, getClass().getName() );
                    }
                    break;
                }

                // The end of an element
                case XMLStreamConstants.END_ELEMENT:
                {
                    // we're done if the element name is prompt
                    if( "prompt".equals( reader.getName().getLocalPart() ) )
                        return this;
                    // else do nothing
                    break;
                }
            }
        }

        // Reaching end of input without a closing prompt element means the document was truncated
        // or malformed, so parsing fails instead of returning a partial definition.
        throw new XMLStreamException( "Invalid imageMapPrompt XML" );
    }

    @Override
    protected void toXMLPromptContent( StringBuilder builder ) throws XMLStreamException
    {
        // The image map source is written first, followed by the prompt UI control.
        if ( promptSource != null )
        {
            builder.append(promptSource.toXML());
        }
        if ( promptUIControl != null )
        {
            builder.append(promptUIControl.toXML());
        }
    }

    @Override
    public String toString(){
        return ClassUtil.toStr(this);
    }

    @SuppressWarnings( "unchecked" )
    @Override
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException
    {
        // Read order must match writeExternal exactly: source, UI control, then the superclass
        // fields.
        promptSource = (ImageMapDefn) Serializer.readObject( input, false );
        promptUIControl = (PromptUIControlDefn) Serializer.readObject( input, false );
        super.readExternal( input );
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException
    {
        // Write order is source, UI control, superclass; changing it breaks readExternal on the
        // other side.
        Serializer.writeObject( output, promptSource, false );
        Serializer.writeObject( output, promptUIControl, false );
        super.writeExternal( output );
    }

}
