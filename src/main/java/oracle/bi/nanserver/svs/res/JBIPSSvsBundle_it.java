/*
 * Supplies the Italian texts for one resource bundle family as a list-backed
 * java.util.ResourceBundle: ResourceBundle.getBundle picks this class for an Italian locale by its
 * _it suffix, and getString(key) resolves a key through the contents table below. A key that has
 * no row here is looked up in the parent bundle chain that getBundle sets up. The string constants
 * after the table hold the same key names, so callers can write a field reference instead of a
 * literal key. Some texts carry {0} or {1} argument markers that a caller fills in after lookup.
 * Other texts are labels for metadata object types, comparison and list operators, and column
 * interaction modes.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means the only member the lookup machinery needs is getContents;
 * handleGetObject and getKeys come from the superclass and work from the table it returns.
 */
public class JBIPSSvsBundle_it extends ListResourceBundle {

  /**
   * ListResourceBundle calls this lazily, on the first key lookup, and copies each row into its
   * own lookup table, so edits to contents after that first lookup do not change what getString
   * returns.
   */
  @Override
  public Object[][] getContents() {
    // Hands back the static array itself, not a copy, so every bundle instance shares one table. A
    // row with a null key or a null text makes the superclass throw NullPointerException while it
    // builds its lookup table.
    return contents;
  }

  /**
   * Each row is a two-element pair {key, text}; the key must be a String, and the text is returned
   * by getString exactly as written, including any trailing spaces. Row order has no effect on
   * lookup, because the superclass hashes the rows by key. Texts with {0} or {1} follow
   * java.text.MessageFormat argument syntax, in which a doubled apostrophe stands for one literal
   * apostrophe. For example, MD_INVALID_XML formatted with "X" reads "XML non valido per l'oggetto
   * di metadati: X". If a caller uses getString without formatting, the text keeps both
   * apostrophes and the braces.
   */
  static final Object[][] contents = {
    { "SEARCH_FOLDER_NOT_SHARED_FOLDER", "La cartella {0} non si trova in una cartella condivisa" },
    { "MD_TYPE_VIZ_CHART_VIEW", "Grafico di visualizzazione" },
    { "MD_TYPE_TITLE_VIEW", "Titolo" },
    { "MD_TYPE_GLOBAL_FILTER_VIEW", "Prompt" },
    { "MD_TYPE_HEADLINE_VIEW", "Casella prestazioni" },
    { "OBI_RPDMETADATA_SVS_ODBC_ERROR", "Errore ODBC" },
    { "MD_TYPE_DASHBOARD_FOLDER", "Cartella dashboard" },
    { "MD_TYPE_DVT_FUNNEL_VIEW", "A imbuto" },
    { "OBI_TAG_SVS_ERROR","Errore del servizio tag" },
    { "MD_COL_INTER_ENUM_DRILL","Espandi" },
    { "OBI_INTERACTION_SVS_ERROR", "Errore del servizio di interazione" },
    { "MD_TYPE_FILTER", "Filtro" },
    { "EXPR_COMP_OPER_ENUM_LESS_OR_EQ", "è minore o uguale a" },
    { "MD_CATALOG_ROOT", "Radice catalogo" },
    { "EXPR_COMP_OPER_ENUM_BETWEEN", "è compreso tra" },
    { "MD_TYPE_REGULAR_COLUMN", "Colonna normale" }, 
    { "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH", "Percorso dell'oggetto catalogo non valido" },
    { "MD_TYPE_DVT_CHART_VIEW", "Grafico" },
    { "MD_TYPE_DERIVED_COLUMN", "Colonna derivata" },
    { "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE", "Tipo di oggetto catalogo non valido" },
    { "OBI_SECURITY_SVS_OPSS_ERROR", "Errore OPSS" },
    { "OBI_SAW_SVS_DATAMODEL_VIEW_ERROR", "Vista non specificata" },
    { "MD_TYPE_ANALYZER_VIEW", "Analyzer" },
    { "OBI_RPDMETADATA_SVS_ERROR", "Errore RPD" },
    { "MD_TYPE_HIERARCHICAL_COLUMN", "Colonna gerarchica" }, 
    { "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML", "XML dell'oggetto catalogo non valido" },
    { "MD_TYPE_TICKER_VIEW", "Ticker" },
    { "MD_TYPE_HTML_VIEW", "HTML" },
    { "MD_UNABLE_TO_FETCH", "Impossibile recuperare i metadati per: {0}" },
    { "MD_TYPE_DASHBOARD", "Dashboard" },
    { "MD_SHARED_FOLDERS", "Cartelle condivise" },
    { "MD_UNHANDLED_TYPE", "Tipo non gestito: {0}"},
    { "MD_TYPE_SUBJECT_AREA", "Area argomenti" },
    { "OBI_SECURITY_SVS_LOGIN_FAILED", "Login non riuscito" },
    { "MD_TYPE_NARRATIVE_VIEW", "Descrizione" },
    { "EXPR_LIST_OPER_ENUM_CONTAINS_ANY", "contiene qualsiasi" },
    { "MD_TYPE_SELECTION_VIEW", "Selezione" },
    { "EXPR_LIST_OPER_ENUM_LIKE", "è di tipo LIKE (corrispondenza pattern)" },
    { "MD_TYPE_SQL_VIEW", "SQL" },
    { "OBI_COMPONENT_SVS_ERROR", "Errore del servizio componente" },
    { "MD_TYPE_DASHBOARD_PAGE", "Pagina dashboard" },
    { "MD_TYPE_FILTERS_VIEW", "Filtri" },
    { "OBI_METADATA_SVS_CATALOG_OBJ_MISSING", "Oggetto catalogo mancante" },
    { "MD_TYPE_SAVED_COLUMN", "Colonna salvata" },
    { "MD_TYPE_LEGEND_VIEW", "Legenda" }, 
    { "DM_INVALID_CORRELATION_ID", "ID correlazione non valido: {0}" },
    { "MD_TYPE_PROJECT_INTERNAL", "Progetto (interno)" },
    { "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED", "Accesso all'oggetto catalogo negato" },
    { "OBI_DATAMODEL_SVS_ERROR", "Errore di richiesta del servizio modello dati: {0}" },
    { "OBI_MSGDB_SVS_ERROR", "Errore di servizio Msgdb" },
    { "MD_TYPE_COMPOUND_VIEW", "Vista composta" },
    { "OBI_SAW_SVS_UNEXPECTED_EOF", "Fine file imprevista" },
    { "MD_TYPE_BIP_OBJECT", "Oggetto BIP" },
    { "MD_COL_INTER_ENUM_DEFAULT", "Predefinito" },
    { "MD_UNHANDLED_OBJ_OF_TYPE", "{0} non gestito di tipo: {1}" },
    { "OBI_SEARCH_SVS_ERROR", "Errore del servizio di ricerca" }, 
    { "OBI_SAW_SVS_UNSUPPORTED_TYPE", "Tipo {0} non supportato" },
    { "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ", "è maggiore o uguale a" },
    { "MD_TYPE_PRESENTATION_COLUMN", "Colonna presentazione" }, 
    { "OBI_INVOCATION_ERR", "Errore di richiamo del servizio" },
    { "MD_TYPE_FOLDER", "Cartella" },
    { "OBI_SAW_SVS_EXPECTING_START_STRING", "La riga deve iniziare con la stringa {0}" },
    { "MD_TYPE_PRESENTATION_COLUMN_LEVEL", "Livello colonna presentazione" },
    { "DM_INVALID_MODEL", "Modello dati non valido" },
    { "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW", "Raccolta controlli di filtro" },
    { "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR", "Tipo di origine sconosciuto: {0}" }, 
    { "MD_TYPE_TARGET_LIST_VIEW", "Lista di destinazioni" },
    { "MD_COL_INTER_ENUM_CLIENT_EVENT", "Invia eventi Master-Detail" },
    { "EXPR_RANK_OPER_ENUM_BOTTOM", "è classificato per ultimo" },
    { "MD_TYPE_NO_RESULT_VIEW", "Nessun risultato" },
    { "EXPR_COMP_OPER_ENUM_NOT_NULL", "non è nullo" },
    { "INVALID_XML", "XML non valido {0}" },
    { "SC_INVALID_USER_PSWD", "Nome utente e/o password non validi" },
    { "OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR", "Origine modello dati non specificata" }, 
    { "MD_TYPE_TRELLIS_VIEW", "Vista trellis" },
    { "MD_TYPE_NESTED_REQUEST_VIEW", "Richiesta nidificata" },
    { "OBI_METADATA_SVS_ERROR", "Errore del servizio metadati" },
    { "MD_TYPE_PIVOT_TABLE_VIEW", "Tabella pivot" }, 
    { "EXPR_COMP_OPER_ENUM_NULL", "è nullo" },
    { "MD_TYPE_BRIEFING_BOOK", "Briefing book" },
    { "SEARCH_FOLDER_NOT_UNDER_FOLDER", "La cartella {0} non si trova in {1}" }, 
    { "MD_COL_INTER_ENUM_WRITEBACK", "Write back" },
    { "MD_COL_INTER_ENUM_ACTION", "Passa alla transazione" },             
    { "MD_TYPE_PRESENTATION_TABLE", "Tabella presentazione" },
    { "EXPR_LIST_OPER_ENUM_NOT_LIKE", "non è di tipo LIKE (corrispondenza pattern)" },
    { "EXPR_COMP_OPER_ENUM_EQUAL", "è uguale a" },
    { "MD_TYPE_GLOBAL_FILTER_PROMPT", "Raccolta prompt" },
    { "MD_TYPE_BISEARCH_OBJECT", "Oggetto di configurazione crawling BISearch" },
    { "OBI_METADATA_SVS_CATALOG_OBJ_EXISTS", "Oggetto catalogo esistente" },
    { "OBI_QUERY_SVS_ERROR", "Errore del servizio di query" },
    { "EXPR_LIST_OPER_ENUM_CONTAINS_ALL", "contiene tutto" },
    { "EXPR_RANK_OPER_ENUM_TOP", "è classificato per primo" },
    { "EXPR_LIST_OPER_ENUM_ENDS_WITH", "termina con" },
    { "TAG_INVALID_TAG_VALUE", "Valore tag non valido: {0} " },
    { "MD_TYPE_DASHBOARD_ACTION_LINK_MENU", "Menu Collegamento azione dashboard" },
    { "OBI_SAW_SVS_EXPECTING_DELIM", "Delimitatore {0} non trovato in {1}" }, 
    { "MD_TYPE_DVT_MICRO_CHART_VIEW", "Grafico ridotto" },
    { "EXPR_SPEC_OPER_ENUM_PROMPTED", "da prompt" },
    { "MD_TYPE_SAVED_REGULAR_COLUMN", "Colonna normale salvata" },
    { "MD_TYPE_SEGMENT_VIEW", "Segmento" },
    { "MD_TYPE_TREEMAP_VIEW", "Mappa struttura        " },
    { "OBI_SAW_SVS_DATAMODEL_ERROR", "Rilevato errore del servizio modello dati" }, 
    { "DM_INVALID_COLUMN","Colonna non valida" },
    { "EXPR_LIST_OPER_ENUM_NOT_IN", "non è in" },
    { "DM_INVALID_SA","Area argomenti non valida" }, 
    { "MD_INVALID_XML","XML non valido per l''oggetto di metadati: {0}" },
    { "MD_MISSING_ID","ID oggetto metadati non specificato" }, 
    { "OBI_METADATA_RESOLVER_SVS_ERROR","Errore del servizio resolver metadati" },
    { "MD_COL_INTER_ENUM_NONE","Nessuno" }, 
    { "OBI_EXPORT_SVS_ERROR","Errore del servizio di esportazione" },
    { "MD_TYPE_DASHBOARD_ACTION_LINK","Collegamento azione dashboard" }, 
    { "OBI_SECURITY_SVS_ERROR","Errore del servizio di sicurezza" },
    { "MD_TYPE_SWITCH_GROUP_COLUMN","Cambia colonna gruppo" },
    { "MD_TYPE_COLUMN_SELECTOR_VIEW","Selettore colonna" },
    { "EXPR_LIST_OPER_ENUM_BEGIN_WITH","inizia con" },
    { "EXPR_COMP_OPER_ENUM_LESS","è minore di" },
    { "MD_TYPE_PROJECT","Progetto" }, 
    { "MD_TYPE_REPORT","Report" },
    { "EXPR_LIST_OPER_ENUM_IN","è in" },
    { "EXPR_LIST_OPER_ENUM_NOT_CONTAINS","non contiene" },
    { "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR","ID e tipi di vista non corrispondenti" },
    { "MD_TYPE_MAP_VIEW","Vista mappa" },
    { "MD_TYPE_VIEW_SELECTOR_VIEW","Selettore vista" },
    { "MD_TYPE_TABLE_VIEW","Tabella" },
    { "EXPR_COMP_OPER_ENUM_GREATER","è maggiore di" },
    { "OBI_SVS_ERROR","Errore di servizio" },
    { "MD_ERROR_CREATE_OBJ_OF_TYPE","Errore durante la creazione dell''oggetto di tipo: {0}" },
    { "DM_INVALID_COLUMN_FORMULA","Formula colonna non valida" }, 
    { "MD_TYPE_DASHBOARD_SECTION","Sezione dashboard" }, 
    { "MD_TYPE_DVT_GAUGE_VIEW","A misuratori" }, 
    { "MD_TYPE_DASHBOARD_PROMPT","Vista prompt dashboard" },
    { "MD_ERROR","Errore nei metadati: {0}" },
    { "MD_INVALID_TYPE","Tipo non valido: {0}" },
    { "EXPR_COMP_OPER_ENUM_NOT_EQ", "è diverso da" },
  };
  
  /**
   * The constants mirror the table rows in the same order, and each one holds its own name as its
   * value, so a constant is only a checked spelling of a key. Being compile-time constants, they
   * are copied into calling classes at compile time. To add a text, add a row to contents; a
   * constant on its own makes no text resolvable. This text takes one argument, the folder, in
   * {0}.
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
  /**
   * The MD_COL_INTER_ENUM_* keys (DRILL, DEFAULT, CLIENT_EVENT, WRITEBACK, ACTION, NONE) are
   * labels for the ways a column can respond to interaction. Their texts take no arguments.
   */
  public static final String MD_COL_INTER_ENUM_DRILL = "MD_COL_INTER_ENUM_DRILL";
  public static final String OBI_INTERACTION_SVS_ERROR = "OBI_INTERACTION_SVS_ERROR";
  public static final String MD_TYPE_FILTER = "MD_TYPE_FILTER";
  /**
   * The EXPR_COMP_OPER_ENUM_* texts are short lowercase verb phrases, such as "è minore o uguale
   * a". They read as the middle of a condition, column then phrase then value, so they carry no
   * argument markers. Any value is joined in by the caller.
   */
  public static final String EXPR_COMP_OPER_ENUM_LESS_OR_EQ = "EXPR_COMP_OPER_ENUM_LESS_OR_EQ";
  public static final String MD_CATALOG_ROOT = "MD_CATALOG_ROOT";
  /**
   * The phrase for BETWEEN takes no markers for its two bounds. A caller that shows both bounds
   * has to append them itself.
   */
  public static final String EXPR_COMP_OPER_ENUM_BETWEEN = "EXPR_COMP_OPER_ENUM_BETWEEN";
  /**
   * The MD_TYPE_* keys are display names for metadata and catalog object types. They include
   * columns, tables, folders, dashboards and their parts, and the many *_VIEW kinds of analysis
   * views.
   */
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
   * Takes one argument, {0}, which names the item whose metadata could not be fetched.
   */
  public static final String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH";
  public static final String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD";
  public static final String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS";
  /**
   * Takes one argument: {0} is the type that has no handler.
   */
  public static final String MD_UNHANDLED_TYPE = "MD_UNHANDLED_TYPE";
  public static final String MD_TYPE_SUBJECT_AREA = "MD_TYPE_SUBJECT_AREA";
  public static final String OBI_SECURITY_SVS_LOGIN_FAILED = "OBI_SECURITY_SVS_LOGIN_FAILED";
  public static final String MD_TYPE_NARRATIVE_VIEW = "MD_TYPE_NARRATIVE_VIEW";
  /**
   * The EXPR_LIST_OPER_ENUM_* texts label operators that compare a value against a list or a
   * pattern, such as in, not in, contains any or all, begins and ends with, and like. Like the
   * comparison phrases, they take no arguments.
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
  /**
   * {0} is the correlation identifier that was rejected.
   */
  public static final String DM_INVALID_CORRELATION_ID = "DM_INVALID_CORRELATION_ID";
  public static final String MD_TYPE_PROJECT_INTERNAL = "MD_TYPE_PROJECT_INTERNAL";
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED = "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED";
  /**
   * {0} carries the detail of the failed data model service request.
   */
  public static final String OBI_DATAMODEL_SVS_ERROR = "OBI_DATAMODEL_SVS_ERROR";
  public static final String OBI_MSGDB_SVS_ERROR = "OBI_MSGDB_SVS_ERROR";
  public static final String MD_TYPE_COMPOUND_VIEW = "MD_TYPE_COMPOUND_VIEW";
  public static final String OBI_SAW_SVS_UNEXPECTED_EOF = "OBI_SAW_SVS_UNEXPECTED_EOF";
  public static final String MD_TYPE_BIP_OBJECT = "MD_TYPE_BIP_OBJECT";
  public static final String MD_COL_INTER_ENUM_DEFAULT = "MD_COL_INTER_ENUM_DEFAULT";
  /**
   * Takes two arguments in order. With "Filtro" and "Z", MessageFormat yields "Filtro non gestito
   * di tipo: Z", so {0} names the object kind and {1} its type.
   */
  public static final String MD_UNHANDLED_OBJ_OF_TYPE = "MD_UNHANDLED_OBJ_OF_TYPE";
  public static final String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR"; 
  /**
   * {0} is the type that is not supported.
   */
  public static final String OBI_SAW_SVS_UNSUPPORTED_TYPE = "OBI_SAW_SVS_UNSUPPORTED_TYPE";
  public static final String EXPR_COMP_OPER_ENUM_GREATER_OR_EQ = "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ";
  public static final String MD_TYPE_PRESENTATION_COLUMN = "MD_TYPE_PRESENTATION_COLUMN";
  public static final String OBI_INVOCATION_ERR = "OBI_INVOCATION_ERR";
  public static final String MD_TYPE_FOLDER = "MD_TYPE_FOLDER";
  /**
   * {0} is the string the line was expected to begin with.
   */
  public static final String OBI_SAW_SVS_EXPECTING_START_STRING = "OBI_SAW_SVS_EXPECTING_START_STRING";
  public static final String MD_TYPE_PRESENTATION_COLUMN_LEVEL = "MD_TYPE_PRESENTATION_COLUMN_LEVEL";
  public static final String DM_INVALID_MODEL = "DM_INVALID_MODEL";
  public static final String MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW = "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW";
  /**
   * {0} is the source type that was not recognised.
   */
  public static final String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR = "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR";
  public static final String MD_TYPE_TARGET_LIST_VIEW = "MD_TYPE_TARGET_LIST_VIEW";
  public static final String MD_COL_INTER_ENUM_CLIENT_EVENT = "MD_COL_INTER_ENUM_CLIENT_EVENT";
  /**
   * This key is BOTTOM and its text reads "ranked last". The TOP key further down reads "ranked
   * first". Each key maps exactly to the text stored beside it in the contents array.
   */
  public static final String EXPR_RANK_OPER_ENUM_BOTTOM = "EXPR_RANK_OPER_ENUM_BOTTOM";
  public static final String MD_TYPE_NO_RESULT_VIEW = "MD_TYPE_NO_RESULT_VIEW";
  /**
   * The null tests are unary, so, unlike the comparison phrases, they need no value after them.
   */
  public static final String EXPR_COMP_OPER_ENUM_NOT_NULL = "EXPR_COMP_OPER_ENUM_NOT_NULL";
  /**
   * {0} is appended straight after the words with a single space and no separator. An empty
   * argument therefore leaves a trailing space.
   */
  public static final String INVALID_XML = "INVALID_XML";
  /**
   * One shared text covers a wrong user name and a wrong password alike, so the message does not
   * say which of the two failed.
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
   * Two arguments: {0} is the folder that was checked and {1} the folder it was expected to lie
   * within. With "A" and "B", formatting yields "La cartella A non si trova in B".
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
   * The stored text ends with a space after {0}, and formatting keeps it. Callers that compare or
   * join the result see that space.
   */
  public static final String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE";
  public static final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";
  /**
   * {0} is the delimiter that was sought and {1} the text it was sought in, in that order.
   */
  public static final String OBI_SAW_SVS_EXPECTING_DELIM = "OBI_SAW_SVS_EXPECTING_DELIM";
  public static final String MD_TYPE_DVT_MICRO_CHART_VIEW = "MD_TYPE_DVT_MICRO_CHART_VIEW"; 
  /**
   * The single EXPR_SPEC_OPER_ENUM_* key labels a value that is supplied by a prompt rather than
   * written into the expression.
   */
  public static final String EXPR_SPEC_OPER_ENUM_PROMPTED = "EXPR_SPEC_OPER_ENUM_PROMPTED";
  public static final String MD_TYPE_SAVED_REGULAR_COLUMN = "MD_TYPE_SAVED_REGULAR_COLUMN"; 
  public static final String MD_TYPE_SEGMENT_VIEW = "MD_TYPE_SEGMENT_VIEW";
  /**
   * The text for this key is padded with several trailing spaces, and getString returns them
   * unchanged, so any width-based layout of this label counts them.
   */
  public static final String MD_TYPE_TREEMAP_VIEW = "MD_TYPE_TREEMAP_VIEW"; 
  /**
   * The OBI_*_SVS_* keys are general error titles, one per service area. Only
   * OBI_DATAMODEL_SVS_ERROR carries an argument among them.
   */
  public static final String OBI_SAW_SVS_DATAMODEL_ERROR = "OBI_SAW_SVS_DATAMODEL_ERROR";
  /**
   * The DM_INVALID_* keys have no argument markers, except DM_INVALID_CORRELATION_ID above, so the
   * rejected column, subject area, model or formula is not named in the text.
   */
  public static final String DM_INVALID_COLUMN = "DM_INVALID_COLUMN";
  public static final String EXPR_LIST_OPER_ENUM_NOT_IN = "EXPR_LIST_OPER_ENUM_NOT_IN";
  public static final String DM_INVALID_SA = "DM_INVALID_SA";
  /**
   * This text writes its apostrophe doubled before {0}. Through MessageFormat it shows as one
   * apostrophe followed by the substituted object; read with plain getString, both apostrophes
   * stay.
   */
  public static final String MD_INVALID_XML = "MD_INVALID_XML";
  public static final String MD_MISSING_ID = "MD_MISSING_ID";
  public static final String OBI_METADATA_RESOLVER_SVS_ERROR = "OBI_METADATA_RESOLVER_SVS_ERROR";
  /**
   * Label for the interaction mode in which a column responds to nothing.
   */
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
  /**
   * Reports a mismatch between view IDs and view types and takes no arguments, so neither side of
   * the mismatch appears in the message.
   */
  public static final String OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR = "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR";
  public static final String MD_TYPE_MAP_VIEW = "MD_TYPE_MAP_VIEW";
  public static final String MD_TYPE_VIEW_SELECTOR_VIEW = "MD_TYPE_VIEW_SELECTOR_VIEW";
  public static final String MD_TYPE_TABLE_VIEW = "MD_TYPE_TABLE_VIEW";
  public static final String EXPR_COMP_OPER_ENUM_GREATER = "EXPR_COMP_OPER_ENUM_GREATER";
  public static final String OBI_SVS_ERROR = "OBI_SVS_ERROR";
  /**
   * The apostrophe is doubled here for the same reason as in MD_INVALID_XML. With "Report",
   * MessageFormat gives "Errore durante la creazione dell'oggetto di tipo: Report".
   */
  public static final String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE";
  public static final String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA";
  public static final String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION";
  public static final String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";
  public static final String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT";
  /**
   * {0} carries the metadata error detail; null passed through MessageFormat is shown as the word
   * "null".
   */
  public static final String MD_ERROR = "MD_ERROR";
  /**
   * {0} is the type that was found invalid.
   */
  public static final String MD_INVALID_TYPE = "MD_INVALID_TYPE";
  /**
   * This is the last key; its row is also the last in contents, after the other negated comparison
   * phrases.
   */
  public static final String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ";
}
