/*
 * Supplies Polish display text for a fixed set of message keys through the standard ResourceBundle
 * lookup. The keys are public String constants whose values equal their own names, and the
 * contents table pairs each key with its Polish text. ResourceBundle.getBundle picks this class
 * for a Polish locale because of the _pl suffix on the bundle's base name. The texts cover error
 * messages, names of object and view kinds, column interaction choices and expression operator
 * phrases. Texts that hold {0} or {1} markers come back with the markers intact, so any filling of
 * arguments happens in the caller after getString or getObject.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass, the class only has to provide getContents. The superclass
 * builds its key-to-value map from that array the first time a key is looked up, and answers
 * handleGetObject from that map. Being public with an implicit public no-argument constructor is
 * what lets ResourceBundle.getBundle create it by reflection. A key absent here falls through to a
 * parent bundle if getBundle has set one; otherwise getString throws MissingResourceException.
 */
public class JBIPSSvsBundle_pl extends ListResourceBundle {
  /**
   * ListResourceBundle calls this when it first needs its lookup table. Each row must be a
   * two-element array holding a String key and a non-null value; a null key or value, or a key
   * that is not a String, makes building the table throw instead of skipping the row.
   */
  @Override
  public Object[][] getContents() {
    // Returns the single static array itself rather than a copy, so every instance and any other
    // caller of getContents share it. The superclass reads it once per instance into its own map,
    // so changing an element after that instance's first lookup is not seen by that instance.
    return contents;  }

  /**
   * Package-private table of key and Polish text pairs. Row order does not affect lookup because
   * the superclass hashes the rows; if two rows shared a key, the later row's text would replace
   * the earlier one. The rows refer to constants declared further down, and this works because
   * those constants are compile-time constants that the compiler inlines, so the keys already hold
   * their values while this array is built during class initialization. For example, if MD_ERROR
   * were set from a method call instead of a literal, its row would read null here and the first
   * lookup would throw NullPointerException.
   */
  static final Object[][] contents = {
      {JBIPSSvsBundle_pl.SEARCH_FOLDER_NOT_SHARED_FOLDER, "Folder {0} nie wyst\u0119puje w folderze udost\u0119pnianym"},
      {JBIPSSvsBundle_pl.MD_TYPE_VIZ_CHART_VIEW, "Wykres wizualizacyjny"},
      {JBIPSSvsBundle_pl.MD_TYPE_TITLE_VIEW, "Tytu\u0142"},
      {JBIPSSvsBundle_pl.MD_TYPE_GLOBAL_FILTER_VIEW, "Filtr monituj\u0105cy"},
      {JBIPSSvsBundle_pl.MD_TYPE_HEADLINE_VIEW, "Kafelek \"Efektywno\u015b\u0107\""},
      {JBIPSSvsBundle_pl.OBI_RPDMETADATA_SVS_ODBC_ERROR, "B\u0142\u0105d ODBC"},
      {JBIPSSvsBundle_pl.MD_TYPE_DASHBOARD_FOLDER, "Folder pulpitu informacyjnego"},
      {JBIPSSvsBundle_pl.MD_TYPE_DVT_FUNNEL_VIEW, "Wykres lejkowy"},
      {JBIPSSvsBundle_pl.OBI_TAG_SVS_ERROR, "B\u0142\u0105d us\u0142ugi znacznikowania"},
      {JBIPSSvsBundle_pl.MD_COL_INTER_ENUM_DRILL, "Dr\u0105\u017cenie"},
      {JBIPSSvsBundle_pl.OBI_INTERACTION_SVS_ERROR, "B\u0142\u0105d us\u0142ugi interakcyjnej"},
      {JBIPSSvsBundle_pl.MD_TYPE_FILTER, "Filtr"},
      {JBIPSSvsBundle_pl.EXPR_COMP_OPER_ENUM_LESS_OR_EQ, "jest mniejsze ni\u017c lub r\u00f3wne"},
      {JBIPSSvsBundle_pl.MD_CATALOG_ROOT, "Poziom g\u0142\u00f3wny Katalogu"},
      {JBIPSSvsBundle_pl.EXPR_COMP_OPER_ENUM_BETWEEN, "zawiera si\u0119 mi\u0119dzy"},
      {JBIPSSvsBundle_pl.MD_TYPE_REGULAR_COLUMN, "Kolumna zwyk\u0142a"},
      {JBIPSSvsBundle_pl.OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH, "Niepoprawna \u015bcie\u017cka obiektu Katalogu"},
      {JBIPSSvsBundle_pl.MD_TYPE_DVT_CHART_VIEW, "Wykres"},
      {JBIPSSvsBundle_pl.MD_TYPE_DERIVED_COLUMN, "Kolumna pochodna"},
      {JBIPSSvsBundle_pl.OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE, "Niepoprawny typ obiektu Katalogu"},
      {JBIPSSvsBundle_pl.OBI_SECURITY_SVS_OPSS_ERROR, "B\u0142\u0105d OPSS"},
      {JBIPSSvsBundle_pl.OBI_SAW_SVS_DATAMODEL_VIEW_ERROR, "Nie podano widoku"},
      {JBIPSSvsBundle_pl.MD_TYPE_ANALYZER_VIEW, "Analizator"},
      {JBIPSSvsBundle_pl.OBI_RPDMETADATA_SVS_ERROR, "B\u0142\u0105d RPD"},
      {JBIPSSvsBundle_pl.MD_TYPE_HIERARCHICAL_COLUMN, "Kolumna hierarchiczna"},
      {JBIPSSvsBundle_pl.OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML, "Niepoprawny XML obiektu Katalogu"},
      {JBIPSSvsBundle_pl.MD_TYPE_TICKER_VIEW, "Pasek informacyjny"},
      {JBIPSSvsBundle_pl.MD_TYPE_HTML_VIEW, "HTML"},
      {JBIPSSvsBundle_pl.MD_UNABLE_TO_FETCH, "Nie mo\u017cna uzyska\u0107 metadanych dla: {0}."},
      {JBIPSSvsBundle_pl.MD_TYPE_DASHBOARD, "Pulpit informacyjny"},
      {JBIPSSvsBundle_pl.MD_SHARED_FOLDERS, "Foldery wsp\u00f3\u0142u\u017cytkowane"},
      {JBIPSSvsBundle_pl.MD_UNHANDLED_TYPE, "Nieobs\u0142ugiwany typ: {0}"},
      {JBIPSSvsBundle_pl.MD_TYPE_SUBJECT_AREA, "Obszar zainteresowa\u0144"},
      {JBIPSSvsBundle_pl.OBI_SECURITY_SVS_LOGIN_FAILED, "Nieudane zalogowanie"},
      {JBIPSSvsBundle_pl.MD_TYPE_NARRATIVE_VIEW, "Tekst narracyjny"},
      {JBIPSSvsBundle_pl.EXPR_LIST_OPER_ENUM_CONTAINS_ANY, "zawiera kt\u00f3rekolwiek"},
      {JBIPSSvsBundle_pl.MD_TYPE_SELECTION_VIEW, "Wyb\u00f3r"},
      {JBIPSSvsBundle_pl.EXPR_LIST_OPER_ENUM_LIKE, "jest podobne (zgodno\u015b\u0107 z wzorcem)"},
      {JBIPSSvsBundle_pl.MD_TYPE_SQL_VIEW, "SQL"},
      {JBIPSSvsBundle_pl.OBI_COMPONENT_SVS_ERROR, "B\u0142\u0105d us\u0142ugi sk\u0142adnika"},
      {JBIPSSvsBundle_pl.MD_TYPE_DASHBOARD_PAGE, "Strona pulpitu informacyjnego"},
      {JBIPSSvsBundle_pl.MD_TYPE_FILTERS_VIEW, "Filtry"},
      {JBIPSSvsBundle_pl.OBI_METADATA_SVS_CATALOG_OBJ_MISSING, "Brak obiektu Katalogu"},
      {JBIPSSvsBundle_pl.MD_TYPE_SAVED_COLUMN, "Zapisana kolumna"},
      {JBIPSSvsBundle_pl.MD_TYPE_LEGEND_VIEW, "Legenda"},
      {JBIPSSvsBundle_pl.DM_INVALID_CORRELATION_ID, "Niepoprawny ID korelacji: {0}"},
      {JBIPSSvsBundle_pl.MD_TYPE_PROJECT_INTERNAL, "Projekt (wewn\u0119trzny)"},
      {JBIPSSvsBundle_pl.OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED, "Odmowa dost\u0119pu do obiektu Katalogu"},
      {JBIPSSvsBundle_pl.OBI_DATAMODEL_SVS_ERROR, "B\u0142\u0105d zlecenia us\u0142ugi modelu danych: {0}"},
      {JBIPSSvsBundle_pl.OBI_MSGDB_SVS_ERROR, "B\u0142\u0105d us\u0142ugi bazy danych komunikat\u00f3w"},
      {JBIPSSvsBundle_pl.MD_TYPE_COMPOUND_VIEW, "Widok z\u0142o\u017cony"},
      {JBIPSSvsBundle_pl.OBI_SAW_SVS_UNEXPECTED_EOF, "Nieoczekiwany koniec pliku (EOF)"},
      {JBIPSSvsBundle_pl.MD_TYPE_BIP_OBJECT, "Obiekt BIP"},
      {JBIPSSvsBundle_pl.MD_COL_INTER_ENUM_DEFAULT, "Domy\u015blne"},
      {JBIPSSvsBundle_pl.MD_UNHANDLED_OBJ_OF_TYPE, "Nieobs\u0142ugiwany obiekt {0} typu {1}"},
      {JBIPSSvsBundle_pl.OBI_SEARCH_SVS_ERROR, "B\u0142\u0105d us\u0142ugi wyszukiwania"},
      {JBIPSSvsBundle_pl.OBI_SAW_SVS_UNSUPPORTED_TYPE, "Nieobs\u0142ugiwany typ {0}"},
      {JBIPSSvsBundle_pl.EXPR_COMP_OPER_ENUM_GREATER_OR_EQ, "jest wi\u0119ksze ni\u017c lub r\u00f3wne"},
      {JBIPSSvsBundle_pl.MD_TYPE_PRESENTATION_COLUMN, "Kolumna prezentacji"},
      {JBIPSSvsBundle_pl.OBI_INVOCATION_ERR, "B\u0142\u0105d wywo\u0142ania us\u0142ugi"},
      {JBIPSSvsBundle_pl.MD_TYPE_FOLDER, "Folder"},
      {JBIPSSvsBundle_pl.OBI_SAW_SVS_EXPECTING_START_STRING, "Wiersz powinien si\u0119 zaczyna\u0107 napisem {0}"},
      {JBIPSSvsBundle_pl.MD_TYPE_PRESENTATION_COLUMN_LEVEL, "Poziom kolumny prezentacji"},
      {JBIPSSvsBundle_pl.DM_INVALID_MODEL, "Niepoprawny model danych"},
      {JBIPSSvsBundle_pl.MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW, "Kolekcja formant\u00f3w filtra"},
      {JBIPSSvsBundle_pl.OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR, "Nieznany typ \u017ar\u00f3d\u0142a: {0}"},
      {JBIPSSvsBundle_pl.MD_TYPE_TARGET_LIST_VIEW, "Lista cel\u00f3w"},
      {JBIPSSvsBundle_pl.MD_COL_INTER_ENUM_CLIENT_EVENT, "Wy\u015blij zdarzenia nadrz\u0119dny-szczeg\u00f3\u0142y"},
      {JBIPSSvsBundle_pl.EXPR_RANK_OPER_ENUM_BOTTOM, "jest sklasyfikowane jako ostatnie"},
      {JBIPSSvsBundle_pl.MD_TYPE_NO_RESULT_VIEW, "Brak wyniku"},
      {JBIPSSvsBundle_pl.EXPR_COMP_OPER_ENUM_NOT_NULL, "nie ma warto\u015bci Null"},
      {JBIPSSvsBundle_pl.INVALID_XML, "Niepoprawny XML {0}"},
      {JBIPSSvsBundle_pl.SC_INVALID_USER_PSWD, "Niepoprawna nazwa u\u017cytkownika i/lub has\u0142o"},
      {JBIPSSvsBundle_pl.OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR, "Nie podano \u017ar\u00f3d\u0142a modelu danych"},
      {JBIPSSvsBundle_pl.MD_TYPE_TRELLIS_VIEW, "Widok diagramu kratowego"},
      {JBIPSSvsBundle_pl.MD_TYPE_NESTED_REQUEST_VIEW, "Zagnie\u017cd\u017cony raport"},
      {JBIPSSvsBundle_pl.OBI_METADATA_SVS_ERROR, "B\u0142\u0105d us\u0142ugi metadanych"},
      {JBIPSSvsBundle_pl.MD_TYPE_PIVOT_TABLE_VIEW, "Tabela przestawna"},
      {JBIPSSvsBundle_pl.EXPR_COMP_OPER_ENUM_NULL, "ma warto\u015b\u0107 Null"},
      {JBIPSSvsBundle_pl.MD_TYPE_BRIEFING_BOOK, "Akt\u00f3wka"},
      {JBIPSSvsBundle_pl.SEARCH_FOLDER_NOT_UNDER_FOLDER, "Folder {0} nie wyst\u0119puje w {1}"},
      {JBIPSSvsBundle_pl.MD_COL_INTER_ENUM_WRITEBACK, "Zapisywanie zwrotne"},
      {JBIPSSvsBundle_pl.MD_COL_INTER_ENUM_ACTION, "Nawigacja do transakcji"},
      {JBIPSSvsBundle_pl.MD_TYPE_PRESENTATION_TABLE, "Tabela prezentacji"},
      {JBIPSSvsBundle_pl.EXPR_LIST_OPER_ENUM_NOT_LIKE, "nie jest podobne (zgodno\u015b\u0107 z wzorcem)"},
      {JBIPSSvsBundle_pl.EXPR_COMP_OPER_ENUM_EQUAL, "jest r\u00f3wne"},
      {JBIPSSvsBundle_pl.MD_TYPE_GLOBAL_FILTER_PROMPT, "Kolekcja filtr\u00f3w monituj\u0105cych"},
      {JBIPSSvsBundle_pl.MD_TYPE_BISEARCH_OBJECT, "Obiekt konfiguracji przeszukiwania BISearch"},
      {JBIPSSvsBundle_pl.OBI_METADATA_SVS_CATALOG_OBJ_EXISTS, "Obiekt Katalogu istnieje"},
      {JBIPSSvsBundle_pl.OBI_QUERY_SVS_ERROR, "B\u0142\u0105d us\u0142ugi zapyta\u0144"},
      {JBIPSSvsBundle_pl.EXPR_LIST_OPER_ENUM_CONTAINS_ALL, "zawiera wszystkie"},
      {JBIPSSvsBundle_pl.EXPR_RANK_OPER_ENUM_TOP, "jest sklasyfikowane jako pierwsze"},
      {JBIPSSvsBundle_pl.EXPR_LIST_OPER_ENUM_ENDS_WITH, "ko\u0144czy si\u0119 na"},
      {JBIPSSvsBundle_pl.TAG_INVALID_TAG_VALUE, "Niepoprawna warto\u015b\u0107 znacznika: {0} "},
      {JBIPSSvsBundle_pl.MD_TYPE_DASHBOARD_ACTION_LINK_MENU, "Menu \u0142\u0105czy czynno\u015bci pulpitu informacyjnego"},
      {JBIPSSvsBundle_pl.OBI_SAW_SVS_EXPECTING_DELIM, "Nie znaleziono ogranicznika {0} w \"{1}\""},
      {JBIPSSvsBundle_pl.MD_TYPE_DVT_MICRO_CHART_VIEW, "Mikrowykres"},
      {JBIPSSvsBundle_pl.EXPR_SPEC_OPER_ENUM_PROMPTED, "jest monitowane"},
      {JBIPSSvsBundle_pl.MD_TYPE_SAVED_REGULAR_COLUMN, "Zapisana kolumna zwyk\u0142a"},
      {JBIPSSvsBundle_pl.MD_TYPE_SEGMENT_VIEW, "Segment"},
      {JBIPSSvsBundle_pl.MD_TYPE_TREEMAP_VIEW, "Mapa drzewa        "},
      {JBIPSSvsBundle_pl.OBI_SAW_SVS_DATAMODEL_ERROR, "B\u0142\u0105d us\u0142ugi modelu danych SAW"},
      {JBIPSSvsBundle_pl.DM_INVALID_COLUMN, "Niepoprawna kolumna"},
      {JBIPSSvsBundle_pl.EXPR_LIST_OPER_ENUM_NOT_IN, "nie jest w"},
      {JBIPSSvsBundle_pl.DM_INVALID_SA, "Niepoprawny obszar zainteresowa\u0144"},
      {JBIPSSvsBundle_pl.MD_INVALID_XML, "Niepoprawny XML obiektu metadanych: {0}"},
      {JBIPSSvsBundle_pl.MD_MISSING_ID, "Nie podano ID obiektu metadanych"},
      {JBIPSSvsBundle_pl.OBI_METADATA_RESOLVER_SVS_ERROR, "B\u0142\u0105d us\u0142ugi rozstrzygania metadanych"},
      {JBIPSSvsBundle_pl.MD_COL_INTER_ENUM_NONE, "Brak"},
      {JBIPSSvsBundle_pl.OBI_EXPORT_SVS_ERROR, "B\u0142\u0105d us\u0142ugi eksportu"},
      {JBIPSSvsBundle_pl.MD_TYPE_DASHBOARD_ACTION_LINK, "\u0141\u0105cze czynno\u015bci pulpitu informacyjnego"},
      {JBIPSSvsBundle_pl.OBI_SECURITY_SVS_ERROR, "B\u0142\u0105d us\u0142ugi zabezpiecze\u0144"},
      {JBIPSSvsBundle_pl.MD_TYPE_SWITCH_GROUP_COLUMN, "Kolumna prze\u0142\u0105czania grupy"},
      {JBIPSSvsBundle_pl.MD_TYPE_COLUMN_SELECTOR_VIEW, "Selektor kolumn"},
      {JBIPSSvsBundle_pl.EXPR_LIST_OPER_ENUM_BEGIN_WITH, "zaczyna si\u0119 od"},
      {JBIPSSvsBundle_pl.EXPR_COMP_OPER_ENUM_LESS, "jest mniejsze ni\u017c"},
      {JBIPSSvsBundle_pl.MD_TYPE_PROJECT, "Projekt"},
      {JBIPSSvsBundle_pl.MD_TYPE_REPORT, "Raport"},
      {JBIPSSvsBundle_pl.EXPR_LIST_OPER_ENUM_IN, "jest w"},
      {JBIPSSvsBundle_pl.EXPR_LIST_OPER_ENUM_NOT_CONTAINS, "nie zawiera"},
      {JBIPSSvsBundle_pl.OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR, "Niezgodno\u015b\u0107 ID i typu widoku"},
      {JBIPSSvsBundle_pl.MD_TYPE_MAP_VIEW, "Widok mapy"},
      {JBIPSSvsBundle_pl.MD_TYPE_VIEW_SELECTOR_VIEW, "Selektor widok\u00f3w"},
      {JBIPSSvsBundle_pl.MD_TYPE_TABLE_VIEW, "Tabela"},
      {JBIPSSvsBundle_pl.EXPR_COMP_OPER_ENUM_GREATER, "jest wi\u0119ksze ni\u017c"},
      {JBIPSSvsBundle_pl.OBI_SVS_ERROR, "B\u0142\u0105d us\u0142ugi"},
      {JBIPSSvsBundle_pl.MD_ERROR_CREATE_OBJ_OF_TYPE, "B\u0142\u0105d podczas tworzenia obiektu typu: {0}"},
      {JBIPSSvsBundle_pl.DM_INVALID_COLUMN_FORMULA, "Niepoprawna formu\u0142a kolumny"},
      {JBIPSSvsBundle_pl.MD_TYPE_DASHBOARD_SECTION, "Sekcja pulpitu informacyjnego"},
      {JBIPSSvsBundle_pl.MD_TYPE_DVT_GAUGE_VIEW, "Miernik"},
      {JBIPSSvsBundle_pl.MD_TYPE_DASHBOARD_PROMPT, "Widok monituj\u0105cego filtra pulpitu informacyjnego"},
      {JBIPSSvsBundle_pl.MD_ERROR, "B\u0142\u0105d metadanych: {0}"},
      {JBIPSSvsBundle_pl.MD_INVALID_TYPE, "Niepoprawny typ: {0}"},
      {JBIPSSvsBundle_pl.EXPR_COMP_OPER_ENUM_NOT_EQ, "nie jest r\u00f3wne"},
  };
  /**
   * Each constant is both the Java name and the key string, so passing this constant or the
   * identical literal to getString finds the same row. Changing a value here changes the key its
   * row is stored under, and a caller that passes the old literal would then miss it. This key's
   * text takes one argument, {0}, the folder being reported.
   */
  public static final String SEARCH_FOLDER_NOT_SHARED_FOLDER = "SEARCH_FOLDER_NOT_SHARED_FOLDER";
  /**
   * The MD_TYPE_ keys give display names for view kinds (those ending in _VIEW) and for catalog
   * and column kinds. None of their texts contain argument markers, so they can be shown as
   * returned.
   */
  public static final String MD_TYPE_VIZ_CHART_VIEW = "MD_TYPE_VIZ_CHART_VIEW";
  public static final String MD_TYPE_TITLE_VIEW = "MD_TYPE_TITLE_VIEW";
  public static final String MD_TYPE_GLOBAL_FILTER_VIEW = "MD_TYPE_GLOBAL_FILTER_VIEW";
  /**
   * The text for this key contains literal double quote characters, written with backslash escapes
   * in the source, around the tile name.
   */
  public static final String MD_TYPE_HEADLINE_VIEW = "MD_TYPE_HEADLINE_VIEW";
  public static final String OBI_RPDMETADATA_SVS_ODBC_ERROR = "OBI_RPDMETADATA_SVS_ODBC_ERROR";
  public static final String MD_TYPE_DASHBOARD_FOLDER = "MD_TYPE_DASHBOARD_FOLDER";
  public static final String MD_TYPE_DVT_FUNNEL_VIEW = "MD_TYPE_DVT_FUNNEL_VIEW";
  public static final String OBI_TAG_SVS_ERROR = "OBI_TAG_SVS_ERROR";
  /**
   * First of the six MD_COL_INTER_ENUM_ keys (drill, default, client event, writeback, action and
   * none). Each maps to a short label with no arguments.
   */
  public static final String MD_COL_INTER_ENUM_DRILL = "MD_COL_INTER_ENUM_DRILL";
  public static final String OBI_INTERACTION_SVS_ERROR = "OBI_INTERACTION_SVS_ERROR";
  public static final String MD_TYPE_FILTER = "MD_TYPE_FILTER";
  /**
   * The EXPR_ keys use four prefixes: COMP for comparisons, LIST for list and pattern tests, RANK
   * for top and bottom ranking, and SPEC for the prompted case. All their texts are lower-case
   * phrases with no argument markers.
   */
  public static final String EXPR_COMP_OPER_ENUM_LESS_OR_EQ = "EXPR_COMP_OPER_ENUM_LESS_OR_EQ";
  /**
   * Plain label with no arguments, used as the name of the catalog's top level.
   */
  public static final String MD_CATALOG_ROOT = "MD_CATALOG_ROOT";
  public static final String EXPR_COMP_OPER_ENUM_BETWEEN = "EXPR_COMP_OPER_ENUM_BETWEEN";
  public static final String MD_TYPE_REGULAR_COLUMN = "MD_TYPE_REGULAR_COLUMN";
  /**
   * The OBI_METADATA_SVS_CATALOG_OBJ_ keys cover an invalid path, an invalid type, invalid XML, a
   * missing object, denied access and an existing object. None of their texts take arguments,
   * unlike MD_INVALID_XML and INVALID_XML, which each take {0}.
   */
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
   * Takes one argument, {0}, the item whose metadata could not be fetched; the Polish text ends
   * with a full stop after the marker.
   */
  public static final String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH";
  public static final String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD";
  public static final String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS";
  /**
   * Takes one argument, {0}, the type that is not handled. MD_UNHANDLED_OBJ_OF_TYPE is the
   * two-argument form of this message.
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
   * Takes one argument, {0}, the rejected correlation ID. The other DM_INVALID_ keys (model,
   * column, subject area and column formula) have texts without arguments.
   */
  public static final String DM_INVALID_CORRELATION_ID = "DM_INVALID_CORRELATION_ID";
  public static final String MD_TYPE_PROJECT_INTERNAL = "MD_TYPE_PROJECT_INTERNAL";
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED = "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED";
  /**
   * The only key ending in _SVS_ERROR whose text takes an argument, {0}, placed after the colon.
   * Every other _SVS_ERROR text is a fixed sentence.
   */
  public static final String OBI_DATAMODEL_SVS_ERROR = "OBI_DATAMODEL_SVS_ERROR";
  public static final String OBI_MSGDB_SVS_ERROR = "OBI_MSGDB_SVS_ERROR";
  public static final String MD_TYPE_COMPOUND_VIEW = "MD_TYPE_COMPOUND_VIEW";
  public static final String OBI_SAW_SVS_UNEXPECTED_EOF = "OBI_SAW_SVS_UNEXPECTED_EOF";
  public static final String MD_TYPE_BIP_OBJECT = "MD_TYPE_BIP_OBJECT";
  public static final String MD_COL_INTER_ENUM_DEFAULT = "MD_COL_INTER_ENUM_DEFAULT";
  /**
   * Takes two arguments in this order: {0} is the object and {1} is its type. A caller must supply
   * both, or the {1} marker stays in the output.
   */
  public static final String MD_UNHANDLED_OBJ_OF_TYPE = "MD_UNHANDLED_OBJ_OF_TYPE";
  public static final String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR";
  /**
   * Takes one argument, {0}, the unsupported type. Its wording is close to MD_UNHANDLED_TYPE, but
   * it is a separate key with its own row.
   */
  public static final String OBI_SAW_SVS_UNSUPPORTED_TYPE = "OBI_SAW_SVS_UNSUPPORTED_TYPE";
  public static final String EXPR_COMP_OPER_ENUM_GREATER_OR_EQ = "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ";
  public static final String MD_TYPE_PRESENTATION_COLUMN = "MD_TYPE_PRESENTATION_COLUMN";
  public static final String OBI_INVOCATION_ERR = "OBI_INVOCATION_ERR";
  public static final String MD_TYPE_FOLDER = "MD_TYPE_FOLDER";
  /**
   * Takes one argument, {0}, the text a line is expected to start with.
   */
  public static final String OBI_SAW_SVS_EXPECTING_START_STRING = "OBI_SAW_SVS_EXPECTING_START_STRING";
  public static final String MD_TYPE_PRESENTATION_COLUMN_LEVEL = "MD_TYPE_PRESENTATION_COLUMN_LEVEL";
  public static final String DM_INVALID_MODEL = "DM_INVALID_MODEL";
  public static final String MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW = "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW";
  /**
   * Takes one argument, {0}, the unrecognized source kind named in the message.
   */
  public static final String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR = "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR";
  public static final String MD_TYPE_TARGET_LIST_VIEW = "MD_TYPE_TARGET_LIST_VIEW";
  public static final String MD_COL_INTER_ENUM_CLIENT_EVENT = "MD_COL_INTER_ENUM_CLIENT_EVENT";
  /**
   * RANK keys come as a pair: this one for the bottom ranking and EXPR_RANK_OPER_ENUM_TOP for the
   * top. Neither text takes arguments.
   */
  public static final String EXPR_RANK_OPER_ENUM_BOTTOM = "EXPR_RANK_OPER_ENUM_BOTTOM";
  public static final String MD_TYPE_NO_RESULT_VIEW = "MD_TYPE_NO_RESULT_VIEW";
  public static final String EXPR_COMP_OPER_ENUM_NOT_NULL = "EXPR_COMP_OPER_ENUM_NOT_NULL";
  /**
   * Takes one argument, {0}, the XML that failed. The text is the same shape as MD_INVALID_XML but
   * without the words naming a metadata object.
   */
  public static final String INVALID_XML = "INVALID_XML";
  /**
   * Fixed text with no arguments that covers a wrong user name, a wrong password or both, so it
   * does not reveal which of the two was wrong.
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
   * Takes two arguments: {0} is the folder and {1} is the location it was expected under.
   * SEARCH_FOLDER_NOT_SHARED_FOLDER is the one-argument case where that location is the shared
   * folder.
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
   * Takes one argument, {0}; the Polish text keeps a space after the marker, which is returned as
   * part of the string.
   */
  public static final String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE";
  public static final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";
  /**
   * Takes two arguments: {0} is the delimiter that was expected and {1} is the text searched,
   * which the Polish text wraps in escaped double quotes.
   */
  public static final String OBI_SAW_SVS_EXPECTING_DELIM = "OBI_SAW_SVS_EXPECTING_DELIM";
  public static final String MD_TYPE_DVT_MICRO_CHART_VIEW = "MD_TYPE_DVT_MICRO_CHART_VIEW";
  /**
   * The only SPEC operator key. Its text is a lower-case phrase with no arguments, like the other
   * EXPR_ texts.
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
   * Takes one argument, {0}, the metadata object whose XML is invalid.
   */
  public static final String MD_INVALID_XML = "MD_INVALID_XML";
  /**
   * Fixed text with no arguments, for the case where no metadata object ID was supplied.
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
  public static final String OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR = "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR";
  public static final String MD_TYPE_MAP_VIEW = "MD_TYPE_MAP_VIEW";
  public static final String MD_TYPE_VIEW_SELECTOR_VIEW = "MD_TYPE_VIEW_SELECTOR_VIEW";
  public static final String MD_TYPE_TABLE_VIEW = "MD_TYPE_TABLE_VIEW";
  public static final String EXPR_COMP_OPER_ENUM_GREATER = "EXPR_COMP_OPER_ENUM_GREATER";
  public static final String OBI_SVS_ERROR = "OBI_SVS_ERROR";
  /**
   * Takes one argument, {0}, the type of object whose creation failed.
   */
  public static final String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE";
  public static final String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA";
  public static final String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION";
  public static final String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";
  public static final String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT";
  /**
   * Takes one argument, {0}, placed after the colon as the detail of a general metadata error.
   */
  public static final String MD_ERROR = "MD_ERROR";
  /**
   * Takes one argument, {0}, the invalid type, in the same "label: value" shape as MD_ERROR.
   */
  public static final String MD_INVALID_TYPE = "MD_INVALID_TYPE";
  /**
   * A new message needs both a constant here and a matching row in contents. A constant without a
   * row is not found in this bundle and falls to the parent bundle or throws
   * MissingResourceException. A row whose key has no constant still works when looked up by its
   * literal text.
   */
  public static final String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ";
}
