/*
 * Parses the labels element, whose only known child is a report title, and keeps that title as a
 * nested object. Parsing starts on the labels start tag and stops at its matching end tag. The
 * title also takes part in equals, hashCode and Externalizable serialization, each layered over
 * the base class.
 */
package oracle.bi.nanserver.svs.metadata.clipboard;

import static javax.xml.stream.XMLStreamConstants.END_ELEMENT;
import static javax.xml.stream.XMLStreamConstants.START_ELEMENT;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Represents the sawcl:labels element which gives information about
 * the clipboard that can be copy-pasted. 
 */
@ClientModel
public class ClipboardLabelsDefn extends AbstractXMLizable<ClipboardLabelsDefn> implements Externalizable
{
  private ClipboardReportTitleDefn reportTitle;

  /**
   * A simple getter.
   * @return returns the title of this clipboard
   */
  public ClipboardReportTitleDefn getReportTitle()
  {
    return reportTitle;
  }

  /**
   * A simple setter.
   * @param reportTitle sets the title of this clipboard
   */
  public void setReportTitle(ClipboardReportTitleDefn reportTitle)
  {
    this.reportTitle = reportTitle;
  }

  /**
   * Clipboard labels XML looks like:
   * 
   * <pre>
   * {@code
   * <sawcl:labels>
   *   <sawcl:reportTitle>Report</sawcl:reportTitle>
   * </sawcl:labels>
   * }
   * </pre>
   */
  public ClipboardLabelsDefn fromXML(XMLStreamReader reader) throws XMLStreamException
  {
    // Does not advance first: it expects the reader already on the labels start tag, where the
    // caller that matched that tag leaves it, so attributes are read from that tag.
    fromXMLAttributes(reader);

    while (reader.hasNext())
    {
      int type = reader.next();

      switch (type)
      {
        case START_ELEMENT:
          String localName = reader.getName().getLocalPart();

          if ("reportTitle".equals(localName))
          {
            // An existing title object is reused, so a repeated reportTitle element overwrites the
            // same instance.
            if (reportTitle == null)
              reportTitle = new ClipboardReportTitleDefn();
            reportTitle.fromXML(reader);
          }
          else
          {
            // Children of an unknown element are not skipped, so the loop examines each of them as
            // well.
            super.addUnhandledElement(localName, logger, this.getClass().getName());
          }
          break;

        case END_ELEMENT:
          // Only the closing labels tag ends parsing; any other end tag is passed over.
          if ("labels".equals(reader.getName().getLocalPart()))
            return this;
      }
    }
    // Reached when the stream runs out before the closing labels tag.
    throw new XMLStreamException("Invalid sawcl:labels XML");
  }

  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    // With no title the result is 31 times the base hash.
    result = prime * result + (reportTitle == null ? 0 : reportTitle.hashCode());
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
    ClipboardLabelsDefn other = (ClipboardLabelsDefn) obj;
    if (reportTitle == null)
    {
      if (other.reportTitle != null)
        return false;
    }
    else if (!reportTitle.equals(other.reportTitle))
      return false;
    return true;
  }
  
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // The title comes before the base state, in the order writeExternal() writes it.
    reportTitle = (ClipboardReportTitleDefn)Serializer.readObject(in, false);
    super.readExternal(in);
  }

  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, reportTitle, false);
    super.writeExternal(out);
  }

}
