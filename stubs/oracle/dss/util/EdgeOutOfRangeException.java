// Stand-in for the outside data-view library's EdgeOutOfRangeException; a checked exception carrying a message.
package oracle.dss.util;

public class EdgeOutOfRangeException extends Exception
{
  public EdgeOutOfRangeException()
  {
    super();
  }

  public EdgeOutOfRangeException(String message)
  {
    super(message);
  }

  public EdgeOutOfRangeException(Throwable cause)
  {
    super(cause);
  }
}
