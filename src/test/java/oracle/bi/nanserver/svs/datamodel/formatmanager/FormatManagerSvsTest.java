package oracle.bi.nanserver.svs.datamodel.formatmanager;

import static org.junit.Assert.*;

import oracle.bi.nanserver.StandInFixture;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.service.BISvsManager;
import oracle.bi.nanserver.svs.service.BISvsManagerProxy;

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
  public void handedOutInProcessButNotByName() throws Exception
  {
    assertNotNull(BISvsManager.getService(FormatManagerSvs.class, "-1", null, null));

    try
    {
      BISvsManagerProxy.invoke(FormatManagerSvs.class.getName(), "-1", "toString", null, null, null, null);
      fail("FormatManagerSvs is not remotable");
    }
    catch (BISvsException e)
    {
      assertNotNull(e.getCode());
    }
  }
}
