package oracle.bi.nanserver.svs.metadata.dashboard;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.svs.metadata.ViewContainer;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;

/**
 * A dashboard page section is a view container object within a dashboard page view. A dashboard
 * page contains one or more dashboard page sections. A dashboard page section contains one or
 * more views.
 */
@ClientModel
@ClientModelAlias("IDashboardSection")
public interface DashboardSection extends ViewContainer
{

  /**
   * By default, each view within a dashboard page section is rendered one beneath the other, in
   * a single vertical column. Setting this property causes views to be rendered in a horizontal
   * sequence, one after the other.
   * 
   * @return boolean indicating whether this section is specified to layout its contents
   *         horizontally.
   */
  boolean isHorizontalLayout();

  /**
   * The default for this property is false. If this property is set to true, the header for the
   * dashboard page section is visible. The header includes the caption and an expand/collapse
   * toggle.
   * 
   * @return boolean indicating whether this section is specified to show a header containing the
   *         caption and an expand/collapse toggle.
   */
  boolean isShowHeading();

  /**
   * The default for this property is false. If this property is set to false, the secondary
   * dashboard page for drills is opened in a new browser tab.
   * 
   * @return boolean indicating whether secondary dashboard page for drills should inline or in
   *         new browser tab.
   */
  boolean isDrillInline();
  
  /**
   * @return boolean indicating whether the section title should be shown or hidden.
   */
  boolean getShowSectionTitle();

  /**
   * @return caption for this section.  Only one caption per section is allowed.
   */
  Caption getCaption();
  
  /**
   * This property specifies whether a section is allowed to collapse or not.
   */
  boolean isCollapsible();
  
  /**
   * @return whether the section is marked as an alert section.
   */
  boolean isAlert();
  
  /**
   * Get the display format for the section heading.
   * 
   * @return {@link DisplayFormat} for the section heading or null.
   */
  DisplayFormat getHeadingDisplayFormat();
  
}
