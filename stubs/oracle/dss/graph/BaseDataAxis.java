// Stand-in for the outside chart library's value axis: keeps the scale settings that are set and works out an automatic scale from the graph's data.
package oracle.dss.graph;

import oracle.dss.dataView.managers.ViewFormat;

/**
 * Minimum, maximum and major step are each either set (automatic off) or worked out from the
 * values this axis shows: rounded outward to a "nice" step of 1, 2, 2.5 or 5 times a power of ten.
 */
public class BaseDataAxis extends BaseBorderLine
{
  private final CommonGraph m_graph;

  BaseDataAxis(CommonGraph graph)
  {
    m_graph = graph;
  }

  CommonGraph getGraph()
  {
    return m_graph;
  }

  //--------------------------------------------------------------------------------------------
  // settings

  public boolean isAxisMinAutoScaled()
  {
    return getBoolean("axisMinAutoScaled", true);
  }

  public void setAxisMinAutoScaled(boolean auto)
  {
    setProperty("axisMinAutoScaled", auto);
  }

  public boolean isAxisMaxAutoScaled()
  {
    return getBoolean("axisMaxAutoScaled", true);
  }

  public void setAxisMaxAutoScaled(boolean auto)
  {
    setProperty("axisMaxAutoScaled", auto);
  }

  public boolean isAxisAutoScaledFromZero()
  {
    return getBoolean("axisAutoScaledFromZero", true);
  }

  public void setAxisAutoScaledFromZero(boolean fromZero)
  {
    setProperty("axisAutoScaledFromZero", fromZero);
  }

  /** Sets a fixed minimum; the minimum is no longer automatic. */
  public void setAxisMinValue(double value)
  {
    setProperty("axisMinValue", value);
    setAxisMinAutoScaled(false);
  }

  /** Sets a fixed maximum; the maximum is no longer automatic. */
  public void setAxisMaxValue(double value)
  {
    setProperty("axisMaxValue", value);
    setAxisMaxAutoScaled(false);
  }

  public boolean isAxisMaxLabelVisible()
  {
    return getBoolean("axisMaxLabelVisible", true);
  }

  public void setAxisMaxLabelVisible(boolean visible)
  {
    setProperty("axisMaxLabelVisible", visible);
  }

  public boolean isMajorTickStepAutomatic()
  {
    return getBoolean("majorTickStepAutomatic", true);
  }

  public void setMajorTickStepAutomatic(boolean auto)
  {
    setProperty("majorTickStepAutomatic", auto);
  }

  /** Sets a fixed major step; the step is no longer automatic. */
  public void setMajorTickStep(double step)
  {
    setProperty("majorTickStep", step);
    setMajorTickStepAutomatic(false);
  }

  public double getMinAutoMajorTickStep()
  {
    return getDouble("minAutoMajorTickStep", 0);
  }

  public void setMinAutoMajorTickStep(double step)
  {
    setProperty("minAutoMajorTickStep", step);
  }

  public void setMinorTickCount(int count)
  {
    setProperty("minorTickCount", count);
  }

  public void setMinorTickStep(double step)
  {
    setProperty("minorTickStep", step);
  }

  public void setMinorTickStepType(GraphConstants.MinorGridStepType type)
  {
    setProperty("minorTickStepType", type);
  }

  public boolean isScaledLogarithmic()
  {
    return getBoolean("scaledLogarithmic", false);
  }

  public void setScaledLogarithmic(boolean log)
  {
    setProperty("scaledLogarithmic", log);
  }

  public ViewFormat getViewFormat()
  {
    return child("ViewFormat", new ViewFormat());
  }

  //--------------------------------------------------------------------------------------------
  // scale

  public double getAxisMinValue()
  {
    return scale()[0];
  }

  public double getAxisMaxValue()
  {
    return scale()[1];
  }

  public double getMajorTickStep()
  {
    return scale()[2];
  }

  /** {min, max, major step} as drawn. */
  double[] scale()
  {
    boolean minAuto = isAxisMinAutoScaled();
    boolean maxAuto = isAxisMaxAutoScaled();
    double[] range = m_graph.dataRange(this);
    double lo = range == null ? 0 : range[0];
    double hi = range == null ? 0 : range[1];
    if (isAxisAutoScaledFromZero())
    {
      lo = Math.min(lo, 0);
      hi = Math.max(hi, 0);
    }
    if (!minAuto)
      lo = getDouble("axisMinValue", lo);
    if (!maxAuto)
      hi = getDouble("axisMaxValue", hi);
    if (hi < lo)
    {
      if (minAuto)
        lo = hi;
      else
        hi = lo;
    }

    double step = getDouble("majorTickStep", 0);
    if (isMajorTickStepAutomatic() || step <= 0)
    {
      double span = hi - lo;
      step = niceStep(span > 0 ? span / 5 : (lo != 0 ? Math.abs(lo) / 5 : 0.2));
      step = Math.max(step, getMinAutoMajorTickStep());
    }
    if (minAuto)
      lo = Math.floor(lo / step) * step;
    if (maxAuto)
      hi = Math.ceil(hi / step) * step;
    if (hi <= lo)
    {
      if (maxAuto)
        hi = lo + step;
      else if (minAuto)
        lo = hi - step;
    }
    return new double[] {lo, hi, step};
  }

  static double niceStep(double raw)
  {
    if (!(raw > 0) || Double.isInfinite(raw))
      return 1;
    double mag = Math.pow(10, Math.floor(Math.log10(raw)));
    double f = raw / mag;
    double nice = f <= 1 ? 1 : f <= 2 ? 2 : f <= 2.5 ? 2.5 : f <= 5 ? 5 : 10;
    return nice * mag;
  }
}
