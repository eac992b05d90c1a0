// Stand-in for the outside chart library's tooltip callback: lets the caller replace the tooltip of a drawn part.
package oracle.dss.graph;

import oracle.dss.dataView.ComponentHandle;

public interface CustomToolTipCallback
{
  String getToolTipText(String tooltipText, ComponentHandle handle);
}
