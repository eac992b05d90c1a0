/*
 * Supplies the Dutch display texts for a java.util.ResourceBundle, as a table of key and text
 * pairs looked up by key. ResourceBundle.getBundle picks this class by its _nl suffix when the
 * requested locale's language is Dutch. On the first lookup, the bundle calls getContents and
 * builds its own key-to-text map from the returned rows. The texts include display names for
 * object types, wordings for comparison and list operators, and error messages, some of which
 * carry {0} or {1} argument slots. The string constants at the end hold the key strings, so
 * callers can name a key without repeating a literal.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * getBundle creates this class by reflection through its implicit public no-argument constructor,
 * so the class must stay public, concrete and free of constructors that take arguments. For a
 * locale such as Dutch in Belgium, getBundle tries a _nl_BE class first and then falls back to
 * this one. A key with no row here is looked up next in the parent bundle, the one with the same
 * base name and no suffix. A key found nowhere makes getString throw MissingResourceException.
 * getKeys lists this bundle's keys together with those of its parents.
 */
public class JBIPSSvsBundle_nl extends ListResourceBundle
{

   /**
    * Overrides the protected method of ListResourceBundle with public access, which Java allows
    * because access may be widened. It returns the static table itself, not a copy.
    * ListResourceBundle reads the table once, when it is first asked for a key, and afterwards
    * uses its own map, so row edits made later do not reach a bundle instance that has already
    * loaded.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Each row is a two-element array holding the key and then the text. While building its map,
    * ListResourceBundle throws NullPointerException if either element of a row is null. If a key
    * appears in two rows, the later row's text wins, because rows are put into a hash map in
    * order. Apart from that, row order has no effect on lookup. Keys are compared exactly, case
    * included.
    */
   static final Object[][] contents =
   {
      {"SEARCH_FOLDER_NOT_SHARED_FOLDER", "Map {0} bevindt zich niet onder een gedeelde map."},
      {"MD_TYPE_VIZ_CHART_VIEW", "Viz-grafiek"},
      {"MD_TYPE_TITLE_VIEW", "Titel"},
      {"MD_TYPE_GLOBAL_FILTER_VIEW", "Prompt"},
      {"MD_TYPE_HEADLINE_VIEW", "Prestaties naast elkaar"},
      {"OBI_RPDMETADATA_SVS_ODBC_ERROR", "ODBC-fout"},
      {"MD_TYPE_DASHBOARD_FOLDER", "Dashboardmap"},
      {"MD_TYPE_DVT_FUNNEL_VIEW", "Trechter"},
      {"OBI_TAG_SVS_ERROR","Fout in tagservice"},
      {"MD_COL_INTER_ENUM_DRILL", "Drillen"},
      {"OBI_INTERACTION_SVS_ERROR", "Interactieservicefout"},
      {"MD_TYPE_FILTER", "Filter"},
      {"EXPR_COMP_OPER_ENUM_LESS_OR_EQ", "is kleiner dan of gelijk aan"},
      {"MD_CATALOG_ROOT", "Startpunt catalogus"},
      {"EXPR_COMP_OPER_ENUM_BETWEEN", "ligt tussen"},
      {"MD_TYPE_REGULAR_COLUMN", "Normale kolom"},
      {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH", "Ongeldig pad voor catalogusobject"},
      {"MD_TYPE_DVT_CHART_VIEW", "Grafiek"},
      {"MD_TYPE_DERIVED_COLUMN", "Afgeleide kolom"},
      {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE", "Ongeldig type voor catalogusobject"},
      {"OBI_SECURITY_SVS_OPSS_ERROR", "OPSS-fout"},
      {"OBI_SAW_SVS_DATAMODEL_VIEW_ERROR","Weergave is niet opgegeven."},
      {"MD_TYPE_ANALYZER_VIEW", "Analyse"},
      {"OBI_RPDMETADATA_SVS_ERROR", "RPD-fout"},
      {"MD_TYPE_HIERARCHICAL_COLUMN", "Hiërarchische kolom"},
      {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML", "Ongeldige XML voor catalogusobject"},
      {"MD_TYPE_TICKER_VIEW", "Ticker"},
      {"MD_TYPE_HTML_VIEW", "HTML"},
      {"MD_UNABLE_TO_FETCH", "Het ophalen van metagegevens is niet mogelijk voor {0}."},
      {"MD_TYPE_DASHBOARD", "Dashboard"},
      {"MD_SHARED_FOLDERS", "Gedeelde mappen"},
      {"MD_UNHANDLED_TYPE", "Niet-verwerkt type: {0}"},
      {"MD_TYPE_SUBJECT_AREA", "Onderwerpgebied"},
      {"OBI_SECURITY_SVS_LOGIN_FAILED", "Inloggen is mislukt."},
      {"MD_TYPE_NARRATIVE_VIEW", "Lange omschrijving"},
      {"EXPR_LIST_OPER_ENUM_CONTAINS_ANY", "bevat willekeurig"},
      {"MD_TYPE_SELECTION_VIEW", "Selectie"},
      {"EXPR_LIST_OPER_ENUM_LIKE", "lijkt op"},
      {"MD_TYPE_SQL_VIEW", "SQL"},
      {"OBI_COMPONENT_SVS_ERROR", "Componentservicefout"},
      {"MD_TYPE_DASHBOARD_PAGE", "Dashboardpagina"},
      {"MD_TYPE_FILTERS_VIEW", "Filters"},
      {"OBI_METADATA_SVS_CATALOG_OBJ_MISSING", "Catalogusobject ontbreekt."},
      {"MD_TYPE_SAVED_COLUMN", "Opgeslagen kolom"},
      {"MD_TYPE_LEGEND_VIEW", "Legenda"},
      {"DM_INVALID_CORRELATION_ID", "Ongeldige correlatie-ID: {0}"},
      {"MD_TYPE_PROJECT_INTERNAL", "Project (intern)"},
      {"OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED", "Toegang tot catalogusobject is geweigerd."},
      {"OBI_DATAMODEL_SVS_ERROR", "Fout in serviceaanvraag gegevensmodel: {0}"},
      {"OBI_MSGDB_SVS_ERROR", "Fout in msgdb-service"},
      {"MD_TYPE_COMPOUND_VIEW", "Samengestelde weergave"},
      {"OBI_SAW_SVS_UNEXPECTED_EOF", "Onverwacht einde bestand"},
      {"MD_TYPE_BIP_OBJECT", "BIP-object"},
      {"MD_COL_INTER_ENUM_DEFAULT", "Standaard"},
      {"MD_UNHANDLED_OBJ_OF_TYPE", "Niet-verwerkte {0} van type: {1}"},
      {"OBI_SEARCH_SVS_ERROR", "Fout in zoekservice"},
      {"OBI_SAW_SVS_UNSUPPORTED_TYPE", "Niet-ondersteund type: {0}"},
      {"EXPR_COMP_OPER_ENUM_GREATER_OR_EQ", "is groter dan of gelijk aan"},
      {"MD_TYPE_PRESENTATION_COLUMN", "Presentatiekolom"},
      {"OBI_INVOCATION_ERR", "Fout bij oproepen van service"},
      {"MD_TYPE_FOLDER", "Map"},
      {"OBI_SAW_SVS_EXPECTING_START_STRING", "Regel moet beginnen met string {0}."},
      {"MD_TYPE_PRESENTATION_COLUMN_LEVEL", "Presentatiekolomniveau"},
      {"DM_INVALID_MODEL", "Ongeldig gegevensmodel"},
      {"MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW", "Filterbeheerverzameling"},
      {"OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR", "Brontype onbekend: {0}"},
      {"MD_TYPE_TARGET_LIST_VIEW", "Doellijst"},
      {"MD_COL_INTER_ENUM_CLIENT_EVENT", "Hoofd-detailevents versturen"},
      {"EXPR_RANK_OPER_ENUM_BOTTOM", "wordt als laatste weergegeven"},
      {"MD_TYPE_NO_RESULT_VIEW", "Geen resultaat"},
      {"EXPR_COMP_OPER_ENUM_NOT_NULL", "is niet NULL"},
      {"INVALID_XML", "Ongeldige XML {0}"},
      {"SC_INVALID_USER_PSWD", "Ongeldige gebruikersnaam en/of ongeldig wachtwoord"},
      {"OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR", "Gegevensmodelbron is niet opgegeven."},
      {"MD_TYPE_TRELLIS_VIEW", "Trellisweergave"},
      {"MD_TYPE_NESTED_REQUEST_VIEW", "Geneste aanvraag"},
      {"OBI_METADATA_SVS_ERROR","Fout in metagegevensservice"},
      {"MD_TYPE_PIVOT_TABLE_VIEW", "Draaitabel"},
      {"EXPR_COMP_OPER_ENUM_NULL", "is NULL"},
      {"MD_TYPE_BRIEFING_BOOK", "Briefingboek"},
      {"SEARCH_FOLDER_NOT_UNDER_FOLDER", "Map {0} bevindt zich niet onder {1}."},
      {"MD_COL_INTER_ENUM_WRITEBACK", "Terugschrijven"},
      {"MD_COL_INTER_ENUM_ACTION", "Navigeren naar transactie"},
      {"MD_TYPE_PRESENTATION_TABLE", "Presentatietabel"},
      {"EXPR_LIST_OPER_ENUM_NOT_LIKE", "lijkt niet op"},
      {"EXPR_COMP_OPER_ENUM_EQUAL", "is gelijk aan"},
      {"MD_TYPE_GLOBAL_FILTER_PROMPT", "Promptverzameling"},
      {"MD_TYPE_BISEARCH_OBJECT", "BISearch crawlconfiguratieobject"},
      {"OBI_METADATA_SVS_CATALOG_OBJ_EXISTS", "Catalogusobject bestaat."},
      {"OBI_QUERY_SVS_ERROR", "Fout in zoekvraagservice"},
      {"EXPR_LIST_OPER_ENUM_CONTAINS_ALL", "bevat alle"},
      {"EXPR_RANK_OPER_ENUM_TOP", "wordt als eerste weergegeven"},
      {"EXPR_LIST_OPER_ENUM_ENDS_WITH", "eindigt op"},
      {"TAG_INVALID_TAG_VALUE", "Ongeldige tagwaarde: {0} "},
      {"MD_TYPE_DASHBOARD_ACTION_LINK_MENU", "Menu dashboardactiekoppeling"},
      {"OBI_SAW_SVS_EXPECTING_DELIM", "Scheidingsteken {0} is niet gevonden in {1}."},
      {"MD_TYPE_DVT_MICRO_CHART_VIEW", "Micrografiek"},
      {"EXPR_SPEC_OPER_ENUM_PROMPTED", "wordt gevraagd"},
      {"MD_TYPE_SAVED_REGULAR_COLUMN", "Opgeslagen normale kolom"},
      {"MD_TYPE_SEGMENT_VIEW", "Segment"},
      {"MD_TYPE_TREEMAP_VIEW", "Boomstructuurkaart        "},
      {"OBI_SAW_SVS_DATAMODEL_ERROR", "Fout in gegevensmodelservice gezien"},
      {"DM_INVALID_COLUMN", "Ongeldige kolom"},
      {"EXPR_LIST_OPER_ENUM_NOT_IN", "is niet in"},
      {"DM_INVALID_SA", "Ongeldig onderwerpgebied"},
      {"MD_INVALID_XML", "Ongeldige XML voor metagegevensobject: {0}"},
      {"MD_MISSING_ID", "ID van metagegevensobject is niet opgegeven."},
      {"OBI_METADATA_RESOLVER_SVS_ERROR", "Fout in oplosserservice metagegevens"},
      {"MD_COL_INTER_ENUM_NONE", "Geen"},
      {"OBI_EXPORT_SVS_ERROR", "Fout in exportservice"},
      {"MD_TYPE_DASHBOARD_ACTION_LINK", "Dashboardactiekoppeling"},
      {"OBI_SECURITY_SVS_ERROR", "Fout in beveiligingsservice"},
      {"MD_TYPE_SWITCH_GROUP_COLUMN", "Schakelgroepskolom"},
      {"MD_TYPE_COLUMN_SELECTOR_VIEW", "Kolomselectie"},
      {"EXPR_LIST_OPER_ENUM_BEGIN_WITH", "begint met"},
      {"EXPR_COMP_OPER_ENUM_LESS", "is kleiner dan"},
      {"MD_TYPE_PROJECT", "Project"},
      {"MD_TYPE_REPORT", "Rapport"},
      {"EXPR_LIST_OPER_ENUM_IN", "is in"},
      {"EXPR_LIST_OPER_ENUM_NOT_CONTAINS", "bevat niet"},
      {"OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR", "Weergave-ID's en -typen komen niet overeen."},
      {"MD_TYPE_MAP_VIEW", "Kaartweergave"},
      {"MD_TYPE_VIEW_SELECTOR_VIEW", "Weergaveselectie"},
      {"MD_TYPE_TABLE_VIEW", "Tabel"},
      {"EXPR_COMP_OPER_ENUM_GREATER", "is groter dan"},
      {"OBI_SVS_ERROR", "Servicefout"},
      {"MD_ERROR_CREATE_OBJ_OF_TYPE", "Fout bij maken van object van type {0}"},
      {"DM_INVALID_COLUMN_FORMULA", "Ongeldige kolomformule"},
      {"MD_TYPE_DASHBOARD_SECTION", "Dashboardsectie"},
      {"MD_TYPE_DVT_GAUGE_VIEW", "Datameter"},
      {"MD_TYPE_DASHBOARD_PROMPT", "Dashboardpromptweergave"},
      {"MD_ERROR", "Metagegevensfout: {0}"},
      {"MD_INVALID_TYPE", "Ongeldig type: {0}"},
      {"EXPR_COMP_OPER_ENUM_NOT_EQ", "is niet gelijk aan"}
   };

   /**
    * The constants below hold the key strings from contents and follow the order of its rows, so a
    * key is renamed by changing its row and its constant together. This first key's text has one
    * {0} slot in java.text.MessageFormat syntax. Formatted with the argument "Rapporten", it gives
    * "Map Rapporten bevindt zich niet onder een gedeelde map.", while plain getString returns the
    * braces unchanged.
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
   /**
    * Not every key names an error. This key and MD_SHARED_FOLDERS are labels with no argument
    * slots, so getString returns their texts ready to display.
    */
   public static final String MD_CATALOG_ROOT = "MD_CATALOG_ROOT";
   public static final String EXPR_COMP_OPER_ENUM_BETWEEN = "EXPR_COMP_OPER_ENUM_BETWEEN";
   public static final String MD_TYPE_REGULAR_COLUMN = "MD_TYPE_REGULAR_COLUMN";
   public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH";
   public static final String MD_TYPE_DVT_CHART_VIEW = "MD_TYPE_DVT_CHART_VIEW";
   public static final String MD_TYPE_DERIVED_COLUMN = "MD_TYPE_DERIVED_COLUMN";
   public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE";
   public static final String OBI_SECURITY_SVS_OPSS_ERROR = "OBI_SECURITY_SVS_OPSS_ERROR";
   /**
    * Unlike OBI_DATAMODEL_SVS_ERROR, this key's text has no argument slot. Formatting it with
    * arguments leaves the text unchanged, because MessageFormat ignores arguments that no slot
    * refers to.
    */
   public static final String OBI_SAW_SVS_DATAMODEL_VIEW_ERROR = "OBI_SAW_SVS_DATAMODEL_VIEW_ERROR";
   public static final String MD_TYPE_ANALYZER_VIEW = "MD_TYPE_ANALYZER_VIEW";
   public static final String OBI_RPDMETADATA_SVS_ERROR = "OBI_RPDMETADATA_SVS_ERROR";
   public static final String MD_TYPE_HIERARCHICAL_COLUMN = "MD_TYPE_HIERARCHICAL_COLUMN";
   public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML";
   public static final String MD_TYPE_TICKER_VIEW = "MD_TYPE_TICKER_VIEW";
   public static final String MD_TYPE_HTML_VIEW = "MD_TYPE_HTML_VIEW";
   /**
    * The single argument sits at the end of the sentence, before the full stop: with the argument
    * "X", MessageFormat gives "Het ophalen van metagegevens is niet mogelijk voor X.". If the text
    * is formatted with no arguments, MessageFormat prints "{0}" literally in place of the missing
    * one.
    */
   public static final String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH";
   public static final String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD";
   public static final String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS";
   public static final String MD_UNHANDLED_TYPE = "MD_UNHANDLED_TYPE";
   public static final String MD_TYPE_SUBJECT_AREA = "MD_TYPE_SUBJECT_AREA";
   /**
    * This key and SC_INVALID_USER_PSWD are separate entries with different texts and no slots. A
    * caller receives whichever text matches the key it passes.
    */
   public static final String OBI_SECURITY_SVS_LOGIN_FAILED = "OBI_SECURITY_SVS_LOGIN_FAILED";
   public static final String MD_TYPE_NARRATIVE_VIEW = "MD_TYPE_NARRATIVE_VIEW";
   public static final String EXPR_LIST_OPER_ENUM_CONTAINS_ANY = "EXPR_LIST_OPER_ENUM_CONTAINS_ANY";
   public static final String MD_TYPE_SELECTION_VIEW = "MD_TYPE_SELECTION_VIEW";
   public static final String EXPR_LIST_OPER_ENUM_LIKE = "EXPR_LIST_OPER_ENUM_LIKE";
   public static final String MD_TYPE_SQL_VIEW = "MD_TYPE_SQL_VIEW";
   public static final String OBI_COMPONENT_SVS_ERROR = "OBI_COMPONENT_SVS_ERROR";
   public static final String MD_TYPE_DASHBOARD_PAGE = "MD_TYPE_DASHBOARD_PAGE";
   /**
    * MD_TYPE_FILTER and this key differ by only a few letters but are separate keys with separate
    * texts ("Filter" and "Filters"). Because lookup matches keys exactly, passing the wrong one
    * returns the other label without any error.
    */
   public static final String MD_TYPE_FILTERS_VIEW = "MD_TYPE_FILTERS_VIEW";
   public static final String OBI_METADATA_SVS_CATALOG_OBJ_MISSING = "OBI_METADATA_SVS_CATALOG_OBJ_MISSING";
   public static final String MD_TYPE_SAVED_COLUMN = "MD_TYPE_SAVED_COLUMN";
   public static final String MD_TYPE_LEGEND_VIEW = "MD_TYPE_LEGEND_VIEW";
   /**
    * A numeric argument is formatted by MessageFormat with grouping separators: under a
    * Dutch-locale MessageFormat, the id 12345 shows as "Ongeldige correlatie-ID: 12.345". Passing
    * the id as a String keeps its characters exactly as given.
    */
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
    * This text has two slots, and each is filled by its index. With the arguments "kolom" and "X",
    * MessageFormat gives "Niet-verwerkte kolom van type: X". Swapping the arguments at the call
    * swaps the words, because the number in the braces picks the argument, whatever the slot's
    * position in the sentence.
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
   /**
    * The Dutch text stored under the BOTTOM key and the text under the TOP key read the same
    * way round as their key names. Callers get whatever is stored under the key, so changing
    * either value changes what users see for that operator.
    */
   public static final String EXPR_RANK_OPER_ENUM_BOTTOM = "EXPR_RANK_OPER_ENUM_BOTTOM";
   public static final String MD_TYPE_NO_RESULT_VIEW = "MD_TYPE_NO_RESULT_VIEW";
   public static final String EXPR_COMP_OPER_ENUM_NOT_NULL = "EXPR_COMP_OPER_ENUM_NOT_NULL";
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
    * Both slots take folder values: with "/a" and "/b", MessageFormat gives "Map /a bevindt zich
    * niet onder /b.". SEARCH_FOLDER_NOT_SHARED_FOLDER is the one-argument variant.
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
   /**
    * Like the other operator wordings, such as the texts for EXPR_COMP_OPER_ENUM_EQUAL and
    * EXPR_LIST_OPER_ENUM_IN, this text is a lower-case phrase with no slot.
    */
   public static final String EXPR_RANK_OPER_ENUM_TOP = "EXPR_RANK_OPER_ENUM_TOP";
   public static final String EXPR_LIST_OPER_ENUM_ENDS_WITH = "EXPR_LIST_OPER_ENUM_ENDS_WITH";
   /**
    * The stored text ends with a space after {0}. Lookup returns texts exactly as stored, with no
    * trimming, so that trailing space appears in any output built from this key.
    */
   public static final String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE";
   public static final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";
   /**
    * {0} receives the delimiter and {1} the text that was searched: with "," and "a;b",
    * MessageFormat gives "Scheidingsteken , is niet gevonden in a;b.". Quotes or braces inside
    * argument values are inserted as they are; MessageFormat interprets them only in the pattern
    * text.
    */
   public static final String OBI_SAW_SVS_EXPECTING_DELIM = "OBI_SAW_SVS_EXPECTING_DELIM";
   public static final String MD_TYPE_DVT_MICRO_CHART_VIEW = "MD_TYPE_DVT_MICRO_CHART_VIEW";
   public static final String EXPR_SPEC_OPER_ENUM_PROMPTED = "EXPR_SPEC_OPER_ENUM_PROMPTED";
   public static final String MD_TYPE_SAVED_REGULAR_COLUMN = "MD_TYPE_SAVED_REGULAR_COLUMN";
   public static final String MD_TYPE_SEGMENT_VIEW = "MD_TYPE_SEGMENT_VIEW";
   /**
    * This text is stored with a run of trailing spaces, and getString returns them as well.
    * Comparing the returned text against a trimmed label therefore does not find them equal.
    */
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
   /**
    * getString returns this text with its apostrophe, as stored. If the text is run through
    * MessageFormat, a single apostrophe starts a quoted section and is not printed, giving
    * "Weergave-IDs en -typen komen niet overeen.". In MessageFormat patterns, a literal apostrophe
    * is written as two apostrophes.
    */
   public static final String OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR = "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR";
   public static final String MD_TYPE_MAP_VIEW = "MD_TYPE_MAP_VIEW";
   public static final String MD_TYPE_VIEW_SELECTOR_VIEW = "MD_TYPE_VIEW_SELECTOR_VIEW";
   public static final String MD_TYPE_TABLE_VIEW = "MD_TYPE_TABLE_VIEW";
   public static final String EXPR_COMP_OPER_ENUM_GREATER = "EXPR_COMP_OPER_ENUM_GREATER";
   /**
    * Its text is a general service-error label with no slot, while the keys that name a specific
    * service each have their own text.
    */
   public static final String OBI_SVS_ERROR = "OBI_SVS_ERROR";
   /**
    * The slot is at the end of the sentence: with "Map", MessageFormat gives "Fout bij maken van
    * object van type Map".
    */
   public static final String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE";
   public static final String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA";
   public static final String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION";
   public static final String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";
   public static final String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT";
   /**
    * The whole message is a fixed prefix followed by the argument. An argument that itself
    * contains braces or apostrophes, such as an exception message, is printed as it is and not
    * parsed.
    */
   public static final String MD_ERROR = "MD_ERROR";
   public static final String MD_INVALID_TYPE = "MD_INVALID_TYPE";
   /**
    * Adding a text means adding a row to contents and, for callers that use constants, a constant
    * here. Lookup uses only the strings in contents, so a row without a constant still resolves
    * when the key is passed as a literal.
    */
   public static final String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ";
}
