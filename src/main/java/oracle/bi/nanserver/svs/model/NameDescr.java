/*
 * Holds a name, a display name and a description with two integer ids, mapped to XML attributes
 * through JAXB and transferred as Externalizable. equals and hashCode compare every field,
 * including the ids and the superclass state. Serialization writes descr, displayName and name in
 * that order and then the superclass, and readExternal reads them back in the same order.
 */
package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable2;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * 
 * The NameDescr is a basic object that contains Name and Description properties applicable to Analysis Criteria.<br>
 * such as: Presentation Variables, Column Definitions, etc.
 *
 */
@ClientModel
@XmlType
@XmlAccessorType(XmlAccessType.NONE)
public class NameDescr extends AbstractXMLizable2<NameDescr> implements Externalizable {
  
  /**
   * With XmlAccessType.NONE only annotated members are bound, so name, displayName and descr
   * become XML attributes and the two ids do not.
   */
  @XmlAttribute
  public String name;
  
  @XmlAttribute
  public String displayName;

  /**
   * Not written by writeExternal, so after a read it keeps the default 0, while equals and
   * hashCode still compare it.
   */
  @ClientModel(false)
  public int displayNameId;

  @XmlAttribute
  public String descr;

  /**
   * Like displayNameId, it is left out of the externalized form but is part of equals and
   * hashCode.
   */
  @ClientModel(false)
  public int descrId;
  

  /**
   * Externalizable needs a public no-argument constructor, which creates the instance before
   * readExternal fills it.
   */
  public NameDescr() {
  }
  
  public NameDescr(String name) {
    this.name = name;
  }
  
  public NameDescr(String name, String displayName) {
    this.name = name;
    this.displayName = displayName;
  }
  
  public NameDescr(String name, String displayName, String descr) {
    this.name = name;
    this.displayName = displayName;
    this.descr = descr;
  }
  
  

  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    // Combines the superclass hash with every field that equals compares, including the two ids,
    // so equal objects get equal hashes.
    int result = super.hashCode();
    result = prime * result + ((descr == null) ? 0 : descr.hashCode());
    result = prime * result + descrId;
    result = prime * result + ((displayName == null) ? 0 : displayName.hashCode());
    result = prime * result + displayNameId;
    result = prime * result + ((name == null) ? 0 : name.hashCode());
    return result;
  }


  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    // The superclass state must match before the fields are compared, and the string fields are
    // compared null-safely.
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    NameDescr other = (NameDescr) obj;
    if (descr == null) {
      if (other.descr != null)
        return false;
    } else if (!descr.equals(other.descr))
      return false;
    if (descrId != other.descrId)
      return false;
    if (displayName == null) {
      if (other.displayName != null)
        return false;
    } else if (!displayName.equals(other.displayName))
      return false;
    if (displayNameId != other.displayNameId)
      return false;
    if (name == null) {
      if (other.name != null)
        return false;
    } else if (!name.equals(other.name))
      return false;
    return true;
  }


  @Override
  public String toString() {
    return ClassUtil.toStr(this);
  }


  // Serializable Methods - ObjectInput

  @Override
  public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
    // DESCR
    descr = (String)Serializer.readObject(input, false);
    
    // DISPLAY_NAME
    displayName = (String)Serializer.readObject(input, false);
    
    // NAME
    name = (String)Serializer.readObject(input, false);
    
    // The superclass is read after the three strings, mirroring writeExternal; changing one order
    // without the other misaligns the stream.
    super.readExternal(input);
  }

  // Serializable Methods - ObjectOutput

  @Override
  public void writeExternal(ObjectOutput output) throws IOException {
    // DESCR
    Serializer.writeObject(output, descr, false);
    
    // DISPLAY_NAME
    Serializer.writeObject(output, displayName, false);
    
    // NAME
    Serializer.writeObject(output, name, false);
    
    // Written last, after descr, displayName and name, to match readExternal.
    super.writeExternal(output);
  }
}
