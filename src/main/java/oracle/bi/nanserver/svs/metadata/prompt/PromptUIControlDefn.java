/*
 * Maps prompt control type names such as "slider" to their concrete definition classes and back,
 * creates a control from a type name, and gives every control a shared XML writing template. Two
 * static maps hold the same eleven pairs in opposite directions. getPromptUIControlDefn reads the
 * name-to-class map when creating a control, and toXMLAttributes reads the class-to-name map when
 * writing the xsi:type attribute. toXML writes the root element, then the content hook, then the
 * closing tag, so subclasses change the output by overriding toXMLAttributes and
 * toXMLPromptUIControlContent.
 */
package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.svs.model.ModelHelper;

/**
 * Base abstract class for each prompt type
 */
@ClientModel
public abstract class PromptUIControlDefn extends AbstractXMLizable<PromptUIControlDefn> implements Externalizable
{

    /**
     * Package-named logger visible to subclasses; getPromptUIControlDefn passes it along with any
     * instantiation failure.
     */
    protected static final Logger logger = Logger.getLogger( PromptUIControlDefn.class.getPackage().getName());

  //use this map to record the mapping relationship between promptUIControl type and concrete class.
  private static Map<String, Class<? extends PromptUIControlDefn>> promptUIControlClassNamesMap = null;
  /**
   * Keys are case-sensitive type names. This map and the reverse one below must list the same
   * pairs, or a control created by name would write a different or null xsi:type.
   */
  static
  {
    promptUIControlClassNamesMap = new HashMap<String, Class<? extends PromptUIControlDefn>>();
    promptUIControlClassNamesMap.put( "browse", BrowsePromptUIControlDefn.class );
    promptUIControlClassNamesMap.put( "checkBox", CheckBoxPromptUIControlDefn.class );
    promptUIControlClassNamesMap.put( "dropDown", DropDownPromptUIControlDefn.class );
    promptUIControlClassNamesMap.put( "listBox", ListBoxPromptUIControlDefn.class );
    promptUIControlClassNamesMap.put( "multiSelect", MultiSelectPromptUIControlDefn.class );
    promptUIControlClassNamesMap.put( "radioButton", RadioButtonPromptUIControlDefn.class );
    promptUIControlClassNamesMap.put( "editBox", EditBoxPromptUIControlDefn.class );
    promptUIControlClassNamesMap.put( "calendar", CalendarPromptUIControlDefn.class );
    promptUIControlClassNamesMap.put( "slider", SliderPromptUIControlDefn.class );
    promptUIControlClassNamesMap.put( "imageMapPromptUIControl", ImageMapPromptUIControlDefn.class );
    promptUIControlClassNamesMap.put( "geographicalMapPromptUIControl", GeographicalMapPromptUIControlDefn.class );
  }
  //use this map to record the mapping relationship between concrete class and promptUIControl type.
  private static Map<Class<? extends PromptUIControlDefn>, String> promptUIControlNamesClassMap = null;
  static
  {
    promptUIControlNamesClassMap = new HashMap<Class<? extends PromptUIControlDefn>, String>();
    promptUIControlNamesClassMap.put( BrowsePromptUIControlDefn.class, "browse");
    promptUIControlNamesClassMap.put( CheckBoxPromptUIControlDefn.class, "checkBox");
    promptUIControlNamesClassMap.put( DropDownPromptUIControlDefn.class, "dropDown");
    promptUIControlNamesClassMap.put( ListBoxPromptUIControlDefn.class, "listBox");
    promptUIControlNamesClassMap.put( MultiSelectPromptUIControlDefn.class, "multiSelect");
    promptUIControlNamesClassMap.put( RadioButtonPromptUIControlDefn.class, "radioButton");
    promptUIControlNamesClassMap.put( EditBoxPromptUIControlDefn.class, "editBox");
    promptUIControlNamesClassMap.put( CalendarPromptUIControlDefn.class, "calendar");
    promptUIControlNamesClassMap.put( SliderPromptUIControlDefn.class, "slider");
    promptUIControlNamesClassMap.put( ImageMapPromptUIControlDefn.class, "imageMapPromptUIControl");
    promptUIControlNamesClassMap.put( GeographicalMapPromptUIControlDefn.class, "geographicalMapPromptUIControl");
  }

  /**
   * Returns a new, empty control for a type name, or null when the name is null or not a key. The
   * lookup is exact, so "DropDown" gives null while "dropDown" gives the drop-down class. The
   * class found is passed through ModelHelper.getVersionedClass and created with its no-argument
   * constructor. Any failure goes to BISvsException.throwException with this class's logger, and
   * baseInstance stays null if that call returns.
   */
  public static PromptUIControlDefn getPromptUIControlDefn(String type) throws BISvsException
  {
    if(type == null) return null;
    
    Class<? extends PromptUIControlDefn> clazz = promptUIControlClassNamesMap.get(type);
    if(clazz == null) return null;
    
    Class versionedClass = ModelHelper.getVersionedClass(clazz);
    PromptUIControlDefn baseInstance = null;
    try
    {
      baseInstance = (PromptUIControlDefn) versionedClass.newInstance();
    }
    catch (Exception e)
    {
      BISvsException.throwException(e, logger);
    }
    return baseInstance;
  }
  
  /**
   * Writes xsi:type as the 'saw:' prefix plus the name found for the exact runtime class, not any
   * superclass, so a SliderPromptUIControlDefn gives xsi:type="saw:slider". Overrides that add
   * attributes call this first, which keeps xsi:type as the first attribute.
   */
  protected void toXMLAttributes(StringBuilder sb) throws XMLStreamException
  {
    sb.append(" xsi:type=\"saw:").append(promptUIControlNamesClassMap.get(this.getClass())).append("\"");//add the prefix 'saw:'
  }
  
  /**
   * Hook for child elements between the opening and closing tags. It is empty here, so a control
   * with no override writes an empty element body.
   */
  protected void toXMLPromptUIControlContent(StringBuilder sb) throws XMLStreamException
  {
    
  }
  
  protected void toXMLPromptUIControlRoot(StringBuilder sb) throws XMLStreamException
  {
    sb.append("<saw:promptUIControl");
    toXMLAttributes(sb);
    sb.append(">");
  }
  
  @Override
  public String toXML() throws XMLStreamException
  {
    // The order fixes the output shape: for a slider, <saw:promptUIControl xsi:type="saw:slider"
    // ...>, then any content, then </saw:promptUIControl>.
    StringBuilder sb = new StringBuilder();
    toXMLPromptUIControlRoot(sb);
    toXMLPromptUIControlContent(sb);
    sb.append("</saw:promptUIControl>");
    return sb.toString();
  }
  
  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  /**
   * Adds no state of its own to the stream; reading is left entirely to the superclass.
   */
  @Override
  public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException
  {
    super.readExternal(input);
  }

  @Override
  public void writeExternal(ObjectOutput output) throws IOException
  {
    super.writeExternal(output);
  }

}
