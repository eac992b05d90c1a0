// Stand-in for the outside data-view library's XML BISAXException; a checked exception carrying a message.
package oracle.dss.util.xml;

public class BISAXException extends Exception
{
  public BISAXException()
  {
    super();
  }

  public BISAXException(String message)
  {
    super(message);
  }

  public BISAXException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public BISAXException(Throwable cause)
  {
    super(cause);
  }
}
