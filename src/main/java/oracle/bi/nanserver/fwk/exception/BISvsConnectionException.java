package oracle.bi.nanserver.fwk.exception;

/**
 * A BISvsException for a failed, refused or timed-out connection to the presentation server.
 */
public class BISvsConnectionException extends BISvsException
{
  private static final long serialVersionUID = 1L;

  /**
   * codeAndMsg is {code, codeMessage}; missing elements leave those fields null.
   */
  public BISvsConnectionException(String msg, String[] codeAndMsg)
  {
    super(msg, codeAndMsg);
  }

  public BISvsConnectionException(String msg, String code, String codeMessage)
  {
    super(msg, code, codeMessage);
  }
}
