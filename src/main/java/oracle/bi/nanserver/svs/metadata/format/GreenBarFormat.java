/*
 * Holds green-bar banding settings for tabular views: which layer is banded, whether the pattern
 * repeats, whether it is enabled, and an optional nested FormatSpec. fromXML leaves attribute
 * reading to the superclass, then walks child events until its own end tag and hands formatSpec
 * children to FormatSpec. toXML writes a complete element, while toXMLAttributes writes only the
 * attribute part. readExternal and writeExternal must keep the same field order.
 */
package oracle.bi.nanserver.svs.metadata.format;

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
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Green bar information for tabular type views" as in sawview.xsd
 * 
 * <pre>
 * &lt;!ELEMENT saw:greenBarFormat (saw:formatSpec)? >
 * &lt;!--NEWTYPE GreenBarFormat-->
 * &lt;!ATTLIST saw:greenBarFormat  greenBar  (innerLayer|allLayers) 'allLayers'  repeat  (true|false) 'false'  enabled  (true|false) 'false'  >
 * &lt;!--NEWTYPE GreenBarGDWFormat-->
 * &lt;!ATTLIST saw:greenBarFormat  repeat  (true|false) 'false'  enabled  (true|false) 'false'  >
 * </pre>
 * 
 */
@ClientModel()
public class GreenBarFormat extends AbstractXMLizable<GreenBarFormat> implements Externalizable
{
  private GreenBar greenBar;
  /**
   * repeat and enabled start as FALSE and are replaced only when their attribute is present, so an
   * element without them keeps false.
   */
  private Boolean repeat = Boolean.FALSE;
  private Boolean enabled = Boolean.FALSE;

  /**
   * Package-private. It stays null until a formatSpec child is parsed or a value is set.
   */
  FormatSpec formatSpec;

  @ClientModel
  public enum GreenBar {
    INNER_LAYER("innerLayer"),
    ALL_LAYERS("allLayers");

    private final String displayValue;
    /**
     * This field must have no initializer. Enum constants are built before static field
     * initializers run, so an initializer here would run after the constructors and replace the
     * map they filled. The null check in addToDisplayValueMap creates the map for the first
     * constant instead.
     */
    private static Map<String, GreenBar> displayValueMap;

    private GreenBar(String displayNameIn) {
      displayValue = displayNameIn;
      addToDisplayValueMap();
    }

    private void addToDisplayValueMap() {
      if (null == displayValueMap) {
        displayValueMap = new HashMap<String, GreenBar>(2);
      }
      displayValueMap.put(displayValue, this);
    }

    public String getDisplayValue() {
      return displayValue;
    }

    /**
     * Looks up the XML spelling, so "innerLayer" gives INNER_LAYER. An unknown or null text such
     * as "outer" throws IllegalArgumentException carrying that text.
     */
    public static GreenBar find(String displayValueIn) {
      GreenBar gb = displayValueMap.get(displayValueIn);
      if (null != gb) {
        return gb;
      }
      throw new IllegalArgumentException(displayValueIn);
    }

    @Override
    public String toString() {
      return displayValue;
    }
  }

  @Override
  public GreenBarFormat fromXML(final XMLStreamReader xmlStreamIn) throws XMLStreamException
  {
    super.fromXMLAttributes(xmlStreamIn);

    // Loops until the matching end tag. A nested end tag with another name is passed over, and
    // running out of events falls through to the exception below.
    for(;xmlStreamIn.hasNext();)
    {
      final int type = xmlStreamIn.next();
      switch(type)
      {
        case XMLStreamConstants.END_ELEMENT:
        {
          if ( "greenBarFormat".equals(xmlStreamIn.getName().getLocalPart()) )
          {
            return this;
          }
          break;
        }
        case XMLStreamConstants.START_ELEMENT:
        {
          final String name = xmlStreamIn.getName().getLocalPart();

          if ("formatSpec".equals(name))
          {
            // An existing FormatSpec is reused, so a second formatSpec child is read into the same
            // object.
            if (this.formatSpec == null)
            {
              this.formatSpec = new FormatSpec();
            }
            this.formatSpec.fromXML(xmlStreamIn);
          }
          else
          {
            // Unknown children go to the superclass for reporting, but their content is not
            // skipped here, so their inner events keep arriving in this loop.
            super.addUnhandledElement(name, AbstractXMLizable.logger, this.getClass().getName());
          }
          break;
        }
      }
    }
    throw new XMLStreamException("Invalid greenBarFormat XML");
  }

  @Override
  protected void fromXMLAttributes(Map<String, String> attributeSetIn) throws XMLStreamException
  {
    // An unknown greenBar value makes find throw IllegalArgumentException, which leaves this
    // method. A missing one leaves greenBar unchanged.
    String tmp = super.consumeAttribute(attributeSetIn, "greenBar");
    if (tmp != null)
      this.greenBar = GreenBar.find(tmp);
    // Boolean.valueOf gives true only for "true" in any letter case, so "yes" or "1" become false.
    tmp = super.consumeAttribute(attributeSetIn, "repeat");
    if (tmp != null)
      this.repeat = Boolean.valueOf(tmp);
    tmp = super.consumeAttribute(attributeSetIn, "enabled");
    if (tmp != null)
      this.enabled = Boolean.valueOf(tmp);
  }

  @Override
  public String toXML() throws XMLStreamException
  {
    StringBuilder sbXML = new StringBuilder();
    sbXML.append("<saw:greenBarFormat");

    // a GreenBarFormat here can be found in order to specify GreenBar & can
    // also be found when doing GraphDataWells
    if (greenBar != null)
      sbXML.append(" greenBar=\"").append(greenBar.getDisplayValue()).append("\"");
    // repeat and enabled are unboxed here, so both must be non-null when toXML runs. They are
    // always written, even when false, while greenBar is left out when null.
    if (repeat)
      sbXML.append(" repeat=\"").append("true").append("\"");
    else
      sbXML.append(" repeat=\"").append("false").append("\"");
    if (enabled)
      sbXML.append(" enabled=\"").append("true").append("\"");
    else
      sbXML.append(" enabled=\"").append("false").append("\"");

    sbXML.append(">");
    // Without a formatSpec the element still gets an explicit close tag rather than a self-closing
    // one.
    if (formatSpec != null)
      sbXML.append(this.formatSpec.toXML());
    sbXML.append("</saw:greenBarFormat>");
    return sbXML.toString();
  }

  /**
   * Unlike toXML, this skips null Booleans instead of unboxing them and never writes formatSpec. A
   * Boolean's string form is "true" or "false".
   */
  public void toXMLAttributes(final StringBuilder sbXMLIn) throws XMLStreamException
  {
    if (this.greenBar != null)
    {
      sbXMLIn.append(" greenBar" + "=\"").append(this.greenBar.getDisplayValue()).append("\"");
    }
    if (this.repeat != null)
    {
      sbXMLIn.append(" repeat" + "=\"").append(this.repeat).append("\"");
    }
    if (this.enabled != null)
    {
      sbXMLIn.append(" enabled" + "=\"").append(this.enabled).append("\"");
    }
  }

  /**
   * @return the greenBar
   */
  public GreenBar getGreenBar() {
    return greenBar;
  }

  /**
   * @param greenBar the greenBar to set
   */
  public void setGreenBar(GreenBar greenBar) {
    this.greenBar = greenBar;
  }

  /**
   * @return the repeat
   */
  public Boolean getRepeat()
  {
    return repeat;
  }

  /**
   * @return
   *         return repeat Flag as boolean
   */
  public boolean isRepeat()
  {
    // Null-safe view of repeat: a null Boolean reads as false.
    return repeat != null && repeat;
  }

  /**
   * @param repeat the repeat to set
   */
  public void setRepeat(Boolean repeat)
  {
    this.repeat = repeat;
  }

  /**
   * @return the enabled
   */
  public Boolean getEnabled()
  {
    return enabled;
  }

  /**
   * @param enabled the enabled to set
   */
  public void setEnabled(Boolean enabled)
  {
    this.enabled = enabled;
  }

  /**
   * 
   * @return
   *         return enabled Flag as boolean
   */
  public boolean isEnabled()
  {
    return enabled != null && enabled;
  }

  /**
   * @return the formatSpec
   */
  public FormatSpec getFormatSpec() {
    return formatSpec;
  }

  /**
   * @param formatSpec the formatSpec to set
   */
  public void setFormatSpec(FormatSpec formatSpec) {
    this.formatSpec = formatSpec;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException
  {
    // Fields are read alphabetically with the superclass last, matching writeExternal, so both
    // methods must change together.
    this.enabled = (Boolean) Serializer.readObject(in, false);
    this.formatSpec = (FormatSpec) Serializer.readObject(in, false);
    this.greenBar = (GreenBar) Serializer.readObject(in, false);
    this.repeat = (Boolean) Serializer.readObject(in, false);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(final ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, this.enabled, false);
    Serializer.writeObject(out, this.formatSpec, false);
    Serializer.writeObject(out, this.greenBar, false);
    Serializer.writeObject(out, this.repeat, false);
    super.writeExternal(out);
  }

}
