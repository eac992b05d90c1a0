/*
 * Holds the settings for an export: nesting level, style, file name and page width and height. The
 * width and height fields start from the WIDTH and HEIGHT constants. The class is externalized
 * field by field through Serializer. readExternal and writeExternal must use the same field order.
 */
package oracle.bi.nanserver.svs.export;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * A data structure of export options; used for internal purposes.
 * <p>
 * <b>Internal use only.</b>
 * <p>
 * <b>Deprecated</b>  
 * 
 * Use the {@link ExportSvsOpts} class instead for API invocations. 
 */
@Deprecated
@ClientModel
public class ExportOptions implements Externalizable
{
  /**
   * These are the default width and height given to every new instance, before any field is
   * assigned.
   */
  public static final float    WIDTH               = 612, HEIGHT  = 792;

  public int                   nestingLevel        = 0;

  public String                style;

  public String                fileName;

  public float                 width               = WIDTH;

  public float                 height              = HEIGHT;

  /**
   * Constructor for serialization (unmarshalling)
   */
  public ExportOptions()
  {
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // The field order here is fileName, height, nestingLevel, style, width, which is the order
    // writeExternal uses; reordering one method without the other would shift every later value
    // into the wrong field.
    fileName = (String) Serializer.readObject(in, false);
    height = Serializer.readFloat(in, false);
    nestingLevel = Serializer.readInt(in, false);
    style = (String) Serializer.readObject(in, false);
    width = Serializer.readFloat(in, false);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, fileName, false);
    Serializer.writeFloat(out, height, false);
    Serializer.writeInt(out, nestingLevel, false);
    Serializer.writeObject(out, style, false);
    Serializer.writeFloat(out, width, false);
  }
}
