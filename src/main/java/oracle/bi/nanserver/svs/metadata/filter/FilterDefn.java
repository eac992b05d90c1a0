/*
 * Holds a filter's expression and subject area and moves them between three forms: XML read with a
 * pull reader, XML text built by hand, and the externalized stream. fromXML fills the fields and
 * marks the object loaded. toXML and toXMLNS write the expression back inside a saw:filter
 * element. readExternal must consume fields in the same order that writeExternal produces them,
 * while removeIntermediatePromptSteps edits the expression in place.
 */
package oracle.bi.nanserver.svs.metadata.filter;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefnImpl;
import oracle.bi.nanserver.svs.model.expression.Expression;
import oracle.bi.nanserver.svs.model.expression.LogicalExpression;

@ClientModel
public class FilterDefn extends MetadataObjDefnImpl
  implements Filter, Externalizable
{
  private static final long serialVersionUID = 3500134699212575180L;
  private Expression expression;
  private String subjectArea;
  
  public FilterDefn(String name, String displayName) {
    super(name, displayName);
  }
  
  public FilterDefn(String name) {
    super(name, name);
  }
  
  public FilterDefn() {}
  
  /**
   * Accepts a reader that is either already on the filter start element or before it; in both
   * cases the attributes are read once the start tag is reached. It returns only on the matching
   * filter end tag, so running out of events throws.
   */
  public Filter fromXML(XMLStreamReader in)
    throws XMLStreamException
  {
    if ((in.getEventType() == 1) && ("filter"
      .equals(in.getName().getLocalPart()))) {
      fromXMLAttributes(in);
    }
    
    while (in.hasNext())
    {
      switch (in.next())
      {
      // Event 1 is XMLStreamConstants.START_ELEMENT and event 2 below is END_ELEMENT.
      case 1: 
        String localPart = in.getName().getLocalPart();
        if ("filter".equals(localPart)) {
          fromXMLAttributes(in);
        } else if ("expr".equals(localPart)) {
          // The factory picks the concrete Expression type from the element, then fromXML fills it
          // from the same reader position.
          Expression expr = Expression.fromXMLExpression(in);
          expr.fromXML(in);
          setExpression(expr);
        } else {
          super.addUnhandledElement(localPart, logger, getClass().getName());
        }
        
        break;
      case 2: 
        if ("filter".equals(in.getName().getLocalPart()))
        {
          setLoaded(true);
          return this;
        }
        break;
      }
      
    }
    throw new XMLStreamException("Invalid Criteria XML");
  }
  
  /**
   * The subject area is left unchanged when the attribute is absent, so a value set earlier
   * survives.
   */
  protected void fromXMLAttributes(XMLStreamReader in) throws XMLStreamException
  {
    String value = in.getAttributeValue(null, "subjectArea");
    if (value != null) {
      setSubjectArea(value);
    }
  }
  
  public Expression getExpression() {
    return this.expression;
  }
  
  public void setExpression(Expression expression) {
    this.expression = expression;
  }
  
  public String getSubjectArea() {
    return this.subjectArea;
  }
  
  public void setSubjectArea(String subjectArea) {
    this.subjectArea = subjectArea;
  }
  
  public String toXML() throws XMLStreamException
  {
    StringBuilder buf = new StringBuilder();
    buf.append("<saw:filter>");
    if (this.expression != null) {
      buf.append(this.expression.toXML());
    }
    buf.append("</saw:filter>");
    return buf.toString();
  }
  
  /**
   * Gives the same output as toXML, but declares the namespace prefixes on the root element so the
   * fragment can be parsed on its own.
   */
  public String toXMLNS() throws XMLStreamException
  {
    StringBuilder buf = new StringBuilder();
    buf.append("<saw:filter");
    buf.append(" xmlns:saw=\"com.siebel.analytics.web/report/v1.1\"");
    buf.append(" xmlns:sawx=\"com.siebel.analytics.web/expression/v1.1\"");
    buf.append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
    buf.append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"");
    buf.append(">");
    if (this.expression != null) {
      buf.append(this.expression.toXML());
    }
    buf.append("</saw:filter>");
    return buf.toString();
  }
  
  public String toString()
  {
    if (this.expression == null) {
      return "";
    }
    return this.expression.toString();
  }
  
  public boolean isFirstClassObject() { return true; }
  
  /**
   * Returns early when there is no top-level list, and checks only direct children, not nested
   * lists.
   */
  public void removeIntermediatePromptSteps() {
    if ((this.expression == null) || (this.expression.getExprList() == null)
      || (this.expression.getExprList().size() == 0)) {
      return;
    }
    // walk backwards so removals do not shift the remaining indexes
    for (int ii = this.expression.getExprList().size() - 1; ii >= 0; ii--) {
      Expression expr = this.expression.getExprList().get(ii);
      if (expr.getAppliedFromIntermediatePromptSteps())
      {
        this.expression.removeExpression(expr);
      }
    }
    // When one child is left under a logical wrapper, that child becomes the whole expression. For
    // example, an AND of three terms with two prompt-step terms removed becomes the one remaining
    // term. With zero children left, the empty wrapper is kept.
    if ((this.expression instanceof LogicalExpression)) {
      if (this.expression.getExprList() != null) {
        if (this.expression.getExprList().size() == 1) {
          this.expression = this.expression.getExprList().get(0);
        }
      }
    }
  }
  
  /**
   * Mixes the superclass hash with the expression and subject area, counting null as 0, so it
   * matches the fields that equals compares.
   */
  public int hashCode() {
    int hash = super.hashCode();
    hash = 31 * hash + (this.expression == null ? 0 : this.expression.hashCode());
    hash = 31 * hash + (this.subjectArea == null ? 0 : this.subjectArea.hashCode());
    return hash;
  }
  
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    FilterDefn other = (FilterDefn)obj;
    if (this.expression == null) {
      if (other.expression != null)
        return false;
    } else if (!this.expression.equals(other.expression))
      return false;
    if (this.subjectArea == null) {
      if (other.subjectArea != null)
        return false;
    } else if (!this.subjectArea.equals(other.subjectArea))
      return false;
    return true;
  }
  
  /**
   * Must read in the order writeExternal writes: expression, subject area, then superclass state.
   */
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    this.expression = ((Expression)Serializer.readObject(in, false));
    this.subjectArea = ((String)Serializer.readObject(in, false));
    super.readExternal(in);
  }
  
  public void writeExternal(ObjectOutput out) throws IOException {
    Serializer.writeObject(out, this.expression, false);
    Serializer.writeObject(out, this.subjectArea, false);
    super.writeExternal(out);
  }
}
