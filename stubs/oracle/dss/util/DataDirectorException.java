// Stand-in for the outside data-view library's DataDirectorException; a checked exception carrying a message.
package oracle.dss.util;

public class DataDirectorException extends Exception
{
  public DataDirectorException()
  {
    super();
  }

  public DataDirectorException(String message)
  {
    super(message);
  }

  public DataDirectorException(Throwable cause)
  {
    super(cause);
  }
}
