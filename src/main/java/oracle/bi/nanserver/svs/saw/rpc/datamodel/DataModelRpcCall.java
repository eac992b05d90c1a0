package oracle.bi.nanserver.svs.saw.rpc.datamodel;

import com.siebel.analytics.web.sawconnect.IHttpInteraction;

import java.util.logging.Logger;

import org.apache.commons.io.IOUtils;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.DataModel;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.saw.rpc.interaction.InteractionRpcCall;

/**
 * The GoDataModels call of the data-model service. It is the interaction call (the request
 * parameters sent after "Format=dataModels", the answer read with {@link MultiModelReader}); an
 * answer with a status other than 200 carries the server's error text, which is thrown.
 */
public class DataModelRpcCall extends InteractionRpcCall {
	private static Logger logger = Logger.getLogger(DataModelRpcCall.class.getPackage().getName());

	public DataModelRpcCall(JBIPSConnection jBIPSConnection) {
		super(jBIPSConnection);
	}

	@Override
	public DataModel processResponse(IHttpInteraction.Response response) throws Exception {
		// The error body is read whole as UTF-8. A null stream gives an empty message.
		if (response.statusCode != 200) {
			String message = response.is == null ? "" : IOUtils.toString(response.is, "UTF-8");
			BISvsException.throwException(message, SvsMessage.SAW_SVS_DATAMODEL_ERROR.getCodeAndMessage(), logger);
		}
		// Only an answer with status 200 reaches the interaction parsing.
		return super.processResponse(response);
	}
}
