/*
 * Tests which services the manager hands out after start-up, and the error codes that calls by
 * name through BISvsManagerProxy give for bad service names, operations or services. Calls by name
 * pass "-1", the same value given to getImplClassName, and failures are told apart by their
 * FwkMessage code.
 */
package oracle.bi.nanserver.fwk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Iterator;
import java.util.Map;

import oracle.bi.nanserver.fwk.common.UIChannel;
import oracle.bi.nanserver.fwk.config.SvConfig;
import oracle.bi.nanserver.fwk.context.BIContext;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.message.FwkMessage;
import oracle.bi.nanserver.svs.common.DiscoverySvs;
import oracle.bi.nanserver.svs.service.BISvsManager;
import oracle.bi.nanserver.svs.service.BISvsManagerProxy;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The service manager after start-up. The methods run in name order, so the first one reaches the
 * manager only through BISvsManagerProxy, as a remote client does, before anything touches a
 * member declared in BISvsManager. (A synchronous call by name: DiscoverySvsTest.)
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BISvsManagerTest
{
  private static final String DISCOVERY = DiscoverySvs.class.getName();

  @Test
  public void asyncInvocationCompletesWithResult() throws Exception
  {
    // invokeAsync returns before the call ends; the loop polls every 10 ms for at most 5 seconds
    // and stops early on completion or error, so a call that never finishes fails the status
    // assert instead of hanging the run.
    AsyncInvocResult result =
      BISvsManagerProxy.invokeAsync(DISCOVERY, "-1", "getServerVersion", null, null, null, null);
    long end = System.currentTimeMillis() + 5000;
    while (result.getStatus() != AsyncInvocResultStatus.COMPLETE && !result.isError()
           && System.currentTimeMillis() < end)
    {
      Thread.sleep(10);
    }
    assertEquals(AsyncInvocResultStatus.COMPLETE, result.getStatus());
    assertEquals("4.2", result.getResult());
  }

  @Test
  public void servicesHandedOutAfterStartUp() throws Exception
  {
    assertNotNull(BISvsManager.getSecuritySvs());
    assertNotNull(BISvsManager.getMetadataSvs());
    Iterator<Map.Entry<String, SvConfig>> it = BIContext.getSvsConfig().getSvConfigIterator();
    while (it.hasNext())
    {
      Map.Entry<String, SvConfig> entry = it.next();
      // Each configuration key is an interface name; entries whose implementation class cannot be
      // loaded here are skipped, so only loadable services must come back as instances of their
      // interface.
      if (!loads(entry.getValue().getImplClassName("-1")))
        continue;
      Class<?> iface = Class.forName(entry.getKey());
      Object svs = BISvsManager.getServiceInternal(iface.asSubclass(BISvs.class), null);
      assertTrue(entry.getKey(), iface.isInstance(svs));
    }
  }

  @Test
  public void unconfiguredOrNonRemotableServiceIsRefused() throws Exception
  {
    // Three refusals in turn: a service name that is not configured, an operation the discovery
    // service lacks, and a view generation service that may not be called remotely.
    assertCode(FwkMessage.SVS_NOT_FOUND, "oracle.bi.nanserver.svs.NoSuchSvs", "getServerVersion");
    assertCode(FwkMessage.REMOTING_SVS_NO_OPERATION, DISCOVERY, "noSuchOperation");
    assertCode(FwkMessage.REMOTING_SVS_NOT_REMOTABLE,
               "oracle.bi.nanserver.svs.viewgen.ViewGenSvs", "getView");
    // The FLASH channel names a view generation service that is not configured; the getter
    // returns null instead of throwing.
    BIContext.getRequestValues().put("nanserver.fwk.UIChannel", UIChannel.FLASH);
    try
    {
      assertNull(BISvsManager.getViewGenSvs());
    }
    finally
    {
      // Removing the channel in finally keeps it from reaching later calls on this thread; without
      // it the default view generation service is handed out.
      BIContext.getRequestValues().remove("nanserver.fwk.UIChannel");
    }
    assertNotNull(BISvsManager.getViewGenSvs());
  }

  /**
   * LinkageError is caught too, so a class that is present but cannot be linked or initialised
   * counts as not loadable.
   */
  private static boolean loads(String className)
  {
    try
    {
      Class.forName(className);
      return true;
    }
    catch (ClassNotFoundException | LinkageError e)
    {
      return false;
    }
  }

  /**
   * fail throws AssertionError, which the BISvsException catch does not take, so a call that
   * succeeds fails the test with the service and operation in its message.
   */
  private static void assertCode(FwkMessage expected, String svsName, String operation)
  {
    try
    {
      BISvsManagerProxy.invoke(svsName, "-1", operation, null, null, null, null);
      fail(svsName + "." + operation);
    }
    catch (BISvsException e)
    {
      assertEquals(expected.getCode(), e.getCode());
    }
  }
}
