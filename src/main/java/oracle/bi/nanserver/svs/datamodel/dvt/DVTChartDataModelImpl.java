/*
 * Holds a chart's geometry XML together with the cube data model it draws, and streams both
 * through Externalizable ahead of the superclass state, so writeExternal and readExternal must
 * keep the same field order.
 */
package oracle.bi.nanserver.svs.datamodel.dvt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.DataModelImpl;

/**
 * A chart's data model: the chart geometry XML together with the cube data model it draws.
 */
@ClientModel
@ClientModelAlias("DVTChartDataModel")
public class DVTChartDataModelImpl extends DataModelImpl implements DVTChartDataModel, Externalizable
{
  protected String geomXML;
  protected CubeDataModel cubeDataModel;

  /**
   * Externalizable deserialization needs this public no-argument constructor before it calls
   * readExternal.
   */
  public DVTChartDataModelImpl()
  {
  }

  public String getGeomXML()
  {
    return geomXML;
  }

  public void setGeomXML(String geomXML)
  {
    this.geomXML = geomXML;
  }

  public CubeDataModel getCubeDataModel()
  {
    return cubeDataModel;
  }

  public void setCubeDataModel(CubeDataModel cubeDataModel)
  {
    this.cubeDataModel = cubeDataModel;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  /**
   * Reads in the order writeExternal writes: geometry, cube, then the superclass state.
   */
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // With ignore false and no version tags, the field is read for every client; the gating must
    // match writeExternal's, or the stream falls out of step.
    this.geomXML = (String) Serializer.readObject(in, false);
    this.cubeDataModel = (CubeDataModel) Serializer.readObject(in, false);
    // The superclass state comes last because writeExternal writes it after both fields.
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    // The write order here must mirror readExternal.
    Serializer.writeObject(out, geomXML, false);
    Serializer.writeObject(out, cubeDataModel, false);
    super.writeExternal(out);
  }
}
