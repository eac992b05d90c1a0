// Stand-in for the outside data-view library's CustomStyle: a style document kept as XML text.
package oracle.dss.util;

public class CustomStyle
{
  private final String m_xml;

  public CustomStyle(String xml)
  {
    m_xml = xml;
  }

  public String getXMLAsString()
  {
    return m_xml;
  }
}
