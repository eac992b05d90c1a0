/*
 * Supplies Hebrew display text for a set of message keys: error messages, names of catalog and
 * view types, and labels for comparison, list and rank operators. The contents table pairs each
 * key with its text. getContents hands that table to ListResourceBundle, which turns it into a
 * lookup map the first time any key is requested. The string constants at the end spell out the
 * same keys, so callers can name a key through a constant instead of typing its text. Values that
 * hold {0} or {1} are patterns whose numbered slots a caller fills in; this class never
 * substitutes anything itself.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a Hebrew locale because its name is the base name
 * followed by the language suffix. A key not found here is looked up in the parent bundle chain
 * that getBundle sets up, and getString throws MissingResourceException only if no bundle in that
 * chain has the key. As a ListResourceBundle, all text lives in the class itself rather than in a
 * properties file, so the Hebrew strings need no separate file encoding.
 */
public class JBIPSSvsBundle_iw extends ListResourceBundle {
  /**
   * Each row is a two-element pair: a String key in slot 0 and its Hebrew value in slot 1.
   * ListResourceBundle reads every row once, and a null key or value in any row makes that first
   * load fail with NullPointerException. If two rows shared a key, the later row would replace the
   * earlier one in the lookup map. Keys are matched exactly, case included, so a row's key must
   * equal the constant of the same name below.
   */
  static final Object[][] contents = new Object[][] { 
	{"SEARCH_FOLDER_NOT_SHARED_FOLDER","התיקייה {0} אינה תחת תיקייה משותפת"}, 
	{"MD_TYPE_VIZ_CHART_VIEW","תרשים המחשה"}, 
	{"MD_TYPE_TITLE_VIEW","כותרת"}, 
	{"MD_TYPE_GLOBAL_FILTER_VIEW","מנחה"}, 
	{"MD_TYPE_HEADLINE_VIEW","אריח הביצועים"}, 
	{"OBI_RPDMETADATA_SVS_ODBC_ERROR","שגיאת ODBC"}, 
	{"MD_TYPE_DASHBOARD_FOLDER","תיקיית לוח מידע"}, 
	{"MD_TYPE_DVT_FUNNEL_VIEW","משפך"}, 
	{"OBI_TAG_SVS_ERROR","שגיאת שירות תגיות"}, 
	{"MD_COL_INTER_ENUM_DRILL","תחקור"}, 
	{"OBI_INTERACTION_SVS_ERROR","שגיאת שירות אינטראקציה"}, 
	{"MD_TYPE_FILTER","מסנן"}, 
	{"EXPR_COMP_OPER_ENUM_LESS_OR_EQ","קטן או שווה ל-"}, 
	{"MD_CATALOG_ROOT","שורש קטלוג"}, 
	{"EXPR_COMP_OPER_ENUM_BETWEEN","הוא בין"}, 
	{"MD_TYPE_REGULAR_COLUMN","עמודה רגילה"}, 
	{"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH","נתיב לא תקף של אובייקט קטלוג"}, 
	{"MD_TYPE_DVT_CHART_VIEW","תרשים"}, 
	{"MD_TYPE_DERIVED_COLUMN","עמודה נגזרת"}, 
	{"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE","סוג לא תקף של אובייקט קטלוג"}, 
	{"OBI_SECURITY_SVS_OPSS_ERROR","שגיאת OPSS"}, 
	{"OBI_SAW_SVS_DATAMODEL_VIEW_ERROR","View לא צוין"}, 
	{"MD_TYPE_ANALYZER_VIEW","מנתח (Analyzer)"}, 
	{"OBI_RPDMETADATA_SVS_ERROR","שגיאת RPD"}, 
	{"MD_TYPE_HIERARCHICAL_COLUMN","עמודה היררכית"}, 
	{"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML","קובץ xml לא תקף של אובייקט קטלוג"}, 
	{"MD_TYPE_TICKER_VIEW","טקסט רץ"}, 
	{"MD_TYPE_HTML_VIEW","HTML"}, 
	{"MD_UNABLE_TO_FETCH","אי אפשר להביא מטאדטה של: {0}"}, 
	{"MD_TYPE_DASHBOARD","לוח מידע"}, 
	{"MD_SHARED_FOLDERS","תיקיות משותפות"}, 
	{"MD_UNHANDLED_TYPE","סוג לא מטופל: {0}"}, 
	{"MD_TYPE_SUBJECT_AREA","תחום נושא"}, 
	{"OBI_SECURITY_SVS_LOGIN_FAILED","כשל התחברות"}, 
	{"MD_TYPE_NARRATIVE_VIEW","ציר נושא"}, 
	{"EXPR_LIST_OPER_ENUM_CONTAINS_ANY","מכיל"}, 
	{"MD_TYPE_SELECTION_VIEW","בחירה"}, 
	{"EXPR_LIST_OPER_ENUM_LIKE","כמו (התאמת תבנית)"}, 
	{"MD_TYPE_SQL_VIEW","SQL"}, 
	{"OBI_COMPONENT_SVS_ERROR","שגיאת שירות רכיב"}, 
	{"MD_TYPE_DASHBOARD_PAGE","דף לוח מידע"}, 
	{"MD_TYPE_FILTERS_VIEW","מסננים"}, 
	{"OBI_METADATA_SVS_CATALOG_OBJ_MISSING","חסר אובייקט קטלוג"}, 
	{"MD_TYPE_SAVED_COLUMN","עמודה שמורה"}, 
	{"MD_TYPE_LEGEND_VIEW","מקרא"}, 
	{"DM_INVALID_CORRELATION_ID","זיהוי מיתאם לא תקף: {0}"}, 
	{"MD_TYPE_PROJECT_INTERNAL","פרויקט (פנימי)"}, 
	{"OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED","נדחתה גישה לאובייקט קטלוג"}, 
	{"OBI_DATAMODEL_SVS_ERROR","שגיאת בקשת שירות מודל נתונים: {0}"}, 
	{"OBI_MSGDB_SVS_ERROR","שגיאת שירות Msgdb"}, 
	{"MD_TYPE_COMPOUND_VIEW","תצוגה מורכבת"}, 
	{"OBI_SAW_SVS_UNEXPECTED_EOF","סוף קובץ (EOF) בלתי צפוי"}, 
	{"MD_TYPE_BIP_OBJECT","אובייקט BIP"}, 
	{"MD_COL_INTER_ENUM_DEFAULT","ברירת מחדל"}, 
	{"MD_UNHANDLED_OBJ_OF_TYPE","{0} לא מטופל מסוג: {1}"}, 
	{"OBI_SEARCH_SVS_ERROR","שגיאת שירות חיפוש"}, 
	{"OBI_SAW_SVS_UNSUPPORTED_TYPE","סוג לא נתמך {0}"}, 
	{"EXPR_COMP_OPER_ENUM_GREATER_OR_EQ","גדול מ- או שווה ל-"}, 
	{"MD_TYPE_PRESENTATION_COLUMN","עמודת תצוגה"}, 
	{"OBI_INVOCATION_ERR","שגיאה בהפעלת שירות"}, 
	{"MD_TYPE_FOLDER","תיקייה"}, 
	{"OBI_SAW_SVS_EXPECTING_START_STRING","השורה צריכה להתחיל במחרוזת {0}"}, 
	{"MD_TYPE_PRESENTATION_COLUMN_LEVEL","רמת עמודת תצוגה"}, 
	{"DM_INVALID_MODEL","מודל נתונים לא תקף"}, 
	{"MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW","איסוף נתוני בקרת מסנן"}, 
	{"OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR","סוג המקור לא ידוע: {0}"}, 
	{"MD_TYPE_TARGET_LIST_VIEW","רשימת יעד"}, 
	{"MD_COL_INTER_ENUM_CLIENT_EVENT","שלח אירועי אב-בן"}, 
	{"EXPR_RANK_OPER_ENUM_BOTTOM","מדורג אחרון"}, 
	{"MD_TYPE_NO_RESULT_VIEW","אין תוצאות"}, 
	{"EXPR_COMP_OPER_ENUM_NOT_NULL","אינו ריק (null)"}, 
	{"INVALID_XML","XML לא תקף {0}"}, 
	{"SC_INVALID_USER_PSWD","שם המשתמש ו/או הסיסמה אינם תקפים"}, 
	{"OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR","מקור מודל הנתונים לא צוין"}, 
	{"MD_TYPE_TRELLIS_VIEW","תצוגת Trellis"}, 
	{"MD_TYPE_NESTED_REQUEST_VIEW","בקשה מקוננת"}, 
	{"OBI_METADATA_SVS_ERROR","שגיאת שירות מטאדטה"}, 
	{"MD_TYPE_PIVOT_TABLE_VIEW","טבלת ציר"}, 
	{"EXPR_COMP_OPER_ENUM_NULL","הוא null"}, 
	{"MD_TYPE_BRIEFING_BOOK","ספר תקציר"}, 
	{"SEARCH_FOLDER_NOT_UNDER_FOLDER","התיקייה {0} אינה תחת {1}"}, 
	{"MD_COL_INTER_ENUM_WRITEBACK","כתיבה חוזרת"}, 
	{"MD_COL_INTER_ENUM_ACTION","נווט לתנועה"}, 
	{"MD_TYPE_PRESENTATION_TABLE","טבלת תצוגה"}, 
	{"EXPR_LIST_OPER_ENUM_NOT_LIKE","אינו LIKE  (התאמת תבנית)"}, 
	{"EXPR_COMP_OPER_ENUM_EQUAL","שווה ל-"}, 
	{"MD_TYPE_GLOBAL_FILTER_PROMPT","הנחיה לאיסוף נתונים"}, 
	{"MD_TYPE_BISEARCH_OBJECT","BISearch: אובייקט תצורת Crawl"}, 
	{"OBI_METADATA_SVS_CATALOG_OBJ_EXISTS","אובייקט קטלוג קיים"}, 
	{"OBI_QUERY_SVS_ERROR","שגיאת שירות שאילתא"}, 
	{"EXPR_LIST_OPER_ENUM_CONTAINS_ALL","מכיל הכל"}, 
	{"EXPR_RANK_OPER_ENUM_TOP","מדורג ראשון"}, 
	{"EXPR_LIST_OPER_ENUM_ENDS_WITH","מסתיים ב-"}, 
	{"TAG_INVALID_TAG_VALUE","ערך תגית לא תקף: {0} "}, 
	{"MD_TYPE_DASHBOARD_ACTION_LINK_MENU","תפריט קישור לפעולת לוח מידע"}, 
	{"OBI_SAW_SVS_EXPECTING_DELIM","התוחם {0} לא נמצא ב-{1}"}, 
	{"MD_TYPE_DVT_MICRO_CHART_VIEW","תרשים מיקרו"}, 
	{"EXPR_SPEC_OPER_ENUM_PROMPTED","מונחה"}, 
	{"MD_TYPE_SAVED_REGULAR_COLUMN","עמודה רגילה שמורה"}, 
	{"MD_TYPE_SEGMENT_VIEW","מקטע"}, 
	{"MD_TYPE_TREEMAP_VIEW","מפת עץ"}, 
	{"OBI_SAW_SVS_DATAMODEL_ERROR","SAW שגיאת שירות מודל נתונים"}, 
	{"DM_INVALID_COLUMN","עמודה לא תקפה"}, 
	{"EXPR_LIST_OPER_ENUM_NOT_IN","אינו נמצא ב-"}, 
	{"DM_INVALID_SA","תחום נושא לא תקף "}, 
	{"MD_INVALID_XML","XML לא תקף לאובייקט מטאדטה: {0}"}, 
	{"MD_MISSING_ID","זיהוי אובייקט מטאדטה לא צוין"}, 
	{"OBI_METADATA_RESOLVER_SVS_ERROR","שגיאת שירות מפענח מטאדטה"}, 
	{"MD_COL_INTER_ENUM_NONE","ללא"}, 
	{"OBI_EXPORT_SVS_ERROR","שגיאת שירות יצוא"}, 
	{"MD_TYPE_DASHBOARD_ACTION_LINK","קישור לפעולת לוח מידע"}, 
	{"OBI_SECURITY_SVS_ERROR","שגיאת שירות אבטחה"}, 
	{"MD_TYPE_SWITCH_GROUP_COLUMN","החלפת קבוצת עמודות\n         "}, 
	{"MD_TYPE_COLUMN_SELECTOR_VIEW","בורר עמודות"}, 
	{"EXPR_LIST_OPER_ENUM_BEGIN_WITH","מתחיל ב-"}, 
	{"EXPR_COMP_OPER_ENUM_LESS","קטן מ-"}, 
	{"MD_TYPE_PROJECT","פרויקט"}, 
	{"MD_TYPE_REPORT","דוח"}, 
	{"EXPR_LIST_OPER_ENUM_IN","נמצא ב-"}, 
	{"EXPR_LIST_OPER_ENUM_NOT_CONTAINS","לא מכיל"}, 
	{"OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR","זיהויים וסוגים של View לא תואמים"}, 
	{"MD_TYPE_MAP_VIEW","תצוגת מפה"}, 
	{"MD_TYPE_VIEW_SELECTOR_VIEW","בורר תצוגות"}, 
	{"MD_TYPE_TABLE_VIEW","טבלה"}, 
	{"EXPR_COMP_OPER_ENUM_GREATER","גדול מ-"}, 
	{"OBI_SVS_ERROR","שגיאת שירות"}, 
	{"MD_ERROR_CREATE_OBJ_OF_TYPE","שגיאה ביצירת אובייקט מסוג: {0}"}, 
	{"DM_INVALID_COLUMN_FORMULA","נוסחת עמודה לא תקפה"}, 
	{"MD_TYPE_DASHBOARD_SECTION","מקטע לוח מידע"}, 
	{"MD_TYPE_DVT_GAUGE_VIEW","שעון"}, 
	{"MD_TYPE_DASHBOARD_PROMPT","תצוגת מנחה לוח מידע"}, 
	{"MD_ERROR","שגיאת מטאדטה: {0}"}, 
	{"MD_INVALID_TYPE","סוג לא תקף: {0}"}, 
	{"EXPR_COMP_OPER_ENUM_NOT_EQ","אינו שווה ל-"} 
  };

  /**
   * ResourceBundle.getBundle creates the bundle by reflection through a public no-argument
   * constructor, so this constructor must stay public and parameterless. It has no state of its
   * own to set up.
   */
  public JBIPSSvsBundle_iw() {	
  }

  /**
   * ListResourceBundle calls this, not application code on the usual path, the first time a lookup
   * needs the map. The base class copies the pairs into its own map and does not call this again
   * for that bundle instance.
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static array itself, so every instance starts from the same rows. Because
    // the base class caches the pairs after the first read, editing this array after a lookup has
    // happened would not change the text that an already-loaded instance returns.
    return contents;
  }

  /**
   * Each constant's value is identical to its own name and to a key in the table, and the
   * constants appear in the order of the rows above. Passing MD_TYPE_FOLDER to getString, for
   * example, returns the value in the row keyed MD_TYPE_FOLDER. Renaming a key means changing both
   * the row and the constant; otherwise lookups through the constant fall through to the parent
   * bundle or fail.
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
   * The value for this key has one slot, {0}. Formatted with java.text.MessageFormat and the
   * single argument "Sales", the slot is replaced by Sales at the position it holds inside the
   * Hebrew sentence, so the target language keeps its own word order around the inserted name.
   */
  public static final String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH";
  public static final String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD";
  public static final String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS";
  public static final String MD_UNHANDLED_TYPE = "MD_UNHANDLED_TYPE";
  public static final String MD_TYPE_SUBJECT_AREA = "MD_TYPE_SUBJECT_AREA";
  public static final String OBI_SECURITY_SVS_LOGIN_FAILED = "OBI_SECURITY_SVS_LOGIN_FAILED";
  public static final String MD_TYPE_NARRATIVE_VIEW = "MD_TYPE_NARRATIVE_VIEW";
  /**
   * The EXPR_ keys name operator choices grouped by kind: comparison, list, rank and a prompted
   * marker. Their values are plain labels with no slots, so they are shown as stored and need no
   * formatting step.
   */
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
  public static final String DM_INVALID_CORRELATION_ID = "DM_INVALID_CORRELATION_ID";
  public static final String MD_TYPE_PROJECT_INTERNAL = "MD_TYPE_PROJECT_INTERNAL";
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED = "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED";
  public static final String OBI_DATAMODEL_SVS_ERROR = "OBI_DATAMODEL_SVS_ERROR";
  public static final String OBI_MSGDB_SVS_ERROR = "OBI_MSGDB_SVS_ERROR";
  public static final String MD_TYPE_COMPOUND_VIEW = "MD_TYPE_COMPOUND_VIEW";
  public static final String OBI_SAW_SVS_UNEXPECTED_EOF = "OBI_SAW_SVS_UNEXPECTED_EOF";
  public static final String MD_TYPE_BIP_OBJECT = "MD_TYPE_BIP_OBJECT";
  public static final String MD_COL_INTER_ENUM_DEFAULT = "MD_COL_INTER_ENUM_DEFAULT";
  /**
   * This key's text uses two slots. With MessageFormat arguments ("Report", "X"), {0} takes
   * "Report" and {1} takes "X". The numbers refer to argument positions, not to where the slots
   * sit in the string, so a caller must pass the object first and the type second.
   */
  public static final String MD_UNHANDLED_OBJ_OF_TYPE = "MD_UNHANDLED_OBJ_OF_TYPE";
  public static final String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR";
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
  public static final String INVALID_XML = "INVALID_XML";
  /**
   * Unlike most error keys here, this value has no slot, so any arguments passed when formatting
   * it are ignored and the message reads the same for every failed login.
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
   * Two slots again, with {0} placed before {1} in this value. A caller that passes only one
   * argument gets {1} printed literally by MessageFormat, since a missing argument leaves its slot
   * text in place.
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
  public static final String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE";
  public static final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";
  /**
   * In this value, {0} is the delimiter that was looked for and {1} is the text searched. Swapping
   * the caller's arguments would produce a readable but misleading message rather than an error,
   * so argument order matters here.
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
  public static final String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE";
  public static final String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA";
  public static final String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION";
  public static final String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";
  public static final String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT";
  public static final String MD_ERROR = "MD_ERROR";
  public static final String MD_INVALID_TYPE = "MD_INVALID_TYPE";
  /**
   * Last constant. Adding a message means adding both a row to contents and a constant here with
   * the same text, since nothing in this class checks that the two lists match.
   */
  public static final String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ";

}
