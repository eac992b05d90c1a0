/*
 * Supplies Russian display text for the service layer through Java's ListResourceBundle. Each
 * public String constant is a lookup key whose value equals its own name, and the contents table
 * pairs each key with its translated text. ResourceBundle.getBundle finds this class for a Russian
 * locale by the _ru suffix on its base name, then the library calls getContents and builds its key
 * map from the rows. Callers pass a constant to getString; a key not in the table goes to the
 * parent bundle when one is set, and otherwise getString throws MissingResourceException. Values
 * holding {0} or {1} are MessageFormat-style patterns, and the substitution is done by the caller,
 * not by this class.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written here; the superclass does
 * key lookup, key enumeration and the fallback to a parent bundle.
 */
public class JBIPSSvsBundle_ru extends ListResourceBundle
{

  /**
   * Key constants have values that match their names, so a key can be passed as this constant or
   * as the same literal string. A literal with a typo still compiles and only fails at lookup,
   * which the constants avoid. This key's Russian text takes one argument: with {0} set to
   * "Reports" it reads "Папка Reports не находится в структуре совместно используемой папки".
   */
  public static final String SEARCH_FOLDER_NOT_SHARED_FOLDER = "SEARCH_FOLDER_NOT_SHARED_FOLDER";
  public static final String MD_TYPE_VIZ_CHART_VIEW = "MD_TYPE_VIZ_CHART_VIEW";
  public static final String MD_TYPE_TITLE_VIEW = "MD_TYPE_TITLE_VIEW";
  public static final String MD_TYPE_GLOBAL_FILTER_VIEW = "MD_TYPE_GLOBAL_FILTER_VIEW";
  public static final String MD_TYPE_HEADLINE_VIEW = "MD_TYPE_HEADLINE_VIEW";
  /**
   * The OBI_..._ERROR keys mostly map to fixed text with no placeholder, so any detail about the
   * failure has to be shown by the caller next to the message. OBI_DATAMODEL_SVS_ERROR is the
   * exception and carries a {0}.
   */
  public static final String OBI_RPDMETADATA_SVS_ODBC_ERROR = "OBI_RPDMETADATA_SVS_ODBC_ERROR";
  public static final String MD_TYPE_DASHBOARD_FOLDER = "MD_TYPE_DASHBOARD_FOLDER";
  public static final String MD_TYPE_DVT_FUNNEL_VIEW = "MD_TYPE_DVT_FUNNEL_VIEW";
  public static final String OBI_TAG_SVS_ERROR = "OBI_TAG_SVS_ERROR";
  /**
   * The MD_COL_INTER_ENUM_ keys map to short capitalised labels with no arguments.
   * MD_COL_INTER_ENUM_CLIENT_EVENT's value holds escaped double quotes, which become plain quote
   * characters in the string and are not special to MessageFormat.
   */
  public static final String MD_COL_INTER_ENUM_DRILL = "MD_COL_INTER_ENUM_DRILL";
  public static final String OBI_INTERACTION_SVS_ERROR = "OBI_INTERACTION_SVS_ERROR";
  public static final String MD_TYPE_FILTER = "MD_TYPE_FILTER";
  /**
   * The EXPR_..._OPER_ENUM_ keys map to lowercase phrases, for example "меньше либо равно" here.
   * They take no arguments, so the caller has to place any operand values around the phrase
   * itself.
   */
  public static final String EXPR_COMP_OPER_ENUM_LESS_OR_EQ = "EXPR_COMP_OPER_ENUM_LESS_OR_EQ";
  public static final String MD_CATALOG_ROOT = "MD_CATALOG_ROOT";
  /**
   * BETWEEN's phrase "между" has no slot for its two bounds, so a caller building a sentence must
   * add both values around the phrase.
   */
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
   * The Russian value for this key is "HTML " with a trailing space, and the same holds for
   * MD_TYPE_SQL_VIEW's "SQL ". Callers receive that space as part of the text, so any trimming has
   * to be done by the caller.
   */
  public static final String MD_TYPE_HTML_VIEW = "MD_TYPE_HTML_VIEW";
  public static final String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH";
  public static final String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD";
  public static final String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS";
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
   * The value is "Недопустимый идентификатор корреляции: {0}", so the bad identifier passed as the
   * first argument ends up after the colon.
   */
  public static final String DM_INVALID_CORRELATION_ID = "DM_INVALID_CORRELATION_ID";
  public static final String MD_TYPE_PROJECT_INTERNAL = "MD_TYPE_PROJECT_INTERNAL";
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED = "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED";
  /**
   * This is the one service-error text that takes an argument. For example, with {0} = "timeout"
   * the formatted text is "Ошибка запроса службы Datamodel: timeout".
   */
  public static final String OBI_DATAMODEL_SVS_ERROR = "OBI_DATAMODEL_SVS_ERROR";
  public static final String OBI_MSGDB_SVS_ERROR = "OBI_MSGDB_SVS_ERROR";
  public static final String MD_TYPE_COMPOUND_VIEW = "MD_TYPE_COMPOUND_VIEW";
  public static final String OBI_SAW_SVS_UNEXPECTED_EOF = "OBI_SAW_SVS_UNEXPECTED_EOF";
  public static final String MD_TYPE_BIP_OBJECT = "MD_TYPE_BIP_OBJECT";
  public static final String MD_COL_INTER_ENUM_DEFAULT = "MD_COL_INTER_ENUM_DEFAULT";
  /**
   * This value takes two arguments in order: {0} fills the slot after "Необработанный" and {1} the
   * slot after "типа:". With the arguments "view" and "X" it formats to "Необработанный view типа:
   * X".
   */
  public static final String MD_UNHANDLED_OBJ_OF_TYPE = "MD_UNHANDLED_OBJ_OF_TYPE";
  public static final String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR";
  public static final String OBI_SAW_SVS_UNSUPPORTED_TYPE = "OBI_SAW_SVS_UNSUPPORTED_TYPE";
  public static final String EXPR_COMP_OPER_ENUM_GREATER_OR_EQ = "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ";
  public static final String MD_TYPE_PRESENTATION_COLUMN = "MD_TYPE_PRESENTATION_COLUMN";
  public static final String OBI_INVOCATION_ERR = "OBI_INVOCATION_ERR";
  public static final String MD_TYPE_FOLDER = "MD_TYPE_FOLDER";
  /**
   * {0} is the expected leading string. With "<?xml" the text reads "Строка должна начинаться со
   * строки <?xml".
   */
  public static final String OBI_SAW_SVS_EXPECTING_START_STRING = "OBI_SAW_SVS_EXPECTING_START_STRING";
  public static final String MD_TYPE_PRESENTATION_COLUMN_LEVEL = "MD_TYPE_PRESENTATION_COLUMN_LEVEL";
  public static final String DM_INVALID_MODEL = "DM_INVALID_MODEL";
  public static final String MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW = "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW";
  /**
   * Despite the TREE_NODE name, the Russian text reports an unknown source type, with {0} filled
   * by the value that was not recognised.
   */
  public static final String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR = "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR";
  public static final String MD_TYPE_TARGET_LIST_VIEW = "MD_TYPE_TARGET_LIST_VIEW";
  public static final String MD_COL_INTER_ENUM_CLIENT_EVENT = "MD_COL_INTER_ENUM_CLIENT_EVENT";
  public static final String EXPR_RANK_OPER_ENUM_BOTTOM = "EXPR_RANK_OPER_ENUM_BOTTOM";
  public static final String MD_TYPE_NO_RESULT_VIEW = "MD_TYPE_NO_RESULT_VIEW";
  public static final String EXPR_COMP_OPER_ENUM_NOT_NULL = "EXPR_COMP_OPER_ENUM_NOT_NULL";
  public static final String INVALID_XML = "INVALID_XML";
  // {0} INPUT: invalid XML string
  
  public static final String SC_INVALID_USER_PSWD = "SC_INVALID_USER_PSWD";  
  public static final String OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR = "OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR";
  public static final String MD_TYPE_TRELLIS_VIEW = "MD_TYPE_TRELLIS_VIEW";
  public static final String MD_TYPE_NESTED_REQUEST_VIEW = "MD_TYPE_NESTED_REQUEST_VIEW";
  public static final String OBI_METADATA_SVS_ERROR = "OBI_METADATA_SVS_ERROR";
  public static final String MD_TYPE_PIVOT_TABLE_VIEW = "MD_TYPE_PIVOT_TABLE_VIEW";
  public static final String EXPR_COMP_OPER_ENUM_NULL = "EXPR_COMP_OPER_ENUM_NULL";
  public static final String MD_TYPE_BRIEFING_BOOK = "MD_TYPE_BRIEFING_BOOK";
  /**
   * This key has two arguments: {0} is the folder being checked and {1} the folder it was expected
   * under. For example, "/a/b" and "/c" give "Папка /a/b не находится в структуре /c".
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
  public static final String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE";
  // {0} INPUT: invalid tag value string
  public static final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";
  /**
   * {0} is the delimiter and {1} the text that was searched. For example, ";" and "a,b" produce
   * "Разделитель ; не найден в a,b", so the argument order must match the pattern.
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
   * Unlike INVALID_XML, whose text puts the argument straight after "XML", this value puts {0}
   * after a colon. The two keys are therefore not interchangeable even when passed the same
   * string.
   */
  public static final String MD_INVALID_XML = "MD_INVALID_XML"; 
  // {0} INPUT: Bad XML for metadata object, resolved xml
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
   * The text "Ошибка при создании типа объекта: {0}" ends with its argument, so a null type
   * formatted through MessageFormat appears as the word null at the end.
   */
  public static final String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE";
  // {0} Type of object
  
  public static final String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA";
  public static final String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION";
  public static final String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";
  public static final String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT";  
  /**
   * MD_ERROR wraps any detail string after "Ошибка метаданных:". With {0} = "bad id" the result is
   * "Ошибка метаданных: bad id".
   */
  public static final String MD_ERROR = "MD_ERROR";
  public static final String MD_INVALID_TYPE = "MD_INVALID_TYPE";
  public static final String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ";

  /**
   * Each row is a pair of key and value, where the key must be a String and the value must not be
   * null, or ListResourceBundle throws NullPointerException when it loads the rows. Rows follow
   * the order of the constants above, but lookup goes through a hash map, so order does not
   * matter. No value contains a single quote, the one character MessageFormat treats as an escape,
   * so each value formats unchanged except for its {n} fields.
   */
  static final Object[][] contents =
  {
	{SEARCH_FOLDER_NOT_SHARED_FOLDER, "Папка {0} не находится в структуре совместно используемой папки"},
	{MD_TYPE_VIZ_CHART_VIEW, "Диаграмма Viz"},
	{MD_TYPE_TITLE_VIEW, "Заголовок"},
	{MD_TYPE_GLOBAL_FILTER_VIEW, "Приглашение"},
	{MD_TYPE_HEADLINE_VIEW, "Элемент мозаики производительности"},	
	{OBI_RPDMETADATA_SVS_ODBC_ERROR, "Ошибка ODBC"},
	{MD_TYPE_DASHBOARD_FOLDER, "Папка информационной панели"},
	{MD_TYPE_DVT_FUNNEL_VIEW, "Конусообразная диаграмма"},
	{OBI_TAG_SVS_ERROR, "Ошибка службы тегов"},
    {MD_COL_INTER_ENUM_DRILL, "Переход по иерархии"},	
	{OBI_INTERACTION_SVS_ERROR, "Ошибка службы взаимодействия"},
	{MD_TYPE_FILTER, "Фильтр"},
    {EXPR_COMP_OPER_ENUM_LESS_OR_EQ, "меньше либо равно"},
	{MD_CATALOG_ROOT, "Корневая папка каталога"},
    {EXPR_COMP_OPER_ENUM_BETWEEN, "между"},   
    {MD_TYPE_REGULAR_COLUMN, "Обычный столбец"}, 	
	{OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH, "Недопустимый путь к объекту каталога"},
    {MD_TYPE_DVT_CHART_VIEW, "Диаграмма"},  	
    {MD_TYPE_DERIVED_COLUMN, "Производный столбец"},	
	{OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE, "Недопустимый тип объекта каталога"},
	{OBI_SECURITY_SVS_OPSS_ERROR, "Ошибка OPSS"},
	{OBI_SAW_SVS_DATAMODEL_VIEW_ERROR, "Представление не указано"},
	{MD_TYPE_ANALYZER_VIEW, "Анализатор"},
	{OBI_RPDMETADATA_SVS_ERROR, "Ошибка RPD"},
    {MD_TYPE_HIERARCHICAL_COLUMN, "Иерархический столбец"}, 
	{OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML, "Недопустимый XML объекта каталога"},
	{MD_TYPE_TICKER_VIEW, "Бегущая строка"},	
	{MD_TYPE_HTML_VIEW, "HTML "},
    {MD_UNABLE_TO_FETCH, "Невозможно получить метаданные для: {0}."},
	{MD_TYPE_DASHBOARD, "Информационная панель"},
	{MD_SHARED_FOLDERS, "Папки совместного доступа"},
	{MD_UNHANDLED_TYPE, "Необработанный тип: {0}"}, 	
	{MD_TYPE_SUBJECT_AREA, "Предметная область"},
	{OBI_SECURITY_SVS_LOGIN_FAILED, "Сбой входа в систему"},
 	{MD_TYPE_NARRATIVE_VIEW, "Описательная часть"},
	{EXPR_LIST_OPER_ENUM_CONTAINS_ANY, "содержит некоторые"},	
	{MD_TYPE_SELECTION_VIEW, "Выборка"},
	{EXPR_LIST_OPER_ENUM_LIKE, "соответствует шаблону"},
    {MD_TYPE_SQL_VIEW, "SQL "},  	
	{OBI_COMPONENT_SVS_ERROR, "Ошибка службы компонента"},
    {MD_TYPE_DASHBOARD_PAGE, "Страница информационной панели"},
	{MD_TYPE_FILTERS_VIEW, "Фильтры"},
	{OBI_METADATA_SVS_CATALOG_OBJ_MISSING, "Отсутствует объект каталога"},	
	{MD_TYPE_SAVED_COLUMN, "Сохраненный столбец"},
	{MD_TYPE_LEGEND_VIEW, "Обозначения"}, 	
	{DM_INVALID_CORRELATION_ID, "Недопустимый идентификатор корреляции: {0}"},
	{MD_TYPE_PROJECT_INTERNAL, "Проект (внутренний)"} ,	
	{OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED, "Отказано в доступе к объекту каталога"},
	{OBI_DATAMODEL_SVS_ERROR, "Ошибка запроса службы Datamodel: {0}"}, 
	{OBI_MSGDB_SVS_ERROR, "Ошибка службы Msgdb"}, 	
    {MD_TYPE_COMPOUND_VIEW, "Составное представление"},
	{OBI_SAW_SVS_UNEXPECTED_EOF, "Неожиданный конец файла."},
	{MD_TYPE_BIP_OBJECT, "Объект BIP"},
    {MD_COL_INTER_ENUM_DEFAULT, "По умолчанию"}, 	
	{MD_UNHANDLED_OBJ_OF_TYPE, "Необработанный {0} типа: {1}"}, 	
	{OBI_SEARCH_SVS_ERROR, "Ошибка службы поиска"},
    {OBI_SAW_SVS_UNSUPPORTED_TYPE, "Неподдерживаемый тип {0}"},  	
	{EXPR_COMP_OPER_ENUM_GREATER_OR_EQ, "больше либо равно"},	
	{MD_TYPE_PRESENTATION_COLUMN, "Столбец презентаций"},	
	{OBI_INVOCATION_ERR, "Ошибка вызова службы"},
 	{MD_TYPE_FOLDER, "Папка"},
	{OBI_SAW_SVS_EXPECTING_START_STRING, "Строка должна начинаться со строки {0}"},
	{MD_TYPE_PRESENTATION_COLUMN_LEVEL, "Уровень столбцов презентаций"},
	{DM_INVALID_MODEL, "Недопустимая модель данных"},
	{MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW , "Коллекция фильтров"},
	{OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR, "Неизвестный тип источника: {0}"},
	{MD_TYPE_TARGET_LIST_VIEW, "Список целей"},
	{MD_COL_INTER_ENUM_CLIENT_EVENT, "Передача событий \"главный - подчиненный\""},	
	{EXPR_RANK_OPER_ENUM_BOTTOM, "является последним в ранжированном списке"},
	{MD_TYPE_NO_RESULT_VIEW, "Результаты отсутствуют"},
	{EXPR_COMP_OPER_ENUM_NOT_NULL, "не пусто"},
	{INVALID_XML, "Недопустимый XML {0}"}, 	
// {0} INPUT: invalid XML string
	{SC_INVALID_USER_PSWD, "Недействительное имя пользователя и/или пароль"},
	{OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR, "Не указан источник модели данных"},
	{MD_TYPE_TRELLIS_VIEW, "Представление графика на координатной сетке"},
	{MD_TYPE_NESTED_REQUEST_VIEW, "Вложенный запрос"},
	{OBI_METADATA_SVS_ERROR, "Ошибка службы метаданных"},
	{MD_TYPE_PIVOT_TABLE_VIEW, "Сводная таблица"},
	{EXPR_COMP_OPER_ENUM_NULL, "является неопределенным"},
	{MD_TYPE_BRIEFING_BOOK, "Рабочая книга"},
	{SEARCH_FOLDER_NOT_UNDER_FOLDER, "Папка {0} не находится в структуре {1}"},
	{MD_COL_INTER_ENUM_WRITEBACK, "Обратная запись"},
	{MD_COL_INTER_ENUM_ACTION, "Перейти к транзакции"},
	{MD_TYPE_PRESENTATION_TABLE, "Таблица презентаций"},
	{EXPR_LIST_OPER_ENUM_NOT_LIKE, "не соответствует шаблону"},
	{EXPR_COMP_OPER_ENUM_EQUAL, "равно"},	
	{MD_TYPE_GLOBAL_FILTER_PROMPT, "Коллекция приглашений"},
	{MD_TYPE_BISEARCH_OBJECT, "Объект конфигурации индексирования BISearch"},
	{OBI_METADATA_SVS_CATALOG_OBJ_EXISTS, "Объект каталога существует"},	
	{OBI_QUERY_SVS_ERROR, "Ошибка службы запроса"},
	{EXPR_LIST_OPER_ENUM_CONTAINS_ALL, "содержит все"},	
	{EXPR_RANK_OPER_ENUM_TOP, "является первым в ранжированном списке"},	
	{EXPR_LIST_OPER_ENUM_ENDS_WITH, "заканчивается на"},
	{TAG_INVALID_TAG_VALUE, "Недопустимое значение тега: {0}"},
	//{0} INPUT: invalid tag value string
	{MD_TYPE_DASHBOARD_ACTION_LINK_MENU, "Меню ссылки на действие информационной панели"},
	{OBI_SAW_SVS_EXPECTING_DELIM, "Разделитель {0} не найден в {1}"},
	{MD_TYPE_DVT_MICRO_CHART_VIEW, "Микродиаграмма"},
	{EXPR_SPEC_OPER_ENUM_PROMPTED, "вводится посредством приглашения"},
	{MD_TYPE_SAVED_REGULAR_COLUMN , "Сохраненный обычный столбец"},
	{MD_TYPE_SEGMENT_VIEW, "Сегмент"},
    {MD_TYPE_TREEMAP_VIEW, "Карта дерева"},
	{OBI_SAW_SVS_DATAMODEL_ERROR, "Ошибка службы Saw Datamodel"},
	{DM_INVALID_COLUMN, "Недопустимый столбец"},
    {EXPR_LIST_OPER_ENUM_NOT_IN, "не находится в"},
 	{DM_INVALID_SA, "Недопустимая предметная область"},
	{MD_INVALID_XML, "Недопустимый XML для объекта метаданных: {0}"}, 	
	// {0} INPUT: Bad XML for metadata object, resolved xml
	{MD_MISSING_ID, "Идентификатор объекта метаданных не задан"},
	{OBI_METADATA_RESOLVER_SVS_ERROR, "Ошибка службы распознавателя метаданных"},
	{MD_COL_INTER_ENUM_NONE, "Нет"},	
	{OBI_EXPORT_SVS_ERROR, "Ошибка службы экспорта"},
	{MD_TYPE_DASHBOARD_ACTION_LINK, "Ссылка на действие информационной панели"},
	{OBI_SECURITY_SVS_ERROR, "Ошибка службы защиты"},
	{MD_TYPE_SWITCH_GROUP_COLUMN,"Переключить группу столбцов"},
	{MD_TYPE_COLUMN_SELECTOR_VIEW, "Селектор столбцов"},
	{EXPR_LIST_OPER_ENUM_BEGIN_WITH, "начинается с"},
	{EXPR_COMP_OPER_ENUM_LESS, "меньше"},
	{MD_TYPE_PROJECT, "Проект"},
	{MD_TYPE_REPORT, "Отчет"},
	{EXPR_LIST_OPER_ENUM_IN, "находится в"},
    {EXPR_LIST_OPER_ENUM_NOT_CONTAINS, "не содержит"}, 	
	{OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR, "Несовпадение идентификаторов и типов представлений"},
	{MD_TYPE_MAP_VIEW, "Представление карты"},
	{MD_TYPE_VIEW_SELECTOR_VIEW, "Селектор представлений"},
	{MD_TYPE_TABLE_VIEW, "Таблица"},
	{EXPR_COMP_OPER_ENUM_GREATER, "больше"},
    {OBI_SVS_ERROR, "Ошибка службы"},  	
	{MD_ERROR_CREATE_OBJ_OF_TYPE, "Ошибка при создании типа объекта: {0}"},
	// {0} Type of object
	{DM_INVALID_COLUMN_FORMULA, "Недопустимая формула столбца"},
	{MD_TYPE_DASHBOARD_SECTION, "Раздел информационной панели"},
	{MD_TYPE_DVT_GAUGE_VIEW, "Индикатор"},
	{MD_TYPE_DASHBOARD_PROMPT, "Вид приглашения информационной панели"},
	{MD_ERROR, "Ошибка метаданных: {0}"},
	{MD_INVALID_TYPE, "Недопустимый тип: {0}"},
	{EXPR_COMP_OPER_ENUM_NOT_EQ, "не равно"}
  };
  
  /** Return the lookup table. */
  public Object[][] getContents() 
  {
    // The shared static array itself is returned, not a copy. ListResourceBundle reads it once to
    // build its lookup map, so a row changed after that first lookup would not show up in
    // getString results for this bundle instance.
    return contents;
  }
  
}
