/*
 * Defines a micro chart view on top of ChartViewDefn and fills in a default name and description
 * when a shorter constructor is used. The three-argument constructor sets the micro chart metadata
 * type and a plain ChartFormatSpec. Parsing and serialization are inherited unchanged, since the
 * class adds no fields.
 */
package oracle.bi.nanserver.svs.metadata.chart;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;

@ClientModel
public class MicroChartViewDefn extends ChartViewDefn implements Externalizable
{
  /**
   * The no-arg form yields the name "DVT MicroChart" with the description "DVT MicroChart View".
   */
  public MicroChartViewDefn () {
    this("DVT MicroChart");
  }

  public MicroChartViewDefn (String name) {
    this(name, "DVT MicroChart View");
  }

  public MicroChartViewDefn (String name, String description) {
    super(name, description);

    this.type = MetadataObjDefn.Type.DVT_MICRO_CHART_VIEW;
    this.extensibleType = MetadataObjDefn.Type.DVT_MICRO_CHART_VIEW.toExtensibleType();
    this.formatSpec = new ChartFormatSpec();
  }

  @Override
  public String toString () {
    return(ClassUtil.toStr(this));
  }

  @Override
  public void readExternal (ObjectInput in) throws IOException, ClassNotFoundException {
    super.readExternal (in);
  }

  @Override
  public void writeExternal (ObjectOutput out) throws IOException {
    super.writeExternal (out);
  }
}
