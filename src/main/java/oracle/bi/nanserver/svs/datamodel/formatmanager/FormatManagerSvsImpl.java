package oracle.bi.nanserver.svs.datamodel.formatmanager;

import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.service.BISvsImpl;

/**
 * The format manager service implementation; it currently provides no methods.
 * <p>
 * <b>Internal use only.</b>
 * 
 */
@Service(FormatManagerSvs.class)
public class FormatManagerSvsImpl extends BISvsImpl implements FormatManagerSvs
{

  /**
   * No state to set up; the class only registers the service under FormatManagerSvs.
   */
  public FormatManagerSvsImpl()
  {
  }

}
