package oracle.bi.nanserver.svs.metadata.rpd;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.fwk.service.SvsOpts;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefnImpl;
import oracle.bi.nanserver.svs.model.tree.TreeNode;
import oracle.bi.web.soap.internal.SAColumn;
import oracle.bi.web.soap.internal.SAHierarchy;
import oracle.bi.web.soap.internal.SATable;

/**
 * Model of a Presentation Table in the repository.
 */
@ClientModel()
public class PresentationTable extends MetadataObjDefnImpl implements Externalizable
{
  /**
   * the logger
   */
  protected static final Logger logger = Logger.getLogger(PresentationTable.class.getPackage().getName());
  /**
   * Prefixes that mark an old-style nested table, in its name or its description.
   */
  static final String NESTED_TABLE_PREFIX = "- ";
  static final String QUOTED_NESTED_TABLE_PREFIX = "\"- ";
  static final String NESTED_REMARKS_PREFIX = "->";

  /**
   * The child tables of this group table.
   */
  private List<PresentationTable> tables;

  /**
   * The child columns of this table.
   */
  private List<PresentationColumn> columns;

  /**
   * The SubjectArea that contains this table.
   */
  private SubjectArea rootSubjectArea;

  /**
   * The parent table of this table.
   */
  private String parentTableName;

  /**
   * Constructor
   * 
   * @param name
   * @param displayName
   * @param description
   */
  public PresentationTable(String name, String displayName, String description)
  {
    super(name, displayName, description);
    // Only columns is created here; tables stays null until the first addTable, and the getters
    // rely on that null.
    columns = new ArrayList<PresentationColumn>();
  }

  /**
   * Obtain the name of the parent table.
   * 
   * @return
   */
  public String getParentTableName()
  {
    return parentTableName;
  }

  private void clearColumns()
  {
    columns.clear();
  }

  /**
   * Adds a column to this table and sets the column's parent to this table.
   * 
   * @param column
   * @return
   */
  boolean addColumn(PresentationColumn column)
  {
    boolean added = columns.add(column);
    column.setParent(this);

    // Columns need to be sequentially numbered: tables count + columns count - 1(since there is off by one issue)
    column.setKey(generateTreeNodeKey(tables == null ? 0 + columns.size() - 1 : tables.size() + columns.size() - 1, column.getName()));
    return added;
  }

  /**
   * Adds a table to this table and sets the table's parent to this table.<br>
   * 
   * @param table
   * @return
   */
  boolean addTable(PresentationTable table)
  {
    if (tables == null)
    {
      tables = new ArrayList<PresentationTable>();
    }
    boolean added = tables.add(table);
    table.setParent(this);

    // Child's root subject area is the same as it's parent's root subject area ancestor.
    table.setRootSubjectArea(this.getRootSubjectArea());

    // Need to renumber all the columns after a new table is added.
    table.setKey(generateTreeNodeKey(tables.size() - 1, table.getName()));
    for (PresentationColumn column : columns)
    {
      column.incrementChildKeyIndex();
    }
    return added;
  }

  /**
   * Obtain columns.
   * 
   * @return
   */
  public List<PresentationColumn> getChildColumns()
  {
    return columns;
  }

  /**
   * Obtain tables.
   * 
   * @return
   */
  public List<PresentationTable> getChildTables()
  {
    // Returns null when no child table has been added.
    return tables;
  }

  /**
   * Obtain tables and columns. Columns should come after tables.
   * 
   * @return
   */
  public List<? extends MetadataObjDefn> getChildTablesAndColumns()
  {
    List<MetadataObjDefn> tablesAndColumns;
    if (tables == null)
    {
      // This is the live column list, not a copy, so changes made by callers change this table.
      return columns;
    }
    tablesAndColumns = new ArrayList<MetadataObjDefn>();
    tablesAndColumns.addAll(tables);
    tablesAndColumns.addAll(columns);
    return tablesAndColumns;
  }

  //
  // TreeNode Implementation--begin
  //

  @Override
  public MetadataObjDefn getParent()
  {
    return (MetadataObjDefn) parent;
  }

  @Override
  public List<? extends TreeNode<MetadataObjDefn>> getChildren()
  {
    if (tables == null)
    {
      // If there aren't any tables, then just return the table of columns.
      // Returning an unmodifiable version may expose the data model too much
      return columns;
    }
    // Make a new list containing the all tables first followed by all the columns.
    List<TreeNode<MetadataObjDefn>> result = new ArrayList<TreeNode<MetadataObjDefn>>();
    result.addAll(tables);
    result.addAll(columns);
    return result;
  }

  @Override
  public boolean isContainer()
  {
    return true;
  }

  /**
   * Fills this table through the service if it is not loaded yet, then returns its children.
   * 
   * @param svs
   * @param opts
   */
  @Override
  public List<? extends TreeNode<MetadataObjDefn>> getChildren(BISvs svs, SvsOpts opts) throws BISvsException
  {
    // The service fills the table on the first call only; the casts mean svs and opts must be the
    // RPD service types.
    if (!isLoaded())
    {
      ((RPDMetadataSvs) svs).fillPresentationTable(this, (RPDMetadataSvsOpts) opts);
    }
    return getChildren();
  }

  /**
   * Don't use this bidirectional method.
   */
  @Override
  public boolean addChild(TreeNode<MetadataObjDefn> node)
  {
    logger.severe("Ambiguous table/column addChild() for PresentationTable");
    throw new UnsupportedOperationException("addChild");
  }

  /**
   * Don't use this bidirectional method.
   */
  @Override
  public void addChild(int pos, TreeNode<MetadataObjDefn> node)
  {
    logger.severe("Ambiguous table/column addChild() for PresentationTable");
    throw new UnsupportedOperationException("addChild");
  }

  //
  // TreeNode Implementation--end
  //

  /**
   * A convenient return a human readable String. This method is not guaranteed to return the same String.
   */
  @Override
  public String toString()
  {
    return getDisplayName();
  }

  /**
   * Obtain this PresentationTable from the underlying SATable.
   * 
   * @param table
   * @return
   */
  static PresentationTable getPresentationTable(SATable table)
  {
    String description = table.getDescription();
    // A blank or missing description falls back to the display name.
    if (description == null || description.trim().length() == 0)
    {
      description = table.getDisplayName();
    }
    PresentationTable pt = new PresentationTable(table.getName(), table.getDisplayName(), description);
    pt.parentTableName = getParentTableName(table);
    pt.setHidden(getHidden(table));
    return pt;
  }

  /**
   * Fill this table with its columns, replacing any columns it already holds.
   */
  @SuppressWarnings("unchecked")
  void fill(SATable table, RPDMetadataSvsOpts opts, int depth)
  {
    // Clearing first lets the table be filled again without getting duplicate columns.
    clearColumns();

    // process columns
    for (SAColumn column : (List<SAColumn>) (List) table.getColumns())
    {
      // Filter hidden columns
      if (PresentationColumn.getHidden(column) && (opts == null || !opts.includeHidden))
      {
        continue;
      }

      PresentationColumn pc = PresentationColumn.getPresentationColumn(column);
      // The column details are filled only while depth is positive; at depth 0 the columns stay
      // lazy.
      if (depth > 0)
      {
        pc.fill(null);
      }
      addColumn(pc);
    }

    // process hierarchical columns
    boolean excludeHierarchicalColumns = opts == null ? false : opts.excludeHierarchicalColumns;
    if (!excludeHierarchicalColumns)
    {
      for (SAHierarchy hierarchy : (List<SAHierarchy>) (List) table.getHierarchies())
      {
        // Filter hidden hierarchies
        if (PresentationColumn.getHidden(hierarchy) && (opts == null || !opts.includeHidden))
        {
          continue;
        }

        PresentationColumn pc = PresentationColumn.getPresentationColumn(hierarchy);
        pc.setDimensionId(hierarchy.getDimensionID());
        if (depth > 0)
        {
          pc.fill(hierarchy);
        }
        addColumn(pc);
      }
    }
    setLoaded(true);
  }

  /**
   * A PresentationTable may not be a PresentationTable but instead may be a collection of columns which has its own display and description.<br>
   * 
   * @return
   */
  boolean isNestedTable()
  {
    return isNestedTableNew() || isNestedTableOld();
  }

  boolean isNestedTableNew()
  {
    // Nested in New format is determined by the ParentTableName being set instead of using the beginning of the name.
    if (parentTableName != null && !parentTableName.isEmpty())
    {
      return true;
    }
    return false;
  }

  /**
   * Old format: a nested table is one whose name starts with "- " (quoted or not) or whose
   * description starts with "->".
   */
  boolean isNestedTableOld()
  {
    String name = getName();
    String descr = getDescr();
    if (name != null)
    {
      if (name.startsWith(QUOTED_NESTED_TABLE_PREFIX))
        return true;
      else if (name.startsWith(NESTED_TABLE_PREFIX))
        return true;
    }
    if (descr != null)
    {
      if (descr.startsWith(NESTED_REMARKS_PREFIX))
        return true;
    }

    return false;
  }

  /**
   * Obtains the PresentationColumn with the given {@code col} name. If this table does not contain a column with the given name then null is returned.
   *
   * @param col
   *          The name of the presentation column to obtain.
   * 
   * @return PresentationColumn
   */
  public PresentationColumn getChildColumn(String col)
  {
    if (columns != null && col != null)
    {
      for (PresentationColumn column : columns)
      {
        String columnName = column.getName();
        if (col.equals(columnName))
        {
          return column;
        }
      }
    }
    return null;
  }

  //
  // Property Related Methods--begin
  //

  public SubjectArea getRootSubjectArea()
  {
    if (rootSubjectArea == null)
    {
      // If root subject area isn't set then return the parent.
      return (SubjectArea) getParent();
    }
    return rootSubjectArea;
  }

  void setRootSubjectArea(SubjectArea subjectArea)
  {
    this.rootSubjectArea = subjectArea;
  }

  static boolean getHidden(SATable table)
  {
    // If the SATable class has no isHidden method, any Throwable, linkage errors included, is
    // caught and the table is treated as visible.
    try
    {
      return table.isHidden();
    }
    catch (Throwable t)
    {
      // NanService does not yet include the additional methods for hidden.
    }
    return false;
  }

  static String getParentTableName(SATable table)
  {
    try
    {
      // If the method is missing the result is null, which counts as not nested in the new format.
      return table.getParentTableName();
    }
    catch (Throwable t)
    {
      // NanService does not yet include the additional methods for the parent table name.
    }
    return null;
  }

  /**
   * For Externalizable only.
   */
  public PresentationTable()
  {
    super();
  }

  /**
   * @see Externalizable#readExternal(ObjectInput)
   */
  @Override
  @SuppressWarnings("unchecked")
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // The read order must match writeExternal exactly: columns, parent table name, root subject
    // area, tables, then the superclass.
    columns = (List<PresentationColumn>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.rpd.PresentationTable", "columns", false);
    parentTableName = (String) Serializer.readObject(in, false);
    rootSubjectArea = (SubjectArea) Serializer.readObject(in, false);
    tables = (List<PresentationTable>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.rpd.PresentationTable", "tables", false);

    super.readExternal(in);
  }

  /**
   * @see Externalizable#writeExternal(ObjectOutput)
   */
  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    // Keep this order in step with readExternal.
    Serializer.writeObject(out, columns, false);
    Serializer.writeObject(out, parentTableName, false);
    Serializer.writeObject(out, rootSubjectArea, false);
    Serializer.writeObject(out, tables, false);

    super.writeExternal(out);
  }
}
