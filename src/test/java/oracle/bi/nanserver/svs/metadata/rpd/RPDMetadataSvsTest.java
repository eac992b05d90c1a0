/*
 * Checks the subject-area, table, column, hierarchy and formula lookups of RPDMetadataSvs against
 * a fixed model. Options from opts set lazy loading and nonLazyDepth. Lazy results have isLoaded
 * false until a fill call loads them in place, while includeHidden and includeXSAs are set on the
 * options directly. Lookups take bare names, but subject-area objects report quoted names and
 * tables and columns report bare ones, so results are compared as ordered name lists. The service
 * is obtained once for the class after logon and shared by all tests.
 */
package oracle.bi.nanserver.svs.metadata.rpd;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import oracle.bi.nanserver.StandInFixture;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.exception.BISvsRPDException;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.model.AggregationRule;
import oracle.bi.nanserver.svs.model.tree.TreeModel;
import oracle.bi.nanserver.svs.model.tree.TreeNode;
import oracle.bi.nanserver.svs.service.BISvsManager;
import oracle.bi.web.soap.internal.SAHierarchy;

import org.junit.BeforeClass;
import org.junit.Test;

/** The subject-area jobs of RPDMetadataSvs against the stand-in server's model (subjectareas.json). */
public class RPDMetadataSvsTest
{
  /** Subject areas hold their names double-quoted. */
  private static final String SALES = "\"Sales\"";
  /**
   * Quoted form of the second subject area, as getName reports it. Lookups take it unquoted.
   */
  private static final String TARGETS = "\"Sales Targets\"";

  /**
   * Shared service, assigned in logon before any test runs.
   */
  private static RPDMetadataSvs svs;

  @BeforeClass
  public static void logon() throws Exception
  {
    StandInFixture.logon();
    svs = BISvsManager.getServiceInternal(RPDMetadataSvs.class, null);
  }

  /**
   * Sets only lazy and nonLazyDepth. Every other option keeps its default until a test sets it, as
   * with includeXSAs and includeHidden.
   */
  private static RPDMetadataSvsOpts opts(boolean lazy, int depth)
  {
    RPDMetadataSvsOpts opts = new RPDMetadataSvsOpts();
    opts.lazy = lazy;
    opts.nonLazyDepth = depth;
    return opts;
  }

  /**
   * Collects each node's name in order by casting it to MetadataObjDefn. A node of another type
   * would throw ClassCastException.
   */
  private static List<String> names(List<? extends TreeNode<MetadataObjDefn>> nodes)
  {
    List<String> names = new ArrayList<>();
    for (TreeNode<MetadataObjDefn> n : nodes)
      names.add(((MetadataObjDefn) n).getName());
    return names;
  }

  /**
   * Finds a table by its exact, unquoted name with a linear search over the area's tables,
   * returning null when none matches.
   */
  private static PresentationTable table(SubjectArea sa, String name)
  {
    for (PresentationTable t : sa.getTables())
      if (t.getName().equals(name))
        return t;
    return null;
  }

  @Test
  public void subjectAreasAndRelatedOnes() throws Exception
  {
    List<SubjectArea> all = svs.getSubjectAreas(null);
    assertEquals(Arrays.asList(SALES, TARGETS), names(all));
    // Null opts give lazy areas, and the business model name comes back unquoted.
    assertFalse(all.get(0).isLoaded());
    assertEquals("Sales", all.get(1).getBusinessModel());

    // Sales's related areas do not include Sales itself, and turning includeXSAs on gives the same
    // list for this model.
    assertEquals(Arrays.asList(TARGETS), names(svs.getRelatedSubjectAreas("Sales", null)));
    RPDMetadataSvsOpts withXsa = opts(true, 0);
    withXsa.includeXSAs = true;
    assertEquals(Arrays.asList(TARGETS), names(svs.getRelatedSubjectAreas("Sales", withXsa)));
  }

  @Test
  public void eagerSubjectAreasAreFilledWithoutHiddenColumnsAndWithNestedTables() throws Exception
  {
    // An eager load at depth 1 gives tables in model order. Region shows only its visible column,
    // and Targets holds Target Details as a child table, not a column.
    SubjectArea targets = svs.getSubjectAreas(opts(false, 1)).get(1);
    assertTrue(targets.isLoaded());
    assertEquals(Arrays.asList("Region", "Calendar", "Targets"), names(targets.getTables()));
    assertEquals(Arrays.asList("Region"), names(table(targets, "Region").getChildColumns()));
    assertEquals(Arrays.asList("Target Details"), names(table(targets, "Targets").getChildTables()));

    // includeHidden adds the hidden Region Key column after Region.
    RPDMetadataSvsOpts hidden = opts(false, 1);
    hidden.includeHidden = true;
    SubjectArea withHidden = svs.getSubjectAreas(hidden).get(1);
    assertEquals(Arrays.asList("Region", "Region Key"), names(table(withHidden, "Region").getChildColumns()));
  }

  @Test
  public void nullOptsLeaveHiddenTablesAndColumnsOut() throws Exception
  {
    // Sales Archive is not among getSubjectAreas' results but is found by name. A fill with null
    // opts leaves one table with one column.
    SubjectArea archive = svs.getSubjectArea("Sales Archive", null);
    assertTrue(svs.fillSubjectArea(archive, null));
    assertEquals(Arrays.asList("Old Facts"), names(archive.getTables()));
    PresentationTable old = svs.getPresentationTable("Sales Archive", "Old Facts", null);
    assertEquals(Arrays.asList("Old Revenue"), names(old.getChildren(svs, null)));
  }

  @Test
  public void subjectAreaLazyThenFilled() throws Exception
  {
    SubjectArea sales = svs.getSubjectArea("Sales", null);
    // The description is available with null opts even though the area is not loaded.
    assertEquals("Sales by product and year", sales.getDescr());
    assertFalse(sales.isLoaded());

    // fillSubjectArea returns true and loads the same object in place, so its tables can be read
    // right after.
    assertTrue(svs.fillSubjectArea(sales, opts(false, 1)));
    assertTrue(sales.isLoaded());
    assertEquals(Arrays.asList("Products", "Time", "Facts"), names(sales.getTables()));
    assertEquals(Arrays.asList("Revenue", "Units"), names(table(sales, "Facts").getChildColumns()));

    SubjectArea targets = svs.getSubjectArea("Sales Targets", null);
    assertTrue(svs.fillSubjectArea(targets, null));
    assertEquals(Arrays.asList("Region", "Calendar", "Targets"), names(targets.getTables()));

    // The child tables come in the same order as the filled area's tables, but each is still lazy.
    List<PresentationTable> tables = svs.getSubjectAreaChildTables("Sales Targets", null);
    assertEquals(Arrays.asList("Region", "Calendar", "Targets"), names(tables));
    assertFalse(tables.get(0).isLoaded());
  }

  @Test
  public void presentationTreeModels() throws Exception
  {
    // With null, the tree root's children are the areas in the same quoted form and order as
    // getSubjectAreas.
    TreeModel<MetadataObjDefn> all = svs.getPresentationTreeModel(null);
    assertEquals(Arrays.asList(SALES, TARGETS), names(all.getRoot().getChildren()));

    // A single area with lazy true and depth 2 comes back loaded with its three tables, while the
    // tables themselves stay unloaded.
    TreeModel<MetadataObjDefn> one = svs.getPresentationTreeModel("Sales Targets", opts(true, 2));
    SubjectArea targets = (SubjectArea) one.getRoot().getChildren().get(0);
    assertTrue(targets.isLoaded());
    assertEquals(3, targets.getTables().size());
    assertFalse(targets.getTables().get(0).isLoaded());

    // A list of names keeps the caller's order, Targets before Sales.
    TreeModel<MetadataObjDefn> several = svs.getPresentationTreeModel(Arrays.asList("Sales Targets", "Sales"), null);
    assertEquals(Arrays.asList(TARGETS, SALES), names(several.getRoot().getChildren()));
  }

  @Test
  public void presentationTableLazyThenFilledAndChildColumns() throws Exception
  {
    PresentationTable facts = svs.getPresentationTable("Sales", "Facts", null);
    // A table found by area and table name points back to its quoted subject area and starts lazy.
    assertEquals(SALES, facts.getRootSubjectArea().getName());
    assertFalse(facts.isLoaded());

    assertTrue(svs.fillPresentationTable(facts, null));
    // After the fill, Revenue is found by bare name: a double column with the SUM rule, and so
    // aggregatable.
    PresentationColumn revenue = facts.getChildColumn("Revenue");
    assertEquals(DataType.DOUBLE, revenue.getDataType());
    assertEquals(AggregationRule.SUM, revenue.getAggrRule());
    assertTrue(revenue.isAggregatable());

    // Columns come in model order, with the hierarchical column third among the regular ones.
    List<PresentationColumn> products = svs.getPresentationTableChildColumns("Sales", "Products", null);
    assertEquals(Arrays.asList("Category", "Product", "Product Hierarchy"), names(products));
    assertFalse(products.get(0).isNullable());
    assertTrue(products.get(2).isHierarchical());
  }

  @Test
  public void presentationColumnByNamesAndByFormula() throws Exception
  {
    // With lazy false and depth 0, the column comes back loaded. Its display name differs from its
    // name, and its formula quotes area, table and column.
    PresentationColumn target = svs.getPresentationColumn("Sales Targets", "Targets", "Target Revenue", opts(false, 0));
    assertEquals("Target", target.getDisplayName());
    assertEquals(DataType.DECIMAL, target.getDataType());
    assertTrue(target.isLoaded());
    assertEquals("\"Sales Targets\".\"Targets\".\"Target Revenue\"", target.getFormulaString());

    // The two-argument form takes a quoted table.column formula. Null opts leave the column lazy,
    // and its parent is the Region table.
    PresentationColumn region = svs.getPresentationColumn("Sales Targets", "\"Region\".\"Region\"", null);
    assertTrue(region.isDoubleColumn());
    assertEquals("Region", region.getParent().getName());
    assertFalse(region.isLoaded());

    assertEquals(DataType.TIMESTAMP, svs.getColumnDataType("Sales Targets", "\"Targets\".\"Updated\""));
    // The three-part formula reaches the Sales Targets column even though the area argument is
    // Sales.
    assertEquals(DataType.DATE, svs.getColumnDataType("Sales", "\"Sales Targets\".\"Calendar\".\"Month Start\""));
  }

  @Test
  public void hierarchicalColumnLevelsAndDescriptions() throws Exception
  {
    // The hierarchy is named quoted here, and null opts return it without levels until it is
    // filled.
    PresentationColumn hier = svs.getPresentationHierarchicalColumn("Sales", "Products", "\"Product Hierarchy\"", null);
    assertTrue(hier.isHierarchical());
    assertNull(hier.getLevels());

    // The fill sets the dimension id and lists the levels from Total down to Product.
    assertTrue(svs.fillPresentationColumn(hier, null));
    assertEquals("Products", hier.getDimensionId());
    assertEquals(Arrays.asList("Total", "Category", "Product"), names(hier.getLevels()));

    // describeHierarchy and describeLevel take bare names and return the web service's hierarchy
    // and level types.
    SAHierarchy described = svs.describeHierarchy("Sales", "Products", "Product Hierarchy");
    assertEquals(3, described.getLevels().size());
    assertEquals("Category", svs.describeLevel("Sales", "Products", "Product Hierarchy", "Category").getDisplayName());
  }

  @Test
  public void presentationColumnsOfASavedAndAGeneratedReport() throws Exception
  {
    // A saved report's columns are keyed by column id: c1 is a varchar and not aggregatable, c2 an
    // integer, and c3 is summed.
    Map<String, PresentationColumn> saved = svs.loadPresentationColumns("/shared/Sales/Revenue");
    assertEquals(3, saved.size());
    assertEquals(DataType.VARCHAR, saved.get("c1").getDataType());
    assertFalse(saved.get("c1").isAggregatable());
    assertEquals(DataType.INTEGER, saved.get("c2").getDataType());
    assertEquals(AggregationRule.SUM, saved.get("c3").getAggrRule());

    String xml = "<saw:report xmlns:saw=\"com.siebel.analytics.web/report/v1.1\" xmlns:sawx=\"com.siebel.analytics.web/expression/v1.1\""
        + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><saw:criteria xsi:type=\"saw:simpleCriteria\""
        + " subjectArea=\"&quot;Sales Targets&quot;\"><saw:columns><saw:column xsi:type=\"saw:regularColumn\" columnID=\"m\">"
        + "<saw:columnFormula><sawx:expr xsi:type=\"sawx:sqlExpression\">\"Calendar\".\"Month Start\"</sawx:expr>"
        + "</saw:columnFormula></saw:column></saw:columns></saw:criteria></saw:report>";
    // With a null path the columns come from the given XML. The formula resolves in the subject
    // area named by the criteria, and the column id m keys the result.
    Map<String, PresentationColumn> generated = svs.loadPresentationColumns(null, xml);
    assertEquals(DataType.DATE, generated.get("m").getDataType());
    // The date column reports the NONE aggregation rule.
    assertEquals(AggregationRule.NONE, generated.get("m").getAggrRule());
  }

  @Test
  public void formulaProperties() throws Exception
  {
    // The subject area is passed quoted here, unlike the name lookups. The properties split the
    // formula into table and column headings and return it as the display formula.
    FormulaRPDProperties revenue = svs.getFormulaRPDProperties("\"Sales\"", "\"Facts\".\"Revenue\"");
    assertEquals(DataType.DOUBLE, revenue.getDataType());
    assertEquals("Facts", revenue.getTableHeading());
    assertEquals("Revenue", revenue.getColumnHeading());
    assertEquals("\"Facts\".\"Revenue\"", revenue.getDisplayFormula());

    // The list form answers in the order of the formulas given, with a distinct column id for
    // each.
    List<FormulaRPDProperties> list = svs.getFormulaRPDProperties("\"Sales Targets\"",
        Arrays.asList("\"Targets\".\"Updated\"", "\"Region\".\"Region\""));
    assertEquals(2, list.size());
    assertEquals(DataType.TIMESTAMP, list.get(0).getDataType());
    assertTrue(list.get(1).isDoubleColumn());
    assertNotEquals(list.get(0).getColumnId(), list.get(1).getColumnId());
  }

  @Test
  public void unknownSubjectAreaOrColumnGivesTheRpdError() throws Exception
  {
    try
    {
      // Unknown area and column names raise BISvsRPDException.
      svs.getSubjectArea("No Such Area", null);
      fail();
    }
    catch (BISvsRPDException e)
    {
      // the server's ODBC error
    }
    try
    {
      svs.getPresentationColumn("Sales", "Facts", "Profit", null);
      fail();
    }
    catch (BISvsRPDException e)
    {
      // the server's ODBC error
    }
    try
    {
      // This call is caught as BISvsException, and its area argument is unquoted, unlike in
      // formulaProperties.
      svs.getFormulaRPDProperties("Sales", "\"Facts\".\"Profit\"");
      fail();
    }
    catch (BISvsException e)
    {
      // the query's error
    }
  }
}
