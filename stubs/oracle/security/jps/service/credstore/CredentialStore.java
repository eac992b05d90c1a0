// Stand-in for the platform credential store; it holds no system credential, so impersonation is refused.
package oracle.security.jps.service.credstore;

import oracle.security.jps.JpsException;

public class CredentialStore
{
   public Object getCredential(String map, String key) throws JpsException
   {
      throw new JpsException("No credential " + map + "/" + key + " in the credential store");
   }
}
