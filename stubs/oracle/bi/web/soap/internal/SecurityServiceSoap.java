// Stand-in for the presentation server's security service port.
package oracle.bi.web.soap.internal;

import java.util.List;

public interface SecurityServiceSoap
{
   String getAccountTenantID(Object account, String sessionID);

   ACL getGlobalPrivilegeACL(String privilegeName, String sessionID);

   List<Privilege> getGlobalPrivileges(String sessionID);

   List<Integer> getPermissions(List<ACL> acls, List<Integer> accounts, String sessionID);

   List<Boolean> getPrivilegesStatus(List<String> privileges, String sessionID);

   String getUserPreferences(String sessionID);
}
