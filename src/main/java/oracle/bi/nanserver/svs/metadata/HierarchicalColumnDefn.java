package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.StringUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.rpd.DataType;
import oracle.bi.nanserver.svs.metadata.rpd.PresentationColumn;
import oracle.bi.nanserver.svs.metadata.rpd.PresentationColumnLevel;
import oracle.bi.nanserver.svs.metadata.rpd.PresentationTable;
import oracle.bi.nanserver.svs.metadata.rpd.SubjectArea;
import oracle.bi.nanserver.svs.model.HierarchyLevel;
import oracle.bi.nanserver.svs.model.tree.TreeNode;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Handles columns that are members of hierarchies.
 * Main things modelled are:
 * - hierarchy Id
 * - list of levels
 */
@ClientModel
public class HierarchicalColumnDefn 
  extends ColumnDefn
  implements Externalizable
{
  /**
   * Constructor.
   */
  public HierarchicalColumnDefn()
  {
    super();
    // Set directly as a default; newColumn later overwrites it from the presentation column's
    // aggregatable flag.
    isMeasureColumn = false;
  }
  
  /**
   * Constructor.
   * @param id - column's ID
   */
  public HierarchicalColumnDefn(String id)
  {
    super(id);
    isMeasureColumn = false;
  }
  
  /**
   * Factory method to generate an object instance from the specified
   * presentation column
   * 
   * @param col
   * @throws BISvsException 
   */
  public static HierarchicalColumnDefn newColumn(PresentationColumn col) 
    throws BISvsException
  {
    // The column gets a newly generated ID, while its name holds the presentation column's formula
    // string.
    HierarchicalColumnDefn column = new HierarchicalColumnDefn(ReportUtil.generateColumnId());

    String id = col.getFormulaString();
    column.setName(id);

    String displayName = col.getDisplayName();
    if (displayName == null)
      displayName = col.getName();
    column.setDisplayName(displayName);

    PresentationTable pt = col.getParent();
    String descr = pt.getDescr();
    if (descr == null)
      descr = pt.getName();
    column.setDescr(descr);
    
    TreeNode parent = pt;
    
    // This climbs from the table through any nested tables until the next parent is a SubjectArea.
    // If no ancestor is one, the loop dereferences a null parent and fails.
    while (!(parent.getParent() instanceof SubjectArea))
    {
      parent = parent.getParent();
     }
    SubjectArea sa = (SubjectArea)parent.getParent();
    String saName = StringUtil.doubleQuote(sa.getName());
    column.setSubjectArea(saName);
    
    column.setMeasureColumn(col.isAggregatable());
    
    DataType dt = col.getDataType();
    if (dt != null)
    {
      column.setRpdDataType(dt);
    }
    
    // get table name
    String tableName = col.getParent().getName();
    
    column.setDimensionId(col.getDimensionId());
    // The hierarchy ID is the presentation column's plain name, whereas the column's own name is
    // its formula string.
    column.setHierarchyId(col.getName());
    column.setTableName(StringUtil.doubleQuote(tableName));
    
    List<PresentationColumnLevel> levels = col.getLevels();
    // When there are no levels the column is returned with an empty level list, since that list is
    // created when the field is declared.
    if (levels == null) return column;

    // add hierarchy levels
    for (PresentationColumnLevel level : levels)
    {
      column.addHierarchyLevel(new HierarchyLevel(level.getName(), level.getDisplayName(), null));
    }
    
    return column;
  }

  @Override
  public HierarchicalColumnDefn fromXML(XMLStreamReader rdr)
    throws XMLStreamException
  {
    // The base class will handle the 'column' element
    super.fromXMLAttributes(rdr);
         
    // Now for elements
    while (rdr.hasNext())
    {
      int type = rdr.next();
      
      switch (type)
      {
        case XMLStreamConstants.END_ELEMENT :

          // Exit if we reach the End element
          if ("column".equals(rdr.getName().getLocalPart()))
          {
            // Display name is taken from the hierarchy ID
            setDisplayName(getHierarchyId());
            // After the closing tag the display name is replaced by the hierarchy ID, overriding
            // any value read from attributes or set by newColumn.
            setLoaded(true);
            return this;
          }
          else break;
          
        case XMLStreamConstants.START_ELEMENT :
          String elt = rdr.getName().getLocalPart();
          if ("hierarchyLevels".equals(elt)) 
          {
            this.fromXMLHierarchyLevels(rdr);
          }
          else if ("dimensionSelection".equals(elt))
          {
            // Reuses an existing selection, so steps parsed into it are appended to any steps it
            // already holds.
            if (super.dimSelection == null)
              super.dimSelection = new DimensionSelection();
            
            super.dimSelection.fromXML(rdr);
            super.setHasDimensionSelection(true);
          }
          else super.fromXMLColumnFormatSelections(rdr, elt);
          
          break;
      }
    }

    // This is a mandatory node, so if we get this far,
    // something is malformed in the XML
    throw new XMLStreamException("Invalid Hierarchical Column XML");
  }

  private void fromXMLHierarchyLevels(XMLStreamReader rdr)
    throws XMLStreamException
  {
    // Loop thru hierarchy level elements
    while (rdr.hasNext())
    {
      int type = rdr.next();
      
      switch (type)
      {
        case XMLStreamConstants.END_ELEMENT :

          // Exit if we reach the End element
          if ("hierarchyLevels".equals(rdr.getName().getLocalPart()))
            return;
          else
            break;
          
        case XMLStreamConstants.START_ELEMENT:
          
          // Load hierarchy level element
          if ("hierarchyLevel".equals(rdr.getName().getLocalPart()))
          {            
            HierarchyLevel level = new HierarchyLevel();
            level.fromXML(rdr);
            // Levels are appended to the existing list, so parsing twice into the same object
            // repeats them.
            hierarchyLevels.add(level);
          }
          break;
      }
    }
    
    // Running out of input before the closing hierarchyLevels tag counts as malformed XML.
    throw new XMLStreamException("Invalid HierarchyLevels element");
  }
  
  @Override
  protected void fromXMLAttributes(Map<String, String> attributes) 
    throws XMLStreamException
  {
    // Optional hierarchyID attribute
    this.hierarchyId = super.consumeAttribute(attributes, 
      "hierarchyID");

    // Optional dimensionID attribute
    this.dimensionId = super.consumeAttribute(attributes, 
      "dimensionID");
    
    // Optional tableName attribute
    this.tableName = super.consumeAttribute(attributes, 
      "tableName");

    // Optional subjectArea attribute
    this.subjectArea = super.consumeAttribute(attributes, 
      "subjectArea");
  
    // Now pass it to base-class
    super.fromXMLAttributes(attributes);
  }
  
  @Override
  protected void toXMLColumnAttributes(StringBuilder writer) throws XMLStreamException
  {
    super.toXMLColumnAttributes(writer);
    if (hierarchyId != null)
      writer.append(" hierarchyID=\"").append(StringEscapeUtils.escapeXml(hierarchyId)).append("\"");
    
    if (dimensionId != null)
      writer.append(" dimensionID=\"").append(StringEscapeUtils.escapeXml(dimensionId)).append("\"");
    
    if (tableName != null) {
      writer.append(" tableName=\"").append(StringEscapeUtils.escapeXml(tableName));
      writer.append("\"");
    }
    
    if (subjectArea != null) {
      writer.append(" subjectArea=\"").append(StringEscapeUtils.escapeXml(subjectArea));
      writer.append("\"");
    }
  }
  
  @Override
  protected void toXMLColumnContent(StringBuilder writer) 
      throws XMLStreamException 
  {
    super.toXMLColumnFormatSelections(writer);
    
    // The wrapper element is left out when the list is empty, and parsing that back gives the same
    // empty list.
    if (hierarchyLevels != null && hierarchyLevels.size() > 0) 
    {
      writer.append("<saw:hierarchyLevels>");
      for (HierarchyLevel level : hierarchyLevels) 
      {
        writer.append(level.toXML());
      }
      writer.append("</saw:hierarchyLevels>");
    }
    
    // The selection is written only when the flag is set, so a selection object that exists
    // without the flag is dropped on output.
    if (hasDimensionSelection && dimSelection != null)
    {
      writer.append(dimSelection.toXML());
    }
    
  }
  
  /**
   * Getter
   */
  public String getHierarchyId()
  {
    return hierarchyId;
  }
  
  /**
   * Setter
   * @param id
   */
  public void setHierarchyId(String id)
  {
    hierarchyId = id;
  }
  
  /**
   * Getter
   */
  public String getDimensionId()
  {
    return dimensionId;
  }
  
  /**
   * Setter
   * @param id
   */
  public void setDimensionId(String id)
  {
    dimensionId = id;
  }
  
  /**
   * Getter
   */
  public String getSubjectArea() 
  { 
    return subjectArea; 
  }
  
  /**
   * Setter
   * @param sa
   */
  public void setSubjectArea(String sa) 
  { 
    subjectArea = sa; 
  }
  
  /**
   * Getter
   */
  public List<HierarchyLevel> getHierarchyLevels()
  {
    return hierarchyLevels;
  }
  
  /**
   * Add a hierarchy level.
   * @param level to add
   */
  public void addHierarchyLevel(HierarchyLevel level)
  {
    hierarchyLevels.add(level);
  }
  
  /**
   * Getter
   */
  public String getTableName()
  {
    return tableName;
  }

  /**
   * Setter
   * @param name
   */
  public void setTableName(String name)
  {
    tableName = name;
  }

  @Override
  public boolean isHierarchical() {
    return true;
  }
  
  /**
   * Compares the column's name, and, if present, the subject area names, 
   * to determine whether they represent the same presentation column.  
   * 
   * @param column
   */
  @Override
  public boolean hasSamePresentationColumn(PresentationColumn column)
  {
    // A null subject area matches any subject area. The stored name may be double-quoted by
    // newColumn, so it is compared against both the raw and the quoted root name.
    String saName = column.getParent().getRootSubjectArea().getName();
    boolean rtn = (this.subjectArea == null || 
        this.subjectArea.equals(saName) || this.subjectArea.equals(StringUtil.doubleQuote(saName))) &&
        this.getName().equals(column.getFormulaString());
    return rtn;
  }
  
  /* (non-Javadoc)
   * @see oracle.bi.nanserver.svs.metadata.ColumnDefn#toString()
   */
  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput arg0) throws IOException, ClassNotFoundException
  {
    // The read order must match writeExternal exactly: dimension, hierarchy, levels, subject area,
    // table, then the base class.
    dimensionId = (String)Serializer.readObject(arg0, false);
    hierarchyId = (String)Serializer.readObject(arg0, false);
    hierarchyLevels = (List<HierarchyLevel>)Serializer.readGenericObject(arg0, HierarchicalColumnDefn.class.getName(), "hierarchyLevels", false);
    subjectArea = (String)Serializer.readObject(arg0, false);
    tableName = (String)Serializer.readObject(arg0, false);
    super.readExternal(arg0);
  }

  @Override
  public void writeExternal(ObjectOutput arg0) throws IOException
  {
    Serializer.writeObject(arg0, dimensionId, false);
    Serializer.writeObject(arg0, hierarchyId, false);
    Serializer.writeObject(arg0, hierarchyLevels, false);
    Serializer.writeObject(arg0, subjectArea, false);
    Serializer.writeObject(arg0, tableName, false);
    super.writeExternal(arg0);
  }
  
  // private variables
  private String hierarchyId;
  private String dimensionId;
  private List<HierarchyLevel> hierarchyLevels = new ArrayList<HierarchyLevel>();
  private String tableName;
  private String subjectArea;
}
