/*
 * Describes a Java action by a class name, a class path and an optional extra class path, all
 * taken from attributes of the implementation element and sent across the remoting Serializer.
 * fromXML reads attributes only: classname and classpath are required, and additionalClasspath may
 * be null. Externalized fields go in the order additionalClasspath, classname, classpath, followed
 * by the superclass state.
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
public class InvokeJavaActionType extends ImplementationType implements Externalizable
{
  private String classname;
  private String classpath;
  /**
   * Optional; null when the attribute is absent.
   */
  private String additionalClasspath;

  public InvokeJavaActionType()
  {
    super();
  }

  @Override
  public InvokeJavaActionType fromXML( XMLStreamReader reader ) throws XMLStreamException
  {
    // Only attributes are read, and no child elements are scanned before returning.
    fromXMLAttributes(reader);
    return this;
  }

  @Override
  protected void fromXMLAttributes( Map<String, String> attributes ) throws XMLStreamException
  {
    // Read attributes
    classname = consumeAttribute( attributes,"classname");
    // The attributes are checked in order, so an element missing both required attributes reports
    // only 'classname'.
    if( classname == null )
      throw( new XMLStreamException( "Missing required 'classname' attribute" ));

    classpath = consumeAttribute( attributes,"classpath");
    if( classpath == null )
      throw( new XMLStreamException( "Missing required 'classpath' attribute" ));

    // Not checked, so an absent attribute stores null, even over a value set earlier through the
    // setter.
    additionalClasspath = consumeAttribute( attributes,"additionalClasspath");
  }


  /**
   * @return the classname
   */
  public String getClassname()
  {
    return classname;
  }

  /**
   * @param classname the classname to set
   */
  public void setClassname(String classname)
  {
    this.classname = classname;
  }

  /**
   * @return the classpath
   */
  public String getClasspath()
  {
    return classpath;
  }

  /**
   * @param classpath the classpath to set
   */
  public void setClasspath(String classpath)
  {
    this.classpath = classpath;
  }

  /**
   * @return the additionalClasspath
   */
  public String getAdditionalClasspath()
  {
    return additionalClasspath;
  }

  /**
   * @param additionalClasspath the additionalClasspath to set
   */
  public void setAdditionalClasspath(String additionalClasspath)
  {
    this.additionalClasspath = additionalClasspath;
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
    additionalClasspath = (String)Serializer.readObject(in, false, new double[0]);
    // Must match writeExternal's order exactly; reordering one side alone would load, for example,
    // the class path into classname.
    classname = (String)Serializer.readObject(in, false, new double[0]);
    classpath = (String)Serializer.readObject(in, false, new double[0]);

    super.readExternal( in );
  }

  @Override
  public void writeExternal( ObjectOutput out ) throws IOException
  {
    // write attributes
    Serializer.writeObject(out, additionalClasspath, false, new double[0]);
    Serializer.writeObject(out, classname, false, new double[0]);
    Serializer.writeObject(out, classpath, false, new double[0]);

    super.writeExternal( out );
  }
}
