/*
 * Keeps static tables of registered services, hands out each service wrapped in a dynamic proxy,
 * and calls remotable operations by name. A lookup first initialises the configured manager class
 * so that its registrations exist. The resolver then takes the shared instance or builds a new
 * one, switching to a version-specific class when one is configured, and wraps it in a
 * CallHandler. Each proxied call pushes a per-thread call frame and binds the connection's
 * session, and restores both afterwards. Calling by name finds a matching remotable method and
 * runs it through a fresh lookup, on a request-value copy carrying the version and UI channel,
 * directly or on a daemon pool.
 */
package oracle.bi.nanserver.fwk.service;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.common.UIChannel;
import oracle.bi.nanserver.fwk.config.SvConfig;
import oracle.bi.nanserver.fwk.config.SvsConfig;
import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.context.BIContext;
import oracle.bi.nanserver.fwk.context.ContextSvs;
import oracle.bi.nanserver.fwk.context.ContextSvsImpl;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.message.FwkMessage;
import oracle.bi.nanserver.fwk.res.JBIPSFwkBundle;

/**
 * Base of the service manager: the service tables, the lookup of a service by its interface name
 * and version, and the invocation of a service operation by name.
 *
 * A service is looked up in svsImplMap (the shared instance of a singleton) and then in
 * svsImplNameMap (a new instance per lookup). The caller gets a proxy over the service interface
 * that makes the connection, version and page id of the lookup those of each call, as
 * BISvsImpl.getJBIPSConnection, getVersion and getPageId report them.
 */
public class BISvsManagerBase
{
  protected static final Logger logger = Logger.getLogger(BISvsManagerBase.class.getName());

  /**
   * Keyed by service interface name; an instance here is reused by every lookup of that name, but
   * only names in svsImplNameMap count as registered.
   */
  protected static Map<String, BISvs> svsImplMap = new ConcurrentHashMap<String, BISvs>();
  /**
   * Maps an interface name to its implementation class name; a name with no entry here is reported
   * as not found even if svsImplMap holds an instance for it.
   */
  protected static Map<String, String> svsImplNameMap = new ConcurrentHashMap<String, String>();

  /**
   * The service manager whose class initialisation registers the configured services. Its static
   * block runs only when a member declared in it is used, so lookups here load it first.
   */
  private static final String SVS_MANAGER_CLASS = "oracle.bi.nanserver.svs.service.BISvsManager";

  private static final String UI_CHANNEL = "nanserver.fwk.UIChannel";

  /**
   * One context service shared by all threads; both getters return it, and the resolver hands it
   * out without a proxy.
   */
  private static final ContextSvs contextSvs = new ContextSvsImpl();

  private static final BISvsResolver defaultSvsResolver = new BISvsResolver()
  {
    public BISvs resolve(String svsName, String version, JBIPSConnection conn, String reqId,
                         String userId, String uiChannel, String pageId) throws BISvsException
    {
      // The request id, user id and UI channel are not used by the default resolver.
      return resolveService(svsName, version, conn, pageId);
    }
  };

  /** The resolver the plain getters use. */
  protected static BISvsResolver svsResolver = defaultSvsResolver;

  /**
   * Created on first use by getAsyncExecutor.
   */
  private static ExecutorService asyncExecutor;

  protected BISvsManagerBase()
  {
  }

  /**
   * Registers the framework's own services.
   */
  protected static void populateSvsImpl() throws Exception
  {
    String name = ContextSvs.class.getName();
    // Registered in both tables so that lookups reuse this single instance instead of building a
    // new ContextSvsImpl each time.
    svsImplNameMap.put(name, ContextSvsImpl.class.getName());
    svsImplMap.put(name, contextSvs);
  }

  /**
   * Checks that implClass can serve the service: a concrete BISvs that implements the interface
   * named svsName and has a public no-argument constructor.
   */
  protected static void validateSvsImpl(String svsName, Class<?> implClass) throws BISvsException
  {
    // Interfaces and abstract classes are rejected because newInstance cannot construct them.
    boolean valid = BISvs.class.isAssignableFrom(implClass)
      && !implClass.isInterface() && !Modifier.isAbstract(implClass.getModifiers());
    if (valid)
    {
      try
      {
        // Loads the interface without initialising it, through the implementation's class loader,
        // so that both types are seen from the same loader.
        Class<?> iface = Class.forName(svsName, false, implClass.getClassLoader());
        valid = iface.isAssignableFrom(implClass)
          && Modifier.isPublic(implClass.getConstructor().getModifiers());
      }
      catch (ClassNotFoundException | NoSuchMethodException e)
      {
        // A missing interface or a missing public no-argument constructor both make the class
        // invalid.
        valid = false;
      }
    }
    if (!valid)
    {
      // For example, svsName a.B and class c.D give "Invalid implementation c.D for service a.B".
      throw new BISvsException(JBIPSFwkBundle.format("SVS_INVALID_IMPL", svsName,
                                                     implClass.getName()),
                               FwkMessage.SVS_INVALID_IMPL.getCodeAndMessage());
    }
  }

  public static ContextSvs getContextSvs()
  {
    return contextSvs;
  }

  public static ContextSvs getContextSvsInternal()
  {
    return contextSvs;
  }

  protected static BISvsResolver getSvsResolver()
  {
    return svsResolver;
  }

  protected static BISvsResolver getDefaultSvsResolver()
  {
    return defaultSvsResolver;
  }

  // Service lookup ---------------------------------------------------------------------------

  protected static BISvs getService(String svsName, String version, JBIPSConnection conn,
                                    String reqId, String userId, String uiChannel, String pageId,
                                    BISvsResolver resolver) throws BISvsException
  {
    // Registration must run before the resolver reads the tables.
    loadSvsManager();
    if (resolver == null)
      resolver = getDefaultSvsResolver();
    BISvs svs = resolver.resolve(svsName, version, conn, reqId, userId, uiChannel, pageId);
    // A resolver that returns null gives the same not-found error as an unknown name.
    if (svs == null)
      throw svsNotFound(svsName);
    return svs;
  }

  protected static BISvs getService(String svsName, String version, JBIPSConnection conn,
                                    String reqId, String userId, String uiChannel, String pageId)
    throws BISvsException
  {
    return getService(svsName, version, conn, reqId, userId, uiChannel, pageId, getSvsResolver());
  }

  public static <T extends BISvs> T getServiceInternal(Class<T> svs, String version,
                                                       JBIPSConnection conn, String pageId)
    throws BISvsException
  {
    // Always uses the default resolver, whatever svsResolver currently holds.
    return svs.cast(getService(svs.getName(), version, conn, null, null, null, pageId,
                               getDefaultSvsResolver()));
  }

  public static <T extends BISvs> T getServiceInternal(Class<T> svs, JBIPSConnection conn)
    throws BISvsException
  {
    // Uses the current configured version and no page id.
    return getServiceInternal(svs, SvConfig.CURRENT_VERSION, conn, null);
  }

  public static <T extends BISvs> T getService(Class<T> svs, String version, JBIPSConnection conn,
                                               String pageId) throws BISvsException
  {
    // Goes through svsResolver; Class.cast throws ClassCastException if the resolver returns
    // something other than an instance of svs.
    return svs.cast(getService(svs.getName(), version, conn, null, null, null, pageId,
                               getSvsResolver()));
  }

  /**
   * The default lookup. A version other than the current one is served by the class configured
   * for it, when there is one.
   */
  private static BISvs resolveService(String svsName, String version, JBIPSConnection conn,
                                      String pageId) throws BISvsException
  {
    BISvs target = svsImplMap.get(svsName);
    String implClassName = svsImplNameMap.get(svsName);
    // Only svsImplNameMap decides whether the name is registered.
    if (implClassName == null)
      throw svsNotFound(svsName);
    String versionClassName = getVersionImplClassName(svsName, version);
    // For example, if version "v1" is configured with class X while Y is registered, the shared
    // instance is dropped and a new X is built; if X equals Y, the shared instance is kept.
    if (versionClassName != null && !versionClassName.equals(implClassName))
    {
      implClassName = versionClassName;
      target = null;
    }
    if (target == null)
    {
      // With no shared instance, or after a version switch, each lookup builds a new instance tied
      // to the lookup's connection, which getJBIPSConnection then prefers over the call frame's.
      target = newInstance(svsName, implClassName);
      if (target instanceof BISvsImpl)
        ((BISvsImpl) target).connection = conn;
    }
    // The context service comes back unwrapped, so its calls push no call frame and bind no
    // session.
    if (target instanceof ContextSvs)
      return target;
    Class<?> iface;
    try
    {
      iface = Class.forName(svsName, false, target.getClass().getClassLoader());
    }
    catch (ClassNotFoundException e)
    {
      throw svsNotFound(svsName);
    }
    // The proxy implements only the interface named svsName, so it can be cast only to that
    // interface and its supertypes.
    return (BISvs) Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] { iface },
                                          new CallHandler(target, conn, version, pageId));
  }

  private static String getVersionImplClassName(String svsName, String version)
  {
    // A null version or the current version keeps the registered class.
    if (version == null || SvConfig.CURRENT_VERSION.equals(version))
      return null;
    SvsConfig config = BIContext.getSvsConfig();
    SvConfig svConfig = config == null ? null : config.getSvConfig(svsName);
    return svConfig == null ? null : svConfig.getImplClassName(version);
  }

  private static BISvs newInstance(String svsName, String implClassName) throws BISvsException
  {
    try
    {
      // Class.forName(String) uses this class's loader, so the implementation must be visible from
      // it.
      return (BISvs) Class.forName(implClassName).getConstructor().newInstance();
    }
    catch (InvocationTargetException e)
    {
      // An exception thrown by the constructor is unwrapped: a BISvsException passes through with
      // its code, and anything else is wrapped with the invalid-implementation code.
      if (e.getCause() instanceof BISvsException)
        throw (BISvsException) e.getCause();
      throw new BISvsException(e.getCause().getMessage(),
                               FwkMessage.SVS_INVALID_IMPL.getCodeAndMessage(), e.getCause());
    }
    catch (ReflectiveOperationException | LinkageError | ClassCastException e)
    {
      // ClassCastException covers a class that loads but is not a BISvs.
      throw new BISvsException(JBIPSFwkBundle.format("SVS_INVALID_IMPL", svsName, implClassName),
                               FwkMessage.SVS_INVALID_IMPL.getCodeAndMessage(), e);
    }
  }

  private static BISvsException svsNotFound(String svsName)
  {
    return new BISvsException(JBIPSFwkBundle.format("SVS_NOT_FOUND", svsName),
                              FwkMessage.SVS_NOT_FOUND.getCodeAndMessage());
  }

  /**
   * Initialises the service manager class, which registers the configured services, if it has
   * not run yet. Within that initialisation, or when the class is absent, this does nothing.
   */
  private static void loadSvsManager()
  {
    try
    {
      // Passing true initialises the class, so its static block runs at most once; later calls
      // find it already initialised.
      Class.forName(SVS_MANAGER_CLASS, true, BISvsManagerBase.class.getClassLoader());
    }
    catch (ClassNotFoundException e)
    {
      // Without the class, lookups go on with whatever the tables already hold.
      logger.fine("No service manager class: " + SVS_MANAGER_CLASS);
    }
  }

  /**
   * Serves each call on the service proxy with the connection, version and page id it was looked
   * up with, and with the connection's user session bound to the thread.
   */
  private static final class CallHandler implements InvocationHandler
  {
    private final BISvs target;
    private final JBIPSConnection conn;
    private final String version;
    private final String pageId;

    CallHandler(BISvs target, JBIPSConnection conn, String version, String pageId)
    {
      this.target = target;
      this.conn = conn;
      this.version = version;
      this.pageId = pageId;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
    {
      // Object methods get no call frame; equals and hashCode use the proxy's identity, so two
      // proxies over one instance are unequal, while other Object methods such as toString go to
      // the target.
      if (method.getDeclaringClass() == Object.class)
      {
        if (method.getName().equals("equals"))
          return proxy == args[0];
        if (method.getName().equals("hashCode"))
          return System.identityHashCode(proxy);
        return method.invoke(target, args);
      }
      // The frame replaced here is put back in finally, so nested proxy calls on one thread unwind
      // to the outer call's connection and version.
      BISvsImpl.CallFrame prevCall = BISvsImpl.pushCall(conn, version, pageId);
      String sessionId = conn == null ? null : conn.getSessionId();
      // bindSession returns the previous id, which is restored afterwards; when the connection has
      // no session id, the thread's current binding is left as it is.
      String prevSessionId = sessionId == null ? null : BIContext.bindSession(sessionId);
      try
      {
        return method.invoke(target, args);
      }
      catch (InvocationTargetException e)
      {
        // Rethrows the target's own exception instead of the reflective wrapper, so callers see
        // the declared BISvsException.
        throw e.getCause();
      }
      finally
      {
        BISvsImpl.popCall(prevCall);
        if (sessionId != null)
          BIContext.bindSession(prevSessionId);
      }
    }
  }

  // Invocation by operation name ---------------------------------------------------------------

  /**
   * Calls the operation of a remotable service by name, with the given arguments. The version
   * becomes the request's client API version and uiChannel (a UIChannel name) its UI channel.
   */
  public static Object invoke(String svsName, String version, String operation,
                              JBIPSConnection conn, String reqId, String userId, String uiChannel,
                              Object... params) throws BISvsException
  {
    // An unknown, non-remotable or mismatched operation fails here, before any service is looked
    // up.
    Method method = findOperation(svsName, operation, params);
    return invokeOperation(method, svsName, version, conn, reqId, userId, uiChannel, params);
  }

  /**
   * As invoke, but the operation runs in the background. The service and operation are checked
   * at once; the returned result turns COMPLETE with the operation's result, or ERROR with its
   * error.
   */
  public static AsyncInvocResult invokeAsync(final String svsName, final String version,
                                             String operation, final JBIPSConnection conn,
                                             final String reqId, final String userId,
                                             final String uiChannel, final Object... params)
    throws BISvsException
  {
    final Method method = findOperation(svsName, operation, params);
    final AsyncInvocResultImpl result = new AsyncInvocResultImpl();
    // The request values and the session id are captured on the calling thread, since the pool
    // thread has its own bindings; the map is copied, so later changes by the caller are not seen.
    final Map<String, Object> requestValues =
      new HashMap<String, Object>(BIContext.getRequestValues());
    final String sessionId = BIContext.getCurrentSessionId();
    getAsyncExecutor().execute(new Runnable()
    {
      public void run()
      {
        BIContext.setRequestValues(requestValues);
        BIContext.bindSession(sessionId);
        result.setStatus(AsyncInvocResultStatus.RUNNING);
        try
        {
          result.setResult(invokeOperation(method, svsName, version, conn, reqId, userId,
                                           uiChannel, params));
          result.setStatus(AsyncInvocResultStatus.COMPLETE);
        }
        catch (Throwable t)
        {
          logger.log(Level.SEVERE, "Asynchronous invocation failed: " + svsName, t);
          // Only a BISvsException supplies an error code and code message; for any other throwable
          // they are null, and String.valueOf(t) becomes the details.
          BISvsException be = t instanceof BISvsException ? (BISvsException) t : null;
          result.setInvocError(new InvocError(t.getMessage(), String.valueOf(t),
                                              be == null ? null : be.getCode(),
                                              be == null ? null : be.getCodeMessage()));
          result.setStatus(AsyncInvocResultStatus.ERROR);
        }
        finally
        {
          // Clears the request values and the session binding, so the next task on this reused
          // pool thread does not inherit them.
          BIContext.setRequestValues(null);
          BIContext.bindSession(null);
        }
      }
    });
    return result;
  }

  /**
   * Synchronized so that concurrent first calls create only one pool.
   */
  private static synchronized ExecutorService getAsyncExecutor()
  {
    if (asyncExecutor == null)
    {
      // A cached pool creates threads on demand and reuses idle ones; as daemons they do not keep
      // the JVM alive.
      asyncExecutor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "BISvsManager-async");
        t.setDaemon(true);
        return t;
      });
    }
    return asyncExecutor;
  }

  private static Object invokeOperation(Method method, String svsName, String version,
                                        JBIPSConnection conn, String reqId, String userId,
                                        String uiChannel, Object[] params) throws BISvsException
  {
    // setRequestValues returns the previous map, which finally puts back; working on a copy keeps
    // the version and channel written here out of the caller's request.
    Map<String, Object> prevRequest =
      BIContext.setRequestValues(new HashMap<String, Object>(BIContext.getRequestValues()));
    try
    {
      Map<String, Object> request = BIContext.getRequestValues();
      if (version != null)
        request.put(ContextSvsImpl.API_VERSION, version);
      if (uiChannel != null)
      {
        try
        {
          // An unknown channel name is logged and skipped instead of failing the call.
          request.put(UI_CHANNEL, UIChannel.valueOf(uiChannel));
        }
        catch (IllegalArgumentException e)
        {
          logger.warning("Unknown UI channel: " + uiChannel);
        }
      }
      // Looked up after the request values are set, through svsResolver, so both the resolver and
      // the proxied call see them.
      BISvs svs = getService(svsName, version, conn, reqId, userId, uiChannel, null);
      return method.invoke(svs, params);
    }
    catch (InvocationTargetException e)
    {
      Throwable cause = e.getCause();
      if (cause instanceof BISvsException)
        throw (BISvsException) cause;
      // Any other exception is wrapped with the generic framework code; String.valueOf turns a
      // null message into "null".
      throw new BISvsException(String.valueOf(cause.getMessage()),
                               FwkMessage.FWK_ERROR.getCodeAndMessage(), cause);
    }
    catch (IllegalAccessException e)
    {
      throw new BISvsException(e.getMessage(), FwkMessage.FWK_ERROR.getCodeAndMessage(), e);
    }
    finally
    {
      BIContext.setRequestValues(prevRequest);
    }
  }

  /**
   * The remotable method of the service interface named svsName with the given name, whose
   * parameters accept the given arguments.
   */
  private static Method findOperation(String svsName, String operation, Object[] params)
    throws BISvsException
  {
    loadSvsManager();
    // Names not in svsImplNameMap are rejected before any class is loaded.
    if (svsName == null || !svsImplNameMap.containsKey(svsName))
      throw svsNotFound(svsName);
    Class<?> iface;
    try
    {
      iface = Class.forName(svsName);
    }
    catch (ClassNotFoundException e)
    {
      throw svsNotFound(svsName);
    }
    Remotable remotable = iface.getAnnotation(Remotable.class);
    // The interface must carry Remotable with value true; a single method is refused only when it
    // carries Remotable(false) itself.
    if (remotable == null || !remotable.value())
      throw notRemotable(svsName);
    int argCount = params == null ? 0 : params.length;
    // The first method whose name and parameters fit wins, so among overloads that all accept the
    // arguments, the one getMethods lists first is used.
    for (Method method : iface.getMethods())
    {
      if (method.getName().equals(operation) && accepts(method.getParameterTypes(), params))
      {
        Remotable methodRemotable = method.getAnnotation(Remotable.class);
        if (methodRemotable != null && !methodRemotable.value())
          throw notRemotable(svsName + "." + operation);
        return method;
      }
    }
    // For example, operation run called with two arguments on a.B gives "Service a.B has no
    // operation run taking 2 argument(s)".
    throw new BISvsException(JBIPSFwkBundle.format("SVS_NO_OPERATION", svsName, operation,
                                                   argCount),
                             FwkMessage.REMOTING_SVS_NO_OPERATION.getCodeAndMessage());
  }

  private static BISvsException notRemotable(String name)
  {
    return new BISvsException(JBIPSFwkBundle.format("SVS_NOT_REMOTABLE", name),
                              FwkMessage.REMOTING_SVS_NOT_REMOTABLE.getCodeAndMessage());
  }

  private static boolean accepts(Class<?>[] types, Object[] params)
  {
    int argCount = params == null ? 0 : params.length;
    if (types.length != argCount)
      return false;
    for (int i = 0; i < argCount; i++)
    {
      Class<?> type = types[i];
      // A null argument fits any reference parameter but no primitive one, since null cannot be
      // unboxed.
      if (params[i] == null)
      {
        if (type.isPrimitive())
          return false;
      }
      else if (!box(type).isInstance(params[i]))
      {
        return false;
      }
    }
    return true;
  }

  private static Class<?> box(Class<?> type)
  {
    // Primitive parameter types are checked against their wrappers, because reflective calls take
    // primitives boxed; for example, an Integer fits int but not long.
    if (!type.isPrimitive())
      return type;
    if (type == int.class)
      return Integer.class;
    if (type == long.class)
      return Long.class;
    if (type == boolean.class)
      return Boolean.class;
    if (type == double.class)
      return Double.class;
    if (type == float.class)
      return Float.class;
    if (type == short.class)
      return Short.class;
    if (type == byte.class)
      return Byte.class;
    // char is the only primitive parameter type left after the seven above.
    return Character.class;
  }
}
