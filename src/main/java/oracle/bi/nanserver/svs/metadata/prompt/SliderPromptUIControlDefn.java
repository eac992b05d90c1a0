/*
 * Slider prompt control: adds orientation, label location and control size, each from a fixed set
 * of XML strings, plus three numeric settings kept as strings with defaults. fromXMLAttributes
 * lets the superclass take its attributes before reading the slider's own, and toXMLAttributes
 * writes them in the same order, so the slider attributes follow the inherited ones. fromXML also
 * parses a 'codeColumnLabel' child into a Caption. Externalization writes the six slider fields in
 * a fixed order before the superclass state, and readExternal reads them back in that same order.
 */
package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Caption;

@ClientModel
public class SliderPromptUIControlDefn extends ColumnFilterPromptUIControlDefn implements Externalizable
{
  /**
   * These three enum fields are null when their attribute is absent, and toXMLAttributes then
   * leaves them out, unlike the three string settings below, which have defaults.
   */
  private Orientation orientation;
  private LabelLocation labelLocation;
  private ControlSize controlSize;

  /**
   * Lookup is exact: "vertical" gives VERTICAL, while "Vertical" throws.
   */
  @ClientModel
  public enum Orientation
  {
    VERTICAL("vertical"), HORIZONTAL("horizontal");
    private final String value;
    /**
     * Has no initializer, like the other value maps, because the constants are constructed before
     * the rest of the static initialization.
     */
    private static Map<String, Orientation> valueMap;
    Orientation(String value)
    {
      this.value = value;
      addToValueMap();
    }

    private void addToValueMap()
    {
      if (valueMap == null)
        valueMap = new HashMap<String, Orientation>(2);

      valueMap.put(this.value, this);
    }

    public String getValue()
    {
      return value;
    }
    public static Orientation find(String in)
    {
      Orientation orientation = valueMap.get(in);
      if( orientation != null ) return orientation;

      throw new IllegalArgumentException("Invalid Orientation: " + in);
    }
  };

  /**
   * logical location of the label
   */
  @ClientModel
  public enum LabelLocation
  {
    /**
     * Constant names do not match their strings one to one; for example, LOGICAL_INSIDE_OF_CTRL is
     * "insideOfControl". Convert through getValue or find.
     */
    LOGICAL_LEFT_OF_CTRL( "logicalLeftOfControl" ),
    LOGICAL_RIGHT_OF_CTRL( "logicalRightOfControl" ),
    LOGICAL_INSIDE_OF_CTRL( "insideOfControl" ),
    LOGICAL_TOP_OF_CTRL( "topOfControl" ),
    LOGICAL_BOTTOM_OF_CTRL( "bottomOfControl" );
    private final String value;
    private static Map<String, LabelLocation> valueMap;
    LabelLocation(String value)
    {
      this.value = value;
      addToValueMap();
    }

    private void addToValueMap()
    {
      if (valueMap == null)
        valueMap = new HashMap<String, LabelLocation>(5);

      valueMap.put(this.value, this);
    }

    public String getValue()
    {
      return value;
    }
    /**
     * Throws IllegalArgumentException for any string not among the five values, null included.
     */
    public static LabelLocation find(String in)
    {
      LabelLocation labelLocation =  valueMap.get(in);
      if( labelLocation != null ) return labelLocation;

      throw new IllegalArgumentException("Invalid LabelLocation: " + in);
    }
  };

  /**
   * general size of the control
   */
  @ClientModel
  public enum ControlSize
  {
    /**
     * The XML strings carry a 'Size' suffix, so MEDIUM is written as "mediumSize".
     */
    SMALL("smallSize"), MEDIUM("mediumSize"), LARGE("largeSize");
    private final String value;
    private static Map<String, ControlSize> valueMap;
    ControlSize(String value)
    {
      this.value = value;
      addToValueMap();
    }

    private void addToValueMap()
    {
      if (valueMap == null)
        valueMap = new HashMap<String, ControlSize>(2);

      valueMap.put(this.value, this);
    }

    public String getValue()
    {
      return value;
    }
    public static ControlSize find(String in)
    {
      ControlSize controlSize = valueMap.get(in);
      if( controlSize != null ) return controlSize;

      throw new IllegalArgumentException("Invalid ControlSize: " + in);
    }
  };

  /**
   * Defaults are kept when the matching attribute is missing and are written back by
   * toXMLAttributes. A slider read without these attributes therefore writes increamentSize="1"
   * numValueLabels="2" numTicksBetweenLabels="0". Values are stored as given, with no numeric
   * check.
   */
  private String increamentSize = "1";
  private String numValueLabels = "2";
  private String numTicksBetweenLabels = "0";

  /**
   * Attributes are read while on the start tag. A 'codeColumnLabel' child replaces the inherited
   * codeColumnLabel with a newly parsed Caption, and any other child is reported through
   * addUnhandledElement. Parsing ends at the closing 'promptUIControl' tag, and running out of
   * events throws XMLStreamException.
   */
  @Override
  public SliderPromptUIControlDefn fromXML(XMLStreamReader reader) throws XMLStreamException
  {
    fromXMLAttributes(reader);
    while (reader.hasNext())
    {
      switch (reader.next())
      {
      case XMLStreamConstants.START_ELEMENT:
        String localPart = reader.getName().getLocalPart();
        //currently, codeColumnLabel only,
        if ("codeColumnLabel".equals(localPart))
        {
          codeColumnLabel = new Caption();
          codeColumnLabel.fromXML(reader);
        }
        else
        {
          super.addUnhandledElement(localPart, logger, this.getClass().getName());
        }
        break;

      case XMLStreamConstants.END_ELEMENT:
        if ("promptUIControl".equals(reader.getName().getLocalPart()))
        {
          return this;
        }
      default:
        break;
      }

    }
    throw new XMLStreamException("Invalid XML document, no closing 'slider' element found!");
  }

  @Override
  protected void fromXMLAttributes(Map<String, String> attrMap) throws XMLStreamException
  {
    // The superclass goes first, so its attributes are taken before the slider's. An unknown
    // orientation, label location or control size throws IllegalArgumentException; for example,
    // orientation="diagonal" gives "Invalid Orientation: diagonal".
    super.fromXMLAttributes(attrMap);
    String oritentaionAttr = super.consumeAttribute(attrMap, "orientation");
    if(oritentaionAttr != null)
    {
      orientation = Orientation.find(oritentaionAttr);
    }
    String labelLocationAttr = super.consumeAttribute(attrMap, "labelLocation");
    if(labelLocationAttr != null)
    {
      labelLocation = LabelLocation.find(labelLocationAttr);
    }
    String controlSizeAttr = super.consumeAttribute(attrMap, "controlSize");
    if(controlSizeAttr != null)
    {
      controlSize = ControlSize.find(controlSizeAttr);
    }
    // The attribute name is spelled increamentSize both here and in toXMLAttributes, which keeps
    // reading and writing matched.
    String incrementSizeAttr = super.consumeAttribute(attrMap, "increamentSize");
    if(incrementSizeAttr != null)
    {
      increamentSize = incrementSizeAttr;
    }
    String numValueLabelsAttr = super.consumeAttribute(attrMap, "numValueLabels");
    if(numValueLabelsAttr != null)
    {
      numValueLabels = numValueLabelsAttr;
    }
    String numTicksBetweenLabelsAttr = super.consumeAttribute(attrMap, "numTicksBetweenLabels");
    if(numTicksBetweenLabelsAttr != null)
    {
      numTicksBetweenLabels = numTicksBetweenLabelsAttr;
    }
  }

  @Override
  protected void toXMLAttributes(StringBuilder sb) throws XMLStreamException
  {
    // Inherited attributes, starting with xsi:type, come before the slider's own. Each enum is
    // written as its XML string, so LOGICAL_TOP_OF_CTRL becomes labelLocation="topOfControl".
    super.toXMLAttributes(sb);
    if(orientation != null)
    {
      sb.append(" orientation=\"").append(orientation.value).append("\"");
    }
    if(labelLocation != null)
    {
      sb.append(" labelLocation=\"").append(labelLocation.value).append("\"");
    }
    if(controlSize != null)
    {
      sb.append(" controlSize=\"").append(controlSize.value).append("\"");
    }
    // These three are written whenever they are non-null, which, given their defaults, means every
    // slider has them unless a setter cleared one.
    if(increamentSize != null)
    {
      sb.append(" increamentSize=\"").append(increamentSize).append("\"");
    }
    if(numValueLabels != null)
    {
      sb.append(" numValueLabels=\"").append(numValueLabels).append("\"");
    }
    if(numTicksBetweenLabels != null)
    {
      sb.append(" numTicksBetweenLabels=\"").append(numTicksBetweenLabels).append("\"");
    }
  }

  public Orientation getOrientation()
  {
    return orientation;
  }

  public void setOrientation(Orientation orientation)
  {
    this.orientation = orientation;
  }

  public LabelLocation getLabelLocation()
  {
    return labelLocation;
  }

  public void setLabelLocation(LabelLocation labelLocation)
  {
    this.labelLocation = labelLocation;
  }

  public ControlSize getControlSize()
  {
    return controlSize;
  }

  public void setControlSize(ControlSize controlSize)
  {
    this.controlSize = controlSize;
  }

  public String getIncrementSize()
  {
    return increamentSize;
  }

  public void setIncreamentSize(String increamentSize)
  {
    this.increamentSize = increamentSize;
  }

  public String getNumValueLabels()
  {
    return numValueLabels;
  }

  public void setNumValueLabels(String numValueLabels)
  {
    this.numValueLabels = numValueLabels;
  }

  public String getNumTicksBetweenLabels()
  {
    return numTicksBetweenLabels;
  }

  public void setNumTicksBetweenLabels(String numTicksBetweenLabels)
  {
    this.numTicksBetweenLabels = numTicksBetweenLabels;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException
  {
    // Fields are read in the order writeExternal writes them, alphabetical by field name, then the
    // superclass state. Changing either method alone would assign values to the wrong fields.
    controlSize = (ControlSize)Serializer.readObject(input, false);
    increamentSize = (String)Serializer.readObject(input, false);
    labelLocation = (LabelLocation)Serializer.readObject(input, false);
    numTicksBetweenLabels = (String)Serializer.readObject(input, false);
    numValueLabels = (String)Serializer.readObject(input, false);
    orientation = (Orientation)Serializer.readObject(input, false);
    super.readExternal(input);
  }

  @Override
  public void writeExternal(ObjectOutput output) throws IOException
  {
    Serializer.writeObject(output, controlSize, false);
    Serializer.writeObject(output, increamentSize, false);
    Serializer.writeObject(output, labelLocation, false);
    Serializer.writeObject(output, numTicksBetweenLabels, false);
    Serializer.writeObject(output, numValueLabels, false);
    Serializer.writeObject(output, orientation, false);
    super.writeExternal(output);
  }

}
