/*
 * Maps message and label keys to Thai display text for the service layer, in the key-and-value
 * form that ListResourceBundle expects. The class hands its single static table to the bundle
 * machinery through getContents. The machinery loads that table into a lookup map on the first key
 * request, so the order of rows has no effect on lookups. Public String constants below the table
 * repeat each key exactly, so callers can name a key by field instead of by a literal. A lookup
 * through ResourceBundle.getBundle with a Thai locale selects this class because of the "_th"
 * suffix on the base name.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * Holds only data and has no state of its own. All lookup behaviour, including caching and falling
 * back to a parent bundle when a key is missing here, comes from ListResourceBundle. A key that is
 * absent from the table is answered by the parent bundle if one is set. If the parent chain also
 * lacks the key, getString and getObject throw MissingResourceException. Adding a message means
 * adding a row to the table and, by the pattern kept below, a matching constant whose value is the
 * same key.
 */
public class JBIPSSvsBundle_th extends ListResourceBundle {

    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents(){
        // Returns the shared static array itself rather than a copy, so every bundle instance sees
        // the same rows. ListResourceBundle reads this array when it builds its lookup map on the
        // first key request. Any key or value that is null at that point makes the load throw
        // NullPointerException. If a key appears twice, the later row overwrites the earlier one
        // in the map.
        return contents;
    }

    /**
     * Each row is a two-element array: the key first, then the Thai text returned for it. The
     * values are given back exactly as written, and the bundle never fills their indexed
     * placeholders such as {0} and {1}. For example, getString("MD_UNHANDLED_TYPE") yields the
     * text with "{0}" still in it. A caller that passes that text and the argument "X" to
     * MessageFormat.format gets "X" in place of {0}. Rows such as SEARCH_FOLDER_NOT_UNDER_FOLDER
     * and MD_UNHANDLED_OBJ_OF_TYPE take two arguments, filled in order for {0} and {1}.
     */
    static final Object[][] contents = {
    {"SEARCH_FOLDER_NOT_SHARED_FOLDER", "โฟลเดอร์ {0} ไม่ได้อยู่ในโฟลเดอร์ที่ใช้ร่วมกัน"},
    {"MD_TYPE_VIZ_CHART_VIEW", "แผนภูมิ Viz"},
    {"MD_TYPE_TITLE_VIEW", "ชื่อ"},
    {"MD_TYPE_GLOBAL_FILTER_VIEW", "พรอมต์"},
    {"MD_TYPE_HEADLINE_VIEW", "ไทล์ประสิทธิภาพ"},
    {"OBI_RPDMETADATA_SVS_ODBC_ERROR", "เกิดข้อผิดพลาดกับ ODBC"},
    {"MD_TYPE_DASHBOARD_FOLDER", "โฟลเดอร์ของแผงข้อมูล"},
    {"MD_TYPE_DVT_FUNNEL_VIEW", "รูปกรวย"},
    {"OBI_TAG_SVS_ERROR", "เกิดข้อผิดพลาดกับเซอร์วิสของแท็ก"},
    {"MD_COL_INTER_ENUM_DRILL", "ดริลล์"},
    {"OBI_INTERACTION_SVS_ERROR", "เกิดข้อผิดพลาดกับเซอร์วิสของการโต้ตอบ"},
    {"MD_TYPE_FILTER", "ฟิลเตอร์"},
    {"EXPR_COMP_OPER_ENUM_LESS_OR_EQ", "น้อยกว่าหรือเท่ากับ"},
    {"MD_CATALOG_ROOT", "รูทของแคตตาล็อก"},
    {"EXPR_COMP_OPER_ENUM_BETWEEN", "อยู่ระหว่าง"},
    {"MD_TYPE_REGULAR_COLUMN", "คอลัมน์ทั่วไป"},
    {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH", "พาธของออบเจกต์แคตตาล็อกไม่ถูกต้อง"},
    {"MD_TYPE_DVT_CHART_VIEW", "แผนภูมิ"},
    {"MD_TYPE_DERIVED_COLUMN", "คอลัมน์ที่รับมา"},
    {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE", "ประเภทออบเจกต์แคตตาล็อกไม่ถูกต้อง"},
    {"OBI_SECURITY_SVS_OPSS_ERROR", "เกิดข้อผิดพลาดกับ OPSS"},
    {"OBI_SAW_SVS_DATAMODEL_VIEW_ERROR", "ไม่ได้ระบุวิว"},
    {"MD_TYPE_ANALYZER_VIEW", "Analyzer"},
    {"OBI_RPDMETADATA_SVS_ERROR", "เกิดข้อผิดพลาดกับ RPD"},
    {"MD_TYPE_HIERARCHICAL_COLUMN", "คอลัมน์แบบลำดับชั้น"},
    {"OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML", "XML ของออบเจกต์แคตตาล็อกไม่ถูกต้อง"},
    {"MD_TYPE_TICKER_VIEW", "สัญลักษณ์หุ้น"},
    {"MD_TYPE_HTML_VIEW", "HTML"},
    {"MD_UNABLE_TO_FETCH", "ไม่สามารถเรียกเมตะดาต้าสำหรับ: {0}"},
    {"MD_TYPE_DASHBOARD", "แผงข้อมูล"},
    {"MD_SHARED_FOLDERS", "โฟลเดอร์ที่ใช้ร่วมกัน"},
    {"MD_UNHANDLED_TYPE", "ประเภทที่ไม่มีการจัดการ: {0}"},
    {"MD_TYPE_SUBJECT_AREA", "หัวเรื่อง"},
    {"OBI_SECURITY_SVS_LOGIN_FAILED", "ล็อกอินไม่สำเร็จ"},
    {"MD_TYPE_NARRATIVE_VIEW", "คำอธิบาย"},
    {"EXPR_LIST_OPER_ENUM_CONTAINS_ANY", "ประกอบด้วยค่าใดก็ได้"},
    {"MD_TYPE_SELECTION_VIEW", "การเลือก"},
    {"EXPR_LIST_OPER_ENUM_LIKE", "เหมือน (จับคู่รูปแบบ)"},
    {"MD_TYPE_SQL_VIEW", "SQL"},
    {"OBI_COMPONENT_SVS_ERROR", "เกิดข้อผิดพลาดกับเซอร์วิสขององค์ประกอบ"},
    {"MD_TYPE_DASHBOARD_PAGE", "เพจของแผงข้อมูล"},
    {"MD_TYPE_FILTERS_VIEW", "ฟิลเตอร์"},
    {"OBI_METADATA_SVS_CATALOG_OBJ_MISSING", "ไม่มีออบเจกต์แคตตาล็อก"},
    {"MD_TYPE_SAVED_COLUMN", "คอลัมน์ที่บันทึกไว้"},
    {"MD_TYPE_LEGEND_VIEW", "คำอธิบาย"},
    {"DM_INVALID_CORRELATION_ID", "ID ความสัมพันธ์ไม่ถูกต้อง: {0}"},
    {"MD_TYPE_PROJECT_INTERNAL", "โปรเจค (ภายใน)"},
    {"OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED", "ไม่สามารถเข้าใช้ออบเจกต์แคตตาล็อก"},
    {"OBI_DATAMODEL_SVS_ERROR", "เกิดข้อผิดพลาดกับคำขอในเซอร์วิสของโมเดลข้อมูล: {0}"},
    {"OBI_MSGDB_SVS_ERROR", "เกิดข้อผิดพลาดกับเซอร์วิส Msgdb"},
    {"MD_TYPE_COMPOUND_VIEW", "วิวแบบผสม"},
    {"OBI_SAW_SVS_UNEXPECTED_EOF", "พบ EOF ที่ไม่คาดหมาย"},
    {"MD_TYPE_BIP_OBJECT", "ออบเจกต์ BIP"},
    {"MD_COL_INTER_ENUM_DEFAULT", "ดีฟอลต์"},
    {"MD_UNHANDLED_OBJ_OF_TYPE", "{0} ที่ไม่ได้จัดการประเภท: {1}"},
    {"OBI_SEARCH_SVS_ERROR", "เกิดข้อผิดพลาดกับเซอร์วิสการค้นหา"},
    {"OBI_SAW_SVS_UNSUPPORTED_TYPE", "ไม่รองรับประเภท {0}"},
    {"EXPR_COMP_OPER_ENUM_GREATER_OR_EQ", "มากกว่าหรือเท่ากับ"},
    {"MD_TYPE_PRESENTATION_COLUMN", "คอลัมน์การนำเสนอ"},
    {"OBI_INVOCATION_ERR", "เกิดข้อผิดพลาดในการเรียกใช้เซอร์วิส"},
    {"MD_TYPE_FOLDER", "โฟลเดอร์"},
    {"OBI_SAW_SVS_EXPECTING_START_STRING", "รายการควรเริ่มต้นด้วยสตริง {0}"},
    {"MD_TYPE_PRESENTATION_COLUMN_LEVEL", "ระดับคอลัมน์การนำเสนอ"},
    {"DM_INVALID_MODEL", "โมเดลข้อมูลไม่ถูกต้อง"},
    {"MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW", "คอลเลคชันตัวควบคุมฟิลเตอร์"},
    {"OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR", "ไม่รู้จักประเภทที่มา: {0}"},
    {"MD_TYPE_TARGET_LIST_VIEW", "ลิสต์เป้าหมาย"},
    {"MD_COL_INTER_ENUM_CLIENT_EVENT", "ส่งอีเวนต์หลัก-รายละเอียด"},
    {"EXPR_RANK_OPER_ENUM_BOTTOM", "อยู่ในอันดับสุดท้าย"},
    {"MD_TYPE_NO_RESULT_VIEW", "ไม่พบผลลัพธ์"},
    {"EXPR_COMP_OPER_ENUM_NOT_NULL", "ไม่เป็นนัล"},
    {"INVALID_XML", "XML {0} ไม่ถูกต้อง"},
    {"SC_INVALID_USER_PSWD", "ชื่อผู้ใช้และ/หรือรหัสผ่านไม่ถูกต้อง"},
    {"OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR", "ไม่ได้ระบุที่มาของโมเดลข้อมูล"},
    {"MD_TYPE_TRELLIS_VIEW", "วิวเทรลลิส"},
    {"MD_TYPE_NESTED_REQUEST_VIEW", "คำขอที่ซ้อนกัน"},
    {"OBI_METADATA_SVS_ERROR", "เกิดข้อผิดพลาดกับเซอร์วิสของเมตะดาต้า"},
    {"MD_TYPE_PIVOT_TABLE_VIEW", "ตารางเปลี่ยนจุดอ้างอิง"},
    {"EXPR_COMP_OPER_ENUM_NULL", "เป็นนัล"},
    {"MD_TYPE_BRIEFING_BOOK", "สมุดรวมข้อมูล"},
    {"SEARCH_FOLDER_NOT_UNDER_FOLDER", "โฟลเดอร์ {0} ไม่ได้อยู่ใน {1}"},
    {"MD_COL_INTER_ENUM_WRITEBACK", "เขียนกลับ"},
    {"MD_COL_INTER_ENUM_ACTION", "นาวิเกตไปยังรายการ"},
    {"MD_TYPE_PRESENTATION_TABLE", "ตารางการนำเสนอ"},
    {"EXPR_LIST_OPER_ENUM_NOT_LIKE", "ไม่เหมือน (จับคู่รูปแบบ)"},
    {"EXPR_COMP_OPER_ENUM_EQUAL", "เท่ากับ"},
    {"MD_TYPE_GLOBAL_FILTER_PROMPT", "พรอมต์คอลเล็คชัน"},
    {"MD_TYPE_BISEARCH_OBJECT", "ออบเจกต์คอนฟิกของการติดตาม BISearch"},
    {"OBI_METADATA_SVS_CATALOG_OBJ_EXISTS", "มีออบเจกต์แคตตาล็อกแล้ว"},
    {"OBI_QUERY_SVS_ERROR", "เกิดข้อผิดพลาดกับเซอร์วิสของการสืบค้น"},
    {"EXPR_LIST_OPER_ENUM_CONTAINS_ALL", "ประกอบด้วยค่าทั้งหมด"},
    {"EXPR_RANK_OPER_ENUM_TOP", "อยู่ในอันดับแรก"},
    {"EXPR_LIST_OPER_ENUM_ENDS_WITH", "สิ้นสุดด้วย"},
    {"TAG_INVALID_TAG_VALUE", "ค่าของแท็กไม่ถูกต้อง: {0} "},
    {"MD_TYPE_DASHBOARD_ACTION_LINK_MENU", "เมนูของลิงค์การดำเนินการของแผงข้อมูล"},
    {"OBI_SAW_SVS_EXPECTING_DELIM", "ไม่พบตัวคั่น {0} ใน {1}"},
    {"MD_TYPE_DVT_MICRO_CHART_VIEW", "แผนภูมิไมโคร"},
    {"EXPR_SPEC_OPER_ENUM_PROMPTED", "แสดงพรอมต์"},
    {"MD_TYPE_SAVED_REGULAR_COLUMN", "คอลัมน์ทั่วไปที่บันทึกไว้"},
    {"MD_TYPE_SEGMENT_VIEW", "ส่วน"},
    {"MD_TYPE_TREEMAP_VIEW", "แผนที่โครงสร้าง"},
    {"OBI_SAW_SVS_DATAMODEL_ERROR", "พบข้อผิดพลาดในเซอร์วิสของโมเดลข้อมูล"},
    {"DM_INVALID_COLUMN", "คอลัมน์ไม่ถูกต้อง"},
    {"EXPR_LIST_OPER_ENUM_NOT_IN", "ไม่อยู่ใน"},
    {"DM_INVALID_SA", "หัวเรื่องไม่ถูกต้อง"},
    {"MD_INVALID_XML", "XML ไม่ถูกต้องสำหรับออบเจกต์เมตะดาต้า: {0}"},
    {"MD_MISSING_ID", "ไม่ได้ระบุ ID ออบเจกต์เมตะดาต้า"},
    {"OBI_METADATA_RESOLVER_SVS_ERROR", "เกิดข้อผิดพลาดกับเซอร์วิสของตัวแปลค่าเมตะดาต้า"},
    {"MD_COL_INTER_ENUM_NONE", "ไม่มี"},
    {"OBI_EXPORT_SVS_ERROR", "เกิดข้อผิดพลาดกับเซอร์วิสของการเอ็กซ์พอร์ต"},
    {"MD_TYPE_DASHBOARD_ACTION_LINK", "ลิงค์การดำเนินการของแผงข้อมูล"},
    {"OBI_SECURITY_SVS_ERROR", "เกิดข้อผิดพลาดกับเซอร์วิสของการรักษาความปลอดภัย"},
    {"MD_TYPE_SWITCH_GROUP_COLUMN", "เปลี่ยนคอลัมน์ของกลุ่ม"},
    {"MD_TYPE_COLUMN_SELECTOR_VIEW", "ซีเลคเตอร์คอลัมน์"},
    {"EXPR_LIST_OPER_ENUM_BEGIN_WITH", "เริ่มต้นด้วย"},
    {"EXPR_COMP_OPER_ENUM_LESS", "น้อยกว่า"},
    {"MD_TYPE_PROJECT", "โปรเจค"},
    {"MD_TYPE_REPORT", "รายงาน"},
    {"EXPR_LIST_OPER_ENUM_IN", "อยู่ใน"},
    {"EXPR_LIST_OPER_ENUM_NOT_CONTAINS", "ไม่มี"},
    {"OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR", "ID และประเภทของวิวไม่ตรงกัน"},
    {"MD_TYPE_MAP_VIEW", "วิวของแผนที่"},
    {"MD_TYPE_VIEW_SELECTOR_VIEW", "ซีเลคเตอร์วิว"},
    {"MD_TYPE_TABLE_VIEW", "ตาราง"},
    {"EXPR_COMP_OPER_ENUM_GREATER", "มากกว่า"},
    {"OBI_SVS_ERROR", "ข้อผิดพลาดของเซอร์วิส"},
    {"MD_ERROR_CREATE_OBJ_OF_TYPE", "เกิดข้อผิดพลาดขณะสร้างออบเจกต์ประเภท: {0}"},
    {"DM_INVALID_COLUMN_FORMULA", "สูตรของคอลัมน์ไม่ถูกต้อง"},
    {"MD_TYPE_DASHBOARD_SECTION", "ส่วนแผงข้อมูล"},
    {"MD_TYPE_DVT_GAUGE_VIEW", "มาตรวัด"},
    {"MD_TYPE_DASHBOARD_PROMPT", "วิวสำหรับพรอมต์ของแผงข้อมูล"},
    {"MD_ERROR", "ข้อผิดพลาดของเมตะดาต้า: {0}"},
    {"MD_INVALID_TYPE", "ประเภทไม่ถูกต้อง: {0}"},
    {"EXPR_COMP_OPER_ENUM_NOT_EQ", "ไม่เท่ากับ"}, };

    /** "SEARCH_FOLDER_NOT_SHARED_FOLDER" */
    public static final String SEARCH_FOLDER_NOT_SHARED_FOLDER =
        "SEARCH_FOLDER_NOT_SHARED_FOLDER";
    /** "MD_TYPE_VIZ_CHART_VIEW" */
    public static final String MD_TYPE_VIZ_CHART_VIEW = "MD_TYPE_VIZ_CHART_VIEW";
    /** "MD_TYPE_TITLE_VIEW" */
    public static final String MD_TYPE_TITLE_VIEW = "MD_TYPE_TITLE_VIEW";
    /** "MD_TYPE_GLOBAL_FILTER_VIEW" */
    public static final String MD_TYPE_GLOBAL_FILTER_VIEW =
        "MD_TYPE_GLOBAL_FILTER_VIEW";
    /** "MD_TYPE_HEADLINE_VIEW" */
    public static final String MD_TYPE_HEADLINE_VIEW = "MD_TYPE_HEADLINE_VIEW";
    /** "OBI_RPDMETADATA_SVS_ODBC_ERROR" */
    public static final String OBI_RPDMETADATA_SVS_ODBC_ERROR =
        "OBI_RPDMETADATA_SVS_ODBC_ERROR";
    /** "MD_TYPE_DASHBOARD_FOLDER" */
    public static final String MD_TYPE_DASHBOARD_FOLDER =
        "MD_TYPE_DASHBOARD_FOLDER";
    /** "MD_TYPE_DVT_FUNNEL_VIEW" */
    public static final String MD_TYPE_DVT_FUNNEL_VIEW =
        "MD_TYPE_DVT_FUNNEL_VIEW";
    /** "OBI_TAG_SVS_ERROR" */
    public static final String OBI_TAG_SVS_ERROR = "OBI_TAG_SVS_ERROR";
    /** "MD_COL_INTER_ENUM_DRILL" */
    public static final String MD_COL_INTER_ENUM_DRILL =
        "MD_COL_INTER_ENUM_DRILL";
    /** "OBI_INTERACTION_SVS_ERROR" */
    public static final String OBI_INTERACTION_SVS_ERROR =
        "OBI_INTERACTION_SVS_ERROR";
    /** "MD_TYPE_FILTER" */
    public static final String MD_TYPE_FILTER = "MD_TYPE_FILTER";
    /** "EXPR_COMP_OPER_ENUM_LESS_OR_EQ" */
    public static final String EXPR_COMP_OPER_ENUM_LESS_OR_EQ =
        "EXPR_COMP_OPER_ENUM_LESS_OR_EQ";
    /** "MD_CATALOG_ROOT" */
    public static final String MD_CATALOG_ROOT = "MD_CATALOG_ROOT";
    /** "EXPR_COMP_OPER_ENUM_BETWEEN" */
    public static final String EXPR_COMP_OPER_ENUM_BETWEEN =
        "EXPR_COMP_OPER_ENUM_BETWEEN";
    /** "MD_TYPE_REGULAR_COLUMN" */
    public static final String MD_TYPE_REGULAR_COLUMN = "MD_TYPE_REGULAR_COLUMN";
    /** "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH" */
    public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH =
        "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH";
    /** "MD_TYPE_DVT_CHART_VIEW" */
    public static final String MD_TYPE_DVT_CHART_VIEW = "MD_TYPE_DVT_CHART_VIEW";
    /** "MD_TYPE_DERIVED_COLUMN" */
    public static final String MD_TYPE_DERIVED_COLUMN = "MD_TYPE_DERIVED_COLUMN";
    /** "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE" */
    public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE =
        "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE";
    /** "OBI_SECURITY_SVS_OPSS_ERROR" */
    public static final String OBI_SECURITY_SVS_OPSS_ERROR =
        "OBI_SECURITY_SVS_OPSS_ERROR";
    /** "OBI_SAW_SVS_DATAMODEL_VIEW_ERROR" */
    public static final String OBI_SAW_SVS_DATAMODEL_VIEW_ERROR =
        "OBI_SAW_SVS_DATAMODEL_VIEW_ERROR";
    /** "MD_TYPE_ANALYZER_VIEW" */
    public static final String MD_TYPE_ANALYZER_VIEW = "MD_TYPE_ANALYZER_VIEW";
    /** "OBI_RPDMETADATA_SVS_ERROR" */
    public static final String OBI_RPDMETADATA_SVS_ERROR =
        "OBI_RPDMETADATA_SVS_ERROR";
    /** "MD_TYPE_HIERARCHICAL_COLUMN" */
    public static final String MD_TYPE_HIERARCHICAL_COLUMN =
        "MD_TYPE_HIERARCHICAL_COLUMN";
    /** "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML" */
    public static final String OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML =
        "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML";
    /** "MD_TYPE_TICKER_VIEW" */
    public static final String MD_TYPE_TICKER_VIEW = "MD_TYPE_TICKER_VIEW";
    /** "MD_TYPE_HTML_VIEW" */
    public static final String MD_TYPE_HTML_VIEW = "MD_TYPE_HTML_VIEW";
    /** "MD_UNABLE_TO_FETCH" */
    public static final String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH";
    /** "MD_TYPE_DASHBOARD" */
    public static final String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD";
    /** "MD_SHARED_FOLDERS" */
    public static final String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS";
    /** "MD_UNHANDLED_TYPE" */
    public static final String MD_UNHANDLED_TYPE = "MD_UNHANDLED_TYPE";
    /** "MD_TYPE_SUBJECT_AREA" */
    public static final String MD_TYPE_SUBJECT_AREA = "MD_TYPE_SUBJECT_AREA";
    /** "OBI_SECURITY_SVS_LOGIN_FAILED" */
    public static final String OBI_SECURITY_SVS_LOGIN_FAILED =
        "OBI_SECURITY_SVS_LOGIN_FAILED";
    /** "MD_TYPE_NARRATIVE_VIEW" */
    public static final String MD_TYPE_NARRATIVE_VIEW = "MD_TYPE_NARRATIVE_VIEW";
    /** "EXPR_LIST_OPER_ENUM_CONTAINS_ANY" */
    public static final String EXPR_LIST_OPER_ENUM_CONTAINS_ANY =
        "EXPR_LIST_OPER_ENUM_CONTAINS_ANY";
    /** "MD_TYPE_SELECTION_VIEW" */
    public static final String MD_TYPE_SELECTION_VIEW = "MD_TYPE_SELECTION_VIEW";
    /** "EXPR_LIST_OPER_ENUM_LIKE" */
    public static final String EXPR_LIST_OPER_ENUM_LIKE =
        "EXPR_LIST_OPER_ENUM_LIKE";
    /** "MD_TYPE_SQL_VIEW" */
    public static final String MD_TYPE_SQL_VIEW = "MD_TYPE_SQL_VIEW";
    /** "OBI_COMPONENT_SVS_ERROR" */
    public static final String OBI_COMPONENT_SVS_ERROR =
        "OBI_COMPONENT_SVS_ERROR";
    /** "MD_TYPE_DASHBOARD_PAGE" */
    public static final String MD_TYPE_DASHBOARD_PAGE =
        "MD_TYPE_DASHBOARD_PAGE";
    /** "MD_TYPE_FILTERS_VIEW" */
    public static final String MD_TYPE_FILTERS_VIEW = "MD_TYPE_FILTERS_VIEW";
    /** "OBI_METADATA_SVS_CATALOG_OBJ_MISSING" */
    public static final String OBI_METADATA_SVS_CATALOG_OBJ_MISSING =
        "OBI_METADATA_SVS_CATALOG_OBJ_MISSING";
    /** "MD_TYPE_SAVED_COLUMN" */
    public static final String MD_TYPE_SAVED_COLUMN = "MD_TYPE_SAVED_COLUMN";
    /** "MD_TYPE_LEGEND_VIEW" */
    public static final String MD_TYPE_LEGEND_VIEW = "MD_TYPE_LEGEND_VIEW";
    /** "DM_INVALID_CORRELATION_ID" */
    public static final String DM_INVALID_CORRELATION_ID =
        "DM_INVALID_CORRELATION_ID";
    /** "MD_TYPE_PROJECT_INTERNAL" */
    public static final String MD_TYPE_PROJECT_INTERNAL =
        "MD_TYPE_PROJECT_INTERNAL";
    /** "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED" */
    public static final String OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED =
        "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED";
    /** "OBI_DATAMODEL_SVS_ERROR" */
    public static final String OBI_DATAMODEL_SVS_ERROR =
        "OBI_DATAMODEL_SVS_ERROR";
    /** "OBI_MSGDB_SVS_ERROR" */
    public static final String OBI_MSGDB_SVS_ERROR = "OBI_MSGDB_SVS_ERROR";
    /** "MD_TYPE_COMPOUND_VIEW" */
    public static final String MD_TYPE_COMPOUND_VIEW = "MD_TYPE_COMPOUND_VIEW";
    /** "OBI_SAW_SVS_UNEXPECTED_EOF" */
    public static final String OBI_SAW_SVS_UNEXPECTED_EOF =
        "OBI_SAW_SVS_UNEXPECTED_EOF";
    /** "MD_TYPE_BIP_OBJECT" */
    public static final String MD_TYPE_BIP_OBJECT = "MD_TYPE_BIP_OBJECT";
    /** "MD_COL_INTER_ENUM_DEFAULT" */
    public static final String MD_COL_INTER_ENUM_DEFAULT =
        "MD_COL_INTER_ENUM_DEFAULT";
    /** "MD_UNHANDLED_OBJ_OF_TYPE" */
    public static final String MD_UNHANDLED_OBJ_OF_TYPE =
        "MD_UNHANDLED_OBJ_OF_TYPE";
    /** "OBI_SEARCH_SVS_ERROR" */
    public static final String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR";
    /** "OBI_SAW_SVS_UNSUPPORTED_TYPE" */
    public static final String OBI_SAW_SVS_UNSUPPORTED_TYPE =
        "OBI_SAW_SVS_UNSUPPORTED_TYPE";
    /** "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ" */
    public static final String EXPR_COMP_OPER_ENUM_GREATER_OR_EQ =
        "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ";
    /** "MD_TYPE_PRESENTATION_COLUMN" */
    public static final String MD_TYPE_PRESENTATION_COLUMN =
        "MD_TYPE_PRESENTATION_COLUMN";
    /** "OBI_INVOCATION_ERR" */
    public static final String OBI_INVOCATION_ERR = "OBI_INVOCATION_ERR";
    /** "MD_TYPE_FOLDER" */
    public static final String MD_TYPE_FOLDER = "MD_TYPE_FOLDER";
    /** "OBI_SAW_SVS_EXPECTING_START_STRING" */
    public static final String OBI_SAW_SVS_EXPECTING_START_STRING =
        "OBI_SAW_SVS_EXPECTING_START_STRING";
    /** "MD_TYPE_PRESENTATION_COLUMN_LEVEL" */
    public static final String MD_TYPE_PRESENTATION_COLUMN_LEVEL =
        "MD_TYPE_PRESENTATION_COLUMN_LEVEL";
    /** "DM_INVALID_MODEL" */
    public static final String DM_INVALID_MODEL = "DM_INVALID_MODEL";
    /** "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW" */
    public static final String MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW =
        "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW";
    /** "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR" */
    public static final String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR =
        "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR";
    /** "MD_TYPE_TARGET_LIST_VIEW" */
    public static final String MD_TYPE_TARGET_LIST_VIEW =
        "MD_TYPE_TARGET_LIST_VIEW";
    /** "MD_COL_INTER_ENUM_CLIENT_EVENT" */
    public static final String MD_COL_INTER_ENUM_CLIENT_EVENT =
        "MD_COL_INTER_ENUM_CLIENT_EVENT";
    /** "EXPR_RANK_OPER_ENUM_BOTTOM" */
    public static final String EXPR_RANK_OPER_ENUM_BOTTOM =
        "EXPR_RANK_OPER_ENUM_BOTTOM";
    /** "MD_TYPE_NO_RESULT_VIEW" */
    public static final String MD_TYPE_NO_RESULT_VIEW = "MD_TYPE_NO_RESULT_VIEW";
    /** "EXPR_COMP_OPER_ENUM_NOT_NULL" */
    public static final String EXPR_COMP_OPER_ENUM_NOT_NULL =
        "EXPR_COMP_OPER_ENUM_NOT_NULL";
    /** "INVALID_XML" */
    public static final String INVALID_XML = "INVALID_XML";
    /** "SC_INVALID_USER_PSWD" */
    public static final String SC_INVALID_USER_PSWD = "SC_INVALID_USER_PSWD";
    /** "OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR" */
    public static final String OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR =
        "OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR";
    /** "MD_TYPE_TRELLIS_VIEW" */
    public static final String MD_TYPE_TRELLIS_VIEW = "MD_TYPE_TRELLIS_VIEW";
    /** "MD_TYPE_NESTED_REQUEST_VIEW" */
    public static final String MD_TYPE_NESTED_REQUEST_VIEW =
        "MD_TYPE_NESTED_REQUEST_VIEW";
    /** "OBI_METADATA_SVS_ERROR" */
    public static final String OBI_METADATA_SVS_ERROR =
        "OBI_METADATA_SVS_ERROR";
    /** "MD_TYPE_PIVOT_TABLE_VIEW" */
    public static final String MD_TYPE_PIVOT_TABLE_VIEW =
        "MD_TYPE_PIVOT_TABLE_VIEW";
    /** "EXPR_COMP_OPER_ENUM_NULL" */
    public static final String EXPR_COMP_OPER_ENUM_NULL =
        "EXPR_COMP_OPER_ENUM_NULL";
    /** "MD_TYPE_BRIEFING_BOOK" */
    public static final String MD_TYPE_BRIEFING_BOOK = "MD_TYPE_BRIEFING_BOOK";
    /** "SEARCH_FOLDER_NOT_UNDER_FOLDER" */
    public static final String SEARCH_FOLDER_NOT_UNDER_FOLDER =
        "SEARCH_FOLDER_NOT_UNDER_FOLDER";
    /** "MD_COL_INTER_ENUM_WRITEBACK" */
    public static final String MD_COL_INTER_ENUM_WRITEBACK =
        "MD_COL_INTER_ENUM_WRITEBACK";
    /** "MD_COL_INTER_ENUM_ACTION" */
    public static final String MD_COL_INTER_ENUM_ACTION =
        "MD_COL_INTER_ENUM_ACTION";
    /** "MD_TYPE_PRESENTATION_TABLE" */
    public static final String MD_TYPE_PRESENTATION_TABLE =
        "MD_TYPE_PRESENTATION_TABLE";
    /** "EXPR_LIST_OPER_ENUM_NOT_LIKE" */
    public static final String EXPR_LIST_OPER_ENUM_NOT_LIKE =
        "EXPR_LIST_OPER_ENUM_NOT_LIKE";
    /** "EXPR_COMP_OPER_ENUM_EQUAL" */
    public static final String EXPR_COMP_OPER_ENUM_EQUAL =
        "EXPR_COMP_OPER_ENUM_EQUAL";
    /** "MD_TYPE_GLOBAL_FILTER_PROMPT" */
    public static final String MD_TYPE_GLOBAL_FILTER_PROMPT =
        "MD_TYPE_GLOBAL_FILTER_PROMPT";
    /** "MD_TYPE_BISEARCH_OBJECT" */
    public static final String MD_TYPE_BISEARCH_OBJECT =
        "MD_TYPE_BISEARCH_OBJECT";
    /** "OBI_METADATA_SVS_CATALOG_OBJ_EXISTS" */
    public static final String OBI_METADATA_SVS_CATALOG_OBJ_EXISTS =
        "OBI_METADATA_SVS_CATALOG_OBJ_EXISTS";
    /** "OBI_QUERY_SVS_ERROR" */
    public static final String OBI_QUERY_SVS_ERROR = "OBI_QUERY_SVS_ERROR";
    /** "EXPR_LIST_OPER_ENUM_CONTAINS_ALL" */
    public static final String EXPR_LIST_OPER_ENUM_CONTAINS_ALL =
        "EXPR_LIST_OPER_ENUM_CONTAINS_ALL";
    /** "EXPR_RANK_OPER_ENUM_TOP" */
    public static final String EXPR_RANK_OPER_ENUM_TOP = "EXPR_RANK_OPER_ENUM_TOP";
    /** "EXPR_LIST_OPER_ENUM_ENDS_WITH" */
    public static final String EXPR_LIST_OPER_ENUM_ENDS_WITH =
        "EXPR_LIST_OPER_ENUM_ENDS_WITH";
    /** "TAG_INVALID_TAG_VALUE" */
    public static final String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE";
    /** "MD_TYPE_DASHBOARD_ACTION_LINK_MENU" */
    public static final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU =
        "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";
    /** "OBI_SAW_SVS_EXPECTING_DELIM" */
    public static final String OBI_SAW_SVS_EXPECTING_DELIM =
        "OBI_SAW_SVS_EXPECTING_DELIM";
    /** "MD_TYPE_DVT_MICRO_CHART_VIEW" */
    public static final String MD_TYPE_DVT_MICRO_CHART_VIEW =
        "MD_TYPE_DVT_MICRO_CHART_VIEW";
    /** "EXPR_SPEC_OPER_ENUM_PROMPTED" */
    public static final String EXPR_SPEC_OPER_ENUM_PROMPTED =
        "EXPR_SPEC_OPER_ENUM_PROMPTED";
    /** "MD_TYPE_SAVED_REGULAR_COLUMN" */
    public static final String MD_TYPE_SAVED_REGULAR_COLUMN =
        "MD_TYPE_SAVED_REGULAR_COLUMN";
    /** "MD_TYPE_SEGMENT_VIEW" */
    public static final String MD_TYPE_SEGMENT_VIEW = "MD_TYPE_SEGMENT_VIEW";
    /** "MD_TYPE_TREEMAP_VIEW" */
    public static final String MD_TYPE_TREEMAP_VIEW = "MD_TYPE_TREEMAP_VIEW";
    /** "OBI_SAW_SVS_DATAMODEL_ERROR" */
    public static final String OBI_SAW_SVS_DATAMODEL_ERROR =
        "OBI_SAW_SVS_DATAMODEL_ERROR";
    /** "DM_INVALID_COLUMN" */
    public static final String DM_INVALID_COLUMN = "DM_INVALID_COLUMN";
    /** "EXPR_LIST_OPER_ENUM_NOT_IN" */
    public static final String EXPR_LIST_OPER_ENUM_NOT_IN =
        "EXPR_LIST_OPER_ENUM_NOT_IN";
    /** "DM_INVALID_SA" */
    public static final String DM_INVALID_SA = "DM_INVALID_SA";
    /** "MD_INVALID_XML" */
    public static final String MD_INVALID_XML = "MD_INVALID_XML";
    /** "MD_MISSING_ID" */
    public static final String MD_MISSING_ID = "MD_MISSING_ID";
    /** "OBI_METADATA_RESOLVER_SVS_ERROR" */
    public static final String OBI_METADATA_RESOLVER_SVS_ERROR =
        "OBI_METADATA_RESOLVER_SVS_ERROR";
    /** "MD_COL_INTER_ENUM_NONE" */
    public static final String MD_COL_INTER_ENUM_NONE = "MD_COL_INTER_ENUM_NONE";
    /** "OBI_EXPORT_SVS_ERROR" */
    public static final String OBI_EXPORT_SVS_ERROR = "OBI_EXPORT_SVS_ERROR";
    /** "MD_TYPE_DASHBOARD_ACTION_LINK" */
    public static final String MD_TYPE_DASHBOARD_ACTION_LINK =
        "MD_TYPE_DASHBOARD_ACTION_LINK";
    /** "OBI_SECURITY_SVS_ERROR" */
    public static final String OBI_SECURITY_SVS_ERROR = "OBI_SECURITY_SVS_ERROR";
    /** "MD_TYPE_SWITCH_GROUP_COLUMN" */
    public static final String MD_TYPE_SWITCH_GROUP_COLUMN =
        "MD_TYPE_SWITCH_GROUP_COLUMN";
    /** "MD_TYPE_COLUMN_SELECTOR_VIEW" */
    public static final String MD_TYPE_COLUMN_SELECTOR_VIEW =
        "MD_TYPE_COLUMN_SELECTOR_VIEW";
    /** "EXPR_LIST_OPER_ENUM_BEGIN_WITH" */
    public static final String EXPR_LIST_OPER_ENUM_BEGIN_WITH =
        "EXPR_LIST_OPER_ENUM_BEGIN_WITH";
    /** "EXPR_COMP_OPER_ENUM_LESS" */
    public static final String EXPR_COMP_OPER_ENUM_LESS =
        "EXPR_COMP_OPER_ENUM_LESS";
    /** "MD_TYPE_PROJECT" */
    public static final String MD_TYPE_PROJECT = "MD_TYPE_PROJECT";
    /** "MD_TYPE_REPORT" */
    public static final String MD_TYPE_REPORT = "MD_TYPE_REPORT";
    /** "EXPR_LIST_OPER_ENUM_IN" */
    public static final String EXPR_LIST_OPER_ENUM_IN = "EXPR_LIST_OPER_ENUM_IN";
    /** "EXPR_LIST_OPER_ENUM_NOT_CONTAINS" */
    public static final String EXPR_LIST_OPER_ENUM_NOT_CONTAINS =
        "EXPR_LIST_OPER_ENUM_NOT_CONTAINS";
    /** "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR" */
    public static final String OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR =
        "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR";
    /** "MD_TYPE_MAP_VIEW" */
    public static final String MD_TYPE_MAP_VIEW = "MD_TYPE_MAP_VIEW";
    /** "MD_TYPE_VIEW_SELECTOR_VIEW" */
    public static final String MD_TYPE_VIEW_SELECTOR_VIEW =
        "MD_TYPE_VIEW_SELECTOR_VIEW";
    /** "MD_TYPE_TABLE_VIEW" */
    public static final String MD_TYPE_TABLE_VIEW = "MD_TYPE_TABLE_VIEW";
    /** "EXPR_COMP_OPER_ENUM_GREATER" */
    public static final String EXPR_COMP_OPER_ENUM_GREATER =
        "EXPR_COMP_OPER_ENUM_GREATER";
    /** "OBI_SVS_ERROR" */
    public static final String OBI_SVS_ERROR = "OBI_SVS_ERROR";
    /** "MD_ERROR_CREATE_OBJ_OF_TYPE" */
    public static final String MD_ERROR_CREATE_OBJ_OF_TYPE =
        "MD_ERROR_CREATE_OBJ_OF_TYPE";
    /** "DM_INVALID_COLUMN_FORMULA" */
    public static final String DM_INVALID_COLUMN_FORMULA =
        "DM_INVALID_COLUMN_FORMULA";
    /** "MD_TYPE_DASHBOARD_SECTION" */
    public static final String MD_TYPE_DASHBOARD_SECTION =
        "MD_TYPE_DASHBOARD_SECTION";
    /** "MD_TYPE_DVT_GAUGE_VIEW" */
    public static final String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";
    /** "MD_TYPE_DASHBOARD_PROMPT" */
    public static final String MD_TYPE_DASHBOARD_PROMPT =
        "MD_TYPE_DASHBOARD_PROMPT";
    /** "MD_ERROR" */
    public static final String MD_ERROR = "MD_ERROR";
    /** "MD_INVALID_TYPE" */
    public static final String MD_INVALID_TYPE = "MD_INVALID_TYPE";
    /** "EXPR_COMP_OPER_ENUM_NOT_EQ" */
    public static final String EXPR_COMP_OPER_ENUM_NOT_EQ =
        "EXPR_COMP_OPER_ENUM_NOT_EQ";
}
