package oracle.bi.nanserver.svs.metadata.dashboard;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.svs.metadata.format.Caption;

/**
 * A link view is read and written through these accessors; the target type is defined on the
 * action link view.
 */
@ClientModel
@ClientModelAlias("IDashboardLinkView")
public interface DashboardLinkView {
    /**
     * Getter for link caption
     * @return Caption
     */
    public Caption getLinkCaption();
    
    /**
     * Setter for link caption
     * @param linkCaption
     */
    public void setLinkCaption(Caption linkCaption);
    
    /**
     * Getter for URL of image src
     * @return String
     */
    public String getImageSrc();
 
    /**
     * Setter for image src
     * @param imageSrc
     */
    public void setImageSrc(String imageSrc);
    
    /**
     * Getter for target attribute
     * @return TargetAttrType enumeration
     */
    public DashboardActionLinkViewDefn.TargetAttrType getTarget();
    
    /**
     * Setter for target
     * @param target
     */
    public void setTarget(DashboardActionLinkViewDefn.TargetAttrType target);
    
    /**
     * Getter for link view type
     * @return LinkViewType
     */
    public DashboardLinkViewDefn.LinkViewType getLinkViewType();
    
    /**
     * Setter for link view type
     * @param linkViewType
     */
    public void setLinkViewType(DashboardLinkViewDefn.LinkViewType linkViewType);
    
    /**
     * Getter for destination
     * @return String
     */
    public String getDestination();
    
    /**
     * Setter for destination
     * @param destination
     */
    public void setDestination(String destination);
    
    /**
     * Getter for layout
     * @return LayoutType
     */
    public DashboardLinkViewDefn.LayoutType getLayout();
    
    /**
     * Setter for layout
     * @param layout
     */
    public void setLayout(DashboardLinkViewDefn.LayoutType layout);
    
    /**
     * Getter for name
     * @return String
     */
    public String getName();
    
    /**
     * Setter for name
     * @param name
     */
    public void setName(String name);
    
    /**
     * Indicates if link is used in the brief book
     * @return True if link used in brief book
     */
    public boolean isBriefBookLink();
    
    /**
     * Setter for brief book link
     * @param briefBookLink
     */
    public void setBriefBookLink(boolean briefBookLink);
    
    /**
     * Indicates if editor name is to be shown
     * @return True if editor name is shown
     */
    public boolean isShowEditorName();
    
    /**
     * Setter for show editor name value
     * @param showEditorName
     */
    public void setShowEditorName(boolean showEditorName);
    
}
