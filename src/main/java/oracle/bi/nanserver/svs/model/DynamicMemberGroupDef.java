/*
 * Wraps one dynamic member group as a member group definition. fromXML scans forward to the
 * closing stepMembers element and parses each dynamicMemberGroup child it meets along the way. It
 * therefore expects the reader to be inside a stepMembers element. toXMLDefContent supplies only
 * the inner group XML. Externalization writes the member group before the parent's state.
 */
package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Member group definition that holds a dynamic member group.
 */
@ClientModel
public class DynamicMemberGroupDef extends MemberGroupDef implements Externalizable {

  private DynamicMemberGroup  memberGroup;
  
  public DynamicMemberGroup getDynamicMemberGroup() {
      return this.memberGroup;
  }
  
  /**
   * Replaces the group held here with the given one, which may be null.
   */
  public void DynamicMemberGroup(DynamicMemberGroup memberGroup) {
      this.memberGroup = memberGroup;
  }

  /**
   * Reads the dynamicMemberGroup element up to the closing stepMembers element.
   */
  @Override
  public DynamicMemberGroupDef fromXML(XMLStreamReader xmlr) throws XMLStreamException {
      while (xmlr.hasNext()) {
          final int event = xmlr.next();
          switch (event) {
          case XMLStreamReader.START_ELEMENT:
              final String elementLocalName = xmlr.getName().getLocalPart();
              if ("dynamicMemberGroup".equals(elementLocalName)) {
                  // A new group is made for each element, so with several dynamicMemberGroup
                  // children only the last one is kept.
                  this.memberGroup = new DynamicMemberGroup();
                  this.memberGroup.fromXML(xmlr);
              }
              break;

          case XMLStreamReader.END_ELEMENT:
              final QName elementQName = xmlr.getName();
              // The loop ends on stepMembers, not on dynamicMemberGroup. The nested group's
              // fromXML returns on its own closing tag, so that tag never reaches this check.
              if ("stepMembers".equals(elementQName.getLocalPart())) {
                  return this;
              }
          }
      }
      // The stream ended before a closing stepMembers tag.
      throw new XMLStreamException("Invalid DynamicMemberGroupDef XML");
  }

  @Override
  protected void toXMLDefContent(StringBuilder builder) throws XMLStreamException {
      // With no group, nothing is appended.
      if (this.memberGroup != null) {
          builder.append(this.memberGroup.toXML());
      }
  }

  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
  
      final int prime = 31;
      int result = super.hashCode();
      result = prime * result + ((this.memberGroup == null) ? 0 : this.memberGroup.hashCode());
      return result;
  }



  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
  
      if (this == obj) {
          return true;
      }
      // Parent equality and the exact class must both hold before memberGroup is compared.
      if (!super.equals(obj)) {
          return false;
      }
      if (this.getClass() != obj.getClass()) {
          return false;
      }
      final DynamicMemberGroupDef other = (DynamicMemberGroupDef)obj;
      if (this.memberGroup == null) {
          if (other.memberGroup != null) {
              return false;
          }
      }
      else if (!this.memberGroup.equals(other.memberGroup)) {
          return false;
      }
      return true;
  }



  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
      return ClassUtil.toStr(this);
  }



  @Override
  public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
      // memberGroup is read before the parent's state, which mirrors writeExternal.
      this.memberGroup = (DynamicMemberGroup)Serializer.readObject(input, false, new double[] {});
      super.readExternal(input);
  }

  @Override
  public void writeExternal(ObjectOutput output) throws IOException {
      Serializer.writeObject(output, this.memberGroup, false, new double[] {  });
      super.writeExternal(output);
  }
}
