// Stand-in for the platform security layer's context, which hands out its service instances.
package oracle.security.jps;

import oracle.security.jps.service.credstore.CredentialStore;

public class JpsContext
{
   private final CredentialStore credentialStore = new CredentialStore();

   public Object getServiceInstance(Class<?> serviceClass) throws JpsException
   {
      if (serviceClass.isInstance(credentialStore))
         return credentialStore;
      throw new JpsException("No service instance for " + serviceClass.getName());
   }
}
