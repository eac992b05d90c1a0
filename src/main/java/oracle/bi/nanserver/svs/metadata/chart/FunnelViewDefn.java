/*
 * Defines a funnel chart view. Every constructor ends in the two-argument one, which sets the
 * funnel metadata type and attaches a fresh FunnelFormatSpec. While the inherited parser runs,
 * processEvent sends the funnelThresholds, funnelGoal and canvasFormat start elements to the
 * matching parts of that format spec and reports any other start element as unhandled. The class
 * keeps no state of its own, so serialization just delegates to the superclass.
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
public class FunnelViewDefn extends BaseGraphViewDefn implements FunnelView, Externalizable
{
  public FunnelViewDefn ()
  {
    this (null);
  }

  public FunnelViewDefn (String name)
  {
    this (name, null);
  }

  public FunnelViewDefn (String name, String description)
  {
    super(name, description);
    
    this.type = MetadataObjDefn.Type.DVT_FUNNEL_VIEW;
    this.extensibleType = MetadataObjDefn.Type.DVT_FUNNEL_VIEW.toExtensibleType();
    this.formatSpec = new FunnelFormatSpec ();
  }

  @Override
  protected void processEvent (int event, XMLStreamReader xmlReader) throws XMLStreamException
  {
    if (null != formatSpec) {
      final FunnelFormatSpec funnelFormatSpec = (FunnelFormatSpec) formatSpec;
      switch (event) {
        case XMLStreamConstants.START_ELEMENT:
            String startElementName = xmlReader.getName ().getLocalPart ();
            if ("funnelThresholds".equals (startElementName)) {
              funnelFormatSpec.getFunnelThresholds ().fromXML (xmlReader);
            }
            else if ("funnelGoal".equals (startElementName)) {
              funnelFormatSpec.getFunnelGoal ().fromXML (xmlReader);
            }
            else if ("canvasFormat".equals (startElementName)) {
              funnelFormatSpec.getCanvasFormat ().fromXML (xmlReader);
            }
            else {
              super.addUnhandledElement (startElementName, logger, getClass ().getName ());
            }

          break;
        // End events need no handling at this level.
        case XMLStreamConstants.END_ELEMENT:
          break;
        default:
          break;
      }
    }
    else {
      throw new RuntimeException ("Funnel Format Specification is NULL.");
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
