package oracle.bi.nanserver.example;

import java.util.List;

import oracle.bi.nanserver.fwk.context.BIContext;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.MetadataSvs;
import oracle.bi.nanserver.svs.security.LoginResult;
import oracle.bi.nanserver.svs.security.SecuritySvs;
import oracle.bi.nanserver.ui.jclient.BISvsManagerClient;

/**
 * A Java client's part: logs on to the presentation server listening over HTTP on this machine,
 * lists the catalog's root folder and logs off.
 *
 * <pre>
 * Example PORT USER PASSWORD
 * </pre>
 */
public class Example
{
  public static void main(String[] args) throws Exception
  {
    // Three arguments are required: port, user name and password. With fewer, the process ends
    // with exit status 2 before anything is contacted.
    if (args.length < 3)
    {
      System.err.println("Usage: Example PORT USER PASSWORD");
      System.exit(2);
    }
    // The default connection reaches the presentation server over HTTP at this URL + /saw.dll.
    BIContext.setSystemValue("nanserver.svs.saw.useSawTcp", "false");
    // A port that is not a number throws NumberFormatException here, before any logon is
    // attempted.
    BIContext.setSystemValue("biPresentationServicesURL",
                             "http://127.0.0.1:" + Integer.parseInt(args[0]) + "/analytics");

    SecuritySvs securitySvs = BISvsManagerClient.getSecuritySvs();
    LoginResult loginResult = securitySvs.logon(args[1], args[2]);
    System.out.println("Logged on: " + loginResult);
    // The try block opens only after logon has returned, so a failed logon never leads to a
    // logoff.
    try
    {
      MetadataSvs metadataSvs = BISvsManagerClient.getMetadataSvs();
      List<MetadataObjDefn> children = metadataSvs.getChildren("/", null);
      System.out.println("Catalog root /:");
      for (MetadataObjDefn child : children)
      {
        System.out.println("  " + child.getType() + "  " + child.getName() + "  ("
                           + child.getDisplayName() + ")");
      }
    }
    finally
    {
      securitySvs.logoff();
      System.out.println("Logged off");
    }
  }
}
