// Stand-in presentation server: a user it accepts (from the settings).
package standin.server;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class User
{
   private final String name;
   private final String password;
   private final String displayName;
   private final Set<String> groups;
   private final Map<String, String> variables;

   public User(String name, String password, String displayName, Set<String> groups, Map<String, String> variables)
   {
      this.name = name;
      this.password = password;
      this.displayName = displayName;
      this.groups = Collections.unmodifiableSet(groups);
      this.variables = Collections.unmodifiableMap(variables);
   }

   public String getName()
   {
      return name;
   }

   public String getDisplayName()
   {
      return displayName;
   }

   public boolean checkPassword(String pwd)
   {
      return password != null && password.equals(pwd);
   }

   public Set<String> getGroups()
   {
      return groups;
   }

   public boolean isAdmin()
   {
      return groups.contains("admin");
   }

   /** Session variables of the user (name to value). */
   public Map<String, String> getVariables()
   {
      return variables;
   }
}
