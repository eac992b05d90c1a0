package oracle.bi.nanserver.svs.metadata.clipboard;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Represents the sawcl:reportTitle element which is just a 
 * string containing the name of the report.
 */
@ClientModel
public class ClipboardReportTitleDefn extends AbstractXMLizable<ClipboardReportTitleDefn> implements Externalizable
{
  /**
   * Text content of the reportTitle element. It stays null until parsed or set.
   */
  private String title;

  /**
   * A simple getter.
   * @return returns the title of this clipboard
   */
  public String getTitle()
  {
    return title;
  }

  /**
   * A simple setter.
   * @param title sets the title of this clipboard
   */
  public void setTitle(String title)
  {
    this.title = title;
  }

  /**
   * Clipboard report title XML looks like:
   * 
   * <pre>
   * {@code
   * <sawcl:reportTitle>Report</sawcl:reportTitle>
   * }
   * </pre>
   */
  public ClipboardReportTitleDefn fromXML(XMLStreamReader reader) throws XMLStreamException
  {
    // Attributes are read before the text, while the reader is still on the start tag.
    fromXMLAttributes(reader);
    // Reads the text up to the reportTitle closing tag, so the parent's loop never sees that tag.
    this.title = XMLUtils.fromXMLString(reader, "reportTitle");
    return this;
  }

  /**
   * Hashes the title, or 0 when it is null, together with the superclass hash, consistent with
   * equals.
   */
  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + (title == null ? 0 : title.hashCode());
    return result;
  }

  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    ClipboardReportTitleDefn other = (ClipboardReportTitleDefn) obj;
    if (title == null)
    {
      if (other.title != null)
        return false;
    }
    else if (!title.equals(other.title))
      return false;
    return true;
  }
  
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  
  /**
   * The title is read before the superclass fields, mirroring writeExternal.
   */
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    title = (String)Serializer.readObject(in, false);
    super.readExternal(in);
  }

  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, title, false);
    super.writeExternal(out);
  }

}
