package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;

/**
 * SelectionViewDefn
 * 
 * This class is a container for selection view definition information.
 */
@ClientModel
public class SelectionViewDefn
   extends ViewDefn implements Externalizable
{
   
   /**
    * Constructor
    */
   public SelectionViewDefn()
   {
      super();
   }
   
   /**
    * Constructor
    * @param name The name to be assigned to the column in this view.
    */
   public SelectionViewDefn(String name)
   {
      super(name);
   }
   
   /**
    * Constructor
    * @param name The name to be assigned to the column in this view.
    * @param caption The caption to be assigned to the column in this view.
    */
   public SelectionViewDefn(String name, String caption)
   {
      super(name, caption);
   }


	 /**
	  * Only attributes are read. No child elements or closing tag are read here.
	  */
	 @Override
	 public SelectionViewDefn fromXML(XMLStreamReader in)
	       throws XMLStreamException
	 {
	    this.fromXMLAttributes(in);
	    return this;
	 }
	
	 @Override
	 public String toString()
	 {
	    return ClassUtil.toStr(this);
	 }


	/**
	 * This class adds no state of its own, so the stream layout is exactly that of ViewDefn.
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException
	{
		super.readExternal(in);
	}


	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		super.writeExternal(out);		
	}

}
