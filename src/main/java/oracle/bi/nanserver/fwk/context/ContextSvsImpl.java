/*
 * Routes every context read and write to the static BIContext, which holds the request map, the
 * current user session, system values and config properties. Reads go from the narrowest scope to
 * the widest: request, then the session's values, then its state, then system values, then config
 * properties, and the first non-null value wins. Writes into session values or state go through
 * getSession and throw the no-session error, while reads in those scopes just return null. The
 * user locales and the client version come from values stored here, with fallbacks when they are
 * absent.
 */
package oracle.bi.nanserver.fwk.context;

import java.util.Locale;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.annotation.Singleton;
import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsConnectionException;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.message.FwkMessage;
import oracle.bi.nanserver.fwk.service.BISvsImpl;
import oracle.bi.nanserver.fwk.util.VersionUtil;

/**
 * The context service over BIContext. One instance serves every thread; the values it sees
 * depend on the request and user session bound to the calling thread.
 */
@Service(ContextSvs.class)
@Singleton
public class ContextSvsImpl extends BISvsImpl implements ContextSvs
{
  /** Request value: the client API version of the call. */
  public static final String API_VERSION = "oracle.bi.nanserver.apiversion";
  /**
   * Session-state keys read by getCurUserLocale and getCurUserLocaleL10N; a value stored under
   * them is used only if it is a java.util.Locale.
   */
  public static final String LOCALE = "nanserver.fwk.locale";
  public static final String LOCALE_L10N = "nanserver.fwk.localeL10N";

  public ContextSvsImpl()
  {
  }

  public String validateSession(JBIPSConnection conn) throws BISvsException
  {
    return validateSession(conn, false);
  }

  public String validateSession(JBIPSConnection conn, boolean nullIfNone) throws BISvsException
  {
    // The connection's own session id wins, and the thread's bound user session is asked only when
    // conn is null or has no id: a connection with id "s1" gives "s1" even while the thread is
    // bound to "s2".
    String sessionId = conn != null ? conn.getSessionId() : null;
    if (sessionId == null)
    {
      BIContext.UserSession session = BIContext.getCurrentSession();
      if (session != null)
        sessionId = session.sessionId;
    }
    if (sessionId == null && !nullIfNone)
    {
      throw new BISvsConnectionException(FwkMessage.NO_SESSION.getCodeMessage(),
                                         FwkMessage.NO_SESSION.getCodeAndMessage());
    }
    return sessionId;
  }

  public void startSession(String sessionId, String userName, Map<String, Object> attrs)
    throws BISvsException
  {
    // A null id is refused with the plain BISvsException, whereas validateSession and getSession
    // throw the connection subclass for the same message.
    if (sessionId == null)
    {
      throw new BISvsException(FwkMessage.NO_SESSION.getCodeMessage(),
                               FwkMessage.NO_SESSION.getCodeAndMessage());
    }
    BIContext.startSession(sessionId, userName, attrs);
  }

  public void endSession() throws BISvsException
  {
    // Ends whichever session id is bound to the calling thread; the caller cannot name another
    // session.
    BIContext.endSession(BIContext.getCurrentSessionId());
  }

  public Object getValue(String key)
  {
    Object value = getValue(key, Scope.REQUEST_OR_USER_SESSION);
    // A stored null and an absent key look the same here; for example, a key set only as a config
    // property is found after misses in the request, session values, session state and system
    // values.
    return value != null ? value : getValue(key, Scope.SYSTEM);
  }

  public Object getValue(String key, Scope scope)
  {
    switch (scope)
    {
      case REQUEST:
        return BIContext.getRequestValues().get(key);
      case USER_SESSION:
        BIContext.UserSession session = BIContext.getCurrentSession();
        if (session == null)
          return null;
        Object value = session.values.get(key);
        // Values set through setValue shadow session-state entries that have the same key.
        return value != null ? value : session.state.get(key);
      case REQUEST_OR_USER_SESSION:
        Object reqValue = BIContext.getRequestValues().get(key);
        return reqValue != null ? reqValue : getValue(key, Scope.USER_SESSION);
      case SYSTEM:
        Object sysValue = BIContext.getSystemValue(key);
        return sysValue != null ? sysValue : BIContext.getConfigProperty(key);
      default:
        return null;
    }
  }

  /**
   * Sets a value in the given scope; null clears it. REQUEST_OR_USER_SESSION sets the request
   * value.
   */
  public void setValue(String key, Scope scope, Object value) throws BISvsException
  {
    switch (scope)
    {
      case REQUEST:
      case REQUEST_OR_USER_SESSION:
        // Writing under REQUEST_OR_USER_SESSION never touches the session, so a later read under
        // that scope returns this request value first.
        BIContext.put(BIContext.getRequestValues(), key, value);
        break;
      case USER_SESSION:
        // Throws the no-session error when no user session is bound, rather than dropping the
        // value.
        BIContext.put(getSession().values, key, value);
        break;
      case SYSTEM:
        BIContext.setSystemValue(key, value);
        break;
    }
  }

  public void clearValue(String key, Scope scope) throws BISvsException
  {
    setValue(key, scope, null);
  }

  public void addSessionStateValue(String key, Object value) throws BISvsException
  {
    BIContext.put(getSession().state, key, value);
  }

  public void addSessionStateValues(Map<String, Object> values) throws BISvsException
  {
    // The session is fetched before the loop, so with no session the error is thrown even for an
    // empty map and nothing is written.
    Map<String, Object> state = getSession().state;
    for (Map.Entry<String, Object> e : values.entrySet())
      BIContext.put(state, e.getKey(), e.getValue());
  }

  public Object getSessionStateValue(String key) throws BISvsException
  {
    // Unlike the add methods, a read with no session yields null instead of throwing, which lets
    // getCurUserLocale fall back to the JVM default.
    BIContext.UserSession session = BIContext.getCurrentSession();
    return session == null ? null : session.state.get(key);
  }

  public Object getConfigProperty(String key)
  {
    return BIContext.getConfigProperty(key);
  }

  public void setConfigProperties(Map<String, Object> props) throws BISvsException
  {
    for (Map.Entry<String, Object> e : props.entrySet())
      BIContext.setConfigProperty(e.getKey(), e.getValue());
  }

  public double getClientVersionNumber()
  {
    Object version = BIContext.getRequestValues().get(API_VERSION);
    // For example, "2.5" gives 2.5, while a missing value, "-1" or "abc" all give the current
    // client version.
    if (version != null && !"-1".equals(version))
    {
      try
      {
        return Double.parseDouble(version.toString());
      }
      catch (NumberFormatException e)
      {
        // not a number: taken as the current version
      }
    }
    return VersionUtil.CURRENT_CLIENT_VERSION;
  }

  public Locale getCurUserLocale() throws BISvsException
  {
    Object locale = getSessionStateValue(LOCALE);
    return locale instanceof Locale ? (Locale) locale : Locale.getDefault();
  }

  public Locale getCurUserLocaleL10N() throws BISvsException
  {
    Object locale = getSessionStateValue(LOCALE_L10N);
    // Falls back to the general user locale and from there to the JVM default, so the result is
    // never null.
    return locale instanceof Locale ? (Locale) locale : getCurUserLocale();
  }

  public String getRemoteUser(String rvAttrName, String var) throws BISvsException
  {
    Object rvs = getValue(rvAttrName, Scope.REQUEST);
    // Anything other than a Map under rvAttrName, including no value, yields null; an entry that
    // is present is returned through toString.
    if (rvs instanceof Map)
    {
      Object user = ((Map<?, ?>) rvs).get(var);
      return user == null ? null : user.toString();
    }
    return null;
  }

  private BIContext.UserSession getSession() throws BISvsException
  {
    // Shared by every write into session values or session state.
    BIContext.UserSession session = BIContext.getCurrentSession();
    if (session == null)
    {
      throw new BISvsConnectionException(FwkMessage.NO_SESSION.getCodeMessage(),
                                         FwkMessage.NO_SESSION.getCodeAndMessage());
    }
    return session;
  }
}
