/*
 * Lists the service error kinds, each with a fixed OBI code, and looks up a localized message for
 * each in JBIPSSvsBundle. The bundle key is the constant's name with the prefix OBI_. If the
 * lookup throws, the key itself becomes the message, so getCodeAndMessage returns a two-element
 * code and text pair even without a bundle entry.
 */
package oracle.bi.nanserver.svs.message;

import oracle.bi.nanserver.svs.res.JBIPSSvsBundle;

/**
 * This is the message enum for svs messages.
 */

public enum SvsMessage
{
  /**
   * Each constant's name also forms its bundle key in getCodeMessage, so renaming a constant
   * changes which message is found.
   */
  SVS_ERROR("OBI-01001"),
  INVOCATION_ERR("OBI-01002"),
  SECURITY_SVS_LOGIN_FAILED("OBI-01101"),
  SECURITY_SVS_OPSS_ERROR("OBI-01102"),
  SECURITY_SVS_ERROR("OBI-01399"),
  METADATA_SVS_CATALOG_OBJ_MISSING("OBI-01401"),
  METADATA_SVS_CATALOG_OBJ_EXISTS("OBI-01402"),
  METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED("OBI-01403"),
  METADATA_SVS_CATALOG_OBJ_INVALID_XML("OBI-01404"),
  METADATA_SVS_CATALOG_OBJ_INVALID_TYPE("OBI-01405"),
  METADATA_SVS_CATALOG_OBJ_INVALID_PATH("OBI-01406"),
  METADATA_SVS_ERROR("OBI-01599"),
  RPDMETADATA_SVS_ODBC_ERROR("OBI-01601"),
  RPDMETADATA_SVS_ERROR("OBI-01699"),
  DATAMODEL_SVS_ERROR("OBI-01999"),
  QUERY_SVS_ERROR("OBI-02001"),
  SAW_SVS_DATAMODEL_ERROR("OBI-02301"),
  SAW_SVS_DATAMODEL_SOURCE_ERROR("OBI-02302"),
  SAW_SVS_TREE_NODE_UNKNOWN_ERROR("OBI-02303"),
  SAW_SVS_DATAMODEL_VIEW_ERROR("OBI-02304"),
  SAW_SVS_DATAMODEL_VIEW_ID_ERROR("OBI-02305"),
  SAW_SVS_RPC_ERROR("OBI-02306"),
  INTERACTION_SVS_ERROR("OBI-02899"),
  EXPORT_SVS_ERROR("OBI-03201"),
  METADATA_RESOLVER_SVS_ERROR("OBI-03501"),
  COMPONENT_SVS_ERROR("OBI-03601"),
  TAG_SVS_ERROR("OBI-03701"),
  SEARCH_SVS_ERROR("OBI-03801"),
  VIEWSUGGEST_SVS_ERROR("OBI-03901"),
  MODEL_METADATA_SVS_ERROR("OBI-04001"),
  MSGDB_SVS_ERROR("OBI-04101");


  private String code;

  SvsMessage(String code)
  {
    this.code = code;
  }

  public String getCode()
  {
    return code;
  }
  
  /**
   * Element 0 is the code and element 1 the message. Callers such as MsgdbSvsImpl.handleException
   * pass this pair to BISvsException.throwException.
   */
  public String[] getCodeAndMessage()
  {
    String[] res = new String[]{getCode(), getCodeMessage()};
    return res; 
  }
  
  /**
   * Example: MSGDB_SVS_ERROR looks up the key OBI_MSGDB_SVS_ERROR, and if JBIPSSvsBundle.get
   * throws, the text OBI_MSGDB_SVS_ERROR is returned as the message. A null returned by the lookup
   * is passed through unchanged.
   */
  public String getCodeMessage() {
    String frmt = "OBI_" + name();
    String m = null;
    try {
      m = JBIPSSvsBundle.get(frmt);
    }
    catch(Exception e) {
      m = frmt;
      }
    return m;
    }


}
