package oracle.bi.nanserver.svs.search;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * An AvailableFacet represents a facet's possible values and instance counts.
 * e.g.
 * 
 * {@code Tag} is a facet name
 * {@code done, new, modified, sample} is the available values (selections)
 * {@code counts[i]} for {@code values[i]}
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType
@ClientModel
public class AvailableFacet extends SearchFacet implements Externalizable
{
  /**
   * Expected to have the same length as values, counts[i] matching values[i]; nothing here checks
   * that.
   */
  private int[] counts;

  /**
   * 
   * @param name
   * @param values
   * @param counts counts[i] is the number of instances with values[i]
   */
  public AvailableFacet(String name, String[] values, int[] counts)
  {
    super(name, values);
    this.counts = counts;
  }

  public int[] getCounts()
  {
    return this.counts;
  }
  
  /**
   * Public no-argument constructor, also needed by Externalizable to create the instance before
   * readExternal.
   */
  public AvailableFacet()
  {
    // for jaxb
  }
  
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  /**
   * Fields are read in the order written: counts first, then the superclass fields. The order must
   * match writeExternal.
   */
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    counts = (int[]) Serializer.readArrayObject(in, AvailableFacet.class.getName(), "counts", false);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    // Writes counts before name and values; readExternal depends on this order.
    Serializer.writeObject(out, counts, false);
    super.writeExternal(out);
  }
}
