// Stand-in for the outside data-view library's ScatterDataComponentHandle: a scatter marker at one series and group.
package oracle.dss.dataView;

public class ScatterDataComponentHandle extends DataComponentHandle
{
  public ScatterDataComponentHandle(String name, int series, int group)
  {
    super(name, series, group);
  }
}
