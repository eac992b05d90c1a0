/*
 * Parses the outer clipboard element from a StAX reader into a single report-query payload and
 * returns when its closing tag arrives. It also forwards presentation metadata population to that
 * payload and serializes it ahead of the base class state. equals and hashCode combine the base
 * class result with the payload.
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
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs;

/**
 * Represents the clipboard that can be copy-pasted. 
 */
@ClientModel
public class ClipboardDefn extends AbstractXMLizable<ClipboardDefn> implements Externalizable
{
  private ClipboardReportQueryDefn reportQuery;

  /**
   * Gets the reportQuery payload of this clipboard.
   * @return returns the payload of this clipboard
   */
  public ClipboardReportQueryDefn getReportQuery()
  {
    return reportQuery;
  }

  /**
   * Sets the reportQuery payload of this clipboard.
   * @param reportQuery sets the payload of this clipboard
   */
  public void setReportQuery(ClipboardReportQueryDefn reportQuery)
  {
    this.reportQuery = reportQuery;
  }

  /**
   * Clipboard XML looks like:
   * 
   * <pre>
   * {@code
   * <sawcl:clipboard>
   *   <sawcl:reportQuery>
   *     <drm:report></drm:report>
   *   </sawcl:reportQuery>
   * </sawcl:clipboard>
   * }
   * </pre>
   */
  public ClipboardDefn fromXML(XMLStreamReader reader) throws XMLStreamException
  {
    // Unlike the nested parsers, this one advances the reader itself, so the caller must leave it
    // just before the clipboard start tag; anything else there is rejected.
    if (reader.next() != START_ELEMENT || !"clipboard".equals(reader.getName().getLocalPart()))
    {
      throw new XMLStreamException("Invalid clipboard XML");
    }
    fromXMLAttributes(reader);

    while (reader.hasNext())
    {
      int type = reader.next();

      switch (type)
      {
        case START_ELEMENT:
          String localName = reader.getName().getLocalPart();

          if ("reportQuery".equals(localName))
          {
            // An existing payload is reused and refilled. Its parser returns on the closing
            // reportQuery tag, so this loop resumes after it.
            if (reportQuery == null)
              reportQuery = new ClipboardReportQueryDefn();
            reportQuery.fromXML(reader);
          }
          else
          {
            // The children of an unknown element are not skipped. The loop meets them too, so a
            // reportQuery nested inside one would still be parsed.
            super.addUnhandledElement(localName, logger, this.getClass().getName());
          }
          break;

        case END_ELEMENT:
          if ("clipboard".equals(reader.getName().getLocalPart()))
            return this;
      }
    }
    // Reached only when the stream ends before the closing clipboard tag.
    throw new XMLStreamException("Invalid clipboard XML");
  }

  public void populatePresentationMetadata(RPDMetadataSvs rpdSvs) throws BISvsException
  {
    if (reportQuery != null)
      reportQuery.populatePresentationMetadata(rpdSvs);
  }

  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    // A null payload adds 0, giving 31 times the base hash.
    result = prime * result + (reportQuery == null ? 0 : reportQuery.hashCode());
    return result;
  }

  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (!super.equals(obj))
      return false;
    // Requires the exact same class, so objects of different classes, subclasses included, are
    // never equal.
    if (getClass() != obj.getClass())
      return false;
    ClipboardDefn other = (ClipboardDefn) obj;
    if (reportQuery == null)
    {
      if (other.reportQuery != null)
        return false;
    }
    else if (!reportQuery.equals(other.reportQuery))
      return false;
    return true;
  }
  
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // Reads the payload before the base state, mirroring writeExternal(); the two orders must
    // change together.
    reportQuery = (ClipboardReportQueryDefn)Serializer.readObject(in, false);
    super.readExternal(in);
  }

  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, reportQuery, false);
    super.writeExternal(out);
  }
}
