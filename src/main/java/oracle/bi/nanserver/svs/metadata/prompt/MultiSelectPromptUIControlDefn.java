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
 * Class to model metadata like the following. The beginning and ending "saw:promptUIControl" tag
 * is handled by the super class.
 *
 * <pre>
 * {@code
 * <saw:promptUIControl xsi:type="saw:multiSelectPromptUIControl" displayDistinctValues="true" resultsInCol="6">
 *     <saw:promptFormatInfo useMeasureFormatting="false" useMeasureNumberFormatting="false" useColumnFormatting="true"/>
 * </saw:promptUIControl>
 * }
 * </pre>
 */
@ClientModel
public class MultiSelectPromptUIControlDefn extends ChoiceListPromptUIControlDefn implements Externalizable
{
    /*
     * @see oracle.bi.nanserver.fwk.common.AbstractXMLizable#fromXML(javax.xml.stream.XMLStreamReader)
     */
    @Override
    public MultiSelectPromptUIControlDefn fromXML( XMLStreamReader reader ) throws XMLStreamException
    {
        // consume the attributes
        fromXMLAttributes(reader);

        // read the reader until the closing promptUIControl element has been found
        // Note: skip the unknown element, if there are any
        while( reader.hasNext() )
        {
            // Child elements such as promptFormatInfo are skipped unparsed; only the closing
            // promptUIControl end tag returns.
            final int event = reader.next();
            switch( event )
            {
                // The end of an element
                case XMLStreamConstants.END_ELEMENT:
                {
                    // we're done if the element name is promptUIControl
                    if( "promptUIControl".equals( reader.getName().getLocalPart() ) )
                        return this;
                }
            }
        }

        // Thrown when input runs out before the closing tag.
        throw new XMLStreamException( "Invalid XML document, no closing choiceListPromptUIControl element found!" );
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
