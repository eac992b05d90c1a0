/*
 * Extends the pivot view definition with a logical model: one logical edge plus a measure splice,
 * made of a list of column ids and the edge they target, with the row edge as the default.
 * fromXMLLogicalModel walks the logicalModel element, handing logicalEdge to EdgeDefn and
 * logicalMeasureMap to fromXMLMeasureSplice, which reads the target edge and gathers columnRef ids
 * until its end tag. The three fields are serialized ahead of the pivot view fields, in the order
 * edge, column ids, target edge, and readExternal reads them back in that order.
 */
package oracle.bi.nanserver.svs.metadata.pivot;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.table.EdgeDefn;
import oracle.bi.nanserver.svs.model.EdgeType;

/** Analyzer View definition. <br><br>
 * Analyzer is built using the Pivot View model. <br>
 */
@ClientModel
public class AnalyzerViewDefn
  extends PivotViewDefn
  implements Externalizable
{

  /** Edge - logical edge.  */
  protected EdgeDefn logicalEdge;

  /** Column ids of the measure splice. */
  protected List<String> measSpliceColumnIds;
  
  /** Measure splice target edge. Defaults to the row edge */
  protected EdgeType measSpliceTargetEdge = EdgeType.ROW_EDGE;



  /* ################
   *   CONSTRUCTOR
   * ################# 
   */   
  
  /** Default constructor - for XMLizable */
  public AnalyzerViewDefn()
  {
    super();
  }
  
  /**
   * Constructor to create an AnalyzerView with the given name
   * @param name - name of the view
   */
  public AnalyzerViewDefn(String name)
  {
    super(name);
  }
  
  public AnalyzerViewDefn(String viewId, String nodeId)
  {
    super(viewId, nodeId);
  }

  /* ##############################
   *   ACCESSORS AND MUTATORS
   * ############################## 
   */

  /** Logical edge of the view. */
  public EdgeDefn getLogicalEdge()
  {
    return logicalEdge;
  }

  /** Set logical edge of the view */
  public void setLogicalEdge(EdgeDefn logicalEdge)
  {
    this.logicalEdge = logicalEdge;
  }
  
  /**
   * Row edge unless set, taken from a logicalMeasureMap targetEdge, or read from the serialized
   * form.
   */
  public EdgeType getMeasSpliceTargetEdge()
  {
    return this.measSpliceTargetEdge;
  }
  
  public void setMeasSpliceTargetEdge(EdgeType edgeType)
  {
    this.measSpliceTargetEdge = edgeType;
  }
  
  /** Column ids of logical edge that are mapped to the rows edge or columns edge */
  public List<String> getMeasSpliceColumnIds()
  {
    // Null until set, filled by a parsed logicalMeasureMap, or read from the serialized form.
    return this.measSpliceColumnIds;
  }

  public void setMeasSpliceColumnIds(List<String> columnIds)
  {
    this.measSpliceColumnIds = columnIds;
  }


  /* ################
   *   IMPLEMENTATION
   * ################ 
   */ 

  /**
   * Translate the logical model XML into this View defn object.
   */
  @Override
  protected void fromXMLLogicalModel(XMLStreamReader stream)
    throws XMLStreamException
  {
    // The reader must be inside logicalModel, because the loop stops only at that element's end
    // tag.
    while ( stream.hasNext() )
    {
      int event = stream.next();
      switch (event)
      {

        case XMLEvent.START_ELEMENT:
        {
          String elementName = stream.getName().getLocalPart();
          // Start elements other than these two are passed over without being recorded as
          // unhandled.
          if ("logicalEdge".equals(elementName))
          {
            this.logicalEdge = new EdgeDefn();
            // A fresh EdgeDefn replaces any earlier logical edge, so the last logicalEdge element
            // is the one kept.
            this.logicalEdge.fromXML(stream, "logicalEdge");
          } 
          else if ("logicalMeasureMap".equals(elementName))
          {
            // The reader is still on the logicalMeasureMap start tag here, which
            // fromXMLMeasureSplice needs in order to read its targetEdge attribute.
            fromXMLMeasureSplice(stream);
          } 
          break;
        }
          
        case XMLEvent.END_ELEMENT: 
        {
          String endElement = stream.getName().getLocalPart();
          // End tags of nested elements fall through to the break, and the loop continues.
          if( "logicalModel".equals(endElement) )
          {
            return;
          }
        }
        break;
      }
    }
           
    // Reached only if the stream runs out before the logicalModel end tag.
    throw new XMLStreamException("Invalid Logical Model XML");
  }

  private void fromXMLMeasureSplice(XMLStreamReader stream) throws XMLStreamException
  {
    // targetEdge is mandatory, so a logicalMeasureMap without it fails the whole logical model
    // parse.
    String targetEdgeString = stream.getAttributeValue(null, "targetEdge");
    if (targetEdgeString == null)
    {
      throw new XMLStreamException("Invalid Logical Model XML; targetEdge unspecified");
    }
    this.measSpliceTargetEdge = EdgeType.fromString(targetEdgeString);
    
    // A new list replaces ids from any earlier measure map, so a map with no columnRef children
    // leaves an empty list rather than null.
    this.measSpliceColumnIds = new java.util.ArrayList<String>();

    while ( stream.hasNext() )
    {
      int event = stream.next();
      switch (event)
      {
        case XMLEvent.START_ELEMENT:
        {
          String elementName = stream.getName().getLocalPart();
          // Ids are appended in document order, duplicates included; any other child element is
          // passed over.
          if ("columnRef".equals(elementName))
          {
            // <columnRef columnID="id0"/>
            String columnId = stream.getAttributeValue(null, "columnID");
            // A columnRef without a columnID attribute adds nothing.
            if (columnId != null)
            {
              this.measSpliceColumnIds.add(columnId);
            }
          }
          break;
        }
          
        // Only the logicalMeasureMap end tag returns; each columnRef's end tag just continues the
        // loop.
        case XMLEvent.END_ELEMENT: 
        {
          String endElement = stream.getName().getLocalPart();
          if( "logicalMeasureMap".equals(endElement) )
          {
            return;
          }
        }
      }
    }
    // The stream ran out before logicalMeasureMap closed.
    throw new XMLStreamException("Invalid Logical Model logicalMeasureMap XML");
  }

  
  /* ****************
   * OBJECT OVERRIDE
   * **************** 
   */
  
  public String toString()
  {
    return ClassUtil.toStr(this);
  }


  /* ****************
   * EXTERNALIZABLE 
   * **************** 
   */
  
  /**
   * For developer use only.
   */
  @Override
  public void readExternal(ObjectInput in)
    throws IOException, ClassNotFoundException
  {
    // Reads follow writeExternal exactly: logical edge, column id list, then target edge, all
    // before the pivot view fields.
    this.logicalEdge = (EdgeDefn) Serializer.readObject(in, false);
    this.measSpliceColumnIds = (List<String>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.pivot.AnalyzerViewDefn", "measSpliceColumnIds", false);
    // Whatever was written in this position replaces the row-edge default set at construction.
    this.measSpliceTargetEdge = (EdgeType) Serializer.readObject(in, false);
    super.readExternal(in);
  }


  /**
   * For developer use only.
   */
  @Override
  public void writeExternal(ObjectOutput out)
    throws IOException
  {
    // The three fields are written before the pivot view's own fields; any change to this order
    // must be made in readExternal as well.
    Serializer.writeObject(out, this.logicalEdge, false);
    Serializer.writeObject(out, this.measSpliceColumnIds, false);
    Serializer.writeObject(out, this.measSpliceTargetEdge, false);
    super.writeExternal(out);
  }

}
