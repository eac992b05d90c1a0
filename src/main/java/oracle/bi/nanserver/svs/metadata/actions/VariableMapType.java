/*
 * Maps a variable name to a format string, filling both from required XML attributes and carrying
 * them across the remoting Serializer. fromXML reads attributes only, so the element's children
 * are not consumed here. readExternal must read fields in the same order writeExternal writes
 * them: type, then variable, then the superclass state.
 */
package oracle.bi.nanserver.svs.metadata.actions;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class VariableMapType extends AbstractXMLizable<VariableMapType> implements Externalizable
{
  /**
   * Required; set from the "variable" attribute.
   */
  private String variable;
  /**
   * Holds the value of the "format" attribute; no attribute named "type" is read.
   */
  private String type;

  public VariableMapType()
  {
    super();
  }

  @Override
  public VariableMapType fromXML( XMLStreamReader reader ) throws XMLStreamException
  {
    // Only attributes are read, and the method returns right after without scanning child
    // elements.
    fromXMLAttributes( reader );
    return this;
  }

  @Override
  protected  void fromXMLAttributes( Map<String, String> attributes ) throws XMLStreamException
  {
    // variable is checked before format, so an element lacking both reports only the missing
    // 'variable'.
    variable = consumeAttribute( attributes,"variable");
    if( variable == null )
      throw( new XMLStreamException( "Missing required 'variable' attribute." ));

    type = consumeAttribute( attributes, "format");
    if( type == null )
      throw( new XMLStreamException( "Missing required 'format' attribute." ));
  }

  /**
   * @return the variable name
   */
  public String getVariable()
  {
    return variable;
  }

  /**
   * @param variable set the variable name
   */
  public void setVariable(String variable)
  {
    this.variable = variable;
  }

  /**
   * @return get the type
   */
  public String getType()
  {
    return type;
  }

  /**
   * @param type set the type
   */
  public void setType(String type)
  {
    this.type = type;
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
    type = (String)Serializer.readObject(in, false, new double[0]);
    // Same order as writeExternal, type first, then variable, with superclass state last; changing
    // one side alone would shift every later field in the stream.
    variable = (String)Serializer.readObject(in, false, new double[0]);

    super.readExternal( in );
  }

  @Override
  public void writeExternal( ObjectOutput out ) throws IOException
  {
    // write attributes
    Serializer.writeObject(out, type, false, new double[0]);
    Serializer.writeObject(out, variable, false, new double[0]);

    super.writeExternal( out );
  }
}
