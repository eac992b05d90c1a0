/*
 * Carries export options: a fallback flag for when the requested output form is not available and
 * a list of report parameter values, on top of the base options. equals and hashCode include the
 * base class state and both fields. Externalization writes this class's fields before the
 * superclass fields, and reading must use the same order.
 */
package oracle.bi.nanserver.svs.export;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.service.SvsOpts;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.Parameter;

/**
 * Provides options for an export using the {@link ExportSvs} interface.
 */
@ClientModel
public class ExportSvsOpts extends SvsOpts implements Externalizable
{
  /**
   * Provides control over the behavior when the requested export output form is
   * not available.
   */
  public boolean   outputFormFallback = false;

  /**
   * A set of report parameter values
   */
  public List<Parameter> parameters;

  /**
   * Default constructor
   */
  public ExportSvsOpts()
  {
    super();
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    // The constants 1231 and 1237 are the values Boolean.hashCode gives for true and false; for
    // example, with a superclass hash h, fallback true and null parameters, the result is 31 * (31
    // * h + 1231).
    result = prime * result + (outputFormFallback ? 1231 : 1237);
    result = prime * result + ((parameters == null) ? 0 : parameters.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if(this == obj)
      return true;
    // The superclass check runs before the class check, so a null argument is left to the
    // superclass to reject before getClass is called on it.
    if(!super.equals(obj))
      return false;
    if(getClass() != obj.getClass())
      return false;
    ExportSvsOpts other = (ExportSvsOpts) obj;
    if(outputFormFallback != other.outputFormFallback)
      return false;
    // Two null parameter lists are equal, and a null list never equals a non-null one, even an
    // empty list.
    if(parameters == null)
    {
      if(other.parameters != null)
        return false;
    }
    else if(!parameters.equals(other.parameters))
      return false;
    return true;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    this.outputFormFallback = Serializer.readBoolean(in, false);
    // The parameter list is read through readGenericObject with this class name and field name,
    // and the superclass fields follow last, matching writeExternal.
    this.parameters = (List<Parameter>) Serializer.readGenericObject(in, ExportSvsOpts.class.getName(), "parameters", false);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeBoolean(out, this.outputFormFallback, false);
    Serializer.writeObject(out, this.parameters, false);
    super.writeExternal(out);
  }

}
