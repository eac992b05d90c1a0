// Stand-in presentation server: message database answers (published messages per language, sandboxes of changes, publish).
package standin.server.handler;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.bi.web.soap.internal.NameValuePair;
import oracle.bi.web.soap.internal.WebMessageTable;

import standin.server.Session;
import standin.server.StandInFault;
import standin.server.StandInHandler;
import standin.server.StandInServer;

/**
 * The published messages of a language start empty. saveToSandbox keeps the table's messages in
 * the named sandbox of that language; getMessages with a sandbox name gives the published
 * messages with the sandbox's on top (without one, the published messages only); publish moves
 * the sandbox's messages into the published ones and empties the sandbox. A null language is the
 * session's.
 */
public class MsgdbHandler implements StandInHandler
{
   private StandInServer server;
   private final Map<String, Map<String, String>> published = new ConcurrentHashMap<>();
   private final Map<String, Map<String, String>> sandboxes = new ConcurrentHashMap<>();

   @Override
   public void register(StandInServer server)
   {
      this.server = server;
      server.addSoapHandler("MsgdbServiceSoap", this);
   }

   private String language(String language, String sessionID)
   {
      Session session = server.session(sessionID);
      if (language != null && !language.isEmpty())
         return language;
      return session.getLanguage() != null ? session.getLanguage() : "en";
   }

   private static String sandboxKey(String sandboxName, String language)
   {
      if (sandboxName == null || sandboxName.isEmpty())
         throw new StandInFault(null, "No sandbox name given");
      return sandboxName + "\n" + language;
   }

   public synchronized WebMessageTable getMessages(String sandboxName, String language, String sessionID)
   {
      String lang = language(language, sessionID);
      Map<String, String> messages = new LinkedHashMap<>(published.getOrDefault(lang, Map.of()));
      if (sandboxName != null && !sandboxName.isEmpty())
         messages.putAll(sandboxes.getOrDefault(sandboxKey(sandboxName, lang), Map.of()));
      WebMessageTable table = new WebMessageTable();
      for (Map.Entry<String, String> e : messages.entrySet())
      {
         NameValuePair m = new NameValuePair();
         m.setName(e.getKey());
         m.setValue(e.getValue());
         table.getMessages().add(m);
      }
      return table;
   }

   public synchronized void saveToSandbox(String sandboxName, String language, WebMessageTable table, String sessionID)
   {
      String lang = language(language, sessionID);
      if (table == null)
         throw new StandInFault(null, "No message table given");
      Map<String, String> sandbox = sandboxes.computeIfAbsent(sandboxKey(sandboxName, lang), k -> new LinkedHashMap<>());
      for (NameValuePair m : table.getMessages())
      {
         if (m.getName() == null || m.getName().isEmpty())
            throw new StandInFault(null, "A message has no name");
         sandbox.put(m.getName(), m.getValue());
      }
   }

   public synchronized void publish(String sandboxName, String language, String sessionID)
   {
      String lang = language(language, sessionID);
      Map<String, String> sandbox = sandboxes.remove(sandboxKey(sandboxName, lang));
      if (sandbox == null)
         throw new StandInFault(null, "No sandbox " + sandboxName + " for language " + lang);
      published.computeIfAbsent(lang, k -> new LinkedHashMap<>()).putAll(sandbox);
   }

   public synchronized void deleteSandbox(String sandboxName, String language, String sessionID)
   {
      String lang = language(language, sessionID);
      if (sandboxes.remove(sandboxKey(sandboxName, lang)) == null)
         throw new StandInFault(null, "No sandbox " + sandboxName + " for language " + lang);
   }
}
