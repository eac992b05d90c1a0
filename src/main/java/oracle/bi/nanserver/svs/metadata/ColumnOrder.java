package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.ListUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.QDR;

/**
 * <p> Represents a saw:columnOrder element.
 */
@ClientModel
public class ColumnOrder extends AbstractXMLizable<ColumnOrder> implements Externalizable
{
  /**
   * List order is the sort priority: the first ref is the primary sort key, and toXML writes refs
   * in this order.
   */
  private List<ColumnOrderRef> orderRefs;

  public ColumnOrder()
  {
    this.orderRefs = new ArrayList<ColumnOrderRef>();
  }

  /**
   * Returns the live list, so changes made by the caller change this order directly.
   */
  public List<ColumnOrderRef> getOrderRefs()
  {
    return orderRefs;
  }

  /**
   * Adds a new order ref represented by {@code orderRef} to this order. 
   * 
   * @param orderRef the new order ref to add.
   * @return true if successfully added, false otherwise.
   */
  public boolean addOrderRef(ColumnOrderRef orderRef)
  {
    // Duplicates are not rejected; removeOrderRef, moveOrderRefUpDown and changeSortOrder act only
    // on the first ref with a given column id.
    return this.orderRefs.add(orderRef);
  }

  /**
   * Adds a new order ref represented by a ColumnOrderRef constructed from the params.
   * 
   * @param columnID the column id
   * @param direction the sort direction: ASCENDING or DESCENDING
   * @return true if successfully added, false otherwise.
   */
  public boolean addOrderRef(String columnID, Direction direction)
  {
    ColumnOrderRef orderRef = new ColumnOrderRef(columnID, direction);
    return this.orderRefs.add(orderRef);
  }

  /**
   * Removes a specific order ref by the column ID
   * 
   * @param columnId the column ID.
   * @return true if the remove was a success, false otherwise.
   */
  public boolean removeOrderRef(String columnId)
  {
    // A null id also yields -1, so removing with a null id returns false instead of throwing.
    int index = getOrderRefIndex(columnId);

    if (index == -1)
    {
      return false;
    }
    else
    {
      orderRefs.remove(index);
      return true;
    }
  }

  /**
   * Finds a order ref by the column ID for updates.
   * 
   * @param columnId the column ID.
   * @return the index of the order, -1 if no order with that column id or if the id is null
   */
  private int getOrderRefIndex(String columnId)
  {
    if (columnId == null)
    {
      return -1;
    }
    ColumnOrderRef tempOrderRef;
    for (int i = 0; i < orderRefs.size(); i++)
    {
      tempOrderRef = orderRefs.get(i);

      // Comparing from columnId keeps a ref whose columnId is null from throwing; such a ref
      // simply never matches.
      if (columnId.equals(tempOrderRef.columnId))
      {
        return i;
      }
    }

    return -1;
  }

  /**
   * Moves the order ref up or down the column order
   * @param upDirection true if up, false if down
   * @param colID the columnID to locate and move
   * @return true if successfully moved, else false
   */
  public boolean moveOrderRefUpDown(boolean upDirection, String colID)
  {
    int index = getOrderRefIndex(colID);
    if (index == -1)
    {
      return false;
    }
    // Only the first match moves; whether a move past either end is refused is left to ListUtil.
    return ListUtil.moveObjectUpDown(upDirection, index, orderRefs);
  }

  /**
   * Change the sort order for the columnId specified.
   * 
   * @param columnId the column ID.
   * @return true if the columnID was supplied and found and the sort order changed
   */
  public boolean changeSortOrder(String columnId)
  {
    if (null == columnId)
    {
      return false;
    }

    ColumnOrderRef tempOrderRef;
    for (int i = 0; i < orderRefs.size(); i++)
    {
      tempOrderRef = orderRefs.get(i);

      // If the columnId found in the list of column order elements,
      // toggle its direction.
      if (columnId.equals(tempOrderRef.columnId))
      {
        // Any direction other than ASCENDING, including null, becomes ASCENDING.
        if (tempOrderRef.direction == Direction.ASCENDING)
        {
          tempOrderRef.direction = Direction.DESCENDING;
        }
        else
        {
          tempOrderRef.direction = Direction.ASCENDING;
        }
        return true;
      }
    }

    // The columnId was not found in the existing list of column order elements.
    return false;
  }

  @Override
  public ColumnOrder fromXML(XMLStreamReader reader) throws XMLStreamException
  {
    // Called with the reader on the columnOrder start tag; each columnOrderRef consumes up to its
    // own end tag, so the next columnOrder end tag seen closes this element.
    while (reader.hasNext())
    {
      switch (reader.next())
      {
        case XMLEvent.START_ELEMENT:
          final String startTag = reader.getName().getLocalPart();
          if ("columnOrderRef".equals(startTag))
          {
            ColumnOrderRef columnOrderRef = new ColumnOrderRef();
            columnOrderRef.fromXML(reader);
            this.addOrderRef(columnOrderRef);
          }
          else
          {
            this.addUnhandledElement(startTag, logger, this.getClass().getName());
          }
          break;
        case XMLEvent.END_ELEMENT:
          // Determine if we're done
          final String endTag = reader.getName().getLocalPart();
          if ("columnOrder".equals(endTag))
          {
            // Signifies end of columnOrder element. Done.
            return this;
          }
          break;
      }
    }
    // The input ran out before the columnOrder end tag.
    throw new XMLStreamException("Invalid Column Order XML");
  }

  /**
   * @return valid saw.xsd XML string
   */
  @Override
  public String toXML() throws XMLStreamException
  {
    StringBuilder sb = new StringBuilder();
    sb.append("<saw:columnOrder>");
    for (ColumnOrderRef ref : this.orderRefs)
    {
      sb.append(ref.toXML());
    }
    sb.append("</saw:columnOrder>");
    return sb.toString();
  }

  /**
   * Refers to a specific column Id and the sort order direction for that id.
   */
  @ClientModel
  public static class ColumnOrderRef extends AbstractXMLizable<ColumnOrderRef> implements Externalizable
  {
    public String columnId;
    public Direction direction;

    @ClientVersion(4.1)
    public QDR qdr;

    public ColumnOrderRef()
    {
    }

    /**
     * Ref refers to a column and its sort order
     * @param columnId the column id
     * @param direction the sort direction: ASCENDING or DESCENDING
     */
    public ColumnOrderRef(String columnId, Direction direction)
    {
      this.columnId = columnId;
      this.direction = direction;
    }

    @Override
    public ColumnOrderRef fromXML(XMLStreamReader reader) throws XMLStreamException
    {
      // Called with the reader still on the columnOrderRef start tag, where its attributes can be
      // read.
      String colId = reader.getAttributeValue(null, "columnID");

      // column id must be specified. If not, document is 'invalid'
      if (colId == null)
      {
        throw new XMLStreamException("Invalid Column Order XML; columnID not specified");
      }
      else
      {
        this.columnId = colId;
      }
      
      String dir = reader.getAttributeValue(null, "direction");

      // If no direction specified, set to default of ascending
      if (dir == null)
      {
        this.direction = Direction.ASCENDING;
      }
      else
      {
        // An unknown direction string throws IllegalArgumentException, not XMLStreamException.
        this.direction = Direction.find(dir);
      }

      while (reader.hasNext())
      {
        switch (reader.next())
        {
          case XMLEvent.START_ELEMENT:
            // Both a QDR start tag and the event after QDR parsing drop into the end-tag check
            // below; only a columnOrderRef name ends the loop, so other names are harmless.
            String startTag = reader.getName().getLocalPart();
            if ("QDR".equals(startTag))
            {
              this.qdr = new QDR();
              qdr.fromXML(reader);
            }
            // fall through: the current element name is checked as well
          case XMLEvent.END_ELEMENT:
            final String endTag = reader.getName().getLocalPart();
            if ("columnOrderRef".equals(endTag))
            {
              // Signifies end of columnOrderRef element. Done.
              return this;
            }
            break;
        }
      }
      throw new XMLStreamException("Invalid Column Order Ref XML");
    }

    /**
     * @return a valid saw.xsd XML string
     * @throws XMLStreamException
     */
    @Override
    public String toXML() throws XMLStreamException
    {
      StringBuilder sb = new StringBuilder();
      // Attribute values are appended without escaping, and a null direction throws
      // NullPointerException here.
      sb.append("<saw:columnOrderRef columnID=\"").append(this.columnId).append("\"");
      sb.append(" direction=\"").append(this.direction.getValue()).append("\">");
      if (qdr != null)
      {
        sb.append(qdr.toXML());
      }
      sb.append("</saw:columnOrderRef>");
      return sb.toString();
    }

    @Override
    public int hashCode()
    {
      // qdr is not part of hashCode or equals, so refs differing only in qdr compare equal.
      final int prime = 31;
      int result = super.hashCode();
      result = prime * result + ((columnId == null) ? 0 : columnId.hashCode());
      result = prime * result + ((direction == null) ? 0 : direction.hashCode());
      return result;
    }

    @Override
    public boolean equals(Object obj)
    {
      if (this == obj)
        return true;
      if (!super.equals(obj))
        return false;
      if (getClass() != obj.getClass())
        return false;
      ColumnOrderRef other = (ColumnOrderRef) obj;
      if (columnId == null)
      {
        if (other.columnId != null)
          return false;
      }
      else if (!columnId.equals(other.columnId))
        return false;
      if (direction != other.direction)
        return false;
      return true;
    }

    @Override
    public String toString()
    {
      return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput oi) throws IOException, ClassNotFoundException
    {
      columnId = (String) Serializer.readObject(oi, false);
      direction = (ColumnOrder.Direction) Serializer.readObject(oi, false);
      // The 4.1 argument matches the @ClientVersion(4.1) on qdr and must stay the same in
      // writeExternal.
      qdr = (QDR) Serializer.readObject(oi, false, 4.1);

      // Read order must mirror writeExternal exactly: columnId, direction, qdr, then the
      // superclass state.
      super.readExternal(oi);
    }

    @Override
    public void writeExternal(ObjectOutput oo) throws IOException
    {
      Serializer.writeObject(oo, columnId, false);
      Serializer.writeObject(oo, direction, false);
      Serializer.writeObject(oo, qdr, false, 4.1);

      super.writeExternal(oo);
    }
  }

  /**
   * Represents the options for the direction of the columns
   */
  @ClientModel
  public static enum Direction
  {
    ASCENDING("ascending"),
    DESCENDING("descending");

    private final String value;

    // Quick reference for finding proper enum based on string.
    private static Map<String, Direction> valueMap;

    /**
     * New instance with provided xml attribute {@code value}.
     * 
     * @param value the xml attribute value.
     */
    private Direction(String value)
    {
      this.value = value;
      // Enum constructors run before the static initializers, so valueMap is created lazily here;
      // giving it an initializer would reset it to null and discard the two entries.
      addToValueMap();
    }

    /**
     * Adds this instance to the {@link #valueMap} object map, creating it if necessary.
     */
    private void addToValueMap()
    {
      if (valueMap == null)
      {
        valueMap = new HashMap<String, Direction>(1);
      }
      valueMap.put(value, this);
    }

    /**
     * @return the xml attribute value for this enum.
     */
    public String getValue()
    {
      return value;
    }

    /**
     * Lookup method for finding proper {@code Direction} from String value in XML.
     * 
     * @return the direction ({@link #ASCENDING} or {@link #DESCENDING}) for a given direction {@code value} from XML.
     * @throws IllegalArgumentException if the {@code value} is not valid
     */
    public static Direction find(String value)
    {
      // The lookup is exact and case-sensitive, so "Ascending" is rejected; a null value also
      // throws, because HashMap returns null for it.
      Direction foundDirection = valueMap.get(value);
      if (foundDirection != null)
      {
        return foundDirection;
      }
      else
      {
        throw new IllegalArgumentException("Invalid Direction Type: " + value);
      }
    }
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + ((orderRefs == null) ? 0 : orderRefs.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    ColumnOrder other = (ColumnOrder) obj;
    if (orderRefs == null)
    {
      if (other.orderRefs != null)
        return false;
    }
    else if (!orderRefs.equals(other.orderRefs))
      return false;
    return true;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  /**
   * Fields must be read in the same order writeExternal writes them.
   */
  @Override
  public void readExternal(ObjectInput oi) throws IOException, ClassNotFoundException
  {
    orderRefs = (List<ColumnOrderRef>) Serializer.readGenericObject(oi, "oracle.bi.nanserver.svs.metadata.ColumnOrder", "orderRefs", false);

    super.readExternal(oi);
  }

  @Override
  public void writeExternal(ObjectOutput oo) throws IOException
  {
    Serializer.writeObject(oo, orderRefs, false);

    super.writeExternal(oo);
  }
}
