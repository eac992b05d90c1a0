package oracle.bi.nanserver.svs.modelmetadata;

import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;

/**
 * ClientVersion 3.0 matches the version gate used when ModelMetadataSvsOpts is serialized.
 */
@Service
@Remotable
@ClientVersion( 3.0 )
public interface ModelMetadataSvs extends BISvs
{
  /**
   * Gets model metadata for a regular (non-hierarchy) column
   * 
   * @param subjectArea
   *            the subject area path of the column
   * @param columnPath
   *            the column pathname
   * @param columnId
   *            if specified, references the column from within the set of time-repeatable
   *            columns represented by "columnPath"
   * @param opts
   *            the model metadata service opts.
   * @return xml string of the metadata information requested
   * @throws BISvsException
   */
  String getRegularColumnMetadata(String subjectArea, String columnPath, String columnId, ModelMetadataSvsOpts opts) throws BISvsException;

  /**
   * Gets model metadata for a hierarchical column
   * 
   * @param subjectArea
   *            the subject area path of the column
   * @param tableName
   *            the hierarchical table name
   * @param hierarchyId
   *            the hierarchy id for the column
   * @param dimensionId
   *            the dimension name to which the hierarchical table specified by
   *            "tableName" belongs
   * @param columnId
   *            specifies the column's sort-order
   * @param opts
   *            the model metadata service opts.
   * @return xml string of the metadata information requested
   * @throws BISvsException
   */
  String getHierarchicalColumnMetadata(String subjectArea, String tableName, String hierarchyId, String dimensionId, String columnId,
      ModelMetadataSvsOpts opts) throws BISvsException;

  /**
   * Return column's Metadata information based on Saved column name.
   * 
   * @param subjectArea
   *            name of the subject area that contains the saved column
   * @param catalogPath
   *            name of saved column
   * @param columnId
   *            if specified, references the column from within the set of time-repeatable
   *            columns represented by "columnPath"
   * @param opts
   *            the bridge opts
   * @throws BISvsException
   *             BISvsException
   */
  String getSavedColumnMetadata(String subjectArea, String catalogPath, String columnId, ModelMetadataSvsOpts opts) throws BISvsException;

  /**
   * Gets Metadata information for an array of columns specified
   * 
   * @param columnsArray
   *            Json string representation of the array of columns
   * @param opt
   *            the model metadata service opts.
   * @return xml string of the metadata information requested
   * @throws BISvsException
   */
  String getColumnsMetadata(String columnsArray, ModelMetadataSvsOpts opt) throws BISvsException;

  /**
   * Gets Metadata information for the report specified
   * 
   * @param reportXML
   *            xml representation of the report generated from the client
   * @param opt
   *            the model metadata service opts.
   * @return xml string of the metadata information requested
   */
  String getReportMetadata(String reportXML, ModelMetadataSvsOpts opt) throws BISvsException;

  /**
   * Reloads the model metadata
   * @return the output of the reload call
   * @throws BISvsException 
   * 
   */
  String reloadMetadata() throws BISvsException;
}
