/*
 * Carries the items of one catalog search that survived client-side filtering, together with the
 * truncated flag from the server reply.
 */
package oracle.bi.nanserver.svs.saw.rpc.catalogtreemodel;

public class CatalogSearchResult {

	private CatalogItem[] catalogItems;
	/**
	 * Read from the server response, so it describes the list before client-side filtering, not
	 * the filtered array.
	 */
	private boolean truncated;

	public CatalogSearchResult(CatalogItem[] catalogItems, boolean truncated) {
		this.catalogItems = catalogItems;
		this.truncated = truncated;
	}
	
	public CatalogItem[] getCatalogItems() {
		return catalogItems;
	}
	
	public void setCatalogItems(CatalogItem[] catalogItems) {
		this.catalogItems = catalogItems;
	}
	
	public boolean isTruncated() {
		return truncated;
	}
	
	public void setTruncated(boolean truncated) {
		this.truncated = truncated;
	}
	
}
