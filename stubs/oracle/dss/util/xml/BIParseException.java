// Stand-in for the outside data-view library's XML BIParseException; a checked exception carrying a message.
package oracle.dss.util.xml;

public class BIParseException extends Exception
{
  public BIParseException()
  {
    super();
  }

  public BIParseException(String message)
  {
    super(message);
  }

  public BIParseException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public BIParseException(Throwable cause)
  {
    super(cause);
  }
}
