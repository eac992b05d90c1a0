// Stand-in for the presentation server's message database service port.
package oracle.bi.web.soap.internal;

public interface MsgdbServiceSoap
{
   WebMessageTable getMessages(String sandboxName, String language, String sessionID);

   void deleteSandbox(String sandboxName, String language, String sessionID);

   void publish(String sandboxName, String language, String sessionID);

   void saveToSandbox(String sandboxName, String language, WebMessageTable table, String sessionID);
}
