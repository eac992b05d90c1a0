// Stand-in for the outside data-view library's BubbleDataComponentHandle: a bubble marker at one series and group.
package oracle.dss.dataView;

public class BubbleDataComponentHandle extends ScatterDataComponentHandle
{
  public BubbleDataComponentHandle(String name, int series, int group)
  {
    super(name, series, group);
  }

  /** The data column of the item: the grid column of its x value (an x, a y and a size column per group). */
  public int getColumn()
  {
    return getGroup() * 3;
  }
}
