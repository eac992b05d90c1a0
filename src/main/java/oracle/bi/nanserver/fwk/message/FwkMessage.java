package oracle.bi.nanserver.fwk.message;

import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.res.JBIPSFwkBundle;

/**
 * This is the message enum for framework messages. The codes lie in a range of their own, apart
 * from the svs message codes.
 */
public enum FwkMessage
{
  FWK_ERROR("OBI-00001"),
  CONNECTION_FAILED("OBI-00101"),
  CONNECTION_TIMEDOUT("OBI-00102"),
  NO_SESSION("OBI-00103"),
  SVS_NOT_FOUND("OBI-00201"),
  SVS_INVALID_IMPL("OBI-00202"),
  REMOTING_SVS_NOT_REMOTABLE("OBI-00301"),
  REMOTING_SVS_NO_OPERATION("OBI-00302"),
  REMOTING_SVS_OUTDATED_CLIENT_VERSION("OBI-00303");

  private String code;

  FwkMessage(String code)
  {
    this.code = code;
  }

  public String getCode()
  {
    return code;
  }

  /**
   * Returns {code, localized message}.
   */
  public String[] getCodeAndMessage()
  {
    // Ordered {code, text} as BISvsException's String[] constructors expect.
    return new String[] { getCode(), getCodeMessage() };
  }

  /**
   * The bundle key is "OBI_" plus the constant name; if the lookup fails the key itself is
   * returned.
   */
  public String getCodeMessage()
  {
    // NO_SESSION, for example, looks up "OBI_NO_SESSION".
    String frmt = "OBI_" + name();
    try
    {
      return JBIPSFwkBundle.get(frmt);
    }
    catch (Exception e)
    {
      // Also catches the RuntimeException getBundle throws when the context service fails, so
      // building an error never throws.
      return frmt;
    }
  }

  public static void throwGenericFwkError() throws BISvsException
  {
    throw new BISvsException(FWK_ERROR.getCodeMessage(), FWK_ERROR.getCodeAndMessage());
  }

  /**
   * Logs through the given logger before throwing.
   */
  public static void throwGenericFwkError(Logger log) throws BISvsException
  {
    BISvsException.throwException(FWK_ERROR.getCodeMessage(), FWK_ERROR.getCodeAndMessage(), log);
  }
}
