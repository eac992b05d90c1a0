/*
 * Holds one custom group: its caption, display format and selection step, plus an ID, subject
 * area, column formula and an add-to-all-views flag. fromXML reads the attributes and then the
 * child elements up to the closing customGroup tag. toXML writes the same shape back, leaving out
 * empty or default values. Equality and hashing cover all seven fields along with the superclass
 * state. writeExternal sends the fields only when the client version check for 4.0 passes, in the
 * order that readExternal reads them.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;

import org.apache.commons.lang.StringEscapeUtils;

@ClientVersion(4.0)
@ClientModel
public class CustomGroupDef extends AbstractXMLizable<CustomGroupDef> implements Externalizable
{
  /**
   * This shared logger is passed to addUnhandledElement whenever an unknown child element is met.
   */
  protected static Logger logger = Logger.getLogger(CustomGroupDef.class.getPackage().getName());
    
  protected Caption caption;
  
  protected DisplayFormat displayFormat;

  protected SelectionStep selectionStep;
  
  protected String customGroupID;
  
  protected String subjectArea;
  
  protected String columnFormula;
  
  /**
   * Defaults to false. Only true is written to XML, so an absent attribute means false.
   */
  protected boolean addToAllViews;

  public Caption getCaption()
  {
    return caption;
  }

  public void setCaption(Caption caption)
  {
    this.caption = caption;
  }

  public DisplayFormat getDisplayFormat()
  {
    return displayFormat;
  }

  public void setDisplayFormat(DisplayFormat displayFormat)
  {
    this.displayFormat = displayFormat;
  }

  public SelectionStep getSelectionStep()
  {
    return selectionStep;
  }

  public void setSelectionStep(SelectionStep selectionStep)
  {
    this.selectionStep = selectionStep;
  }

  public String getCustomGroupID()
  {
    return customGroupID;
  }

  public void setCustomGroupID(String customGroupID)
  {
    this.customGroupID = customGroupID;
  }

  public String getSubjectArea()
  {
    return subjectArea;
  }

  public void setSubjectArea(String subjectArea)
  {
    this.subjectArea = subjectArea;
  }

  public String getColumnFormula()
  {
    return columnFormula;
  }

  public void setColumnFormula(String columnFormula)
  {
    this.columnFormula = columnFormula;
  }

  public boolean getAddToAllViews()
  {
    return addToAllViews;
  }

  public void setAddToAllViews(boolean addToAllViews)
  {
    this.addToAllViews = addToAllViews;
  }

  
  @Override
  protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException
  {
    // Each attribute overwrites its field only when it is present, so values set before parsing
    // survive when the XML lacks them. Because addToAllViews uses Boolean.valueOf, "TRUE" gives
    // true and any other text, such as "yes", gives false.
    String val = consumeAttribute(attrs, "subjectArea");
    if (val != null)
    {
      subjectArea = val;
    }
    val = consumeAttribute(attrs, "customGroupID");
    if (val != null)
    {
      customGroupID = val;
    }
    val = consumeAttribute(attrs, "columnFormula");
    if (val != null)
    {
      columnFormula = val;
    }
    val = consumeAttribute(attrs, "addToAllViews");
    if (val != null)
    {
      addToAllViews = Boolean.valueOf(val);
    }
  }

  /**
   * Loops over events until the end tag named customGroup, and throws if the stream ends first. A
   * known child is parsed into the existing object when one is set, otherwise into a new one. Any
   * other child name is recorded through addUnhandledElement.
   */
  @Override
  public CustomGroupDef fromXML(XMLStreamReader xsr) throws XMLStreamException
  {
    fromXMLAttributes(xsr);
    while (xsr.hasNext())
    {
      switch (xsr.next())
      {
        case START_ELEMENT:
          String elemName = xsr.getName().getLocalPart();
          if ("caption".equals(elemName))
          {
            if(caption == null)
            {
              caption = new Caption();
            }
            caption.fromXML(xsr);
          }
          else if("displayFormat".equals(elemName))
          {
            if(displayFormat == null)
            {
              displayFormat = new DisplayFormat();
            }
            displayFormat.fromXML(xsr);
          }
          else if("selectionStep".equals(elemName))
          {
            if(selectionStep == null)
            {
              selectionStep = new SelectionStep();
            }
            selectionStep.fromXML(xsr);
          }
          else
          {
            addUnhandledElement(elemName, logger, getClass().getName());
          }
          break;
        // Only the closing customGroup tag ends parsing; end tags of the children are passed over.
        case END_ELEMENT:
          if ("customGroup".equals(xsr.getName().getLocalPart()))
          {
            return this;
          }
          break;
      }
    }
    throw new XMLStreamException("Invalid CustomGroupDef XML");
  }

  /**
   * Writes the children in the fixed order caption, displayFormat, selectionStep, although fromXML
   * accepts them in any order. An empty subject area or column formula is left out and reads back
   * as null.
   */
  @Override
  public String toXML() throws XMLStreamException
  {
    StringBuilder sb = new StringBuilder();
    sb.append("<saw:customGroup ");
    // Written whenever the ID is set; a null ID is left out and read back as null.
    if (customGroupID != null) sb.append(" customGroupID=" + "\"" + StringEscapeUtils.escapeXml(customGroupID) + "\"");
    if (subjectArea != null && !subjectArea.isEmpty())
    {
      sb.append(" subjectArea=" + "\"" + StringEscapeUtils.escapeXml(subjectArea) + "\"");
    }
    if (columnFormula != null && !columnFormula.isEmpty()) {
      sb.append(" columnFormula=" + "\"" + StringEscapeUtils.escapeXml(columnFormula) + "\"");
    }
    if (addToAllViews) sb.append(" addToAllViews=\"true\"");
    sb.append(">");
    if(caption != null)
    {
      // Caption appends into the shared builder itself, whereas the other two children return
      // strings that are appended here.
      caption.toXML(sb);
    }
    if(displayFormat != null)
    {
      sb.append(displayFormat.toXML());
    }
    if(selectionStep != null)
    {
      sb.append(selectionStep.toXML());
    }
    sb.append("</saw:customGroup>");
    return sb.toString();
  }

  /**
   * 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag
   * contributes as a Boolean would.
   */
  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + (addToAllViews ? 1231 : 1237);
    result = prime * result + ((caption == null) ? 0 : caption.hashCode());
    result = prime * result + ((displayFormat == null) ? 0 : displayFormat.hashCode());
    result = prime * result + ((selectionStep == null) ? 0 : selectionStep.hashCode());
    result = prime * result + ((customGroupID == null) ? 0 : customGroupID.hashCode());
    result = prime * result + ((subjectArea == null) ? 0 : subjectArea.hashCode());
    result = prime * result + ((columnFormula == null) ? 0 : columnFormula.hashCode());
    return result;
  }

  /**
   * Requires the exact same class and superclass equality, then compares each field with null
   * equal only to null.
   */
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
    CustomGroupDef other = (CustomGroupDef) obj;
    if (caption == null)
    {
      if (other.caption != null)
      {
        return false;
      }
    }
    else if (!caption.equals(other.caption))
    {
      return false;
    }
    if (displayFormat == null)
    {
      if (other.displayFormat != null)
      {
        return false;
      }
    }
    else if (!displayFormat.equals(other.displayFormat))
    {
      return false;
    }
    if (selectionStep == null)
    {
      if (other.selectionStep != null)
      {
        return false;
      }
    }
    else if (!selectionStep.equals(other.selectionStep))
    {
      return false;
    }
    if (customGroupID == null)
    {
      if (other.customGroupID != null)
      {
        return false;
      }
    }
    else if (!customGroupID.equals(other.customGroupID))
    {
      return false;
    }
    if (subjectArea == null)
    {
      if (other.subjectArea != null)
      {
        return false;
      }
    }
    else if (!subjectArea.equals(other.subjectArea))
    {
      return false;
    }
    if (columnFormula == null)
    {
      if (other.columnFormula != null)
      {
        return false;
      }
    }
    else if (!columnFormula.equals(other.columnFormula))
    {
      return false;
    }
    if(addToAllViews != other.addToAllViews)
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

  /**
   * Uses the same order as writeExternal: addToAllViews, caption, columnFormula, customGroupID,
   * displayFormat, selectionStep, subjectArea, then the superclass. The two orders must stay
   * identical.
   */
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    addToAllViews = Serializer.readBoolean(in, false);
    caption = (Caption) Serializer.readObject(in, false);
    columnFormula = (String) Serializer.readObject(in, false);
    customGroupID = (String) Serializer.readObject(in, false);
    displayFormat = (DisplayFormat) Serializer.readObject(in, false);
    selectionStep = (SelectionStep) Serializer.readObject(in, false);
    subjectArea = (String) Serializer.readObject(in, false);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    // The field block is written only when VersionUtil.isSupportedByClient reports support for
    // 4.0, the same number as the class's ClientVersion. Otherwise only the superclass state is
    // written.
    if (VersionUtil.isSupportedByClient(null, new double[] {4.0})) {
      Serializer.writeBoolean(out, addToAllViews, false);
      Serializer.writeObject(out, caption, false);
      Serializer.writeObject(out, columnFormula, false);
      Serializer.writeObject(out, customGroupID, false);
      Serializer.writeObject(out, displayFormat, false);
      Serializer.writeObject(out, selectionStep, false);
      Serializer.writeObject(out, subjectArea, false);
    }
    super.writeExternal(out);
  }

}
