package oracle.bi.nanserver.svs.metadata.chart;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;

/**
 * A <code>VizChartViewDefn</code> contains the high-level encapsulation of a chart definition.
 */


@ClientModel
@ClientVersion(4.2)
public class VizChartViewDefn extends ChartViewDefn implements Externalizable {

	  /**
	   * Empty constructor for <code>VizChartViewDefn</code>.  
	   */
	  public VizChartViewDefn()
	  {
	      // This defaults to the name "Viz MicroChart" and the description "VizChart View".
	      this("Viz MicroChart");
	  }


	  /**
	   * Constructor for <code>VizChartViewDefn</code> with a passed objectName.
	   *
	   * @param objectName  A String with the name of the <code>VizChartViewDefn</code>
	   */
	  public VizChartViewDefn(String objectName)
	  {
	      this(objectName,"VizChart View");
	  }
	  

	  /**
	   * Constructor for <code>VizChartViewDefn</code> with a passed objectName.
	   *
	   * @param objectName  A String with the name of the <code>VizChartViewDefn</code>
	   * @param objectDesc  A String containing a description
	   */
	  public VizChartViewDefn(String objectName, String objectDesc)
	  {
	    super(objectName, objectDesc);
	    // These are assigned after the super call, so they hold these values whatever the parent
	    // constructor set. formatSpec always starts as a new ChartFormatSpec.
	    type = MetadataObjDefn.Type.VIZ_CHART_VIEW;
	    extensibleType = MetadataObjDefn.Type.VIZ_CHART_VIEW.toExtensibleType();
	    formatSpec = new ChartFormatSpec();
	  }


	  /* ------------------------------ toString Functions --------------------------------- */
	  /** 
	   * Returns a string representation of this object.
	   *
	   * @return       A String.
	   */
	  public String toString()
	  {
	    // Generate output
	    return (ClassUtil.toStr(this));
	  }


	  /* -------------------------------Serialize-------------------------------------------------- */
	  /**
	   * Serialize this object for remoting.           
	   *
	   * @param out  The ObjectOutput that controls the serialization.
	   * @throws IOException Any I/O exception.
	   */
	  @Override
	  public void writeExternal(ObjectOutput out) throws IOException 
	  {
	    // This class adds no serialized fields, so its stream is exactly the parent's. Any new
	    // field must be written and read in the same order in both methods.
	    super.writeExternal(out);
	  }


	  /**
	   * Deserialize and reconstitute the VizChartViewDefn from remoting representation.
	   *
	   * @param in  The ObjectInput that controls de-serialization.
	   * @throws ClassNotFoundException Unable to de-serialize.
	   * @throws IOException Any I/O exception.
	   */
	  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	  {
	    super.readExternal(in);
	  }
}
