/*
 * Checks the view suggestion service on a spec with one varchar column and one double column,
 * after a single logon that all tests share through the static svs. suggestView returns one view
 * together with its measures, and suggestViewList returns a ranked list. configure replaces the
 * rules the suggestions follow, and a spec without columns fails with an error code.
 */
package oracle.bi.nanserver.svs.viewsuggest;

import static org.junit.Assert.*;

import oracle.bi.nanserver.StandInFixture;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.service.BISvsManager;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

public class ViewSuggestSvsTest
{
  private static final String REGION_REVENUE =
    "{\"columns\":[{\"name\":\"Region\",\"dataType\":\"varchar\"},{\"name\":\"Revenue\",\"dataType\":\"double\"}]}";

  private static ViewSuggestSvs svs;

  @BeforeClass
  public static void logon() throws Exception
  {
    StandInFixture.logon();
    svs = BISvsManager.getViewSuggestSvs();
  }

  @Test
  public void suggestViewFollowsTheColumnsOfTheSpec() throws Exception
  {
    JSONObject bar = new JSONObject(svs.suggestView(REGION_REVENUE));
    assertEquals("bar", bar.getString("view"));
    // Only the double column, Revenue, comes back as a measure.
    assertEquals("[\"Revenue\"]", bar.getJSONArray("measures").toString());
  }

  @Test
  public void suggestViewListRanksTheViews() throws Exception
  {
    JSONObject list = new JSONObject(svs.suggestViewList(REGION_REVENUE));
    assertEquals("[\"bar\",\"pie\",\"table\"]", list.getJSONArray("views").toString());
  }

  @Test
  public void configuredRulesDecideTheSuggestion() throws Exception
  {
    try
    {
      // configure answers with the number of rules it accepted, and this single rule for one
      // measure and one category then picks pie for the same spec.
      assertEquals(1, new JSONObject(svs.configure("[{\"measures\":1,\"categories\":1,\"views\":[\"pie\"]}]")).getInt("rules"));
      assertEquals("pie", new JSONObject(svs.suggestView(REGION_REVENUE)).getString("view"));
    }
    finally
    {
      // Resetting to an empty rule list in finally keeps the pie rule away from the other tests,
      // which share the same svs.
      svs.configure("[]");
    }
  }

  @Test
  public void aSpecWithoutColumnsFails() throws Exception
  {
    try
    {
      svs.suggestView("{}");
      fail();
    }
    catch (BISvsException e)
    {
      // The failure is identified by the RPC error code, not by its message text.
      assertEquals(SvsMessage.SAW_SVS_RPC_ERROR.getCode(), e.getCode());
    }
  }
}
