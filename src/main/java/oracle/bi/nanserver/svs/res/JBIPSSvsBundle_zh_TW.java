package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese messages for the zh_TW locale. ResourceBundle.getBundle picks this class by
 * its name suffix, so the class name and package must match the base bundle's name exactly. A key
 * missing here falls back to the parent bundle rather than failing. The keys in contents must
 * therefore be spelled exactly like the key constants below. A misspelled key is never found, and
 * lookup quietly falls back to the parent's text. Values are written as Unicode escapes so the
 * source file's encoding has no effect on the text. Values with {0} or {1} are MessageFormat
 * patterns. Their argument order must stay as callers pass them, even where the translated
 * sentence places them in a different order. For example, the "under folder" message puts {0}
 * before {1}, but the "unhandled object" message puts {1} before {0}. A literal apostrophe in a
 * value would be taken as a MessageFormat quote and would need doubling.
 */
public class JBIPSSvsBundle_zh_TW extends ListResourceBundle
{

  /**
   * Creates a new instance of JBIPSSvsBundle_zh_TW
   */
  public JBIPSSvsBundle_zh_TW()
  {
  }

  /**
   * ListResourceBundle calls this lazily, the first time a key is looked up, and copies the pairs
   * into its own lookup table. Edits to the array after that first lookup are not seen by this
   * bundle instance. Every pair must have a non-null String key and a non-null value, or building
   * the lookup table throws. If a key appears twice, the later pair silently replaces the earlier
   * one.
   */
  @Override
  public Object[][] getContents()
  {
    // This returns the shared static array itself rather than a copy. Every bundle instance
    // therefore reads the same pairs.
    return contents;
  }

  /**
   * The localized messages, keyed by message code.
   */
  static final Object[][] contents = {
      {"SEARCH_FOLDER_NOT_SHARED_FOLDER", "\u8cc7\u6599\u593e {0} \u4e0d\u662f\u4f4d\u65bc\u5171\u7528\u8cc7\u6599\u593e\u5e95\u4e0b"},
      {"MD_TYPE_VIZ_CHART_VIEW","Viz \u5716\u8868"},
      {"MD_TYPE_TITLE_VIEW","\u6a19\u984c"},
      {"MD_TYPE_GLOBAL_FILTER_VIEW","\u63d0\u793a"},
      {"MD_TYPE_HEADLINE_VIEW","\u6548\u80fd\u78da\u584a"},
      {"OBI_RPDMETADATA_SVS_ODBC_ERROR","ODBC \u932f\u8aa4"},
      {"MD_TYPE_DASHBOARD_FOLDER","\u5100\u8868\u677f\u8cc7\u6599\u593e"},
      {"MD_TYPE_DVT_FUNNEL_VIEW","\u6f0f\u6597\u5716"},
      {"OBI_TAG_SVS_ERROR","\u6a19\u8a18\u670d\u52d9\u932f\u8aa4"},
      {"MD_COL_INTER_ENUM_DRILL","\u5c55\u958b"},
      {"OBI_INTERACTION_SVS_ERROR","\u4e92\u52d5\u670d\u52d9\u932f\u8aa4"},
      {"MD_TYPE_FILTER","\u7be9\u9078"},
      {"EXPR_COMP_OPER_ENUM_LESS_OR_EQ","\u5c0f\u65bc\u6216\u7b49\u65bc"},
      {"MD_CATALOG_ROOT","\u76ee\u9304\u6839"},
      {"EXPR_COMP_OPER_ENUM_BETWEEN","\u4ecb\u65bc"},
      {"MD_TYPE_REGULAR_COLUMN","\u4e00\u822c\u8cc7\u6599\u6b04"},
      {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH","\u76ee\u9304\u7269\u4ef6\u7121\u6548\u7684\u8def\u5f91"},
      {"MD_TYPE_DVT_CHART_VIEW","\u5716\u8868"},
      {"MD_TYPE_DERIVED_COLUMN","\u884d\u751f\u7684\u8cc7\u6599\u6b04"},
      {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE","\u76ee\u9304\u7269\u4ef6\u7121\u6548\u7684\u985e\u578b"},
      {"OBI_SECURITY_SVS_OPSS_ERROR","OPSS \u932f\u8aa4"},
      {"OBI_SAW_SVS_DATAMODEL_VIEW_ERROR","\u672a\u6307\u5b9a\u6aa2\u8996"},
      {"MD_TYPE_ANALYZER_VIEW","\u5206\u6790\u7a0b\u5f0f"},
      {"OBI_RPDMETADATA_SVS_ERROR","RPD \u932f\u8aa4"},
      {"MD_TYPE_HIERARCHICAL_COLUMN","\u968e\u5c64\u5f0f\u8cc7\u6599\u6b04"},
      {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML","\u76ee\u9304\u7269\u4ef6\u7121\u6548\u7684 XML"},
      {"MD_TYPE_TICKER_VIEW","\u72c0\u6cc1\u6307\u793a\u5668"},
      {"MD_TYPE_HTML_VIEW","HTML"},
      {"MD_UNABLE_TO_FETCH","\u7121\u6cd5\u53d6\u5f97 {0} \u7684\u4e2d\u7e7c\u8cc7\u6599"},
      {"MD_TYPE_DASHBOARD","\u5100\u8868\u677f"},
      {"MD_SHARED_FOLDERS","\u5171\u7528\u8cc7\u6599\u593e"},
      {"MD_UNHANDLED_TYPE","\u7121\u6cd5\u8655\u7406\u7684\u985e\u578b: {0}"},
      {"MD_TYPE_SUBJECT_AREA","\u4e3b\u984c\u5340\u57df"},
      {"OBI_SECURITY_SVS_LOGIN_FAILED","\u767b\u5165\u5931\u6557"},
      {"MD_TYPE_NARRATIVE_VIEW","\u6558\u8ff0"},
      {"EXPR_LIST_OPER_ENUM_CONTAINS_ANY","\u5305\u542b\u4efb\u4e00\u500b"},
      {"MD_TYPE_SELECTION_VIEW","\u9078\u64c7\u9805\u76ee"},
      {"EXPR_LIST_OPER_ENUM_LIKE","\u985e\u4f3c\u65bc (\u6a23\u5f0f\u76f8\u7b26)"},
      {"MD_TYPE_SQL_VIEW","SQL"},
      {"OBI_COMPONENT_SVS_ERROR","\u5143\u4ef6\u670d\u52d9\u932f\u8aa4"},
      {"MD_TYPE_DASHBOARD_PAGE","\u5100\u8868\u677f\u9801\u9762"},
      {"MD_TYPE_FILTERS_VIEW","\u7be9\u9078"},
      {"OBI_METADATA_SVS_CATALOG_OBJ_MISSING","\u907a\u6f0f\u76ee\u9304\u7269\u4ef6"},
      {"MD_TYPE_SAVED_COLUMN","\u5df2\u5b58\u8cc7\u6599\u6b04"},
      {"MD_TYPE_LEGEND_VIEW","\u5716\u4f8b"},
      {"DM_INVALID_CORRELATION_ID","\u7121\u6548\u7684\u95dc\u806f ID: {0}"},
      {"MD_TYPE_PROJECT_INTERNAL","\u5c08\u6848 (\u5167\u90e8)"},
      {"OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED","\u76ee\u9304\u7269\u4ef6\u5b58\u53d6\u88ab\u62d2"},
      {"OBI_DATAMODEL_SVS_ERROR","\u8cc7\u6599\u6a21\u578b\u670d\u52d9\u8981\u6c42\u932f\u8aa4: {0}"},
      {"OBI_MSGDB_SVS_ERROR","Msgdb \u670d\u52d9\u932f\u8aa4"},
      {"MD_TYPE_COMPOUND_VIEW","\u8907\u5408\u6aa2\u8996"},
      {"OBI_SAW_SVS_UNEXPECTED_EOF","\u672a\u9810\u671f\u7684 EOF"},
      {"MD_TYPE_BIP_OBJECT","BIP \u7269\u4ef6"},
      {"MD_COL_INTER_ENUM_DEFAULT", "\u9810\u8a2d"},
      {"MD_UNHANDLED_OBJ_OF_TYPE", "\u7121\u6cd5\u8655\u7406 {1} \u985e\u578b\u7684 {0}"},
      {"OBI_SEARCH_SVS_ERROR","\u641c\u5c0b\u670d\u52d9\u932f\u8aa4"},
      {"OBI_SAW_SVS_UNSUPPORTED_TYPE","\u4e0d\u652f\u63f4\u7684\u985e\u578b {0}"},
      {"EXPR_COMP_OPER_ENUM_GREATER_OR_EQ","\u5927\u65bc\u6216\u7b49\u65bc"},
      {"MD_TYPE_PRESENTATION_COLUMN","\u5c55\u793a\u8cc7\u6599\u6b04"},
      {"OBI_INVOCATION_ERR","\u670d\u52d9\u547c\u53eb\u932f\u8aa4"},
      {"MD_TYPE_FOLDER","\u8cc7\u6599\u593e"},
      {"OBI_SAW_SVS_EXPECTING_START_STRING","\u61c9\u4ee5\u5b57\u4e32 {0} \u4f5c\u70ba\u884c\u7684\u958b\u982d"},
      {"MD_TYPE_PRESENTATION_COLUMN_LEVEL","\u5c55\u793a\u8cc7\u6599\u6b04\u5c64\u6b21"},
      {"DM_INVALID_MODEL","\u7121\u6548\u7684\u8cc7\u6599\u6a21\u578b"},
      {"MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW","\u7be9\u9078\u63a7\u5236\u96c6\u5408"},
      {"OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR","\u300c\u4f86\u6e90\u985e\u578b\u300d\u4e0d\u660e: {0}"},
      {"MD_TYPE_TARGET_LIST_VIEW","\u76ee\u6a19\u6e05\u55ae"},
      {"MD_COL_INTER_ENUM_CLIENT_EVENT", "\u50b3\u9001\u4e3b\u8981-\u660e\u7d30\u4e8b\u4ef6"},
      {"EXPR_RANK_OPER_ENUM_BOTTOM","\u6392\u5217\u6700\u5f8c"},
      {"MD_TYPE_NO_RESULT_VIEW","\u6c92\u6709\u7d50\u679c"},
      {"EXPR_COMP_OPER_ENUM_NOT_NULL","\u4e0d\u70ba\u7a7a\u503c"},
      {"INVALID_XML","\u7121\u6548\u7684 XML {0}"},
      {"SC_INVALID_USER_PSWD","\u7121\u6548\u7684\u4f7f\u7528\u8005\u540d\u7a31\u548c (\u6216) \u5bc6\u78bc"},
      {"OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR","\u672a\u6307\u5b9a\u8cc7\u6599\u6a21\u578b\u4f86\u6e90"},
      {"MD_TYPE_TRELLIS_VIEW","\u683c\u5b50\u5716\u6aa2\u8996"},
      {"MD_TYPE_NESTED_REQUEST_VIEW", "\u5de2\u72c0\u8981\u6c42"},
      {"OBI_METADATA_SVS_ERROR","\u4e2d\u7e7c\u8cc7\u6599\u670d\u52d9\u932f\u8aa4"},
      {"MD_TYPE_PIVOT_TABLE_VIEW","\u6a1e\u7d10\u5206\u6790\u8868"},
      {"EXPR_COMP_OPER_ENUM_NULL","\u70ba\u7a7a\u503c"},
      {"MD_TYPE_BRIEFING_BOOK","\u7c21\u5831\u66f8"},
      {"SEARCH_FOLDER_NOT_UNDER_FOLDER","\u8cc7\u6599\u593e {0} \u4e0d\u662f\u4f4d\u65bc {1} \u5e95\u4e0b"},
      {"MD_COL_INTER_ENUM_WRITEBACK", "\u5beb\u56de"},
      {"MD_COL_INTER_ENUM_ACTION", "\u700f\u89bd\u81f3\u4ea4\u6613"},
      {"MD_TYPE_PRESENTATION_TABLE","\u5c55\u793a\u8868\u683c"},
      {"EXPR_LIST_OPER_ENUM_NOT_LIKE","\u4e0d\u985e\u4f3c\u65bc (\u6a23\u5f0f\u76f8\u7b26)"},
      {"EXPR_COMP_OPER_ENUM_EQUAL","\u7b49\u65bc"},
      {"MD_TYPE_GLOBAL_FILTER_PROMPT","\u63d0\u793a\u96c6\u5408"},
      {"MD_TYPE_BISEARCH_OBJECT","BISearch \u8490\u96c6\u7d44\u614b\u7269\u4ef6"},
      {"OBI_METADATA_SVS_CATALOG_OBJ_EXISTS","\u76ee\u9304\u7269\u4ef6\u5b58\u5728"},
      {"OBI_QUERY_SVS_ERROR","\u67e5\u8a62\u670d\u52d9\u932f\u8aa4"},
      {"EXPR_LIST_OPER_ENUM_CONTAINS_ALL","\u5168\u90e8\u5305\u542b"},
      {"EXPR_RANK_OPER_ENUM_TOP","\u6392\u5217\u7b2c\u4e00"},
      {"EXPR_LIST_OPER_ENUM_ENDS_WITH","\u7d50\u5c3e\u70ba"},
      {"TAG_INVALID_TAG_VALUE","\u7121\u6548\u7684\u6a19\u8a18\u503c: {0} "},
      {"MD_TYPE_DASHBOARD_ACTION_LINK_MENU","\u5100\u8868\u677f\u52d5\u4f5c\u9023\u7d50\u529f\u80fd\u8868"},
      {"OBI_SAW_SVS_EXPECTING_DELIM","{1} \u4e2d\u627e\u4e0d\u5230\u5206\u9694\u7b26\u865f {0}"},
      {"MD_TYPE_DVT_MICRO_CHART_VIEW","\u5fae\u6e2c\u91cf\u9336"},
      {"EXPR_SPEC_OPER_ENUM_PROMPTED","\u63d0\u793a"},
      {"MD_TYPE_SAVED_REGULAR_COLUMN","\u5df2\u5b58\u4e00\u822c\u8cc7\u6599\u6b04"},
      {"MD_TYPE_SEGMENT_VIEW","\u5340\u9694"},
      {"MD_TYPE_TREEMAP_VIEW","\u77e9\u5f62\u6a39\u72c0\u7d50\u69cb\u5716        "},
      {"OBI_SAW_SVS_DATAMODEL_ERROR","\u300cSAW \u8cc7\u6599\u6a21\u578b\u300d\u670d\u52d9\u932f\u8aa4"},
      {"DM_INVALID_COLUMN","\u7121\u6548\u7684\u8cc7\u6599\u6b04"},
      {"EXPR_LIST_OPER_ENUM_NOT_IN","\u4e0d\u5728"},
      {"DM_INVALID_SA","\u7121\u6548\u7684\u4e3b\u984c\u5340\u57df"},
      {"MD_INVALID_XML","\u300c\u4e2d\u7e7c\u8cc7\u6599\u300d\u7269\u4ef6\u7684 XML \u7121\u6548: {0}"},
      {"MD_MISSING_ID","\u672a\u6307\u5b9a\u300c\u4e2d\u7e7c\u8cc7\u6599\u7269\u4ef6 ID\u300d"},
      {"OBI_METADATA_RESOLVER_SVS_ERROR","\u4e2d\u7e7c\u8cc7\u6599\u89e3\u6790\u5668\u670d\u52d9\u932f\u8aa4"},
      {"MD_COL_INTER_ENUM_NONE", "\u7121"},
      {"OBI_EXPORT_SVS_ERROR","\u532f\u51fa\u670d\u52d9\u932f\u8aa4"},
      {"MD_TYPE_DASHBOARD_ACTION_LINK", "\u5100\u8868\u677f\u52d5\u4f5c\u9023\u7d50"},
      {"OBI_SECURITY_SVS_ERROR","\u5b89\u5168\u670d\u52d9\u932f\u8aa4"},
      {"MD_TYPE_SWITCH_GROUP_COLUMN","\u5207\u63db\u7fa4\u7d44\u8cc7\u6599\u6b04"},
      {"MD_TYPE_COLUMN_SELECTOR_VIEW","\u8cc7\u6599\u6b04\u9078\u53d6\u5668"},
      {"EXPR_LIST_OPER_ENUM_BEGIN_WITH","\u958b\u982d\u70ba"},
      {"EXPR_COMP_OPER_ENUM_LESS","\u5c0f\u65bc"},
      {"MD_TYPE_PROJECT","\u5c08\u6848"},
      {"MD_TYPE_REPORT","\u5831\u8868"},
      {"EXPR_LIST_OPER_ENUM_IN","\u5728"},
      {"EXPR_LIST_OPER_ENUM_NOT_CONTAINS","\u4e0d\u5305\u542b"},
      {"OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR","\u300c\u6aa2\u8996 ID\u300d\u8207\u300c\u985e\u578b\u300d\u4e0d\u7b26"},
      {"MD_TYPE_MAP_VIEW","\u5730\u5716\u6aa2\u8996"},
      {"MD_TYPE_VIEW_SELECTOR_VIEW","\u6aa2\u8996\u9078\u53d6\u5668"},
      {"MD_TYPE_TABLE_VIEW","\u8868\u683c"},
      {"EXPR_COMP_OPER_ENUM_GREATER","\u5927\u65bc"},
      {"OBI_SVS_ERROR","\u670d\u52d9\u932f\u8aa4"},
      {"MD_ERROR_CREATE_OBJ_OF_TYPE", "\u5efa\u7acb {0} \u985e\u578b\u7684\u7269\u4ef6\u6642\u767c\u751f\u932f\u8aa4"},
      {"DM_INVALID_COLUMN_FORMULA","\u7121\u6548\u7684\u8cc7\u6599\u6b04\u516c\u5f0f"},
      {"MD_TYPE_DASHBOARD_SECTION","\u5100\u8868\u677f\u5340\u6bb5"},
      {"MD_TYPE_DVT_GAUGE_VIEW","\u6e2c\u91cf\u9336"},
      {"MD_TYPE_DASHBOARD_PROMPT","\u5100\u8868\u677f\u63d0\u793a\u6aa2\u8996"},
      {"MD_ERROR","\u4e2d\u7e7c\u8cc7\u6599\u932f\u8aa4: {0}"},
      {"MD_INVALID_TYPE","\u7121\u6548\u7684\u985e\u578b: {0}"},
      {"EXPR_COMP_OPER_ENUM_NOT_EQ","\u4e0d\u7b49\u65bc"}
  };

  /**
   * <p>
   * The key corresponding to the message
   * "Folder {0} is not under Shared Folders".
   */
  public static final String SEARCH_FOLDER_NOT_SHARED_FOLDER = "SEARCH_FOLDER_NOT_SHARED_FOLDER";

  /**
   * <p>
   * The key corresponding to the view type
   * "Viz Chart".
   */
  public static final String MD_TYPE_VIZ_CHART_VIEW = "MD_TYPE_VIZ_CHART_VIEW";

  /**
   * <p>
   * The key corresponding to the view type
   * "Title".
   */
  public static final String MD_TYPE_TITLE_VIEW = "MD_TYPE_TITLE_VIEW";

  /**
   * <p>
   * The key corresponding to the view type
   * "Prompt".
   */
  public static final String MD_TYPE_GLOBAL_FILTER_VIEW = "MD_TYPE_GLOBAL_FILTER_VIEW";

  /**
   * <p>
   * The key corresponding to the view type
   * "Performance Tile".
   */
  public static final String MD_TYPE_HEADLINE_VIEW = "MD_TYPE_HEADLINE_VIEW";

  /**
   * <p>
   * The key corresponding to the message
   * "ODBC error".
   */
  public static final String OBI_RPDMETADATA_SVS_ODBC_ERROR = "OBI_RPDMETADATA_SVS_ODBC_ERROR";

  /**
   * <p>
   * The key corresponding to the folder type
   * "Dashboard Folder".
   */
  public static final String MD_TYPE_DASHBOARD_FOLDER = "MD_TYPE_DASHBOARD_FOLDER";

  /**
   * <p>
   * The key corresponding to the view type
   * "Funnel Graph".
   */
  public static final String MD_TYPE_DVT_FUNNEL_VIEW = "MD_TYPE_DVT_FUNNEL_VIEW";

  /**
   * <p>
   * The key corresponding to the message
   * "Tag service error".
   */
  public static final String OBI_TAG_SVS_ERROR = "OBI_TAG_SVS_ERROR";

  /**
   * <p>
   * The key corresponding to interaction type
   * "Drill".
   */
  public static final String MD_COL_INTER_ENUM_DRILL = "MD_COL_INTER_ENUM_DRILL";

  /**
   * <p>
   * The key corresponding to the message
   * "Interaction service error".
   */
  public static final String OBI_INTERACTION_SVS_ERROR = "OBI_INTERACTION_SVS_ERROR";

  /**
   * <p>
   * The key corresponding to the type
   * "Filter".
   */
  public static final String MD_TYPE_FILTER = "MD_TYPE_FILTER";

  /**
   * <p>
   * The key corresponding to the expression operator
   * "Less Or Equal".
   */
  public static final String EXPR_COMP_OPER_ENUM_LESS_OR_EQ = "EXPR_COMP_OPER_ENUM_LESS_OR_EQ";

  /**
   * <p>
   * The key corresponding to the message
   * "Catalog Root".
   */
  public static final String MD_CATALOG_ROOT = "MD_CATALOG_ROOT";

  /**
   * <p>
   * The key corresponding to expression operator
   * "Between".
   */
  public static final String EXPR_COMP_OPER_ENUM_BETWEEN = "EXPR_COMP_OPER_ENUM_BETWEEN";

  /**
   * <p>
   * The key corresponding to column type
   * "Regular Column".
   */
  public static final String MD_TYPE_REGULAR_COLUMN = "MD_TYPE_REGULAR_COLUMN";

  /**
   * <p>
   * The key corresponding to the message
   * "Invalid Catalog Object Path".
   */
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH";

  /**
   * <p>
   * The key corresponding to the view type
   * "Chart".
   */
  public static final String MD_TYPE_DVT_CHART_VIEW = "MD_TYPE_DVT_CHART_VIEW";

  /**
   * <p>
   * The key corresponding to column type
   * "Derived Column".
   */
  public static final String MD_TYPE_DERIVED_COLUMN = "MD_TYPE_DERIVED_COLUMN";


  /**
   * <p>
   * The key corresponding to the message
   * "Invalid Catalog Object Type".
   */
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE";

  /**
   * <p>
   * The key corresponding to the message
   * "OPSS error".
   */
  public static final String OBI_SECURITY_SVS_OPSS_ERROR = "OBI_SECURITY_SVS_OPSS_ERROR";

  /**
   * <p>
   * The key corresponding to the message
   * "View not specified".
   */
  public static final String OBI_SAW_SVS_DATAMODEL_VIEW_ERROR = "OBI_SAW_SVS_DATAMODEL_VIEW_ERROR";

  /**
   * <p>
   * The key corresponding to the view type
   * "Analyzer".
   */
  public static final String MD_TYPE_ANALYZER_VIEW = "MD_TYPE_ANALYZER_VIEW";

  /**
   * <p>
   * The key corresponding to the message
   * "RPD error".
   */
  public static final String OBI_RPDMETADATA_SVS_ERROR = "OBI_RPDMETADATA_SVS_ERROR";

  /**
   * <p>
   * The key corresponding to column type
   * "Hierarchical Column".
   */
  public static final String MD_TYPE_HIERARCHICAL_COLUMN = "MD_TYPE_HIERARCHICAL_COLUMN";

  /**
   * <p>
   * The key corresponding to the message
   * "Invalid XML in Catalog Object".
   */
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML";

  /**
   * <p>
   * The key corresponding to the view type
   * "Status Indicator".
   */
  public static final String MD_TYPE_TICKER_VIEW = "MD_TYPE_TICKER_VIEW";

  /**
   * <p>
   * The key corresponding to the view type
   * "HTML".
   */
  public static final String MD_TYPE_HTML_VIEW = "MD_TYPE_HTML_VIEW";

  /**
   * <p>
   * The key corresponding to the message
   * "Unable to fetch metadata for {0}".
   */
  public static final String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH";

  /**
   * <p>
   * The key corresponding to the folder type
   * "Dashboard".
   */
  public static final String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD";

  /**
   * <p>
   * The key corresponding to the folder type
   * "Shared Folders".
   */
  public static final String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS";

  /**
   * <p>
   * The key corresponding to the message
   * "Unhandled type: {0}".
   */
   public static final String MD_UNHANDLED_TYPE = "MD_UNHANDLED_TYPE";

  /**
   * <p>
   * The key corresponding to the folder type
   * "Subject Area".
   */
   public static final String MD_TYPE_SUBJECT_AREA = "MD_TYPE_SUBJECT_AREA";

   /**
    * <p>
    * The key corresponding to the message
    * "Login failed".
    */
   public static final String OBI_SECURITY_SVS_LOGIN_FAILED = "OBI_SECURITY_SVS_LOGIN_FAILED";

  /**
   * <p>
   * The key corresponding to the view type
   * "Narrative".
   */
   public static final String MD_TYPE_NARRATIVE_VIEW = "MD_TYPE_NARRATIVE_VIEW";

   /**
    * <p>
    * The key corresponding to expression list operator
    * "Contains Any".
    */
   public static final String EXPR_LIST_OPER_ENUM_CONTAINS_ANY = "EXPR_LIST_OPER_ENUM_CONTAINS_ANY";

  /**
   * <p>
   * The key corresponding to the view type
   * "Selections".
   */
  public static final String MD_TYPE_SELECTION_VIEW = "MD_TYPE_SELECTION_VIEW";

  /**
   * <p>
   * The key corresponding to expression list operator
   * "Like".
   */
  public static final String EXPR_LIST_OPER_ENUM_LIKE = "EXPR_LIST_OPER_ENUM_LIKE";

  /**
   * <p>
   * The key corresponding to the view type
   * "SQL".
   */
  public static final String MD_TYPE_SQL_VIEW = "MD_TYPE_SQL_VIEW";

  /**
   * <p>
   * The key corresponding to the message
   * "Component service error".
   */
  public static final String OBI_COMPONENT_SVS_ERROR = "OBI_COMPONENT_SVS_ERROR";

  /**
   * <p>
   * The key corresponding to the folder type
   * "Dashboard Page".
   */
  public static final String MD_TYPE_DASHBOARD_PAGE = "MD_TYPE_DASHBOARD_PAGE";

  /**
   * <p>
   * The key corresponding to the view type
   * "Filters".
   */
  public static final String MD_TYPE_FILTERS_VIEW = "MD_TYPE_FILTERS_VIEW";

  /**
   * <p>
   * The key corresponding to the message
   * "Missing Catalog Object".
   */
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_MISSING = "OBI_METADATA_SVS_CATALOG_OBJ_MISSING";

  /**
   * <p>
   * The key corresponding to the component type
   * "Saved Column".
   */
  public static final String MD_TYPE_SAVED_COLUMN = "MD_TYPE_SAVED_COLUMN";

  /**
   * <p>
   * The key corresponding to the view type
   * "Legend".
   */
  public static final String MD_TYPE_LEGEND_VIEW = "MD_TYPE_LEGEND_VIEW";

  /**
   * <p>
   * The key corresponding to the message "Invalid correlation ID: {0}".
   */
  public static final String DM_INVALID_CORRELATION_ID = "DM_INVALID_CORRELATION_ID";

  /**
   * <p>
   * The key corresponding to the folder type
   * "Project (Internal)".
   */
  public static final String MD_TYPE_PROJECT_INTERNAL = "MD_TYPE_PROJECT_INTERNAL";

  /**
   * <p>
   * The key corresponding to the message
   * "Catalog Object Access Denied".
   */
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED = "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED";

  /**
   * <p>
   * The key corresponding to the message
   * "Data model service request error: {0}".
   */
  public static final String OBI_DATAMODEL_SVS_ERROR = "OBI_DATAMODEL_SVS_ERROR";

  /**
   * <p>
   * The key corresponding to the message
   * "Msgdb service error".
   */
  public static final String OBI_MSGDB_SVS_ERROR = "OBI_MSGDB_SVS_ERROR";

  /**
   * <p>
   * The key corresponding to the view type
   * "Compound View".
   */
  public static final String MD_TYPE_COMPOUND_VIEW = "MD_TYPE_COMPOUND_VIEW";

  /**
   * <p>
   * The key corresponding to the message
   * "Unexpected EOF".
   */
   public static final String OBI_SAW_SVS_UNEXPECTED_EOF = "OBI_SAW_SVS_UNEXPECTED_EOF";

  /**
   * <p>
   * The key corresponding to the folder type
   * "BIP Object".
   */
   public static final String MD_TYPE_BIP_OBJECT = "MD_TYPE_BIP_OBJECT";

  /**
   * <p>
   * The key corresponding to interaction type
   * "Default".
   */
  public static final String MD_COL_INTER_ENUM_DEFAULT = "MD_COL_INTER_ENUM_DEFAULT";

  /**
   * <p>
   * The key corresponding to the message "Unable to process {0} of type {1}".
   */
  public static final String MD_UNHANDLED_OBJ_OF_TYPE = "MD_UNHANDLED_OBJ_OF_TYPE";

  /**
   * <p>
   * The key corresponding to the message
   * "Search service error".
   */
   public static final String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR";

  /**
   * <p>
   * The key corresponding to the message
   * "Unsupported type {0}".
   */
  public static final String OBI_SAW_SVS_UNSUPPORTED_TYPE =
    "OBI_SAW_SVS_UNSUPPORTED_TYPE";

  /**
   * <p>
   * The key corresponding to the expression operator
   * "Greater Or Equal".
   */
  public static final String EXPR_COMP_OPER_ENUM_GREATER_OR_EQ = "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ";

  /**
   * <p>
   * The key corresponding to the presentation column type
   * "Presentation Column".
   */
  public static final String MD_TYPE_PRESENTATION_COLUMN = "MD_TYPE_PRESENTATION_COLUMN";

  /**
   * <p>
   * The key corresponding to the message
   * "Service Invocation Error".
   */
  public static final String OBI_INVOCATION_ERR = "OBI_INVOCATION_ERR";

  /**
   * <p>
   * The key corresponding to the folder type
   * "Folder".
   */
  public static final String MD_TYPE_FOLDER = "MD_TYPE_FOLDER";

  /**
   * <p>
   * The key corresponding to the message "Expecting line to start with string {0}".
   */
  public static final String OBI_SAW_SVS_EXPECTING_START_STRING = "OBI_SAW_SVS_EXPECTING_START_STRING";

  /**
   * <p>
   * The key corresponding to the presentation column type
   * "Presentation Column Level".
   */
  public static final String MD_TYPE_PRESENTATION_COLUMN_LEVEL = "MD_TYPE_PRESENTATION_COLUMN_LEVEL";

  /**
   * <p>
   * The key corresponding to the message
   * "Invalid data model".
   */
  public static final String DM_INVALID_MODEL = "DM_INVALID_MODEL";

  /**
   * <p>
   * The key corresponding to the view type
   * "Filter Control Collection".
   */
  public static final String MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW = "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW";

  /**
   * <p>
   * The key corresponding to the message
   * "Unknown Source Type: {0}".
   */
  public static final String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR =
  "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR";

  /**
   * <p>
   * The key corresponding to the view type
   * "Target List".
   */
  public static final String MD_TYPE_TARGET_LIST_VIEW = "MD_TYPE_TARGET_LIST_VIEW";

  /**
   * <p>
   * The key corresponding to interaction type
   * "Send Master-Detail Events".
   */
  public static final String MD_COL_INTER_ENUM_CLIENT_EVENT = "MD_COL_INTER_ENUM_CLIENT_EVENT";

  /**
   * <p>
   * The key corresponding to expression rank operator
   * "Bottom".
   */
  public static final String EXPR_RANK_OPER_ENUM_BOTTOM = "EXPR_RANK_OPER_ENUM_BOTTOM";

  /**
   * <p>
   * The key corresponding to the view type
   * "No Results".
   */
  public static final String MD_TYPE_NO_RESULT_VIEW = "MD_TYPE_NO_RESULT_VIEW";

  /**
   * <p>
   * The key corresponding to expression operator
   * "Not Null".
   */
  public static final String EXPR_COMP_OPER_ENUM_NOT_NULL = "EXPR_COMP_OPER_ENUM_NOT_NULL";

  /**
   * <p>
   * The key corresponding to the message
   * "Invalid XML {0}".
   */
  public static final String INVALID_XML = "INVALID_XML";

  /**
   * <p>
   * The key corresponding to the message
   * "Invalid user name and/or password".
   */
  public static final String SC_INVALID_USER_PSWD = "SC_INVALID_USER_PSWD";

  /**
   * <p>
   * The key corresponding to the message
   * "Data model source not specified".
   */
  public static final String OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR = "OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR";

  /**
   * <p>
   * The key corresponding to the view type
   * "Trellis View".
   */
  public static final String MD_TYPE_TRELLIS_VIEW = "MD_TYPE_TRELLIS_VIEW";

  /**
   * <p>
   * The key corresponding to the view type
   * "Nested Request".
   */
  public static final String MD_TYPE_NESTED_REQUEST_VIEW = "MD_TYPE_NESTED_REQUEST_VIEW";

  /**
   * <p>
   * The key corresponding to the message
   * "Metadata service error".
   */
  public static final String OBI_METADATA_SVS_ERROR = "OBI_METADATA_SVS_ERROR";

  /**
   * <p>
   * The key corresponding to the view type
   * "Pivot Table".
   */
  public static final String MD_TYPE_PIVOT_TABLE_VIEW = "MD_TYPE_PIVOT_TABLE_VIEW";

  /**
   * <p>
   * The key corresponding to expression operator
   * "Null".
   */
  public static final String EXPR_COMP_OPER_ENUM_NULL = "EXPR_COMP_OPER_ENUM_NULL";

  /**
   * <p>
   * The key corresponding to the folder type
   * "Briefing Book".
   */
  public static final String MD_TYPE_BRIEFING_BOOK = "MD_TYPE_BRIEFING_BOOK";

  /**
   * <p>
   * The key corresponding to the message
   * "Folder {0} is not under {1}".
   */
  public static final String SEARCH_FOLDER_NOT_UNDER_FOLDER = "SEARCH_FOLDER_NOT_UNDER_FOLDER";

  /**
   * <p>
   * The key corresponding to the interaction type
   * "Write Back".
   */
  public static final String MD_COL_INTER_ENUM_WRITEBACK = "MD_COL_INTER_ENUM_WRITEBACK";

  /**
   * <p>
   * The key corresponding to the interaction type
   * "Action".
   */
  public static final String MD_COL_INTER_ENUM_ACTION =  "MD_COL_INTER_ENUM_ACTION";

  /**
   * <p>
   * The key corresponding to the type
   * "Presentation Table".
   */
  public static final String MD_TYPE_PRESENTATION_TABLE = "MD_TYPE_PRESENTATION_TABLE";

  /**
   * <p>
   * The key corresponding to expression list operator
   * "Not Like".
   */
  public static final String EXPR_LIST_OPER_ENUM_NOT_LIKE = "EXPR_LIST_OPER_ENUM_NOT_LIKE";

  /**
   * <p>
   * The key corresponding to expression operator
   * "Equal".
   */
  public static final String EXPR_COMP_OPER_ENUM_EQUAL = "EXPR_COMP_OPER_ENUM_EQUAL";

  /**
   * <p>
   * The key corresponding to the type
   * "Prompt Collection".
   */
  public static final String MD_TYPE_GLOBAL_FILTER_PROMPT = "MD_TYPE_GLOBAL_FILTER_PROMPT";

  /**
   * <p>
   * The key corresponding to the folder type
   * "BISearch Saved State Object".
   */
  public static final String MD_TYPE_BISEARCH_OBJECT = "MD_TYPE_BISEARCH_OBJECT";

  /**
   * <p>
   * The key corresponding to the message
   * "Catalog Object Exists".
   */
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_EXISTS = "OBI_METADATA_SVS_CATALOG_OBJ_EXISTS";

  /**
   * <p>
   * The key corresponding to the message
   * "Query service error".
   */
  public static final String OBI_QUERY_SVS_ERROR = "OBI_QUERY_SVS_ERROR";

  /**
   * <p>
   * The key corresponding to expression list operator
   * "Contains All".
   */
  public static final String EXPR_LIST_OPER_ENUM_CONTAINS_ALL = "EXPR_LIST_OPER_ENUM_CONTAINS_ALL";

  /**
   * <p>
   * The key corresponding to expression rank operator
   * "Top".
   */
  public static final String EXPR_RANK_OPER_ENUM_TOP = "EXPR_RANK_OPER_ENUM_TOP";

  /**
   * <p>
   * The key corresponding to expression list operator
   * "Ends With".
   */
  public static final String EXPR_LIST_OPER_ENUM_ENDS_WITH = "EXPR_LIST_OPER_ENUM_ENDS_WITH";

  /**
   * <p>
   * The key corresponding to the message
   * "Invalid Tag Value: {0} ".
   */
  public static final String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE";

  /**
   * <p>
   * The key corresponding to the folder type
   * "Dashboard Action Link Menu".
   */
  public static final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";

  /**
   * <p>
   * The key corresponding to the message
   * "Delimiter {0} not found in {1}".
   */
  public static final String OBI_SAW_SVS_EXPECTING_DELIM = "OBI_SAW_SVS_EXPECTING_DELIM";

  /**
   * <p>
   * The key corresponding to the view type
   * "Micro Chart".
   */
  public static final String MD_TYPE_DVT_MICRO_CHART_VIEW = "MD_TYPE_DVT_MICRO_CHART_VIEW";

  /**
   * <p>
   * The key corresponding to the expression special operator
   * "Prompted".
   */
  public static final String EXPR_SPEC_OPER_ENUM_PROMPTED = "EXPR_SPEC_OPER_ENUM_PROMPTED";

  /**
   * <p>
   * The key corresponding to the component type
   * "Saved Regular Column".
   */
  public static final String MD_TYPE_SAVED_REGULAR_COLUMN = "MD_TYPE_SAVED_REGULAR_COLUMN";

  /**
   * <p>
   * The key corresponding to the view type
   * "Segments".
   */
  public static final String MD_TYPE_SEGMENT_VIEW = "MD_TYPE_SEGMENT_VIEW";

  /**
   * <p>
   * The key corresponding to the view type
   * "Tree Map".
   */
  public static final String MD_TYPE_TREEMAP_VIEW = "MD_TYPE_TREEMAP_VIEW";

  /**
   * <p>
   * The key corresponding to the message
   * "SAW data model service error".
   */
  public static final String OBI_SAW_SVS_DATAMODEL_ERROR = "OBI_SAW_SVS_DATAMODEL_ERROR";

  /**
   * <p>
   * The key corresponding to the message
   * "Invalid column".
   */
  public static final String DM_INVALID_COLUMN = "DM_INVALID_COLUMN";

  /**
   * <p>
   * The key corresponding to expression list operator
   * "Not In".
   */
  public static final String EXPR_LIST_OPER_ENUM_NOT_IN = "EXPR_LIST_OPER_ENUM_NOT_IN";

  /**
   * <p>
   * The key corresponding to the message "Invalid subject area".
   */
  public static final String DM_INVALID_SA = "DM_INVALID_SA";

  /**
   * <p>
   * The key corresponding to the message
   * "Invalid Metadata Object XML: {0}".
   */
  public static final String MD_INVALID_XML = "MD_INVALID_XML";

  /**
   * <p>
   * The key corresponding to the message
   * "Metadata Object ID Not Specified".
   */
  public static final String MD_MISSING_ID = "MD_MISSING_ID";

  /**
    * <p>
    * The key corresponding to the message
    * "Metadata resolver service error".
    */
   public static final String OBI_METADATA_RESOLVER_SVS_ERROR = "OBI_METADATA_RESOLVER_SVS_ERROR";

  /**
   * <p>
   * The key corresponding to interaction type
   * "None".
   */
  public static final String MD_COL_INTER_ENUM_NONE =  "MD_COL_INTER_ENUM_NONE";

  /**
   * <p>
   * The key corresponding to the message
   * "Export service error".
   */
  public static final String OBI_EXPORT_SVS_ERROR = "OBI_EXPORT_SVS_ERROR";

  /**
   * <p>
   * The key corresponding to the component type
   * "Dashboard Action Link".
   */
  public static final String MD_TYPE_DASHBOARD_ACTION_LINK = "MD_TYPE_DASHBOARD_ACTION_LINK";

  /**
   * <p>
   * The key corresponding to the message
   * "Security service error".
   */
  public static final String OBI_SECURITY_SVS_ERROR = "OBI_SECURITY_SVS_ERROR";

  /**
   * <p>
   * The key corresponding to the component type
   * "Switch Group Column".
   */
  public static final String MD_TYPE_SWITCH_GROUP_COLUMN = "MD_TYPE_SWITCH_GROUP_COLUMN";

  /**
   * <p>
   * The key corresponding to the view type
   * "Column Selector".
   */
  public static final String MD_TYPE_COLUMN_SELECTOR_VIEW = "MD_TYPE_COLUMN_SELECTOR_VIEW";

  /**
   * <p>
   * The key corresponding to expression list operator
   * "Begin With".
   */
  public static final String EXPR_LIST_OPER_ENUM_BEGIN_WITH = "EXPR_LIST_OPER_ENUM_BEGIN_WITH";

  /**
   * <p>
   * The key corresponding to expression operator
   * "Less".
   */
  public static final String EXPR_COMP_OPER_ENUM_LESS = "EXPR_COMP_OPER_ENUM_LESS";

  /**
   * <p>
   * The key corresponding to the folder type
   * "Project".
   */
  public static final String MD_TYPE_PROJECT = "MD_TYPE_PROJECT";

  /**
   * <p>
   * The key corresponding to the folder type
   * "Report".
   */
  public static final String MD_TYPE_REPORT = "MD_TYPE_REPORT";

  /**
   * <p>
   * The key corresponding to expression list operator
   * "In".
   */
  public static final String EXPR_LIST_OPER_ENUM_IN = "EXPR_LIST_OPER_ENUM_IN";

  /**
   * <p>
   * The key corresponding to expression list operator
   * "Not Contains".
   */
  public static final String EXPR_LIST_OPER_ENUM_NOT_CONTAINS = "EXPR_LIST_OPER_ENUM_NOT_CONTAINS";

  /**
 * <p>
 * The key corresponding to the message
 * "View ID and Type mismatch".
 */
  public static final String OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR ="OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR";

  /**
   * <p>
   * The key corresponding to the view type
   * "Map View".
   */
  public static final String MD_TYPE_MAP_VIEW = "MD_TYPE_MAP_VIEW";

  /**
   * <p>
   * The key corresponding to the view type
   * "View Selector".
   */
  public static final String MD_TYPE_VIEW_SELECTOR_VIEW = "MD_TYPE_VIEW_SELECTOR_VIEW";

  /**
   * <p>
   * The key corresponding to the view type
   * "Table".
   */
  public static final String MD_TYPE_TABLE_VIEW = "MD_TYPE_TABLE_VIEW";

  /**
   * <p>
   * The key corresponding to expression operator
   * "Greater".
   */
  public static final String EXPR_COMP_OPER_ENUM_GREATER= "EXPR_COMP_OPER_ENUM_GREATER";

  /**
   * <p>
   * The key corresponding to the message
   * "Service error".
   */
  public static final String OBI_SVS_ERROR = "OBI_SVS_ERROR";

  /**
   * <p>
   * The key corresponding to the message
   * "Error creating object of type {0}".
   */
  public static final String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE";

  /**
   * <p>
   * The key corresponding to the message
   * "Invalid column formula".
   */
  public static final String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA";

  /**
   * <p>
   * The key corresponding to the component type
   * "Dashboard Section".
   */
  public static final String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION";

  /**
   * <p>
   * The key corresponding to the view type
   * "Gauge".
   */
  public static final String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";

  /**
    * <p>
    * The key corresponding to the view type
    * "Dashboard Prompt View".
    */
   public static final String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT";

  /**
 * <p>
 * The key corresponding to the message
 * "Metadata error: {0}".
 */
  public static final String MD_ERROR = "MD_ERROR";

  /**
 * <p>
 * The key corresponding to the message "Invalid type: {0}".
 */
  public static final String MD_INVALID_TYPE = "MD_INVALID_TYPE";

  /**
   * <p>
   * The key corresponding to expression operator
   * "Not Equal".
   */
  public static final String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ";

}
