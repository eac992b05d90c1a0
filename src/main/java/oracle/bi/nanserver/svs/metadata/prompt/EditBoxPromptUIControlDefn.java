/*
 * An edit-box prompt control that adds no fields of its own to TextFieldPromptUIControlDefn. Its
 * externalization hooks only delegate to the superclass, so its serialized form is the parent's.
 * toString goes through ClassUtil.toStr.
 */
package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;

/**
 * Java model of an Oracle BI EE EditBoxPromptUIControlDefn XML element.
 */
@ClientModel
public class EditBoxPromptUIControlDefn extends TextFieldPromptUIControlDefn implements Externalizable
{
  /**
   * Default constructor.
   */
  public EditBoxPromptUIControlDefn()
  {
    super();
  }
  
  /**
   * {@inheritDoc}
   */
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
