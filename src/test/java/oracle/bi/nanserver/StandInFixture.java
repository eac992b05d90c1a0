package oracle.bi.nanserver;

import java.nio.file.Paths;
import java.util.Map;

import oracle.bi.nanserver.fwk.context.BIContext;
import oracle.bi.nanserver.svs.security.LoginResult;
import oracle.bi.nanserver.svs.service.BISvsManager;

import standin.server.StandInServer;

/**
 * Starts the stand-in presentation server once per test JVM on a free port of this machine,
 * points the program's settings at it, and logs the test user on from the program's start.
 */
public final class StandInFixture
{
  public static final String USER = "analyst";
  public static final String PASSWORD = "analyst-pw";

  private static int port = -1;

  private StandInFixture()
  {
  }

  public static synchronized int start() throws Exception
  {
    // A port below 0 means not started yet. The method is synchronized, so concurrent tests start
    // a single server.
    if (port < 0)
    {
      port = StandInServer.start(Paths.get(StandInFixture.class.getResource("/standin/settings.properties").toURI()));
      // The settings become system values, so every later lookup in this JVM reaches this port.
      for (Map.Entry<String, String> e : StandInServer.clientSettings(port).entrySet())
        BIContext.setSystemValue(e.getKey(), e.getValue());
    }
    return port;
  }

  /** Logs the test user on through the service manager; the session is bound to this thread. */
  public static LoginResult logon() throws Exception
  {
    // start() comes first, so the client settings are in place before the logon uses them.
    start();
    return BISvsManager.getSecuritySvs().logon(USER, PASSWORD);
  }
}
