// Stand-in for the outside data-view library's RowOutOfRangeException; a checked exception carrying a message.
package oracle.dss.util;

public class RowOutOfRangeException extends Exception
{
  public RowOutOfRangeException()
  {
    super();
  }

  public RowOutOfRangeException(String message)
  {
    super(message);
  }

  public RowOutOfRangeException(Throwable cause)
  {
    super(cause);
  }
}
