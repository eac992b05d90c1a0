// Stand-in for the outside chart library's series settings, indexed by series; keeps what is set and hands it back.
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.PropertyBag;
import oracle.dss.util.SeriesOutOfRangeException;

/**
 * One item per series index. An index below zero or at or past the graph's series object count
 * throws {@link SeriesOutOfRangeException}.
 */
public class Series extends PropertyBag
{
  /** Colours a series has until one is set. */
  static final Color[] DEFAULT_COLORS = {
    new Color(0x33, 0x66, 0x99), new Color(0xcc, 0x66, 0x33), new Color(0x66, 0x99, 0x33), new Color(0x99, 0x33, 0x66),
    new Color(0x33, 0x99, 0x99), new Color(0xcc, 0x99, 0x33), new Color(0x66, 0x33, 0x99), new Color(0x99, 0x99, 0x99),
    new Color(0x00, 0x66, 0x33), new Color(0xcc, 0x33, 0x33), new Color(0x33, 0x33, 0x66), new Color(0x99, 0x66, 0x00)
  };

  private final CommonGraph m_graph;

  Series(CommonGraph graph)
  {
    m_graph = graph;
  }

  private PropertyBag item(int index) throws SeriesOutOfRangeException
  {
    if (index < 0 || index >= m_graph.getSeriesObjectCount())
      throw new SeriesOutOfRangeException("Series index " + index + " is out of range (0.."
                                          + (m_graph.getSeriesObjectCount() - 1) + ")");
    return child("Series#" + index, new PropertyBag());
  }

  /** The settings of a series for drawing, without a range check; an empty bag when none were set. */
  PropertyBag peek(int index)
  {
    PropertyBag b = getChild("Series#" + index);
    return b == null ? new PropertyBag() : b;
  }

  Color colorOf(int index)
  {
    return peek(index).getColor("color", DEFAULT_COLORS[Math.floorMod(index, DEFAULT_COLORS.length)]);
  }

  public Color getColor(int index) throws SeriesOutOfRangeException
  {
    item(index);
    return colorOf(index);
  }

  public void setColor(Color color, int index) throws SeriesOutOfRangeException
  {
    item(index).setProperty("color", color);
  }

  public Color getBorderColor(int index) throws SeriesOutOfRangeException
  {
    return item(index).getColor("borderColor", colorOf(index).darker());
  }

  public void setBorderColor(Color color, int index) throws SeriesOutOfRangeException
  {
    item(index).setProperty("borderColor", color);
  }

  public boolean isBorderTransparent(int index) throws SeriesOutOfRangeException
  {
    return item(index).getBoolean("borderTransparent", false);
  }

  public void setBorderTransparent(boolean transparent, int index) throws SeriesOutOfRangeException
  {
    item(index).setProperty("borderTransparent", transparent);
  }

  public Color getDefaultMarkerColor()
  {
    return getColor("defaultMarkerColor", null);
  }

  public void setDefaultMarkerColor(Color color)
  {
    setProperty("defaultMarkerColor", color);
  }

  public Color getMarkerColor(int index) throws SeriesOutOfRangeException
  {
    Color def = getDefaultMarkerColor();
    return item(index).getColor("markerColor", def != null ? def : colorOf(index));
  }

  public void setMarkerColor(Color color, int index) throws SeriesOutOfRangeException
  {
    item(index).setProperty("markerColor", color);
  }

  public void setMarkerShape(int shape, int index) throws SeriesOutOfRangeException
  {
    item(index).setProperty("markerShape", shape);
  }

  /** 0 default, 1 bar, 2 line, 3 area, 4 marker. */
  public int getMarkerType(int index) throws SeriesOutOfRangeException
  {
    return item(index).getInt("markerType", 0);
  }

  public void setMarkerType(int type, int index) throws SeriesOutOfRangeException
  {
    item(index).setProperty("markerType", type);
  }

  public void setLineStyle(int style, int index) throws SeriesOutOfRangeException
  {
    item(index).setProperty("lineStyle", style);
  }

  public void setLineWidth(int width, int index) throws SeriesOutOfRangeException
  {
    item(index).setProperty("lineWidth", width);
  }

  public void setPieSliceExplode(int explode, int index) throws SeriesOutOfRangeException
  {
    item(index).setProperty("pieSliceExplode", explode);
  }

  /** 0 hidden, anything else shown. */
  public void setVisibility(int visibility, int index) throws SeriesOutOfRangeException
  {
    item(index).setProperty("visibility", visibility);
  }

  public boolean isAssignedToY2(int index) throws SeriesOutOfRangeException
  {
    return item(index).getBoolean("assignedToY2", false);
  }

  public void setAssignedToY2(boolean assigned, int index) throws SeriesOutOfRangeException
  {
    item(index).setProperty("assignedToY2", assigned);
  }
}
