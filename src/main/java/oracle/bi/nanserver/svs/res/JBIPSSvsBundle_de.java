/*
 * Supplies German display texts for message keys as a java.util.ListResourceBundle: the contents
 * array pairs each key with its text, and getContents hands that array to the base class, which
 * builds its own lookup map from it on the first key request. ResourceBundle.getBundle picks this
 * class for German locales because of its _de suffix. Keys missing here are looked up in whatever
 * parent bundle getBundle links in. The String constants below give callers compile-time names for
 * the keys, so code can use a constant instead of a literal key. Some texts carry {0} or {1}
 * placeholders, which a caller fills in when it formats the message.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection, which needs a public class with a
 * public no-argument constructor; the implicit default constructor meets that need.
 */
public class JBIPSSvsBundle_de extends ListResourceBundle {

  /**
   * ListResourceBundle calls this itself rather than clients. It reads the array once, when the
   * first lookup happens, and answers every later getString or getObject call from the map it
   * built then.
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static array itself rather than a copy, so every instance of this bundle
    // is handed the same object. A write into the array after a bundle has built its map does not
    // reach that bundle.
    return contents;
  }

  /**
   * Each row must be a two-element {key, value} pair with a String key. When ListResourceBundle
   * builds its map, a null key or value throws NullPointerException. A repeated key would let the
   * later row replace the earlier one. Row order has no effect on lookup. In the texts, {0} stands
   * for the first format argument and {1} for the second. With java.text.MessageFormat, the
   * SEARCH_FOLDER_NOT_UNDER_FOLDER text and arguments "A" and "B" yield "Ordner A befindet sich
   * nicht unter B". None of the texts contain an apostrophe, so MessageFormat's quoting does not
   * change any of them.
   */
  static final Object[][] contents =
  {

    { "SEARCH_FOLDER_NOT_SHARED_FOLDER", "Ordner {0} befindet sich nicht unter den gemeinsamen Ordnern" },
    { "MD_TYPE_VIZ_CHART_VIEW", "Visualisierungsdiagramm" },
    { "MD_TYPE_TITLE_VIEW", "Titel" },
    { "MD_TYPE_GLOBAL_FILTER_VIEW", "Prompt" },
    { "MD_TYPE_HEADLINE_VIEW", "Performancekachel" },
    { "OBI_RPDMETADATA_SVS_ODBC_ERROR", "ODBC-Fehler" },
    { "MD_TYPE_DASHBOARD_FOLDER", "Dashboard-Ordner" },
    { "MD_TYPE_DVT_FUNNEL_VIEW", "Trichter" },
    { "OBI_TAG_SVS_ERROR", "Tagservicefehler" },
    { "MD_COL_INTER_ENUM_DRILL", "Aufgliedern" },
    { "OBI_INTERACTION_SVS_ERROR", "Interaktionsservicefehler" },
    { "MD_TYPE_FILTER", "Filter" },
    { "EXPR_COMP_OPER_ENUM_LESS_OR_EQ", "ist kleiner/gleich" },
    { "MD_CATALOG_ROOT", "Katalog-Root" },
    { "EXPR_COMP_OPER_ENUM_BETWEEN", "ist zwischen" },
    { "MD_TYPE_REGULAR_COLUMN", "Reguläre Spalte" },
    { "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH", "Ungültiger Katalogobjektpfad" },
    { "MD_TYPE_DVT_CHART_VIEW", "Diagramm" },
    { "MD_TYPE_DERIVED_COLUMN", "Abgeleitete Spalte" },
    { "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE", "Ungültiger Katalogobjekttyp" },
    { "OBI_SECURITY_SVS_OPSS_ERROR", "OPSS-Fehler" },
    { "OBI_SAW_SVS_DATAMODEL_VIEW_ERROR", "Ansicht nicht angegeben" },
    { "MD_TYPE_ANALYZER_VIEW", "Analyzer" },
    { "OBI_RPDMETADATA_SVS_ERROR", "RPD-Fehler" },
    { "MD_TYPE_HIERARCHICAL_COLUMN", "Hierarchische Spalte" },
    { "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML", "Ungültige Katalogobjekt-XML" },
    { "MD_TYPE_TICKER_VIEW", "Ticker" },
    { "MD_TYPE_HTML_VIEW", "HTML" },
    { "MD_UNABLE_TO_FETCH", "Metadaten für {0} können nicht abgerufen werden" },
    { "MD_TYPE_DASHBOARD", "Dashboard" },
    { "MD_SHARED_FOLDERS", "Gemeinsam verwendete Ordner" },
    { "MD_UNHANDLED_TYPE", "Nicht behandelter Typ: {0}" },
    { "MD_TYPE_SUBJECT_AREA", "Themenbereich" },
    { "OBI_SECURITY_SVS_LOGIN_FAILED", "Anmeldung nicht erfolgreich" },
    { "MD_TYPE_NARRATIVE_VIEW", "Text" },
    { "EXPR_LIST_OPER_ENUM_CONTAINS_ANY", "enthält beliebige" },
    { "MD_TYPE_SELECTION_VIEW", "Auswahl" },
    { "EXPR_LIST_OPER_ENUM_LIKE", "entspricht (Mustervergleich)" },
    { "MD_TYPE_SQL_VIEW", "SQL" },
    { "OBI_COMPONENT_SVS_ERROR", "Komponentenservicefehler" },
    { "MD_TYPE_DASHBOARD_PAGE", "Dashboard-Seite" },
    { "MD_TYPE_FILTERS_VIEW", "Filter" },
    { "OBI_METADATA_SVS_CATALOG_OBJ_MISSING", "Katalogobjekt fehlt" },
    { "MD_TYPE_SAVED_COLUMN", "Gespeicherte Spalte" },
    { "MD_TYPE_LEGEND_VIEW", "Legende" },
    { "DM_INVALID_CORRELATION_ID", "Ungültige Korrelations-ID: {0}" },
    { "MD_TYPE_PROJECT_INTERNAL", "Projekt (intern)" },
    { "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED", "Zugriff auf Katalogobjekt abgelehnt" },
    { "OBI_DATAMODEL_SVS_ERROR", "Anforderungsfehler bei Datenmodellservice: {0}" },
    { "OBI_MSGDB_SVS_ERROR", "Fehler beim Msgdb-Service" },
    { "MD_TYPE_COMPOUND_VIEW", "Zusammengesetzte Ansicht" },
    { "OBI_SAW_SVS_UNEXPECTED_EOF", "Unerwartetes Dateiende (EOF)" },
    { "MD_TYPE_BIP_OBJECT", "BIP-Objekt" },
    { "MD_COL_INTER_ENUM_DEFAULT", "Standard" },
    { "MD_UNHANDLED_OBJ_OF_TYPE", "Nicht behandeltes {0} vom Typ: {1}" },
    { "OBI_SEARCH_SVS_ERROR", "Suchservicefehler" },
    { "OBI_SAW_SVS_UNSUPPORTED_TYPE", "Nicht unterstützter Typ {0}" },
    { "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ", "ist größer/gleich" },
    { "MD_TYPE_PRESENTATION_COLUMN", "Darstellungsspalte" },
    { "OBI_INVOCATION_ERR", "Fehler beim Serviceaufruf" },
    { "MD_TYPE_FOLDER", "Ordner" },
    { "OBI_SAW_SVS_EXPECTING_START_STRING", "Zeile muss mit Zeichenfolge {0} beginnen" },
    { "MD_TYPE_PRESENTATION_COLUMN_LEVEL", "Darstellungsspaltenebene" },
    { "DM_INVALID_MODEL", "Ungültiges Datenmodell" },
    { "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW", "Filterkontrollerfassung" },
    { "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR", "Quelltyp unbekannt: {0}" },
    { "MD_TYPE_TARGET_LIST_VIEW", "Zielliste" },
    { "MD_COL_INTER_ENUM_CLIENT_EVENT", "Master-/Detailereignisse senden" },
    { "EXPR_RANK_OPER_ENUM_BOTTOM", "steht an letzter Stelle" },
    { "MD_TYPE_NO_RESULT_VIEW", "Kein Ergebnis" },
    { "EXPR_COMP_OPER_ENUM_NOT_NULL", "ist nicht Null" },
    { "INVALID_XML", "Ungültiges XML {0}" },
    { "SC_INVALID_USER_PSWD", "Benutzername und/oder Kennwort ungültig" },
    { "OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR", "Datenmodellquelle nicht angegeben" },
    { "MD_TYPE_TRELLIS_VIEW", "Trellis-Ansicht" },
    { "MD_TYPE_NESTED_REQUEST_VIEW", "Verschachtelte Anforderung" },
    { "OBI_METADATA_SVS_ERROR", "Fehler bei Metadatenservice" },
    { "MD_TYPE_PIVOT_TABLE_VIEW", "Pivot-Tabelle" },
    { "EXPR_COMP_OPER_ENUM_NULL", "ist Null" },
    { "MD_TYPE_BRIEFING_BOOK", "Briefing-Book" },
    { "SEARCH_FOLDER_NOT_UNDER_FOLDER", "Ordner {0} befindet sich nicht unter {1}" },
    { "MD_COL_INTER_ENUM_WRITEBACK", "Zurückschreiben" },
    { "MD_COL_INTER_ENUM_ACTION", "Zu Vorgang navigieren" },
    { "MD_TYPE_PRESENTATION_TABLE", "Darstellungstabelle" },
    { "EXPR_LIST_OPER_ENUM_NOT_LIKE", "entspricht nicht (Mustervergleich)" },
    { "EXPR_COMP_OPER_ENUM_EQUAL", "ist gleich" },
    { "MD_TYPE_GLOBAL_FILTER_PROMPT", "Prompt-Erfassung" },
    { "MD_TYPE_BISEARCH_OBJECT", "Crawlkonfigurationsobjekt für BI-Suche" },
    { "OBI_METADATA_SVS_CATALOG_OBJ_EXISTS", "Katalogobjekt vorhanden" },
    { "OBI_QUERY_SVS_ERROR", "Fehler bei Abfrageservice" },
    { "EXPR_LIST_OPER_ENUM_CONTAINS_ALL", "enthält alle" },
    { "EXPR_RANK_OPER_ENUM_TOP", "steht an erster Stelle" },
    { "EXPR_LIST_OPER_ENUM_ENDS_WITH", "endet auf" },
    { "TAG_INVALID_TAG_VALUE", "Ungültiger Tagwert: {0} " },
    { "MD_TYPE_DASHBOARD_ACTION_LINK_MENU", "Menü \"Dashboard-Aktionslink\"" },
    { "OBI_SAW_SVS_EXPECTING_DELIM", "Begrenzungszeichen {0} in {1} nicht gefunden" },
    { "MD_TYPE_DVT_MICRO_CHART_VIEW", "Mikrodiagramm" },
    { "EXPR_SPEC_OPER_ENUM_PROMPTED", "wird angefordert" },
    { "MD_TYPE_SAVED_REGULAR_COLUMN", "Gespeicherte reguläre Spalte" },
    { "MD_TYPE_SEGMENT_VIEW", "Segment" },
    { "MD_TYPE_TREEMAP_VIEW", "Treemap" },
    { "OBI_SAW_SVS_DATAMODEL_ERROR", "Fehler bei SAW-Datenmodellservice" },
    { "DM_INVALID_COLUMN", "Ungültige Spalte" },
    { "EXPR_LIST_OPER_ENUM_NOT_IN", "ist nicht in" },
    { "DM_INVALID_SA", "Ungültiger Themenbereich" },
    { "MD_INVALID_XML", "Ungültiges XML für Metadatenobjekt: {0}" },
    { "MD_MISSING_ID", "Metadatenobjekt-ID nicht angegeben" },
    { "OBI_METADATA_RESOLVER_SVS_ERROR", "Fehler bei Metadaten-Resolver-Service" },
    { "MD_COL_INTER_ENUM_NONE", "Keine" },
    { "OBI_EXPORT_SVS_ERROR", "Fehler bei Exportservice" },
    { "MD_TYPE_DASHBOARD_ACTION_LINK", "Dashboard-Aktionslink" },
    { "OBI_SECURITY_SVS_ERROR", "Fehler bei Sicherheitsservice" },
    { "MD_TYPE_SWITCH_GROUP_COLUMN", "Gruppenspalte wechseln" },
    { "MD_TYPE_COLUMN_SELECTOR_VIEW", "Spaltenselektor" },
    { "EXPR_LIST_OPER_ENUM_BEGIN_WITH", "beginnt mit" },
    { "EXPR_COMP_OPER_ENUM_LESS", "ist kleiner als" },
    { "MD_TYPE_PROJECT", "Projekt" },
    { "MD_TYPE_REPORT", "Bericht" },
    { "EXPR_LIST_OPER_ENUM_IN", "ist in" },
    { "EXPR_LIST_OPER_ENUM_NOT_CONTAINS", "enthält nicht" },
    { "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR", "Ansichts-IDs und -typen stimmen nicht überein" },
    { "MD_TYPE_MAP_VIEW", "Kartenansicht" },
    { "MD_TYPE_VIEW_SELECTOR_VIEW", "Selektor anzeigen" },
    { "MD_TYPE_TABLE_VIEW", "Tabelle" },
    { "EXPR_COMP_OPER_ENUM_GREATER", "ist größer als" },
    { "OBI_SVS_ERROR", "Dienstfehler" },
    { "MD_ERROR_CREATE_OBJ_OF_TYPE", "Fehler beim Erstellen des Objekts vom Typ: {0}" },
    { "DM_INVALID_COLUMN_FORMULA", "Ungültige Spaltenformel" },
    { "MD_TYPE_DASHBOARD_SECTION", "Dashboard-Abschnitt" },
    { "MD_TYPE_DVT_GAUGE_VIEW", "Gauge" },
    { "MD_TYPE_DASHBOARD_PROMPT", "Ansicht des Dashboard-Prompts" },
    { "MD_ERROR", "Metadatenfehler: {0}" },
    { "MD_INVALID_TYPE", "Ungültiger Typ: {0}" },
    { "EXPR_COMP_OPER_ENUM_NOT_EQ", "ist nicht gleich" },

  };

  /**
   * Each constant's value is exactly its own name. Because these are static final String fields
   * set from literals, the compiler inlines them into calling classes. Changing a value therefore
   * means recompiling the callers and changing the matching contents row too. Otherwise getString
   * throws MissingResourceException unless a parent bundle supplies the key. This key's text takes
   * one argument, the folder name placed at {0}.
   */
  public static final String SEARCH_FOLDER_NOT_SHARED_FOLDER = "SEARCH_FOLDER_NOT_SHARED_FOLDER";
  public static final String MD_TYPE_VIZ_CHART_VIEW = "MD_TYPE_VIZ_CHART_VIEW";
  public static final String MD_TYPE_TITLE_VIEW = "MD_TYPE_TITLE_VIEW";
  public static final String MD_TYPE_GLOBAL_FILTER_VIEW = "MD_TYPE_GLOBAL_FILTER_VIEW";
  public static final String MD_TYPE_HEADLINE_VIEW = "MD_TYPE_HEADLINE_VIEW";
  /**
   * Neither the ODBC text nor the RPD text has a placeholder. If a caller formats them with
   * MessageFormat and passes arguments anyway, those arguments are ignored and the text comes out
   * unchanged.
   */
  public static final String OBI_RPDMETADATA_SVS_ODBC_ERROR = "OBI_RPDMETADATA_SVS_ODBC_ERROR";
  public static final String MD_TYPE_DASHBOARD_FOLDER = "MD_TYPE_DASHBOARD_FOLDER";
  public static final String MD_TYPE_DVT_FUNNEL_VIEW = "MD_TYPE_DVT_FUNNEL_VIEW";
  public static final String OBI_TAG_SVS_ERROR = "OBI_TAG_SVS_ERROR";
  public static final String MD_COL_INTER_ENUM_DRILL = "MD_COL_INTER_ENUM_DRILL";
  public static final String OBI_INTERACTION_SVS_ERROR = "OBI_INTERACTION_SVS_ERROR";
  public static final String MD_TYPE_FILTER = "MD_TYPE_FILTER";
  /**
   * Every comparison-operator text here and in the related EXPR_COMP keys begins with "ist". A
   * caller that places one after an operand name therefore gets a German clause, for example
   * "Umsatz ist kleiner/gleich".
   */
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
   * Takes one argument, the object whose metadata could not be fetched. With "Bericht1",
   * MessageFormat gives "Metadaten für Bericht1 können nicht abgerufen werden".
   */
  public static final String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH";
  public static final String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD";
  public static final String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS";
  /**
   * Takes only the type at {0}. MD_UNHANDLED_OBJ_OF_TYPE further down takes the object at {0} and
   * the type at {1} instead.
   */
  public static final String MD_UNHANDLED_TYPE = "MD_UNHANDLED_TYPE";
  public static final String MD_TYPE_SUBJECT_AREA = "MD_TYPE_SUBJECT_AREA";
  public static final String OBI_SECURITY_SVS_LOGIN_FAILED = "OBI_SECURITY_SVS_LOGIN_FAILED";
  public static final String MD_TYPE_NARRATIVE_VIEW = "MD_TYPE_NARRATIVE_VIEW";
  /**
   * The list-operator keys share the EXPR_LIST_OPER_ENUM prefix. Only the LIKE and NOT_LIKE texts
   * add "(Mustervergleich)", which marks them as pattern matching rather than plain equality or
   * membership.
   */
  public static final String EXPR_LIST_OPER_ENUM_CONTAINS_ANY = "EXPR_LIST_OPER_ENUM_CONTAINS_ANY";
  public static final String MD_TYPE_SELECTION_VIEW = "MD_TYPE_SELECTION_VIEW";
  public static final String EXPR_LIST_OPER_ENUM_LIKE = "EXPR_LIST_OPER_ENUM_LIKE";
  public static final String MD_TYPE_SQL_VIEW = "MD_TYPE_SQL_VIEW";
  public static final String OBI_COMPONENT_SVS_ERROR = "OBI_COMPONENT_SVS_ERROR";
  public static final String MD_TYPE_DASHBOARD_PAGE = "MD_TYPE_DASHBOARD_PAGE";
  /**
   * This key and MD_TYPE_FILTER both resolve to the same German word "Filter". The displayed text
   * alone therefore cannot tell a filter object from a filters view.
   */
  public static final String MD_TYPE_FILTERS_VIEW = "MD_TYPE_FILTERS_VIEW";
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_MISSING = "OBI_METADATA_SVS_CATALOG_OBJ_MISSING";
  public static final String MD_TYPE_SAVED_COLUMN = "MD_TYPE_SAVED_COLUMN";
  public static final String MD_TYPE_LEGEND_VIEW = "MD_TYPE_LEGEND_VIEW";
  /**
   * Takes one argument, the rejected correlation id, which appears after the colon.
   */
  public static final String DM_INVALID_CORRELATION_ID = "DM_INVALID_CORRELATION_ID";
  public static final String MD_TYPE_PROJECT_INTERNAL = "MD_TYPE_PROJECT_INTERNAL";
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED = "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED";
  /**
   * This is the only service-error text in the bundle that takes a {0} detail argument. The other
   * OBI_..._SVS_ERROR texts are fixed and ignore any arguments.
   */
  public static final String OBI_DATAMODEL_SVS_ERROR = "OBI_DATAMODEL_SVS_ERROR";
  public static final String OBI_MSGDB_SVS_ERROR = "OBI_MSGDB_SVS_ERROR";
  public static final String MD_TYPE_COMPOUND_VIEW = "MD_TYPE_COMPOUND_VIEW";
  public static final String OBI_SAW_SVS_UNEXPECTED_EOF = "OBI_SAW_SVS_UNEXPECTED_EOF";
  public static final String MD_TYPE_BIP_OBJECT = "MD_TYPE_BIP_OBJECT";
  /**
   * The column-interaction keys share the MD_COL_INTER_ENUM prefix. DEFAULT, DRILL, NONE,
   * CLIENT_EVENT, WRITEBACK and ACTION each map to one German label.
   */
  public static final String MD_COL_INTER_ENUM_DEFAULT = "MD_COL_INTER_ENUM_DEFAULT";
  /**
   * Takes two arguments in this order: the object at {0} and its type at {1}. With "Spalte" and
   * "X", the text becomes "Nicht behandeltes Spalte vom Typ: X".
   */
  public static final String MD_UNHANDLED_OBJ_OF_TYPE = "MD_UNHANDLED_OBJ_OF_TYPE";
  public static final String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR";
  public static final String OBI_SAW_SVS_UNSUPPORTED_TYPE = "OBI_SAW_SVS_UNSUPPORTED_TYPE";
  public static final String EXPR_COMP_OPER_ENUM_GREATER_OR_EQ = "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ";
  public static final String MD_TYPE_PRESENTATION_COLUMN = "MD_TYPE_PRESENTATION_COLUMN";
  public static final String OBI_INVOCATION_ERR = "OBI_INVOCATION_ERR";
  public static final String MD_TYPE_FOLDER = "MD_TYPE_FOLDER";
  /**
   * Takes one argument, the string the line was required to start with.
   */
  public static final String OBI_SAW_SVS_EXPECTING_START_STRING = "OBI_SAW_SVS_EXPECTING_START_STRING";
  public static final String MD_TYPE_PRESENTATION_COLUMN_LEVEL = "MD_TYPE_PRESENTATION_COLUMN_LEVEL";
  public static final String DM_INVALID_MODEL = "DM_INVALID_MODEL";
  public static final String MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW = "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW";
  public static final String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR = "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR";
  public static final String MD_TYPE_TARGET_LIST_VIEW = "MD_TYPE_TARGET_LIST_VIEW";
  public static final String MD_COL_INTER_ENUM_CLIENT_EVENT = "MD_COL_INTER_ENUM_CLIENT_EVENT";
  /**
   * BOTTOM and TOP map to German texts whose positions, last versus first place, read the same
   * as the key names. Callers pick the key by name, so swapping these texts changes what users see
   * for each ranking operator.
   */
  public static final String EXPR_RANK_OPER_ENUM_BOTTOM = "EXPR_RANK_OPER_ENUM_BOTTOM";
  public static final String MD_TYPE_NO_RESULT_VIEW = "MD_TYPE_NO_RESULT_VIEW";
  public static final String EXPR_COMP_OPER_ENUM_NOT_NULL = "EXPR_COMP_OPER_ENUM_NOT_NULL";
  /**
   * Takes one argument and has no metadata wording. MD_INVALID_XML below adds "für
   * Metadatenobjekt" in front of its own {0}.
   */
  public static final String INVALID_XML = "INVALID_XML";
  /**
   * The text covers a wrong user name, a wrong password or both, so it does not say which of the
   * two failed.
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
   * {0} is the folder that was checked and {1} is the folder it was expected to sit under.
   * Swapping the arguments would reverse the meaning of the message.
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
  /**
   * The escaped double quotes are ordinary characters in the text. MessageFormat quotes with
   * apostrophes, not double quotes, so these marks pass through unchanged.
   */
  public static final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";
  /**
   * {0} is the missing delimiter and {1} is the text it was searched in. With ";" and "a,b", the
   * message reads "Begrenzungszeichen ; in a,b nicht gefunden".
   */
  public static final String OBI_SAW_SVS_EXPECTING_DELIM = "OBI_SAW_SVS_EXPECTING_DELIM";
  public static final String MD_TYPE_DVT_MICRO_CHART_VIEW = "MD_TYPE_DVT_MICRO_CHART_VIEW";
  /**
   * This is the only key with the EXPR_SPEC_OPER_ENUM prefix. Its text, like the comparison texts,
   * is a verb phrase meant to follow an operand.
   */
  public static final String EXPR_SPEC_OPER_ENUM_PROMPTED = "EXPR_SPEC_OPER_ENUM_PROMPTED";
  public static final String MD_TYPE_SAVED_REGULAR_COLUMN = "MD_TYPE_SAVED_REGULAR_COLUMN";
  public static final String MD_TYPE_SEGMENT_VIEW = "MD_TYPE_SEGMENT_VIEW";
  public static final String MD_TYPE_TREEMAP_VIEW = "MD_TYPE_TREEMAP_VIEW";
  public static final String OBI_SAW_SVS_DATAMODEL_ERROR = "OBI_SAW_SVS_DATAMODEL_ERROR";
  public static final String DM_INVALID_COLUMN = "DM_INVALID_COLUMN";
  public static final String EXPR_LIST_OPER_ENUM_NOT_IN = "EXPR_LIST_OPER_ENUM_NOT_IN";
  public static final String DM_INVALID_SA = "DM_INVALID_SA";
  /**
   * Takes one argument, shown after the colon, which identifies the metadata object whose XML was
   * rejected.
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
  /**
   * A generic service-error text with no placeholder, alongside the more specific
   * OBI_..._SVS_ERROR keys above.
   */
  public static final String OBI_SVS_ERROR = "OBI_SVS_ERROR";
  /**
   * Takes one argument, the type that could not be created, which appears after the colon.
   */
  public static final String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE";
  public static final String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA";
  public static final String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION";
  public static final String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";
  public static final String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT";
  /**
   * Takes one argument that is shown after "Metadatenfehler:". A caller can use it to pass a more
   * detailed text into this wrapper.
   */
  public static final String MD_ERROR = "MD_ERROR";
  /**
   * Takes one argument, the rejected type, which appears after the colon, just as
   * MD_UNHANDLED_TYPE does.
   */
  public static final String MD_INVALID_TYPE = "MD_INVALID_TYPE";
  /**
   * Adding a key means adding both a row in contents and a constant here. The row alone lets
   * lookups by literal succeed, while the constant alone leaves lookups failing unless a parent
   * bundle has the key.
   */
  public static final String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ";

}
