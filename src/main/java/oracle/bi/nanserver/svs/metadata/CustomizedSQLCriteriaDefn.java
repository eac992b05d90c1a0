/*
 * A criteria kind that keeps only the shared criteria state. Parsing reads the common attributes
 * and skips all content, and output relies on the inherited toXML.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;

// Dummy implementation
@ClientModel
public class CustomizedSQLCriteriaDefn extends CriteriaDefn implements Externalizable
{
  /**
   * Every child element is passed to addUnhandledElement. Parsing stops at the end tag named
   * criteria and throws if the stream ends first.
   */
  @Override
  public CustomizedSQLCriteriaDefn fromXML(XMLStreamReader xsr) throws XMLStreamException
  {
    fromXMLAttributes(xsr);
    while (xsr.hasNext())
    {
      switch (xsr.next())
      {
        case START_ELEMENT:
          addUnhandledElement(xsr.getName().getLocalPart(), logger,this.getClass().getName());
          break;
        case END_ELEMENT:
          if ("criteria".equals(xsr.getName().getLocalPart()))
          {
            return this;
          }
          break;
      }
    }
    throw new XMLStreamException("Invalid Criteria XML");
  }

  /**
   * This does not override the inherited String toXML(), which still writes the criteria element;
   * this method appends nothing.
   */
  public void toXML(StringBuilder sb) throws XMLStreamException
  {
    // dummy
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  /**
   * The class has no fields of its own, so both stream methods only delegate.
   */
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
