// Stand-in for the outside gauge library's text-part base (font and colour); keeps what is set and hands it back.
package oracle.dss.gauge;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.util.ChartCanvas;
import oracle.dss.util.PropertyBag;

public class BaseText extends PropertyBag
{
  public BaseText()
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

  public Color getFontColor()
  {
    return getColor("fontColor", Color.BLACK);
  }

  public void setFontColor(Color color)
  {
    setProperty("fontColor", color);
  }

  public boolean isVisible()
  {
    return getBoolean("visible", true);
  }
}
