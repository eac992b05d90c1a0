package oracle.bi.nanserver.fwk.exception;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The checked exception of every service call. It may carry an error code and the localized text
 * for that code, passed either separately or as a two-element {code, codeMessage} array such as
 * SvsMessage.X.getCodeAndMessage() gives.
 */
public class BISvsException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Both null unless a code form of the constructor was used; hasCode tests only code.
   */
  private String code;
  private String codeMessage;

  public BISvsException()
  {
    super();
  }

  public BISvsException(String msg)
  {
    super(msg);
  }

  public BISvsException(String msg, String code, String codeMessage)
  {
    super(msg);
    this.code = code;
    this.codeMessage = codeMessage;
  }

  public BISvsException(String msg, String[] codeAndMsg)
  {
    // A null or short array leaves the missing parts null, so {code} gives a null codeMessage.
    this(msg, codeAt(codeAndMsg, 0), codeAt(codeAndMsg, 1));
  }

  public BISvsException(String msg, Throwable cause)
  {
    super(msg, cause);
  }

  public BISvsException(String msg, String code, String codeMessage, Throwable cause)
  {
    super(msg, cause);
    this.code = code;
    this.codeMessage = codeMessage;
  }

  public BISvsException(String msg, String[] codeAndMsg, Throwable cause)
  {
    this(msg, codeAt(codeAndMsg, 0), codeAt(codeAndMsg, 1), cause);
  }

  public BISvsException(Throwable cause)
  {
    super(cause);
  }

  private static String codeAt(String[] codeAndMsg, int i)
  {
    return (codeAndMsg != null && codeAndMsg.length > i) ? codeAndMsg[i] : null;
  }

  /**
   * True when the exception was created with an error code.
   */
  public boolean hasCode()
  {
    return code != null;
  }

  public String getCode()
  {
    return code;
  }

  public String getCodeMessage()
  {
    return codeMessage;
  }

  // Static helpers. Each throwException form always throws; callers return a dummy value after it.

  /**
   * Logs the error and rethrows it. A BISvsException is rethrown unchanged, keeping its code;
   * anything else is wrapped.
   */
  public static void throwException(Throwable e, Logger log) throws BISvsException
  {
    // Logged before rethrowing, so an exception passed up through several of these is logged at
    // each.
    log(log, e.getMessage(), e);
    if (e instanceof BISvsException)
    {
      throw (BISvsException) e;
    }
    // Wrapped with no code, so hasCode is false; the message is cause.toString().
    throw new BISvsException(e);
  }

  /**
   * Logs the error and wraps it with the given code, even if it already carries one.
   */
  public static void throwException(Throwable e, String[] codeAndMsg, Logger log)
    throws BISvsException
  {
    log(log, e.getMessage(), e);
    // e.getMessage() may be null; the new exception then has a null message.
    throw new BISvsException(e.getMessage(), codeAndMsg, e);
  }

  public static void throwException(String msg, Logger log) throws BISvsException
  {
    log(log, msg, null);
    throw new BISvsException(msg);
  }

  public static void throwException(String msg, String[] codeAndMsg, Logger log)
    throws BISvsException
  {
    log(log, msg, null);
    throw new BISvsException(msg, codeAndMsg);
  }

  public static void throwException(String msg, String[] codeAndMsg, Throwable cause, Logger log)
    throws BISvsException
  {
    log(log, msg, cause);
    throw new BISvsException(msg, codeAndMsg, cause);
  }

  /**
   * Only logs; the caller carries on.
   */
  public static void logException(Throwable e, String msg, Logger log)
  {
    log(log, msg, e);
  }

  private static void log(Logger log, String msg, Throwable e)
  {
    // A null logger falls back to this class's own logger.
    if (log == null)
    {
      log = Logger.getLogger(BISvsException.class.getName());
    }
    if (e == null)
    {
      // Every form logs at SEVERE.
      log.severe(msg);
    }
    else
    {
      log.log(Level.SEVERE, msg, e);
    }
  }
}
