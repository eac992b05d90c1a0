/*
 * Supplies Portuguese display text for message keys through the standard ResourceBundle mechanism.
 * The contents table pairs each key string with a translated value, and getContents hands that
 * table to ListResourceBundle, which turns it into its lookup map. The String constants after the
 * table repeat the keys by name, so callers can refer to a key without spelling the literal.
 * Values are either plain labels, such as type names and operator phrases, or message patterns
 * with {0} and {1} slots for a caller to fill. Lookup, locale fallback and caching all come from
 * ResourceBundle; nothing here formats or checks anything.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _pt suffix when the requested locale's language
 * is Portuguese, and creates it by reflection, so it has to stay public with a no-argument
 * constructor. A key missing from this table is then looked up in the parent bundle for the same
 * base name, if one exists, so removing an entry here falls back instead of failing at once.
 */
public class JBIPSSvsBundle_pt extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this when it first needs its lookup table and copies the pairs into
   * its own map, so later lookups never come back here. It returns the shared static array itself,
   * not a copy. A pair with a null key or value makes that first lookup throw
   * NullPointerException, and if a key appeared twice the later pair would overwrite the earlier
   * one.
   */
  public Object[][]   getContents()
    { return contents; }


  /**
   * Each row is {key, value}. The key must be a String, because ListResourceBundle casts it, and
   * it is compared exactly and case-sensitively with what callers pass to getString. The value is
   * returned unchanged. The compiler turns Unicode escape sequences into characters, so at run
   * time they behave like typed accented letters. The first value uses typed letters instead, so
   * it relies on the source being compiled with the right encoding. Row order has no effect, since
   * lookup goes through a map built from the whole table during class initialization; nothing
   * writes to the table afterward.
   */
  static final Object[][] contents = { 
    {"SEARCH_FOLDER_NOT_SHARED_FOLDER", 
      "A pasta {0} não está na pasta partilhada" }, 

    {"MD_TYPE_VIZ_CHART_VIEW", 
      "Gr\u00E1fico Viz" }, 

    {"MD_TYPE_TITLE_VIEW", 
      "T\u00EDtulo" }, 

    {"MD_TYPE_GLOBAL_FILTER_VIEW", 
      "Par\u00E2metro" }, 

    {"MD_TYPE_HEADLINE_VIEW", 
      "Mosaico de Desempenho" }, 

    {"OBI_RPDMETADATA_SVS_ODBC_ERROR", 
      "Erro de ODBC" }, 

    {"MD_TYPE_DASHBOARD_FOLDER", 
      "Pasta do Painel" }, 

    {"MD_TYPE_DVT_FUNNEL_VIEW", 
      "Em Funil" }, 

    {"OBI_TAG_SVS_ERROR", 
      "Erro do Servi\u00E7o de Identificadores" }, 

    {"MD_COL_INTER_ENUM_DRILL", 
      "Definir N\u00EDvel de Detalhe" }, 

    {"OBI_INTERACTION_SVS_ERROR", 
      "Erro do Servi\u00E7o de Intera\u00E7\u00F5es" }, 

    {"MD_TYPE_FILTER", 
      "Filtro" }, 

    {"EXPR_COMP_OPER_ENUM_LESS_OR_EQ", 
      "\u00E9 menor que ou igual a" }, 

    {"MD_CATALOG_ROOT", 
      "Raiz do Cat\u00E1logo" }, 

    {"EXPR_COMP_OPER_ENUM_BETWEEN", 
      "est\u00E1 entre" }, 

    {"MD_TYPE_REGULAR_COLUMN", 
      "Coluna Regular" }, 

    {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH", 
      "O percurso do objeto do cat\u00E1logo \u00E9 inv\u00E1lido" }, 

    {"MD_TYPE_DVT_CHART_VIEW", 
      "Gr\u00E1fico" }, 

    {"MD_TYPE_DERIVED_COLUMN", 
      "Coluna Derivada" }, 

    {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE", 
      "O tipo de objeto do cat\u00E1logo \u00E9 inv\u00E1lido" }, 

    {"OBI_SECURITY_SVS_OPSS_ERROR", 
      "Erro do OPSS" }, 

    {"OBI_SAW_SVS_DATAMODEL_VIEW_ERROR", 
      "A visualiza\u00E7\u00E3o n\u00E3o foi especificada" }, 

    {"MD_TYPE_ANALYZER_VIEW", 
      "Analisador" }, 

    {"OBI_RPDMETADATA_SVS_ERROR", 
      "Erro de RPD" }, 

    {"MD_TYPE_HIERARCHICAL_COLUMN", 
      "Coluna Hier\u00E1rquica" }, 

    {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML", 
      "O XML do objeto do cat\u00E1logo \u00E9 inv\u00E1lido" }, 

    {"MD_TYPE_TICKER_VIEW", 
      "Barra de Informa\u00E7\u00F5es" }, 

    {"MD_TYPE_HTML_VIEW", 
      "HTML" }, 

    {"MD_UNABLE_TO_FETCH", 
      "Incapaz de obter os metadados de: {0}" }, 

    {"MD_TYPE_DASHBOARD", 
      "Painel" }, 

    {"MD_SHARED_FOLDERS", 
      "Pastas Partilhadas" }, 

    {"MD_UNHANDLED_TYPE", 
      "Tipo n\u00E3o tratado: {0}" }, 

    {"MD_TYPE_SUBJECT_AREA", 
      "\u00C1rea Empresarial" }, 

    {"OBI_SECURITY_SVS_LOGIN_FAILED", 
      "Falha na entrada em sess\u00E3o" }, 

    {"MD_TYPE_NARRATIVE_VIEW", 
      "Narrativa" }, 

    {"EXPR_LIST_OPER_ENUM_CONTAINS_ANY", 
      "cont\u00E9m qualquer um" }, 

    {"MD_TYPE_SELECTION_VIEW", 
      "Sele\u00E7\u00E3o" }, 

    {"EXPR_LIST_OPER_ENUM_LIKE", 
      "\u00E9 LIKE (correspond\u00EAncia de padr\u00E3o)" }, 

    {"MD_TYPE_SQL_VIEW", 
      "SQL" }, 

    {"OBI_COMPONENT_SVS_ERROR", 
      "Erro do servi\u00E7o do componente" }, 

    {"MD_TYPE_DASHBOARD_PAGE", 
      "P\u00E1gina do Painel" }, 

    {"MD_TYPE_FILTERS_VIEW", 
      "Filtros" }, 

    {"OBI_METADATA_SVS_CATALOG_OBJ_MISSING", 
      "Falta o objeto do cat\u00E1logo" }, 

    {"MD_TYPE_SAVED_COLUMN", 
      "Coluna Gravada" }, 

    {"MD_TYPE_LEGEND_VIEW", 
      "Legenda" }, 

    {"DM_INVALID_CORRELATION_ID", 
      "ID da Correla\u00E7\u00E3o Inv\u00E1lida: {0}" }, 

    {"MD_TYPE_PROJECT_INTERNAL", 
      "Projeto (Interno)" }, 

    {"OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED", 
      "O acesso ao objeto do cat\u00E1logo foi recusado" }, 

    {"OBI_DATAMODEL_SVS_ERROR", 
      "Erro do pedido de servi\u00E7o de modelos de dados: {0}" }, 

    {"OBI_MSGDB_SVS_ERROR", 
      "Erro do servi\u00E7o Msgdb" }, 

    {"MD_TYPE_COMPOUND_VIEW", 
      "Visualiza\u00E7\u00E3o Composta" }, 

    {"OBI_SAW_SVS_UNEXPECTED_EOF", 
      "EOF inesperado" }, 

    {"MD_TYPE_BIP_OBJECT", 
      "Objeto do BIP" }, 

    {"MD_COL_INTER_ENUM_DEFAULT", 
      "Valor por Omiss\u00E3o" }, 

    {"MD_UNHANDLED_OBJ_OF_TYPE", 
      "{0} n\u00E3o tratado do tipo: {1}" }, 

    {"OBI_SEARCH_SVS_ERROR", 
      "Erro do Servi\u00E7o de Pesquisa" }, 

    {"OBI_SAW_SVS_UNSUPPORTED_TYPE", 
      "O tipo {0} n\u00E3o \u00E9 suportado" }, 

    {"EXPR_COMP_OPER_ENUM_GREATER_OR_EQ", 
      "\u00E9 maior que ou igual a" }, 

    {"MD_TYPE_PRESENTATION_COLUMN", 
      "Coluna de Apresenta\u00E7\u00E3o" }, 

    {"OBI_INVOCATION_ERR", 
      "Erro de invoca\u00E7\u00E3o do servi\u00E7o" }, 

    {"MD_TYPE_FOLDER", 
      "Pasta" }, 

    {"OBI_SAW_SVS_EXPECTING_START_STRING", 
      "A linha deve come\u00E7ar com a cadeia de caracteres {0}" }, 

    {"MD_TYPE_PRESENTATION_COLUMN_LEVEL", 
      "N\u00EDvel da Coluna de Apresenta\u00E7\u00E3o" }, 

    {"DM_INVALID_MODEL", 
      "O modelo de dados \u00E9 inv\u00E1lido" }, 

    {"MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW", 
      "Recolha de Controlos do Filtro" }, 

    {"OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR", 
      "Tipo de Origem desconhecido: {0}" }, 

    {"MD_TYPE_TARGET_LIST_VIEW", 
      "Lista de Destino" }, 

    {"MD_COL_INTER_ENUM_CLIENT_EVENT", 
      "Enviar Eventos Mestre/Detalhe" }, 

    {"EXPR_RANK_OPER_ENUM_BOTTOM", 
      "est\u00E1 classificado em \u00FAltimo" }, 

    {"MD_TYPE_NO_RESULT_VIEW", 
      "Sem Resultado" }, 

    {"EXPR_COMP_OPER_ENUM_NOT_NULL", 
      "n\u00E3o \u00E9 nulo" }, 

    {"INVALID_XML", 
      "XML Inv\u00E1lido {0}" }, 

    {"SC_INVALID_USER_PSWD", 
      "Nome de utilizador e/ou senha inv\u00E1lidos" }, 

    {"OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR", 
      "A origem do modelo de dados n\u00E3o foi especificada" }, 

    {"MD_TYPE_TRELLIS_VIEW", 
      "Visualiza\u00E7\u00E3o de Treli\u00E7a" }, 

    {"MD_TYPE_NESTED_REQUEST_VIEW", 
      "Pedido Encadeado" }, 

    {"OBI_METADATA_SVS_ERROR", 
      "Erro do servi\u00E7o de metadados" }, 

    {"MD_TYPE_PIVOT_TABLE_VIEW", 
      "Tabela Din\u00E2mica" }, 

    {"EXPR_COMP_OPER_ENUM_NULL", 
      "\u00E9 nulo" }, 

    {"MD_TYPE_BRIEFING_BOOK", 
      "Livro de Resumos" }, 

    {"SEARCH_FOLDER_NOT_UNDER_FOLDER", 
      "A pasta {0} n\u00E3o est\u00E1 em {1}" }, 

    {"MD_COL_INTER_ENUM_WRITEBACK", 
      "Atualizar" }, 

    {"MD_COL_INTER_ENUM_ACTION", 
      "Navegar para a Transa\u00E7\u00E3o" }, 

    {"MD_TYPE_PRESENTATION_TABLE", 
      "Tabela de Apresenta\u00E7\u00E3o" }, 

    {"EXPR_LIST_OPER_ENUM_NOT_LIKE", 
      "n\u00E3o \u00E9 LIKE (correspond\u00EAncia de padr\u00E3o)" }, 

    {"EXPR_COMP_OPER_ENUM_EQUAL", 
      "\u00E9 igual a" }, 

    {"MD_TYPE_GLOBAL_FILTER_PROMPT", 
      "Recolha de Par\u00E2metros" }, 

    {"MD_TYPE_BISEARCH_OBJECT", 
      "Objeto de Configura\u00E7\u00E3o da Sondagem do BISearch" }, 

    {"OBI_METADATA_SVS_CATALOG_OBJ_EXISTS", 
      "O objeto do cat\u00E1logo j\u00E1 existe" }, 

    {"OBI_QUERY_SVS_ERROR", 
      "Erro do servi\u00E7o de consulta" }, 

    {"EXPR_LIST_OPER_ENUM_CONTAINS_ALL", 
      "cont\u00E9m todos" }, 

    {"EXPR_RANK_OPER_ENUM_TOP", 
      "est\u00E1 classificado em primeiro" }, 

    {"EXPR_LIST_OPER_ENUM_ENDS_WITH", 
      "termina em" }, 

    {"TAG_INVALID_TAG_VALUE", 
      "Valor do Identificador Inv\u00E1lido: {0} " }, 

    {"MD_TYPE_DASHBOARD_ACTION_LINK_MENU", 
      "Menu da Liga\u00E7\u00E3o da A\u00E7\u00E3o do Painel" }, 

    {"OBI_SAW_SVS_EXPECTING_DELIM", 
      "O delimitador {0} n\u00E3o foi encontrado em {1}" }, 

    {"MD_TYPE_DVT_MICRO_CHART_VIEW", 
      "Microgr\u00E1fico" }, 

    {"EXPR_SPEC_OPER_ENUM_PROMPTED", 
      "\u00E9 solicitado" }, 

    {"MD_TYPE_SAVED_REGULAR_COLUMN", 
      "Coluna Regular Gravada" }, 

    {"MD_TYPE_SEGMENT_VIEW", 
      "Segmento" }, 

    {"MD_TYPE_TREEMAP_VIEW", 
      "Mapa da \u00C1rvore        " }, 

    {"OBI_SAW_SVS_DATAMODEL_ERROR", 
      "Erro do servi\u00E7o de modelos de dados de Saw" }, 

    {"DM_INVALID_COLUMN", 
      "Coluna Inv\u00E1lida" }, 

    {"EXPR_LIST_OPER_ENUM_NOT_IN", 
      "n\u00E3o est\u00E1 em" }, 

    {"DM_INVALID_SA", 
      "\u00C1rea Empresarial Inv\u00E1lida" }, 

    {"MD_INVALID_XML", 
      "XML inv\u00E1lido do objeto de Metadados: {0}" }, 

    {"MD_MISSING_ID", 
      "A ID do Objeto de Metadados n\u00E3o foi especificada" }, 

    {"OBI_METADATA_RESOLVER_SVS_ERROR", 
      "Erro do servi\u00E7o do decifrador de metadados" }, 

    {"MD_COL_INTER_ENUM_NONE", 
      "Nenhum" }, 

    {"OBI_EXPORT_SVS_ERROR", 
      "Erro do servi\u00E7o de exporta\u00E7\u00E3o" }, 

    {"MD_TYPE_DASHBOARD_ACTION_LINK", 
      "Liga\u00E7\u00E3o da A\u00E7\u00E3o do Painel" }, 

    {"OBI_SECURITY_SVS_ERROR", 
      "Erro do servi\u00E7o de permiss\u00E3o de acesso" }, 

    {"MD_TYPE_SWITCH_GROUP_COLUMN", 
      "Mudar Coluna de Grupos" }, 

    {"MD_TYPE_COLUMN_SELECTOR_VIEW", 
      "Seletor de Colunas" }, 

    {"EXPR_LIST_OPER_ENUM_BEGIN_WITH", 
      "come\u00E7a por" }, 

    {"EXPR_COMP_OPER_ENUM_LESS", 
      "\u00E9 menor que" }, 

    {"MD_TYPE_PROJECT", 
      "Projeto" }, 

    {"MD_TYPE_REPORT", 
      "Relat\u00F3rio" }, 

    {"EXPR_LIST_OPER_ENUM_IN", 
      "est\u00E1 em" }, 

    {"EXPR_LIST_OPER_ENUM_NOT_CONTAINS", 
      "n\u00E3o cont\u00E9m" }, 

    {"OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR", 
      "N\u00E3o correspond\u00EAncia de Tipos e IDs das Visualiza\u00E7\u00F5es" }, 

    {"MD_TYPE_MAP_VIEW", 
      "Visualiza\u00E7\u00E3o do Mapa" }, 

    {"MD_TYPE_VIEW_SELECTOR_VIEW", 
      "Seletor de Visualiza\u00E7\u00F5es" }, 

    {"MD_TYPE_TABLE_VIEW", 
      "Tabela" }, 

    {"EXPR_COMP_OPER_ENUM_GREATER", 
      "\u00E9 maior que" }, 

    {"OBI_SVS_ERROR", 
      "Erro do servi\u00E7o" }, 

    {"MD_ERROR_CREATE_OBJ_OF_TYPE", 
      "Erro na cria\u00E7\u00E3o do tipo de objeto: {0}" }, 

    {"DM_INVALID_COLUMN_FORMULA", 
      "F\u00F3rmula da Coluna Inv\u00E1lida" }, 

    {"MD_TYPE_DASHBOARD_SECTION", 
      "Sec\u00E7\u00E3o do Painel" }, 

    {"MD_TYPE_DVT_GAUGE_VIEW", 
      "Man\u00f3metro" }, 

    {"MD_TYPE_DASHBOARD_PROMPT", 
      "Visualiza\u00E7\u00E3o dos Par\u00E2metros do Painel" }, 

    {"MD_ERROR", 
      "Erro de Metadados: {0}" }, 

    {"MD_INVALID_TYPE", 
      "Tipo inv\u00E1lido: {0}" }, 

    {"EXPR_COMP_OPER_ENUM_NOT_EQ", 
      "\u00E9 diferente de" }

  };

  /* ----------------------------------------------------------------------
  / Section: Keys
  / ---------------------------------------------------------------------- */
  public static final String SEARCH_FOLDER_NOT_SHARED_FOLDER = "SEARCH_FOLDER_NOT_SHARED_FOLDER";
  /**
   * These constants hold strings equal to their own names, in the same order as the pairs in
   * contents. They are compile-time constants, so code that uses them gets the literal copied in
   * at compile time and does not load this class. Changing a constant's value therefore needs the
   * callers recompiled. Renaming a key on one side only makes getString throw
   * MissingResourceException unless a parent bundle still has the old key.
   */
  public static final String MD_TYPE_VIZ_CHART_VIEW = "MD_TYPE_VIZ_CHART_VIEW";
  public static final String MD_TYPE_TITLE_VIEW = "MD_TYPE_TITLE_VIEW";
  public static final String MD_TYPE_GLOBAL_FILTER_VIEW = "MD_TYPE_GLOBAL_FILTER_VIEW";
  public static final String MD_TYPE_HEADLINE_VIEW = "MD_TYPE_HEADLINE_VIEW";
  /**
   * Error keys such as this one map to fixed sentences with no placeholder, so any detail about
   * the failure has to be reported beside the message, not inside it.
   */
  public static final String OBI_RPDMETADATA_SVS_ODBC_ERROR = "OBI_RPDMETADATA_SVS_ODBC_ERROR";
  public static final String MD_TYPE_DASHBOARD_FOLDER = "MD_TYPE_DASHBOARD_FOLDER";
  public static final String MD_TYPE_DVT_FUNNEL_VIEW = "MD_TYPE_DVT_FUNNEL_VIEW";
  public static final String OBI_TAG_SVS_ERROR = "OBI_TAG_SVS_ERROR";
  /**
   * The MD_COL_INTER_ENUM_ keys give short captions for the drill, default, client event,
   * writeback, action and none choices. None of them takes an argument.
   */
  public static final String MD_COL_INTER_ENUM_DRILL = "MD_COL_INTER_ENUM_DRILL";
  public static final String OBI_INTERACTION_SVS_ERROR = "OBI_INTERACTION_SVS_ERROR";
  public static final String MD_TYPE_FILTER = "MD_TYPE_FILTER";
  /**
   * Comparison operator keys resolve to phrases meant to sit between two operands, and they
   * contain no placeholders. The text on either side is not produced by this bundle, including the
   * two values for the between phrase.
   */
  public static final String EXPR_COMP_OPER_ENUM_LESS_OR_EQ = "EXPR_COMP_OPER_ENUM_LESS_OR_EQ";
  public static final String MD_CATALOG_ROOT = "MD_CATALOG_ROOT";
  public static final String EXPR_COMP_OPER_ENUM_BETWEEN = "EXPR_COMP_OPER_ENUM_BETWEEN";
  public static final String MD_TYPE_REGULAR_COLUMN = "MD_TYPE_REGULAR_COLUMN";
  /**
   * The catalog object keys for an invalid path, type or XML, a missing object, denied access and
   * an existing object all map to fixed sentences. The offending path or type is never part of the
   * text.
   */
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
   * This pattern takes one argument. Formatted with MessageFormat and the argument
   * "/shared/Vendas", it gives "Incapaz de obter os metadados de: /shared/Vendas". No value in
   * this table contains an apostrophe, which MessageFormat would treat as a quote character and
   * drop.
   */
  public static final String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH";
  public static final String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD";
  public static final String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS";
  public static final String MD_UNHANDLED_TYPE = "MD_UNHANDLED_TYPE";
  public static final String MD_TYPE_SUBJECT_AREA = "MD_TYPE_SUBJECT_AREA";
  public static final String OBI_SECURITY_SVS_LOGIN_FAILED = "OBI_SECURITY_SVS_LOGIN_FAILED";
  public static final String MD_TYPE_NARRATIVE_VIEW = "MD_TYPE_NARRATIVE_VIEW";
  /**
   * List operator keys (contains any or all, like, in, not in, begins with, ends with) also map to
   * phrases without placeholders. The two LIKE values keep the English keyword LIKE inside the
   * translated text.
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
   * The argument follows a colon, so "abc-1" gives "ID da Correlação Inválida: abc-1". Passing
   * null instead makes MessageFormat write the word null in that spot.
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
   * This pattern has two placeholders: {0} opens the sentence and {1} follows "do tipo:". The
   * arguments ("Coluna", "X") give "Coluna não tratado do tipo: X", and swapping the argument
   * order swaps their places in the text.
   */
  public static final String MD_UNHANDLED_OBJ_OF_TYPE = "MD_UNHANDLED_OBJ_OF_TYPE";
  public static final String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR";
  public static final String OBI_SAW_SVS_UNSUPPORTED_TYPE = "OBI_SAW_SVS_UNSUPPORTED_TYPE";
  public static final String EXPR_COMP_OPER_ENUM_GREATER_OR_EQ = "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ";
  public static final String MD_TYPE_PRESENTATION_COLUMN = "MD_TYPE_PRESENTATION_COLUMN";
  /**
   * Unlike most service error keys, this one ends in _ERR instead of _SVS_ERROR. Lookups must use
   * that exact spelling.
   */
  public static final String OBI_INVOCATION_ERR = "OBI_INVOCATION_ERR";
  public static final String MD_TYPE_FOLDER = "MD_TYPE_FOLDER";
  public static final String OBI_SAW_SVS_EXPECTING_START_STRING = "OBI_SAW_SVS_EXPECTING_START_STRING";
  public static final String MD_TYPE_PRESENTATION_COLUMN_LEVEL = "MD_TYPE_PRESENTATION_COLUMN_LEVEL";
  public static final String DM_INVALID_MODEL = "DM_INVALID_MODEL";
  public static final String MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW = "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW";
  /**
   * A key absent from this bundle and every parent makes getString throw MissingResourceException
   * rather than return null. This key is spelled with the same constant on both sides for that
   * reason.
   */
  public static final String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR = "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR";
  public static final String MD_TYPE_TARGET_LIST_VIEW = "MD_TYPE_TARGET_LIST_VIEW";
  public static final String MD_COL_INTER_ENUM_CLIENT_EVENT = "MD_COL_INTER_ENUM_CLIENT_EVENT";
  /**
   * The rank phrases for top and bottom carry no count slot. Any number shown with them has to
   * come from outside this bundle.
   */
  public static final String EXPR_RANK_OPER_ENUM_BOTTOM = "EXPR_RANK_OPER_ENUM_BOTTOM";
  public static final String MD_TYPE_NO_RESULT_VIEW = "MD_TYPE_NO_RESULT_VIEW";
  public static final String EXPR_COMP_OPER_ENUM_NOT_NULL = "EXPR_COMP_OPER_ENUM_NOT_NULL";
  /**
   * INVALID_XML and MD_INVALID_XML are separate keys with different texts. Both take one argument,
   * but this one appends it after a space, while MD_INVALID_XML puts it after a colon.
   */
  public static final String INVALID_XML = "INVALID_XML";
  /**
   * The message names both the user name and the password with "e/ou" and has no placeholder. No
   * value the user typed appears in it.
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
   * With MessageFormat, the arguments ("Vendas", "/shared") give "A pasta Vendas não está em
   * /shared". {0} is the folder named first and {1} the one after "em".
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
   * The stored value ends with a space after {0}, and getString does not trim it. The argument "x"
   * therefore yields "Valor do Identificador Inválido: x " with that trailing space.
   */
  public static final String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE";
  public static final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";
  /**
   * {0} comes before {1} in the Portuguese sentence, so the arguments (";", "a,b") give "O
   * delimitador ; não foi encontrado em a,b".
   */
  public static final String OBI_SAW_SVS_EXPECTING_DELIM = "OBI_SAW_SVS_EXPECTING_DELIM";
  public static final String MD_TYPE_DVT_MICRO_CHART_VIEW = "MD_TYPE_DVT_MICRO_CHART_VIEW";
  /**
   * This is the only EXPR_SPEC_ key in the table. Like the other operator phrases, it has no
   * placeholder.
   */
  public static final String EXPR_SPEC_OPER_ENUM_PROMPTED = "EXPR_SPEC_OPER_ENUM_PROMPTED";
  public static final String MD_TYPE_SAVED_REGULAR_COLUMN = "MD_TYPE_SAVED_REGULAR_COLUMN";
  public static final String MD_TYPE_SEGMENT_VIEW = "MD_TYPE_SEGMENT_VIEW";
  /**
   * The value has several trailing spaces after the label, and ResourceBundle returns them as they
   * are. Length checks or equality tests on this label see those spaces.
   */
  public static final String MD_TYPE_TREEMAP_VIEW = "MD_TYPE_TREEMAP_VIEW";
  public static final String OBI_SAW_SVS_DATAMODEL_ERROR = "OBI_SAW_SVS_DATAMODEL_ERROR";
  public static final String DM_INVALID_COLUMN = "DM_INVALID_COLUMN";
  public static final String EXPR_LIST_OPER_ENUM_NOT_IN = "EXPR_LIST_OPER_ENUM_NOT_IN";
  /**
   * Among the DM_ keys, only DM_INVALID_CORRELATION_ID takes an argument. Model, column, formula
   * and this one have fixed texts.
   */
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
   * This key maps to a fixed sentence with no placeholder, so the mismatching types and ids are
   * not named in the text.
   */
  public static final String OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR = "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR";
  public static final String MD_TYPE_MAP_VIEW = "MD_TYPE_MAP_VIEW";
  public static final String MD_TYPE_VIEW_SELECTOR_VIEW = "MD_TYPE_VIEW_SELECTOR_VIEW";
  public static final String MD_TYPE_TABLE_VIEW = "MD_TYPE_TABLE_VIEW";
  public static final String EXPR_COMP_OPER_ENUM_GREATER = "EXPR_COMP_OPER_ENUM_GREATER";
  /**
   * This is the most general service error text and has no placeholder. The more specific OBI_
   * service error keys above share the same shape.
   */
  public static final String OBI_SVS_ERROR = "OBI_SVS_ERROR";
  /**
   * {0} sits at the end after a colon. The argument "Painel" gives "Erro na criação do tipo de
   * objeto: Painel".
   */
  public static final String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE";
  public static final String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA";
  public static final String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION";
  /**
   * The value writes its escape sequence with lowercase hex digits. The compiler accepts either
   * case for the same character, so this label decodes like the uppercase escapes elsewhere.
   */
  public static final String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";
  public static final String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT";
  /**
   * Here the whole detail comes from {0}. An argument of 42 formats as "Erro de Metadados: 42",
   * and a call with no arguments leaves the literal {0} in place.
   */
  public static final String MD_ERROR = "MD_ERROR";
  /**
   * MD_INVALID_TYPE, MD_UNHANDLED_TYPE and MD_ERROR_CREATE_OBJ_OF_TYPE each take a single argument
   * after a colon. Only MD_UNHANDLED_OBJ_OF_TYPE needs two.
   */
  public static final String MD_INVALID_TYPE = "MD_INVALID_TYPE";
  /**
   * This is the last constant, paired with the last row of contents. Adding a key means adding
   * both a row above and a constant here; otherwise getString with the new name finds nothing in
   * this bundle and goes to the parent.
   */
  public static final String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ";

}
