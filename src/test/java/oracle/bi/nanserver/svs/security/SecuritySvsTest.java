/*
 * Drives the security service on the server started by StandInFixture. It covers logons over SOAP
 * and RPC, with session parameters, for another user and with wrong passwords, then logoff,
 * connections, privileges, session variables, shared-folder refresh, session-state restore,
 * preferences and the scid. Most tests start the server and log on as the user they need, then
 * read results from the session state through the context service. The @After method logs the test
 * user on again, so each test leaves the thread's session as the others expect.
 */
package oracle.bi.nanserver.svs.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oracle.bi.nanserver.StandInFixture;
import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.context.ContextSvs;
import oracle.bi.nanserver.fwk.context.Scope;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.model.NameDescr;
import oracle.bi.nanserver.svs.service.BISvsManager;
import oracle.bi.nanserver.svs.service.BISvsManagerProxy;
import oracle.bi.nanserver.ui.jclient.BISvsManagerClient;
import oracle.bi.web.soap.internal.ItemInfo;

import org.junit.After;
import org.junit.Test;

/** The security service's jobs from the program's start, against the stand-in presentation server. */
public class SecuritySvsTest
{
  /**
   * The service's class name, with which BISvsManagerProxy.invoke reaches it by name.
   */
  private static final String SVS = SecuritySvs.class.getName();

  @After
  public void logonAgain() throws Exception
  {
    // leave the thread with the test user's session, as the other tests expect
    StandInFixture.logon();
  }

  private static SecuritySvs svs()
  {
    return BISvsManager.getSecuritySvs();
  }

  private static Object state(String key) throws BISvsException
  {
    // Reads one session-state value through the context service; keys not set give null, as the
    // refreshSharedDirs case shows.
    return BISvsManager.getContextSvs().getSessionStateValue(key);
  }

  /** The paths of the shared folders in the session state. */
  @SuppressWarnings("unchecked")
  private static List<String> sharedDirs() throws BISvsException
  {
    List<String> paths = new ArrayList<String>();
    // The shared-folder state is cast to a list of ItemInfo. If it is absent, the for-each over
    // null throws a NullPointerException.
    for (ItemInfo item : (List<ItemInfo>) state("nanserver.svs.sharedDirs"))
      paths.add(item.getPath());
    return paths;
  }

  // ---- logon ---------------------------------------------------------------------------------

  @Test
  public void logonOverSoapFillsTheSession() throws Exception
  {
    StandInFixture.start();
    // The two-argument logon fills locale, time zone, home folder, shared root and shared folders.
    // marie's fr_FR becomes Locale.FRANCE in the session state.
    LoginResult r = svs().logon("marie", "marie-pw");
    assertEquals("fr_FR", r.locale);
    assertEquals("Europe/Paris", r.tz);
    assertEquals("/users/marie", r.homeDir.name);
    assertEquals(Locale.FRANCE, state("nanserver.fwk.locale"));
    assertEquals(TimeZone.getTimeZone("Europe/Paris"), state("nanserver.fwk.timezone"));
    assertEquals("/users/marie", ((ItemInfo) state("nanserver.svs.userHomeDir")).getPath());
    assertEquals("/shared", ((ItemInfo) state("nanserver.svs.sharedRootDir")).getPath());
    assertTrue(sharedDirs().contains("/shared/Sales"));
  }

  @Test
  public void logonOverSoapWithSessionParameters() throws Exception
  {
    StandInFixture.start();
    Map<String, Object> params = new HashMap<String, Object>();
    params.put(SecuritySvs.PARAM_LOCALE_LANG, "de");
    params.put(SecuritySvs.PARAM_LOCALE_COUNTRY, "AT");
    params.put(SecuritySvs.PARAM_USER_AGENT, "JUnit");
    // The service instance key goes in with LOGIN_PARAM_PREFIX and is read back as the session
    // property serviceinstancekey.
    params.put(SecuritySvs.LOGIN_PARAM_PREFIX + SecuritySvs.PARAM_SERVICE_INSTANCE_KEY, "sik-1");
    SecuritySvsOpts soap = new SecuritySvsOpts();
    soap.useREST = false;
    LoginResult r = BISvsManagerClient.getSecuritySvs().logon(StandInFixture.USER, StandInFixture.PASSWORD, params, soap);
    // Language de and country AT come back as de_AT and set the user locale to new Locale("de",
    // "AT").
    assertEquals("de_AT", r.locale);
    assertEquals(new Locale("de", "AT"), BISvsManager.getContextSvs().getCurUserLocale());
    assertEquals("sik-1", svs().getCurUserSessionProp("serviceinstancekey"));
  }

  @Test
  public void logonOverRpcWithSessionParameters() throws Exception
  {
    StandInFixture.start();
    Map<String, Object> params = new HashMap<String, Object>();
    params.put(SecuritySvs.PARAM_LOCALE_LANG, "it");
    params.put(SecuritySvs.PARAM_LOCALE_COUNTRY, "IT");
    params.put(SecuritySvs.PARAM_USER_AGENT, "JUnit");
    params.put(SecuritySvs.LOGIN_PARAM_PREFIX + SecuritySvs.PARAM_SERVICE_INSTANCE_KEY, "sik-2");
    LoginResult r = svs().logon("marie", "marie-pw", params, new SecuritySvsOpts());
    // On this path the locale holds only the language, it. The time zone still comes from marie's
    // own setting, Europe/Paris.
    assertEquals("it", r.locale);
    assertEquals(TimeZone.getTimeZone("Europe/Paris"), state("nanserver.fwk.timezone"));
    assertEquals("/users/marie", r.homeDir.name);
    assertEquals("/shared", ((ItemInfo) state("nanserver.svs.sharedRootDir")).getPath());
    assertEquals("sik-2", svs().getCurUserSessionProp("serviceinstancekey"));
    assertEquals("marie", svs().getCurUser());
  }

  @Test
  public void logonForATenantUser() throws Exception
  {
    StandInFixture.start();
    // the third string names the user the administrator's session acts for
    svs().logon("sysadmin", "sysadmin-pw", "marie", null, null);
    // The session now acts as marie, whose tenant is acme, and the USER session variable names her
    // too.
    assertEquals("marie", svs().getCurUser());
    assertEquals("acme", svs().getTenantID(svs().getCurUser()));
    assertEquals("marie", svs().getCurUserSessionProp("USER"));
    // The same holds with a SecuritySvsOpts passed instead of null.
    svs().logon("sysadmin", "sysadmin-pw", "marie", null, new SecuritySvsOpts());
    assertEquals("marie", svs().getCurUser());
    try
    {
      // The test user is not an administrator, so acting for marie fails with SECURITY_SVS_ERROR.
      svs().logon(StandInFixture.USER, StandInFixture.PASSWORD, "marie", null, null);
      fail("only an administrator acts for another user");
    }
    catch (BISvsException e)
    {
      assertEquals(SvsMessage.SECURITY_SVS_ERROR.getCode(), e.getCode());
    }
  }

  @Test
  public void wrongPasswordGivesTheLogonError() throws Exception
  {
    StandInFixture.start();
    // Logging off first means the final isLoggedIn check sees only what the failed logons left
    // behind.
    svs().logoff();
    try
    {
      svs().logon(StandInFixture.USER, "wrong", new SecuritySvsOpts());
      fail("logged on with a wrong password");
    }
    catch (BISvsException e)
    {
      // With options, a wrong password gives SECURITY_SVS_LOGIN_FAILED. The two-argument form
      // below gives the general SECURITY_SVS_ERROR instead.
      assertEquals(SvsMessage.SECURITY_SVS_LOGIN_FAILED.getCode(), e.getCode());
    }
    try
    {
      svs().logon(StandInFixture.USER, "wrong");
      fail("logged on with a wrong password");
    }
    catch (BISvsException e)
    {
      assertEquals(SvsMessage.SECURITY_SVS_ERROR.getCode(), e.getCode());
    }
    assertFalse(svs().isLoggedIn());
  }

  // ---- logoff, connections -------------------------------------------------------------------

  @Test
  public void logoffEndsTheSession() throws Exception
  {
    StandInFixture.logon();
    // invoke calls isLoggedIn, getCurUser and logoff by name, with null for every argument after
    // the class name.
    assertTrue((Boolean) BISvsManagerProxy.invoke(SVS, null, "isLoggedIn", null, null, null, null));
    assertEquals(StandInFixture.USER, BISvsManagerProxy.invoke(SVS, null, "getCurUser", null, null, null, null));
    BISvsManagerProxy.invoke(SVS, null, "logoff", null, null, null, null);
    assertFalse(svs().isLoggedIn());
    // After logoff, getCurUser returns null rather than throwing.
    assertNull(svs().getCurUser());
    svs().logoff(); // not logged on: only a warning
  }

  @Test
  public void logoffOfAConnectionEndsItsServerSession() throws Exception
  {
    StandInFixture.logon();
    // validateSession(null) gives the current session's id, to which the new connection is bound.
    String sessionId = BISvsManager.getContextSvs().validateSession(null);
    JBIPSConnection conn = svs().createConnection("sec-logoff", sessionId);
    // Logging off through the connection ends the thread's session as well as the server's.
    svs().logoff(conn);
    assertFalse(svs().isLoggedIn());
    // the server no longer knows the session
    assertFalse(svs().restoreSessionState(sessionId));
  }

  @Test
  public void createAndCloseConnections() throws Exception
  {
    // start returns the port the server listens on, from which the analytics URL is built.
    String analytics = "http://127.0.0.1:" + StandInFixture.start() + "/analytics";
    JBIPSConnection plain = svs().createConnection("sec-plain", null);
    assertEquals("sec-plain", plain.getConnectionId());
    // a new connection speaks HTTP to the analytics URL of the request
    ContextSvs context = BISvsManager.getContextSvs();
    // The URL is set in REQUEST scope only around the three-argument createConnection, which takes
    // it up. The finally clears it so later calls do not inherit it.
    context.setValue("oracle.bi.presentation.url", Scope.REQUEST, analytics);
    JBIPSConnection conn;
    try
    {
      conn = svs().createConnection("sec-conn", null, true);
    }
    finally
    {
      context.clearValue("oracle.bi.presentation.url", Scope.REQUEST);
    }
    assertEquals(analytics, conn.getBipsURL());
    try
    {
      // An empty connection id is refused with SECURITY_SVS_ERROR.
      svs().createConnection("", null);
      fail("a connection without an id");
    }
    catch (BISvsException e)
    {
      assertEquals(SvsMessage.SECURITY_SVS_ERROR.getCode(), e.getCode());
    }

    // getSecuritySvs(conn) gives a service bound to that connection, and its logon reports the
    // same connection.
    LoginResult r = BISvsManager.getSecuritySvs(conn).logon(StandInFixture.USER, StandInFixture.PASSWORD);
    assertEquals("sec-conn", r.connection.getConnectionId());
    // The first close returns true and, with true passed, also ends the logged-on session. The
    // second close returns false.
    assertTrue(svs().closeConnection(conn, true));
    assertFalse(svs().isLoggedIn());
    assertFalse(svs().closeConnection(conn, false)); // already closed
  }

  // ---- privileges, session variables ---------------------------------------------------------

  @Test
  public void privileges() throws Exception
  {
    StandInFixture.logon();
    // These calls go through the client-side service rather than BISvsManager.
    SecuritySvs client = BISvsManagerClient.getSecuritySvs();
    List<String> all = new ArrayList<String>();
    for (NameDescr p : client.getGlobalPrivileges())
      all.add(p.name);
    // Three global privileges exist and the test user holds the first two.
    assertEquals(Arrays.asList("Access.Global Answers", "Catalog.Create Folders", "Access.Global Office Integration"), all);
    List<String> held = new ArrayList<String>();
    for (NameDescr p : client.getUserGlobalPrivileges())
      held.add(p.name);
    assertEquals(Arrays.asList("Access.Global Answers", "Catalog.Create Folders"), held);
    // hasPrivilege accepts a Privilege constant or a privilege name. Office Integration, not held,
    // is refused either way.
    assertTrue(client.hasPrivilege(Privilege.CATALOG_CREATE_FOLDERS));
    assertFalse(client.hasPrivilege(Privilege.ACCESS_BIO));
    assertTrue(client.hasPrivilege("Access.Global Answers"));
    assertFalse(client.hasPrivilege("Access.Global Office Integration"));
  }

  @Test
  public void sessionVariables() throws Exception
  {
    StandInFixture.logon();
    assertEquals(StandInFixture.USER, svs().getCurUserSessionProp("NQ_SESSION.USER"));
    // The list form returns one value per name, in order, with null for an unknown variable.
    assertEquals(Arrays.asList("Ann Analyst", "East", null),
        svs().getCurUserSessionProp(Arrays.asList("DISPLAYNAME", "REGION", "NOSUCHVAR")));
  }

  // ---- session state -------------------------------------------------------------------------

  @Test
  public void refreshSharedDirs() throws Exception
  {
    StandInFixture.start();
    svs().logon(StandInFixture.USER, StandInFixture.PASSWORD, new SecuritySvsOpts());
    assertNull(state("nanserver.svs.sharedDirs")); // the RPC logon gives none
    // Without an argument, the shared folders are loaded for the current session.
    svs().refreshSharedDirs();
    assertTrue(sharedDirs().contains("/shared/Sales"));

    svs().logon(StandInFixture.USER, StandInFixture.PASSWORD, new SecuritySvsOpts());
    // With a session id the same is done for that session; an unknown id throws
    // SECURITY_SVS_ERROR.
    svs().refreshSharedDirs(BISvsManager.getContextSvs().validateSession(null));
    assertTrue(sharedDirs().contains("/shared/Sales"));
    try
    {
      svs().refreshSharedDirs("no-such-session");
      fail("refreshed an unknown session");
    }
    catch (BISvsException e)
    {
      assertEquals(SvsMessage.SECURITY_SVS_ERROR.getCode(), e.getCode());
    }
  }

  @Test
  public void restoreSessionState() throws Exception
  {
    StandInFixture.start();
    svs().logon("marie", "marie-pw", new SecuritySvsOpts());
    assertNull(state("nanserver.svs.sharedDirs"));
    // restoreSessionState refills what the RPC logon left empty, both the shared folders and
    // marie's locale.
    assertTrue(svs().restoreSessionState());
    assertTrue(sharedDirs().contains("/shared/Sales"));
    assertEquals(Locale.FRANCE, state("nanserver.fwk.locale"));

    String sessionId = BISvsManager.getContextSvs().validateSession(null);
    BISvsManager.getContextSvs().addSessionStateValue("nanserver.fwk.locale", Locale.JAPAN);
    // The locale was overwritten with JAPAN, and restoring by id puts FRANCE back, so a restore
    // replaces values rather than only filling gaps.
    assertTrue(svs().restoreSessionState(sessionId));
    assertEquals(Locale.FRANCE, state("nanserver.fwk.locale"));
    // An unknown id, and after logoff a restore without an id, both return false rather than
    // throwing.
    assertFalse(svs().restoreSessionState("no-such-session"));

    svs().logoff();
    assertFalse(svs().restoreSessionState());
  }

  // ---- preferences, scid -------------------------------------------------------------------

  @Test
  public void userPreferencesReadBack() throws Exception
  {
    StandInFixture.start();
    svs().logon("marie", "marie-pw");
    Map<String, String> prefs = new HashMap<String, String>();
    prefs.put("fontSize", "12");
    // < and & check that special characters survive the write and the read.
    prefs.put("note", "a < b & c");
    svs().setUserPreferences(prefs);
    // Preferences are read back through the client-side service.
    Map<String, String> read = BISvsManagerClient.getSecuritySvs().getUserPreferences();
    assertEquals("12", read.get("fontSize"));
    assertEquals("a < b & c", read.get("note"));
  }

  @Test
  public void scid() throws Exception
  {
    StandInFixture.start();
    svs().logon(StandInFixture.USER, StandInFixture.PASSWORD, new SecuritySvsOpts());
    // After the RPC logon the scid is cached in USER_SESSION scope. getSCID of the V2 service must
    // return that same value.
    Object cached = BISvsManager.getContextSvs().getValue("oracle.bi.nanserver.svs.saw.rpc.scid", Scope.USER_SESSION);
    assertNotNull(cached);
    assertEquals(cached, BISvsManager.getSecuritySvsV2().getSCID());
  }
}
