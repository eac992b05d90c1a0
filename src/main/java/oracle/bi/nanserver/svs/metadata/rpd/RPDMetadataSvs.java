package oracle.bi.nanserver.svs.metadata.rpd;

import java.util.List;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.model.tree.TreeModel;
import oracle.bi.web.soap.internal.SAHierarchy;
import oracle.bi.web.soap.internal.SAHierarchyLevel;

/**
 * OBI Repository &amp; Answers metadata responsibilities.<br>
 * 
 * <b>Note:</b> All methods in this interface that return {@code List} objects do so by slightly deviating from the standard in that the {@code List} objects
 * returned maybe values that are {@code null}. <br>
 * {@code null} values are returned so that a particular position in the list has a meaning.
 * {@code List} objects elements, if not {@code null} values, are sorted by display name on a case insensitive basis.
 * 
 *
 */
@Service()
@Remotable()
public interface RPDMetadataSvs extends BISvs
{
  /**
   * Obtain the tree model of the Presentation layer in the repository.
   * 
   * @return
   */
  public TreeModel<MetadataObjDefn> getPresentationTreeModel(RPDMetadataSvsOpts opts) throws BISvsException;

  /**
   * Obtain the tree model of the Presentation layer in the repository for a particular subject area.
   * 
   * @return
   */
  public TreeModel<MetadataObjDefn> getPresentationTreeModel(String subjectAreaName, RPDMetadataSvsOpts opts) throws BISvsException;

  /**
   * Obtain the tree model of the Presentation layer in the repository for a particular subject areas.
   * 
   * @return
   */
  public TreeModel<MetadataObjDefn> getPresentationTreeModel(List<String> subjectAreaNames, RPDMetadataSvsOpts opts) throws BISvsException;

  /**
   * Obtain a {@code PresentationColumn} object for use in the service.
   * 
   * @param subjectAreaName
   * @param tableName
   * @param columnName
   * @return
   * @throws BISvsException
   */
  public PresentationColumn getPresentationColumn(String subjectAreaName, String tableName, String columnName, RPDMetadataSvsOpts opts)
      throws BISvsException;

  /**
   * Obtain a {@code PresentationColumn} object for use in the service.
   * 
   * @param subjectAreaName
   * @param columnName
   * @return
   * @throws BISvsException
   */
  public PresentationColumn getPresentationColumn(String subjectAreaName, String columnName, RPDMetadataSvsOpts opts) throws BISvsException;

  /**
   * Obtain a {@code PresentationColumn} object for use in the service.
   * 
   * @param subjectAreaName
   * @param tableName
   * @param hierarchyName
   * @return
   * @throws BISvsException
   */
  public PresentationColumn getPresentationHierarchicalColumn(String subjectAreaName, String tableName, String hierarchyName, RPDMetadataSvsOpts opts)
      throws BISvsException;

  /**
   * Obtain a {@code SubjectArea} object for use in the service.
   */
  public SubjectArea getSubjectArea(String subjectAreaName, RPDMetadataSvsOpts opts) throws BISvsException;

  /**
   * Fill a subject area with the necessary columns.<br>
   * By using this method, the child columns of the specific subject area are obtained and placed into the subject area object.
   *
   * @param area
   *          the subject area for which to fill with columns.
   * @return
   * @throws BISvsException
   */
  @Remotable(false)
  public boolean fillSubjectArea(SubjectArea area, RPDMetadataSvsOpts opts) throws BISvsException;

  /**
   * Obtain a {@code PresentationTable} object for use in the service.
   *
   * @param subjectAreaName
   * @param tableName
   * @return
   * @throws BISvsException
   */
  public PresentationTable getPresentationTable(String subjectAreaName, String tableName, RPDMetadataSvsOpts opts) throws BISvsException;

  /**
   * Fill a table with the necessary columns.<br>
   * By using this method, the child columns of the specific table are obtained and placed into the table object.
   * 
   * @param tbl
   *          the PresentationTable for which to fill with columns.
   * @return
   * @throws BISvsException
   */
  @Remotable(false)
  public boolean fillPresentationTable(PresentationTable tbl, RPDMetadataSvsOpts opts) throws BISvsException;

  /**
   * Fill in other properties of a PresentationColumn.<br>
   * The data model of a particular {@code PresentationColumn} is filled out.<br>
   * 
   * @param pc
   *          the PresentationColumn for which to fill in.
   * @return
   */
  @Remotable(false)
  public boolean fillPresentationColumn(PresentationColumn pc, RPDMetadataSvsOpts opts) throws BISvsException;

  /**
   * Obtain subject areas.
   * 
   * @return
   * @throws BISvsException
   */
  public List<SubjectArea> getSubjectAreas(RPDMetadataSvsOpts opts) throws BISvsException;

  /**
   * Obtain related subject areas.
   */
  public List<SubjectArea> getRelatedSubjectAreas(String subjectAreaName, RPDMetadataSvsOpts opts) throws BISvsException;

  /**
   * Create/Describe a SAHierarchy object from the string of hierarchy separated by dots. <br>
   * {Subject Area Name.Table Name.Hierarchy Name} <br>
   * The contents of the hierarchy object are filled in.
   *
   * @param subjectAreaName
   * @param tableName
   * @param hierarchyName
   * @return
   * @throws BISvsException
   */
  @Remotable(false)
  @Deprecated
  public SAHierarchy describeHierarchy(String subjectAreaName, String tableName, String hierarchyName) throws BISvsException;

  /**
   * Create/Describe a SAHierarchyLevel from a string of hierarchy levels separated by dots.<br>
   * {Subject Area Name.Table Name.Hierarchy Name.Level Name} <br>
   * The contents of the hierarchy object are filled in.
   *
   * @param subjectAreaName
   * @param tableName
   * @param hierarchyName
   * @param levelName
   * @return
   * @throws BISvsException
   */
  @Remotable(false)
  @Deprecated
  public SAHierarchyLevel describeLevel(String subjectAreaName, String tableName, String hierarchyName, String levelName) throws BISvsException;

  /**
   * Obtain the DataType of the column.
   * 
   * @param tableName
   * @param columnName
   * @return
   * @throws BISvsException
   */
  public DataType getColumnDataType(String tableName, String columnName) throws BISvsException;

  /**
   * Obtain a Map of all {@code PresentationColumn} objects within the entire rpd.
   * 
   * @param tableName
   * @return
   * @throws BISvsException
   */
  @Remotable(false)
  public Map<String, PresentationColumn> loadPresentationColumns(String tableName) throws BISvsException;

  /**
   * Obtain a Map of all {@code PresentationColumn} objects within an subject area.
   * 
   * @param subjectAreaFQName
   * @param tableName
   * @return
   * @throws BISvsException
   */
  @Remotable(false)
  public Map<String, PresentationColumn> loadPresentationColumns(String subjectAreaFQName, String tableName) throws BISvsException;

  /**
   * Returns the tables directly under the named subject area, filtered by opts.
   */
  public List<PresentationTable> getSubjectAreaChildTables(String subjectAreaName, RPDMetadataSvsOpts opts) throws BISvsException;

  /**
   * Returns the columns of one table in the named subject area, filtered by opts.
   */
  public List<PresentationColumn> getPresentationTableChildColumns(String subjectAreaName, String tableName, RPDMetadataSvsOpts opts) throws BISvsException;

  /**
   * Return the formula properties of a column based upon the information in the rpd.
   * 
   * @param subjectAreaName
   *          the subject area name
   * @param columnName
   *          the column name of the form "table"."column"
   * @return
   * @throws BISvsException
   */
  @ClientVersion(2.0)
  FormulaRPDProperties getFormulaRPDProperties(String subjectAreaName, String columnName) throws BISvsException;

  /**
   * Return the formula properties of several columns based upon the information in the rpd.
   * 
   * @param subjectAreaName
   *          the subject area name
   *          <p>
   *          The rpd does not contain the string to be returned.<br>
   *          Instead the string is constructed based upon the underlying rpd structures.<br>
   * @param columnNames
   *          A list of strings representing column names of the form "table"."column"
   * @return A {@link List} of objects containing the information about each column
   * @throws BISvsException
   */
  @ClientVersion(2.0)
  public List<FormulaRPDProperties> getFormulaRPDProperties(String subjectAreaName, List<String> columnNames) throws BISvsException;
}
