/*
 * Supplies Brazilian Portuguese display text for a fixed set of message keys through the standard
 * java.util.ResourceBundle mechanism. Each key is a public String constant whose value equals its
 * own name, and a static two-column table pairs these constants with their localized text.
 * ListResourceBundle calls getContents to obtain that table and builds its key-to-text lookup from
 * it, so callers reach the strings through getString or getObject on a bundle obtained for the
 * pt_BR locale rather than by reading the table. Some values carry positional markers such as {0}
 * and {1} that the caller must fill in; the bundle itself returns the text unchanged.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the locale suffix _pt_BR to the base name
 * JBIPSSvsBundle, so renaming the class or moving its package breaks that lookup and the platform
 * falls back to a less specific bundle in the chain, if one exists. A lookup for a key found in no
 * bundle of the chain throws MissingResourceException. Only getContents is overridden; all lookup
 * logic comes from the superclass.
 */
public class JBIPSSvsBundle_pt_BR extends ListResourceBundle
{
  /**
   * Returns the shared static table itself rather than a copy. ListResourceBundle reads it the
   * first time a key is requested on an instance and keeps its own map from then on, so the row
   * order has no effect on lookups. Every row must be a key String followed by a non-null value,
   * because the superclass throws NullPointerException on a null key or value while loading the
   * table.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  //
  // Keys mapped to content
  //
  public final static String SEARCH_FOLDER_NOT_SHARED_FOLDER = "SEARCH_FOLDER_NOT_SHARED_FOLDER";
  /**
   * These constants let calling code name a message with a compile-time checked identifier instead
   * of a bare string. Because each value is identical to its identifier, a constant and its
   * literal name are interchangeable as lookup keys. Changing a value here changes the key this
   * bundle answers to, so any code or other bundle that uses the literal name would no longer
   * match it.
   */
  public final static String MD_TYPE_VIZ_CHART_VIEW = "MD_TYPE_VIZ_CHART_VIEW";
  /**
   * MD_TYPE_ keys, spread through this list rather than grouped, map to short capitalized labels
   * for kinds of objects and views, for example MD_TYPE_VIZ_CHART_VIEW to "Gráfico Viz" and this
   * one to "Título"; none of them take arguments.
   */
  public final static String MD_TYPE_TITLE_VIEW = "MD_TYPE_TITLE_VIEW";
  public final static String MD_TYPE_GLOBAL_FILTER_VIEW = "MD_TYPE_GLOBAL_FILTER_VIEW";
  public final static String MD_TYPE_HEADLINE_VIEW = "MD_TYPE_HEADLINE_VIEW";
  /**
   * Keys beginning OBI_ and ending in _ERROR map to fixed error sentences, such as "Erro do ODBC"
   * for this one. Most take no argument; OBI_DATAMODEL_SVS_ERROR and
   * OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR each take one at {0}. When formatted with
   * java.text.MessageFormat, extra arguments are ignored.
   */
  public final static String OBI_RPDMETADATA_SVS_ODBC_ERROR = "OBI_RPDMETADATA_SVS_ODBC_ERROR";
  public final static String MD_TYPE_DASHBOARD_FOLDER = "MD_TYPE_DASHBOARD_FOLDER";
  public final static String MD_TYPE_DVT_FUNNEL_VIEW = "MD_TYPE_DVT_FUNNEL_VIEW";
  public final static String OBI_TAG_SVS_ERROR = "OBI_TAG_SVS_ERROR";
  /**
   * MD_COL_INTER_ENUM_ keys name column interaction choices; this one gives "Fazer drill", and the
   * others include "Nenhum", "Padrão", "Write Back" and "Navegar até a Transação".
   */
  public final static String MD_COL_INTER_ENUM_DRILL = "MD_COL_INTER_ENUM_DRILL";
  public final static String OBI_INTERACTION_SVS_ERROR = "OBI_INTERACTION_SVS_ERROR";
  public final static String MD_TYPE_FILTER = "MD_TYPE_FILTER";
  /**
   * EXPR_COMP_OPER_ENUM_ keys give lowercase operator phrases with no ending punctuation, such as
   * "é menor que ou igual a" here and "está entre" for EXPR_COMP_OPER_ENUM_BETWEEN. None contain
   * placeholders.
   */
  public final static String EXPR_COMP_OPER_ENUM_LESS_OR_EQ = "EXPR_COMP_OPER_ENUM_LESS_OR_EQ";
  public final static String MD_CATALOG_ROOT = "MD_CATALOG_ROOT";
  public final static String EXPR_COMP_OPER_ENUM_BETWEEN = "EXPR_COMP_OPER_ENUM_BETWEEN";
  public final static String MD_TYPE_REGULAR_COLUMN = "MD_TYPE_REGULAR_COLUMN";
  /**
   * The OBI_METADATA_SVS_CATALOG_OBJ_ keys (INVALID_PATH, INVALID_TYPE, INVALID_XML, MISSING,
   * ACCESS_DENIED, EXISTS) map to fixed statements about a catalog object. None takes an argument,
   * so the resulting message names no particular object.
   */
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
   * The text for MD_UNABLE_TO_FETCH ends with ": {0}". With MessageFormat and the argument "X" it
   * becomes "Não é possível obter metadados de: X". A call that supplies no argument leaves the
   * literal "{0}" in the output.
   */
  public final static String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH";
  public final static String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD";
  public final static String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS";
  public final static String MD_UNHANDLED_TYPE = "MD_UNHANDLED_TYPE";
  public final static String MD_TYPE_SUBJECT_AREA = "MD_TYPE_SUBJECT_AREA";
  public final static String OBI_SECURITY_SVS_LOGIN_FAILED = "OBI_SECURITY_SVS_LOGIN_FAILED";
  public final static String MD_TYPE_NARRATIVE_VIEW = "MD_TYPE_NARRATIVE_VIEW";
  /**
   * EXPR_LIST_OPER_ENUM_ keys give phrases for list and pattern operators, such as "contém
   * qualquer um" here and "termina com" for ENDS_WITH. Like the comparison phrases, they carry no
   * placeholders.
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
   * DM_INVALID_CORRELATION_ID takes one argument after the colon. The String "42" yields "ID de
   * Correlação Inválido: 42". A MessageFormat built for pt_BR formats a numeric argument with
   * locale grouping, so an Integer 12345 would print as "12.345", whereas the same value passed as
   * a String is kept verbatim.
   */
  public final static String DM_INVALID_CORRELATION_ID = "DM_INVALID_CORRELATION_ID";
  public final static String MD_TYPE_PROJECT_INTERNAL = "MD_TYPE_PROJECT_INTERNAL";
  public final static String OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED = "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED";
  public final static String OBI_DATAMODEL_SVS_ERROR = "OBI_DATAMODEL_SVS_ERROR";
  public final static String OBI_MSGDB_SVS_ERROR = "OBI_MSGDB_SVS_ERROR";
  public final static String MD_TYPE_COMPOUND_VIEW = "MD_TYPE_COMPOUND_VIEW";
  public final static String OBI_SAW_SVS_UNEXPECTED_EOF = "OBI_SAW_SVS_UNEXPECTED_EOF";
  public final static String MD_TYPE_BIP_OBJECT = "MD_TYPE_BIP_OBJECT";
  public final static String MD_COL_INTER_ENUM_DEFAULT = "MD_COL_INTER_ENUM_DEFAULT";
  /**
   * MD_UNHANDLED_OBJ_OF_TYPE uses two positions, with the object first and the type second:
   * arguments ("X", "Y") give "X não processado do tipo: Y". Arguments are bound by index, not by
   * where the marker sits in the sentence, so a translation can reorder markers without callers
   * changing.
   */
  public final static String MD_UNHANDLED_OBJ_OF_TYPE = "MD_UNHANDLED_OBJ_OF_TYPE";
  public final static String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR";
  public final static String OBI_SAW_SVS_UNSUPPORTED_TYPE = "OBI_SAW_SVS_UNSUPPORTED_TYPE";
  public final static String EXPR_COMP_OPER_ENUM_GREATER_OR_EQ = "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ";
  public final static String MD_TYPE_PRESENTATION_COLUMN = "MD_TYPE_PRESENTATION_COLUMN";
  public final static String OBI_INVOCATION_ERR = "OBI_INVOCATION_ERR";
  public final static String MD_TYPE_FOLDER = "MD_TYPE_FOLDER";
  /**
   * OBI_SAW_SVS_EXPECTING_START_STRING inserts the expected string at {0}. No value in this bundle
   * contains a single quote. This matters because MessageFormat treats an apostrophe as a quoting
   * character and would drop it, or hide a following placeholder, unless it is doubled.
   */
  public final static String OBI_SAW_SVS_EXPECTING_START_STRING = "OBI_SAW_SVS_EXPECTING_START_STRING";
  public final static String MD_TYPE_PRESENTATION_COLUMN_LEVEL = "MD_TYPE_PRESENTATION_COLUMN_LEVEL";
  public final static String DM_INVALID_MODEL = "DM_INVALID_MODEL";
  public final static String MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW = "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW";
  public final static String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR = "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR";
  public final static String MD_TYPE_TARGET_LIST_VIEW = "MD_TYPE_TARGET_LIST_VIEW";
  public final static String MD_COL_INTER_ENUM_CLIENT_EVENT = "MD_COL_INTER_ENUM_CLIENT_EVENT";
  /**
   * The EXPR_RANK_OPER_ENUM_ keys are BOTTOM, "é classificado por último", and TOP, "é
   * classificado primeiro".
   */
  public final static String EXPR_RANK_OPER_ENUM_BOTTOM = "EXPR_RANK_OPER_ENUM_BOTTOM";
  public final static String MD_TYPE_NO_RESULT_VIEW = "MD_TYPE_NO_RESULT_VIEW";
  public final static String EXPR_COMP_OPER_ENUM_NOT_NULL = "EXPR_COMP_OPER_ENUM_NOT_NULL";
  public final static String INVALID_XML = "INVALID_XML";
  /**
   * SC_INVALID_USER_PSWD takes no argument. It always yields "Nome do usuário e/ou senha
   * inválidos", whichever of the two was wrong.
   */
  public final static String SC_INVALID_USER_PSWD = "SC_INVALID_USER_PSWD";
  public final static String OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR = "OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR";
  public final static String MD_TYPE_TRELLIS_VIEW = "MD_TYPE_TRELLIS_VIEW";
  public final static String MD_TYPE_NESTED_REQUEST_VIEW = "MD_TYPE_NESTED_REQUEST_VIEW";
  public final static String OBI_METADATA_SVS_ERROR = "OBI_METADATA_SVS_ERROR";
  public final static String MD_TYPE_PIVOT_TABLE_VIEW = "MD_TYPE_PIVOT_TABLE_VIEW";
  public final static String EXPR_COMP_OPER_ENUM_NULL = "EXPR_COMP_OPER_ENUM_NULL";
  public final static String MD_TYPE_BRIEFING_BOOK = "MD_TYPE_BRIEFING_BOOK";
  /**
   * SEARCH_FOLDER_NOT_UNDER_FOLDER expects the folder at {0} and a second name at {1}: ("A", "B")
   * gives "A Pasta A não está em B". SEARCH_FOLDER_NOT_SHARED_FOLDER takes only {0}.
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
  public final static String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE";
  public final static String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";
  /**
   * OBI_SAW_SVS_EXPECTING_DELIM puts the delimiter at {0} and a second value at {1}. With (";",
   * "abc") the result is "O delimitador ; não foi encontrado em abc".
   */
  public final static String OBI_SAW_SVS_EXPECTING_DELIM = "OBI_SAW_SVS_EXPECTING_DELIM";
  public final static String MD_TYPE_DVT_MICRO_CHART_VIEW = "MD_TYPE_DVT_MICRO_CHART_VIEW";
  /**
   * EXPR_SPEC_OPER_ENUM_PROMPTED is the only EXPR_SPEC_ key here and maps to "é solicitado(a)".
   */
  public final static String EXPR_SPEC_OPER_ENUM_PROMPTED = "EXPR_SPEC_OPER_ENUM_PROMPTED";
  public final static String MD_TYPE_SAVED_REGULAR_COLUMN = "MD_TYPE_SAVED_REGULAR_COLUMN";
  public final static String MD_TYPE_SEGMENT_VIEW = "MD_TYPE_SEGMENT_VIEW";
  public final static String MD_TYPE_TREEMAP_VIEW = "MD_TYPE_TREEMAP_VIEW";
  public final static String OBI_SAW_SVS_DATAMODEL_ERROR = "OBI_SAW_SVS_DATAMODEL_ERROR";
  public final static String DM_INVALID_COLUMN = "DM_INVALID_COLUMN";
  public final static String EXPR_LIST_OPER_ENUM_NOT_IN = "EXPR_LIST_OPER_ENUM_NOT_IN";
  public final static String DM_INVALID_SA = "DM_INVALID_SA";
  /**
   * MD_INVALID_XML, like INVALID_XML above, takes one argument placed after the fixed text. "Y"
   * yields "XML Inválido para objetos de Metadados: Y".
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
   * OBI_SVS_ERROR maps to the bare "Erro do serviço" with no detail argument. Any cause has to be
   * reported through some other key or channel.
   */
  public final static String OBI_SVS_ERROR = "OBI_SVS_ERROR";
  public final static String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE";
  public final static String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA";
  public final static String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION";
  public final static String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";
  public final static String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT";
  /**
   * MD_ERROR wraps one detail string: with MessageFormat and the argument "timeout" it yields
   * "Erro de Metadados: timeout". MD_INVALID_TYPE follows the same pattern and gives "Tipo
   * inválido: timeout" for that argument.
   */
  public final static String MD_ERROR = "MD_ERROR";
  public final static String MD_INVALID_TYPE = "MD_INVALID_TYPE";
  public final static String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ";

  //
  // Message ID to Externalized Source map.
  //
  static final Object[][] contents = new Object[][] {
    {SEARCH_FOLDER_NOT_SHARED_FOLDER, "A Pasta {0} n\u00e3o est\u00e1 na pasta compartilhada"},
    {MD_TYPE_VIZ_CHART_VIEW, "Gr\u00e1fico Viz"},
    {MD_TYPE_TITLE_VIEW, "T\u00edtulo"},
    {MD_TYPE_GLOBAL_FILTER_VIEW, "Prompt"},
    {MD_TYPE_HEADLINE_VIEW, "Mosaico de Desempenho"},
    {OBI_RPDMETADATA_SVS_ODBC_ERROR, "Erro do ODBC"},
    {MD_TYPE_DASHBOARD_FOLDER, "Pasta do Painel de Controle"},
    {MD_TYPE_DVT_FUNNEL_VIEW, "Funil"},
    {OBI_TAG_SVS_ERROR, "Erro de Servi\u00e7o da Tag"},
    {MD_COL_INTER_ENUM_DRILL, "Fazer drill"},
    {OBI_INTERACTION_SVS_ERROR, "Erro do Servi\u00e7o de Intera\u00e7\u00e3o"},
    {MD_TYPE_FILTER, "Filtro"},
    {EXPR_COMP_OPER_ENUM_LESS_OR_EQ, "\u00e9 menor que ou igual a"},
    {MD_CATALOG_ROOT, "Raiz do Cat\u00e1logo"},
    {EXPR_COMP_OPER_ENUM_BETWEEN, "est\u00e1 entre"},
    {MD_TYPE_REGULAR_COLUMN, "Coluna Comum"},
    {OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH, "Caminho inv\u00e1lido do objeto de cat\u00e1logo"},
    {MD_TYPE_DVT_CHART_VIEW, "Gr\u00e1fico"},
    {MD_TYPE_DERIVED_COLUMN, "Coluna Derivada"},
    {OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE, "Tipo inv\u00e1lido do objeto de cat\u00e1logo"},
    {OBI_SECURITY_SVS_OPSS_ERROR, "Erro de OPSS"},
    {OBI_SAW_SVS_DATAMODEL_VIEW_ERROR, "View n\u00e3o especificada"},
    {MD_TYPE_ANALYZER_VIEW, "Analisador"},
    {OBI_RPDMETADATA_SVS_ERROR, "Erro de RPD"},
    {MD_TYPE_HIERARCHICAL_COLUMN, "Coluna Hier\u00e1rquica"},
    {OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML, "xml inv\u00e1lido do objeto de cat\u00e1logo"},
    {MD_TYPE_TICKER_VIEW, "Letreiro Digital"},
    {MD_TYPE_HTML_VIEW, "HTML"},
    {MD_UNABLE_TO_FETCH, "N\u00e3o \u00e9 poss\u00edvel obter metadados de: {0}"},
    {MD_TYPE_DASHBOARD, "Painel de Controle"},
    {MD_SHARED_FOLDERS, "Pastas Compartilhadas"},
    {MD_UNHANDLED_TYPE, "Tipo n\u00e3o processado {0}"},
    {MD_TYPE_SUBJECT_AREA, "\u00c1rea de Assunto"},
    {OBI_SECURITY_SVS_LOGIN_FAILED, "Falha de log-in"},
    {MD_TYPE_NARRATIVE_VIEW, "Narrativa"},
    {EXPR_LIST_OPER_ENUM_CONTAINS_ANY, "cont\u00e9m qualquer um"},
    {MD_TYPE_SELECTION_VIEW, "Sele\u00e7\u00e3o"},
    {EXPR_LIST_OPER_ENUM_LIKE, "\u00e9 COMO (corresponde ao padr\u00e3o)"},
    {MD_TYPE_SQL_VIEW, "SQL"},
    {OBI_COMPONENT_SVS_ERROR, "Erro do servi\u00e7o de componentes"},
    {MD_TYPE_DASHBOARD_PAGE, "P\u00e1gina do Painel de Controle"},
    {MD_TYPE_FILTERS_VIEW, "Filtros"},
    {OBI_METADATA_SVS_CATALOG_OBJ_MISSING, "Falta o objeto de cat\u00e1logo"},
    {MD_TYPE_SAVED_COLUMN, "Coluna Salva"},
    {MD_TYPE_LEGEND_VIEW, "Legenda"},
    {DM_INVALID_CORRELATION_ID, "ID de Correla\u00e7\u00e3o Inv\u00e1lido: {0}"},
    {MD_TYPE_PROJECT_INTERNAL, "Projeto (Interno)"},
    {OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED, "Acesso negado ao objeto de cat\u00e1logo"},
    {OBI_DATAMODEL_SVS_ERROR, "Erro : {0} na solicita\u00e7\u00e3o de servi\u00e7o do modelo de dados"},
    {OBI_MSGDB_SVS_ERROR, "Erro do servi\u00e7o Msgdb"},
    {MD_TYPE_COMPOUND_VIEW, "View Composta"},
    {OBI_SAW_SVS_UNEXPECTED_EOF, "EOF N\u00e3o Esperado"},
    {MD_TYPE_BIP_OBJECT, "Objeto BIP"},
    {MD_COL_INTER_ENUM_DEFAULT, "Padr\u00e3o"},
    {MD_UNHANDLED_OBJ_OF_TYPE, "{0} n\u00e3o processado do tipo: {1}"},
    {OBI_SEARCH_SVS_ERROR, "Erro de Servi\u00e7o da Pesquisa"},
    {OBI_SAW_SVS_UNSUPPORTED_TYPE, "Tipo n\u00e3o suportado {0}"},
    {EXPR_COMP_OPER_ENUM_GREATER_OR_EQ, "\u00e9 maior que ou igual a"},
    {MD_TYPE_PRESENTATION_COLUMN, "Coluna de Apresenta\u00e7\u00e3o"},
    {OBI_INVOCATION_ERR, "Erro na chamada de servi\u00e7o"},
    {MD_TYPE_FOLDER, "Pasta"},
    {OBI_SAW_SVS_EXPECTING_START_STRING, "A linha deve come\u00e7ar com a string {0}"},
    {MD_TYPE_PRESENTATION_COLUMN_LEVEL, "N\u00edvel de Coluna de Apresenta\u00e7\u00e3o"},
    {DM_INVALID_MODEL, "Modelo de dados inv\u00e1lido"},
    {MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW, "Conjunto de Controles de Filtro"},
    {OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR, "Tipo de origem desconhecido: {0}"},
    {MD_TYPE_TARGET_LIST_VIEW, "Lista de Destinos"},
    {MD_COL_INTER_ENUM_CLIENT_EVENT, "Enviar Eventos de Detalhes Mestre"},
    {EXPR_RANK_OPER_ENUM_BOTTOM, "\u00e9 classificado por \u00faltimo"},
    {MD_TYPE_NO_RESULT_VIEW, "Sem Resultado"},
    {EXPR_COMP_OPER_ENUM_NOT_NULL, "n\u00e3o \u00e9 nulo"},
    {INVALID_XML, "XML Inv\u00e1lido {0}"},
    {SC_INVALID_USER_PSWD, "Nome do usu\u00e1rio e/ou senha inv\u00e1lidos"},
    {OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR, "Origem do modelo de dados n\u00e3o especificada"},
    {MD_TYPE_TRELLIS_VIEW, "View Trellis"},
    {MD_TYPE_NESTED_REQUEST_VIEW, "Solicita\u00e7\u00e3o embutida"},
    {OBI_METADATA_SVS_ERROR, "Erro do servi\u00e7o de metadados"},
    {MD_TYPE_PIVOT_TABLE_VIEW, "Tabela Din\u00e2mica"},
    {EXPR_COMP_OPER_ENUM_NULL, "\u00e9 nulo"},
    {MD_TYPE_BRIEFING_BOOK, "Livro de Resumos"},
    {SEARCH_FOLDER_NOT_UNDER_FOLDER, "A Pasta {0} n\u00e3o est\u00e1 em {1}"},
    {MD_COL_INTER_ENUM_WRITEBACK, "Write Back"},
    {MD_COL_INTER_ENUM_ACTION, "Navegar at\u00e9 a Transa\u00e7\u00e3o"},
    {MD_TYPE_PRESENTATION_TABLE, "Tabela de Apresenta\u00e7\u00e3o"},
    {EXPR_LIST_OPER_ENUM_NOT_LIKE, "n\u00e3o PARECIDO (correspond\u00eancia ao padr\u00e3o)"},
    {EXPR_COMP_OPER_ENUM_EQUAL, "\u00e9 igual a"},
    {MD_TYPE_GLOBAL_FILTER_PROMPT, "Conjunto de Prompts"},
    {MD_TYPE_BISEARCH_OBJECT, "Objeto de Configura\u00e7\u00e3o de Crawling da Pesquisa do BI"},
    {OBI_METADATA_SVS_CATALOG_OBJ_EXISTS, "O objeto de cat\u00e1logo existe"},
    {OBI_QUERY_SVS_ERROR, "Erro no servi\u00e7o de consulta"},
    {EXPR_LIST_OPER_ENUM_CONTAINS_ALL, "cont\u00e9m todos"},
    {EXPR_RANK_OPER_ENUM_TOP, "\u00e9 classificado primeiro"},
    {EXPR_LIST_OPER_ENUM_ENDS_WITH, "termina com"},
    {TAG_INVALID_TAG_VALUE, "Valor da Tag Inv\u00e1lido: {0} "},
    {MD_TYPE_DASHBOARD_ACTION_LINK_MENU, "Menu Link de A\u00e7\u00e3o do Painel de Controle"},
    {OBI_SAW_SVS_EXPECTING_DELIM, "O delimitador {0} n\u00e3o foi encontrado em {1}"},
    {MD_TYPE_DVT_MICRO_CHART_VIEW, "Microgr\u00e1fico"},
    {EXPR_SPEC_OPER_ENUM_PROMPTED, "\u00e9 solicitado(a)"},
    {MD_TYPE_SAVED_REGULAR_COLUMN, "Coluna Regular Salva"},
    {MD_TYPE_SEGMENT_VIEW, "Segmento"},
    {MD_TYPE_TREEMAP_VIEW, "Mapa de \u00c1rvores        "},
    {OBI_SAW_SVS_DATAMODEL_ERROR, "Erro do servi\u00e7o de modelo de dados Saw"},
    {DM_INVALID_COLUMN, "Coluna Inv\u00e1lida"},
    {EXPR_LIST_OPER_ENUM_NOT_IN, "n\u00e3o est\u00e1 em"},
    {DM_INVALID_SA, "\u00c1rea de assunto inv\u00e1lida"},
    {MD_INVALID_XML, "XML Inv\u00e1lido para objetos de Metadados: {0}"},
    {MD_MISSING_ID, "Id do Objeto de Metadados n\u00e3o especificado"},
    {OBI_METADATA_RESOLVER_SVS_ERROR, "Erro do servi\u00e7o do resolvedor de metadados"},
    {MD_COL_INTER_ENUM_NONE, "Nenhum"},
    {OBI_EXPORT_SVS_ERROR, "Erro do servi\u00e7o de exporta\u00e7\u00e3o"},
    {MD_TYPE_DASHBOARD_ACTION_LINK, "Link de A\u00e7\u00e3o do Painel de Controle"},
    {OBI_SECURITY_SVS_ERROR, "Erro no servi\u00e7o de seguran\u00e7a"},
    {MD_TYPE_SWITCH_GROUP_COLUMN, "Alternar Coluna de Grupo"},
    {MD_TYPE_COLUMN_SELECTOR_VIEW, "Seletor de Coluna"},
    {EXPR_LIST_OPER_ENUM_BEGIN_WITH, "come\u00e7a com"},
    {EXPR_COMP_OPER_ENUM_LESS, "\u00e9 menor que"},
    {MD_TYPE_PROJECT, "Projeto"},
    {MD_TYPE_REPORT, "Relat\u00f3rio"},
    {EXPR_LIST_OPER_ENUM_IN, "est\u00e1 em"},
    {EXPR_LIST_OPER_ENUM_NOT_CONTAINS, "n\u00e3o cont\u00e9m"},
    {OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR, "N\u00e3o correspond\u00eancia de Ids e Tipos da view"},
    {MD_TYPE_MAP_VIEW, "View de Mapa"},
    {MD_TYPE_VIEW_SELECTOR_VIEW, "Seletor de View"},
    {MD_TYPE_TABLE_VIEW, "Tabela"},
    {EXPR_COMP_OPER_ENUM_GREATER, "\u00e9 maior que"},
    {OBI_SVS_ERROR, "Erro do servi\u00e7o"},
    {MD_ERROR_CREATE_OBJ_OF_TYPE, "Erro ao criar objeto do tipo: {0}"},
    {DM_INVALID_COLUMN_FORMULA, "F\u00f3rmula de Coluna Inv\u00e1lida"},
    {MD_TYPE_DASHBOARD_SECTION, "Se\u00e7\u00e3o do Painel de Controle"},
    {MD_TYPE_DVT_GAUGE_VIEW, "Gauge"},
    {MD_TYPE_DASHBOARD_PROMPT, "View de Prompt do Painel de Controle"},
    {MD_ERROR, "Erro de Metadados: {0}"},
    {MD_INVALID_TYPE, "Tipo inv\u00e1lido: {0}"},
    {EXPR_COMP_OPER_ENUM_NOT_EQ, "n\u00e3o \u00e9 igual a"}
   };
}
