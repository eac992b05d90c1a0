/*
 * Supplies Korean display text for service errors, catalog and metadata object type names, column
 * interaction choices and filter operator labels, each looked up by a symbolic key. The static
 * two-column table is handed to the ListResourceBundle machinery through getContents, and
 * ResourceBundle lookup reads it to answer getString and getObject when a Korean locale selects
 * this class by its _ko suffix. The public String constants repeat the table's keys so callers can
 * name an entry without retyping the literal. Some values carry indexed placeholders such as {0}
 * and {1}; the table only stores the patterns, and filling them is left to whoever formats the
 * looked-up text.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * Declares no constructor, so the implicit public no-argument one is what ResourceBundle.getBundle
 * uses to instantiate the class reflectively; the class has to stay public and keep a no-argument
 * constructor for locale lookup to find it.
 */
public class JBIPSSvsBundle_ko extends ListResourceBundle
{
	/**
	 * Widens the protected ListResourceBundle hook to public. The superclass calls it on the first
	 * key lookup and caches the pairs in its own lookup map, so later changes to the table are not
	 * picked up by a bundle instance that has already been used.
	 */
	public Object[][] getContents() {
		// Returns the shared static array itself rather than building one per call, so every
		// instance of this class answers from the same rows.
		return contents;
	}
	/**
	 * Each row is {key, value}: slot 0 must be a String key and slot 1 the localized value, and a
	 * null in either slot makes the superclass throw while it loads the table. If a key appeared
	 * twice, the later row would replace the earlier one in the lookup map. Keys not found here
	 * are looked up in the bundle's parent chain, as ResourceBundle does for locale-suffixed
	 * classes.
	 */
	static final Object[][] contents = {
		{ "OBI_SVS_ERROR", "서비스 오류" },
		{ "OBI_SAW_SVS_DATAMODEL_ERROR", "SAW 데이터 모델 서비스 오류" },
		{ "OBI_SAW_SVS_EXPECTING_DELIM", "{1}에 {0} 구분자가 없음" },
		{ "OBI_SAW_SVS_EXPECTING_START_STRING", "행은 {0} 문자열로 시작해야 함" },
		{ "OBI_SAW_SVS_DATAMODEL_VIEW_ERROR", "뷰가 지정되지 않음" },
		{ "OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR", "데이터 모델 소스가 지정되지 않음" },
		{ "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR", "뷰 ID 및 유형이 일치하지 않음" },
		{ "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR", "알 수 없는 소스 유형: {0}" },
		{ "OBI_SAW_SVS_UNEXPECTED_EOF", "예상치 않은 EOF" },
		{ "OBI_SAW_SVS_UNSUPPORTED_TYPE", "지원되지 않는 유형 {0}" },
		{ "OBI_METADATA_RESOLVER_SVS_ERROR", "메타데이터 분석기 서비스 오류" },
		{ "OBI_METADATA_SVS_ERROR", "메타데이터 서비스 오류" },
		{ "OBI_METADATA_SVS_CATALOG_OBJ_MISSING", "카탈로그 객체 누락" },
		{ "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH", "카탈로그 객체 부적합한 경로" },
		{ "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML", "카탈로그 객체 부적합한 xml" },
		{ "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE", "카탈로그 객체 부적합한 유형" },
		{ "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED", "카탈로그 객체 액세스가 거부됨" },
		{ "OBI_METADATA_SVS_CATALOG_OBJ_EXISTS", "카탈로그 객체 존재함" },
		{ "OBI_DATAMODEL_SVS_ERROR", "데이터 모델 서비스 요청 오류: {0}" },
		{ "OBI_RPDMETADATA_SVS_ODBC_ERROR", "ODBC 오류" },
		{ "OBI_RPDMETADATA_SVS_ERROR", "RPD 오류" },
		{ "OBI_INTERACTION_SVS_ERROR", "상호 작용 서비스 오류" },
		{ "OBI_MSGDB_SVS_ERROR", "Msgdb 서비스 오류" },
		{ "OBI_INVOCATION_ERR", "서비스 호출 오류" },
		{ "OBI_SEARCH_SVS_ERROR", "검색 서비스 오류" },
		{ "OBI_QUERY_SVS_ERROR", "질의 서비스 오류" },
		{ "OBI_EXPORT_SVS_ERROR", "익스포트 서비스 오류" },
		{ "OBI_SECURITY_SVS_ERROR", "보안 서비스 오류" },
		{ "OBI_SECURITY_SVS_OPSS_ERROR", "OPSS 오류" },
		{ "OBI_COMPONENT_SVS_ERROR", "구성요소 서비스 오류" },
		{ "OBI_TAG_SVS_ERROR", "태그 서비스 오류" },
		{ "SC_INVALID_USER_PSWD", "사용자 이름 및/또는 비밀번호가 부적합합니다." },
		{ "OBI_SECURITY_SVS_LOGIN_FAILED", "로그인 실패" },
		{ "TAG_INVALID_TAG_VALUE", "부적합한 태그 값: {0} " },
		{ "DM_INVALID_COLUMN_FORMULA", "부적합한 열 공식" },
		{ "DM_INVALID_MODEL", "부적합한 데이터 모델" },
		{ "DM_INVALID_COLUMN", "부적합한 열" },
		{ "DM_INVALID_SA", "부적합한 주제 영역" },
		{ "DM_INVALID_CORRELATION_ID", "부적합한 상관 ID: {0}" },
		{ "INVALID_XML", "XML {0}이(가) 부적합합니다." },
		{ "MD_INVALID_XML", "메타데이터 객체에 대해 부적합한 XML: {0}" },
		{ "MD_INVALID_TYPE", "부적합한 유형: {0}" },
		{ "MD_ERROR", "메타데이터 오류: {0}" },
		{ "MD_UNABLE_TO_FETCH", "{0}에 대한 메타데이터를 가져올 수 없습니다." },
		{ "MD_COL_INTER_ENUM_DRILL", "드릴" },
		{ "MD_COL_INTER_ENUM_CLIENT_EVENT", "마스터 디테일 이벤트 전송" },
		{ "MD_COL_INTER_ENUM_DEFAULT", "기본값" },
		{ "MD_COL_INTER_ENUM_NONE", "없음" },
		{ "MD_ERROR_CREATE_OBJ_OF_TYPE", "{0} 유형의 객체를 생성하는 중 오류가 발생했습니다." },
		{ "MD_UNHANDLED_TYPE", "처리되지 않은 유형: {0}" },
		{ "MD_UNHANDLED_OBJ_OF_TYPE", "{1} 유형의 처리되지 않은 {0}" },
		{ "MD_COL_INTER_ENUM_WRITEBACK", "쓰기" },
		{ "MD_COL_INTER_ENUM_ACTION", "트랜잭션으로 이동" },
		{ "MD_MISSING_ID", "메타데이터 객체 ID가 지정되지 않았습니다." },
		{ "MD_TYPE_FILTERS_VIEW", "필터" },
		{ "MD_TYPE_TITLE_VIEW", "제목" },
		{ "MD_TYPE_NARRATIVE_VIEW", "설명" },
		{ "MD_TYPE_LEGEND_VIEW", "범례" },
		{ "MD_TYPE_PIVOT_TABLE_VIEW", "피벗 테이블" },
		{ "MD_TYPE_DASHBOARD_SECTION", "대시보드 섹션" },
		{ "MD_TYPE_DASHBOARD_PAGE", "대시보드 페이지" },
		{ "MD_TYPE_REPORT", "보고서" },
		{ "MD_TYPE_COMPOUND_VIEW", "혼합 뷰" },
		{ "MD_TYPE_FILTER", "필터" },
		{ "MD_TYPE_DERIVED_COLUMN", "파생 열" },
		{ "MD_TYPE_HIERARCHICAL_COLUMN", "계층 열" },
		{ "MD_TYPE_REGULAR_COLUMN", "일반 열" },
		{ "MD_TYPE_SWITCH_GROUP_COLUMN", "그룹 열 전환" },
		{ "MD_TYPE_SAVED_REGULAR_COLUMN", "저장된 일반 열" },
		{ "MD_TYPE_SAVED_COLUMN", "저장된 열" },
		{ "MD_TYPE_FOLDER", "폴더" },
		{ "MD_TYPE_SUBJECT_AREA", "주제 영역" },
		{ "MD_TYPE_DASHBOARD", "대시보드" },
		{ "MD_TYPE_PROJECT", "프로젝트" },
		{ "MD_TYPE_PROJECT_INTERNAL", "프로젝트(내부)" },
		{ "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW", "필터 콘트롤 모음" },
		{ "MD_TYPE_PRESENTATION_COLUMN", "프리젠테이션 열" },
		{ "MD_TYPE_PRESENTATION_COLUMN_LEVEL", "프리젠테이션 열 레벨" },
		{ "MD_SHARED_FOLDERS", "공유 폴더" },
		{ "MD_TYPE_PRESENTATION_TABLE", "프리젠테이션 테이블" },
		{ "MD_TYPE_TABLE_VIEW", "테이블" },
		{ "MD_TYPE_MAP_VIEW", "맵 보기" },
		{ "MD_TYPE_NESTED_REQUEST_VIEW", "중첩된 요청" },
		{ "MD_TYPE_BIP_OBJECT", "BIP 객체" },
		{ "MD_TYPE_BISEARCH_OBJECT", "BISearch 검색 구성 객체" },
		{ "MD_TYPE_BRIEFING_BOOK", "브리핑집" },
		{ "MD_TYPE_SQL_VIEW", "SQL" },
		{ "MD_TYPE_NO_RESULT_VIEW", "결과 없음" },
		{ "MD_TYPE_TRELLIS_VIEW", "격자 뷰" },
		{ "MD_TYPE_GLOBAL_FILTER_VIEW", "프롬프트" },
		{ "MD_TYPE_TARGET_LIST_VIEW", "대상 목록" },
		{ "MD_TYPE_GLOBAL_FILTER_PROMPT", "프롬프트 모음" },
		{ "MD_TYPE_COLUMN_SELECTOR_VIEW", "열 선택기" },
		{ "MD_TYPE_SEGMENT_VIEW", "세그먼트" },
		{ "MD_TYPE_VIEW_SELECTOR_VIEW", "뷰 선택기" },
		{ "MD_TYPE_SELECTION_VIEW", "선택" },
		{ "MD_TYPE_ANALYZER_VIEW", "분석기" },
		{ "MD_TYPE_HEADLINE_VIEW", "바둑판식 성능 뷰" },
		{ "MD_TYPE_TICKER_VIEW", "티커" },
		{ "MD_TYPE_DVT_CHART_VIEW", "차트" },
		{ "MD_TYPE_DVT_FUNNEL_VIEW", "퍼널형" },
		{ "MD_TYPE_DVT_GAUGE_VIEW", "게이지" },
		{ "MD_TYPE_VIZ_CHART_VIEW", "Viz 차트" },
		{ "MD_TYPE_DVT_MICRO_CHART_VIEW", "마이크로 차트" },
		{ "MD_TYPE_TREEMAP_VIEW", "트리맵        " },
		{ "MD_TYPE_HTML_VIEW", "HTML" },
		{ "MD_TYPE_DASHBOARD_PROMPT", "대시보드 프롬프트 보기" },
		{ "MD_TYPE_DASHBOARD_ACTION_LINK", "대시보드 작업 링크" },
		{ "MD_TYPE_DASHBOARD_ACTION_LINK_MENU", "대시보드 작업 링크 메뉴" },
		{ "MD_TYPE_DASHBOARD_FOLDER", "대시보드 폴더" },
		{ "MD_CATALOG_ROOT", "카탈로그 루트" },
		{ "EXPR_LIST_OPER_ENUM_IN", "다음에 속함" },
		{ "EXPR_LIST_OPER_ENUM_NOT_IN", "다음에 속하지 않음" },
		{ "EXPR_LIST_OPER_ENUM_LIKE", "유사(패턴 일치)" },
		{ "EXPR_LIST_OPER_ENUM_NOT_LIKE", "유사하지 않음(패턴 일치)" },
		{ "EXPR_LIST_OPER_ENUM_BEGIN_WITH", "다음으로 시작" },
		{ "EXPR_LIST_OPER_ENUM_ENDS_WITH", "다음으로 끝남" },
		{ "EXPR_LIST_OPER_ENUM_CONTAINS_ANY", "임의 항목 포함" },
		{ "EXPR_LIST_OPER_ENUM_CONTAINS_ALL", "모든 항목 포함" },
		{ "EXPR_LIST_OPER_ENUM_NOT_CONTAINS", "포함하지 않음" },
		{ "EXPR_COMP_OPER_ENUM_BETWEEN", "사이에 있음" },
		{ "EXPR_COMP_OPER_ENUM_EQUAL", "같음" },
		{ "EXPR_COMP_OPER_ENUM_NOT_EQ", "같지 않음" },
		{ "EXPR_COMP_OPER_ENUM_GREATER", "보다 큼" },
		{ "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ", "보다 크거나 같음" },
		{ "EXPR_COMP_OPER_ENUM_LESS", "보다 작음" },
		{ "EXPR_COMP_OPER_ENUM_LESS_OR_EQ", "보다 작거나 같음" },
		{ "EXPR_COMP_OPER_ENUM_NULL", "널임" },
		{ "EXPR_COMP_OPER_ENUM_NOT_NULL", "널이 아님" },
		{ "EXPR_RANK_OPER_ENUM_BOTTOM", "마지막 순위에 있음" },
		{ "EXPR_RANK_OPER_ENUM_TOP", "처음 순위에 있음" },
		{ "EXPR_SPEC_OPER_ENUM_PROMPTED", "표시됨" },
		{ "SEARCH_FOLDER_NOT_UNDER_FOLDER", "{0} 폴더가 {1} 아래에 있지 않습니다." },
		{ "SEARCH_FOLDER_NOT_SHARED_FOLDER", "{0} 폴더가 공유 폴더 아래에 있지 않습니다." },
	};

	/**
	 * Each constant holds exactly its own name as its text, so passing one to getString finds the
	 * row with the same key in contents. The constants are in no particular order relative to the
	 * table, so match them by name, not by position.
	 */
	public static final String SEARCH_FOLDER_NOT_SHARED_FOLDER = "SEARCH_FOLDER_NOT_SHARED_FOLDER";

	/**
	 * One of the MD_TYPE_ keys. These values are plain labels with no placeholders, so the
	 * looked-up text can be shown as it is.
	 */
	public static final String MD_TYPE_VIZ_CHART_VIEW = "MD_TYPE_VIZ_CHART_VIEW";

	public static final String MD_TYPE_TITLE_VIEW = "MD_TYPE_TITLE_VIEW";

	public static final String MD_TYPE_GLOBAL_FILTER_VIEW = "MD_TYPE_GLOBAL_FILTER_VIEW";

	public static final String MD_TYPE_HEADLINE_VIEW = "MD_TYPE_HEADLINE_VIEW";

	/**
	 * The OBI_ service keys with no placeholder in their value, like this one, return fixed text;
	 * no argument passed at format time appears in the message.
	 */
	public static final String OBI_RPDMETADATA_SVS_ODBC_ERROR = "OBI_RPDMETADATA_SVS_ODBC_ERROR";

	public static final String MD_TYPE_DASHBOARD_FOLDER = "MD_TYPE_DASHBOARD_FOLDER";

	public static final String MD_TYPE_DVT_FUNNEL_VIEW = "MD_TYPE_DVT_FUNNEL_VIEW";

	public static final String OBI_TAG_SVS_ERROR = "OBI_TAG_SVS_ERROR";

	/**
	 * MD_COL_INTER_ENUM_ keys label column interaction choices (drill, master-detail event,
	 * default, none, writeback, action); their values are short menu-style labels.
	 */
	public static final String MD_COL_INTER_ENUM_DRILL = "MD_COL_INTER_ENUM_DRILL";

	public static final String OBI_INTERACTION_SVS_ERROR = "OBI_INTERACTION_SVS_ERROR";

	/**
	 * This key and MD_TYPE_FILTERS_VIEW map to the same Korean label, so a user sees the same text
	 * for both types even though lookups use different keys.
	 */
	public static final String MD_TYPE_FILTER = "MD_TYPE_FILTER";

	/**
	 * EXPR_COMP_OPER_ENUM_ keys label comparison operators. They are a separate group from the
	 * EXPR_LIST_OPER_ENUM_ list operators and the EXPR_RANK_OPER_ENUM_ top/bottom rank operators,
	 * although all three share the same table.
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
	 * The value takes {0} as the subject of the failed fetch: formatting it with the single
	 * argument "Sales" yields "Sales에 대한 메타데이터를 가져올 수 없습니다.", with the argument placed before the
	 * Korean phrase.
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

	/**
	 * Shares its displayed label with MD_TYPE_FILTER; see that constant.
	 */
	public static final String MD_TYPE_FILTERS_VIEW = "MD_TYPE_FILTERS_VIEW";

	public static final String OBI_METADATA_SVS_CATALOG_OBJ_MISSING = "OBI_METADATA_SVS_CATALOG_OBJ_MISSING";

	public static final String MD_TYPE_SAVED_COLUMN = "MD_TYPE_SAVED_COLUMN";

	public static final String MD_TYPE_LEGEND_VIEW = "MD_TYPE_LEGEND_VIEW";

	/**
	 * The value appends {0} after the colon, so formatting with "abc123" gives "부적합한 상관 ID:
	 * abc123".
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
	 * In the value, {1} comes before {0} because of Korean word order. Placeholders are filled by
	 * index, not by position, so arguments ("view", "table") produce "table 유형의 처리되지 않은 view".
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
	 * The value writes "이(가)" after {0} so the sentence reads correctly whichever Korean subject
	 * particle the inserted text would need; the formatter does not pick one.
	 */
	public static final String INVALID_XML = "INVALID_XML";

	/**
	 * This key does not use the OBI_ prefix of the other security entries, so callers must use
	 * this exact text or the constant. The lookup compares the whole key string.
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
	 * Takes two arguments: {0} is the folder being checked and {1} the folder it was expected to
	 * be under. For example, ("Reports", "Shared") gives "Reports 폴더가 Shared 아래에 있지 않습니다.".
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
	 * The value ends with a space after {0}, and that space is still there in the formatted text,
	 * for example "부적합한 태그 값: red ".
	 */
	public static final String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE";

	public static final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";

	/**
	 * Pattern "{1}에 {0} 구분자가 없음" puts the second argument first. With arguments (";", "row 3") the
	 * result is "row 3에 ; 구분자가 없음". Swapping the arguments at the call site would swap them in the
	 * message.
	 */
	public static final String OBI_SAW_SVS_EXPECTING_DELIM = "OBI_SAW_SVS_EXPECTING_DELIM";

	public static final String MD_TYPE_DVT_MICRO_CHART_VIEW = "MD_TYPE_DVT_MICRO_CHART_VIEW";

	/**
	 * The only key in the EXPR_SPEC_OPER_ENUM_ group; its value is a single label with no
	 * placeholder.
	 */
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

	/**
	 * One of the generic per-service error keys; its value names only the failing service and adds
	 * no detail from the failure.
	 */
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
	 * The most general service error key; its value is a fixed label with no placeholder.
	 */
	public static final String OBI_SVS_ERROR = "OBI_SVS_ERROR";

	public static final String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE";

	public static final String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA";

	public static final String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION";

	public static final String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";

	public static final String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT";

	/**
	 * Takes one argument: formatting with "timeout" gives "메타데이터 오류: timeout". Without formatting,
	 * getString returns the pattern with "{0}" left in it.
	 */
	public static final String MD_ERROR = "MD_ERROR";

	public static final String MD_INVALID_TYPE = "MD_INVALID_TYPE";

	/**
	 * Renaming or removing a constant does not change the table. The matching key string in
	 * contents has to change with it, or a lookup with the constant finds no row and throws
	 * MissingResourceException unless a parent bundle supplies that key.
	 */
	public static final String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ";
}
