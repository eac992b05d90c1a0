// Stand-in for the outside chart library's common part of the graph and gauge XML-writer callbacks: the values asked for on each element written.
package oracle.dss.util;

/** Every value is none (null, false) unless a subclass gives one. */
public abstract class ChartXMLWriterCallback
{
  public String getId()
  {
    return null;
  }

  public String getCustomProperty()
  {
    return null;
  }

  public String getOnClickJavaScript()
  {
    return null;
  }

  public boolean isAutomaticNewLines()
  {
    return false;
  }
}
