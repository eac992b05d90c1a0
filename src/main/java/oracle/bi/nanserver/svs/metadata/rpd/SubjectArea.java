package oracle.bi.nanserver.svs.metadata.rpd;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.message.FwkMessage;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.fwk.service.SvsOpts;
import oracle.bi.nanserver.fwk.util.StringUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefnImpl;
import oracle.bi.nanserver.svs.model.tree.TreeNode;
import oracle.bi.web.soap.internal.SASubjectArea;
import oracle.bi.web.soap.internal.SATable;

/**
 * SubjectArea.
 */
@ClientModel()
public class SubjectArea extends MetadataObjDefnImpl implements Externalizable
{
  /**
   * the logger
   */
  protected static final Logger logger = Logger.getLogger(SubjectArea.class.getPackage().getName());

  /**
   * Table list.
   */
  private List<PresentationTable> tables = new ArrayList<PresentationTable>();

  /**
   * The business model of this subject area.
   */
  @ClientVersion(4.0)
  private String businessModel;

  /**
   * Default constructor.
   */
  public SubjectArea()
  {
    super();
  }

  /**
   * Constructor
   * 
   * @param name
   * @param displayName
   * @param description
   */
  public SubjectArea(String name, String displayName, String description)
  {
    // Non-XSA names are surrounded with double quotes.
    super(ProcessSubjectAreaName(name), displayName, description);
  }

  public List<PresentationTable> getTables()
  {
    return tables;
  }

  public void clearTables()
  {
    this.tables.clear();
  }

  public void addTable(PresentationTable table)
  {
    this.tables.add(table);
    table.setParent(this);
    // The key index is the table's position in the list; clearTables resets the list, so keys
    // start again at 0 after a refill.
    table.setKey(generateTreeNodeKey(tables.size() - 1, table.getName()));
  }

  /**
   * Returns a string of the proper format.<br>
   * XSA names are returned without surrounding double quotes; all other names are surrounded with double quotes.
   * 
   * @param subjectAreaName
   * @return
   */
  public static String ProcessSubjectAreaName(String subjectAreaName)
  {
    // A quoted XSA name is unquoted, so an XSA name ends up unquoted whether or not it arrived
    // quoted.
    if (subjectAreaName.startsWith("\"XSA(")) // need to strip out the double quotes
    {
      return StringUtil.unDoubleQuote(subjectAreaName);
    }
    if (subjectAreaName.startsWith("XSA("))
    {
      return subjectAreaName;
    }
    return StringUtil.doubleQuote(subjectAreaName);
  }

  /**
   * Only kept for backwards compatibility.
   * 
   * @return
   */
  public String getFormulaString()
  {
    return ProcessSubjectAreaName(getName());
  }

  //
  // Property Related Methods--begin
  //

  public String getBusinessModel()
  {
    return businessModel;
  }

  public void setBusinessModel(String businessModel)
  {
    this.businessModel = businessModel;
  }

  //
  // Property Related Methods--end
  //

  //
  // TreeNode Implementation--begin
  //

  @Override
  public List<? extends TreeNode<MetadataObjDefn>> getChildren()
  {
    return tables;
  }

  @Override
  public boolean isContainer()
  {
    return true;
  }

  @Override
  public List<? extends TreeNode<MetadataObjDefn>> getChildren(BISvs svs, SvsOpts opts) throws BISvsException
  {
    if (!isLoaded())
    {
      ((RPDMetadataSvs) svs).fillSubjectArea(this, (RPDMetadataSvsOpts) opts);
    }
    // Returns the live list after the fill that runs on the first call only.
    return tables;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean addChild(TreeNode<MetadataObjDefn> node)
  {
    // Unlike addTable, this sets neither the parent nor the key.
    return this.tables.add((PresentationTable) node);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void addChild(int pos, TreeNode<MetadataObjDefn> node)
  {
    this.tables.add(pos, (PresentationTable) node);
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
   * Obtain this SubjectArea from the underlying SASubjectArea.
   * 
   * @param area
   * @return
   */
  static SubjectArea getSubjectArea(SASubjectArea area)
  {
    SubjectArea pc = new SubjectArea(area.getName(), area.getDisplayName(), area.getDescription());
    pc.setBusinessModel(area.getBusinessModel());
    pc.setHidden(getHidden(area));
    return pc;
  }

  /**
   * Fill after lazy load.
   */
  void fill(SASubjectArea area, RPDMetadataSvsOpts opts, int depth) throws BISvsException
  {
    // Clearing first lets the subject area be filled again without getting duplicate tables.
    clearTables();

    // Process each of the top level tables.
    // and its nested children
    processTableList(area.getTables(), null, opts, depth);
    setLoaded(true);
  }

  /**
   * Process a sorted list of tables with the possibility of nested tables of any depth. Processed tables are removed from the list.
   * 
   * @param tableList
   * @param ptIn
   * @param opts
   * @param depth
   * @throws BISvsException
   */
  private void processTableList(List<SATable> tableList, PresentationTable ptIn, RPDMetadataSvsOpts opts, int depth) throws BISvsException
  {
    // Need a Map of PresentationTable.name to PresentationTable objects
    Map<String, PresentationTable> map = new HashMap<String, PresentationTable>();
    PresentationTable rootTable = null;
    PresentationTable pt = ptIn;
    while (tableList.size() > 0)
    {
      SATable table = tableList.get(0);

      // The list is consumed from the front. Each pass either removes the head or stops with an
      // error thrown, so the loop ends.
      if (PresentationTable.getHidden(table) && (opts == null || !opts.includeHidden))
      {
        tableList.remove(0);
        continue;
      }

      PresentationTable newPt = PresentationTable.getPresentationTable(table);
      // Tables are mapped by name so that later nested tables can find a parent listed earlier; a
      // parent must come before its children.
      map.put(newPt.getName(), newPt);

      // Fill the underlying columns. Lazily loaded tables are automatically not filled.
      if (depth > 0)
      {
        // Tables use depth - 1, so the columns inside them get one level less of detail.
        newPt.fill(table, opts, depth - 1);
      }
      // The table becomes the current root when it has no parent name and no "\"-" name prefix.
      if (StringUtil.unDoubleQuote(newPt.getParentTableName()).isEmpty() || newPt.getParentTableName() == null)
      {
        // The old-style nested prefix is checked in its quoted form.
        if (!newPt.getName().startsWith("\"-"))
        {
          rootTable = newPt;
        }
      }

      boolean oldStyle = newPt.isNestedTableOld();
      boolean newStyle = newPt.isNestedTableNew();
      PresentationTable parent = getParentTable(newPt, map, rootTable);
      if (newStyle) // Nested with new style
      {
        if (pt == null)
        {
          // A nested table with no preceding first-level table is an error.
          logger.severe("First-level table cannot be nested: " + newPt.getName());
          FwkMessage.throwGenericFwkError(logger);
        }
        if (parent != null)
        {
          parent.addTable(newPt);
          tableList.remove(0);
          continue;
        }
        else
        {
          // A table whose parent name is not in the map attaches to the most recent first-level
          // table.
          pt.addTable(newPt);
          tableList.remove(0);
          continue;
        }
      }
      else if (oldStyle) // if nested with old prefix style
      {
        if (pt == null)
        {
          logger.severe("First-level table cannot be nested: " + newPt.getName());
          FwkMessage.throwGenericFwkError(logger);
        }
        if (parent != null)
        {
          parent.addTable(newPt);
          tableList.remove(0);
        }
        else
        {
          pt.addTable(newPt);
          tableList.remove(0);
        }
      }
      else
      {
        // First-level table
        this.addTable(newPt);
        newPt.setRootSubjectArea(this);
        pt = newPt;      
        tableList.remove(0);
      }
    }
  }

  /**
   * Finds the parent of a table: by parent table name, or the current root table for old style nested tables.
   * 
   * @param me
   * @param tableList
   * @param root
   * @return
   */
  private PresentationTable getParentTable(PresentationTable me, Map<String, PresentationTable> tableList, PresentationTable root)
  {
    // A table with a parent name is looked up in the map by that name; an old-style prefixed table
    // gets the current root.
    if ((!StringUtil.unDoubleQuote(me.getParentTableName()).isEmpty() && me.getParentTableName() != null) || !me.getName().startsWith("\"-"))
    {
      if (StringUtil.unDoubleQuote(me.getParentTableName()).isEmpty() && me.getParentTableName() == null)
      {
        return null;
      }
      return tableList.get(me.getParentTableName());
    }
    return root;
  }

  static List<SubjectArea> getSubjectAreaList(List<SASubjectArea> sasaList, RPDMetadataSvsOpts opts)
  {
    // Hidden areas are skipped unless opts.includeHidden is set.
    List<SubjectArea> result = new ArrayList<SubjectArea>(sasaList.size());

    for (SASubjectArea sasa : sasaList)
    {
      if (getHidden(sasa) && (opts == null || !opts.includeHidden))
      {
        continue;
      }

      result.add(getSubjectArea(sasa));
    }
    return result;
  }

  static boolean getHidden(SASubjectArea area)
  {
    try
    {
      // If the method is missing, any Throwable is caught and the area is treated as visible.
      return area.isHidden();
    }
    catch (Throwable t)
    {
      // NanService does not yet include the additional methods for hidden.
    }
    return false;
  }

  /**
   *
   * @see Externalizable#readExternal(ObjectInput)
   */
  @Override
  @SuppressWarnings("unchecked")
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // businessModel is read only for client version 4.0 or later; the order must match
    // writeExternal.
    businessModel = (String) Serializer.readObject(in, false, 4.0);
    tables = (List<PresentationTable>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.rpd.SubjectArea", "tables", false);

    super.readExternal(in);
  }

  /**
   * @see Externalizable#writeExternal(ObjectOutput)
   */
  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, businessModel, false, 4.0);
    Serializer.writeObject(out, tables, false);

    super.writeExternal(out);
  }
}
