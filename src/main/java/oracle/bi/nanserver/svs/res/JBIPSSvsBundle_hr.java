/*
 * Supplies Croatian texts for a fixed set of string keys through the standard ListResourceBundle
 * mechanism. Each public constant holds a key whose value is spelled the same as the constant's
 * name. The static contents table pairs each key with its translated text, and getContents hands
 * that table to the base class, which builds its lookup map on first use. ResourceBundle.getBundle
 * picks this class for a Croatian locale because of the _hr suffix on the bundle's base name. Keys
 * absent from the table are resolved through the bundle's parent chain, if one exists.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * The _hr suffix and the package together form the name ResourceBundle.getBundle searches for, so
 * renaming or moving the class stops it from being found for Croatian. A lookup then falls back to
 * a less specific bundle in the chain, or fails with MissingResourceException.
 */
public class JBIPSSvsBundle_hr extends ListResourceBundle {
    /**
     * ListResourceBundle calls this lazily, on the first getString, getObject or getKeys, and
     * copies every row into a hash map keyed by column 0. A row whose key or text is null fails
     * that load with NullPointerException. A key written twice keeps the later row's text, since
     * both rows go into the same map. The static array itself is returned, and nothing here copies
     * it.
     */
    public Object[][] getContents() { return contents; }
    /**
     * Each key constant is a compile-time constant, so javac inlines its value into every class
     * that references it. Changing a value means recompiling those classes, and the value must
     * still match the key in its contents row, because lookup goes by the string and not by the
     * field. The text under this key takes one argument, {0}, placed right after the opening word.
     */
    public static final String SEARCH_FOLDER_NOT_SHARED_FOLDER = "SEARCH_FOLDER_NOT_SHARED_FOLDER";
    /**
     * Texts under the MD_TYPE_ keys contain no braces. getString can therefore return them for
     * display as is, and passing them through MessageFormat would leave them unchanged.
     */
    public static final String MD_TYPE_VIZ_CHART_VIEW = "MD_TYPE_VIZ_CHART_VIEW";
    public static final String MD_TYPE_TITLE_VIEW = "MD_TYPE_TITLE_VIEW";
    public static final String MD_TYPE_GLOBAL_FILTER_VIEW = "MD_TYPE_GLOBAL_FILTER_VIEW";
    public static final String MD_TYPE_HEADLINE_VIEW = "MD_TYPE_HEADLINE_VIEW";
    /**
     * This ODBC error text has no placeholder, so any detail from the underlying failure cannot
     * appear in it through formatting.
     */
    public static final String OBI_RPDMETADATA_SVS_ODBC_ERROR = "OBI_RPDMETADATA_SVS_ODBC_ERROR";
    public static final String MD_TYPE_DASHBOARD_FOLDER = "MD_TYPE_DASHBOARD_FOLDER";
    public static final String MD_TYPE_DVT_FUNNEL_VIEW = "MD_TYPE_DVT_FUNNEL_VIEW";
    public static final String OBI_TAG_SVS_ERROR = "OBI_TAG_SVS_ERROR";
    /**
     * This text is the same word as the one stored under MD_TYPE_ANALYZER_VIEW. Two different keys
     * therefore produce identical output, so code that needs to tell them apart must compare keys,
     * never the returned strings.
     */
    public static final String MD_COL_INTER_ENUM_DRILL = "MD_COL_INTER_ENUM_DRILL";
    public static final String OBI_INTERACTION_SVS_ERROR = "OBI_INTERACTION_SVS_ERROR";
    public static final String MD_TYPE_FILTER = "MD_TYPE_FILTER";
    /**
     * The EXPR_COMP_OPER_ENUM_ texts start in lower case and have no placeholders. Any operands
     * shown around them come from whatever builds the full phrase, not from this bundle.
     */
    public static final String EXPR_COMP_OPER_ENUM_LESS_OR_EQ = "EXPR_COMP_OPER_ENUM_LESS_OR_EQ";
    public static final String MD_CATALOG_ROOT = "MD_CATALOG_ROOT";
    public static final String EXPR_COMP_OPER_ENUM_BETWEEN = "EXPR_COMP_OPER_ENUM_BETWEEN";
    public static final String MD_TYPE_REGULAR_COLUMN = "MD_TYPE_REGULAR_COLUMN";
    /**
     * The OBI_METADATA_SVS_CATALOG_OBJ_ texts, this one included, take no arguments. The object's
     * path or name cannot be inserted into them by formatting.
     */
    public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH";
    public static final String MD_TYPE_DVT_CHART_VIEW = "MD_TYPE_DVT_CHART_VIEW";
    public static final String MD_TYPE_DERIVED_COLUMN = "MD_TYPE_DERIVED_COLUMN";
    public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE";
    public static final String OBI_SECURITY_SVS_OPSS_ERROR = "OBI_SECURITY_SVS_OPSS_ERROR";
    /**
     * Like most OBI_SAW_SVS_DATAMODEL_ texts, this one has no placeholder. It can be shown
     * directly without formatting.
     */
    public static final String OBI_SAW_SVS_DATAMODEL_VIEW_ERROR = "OBI_SAW_SVS_DATAMODEL_VIEW_ERROR";
    public static final String MD_TYPE_ANALYZER_VIEW = "MD_TYPE_ANALYZER_VIEW";
    public static final String OBI_RPDMETADATA_SVS_ERROR = "OBI_RPDMETADATA_SVS_ERROR";
    public static final String MD_TYPE_HIERARCHICAL_COLUMN = "MD_TYPE_HIERARCHICAL_COLUMN";
    /**
     * This catalog XML text takes no argument. It differs from INVALID_XML and MD_INVALID_XML,
     * which each expect one value in {0}.
     */
    public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML";
    public static final String MD_TYPE_TICKER_VIEW = "MD_TYPE_TICKER_VIEW";
    public static final String MD_TYPE_HTML_VIEW = "MD_TYPE_HTML_VIEW";
    /**
     * One argument fills {0}. Formatting this text with MessageFormat and the argument "x" yields
     * "Metapodaci za: x nisu se mogli dohvatiti", with the value placed after the colon and space.
     */
    public static final String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH";
    public static final String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD";
    public static final String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS";
    /**
     * One argument fills {0} at the end of the text. Formatting with "Foo" gives "Vrsta kojom se
     * ne rukuje: Foo".
     */
    public static final String MD_UNHANDLED_TYPE = "MD_UNHANDLED_TYPE";
    public static final String MD_TYPE_SUBJECT_AREA = "MD_TYPE_SUBJECT_AREA";
    public static final String OBI_SECURITY_SVS_LOGIN_FAILED = "OBI_SECURITY_SVS_LOGIN_FAILED";
    public static final String MD_TYPE_NARRATIVE_VIEW = "MD_TYPE_NARRATIVE_VIEW";
    public static final String EXPR_LIST_OPER_ENUM_CONTAINS_ANY = "EXPR_LIST_OPER_ENUM_CONTAINS_ANY";
    public static final String MD_TYPE_SELECTION_VIEW = "MD_TYPE_SELECTION_VIEW";
    /**
     * The text contains parentheses but no apostrophes or extra braces. MessageFormat would return
     * it unchanged, because neither quoting nor placeholders apply.
     */
    public static final String EXPR_LIST_OPER_ENUM_LIKE = "EXPR_LIST_OPER_ENUM_LIKE";
    public static final String MD_TYPE_SQL_VIEW = "MD_TYPE_SQL_VIEW";
    public static final String OBI_COMPONENT_SVS_ERROR = "OBI_COMPONENT_SVS_ERROR";
    public static final String MD_TYPE_DASHBOARD_PAGE = "MD_TYPE_DASHBOARD_PAGE";
    public static final String MD_TYPE_FILTERS_VIEW = "MD_TYPE_FILTERS_VIEW";
    public static final String OBI_METADATA_SVS_CATALOG_OBJ_MISSING = "OBI_METADATA_SVS_CATALOG_OBJ_MISSING";
    public static final String MD_TYPE_SAVED_COLUMN = "MD_TYPE_SAVED_COLUMN";
    public static final String MD_TYPE_LEGEND_VIEW = "MD_TYPE_LEGEND_VIEW";
    /**
     * One argument fills {0}, after the colon.
     */
    public static final String DM_INVALID_CORRELATION_ID = "DM_INVALID_CORRELATION_ID";
    public static final String MD_TYPE_PROJECT_INTERNAL = "MD_TYPE_PROJECT_INTERNAL";
    public static final String OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED = "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED";
    /**
     * Unlike the other OBI_ service error texts, this one takes an argument. {0} is placed after
     * the colon, so formatting with "timeout" gives the text ending in ": timeout".
     */
    public static final String OBI_DATAMODEL_SVS_ERROR = "OBI_DATAMODEL_SVS_ERROR";
    public static final String OBI_MSGDB_SVS_ERROR = "OBI_MSGDB_SVS_ERROR";
    public static final String MD_TYPE_COMPOUND_VIEW = "MD_TYPE_COMPOUND_VIEW";
    public static final String OBI_SAW_SVS_UNEXPECTED_EOF = "OBI_SAW_SVS_UNEXPECTED_EOF";
    public static final String MD_TYPE_BIP_OBJECT = "MD_TYPE_BIP_OBJECT";
    public static final String MD_COL_INTER_ENUM_DEFAULT = "MD_COL_INTER_ENUM_DEFAULT";
    /**
     * Two arguments are used in order: {0} comes after "s" and {1} after the colon. With "A" and
     * "B" the formatted text is "Ne rukuje se s A vrste: B". Swapping the arguments swaps their
     * positions in the message.
     */
    public static final String MD_UNHANDLED_OBJ_OF_TYPE = "MD_UNHANDLED_OBJ_OF_TYPE";
    public static final String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR";
    /**
     * One argument fills {0}, placed right after the first word.
     */
    public static final String OBI_SAW_SVS_UNSUPPORTED_TYPE = "OBI_SAW_SVS_UNSUPPORTED_TYPE";
    public static final String EXPR_COMP_OPER_ENUM_GREATER_OR_EQ = "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ";
    public static final String MD_TYPE_PRESENTATION_COLUMN = "MD_TYPE_PRESENTATION_COLUMN";
    public static final String OBI_INVOCATION_ERR = "OBI_INVOCATION_ERR";
    public static final String MD_TYPE_FOLDER = "MD_TYPE_FOLDER";
    /**
     * One argument fills {0} at the end of the text, with no trailing punctuation.
     */
    public static final String OBI_SAW_SVS_EXPECTING_START_STRING = "OBI_SAW_SVS_EXPECTING_START_STRING";
    public static final String MD_TYPE_PRESENTATION_COLUMN_LEVEL = "MD_TYPE_PRESENTATION_COLUMN_LEVEL";
    public static final String DM_INVALID_MODEL = "DM_INVALID_MODEL";
    public static final String MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW = "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW";
    /**
     * One argument fills {0}, after the colon.
     */
    public static final String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR = "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR";
    public static final String MD_TYPE_TARGET_LIST_VIEW = "MD_TYPE_TARGET_LIST_VIEW";
    public static final String MD_COL_INTER_ENUM_CLIENT_EVENT = "MD_COL_INTER_ENUM_CLIENT_EVENT";
    public static final String EXPR_RANK_OPER_ENUM_BOTTOM = "EXPR_RANK_OPER_ENUM_BOTTOM";
    public static final String MD_TYPE_NO_RESULT_VIEW = "MD_TYPE_NO_RESULT_VIEW";
    public static final String EXPR_COMP_OPER_ENUM_NOT_NULL = "EXPR_COMP_OPER_ENUM_NOT_NULL";
    /**
     * One argument fills {0}, between the two words of the message. Keep it apart from
     * MD_INVALID_XML, whose argument comes after a colon at the end.
     */
    public static final String INVALID_XML = "INVALID_XML";
    /**
     * This login text takes no argument, so neither the user name nor any other value is put into
     * it.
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
     * Two arguments: {0} comes right after the first word and {1} ends the text. With "A" and "B"
     * the result is "Mapa A nije pod B".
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
     * One argument fills {0}. The text stored here ends with a space after the placeholder, and
     * that space is part of every result returned or formatted from it.
     */
    public static final String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE";
    public static final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";
    /**
     * Two arguments: {0} after the first word and {1} at the end. With ";" and "abc" the formatted
     * text is "Graničnik ; nije pronađen u abc".
     */
    public static final String OBI_SAW_SVS_EXPECTING_DELIM = "OBI_SAW_SVS_EXPECTING_DELIM";
    public static final String MD_TYPE_DVT_MICRO_CHART_VIEW = "MD_TYPE_DVT_MICRO_CHART_VIEW";
    /**
     * EXPR_SPEC_OPER_ENUM_PROMPTED is the only key with the EXPR_SPEC_ prefix. Its text, like the
     * other operator texts, has no placeholder.
     */
    public static final String EXPR_SPEC_OPER_ENUM_PROMPTED = "EXPR_SPEC_OPER_ENUM_PROMPTED";
    public static final String MD_TYPE_SAVED_REGULAR_COLUMN = "MD_TYPE_SAVED_REGULAR_COLUMN";
    public static final String MD_TYPE_SEGMENT_VIEW = "MD_TYPE_SEGMENT_VIEW";
    public static final String MD_TYPE_TREEMAP_VIEW = "MD_TYPE_TREEMAP_VIEW";
    public static final String OBI_SAW_SVS_DATAMODEL_ERROR = "OBI_SAW_SVS_DATAMODEL_ERROR";
    /**
     * The DM_INVALID_ texts take no argument, except DM_INVALID_CORRELATION_ID, which takes one.
     */
    public static final String DM_INVALID_COLUMN = "DM_INVALID_COLUMN";
    public static final String EXPR_LIST_OPER_ENUM_NOT_IN = "EXPR_LIST_OPER_ENUM_NOT_IN";
    public static final String DM_INVALID_SA = "DM_INVALID_SA";
    /**
     * One argument fills {0}, after the colon at the end of the text.
     */
    public static final String MD_INVALID_XML = "MD_INVALID_XML";
    public static final String MD_MISSING_ID = "MD_MISSING_ID";
    public static final String OBI_METADATA_RESOLVER_SVS_ERROR = "OBI_METADATA_RESOLVER_SVS_ERROR";
    /**
     * This text, like the other MD_COL_INTER_ENUM_ texts, has no placeholder.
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
     * This text has no placeholder, so the mismatching identifiers or types cannot be named in the
     * message through formatting.
     */
    public static final String OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR = "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR";
    public static final String MD_TYPE_MAP_VIEW = "MD_TYPE_MAP_VIEW";
    public static final String MD_TYPE_VIEW_SELECTOR_VIEW = "MD_TYPE_VIEW_SELECTOR_VIEW";
    public static final String MD_TYPE_TABLE_VIEW = "MD_TYPE_TABLE_VIEW";
    public static final String EXPR_COMP_OPER_ENUM_GREATER = "EXPR_COMP_OPER_ENUM_GREATER";
    /**
     * This general service error takes no argument. Among the OBI_ texts, only
     * OBI_DATAMODEL_SVS_ERROR expects a value in {0}.
     */
    public static final String OBI_SVS_ERROR = "OBI_SVS_ERROR";
    /**
     * One argument fills {0}, after the colon.
     */
    public static final String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE";
    public static final String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA";
    public static final String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION";
    public static final String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";
    public static final String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT";
    /**
     * One argument fills {0}, after the colon. Formatting with "bad id" gives "Pogreška u
     * metapodacima: bad id".
     */
    public static final String MD_ERROR = "MD_ERROR";
    /**
     * One argument fills {0}, after the colon.
     */
    public static final String MD_INVALID_TYPE = "MD_INVALID_TYPE";
    public static final String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ";
    /**
     * Each row is a two-element {key, text} pair, and ListResourceBundle casts column 0 to String,
     * so a non-String key fails the load with ClassCastException. Row order does not affect
     * lookup, because the rows are loaded into a map. Adding a key requires both a constant and a
     * row here. A constant with no row makes getString throw MissingResourceException unless a
     * parent bundle holds that key. Placeholders are written as {0} and {1}. A literal apostrophe
     * or brace added to a text that goes through MessageFormat would be read as quoting or pattern
     * syntax.
     */
    static final Object[][] contents = {
        { SEARCH_FOLDER_NOT_SHARED_FOLDER, "Mapa {0} nije pod dijeljenom mapom" },
        { MD_TYPE_VIZ_CHART_VIEW, "Viz grafikon" },
        { MD_TYPE_TITLE_VIEW, "Naslov" },
        { MD_TYPE_GLOBAL_FILTER_VIEW, "Parametar" },
        { MD_TYPE_HEADLINE_VIEW, "Pločica izvedbe" },
        { OBI_RPDMETADATA_SVS_ODBC_ERROR, "ODBC pogreška" },
        { MD_TYPE_DASHBOARD_FOLDER, "Mapa dashboarda" },
        { MD_TYPE_DVT_FUNNEL_VIEW, "Ljevkasti grafikon" },
        { OBI_TAG_SVS_ERROR, "Pogreška usluge oznaka" },
        { MD_COL_INTER_ENUM_DRILL, "Analiza" },
        { OBI_INTERACTION_SVS_ERROR, "Pogreška usluge interakcije" },
        { MD_TYPE_FILTER, "Filtar" },
        { EXPR_COMP_OPER_ENUM_LESS_OR_EQ, "je manji ili jednak" },
        { MD_CATALOG_ROOT, "Korijen kataloga" },
        { EXPR_COMP_OPER_ENUM_BETWEEN, "je između" },
        { MD_TYPE_REGULAR_COLUMN, "Redovni stupac" },
        { OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH, "Put objekta kataloga nije valjan" },
        { MD_TYPE_DVT_CHART_VIEW, "Grafikon" },
        { MD_TYPE_DERIVED_COLUMN, "Izvedeni stupac" },
        { OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE, "Vrsta objekta kataloga nije valjana" },
        { OBI_SECURITY_SVS_OPSS_ERROR, "OPSS pogreška" },
        { OBI_SAW_SVS_DATAMODEL_VIEW_ERROR, "Prikaz nije definiran" },
        { MD_TYPE_ANALYZER_VIEW, "Analiza" },
        { OBI_RPDMETADATA_SVS_ERROR, "RPD pogreška" },
        { MD_TYPE_HIERARCHICAL_COLUMN, "Hijerarhijski stupac" },
        { OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML, "XML objekta kataloga nije valjan" },
        { MD_TYPE_TICKER_VIEW, "Pomični tekst" },
        { MD_TYPE_HTML_VIEW, "HTML" },
        { MD_UNABLE_TO_FETCH, "Metapodaci za: {0} nisu se mogli dohvatiti" },
        { MD_TYPE_DASHBOARD, "Dashboard" },
        { MD_SHARED_FOLDERS, "Zajedničke mape" },
        { MD_UNHANDLED_TYPE, "Vrsta kojom se ne rukuje: {0}" },
        { MD_TYPE_SUBJECT_AREA, "Predmetno područje" },
        { OBI_SECURITY_SVS_LOGIN_FAILED, "Prijava nije uspjela" },
        { MD_TYPE_NARRATIVE_VIEW, "Tekst" },
        { EXPR_LIST_OPER_ENUM_CONTAINS_ANY, "sadrži bilo koji" },
        { MD_TYPE_SELECTION_VIEW, "Odabir" },
        { EXPR_LIST_OPER_ENUM_LIKE, "je LIKE (podudaranje uzorka)" },
        { MD_TYPE_SQL_VIEW, "SQL" },
        { OBI_COMPONENT_SVS_ERROR, "Pogreška usluge komponente" },
        { MD_TYPE_DASHBOARD_PAGE, "Stranica Dashboarda" },
        { MD_TYPE_FILTERS_VIEW, "Filtri" },
        { OBI_METADATA_SVS_CATALOG_OBJ_MISSING, "Nedostaje objekt kataloga" },
        { MD_TYPE_SAVED_COLUMN, "Spremljeni stupac" },
        { MD_TYPE_LEGEND_VIEW, "Legenda" },
        { DM_INVALID_CORRELATION_ID, "Id odnosa nije valjan: {0}" },
        { MD_TYPE_PROJECT_INTERNAL, "Projekt (interni)" },
        { OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED, "Odbijen pristup objektu kataloga" },
        { OBI_DATAMODEL_SVS_ERROR, "Pogreška zahtjeva za uslugom modela podataka: {0}" },
        { OBI_MSGDB_SVS_ERROR, "Pogreška Msgdb usluge" },
        { MD_TYPE_COMPOUND_VIEW, "Složeni pregled" },
        { OBI_SAW_SVS_UNEXPECTED_EOF, "Neočekivani EOF" },
        { MD_TYPE_BIP_OBJECT, "BIP objekt" },
        { MD_COL_INTER_ENUM_DEFAULT, "Zadano" },
        { MD_UNHANDLED_OBJ_OF_TYPE, "Ne rukuje se s {0} vrste: {1}" },
        { OBI_SEARCH_SVS_ERROR, "Pogreška usluge pretraživanja" },
        { OBI_SAW_SVS_UNSUPPORTED_TYPE, "Vrsta {0} nije podržana" },
        { EXPR_COMP_OPER_ENUM_GREATER_OR_EQ, "je veći ili jednak" },
        { MD_TYPE_PRESENTATION_COLUMN, "Prezentacijski stupac" },
        { OBI_INVOCATION_ERR, "Pogreška pri pozivanju usluge" },
        { MD_TYPE_FOLDER, "Mapa" },
        { OBI_SAW_SVS_EXPECTING_START_STRING, "Redak treba počinjati nizom {0}" },
        { MD_TYPE_PRESENTATION_COLUMN_LEVEL, "Razina stupca prezentacije" },
        { DM_INVALID_MODEL, "Model podataka nije valjan" },
        { MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW, "Skup kontrola filtara" },
        { OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR, "Nepoznata vrsta izvora: {0}" },
        { MD_TYPE_TARGET_LIST_VIEW, "Ciljni popis" },
        { MD_COL_INTER_ENUM_CLIENT_EVENT, "Slanje glavnih-detaljnih događaja" },
        { EXPR_RANK_OPER_ENUM_BOTTOM, "je na posljednjem mjestu" },
        { MD_TYPE_NO_RESULT_VIEW, "Nema rezultata" },
        { EXPR_COMP_OPER_ENUM_NOT_NULL, "nije null" },
        { INVALID_XML, "XML {0} nije valjan" },
        { SC_INVALID_USER_PSWD, "Korisničko ime i/ili lozinka nisu valjani" },
        { OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR, "Izvor podatkovnog modela nije definiran" },
        { MD_TYPE_TRELLIS_VIEW, "Trellis prikaz" },
        { MD_TYPE_NESTED_REQUEST_VIEW, "Ugniježđeni upit" },
        { OBI_METADATA_SVS_ERROR, "Pogreška usluge metapodataka" },
        { MD_TYPE_PIVOT_TABLE_VIEW, "Zaokretna tablica" },
        { EXPR_COMP_OPER_ENUM_NULL, "je null" },
        { MD_TYPE_BRIEFING_BOOK, "Knjižica sažetaka" },
        { SEARCH_FOLDER_NOT_UNDER_FOLDER, "Mapa {0} nije pod {1}" },
        { MD_COL_INTER_ENUM_WRITEBACK, "Upis rezultata" },
        { MD_COL_INTER_ENUM_ACTION, "Navigacija do transakcije" },
        { MD_TYPE_PRESENTATION_TABLE, "Prezentacijska tablica" },
        { EXPR_LIST_OPER_ENUM_NOT_LIKE, "nije LIKE (podudaranje uzorka)" },
        { EXPR_COMP_OPER_ENUM_EQUAL, "je jednak" },
        { MD_TYPE_GLOBAL_FILTER_PROMPT, "Skup parametara" },
        { MD_TYPE_BISEARCH_OBJECT, "Objekt konfiguracije indeksiranja za BI pretraživanje" },
        { OBI_METADATA_SVS_CATALOG_OBJ_EXISTS, "Postoji objekt kataloga" },
        { OBI_QUERY_SVS_ERROR, "Pogreška usluge upita" },
        { EXPR_LIST_OPER_ENUM_CONTAINS_ALL, "sadrži sve" },
        { EXPR_RANK_OPER_ENUM_TOP, "je na prvom mjestu" },
        { EXPR_LIST_OPER_ENUM_ENDS_WITH, "završava s" },
        { TAG_INVALID_TAG_VALUE, "Vrijednost oznake nije valjana: {0} " },
        { MD_TYPE_DASHBOARD_ACTION_LINK_MENU, "Izbornik veze za akciju dashboarda" },
        { OBI_SAW_SVS_EXPECTING_DELIM, "Graničnik {0} nije pronađen u {1}" },
        { MD_TYPE_DVT_MICRO_CHART_VIEW, "Mikro grafikon" },
        { EXPR_SPEC_OPER_ENUM_PROMPTED, "je preuzet" },
        { MD_TYPE_SAVED_REGULAR_COLUMN, "Spremljeni redovni stupac" },
        { MD_TYPE_SEGMENT_VIEW, "Segment" },
        { MD_TYPE_TREEMAP_VIEW, "Stablo" },
        { OBI_SAW_SVS_DATAMODEL_ERROR, "Pogreška usluge SAW modela podataka" },
        { DM_INVALID_COLUMN, "Stupac nije valjan" },
        { EXPR_LIST_OPER_ENUM_NOT_IN, "nije u" },
        { DM_INVALID_SA, "Predmetno područje nije valjano" },
        { MD_INVALID_XML, "XML za objekt metapodataka nije valjan: {0}" },
        { MD_MISSING_ID, "Id objekta metapodataka nije naveden" },
        { OBI_METADATA_RESOLVER_SVS_ERROR, "Pogreška usluge rješavanja metapodataka" },
        { MD_COL_INTER_ENUM_NONE, "Ništa" },
        { OBI_EXPORT_SVS_ERROR, "Pogreška usluge izvoza" },
        { MD_TYPE_DASHBOARD_ACTION_LINK, "Veza za akciju dashboarda" },
        { OBI_SECURITY_SVS_ERROR, "Pogreška usluge zaštite" },
        { MD_TYPE_SWITCH_GROUP_COLUMN, "Zamijeni stupac grupe" },
        { MD_TYPE_COLUMN_SELECTOR_VIEW, "Birač stupca" },
        { EXPR_LIST_OPER_ENUM_BEGIN_WITH, "počinje s" },
        { EXPR_COMP_OPER_ENUM_LESS, "je manji od" },
        { MD_TYPE_PROJECT, "Projekt" },
        { MD_TYPE_REPORT, "Izvješće" },
        { EXPR_LIST_OPER_ENUM_IN, "je u" },
        { EXPR_LIST_OPER_ENUM_NOT_CONTAINS, "ne sadrži" },
        { OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR, "ID-ovi i vrste prikaza nisu usklađeni" },
        { MD_TYPE_MAP_VIEW, "Prikaz karte" },
        { MD_TYPE_VIEW_SELECTOR_VIEW, "Birač pregleda" },
        { MD_TYPE_TABLE_VIEW, "Tablica" },
        { EXPR_COMP_OPER_ENUM_GREATER, "je veći od" },
        { OBI_SVS_ERROR, "Pogreška usluge" },
        { MD_ERROR_CREATE_OBJ_OF_TYPE, "Pogreška prilikom stvaranja objekta vrste: {0}" },
        { DM_INVALID_COLUMN_FORMULA, "Formula stupca nije valjana" },
        { MD_TYPE_DASHBOARD_SECTION, "Odjeljak dashboarda" },
        { MD_TYPE_DVT_GAUGE_VIEW, "Mjerač" },
        { MD_TYPE_DASHBOARD_PROMPT, "Prikaz parametra dashboarda" },
        { MD_ERROR, "Pogreška u metapodacima: {0}" },
        { MD_INVALID_TYPE, "Vrsta nije valjana: {0}" },
        { EXPR_COMP_OPER_ENUM_NOT_EQ, "nije jednak" },
    };
}
