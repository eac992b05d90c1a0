/*
 * Singleton implementation of DiscoverySvs that answers both discovery calls from constants held
 * in the class, with no state and no server lookup.
 */
package oracle.bi.nanserver.svs.common;

import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.annotation.Singleton;
import oracle.bi.nanserver.fwk.service.BISvsImpl;

@Service(DiscoverySvs.class)
@Singleton
public class DiscoverySvsImpl extends BISvsImpl implements DiscoverySvs {

    /**
     * A single comma-separated string, joined from literals at compile time and returned
     * unchanged; callers that split it on commas should trim each piece, since most entries are
     * preceded by a space.
     */
    private static final String SUPPORTED_SERVICES_LIST = "ViewCatalog, PublishView, EditAnalysis, FolderProperties, ViewProperties, FilterViewAsText, CreateView, RefreshView, CopyClipBoard, PasteClipBoard, " +
            "DashboardPageViews, CompoundView, PivotTable, Table, CriteriaBasedTableNoPromptSupport, Chart, ImageRefreshOnly, ViewDisplayName, UpdateXML, EditViews, DrillSvr, EnhancedAddColumn, DataFormatSpecID, " +
            "DataFormattedValue,GuageAsImage, FunnelAsImage, DataFormatSpecDefault, DataFormatSpecID, ReportPrompt, PagePrompt, EditPagePrompt, EditPrompt, ReportPromptWithDoubleColumn, " +
            "ChunkEnabled, ChunkSize, OAM, UserNamePassword, MultipleConnections";
    
    public String getSupportedFeatures() {
        return SUPPORTED_SERVICES_LIST;
    }

    public String getServerVersion() {
        // Returns a fixed literal and does not read build or runtime version information.
        return "4.2";
    }
}
