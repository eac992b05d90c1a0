// Stand-in for the outside gauge library's XML-writer callback: asked for ids and click properties while a gauge is written as XML.
package oracle.dss.gauge;

import oracle.dss.util.ChartXMLWriterCallback;

/**
 * The writer tells the callback which part it writes ({@link #setCompType}, {@link #setRowIndex},
 * {@link #setColumnIndex}) and then asks for the values it puts on that part's element.
 */
public class GaugeXMLWriterCallback extends ChartXMLWriterCallback
{
  private int m_row = -1;
  private int m_column = -1;
  private int m_compType;

  public GaugeXMLWriterCallback()
  {
  }

  public void setRowIndex(int row)
  {
    m_row = row;
  }

  public int getRow()
  {
    return m_row;
  }

  public void setColumnIndex(int column)
  {
    m_column = column;
  }

  public int getColumn()
  {
    return m_column;
  }

  public void setCompType(int type)
  {
    m_compType = type;
  }
}
