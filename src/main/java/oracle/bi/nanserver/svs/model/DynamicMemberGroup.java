/*
 * Models a member group built from a hierarchy level, an expression and a QDR, each of them
 * optional. fromXML reads a dynamicMemberGroup element, filling or reusing those parts and
 * reporting any other child through the parent's addUnhandledElement. toXML writes back whichever
 * parts are non-null, in a fixed order. Externalization stores expr, hierarchyLevel and qdr before
 * the MemberGroup state, and readExternal reads them in that order.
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
import oracle.bi.nanserver.svs.model.expression.Expression;

/**
 * This class holds the definition of a dynamic member group: a hierarchy level,
 * an expression and a QDR.
 */
@ClientModel
public class DynamicMemberGroup extends MemberGroup implements Externalizable {

  private HierarchyLevel  hierarchyLevel;
  private Expression      expr;
  private QDR             qdr;
  
  public DynamicMemberGroup() {
  }
  
  /**
   * The first expression goes to the MemberGroup constructor; only the second is kept in expr
   * here.
   */
  public DynamicMemberGroup(final Expression expr1, final Expression expr2) {
      super(expr1);
      this.expr = expr2;
  }

  
  /**
   * The parent's state is left as its no-argument constructor sets it.
   */
  public DynamicMemberGroup(final Expression expr) {
      this.expr = expr;
  }



  /**
   * @return the hierarchyLevel
   */
  public HierarchyLevel getHierarchyLevel() {
  
      return this.hierarchyLevel;
  }



  /**
   * @param hierarchyLevel the hierarchyLevel to set
   */
  public void setHierarchyLevel(HierarchyLevel hierarchyLevel) {
  
      this.hierarchyLevel = hierarchyLevel;
  }



  /**
   * @return the qdr
   */
  public QDR getQdr() {
  
      return this.qdr;
  }



  /**
   * @param qdr the qdr to set
   */
  public void setQdr(QDR qdr) {
  
      this.qdr = qdr;
  }





  public Expression getExpr() {
      return this.expr;
  }



  @Override
  /**
   * <dynamicMemberGroup>
   *  <hierarchyLevel/>
   *  <expr/>
   *  <QDR/> 
   * </dynamicMemberGroup>
   */
  public DynamicMemberGroup fromXML(XMLStreamReader xmlr) throws XMLStreamException {

      // Process attributes
      this.fromXMLAttributes(xmlr);

      while (xmlr.hasNext()) {
          final int event = xmlr.next();
          switch (event) {
          case XMLStreamReader.START_ELEMENT:
              final String elementLocalName = xmlr.getName().getLocalPart();
              if ("hierarchyLevel".equals(elementLocalName)) {
                  // An existing HierarchyLevel instance is reused rather than replaced, so parsing
                  // fills the object already held.
                  if (this.hierarchyLevel == null) {
                      this.hierarchyLevel = new HierarchyLevel();
                  }
                  this.hierarchyLevel.fromXML(xmlr);
              }
              else if ("expr".equals(elementLocalName))
              {
                  // Expression.fromXMLExpression picks the instance for the current element. If it
                  // returns null, expr becomes null and none of that element is read here, so any
                  // expression held before is dropped.
                  this.expr = Expression.fromXMLExpression(xmlr);
                  if (this.expr != null) {
                      this.expr.fromXML(xmlr);
                  }
              }
              else if ("QDR".equals(elementLocalName)) {
                  // As with hierarchyLevel, a QDR already held is reused and parsed into.
                  if (this.qdr == null) {
                      this.qdr = new QDR();
                  }
                  this.qdr.fromXML(xmlr);
              } else {
                  // Any other child element at this level goes to the parent, with this class's
                  // logger and name, instead of being skipped silently.
                  super.addUnhandledElement(elementLocalName,
                          DynamicMemberGroup.logger,
                                            this.getClass().getName());
              }

          break;

          case XMLStreamReader.END_ELEMENT:
              final QName elementQName = xmlr.getName();
              // Only the local name is checked, so the saw:dynamicMemberGroup tag written by toXML
              // closes the loop.
              if ("dynamicMemberGroup".equals(elementQName.getLocalPart())) {
                  return this;
              }
          }
      }
      // Thrown when the stream ends before that closing tag.
      throw new XMLStreamException("Invalid DynamicMemberGroup XML");
  }

  @Override
  public String toXML() throws XMLStreamException {
      final StringBuilder xml = new StringBuilder();
      // No attributes are written; with all three parts null, the result is just the empty opening
      // and closing tags.
      xml.append("<saw:dynamicMemberGroup>");
      if (this.hierarchyLevel != null) {
          xml.append(this.hierarchyLevel.toXML());
      }
      if (this.expr != null) {
          xml.append(this.expr.toXML());
      }
      if (this.qdr != null) {
          xml.append(this.qdr.toXML());
      }
      xml.append("</saw:dynamicMemberGroup>");
      return xml.toString();
  }

  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
  
      final int prime = 31;
      // Field hashes are folded over the parent's hash and cover the same fields that equals
      // compares.
      int result = super.hashCode();
      result = prime * result + ((this.expr == null) ? 0 : this.expr.hashCode());
      result = prime * result + ((this.hierarchyLevel == null) ? 0 : this.hierarchyLevel.hashCode());
      result = prime * result + ((this.qdr == null) ? 0 : this.qdr.hashCode());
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
      // Parent equality is checked first, then the exact class, so subclass instances never
      // compare equal.
      if (!super.equals(obj)) {
          return false;
      }
      if (this.getClass() != obj.getClass()) {
          return false;
      }
      final DynamicMemberGroup other = (DynamicMemberGroup)obj;
      if (this.expr == null) {
          if (other.expr != null) {
              return false;
          }
      }
      else if (!this.expr.equals(other.expr)) {
          return false;
      }
      if (this.hierarchyLevel == null) {
          if (other.hierarchyLevel != null) {
              return false;
          }
      }
      else if (!this.hierarchyLevel.equals(other.hierarchyLevel)) {
          return false;
      }
      if (this.qdr == null) {
          if (other.qdr != null) {
              return false;
          }
      }
      else if (!this.qdr.equals(other.qdr)) {
          return false;
      }
      return true;
  }



  /* (non-Javadoc)
   * @see oracle.bi.nanserver.svs.model.MemberGroup#toString()
   */
  @Override
  public String toString() {
      return ClassUtil.toStr(this);
  }



  @Override
  public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
      // The read order is expr, hierarchyLevel, qdr, then the parent, which mirrors writeExternal
      // exactly.
      this.expr = (Expression)Serializer.readObject(input, false, new double[] {});
      this.hierarchyLevel = (HierarchyLevel)Serializer.readObject(input, false, new double[] {});
      this.qdr = (QDR)Serializer.readObject(input, false, new double[] {});
      
      super.readExternal(input);
  }

  @Override
  public void writeExternal(ObjectOutput output) throws IOException {
      // Any change to this order needs the same change in readExternal.
      Serializer.writeObject(output, this.expr, false, new double[] {});      
      Serializer.writeObject(output, this.hierarchyLevel, false, new double[] {});
      Serializer.writeObject(output, this.qdr, false, new double[] {});

      super.writeExternal(output);
  }
}
