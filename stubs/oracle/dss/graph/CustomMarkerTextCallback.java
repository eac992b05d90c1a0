// Stand-in for the outside chart library's data-label callback: lets the caller replace the text of a data label.
package oracle.dss.graph;

import oracle.dss.dataView.ComponentHandle;

public interface CustomMarkerTextCallback
{
  String getMarkerText(String origMarkerText, ComponentHandle handle);
}
