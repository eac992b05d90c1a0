/*
 * Runs the GoDataModels request and decodes its binary reply into a DataModel. Callers add request
 * parameters to a map; generateContent turns them into the request body, and getRequestBody
 * returns that body. processResponse reads the serialized models, then three strings in a fixed
 * order: model XML, view id and state id.
 */
package oracle.bi.nanserver.svs.saw.rpc.interaction;

import com.siebel.analytics.web.sawconnect.IHttpInteraction;
import com.siebel.analytics.web.sawconnect.sawprotocol.SAWProtocol;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.DataModel;
import oracle.bi.nanserver.svs.saw.rpc.AbstractRpcCall;
import oracle.bi.nanserver.svs.saw.rpc.datamodel.MultiModelReader;

/**
 * Makes the GoDataModels call and handles the datamodel specification and creation of the parameters
 * of the request
 */
@SuppressWarnings("rawtypes")
public class InteractionRpcCall extends AbstractRpcCall<DataModel> {
	private static Logger logger = Logger.getLogger(InteractionRpcCall.class.getPackage().getName());
	/**
	 * Request parameters, keyed by name, that generateContent serializes.
	 */
	private Map<String,Object> paramValues = new HashMap<String,Object>();
	/**
	 * Request body cache; it is null until generateContent runs.
	 */
	private String _requestContent;
	public static final String VIEW_ID = "ViewID";
	public static final String REPORT_XML = "ReportXML";
	public static final String RELOAD_TARGETS = "reloadTargets";
	public static final int HTTP_MSG_ID = 1507329;
	
		
	public InteractionRpcCall(JBIPSConnection jBIPSConnection) {
		super(jBIPSConnection);		
	}
	
    public Object setRequestParamValue(String key, Object value){
        // Returns the value this key held before, or null if it had none (HashMap.put).
        return paramValues.put(key, value);
    }
    
    public Object getRequestParamValue(String key){
        return paramValues.get(key);
    }
    
    @Override
	public String getRequestServerMethod() {
		return "GoDataModels";
	}

    /**
     * Generates parameters and creates the request body for GoDataModels
     */
	@Override
	public void generateContent() throws BISvsException {
		StringBuilder result = new StringBuilder();
		// The format flag comes first; the base class then appends the entries in paramValues.
		result.append("Format=dataModels");
		super.generateContent(result, paramValues);
		this._requestContent = result.toString();
	}

	@Override
	public String getRequestBody() {
		// generateContent has to run first; otherwise this returns null.
		return _requestContent;
	}

	/**
	 * Reads the response of the GoDataModels call: the data models, followed by
	 * the data model XML, the view id and the state id.
	 */
	@Override
	public DataModel processResponse(IHttpInteraction.Response response) throws Exception {
		// start stays 0 unless FINE logging is on; the finally block logs at FINE, so that message
		// is only kept when a real start time was taken.
		long start = 0;
		if(logger.isLoggable(Level.FINE)){
			start = System.currentTimeMillis();
		}
		
		try{
			MultiModelReader multiReader = new MultiModelReader(HTTP_MSG_ID);
			Stack modelStack = new Stack();
			DataModel dataModel = multiReader.readSerializedModels2(response.is, null, modelStack);			

			// The three strings come straight after the models, in this order, so they must be
			// read in the same order.
			dataModel.setDataModelXml(SAWProtocol.readLongStringUTF8(response.is));
			
			dataModel.setViewId(SAWProtocol.readLongStringUTF8(response.is));
			
			dataModel.setStateId(SAWProtocol.readLongStringUTF8(response.is));
			return dataModel;
		}finally{
			logger.fine("processCustomMessageResponse time (ms): " +  (System.currentTimeMillis() - start));
		}
	}


}
