/*
 * Abstract base for members elements that gives them the XML handling of AbstractXMLizable and a
 * toString built by ClassUtil.toStr. Its Externalizable methods only forward to the superclass, so
 * subclasses such as Members write their own fields first and then call these.
 */
package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;

@ClientModel
public abstract class MembersBase extends AbstractXMLizable<MembersBase> implements Externalizable {

  @Override
  public String toString() {
    return ClassUtil.toStr(this);
  } 
  
  
  // Serializable Methods - ObjectInput

  @Override
  public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
    super.readExternal(input);
  }

  // Serializable Methods - ObjectOutput

  @Override
  public void writeExternal(ObjectOutput output) throws IOException {
    super.writeExternal(output);
  }
}
