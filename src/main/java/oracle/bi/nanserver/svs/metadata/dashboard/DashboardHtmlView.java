package oracle.bi.nanserver.svs.metadata.dashboard;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;

@ClientModel
@ClientModelAlias("IDashboardHtmlView")
public interface DashboardHtmlView {
    /**
     * Get html
     * @return DashboardHtmlViewDefn.HTML object
     */
    public DashboardHtmlViewDefn.HTML getHtml();
    
    /**
     * Set the HTML
     * @param html
     */
    public void setHtml(DashboardHtmlViewDefn.HTML html);

    
}
