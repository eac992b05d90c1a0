package oracle.bi.nanserver.svs.interaction;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.svs.common.MetadataObjRef;
import oracle.bi.nanserver.svs.datamodel.DataModelList;
import oracle.bi.nanserver.svs.datamodel.GFPSelections;
import oracle.bi.nanserver.svs.metadata.prompt.PromptStepDefn;
import oracle.bi.nanserver.svs.model.DrillType;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.model.ObjectIdTreeNode;
import oracle.bi.nanserver.svs.model.QDR;

/**
 * InteractionSvs interface.
 * All available InteractionSvs APIs are declared in this interface.
 * 
 */
@Service()
@Remotable()
public interface InteractionSvs extends BISvs
{

    /**
     * This method applies prompt values for a prompt
     * 
     * @param viewObject  view object on which prompt interaction should be applied
     * @param columns list of columns on which prompt interaction should be applied
     * @param promptValues prompt values for prompt
     * 
     * @return data model list       
     * 
     * @throws BISvsException
     */
    public DataModelList applyPrompt(ObjectIdTreeNode viewObject, ObjectIdTreeNode columns, GFPSelections promptValues, InteractionSvsOpts opts) throws BISvsException;


    /**
     * This method applies prompt values for a prompt
     * 
     * @param viewObjPath  view object obj path on which prompt interaction should be applied
     * @param promptValues prompt values for prompt
     * 
     * @return data model list       
     * 
     * @throws BISvsException
     */
    public DataModelList applyPrompt(String viewObjPath, GFPSelections promptValues, InteractionSvsOpts opts) throws BISvsException;


    /**
     * This method applies prompt values for a prompt
     * 
     * @param viewObjPath  view object obj path on which prompt interaction should be applied
     * @param cols list of columns on which prompt interaction should be applied
     * @param promptValues prompt values for prompt
     * 
     * @return data model list       
     * 
     * @throws BISvsException
     */
    public DataModelList applyPrompt(String viewObjPath, List<String> cols, GFPSelections promptValues, InteractionSvsOpts opts) throws BISvsException;

    /**
     * This method applies prompt values for a prompt
     * 
     * @param viewObject  view object on which prompt interaction should be applied
     * @param promptValues prompt values for prompt
     * 
     * @return data model list       
     * 
     * @throws BISvsException
     */
    public DataModelList applyPrompt(MetadataObjRef viewObject, GFPSelections promptValues, InteractionSvsOpts opts) throws BISvsException;

    /**
     * This method applies prompt values for a prompt
     * 
     * @param viewObject  view object on which prompt interaction should be applied
     * @param cols list of columns on which prompt interaction should be applied
     * @param promptValues prompt values for prompt
     * 
     * @return data model list       
     * 
     * @throws BISvsException
     */
    public DataModelList applyPrompt(MetadataObjRef viewObject, List<String> cols, GFPSelections promptValues, InteractionSvsOpts opts) throws BISvsException;


    /**
     * This method applies step action for a prompt/
     * 
     * @param viewObject  view object on which prompt interaction should be applied
     * @param currentSelectedIdx currently selected index
     * @param action  Action to be performed
     * 
     * @return data model list       
     * 
     * @throws BISvsException
     */
    public DataModelList promptStepAction(ObjectIdTreeNode viewObject, int currentSelectedIdx, PromptStepDefn.Action action, InteractionSvsOpts opts) throws BISvsException;

    /**
     * This method applies step action for a prompt/
     * 
     * @param viewObject  view object on which prompt interaction should be applied
     * @param promptValues prompt values for prompt
     * @param act  Action to be performed
     * 
     * @return data model list       
     * 
     * @throws BISvsException
     */
    public DataModelList promptStepAction(String viewObject, GFPSelections promptValues, PromptStepDefn.Action act, InteractionSvsOpts opts) throws BISvsException;

    /**
     * This method applies step action for a prompt/
     * 
     * @param viewObject  view object on which prompt interaction should be applied
     * @param promptValues prompt values for prompt
     * @param act  Action to be performed
     * 
     * @return data model list       
     * 
     * @throws BISvsException
     */
    public DataModelList promptStepAction(MetadataObjRef viewObject, GFPSelections promptValues, PromptStepDefn.Action act, InteractionSvsOpts opts) throws BISvsException;


    /**
     * This method applies scroll interaction on list of columns.
     * 
     * @param viewObject  view object on which scroll interaction should be applied
     * @param targetColumn scroll target column 
     * 
     * @return data model list       
     * 
     * @throws BISvsException
     */
    public DataModelList applyScroll(String viewObject, String targetColumn, InteractionSvsOpts opts) throws BISvsException;


    /**
     * This method applies scroll interaction on list of columns.
     * 
     * @param viewObject  view object on which scroll interaction should be applied
     * @param targetColumns scroll target columns 
     * 
     * @return data model list       
     * 
     * @throws BISvsException
     */
    public DataModelList applyScroll(MetadataObjRef viewObject, List<String> targetColumns, InteractionSvsOpts opts) throws BISvsException;

    /**
     * This method applies scroll interaction on list of columns.
     * 
     * @param viewTree view tree on which scroll interaction should be applied
     * 
     * @return data model list       
     * 
     * @throws BISvsException
     */
    public DataModelList applyScroll(ObjectIdTreeNode viewTree, InteractionSvsOpts opts) throws BISvsException;


    /**
     * This method applies column selector interaction on filter prompt attached with view.
     * 
     * @param viewTree view tree on which column selector interaction should be applied
     * @param columnExpr expression for selected column
     * 
     * @return data model list       
     * 
     * @throws BISvsException
     */
    public DataModelList columnSelect(ObjectIdTreeNode viewTree, String columnExpr) throws BISvsException;


    /**
     * This method applies view selector interaction on filter prompt attached with view.
     * 
     * @param viewTree view tree on which view selector interaction should be applied
     * 
     * @return data model list       
     * 
     * @throws BISvsException
     */
    public DataModelList viewSelect(ObjectIdTreeNode viewTree, InteractionSvsOpts opts) throws BISvsException;


    /**
     * This method drills members on single or multiple axis of the view.
     * 
     * @param viewTree view tree on which drill should be applied
     * @param axis view axis on which drill should be applied
     * @param layer view layout on which drill should be applied
     * @param drillSpan number of levels to be drilled
     * @param memberIdx view axis member index on which drill should be applied
     * @param drillType drill type like outlineExpand, InPlace, Replace etc
     * 
     * @return data model list       
     * 
     * @throws BISvsException
     */
    public DataModelList drill(ObjectIdTreeNode viewTree, EdgeType axis, int layer, int drillSpan, int memberIdx, DrillType drillType, InteractionSvsOpts opts) throws BISvsException;

    /**
     * This method drills members on single or multiple axis of the view.
     * 
     * @param viewObj view object on which drill should be applied, given by obj path or xml
     * @param cols list of columns on which drill should be applied
     * @param axis view axis on which drill should be applied
     * @param layer view layout on which drill should be applied
     * @param slice slice on which drill should be applied
     * @param drillSpan number of levels to be drilled
     * @param drillType drill type like outlineExpand, InPlace, Replace etc
     * 
     * @return data model list       
     * 
     * @throws BISvsException
     */
    @ClientVersion(4.0)
    public DataModelList drill(MetadataObjRef viewObj, List<String> cols, EdgeType axis, int layer, int slice, int drillSpan, DrillType drillType, InteractionSvsOpts opts) throws BISvsException;
    
    /**
     * This overload takes the view by catalog path plus a target name, and is tagged for client
     * version 2.0 rather than 4.0. The implementation is deprecated and returns null for every
     * input, so callers get no data model back. Use the MetadataObjRef overload to obtain a
     * result.
     */
    @ClientVersion(value = 2.0)
    public DataModelList drill(String viewObjPath, List<String> cols, String targetName, EdgeType axis, int layer, int slice,           
        int drillSpan, DrillType drillType, InteractionSvsOpts opts) throws BISvsException;


    /**
     * This method pivot members on single or multiple axis of the view.
     * 
     * @param viewTree view tree on which pivot should be applied
     * 
     * @return data model list       
     * 
     * @throws BISvsException
     */
    public DataModelList pivot(ObjectIdTreeNode viewTree, EdgeType axis1, int layer1, EdgeType axis2, int layer2, boolean reverse, InteractionSvsOpts opts) throws BISvsException;


    /**
     * This method changes page selection on view.
     * 
     * @param viewTree view tree on which page selection  should be applied
     * 
     * @return data model list       
     * 
     * @throws BISvsException
     */
    public DataModelList pageSelect(ObjectIdTreeNode viewTree, int pagePlaneIdx, InteractionSvsOpts opts) throws BISvsException;


    /**
     * This method changes page selection on view.
     * 
     * @param viewObj report object on which page selection  should be applied
     * 
     * @return data model list       
     * 
     * @throws BISvsException
     */
    public DataModelList pageSelect(MetadataObjRef viewObj, String text, QDR qdr, InteractionSvsOpts opts) throws BISvsException;


    /**
     * This method refreshes the data models of the given view or filter prompt.
     * 
     * @param viewTree tree on which refresh should be applied
     * 
     * @return data model list       
     * 
     * @throws BISvsException
     */
    public DataModelList refresh(ObjectIdTreeNode viewTree, InteractionSvsOpts opts) throws BISvsException;

}
