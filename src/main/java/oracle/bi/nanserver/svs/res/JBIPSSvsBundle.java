/*
 * Serves user-facing texts by key: the text table below is the base English bundle, and the static
 * helpers pick the bundle that matches the current user's locale. A call to get, res or format
 * first goes through getBundle. getBundle asks the context service for the user's locale, looks it
 * up in a static per-locale cache, loads the bundle through the JDK on a miss, and then reads the
 * key. format then fills the {n} placeholders of the looked-up text with MessageFormat. The string
 * constants at the end let callers name keys without repeating literals.
 */
package oracle.bi.nanserver.svs.res;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvsManagerBase;

/**
 * Because the base name passed to ResourceBundle.getBundle is this class's own name, the JDK
 * treats this class as the root of the family. For a user locale such as de_DE it first looks for
 * classes or property files with suffixes such as _de_DE and _de. It also tries the JVM default
 * locale before it settles on this class. Any key missing from a more specific bundle is then read
 * from this table through the parent chain.
 */
public class JBIPSSvsBundle extends ListResourceBundle
{
  /**
   * Holds one resolved bundle per user locale. Entries are never removed, so the map grows by one
   * entry for each distinct locale seen. Puts are made while holding the map's own monitor. If two
   * callers miss on the same locale at once, each loads a bundle and the later put replaces the
   * earlier one for that locale.
   */
  private static Map<Locale, ResourceBundle> bundles = new HashMap<Locale, ResourceBundle>();
  
  /**
   * Returns the bundle for the calling user's locale. The checked BISvsException from the context
   * service is rethrown as an unchecked RuntimeException. Because of this, get, res and format
   * need no throws clause, and the original exception stays reachable as the cause.
   */
  public final static ResourceBundle getBundle() {
    try {
      // The locale comes from the per-user context service, not from the JVM default. Two users on
      // different locales can therefore get different texts for the same key.
      Locale curUserLocaleL10N = BISvsManagerBase.getContextSvs().getCurUserLocaleL10N();
      ResourceBundle bundle = bundles.get(curUserLocaleL10N);
      if (bundle == null) {
        // Loads the bundle only on a cache miss. The JDK search falls back to this class itself
        // when nothing more specific exists, so the base English texts are the last resort.
        bundle = ResourceBundle.getBundle(JBIPSSvsBundle.class.getName(), curUserLocaleL10N);        
        // Only the write is done under the lock. The get above runs before it without the lock.
        synchronized(bundles) {
          bundles.put(curUserLocaleL10N, bundle);
        }
      }
      return bundle;
    } catch (BISvsException be) {
      // Wraps rather than swallows, so a failure to find the user context propagates to the caller
      // of get, res or format.
      throw new RuntimeException(be);
    }    
  }

  /**
   * Resolves the user's bundle and returns the text stored for key, searching parent bundles too.
   * ResourceBundle.getString throws MissingResourceException when no bundle in the chain has the
   * key. It throws ClassCastException if the stored value is not a String. Example:
   * get(MD_TYPE_FOLDER) returns "Folder" when the base table answers.
   */
  public static String get(String key) {
    return getBundle().getString(key);
  }
    
  /**
   * Gives exactly the same result as get for the same id.
   */
  public static String res(String id) {
    return get(id);
  }

  /**
   * Looks up the text for id and passes it to MessageFormat as a pattern, which replaces {0}, {1}
   * and so on with args in order. Example: format(SEARCH_FOLDER_NOT_UNDER_FOLDER, "A", "B") gives
   * "Folder A is not under B". Placeholders without a matching argument stay in the output as
   * written. Single quotes in a text act as MessageFormat quote characters. The static
   * MessageFormat.format uses the JVM default format locale. As a result, numbers or dates in args
   * follow that locale rather than the user locale that chose the text.
   */
  public static String format(String id, Object... args) {
    return MessageFormat.format(get(id), args);
  }

  /**
   * ListResourceBundle calls this when it first needs a key and builds its lookup map from the
   * returned rows. The shared static array is returned itself, not a copy.
   */
  @Override
  public Object[][] getContents() {
    return contents;
  }
  
  /**
   * Each row is a key followed by its English text. Texts containing {0} or {1} expect arguments
   * through format; the others can be read with get or res. Row order does not matter, because
   * ListResourceBundle reads every row into a map before any lookup. Texts, including any trailing
   * spaces, are returned exactly as written here.
   */
  static final Object[][] contents = {
  		{ "SEARCH_FOLDER_NOT_SHARED_FOLDER", "Folder {0} is not under shared folder" },
		{ "MD_TYPE_VIZ_CHART_VIEW", "Viz Chart" },
		{ "MD_TYPE_TITLE_VIEW", "Title" },
		{ "MD_TYPE_GLOBAL_FILTER_VIEW", "Prompt" },
		{ "MD_TYPE_HEADLINE_VIEW", "Performance Tile" },
		{ "OBI_RPDMETADATA_SVS_ODBC_ERROR", "ODBC error" },
		{ "MD_TYPE_DASHBOARD_FOLDER", "Dashboard Folder" },
		{ "MD_TYPE_DVT_FUNNEL_VIEW", "Funnel" },
		{ "OBI_TAG_SVS_ERROR", "Tag Service Error" },
		{ "MD_COL_INTER_ENUM_DRILL", "Drill" },
		{ "OBI_INTERACTION_SVS_ERROR", "Interaction Service Error" },
		{ "MD_TYPE_FILTER", "Filter" },
		{ "EXPR_COMP_OPER_ENUM_LESS_OR_EQ", "is less than or equal to" },
		{ "MD_CATALOG_ROOT", "Catalog Root" },
		{ "EXPR_COMP_OPER_ENUM_BETWEEN", "is between" },
		{ "MD_TYPE_REGULAR_COLUMN", "Regular Column" },
		{ "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH", "Catalog object invalid path" },
		{ "MD_TYPE_DVT_CHART_VIEW", "Chart" },
		{ "MD_TYPE_DERIVED_COLUMN", "Derived Column" },
		{ "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE", "Catalog object invalid type" },
		{ "OBI_SECURITY_SVS_OPSS_ERROR", "OPSS error" },
		{ "OBI_SAW_SVS_DATAMODEL_VIEW_ERROR", "View not specified" },
		{ "MD_TYPE_ANALYZER_VIEW", "Analyzer" },
		{ "OBI_RPDMETADATA_SVS_ERROR", "RPD error" },
		{ "MD_TYPE_HIERARCHICAL_COLUMN", "Hierarchical Column" },
		{ "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML", "Catalog object invalid xml" },
		{ "MD_TYPE_TICKER_VIEW", "Ticker" },
		{ "MD_TYPE_HTML_VIEW", "HTML" },
		{ "MD_UNABLE_TO_FETCH", "Unable to get metadata for: {0}" },
		{ "MD_TYPE_DASHBOARD", "Dashboard" },
		{ "MD_SHARED_FOLDERS", "Shared Folders" },
		{ "MD_UNHANDLED_TYPE", "Unhandled type: {0}" },
		{ "MD_TYPE_SUBJECT_AREA", "Subject Area" },
		{ "OBI_SECURITY_SVS_LOGIN_FAILED", "Login failed" },
		{ "MD_TYPE_NARRATIVE_VIEW", "Narrative" },
		{ "EXPR_LIST_OPER_ENUM_CONTAINS_ANY", "contains any" },
		{ "MD_TYPE_SELECTION_VIEW", "Selection" },
		{ "EXPR_LIST_OPER_ENUM_LIKE", "is LIKE (pattern match)" },
		{ "MD_TYPE_SQL_VIEW", "SQL" },
		{ "OBI_COMPONENT_SVS_ERROR", "Component service error" },
		{ "MD_TYPE_DASHBOARD_PAGE", "Dashboard Page" },
		{ "MD_TYPE_FILTERS_VIEW", "Filters" },
		{ "OBI_METADATA_SVS_CATALOG_OBJ_MISSING", "Catalog object missing" },
		{ "MD_TYPE_SAVED_COLUMN", "Saved Column" },
		{ "MD_TYPE_LEGEND_VIEW", "Legend" },
		{ "DM_INVALID_CORRELATION_ID", "Invalid Correlation Id: {0}" },
		{ "MD_TYPE_PROJECT_INTERNAL", "Project (Internal)" },
		{ "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED", "Catalog object access denied" },
		{ "OBI_DATAMODEL_SVS_ERROR", "Datamodel service request error: {0}" },
		{ "OBI_MSGDB_SVS_ERROR", "Msgdb service error" },
		{ "MD_TYPE_COMPOUND_VIEW", "Compound View" },
		{ "OBI_SAW_SVS_UNEXPECTED_EOF", "Unexpected EOF" },
		{ "MD_TYPE_BIP_OBJECT", "BIP Object" },
		{ "MD_COL_INTER_ENUM_DEFAULT", "Default" },
		{ "MD_UNHANDLED_OBJ_OF_TYPE", "Unhandled {0} of type: {1}" },
		{ "OBI_SEARCH_SVS_ERROR", "Search Service Error" },
		{ "OBI_SAW_SVS_UNSUPPORTED_TYPE", "Unsupported type {0}" },
		{ "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ", "is greater than or equal to" },
		{ "MD_TYPE_PRESENTATION_COLUMN", "Presentation Column" },
		{ "OBI_INVOCATION_ERR", "Service invocation error" },
		{ "MD_TYPE_FOLDER", "Folder" },
		{ "OBI_SAW_SVS_EXPECTING_START_STRING", "Line should start with string {0}" },
		{ "MD_TYPE_PRESENTATION_COLUMN_LEVEL", "Presentation Column Level" },
		{ "DM_INVALID_MODEL", "Invalid data model" },
		{ "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW", "Filter Control Collection" },
		{ "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR", "Source Type unknown: {0}" },
		{ "MD_TYPE_TARGET_LIST_VIEW", "Target List" },
		{ "MD_COL_INTER_ENUM_CLIENT_EVENT", "Send Master-Detail Events" },
		{ "EXPR_RANK_OPER_ENUM_BOTTOM", "is ranked last" },
		{ "MD_TYPE_NO_RESULT_VIEW", "No Result" },
		{ "EXPR_COMP_OPER_ENUM_NOT_NULL", "is not null" },
		{ "INVALID_XML", "Invalid XML {0}" },
		{ "SC_INVALID_USER_PSWD", "Invalid user name and/or password" },
		{ "OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR", "Data model source not specified" },
		{ "MD_TYPE_TRELLIS_VIEW", "Trellis View" },
		{ "MD_TYPE_NESTED_REQUEST_VIEW", "Nested Request" },
		{ "OBI_METADATA_SVS_ERROR", "Metadata service error" },
		{ "MD_TYPE_PIVOT_TABLE_VIEW", "Pivot Table" },
		{ "EXPR_COMP_OPER_ENUM_NULL", "is null" },
		{ "MD_TYPE_BRIEFING_BOOK", "Briefing Book" },
		{ "SEARCH_FOLDER_NOT_UNDER_FOLDER", "Folder {0} is not under {1}" },
		{ "MD_COL_INTER_ENUM_WRITEBACK", "Write Back" },
		{ "MD_COL_INTER_ENUM_ACTION", "Navigate to Transaction" },
		{ "MD_TYPE_PRESENTATION_TABLE", "Presentation Table" },
		{ "EXPR_LIST_OPER_ENUM_NOT_LIKE", "is not LIKE (pattern match)" },
		{ "EXPR_COMP_OPER_ENUM_EQUAL", "is equal to" },
		{ "MD_TYPE_GLOBAL_FILTER_PROMPT", "Prompt Collection" },
		{ "MD_TYPE_BISEARCH_OBJECT", "BISearch Crawl Config Object" },
		{ "OBI_METADATA_SVS_CATALOG_OBJ_EXISTS", "Catalog object exists" },
		{ "MD_TYPE_HEATMAP_VIEW", "Heatmap" },
		{ "OBI_QUERY_SVS_ERROR", "Query service error" },
		{ "EXPR_LIST_OPER_ENUM_CONTAINS_ALL", "contains all" },
		{ "EXPR_RANK_OPER_ENUM_TOP", "is ranked first" },
		{ "EXPR_LIST_OPER_ENUM_ENDS_WITH", "ends with" },
		{ "TAG_INVALID_TAG_VALUE", "Invalid Tag Value: {0} " },
		{ "MD_TYPE_DASHBOARD_ACTION_LINK_MENU", "Dashboard Action Link Menu" },
		{ "OBI_SAW_SVS_EXPECTING_DELIM", "Delimeter {0} not found in {1}" },
		{ "MD_TYPE_DVT_MICRO_CHART_VIEW", "Micro Chart" },
		{ "EXPR_SPEC_OPER_ENUM_PROMPTED", "is prompted" },
		{ "MD_TYPE_SAVED_REGULAR_COLUMN", "Saved Regular Column" },
		{ "MD_TYPE_SEGMENT_VIEW", "Segment" },
		{ "MD_TYPE_TREEMAP_VIEW", "Treemap        " },
		{ "OBI_SAW_SVS_DATAMODEL_ERROR", "Saw Datamodel service error" },
		{ "DM_INVALID_COLUMN", "Invalid Column" },
		{ "EXPR_LIST_OPER_ENUM_NOT_IN", "is not in" },
		{ "DM_INVALID_SA", "Invalid Subject Area" },
		{ "MD_INVALID_XML", "Invalid XML for Metadata object: {0}" },
		{ "MD_MISSING_ID", "Metadata Object Id not specified" },
		{ "OBI_METADATA_RESOLVER_SVS_ERROR", "Metadata resolver service error" },
		{ "MD_COL_INTER_ENUM_NONE", "None" },
		{ "OBI_EXPORT_SVS_ERROR", "Export service error" },
		{ "MD_TYPE_DASHBOARD_ACTION_LINK", "Dashboard Action Link" },
		{ "OBI_SECURITY_SVS_ERROR", "Security service error" },
		{ "MD_TYPE_SWITCH_GROUP_COLUMN", "Switch Group Column" },
		{ "MD_TYPE_COLUMN_SELECTOR_VIEW", "Column Selector" },
		{ "EXPR_LIST_OPER_ENUM_BEGIN_WITH", "begins with" },
		{ "EXPR_COMP_OPER_ENUM_LESS", "is less than" },
		{ "MD_TYPE_PROJECT", "Project" },
		{ "MD_TYPE_REPORT", "Report" },
		{ "EXPR_LIST_OPER_ENUM_IN", "is in" },
		{ "EXPR_LIST_OPER_ENUM_NOT_CONTAINS", "does not contain" },
		{ "MD_TYPE_METADATAOBJ_LINK", "Metadata Object Link" },
		{ "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR", "View Ids and Types mismatch" },
		{ "MD_TYPE_MAP_VIEW", "Map View" },
		{ "MD_TYPE_VIEW_SELECTOR_VIEW", "View Selector" },
		{ "MD_TYPE_TABLE_VIEW", "Table" },
		{ "EXPR_COMP_OPER_ENUM_GREATER", "is greater than" },
		{ "OBI_SVS_ERROR", "Service error" },
		{ "MD_ERROR_CREATE_OBJ_OF_TYPE", "Error creating object of type: {0}" },
		{ "DM_INVALID_COLUMN_FORMULA", "Invalid Column Formula" },
		{ "MD_TYPE_DASHBOARD_SECTION", "Dashboard Section" },
		{ "MD_TYPE_DVT_GAUGE_VIEW", "Gauge" },
		{ "MD_TYPE_DASHBOARD_PROMPT", "Dashboard Prompt View" },
		{ "MD_ERROR", "Metadata Error: {0}" },
		{ "MD_INVALID_TYPE", "Invalid type: {0}" },
		{ "EXPR_COMP_OPER_ENUM_NOT_EQ", "is not equal to" }
  };
  
  /**
   * Each constant's value is spelled exactly like its own name. It serves as a key into contents,
   * so a caller writes JBIPSSvsBundle.get(JBIPSSvsBundle.MD_TYPE_FOLDER) instead of a string
   * literal. A constant added here has no text until a row with the same key is added to contents.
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
   * The EXPR_ keys name texts for comparison, list, rank and special operators. They are read with
   * get, since none of their texts has a placeholder.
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
  public static final String MD_TYPE_HTML_VIEW = "MD_TYPE_HTML_VIEW";
  /**
   * Its text has one placeholder. format(MD_UNABLE_TO_FETCH, "x") gives "Unable to get metadata
   * for: x".
   */
  public static final String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH";
  public static final String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD";
  public static final String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS";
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
   * Its text takes one argument, the id, which is placed after the colon by format.
   */
  public static final String DM_INVALID_CORRELATION_ID = "DM_INVALID_CORRELATION_ID";
  public static final String MD_TYPE_PROJECT_INTERNAL = "MD_TYPE_PROJECT_INTERNAL";
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED = "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED";
  /**
   * Its text has one placeholder. Reading it with get returns the text with "{0}" left in place.
   */
  public static final String OBI_DATAMODEL_SVS_ERROR = "OBI_DATAMODEL_SVS_ERROR";
  public static final String OBI_MSGDB_SVS_ERROR = "OBI_MSGDB_SVS_ERROR";
  public static final String MD_TYPE_COMPOUND_VIEW = "MD_TYPE_COMPOUND_VIEW";
  public static final String OBI_SAW_SVS_UNEXPECTED_EOF = "OBI_SAW_SVS_UNEXPECTED_EOF";
  public static final String MD_TYPE_BIP_OBJECT = "MD_TYPE_BIP_OBJECT";
  public static final String MD_COL_INTER_ENUM_DEFAULT = "MD_COL_INTER_ENUM_DEFAULT";
  /**
   * Its text takes two arguments. format(MD_UNHANDLED_OBJ_OF_TYPE, "view", "map") gives "Unhandled
   * view of type: map".
   */
  public static final String MD_UNHANDLED_OBJ_OF_TYPE = "MD_UNHANDLED_OBJ_OF_TYPE";
  public static final String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR";
  /**
   * Its text has one placeholder, filled by format with the type.
   */
  public static final String OBI_SAW_SVS_UNSUPPORTED_TYPE = "OBI_SAW_SVS_UNSUPPORTED_TYPE";
  public static final String EXPR_COMP_OPER_ENUM_GREATER_OR_EQ = "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ";
  public static final String MD_TYPE_PRESENTATION_COLUMN = "MD_TYPE_PRESENTATION_COLUMN";
  public static final String OBI_INVOCATION_ERR = "OBI_INVOCATION_ERR";
  public static final String MD_TYPE_FOLDER = "MD_TYPE_FOLDER";
  public static final String OBI_SAW_SVS_EXPECTING_START_STRING = "OBI_SAW_SVS_EXPECTING_START_STRING";
  public static final String MD_TYPE_PRESENTATION_COLUMN_LEVEL = "MD_TYPE_PRESENTATION_COLUMN_LEVEL";
  public static final String DM_INVALID_MODEL = "DM_INVALID_MODEL";
  public static final String MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW = "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW";
  public static final String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR = "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR";
  public static final String MD_TYPE_TARGET_LIST_VIEW = "MD_TYPE_TARGET_LIST_VIEW";
  public static final String MD_COL_INTER_ENUM_CLIENT_EVENT = "MD_COL_INTER_ENUM_CLIENT_EVENT";
  public static final String EXPR_RANK_OPER_ENUM_BOTTOM = "EXPR_RANK_OPER_ENUM_BOTTOM";
  public static final String MD_TYPE_NO_RESULT_VIEW = "MD_TYPE_NO_RESULT_VIEW";
  public static final String EXPR_COMP_OPER_ENUM_NOT_NULL = "EXPR_COMP_OPER_ENUM_NOT_NULL";
  /**
   * Its text has one placeholder, which format fills.
   */
  public static final String INVALID_XML = "INVALID_XML";
  public static final String SC_INVALID_USER_PSWD = "SC_INVALID_USER_PSWD";
  public static final String OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR = "OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR";
  public static final String MD_TYPE_TRELLIS_VIEW = "MD_TYPE_TRELLIS_VIEW";
  public static final String MD_TYPE_NESTED_REQUEST_VIEW = "MD_TYPE_NESTED_REQUEST_VIEW";
  public static final String OBI_METADATA_SVS_ERROR = "OBI_METADATA_SVS_ERROR";
  public static final String MD_TYPE_PIVOT_TABLE_VIEW = "MD_TYPE_PIVOT_TABLE_VIEW";
  public static final String EXPR_COMP_OPER_ENUM_NULL = "EXPR_COMP_OPER_ENUM_NULL";
  public static final String MD_TYPE_BRIEFING_BOOK = "MD_TYPE_BRIEFING_BOOK";
  /**
   * Its text takes two folder names in order. The first replaces {0} and the second replaces {1}.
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
  public static final String MD_TYPE_HEATMAP_VIEW = "MD_TYPE_HEATMAP_VIEW";
  public static final String OBI_QUERY_SVS_ERROR = "OBI_QUERY_SVS_ERROR";
  public static final String EXPR_LIST_OPER_ENUM_CONTAINS_ALL = "EXPR_LIST_OPER_ENUM_CONTAINS_ALL";
  public static final String EXPR_RANK_OPER_ENUM_TOP = "EXPR_RANK_OPER_ENUM_TOP";
  public static final String EXPR_LIST_OPER_ENUM_ENDS_WITH = "EXPR_LIST_OPER_ENUM_ENDS_WITH";
  /**
   * Its text has one placeholder and ends with a space after it, which stays in the result.
   */
  public static final String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE";
  public static final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";
  /**
   * Its text takes two arguments: the delimiter first, then the text that was searched.
   */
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
   * Its text has one placeholder, which format fills with the object in question.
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
  public static final String MD_TYPE_METADATAOBJ_LINK = "MD_TYPE_METADATAOBJ_LINK";
  public static final String OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR = "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR";
  public static final String MD_TYPE_MAP_VIEW = "MD_TYPE_MAP_VIEW";
  public static final String MD_TYPE_VIEW_SELECTOR_VIEW = "MD_TYPE_VIEW_SELECTOR_VIEW";
  public static final String MD_TYPE_TABLE_VIEW = "MD_TYPE_TABLE_VIEW";
  public static final String EXPR_COMP_OPER_ENUM_GREATER = "EXPR_COMP_OPER_ENUM_GREATER";
  public static final String OBI_SVS_ERROR = "OBI_SVS_ERROR";
  /**
   * Its text has one placeholder, filled by format with the type name.
   */
  public static final String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE";
  public static final String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA";
  public static final String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION";
  public static final String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";
  public static final String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT";
  /**
   * Its text has one placeholder, so callers pass the detail message to format.
   */
  public static final String MD_ERROR = "MD_ERROR";
  /**
   * Its text has one placeholder, which format fills with the type.
   */
  public static final String MD_INVALID_TYPE = "MD_INVALID_TYPE";
  /**
   * The last key. It must stay in step with the final row of contents if either list is edited.
   */
  public static final String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ";
}
