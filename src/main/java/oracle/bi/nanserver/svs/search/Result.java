/*
 * Carries one metadata object's searchable fields and its XML form as a package-private JAXB and
 * Externalizable model. The constructor copies the type signature, name, description, display
 * name, ids, version and namespaced XML from a MetadataObjDefn. The two Externalizable methods
 * move the same eight fields in one fixed order.
 */
package oracle.bi.nanserver.svs.search;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.stream.XMLStreamException;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;

/**
 * A {@link Result} contains DER and metadata about a {@link MetadataObjDefn}
 * for search purposes.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType
@ClientModel
class Result implements Externalizable
{

  // cannot make this final
  String type;
  String name;
  String description;
  @XmlElement(name = "description-id", defaultValue = "0")
  Integer descriptionId;
  @XmlElement(name = "display-name")
  String displayName;
  @XmlElement(name = "display-name-id", defaultValue = "0")
  Integer displayNameId;
  String version;
  String content;

  Result(MetadataObjDefn mod) throws XMLStreamException
  {
    this.type = mod.getExtensibleType().getSignature();
    this.name = mod.getName();
    this.description = mod.getDescr();
    this.displayName = mod.getDisplayName();

    // A zero id is not stored, so the Integer stays null rather than holding 0.
    int id = mod.getNameDescr().descrId;
    if (id != 0)
      this.descriptionId = id;

    // The same zero-to-null rule applies to the display-name id.
    id = mod.getNameDescr().displayNameId;
    if (id != 0)
      this.displayNameId = id;

    // A source object without a version leaves this field null.
    if (mod.getVersion() != null)
      this.version = mod.getVersion().versionId;

    // toXMLNS may throw XMLStreamException, which the constructor passes on, so no Result is built
    // when the XML cannot be written.
    this.content = mod.toXMLNS();

  }

  Result()
  {
    // for jaxb
  }

  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  /**
   * Fields are read in the same order writeExternal writes them, content first and version last;
   * reordering either method alone would put values into the wrong fields.
   */
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    this.content = (String) Serializer.readObject(in, false);
    this.description = (String) Serializer.readObject(in, false);
    this.descriptionId = (Integer) Serializer.readObject(in, false);
    this.displayName = (String) Serializer.readObject(in, false);
    this.displayNameId = (Integer) Serializer.readObject(in, false);
    this.name = (String) Serializer.readObject(in, false);
    this.type = (String) Serializer.readObject(in, false);
    this.version = (String) Serializer.readObject(in, false);
   }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, this.content, false);
    Serializer.writeObject(out, this.description, false);
    Serializer.writeObject(out, this.descriptionId, false);
    Serializer.writeObject(out, this.displayName, false);
    Serializer.writeObject(out, this.displayNameId, false);
    Serializer.writeObject(out, this.name, false);
    Serializer.writeObject(out, this.type, false);
    Serializer.writeObject(out, this.version, false);
    
  }
}
