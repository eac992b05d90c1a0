/*
 * Supplies Czech display text for message keys through the standard java.util.ListResourceBundle
 * mechanism. Each public constant names a key, and the static contents table pairs that key with
 * its Czech string. ResourceBundle.getBundle, asked for the base name with a Czech locale, can
 * resolve to this class by its _cs suffix. After that, getString or getObject reads from the
 * lookup that the superclass builds from getContents. Callers can use the constants instead of
 * string literals, so a misspelt key name fails at compile time rather than at lookup time. Some
 * texts carry numbered placeholders such as {0} and {1}, which a caller fills before display.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * This class represents the ListResourceBundle for JBIPSSvs
 */
public class JBIPSSvsBundle_cs extends ListResourceBundle
{
  /**
   * Returns the contents of the <code>JBIPSSvsBundle_cs</code>
   * ListResourceBundle as an Object array.
   * @return Object[][]
   */
  @Override
  public Object[][] getContents()
  {
    // Hands back the shared static table itself, not a copy, so every instance of this bundle
    // reads the same array. ListResourceBundle calls this method when it first needs a key and
    // copies the pairs into its own map. Changes made to the array after that first lookup
    // therefore do not reach that instance. If two rows share a key, the later row wins in that
    // map. A null key or value makes the load throw NullPointerException.
    return contents;
  }

  /**
   * Each constant's value is identical to its own name, so the key text stored in the table and
   * searched by getString is exactly the identifier shown. A public static final String set from a
   * literal is a compile-time constant that javac copies into calling classes. If a value changes,
   * callers keep the old key until they are recompiled. Example for this key: "Reports" as {0}
   * gives "Složka Reports není pod sdílenou složkou".
   */
  public static final String SEARCH_FOLDER_NOT_SHARED_FOLDER="SEARCH_FOLDER_NOT_SHARED_FOLDER";
  /**
   * The MD_TYPE_ keys are spread through the list rather than grouped. Field order has no effect
   * on lookup, because the superclass resolves keys through a map, not by position.
   */
  public static final String MD_TYPE_VIZ_CHART_VIEW="MD_TYPE_VIZ_CHART_VIEW";
  public static final String MD_TYPE_TITLE_VIEW="MD_TYPE_TITLE_VIEW";
  public static final String MD_TYPE_GLOBAL_FILTER_VIEW="MD_TYPE_GLOBAL_FILTER_VIEW";
  public static final String MD_TYPE_HEADLINE_VIEW="MD_TYPE_HEADLINE_VIEW";
  /**
   * The texts for the OBI_ service error keys such as this one hold no placeholder, so any
   * argument a caller supplies has nowhere to appear.
   */
  public static final String OBI_RPDMETADATA_SVS_ODBC_ERROR="OBI_RPDMETADATA_SVS_ODBC_ERROR";
  public static final String MD_TYPE_DASHBOARD_FOLDER="MD_TYPE_DASHBOARD_FOLDER";
  public static final String MD_TYPE_DVT_FUNNEL_VIEW="MD_TYPE_DVT_FUNNEL_VIEW";
  public static final String OBI_TAG_SVS_ERROR="OBI_TAG_SVS_ERROR";
  /**
   * The MD_COL_INTER_ENUM_ family is DRILL here, plus DEFAULT, CLIENT_EVENT, WRITEBACK, ACTION and
   * NONE further down. Each maps to a short label with no placeholders.
   */
  public static final String MD_COL_INTER_ENUM_DRILL="MD_COL_INTER_ENUM_DRILL";
  public static final String OBI_INTERACTION_SVS_ERROR="OBI_INTERACTION_SVS_ERROR";
  public static final String MD_TYPE_FILTER="MD_TYPE_FILTER";
  /**
   * The EXPR_COMP_OPER_ENUM_ texts, like this one, begin with a lowercase letter, while the
   * MD_TYPE_ labels begin with a capital. The rows for each family keep that casing throughout.
   */
  public static final String EXPR_COMP_OPER_ENUM_LESS_OR_EQ="EXPR_COMP_OPER_ENUM_LESS_OR_EQ";
  public static final String MD_CATALOG_ROOT="MD_CATALOG_ROOT";
  /**
   * The text for BETWEEN holds no placeholders, so the phrase carries no operand values of its
   * own.
   */
  public static final String EXPR_COMP_OPER_ENUM_BETWEEN="EXPR_COMP_OPER_ENUM_BETWEEN";
  public static final String MD_TYPE_REGULAR_COLUMN="MD_TYPE_REGULAR_COLUMN";
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH="OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH";
  public static final String MD_TYPE_DVT_CHART_VIEW="MD_TYPE_DVT_CHART_VIEW";
  public static final String MD_TYPE_DERIVED_COLUMN="MD_TYPE_DERIVED_COLUMN";
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE="OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE";
  public static final String OBI_SECURITY_SVS_OPSS_ERROR="OBI_SECURITY_SVS_OPSS_ERROR";
  public static final String OBI_SAW_SVS_DATAMODEL_VIEW_ERROR="OBI_SAW_SVS_DATAMODEL_VIEW_ERROR";
  public static final String MD_TYPE_ANALYZER_VIEW="MD_TYPE_ANALYZER_VIEW";
  public static final String OBI_RPDMETADATA_SVS_ERROR="OBI_RPDMETADATA_SVS_ERROR";
  public static final String MD_TYPE_HIERARCHICAL_COLUMN="MD_TYPE_HIERARCHICAL_COLUMN";
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML="OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML";
  public static final String MD_TYPE_TICKER_VIEW="MD_TYPE_TICKER_VIEW";
  public static final String MD_TYPE_HTML_VIEW="MD_TYPE_HTML_VIEW";
  /**
   * Takes one argument: "X" as {0} yields "Nelze získat metadata: X".
   */
  public static final String MD_UNABLE_TO_FETCH="MD_UNABLE_TO_FETCH";
  public static final String MD_TYPE_DASHBOARD="MD_TYPE_DASHBOARD";
  public static final String MD_SHARED_FOLDERS="MD_SHARED_FOLDERS";
  /**
   * The single argument goes after the colon, so "Foo" gives "Neošetřený typ: Foo".
   */
  public static final String MD_UNHANDLED_TYPE="MD_UNHANDLED_TYPE";
  public static final String MD_TYPE_SUBJECT_AREA="MD_TYPE_SUBJECT_AREA";
  public static final String OBI_SECURITY_SVS_LOGIN_FAILED="OBI_SECURITY_SVS_LOGIN_FAILED";
  public static final String MD_TYPE_NARRATIVE_VIEW="MD_TYPE_NARRATIVE_VIEW";
  /**
   * CONTAINS_ANY and CONTAINS_ALL (further down) are separate keys with different texts, so each
   * must be looked up by its own constant.
   */
  public static final String EXPR_LIST_OPER_ENUM_CONTAINS_ANY="EXPR_LIST_OPER_ENUM_CONTAINS_ANY";
  public static final String MD_TYPE_SELECTION_VIEW="MD_TYPE_SELECTION_VIEW";
  public static final String EXPR_LIST_OPER_ENUM_LIKE="EXPR_LIST_OPER_ENUM_LIKE";
  public static final String MD_TYPE_SQL_VIEW="MD_TYPE_SQL_VIEW";
  public static final String OBI_COMPONENT_SVS_ERROR="OBI_COMPONENT_SVS_ERROR";
  public static final String MD_TYPE_DASHBOARD_PAGE="MD_TYPE_DASHBOARD_PAGE";
  public static final String MD_TYPE_FILTERS_VIEW="MD_TYPE_FILTERS_VIEW";
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_MISSING="OBI_METADATA_SVS_CATALOG_OBJ_MISSING";
  public static final String MD_TYPE_SAVED_COLUMN="MD_TYPE_SAVED_COLUMN";
  public static final String MD_TYPE_LEGEND_VIEW="MD_TYPE_LEGEND_VIEW";
  /**
   * Expects one argument: with "42" the text becomes "Neplatné ID korelace: 42".
   */
  public static final String DM_INVALID_CORRELATION_ID="DM_INVALID_CORRELATION_ID";
  public static final String MD_TYPE_PROJECT_INTERNAL="MD_TYPE_PROJECT_INTERNAL";
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED="OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED";
  /**
   * Among the keys ending in _SVS_ERROR, only this one has a {0} in its text. With "timeout" it
   * yields "Chyba požadavku služby Datamodel: timeout".
   */
  public static final String OBI_DATAMODEL_SVS_ERROR="OBI_DATAMODEL_SVS_ERROR";
  public static final String OBI_MSGDB_SVS_ERROR="OBI_MSGDB_SVS_ERROR";
  public static final String MD_TYPE_COMPOUND_VIEW="MD_TYPE_COMPOUND_VIEW";
  public static final String OBI_SAW_SVS_UNEXPECTED_EOF="OBI_SAW_SVS_UNEXPECTED_EOF";
  public static final String MD_TYPE_BIP_OBJECT="MD_TYPE_BIP_OBJECT";
  public static final String MD_COL_INTER_ENUM_DEFAULT="MD_COL_INTER_ENUM_DEFAULT";
  /**
   * Takes two arguments in order: {0} goes before "typu" and {1} after the colon. So ("A", "B")
   * yields "Neošetřené A typu: B", and swapping the arguments swaps their positions.
   */
  public static final String MD_UNHANDLED_OBJ_OF_TYPE="MD_UNHANDLED_OBJ_OF_TYPE";
  public static final String OBI_SEARCH_SVS_ERROR="OBI_SEARCH_SVS_ERROR";
  /**
   * One argument follows the fixed words with a space and no colon: "XYZ" gives "Nepodporovaný typ
   * XYZ".
   */
  public static final String OBI_SAW_SVS_UNSUPPORTED_TYPE="OBI_SAW_SVS_UNSUPPORTED_TYPE";
  public static final String EXPR_COMP_OPER_ENUM_GREATER_OR_EQ="EXPR_COMP_OPER_ENUM_GREATER_OR_EQ";
  public static final String MD_TYPE_PRESENTATION_COLUMN="MD_TYPE_PRESENTATION_COLUMN";
  public static final String OBI_INVOCATION_ERR="OBI_INVOCATION_ERR";
  public static final String MD_TYPE_FOLDER="MD_TYPE_FOLDER";
  /**
   * The single argument ends the sentence: "ABC" gives "Řádek má začínat řetězcem ABC".
   */
  public static final String OBI_SAW_SVS_EXPECTING_START_STRING="OBI_SAW_SVS_EXPECTING_START_STRING";
  public static final String MD_TYPE_PRESENTATION_COLUMN_LEVEL="MD_TYPE_PRESENTATION_COLUMN_LEVEL";
  public static final String DM_INVALID_MODEL="DM_INVALID_MODEL";
  public static final String MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW="MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW";
  /**
   * The text has one {0} after a colon: "n" gives "Neznámý typ zdroje: n".
   */
  public static final String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR="OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR";
  public static final String MD_TYPE_TARGET_LIST_VIEW="MD_TYPE_TARGET_LIST_VIEW";
  public static final String MD_COL_INTER_ENUM_CLIENT_EVENT="MD_COL_INTER_ENUM_CLIENT_EVENT";
  public static final String EXPR_RANK_OPER_ENUM_BOTTOM="EXPR_RANK_OPER_ENUM_BOTTOM";
  public static final String MD_TYPE_NO_RESULT_VIEW="MD_TYPE_NO_RESULT_VIEW";
  /**
   * NOT_NULL and NULL (further down) are phrases with no operand placeholder, unlike the
   * parameterised error texts.
   */
  public static final String EXPR_COMP_OPER_ENUM_NOT_NULL="EXPR_COMP_OPER_ENUM_NOT_NULL";
  /**
   * INVALID_XML and MD_INVALID_XML are distinct keys with distinct texts, and each takes one
   * argument. INVALID_XML puts the argument straight after "XML" without a colon: "a.xml" gives
   * "Neplatné XML a.xml".
   */
  public static final String INVALID_XML="INVALID_XML";
  /**
   * The text for this key has no placeholder, so the message never carries the user name or any
   * other argument.
   */
  public static final String SC_INVALID_USER_PSWD="SC_INVALID_USER_PSWD";
  public static final String OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR="OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR";
  public static final String MD_TYPE_TRELLIS_VIEW="MD_TYPE_TRELLIS_VIEW";
  public static final String MD_TYPE_NESTED_REQUEST_VIEW="MD_TYPE_NESTED_REQUEST_VIEW";
  public static final String OBI_METADATA_SVS_ERROR="OBI_METADATA_SVS_ERROR";
  public static final String MD_TYPE_PIVOT_TABLE_VIEW="MD_TYPE_PIVOT_TABLE_VIEW";
  public static final String EXPR_COMP_OPER_ENUM_NULL="EXPR_COMP_OPER_ENUM_NULL";
  public static final String MD_TYPE_BRIEFING_BOOK="MD_TYPE_BRIEFING_BOOK";
  /**
   * Takes two arguments, folder then parent: ("/a", "/b") gives "Složka /a není pod /b".
   * SEARCH_FOLDER_NOT_SHARED_FOLDER takes only the folder, because its parent wording is fixed.
   */
  public static final String SEARCH_FOLDER_NOT_UNDER_FOLDER="SEARCH_FOLDER_NOT_UNDER_FOLDER";
  public static final String MD_COL_INTER_ENUM_WRITEBACK="MD_COL_INTER_ENUM_WRITEBACK";
  public static final String MD_COL_INTER_ENUM_ACTION="MD_COL_INTER_ENUM_ACTION";
  public static final String MD_TYPE_PRESENTATION_TABLE="MD_TYPE_PRESENTATION_TABLE";
  public static final String EXPR_LIST_OPER_ENUM_NOT_LIKE="EXPR_LIST_OPER_ENUM_NOT_LIKE";
  public static final String EXPR_COMP_OPER_ENUM_EQUAL="EXPR_COMP_OPER_ENUM_EQUAL";
  public static final String MD_TYPE_GLOBAL_FILTER_PROMPT="MD_TYPE_GLOBAL_FILTER_PROMPT";
  public static final String MD_TYPE_BISEARCH_OBJECT="MD_TYPE_BISEARCH_OBJECT";
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_EXISTS="OBI_METADATA_SVS_CATALOG_OBJ_EXISTS";
  public static final String OBI_QUERY_SVS_ERROR="OBI_QUERY_SVS_ERROR";
  public static final String EXPR_LIST_OPER_ENUM_CONTAINS_ALL="EXPR_LIST_OPER_ENUM_CONTAINS_ALL";
  public static final String EXPR_RANK_OPER_ENUM_TOP="EXPR_RANK_OPER_ENUM_TOP";
  public static final String EXPR_LIST_OPER_ENUM_ENDS_WITH="EXPR_LIST_OPER_ENUM_ENDS_WITH";
  /**
   * One argument. The stored text ends with a space, so "x" gives "Neplatná hodnota značky (tagu):
   * x " with that space kept after the argument.
   */
  public static final String TAG_INVALID_TAG_VALUE="TAG_INVALID_TAG_VALUE";
  public static final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU="MD_TYPE_DASHBOARD_ACTION_LINK_MENU";
  /**
   * Two arguments, the delimiter first and the searched text second: ("," , "a;b") gives
   * "Oddělovač , nebyl nalezen v a;b".
   */
  public static final String OBI_SAW_SVS_EXPECTING_DELIM="OBI_SAW_SVS_EXPECTING_DELIM";
  public static final String MD_TYPE_DVT_MICRO_CHART_VIEW="MD_TYPE_DVT_MICRO_CHART_VIEW";
  public static final String EXPR_SPEC_OPER_ENUM_PROMPTED="EXPR_SPEC_OPER_ENUM_PROMPTED";
  public static final String MD_TYPE_SAVED_REGULAR_COLUMN="MD_TYPE_SAVED_REGULAR_COLUMN";
  public static final String MD_TYPE_SEGMENT_VIEW="MD_TYPE_SEGMENT_VIEW";
  public static final String MD_TYPE_TREEMAP_VIEW="MD_TYPE_TREEMAP_VIEW";
  public static final String OBI_SAW_SVS_DATAMODEL_ERROR="OBI_SAW_SVS_DATAMODEL_ERROR";
  public static final String DM_INVALID_COLUMN="DM_INVALID_COLUMN";
  public static final String EXPR_LIST_OPER_ENUM_NOT_IN="EXPR_LIST_OPER_ENUM_NOT_IN";
  public static final String DM_INVALID_SA="DM_INVALID_SA";
  /**
   * One argument after the colon: "obj1" gives "Neplatné XML u objektu metadat: obj1".
   */
  public static final String MD_INVALID_XML="MD_INVALID_XML";
  /**
   * Fixed text with no placeholder, unlike the neighbouring MD_INVALID_XML, which takes the object
   * in {0}.
   */
  public static final String MD_MISSING_ID="MD_MISSING_ID";
  public static final String OBI_METADATA_RESOLVER_SVS_ERROR="OBI_METADATA_RESOLVER_SVS_ERROR";
  public static final String MD_COL_INTER_ENUM_NONE="MD_COL_INTER_ENUM_NONE";
  public static final String OBI_EXPORT_SVS_ERROR="OBI_EXPORT_SVS_ERROR";
  public static final String MD_TYPE_DASHBOARD_ACTION_LINK="MD_TYPE_DASHBOARD_ACTION_LINK";
  public static final String OBI_SECURITY_SVS_ERROR="OBI_SECURITY_SVS_ERROR";
  public static final String MD_TYPE_SWITCH_GROUP_COLUMN="MD_TYPE_SWITCH_GROUP_COLUMN";
  public static final String MD_TYPE_COLUMN_SELECTOR_VIEW="MD_TYPE_COLUMN_SELECTOR_VIEW";
  public static final String EXPR_LIST_OPER_ENUM_BEGIN_WITH="EXPR_LIST_OPER_ENUM_BEGIN_WITH";
  public static final String EXPR_COMP_OPER_ENUM_LESS="EXPR_COMP_OPER_ENUM_LESS";
  public static final String MD_TYPE_PROJECT="MD_TYPE_PROJECT";
  public static final String MD_TYPE_REPORT="MD_TYPE_REPORT";
  public static final String EXPR_LIST_OPER_ENUM_IN="EXPR_LIST_OPER_ENUM_IN";
  public static final String EXPR_LIST_OPER_ENUM_NOT_CONTAINS="EXPR_LIST_OPER_ENUM_NOT_CONTAINS";
  public static final String OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR="OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR";
  public static final String MD_TYPE_MAP_VIEW="MD_TYPE_MAP_VIEW";
  public static final String MD_TYPE_VIEW_SELECTOR_VIEW="MD_TYPE_VIEW_SELECTOR_VIEW";
  public static final String MD_TYPE_TABLE_VIEW="MD_TYPE_TABLE_VIEW";
  public static final String EXPR_COMP_OPER_ENUM_GREATER="EXPR_COMP_OPER_ENUM_GREATER";
  public static final String OBI_SVS_ERROR="OBI_SVS_ERROR";
  /**
   * One argument naming the type: "T" gives "Chyba při vytváření objektu typu: T".
   */
  public static final String MD_ERROR_CREATE_OBJ_OF_TYPE="MD_ERROR_CREATE_OBJ_OF_TYPE";
  public static final String DM_INVALID_COLUMN_FORMULA="DM_INVALID_COLUMN_FORMULA";
  public static final String MD_TYPE_DASHBOARD_SECTION="MD_TYPE_DASHBOARD_SECTION";
  public static final String MD_TYPE_DVT_GAUGE_VIEW="MD_TYPE_DVT_GAUGE_VIEW";
  public static final String MD_TYPE_DASHBOARD_PROMPT="MD_TYPE_DASHBOARD_PROMPT";
  /**
   * One argument after the colon: "e" gives "Chyba metadat: e".
   */
  public static final String MD_ERROR="MD_ERROR";
  /**
   * The stored text has a space before the colon, so "Q" gives "Neplatný typ : Q".
   */
  public static final String MD_INVALID_TYPE="MD_INVALID_TYPE";
  /**
   * Last in both the field list and the table. A new key needs a constant here and a matching row
   * in contents, because a constant alone adds no text to the bundle.
   */
  public static final String EXPR_COMP_OPER_ENUM_NOT_EQ="EXPR_COMP_OPER_ENUM_NOT_EQ";

  /**
   * Each row has two elements: first the key, taken from the constants above, then the Czech text
   * returned for it. Rows follow the order of the field declarations, though order does not matter
   * to lookup. Placeholders use the numbered {n} form of java.text.MessageFormat, and no text
   * contains an apostrophe, which that class would treat as a quote. A key missing from this table
   * falls through to the parent bundle chain, and then to MissingResourceException if no bundle in
   * the chain has it. The array is package-private and static, so other classes in this package
   * can read it directly.
   */
  static final Object[][] contents =
      {{SEARCH_FOLDER_NOT_SHARED_FOLDER,                     "Složka {0} není pod sdílenou složkou"},
       {MD_TYPE_VIZ_CHART_VIEW,                              "Vizualizační graf"},
       {MD_TYPE_TITLE_VIEW,                                  "Nadpis"},
       {MD_TYPE_GLOBAL_FILTER_VIEW,                          "Výzva"},
       {MD_TYPE_HEADLINE_VIEW,                               "Dlaždice výkonu"},
       {OBI_RPDMETADATA_SVS_ODBC_ERROR,                      "Chyba ODBC"},
       {MD_TYPE_DASHBOARD_FOLDER,                            "Složka panelu"},
       {MD_TYPE_DVT_FUNNEL_VIEW,                             "Trychtýř"},
       {OBI_TAG_SVS_ERROR,                                   "Chyba služby značky (tagu)"},
       {MD_COL_INTER_ENUM_DRILL,                             "Procházet"},
       {OBI_INTERACTION_SVS_ERROR,                           "Chyba služby interakcí"},
       {MD_TYPE_FILTER,                                      "Filtr"},
       {EXPR_COMP_OPER_ENUM_LESS_OR_EQ,                      "je menší nebo rovno"},
       {MD_CATALOG_ROOT,                                     "Kořen katalogu"},
       {EXPR_COMP_OPER_ENUM_BETWEEN,                         "je mezi"},
       {MD_TYPE_REGULAR_COLUMN,                              "Normální sloupec"},
       {OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH,           "Neplatná cesta k objektu katalogu"},
       {MD_TYPE_DVT_CHART_VIEW,                              "Graf"},
       {MD_TYPE_DERIVED_COLUMN,                              "Odvozený sloupec"},
       {OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE,           "Neplatný typ objektu katalogu"},
       {OBI_SECURITY_SVS_OPSS_ERROR,                         "Chyba OPSS"},
       {OBI_SAW_SVS_DATAMODEL_VIEW_ERROR,                    "Není zadáno zobrazení"},
       {MD_TYPE_ANALYZER_VIEW,                               "Analyzátor"},
       {OBI_RPDMETADATA_SVS_ERROR,                           "Chyba RPD"},
       {MD_TYPE_HIERARCHICAL_COLUMN,                         "Hierarchický sloupec"},
       {OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML,            "Neplatné XML objektu katalogu"},
       {MD_TYPE_TICKER_VIEW,                                 "Běžící text"},
       {MD_TYPE_HTML_VIEW,                                   "HTML"},
       {MD_UNABLE_TO_FETCH,                                  "Nelze získat metadata: {0}"},
       {MD_TYPE_DASHBOARD,                                   "Panel"},
       {MD_SHARED_FOLDERS,                                   "Sdílené složky"},
       {MD_UNHANDLED_TYPE,                                   "Neošetřený typ: {0}"},
       {MD_TYPE_SUBJECT_AREA,                                "Cílová oblast"},
       {OBI_SECURITY_SVS_LOGIN_FAILED,                       "Připojení selhalo"},
       {MD_TYPE_NARRATIVE_VIEW,                              "Popis"},
       {EXPR_LIST_OPER_ENUM_CONTAINS_ANY,                    "obsahuje libovolné"},
       {MD_TYPE_SELECTION_VIEW,                              "Výběr"},
       {EXPR_LIST_OPER_ENUM_LIKE,                            "je LIKE (shoda vzoru)"},
       {MD_TYPE_SQL_VIEW,                                    "SQL"},
       {OBI_COMPONENT_SVS_ERROR,                             "Chyba služby komponent"},
       {MD_TYPE_DASHBOARD_PAGE,                              "Stránka panelu"},
       {MD_TYPE_FILTERS_VIEW,                                "Filtry"},
       {OBI_METADATA_SVS_CATALOG_OBJ_MISSING,                "Chybí objekt katalogu"},
       {MD_TYPE_SAVED_COLUMN,                                "Uložený sloupec"},
       {MD_TYPE_LEGEND_VIEW,                                 "Legenda"},
       {DM_INVALID_CORRELATION_ID,                           "Neplatné ID korelace: {0}"},
       {MD_TYPE_PROJECT_INTERNAL,                            "Projekt (interní)"},
       {OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED,          "Přístup k objektu katalogu byl odmítnut"},
       {OBI_DATAMODEL_SVS_ERROR,                             "Chyba požadavku služby Datamodel: {0}"},
       {OBI_MSGDB_SVS_ERROR,                                 "Chyba služby Msgdb"},
       {MD_TYPE_COMPOUND_VIEW,                               "Složený pohled"},
       {OBI_SAW_SVS_UNEXPECTED_EOF,                          "Neočekávaný EOF"},
       {MD_TYPE_BIP_OBJECT,                                  "Objekt BIP"},
       {MD_COL_INTER_ENUM_DEFAULT,                           "Výchozí"},
       {MD_UNHANDLED_OBJ_OF_TYPE,                            "Neošetřené {0} typu: {1}"},
       {OBI_SEARCH_SVS_ERROR,                                "Chyba služby vyhledávání"},
       {OBI_SAW_SVS_UNSUPPORTED_TYPE,                        "Nepodporovaný typ {0}"},
       {EXPR_COMP_OPER_ENUM_GREATER_OR_EQ,                   "je větší nebo rovno"},
       {MD_TYPE_PRESENTATION_COLUMN,                         "Sloupec prezentace"},
       {OBI_INVOCATION_ERR,                                  "Chyba vyvolání služby"},
       {MD_TYPE_FOLDER,                                      "Složka"},
       {OBI_SAW_SVS_EXPECTING_START_STRING,                  "Řádek má začínat řetězcem {0}"},
       {MD_TYPE_PRESENTATION_COLUMN_LEVEL,                   "Úroveň sloupce prezentace"},
       {DM_INVALID_MODEL,                                    "Neplatný datový model"},
       {MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW,              "Kolekce řízení filtru"},
       {OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR,                 "Neznámý typ zdroje: {0}"},
       {MD_TYPE_TARGET_LIST_VIEW,                            "Cílový seznam"},
       {MD_COL_INTER_ENUM_CLIENT_EVENT,                      "Odeslat hlavní a závislé události"},
       {EXPR_RANK_OPER_ENUM_BOTTOM,                          "je zařazeno na konec"},
       {MD_TYPE_NO_RESULT_VIEW,                              "Žádný výsledek"},
       {EXPR_COMP_OPER_ENUM_NOT_NULL,                        "nemá hodnotu null"},
       {INVALID_XML,                                         "Neplatné XML {0}"},
       {SC_INVALID_USER_PSWD,                                "Neplatné uživatelské jméno anebo heslo"},
       {OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR,                  "Není zadán zdroj datového modelu"},
       {MD_TYPE_TRELLIS_VIEW,                                "Zobrazení mřížoviny"},
       {MD_TYPE_NESTED_REQUEST_VIEW,                         "Vnořený požadavek"},
       {OBI_METADATA_SVS_ERROR,                              "Chyba služby Metadata"},
       {MD_TYPE_PIVOT_TABLE_VIEW,                            "Kontingenční tabulka"},
       {EXPR_COMP_OPER_ENUM_NULL,                            "má hodnotu null"},
       {MD_TYPE_BRIEFING_BOOK,                               "Instruktážní příručka"},
       {SEARCH_FOLDER_NOT_UNDER_FOLDER,                      "Složka {0} není pod {1}"},
       {MD_COL_INTER_ENUM_WRITEBACK,                         "Zpětný zápis"},
       {MD_COL_INTER_ENUM_ACTION,                            "Navigovat na transakci"},
       {MD_TYPE_PRESENTATION_TABLE,                          "Tabulka prezentace"},
       {EXPR_LIST_OPER_ENUM_NOT_LIKE,                        "není LIKE (shoda vzoru)"},
       {EXPR_COMP_OPER_ENUM_EQUAL,                           "je rovno"},
       {MD_TYPE_GLOBAL_FILTER_PROMPT,                        "Kolekce výzev"},
       {MD_TYPE_BISEARCH_OBJECT,                             "Objekt konfigurace prohledávání službou BISearch"},
       {OBI_METADATA_SVS_CATALOG_OBJ_EXISTS,                 "Objekt katalogu existuje"},
       {OBI_QUERY_SVS_ERROR,                                 "Chyba dotazovací služby"},
       {EXPR_LIST_OPER_ENUM_CONTAINS_ALL,                    "obsahuje všechny"},
       {EXPR_RANK_OPER_ENUM_TOP,                             "je zařazeno na začátek"},
       {EXPR_LIST_OPER_ENUM_ENDS_WITH,                       "končí na"},
       {TAG_INVALID_TAG_VALUE,                               "Neplatná hodnota značky (tagu): {0} "},
       {MD_TYPE_DASHBOARD_ACTION_LINK_MENU,                  "Nabídka odkazu na akci panelu"},
       {OBI_SAW_SVS_EXPECTING_DELIM,                         "Oddělovač {0} nebyl nalezen v {1}"},
       {MD_TYPE_DVT_MICRO_CHART_VIEW,                        "Mikrograf"},
       {EXPR_SPEC_OPER_ENUM_PROMPTED,                        "obsahuje výzvu"},
       {MD_TYPE_SAVED_REGULAR_COLUMN,                        "Uložený normální sloupec"},
       {MD_TYPE_SEGMENT_VIEW,                                "Segment"},
       {MD_TYPE_TREEMAP_VIEW,                                "Stromová mapa        "},
       {OBI_SAW_SVS_DATAMODEL_ERROR,                         "Chyba služby SAW Datamodel"},
       {DM_INVALID_COLUMN,                                   "Neplatný sloupec"},
       {EXPR_LIST_OPER_ENUM_NOT_IN,                          "není v"},
       {DM_INVALID_SA,                                       "Neplatná cílová oblast"},
       {MD_INVALID_XML,                                      "Neplatné XML u objektu metadat: {0}"},
       {MD_MISSING_ID,                                       "ID objektu metadat není určeno"},
       {OBI_METADATA_RESOLVER_SVS_ERROR,                     "Chyba služby dekodéru metadat"},
       {MD_COL_INTER_ENUM_NONE,                              "Žádný"},
       {OBI_EXPORT_SVS_ERROR,                                "Chyba služby exportu"},
       {MD_TYPE_DASHBOARD_ACTION_LINK,                       "Odkaz na akci panelu"},
       {OBI_SECURITY_SVS_ERROR,                              "Chyba služby zabezpečení"},
       {MD_TYPE_SWITCH_GROUP_COLUMN,                         "Přepnout skupinu sloupců"},
       {MD_TYPE_COLUMN_SELECTOR_VIEW,                        "Výběr sloupce"},
       {EXPR_LIST_OPER_ENUM_BEGIN_WITH,                      "začíná na"},
       {EXPR_COMP_OPER_ENUM_LESS,                            "je menší než"},
       {MD_TYPE_PROJECT,                                     "Projekt"},
       {MD_TYPE_REPORT,                                      "Sestava"},
       {EXPR_LIST_OPER_ENUM_IN,                              "je v"},
       {EXPR_LIST_OPER_ENUM_NOT_CONTAINS,                    "neobsahuje"},
       {OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR,                 "Nesoulad ID a typů zobrazení"},
       {MD_TYPE_MAP_VIEW,                                    "Zobrazení mapy"},
       {MD_TYPE_VIEW_SELECTOR_VIEW,                          "Výběr zobrazení"},
       {MD_TYPE_TABLE_VIEW,                                  "Tabulka"},
       {EXPR_COMP_OPER_ENUM_GREATER,                         "je větší než"},
       {OBI_SVS_ERROR,                                       "Chyba služby"},
       {MD_ERROR_CREATE_OBJ_OF_TYPE,                         "Chyba při vytváření objektu typu: {0}"},
       {DM_INVALID_COLUMN_FORMULA,                           "Neplatný vzorec sloupců"},
       {MD_TYPE_DASHBOARD_SECTION,                           "Sekce panelu"},
       {MD_TYPE_DVT_GAUGE_VIEW,                              "Ukazatel"},
       {MD_TYPE_DASHBOARD_PROMPT,                            "Zobrazení výzvy panelu"},
       {MD_ERROR,                                            "Chyba metadat: {0}"},
       {MD_INVALID_TYPE,                                     "Neplatný typ : {0}"},
       {EXPR_COMP_OPER_ENUM_NOT_EQ,                          "není rovno"},
       };
}
