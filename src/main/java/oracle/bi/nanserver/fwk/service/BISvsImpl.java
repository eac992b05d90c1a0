package oracle.bi.nanserver.fwk.service;

import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.message.FwkMessage;

/**
 * Base of the service implementations. The connection, version and page id of the call being
 * served are kept per thread, since one singleton instance serves every caller; the service
 * manager sets them around each call.
 */
public abstract class BISvsImpl implements BISvs
{
  protected static final Logger logger = Logger.getLogger(BISvsImpl.class.getName());

  protected static final String LINE_SEP = System.getProperty("line.separator");

  /**
   * The connection of an instance made for one connection; when set it wins over the call's.
   */
  protected JBIPSConnection connection;

  /**
   * One frame per thread; a nested call's caller keeps the replaced frame and restores it.
   */
  private static final ThreadLocal<CallFrame> callFrame = new ThreadLocal<CallFrame>();

  public BISvsImpl()
  {
  }

  public JBIPSConnection getJBIPSConnection()
  {
    if (connection != null)
      return connection;
    CallFrame frame = callFrame.get();
    return frame == null ? null : frame.conn;
  }

  public String getVersion()
  {
    CallFrame frame = callFrame.get();
    return frame == null ? null : frame.version;
  }

  public String getPageId()
  {
    CallFrame frame = callFrame.get();
    return frame == null ? null : frame.pageId;
  }

  /**
   * Called when the service is stopped; false refuses.
   */
  public boolean shutdown() throws BISvsException
  {
    // The base class never refuses.
    return true;
  }

  /**
   * Rethrows a BISvsException that has a code; wraps anything else with the generic framework
   * error code.
   */
  protected void handleException(Exception e) throws BISvsException
  {
    // Only a coded BISvsException passes unchanged; an uncoded one gets the generic code.
    if (e instanceof BISvsException && ((BISvsException) e).hasCode())
    {
      BISvsException.throwException(e, logger);
    }
    // Reached only when the branch above did not throw.
    BISvsException.throwException(e, FwkMessage.FWK_ERROR.getCodeAndMessage(), logger);
  }

  /**
   * Makes the given connection, version and page id those of the current thread's call and
   * returns the frame they replace, to be passed to popCall when the call ends.
   */
  static CallFrame pushCall(JBIPSConnection conn, String version, String pageId)
  {
    // The replaced frame is returned rather than kept, so the caller's stack holds the chain.
    CallFrame prev = callFrame.get();
    callFrame.set(new CallFrame(conn, version, pageId));
    return prev;
  }

  static void popCall(CallFrame prev)
  {
    // remove rather than set(null), so a pooled thread keeps no entry after its outermost call.
    if (prev == null)
      callFrame.remove();
    else
      callFrame.set(prev);
  }

  static final class CallFrame
  {
    final JBIPSConnection conn;
    final String version;
    final String pageId;

    CallFrame(JBIPSConnection conn, String version, String pageId)
    {
      this.conn = conn;
      this.version = version;
      this.pageId = pageId;
    }
  }
}
