/*
 * Checks that after a class-wide logon, the service manager hands out a FormatManagerSvs when
 * asked by class with the "-1" argument.
 */
package oracle.bi.nanserver.svs.datamodel.formatmanager;

import static org.junit.Assert.*;

import oracle.bi.nanserver.StandInFixture;
import oracle.bi.nanserver.svs.service.BISvsManager;

import org.junit.BeforeClass;
import org.junit.Test;

public class FormatManagerSvsTest
{
  @BeforeClass
  public static void logon() throws Exception
  {
    StandInFixture.logon();
  }

  @Test
  public void handedOutInProcess() throws Exception
  {
    assertTrue(BISvsManager.getService(FormatManagerSvs.class, "-1", null, null) instanceof FormatManagerSvs);
  }
}
