/*
 * Supplies Japanese text for a fixed set of message keys through the standard ListResourceBundle
 * mechanism, and ResourceBundle.getBundle selects it for the ja locale by its _ja class-name
 * suffix. Public String constants name the keys, and each constant's value is identical to its own
 * name, so a constant and its raw string work the same as a lookup key. The static contents table
 * pairs those keys with their text. Some entries hold MessageFormat-style placeholders such as {0}
 * and {1}, which a caller must fill in itself. getContents hands the table to ListResourceBundle,
 * which reads it once to build its key lookup, so row order carries no meaning.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * @Description  : Japanese resource bundle for the strings used by the svs services.
 */

public class JBIPSSvsBundle_ja extends ListResourceBundle
{
  /**
   * Each key constant is a compile-time constant, so the Java compiler copies its value into any
   * class that references it, and a changed value reaches callers only after they are recompiled.
   * The table rows below use these constants rather than literals, which keeps a key and its row
   * in step inside this class. This key's text carries one {0} placeholder.
   */
  public static final String SEARCH_FOLDER_NOT_SHARED_FOLDER = "SEARCH_FOLDER_NOT_SHARED_FOLDER";
  public static final String MD_TYPE_VIZ_CHART_VIEW = "MD_TYPE_VIZ_CHART_VIEW";
  public static final String MD_TYPE_TITLE_VIEW = "MD_TYPE_TITLE_VIEW";
  public static final String MD_TYPE_GLOBAL_FILTER_VIEW = "MD_TYPE_GLOBAL_FILTER_VIEW";
  public static final String MD_TYPE_HEADLINE_VIEW = "MD_TYPE_HEADLINE_VIEW";
  public static final String OBI_RPDMETADATA_SVS_ODBC_ERROR = "OBI_RPDMETADATA_SVS_ODBC_ERROR";
  public static final String MD_TYPE_DASHBOARD_FOLDER = "MD_TYPE_DASHBOARD_FOLDER";
  public static final String MD_TYPE_DVT_FUNNEL_VIEW = "MD_TYPE_DVT_FUNNEL_VIEW";
  public static final String OBI_TAG_SVS_ERROR = "OBI_TAG_SVS_ERROR";
  public static final String MD_COL_INTER_ENUM_DRILL = "MD_COL_INTER_ENUM_DRILL";
  public static final String OBI_INTERACTION_SVS_ERROR = "OBI_INTERACTION_SVS_ERROR";
  /**
   * This key's text is the same escape sequence as the text for MD_TYPE_FILTERS_VIEW. A message
   * built from either key therefore reads identically, and the key cannot be recovered from the
   * displayed text.
   */
  public static final String MD_TYPE_FILTER = "MD_TYPE_FILTER";
  public static final String EXPR_COMP_OPER_ENUM_LESS_OR_EQ = "EXPR_COMP_OPER_ENUM_LESS_OR_EQ";
  public static final String MD_CATALOG_ROOT = "MD_CATALOG_ROOT";
  public static final String EXPR_COMP_OPER_ENUM_BETWEEN = "EXPR_COMP_OPER_ENUM_BETWEEN";
  public static final String MD_TYPE_REGULAR_COLUMN = "MD_TYPE_REGULAR_COLUMN";
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH";
  public static final String MD_TYPE_DVT_CHART_VIEW = "MD_TYPE_DVT_CHART_VIEW";
  public static final String MD_TYPE_DERIVED_COLUMN = "MD_TYPE_DERIVED_COLUMN";
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE";
  public static final String OBI_SECURITY_SVS_OPSS_ERROR = "OBI_SECURITY_SVS_OPSS_ERROR";
  public static final String OBI_SAW_SVS_DATAMODEL_VIEW_ERROR = "OBI_SAW_SVS_DATAMODEL_VIEW_ERROR";
  public static final String MD_TYPE_ANALYZER_VIEW = "MD_TYPE_ANALYZER_VIEW";
  public static final String OBI_RPDMETADATA_SVS_ERROR = "OBI_RPDMETADATA_SVS_ERROR";
  public static final String MD_TYPE_HIERARCHICAL_COLUMN = "MD_TYPE_HIERARCHICAL_COLUMN";
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML";
  public static final String MD_TYPE_TICKER_VIEW = "MD_TYPE_TICKER_VIEW";
  /**
   * Like MD_TYPE_HTML_VIEW, this key maps to plain ASCII text with no Unicode escapes, and the
   * text is shown exactly as written.
   */
  public static final String MD_TYPE_HTML_VIEW = "MD_TYPE_HTML_VIEW";
  /**
   * The text ends with a colon, a space and {0}. Formatting it with the argument "abc" appends
   * "abc" after that colon. getString alone returns the pattern with the braces still in place.
   */
  public static final String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH";
  public static final String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD";
  public static final String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS";
  /**
   * {0} is the only placeholder. If a caller passes more arguments than the pattern uses,
   * MessageFormat ignores the extra ones. If it passes none, the literal text {0} stays in the
   * output.
   */
  public static final String MD_UNHANDLED_TYPE = "MD_UNHANDLED_TYPE";
  public static final String MD_TYPE_SUBJECT_AREA = "MD_TYPE_SUBJECT_AREA";
  public static final String OBI_SECURITY_SVS_LOGIN_FAILED = "OBI_SECURITY_SVS_LOGIN_FAILED";
  public static final String MD_TYPE_NARRATIVE_VIEW = "MD_TYPE_NARRATIVE_VIEW";
  public static final String EXPR_LIST_OPER_ENUM_CONTAINS_ANY = "EXPR_LIST_OPER_ENUM_CONTAINS_ANY";
  public static final String MD_TYPE_SELECTION_VIEW = "MD_TYPE_SELECTION_VIEW";
  public static final String EXPR_LIST_OPER_ENUM_LIKE = "EXPR_LIST_OPER_ENUM_LIKE";
  public static final String MD_TYPE_SQL_VIEW = "MD_TYPE_SQL_VIEW";
  public static final String OBI_COMPONENT_SVS_ERROR = "OBI_COMPONENT_SVS_ERROR";
  public static final String MD_TYPE_DASHBOARD_PAGE = "MD_TYPE_DASHBOARD_PAGE";
  public static final String MD_TYPE_FILTERS_VIEW = "MD_TYPE_FILTERS_VIEW";
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_MISSING = "OBI_METADATA_SVS_CATALOG_OBJ_MISSING";
  public static final String MD_TYPE_SAVED_COLUMN = "MD_TYPE_SAVED_COLUMN";
  public static final String MD_TYPE_LEGEND_VIEW = "MD_TYPE_LEGEND_VIEW";
  /**
   * The text takes one argument at {0}, placed after a colon and a space at the very end of the
   * pattern.
   */
  public static final String DM_INVALID_CORRELATION_ID = "DM_INVALID_CORRELATION_ID";
  public static final String MD_TYPE_PROJECT_INTERNAL = "MD_TYPE_PROJECT_INTERNAL";
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED = "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED";
  /**
   * Of all the keys ending in _SVS_ERROR, this is the only one whose text takes an argument. It
   * ends with ": {0}", so formatting without an argument leaves the braces visible.
   */
  public static final String OBI_DATAMODEL_SVS_ERROR = "OBI_DATAMODEL_SVS_ERROR";
  public static final String OBI_MSGDB_SVS_ERROR = "OBI_MSGDB_SVS_ERROR";
  public static final String MD_TYPE_COMPOUND_VIEW = "MD_TYPE_COMPOUND_VIEW";
  public static final String OBI_SAW_SVS_UNEXPECTED_EOF = "OBI_SAW_SVS_UNEXPECTED_EOF";
  public static final String MD_TYPE_BIP_OBJECT = "MD_TYPE_BIP_OBJECT";
  public static final String MD_COL_INTER_ENUM_DEFAULT = "MD_COL_INTER_ENUM_DEFAULT";
  /**
   * In this text {1} appears before {0}. MessageFormat fills placeholders by index, not by
   * position. With arguments ("view", "chart"), "chart" therefore lands earlier in the output and
   * "view" later, and callers must pass the arguments in index order whatever the text order is.
   */
  public static final String MD_UNHANDLED_OBJ_OF_TYPE = "MD_UNHANDLED_OBJ_OF_TYPE";
  public static final String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR";
  /**
   * {0} follows the text directly with no separator, so the argument is joined to it exactly as
   * given.
   */
  public static final String OBI_SAW_SVS_UNSUPPORTED_TYPE = "OBI_SAW_SVS_UNSUPPORTED_TYPE";
  public static final String EXPR_COMP_OPER_ENUM_GREATER_OR_EQ = "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ";
  public static final String MD_TYPE_PRESENTATION_COLUMN = "MD_TYPE_PRESENTATION_COLUMN";
  public static final String OBI_INVOCATION_ERR = "OBI_INVOCATION_ERR";
  public static final String MD_TYPE_FOLDER = "MD_TYPE_FOLDER";
  /**
   * {0} sits inside the sentence rather than at its end. MessageFormat inserts a string argument
   * there unchanged and formats a Number or Date argument with the locale's number or date format.
   */
  public static final String OBI_SAW_SVS_EXPECTING_START_STRING = "OBI_SAW_SVS_EXPECTING_START_STRING";
  public static final String MD_TYPE_PRESENTATION_COLUMN_LEVEL = "MD_TYPE_PRESENTATION_COLUMN_LEVEL";
  public static final String DM_INVALID_MODEL = "DM_INVALID_MODEL";
  public static final String MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW = "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW";
  /**
   * One argument at {0}, after a colon and a space at the end of the text.
   */
  public static final String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR = "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR";
  public static final String MD_TYPE_TARGET_LIST_VIEW = "MD_TYPE_TARGET_LIST_VIEW";
  public static final String MD_COL_INTER_ENUM_CLIENT_EVENT = "MD_COL_INTER_ENUM_CLIENT_EVENT";
  public static final String EXPR_RANK_OPER_ENUM_BOTTOM = "EXPR_RANK_OPER_ENUM_BOTTOM";
  public static final String MD_TYPE_NO_RESULT_VIEW = "MD_TYPE_NO_RESULT_VIEW";
  public static final String EXPR_COMP_OPER_ENUM_NOT_NULL = "EXPR_COMP_OPER_ENUM_NOT_NULL";
  /**
   * Here {0} follows a single space rather than a colon, at the end of the text.
   */
  public static final String INVALID_XML = "INVALID_XML";
  /**
   * This text takes no arguments, so getString can return it for display without formatting. If it
   * is passed through MessageFormat anyway, MessageFormat reads a single quote as a quoting
   * character, so any quote added to this text would need doubling.
   */
  public static final String SC_INVALID_USER_PSWD = "SC_INVALID_USER_PSWD";
  public static final String OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR = "OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR";
  public static final String MD_TYPE_TRELLIS_VIEW = "MD_TYPE_TRELLIS_VIEW";
  public static final String MD_TYPE_NESTED_REQUEST_VIEW = "MD_TYPE_NESTED_REQUEST_VIEW";
  public static final String OBI_METADATA_SVS_ERROR = "OBI_METADATA_SVS_ERROR";
  public static final String MD_TYPE_PIVOT_TABLE_VIEW = "MD_TYPE_PIVOT_TABLE_VIEW";
  public static final String EXPR_COMP_OPER_ENUM_NULL = "EXPR_COMP_OPER_ENUM_NULL";
  public static final String MD_TYPE_BRIEFING_BOOK = "MD_TYPE_BRIEFING_BOOK";
  /**
   * Two arguments, with {0} appearing before {1} in the text. Compare
   * SEARCH_FOLDER_NOT_SHARED_FOLDER, which takes only {0}.
   */
  public static final String SEARCH_FOLDER_NOT_UNDER_FOLDER = "SEARCH_FOLDER_NOT_UNDER_FOLDER";
  public static final String MD_COL_INTER_ENUM_WRITEBACK = "MD_COL_INTER_ENUM_WRITEBACK";
  public static final String MD_COL_INTER_ENUM_ACTION = "MD_COL_INTER_ENUM_ACTION";
  public static final String MD_TYPE_PRESENTATION_TABLE = "MD_TYPE_PRESENTATION_TABLE";
  public static final String EXPR_LIST_OPER_ENUM_NOT_LIKE = "EXPR_LIST_OPER_ENUM_NOT_LIKE";
  public static final String EXPR_COMP_OPER_ENUM_EQUAL = "EXPR_COMP_OPER_ENUM_EQUAL";
  public static final String MD_TYPE_GLOBAL_FILTER_PROMPT = "MD_TYPE_GLOBAL_FILTER_PROMPT";
  public static final String MD_TYPE_BISEARCH_OBJECT = "MD_TYPE_BISEARCH_OBJECT";
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_EXISTS = "OBI_METADATA_SVS_CATALOG_OBJ_EXISTS";
  public static final String OBI_QUERY_SVS_ERROR = "OBI_QUERY_SVS_ERROR";
  public static final String EXPR_LIST_OPER_ENUM_CONTAINS_ALL = "EXPR_LIST_OPER_ENUM_CONTAINS_ALL";
  public static final String EXPR_RANK_OPER_ENUM_TOP = "EXPR_RANK_OPER_ENUM_TOP";
  public static final String EXPR_LIST_OPER_ENUM_ENDS_WITH = "EXPR_LIST_OPER_ENUM_ENDS_WITH";
  /**
   * One argument at {0}, after a colon and a space.
   */
  public static final String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE";
  public static final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";
  public static final String OBI_SAW_SVS_EXPECTING_DELIM = "OBI_SAW_SVS_EXPECTING_DELIM";
  public static final String MD_TYPE_DVT_MICRO_CHART_VIEW = "MD_TYPE_DVT_MICRO_CHART_VIEW";
  public static final String EXPR_SPEC_OPER_ENUM_PROMPTED = "EXPR_SPEC_OPER_ENUM_PROMPTED";
  public static final String MD_TYPE_SAVED_REGULAR_COLUMN = "MD_TYPE_SAVED_REGULAR_COLUMN";
  public static final String MD_TYPE_SEGMENT_VIEW = "MD_TYPE_SEGMENT_VIEW";
  public static final String MD_TYPE_TREEMAP_VIEW = "MD_TYPE_TREEMAP_VIEW";
  public static final String OBI_SAW_SVS_DATAMODEL_ERROR = "OBI_SAW_SVS_DATAMODEL_ERROR";
  public static final String DM_INVALID_COLUMN = "DM_INVALID_COLUMN";
  public static final String EXPR_LIST_OPER_ENUM_NOT_IN = "EXPR_LIST_OPER_ENUM_NOT_IN";
  public static final String DM_INVALID_SA = "DM_INVALID_SA";
  /**
   * {0} comes after a colon in the middle of the text, with more text following it, so the
   * argument is embedded rather than appended.
   */
  public static final String MD_INVALID_XML = "MD_INVALID_XML";
  public static final String MD_MISSING_ID = "MD_MISSING_ID";
  public static final String OBI_METADATA_RESOLVER_SVS_ERROR = "OBI_METADATA_RESOLVER_SVS_ERROR";
  public static final String MD_COL_INTER_ENUM_NONE = "MD_COL_INTER_ENUM_NONE";
  public static final String OBI_EXPORT_SVS_ERROR = "OBI_EXPORT_SVS_ERROR";
  public static final String MD_TYPE_DASHBOARD_ACTION_LINK = "MD_TYPE_DASHBOARD_ACTION_LINK";
  public static final String OBI_SECURITY_SVS_ERROR = "OBI_SECURITY_SVS_ERROR";
  public static final String MD_TYPE_SWITCH_GROUP_COLUMN = "MD_TYPE_SWITCH_GROUP_COLUMN";
  public static final String MD_TYPE_COLUMN_SELECTOR_VIEW = "MD_TYPE_COLUMN_SELECTOR_VIEW";
  public static final String EXPR_LIST_OPER_ENUM_BEGIN_WITH = "EXPR_LIST_OPER_ENUM_BEGIN_WITH";
  public static final String EXPR_COMP_OPER_ENUM_LESS = "EXPR_COMP_OPER_ENUM_LESS";
  public static final String MD_TYPE_PROJECT = "MD_TYPE_PROJECT";
  public static final String MD_TYPE_REPORT = "MD_TYPE_REPORT";
  public static final String EXPR_LIST_OPER_ENUM_IN = "EXPR_LIST_OPER_ENUM_IN";
  public static final String EXPR_LIST_OPER_ENUM_NOT_CONTAINS = "EXPR_LIST_OPER_ENUM_NOT_CONTAINS";
  public static final String OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR = "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR";
  public static final String MD_TYPE_MAP_VIEW = "MD_TYPE_MAP_VIEW";
  public static final String MD_TYPE_VIEW_SELECTOR_VIEW = "MD_TYPE_VIEW_SELECTOR_VIEW";
  public static final String MD_TYPE_TABLE_VIEW = "MD_TYPE_TABLE_VIEW";
  public static final String EXPR_COMP_OPER_ENUM_GREATER = "EXPR_COMP_OPER_ENUM_GREATER";
  public static final String OBI_SVS_ERROR = "OBI_SVS_ERROR";
  /**
   * As with MD_INVALID_XML, {0} sits after a colon partway through the text, and further text
   * follows the argument.
   */
  public static final String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE";
  public static final String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA";
  public static final String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION";
  public static final String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";
  public static final String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT";
  /**
   * One argument at {0}, appended after a colon and a space at the end of the text.
   */
  public static final String MD_ERROR = "MD_ERROR";
  /**
   * One argument at {0}, appended after a colon and a space at the end of the text.
   */
  public static final String MD_INVALID_TYPE = "MD_INVALID_TYPE";
  /**
   * None of the rows for the EXPR_ keys contains a placeholder. Each of their texts is a complete
   * phrase that needs no formatting.
   */
  public static final String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ";

  /**
   * Each row is a two-element array holding a String key and its text. When ListResourceBundle
   * builds its lookup, it casts the key to String, so a non-String key causes a
   * ClassCastException. A null key or value causes a NullPointerException. If a key appeared
   * twice, the later row would replace the earlier one. Rows may appear in any order because
   * lookup goes through a map keyed by the string.
   */
  static final Object[][] contents = {
    { SEARCH_FOLDER_NOT_SHARED_FOLDER, "\u30d5\u30a9\u30eb\u30c0{0}\u304c\u5171\u6709\u30d5\u30a9\u30eb\u30c0\u306e\u4e0b\u306b\u3042\u308a\u307e\u305b\u3093"},
    { MD_TYPE_VIZ_CHART_VIEW, "Viz\u30c1\u30e3\u30fc\u30c8"},
    { MD_TYPE_TITLE_VIEW, "\u30bf\u30a4\u30c8\u30eb"},
    { MD_TYPE_GLOBAL_FILTER_VIEW, "\u30d7\u30ed\u30f3\u30d7\u30c8"},
    { MD_TYPE_HEADLINE_VIEW, "\u30d1\u30d5\u30a9\u30fc\u30de\u30f3\u30b9\u30fb\u30bf\u30a4\u30eb"},
    { OBI_RPDMETADATA_SVS_ODBC_ERROR, "ODBC\u30a8\u30e9\u30fc" },
    { MD_TYPE_DASHBOARD_FOLDER, "\u30c0\u30c3\u30b7\u30e5\u30dc\u30fc\u30c9\u30fb\u30d5\u30a9\u30eb\u30c0" },
    { MD_TYPE_DVT_FUNNEL_VIEW, "\u30d5\u30a1\u30f3\u30cd\u30eb" },
    { OBI_TAG_SVS_ERROR, "\u30bf\u30b0\u30fb\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30e9\u30fc" },
    { MD_COL_INTER_ENUM_DRILL, "\u30c9\u30ea\u30eb" },
    { OBI_INTERACTION_SVS_ERROR, "\u76f8\u4e92\u4f5c\u7528\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30e9\u30fc" },
    { MD_TYPE_FILTER, "\u30d5\u30a3\u30eb\u30bf" },
    { EXPR_COMP_OPER_ENUM_LESS_OR_EQ, "\u6b21\u4ee5\u4e0b\u3067\u3042\u308b" },
    { MD_CATALOG_ROOT, "\u30ab\u30bf\u30ed\u30b0\u306e\u30eb\u30fc\u30c8" },
    { EXPR_COMP_OPER_ENUM_BETWEEN, "\u6b21\u306e\u9593\u306b\u3042\u308b" },
    { MD_TYPE_REGULAR_COLUMN, "\u6a19\u6e96\u5217" },
    { OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH, "\u30ab\u30bf\u30ed\u30b0\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u7121\u52b9\u306a\u30d1\u30b9" },
    { MD_TYPE_DVT_CHART_VIEW, "\u30c1\u30e3\u30fc\u30c8" },
    { MD_TYPE_DERIVED_COLUMN, "\u6d3e\u751f\u5217" },
    { OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE, "\u30ab\u30bf\u30ed\u30b0\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u7121\u52b9\u306a\u30bf\u30a4\u30d7" },
    { OBI_SECURITY_SVS_OPSS_ERROR, "OPSS\u30a8\u30e9\u30fc" },
    { OBI_SAW_SVS_DATAMODEL_VIEW_ERROR, "\u30d3\u30e5\u30fc\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093" },
    { MD_TYPE_ANALYZER_VIEW, "\u30a2\u30ca\u30e9\u30a4\u30b6" },
    { OBI_RPDMETADATA_SVS_ERROR, "RPD\u30a8\u30e9\u30fc" },
    { MD_TYPE_HIERARCHICAL_COLUMN, "\u968e\u5c64\u5217" },
    { OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML, "\u30ab\u30bf\u30ed\u30b0\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u7121\u52b9\u306aXML" },
    { MD_TYPE_TICKER_VIEW, "\u30c6\u30a3\u30c3\u30ab" },    
    { MD_TYPE_HTML_VIEW, "HTML" },
    { MD_UNABLE_TO_FETCH, "\u30e1\u30bf\u30c7\u30fc\u30bf\u3092\u53d6\u5f97\u3067\u304d\u307e\u305b\u3093: {0}" },
    { MD_TYPE_DASHBOARD, "\u30c0\u30c3\u30b7\u30e5\u30dc\u30fc\u30c9" },
    { MD_SHARED_FOLDERS, "\u5171\u6709\u30d5\u30a9\u30eb\u30c0" },
    { MD_UNHANDLED_TYPE, "\u51e6\u7406\u3055\u308c\u306a\u3044\u30bf\u30a4\u30d7: {0}" },    
    { MD_TYPE_SUBJECT_AREA, "\u30b5\u30d6\u30b8\u30a7\u30af\u30c8\u9818\u57df" },
    { OBI_SECURITY_SVS_LOGIN_FAILED, "\u30ed\u30b0\u30a4\u30f3\u306b\u5931\u6557\u3057\u307e\u3057\u305f" },    
    { MD_TYPE_NARRATIVE_VIEW, "\u30ca\u30ec\u30fc\u30c6\u30a3\u30d6" },
    { EXPR_LIST_OPER_ENUM_CONTAINS_ANY, "\u6b21\u306e\u3044\u305a\u308c\u304b\u3092\u542b\u3080" },
    { MD_TYPE_SELECTION_VIEW, "\u9078\u629e" },
    { EXPR_LIST_OPER_ENUM_LIKE, "\u6b21\u3068\u76f8\u4f3c(\u30d1\u30bf\u30fc\u30f3\u4e00\u81f4)" },
    { MD_TYPE_SQL_VIEW, "SQL" },        
    { OBI_COMPONENT_SVS_ERROR, "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u30fb\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30e9\u30fc" },
    { MD_TYPE_DASHBOARD_PAGE, "\u30c0\u30c3\u30b7\u30e5\u30dc\u30fc\u30c9\u30fb\u30da\u30fc\u30b8" },
    { MD_TYPE_FILTERS_VIEW, "\u30d5\u30a3\u30eb\u30bf" },
    { OBI_METADATA_SVS_CATALOG_OBJ_MISSING, "\u30ab\u30bf\u30ed\u30b0\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u304c\u3042\u308a\u307e\u305b\u3093" },
    { MD_TYPE_SAVED_COLUMN, "\u4fdd\u5b58\u3055\u308c\u305f\u5217" },
    { MD_TYPE_LEGEND_VIEW, "\u51e1\u4f8b" },   
    { DM_INVALID_CORRELATION_ID, "\u7121\u52b9\u306a\u76f8\u95a2ID: {0}" },
    { MD_TYPE_PROJECT_INTERNAL, "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8(\u5185\u90e8)" },
    { OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED, "\u30ab\u30bf\u30ed\u30b0\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u30a2\u30af\u30bb\u30b9\u304c\u62d2\u5426\u3055\u308c\u307e\u3057\u305f" },
    { OBI_DATAMODEL_SVS_ERROR, "\u30c7\u30fc\u30bf\u30e2\u30c7\u30eb\u30fb\u30b5\u30fc\u30d3\u30b9\u30fb\u30ea\u30af\u30a8\u30b9\u30c8\u30fb\u30a8\u30e9\u30fc: {0}" },
    { OBI_MSGDB_SVS_ERROR, "Msgdb\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30e9\u30fc" },
    { MD_TYPE_COMPOUND_VIEW, "\u8907\u5408\u30d3\u30e5\u30fc" },
    { OBI_SAW_SVS_UNEXPECTED_EOF, "\u4e88\u671f\u3057\u306a\u3044EOF" },   
    { MD_TYPE_BIP_OBJECT, "BIP\u30aa\u30d6\u30b8\u30a7\u30af\u30c8" },
    { MD_COL_INTER_ENUM_DEFAULT, "\u30c7\u30d5\u30a9\u30eb\u30c8" },   
    { MD_UNHANDLED_OBJ_OF_TYPE, "\u30bf\u30a4\u30d7: {1}\u306e\u51e6\u7406\u3055\u308c\u306a\u3044{0}" },
    { OBI_SEARCH_SVS_ERROR, "\u691c\u7d22\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30e9\u30fc" },
    { OBI_SAW_SVS_UNSUPPORTED_TYPE, "\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u306a\u3044\u30bf\u30a4\u30d7{0}" },
    { EXPR_COMP_OPER_ENUM_GREATER_OR_EQ, "\u6b21\u4ee5\u4e0a\u3067\u3042\u308b" },
    { MD_TYPE_PRESENTATION_COLUMN, "\u30d7\u30ec\u30bc\u30f3\u30c6\u30fc\u30b7\u30e7\u30f3\u5217" },
    { OBI_INVOCATION_ERR, "\u30b5\u30fc\u30d3\u30b9\u8d77\u52d5\u30a8\u30e9\u30fc" },
    { MD_TYPE_FOLDER, "\u30d5\u30a9\u30eb\u30c0" },
    { OBI_SAW_SVS_EXPECTING_START_STRING, "\u884c\u306f\u6587\u5b57\u5217{0}\u3067\u59cb\u3081\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059" },
    { MD_TYPE_PRESENTATION_COLUMN_LEVEL, "\u30d7\u30ec\u30bc\u30f3\u30c6\u30fc\u30b7\u30e7\u30f3\u5217\u30ec\u30d9\u30eb" },
    { DM_INVALID_MODEL, "\u7121\u52b9\u306a\u30c7\u30fc\u30bf\u30fb\u30e2\u30c7\u30eb" },
    { MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW, "\u30d5\u30a3\u30eb\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u30fb\u30b3\u30ec\u30af\u30b7\u30e7\u30f3" },
    { OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR, "\u30bd\u30fc\u30b9\u30fb\u30bf\u30a4\u30d7\u304c\u4e0d\u660e\u3067\u3059: {0}" },    
    { MD_TYPE_TARGET_LIST_VIEW, "\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30ea\u30b9\u30c8" },
    { MD_COL_INTER_ENUM_CLIENT_EVENT, "\u30de\u30b9\u30bf\u30fc\u8a73\u7d30\u30a4\u30d9\u30f3\u30c8\u306e\u9001\u4fe1" },
    { EXPR_RANK_OPER_ENUM_BOTTOM, "\u6700\u4e0b\u4f4d\u3067\u3042\u308b" },
    { MD_TYPE_NO_RESULT_VIEW, "\u7d50\u679c\u306a\u3057" },
    { EXPR_COMP_OPER_ENUM_NOT_NULL, "NULL\u3067\u306a\u3044" },
    { INVALID_XML, "\u7121\u52b9\u306aXML {0}" },
    { SC_INVALID_USER_PSWD, "\u30e6\u30fc\u30b6\u30fc\u540d\u3001\u30d1\u30b9\u30ef\u30fc\u30c9\u307e\u305f\u306f\u305d\u306e\u4e21\u65b9\u304c\u7121\u52b9\u3067\u3059" },
    { OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR, "\u30c7\u30fc\u30bf\u30fb\u30e2\u30c7\u30eb\u30fb\u30bd\u30fc\u30b9\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093" },
    { MD_TYPE_TRELLIS_VIEW, "\u30c8\u30ec\u30ea\u30b9\u30fb\u30d3\u30e5\u30fc" },
    { MD_TYPE_NESTED_REQUEST_VIEW, "\u30cd\u30b9\u30c8\u3055\u308c\u305f\u30ea\u30af\u30a8\u30b9\u30c8" },
    { OBI_METADATA_SVS_ERROR, "\u30e1\u30bf\u30c7\u30fc\u30bf\u30fb\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30e9\u30fc" },
    { MD_TYPE_PIVOT_TABLE_VIEW, "\u30d4\u30dc\u30c3\u30c8\u8868" },
    { EXPR_COMP_OPER_ENUM_NULL, "NULL\u3067\u3042\u308b" },
    { MD_TYPE_BRIEFING_BOOK, "\u30d6\u30ea\u30fc\u30d5\u30a3\u30f3\u30b0\u30fb\u30d6\u30c3\u30af" },
    { SEARCH_FOLDER_NOT_UNDER_FOLDER, "\u30d5\u30a9\u30eb\u30c0{0}\u304c{1}\u306e\u4e0b\u306b\u3042\u308a\u307e\u305b\u3093" },
    { MD_COL_INTER_ENUM_WRITEBACK, "\u30e9\u30a4\u30c8\u30d0\u30c3\u30af" },    
    { MD_COL_INTER_ENUM_ACTION, "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3078\u30ca\u30d3\u30b2\u30fc\u30c8" },    
    { MD_TYPE_PRESENTATION_TABLE, "\u30d7\u30ec\u30bc\u30f3\u30c6\u30fc\u30b7\u30e7\u30f3\u8868" },
    { EXPR_LIST_OPER_ENUM_NOT_LIKE, "\u6b21\u3068\u975e\u76f8\u4f3c(\u30d1\u30bf\u30fc\u30f3\u4e00\u81f4)" },
    { EXPR_COMP_OPER_ENUM_EQUAL, "\u6b21\u3068\u7b49\u3057\u3044" },
    { MD_TYPE_GLOBAL_FILTER_PROMPT, "\u30d7\u30ed\u30f3\u30d7\u30c8\u30fb\u30b3\u30ec\u30af\u30b7\u30e7\u30f3" },
    { MD_TYPE_BISEARCH_OBJECT, "BISearch\u30af\u30ed\u30fc\u30eb\u69cb\u6210\u30aa\u30d6\u30b8\u30a7\u30af\u30c8" },
    { OBI_METADATA_SVS_CATALOG_OBJ_EXISTS, "\u30ab\u30bf\u30ed\u30b0\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306f\u5b58\u5728\u3057\u307e\u3059" },
    { OBI_QUERY_SVS_ERROR, "\u554f\u5408\u305b\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30e9\u30fc" },
    { EXPR_LIST_OPER_ENUM_CONTAINS_ALL, "\u6b21\u306e\u3059\u3079\u3066\u3092\u542b\u3080" },
    { EXPR_RANK_OPER_ENUM_TOP, "\u6700\u4e0a\u4f4d\u3067\u3042\u308b" },
    { EXPR_LIST_OPER_ENUM_ENDS_WITH, "\u6b21\u3067\u7d42\u308f\u308b" },
    { TAG_INVALID_TAG_VALUE, "\u7121\u52b9\u306a\u30bf\u30b0\u5024: {0} " },
    { MD_TYPE_DASHBOARD_ACTION_LINK_MENU, "\u30c0\u30c3\u30b7\u30e5\u30dc\u30fc\u30c9\u30fb\u30a2\u30af\u30b7\u30e7\u30f3\u30fb\u30ea\u30f3\u30af\u30fb\u30e1\u30cb\u30e5\u30fc" },    
    { OBI_SAW_SVS_EXPECTING_DELIM, "\u30c7\u30ea\u30df\u30bf{0}\u304c{1}\u306b\u898b\u3064\u304b\u308a\u307e\u305b\u3093" },
    { MD_TYPE_DVT_MICRO_CHART_VIEW, "\u30de\u30a4\u30af\u30ed\u30fb\u30c1\u30e3\u30fc\u30c8" },
    { EXPR_SPEC_OPER_ENUM_PROMPTED, "\u30d7\u30ed\u30f3\u30d7\u30c8\u3067\u4f7f\u7528" },
    { MD_TYPE_SAVED_REGULAR_COLUMN, "\u4fdd\u5b58\u3055\u308c\u305f\u6a19\u6e96\u5217" },
    { MD_TYPE_SEGMENT_VIEW, "\u30bb\u30b0\u30e1\u30f3\u30c8" },
    { MD_TYPE_TREEMAP_VIEW, "\u30c4\u30ea\u30fc\u30de\u30c3\u30d7        " },
    { OBI_SAW_SVS_DATAMODEL_ERROR, "Saw\u30c7\u30fc\u30bf\u30e2\u30c7\u30eb\u30fb\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30e9\u30fc" },   
    { DM_INVALID_COLUMN, "\u7121\u52b9\u306a\u5217" },
    { EXPR_LIST_OPER_ENUM_NOT_IN, "\u6b21\u306b\u542b\u307e\u308c\u306a\u3044" },
    { DM_INVALID_SA, "\u7121\u52b9\u306a\u30b5\u30d6\u30b8\u30a7\u30af\u30c8\u9818\u57df" },
    { MD_INVALID_XML, "\u30e1\u30bf\u30c7\u30fc\u30bf\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8: {0}\u306eXML\u304c\u7121\u52b9\u3067\u3059" },
    { MD_MISSING_ID, "\u30e1\u30bf\u30c7\u30fc\u30bf\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8ID\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093" },
    { OBI_METADATA_RESOLVER_SVS_ERROR, "\u30e1\u30bf\u30c7\u30fc\u30bf\u30fb\u30ea\u30be\u30eb\u30d0\u30fb\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30e9\u30fc" },
    { MD_COL_INTER_ENUM_NONE, "\u306a\u3057" },   
    { OBI_EXPORT_SVS_ERROR, "\u30a8\u30af\u30b9\u30dd\u30fc\u30c8\u30fb\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30e9\u30fc" },
    { MD_TYPE_DASHBOARD_ACTION_LINK, "\u30c0\u30c3\u30b7\u30e5\u30dc\u30fc\u30c9\u30fb\u30a2\u30af\u30b7\u30e7\u30f3\u30fb\u30ea\u30f3\u30af" },
    { OBI_SECURITY_SVS_ERROR, "\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u30fb\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30e9\u30fc" },
    { MD_TYPE_SWITCH_GROUP_COLUMN, "\u5207\u66ff\u30b0\u30eb\u30fc\u30d7\u5217" },
    { MD_TYPE_COLUMN_SELECTOR_VIEW, "\u5217\u30bb\u30ec\u30af\u30bf" },
    { EXPR_LIST_OPER_ENUM_BEGIN_WITH, "\u6b21\u3067\u59cb\u307e\u308b" },
    { EXPR_COMP_OPER_ENUM_LESS, "\u6b21\u3088\u308a\u5c0f\u3055\u3044" },
    { MD_TYPE_PROJECT, "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8" },
    { MD_TYPE_REPORT, "\u30ec\u30dd\u30fc\u30c8" },
    { EXPR_LIST_OPER_ENUM_IN, "\u6b21\u306b\u542b\u307e\u308c\u308b" },
    { EXPR_LIST_OPER_ENUM_NOT_CONTAINS, "\u6b21\u3092\u542b\u307e\u306a\u3044" },
    { OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR, "\u30d3\u30e5\u30fc\u306eID\u3068\u30bf\u30a4\u30d7\u304c\u4e00\u81f4\u3057\u307e\u305b\u3093" },
    { MD_TYPE_MAP_VIEW, "\u30de\u30c3\u30d7\u30fb\u30d3\u30e5\u30fc" },
    { MD_TYPE_VIEW_SELECTOR_VIEW, "\u30d3\u30e5\u30fc\u30fb\u30bb\u30ec\u30af\u30bf" },
    { MD_TYPE_TABLE_VIEW, "\u8868" },
    { EXPR_COMP_OPER_ENUM_GREATER, "\u6b21\u3088\u308a\u5927\u304d\u3044" },
    { OBI_SVS_ERROR, "\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30e9\u30fc" },
    { MD_ERROR_CREATE_OBJ_OF_TYPE, "\u30bf\u30a4\u30d7: {0}\u306e\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u4f5c\u6210\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f" },
    { DM_INVALID_COLUMN_FORMULA, "\u7121\u52b9\u306a\u5217\u5f0f" },
    { MD_TYPE_DASHBOARD_SECTION, "\u30c0\u30c3\u30b7\u30e5\u30dc\u30fc\u30c9\u30fb\u30bb\u30af\u30b7\u30e7\u30f3" },
    { MD_TYPE_DVT_GAUGE_VIEW, "\u30b2\u30fc\u30b8" },
    { MD_TYPE_DASHBOARD_PROMPT, "\u30c0\u30c3\u30b7\u30e5\u30dc\u30fc\u30c9\u30fb\u30d7\u30ed\u30f3\u30d7\u30c8\u30fb\u30d3\u30e5\u30fc" },
    { MD_ERROR, "\u30e1\u30bf\u30c7\u30fc\u30bf\u30fb\u30a8\u30e9\u30fc: {0}" },
    { MD_INVALID_TYPE, "\u7121\u52b9\u306a\u30bf\u30a4\u30d7: {0}" },
    { EXPR_COMP_OPER_ENUM_NOT_EQ, "\u6b21\u3068\u7b49\u3057\u304f\u306a\u3044" }
  };

  /**
   * ListResourceBundle calls this the first time a key or the key set is requested and then keeps
   * the resulting map for the life of the bundle instance. ResourceBundle.getBundle caches bundle
   * instances, so in normal use the table is read once. If a requested key is not found here, the
   * lookup moves to any parent bundle that getBundle linked. If no bundle has the key, getString
   * throws MissingResourceException.
   */
  public Object[][] getContents()
  {
    // Returns the same static array on every call, with no copy. Every instance of this class
    // therefore shares one table.
    return contents;
  }
}
