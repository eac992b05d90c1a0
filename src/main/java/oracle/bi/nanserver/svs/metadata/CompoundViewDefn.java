/*
 * Keeps a compound view as a grid of rows, where each row is an ordered list of CvCell entries
 * that name a view and give its row and column span. The rows list is the editable source: each
 * mutator changes rows and then calls layoutViewContainer, which rebuilds the children as
 * ViewRefDefn entries with grid positions and clears the XML cache. When rows is empty,
 * populateRowsFromChildren rebuilds it from the children's layouts, so readers such as getRow,
 * getViewRowCol and toXMLViewContent work after either kind of load. State moves through StAX XML
 * parsing and writing, and through Externalizable streams whose field order must match on both
 * sides.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.Persistable;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.chart.ChartView;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;
import oracle.bi.nanserver.svs.metadata.pivot.PivotView;
import oracle.bi.nanserver.svs.metadata.table.TableView;
import oracle.bi.nanserver.svs.metadata.text.TitleView;

/**
 * @exclude
 *
 */
@ClientModel
public class CompoundViewDefn extends ViewContainerDefn implements CompoundView, Externalizable {

  /**
   * One grid cell. It names its view and holds spans of at least 1, where 1 means the cell covers
   * a single row or column, plus an optional display format.
   */
  @ClientModel(false)
  @Persistable
  public static class CvCell extends AbstractXMLizable<CvCell> implements Externalizable {
    public String viewName;
    public int rowSpan;  // 1 == no span
    public int colSpan;  // 1 == no span
    public DisplayFormat displayFormat;

    public static final int DEFAULT_SPAN = 1;

    /**
     * Spans start at DEFAULT_SPAN here, so a cell read from XML without span attributes keeps 1
     * for both spans.
     */
    public CvCell(String viewName) {
      this.viewName = viewName;
      this.colSpan = DEFAULT_SPAN;
      this.rowSpan = DEFAULT_SPAN;
    }
    
    /**
     * Expects the parser to be on the cvCell start element. Missing rowSpan or colSpan attributes
     * leave the current values unchanged. It then reads child elements until the matching cvCell
     * end element, and throws if the stream ends first.
     */
    @Override
    public CvCell fromXML( XMLStreamReader parser) throws XMLStreamException {
    
      String value = null;
      viewName = parser.getAttributeValue(null, "viewName");
      value = parser.getAttributeValue(null, "rowSpan");
      if ( value != null) {
        rowSpan = Integer.parseInt(value);
      }
      value = parser.getAttributeValue(null, "colSpan");
      if ( value != null) {
        colSpan = Integer.parseInt(value);
      }
        
      while( parser.hasNext()) {
        int event = parser.next();
        switch( event) {
          case XMLEvent.START_ELEMENT:
            String name = parser.getName().getLocalPart();
            if ( "displayFormat".equals( name)) {
              displayFormat = new DisplayFormat();
              displayFormat.fromXML( parser, name);
            }
            else {
              addUnhandledElement( name, logger, getClass().getName());
            }
            break;
    
          case XMLEvent.END_ELEMENT:
            if ( "cvCell".equals( parser.getName().getLocalPart())) {
              return this;
            }
            break;
        }          
      }
      throw new XMLStreamException( "Invalid CvCell XML");
    }

    /**
     * Writes both span attributes or neither. If either span differs from 1, both are written, for
     * example rowSpan 2 with colSpan 1. A cell with both spans at 1 writes no spans, and the
     * reader restores them through the CvCell(String) defaults.
     */
    @Override
    public String toXML()throws XMLStreamException  {
  
      StringBuilder sbXML = new StringBuilder();
      sbXML.append("<saw:cvCell viewName=\"");
      sbXML.append(viewName).append( "\"");
      if ( rowSpan != DEFAULT_SPAN || colSpan != DEFAULT_SPAN) {
        sbXML.append(" rowSpan=\"").append( rowSpan).append("\"");
        sbXML.append(" colSpan=\"").append( colSpan).append("\"");
      }
      sbXML.append( ">");
  
      if ( displayFormat != null) {
        displayFormat.toXML( sbXML);
      }
      sbXML.append("</saw:cvCell>");
      return sbXML.toString();
    }
    
    
    
    /*
     * Default Constructor
     */
    public CvCell()
    {
      super();
    }
  
    /**
     * Combines the superclass hash with all four fields, the same fields equals compares, so equal
     * cells hash alike.
     */
    @Override
    public int hashCode()
    {
      final int prime = 31;
      int result = super.hashCode();
      result = prime * result + colSpan;
      result = prime * result
          + ( ( displayFormat == null ) ? 0 : displayFormat.hashCode() );
      result = prime * result + rowSpan;
      result = prime * result + ( ( viewName == null ) ? 0 : viewName.hashCode() );
      return result;
    }
  
    @Override
    public boolean equals(Object obj)
    {
      if ( this == obj )
        return true;
      if ( !super.equals( obj ) )
        return false;
      if ( getClass() != obj.getClass() )
        return false;
      CvCell other = (CvCell) obj;
      if ( colSpan != other.colSpan )
        return false;
      if ( displayFormat == null )
      {
        if ( other.displayFormat != null )
          return false;
      }
      else if ( !displayFormat.equals( other.displayFormat ) )
        return false;
      if ( rowSpan != other.rowSpan )
        return false;
      if ( viewName == null )
      {
        if ( other.viewName != null )
          return false;
      }
      else if ( !viewName.equals( other.viewName ) )
        return false;
      return true;
    }
  
    @Override
    public String toString()
    {
      return ClassUtil.toStr( this );
    }

    /**
     * Reads fields in exactly the order writeExternal writes them: colSpan, displayFormat,
     * rowSpan, viewName, then superclass state. Changing one side without the other corrupts the
     * stream.
     */
    public void readExternal( ObjectInput objectinput )
      throws IOException, ClassNotFoundException
    {
      this.colSpan = Serializer.readInt( objectinput, false );
      this.displayFormat = (DisplayFormat)Serializer.readObject( objectinput, false );
      this.rowSpan = Serializer.readInt( objectinput, false );
      this.viewName = (String)Serializer.readObject( objectinput, false );
      super.readExternal( objectinput );
    }
    
    public void writeExternal( ObjectOutput objectoutput )
      throws IOException
    {
      Serializer.writeInt( objectoutput, colSpan, false );
      Serializer.writeObject( objectoutput, displayFormat, false );
      Serializer.writeInt( objectoutput, rowSpan, false );
      Serializer.writeObject( objectoutput, viewName, false );
      super.writeExternal( objectoutput );
    }

  }

  /**
   * Each inner list is one grid row with its cells in left-to-right order. layoutViewContainer
   * reads this list to build the children.
   */
  @ClientModel(false)
  @Persistable
  private ArrayList<List<CvCell>> rows = new ArrayList<List<CvCell>>();
  
  
  /**
   * Default Constructor
   */
  public CompoundViewDefn()
  {
    super();
  }

  public CompoundViewDefn( String inName)
  {
    super( inName);
    // Only this constructor turns off dividing; the no-argument constructor leaves that setting as
    // the superclass sets it.
    setDivided( false);  // compound view cannot be divided
  }

  /**
   * Appends the row, then widens only the earlier rows to the new row's total column span; the new
   * row itself is not widened. Example: earlier row A(1),B(1) and new row C(1),D(1),E(1) with
   * total 3 makes B's colSpan 2.
   */
  public void addRow( List<CvCell> row)  {
    rows.add( row);
    int totColSpan = calculateTotColSpan( row);
    // Subtracts one so the loop skips the row just appended.
    int rowCnt = rows.size()-1;
    for ( int r=0; r<rowCnt; r++) {
      adjustColSpan( rows.get( r), totColSpan);
    }
    layoutViewContainer();
  }
  
  /**
   * Inserts at the position and widens every other row on both sides of it to the inserted row's
   * total span, then rebuilds the layout.
   */
  public void addRow( int position, List<CvCell> row)  {
    rows.add( position, row);
    int totColSpan = calculateTotColSpan( row);
    for ( int r=0; r<position; r++) {
      adjustColSpan( rows.get( r), totColSpan);
    }
    for ( int r=position+1; r<rows.size(); r++) {
      adjustColSpan( rows.get( r), totColSpan);
    }
    layoutViewContainer();
  }
  
  /**
   * A grid read from children rather than XML starts with empty rows, so it is rebuilt before
   * indexing.
   */
  public List<CvCell> getRow( int position) {
    if ( rows == null || rows.size() == 0) {
      populateRowsFromChildren();
    }
    return rows.get( position);
  }
  
  /**
   * Replaces the row as given; spans of other rows are not adjusted.
   */
  public void setRowAt( int position, List<CvCell> rowDefn){
    rows.set( position, rowDefn);
    layoutViewContainer();
  }
  
  public int getRowCount() {
    if ( rows == null || rows.size() == 0) {
      populateRowsFromChildren();
    }
    return rows.size();
  }
  
  /**
   * With no rows, layoutViewContainer clears the children, logs a warning and returns.
   */
  public void clearRows() {
    rows.clear();
    layoutViewContainer();
  }
  
  // convenience method
  public void addRow( View view)  {
    CvCell cell = new CvCell( view.getName());
    List<CvCell> row = new ArrayList<CvCell>();
    row.add( cell);
    addRow( row);
  }
  
  public void addRow( int position, View view)  {
    CvCell cell = new CvCell( view.getName());
    List<CvCell> row = new ArrayList<CvCell>();
    row.add( cell);
    addRow( position, row);
  }
  
  // convenience method
  public void addRow( View[] viewDefnList)  {
    List<CvCell> row = new ArrayList<CvCell>();
    for ( View viewDefn:viewDefnList) {
      CvCell cell = new CvCell( viewDefn.getName());
      row.add( cell);
    }
    addRow( row);
  }

  // remove a view from this compound view
  public boolean removeView( View viewDefn){
    boolean isRemoved = false;
    for ( int r=0; r<rows.size(); r++) {
      List<CvCell> row = rows.get( r);
      for ( int c=0; c<row.size(); c++) {
        CvCell cell = row.get( c);
        if ( cell.viewName.equals( viewDefn.getName())) {
          row.remove( c); // remove the cell from the row
          isRemoved = true;
          break;
        }
      }
      if ( isRemoved) { // cell has been removed
        if ( row.size() == 0) {
          rows.remove( r);  // remove the row, if empty
        }
        trimSpans();  // compact this CompoundView
        layoutViewContainer();
        break;
      }
    }
    return isRemoved;
  }
  
  /**
   * removeView runs for every view, since it is evaluated before the ||. The result is true if any
   * one of them was removed; a null list returns false.
   */
  public boolean removeViews( List<View> viewsToBeRemoved){
    if ( viewsToBeRemoved == null) {
      return false;
    }
    boolean isRemoved = false;
    for ( View view: viewsToBeRemoved) {
      boolean oneIsRemoved = removeView( view);
      isRemoved = isRemoved || oneIsRemoved;
    }
    return isRemoved;
  }
  
  /**
   * Compares the referenced views, not the ViewRefDefn wrappers, using List.contains and therefore
   * equals.
   */
  public boolean hasView( View view){
    List<View> viewRefDefns = getViewDefnChildren();
    if ( viewRefDefns == null) {
      return false;
    }
    return viewRefDefns.contains( view);
  }
  
  /**
   * Replace the original view with replacement view in compound view.
   * @param origView     must be a view in the compound view
   * @param replaceView
   * @throws BISvsException
   */
  public void replaceView( View origView, View replaceView) throws BISvsException {
    if ( origView == null || replaceView == null ) {
      throw new IllegalArgumentException( "Invalid original/replacement view");
    }
    List<View> viewRefDefnChildren = getViewRefDefnChildren();
    for ( View child: viewRefDefnChildren) {
      ViewRefDefn viewRef = (ViewRefDefn) child;
      if ( viewRef.getRefView() == origView) {
        viewRef.setRefView( replaceView);
      }
    }
  }
  /**
   * Re-connects the contained ViewRefDefn children to the views of the same name.
   * @param refViewMap
   */
  void connectCompoundViewRefs( Map<String, View> refViewMap) {
    List<View> childRefList = getViewRefDefnChildren();
    for ( View childRef:childRefList) {
      View child = refViewMap.get( childRef.getName());
      ((ViewRefDefn)childRef).setRefView( child);
    }
  }
  
  /**
   * Returns null when getViewRowCol reports -1 because the view is absent; otherwise returns the
   * cell's format, which may itself be null.
   */
  public DisplayFormat getDisplayFormat( String viewName) {
    int[] rowCol = getViewRowCol( viewName);
    if ( rowCol[0] < 0) {
      return null;
    }
    return rows.get( rowCol[0]).get( rowCol[1]).displayFormat;
  }

  public TitleView getDefaultTitleView()  {
    return (TitleView) getDefaultViewOfType( Type.TITLE_VIEW);
  }

  public TableView getDefaultTableView()  {
    return (TableView) getDefaultViewOfType( Type.TABLE_VIEW);
  }
  
  public PivotView getDefaultPivotTableView() {
    return (PivotView) getDefaultViewOfType( Type.PIVOT_TABLE_VIEW);
  }
  
  public ChartView getDefaultChartView() {
    return (ChartView) getDefaultViewOfType( Type.DVT_CHART_VIEW);
  }
  
  // supports any Computed or Extensible type
  public View getDefaultViewOfType( ExtensibleType type)  {
    for ( View child: getViewDefnChildren()) {
      if ( child.getExtensibleType() == type) {
        return child;
      }
    }
    return null;
  }

  // supports legacy types for Computed or Extensible types
  public View getDefaultViewOfType( Type viewType)  {
    return getDefaultViewOfType( ExtensibleType.typeToExtensibleType( viewType)) ;
  }
  
  // supports any Computed or Extensible type
  public View removeDefaultViewOfType( ExtensibleType type)  {
    View view = getDefaultViewOfType( type);
    if ( view == null) {
      return null;
    }
    removeView( view);
    return view;
  }

  // supports legacy types for Computed or Extensible types
  public View removeDefaultViewOfType( Type viewType)  {
    return removeDefaultViewOfType( ExtensibleType.typeToExtensibleType( viewType));
  }
  
  public View removeDefaultTableView() {
    return removeDefaultViewOfType( Type.TABLE_VIEW);
  }
  
  public View removeDefaultChartView() {
    return removeDefaultViewOfType( Type.DVT_CHART_VIEW);
  }
  
  public View removeDefaultPivotTableView() {
    return removeDefaultViewOfType( Type.PIVOT_TABLE_VIEW);
  }
  
  // children are ViewRefDefn
  public List<View> getViewRefDefnChildren() {
    // Returns the live children list, not a copy, so changes to it change this view.
    return children;
  }

  // returns the Views referenced by the children
  @Override
  public List<View> getViewDefnChildren()
  {
    // Builds a new list on each call and leaves out references whose view is null. It returns null
    // only when children is null.
    List<View> results = null;
    if ( children == null) {
      return results;
    }
    results = new ArrayList<View>();
    for ( View child:children) {
      View viewDef = ((ViewRefDefn)child).getRefView();
      if ( viewDef != null) {
        results.add( viewDef);
      }
    }
    return results;
  }
  
  /**
   * Each view becomes its own single-cell row, so views stack vertically in list order.
   */
  public void addRows( List<View> viewsToAdd){
    for ( View viewDefn:viewsToAdd) {
      addRow( viewDefn);
    }
  }

  @Override
  public CompoundView fromXML( XMLStreamReader parser) throws XMLStreamException {
    // Rows are appended to any rows already present rather than replacing them.
    super.fromXMLAttributes(parser);

    List<CvCell> row = null;
    while( parser.hasNext()) {
      int event = parser.next();
      switch( event) {
        case XMLEvent.START_ELEMENT:
          String name = parser.getName().getLocalPart();
          if ( "viewCaption".equals( name)) {
            viewCaption = new Caption();
            viewCaption.fromXML( parser);
          }
          else if ( name.equals( "cvRow")) {
            // A cvRow start begins a new row, and the following cvCell elements are added to it
            // until the next cvRow.
            row = new ArrayList<CvCell>();
            rows.add( row);
          }
          else if ( name.equals( "cvCell")) {
            // Created through the String constructor so spans default to 1 before the attributes
            // are read.
            CvCell cell = new CvCell((String) null);
            cell.fromXML( parser);
            row.add( cell);
          }
          else if ( name.equals( "pageProps")) {
            pageProps = new PageProps();
            pageProps.fromXML( parser);
          }
          else {
            addUnhandledElement( name, logger, getClass().getName());
          }
          break;
  
        case XMLEvent.END_ELEMENT:
          // The enclosing view element ends the parse. The view is marked loaded and the children
          // are rebuilt from the parsed rows.
          if ( "view".equals( parser.getName().getLocalPart())) {
            setLoaded( true);
            layoutViewContainer();
            return this;
          }
          break;
      }          
    }
    throw new XMLStreamException( "Invalid Compound View XML");
  }

  @Override
  protected void fromXMLAttributes(Map<String, String> map) throws XMLStreamException {
    super.fromXMLAttributes(map);
  }
  
  
  /*
   * User could specify spans that extend below, or to the right end of this compound view
   */
  private void trimSpans() {
    int rowCnt = rows.size();
    int colCount = 0;
    for ( int r=0; r<rowCnt; r++) {
      List<CvCell> row = rows.get( r);
      if ( row.size() > colCount) {
        colCount = row.size();
      }
    }
    for ( int r=0; r<rowCnt; r++) {
      List<CvCell> row = rows.get( r);
      for ( int c=0; c<row.size(); c++) {
        CvCell cell = row.get( c);
        int rlen = rowCnt-r-cell.rowSpan;
        int clen = colCount-c-cell.colSpan;
        if ( rlen < 0) {
          cell.rowSpan += rlen;
        }
        if ( clen < 0) {
          cell.colSpan += clen;
        }
      }
    }
  }

  @Override
  public 
  void layoutViewContainer() {
    // Clearing first makes the children match the current rows exactly, and clearing the XML cache
    // stops stale XML from being reused.
    children.clear();
    clearXMLCache();  // definition changed
  
    int rowCnt = rows.size();
    if ( rowCnt == 0) {
      logger.warning( "No rows in CompoundView: "+getName());
      return;
    }
    // The grid width comes from the first row's span total. Other rows are assumed to fit within
    // it, which addRow's widening and trimSpans help maintain.
    int colCount = 0;
    for ( CvCell cv: rows.get( 0)) {
      colCount += cv.colSpan;
    }
  
    // Marks the cells below each multi-row cell, so that later rows start their cells after the
    // covered columns. Example: row 0 holds A(rowSpan 2) and B; row 1 holds C. A covers cell
    // [1][0], so C is placed at row 1, column 1.
    boolean[][] cellCoveredByRowSpan = new boolean[rowCnt][colCount];
    for ( int r=0; r<rowCnt; r++) {
      List<CvCell> row = rows.get( r);
      int c = 0;
      for ( CvCell cv: row) {
        // Row 0 is never covered, because coverage marks only rows below the cell that spans them.
        if ( r > 0) { 
          // find the un-spanned entry 
          while ( c<colCount && cellCoveredByRowSpan[r][c]) {
            c++;
          }
        }
        ViewRefDefn viewRef = new ViewRefDefn( cv.viewName);
        viewRef.setViewLayout( r, c, cv.rowSpan, cv.colSpan);
        // mark these cells as skipped by this cell's rowSpan
        for ( int rr=1; rr<cv.rowSpan; rr++) {
          for ( int cc=0; cc<cv.colSpan; cc++) {
            cellCoveredByRowSpan[r+rr][c+cc] = true;
          }
        }
        children.add( viewRef);
        c += cv.colSpan;
      }
    }
  }
  
  /*
   * Converts the child views' layouts into the rows/cells format.
   */
  protected 
  void populateRowsFromChildren() {
    // Runs only when rows is empty. It groups children that are ViewDefn instances with a layout
    // by layout row, skips empty groups so the row numbers close up, and adds cells in children
    // order within each row.
    if ( rows != null && rows.size() > 0) {
      return;  // nothing to do
    }
    if ( rows == null) {
      rows = new ArrayList<List<CvCell>>();  // reset rows
    }
    // first, sort child views into row order
    ArrayList<List<ViewDefn>> rowViewList= new ArrayList<List<ViewDefn>>();
    for ( View view: children) {
      if ( view instanceof ViewDefn) {
        ViewDefn viewChild = (ViewDefn) view;
        if ( viewChild.getViewLayout() != null) {
          int rowNum = viewChild.getViewLayout().getRow(); 
          List<ViewDefn> viewRow = null;
          if ( rowNum < rowViewList.size()) {
            viewRow = rowViewList.get( rowNum);
          }
          if ( viewRow == null) {
            viewRow = new ArrayList<ViewDefn>();
            // Inserts at the layout row index, which assumes rows are met in an order that keeps
            // that index within the list size.
            rowViewList.add( rowNum, viewRow);
          }
          viewRow.add( viewChild);
        }
      }
    }
    CompoundViewDefn.CvCell cell = null;
    List<CvCell> row = null;
    for ( List<ViewDefn> viewRow: rowViewList) {
      if ( viewRow == null || viewRow.size() == 0) {
        continue;  // skip over the empty rows
      }
      row = new ArrayList<CvCell>();  // start a new row  
      rows.add( row);
      for ( ViewDefn viewChild:viewRow) {
        // for each child, create the corresponding cell definition
        cell = new CvCell( viewChild.getName());
        // set the rowSpan/colSpan
        ViewLayoutDefn viewLayout = viewChild.getViewLayout();
        if ( viewLayout != null) {
          // Both conditions test for 1, so a depth of 1 keeps the default rowSpan and any other
          // depth is copied.
          if ( viewLayout.getDepth() != CvCell.DEFAULT_SPAN && viewLayout.getDepth() != 1) {
            cell.rowSpan = viewLayout.getDepth();
          }
          if ( viewLayout.getExtent() != CvCell.DEFAULT_SPAN) {
            cell.colSpan = viewLayout.getExtent();
          }
          row.add( cell);
        }
      }
    }
  }

  @Override
  protected void toXMLViewContent(StringBuilder sbXML) throws XMLStreamException {
    // Fills rows from children first so a grid loaded without rows still writes its cells. Empty
    // rows are skipped on output, and pageProps follows the table.
    if ( rows == null || rows.size() == 0) {
      populateRowsFromChildren();
    }
    if ( rows != null && rows.size() > 0) {
      sbXML.append("<saw:cvTable>");
      for ( List<CvCell> row: rows) {
        if ( row.size() == 0) {
          continue;
        }
        sbXML.append("<saw:cvRow>");
        for ( CvCell cell:row) {
          sbXML.append( cell.toXML());
        }
        sbXML.append("</saw:cvRow>");
      }
      sbXML.append("</saw:cvTable>");
    }

    if ( pageProps != null) {
      sbXML.append( pageProps.toXML());
    }
  }

  /**
   * Returns {row index, index within the row}, or {-1, -1} when no cell has that name. The second
   * value is the list position, not the span-adjusted grid column.
   */
  public int[] getViewRowCol( String viewName) {
    if ( rows == null || rows.size() == 0) {
      populateRowsFromChildren();
    }
    int[] result = new int[] {-1, -1};
    if ( rows == null) {
      return result;
    }
    for ( int r=0; r<rows.size(); r++) {
      List<CompoundViewDefn.CvCell> row = rows.get( r);
      for ( int c=0; c< row.size(); c++) {
        if ( row.get( c).viewName.equals( viewName)) {
          result[0] = r;
          result[1] = c;
          return result;
        }
      }
    }
    return result;
  }
  
  /**
   * Sums the colSpan of every cell in the row; a null row sums to 0.
   */
  private int calculateTotColSpan(List<CvCell> row) {
    int totColSpan = 0;
    if ( row != null) {
      for (CvCell cell : row) {
        totColSpan += cell.colSpan;
      }
    }
    return totColSpan;
  }

  /**
   * Only widens: a row already as wide as or wider than totColSpan is left as is. Any shortfall is
   * added to the row's last cell, and an empty row stays empty.
   */
  private void adjustColSpan(List<CvCell> row, int totColSpan) {
    int colCount = calculateTotColSpan(row);

    int delta = totColSpan - colCount;
    if (delta <= 0) {
      return;
    }

    // lengthen last one 
    if ( row != null && row.size() > 0) {
      CvCell lastCell = row.get( row.size()-1);
      lastCell.colSpan += delta;
    }

  }

  /**
   * Adds rows to the superclass hash, matching the fields equals compares.
   */
  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + ( ( rows == null ) ? 0 : rows.hashCode() );
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if ( this == obj )
      return true;
    if ( !super.equals( obj ) )
      return false;
    if ( getClass() != obj.getClass() )
      return false;
    CompoundViewDefn other = (CompoundViewDefn) obj;
    if ( rows == null )
    {
      if ( other.rows != null )
        return false;
    }
    else if ( !rows.equals( other.rows ) )
      return false;
    return true;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr( this );
  }

  /**
   * Reads rows before the superclass state, mirroring writeExternal; the two orders must stay
   * identical.
   */
  public void readExternal( ObjectInput objectinput )
    throws IOException, ClassNotFoundException
  {

    this.rows = (ArrayList<List<CvCell>>)Serializer.readGenericObject( objectinput, 
                                                                       "oracle.bi.nanserver.svs.metadata.CompoundViewDefn",
                                                                       "rows", 
                                                                       true );
    super.readExternal( objectinput );
  }
  
  public void writeExternal( ObjectOutput objectoutput )
    throws IOException
  {

    Serializer.writeObject( objectoutput, this.rows, true );
    super.writeExternal( objectoutput );
  }  
}
