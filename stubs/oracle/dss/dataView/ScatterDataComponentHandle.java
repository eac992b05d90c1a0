// Stand-in for the outside data-view library's ScatterDataComponentHandle: a scatter marker at one series and group.
package oracle.dss.dataView;

public class ScatterDataComponentHandle extends DataComponentHandle
{
  public ScatterDataComponentHandle(String name, int series, int group)
  {
    super(name, series, group);
  }

  /** The data column of the item: the grid column of its x value (an x and a y column per group). */
  public int getColumn()
  {
    return getGroup() * 2;
  }
}
