/*
 * Supplies Arabic display text for a fixed set of message keys through the standard
 * java.util.ResourceBundle lookup. Each public String constant is a key whose value is its own
 * name. The static contents table pairs every key with its Arabic string. getContents hands that
 * table to ListResourceBundle, which turns it into its key-to-value lookup. When a caller asks
 * ResourceBundle.getBundle for the base name oracle.bi.nanserver.svs.res.JBIPSSvsBundle with an
 * Arabic locale, it gets this class, and getString with one of the constants returns the matching
 * text, some of which holds numbered slots such as {0} and {1} for the caller to fill.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by the "_ar" language suffix on the base name, so
 * renaming the class or moving it to another package stops the Arabic lookup from reaching it. A
 * key missing from this table is searched for in the parent bundle chain, such as a bundle under
 * the bare base name, if one can be loaded; if none holds it, getString throws
 * MissingResourceException.
 */
public class JBIPSSvsBundle_ar extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it builds its internal key-to-value table, not on every
   * getString. It throws NullPointerException if any key or value in the returned array is null. A
   * key that appeared in two rows would leave only one of its two values reachable.
   */
  @Override
  public Object[][] getContents()
  {
    // Hands back the static array itself rather than a copy, so every instance of this bundle
    // reads the same table.
    return contents;
  }

  /**
   * Each key constant holds its own name as its value, so the same string works as the identifier
   * in code and as the literal key in the table. These are compile-time constants, so other
   * classes inline the string when they are compiled; changing a value here without recompiling
   * them leaves them looking up the old key. This key's text has one slot, {0}.
   */
  public static final String SEARCH_FOLDER_NOT_SHARED_FOLDER = "SEARCH_FOLDER_NOT_SHARED_FOLDER";
  /**
   * The MD_TYPE_ keys, spread through this list, give short labels, and none of their values
   * contains a placeholder, so getString output can be shown without formatting.
   */
  public static final String MD_TYPE_VIZ_CHART_VIEW = "MD_TYPE_VIZ_CHART_VIEW";
  public static final String MD_TYPE_TITLE_VIEW = "MD_TYPE_TITLE_VIEW";
  public static final String MD_TYPE_GLOBAL_FILTER_VIEW = "MD_TYPE_GLOBAL_FILTER_VIEW";
  public static final String MD_TYPE_HEADLINE_VIEW = "MD_TYPE_HEADLINE_VIEW";
  /**
   * The OBI_ keys hold service message texts, mostly fixed phrases. OBI_DATAMODEL_SVS_ERROR,
   * OBI_SAW_SVS_UNSUPPORTED_TYPE, OBI_SAW_SVS_EXPECTING_START_STRING and
   * OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR each take one argument. OBI_SAW_SVS_EXPECTING_DELIM takes
   * two.
   */
  public static final String OBI_RPDMETADATA_SVS_ODBC_ERROR = "OBI_RPDMETADATA_SVS_ODBC_ERROR";
  public static final String MD_TYPE_DASHBOARD_FOLDER = "MD_TYPE_DASHBOARD_FOLDER";
  public static final String MD_TYPE_DVT_FUNNEL_VIEW = "MD_TYPE_DVT_FUNNEL_VIEW";
  public static final String OBI_TAG_SVS_ERROR = "OBI_TAG_SVS_ERROR";
  /**
   * This is the first of six MD_COL_INTER_ENUM_ keys (DRILL, DEFAULT, CLIENT_EVENT, WRITEBACK,
   * ACTION, NONE) scattered through the list. All six have fixed labels with no slots.
   */
  public static final String MD_COL_INTER_ENUM_DRILL = "MD_COL_INTER_ENUM_DRILL";
  public static final String OBI_INTERACTION_SVS_ERROR = "OBI_INTERACTION_SVS_ERROR";
  public static final String MD_TYPE_FILTER = "MD_TYPE_FILTER";
  /**
   * The EXPR_ keys fall into four groups by prefix: EXPR_COMP_OPER_ENUM_, EXPR_LIST_OPER_ENUM_,
   * EXPR_RANK_OPER_ENUM_, and the single EXPR_SPEC_OPER_ENUM_PROMPTED. No value in any of these
   * groups has a placeholder.
   */
  public static final String EXPR_COMP_OPER_ENUM_LESS_OR_EQ = "EXPR_COMP_OPER_ENUM_LESS_OR_EQ";
  public static final String MD_CATALOG_ROOT = "MD_CATALOG_ROOT";
  public static final String EXPR_COMP_OPER_ENUM_BETWEEN = "EXPR_COMP_OPER_ENUM_BETWEEN";
  public static final String MD_TYPE_REGULAR_COLUMN = "MD_TYPE_REGULAR_COLUMN";
  /**
   * The OBI_METADATA_SVS_CATALOG_OBJ_ keys (INVALID_PATH, INVALID_TYPE, INVALID_XML, MISSING,
   * ACCESS_DENIED, EXISTS) are fixed sentences with no slot. The path or object name is therefore
   * not part of the returned text.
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
   * getString returns this pattern with {0} still in it. A caller that runs it through
   * java.text.MessageFormat.format(pattern, x) gets x placed where {0} sits, and an argument list
   * with no element 0 leaves the literal {0} in the result.
   */
  public static final String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH";
  public static final String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD";
  public static final String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS";
  /**
   * Takes one argument in slot {0}, like MD_UNABLE_TO_FETCH above.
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
   * Among the DM_ keys, only this one has a placeholder, {0}. DM_INVALID_MODEL, DM_INVALID_COLUMN,
   * DM_INVALID_SA and DM_INVALID_COLUMN_FORMULA are fixed texts.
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
   * Uses two slots, {0} and {1}, and arguments bind by index, not by where the slot sits in the
   * sentence. Formatting with ("A", "B") always puts A at {0} and B at {1}, so a translation may
   * reorder the slots without callers changing their argument order.
   */
  public static final String MD_UNHANDLED_OBJ_OF_TYPE = "MD_UNHANDLED_OBJ_OF_TYPE";
  public static final String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR";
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
  /**
   * Takes one argument. It is a different key from MD_INVALID_XML, which also takes one argument,
   * and from OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML, which takes none, so swapping one for
   * another changes whether an argument is needed.
   */
  public static final String INVALID_XML = "INVALID_XML";
  /**
   * A fixed sentence with no slot, so no user name or other credential value is placed into this
   * text.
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
   * Takes two arguments: element 0 of the argument list goes to {0} and element 1 goes to {1}. Its
   * sibling SEARCH_FOLDER_NOT_SHARED_FOLDER takes only the first.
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
   * Takes one argument. Its value ends with a space, and getString returns that space as part of
   * the text.
   */
  public static final String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE";
  public static final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";
  /**
   * The second OBI_ key with two slots. With arguments ("x", "y"), x replaces {0} and y replaces
   * {1}.
   */
  public static final String OBI_SAW_SVS_EXPECTING_DELIM = "OBI_SAW_SVS_EXPECTING_DELIM";
  public static final String MD_TYPE_DVT_MICRO_CHART_VIEW = "MD_TYPE_DVT_MICRO_CHART_VIEW";
  public static final String EXPR_SPEC_OPER_ENUM_PROMPTED = "EXPR_SPEC_OPER_ENUM_PROMPTED";
  public static final String MD_TYPE_SAVED_REGULAR_COLUMN = "MD_TYPE_SAVED_REGULAR_COLUMN";
  public static final String MD_TYPE_SEGMENT_VIEW = "MD_TYPE_SEGMENT_VIEW";
  /**
   * This value ends with a run of spaces, which the bundle returns verbatim along with the label.
   */
  public static final String MD_TYPE_TREEMAP_VIEW = "MD_TYPE_TREEMAP_VIEW";
  public static final String OBI_SAW_SVS_DATAMODEL_ERROR = "OBI_SAW_SVS_DATAMODEL_ERROR";
  public static final String DM_INVALID_COLUMN = "DM_INVALID_COLUMN";
  public static final String EXPR_LIST_OPER_ENUM_NOT_IN = "EXPR_LIST_OPER_ENUM_NOT_IN";
  public static final String DM_INVALID_SA = "DM_INVALID_SA";
  /**
   * Takes one argument in {0}. The neighbouring MD_MISSING_ID has no slot.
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
  /**
   * The general OBI_SVS_ERROR text is a fixed phrase. Any detail has to be shown apart from it.
   */
  public static final String OBI_SVS_ERROR = "OBI_SVS_ERROR";
  /**
   * MD_ERROR_CREATE_OBJ_OF_TYPE, MD_ERROR and MD_INVALID_TYPE each take exactly one argument in
   * {0}.
   */
  public static final String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE";
  public static final String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA";
  public static final String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION";
  public static final String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";
  public static final String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT";
  public static final String MD_ERROR = "MD_ERROR";
  public static final String MD_INVALID_TYPE = "MD_INVALID_TYPE";
  /**
   * Last key. Each constant declared above has exactly one row in contents, in the same order, so
   * adding a key means adding both a constant and a row.
   */
  public static final String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ";

  /**
   * Each row is a two-element {key, value} pair. ListResourceBundle treats element 0 as the String
   * key and element 1 as the value, so a non-String key fails when the lookup is built. Row order
   * has no effect on lookup. The field is package-private and static, so it is shared by all
   * instances and visible to classes in this package.
   */
  static final Object[][] contents = new Object[][] {
    {SEARCH_FOLDER_NOT_SHARED_FOLDER, "المجلد {0} ليس ضمن المجلد المشترك"},
    {MD_TYPE_VIZ_CHART_VIEW, "رسم بياني Viz"},
    {MD_TYPE_TITLE_VIEW, "عنوان"},
    {MD_TYPE_GLOBAL_FILTER_VIEW, "موجه"},
    {MD_TYPE_HEADLINE_VIEW, "شريط متجانب للأداء"},
    {OBI_RPDMETADATA_SVS_ODBC_ERROR, "خطأ ODBC"},
    {MD_TYPE_DASHBOARD_FOLDER, "مجلد لوحة معلومات"},
    {MD_TYPE_DVT_FUNNEL_VIEW, "قمعي"},
    {OBI_TAG_SVS_ERROR, "حدث خطأ بخدمة وضع العلامات"},
    {MD_COL_INTER_ENUM_DRILL, "تنقل"},
    {OBI_INTERACTION_SVS_ERROR, "خطأ في خدمة التفاعل"},
    {MD_TYPE_FILTER, "مرشح"},
    {EXPR_COMP_OPER_ENUM_LESS_OR_EQ, "أقل من أو يساوي"},
    {MD_CATALOG_ROOT, "جذر الكتالوج"},
    {EXPR_COMP_OPER_ENUM_BETWEEN, "بين"},
    {MD_TYPE_REGULAR_COLUMN, "عمود عادي"},
    {OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH, "مسار غير صالح لأوبجيكت الكتالوج"},
    {MD_TYPE_DVT_CHART_VIEW, "رسم بياني"},
    {MD_TYPE_DERIVED_COLUMN, "عمود مشتق"},
    {OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE, "نوع غير صالح لأوبجيكت الكتالوج"},
    {OBI_SECURITY_SVS_OPSS_ERROR, "خطأ OPSS"},
    {OBI_SAW_SVS_DATAMODEL_VIEW_ERROR, "طريقة العرض غير محددة"},
    {MD_TYPE_ANALYZER_VIEW, "محلل"},
    {OBI_RPDMETADATA_SVS_ERROR, "خطأ RPD"},
    {MD_TYPE_HIERARCHICAL_COLUMN, "عمود متدرج"},
    {OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML, "xml غير صالح لأوبجيكت الكتالوج"},
    {MD_TYPE_TICKER_VIEW, "مؤشر"},
    {MD_TYPE_HTML_VIEW, "HTML"},
    {MD_UNABLE_TO_FETCH, "يتعذر الحصول على الميتاداتا لـ: {0}"},
    {MD_TYPE_DASHBOARD, "لوحة معلومات"},
    {MD_SHARED_FOLDERS, "المجلدات المشتركة"},
    {MD_UNHANDLED_TYPE, "نوع لم تتم معالجته: {0}"},
    {MD_TYPE_SUBJECT_AREA, "نطاق موضوع"},
    {OBI_SECURITY_SVS_LOGIN_FAILED, "فشل في الدخول"},
    {MD_TYPE_NARRATIVE_VIEW, "سرد"},
    {EXPR_LIST_OPER_ENUM_CONTAINS_ANY, "يشتمل على أي من"},
    {MD_TYPE_SELECTION_VIEW, "تحديد"},
    {EXPR_LIST_OPER_ENUM_LIKE, "مثل (مطابقة النمط)"},
    {MD_TYPE_SQL_VIEW, "SQL"},
    {OBI_COMPONENT_SVS_ERROR, "خطأ في خدمة المكون"},
    {MD_TYPE_DASHBOARD_PAGE, "صفحة لوحة المعلومات"},
    {MD_TYPE_FILTERS_VIEW, "مرشحات"},
    {OBI_METADATA_SVS_CATALOG_OBJ_MISSING, "أوبجيكت الكتالوج مفقود"},
    {MD_TYPE_SAVED_COLUMN, "عمود محفوظ"},
    {MD_TYPE_LEGEND_VIEW, "مفتاح رسم"},
    {DM_INVALID_CORRELATION_ID, "معرف الارتباط: {0} غير صالح"},
    {MD_TYPE_PROJECT_INTERNAL, "المشروع (داخلي)"},
    {OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED, "تم رفض الوصول إلى أوبجيكت الكتالوج"},
    {OBI_DATAMODEL_SVS_ERROR, "حدث خطأ في طلب خدمة نموذج البيانات: {0}"},
    {OBI_MSGDB_SVS_ERROR, "حدث خطأ في خدمة Msgdb"},
    {MD_TYPE_COMPOUND_VIEW, "طريقة عرض مركبة"},
    {OBI_SAW_SVS_UNEXPECTED_EOF, "حدث خطأ نهاية ملف EOF غير متوقع"},
    {MD_TYPE_BIP_OBJECT, "كائن BIP"},
    {MD_COL_INTER_ENUM_DEFAULT, "الافتراضي"},
    {MD_UNHANDLED_OBJ_OF_TYPE, "نوع {0} لم تتم معالجته: {1}"},
    {OBI_SEARCH_SVS_ERROR, "حدث خطأ بخدمة البحث"},
    {OBI_SAW_SVS_UNSUPPORTED_TYPE, "النوع {0} غير مدعوم"},
    {EXPR_COMP_OPER_ENUM_GREATER_OR_EQ, "أكبر من أو يساوي"},
    {MD_TYPE_PRESENTATION_COLUMN, "عمود العرض"},
    {OBI_INVOCATION_ERR, "خطأ في استدعاء الخدمة"},
    {MD_TYPE_FOLDER, "مجلد"},
    {OBI_SAW_SVS_EXPECTING_START_STRING, "يجب أن يبدأ السطر بـ {0}"},
    {MD_TYPE_PRESENTATION_COLUMN_LEVEL, "مستوى عمود عرض"},
    {DM_INVALID_MODEL, "نموذج بيانات غير صالح"},
    {MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW, "مجموعة عناصر تحكم المرشح"},
    {OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR, "نوع المصدر غير معروف: {0}"},
    {MD_TYPE_TARGET_LIST_VIEW, "قائمة أهداف"},
    {MD_COL_INTER_ENUM_CLIENT_EVENT, "إرسال أحداث رئيسية/تفصيلية"},
    {EXPR_RANK_OPER_ENUM_BOTTOM, "مصنف في المرتبة الأخيرة"},
    {MD_TYPE_NO_RESULT_VIEW, "لا توجد نتائج"},
    {EXPR_COMP_OPER_ENUM_NOT_NULL, "غير خالٍ"},
    {INVALID_XML, "XML غير صالح {0}"},
    {SC_INVALID_USER_PSWD, "اسم مستخدم و/أو كلمة سر غير صالحة"},
    {OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR, "لم يتم تحديد مصدر نموذج البيانات"},
    {MD_TYPE_TRELLIS_VIEW, "طريقة عرض تداخل"},
    {MD_TYPE_NESTED_REQUEST_VIEW, "طلب متداخل"},
    {OBI_METADATA_SVS_ERROR, "خطأ في خدمة ميتاداتا"},
    {MD_TYPE_PIVOT_TABLE_VIEW, "جدول محوري"},
    {EXPR_COMP_OPER_ENUM_NULL, "خالٍ"},
    {MD_TYPE_BRIEFING_BOOK, "السجل الملخص"},
    {SEARCH_FOLDER_NOT_UNDER_FOLDER, "المجلد {0} ليس ضمن {1}"},
    {MD_COL_INTER_ENUM_WRITEBACK, "إعادة الكتابة"},
    {MD_COL_INTER_ENUM_ACTION, "الانتقال إلى العملية"},
    {MD_TYPE_PRESENTATION_TABLE, "جدول عرض"},
    {EXPR_LIST_OPER_ENUM_NOT_LIKE, "ليس مثل (مطابقة النمط)"},
    {EXPR_COMP_OPER_ENUM_EQUAL, "يساوي"},
    {MD_TYPE_GLOBAL_FILTER_PROMPT, "مجموعة موجهات"},
    {MD_TYPE_BISEARCH_OBJECT, "كائن تكوين رصد BISearch"},
    {OBI_METADATA_SVS_CATALOG_OBJ_EXISTS, "أوبجيكت الكتالوج موجود"},
    {OBI_QUERY_SVS_ERROR, "حدث خطأ في خدمة الاستعلام"},
    {EXPR_LIST_OPER_ENUM_CONTAINS_ALL, "يشتمل على الكل"},
    {EXPR_RANK_OPER_ENUM_TOP, "مصنف في المرتبة الأولى"},
    {EXPR_LIST_OPER_ENUM_ENDS_WITH, "ينتهي بـ"},
    {TAG_INVALID_TAG_VALUE, "قيمة العلامة : {0} غير صالحة "},
    {MD_TYPE_DASHBOARD_ACTION_LINK_MENU, "قائمة ارتباطات لوحة المعلومات"},
    {OBI_SAW_SVS_EXPECTING_DELIM, "المحدد {0} غير موجود في {1}"},
    {MD_TYPE_DVT_MICRO_CHART_VIEW, "رسم بياني مصغر"},
    {EXPR_SPEC_OPER_ENUM_PROMPTED, "موجّه"},
    {MD_TYPE_SAVED_REGULAR_COLUMN, "عمود عادي محفوظ"},
    {MD_TYPE_SEGMENT_VIEW, "شريحة"},
    {MD_TYPE_TREEMAP_VIEW, "تخطيط شبكي        "},
    {OBI_SAW_SVS_DATAMODEL_ERROR, "خطأ في خدمة نموذج بيانات Saw"},
    {DM_INVALID_COLUMN, "عمود غير صالح"},
    {EXPR_LIST_OPER_ENUM_NOT_IN, "ليس في"},
    {DM_INVALID_SA, "نطاق موضوع غير صالح"},
    {MD_INVALID_XML, "XML غير صالح لكائن الميتاداتا: {0}"},
    {MD_MISSING_ID, "معرف أوبجيكت الميتاديا غير محدد"},
    {OBI_METADATA_RESOLVER_SVS_ERROR, "حدث خطأ في خدمة محلل بيانات التعريف"},
    {MD_COL_INTER_ENUM_NONE, "بلا"},
    {OBI_EXPORT_SVS_ERROR, "حدث خطأ في خدمة التصدير"},
    {MD_TYPE_DASHBOARD_ACTION_LINK, "ارتباط إجراء لوحة المعلومات"},
    {OBI_SECURITY_SVS_ERROR, "حث خطأ في خدمة الأمان"},
    {MD_TYPE_SWITCH_GROUP_COLUMN, "عمود مجموعة تبديل"},
    {MD_TYPE_COLUMN_SELECTOR_VIEW, "محدد الأعمدة"},
    {EXPR_LIST_OPER_ENUM_BEGIN_WITH, "يبدأ بـ"},
    {EXPR_COMP_OPER_ENUM_LESS, "أقل من"},
    {MD_TYPE_PROJECT, "المشروع"},
    {MD_TYPE_REPORT, "تقرير"},
    {EXPR_LIST_OPER_ENUM_IN, "في"},
    {EXPR_LIST_OPER_ENUM_NOT_CONTAINS, "لا يشتمل على"},
    {OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR, "معرفات طرق العرض والنوع غير متطابقة"},
    {MD_TYPE_MAP_VIEW, "طريقة عرض مخطط"},
    {MD_TYPE_VIEW_SELECTOR_VIEW, "محدد طرق العرض"},
    {MD_TYPE_TABLE_VIEW, "جدول"},
    {EXPR_COMP_OPER_ENUM_GREATER, "أكبر من"},
    {OBI_SVS_ERROR, "خطأ خدمة"},
    {MD_ERROR_CREATE_OBJ_OF_TYPE, "حدث خطأ أثناء تكوين نوع الأوبجيكت {0}"},
    {DM_INVALID_COLUMN_FORMULA, "معادلة العمود غير صالحة"},
    {MD_TYPE_DASHBOARD_SECTION, "قسم لوحة معلومات"},
    {MD_TYPE_DVT_GAUGE_VIEW, "معيار"},
    {MD_TYPE_DASHBOARD_PROMPT, "عرض موجّه للوحة المعلومات"},
    {MD_ERROR, "خطأ في الميتاداتا: {0}"},
    {MD_INVALID_TYPE, "نوع غير صالح: {0}"},
    {EXPR_COMP_OPER_ENUM_NOT_EQ, "لا يساوي"}
  };
  
}
