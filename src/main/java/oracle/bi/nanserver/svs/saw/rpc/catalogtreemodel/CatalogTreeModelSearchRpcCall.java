/*
 * Runs a recursive catalog search and returns the matching items as CatalogItem objects. The
 * constructor sets every request parameter and builds the body straight away, so a new instance is
 * ready to execute. processResponse reads the itemsinfos array, keeps the entries the optional
 * filter accepts and pairs them with the truncated flag. Filtering happens only on the client
 * side, after the server has replied.
 */
package oracle.bi.nanserver.svs.saw.rpc.catalogtreemodel;

import com.siebel.analytics.web.sawconnect.IHttpInteraction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CatalogTreeModelSearchRpcCall extends CatalogTreeModelRpcCall<CatalogSearchResult> {

	/**
	 * When null, every returned item is kept.
	 */
	private CatalogItemFilter itemFilter;
	
	public CatalogTreeModelSearchRpcCall(JBIPSConnection jbpc, String mask,
			String path, Collection<String> sigs, CatalogItemFilter itemFilter)
			throws BISvsException {
		this(jbpc,mask,path,sigs,null,itemFilter);
	}

	public CatalogTreeModelSearchRpcCall(JBIPSConnection jbpc, String mask,
			String path, Collection<String> sigs, Collection<String> compositeSigs,
			CatalogItemFilter itemFilter)
			throws BISvsException {
		super(jbpc);
		setRequestAction(SEARCH_ACTION);
		// addScId throws here, before any body is built, when no session id is available.
		addScId();
		setRequestParamValue(MASK_PARAM, mask);
		setRequestParamValue(PATH_PARAM, path);
		setRequestParamValue(RECURSE_PARAM, "true");
		setRequestParamValue(INCLUDE_FOLDERS_PARAM, "false");
		String sigsKey = null;
		// Signatures are joined with commas in the collection's iteration order: {a} gives a, and
		// {a, b} builds "a,b," before shortening by one character removes the trailing comma. A
		// null or empty collection leaves the parameter unset.
		if( sigs != null && sigs.size() > 0 ) {
			sigsKey = null;
			if (sigs.size() == 1) {
				sigsKey = sigs.iterator().next();
			} else {
				StringBuilder sb = new StringBuilder();
				for (String str : sigs) {
					sb.append(str);
					sb.append(',');
				}
				sb.setLength(sb.length() - 1);
				sigsKey = sb.toString();
			}
			setRequestParamValue(SIG_PARAM, sigsKey);
		}
		// Composite signatures are joined the same way, reusing sigsKey.
		if( compositeSigs != null && compositeSigs.size() > 0 ) {
			sigsKey = null;
			if (compositeSigs.size() == 1) {
				sigsKey = compositeSigs.iterator().next();
			} else {
				StringBuilder sb = new StringBuilder();
				for (String str : compositeSigs) {
					sb.append(str);
					sb.append(',');
				}
				sb.setLength(sb.length() - 1);
				sigsKey = sb.toString();
			}
			setRequestParamValue(COMPOSITE_SIG_PARAM, sigsKey);
		}
		this.itemFilter = itemFilter;
		// Has to come last, because the body is a snapshot of the parameter map taken at this
		// point.
		generateContent();
	}

	public CatalogSearchResult processResponse(IHttpInteraction.Response response)
			throws Exception {
		String str = getJSONString(response.is);
		JSONObject resObj = new JSONObject(new JSONTokener(str));
		List<CatalogItem> list = new ArrayList<CatalogItem>();
		JSONArray jsonArray = resObj.getJSONArray("itemsinfos");
		getCatalogItems(jsonArray, list);
		return new CatalogSearchResult(list.toArray(new CatalogItem[] {}), resObj.getBoolean("truncated"));
	}

	private void getCatalogItems(JSONArray searchResArray,
			List<CatalogItem> list) throws JSONException {
		for (int i = 0; i < searchResArray.length(); i++) {
			JSONObject itemObject = searchResArray.getJSONObject(i);
			// The filter sees the raw JSON before CatalogItem reads caption and path, so rejected
			// entries never need those fields.
			if (itemFilter == null || itemFilter.include(itemObject)) {
				list.add(new CatalogItem(itemObject));
			}
		}
	}

}
