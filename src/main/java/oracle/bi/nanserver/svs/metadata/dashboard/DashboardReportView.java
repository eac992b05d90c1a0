package oracle.bi.nanserver.svs.metadata.dashboard;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.svs.metadata.Report;

/**
 * A Dashboard Report View refers to a Report shown on a Dashboard Page.
 * <p>
 * The following specifies the definition of a Dashboard Report View:
 * <ul>
 * <li>Report</li>
 * <li>Path to the Report in the catalog</li>
 * <li>Caption</li>
 * </ul>
 */
@ClientModel
@ClientModelAlias("IDashboardReportView")
public interface DashboardReportView
{

    /**
     * How the Report will be displayed.
     *
     * @return String
     */
    public String getDisplay();

    /**
     * How the Report will be displayed.
     *
     * @param display (String)
     */
    public void setDisplay(String display);

    /**
     * The show view setting of the Report View.
     *
     * @return String
     */
    public String getShowView();

    /**
     * The show view setting of the Report View.
     *
     * @param showView (String)
     */
    public void setShowView(String showView);

    /**
     * The links setting of the Report View.
     *
     * @return String
     */
    public String getLinks();

    /**
     * The links setting of the Report View.
     *
     * @param links (String)
     */
    public void setLinks(String links);

    /**
     * The caption of the Report View.
     *
     * @return String
     */
    public String getCaption();

    /**
     * The caption of the Report View.
     *
     * @param caption (String)
     */
    public void setCaption(String caption);

    /**
     * The path to the report in the catalog.
     *
     * @return String
     */
    public String getPath();

    /**
     * The path to the report in the catalog.
     *
     * @param path (String)
     */
    public void setPath(String path);

    /**
     * The Report referenced in the Dashboard Report View.
     *
     * @return Report
     */
    public Report getReport();

    /**
     * The Report referenced in the Dashboard Report View.
     *
     * @param report (Report)
     */
    public void setReport(Report report);
}
