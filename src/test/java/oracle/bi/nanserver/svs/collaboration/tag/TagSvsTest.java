package oracle.bi.nanserver.svs.collaboration.tag;

import static org.junit.Assert.*;

import java.util.Arrays;

import oracle.bi.nanserver.StandInFixture;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.service.BISvsManager;

import org.junit.BeforeClass;
import org.junit.Test;

public class TagSvsTest
{
  /**
   * The trailing slash lets each test append a bare item name to get its own catalog item.
   */
  private static final String FOLDER = "/shared/Search Test/Tagging/";

  private static TagSvs svs;

  @BeforeClass
  public static void logon() throws Exception
  {
    StandInFixture.logon();
    // The service is fetched only after the fixture's logon, and once for every test in the class.
    svs = BISvsManager.getTagSvs();
  }

  /** The stored tag property as the catalog holds it. */
  private static String storedTag(String path) throws Exception
  {
    // Reads the property straight from the metadata service's shell definition, so assertions
    // check what was stored rather than what the tag service reports.
    return BISvsManager.getMetadataSvs().getMetadataObjDefnShell(path, null).getProperties().getTag();
  }

  @Test
  public void addedTagsReadBackMergedAndDelimited() throws Exception
  {
    String path = FOLDER + "Tag Read";
    // Precondition: this item starts out tagged finance and quarterly.
    assertEquals(Arrays.asList("finance", "quarterly"), svs.getMetadataObjectTags(path, null).tags);

    // Worked example: [finance, quarterly] plus [" sales ", finance, emea]. The padded sales is
    // trimmed, the repeated finance is dropped, and the new tags are appended in the order given.
    TagResult added = svs.addMetadataObjectTags(path, Arrays.asList(" sales ", "finance", "emea"), null);
    assertEquals(Arrays.asList("finance", "quarterly", "sales", "emea"), added.tags);
    svs.addMetadataObjectTag(path, "board", null);

    // The stored form has no spaces after the commas.
    assertEquals("finance,quarterly,sales,emea,board", storedTag(path));
    assertEquals(Arrays.asList("finance", "quarterly", "sales", "emea", "board"),
                 svs.getMetadataObjectTags(path, null).tags);
  }

  @Test
  public void tagsAddedToAnUntaggedItemAreMergedToo() throws Exception
  {
    String path = FOLDER + "Tag New";
    // Duplicates within a single call collapse too, even on an item with no tags yet.
    assertEquals(Arrays.asList("pilots", "tides"),
                 svs.addMetadataObjectTags(path, Arrays.asList(" pilots ", "tides", "pilots"), null).tags);
    assertEquals("pilots,tides", storedTag(path));
  }

  @Test
  public void removeTagsKeepsTheRestAndRemovingTheLastClearsTheProperty() throws Exception
  {
    String path = FOLDER + "Tag Remove";
    svs.addMetadataObjectTags(path, Arrays.asList("a", "b", "c"), null);

    assertEquals(Arrays.asList("a", "c"), svs.removeMetadataObjectTag(path, "b", null).tags);
    // Removing a tag the item lacks (x) is ignored rather than failing.
    assertEquals(Arrays.asList("c"), svs.removeMetadataObjectTags(path, Arrays.asList("a", "x"), null).tags);
    assertEquals("c", storedTag(path));

    // Removing the last tag returns an empty list, but the stored property becomes null and a
    // later read reports null tags.
    assertEquals(Arrays.asList(), svs.removeMetadataObjectTag(path, "c", null).tags);
    assertNull(storedTag(path));
    assertNull(svs.getMetadataObjectTags(path, null).tags);
  }

  @Test
  public void removeAllTagsClearsTheProperty() throws Exception
  {
    String path = FOLDER + "Tag Clear";
    svs.addMetadataObjectTags(path, Arrays.asList("x", "y"), null);
    svs.removeAllMetadataObjectTags(path, null);

    assertNull(storedTag(path));
    assertNull(svs.getMetadataObjectTags(path, null).tags);
  }

  @Test
  public void taggingOrFavoringAMissingObjectFails() throws Exception
  {
    try
    {
      svs.addMetadataObjectTag(FOLDER + "No Such Item", "x", null);
      fail();
    }
    catch (BISvsException e)
    {
      // A failed tag call carries an error code; the favorite call below is checked only for a
      // message.
      assertNotNull(e.getCode());
    }
    try
    {
      svs.makeFavorite(FOLDER + "No Such Item", null, null);
      fail();
    }
    catch (BISvsException e)
    {
      assertNotNull(e.getMessage());
    }
  }

  @Test
  public void favoritesAreMadeReadAndRemoved() throws Exception
  {
    String path = FOLDER + "Fav One";
    assertFalse(svs.isFavorite(path, null));

    assertTrue(svs.makeFavorite(path, null, null));
    assertTrue(svs.isFavorite(path, null));
    assertTrue(Arrays.asList(svs.getFavoritePaths(null)).contains(path));
    // makeFavorite returns whether the state changed, so a repeat add gives false.
    assertFalse("a second add changes nothing", svs.makeFavorite(path, null, null));

    assertTrue(svs.removeFavorite(path, null, null));
    assertFalse(svs.isFavorite(path, null));
    assertFalse(Arrays.asList(svs.getFavoritePaths(null)).contains(path));
    assertFalse("nothing left to remove", svs.removeFavorite(path, null, null));
  }
}
