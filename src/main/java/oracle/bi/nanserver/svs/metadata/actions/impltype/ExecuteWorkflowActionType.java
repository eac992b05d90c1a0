/*
 * Names the workflow an action runs, taken from one required "workflow" attribute and sent across
 * the remoting Serializer. ImplementationType creates it for the type name
 * "executeWorkflowActionType". Externalized state must be written and read in the same order:
 * workflow first, then the superclass state.
 */
package oracle.bi.nanserver.svs.metadata.actions.impltype;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class ExecuteWorkflowActionType extends ImplementationType implements Externalizable
{
  /**
   * Required in XML; null only on an instance not yet filled from XML or from a stream.
   */
  private String workflow;

  public ExecuteWorkflowActionType()
  {
    super();
  }

  @Override
  public ExecuteWorkflowActionType fromXML( XMLStreamReader reader ) throws XMLStreamException
  {
    fromXMLAttributes(reader);

    // The attributes carry all the state of this type.
    return this;
  }

  /**
   * Does not call the superclass override, so the "xsi:type" attribute that ImplementationType
   * consumes is left in the map here.
   */
  @Override
  protected void fromXMLAttributes( Map<String, String> attributes ) throws XMLStreamException
  {
    // Read attributes
    workflow = consumeAttribute( attributes,"workflow");
    // A missing workflow attribute fails with a specific message.
    if( workflow == null )
      throw( new XMLStreamException( "Missing required 'workflow' attribute" ));
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  /************************************************
   * Implementation of Externalizable interface
   ************************************************/

  @Override
  public void readExternal( ObjectInput in ) throws IOException, ClassNotFoundException
  {
    // Read attributes
    workflow = (String)Serializer.readObject(in, false, new double[0]);

    // Superclass state follows workflow, matching writeExternal.
    super.readExternal( in );
  }

  @Override
  public void writeExternal( ObjectOutput out ) throws IOException
  {
    // write attributes
    Serializer.writeObject(out, workflow, false, new double[0]);

    super.writeExternal( out );
  }
}
