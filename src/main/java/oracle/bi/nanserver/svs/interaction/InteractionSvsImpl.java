/*
 * Implements the interaction service by turning each user interaction (applying prompts, stepping
 * through prompts, scrolling, switching views, drilling, changing page selection, refreshing) into
 * a request for data models. Most methods fetch the SAW data model service from this service's
 * JBIPS connection on every call and pass an event name such as "PromptFinish", "Prompt",
 * "promptback", "Scroll", "ViewSelChanged", "drillSvr" or "updateReport"; that name picks the
 * server-side action. Overloads that take a path string or a MetadataObjRef normalise their input
 * first. A non-empty object path is either wrapped in a REPORT-typed ObjectIdTreeNode or sent as a
 * catalog path, and otherwise the object's inline XML goes through getReportDataModels. Each call
 * builds a new SAWDataModelSvsOpts from the caller's options, which carries prompt values or event
 * parameters for that request. Exceptions caught inside a method are handed to handleException.
 */
package oracle.bi.nanserver.svs.interaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.annotation.Singleton;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvsImpl;
import oracle.bi.nanserver.svs.common.MetadataObjRef;
import oracle.bi.nanserver.svs.datamodel.DataModelList;
import oracle.bi.nanserver.svs.datamodel.DataModelSvs;
import oracle.bi.nanserver.svs.datamodel.GFPSelections;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.PageEdgeState;
import oracle.bi.nanserver.svs.metadata.ReportDefn;
import oracle.bi.nanserver.svs.metadata.SelectionGroup;
import oracle.bi.nanserver.svs.metadata.ViewDefn;
import oracle.bi.nanserver.svs.metadata.prompt.PromptStepDefn;
import oracle.bi.nanserver.svs.model.DrillType;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.model.ObjectIdTreeNode;
import oracle.bi.nanserver.svs.model.QDR;
import oracle.bi.nanserver.svs.model.StaticMemberGroup;
import oracle.bi.nanserver.svs.model.expression.ColumnRefExpression;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;
import oracle.bi.nanserver.svs.saw.rpc.datamodel.SAWDataModelService;
import oracle.bi.nanserver.svs.saw.rpc.datamodel.SAWDataModelSvsOpts;
import oracle.bi.nanserver.svs.service.BISvsManager;

/**
 * Implementation class for InteractionSvs Service.
 * 
 */
@Service(InteractionSvs.class)
@Singleton
public class InteractionSvsImpl extends BISvsImpl implements InteractionSvs
{

    /*
     * (non-Javadoc)
     * 
     * @see InteractionSvs#applyPrompt(oracle.bi.nanserver.svs.model.ObjectIdTreeNode,
     * oracle.bi.nanserver.svs.model.ObjectIdTreeNode,
     * oracle.bi.nanserver.svs.datamodel.GFPSelections,
     * oracle.bi.nanserver.svs.interaction.InteractionSvsOpts)
     */
    @Override
    public DataModelList applyPrompt(ObjectIdTreeNode viewObject, ObjectIdTreeNode columns, GFPSelections promptValues, InteractionSvsOpts opts) throws BISvsException
    {
        // Stays null when the node type is neither REPORT, DASHBOARD nor DASHBOARD_PAGE, so any
        // other node type returns null without contacting the server.
        DataModelList dataModelList = null;

        try
        {
            // The data model service is looked up from the current JBIPS connection on each call;
            // this class keeps no fields.
            SAWDataModelService dataModelService = SAWServicesHelper.getSAWDataModelService(getJBIPSConnection());
            // Prompt values reach the data model service inside these request options, not as a
            // separate argument.
            SAWDataModelSvsOpts dataModelSvsOpts = new SAWDataModelSvsOpts(opts);
            dataModelSvsOpts.promptValues = promptValues;


            // If node is REPORT
            if (MetadataObjDefn.Type.REPORT.name().equals(viewObject.getType()))
            {
                // The type string is compared with enum constant names, so it must match exactly,
                // e.g. "REPORT". Reports use the "PromptFinish" event, while dashboards and
                // dashboard pages below use "applyFilter" with the same columns and options.
                dataModelList = dataModelService.getDataModels(viewObject, columns, "PromptFinish", dataModelSvsOpts);
            }
            // if node is DASHBOARD or DASHBOARD_PAGE
            else if (MetadataObjDefn.Type.DASHBOARD.name().equals(viewObject.getType()) || MetadataObjDefn.Type.DASHBOARD_PAGE.name().equals(viewObject.getType()))
            {
                dataModelList = dataModelService.getDataModels(viewObject, columns, "applyFilter", dataModelSvsOpts);
            }
        }
        catch (Exception ex)
        {
            // Any failure, including the service lookup, goes to handleException to become a
            // BISvsException; the return below runs only if that call comes back normally.
            handleException(ex);
        }

        return dataModelList;
    }

    /*
     * (non-Javadoc)
     * 
     * @see InteractionSvs#applyPrompt(java.lang.String,
     * oracle.bi.nanserver.svs.datamodel.GFPSelections,
     * oracle.bi.nanserver.svs.interaction.InteractionSvsOpts)
     */
    @Override
    public DataModelList applyPrompt(String viewObjPath, GFPSelections promptValues, InteractionSvsOpts opts) throws BISvsException
    {
        // Passes a null column list, which the next overload treats as the report-id case rather
        // than the catalog-path case.
        return applyPrompt(viewObjPath, null, promptValues, opts);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see InteractionSvs#applyPrompt(java.lang.String,
     * java.util.List,
     * oracle.bi.nanserver.svs.datamodel.GFPSelections,
     * oracle.bi.nanserver.svs.interaction.InteractionSvsOpts)
     */
    @Override
    public DataModelList applyPrompt(String viewObjPath, List<String> cols, GFPSelections promptValues, InteractionSvsOpts opts) throws BISvsException
    {
        // Remains null when viewObjPath is null or empty, because neither branch below runs.
        DataModelList dataModelList = null;

        try
        {
            // viewObjPath is a report Id
            if (viewObjPath != null && !viewObjPath.isEmpty() && (cols == null || cols.isEmpty()))
            {
                // With no columns the path is used as a report id: it is wrapped in a REPORT-typed
                // tree node and handed to the tree-node overload, which sends "PromptFinish". For
                // example, a path with null or empty cols goes here, while the same path with one
                // column takes the catalog-path branch.
                ObjectIdTreeNode viewObject = new ObjectIdTreeNode();
                viewObject.setObjectId(viewObjPath);
                viewObject.setType(MetadataObjDefn.Type.REPORT.name());
                return applyPrompt(viewObject, null, promptValues, opts);
            }
            // viewObjPath is a catalogPath
            else if (viewObjPath != null && !viewObjPath.isEmpty() )
            {
                // With a non-empty column list the path is sent as a catalog path of type REPORT
                // together with the columns, under the same "PromptFinish" event as the report-id
                // branch.
                SAWDataModelService dataModelService = SAWServicesHelper.getSAWDataModelService(getJBIPSConnection());
                SAWDataModelSvsOpts dataModelSvsOpts = new SAWDataModelSvsOpts(opts);
                dataModelSvsOpts.promptValues = promptValues;
                dataModelList = dataModelService.getDataModels(viewObjPath, cols, MetadataObjDefn.Type.REPORT, "PromptFinish",
                        dataModelSvsOpts);
            }
        }
        catch (Exception ex)
        {
            handleException(ex);
        }

        return dataModelList;
    }

    /*
     * (non-Javadoc)
     * 
     * @see InteractionSvs#applyPrompt(oracle.bi.nanserver.svs.common.MetadataObjRef,
     * oracle.bi.nanserver.svs.datamodel.GFPSelections,
     * oracle.bi.nanserver.svs.interaction.InteractionSvsOpts)
     */
    @Override
    public DataModelList applyPrompt(MetadataObjRef viewObject, GFPSelections promptValues, InteractionSvsOpts opts) throws BISvsException
    {
        // Passes null columns; the next overload then prefers the object path and, with no
        // columns, reaches the report-id branch of the string overload.
        return applyPrompt(viewObject, null, promptValues, opts);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see InteractionSvs#applyPrompt(oracle.bi.nanserver.svs.common.MetadataObjRef,
     * java.util.List,
     * oracle.bi.nanserver.svs.datamodel.GFPSelections,
     * oracle.bi.nanserver.svs.interaction.InteractionSvsOpts)
     */
    @Override
    public DataModelList applyPrompt(MetadataObjRef viewObject, List<String> cols, GFPSelections promptValues, InteractionSvsOpts opts) throws BISvsException
    {
        DataModelList dataModelList = null;

        // A null reference returns null before any service lookup, so this check is outside the
        // try.
        if (viewObject == null)
        {
            return null;
        }

        try
        {
            // viewObj is a catalogPath
            if (viewObject.getObjPath() != null && !viewObject.getObjPath().isEmpty())
            {
                // A non-empty object path takes priority over any XML on the same reference; the
                // string overload does the work and handles its own exceptions.
                return applyPrompt(viewObject.getObjPath(), cols, promptValues, opts);
            }
            else
            {
                // Without a path the report is sent inline as XML; if the path and the XML are
                // both null or empty, the method returns null.
                String viewObjXml = viewObject.getObjXml();
                if (viewObjXml != null && !viewObjXml.isEmpty())
                {
                    SAWDataModelService dataModelService = SAWServicesHelper.getSAWDataModelService(getJBIPSConnection());
                    SAWDataModelSvsOpts dataModelSvsOpts = new SAWDataModelSvsOpts(opts);
                    dataModelSvsOpts.promptValues = promptValues;
                    // XML requests go through getReportDataModels instead of getDataModels, with
                    // the same "PromptFinish" event and prompt values as the path route.
                    dataModelList = dataModelService.getReportDataModels(viewObject.getObjXml(), cols, "PromptFinish", dataModelSvsOpts);
                }
            }
        }
        catch (Exception ex)
        {
            handleException(ex);
        }

        return dataModelList;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see InteractionSvs#promptStepAction(oracle.bi.nanserver.svs.model.ObjectIdTreeNode,
     * int, oracle.bi.nanserver.svs.metadata.prompt.PromptStepDefn.Action,
     * oracle.bi.nanserver.svs.interaction.InteractionSvsOpts)
     */
    @Override
    public DataModelList promptStepAction(ObjectIdTreeNode viewObject, int currentSelectedIdx, PromptStepDefn.Action action, InteractionSvsOpts opts) throws BISvsException
    {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see InteractionSvs#promptStepAction(java.lang.String,
     * oracle.bi.nanserver.svs.datamodel.GFPSelections,
     * oracle.bi.nanserver.svs.metadata.prompt.PromptStepDefn.Action,
     * oracle.bi.nanserver.svs.interaction.InteractionSvsOpts)
     */
    @Override
    public DataModelList promptStepAction(String viewObject, GFPSelections promptValues, PromptStepDefn.Action action, InteractionSvsOpts opts) throws BISvsException
    {
        DataModelList dataModelList = null;

        try
        {
            // The service is looked up before the id is checked, so a lookup failure is reported
            // even when the id is empty.
            SAWDataModelService dataModelService = SAWServicesHelper.getSAWDataModelService(getJBIPSConnection());
            SAWDataModelSvsOpts dataModelSvsOpts = new SAWDataModelSvsOpts(opts);

            if (viewObject == null || viewObject.isEmpty())
            {
                return null;
            }
            else
            {
                // The string is treated as a report id and wrapped in a REPORT-typed node with no
                // children, as in the report-id branch of applyPrompt.
                ObjectIdTreeNode viewObjIdTree = new ObjectIdTreeNode();
                viewObjIdTree.setObjectId(viewObject);
                viewObjIdTree.setType(MetadataObjDefn.Type.REPORT.name());

                DataModelList result = null;

                // NEXT sends the "Prompt" event, optionally with prompt values; PREVIOUS sends
                // "promptback" with the options only.
                if (action == PromptStepDefn.Action.NEXT)
                {
                    // we only pass prompts for "NEXT" action 
                    // PREVIOUS does not have prompts.
                    if (promptValues != null)
                    {
                        dataModelSvsOpts.promptValues = promptValues;
                    }

                    result = dataModelService.getDataModels(viewObjIdTree, null, "Prompt", dataModelSvsOpts);
                }
                else if (action == PromptStepDefn.Action.PREVIOUS)
                {
                    result = dataModelService.getDataModels(viewObjIdTree, null, "promptback", dataModelSvsOpts);
                }

                // The response is nested: the first element of the result is itself a
                // DataModelList, and the first element of that one is the prompt step model, so it
                // takes two unwrapping casts.
                dataModelList = (DataModelList) result.get(0);
                dataModelList = (DataModelList) dataModelList.get(0);

                // Check whether we got promptStep defnition back.
                if (!dataModelList.getModelId().contains("PromptStep"))
                {
                    // A model id without the substring "PromptStep" means the server sent back
                    // some other model, and the caller gets null instead of that model.
                    return null;
                }
            }
        }
        catch (Exception ex)
        {
            // Cast or indexing failures while unwrapping the response also end up here, just like
            // service errors.
            handleException(ex);
        }

        return dataModelList;
    }

    /*
     * (non-Javadoc)
     * 
     * @see InteractionSvs#promptStepAction(oracle.bi.nanserver.svs.common.MetadataObjRef,
     * oracle.bi.nanserver.svs.datamodel.GFPSelections,
     * oracle.bi.nanserver.svs.metadata.prompt.PromptStepDefn.Action,
     * oracle.bi.nanserver.svs.interaction.InteractionSvsOpts)
     */
    @Override
    public DataModelList promptStepAction(MetadataObjRef viewObject, GFPSelections promptValues, PromptStepDefn.Action action, InteractionSvsOpts opts)
            throws BISvsException
    {
        // Follows the same steps as the string overload, with a second route for inline XML; a
        // null reference returns null before any service lookup.
        DataModelList promptStep = null;

        if (viewObject == null)
        {
            return null;
        }

        try
        {
            SAWDataModelService dataModelService = SAWServicesHelper.getSAWDataModelService(getJBIPSConnection());
            SAWDataModelSvsOpts dataModelSvsOpts = new SAWDataModelSvsOpts(opts);
            DataModelList result = null;

            // If viewObjectPath is REPORT
            if (viewObject.getObjPath() != null && !viewObject.getObjPath().isEmpty())
            {
                // A non-empty object path is used as a report id in a REPORT-typed node, as in the
                // string overload.
                ObjectIdTreeNode viewObjIdTree = new ObjectIdTreeNode();
                viewObjIdTree.setObjectId(viewObject.getObjPath());
                viewObjIdTree.setType(MetadataObjDefn.Type.REPORT.name());

                if (action == PromptStepDefn.Action.NEXT)
                {
                    // we only pass prompts for "NEXT" action 
                    // PREVIOUS does not have prompts.
                    if (promptValues != null)
                    {
                        dataModelSvsOpts.promptValues = promptValues;
                    }

                    result = dataModelService.getDataModels(viewObjIdTree, null, "Prompt", dataModelSvsOpts);
                }
                else if (action == PromptStepDefn.Action.PREVIOUS)
                {
                    result = dataModelService.getDataModels(viewObjIdTree, null, "promptback", dataModelSvsOpts);
                }
            }
            else
            {
                // Without a path the inline XML is used, with the same NEXT/PREVIOUS event choice
                // but through getReportDataModels; empty XML returns null.
                String viewObjiXml = viewObject.getObjXml();
                if (viewObjiXml == null || viewObjiXml.isEmpty())
                {
                    return null;
                }
                else
                {
                    if (action == PromptStepDefn.Action.NEXT)
                    {
                        // we only pass prompts for "NEXT" action 
                        // PREVIOUS does not have prompts.
                        if (promptValues != null)
                        {
                            dataModelSvsOpts.promptValues = promptValues;
                        }

                        result = dataModelService.getReportDataModels(viewObjiXml, null, "Prompt", dataModelSvsOpts);
                    }
                    else if (action == PromptStepDefn.Action.PREVIOUS)
                    {
                        result = dataModelService.getReportDataModels(viewObjiXml, null, "promptback", dataModelSvsOpts);
                    }
                }
            }

            // Both routes share this unwrapping: the first element of the first element of the
            // result is expected to be the prompt step.
            promptStep = (DataModelList) result.get(0);
            promptStep = (DataModelList) promptStep.get(0);

            // Check whether we got promptStep defnition back.
            if (!promptStep.getModelId().contains("PromptStep"))
            {
                return null;
            }
        }
        catch (Exception ex)
        {
            handleException(ex);
        }

        return promptStep;
    }

    /*
     * (non-Javadoc)
     * 
     * @see InteractionSvs#applyScroll(java.lang.String, java.lang.String,
     * oracle.bi.nanserver.svs.interaction.InteractionSvsOpts)
     */
    @Override
    public DataModelList applyScroll(String viewObjPath, String targetColumn, InteractionSvsOpts opts) throws BISvsException
    {
        try
        {
            // A null or empty path returns null at once and never reaches the tree-node overload.
            if (viewObjPath == null || viewObjPath.isEmpty())
            {
                return null;
            }

            // The path becomes a REPORT-typed node so the tree-node overload can send it with the
            // "Scroll" event.
            ObjectIdTreeNode viewObject = new ObjectIdTreeNode();
            viewObject.setObjectId(viewObjPath);
            viewObject.setType(MetadataObjDefn.Type.REPORT.name());

            // To apply scroll, we need the ObjectIdTreeNode to be having atleast 1 child with column attr
            if (targetColumn != null && !targetColumn.isEmpty())
            {
                // Without a target column the node has no children, and it is still passed on
                // unchanged.
                ObjectIdTreeNode child = new ObjectIdTreeNode();
                child.setObjectId(targetColumn);
                viewObject.addChild(child);
            }

            // The delegate handles its own exceptions, so the catch here mainly covers building
            // the node.
            return applyScroll(viewObject, opts);
        }
        catch (Exception e)
        {
            handleException(e);
        }

        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see InteractionSvs#applyScroll(oracle.bi.nanserver.svs.common.MetadataObjRef,
     * java.util.List, oracle.bi.nanserver.svs.interaction.InteractionSvsOpts)
     */
    @Override
    public DataModelList applyScroll(MetadataObjRef viewObject, List<String> targetColumns, InteractionSvsOpts opts) throws BISvsException
    {
        // A null reference returns null before the try.
        if (viewObject == null)
        {
            return null;
        }

        try
        {
            if (viewObject.getObjPath() != null && !viewObject.getObjPath().isEmpty())
            {
                // Each target column becomes one child node, in list order; for example ["c1",
                // "c2"] gives a node with two children whose object ids are c1 and c2.
                ObjectIdTreeNode viewObjectIdTree = new ObjectIdTreeNode();
                viewObjectIdTree.setObjectId(viewObject.getObjPath());
                viewObjectIdTree.setType(MetadataObjDefn.Type.REPORT.name());

                // To apply scroll, we need the ObjectIdTreeNode to be having atleast 1 child with column attr
                if (targetColumns != null && targetColumns.size() > 0)
                {
                    for (String col : targetColumns)
                    {
                        ObjectIdTreeNode child = new ObjectIdTreeNode();
                        child.setObjectId(col);
                        viewObjectIdTree.addChild(child);
                    }
                }

                return applyScroll(viewObjectIdTree, opts);
            }
            else
            {
                // The XML route passes the column list directly to the service instead of building
                // child nodes.
                String viewObjXml = viewObject.getObjXml();
                if (viewObjXml == null || viewObjXml.isEmpty())
                {
                    return null;
                }
                else
                {
                    SAWDataModelService dataModelService = SAWServicesHelper.getSAWDataModelService(getJBIPSConnection());
                    SAWDataModelSvsOpts dataModelSvsOpts = new SAWDataModelSvsOpts(opts);
                    return dataModelService.getReportDataModels(viewObjXml, targetColumns, "Scroll", dataModelSvsOpts);
                }
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }

        return null;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see InteractionSvs#applyScroll(oracle.bi.nanserver.svs.model.ObjectIdTreeNode,
     * oracle.bi.nanserver.svs.interaction.InteractionSvsOpts)
     */
    @Override
    public DataModelList applyScroll(ObjectIdTreeNode viewObject, InteractionSvsOpts opts) throws BISvsException
    {
        // Sends the "Scroll" event with a null column argument, so the scroll targets must already
        // be child nodes of the node passed in, as the overloads above build them.
        DataModelList dataModelList = null;

        try
        {
            SAWDataModelService dataModelService = SAWServicesHelper.getSAWDataModelService(getJBIPSConnection());
            SAWDataModelSvsOpts dataModelSvsOpts = new SAWDataModelSvsOpts(opts);
            dataModelList = dataModelService.getDataModels(viewObject, null, "Scroll", dataModelSvsOpts);
        }
        catch (Exception ex)
        {
            handleException(ex);
        }

        return dataModelList;
    }

    /*
     * (non-Javadoc)
     * 
     * @see InteractionSvs#columnSelect(oracle.bi.nanserver.svs.model.ObjectIdTreeNode,
     * java.lang.String)
     */
    @Override
    public DataModelList columnSelect(ObjectIdTreeNode viewObject, String columnId) throws BISvsException
    {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see InteractionSvs#viewSelect(oracle.bi.nanserver.svs.model.ObjectIdTreeNode,
     * oracle.bi.nanserver.svs.interaction.InteractionSvsOpts)
     */
    @Override
    public DataModelList viewSelect(ObjectIdTreeNode viewObject, InteractionSvsOpts opts) throws BISvsException
    {
        // Unlike applyPrompt, there is no type check here: the node goes to the service as given,
        // with the "ViewSelChanged" event.
        DataModelList dataModelList = null;

        try
        {
            SAWDataModelService dataModelService = SAWServicesHelper.getSAWDataModelService(getJBIPSConnection());
            SAWDataModelSvsOpts dataModelSvsOpts = new SAWDataModelSvsOpts(opts);
            dataModelList = dataModelService.getDataModels(viewObject, null, "ViewSelChanged", dataModelSvsOpts);
        }
        catch (Exception ex)
        {
            handleException(ex);
        }

        return dataModelList;
    }

    /*
     * (non-Javadoc)
     * 
     * @see InteractionSvs#drill(oracle.bi.nanserver.svs.model.ObjectIdTreeNode,
     * oracle.bi.nanserver.svs.model.EdgeType, int, int, int,
     * oracle.bi.nanserver.svs.model.DrillType,
     * oracle.bi.nanserver.svs.interaction.InteractionSvsOpts)
     */
    @Override
    @Deprecated
    public DataModelList drill(ObjectIdTreeNode viewObject, EdgeType edge, int layer, int slice, int drillSpan, DrillType drillType, InteractionSvsOpts opts)
        throws BISvsException
    {
        return null;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see InteractionSvs#drill(oracle.bi.nanserver.svs.common.MetadataObjRef,
     * java.util.List, oracle.bi.nanserver.svs.model.EdgeType, int, int, int,
     * oracle.bi.nanserver.svs.model.DrillType, oracle.bi.nanserver.svs.interaction.InteractionSvsOpts)
     */
    @Override
    @ClientVersion(value = 4.0)
    public DataModelList drill(MetadataObjRef viewObj, List<String> cols, EdgeType edge, int layer, int slice, int drillSpan,
            DrillType drillType, InteractionSvsOpts opts) throws BISvsException
    {
        // Drilling needs a reference and at least one column; otherwise it returns null before any
        // parameters are built.
        if (viewObj == null || cols == null || (cols.size() < 1))
        {
            return null;
        }

        // Get edge
        int edgeI = 0;
        // Maps the edge to the numeric index the server expects: COLUMN_EDGE 0, ROW_EDGE 1,
        // PAGE_EDGE 2, SECTION_EDGE 3, DATA_EDGE 4. Any other value falls back to 0, the same as
        // the column edge.
        switch (edge)
        {
            case COLUMN_EDGE:
                edgeI = 0;
                break;
            case ROW_EDGE:
                edgeI = 1;
                break;
            case PAGE_EDGE:
                edgeI = 2;
                break;
            case SECTION_EDGE:
                edgeI = 3;
                break;
            case DATA_EDGE:
                edgeI = 4;
                break;
            default:
                edgeI = 0;
                break;
        }

        // Get drilltype
        String drillTypeS = "down";
        // OUTLINE_COLLAPSE becomes "up", OUTLINE_EXPAND "down", INSERT "insert" and REPLACE
        // "replace"; any other drill type falls back to "down".
        switch (drillType)
        {
            case OUTLINE_COLLAPSE:
                drillTypeS = "up";
                break;
            case OUTLINE_EXPAND:
                drillTypeS = "down";
                break;
            case INSERT:
                drillTypeS = "insert";
                break;
            case REPLACE:
                drillTypeS = "replace";
                break;
            default:
                drillTypeS = "down";
                break;
        }

        // The lookup and the parameter building happen before the try, so failures here propagate
        // without passing through handleException.
        SAWDataModelService dataModelService = SAWServicesHelper.getSAWDataModelService(getJBIPSConnection());
        SAWDataModelSvsOpts dataModelSvsOpts = new SAWDataModelSvsOpts(opts);

        // Set up event params
        dataModelSvsOpts.eventParams = new HashMap<>();
        // Builds a JSON text with a single parameter object. For example, ROW_EDGE, layer 2, slice
        // 5 and REPLACE give {"params" : [{"edge":1,"layer":2,"slice":5,"drillType":"replace"}]}.
        String params = "{\"params\" : [" + "{\"edge\":" + String.valueOf(edgeI) + ",\"layer\":" + String.valueOf(layer) + ",\"slice\":" + String.valueOf(slice)
                + ",\"drillType\":\"" + drillTypeS + "\"}]}";
        // The JSON goes under the key "ParamList" in an event parameter map created just for this
        // request.
        dataModelSvsOpts.eventParams.put("ParamList", String.valueOf(params));
        try
        {
            // viewObjPath is a report Id
            if (viewObj.getObjPath() != null && !viewObj.getObjPath().isEmpty())
            {
                // A non-empty object path is sent as a REPORT catalog path with the "drillSvr"
                // event and the columns; inline XML is used only when there is no path.
                return dataModelService.getDataModels(viewObj.getObjPath(), cols, MetadataObjDefn.Type.REPORT, "drillSvr",
                        dataModelSvsOpts);
            }
            // view object is given as xml
            else
            {
                String viewObjXml = viewObj.getObjXml();
                if (viewObjXml == null || viewObjXml.isEmpty())
                {
                    return null;
                }
                else
                {
                    return dataModelService.getReportDataModels(viewObj.getObjXml(), cols, "drillSvr", dataModelSvsOpts);
                }
            }
        }
        catch (Exception ex)
        {
            handleException(ex);
        }
        // Reached only when handleException returns normally or the XML is missing.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see InteractionSvs#drill(java.lang.String, java.util.List,
     * java.lang.String, oracle.bi.nanserver.svs.model.EdgeType, int, int,
     * int, oracle.bi.nanserver.svs.model.DrillType,
     * oracle.bi.nanserver.svs.interaction.InteractionSvsOpts)
     */
    @Override
    @Deprecated
    @ClientVersion(value = 2.0)
    public DataModelList drill(String viewObjPath, List<String> cols, String targetName, EdgeType edge, int layer, int slice, int drillSpan, DrillType drillType,
            InteractionSvsOpts opts) throws BISvsException
    {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see InteractionSvs#pivot(oracle.bi.nanserver.svs.model.ObjectIdTreeNode,
     * oracle.bi.nanserver.svs.model.EdgeType, int,
     * oracle.bi.nanserver.svs.model.EdgeType, int, boolean,
     * oracle.bi.nanserver.svs.interaction.InteractionSvsOpts)
     */
    @Override
    public DataModelList pivot(ObjectIdTreeNode viewObject, EdgeType edge1, int layer1, EdgeType edge2, int layer2, boolean enabled, InteractionSvsOpts opts)
            throws BISvsException
    {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see InteractionSvs#pageSelect(oracle.bi.nanserver.svs.model.ObjectIdTreeNode,
     * int, oracle.bi.nanserver.svs.interaction.InteractionSvsOpts)
     */
    @Override
    public DataModelList pageSelect(ObjectIdTreeNode viewObject, int pageIdx, InteractionSvsOpts opts) throws BISvsException
    {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see InteractionSvs#pageSelect(oracle.bi.nanserver.svs.common.MetadataObjRef,
     * java.lang.String, oracle.bi.nanserver.svs.model.QDR,
     * oracle.bi.nanserver.svs.interaction.InteractionSvsOpts)
     */
    @Override
    public DataModelList pageSelect(MetadataObjRef viewObject, String viewName, QDR fromView, InteractionSvsOpts opts) throws BISvsException
    {
        // Works on the in-memory object definition attached to the reference and not on its path;
        // without a definition it returns null, and only a ReportDefn is handled.
        if (viewObject.getObjDefn() == null)
        {
            return null;
        }

        if (viewObject.getObjDefn() instanceof ReportDefn)
        {
            /*
             * Set the page edge state to update the pov selection
             */
            PageEdgeState pageEdgeState = null;
            // Each member group of the QDR adds one selection group that carries the group's
            // column id and group id 0; groups with a null group type add none. With a null QDR or
            // an empty group list, the state stays null.
            if (fromView != null)
            {
                for (StaticMemberGroup staticMemberGroup : fromView.getMemberGroupList())
                {
                    if (pageEdgeState == null)
                    {
                        pageEdgeState = new PageEdgeState();
                    }

                    ColumnRefExpression columnRefExp = (ColumnRefExpression) staticMemberGroup.getGroupType();
                    if (columnRefExp != null)
                    {
                        SelectionGroup selectionGroup = new SelectionGroup();
                        selectionGroup.setColumnId(columnRefExp.getColumnId());
                        selectionGroup.setGroupId(0);
                        pageEdgeState.addSelectionGroup(selectionGroup);
                    }
                }
                // The QDR is kept on the state only when at least one member group created it.
                if (pageEdgeState != null)
                {
                    pageEdgeState.setQDR(fromView);
                }
            }

            ((ViewDefn) ((ReportDefn) viewObject.getObjDefn()).findViewDefnByName(viewName)).setPageEdgeState(pageEdgeState);

            /*
             * service to get datamodel for updateReport
             */
            SAWDataModelService dataModelService = SAWServicesHelper.getSAWDataModelService(getJBIPSConnection());
            // The named view's definition gets the new page edge state before the request is
            // built, and the request then sends the report XML with the "updateReport" event.
            SAWDataModelSvsOpts dataModelSvsOpts = new SAWDataModelSvsOpts(opts);
            // Only the named view is requested, so the server is asked for that view's models
            // alone.
            List<String> viewIdList = new ArrayList();
            viewIdList.add(viewName);
            return dataModelService.getReportDataModels(viewObject.getObjXml(), viewIdList, "updateReport", dataModelSvsOpts);
        }
        else
        {
            return null;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see InteractionSvs#refresh(oracle.bi.nanserver.svs.model.ObjectIdTreeNode,
     * oracle.bi.nanserver.svs.interaction.InteractionSvsOpts)
     */
    @Override
    public DataModelList refresh(ObjectIdTreeNode viewObject, InteractionSvsOpts opts) throws BISvsException
    {
        try
        {
            // Unlike the other methods, this one goes through the internal DataModelSvs, resolved
            // from BISvsManager with this service's version, connection and page id, and passes
            // the node and options on unchanged.
            DataModelSvs datModelSvs = BISvsManager.getServiceInternal(DataModelSvs.class, getVersion(), this.getJBIPSConnection(), getPageId());
            return datModelSvs.getDataModels(viewObject, opts);
        }
        catch (Exception e)
        {
            handleException(e);
        }

        return null;
    }
    
    /**
     * This methods is for handling error messages
     * 
     * @param exp
     * 
     * @throws BISvsException
     */
    protected void handleException(Exception exp) throws BISvsException
    {
        // A BISvsException that already has a code is passed on with that code. One without a
        // code, and any other exception, is passed on together with the INTERACTION_SVS_ERROR code
        // and message.
        if (exp instanceof BISvsException)
        {
            BISvsException bisException = (BISvsException) exp;
            if (bisException.hasCode())
            {
                BISvsException.throwException(exp, logger);
            }
            else
            {
                BISvsException.throwException(exp, SvsMessage.INTERACTION_SVS_ERROR.getCodeAndMessage(), logger);
            }
        }
        else
        {
            BISvsException.throwException(exp, SvsMessage.INTERACTION_SVS_ERROR.getCodeAndMessage(), logger);
        }
    }

}
