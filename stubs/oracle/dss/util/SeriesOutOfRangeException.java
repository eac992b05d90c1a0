// Stand-in for the outside data-view library's SeriesOutOfRangeException; a checked exception carrying a message.
package oracle.dss.util;

public class SeriesOutOfRangeException extends Exception
{
  public SeriesOutOfRangeException()
  {
    super();
  }

  public SeriesOutOfRangeException(String message)
  {
    super(message);
  }

  public SeriesOutOfRangeException(Throwable cause)
  {
    super(cause);
  }
}
