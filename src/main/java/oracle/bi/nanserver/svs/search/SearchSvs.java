package oracle.bi.nanserver.svs.search;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;

/**
 * Service that searches for object metadata and BI artifacts such as taxonomy items and items in catalog.
 */
@Service
@Remotable
public interface SearchSvs extends BISvs
{
    /**
     * Search for metadata/file system objects based on a given query string.
     *
     * @param query Query string
     * @param page zero-based index of page to be returned
     * @param opts SearchOptions object required for Search
     * @return Query result for the page specified by page
     * @throws BISvsException thrown if there is an error from the service
     */
    SearchResult search(String query, Integer page, SearchOpts opts) throws BISvsException;

    /**
     * Search for metadata the same way as search does, and return available tags that can be
     * used as filters for this data.
     *
     * @param query Query string
     * @param usedTags Tags to use as filters in search.
     * @param page zero-based index of page to be returned
     * @param opts SearchOptions object required for Search
     * @return Query result for the page specified by page, along with available tags for
     *         the full result set outside of the page.
     * @throws BISvsException thrown if there is an error from the service
     */
    SearchResultWithTags searchWithTags(String query, List<String> usedTags, Integer page, SearchOpts opts) throws BISvsException;

    /**
     * Get a full list of all tags associated with the current users's objects.
     *
     * @param page zero-based index of page to be returned.
     * @param pageSize number of items per page.
     * @return A valid TagResult object with non-null tags.
     * @throws BISvsException thrown if there is an error from the service
     */
    TagResult getAllTags(Integer page, Integer pageSize) throws BISvsException;

    /**
     * Get a subset of all tags associated with the current users's objects.
     *
     * @param query Text query that a tag should match ( a substring ).
     * @param page zero-based index of page to be returned.
     * @param pageSize number of items per page.
     * @return A valid TagResult object with non-null tags.
     * @throws BISvsException thrown if there is an error from the service
     */
    TagResult searchTags(String query, Integer page, Integer pageSize) throws BISvsException;

    /**
     * Search for metadata/file system objects based on a given query string, as well as
     * facet filters.
     *
     * @param query Query string
     * @param facetFilters SearchFacet list with filter values.
     * @param page zero-based index of page to be returned
     * @param opts SearchOptions object required for Search
     * @return Query result for the page specified by page
     * @throws BISvsException thrown if there is an error from the service
     */
    SearchResultWithFacets searchWithFacets(String query, List<SearchFacet> facetFilters, Integer page, SearchOpts opts) throws BISvsException;
}
