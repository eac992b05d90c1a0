/*
 * Supplies French display text for a fixed set of message keys through the standard ResourceBundle
 * lookup. The static contents table pairs each key with its text. getContents hands that table to
 * ListResourceBundle, which builds its own lookup map from it on first use. The public String
 * constants give callers the same keys as compile-time names, so code can name a message without
 * retyping the key string. Most texts are plain labels for object types, views, operators and
 * column interactions, or fixed error headings. Entries containing {0} or {1} are
 * java.text.MessageFormat patterns whose arguments the caller supplies, and nothing in the class
 * writes to the table after it is built.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a French locale because of the _fr suffix on the
 * base name. It creates the class through the implicit public no-argument constructor, so giving
 * the class only constructors with parameters would stop it from loading as a bundle.
 */
public class JBIPSSvsBundle_fr extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this on the first key lookup and copies every pair into its own map,
   * so later lookups do not come back here. A null key or null text in the table makes that load
   * throw NullPointerException, and if a key repeats, the later pair wins.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy, so whatever this table holds when the
    // bundle first loads is exactly what every lookup sees.
    return contents;
  }

  /**
   * Each inner array is one pair, key first and text second. Their order does not matter, because
   * lookup goes by key, and keys are case-sensitive. In a text used as a MessageFormat pattern,
   * {n} is replaced by the n-th argument and '' becomes one apostrophe. For example,
   * SEARCH_FOLDER_NOT_UNDER_FOLDER with "Ventes" and "Partage" formats to "Le dossier Ventes n'est
   * pas situé sous Partage". A text read with getString alone comes back raw, with '' and {0} left
   * as written.
   */
  static final Object[][] contents = {
      {
        "SEARCH_FOLDER_NOT_SHARED_FOLDER",
        "Le dossier {0} n''est pas situé sous un dossier partagé"
      },
      {
        "MD_TYPE_VIZ_CHART_VIEW",
        "Graphique Viz"
      },
      {
        "MD_TYPE_TITLE_VIEW",
        "Titre"
      },
      {
        "MD_TYPE_GLOBAL_FILTER_VIEW",
        "Invite"
      },
      {
        "MD_TYPE_HEADLINE_VIEW",
        "Mosaïque des performances"
      },
      {
        "OBI_RPDMETADATA_SVS_ODBC_ERROR",
        "Erreur ODBC"
      },
      {
        "MD_TYPE_DASHBOARD_FOLDER",
        "Dossier de tableau de bord"
      },
      {
        "MD_TYPE_DVT_FUNNEL_VIEW",
        "Entonnoir"
      },
      {
        "OBI_TAG_SVS_ERROR",
        "Erreur de service de balises"
      },
      {
        "MD_COL_INTER_ENUM_DRILL",
        "Exploration"
      },
      {
        "OBI_INTERACTION_SVS_ERROR",
        "Erreur de service d'interaction"
      },
      {
        "MD_TYPE_FILTER",
        "Filtre"
      },
      {
        "EXPR_COMP_OPER_ENUM_LESS_OR_EQ",
        "est inférieur ou égal à"
      },
      {
        "MD_CATALOG_ROOT",
        "Racine de catalogue"
      },
      {
        "EXPR_COMP_OPER_ENUM_BETWEEN",
        "est compris entre"
      },
      {
        "MD_TYPE_REGULAR_COLUMN",
        "Colonne normale"
      },
      {
        "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH",
        "Chemin de l'objet de catalogue non valide"
      },
      {
        "MD_TYPE_DVT_CHART_VIEW",
        "Graphique"
      },
      {
        "MD_TYPE_DERIVED_COLUMN",
        "Colonne dérivée"
      },
      {
        "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE",
        "Type d'objet de catalogue non valide"
      },
      {
        "OBI_SECURITY_SVS_OPSS_ERROR",
        "Erreur OPSS"
      },
      {
        "OBI_SAW_SVS_DATAMODEL_VIEW_ERROR",
        "Vue non spécifiée"
      },
      {
        "MD_TYPE_ANALYZER_VIEW",
        "Analyseur"
      },
      {
        "OBI_RPDMETADATA_SVS_ERROR",
        "Erreur RPD"
      },
      {
        "MD_TYPE_HIERARCHICAL_COLUMN",
        "Colonne hiérarchique"
      },
      {
        "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML",
        "Fichier XML de l'objet de catalogue non valide"
      },
      {
        "MD_TYPE_TICKER_VIEW",
        "Bandeau"
      },
      {
        "MD_TYPE_HTML_VIEW",
        "HTML"
      },
      {
        "MD_UNABLE_TO_FETCH",
        "Impossible d''obtenir les métadonnées pour : {0}"
      },
      {
        "MD_TYPE_DASHBOARD",
        "Tableau de bord"
      },
      {
        "MD_SHARED_FOLDERS",
        "Dossiers partagés"
      },
      {
        "MD_UNHANDLED_TYPE",
        "Type {0} non géré"
      },
      {
        "MD_TYPE_SUBJECT_AREA",
        "Domaine"
      },
      {
        "OBI_SECURITY_SVS_LOGIN_FAILED",
        "Echec de la connexion"
      },
      {
        "MD_TYPE_NARRATIVE_VIEW",
        "Narratif"
      },
      {
        "EXPR_LIST_OPER_ENUM_CONTAINS_ANY",
        "contient n'importe lequel"
      },
      {
        "MD_TYPE_SELECTION_VIEW",
        "Sélection"
      },
      {
        "EXPR_LIST_OPER_ENUM_LIKE",
        "est COMME (corresp. modèle)"
      },
      {
        "MD_TYPE_SQL_VIEW",
        "SQL"
      },
      {
        "OBI_COMPONENT_SVS_ERROR",
        "Erreur de service de composant"
      },
      {
        "MD_TYPE_DASHBOARD_PAGE",
        "Page de tableau de bord"
      },
      {
        "MD_TYPE_FILTERS_VIEW",
        "Filtres"
      },
      {
        "OBI_METADATA_SVS_CATALOG_OBJ_MISSING",
        "Objet de catalogue manquant"
      },
      {
        "MD_TYPE_SAVED_COLUMN",
        "Colonne enregistrée"
      },
      {
        "MD_TYPE_LEGEND_VIEW",
        "Légende"
      },
      {
        "DM_INVALID_CORRELATION_ID",
        "ID de corrélation non valide : {0}"
      },
      {
        "MD_TYPE_PROJECT_INTERNAL",
        "Projet (Interne)"
      },
      {
        "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED",
        "Accès à l'objet de catalogue refusé"
      },
      {
        "OBI_DATAMODEL_SVS_ERROR",
        "Erreur de demande de service de modèle de données : {0}"
      },
      {
        "OBI_MSGDB_SVS_ERROR",
        "Erreur de service msgdb"
      },
      {
        "MD_TYPE_COMPOUND_VIEW",
        "Vue composée"
      },
      {
        "OBI_SAW_SVS_UNEXPECTED_EOF",
        "Fin de fichier inattendue"
      },
      {
        "MD_TYPE_BIP_OBJECT",
        "Objet BIP"
      },
      {
        "MD_COL_INTER_ENUM_DEFAULT",
        "Valeur par défaut"
      },
      {
        "MD_UNHANDLED_OBJ_OF_TYPE",
        "Elément {0} non géré de type : {1}"
      },
      {
        "OBI_SEARCH_SVS_ERROR",
        "Erreur de service de recherche"
      },
      {
        "OBI_SAW_SVS_UNSUPPORTED_TYPE",
        "Type non pris en charge {0}"
      },
      {
        "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ",
        "est supérieur ou égal à"
      },
      {
        "MD_TYPE_PRESENTATION_COLUMN",
        "Colonne de présentation"
      },
      {
        "OBI_INVOCATION_ERR",
        "Erreur lors de l'appel du service"
      },
      {
        "MD_TYPE_FOLDER",
        "Dossier"
      },
      {
        "OBI_SAW_SVS_EXPECTING_START_STRING",
        "La ligne doit commencer par la chaîne {0}"
      },
      {
        "MD_TYPE_PRESENTATION_COLUMN_LEVEL",
        "Niveau de colonne de présentation"
      },
      {
        "DM_INVALID_MODEL",
        "Modèle de données non valide"
      },
      {
        "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW",
        "Collection de contrôles de filtre"
      },
      {
        "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR",
        "Type de source inconnu : {0}"
      },
      {
        "MD_TYPE_TARGET_LIST_VIEW",
        "Liste de cibles"
      },
      {
        "MD_COL_INTER_ENUM_CLIENT_EVENT",
        "Envoyer les événements maître-détails"
      },
      {
        "EXPR_RANK_OPER_ENUM_BOTTOM",
        "est dernier dans le classement"
      },
      {
        "MD_TYPE_NO_RESULT_VIEW",
        "Aucun résultat"
      },
      {
        "EXPR_COMP_OPER_ENUM_NOT_NULL",
        "n'est pas NULL"
      },
      {
        "INVALID_XML",
        "XML non valide {0}"
      },
      {
        "SC_INVALID_USER_PSWD",
        "Nom utilisateur et/ou mot de passe non valides"
      },
      {
        "OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR",
        "Source de modèle de données non spécifiée"
      },
      {
        "MD_TYPE_TRELLIS_VIEW",
        "Vue Treillis"
      },
      {
        "MD_TYPE_NESTED_REQUEST_VIEW",
        "Demande imbriquée"
      },
      {
        "OBI_METADATA_SVS_ERROR",
        "Erreur de service des métadonnées"
      },
      {
        "MD_TYPE_PIVOT_TABLE_VIEW",
        "Tableau croisé dynamique"
      },
      {
        "EXPR_COMP_OPER_ENUM_NULL",
        "est NULL"
      },
      {
        "MD_TYPE_BRIEFING_BOOK",
        "Carnet de rapports"
      },
      {
        "SEARCH_FOLDER_NOT_UNDER_FOLDER",
        "Le dossier {0} n''est pas situé sous {1}"
      },
      {
        "MD_COL_INTER_ENUM_WRITEBACK",
        "Réécrire"
      },
      {
        "MD_COL_INTER_ENUM_ACTION",
        "Accéder à la transaction"
      },
      {
        "MD_TYPE_PRESENTATION_TABLE",
        "Table de présentation"
      },
      {
        "EXPR_LIST_OPER_ENUM_NOT_LIKE",
        "n'est pas COMME (corresp. modèle)"
      },
      {
        "EXPR_COMP_OPER_ENUM_EQUAL",
        "est égal à"
      },
      {
        "MD_TYPE_GLOBAL_FILTER_PROMPT",
        "Collection d'invites"
      },
      {
        "MD_TYPE_BISEARCH_OBJECT",
        "Objet de configuration d'analyse de recherche BI"
      },
      {
        "OBI_METADATA_SVS_CATALOG_OBJ_EXISTS",
        "L'objet de catalogue existe"
      },
      {
        "OBI_QUERY_SVS_ERROR",
        "Erreur de service de requête"
      },
      {
        "EXPR_LIST_OPER_ENUM_CONTAINS_ALL",
        "contient tout"
      },
      {
        "EXPR_RANK_OPER_ENUM_TOP",
        "est premier dans le classement"
      },
      {
        "EXPR_LIST_OPER_ENUM_ENDS_WITH",
        "se termine par"
      },
      {
        "TAG_INVALID_TAG_VALUE",
        "Valeur de balise non valide : {0} "
      },
      {
        "MD_TYPE_DASHBOARD_ACTION_LINK_MENU",
        "Menu de lien d'action de tableau de bord"
      },
      {
        "OBI_SAW_SVS_EXPECTING_DELIM",
        "Délimiteur {0} introuvable dans {1}"
      },
      {
        "MD_TYPE_DVT_MICRO_CHART_VIEW",
        "Micro-graphique"
      },
      {
        "EXPR_SPEC_OPER_ENUM_PROMPTED",
        "est demandé"
      },
      {
        "MD_TYPE_SAVED_REGULAR_COLUMN",
        "Colonne standard enregistrée"
      },
      {
        "MD_TYPE_SEGMENT_VIEW",
        "Segment"
      },
      {
        "MD_TYPE_TREEMAP_VIEW",
        "Vue Treemap (pavage de l'espace)        "
      },
      {
        "OBI_SAW_SVS_DATAMODEL_ERROR",
        "Erreur de service du modèle de données SAW"
      },
      {
        "DM_INVALID_COLUMN",
        "Colonne incorrecte"
      },
      {
        "EXPR_LIST_OPER_ENUM_NOT_IN",
        "ne figure pas dans"
      },
      {
        "DM_INVALID_SA",
        "Domaine non valide"
      },
      {
        "MD_INVALID_XML",
        "XML non valide pour l''objet de métadonnées : {0}"
      },
      {
        "MD_MISSING_ID",
        "ID d'objet de métadonnées non indiqué"
      },
      {
        "OBI_METADATA_RESOLVER_SVS_ERROR",
        "Erreur de service de résolveur des métadonnées"
      },
      {
        "MD_COL_INTER_ENUM_NONE",
        "Aucun"
      },
      {
        "OBI_EXPORT_SVS_ERROR",
        "Erreur de service d'export"
      },
      {
        "MD_TYPE_DASHBOARD_ACTION_LINK",
        "Lien d'action de tableau de bord"
      },
      {
        "OBI_SECURITY_SVS_ERROR",
        "Erreur de service de sécurité"
      },
      {
        "MD_TYPE_SWITCH_GROUP_COLUMN",
        "Changer de colonne de groupe"
      },
      {
        "MD_TYPE_COLUMN_SELECTOR_VIEW",
        "Sélecteur de colonnes"
      },
      {
        "EXPR_LIST_OPER_ENUM_BEGIN_WITH",
        "commence par"
      },
      {
        "EXPR_COMP_OPER_ENUM_LESS",
        "est inférieur à"
      },
      {
        "MD_TYPE_PROJECT",
        "Projet"
      },
      {
        "MD_TYPE_REPORT",
        "Rapport"
      },
      {
        "EXPR_LIST_OPER_ENUM_IN",
        "figure dans"
      },
      {
        "EXPR_LIST_OPER_ENUM_NOT_CONTAINS",
        "ne contient pas"
      },
      {
        "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR",
        "Non-concordance des types et des ID de vue"
      },
      {
        "MD_TYPE_MAP_VIEW",
        "Vue de carte"
      },
      {
        "MD_TYPE_VIEW_SELECTOR_VIEW",
        "Sélecteur de vues"
      },
      {
        "MD_TYPE_TABLE_VIEW",
        "Table"
      },
      {
        "EXPR_COMP_OPER_ENUM_GREATER",
        "est supérieur à"
      },
      {
        "OBI_SVS_ERROR",
        "Erreur de service"
      },
      {
        "MD_ERROR_CREATE_OBJ_OF_TYPE",
        "Erreur lors de la création du type d''objet {0}"
      },
      {
        "DM_INVALID_COLUMN_FORMULA",
        "Formule de colonne non valide"
      },
      {
        "MD_TYPE_DASHBOARD_SECTION",
        "Section de tableau de bord"
      },
      {
        "MD_TYPE_DVT_GAUGE_VIEW",
        "Jauge"
      },
      {
        "MD_TYPE_DASHBOARD_PROMPT",
        "Vue d'invite de tableau de bord"
      },
      {
        "MD_ERROR",
        "Erreur de métadonnées : {0}"
      },
      {
        "MD_INVALID_TYPE",
        "Type non valide : {0}"
      },
      {
        "EXPR_COMP_OPER_ENUM_NOT_EQ",
        "n'est pas égal à"
      }
  };
  /**
   * Each constant's value is the same string as its own name, so
   * getString(SEARCH_FOLDER_NOT_SHARED_FOLDER) looks up the key of that spelling and the compiler
   * catches a misspelt constant. These static final String literals are compile-time constants
   * that javac copies into calling classes, so a changed value reaches a caller only after that
   * caller is recompiled. This key's text takes one argument, placed after "Le dossier".
   */
  public final static String SEARCH_FOLDER_NOT_SHARED_FOLDER = "SEARCH_FOLDER_NOT_SHARED_FOLDER";
  /**
   * Keys starting MD_TYPE_ map to short labels for object and view types. None of their texts
   * contain placeholders or doubled apostrophes, so getString and MessageFormat give the same
   * result for them.
   */
  public final static String MD_TYPE_VIZ_CHART_VIEW = "MD_TYPE_VIZ_CHART_VIEW";
  public final static String MD_TYPE_TITLE_VIEW = "MD_TYPE_TITLE_VIEW";
  public final static String MD_TYPE_GLOBAL_FILTER_VIEW = "MD_TYPE_GLOBAL_FILTER_VIEW";
  public final static String MD_TYPE_HEADLINE_VIEW = "MD_TYPE_HEADLINE_VIEW";
  public final static String OBI_RPDMETADATA_SVS_ODBC_ERROR = "OBI_RPDMETADATA_SVS_ODBC_ERROR";
  public final static String MD_TYPE_DASHBOARD_FOLDER = "MD_TYPE_DASHBOARD_FOLDER";
  public final static String MD_TYPE_DVT_FUNNEL_VIEW = "MD_TYPE_DVT_FUNNEL_VIEW";
  public final static String OBI_TAG_SVS_ERROR = "OBI_TAG_SVS_ERROR";
  public final static String MD_COL_INTER_ENUM_DRILL = "MD_COL_INTER_ENUM_DRILL";
  public final static String OBI_INTERACTION_SVS_ERROR = "OBI_INTERACTION_SVS_ERROR";
  public final static String MD_TYPE_FILTER = "MD_TYPE_FILTER";
  /**
   * The EXPR_COMP_OPER_ENUM_ texts are lowercase verb phrases such as "est inférieur ou égal à",
   * without a subject. The NULL and NOT_NULL wordings take no right-hand value, unlike the others.
   */
  public final static String EXPR_COMP_OPER_ENUM_LESS_OR_EQ = "EXPR_COMP_OPER_ENUM_LESS_OR_EQ";
  public final static String MD_CATALOG_ROOT = "MD_CATALOG_ROOT";
  /**
   * "est compris entre" carries no placeholders, so a MessageFormat call with two bounds as
   * arguments would leave the text unchanged.
   */
  public final static String EXPR_COMP_OPER_ENUM_BETWEEN = "EXPR_COMP_OPER_ENUM_BETWEEN";
  public final static String MD_TYPE_REGULAR_COLUMN = "MD_TYPE_REGULAR_COLUMN";
  public final static String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH";
  public final static String MD_TYPE_DVT_CHART_VIEW = "MD_TYPE_DVT_CHART_VIEW";
  public final static String MD_TYPE_DERIVED_COLUMN = "MD_TYPE_DERIVED_COLUMN";
  public final static String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE";
  public final static String OBI_SECURITY_SVS_OPSS_ERROR = "OBI_SECURITY_SVS_OPSS_ERROR";
  public final static String OBI_SAW_SVS_DATAMODEL_VIEW_ERROR = "OBI_SAW_SVS_DATAMODEL_VIEW_ERROR";
  public final static String MD_TYPE_ANALYZER_VIEW = "MD_TYPE_ANALYZER_VIEW";
  public final static String OBI_RPDMETADATA_SVS_ERROR = "OBI_RPDMETADATA_SVS_ERROR";
  public final static String MD_TYPE_HIERARCHICAL_COLUMN = "MD_TYPE_HIERARCHICAL_COLUMN";
  public final static String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML";
  public final static String MD_TYPE_TICKER_VIEW = "MD_TYPE_TICKER_VIEW";
  public final static String MD_TYPE_HTML_VIEW = "MD_TYPE_HTML_VIEW";
  /**
   * Takes one argument, placed after the colon. With "X" it formats to "Impossible d'obtenir les
   * métadonnées pour : X", with the doubled apostrophe collapsing to one.
   */
  public final static String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH";
  public final static String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD";
  public final static String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS";
  /**
   * One argument and no apostrophe, so MessageFormat changes only the {0} slot. With "Y" the
   * result is "Type Y non géré".
   */
  public final static String MD_UNHANDLED_TYPE = "MD_UNHANDLED_TYPE";
  public final static String MD_TYPE_SUBJECT_AREA = "MD_TYPE_SUBJECT_AREA";
  public final static String OBI_SECURITY_SVS_LOGIN_FAILED = "OBI_SECURITY_SVS_LOGIN_FAILED";
  public final static String MD_TYPE_NARRATIVE_VIEW = "MD_TYPE_NARRATIVE_VIEW";
  /**
   * The EXPR_LIST_OPER_ENUM_ keys name list and pattern operators such as contains, in, like and
   * begins or ends with. LIKE and NOT_LIKE share the wording "COMME (corresp. modèle)" and differ
   * only by the negation.
   */
  public final static String EXPR_LIST_OPER_ENUM_CONTAINS_ANY = "EXPR_LIST_OPER_ENUM_CONTAINS_ANY";
  public final static String MD_TYPE_SELECTION_VIEW = "MD_TYPE_SELECTION_VIEW";
  public final static String EXPR_LIST_OPER_ENUM_LIKE = "EXPR_LIST_OPER_ENUM_LIKE";
  public final static String MD_TYPE_SQL_VIEW = "MD_TYPE_SQL_VIEW";
  public final static String OBI_COMPONENT_SVS_ERROR = "OBI_COMPONENT_SVS_ERROR";
  public final static String MD_TYPE_DASHBOARD_PAGE = "MD_TYPE_DASHBOARD_PAGE";
  public final static String MD_TYPE_FILTERS_VIEW = "MD_TYPE_FILTERS_VIEW";
  public final static String OBI_METADATA_SVS_CATALOG_OBJ_MISSING = "OBI_METADATA_SVS_CATALOG_OBJ_MISSING";
  public final static String MD_TYPE_SAVED_COLUMN = "MD_TYPE_SAVED_COLUMN";
  public final static String MD_TYPE_LEGEND_VIEW = "MD_TYPE_LEGEND_VIEW";
  /**
   * One argument, placed after the colon. With "42" it gives "ID de corrélation non valide : 42";
   * the space before the colon is part of the text and is kept.
   */
  public final static String DM_INVALID_CORRELATION_ID = "DM_INVALID_CORRELATION_ID";
  public final static String MD_TYPE_PROJECT_INTERNAL = "MD_TYPE_PROJECT_INTERNAL";
  public final static String OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED = "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED";
  /**
   * The only key ending in _SVS_ERROR whose text takes an argument. The caller's {0} follows
   * "modèle de données :".
   */
  public final static String OBI_DATAMODEL_SVS_ERROR = "OBI_DATAMODEL_SVS_ERROR";
  public final static String OBI_MSGDB_SVS_ERROR = "OBI_MSGDB_SVS_ERROR";
  public final static String MD_TYPE_COMPOUND_VIEW = "MD_TYPE_COMPOUND_VIEW";
  public final static String OBI_SAW_SVS_UNEXPECTED_EOF = "OBI_SAW_SVS_UNEXPECTED_EOF";
  public final static String MD_TYPE_BIP_OBJECT = "MD_TYPE_BIP_OBJECT";
  public final static String MD_COL_INTER_ENUM_DEFAULT = "MD_COL_INTER_ENUM_DEFAULT";
  /**
   * Takes two arguments in order: {0} goes after "Elément" and {1} after the colon. So "x" and "y"
   * give "Elément x non géré de type : y", and passing them the other way round swaps their places
   * in the sentence.
   */
  public final static String MD_UNHANDLED_OBJ_OF_TYPE = "MD_UNHANDLED_OBJ_OF_TYPE";
  public final static String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR";
  /**
   * One argument, placed right after "Type non pris en charge" with only a space between.
   */
  public final static String OBI_SAW_SVS_UNSUPPORTED_TYPE = "OBI_SAW_SVS_UNSUPPORTED_TYPE";
  public final static String EXPR_COMP_OPER_ENUM_GREATER_OR_EQ = "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ";
  public final static String MD_TYPE_PRESENTATION_COLUMN = "MD_TYPE_PRESENTATION_COLUMN";
  public final static String OBI_INVOCATION_ERR = "OBI_INVOCATION_ERR";
  public final static String MD_TYPE_FOLDER = "MD_TYPE_FOLDER";
  /**
   * One argument, placed at the end of the sentence after "chaîne".
   */
  public final static String OBI_SAW_SVS_EXPECTING_START_STRING = "OBI_SAW_SVS_EXPECTING_START_STRING";
  public final static String MD_TYPE_PRESENTATION_COLUMN_LEVEL = "MD_TYPE_PRESENTATION_COLUMN_LEVEL";
  public final static String DM_INVALID_MODEL = "DM_INVALID_MODEL";
  public final static String MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW = "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW";
  /**
   * The text reports an unknown source type, whatever the key's wording, and inserts that type as
   * {0} after the colon.
   */
  public final static String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR = "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR";
  public final static String MD_TYPE_TARGET_LIST_VIEW = "MD_TYPE_TARGET_LIST_VIEW";
  /**
   * The MD_COL_INTER_ENUM_ keys label column interaction choices. NONE, DEFAULT, DRILL, ACTION,
   * WRITEBACK and CLIENT_EVENT each have an entry in contents.
   */
  public final static String MD_COL_INTER_ENUM_CLIENT_EVENT = "MD_COL_INTER_ENUM_CLIENT_EVENT";
  /**
   * Paired with EXPR_RANK_OPER_ENUM_TOP. Neither text holds a placeholder for how many ranks are
   * meant.
   */
  public final static String EXPR_RANK_OPER_ENUM_BOTTOM = "EXPR_RANK_OPER_ENUM_BOTTOM";
  public final static String MD_TYPE_NO_RESULT_VIEW = "MD_TYPE_NO_RESULT_VIEW";
  public final static String EXPR_COMP_OPER_ENUM_NOT_NULL = "EXPR_COMP_OPER_ENUM_NOT_NULL";
  /**
   * Distinct from MD_INVALID_XML. Both take one argument, but this text puts {0} straight after
   * "XML non valide" with no colon, and it has no apostrophe to collapse.
   */
  public final static String INVALID_XML = "INVALID_XML";
  public final static String SC_INVALID_USER_PSWD = "SC_INVALID_USER_PSWD";
  public final static String OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR = "OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR";
  public final static String MD_TYPE_TRELLIS_VIEW = "MD_TYPE_TRELLIS_VIEW";
  public final static String MD_TYPE_NESTED_REQUEST_VIEW = "MD_TYPE_NESTED_REQUEST_VIEW";
  public final static String OBI_METADATA_SVS_ERROR = "OBI_METADATA_SVS_ERROR";
  public final static String MD_TYPE_PIVOT_TABLE_VIEW = "MD_TYPE_PIVOT_TABLE_VIEW";
  public final static String EXPR_COMP_OPER_ENUM_NULL = "EXPR_COMP_OPER_ENUM_NULL";
  public final static String MD_TYPE_BRIEFING_BOOK = "MD_TYPE_BRIEFING_BOOK";
  /**
   * Two arguments, both folder-related: {0} follows "Le dossier" and {1} ends the sentence. For
   * example, "A" and "B" give "Le dossier A n'est pas situé sous B".
   */
  public final static String SEARCH_FOLDER_NOT_UNDER_FOLDER = "SEARCH_FOLDER_NOT_UNDER_FOLDER";
  public final static String MD_COL_INTER_ENUM_WRITEBACK = "MD_COL_INTER_ENUM_WRITEBACK";
  public final static String MD_COL_INTER_ENUM_ACTION = "MD_COL_INTER_ENUM_ACTION";
  public final static String MD_TYPE_PRESENTATION_TABLE = "MD_TYPE_PRESENTATION_TABLE";
  public final static String EXPR_LIST_OPER_ENUM_NOT_LIKE = "EXPR_LIST_OPER_ENUM_NOT_LIKE";
  public final static String EXPR_COMP_OPER_ENUM_EQUAL = "EXPR_COMP_OPER_ENUM_EQUAL";
  public final static String MD_TYPE_GLOBAL_FILTER_PROMPT = "MD_TYPE_GLOBAL_FILTER_PROMPT";
  public final static String MD_TYPE_BISEARCH_OBJECT = "MD_TYPE_BISEARCH_OBJECT";
  public final static String OBI_METADATA_SVS_CATALOG_OBJ_EXISTS = "OBI_METADATA_SVS_CATALOG_OBJ_EXISTS";
  public final static String OBI_QUERY_SVS_ERROR = "OBI_QUERY_SVS_ERROR";
  public final static String EXPR_LIST_OPER_ENUM_CONTAINS_ALL = "EXPR_LIST_OPER_ENUM_CONTAINS_ALL";
  public final static String EXPR_RANK_OPER_ENUM_TOP = "EXPR_RANK_OPER_ENUM_TOP";
  public final static String EXPR_LIST_OPER_ENUM_ENDS_WITH = "EXPR_LIST_OPER_ENUM_ENDS_WITH";
  /**
   * The text ends with a space after {0}, and getString and MessageFormat both keep that space at
   * the end of the result.
   */
  public final static String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE";
  public final static String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";
  /**
   * Two arguments: {0} is placed as the delimiter not found and {1} as the text it was searched
   * in. For example, ";" and "a,b" give "Délimiteur ; introuvable dans a,b".
   */
  public final static String OBI_SAW_SVS_EXPECTING_DELIM = "OBI_SAW_SVS_EXPECTING_DELIM";
  public final static String MD_TYPE_DVT_MICRO_CHART_VIEW = "MD_TYPE_DVT_MICRO_CHART_VIEW";
  public final static String EXPR_SPEC_OPER_ENUM_PROMPTED = "EXPR_SPEC_OPER_ENUM_PROMPTED";
  public final static String MD_TYPE_SAVED_REGULAR_COLUMN = "MD_TYPE_SAVED_REGULAR_COLUMN";
  public final static String MD_TYPE_SEGMENT_VIEW = "MD_TYPE_SEGMENT_VIEW";
  /**
   * The text for this key ends in a run of spaces after the closing parenthesis. Lookup returns
   * them unchanged as part of the string.
   */
  public final static String MD_TYPE_TREEMAP_VIEW = "MD_TYPE_TREEMAP_VIEW";
  public final static String OBI_SAW_SVS_DATAMODEL_ERROR = "OBI_SAW_SVS_DATAMODEL_ERROR";
  public final static String DM_INVALID_COLUMN = "DM_INVALID_COLUMN";
  public final static String EXPR_LIST_OPER_ENUM_NOT_IN = "EXPR_LIST_OPER_ENUM_NOT_IN";
  public final static String DM_INVALID_SA = "DM_INVALID_SA";
  /**
   * One argument after the colon. Through MessageFormat, "l''objet" becomes "l'objet", so "Z"
   * yields "XML non valide pour l'objet de métadonnées : Z".
   */
  public final static String MD_INVALID_XML = "MD_INVALID_XML";
  public final static String MD_MISSING_ID = "MD_MISSING_ID";
  public final static String OBI_METADATA_RESOLVER_SVS_ERROR = "OBI_METADATA_RESOLVER_SVS_ERROR";
  public final static String MD_COL_INTER_ENUM_NONE = "MD_COL_INTER_ENUM_NONE";
  public final static String OBI_EXPORT_SVS_ERROR = "OBI_EXPORT_SVS_ERROR";
  public final static String MD_TYPE_DASHBOARD_ACTION_LINK = "MD_TYPE_DASHBOARD_ACTION_LINK";
  public final static String OBI_SECURITY_SVS_ERROR = "OBI_SECURITY_SVS_ERROR";
  public final static String MD_TYPE_SWITCH_GROUP_COLUMN = "MD_TYPE_SWITCH_GROUP_COLUMN";
  public final static String MD_TYPE_COLUMN_SELECTOR_VIEW = "MD_TYPE_COLUMN_SELECTOR_VIEW";
  public final static String EXPR_LIST_OPER_ENUM_BEGIN_WITH = "EXPR_LIST_OPER_ENUM_BEGIN_WITH";
  public final static String EXPR_COMP_OPER_ENUM_LESS = "EXPR_COMP_OPER_ENUM_LESS";
  public final static String MD_TYPE_PROJECT = "MD_TYPE_PROJECT";
  public final static String MD_TYPE_REPORT = "MD_TYPE_REPORT";
  public final static String EXPR_LIST_OPER_ENUM_IN = "EXPR_LIST_OPER_ENUM_IN";
  public final static String EXPR_LIST_OPER_ENUM_NOT_CONTAINS = "EXPR_LIST_OPER_ENUM_NOT_CONTAINS";
  public final static String OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR = "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR";
  public final static String MD_TYPE_MAP_VIEW = "MD_TYPE_MAP_VIEW";
  public final static String MD_TYPE_VIEW_SELECTOR_VIEW = "MD_TYPE_VIEW_SELECTOR_VIEW";
  public final static String MD_TYPE_TABLE_VIEW = "MD_TYPE_TABLE_VIEW";
  public final static String EXPR_COMP_OPER_ENUM_GREATER = "EXPR_COMP_OPER_ENUM_GREATER";
  /**
   * Among the keys ending in _SVS_ERROR, only OBI_DATAMODEL_SVS_ERROR takes an argument. The rest,
   * this one included, format to their fixed text whatever arguments are passed.
   */
  public final static String OBI_SVS_ERROR = "OBI_SVS_ERROR";
  /**
   * One argument, placed at the end. "T" gives "Erreur lors de la création du type d'objet T" once
   * the doubled apostrophe is collapsed.
   */
  public final static String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE";
  public final static String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA";
  public final static String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION";
  public final static String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";
  public final static String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT";
  /**
   * One argument after "Erreur de métadonnées :". Whatever string is passed, such as another
   * formatted message, appears whole after the colon.
   */
  public final static String MD_ERROR = "MD_ERROR";
  /**
   * One argument after the colon. "W" gives "Type non valide : W", and the text has no apostrophe,
   * so getString differs only by leaving {0} in place.
   */
  public final static String MD_INVALID_TYPE = "MD_INVALID_TYPE";
  /**
   * A constant here only gives callers a compiled name for a key; lookup itself goes by the
   * string. So a pair added to contents works without a matching constant, and a constant with no
   * pair makes getString throw MissingResourceException unless a parent bundle supplies the key.
   */
  public final static String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ";
}
