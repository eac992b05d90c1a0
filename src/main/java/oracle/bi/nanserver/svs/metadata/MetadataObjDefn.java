/*
 * Declares the contract for metadata object definitions, plus three registries that translate
 * between type strings, definition classes and localized names. Type is a fixed enum whose
 * constructors fill static maps from type value to constant and from value to an editor string.
 * TypeLocale does the same for resource ids and definition classes. ExtensibleType wraps each
 * built-in Type and, when its class is first initialized, adds further types read from
 * registration XML files on the class path. Each registry keeps its maps in static fields filled
 * while constants or instances are built, so a later entry with a repeated key replaces the
 * earlier one.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.common.Version;
import oracle.bi.nanserver.fwk.common.XMLizable;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.AsyncInvocResult;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.svs.metadata.bip.BIPMetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.bisearch.BISearchMetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.chart.ChartViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.FunnelViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.GaugeViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.MicroChartViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.VizChartViewDefn;
import oracle.bi.nanserver.svs.metadata.dashboard.DashboardActionLinkMenuViewDefn;
import oracle.bi.nanserver.svs.metadata.dashboard.DashboardActionLinkViewDefn;
import oracle.bi.nanserver.svs.metadata.dashboard.DashboardDefn;
import oracle.bi.nanserver.svs.metadata.dashboard.DashboardFolderViewDefn;
import oracle.bi.nanserver.svs.metadata.dashboard.DashboardPageDefn;
import oracle.bi.nanserver.svs.metadata.dashboard.DashboardPromptViewDefn;
import oracle.bi.nanserver.svs.metadata.dashboard.DashboardSectionDefn;
import oracle.bi.nanserver.svs.metadata.filter.FilterDefn;
import oracle.bi.nanserver.svs.metadata.filter.FilterViewDefn;
import oracle.bi.nanserver.svs.metadata.filtercontrol.FilterControlCollectionDefn;
import oracle.bi.nanserver.svs.metadata.headline.HeadlineViewDefn;
import oracle.bi.nanserver.svs.metadata.heatmap.HeatmapViewDefn;
import oracle.bi.nanserver.svs.metadata.html.HTMLViewDefn;
import oracle.bi.nanserver.svs.metadata.map.MapViewDefn;
import oracle.bi.nanserver.svs.metadata.pivot.AnalyzerViewDefn;
import oracle.bi.nanserver.svs.metadata.pivot.PivotViewDefn;
import oracle.bi.nanserver.svs.metadata.pivot.TrellisViewDefn;
import oracle.bi.nanserver.svs.metadata.prompt.PromptViewDefn;
import oracle.bi.nanserver.svs.metadata.rpd.PresentationColumn;
import oracle.bi.nanserver.svs.metadata.rpd.PresentationColumnLevel;
import oracle.bi.nanserver.svs.metadata.rpd.PresentationTable;
import oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs;
import oracle.bi.nanserver.svs.metadata.rpd.SubjectArea;
import oracle.bi.nanserver.svs.metadata.sql.SQLViewDefn;
import oracle.bi.nanserver.svs.metadata.table.TableViewDefn;
import oracle.bi.nanserver.svs.metadata.text.LegendViewDefn;
import oracle.bi.nanserver.svs.metadata.text.NarrativeViewDefn;
import oracle.bi.nanserver.svs.metadata.text.NestedRequestViewDefn;
import oracle.bi.nanserver.svs.metadata.text.NoResultViewDefn;
import oracle.bi.nanserver.svs.metadata.text.SegmentViewDefn;
import oracle.bi.nanserver.svs.metadata.text.TargetListViewDefn;
import oracle.bi.nanserver.svs.metadata.text.TickerViewDefn;
import oracle.bi.nanserver.svs.metadata.text.TitleViewDefn;
import oracle.bi.nanserver.svs.metadata.treemap.TreemapViewDefn;
import oracle.bi.nanserver.svs.model.NameDescr;
import oracle.bi.nanserver.svs.model.ObjectIdTreeNode;
import oracle.bi.nanserver.svs.model.Parameter;
import oracle.bi.nanserver.svs.model.tree.TreeNode;
import oracle.bi.nanserver.svs.res.JBIPSSvsBundle;

import org.xml.sax.SAXException;

/**
 * MetadataObjDefn - the base interface of metadata object definitions
 * 
 */
@ClientModel
@ClientModelAlias("IMetadataObjDefn")
public interface MetadataObjDefn extends XMLizable<MetadataObjDefn>, TreeNode<MetadataObjDefn>, AsyncInvocResult
{
    public UUID getUUID();

    NameDescr getNameDescr();

    void setNameDescr(NameDescr nameDescr);

    String getName();

    void setName(String name);

    String getDisplayName();

    void setDisplayName(String displayName);

    String getDescr();

    void setDescr(String descr);

    Version getVersion();

    boolean validate(List<String> list);

    boolean isLoaded();

    void setLoaded(boolean b);

    List<? extends MetadataObjDefn> getExportableChildren() throws BISvsException;

    List<MetadataObjDefn> getSubObjects(List<ObjectIdTreeNode> list) throws BISvsException;

    boolean isFirstClassObject();

    /**
     * The package-private helpers ExtensibleType.getMetadataObjDefnType and
     * getExtensibleMetadataObjDefnType map an object's exact runtime class to these two kinds of
     * value.
     */
    Type getType();

    ExtensibleType getExtensibleType();
    
    MetadataObjDefn getChildWithName(String childId, MetadataSvs metadataSvs,
            MetadataSvsOpts opts) throws BISvsException;
    
    MetadataObjDefn getChildWithName(String childId);

    void populatePresentationMetadata(RPDMetadataSvs rpdMetadataSvs) throws BISvsException;
    void populateMetadataRefs(MetadataSvs metadataSvs, MetadataSvsOpts opts) throws BISvsException;

    public MetadataObjProperties getProperties();
    
    
    public List<Parameter> getParameterList();
    
    public MetadataObjDefn upgrade(Version version);
    
    /**
     * Each constant pairs a string value naming the type, its definition class and a display
     * string, which JBIPSSvsBundle.get supplies once when the enum is initialized. Values are not
     * unique: GLOBAL_FILTER_VIEW and DASHBOARD_PROMPT both use "globalFilterView". Classes are not
     * unique either: GLOBAL_FILTER_VIEW and GLOBAL_FILTER_PROMPT share PromptViewDefn. Any map
     * keyed by value or by class keeps whichever constant is declared later.
     */
    @ClientModel
    public enum Type
    {
        // all the view subclasses

        COMPOUND_VIEW("compoundView", CompoundViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_COMPOUND_VIEW")),
        TITLE_VIEW("titleView", TitleViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_TITLE_VIEW")),
        TABLE_VIEW("tableView", TableViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_TABLE_VIEW")),
        HTML_VIEW("htmlview", HTMLViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_HTML_VIEW")),
        PIVOT_TABLE_VIEW("pivotTableView", PivotViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_PIVOT_TABLE_VIEW")),
        ANALYZER_VIEW("analyzerView", AnalyzerViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_ANALYZER_VIEW")),
        TICKER_VIEW("tickerview", TickerViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_TICKER_VIEW")),
        NARRATIVE_VIEW("narrativeView", NarrativeViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_NARRATIVE_VIEW")),
        LEGEND_VIEW("legendView", LegendViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_LEGEND_VIEW")),
        SEGMENT_VIEW("segmentview", SegmentViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_SEGMENT_VIEW")),
        NO_RESULT_VIEW("noresultsview", NoResultViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_NO_RESULT_VIEW")),
        NESTED_REQUEST_VIEW("nestedrequest", NestedRequestViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_NESTED_REQUEST_VIEW")),
        TARGET_LIST_VIEW("targetlistview", TargetListViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_TARGET_LIST_VIEW")),
        GLOBAL_FILTER_VIEW("globalFilterView", PromptViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_GLOBAL_FILTER_VIEW")),
        GLOBAL_FILTER_PROMPT("globalFilterPrompt", PromptViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_GLOBAL_FILTER_PROMPT")),
        DVT_CHART_VIEW("dvtchart", ChartViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_DVT_CHART_VIEW")),
        DVT_GAUGE_VIEW("dvtgauge", GaugeViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_DVT_GAUGE_VIEW")),
        DVT_FUNNEL_VIEW("dvtfunnel", FunnelViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_DVT_FUNNEL_VIEW")),
        DVT_MICRO_CHART_VIEW("dvtmicrochart", MicroChartViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_DVT_MICRO_CHART_VIEW")),
        /**
         * The "bivizchart" value is skipped when ExtensibleType registers the built-in types, so
         * the ExtensibleType for VizChartViewDefn comes only from a registration file, and
         * typeToExtensibleType gives null for this constant when no file provides it.
         */
        VIZ_CHART_VIEW("bivizchart", VizChartViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_VIZ_CHART_VIEW")),
        MAP_VIEW("mapview", MapViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_MAP_VIEW")),
        @ClientVersion(2.0)
        FILTER_CONTROL_COLLECTION_VIEW("filterControlCollectionView", FilterControlCollectionDefn.class, JBIPSSvsBundle.get("MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW")),
        TREEMAP_VIEW("treemapView", TreemapViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_TREEMAP_VIEW")),
        FILTERS_VIEW("filtersView", FilterViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_FILTERS_VIEW")),
        VIEW_SELECTOR_VIEW("viewSelector", ViewSelectorDefn.class, JBIPSSvsBundle.get("MD_TYPE_VIEW_SELECTOR_VIEW")),
        COLUMN_SELECTOR_VIEW("columnSelectorView", ColumnSelectorViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_COLUMN_SELECTOR_VIEW")),
        SQL_VIEW("sqlview", SQLViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_SQL_VIEW")),

        // container objs
        DASHBOARD("dashboard", DashboardDefn.class, JBIPSSvsBundle.get("MD_TYPE_DASHBOARD")),
        DASHBOARD_PAGE("dashboardPage", DashboardPageDefn.class, JBIPSSvsBundle.get("MD_TYPE_DASHBOARD_PAGE")),
        DASHBOARD_SECTION("dashboardSection", DashboardSectionDefn.class, JBIPSSvsBundle.get("MD_TYPE_DASHBOARD_SECTION")),
        /**
         * Reuses the "globalFilterView" value of GLOBAL_FILTER_VIEW; being declared later, this
         * constant is what find("globalFilterView") returns, and its editor string replaces the
         * earlier one in the editor map.
         */
        DASHBOARD_PROMPT("globalFilterView", DashboardPromptViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_DASHBOARD_PROMPT")),
        DASHBOARD_FOLDER("folderView", DashboardFolderViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_DASHBOARD_FOLDER")),
        DASHBOARD_ACTION_LINK("actionLinkView", DashboardActionLinkViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_DASHBOARD_ACTION_LINK")),
        DASHBOARD_ACTION_LINK_MENU("actionLinkMenuView", DashboardActionLinkMenuViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_DASHBOARD_ACTION_LINK_MENU")),
        REPORT("report", ReportDefn.class, JBIPSSvsBundle.get("MD_TYPE_REPORT")),
        FILTER("filter", FilterDefn.class, JBIPSSvsBundle.get("MD_TYPE_FILTER")),
        FOLDER("folder", FolderDefn.class, JBIPSSvsBundle.get("MD_TYPE_FOLDER")),
        BRIEFING_BOOK("briefingBook", BriefingBookDefn.class, JBIPSSvsBundle.get("MD_TYPE_BRIEFING_BOOK")),
        BIP_OBJECT("bip", BIPMetadataObjDefn.class, JBIPSSvsBundle.get("MD_TYPE_BIP_OBJECT")),

        // columns
        REGULAR_COLUMN("regularColumn", RegularColumnDefn.class, JBIPSSvsBundle.get("MD_TYPE_REGULAR_COLUMN")),
        HIERARCHICAL_COLUMN("hierarchicalColumn", HierarchicalColumnDefn.class, JBIPSSvsBundle.get("MD_TYPE_HIERARCHICAL_COLUMN")),
        SWITCH_GROUP_COLUMN("switchGroupColumn", SwitchGroupColumnDefn.class, JBIPSSvsBundle.get("MD_TYPE_SWITCH_GROUP_COLUMN")),

        SUBJECT_AREA("subjectArea", SubjectArea.class, JBIPSSvsBundle.get("MD_TYPE_SUBJECT_AREA")),
        PRESENTATION_TABLE("presentationTable", PresentationTable.class, JBIPSSvsBundle.get("MD_TYPE_PRESENTATION_TABLE")),
        PRESENTATION_COLUMN("presentationColumn", PresentationColumn.class, JBIPSSvsBundle.get("MD_TYPE_PRESENTATION_COLUMN")),
        PRESENTATION_COLUMN_LEVEL("presentationColumnLevel", PresentationColumnLevel.class, JBIPSSvsBundle.get("MD_TYPE_PRESENTATION_COLUMN_LEVEL")),
        SELECTION_VIEW("selectionView", SelectionViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_SELECTION_VIEW")),
        TRELLIS_VIEW("trellisView", TrellisViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_TRELLIS_VIEW")),
        HEADLINE_VIEW("headlineView", HeadlineViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_HEADLINE_VIEW")),
        @ClientVersion(1.2)
        DERIVED_COLUMN("derivedColumn", DerivedColumnDefn.class, JBIPSSvsBundle.get("MD_TYPE_DERIVED_COLUMN")),

        @ClientVersion(4.0)
        BISEARCH_OBJECT("bisearch", BISearchMetadataObjDefn.class, JBIPSSvsBundle.get("MD_TYPE_BISEARCH_OBJECT")),
        @ClientVersion(4.0)
        SAVED_COLUMN("savedColumnRef", SavedColumnDefn.class, JBIPSSvsBundle.get("MD_TYPE_SAVED_COLUMN")),
        @ClientVersion(4.0)
        SAVED_REGULAR_COLUMN("savedRegularColumnRef", SavedRegularColumnDefn.class, JBIPSSvsBundle.get("MD_TYPE_SAVED_REGULAR_COLUMN")),

        @ClientVersion(4.0)
        PROJECT("project", ProjectDefn.class, JBIPSSvsBundle.get("MD_TYPE_PROJECT")),
        @ClientVersion(4.0)
        PROJECT_INTERNAL("projectinternal", ProjectDefnInternal.class, JBIPSSvsBundle.get("MD_TYPE_PROJECT_INTERNAL")),
        
        @ClientVersion(2.0)
        HEATMAP_VIEW("heatmapView", HeatmapViewDefn.class, JBIPSSvsBundle.get("MD_TYPE_HEATMAP_VIEW")),
        
        METADATAOBJ_LINK("metadataObjLink", MetadataObjLinkDefn.class, JBIPSSvsBundle.get("MD_TYPE_METADATAOBJ_LINK")),
                ;

        /**
         * Key for valueMap and editorValueMap; casing varies between constants, for example
         * "htmlview" is all lowercase while "pivotTableView" is camel case, and lookups must match
         * exactly.
         */
        private final String value;
        protected final Class<? extends MetadataObjDefn> cls;
        private final String editorValue;

        /**
         * These maps have no initializer and are created lazily by the constructors. Enum
         * constants are built before the enum's other static initializers run, so an initializer
         * such as "= new HashMap<>()" would run afterwards and discard every entry already added.
         */
        private static Map<String,Type> valueMap;
        private static Map<String,String> editorValueMap;
        /**
         * Runs once per constant, in declaration order, during enum initialization, registering
         * the constant in both maps. Java does not let an enum constructor refer to a non-constant
         * static field directly, so the registration goes through the two instance helpers.
         */
        Type(String value, Class<? extends MetadataObjDefn> cls, String editorValue)
        {
            this.value = value;
            this.cls = cls;
            this.editorValue = editorValue;
            // ::ASSERT:: this function is runnning just once ensuring the global map is uniquely cons
            addToValueMap();
            addToEditorValueMap();
        }
        
        /**
         * Looks up the ExtensibleType registered for this constant's definition class, which first
         * initializes ExtensibleType and its registration loading. Because the lookup is by class,
         * GLOBAL_FILTER_VIEW yields the instance built for GLOBAL_FILTER_PROMPT, with signature
         * "globalFilterPrompt", and VIZ_CHART_VIEW yields null unless a registration file mapped
         * VizChartViewDefn.
         */
        public ExtensibleType toExtensibleType()
        {
            return ExtensibleType.typeToExtensibleType(this);
        }
        
        private void addToValueMap()
        {
            if (valueMap == null)
            {
                // 44 is only the starting capacity; the map grows as more constants are added.
                valueMap = new HashMap<String,Type>(44);
            }
            // A repeated value replaces the earlier constant, which is how DASHBOARD_PROMPT wins
            // over GLOBAL_FILTER_VIEW for "globalFilterView".
            valueMap.put(value, this);
        }

        private void addToEditorValueMap() {
            if (Type.editorValueMap == null) {
                editorValueMap = new HashMap<String,String>(44);
            }
            // Keyed by the type value, not by the editor string, so the map goes from "tableView"
            // to the string obtained for MD_TYPE_TABLE_VIEW.
            editorValueMap.put(value, editorValue);
        }

        public String getValue()
        {
            return value;
        }

        public String getEditorValue() {
            return this.editorValue;
        }
        
        public Class<? extends MetadataObjDefn> getCls()
        {
            return cls;
        }

        /**
         * Exact, case-sensitive lookup by value: find("pivotTableView") returns PIVOT_TABLE_VIEW,
         * while find("PivotTableView") or find(null) throws IllegalArgumentException instead of
         * returning null.
         */
        public static Type find(String typeName)
        {
            Type result = valueMap.get(typeName);
            
            if (result ==  null)
            {
                throw new IllegalArgumentException("Invalid Type: " + typeName);
            }
            else
            {
                return result;
            }
        }

        /**
         * The argument is a type value such as "sqlview" and the result is that type's editor
         * string; an unknown value throws IllegalArgumentException rather than returning null.
         */
        public static String findEditorValue(String editorValueParam) {
            String result = editorValueMap.get(editorValueParam);
            
            if (result ==  null) {
                throw new IllegalArgumentException("Invalid Value: " + editorValueParam);
            }
            else {
                return result;
            }
        }
    }
    
    /**
     * For each type value this enum holds the corresponding locale based resource id.
     */
    @ClientModel(value=false)
    public enum TypeLocale
    {
        // all the view subclasses

        COMPOUND_VIEW(CompoundViewDefn.class, "MD_TYPE_COMPOUND_VIEW"),
        TITLE_VIEW(TitleViewDefn.class, "MD_TYPE_TITLE_VIEW"),
        TABLE_VIEW(TableViewDefn.class, "MD_TYPE_TABLE_VIEW"),
        HTML_VIEW(HTMLViewDefn.class, "MD_TYPE_HTML_VIEW"),
        PIVOT_TABLE_VIEW(PivotViewDefn.class, "MD_TYPE_PIVOT_TABLE_VIEW"),
        ANALYZER_VIEW(AnalyzerViewDefn.class, "MD_TYPE_ANALYZER_VIEW"),
        TICKER_VIEW(TickerViewDefn.class, "MD_TYPE_TICKER_VIEW"),
        NARRATIVE_VIEW(NarrativeViewDefn.class, "MD_TYPE_NARRATIVE_VIEW"),
        LEGEND_VIEW(LegendViewDefn.class, "MD_TYPE_LEGEND_VIEW"),
        SEGMENT_VIEW(SegmentViewDefn.class, "MD_TYPE_SEGMENT_VIEW"),
        NO_RESULT_VIEW(NoResultViewDefn.class, "MD_TYPE_NO_RESULT_VIEW"),
        NESTED_REQUEST_VIEW(NestedRequestViewDefn.class, "MD_TYPE_NESTED_REQUEST_VIEW"),
        TARGET_LIST_VIEW(TargetListViewDefn.class, "MD_TYPE_TARGET_LIST_VIEW"),
        GLOBAL_FILTER_VIEW(PromptViewDefn.class, "MD_TYPE_GLOBAL_FILTER_VIEW"),
        GLOBAL_FILTER_PROMPT(PromptViewDefn.class, "MD_TYPE_GLOBAL_FILTER_PROMPT"),
        DVT_CHART_VIEW(ChartViewDefn.class, "MD_TYPE_DVT_CHART_VIEW"),
        DVT_GAUGE_VIEW(GaugeViewDefn.class, "MD_TYPE_DVT_GAUGE_VIEW"),
        DVT_FUNNEL_VIEW(FunnelViewDefn.class, "MD_TYPE_DVT_FUNNEL_VIEW"),
        DVT_MICRO_CHART_VIEW(MicroChartViewDefn.class, "MD_TYPE_DVT_MICRO_CHART_VIEW"),
        VIZ_CHART_VIEW(VizChartViewDefn.class, "MD_TYPE_VIZ_CHART_VIEW"),
        MAP_VIEW(MapViewDefn.class, "MD_TYPE_MAP_VIEW"),
        FILTER_CONTROL_COLLECTION_VIEW(FilterControlCollectionDefn.class, "MD_TYPE_FILTER_CONTROL_COLLECTION_VIEW"),
        TREEMAP_VIEW(TreemapViewDefn.class, "MD_TYPE_TREEMAP_VIEW"),
        FILTERS_VIEW(FilterViewDefn.class, "MD_TYPE_FILTERS_VIEW"),
        VIEW_SELECTOR_VIEW(ViewSelectorDefn.class, "MD_TYPE_VIEW_SELECTOR_VIEW"),
        COLUMN_SELECTOR_VIEW(ColumnSelectorViewDefn.class, "MD_TYPE_COLUMN_SELECTOR_VIEW"),
        SQL_VIEW(SQLViewDefn.class, "MD_TYPE_SQL_VIEW"),

        // container objs
        DASHBOARD(DashboardDefn.class, "MD_TYPE_DASHBOARD"),
        DASHBOARD_PAGE(DashboardPageDefn.class, "MD_TYPE_DASHBOARD_PAGE"),
        DASHBOARD_SECTION(DashboardSectionDefn.class, "MD_TYPE_DASHBOARD_SECTION"),
        DASHBOARD_PROMPT(DashboardPromptViewDefn.class, "MD_TYPE_DASHBOARD_PROMPT"),
        DASHBOARD_FOLDER(DashboardFolderViewDefn.class, "MD_TYPE_DASHBOARD_FOLDER"),
        DASHBOARD_ACTION_LINK(DashboardActionLinkViewDefn.class, "MD_TYPE_DASHBOARD_ACTION_LINK"),
        DASHBOARD_ACTION_LINK_MENU(DashboardActionLinkMenuViewDefn.class, "MD_TYPE_DASHBOARD_ACTION_LINK_MENU"),
        REPORT(ReportDefn.class, "MD_TYPE_REPORT"),
        FILTER(FilterDefn.class, "MD_TYPE_FILTER"),
        FOLDER(FolderDefn.class, "MD_TYPE_FOLDER"),
        BRIEFING_BOOK(BriefingBookDefn.class, "MD_TYPE_BRIEFING_BOOK"),
        BIP_OBJECT(BIPMetadataObjDefn.class, "MD_TYPE_BIP_OBJECT"),

        // columns
        REGULAR_COLUMN(RegularColumnDefn.class, "MD_TYPE_REGULAR_COLUMN"),
        HIERARCHICAL_COLUMN(HierarchicalColumnDefn.class, "MD_TYPE_HIERARCHICAL_COLUMN"),
        SWITCH_GROUP_COLUMN(SwitchGroupColumnDefn.class, "MD_TYPE_SWITCH_GROUP_COLUMN"),

        SUBJECT_AREA(SubjectArea.class, "MD_TYPE_SUBJECT_AREA"),
        PRESENTATION_TABLE(PresentationTable.class, "MD_TYPE_PRESENTATION_TABLE"),
        PRESENTATION_COLUMN(PresentationColumn.class, "MD_TYPE_PRESENTATION_COLUMN"),
        PRESENTATION_COLUMN_LEVEL(PresentationColumnLevel.class, "MD_TYPE_PRESENTATION_COLUMN_LEVEL"),
        SELECTION_VIEW(SelectionViewDefn.class, "MD_TYPE_SELECTION_VIEW"),
        TRELLIS_VIEW(TrellisViewDefn.class, "MD_TYPE_TRELLIS_VIEW"),
        HEADLINE_VIEW(HeadlineViewDefn.class, "MD_TYPE_HEADLINE_VIEW"),
        DERIVED_COLUMN(DerivedColumnDefn.class, "MD_TYPE_DERIVED_COLUMN"),

        BISEARCH_OBJECT(BISearchMetadataObjDefn.class, "MD_TYPE_BISEARCH_OBJECT"),     
        SAVED_COLUMN(SavedColumnDefn.class, "MD_TYPE_SAVED_COLUMN"),
        SAVED_REGULAR_COLUMN(SavedRegularColumnDefn.class, "MD_TYPE_SAVED_REGULAR_COLUMN"),
        PROJECT(ProjectDefn.class, "MD_TYPE_PROJECT"),
        PROJECT_INTERNAL(ProjectDefnInternal.class, "MD_TYPE_PROJECT_INTERNAL"),
        HEATMAP_VIEW(HeatmapViewDefn.class, "MD_TYPE_HEATMAP_VIEW"),      
        METADATAOBJ_LINK(MetadataObjLinkDefn.class, "MD_TYPE_METADATAOBJ_LINK")      
                ;

        
		/**
		 * Also the key of typeLocallocaleIdStringMap, where GLOBAL_FILTER_VIEW and
		 * GLOBAL_FILTER_PROMPT share PromptViewDefn and only the later constant's id is kept.
		 */
		protected final Class<? extends MetadataObjDefn> cls;
        private final String localeIdString;

        /**
         * Like the maps in Type, these have no initializer and are filled lazily by the
         * constructor; an initializer would run after all constants are built and wipe their
         * entries.
         */
        private static Map<String,TypeLocale> localeIdStringMap;
        private static Map<Class<? extends MetadataObjDefn>,String> typeLocallocaleIdStringMap;
        
        /**
         * Runs once per constant in declaration order, registering the resource id against the
         * constant and the class against the resource id.
         */
        TypeLocale(Class<? extends MetadataObjDefn> cls, String localeIdString)
        {
            this.cls = cls;
            this.localeIdString = localeIdString;
            // ::ASSERT:: this function is runnning just once ensuring the global map is uniquely cons
            addToLocaleIdStringMap();
            addToTypeLocaleLocaleIdStringMap();
        }

        private void addToLocaleIdStringMap() {
            if (localeIdStringMap == null)
            {
                localeIdStringMap = new HashMap<String,TypeLocale>(44);
            }
            localeIdStringMap.put(localeIdString, this);
        }

        private void addToTypeLocaleLocaleIdStringMap() {
            if (typeLocallocaleIdStringMap == null)
            {
                typeLocallocaleIdStringMap = new HashMap<Class<? extends MetadataObjDefn>,String>(44);
            }
            // A class already present keeps only the id of the last constant that names it:
            // PromptViewDefn ends up mapped to "MD_TYPE_GLOBAL_FILTER_PROMPT".
            typeLocallocaleIdStringMap.put(getCls(), localeIdString);
        }

        public String getLocaleIdString()
        {
            return localeIdString;
        }

        public Class<? extends MetadataObjDefn> getCls()
        {
            return cls;
        }
        
        /**
         * Lookup is by resource id rather than by constant name: find("MD_TYPE_SQL_VIEW") returns
         * SQL_VIEW, while find("SQL_VIEW") throws IllegalArgumentException.
         */
        public static TypeLocale find(String typeLocaleName)
        {
            TypeLocale result = localeIdStringMap.get( typeLocaleName );

            if (result ==  null) {
                throw new IllegalArgumentException("Invalid TypeLocale: " + typeLocaleName);
            }
            else {
                return result;
            }
        }

        /**
         * Matches the exact class object, so findLocaleIdString(TableViewDefn.class) gives
         * "MD_TYPE_TABLE_VIEW", but a subclass of a listed definition class is not found and
         * throws IllegalArgumentException.
         */
        public static String findLocaleIdString(Class<? extends MetadataObjDefn> cls)
        {
            String typeLocaleName = typeLocallocaleIdStringMap.get( cls );

            if (typeLocaleName ==  null) {
                throw new IllegalArgumentException("Invalid TypeLocale: " + cls);
            }
            else {
                return typeLocaleName;
            }
        }
    };


    /**
     * Extensible metadata object type. One instance is created for each built-in {@link Type}; further types are
     * read from every META-INF/bi-metadata-object-registration.xml found on the class path.
     */
    @ClientModel
    @ClientVersion(2.0)
    public class ExtensibleType extends AbstractXMLizable<ExtensibleType> implements Externalizable
    {

        /**
         * Registry key of the type: for built-in types it is the Type value, for registered types
         * the view-signature text.
         */
        @ClientModel(value = false)
        private String _signature = null;

        @ClientModel(value = false)
        private Class<? extends MetadataObjDefn> _cls = null;

        /**
         * Display string: for built-in types the Type's editor value, for registered types the
         * view-editor-name text.
         */
        @ClientModel(value = false)
        private String _editorValue = null;

        /**
         * Maps signature to editor value and is read by findEditorValue.
         */
        private static Map<String, String> _editorValueMap = null;

        /**
         * Maps signature to instance; a later instance with the same signature replaces an earlier
         * one, including a built-in overridden by a registration file.
         */
        private static Map<String, ExtensibleType> _signatureToExtensibleTypeMap = null;

        /**
         * Set only after every registration file was read without a caught exception; the loader
         * returns at once when it is already true.
         */
        private static boolean _resourceDefnsLoaded = false;

        /**
         * Maps exact definition class to instance; the latest instance built for a class wins, and
         * typeToExtensibleType reads this map.
         */
        private static Map<Class<? extends MetadataObjDefn>, ExtensibleType> _classToTypeMap = null;

        /**
         * Filled only by the Type-based constructor, so it holds built-in types alone; that is why
         * toType returns null for types that exist only in registration files.
         */
        private static Map<Class<? extends MetadataObjDefn>, Type> _baseClassToTypeMap = null;

        /**
         * Reverse of the class map, keyed through equals and hashCode over all three fields.
         */
        private static Map<ExtensibleType, Class<? extends MetadataObjDefn>> _typeToClassMap = null;

        /**
         * The static fields above are initialized in textual order before this block runs, so
         * their "= null" and "= false" initializers take effect first and the loader then fills
         * the maps. Moving this block above those declarations would let the initializers reset
         * the maps after loading.
         */
        static
        {
            loadMetadataObjResourceDefns();
        }

        /**
         * All three arguments are required; a null throws IllegalArgumentException before anything
         * is registered. Creating an instance is itself the registration, so each successful call
         * puts the new instance into the signature, editor, class and reverse maps.
         */
        private ExtensibleType(String signature, Class<? extends MetadataObjDefn> cls, String editorValue)
        {
            super();
            if (signature == null)
            {
                throw new IllegalArgumentException("Invalid signature parameter specified to ExtensibleType");
            }
            if (cls == null)
            {
                throw new IllegalArgumentException("Invalid class name parameter specified to ExtensibleType");
            }
            if (editorValue == null)
            {
                throw new IllegalArgumentException("Invalid editor value parameter specified to ExtensibleType");
            }
            _signature = signature;
            _cls = cls;
            _editorValue = editorValue;

            // The fields must be set before these calls, since every map is keyed by them and
            // addToClassMap hashes this instance.
            addToSignatureMap();

            addToEditorValueMap();

            addToClassMap();

        }

        /**
         * Combines class, editor value and signature with the usual 31 multiplier, treating null
         * as 0 so an instance made by the public no-argument constructor can still be hashed;
         * instances equal under equals get equal hashes.
         */
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((_cls == null) ? 0 : _cls.hashCode());
            result = prime * result + ((_editorValue == null) ? 0 : _editorValue.hashCode());
            result = prime * result + ((_signature == null) ? 0 : _signature.hashCode());
            return result;
        }

        /**
         * Two ExtensibleType instances are equal when signature, class and editor value all match.
         * A Type argument is first converted through typeToExtensibleType, so it is compared with
         * the instance currently registered for its class, not with one built from its own value;
         * any other object is unequal.
         */
        @Override
        public boolean equals(Object obj)
        {
            if (ExtensibleType.class.isInstance(obj))
            {
                ExtensibleType et = (ExtensibleType)obj;
                return _signature.equals(et._signature) && _cls.equals(et._cls) && _editorValue.equals(et._editorValue) ? true : false;
            }
            if (Type.class.isInstance(obj))
            {
                ExtensibleType et = ((Type)obj).toExtensibleType();
                return _signature.equals(et._signature) && _cls.equals(et._cls) && _editorValue.equals(et._editorValue) ? true : false;
            }
            else
            {
                return false;
            }
        }

        /**
         * Registers a built-in type through the main constructor and then records its class in the
         * base map, which only this constructor writes; a later Type with the same class replaces
         * the earlier entry.
         */
        private ExtensibleType(Type type)
        {
            this(type.getValue(), type.getCls(), type.getEditorValue());
            if (_baseClassToTypeMap == null)
            {
                _baseClassToTypeMap = new HashMap<Class<? extends MetadataObjDefn>, Type>(50);
            }
            _baseClassToTypeMap.put(type.getCls(), type);
        }

        /**
         * Null in gives null out; otherwise the lookup is by the Type's class, so the result can
         * carry a signature other than the Type's value when two constants share a class or a
         * registration file re-registered that class.
         */
        public static ExtensibleType typeToExtensibleType(Type type)
        {
            if (type == null)
            {
                return null;
            }
            ExtensibleType result = _classToTypeMap.get(type.getCls());
            return result;
        }

        /**
         * Returns null for an instance that was never registered; since the map uses equals, any
         * instance with the same three fields also finds the class.
         */
        public static Class<? extends MetadataObjDefn> getMetadataObjDefnClass(ExtensibleType type)
        {
            Class<? extends MetadataObjDefn> result = _typeToClassMap.get(type);
            return result;
        }

        /**
         * Returns null when the class was registered only from a registration file, since such
         * classes never enter the base map.
         */
        public Type toType()
        {
            Type result = _baseClassToTypeMap.get(_cls);
            return (result);
        }

        /**
         * Creates the map on first use; a repeated signature overwrites the previous entry, so
         * findTypeBySignature("globalFilterView") returns the DASHBOARD_PROMPT instance, which is
         * registered after GLOBAL_FILTER_VIEW.
         */
        private void addToSignatureMap()
        {
            if (_signatureToExtensibleTypeMap == null)
            {
                _signatureToExtensibleTypeMap = new HashMap<String, ExtensibleType>(45);
            }
            _signatureToExtensibleTypeMap.put(_signature, this);
        }

        /**
         * Keyed by signature, so findEditorValue("tableView") returns the editor value of
         * whichever instance last registered that signature.
         */
        private void addToEditorValueMap()
        {
            if (_editorValueMap == null)
            {
                _editorValueMap = new HashMap<String, String>(50);
            }
            _editorValueMap.put(_signature, _editorValue);
        }

        /**
         * Both directions are written together so the class map and the reverse map stay in step
         * for every registered instance.
         */
        private void addToClassMap()
        {
            if (_classToTypeMap == null)
            {
                _classToTypeMap = new HashMap<Class<? extends MetadataObjDefn>, ExtensibleType>(50);
            }
            if (_typeToClassMap == null)
            {
                _typeToClassMap = new HashMap<ExtensibleType, Class<? extends MetadataObjDefn>>(50);
            }
            _classToTypeMap.put(this._cls, this);
            _typeToClassMap.put(this, _cls);
        }

        /**
         * Exact runtime-class lookup in the base map: a subclass of a built-in definition class,
         * or a class known only from a registration file, throws IllegalArgumentException.
         */
        static Type getMetadataObjDefnType(MetadataObjDefn i)
        {
            Type result = _baseClassToTypeMap.get(i.getClass());
            if (result != null)
            {
                return (result);
            }
            else
            {
                throw new IllegalArgumentException("Invalid Type: " + i.getClass() + " " + i.getClass().getName());
            }
        }

        /**
         * Like getMetadataObjDefnType but over all registered classes, including those from
         * registration files; the class must still match exactly.
         */
        static ExtensibleType getExtensibleMetadataObjDefnType(MetadataObjDefn i)
        {
            ExtensibleType result = _classToTypeMap.get(i.getClass());
            if (result != null)
            {
                return (result);
            }
            else
            {
                throw new IllegalArgumentException("Invalid Type: " + i.getClass() + " " + i.getClass().getName());
            }
        }

        // ===================================
        // Getters
        // ===================================

        public String getSignature()
        {
            return _signature;
        }

        public String getEditorValue()
        {
            return _editorValue;
        }

        public Class<? extends MetadataObjDefn> getCls()
        {
            return _cls;
        }

        /**
         * Case-sensitive lookup; unlike typeToExtensibleType, it throws IllegalArgumentException
         * for an unknown signature instead of returning null.
         */
        public static ExtensibleType findTypeBySignature(String typeSignature)
        {
            ExtensibleType result = _signatureToExtensibleTypeMap.get(typeSignature);

            if (result == null)
            {
                throw new IllegalArgumentException("Invalid Type for signature: " + typeSignature);
            }
            else
            {
                return result;
            }
        }

        /**
         * Signature in, editor value out; an unknown signature throws IllegalArgumentException.
         */
        public static String findEditorValue(String signature)
        {
            String result = _editorValueMap.get(signature);

            if (result == null)
            {
                throw new IllegalArgumentException("Invalid editor type: " + signature);
            }
            else
            {
                return result;
            }
        }

        /**
         * Registers the built-in types (all but the viz chart signature), then one ExtensibleType for each complete
         * view entry of every bi-metadata-object-registration.xml on the class path. The loaded flag is only set
         * when all files were read without error.
         */
        private static void loadMetadataObjResourceDefns()
        {
            if (_resourceDefnsLoaded)
            {
                return;
            }
            // Built-ins are registered first, so a registration file entry with the same signature
            // or class, processed later, replaces them in the maps it shares.
            Type[] values = Type.values();
            for (Type t : values)
            {
                // the bivizchart signature is left to the registration files
                if (!t.getValue().equals("bivizchart"))
                {
                    new ExtensibleType(t);
                }
            }

            // Declared outside the try so the finally block can close every opened stream.
            List<java.io.InputStream> metaDataObjRegistrationFiles = null;
            try
            {
                // One factory serves all files, and a fresh builder is made for each file.
                javax.xml.parsers.DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

                // all bi-metadata-object-registration.xml files on the class path
                metaDataObjRegistrationFiles = _loadResources("META-INF/bi-metadata-object-registration.xml", Thread.currentThread().getContextClassLoader());

                for (java.io.InputStream metaDataObjRegDefn : metaDataObjRegistrationFiles)
                {
                    javax.xml.parsers.DocumentBuilder builder = factory.newDocumentBuilder();
                    org.w3c.dom.Document document = builder.parse(metaDataObjRegDefn);
                    org.w3c.dom.Element rootElement = document.getDocumentElement();
                    // getElementsByTagName matches "view" elements at any depth below the root,
                    // not only direct children.
                    org.w3c.dom.NodeList viewList = rootElement.getElementsByTagName("view");
                    if (viewList == null)
                    {
                        continue;
                    }
                    // A file without any view element contributes nothing, and the next file is
                    // read.
                    if (viewList.getLength() <= 0)
                    {
                        continue;
                    }
                    for (int i = 0; i < viewList.getLength(); i++)
                    {

                        String signature = null;
                        String editorValue = null;
                        String definitionClass = null;
                        org.w3c.dom.Element viewNode = (org.w3c.dom.Element)viewList.item(i);
                        // These loops keep the text of the last matching element, so with two
                        // view-signature children under one view the second wins; elements inside
                        // a nested view are also picked up by the enclosing view.
                        org.w3c.dom.NodeList signatureNode = viewNode.getElementsByTagName("view-signature");
                        if (signatureNode != null)
                        {
                            if (signatureNode.getLength() > 0)
                            {
                                for (int j = 0; j < signatureNode.getLength(); j++)
                                {
                                    org.w3c.dom.Element sigE = (org.w3c.dom.Element)signatureNode.item(j);
                                    signature = sigE.getTextContent();
                                }
                            }
                        }
                        org.w3c.dom.NodeList editorValueNode = viewNode.getElementsByTagName("view-editor-name");
                        if (editorValueNode != null)
                        {
                            if (editorValueNode.getLength() > 0)
                            {
                                for (int j = 0; j < editorValueNode.getLength(); j++)
                                {
                                    org.w3c.dom.Element evE = (org.w3c.dom.Element)editorValueNode.item(j);
                                    editorValue = evE.getTextContent();
                                }
                            }
                        }
                        
                        org.w3c.dom.NodeList definitionClassNode = viewNode.getElementsByTagName("view-definition-class");
                        if (definitionClassNode != null)
                        {
                            if (definitionClassNode.getLength() > 0)
                            {
                                for (int j = 0; j < definitionClassNode.getLength(); j++)
                                {
                                    org.w3c.dom.Element dcE = (org.w3c.dom.Element)definitionClassNode.item(j);
                                    definitionClass = dcE.getTextContent();
                                }
                            }
                        }
                        // A view missing any of the three elements is skipped without notice.
                        if ( signature != null && editorValue != null && definitionClass != null)
                        {
                            try
                            {
                                // The class is loaded through the thread's context class loader; a
                                // name it cannot find throws ClassNotFoundException, which ends
                                // the whole load at the outer catch.
                                @SuppressWarnings("unchecked")
                                Class<? extends MetadataObjDefn> cls = (Class<? extends MetadataObjDefn>)Thread.currentThread().getContextClassLoader().loadClass(definitionClass);
                                new ExtensibleType(signature, cls, editorValue);
                            }
                            catch (ClassCastException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Reached only when every file parsed and every named class loaded.
                _resourceDefnsLoaded = true;
            }
            catch (java.io.IOException e)
            {
                // Any of these caught exceptions stops processing of the remaining views and
                // files; types registered up to that point stay registered and the loaded flag
                // stays false.
                e.printStackTrace();
            }
            catch (ParserConfigurationException e)
            {
                e.printStackTrace();
            }
            catch (SAXException e)
            {
                e.printStackTrace();
            }
            catch (ClassNotFoundException e)
            {
                e.printStackTrace();
            }
            finally
            {
                // Closes every stream returned by _loadResources, including those of files never
                // reached after a failure; a failed close is printed and the remaining streams are
                // still closed.
                if (metaDataObjRegistrationFiles != null)
                {
                    for (java.io.InputStream curInputStream : metaDataObjRegistrationFiles)
                    {
                        try
                        {
                            curInputStream.close();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        /**
         * Opens a stream for every resource with the given name visible to the loader, falling
         * back to the system class loader when the loader is null. The streams are returned open,
         * and the caller is responsible for closing them.
         */
        private static List<java.io.InputStream> _loadResources(String name, ClassLoader classLoader) throws IOException
        {
            List<java.io.InputStream> resources = new ArrayList<java.io.InputStream>();
            ClassLoader cl = classLoader;
            if (cl == null)
            {
                cl = ClassLoader.getSystemClassLoader();
            }
            // getResources can return several URLs, one per class-path entry that holds the name,
            // so several registration files may be read.
            Enumeration<URL> urls = cl.getResources(name);
            while (urls.hasMoreElements())
            {
                URL url = urls.nextElement();
                java.io.InputStream resourceStr = url.openStream();
                resources.add(resourceStr);
            }
            // The system class loader is searched only when the given loader finds nothing; if
            // that search also finds nothing, the list comes back empty and no extra types are
            // added.
            if (resources.size() == 0)
            {
                Enumeration<URL> unqualifiedUrls = ClassLoader.getSystemClassLoader().getResources(name);
                while (unqualifiedUrls.hasMoreElements())
                {
                    URL url = unqualifiedUrls.nextElement();
                    java.io.InputStream instream = url.openStream();
                    resources.add(instream);
                }
            }
            return resources;
        }

        /**
         * Leaves all fields null and registers nothing; Externalizable requires a public
         * no-argument constructor for deserialization.
         */
        public ExtensibleType()
        {
            super();
        }
        
        @Override
        public String toString()
        {
            return ClassUtil.toStr(this);
        }

        /**
         * Adds nothing to the superclass's reading, and writeExternal below likewise only
         * delegates.
         */
        @Override
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            super.readExternal(in);
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException {
            super.writeExternal(out);
        }

    }
}
