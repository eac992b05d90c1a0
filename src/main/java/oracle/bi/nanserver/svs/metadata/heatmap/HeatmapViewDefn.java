/*
 * Defines a heatmap view on top of the table view. During XML parsing, the heatmapColor and
 * heatmapProperties start elements go to their own objects, and every other element goes to the
 * table view parser. toXMLViewContent writes edges, then measures, then color, properties and page
 * edge state. The nested HeatmapProperties carries one showLegend flag, read from its element's
 * attributes and written back as an empty element. In Externalizable form, both classes write
 * their own fields before the superclass fields, and only when the client supports version 2.0, so
 * reader and writer must make the same check.
 */
package oracle.bi.nanserver.svs.metadata.heatmap;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.table.TableViewDefn;
import oracle.bi.nanserver.svs.metadata.visualformats.VaryColor;

/**
 * Heatmap View model definition
 * 
 */
@ClientModel
@ClientVersion(value = 2.0)
public class HeatmapViewDefn 
  extends TableViewDefn
  implements HeatmapView, Externalizable
{
  /**
   * Null until set or until a heatmapProperties element is parsed; while null, toXMLViewContent
   * leaves it out.
   */
  protected HeatmapProperties heatmapProperties;
  /**
   * Created on demand, named "heatmapColor", when the matching element is parsed; left out of the
   * XML output while null.
   */
  protected VaryColor heatmapColor;

  /* ################
   *   CONSTRUCTOR
   * ################# 
   */  
  public HeatmapViewDefn()
  {
    super();
  }
  
  /* ##############################
   *   ACCESSORS AND MUTATORS
   * ############################## 
   */
  public HeatmapProperties getHeatmapProperties()
  {
    return heatmapProperties;
  }

  public void setHeatmapProperties(HeatmapProperties props)
  {
    this.heatmapProperties = props;
  }
  
  public VaryColor getHeatmapColor()
  {
    return this.heatmapColor;
  }
  
  public void setHeatmapColor(VaryColor color)
  {
    this.heatmapColor = color;
  }
    
  /* ####################
   *   IMPLEMENTATION
   * #################### 
   */  
  
  /** Process XML events */
  @Override
  protected void processXMLElementEvent(int event, XMLStreamReader stream) throws XMLStreamException
  {
    // Only start elements are handled here; every other event type reaches the default branch and
    // is ignored.
    switch(event)
    {
      case XMLEvent.START_ELEMENT:
      {
        String localName = stream.getName().getLocalPart();
        if( "heatmapColor".equals(localName) )
        {
          // An existing color object is reused rather than replaced, so a second heatmapColor
          // element is read into the same instance.
          if (null == this.heatmapColor)
          {
            this.heatmapColor = new VaryColor("heatmapColor");
          }
          this.heatmapColor.fromXML(stream);
        }
        else if( "heatmapProperties".equals(localName) )
        {
          if (this.heatmapProperties == null)
          {
            this.heatmapProperties = new HeatmapProperties();
          }
          this.heatmapProperties.fromXML(stream);
        }
        else
        {
          // Any other element is handed to the table view parser.
          super.processXMLElementEvent(event, stream);
        }
        break;
      }
      default:
        break;
      
    }
        
  }

  /**
   * Heatmap-only settings nested in the view; holds a single showLegend flag, false until set or
   * parsed.
   */
  @ClientModel()
  @ClientVersion(value = 2.0)
  public static class HeatmapProperties 
    extends AbstractXMLizable<HeatmapProperties> 
    implements Externalizable
  {
    private boolean showLegend;
    
    public HeatmapProperties()
    {
      super();      
    }
    
    
    public boolean getIsShowLegend()
    {
      return this.showLegend;
    }

    public void setIsShowLegend(boolean val)
    {
      this.showLegend = val;
    }
   


    /* ***************
     *   IXMLIZABLE 
     * *************** 
     */
    
    public HeatmapProperties fromXML(XMLStreamReader stream) throws XMLStreamException
    {
      // Reads the attributes while the reader still sits on the heatmapProperties start tag,
      // before the loop moves it on.
      fromXMLAttributes(stream);
      while (stream.hasNext())
      {
        int event = stream.next();
        switch (event)
        {
          case XMLEvent.START_ELEMENT:
            {
              // No child elements are expected, so every nested start tag is recorded as
              // unhandled, and its end tag later fails the name check below.
              super.addUnhandledElement(stream.getName().getLocalPart(), logger, getClass()
                .getName());
            }
            break;
          case XMLEvent.END_ELEMENT: 
          {
            String localName = stream.getName().getLocalPart();
            // Only the heatmapProperties end tag ends parsing; end tags of nested elements just
            // continue the loop.
            if ("heatmapProperties".equals(localName))
            {
              return this;
            }
            break;
          }
         
        default:
            break;
        }
       }
     
      // Reached when the stream ends before the closing heatmapProperties tag.
      throw new XMLStreamException("Invalid HeatmapProperties XML");
    }
    
    /**
     * Receives the start tag's attribute map; showLegend is read from it before the map is passed
     * up to the superclass.
     */
    protected void fromXMLAttributes(Map<String, String> attributes)
      throws XMLStreamException
    {
      String value = super.consumeAttribute(attributes, "showLegend");
      // A missing attribute leaves the flag unchanged, and Boolean.valueOf gives false for any
      // value other than a case-insensitive "true", so showLegend="yes" turns the legend off.
      if (null != value)
        showLegend = Boolean.valueOf(value).booleanValue();

      super.fromXMLAttributes(attributes);
    } 
    
    public String toXML() throws XMLStreamException
    {
      StringBuilder buf = new StringBuilder();
      buf.append("<saw:heatmapProperties");
      
      // The flag is always written, so a view with the legend on produces <saw:heatmapProperties
      // showLegend="true"></saw:heatmapProperties>, which fromXMLAttributes reads back as true.
      buf.append(" showLegend=\"" + (this.showLegend ? "true" : "false") + "\"");
      
      buf.append(">");
     
      buf.append("</saw:heatmapProperties>");
      return buf.toString();
    }

    public String toString()
    {
      return ClassUtil.toStr(this);
    }
    
    /* ***************
     *   EXTERNALIZABLE 
     * *************** 
     */    
    
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
      // Read order must match writeExternal, with showLegend before the superclass fields; the
      // flag is read only for clients at version 2.0 or later, as it is written.
      if( VersionUtil.isSupportedByClient(null, 2.0)) 
      {
        this.showLegend = Serializer.readBoolean(in, false);
      }
      super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
      // The flag is written only for clients at version 2.0 or later.
      if( VersionUtil.isSupportedByClient(null, 2.0)) 
      {
        Serializer.writeBoolean(out, this.showLegend, false);
      } 
      super.writeExternal(out);        
    }
  }


  /* *************** 
   *   IXMLIZABLE 
   * *************** 
   */    
    
  @Override
  protected void toXMLViewContent(StringBuilder buf) throws XMLStreamException
  {
    // Output order is edges, measures list, heatmap color, heatmap properties, then page edge
    // state; each of the last three is written only when non-null.
    toXMLEdges(buf);
    toXMLMeasuresList(buf);
    
    if (this.heatmapColor != null)
    {
      buf.append(this.heatmapColor.toXML());
    }
    if (this.heatmapProperties != null)
    {
      buf.append(this.heatmapProperties.toXML());
    }
    // pageEdgeState is inherited from the table view and comes last in the content.
    if (this.pageEdgeState != null)
    {
      buf.append(this.pageEdgeState.toXML());
    }
  }

  /* ****************
   * OBJECT OVERRIDE
   * **************** 
   */
  
  public String toString()
  {
    return ClassUtil.toStr(this);
  }
 
  /* ***************** 
   * EXTERNALIZABLE 
   * ******************* 
   */
  
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // The field order here must match writeExternal exactly, with color first, then properties,
    // then the table view fields; the heatmap fields are read only for clients at version 2.0 or
    // later, as they are written.
    if( VersionUtil.isSupportedByClient(null, 2.0)) 
    {
      // The casts rely on writeExternal having put a VaryColor and then a HeatmapProperties in
      // these two positions.
      heatmapColor = (VaryColor) Serializer.readObject(in, false);
      heatmapProperties = (HeatmapProperties) Serializer.readObject(in, false);
    }
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    // Heatmap fields are sent only to clients at version 2.0 or later.
    if( VersionUtil.isSupportedByClient(null, 2.0)) 
    {
      // Both fields go to the serializer unconditionally, null or not, so readExternal always
      // makes the same two reads.
      Serializer.writeObject(out, heatmapColor, false);
      Serializer.writeObject(out, heatmapProperties, false);
    }    
    super.writeExternal(out);
  };
}
