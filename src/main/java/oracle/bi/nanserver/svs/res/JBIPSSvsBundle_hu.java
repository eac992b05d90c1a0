/*
 * Supplies Hungarian text for service error messages, metadata object type names, column
 * interaction options and expression operator labels, as a java.util.ListResourceBundle keyed by
 * string. The standard resource lookup calls getContents, which hands back the shared static
 * contents table of key and value pairs. The public String constants after the table repeat the
 * keys, so callers can name a message without writing a literal. Some values carry {0} or {1}
 * placeholders to be filled in when the message is formatted. A key that is not found here falls
 * through to the parent bundle that ResourceBundle.getBundle links in.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for a Hungarian locale because of the _hu suffix on
 * the base name JBIPSSvsBundle. ListResourceBundle builds its own lookup map from the pairs
 * getContents returns, so the class only supplies data. A key missing here is searched in the
 * parent bundle next, and getString throws MissingResourceException when no bundle in the chain
 * has it.
 */
public class JBIPSSvsBundle_hu extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this itself and reads it once, when the bundle builds its lookup map
   * on first use. After that point, changes made to the returned array are not seen by getString
   * or getObject. The method is declared public although the inherited one is protected, so other
   * code can also read the raw pairs.
   */
  public Object[][] getContents()
  {
    // Returns the one static array itself rather than a copy, so every instance of this bundle
    // shares the same table.
    return contents;
  }
  
  static final Object[][] contents = { { "SEARCH_FOLDER_NOT_SHARED_FOLDER", "A(z) {0} mappa nem tal\u00E1lhat\u00F3 a megosztott mappa alatt" }, //$NON-NLS-1$//$NON-NLS-2$
    { "MD_TYPE_VIZ_CHART_VIEW", "Viz diagram" }, //$NON-NLS-1$
    { "MD_TYPE_TITLE_VIEW", "C\u00EDm" }, //$NON-NLS-1$
    { "MD_TYPE_GLOBAL_FILTER_VIEW", "Prompt" }, //$NON-NLS-1$
    { "MD_TYPE_HEADLINE_VIEW", "Teljes\u00EDtm\u00E9ny-mozaik" }, //$NON-NLS-1$
    { "OBI_RPDMETADATA_SVS_ODBC_ERROR", "ODBC hiba" }, //$NON-NLS-1$
    { "MD_TYPE_DASHBOARD_FOLDER", "Ir\u00E1ny\u00EDt\u00F3pult mapp\u00E1ja" }, //$NON-NLS-1$
    { "MD_TYPE_DVT_FUNNEL_VIEW", "T\u00F6lcs\u00E9r" }, //$NON-NLS-1$
    { "OBI_TAG_SVS_ERROR", "Hiba a c\u00EDmkeszolg\u00E1ltat\u00E1sn\u00E1l" }, //$NON-NLS-1$
    { "MD_COL_INTER_ENUM_DRILL", "R\u00E9szletez\u00E9s" }, //$NON-NLS-1$
    { "OBI_INTERACTION_SVS_ERROR", "Kapcsolati tev\u00E9kenys\u00E9g szolg\u00E1ltat\u00E1si hib\u00E1ja" }, //$NON-NLS-1$
    { "MD_TYPE_FILTER", "Sz\u0171r\u0151" }, //$NON-NLS-1$
    { "EXPR_COMP_OPER_ENUM_LESS_OR_EQ", "kisebb vagy egyenl\u0151, mint" }, //$NON-NLS-1$
    { "MD_CATALOG_ROOT", "Katal\u00F3gus gy\u00F6k\u00E9releme" }, //$NON-NLS-1$
    { "EXPR_COMP_OPER_ENUM_BETWEEN", "k\u00F6z\u00F6tti" }, //$NON-NLS-1$
    { "MD_TYPE_REGULAR_COLUMN", "Norm\u00E1l oszlop" }, //$NON-NLS-1$
    { "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH", "A katal\u00F3gusobjektumban \u00E9rv\u00E9nytelen el\u00E9r\u00E9si \u00FAt" }, //$NON-NLS-1$
    { "MD_TYPE_DVT_CHART_VIEW", "Diagram" }, //$NON-NLS-1$
    { "MD_TYPE_DERIVED_COLUMN", "Sz\u00E1rmaztatott oszlop" }, //$NON-NLS-1$
    { "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE", "A katal\u00F3gusobjektumban \u00E9rv\u00E9nytelen t\u00EDpus" }, //$NON-NLS-1$
    { "OBI_SECURITY_SVS_OPSS_ERROR", "OPSS hiba" }, //$NON-NLS-1$
    { "OBI_SAW_SVS_DATAMODEL_VIEW_ERROR", "Nincs megadva n\u00E9zet" }, //$NON-NLS-1$
    { "MD_TYPE_ANALYZER_VIEW", "Elemz\u0151" }, //$NON-NLS-1$
    { "OBI_RPDMETADATA_SVS_ERROR", "RPD hiba" }, //$NON-NLS-1$
    { "MD_TYPE_HIERARCHICAL_COLUMN", "Hierarchikus oszlop" }, //$NON-NLS-1$
    { "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML", "A katal\u00F3gusobjektumban \u00E9rv\u00E9nytelen XML" }, //$NON-NLS-1$
    { "MD_TYPE_TICKER_VIEW", "Fut\u00F3 sz\u00F6veg" }, //$NON-NLS-1$
    { "MD_TYPE_HTML_VIEW", "HTML" }, //$NON-NLS-1$
    { "MD_UNABLE_TO_FETCH", "Nem olvashat\u00F3k be a(z) {0} metaadatai" }, //$NON-NLS-1$
    { "MD_TYPE_DASHBOARD", "Ir\u00E1ny\u00EDt\u00F3pult" }, //$NON-NLS-1$
    { "MD_SHARED_FOLDERS", "Megosztott mapp\u00E1k" }, //$NON-NLS-1$
    { "MD_UNHANDLED_TYPE", "Kezeletlen t\u00EDpus: {0}" }, //$NON-NLS-1$
    { "MD_TYPE_SUBJECT_AREA", "T\u00E9mak\u00F6r" }, //$NON-NLS-1$
    { "OBI_SECURITY_SVS_LOGIN_FAILED", "A bejelentkez\u00E9s nem siker\u00FClt" }, //$NON-NLS-1$
    { "MD_TYPE_NARRATIVE_VIEW", "Sz\u00F6veges le\u00EDr\u00E1s" }, //$NON-NLS-1$
    { "EXPR_LIST_OPER_ENUM_CONTAINS_ANY", "b\u00E1rmelyiket tartalmazza" }, //$NON-NLS-1$
    { "MD_TYPE_SELECTION_VIEW", "Kijel\u00F6l\u00E9s" }, //$NON-NLS-1$
    { "EXPR_LIST_OPER_ENUM_LIKE", "olyan, mint (mintailleszt\u00E9s)" }, //$NON-NLS-1$
    { "MD_TYPE_SQL_VIEW", "SQL" }, //$NON-NLS-1$
    { "OBI_COMPONENT_SVS_ERROR", "\u00D6sszetev\u0151 szolg\u00E1ltat\u00E1si hib\u00E1ja" }, //$NON-NLS-1$
    { "MD_TYPE_DASHBOARD_PAGE", "Ir\u00E1ny\u00EDt\u00F3pult lapja" }, //$NON-NLS-1$
    { "MD_TYPE_FILTERS_VIEW", "Sz\u0171r\u0151k" }, //$NON-NLS-1$
    { "OBI_METADATA_SVS_CATALOG_OBJ_MISSING", "Hi\u00E1nyzik a katal\u00F3gusobjektum" }, //$NON-NLS-1$
    { "MD_TYPE_SAVED_COLUMN", "Mentett oszlop" }, //$NON-NLS-1$
    { "MD_TYPE_LEGEND_VIEW", "Jelmagyar\u00E1zat" }, //$NON-NLS-1$
    { "DM_INVALID_CORRELATION_ID", "\u00C9rv\u00E9nytelen korrel\u00E1ci\u00F3s azonos\u00EDt\u00F3: {0}" }, //$NON-NLS-1$
    { "MD_TYPE_PROJECT_INTERNAL", "Projekt (bels\u0151)" }, //$NON-NLS-1$
    { "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED", "A katal\u00F3gusobjektum hozz\u00E1f\u00E9r\u00E9se letiltva" }, //$NON-NLS-1$
    { "OBI_DATAMODEL_SVS_ERROR", "Hiba az adatmodell-szolg\u00E1ltat\u00E1si k\u00E9relemben: {0}" }, //$NON-NLS-1$
    { "OBI_MSGDB_SVS_ERROR", "Msgdb szolg\u00E1ltat\u00E1s hib\u00E1ja" }, //$NON-NLS-1$
    { "MD_TYPE_COMPOUND_VIEW", "\u00D6sszetett megjelen\u00EDt\u00E9s" }, //$NON-NLS-1$
    { "OBI_SAW_SVS_UNEXPECTED_EOF", "V\u00E1ratlan f\u00E1jlv\u00E9g" }, //$NON-NLS-1$
    { "MD_TYPE_BIP_OBJECT", "BIP objektum" }, //$NON-NLS-1$
    { "MD_COL_INTER_ENUM_DEFAULT", "Alap\u00E9rtelmezett" }, //$NON-NLS-1$
    { "MD_UNHANDLED_OBJ_OF_TYPE", "Kezeletlen {1} t\u00EDpus\u00FA {0}" }, //$NON-NLS-1$
    { "OBI_SEARCH_SVS_ERROR", "Hiba a keres\u00E9si szolg\u00E1ltat\u00E1sn\u00E1l" }, //$NON-NLS-1$
    { "OBI_SAW_SVS_UNSUPPORTED_TYPE", "A(z) {0} t\u00EDpus nem t\u00E1mogatott" }, //$NON-NLS-1$
    { "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ", "nagyobb vagy egyenl\u0151, mint" }, //$NON-NLS-1$
    { "MD_TYPE_PRESENTATION_COLUMN", "Bemutat\u00F3oszlop" }, //$NON-NLS-1$
    { "OBI_INVOCATION_ERR", "Szolg\u00E1ltat\u00E1sh\u00EDv\u00E1si hiba" }, //$NON-NLS-1$
    { "MD_TYPE_FOLDER", "Mappa" }, //$NON-NLS-1$
    { "OBI_SAW_SVS_EXPECTING_START_STRING", "A sornak a(z) {0} karakterl\u00E1nccal kell kezd\u0151dni" }, //$NON-NLS-1$
    { "MD_TYPE_PRESENTATION_COLUMN_LEVEL", "Oszlop szint\u0171 bemutat\u00F3" }, //$NON-NLS-1$
    { "DM_INVALID_MODEL", "\u00C9rv\u00E9nytelen adatmodell" }, //$NON-NLS-1$
    { "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW", "Sz\u0171r\u0151vez\u00E9rl\u0151k gy\u0171jtem\u00E9nye" }, //$NON-NLS-1$
    { "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR", "Ismeretlen forr\u00E1st\u00EDpus: {0}" }, //$NON-NLS-1$
    { "MD_TYPE_TARGET_LIST_VIEW", "C\u00E9llista" }, //$NON-NLS-1$
    { "MD_COL_INTER_ENUM_CLIENT_EVENT", "F\u00F6l\u00E9rendelt \u00E9s al\u00E1rendelt esem\u00E9nyek k\u00FCld\u00E9se" }, //$NON-NLS-1$
    { "EXPR_RANK_OPER_ENUM_BOTTOM", "utols\u00F3k\u00E9nt szerepel a list\u00E1n" }, //$NON-NLS-1$
    { "MD_TYPE_NO_RESULT_VIEW", "Nincs eredm\u00E9ny" }, //$NON-NLS-1$
    { "EXPR_COMP_OPER_ENUM_NOT_NULL", "nem \u00FCres" }, //$NON-NLS-1$
    { "INVALID_XML", "\u00C9rv\u00E9nytelen XML: {0}" }, //$NON-NLS-1$
    { "SC_INVALID_USER_PSWD", "\u00C9rv\u00E9nytelen felhaszn\u00E1l\u00F3n\u00E9v \u00E9s/vagy jelsz\u00F3" }, //$NON-NLS-1$
    { "OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR", "Nincs megadva az adatmodell forr\u00E1sa" }, //$NON-NLS-1$
    { "MD_TYPE_TRELLIS_VIEW", "H\u00E1l\u00F3n\u00E9zet" }, //$NON-NLS-1$
    { "MD_TYPE_NESTED_REQUEST_VIEW", "Be\u00E1gyazott ig\u00E9nyl\u00E9s" }, //$NON-NLS-1$
    { "OBI_METADATA_SVS_ERROR", "Metaadatszolg\u00E1ltat\u00E1si hiba" }, //$NON-NLS-1$
    { "MD_TYPE_PIVOT_TABLE_VIEW", "Kimutat\u00E1st\u00E1bla" }, //$NON-NLS-1$
    { "EXPR_COMP_OPER_ENUM_NULL", "\u00FCres" }, //$NON-NLS-1$
    { "MD_TYPE_BRIEFING_BOOK", "Zsebk\u00F6nyv" }, //$NON-NLS-1$
    { "SEARCH_FOLDER_NOT_UNDER_FOLDER", "{0} mappa nem tal\u00E1lhat\u00F3 a(z) {1} alatt" }, //$NON-NLS-1$
    { "MD_COL_INTER_ENUM_WRITEBACK", "Vissza\u00EDr\u00E1s" }, //$NON-NLS-1$
    { "MD_COL_INTER_ENUM_ACTION", "Navig\u00E1l\u00E1s tranzakci\u00F3hoz" }, //$NON-NLS-1$
    { "MD_TYPE_PRESENTATION_TABLE", "Bemutat\u00F3t\u00E1bla" }, //$NON-NLS-1$
    { "EXPR_LIST_OPER_ENUM_NOT_LIKE", "nem olyan, mint (mintailleszt\u00E9s)" }, //$NON-NLS-1$
    { "EXPR_COMP_OPER_ENUM_EQUAL", "egyenl\u0151" }, //$NON-NLS-1$
    { "MD_TYPE_GLOBAL_FILTER_PROMPT", "Promptgy\u0171jtem\u00E9ny" }, //$NON-NLS-1$
    { "MD_TYPE_BISEARCH_OBJECT", "BISearch bej\u00E1r\u00E1s konfigur\u00E1ci\u00F3s objektuma" }, //$NON-NLS-1$
    { "OBI_METADATA_SVS_CATALOG_OBJ_EXISTS", "L\u00E9tezik a katal\u00F3gusobjektum" }, //$NON-NLS-1$
    { "OBI_QUERY_SVS_ERROR", "Lek\u00E9rdez\u00E9s szolg\u00E1ltat\u00E1si hib\u00E1ja" }, //$NON-NLS-1$
    { "EXPR_LIST_OPER_ENUM_CONTAINS_ALL", "mindet tartalmazza" }, //$NON-NLS-1$
    { "EXPR_RANK_OPER_ENUM_TOP", "els\u0151k\u00E9nt szerepel a list\u00E1n" }, //$NON-NLS-1$
    { "EXPR_LIST_OPER_ENUM_ENDS_WITH", "erre v\u00E9gz\u0151dik" }, //$NON-NLS-1$
    { "TAG_INVALID_TAG_VALUE", "\u00C9rv\u00E9nytelen c\u00EDmke\u00E9rt\u00E9k: {0} " }, //$NON-NLS-1$
    { "MD_TYPE_DASHBOARD_ACTION_LINK_MENU", "Ir\u00E1ny\u00EDt\u00F3pult m\u0171velethivatkoz\u00E1si men\u00FCje" }, //$NON-NLS-1$
    { "OBI_SAW_SVS_EXPECTING_DELIM", "Nem tal\u00E1lhat\u00F3 a(z) {0} tagol\u00F3karakter ebben: {1}" }, //$NON-NLS-1$
    { "MD_TYPE_DVT_MICRO_CHART_VIEW", "Mikrodiagram" }, //$NON-NLS-1$
    { "EXPR_SPEC_OPER_ENUM_PROMPTED", "bek\u00E9rend\u0151" }, //$NON-NLS-1$
    { "MD_TYPE_SAVED_REGULAR_COLUMN", "Mentett szok\u00E1sos oszlop" }, //$NON-NLS-1$
    { "MD_TYPE_SEGMENT_VIEW", "Szegmens" }, //$NON-NLS-1$
    { "MD_TYPE_TREEMAP_VIEW", "Fat\u00e9rk\u00e9p" }, //$NON-NLS-1$
    { "OBI_SAW_SVS_DATAMODEL_ERROR", "SAW adatmodell szolg\u00E1ltat\u00E1si hib\u00E1ja" }, //$NON-NLS-1$
    { "DM_INVALID_COLUMN", "\u00C9rv\u00E9nytelen oszlop" }, //$NON-NLS-1$
    { "EXPR_LIST_OPER_ENUM_NOT_IN", "nem r\u00E9sze a k\u00F6vetkez\u0151nek:" }, //$NON-NLS-1$
    { "DM_INVALID_SA", "\u00C9rv\u00E9nytelen t\u00E9mak\u00F6r" }, //$NON-NLS-1$
    { "MD_INVALID_XML", "\u00C9rv\u00E9nytelen XML a(z) {0} metaadat-objektum r\u00E9sz\u00E9re" }, //$NON-NLS-1$
    { "MD_MISSING_ID", "A metaadat-objektum azonos\u00EDt\u00F3ja nem lett megadva" }, //$NON-NLS-1$
    { "OBI_METADATA_RESOLVER_SVS_ERROR", "Metaadat-felold\u00F3 szolg\u00E1ltat\u00E1si hib\u00E1ja" }, //$NON-NLS-1$
    { "MD_COL_INTER_ENUM_NONE", "Egyik sem" }, //$NON-NLS-1$
    { "OBI_EXPORT_SVS_ERROR", "Export\u00E1l\u00E1s szolg\u00E1ltat\u00E1si hib\u00E1ja" }, //$NON-NLS-1$
    { "MD_TYPE_DASHBOARD_ACTION_LINK", "Ir\u00E1ny\u00EDt\u00F3pult m\u0171velethivatkoz\u00E1sa" }, //$NON-NLS-1$
    { "OBI_SECURITY_SVS_ERROR", "Biztons\u00E1gi szolg\u00E1ltat\u00E1s hib\u00E1ja" }, //$NON-NLS-1$
    { "MD_TYPE_SWITCH_GROUP_COLUMN", "\u00C1tkapcsol\u00E1s csoportos\u00EDt\u00F3 oszlopra" }, //$NON-NLS-1$
    { "MD_TYPE_COLUMN_SELECTOR_VIEW", "Oszlopv\u00E1laszt\u00F3" }, //$NON-NLS-1$
    { "EXPR_LIST_OPER_ENUM_BEGIN_WITH", "ezzel kezd\u0151dik" }, //$NON-NLS-1$
    { "EXPR_COMP_OPER_ENUM_LESS", "kisebb, mint" }, //$NON-NLS-1$
    { "MD_TYPE_PROJECT", "Projekt" }, //$NON-NLS-1$
    { "MD_TYPE_REPORT", "Kimutat\u00E1s" }, //$NON-NLS-1$
    { "EXPR_LIST_OPER_ENUM_IN", "r\u00E9sze a k\u00F6vetkez\u0151nek:" }, //$NON-NLS-1$
    { "EXPR_LIST_OPER_ENUM_NOT_CONTAINS", "nem tartalmaz" }, //$NON-NLS-1$
    { "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR", "Elt\u00E9r\u0151 n\u00E9zetazonos\u00EDt\u00F3k \u00E9s t\u00EDpusok" }, //$NON-NLS-1$
    { "MD_TYPE_MAP_VIEW", "T\u00E9rk\u00E9p n\u00E9zet" }, //$NON-NLS-1$
    { "MD_TYPE_VIEW_SELECTOR_VIEW", "N\u00E9zetv\u00E1laszt\u00F3" }, //$NON-NLS-1$
    { "MD_TYPE_TABLE_VIEW", "T\u00E1bla" }, //$NON-NLS-1$
    { "EXPR_COMP_OPER_ENUM_GREATER", "nagyobb, mint" }, //$NON-NLS-1$
    { "OBI_SVS_ERROR", "Szolg\u00E1ltat\u00E1si hiba" }, //$NON-NLS-1$
    { "MD_ERROR_CREATE_OBJ_OF_TYPE", "Hiba a(z) {0} objektumt\u00EDpus l\u00E9trehoz\u00E1sakor" }, //$NON-NLS-1$
    { "DM_INVALID_COLUMN_FORMULA", "\u00C9rv\u00E9nytelen oszlopk\u00E9plet" }, //$NON-NLS-1$
    { "MD_TYPE_DASHBOARD_SECTION", "Ir\u00E1ny\u00EDt\u00F3pult szakasza" }, //$NON-NLS-1$
    { "MD_TYPE_DVT_GAUGE_VIEW", "M\u00E9r\u0151" }, //$NON-NLS-1$
    { "MD_TYPE_DASHBOARD_PROMPT", "Ir\u00E1ny\u00EDt\u00F3pult promptj\u00E1nak megtekint\u00E9se" }, //$NON-NLS-1$
    { "MD_ERROR", "Metaadat hiba: {0}" }, //$NON-NLS-1$
    { "MD_INVALID_TYPE", "\u00C9rv\u00E9nytelen t\u00EDpus: {0}" }, //$NON-NLS-1$
    { "EXPR_COMP_OPER_ENUM_NOT_EQ", "nem egyenl\u0151" }  //$NON-NLS-1$
  };
  
  /**
   * This constant and the ones after it hold their own identifier as their text. A constant's text
   * must match a key in contents exactly, case included, or a lookup with it misses here and goes
   * to the parent bundle. They are compile-time constants, so javac copies their values into the
   * classes that use them, and a change here takes effect in those classes only after they are
   * recompiled. This key's value has one placeholder, the folder name, which is filled in before
   * "mappa".
   */
  public final static String SEARCH_FOLDER_NOT_SHARED_FOLDER = "SEARCH_FOLDER_NOT_SHARED_FOLDER"; //$NON-NLS-1$
  public final static String MD_TYPE_VIZ_CHART_VIEW = "MD_TYPE_VIZ_CHART_VIEW"; //$NON-NLS-1$
  public final static String MD_TYPE_TITLE_VIEW = "MD_TYPE_TITLE_VIEW"; //$NON-NLS-1$
  public final static String MD_TYPE_GLOBAL_FILTER_VIEW = "MD_TYPE_GLOBAL_FILTER_VIEW"; //$NON-NLS-1$
  public final static String MD_TYPE_HEADLINE_VIEW = "MD_TYPE_HEADLINE_VIEW"; //$NON-NLS-1$
  /**
   * The OBI_ keys name failures of individual services. Most of their values are fixed sentences
   * with no arguments, so getString alone gives the final text.
   */
  public final static String OBI_RPDMETADATA_SVS_ODBC_ERROR = "OBI_RPDMETADATA_SVS_ODBC_ERROR"; //$NON-NLS-1$
  public final static String MD_TYPE_DASHBOARD_FOLDER = "MD_TYPE_DASHBOARD_FOLDER"; //$NON-NLS-1$
  public final static String MD_TYPE_DVT_FUNNEL_VIEW = "MD_TYPE_DVT_FUNNEL_VIEW"; //$NON-NLS-1$
  public final static String OBI_TAG_SVS_ERROR = "OBI_TAG_SVS_ERROR"; //$NON-NLS-1$
  /**
   * MD_COL_INTER_ENUM_ keys label column interaction choices: drill, default, client event,
   * writeback, action and none. None of their values has a placeholder.
   */
  public final static String MD_COL_INTER_ENUM_DRILL = "MD_COL_INTER_ENUM_DRILL"; //$NON-NLS-1$
  public final static String OBI_INTERACTION_SVS_ERROR = "OBI_INTERACTION_SVS_ERROR"; //$NON-NLS-1$
  public final static String MD_TYPE_FILTER = "MD_TYPE_FILTER"; //$NON-NLS-1$
  /**
   * EXPR_ keys hold lowercase operator phrases. These read as the middle of a condition, for
   * example the column, then "kisebb vagy egyenlő, mint", then the value. None of the EXPR_ values
   * has a placeholder, so they can be shown as returned.
   */
  public final static String EXPR_COMP_OPER_ENUM_LESS_OR_EQ = "EXPR_COMP_OPER_ENUM_LESS_OR_EQ"; //$NON-NLS-1$
  /**
   * Plain label for the top of the catalog tree, shown as is.
   */
  public final static String MD_CATALOG_ROOT = "MD_CATALOG_ROOT"; //$NON-NLS-1$
  public final static String EXPR_COMP_OPER_ENUM_BETWEEN = "EXPR_COMP_OPER_ENUM_BETWEEN"; //$NON-NLS-1$
  public final static String MD_TYPE_REGULAR_COLUMN = "MD_TYPE_REGULAR_COLUMN"; //$NON-NLS-1$
  public final static String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH"; //$NON-NLS-1$
  public final static String MD_TYPE_DVT_CHART_VIEW = "MD_TYPE_DVT_CHART_VIEW"; //$NON-NLS-1$
  public final static String MD_TYPE_DERIVED_COLUMN = "MD_TYPE_DERIVED_COLUMN"; //$NON-NLS-1$
  public final static String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE"; //$NON-NLS-1$
  public final static String OBI_SECURITY_SVS_OPSS_ERROR = "OBI_SECURITY_SVS_OPSS_ERROR"; //$NON-NLS-1$
  public final static String OBI_SAW_SVS_DATAMODEL_VIEW_ERROR = "OBI_SAW_SVS_DATAMODEL_VIEW_ERROR"; //$NON-NLS-1$
  public final static String MD_TYPE_ANALYZER_VIEW = "MD_TYPE_ANALYZER_VIEW"; //$NON-NLS-1$
  public final static String OBI_RPDMETADATA_SVS_ERROR = "OBI_RPDMETADATA_SVS_ERROR"; //$NON-NLS-1$
  public final static String MD_TYPE_HIERARCHICAL_COLUMN = "MD_TYPE_HIERARCHICAL_COLUMN"; //$NON-NLS-1$
  public final static String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML"; //$NON-NLS-1$
  public final static String MD_TYPE_TICKER_VIEW = "MD_TYPE_TICKER_VIEW"; //$NON-NLS-1$
  public final static String MD_TYPE_HTML_VIEW = "MD_TYPE_HTML_VIEW"; //$NON-NLS-1$
  /**
   * Takes one argument, the object whose metadata could not be read. With an argument of Sales,
   * formatting gives "Nem olvashatók be a(z) Sales metaadatai": the name sits in the middle
   * because of Hungarian word order, so callers must pass it as an argument rather than append it.
   */
  public final static String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH"; //$NON-NLS-1$
  public final static String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD"; //$NON-NLS-1$
  public final static String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS"; //$NON-NLS-1$
  /**
   * The argument goes at the end. An argument of X gives "Kezeletlen típus: X".
   */
  public final static String MD_UNHANDLED_TYPE = "MD_UNHANDLED_TYPE"; //$NON-NLS-1$
  public final static String MD_TYPE_SUBJECT_AREA = "MD_TYPE_SUBJECT_AREA"; //$NON-NLS-1$
  public final static String OBI_SECURITY_SVS_LOGIN_FAILED = "OBI_SECURITY_SVS_LOGIN_FAILED"; //$NON-NLS-1$
  public final static String MD_TYPE_NARRATIVE_VIEW = "MD_TYPE_NARRATIVE_VIEW"; //$NON-NLS-1$
  public final static String EXPR_LIST_OPER_ENUM_CONTAINS_ANY = "EXPR_LIST_OPER_ENUM_CONTAINS_ANY"; //$NON-NLS-1$
  public final static String MD_TYPE_SELECTION_VIEW = "MD_TYPE_SELECTION_VIEW"; //$NON-NLS-1$
  public final static String EXPR_LIST_OPER_ENUM_LIKE = "EXPR_LIST_OPER_ENUM_LIKE"; //$NON-NLS-1$
  public final static String MD_TYPE_SQL_VIEW = "MD_TYPE_SQL_VIEW"; //$NON-NLS-1$
  public final static String OBI_COMPONENT_SVS_ERROR = "OBI_COMPONENT_SVS_ERROR"; //$NON-NLS-1$
  public final static String MD_TYPE_DASHBOARD_PAGE = "MD_TYPE_DASHBOARD_PAGE"; //$NON-NLS-1$
  public final static String MD_TYPE_FILTERS_VIEW = "MD_TYPE_FILTERS_VIEW"; //$NON-NLS-1$
  public final static String OBI_METADATA_SVS_CATALOG_OBJ_MISSING = "OBI_METADATA_SVS_CATALOG_OBJ_MISSING"; //$NON-NLS-1$
  public final static String MD_TYPE_SAVED_COLUMN = "MD_TYPE_SAVED_COLUMN"; //$NON-NLS-1$
  public final static String MD_TYPE_LEGEND_VIEW = "MD_TYPE_LEGEND_VIEW"; //$NON-NLS-1$
  /**
   * One argument, the rejected correlation identifier, which is placed after the colon.
   */
  public final static String DM_INVALID_CORRELATION_ID = "DM_INVALID_CORRELATION_ID"; //$NON-NLS-1$
  public final static String MD_TYPE_PROJECT_INTERNAL = "MD_TYPE_PROJECT_INTERNAL"; //$NON-NLS-1$
  public final static String OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED = "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED"; //$NON-NLS-1$
  /**
   * Unlike most OBI_ error keys, this value expects one argument, the detail of the failed data
   * model request, at the end.
   */
  public final static String OBI_DATAMODEL_SVS_ERROR = "OBI_DATAMODEL_SVS_ERROR"; //$NON-NLS-1$
  public final static String OBI_MSGDB_SVS_ERROR = "OBI_MSGDB_SVS_ERROR"; //$NON-NLS-1$
  public final static String MD_TYPE_COMPOUND_VIEW = "MD_TYPE_COMPOUND_VIEW"; //$NON-NLS-1$
  public final static String OBI_SAW_SVS_UNEXPECTED_EOF = "OBI_SAW_SVS_UNEXPECTED_EOF"; //$NON-NLS-1$
  public final static String MD_TYPE_BIP_OBJECT = "MD_TYPE_BIP_OBJECT"; //$NON-NLS-1$
  public final static String MD_COL_INTER_ENUM_DEFAULT = "MD_COL_INTER_ENUM_DEFAULT"; //$NON-NLS-1$
  /**
   * The Hungarian text puts {1} before {0}. Placeholders are matched by index, not by position in
   * the sentence, so callers still pass the object first and the type second. With arguments ("A",
   * "B") the result is "Kezeletlen B típusú A".
   */
  public final static String MD_UNHANDLED_OBJ_OF_TYPE = "MD_UNHANDLED_OBJ_OF_TYPE"; //$NON-NLS-1$
  public final static String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR"; //$NON-NLS-1$
  /**
   * One argument, the unsupported type name, placed before "típus".
   */
  public final static String OBI_SAW_SVS_UNSUPPORTED_TYPE = "OBI_SAW_SVS_UNSUPPORTED_TYPE"; //$NON-NLS-1$
  public final static String EXPR_COMP_OPER_ENUM_GREATER_OR_EQ = "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ"; //$NON-NLS-1$
  public final static String MD_TYPE_PRESENTATION_COLUMN = "MD_TYPE_PRESENTATION_COLUMN"; //$NON-NLS-1$
  public final static String OBI_INVOCATION_ERR = "OBI_INVOCATION_ERR"; //$NON-NLS-1$
  public final static String MD_TYPE_FOLDER = "MD_TYPE_FOLDER"; //$NON-NLS-1$
  /**
   * One argument, the string the line is required to start with.
   */
  public final static String OBI_SAW_SVS_EXPECTING_START_STRING = "OBI_SAW_SVS_EXPECTING_START_STRING"; //$NON-NLS-1$
  public final static String MD_TYPE_PRESENTATION_COLUMN_LEVEL = "MD_TYPE_PRESENTATION_COLUMN_LEVEL"; //$NON-NLS-1$
  public final static String DM_INVALID_MODEL = "DM_INVALID_MODEL"; //$NON-NLS-1$
  public final static String MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW = "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW"; //$NON-NLS-1$
  /**
   * One argument, the unrecognised source type, which goes after the colon.
   */
  public final static String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR = "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR"; //$NON-NLS-1$
  public final static String MD_TYPE_TARGET_LIST_VIEW = "MD_TYPE_TARGET_LIST_VIEW"; //$NON-NLS-1$
  public final static String MD_COL_INTER_ENUM_CLIENT_EVENT = "MD_COL_INTER_ENUM_CLIENT_EVENT"; //$NON-NLS-1$
  public final static String EXPR_RANK_OPER_ENUM_BOTTOM = "EXPR_RANK_OPER_ENUM_BOTTOM"; //$NON-NLS-1$
  public final static String MD_TYPE_NO_RESULT_VIEW = "MD_TYPE_NO_RESULT_VIEW"; //$NON-NLS-1$
  public final static String EXPR_COMP_OPER_ENUM_NOT_NULL = "EXPR_COMP_OPER_ENUM_NOT_NULL"; //$NON-NLS-1$
  /**
   * One argument, appended after "Érvénytelen XML:". MD_INVALID_XML below is a separate key whose
   * argument names the metadata object instead.
   */
  public final static String INVALID_XML = "INVALID_XML"; //$NON-NLS-1$
  /**
   * A fixed message that covers a wrong user name and a wrong password together. It has no
   * argument, so it does not reveal which of the two was wrong.
   */
  public final static String SC_INVALID_USER_PSWD = "SC_INVALID_USER_PSWD"; //$NON-NLS-1$
  public final static String OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR = "OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR"; //$NON-NLS-1$
  public final static String MD_TYPE_TRELLIS_VIEW = "MD_TYPE_TRELLIS_VIEW"; //$NON-NLS-1$
  public final static String MD_TYPE_NESTED_REQUEST_VIEW = "MD_TYPE_NESTED_REQUEST_VIEW"; //$NON-NLS-1$
  public final static String OBI_METADATA_SVS_ERROR = "OBI_METADATA_SVS_ERROR"; //$NON-NLS-1$
  public final static String MD_TYPE_PIVOT_TABLE_VIEW = "MD_TYPE_PIVOT_TABLE_VIEW"; //$NON-NLS-1$
  public final static String EXPR_COMP_OPER_ENUM_NULL = "EXPR_COMP_OPER_ENUM_NULL"; //$NON-NLS-1$
  public final static String MD_TYPE_BRIEFING_BOOK = "MD_TYPE_BRIEFING_BOOK"; //$NON-NLS-1$
  /**
   * Two arguments in sentence order: {0} is the folder being looked for and {1} is the folder it
   * should be under. With ("X", "Y") the text becomes "X mappa nem található a(z) Y alatt".
   */
  public final static String SEARCH_FOLDER_NOT_UNDER_FOLDER = "SEARCH_FOLDER_NOT_UNDER_FOLDER"; //$NON-NLS-1$
  public final static String MD_COL_INTER_ENUM_WRITEBACK = "MD_COL_INTER_ENUM_WRITEBACK"; //$NON-NLS-1$
  public final static String MD_COL_INTER_ENUM_ACTION = "MD_COL_INTER_ENUM_ACTION"; //$NON-NLS-1$
  public final static String MD_TYPE_PRESENTATION_TABLE = "MD_TYPE_PRESENTATION_TABLE"; //$NON-NLS-1$
  public final static String EXPR_LIST_OPER_ENUM_NOT_LIKE = "EXPR_LIST_OPER_ENUM_NOT_LIKE"; //$NON-NLS-1$
  public final static String EXPR_COMP_OPER_ENUM_EQUAL = "EXPR_COMP_OPER_ENUM_EQUAL"; //$NON-NLS-1$
  public final static String MD_TYPE_GLOBAL_FILTER_PROMPT = "MD_TYPE_GLOBAL_FILTER_PROMPT"; //$NON-NLS-1$
  /**
   * Plain type label, used like the other MD_TYPE_ keys as a display name with no substitution.
   */
  public final static String MD_TYPE_BISEARCH_OBJECT = "MD_TYPE_BISEARCH_OBJECT"; //$NON-NLS-1$
  public final static String OBI_METADATA_SVS_CATALOG_OBJ_EXISTS = "OBI_METADATA_SVS_CATALOG_OBJ_EXISTS"; //$NON-NLS-1$
  public final static String OBI_QUERY_SVS_ERROR = "OBI_QUERY_SVS_ERROR"; //$NON-NLS-1$
  public final static String EXPR_LIST_OPER_ENUM_CONTAINS_ALL = "EXPR_LIST_OPER_ENUM_CONTAINS_ALL"; //$NON-NLS-1$
  public final static String EXPR_RANK_OPER_ENUM_TOP = "EXPR_RANK_OPER_ENUM_TOP"; //$NON-NLS-1$
  public final static String EXPR_LIST_OPER_ENUM_ENDS_WITH = "EXPR_LIST_OPER_ENUM_ENDS_WITH"; //$NON-NLS-1$
  /**
   * One argument, the rejected tag value, after the colon.
   */
  public final static String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE"; //$NON-NLS-1$
  public final static String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU"; //$NON-NLS-1$
  /**
   * Two arguments: {0} is the delimiter that was not found and {1} is the text that was searched.
   * With (";", "abc") the message reads "Nem található a(z) ; tagolókarakter ebben: abc".
   */
  public final static String OBI_SAW_SVS_EXPECTING_DELIM = "OBI_SAW_SVS_EXPECTING_DELIM"; //$NON-NLS-1$
  public final static String MD_TYPE_DVT_MICRO_CHART_VIEW = "MD_TYPE_DVT_MICRO_CHART_VIEW"; //$NON-NLS-1$
  public final static String EXPR_SPEC_OPER_ENUM_PROMPTED = "EXPR_SPEC_OPER_ENUM_PROMPTED"; //$NON-NLS-1$
  public final static String MD_TYPE_SAVED_REGULAR_COLUMN = "MD_TYPE_SAVED_REGULAR_COLUMN"; //$NON-NLS-1$
  public final static String MD_TYPE_SEGMENT_VIEW = "MD_TYPE_SEGMENT_VIEW"; //$NON-NLS-1$
  public final static String MD_TYPE_TREEMAP_VIEW = "MD_TYPE_TREEMAP_VIEW"; //$NON-NLS-1$
  public final static String OBI_SAW_SVS_DATAMODEL_ERROR = "OBI_SAW_SVS_DATAMODEL_ERROR"; //$NON-NLS-1$
  public final static String DM_INVALID_COLUMN = "DM_INVALID_COLUMN"; //$NON-NLS-1$
  public final static String EXPR_LIST_OPER_ENUM_NOT_IN = "EXPR_LIST_OPER_ENUM_NOT_IN"; //$NON-NLS-1$
  public final static String DM_INVALID_SA = "DM_INVALID_SA"; //$NON-NLS-1$
  /**
   * One argument, the identifier or name of the metadata object whose XML was rejected, placed
   * before "metaadat-objektum".
   */
  public final static String MD_INVALID_XML = "MD_INVALID_XML"; //$NON-NLS-1$
  /**
   * No argument. It reports that no identifier was given at all, as opposed to an identifier that
   * was given but is wrong.
   */
  public final static String MD_MISSING_ID = "MD_MISSING_ID"; //$NON-NLS-1$
  public final static String OBI_METADATA_RESOLVER_SVS_ERROR = "OBI_METADATA_RESOLVER_SVS_ERROR"; //$NON-NLS-1$
  public final static String MD_COL_INTER_ENUM_NONE = "MD_COL_INTER_ENUM_NONE"; //$NON-NLS-1$
  public final static String OBI_EXPORT_SVS_ERROR = "OBI_EXPORT_SVS_ERROR"; //$NON-NLS-1$
  public final static String MD_TYPE_DASHBOARD_ACTION_LINK = "MD_TYPE_DASHBOARD_ACTION_LINK"; //$NON-NLS-1$
  public final static String OBI_SECURITY_SVS_ERROR = "OBI_SECURITY_SVS_ERROR"; //$NON-NLS-1$
  public final static String MD_TYPE_SWITCH_GROUP_COLUMN = "MD_TYPE_SWITCH_GROUP_COLUMN"; //$NON-NLS-1$
  public final static String MD_TYPE_COLUMN_SELECTOR_VIEW = "MD_TYPE_COLUMN_SELECTOR_VIEW"; //$NON-NLS-1$
  public final static String EXPR_LIST_OPER_ENUM_BEGIN_WITH = "EXPR_LIST_OPER_ENUM_BEGIN_WITH"; //$NON-NLS-1$
  public final static String EXPR_COMP_OPER_ENUM_LESS = "EXPR_COMP_OPER_ENUM_LESS"; //$NON-NLS-1$
  public final static String MD_TYPE_PROJECT = "MD_TYPE_PROJECT"; //$NON-NLS-1$
  public final static String MD_TYPE_REPORT = "MD_TYPE_REPORT"; //$NON-NLS-1$
  public final static String EXPR_LIST_OPER_ENUM_IN = "EXPR_LIST_OPER_ENUM_IN"; //$NON-NLS-1$
  public final static String EXPR_LIST_OPER_ENUM_NOT_CONTAINS = "EXPR_LIST_OPER_ENUM_NOT_CONTAINS"; //$NON-NLS-1$
  /**
   * A fixed sentence with no argument. The message reports a mismatch between view identifiers and
   * types but does not say which view.
   */
  public final static String OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR = "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR"; //$NON-NLS-1$
  public final static String MD_TYPE_MAP_VIEW = "MD_TYPE_MAP_VIEW"; //$NON-NLS-1$
  public final static String MD_TYPE_VIEW_SELECTOR_VIEW = "MD_TYPE_VIEW_SELECTOR_VIEW"; //$NON-NLS-1$
  public final static String MD_TYPE_TABLE_VIEW = "MD_TYPE_TABLE_VIEW"; //$NON-NLS-1$
  public final static String EXPR_COMP_OPER_ENUM_GREATER = "EXPR_COMP_OPER_ENUM_GREATER"; //$NON-NLS-1$
  /**
   * The most general service error key, with no argument. The OBI_ keys above give the more
   * specific messages for single services.
   */
  public final static String OBI_SVS_ERROR = "OBI_SVS_ERROR"; //$NON-NLS-1$
  /**
   * One argument, the object type whose creation failed, inserted before "objektumtípus".
   */
  public final static String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE"; //$NON-NLS-1$
  public final static String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA"; //$NON-NLS-1$
  public final static String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION"; //$NON-NLS-1$
  public final static String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW"; //$NON-NLS-1$
  public final static String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT"; //$NON-NLS-1$
  /**
   * One argument, appended after "Metaadat hiba:". It is the general metadata error text when no
   * more specific MD_ key applies.
   */
  public final static String MD_ERROR = "MD_ERROR"; //$NON-NLS-1$
  /**
   * One argument, the rejected type, after the colon. If these values are passed to
   * java.text.MessageFormat, any single quote added to a value with placeholders must be doubled
   * to print literally.
   */
  public final static String MD_INVALID_TYPE = "MD_INVALID_TYPE"; //$NON-NLS-1$
  /**
   * Last key constant; its key is also the last row of contents. Adding a message takes both a row
   * in contents and, if callers want a named key, a constant here with the same text.
   */
  public final static String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ"; //$NON-NLS-1$
  
}
