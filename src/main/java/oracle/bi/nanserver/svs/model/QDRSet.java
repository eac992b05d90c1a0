/*
 * Holds an ordered list of QDR entries and a SetRule telling how they combine, with intersection
 * as the default. It moves that state through StAX XML reading, string XML building and
 * Externalizable streaming via Serializer. fromXML reads the setRule attribute while the reader is
 * on the opening tag, then gathers QDR children until the closing QDRSet tag. toXML writes the
 * same shape with the saw: prefix, which reading ignores because it matches local names only.
 */
package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * java class to model a set of QDR elements combined by a set rule
 */

@ClientModel
public class QDRSet implements Externalizable 
{
    private List<QDR> set = new ArrayList<QDR>();
	private SetRule rule = SetRule.INTERSECTION; // default
	
	
	public void addQDR(QDR qdr)
	{
		set.add(qdr);
	}

	public SetRule getRule() {
		return rule;
	}

	public void setRule(SetRule rule) {
		this.rule = rule;
	}
	
	public List<QDR> getSet()
	{
		return set;
	}
	
	@ClientModel
	public static enum SetRule {
		UNION("union"),
		INTERSECTION("intersection"),
		COMPLEMENT("complement");

		private final String displayValue;
		
		/**
		 * Filled from the constructor; it has no initializer, so it is not reset to null when the
		 * enum's remaining static initialization runs after the constants are built.
		 */
		private static Map<String, SetRule> displayValueMap;
		
		private SetRule(String displayVal) {
			this.displayValue = displayVal;
			addToDisplayValueMap();
		}
		
	    private void addToDisplayValueMap() {
		    if (displayValueMap == null) {
			    displayValueMap = new HashMap<String, SetRule>(3);
		    }
		    displayValueMap.put(this.displayValue, this);	
	    }			
		
		public String getDisplayValue() {
			return displayValue;
		}
		
	    /**
	     * Exact, case-sensitive lookup: "union" gives UNION, while "Union", null or an unknown
	     * word throws IllegalArgumentException rather than an XMLStreamException.
	     */
	    public static SetRule find(String displayValue) {
		    SetRule value = displayValueMap.get(displayValue);
		    if( value != null ) {
		    	return value;
		    }
		        throw new IllegalArgumentException(displayValue);
	    }
			
	}
    
	protected void fromXMLAttributes(final XMLStreamReader reader)
    		throws XMLStreamException 
    {
	    	 // get the setRule attribute
	        String attrVal = reader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "setRule");
	        // The schema-instance namespaced setRule wins, and the unprefixed attribute is tried
	        // only when that one is absent; with neither, the current rule stays.
	        if (attrVal == null) {
	        	attrVal = reader.getAttributeValue(null, "setRule");
	        }
	        if (attrVal != null) {
	        	this.rule = SetRule.find(attrVal);
	        }
    }
	
    public QDRSet fromXML(final XMLStreamReader reader)
			throws XMLStreamException 
	{
        
        fromXMLAttributes(reader);
        
        while (reader.hasNext()) 
        {
            int eventType = reader.next();
            switch (eventType) 
            {
            case XMLStreamReader.START_ELEMENT:
                String elementName = reader.getName().getLocalPart();
            	
                if ("QDR".equals(elementName))
                {
                	QDR qdr = new QDR();
                	qdr.fromXML(reader);
                	// set is reassigned by readExternal from streamed data, so it is not assumed
                	// non-null here.
                	if (set == null)
                	{
                		set = new ArrayList<QDR>();
                	}
                	set.add(qdr);
                }
                break;
            case XMLStreamReader.END_ELEMENT:
                elementName = reader.getName().getLocalPart();
                // Only the closing QDRSet tag ends parsing; other end tags, such as those of QDR
                // children, are passed over.
                if ("QDRSet".equals(elementName)) {
                    return this;
                }
                break;
            }
        }
        // Reached when the stream runs out before the closing QDRSet tag.
        throw new XMLStreamException("Invalid XML document, no closing scope element found!");
	}
    
	public String toXML()
			throws XMLStreamException 
	{
		StringBuilder sb = new StringBuilder();		
		sb.append("<saw:QDRSet");
		
		if (this.rule != null)
		{
			// The display value is written unescaped, which holds because each constant's value is
			// a plain lowercase word.
			sb.append(" setRule=\""+this.rule.displayValue+"\"");
		}
		
		sb.append(">");
		
		if (set != null)
		{
			for (QDR qdr : set)
			{
				sb.append(qdr.toXML());
			}
		}

		sb.append("</saw:QDRSet>");
		
		return sb.toString();
	}

	@Override
	public String toString() {
		return ClassUtil.toStr(this);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException 
	{
		// Must stay in step with writeExternal: rule first, then the list.
		rule = (QDRSet.SetRule)Serializer.readObject(in, false);
		set = (List<QDR>) Serializer.readGenericObject(in, QDRSet.class.getName(), "set", false);
		}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException 
	{
		Serializer.writeObject(out, rule, false);
		Serializer.writeObject(out, set, false);
		}
}
