/*
 * Supplies Romanian text for a set of string keys through the standard
 * java.util.ListResourceBundle mechanism. A static two-column array pairs each key with its
 * message, and getContents hands that array to the base class, which builds its lookup table from
 * it. The _ro suffix on the class name is what lets ResourceBundle.getBundle pick this bundle for
 * a Romanian locale when it is given the base name without the suffix. The public String constants
 * at the bottom are the keys, and each one holds its own name as its value, so a caller can pass
 * either the constant or the same literal. Some messages carry {0} or {1} placeholders, and the
 * bundle returns them unfilled.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * Only getContents has to be supplied, because handleGetObject and getKeys are inherited from
 * ListResourceBundle and read the pairs in contents. Nothing here sets a parent. A key missing
 * from the array falls through to any parent the ResourceBundle factory attached, and getString
 * throws MissingResourceException when no bundle in that chain has the key.
 */
public class JBIPSSvsBundle_ro extends ListResourceBundle {

  /**
   * Returns the static contents array itself rather than a copy, so every call and every instance
   * see the same pairs. The base class reads this array to build its key-to-message table when it
   * first needs to answer a lookup or list keys.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each inner array is one {key, message} pair: index 0 is the key String and index 1 is the
   * Romanian text that getString returns. Keys are written with the class-qualified name
   * JBIPSSvsBundle_ro.X because reading, by simple name, a static field declared further down
   * would be an illegal forward reference. Every key constant is a compile-time constant String,
   * so its value is inlined here and is already known when this array is built. If a key were
   * computed at run time instead, this initializer would run first and store null for it.
   */
  static final Object[][] contents = {

    {JBIPSSvsBundle_ro.SEARCH_FOLDER_NOT_SHARED_FOLDER,"Folderul {0} nu se află în folderul partajat"},
    {JBIPSSvsBundle_ro.MD_TYPE_VIZ_CHART_VIEW,"Diagramă de vizualizare"},
    {JBIPSSvsBundle_ro.MD_TYPE_TITLE_VIEW,"Titlu"},
    {JBIPSSvsBundle_ro.MD_TYPE_GLOBAL_FILTER_VIEW,"Prompt"},
    {JBIPSSvsBundle_ro.MD_TYPE_HEADLINE_VIEW,"Fereastră Performanţă"},
    {JBIPSSvsBundle_ro.OBI_RPDMETADATA_SVS_ODBC_ERROR,"Eroare ODBC"},
    {JBIPSSvsBundle_ro.MD_TYPE_DASHBOARD_FOLDER,"Folder dashboard"},
    {JBIPSSvsBundle_ro.MD_TYPE_DVT_FUNNEL_VIEW,"Evoluţie"},
    {JBIPSSvsBundle_ro.OBI_TAG_SVS_ERROR,"Eroare în serviciul pt. tag"},
    {JBIPSSvsBundle_ro.MD_COL_INTER_ENUM_DRILL,"Detaliere"},
    {JBIPSSvsBundle_ro.OBI_INTERACTION_SVS_ERROR,"Eroare de serviciu de interacţiune"},
    {JBIPSSvsBundle_ro.MD_TYPE_FILTER,"Filtru"},
    {JBIPSSvsBundle_ro.EXPR_COMP_OPER_ENUM_LESS_OR_EQ,"este mai mic sau egal cu"},
    {JBIPSSvsBundle_ro.MD_CATALOG_ROOT,"Rădăcină catalog"},
    {JBIPSSvsBundle_ro.EXPR_COMP_OPER_ENUM_BETWEEN,"este cuprins între"},
    {JBIPSSvsBundle_ro.MD_TYPE_REGULAR_COLUMN,"Coloană obişnuită"},
    {JBIPSSvsBundle_ro.OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH,"Cale nevalidă pt. obiectul de catalog"},
    {JBIPSSvsBundle_ro.MD_TYPE_DVT_CHART_VIEW,"Diagramă"},
    {JBIPSSvsBundle_ro.MD_TYPE_DERIVED_COLUMN,"Coloană derivată"},
    {JBIPSSvsBundle_ro.OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE,"Tip nevalid de obiect de catalog"},
    {JBIPSSvsBundle_ro.OBI_SECURITY_SVS_OPSS_ERROR,"Eroare OPSS"},
    {JBIPSSvsBundle_ro.OBI_SAW_SVS_DATAMODEL_VIEW_ERROR,"Nu a fost specificată vizualizarea"},
    {JBIPSSvsBundle_ro.MD_TYPE_ANALYZER_VIEW,"Analyzer"},
    {JBIPSSvsBundle_ro.OBI_RPDMETADATA_SVS_ERROR,"Eroare RPD"},
    {JBIPSSvsBundle_ro.MD_TYPE_HIERARCHICAL_COLUMN,"Coloană ierarhică"},
    {JBIPSSvsBundle_ro.OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML,"XML nevalid pt. obiectul de catalog"},
    {JBIPSSvsBundle_ro.MD_TYPE_TICKER_VIEW,"Indicator"},
    {JBIPSSvsBundle_ro.MD_TYPE_HTML_VIEW,"HTML"},
    {JBIPSSvsBundle_ro.MD_UNABLE_TO_FETCH,"Nu se pot prelua metadatele pentru: {0}"},
    {JBIPSSvsBundle_ro.MD_TYPE_DASHBOARD,"Dashboard"},
    {JBIPSSvsBundle_ro.MD_SHARED_FOLDERS,"Foldere partajate"},
    {JBIPSSvsBundle_ro.MD_UNHANDLED_TYPE,"Tip netratat: {0}"},
    {JBIPSSvsBundle_ro.MD_TYPE_SUBJECT_AREA,"Zonă pt. subiect"},
    {JBIPSSvsBundle_ro.OBI_SECURITY_SVS_LOGIN_FAILED,"Validarea accesului eşuată."},
    {JBIPSSvsBundle_ro.MD_TYPE_NARRATIVE_VIEW,"Descriptiv"},
    {JBIPSSvsBundle_ro.EXPR_LIST_OPER_ENUM_CONTAINS_ANY,"conţine oricare"},
    {JBIPSSvsBundle_ro.MD_TYPE_SELECTION_VIEW,"Selecţie"},
    {JBIPSSvsBundle_ro.EXPR_LIST_OPER_ENUM_LIKE,"este LIKE (este precum un anumit model)"},
    {JBIPSSvsBundle_ro.MD_TYPE_SQL_VIEW,"SQL"},
    {JBIPSSvsBundle_ro.OBI_COMPONENT_SVS_ERROR,"Eroare de serviciu componentă"},
    {JBIPSSvsBundle_ro.MD_TYPE_DASHBOARD_PAGE,"Pagină dashboard"},
    {JBIPSSvsBundle_ro.MD_TYPE_FILTERS_VIEW,"Filtre"},
    {JBIPSSvsBundle_ro.OBI_METADATA_SVS_CATALOG_OBJ_MISSING,"Obiectul de catalog lipseşte"},
    {JBIPSSvsBundle_ro.MD_TYPE_SAVED_COLUMN,"Coloană salvată"},
    {JBIPSSvsBundle_ro.MD_TYPE_LEGEND_VIEW,"Legendă"},
    {JBIPSSvsBundle_ro.DM_INVALID_CORRELATION_ID,"ID de corelare nevalid: {0}"},
    {JBIPSSvsBundle_ro.MD_TYPE_PROJECT_INTERNAL,"Proiect (intern)"},
    {JBIPSSvsBundle_ro.OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED,"Acces refuzat la obiectul de catalog"},
    {JBIPSSvsBundle_ro.OBI_DATAMODEL_SVS_ERROR,"Eroare cerere serviciu pt. modelul de date: {0}"},
    {JBIPSSvsBundle_ro.OBI_MSGDB_SVS_ERROR,"Eroare serviciu Msgdb"},
    {JBIPSSvsBundle_ro.MD_TYPE_COMPOUND_VIEW,"Vizualizare compusă"},
    {JBIPSSvsBundle_ro.OBI_SAW_SVS_UNEXPECTED_EOF,"EOF neaşteptat"},
    {JBIPSSvsBundle_ro.MD_TYPE_BIP_OBJECT,"Obiect BIP"},
    {JBIPSSvsBundle_ro.MD_COL_INTER_ENUM_DEFAULT,"Prestabilit"},
    {JBIPSSvsBundle_ro.MD_UNHANDLED_OBJ_OF_TYPE,"{0} netratat de tipul: {1}"},
    {JBIPSSvsBundle_ro.OBI_SEARCH_SVS_ERROR,"Eroare în serviciul de căutare"},
    {JBIPSSvsBundle_ro.OBI_SAW_SVS_UNSUPPORTED_TYPE,"Tip neacceptat: {0}"},
    {JBIPSSvsBundle_ro.EXPR_COMP_OPER_ENUM_GREATER_OR_EQ,"este mai mare sau egal cu"},
    {JBIPSSvsBundle_ro.MD_TYPE_PRESENTATION_COLUMN,"Coloană de prezentare"},
    {JBIPSSvsBundle_ro.OBI_INVOCATION_ERR,"Eroare de invocare serviciu"},
    {JBIPSSvsBundle_ro.MD_TYPE_FOLDER,"Folder"},
    {JBIPSSvsBundle_ro.OBI_SAW_SVS_EXPECTING_START_STRING,"Linia trebuie să înceapă cu şirul {0}"},
    {JBIPSSvsBundle_ro.MD_TYPE_PRESENTATION_COLUMN_LEVEL,"Nivel coloană de prezentare"},
    {JBIPSSvsBundle_ro.DM_INVALID_MODEL,"Model de date nevalid"},
    {JBIPSSvsBundle_ro.MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW,"Colecţie pt. control filtre"},
    {JBIPSSvsBundle_ro.OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR,"Tip de sursă necunoscut: {0}"},
    {JBIPSSvsBundle_ro.MD_TYPE_TARGET_LIST_VIEW,"Listă destinaţie"},
    {JBIPSSvsBundle_ro.MD_COL_INTER_ENUM_CLIENT_EVENT,"Trimitere evenimente principal-detaliu"},
    {JBIPSSvsBundle_ro.EXPR_RANK_OPER_ENUM_BOTTOM,"este pe ultimul loc"},
    {JBIPSSvsBundle_ro.MD_TYPE_NO_RESULT_VIEW,"Niciun rezultat"},
    {JBIPSSvsBundle_ro.EXPR_COMP_OPER_ENUM_NOT_NULL,"nu este nul"},
    {JBIPSSvsBundle_ro.INVALID_XML,"XML nevalid {0}"},
    {JBIPSSvsBundle_ro.SC_INVALID_USER_PSWD,"Nume de utilizator şi/sau parolă nevalidă"},
    {JBIPSSvsBundle_ro.OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR,"Sursa modelului de date nu a fost specificată"},
    {JBIPSSvsBundle_ro.MD_TYPE_TRELLIS_VIEW,"Vizualizare Trellis"},
    {JBIPSSvsBundle_ro.MD_TYPE_NESTED_REQUEST_VIEW,"Solicitare imbricată"},
    {JBIPSSvsBundle_ro.OBI_METADATA_SVS_ERROR,"Eroare serviciu de metadate"},
    {JBIPSSvsBundle_ro.MD_TYPE_PIVOT_TABLE_VIEW,"Tabel pivot"},
    {JBIPSSvsBundle_ro.EXPR_COMP_OPER_ENUM_NULL,"este nul"},
    {JBIPSSvsBundle_ro.MD_TYPE_BRIEFING_BOOK,"Agendă de briefing"},
    {JBIPSSvsBundle_ro.SEARCH_FOLDER_NOT_UNDER_FOLDER,"Folderul {0} nu se află în {1}"},
    {JBIPSSvsBundle_ro.MD_COL_INTER_ENUM_WRITEBACK,"Writeback"},
    {JBIPSSvsBundle_ro.MD_COL_INTER_ENUM_ACTION,"Navigare la tranzacţie"},
    {JBIPSSvsBundle_ro.MD_TYPE_PRESENTATION_TABLE,"Tabel de prezentare"},
    {JBIPSSvsBundle_ro.EXPR_LIST_OPER_ENUM_NOT_LIKE,"nu este LIKE (nu este precum un anumit model)"},
    {JBIPSSvsBundle_ro.EXPR_COMP_OPER_ENUM_EQUAL,"este egal cu"},
    {JBIPSSvsBundle_ro.MD_TYPE_GLOBAL_FILTER_PROMPT,"Colecţie de prompturi"},
    {JBIPSSvsBundle_ro.MD_TYPE_BISEARCH_OBJECT,"Obiect de configurare pt. investigare BISearch"},
    {JBIPSSvsBundle_ro.OBI_METADATA_SVS_CATALOG_OBJ_EXISTS,"Obiectul de catalog există"},
    {JBIPSSvsBundle_ro.OBI_QUERY_SVS_ERROR,"Eroare serviciu de interogare"},
    {JBIPSSvsBundle_ro.EXPR_LIST_OPER_ENUM_CONTAINS_ALL,"conţine toate"},
    {JBIPSSvsBundle_ro.EXPR_RANK_OPER_ENUM_TOP,"este pe primul loc"},
    {JBIPSSvsBundle_ro.EXPR_LIST_OPER_ENUM_ENDS_WITH,"se termină cu"},
    {JBIPSSvsBundle_ro.TAG_INVALID_TAG_VALUE,"Valoare nevalidă pt. tag: {0} "},
    {JBIPSSvsBundle_ro.MD_TYPE_DASHBOARD_ACTION_LINK_MENU,"Meniu Legătură acţiune dashboard"},
    {JBIPSSvsBundle_ro.OBI_SAW_SVS_EXPECTING_DELIM,"Delimitatorul {0} nu a fost găsit în {1}"},
    {JBIPSSvsBundle_ro.MD_TYPE_DVT_MICRO_CHART_VIEW,"Microdiagramă"},
    {JBIPSSvsBundle_ro.EXPR_SPEC_OPER_ENUM_PROMPTED,"este solicitat prin prompt"},
    {JBIPSSvsBundle_ro.MD_TYPE_SAVED_REGULAR_COLUMN,"Coloană obişnuită salvată"},
    {JBIPSSvsBundle_ro.MD_TYPE_SEGMENT_VIEW,"Segment"},
    {JBIPSSvsBundle_ro.MD_TYPE_TREEMAP_VIEW,"Mapare arbore"},
    {JBIPSSvsBundle_ro.OBI_SAW_SVS_DATAMODEL_ERROR,"Eroare de serviciu model de date"},
    {JBIPSSvsBundle_ro.DM_INVALID_COLUMN,"Coloană nevalidă"},
    {JBIPSSvsBundle_ro.EXPR_LIST_OPER_ENUM_NOT_IN,"nu este în"},
    {JBIPSSvsBundle_ro.DM_INVALID_SA,"Zonă de subiect nevalidă"},
    {JBIPSSvsBundle_ro.MD_INVALID_XML,"XML nevalid pentru obiectul metadate: {0}"},
    {JBIPSSvsBundle_ro.MD_MISSING_ID,"ID-ul obiectului metadate nu a fost specificat"},
    {JBIPSSvsBundle_ro.OBI_METADATA_RESOLVER_SVS_ERROR,"Eroare serviciu rezolvitor de metadate"},
    {JBIPSSvsBundle_ro.MD_COL_INTER_ENUM_NONE,"Niciunul"},
    {JBIPSSvsBundle_ro.OBI_EXPORT_SVS_ERROR,"Eroare serviciu de export"},
    {JBIPSSvsBundle_ro.MD_TYPE_DASHBOARD_ACTION_LINK,"Legătură acţiune dashboard"},
    {JBIPSSvsBundle_ro.OBI_SECURITY_SVS_ERROR,"Eroare serviciu de securitate"},
    {JBIPSSvsBundle_ro.MD_TYPE_SWITCH_GROUP_COLUMN,"Comutare grup de coloane"},
    {JBIPSSvsBundle_ro.MD_TYPE_COLUMN_SELECTOR_VIEW,"Selector de coloane"},
    {JBIPSSvsBundle_ro.EXPR_LIST_OPER_ENUM_BEGIN_WITH,"începe cu"},
    {JBIPSSvsBundle_ro.EXPR_COMP_OPER_ENUM_LESS,"este mai mic decât"},
    {JBIPSSvsBundle_ro.MD_TYPE_PROJECT,"Proiect"},
    {JBIPSSvsBundle_ro.MD_TYPE_REPORT,"Raport"},
    {JBIPSSvsBundle_ro.EXPR_LIST_OPER_ENUM_IN,"este în"},
    {JBIPSSvsBundle_ro.EXPR_LIST_OPER_ENUM_NOT_CONTAINS,"nu conţine"},
    {JBIPSSvsBundle_ro.OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR,"ID-urile şi tipurile vizualizărilor nu corespund"},
    {JBIPSSvsBundle_ro.MD_TYPE_MAP_VIEW,"Vizualizare mapare"},
    {JBIPSSvsBundle_ro.MD_TYPE_VIEW_SELECTOR_VIEW,"Vizualizare selector"},
    {JBIPSSvsBundle_ro.MD_TYPE_TABLE_VIEW,"Tabel"},
    {JBIPSSvsBundle_ro.EXPR_COMP_OPER_ENUM_GREATER,"este mai mare decât"},
    {JBIPSSvsBundle_ro.OBI_SVS_ERROR,"Eroare serviciu"},
    {JBIPSSvsBundle_ro.MD_ERROR_CREATE_OBJ_OF_TYPE,"Eroare la crearea obiectului de tipul: {0}"},
    {JBIPSSvsBundle_ro.DM_INVALID_COLUMN_FORMULA,"Formula din coloană este nevalidă"},
    {JBIPSSvsBundle_ro.MD_TYPE_DASHBOARD_SECTION,"Secţiune din dashboard"},
    {JBIPSSvsBundle_ro.MD_TYPE_DVT_GAUGE_VIEW,"Indicator de calibrare"},
    {JBIPSSvsBundle_ro.MD_TYPE_DASHBOARD_PROMPT,"Vizualizare prompt dashboard"},
    {JBIPSSvsBundle_ro.MD_ERROR,"Eroare metadate: {0}"},
    {JBIPSSvsBundle_ro.MD_INVALID_TYPE,"Tip nevalid: {0}"},
    {JBIPSSvsBundle_ro.EXPR_COMP_OPER_ENUM_NOT_EQ,"nu este egal cu"}
  };

  /**
   * Changing a constant's value also changes the key stored in contents, because contents reads
   * the constant. Code that still looks up the old literal would then get MissingResourceException
   * unless a parent bundle has that key. This message takes one argument. Formatted with
   * java.text.MessageFormat and the argument "Rapoarte", it yields "Folderul Rapoarte nu se află
   * în folderul partajat".
   */
  public static final String SEARCH_FOLDER_NOT_SHARED_FOLDER = "SEARCH_FOLDER_NOT_SHARED_FOLDER";
  public static final String MD_TYPE_VIZ_CHART_VIEW = "MD_TYPE_VIZ_CHART_VIEW";
  public static final String MD_TYPE_TITLE_VIEW = "MD_TYPE_TITLE_VIEW";
  public static final String MD_TYPE_GLOBAL_FILTER_VIEW = "MD_TYPE_GLOBAL_FILTER_VIEW";
  public static final String MD_TYPE_HEADLINE_VIEW = "MD_TYPE_HEADLINE_VIEW";
  /**
   * Fixed messages like this one contain no placeholders. If they are passed through MessageFormat
   * with arguments anyway, the extra arguments are ignored and the text comes back unchanged.
   */
  public static final String OBI_RPDMETADATA_SVS_ODBC_ERROR = "OBI_RPDMETADATA_SVS_ODBC_ERROR";
  public static final String MD_TYPE_DASHBOARD_FOLDER = "MD_TYPE_DASHBOARD_FOLDER";
  public static final String MD_TYPE_DVT_FUNNEL_VIEW = "MD_TYPE_DVT_FUNNEL_VIEW";
  public static final String OBI_TAG_SVS_ERROR = "OBI_TAG_SVS_ERROR";
  public static final String MD_COL_INTER_ENUM_DRILL = "MD_COL_INTER_ENUM_DRILL";
  public static final String OBI_INTERACTION_SVS_ERROR = "OBI_INTERACTION_SVS_ERROR";
  public static final String MD_TYPE_FILTER = "MD_TYPE_FILTER";
  public static final String EXPR_COMP_OPER_ENUM_LESS_OR_EQ = "EXPR_COMP_OPER_ENUM_LESS_OR_EQ";
  /**
   * Not every key is an error. MD_CATALOG_ROOT and MD_SHARED_FOLDERS map to display labels, and
   * getString returns them exactly as written, with no formatting step needed.
   */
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
   * The {0} placeholder here is the thing whose metadata could not be fetched. With MessageFormat
   * and the argument "/shared/x", the result is "Nu se pot prelua metadatele pentru: /shared/x". A
   * null argument is rendered as the word null.
   */
  public static final String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH";
  public static final String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD";
  public static final String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS";
  /**
   * Takes one argument after the colon. Formatting it with no arguments at all leaves the literal
   * "{0}" in the output, because MessageFormat prints the placeholder itself when the argument
   * array has no entry at that index.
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
   * When this is formatted with MessageFormat and a numeric argument, the number is rendered with
   * the format locale's grouping: an Integer 12345 under an English format locale becomes
   * "12,345". Passing the id as a String keeps it verbatim.
   */
  public static final String DM_INVALID_CORRELATION_ID = "DM_INVALID_CORRELATION_ID";
  public static final String MD_TYPE_PROJECT_INTERNAL = "MD_TYPE_PROJECT_INTERNAL";
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED = "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED";
  /**
   * One argument, placed after the colon. For example, MessageFormat with "timeout" gives "Eroare
   * cerere serviciu pt. modelul de date: timeout".
   */
  public static final String OBI_DATAMODEL_SVS_ERROR = "OBI_DATAMODEL_SVS_ERROR";
  public static final String OBI_MSGDB_SVS_ERROR = "OBI_MSGDB_SVS_ERROR";
  public static final String MD_TYPE_COMPOUND_VIEW = "MD_TYPE_COMPOUND_VIEW";
  public static final String OBI_SAW_SVS_UNEXPECTED_EOF = "OBI_SAW_SVS_UNEXPECTED_EOF";
  public static final String MD_TYPE_BIP_OBJECT = "MD_TYPE_BIP_OBJECT";
  public static final String MD_COL_INTER_ENUM_DEFAULT = "MD_COL_INTER_ENUM_DEFAULT";
  /**
   * Argument order matters: {0} is placed before the fixed text and {1} after it. With "Raport"
   * and "abc" the result is "Raport netratat de tipul: abc". Swapping the two arguments swaps
   * their places in the sentence.
   */
  public static final String MD_UNHANDLED_OBJ_OF_TYPE = "MD_UNHANDLED_OBJ_OF_TYPE";
  public static final String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR";
  /**
   * One argument, naming the unsupported type after the colon. It follows the same
   * single-placeholder pattern as MD_INVALID_TYPE and MD_UNHANDLED_TYPE.
   */
  public static final String OBI_SAW_SVS_UNSUPPORTED_TYPE = "OBI_SAW_SVS_UNSUPPORTED_TYPE";
  public static final String EXPR_COMP_OPER_ENUM_GREATER_OR_EQ = "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ";
  public static final String MD_TYPE_PRESENTATION_COLUMN = "MD_TYPE_PRESENTATION_COLUMN";
  public static final String OBI_INVOCATION_ERR = "OBI_INVOCATION_ERR";
  public static final String MD_TYPE_FOLDER = "MD_TYPE_FOLDER";
  /**
   * {0} is the string that a line was expected to start with. It is inserted in the middle of the
   * sentence, so a leading or trailing space in the argument shows up in the message.
   */
  public static final String OBI_SAW_SVS_EXPECTING_START_STRING = "OBI_SAW_SVS_EXPECTING_START_STRING";
  public static final String MD_TYPE_PRESENTATION_COLUMN_LEVEL = "MD_TYPE_PRESENTATION_COLUMN_LEVEL";
  public static final String DM_INVALID_MODEL = "DM_INVALID_MODEL";
  public static final String MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW = "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW";
  /**
   * One argument, for the unknown source type. Apart from the key, the text has the same shape as
   * the other one-placeholder type messages.
   */
  public static final String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR = "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR";
  public static final String MD_TYPE_TARGET_LIST_VIEW = "MD_TYPE_TARGET_LIST_VIEW";
  public static final String MD_COL_INTER_ENUM_CLIENT_EVENT = "MD_COL_INTER_ENUM_CLIENT_EVENT";
  public static final String EXPR_RANK_OPER_ENUM_BOTTOM = "EXPR_RANK_OPER_ENUM_BOTTOM";
  public static final String MD_TYPE_NO_RESULT_VIEW = "MD_TYPE_NO_RESULT_VIEW";
  public static final String EXPR_COMP_OPER_ENUM_NOT_NULL = "EXPR_COMP_OPER_ENUM_NOT_NULL";
  /**
   * Takes one argument. It is separate from MD_INVALID_XML, whose message names a metadata object
   * before {0}, so the two keys are not interchangeable.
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
   * This is one of the few two-argument messages here. With "A" and "B" it yields "Folderul A nu
   * se află în B". If only one argument is given, the output keeps the literal "{1}": "Folderul A
   * nu se află în {1}".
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
   * The message for this key ends with a space after {0}, and getString returns that space as part
   * of the text.
   */
  public static final String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE";
  public static final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";
  /**
   * Two arguments: {0} is the delimiter that was sought and {1} is the text it was sought in. With
   * ";" and "a=b" the result is "Delimitatorul ; nu a fost găsit în a=b".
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
   * One argument, placed after the colon, for the metadata object whose XML was rejected.
   */
  public static final String MD_INVALID_XML = "MD_INVALID_XML";
  /**
   * A fixed message with no placeholders. A caller has no id to insert here, which is the
   * situation this key covers.
   */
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
  /**
   * A fixed message with no placeholders. It reports a mismatch between view ids and view types
   * without naming either side.
   */
  public static final String OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR = "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR";
  public static final String MD_TYPE_MAP_VIEW = "MD_TYPE_MAP_VIEW";
  public static final String MD_TYPE_VIEW_SELECTOR_VIEW = "MD_TYPE_VIEW_SELECTOR_VIEW";
  public static final String MD_TYPE_TABLE_VIEW = "MD_TYPE_TABLE_VIEW";
  public static final String EXPR_COMP_OPER_ENUM_GREATER = "EXPR_COMP_OPER_ENUM_GREATER";
  public static final String OBI_SVS_ERROR = "OBI_SVS_ERROR";
  /**
   * One argument, for the type whose object could not be created. With "Raport" the result is
   * "Eroare la crearea obiectului de tipul: Raport".
   */
  public static final String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE";
  public static final String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA";
  public static final String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION";
  public static final String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";
  public static final String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT";
  /**
   * One argument, carrying the detail after the colon. Passing an exception's message as {0} gives
   * "Eroare metadate: " followed by that text.
   */
  public static final String MD_ERROR = "MD_ERROR";
  /**
   * One argument, like MD_UNHANDLED_TYPE and OBI_SAW_SVS_UNSUPPORTED_TYPE. Each of these three
   * keys looks up its own separate message.
   */
  public static final String MD_INVALID_TYPE = "MD_INVALID_TYPE";
  /**
   * The comparison and list operator keys come in plain and negated forms, such as EQUAL and
   * NOT_EQ, NULL and NOT_NULL, LIKE and NOT_LIKE, IN and NOT_IN. Adding a key takes both a
   * constant here and its pair in contents. A constant without a pair makes getString throw
   * MissingResourceException unless a parent bundle supplies the key.
   */
  public static final String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ";
}
