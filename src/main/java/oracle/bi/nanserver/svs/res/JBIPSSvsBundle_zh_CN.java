/*
 * Supplies Simplified Chinese text for a fixed set of message keys: metadata object type labels,
 * expression operator names, column interaction names and service error messages.
 * ResourceBundle.getBundle picks this class for the zh_CN locale by its class-name suffix, builds
 * it with the public no-argument constructor, and then reads the key/value pairs through
 * getContents. The contents table holds the text. The String constants at the end give the same
 * keys as compile-time names, so callers need not spell them as literals. Values containing {0} or
 * {1} are patterns that the caller fills in after lookup; the bundle itself does no formatting.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does the lookup work. On the first key request it calls getContents once and
 * loads the pairs into a hash table, and getString or getObject then answer from that table. Keys
 * not found here are searched in the parent chain that getBundle sets up for less specific
 * locales. A key missing from the whole chain raises MissingResourceException.
 */
public class JBIPSSvsBundle_zh_CN extends ListResourceBundle {

  /**
   * The constructor must stay public and take no arguments, because getBundle creates bundle
   * classes by reflection; a private constructor or added parameters would stop getBundle from
   * creating this class for zh_CN.
   */
  public JBIPSSvsBundle_zh_CN() {
    super();
  }

  /**
   * Returns the same static array on every call, not a copy. ListResourceBundle walks it once when
   * building its lookup table, taking column 0 of each row as the String key and column 1 as the
   * value.
   */
  @Override
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is a two-element {key, value} pair. Row order does not affect lookup, because the
   * pairs end up in a hash table, and a repeated key would keep the later row's value. A null key
   * or value makes ListResourceBundle throw NullPointerException when it loads the table. Keys are
   * case-sensitive: getString("MD_TYPE_FOLDER") returns "文件夹", while "md_type_folder" is not found
   * in this bundle.
   */
  static final Object[][] contents = {
    {"SEARCH_FOLDER_NOT_SHARED_FOLDER", "文件夹 {0} 不在共享文件夹下"},
    {"MD_TYPE_VIZ_CHART_VIEW", "Viz 图"},
    {"MD_TYPE_TITLE_VIEW", "标题"},
    {"MD_TYPE_GLOBAL_FILTER_VIEW", "提示"},
    {"MD_TYPE_HEADLINE_VIEW", "性能磁贴"},
    {"OBI_RPDMETADATA_SVS_ODBC_ERROR", "ODBC 错误"},
    {"MD_TYPE_DASHBOARD_FOLDER", "仪表盘文件夹"},
    {"MD_TYPE_DVT_FUNNEL_VIEW", "漏斗图"},
    {"OBI_TAG_SVS_ERROR", "标记服务错误"},
    {"MD_COL_INTER_ENUM_DRILL", "钻探"},
    {"OBI_INTERACTION_SVS_ERROR", "交互服务错误"},
    {"MD_TYPE_FILTER", "过滤器"},
    {"EXPR_COMP_OPER_ENUM_LESS_OR_EQ", "小于等于"},
    {"MD_CATALOG_ROOT", "目录根"},
    {"EXPR_COMP_OPER_ENUM_BETWEEN", "介于"},
    {"MD_TYPE_REGULAR_COLUMN", "常规列"},
    {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH", "目录对象路径无效"},
    {"MD_TYPE_DVT_CHART_VIEW", "图表"},
    {"MD_TYPE_DERIVED_COLUMN", "导出列"},
    {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE", "目录对象类型无效"},
    {"OBI_SECURITY_SVS_OPSS_ERROR", "OPSS 错误"},
    {"OBI_SAW_SVS_DATAMODEL_VIEW_ERROR", "未指定视图"},
    {"MD_TYPE_ANALYZER_VIEW", "分析程序"},
    {"OBI_RPDMETADATA_SVS_ERROR", "RPD 错误"},
    {"MD_TYPE_HIERARCHICAL_COLUMN", "分层列"},
    {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML", "目录对象 xml 无效"},
    {"MD_TYPE_TICKER_VIEW", "指示器"},
    {"MD_TYPE_HTML_VIEW", "HTML"},
    {"MD_UNABLE_TO_FETCH", "无法获取以下项的元数据: {0}"},
    {"MD_TYPE_DASHBOARD", "仪表盘"},
    {"MD_SHARED_FOLDERS", "共享文件夹"},
    {"MD_UNHANDLED_TYPE", "未处理的类型: {0}"},
    {"MD_TYPE_SUBJECT_AREA", "主题区域"},
    {"OBI_SECURITY_SVS_LOGIN_FAILED", "登录失败"},
    {"MD_TYPE_NARRATIVE_VIEW", "叙述"},
    {"EXPR_LIST_OPER_ENUM_CONTAINS_ANY", "包含任意"},
    {"MD_TYPE_SELECTION_VIEW", "选择"},
    {"EXPR_LIST_OPER_ENUM_LIKE", "类似于 (模式匹配)"},
    {"MD_TYPE_SQL_VIEW", "SQL"},
    {"OBI_COMPONENT_SVS_ERROR", "组件服务错误"},
    {"MD_TYPE_DASHBOARD_PAGE", "仪表盘页"},
    {"MD_TYPE_FILTERS_VIEW", "过滤器"},
    {"OBI_METADATA_SVS_CATALOG_OBJ_MISSING", "目录对象缺失"},
    {"MD_TYPE_SAVED_COLUMN", "保存的列"},
    {"MD_TYPE_LEGEND_VIEW", "图例"},
    {"DM_INVALID_CORRELATION_ID", "相关 ID 无效: {0}"},
    {"MD_TYPE_PROJECT_INTERNAL", "项目 (内部)"},
    {"OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED", "目录对象访问被拒绝"},
    {"OBI_DATAMODEL_SVS_ERROR", "数据模型服务请求错误: {0}"},
    {"OBI_MSGDB_SVS_ERROR", "Msgdb 服务错误"},
    {"MD_TYPE_COMPOUND_VIEW", "复合视图"},
    {"OBI_SAW_SVS_UNEXPECTED_EOF", "意外的 EOF"},
    {"MD_TYPE_BIP_OBJECT", "BIP 对象"},
    {"MD_COL_INTER_ENUM_DEFAULT", "默认值"},
    {"MD_UNHANDLED_OBJ_OF_TYPE", "以下类型的未处理的{0}: {1}"},
    {"OBI_SEARCH_SVS_ERROR", "搜索服务错误"},
    {"OBI_SAW_SVS_UNSUPPORTED_TYPE", "不支持的类型{0}"},
    {"EXPR_COMP_OPER_ENUM_GREATER_OR_EQ", "大于等于"},
    {"MD_TYPE_PRESENTATION_COLUMN", "表示列"},
    {"OBI_INVOCATION_ERR", "服务调用错误"},
    {"MD_TYPE_FOLDER", "文件夹"},
    {"OBI_SAW_SVS_EXPECTING_START_STRING", "行应以字符串{0}开头"},
    {"MD_TYPE_PRESENTATION_COLUMN_LEVEL", "表示列级别"},
    {"DM_INVALID_MODEL", "数据模型无效"},
    {"MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW", "过滤器控制集合"},
    {"OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR", "源类型未知: {0}"},
    {"MD_TYPE_TARGET_LIST_VIEW", "目标列表"},
    {"MD_COL_INTER_ENUM_CLIENT_EVENT", "发送主从事件"},
    {"EXPR_RANK_OPER_ENUM_BOTTOM", "排在最后"},
    {"MD_TYPE_NO_RESULT_VIEW", "无结果"},
    {"EXPR_COMP_OPER_ENUM_NOT_NULL", "不为空值"},
    {"INVALID_XML", "XML {0} 无效"},
    {"SC_INVALID_USER_PSWD", "用户名和/或口令无效"},
    {"OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR", "未指定数据模型源"},
    {"MD_TYPE_TRELLIS_VIEW", "格状图视图"},
    {"MD_TYPE_NESTED_REQUEST_VIEW", "嵌套请求"},
    {"OBI_METADATA_SVS_ERROR", "元数据服务错误"},
    {"MD_TYPE_PIVOT_TABLE_VIEW", "数据透视表"},
    {"EXPR_COMP_OPER_ENUM_NULL", "为空值"},
    {"MD_TYPE_BRIEFING_BOOK", "简报"},
    {"SEARCH_FOLDER_NOT_UNDER_FOLDER", "文件夹 {0} 不在 {1} 下"},
    {"MD_COL_INTER_ENUM_WRITEBACK", "回写"},
    {"MD_COL_INTER_ENUM_ACTION", "导航到事务处理"},
    {"MD_TYPE_PRESENTATION_TABLE", "表示表"},
    {"EXPR_LIST_OPER_ENUM_NOT_LIKE", "不类似于 (模式匹配)"},
    {"EXPR_COMP_OPER_ENUM_EQUAL", "等于"},
    {"MD_TYPE_GLOBAL_FILTER_PROMPT", "提示集合"},
    {"MD_TYPE_BISEARCH_OBJECT", "BISearch 搜索配置对象"},
    {"OBI_METADATA_SVS_CATALOG_OBJ_EXISTS", "目录对象存在"},
    {"OBI_QUERY_SVS_ERROR", "查询服务错误"},
    {"EXPR_LIST_OPER_ENUM_CONTAINS_ALL", "包含全部"},
    {"EXPR_RANK_OPER_ENUM_TOP", "排在最前"},
    {"EXPR_LIST_OPER_ENUM_ENDS_WITH", "结尾为"},
    {"TAG_INVALID_TAG_VALUE", "标记值无效: {0} "},
    {"MD_TYPE_DASHBOARD_ACTION_LINK_MENU", "仪表盘操作链接菜单"},
    {"OBI_SAW_SVS_EXPECTING_DELIM", "在{1}中未找到分隔符 {0}"},
    {"MD_TYPE_DVT_MICRO_CHART_VIEW", "微型图"},
    {"EXPR_SPEC_OPER_ENUM_PROMPTED", "提示"},
    {"MD_TYPE_SAVED_REGULAR_COLUMN", "保存的常规列"},
    {"MD_TYPE_SEGMENT_VIEW", "细分"},
    {"MD_TYPE_TREEMAP_VIEW", "树状图        "},
    {"OBI_SAW_SVS_DATAMODEL_ERROR", "Saw 数据模型服务错误"},
    {"DM_INVALID_COLUMN", "列无效"},
    {"EXPR_LIST_OPER_ENUM_NOT_IN", "不位于"},
    {"DM_INVALID_SA", "主题区域无效"},
    {"MD_INVALID_XML", "元数据对象的 XML 无效: {0}"},
    {"MD_MISSING_ID", "未指定元数据对象 ID"},
    {"OBI_METADATA_RESOLVER_SVS_ERROR", "元数据解析器服务错误"},
    {"MD_COL_INTER_ENUM_NONE", "无"},
    {"OBI_EXPORT_SVS_ERROR", "导出服务错误"},
    {"MD_TYPE_DASHBOARD_ACTION_LINK", "仪表盘操作链接"},
    {"OBI_SECURITY_SVS_ERROR", "安全服务错误"},
    {"MD_TYPE_SWITCH_GROUP_COLUMN", "切换组列"},
    {"MD_TYPE_COLUMN_SELECTOR_VIEW", "列选择器"},
    {"EXPR_LIST_OPER_ENUM_BEGIN_WITH", "开头为"},
    {"EXPR_COMP_OPER_ENUM_LESS", "小于"},
    {"MD_TYPE_PROJECT", "项目"},
    {"MD_TYPE_REPORT", "报表"},
    {"EXPR_LIST_OPER_ENUM_IN", "位于"},
    {"EXPR_LIST_OPER_ENUM_NOT_CONTAINS", "不包含"},
    {"OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR", "视图 ID 和类型不匹配"},
    {"MD_TYPE_MAP_VIEW", "地图视图"},
    {"MD_TYPE_VIEW_SELECTOR_VIEW", "视图选择器"},
    {"MD_TYPE_TABLE_VIEW", "表"},
    {"EXPR_COMP_OPER_ENUM_GREATER", "大于"},
    {"OBI_SVS_ERROR", "服务错误"},
    {"MD_ERROR_CREATE_OBJ_OF_TYPE", "创建以下类型的对象时出错: {0}"},
    {"DM_INVALID_COLUMN_FORMULA", "列公式无效"},
    {"MD_TYPE_DASHBOARD_SECTION", "仪表盘区域"},
    {"MD_TYPE_DVT_GAUGE_VIEW", "计量表"},
    {"MD_TYPE_DASHBOARD_PROMPT", "仪表盘提示视图"},
    {"MD_ERROR", "元数据错误: {0}"},
    {"MD_INVALID_TYPE", "类型无效: {0}"},
    {"EXPR_COMP_OPER_ENUM_NOT_EQ", "不等于"},
  };

  /**
   * Each constant below holds its own name as its value, so code can pass
   * JBIPSSvsBundle_zh_CN.MD_ERROR to getString instead of the literal "MD_ERROR". As static final
   * String literals they are compile-time constants that javac copies into calling classes, so a
   * changed value here takes effect in callers only after they are recompiled. The value must also
   * match its key in contents exactly, or lookups through the constant miss this bundle.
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
   * This key's text has one placeholder. Formatting it with MessageFormat and the argument "abc"
   * gives "无法获取以下项的元数据: abc". A caller that skips formatting gets the literal "{0}" back.
   */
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
   * The text embeds the rejected identifier at {0}: formatting with "42" yields "相关 ID 无效: 42".
   */
  public static final String DM_INVALID_CORRELATION_ID = "DM_INVALID_CORRELATION_ID";
  public static final String MD_TYPE_PROJECT_INTERNAL = "MD_TYPE_PROJECT_INTERNAL";
  public static final String OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED = "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED";
  /**
   * Unlike OBI_SVS_ERROR, this key's text carries a detail via {0}: formatting with "bad id"
   * yields "数据模型服务请求错误: bad id".
   */
  public static final String OBI_DATAMODEL_SVS_ERROR = "OBI_DATAMODEL_SVS_ERROR";
  public static final String OBI_MSGDB_SVS_ERROR = "OBI_MSGDB_SVS_ERROR";
  public static final String MD_TYPE_COMPOUND_VIEW = "MD_TYPE_COMPOUND_VIEW";
  public static final String OBI_SAW_SVS_UNEXPECTED_EOF = "OBI_SAW_SVS_UNEXPECTED_EOF";
  public static final String MD_TYPE_BIP_OBJECT = "MD_TYPE_BIP_OBJECT";
  public static final String MD_COL_INTER_ENUM_DEFAULT = "MD_COL_INTER_ENUM_DEFAULT";
  /**
   * The text takes two arguments in order: ("Folder", "xyz") formats to "以下类型的未处理的Folder: xyz". If
   * only one argument is supplied, MessageFormat leaves "{1}" in the output unchanged.
   */
  public static final String MD_UNHANDLED_OBJ_OF_TYPE = "MD_UNHANDLED_OBJ_OF_TYPE";
  public static final String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR";
  /**
   * The text has no space before {0}, so the argument sits directly against the Chinese: ("X")
   * formats to "不支持的类型X".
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
  public static final String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR = "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR";
  public static final String MD_TYPE_TARGET_LIST_VIEW = "MD_TYPE_TARGET_LIST_VIEW";
  public static final String MD_COL_INTER_ENUM_CLIENT_EVENT = "MD_COL_INTER_ENUM_CLIENT_EVENT";
  public static final String EXPR_RANK_OPER_ENUM_BOTTOM = "EXPR_RANK_OPER_ENUM_BOTTOM";
  public static final String MD_TYPE_NO_RESULT_VIEW = "MD_TYPE_NO_RESULT_VIEW";
  public static final String EXPR_COMP_OPER_ENUM_NOT_NULL = "EXPR_COMP_OPER_ENUM_NOT_NULL";
  public static final String INVALID_XML = "INVALID_XML";
  /**
   * Values without braces, such as this one, are plain text. If such a value is still run through
   * MessageFormat, a single quote in it acts as a quoting character, so any apostrophe added to
   * the text would have to be written twice.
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
   * The text takes two folder arguments: ("a", "b") formats to "文件夹 a 不在 b 下", with the first
   * argument as the folder being checked and the second as the expected parent.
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
  public static final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";
  /**
   * The Chinese text places {1} before {0}. Arguments still follow the key's order, delimiter
   * first and then the text searched, while the sentence reorders them: (",", "x;y") formats to
   * "在x;y中未找到分隔符 ,". Any other translation of this key must keep the same index meaning.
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
   * The object type name goes into {0}: formatting with "Folder" yields "创建以下类型的对象时出错: Folder".
   */
  public static final String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE";
  public static final String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA";
  public static final String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION";
  public static final String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";
  public static final String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT";
  /**
   * A general metadata error wrapper whose detail goes into {0}: formatting with "timeout" yields
   * "元数据错误: timeout".
   */
  public static final String MD_ERROR = "MD_ERROR";
  public static final String MD_INVALID_TYPE = "MD_INVALID_TYPE";
  /**
   * A new message needs both a row in contents and a matching constant here. A constant alone
   * finds nothing in this bundle, and a row alone can be reached only through a literal key
   * string.
   */
  public static final String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ";
}
