/*
 * Exposes static entry points that forward service invocations to BISvsManager's synchronous
 * invoke or asynchronous invokeAsync. Each one passes the service name, version, operation,
 * connection, request id, user id, UI channel and argument array through as given. Unlike the
 * typed getters in BISvsManager, nothing here catches BISvsException, so failures reach the
 * caller.
 */
package oracle.bi.nanserver.svs.service;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.AsyncInvocResult;

public class BISvsManagerProxy
{
  public static Object invoke(String svsName,
                              String version,
                              String operation,
                              JBIPSConnection conn,
                              String reqId,
                              String userId,
                              String uiChannel,
                              Object... params) throws BISvsException
  {
    // The caller's varargs array is passed on as the same array, so an explicit null array reaches
    // invoke as null.
    return BISvsManager.invoke(svsName, version, operation, conn, reqId, userId, uiChannel, params);
  }

  public static AsyncInvocResult invokeAsync(String svsName,
                                             String version,
                                             String operation,
                                             JBIPSConnection conn,
                                             String reqId,
                                             String userId,
                                             String uiChannel,
                                             Object... params) throws BISvsException
  {
    // Returns the AsyncInvocResult from invokeAsync with its static type kept.
    return BISvsManager.invokeAsync(svsName, version, operation, conn, reqId, userId, uiChannel,
                                    params);
  }

  /**
   * This fixed-arity overload sits beside the varargs one below. A call with exactly these ten
   * arguments binds here, because Java tries non-varargs overloads first. Both paths forward an
   * empty argument array to invoke.
   */
  public static Object invokeGenCS(String urlPath,
                                   String contextToken,
                                   String contextId,
                                   String svsName,
                                   String version,
                                   String operation,
                                   JBIPSConnection conn,
                                   String reqId,
                                   String userId,
                                   String uiChannel) throws BISvsException
  {
    return BISvsManager.invoke(svsName, version, operation, conn, reqId, userId, uiChannel,
                               new Object[0]);
  }

  public static Object invokeGenCS(String urlPath,
                                   String contextToken,
                                   String contextId,
                                   String svsName,
                                   String version,
                                   String operation,
                                   JBIPSConnection conn,
                                   String reqId,
                                   String userId,
                                   String uiChannel,
                                   Object... params) throws BISvsException
  {
    // Forwards only the service name onward together with the invocation arguments, exactly as
    // invoke above does.
    return BISvsManager.invoke(svsName, version, operation, conn, reqId, userId, uiChannel, params);
  }

  /**
   * Declared to return Object, so callers who need the AsyncInvocResult from invokeAsync must
   * cast, unlike with invokeAsync above.
   */
  public static Object invokeAsyncGenCS(String urlPath,
                                        String contextToken,
                                        String contextId,
                                        String svsName,
                                        String version,
                                        String operation,
                                        JBIPSConnection conn,
                                        String reqId,
                                        String userId,
                                        String uiChannel) throws BISvsException
  {
    return BISvsManager.invokeAsync(svsName, version, operation, conn, reqId, userId, uiChannel,
                                    new Object[0]);
  }


  /**
   * Selected when at least one trailing parameter is given or an array is passed explicitly; the
   * array goes to invokeAsync as given.
   */
  public static Object invokeAsyncGenCS(String urlPath,
                                        String contextToken,
                                        String contextId,
                                        String svsName,
                                        String version,
                                        String operation,
                                        JBIPSConnection conn,
                                        String reqId,
                                        String userId,
                                        String uiChannel,
                                        Object... params) throws BISvsException
  {
    return BISvsManager.invokeAsync(svsName, version, operation, conn, reqId, userId, uiChannel,
                                    params);
  }

}
