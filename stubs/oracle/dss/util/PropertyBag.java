// Stand-in for the outside chart library's property storage: keeps what is set on a chart part, hands it back, writes and reads it as XML.
package oracle.dss.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Base of every chart part of the stand-in. Each setter stores a named value; each getter reads it
 * back, also after the value came back from XML as text. Parts nest: a child is written as an
 * element inside its parent, and an indexed child (key "Name#3") as {@code <Name index="3">}.
 */
public class PropertyBag implements Cloneable
{
  private Map<String, Object> m_props = new LinkedHashMap<String, Object>();
  private Map<String, PropertyBag> m_children = new LinkedHashMap<String, PropertyBag>();

  public PropertyBag()
  {
  }

  //--------------------------------------------------------------------------------------------
  // values

  public void setProperty(String name, Object value)
  {
    if (value == null)
      m_props.remove(name);
    else
      m_props.put(name, value);
  }

  public boolean hasProperty(String name)
  {
    return m_props.containsKey(name);
  }

  public Map<String, Object> getProperties()
  {
    return Collections.unmodifiableMap(m_props);
  }

  public String getString(String name, String def)
  {
    Object v = m_props.get(name);
    return v == null ? def : toText(v);
  }

  public int getInt(String name, int def)
  {
    Object v = m_props.get(name);
    return v instanceof Number ? ((Number)v).intValue() : (int)getDouble(name, def);
  }

  public double getDouble(String name, double def)
  {
    Object v = m_props.get(name);
    if (v instanceof Number)
      return ((Number)v).doubleValue();
    if (v != null)
    {
      try
      {
        return Double.parseDouble(v.toString());
      }
      catch (NumberFormatException e)
      {
        return def;
      }
    }
    return def;
  }

  public boolean getBoolean(String name, boolean def)
  {
    Object v = m_props.get(name);
    if (v instanceof Boolean)
      return (Boolean)v;
    return v == null ? def : Boolean.parseBoolean(v.toString());
  }

  public Color getColor(String name, Color def)
  {
    Object v = m_props.get(name);
    if (v instanceof Color)
      return (Color)v;
    Color c = v == null ? null : parseColor(v.toString());
    return c == null ? def : c;
  }

  public Font getFont(String name, Font def)
  {
    Object v = m_props.get(name);
    if (v instanceof Font)
      return (Font)v;
    return v == null ? def : Font.decode(v.toString());
  }

  public Rectangle getRectangle(String name, Rectangle def)
  {
    Object v = m_props.get(name);
    if (v instanceof Rectangle)
      return new Rectangle((Rectangle)v);
    int[] n = v == null ? null : parseInts(v.toString(), 4);
    return n == null ? def : new Rectangle(n[0], n[1], n[2], n[3]);
  }

  public Dimension getDimension(String name, Dimension def)
  {
    Object v = m_props.get(name);
    if (v instanceof Dimension)
      return new Dimension((Dimension)v);
    int[] n = v == null ? null : parseInts(v.toString(), 2);
    return n == null ? def : new Dimension(n[0], n[1]);
  }

  //--------------------------------------------------------------------------------------------
  // children

  /** The child under key; made becomes it when there is none yet. */
  @SuppressWarnings("unchecked")
  public <T extends PropertyBag> T child(String key, T made)
  {
    PropertyBag c = m_children.get(key);
    if (c == null)
    {
      c = made;
      m_children.put(key, c);
    }
    return (T)c;
  }

  /** Puts the given object in as the child under key, replacing any there. */
  public void setChild(String key, PropertyBag child)
  {
    if (child == null)
      m_children.remove(key);
    else
      m_children.put(key, child);
  }

  public PropertyBag getChild(String key)
  {
    return m_children.get(key);
  }

  public void removeChild(String key)
  {
    m_children.remove(key);
  }

  /** Children whose key is "name" or "name#index", in the order they were made. */
  public List<PropertyBag> getChildren(String name)
  {
    List<PropertyBag> list = new ArrayList<PropertyBag>();
    for (Map.Entry<String, PropertyBag> e : m_children.entrySet())
    {
      if (e.getKey().equals(name) || e.getKey().startsWith(name + "#"))
        list.add(e.getValue());
    }
    return list;
  }

  /**
   * Makes the child for an element read from XML that this bag has not got yet. Indexed items are
   * plain bags; other unknown elements are skipped (null).
   */
  protected PropertyBag createChild(String key)
  {
    return key.indexOf('#') > 0 ? new PropertyBag() : null;
  }

  //--------------------------------------------------------------------------------------------
  // XML

  /** Writes this bag as one element named tag, its values as attributes, its children inside. */
  public void writeXML(XMLStreamWriter w, String tag) throws XMLStreamException
  {
    w.writeStartElement(tag);
    writeAttributes(w);
    writeContent(w);
    w.writeEndElement();
  }

  protected void writeAttributes(XMLStreamWriter w) throws XMLStreamException
  {
    for (Map.Entry<String, Object> e : m_props.entrySet())
      w.writeAttribute(e.getKey(), toText(e.getValue()));
  }

  /** True when neither this bag nor any child holds a value. */
  public boolean isEmpty()
  {
    if (!m_props.isEmpty())
      return false;
    for (PropertyBag c : m_children.values())
      if (!c.isEmpty())
        return false;
    return true;
  }

  /** Writes the children that hold values; a subclass may add more elements after them. */
  protected void writeContent(XMLStreamWriter w) throws XMLStreamException
  {
    for (Map.Entry<String, PropertyBag> e : m_children.entrySet())
    {
      if (e.getValue().isEmpty())
        continue;
      String key = e.getKey();
      int hash = key.indexOf('#');
      if (hash > 0)
      {
        w.writeStartElement(key.substring(0, hash));
        w.writeAttribute("index", key.substring(hash + 1));
        e.getValue().writeAttributes(w);
        e.getValue().writeContent(w);
        w.writeEndElement();
      }
      else
      {
        e.getValue().writeXML(w, key);
      }
    }
  }

  /**
   * Reads the element the reader stands on (START_ELEMENT) into this bag: its attributes become
   * values, known child elements are read into the children, unknown ones are skipped. Leaves the
   * reader on the matching END_ELEMENT.
   */
  public void readXML(XMLStreamReader r) throws XMLStreamException
  {
    for (int i = 0; i < r.getAttributeCount(); i++)
    {
      String name = r.getAttributeLocalName(i);
      if (!"index".equals(name))
        m_props.put(name, r.getAttributeValue(i));
    }
    while (r.hasNext())
    {
      int ev = r.next();
      if (ev == XMLStreamConstants.END_ELEMENT)
        return;
      if (ev == XMLStreamConstants.START_ELEMENT)
      {
        String key = r.getLocalName();
        String index = r.getAttributeValue(null, "index");
        if (index != null)
          key = key + "#" + index;
        PropertyBag c = m_children.get(key);
        if (c == null)
        {
          c = createChild(key);
          if (c != null)
            m_children.put(key, c);
        }
        if (c != null)
          c.readXML(r);
        else
          skip(r);
      }
    }
  }

  /** Skips the element the reader stands on, up to its END_ELEMENT. */
  public static void skip(XMLStreamReader r) throws XMLStreamException
  {
    int depth = 1;
    while (depth > 0 && r.hasNext())
    {
      int ev = r.next();
      if (ev == XMLStreamConstants.START_ELEMENT)
        depth++;
      else if (ev == XMLStreamConstants.END_ELEMENT)
        depth--;
    }
  }

  //--------------------------------------------------------------------------------------------
  // copying

  @Override
  public Object clone()
  {
    try
    {
      PropertyBag copy = (PropertyBag)super.clone();
      copy.m_props = new LinkedHashMap<String, Object>(m_props);
      copy.m_children = new LinkedHashMap<String, PropertyBag>();
      for (Map.Entry<String, PropertyBag> e : m_children.entrySet())
        copy.m_children.put(e.getKey(), (PropertyBag)e.getValue().clone());
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
      throw new IllegalStateException(e);
    }
  }

  //--------------------------------------------------------------------------------------------
  // text forms

  public static String toText(Object v)
  {
    if (v instanceof Color)
    {
      Color c = (Color)v;
      return String.format("#%02x%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue(), c.getAlpha());
    }
    if (v instanceof Font)
    {
      Font f = (Font)v;
      String style = f.isBold() ? (f.isItalic() ? "BOLDITALIC" : "BOLD") : (f.isItalic() ? "ITALIC" : "PLAIN");
      return f.getFamily() + "-" + style + "-" + f.getSize();
    }
    if (v instanceof Rectangle)
    {
      Rectangle r = (Rectangle)v;
      return r.x + "," + r.y + "," + r.width + "," + r.height;
    }
    if (v instanceof Dimension)
    {
      Dimension d = (Dimension)v;
      return d.width + "," + d.height;
    }
    if (v instanceof Enum)
      return ((Enum<?>)v).name();
    return String.valueOf(v);
  }

  /** Reads "#rrggbb" or "#rrggbbaa"; null when the text is neither. */
  public static Color parseColor(String s)
  {
    if (s == null || !s.startsWith("#") || (s.length() != 7 && s.length() != 9))
      return null;
    try
    {
      int r = Integer.parseInt(s.substring(1, 3), 16);
      int g = Integer.parseInt(s.substring(3, 5), 16);
      int b = Integer.parseInt(s.substring(5, 7), 16);
      int a = s.length() == 9 ? Integer.parseInt(s.substring(7, 9), 16) : 255;
      return new Color(r, g, b, a);
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  private static int[] parseInts(String s, int count)
  {
    String[] parts = s.split(",");
    if (parts.length != count)
      return null;
    int[] n = new int[count];
    try
    {
      for (int i = 0; i < count; i++)
        n[i] = Integer.parseInt(parts[i].trim());
    }
    catch (NumberFormatException e)
    {
      return null;
    }
    return n;
  }
}
