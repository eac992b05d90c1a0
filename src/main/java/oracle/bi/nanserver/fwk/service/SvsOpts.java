package oracle.bi.nanserver.fwk.service;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamException;

/**
 * Base of the option objects passed to service operations. It holds no options of its own;
 * subclasses chain to its serialization, equality and XML methods.
 */
public class SvsOpts implements Externalizable, Cloneable
{
  private static final long serialVersionUID = 1L;

  public SvsOpts()
  {
  }

  public String toXML() throws XMLStreamException
  {
    return "<svsOpts/>";
  }

  @Override
  public Object clone() throws CloneNotSupportedException
  {
    return super.clone();
  }

  @Override
  public boolean equals(Object obj)
  {
    // The base holds no state, so any two instances of exactly the same class are equal. A
    // subclass instance never equals a base instance.
    return obj != null && obj.getClass() == getClass();
  }

  @Override
  public int hashCode()
  {
    // A constant hash stays consistent with equals for every same-class instance.
    return 1;
  }

  public void writeExternal(ObjectOutput out) throws IOException
  {
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
  }
}
