/*
 * A map prompt UI control that adds no state to PromptUIControlDefn. Its externalization methods
 * only delegate to the superclass, so instances serialize exactly like the parent. toString
 * renders the object through ClassUtil.toStr.
 */
package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;

/**
 * Java model of an Oracle BI EE GeographicalMapPromptUIControlDefn XML element.
 */
@ClientModel
public class GeographicalMapPromptUIControlDefn extends PromptUIControlDefn implements Externalizable
{
  /**
   * Default constructor.
   */
  public GeographicalMapPromptUIControlDefn()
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
