/*
 * A variant of the simple criteria that changes how presentation metadata is copied onto columns,
 * and whose StringBuilder toXML writes nothing.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.svs.metadata.rpd.DataType;
import oracle.bi.nanserver.svs.metadata.rpd.PresentationColumn;

@ClientModel
public class DerivedCriteriaDefn extends SimpleCriteriaDefn implements Externalizable
{

  public void toXML(StringBuilder sb) throws XMLStreamException
  {
    // dummy
  }

  /**
   * Both columns must be ColumnDefn instances or the casts throw. An id that is absent from the
   * map logs a warning and leaves the target untouched. Otherwise the target takes its measure
   * flag from isAggregatable, takes the double-column flag, and takes the data type only when one
   * is present, keeping its old type on null.
   */
  @Override
  protected void populatePresentationMetadata(Column col, Column resetCol, Map<String,PresentationColumn> prsPathToObj) throws BISvsException
  {    
    ColumnDefn cd = (ColumnDefn) col;
    ColumnDefn resetCd = (ColumnDefn) resetCol;
    PresentationColumn pc = prsPathToObj.get(col.getId());
    if (pc == null)
    {
      logger.warning("populatePresentationMetadata; Unknown column with id: " + col.getId());
      return;
    }
    resetCd.setMeasureColumn(false);
    // Description and display name are copied only when the target is the same object as the
    // source column, checked by identity, not by equals.
    if (resetCd == cd)
    {
      resetCd.setDescr(pc.getDescr());
      resetCd.setDisplayName(pc.getDisplayName());
    }
    resetCd.setMeasureColumn(pc.isAggregatable());
    resetCd.setDoubleColumn(pc.isDoubleColumn());
    DataType dt = pc.getDataType();
    if (dt != null)
    {
      resetCd.setRpdDataType(dt);
    }
  }
  
  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    super.writeExternal(out);
  }
}
