package oracle.bi.nanserver.svs.datamodel.filter;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.svs.common.MetadataObjRef;
import oracle.bi.nanserver.svs.datamodel.DataModelList;
import oracle.bi.nanserver.svs.datamodel.DataModelSvsOpts;
import oracle.bi.nanserver.svs.metadata.analysis.AnalysisQuery;
import oracle.bi.nanserver.svs.model.ObjectIdTreeNode;
import oracle.bi.nanserver.svs.model.expression.Expression;

/**
 * Remote service contract for filter controls. It covers list-of-values lookups for a control's
 * column and re-running reports or stages with filter selections at report, canvas or stage level.
 */
@Service
@Remotable
@ClientVersion (value=2.0)
public interface FilterDataModelSvs extends BISvs 
{


  /**
   * Returns a data model for the column provided, applying the selections provided. 
   * 
   * @param columnFormula - the column whose valid/drill values need to be returned
   * @param parentFilter - the filter applied to the values of the column
   * @param reportQuery - The saved report to which the corresponding live report to fetch values for this LOV will be merged
   * @param objectIdTree - The tree of parents for the columns whose corresponding values need to be returned. For instance
   *                       the column whose valid values need to be displayed may be on a filter control in a filter control
   *                       collection on a canvas node that is under a report node.
   * @param filterOpts
   * @throws BISvsException
   */
  public FilterControlDataModel getFilterControlColumnValidValues( String columnFormula,
      Expression parentFilter,
      AnalysisQuery reportQuery,
      ObjectIdTreeNode objectIdTree,
      FilterSvsOpts filterOpts ) throws BISvsException; 

  /**
   * Returns data models for the columns in the parameters list and applying the selections provided. 
   * 
   * @param columns - the list of column ids whose corresponding column values need
   * to be returned
   * @param reportQuery
   * @param objectIdTree
   * @param filterOpts
   * @throws BISvsException
   */
  public DataModelList getFilterControlColumnValidValues( List<String> columns,
      AnalysisQuery reportQuery,
      ObjectIdTreeNode objectIdTree,
      FilterSvsOpts filterOpts ) throws BISvsException; 

  /**
   * Runs a live report with the filter selections and parameters applied onto the report. The filter selections
   * are applied at the report level. 
   * 
   * @param objectId - The objectId of the report
   * @param passport
   * @param opts
   */
  public DataModelList getFilterControlDataModels (String objectId,
                                                   String passport,
                                                   DataModelSvsOpts opts)
    throws BISvsException;

  /**
   * Runs a live report with the filter selections and parameters applied onto the report. The filter selections
   * are applied at the stage level.
   * 
   * @param stageReport - The analysis XML from the "refresh" of the filter selections
   * @param passport
   * @param opts
   */
  public DataModelList getFilterControlDataModels (AnalysisQuery stageReport,
                                                   String passport,
                                                   DataModelSvsOpts opts)
    throws BISvsException;
  
  // Returns data models for the listed filter controls within the scope given by objectIdTree,
  // with savedSelections applied.
  public DataModelList getFilterControlDataModels ( ObjectIdTreeNode objectIdTree, 
                                                    List<FilterControlSelections.FilterControlId> filterControlIds, 
                                                    FilterControlSelections savedSelections, 
                                                    DataModelSvsOpts opts   ) throws BISvsException;
  
  // Returns filter control data models for the report stage named by reportStageObjRef.
  public DataModelList getFilterControlDataModels (MetadataObjRef reportStageObjRef,
                                                   DataModelSvsOpts opts)
    throws BISvsException;
  
  /**
   * Returns an array of dataModels for all the filter controls that are on the same page as the input data model and applies the selections
   * provided. This should be called whenever the drill is happening on column
   * values on a page with multiple filter controls.
   */
  public DataModelList getFilterControlDataModels ( String passport, 
                                    FilterControlSelections savedSelections, 
                                    Expression simpleFilters,
                                    DataModelSvsOpts opts   ) throws BISvsException;



  // Returns data models for the filter controls of the referenced report, with savedSelections and
  // the simple filters applied.
  public DataModelList getReportFilterControlDataModels (MetadataObjRef reportRef,
                                    FilterControlSelections savedSelections, 
                                    Expression simpleFilters,
                                    DataModelSvsOpts opts) throws BISvsException;
  
 /**
   * Re-runs the LiveReport/ReportStage and returns the result back.
   * It expects that the subjectArea/tables have already been populated in the
   * reportQuery.
   * 
   * @param objectIdTree
   * @param selectedFilter - the filter that the user had changed
   * @param savedSelections - The selections made previously. Some of them may still be valid.  
   * @param filterOpts
   * @throws BISvsException
   */
  public DataModelList applyFilter ( ObjectIdTreeNode objectIdTree, 
                                     ObjectIdTreeNode selectedFilter,
                                     FilterControlSelections savedSelections, 
                                     FilterSvsOpts filterOpts ) throws BISvsException;
  
  
  
  /**
   * Re-runs the LiveReport/ReportStage with the new filter added above. It expects that the subjectArea/tables have already been populated in
   * the reportQuery. 
   * 
   * @param newSelection - the selection that was changed.
   * @param scope
   * @param filterOpts
   * @throws BISvsException
   */
  public DataModelList applyFilter ( String objectId, 
                                       FilterControlSelections newSelection, 
                                       FilterConstants.FilterLevels scope,
                                       FilterSvsOpts filterOpts ) throws BISvsException;
  

  /**
   * Re-runs the LiveReport/ReportStage with the new filter added above. It expects that the subjectArea/tables have already been populated in
   * the reportQuery.
   * 
   * @param newSelection - the selection that was changed.
   * @param scope
   * @param filterOpts
   * @throws BISvsException
   */
  public DataModelList applyFilter ( String objectId, 
                                       List<String> columnFormulas,
                                       FilterControlSelections newSelection, 
                                       FilterConstants.FilterLevels scope,
                                       FilterSvsOpts filterOpts ) throws BISvsException;
  /**
   * Re-runs the LiveReport/ReportStage with the new filter added above. It expects that the subjectArea/tables have already been populated in
   * the reportQuery.
   * 
   * @param newSelection - the selection that was changed.
   * @param scope
   * @param filterOpts
   * @throws BISvsException
   */
  public DataModelList applyFilter ( MetadataObjRef objRef,
                                     FilterControlSelections newSelection, 
                                     FilterConstants.FilterLevels scope,
                                     FilterSvsOpts filterOpts ) throws BISvsException;

  /**
   * Re-runs the LiveReport/ReportStage with the new filter added above. It expects that the subjectArea/tables have already been populated in
   * the reportQuery.
   * 
   * @param newSelection - the selection that was changed.
   * @param scope
   * @param filterOpts
   * @throws BISvsException
   */
  public DataModelList applyFilter ( MetadataObjRef objRef,
                                     List<String> columnFormulas,
                                     FilterControlSelections newSelection, 
                                     FilterConstants.FilterLevels scope,
                                     FilterSvsOpts filterOpts ) throws BISvsException;

  /**
   * Re-runs the LiveReport/ReportStage with the new filter added above. It expects that the subjectArea/tables have already been populated in
   * the reportQuery.
   * 
   * @param newSelection - the selection that was changed.
   * @param scope
   * @param filterOpts
   * @throws BISvsException
   */
  public DataModelList applyFilter ( AnalysisQuery reportStageQuery,
                                     List<String> columnFormulas,
                                     FilterControlSelections newSelection, 
                                     FilterConstants.FilterLevels scope,
                                     FilterSvsOpts filterOpts ) throws BISvsException;

}
