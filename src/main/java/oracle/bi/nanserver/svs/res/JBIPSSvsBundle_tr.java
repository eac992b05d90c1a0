/*
 * Supplies Turkish display text for message keys through the standard java.util.ResourceBundle
 * mechanism, so the class is selected when getBundle resolves a base name ending in JBIPSSvsBundle
 * for a locale whose language is tr. The ListResourceBundle superclass calls getContents, reads
 * each {key, text} row and answers getString and getObject lookups from that data. The public
 * String constants repeat every key as a compile-time name, so calling code can refer to a key
 * without typing its literal. Texts containing {0} or {1} are patterns in java.text.MessageFormat
 * syntax, and this class returns them without filling them in. A key missing here is searched in
 * whatever parent bundle getBundle links to this one.
 */
package oracle.bi.nanserver.svs.res;

import java.util.ListResourceBundle;

/**
 * A resource bundle class that contains fields with ID keys and values of translated text strings in the locale.
 */
public class JBIPSSvsBundle_tr extends ListResourceBundle
{
  /**
   * Overrides the protected abstract hook of ListResourceBundle and widens it to public, so any
   * caller can also read the rows directly. The superclass calls it when it first needs a key and
   * builds its lookup table from the result, which means every row must hold exactly a String key
   * followed by a non-null value. A null key or value makes that first load fail with a
   * NullPointerException rather than an empty lookup.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself rather than a new one, so every bundle instance
    // and any direct caller sees the same rows. Lookups run against the table the superclass built
    // from it on first use, so edits made to the array afterwards would not reach getString.
    return contents;
  }  
  
  static final Object[][] contents = { 
        {
          "SEARCH_FOLDER_NOT_SHARED_FOLDER",
          "{0} klas\u00f6r\u00fc payla\u015f\u0131lan klas\u00f6r i\u00e7inde de\u011fil"
        },
        {
          "MD_TYPE_VIZ_CHART_VIEW",
          "G\u00f6rselle\u015ftirme Grafi\u011fi"
        },
        {
          "MD_TYPE_TITLE_VIEW",
          "Ba\u015fl\u0131k"
        },
        {
          "MD_TYPE_GLOBAL_FILTER_VIEW",
          "Bilgi \u0130stemi"
        },
        {
          "MD_TYPE_HEADLINE_VIEW",
          "Performans-D\u00f6\u015feme"
        },
        {
          "OBI_RPDMETADATA_SVS_ODBC_ERROR",
          "ODBC hatas\u0131"
        },
        {
          "MD_TYPE_DASHBOARD_FOLDER",
          "Kumanda Tablosu Klas\u00f6r\u00fc"
        },
        {
          "MD_TYPE_DVT_FUNNEL_VIEW",
          "Huni"
        },
        {
          "OBI_TAG_SVS_ERROR",
          "Etiket Hizmeti Hatas\u0131"
        },
        {
          "MD_COL_INTER_ENUM_DRILL",
          "Detaya Git"
        },
        {
          "OBI_INTERACTION_SVS_ERROR",
          "Etkile\u015fim Hizmeti Hatas\u0131"
        },
        {
          "MD_TYPE_FILTER",
          "Filtre"
        },
        {
          "EXPR_COMP_OPER_ENUM_LESS_OR_EQ",
          "k\u00fc\u00e7\u00fck veya e\u015fit"
        },
        {
          "MD_CATALOG_ROOT",
          "Katalog K\u00f6k\u00fc"
        },
        {
          "EXPR_COMP_OPER_ENUM_BETWEEN",
          "aras\u0131nda"
        },
        {
          "MD_TYPE_REGULAR_COLUMN",
          "D\u00fczenli S\u00fctun"
        },
        {
          "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_PATH",
          "Katalog nesnesi ge\u00e7ersiz bir dizin yolu"
        },
        {
          "MD_TYPE_DVT_CHART_VIEW",
          "Grafik"
        },
        {
          "MD_TYPE_DERIVED_COLUMN",
          "T\u00fcretilmi\u015f S\u00fctun"
        },
        {
          "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_TYPE",
          "Katalog nesnesi ge\u00e7ersiz t\u00fcrde"
        },
        {
          "OBI_SECURITY_SVS_OPSS_ERROR",
          "OPSS hatas\u0131"
        },
        {
          "OBI_SAW_SVS_DATAMODEL_VIEW_ERROR",
          "G\u00f6r\u00fcn\u00fcm belirtilmedi"
        },
        {
          "MD_TYPE_ANALYZER_VIEW",
          "Analiz Olu\u015fturucu"
        },
        {
          "OBI_RPDMETADATA_SVS_ERROR",
          "RPD hatas\u0131"
        },
        {
          "MD_TYPE_HIERARCHICAL_COLUMN",
          "Hiyerar\u015fik S\u00fctun"
        },
        {
          "OBI_METADATA_SVS_CATALOG_OBJ_INVALID_XML",
          "Katalog nesnesi ge\u00e7ersiz bir xml"
        },
        {
          "MD_TYPE_TICKER_VIEW",
          "\u0130\u015faretleyici "
        },
        {
          "MD_TYPE_HTML_VIEW",
          "HTML"
        },
        {
          "MD_UNABLE_TO_FETCH",
          "{0} meta verileri al\u0131nam\u0131yor"
        },
        {
          "MD_TYPE_DASHBOARD",
          "Kumanda Tablosu"
        },
        {
          "MD_SHARED_FOLDERS",
          "Payla\u015f\u0131lan Klas\u00f6rler"
        },
        {
          "MD_UNHANDLED_TYPE",
          "\u0130\u015flenmemi\u015f t\u00fcr: {0}"
        },
        {
          "MD_TYPE_SUBJECT_AREA",
          "Konu Alan\u0131"
        },
        {
          "OBI_SECURITY_SVS_LOGIN_FAILED",
          "Oturum a\u00e7ma ba\u015far\u0131s\u0131z oldu"
        },
        {
          "MD_TYPE_NARRATIVE_VIEW",
          "Anlat\u0131"
        },
        {
          "EXPR_LIST_OPER_ENUM_CONTAINS_ANY",
          "herhangi birini i\u00e7erir"
        },
        {
          "MD_TYPE_SELECTION_VIEW",
          "Se\u00e7im"
        },
        {
          "EXPR_LIST_OPER_ENUM_LIKE",
          "benzer (desen e\u015fleme)"
        },
        {
          "MD_TYPE_SQL_VIEW",
          "SQL"
        },
        {
          "OBI_COMPONENT_SVS_ERROR",
          "Bile\u015fen hizmeti hatas\u0131"
        },
        {
          "MD_TYPE_DASHBOARD_PAGE",
          "Kumanda Tablosu Sayfas\u0131"
        },
        {
          "MD_TYPE_FILTERS_VIEW",
          "Filtreler"
        },
        {
          "OBI_METADATA_SVS_CATALOG_OBJ_MISSING",
          "Katalog nesnesi yok"
        },
        {
          "MD_TYPE_SAVED_COLUMN",
          "Kaydedilen S\u00fctun"
        },
        {
          "MD_TYPE_LEGEND_VIEW",
          "A\u00e7\u0131klama"
        },
        {
          "DM_INVALID_CORRELATION_ID",
          "Ge\u00e7ersiz Ba\u011flant\u0131 No: {0}"
        },
        {
          "MD_TYPE_PROJECT_INTERNAL",
          "Proje (Dahili)"
        },
        {
          "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED",
          "Katalog nesnesi eri\u015fimi engellendi"
        },
        {
          "OBI_DATAMODEL_SVS_ERROR",
          "Veri modeli hizmet iste\u011fi hatas\u0131: {0}"
        },
        {
          "OBI_MSGDB_SVS_ERROR",
          "Msgdb hizmet hatas\u0131"
        },
        {
          "MD_TYPE_COMPOUND_VIEW",
          "Bile\u015fik G\u00f6r\u00fcn\u00fcm"
        },
        {
          "OBI_SAW_SVS_UNEXPECTED_EOF",
          "Beklenmeyen Dosya Sonu (EOF)"
        },
        {
          "MD_TYPE_BIP_OBJECT",
          "BIP Nesnesi"
        },
        {
          "MD_COL_INTER_ENUM_DEFAULT",
          "\u00d6nde\u011fer"
        },
        {
          "MD_UNHANDLED_OBJ_OF_TYPE",
          "{1} t\u00fcr\u00fcnde i\u015flenmemi\u015f {0}"
        },
        {
          "OBI_SEARCH_SVS_ERROR",
          "Arama Hizmeti Hatas\u0131"
        },
        {
          "OBI_SAW_SVS_UNSUPPORTED_TYPE",
          "{0} t\u00fcr\u00fc desteklenmiyor"
        },
        {
          "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ",
          "b\u00fcy\u00fckt\u00fcr veya e\u015fittir"
        },
        {
          "MD_TYPE_PRESENTATION_COLUMN",
          "Sunum S\u00fctunu"
        },
        {
          "OBI_INVOCATION_ERR",
          "Hizmet \u00e7a\u011f\u0131rma hatas\u0131"
        },
        {
          "MD_TYPE_FOLDER",
          "Klas\u00f6r"
        },
        {
          "OBI_SAW_SVS_EXPECTING_START_STRING",
          "Sat\u0131r {0} dizesiyle ba\u015flamal\u0131d\u0131r"
        },
        {
          "MD_TYPE_PRESENTATION_COLUMN_LEVEL",
          "Sunum S\u00fctunu D\u00fczeyi"
        },
        {
          "DM_INVALID_MODEL",
          "Ge\u00e7ersiz veri modeli"
        },
        {
          "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW",
          "Filtre Kontrol\u00fc Koleksiyonu"
        },
        {
          "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR",
          "Kaynak T\u00fcr\u00fc bilinmiyor: {0}"
        },
        {
          "MD_TYPE_TARGET_LIST_VIEW",
          "Hedef Liste"
        },
        {
          "MD_COL_INTER_ENUM_CLIENT_EVENT",
          "Ana-Detay Olaylar\u0131n\u0131 G\u00f6nder"
        },
        {
          "EXPR_RANK_OPER_ENUM_BOTTOM",
          "sonuncu s\u0131rada"
        },
        {
          "MD_TYPE_NO_RESULT_VIEW",
          "Sonu\u00e7 Yok"
        },
        {
          "EXPR_COMP_OPER_ENUM_NOT_NULL",
          "bo\u015f de\u011fil"
        },
        {
          "INVALID_XML",
          "Ge\u00e7ersiz XML {0}"
        },
        {
          "SC_INVALID_USER_PSWD",
          "Ge\u00e7ersiz kullan\u0131c\u0131 ad\u0131 ve/veya parola"
        },
        {
          "OBI_SAW_SVS_DATAMODEL_SOURCE_ERROR",
          "Veri modeli kayna\u011f\u0131 belirtilmedi"
        },
        {
          "MD_TYPE_TRELLIS_VIEW",
          "Kafes G\u00f6r\u00fcn\u00fcm\u00fc"
        },
        {
          "MD_TYPE_NESTED_REQUEST_VIEW",
          "\u0130\u00e7 \u0130\u00e7e \u0130stek"
        },
        {
          "OBI_METADATA_SVS_ERROR",
          "Meta veri hizmeti hatas\u0131"
        },
        {
          "MD_TYPE_PIVOT_TABLE_VIEW",
          "\u00d6zet Tablo"
        },
        {
          "EXPR_COMP_OPER_ENUM_NULL",
          "bo\u015f"
        },
        {
          "MD_TYPE_BRIEFING_BOOK",
          "\u00d6zet Kay\u0131t"
        },
        {
          "SEARCH_FOLDER_NOT_UNDER_FOLDER",
          "{0} klas\u00f6r\u00fc {1} i\u00e7inde de\u011fil"
        },
        {
          "MD_COL_INTER_ENUM_WRITEBACK",
          "Yaz"
        },
        {
          "MD_COL_INTER_ENUM_ACTION",
          "Harekete Git"
        },
        {
          "MD_TYPE_PRESENTATION_TABLE",
          "Sunum Tablosu"
        },
        {
          "EXPR_LIST_OPER_ENUM_NOT_LIKE",
          "benzemez (desen e\u015fleme)"
        },
        {
          "EXPR_COMP_OPER_ENUM_EQUAL",
          "e\u015fittir"
        },
        {
          "MD_TYPE_GLOBAL_FILTER_PROMPT",
          "Komut \u0130stemi Koleksiyonu"
        },
        {
          "MD_TYPE_BISEARCH_OBJECT",
          "BISearch Tarama Konfig\u00fcrasyon Nesnesi"
        },
        {
          "OBI_METADATA_SVS_CATALOG_OBJ_EXISTS",
          "Katalog nesnesi mevcut"
        },
        {
          "OBI_QUERY_SVS_ERROR",
          "Sorgu hizmeti hatas\u0131"
        },
        {
          "EXPR_LIST_OPER_ENUM_CONTAINS_ALL",
          "t\u00fcm\u00fcn\u00fc i\u00e7erir"
        },
        {
          "EXPR_RANK_OPER_ENUM_TOP",
          "birinci s\u0131rada"
        },
        {
          "EXPR_LIST_OPER_ENUM_ENDS_WITH",
          "ile biter"
        },
        {
          "TAG_INVALID_TAG_VALUE",
          "Ge\u00e7ersiz Etiket De\u011feri: {0} "
        },
        {
          "MD_TYPE_DASHBOARD_ACTION_LINK_MENU",
          "Kumanda Tablosu Eylem Ba\u011flant\u0131s\u0131 Men\u00fcs\u00fc"
        },
        {
          "OBI_SAW_SVS_EXPECTING_DELIM",
          "{0} s\u0131n\u0131rlay\u0131c\u0131s\u0131 {1} i\u00e7inde bulunamad\u0131"
        },
        {
          "MD_TYPE_DVT_MICRO_CHART_VIEW",
          "Mikro Grafik"
        },
        {
          "EXPR_SPEC_OPER_ENUM_PROMPTED",
          "istendi"
        },
        {
          "MD_TYPE_SAVED_REGULAR_COLUMN",
          "Kaydedilen S\u0131radan S\u00fctun"
        },
        {
          "MD_TYPE_SEGMENT_VIEW",
          "Segment"
        },
        {
          "MD_TYPE_TREEMAP_VIEW",
          "A\u011fa\u00e7 Haritas\u0131"
        },
        {
          "OBI_SAW_SVS_DATAMODEL_ERROR",
          "SAW Veri modeli hizmeti hatas\u0131"
        },
        {
          "DM_INVALID_COLUMN",
          "Ge\u00e7ersiz S\u00fctun"
        },
        {
          "EXPR_LIST_OPER_ENUM_NOT_IN",
          "i\u00e7inde de\u011fil"
        },
        {
          "DM_INVALID_SA",
          "Ge\u00e7ersiz Konu Alan\u0131"
        },
        {
          "MD_INVALID_XML",
          "{0} Meta Veri nesnesi i\u00e7in ge\u00e7ersiz XML"
        },
        {
          "MD_MISSING_ID",
          "Meta Veri Nesne No belirlenmemi\u015f"
        },
        {
          "OBI_METADATA_RESOLVER_SVS_ERROR",
          "Meta veri \u00e7\u00f6z\u00fcmleyicisi hizmeti hatas\u0131"
        },
        {
          "MD_COL_INTER_ENUM_NONE",
          "Yok"
        },
        {
          "OBI_EXPORT_SVS_ERROR",
          "D\u0131\u015fa aktarma hizmeti hatas\u0131"
        },
        {
          "MD_TYPE_DASHBOARD_ACTION_LINK",
          "Kumanda Tablosu Eylem Ba\u011flant\u0131s\u0131"
        },
        {
          "OBI_SECURITY_SVS_ERROR",
          "G\u00fcvenlik hizmeti hatas\u0131"
        },
        {
          "MD_TYPE_SWITCH_GROUP_COLUMN",
          "Ge\u00e7i\u015f Grup S\u00fctunu"
        },
        {
          "MD_TYPE_COLUMN_SELECTOR_VIEW",
          "S\u00fctun Se\u00e7ici"
        },
        {
          "EXPR_LIST_OPER_ENUM_BEGIN_WITH",
          "ile ba\u015flar"
        },
        {
          "EXPR_COMP_OPER_ENUM_LESS",
          "k\u00fc\u00e7\u00fckt\u00fcr"
        },
        {
          "MD_TYPE_PROJECT",
          "Proje"
        },
        {
          "MD_TYPE_REPORT",
          "Rapor"
        },
        {
          "EXPR_LIST_OPER_ENUM_IN",
          "i\u00e7inde"
        },
        {
          "EXPR_LIST_OPER_ENUM_NOT_CONTAINS",
          "i\u00e7ermez"
        },
        {
          "OBI_SAW_SVS_DATAMODEL_VIEW_ID_ERROR",
          "G\u00f6r\u00fcn\u00fcm No\'lar\u0131 ve T\u00fcrleri uyumsuzlu\u011fu"
        },
        {
          "MD_TYPE_MAP_VIEW",
          "Harita G\u00f6r\u00fcn\u00fcm\u00fc"
        },
        {
          "MD_TYPE_VIEW_SELECTOR_VIEW",
          "G\u00f6r\u00fcn\u00fcm Se\u00e7ici"
        }, 
        {
          "MD_TYPE_TABLE_VIEW",
          "Tablo"
        },
        {
          "EXPR_COMP_OPER_ENUM_GREATER",
          "b\u00fcy\u00fckt\u00fcr"
        },
        {
          "OBI_SVS_ERROR",
          "Hizmet hatas\u0131"
        },
        {
          "MD_ERROR_CREATE_OBJ_OF_TYPE",
          "{0} t\u00fcr\u00fcnde nesne yarat\u0131l\u0131rken hata olu\u015ftu"
        },
        {
          "DM_INVALID_COLUMN_FORMULA",
          "Ge\u00e7ersiz S\u00fctun Form\u00fcl\u00fc"
        },
        {
          "MD_TYPE_DASHBOARD_SECTION",
          "Kumanda Tablosu B\u00f6l\u00fcm\u00fc"
        },
        {
          "MD_TYPE_DVT_GAUGE_VIEW",
          "G\u00f6sterge"
        },
        {
          "MD_TYPE_DASHBOARD_PROMPT",
          "Kumanda Tablosu Bilgi \u0130stemi G\u00f6r\u00fcn\u00fcm\u00fc"
        },
        {
          "MD_ERROR",
          "Meta Veri Hatas\u0131: {0}"
        },
        {
          "MD_INVALID_TYPE",
          "Ge\u00e7ersiz t\u00fcr: {0}"
        },
        {
          "EXPR_COMP_OPER_ENUM_NOT_EQ",
          "e\u015fit de\u011fildir"
        } 
      };
      
      /**
       * Each constant's value is exactly its own name, and that name is also a key in contents. As
       * an example, getString(SEARCH_FOLDER_NOT_SHARED_FOLDER) returns a pattern with one {0}
       * slot, which a MessageFormat call fills with the folder path. Because the fields are static
       * final and set from literals, javac copies the strings into each class that uses them. A
       * class compiled against an older key set therefore keeps its old strings until it is
       * recompiled.
       */
      public static final String SEARCH_FOLDER_NOT_SHARED_FOLDER = "SEARCH_FOLDER_NOT_SHARED_FOLDER";
      /**
       * The MD_TYPE_ keys map to short Turkish labels with no placeholders, so their text can be
       * shown as is without any formatting step.
       */
      public static final String MD_TYPE_VIZ_CHART_VIEW = "MD_TYPE_VIZ_CHART_VIEW";
      public static final String MD_TYPE_TITLE_VIEW = "MD_TYPE_TITLE_VIEW";
      public static final String MD_TYPE_GLOBAL_FILTER_VIEW = "MD_TYPE_GLOBAL_FILTER_VIEW";
      public static final String MD_TYPE_HEADLINE_VIEW = "MD_TYPE_HEADLINE_VIEW";
      /**
       * The constants ending in SVS_ERROR, and this ODBC one, resolve to fixed error titles with
       * no argument slots. Any detail a caller wants to add must therefore be joined to the text
       * outside the pattern.
       */
      public static final String OBI_RPDMETADATA_SVS_ODBC_ERROR = "OBI_RPDMETADATA_SVS_ODBC_ERROR";
      public static final String MD_TYPE_DASHBOARD_FOLDER = "MD_TYPE_DASHBOARD_FOLDER";
      public static final String MD_TYPE_DVT_FUNNEL_VIEW = "MD_TYPE_DVT_FUNNEL_VIEW";
      public static final String OBI_TAG_SVS_ERROR = "OBI_TAG_SVS_ERROR";
      /**
       * The MD_COL_INTER_ENUM_ keys resolve to labels for a choice among interaction kinds. The
       * other members of this set are DEFAULT, CLIENT_EVENT, WRITEBACK, ACTION and NONE, declared
       * further down.
       */
      public static final String MD_COL_INTER_ENUM_DRILL = "MD_COL_INTER_ENUM_DRILL";
      public static final String OBI_INTERACTION_SVS_ERROR = "OBI_INTERACTION_SVS_ERROR";
      public static final String MD_TYPE_FILTER = "MD_TYPE_FILTER";
      /**
       * The EXPR_COMP_OPER_ENUM_ keys resolve to lowercase operator phrases without placeholders.
       * That lowercase form suits text that sits in the middle of a sentence built by the caller.
       */
      public static final String EXPR_COMP_OPER_ENUM_LESS_OR_EQ = "EXPR_COMP_OPER_ENUM_LESS_OR_EQ";
      public static final String MD_CATALOG_ROOT = "MD_CATALOG_ROOT";
      public static final String EXPR_COMP_OPER_ENUM_BETWEEN = "EXPR_COMP_OPER_ENUM_BETWEEN";
      public static final String MD_TYPE_REGULAR_COLUMN = "MD_TYPE_REGULAR_COLUMN";
      /**
       * This key and the other OBI_METADATA_SVS_CATALOG_OBJ_ keys resolve to complete sentences
       * with no {0} slot. Because of that, the text itself never names the catalog path or object
       * involved.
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
      /**
       * The Turkish value for this key ends with a trailing space, and getString returns it
       * exactly as stored, including that space.
       */
      public static final String MD_TYPE_TICKER_VIEW = "MD_TYPE_TICKER_VIEW";
      public static final String MD_TYPE_HTML_VIEW = "MD_TYPE_HTML_VIEW";
      /**
       * Its pattern has one slot, {0}, which opens the sentence. For example,
       * MessageFormat.format(text, "/shared/a") puts /shared/a at the start, followed by the rest
       * of the message.
       */
      public static final String MD_UNABLE_TO_FETCH = "MD_UNABLE_TO_FETCH";
      public static final String MD_TYPE_DASHBOARD = "MD_TYPE_DASHBOARD";
      public static final String MD_SHARED_FOLDERS = "MD_SHARED_FOLDERS";
      /**
       * Here the {0} slot comes at the end of the text, after a colon, so the type name the caller
       * passes is shown as a suffix.
       */
      public static final String MD_UNHANDLED_TYPE = "MD_UNHANDLED_TYPE";
      public static final String MD_TYPE_SUBJECT_AREA = "MD_TYPE_SUBJECT_AREA";
      public static final String OBI_SECURITY_SVS_LOGIN_FAILED = "OBI_SECURITY_SVS_LOGIN_FAILED";
      public static final String MD_TYPE_NARRATIVE_VIEW = "MD_TYPE_NARRATIVE_VIEW";
      /**
       * The EXPR_LIST_OPER_ENUM_ keys resolve to lowercase phrases for list and text-matching
       * operators. LIKE and NOT_LIKE add a note in parentheses that pattern matching is involved.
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
       * The pattern ends with the {0} slot, so the identifier that was rejected appears after the
       * colon when the text is formatted.
       */
      public static final String DM_INVALID_CORRELATION_ID = "DM_INVALID_CORRELATION_ID";
      public static final String MD_TYPE_PROJECT_INTERNAL = "MD_TYPE_PROJECT_INTERNAL";
      public static final String OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED = "OBI_METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED";
      /**
       * Puts {0} after a colon, where the underlying request error text would go. Called with no
       * argument, MessageFormat leaves the literal {0} in the output.
       */
      public static final String OBI_DATAMODEL_SVS_ERROR = "OBI_DATAMODEL_SVS_ERROR";
      public static final String OBI_MSGDB_SVS_ERROR = "OBI_MSGDB_SVS_ERROR";
      public static final String MD_TYPE_COMPOUND_VIEW = "MD_TYPE_COMPOUND_VIEW";
      public static final String OBI_SAW_SVS_UNEXPECTED_EOF = "OBI_SAW_SVS_UNEXPECTED_EOF";
      public static final String MD_TYPE_BIP_OBJECT = "MD_TYPE_BIP_OBJECT";
      public static final String MD_COL_INTER_ENUM_DEFAULT = "MD_COL_INTER_ENUM_DEFAULT";
      /**
       * In the Turkish word order, argument {1} comes before {0}. Formatting with ("X", "Rapor")
       * therefore produces text that begins with Rapor and ends with X. Callers must pass the
       * object first and the type second and let the indexes place them, not the order in which
       * the words appear.
       */
      public static final String MD_UNHANDLED_OBJ_OF_TYPE = "MD_UNHANDLED_OBJ_OF_TYPE";
      public static final String OBI_SEARCH_SVS_ERROR = "OBI_SEARCH_SVS_ERROR";
      /**
       * Has one slot at the start, which holds the name of the type that was rejected.
       */
      public static final String OBI_SAW_SVS_UNSUPPORTED_TYPE = "OBI_SAW_SVS_UNSUPPORTED_TYPE";
      public static final String EXPR_COMP_OPER_ENUM_GREATER_OR_EQ = "EXPR_COMP_OPER_ENUM_GREATER_OR_EQ";
      public static final String MD_TYPE_PRESENTATION_COLUMN = "MD_TYPE_PRESENTATION_COLUMN";
      public static final String OBI_INVOCATION_ERR = "OBI_INVOCATION_ERR";
      public static final String MD_TYPE_FOLDER = "MD_TYPE_FOLDER";
      /**
       * The {0} slot holds the text that a line was expected to start with.
       */
      public static final String OBI_SAW_SVS_EXPECTING_START_STRING = "OBI_SAW_SVS_EXPECTING_START_STRING";
      public static final String MD_TYPE_PRESENTATION_COLUMN_LEVEL = "MD_TYPE_PRESENTATION_COLUMN_LEVEL";
      public static final String DM_INVALID_MODEL = "DM_INVALID_MODEL";
      public static final String MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW = "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW";
      /**
       * The {0} slot at the end receives the source type that was not recognised.
       */
      public static final String OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR = "OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR";
      public static final String MD_TYPE_TARGET_LIST_VIEW = "MD_TYPE_TARGET_LIST_VIEW";
      public static final String MD_COL_INTER_ENUM_CLIENT_EVENT = "MD_COL_INTER_ENUM_CLIENT_EVENT";
      /**
       * The EXPR_RANK_OPER_ENUM_ pair, TOP here and BOTTOM just below, resolves to phrases for
       * first and last position.
       */
      public static final String EXPR_RANK_OPER_ENUM_BOTTOM = "EXPR_RANK_OPER_ENUM_BOTTOM";
      public static final String MD_TYPE_NO_RESULT_VIEW = "MD_TYPE_NO_RESULT_VIEW";
      public static final String EXPR_COMP_OPER_ENUM_NOT_NULL = "EXPR_COMP_OPER_ENUM_NOT_NULL";
      /**
       * This key differs from MD_INVALID_XML. Here {0} follows the word XML, while the MD_ variant
       * builds a full sentence about a metadata object.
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
       * Takes two arguments. {0} is the folder being checked and {1} is the folder it was expected
       * to be under, and both appear in that order in the text.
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
       * The value has one slot, {0}, after a colon. It also ends with a trailing space, which
       * formatting keeps.
       */
      public static final String TAG_INVALID_TAG_VALUE = "TAG_INVALID_TAG_VALUE";
      public static final String MD_TYPE_DASHBOARD_ACTION_LINK_MENU = "MD_TYPE_DASHBOARD_ACTION_LINK_MENU";
      /**
       * Takes two arguments: {0} is the delimiter and {1} is the text that was searched for it.
       */
      public static final String OBI_SAW_SVS_EXPECTING_DELIM = "OBI_SAW_SVS_EXPECTING_DELIM";
      public static final String MD_TYPE_DVT_MICRO_CHART_VIEW = "MD_TYPE_DVT_MICRO_CHART_VIEW";
      /**
       * This key is the only EXPR_SPEC_OPER_ENUM_ key in the bundle. It resolves to a single
       * lowercase word.
       */
      public static final String EXPR_SPEC_OPER_ENUM_PROMPTED = "EXPR_SPEC_OPER_ENUM_PROMPTED";
      public static final String MD_TYPE_SAVED_REGULAR_COLUMN = "MD_TYPE_SAVED_REGULAR_COLUMN";
      public static final String MD_TYPE_SEGMENT_VIEW = "MD_TYPE_SEGMENT_VIEW";
      public static final String MD_TYPE_TREEMAP_VIEW = "MD_TYPE_TREEMAP_VIEW";
      public static final String OBI_SAW_SVS_DATAMODEL_ERROR = "OBI_SAW_SVS_DATAMODEL_ERROR";
      public static final String DM_INVALID_COLUMN = "DM_INVALID_COLUMN";
      public static final String EXPR_LIST_OPER_ENUM_NOT_IN = "EXPR_LIST_OPER_ENUM_NOT_IN";
      public static final String DM_INVALID_SA = "DM_INVALID_SA";
      /**
       * Its one {0} slot, placed at the start, names the metadata object whose XML was rejected.
       */
      public static final String MD_INVALID_XML = "MD_INVALID_XML";
      /**
       * This message takes no argument.
       */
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
      
      /**
       * The constants from here to the end follow the same rule: each value equals its name and
       * matches one row in contents.
       */
      public static final String MD_TYPE_TABLE_VIEW = "MD_TYPE_TABLE_VIEW";
      public static final String EXPR_COMP_OPER_ENUM_GREATER = "EXPR_COMP_OPER_ENUM_GREATER";
      public static final String OBI_SVS_ERROR = "OBI_SVS_ERROR";
      /**
       * The {0} slot at the start receives the type whose object could not be created.
       */
      public static final String MD_ERROR_CREATE_OBJ_OF_TYPE = "MD_ERROR_CREATE_OBJ_OF_TYPE";
      public static final String DM_INVALID_COLUMN_FORMULA = "DM_INVALID_COLUMN_FORMULA";
      public static final String MD_TYPE_DASHBOARD_SECTION = "MD_TYPE_DASHBOARD_SECTION";
      public static final String MD_TYPE_DVT_GAUGE_VIEW = "MD_TYPE_DVT_GAUGE_VIEW";
      public static final String MD_TYPE_DASHBOARD_PROMPT = "MD_TYPE_DASHBOARD_PROMPT";
      /**
       * A general metadata error pattern. The {0} slot after the colon carries the specific cause.
       */
      public static final String MD_ERROR = "MD_ERROR";
      /**
       * The {0} slot follows a colon and holds the rejected type name.
       */
      public static final String MD_INVALID_TYPE = "MD_INVALID_TYPE";
      /**
       * This constant's key is the last row of contents. It resolves to the negated form of the
       * equality phrase that EXPR_COMP_OPER_ENUM_EQUAL maps to.
       */
      public static final String EXPR_COMP_OPER_ENUM_NOT_EQ = "EXPR_COMP_OPER_ENUM_NOT_EQ";
      
}
