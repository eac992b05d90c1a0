/*
 * Models a chart view's interaction element without storing any settings of its own. fromXML
 * expects the reader to sit on the opening interaction tag. It consumes every event after that
 * tag, logs each child start tag as unhandled through the inherited helper, and returns at the
 * closing interaction tag. Streaming is left to the parent class, and toString to ClassUtil.
 */
package oracle.bi.nanserver.svs.metadata.chart;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;

@ClientModel
public class ChartInteraction extends AbstractXMLizable<ChartInteraction> implements Externalizable
{
    @Override
    public ChartInteraction fromXML(XMLStreamReader rdr) throws XMLStreamException
    {
        String tag;

        while (rdr.hasNext())
        {
            int event = rdr.next();
            switch (event)
            {
                case XMLStreamReader.START_ELEMENT:
                    // Child elements are only logged, not parsed, so their content is dropped.
                    tag = rdr.getName().getLocalPart();

                    // log unhandled elements
                    super.addUnhandledElement(tag,logger, this.getClass().getName());
                    break;
                case XMLStreamReader.END_ELEMENT:
                    tag = rdr.getName().getLocalPart();

                    // Returns at the first closing interaction tag; if the input ends first, the
                    // exception below is thrown.
                    if ("interaction".equals(tag))
                    {
                        return this;
                    }
                    break;
                default:
                	// Do nothing
            }
        }
        throw new XMLStreamException("Invalid chart interaction node");
    }

    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        super.readExternal(in);

    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        super.writeExternal(out);

    }

}
