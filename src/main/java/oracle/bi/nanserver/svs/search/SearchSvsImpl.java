/*
 * Runs catalog searches for the current user and shapes the hits into SearchResult objects. search
 * and searchWithFacets each create an empty result and hand it to the private search method, which
 * fills it in place. That method normalizes paging and reads the tenant and current user. It then
 * turns the SearchOpts extent, type and composite-signature settings into a folder, signature sets
 * and a catalog filter. Finally it sends one catalog tree search RPC and converts each returned
 * CatalogItem through copyResult. getRecents supplies paths for the RECENT extent, and the three
 * tag methods only throw.
 */
package oracle.bi.nanserver.svs.search;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.annotation.Singleton;
import oracle.bi.nanserver.fwk.context.ContextSvs;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvsImpl;
import org.json.JSONException;
import org.json.JSONObject;
import oracle.bi.nanserver.svs.collaboration.tag.TagSvsImpl;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.MetadataObjProperties;
import oracle.bi.nanserver.svs.model.NameDescr;
import oracle.bi.nanserver.svs.res.JBIPSSvsBundle;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;
import oracle.bi.nanserver.svs.saw.rpc.RpcBridge;
import oracle.bi.nanserver.svs.saw.rpc.catalogtreemodel.CatalogItem;
import oracle.bi.nanserver.svs.saw.rpc.catalogtreemodel.CatalogItemFavoriteFilter;
import oracle.bi.nanserver.svs.saw.rpc.catalogtreemodel.CatalogItemFilter;
import oracle.bi.nanserver.svs.saw.rpc.catalogtreemodel.CatalogItemPathFilter;
import oracle.bi.nanserver.svs.saw.rpc.catalogtreemodel.CatalogSearchResult;
import oracle.bi.nanserver.svs.saw.rpc.catalogtreemodel.CatalogTreeModelGetFavoritesRpcCall;
import oracle.bi.nanserver.svs.saw.rpc.catalogtreemodel.CatalogTreeModelSearchRpcCall;
import oracle.bi.nanserver.svs.saw.rpc.mrlists.MRItem;
import oracle.bi.nanserver.svs.saw.rpc.mrlists.MRListsRpcCall;
import oracle.bi.nanserver.svs.service.BISvsManager;

/**
 * Search service implementation.
 */
@Service(SearchSvs.class)
@Singleton
public class SearchSvsImpl extends BISvsImpl implements SearchSvs
{
    private static final String KEYWORDS = "keywords";
    private static final String BI_SUBJECT_AREA = "bisubjectarea";
    private static final String BI_ICON_PATH = "biiconpath";

    /**
     * Page size used when opts is null or its pageSize is zero or negative.
     */
    private static final int PAGESIZE_DEFAULT = 10;
    
    protected static final Logger logger = Logger.getLogger(SearchSvsImpl.class.getPackage().getName());
    
    /**
     * Keys whose values copyResult copies, when present, from an item's "properties" JSON object
     * into the result item's additional properties.
     */
    private static final String[] PROPS_TO_COPY = { 
        BI_ICON_PATH,
        BI_SUBJECT_AREA,
        KEYWORDS
        };
    
    private static final Set<String> PROPS_TO_COPY_SET = new HashSet<String>(Arrays.asList(PROPS_TO_COPY));

    /**
     * @see oracle.bi.nanserver.svs.search.SearchSvs#search(java.lang.String, java.lang.Integer, oracle.bi.nanserver.svs.search.SearchOpts)
     */
    @Override
    public SearchResult search(String query, Integer page, SearchOpts opts) throws BISvsException
    {
        // The caller's object is filled in place by the private search, so the same instance is
        // returned.
        SearchResult result = new SearchResult();
        // A null facet list means no facet restriction, which skips the facet branch entirely.
        search(result, query, page, opts, null);
        return result;
    }

    /**
     * @see oracle.bi.nanserver.svs.search.SearchSvs#searchWithTags(java.lang.String, java.util.List, java.lang.Integer, oracle.bi.nanserver.svs.search.SearchOpts)
     */
    @Override
    public SearchResultWithTags searchWithTags(String query, List<String> usedTags, Integer page, SearchOpts opts) throws BISvsException
    {
        // Every call throws BISvsException, so callers never get a tagged result from this class.
        throw new BISvsException("Unimplemented");
    }

    /** 
     * @see oracle.bi.nanserver.svs.search.SearchSvs#getAllTags(java.lang.Integer, java.lang.Integer)
     */
    public TagResult getAllTags(Integer page, Integer pageSize) throws BISvsException
    {
        throw new BISvsException("Unimplemented");
    }

    /** 
     * @see oracle.bi.nanserver.svs.search.SearchSvs#searchTags(java.lang.String, java.lang.Integer, java.lang.Integer)
     */
    public TagResult searchTags(String query, Integer page, Integer pageSize) throws BISvsException
    {
        throw new BISvsException("Unimplemented");
    }

    /** 
     * @see oracle.bi.nanserver.svs.search.SearchSvs#searchWithFacets(java.lang.String, java.util.List, java.lang.Integer, oracle.bi.nanserver.svs.search.SearchOpts)
     */
    public SearchResultWithFacets searchWithFacets(String query, List<SearchFacet> facetFilters, Integer page, SearchOpts opts) throws BISvsException
    {
        // Passing the facet list non-null routes the private search into its facet branch.
        SearchResultWithFacets facetResult = new SearchResultWithFacets();
        search(facetResult, query, page, opts, facetFilters);
        return facetResult;
    }

    /**
     * Shared worker for both public searches: it mutates result rather than returning one, and any
     * non-BISvsException failure is logged and converted by the catch at the end.
     */
    private void search(SearchResult result, String query, Integer page, SearchOpts opts, List<SearchFacet> facetFilters) throws BISvsException {
        try {
            boolean useMdex = false;
            int pageSize = PAGESIZE_DEFAULT;
            // Example: opts.pageSize 25 keeps 25, while 0 or a null opts falls back to 10.
            if ( opts != null && opts.pageSize > 0 )  {
                pageSize = opts.pageSize;
            }
            // A null or negative page, e.g. -3, becomes 0, so emptyResult never reports a negative
            // current page.
            if ( page == null || page < 0 ) {
                page = 0;
            }
            
            if ( opts != null && opts.retrieveTags ) {
                BISvsManager.getTagSvsInternal(getJBIPSConnection());
            }
            
            ContextSvs contextSvs = BISvsManager.getContextSvs();

            // The tenant ID comes from the validated session; null or empty means a single-tenant
            // setup, and no tenant folder root is derived.
            String tenantID = BISvsManager.getSecuritySvs().getTenantID(contextSvs.validateSession(getJBIPSConnection()));
            String userGuid = BISvsManager.getSecuritySvsInternal(getJBIPSConnection()).getCurUser();

            String folder = null;

            List<String> extraMdexFilters = null;
            

            // Each facet value becomes its own "name=value" entry, e.g. facet "Tag" with values a
            // and b yields "Tag=a" and "Tag=b".
            if (facetFilters != null) {
                if (!useMdex) {
                    BISvsException.throwException("Facet search only supported for MDEX", logger);
                    return;
                }
                extraMdexFilters = new ArrayList<String>();

                //Unpack the SearchFacet name value pairs into individual entries
                //and paas to the MDEX layer.
                for (SearchFacet sf : facetFilters) {
                    for (String value : sf.getValues()) {
                        extraMdexFilters.add(sf.getName() + "=" + value);
                    }
                }
            }
            
            Set<String> favoriteFilter = null;
            
            Set <String>sigFilterSet = null;
            List <String>sigFilterList = null;
            
            Set <String>compositeFilterSet = null;
            
            
            // The user's private folder is built from the lowercased GUID, e.g. GUID "AbC" gives
            // "/users/abc"; copyResult later uses this prefix to mark items private.
            String userFolderPath = "/users/" + userGuid.toLowerCase();
            
            String tenantFolderRoot = null;
            // Handle multi-tenancy
            if ( tenantID != null && tenantID.length()  != 0) {
                tenantFolderRoot = SAWServicesHelper.getTenantFolderRoot(tenantID);
            }

            CatalogItemFilter filter = null;
            if ( opts != null ) {
                
                // Constrain search to one search extent.
                folder = opts.rootFolder;
                
                // ALL leaves folder and filter untouched; every other extent either narrows the
                // folder, builds a filter, or ends the search early.
                if (opts.searchExtent != SearchOpts.SearchExtent.ALL) {
                    if (opts.searchExtent == SearchOpts.SearchExtent.SHARED) {
                        // SHARED defaults to "/shared" and rejects a given root folder that
                        // SAWServicesHelper does not consider a shared subfolder.
                        if (folder == null) {
                            folder = "/shared";
                        } else if (!SAWServicesHelper.isSharedSubFolder(folder)) {
                            BISvsException.throwException(JBIPSSvsBundle.format("SEARCH_FOLDER_NOT_SHARED_FOLDER", folder), SvsMessage.SEARCH_SVS_ERROR.getCodeAndMessage(),
                                logger);
                        }
                    } else if (opts.searchExtent == SearchOpts.SearchExtent.PRIVATE) {
                        // PRIVATE defaults to the user's folder and rejects any root folder that
                        // does not start with that folder's path.
                        if (folder == null) {
                            folder = userFolderPath;
                        } else if (!folder.startsWith(userFolderPath)) {
                            BISvsException.throwException(JBIPSSvsBundle.format("SEARCH_FOLDER_NOT_UNDER_FOLDER", folder, userFolderPath),
                                SvsMessage.SEARCH_SVS_ERROR.getCodeAndMessage(), logger);
                        }
                    } else if (opts.searchExtent == SearchOpts.SearchExtent.RECENT) {

                        List<String> recents = getRecents(tenantFolderRoot);

                        // With no recent items, the search returns an empty page without
                        // contacting the catalog.
                        if (recents == null || recents.size() == 0) {
                            emptyResult(result, page);
                            return;
                        }

                        if (!useMdex) {
                            Set<String> recentsFilter = new HashSet<String>();
                            recentsFilter.addAll(recents);

                            // The catalog search is restricted to exactly the recently used paths.
                            filter = new CatalogItemPathFilter(recentsFilter);
                        }
                        if (extraMdexFilters == null) {
                            extraMdexFilters = new ArrayList<String>();
                        }
                        //Add entries for recently accessed objects
                        for (String recent : recents) {
                            // One "path=" entry is added per recent item, alongside any facet
                            // entries already collected.
                            extraMdexFilters.add("path=" + recent);
                        }

                    } else if (opts.searchExtent == SearchOpts.SearchExtent.FAVORITES) {
                        if (!useMdex) {
                            // Favorites are filtered by the catalog itself here, so no favorites
                            // list is fetched for this extent unless tagFavorites asks for it
                            // below.
                            filter = new CatalogItemFavoriteFilter();
                        } else {
                            //Get the list of favorites from the tags.
                            favoriteFilter = CatalogTreeModelGetFavoritesRpcCall.getFavoritesPathSet(getJBIPSConnection());
                            if (favoriteFilter == null || favoriteFilter.size() == 0) {
                                // No favorites are set. Break now and return empty results
                                emptyResult(result, page);
                                return;
                            }

                            if (extraMdexFilters == null) {
                                extraMdexFilters = new ArrayList<String>();
                            }

                            // One path filter per favorite.
                            for (String path : favoriteFilter) {
                                extraMdexFilters.add("path=" + path);
                            }
                        }
                    } else {
                        // Any extent not handled above is rejected rather than treated as ALL.
                        throw new BISvsException("Search extent " + opts.searchExtent + " unimplemented");
                    }
                }

                //Add the object types to be filtered on.
                if (opts.types != null) {
                    if (useMdex) {
                        sigFilterList = new ArrayList<String>();
                        for (MetadataObjDefn.ExtensibleType type : opts.types) {
                            String typeSig = SAWServicesHelper.getMetadataObjItemSignature(type);
                            sigFilterList.add("binodeitemsignature=" + typeSig + "=or");
                        }
                    } else {
                        sigFilterSet = new HashSet<String>();
                        for (MetadataObjDefn.ExtensibleType type : opts.types) {
                            sigFilterSet.add(SAWServicesHelper.getMetadataObjItemSignature(type));
                        }
                    }
                }

                //Add the composite signatures to be filtered on.
                if (opts.compositeSigs != null) {
                    if (useMdex) {
                        if (sigFilterList != null) {
                            sigFilterList = new ArrayList<String>();
                        }
                        for (String str : opts.compositeSigs) {
                            sigFilterList.add("compositeSigs=" + str + "=or");
                        }
                    } else {
                        // Composite signatures are copied as given into a set, which also drops
                        // duplicates.
                        compositeFilterSet = new HashSet<String>();
                        for (String str : opts.compositeSigs) {
                            compositeFilterSet.add(str);
                        }
                    }
                }
                

                //Load favorites, no matter what, if the option is set.  This will add favorites to output objects.
                if (opts.tagFavorites && favoriteFilter == null) {
                    favoriteFilter = CatalogTreeModelGetFavoritesRpcCall.getFavoritesPathSet(getJBIPSConnection());
                }
            }
            
            // Handle query.
            if ( useMdex && (tenantID != null) && (tenantID.length() != 0) ) {
                // MDEX searching in multi-tenant database. Ensure the path resolves correctly.
                if ( folder == null ) {
                    folder = tenantFolderRoot;
                } else if ( folder.startsWith("/shared") ) {
                    if ( folder.equals("/shared") ) {
                        folder =SAWServicesHelper.getTenantSharedFolderRoot(tenantID);
                    } else {
                        folder = SAWServicesHelper.getTenantSharedFolderRoot(tenantID) + folder.substring("/shared".length());
                    }
                } else {
                    folder = tenantFolderRoot + folder;
                }
                userFolderPath = tenantFolderRoot + userFolderPath;
                
            }

            if (!useMdex) {
                // Use CatalogTreeModelSearchRpcCall to do search.
                if (folder == null) {
                    // With no folder from the options or an extent, the search covers the whole
                    // catalog from "/".
                    folder = "/";
                }
                CatalogTreeModelSearchRpcCall catalogSearch = new CatalogTreeModelSearchRpcCall(getJBIPSConnection(), query, folder, sigFilterSet, compositeFilterSet,
                    filter);
    
                List<SearchResultItem> searchResultList = new ArrayList<SearchResultItem>();
    
                //Retrieve the list of items that apply to the query
                CatalogSearchResult searchResults = RpcBridge.getRpcBridge().processRpcCall(catalogSearch);
    
                //Store the list of items in the output array
                for (CatalogItem item : searchResults.getCatalogItems()) {
                    SearchResultItem rdsItem = new SearchResultItem();
    
                    searchResultList.add(rdsItem);
                    // The item is added to the list before being filled; copyResult throws
                    // JSONException if a required JSON key is missing.
                    copyResult(rdsItem, item, userFolderPath, favoriteFilter);
                }
    
                // All matches are reported as one page: page 1 of 1, total equal to the list size,
                // with truncation taken from the RPC result.
                result.setCurrentPage(1);
                result.setTotalPages(1);
                result.setTotalResults(searchResultList.size());
                result.setAllResultsInCurrentPage(true);
                result.setResultsTruncated(searchResults.isTruncated());
                SearchResultItem[] rdsItems = {};
                result.setResults(searchResultList.toArray(rdsItems));  
            }
                
        } catch (BISvsException svsEx) {
            throw svsEx;
        } catch (Throwable t) {
            logger.log(Level.SEVERE, "Search error", t);
            BISvsException.throwException(t, logger);
        }    
    }

    /**
     * Fills the result as a zero-hit page at the normalized page number; the all-in-page and
     * truncation flags are left as they were.
     */
    private void emptyResult(SearchResult result, Integer page) {
        result.setCurrentPage(page);
        SearchResultItem[] items = {};
        result.setResults(items);
        result.setTotalPages(0);
        result.setTotalResults(0);
    }

    private void copyResult(SearchResultItem item, CatalogItem result, String folderUrl, Set<String> favorites) throws JSONException
    {
        String path = result.getPath();

        // An item counts as private when its path starts with the user folder path passed in.
        boolean isPrivate = path.startsWith(folderUrl);

        item.setName(path);

        // Without a favorites set, the favorite flag is left at its default.
        if (favorites != null) {
            item.setFavorite(favorites.contains(path));
        }

        item.setPrivate(isPrivate);

        JSONObject json = result.getJSON();

        // org.json getString throws JSONException if the key is missing, so caption, description,
        // signature and owner must all be present.
        item.setDisplayName(json.getString("caption"));
        item.setDescr(json.getString("description"));

        String sig = json.getString("signature");

        if (sig != null) {
            item.setType(SAWServicesHelper.getMetadataObjExtensibleType(sig));
        }

        MetadataObjProperties props = item.getProperties();
        NameDescr creator = new NameDescr();

        creator.name = json.getString("owner");

        props.setCreator(creator);

        // lastModified and accessed are read as longs and treated as epoch milliseconds.
        props.setLastModifiedTime(new Date(json.getLong("lastModified")));
        props.setLastAccessedTime(new Date(json.getLong("accessed")));

        Map<String, String> propMap = item.getAdditionalProperties();

        JSONObject propsJSON = json.getJSONObject("properties");

        // Only the whitelisted keys are copied; compositeSignature goes to its own field instead
        // of the map.
        if (propsJSON != null) {

            //Copy these supported properties from the item's property block
            for (String propName : PROPS_TO_COPY) {
                if (propsJSON.has(propName)) {
                    propMap.put(propName, propsJSON.getString(propName));
                }
            }
            if ( propsJSON.has("compositeSignature") )
            {
                item.setCompositeSignature(propsJSON.getString("compositeSignature"));
            }
            
        }

        //Check for RaaS Tags, and add them to the result if present.
        if (json.has("RaaS Tags")) {
            // The tag string is split by TagSvsImpl.tokenizeTags and stored as an array.
            item.setTags(TagSvsImpl.tokenizeTags(json.getString("RaaS Tags")).toArray(new String[] {}));
        }
    }
    
    /**
     * Asks the catalog for the user's most recently used list and returns each item's path in the
     * order received; the tenantFolderRoot argument is not read.
     */
    private List<String> getRecents(String tenantFolderRoot) throws BISvsException {
        List<String> paths = new ArrayList<String>();
        MRListsRpcCall req = new MRListsRpcCall((this.getJBIPSConnection()));
        req.setRequestParamValue("mrlists", "recent");
        req.generateContent();
        try {
            MRItem[] mrList = RpcBridge.getRpcBridge().processRpcCall(req);

            for (int i = 0; i < mrList.length; i++) {
                paths.add(mrList[i].getPath());
            }
            
        } catch (BISvsException e) {
            throw e;
        } catch (Exception e) {
            throw new BISvsException(e);
        }
        return paths;
    }
    
    /**
     * Converts a physical path with a tenant folder root to a logical path for the tenant.
     * If tenantId is null or empty, or the path is not under the tenants root, the path is returned unmodified.
     */
    public String toLogicalPath(String path, String tenantId) {
        // Only the "/tenants" prefix is checked; after that the first N characters are removed,
        // where N is the length of the tenant's folder root, e.g. a 12-character root strips 12.
        if ( tenantId == null || tenantId.length() == 0 ) {
            return path;
        }
        
        if ( !path.startsWith("/tenants") ) {
            return path;
        }
        
        int tenantFolderRootLen = SAWServicesHelper.getTenantFolderRoot(tenantId).length();
        return path.substring(tenantFolderRootLen);
    }
}
