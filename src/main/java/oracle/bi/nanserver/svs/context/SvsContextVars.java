/*
 * Collects the dotted string names used as keys for service-context values such as the view
 * definition, catalog and container paths, subject area, report XML, metadata locale and time
 * zone, skin family, and shared-directory settings. Each constant is a fixed literal. Code that
 * stores a value and code that reads it must use the same constant for the lookup to match.
 */
package oracle.bi.nanserver.svs.context;

public final class SvsContextVars {
    public static final String VIEW_DEFN = "nanserver.svs.viewDefn";
    public static final String USE_SAW_TCP = "nanserver.svs.saw.useSawTcp";
    public static final String METADATA_TIME_ZONE = "nanserver.svs.saw.metadataTimeZone";
    public static final String METADATA_LOCALE = "nanserver.svs.saw.metadataLocale";
    public static final String ACCESSIBILITY_MODE = "nanserver.svs.accessibilityMode";
    public static final String CATALOG_PATH = "nanserver.svs.catalogPath";
    public static final String CONTAINER_CATALOG_PATH = "nanserver.svs.containerCatalogPath";
    public static final String COLUMN_DATA_TYPE = "nanserver.svs.columnDataType";
    public static final String SUBJECT_AREA = "nanserver.svs.subjectArea";
    public static final String REPORT_XML = "nanserver.svs.reportXML";
    public static final String USER_HOME_DIR = "nanserver.svs.userHomeDir";
    public static final String SHARED_ROOT_DIR = "nanserver.svs.sharedRootDir";
    public static final String SHARED_DIRS = "nanserver.svs.sharedDirs";
    public static final String SKIN_FAMILY = "nanserver.svs.skinFamily";
    /**
     * Unlike the other keys, this one starts with nan.svs rather than nanserver.svs, so it must be
     * referenced through the constant rather than retyped from the common prefix.
     */
    public static final String COMPANY_SHARED_ROOT_DIR = "nan.svs.sharedCompanyRootDir";
    public static final String IS_SHARED_ACCESSIBLE = "nanserver.svs.isSharedAccessible";
    public static final String IS_COMPANY_SHARE_ACCESSIBLE = "nanserver.svs.isCompanySharedAccessible";
}
