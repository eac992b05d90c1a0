/*
 * Holds the drill state of a view: a list of hidden hierarchy level IDs and a list of explicit
 * `DrillStep` objects. `fromXML` walks stream events up to the `drillState` end tag, handing
 * `hiddenLevels` to a helper and parsing each `drillStep` into a new `DrillStep` appended in
 * document order. `toXML` writes the hidden levels block, then each step. Only `drillStepList`
 * takes part in `equals` and `hashCode`, while serialization streams `drillStepList`, then
 * `hiddenLevelList` under a 1.2 version marker, then base state.
 */
package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable2;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class DrillState extends AbstractXMLizable2<DrillState> implements Externalizable
{
  /**
   * Package-private and null until a `hierarchyLevel` element is parsed; the `ClientVersion` tag
   * marks it as 1.2 data.
   */
  @ClientVersion(1.2)
  List<String>                        hiddenLevelList;               /** A collection of hidden level IDs **/
  /**
   * Null until the first `drillStep` is parsed or a list is set; list order follows the document.
   */
  private List<DrillStep>             drillStepList;                 /** A collection of drillsteps explicitly defined **/
  
  /* ----- XMLizable Implementation ------ */
  
  /** {@inheritDoc} */
  @Override
  public DrillState fromXML(XMLStreamReader parser) throws XMLStreamException
  {
    // Unlike the other models, no attributes are read; the loop only looks for child elements and
    // the closing `drillState` tag.
    while (parser.hasNext())
    {
      switch (parser.next())
      {
        case XMLStreamReader.START_ELEMENT:
        {
          String localPart = parser.getName().getLocalPart();
          // The helper consumes events up to the `hiddenLevels` end tag, so this loop resumes
          // after that block.
          if ("hiddenLevels".equals(localPart)) //$NON-NLS-1$
            fromXMLHiddenLevels(parser);
          else if ("drillStep".equals(localPart)) //$NON-NLS-1$
          {
            // Created lazily, so XML without any `drillStep` leaves the list null; `toXML` treats
            // null and empty the same.
            if(drillStepList == null)
              drillStepList = new ArrayList<DrillStep>();
            
            DrillStep newDrillStep = new DrillStep();
            // Fill out the new DrillStep
            newDrillStep.fromXML(parser);
            drillStepList.add( newDrillStep );            
          }
        }
        break;
        
        case XMLStreamReader.END_ELEMENT:
        {
          if ("drillState".equals(parser.getName().getLocalPart())) //$NON-NLS-1$
            return this;
        }
        break;
      }
    }

    throw new XMLStreamException("Invalid DrillState XML"); //$NON-NLS-1$
  }

  /** 
   * Parse the hiddenLevels of the drillState XML 
   * @param parser : XMLStreamReader
   * @throws XMLStreamException
   */
  private void fromXMLHiddenLevels(XMLStreamReader parser) throws XMLStreamException
  {
    // Reads until the `hiddenLevels` end tag; reaching the end of the stream first throws.
    while(parser.hasNext())
    {
      switch (parser.next())
      {
      case XMLStreamReader.START_ELEMENT:
      {
        String localPart = parser.getName().getLocalPart();
        // The list is created even when the entry lacks a `levelID`, so
        // `<hiddenLevels><hierarchyLevel/></hiddenLevels>` leaves an empty list; duplicate IDs are
        // kept.
        if ("hierarchyLevel".equals(localPart)) //$NON-NLS-1$
        {
          // Initialise if needed
          if(hiddenLevelList == null)
            hiddenLevelList = new ArrayList<String>();
          
          String levelID = parser.getAttributeValue(null, "levelID"); //$NON-NLS-1$
          // If valid attribute, add it to hiddenLevels
          if(levelID != null)
            hiddenLevelList.add( levelID );
        }
      }
      break;
        
      case XMLStreamReader.END_ELEMENT:
      {
        if ("hiddenLevels".equals(parser.getName().getLocalPart())) //$NON-NLS-1$
          return;
      }
      break;
      }
    }
    throw new XMLStreamException( "Invalid DrillState XML");
  }

  /** {@inheritDoc} */
  @Override
  public String toXML() throws XMLStreamException
  {
    StringBuilder xml = new StringBuilder();
    xml.append("<saw:drillState>");
    
    // Build Hidden Levels if it exists
    if( hiddenLevelList != null && hiddenLevelList.size() > 0 )
    {
      xml.append("<saw:hiddenLevels>");
      for(String levelID : hiddenLevelList)
        xml.append("<saw:hierarchyLevel levelID=\"").append(levelID).append("\"").append(" />");
      xml.append("</saw:hiddenLevels>");  
    }

    // Build all explicit drillSteps
    if (drillStepList != null && drillStepList.size() > 0)
    {
      for (DrillStep drillStep : drillStepList)
        xml.append(drillStep.toXML());
    }
    xml.append("</saw:drillState>");
    return xml.toString();
  }

  /**
   * The caller's list is stored by reference, so later changes to it show up here.
   */
  public void setDrillStepList(List<DrillStep> drillStepList)
  {
    this.drillStepList = drillStepList;
  }

  public List<DrillStep> getDrillStepList()
  {
    return drillStepList;
  }

  /* ----- Object Implementation ------ */

  /** {@inheritDoc} */
  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    // Hidden levels are left out of the hash, matching `equals`, so two states differing only in
    // hidden levels compare equal.
    result = prime * result + ( (drillStepList == null) ? 0 : drillStepList.hashCode());
    return result;
  }
  
  /** {@inheritDoc} */
  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (! super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    
    DrillState other = (DrillState)obj;
    if (drillStepList == null)
    {
      if (other.drillStepList != null)
        return false;
    }
    else 
    {
      if (!drillStepList.equals(other.drillStepList))
        return false;
    }
    return true;
  }

  /** {@inheritDoc} */
  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  /* ----- Externalizable Implementation ------ */
  /** {@inheritDoc} */
  @SuppressWarnings("unchecked")
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // The read order, steps then hidden levels, mirrors the write order; the hidden-level read
    // carries the same 1.2 version array as the write, and the two must stay in step.
    this.drillStepList = (List<DrillStep>)Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.model.DrillState", "drillStepList",false);   //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
    this.hiddenLevelList = (List<String>)Serializer.readGenericObject( in, "oracle.bi.nanserver.svs.model.DrillState", "hiddenLevelList", false, new double[]{1.2});   //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
    super.readExternal(in);
  }

  /** {@inheritDoc} */
  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, this.drillStepList, false);
    Serializer.writeObject(out, this.hiddenLevelList, false, new double[]{1.2});
    super.writeExternal(out);
  }
  
}
