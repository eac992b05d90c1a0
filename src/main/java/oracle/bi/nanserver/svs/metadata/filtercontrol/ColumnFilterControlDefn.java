/*
 * Describes a filter control bound to a column: label, description, formula, operator, UI control,
 * default values, value source and runtime data. fromXML walks the filterControl element and hands
 * each known child to its own parser object, choosing the UI control subclass from the xsi:type
 * attribute. toXMLFilterControlContent writes the same children back except runtime data. The
 * externalization methods move all six own fields ahead of the superclass state.
 */
package oracle.bi.nanserver.svs.metadata.filtercontrol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.ColumnFormula;
import oracle.bi.nanserver.svs.metadata.format.Caption;

@ClientModel
@ClientVersion(2.0D)
public class ColumnFilterControlDefn extends FilterControlDefn
  implements Externalizable
{
  /**
   * Passed to addUnhandledElement so that unknown child elements are logged under the package
   * name.
   */
  protected static Logger logger = Logger.getLogger(ColumnFilterControlDefn.class.getPackage().getName());
  private ColumnFormula formula;
  private FilterOperatorDefn filterOperator;
  private FilterUIControlDefn filterUIControl;
  private FilterDefaultValuesDefn filterDefaultValues;
  private FilterControlSourceDefn filterControlSource;
  /**
   * Parsed and externalized, but never written to XML.
   */
  private FilterControlRuntimeDataDefn runtimeData = null;
  
  public ColumnFilterControlDefn() {}
  
  /**
   * Attributes are read only if the reader starts on the filterControl start tag. A nested
   * filterControl start is treated as unhandled, so those attributes are otherwise skipped. The
   * method returns on the filterControl end tag, and running out of events throws.
   */
  public ColumnFilterControlDefn fromXML(XMLStreamReader in) throws XMLStreamException
  {
    if ((in.getEventType() == 1) && ("filterControl"
      .equals(in.getName().getLocalPart()))) {
      fromXMLAttributes(in);
    }
    
    while (in.hasNext())
    {
      switch (in.next())
      {
      // Each child parser consumes its element; a repeated label or description replaces the
      // caption already set.
      case 1: 
        String localPart = in.getName().getLocalPart();
        if ("label".equals(localPart)) {
          this.label = new Caption();
          this.label.fromXML(in);
        } else if ("description".equals(localPart)) {
          this.description = new Caption();
          this.description.fromXML(in);
        } else if ("filterOperator".equals(localPart)) {
          this.filterOperator = new FilterOperatorDefn();
          this.filterOperator.fromXML(in);
        } else if ("filterUIControl".equals(localPart)) {
          // Delegated because the concrete UI control class depends on an attribute, not on the
          // element name.
          fromXMLFilterUIControl(in);
        } else if ("filterControlDefaultValues".equals(localPart)) {
          this.filterDefaultValues = new FilterDefaultValuesDefn();
          this.filterDefaultValues.fromXML(in);
        } else if ("formula".equals(localPart)) {
          this.formula = new ColumnFormula();
          this.formula.fromXML(in, localPart);
        } else if ("filterControlSource".equals(localPart)) {
          this.filterControlSource = new FilterControlSourceDefn();
          this.filterControlSource.fromXML(in);
        } else if ("runtimeData".equals(localPart)) {
          this.runtimeData = new FilterControlRuntimeDataDefn();
          this.runtimeData.fromXML(in);
        } else {
          super.addUnhandledElement(localPart, logger, getClass().getName());
        }
        
        break;
      case 2: 
        if ("filterControl".equals(in.getName().getLocalPart()))
        {
          return this;
        }
        break;
      }
      
    }
    throw new XMLStreamException("Invalid XML document, no enclosing filter element found.");
  }
  
  protected void fromXMLAttributes(Map<String, String> attrs)
    throws XMLStreamException
  {
    super.fromXMLAttributes(attrs);
  }
  
  /**
   * Requires the xsi:type attribute on the current start tag. Its value, passed through
   * XMLUtils.stripNamespace, selects the subclass from the FilterUIControlDefn factory, which then
   * parses the element itself. A missing type and a factory BISvsException both surface as
   * XMLStreamException, the type fromXML callers already handle.
   */
  private void fromXMLFilterUIControl(XMLStreamReader in)
    throws XMLStreamException
  {
    String type = in.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "type");
    if (type == null) {
      throw new XMLStreamException("Invalid FilterUIControl XML; type not specified");
    }
    try {
      this.filterUIControl = FilterUIControlDefn.getFilterUIControlDefn(XMLUtils.stripNamespace(type));
    } catch (BISvsException e) {
      throw new XMLStreamException(e);
    }
    this.filterUIControl.fromXML(in);
  }
  
  protected void toXMLAttributes(StringBuilder buf) throws XMLStreamException
  {
    super.toXMLAttributes(buf);
  }
  
  /**
   * Writes children in a fixed order: label, description, formula, operator, UI control, default
   * values, source. Null fields are skipped, so a control with nothing set produces no content.
   */
  protected void toXMLFilterControlContent(StringBuilder buf) throws XMLStreamException
  {
    if (this.label != null) {
      buf.append("<saw:label>");
      this.label.toXML(buf);
      buf.append("</saw:label>");
    }
    if (this.description != null) {
      buf.append("<saw:description>");
      this.description.toXML(buf);
      buf.append("</saw:description>");
    }
    if (this.formula != null) {
      buf.append(this.formula.toXML("formula"));
    }
    if (this.filterOperator != null) {
      buf.append(this.filterOperator.toXML());
    }
    if (this.filterUIControl != null) {
      buf.append(this.filterUIControl.toXML());
    }
    if (this.filterDefaultValues != null) {
      buf.append(this.filterDefaultValues.toXML());
    }
    if (this.filterControlSource != null)
      buf.append(this.filterControlSource.toXML());
  }
  
  public FilterOperatorDefn getFilterOperator() {
    return this.filterOperator;
  }
  
  public void setFilterOperator(FilterOperatorDefn filterOperator) {
    this.filterOperator = filterOperator;
  }
  
  public FilterControlSourceDefn getFilterControlSource()
  {
    return this.filterControlSource;
  }
  
  public void setFilterControlSource(FilterControlSourceDefn filterControlSource)
  {
    this.filterControlSource = filterControlSource;
  }
  
  public FilterDefaultValuesDefn getFilterDefaultValues()
  {
    return this.filterDefaultValues;
  }
  
  public void setFilterDefaultValues(FilterDefaultValuesDefn filterDefaultValues)
  {
    this.filterDefaultValues = filterDefaultValues;
  }
  
  public ColumnFormula getFormula() {
    return this.formula;
  }
  
  public void setFormula(ColumnFormula formula) {
    this.formula = formula;
  }
  
  public FilterUIControlDefn getFilterUIControl() {
    return this.filterUIControl;
  }
  
  public void setFilterUIControl(FilterUIControlDefn filterUIControl) {
    this.filterUIControl = filterUIControl;
  }
  
  public FilterControlRuntimeDataDefn getRuntimeData()
  {
    return this.runtimeData;
  }
  
  /**
   * Creates the default-value holder on first use and sets its type to SPECIFIC_VALUE on every
   * call, so adding a value overrides any other default type. The value is appended to any
   * existing ones.
   */
  public void addDefaultValue(String defaultValue)
  {
    if (this.filterDefaultValues == null) {
      this.filterDefaultValues = new FilterDefaultValuesDefn();
    }
    this.filterDefaultValues.setType(FilterDefaultValuesDefn.Type.SPECIFIC_VALUE);
    this.filterDefaultValues.getDefaultValues().add(defaultValue);
  }
  
  /**
   * Only empties the list: the holder and its type remain, and nothing happens when no holder
   * exists.
   */
  public void clearDefaultValue()
  {
    if (this.filterDefaultValues != null) {
      this.filterDefaultValues.getDefaultValues().clear();
    }
  }
  
  public String toString()
  {
    return ClassUtil.toStr(this);
  }
  
  /**
   * The order must match writeExternal: source, default values, operator, UI control, formula,
   * runtime data, then superclass state.
   */
  public void readExternal(ObjectInput in)
    throws IOException, ClassNotFoundException
  {
    this.filterControlSource = ((FilterControlSourceDefn)Serializer.readObject(in, false));
    this.filterDefaultValues = ((FilterDefaultValuesDefn)Serializer.readObject(in, false));
    this.filterOperator = ((FilterOperatorDefn)Serializer.readObject(in, false));
    this.filterUIControl = ((FilterUIControlDefn)Serializer.readObject(in, false));
    this.formula = ((ColumnFormula)Serializer.readObject(in, false));
    this.runtimeData = ((FilterControlRuntimeDataDefn)Serializer.readObject(in, false));
    super.readExternal(in);
  }
  
  public void writeExternal(ObjectOutput out)
    throws IOException
  {
    // Own fields are written only when VersionUtil reports client support for version 2.0; the
    // superclass state always follows.
    if (VersionUtil.isSupportedByClient(null, new double[] { 2.0D })) {
      Serializer.writeObject(out, this.filterControlSource, false);
      Serializer.writeObject(out, this.filterDefaultValues, false);
      Serializer.writeObject(out, this.filterOperator, false);
      Serializer.writeObject(out, this.filterUIControl, false);
      Serializer.writeObject(out, this.formula, false);
      Serializer.writeObject(out, this.runtimeData, false);
    }
    super.writeExternal(out);
  }
}
