/*
 * Represents a set of criteria joined by an operator string, which can be parsed from XML, written
 * back to XML and carried over Externalizable streams. fromXMLAttributes takes the op attribute
 * and passes the remaining attributes to the base class. fromXML then builds each nested criteria
 * element through CriteriaDefn's factory and collects it into criteriaSet. On output,
 * toXMLAttributes adds op and toSubClassContent adds each member's XML. readExternal and
 * writeExternal carry criteriaSet and op at client version 1.2, followed by the base class state.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Defines a set of criteria
 */
@ClientModel
public class SetCriteriaDefn
  extends CriteriaDefn implements Externalizable
{
   
  /**
   * Operator combining the criteria elements of this set.
   */
  @ClientVersion(1.2)
  String  op;
	
  /**
   * List of criteria objects (<criteria>) that define the set
   */
  @ClientVersion(1.2)
  List<Criteria> criteriaSet;
	
  public String getOp()
  {
     return this.op;
  }
	
  public void setOp(String newOp)
  {
     this.op = newOp;
  }
	
  public List<Criteria> getCriteriaSet()
  {
     return this.criteriaSet;
  }
	
  /**
   * Replaces criteriaSet with the given list, which fromXML then appends to.
   */
  public void getCriteriaSet(List<Criteria> newCriteriaSet)
  {
     this.criteriaSet = newCriteriaSet;
  }
   
  @Override
  protected void fromXMLAttributes (Map<String, String> attributes)
  throws XMLStreamException
  {
     // op is taken before the base class sees the remaining attributes.
     String tmpOp = super.consumeAttribute(attributes, "op");
     if (tmpOp != null)
     {
       setOp(tmpOp);
       
     }
     super.fromXMLAttributes(attributes);
  }
   
   @Override
   public SetCriteriaDefn fromXML (XMLStreamReader in)
   throws XMLStreamException
   {
      // Attributes are parsed first, so op is set before any child is read.
      this.fromXMLAttributes(in);
      
      while (in.hasNext ())
      {
         int eventType = in.next ();
         switch (eventType)
         {
            case XMLStreamConstants.START_ELEMENT:
               String name = in.getName().getLocalPart();
               
               if ("criteria".equals(name))
               {
                  // The factory turns each nested criteria element into a concrete CriteriaDefn,
                  // which is then filled from the reader and appended in document order.
                  CriteriaDefn criteriaDefn = CriteriaDefn.fromXMLCriteriaDefn(in);
                  criteriaDefn.fromXML(in);
                  if (criteriaSet == null)
                  {
                     criteriaSet = new ArrayList<Criteria>();
                  }
                  criteriaSet.add(criteriaDefn);
               }
               break;
               
            case XMLStreamConstants.END_ELEMENT:
               name = in.getName().getLocalPart();
               
               // The first criteria end tag that reaches this loop closes the set, because nested
               // criteria are read by their own fromXML; any other end tag falls through to break.
               if ("criteria".equals(name))
               {
                  return this;
               }
               
            case XMLStreamConstants.START_DOCUMENT:
            case XMLStreamConstants.END_DOCUMENT:
               break;
            
            default:
               break;
         }
        
      }
      // Reached only if the stream ends before that end tag.
      throw new XMLStreamException ("Invalid Criteria XML");
   }
	
	
   @Override
   protected void toXMLAttributes(StringBuilder strBuilder)
   throws XMLStreamException
   {
      // A null or empty op writes no attribute.
      if (this.op != null && !this.op.isEmpty())
      {
         strBuilder.append(" op=\"" + this.op + "\"");
      }
   }
   
   
   @Override
    protected void toSubClassContent(StringBuilder strBuilder)
    throws XMLStreamException 
    {
   
       // Members are written in list order; a null or empty list writes nothing.
       if(this.criteriaSet != null )
       {
          if (this.criteriaSet.size() > 0)
          {
             Iterator<Criteria> iter = this.criteriaSet.iterator();
             while (iter.hasNext())
             {
                strBuilder.append(iter.next().toXML());
             }
          }
       }
    }

 
	@Override
	public String toString()
	{
		return ClassUtil.toStr(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException
	{
		// The read order mirrors writeExternal: criteriaSet, then op, then the base class state.
		criteriaSet = (List<Criteria>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.SetCriteriaDefn", 
				"criteriaSet", false, 1.2);
		op = (String) Serializer.readObject(in, false, 1.2);
		super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		Serializer.writeObject(out, criteriaSet, false, 1.2);
		Serializer.writeObject(out, op, false, 1.2);
		super.writeExternal(out);		
	}


}
