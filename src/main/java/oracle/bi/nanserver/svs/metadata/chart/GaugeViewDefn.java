/*
 * Defines a gauge chart view. Every constructor ends in the two-argument one, which sets the gauge
 * metadata type and attaches a new GaugeFormatSpec. During parsing, processEvent sends the
 * gaugeProperties start element to the spec's gauge description and gaugeCanvasFormat to its
 * canvas format, and reports any other start element as unhandled. The class keeps no fields of
 * its own, so serialization delegates to the superclass.
 */
package oracle.bi.nanserver.svs.metadata.chart;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;

@ClientModel
public class GaugeViewDefn extends BaseGraphViewDefn implements GaugeView, Externalizable
{
  public GaugeViewDefn ()
  {
    this (null);
  }

  public GaugeViewDefn (String name)
  {
    this (name, null);
  }

  public GaugeViewDefn (String name, String description)
  {
    super(name, description);
    
    this.type = MetadataObjDefn.Type.DVT_GAUGE_VIEW;
    this.extensibleType = MetadataObjDefn.Type.DVT_GAUGE_VIEW.toExtensibleType();
    this.formatSpec = new GaugeFormatSpec ();
  }

  @Override
  protected void processEvent (int event, XMLStreamReader xmlReader) throws XMLStreamException
  {
    if (null != formatSpec) {
      final GaugeFormatSpec gaugeFormatSpec = (GaugeFormatSpec) formatSpec;
      switch (event) {
        case XMLStreamConstants.START_ELEMENT:
            String startElementName = xmlReader.getName ().getLocalPart ();
            // The element name gaugeProperties is read by the gauge description object, not by a
            // getter with a matching name.
            if ("gaugeProperties".equals (startElementName)) {
              gaugeFormatSpec.getGaugeDescription ().fromXML (xmlReader);
            }
            else if ("gaugeCanvasFormat".equals (startElementName)) {
              gaugeFormatSpec.getGaugeCanvasFormat ().fromXML (xmlReader);
            }
            else {
              super.addUnhandledElement (startElementName, logger, getClass ().getName ());
            }

          break;
        case XMLStreamConstants.END_ELEMENT:
          break;
        default:
          break;
      }
    }
    else {
      throw new RuntimeException ("Gauge Format Specification is NULL.");
    }
  }
  
  @Override
  public String toString () {
    return(ClassUtil.toStr(this));
  }

  @Override
  public void readExternal (ObjectInput in) throws IOException, ClassNotFoundException {
    super.readExternal (in);
  }

  @Override
  public void writeExternal (ObjectOutput out) throws IOException {
    super.writeExternal (out);
  }
}
