/*
 * Supplies French (Canada) texts for a set of message and label keys through the standard
 * ResourceBundle mechanism. ResourceBundle.getBundle, asked for this package's JBIPSSvsBundle base
 * name with the fr_CA locale, loads this class and calls getContents to fill its key lookup. Each
 * public String constant below holds its own name, which equals a key in the contents table, so
 * callers can pass a constant to getString instead of a literal. Texts holding {0} or {1} are
 * patterns whose arguments a caller fills in, for example with java.text.MessageFormat.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle, the class needs only getContents; handleGetObject and getKeys are
 * inherited and answer from a map built from that table. A key not found here is looked up through
 * the parent chain that ResourceBundle sets up for the locale, and getString throws
 * MissingResourceException when no bundle in that chain has it.
 */
public class JBIPSSvsBundle_fr_CA extends ListResourceBundle
{
    /**
     * Returns the same static array on each call rather than a new one. ListResourceBundle reads
     * it the first time a key is asked for and keeps its own map afterwards, so the array is not
     * consulted again for that bundle instance. A null key or value in the table would make that
     * first load throw NullPointerException.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    
    static final Object[][] contents = 
      {
        {"SEARCH_FOLDER_NOT_SHARED_FOLDER","Le dossier {0} n''est pas situ\u00e9 sous un dossier partag\u00e9"},
        {"MD_TYPE_VIZ_CHART_VIEW","Graphique Viz"},
        {"MD_TYPE_TITLE_VIEW","Titre"},
        {"MD_TYPE_GLOBAL_FILTER_VIEW","Invite"},
        {"MD_TYPE_HEADLINE_VIEW","Pav\u00e9 de rendement"},
        {"OBI_RPDMETADATA_SVS_ODBC_ERROR","Erreur ODBC"},
        {"MD_TYPE_DASHBOARD_FOLDER","Dossier de tableau de bord"},
        {"MD_TYPE_DVT_FUNNEL_VIEW","Entonnoir"},
        {"OBI_TAG_SVS_ERROR","Erreur de service de balises"},
        {"MD_COL_INTER_ENUM_DRILL","Forer"},
        {"OBI_INTERACTION_SVS_ERROR","Erreur de service d'interaction"},
        {"MD_TYPE_FILTER","Filtre"},
        {"EXPR_COMP_OPER_ENUM_LESS_OR_EQ","est inf\u00e9rieur ou \u00e9gal \u00e0"},
        {"MD_CATALOG_ROOT","Racine de catalogue"},
        {"EXPR_COMP_OPER_ENUM_BETWEEN","est compris entre"},
        {"MD_TYPE_REGULAR_COLUMN","Colonne normale"},
        {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH","Chemin de l'objet de catalogue non valide"},
        {"MD_TYPE_DVT_CHART_VIEW","Graphique"},
        {"MD_TYPE_DERIVED_COLUMN","Colonne d\u00e9riv\u00e9e"},
        {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE","Type d'objet de catalogue non valide"},
        {"OBI_SECURITY_SVS_OPSS_ERROR","Erreur OPSS"},
        {"OBI_SAW_SVS_DATAMODEL_VIEW_ERROR","Vue non sp\u00e9cifi\u00e9e"},
        {"MD_TYPE_ANALYZER_VIEW","Analyseur"},
        {"OBI_RPDMETADATA_SVS_ERROR","Erreur RPD"},
        {"MD_TYPE_HIERARCHICAL_COLUMN","Colonne hi\u00e9rarchique"},
        {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML","Fichier XML de l'objet de catalogue non valide"},
        {"MD_TYPE_TICKER_VIEW","Banni\u00e8re"},
        {"MD_TYPE_HTML_VIEW","HTML"},
        {"MD_UNABLE_TO_FETCH","Impossible d''obtenir les m\u00e9tadonn\u00e9es pour : {0}"},
        {"MD_TYPE_DASHBOARD","Tableau de bord"},
        {"MD_SHARED_FOLDERS","Dossiers partag\u00e9s"},
        {"MD_UNHANDLED_TYPE","Type {0} non trait\u00e9"},
        {"MD_TYPE_SUBJECT_AREA","Domaine"},
        {"OBI_SECURITY_SVS_LOGIN_FAILED","\u00c9chec de la connexion"},
        {"MD_TYPE_NARRATIVE_VIEW","Texte descriptif"},
        {"EXPR_LIST_OPER_ENUM_CONTAINS_ANY","contient n'importe lequel"},
        {"MD_TYPE_SELECTION_VIEW","S\u00e9lection"},
        {"EXPR_LIST_OPER_ENUM_LIKE","est COMME (corresp. mod\u00e8le)"},
        {"MD_TYPE_SQL_VIEW","SQL"},
        {"OBI_COMPONENT_SVS_ERROR","Erreur de service de composant"},
        {"MD_TYPE_DASHBOARD_PAGE","Page de tableau de bord"},
        {"MD_TYPE_FILTERS_VIEW","Filtres"},
        {"OBI_METADATA_SVS_CATALOG_OBJ_MISSING","Objet de catalogue manquant"},
        {"MD_TYPE_SAVED_COLUMN","Colonne enregistr\u00e9e"},
        {"MD_TYPE_LEGEND_VIEW","L\u00e9gende"},
        {"DM_INVALID_CORRELATION_ID","ID corr\u00e9lation non valide : {0}"},
        {"MD_TYPE_PROJECT_INTERNAL","Projet (interne)"},
        {"OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED","Acc\u00e8s \u00e0 l'objet de catalogue refus\u00e9"},
        {"OBI_DATAMODEL_SVS_ERROR","Erreur de demande de service du mod\u00e8le de donn\u00e9es : {0}"},
        {"OBI_MSGDB_SVS_ERROR","Erreur du service Msgdb"},
        {"MD_TYPE_COMPOUND_VIEW","Vue compos\u00e9e"},
        {"OBI_SAW_SVS_UNEXPECTED_EOF","Fin de fichier inattendue"},
        {"MD_TYPE_BIP_OBJECT","Objet BIP"},
        {"MD_COL_INTER_ENUM_DEFAULT","Par d\u00e9faut"},
        {"MD_UNHANDLED_OBJ_OF_TYPE","\u00c9l\u00e9ment {0} non trait\u00e9 de type : {1}"},
        {"OBI_SEARCH_SVS_ERROR","Erreur de service de recherche"},
        {"OBI_SAW_SVS_UNSUPPORTED_TYPE","Type non pris en charge {0}"},
        {"EXPR_COMP_OPER_ENUM_GREATER_OR_EQ","est sup\u00e9rieur ou \u00e9gal \u00e0"},
        {"MD_TYPE_PRESENTATION_COLUMN","Colonne de pr\u00e9sentation"},
        {"OBI_INVOCATION_ERR","Erreur lors de l'appel du service"},
        {"MD_TYPE_FOLDER","Dossier"},
        {"OBI_SAW_SVS_EXPECTING_START_STRING","La ligne doit commencer par la cha\u00eene {0}"},
        {"MD_TYPE_PRESENTATION_COLUMN_LEVEL","Niveau de colonne de pr\u00e9sentation"},
        {"DM_INVALID_MODEL","Mod\u00e8le de donn\u00e9es non valide"},
        {"MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW","Collection de filtres de contr\u00f4le"},
        {"OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR","Type de source inconnu : {0}"},
        {"MD_TYPE_TARGET_LIST_VIEW","Liste cible"},
        {"MD_COL_INTER_ENUM_CLIENT_EVENT","Envoyer les \u00e9v\u00e9nements ma\u00eetre-d\u00e9tails"},
        {"EXPR_RANK_OPER_ENUM_BOTTOM","est dernier dans le classement"},
        {"MD_TYPE_NO_RESULT_VIEW","Aucun r\u00e9sultat"},
        {"EXPR_COMP_OPER_ENUM_NOT_NULL","n'est pas nul"},
        {"INVALID_XML","XML non valide {0}"},
        {"SC_INVALID_USER_PSWD","Nom d'utilisateur ou mot de passe non valides"},
        {"OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR","Source de mod\u00e8le de donn\u00e9es non sp\u00e9cifi\u00e9e"},
        {"MD_TYPE_TRELLIS_VIEW","Vue de treillis"},
        {"MD_TYPE_NESTED_REQUEST_VIEW","Demande imbriqu\u00e9e"},
        {"OBI_METADATA_SVS_ERROR","Erreur de service des m\u00e9tadonn\u00e9es"},
        {"MD_TYPE_PIVOT_TABLE_VIEW","Tableau crois\u00e9 dynamique"},
        {"EXPR_COMP_OPER_ENUM_NULL","est nul"},
        {"MD_TYPE_BRIEFING_BOOK","Dossier de synth\u00e8se"},
        {"SEARCH_FOLDER_NOT_UNDER_FOLDER","Le dossier {0} n''est pas situ\u00e9 sous {1}"},
        {"MD_COL_INTER_ENUM_WRITEBACK","R\u00e9\u00e9crire"},
        {"MD_COL_INTER_ENUM_ACTION","Acc\u00e9der \u00e0 la transaction"},
        {"MD_TYPE_PRESENTATION_TABLE","Tableau de pr\u00e9sentation"},
        {"EXPR_LIST_OPER_ENUM_NOT_LIKE","n'est pas COMME (corresp. mod\u00e8le)"},
        {"EXPR_COMP_OPER_ENUM_EQUAL","est \u00e9gal \u00e0"},
        {"MD_TYPE_GLOBAL_FILTER_PROMPT","Collection d'invites"},
        {"MD_TYPE_BISEARCH_OBJECT","Objet de configuration du balayage BISearch"},
        {"OBI_METADATA_SVS_CATALOG_OBJ_EXISTS","L'objet de catalogue existe"},
        {"OBI_QUERY_SVS_ERROR","Erreur de service d'interrogation"},
        {"EXPR_LIST_OPER_ENUM_CONTAINS_ALL","contient tout"},
        {"EXPR_RANK_OPER_ENUM_TOP","est premier dans le classement"},
        {"EXPR_LIST_OPER_ENUM_ENDS_WITH","se termine par"},
        {"TAG_INVALID_TAG_VALUE","Valeur de balise non valide : {0} "},
        {"MD_TYPE_DASHBOARD_ACTION_LINK_MENU","Menu de liens d'action de tableau de bord"},
        {"OBI_SAW_SVS_EXPECTING_DELIM","D\u00e9limiteur {0} introuvable dans {1}"},
        {"MD_TYPE_DVT_MICRO_CHART_VIEW","Micrographique"},
        {"EXPR_SPEC_OPER_ENUM_PROMPTED","est demand\u00e9"},
        {"MD_TYPE_SAVED_REGULAR_COLUMN","Colonne normale enregistr\u00e9e"},
        {"MD_TYPE_SEGMENT_VIEW","Segment"},
        {"MD_TYPE_TREEMAP_VIEW","Arbre        "},
        {"OBI_SAW_SVS_DATAMODEL_ERROR","Erreur de service du mod\u00e8le de donn\u00e9es SAW"},
        {"DM_INVALID_COLUMN","Colonne non valide"},
        {"EXPR_LIST_OPER_ENUM_NOT_IN","ne figure pas dans"},
        {"DM_INVALID_SA","Domaine non valide"},
        {"MD_INVALID_XML","XML non valide pour l''objet de m\u00e9tadonn\u00e9es : {0}"},
        {"MD_MISSING_ID","ID objet de m\u00e9tadonn\u00e9es non indiqu\u00e9"},
        {"OBI_METADATA_RESOLVER_SVS_ERROR","Erreur du service de r\u00e9solution des m\u00e9tadonn\u00e9es"},
        {"MD_COL_INTER_ENUM_NONE","Aucun"},
        {"OBI_EXPORT_SVS_ERROR","Erreur de service d'exportation"},
        {"MD_TYPE_DASHBOARD_ACTION_LINK","Lien d'action de tableau de bord"},
        {"OBI_SECURITY_SVS_ERROR","Erreur de service de s\u00e9curit\u00e9"},
        {"MD_TYPE_SWITCH_GROUP_COLUMN","Permuter les colonnes de groupe"},
        {"MD_TYPE_COLUMN_SELECTOR_VIEW","S\u00e9lecteur de colonnes"},
        {"EXPR_LIST_OPER_ENUM_BEGIN_WITH","commence par"},
        {"EXPR_COMP_OPER_ENUM_LESS","est inf\u00e9rieur \u00e0"},
        {"MD_TYPE_PROJECT","Projet"},
        {"MD_TYPE_REPORT","Rapport"},
        {"EXPR_LIST_OPER_ENUM_IN","figure dans"},
        {"EXPR_LIST_OPER_ENUM_NOT_CONTAINS","ne contient pas"},
        {"OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR","Non-concordance des types et des ID vue"},
        {"MD_TYPE_MAP_VIEW","Vue de mappage"},
        {"MD_TYPE_VIEW_SELECTOR_VIEW","S\u00e9lecteur de vues"},
        {"MD_TYPE_TABLE_VIEW","Table"},
        {"EXPR_COMP_OPER_ENUM_GREATER","est sup\u00e9rieur \u00e0"},
        {"OBI_SVS_ERROR","Erreur de service"},
        {"MD_ERROR_CREATE_OBJ_OF_TYPE","Erreur lors de la cr\u00e9ation du type d''objet {0}"},
        {"DM_INVALID_COLUMN_FORMULA","Formule de colonne non valide"},
        {"MD_TYPE_DASHBOARD_SECTION","Section de tableau de bord"},
        {"MD_TYPE_DVT_GAUGE_VIEW","Jauge"},
        {"MD_TYPE_DASHBOARD_PROMPT","Vue d'invite de tableau de bord"},
        {"MD_ERROR","Erreur de m\u00e9tadonn\u00e9es : {0}"},
        {"MD_INVALID_TYPE","Type non valide : {0}"},
        {"EXPR_COMP_OPER_ENUM_NOT_EQ","n'est pas \u00e9gal \u00e0"}
      };

    /**
     * Every constant here is a compile-time constant, so its value is copied into any class that
     * uses it. Renaming a key therefore means changing both the contents entry and the constant
     * and rebuilding the callers; otherwise lookups by the old string will miss.
     */
    public static final String SEARCH_FOLDER_NOT_SHARED_FOLDER = "SEARCH_FOLDER_NOT_SHARED_FOLDER";

    /**
     * The MD_TYPE texts are plain labels with no placeholder, so getString returns them ready to
     * show. Labels with a single apostrophe, such as "Vue d'invite de tableau de bord", keep it as
     * written because nothing formats them.
     */
    public static final String MD_TYPE_VIZ_CHART_VIEW = "MD_TYPE_VIZ_CHART_VIEW";

    public static final String MD_TYPE_TITLE_VIEW = "MD_TYPE_TITLE_VIEW";

    public static final String MD_TYPE_GLOBAL_FILTER_VIEW = "MD_TYPE_GLOBAL_FILTER_VIEW";

    public static final String MD_TYPE_HEADLINE_VIEW = "MD_TYPE_HEADLINE_VIEW";

    public static final String OBI_RPDMETADATA_SVS_ODBC_ERROR = "OBI_RPDMETADATA_SVS_ODBC_ERROR";

    public static final String MD_TYPE_DASHBOARD_FOLDER = "MD_TYPE_DASHBOARD_FOLDER";

    public static final String MD_TYPE_DVT_FUNNEL_VIEW = "MD_TYPE_DVT_FUNNEL_VIEW";

    public static final String OBI_TAG_SVS_ERROR = "OBI_TAG_SVS_ERROR";

    /**
     * The MD_COL_INTER_ENUM texts are short labels without placeholders, for example "Forer", "Par
     * défaut" and "Aucun".
     */
    public static final String MD_COL_INTER_ENUM_DRILL = "MD_COL_INTER_ENUM_DRILL";

    public static final String OBI_INTERACTION_SVS_ERROR = "OBI_INTERACTION_SVS_ERROR";

    public static final String MD_TYPE_FILTER = "MD_TYPE_FILTER";

    /**
     * The EXPR_*_OPER_ENUM texts are verb phrases with no subject, such as "est inférieur ou égal
     * à" or "ne figure pas dans". None has a placeholder, so a caller gets each one whole from
     * getString and places its own operands around it.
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
     * The text takes one argument. Formatting it with MessageFormat and "Ventes" gives "Impossible
     * d'obtenir les métadonnées pour : Ventes", with the doubled quote in d''obtenir collapsing to
     * one apostrophe. If the text is read with getString and not formatted, both quotes and the
     * {0} appear literally.
     */
    public static final String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH";

    public static final String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD";

    public static final String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS";

    /**
     * One argument is inserted mid-sentence: with "XYZ", the pattern "Type {0} non traité" becomes
     * "Type XYZ non traité".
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
     * The identifier follows the colon, and the text keeps a space before that colon. An argument
     * of "42" gives "ID corrélation non valide : 42".
     */
    public static final String DM_INVALID_CORRELATION_ID = "DM_INVALID_CORRELATION_ID";

    public static final String MD_TYPE_PROJECT_INTERNAL = "MD_TYPE_PROJECT_INTERNAL";

    public static final String OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED = "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED";

    /**
     * Among the keys ending in _SVS_ERROR, only this one takes an argument, placed after the colon
     * and space.
     */
    public static final String OBI_DATAMODEL_SVS_ERROR = "OBI_DATAMODEL_SVS_ERROR";

    public static final String OBI_MSGDB_SVS_ERROR = "OBI_MSGDB_SVS_ERROR";

    public static final String MD_TYPE_COMPOUND_VIEW = "MD_TYPE_COMPOUND_VIEW";

    public static final String OBI_SAW_SVS_UNEXPECTED_EOF = "OBI_SAW_SVS_UNEXPECTED_EOF";

    public static final String MD_TYPE_BIP_OBJECT = "MD_TYPE_BIP_OBJECT";

    public static final String MD_COL_INTER_ENUM_DEFAULT = "MD_COL_INTER_ENUM_DEFAULT";

    /**
     * Takes two arguments in order: {0} goes after Élément and {1} after the colon, so ("A", "B")
     * gives "Élément A non traité de type : B". Swapping them at the call site swaps them in the
     * sentence.
     */
    public static final String MD_UNHANDLED_OBJ_OF_TYPE = "MD_UNHANDLED_OBJ_OF_TYPE";

    public static final String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR";

    /**
     * The argument goes at the very end with no colon before it, so "X" gives "Type non pris en
     * charge X".
     */
    public static final String OBI_SAW_SVS_UNSUPPORTED_TYPE = "OBI_SAW_SVS_UNSUPPORTED_TYPE";

    public static final String EXPR_COMP_OPER_ENUM_GREATER_OR_EQ = "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ";

    public static final String MD_TYPE_PRESENTATION_COLUMN = "MD_TYPE_PRESENTATION_COLUMN";

    public static final String OBI_INVOCATION_ERR = "OBI_INVOCATION_ERR";

    public static final String MD_TYPE_FOLDER = "MD_TYPE_FOLDER";

    /**
     * The argument is the string the line must start with; "<<" gives "La ligne doit commencer par
     * la chaîne <<".
     */
    public static final String OBI_SAW_SVS_EXPECTING_START_STRING = "OBI_SAW_SVS_EXPECTING_START_STRING";

    public static final String MD_TYPE_PRESENTATION_COLUMN_LEVEL = "MD_TYPE_PRESENTATION_COLUMN_LEVEL";

    public static final String DM_INVALID_MODEL = "DM_INVALID_MODEL";

    public static final String MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW = "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW";

    /**
     * The text reports an unknown source type and takes that type as its one argument.
     */
    public static final String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR = "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR";

    public static final String MD_TYPE_TARGET_LIST_VIEW = "MD_TYPE_TARGET_LIST_VIEW";

    public static final String MD_COL_INTER_ENUM_CLIENT_EVENT = "MD_COL_INTER_ENUM_CLIENT_EVENT";

    public static final String EXPR_RANK_OPER_ENUM_BOTTOM = "EXPR_RANK_OPER_ENUM_BOTTOM";

    public static final String MD_TYPE_NO_RESULT_VIEW = "MD_TYPE_NO_RESULT_VIEW";

    public static final String EXPR_COMP_OPER_ENUM_NOT_NULL = "EXPR_COMP_OPER_ENUM_NOT_NULL";

    /**
     * Here the argument follows the words directly, with no colon. MD_INVALID_XML, by contrast,
     * names a metadata object and puts a colon before its argument.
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
     * Takes two arguments: {0} names the folder reported and {1} the folder the sentence says it
     * is not under. "A" and "B" give "Le dossier A n'est pas situé sous B". The one-argument
     * SEARCH_FOLDER_NOT_SHARED_FOLDER text opens the same way.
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
     * The text ends with a space after {0}, so a formatted result such as "Valeur de balise non
     * valide : t1 " carries that trailing space.
     */
    public static final String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE";

    public static final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";

    /**
     * {0} is the delimiter and {1} the text it was not found in: "," and "a b" give "Délimiteur ,
     * introuvable dans a b".
     */
    public static final String OBI_SAW_SVS_EXPECTING_DELIM = "OBI_SAW_SVS_EXPECTING_DELIM";

    public static final String MD_TYPE_DVT_MICRO_CHART_VIEW = "MD_TYPE_DVT_MICRO_CHART_VIEW";

    public static final String EXPR_SPEC_OPER_ENUM_PROMPTED = "EXPR_SPEC_OPER_ENUM_PROMPTED";

    public static final String MD_TYPE_SAVED_REGULAR_COLUMN = "MD_TYPE_SAVED_REGULAR_COLUMN";

    public static final String MD_TYPE_SEGMENT_VIEW = "MD_TYPE_SEGMENT_VIEW";

    public static final String MD_TYPE_TREEMAP_VIEW = "MD_TYPE_TREEMAP_VIEW";

    public static final String OBI_SAW_SVS_DATAMODEL_ERROR = "OBI_SAW_SVS_DATAMODEL_ERROR";

    public static final String DM_INVALID_COLUMN = "DM_INVALID_COLUMN";

    public static final String EXPR_LIST_OPER_ENUM_NOT_IN = "EXPR_LIST_OPER_ENUM_NOT_IN";

    public static final String DM_INVALID_SA = "DM_INVALID_SA";

    /**
     * The argument follows "pour l''objet de métadonnées :", and the doubled quote becomes one
     * apostrophe once the text is formatted.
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

    public static final String OBI_SVS_ERROR = "OBI_SVS_ERROR";

    /**
     * One argument goes at the end, after the doubled-quote apostrophe in d''objet. "Rapport"
     * gives "Erreur lors de la création du type d'objet Rapport".
     */
    public static final String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE";

    public static final String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA";

    public static final String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION";

    public static final String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";

    public static final String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT";

    /**
     * Wraps any detail text as its single argument: "délai" gives "Erreur de métadonnées : délai".
     */
    public static final String MD_ERROR = "MD_ERROR";

    /**
     * One argument goes after the colon. Compare MD_UNHANDLED_TYPE, which puts the type name
     * inside the sentence instead.
     */
    public static final String MD_INVALID_TYPE = "MD_INVALID_TYPE";

    public static final String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ";
}
