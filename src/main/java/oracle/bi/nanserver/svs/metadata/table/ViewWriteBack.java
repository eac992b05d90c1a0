/*
 * Holds a view's write-back settings: an enabled flag, a template string, a button position string
 * and an optional button caption format. It can build them from XML or move them through
 * Externalizable streams. fromXML reads the attributes of the current start element first, then
 * consumes events until the viewWriteBack end tag, handing a button child to CaptionDisplayFormat.
 * readExternal and writeExternal visit the same fields in the same order.
 */
package oracle.bi.nanserver.svs.metadata.table;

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
import oracle.bi.nanserver.svs.metadata.format.CaptionDisplayFormat;

@ClientModel
public class ViewWriteBack extends AbstractXMLizable<ViewWriteBack> implements Externalizable
{
    
    private CaptionDisplayFormat button;
    private boolean enabled;
    private String template;
    private String buttonPos;
    
    public ViewWriteBack()
    {
    }
    
    @Override
    public ViewWriteBack fromXML(XMLStreamReader rdr) throws XMLStreamException
    {
        String localName;
        
        // Attributes are taken before the loop moves the reader past the start element.
        populateAttributes(rdr);

        while ( rdr.hasNext() )
        {
            switch ( rdr.next() )
            {
            case XMLStreamConstants.START_ELEMENT:
                localName = rdr.getName().getLocalPart();
                // A second button element replaces the first; any other child is reported through
                // addUnhandledElement and parsing continues.
                if ( "button".equals(localName) )
                {
                    button = new CaptionDisplayFormat();
                    button.fromXML(rdr, localName); 
                }
                else
                {
                    super.addUnhandledElement( localName, logger, this.getClass().getName() );
                }
                break;

            case XMLStreamConstants.END_ELEMENT:
                String endTag = rdr.getName().getLocalPart();
                // Only the viewWriteBack end tag ends parsing; if the stream runs out first, the
                // method throws XMLStreamException.
                if ( "viewWriteBack".equals(endTag) )
                {
                    return this;
                }
            }
        }
        throw new XMLStreamException("Invalid Edge XML");
    }
    
    /**
     * enabled keeps its current value when the attribute is absent, and is set true only for a
     * case-insensitive "true". buttonPos and template are always overwritten, so a missing
     * attribute sets them to null.
     */
    protected void populateAttributes(XMLStreamReader rdr) throws XMLStreamException
    {
        String b = rdr.getAttributeValue(null, "enabled");
        if (b != null)
            setEnabled(Boolean.parseBoolean(b));
        setButtonPos(rdr.getAttributeValue(null, "buttonPos"));
        setTemplate(rdr.getAttributeValue(null, "template"));
    }

    public CaptionDisplayFormat getButton()
    {
        return button;
    }

    public void setButton(CaptionDisplayFormat button)
    {
        this.button = button;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public String getTemplate()
    {
        return template;
    }

    public void setTemplate(String template)
    {
        this.template = template;
    }
    
    public String getButtonPos() {
        return buttonPos;
    }

    public void setButtonPos(String buttonPos) {
        this.buttonPos = buttonPos;
    }

    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }
    
    //
    // serialization
    //

    @SuppressWarnings("unchecked")
    @Override
    public void readExternal( ObjectInput in ) throws IOException, ClassNotFoundException
    {
        // Fields are read in the order writeExternal wrote them (button, buttonPos, enabled,
        // template, then superclass state); these calls use the Serializer overloads without the
        // version array seen in MeasureDefn.
        button = (CaptionDisplayFormat) Serializer.readObject(in, false);
        buttonPos = (String) Serializer.readObject(in, false);
        enabled = Serializer.readBoolean(in, false);
        template = (String) Serializer.readObject(in, false);
        
        // read superclass
        super.readExternal( in );
    }

    @Override
    public void writeExternal( ObjectOutput out ) throws IOException
    {
        // Must stay in the same order as readExternal, or every later field is read from the wrong
        // position.
        Serializer.writeObject(out, button, false);
        Serializer.writeObject(out, buttonPos, false);
        Serializer.writeBoolean(out, enabled, false);
        Serializer.writeObject(out, template, false);
        
        // write superclass
        super.writeExternal( out );
    }

}
