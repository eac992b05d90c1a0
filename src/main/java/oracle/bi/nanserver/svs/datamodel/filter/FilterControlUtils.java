/*
 * Builds a new analysis document that fetches the list of values for a single column, plus small
 * helpers for object id trees and for writing filter-control XML. createReportForLOV reads the
 * first root path of an ObjectIdTreeNode tree to decide whether the request is at report, canvas
 * or stage level. It then creates a report with one column for the formula, a table view, a canvas
 * view, a layout and an empty filter-control-collections element. At canvas level it deep-copies
 * the canvas's filter control collection from the source report and applies saved selections to
 * the copy. It then removes the control for the requested column and appends a control built from
 * the LOV expression. MultiReportView separately joins several analyses into one XML string, each
 * labelled with the name of its current view.
 */
package oracle.bi.nanserver.svs.datamodel.filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.metadata.ColumnFormula;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.ReportUtil;
import oracle.bi.nanserver.svs.metadata.analysis.AnalysisQuery;
import oracle.bi.nanserver.svs.metadata.filtercontrol.FilterOperatorDefn;
import oracle.bi.nanserver.svs.model.ObjectIdTreeNode;
import oracle.bi.nanserver.svs.model.expression.ComparisonExpression;
import oracle.bi.nanserver.svs.model.expression.Expression;
import oracle.bi.nanserver.svs.model.expression.SQLExpression;
import oracle.bi.nanserver.svs.model.expression.ValueExpression;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Every member is static: the tree builders, the LOV report builder, and the DOM helpers it calls.
 * The nested MultiReportView is the only type.
 */
public class FilterControlUtils
{

  /**
   * Serializes a list of analyses as one multiReportView element, with each analysis wrapped in a
   * reportView that carries the name of its current view.
   */
  public static class MultiReportView extends AbstractXMLizable<MultiReportView>
  {
    private List<AnalysisQuery> reports = new ArrayList<AnalysisQuery>();
    
    public MultiReportView(List<AnalysisQuery> reports)
    {
      // The caller's list is stored by reference and replaces the empty default, so later changes
      // to that list appear in toXML. A null list makes toXML fail at size().
      this.reports = reports;
    }
    
    @Override
    public String toXML() throws XMLStreamException
    {
      // The XML is built by plain string concatenation, and the view name and report XML are
      // appended verbatim.
      StringBuffer multiReportViewStr = new StringBuffer();
      multiReportViewStr.append("<multiReportView>");
      for (int i=0;i<reports.size();i++)
      {
        AnalysisQuery curr = reports.get(i);

        // currentView is an index into the views, so currentView="1" selects the second view
        // element. If the attribute is missing, DOM returns "", and parseInt throws
        // NumberFormatException. An index past the end makes item() return null, and the cast and
        // getAttribute call then fail.
        int currViews = Integer.parseInt(curr.getViewsElement().getAttribute("currentView"));
        String viewName = ((Element)curr.getAllViews().item(currViews)).getAttribute("name");
        multiReportViewStr.append("<reportView viewName=\"");
        multiReportViewStr.append(viewName);
        multiReportViewStr.append("\" >");
        // The whole analysis XML is nested inside its reportView wrapper.
        multiReportViewStr.append(curr.getXmlAsString());
        multiReportViewStr.append("</reportView>");
      }
      multiReportViewStr.append("</multiReportView>");
      return multiReportViewStr.toString();
    }
  
   
  }
  
  /**
   * Creates a report object tree node
   * @param objectId
   */
  public static ObjectIdTreeNode createReportObjectTreeNode ( String objectId )
  {
    // This node has no parent and acts as the root of the tree. Its id is set through setObjectId
    // rather than through the constructor that the other helpers use.
    ObjectIdTreeNode reportViewTreeNode = new ObjectIdTreeNode();
    reportViewTreeNode.setObjectId(objectId);
    // The type is the enum constant's name(). createReportForLOV reads getType() back to classify
    // the last node on a path.
    reportViewTreeNode.setType(MetadataObjDefn.Type.REPORT.name());
    
    return reportViewTreeNode;
  }

  /**
   * Creates a canvas object tree node
   * @param parentNode - parent node - typically a report node
   * @param objectId - canvas name
   */
  public static ObjectIdTreeNode createCanvasObjectTreeNode ( ObjectIdTreeNode parentNode, 
                                              String objectId )
  {
    ObjectIdTreeNode canvasViewTreeNode = new ObjectIdTreeNode(objectId);
    // The literal "canvas" is the same string createReportForLOV checks to choose CANVAS level and
    // to read the canvas name from getKey().
    canvasViewTreeNode.setType("canvas");        
    // parentNode must be non-null. The new node is attached before it is returned, so the caller
    // only has to keep the root.
    parentNode.addChild ( canvasViewTreeNode );
    
    return canvasViewTreeNode;
  }    

  /**
   * Creates a filter control collection in the objectIdTree under the parent provided 
   * @param parentNode - parent node - typically a canvas node
   * @param objectId - collection name
   */
  public static ObjectIdTreeNode createFilterControlsObjectTreeNode( ObjectIdTreeNode parentNode,
                                                     String objectId )
  {
    ObjectIdTreeNode filterControlsViewTreeNode = new ObjectIdTreeNode(objectId);
    // A node with this type is skipped in favour of its parent when createReportForLOV classifies
    // a path.
    filterControlsViewTreeNode.setType ( MetadataObjDefn.Type.FILTER_CONTROL_COLLECTION_VIEW.name() );        
    parentNode.addChild ( filterControlsViewTreeNode );
    
    return filterControlsViewTreeNode;
  }
  
  /**
   * Creates ObjectIdTree  with the hierarchy Report->Canvas->Filter Control Collection 
   * @param reportViewName - interactive view name
   * @param canvasName - canvas name
   */
  public static ObjectIdTreeNode createCanvasFilterControlObjectIdTree ( String reportViewName,
                                                                  String canvasName )
  {
    // For example, ("r", "c") builds the chain r (report) -> c (canvas) -> "canvas" (collection).
    // The root is returned so getAllPathsFromRoot starts at the report node.
    ObjectIdTreeNode reportViewTreeNode = createReportObjectTreeNode ( reportViewName );
    ObjectIdTreeNode canvasViewTreeNode = createCanvasObjectTreeNode ( reportViewTreeNode, canvasName );        
    // The collection id is fixed to "canvas" and does not come from a parameter.
    createFilterControlsObjectTreeNode ( canvasViewTreeNode, "canvas" );
    return reportViewTreeNode;
  }  
  
  
  
  /**
   * Returns a new AnalysisQuery; reportQuery is only read. reportQuery supplies the subject area
   * and, at canvas level, the filter control collection to copy. objectIdTree decides the level.
   * filterOpts and expr are used only on the canvas path.
   */
  public static AnalysisQuery createReportForLOV( String columnFormula,
                                                    Expression expr,
                                                    AnalysisQuery reportQuery,
                                                    ObjectIdTreeNode objectIdTree,
                                                    FilterSvsOpts filterOpts ) throws BISvsException
  {

    /**
     * Figure out the applicable selections - this will depend on the object tree provided.
     */

    /**
     * Get the parent hierarchy and check if the hierarchy is canvas/regular, canvas filter control collection/regular filter control collection    
     */
    String canvasName = null;
    // STAGE stays in effect when the tree has no paths, when the first path is empty, or when the
    // chosen node is neither a report nor a canvas. canvasName stays null in all of these cases.
    FilterConstants.FilterLevels reportFilterLevel = FilterConstants.FilterLevels.STAGE;
    
    // Only the first root path is examined; any other branches of the tree are ignored.
    List<List<ObjectIdTreeNode>> pathsFromRoot = objectIdTree.getAllPathsFromRoot();
    if ( pathsFromRoot.size() > 0 )
    {
      List<ObjectIdTreeNode> path = pathsFromRoot.get ( 0 );
      int reportPathSize = path.size();
      if ( reportPathSize > 0 )
      {  
        //Get the last node on the path; a filter control collection is skipped in favour of its parent
        ObjectIdTreeNode parentNode = path.get(reportPathSize-1);
        // When the last node is a collection and the path has at least two nodes, its parent is
        // used instead. For example, path [report r, canvas c, collection] gives parentNode c, so
        // the level is CANVAS and canvasName is c's key. A one-node path keeps the collection
        // node, which matches neither branch, so the level stays STAGE.
        if ( parentNode.getType() == MetadataObjDefn.Type.FILTER_CONTROL_COLLECTION_VIEW.name() ) 
        {
          if ( reportPathSize > 1 )
          {
            parentNode = path.get(reportPathSize-2);
          }
        }
        
        if ( parentNode.getType() == MetadataObjDefn.Type.REPORT.getValue() ) 
        {
          //It is  either regular filter control or regular canvas filter control
          reportFilterLevel = FilterConstants.FilterLevels.REPORT;
        }
        else if ( parentNode.getType() == "canvas" )
        {
          reportFilterLevel = FilterConstants.FilterLevels.CANVAS;
          // The node key is cast to String and later used to look up the canvas view in
          // reportQuery by name.
          canvasName = (String)parentNode.getKey();
        }
        
      }
    }

    /**
     * Create an empty report XML that can be hydrated during the various call below
     */
    String reportView = "<saw:report xmlns:saw=\"com.siebel.analytics.web/report/v1.1\" xmlns:sawx=\"com.siebel.analytics.web/expression/v1.1\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlVersion=\"201201160\"><saw:criteria xsi:type=\"saw:simpleCriteria\"><saw:columns/></saw:criteria><saw:views currentView=\"0\"/></saw:report>";
    // Copying the subject area from the source report makes the new query run against the same
    // subject area. reportQuery and its criteria must be non-null.
    String subjectArea = reportQuery.getCriteria().getAttribute ( "subjectArea" );
    AnalysisQuery retQuery = new AnalysisQuery(reportView);
    Element criteria = retQuery.getCriteria();
    criteria.setAttribute("subjectArea", subjectArea);

    // All new elements are created from this document so they can be appended directly. The copied
    // collection from reportQuery is different and needs importNode.
    Document document = criteria.getOwnerDocument();
    
    Element columnsElement = AnalysisQuery.getChildElementByTagName(criteria, "columns");
    Element createdColumn = document.createElementNS("com.siebel.analytics.web/report/v1.1",
        "saw:column");
    createdColumn.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance",
        "xsi:type",
        "saw:regularColumn");
    String colId = ReportUtil.generateColumnId();
    createdColumn.setAttribute("columnID", colId);
    columnsElement.appendChild(createdColumn);

    Element columnFormulaElement = document.createElementNS("com.siebel.analytics.web/report/v1.1",
        "saw:columnFormula");
    createdColumn.appendChild(columnFormulaElement);

    Element sqlExpr = document.createElementNS("com.siebel.analytics.web/expression/v1.1",
        "sawx:expr");
    sqlExpr.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance",
        "xsi:type",
        "sawx:sqlExpression");
    // The formula text is stored verbatim. The same string is later matched exactly against filter
    // control formulas when the control for this column is removed.
    sqlExpr.setTextContent(columnFormula);
    columnFormulaElement.appendChild(sqlExpr);
    
    
    Element edgesElem = null;
    // These fixed names are cross-referenced: cellContent points to the table view name, and both
    // the canvas's layoutRef and the layout element carry layoutName.
    String tableViewName = "tableView!1";
    String canvasViewName = "canvas!1";
    String layoutName = "layout1";

    {
      Element viewsElem = retQuery.getViewsElement();
      Element tableView = document.createElementNS("com.siebel.analytics.web/report/v1.1", "saw:view");
      tableView.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", "saw:tableView");
      tableView.setAttribute("name", tableViewName );
      tableView.setAttribute("scrollingEnabled", Boolean.TRUE.toString());

      // Edges are added in the order page, section, row, column. Only the row edge carries a
      // layer.
      edgesElem = document.createElementNS("com.siebel.analytics.web/report/v1.1",
          "saw:edges");

      
      Element pageEdge = document.createElementNS("com.siebel.analytics.web/report/v1.1",
          "saw:edge");
      pageEdge.setAttribute("axis",
          "page");
      pageEdge.setAttribute("showColumnHeader", Boolean.TRUE.toString());
      edgesElem.appendChild(pageEdge);

      Element sectionEdge = document.createElementNS("com.siebel.analytics.web/report/v1.1",
          "saw:edge");
      sectionEdge.setAttribute("axis",
          "section");
      edgesElem.appendChild(sectionEdge);

      Element rowEdge = document.createElementNS("com.siebel.analytics.web/report/v1.1",
          "saw:edge");
      rowEdge.setAttribute("axis",
          "row");
      rowEdge.setAttribute("showColumnHeader", Boolean.TRUE.toString());
      edgesElem.appendChild(rowEdge);

      Element edgeLayersElem = document.createElementNS("com.siebel.analytics.web/report/v1.1",
          "saw:edgeLayers");
      // The single column layer sits on the row edge, so the column's values appear as table rows.
      rowEdge.appendChild(edgeLayersElem);

      Element edgeLayerElem = document.createElementNS("com.siebel.analytics.web/report/v1.1",
          "saw:edgeLayer");
      edgeLayerElem.setAttribute("type",
          "column");
      edgeLayerElem.setAttribute("columnID", colId);

      edgeLayersElem.appendChild(edgeLayerElem);

      Element columnEdge = document.createElementNS("com.siebel.analytics.web/report/v1.1",
          "saw:edge");
      columnEdge.setAttribute("axis",
          "column");
      columnEdge.setAttribute("showColumnHeader",
          "rollover");
      edgesElem.appendChild(columnEdge);

      tableView.appendChild(edgesElem);
      // The table view is appended first and gets index 0; the canvas view appended next gets
      // index 1.
      viewsElem.appendChild(tableView);

      Element canvasView = document.createElementNS("com.siebel.analytics.web/report/v1.1", "saw:view");
      canvasView.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", "saw:canvas");
      canvasView.setAttribute("name", canvasViewName );
      
      viewsElem.appendChild(canvasView);

      // "1" points to the canvas view. For example, MultiReportView.toXML would then read the view
      // name "canvas!1" for this report.
      viewsElem.setAttribute("currentView", "1");

      Element layoutRef = document.createElementNS(
          "com.siebel.analytics.web/report/v1.1",
          "saw:layoutRef");
      layoutRef.setAttribute("name", layoutName);
      canvasView.appendChild(layoutRef);
      
      Element canvasFilterControlCollectionRef = document.createElementNS(
          "com.siebel.analytics.web/report/v1.1",
          "saw:filterControlCollectionRef");
      
      canvasView.appendChild(canvasFilterControlCollectionRef);

      Element layouts = document.createElementNS(
          "com.siebel.analytics.web/report/v1.1", "saw:layouts");
      viewsElem.getParentNode().insertBefore(layouts, viewsElem);
      {
        {
          Element layoutElem = document.createElementNS(
              "com.siebel.analytics.web/report/v1.1", "saw:layout");
          // A free-form layout with one cell whose content is the table view.
          layoutElem.setAttribute("layoutType", "oracle.bi.tech.layout.freeForm");
          layoutElem.setAttribute("name", layoutName);
          layouts.appendChild(layoutElem);
          // layoutCells
          {
            Element layoutCell = document.createElementNS(
                "com.siebel.analytics.web/report/v1.1", "saw:layoutCell");
            layoutElem.appendChild(layoutCell);

            {
              // cellContent
              Element cellContent = document.createElementNS(
                  "com.siebel.analytics.web/report/v1.1", "saw:cellContent");
              cellContent.setAttribute("viewName", tableViewName);
              cellContent.setAttribute("type", "view");
              layoutCell.appendChild(cellContent);

            }
          }
        }

        Element filterControlCollections = document.createElementNS(
            "com.siebel.analytics.web/report/v1.1", "saw:filterControlCollections");
        
        layouts.getParentNode().insertBefore(filterControlCollections, layouts);        
        
        // This branch runs only when the chosen node was a canvas. At report and stage level the
        // filterControlCollections element stays empty.
        if ( canvasName != null )
        {
          /**
           * Get the canvas filter selections that are already in the report.
           */
          Element canvasViewElem = (Element)reportQuery.getViewByName(canvasName);
          
          Element filterControlCollectionRef = AnalysisQuery.getChildElementByTagName(canvasViewElem, "filterControlCollectionRef");
          if ( filterControlCollectionRef != null )
          {
            String filterControlCollectionName = filterControlCollectionRef.getAttribute("name");
            // The collection is looked up by the name the source canvas refers to. A null result
            // is skipped, and the new canvas reference stays unnamed.
            Element filterControlCollection = reportQuery.getFilterControlCollectionByName(filterControlCollectionName);

            /**
             * Copy over the collection to the new interactive view, referenced under the same name.
             */
            if ( filterControlCollection != null )
            {
              // Reusing the source name keeps the new canvas reference pointing at the copied
              // collection. filterOpts must be non-null on this path.
              canvasFilterControlCollectionRef.setAttribute("name", filterControlCollectionName);
              //Now copy over the filter control collection into the new interactive view
              filterControlCollections.appendChild(createFilterControlsForLov(filterControlCollections, filterControlCollection, filterOpts.canvasFilterSelections, expr, columnFormula));
            }
          }
        }
        else if ( reportFilterLevel == FilterConstants.FilterLevels.REPORT )
        {
          /**
           * Nothing more to do at the report level
           */           
        }
        else if ( reportFilterLevel == FilterConstants.FilterLevels.STAGE )
        {
          /**
           * Nothing more to do at the stage level; the formula is already present in the retQuery
           */
        
        }
      }
    }

    return retQuery;
  }
  
  
  /**
   * Returns a changed deep copy of filterControlCollection in the document that owns
   * filterControlCollections. The copy is not attached, so the caller appends it.
   */
  private static Element createFilterControlsForLov ( Element filterControlCollections, 
                                        Element filterControlCollection, 
                                        FilterControlSelections selection,
                                        Expression lovFilterExpr, 
                                        String columnFormula ) throws BISvsException
  {
    
    // A deep import copies the collection into the new report's document, so later edits never
    // touch reportQuery's own DOM.
    Element importedFilterControlCollection = (Element)filterControlCollections.getOwnerDocument().importNode(filterControlCollection, true);
    
    /**
     * Apply the selections to the copied filter controls.
     */
    if ( selection != null )
    { 
      // Selections are applied before the column's own control is removed, so a selection for that
      // column is written and then discarded with the control.
      setSelectedValuesToFilterControls ( importedFilterControlCollection, selection);
    }
    
    Element filterControls = AnalysisQuery.getChildElementByTagName(importedFilterControlCollection,
                                                                    "filterControls");
    {
      //Remove the filter control for the column being applied to
      NodeList filterControlNodes = importedFilterControlCollection.getElementsByTagNameNS ( "*", "filterControl" );
      // getElementsByTagNameNS returns a live list. The loop breaks right after removing an item,
      // so it never walks the shifted list, and only the first matching control is removed.
      for (int i=0;i<filterControlNodes.getLength();i++) 
      {
        Element filterControl = (Element)filterControlNodes.item(i);
        Element formula = AnalysisQuery.getChildElementByTagName(filterControl, "formula");
        Element realFormula = AnalysisQuery.getChildElementByTagName(formula, "expr");
        // The match is exact string equality between the control's expr text and columnFormula, so
        // any difference in spacing or case prevents a match.
        if ( realFormula.getTextContent().equals(columnFormula) )
        {
          //Remove this filter control
          filterControls.removeChild(filterControl);
          break;
        }
      }
    }
    
    // A null expression leaves the copied collection without a replacement control for the column.
    if ( lovFilterExpr != null )
    {
      // filterControls is passed only for its owner document; the helper does not attach the new
      // element itself.
      Element filterControl = createFilterControlFromExpression ( filterControls, lovFilterExpr );
      filterControls.appendChild(filterControl);
    }
    
    return importedFilterControlCollection;
  }
  
  /**
   * For each selection entry, finds the first control whose expr text equals the selection's
   * formula and replaces its default values. Entries whose formula matches no control are ignored.
   */
  public static void setSelectedValuesToFilterControls( Element filterControlCollection, 
      FilterControlSelections selection)
  {
    Map selVals = selection.getFilterValues();
    Iterator it = selVals.entrySet().iterator();
    while ( it.hasNext() )
    {
      Map.Entry pair = (Map.Entry)it.next();
      
      FilterControlSelections.FilterControlId filterId = (FilterControlSelections.FilterControlId)pair.getKey();
      FilterControlSelections.FilterValue filterValue = (FilterControlSelections.FilterValue)pair.getValue();
      
      String formula = ((SQLExpression)((ColumnFormula)filterId.getId()).getExpr()).getSQL();
      // A missing operator is defaulted to IN on the caller's FilterValue object itself, so the
      // change stays in the selection after this call.
      if ( filterValue.getOperator() == null )
      {
        filterValue.setOperator(FilterOperatorDefn.Operator.IN);
      }

      /**
       * We have the formula. Find the appropriate filter control and add the selected values as default values.
       */
      NodeList filterControlNodes = filterControlCollection.getElementsByTagNameNS ( "*", "filterControl" );

      for (int i=0;i<filterControlNodes.getLength();i++) 
      {
        Element filterControl = (Element)filterControlNodes.item(i);
        Element filterFormula = AnalysisQuery.getChildElementByTagName(filterControl, "formula");
        Element expr = AnalysisQuery.getChildElementByTagName(filterFormula, "expr");
        if ( expr.getTextContent().equals(formula) )
        {
          //Remove the currently selected default values
          Element defaultValues = AnalysisQuery.getChildElementByTagName(filterControl, "filterControlDefaultValues");
          
          // A missing defaults element is created and appended. An existing one is emptied by
          // removing its first child until none remain, which keeps the element and its
          // attributes.
          if ( defaultValues == null )
          {
            //Create the default values and add them here
            defaultValues = filterControl.getOwnerDocument().createElementNS("com.siebel.analytics.web/report/v1.1",
                "saw:filterControlDefaultValues");
            filterControl.appendChild(defaultValues);
          }
          else
          {
            Node child = defaultValues.getFirstChild();
            while ( child != null )
            {
              defaultValues.removeChild(child);
              child = defaultValues.getFirstChild();
            }
          }

          /**
           * Remove default values 
           * If the values contain *)nqgtu(* then it indicates all selections. In these cases,
           * just removing the type=specificValue attribute is sufficient.
           * 
           * In other cases, add the default values.
           */
          List keyVals = filterValue.getKeyValues();
          // With no key values the defaults element is left empty and its type attribute is not
          // touched, so an existing type attribute stays in place.
          if ( keyVals.size() > 0 )
          {
            boolean bSpecificValues = false;
            // BETWEEN writes two defaults: the first key value and the secondary key value. Only
            // the first key is checked against the marker. For example, keys [10] with a secondary
            // value of 20 write 10 and 20 and set type to specificValue.
            if ( filterValue.getOperator() == FilterOperatorDefn.Operator.BETWEEN )
            {
              if ( !"*)nqgtu(*".equals(keyVals.get(0).toString()) )
              {
                bSpecificValues = true;
                Element defaultValue = filterControl.getOwnerDocument().createElementNS("com.siebel.analytics.web/report/v1.1",
                                                                                        "saw:filterControlDefaultValue");
                defaultValue.setTextContent(keyVals.get(0).toString());
                defaultValues.appendChild(defaultValue);
                defaultValue = filterControl.getOwnerDocument().createElementNS("com.siebel.analytics.web/report/v1.1",
                             "saw:filterControlDefaultValue");
                defaultValue.setTextContent(filterValue.getSecKeyValue().toString());
                defaultValues.appendChild(defaultValue);
              }
            }
            else
            {
              // Every key that is not the marker becomes one default value. For example, ["A",
              // marker, "B"] writes A and B.
              for (int a=0;a<keyVals.size();a++)
              {
                if ( !"*)nqgtu(*".equals(keyVals.get(a).toString()) )
                {
                  bSpecificValues = true;
                  Element defaultValue = filterControl.getOwnerDocument().createElementNS("com.siebel.analytics.web/report/v1.1",
                      "saw:filterControlDefaultValue");
                  defaultValue.setTextContent(keyVals.get(a).toString());
                  defaultValues.appendChild(defaultValue);
                }
              }
            }

            // If every key was the marker, no defaults are written and the type attribute is
            // removed.
            if ( bSpecificValues )
            {
              defaultValues.setAttribute("type", "specificValue");
            }
            else
            {
              defaultValues.removeAttribute("type");
            }
          }
          // Only the first matching control is updated for each selection entry.
          break;
        }
      }
    }
  }

  /**
   * Builds an unattached columnFilterControl from a comparison expression. The first operand
   * becomes the formula, the operator becomes op, and the remaining value operands become default
   * values.
   */
  public static Element createFilterControlFromExpression( Element filterControls, 
                                                            Expression lovFilterExpr ) throws BISvsException
  {

    Element filterControl = filterControls.getOwnerDocument().
        createElementNS("com.siebel.analytics.web/report/v1.1",
        "saw:filterControl");
    filterControl.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance",
        "xsi:type",
        "saw:columnFilterControl");
    
    /**
     * Hydrate the filter control.
     */
    ComparisonExpression compareExpr = (ComparisonExpression)lovFilterExpr;
    // lovFilterExpr must be a ComparisonExpression, and its first operand must be a SQLExpression;
    // otherwise a ClassCastException is thrown. An empty operand list is rejected with
    // BISvsException.
    List exprList = compareExpr.getExprList();
    if ( exprList.size() < 1 )
    {
      throw new BISvsException ( "Invalid expression: " + compareExpr );
    }

    SQLExpression lhsExpr = (SQLExpression)exprList.get ( 0 );
    
    Element formula = filterControls.getOwnerDocument().
        createElementNS("com.siebel.analytics.web/report/v1.1",
        "saw:formula");
    filterControl.appendChild(formula);

    Element expr = filterControls.getOwnerDocument().
        createElementNS("com.siebel.analytics.web/expression/v1.1",
        "sawx:expr");
    expr.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance",
        "xsi:type",
        "sawx:sqlExpression");
    expr.setTextContent(lhsExpr.getSQL());
    formula.appendChild(expr);

    // The operator's value string is written to the op attribute.
    String operator = compareExpr.getOp().getValue();

    Element filterOperator = filterControls.getOwnerDocument().
        createElementNS("com.siebel.analytics.web/report/v1.1",
        "saw:filterOperator");
    filterOperator.setAttribute("op", operator);
    filterControl.appendChild(filterOperator);

    Element filterUIControl = filterControls.getOwnerDocument().
        createElementNS("com.siebel.analytics.web/report/v1.1",
        "saw:filterUIControl");
    // A browse control with maxChoices -1 and includeAllChoices false.
    filterUIControl.setAttributeNS(
        "http://www.w3.org/2001/XMLSchema-instance",
        "xsi:type",
    "saw:fcBrowse");
    filterUIControl.setAttribute(
        "maxChoices",
        "-1");
    filterUIControl.setAttribute(
        "includeAllChoices",
        Boolean.FALSE.toString());
    filterControl.appendChild(filterUIControl);

    if ( !exprList.isEmpty() )
    {
    
      // Now set the default values.
      Element filterControlDefaultValues = filterControls.getOwnerDocument().
          createElementNS("com.siebel.analytics.web/report/v1.1",
          "saw:filterControlDefaultValues");
      
      // The element is marked specificValue even when the expression has only its left operand, in
      // which case it stays empty.
      filterControlDefaultValues.setAttribute(
        "type",
        "specificValue");
      filterControl.appendChild(filterControlDefaultValues);

      // The loop starts at 1 to skip the left operand and ignores operands that are not
      // ValueExpressions. For example, [column, 'East', 'West'] gives the two defaults East and
      // West.
      for (int i=1;i<exprList.size();i++)
      {
        //Now take each of the rhs filter values and create a Default Values node
        Expression curr = (Expression)exprList.get(i);
        if ( curr instanceof ValueExpression )
        {
          Object currVal = ((ValueExpression)curr).getValue();
          Element filterControlDefaultValue = filterControls.getOwnerDocument().
              createElementNS("com.siebel.analytics.web/report/v1.1",
              "saw:filterControlDefaultValue");
          // Each value is written through toString(), so a null value throws a
          // NullPointerException here.
          filterControlDefaultValue.setTextContent(currVal.toString());
          filterControlDefaultValues.appendChild(filterControlDefaultValue);
        }
      }
    }

    // The element is returned detached; createFilterControlsForLov appends it to filterControls.
    return filterControl;
  }
  
}
