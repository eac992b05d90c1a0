/*
 * Holds image settings: alignment, an image-only flag, an image reference, an image file, a
 * placement chosen from five fixed spellings, and a separately held customImage. fromXML collects
 * the known attributes and passes them to fromXMLAttributes, and toXMLAttributes writes them back,
 * XML-escaping the two free-text values. customImage is never read from or written to XML. It does
 * count in hasNonDefaultValue, equals, hashCode and the externalized form. readExternal and
 * writeExternal must keep the same field order.
 */
package oracle.bi.nanserver.svs.metadata.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * 
 * <pre>
 * &lt;!--BEEETYPE name="Image" package="oracle.bi.web.server.simpleSerializable.saw.reportImage.ExtImage" compare="attributes" xml="none"-->
 * &lt;!--BEEEMBER name="imageAlign" type="String(15)"/-->
 * &lt;!--BEEEMBER name="imageOnly" type="String(10)"/-->
 * &lt;!--BEEEMBER name="image" type="String(10)"/-->
 * &lt;!--BEEEMBER name="imageFile" type="String(255)"/-->
 * &lt;!--BEEEMBER name="imagePlacement" type="String(11)"/-->
 * &lt;!--BEEECONST name="DEFAULT_PLACEMENT" value="default"/-->
 * &lt;!--BEEECONST name="LEFT_PLACEMENT" value="left"/-->
 * &lt;!--BEEECONST name="RIGHT_PLACEMENT" value="right"/-->
 * &lt;!--BEEECONST name="LEFT_IMG_ONLY_PLACEMENT" value="left,imageOnly"/-->
 * &lt;!--BEEECONST name="RIGHT_IMG_ONLY_PLACEMENT" value="right,imageOnly"/-->
 * </pre>
 */
@ClientModel()
public class Image extends AbstractXMLizable<Image> implements Externalizable
{

  @ClientModel
  public enum ImagePlacement {
    DEFAULT("default"),
    LEFT("left"),
    RIGHT("right"),
    LEFT_IMG_ONLY("left,imageOnly"),
    RIGHT_IMG_ONLY("right,imageOnly");

    private final String displayValue;
    /**
     * This field must have no initializer, because the constants' constructors fill it before
     * static initializers run. The lazy creation in addToDisplayValueMap is what makes the first
     * constant's registration work.
     */
    private static Map<String, ImagePlacement> displayValueMap;

    private ImagePlacement(String displayNameIn) {
      displayValue = displayNameIn;
      addToDisplayValueMap();
    }

    private void addToDisplayValueMap() {
      if (null == displayValueMap) {
        displayValueMap = new HashMap<String, ImagePlacement>();
      }
      displayValueMap.put(displayValue, this);
    }

    public String getDisplayValue() {
      return displayValue;
    }

    /**
     * Matches the exact XML spelling, so "left,imageOnly" gives LEFT_IMG_ONLY. Anything else,
     * including "Left" or null, throws IllegalArgumentException.
     */
    public static ImagePlacement find(String displayValueIn) {
      ImagePlacement ip = displayValueMap.get(displayValueIn);
      if (null != ip) {
        return ip;
      }
      throw new IllegalArgumentException(displayValueIn);
    }
  }

  // BEEEMBER name="imageAlign" type="String(15)"/-->
  public String imageAlign;

  // BEEEMBER name="imageOnly" type="String(10)"/-->
  public String imageOnly;

  // BEEEMBER name="image" type="String(10)"/-->
  public String image;

  // BEEEMBER name="imageFile" type="String(255)"/-->
  public String imageFile;

  // BEEEMBER name="imagePlacement" type="String(11)"/-->
  public ImagePlacement imagePlacement = ImagePlacement.DEFAULT;

  // Derived
  public String customImage;

  public Image fromXML(final XMLStreamReader xmlStreamIn) throws XMLStreamException
  {
    final Map<String, String> mapAttr = Image.collectXMLAttributes(xmlStreamIn);

    // An empty map leaves every field as it was. A non-empty one goes through fromXMLAttributes,
    // which resets string attributes that are absent to null.
    if (mapAttr.size() > 0)
    {
      fromXMLAttributes(mapAttr);
    }

    return this;
  }

  @Override
  public void fromXMLAttributes(final Map<String, String> mapAttrIn)
  {
    // The four strings are always overwritten and become null when absent. imagePlacement changes
    // only when its attribute exists, so it keeps DEFAULT or its earlier value. Example:
    // imageFile="a.png" alone nulls the other three strings and leaves placement alone.
    // customImage is not touched.
    this.imageAlign = mapAttrIn.get("imageAlign");
    this.imageOnly = mapAttrIn.get("imageOnly");
    this.image  = mapAttrIn.get("image");
    this.imageFile  = mapAttrIn.get("imageFile");
    String Placement  = mapAttrIn.get("imagePlacement");

    if (null != Placement)
      imagePlacement = ImagePlacement.find(Placement);
  }

  public static Map<String, String> collectXMLAttributes(final XMLStreamReader xmlStreamIn)
    throws XMLStreamException
  {
    final Map<String, String>  mapAttr = new HashMap<String, String>();

    XMLUtils.addXMLAttributeValue(xmlStreamIn, mapAttr, "imageAlign");
    XMLUtils.addXMLAttributeValue(xmlStreamIn, mapAttr, "imageOnly");
    XMLUtils.addXMLAttributeValue(xmlStreamIn, mapAttr, "image");
    XMLUtils.addXMLAttributeValue(xmlStreamIn, mapAttr, "imageFile");
    XMLUtils.addXMLAttributeValue(xmlStreamIn, mapAttr, "imagePlacement");

    return mapAttr;
  }

  /**
   * imageAlign and imageOnly are appended as they are, while image and imageFile pass through
   * XMLUtils.escapeXML. Placement is written as its display value, so it appears even at DEFAULT,
   * as imagePlacement="default".
   */
  public void toXMLAttributes(final StringBuilder sbXMLIn) throws XMLStreamException
  {
    if (this.imageAlign != null)
    {
      sbXMLIn.append(" imageAlign=\"").append(this.imageAlign).append("\"");
    }

    if (this.imageOnly != null)
    {
      sbXMLIn.append(" imageOnly=\"").append(this.imageOnly).append("\"");
    }

    if (this.image != null)
    {
      sbXMLIn.append(" image=\"").append(XMLUtils.escapeXML(this.image)).append("\"");
    }

    if (this.imageFile != null)
    {
      sbXMLIn.append(" imageFile=\"").append(XMLUtils.escapeXML(this.imageFile)).append("\"");
    }

    if (this.imagePlacement != null)
    {
      sbXMLIn.append(" imagePlacement=\"").append(this.imagePlacement.getDisplayValue()).append("\"");
    }
  }

  /**
   * customImage counts here although toXMLAttributes never writes it. Placement counts when it is
   * anything other than DEFAULT, null included.
   */
  public boolean hasNonDefaultValue()
  {
    if (this.customImage != null)
      return  true;
    if (this.image != null)
      return  true;
    if (this.imageAlign != null)
      return  true;
    if (this.imageFile != null)
      return  true;
    if (this.imageOnly != null)
      return  true;
    if (this.imagePlacement != ImagePlacement.DEFAULT)
      return  true;

    return false;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + ((this.customImage == null) ? 0 : this.customImage.hashCode());
    result = prime * result + ((this.image == null) ? 0 : this.image.hashCode());
    result = prime * result + ((this.imageAlign == null) ? 0 : this.imageAlign.hashCode());
    result = prime * result + ((this.imageFile == null) ? 0 : this.imageFile.hashCode());
    result = prime * result + ((this.imageOnly == null) ? 0 : this.imageOnly.hashCode());
    // An enum's hashCode is the identity hash, so this value can differ between JVM runs. Within
    // one run it stays consistent with equals.
    result = prime * result + ((this.imagePlacement == null) ? 0 : this.imagePlacement.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (!super.equals(obj))
    {
      return false;
    }
    if (getClass() != obj.getClass())
    {
      return false;
    }
    Image other = (Image) obj;
    if (this.customImage == null)
    {
      if (other.customImage != null)
      {
        return false;
      }
    }
    else if (!this.customImage.equals(other.customImage))
    {
      return false;
    }
    if (this.image == null)
    {
      if (other.image != null)
      {
        return false;
      }
    }
    else if (!this.image.equals(other.image))
    {
      return false;
    }
    if (this.imageAlign == null)
    {
      if (other.imageAlign != null)
      {
        return false;
      }
    }
    else if (!this.imageAlign.equals(other.imageAlign))
    {
      return false;
    }
    if (this.imageFile == null)
    {
      if (other.imageFile != null)
      {
        return false;
      }
    }
    else if (!this.imageFile.equals(other.imageFile))
    {
      return false;
    }
    if (this.imageOnly == null)
    {
      if (other.imageOnly != null)
      {
        return false;
      }
    }
    else if (!this.imageOnly.equals(other.imageOnly))
    {
      return false;
    }
    // Enum constants are singletons, so comparing references is enough and also handles null on
    // either side.
    if (this.imagePlacement != other.imagePlacement)
    {
      return false;
    }
    return true;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException
  {
    // Fields are read alphabetically with the superclass last, the same sequence writeExternal
    // writes. A change to one method must be made to the other.
    this.customImage = (String) Serializer.readObject(in, false);
    this.image = (String) Serializer.readObject(in, false);
    this.imageAlign = (String) Serializer.readObject(in, false);
    this.imageFile = (String) Serializer.readObject(in, false);
    this.imageOnly = (String) Serializer.readObject(in, false);
    this.imagePlacement = (ImagePlacement) Serializer.readObject(in, false);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(final ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, this.customImage, false);
    Serializer.writeObject(out, this.image, false);
    Serializer.writeObject(out, this.imageAlign, false);
    Serializer.writeObject(out, this.imageFile, false);
    Serializer.writeObject(out, this.imageOnly, false);
    Serializer.writeObject(out, this.imagePlacement, false);
    super.writeExternal(out);
  }

}
