/*
 * Searches the catalog served through StandInFixture with options built per test: a name mask, an
 * extent, a root folder, type or signature filters and a page size. Each result is reduced to its
 * list of item paths for comparison. Tests that change the favorites or the logged-on user undo it
 * in finally blocks, so later tests see the test user's session again.
 */
package oracle.bi.nanserver.svs.search;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.bi.nanserver.StandInFixture;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.service.BISvsManager;

import org.junit.BeforeClass;
import org.junit.Test;

public class SearchSvsTest
{
  private static final String FOLDER = "/shared/Search Test";
  private static final String NORTH = FOLDER + "/Zephyr North";
  private static final String SOUTH = FOLDER + "/Zephyr South";

  private static SearchSvs svs;

  @BeforeClass
  public static void logon() throws Exception
  {
    StandInFixture.logon();
    svs = BISvsManager.getSearchSvs();
  }

  private static SearchOpts opts(SearchOpts.SearchExtent extent, String rootFolder)
  {
    // Only extent and root folder are set; every other field keeps its SearchOpts default.
    SearchOpts opts = new SearchOpts();
    opts.searchExtent = extent;
    opts.rootFolder = rootFolder;
    return opts;
  }

  private static List<String> paths(SearchResult result)
  {
    List<String> paths = new ArrayList<String>();
    for (SearchResultItem item : result.getResults())
      paths.add(item.getName());
    return paths;
  }

  @Test
  public void searchMatchesTheMaskOnly() throws Exception
  {
    // Lower-case zephyr matches both Zephyr items and nothing else in the shared extent, so the
    // mask is not case sensitive.
    SearchResult result = svs.search("zephyr", 0, opts(SearchOpts.SearchExtent.SHARED, null));

    assertEquals(Arrays.asList(NORTH, SOUTH), paths(result));
    SearchResultItem north = result.getResults()[0];
    assertEquals("Zephyr North", north.getDisplayName());
    assertEquals("Northern region revenue", north.getDescr());
    assertEquals(MetadataObjDefn.Type.REPORT, north.getType());
    // The additional properties map carries the item's keywords.
    assertEquals("north", north.getAdditionalProperties().get("keywords"));
    assertFalse(north.isPrivate());
    assertFalse(result.isResultsTruncated());
  }

  @Test
  public void searchWithFacetsMatchesTheMaskAndRefusesFacetFilters() throws Exception
  {
    // The ALL extent, limited to FOLDER as root, with null facets, finds only South for the mask
    // south.
    SearchResultWithFacets result = svs.searchWithFacets("south", null, null, opts(SearchOpts.SearchExtent.ALL, FOLDER));
    assertEquals(Arrays.asList(SOUTH), paths(result));

    try
    {
      // An empty but non-null facet list is already refused. Only a word in the message is
      // checked.
      svs.searchWithFacets("south", new ArrayList<SearchFacet>(), null, null);
      fail("facet filters need MDEX");
    }
    catch (BISvsException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("MDEX"));
    }
  }

  @Test
  public void recentExtentHoldsWhatTheSessionRead() throws Exception
  {
    // Reading North's definition through the metadata service records it for the session, so the
    // RECENT extent finds North but not South.
    BISvsManager.getMetadataSvs().getMetadataObjDefn(NORTH, null);

    SearchResult result = svs.search("zephyr", 0, opts(SearchOpts.SearchExtent.RECENT, null));

    assertEquals(Arrays.asList(NORTH), paths(result));
  }

  @Test
  public void favoritesExtentHoldsTheFavorites() throws Exception
  {
    // Marking South as a favorite changes shared state, which the finally block removes even if an
    // assertion fails.
    BISvsManager.getTagSvs().makeFavorite(SOUTH, null, null);
    try
    {
      SearchOpts opts = opts(SearchOpts.SearchExtent.FAVORITES, FOLDER);
      // With tagFavorites set, each result carries its isFavorite flag.
      opts.tagFavorites = true;
      SearchResult result = svs.search("zephyr", 0, opts);

      assertEquals(Arrays.asList(SOUTH), paths(result));
      assertTrue(result.getResults()[0].isFavorite());
    }
    finally
    {
      BISvsManager.getTagSvs().removeFavorite(SOUTH, null, null);
    }
  }

  @Test
  public void typeFiltersKeepMatchingSignatures() throws Exception
  {
    SearchOpts opts = opts(SearchOpts.SearchExtent.SHARED, "/shared/Sales");
    opts.compositeSigs = new String[] { "dashboardfolder1" };
    // The empty mask matches every name, leaving the signature filter to pick the Overview
    // dashboard folder.
    assertEquals(Arrays.asList("/shared/Sales/Overview"), paths(svs.search("", 0, opts)));

    opts.compositeSigs = null;
    opts.types = new MetadataObjDefn.ExtensibleType[] { MetadataObjDefn.Type.FILTER.toExtensibleType() };
    // A null mask behaves like the empty one, and the type filter keeps only the filter item.
    assertEquals(Arrays.asList("/shared/Sales/Region Filter"), paths(svs.search(null, 0, opts)));
  }

  @Test
  public void resultsComeInOnePageAndSayWhenTruncated() throws Exception
  {
    SearchOpts opts = opts(SearchOpts.SearchExtent.SHARED, null);
    opts.pageSize = 1;
    // A page size of 1 is not applied: one page holds all 5 items. Passing 3 as the second
    // argument marks the result truncated.
    SearchResult result = svs.search("", 3, opts);

    assertEquals(1, result.getCurrentPage());
    assertEquals(1, result.getTotalPages());
    assertTrue(result.isAllResultsInCurrentPage());
    assertEquals(5, result.getTotalResults());
    assertEquals(5, result.getResultsInCurrentPage());
    assertTrue(result.isResultsTruncated());
  }

  @Test
  public void privateItemsOfAUserWithCapitalsAreInItsHomeFolder() throws Exception
  {
    BISvsManager.getSecuritySvs().logon("TideClerk", "tideclerk-pw");
    try
    {
      // The user logged on as TideClerk, yet its private item is under the lower-case home folder
      // /users/tideclerk.
      assertEquals(Arrays.asList("/users/tideclerk/Tide Log"), paths(svs.search("tide", 0, opts(SearchOpts.SearchExtent.PRIVATE, null))));
      SearchResult all = svs.search("tide", 0, opts(SearchOpts.SearchExtent.ALL, null));
      assertEquals(Arrays.asList("/users/tideclerk/Tide Log"), paths(all));
      assertTrue(all.getResults()[0].isPrivate());
    }
    finally
    {
      StandInFixture.logon();
    }
  }

  @Test
  public void extentFoldersOutsideTheExtentAreRefused() throws Exception
  {
    // Each case pairs an extent with a root folder outside it: the test user's home for SHARED and
    // /shared for PRIVATE. Both must throw with some code.
    String[][] cases = { { "SHARED", "/users/" + StandInFixture.USER }, { "PRIVATE", "/shared" } };
    for (String[] c : cases)
    {
      try
      {
        svs.search("x", 0, opts(SearchOpts.SearchExtent.valueOf(c[0]), c[1]));
        fail(c[0] + " " + c[1]);
      }
      catch (BISvsException e)
      {
        assertNotNull(e.getCode());
      }
    }
  }
}
