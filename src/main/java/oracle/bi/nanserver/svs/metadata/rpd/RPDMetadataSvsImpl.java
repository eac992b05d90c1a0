/*
 * Fetches presentation-layer metadata (subject areas, tables, columns, hierarchies and levels)
 * from the SAW metadata SOAP service, and reads column types and formula properties by running XML
 * queries and parsing the returned rowset schema. Nearly every public method follows the same
 * path: get the SOAP port from SAWServicesHelper with this connection, get a session id from
 * validateSession, make one or more calls, then wrap the result in the local model objects. Each
 * RPDMetadataSvsOpts controls the depth of a fetch: null or lazy options keep the server request
 * small and skip fill, and non-lazy options ask for more detail and fill children up to
 * nonLazyDepth. Most failures are passed through SAWServicesHelper.getException and then
 * handleException, which adds the RPD metadata error code when the exception has none.
 */
package oracle.bi.nanserver.svs.metadata.rpd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.annotation.Singleton;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvsImpl;
import oracle.bi.nanserver.fwk.util.StringUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.svs.exception.BISvsRPDException;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.metadata.FolderDefn;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.MetadataTreeModel;
import oracle.bi.nanserver.svs.metadata.RegularColumnDefn;
import oracle.bi.nanserver.svs.metadata.ReportDefn;
import oracle.bi.nanserver.svs.metadata.ReportUtil;
import oracle.bi.nanserver.svs.metadata.SimpleCriteriaDefn;
import oracle.bi.nanserver.svs.model.AggregationRule;
import oracle.bi.nanserver.svs.model.tree.TreeModel;
import oracle.bi.nanserver.svs.model.tree.TreeNode;
import oracle.bi.nanserver.svs.res.JBIPSSvsBundle;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;
import oracle.bi.nanserver.svs.service.BISvsManager;
import oracle.bi.web.soap.internal.MetadataServiceSoap;
import oracle.bi.web.soap.internal.ReportParams;
import oracle.bi.web.soap.internal.ReportRef;
import oracle.bi.web.soap.internal.SAHierarchy;
import oracle.bi.web.soap.internal.SAHierarchyLevel;
import oracle.bi.web.soap.internal.SASubjectArea;
import oracle.bi.web.soap.internal.SASubjectAreaDetails;
import oracle.bi.web.soap.internal.SATable;
import oracle.bi.web.soap.internal.SATableDetails;
import oracle.bi.web.soap.internal.XMLQueryExecutionOptions;
import oracle.bi.web.soap.internal.XMLQueryOutputFormat;
import oracle.bi.web.soap.internal.XmlViewServiceSoap;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Registered as the singleton implementation of RPDMetadataSvs. The class declares no instance
 * fields, so the only state that calls share is the connection and session handling inherited from
 * BISvsImpl.
 */
@Service(RPDMetadataSvs.class)
@Singleton
public class RPDMetadataSvsImpl extends BISvsImpl implements RPDMetadataSvs {

    /**
     * Named after the package rather than the class, so it shares logging configuration with the
     * rest of the package; it is also the logger handed to every BISvsException.throwException
     * call.
     */
    protected static final Logger logger = Logger.getLogger(RPDMetadataSvsImpl.class.getPackage().getName());

    // Element and attribute names of the SAW rowset schema
    private static final String SAW_XML_NODE_ELEMENT = "element";
    /**
     * getAttributeValue looks these names up with getNamedItem, which matches the full qualified
     * name, so the "saw-sql:" prefix must match the rowset text exactly; a different prefix bound
     * to the same namespace would not be found.
     */
    private static final String SAW_XML_ATTRIBUTE_NAME = "name";
    private static final String SAW_XML_ATTRIBUTE_ISDOUBLE = "saw-sql:isDoubleColumn";
    private static final String SAW_XML_ATTRIBUTE_TYPE = "saw-sql:type";
    private static final String SAW_XML_ATTRIBUTE_COLID = "saw-sql:columnID";
    private static final String SAW_XML_ATTRIBUTE_COLUMNHEADING = "saw-sql:columnHeading";
    private static final String SAW_XML_ATTRIBUTE_AGGRULE = "saw-sql:aggregationRule";
    private static final String SAW_XML_ATTRIBUTE_SQLFORMULA = "saw-sql:sqlFormula";
    private static final String SAW_XML_ATTRIBUTE_DISPLAYFORMULA = "saw-sql:displayFormula";
    private static final String SAW_XML_ATTRIBUTE_TABLEHEADING = "saw-sql:tableHeading";
    /**
     * Passed as the page size in both XML query methods below; it limits rows per page, not how
     * many column elements the schema part of the rowset describes.
     */
    private static final int SAW_MAX_ROWS_PER_PAGE = 256;
    /**
     * Both code attributes are optional and are copied onto a result only when present and
     * non-empty.
     */
    private static final String SAW_XML_ATTRIBUTE_CODESQLFORMULA = "saw-sql:codeSqlFormula";
    private static final String SAW_XML_ATTRIBUTE_CODEDATETYPE = "saw-sql:codeDataType";

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs#getPresentationColumn(java.lang.String, java.lang.String, java.lang.String, RPDMetadataSvsOpts)
     */
    public PresentationColumn getPresentationColumn(String subjectAreaName, String presentationTableName, String columnName,
            RPDMetadataSvsOpts opts) throws BISvsException {
        // Any exception in this block, including one from the server call, ends in
        // handleException; the null return is reached only if that call returns normally.
        try {
            MetadataServiceSoap sawMetadataService = SAWServicesHelper.getSAWMetadataService(this.getJBIPSConnection());
            String sessionId = BISvsManager.getContextSvs().validateSession(this.getJBIPSConnection());
            // The three names are sent double-quoted, so callers pass them unquoted; the overload
            // taking a catalog path depends on this.
            PresentationColumn presentationColumn = PresentationColumn.getPresentationColumn(sawMetadataService.describeColumn(StringUtil
                    .doubleQuote(subjectAreaName), StringUtil.doubleQuote(presentationTableName), StringUtil.doubleQuote(columnName),
                    sessionId));
            // The parent table and subject area are built locally from the names alone, with null
            // for their other two arguments; no server call fetches their details.
            PresentationTable parentTable = new PresentationTable(presentationTableName, null, null);
            presentationColumn.setParent(parentTable);
            parentTable.setParent(new SubjectArea(subjectAreaName, null, null));
            // Null options count as lazy, so the column is filled only when opts is non-null and
            // lazy is false; fill gets null because a plain column has no hierarchy.
            if (!(opts == null ? true : opts.lazy)) {
                presentationColumn.fill(null);
            }
            return presentationColumn;
        } catch (Exception e) {
            this.handleException(SAWServicesHelper.getException(e));
            return null;
        }
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs#getPresentationColumn(java.lang.String, java.lang.String, RPDMetadataSvsOpts)
     */
    public PresentationColumn getPresentationColumn(String catalogPath, String columnId, RPDMetadataSvsOpts opts) throws BISvsException {
        try {
            if (catalogPath == null || catalogPath.isEmpty() || columnId == null || columnId.isEmpty()) {
                // This throwException sits inside the outer try, so if it throws, the outer catch
                // sends the exception on to handleException, which keeps any code the exception
                // already carries.
                BISvsException.throwException("Invalid parameter(s)", logger); //NON-NLS
                return null;
            }
            try {
                // The returned array is read positionally: [0] is the subject area, [1] the table
                // and [2] the column, each unquoted. Those three then go to the name-based
                // overload, which quotes them.
                String saTableColumnSet[] = ReportUtil.getSATableColumn(catalogPath, columnId, true);
                return getPresentationColumn(saTableColumnSet[0], saTableColumnSet[1], saTableColumnSet[2], opts);
            } catch (Exception e) {
                // Errors from ReportUtil or from the named overload are rethrown here, then caught
                // again by the outer catch and passed through handleException.
                BISvsException.throwException(SAWServicesHelper.getException(e), logger);
                return null;
            }
        } catch (Exception e) {
            this.handleException(SAWServicesHelper.getException(e));
            return null;
        }
    }

    public PresentationColumn getPresentationHierarchicalColumn(String subjectAreaName, String presentationTableName, String hierarchyName,
            RPDMetadataSvsOpts opts) throws BISvsException {
        try {
            MetadataServiceSoap sawMetadataService = SAWServicesHelper.getSAWMetadataService(this.getJBIPSConnection());
            String sessionId = BISvsManager.getContextSvs().validateSession(this.getJBIPSConnection());
            // Subject area and table names are quoted, but the hierarchy name is stripped of
            // quotes instead; describeHierarchy further down passes its column name unchanged.
            SAHierarchy hier = sawMetadataService.describeHierarchy(StringUtil.doubleQuote(subjectAreaName), StringUtil
                    .doubleQuote(presentationTableName), StringUtil.unDoubleQuote(hierarchyName), sessionId);
            PresentationColumn presentationColumn = PresentationColumn.getPresentationColumn(hier);
            PresentationTable parentTable = new PresentationTable(presentationTableName, null, null);
            presentationColumn.setParent(parentTable);
            parentTable.setParent(new SubjectArea(subjectAreaName, null, null));
            if (!(opts == null ? true : opts.lazy)) {
                // Unlike the plain column case, fill receives the hierarchy that was just fetched,
                // so filling does not need a second server call.
                presentationColumn.fill(hier);
            }
            return presentationColumn;
        } catch (Exception e) {
            this.handleException(SAWServicesHelper.getException(e));
            return null;
        }
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs#getSubjectArea(java.lang.String, RPDMetadataSvsOpts)
     */
    public SubjectArea getSubjectArea(String subjectAreaName, RPDMetadataSvsOpts opts) throws BISvsException {
        try {
            MetadataServiceSoap sawMetadataService = SAWServicesHelper.getSAWMetadataService(this.getJBIPSConnection());
            String sessionId = BISvsManager.getContextSvs().validateSession(this.getJBIPSConnection());
            // Lazy or null opts ask the server for the minimum detail. Non-lazy opts also ask for
            // tables (and their columns when they are filled too), so fill has children to walk.
            SASubjectAreaDetails details = getSASubjectAreaDetails(opts);
            // The name is quoted here; fillSubjectArea instead sends the stored name as it is.
            SASubjectArea saSubjectArea = sawMetadataService.describeSubjectArea(StringUtil.doubleQuote(subjectAreaName), details, sessionId);
            SubjectArea subjectArea = SubjectArea.getSubjectArea(saSubjectArea);
            // Example: lazy false with nonLazyDepth 1 asks for INCLUDE_TABLES_AND_COLUMNS and then
            // fills with depth 1; lazy true asks for MINIMUM and returns the bare subject area.
            if (!(opts == null ? true : opts.lazy)) {
                int maxDepth = opts == null ? 0 : opts.nonLazyDepth;
                subjectArea.fill(saSubjectArea, opts, maxDepth);
            }
            return subjectArea;
        } catch (Exception e) {
            this.handleException(SAWServicesHelper.getException(e));
            return null;
        }
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs#fillSubjectArea(SubjectArea, RPDMetadataSvsOpts)
     */
    public boolean fillSubjectArea(SubjectArea subjectArea, RPDMetadataSvsOpts opts) throws BISvsException {
        // A null subject area is reported as success without contacting the server.
        if (subjectArea == null) {
            return true;
        }
        try {
            MetadataServiceSoap sawMetadataService = SAWServicesHelper.getSAWMetadataService(this.getJBIPSConnection());
            String sessionId = BISvsManager.getContextSvs().validateSession(this.getJBIPSConnection());
            // Unlike the first fetch, the detail level here ignores nonLazyDepth: null options
            // send null details, lazy options send INCLUDE_TABLES, and any other options send
            // INCLUDE_TABLES_AND_COLUMNS.
            SASubjectAreaDetails details = getSASubjectAreaDetailsFill(opts);
            // getName() is sent without quoting, so the stored name must already be in the form
            // the server accepts.
            SASubjectArea saSubjectArea = sawMetadataService.describeSubjectArea(subjectArea.getName(), details, sessionId);
            int maxDepth = opts == null ? 0 : opts.nonLazyDepth;
            // Fill always runs here, even for lazy options, because filling is the whole purpose
            // of this method; depth is 0 when opts is null.
            subjectArea.fill(saSubjectArea, opts, maxDepth);
            return true;
        } catch (Exception e) {
            this.handleException(SAWServicesHelper.getException(e));
            // false is reached only if handleException returns instead of throwing.
            return false;
        }
    }

    /**
     * Chooses the detail level for the first fetch of a subject area. Columns are asked for only
     * when the tables are filled too (nonLazyDepth above 0), since fill marks them loaded.
     */
    private static SASubjectAreaDetails getSASubjectAreaDetails(RPDMetadataSvsOpts opts) {
        if (opts == null) {
            return SASubjectAreaDetails.MINIMUM;
        } else if (opts.lazy) {
            return SASubjectAreaDetails.MINIMUM;
        }
        // Only positive depths bring columns: nonLazyDepth 0 or any negative value gives
        // INCLUDE_TABLES, and 1 or more gives INCLUDE_TABLES_AND_COLUMNS.
        return opts.nonLazyDepth > 0 ? SASubjectAreaDetails.INCLUDE_TABLES_AND_COLUMNS : SASubjectAreaDetails.INCLUDE_TABLES;
    }

    /**
     * Detail level for a later fill of an existing subject area; a null return is passed straight
     * to describeSubjectArea as the details argument.
     */
    private static SASubjectAreaDetails getSASubjectAreaDetailsFill(RPDMetadataSvsOpts opts) {
        if (opts == null) {
            return null;
        } else if (opts.lazy) {
            return SASubjectAreaDetails.INCLUDE_TABLES;
        }
        return SASubjectAreaDetails.INCLUDE_TABLES_AND_COLUMNS;
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs#getPresentationTable(java.lang.String, java.lang.String, RPDMetadataSvsOpts)
     */
    public PresentationTable getPresentationTable(String subjectAreaName, String presentationTableName, RPDMetadataSvsOpts opts)
            throws BISvsException {
        try {
            MetadataServiceSoap sawMetadataService = SAWServicesHelper.getSAWMetadataService(this.getJBIPSConnection());
            String sessionId = BISvsManager.getContextSvs().validateSession(this.getJBIPSConnection());
            // Null options give null details, lazy options give MINIMUM, and any other options
            // give INCLUDE_COLUMNS.
            SATableDetails details = getSATableDetails(opts);
            SATable saTable = sawMetadataService.describeTable(StringUtil.doubleQuote(subjectAreaName), StringUtil
                    .doubleQuote(presentationTableName), details, sessionId);
            PresentationTable presentationTable = PresentationTable.getPresentationTable(saTable);
            if (!(opts == null ? true : opts.lazy)) {
                int maxDepth = opts == null ? 0 : opts.nonLazyDepth;
                presentationTable.fill(saTable, opts, maxDepth);
            }

            // A table described directly may come back with no root subject area; one is then
            // fetched by name so that fillPresentationTable, which reads the root's name, can work
            // on this table later.
            if (presentationTable.getRootSubjectArea() == null) {
                RPDMetadataSvsOpts createOpts = opts == null ? new RPDMetadataSvsOpts() : opts.clone();
                // Forcing lazy makes getSubjectArea ask for MINIMUM detail and skip fill, so this
                // extra lookup costs one small describeSubjectArea call.
                createOpts.lazy = true;
                SubjectArea rootSubjectArea = this.getSubjectArea(subjectAreaName, createOpts);
                presentationTable.setRootSubjectArea(rootSubjectArea);
                // An existing parent is kept, and only a missing one is set to the fetched subject
                // area.
                if (presentationTable.getParent() == null) {
                    presentationTable.setParent(rootSubjectArea);
                }
            }

            return presentationTable;
        } catch (Exception e) {
            this.handleException(SAWServicesHelper.getException(e));
            return null;
        }
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs#fillPresentationTable(PresentationTable, RPDMetadataSvsOpts)
     */
    public boolean fillPresentationTable(PresentationTable presentationTable, RPDMetadataSvsOpts opts) throws BISvsException {
        // A null table is reported as success without contacting the server.
        if (presentationTable == null) {
            return true;
        }
        try {
            MetadataServiceSoap sawMetadataService = SAWServicesHelper.getSAWMetadataService(this.getJBIPSConnection());
            String sessionId = BISvsManager.getContextSvs().validateSession(this.getJBIPSConnection());
            SATableDetails details = getSATableDetailsFill(opts);
            // The table must have a root subject area, and both names are sent without quoting;
            // getPresentationTable makes sure a root is set on the tables it returns.
            SATable saTable = sawMetadataService.describeTable(presentationTable.getRootSubjectArea().getName(), presentationTable.getName(),
                    details, sessionId);
            int maxDepth = opts == null ? 0 : opts.nonLazyDepth;
            // Fill always runs, even for lazy or null options; with null options the depth is 0.
            presentationTable.fill(saTable, opts, maxDepth);
            return true;
        } catch (Exception e) {
            this.handleException(SAWServicesHelper.getException(e));
            return false;
        }
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs#fillPresentationColumn(PresentationColumn, RPDMetadataSvsOpts)
     */
    public boolean fillPresentationColumn(PresentationColumn presentationColumn, RPDMetadataSvsOpts opts) throws BISvsException {
        // Only hierarchical columns need the server: their hierarchy is described again and passed
        // to fill. Other columns are filled locally with null, and a null column does nothing;
        // both of those cases return true.
        if (presentationColumn != null && presentationColumn.isHierarchical()) {
            try {
                MetadataServiceSoap sawMetadataService = SAWServicesHelper.getSAWMetadataService(this.getJBIPSConnection());
                String sessionId = BISvsManager.getContextSvs().validateSession(this.getJBIPSConnection());
                PresentationTable parentTable = presentationColumn.getParent();
                // Table, subject area and column names are all sent as stored, without quoting.
                SAHierarchy sahier = sawMetadataService.describeHierarchy(parentTable.getRootSubjectArea().getName(), parentTable.getName(),
                        presentationColumn.getName(), sessionId);
                presentationColumn.fill(sahier);
                return true;
            } catch (Exception e) {
                this.handleException(SAWServicesHelper.getException(e));
                return false;
            }
        } else if (presentationColumn != null) {
            // no server call needed
            presentationColumn.fill(null);
        }
        return true;
    }

    /**
     * Detail level for the first fetch of a table; a null result is sent to describeTable
     * unchanged.
     */
    private static SATableDetails getSATableDetails(RPDMetadataSvsOpts opts) {
        if (opts == null) {
            return null;
        } else if (opts.lazy) {
            return SATableDetails.MINIMUM;
        }
        return SATableDetails.INCLUDE_COLUMNS;
    }

    /**
     * Returns INCLUDE_COLUMNS for any options, null included, so a fill always brings the table's
     * columns.
     */
    private static SATableDetails getSATableDetailsFill(RPDMetadataSvsOpts opts) {
        return SATableDetails.INCLUDE_COLUMNS;
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs#getSubjectAreas(RPDMetadataSvsOpts)
     */
    public List<SubjectArea> getSubjectAreas(RPDMetadataSvsOpts opts) throws BISvsException {
        try {
            MetadataServiceSoap sawMetadataService = SAWServicesHelper.getSAWMetadataService(this.getJBIPSConnection());
            String sessionId = BISvsManager.getContextSvs().validateSession(this.getJBIPSConnection());
            List<SASubjectArea> saSubjectAreas = sawMetadataService.getSubjectAreas(sessionId);
            // Subject areas come back unfilled first; the loop below fills them one at a time,
            // making one extra describeSubjectArea call per subject area.
            List<SubjectArea> ret = SubjectArea.getSubjectAreaList(saSubjectAreas, opts);
            if (!(opts == null ? true : opts.lazy)) {
                for (int i = 0; i < ret.size(); i++) {
                    try {
                        // A BISvsRPDException from one subject area is logged and that entry stays
                        // in the list unfilled, so one bad subject area does not fail the whole
                        // call. Any other exception type leaves the loop and reaches the outer
                        // catch.
                        fillSubjectArea(ret.get(i), opts);
                    } catch (BISvsRPDException rx) {
                        logger.warning("RPD error with SA: " + ret.get(i).getName() + " Error: " + rx.getMessage()); //NON-NLS
                    }
                }
            }
            return ret;
        } catch (Exception e) {
            this.handleException(SAWServicesHelper.getException(e));
            return null;
        }
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs#getRelatedSubjectAreas(String, RPDMetadataSvsOpts)
     */
    public List<SubjectArea> getRelatedSubjectAreas(String subjectAreaName, RPDMetadataSvsOpts opts) throws BISvsException {
        // A null name falls back to listing every subject area with the same options; an empty
        // string is sent to the server as is.
        if (subjectAreaName == null) {
            // no subject area given, so return all of them
            return this.getSubjectAreas(opts);
        }
        try {
            MetadataServiceSoap sawMetadataService = SAWServicesHelper.getSAWMetadataService(this.getJBIPSConnection());
            String sessionId = BISvsManager.getContextSvs().validateSession(this.getJBIPSConnection());
            // The name is sent unquoted, unlike getSubjectArea; includeXSAs defaults to false when
            // opts is null.
            List<SASubjectArea> saSubjectAreas = sawMetadataService.getRelatedSubjectAreas(subjectAreaName,
                    opts == null ? false : opts.includeXSAs, sessionId);
            List<SubjectArea> ret = SubjectArea.getSubjectAreaList(saSubjectAreas, opts);
            if (!(opts == null ? true : opts.lazy)) {
                for (int i = 0; i < ret.size(); i++) {
                    try {
                        // Same per-item handling as getSubjectAreas: an RPD error on one subject
                        // area is logged and skipped.
                        fillSubjectArea(ret.get(i), opts);
                    } catch (BISvsRPDException rx) {
                        logger.warning("RPD error with SA: " + ret.get(i).getName() + " Error: " + rx.getMessage()); //NON-NLS
                    }
                }
            }
            return ret;
        } catch (Exception e) {
            this.handleException(SAWServicesHelper.getException(e));
            return null;
        }
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs#describeHierarchy(java.lang.String, java.lang.String, java.lang.String)
     */
    public SAHierarchy describeHierarchy(String subjectAreaName, String tableName, String columnName) throws BISvsException {
        try {
            MetadataServiceSoap sawMetadataService = SAWServicesHelper.getSAWMetadataService(this.getJBIPSConnection());
            String sessionId = BISvsManager.getContextSvs().validateSession(this.getJBIPSConnection());
            // Subject area and table names are quoted, and the column name is sent as given, so
            // callers supply it in the form the server expects.
            return sawMetadataService.describeHierarchy(StringUtil.doubleQuote(subjectAreaName), StringUtil.doubleQuote(tableName), columnName,
                    sessionId);
        } catch (Exception e) {
            this.handleException(SAWServicesHelper.getException(e));
            return null;
        }
    }

    public SAHierarchyLevel describeLevel(String subjectAreaName, String tableName, String columnName, String levelName) throws BISvsException {
        try {
            MetadataServiceSoap sawMetadataService = SAWServicesHelper.getSAWMetadataService(this.getJBIPSConnection());
            String sessionId = BISvsManager.getContextSvs().validateSession(this.getJBIPSConnection());
            // Follows the same quoting rule as describeHierarchy: only the subject area and table
            // names are quoted, while column and level names are passed unchanged.
            return sawMetadataService.describeLevel(StringUtil.doubleQuote(subjectAreaName), StringUtil.doubleQuote(tableName), columnName,
                    levelName, sessionId);
        } catch (Exception e) {
            this.handleException(SAWServicesHelper.getException(e));
            return null;
        }
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs#getPresentationTreeModel(RPDMetadataSvsOpts)
     */
    public TreeModel<MetadataObjDefn> getPresentationTreeModel(RPDMetadataSvsOpts opts) throws BISvsException {
        try {
            // Construct managed model...
            MetadataTreeModel treeModel = new MetadataTreeModel();
            // The model itself stays marked not loaded; only the root folder is marked loaded, at
            // the end, once its children are attached.
            treeModel.setLoaded(false);

            // Set root...
            String rootName = JBIPSSvsBundle.get("MD_CATALOG_ROOT");
            // The root is built as a FolderDefn, which is why the cast before setLoaded holds.
            TreeNode root = new FolderDefn("/", rootName);
            root.setHidden(true);
            treeModel.setRoot(root);

            // Get subject areas...
            List<SubjectArea> subjectAreas = this.getSubjectAreas(opts);

            // Add subject areas to root...
            for (SubjectArea subjectArea : subjectAreas) {
                // Each child arrives filled or unfilled exactly as getSubjectAreas left it,
                // depending on opts.lazy.
                root.addChild(subjectArea);
            }
            ((FolderDefn) root).setLoaded(true);
            return treeModel;
        } catch (Exception e) {
            this.handleException(SAWServicesHelper.getException(e));
            return null;
        }
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs#getPresentationTreeModel(String, RPDMetadataSvsOpts)
     */
    public TreeModel<MetadataObjDefn> getPresentationTreeModel(String subjectAreaName, RPDMetadataSvsOpts opts) throws BISvsException {
        try {
            // Construct managed model...
            MetadataTreeModel treeModel = new MetadataTreeModel();
            treeModel.setLoaded(false);

            // Set root...
            String rootName = JBIPSSvsBundle.get("MD_CATALOG_ROOT");
            TreeNode root = new FolderDefn("/", rootName);
            root.setHidden(true);
            treeModel.setRoot(root);

            // Laziness is forced off so the requested subject area always arrives with its tables.
            // Example: lazy true with nonLazyDepth 2 becomes lazy false with depth 0, which asks
            // for INCLUDE_TABLES and fills only that level; lazy false with depth 2 keeps depth 2
            // and also asks for columns.
            RPDMetadataSvsOpts adjustedOpts;
            if (opts == null) {
                adjustedOpts = new RPDMetadataSvsOpts();
            } else {
                adjustedOpts = opts.clone(); // respect input options
                if (opts.lazy && opts.nonLazyDepth > 0) {
                    // need to make sure we also at least retrieve from the requested subject area
                    adjustedOpts.nonLazyDepth = 0;
                }
            }
            adjustedOpts.lazy = false;
            SubjectArea subjectArea = this.getSubjectArea(subjectAreaName, adjustedOpts);

            // Add subject areas to root...
            root.addChild(subjectArea);
            // Unlike the overload for all subject areas, this one does not mark the root folder as
            // loaded.
            return treeModel;
        } catch (Exception e) {
            this.handleException(SAWServicesHelper.getException(e));
            return null;
        }
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs#getPresentationTreeModel(List<String>, RPDMetadataSvsOpts)
     */
    public TreeModel<MetadataObjDefn> getPresentationTreeModel(List<String> subjectAreaNames, RPDMetadataSvsOpts opts) throws BISvsException {
        try {
            // Construct managed model...
            MetadataTreeModel treeModel = new MetadataTreeModel();
            treeModel.setLoaded(false);

            // Set root...
            String rootName = JBIPSSvsBundle.get("MD_CATALOG_ROOT");
            TreeNode root = new FolderDefn("/", rootName);
            root.setHidden(true);
            treeModel.setRoot(root);

            // Same adjustment as the single-name overload; the one adjusted object is reused for
            // every name in the list.
            RPDMetadataSvsOpts adjustedOpts;
            if (opts == null) {
                adjustedOpts = new RPDMetadataSvsOpts();
            } else {
                adjustedOpts = opts.clone(); // respect input options
                if (opts.lazy && opts.nonLazyDepth > 0) {
                    // need to make sure we also at least retrieve from the requested subject area
                    adjustedOpts.nonLazyDepth = 0;
                }
            }
            adjustedOpts.lazy = false;
            // One describeSubjectArea call per name, and children are added in list order; a
            // repeated name is fetched and added again. A failure on any name ends the whole call
            // through handleException.
            for (String subjectAreaName : subjectAreaNames) {
                SubjectArea subjectArea = this.getSubjectArea(subjectAreaName, adjustedOpts);

                // Add subject area to root...
                root.addChild(subjectArea);
            }
            return treeModel;
        } catch (Exception e) {
            this.handleException(SAWServicesHelper.getException(e));
            return null;
        }
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.fwk.service.BISvsImpl#shutdown()
     */
    @Override
    public boolean shutdown() throws BISvsException {
        try {
            // If the base class reports that it did not shut down, the shared SAW helper is left
            // running and false is returned.
            boolean shutdown = super.shutdown();
            if (!shutdown) {
                return shutdown;
            }
            // SAWServicesHelper is called statically, so this shutdown acts on helper state that
            // every caller of that helper shares.
            SAWServicesHelper.shutdown();
            logger.info("RPD Metadata Service shutdown"); //NON-NLS
            return true;
        } catch (Exception e) {
            // Errors here bypass handleException, so no RPD metadata error code is added.
            BISvsException.throwException(e, logger);
            return false;
        }
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs#loadPresentationColumns(java.lang.String)
     */
    public Map<String, PresentationColumn> loadPresentationColumns(String catalogPath) throws BISvsException {
        // Null report XML means the report is identified by its catalog path alone.
        return loadPresentationColumns(catalogPath, null);
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs#loadPresentationColumns(java.lang.String, java.lang.String)
     */
    public Map<String, PresentationColumn> loadPresentationColumns(String catalogPath, String generateReportXML) throws BISvsException {

        // Stays null when anything fails before the map is created, which is what the caller gets
        // if throwException returns instead of throwing.
        Map<String, PresentationColumn> columnMap = null;
        try {
            XmlViewServiceSoap sawxmlViewService = SAWServicesHelper.getSAWXMLViewService(this.getJBIPSConnection());
            // set the report reference, either by path and/or by generatedReportXML
            ReportRef reportRef = new ReportRef();
            reportRef.setReportPath(catalogPath);
            reportRef.setReportXml(generateReportXML);
            String sessionId = BISvsManager.getContextSvs().validateSession(this.getJBIPSConnection());
            // execute and get back the rowset result
            // set QE options
            XMLQueryExecutionOptions xmlQueryExecutionOptions = new XMLQueryExecutionOptions();
            // A synchronous run returns the rowset in this same call, so it can be parsed right
            // away.
            xmlQueryExecutionOptions.setAsync(false);
            xmlQueryExecutionOptions.setUseMDFormat(false);
            xmlQueryExecutionOptions.setMaxRowsPerPage(SAW_MAX_ROWS_PER_PAGE);
            // Only the rowset string is used; its schema part, not the data rows, supplies the
            // column descriptions read below.
            String rowSet = sawxmlViewService.executeXMLQuery(reportRef, XMLQueryOutputFormat.SAW_ROWSET_SCHEMA, xmlQueryExecutionOptions,
                    new ReportParams(), sessionId).getRowset();
            if (logger.isLoggable(Level.FINEST)) {
                logger.finest("Processing rowset XML: " + rowSet); //NON-NLS
            }
            Document doc = XMLUtils.toDocFromXMLString(rowSet);
            // The "*" wildcard matches elements with the local name "element" in any namespace, so
            // every schema element declaration becomes a candidate column, and those without the
            // three required attributes are then skipped.
            NodeList columns = doc.getElementsByTagNameNS("*", SAW_XML_NODE_ELEMENT);
            int count = columns.getLength();

            // Entries are keyed by the columnID attribute; if two elements share an id, the later
            // one replaces the earlier.
            columnMap = new HashMap<String, PresentationColumn>(count);
            for (int i = 0; i < count; i++) {
                Node colNode = columns.item(i);
                String columnId = getAttributeValue(colNode, SAW_XML_ATTRIBUTE_COLID);
                String catalogPathId = getAttributeValue(colNode, SAW_XML_ATTRIBUTE_NAME);
                String typeStr = getAttributeValue(colNode, SAW_XML_ATTRIBUTE_TYPE);

                // if any of these are missing, then we will skip processing this column
                if (columnId == null || catalogPathId == null || typeStr == null) {
                    continue;
                }

                String presColName = getAttributeValue(colNode, SAW_XML_ATTRIBUTE_COLUMNHEADING);
                String aggrStr = getAttributeValue(colNode, SAW_XML_ATTRIBUTE_AGGRULE);
                String isDoubleStr = getAttributeValue(colNode, SAW_XML_ATTRIBUTE_ISDOUBLE);
                String codeSqlFormula = getAttributeValue(colNode, SAW_XML_ATTRIBUTE_CODESQLFORMULA);
                String codeDataTypeStr = getAttributeValue(colNode, SAW_XML_ATTRIBUTE_CODEDATETYPE);

                // initialize presentation column
                PresentationColumn presColumn = new PresentationColumn(catalogPathId, presColName, presColName);

                presColumn.setDataType(DataType.find(typeStr));

                AggregationRule aggrRule = AggregationRule.find(aggrStr);
                // A column counts as aggregatable exactly when its rule is anything but NONE.
                presColumn.setAggregatable(aggrRule != AggregationRule.NONE);
                presColumn.setAggrRule(aggrRule);
                // parseBoolean returns false for a missing attribute and for any text other than
                // "true", ignoring case.
                presColumn.setIsDoubleColumn(Boolean.parseBoolean(isDoubleStr));

                // An empty attribute is treated the same as a missing one, so the column keeps
                // whatever it had before.
                if (codeSqlFormula != null && !codeSqlFormula.isEmpty()) {
                    presColumn.setCodeSqlFormula(codeSqlFormula);
                }
                if (codeDataTypeStr != null && !codeDataTypeStr.isEmpty()) {
                    presColumn.setCodeDataType(DataType.find(codeDataTypeStr));
                }

                columnMap.put(columnId, presColumn);
            }
        } catch (Exception e) {
            // The catalog path is logged before the rethrow, so the log shows which report failed
            // to parse.
            logger.severe("Failed to read column data types for object: " + catalogPath); //NON-NLS
            BISvsException.throwException(e, logger);
        }
        return columnMap;
    }

    /**
     * Returns null for a null node or name, for a node without attributes (DOM returns null for
     * non-element nodes), and for a missing attribute; otherwise it returns the attribute's text.
     */
    private String getAttributeValue(Node node, String attributeName) {
        if ((node == null) || attributeName == null) {
            return null;
        }

        if (node.getAttributes() == null) {
            return null;
        }
        Node attrNode = node.getAttributes().getNamedItem(attributeName);
        if (attrNode == null) {
            return null;
        }

        return attrNode.getTextContent();
    }

    /**
     * Resolves the catalog path and column id to subject area, table and column names, then
     * describes that column with null options, so no fill happens and only the described data type
     * is returned.
     */
    public DataType getColumnDataType(String catalogPath, String columnId) throws BISvsException {
        try {
            if (catalogPath == null || catalogPath.isEmpty() || columnId == null || columnId.isEmpty()) {
                // As in the catalog-path overload of getPresentationColumn, the exception thrown
                // here reaches the outer catch and then handleException.
                BISvsException.throwException("Invalid parameter(s)", logger); //NON-NLS
                return null;
            }
            try {
                String saTableColumnArray[] = ReportUtil.getSATableColumn(catalogPath, columnId, true);
                return getPresentationColumn(saTableColumnArray[0], saTableColumnArray[1], saTableColumnArray[2], null).getDataType();
            } catch (Exception e) {
                BISvsException.throwException(SAWServicesHelper.getException(e), logger);
                return null;
            }
        } catch (Exception e) {
            this.handleException(SAWServicesHelper.getException(e));
            return null;
        }
    }

    /**
     * Wraps the single formula in a one-element list and returns the first result, or null when
     * the list call gives none. Bad input raises IllegalArgumentException rather than a service
     * exception.
     */
    @ClientVersion(2.0)
    public FormulaRPDProperties getFormulaRPDProperties(String subjectAreaName, String sqlFormula) throws BISvsException {
        if (subjectAreaName == null || subjectAreaName.isEmpty() || sqlFormula == null || sqlFormula.isEmpty()) {
            throw new IllegalArgumentException("Subject Area and/or sql formula is null or empty");
        }

        FormulaRPDProperties result = null;
        List<String> sqlList = new ArrayList<String>();
        sqlList.add(sqlFormula);
        List<FormulaRPDProperties> resultList = getFormulaRPDProperties(subjectAreaName, sqlList);
        if (resultList != null && resultList.size() > 0) {
            result = resultList.get(0);
        }

        return result;
    }

    /**
     * Builds an ad hoc report over the given subject area with one generated column per formula,
     * runs it as report XML, and reads each formula's properties back from the rowset schema.
     */
    @ClientVersion(2.0)
    public List<FormulaRPDProperties> getFormulaRPDProperties(String subjectAreaName, List<String> sqlFormulaList) throws BISvsException {
        List<FormulaRPDProperties> results = null;

        // This check is outside the try, so the IllegalArgumentException reaches the caller
        // unwrapped.
        if (subjectAreaName == null || subjectAreaName.isEmpty() || sqlFormulaList == null || sqlFormulaList.size() == 0) {
            throw new IllegalArgumentException("Subject Area and/or sql formula list is null or empty");
        }

        try {
            ReportDefn reportDefn = new ReportDefn();
            SimpleCriteriaDefn criteria = new SimpleCriteriaDefn();
            reportDefn.setCriteria(criteria);
            criteria.setSubjectArea(subjectAreaName);

            for (String sqlFormula : sqlFormulaList) {
                // Each formula gets a freshly generated column id, so the same formula listed
                // twice still produces two separate columns.
                String colName = ReportUtil.generateColumnId();
                RegularColumnDefn column = new RegularColumnDefn(colName);
                column.setFormulaString(sqlFormula);
                criteria.addColumn(column);
            }

            XmlViewServiceSoap sawxmlViewService = SAWServicesHelper.getSAWXMLViewService(this.getJBIPSConnection());
            // set the report reference by the generated report XML
            ReportRef reportRef = new ReportRef();
            // Only report XML is set, with no catalog path, so the server runs the definition
            // built above.
            reportRef.setReportXml(reportDefn.toXMLNS());
            String sessionId = BISvsManager.getContextSvs().validateSession(this.getJBIPSConnection());
            // execute and get back the rowset result
            // set QE options
            XMLQueryExecutionOptions xmlQueryExecutionOptions = new XMLQueryExecutionOptions();
            xmlQueryExecutionOptions.setAsync(false);
            xmlQueryExecutionOptions.setUseMDFormat(false);
            xmlQueryExecutionOptions.setMaxRowsPerPage(SAW_MAX_ROWS_PER_PAGE);
            String rowSet = sawxmlViewService.executeXMLQuery(reportRef, XMLQueryOutputFormat.SAW_ROWSET_SCHEMA, xmlQueryExecutionOptions,
                    new ReportParams(), sessionId).getRowset();
            if (logger.isLoggable(Level.FINEST)) {
                logger.finest("Processing rowset XML: " + rowSet); //NON-NLS
            }
            Document doc = XMLUtils.toDocFromXMLString(rowSet);
            NodeList columns = doc.getElementsByTagNameNS("*", SAW_XML_NODE_ELEMENT);
            int count = columns.getLength();

            // Results follow the order of the element nodes, and nodes without an id, name or type
            // are skipped, so there can be fewer results than formulas. Example: three formulas
            // whose rowset has three complete element nodes give three results.
            for (int i = 0; i < count; i++) {
                Node colNode = columns.item(i);

                FormulaRPDProperties result = new FormulaRPDProperties();
                // The list is created on the first element node even if that node is then skipped;
                // a rowset with no element nodes returns null rather than an empty list.
                if (results == null) {
                    results = new ArrayList<FormulaRPDProperties>();
                }

                String columnId = getAttributeValue(colNode, SAW_XML_ATTRIBUTE_COLID);
                String catalogPathId = getAttributeValue(colNode, SAW_XML_ATTRIBUTE_NAME);
                String typeStr = getAttributeValue(colNode, SAW_XML_ATTRIBUTE_TYPE);

                // if any of these are missing, then we will skip processing this column
                if (columnId == null || catalogPathId == null || typeStr == null) {
                    continue;
                }

                result.setColumnId(columnId);
                result.setDataType(DataType.find(typeStr));
                result.setSqlFormula(getAttributeValue(colNode, SAW_XML_ATTRIBUTE_SQLFORMULA));
                result.setDisplayFormula(getAttributeValue(colNode, SAW_XML_ATTRIBUTE_DISPLAYFORMULA));
                // Unlike loadPresentationColumns, this only records the rule and sets no
                // aggregatable flag.
                result.setAggrRule(AggregationRule.find(getAttributeValue(colNode, SAW_XML_ATTRIBUTE_AGGRULE)));
                result.setTableHeading(getAttributeValue(colNode, SAW_XML_ATTRIBUTE_TABLEHEADING));
                result.setColumnHeading(getAttributeValue(colNode, SAW_XML_ATTRIBUTE_COLUMNHEADING));
                result.setIsDoubleColumn(Boolean.parseBoolean(getAttributeValue(colNode, SAW_XML_ATTRIBUTE_ISDOUBLE)));

                String codeSqlFormula = getAttributeValue(colNode, SAW_XML_ATTRIBUTE_CODESQLFORMULA);
                String codeDataTypeStr = getAttributeValue(colNode, SAW_XML_ATTRIBUTE_CODEDATETYPE);
                if (codeSqlFormula != null && !codeSqlFormula.isEmpty()) {
                    result.setCodeSqlFormula(codeSqlFormula);
                }
                if (codeDataTypeStr != null && !codeDataTypeStr.isEmpty()) {
                    result.setCodeDataType(DataType.find(codeDataTypeStr));
                }

                results.add(result);
            }
        } catch (Exception e) {
            // Errors go straight to throwException, without the RPD metadata code that
            // handleException adds.
            BISvsException.throwException(e, logger);
        }

        return results;
    }

    /**
     * Rethrows the given exception as a service exception, adding the RPD metadata
     * error code when it carries none.
     */
    protected void handleException(Exception e) throws BISvsException {
        if (e instanceof BISvsException) {
            // An exception that already has a code is passed through with that code; otherwise,
            // and for every non-service exception, the RPD metadata code and message are attached.
            if (((BISvsException) e).hasCode()) {
                BISvsException.throwException(e, logger);
            } else {
                BISvsException.throwException(e, SvsMessage.RPDMETADATA_SVS_ERROR.getCodeAndMessage(), logger);
            }
        } else {
            BISvsException.throwException(e, SvsMessage.RPDMETADATA_SVS_ERROR.getCodeAndMessage(), logger);
        }
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs#getSubjectAreaChildTables(java.lang.String, RPDMetadataSvsOpts)
     */
    public List<PresentationTable> getSubjectAreaChildTables(String subjectAreaName, RPDMetadataSvsOpts opts) throws BISvsException {
        try {
            // Same adjustment as the tree-model overloads: laziness is forced off, and a lazy
            // request with a positive depth drops to depth 0, so the subject area is always
            // fetched with its tables.
            RPDMetadataSvsOpts adjustedOpts = opts == null ? new RPDMetadataSvsOpts() : opts.clone(); // respect input options
            adjustedOpts.lazy = false;
            if (opts != null && opts.lazy && opts.nonLazyDepth > 0) {
                // need to make sure we also at least retrieve from the requested parent object
                adjustedOpts.nonLazyDepth = 0;
            }
            // getTables reads the children that fill attached to the subject area that was just
            // fetched.
            return this.getSubjectArea(subjectAreaName, adjustedOpts).getTables();
        } catch (Exception e) {
            this.handleException(SAWServicesHelper.getException(e));
            return null;
        }
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs#getPresentationTableChildColumns(java.lang.String, java.lang.String, RPDMetadataSvsOpts)
     */
    public List<PresentationColumn> getPresentationTableChildColumns(String subjectAreaName, String presentationTableName,
            RPDMetadataSvsOpts opts) throws BISvsException {
        try {
            // Forcing laziness off makes getPresentationTable ask for INCLUDE_COLUMNS and fill, so
            // the table arrives with its child columns. A lazy request with a positive depth drops
            // to depth 0.
            RPDMetadataSvsOpts adjustedOpts = opts == null ? new RPDMetadataSvsOpts() : opts.clone(); // respect input options
            adjustedOpts.lazy = false;
            if (opts != null && opts.lazy && opts.nonLazyDepth > 0) {
                // need to make sure we also at least retrieve from the requested parent object
                adjustedOpts.nonLazyDepth = 0;
            }
            return this.getPresentationTable(subjectAreaName, presentationTableName, adjustedOpts).getChildColumns();
        } catch (Exception e) {
            this.handleException(SAWServicesHelper.getException(e));
            return null;
        }
    }
}
