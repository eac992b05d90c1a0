// Stand-in for the outside data-view library's SliceOutOfRangeException; a checked exception carrying a message.
package oracle.dss.util;

public class SliceOutOfRangeException extends Exception
{
  public SliceOutOfRangeException()
  {
    super();
  }

  public SliceOutOfRangeException(String message)
  {
    super(message);
  }

  public SliceOutOfRangeException(Throwable cause)
  {
    super(cause);
  }
}
