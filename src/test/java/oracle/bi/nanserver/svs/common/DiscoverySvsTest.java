/*
 * Calls the discovery service by its class name and a method name through the manager proxy, not
 * through a typed reference, and checks the values returned.
 */
package oracle.bi.nanserver.svs.common;

import static org.junit.Assert.*;

import java.util.Arrays;

import oracle.bi.nanserver.StandInFixture;
import oracle.bi.nanserver.svs.service.BISvsManagerProxy;

import org.junit.BeforeClass;
import org.junit.Test;

public class DiscoverySvsTest
{
  /**
   * The proxy looks the service up by its fully qualified class name.
   */
  private static final String SVS = DiscoverySvs.class.getName();

  @BeforeClass
  public static void logon() throws Exception
  {
    StandInFixture.logon();
  }

  @Test
  public void supportedFeaturesAndServerVersionAreServedByName() throws Exception
  {
    String features = (String) BISvsManagerProxy.invoke(SVS, "-1", "getSupportedFeatures", null, null, null, null);
    // Splitting on a comma plus optional whitespace accepts both "A,B" and "A, B"; containsAll
    // permits extra features in any order.
    assertTrue(Arrays.asList(features.split(",\\s*")).containsAll(Arrays.asList("ViewCatalog", "PivotTable", "MultipleConnections")));

    assertEquals("4.2", BISvsManagerProxy.invoke(SVS, "-1", "getServerVersion", null, null, null, null));
  }
}
