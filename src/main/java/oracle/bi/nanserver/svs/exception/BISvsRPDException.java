/*
 * Marks a failure in the repository layer where no more specific exception exists. Each
 * constructor passes its arguments unchanged to the matching BISvsException constructor, so
 * message, language and country, key array and cause are handled by the parent.
 */
package oracle.bi.nanserver.svs.exception;

import oracle.bi.nanserver.fwk.exception.BISvsException;

/**
 * An exception intended for RPD failures if a more specific exception isn't
 * available.
 */
@SuppressWarnings("javadoc")
public class BISvsRPDException extends BISvsException
{
  /**
   * A fixed serial version keeps serialized instances readable as long as the field layout does
   * not change.
   */
  private static final long serialVersionUID = 1L;

  public BISvsRPDException()
  {
    super();
  }

  public BISvsRPDException(String message)
  {
    super(message);
  }

  public BISvsRPDException(String message, String language, String country)
  {
    super(message, language, country);
  }

  public BISvsRPDException(String message, String key[])
  {
    super(message, key);
  }

  public BISvsRPDException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public BISvsRPDException(String message, String language, String country, Throwable cause)
  {
    super(message, language, country, cause);
  }

  public BISvsRPDException(String message, String key[], Throwable cause)
  {
    super(message, key, cause);
  }

  public BISvsRPDException(Throwable cause)
  {
    super(cause);
  }

}
