/*
 * Serves as the base type for action implementations and as the factory that picks a subclass from
 * an element's xsi:type value. fromXMLImplementationType reads that attribute.
 * getImplementationTypeDefn then looks the name up in a fixed static map, swaps in a versioned
 * class through ModelHelper and instantiates it with the no-argument constructor. The returned
 * object is still empty, so the caller reads the element's content into it. Subclasses share the
 * package logger and extend the externalized state by writing their own fields before calling the
 * superclass. The nested URLType holds a URL with an optional type and alias flag and writes
 * itself back as XML.
 */
package oracle.bi.nanserver.svs.metadata.actions.impltype;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable2;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.ModelHelper;

@ClientModel
public class ImplementationType extends AbstractXMLizable<ImplementationType> implements Externalizable
{
  /**
   * Shared with subclasses, which pass it when reporting unhandled child elements.
   */
  protected static final Logger logger = Logger.getLogger( ImplementationType.class.getPackage().getName());

  /**
   * Filled once in the static block and only read afterwards. Keys are matched exactly, and
   * "ScriptActionType" and "WebServiceActionType" begin with an upper-case letter while the other
   * keys do not.
   */
  private static Map<String, Class<? extends ImplementationType>> implementationTypeClassNamesMap;
  static
  {
    implementationTypeClassNamesMap = new HashMap<String, Class<? extends ImplementationType>>();
    implementationTypeClassNamesMap.put("WebServiceActionType",     InvokeWebServiceActionType.class       );
    implementationTypeClassNamesMap.put("ScriptActionType",         InvokeScriptActionType.class           );
    implementationTypeClassNamesMap.put("invokeBPELProcessActionType", InvokeBPELProcessActionType.class   );
    implementationTypeClassNamesMap.put("sendEMSMessageActionType", SendEMSMessageActionType.class         );
    implementationTypeClassNamesMap.put("postESBEventActionType",   PostESBEventActionType.class           );
    implementationTypeClassNamesMap.put("executeWorkflowActionType",ExecuteWorkflowActionType.class        );
    implementationTypeClassNamesMap.put("invokeJavaActionType",     InvokeJavaActionType.class             );
    implementationTypeClassNamesMap.put("invokeiBotActionType",     InvokeiBotActionType.class             );
    implementationTypeClassNamesMap.put("navigateToReportActionType",NavigateToReportActionType.class      );
    implementationTypeClassNamesMap.put("navigateToDashboardActionType", NavigateToDashboardActionType.class   );
    implementationTypeClassNamesMap.put("navigateToSWEViewActionType",   NavigateToSWEViewActionType.class     );
    implementationTypeClassNamesMap.put("fireADFEventActionType",   FireADFEventActionType.class);
    // The key "URLActionType" maps to NavigateToWebContentActionType, so key and class name need
    // not match.
    implementationTypeClassNamesMap.put("URLActionType",            NavigateToWebContentActionType.class);
  }

  /*******************************************
   *  Construction/intialization
   *******************************************/

  public ImplementationType()
  {
    super();
  }

  /*******************************************
   *  static methods
   *******************************************/

  public static ImplementationType getImplementationTypeDefn( String implementationTypename ) throws BISvsException
  {
    // A null or unknown name yields null rather than an exception; fromXMLImplementationType turns
    // that null into an XMLStreamException.
    if( implementationTypename == null )
      return null;

    // The name is used as given, so "ScriptActionType" finds InvokeScriptActionType while
    // "scriptActionType" returns null.
    Class<? extends ImplementationType> defn = implementationTypeClassNamesMap.get( implementationTypename );
    if( defn == null )
      return null;

    // Use the generated versioned implementation if it exists
    defn = ModelHelper.getVersionedClass( defn);

    ImplementationType implementationType = null;
    try
    {
      // Needs an accessible no-argument constructor on the chosen class; any exception here is
      // handed to BISvsException.throwException together with the logger.
      implementationType = defn.newInstance();
    }
    catch( Exception e )
    {
      BISvsException.throwException( e, logger );
    }
    return( implementationType );
  }

  public static ImplementationType fromXMLImplementationType( XMLStreamReader reader ) throws XMLStreamException
  {
    // The attribute is read by namespace URI, so it is found whatever prefix the document binds to
    // the XML Schema instance namespace.
    String implementationTypeType = reader.getAttributeValue( "http://www.w3.org/2001/XMLSchema-instance", "type" );
    if( implementationTypeType == null )
      throw( new XMLStreamException( "Invalid ImplementationType XML; type not specified" ));

    ImplementationType iType = null;
    try
    {
      // Get an implementationType based on the type-string in the metadata.
      iType = getImplementationTypeDefn( XMLUtils.stripNamespace( implementationTypeType ));
    }
    catch( BISvsException ex )
    {
      // Wraps the factory's exception so callers of this method deal only with XMLStreamException.
      throw( new XMLStreamException( ex ));
    }

    // The message keeps the raw value, prefix included, such as "Invalid ImplementationType type:
    // saw:Foo".
    if( iType == null )
      throw( new XMLStreamException( "Invalid ImplementationType type: " + implementationTypeType ));

    return( iType );
  }

  @Override
  protected  void fromXMLAttributes( Map<String, String> attributes ) throws XMLStreamException
  {
    // The value is discarded here, because fromXMLImplementationType already chose the subclass
    // from it.
    consumeAttribute( attributes, "xsi:type");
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
    super.readExternal( in );
  }

  @Override
  public void writeExternal( ObjectOutput out ) throws IOException
  {
    super.writeExternal( out );
  }

  /*******************************************
   *  Class URLType
   *******************************************/

  @ClientModel
  public static class URLType extends AbstractXMLizable2<URLType> implements Externalizable
  {
    private String  urlType;
    /**
     * Null means the attribute was absent, and toXML then omits it.
     */
    private Boolean aliasedLocation;
    private String  url;

    public String getUrlType()
    {
      return( urlType );
    }

    public void setUrlType( String urlType )
    {
      this.urlType = urlType;
    }

    public Boolean getAliasedLocation()
    {
      return( aliasedLocation );
    }

    public void setAliasedLocation( Boolean aliasedLocation )
    {
      this.aliasedLocation = aliasedLocation;
    }

    public String getUrl()
    {
      return( url );
    }

    public void setUrl( String url )
    {
      this.url = url;
    }

    /*******************************************
     *  Construction/intialization
     *******************************************/

    public URLType()
    {
      super();
    }

    /*******************************************
     *  Class URLRequestType
     *******************************************/

    @ClientModel
    protected static enum URLRequestType {

      GET("GET"),
      POST("POST");

      /**
       * Equal to the constant's name; toString and find both use it.
       */
      private final String displayValue;

      private URLRequestType(String displayValue) {
        this.displayValue = displayValue;
        // Each constant registers itself under its display value while being built, so find works
        // once the enum class is initialized.
        addToDisplayValueMap();
      }

      private void addToDisplayValueMap() {
        if (displayValueMap == null)
          displayValueMap = new HashMap<String, URLRequestType>(2);

        // XXX - probably needs to freeze these once all the instances
        // have been resolved
        displayValueMap.put(this.displayValue, this);
      }

      public String getDisplayValue() {
        return this.displayValue;
      }

      /**
       * Must stay without an initializer: enum constants are built before the other static
       * initializers run, so an initializer here would replace the map the constructors filled.
       */
      private static Map<String, URLRequestType> displayValueMap;

      /**
       * Lookup is exact and case-sensitive: find("GET") returns GET, while find("get") or
       * find(null) throws IllegalArgumentException with the argument as its message.
       */
      public static URLRequestType find(String displayValue) {
        URLRequestType urt = displayValueMap.get(displayValue);
        if (urt != null)
          return urt;

        throw (new IllegalArgumentException(displayValue));
      }

      public String toString()
      {
        return this.displayValue;
      }
    }

    @Override
    public int hashCode()
    {
      // Mixes the three fields into the superclass hash, the same fields equals compares. With all
      // three null the result is super.hashCode() * 29791 (31 cubed).
      final int prime = 31;
      int result = super.hashCode();
      result = prime * result + ( ( aliasedLocation == null ) ? 0 : aliasedLocation.hashCode() );
      result = prime * result + ( ( url == null ) ? 0 : url.hashCode() );
      result = prime * result + ( ( urlType == null ) ? 0 : urlType.hashCode() );
      return( result );
    }

    @Override
    public boolean equals( Object obj )
    {
      if( this == obj )
        return true;
      // obj reaches getClass only after super.equals accepts it. The fields are then compared
      // null-safely, and two nulls count as equal.
      if( !super.equals( obj ) )
        return false;
      // Requires an exact class match, so a subclass instance never equals a URLType.
      if( getClass() != obj.getClass() )
        return false;
      URLType other = (URLType)obj;
      if( aliasedLocation == null )
      {
        if( other.aliasedLocation != null )
          return false;
      }
      else if( !aliasedLocation.equals( other.aliasedLocation ) )
        return false;
      if( url == null )
      {
        if( other.url != null )
          return false;
      }
      else if( !url.equals( other.url ) )
        return false;
      if( urlType == null )
      {
        if( other.urlType != null )
          return false;
      }
      else if( !urlType.equals( other.urlType ) )
        return false;
      return true;
    }

    @Override
    public URLType fromXML( XMLStreamReader reader, String elementName ) throws XMLStreamException
    {
      // A null element name defaults to "urlType", the same default toXML uses, so a read and a
      // write that both pass null use the same element.
      if( elementName == null )
        elementName = "urlType";

      // Attributes must be read before XMLUtils.fromXMLString moves the reader into the element's
      // text, which becomes url.
      fromXMLAttributes( reader );
      this.url = XMLUtils.fromXMLString( reader, elementName );
      return( this );
    }

    @Override
    protected  void fromXMLAttributes( Map<String, String> attributes ) throws XMLStreamException
    {
      urlType = consumeAttribute( attributes, "urlType");
      String str = consumeAttribute( attributes, "aliasedLocation");
      // An absent attribute leaves aliasedLocation as it was. parseBoolean yields true only for
      // "true" in any letter case, so "yes" gives false.
      if( str != null )
        aliasedLocation = Boolean.parseBoolean( str );
    }

    public String toXML( String elementName ) throws XMLStreamException
    {
      if( elementName == null )
        elementName = "urlType";

      // Attribute values and the url are escaped, so quotes, & or < in them do not produce
      // invalid XML.
      StringBuilder buf = new StringBuilder();
      buf.append( "<saw:" ).append( elementName );
      // aliasedLocation is written unescaped because a Boolean renders only as true or false, and
      // it comes before urlType. For example, aliasedLocation true with urlType, url and the name
      // all null gives <saw:urlType aliasedLocation="true"></saw:urlType>.
      if( aliasedLocation != null )
        buf.append( " aliasedLocation=" ).append( "\"" ).append( aliasedLocation ).append( "\"" );
      if( urlType != null )
        buf.append( " urlType=" ).append( "\"" ).append( XMLUtils.escapeXML( urlType ) ).append( "\"" );
      buf.append( ">" );

      // A null url leaves an empty element with separate open and close tags.
      if( url != null )
        buf.append( XMLUtils.escapeXML( url ) );

      buf.append( "</saw:" ).append( elementName ).append( ">" );

      return( buf.toString() );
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
      aliasedLocation = (Boolean)Serializer.readObject(in, false, new double[0]);
      // The read order aliasedLocation, url, urlType mirrors writeExternal, and superclass state
      // comes last on both sides.
      url = (String)Serializer.readObject(in, false, new double[0]);
      urlType = (String)Serializer.readObject(in, false, new double[0]);

      super.readExternal( in );
    }

    @Override
    public void writeExternal( ObjectOutput out ) throws IOException
    {
      // write attributes
      Serializer.writeObject(out, aliasedLocation, false, new double[0]);
      Serializer.writeObject(out, url, false, new double[0]);
      Serializer.writeObject(out, urlType, false, new double[0]);

      super.writeExternal( out );
    }

  }
}
