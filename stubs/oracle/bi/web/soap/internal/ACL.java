// Stand-in for the presentation server client's access control list (the accounts granted).
package oracle.bi.web.soap.internal;

public class ACL implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private java.util.List<String> accounts = new java.util.ArrayList<>();

   /** Names of the users and groups granted; live. */
   public java.util.List<String> getAccounts()
   {
      return accounts;
   }
}
