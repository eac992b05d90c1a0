/*
 * Supplies Spanish display text for a services layer: error messages, names of catalog object and
 * view types, and labels for filter operators and column interactions. The two-column contents
 * table maps each string key to its text. ListResourceBundle reads that table through getContents
 * and answers getString or getObject lookups from it. The public constants repeat the same keys so
 * callers can name an entry without typing the literal. No state changes after class
 * initialization, and no call order is required beyond what ResourceBundle itself does.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * The _es suffix on the class name is what lets ResourceBundle.getBundle pick this class for a
 * Spanish locale when given the base name without the suffix. A key missing here is then looked up
 * in the parent bundle that getBundle links in. ListResourceBundle builds its lookup map lazily on
 * the first lookup, so this class needs no constructor or other setup.
 */
public class JBIPSSvsBundle_es extends ListResourceBundle
{
  /**
   * Returns the static array itself rather than a copy, so every instance and every caller sees
   * the same rows. ListResourceBundle calls this once per instance to fill its hash map. There it
   * throws NullPointerException if any key or value in a row is null. If a key appeared twice, the
   * later row would overwrite the earlier one.
   */
  public Object[][] getContents() {
    return contents;
  }
  static final Object[][] contents = {{"SEARCH_FOLDER_NOT_SHARED_FOLDER","La carpeta {0} no est\u00E1 en la carpeta compartida"},{"MD_TYPE_VIZ_CHART_VIEW","Gr\u00E1fico Viz"},{"MD_TYPE_TITLE_VIEW","T\u00EDtulo"},{"MD_TYPE_GLOBAL_FILTER_VIEW","Petici\u00F3n de Datos"},{"MD_TYPE_HEADLINE_VIEW","Mosaico de Rendimiento"},{"OBI_RPDMETADATA_SVS_ODBC_ERROR","Error de ODBC"},{"MD_TYPE_DASHBOARD_FOLDER","Carpeta de Panel de Control"},{"MD_TYPE_DVT_FUNNEL_VIEW","Embudo"},{"OBI_TAG_SVS_ERROR","Error de Servicio de Etiqueta"},{"MD_COL_INTER_ENUM_DRILL","Detallar"},{"OBI_INTERACTION_SVS_ERROR","Error de servicio de interacci\u00F3n"},{"MD_TYPE_FILTER","Filtro"},{"EXPR_COMP_OPER_ENUM_LESS_OR_EQ","es menor o igual que"},{"MD_CATALOG_ROOT","Ra\u00EDz de Cat\u00E1logo"},{"EXPR_COMP_OPER_ENUM_BETWEEN","est\u00E1 entre"},{"MD_TYPE_REGULAR_COLUMN","Columna Regular"},{"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH","Ruta de acceso del objeto de cat\u00E1logo no v\u00E1lida"},{"MD_TYPE_DVT_CHART_VIEW","Gr\u00E1fico"},{"MD_TYPE_DERIVED_COLUMN","Columna Derivada"},{"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE","Tipo de objeto de cat\u00E1logo no v\u00E1lido"},{"OBI_SECURITY_SVS_OPSS_ERROR","Error de OPSS"},{"OBI_SAW_SVS_DATAMODEL_VIEW_ERROR","No se ha especificado la vista"},{"MD_TYPE_ANALYZER_VIEW","Analyzer"},{"OBI_RPDMETADATA_SVS_ERROR","Error de RPD"},{"MD_TYPE_HIERARCHICAL_COLUMN","Columna Jer\u00E1rquica"},{"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML","xml del objeto de cat\u00E1logo no v\u00E1lido"},{"MD_TYPE_TICKER_VIEW","Teletipo"},{"MD_TYPE_HTML_VIEW","HTML"},{"MD_UNABLE_TO_FETCH","No se han podido obtener los metadatos para: {0}"},{"MD_TYPE_DASHBOARD","Panel de Control"},{"MD_SHARED_FOLDERS","Carpetas Compartidas"},{"MD_UNHANDLED_TYPE","Tipo no tratado: {0}"},{"MD_TYPE_SUBJECT_AREA","\u00C1rea Tem\u00E1tica"},{"OBI_SECURITY_SVS_LOGIN_FAILED","Fallo de conexi\u00F3n"},{"MD_TYPE_NARRATIVE_VIEW","Descripci\u00F3n"},{"EXPR_LIST_OPER_ENUM_CONTAINS_ANY","contiene cualquiera"},{"MD_TYPE_SELECTION_VIEW","Selecci\u00F3n"},{"EXPR_LIST_OPER_ENUM_LIKE","es similar a (coincidencia con patr\u00F3n)"},{"MD_TYPE_SQL_VIEW","SQL"},{"OBI_COMPONENT_SVS_ERROR","Error de servicio de componente"},{"MD_TYPE_DASHBOARD_PAGE","P\u00E1gina de Panel de Control"},{"MD_TYPE_FILTERS_VIEW","Filtros"},{"OBI_METADATA_SVS_CATALOG_OBJ_MISSING","Falta el objeto de cat\u00E1logo"},{"MD_TYPE_SAVED_COLUMN","Columna Guardada"},{"MD_TYPE_LEGEND_VIEW","Leyenda"},{"DM_INVALID_CORRELATION_ID","ID de Correlaci\u00F3n No V\u00E1lido: {0}"},{"MD_TYPE_PROJECT_INTERNAL","Proyecto (Interno)"},{"OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED","Acceso al objeto de cat\u00E1logo denegado"},{"OBI_DATAMODEL_SVS_ERROR","Error de solicitud de servicio de modelo de datos: {0}"},{"OBI_MSGDB_SVS_ERROR","Error de servicio MSGDB"},{"MD_TYPE_COMPOUND_VIEW","Vista Compuesta"},{"OBI_SAW_SVS_UNEXPECTED_EOF","EOF inesperado"},{"MD_TYPE_BIP_OBJECT","Objeto BIP"},{"MD_COL_INTER_ENUM_DEFAULT","Por Defecto"},{"MD_UNHANDLED_OBJ_OF_TYPE","{0} no tratado de tipo: {1}"},{"OBI_SEARCH_SVS_ERROR","Error de Servicio de B\u00FAsqueda"},{"OBI_SAW_SVS_UNSUPPORTED_TYPE","Tipo no soportado {0}"},{"EXPR_COMP_OPER_ENUM_GREATER_OR_EQ","es mayor o igual que"},{"MD_TYPE_PRESENTATION_COLUMN","Columna de Presentaci\u00F3n"},{"OBI_INVOCATION_ERR","Error al llamar al servicio"},{"MD_TYPE_FOLDER","Carpeta"},{"OBI_SAW_SVS_EXPECTING_START_STRING","La l\u00EDnea debe empezar por la cadena {0}"},{"MD_TYPE_PRESENTATION_COLUMN_LEVEL","Nivel de Columna de Presentaci\u00F3n"},{"DM_INVALID_MODEL","Modelo de datos no v\u00E1lido"},{"MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW","Recopilaci\u00F3n de Controles de Filtro"},{"OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR","Tipo de origen desconocido: {0}"},{"MD_TYPE_TARGET_LIST_VIEW","Lista de Destinos"},{"MD_COL_INTER_ENUM_CLIENT_EVENT","Enviar Eventos de Maestro-Detalle"},{"EXPR_RANK_OPER_ENUM_BOTTOM","est\u00E1 en \u00FAltimo lugar"},{"MD_TYPE_NO_RESULT_VIEW","Sin Resultado"},{"EXPR_COMP_OPER_ENUM_NOT_NULL","no es nulo"},{"INVALID_XML","XML No V\u00E1lido {0}"},{"SC_INVALID_USER_PSWD","Nombre de usuario y/o contrase\u00F1a no v\u00E1lidos"},{"OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR","El origen de modelo de datos no se ha especificado"},{"MD_TYPE_TRELLIS_VIEW","Vista de Trellis"},{"MD_TYPE_NESTED_REQUEST_VIEW","Solicitud anidada"},{"OBI_METADATA_SVS_ERROR","Error de servicio de metadatos"},{"MD_TYPE_PIVOT_TABLE_VIEW","Tabla Din\u00E1mica"},{"EXPR_COMP_OPER_ENUM_NULL","es nulo"},{"MD_TYPE_BRIEFING_BOOK","Libro de Resumen"},{"SEARCH_FOLDER_NOT_UNDER_FOLDER","La carpeta {0} no est\u00E1 en {1}"},{"MD_COL_INTER_ENUM_WRITEBACK","Anotar"},{"MD_COL_INTER_ENUM_ACTION","Navegar a Transacci\u00F3n"},{"MD_TYPE_PRESENTATION_TABLE","Tabla de Presentaci\u00F3n"},{"EXPR_LIST_OPER_ENUM_NOT_LIKE","no es similar a (no coincide con patr\u00F3n)"},{"EXPR_COMP_OPER_ENUM_EQUAL","es igual que"},{"MD_TYPE_GLOBAL_FILTER_PROMPT","Recopilaci\u00F3n de Peticiones de Datos"},{"MD_TYPE_BISEARCH_OBJECT","Objeto de Configuraci\u00F3n de Exploraci\u00F3n de B\u00FAsqueda de BI"},{"OBI_METADATA_SVS_CATALOG_OBJ_EXISTS","El objeto de cat\u00E1logo ya existe"},{"OBI_QUERY_SVS_ERROR","Error de servicio de consulta"},{"EXPR_LIST_OPER_ENUM_CONTAINS_ALL","contiene todo"},{"EXPR_RANK_OPER_ENUM_TOP","est\u00E1 en primer lugar"},{"EXPR_LIST_OPER_ENUM_ENDS_WITH","termina por"},{"TAG_INVALID_TAG_VALUE","Valor de Etiqueta No V\u00E1lido: {0} "},{"MD_TYPE_DASHBOARD_ACTION_LINK_MENU","Men\u00FA de Enlace de Acci\u00F3n del Panel de Control"},{"OBI_SAW_SVS_EXPECTING_DELIM","No se ha encontrado el delimitador {0} en {1}"},{"MD_TYPE_DVT_MICRO_CHART_VIEW","Microgr\u00E1fico"},{"EXPR_SPEC_OPER_ENUM_PROMPTED","se solicita"},{"MD_TYPE_SAVED_REGULAR_COLUMN","Columna Normal Guardada"},{"MD_TYPE_SEGMENT_VIEW","Segmento"},{"MD_TYPE_TREEMAP_VIEW","Mapa de \u00C1rbol        "},{"OBI_SAW_SVS_DATAMODEL_ERROR","Error al obtener el servicio de modelo de datos"},{"DM_INVALID_COLUMN","Columna no V\u00E1lida"},{"EXPR_LIST_OPER_ENUM_NOT_IN","no est\u00E1 en"},{"DM_INVALID_SA","\u00C1rea Tem\u00E1tica no V\u00E1lida"},{"MD_INVALID_XML","XML No V\u00E1lido para Objeto de Metadatos: {0}"},{"MD_MISSING_ID","Identificador de objeto de metadatos sin especificar"},{"OBI_METADATA_RESOLVER_SVS_ERROR","Error de servicio de solucionador de metadatos"},{"MD_COL_INTER_ENUM_NONE","Ninguno"},{"OBI_EXPORT_SVS_ERROR","Error de servicio de exportaci\u00F3n"},{"MD_TYPE_DASHBOARD_ACTION_LINK","Enlace de Acci\u00F3n del Panel de Control"},{"OBI_SECURITY_SVS_ERROR","Error de servicio de seguridad"},{"MD_TYPE_SWITCH_GROUP_COLUMN","Columna de Cambio de Grupo"},{"MD_TYPE_COLUMN_SELECTOR_VIEW","Selector de Columnas"},{"EXPR_LIST_OPER_ENUM_BEGIN_WITH","empieza por"},{"EXPR_COMP_OPER_ENUM_LESS","es menor que"},{"MD_TYPE_PROJECT","Proyecto"},{"MD_TYPE_REPORT","Informe"},{"EXPR_LIST_OPER_ENUM_IN","est\u00E1 en"},{"EXPR_LIST_OPER_ENUM_NOT_CONTAINS","no contiene"},{"OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR","Los tipos e ID de vista no coinciden"},{"MD_TYPE_MAP_VIEW","Vista de Mapa"},{"MD_TYPE_VIEW_SELECTOR_VIEW","Selector de Vistas"},{"MD_TYPE_TABLE_VIEW","Tabla"},{"EXPR_COMP_OPER_ENUM_GREATER","es mayor que"},{"OBI_SVS_ERROR","Error de servicio"},{"MD_ERROR_CREATE_OBJ_OF_TYPE","Error al crear objeto de tipo: {0}"},{"DM_INVALID_COLUMN_FORMULA","F\u00F3rmula de Columna No V\u00E1lida"},{"MD_TYPE_DASHBOARD_SECTION","Secci\u00F3n de Panel de Control"},{"MD_TYPE_DVT_GAUGE_VIEW","Indicador"},{"MD_TYPE_DASHBOARD_PROMPT","Vista de Petici\u00F3n de Datos del Panel de Control"},{"MD_ERROR","Error de Metadatos: {0}"},{"MD_INVALID_TYPE","Tipo no v\u00E1lido: {0}"},{"EXPR_COMP_OPER_ENUM_NOT_EQ","es distinto de"}};
  /**
   * Each constant below has a value equal to its own name, and that value is a key in the contents
   * table. For example, getString(SEARCH_FOLDER_NOT_SHARED_FOLDER) returns "La carpeta {0} no está
   * en la carpeta compartida", where {0} is the one argument the caller fills in.
   */
  static public final String SEARCH_FOLDER_NOT_SHARED_FOLDER = "SEARCH_FOLDER_NOT_SHARED_FOLDER";
  static public final String MD_TYPE_VIZ_CHART_VIEW = "MD_TYPE_VIZ_CHART_VIEW";
  static public final String MD_TYPE_TITLE_VIEW = "MD_TYPE_TITLE_VIEW";
  static public final String MD_TYPE_GLOBAL_FILTER_VIEW = "MD_TYPE_GLOBAL_FILTER_VIEW";
  static public final String MD_TYPE_HEADLINE_VIEW = "MD_TYPE_HEADLINE_VIEW";
  static public final String OBI_RPDMETADATA_SVS_ODBC_ERROR = "OBI_RPDMETADATA_SVS_ODBC_ERROR";
  static public final String MD_TYPE_DASHBOARD_FOLDER = "MD_TYPE_DASHBOARD_FOLDER";
  static public final String MD_TYPE_DVT_FUNNEL_VIEW = "MD_TYPE_DVT_FUNNEL_VIEW";
  static public final String OBI_TAG_SVS_ERROR = "OBI_TAG_SVS_ERROR";
  /**
   * Keys starting MD_COL_INTER_ENUM_ hold short labels for column interaction choices, such as
   * drill, default, none, writeback, action and client event. Like every other entry here, they
   * are plain text with no placeholders.
   */
  static public final String MD_COL_INTER_ENUM_DRILL = "MD_COL_INTER_ENUM_DRILL";
  static public final String OBI_INTERACTION_SVS_ERROR = "OBI_INTERACTION_SVS_ERROR";
  static public final String MD_TYPE_FILTER = "MD_TYPE_FILTER";
  /**
   * Keys starting EXPR_COMP_OPER_ENUM_ are phrases for comparison operators. Each is written to
   * sit between an operand and its value, for example "es menor o igual que". The NULL and
   * NOT_NULL entries take no second operand.
   */
  static public final String EXPR_COMP_OPER_ENUM_LESS_OR_EQ = "EXPR_COMP_OPER_ENUM_LESS_OR_EQ";
  static public final String MD_CATALOG_ROOT = "MD_CATALOG_ROOT";
  static public final String EXPR_COMP_OPER_ENUM_BETWEEN = "EXPR_COMP_OPER_ENUM_BETWEEN";
  static public final String MD_TYPE_REGULAR_COLUMN = "MD_TYPE_REGULAR_COLUMN";
  static public final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH";
  static public final String MD_TYPE_DVT_CHART_VIEW = "MD_TYPE_DVT_CHART_VIEW";
  static public final String MD_TYPE_DERIVED_COLUMN = "MD_TYPE_DERIVED_COLUMN";
  static public final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE";
  static public final String OBI_SECURITY_SVS_OPSS_ERROR = "OBI_SECURITY_SVS_OPSS_ERROR";
  static public final String OBI_SAW_SVS_DATAMODEL_VIEW_ERROR = "OBI_SAW_SVS_DATAMODEL_VIEW_ERROR";
  static public final String MD_TYPE_ANALYZER_VIEW = "MD_TYPE_ANALYZER_VIEW";
  static public final String OBI_RPDMETADATA_SVS_ERROR = "OBI_RPDMETADATA_SVS_ERROR";
  static public final String MD_TYPE_HIERARCHICAL_COLUMN = "MD_TYPE_HIERARCHICAL_COLUMN";
  static public final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML = "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML";
  static public final String MD_TYPE_TICKER_VIEW = "MD_TYPE_TICKER_VIEW";
  static public final String MD_TYPE_HTML_VIEW = "MD_TYPE_HTML_VIEW";
  /**
   * A single-argument message: MessageFormat.format with argument "X" turns the text into "No se
   * han podido obtener los metadatos para: X".
   */
  static public final String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH";
  static public final String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD";
  static public final String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS";
  /**
   * Formats with a single type argument. Compare MD_UNHANDLED_OBJ_OF_TYPE, which takes two
   * arguments.
   */
  static public final String MD_UNHANDLED_TYPE = "MD_UNHANDLED_TYPE";
  static public final String MD_TYPE_SUBJECT_AREA = "MD_TYPE_SUBJECT_AREA";
  static public final String OBI_SECURITY_SVS_LOGIN_FAILED = "OBI_SECURITY_SVS_LOGIN_FAILED";
  static public final String MD_TYPE_NARRATIVE_VIEW = "MD_TYPE_NARRATIVE_VIEW";
  /**
   * Keys starting EXPR_LIST_OPER_ENUM_ are phrases for list and pattern operators, such as
   * contains any, like, not like, begins with and ends with. They are worded like the comparison
   * phrases so they can be placed the same way in a sentence.
   */
  static public final String EXPR_LIST_OPER_ENUM_CONTAINS_ANY = "EXPR_LIST_OPER_ENUM_CONTAINS_ANY";
  static public final String MD_TYPE_SELECTION_VIEW = "MD_TYPE_SELECTION_VIEW";
  static public final String EXPR_LIST_OPER_ENUM_LIKE = "EXPR_LIST_OPER_ENUM_LIKE";
  static public final String MD_TYPE_SQL_VIEW = "MD_TYPE_SQL_VIEW";
  static public final String OBI_COMPONENT_SVS_ERROR = "OBI_COMPONENT_SVS_ERROR";
  static public final String MD_TYPE_DASHBOARD_PAGE = "MD_TYPE_DASHBOARD_PAGE";
  static public final String MD_TYPE_FILTERS_VIEW = "MD_TYPE_FILTERS_VIEW";
  static public final String OBI_METADATA_SVS_CATALOG_OBJ_MISSING = "OBI_METADATA_SVS_CATALOG_OBJ_MISSING";
  static public final String MD_TYPE_SAVED_COLUMN = "MD_TYPE_SAVED_COLUMN";
  static public final String MD_TYPE_LEGEND_VIEW = "MD_TYPE_LEGEND_VIEW";
  /**
   * Keys starting DM_ are data-model validation messages. This one takes the rejected correlation
   * ID as its {0} argument, while DM_INVALID_MODEL and the other DM_ entries take no arguments.
   */
  static public final String DM_INVALID_CORRELATION_ID = "DM_INVALID_CORRELATION_ID";
  static public final String MD_TYPE_PROJECT_INTERNAL = "MD_TYPE_PROJECT_INTERNAL";
  static public final String OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED = "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED";
  /**
   * Unlike most *_SVS_ERROR entries, this service error text carries a {0} slot for the request
   * detail. Formatting it with no argument leaves the literal {0} in the output.
   */
  static public final String OBI_DATAMODEL_SVS_ERROR = "OBI_DATAMODEL_SVS_ERROR";
  static public final String OBI_MSGDB_SVS_ERROR = "OBI_MSGDB_SVS_ERROR";
  static public final String MD_TYPE_COMPOUND_VIEW = "MD_TYPE_COMPOUND_VIEW";
  static public final String OBI_SAW_SVS_UNEXPECTED_EOF = "OBI_SAW_SVS_UNEXPECTED_EOF";
  static public final String MD_TYPE_BIP_OBJECT = "MD_TYPE_BIP_OBJECT";
  static public final String MD_COL_INTER_ENUM_DEFAULT = "MD_COL_INTER_ENUM_DEFAULT";
  /**
   * Takes two arguments in order: {0} is the object name and {1} is its type. Tracing
   * MessageFormat.format(text, "Filtro", "Z") gives "Filtro no tratado de tipo: Z".
   */
  static public final String MD_UNHANDLED_OBJ_OF_TYPE = "MD_UNHANDLED_OBJ_OF_TYPE";
  static public final String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR";
  /**
   * The {0} slot is inside the text with no separator after "soportado", so the argument appears
   * directly after it, for example "Tipo no soportado Z".
   */
  static public final String OBI_SAW_SVS_UNSUPPORTED_TYPE = "OBI_SAW_SVS_UNSUPPORTED_TYPE";
  static public final String EXPR_COMP_OPER_ENUM_GREATER_OR_EQ = "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ";
  static public final String MD_TYPE_PRESENTATION_COLUMN = "MD_TYPE_PRESENTATION_COLUMN";
  static public final String OBI_INVOCATION_ERR = "OBI_INVOCATION_ERR";
  static public final String MD_TYPE_FOLDER = "MD_TYPE_FOLDER";
  /**
   * The {0} argument is the required leading string. It is shown at the end of the sentence: "La
   * línea debe empezar por la cadena " followed by the argument.
   */
  static public final String OBI_SAW_SVS_EXPECTING_START_STRING = "OBI_SAW_SVS_EXPECTING_START_STRING";
  static public final String MD_TYPE_PRESENTATION_COLUMN_LEVEL = "MD_TYPE_PRESENTATION_COLUMN_LEVEL";
  static public final String DM_INVALID_MODEL = "DM_INVALID_MODEL";
  static public final String MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW = "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW";
  /**
   * The key name mentions a tree node, but the Spanish text reports an unknown source type. The
   * single {0} receives that type.
   */
  static public final String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR = "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR";
  static public final String MD_TYPE_TARGET_LIST_VIEW = "MD_TYPE_TARGET_LIST_VIEW";
  static public final String MD_COL_INTER_ENUM_CLIENT_EVENT = "MD_COL_INTER_ENUM_CLIENT_EVENT";
  /**
   * Keys starting EXPR_RANK_OPER_ENUM_ hold the two ranking phrases, bottom and top. Their texts
   * take no count or argument.
   */
  static public final String EXPR_RANK_OPER_ENUM_BOTTOM = "EXPR_RANK_OPER_ENUM_BOTTOM";
  static public final String MD_TYPE_NO_RESULT_VIEW = "MD_TYPE_NO_RESULT_VIEW";
  static public final String EXPR_COMP_OPER_ENUM_NOT_NULL = "EXPR_COMP_OPER_ENUM_NOT_NULL";
  /**
   * INVALID_XML takes the XML detail as {0}. MD_INVALID_XML, further down, is the variant worded
   * for a metadata object. OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML is a third, argument-free
   * variant for catalog objects.
   */
  static public final String INVALID_XML = "INVALID_XML";
  static public final String SC_INVALID_USER_PSWD = "SC_INVALID_USER_PSWD";
  static public final String OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR = "OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR";
  static public final String MD_TYPE_TRELLIS_VIEW = "MD_TYPE_TRELLIS_VIEW";
  static public final String MD_TYPE_NESTED_REQUEST_VIEW = "MD_TYPE_NESTED_REQUEST_VIEW";
  static public final String OBI_METADATA_SVS_ERROR = "OBI_METADATA_SVS_ERROR";
  static public final String MD_TYPE_PIVOT_TABLE_VIEW = "MD_TYPE_PIVOT_TABLE_VIEW";
  static public final String EXPR_COMP_OPER_ENUM_NULL = "EXPR_COMP_OPER_ENUM_NULL";
  static public final String MD_TYPE_BRIEFING_BOOK = "MD_TYPE_BRIEFING_BOOK";
  /**
   * Two arguments: {0} is the searched folder and {1} is the folder it was expected under. With
   * "A" and "B", MessageFormat produces "La carpeta A no está en B".
   */
  static public final String SEARCH_FOLDER_NOT_UNDER_FOLDER = "SEARCH_FOLDER_NOT_UNDER_FOLDER";
  static public final String MD_COL_INTER_ENUM_WRITEBACK = "MD_COL_INTER_ENUM_WRITEBACK";
  static public final String MD_COL_INTER_ENUM_ACTION = "MD_COL_INTER_ENUM_ACTION";
  static public final String MD_TYPE_PRESENTATION_TABLE = "MD_TYPE_PRESENTATION_TABLE";
  static public final String EXPR_LIST_OPER_ENUM_NOT_LIKE = "EXPR_LIST_OPER_ENUM_NOT_LIKE";
  static public final String EXPR_COMP_OPER_ENUM_EQUAL = "EXPR_COMP_OPER_ENUM_EQUAL";
  static public final String MD_TYPE_GLOBAL_FILTER_PROMPT = "MD_TYPE_GLOBAL_FILTER_PROMPT";
  static public final String MD_TYPE_BISEARCH_OBJECT = "MD_TYPE_BISEARCH_OBJECT";
  static public final String OBI_METADATA_SVS_CATALOG_OBJ_EXISTS = "OBI_METADATA_SVS_CATALOG_OBJ_EXISTS";
  static public final String OBI_QUERY_SVS_ERROR = "OBI_QUERY_SVS_ERROR";
  static public final String EXPR_LIST_OPER_ENUM_CONTAINS_ALL = "EXPR_LIST_OPER_ENUM_CONTAINS_ALL";
  static public final String EXPR_RANK_OPER_ENUM_TOP = "EXPR_RANK_OPER_ENUM_TOP";
  static public final String EXPR_LIST_OPER_ENUM_ENDS_WITH = "EXPR_LIST_OPER_ENUM_ENDS_WITH";
  /**
   * The text keeps the trailing space inside its literal after the {0} slot, so the formatted
   * string ends with that space.
   */
  static public final String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE";
  static public final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";
  /**
   * Two arguments in order: {0} is the delimiter that was looked for and {1} is the text searched.
   * For example, ";" and "abc" give "No se ha encontrado el delimitador ; en abc".
   */
  static public final String OBI_SAW_SVS_EXPECTING_DELIM = "OBI_SAW_SVS_EXPECTING_DELIM";
  static public final String MD_TYPE_DVT_MICRO_CHART_VIEW = "MD_TYPE_DVT_MICRO_CHART_VIEW";
  /**
   * EXPR_SPEC_OPER_ENUM_PROMPTED is the only key with this prefix in the table. Its phrase, "se
   * solicita", takes no operand.
   */
  static public final String EXPR_SPEC_OPER_ENUM_PROMPTED = "EXPR_SPEC_OPER_ENUM_PROMPTED";
  static public final String MD_TYPE_SAVED_REGULAR_COLUMN = "MD_TYPE_SAVED_REGULAR_COLUMN";
  static public final String MD_TYPE_SEGMENT_VIEW = "MD_TYPE_SEGMENT_VIEW";
  /**
   * The text for this key is the Spanish name followed by the run of spaces written in the
   * literal. getString returns those spaces unchanged.
   */
  static public final String MD_TYPE_TREEMAP_VIEW = "MD_TYPE_TREEMAP_VIEW";
  static public final String OBI_SAW_SVS_DATAMODEL_ERROR = "OBI_SAW_SVS_DATAMODEL_ERROR";
  static public final String DM_INVALID_COLUMN = "DM_INVALID_COLUMN";
  static public final String EXPR_LIST_OPER_ENUM_NOT_IN = "EXPR_LIST_OPER_ENUM_NOT_IN";
  static public final String DM_INVALID_SA = "DM_INVALID_SA";
  static public final String MD_INVALID_XML = "MD_INVALID_XML";
  /**
   * Argument-free, unlike MD_INVALID_TYPE and MD_ERROR, which both expect a {0} value.
   */
  static public final String MD_MISSING_ID = "MD_MISSING_ID";
  static public final String OBI_METADATA_RESOLVER_SVS_ERROR = "OBI_METADATA_RESOLVER_SVS_ERROR";
  static public final String MD_COL_INTER_ENUM_NONE = "MD_COL_INTER_ENUM_NONE";
  static public final String OBI_EXPORT_SVS_ERROR = "OBI_EXPORT_SVS_ERROR";
  static public final String MD_TYPE_DASHBOARD_ACTION_LINK = "MD_TYPE_DASHBOARD_ACTION_LINK";
  static public final String OBI_SECURITY_SVS_ERROR = "OBI_SECURITY_SVS_ERROR";
  static public final String MD_TYPE_SWITCH_GROUP_COLUMN = "MD_TYPE_SWITCH_GROUP_COLUMN";
  static public final String MD_TYPE_COLUMN_SELECTOR_VIEW = "MD_TYPE_COLUMN_SELECTOR_VIEW";
  static public final String EXPR_LIST_OPER_ENUM_BEGIN_WITH = "EXPR_LIST_OPER_ENUM_BEGIN_WITH";
  static public final String EXPR_COMP_OPER_ENUM_LESS = "EXPR_COMP_OPER_ENUM_LESS";
  static public final String MD_TYPE_PROJECT = "MD_TYPE_PROJECT";
  static public final String MD_TYPE_REPORT = "MD_TYPE_REPORT";
  static public final String EXPR_LIST_OPER_ENUM_IN = "EXPR_LIST_OPER_ENUM_IN";
  static public final String EXPR_LIST_OPER_ENUM_NOT_CONTAINS = "EXPR_LIST_OPER_ENUM_NOT_CONTAINS";
  static public final String OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR = "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR";
  static public final String MD_TYPE_MAP_VIEW = "MD_TYPE_MAP_VIEW";
  static public final String MD_TYPE_VIEW_SELECTOR_VIEW = "MD_TYPE_VIEW_SELECTOR_VIEW";
  static public final String MD_TYPE_TABLE_VIEW = "MD_TYPE_TABLE_VIEW";
  static public final String EXPR_COMP_OPER_ENUM_GREATER = "EXPR_COMP_OPER_ENUM_GREATER";
  /**
   * OBI_SVS_ERROR and OBI_INVOCATION_ERR are the general service messages. The OBI_*_SVS_ERROR
   * keys name a specific service, and most of them take no argument.
   */
  static public final String OBI_SVS_ERROR = "OBI_SVS_ERROR";
  static public final String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE";
  static public final String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA";
  static public final String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION";
  static public final String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";
  static public final String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT";
  /**
   * Wraps a detail message: {0} is placed after "Error de Metadatos: ". Passing "x" gives "Error
   * de Metadatos: x".
   */
  static public final String MD_ERROR = "MD_ERROR";
  static public final String MD_INVALID_TYPE = "MD_INVALID_TYPE";
  /**
   * The last constant closes the list. A key added to the contents table needs a matching constant
   * here only if callers are to refer to it by name, because lookup itself uses only the table.
   */
  static public final String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ";
}
