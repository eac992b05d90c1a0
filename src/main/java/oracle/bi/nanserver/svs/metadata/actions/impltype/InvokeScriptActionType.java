/*
 * Describes a script action: an executeOnClient flag from a required attribute, plus a function
 * name, script language and script path from child elements. fromXML reads the attribute, then
 * walks the stream until the closing implementation element. toXML writes the same shape back with
 * the type saw:ScriptActionType, which matches the "ScriptActionType" key in ImplementationType's
 * map. equals and hashCode cover the four fields on top of the superclass, and externalized state
 * is the flag, the three strings, then the superclass state.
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
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class InvokeScriptActionType extends ImplementationType implements Externalizable
{
  /**
   * Primitive, so it is false until fromXMLAttributes sets it; the attribute that sets it is
   * required.
   */
  private boolean executeOnClient;
  private String  functionName;
  private String  scriptLanguage;
  private String  scriptPath;

  public InvokeScriptActionType()
  {
    super();
  }

  @Override
  public InvokeScriptActionType fromXML( XMLStreamReader reader ) throws XMLStreamException
  {
    fromXMLAttributes( reader );
    // The loop ends only at an end tag named "implementation"; if the events run out first, the
    // method throws below.
    while( reader.hasNext())
    {
      int evtid = reader.next();
      String localName;
      switch( evtid )
      {
        case XMLStreamReader.START_ELEMENT:
        {
          localName = reader.getName().getLocalPart();
          // Children may appear in any order, and a repeated child overwrites the earlier value.
          // Any other child is passed to addUnhandledElement with the shared logger.
          if( "functionName".equals( localName ))
            functionName = XMLUtils.fromXMLString( reader, localName );
          else if( "scriptLanguage".equals( localName ))
            scriptLanguage = XMLUtils.fromXMLString( reader, localName );
          else if( "scriptPath".equals( localName ))
            scriptPath = XMLUtils.fromXMLString( reader, localName );
          else
            addUnhandledElement(localName, logger, this.getClass().getName());
          break;
        }

        // Any end tag other than "implementation" is skipped.
        case XMLStreamReader.END_ELEMENT:
        {
          localName = reader.getName().getLocalPart();
          if( "implementation".equals( localName ))
            return( this );
          break;
        }
      }
    }
    // Reached when the stream ends without the closing implementation tag.
    throw( new XMLStreamException( "Invalid InvokeScriptActionType XML element" ));
  }

  @Override
  protected void fromXMLAttributes( Map<String, String> attributes ) throws XMLStreamException
  {
    // Read attributes
    String str = consumeAttribute( attributes,"executeOnClient");
    if( str == null )
      throw( new XMLStreamException( "Missing required 'executeOnClient' attribute" ));

    // Boolean.valueOf gives true only for "true" in any letter case, so "yes" or "1" stores false
    // rather than failing.
    executeOnClient = Boolean.valueOf( str );
  }

  /**
   * @return the executeOnClient
   */
  public boolean getExecuteOnClient()
  {
    return executeOnClient;
  }

  /**
   * @param executeOnClient the executeOnClient to set
   */
  public void setExecuteOnClient(boolean executeOnClient)
  {
    this.executeOnClient = executeOnClient;
  }

  /**
   * @return the functionName
   */
  public String getFunctionName()
  {
    return functionName;
  }

  /**
   * @param functionName the functionName to set
   */
  public void setFunctionName(String functionName)
  {
    this.functionName = functionName;
  }

  /**
   * @return the scriptLanguage
   */
  public String getScriptLanguage()
  {
    return scriptLanguage;
  }

  /**
   * @param scriptLanguage the scriptLanguage to set
   */
  public void setScriptLanguage(String scriptLanguage)
  {
    this.scriptLanguage = scriptLanguage;
  }

  /**
   * @return the scriptPath
   */
  public String getScriptPath()
  {
    return scriptPath;
  }

  /**
   * @param scriptPath the scriptPath to set
   */
  public void setScriptPath(String scriptPath)
  {
    this.scriptPath = scriptPath;
  }

  @Override
  public String toXML() throws XMLStreamException
  {
    StringBuilder buf = new StringBuilder();
    buf.append(  "<saw:implementation  xsi:type=\"saw:ScriptActionType\"" );
    // The flag is always written, as a quoted true or false.
    buf.append( " executeOnClient=").append( ( ( executeOnClient == true) ? "\"true\"" : "\"false\"" ));
    buf.append(  ">" );

    // A null functionName or scriptLanguage is written as the text "null"; other values are
    // escaped.
    buf.append( "<saw:functionName>" + escapeXml( functionName ) + "</saw:functionName>" );
    buf.append( "<saw:scriptLanguage>" + escapeXml( scriptLanguage ) + "</saw:scriptLanguage>" );

    // A null scriptPath is written as an empty element, unlike functionName and scriptLanguage.
    if( null == scriptPath)
      buf.append( "<saw:scriptPath/>" );
    else
      buf.append( "<saw:scriptPath>" + escapeXml( scriptPath ) + "</saw:scriptPath>" );

    buf.append( "</saw:implementation>" );

    return( buf.toString() );
  }

  private static String escapeXml( String s )
  {
    if( s == null )
      return( null );
    // & is replaced first so the & inside the &lt; and &gt; entities is not escaped again; "a<b&c"
    // becomes "a&lt;b&amp;c". Quotes are left alone because the results go only into element text.
    return( s.replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( ">", "&gt;" ) );
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag hashes
    // as its boxed form would.
    result = prime * result + ( executeOnClient ? 1231 : 1237 );
    result = prime * result + ( ( functionName == null ) ? 0 : functionName.hashCode() );
    result = prime * result + ( ( scriptLanguage == null ) ? 0 : scriptLanguage.hashCode() );
    result = prime * result + ( ( scriptPath == null ) ? 0 : scriptPath.hashCode() );
    return( result );
  }

  @Override
  public boolean equals( Object obj )
  {
    if( this == obj )
      return true;
    if( !super.equals( obj ) )
      return false;
    // Requires an exact class match, so instances of different classes are never equal.
    if( getClass() != obj.getClass() )
      return false;
    InvokeScriptActionType other = (InvokeScriptActionType)obj;
    if( executeOnClient != other.executeOnClient )
      return false;
    if( functionName == null )
    {
      if( other.functionName != null )
        return false;
    }
    else if( !functionName.equals( other.functionName ) )
      return false;
    if( scriptLanguage == null )
    {
      if( other.scriptLanguage != null )
        return false;
    }
    else if( !scriptLanguage.equals( other.scriptLanguage ) )
      return false;
    if( scriptPath == null )
    {
      if( other.scriptPath != null )
        return false;
    }
    else if( !scriptPath.equals( other.scriptPath ) )
      return false;
    return true;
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
    executeOnClient = Serializer.readBoolean(in, false, new double[0]);
    // Must follow writeExternal's order: the flag, functionName, scriptLanguage, scriptPath, then
    // the superclass. Both sides use the boolean form for the flag.
    functionName = (String)Serializer.readObject(in, false, new double[0]);
    scriptLanguage = (String)Serializer.readObject(in, false, new double[0]);
    scriptPath = (String)Serializer.readObject(in, false, new double[0]);

    super.readExternal( in );
  }

  @Override
  public void writeExternal( ObjectOutput out ) throws IOException
  {
    // write attributes
    Serializer.writeBoolean(out, executeOnClient, false, new double[0]);
    Serializer.writeObject(out, functionName, false, new double[0]);
    Serializer.writeObject(out, scriptLanguage, false, new double[0]);
    Serializer.writeObject(out, scriptPath, false, new double[0]);

    super.writeExternal( out );
  }
}
