// Stand-in for the outside data-view library's ColumnOutOfRangeException; a checked exception carrying a message.
package oracle.dss.util;

public class ColumnOutOfRangeException extends Exception
{
  public ColumnOutOfRangeException()
  {
    super();
  }

  public ColumnOutOfRangeException(String message)
  {
    super(message);
  }

  public ColumnOutOfRangeException(Throwable cause)
  {
    super(cause);
  }
}
