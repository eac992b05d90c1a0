/*
 * Supplies Danish display texts for message keys as a ListResourceBundle. The keys cover service
 * error reports, catalog and metadata object type labels, and filter-expression operator phrases.
 * The static two-column table holds the key/value pairs, and getContents hands it to
 * ListResourceBundle, which builds its lookup table from it. The public String constants after the
 * table repeat the keys so callers can refer to them by name, and their Javadoc gives the English
 * wording. Texts containing {0} or {1} are patterns that callers fill in, because the bundle
 * returns them unformatted.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class when a Danish locale is requested under the same base
 * name without the "_da" suffix. Keys that are not listed here fall back to the parent bundle of
 * that base name, and a key found in no bundle of the chain makes getString throw
 * MissingResourceException. getBundle creates the class reflectively, so it must stay public and
 * keep a public no-argument constructor, which here is the implicit default one.
 */
public class JBIPSSvsBundle_da extends ListResourceBundle
{
    /**
     * Each row is a two-element array: index 0 is the key and index 1 is the Danish text. Keys are
     * matched exactly and case-sensitively against the strings that callers pass, such as the
     * constants below. Row order does not affect lookup. ListResourceBundle throws
     * NullPointerException for a null key or value when it builds its table, and with a duplicate
     * key the later row replaces the earlier one. Texts are returned verbatim, including trailing
     * spaces such as the one after "SQL". The field is package-visible, and final fixes only the
     * reference, not the rows.
     */
    final static Object[][] contents = {
// BEGIN TRANSLATIONS
          {"SEARCH_FOLDER_NOT_SHARED_FOLDER", "Mappen {0} er ikke under delt mappe"},
          {"MD_TYPE_VIZ_CHART_VIEW",    "Visualiseringsdiagram"},
          {"MD_TYPE_TITLE_VIEW",        "Titel"},
          {"MD_TYPE_GLOBAL_FILTER_VIEW", "Prompt"},
          {"MD_TYPE_HEADLINE_VIEW",     "Præstationsrude"},
          {"OBI_RPDMETADATA_SVS_ODBC_ERROR", "ODBC-fejl"},
          {"MD_TYPE_DASHBOARD_FOLDER",  "Instrumentbrætmappe"},
          {"MD_TYPE_DVT_FUNNEL_VIEW",   "Tragt"},
          {"OBI_TAG_SVS_ERROR",         "Tag-servicefejl"},
          {"MD_COL_INTER_ENUM_DRILL",   "Bor"},
          {"OBI_INTERACTION_SVS_ERROR", "Fejl ved interaktionsservice"},
          {"MD_TYPE_FILTER",            "Filter"},
          {"EXPR_COMP_OPER_ENUM_LESS_OR_EQ", "er mindre end eller lig med"},
          {"MD_CATALOG_ROOT",           "Katalogrod"},
          {"EXPR_COMP_OPER_ENUM_BETWEEN", "er mellem"},
          {"MD_TYPE_REGULAR_COLUMN",    "Almindelig kolonne"},
          {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH", "Ugyldig sti for katalogobjekt"},
          {"MD_TYPE_DVT_CHART_VIEW",    "Diagram"},
          {"MD_TYPE_DERIVED_COLUMN",    "Afledt kolonne"},
          {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE", "Ugyldig type for katalogobjekt"},
          {"OBI_SECURITY_SVS_OPSS_ERROR", "OPSS-fejl"},
          {"OBI_SAW_SVS_DATAMODEL_VIEW_ERROR", "Visning er ikke angivet"},
          {"MD_TYPE_ANALYZER_VIEW",     "Analyzer"},
          {"OBI_RPDMETADATA_SVS_ERROR", "RPD-fejl"},
          {"MD_TYPE_HIERARCHICAL_COLUMN", "Hierarkisk kolonne"},
          {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML", "Ugyldig xml for katalogobjekt"},
          {"MD_TYPE_TICKER_VIEW",       "Ticker"},
          {"MD_TYPE_HTML_VIEW",         "HTML"},
          {"MD_UNABLE_TO_FETCH",        "Kan ikke hente metadata for: {0}"},
          {"MD_TYPE_DASHBOARD",         "Instrumentbræt"},
          {"MD_SHARED_FOLDERS",         "Delte mapper"},
          {"MD_UNHANDLED_TYPE",         "Ikke-håndteret type: {0}"},
          {"MD_TYPE_SUBJECT_AREA",      "Emneområde"},
          {"OBI_SECURITY_SVS_LOGIN_FAILED", "Logon fejlede"},
          {"MD_TYPE_NARRATIVE_VIEW",    "Beskrivende"},
          {"EXPR_LIST_OPER_ENUM_CONTAINS_ANY", "indeholder enhver"},
          {"MD_TYPE_SELECTION_VIEW",    "Valg"},
          {"EXPR_LIST_OPER_ENUM_LIKE",  "er LIKE (mønstermatch)"},
          {"MD_TYPE_SQL_VIEW",          "SQL "},
          {"OBI_COMPONENT_SVS_ERROR",   "Komponentservicefejl"},
          {"MD_TYPE_DASHBOARD_PAGE",    "Instrumentbrætside"},
          {"MD_TYPE_FILTERS_VIEW",      "Filtre"},
          {"OBI_METADATA_SVS_CATALOG_OBJ_MISSING", "Katalogobjekt mangler"},
          {"MD_TYPE_SAVED_COLUMN",      "Gemt kolonne"},
          {"MD_TYPE_LEGEND_VIEW",       "Forklaring"},
          {"DM_INVALID_CORRELATION_ID", "Ugyldigt korrelations-ID: {0}"},
          {"MD_TYPE_PROJECT_INTERNAL",  "Projekt (internt)"},
          {"OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED", "Adgang til katalogobjekt nægtet"},
          {"OBI_DATAMODEL_SVS_ERROR",   "Fejl ved datamodelserviceanmodning: {0}"},
          {"OBI_MSGDB_SVS_ERROR",       "Msgdb-servicefejl"},
          {"MD_TYPE_COMPOUND_VIEW",     "Sammensat visning"},
          {"OBI_SAW_SVS_UNEXPECTED_EOF", "Uventet filslut"},
          {"MD_TYPE_BIP_OBJECT",        "BIP-objekt"},
          {"MD_COL_INTER_ENUM_DEFAULT", "Standard"},
          {"MD_UNHANDLED_OBJ_OF_TYPE",  "Ikke-håndteret {0} af typen: {1}"},
          {"OBI_SEARCH_SVS_ERROR",      "Søgeservicefejl"},
          {"OBI_SAW_SVS_UNSUPPORTED_TYPE", "Ikke-understøttet type {0}"},
          {"EXPR_COMP_OPER_ENUM_GREATER_OR_EQ", "er større end eller lig med"},
          {"MD_TYPE_PRESENTATION_COLUMN", "Præsentationskolonne"},
          {"OBI_INVOCATION_ERR",        "Fejl i kald af service"},
          {"MD_TYPE_FOLDER",            "Mappe"},
          {"OBI_SAW_SVS_EXPECTING_START_STRING", "Linje skal starte med strengen {0}"},
          {"MD_TYPE_PRESENTATION_COLUMN_LEVEL", "Niveau for præsentationskolonne"},
          {"DM_INVALID_MODEL",          "Ugyldig datamodel"},
          {"MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW", "Filterkontrolsamling"},
          {"OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR", "Kildetype er ukendt: {0}"},
          {"MD_TYPE_TARGET_LIST_VIEW",  "Målliste"},
          {"MD_COL_INTER_ENUM_CLIENT_EVENT", "Send master-detaljebegivenheder"},
          {"EXPR_RANK_OPER_ENUM_BOTTOM", "er rangeret sidst"},
          {"MD_TYPE_NO_RESULT_VIEW",    "Intet resultat"},
          {"EXPR_COMP_OPER_ENUM_NOT_NULL", "er ikke NULL"},
          {"INVALID_XML",               "Ugyldig XML {0}"},
          {"SC_INVALID_USER_PSWD",      "Ugyldigt brugernavn og/eller ugyldig adgangskode"},
          {"OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR", "Datamodelkilde er ikke angivet"},
          {"MD_TYPE_TRELLIS_VIEW",      "Trellis-visning"},
          {"MD_TYPE_NESTED_REQUEST_VIEW", "Indlejret anmodning"},
          {"OBI_METADATA_SVS_ERROR",    "Fejl ved metadataservice"},
          {"MD_TYPE_PIVOT_TABLE_VIEW",  "Pivottabel"},
          {"EXPR_COMP_OPER_ENUM_NULL",  "er NULL"},
          {"MD_TYPE_BRIEFING_BOOK",     "Instruktionsbog"},
          {"SEARCH_FOLDER_NOT_UNDER_FOLDER", "Mappen {0} er ikke under {1}"},
          {"MD_COL_INTER_ENUM_WRITEBACK", "Skriv tilbage"},
          {"MD_COL_INTER_ENUM_ACTION",  "Navigér til transaktion"},
          {"MD_TYPE_PRESENTATION_TABLE", "Præsentationstabel"},
          {"EXPR_LIST_OPER_ENUM_NOT_LIKE", "er ikke LIKE (mønstermatch)"},
          {"EXPR_COMP_OPER_ENUM_EQUAL", "er lig med"},
          {"MD_TYPE_GLOBAL_FILTER_PROMPT", "Promptsamling"},
          {"MD_TYPE_BISEARCH_OBJECT",   "BISearch-crawl-konfigurationsobjekt"},
          {"OBI_METADATA_SVS_CATALOG_OBJ_EXISTS", "Katalogobjekt findes"},
          {"OBI_QUERY_SVS_ERROR",       "Fejl ved forespørgselsservice"},
          {"EXPR_LIST_OPER_ENUM_CONTAINS_ALL", "indeholder alle"},
          {"EXPR_RANK_OPER_ENUM_TOP",   "er rangeret først"},
          {"EXPR_LIST_OPER_ENUM_ENDS_WITH", "slutter med"},
          {"TAG_INVALID_TAG_VALUE",     "Ugyldig tag-værdi: {0} "},
          {"MD_TYPE_DASHBOARD_ACTION_LINK_MENU", "Linkmenu til instrumentbræthandling"},
          {"OBI_SAW_SVS_EXPECTING_DELIM", "Afgrænseren {0} blev ikke fundet i {1}"},
          {"MD_TYPE_DVT_MICRO_CHART_VIEW", "Mikrodiagram"},
          {"EXPR_SPEC_OPER_ENUM_PROMPTED", "er anmodet"},
          {"MD_TYPE_SAVED_REGULAR_COLUMN", "Gemt almindelig kolonne"},
          {"MD_TYPE_SEGMENT_VIEW",      "Segment"},
          {"MD_TYPE_TREEMAP_VIEW",      "Trædiagram"},
          {"OBI_SAW_SVS_DATAMODEL_ERROR", "Fejl ved SAW-datamodelservice"},
          {"DM_INVALID_COLUMN",         "Ugyldig kolonne"},
          {"EXPR_LIST_OPER_ENUM_NOT_IN", "er ikke i"},
          {"DM_INVALID_SA",             "Ugyldigt emneområde"},
          {"MD_INVALID_XML",            "Ugyldig XML for metadataobjekt: {0}"},
          {"MD_MISSING_ID",             "Metadataobjekt-ID er ikke angivet"},
          {"OBI_METADATA_RESOLVER_SVS_ERROR", "Fejl ved metadatafortolkerservice"},
          {"MD_COL_INTER_ENUM_NONE",    "Ingen"},
          {"OBI_EXPORT_SVS_ERROR",      "Fejl ved eksportservice"},
          {"MD_TYPE_DASHBOARD_ACTION_LINK", "Link til instrumentbræthandling"},
          {"OBI_SECURITY_SVS_ERROR",    "Fejl ved sikkerhedsservice"},
          {"MD_TYPE_SWITCH_GROUP_COLUMN", "Skift gruppekolonne"},
          {"MD_TYPE_COLUMN_SELECTOR_VIEW", "Kolonnevælger"},
          {"EXPR_LIST_OPER_ENUM_BEGIN_WITH", "starter med"},
          {"EXPR_COMP_OPER_ENUM_LESS",  "er mindre end"},
          {"MD_TYPE_PROJECT",           "Projekt"},
          {"MD_TYPE_REPORT",            "Rapport"},
          {"EXPR_LIST_OPER_ENUM_IN",    "er i"},
          {"EXPR_LIST_OPER_ENUM_NOT_CONTAINS", "indeholder ikke"},
          {"OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR", "Uoverensstemmende visnings-ID'er og typer"},
          {"MD_TYPE_MAP_VIEW",          "Kortvisning"},
          {"MD_TYPE_VIEW_SELECTOR_VIEW", "Visningsvælger"},
          {"MD_TYPE_TABLE_VIEW",        "Tabel"},
          {"EXPR_COMP_OPER_ENUM_GREATER", "er større end"},
          {"OBI_SVS_ERROR",             "Servicefejl"},
          {"MD_ERROR_CREATE_OBJ_OF_TYPE", "Fejl under oprettelse af objekt af typen: {0}"},
          {"DM_INVALID_COLUMN_FORMULA", "Ugyldig kolonneformel"},
          {"MD_TYPE_DASHBOARD_SECTION", "Instrumentbrætsektion"},
          {"MD_TYPE_DVT_GAUGE_VIEW",    "Måler"},
          {"MD_TYPE_DASHBOARD_PROMPT",  "Visning af instrumentbrætprompt"},
          {"MD_ERROR",                  "Metadatafejl: {0}"},
          {"MD_INVALID_TYPE",           "Ugyldig type: {0}"},
          {"EXPR_COMP_OPER_ENUM_NOT_EQ", "er ikke lig med"}
// END TRANSLATIONS
    };



    /**
     * ListResourceBundle calls this to fill its lookup table, which it builds once on the first
     * lookup rather than on every getString call. The rows are therefore read at that point, and
     * each later lookup goes to the built table instead of scanning the array.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy. As an example, getString("MD_ERROR")
        // on this bundle yields "Metadatafejl: {0}", and MessageFormat.format of that text with
        // the argument "x" gives "Metadatafejl: x". With two arguments "A" and "B", "Mappen {0} er
        // ikke under {1}" becomes "Mappen A er ikke under B". MessageFormat treats a single
        // apostrophe as a quote mark. A text that has both an apostrophe and a placeholder
        // therefore needs the apostrophe doubled if it is formatted this way.
        return contents;
    }

// BEGIN KEY DEFINES
    /**
     * Folder {0} is not under shared folder
     */
    public static final String SEARCH_FOLDER_NOT_SHARED_FOLDER = "SEARCH_FOLDER_NOT_SHARED_FOLDER";

    /**
     * MD_TYPE_VIZ_CHART_VIEW
     */
    public static final String MD_TYPE_VIZ_CHART_VIEW = "MD_TYPE_VIZ_CHART_VIEW";

    /**
     * MD_TYPE_TITLE_VIEW
     */
    public static final String MD_TYPE_TITLE_VIEW = "MD_TYPE_TITLE_VIEW";

    /**
     * MD_TYPE_GLOBAL_FILTER_VIEW
     */
    public static final String MD_TYPE_GLOBAL_FILTER_VIEW = "MD_TYPE_GLOBAL_FILTER_VIEW";

    /**
     * MD_TYPE_HEADLINE_VIEW
     */
    public static final String MD_TYPE_HEADLINE_VIEW = "MD_TYPE_HEADLINE_VIEW";

    /**
     * ODBC error
     */
    public static final String OBI_RPDMETADATA_SVS_ODBC_ERROR = "OBI_RPDMETADATA_SVS_ODBC_ERROR";

    /**
     * MD_TYPE_DASHBOARD_FOLDER
     */
    public static final String MD_TYPE_DASHBOARD_FOLDER = "MD_TYPE_DASHBOARD_FOLDER";

    /**
     * MD_TYPE_DVT_FUNNEL_VIEW
     */
    public static final String MD_TYPE_DVT_FUNNEL_VIEW = "MD_TYPE_DVT_FUNNEL_VIEW";

    /**
     * Tag service error
     */
    public static final String OBI_TAG_SVS_ERROR = "OBI_TAG_SVS_ERROR";

    /**
     * MD_COL_INTER_ENUM_DRILL
     */
    public static final String MD_COL_INTER_ENUM_DRILL = "MD_COL_INTER_ENUM_DRILL";

    /**
     * Interaction service error
     */
    public static final String OBI_INTERACTION_SVS_ERROR = "OBI_INTERACTION_SVS_ERROR";

    /**
     * MD_TYPE_FILTER
     */
    public static final String MD_TYPE_FILTER = "MD_TYPE_FILTER";

    /**
     * is less than or equal to
     */
    public static final String EXPR_COMP_OPER_ENUM_LESS_OR_EQ = "EXPR_COMP_OPER_ENUM_LESS_OR_EQ";

    /**
     * Catalog Root
     */
    public static final String MD_CATALOG_ROOT = "MD_CATALOG_ROOT";

    /**
     * is between
     */
    public static final String EXPR_COMP_OPER_ENUM_BETWEEN = "EXPR_COMP_OPER_ENUM_BETWEEN";

    /**
     * MD_TYPE_REGULAR_COLUMN
     */
    public static final String MD_TYPE_REGULAR_COLUMN = "MD_TYPE_REGULAR_COLUMN";

    /**
     * Catalog object path is invalid
     */
    public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH";

    /**
     * MD_TYPE_DVT_CHART_VIEW
     */
    public static final String MD_TYPE_DVT_CHART_VIEW = "MD_TYPE_DVT_CHART_VIEW";

    /**
     * MD_TYPE_DERIVED_COLUMN
     */
    public static final String MD_TYPE_DERIVED_COLUMN = "MD_TYPE_DERIVED_COLUMN";

    /**
     * Catalog object Type is not valid
     */
    public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE";

    /**
     * OPSS error
     */
    public static final String OBI_SECURITY_SVS_OPSS_ERROR = "OBI_SECURITY_SVS_OPSS_ERROR";

    /**
     * View is not specified
     */
    public static final String OBI_SAW_SVS_DATAMODEL_VIEW_ERROR = "OBI_SAW_SVS_DATAMODEL_VIEW_ERROR";

    /**
     * MD_TYPE_ANALYZER_VIEW
     */
    public static final String MD_TYPE_ANALYZER_VIEW = "MD_TYPE_ANALYZER_VIEW";

    /**
     * RPD Metadata error
     */
    public static final String OBI_RPDMETADATA_SVS_ERROR = "OBI_RPDMETADATA_SVS_ERROR";

    /**
     * MD_TYPE_HIERARCHICAL_COLUMN
     */
    public static final String MD_TYPE_HIERARCHICAL_COLUMN = "MD_TYPE_HIERARCHICAL_COLUMN";

    /**
     * Catalog object XML is invalid
     */
    public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML";

    /**
     * MD_TYPE_TICKER_VIEW
     */
    public static final String MD_TYPE_TICKER_VIEW = "MD_TYPE_TICKER_VIEW";

    /**
     * MD_TYPE_HTML_VIEW
     */
    public static final String MD_TYPE_HTML_VIEW = "MD_TYPE_HTML_VIEW";

    /**
     * Unable to fetch meta data for: {0}
     */
    public static final String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH";

    /**
     * Dashboard
     */
    public static final String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD";

    /**
     * MD_SHARED_FOLDERS
     */
    public static final String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS";

    /**
     * Unhandled Type: {0}
     */
    public static final String MD_UNHANDLED_TYPE = "MD_UNHANDLED_TYPE";

    /**
     * MD_TYPE_SUBJECT_AREA
     */
    public static final String MD_TYPE_SUBJECT_AREA = "MD_TYPE_SUBJECT_AREA";

    /**
     * Login failed
     */
    public static final String OBI_SECURITY_SVS_LOGIN_FAILED = "OBI_SECURITY_SVS_LOGIN_FAILED";

    /**
     * MD_TYPE_NARRATIVE_VIEW
     */
    public static final String MD_TYPE_NARRATIVE_VIEW = "MD_TYPE_NARRATIVE_VIEW";

    /**
     * contains any
     */
    public static final String EXPR_LIST_OPER_ENUM_CONTAINS_ANY = "EXPR_LIST_OPER_ENUM_CONTAINS_ANY";

    /**
     * MD_TYPE_SELECTION_VIEW
     */
    public static final String MD_TYPE_SELECTION_VIEW = "MD_TYPE_SELECTION_VIEW";

    /**
     * is LIKE
     */
    public static final String EXPR_LIST_OPER_ENUM_LIKE = "EXPR_LIST_OPER_ENUM_LIKE";

    /**
     * MD_TYPE_SQL_VIEW
     */
    public static final String MD_TYPE_SQL_VIEW = "MD_TYPE_SQL_VIEW";

    /**
     * Component service error
     */
    public static final String OBI_COMPONENT_SVS_ERROR = "OBI_COMPONENT_SVS_ERROR";

    /**
     * MD_TYPE_DASHBOARD_PAGE
     */
    public static final String MD_TYPE_DASHBOARD_PAGE = "MD_TYPE_DASHBOARD_PAGE";

    /**
     * MD_TYPE_FILTERS_VIEW
     */
    public static final String MD_TYPE_FILTERS_VIEW = "MD_TYPE_FILTERS_VIEW";

    /**
     * Catalog object missing
     */
    public static final String OBI_METADATA_SVS_CATALOG_OBJ_MISSING = "OBI_METADATA_SVS_CATALOG_OBJ_MISSING";

    /**
     * MD_TYPE_SAVED_COLUMN
     */
    public static final String MD_TYPE_SAVED_COLUMN = "MD_TYPE_SAVED_COLUMN";

    /**
     * MD_TYPE_LEGEND_VIEW
     */
    public static final String MD_TYPE_LEGEND_VIEW = "MD_TYPE_LEGEND_VIEW";

    /**
     * Invalid correlation Id: {0}
     */
    public static final String DM_INVALID_CORRELATION_ID = "DM_INVALID_CORRELATION_ID";

    /**
     * MD_TYPE_PROJECT_INTERNAL
     */
    public static final String MD_TYPE_PROJECT_INTERNAL = "MD_TYPE_PROJECT_INTERNAL";

    /**
     * Catalog object access denied
     */
    public static final String OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED = "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED";

    /**
     * Datamodel service error for request: {0}
     */
    public static final String OBI_DATAMODEL_SVS_ERROR = "OBI_DATAMODEL_SVS_ERROR";

    /**
     * Msgdb service error
     */
    public static final String OBI_MSGDB_SVS_ERROR = "OBI_MSGDB_SVS_ERROR";

    /**
     * MD_TYPE_COMPOUND_VIEW
     */
    public static final String MD_TYPE_COMPOUND_VIEW = "MD_TYPE_COMPOUND_VIEW";

    /**
     * Unexpected end of file
     */
    public static final String OBI_SAW_SVS_UNEXPECTED_EOF = "OBI_SAW_SVS_UNEXPECTED_EOF";

    /**
     * MD_TYPE_BIP_OBJECT
     */
    public static final String MD_TYPE_BIP_OBJECT = "MD_TYPE_BIP_OBJECT";

    /**
     * MD_COL_INTER_ENUM_DEFAULT
     */
    public static final String MD_COL_INTER_ENUM_DEFAULT = "MD_COL_INTER_ENUM_DEFAULT";

    /**
     * Unhandled {0} of type: {1}
     */
    public static final String MD_UNHANDLED_OBJ_OF_TYPE = "MD_UNHANDLED_OBJ_OF_TYPE";

    /**
     * Search service error
     */
    public static final String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR";

    /**
     * Unsupported type {0}
     */
    public static final String OBI_SAW_SVS_UNSUPPORTED_TYPE = "OBI_SAW_SVS_UNSUPPORTED_TYPE";

    /**
     * is greater than or equal to
     */
    public static final String EXPR_COMP_OPER_ENUM_GREATER_OR_EQ = "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ";

    /**
     * MD_TYPE_PRESENTATION_COLUMN
     */
    public static final String MD_TYPE_PRESENTATION_COLUMN = "MD_TYPE_PRESENTATION_COLUMN";

    /**
     * Service invocation error
     */
    public static final String OBI_INVOCATION_ERR = "OBI_INVOCATION_ERR";

    /**
     * Folder
     */
    public static final String MD_TYPE_FOLDER = "MD_TYPE_FOLDER";

    /**
     * Expecting line to start with the string {0}
     */
    public static final String OBI_SAW_SVS_EXPECTING_START_STRING = "OBI_SAW_SVS_EXPECTING_START_STRING";

    /**
     * MD_TYPE_PRESENTATION_COLUMN_LEVEL
     */
    public static final String MD_TYPE_PRESENTATION_COLUMN_LEVEL = "MD_TYPE_PRESENTATION_COLUMN_LEVEL";

    /**
     * Invalid data model
     */
    public static final String DM_INVALID_MODEL = "DM_INVALID_MODEL";

    /**
     * MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW
     */
    public static final String MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW = "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW";

    /**
     * Source type is unknown: {0}
     */
    public static final String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR = "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR";

    /**
     * MD_TYPE_TARGET_LIST_VIEW
     */
    public static final String MD_TYPE_TARGET_LIST_VIEW = "MD_TYPE_TARGET_LIST_VIEW";

    /**
     * MD_COL_INTER_ENUM_CLIENT_EVENT
     */
    public static final String MD_COL_INTER_ENUM_CLIENT_EVENT = "MD_COL_INTER_ENUM_CLIENT_EVENT";

    /**
     * is ranked bottom
     */
    public static final String EXPR_RANK_OPER_ENUM_BOTTOM = "EXPR_RANK_OPER_ENUM_BOTTOM";

    /**
     * MD_TYPE_NO_RESULT_VIEW
     */
    public static final String MD_TYPE_NO_RESULT_VIEW = "MD_TYPE_NO_RESULT_VIEW";

    /**
     * is not NULL
     */
    public static final String EXPR_COMP_OPER_ENUM_NOT_NULL = "EXPR_COMP_OPER_ENUM_NOT_NULL";

    /**
     * Invalid XML: {0}
     */
    public static final String INVALID_XML = "INVALID_XML";

    /**
     * Invalid user name and/or password
     */
    public static final String SC_INVALID_USER_PSWD = "SC_INVALID_USER_PSWD";

    /**
     * Datamodel source is not specified
     */
    public static final String OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR = "OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR";

    /**
     * MD_TYPE_TRELLIS_VIEW
     */
    public static final String MD_TYPE_TRELLIS_VIEW = "MD_TYPE_TRELLIS_VIEW";

    /**
     * MD_TYPE_NESTED_REQUEST_VIEW
     */
    public static final String MD_TYPE_NESTED_REQUEST_VIEW = "MD_TYPE_NESTED_REQUEST_VIEW";

    /**
     * Error while making call to metadata service
     */
    public static final String OBI_METADATA_SVS_ERROR = "OBI_METADATA_SVS_ERROR";

    /**
     * MD_TYPE_PIVOT_TABLE_VIEW
     */
    public static final String MD_TYPE_PIVOT_TABLE_VIEW = "MD_TYPE_PIVOT_TABLE_VIEW";

    /**
     * is NULL
     */
    public static final String EXPR_COMP_OPER_ENUM_NULL = "EXPR_COMP_OPER_ENUM_NULL";

    /**
     * MD_TYPE_BRIEFING_BOOK
     */
    public static final String MD_TYPE_BRIEFING_BOOK = "MD_TYPE_BRIEFING_BOOK";

    /**
     * Folder {0} is not under {1}
     */
    public static final String SEARCH_FOLDER_NOT_UNDER_FOLDER = "SEARCH_FOLDER_NOT_UNDER_FOLDER";

    /**
     * MD_COL_INTER_ENUM_WRITEBACK
     */
    public static final String MD_COL_INTER_ENUM_WRITEBACK = "MD_COL_INTER_ENUM_WRITEBACK";

    /**
     * MD_COL_INTER_ENUM_ACTION
     */
    public static final String MD_COL_INTER_ENUM_ACTION = "MD_COL_INTER_ENUM_ACTION";

    /**
     * MD_TYPE_PRESENTATION_TABLE
     */
    public static final String MD_TYPE_PRESENTATION_TABLE = "MD_TYPE_PRESENTATION_TABLE";

    /**
     * is not LIKE
     */
    public static final String EXPR_LIST_OPER_ENUM_NOT_LIKE = "EXPR_LIST_OPER_ENUM_NOT_LIKE";

    /**
     * is equal to
     */
    public static final String EXPR_COMP_OPER_ENUM_EQUAL = "EXPR_COMP_OPER_ENUM_EQUAL";

    /**
     * MD_TYPE_GLOBAL_FILTER_PROMPT
     */
    public static final String MD_TYPE_GLOBAL_FILTER_PROMPT = "MD_TYPE_GLOBAL_FILTER_PROMPT";

    /**
     * MD_TYPE_BISEARCH_OBJECT
     */
    public static final String MD_TYPE_BISEARCH_OBJECT = "MD_TYPE_BISEARCH_OBJECT";

    /**
     * Catalog object exists
     */
    public static final String OBI_METADATA_SVS_CATALOG_OBJ_EXISTS = "OBI_METADATA_SVS_CATALOG_OBJ_EXISTS";

    /**
     * Error while making call to query service
     */
    public static final String OBI_QUERY_SVS_ERROR = "OBI_QUERY_SVS_ERROR";

    /**
     * contains all
     */
    public static final String EXPR_LIST_OPER_ENUM_CONTAINS_ALL = "EXPR_LIST_OPER_ENUM_CONTAINS_ALL";

    /**
     * is ranked top
     */
    public static final String EXPR_RANK_OPER_ENUM_TOP = "EXPR_RANK_OPER_ENUM_TOP";

    /**
     * ends with
     */
    public static final String EXPR_LIST_OPER_ENUM_ENDS_WITH = "EXPR_LIST_OPER_ENUM_ENDS_WITH";

    /**
     * Invalid tag value: {0} 
     */
    public static final String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE";

    /**
     * MD_TYPE_DASHBOARD_ACTION_LINK_MENU
     */
    public static final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";

    /**
     * Delimiter {0} was not found in {1}
     */
    public static final String OBI_SAW_SVS_EXPECTING_DELIM = "OBI_SAW_SVS_EXPECTING_DELIM";

    /**
     * MD_TYPE_DVT_MICRO_CHART_VIEW
     */
    public static final String MD_TYPE_DVT_MICRO_CHART_VIEW = "MD_TYPE_DVT_MICRO_CHART_VIEW";

    /**
     * is prompted
     */
    public static final String EXPR_SPEC_OPER_ENUM_PROMPTED = "EXPR_SPEC_OPER_ENUM_PROMPTED";

    /**
     * MD_TYPE_SAVED_REGULAR_COLUMN
     */
    public static final String MD_TYPE_SAVED_REGULAR_COLUMN = "MD_TYPE_SAVED_REGULAR_COLUMN";

    /**
     * MD_TYPE_SEGMENT_VIEW
     */
    public static final String MD_TYPE_SEGMENT_VIEW = "MD_TYPE_SEGMENT_VIEW";

    /**
     * MD_TYPE_TREEMAP_VIEW
     */
    public static final String MD_TYPE_TREEMAP_VIEW = "MD_TYPE_TREEMAP_VIEW";

    /**
     * Error while making call to SAW data model service
     */
    public static final String OBI_SAW_SVS_DATAMODEL_ERROR = "OBI_SAW_SVS_DATAMODEL_ERROR";

    /**
     * Invalid column
     */
    public static final String DM_INVALID_COLUMN = "DM_INVALID_COLUMN";

    /**
     * is not in
     */
    public static final String EXPR_LIST_OPER_ENUM_NOT_IN = "EXPR_LIST_OPER_ENUM_NOT_IN";

    /**
     * Invalid subject area
     */
    public static final String DM_INVALID_SA = "DM_INVALID_SA";

    /**
     * Invalid XML for meta data object: {0}
     */
    public static final String MD_INVALID_XML = "MD_INVALID_XML";

    /**
     * Meta data object id is not specified
     */
    public static final String MD_MISSING_ID = "MD_MISSING_ID";

    /**
     * Error while making call to metadata resolver service
     */
    public static final String OBI_METADATA_RESOLVER_SVS_ERROR = "OBI_METADATA_RESOLVER_SVS_ERROR";

    /**
     * MD_COL_INTER_ENUM_NONE
     */
    public static final String MD_COL_INTER_ENUM_NONE = "MD_COL_INTER_ENUM_NONE";

    /**
     * Export service error
     */
    public static final String OBI_EXPORT_SVS_ERROR = "OBI_EXPORT_SVS_ERROR";

    /**
     * MD_TYPE_DASHBOARD_ACTION_LINK
     */
    public static final String MD_TYPE_DASHBOARD_ACTION_LINK = "MD_TYPE_DASHBOARD_ACTION_LINK";

    /**
     * Error while making call to security service
     */
    public static final String OBI_SECURITY_SVS_ERROR = "OBI_SECURITY_SVS_ERROR";

    /**
     * MD_TYPE_SWITCH_GROUP_COLUMN
     */
    public static final String MD_TYPE_SWITCH_GROUP_COLUMN = "MD_TYPE_SWITCH_GROUP_COLUMN";

    /**
     * MD_TYPE_COLUMN_SELECTOR_VIEW
     */
    public static final String MD_TYPE_COLUMN_SELECTOR_VIEW = "MD_TYPE_COLUMN_SELECTOR_VIEW";

    /**
     * begins with
     */
    public static final String EXPR_LIST_OPER_ENUM_BEGIN_WITH = "EXPR_LIST_OPER_ENUM_BEGIN_WITH";

    /**
     * is less than
     */
    public static final String EXPR_COMP_OPER_ENUM_LESS = "EXPR_COMP_OPER_ENUM_LESS";

    /**
     * Project
     */
    public static final String MD_TYPE_PROJECT = "MD_TYPE_PROJECT";

    /**
     * Report
     */
    public static final String MD_TYPE_REPORT = "MD_TYPE_REPORT";

    /**
     * is in
     */
    public static final String EXPR_LIST_OPER_ENUM_IN = "EXPR_LIST_OPER_ENUM_IN";

    /**
     * does not contain
     */
    public static final String EXPR_LIST_OPER_ENUM_NOT_CONTAINS = "EXPR_LIST_OPER_ENUM_NOT_CONTAINS";

    /**
     * Mismatch between view ids and types
     */
    public static final String OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR = "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR";

    /**
     * MD_TYPE_MAP_VIEW
     */
    public static final String MD_TYPE_MAP_VIEW = "MD_TYPE_MAP_VIEW";

    /**
     * MD_TYPE_VIEW_SELECTOR_VIEW
     */
    public static final String MD_TYPE_VIEW_SELECTOR_VIEW = "MD_TYPE_VIEW_SELECTOR_VIEW";

    /**
     * MD_TYPE_TABLE_VIEW
     */
    public static final String MD_TYPE_TABLE_VIEW = "MD_TYPE_TABLE_VIEW";

    /**
     * is greater than
     */
    public static final String EXPR_COMP_OPER_ENUM_GREATER = "EXPR_COMP_OPER_ENUM_GREATER";

    /**
     * Service Error
     */
    public static final String OBI_SVS_ERROR = "OBI_SVS_ERROR";

    /**
     * Error creating object of type: {0}
     */
    public static final String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE";

    /**
     * Invalid column formula
     */
    public static final String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA";

    /**
     * MD_TYPE_DASHBOARD_SECTION
     */
    public static final String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION";

    /**
     * MD_TYPE_DVT_GAUGE_VIEW
     */
    public static final String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";

    /**
     * MD_TYPE_DASHBOARD_PROMPT
     */
    public static final String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT";

    /**
     * Meta data error: {0}
     */
    public static final String MD_ERROR = "MD_ERROR";

    /**
     * Invalid type: {0}
     */
    public static final String MD_INVALID_TYPE = "MD_INVALID_TYPE";

    /**
     * is not equal to
     */
    public static final String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ";
// END KEY DEFINES

}
