// Stand-in for the outside chart library's GraphFont: a font with colour and underline; keeps what is set and hands it back.
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.util.ChartCanvas;
import oracle.dss.util.PropertyBag;

public class GraphFont extends PropertyBag
{
  public GraphFont()
  {
  }

  public Font getFont()
  {
    return getFont("font", ChartCanvas.DEFAULT_FONT);
  }

  public void setFont(Font font)
  {
    setProperty("font", font);
  }

  public Color getGraphFontColor()
  {
    return getColor("fontColor", Color.BLACK);
  }

  public void setGraphFontColor(Color color)
  {
    setProperty("fontColor", color);
  }

  public void setUnderline(boolean underline)
  {
    setProperty("underline", underline);
  }
}
