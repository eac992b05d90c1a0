/*
 * Supplies Finnish text for a set of service error messages and user-facing labels through the
 * standard java.util.ResourceBundle mechanism. The contents table pairs each string key with its
 * localized text. getContents hands that table to ListResourceBundle, which turns it into a key
 * lookup the first time a value is requested. The public constants repeat every key as a
 * compile-time String, so callers can name a key without typing the literal.
 * ResourceBundle.getBundle picks this class for a Finnish locale because of the _fi suffix on the
 * class name, and keys absent here are searched for in parent bundles of the same base name.
 */
package oracle.bi.nanserver.svs.res;

/**
 * Finnish resource bundle for service strings.
 *
 */

public class JBIPSSvsBundle_fi extends java.util.ListResourceBundle
{
  /**
   * Each row is a two-element array of key then value. ListResourceBundle reads element 0 as the
   * String key and element 1 as the value, and throws NullPointerException while building its
   * lookup if either is null. Keys are case-sensitive and must match the constants below character
   * for character, or getString throws MissingResourceException when no parent bundle has the key.
   * If a key appeared in two rows, the later row would replace the earlier one in the lookup
   * rather than raise an error. Every value is a String, so getString never needs a cast beyond
   * that type.
   */
  static final Object[][] contents = {
    {"SEARCH_FOLDER_NOT_SHARED_FOLDER", "Kansio {0} ei ole jaetussa kansiossa"},   
    {"MD_TYPE_VIZ_CHART_VIEW", "Viz-kaavio"},   
    {"MD_TYPE_TITLE_VIEW", "Otsikko"},   
    {"MD_TYPE_GLOBAL_FILTER_VIEW", "Kehote"},   
    {"MD_TYPE_HEADLINE_VIEW", "Suorituskykyruutu"},   
    {"OBI_RPDMETADATA_SVS_ODBC_ERROR", "ODBC-virhe"},   
    {"MD_TYPE_DASHBOARD_FOLDER", "Koontinäyttökansio"},   
    {"MD_TYPE_DVT_FUNNEL_VIEW", "Suppilo"},   
    {"OBI_TAG_SVS_ERROR", "Tunnistepalvelun virhe"},   
    {"MD_COL_INTER_ENUM_DRILL", "Siirry"},   
    {"OBI_INTERACTION_SVS_ERROR", "Tapahtumapalvelun virhe"},   
    {"MD_TYPE_FILTER", "Suodatin"},   
    {"EXPR_COMP_OPER_ENUM_LESS_OR_EQ", "on pienempi tai yhtä suuri kuin"},   
    {"MD_CATALOG_ROOT", "Luettelon juuri"},   
    {"EXPR_COMP_OPER_ENUM_BETWEEN", "on välillä"},   
    {"MD_TYPE_REGULAR_COLUMN", "Vakiosarake"},   
    {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH", "Luettelo-objektin virheellinen polku"},   
    {"MD_TYPE_DVT_CHART_VIEW", "Kaavio"},   
    {"MD_TYPE_DERIVED_COLUMN", "Johdettu sarake"},   
    {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE", "Luettelo-objektin virheellinen tyyppi"},   
    {"OBI_SECURITY_SVS_OPSS_ERROR", "OPSS-virhe"},   
    {"OBI_SAW_SVS_DATAMODEL_VIEW_ERROR", "Näkymää ei määritetty"},   
    {"MD_TYPE_ANALYZER_VIEW", "Analysointi"},   
    {"OBI_RPDMETADATA_SVS_ERROR", "RPD-virhe"},   
    {"MD_TYPE_HIERARCHICAL_COLUMN", "Hierarkkinen sarake"},   
    {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML", "Luettelo-objektin virheellinen xml"},   
    {"MD_TYPE_TICKER_VIEW", "Noteeraus"},   
    {"MD_TYPE_HTML_VIEW", "HTML"},   
    {"MD_UNABLE_TO_FETCH", "Metatietoja ei voi hakea kohteelle {0}"},   
    {"MD_TYPE_DASHBOARD", "Koontinäyttö"},   
    {"MD_SHARED_FOLDERS", "Jaetut kansiot"},   
    {"MD_UNHANDLED_TYPE", "Käsittelemätön tyyppi: {0}"},   
    {"MD_TYPE_SUBJECT_AREA", "Aihealue"},   
    {"OBI_SECURITY_SVS_LOGIN_FAILED", "Sisäänkirjaus epäonnistui"},   
    {"MD_TYPE_NARRATIVE_VIEW", "Selostus"},   
    {"EXPR_LIST_OPER_ENUM_CONTAINS_ANY", "sisältää minkä tahansa"},   
    {"MD_TYPE_SELECTION_VIEW", "Valinta"},   
    {"EXPR_LIST_OPER_ENUM_LIKE", "on samanlainen kuin (muodon vastaavuus)"},   
    {"MD_TYPE_SQL_VIEW", "SQL"},   
    {"OBI_COMPONENT_SVS_ERROR", "Komponenttipalvelun virhe"},   
    {"MD_TYPE_DASHBOARD_PAGE", "Koontinäyttösivu"},   
    {"MD_TYPE_FILTERS_VIEW", "Suodattimet"},   
    {"OBI_METADATA_SVS_CATALOG_OBJ_MISSING", "Luettelo-objekti puuttuu"},   
    {"MD_TYPE_SAVED_COLUMN", "Tallennettu sarake"},   
    {"MD_TYPE_LEGEND_VIEW", "Selite"},   
    {"DM_INVALID_CORRELATION_ID", "Virheellinen korrelaatiotunnus: {0}"},   
    {"MD_TYPE_PROJECT_INTERNAL", "Projekti (sisäinen)"},   
    {"OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED", "Luettelo-objektin käyttö estetty"},   
    {"OBI_DATAMODEL_SVS_ERROR", "Tietomallipalvelun pyynnön virhe: {0}"},   
    {"OBI_MSGDB_SVS_ERROR", "Msgdb-palvelun virhe"},   
    {"MD_TYPE_COMPOUND_VIEW", "Yhdistelmänäkymä"},   
    {"OBI_SAW_SVS_UNEXPECTED_EOF", "Odottamaton tiedoston loppumerkki"},   
    {"MD_TYPE_BIP_OBJECT", "BIP-objekti"},   
    {"MD_COL_INTER_ENUM_DEFAULT", "Oletus"},   
    {"MD_UNHANDLED_OBJ_OF_TYPE", "Käsittelemätön {0}, jonka tyyppi on {1}"},   
    {"OBI_SEARCH_SVS_ERROR", "Hakupalvelun virhe"},   
    {"OBI_SAW_SVS_UNSUPPORTED_TYPE", "Tyyppiä {0} ei tueta"},   
    {"EXPR_COMP_OPER_ENUM_GREATER_OR_EQ", "on suurempi tai yhtä suuri kuin"},   
    {"MD_TYPE_PRESENTATION_COLUMN", "Esityssarake"},   
    {"OBI_INVOCATION_ERR", "Palvelun kutsuvirhe"},   
    {"MD_TYPE_FOLDER", "Kansio"},   
    {"OBI_SAW_SVS_EXPECTING_START_STRING", "Rivin on alettava merkkijonolla {0}"},   
    {"MD_TYPE_PRESENTATION_COLUMN_LEVEL", "Esityssarakkeen taso"},   
    {"DM_INVALID_MODEL", "Virheellinen tietomalli"},   
    {"MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW", "Suodatinohjainten kokoelma"},   
    {"OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR", "Tuntematon lähdetyyppi: {0}"},   
    {"MD_TYPE_TARGET_LIST_VIEW", "Kohdeluettelo"},   
    {"MD_COL_INTER_ENUM_CLIENT_EVENT", "Lähetä pää-tietotapahtumat"},   
    {"EXPR_RANK_OPER_ENUM_BOTTOM", "on järjestyksessä viimeisenä"},   
    {"MD_TYPE_NO_RESULT_VIEW", "Ei tulosta"},   
    {"EXPR_COMP_OPER_ENUM_NOT_NULL", "ei ole tyhjä"},   
    {"INVALID_XML", "Virheellinen XML {0}"},   
    {"SC_INVALID_USER_PSWD", "Virheellinen käyttäjätunnus ja/tai salasana"},   
    {"OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR", "Tietomallin lähdettä ei määritetty"},   
    {"MD_TYPE_TRELLIS_VIEW", "Trellis-näkymä"},   
    {"MD_TYPE_NESTED_REQUEST_VIEW", "Sisäkkäinen pyyntö"},   
    {"OBI_METADATA_SVS_ERROR", "Metatietopalvelun virhe"},   
    {"MD_TYPE_PIVOT_TABLE_VIEW", "Pivot-taulu"},   
    {"EXPR_COMP_OPER_ENUM_NULL", "on tyhjä"},   
    {"MD_TYPE_BRIEFING_BOOK", "Tilanneselostekirja"},   
    {"SEARCH_FOLDER_NOT_UNDER_FOLDER", "Kansio {0} ei ole kohteessa {1}"},   
    {"MD_COL_INTER_ENUM_WRITEBACK", "Takaisinkirjoitus"},   
    {"MD_COL_INTER_ENUM_ACTION", "Siirry tapahtumaan"},   
    {"MD_TYPE_PRESENTATION_TABLE", "Esitystaulu"},   
    {"EXPR_LIST_OPER_ENUM_NOT_LIKE", "ei ole samanlainen kuin (muodon vastaavuus)"},   
    {"EXPR_COMP_OPER_ENUM_EQUAL", "on yhtä suuri kuin"},   
    {"MD_TYPE_GLOBAL_FILTER_PROMPT", "Kehotekokoelma"},   
    {"MD_TYPE_BISEARCH_OBJECT", "BISearch-läpikäynnin kokoonpano-objekti"},   
    {"OBI_METADATA_SVS_CATALOG_OBJ_EXISTS", "Luettelo-objekti on olemassa"},   
    {"OBI_QUERY_SVS_ERROR", "Kyselypalvelun virhe"},   
    {"EXPR_LIST_OPER_ENUM_CONTAINS_ALL", "sisältää kaikki"},   
    {"EXPR_RANK_OPER_ENUM_TOP", "on järjestyksessä ensimmäisenä"},   
    {"EXPR_LIST_OPER_ENUM_ENDS_WITH", "päättyy"},   
    {"TAG_INVALID_TAG_VALUE", "Virheellinen tunnisteen arvo: {0} "},   
    {"MD_TYPE_DASHBOARD_ACTION_LINK_MENU", "Koontinäytön toimilinkin valikko"},   
    {"OBI_SAW_SVS_EXPECTING_DELIM", "Erotinta {0} ei löydy kohteesta {1}"},   
    {"MD_TYPE_DVT_MICRO_CHART_VIEW", "Mikrokaavio"},   
    {"EXPR_SPEC_OPER_ENUM_PROMPTED", "pyydetään kehotteella"},   
    {"MD_TYPE_SAVED_REGULAR_COLUMN", "Tallennettu vakiosarake"},   
    {"MD_TYPE_SEGMENT_VIEW", "Segmentti"},   
    {"MD_TYPE_TREEMAP_VIEW", "Puukartta        "},   
    {"OBI_SAW_SVS_DATAMODEL_ERROR", "SAW-tietomallipalvelun virhe"},   
    {"DM_INVALID_COLUMN", "Sarake ei kelpaa"},   
    {"EXPR_LIST_OPER_ENUM_NOT_IN", "ei kuulu joukkoon"},   
    {"DM_INVALID_SA", "Aihealue ei kelpaa"},   
    {"MD_INVALID_XML", "Virheellinen metatieto-objektin XML: {0}"},   
    {"MD_MISSING_ID", "Metatieto-objektin tunnusta ei ole määritetty"},   
    {"OBI_METADATA_RESOLVER_SVS_ERROR", "Metatietojen selvityspalvelun virhe"},   
    {"MD_COL_INTER_ENUM_NONE", "Ei mitään"},   
    {"OBI_EXPORT_SVS_ERROR", "Vientipalvelun virhe"},   
    {"MD_TYPE_DASHBOARD_ACTION_LINK", "Koontinäytön toimilinkki"},   
    {"OBI_SECURITY_SVS_ERROR", "Suojauspalvelun virhe"},   
    {"MD_TYPE_SWITCH_GROUP_COLUMN", "Vaihda ryhmäsaraketta"},   
    {"MD_TYPE_COLUMN_SELECTOR_VIEW", "Sarakkeiden valinta"},   
    {"EXPR_LIST_OPER_ENUM_BEGIN_WITH", "alkaa"},   
    {"EXPR_COMP_OPER_ENUM_LESS", "on pienempi kuin"},   
    {"MD_TYPE_PROJECT", "Projekti"},   
    {"MD_TYPE_REPORT", "Raportti"},   
    {"EXPR_LIST_OPER_ENUM_IN", "kuuluu joukkoon"},   
    {"EXPR_LIST_OPER_ENUM_NOT_CONTAINS", "ei sisällä"},   
    {"OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR", "Näkymän tunnusten ja tyyppien ristiriita"},   
    {"MD_TYPE_MAP_VIEW", "Määritysnäkymä"},   
    {"MD_TYPE_VIEW_SELECTOR_VIEW", "Näkymän valinta"},   
    {"MD_TYPE_TABLE_VIEW", "Taulu"},   
    {"EXPR_COMP_OPER_ENUM_GREATER", "on suurempi kuin"},   
    {"OBI_SVS_ERROR", "Palveluvirhe"},   
    {"MD_ERROR_CREATE_OBJ_OF_TYPE", "Virhe objekti luonnissa, jonka tyyppi on {0}"},   
    {"DM_INVALID_COLUMN_FORMULA", "Virheellinen sarakekaava"},   
    {"MD_TYPE_DASHBOARD_SECTION", "Koontinäytön osio"},   
    {"MD_TYPE_DVT_GAUGE_VIEW", "Mittari"},   
    {"MD_TYPE_DASHBOARD_PROMPT", "Koontinäyttökehotteiden näyttö"},   
    {"MD_ERROR", "Metatietovirhe: {0}"},   
    {"MD_INVALID_TYPE", "Virheellinen tyyppi: {0}"},   
    {"EXPR_COMP_OPER_ENUM_NOT_EQ", "ei ole yhtä suuri kuin"},   
  };

  /**
   * ListResourceBundle calls this itself rather than leaving it to application code. It reads the
   * returned rows once per bundle instance to build its internal key map, and every later
   * getString or getObject call is answered from that map.
   */
  public java.lang.Object[][] getContents()
  {
    // Returns the shared static table itself, so every instance of this bundle reads the same rows
    // in the same order.
    return contents;
  }

  /**
   * Each constant holds its own name as its value, so getString(JBIPSSvsBundle_fi.MD_ERROR) looks
   * up the key MD_ERROR. Because these are static final String literals, the Java compiler copies
   * their values into calling classes. Renaming a key therefore means editing the row in contents,
   * this constant, and recompiling callers. The constants follow the row order of contents, one
   * per row, 134 in all. This first key's text has one {0} slot: formatting it with Reports yields
   * Kansio Reports ei ole jaetussa kansiossa.
   */
  public static final java.lang.String SEARCH_FOLDER_NOT_SHARED_FOLDER="SEARCH_FOLDER_NOT_SHARED_FOLDER";
  public static final java.lang.String MD_TYPE_VIZ_CHART_VIEW="MD_TYPE_VIZ_CHART_VIEW";
  public static final java.lang.String MD_TYPE_TITLE_VIEW="MD_TYPE_TITLE_VIEW";
  public static final java.lang.String MD_TYPE_GLOBAL_FILTER_VIEW="MD_TYPE_GLOBAL_FILTER_VIEW";
  public static final java.lang.String MD_TYPE_HEADLINE_VIEW="MD_TYPE_HEADLINE_VIEW";
  public static final java.lang.String OBI_RPDMETADATA_SVS_ODBC_ERROR="OBI_RPDMETADATA_SVS_ODBC_ERROR";
  public static final java.lang.String MD_TYPE_DASHBOARD_FOLDER="MD_TYPE_DASHBOARD_FOLDER";
  public static final java.lang.String MD_TYPE_DVT_FUNNEL_VIEW="MD_TYPE_DVT_FUNNEL_VIEW";
  public static final java.lang.String OBI_TAG_SVS_ERROR="OBI_TAG_SVS_ERROR";
  /**
   * Keys with the MD_COL_INTER_ENUM prefix (DRILL, DEFAULT, CLIENT_EVENT, WRITEBACK, ACTION, NONE)
   * resolve to short labels rather than error sentences. None of their values contains a
   * placeholder, so they can be shown as returned without MessageFormat.
   */
  public static final java.lang.String MD_COL_INTER_ENUM_DRILL="MD_COL_INTER_ENUM_DRILL";
  public static final java.lang.String OBI_INTERACTION_SVS_ERROR="OBI_INTERACTION_SVS_ERROR";
  public static final java.lang.String MD_TYPE_FILTER="MD_TYPE_FILTER";
  /**
   * Keys with the EXPR_COMP, EXPR_LIST, EXPR_RANK and EXPR_SPEC operator prefixes resolve to
   * lowercase phrase fragments such as on pienempi tai yhtä suuri kuin. None contains a
   * placeholder, so the returned text is used unchanged by MessageFormat.
   */
  public static final java.lang.String EXPR_COMP_OPER_ENUM_LESS_OR_EQ="EXPR_COMP_OPER_ENUM_LESS_OR_EQ";
  public static final java.lang.String MD_CATALOG_ROOT="MD_CATALOG_ROOT";
  public static final java.lang.String EXPR_COMP_OPER_ENUM_BETWEEN="EXPR_COMP_OPER_ENUM_BETWEEN";
  public static final java.lang.String MD_TYPE_REGULAR_COLUMN="MD_TYPE_REGULAR_COLUMN";
  /**
   * The OBI_METADATA_SVS_CATALOG_OBJ keys (INVALID_PATH, INVALID_TYPE, INVALID_XML, MISSING,
   * ACCESS_DENIED, EXISTS) carry fixed sentences with no {0} slot. Any path or object name a
   * caller wants to report is therefore not inserted by this bundle's text.
   */
  public static final java.lang.String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH="OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH";
  public static final java.lang.String MD_TYPE_DVT_CHART_VIEW="MD_TYPE_DVT_CHART_VIEW";
  public static final java.lang.String MD_TYPE_DERIVED_COLUMN="MD_TYPE_DERIVED_COLUMN";
  public static final java.lang.String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE="OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE";
  public static final java.lang.String OBI_SECURITY_SVS_OPSS_ERROR="OBI_SECURITY_SVS_OPSS_ERROR";
  public static final java.lang.String OBI_SAW_SVS_DATAMODEL_VIEW_ERROR="OBI_SAW_SVS_DATAMODEL_VIEW_ERROR";
  public static final java.lang.String MD_TYPE_ANALYZER_VIEW="MD_TYPE_ANALYZER_VIEW";
  public static final java.lang.String OBI_RPDMETADATA_SVS_ERROR="OBI_RPDMETADATA_SVS_ERROR";
  public static final java.lang.String MD_TYPE_HIERARCHICAL_COLUMN="MD_TYPE_HIERARCHICAL_COLUMN";
  public static final java.lang.String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML="OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML";
  public static final java.lang.String MD_TYPE_TICKER_VIEW="MD_TYPE_TICKER_VIEW";
  public static final java.lang.String MD_TYPE_HTML_VIEW="MD_TYPE_HTML_VIEW";
  /**
   * Value Metatietoja ei voi hakea kohteelle {0} takes one argument. For example,
   * MessageFormat.format with the argument /shared/sales gives Metatietoja ei voi hakea kohteelle
   * /shared/sales.
   */
  public static final java.lang.String MD_UNABLE_TO_FETCH="MD_UNABLE_TO_FETCH";
  public static final java.lang.String MD_TYPE_DASHBOARD="MD_TYPE_DASHBOARD";
  public static final java.lang.String MD_SHARED_FOLDERS="MD_SHARED_FOLDERS";
  public static final java.lang.String MD_UNHANDLED_TYPE="MD_UNHANDLED_TYPE";
  public static final java.lang.String MD_TYPE_SUBJECT_AREA="MD_TYPE_SUBJECT_AREA";
  public static final java.lang.String OBI_SECURITY_SVS_LOGIN_FAILED="OBI_SECURITY_SVS_LOGIN_FAILED";
  public static final java.lang.String MD_TYPE_NARRATIVE_VIEW="MD_TYPE_NARRATIVE_VIEW";
  public static final java.lang.String EXPR_LIST_OPER_ENUM_CONTAINS_ANY="EXPR_LIST_OPER_ENUM_CONTAINS_ANY";
  public static final java.lang.String MD_TYPE_SELECTION_VIEW="MD_TYPE_SELECTION_VIEW";
  public static final java.lang.String EXPR_LIST_OPER_ENUM_LIKE="EXPR_LIST_OPER_ENUM_LIKE";
  public static final java.lang.String MD_TYPE_SQL_VIEW="MD_TYPE_SQL_VIEW";
  public static final java.lang.String OBI_COMPONENT_SVS_ERROR="OBI_COMPONENT_SVS_ERROR";
  public static final java.lang.String MD_TYPE_DASHBOARD_PAGE="MD_TYPE_DASHBOARD_PAGE";
  public static final java.lang.String MD_TYPE_FILTERS_VIEW="MD_TYPE_FILTERS_VIEW";
  public static final java.lang.String OBI_METADATA_SVS_CATALOG_OBJ_MISSING="OBI_METADATA_SVS_CATALOG_OBJ_MISSING";
  public static final java.lang.String MD_TYPE_SAVED_COLUMN="MD_TYPE_SAVED_COLUMN";
  public static final java.lang.String MD_TYPE_LEGEND_VIEW="MD_TYPE_LEGEND_VIEW";
  /**
   * The correlation identifier, when passed as argument 0, is appended after the colon and space
   * of the pattern. With abc-1 the result is Virheellinen korrelaatiotunnus: abc-1.
   */
  public static final java.lang.String DM_INVALID_CORRELATION_ID="DM_INVALID_CORRELATION_ID";
  public static final java.lang.String MD_TYPE_PROJECT_INTERNAL="MD_TYPE_PROJECT_INTERNAL";
  public static final java.lang.String OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED="OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED";
  /**
   * This is the only key ending in _SVS_ERROR whose text has a placeholder. Its {0} follows a
   * colon, so a caller formatting it supplies the detail as argument 0.
   */
  public static final java.lang.String OBI_DATAMODEL_SVS_ERROR="OBI_DATAMODEL_SVS_ERROR";
  public static final java.lang.String OBI_MSGDB_SVS_ERROR="OBI_MSGDB_SVS_ERROR";
  public static final java.lang.String MD_TYPE_COMPOUND_VIEW="MD_TYPE_COMPOUND_VIEW";
  public static final java.lang.String OBI_SAW_SVS_UNEXPECTED_EOF="OBI_SAW_SVS_UNEXPECTED_EOF";
  public static final java.lang.String MD_TYPE_BIP_OBJECT="MD_TYPE_BIP_OBJECT";
  public static final java.lang.String MD_COL_INTER_ENUM_DEFAULT="MD_COL_INTER_ENUM_DEFAULT";
  /**
   * Two arguments are substituted by index, 0 before 1. Formatting with Node and Folder gives
   * Käsittelemätön Node, jonka tyyppi on Folder. Swapping the arguments swaps the object and type
   * in the sentence, since the pattern fixes their positions.
   */
  public static final java.lang.String MD_UNHANDLED_OBJ_OF_TYPE="MD_UNHANDLED_OBJ_OF_TYPE";
  public static final java.lang.String OBI_SEARCH_SVS_ERROR="OBI_SEARCH_SVS_ERROR";
  public static final java.lang.String OBI_SAW_SVS_UNSUPPORTED_TYPE="OBI_SAW_SVS_UNSUPPORTED_TYPE";
  public static final java.lang.String EXPR_COMP_OPER_ENUM_GREATER_OR_EQ="EXPR_COMP_OPER_ENUM_GREATER_OR_EQ";
  public static final java.lang.String MD_TYPE_PRESENTATION_COLUMN="MD_TYPE_PRESENTATION_COLUMN";
  public static final java.lang.String OBI_INVOCATION_ERR="OBI_INVOCATION_ERR";
  public static final java.lang.String MD_TYPE_FOLDER="MD_TYPE_FOLDER";
  /**
   * Argument 0 is the string a line was expected to start with. Passing BEGIN yields Rivin on
   * alettava merkkijonolla BEGIN.
   */
  public static final java.lang.String OBI_SAW_SVS_EXPECTING_START_STRING="OBI_SAW_SVS_EXPECTING_START_STRING";
  public static final java.lang.String MD_TYPE_PRESENTATION_COLUMN_LEVEL="MD_TYPE_PRESENTATION_COLUMN_LEVEL";
  public static final java.lang.String DM_INVALID_MODEL="DM_INVALID_MODEL";
  public static final java.lang.String MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW="MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW";
  /**
   * Despite the TREE_NODE_UNKNOWN_ERROR part of the key, the text reports an unknown source type,
   * filled in from argument 0.
   */
  public static final java.lang.String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR="OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR";
  public static final java.lang.String MD_TYPE_TARGET_LIST_VIEW="MD_TYPE_TARGET_LIST_VIEW";
  public static final java.lang.String MD_COL_INTER_ENUM_CLIENT_EVENT="MD_COL_INTER_ENUM_CLIENT_EVENT";
  public static final java.lang.String EXPR_RANK_OPER_ENUM_BOTTOM="EXPR_RANK_OPER_ENUM_BOTTOM";
  public static final java.lang.String MD_TYPE_NO_RESULT_VIEW="MD_TYPE_NO_RESULT_VIEW";
  public static final java.lang.String EXPR_COMP_OPER_ENUM_NOT_NULL="EXPR_COMP_OPER_ENUM_NOT_NULL";
  /**
   * INVALID_XML, MD_INVALID_XML and OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML are three separate
   * keys with separate texts. Only the first two take an argument, so choosing between them
   * changes whether the offending detail can appear in the message.
   */
  public static final java.lang.String INVALID_XML="INVALID_XML";
  /**
   * The value has no placeholder. It names neither user nor password, whatever the caller knows.
   */
  public static final java.lang.String SC_INVALID_USER_PSWD="SC_INVALID_USER_PSWD";
  public static final java.lang.String OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR="OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR";
  public static final java.lang.String MD_TYPE_TRELLIS_VIEW="MD_TYPE_TRELLIS_VIEW";
  public static final java.lang.String MD_TYPE_NESTED_REQUEST_VIEW="MD_TYPE_NESTED_REQUEST_VIEW";
  public static final java.lang.String OBI_METADATA_SVS_ERROR="OBI_METADATA_SVS_ERROR";
  public static final java.lang.String MD_TYPE_PIVOT_TABLE_VIEW="MD_TYPE_PIVOT_TABLE_VIEW";
  public static final java.lang.String EXPR_COMP_OPER_ENUM_NULL="EXPR_COMP_OPER_ENUM_NULL";
  public static final java.lang.String MD_TYPE_BRIEFING_BOOK="MD_TYPE_BRIEFING_BOOK";
  /**
   * Both folder arguments are positional: argument 0 is the folder being checked and argument 1
   * the folder it should sit under. With A and B the text becomes Kansio A ei ole kohteessa B.
   */
  public static final java.lang.String SEARCH_FOLDER_NOT_UNDER_FOLDER="SEARCH_FOLDER_NOT_UNDER_FOLDER";
  public static final java.lang.String MD_COL_INTER_ENUM_WRITEBACK="MD_COL_INTER_ENUM_WRITEBACK";
  public static final java.lang.String MD_COL_INTER_ENUM_ACTION="MD_COL_INTER_ENUM_ACTION";
  public static final java.lang.String MD_TYPE_PRESENTATION_TABLE="MD_TYPE_PRESENTATION_TABLE";
  public static final java.lang.String EXPR_LIST_OPER_ENUM_NOT_LIKE="EXPR_LIST_OPER_ENUM_NOT_LIKE";
  public static final java.lang.String EXPR_COMP_OPER_ENUM_EQUAL="EXPR_COMP_OPER_ENUM_EQUAL";
  public static final java.lang.String MD_TYPE_GLOBAL_FILTER_PROMPT="MD_TYPE_GLOBAL_FILTER_PROMPT";
  /**
   * Keys with the MD_TYPE prefix, here and elsewhere in the list, resolve to display names for
   * kinds of catalog objects, views and columns. None of them takes an argument.
   */
  public static final java.lang.String MD_TYPE_BISEARCH_OBJECT="MD_TYPE_BISEARCH_OBJECT";
  public static final java.lang.String OBI_METADATA_SVS_CATALOG_OBJ_EXISTS="OBI_METADATA_SVS_CATALOG_OBJ_EXISTS";
  public static final java.lang.String OBI_QUERY_SVS_ERROR="OBI_QUERY_SVS_ERROR";
  public static final java.lang.String EXPR_LIST_OPER_ENUM_CONTAINS_ALL="EXPR_LIST_OPER_ENUM_CONTAINS_ALL";
  public static final java.lang.String EXPR_RANK_OPER_ENUM_TOP="EXPR_RANK_OPER_ENUM_TOP";
  public static final java.lang.String EXPR_LIST_OPER_ENUM_ENDS_WITH="EXPR_LIST_OPER_ENUM_ENDS_WITH";
  public static final java.lang.String TAG_INVALID_TAG_VALUE="TAG_INVALID_TAG_VALUE";
  public static final java.lang.String MD_TYPE_DASHBOARD_ACTION_LINK_MENU="MD_TYPE_DASHBOARD_ACTION_LINK_MENU";
  /**
   * Argument 0 is the missing delimiter and argument 1 the text searched. Formatting with ; and
   * a,b gives Erotinta ; ei löydy kohteesta a,b. A literal apostrophe added to this or any other
   * pattern would be read by MessageFormat as the start of quoted text, so it would have to be
   * written as two apostrophes.
   */
  public static final java.lang.String OBI_SAW_SVS_EXPECTING_DELIM="OBI_SAW_SVS_EXPECTING_DELIM";
  public static final java.lang.String MD_TYPE_DVT_MICRO_CHART_VIEW="MD_TYPE_DVT_MICRO_CHART_VIEW";
  public static final java.lang.String EXPR_SPEC_OPER_ENUM_PROMPTED="EXPR_SPEC_OPER_ENUM_PROMPTED";
  public static final java.lang.String MD_TYPE_SAVED_REGULAR_COLUMN="MD_TYPE_SAVED_REGULAR_COLUMN";
  public static final java.lang.String MD_TYPE_SEGMENT_VIEW="MD_TYPE_SEGMENT_VIEW";
  public static final java.lang.String MD_TYPE_TREEMAP_VIEW="MD_TYPE_TREEMAP_VIEW";
  public static final java.lang.String OBI_SAW_SVS_DATAMODEL_ERROR="OBI_SAW_SVS_DATAMODEL_ERROR";
  public static final java.lang.String DM_INVALID_COLUMN="DM_INVALID_COLUMN";
  public static final java.lang.String EXPR_LIST_OPER_ENUM_NOT_IN="EXPR_LIST_OPER_ENUM_NOT_IN";
  /**
   * DM_INVALID_SA, DM_INVALID_COLUMN, DM_INVALID_MODEL and DM_INVALID_COLUMN_FORMULA carry fixed
   * sentences. DM_INVALID_CORRELATION_ID is the only key with the DM prefix whose text has a
   * placeholder.
   */
  public static final java.lang.String DM_INVALID_SA="DM_INVALID_SA";
  public static final java.lang.String MD_INVALID_XML="MD_INVALID_XML";
  /**
   * The text states that no identifier was given and has no slot for one, so it reads the same
   * whichever object lacked it.
   */
  public static final java.lang.String MD_MISSING_ID="MD_MISSING_ID";
  public static final java.lang.String OBI_METADATA_RESOLVER_SVS_ERROR="OBI_METADATA_RESOLVER_SVS_ERROR";
  public static final java.lang.String MD_COL_INTER_ENUM_NONE="MD_COL_INTER_ENUM_NONE";
  public static final java.lang.String OBI_EXPORT_SVS_ERROR="OBI_EXPORT_SVS_ERROR";
  public static final java.lang.String MD_TYPE_DASHBOARD_ACTION_LINK="MD_TYPE_DASHBOARD_ACTION_LINK";
  public static final java.lang.String OBI_SECURITY_SVS_ERROR="OBI_SECURITY_SVS_ERROR";
  public static final java.lang.String MD_TYPE_SWITCH_GROUP_COLUMN="MD_TYPE_SWITCH_GROUP_COLUMN";
  public static final java.lang.String MD_TYPE_COLUMN_SELECTOR_VIEW="MD_TYPE_COLUMN_SELECTOR_VIEW";
  public static final java.lang.String EXPR_LIST_OPER_ENUM_BEGIN_WITH="EXPR_LIST_OPER_ENUM_BEGIN_WITH";
  public static final java.lang.String EXPR_COMP_OPER_ENUM_LESS="EXPR_COMP_OPER_ENUM_LESS";
  public static final java.lang.String MD_TYPE_PROJECT="MD_TYPE_PROJECT";
  public static final java.lang.String MD_TYPE_REPORT="MD_TYPE_REPORT";
  public static final java.lang.String EXPR_LIST_OPER_ENUM_IN="EXPR_LIST_OPER_ENUM_IN";
  public static final java.lang.String EXPR_LIST_OPER_ENUM_NOT_CONTAINS="EXPR_LIST_OPER_ENUM_NOT_CONTAINS";
  public static final java.lang.String OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR="OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR";
  public static final java.lang.String MD_TYPE_MAP_VIEW="MD_TYPE_MAP_VIEW";
  public static final java.lang.String MD_TYPE_VIEW_SELECTOR_VIEW="MD_TYPE_VIEW_SELECTOR_VIEW";
  public static final java.lang.String MD_TYPE_TABLE_VIEW="MD_TYPE_TABLE_VIEW";
  public static final java.lang.String EXPR_COMP_OPER_ENUM_GREATER="EXPR_COMP_OPER_ENUM_GREATER";
  public static final java.lang.String OBI_SVS_ERROR="OBI_SVS_ERROR";
  /**
   * Argument 0 is the object type that failed to be created. Passing Report yields Virhe objekti
   * luonnissa, jonka tyyppi on Report.
   */
  public static final java.lang.String MD_ERROR_CREATE_OBJ_OF_TYPE="MD_ERROR_CREATE_OBJ_OF_TYPE";
  public static final java.lang.String DM_INVALID_COLUMN_FORMULA="DM_INVALID_COLUMN_FORMULA";
  public static final java.lang.String MD_TYPE_DASHBOARD_SECTION="MD_TYPE_DASHBOARD_SECTION";
  public static final java.lang.String MD_TYPE_DVT_GAUGE_VIEW="MD_TYPE_DVT_GAUGE_VIEW";
  public static final java.lang.String MD_TYPE_DASHBOARD_PROMPT="MD_TYPE_DASHBOARD_PROMPT";
  /**
   * The whole pattern is Metatietovirhe: {0}. Formatting with timeout gives Metatietovirhe:
   * timeout; without a MessageFormat step the literal {0} stays in the text.
   */
  public static final java.lang.String MD_ERROR="MD_ERROR";
  /**
   * MD_INVALID_TYPE and MD_UNHANDLED_TYPE both take the type as argument 0 after a colon, but they
   * are distinct keys with different wording. A caller must pick the one matching its case.
   */
  public static final java.lang.String MD_INVALID_TYPE="MD_INVALID_TYPE";
  /**
   * Last of the constants. A new message needs both a row in contents and a constant here with the
   * identical string. Without the row, a lookup through the constant fails with
   * MissingResourceException unless a parent bundle supplies the key.
   */
  public static final java.lang.String EXPR_COMP_OPER_ENUM_NOT_EQ="EXPR_COMP_OPER_ENUM_NOT_EQ";
}
