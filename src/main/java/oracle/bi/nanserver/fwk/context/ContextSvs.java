package oracle.bi.nanserver.fwk.context;

import java.util.Locale;
import java.util.Map;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;

/**
 * The context service: the request, user-session, session-state and system values seen by the
 * current call, and the user session itself.
 */
public interface ContextSvs extends BISvs
{
  /**
   * The presentation server session id of the connection, else of the current user session.
   * Throws when there is none.
   */
  String validateSession(JBIPSConnection conn) throws BISvsException;

  /**
   * As validateSession(conn), but returns null instead of throwing when nullIfNone is true.
   */
  String validateSession(JBIPSConnection conn, boolean nullIfNone) throws BISvsException;

  /**
   * The implementation throws when sessionId is null and leaves the rest to
   * BIContext.startSession.
   */
  void startSession(String sessionId, String userName, Map<String, Object> attrs)
    throws BISvsException;

  /**
   * Ends the session bound to the calling thread.
   */
  void endSession() throws BISvsException;

  /**
   * Searches the request, then the user session (values and session state), then the system
   * values and config properties.
   */
  Object getValue(String key);

  /**
   * Looks in the one scope given; REQUEST_OR_USER_SESSION tries the request, then the user
   * session.
   */
  Object getValue(String key, Scope scope);

  /**
   * A null value clears the key.
   */
  void setValue(String key, Scope scope, Object value) throws BISvsException;

  void clearValue(String key, Scope scope) throws BISvsException;

  /**
   * Session-state values are also found by getValue, after the session values of the same key.
   */
  void addSessionStateValue(String key, Object value) throws BISvsException;

  void addSessionStateValues(Map<String, Object> values) throws BISvsException;

  Object getSessionStateValue(String key) throws BISvsException;

  Object getConfigProperty(String key);

  void setConfigProperties(Map<String, Object> props) throws BISvsException;

  /**
   * The client API version of the current request; the current version when it names none or
   * "-1".
   */
  double getClientVersionNumber();

  Locale getCurUserLocale() throws BISvsException;

  /**
   * The localization locale; falls back to getCurUserLocale when none is set.
   */
  Locale getCurUserLocaleL10N() throws BISvsException;

  /**
   * Looks up var in the request variables map held under request value rvAttrName.
   */
  String getRemoteUser(String rvAttrName, String var) throws BISvsException;
}
