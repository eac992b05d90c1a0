/*
 * Supplies localized message and label text for the "el" language through the standard
 * ResourceBundle mechanism. ResourceBundle.getBundle picks this class by its "_el" suffix when the
 * requested locale's language is el, for example for both el and el_GR unless a more specific
 * class is found first. ListResourceBundle calls getContents once and copies the key/value pairs
 * into its own lookup table. It then answers getString from that table, falling back to any parent
 * bundle the loader attaches. The public String constants let callers name keys without typing
 * literals, and each constant's value is its own name, which is also a key in that table.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass, the class only has to supply the pairs; lookup, caching, key
 * enumeration through getKeys and parent fallback are all inherited. A getString call for a key
 * that is absent here and in every parent ends in MissingResourceException, so any key used in
 * code must exist somewhere in the chain. Every value in the table is a String, so getString,
 * which casts the looked-up object to String, works for every key here. getStringArray on any of
 * these keys would fail with ClassCastException instead.
 */
public class JBIPSSvsBundle_el extends ListResourceBundle {
    /**
     * ResourceBundle.getBundle finds bundle classes by name and creates them through a public
     * no-argument constructor, so this constructor has to stay public and parameterless. Adding
     * required arguments or narrowing its access would make the loader unable to use this class
     * and fall back to a less specific bundle. The constructor does no work of its own because all
     * the data lives in the static contents array.
     */
    public JBIPSSvsBundle_el() {
    }

    /**
     * Called by ListResourceBundle, not by application code, the first time a lookup needs the
     * table. Each inner array must hold a String key at index 0 and a non-null value at index 1.
     * The inherited loader casts the key to String and throws NullPointerException on a null key
     * or value, so one malformed row stops the whole bundle from loading, not just that entry.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the shared static array itself rather than building a new one. The inherited
        // lookup table is built from it once and then cached along with the bundle instance, so
        // editing the array at run time would not change what getString returns for a bundle that
        // is already loaded.
        return contents;
    }

    /**
     * Rows pair a key with its display text, written as Unicode escapes so the source stays ASCII;
     * the compiler turns each escape into the real character. Row order carries no meaning for
     * lookup, since rows go into a hash table. If a key appeared twice, the later row would
     * silently replace the earlier one. Several values carry numbered placeholders such as {0} and
     * {1} in java.text.MessageFormat syntax. getString returns these patterns unfilled, so a
     * caller wanting the finished sentence has to format the pattern with its arguments.
     */
    static final Object[][] contents = {
        { "SEARCH_FOLDER_NOT_SHARED_FOLDER", "\u039f \u03c6\u03ac\u03ba\u03b5\u03bb\u03bf\u03c2 {0} \u03b4\u03b5\u03bd \u03b2\u03c1\u03af\u03c3\u03ba\u03b5\u03c4\u03b1\u03b9 \u03c3\u03b5 \u03ba\u03bf\u03b9\u03bd\u03cc\u03c7\u03c1\u03b7\u03c3\u03c4\u03bf \u03c6\u03ac\u03ba\u03b5\u03bb\u03bf" },
        { "MD_TYPE_VIZ_CHART_VIEW", "\u0393\u03c1\u03ac\u03c6\u03b7\u03bc\u03b1 Viz" },
        { "MD_TYPE_TITLE_VIEW", "\u03a4\u03af\u03c4\u03bb\u03bf\u03c2" },
        { "MD_TYPE_GLOBAL_FILTER_VIEW", "\u039c\u03ae\u03bd\u03c5\u03bc\u03b1 \u03c0\u03c1\u03bf\u03c4\u03c1\u03bf\u03c0\u03ae\u03c2" },
        { "MD_TYPE_HEADLINE_VIEW", "\u03a4\u03bc\u03ae\u03bc\u03b1 \u03c0\u03b1\u03c1\u03ac\u03b8\u03b5\u03c3\u03b7\u03c2 \u03b1\u03c0\u03cc\u03b4\u03bf\u03c3\u03b7\u03c2" },
        { "OBI_RPDMETADATA_SVS_ODBC_ERROR", "\u03a3\u03c6\u03ac\u03bb\u03bc\u03b1 ODBC" },
        { "MD_TYPE_DASHBOARD_FOLDER", "\u03a6\u03ac\u03ba\u03b5\u03bb\u03bf\u03c2 Dashboard" },
        { "MD_TYPE_DVT_FUNNEL_VIEW", "\u03a7\u03bf\u03ac\u03bd\u03b7" },
        { "OBI_TAG_SVS_ERROR", "\u03a3\u03c6\u03ac\u03bb\u03bc\u03b1 \u03c5\u03c0\u03b7\u03c1\u03b5\u03c3\u03af\u03b1\u03c2 \u03b5\u03c4\u03b9\u03ba\u03b5\u03c4\u03ce\u03bd" },
        { "MD_COL_INTER_ENUM_DRILL", "\u0391\u03bd\u03ac\u03c0\u03c4\u03c5\u03be\u03b7" },
        { "OBI_INTERACTION_SVS_ERROR", "\u03a3\u03c6\u03ac\u03bb\u03bc\u03b1 \u03c5\u03c0\u03b7\u03c1\u03b5\u03c3\u03af\u03b1\u03c2 \u03b1\u03bb\u03bb\u03b7\u03bb\u03b5\u03c0\u03af\u03b4\u03c1\u03b1\u03c3\u03b7\u03c2" },
        { "MD_TYPE_FILTER", "\u03a6\u03af\u03bb\u03c4\u03c1\u03bf" },
        { "EXPR_COMP_OPER_ENUM_LESS_OR_EQ", "\u03b5\u03af\u03bd\u03b1\u03b9 \u03bc\u03b9\u03ba\u03c1\u03cc\u03c4\u03b5\u03c1\u03bf \u03b1\u03c0\u03cc \u03ae \u03af\u03c3\u03bf \u03bc\u03b5" },
        { "MD_CATALOG_ROOT", "\u03a1\u03af\u03b6\u03b1 \u03ba\u03b1\u03c4\u03b1\u03bb\u03cc\u03b3\u03bf\u03c5" },
        { "EXPR_COMP_OPER_ENUM_BETWEEN", "\u03b5\u03af\u03bd\u03b1\u03b9 \u03bc\u03b5\u03c4\u03b1\u03be\u03cd" },
        { "MD_TYPE_REGULAR_COLUMN", "\u039a\u03b1\u03bd\u03bf\u03bd\u03b9\u03ba\u03ae \u03c3\u03c4\u03ae\u03bb\u03b7" },
        { "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH", "\u039c\u03b7 \u03ad\u03b3\u03ba\u03c5\u03c1\u03b7 \u03b4\u03b9\u03b1\u03b4\u03c1\u03bf\u03bc\u03ae \u03b3\u03b9\u03b1 \u03c4\u03bf \u03b1\u03bd\u03c4\u03b9\u03ba\u03b5\u03af\u03bc\u03b5\u03bd\u03bf \u03ba\u03b1\u03c4\u03b1\u03bb\u03cc\u03b3\u03bf\u03c5" },
        { "MD_TYPE_DVT_CHART_VIEW", "\u0393\u03c1\u03ac\u03c6\u03b7\u03bc\u03b1" },
        { "MD_TYPE_DERIVED_COLUMN", "\u03a0\u03b1\u03c1\u03b1\u03b3\u03cc\u03bc\u03b5\u03bd\u03b7 \u03c3\u03c4\u03ae\u03bb\u03b7" },
        { "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE", "\u039c\u03b7 \u03ad\u03b3\u03ba\u03c5\u03c1\u03bf\u03c2 \u03c4\u03cd\u03c0\u03bf\u03c2 \u03b3\u03b9\u03b1 \u03c4\u03bf \u03b1\u03bd\u03c4\u03b9\u03ba\u03b5\u03af\u03bc\u03b5\u03bd\u03bf \u03ba\u03b1\u03c4\u03b1\u03bb\u03cc\u03b3\u03bf\u03c5" },
        { "OBI_SECURITY_SVS_OPSS_ERROR", "\u03a3\u03c6\u03ac\u03bb\u03bc\u03b1 OPSS" },
        { "OBI_SAW_SVS_DATAMODEL_VIEW_ERROR", "\u0394\u03b5\u03bd \u03ad\u03c7\u03b5\u03b9 \u03ba\u03b1\u03b8\u03bf\u03c1\u03b9\u03c3\u03c4\u03b5\u03af \u03c0\u03c1\u03bf\u03b2\u03bf\u03bb\u03ae." },
        { "MD_TYPE_ANALYZER_VIEW", "\u0395\u03c1\u03b3\u03b1\u03bb\u03b5\u03af\u03bf \u03b1\u03bd\u03ac\u03bb\u03c5\u03c3\u03b7\u03c2" },
        { "OBI_RPDMETADATA_SVS_ERROR", "\u03a3\u03c6\u03ac\u03bb\u03bc\u03b1 RPD" },
        { "MD_TYPE_HIERARCHICAL_COLUMN", "\u0399\u03b5\u03c1\u03b1\u03c1\u03c7\u03b9\u03ba\u03ae \u03c3\u03c4\u03ae\u03bb\u03b7" },
        { "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML", "\u039c\u03b7 \u03ad\u03b3\u03ba\u03c5\u03c1\u03bf\u03c2 \u03ba\u03ce\u03b4\u03b9\u03ba\u03b1\u03c2 xml \u03b3\u03b9\u03b1 \u03c4\u03bf \u03b1\u03bd\u03c4\u03b9\u03ba\u03b5\u03af\u03bc\u03b5\u03bd\u03bf \u03ba\u03b1\u03c4\u03b1\u03bb\u03cc\u03b3\u03bf\u03c5" },
        { "MD_TYPE_TICKER_VIEW", "\u039a\u03c5\u03bb\u03b9\u03cc\u03bc\u03b5\u03bd\u03bf \u03bc\u03ae\u03bd\u03c5\u03bc\u03b1" },
        { "MD_TYPE_HTML_VIEW", "HTML" },
        { "MD_UNABLE_TO_FETCH", "\u0394\u03b5\u03bd \u03b5\u03af\u03bd\u03b1\u03b9 \u03b4\u03c5\u03bd\u03b1\u03c4\u03ae \u03b7 \u03bb\u03ae\u03c8\u03b7 \u03bc\u03b5\u03c4\u03b1\u03b4\u03b5\u03b4\u03bf\u03bc\u03ad\u03bd\u03c9\u03bd \u03b3\u03b9\u03b1: {0}" },
        { "MD_TYPE_DASHBOARD", "Dashboard" },
        { "MD_SHARED_FOLDERS", "\u039a\u03bf\u03b9\u03bd\u03cc\u03c7\u03c1\u03b7\u03c3\u03c4\u03bf\u03b9 \u03c6\u03ac\u03ba\u03b5\u03bb\u03bf\u03b9" },
        { "MD_UNHANDLED_TYPE", "\u03a4\u03cd\u03c0\u03bf\u03c2 \u03c7\u03c9\u03c1\u03af\u03c2 \u03b4\u03c5\u03bd\u03b1\u03c4\u03cc\u03c4\u03b7\u03c4\u03b1 \u03c7\u03b5\u03b9\u03c1\u03b9\u03c3\u03bc\u03bf\u03cd: {0}" },
        { "MD_TYPE_SUBJECT_AREA", "\u03a0\u03b5\u03c1\u03b9\u03bf\u03c7\u03ae \u03b8\u03ad\u03bc\u03b1\u03c4\u03bf\u03c2" },
        { "OBI_SECURITY_SVS_LOGIN_FAILED", "\u0397 \u03c3\u03cd\u03bd\u03b4\u03b5\u03c3\u03b7 \u03b1\u03c0\u03ad\u03c4\u03c5\u03c7\u03b5" },
        { "MD_TYPE_NARRATIVE_VIEW", "\u0395\u03c0\u03b5\u03be\u03b7\u03b3\u03b7\u03bc\u03b1\u03c4\u03b9\u03ba\u03cc \u03ba\u03b5\u03af\u03bc\u03b5\u03bd\u03bf" },
        { "EXPR_LIST_OPER_ENUM_CONTAINS_ANY", "\u03c0\u03b5\u03c1\u03b9\u03bb\u03b1\u03bc\u03b2\u03ac\u03bd\u03b5\u03b9 \u03bf\u03c0\u03bf\u03b9\u03bf\u03b4\u03ae\u03c0\u03bf\u03c4\u03b5" },
        { "MD_TYPE_SELECTION_VIEW", "\u0395\u03c0\u03b9\u03bb\u03bf\u03b3\u03ae" },
        { "EXPR_LIST_OPER_ENUM_LIKE", "\u03b5\u03af\u03bd\u03b1\u03b9 LIKE (\u03c3\u03c5\u03bc\u03c6\u03c9\u03bd\u03af\u03b1 \u03c0\u03c1\u03bf\u03c4\u03cd\u03c0\u03bf\u03c5)" },
        { "MD_TYPE_SQL_VIEW", "SQL" },
        { "OBI_COMPONENT_SVS_ERROR", "\u03a3\u03c6\u03ac\u03bb\u03bc\u03b1 \u03c5\u03c0\u03b7\u03c1\u03b5\u03c3\u03af\u03b1\u03c2 \u03c3\u03c5\u03c3\u03c4\u03b1\u03c4\u03b9\u03ba\u03bf\u03cd" },
        { "MD_TYPE_DASHBOARD_PAGE", "\u03a3\u03b5\u03bb\u03af\u03b4\u03b1 Dashboard" },
        { "MD_TYPE_FILTERS_VIEW", "\u03a6\u03af\u03bb\u03c4\u03c1\u03b1" },
        { "OBI_METADATA_SVS_CATALOG_OBJ_MISSING", "\u03a4\u03bf \u03b1\u03bd\u03c4\u03b9\u03ba\u03b5\u03af\u03bc\u03b5\u03bd\u03bf \u03ba\u03b1\u03c4\u03b1\u03bb\u03cc\u03b3\u03bf\u03c5 \u03b4\u03b5\u03bd \u03c5\u03c0\u03ac\u03c1\u03c7\u03b5\u03b9." },
        { "MD_TYPE_SAVED_COLUMN", "\u0391\u03c0\u03bf\u03b8\u03b7\u03ba\u03b5\u03c5\u03bc\u03ad\u03bd\u03b7 \u03c3\u03c4\u03ae\u03bb\u03b7" },
        { "MD_TYPE_LEGEND_VIEW", "\u03a5\u03c0\u03cc\u03bc\u03bd\u03b7\u03bc\u03b1" },
        { "DM_INVALID_CORRELATION_ID", "\u039c\u03b7 \u03ad\u03b3\u03ba\u03c5\u03c1\u03bf \u03b1\u03bd\u03b1\u03b3\u03bd\u03c9\u03c1\u03b9\u03c3\u03c4\u03b9\u03ba\u03cc \u03c3\u03c5\u03c3\u03c7\u03ad\u03c4\u03b9\u03c3\u03b7\u03c2: {0}" },
        { "MD_TYPE_PROJECT_INTERNAL", "\u0388\u03c1\u03b3\u03bf (\u0395\u03c3\u03c9\u03c4\u03b5\u03c1\u03b9\u03ba\u03cc)" },
        { "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED", "\u0386\u03c1\u03bd\u03b7\u03c3\u03b7 \u03c0\u03c1\u03cc\u03c3\u03b2\u03b1\u03c3\u03b7\u03c2 \u03b3\u03b9\u03b1 \u03c4\u03bf \u03b1\u03bd\u03c4\u03b9\u03ba\u03b5\u03af\u03bc\u03b5\u03bd\u03bf \u03ba\u03b1\u03c4\u03b1\u03bb\u03cc\u03b3\u03bf\u03c5" },
        { "OBI_DATAMODEL_SVS_ERROR", "\u03a3\u03c6\u03ac\u03bb\u03bc\u03b1 \u03b1\u03b9\u03c4\u03ae\u03bc\u03b1\u03c4\u03bf\u03c2 \u03c5\u03c0\u03b7\u03c1\u03b5\u03c3\u03af\u03b1\u03c2 \u03bc\u03bf\u03bd\u03c4\u03ad\u03bb\u03bf\u03c5 \u03b4\u03b5\u03b4\u03bf\u03bc\u03ad\u03bd\u03c9\u03bd: {0}" },
        { "OBI_MSGDB_SVS_ERROR", "\u03a3\u03c6\u03ac\u03bb\u03bc\u03b1 \u03c5\u03c0\u03b7\u03c1\u03b5\u03c3\u03af\u03b1\u03c2 Msgdb" },
        { "MD_TYPE_COMPOUND_VIEW", "\u03a3\u03cd\u03bd\u03b8\u03b5\u03c4\u03b7 \u03c0\u03c1\u03bf\u03b2\u03bf\u03bb\u03ae" },
        { "OBI_SAW_SVS_UNEXPECTED_EOF", "\u039c\u03b7 \u03b1\u03bd\u03b1\u03bc\u03b5\u03bd\u03cc\u03bc\u03b5\u03bd\u03bf \u03c4\u03ad\u03bb\u03bf\u03c2 \u03b1\u03c1\u03c7\u03b5\u03af\u03bf\u03c5 (EOF)" },
        { "MD_TYPE_BIP_OBJECT", "\u0391\u03bd\u03c4\u03b9\u03ba\u03b5\u03af\u03bc\u03b5\u03bd\u03bf BIP" },
        { "MD_COL_INTER_ENUM_DEFAULT", "\u03a0\u03c1\u03bf\u03b5\u03c0\u03b9\u03bb\u03bf\u03b3\u03ae" },
        { "MD_UNHANDLED_OBJ_OF_TYPE", "{0} \u03c7\u03c9\u03c1\u03af\u03c2 \u03b4\u03c5\u03bd\u03b1\u03c4\u03cc\u03c4\u03b7\u03c4\u03b1 \u03c7\u03b5\u03b9\u03c1\u03b9\u03c3\u03bc\u03bf\u03cd \u03bc\u03b5 \u03c4\u03cd\u03c0\u03bf: {1}" },
        { "OBI_SEARCH_SVS_ERROR", "\u03a3\u03c6\u03ac\u03bb\u03bc\u03b1 \u03c5\u03c0\u03b7\u03c1\u03b5\u03c3\u03af\u03b1\u03c2 \u03b1\u03bd\u03b1\u03b6\u03ae\u03c4\u03b7\u03c3\u03b7\u03c2" },
        { "OBI_SAW_SVS_UNSUPPORTED_TYPE", "\u039c\u03b7 \u03c5\u03c0\u03bf\u03c3\u03c4\u03b7\u03c1\u03b9\u03b6\u03cc\u03bc\u03b5\u03bd\u03bf\u03c2 \u03c4\u03cd\u03c0\u03bf\u03c2 {0}" },
        { "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ", "\u03b5\u03af\u03bd\u03b1\u03b9 \u03bc\u03b5\u03b3\u03b1\u03bb\u03cd\u03c4\u03b5\u03c1\u03bf \u03b1\u03c0\u03cc \u03ae \u03af\u03c3\u03bf \u03bc\u03b5" },
        { "MD_TYPE_PRESENTATION_COLUMN", "\u03a3\u03c4\u03ae\u03bb\u03b7 \u03c0\u03b1\u03c1\u03bf\u03c5\u03c3\u03af\u03b1\u03c3\u03b7\u03c2" },
        { "OBI_INVOCATION_ERR", "\u03a3\u03c6\u03ac\u03bb\u03bc\u03b1 \u03ba\u03bb\u03ae\u03c3\u03b7\u03c2 \u03c5\u03c0\u03b7\u03c1\u03b5\u03c3\u03af\u03b1\u03c2" },
        { "MD_TYPE_FOLDER", "\u03a6\u03ac\u03ba\u03b5\u03bb\u03bf\u03c2" },
        { "OBI_SAW_SVS_EXPECTING_START_STRING", "\u0397 \u03b3\u03c1\u03b1\u03bc\u03bc\u03ae \u03b8\u03b1 \u03c0\u03c1\u03ad\u03c0\u03b5\u03b9 \u03bd\u03b1 \u03b1\u03c1\u03c7\u03af\u03b6\u03b5\u03b9 \u03bc\u03b5 \u03c4\u03b7 \u03c3\u03c5\u03bc\u03b2\u03bf\u03bb\u03bf\u03c3\u03b5\u03b9\u03c1\u03ac {0}" },
        { "MD_TYPE_PRESENTATION_COLUMN_LEVEL", "\u0395\u03c0\u03af\u03c0\u03b5\u03b4\u03bf \u03c3\u03c4\u03ae\u03bb\u03b7\u03c2 \u03c0\u03b1\u03c1\u03bf\u03c5\u03c3\u03af\u03b1\u03c3\u03b7\u03c2" },
        { "DM_INVALID_MODEL", "\u039c\u03b7 \u03ad\u03b3\u03ba\u03c5\u03c1\u03bf \u03bc\u03bf\u03bd\u03c4\u03ad\u03bb\u03bf \u03b4\u03b5\u03b4\u03bf\u03bc\u03ad\u03bd\u03c9\u03bd" },
        { "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW", "\u03a3\u03c5\u03bb\u03bb\u03bf\u03b3\u03ae \u03b5\u03bb\u03ad\u03b3\u03c7\u03bf\u03c5 \u03c6\u03af\u03bb\u03c4\u03c1\u03bf\u03c5" },
        { "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR", "\u0386\u03b3\u03bd\u03c9\u03c3\u03c4\u03bf\u03c2 \u03c4\u03cd\u03c0\u03bf\u03c2 \u03c0\u03c1\u03bf\u03ad\u03bb\u03b5\u03c5\u03c3\u03b7\u03c2: {0}" },
        { "MD_TYPE_TARGET_LIST_VIEW", "\u039b\u03af\u03c3\u03c4\u03b1 \u03c0\u03c1\u03bf\u03bf\u03c1\u03b9\u03c3\u03bc\u03bf\u03cd" },
        { "MD_COL_INTER_ENUM_CLIENT_EVENT", "\u0391\u03c0\u03bf\u03c3\u03c4\u03bf\u03bb\u03ae \u03ba\u03cd\u03c1\u03b9\u03c9\u03bd/\u03bb\u03b5\u03c0\u03c4\u03bf\u03bc\u03b5\u03c1\u03b5\u03b9\u03b1\u03ba\u03ce\u03bd \u03c3\u03c5\u03bc\u03b2\u03ac\u03bd\u03c4\u03c9\u03bd" },
        { "EXPR_RANK_OPER_ENUM_BOTTOM", "\u03ad\u03c7\u03b5\u03b9 \u03ba\u03b1\u03c4\u03b1\u03c4\u03b1\u03c7\u03c4\u03b5\u03af \u03c4\u03b5\u03bb\u03b5\u03c5\u03c4\u03b1\u03af\u03bf" },
        { "MD_TYPE_NO_RESULT_VIEW", "\u0394\u03b5\u03bd \u03c5\u03c0\u03ac\u03c1\u03c7\u03bf\u03c5\u03bd \u03b1\u03c0\u03bf\u03c4\u03b5\u03bb\u03ad\u03c3\u03bc\u03b1\u03c4\u03b1" },
        { "EXPR_COMP_OPER_ENUM_NOT_NULL", "\u03b4\u03b5\u03bd \u03b5\u03af\u03bd\u03b1\u03b9 null" },
        { "INVALID_XML", "\u039c\u03b7 \u03ad\u03b3\u03ba\u03c5\u03c1\u03bf XML {0}" },
        { "SC_INVALID_USER_PSWD", "\u039c\u03b7 \u03ad\u03b3\u03ba\u03c5\u03c1\u03bf \u03cc\u03bd\u03bf\u03bc\u03b1 \u03c7\u03c1\u03ae\u03c3\u03c4\u03b7 \u03ae/\u03ba\u03b1\u03b9 \u03ba\u03c9\u03b4\u03b9\u03ba\u03cc\u03c2 \u03c0\u03c1\u03cc\u03c3\u03b2\u03b1\u03c3\u03b7\u03c2" },
        { "OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR", "\u0394\u03b5\u03bd \u03ad\u03c7\u03b5\u03b9 \u03ba\u03b1\u03b8\u03bf\u03c1\u03b9\u03c3\u03c4\u03b5\u03af \u03b7 \u03c0\u03c1\u03bf\u03ad\u03bb\u03b5\u03c5\u03c3\u03b7 \u03c4\u03bf\u03c5 \u03bc\u03bf\u03bd\u03c4\u03ad\u03bb\u03bf\u03c5 \u03b4\u03b5\u03b4\u03bf\u03bc\u03ad\u03bd\u03c9\u03bd." },
        { "MD_TYPE_TRELLIS_VIEW", "\u03a0\u03c1\u03bf\u03b2\u03bf\u03bb\u03ae \u03c0\u03bb\u03ad\u03b3\u03bc\u03b1\u03c4\u03bf\u03c2" },
        { "MD_TYPE_NESTED_REQUEST_VIEW", "\u0388\u03bd\u03b8\u03b5\u03c4\u03b7 \u03b1\u03af\u03c4\u03b7\u03c3\u03b7" },
        { "OBI_METADATA_SVS_ERROR", "\u03a3\u03c6\u03ac\u03bb\u03bc\u03b1 \u03c5\u03c0\u03b7\u03c1\u03b5\u03c3\u03af\u03b1\u03c2 \u03bc\u03b5\u03c4\u03b1\u03b4\u03b5\u03b4\u03bf\u03bc\u03ad\u03bd\u03c9\u03bd" },
        { "MD_TYPE_PIVOT_TABLE_VIEW", "\u03a3\u03c5\u03b3\u03ba\u03b5\u03bd\u03c4\u03c1\u03c9\u03c4\u03b9\u03ba\u03cc\u03c2 \u03c0\u03af\u03bd\u03b1\u03ba\u03b1\u03c2" },
        { "EXPR_COMP_OPER_ENUM_NULL", "\u03b5\u03af\u03bd\u03b1\u03b9 null" },
        { "MD_TYPE_BRIEFING_BOOK", "\u0395\u03bd\u03b7\u03bc\u03b5\u03c1\u03c9\u03c4\u03b9\u03ba\u03cc \u03b2\u03b9\u03b2\u03bb\u03af\u03bf" },
        { "SEARCH_FOLDER_NOT_UNDER_FOLDER", "\u039f \u03c6\u03ac\u03ba\u03b5\u03bb\u03bf\u03c2 {0} \u03b4\u03b5\u03bd \u03b2\u03c1\u03af\u03c3\u03ba\u03b5\u03c4\u03b1\u03b9 \u03c3\u03c4\u03bf {1}" },
        { "MD_COL_INTER_ENUM_WRITEBACK", "\u039f\u03c1\u03b9\u03c3\u03c4\u03b9\u03ba\u03bf\u03c0\u03bf\u03af\u03b7\u03c3\u03b7 \u03b5\u03b3\u03b3\u03c1\u03b1\u03c6\u03ae\u03c2" },
        { "MD_COL_INTER_ENUM_ACTION", "\u039c\u03b5\u03c4\u03ac\u03b2\u03b1\u03c3\u03b7 \u03c3\u03b5 \u03c3\u03c5\u03bd\u03b1\u03bb\u03bb\u03b1\u03b3\u03ae" },
        { "MD_TYPE_PRESENTATION_TABLE", "\u03a0\u03af\u03bd\u03b1\u03ba\u03b1\u03c2 \u03c0\u03b1\u03c1\u03bf\u03c5\u03c3\u03af\u03b1\u03c3\u03b7\u03c2" },
        { "EXPR_LIST_OPER_ENUM_NOT_LIKE", "\u03b4\u03b5\u03bd \u03b5\u03af\u03bd\u03b1\u03b9 LIKE (\u03c3\u03c5\u03bc\u03c6\u03c9\u03bd\u03af\u03b1 \u03c0\u03c1\u03bf\u03c4\u03cd\u03c0\u03bf\u03c5)" },
        { "EXPR_COMP_OPER_ENUM_EQUAL", "\u03b5\u03af\u03bd\u03b1\u03b9 \u03af\u03c3\u03bf \u03bc\u03b5" },
        { "MD_TYPE_GLOBAL_FILTER_PROMPT", "\u03a3\u03c5\u03bb\u03bb\u03bf\u03b3\u03ae \u03bc\u03b7\u03bd\u03c5\u03bc\u03ac\u03c4\u03c9\u03bd \u03c0\u03c1\u03bf\u03c4\u03c1\u03bf\u03c0\u03ae\u03c2" },
        { "MD_TYPE_BISEARCH_OBJECT", "\u0391\u03bd\u03c4\u03b9\u03ba\u03b5\u03af\u03bc\u03b5\u03bd\u03bf \u03b4\u03b9\u03b1\u03bc\u03cc\u03c1\u03c6\u03c9\u03c3\u03b7\u03c2 \u03b1\u03bd\u03b1\u03b6\u03ae\u03c4\u03b7\u03c3\u03b7\u03c2 BISearch" },
        { "OBI_METADATA_SVS_CATALOG_OBJ_EXISTS", "\u03a4\u03bf \u03b1\u03bd\u03c4\u03b9\u03ba\u03b5\u03af\u03bc\u03b5\u03bd\u03bf \u03ba\u03b1\u03c4\u03b1\u03bb\u03cc\u03b3\u03bf\u03c5 \u03c5\u03c0\u03ac\u03c1\u03c7\u03b5\u03b9" },
        { "OBI_QUERY_SVS_ERROR", "\u03a3\u03c6\u03ac\u03bb\u03bc\u03b1 \u03c5\u03c0\u03b7\u03c1\u03b5\u03c3\u03af\u03b1\u03c2 \u03b5\u03c1\u03c9\u03c4\u03b7\u03bc\u03ac\u03c4\u03c9\u03bd" },
        { "EXPR_LIST_OPER_ENUM_CONTAINS_ALL", "\u03c0\u03b5\u03c1\u03b9\u03bb\u03b1\u03bc\u03b2\u03ac\u03bd\u03b5\u03b9 \u03cc\u03bb\u03b1" },
        { "EXPR_RANK_OPER_ENUM_TOP", "\u03ad\u03c7\u03b5\u03b9 \u03ba\u03b1\u03c4\u03b1\u03c4\u03b1\u03c7\u03c4\u03b5\u03af \u03c0\u03c1\u03ce\u03c4\u03bf" },
        { "EXPR_LIST_OPER_ENUM_ENDS_WITH", "\u03c4\u03b5\u03bb\u03b5\u03b9\u03ce\u03bd\u03b5\u03b9 \u03c3\u03b5" },
        { "TAG_INVALID_TAG_VALUE", "\u039c\u03b7 \u03ad\u03b3\u03ba\u03c5\u03c1\u03b7 \u03c4\u03b9\u03bc\u03ae \u03b5\u03c4\u03b9\u03ba\u03ad\u03c4\u03b1\u03c2: {0} " },
        { "MD_TYPE_DASHBOARD_ACTION_LINK_MENU", "\u039c\u03b5\u03bd\u03bf\u03cd \u03b4\u03b5\u03c3\u03bc\u03bf\u03cd \u03b5\u03bd\u03ad\u03c1\u03b3\u03b5\u03b9\u03b1\u03c2 Dashboard" },
        { "OBI_SAW_SVS_EXPECTING_DELIM", "\u039f \u03bf\u03c1\u03b9\u03bf\u03b8\u03ad\u03c4\u03b7\u03c2 {0} \u03b4\u03b5\u03bd \u03b2\u03c1\u03ad\u03b8\u03b7\u03ba\u03b5 \u03c3\u03c4\u03bf {1}" },
        { "MD_TYPE_DVT_MICRO_CHART_VIEW", "\u0393\u03c1\u03ac\u03c6\u03b7\u03bc\u03b1 Micro" },
        { "EXPR_SPEC_OPER_ENUM_PROMPTED", "\u03b5\u03bc\u03c6\u03b1\u03bd\u03af\u03b6\u03b5\u03c4\u03b1\u03b9 \u03c9\u03c2 \u03bc\u03ae\u03bd\u03c5\u03bc\u03b1" },
        { "MD_TYPE_SAVED_REGULAR_COLUMN", "\u0391\u03c0\u03bf\u03b8\u03b7\u03ba\u03b5\u03c5\u03bc\u03ad\u03bd\u03b7 \u03ba\u03b1\u03bd\u03bf\u03bd\u03b9\u03ba\u03ae \u03c3\u03c4\u03ae\u03bb\u03b7" },
        { "MD_TYPE_SEGMENT_VIEW", "\u03a4\u03bc\u03ae\u03bc\u03b1" },
        { "MD_TYPE_TREEMAP_VIEW", "Treemap        " },
        { "OBI_SAW_SVS_DATAMODEL_ERROR", "\u03a3\u03c6\u03ac\u03bb\u03bc\u03b1 \u03c5\u03c0\u03b7\u03c1\u03b5\u03c3\u03af\u03b1\u03c2 \u03bc\u03bf\u03bd\u03c4\u03ad\u03bb\u03bf\u03c5 \u03b4\u03b5\u03b4\u03bf\u03bc\u03ad\u03bd\u03c9\u03bd Saw" },
        { "DM_INVALID_COLUMN", "\u039c\u03b7 \u03ad\u03b3\u03ba\u03c5\u03c1\u03b7 \u03c3\u03c4\u03ae\u03bb\u03b7" },
        { "EXPR_LIST_OPER_ENUM_NOT_IN", "\u03b4\u03b5\u03bd \u03b2\u03c1\u03af\u03c3\u03ba\u03b5\u03c4\u03b1\u03b9 \u03bc\u03b5\u03c4\u03b1\u03be\u03cd" },
        { "DM_INVALID_SA", "\u039c\u03b7 \u03ad\u03b3\u03ba\u03c5\u03c1\u03b7 \u03c0\u03b5\u03c1\u03b9\u03bf\u03c7\u03ae \u03b8\u03ad\u03bc\u03b1\u03c4\u03bf\u03c2" },
        { "MD_INVALID_XML", "\u039c\u03b7 \u03ad\u03b3\u03ba\u03c5\u03c1\u03bf XML \u03b3\u03b9\u03b1 \u03c4\u03bf \u03b1\u03bd\u03c4\u03b9\u03ba\u03b5\u03af\u03bc\u03b5\u03bd\u03bf \u03bc\u03b5\u03c4\u03b1\u03b4\u03b5\u03b4\u03bf\u03bc\u03ad\u03bd\u03c9\u03bd: {0}" },
        { "MD_MISSING_ID", "\u03a4\u03bf \u03b1\u03bd\u03b1\u03b3\u03bd\u03c9\u03c1\u03b9\u03c3\u03c4\u03b9\u03ba\u03cc \u03b1\u03bd\u03c4\u03b9\u03ba\u03b5\u03b9\u03bc\u03ad\u03bd\u03bf\u03c5 \u03bc\u03b5\u03c4\u03b1\u03b4\u03b5\u03b4\u03bf\u03bc\u03ad\u03bd\u03c9\u03bd \u03b4\u03b5\u03bd \u03ba\u03b1\u03b8\u03bf\u03c1\u03af\u03c3\u03c4\u03b7\u03ba\u03b5" },
        { "OBI_METADATA_RESOLVER_SVS_ERROR", "\u03a3\u03c6\u03ac\u03bb\u03bc\u03b1 \u03c5\u03c0\u03b7\u03c1\u03b5\u03c3\u03af\u03b1\u03c2 \u03b5\u03c0\u03af\u03bb\u03c5\u03c3\u03b7\u03c2 \u03bc\u03b5\u03c4\u03b1\u03b4\u03b5\u03b4\u03bf\u03bc\u03ad\u03bd\u03c9\u03bd" },
        { "MD_COL_INTER_ENUM_NONE", "\u039a\u03b1\u03bd\u03ad\u03bd\u03b1" },
        { "OBI_EXPORT_SVS_ERROR", "\u03a3\u03c6\u03ac\u03bb\u03bc\u03b1 \u03c5\u03c0\u03b7\u03c1\u03b5\u03c3\u03af\u03b1\u03c2 \u03b5\u03be\u03b1\u03b3\u03c9\u03b3\u03ae\u03c2" },
        { "MD_TYPE_DASHBOARD_ACTION_LINK", "\u0394\u03b5\u03c3\u03bc\u03cc\u03c2 \u03b5\u03bd\u03ad\u03c1\u03b3\u03b5\u03b9\u03b1\u03c2 Dashboard" },
        { "OBI_SECURITY_SVS_ERROR", "\u03a3\u03c6\u03ac\u03bb\u03bc\u03b1 \u03c5\u03c0\u03b7\u03c1\u03b5\u03c3\u03af\u03b1\u03c2 \u03b1\u03c3\u03c6\u03ac\u03bb\u03b5\u03b9\u03b1\u03c2" },
        { "MD_TYPE_SWITCH_GROUP_COLUMN", "\u03a3\u03c4\u03ae\u03bb\u03b7 \u03b5\u03bd\u03b1\u03bb\u03bb\u03b1\u03b3\u03ae\u03c2 \u03bf\u03bc\u03ac\u03b4\u03b1\u03c2" },
        { "MD_TYPE_COLUMN_SELECTOR_VIEW", "\u039b\u03b5\u03b9\u03c4\u03bf\u03c5\u03c1\u03b3\u03af\u03b1 \u03b5\u03c0\u03b9\u03bb\u03bf\u03b3\u03ae\u03c2 \u03c3\u03c4\u03ae\u03bb\u03b7\u03c2" },
        { "EXPR_LIST_OPER_ENUM_BEGIN_WITH", "\u03b1\u03c1\u03c7\u03af\u03b6\u03b5\u03b9 \u03b1\u03c0\u03cc" },
        { "EXPR_COMP_OPER_ENUM_LESS", "\u03b5\u03af\u03bd\u03b1\u03b9 \u03bc\u03b9\u03ba\u03c1\u03cc\u03c4\u03b5\u03c1\u03bf \u03b1\u03c0\u03cc" },
        { "MD_TYPE_PROJECT", "\u0388\u03c1\u03b3\u03bf" },
        { "MD_TYPE_REPORT", "\u0391\u03bd\u03b1\u03c6\u03bf\u03c1\u03ac" },
        { "EXPR_LIST_OPER_ENUM_IN", "\u03b2\u03c1\u03af\u03c3\u03ba\u03b5\u03c4\u03b1\u03b9 \u03bc\u03b5\u03c4\u03b1\u03be\u03cd" },
        { "EXPR_LIST_OPER_ENUM_NOT_CONTAINS", "\u03b4\u03b5\u03bd \u03c0\u03b5\u03c1\u03b9\u03bb\u03b1\u03bc\u03b2\u03ac\u03bd\u03b5\u03b9" },
        { "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR", "\u0391\u03c3\u03c5\u03bc\u03c6\u03c9\u03bd\u03af\u03b1 \u03b1\u03bd\u03b1\u03b3\u03bd\u03c9\u03c1\u03b9\u03c3\u03c4\u03b9\u03ba\u03ce\u03bd \u03ba\u03b1\u03b9 \u03c4\u03cd\u03c0\u03c9\u03bd \u03c0\u03c1\u03bf\u03b2\u03bf\u03bb\u03ce\u03bd." },
        { "MD_TYPE_MAP_VIEW", "\u03a0\u03c1\u03bf\u03b2\u03bf\u03bb\u03ae \u03c7\u03ac\u03c1\u03c4\u03b7" },
        { "MD_TYPE_VIEW_SELECTOR_VIEW", "\u039b\u03b5\u03b9\u03c4\u03bf\u03c5\u03c1\u03b3\u03af\u03b1 \u03b5\u03c0\u03b9\u03bb\u03bf\u03b3\u03ae\u03c2 \u03c0\u03c1\u03bf\u03b2\u03bf\u03bb\u03ae\u03c2" },
        { "MD_TYPE_TABLE_VIEW", "\u03a0\u03af\u03bd\u03b1\u03ba\u03b1\u03c2" },
        { "EXPR_COMP_OPER_ENUM_GREATER", "\u03b5\u03af\u03bd\u03b1\u03b9 \u03bc\u03b5\u03b3\u03b1\u03bb\u03cd\u03c4\u03b5\u03c1\u03bf \u03b1\u03c0\u03cc" },
        { "OBI_SVS_ERROR", "\u03a3\u03c6\u03ac\u03bb\u03bc\u03b1 \u03c5\u03c0\u03b7\u03c1\u03b5\u03c3\u03af\u03b1\u03c2" },
        { "MD_ERROR_CREATE_OBJ_OF_TYPE", "\u03a3\u03c6\u03ac\u03bb\u03bc\u03b1 \u03ba\u03b1\u03c4\u03ac \u03c4\u03b7 \u03b4\u03b7\u03bc\u03b9\u03bf\u03c5\u03c1\u03b3\u03af\u03b1 \u03b1\u03bd\u03c4\u03b9\u03ba\u03b5\u03b9\u03bc\u03ad\u03bd\u03bf\u03c5 \u03c4\u03bf\u03c5 \u03c4\u03cd\u03c0\u03bf\u03c5: {0}" },
        { "DM_INVALID_COLUMN_FORMULA", "\u039c\u03b7 \u03ad\u03b3\u03ba\u03c5\u03c1\u03bf\u03c2 \u03c4\u03cd\u03c0\u03bf\u03c2 \u03c3\u03c4\u03ae\u03bb\u03b7\u03c2" },
        { "MD_TYPE_DASHBOARD_SECTION", "\u0395\u03bd\u03cc\u03c4\u03b7\u03c4\u03b1 Dashboard" },
        { "MD_TYPE_DVT_GAUGE_VIEW", "\u039c\u03b5\u03c4\u03c1\u03b7\u03c4\u03ae\u03c2" },
        { "MD_TYPE_DASHBOARD_PROMPT", "\u03a0\u03c1\u03bf\u03b2\u03bf\u03bb\u03ae \u03bc\u03b7\u03bd\u03c5\u03bc\u03ac\u03c4\u03c9\u03bd Dashboard" },
        { "MD_ERROR", "\u03a3\u03c6\u03ac\u03bb\u03bc\u03b1 \u03bc\u03b5\u03c4\u03b1\u03b4\u03b5\u03b4\u03bf\u03bc\u03ad\u03bd\u03c9\u03bd: {0}" },
        { "MD_INVALID_TYPE", "\u039c\u03b7 \u03ad\u03b3\u03ba\u03c5\u03c1\u03bf\u03c2 \u03c4\u03cd\u03c0\u03bf\u03c2: {0}" },
        { "EXPR_COMP_OPER_ENUM_NOT_EQ", "\u03b4\u03b5\u03bd \u03b5\u03af\u03bd\u03b1\u03b9 \u03af\u03c3\u03bf \u03bc\u03b5" }

    };

    /**
     * Each constant is a compile-time String equal to its own name, and each matches a key in
     * contents. Static final Strings with literal values are inlined into the classes that use
     * them, so changing a value here only reaches callers once they are recompiled. A constant and
     * its row must stay spelled alike, because getString matches keys exactly and
     * case-sensitively; a one-letter mismatch shows up only at run time as
     * MissingResourceException. This key's text has one placeholder, filled from argument 0:
     * formatting it with "/x" puts "/x" where {0} stands.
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
    /**
     * The EXPR_ keys map to short phrases that contain no placeholders. getString output for them
     * can be shown as returned, and any arguments passed through MessageFormat with them are
     * ignored.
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
    /**
     * The values for MD_TYPE_HTML_VIEW, MD_TYPE_SQL_VIEW and MD_TYPE_DASHBOARD are stored as plain
     * ASCII words rather than escapes. Keeping these rows here still matters: a key found in this
     * bundle is answered here and never reaches a parent bundle, so removing a row changes which
     * bundle supplies that label.
     */
    public static final String MD_TYPE_HTML_VIEW = "MD_TYPE_HTML_VIEW";
    /**
     * The text for MD_UNABLE_TO_FETCH ends with its {0} placeholder after a colon, so the filled
     * argument appears last. MessageFormat prints the literal "{0}" if the caller passes no
     * arguments, and prints "null" for a null argument.
     */
    public static final String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH";
    public static final String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD";
    public static final String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS";
    /**
     * MD_UNHANDLED_TYPE likewise puts its single {0} at the end after a colon. Formatting it with
     * "XYZ" yields this bundle's text followed by "XYZ".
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
     * The DM_INVALID_CORRELATION_ID text takes one argument, placed last after a colon. Passing an
     * empty string leaves the text ending in the colon and a space.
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
     * MD_UNHANDLED_OBJ_OF_TYPE has two placeholders: {0} opens the text and {1} closes it. For
     * example, MessageFormat.format(pattern, "Report", "42") gives a result that starts with
     * "Report" and ends with "42". Passing only one argument leaves a literal "{1}" at the end,
     * and any arguments after index 1 are ignored.
     */
    public static final String MD_UNHANDLED_OBJ_OF_TYPE = "MD_UNHANDLED_OBJ_OF_TYPE";
    public static final String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR";
    /**
     * OBI_SAW_SVS_UNSUPPORTED_TYPE and the nearby OBI_SAW_SVS_ keys with a {0} place that argument
     * at the end of the text. They can be formatted the same way as the other one-argument
     * messages.
     */
    public static final String OBI_SAW_SVS_UNSUPPORTED_TYPE = "OBI_SAW_SVS_UNSUPPORTED_TYPE";
    public static final String EXPR_COMP_OPER_ENUM_GREATER_OR_EQ = "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ";
    public static final String MD_TYPE_PRESENTATION_COLUMN = "MD_TYPE_PRESENTATION_COLUMN";
    public static final String OBI_INVOCATION_ERR = "OBI_INVOCATION_ERR";
    public static final String MD_TYPE_FOLDER = "MD_TYPE_FOLDER";
    public static final String OBI_SAW_SVS_EXPECTING_START_STRING = "OBI_SAW_SVS_EXPECTING_START_STRING";
    public static final String MD_TYPE_PRESENTATION_COLUMN_LEVEL = "MD_TYPE_PRESENTATION_COLUMN_LEVEL";
    public static final String DM_INVALID_MODEL = "DM_INVALID_MODEL";
    public static final String MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW = "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW";
    /**
     * Here {0} follows a colon, so the argument's own text appears exactly as given after the
     * fixed words. MessageFormat's quoting rules apply only to the pattern, so quote characters
     * inside the argument are printed unchanged.
     */
    public static final String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR = "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR";
    public static final String MD_TYPE_TARGET_LIST_VIEW = "MD_TYPE_TARGET_LIST_VIEW";
    public static final String MD_COL_INTER_ENUM_CLIENT_EVENT = "MD_COL_INTER_ENUM_CLIENT_EVENT";
    public static final String EXPR_RANK_OPER_ENUM_BOTTOM = "EXPR_RANK_OPER_ENUM_BOTTOM";
    public static final String MD_TYPE_NO_RESULT_VIEW = "MD_TYPE_NO_RESULT_VIEW";
    public static final String EXPR_COMP_OPER_ENUM_NOT_NULL = "EXPR_COMP_OPER_ENUM_NOT_NULL";
    /**
     * INVALID_XML, MD_INVALID_XML and OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML are three separate
     * keys with separate texts. Only the first two take a {0} argument, so a caller moving from
     * one key to another must also check whether an argument is still expected.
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
     * SEARCH_FOLDER_NOT_UNDER_FOLDER takes two arguments, with {0} before {1} in the text.
     * Formatting it with "/a" and "/b" places "/a" in the middle and "/b" at the very end.
     * Swapping the argument order swaps the two folder names in the sentence.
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
     * The value for TAG_INVALID_TAG_VALUE ends with a space after {0}, and getString returns it
     * exactly as written. Anything that compares, trims or concatenates the formatted text
     * therefore sees that trailing character.
     */
    public static final String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE";
    public static final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";
    public static final String OBI_SAW_SVS_EXPECTING_DELIM = "OBI_SAW_SVS_EXPECTING_DELIM";
    public static final String MD_TYPE_DVT_MICRO_CHART_VIEW = "MD_TYPE_DVT_MICRO_CHART_VIEW";
    public static final String EXPR_SPEC_OPER_ENUM_PROMPTED = "EXPR_SPEC_OPER_ENUM_PROMPTED";
    public static final String MD_TYPE_SAVED_REGULAR_COLUMN = "MD_TYPE_SAVED_REGULAR_COLUMN";
    public static final String MD_TYPE_SEGMENT_VIEW = "MD_TYPE_SEGMENT_VIEW";
    /**
     * The value for MD_TYPE_TREEMAP_VIEW is plain ASCII followed by several spaces, which
     * getString returns unchanged. Layout code or an equality check that uses this label therefore
     * sees the padded length.
     */
    public static final String MD_TYPE_TREEMAP_VIEW = "MD_TYPE_TREEMAP_VIEW";
    public static final String OBI_SAW_SVS_DATAMODEL_ERROR = "OBI_SAW_SVS_DATAMODEL_ERROR";
    public static final String DM_INVALID_COLUMN = "DM_INVALID_COLUMN";
    public static final String EXPR_LIST_OPER_ENUM_NOT_IN = "EXPR_LIST_OPER_ENUM_NOT_IN";
    public static final String DM_INVALID_SA = "DM_INVALID_SA";
    public static final String MD_INVALID_XML = "MD_INVALID_XML";
    /**
     * The MD_MISSING_ID text has no placeholder, so MessageFormat ignores any arguments passed
     * with it.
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
     * MD_ERROR_CREATE_OBJ_OF_TYPE, like MD_ERROR and MD_INVALID_TYPE below, takes a single {0}
     * placed after a colon at the end. Each needs exactly one argument to read fully.
     */
    public static final String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE";
    public static final String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA";
    public static final String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION";
    public static final String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";
    public static final String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT";
    /**
     * The MD_ERROR text wraps another message. With {0} filled by "timeout", the output is this
     * bundle's prefix text, a colon and then "timeout".
     */
    public static final String MD_ERROR = "MD_ERROR";
    public static final String MD_INVALID_TYPE = "MD_INVALID_TYPE";
    /**
     * This is the last key. Adding a new message means adding both a row in contents and a
     * constant here with the same spelling, since neither one is derived from the other.
     */
    public static final String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ";
}
