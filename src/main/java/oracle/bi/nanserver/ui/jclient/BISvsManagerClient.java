/*
 * Gives client code static access to the metadata, security, data-model and view-generation
 * services. Each getter takes the service from BISvsManager and passes it to the inherited
 * controller's getSvsInvoker with its interface class. The returned invoker is cast back to that
 * interface, so callers use it like the service itself.
 */
package oracle.bi.nanserver.ui.jclient;

import oracle.bi.nanserver.svs.datamodel.DataModelSvs;
import oracle.bi.nanserver.svs.metadata.MetadataSvs;
import oracle.bi.nanserver.svs.security.SecuritySvs;
import oracle.bi.nanserver.svs.service.BISvsManager;
import oracle.bi.nanserver.svs.viewgen.ViewGenSvs;
import oracle.bi.ui.jclient.BISvsManagerBaseClient;

public class BISvsManagerClient extends BISvsManagerBaseClient
{

  /**
   * The private constructor stops instantiation, since every getter is static.
   */
  private BISvsManagerClient()
  {
  }

  public static MetadataSvs getMetadataSvs()
  {
    MetadataSvs metadataSvs = BISvsManager.getMetadataSvs();
    return (MetadataSvs) controller.getSvsInvoker(metadataSvs, MetadataSvs.class);
  };

  public static SecuritySvs getSecuritySvs()
  {
    SecuritySvs securitySvs = BISvsManager.getSecuritySvs();
    return (SecuritySvs) controller.getSvsInvoker(securitySvs, SecuritySvs.class);
  };

  public static DataModelSvs getDataModelSvs()
  {
    DataModelSvs dataModelSvs = BISvsManager.getDataModelSvs();
    return (DataModelSvs) controller.getSvsInvoker(dataModelSvs, DataModelSvs.class);
  };

  public static ViewGenSvs getViewGenSvs()
  {
    ViewGenSvs viewGenSvs = BISvsManager.getViewGenSvs();
    return (ViewGenSvs) controller.getSvsInvoker(viewGenSvs, ViewGenSvs.class);
  };

}
