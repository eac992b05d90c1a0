// Stand-in for the outside data-view library's XML BIIOException; a checked exception carrying a message.
package oracle.dss.util.xml;

public class BIIOException extends Exception
{
  public BIIOException()
  {
    super();
  }

  public BIIOException(String message)
  {
    super(message);
  }

  public BIIOException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public BIIOException(Throwable cause)
  {
    super(cause);
  }
}
