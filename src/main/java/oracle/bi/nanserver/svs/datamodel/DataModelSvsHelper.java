package oracle.bi.nanserver.svs.datamodel;

import oracle.bi.nanserver.fwk.exception.BISvsException;

/**
 * <b>NOTE: For internal use only</b>
 */
public final class DataModelSvsHelper
{
  /**
   * Print DataModel
   * @param dm DataModel to print
   * @param modelWalk flag to print model walk
   * @return String
   */
   public static String printModelTreeId(DataModel dm, boolean modelWalk) throws BISvsException 
  {
    // A null model prints as an empty string instead of throwing.
    if (dm == null)
    {
      return "";
    }
    return dm.printDataModel(modelWalk);
  }

  /**
   * Return obj as a boolean, or the default value if obj is null
   *
   * @param obj input value
   * @param defValue return value if obj is null
   * @return boolean value
   */
  public static boolean getBoolean(Object obj, boolean defValue)
  {
    if (obj != null)
    {
      // obj must be a Boolean when it is not null; any other type throws ClassCastException.
      return ((Boolean)obj).booleanValue();
    }
    else
    {
      return defValue;
    }
  }
  
  
}
