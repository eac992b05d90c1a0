package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;

/**
 * Can be used instead of a real column to provide listing of the measure columns elements
 * for a table 
 *
 */
@ClientModel
public class MeasureListColumnDefn extends ColumnDefn implements Externalizable 
{  
  /**
   * Every instance shares this fixed ID as both its column ID and its formula string, so instances
   * can be identified by ID alone.
   */
  public static final String ID = "__MEAS_LIST__";
  
  @Override
  public String getFormulaString()
  {
    return ID;
  }

  /**
   * Should only be used for deserialization purposes
   */
  public MeasureListColumnDefn() {
    // The no-argument constructor still marks the column as a measure, so deserialized and
    // directly built instances agree on that flag.
    super(ID);
    this.setMeasureColumn(true);
  }

  /**
   * 
   * @param name
   */
  public MeasureListColumnDefn(String name) {

    super(ID);
    this.setDisplayName(name);
    this.setMeasureColumn(true);
  }

  /**
   * Tells whether the specified ID is that of this class 
   * 
   * @param id
   */
  public static boolean isMeasureColumnDefnId(String id)
  {
    return ID.equals(id);
  }
 
  @Override
  public String toString() 
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput arg0) throws IOException, ClassNotFoundException
  {
    // No fields of its own, so serialization is purely the base class state.
    super.readExternal(arg0);
  }

  @Override
  public void writeExternal(ObjectOutput arg0) throws IOException
  {
    super.writeExternal(arg0);
  }
}
