/*
 * Checks the message sandbox flow of MsgdbSvs. Messages saved to one named sandbox show in
 * getMessages for that sandbox only, publish makes them visible when another sandbox is read, and
 * a deleted sandbox neither lists them nor can be published. The service and one session id are
 * fetched once for the class after logon. Messages are read back into an insertion-ordered map
 * keyed by name.
 */
package oracle.bi.nanserver.svs.message;

import static org.junit.Assert.*;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.bi.nanserver.StandInFixture;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.service.BISvsManager;
import oracle.bi.web.soap.internal.NameValuePair;
import oracle.bi.web.soap.internal.WebMessageTable;

import org.junit.BeforeClass;
import org.junit.Test;

public class MsgdbSvsTest
{
  private static MsgdbSvs svs;
  private static String sessionId;

  @BeforeClass
  public static void logon() throws Exception
  {
    StandInFixture.logon();
    svs = BISvsManager.getServiceInternal(MsgdbSvs.class, null);
    sessionId = BISvsManager.getContextSvs().validateSession(null);
  }

  /**
   * Turns the name/value pairs for a sandbox and language into a map. A repeated name keeps the
   * last value.
   */
  private static Map<String, String> messages(String sandbox, String language) throws BISvsException
  {
    Map<String, String> m = new LinkedHashMap<String, String>();
    for (NameValuePair p : svs.getMessages(sandbox, language, sessionId).getMessages())
      m.put(p.getName(), p.getValue());
    return m;
  }

  @Test
  public void savedSandboxShowsInGetMessagesAndPublishMakesItPublic() throws Exception
  {
    // System.nanoTime makes the message name unique per run, so a message published in an earlier
    // run cannot satisfy the check on the other sandbox.
    String name = "msgdbtest.greeting." + System.nanoTime();
    save("msgdb-test", name, "Hello");

    assertEquals("Hello", messages("msgdb-test", "en").get(name));
    // Before publish, the message is not visible from another sandbox.
    assertFalse(messages("msgdb-other", "en").containsKey(name));

    svs.publish("msgdb-test", "en", sessionId);
    assertEquals("Hello", messages("msgdb-other", "en").get(name));
  }

  @Test
  public void deletedSandboxIsGoneAndNotPublished() throws Exception
  {
    String name = "msgdbtest.farewell." + System.nanoTime();
    save("msgdb-deleted", name, "Bye");

    // After deleteSandbox the message no longer lists, and publishing that sandbox must fail with
    // the MSGDB_SVS_ERROR code.
    svs.deleteSandbox("msgdb-deleted", "en", sessionId);
    assertFalse(messages("msgdb-deleted", "en").containsKey(name));
    try
    {
      svs.publish("msgdb-deleted", "en", sessionId);
      fail("the sandbox was deleted");
    }
    catch (BISvsException expected)
    {
      assertEquals(SvsMessage.MSGDB_SVS_ERROR.getCode(), expected.getCode());
    }
  }

  /**
   * Saves one English message as a one-entry WebMessageTable, using the session from logon.
   */
  private void save(String sandbox, String name, String value) throws Exception
  {
    WebMessageTable table = new WebMessageTable();
    NameValuePair msg = new NameValuePair();
    msg.setName(name);
    msg.setValue(value);
    table.getMessages().add(msg);
    svs.saveToSandbox(sandbox, "en", table, sessionId);
  }
}
