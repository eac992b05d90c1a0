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

/**
 * Class to model metadata like the following. The beginning and ending "prompt" tag is handled by the super class.
 *
 * @example
 * <pre>
 * {@code
 * <prompt type="PresentationVariablePrompt" name="c79ffd011a9d2908905ac5a6c35d5070"/>
 * }
 * </pre>
 *
 */
@ClientModel
public class PresentationVariablePromptDefn extends PromptDefn implements Externalizable
{

    /*
     * @see oracle.bi.nanserver.fwk.common.AbstractXMLizable#fromXML(javax.xml.stream.XMLStreamReader)
     */
    @Override
    public PresentationVariablePromptDefn fromXML( XMLStreamReader reader ) throws XMLStreamException
    {
        // consume the attributes
        fromXMLAttributes(reader);

        // read the reader until the closing prompt element has been found
        while( reader.hasNext() )
        {
            // All child content is ignored; this prompt has only the attributes read above.
            final int event = reader.next();
            switch( event )
            {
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

        // Reached only if input ends before the closing prompt tag.
        throw new XMLStreamException( "Invalid XML document, no enclosing prompt element found." );
    }

    @Override
    public String toString(){
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException
    {
        super.readExternal( input );
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException
    {
        super.writeExternal( output );
    }
}
