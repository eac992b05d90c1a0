package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Class to model metadata like the following.
 * 
 * <pre>
 * {@code
 * <saw:prompts goOption="allGO" scope="dashboard">
 *  <saw:promptStep xsi:type="saw:promptGroup" key="ae16c622-076d-4b90-8c2d-6d170de0252r">
 *      <saw:name uuid="ABC123">
 *              <i18n:locStr> Shipped Quarters and Segments </i18n:locStr>
 *      </saw:name>
 *      <saw:description uuid="DEF456">
 *              <i18n:locStr> Please enter values for the prompt step</i18n:locStr>
 *      </saw:description>
 *      <saw:prompts>
 *          <saw:promptStep xsi:type="saw:promptColumn" key="092c5906-0454-4533-9ffc-38cf92097a64">
 *          <prompt type="InputListBoxPrompt" name="61d6afd5da1b85b97eef07479da095e8">
 *              <prompt type="SimpleTargetPrompt" name="8a7a2598164d415be7635dea53b04085"/>
 *              <promptUIControl type="ListBoxPromptUIControl"/>
 *              <inputListBoxSource type="DSVListOfValues">
 *                  <dsvListOfValues baseDataElementName="&quot;Shipped Quarters and Segments&quot;.&quot;Segment&quot;.&quot;Segment&quot;">
 *                  <columns>
 *                          <expr type="regular">
 *                          <base channel="1" column="0" subColumn="0"/>
 *                          </expr>
 *                  </columns>
 *                  </dsvListOfValues>
 *              </inputListBoxSource>
 *          </prompt>
 *          </saw:promptStep>
 *      </saw:prompts>
 *  </saw:promptStep>
 * </saw:prompts>
 * }
 * </pre>
 */
@ClientModel
public class PromptCollectionDefn extends AbstractXMLizable<PromptCollectionDefn> implements Externalizable
{
   /**
    * The accepted go options.
    */
    @ClientModel
    public enum GoOption
    {

        ALL_GO( "allGO" ),
        I_GO( "iGO" ),
        NO_GO( "NoGO" );

        private final String value;
        /**
         * Filled from each constant's constructor, which runs before static initializers. An
         * initializer on this field would run afterwards and wipe the entries, so it is left
         * uninitialized and created lazily.
         */
        private static Map<String, GoOption> valueMap;

        /**
         * @param aValue the string value of the option
         */
        GoOption( String aValue )
        {
            value = aValue;
            addToValueMap();
        }

        /**
         * Add which value corresponds to which enum.
         */
        private void addToValueMap()
        {
            if ( valueMap == null )
                valueMap = new HashMap<>( 3 );

            valueMap.put( value, this );
        }

        /**
         * @return the string value of the option
         */
        public String getValue()
        {
            return value;
        }

        /**
         * @param aValue the string value of the go option
         * @return the enum value of the go option
         */
        public static GoOption find( String aValue )
        {
            // Lookup is exact and case-sensitive; for example "NoGO" matches but "nogo" throws. A
            // null argument finds nothing and also throws.
            GoOption result = valueMap.get( aValue );
            if ( result != null )
                return result;
            else
                throw new IllegalArgumentException( "Invalid Go Option: " + aValue );
        }
    }

    /**
     * The accepted scopes.
     */
    @ClientModel
    public enum Scope
    {
        DASH_BOARD( "dashboard" ), DASHBOARD_PAGE( "dashboardPage" ), REPORT( "report" );

        private final String value;
        /**
         * Created lazily in the constructor for the same reason as in GoOption: an initializer
         * would run after the constants and clear the map.
         */
        private static Map<String, Scope> valueMap;

        Scope( String aValue )
        {
            value = aValue;
            addToValueMap();
        }

        private void addToValueMap()
        {
            if ( valueMap == null )
                valueMap = new HashMap<>( 3 );

            valueMap.put( value, this );
        }

        /**
         * @return the string value of the option
         */
        public String getValue()
        {
            return value;
        }

        /**
         * @param aValue the string value of the scope
         * @return the enum value of the scope
         */
        public static Scope find( String aValue )
        {
            // Unknown or null strings throw IllegalArgumentException instead of returning null.
            Scope result = valueMap.get( aValue );
            if ( result != null )
                return result;
            else
                throw new IllegalArgumentException( "Invalid Scope: " + aValue );
        }
    }

    /**
     * The accepted layouts
     */
    @ClientModel
    @ClientVersion(1.2)
    public enum Layout
    {
        VERTICAL( "vertical" ), HORIZONTAL( "horizontal" );

        private final String value;
        /**
         * Created lazily from the constructor, because a static initializer would run after the
         * constants are registered.
         */
        private static Map<String, Layout> valueMap;

        Layout( String aValue )
        {
            value = aValue;
            addToValueMap();
        }

        private void addToValueMap()
        {
            if ( valueMap == null )
                valueMap = new HashMap<>( 2 );

            valueMap.put( value, this );
        }

        /**
         * @return the string value of the option
         */
        public String getValue()
        {
            return value;
        }

        /**
         * @param aValue the string value of the layout
         * @return the enum value of the layout
         */
        public static Layout find( String aValue )
        {
            // Unknown or null strings throw instead of returning null.
            Layout result = valueMap.get( aValue );
            if ( result != null )
                return result;
            else
                throw new IllegalArgumentException( "Invalid Layout: " + aValue );
        }
    }

    private GoOption goOption;
    private Scope scope;

    @ClientVersion(1.2)
    private Layout layout;

    private String subjectArea;
    private String viewVersion;

    /**
     * Starts empty so fromXML can add steps directly, but setPromptSteps and readExternal can
     * replace it, possibly with null.
     */
    private List<PromptStepDefn> promptSteps = new ArrayList<>();

    /**
     * @return the goOption
     */
    public GoOption getGoOption()
    {
        return goOption;
    }

    /**
     * @param aGoOption the goOption to set
     */
    public void setGoOption( GoOption aGoOption )
    {
        goOption = aGoOption;
    }

    /**
     * @return the scope
     */
    public Scope getScope()
    {
        return scope;
    }

    /**
     * @param aScope the scope to set
     */
    public void setScope( Scope aScope )
    {
        scope = aScope;
    }

    /**
     * @return the layout
     */
    public Layout getLayout()
    {
        return layout;
    }

    /**
     * @param aLayout the layout to set
     */
    public void setLayout( Layout aLayout )
    {
        layout = aLayout;
    }

    /**
     * @return the subjectArea
     */
    public String getSubjectArea()
    {
        return subjectArea;
    }

    /**
     * @param aSubjectArea the subjectArea to set
     */
    public void setSubjectArea( String aSubjectArea )
    {
    	subjectArea = aSubjectArea;
    }

    /**
     * @return the viewVersion
     */
    public String getViewVersion()
    {
        return viewVersion;
    }

    /**
     * @param aVersion the viewVersion to set
     */
    public void setViewVersion( String aVersion )
    {
        viewVersion = aVersion;
    }


    /**
     * @return the promptSteps
     */
    public List<PromptStepDefn> getPromptSteps()
    {
        return promptSteps;
    }

    /**
     * @param aPromptSteps the promptSteps to set
     */
    public void setPromptSteps( List<PromptStepDefn> aPromptSteps )
    {
        promptSteps = aPromptSteps;
    }

    /*
     * @see oracle.bi.nanserver.fwk.common.AbstractXMLizable#fromXML(javax.xml.stream.XMLStreamReader)
     */
    @Override
    public PromptCollectionDefn fromXML( XMLStreamReader reader ) throws XMLStreamException
    {
        // consume the attributes
        fromXMLAttributes(reader);

        // read the reader until the closing prompts element has been found
        while( reader.hasNext() )
        {
            final int event = reader.next();
            switch( event )
            {
                // The beginning of an element
                case XMLStreamConstants.START_ELEMENT:
                {
                    final String name = reader.getName().getLocalPart();

                    // prompt step
                    if( "promptStep".equals( name ) )
                    {
                        PromptStepDefn promptStep = new PromptStepDefn();
                        // Steps are kept in document order.
                        promptSteps.add( promptStep.fromXML( reader ) );
                    }
                    else if ( "runtimeData".equals( name ) )
                    {
                        // We don't (deserialize) runtime data. Just skip it.
                        XMLUtils.consumeXML( reader, "runtimeData" );
                    }
                    else
                    {
                        // Unknown element
                        super.addUnhandledElement( name, logger, getClass().getName() );
                    }
                    break;
                }

                // The end of an element
                case XMLStreamConstants.END_ELEMENT:
                {
                    // we're done if the element name is prompts
                    if( "prompts".equals( reader.getName().getLocalPart() ) )
                        return this;
                    // else do nothing
                    break;
                }
            }
        }

        throw new XMLStreamException( "Invalid Prompts XML" );
    }

    @Override
    public String toXML() throws XMLStreamException
    {
        final StringBuilder builder = new StringBuilder();
        // Writes the opening tag with its attributes and the closing angle bracket, so the steps
        // below become its children.
        toXMLAttributes(builder);

        if ((promptSteps != null) && (promptSteps.size() > 0))
        {
            for (PromptStepDefn step : promptSteps)
            {
                builder.append( step.toXML());
            }
        }

        // close the prompts element
        builder.append( "</saw:prompts>" );

        return builder.toString();
    }

    protected void toXMLAttributes( StringBuilder builder )
    {
        if (builder == null) return;

        // add prompts tag
        builder.append( "<saw:prompts" );

        // add the goOption
        if( goOption != null )
            builder.append( " goOption=\"" ).append( goOption.value ).append( "\"" );

        // add the scope
        if( scope != null )
            builder.append( " scope=\"" ).append( scope.value ).append( "\"" );

        // add the layout
        if( layout != null )
            builder.append( " layout=\"" ).append( layout.value ).append( "\"" );

        // add the subject area
        if ((subjectArea != null ) && (!subjectArea.isEmpty()))
            builder.append( " subjectArea=\"" ).append( StringEscapeUtils.escapeXml(getSubjectArea()) ).append( "\"" );

        // Unlike subjectArea, the view version is written without XML escaping.
        if ( (viewVersion != null ) && (!viewVersion.isEmpty()) )
            builder.append( " promptCollectionViewVers=\"" ).append( viewVersion ).append( "\"" );

        builder.append( ">" );
    }

    @Override
    protected void fromXMLAttributes( Map<String, String> attributes) throws XMLStreamException
    {
        // consume the attributes
        String value = super.consumeAttribute( attributes, "goOption" );
        if( value != null )
        {
            // An unrecognised goOption value fails the whole parse with IllegalArgumentException,
            // not XMLStreamException.
            goOption = GoOption.find( value );
        }

        value = super.consumeAttribute( attributes, "scope" );
        if( value != null )
        {
            scope = Scope.find( value );
        }

        value = super.consumeAttribute( attributes, "layout" );
        if( value != null )
        {
            layout = Layout.find( value );
        }

        // Absent attributes leave these fields null, which toXMLAttributes then omits.
        subjectArea = super.consumeAttribute( attributes, "subjectArea" );
        viewVersion = super.consumeAttribute( attributes, "promptCollectionViewVers" );
    }

    @Override
    public String toString(){
        return ClassUtil.toStr(this);
    }

    @SuppressWarnings( "unchecked" )
    @Override
    public void readExternal( ObjectInput input ) throws IOException, ClassNotFoundException
    {
        // Fields are read in a fixed order: goOption, layout, steps, scope, subjectArea,
        // viewVersion. It must match writeExternal exactly.
        goOption = (GoOption) Serializer.readObject( input, false );
        // Layout is gated on version 1.2, matching the version passed in writeExternal.
        layout = (Layout) Serializer.readObject( input, false, 1.2 );
        // The list is read through a generic reader keyed by class and field name, so its element
        // type can be resolved.
        promptSteps = (List<PromptStepDefn>) Serializer.readGenericObject( input, PromptCollectionDefn.class.getName(), "promptSteps", false );
    	scope = (Scope) Serializer.readObject( input, false );
    	subjectArea = (String) Serializer.readObject( input, false );
    	viewVersion = (String) Serializer.readObject( input, false );

        super.readExternal( input );
    }

    @SuppressWarnings( "unchecked" )
    @Override
    public void writeExternal(ObjectOutput output) throws IOException
    {
        Serializer.writeObject( output, goOption, false );
        // The 1.2 version argument must match the one used in readExternal, or later fields will
        // misalign.
        Serializer.writeObject( output, layout, false, 1.2 );
        Serializer.writeObject( output, promptSteps, false );
        Serializer.writeObject( output, scope, false );
        Serializer.writeObject( output, subjectArea, false );
        Serializer.writeObject( output, viewVersion, false );
        super.writeExternal( output );
    }
}
