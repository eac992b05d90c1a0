// Stand-in for the presentation server's session service port.
package oracle.bi.web.soap.internal;

import java.util.List;

public interface SAWSessionServiceSoap
{
   SessionEnvironment getSessionEnvironment(String sessionID);

   List<String> getSessionVariables(List<String> names, String sessionID);

   AuthResult impersonateex(String name, String password, String impersonateID, SAWSessionParameters sessionParams);

   void logoff(String sessionID);

   AuthResult logonex(String name, String password, SAWSessionParameters sessionParams);
}
