// Stand-in for the outside chart library's client-event handler: applies a client's scroll event to a graph.
package oracle.dss.graph;

import java.util.Map;

/**
 * Applies the event values named after the graph's own group-window settings, "startGroup" and
 * "displayGroups"; other keys and values that are not whole numbers are ignored.
 */
public class GraphEventHandler
{
  private GraphEventHandler()
  {
  }

  public static void handleEvent(CommonGraph graph, Map<String, String> event)
  {
    if (graph == null || event == null)
      return;
    Integer start = number(event.get("startGroup"));
    if (start != null)
      graph.setStartGroup(start);
    Integer count = number(event.get("displayGroups"));
    if (count != null)
      graph.setDisplayGroups(count);
  }

  private static Integer number(String s)
  {
    try
    {
      return s == null ? null : Integer.valueOf(s.trim());
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }
}
