package oracle.bi.nanserver.svs.datamodel;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.svs.common.MetadataObjRef;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.rpd.PresentationColumn;
import oracle.bi.nanserver.svs.model.ObjectIdTreeNode;
import oracle.bi.nanserver.svs.model.expression.Expression;
import oracle.bi.nanserver.svs.model.tree.TreeModel;
import oracle.bi.nanserver.svs.model.tree.TreeNode;

/**
 * <b>NOTE: For internal use only</b>
 */
@Service
@Remotable
public interface DataModelSvs
  extends BISvs
{
  
  /**
   * Returns the data models for a viz id.
   * 
   * @param id vizId 
   * @param opts options
   * @return A datamodel list
   */
  public DataModelList getDataModels(String id, DataModelSvsOpts opts)
    throws BISvsException;

  /**
   * Returns the data models for a viz id and view type.
   * 
   * @param id vizId 
   * @param viewType the view type
   * @param opts options
   * @return A datamodel list
   */
  public DataModelList getDataModels(String id, MetadataObjDefn.Type viewType, DataModelSvsOpts opts)
    throws BISvsException;

/**
 * Returns the data models for the given viz ids.
 * 
 * @param ids An array of viz ids
 * @param opts options
 * @return An array of Data Models
 */
  public DataModelList getDataModels(String [] ids, DataModelSvsOpts opts)
      throws BISvsException;

/**
 * Returns the data models for the given viz ids and view types.
 * 
 * @param ids An array of viz ids
 * @param viewType The array of view types for above
 * @param opts options
 * @return An array of Data Models
 */
  public DataModelList getDataModels(String [] ids, MetadataObjDefn.Type[] viewType, DataModelSvsOpts opts)
      throws BISvsException;

  /**
   * Returns the data models for the given ids.
   *
   * @param id the id
   * @param ids list of ids
   * @param viewType view type
   * @param opts options
   * @return A datamodel list
   */
  public DataModelList getDataModels(String id, List<String> ids, MetadataObjDefn.Type viewType,
                                     DataModelSvsOpts opts)
      throws BISvsException;

  /**
   * Returns the data models for the given ids.
   *
   * @param id the id
   * @param ids list of ids
   * @param viewType view type
   * @param extra additional string argument
   * @param opts options
   * @return A datamodel list
   */
  public DataModelList getDataModels(String id, List<String> ids, MetadataObjDefn.Type viewType,
                                     String extra, DataModelSvsOpts opts)
      throws BISvsException;

  /**
   * Returns the data models for a node.
   *
   * @param node cpr node 
   * @param opts options
   * @return A datamodel list
   */
  public DataModelList getDataModels(ObjectIdTreeNode node, DataModelSvsOpts opts)
      throws BISvsException;

  /**
   * 
   * @param list A list of nodes
   * @param opts options
   * @return DataModelList
   */
    public DataModelList getDataModels(List<ObjectIdTreeNode> list, DataModelSvsOpts opts)
      throws BISvsException;
  
  /**
   * Returns the list of datamodels that comprise the report.
   *
   * @param id Report Id
   * @param opts options
   * @return A list of datamodels
   */
  public DataModelList getDataModelsForReportXML(String id, DataModelSvsOpts opts)
    throws BISvsException;
  
  /**
   * This method returns a list of datamodels for components that support
   * the view type.
   * 
   * @param ref MetadataObjRef
   * @param ids a list of contenttype ids
   * @param viewType view type
   * @param opts options
   * @return A list of datamodels
   */
  public DataModelList getReportDataModels(MetadataObjRef ref, List<String> ids, MetadataObjDefn.Type viewType, DataModelSvsOpts opts)
    throws BISvsException;
  
  /**
   * This method returns a list of datamodels for components that support
   * the ids.
   * 
   * @param ref MetadataObjRef
   * @param ids a list of contenttype ids
   * @param opts options
   * @return A list of datamodels
   */
  public DataModelList getReportDataModels(MetadataObjRef ref, List<String> ids, DataModelSvsOpts opts)
    throws BISvsException;

  /**
   * Returns the list of datamodels that comprise the report criteria.
   *
   * @param id Report Id
   * @param opts options
   * @return A list of datamodels
   */
  public DataModelList getDataModelsForReportCriteria(String id, DataModelSvsOpts opts)
    throws BISvsException;

  /**
   * Returns the list of datamodels that comprise the filters and other
   * components of the report criteria. 
   *
   * @param ref MetadataObjRef
   * @param opts options
   * @return A list of datamodels
   */
  public DataModelList getDataModelsForReportCriteria(MetadataObjRef ref, DataModelSvsOpts opts)
    throws BISvsException;

/**
 * Return the models for the report criteria
 * 
 * @param ref MetadataObjRef
 * @param ids report filter ids
 * @param opts options
 * @return A list of datamodels
 */
  public DataModelList getDataModelsForReportCriteria(MetadataObjRef ref, List<String> ids, 
                                                      DataModelSvsOpts opts)
      throws BISvsException;
  //==============================================================
  // Heirarchy Lazy Loading
  //
  // For Heirarchies, the methods begin with getHierarchyMember.
  //==============================================================

  /**
   * Returns the members for a Heirarchy as a TreeModel
   *
   * @param dimensionId         Id of the dimension
   * @param hierarchyId         Id of the hierarchy
   * @param levelId             Id of the level
   * @param opts options
   * @return A tree model of the members
   */
  public TreeModel<Object> getHierarchyMembersTreeModel(String dimensionId, String hierarchyId, 
      String levelId, DataModelSvsOpts opts)
                throws BISvsException;

  /**
   * For lazy loading, get the  children of the members
   *
   * @param node  the node
   * @param dimensionId         Id of the dimension
   * @param hierarchyId         Id of the hierarchy
   * @param levelId             Id of the level
   * @param memberId       Id of the member to load children from (i.e. to get the children for.)
   * @param opts options
   * @return A list of datamodels
   */
  public ListDataModel getHierarchyMemberChildren(TreeNode<Object> node, 
      String dimensionId, String hierarchyId, String levelId,
      String memberId,
      DataModelSvsOpts opts)
                throws BISvsException;
  
  //==============================================================
  // Columns and Prompts
  //
  // Column related calls all begin with the term "Column", i.e
  // getColumnXYZ.
  //==============================================================

  /**
   *
   * Get the valid values for column
   *
   * @param column PresentationColumn
   * @param opts options

   * @return A list data model
   */
  public ListDataModel getColumnValidValues(PresentationColumn column, DataModelSvsOpts opts)
    throws BISvsException;

  
  /**
   *
   * Get the valid values for column
   *
   * @param subjectAreaId Id of the subject area
   * @param columnId Id of the column
   * @param expression Expression
   * @param opts options
   *
   * @return A list data model
   */
  public ListDataModel getColumnValidValues(String subjectAreaId, 
                                                   String columnId,
                                                   Expression expression,
                                                   DataModelSvsOpts opts)
    throws BISvsException;

  /**
   * Get the next valid values for a cursor
   * @param cursorId Cursor Id
   * @return A list of data models
   * @throws BISvsException
   */
  public ListDataModel getColumnValidValuesNext(String cursorId)
    throws BISvsException;

  /**
   * Return a datamodel for each GFP
   *
   * @param node CPRNode
   * @param requiredPromptIds prompt ids
   * @param optPromptIdSels optional prompts
   * @param opts options
   * @return A list of data models
   */
  public DataModelList getPromptDataModels(ObjectIdTreeNode node, List<GFPSelections.PromptId> requiredPromptIds,
                                           GFPSelections optPromptIdSels, DataModelSvsOpts opts)
      throws BISvsException;

  
  /**
   * Return the datamodels for the report prompts
   * @param id report prompt id
   * @param opts options
   * @return A list of data models
   */
  public  DataModelList getReportPromptDataModels(String id, DataModelSvsOpts opts)
    throws BISvsException;

  /**
   * Return the datamodels for the report prompts
   * @param ref MetadataObjRef of the report
   * @param opts options
   * @return A list of data models
   */
  public  DataModelList getReportPromptDataModels(MetadataObjRef ref, DataModelSvsOpts opts)
    throws BISvsException;

  /**
   * Return the datamodels for the report prompts
   * @param id prompt id
   * @param filterSet  value selections
   * @param simpleFilter filter
   * @param opts options
   * @return A list of data models
   */
  public  DataModelList getReportPromptDataModels(String id, GFPSelections filterSet, 
                                                  Expression simpleFilter,
                                                  DataModelSvsOpts opts)
    throws BISvsException;

  /**
   * Return the datamodels for the report prompts
   * @param ref MetadataObjRef
   * @param filterSet value selections
   * @param simpleFilter filter
   * @param opts options
   * @return A list of data models
   */
  public  DataModelList getReportPromptDataModels(MetadataObjRef ref, GFPSelections filterSet,
                                                  Expression simpleFilter,
                                                  DataModelSvsOpts opts)
    throws BISvsException;

  /**
   * Return values for a prompt
   * 
   * @param promptId Prompt ID
   * @param valueFilters value filters
   * @param contentType content type
   * @param opts options
   * @return DataModelList with the prompt values
   */
  public  DataModelList getReportPromptValues(String promptId, Expression valueFilters, int contentType, DataModelSvsOpts opts)
    throws BISvsException;

}
