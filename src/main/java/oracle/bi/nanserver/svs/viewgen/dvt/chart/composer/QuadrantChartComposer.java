package oracle.bi.nanserver.svs.viewgen.dvt.chart.composer;

import java.awt.Color;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BubbleDataModelAdapter;
import oracle.bi.nanserver.svs.datamodel.dvt.ScatterDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.ChartSelections;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.ReferenceObject;

/**
 * This is used for quadrant charts.
 * 
 */
public class QuadrantChartComposer extends XYChartComposer
{

  public QuadrantChartComposer()
  {
    super();
  }

  /**
   * @param graph
   * @param cvDefn
   * @param cubeDataModel
   */
  public QuadrantChartComposer(CommonGraph graph, BaseGraphViewDefn cvDefn,
      CubeDataModel cubeDataModel) throws BISvsException
  {
    super(graph, cvDefn, cubeDataModel);
  }

  /**
   * {@inheritDoc}
   * 
   * @throws BISvsException
   * 
   * @see oracle.bi.nanserver.svs.viewgen.dvt.chart.composer.BaseChartComposer#initDataSource()
   */
  @Override
  protected void initDataSource() throws BISvsException
  {
    // The adapter type must match the graph type chosen in setChartSpecificProperties, since both
    // depend on the same Z measure test.
    if (isBubbleBasedQuadrant())
    {
      m_dataSource = new BubbleDataModelAdapter(m_cubeDataModel, m_cvDefn.getSelections()
          .getMeasureColumns());
    }
    else
    {
      m_dataSource = new ScatterDataModelAdapter(m_cubeDataModel, m_cvDefn.getSelections()
          .getMeasureColumns());
    }
  }

  /**
   * {@inheritDoc}
   * 
   * @see oracle.bi.nanserver.svs.viewgen.dvt.chart.composer.BaseChartComposer#setChartSpecificProperties()
   */
  @Override
  protected void setChartSpecificProperties()
  {
    // A bubble based quadrant chart uses the bubble graph type
    // and hides the default quadrant line.
    if (isBubbleBasedQuadrant())
    {
      m_graph.setGraphType(89);
      // The bubble graph draws its own quadrant line, which would duplicate the threshold lines
      // added below.
      m_graph.getQuadrantLine().setVisible(false);
    }
    else
    {
      m_graph.setGraphType(61);
    }

    // Hide the major and minor ticks and the tick labels.
    m_graph.getX1MajorTick().setTickStyle(6);
    m_graph.getX1MinorTick().setTickStyle(6);
    m_graph.getY1MajorTick().setTickStyle(6);
    m_graph.getY1MinorTick().setTickStyle(6);
    m_graph.getX1TickLabel().setVisible(false);
    m_graph.getY1TickLabel().setVisible(false);
    // Clears existing reference objects before the quadrant and border threshold lines are added,
    // so repeated calls do not stack lines.
    m_graph.destroyReferenceObjects(87);
    _setDefaultQuadrantLines();

    // These gray lines at the axis maximum are added after the midpoint lines and close the top
    // and right edges of the plot.
    setThresholdLine(41, m_graph.getX1Axis().getAxisMaxValue(),
        Color.GRAY, 1, false);
    setThresholdLine(46, m_graph.getY1Axis().getAxisMaxValue(),
        Color.GRAY, 1, false);
  }

  @Override
  protected boolean isLegendVisibleByDefault(int numSeries, int numGroups)
  {
    // Legend appears by default only above two series or one group, matching the scatter composer.
    if (numSeries > 2 || numGroups > 1)
    {
      return true;
    }
    return false;
  }

  /**
   * Checks to see if quadrant chart is bubble or not
   */
  private boolean isBubbleBasedQuadrant()
  {
    boolean isBubbleQuadrant = false;
    // Any measure column of type Z makes it a bubble quadrant; the loop does not stop at the first
    // match.
    for (ChartSelections.MeasureColumn mCol : m_cvDefn.getSelections().getMeasureColumns())
    {
      if (mCol.measureType.equals(ChartSelections.MeasureType.Z))
      {
        isBubbleQuadrant = true;
      }
    }
    return isBubbleQuadrant;
  }

  /**
   * This method is used to set default quadrant lines in the middle of both axes.
   */
  private void _setDefaultQuadrantLines()
  {
    // Placement must be computed first so the axis min and max reflect the data before the
    // midpoints are taken.
    m_graph.calculatePlacement();
    double xMinValue = m_graph.getX1Axis().getAxisMinValue();
    double xMaxValue = m_graph.getX1Axis().getAxisMaxValue();
    double xLengthValue = xMaxValue - xMinValue;
    // Midpoint of the axis, for example min 0 and max 200 gives a line at 100.
    double xQuadrantValue = xMinValue + (xLengthValue / 2);

    double yMinValue = m_graph.getY1Axis().getAxisMinValue();
    double yMaxValue = m_graph.getY1Axis().getAxisMaxValue();
    double yLengthValue = yMaxValue - yMinValue;
    double yQuadrantValue = yMinValue + (yLengthValue / 2);

    // Semi-transparent blue (alpha 100 of 255) and width 2 set the quadrant lines apart from the
    // gray border lines.
    setThresholdLine(41, xQuadrantValue, new Color(0, 0, 255, 100),
        2, false);
    setThresholdLine(46, yQuadrantValue, new Color(0, 0, 255, 100),
        2, false);
  }

  /**
   * Sets the quadrant lines for the XY, Scatter and Bubbl.
   * 
   * @param type
   *          is the xy association indentifying what axis is to apply the threshold line
   * @param value
   *          is the location, in data units, for the threshold line
   * @param color
   *          is the color
   * @param width
   *          defines the thickness of threshold line
   */
  protected void setThresholdLine(int type, double value, Color color, int width,
      boolean isDisplayedInLegend)
  {

    ReferenceObject obj;
    obj = m_graph.createReferenceObject();
    // Force the type to manual
    obj.setType(0);
    obj.setLineValue(value);
    obj.setLineWidth(width);
    obj.setColor(color);
    obj.setDisplayedInLegend(isDisplayedInLegend);
    // Only types 41 and 46 get an association and text; any other value leaves the reference
    // object created but unassociated.
    switch (type)
    {

      case 41:
      {
        obj.setAssociation(41);
        obj.setText("X1 Threshold Line : " + value);
        break;
      }
      case 46:
      {
        obj.setAssociation(46);
        obj.setText("Y1 Threshold Line : " + value);
        break;
      }
    }
  }

}
