/*
 * Drives the catalog service through browsing, reading, writing, presentation metadata and XML
 * round trips over a fixed Sales folder that holds a report, a filter, a dashboard and a link to
 * the report. Constants fix those paths. The helpers turn tree nodes into names, check a
 * BISvsException's message code, fetch the report's catalog XML and build options with optional
 * type filters. Write tests create objects under the user's own folder with createIntermediateDirs
 * set, so a path such as WORK/create/Copy needs no earlier folder creation. Many read tests take
 * catalog XML, edit it with string replacement, parse it, write it with toXML or toXMLNS, and
 * parse it again to check that values survive.
 */
package oracle.bi.nanserver.svs.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.StandInFixture;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.svs.common.MetadataObjRef;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.metadata.actions.ActionType;
import oracle.bi.nanserver.svs.metadata.actions.impltype.ExecuteWorkflowActionType;
import oracle.bi.nanserver.svs.metadata.clipboard.ClipboardDefn;
import oracle.bi.nanserver.svs.metadata.dashboard.DashboardDefn;
import oracle.bi.nanserver.svs.metadata.dashboard.DashboardPageDefn;
import oracle.bi.nanserver.svs.metadata.dashboard.DashboardPromptViewDefn;
import oracle.bi.nanserver.svs.metadata.dashboard.DashboardReportViewDefn;
import oracle.bi.nanserver.svs.metadata.filter.FilterDefn;
import oracle.bi.nanserver.svs.metadata.prompt.PromptCollectionDefn.Scope;
import oracle.bi.nanserver.svs.metadata.table.TableViewDefn;
import oracle.bi.nanserver.svs.metadata.table.TableViewDefn.EmbeddedChart.EmbeddedChartPosition;
import oracle.bi.nanserver.svs.model.NameDescr;
import oracle.bi.nanserver.svs.model.ObjectIdTreeNode;
import oracle.bi.nanserver.svs.model.tree.TreeModel;
import oracle.bi.nanserver.svs.model.tree.TreeNode;
import oracle.bi.nanserver.svs.service.BISvsManager;
import oracle.bi.web.soap.internal.ItemInfo;

import org.junit.BeforeClass;
import org.junit.Test;

/** The catalog jobs of MetadataSvs, from the start against the stand-in server's test catalog. */
public class MetadataSvsTest
{
  private static final String SALES = "/shared/Sales";
  private static final String REPORT = SALES + "/Revenue";
  private static final String FILTER = SALES + "/Region Filter";
  private static final String DASHBOARD = SALES + "/Overview";
  private static final String MISSING = SALES + "/No Such Report";
  /**
   * Root for the objects the write tests create; each test uses its own sub-folder, such as
   * create, move or props, so tests do not see each other's objects.
   */
  private static final String WORK = "/users/" + StandInFixture.USER + "/metadata-svs-test";

  /**
   * Set once in logon and shared by every test.
   */
  private static MetadataSvs svs;

  @BeforeClass
  public static void logon() throws Exception
  {
    StandInFixture.logon();
    svs = BISvsManager.getMetadataSvs();
  }

  private static List<String> names(List<? extends TreeNode<MetadataObjDefn>> nodes)
  {
    // The names are full catalog paths for catalog objects (for example /shared/Sales/Revenue) and
    // view names such as tableView!1 for views.
    List<String> names = new ArrayList<String>();
    for (TreeNode<MetadataObjDefn> n : nodes)
      names.add(n == null ? null : ((MetadataObjDefn) n).getName());
    return names;
  }

  private static void assertCode(SvsMessage expected, Exception e)
  {
    // Uses the exception's text as the failure message, so an unexpected exception type shows what
    // was thrown; it is checked first so the cast below cannot throw.
    assertTrue(String.valueOf(e), e instanceof BISvsException);
    assertEquals(expected.getCode(), ((BISvsException) e).getCode());
  }

  private static String reportXml() throws Exception
  {
    // The report's stored XML, read with null options; several tests edit this string before
    // parsing it back.
    return svs.getCatalogXML(REPORT, null);
  }

  private static MetadataSvsOpts opts(MetadataObjDefn.Type... types)
  {
    MetadataSvsOpts opts = new MetadataSvsOpts();
    // No types gives null rather than an empty array, so opts() applies no type filter while
    // opts(REPORT) keeps only reports.
    opts.objectTypes = types.length == 0 ? null : types;
    return opts;
  }

  // ---- browse -------------------------------------------------------------------------------

  @Test
  public void catalogTreeHasHomeAndSharedFoldersBothForms() throws Exception
  {
    // The unfiltered tree and the report-filtered tree must both give the same two top folders, so
    // a type filter does not drop folders.
    for (TreeModel<MetadataObjDefn> tree : Arrays.asList(svs.getCatalogTreeModel(),
                                                         svs.getCatalogTreeModel(opts(MetadataObjDefn.Type.REPORT))))
    {
      MetadataObjDefn root = (MetadataObjDefn) tree.getRoot();
      // The root is hidden; its children are the user's home folder first and /shared second,
      // which is why index 1 is taken next.
      assertTrue(root.isHidden());
      assertEquals(Arrays.asList("/users/analyst", "/shared"), names(root.getChildren()));
      MetadataObjDefn shared = (MetadataObjDefn) root.getChildren().get(1);
      // /shared is loaded with its child folders listed, but each of those children is left
      // unloaded.
      assertTrue(shared.isLoaded());
      assertTrue(names(shared.getChildren()).contains(SALES));
      for (TreeNode<MetadataObjDefn> dir : shared.getChildren())
        assertFalse(((MetadataObjDefn) dir).isLoaded());
    }
  }

  @Test
  public void childrenAreTypedAndFilteredByType() throws Exception
  {
    // With null options every child comes back, each as its own type, so the dashboard can be cast
    // to DashboardDefn and its description read.
    List<MetadataObjDefn> all = svs.getChildren(SALES, null);
    assertTrue(names(all).containsAll(Arrays.asList(DASHBOARD, FILTER, REPORT)));
    for (MetadataObjDefn o : all)
      if (o.getName().equals(DASHBOARD))
        assertEquals("Sales overview dashboard", ((DashboardDefn) o).getDescr());

    // a link is kept when its target's type is asked for
    MetadataSvsOpts reports = opts(MetadataObjDefn.Type.REPORT);
    // Link resolution is off, so the link stays a MetadataObjLinkDefn; the report filter keeps it
    // because its target is a report, after the report itself.
    reports.resolveLinks = false;
    List<MetadataObjDefn> onlyReports = svs.getChildren(SALES, reports);
    assertEquals(Arrays.asList(REPORT, SALES + "/Revenue Link"), names(onlyReports));
    assertEquals(MetadataObjDefn.Type.REPORT.toExtensibleType(),
                 ((MetadataObjLinkDefn) onlyReports.get(1)).getTargetObjExtensibleType());
  }

  // ---- read ---------------------------------------------------------------------------------

  @Test
  public void reportByPathHasCriteriaAndBothViews() throws Exception
  {
    // A full read by path brings the criteria with three columns and the views in stored order,
    // table before chart.
    ReportDefn report = (ReportDefn) svs.getMetadataObjDefn(REPORT, null);
    assertEquals("Revenue by category and year", report.getDescr());
    assertEquals(3, ((SimpleCriteriaDefn) report.getCriteria()).getColumns().size());
    assertEquals(Arrays.asList("tableView!1", "dvtchart!1"), names(report.getSubObjects(null)));
    // A missing path gives null here rather than an exception.
    assertNull(svs.getMetadataObjDefn(MISSING, null));
  }

  @Test
  public void viewsByParentAndNames() throws Exception
  {
    // One view is looked up by name under its parent report.
    assertEquals("dvtchart!1", svs.getMetadataObjDefn(REPORT, "dvtchart!1", null).getName());
    // The list form returns views in the order the names are asked for (chart before table), not
    // in stored order.
    assertEquals(Arrays.asList("dvtchart!1", "tableView!1"),
                 names(svs.getMetadataObjDefn(REPORT, Arrays.asList("dvtchart!1", "tableView!1"), null)));
    try
    {
      // Unlike a missing catalog path, an unknown view name throws, and the message names the
      // view.
      svs.getMetadataObjDefn(REPORT, "noSuchView!1", null);
      fail();
    }
    catch (BISvsException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("noSuchView!1"));
    }
  }

  @Test
  public void idTreeAndListOfIdTreesKeepOrder() throws Exception
  {
    // The root node holds the catalog path and each child holds a view name; only the listed view
    // tableView!1 is returned.
    ObjectIdTreeNode reportTree = new ObjectIdTreeNode(REPORT);
    reportTree.addChild(new ObjectIdTreeNode("tableView!1"));
    assertEquals(Arrays.asList("tableView!1"), names(svs.getMetadataObjDefn(reportTree, null)));
    // One result list per tree, in input order: a tree without children (FILTER) yields the object
    // itself, and the report tree yields its listed view.
    List<List<MetadataObjDefn>> result =
      svs.getMetadataObjDefn(Arrays.asList(new ObjectIdTreeNode(FILTER), reportTree), null);
    assertEquals(Arrays.asList(FILTER), names(result.get(0)));
    assertEquals(Arrays.asList("tableView!1"), names(result.get(1)));
  }

  @Test
  public void idListHasOneEntryPerPath() throws Exception
  {
    // One entry per path in input order, with null for the missing path, so indices line up with
    // the input list.
    List<MetadataObjDefn> objs = svs.getMetadataObjDefnIdList(Arrays.asList(REPORT, MISSING, FILTER), null);
    assertEquals(3, objs.size());
    assertTrue(objs.get(0) instanceof ReportDefn);
    assertNull(objs.get(1));
    assertTrue(objs.get(2) instanceof FilterDefn);
  }

  @Test
  public void fillOneAndList() throws Exception
  {
    ReportDefn report = new ReportDefn(REPORT, "Revenue");
    // Filling a shell by path returns true and loads both views.
    assertTrue(svs.fillMetadataObjDefn(report, null));
    assertEquals(2, report.getViews().size());
    try
    {
      // The single-object form throws the missing-object code for a path that is not in the
      // catalog.
      svs.fillMetadataObjDefn(new ReportDefn(MISSING, null), null);
      fail();
    }
    catch (BISvsException e)
    {
      assertCode(SvsMessage.METADATA_SVS_CATALOG_OBJ_MISSING, e);
    }

    ReportDefn again = new ReportDefn(REPORT, "Revenue");
    ReportDefn missing = new ReportDefn(MISSING, null);
    // false: some object could not be filled
    assertFalse(svs.fillMetadataObjDefn(Arrays.asList(again, missing), null));
    assertEquals(2, again.getViews().size());
    assertTrue(missing.isError());
    // A list where every object can be filled returns true, even when the shell has a null display
    // name.
    assertTrue(svs.fillMetadataObjDefn(Arrays.asList(new ReportDefn(REPORT, null)), null));
  }

  @Test
  public void objectFromXmlAndClipboard() throws Exception
  {
    String xml = reportXml();
    // Parses stored report XML by type, without reading the catalog, giving the same two views.
    ReportDefn report = (ReportDefn) svs.getMetadataObjDefnXML(MetadataObjDefn.Type.REPORT, xml, null);
    assertEquals(2, report.getViews().size());
    try
    {
      // Truncated XML is refused with the invalid-XML code.
      svs.getMetadataObjDefnXML(MetadataObjDefn.Type.REPORT, "<saw:report", null);
      fail();
    }
    catch (BISvsException e)
    {
      assertCode(SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_XML, e);
    }

    // The XML declaration is stripped because a declaration may only stand at the very start of a
    // document, not inside the clipboard element.
    String clip = "<sawcl:clipboard xmlns:sawcl=\"com.siebel.analytics.web/clipboard/v1\"><sawcl:reportQuery>"
      + xml.replaceFirst("<\\?xml[^>]*\\?>", "") + "</sawcl:reportQuery></sawcl:clipboard>";
    ClipboardDefn clipboard = svs.getClipboardDefn(clip, null);
    // The report wrapped in the clipboard parses into the same two views.
    assertEquals(2, clipboard.getReportQuery().getReport().getViews().size());
  }

  @Test
  public void dashboardPageFromXmlHasItsColumn() throws Exception
  {
    // A dashboard page is read by the page's path under the dashboard.
    String xml = svs.getCatalogXML(DASHBOARD + "/Page 1", null);
    DashboardPageDefn page = (DashboardPageDefn) svs.getMetadataObjDefnXML(MetadataObjDefn.Type.DASHBOARD_PAGE, xml, null);
    assertEquals(1, page.getColumns().size());
  }

  @Test
  public void dashboardPageWritesWhetherItIsEmpty() throws Exception
  {
    String xml = svs.getCatalogXML(DASHBOARD + "/Page 1", null);
    DashboardPageDefn page = (DashboardPageDefn) svs.getMetadataObjDefnXML(MetadataObjDefn.Type.DASHBOARD_PAGE, xml, null);
    // (?s) lets .* cross line breaks, and because .* is greedy the cut runs from the first column
    // start tag to the last column end tag, removing every column.
    DashboardPageDefn empty = (DashboardPageDefn) svs.getMetadataObjDefnXML(MetadataObjDefn.Type.DASHBOARD_PAGE,
      xml.replaceFirst("(?s)<saw:dashboardColumn.*</saw:dashboardColumn>", ""), null);
    // The full page writes isEmpty false; the emptied page writes isEmpty true in both the plain
    // and the namespaced XML form.
    assertTrue(page.toXMLNS().contains(" isEmpty=\"false\""));
    assertTrue(empty.toXML().contains(" isEmpty=\"true\""));
    assertTrue(empty.toXMLNS().contains(" isEmpty=\"true\""));
  }

  @Test
  public void dashboardPromptKeepsPageScopeWrittenBack() throws Exception
  {
    // Inserts a prompt view before the report view, so it becomes the page's first dashboard view.
    String xml = svs.getCatalogXML(DASHBOARD + "/Page 1", null).replace("<saw:reportView",
      "<saw:globalFilterView name=\"Region\" path=\"" + FILTER + "\" scope=\"dashboardPage\"/><saw:reportView");
    DashboardPageDefn page = (DashboardPageDefn) svs.getMetadataObjDefnXML(MetadataObjDefn.Type.DASHBOARD_PAGE, xml, null);
    // Re-reads the namespaced output, so the scope must survive being written and read back.
    DashboardPageDefn again = (DashboardPageDefn) svs.getMetadataObjDefnXML(MetadataObjDefn.Type.DASHBOARD_PAGE, page.toXMLNS(), null);
    assertEquals(Scope.DASHBOARD_PAGE, ((DashboardPromptViewDefn) again.getDashboardViews().get(0)).getScope());
  }

  @Test
  public void dashboardReportViewWrittenBackLeavesUnsetAttributesUnset() throws Exception
  {
    // Removing duid leaves the report view with an unset attribute.
    String xml = svs.getCatalogXML(DASHBOARD + "/Page 1", null).replace(" duid=\"rv1\"", "");
    DashboardPageDefn page = (DashboardPageDefn) svs.getMetadataObjDefnXML(MetadataObjDefn.Type.DASHBOARD_PAGE, xml, null);
    String written = page.toXMLNS();
    // Writing must leave unset attributes out rather than print the literal "null".
    assertFalse(written, written.contains("\"null\""));
    DashboardPageDefn again = (DashboardPageDefn) svs.getMetadataObjDefnXML(MetadataObjDefn.Type.DASHBOARD_PAGE, written, null);
    // Display was never set, so it must still read as null after the round trip.
    assertNull(((DashboardReportViewDefn) again.getDashboardViews().get(0)).getDisplay());
  }

  @Test
  public void reportViewsAsViewsOrShells() throws Exception
  {
    // With false, full views come back, the first being the table view.
    List<? extends View> views = svs.getReportViews(REPORT, false);
    assertEquals(2, views.size());
    assertTrue(views.get(0) instanceof oracle.bi.nanserver.svs.metadata.table.TableViewDefn);
    // With true, the views come back as shells: the names match the full views, but nothing is
    // loaded.
    List<? extends View> shells = svs.getReportViews(REPORT, true);
    assertEquals(views.get(1).getName(), shells.get(1).getName());
    assertFalse(((ViewDefn) shells.get(1)).isLoaded());
    try
    {
      // Asking for the views of a filter path fails with the invalid-type code.
      svs.getReportViews(FILTER, false);
      fail();
    }
    catch (BISvsException e)
    {
      assertCode(SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_TYPE, e);
    }
  }

  @Test
  public void catalogXmlCurrentXmlAndParameters() throws Exception
  {
    // The stored XML holds the Revenue formula as quoted table and column names.
    assertTrue(reportXml().contains("\"Facts\".\"Revenue\""));
    // A missing path gives null, and the test expects null from both the current XML of the report
    // and the parameter list of the dashboard.
    assertNull(svs.getCatalogXML(MISSING, null));
    assertNull(svs.getCurrentXML(REPORT, null));
    assertNull(svs.getParameterList(DASHBOARD, null));
  }

  @Test
  public void existInCatalogAppliesFilters() throws Exception
  {
    assertTrue(svs.existInCatalog(REPORT, null));
    assertFalse(svs.existInCatalog(MISSING, null));
    // A type filter can hide an object that exists: the report counts when reports are asked for
    // and does not count when filters are.
    assertTrue(svs.existInCatalog(REPORT, opts(MetadataObjDefn.Type.REPORT)));
    assertFalse(svs.existInCatalog(REPORT, opts(MetadataObjDefn.Type.FILTER)));
    MetadataSvsOpts notReports = new MetadataSvsOpts();
    // Excluding the signature queryitem1 makes the report not count while the filter still does.
    notReports.withoutSignatures = new String[] { "queryitem1" };
    assertFalse(svs.existInCatalog(REPORT, notReports));
    assertTrue(svs.existInCatalog(FILTER, notReports));
  }

  @Test
  public void itemInfoReads() throws Exception
  {
    // Name and description come from the item info for the report path.
    NameDescr nd = svs.getMetadataObjNameDescr(REPORT, null);
    assertEquals("Revenue", nd.displayName);
    assertEquals("Revenue by category and year", nd.descr);
    // The shell has the report type but no criteria, so its content is not loaded.
    MetadataObjDefn shell = svs.getMetadataObjDefnShell(REPORT, null);
    assertTrue(shell instanceof ReportDefn);
    assertNull(((ReportDefn) shell).getCriteria());
    assertEquals(MetadataObjDefn.Type.REPORT, svs.getMetadataObjDefnType(REPORT, null));
    // a dashboard is a folder to item info
    assertEquals(MetadataObjDefn.Type.FOLDER.toExtensibleType(), svs.getMetadataObjDefnExtensibleType(DASHBOARD, null));
    assertEquals(MetadataObjDefn.Type.FILTER.toExtensibleType(), svs.getMetadataObjDefnExtensibleType(FILTER, null));
    try
    {
      // Unlike getMetadataObjDefn, the name lookup throws the missing-object code for an absent
      // path.
      svs.getMetadataObjNameDescr(MISSING, null);
      fail();
    }
    catch (BISvsException e)
    {
      assertCode(SvsMessage.METADATA_SVS_CATALOG_OBJ_MISSING, e);
    }
  }

  @Test
  public void criteriaTableXmlByPathAndByXml() throws Exception
  {
    // The report is referenced by catalog path; the resulting table XML is parsed back to list its
    // views, a compound view and a table view.
    MetadataObjRef byPath = new MetadataObjRef(MetadataObjDefn.Type.REPORT);
    byPath.setObjPath(REPORT);
    ReportDefn table = (ReportDefn) svs.getMetadataObjDefnXML(MetadataObjDefn.Type.REPORT,
        svs.getXMLForReportCriteriaTable(byPath, null, false, null), null);
    assertEquals(Arrays.asList("compoundView!1", "tableView!1"), names(table.getSubObjects(null)));

    MetadataObjRef byXml = new MetadataObjRef(MetadataObjDefn.Type.REPORT);
    // The report is referenced by its XML instead of by a path.
    byXml.setObjXml(reportXml());
    // With c2 passed as the list and both flags true, the output keeps c3 but has no column-edge
    // layer for c2.
    String xml = svs.getXMLForReportCriteriaTable(byXml, Arrays.asList("c2"), true, true, null);
    assertTrue(xml.contains("columnID=\"c3\""));
    assertFalse(xml.contains("<saw:edgeLayer type=\"column\" columnID=\"c2\""));
  }

  // ---- write --------------------------------------------------------------------------------

  private static MetadataSvsOpts writeOpts()
  {
    MetadataSvsOpts opts = new MetadataSvsOpts();
    // Lets a write create any missing parent folders under WORK.
    opts.createIntermediateDirs = true;
    return opts;
  }

  @Test
  public void createAndCreateXmlReadBack() throws Exception
  {
    ReportDefn report = (ReportDefn) svs.getMetadataObjDefn(REPORT, null);
    // Renames the report read from REPORT to a new path, so create writes a copy there and returns
    // that path.
    report.setNameDescr(new NameDescr(WORK + "/create/Copy", "Copy"));
    assertEquals(WORK + "/create/Copy", svs.create(report, null, writeOpts()));
    assertEquals(2, ((ReportDefn) svs.getMetadataObjDefn(WORK + "/create/Copy", null)).getViews().size());

    String xml = reportXml();
    NameDescr r1 = new NameDescr(WORK + "/create/R1", "First");
    r1.descr = "one";
    // The Type overload and the extensible-type overload of createXML both write the same stored
    // XML.
    svs.createXML(MetadataObjDefn.Type.REPORT, xml, r1, null, writeOpts());
    svs.createXML(MetadataObjDefn.Type.REPORT.toExtensibleType(), xml,
                  new NameDescr(WORK + "/create/R2", "R2"), null, writeOpts());
    // The expected order Copy, R1, R2 matches both creation order and alphabetical order.
    assertEquals(Arrays.asList(WORK + "/create/Copy", WORK + "/create/R1", WORK + "/create/R2"),
                 names(svs.getChildren(WORK + "/create", null)));
    assertEquals(2, ((ReportDefn) svs.getMetadataObjDefn(WORK + "/create/R2", null)).getViews().size());
    // The description set on the NameDescr is stored with the object and read back.
    assertEquals("one", svs.getMetadataObjNameDescr(WORK + "/create/R1", null).descr);
    try
    {
      // filters have no catalog signature to be written with
      svs.createXML(MetadataObjDefn.Type.FILTER, svs.getCatalogXML(FILTER, null),
                    new NameDescr(WORK + "/create/F", "F"), null, writeOpts());
      fail();
    }
    catch (BISvsException e)
    {
      // A failed filter create leaves nothing at the target path.
      assertFalse(svs.existInCatalog(WORK + "/create/F", null));
    }
    try
    {
      // Writing R1 again to the same path with null options is refused with the exists code.
      svs.createXML(MetadataObjDefn.Type.REPORT, xml, r1, null, null);
      fail();
    }
    catch (BISvsException e)
    {
      assertCode(SvsMessage.METADATA_SVS_CATALOG_OBJ_EXISTS, e);
    }
  }

  @Test
  public void renameMoveAndDeleteObject() throws Exception
  {
    svs.createXML(MetadataObjDefn.Type.REPORT, reportXml(), new NameDescr(WORK + "/move/A", "A"), null, writeOpts());
    svs.createFolder(WORK + "/move/B", null);
    // Rename takes only the new last segment, while move takes a full target path, here into
    // folder B under a new name.
    assertTrue(svs.renameObj(WORK + "/move/A", "A2", null));
    assertTrue(svs.moveObj(WORK + "/move/A2", WORK + "/move/B/A3", null));
    assertFalse(svs.existInCatalog(WORK + "/move/A2", null));
    assertTrue(svs.existInCatalog(WORK + "/move/B/A3", null));
    assertTrue(svs.deleteObj(WORK + "/move/B/A3", null));
    assertFalse(svs.existInCatalog(WORK + "/move/B/A3", null));
    try
    {
      // A second delete of the same path fails with the missing-object code.
      svs.deleteObj(WORK + "/move/B/A3", null);
      fail();
    }
    catch (BISvsException e)
    {
      assertCode(SvsMessage.METADATA_SVS_CATALOG_OBJ_MISSING, e);
    }
  }

  @SuppressWarnings("unchecked")
  private static List<String> sharedDirs() throws Exception
  {
    List<String> dirs = new ArrayList<String>();
    // The session value is stored untyped, so the cast to a list of ItemInfo is unchecked; this is
    // what the @SuppressWarnings covers.
    for (ItemInfo ii : (List<ItemInfo>) BISvsManager.getContextSvs().getSessionStateValue("nanserver.svs.sharedDirs"))
      dirs.add(ii.getPath());
    return dirs;
  }

  @Test
  public void sharedFolderCreateAndDeleteRefreshSharedDirs() throws Exception
  {
    String folder = "/shared/Metadata Svs Test";
    try
    {
      // Asking for folder/Sub creates both levels, and the new shared folder then appears in the
      // shared-folder list kept in the session.
      assertTrue(svs.createFolder(folder + "/Sub", null));
      assertTrue(sharedDirs().contains(folder));
      try
      {
        // A folder that has content cannot be deleted without the recursive option, and its
        // content stays.
        svs.deleteFolder(folder, null);  // not empty, not recursive
        fail();
      }
      catch (BISvsException e)
      {
        assertTrue(svs.existInCatalog(folder + "/Sub", null));
      }
    }
    finally
    {
      // Runs even when an assertion above fails, so the shared folder is always removed at the
      // end.
      MetadataSvsOpts recursive = new MetadataSvsOpts();
      recursive.recursive = true;
      assertTrue(svs.deleteFolder(folder, recursive));
    }
    // After the recursive delete, the folder is gone from the session's shared-folder list as
    // well.
    assertFalse(sharedDirs().contains(folder));
  }

  @Test
  public void extendedPropertiesBothFormsReadBack() throws Exception
  {
    String a = WORK + "/props/A", b = WORK + "/props/B";
    String xml = reportXml();
    svs.createXML(MetadataObjDefn.Type.REPORT, xml, new NameDescr(a, "A"), null, writeOpts());
    svs.createXML(MetadataObjDefn.Type.REPORT, xml, new NameDescr(b, "B"), null, writeOpts());
    // The list form sets the same two property names and values on both objects.
    svs.setMetadataObjExtendedProperties(Arrays.asList(a, b), Arrays.asList("RaaS Tags", "Desc"),
                                         Arrays.asList("east,west", "tagged"), null);
    // The single-object form then overwrites only B's tag, so A keeps east,west while B reads
    // north.
    svs.setMetadataObjExtendedProperties(b, Collections.singletonList("RaaS Tags"), Collections.singletonList("north"), null);
    assertEquals("east,west", svs.getMetadataObjDefnShell(a, null).getProperties().getTag());
    assertEquals("north", svs.getMetadataObjDefnShell(b, null).getProperties().getTag());
    // The Desc property shows up as the object's description.
    assertEquals("tagged", svs.getMetadataObjNameDescr(b, null).descr);
  }

  @Test
  public void updateXmlGivesCurrentXml() throws Exception
  {
    // The updated XML from updateXML must still parse as a report with both views.
    ReportDefn updated = (ReportDefn) svs.getMetadataObjDefnXML(MetadataObjDefn.Type.REPORT, svs.updateXML(reportXml()), null);
    assertEquals(2, updated.getViews().size());
  }

  // ---- presentation metadata, links ----------------------------------------------------------

  @Test
  public void populatePresentationMetadataOfReport() throws Exception
  {
    ReportDefn report = (ReportDefn) svs.getMetadataObjDefn(REPORT, null);
    // Fills the RPD data types of the criteria columns: Revenue reads DOUBLE afterwards.
    svs.populatePresentationMetadata(report, false, null);
    assertTrue(report.isPresentationMetadataLoaded());
    RegularColumnDefn revenue = (RegularColumnDefn) ((SimpleCriteriaDefn) report.getCriteria()).getColumns().get(2);
    assertEquals("DOUBLE", String.valueOf(revenue.getRpdDataType()));
    try
    {
      // A filter is not a report, so it is refused with the invalid-type code.
      svs.populatePresentationMetadata(svs.getMetadataObjDefn(FILTER, null), false, null);
      fail();
    }
    catch (BISvsException e)
    {
      assertCode(SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_TYPE, e);
    }
  }

  @Test
  public void unloadLinksMarksOnlyLinksUnloaded() throws Exception
  {
    // The Sales folder is found by its name in /shared and filled by hand with the unresolved
    // children, each marked loaded.
    MetadataTreeModel tree = (MetadataTreeModel) svs.getCatalogTreeModel();
    MetadataObjDefn shared = (MetadataObjDefn) tree.getRoot().getChildren().get(1);
    FolderDefn sales = (FolderDefn) shared.getChildren().get(names(shared.getChildren()).indexOf(SALES));
    MetadataSvsOpts noResolve = new MetadataSvsOpts();
    noResolve.resolveLinks = false;
    for (MetadataObjDefn child : svs.getChildren(SALES, noResolve))
    {
      child.setLoaded(true);
      sales.addChild(child);
    }
    assertTrue(names(sales.getChildren()).contains(SALES + "/Revenue Link"));
    // unloadLinks must mark only the link nodes as unloaded and leave every other child loaded.
    svs.unloadLinks(tree, null);
    for (TreeNode<MetadataObjDefn> child : sales.getChildren())
      assertEquals(((MetadataObjDefn) child).getName(), !(child instanceof MetadataObjLinkDefn),
                   ((MetadataObjDefn) child).isLoaded());
  }

  // ---- XML of the parts ---------------------------------------------------------------------

  private static final String NS = " xmlns:saw=\"com.siebel.analytics.web/report/v1.1\""
    + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"";

  /** A reader on the start tag of the given element, with the namespaces declared on it. */
  private static XMLStreamReader atRoot(String xml) throws Exception
  {
    // ^(<[\w:]+) captures the first tag name, for example <saw:briefingBook, and appends the
    // namespace declarations after it; nextTag then puts the reader on that start element, which
    // is where fromXML expects to begin.
    XMLStreamReader reader = XMLUtils.getXMLInputFactory().createXMLStreamReader(new StringReader(xml.replaceFirst("^(<[\\w:]+)", "$1" + NS)));
    reader.nextTag();
    return reader;
  }

  @Test
  public void briefingBookKeepsItsPages() throws Exception
  {
    // One page element gives exactly one page.
    BriefingBookDefn book = new BriefingBookDefn().fromXML(atRoot("<saw:briefingBook><saw:page type=\"analysisRef\">"
      + "<saw:path>" + REPORT + "</saw:path></saw:page></saw:briefingBook>"));
    assertEquals(1, book.getPages().size());
  }

  @Test
  public void actionAndCalcItemWithAmpersandsAreWrittenBackReadable() throws Exception
  {
    // Every text and attribute with an ampersand arrives escaped as &amp;; xsi:type chooses the
    // workflow implementation class.
    ActionType action = new ActionType().fromXML(atRoot("<saw:action><saw:actionName>Sales &amp; Margin</saw:actionName>"
      + "<saw:parameters><saw:parameter name=\"R&amp;D\" type=\"string\" mandatory=\"false\" order=\"1\" multiValues=\"false\">"
      + "<saw:prompt>Q1 &amp; Q2</saw:prompt></saw:parameter></saw:parameters>"
      + "<saw:assignments><saw:assign xsi:type=\"saw:anyTypeAssign\" name=\"P&amp;L\"/></saw:assignments>"
      + "<saw:implementation xsi:type=\"saw:executeWorkflowActionType\" workflow=\"Approve\"/></saw:action>"));
    assertTrue(action.getImplementation() instanceof ExecuteWorkflowActionType);
    // toXML must escape the ampersands again, or re-reading would fail; the values then read back
    // as plain text such as Sales & Margin.
    ActionType again = new ActionType().fromXML(atRoot(action.toXML()));
    assertEquals("Sales & Margin", again.getActionName());
    assertEquals("Q1 & Q2", again.getParameters().get(0).getPrompt());
    assertEquals("P&L", again.getAssignments().get(0).getName());

    // The &quot; entities in subjectArea read as real quotes and must come back as "Sales" after
    // the round trip.
    CalcItem calc = new CalcItem().fromXML(atRoot("<saw:calcItem function=\"Formula\" subjectArea=\"&quot;Sales&quot;\"/>"));
    CalcItem calcAgain = new CalcItem().fromXML(atRoot(calc.toXML()));
    assertEquals("\"Sales\"", calcAgain.getSubjectArea());
  }

  /** A title view's logo format is written back with the report. */
  @Test
  public void titleViewKeepsItsLogoFormat() throws Exception
  {
    // Adds a title view as the last view of the report.
    String xml = reportXml().replace("</saw:views>", "<saw:view xsi:type=\"saw:titleView\" name=\"titleView!1\">"
      + "<saw:logoFormat><saw:formatSpec/></saw:logoFormat></saw:view></saw:views>");
    ReportDefn report = (ReportDefn) svs.getMetadataObjDefnXML(MetadataObjDefn.Type.REPORT, xml, null);
    // The report XML is the failure message, so a failure shows what was written.
    assertTrue(report.toXML(), report.toXML().contains("<saw:logoFormat>"));
  }

  @Test
  public void tableViewWithSectionContentLoads() throws Exception
  {
    // replace changes every match; only the first view, the table, is checked afterwards.
    String xml = reportXml().replace("</saw:edges></saw:view>",
      "</saw:edges><saw:sectionContent><saw:formatSpec/></saw:sectionContent></saw:view>");
    ReportDefn report = (ReportDefn) svs.getMetadataObjDefnXML(MetadataObjDefn.Type.REPORT, xml, null);
    assertNotNull(((TableViewDefn) report.getViews().get(0)).getSectionContent());
  }

  @Test
  public void tableViewKeepsSectionContentAndChartWrittenBack() throws Exception
  {
    // Adds both section content and an embedded chart placed below the table.
    String xml = reportXml().replace("</saw:edges></saw:view>", "</saw:edges><saw:sectionContent><saw:formatSpec/></saw:sectionContent>"
      + "<saw:pivotChart chartPosition=\"below\"><saw:view xsi:type=\"saw:dvtchart\" name=\"dvtchart!2\"><saw:selections/></saw:view></saw:pivotChart></saw:view>");
    ReportDefn report = (ReportDefn) svs.getMetadataObjDefnXML(MetadataObjDefn.Type.REPORT, xml, null);
    // Re-reads the namespaced output, so both parts must be written by toXMLNS and then parsed
    // back.
    ReportDefn again = (ReportDefn) svs.getMetadataObjDefnXML(MetadataObjDefn.Type.REPORT, report.toXMLNS(), null);
    TableViewDefn table = (TableViewDefn) again.getViews().get(0);
    assertNotNull(table.getSectionContent());
    assertEquals(EmbeddedChartPosition.BELOW, table.getEmbeddedChart().getChartPosition());
  }
}
