/*
 * Reads and writes a section heading element whose only content is an optional display format.
 * fromXML is called with the reader on the heading's start tag and reads forward, parsing a
 * displayFormat child and returning at the closing tag; toXML writes the element back with the
 * format if one is set.
 */
package oracle.bi.nanserver.svs.metadata.dashboard;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;

@ClientModel(false)
public class SectionHeadingDefn extends AbstractXMLizable<SectionHeadingDefn> {
  private DisplayFormat displayFormat;

  public DisplayFormat getDisplayFormat() {
    return displayFormat;
  }

  public void setDisplayFormat(DisplayFormat displayFormat) {
    this.displayFormat = displayFormat;
  }

  @Override
  public SectionHeadingDefn fromXML(XMLStreamReader xmlStreamReader) throws XMLStreamException {
    while (xmlStreamReader.hasNext()) {
      switch (xmlStreamReader.next()) {
        case XMLStreamReader.START_ELEMENT:
          String elemName = xmlStreamReader.getName().getLocalPart();
          // A later displayFormat child replaces an earlier one, and any other element name is
          // passed over without being stored.
          if ("displayFormat".equals(elemName)) {
            displayFormat = new DisplayFormat();
            displayFormat.fromXML(xmlStreamReader);
          }
          break;
        case XMLStreamReader.END_ELEMENT:
          // Running out of input before this end tag reaches the exception below.
          if ("sectionHeading".equals(xmlStreamReader.getName().getLocalPart())) {
            return this;
          }
          break;
      }
    }
    throw new XMLStreamException("Invalid Section Heading XML document");
  }

  @Override
  public String toXML() throws XMLStreamException {
    StringBuilder xml = new StringBuilder();
    xml.append("<sawd:sectionHeading>");

    // With no format the result is an empty element, <sawd:sectionHeading></sawd:sectionHeading>.
    if (displayFormat != null) {
      xml.append(displayFormat.toXML());
    }

    xml.append("</sawd:sectionHeading>");
    return xml.toString();
  }
}
