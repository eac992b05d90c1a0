/*
 * Answers model metadata requests by building a ModelMetadataRpcCall on the JBIPS connection,
 * naming the remote operation and setting its request parameters, then passing it to
 * callModelMetadataRpc. That helper generates the request content, runs it on the RpcBridge
 * obtained from getRpcBridge, logs the returned string and hands it back unchanged. Exceptions
 * from the RPC call are mapped by SAWServicesHelper and rethrown through handleException as
 * BISvsException.
 */
package oracle.bi.nanserver.svs.modelmetadata;

import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.annotation.Singleton;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvsImpl;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;
import oracle.bi.nanserver.svs.saw.rpc.RpcBridge;
import oracle.bi.nanserver.svs.saw.rpc.metadata.ModelMetadataRpcCall;

@Service( ModelMetadataSvs.class )
@Singleton
public class ModelMetadataSvsImpl extends BISvsImpl implements ModelMetadataSvs
{
  /**
   * The logger is named after the package rather than the class, so its output is shared with any
   * other logger of that name.
   */
  private static Logger logger = Logger.getLogger( ModelMetadataSvsImpl.class.getPackage().getName() );

  @Override
  public String getRegularColumnMetadata(String subjectArea, String columnPath, String columnId, ModelMetadataSvsOpts opts) throws BISvsException
  {
    ModelMetadataRpcCall rpcCall = new ModelMetadataRpcCall( getJBIPSConnection(), "GetColumnMetadata" );
    rpcCall.setRequestParamValue( "SubjectArea", subjectArea );
    rpcCall.setRequestParamValue( "ColumnExpr", columnPath );
    // Only a null columnId is skipped here; an empty string is still sent as ColumnID, unlike in
    // the hierarchical and saved-column methods.
    if( columnId != null )
      rpcCall.setRequestParamValue( "ColumnID", columnId );

    return callModelMetadataRpc( rpcCall );
  }

  @Override
  public String getHierarchicalColumnMetadata(String subjectArea, String tableName, String hierarchyId, String dimensionId, String columnId,
      ModelMetadataSvsOpts opts) throws BISvsException
  {
    // This request differs from the regular-column one only in its parameters: TableName and
    // HierarchyID take the place of ColumnExpr.
    ModelMetadataRpcCall rpcCall = new ModelMetadataRpcCall( getJBIPSConnection(), "GetColumnMetadata" );
    rpcCall.setRequestParamValue( "SubjectArea", subjectArea );
    rpcCall.setRequestParamValue( "TableName", tableName );
    rpcCall.setRequestParamValue( "HierarchyID", hierarchyId );
    if( dimensionId != null && !dimensionId.isEmpty() )
      rpcCall.setRequestParamValue( "DimensionID", dimensionId );
    if( columnId != null && !columnId.isEmpty() )
      rpcCall.setRequestParamValue( "ColumnID", columnId );

    return callModelMetadataRpc( rpcCall );
  }

  @Override
  public String getSavedColumnMetadata(String subjectArea, String catalogPath, String columnId, ModelMetadataSvsOpts opts) throws BISvsException
  {
    ModelMetadataRpcCall rpcCall = new ModelMetadataRpcCall( getJBIPSConnection(), "GetColumnMetadata" );
    rpcCall.setRequestParamValue( "SubjectArea", subjectArea );
    // A saved column is addressed by its catalog path in place of ColumnExpr, under the same
    // GetColumnMetadata operation.
    rpcCall.setRequestParamValue( "savedColumnCatalogPath", catalogPath );
    if( columnId != null && !columnId.isEmpty() )
      rpcCall.setRequestParamValue( "ColumnID", columnId );

    return callModelMetadataRpc( rpcCall );

  }

  @Override
  public String getColumnsMetadata(String columnsArray, ModelMetadataSvsOpts opt) throws BISvsException
  {
    ModelMetadataRpcCall rpcCall = new ModelMetadataRpcCall( getJBIPSConnection(), "GetModelMetadata" );
    rpcCall.setRequestParamValue( "Columns", columnsArray );
    return callModelMetadataRpc( rpcCall );
  }

  @Override
  public String getReportMetadata(String reportXML, ModelMetadataSvsOpts opt) throws BISvsException
  {
    ModelMetadataRpcCall rpcCall = new ModelMetadataRpcCall( getJBIPSConnection(), "GetReportMetadata" );
    rpcCall.setRequestParamValue( "ReportXML", reportXML );
    return callModelMetadataRpc( rpcCall );
  }

  @Override
  public String reloadMetadata() throws BISvsException
  {
    ModelMetadataRpcCall rpcCall = new ModelMetadataRpcCall( getJBIPSConnection(), "ReloadBitechMetadata" );
    return callModelMetadataRpc( rpcCall );
  }

  private String callModelMetadataRpc(ModelMetadataRpcCall pRpc) throws BISvsException
  {
    // Content is generated after the calling method has set every request parameter and before the
    // call is sent.
    pRpc.generateContent();
    String rpcResult = null;

    try
    {
      RpcBridge rpc = RpcBridge.getRpcBridge();
      rpcResult = rpc.processRpcCall( pRpc );
    }
    catch( Exception exc )
    {
      // The raw exception is first mapped by SAWServicesHelper, so handleException sees the mapped
      // exception, which it checks for being a BISvsException with a code.
      Exception nanexc = SAWServicesHelper.getException( exc );
      handleException( nanexc );
    }

    // rpcResult is still null here only if handleException returned without throwing.
    logger.info( "JBIPS ModelMetadata service output: " + rpcResult );

    return rpcResult;

  }

  protected void handleException(Exception e) throws BISvsException
  {
    // A BISvsException that already has a code is rethrown with that code; any other exception,
    // including a BISvsException without a code, gets the MODEL_METADATA_SVS_ERROR code and
    // message.
    if( e instanceof BISvsException )
    {
      if( ((BISvsException)e).hasCode() )
        BISvsException.throwException( e, logger );
      else
        BISvsException.throwException( e, SvsMessage.MODEL_METADATA_SVS_ERROR.getCodeAndMessage(), logger );
    }
    else
      BISvsException.throwException( e, SvsMessage.MODEL_METADATA_SVS_ERROR.getCodeAndMessage(), logger );
  }
}
