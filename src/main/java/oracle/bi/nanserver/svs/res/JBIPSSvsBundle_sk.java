/*
 * Supplies Slovak text for a fixed set of message keys through the standard ResourceBundle
 * mechanism. getContents hands the key/value table to ListResourceBundle, which builds its lookup
 * map from it the first time a key is requested. Each row pairs an upper-case key with its Slovak
 * text, and several texts carry positional placeholders such as {0} and {1}. The public String
 * constants after the table repeat keys as compile-time names, in the same order as the table
 * rows, so callers can look up a message without typing the key literal. The class itself only
 * reads the table and constants after class initialization.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * The _sk suffix follows the ResourceBundle naming rule for the language code sk, so
 * ResourceBundle.getBundle with the base name oracle.bi.nanserver.svs.res.JBIPSSvsBundle and a
 * Slovak locale can resolve to this class. getBundle creates it through the implicit public
 * no-argument constructor, so the class must stay public and keep such a constructor. A key not
 * found here is searched in the parent bundle, if getBundle linked one. If no bundle in the chain
 * has the key, getString throws MissingResourceException.
 */
public class JBIPSSvsBundle_sk extends ListResourceBundle {
    /**
     * ListResourceBundle calls this when it first has to resolve a key and keeps the map it builds
     * from the result. Later lookups on the same bundle instance go to that map and do not call
     * this method again.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static table itself. ListResourceBundle puts each pair into a hash
        // map keyed by the first element, so the order of rows has no effect on which text a key
        // returns.
        return contents;
    }

    /**
     * Each row must be a two-element array of a String key and a non-null value.
     * ListResourceBundle casts the first element to String and throws NullPointerException for a
     * null key or value when it builds its map. A row with fewer than two elements fails with
     * ArrayIndexOutOfBoundsException at that point. If a key appeared in two rows, the later row
     * would replace the earlier one in the map. Keys are case-sensitive and must match the
     * constants below character for character.
     */
    static final Object[][] contents = {

            {"SEARCH_FOLDER_NOT_SHARED_FOLDER", "Priečinok {0} sa nenachádza v rámci zdieľaného priečinka"},

            {"MD_TYPE_VIZ_CHART_VIEW", "Graf vizualizácie"},
            {"MD_TYPE_TITLE_VIEW", "Nadpis"},
            {"MD_TYPE_GLOBAL_FILTER_VIEW", "Výzva"},
            {"MD_TYPE_HEADLINE_VIEW", "Zobraziť výkon ako dlaždice"},
            {"OBI_RPDMETADATA_SVS_ODBC_ERROR", "Chyba ODBC"},
            {"MD_TYPE_DASHBOARD_FOLDER", "Priečinok panelov"},
            {"MD_TYPE_DVT_FUNNEL_VIEW", "Lievikový graf"},
            {"OBI_TAG_SVS_ERROR", "Chyba služby značiek"},
            {"MD_COL_INTER_ENUM_DRILL", "Prechod"},
            {"OBI_INTERACTION_SVS_ERROR", "Chyba služby interakcie"},
            {"MD_TYPE_FILTER", "Filter"},
            {"EXPR_COMP_OPER_ENUM_LESS_OR_EQ", "je menšie alebo rovné"},
            {"MD_CATALOG_ROOT", "Hlavný adresár katalógu"},
            {"EXPR_COMP_OPER_ENUM_BETWEEN", "je medzi"},
            {"MD_TYPE_REGULAR_COLUMN", "Regulárny stĺpec"},
            {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH", "Neplatná cesta objektu katalógu"},
            {"MD_TYPE_DVT_CHART_VIEW", "Graf"},
            {"MD_TYPE_DERIVED_COLUMN", "Odvodený stĺpec"},
            {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE", "Neplatný typ objektu katalógu"},
            {"OBI_SECURITY_SVS_OPSS_ERROR", "Chyba OPSS"},
            {"OBI_SAW_SVS_DATAMODEL_VIEW_ERROR", "Zobrazenie nie je zadané"},
            {"MD_TYPE_ANALYZER_VIEW", "Analyzátor"},
            {"OBI_RPDMETADATA_SVS_ERROR", "Chyba RPD"},
            {"MD_TYPE_HIERARCHICAL_COLUMN", "Hierarchický stĺpec"},
            {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML", "Neplatný súbor xml objektu katalógu"},
            {"MD_TYPE_TICKER_VIEW", "Informačný panel"},
            {"MD_TYPE_HTML_VIEW", "HTML"},
            {"MD_UNABLE_TO_FETCH", "Nepodarilo sa načítať metadáta pre: {0}"},
            {"MD_TYPE_DASHBOARD", "Panel"},
            {"MD_SHARED_FOLDERS", "Zdieľané priečinky"},
            {"MD_UNHANDLED_TYPE", "Nespracovaný typ: {0}"},
            {"MD_TYPE_SUBJECT_AREA", "Tematická oblasť"},
            {"OBI_SECURITY_SVS_LOGIN_FAILED", "Prihlásenie zlyhalo"},
            {"MD_TYPE_NARRATIVE_VIEW", "Popisné"},
            {"EXPR_LIST_OPER_ENUM_CONTAINS_ANY", "obsahuje ľubovoľné"},
            {"MD_TYPE_SELECTION_VIEW", "Výber"},
            {"EXPR_LIST_OPER_ENUM_LIKE", "zodpovedá (zhoda vzoru)"},
            {"MD_TYPE_SQL_VIEW", "SQL"},
            {"OBI_COMPONENT_SVS_ERROR", "Chyba služby komponentu"},
            {"MD_TYPE_DASHBOARD_PAGE", "Stránka panela"},
            {"MD_TYPE_FILTERS_VIEW", "Filtre"},
            {"OBI_METADATA_SVS_CATALOG_OBJ_MISSING", "Chýba objekt katalógu"},
            {"MD_TYPE_SAVED_COLUMN", "Uložený stĺpec"},
            {"MD_TYPE_LEGEND_VIEW", "Legenda"},
            {"DM_INVALID_CORRELATION_ID", "Neplatné ID korelácie: {0}"},
            {"MD_TYPE_PROJECT_INTERNAL", "Projekt (interný)"},
            {"OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED", "Prístup k objektu katalógu odmietnutý"},
            {"OBI_DATAMODEL_SVS_ERROR", "Chyba požiadavky služby dátového modelu: {0}"},
            {"OBI_MSGDB_SVS_ERROR", "Chyba služby Msgdb"},
            {"MD_TYPE_COMPOUND_VIEW", "Zložené zobrazenie"},
            {"OBI_SAW_SVS_UNEXPECTED_EOF", "Neočakávaný koniec súboru"},
            {"MD_TYPE_BIP_OBJECT", "Objekt BIP"},
            {"MD_COL_INTER_ENUM_DEFAULT", "Predvolené"},
            {"MD_UNHANDLED_OBJ_OF_TYPE", "Nespracované {0} typu: {1}"},
            {"OBI_SEARCH_SVS_ERROR", "Chyba služby vyhľadávania"},
            {"OBI_SAW_SVS_UNSUPPORTED_TYPE", "Nepodporovaný typ {0}"},
            {"EXPR_COMP_OPER_ENUM_GREATER_OR_EQ", "je väčšie alebo rovné"},
            {"MD_TYPE_PRESENTATION_COLUMN", "Stĺpec prezentácie"},
            {"OBI_INVOCATION_ERR", "Chyba vyvolania služby"},
            {"MD_TYPE_FOLDER", "Priečinok"},
            {"OBI_SAW_SVS_EXPECTING_START_STRING", "Riadok by mal začínať reťazcom {0}"},
            {"MD_TYPE_PRESENTATION_COLUMN_LEVEL", "Úroveň stĺpca prezentácie"},
            {"DM_INVALID_MODEL", "Neplatný dátový model"},
            {"MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW", "Kolekcia ovládacích prvkov filtra"},
            {"OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR", "Neznámy typ zdroja: {0}"},
            {"MD_TYPE_TARGET_LIST_VIEW", "Cieľový zoznam"},
            {"MD_COL_INTER_ENUM_CLIENT_EVENT", "Odoslať udalosti typu nadradený-podradený"},
            {"EXPR_RANK_OPER_ENUM_BOTTOM", "je na poslednom mieste"},
            {"MD_TYPE_NO_RESULT_VIEW", "Žiadny výsledok"},
            {"EXPR_COMP_OPER_ENUM_NOT_NULL", "nie je null"},
            {"INVALID_XML", "Neplatné XML {0}"},
            {"SC_INVALID_USER_PSWD", "Neplatné meno používateľa alebo heslo"},
            {"OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR", "Zdroj dátového modelu nie je zadaný"},
            {"MD_TYPE_TRELLIS_VIEW", "Zobrazenie mriežkového diagramu"},
            {"MD_TYPE_NESTED_REQUEST_VIEW", "Vnorená požiadavka"},
            {"OBI_METADATA_SVS_ERROR", "Chyba služby metadát"},
            {"MD_TYPE_PIVOT_TABLE_VIEW", "Kontingenčná tabuľka"},
            {"EXPR_COMP_OPER_ENUM_NULL", "je null"},
            {"MD_TYPE_BRIEFING_BOOK", "Kniha snímok"},
            {"SEARCH_FOLDER_NOT_UNDER_FOLDER", "Priečinok {0} sa nenachádza v rámci {1}"},
            {"MD_COL_INTER_ENUM_WRITEBACK", "Spätný zápis"},
            {"MD_COL_INTER_ENUM_ACTION", "Prejsť na transakciu"},
            {"MD_TYPE_PRESENTATION_TABLE", "Tabuľka prezentácie"},
            {"EXPR_LIST_OPER_ENUM_NOT_LIKE", "nezodpovedá (zhoda vzoru)"},
            {"EXPR_COMP_OPER_ENUM_EQUAL", "rovná sa"},
            {"MD_TYPE_GLOBAL_FILTER_PROMPT", "Výzva pre kolekciu"},
            {"MD_TYPE_BISEARCH_OBJECT", "Objekt konfigurácie crawlingu BISearch"},
            {"OBI_METADATA_SVS_CATALOG_OBJ_EXISTS", "Objekt katalógu existuje"},
            {"OBI_QUERY_SVS_ERROR", "Chyba služby dopytu"},
            {"EXPR_LIST_OPER_ENUM_CONTAINS_ALL", "obsahuje všetky"},
            {"EXPR_RANK_OPER_ENUM_TOP", "je na prvom mieste"},
            {"EXPR_LIST_OPER_ENUM_ENDS_WITH", "končí znakom"},
            {"TAG_INVALID_TAG_VALUE", "Neplatná hodnota značky: {0} "},
            {"MD_TYPE_DASHBOARD_ACTION_LINK_MENU", "Prepojenie akcie panela - ponuka"},
            {"OBI_SAW_SVS_EXPECTING_DELIM", "Oddeľovač {0} sa v {1} nenašiel"},
            {"MD_TYPE_DVT_MICRO_CHART_VIEW", "Mikrograf"},
            {"EXPR_SPEC_OPER_ENUM_PROMPTED", "je vo výzve"},
            {"MD_TYPE_SAVED_REGULAR_COLUMN", "Uložený regulárny stĺpec"},
            {"MD_TYPE_SEGMENT_VIEW", "Segment"},
            {"MD_TYPE_TREEMAP_VIEW", "Treemap        "},
            {"OBI_SAW_SVS_DATAMODEL_ERROR", "Chyba služby dátového modelu Saw"},
            {"DM_INVALID_COLUMN", "Neplatný stĺpec"},
            {"EXPR_LIST_OPER_ENUM_NOT_IN", "nespadá do intervalu"},
            {"DM_INVALID_SA", "Neplatná tematická oblasť"},
            {"MD_INVALID_XML", "Neplatné XML pre objekt metadát: {0}"},
            {"MD_MISSING_ID", "Nie je zadané ID objektu metadát"},
            {"OBI_METADATA_RESOLVER_SVS_ERROR", "Chyba služby rezolvera metadát"},
            {"MD_COL_INTER_ENUM_NONE", "Žiadne"},
            {"OBI_EXPORT_SVS_ERROR", "Chyba služby exportu"},
            {"MD_TYPE_DASHBOARD_ACTION_LINK", "Prepojenie akcie panela"},
            {"OBI_SECURITY_SVS_ERROR", "Chyba služby zabezpečenia"},
            {"MD_TYPE_SWITCH_GROUP_COLUMN", "Prepnúť stĺpec skupiny"},
            {"MD_TYPE_COLUMN_SELECTOR_VIEW", "Selektor stĺpcov"},
            {"EXPR_LIST_OPER_ENUM_BEGIN_WITH", "začína znakom"},
            {"EXPR_COMP_OPER_ENUM_LESS", "je menšie než"},
            {"MD_TYPE_PROJECT", "Projekt"},
            {"MD_TYPE_REPORT", "Zostava"},
            {"EXPR_LIST_OPER_ENUM_IN", "spadá do intervalu"},
            {"EXPR_LIST_OPER_ENUM_NOT_CONTAINS", "neobsahuje"},
            {"OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR", "Nezhoda ID a typov zobrazení"},
            {"MD_TYPE_MAP_VIEW", "Zobrazenie mapy"},
            {"MD_TYPE_VIEW_SELECTOR_VIEW", "Selektor zobrazení"},
            {"MD_TYPE_TABLE_VIEW", "Tabuľka"},
            {"EXPR_COMP_OPER_ENUM_GREATER", "je väčšie než"},
            {"OBI_SVS_ERROR", "Chyba služby"},
            {"MD_ERROR_CREATE_OBJ_OF_TYPE", "Chyba pri vytváraní objektu typu: {0}"},
            {"DM_INVALID_COLUMN_FORMULA", "Neplatný vzorec stĺpca"},
            {"MD_TYPE_DASHBOARD_SECTION", "Sekcia panela"},
            {"MD_TYPE_DVT_GAUGE_VIEW", "Merač"},
            {"MD_TYPE_DASHBOARD_PROMPT", "Zobrazenie výzvy panela"},
            {"MD_ERROR", "Chyba metadát: {0}"},
            {"MD_INVALID_TYPE", "Neplatný typ: {0}"},
            {"EXPR_COMP_OPER_ENUM_NOT_EQ", "nerovná sa"}

    };
    /**
     * This constant, like each one below, holds a string equal to its own name.
     * getString(JBIPSSvsBundle_sk.SEARCH_FOLDER_NOT_SHARED_FOLDER) and
     * getString("SEARCH_FOLDER_NOT_SHARED_FOLDER") therefore find the same row. A misspelled
     * constant fails at compile time, while a misspelled literal only fails at lookup. This key's
     * text takes one argument, the folder, in {0}.
     */
    public static final String SEARCH_FOLDER_NOT_SHARED_FOLDER = "SEARCH_FOLDER_NOT_SHARED_FOLDER";

    /**
     * The MD_TYPE_ keys map to capitalized Slovak labels without placeholders, so their text can
     * be used exactly as getString returns it.
     */
    public static final String MD_TYPE_VIZ_CHART_VIEW = "MD_TYPE_VIZ_CHART_VIEW";


    public static final String MD_TYPE_TITLE_VIEW = "MD_TYPE_TITLE_VIEW";

    public static final String MD_TYPE_GLOBAL_FILTER_VIEW =
            "MD_TYPE_GLOBAL_FILTER_VIEW";

    public static final String MD_TYPE_HEADLINE_VIEW = "MD_TYPE_HEADLINE_VIEW";


    /**
     * This key and OBI_RPDMETADATA_SVS_ERROR further down are separate rows with fixed texts.
     * Choosing one over the other changes the message shown, not any argument handling.
     */
    public static final String OBI_RPDMETADATA_SVS_ODBC_ERROR =
            "OBI_RPDMETADATA_SVS_ODBC_ERROR";

    public static final String MD_TYPE_DASHBOARD_FOLDER = "MD_TYPE_DASHBOARD_FOLDER";

    public static final String MD_TYPE_DVT_FUNNEL_VIEW = "MD_TYPE_DVT_FUNNEL_VIEW";

    public static final String OBI_TAG_SVS_ERROR = "OBI_TAG_SVS_ERROR";

    /**
     * The MD_COL_INTER_ENUM_ keys, with DEFAULT, CLIENT_EVENT, WRITEBACK, ACTION and NONE further
     * down, carry fixed labels. Their constants are spread through the list because the list
     * follows the table's row order rather than grouping by prefix.
     */
    public static final String MD_COL_INTER_ENUM_DRILL = "MD_COL_INTER_ENUM_DRILL";

    public static final String OBI_INTERACTION_SVS_ERROR =
            "OBI_INTERACTION_SVS_ERROR";

    public static final String MD_TYPE_FILTER = "MD_TYPE_FILTER";

    /**
     * The EXPR_COMP_OPER_ENUM_ texts are lowercase phrases without placeholders, such as "je
     * menšie alebo rovné" for this key, unlike the capitalized MD_TYPE_ labels.
     */
    public static final String EXPR_COMP_OPER_ENUM_LESS_OR_EQ =
            "EXPR_COMP_OPER_ENUM_LESS_OR_EQ";

    public static final String MD_CATALOG_ROOT = "MD_CATALOG_ROOT";

    public static final String EXPR_COMP_OPER_ENUM_BETWEEN =
            "EXPR_COMP_OPER_ENUM_BETWEEN";

    public static final String MD_TYPE_REGULAR_COLUMN = "MD_TYPE_REGULAR_COLUMN";

    public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH =
            "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH";

    public static final String MD_TYPE_DVT_CHART_VIEW = "MD_TYPE_DVT_CHART_VIEW";

    public static final String MD_TYPE_DERIVED_COLUMN = "MD_TYPE_DERIVED_COLUMN";

    public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE =
            "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE";

    public static final String OBI_SECURITY_SVS_OPSS_ERROR =
            "OBI_SECURITY_SVS_OPSS_ERROR";

    public static final String OBI_SAW_SVS_DATAMODEL_VIEW_ERROR =
            "OBI_SAW_SVS_DATAMODEL_VIEW_ERROR";

    public static final String MD_TYPE_ANALYZER_VIEW = "MD_TYPE_ANALYZER_VIEW";


    public static final String OBI_RPDMETADATA_SVS_ERROR =
            "OBI_RPDMETADATA_SVS_ERROR";

    public static final String MD_TYPE_HIERARCHICAL_COLUMN =
            "MD_TYPE_HIERARCHICAL_COLUMN";

    public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML =
            "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML";

    public static final String MD_TYPE_TICKER_VIEW = "MD_TYPE_TICKER_VIEW";

    public static final String MD_TYPE_HTML_VIEW = "MD_TYPE_HTML_VIEW";

    /**
     * Takes one argument in {0}. Formatted with java.text.MessageFormat and the argument "Sales",
     * the text becomes "Nepodarilo sa načítať metadáta pre: Sales". Called with no arguments,
     * MessageFormat leaves {0} in the output unchanged.
     */
    public static final String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH";

    public static final String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD";

    public static final String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS";

    /**
     * One argument, the type, goes in {0} at the end of the text. With getString alone the raw {0}
     * is returned.
     */
    public static final String MD_UNHANDLED_TYPE = "MD_UNHANDLED_TYPE";


    public static final String MD_TYPE_SUBJECT_AREA = "MD_TYPE_SUBJECT_AREA";

    public static final String OBI_SECURITY_SVS_LOGIN_FAILED =
            "OBI_SECURITY_SVS_LOGIN_FAILED";

    public static final String MD_TYPE_NARRATIVE_VIEW = "MD_TYPE_NARRATIVE_VIEW";

    public static final String EXPR_LIST_OPER_ENUM_CONTAINS_ANY =
            "EXPR_LIST_OPER_ENUM_CONTAINS_ANY";

    public static final String MD_TYPE_SELECTION_VIEW = "MD_TYPE_SELECTION_VIEW";

    public static final String EXPR_LIST_OPER_ENUM_LIKE =
            "EXPR_LIST_OPER_ENUM_LIKE";

    public static final String MD_TYPE_SQL_VIEW = "MD_TYPE_SQL_VIEW";


    public static final String OBI_COMPONENT_SVS_ERROR = "OBI_COMPONENT_SVS_ERROR";

    public static final String MD_TYPE_DASHBOARD_PAGE = "MD_TYPE_DASHBOARD_PAGE";

    public static final String MD_TYPE_FILTERS_VIEW = "MD_TYPE_FILTERS_VIEW";

    public static final String OBI_METADATA_SVS_CATALOG_OBJ_MISSING =
            "OBI_METADATA_SVS_CATALOG_OBJ_MISSING";

    public static final String MD_TYPE_SAVED_COLUMN = "MD_TYPE_SAVED_COLUMN";

    public static final String MD_TYPE_LEGEND_VIEW = "MD_TYPE_LEGEND_VIEW";

    /**
     * Its text ends in {0}, which is where the rejected identifier goes when the message is
     * formatted.
     */
    public static final String DM_INVALID_CORRELATION_ID = "DM_INVALID_CORRELATION_ID";

    public static final String MD_TYPE_PROJECT_INTERNAL =
            "MD_TYPE_PROJECT_INTERNAL";

    public static final String OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED =
            "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED";

    /**
     * Unlike OBI_MSGDB_SVS_ERROR below and most other OBI_..._SVS_ERROR keys, this text ends in
     * {0}. A caller that passes no detail leaves {0} visible in the message.
     */
    public static final String OBI_DATAMODEL_SVS_ERROR = "OBI_DATAMODEL_SVS_ERROR";

    public static final String OBI_MSGDB_SVS_ERROR = "OBI_MSGDB_SVS_ERROR";


    public static final String MD_TYPE_COMPOUND_VIEW = "MD_TYPE_COMPOUND_VIEW";

    public static final String OBI_SAW_SVS_UNEXPECTED_EOF =
            "OBI_SAW_SVS_UNEXPECTED_EOF";

    public static final String MD_TYPE_BIP_OBJECT = "MD_TYPE_BIP_OBJECT";

    public static final String MD_COL_INTER_ENUM_DEFAULT = "MD_COL_INTER_ENUM_DEFAULT";

    /**
     * Takes two arguments in a fixed order. Formatting with "view" and "X" gives "Nespracované
     * view typu: X". Swapping the arguments swaps the words in the sentence, because the position
     * in the argument array, not a name, selects each value.
     */
    public static final String MD_UNHANDLED_OBJ_OF_TYPE =
            "MD_UNHANDLED_OBJ_OF_TYPE";

    public static final String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR";

    public static final String OBI_SAW_SVS_UNSUPPORTED_TYPE =
            "OBI_SAW_SVS_UNSUPPORTED_TYPE";

    public static final String EXPR_COMP_OPER_ENUM_GREATER_OR_EQ =
            "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ";

    public static final String MD_TYPE_PRESENTATION_COLUMN =
            "MD_TYPE_PRESENTATION_COLUMN";

    /**
     * Fixed text with no placeholder, so any arguments given to a formatter are ignored.
     */
    public static final String OBI_INVOCATION_ERR = "OBI_INVOCATION_ERR";

    public static final String MD_TYPE_FOLDER = "MD_TYPE_FOLDER";

    /**
     * {0} receives the string a line was expected to begin with. For example, "BEGIN" yields
     * "Riadok by mal začínať reťazcom BEGIN".
     */
    public static final String OBI_SAW_SVS_EXPECTING_START_STRING =
            "OBI_SAW_SVS_EXPECTING_START_STRING";

    public static final String MD_TYPE_PRESENTATION_COLUMN_LEVEL =
            "MD_TYPE_PRESENTATION_COLUMN_LEVEL";

    public static final String DM_INVALID_MODEL = "DM_INVALID_MODEL";

    public static final String MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW =
            "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW";

    /**
     * One argument in {0} at the end of the text, filled with the unrecognized type.
     */
    public static final String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR =
            "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR";

    public static final String MD_TYPE_TARGET_LIST_VIEW =
            "MD_TYPE_TARGET_LIST_VIEW";

    public static final String MD_COL_INTER_ENUM_CLIENT_EVENT =
            "MD_COL_INTER_ENUM_CLIENT_EVENT";

    public static final String EXPR_RANK_OPER_ENUM_BOTTOM =
            "EXPR_RANK_OPER_ENUM_BOTTOM";

    public static final String MD_TYPE_NO_RESULT_VIEW = "MD_TYPE_NO_RESULT_VIEW";

    public static final String EXPR_COMP_OPER_ENUM_NOT_NULL =
            "EXPR_COMP_OPER_ENUM_NOT_NULL";

    /**
     * Distinct from MD_INVALID_XML below. Both take one argument, but their texts differ, so the
     * key chosen decides whether the metadata wording appears.
     */
    public static final String INVALID_XML = "INVALID_XML";

    public static final String SC_INVALID_USER_PSWD = "SC_INVALID_USER_PSWD";

    public static final String OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR =
            "OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR";

    public static final String MD_TYPE_TRELLIS_VIEW = "MD_TYPE_TRELLIS_VIEW";

    public static final String MD_TYPE_NESTED_REQUEST_VIEW =
            "MD_TYPE_NESTED_REQUEST_VIEW";

    public static final String OBI_METADATA_SVS_ERROR = "OBI_METADATA_SVS_ERROR";

    public static final String MD_TYPE_PIVOT_TABLE_VIEW =
            "MD_TYPE_PIVOT_TABLE_VIEW";

    public static final String EXPR_COMP_OPER_ENUM_NULL = "EXPR_COMP_OPER_ENUM_NULL";


    public static final String MD_TYPE_BRIEFING_BOOK = "MD_TYPE_BRIEFING_BOOK";

    /**
     * Takes two folder arguments. With "/a" and "/b" the formatted text reads "Priečinok /a sa
     * nenachádza v rámci /b". The single-argument SEARCH_FOLDER_NOT_SHARED_FOLDER covers the case
     * of the shared folder.
     */
    public static final String SEARCH_FOLDER_NOT_UNDER_FOLDER =
            "SEARCH_FOLDER_NOT_UNDER_FOLDER";

    /**
     * Fixed label, like the other MD_COL_INTER_ENUM_ entries.
     */
    public static final String MD_COL_INTER_ENUM_WRITEBACK =
            "MD_COL_INTER_ENUM_WRITEBACK";

    public static final String MD_COL_INTER_ENUM_ACTION = "MD_COL_INTER_ENUM_ACTION";

    public static final String MD_TYPE_PRESENTATION_TABLE =
            "MD_TYPE_PRESENTATION_TABLE";

    public static final String EXPR_LIST_OPER_ENUM_NOT_LIKE =
            "EXPR_LIST_OPER_ENUM_NOT_LIKE";

    public static final String EXPR_COMP_OPER_ENUM_EQUAL =
            "EXPR_COMP_OPER_ENUM_EQUAL";

    public static final String MD_TYPE_GLOBAL_FILTER_PROMPT =
            "MD_TYPE_GLOBAL_FILTER_PROMPT";

    public static final String MD_TYPE_BISEARCH_OBJECT =
            "MD_TYPE_BISEARCH_OBJECT";

    public static final String OBI_METADATA_SVS_CATALOG_OBJ_EXISTS =
            "OBI_METADATA_SVS_CATALOG_OBJ_EXISTS";

    public static final String OBI_QUERY_SVS_ERROR = "OBI_QUERY_SVS_ERROR";

    /**
     * The EXPR_LIST_OPER_ENUM_ texts, like the comparison ones, are lowercase phrases with no
     * arguments.
     */
    public static final String EXPR_LIST_OPER_ENUM_CONTAINS_ALL =
            "EXPR_LIST_OPER_ENUM_CONTAINS_ALL";

    public static final String EXPR_RANK_OPER_ENUM_TOP = "EXPR_RANK_OPER_ENUM_TOP";

    public static final String EXPR_LIST_OPER_ENUM_ENDS_WITH =
            "EXPR_LIST_OPER_ENUM_ENDS_WITH";


    /**
     * One argument in {0}. The table value for this key ends with a space after the placeholder,
     * and getString returns the text exactly as written there.
     */
    public static final String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE";

    public static final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU =
            "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";


    /**
     * The delimiter goes in {0} and the searched text in {1}. For example, ";" and "abc" produce
     * "Oddeľovač ; sa v abc nenašiel".
     */
    public static final String OBI_SAW_SVS_EXPECTING_DELIM =
            "OBI_SAW_SVS_EXPECTING_DELIM";

    public static final String MD_TYPE_DVT_MICRO_CHART_VIEW =
            "MD_TYPE_DVT_MICRO_CHART_VIEW";

    /**
     * This is the only EXPR_SPEC_ key in the table, and its text has no placeholder.
     */
    public static final String EXPR_SPEC_OPER_ENUM_PROMPTED =
            "EXPR_SPEC_OPER_ENUM_PROMPTED";

    public static final String MD_TYPE_SAVED_REGULAR_COLUMN =
            "MD_TYPE_SAVED_REGULAR_COLUMN";

    public static final String MD_TYPE_SEGMENT_VIEW = "MD_TYPE_SEGMENT_VIEW";

    public static final String MD_TYPE_TREEMAP_VIEW = "MD_TYPE_TREEMAP_VIEW";


    /**
     * Fixed text. The nearby OBI_SAW_SVS_DATAMODEL_ keys for source, view and view id are separate
     * rows with their own fixed texts.
     */
    public static final String OBI_SAW_SVS_DATAMODEL_ERROR =
            "OBI_SAW_SVS_DATAMODEL_ERROR";

    public static final String DM_INVALID_COLUMN = "DM_INVALID_COLUMN";

    public static final String EXPR_LIST_OPER_ENUM_NOT_IN =
            "EXPR_LIST_OPER_ENUM_NOT_IN";

    public static final String DM_INVALID_SA = "DM_INVALID_SA";

    /**
     * One argument in {0}, placed after the colon. For example, "abc" produces "Neplatné XML pre
     * objekt metadát: abc".
     */
    public static final String MD_INVALID_XML = "MD_INVALID_XML";

    public static final String MD_MISSING_ID = "MD_MISSING_ID";

    /**
     * Fixed text with no placeholder, like most OBI_..._SVS_ERROR keys.
     */
    public static final String OBI_METADATA_RESOLVER_SVS_ERROR =
            "OBI_METADATA_RESOLVER_SVS_ERROR";

    public static final String MD_COL_INTER_ENUM_NONE = "MD_COL_INTER_ENUM_NONE";

    public static final String OBI_EXPORT_SVS_ERROR = "OBI_EXPORT_SVS_ERROR";

    public static final String MD_TYPE_DASHBOARD_ACTION_LINK =
            "MD_TYPE_DASHBOARD_ACTION_LINK";

    public static final String OBI_SECURITY_SVS_ERROR = "OBI_SECURITY_SVS_ERROR";

    public static final String MD_TYPE_SWITCH_GROUP_COLUMN =
            "MD_TYPE_SWITCH_GROUP_COLUMN";

    public static final String MD_TYPE_COLUMN_SELECTOR_VIEW =
            "MD_TYPE_COLUMN_SELECTOR_VIEW";

    public static final String EXPR_LIST_OPER_ENUM_BEGIN_WITH =
            "EXPR_LIST_OPER_ENUM_BEGIN_WITH";

    /**
     * Together with the greater, equal and null variants, this completes the set of comparison
     * phrases, none of which take an argument.
     */
    public static final String EXPR_COMP_OPER_ENUM_LESS =
            "EXPR_COMP_OPER_ENUM_LESS";

    public static final String MD_TYPE_PROJECT = "MD_TYPE_PROJECT";


    public static final String MD_TYPE_REPORT = "MD_TYPE_REPORT";

    /**
     * This key and EXPR_LIST_OPER_ENUM_NOT_IN are a pair of opposite phrases. Both are fixed
     * texts.
     */
    public static final String EXPR_LIST_OPER_ENUM_IN = "EXPR_LIST_OPER_ENUM_IN";

    public static final String EXPR_LIST_OPER_ENUM_NOT_CONTAINS =
            "EXPR_LIST_OPER_ENUM_NOT_CONTAINS";

    /**
     * Fixed text with no placeholder. The mismatching ids or types are not inserted into this
     * message.
     */
    public static final String OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR =
            "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR";

    public static final String MD_TYPE_MAP_VIEW = "MD_TYPE_MAP_VIEW";

    public static final String MD_TYPE_VIEW_SELECTOR_VIEW =
            "MD_TYPE_VIEW_SELECTOR_VIEW";

    public static final String MD_TYPE_TABLE_VIEW = "MD_TYPE_TABLE_VIEW";

    public static final String EXPR_COMP_OPER_ENUM_GREATER =
            "EXPR_COMP_OPER_ENUM_GREATER";

    public static final String OBI_SVS_ERROR = "OBI_SVS_ERROR";

    /**
     * One argument in {0} names the type whose object could not be created, for example "Chyba pri
     * vytváraní objektu typu: Zostava".
     */
    public static final String MD_ERROR_CREATE_OBJ_OF_TYPE =
            "MD_ERROR_CREATE_OBJ_OF_TYPE";


    public static final String DM_INVALID_COLUMN_FORMULA =
            "DM_INVALID_COLUMN_FORMULA";

    public static final String MD_TYPE_DASHBOARD_SECTION =
            "MD_TYPE_DASHBOARD_SECTION";

    public static final String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";

    public static final String MD_TYPE_DASHBOARD_PROMPT =
            "MD_TYPE_DASHBOARD_PROMPT";

    /**
     * The whole text is a short prefix plus {0}, so the detail passed as the first argument
     * carries most of the message.
     */
    public static final String MD_ERROR = "MD_ERROR";

    /**
     * One argument in {0}, at the end after the colon.
     */
    public static final String MD_INVALID_TYPE = "MD_INVALID_TYPE";

    /**
     * The last key. A new message needs a row in contents and, if callers should refer to it by
     * name, a constant here holding the identical string. If texts go through MessageFormat, a
     * single quote in a new value starts a quoted section and must be written as two quotes to
     * appear. None of the current texts contain one.
     */
    public static final String EXPR_COMP_OPER_ENUM_NOT_EQ =
            "EXPR_COMP_OPER_ENUM_NOT_EQ";
}
