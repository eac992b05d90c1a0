// Stand-in for the outside chart library's XML-writer callback: asked for ids and click properties while a graph is written as XML.
package oracle.dss.graph;

import oracle.dss.util.ChartXMLWriterCallback;

/**
 * The writer tells the callback which object it writes ({@link #setObjectID}, {@link #setSeriesIndex},
 * {@link #setGroupIndex}) and then asks for the values it puts on that object's element.
 */
public class GraphXMLWriterCallback extends ChartXMLWriterCallback
{
  private int m_series = -1;
  private int m_group = -1;
  private int m_objectID;

  public GraphXMLWriterCallback()
  {
  }

  public void setSeriesIndex(int series)
  {
    m_series = series;
  }

  public void setGroupIndex(int group)
  {
    m_group = group;
  }

  public void setObjectID(int objectID)
  {
    m_objectID = objectID;
  }

  public int getSeries()
  {
    return m_series;
  }

  public int getGroup()
  {
    return m_group;
  }

  public String getMarshallerFunctionName()
  {
    return null;
  }
}
