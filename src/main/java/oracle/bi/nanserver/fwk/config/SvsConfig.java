/*
 * Builds an SvsConfig by parsing a service configuration document with DOM. Each sv element and
 * its impl elements become one SvConfig, and the SvConfigs are kept in a map keyed by service name
 * in document order.
 */
package oracle.bi.nanserver.fwk.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The service configuration: every service name (the service interface's class name) with its
 * SvConfig. It is read from an XML file of this form:
 *
 * <pre>
 * &lt;svs&gt;
 *   &lt;sv name="oracle.bi.nanserver.svs.metadata.MetadataSvs" curVersion="1"&gt;
 *     &lt;impl version="1" class="oracle.bi.nanserver.svs.metadata.MetadataSvsImpl"/&gt;
 *   &lt;/sv&gt;
 * &lt;/svs&gt;
 * </pre>
 */
public class SvsConfig
{
  private final Map<String, SvConfig> svConfigs = new LinkedHashMap<String, SvConfig>();

  public SvsConfig()
  {
  }

  public static SvsConfig read(InputStream in) throws IOException
  {
    Document doc;
    try
    {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      // Entity references stay as nodes in the parsed tree rather than being replaced by their
      // text.
      dbf.setExpandEntityReferences(false);
      doc = dbf.newDocumentBuilder().parse(in);
    }
    catch (Exception e)
    {
      // Any parser setup or parse failure surfaces as an IOException that keeps the original
      // exception as its cause.
      throw new IOException("Unable to parse svs config", e);
    }
    SvsConfig config = new SvsConfig();
    // getElementsByTagName searches all descendants, so sv elements at any depth are picked up,
    // not only direct children of the root; the same holds for impl inside each sv.
    NodeList svs = doc.getDocumentElement().getElementsByTagName("sv");
    for (int i = 0; i < svs.getLength(); i++)
    {
      Element sv = (Element) svs.item(i);
      SvConfig svConfig = new SvConfig(sv.getAttribute("name"), sv.getAttribute("curVersion"));
      NodeList impls = sv.getElementsByTagName("impl");
      for (int j = 0; j < impls.getLength(); j++)
      {
        Element impl = (Element) impls.item(j);
        svConfig.addImplClassName(impl.getAttribute("version"), impl.getAttribute("class"));
      }
      config.addSvConfig(svConfig);
    }
    return config;
  }

  public void addSvConfig(SvConfig svConfig)
  {
    // A later SvConfig with the same name replaces the earlier one but keeps the earlier one's
    // position in iteration order.
    svConfigs.put(svConfig.getName(), svConfig);
  }

  public SvConfig getSvConfig(String name)
  {
    return svConfigs.get(name);
  }

  public Iterator<Map.Entry<String, SvConfig>> getSvConfigIterator()
  {
    return svConfigs.entrySet().iterator();
  }
}
