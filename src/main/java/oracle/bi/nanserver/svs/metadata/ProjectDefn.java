/*
 * A report definition that keeps its XML as a raw string instead of parsing it. fromXML(String)
 * stores the text and toXML returns it unchanged, so the two round-trip the same string.
 * Externalization writes the string only for clients that support version 4.0, then the ReportDefn
 * state.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamException;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
@ClientVersion(4.0)
public class ProjectDefn extends ReportDefn implements Externalizable
{
    public static final String PROJECT_DEFN = "_projectdefn";
    
	/**
	 * Stays null until fromXML or readExternal sets it, and toXML then returns null.
	 */
	private String xml = null;
	
	public ProjectDefn(){}

    public ProjectDefn(String name)
    {
        super(name);
    }
    
    public ProjectDefn(String name, String descr)
    {
        super(name, descr);
    }
    
	@Override
	public ProjectDefn fromXML(String xml) throws XMLStreamException 
	{
		// The string is stored as given, with no parsing or validation; returning this allows call
		// chaining.
		this.xml = xml;
		return this;
    }
	
	@Override
	public String toXML() throws XMLStreamException
	{
		return xml;
	}
	
	@Override
	public String toString()
	{
		return ClassUtil.toStr(this);
	}
	
	// ------------------------ Externalizable interface ------------------------

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
	    // The read order is the string first, then the superclass state, mirroring writeExternal.
	    xml = (String)Serializer.readObject(in, false);
	    super.readExternal(in);
	}

	public void writeExternal(ObjectOutput out) throws IOException
	{
	    // The raw XML goes onto the stream only when the client supports version 4.0.
	    if (VersionUtil.isSupportedByClient(null, 4.0))
	    {
	        Serializer.writeObject(out, xml, false);
	    }
        super.writeExternal(out);
	}
}
