// Stand-in for the outside spark-chart library's data item: one value of a spark chart (null for a gap).
package oracle.dss.sparkChart;

public class SparkItem
{
  private final Double m_value;

  public SparkItem(Double value)
  {
    m_value = value;
  }

  public Double getValue()
  {
    return m_value;
  }
}
