/*
 * Holds a facet name and its array of values, with content-based equality and a fixed serialized
 * form. equals and hashCode both use the name and the array elements, so facets with equal names
 * and element-wise equal values match. The Externalizable methods move the name, then the values;
 * AvailableFacet writes its counts before calling them.
 */
package oracle.bi.nanserver.svs.search;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * A {@link SearchFacet} captures a set of values for a facet name.
 *
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType
@ClientModel
public class SearchFacet implements Externalizable
{
  private String name;
  private String[] values;

  /**
   * The array reference is kept as given, so later changes to the caller's array show through
   * getValues, equals and hashCode.
   */
  public SearchFacet(String name, String[] values)
  {
    this.name = name;
    this.values = values; 
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public String[] getValues()
  {
    return this.values;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    // Example: a null name contributes 0, giving 31 * 1 + 0 = 31 before the values hash is mixed
    // in.
    result = prime * result + ((name == null) ? 0 : name.hashCode());
    result = prime * result + Arrays.hashCode(values);
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    SearchFacet other = (SearchFacet) obj;
    if (name == null)
    {
      if (other.name != null)
        return false;
    }
    else if (!name.equals(other.name))
      return false;
    // deepEquals treats two null arrays as equal and compares elements with equals, matching
    // Arrays.hashCode above.
    if (!Arrays.deepEquals(values, other.values))
      return false;
    return true;
  }

  // for JaxB, Externalizable 
  public SearchFacet()
  {
    
  }
  
  public String toString()
  {
    return ClassUtil.toStr(this);
  }
  
  /**
   * Read order must mirror writeExternal: name first, then values.
   */
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    this.name = (String) Serializer.readObject(in, false);
    this.values = (String[]) Serializer.readArrayObject(in, SearchFacet.class.getName(), "values", false);
  }
  
  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, this.name, false);
    Serializer.writeObject(out, this.values, false);
  }

}
