package oracle.bi.nanserver.fwk.context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.config.SvsConfig;

/**
 * The process-wide context: the service configuration, the system values and config properties,
 * and the request and user-session values of the calls in progress. A host binds request values
 * to the thread that serves a request; a user session is bound to a thread by its session id.
 */
public final class BIContext
{
  private static final Logger logger = Logger.getLogger(BIContext.class.getName());

  /** The classpath resource that holds the service configuration. */
  public static final String SVS_CONFIG_RESOURCE = "META-INF/nanserver-svs-config.xml";

  private static SvsConfig svsConfig;
  /**
   * The attempt is recorded by this flag rather than by svsConfig, so a missing or unreadable
   * resource is not tried again and null is returned from then on.
   */
  private static boolean svsConfigRead;

  /**
   * ConcurrentHashMap rejects null keys and values. put turns a null value into a removal, but a
   * null key still throws NullPointerException.
   */
  private static final Map<String, Object> systemValues = new ConcurrentHashMap<String, Object>();
  private static final Map<String, Object> configProperties =
    new ConcurrentHashMap<String, Object>();

  private static final ThreadLocal<Map<String, Object>> requestValues =
    new ThreadLocal<Map<String, Object>>()
  {
    @Override
    protected Map<String, Object> initialValue()
    {
      // Each thread gets its own empty map the first time it asks for one.
      return new HashMap<String, Object>();
    }
  };

  private static final Map<String, UserSession> sessions =
    new ConcurrentHashMap<String, UserSession>();
  /**
   * A thread created while a session is bound starts bound to the same id. A later bindSession in
   * the parent does not reach that child.
   */
  private static final InheritableThreadLocal<String> curSessionId =
    new InheritableThreadLocal<String>();

  private BIContext()
  {
  }

  /**
   * The service configuration, read once from SVS_CONFIG_RESOURCE; null if it is missing or
   * cannot be read.
   */
  public static synchronized SvsConfig getSvsConfig()
  {
    if (!svsConfigRead)
    {
      // The flag is set before reading, so a read that throws still counts as the one attempt.
      svsConfigRead = true;
      // The thread's context loader is tried first, and this class's loader is used when the
      // thread has none.
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      if (cl == null)
        cl = BIContext.class.getClassLoader();
      try (InputStream in = cl.getResourceAsStream(SVS_CONFIG_RESOURCE))
      {
        // A missing resource is not an error: nothing is logged, and the result stays null.
        if (in != null)
          svsConfig = SvsConfig.read(in);
      }
      catch (Exception e)
      {
        logger.log(Level.SEVERE, "Unable to read " + SVS_CONFIG_RESOURCE, e);
      }
    }
    return svsConfig;
  }

  // System values and config properties ----------------------------------------------------

  /**
   * A process-wide value; a value not set here is looked up among the Java system properties.
   */
  public static Object getSystemValue(String key)
  {
    Object value = systemValues.get(key);
    // A value set here wins over a Java system property with the same key.
    return value != null ? value : System.getProperty(key);
  }

  /**
   * Sets a process-wide value; null removes it.
   */
  public static void setSystemValue(String key, Object value)
  {
    put(systemValues, key, value);
  }

  public static Object getConfigProperty(String key)
  {
    return configProperties.get(key);
  }

  /**
   * Sets a config property, such as nanserver.fwk.sawConfig; null removes it.
   */
  public static void setConfigProperty(String key, Object value)
  {
    put(configProperties, key, value);
  }

  // Request values --------------------------------------------------------------------------

  /**
   * The request values of the current thread.
   */
  public static Map<String, Object> getRequestValues()
  {
    return requestValues.get();
  }

  /**
   * Binds the given request values to the current thread and returns those bound before, so a
   * caller can put them back when the request is done.
   */
  public static Map<String, Object> setRequestValues(Map<String, Object> values)
  {
    // The returned map is the live map bound before this call, so changes made to it after the
    // swap still reach that map.
    Map<String, Object> prev = requestValues.get();
    // Passing null binds a fresh empty map, so getRequestValues never returns null.
    requestValues.set(values != null ? values : new HashMap<String, Object>());
    return prev;
  }

  // User sessions ---------------------------------------------------------------------------

  /**
   * Binds the current thread to the user session with the given id (null unbinds it) and returns
   * the id bound before.
   */
  public static String bindSession(String sessionId)
  {
    String prev = curSessionId.get();
    curSessionId.set(sessionId);
    return prev;
  }

  public static String getCurrentSessionId()
  {
    return curSessionId.get();
  }

  static UserSession getCurrentSession()
  {
    String id = curSessionId.get();
    // An id whose session has ended gives null here.
    return id == null ? null : sessions.get(id);
  }

  static UserSession startSession(String sessionId, String userName, Map<String, Object> attrs)
  {
    UserSession session = new UserSession(sessionId, userName);
    if (attrs != null)
    {
      // Null attribute values are skipped through put, which removes instead of storing them.
      for (Map.Entry<String, Object> e : attrs.entrySet())
        put(session.values, e.getKey(), e.getValue());
    }
    // This replaces any session already stored under this id and binds the calling thread to the
    // new one.
    sessions.put(sessionId, session);
    curSessionId.set(sessionId);
    return session;
  }

  static void endSession(String sessionId)
  {
    if (sessionId != null)
      sessions.remove(sessionId);
    // This unbinds only the calling thread. Other threads still bound to the ended id get null
    // from getCurrentSession.
    curSessionId.remove();
  }

  static void put(Map<String, Object> map, String key, Object value)
  {
    if (value == null)
      map.remove(key);
    else
      map.put(key, value);
  }

  /**
   * One logged-on user: the session id, the user name, the user-session values and the session
   * state written at logon.
   */
  static final class UserSession
  {
    final String sessionId;
    final String userName;
    final Map<String, Object> values = new ConcurrentHashMap<String, Object>();
    final Map<String, Object> state = new ConcurrentHashMap<String, Object>();

    UserSession(String sessionId, String userName)
    {
      this.sessionId = sessionId;
      this.userName = userName;
    }
  }
}
