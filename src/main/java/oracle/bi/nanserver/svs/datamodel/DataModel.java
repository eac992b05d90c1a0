package oracle.bi.nanserver.svs.datamodel;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.XMLizable;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.AsyncInvocResult;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;

/**
 * This is the interface for a DataModel which is used as a response to clients with the actual viewgen data
 * in it. The data model set on this message may be of different formats based on the client's request.

 * 1) For a regular table query, the table model, which implements this interface can be used to send additional metadata, as well as the actual data and column information.
 * 2) For metadata queries, the metadata object defn can be set in this message.
 * 3) For a lazy, unpaged pivot table, a lazy pivot tree model will hold the actual model
 *
 */
@ClientModel
@ClientModelAlias("IDataModel")
public interface DataModel extends XMLizable<DataModel>, AsyncInvocResult {

	/**
	 * Get the model id associated with this view gen object.
	 * @return String model id
	 */
	public String getModelId();

	/**
	 * Get the data update id associated with this view gen object.
	 *
	 * @return duId the data update id
	 */
	public String getDuId();

	/**
	 * This is the state id returned to the
	 * client. The client will use this state id in the paging requests to the
	 * server. The server uses the state id to check and decide if the server is
	 * in sync with the client. For example, if the client did the fetchMore with
	 * the state id different than the current one, it means some other client did
	 * the same and modified the navigation state on the server side. Hence,the
	 * server can throw error back.
	 *
	 * @return String
	 */
	public String getStateId();

	/**
	 * Get the unique id for this view.
	 *
	 * @return String
	 *
	 */
	public String getViewId();

	/**
	 * Get the actual result data set as part of this message. The result must be
	 * sizeable, serializable and some type of Object. Normally the result should be a table model.
	 * @return Object -- The result
	 */
	public Object getResult();

	/**
	 * Get the viewgen type like table, title, im etc.
	 *
	 * @return MetadataObjDefn.Type
	 */
	public MetadataObjDefn.Type getViewType();

	/**
	 * Returns the extensible view type, alongside getViewType.
	 */
	public MetadataObjDefn.ExtensibleType getViewExtensibleType();

	/**
	 * This is the model id associated with this data model.
	 * @param modelId model id
	 */
	public void setModelId(String modelId);

	/**
	 * Set the data update id associated with this data model.
	 *
	 * @param duId
	 *
	 */
	public void setDuId(String duId);

	/**
	 * Set the state id associated with this data model.
	 *
	 * @param stateId
	 *
	 */
	public void setStateId(String stateId);

	/**
	 * Add the view id associated with this data model
	 *
	 * @param viewId
	 *
	 */
	public void setViewId(String viewId);

	/**
	 * Set the actual result of this data model. This must be of type -Resultable- (i.e. sizeable, serializable and Object.)
	 * @param result Resultable
	 */
	public void setResult(Object result);

	/**
	 * Set the view type
	 *
	 * @param viewType
	 *
	 *
	 */
	public void setViewType(MetadataObjDefn.Type viewType);

	/**
	 * Sets the extensible view type, alongside setViewType.
	 */
	public void setViewExtensibleType(MetadataObjDefn.ExtensibleType extensibleType);

	/**
	 * Set the time stamp for the response (when it has been generated).
	 *
	 * @param timeStamp
	 *
	 */
	public void setTimeStamp(long timeStamp);

	/**
	 * Get the time stamp for the current (when it has been generated).
	 *
	 * @return long
	 *
	 */
	public long getTimeStamp();

	/**
	 * Get the data model type
	 *
	 * @return DataModelType
	 *
	 */
	public DataModelType getType();

	/**
	 * Set the data model type
	 *
	 * @param type DataModelType
	 *
	 */
	public void setType(DataModelType type);

	/**
	 * Whether this model carries no data.
	 */
	public boolean isEmpty();

	/**
	 * Copy attributes from other data model to this data model
	 *
	 * @param otherModel
	 *
	 */
	public void copyAttributes(DataModel otherModel);

	/**
	 *Tells the user if this is the last data page, by looking at the query results.
	 *
	 */
	@SuppressWarnings("javadoc")
	@Deprecated
	public boolean isLastDataPage();

	/**
	 * Returns true if this is the last window of data for this result
	 *
	 */
	public boolean isLastWindow();

	/**
	 * Is this a cube data model?
	 */
	public boolean isCubeDataModel();

	/**
	 * Is this a list data model?
	 */
	public boolean isListDataModel();

    /**
     * Prints out the data model for debugging.
     *
     * @param showAxisLabels boolean
     * @return String
     * @throws BISvsException
     */
	public String printDataModel(boolean showAxisLabels) throws BISvsException;


	/**
	 * Gets the data model from the view data model
	 *
	 * @return the data model
	 */
	public DataModel getDataModel();

	/**
	 * Only used by clients at version 2.0 or later.
	 */
	@ClientVersion(2.0)
	public String getDataModelXml();

	/**
	 * Only used by clients at version 2.0 or later.
	 */
	@ClientVersion(2.0)
	public void setDataModelXml(String dataModelXml);

}
