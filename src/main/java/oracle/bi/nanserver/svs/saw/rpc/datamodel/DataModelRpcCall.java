package oracle.bi.nanserver.svs.saw.rpc.datamodel;

import com.siebel.analytics.web.sawconnect.IHttpInteraction;
import com.siebel.analytics.web.sawconnect.sawprotocol.SAWProtocol;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.IOUtils;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.DataModel;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.saw.rpc.AbstractRpcCall;

/**
 * Makes the GoDataModels call for the data-model service: the request parameters set by the
 * caller are sent after "Format=dataModels", and the answer is read with {@link MultiModelReader}
 * (the model tree, then the data model XML, the view id and the state id, which are set on the
 * root model).
 */
@SuppressWarnings("rawtypes")
public class DataModelRpcCall extends AbstractRpcCall<DataModel> {
	private static Logger logger = Logger.getLogger(DataModelRpcCall.class.getPackage().getName());
	private Map<String,Object> paramValues = new LinkedHashMap<String,Object>();
	private String _requestContent;
	/**
	 * Message id passed to MultiModelReader for the GoDataModels response.
	 */
	public static final int HTTP_MSG_ID = 1507329;

	public DataModelRpcCall(JBIPSConnection jBIPSConnection) {
		super(jBIPSConnection);
	}

    /**
     * Returns the previous value for the key, or null if none was set.
     */
    public Object setRequestParamValue(String key, Object value){
        return paramValues.put(key, value);
    }

    @Override
	public String getRequestServerMethod() {
		return "GoDataModels";
	}

    /**
     * Creates the request body from the parameters set so far.
     */
	@Override
	public void generateContent() throws BISvsException {
		StringBuilder result = new StringBuilder();
		result.append("Format=dataModels");
		super.generateContent(result, paramValues);
		this._requestContent = result.toString();
	}

	@Override
	public String getRequestBody() {
		return _requestContent;
	}

	/**
	 * Reads the data models of the answer. An answer with a status other than 200 carries the
	 * server's error text, which is thrown.
	 */
	@Override
	public DataModel processResponse(IHttpInteraction.Response response) throws Exception {
		long start = 0;
		if(logger.isLoggable(Level.FINE)){
			start = System.currentTimeMillis();
		}

		try{
			if (response.statusCode != 200) {
				String message = response.is == null ? "" : IOUtils.toString(response.is, "UTF-8");
				BISvsException.throwException(message, SvsMessage.SAW_SVS_DATAMODEL_ERROR.getCodeAndMessage(), logger);
			}
			MultiModelReader multiReader = new MultiModelReader(HTTP_MSG_ID);
			DataModel dataModel = multiReader.readSerializedModels2(response.is, null, new Stack());

			String dataModelXml = SAWProtocol.readLongStringUTF8(response.is);
			if (dataModelXml.length() > 0)
				dataModel.setDataModelXml(dataModelXml);

			String viewId = SAWProtocol.readLongStringUTF8(response.is);
			if (viewId.length() > 0)
				dataModel.setViewId(viewId);

			String stateId = SAWProtocol.readLongStringUTF8(response.is);
			if (stateId.length() > 0)
				dataModel.setStateId(stateId);
			return dataModel;
		}finally{
			if(logger.isLoggable(Level.FINE)){
				logger.fine("processResponse time (ms): " +  (System.currentTimeMillis() - start));
			}
		}
	}
}
