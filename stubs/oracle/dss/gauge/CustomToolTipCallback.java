// Stand-in for the outside gauge library's tooltip callback: lets the caller replace the tooltip of a gauge part.
package oracle.dss.gauge;

import oracle.dss.dataView.ComponentHandle;

public interface CustomToolTipCallback
{
  String getToolTipText(String tooltipText, ComponentHandle handle);
}
