/*
 * Configures a choice-list filter UI control: whether all choices are included, a choice limit,
 * the page size and whether choices are refined. Attributes are consumed from the parsed map after
 * the superclass reads its own, and written back after the superclass attributes. The control
 * writes no child content. Externalized fields precede the superclass state, and a client-version
 * check guards writing them.
 */
package oracle.bi.nanserver.svs.metadata.filtercontrol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
@ClientVersion(2.0D)
public class ChoiceListFilterUIControlDefn
  extends ColumnFilterUIControlDefn
  implements Externalizable
{
  private boolean includeAllChoices = true;
  private int maxChoices;
  /**
   * Null means no page size was given. getNumItemsPerPage then falls back to 256 and
   * toXMLAttributes omits the attribute, so the default is never written out.
   */
  private Integer numItemsPerPage;
  private boolean refineChoices = true;
  
  private static int DEFAULT_NUM_ITEMS_PER_PAGE = 256;
  
  public ChoiceListFilterUIControlDefn() {}
  
  /**
   * Boolean.valueOf yields true only for "true" in any case, so any other text turns a flag off. A
   * non-numeric count makes Integer.valueOf throw NumberFormatException.
   */
  protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException
  {
    super.fromXMLAttributes(attrs);
    
    String value = super.consumeAttribute(attrs, "includeAllChoices");
    if (value != null) {
      this.includeAllChoices = Boolean.valueOf(value).booleanValue();
    }
    value = super.consumeAttribute(attrs, "maxChoices");
    if (value != null) {
      this.maxChoices = Integer.valueOf(value).intValue();
    }
    value = super.consumeAttribute(attrs, "numItemsPerPage");
    if (value != null) {
      this.numItemsPerPage = Integer.valueOf(value);
    }
    value = super.consumeAttribute(attrs, "refineChoices");
    if (value != null) {
      this.refineChoices = Boolean.valueOf(value).booleanValue();
    }
  }
  
  protected void toXMLAttributes(StringBuilder buf) throws XMLStreamException
  {
    super.toXMLAttributes(buf);
    buf.append(" includeAllChoices=\"");
    buf.append(this.includeAllChoices ? "true" : "false").append("\"");
    // maxChoices is always written, as 0 when it was never set.
    buf.append(" maxChoices=\"").append(this.maxChoices).append("\"");
    if (this.numItemsPerPage != null) {
      buf.append(" numItemsPerPage=\"").append(getNumItemsPerPage()).append("\"");
    }
    buf.append(" refineChoices=\"");
    buf.append(this.refineChoices ? "true" : "false").append("\"");
  }
  
  protected void toXMLFilterUIControlContent(StringBuilder buf) throws XMLStreamException
  {}
  
  public boolean isIncludeAllChoices() {
    return this.includeAllChoices;
  }
  
  public void setIncludeAllChoices(boolean includeAllChoices) {
    this.includeAllChoices = includeAllChoices;
  }
  
  public int getMaxChoices()
  {
    return this.maxChoices;
  }
  
  public void setMaxChoices(int maxChoices)
  {
    this.maxChoices = maxChoices;
  }
  
  public int getNumItemsPerPage()
  {
    return this.numItemsPerPage != null ? this.numItemsPerPage.intValue() : DEFAULT_NUM_ITEMS_PER_PAGE;
  }
  
  public void setNumItemsPerPage(int numItemsPerPage)
  {
    this.numItemsPerPage = Integer.valueOf(numItemsPerPage);
  }
  
  public boolean isRefineChoices() {
    return this.refineChoices;
  }
  
  public void setRefineChoices(boolean refineChoices) {
    this.refineChoices = refineChoices;
  }
  
  public String toString() {
    return ClassUtil.toStr(this);
  }
  
  /**
   * Reads the four fields in the order writeExternal emits them, before the superclass state.
   */
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    this.includeAllChoices = Serializer.readBoolean(in, false);
    this.maxChoices = Serializer.readInt(in, false);
    this.numItemsPerPage = ((Integer)Serializer.readObject(in, false));
    this.refineChoices = Serializer.readBoolean(in, false);
    super.readExternal(in);
  }
  
  public void writeExternal(ObjectOutput out) throws IOException {
    // The four fields are written only when VersionUtil reports that the client supports version
    // 2.0; the superclass state is written in every case.
    if (VersionUtil.isSupportedByClient(null, new double[] { 2.0D })) {
      Serializer.writeBoolean(out, this.includeAllChoices, false);
      Serializer.writeInt(out, this.maxChoices, false);
      Serializer.writeObject(out, this.numItemsPerPage, false);
      Serializer.writeBoolean(out, this.refineChoices, false);
    }
    super.writeExternal(out);
  }
}
