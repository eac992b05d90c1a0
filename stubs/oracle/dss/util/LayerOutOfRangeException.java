// Stand-in for the outside data-view library's LayerOutOfRangeException; a checked exception carrying a message.
package oracle.dss.util;

public class LayerOutOfRangeException extends Exception
{
  public LayerOutOfRangeException()
  {
    super();
  }

  public LayerOutOfRangeException(String message)
  {
    super(message);
  }

  public LayerOutOfRangeException(Throwable cause)
  {
    super(cause);
  }
}
