package oracle.bi.nanserver.svs.metadata.sql;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.svs.metadata.ViewDefn;

/**
 * SQL View definition.
 *
 * @see ViewDefn
 */
@ClientModel
public class SQLViewDefn extends ViewDefn implements Externalizable {

    /**
     * Construction / Serialization routine
     */
    public SQLViewDefn() 
    {
    }
    
    /**
     * Loads the sql view XML defn into this class.
     * 
     * @param reader
     * @return
     * @throws XMLStreamException
     */
    @Override
    public SQLViewDefn fromXML(XMLStreamReader reader) throws XMLStreamException
    {
        // First get all view level attributes using parent class.
        super.fromXMLAttributes(reader);

        // We need to iterate through all of them until close view
        while(reader.hasNext())
        {
            // Each next() advances the cursor, so the start element of the view itself must
            // already have been consumed before this method is called.
            int curEvent = reader.next();

            switch(curEvent)
            {                
                // Unknown children are recorded but not skipped; their own end tags reach the
                // END_ELEMENT case below and are ignored unless named "view".
                case XMLStreamConstants.START_ELEMENT:
                {
                    // No child elements are recognised here; record them as unhandled.
                    super.addUnhandledElement(reader.getName().getLocalPart(), logger, this.getClass().getName());
                    break;
                }
                // An END_ELEMENT that is not "view" falls out of the switch and the loop
                // continues.
                case XMLStreamConstants.END_ELEMENT:
                {
                    // If we have reached the end of the view, then we are finished.
                    if ("view".equals(reader.getName().getLocalPart()))
                    {
                        // Mark the view as loaded.
                        setLoaded(true);
                        return this;
                    }
                }
            }

        }
        // Reached only if the stream ends before the closing view tag, so a truncated document
        // never yields a half-loaded view.
        throw new XMLStreamException("Invalid SQL View XML");
        
    }

    /**
     * Convert Object to String (Primarily used for debugging).
     * 
     * @return
     */
    @Override
    public String toString()
    {
        // Output comes from reflection over the object, so it changes whenever fields are added.
        return ClassUtil.toStr(this);
    }

    /**
     * Serialization routine - read object
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Populate parents data
        super.readExternal(in);
    }

    /**
     * Serialization routine - write object
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Write parents data
        super.writeExternal(out);
    }
}
