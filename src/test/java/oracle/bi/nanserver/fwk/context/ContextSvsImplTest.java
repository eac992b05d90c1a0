/*
 * Checks the context service's lookup across request, user session, session state and system
 * values, and the life of a session started on it. Cleanup runs in finally, so a failed assert
 * leaves no value or session behind for other tests on the same context.
 */
package oracle.bi.nanserver.fwk.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Collections;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.message.FwkMessage;
import oracle.bi.nanserver.fwk.service.BISvsManagerBase;

import org.junit.Test;

public class ContextSvsImplTest
{
  /**
   * getValue searches the request, then the user session, then the system values; the session
   * started at logon gives the session id until it ends.
   */
  @Test
  public void valuesAndSessionFollowTheLookupOrder() throws Exception
  {
    ContextSvs ctx = BISvsManagerBase.getContextSvs();
    String key = "test.fwk.key";
    ctx.startSession("sid-1", "user", null);
    try
    {
      ctx.setValue(key, Scope.SYSTEM, "system");
      // With only a system value and a session-state value set, the state value wins.
      ctx.addSessionStateValues(Collections.<String, Object>singletonMap(key, "state"));
      assertEquals("state", ctx.getValue(key));
      ctx.setValue(key, Scope.USER_SESSION, "session");
      assertEquals("session", ctx.getValue(key));
      ctx.setValue(key, Scope.REQUEST, "request");
      assertEquals("request", ctx.getValue(key));
      assertEquals("system", ctx.getValue(key, Scope.SYSTEM));

      // With no connection the current session's id comes back; a connection brings its own
      // session id, which is returned instead.
      assertEquals("sid-1", ctx.validateSession(null));
      assertEquals("sid-2", ctx.validateSession(JBIPSConnection.createDefaultConnection("sid-2")));
    }
    finally
    {
      ctx.clearValue(key, Scope.REQUEST);
      ctx.clearValue(key, Scope.SYSTEM);
      ctx.endSession();
    }
    // The user-session value was never cleared by hand: it ends with the session.
    assertNull(ctx.getValue(key));
    // With true a missing session gives null; without it, the call throws NO_SESSION.
    assertNull(ctx.validateSession(null, true));
    try
    {
      ctx.validateSession(null);
      fail();
    }
    catch (BISvsException e)
    {
      assertEquals(FwkMessage.NO_SESSION.getCode(), e.getCode());
    }
  }
}
