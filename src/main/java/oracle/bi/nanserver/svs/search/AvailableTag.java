/*
 * Specializes AvailableFacet for the facet named "Tag": the constructor fixes the name, and
 * toString and the Externalizable methods only delegate, so a tag is stored and written like any
 * available facet.
 */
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

/**
 * AvailableTag supports tag specific functionality (readExternal, writeExternal,
 * toString, etc.) for the Tag facet.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType
@ClientModel
public class AvailableTag extends AvailableFacet implements Externalizable
{
  public AvailableTag(String[] values, int[] counts)
  {
    // The facet name is always the literal "Tag"; callers supply only the values and their
    // parallel counts.
    super("Tag", values, counts);
  } 

  public AvailableTag()
  {
    // for Externalizable
  }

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
