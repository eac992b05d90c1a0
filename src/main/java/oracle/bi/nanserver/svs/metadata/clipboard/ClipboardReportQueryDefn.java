/*
 * Parses the reportQuery element, which holds a report definition and its labels, and returns on
 * the closing reportQuery tag. Both children are parsed by their own classes, which return at
 * their own end tags, so this loop resumes after each. Presentation metadata is passed on to the
 * report alone. Labels and report feed equals, hashCode and serialization in that order, ahead of
 * the base class state.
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
import oracle.bi.nanserver.svs.metadata.ReportDefn;
import oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs;

/**
 * Represents the sawcl:reportQuery element which describes what
 * should be pasted from the clipboard. Currently that is just
 * a single report (no dashboard or prompt).
 */
@ClientModel
public class ClipboardReportQueryDefn extends AbstractXMLizable<ClipboardReportQueryDefn> implements Externalizable
{
  private ReportDefn report;
  private ClipboardLabelsDefn labels;

  /**
   * Gets the report that this clipboard represents.
   * @return returns the report
   */
  public ReportDefn getReport()
  {
    return report;
  }

  /**
   * Sets the report that this clipboard represents
   * @param report
   */
  public void setReport(ReportDefn report)
  {
    this.report = report;
  }

  /**
   * Gets the metadata for the report that this clipboard represents.
   * @return returns the labels
   */
  public ClipboardLabelsDefn getClipboardLabels()
  {
    return labels;
  }

  /**
   * Sets the metadata for the report that this clipboard represents.
   * @param labels metadata to set
   */
  public void setClipboardLabels(ClipboardLabelsDefn labels)
  {
    this.labels = labels;
  }

  /**
   * ReportQuery XML looks like:
   * 
   * <pre>
   * {@code
   * <sawcl:reportQuery>
   *   <sawcl:labels>...</sawcl:labels>
   *   <drm:report>...</drm:report>
   * </sawcl:reportQuery>
   * }
   * </pre>
   */
  public ClipboardReportQueryDefn fromXML(XMLStreamReader reader) throws XMLStreamException
  {
    // Called with the reader already on the reportQuery start tag, as ClipboardDefn leaves it. No
    // step is taken before reading attributes.
    fromXMLAttributes(reader);

    while (reader.hasNext())
    {
      int type = reader.next();

      switch (type)
      {
        case START_ELEMENT:
          String localName = reader.getName().getLocalPart();

          // report and labels may appear in either order. Each reuses an existing instance, so a
          // repeated element is parsed again into the same object.
          if ("report".equals(localName))
          {
            if (report == null)
              report = new ReportDefn();
            report.fromXML(reader);
          }
          else if ("labels".equals(localName))
          {
            if (labels == null)
              labels = new ClipboardLabelsDefn();
            labels.fromXML(reader);
          }
          else
          {
            // Unknown elements are recorded, and their children still pass through this switch.
            super.addUnhandledElement(localName, logger, this.getClass().getName());
          }
          break;

        case END_ELEMENT:
          // Only the closing reportQuery tag ends parsing. Other end tags, including ones left by
          // an unknown element, are ignored.
          if ("reportQuery".equals(reader.getName().getLocalPart()))
            return this;
      }
    }
    throw new XMLStreamException("Invalid reportQuery XML");
  }

  /**
   * Only the report receives the service, labels are not touched, and a null report is skipped.
   */
  public void populatePresentationMetadata(RPDMetadataSvs rpdSvs) throws BISvsException
  {
    if (report != null)
      report.populatePresentationMetadata(rpdSvs);
  }

  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + (labels == null ? 0 : labels.hashCode());
    // Labels are mixed in before the report. With base hash s, label hash L and report hash R, the
    // result is 31*(31*s+L)+R, so reordering these lines changes the values.
    result = prime * result + (report == null ? 0 : report.hashCode());
    return result;
  }

  public boolean equals(Object obj)
  {
    if (obj == this)
    {
      return true;
    }
    if (!super.equals(obj))
    {
      return false;
    }
    // Requires the exact same class, so subclass instances never compare equal to this one.
    if (getClass() != obj.getClass())
    {
      return false;
    }
    ClipboardReportQueryDefn other = (ClipboardReportQueryDefn) obj;
    if (labels == null)
    {
      if (other.labels != null)
      {
        return false;
      }
    }
    else if (!labels.equals(other.labels))
    {
      return false;
    }
    if (report == null)
    {
      if (other.report != null)
      {
        return false;
      }
    }
    else if (!report.equals(other.report))
    {
      return false;
    }
    return true;
  }
  
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // Labels, then report, then base state, matching writeExternal(); a change on one side alone
    // breaks the stream.
    labels = (ClipboardLabelsDefn)Serializer.readObject(in, false);
    report = (ReportDefn)Serializer.readObject(in, false);
    super.readExternal(in);
  }

  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, labels, false);
    Serializer.writeObject(out, report, false);
    super.writeExternal(out);
  }

}
