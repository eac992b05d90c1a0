/*
 * Maps message keys to Norwegian display text through Java's ResourceBundle machinery:
 * ResourceBundle.getBundle picks this class for a Norwegian locale by its _no suffix,
 * ListResourceBundle calls getContents on the first lookup to fill its internal table from the
 * contents array, and getString or getObject then answer from that table, passing to the parent
 * bundle any key not listed here. The String constants after the array let callers name a key
 * without typing the literal. The values are names of metadata object types, operator phrases for
 * filter expressions, column interaction labels and service error messages. Some values keep {0}
 * or {1} markers for the caller to fill.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * This retrieves localized strings in the Norwegian language.
 */
public class JBIPSSvsBundle_no extends ListResourceBundle
{
  /**
   * Returns the resources.
   * @return an Object array of resources, keyed with a String
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. ListResourceBundle reads it once, on the
    // first lookup, and caches every pair, so changing the array after that point has no effect on
    // what lookups return.
    return contents;
  }

  /**
   * Each row must hold a String key at index 0 and a non-null value at index 1. A null in either
   * slot makes the first lookup fail with a NullPointerException. If a key appears in two rows,
   * the later row wins, because the pairs are put into a hash map in array order. Apart from that,
   * row order plays no part in lookups. A key that is absent here is looked up in the parent
   * bundle, and getString throws MissingResourceException only when no bundle in the chain has it.
   */
  static final Object[][] contents =
  {
    {"SEARCH_FOLDER_NOT_SHARED_FOLDER", "Mappen {0} er ikke under en delt mappe"},
    {"MD_TYPE_VIZ_CHART_VIEW", "Visualiseringsdiagram"},
    {"MD_TYPE_TITLE_VIEW", "Tittel"},
    {"MD_TYPE_GLOBAL_FILTER_VIEW", "Ledetekst"},
    {"MD_TYPE_HEADLINE_VIEW", "Resultatrute"},
    {"OBI_RPDMETADATA_SVS_ODBC_ERROR", "ODBC-feil"},
    {"MD_TYPE_DASHBOARD_FOLDER", "Instrumentpanelmappe"},
    {"MD_TYPE_DVT_FUNNEL_VIEW", "Trakt"},
    {"OBI_TAG_SVS_ERROR", "Kodetjenestefeil"},
    {"MD_COL_INTER_ENUM_DRILL", "Drill"},
    {"OBI_INTERACTION_SVS_ERROR", "Feil ved samhandlingstjeneste"},
    {"MD_TYPE_FILTER", "Filter"},
    {"EXPR_COMP_OPER_ENUM_LESS_OR_EQ", "er mindre enn eller lik"},
    {"MD_CATALOG_ROOT", "Katalogrot"},
    {"EXPR_COMP_OPER_ENUM_BETWEEN", "er mellom"},
    {"MD_TYPE_REGULAR_COLUMN", "Vanlig kolonne"},
    {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH", "Ugyldig bane for katalogobjekt"},
    {"MD_TYPE_DVT_CHART_VIEW", "Diagram"},
    {"MD_TYPE_DERIVED_COLUMN", "Utledet kolonne"},
    {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE", "Ugyldig type for katalogobjekt"},
    {"OBI_SECURITY_SVS_OPSS_ERROR", "OPSS-feil"},
    {"OBI_SAW_SVS_DATAMODEL_VIEW_ERROR", "Visning er ikke angitt"},
    {"MD_TYPE_ANALYZER_VIEW", "Analysator"},
    {"OBI_RPDMETADATA_SVS_ERROR", "RPD-feil"},
    {"MD_TYPE_HIERARCHICAL_COLUMN", "Hierarkisk kolonne"},
    {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML", "Ugyldig XML for katalogobjekt"},
    {"MD_TYPE_TICKER_VIEW", "Markør"},
    {"MD_TYPE_HTML_VIEW", "HTML"},
    {"MD_UNABLE_TO_FETCH", "Kan ikke hente metadata for {0}"},
    {"MD_TYPE_DASHBOARD", "Instrumentpanel"},
    {"MD_SHARED_FOLDERS", "Delte mapper"},
    {"MD_UNHANDLED_TYPE", "Ubehandlet type: {0}"},
    {"MD_TYPE_SUBJECT_AREA", "Emneområde"},
    {"OBI_SECURITY_SVS_LOGIN_FAILED", "Pålogging feilet"},
    {"MD_TYPE_NARRATIVE_VIEW", "Fortellende"},
    {"EXPR_LIST_OPER_ENUM_CONTAINS_ANY", "inneholder noen"},
    {"MD_TYPE_SELECTION_VIEW", "Utvalg"},
    {"EXPR_LIST_OPER_ENUM_LIKE", "er LIK (mønstersamsvar)"},
    {"MD_TYPE_SQL_VIEW", "SQL"},
    {"OBI_COMPONENT_SVS_ERROR", "Feil ved komponenttjeneste"},
    {"MD_TYPE_DASHBOARD_PAGE", "Instrumentpanelside"},
    {"MD_TYPE_FILTERS_VIEW", "Filtre"},
    {"OBI_METADATA_SVS_CATALOG_OBJ_MISSING", "Katalogobjekt mangler"},
    {"MD_TYPE_SAVED_COLUMN", "Lagret kolonne"},
    {"MD_TYPE_LEGEND_VIEW", "Forklaring"},
    {"DM_INVALID_CORRELATION_ID", "Ugyldig korrelasjons-ID: {0}"},
    {"MD_TYPE_PROJECT_INTERNAL", "Prosjekt (internt)"},
    {"OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED", "Ingen tilgang til katalogobjekt"},
    {"OBI_DATAMODEL_SVS_ERROR", "Feil ved tjenesteforespørsel for datamodell: {0}"},
    {"OBI_MSGDB_SVS_ERROR", "Feil ved Msgdb-tjeneste"},
    {"MD_TYPE_COMPOUND_VIEW", "Sammensatt visning"},
    {"OBI_SAW_SVS_UNEXPECTED_EOF", "Uventet filslutt (EOF)"},
    {"MD_TYPE_BIP_OBJECT", "BIP-objekt"},
    {"MD_COL_INTER_ENUM_DEFAULT", "Standard"},
    {"MD_UNHANDLED_OBJ_OF_TYPE", "Ubehandlet {0} av typen: {1}"},
    {"OBI_SEARCH_SVS_ERROR", "Søketjenestefeil"},
    {"OBI_SAW_SVS_UNSUPPORTED_TYPE", "Typen {0} støttes ikke"},
    {"EXPR_COMP_OPER_ENUM_GREATER_OR_EQ", "er større enn eller lik"},
    {"MD_TYPE_PRESENTATION_COLUMN", "Presentasjonskolonne"},
    {"OBI_INVOCATION_ERR", "Feil ved start av tjenesten"},
    {"MD_TYPE_FOLDER", "Mappe"},
    {"OBI_SAW_SVS_EXPECTING_START_STRING", "Linjen må starte med strengen {0}"},
    {"MD_TYPE_PRESENTATION_COLUMN_LEVEL", "Presentasjonskolonnenivå"},
    {"DM_INVALID_MODEL", "Ugyldig datamodell"},
    {"MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW", "Filterkontrollinnsamling"},
    {"OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR", "Kildetype ukjent: {0}"},
    {"MD_TYPE_TARGET_LIST_VIEW", "Målliste"},
    {"MD_COL_INTER_ENUM_CLIENT_EVENT", "Send hoveddetaljhendelser"},
    {"EXPR_RANK_OPER_ENUM_BOTTOM", "er rangert sist"},
    {"MD_TYPE_NO_RESULT_VIEW", "Ingen resultater"},
    {"EXPR_COMP_OPER_ENUM_NOT_NULL", "er ikke null"},
    {"INVALID_XML", "Ugyldig XML {0}"},
    {"SC_INVALID_USER_PSWD", "Ugyldig brukernavn og/eller passord"},
    {"OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR", "Datamodellkilden er ikke angitt"},
    {"MD_TYPE_TRELLIS_VIEW", "Flettverksvisning"},
    {"MD_TYPE_NESTED_REQUEST_VIEW", "Nøstet forespørsel"},
    {"OBI_METADATA_SVS_ERROR", "Feil ved metadatatjeneste"},
    {"MD_TYPE_PIVOT_TABLE_VIEW", "Pivottabell"},
    {"EXPR_COMP_OPER_ENUM_NULL", "er null"},
    {"MD_TYPE_BRIEFING_BOOK", "Orienteringsbok"},
    {"SEARCH_FOLDER_NOT_UNDER_FOLDER", "Mappen {0} er ikke under {1}"},
    {"MD_COL_INTER_ENUM_WRITEBACK", "Skriv tilbake"},
    {"MD_COL_INTER_ENUM_ACTION", "Naviger til transaksjon"},
    {"MD_TYPE_PRESENTATION_TABLE", "Presentasjonstabell"},
    {"EXPR_LIST_OPER_ENUM_NOT_LIKE", "er ikke LIK (mønstersamsvar)"},
    {"EXPR_COMP_OPER_ENUM_EQUAL", "er lik"},
    {"MD_TYPE_GLOBAL_FILTER_PROMPT", "Ledetekstsamling"},
    {"MD_TYPE_BISEARCH_OBJECT", "Konfigurasjonsobjekt for BISearch-leting"},
    {"OBI_METADATA_SVS_CATALOG_OBJ_EXISTS", "Katalogobjekt finnes"},
    {"OBI_QUERY_SVS_ERROR", "Feil ved spørringstjeneste"},
    {"EXPR_LIST_OPER_ENUM_CONTAINS_ALL", "inneholder alle"},
    {"EXPR_RANK_OPER_ENUM_TOP", "er rangert først"},
    {"EXPR_LIST_OPER_ENUM_ENDS_WITH", "slutter med"},
    {"TAG_INVALID_TAG_VALUE", "Ugyldig kodeverdi: {0} "},
    {"MD_TYPE_DASHBOARD_ACTION_LINK_MENU", "Meny for handlingskobling for instrumentpanel"},
    {"OBI_SAW_SVS_EXPECTING_DELIM", "Finner ikke skilletegnet {0} i {1}"},
    {"MD_TYPE_DVT_MICRO_CHART_VIEW", "Mikrodiagram"},
    {"EXPR_SPEC_OPER_ENUM_PROMPTED", "er forespurt"},
    {"MD_TYPE_SAVED_REGULAR_COLUMN", "Lagret vanlig kolonne"},
    {"MD_TYPE_SEGMENT_VIEW", "Segment"},
    {"MD_TYPE_TREEMAP_VIEW", "Trekart        "},
    {"OBI_SAW_SVS_DATAMODEL_ERROR", "Feil ved SAW-datamodelltjeneste"},
    {"DM_INVALID_COLUMN", "Ugyldig kolonne"},
    {"EXPR_LIST_OPER_ENUM_NOT_IN", "er ikke i"},
    {"DM_INVALID_SA", "Ugyldig emneområde"},
    {"MD_INVALID_XML", "Ugyldig XML for metadataobjektet {0}"},
    {"MD_MISSING_ID", "Metadataobjekt-ID-en er ikke angitt"},
    {"OBI_METADATA_RESOLVER_SVS_ERROR", "Feil ved metadatatolkertjeneste"},
    {"MD_COL_INTER_ENUM_NONE", "Ingen"},
    {"OBI_EXPORT_SVS_ERROR", "Feil ved eksporttjeneste"},
    {"MD_TYPE_DASHBOARD_ACTION_LINK", "Handlingskobling for instrumentpanel"},
    {"OBI_SECURITY_SVS_ERROR", "Feil ved sikkerhetstjeneste"},
    {"MD_TYPE_SWITCH_GROUP_COLUMN", "Bytt gruppekolonne"},
    {"MD_TYPE_COLUMN_SELECTOR_VIEW", "Kolonneutvelger"},
    {"EXPR_LIST_OPER_ENUM_BEGIN_WITH", "begynner med"},
    {"EXPR_COMP_OPER_ENUM_LESS", "er mindre enn"},
    {"MD_TYPE_PROJECT", "Prosjekt"},
    {"MD_TYPE_REPORT", "Rapport"},
    {"EXPR_LIST_OPER_ENUM_IN", "er i"},
    {"EXPR_LIST_OPER_ENUM_NOT_CONTAINS", "inneholder ikke"},
    {"OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR", "Manglende samsvar mellom visnings-ID-er og -typer"},
    {"MD_TYPE_MAP_VIEW", "Kartvisning"},
    {"MD_TYPE_VIEW_SELECTOR_VIEW", "Visningsutvelger"},
    {"MD_TYPE_TABLE_VIEW", "Tabell"},
    {"EXPR_COMP_OPER_ENUM_GREATER", "er større enn"},
    {"OBI_SVS_ERROR", "Tjenestefeil"},
    {"MD_ERROR_CREATE_OBJ_OF_TYPE", "Feil ved opprettelse av objekt av typen {0}."},
    {"DM_INVALID_COLUMN_FORMULA", "Ugyldig kolonneformel"},
    {"MD_TYPE_DASHBOARD_SECTION", "Instrumentpanelområde"},
    {"MD_TYPE_DVT_GAUGE_VIEW", "Måler"},
    {"MD_TYPE_DASHBOARD_PROMPT", "Visning for ledetekst for instrumentpanel"},
    {"MD_ERROR", "Metadatafeil: {0}"},
    {"MD_INVALID_TYPE", "Ugyldig type: {0}"},
    {"EXPR_COMP_OPER_ENUM_NOT_EQ", "er ikke lik"},
};

  /**
   * Each constant below holds a string equal to its own name and to a key in contents, so
   * JBIPSSvsBundle_no.SEARCH_FOLDER_NOT_SHARED_FOLDER can be passed to getString in place of a
   * literal. These static final String fields are set from literals, which makes them compile-time
   * constants that javac copies into the calling classes. A changed value therefore reaches
   * callers only after they are recompiled. Only contents feeds the lookup table, so a constant
   * without a matching row names a key that this bundle cannot answer.
   */
  public static final String SEARCH_FOLDER_NOT_SHARED_FOLDER = "SEARCH_FOLDER_NOT_SHARED_FOLDER";
  /**
   * The MD_TYPE_ keys give display names for metadata object and view types. For example,
   * getString(MD_TYPE_VIZ_CHART_VIEW) on this bundle returns "Visualiseringsdiagram".
   */
  public static final String MD_TYPE_VIZ_CHART_VIEW = "MD_TYPE_VIZ_CHART_VIEW";
  public static final String MD_TYPE_TITLE_VIEW = "MD_TYPE_TITLE_VIEW";
  public static final String MD_TYPE_GLOBAL_FILTER_VIEW = "MD_TYPE_GLOBAL_FILTER_VIEW";
  public static final String MD_TYPE_HEADLINE_VIEW = "MD_TYPE_HEADLINE_VIEW";
  /**
   * The OBI_..._SVS_ keys carry short error titles, one per service area, such as RPD metadata,
   * tag, interaction, security, search and export. Only a few of them, like
   * OBI_DATAMODEL_SVS_ERROR, take a {0} argument.
   */
  public static final String OBI_RPDMETADATA_SVS_ODBC_ERROR = "OBI_RPDMETADATA_SVS_ODBC_ERROR";
  public static final String MD_TYPE_DASHBOARD_FOLDER = "MD_TYPE_DASHBOARD_FOLDER";
  public static final String MD_TYPE_DVT_FUNNEL_VIEW = "MD_TYPE_DVT_FUNNEL_VIEW";
  public static final String OBI_TAG_SVS_ERROR = "OBI_TAG_SVS_ERROR";
  /**
   * This is the first of the MD_COL_INTER_ENUM_ labels for column interactions. Its siblings are
   * DEFAULT, NONE, ACTION, WRITEBACK and CLIENT_EVENT, and all are plain text with no
   * placeholders.
   */
  public static final String MD_COL_INTER_ENUM_DRILL = "MD_COL_INTER_ENUM_DRILL";
  public static final String OBI_INTERACTION_SVS_ERROR = "OBI_INTERACTION_SVS_ERROR";
  public static final String MD_TYPE_FILTER = "MD_TYPE_FILTER";
  /**
   * The EXPR_COMP_OPER_ENUM_ keys hold lower-case comparison phrases such as "er mindre enn eller
   * lik". The set covers equal, not equal, less, greater, their or-equal forms, between, null and
   * not null.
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
   * The bundle returns "Kan ikke hente metadata for {0}" unchanged, and the marker is replaced
   * only if the caller formats the string. For example, MessageFormat.format(text, "X") yields
   * "Kan ikke hente metadata for X". If such text is formatted with MessageFormat, any apostrophe
   * added to it must be written as two apostrophes, or it starts a quoted section.
   */
  public static final String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH";
  public static final String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD";
  public static final String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS";
  /**
   * MD_UNHANDLED_TYPE and MD_INVALID_TYPE both expect the offending type name as their single {0}
   * argument.
   */
  public static final String MD_UNHANDLED_TYPE = "MD_UNHANDLED_TYPE";
  public static final String MD_TYPE_SUBJECT_AREA = "MD_TYPE_SUBJECT_AREA";
  public static final String OBI_SECURITY_SVS_LOGIN_FAILED = "OBI_SECURITY_SVS_LOGIN_FAILED";
  public static final String MD_TYPE_NARRATIVE_VIEW = "MD_TYPE_NARRATIVE_VIEW";
  /**
   * The EXPR_LIST_OPER_ENUM_ keys name operators that test a value against a list or a pattern:
   * contains any or all, not contains, in, not in, like, not like, begins with and ends with.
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
   * This message text holds a {0} slot for the correlation ID that failed. Its DM_ siblings for
   * model, subject area, column and column formula carry no arguments.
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
   * This template takes two arguments in order, {0} for the kind of object and {1} for its type.
   * Formatting it with the arguments "rapport" and "X" gives "Ubehandlet rapport av typen: X".
   */
  public static final String MD_UNHANDLED_OBJ_OF_TYPE = "MD_UNHANDLED_OBJ_OF_TYPE";
  public static final String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR";
  public static final String OBI_SAW_SVS_UNSUPPORTED_TYPE = "OBI_SAW_SVS_UNSUPPORTED_TYPE";
  public static final String EXPR_COMP_OPER_ENUM_GREATER_OR_EQ = "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ";
  public static final String MD_TYPE_PRESENTATION_COLUMN = "MD_TYPE_PRESENTATION_COLUMN";
  public static final String OBI_INVOCATION_ERR = "OBI_INVOCATION_ERR";
  public static final String MD_TYPE_FOLDER = "MD_TYPE_FOLDER";
  /**
   * The text has one {0} slot for the string that a line was expected to begin with.
   */
  public static final String OBI_SAW_SVS_EXPECTING_START_STRING = "OBI_SAW_SVS_EXPECTING_START_STRING";
  public static final String MD_TYPE_PRESENTATION_COLUMN_LEVEL = "MD_TYPE_PRESENTATION_COLUMN_LEVEL";
  public static final String DM_INVALID_MODEL = "DM_INVALID_MODEL";
  public static final String MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW = "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW";
  public static final String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR = "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR";
  public static final String MD_TYPE_TARGET_LIST_VIEW = "MD_TYPE_TARGET_LIST_VIEW";
  public static final String MD_COL_INTER_ENUM_CLIENT_EVENT = "MD_COL_INTER_ENUM_CLIENT_EVENT";
  /**
   * The EXPR_RANK_OPER_ENUM_ keys come as a pair, with BOTTOM here and TOP further down, and they
   * hold the rank phrases "er rangert sist" and "er rangert først".
   */
  public static final String EXPR_RANK_OPER_ENUM_BOTTOM = "EXPR_RANK_OPER_ENUM_BOTTOM";
  public static final String MD_TYPE_NO_RESULT_VIEW = "MD_TYPE_NO_RESULT_VIEW";
  public static final String EXPR_COMP_OPER_ENUM_NOT_NULL = "EXPR_COMP_OPER_ENUM_NOT_NULL";
  /**
   * Both INVALID_XML here and MD_INVALID_XML further down take one {0} argument, but
   * MD_INVALID_XML names a metadata object in its wording while this key does not.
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
   * The first argument is the folder being checked and the second is the folder it should sit
   * under. So the arguments ("A", "B") give "Mappen A er ikke under B".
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
   * The value follows the {0} with a space, and lookups return that space as part of the text.
   */
  public static final String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE";
  public static final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";
  /**
   * The argument order is {0} for the missing delimiter and {1} for the text searched. So the
   * arguments (";", "abc") give "Finner ikke skilletegnet ; i abc".
   */
  public static final String OBI_SAW_SVS_EXPECTING_DELIM = "OBI_SAW_SVS_EXPECTING_DELIM";
  public static final String MD_TYPE_DVT_MICRO_CHART_VIEW = "MD_TYPE_DVT_MICRO_CHART_VIEW";
  /**
   * EXPR_SPEC_OPER_ENUM_PROMPTED is the only EXPR_SPEC_ key in this bundle.
   */
  public static final String EXPR_SPEC_OPER_ENUM_PROMPTED = "EXPR_SPEC_OPER_ENUM_PROMPTED";
  public static final String MD_TYPE_SAVED_REGULAR_COLUMN = "MD_TYPE_SAVED_REGULAR_COLUMN";
  public static final String MD_TYPE_SEGMENT_VIEW = "MD_TYPE_SEGMENT_VIEW";
  public static final String MD_TYPE_TREEMAP_VIEW = "MD_TYPE_TREEMAP_VIEW";
  public static final String OBI_SAW_SVS_DATAMODEL_ERROR = "OBI_SAW_SVS_DATAMODEL_ERROR";
  public static final String DM_INVALID_COLUMN = "DM_INVALID_COLUMN";
  public static final String EXPR_LIST_OPER_ENUM_NOT_IN = "EXPR_LIST_OPER_ENUM_NOT_IN";
  public static final String DM_INVALID_SA = "DM_INVALID_SA";
  public static final String MD_INVALID_XML = "MD_INVALID_XML";
  /**
   * This message takes no argument, because it reports that an ID is absent rather than naming
   * one.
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
   * OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR and its neighbours OBI_SAW_SVS_DATAMODEL_VIEW_ERROR and
   * OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR carry no arguments. Each reports a condition as fixed text.
   */
  public static final String OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR = "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR";
  public static final String MD_TYPE_MAP_VIEW = "MD_TYPE_MAP_VIEW";
  public static final String MD_TYPE_VIEW_SELECTOR_VIEW = "MD_TYPE_VIEW_SELECTOR_VIEW";
  public static final String MD_TYPE_TABLE_VIEW = "MD_TYPE_TABLE_VIEW";
  public static final String EXPR_COMP_OPER_ENUM_GREATER = "EXPR_COMP_OPER_ENUM_GREATER";
  /**
   * OBI_SVS_ERROR holds the general text "Tjenestefeil", which names no particular service area,
   * unlike the OBI_..._SVS_ERROR keys above.
   */
  public static final String OBI_SVS_ERROR = "OBI_SVS_ERROR";
  /**
   * The {0} slot receives the type whose object could not be created. The Norwegian text ends with
   * a full stop after the slot.
   */
  public static final String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE";
  public static final String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA";
  public static final String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION";
  public static final String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";
  public static final String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT";
  /**
   * MD_ERROR wraps any detail text given as {0} after the prefix "Metadatafeil: ". For example,
   * the argument "tom" gives "Metadatafeil: tom".
   */
  public static final String MD_ERROR = "MD_ERROR";
  public static final String MD_INVALID_TYPE = "MD_INVALID_TYPE";
  /**
   * This is the last key constant, and it pairs with EXPR_COMP_OPER_ENUM_EQUAL. Adding a key means
   * adding both a row to contents and a constant here, since the two lists are kept in step by
   * hand.
   */
  public static final String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ";

}
