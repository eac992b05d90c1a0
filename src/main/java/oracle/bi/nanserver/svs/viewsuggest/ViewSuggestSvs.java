/*
 * Declares a remotable service that takes JSON text describing visualization specs and returns the
 * suggested views as strings; configure instead takes rules text and may also throw JSONException.
 */
package oracle.bi.nanserver.svs.viewsuggest;

import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;
import org.json.JSONException;

/**
 * Service that provides suggestion for best visualization.
 */
@Service
@Remotable
public interface ViewSuggestSvs extends BISvs
{
   String suggestView(String vizSpecsJSON) throws BISvsException;
   String suggestViewList(String vizSpecsJSON) throws BISvsException;
   String configure(String rules) throws BISvsException, JSONException;
}
