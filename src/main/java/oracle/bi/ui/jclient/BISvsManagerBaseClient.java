package oracle.bi.ui.jclient;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.fwk.service.BISvsManagerBase;

/**
 * Base of the Java client's service accessors. Its controller wraps a service in an invoker of
 * the service interface for the client.
 */
public class BISvsManagerBaseClient
{
  /**
   * One controller is shared by every subclass.
   */
  protected static final SvsController controller = new SvsController();

  protected BISvsManagerBaseClient()
  {
  }

  /**
   * Hands out invokers of service interfaces. An invoker forwards each call to its service. When
   * the service manager gave no service, the invoker looks the service up again on each call, so
   * a service that could not be had at first is used as soon as it is there; until then a call
   * throws the lookup's error.
   */
  public static class SvsController
  {
    public Object getSvsInvoker(final BISvs svs, final Class<? extends BISvs> iface)
    {
      InvocationHandler handler = new InvocationHandler()
      {
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
        {
          // Object's methods are answered by the proxy itself with identity semantics, so they
          // never look up or need a service.
          if (method.getDeclaringClass() == Object.class)
          {
            if (method.getName().equals("equals"))
              return proxy == args[0];
            if (method.getName().equals("hashCode"))
              return System.identityHashCode(proxy);
            return iface.getName() + " invoker";
          }
          // With no service given, the lookup runs on every call, and its exception reaches the
          // caller.
          BISvs target = svs != null ? svs : BISvsManagerBase.getServiceInternal(iface, null);
          try
          {
            return method.invoke(target, args);
          }
          catch (InvocationTargetException e)
          {
            // The service's own exception is rethrown, not the reflection wrapper, so callers
            // catch what the interface declares.
            throw e.getCause();
          }
        }
      };
      return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] { iface }, handler);
    }
  }
}
