/*
 * Holds one tile of a treemap: label, key, hidden flag, children and parent from the base tree
 * node, plus a bounding rectangle, a secondary label, sizing and coloring values and an ARGB
 * color. Layout and coloring code fill these fields through the setters, and the geometry and
 * renderers read them back. The class serializes itself field by field, and readExternal must
 * consume values in exactly the order writeExternal produces them. toString output nests children
 * one tab deeper than their parent.
 */
package oracle.bi.nanserver.svs.viewgen.treemap;

import java.awt.Rectangle;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.datamodel.Item;
import oracle.bi.nanserver.svs.model.tree.AbstractTreeNodeImpl;
import oracle.bi.nanserver.svs.model.tree.TreeNode;
import oracle.bi.nanserver.svs.viewgen.treemap.algorithm.TreemapNode;

public class TreemapNodeImpl extends AbstractTreeNodeImpl<TreemapNode> implements TreemapNode, Externalizable
{
  protected String secondaryLabel;
  
  protected Rectangle boundingRectangle;
    
  protected Number colorByValue;

  protected Number sizeByValue;
  
  /**
   * -1 marks a node with no color assigned yet; the XML writer omits the color attribute for that
   * value.
   */
  protected int color = -1;

  public TreemapNodeImpl(Object key)
  {
    this.key = key;
  }
  
  public TreemapNodeImpl()
  {    
  }
  /**
   * Writes one line per node and recurses into the children, so the full subtree appears below
   * this node.
   */
  @Override
  public void toString(String indent, StringBuilder sb)
  {
    sb.append(indent)
      .append("Lbl:")
      .append(label);
    
    sb.append(" Key:")
      .append(key);

    sb.append(" SecLbl:")
      .append(secondaryLabel);

    sb.append(" ColorBy:")
      .append(colorByValue);

    sb.append(" SizeBy:")
      .append(sizeByValue);

    sb
      .append(" Hidden:")
      .append(isHidden());          

    sb.append("\n");
    
    // Only the local copy grows, so every child gets exactly one extra tab and siblings share the
    // same indent.
    indent += "\t";
    List childList = getChildren();
    if (childList == null)
      return;
    
    for (TreeNode node : (List<TreeNode>) childList)
    {
      node.toString(indent,sb);
    }
  }

  public Rectangle getBoundingRectangle()
  {
    return boundingRectangle;
  }

  public void setBoundingRectangle(Rectangle boundingRectangle)
  {
    this.boundingRectangle = boundingRectangle;
  }

  public String getSecondaryLabel()
  {
    return secondaryLabel;
  }

  public void setSecondaryLabel(String secondaryLabel)
  {
    this.secondaryLabel = secondaryLabel;
  }

  public Number getColorByValue()
  {
    return colorByValue;
  }

  public Number getSizeByValue()
  {
    return sizeByValue;
  }

  public void setColorByValue(Number colorByValue)
  {
    this.colorByValue = colorByValue;
  }

  public void setSizeByValue(Number sizeByValue)
  {
    this.sizeByValue = sizeByValue;
  }

  public int getColor()
  {
    return color;
  }

  public void setColor(int color)
  {
    this.color = color;
  }

  /**
   * The stored item is cast, so an associated object of any other type fails here with
   * ClassCastException.
   */
  public Item getAssociatedItem()
  {
    return (Item)this.associatedItem;    
  }
  
  /**
   * The read order must match writeExternal: four rectangle ints, the color, then the object
   * fields in the same sequence; changing either method alone misaligns every later field.
   */
  @Override
  public void readExternal(ObjectInput inp) throws IOException, ClassNotFoundException
  {
    int x = inp.readInt();
    int y = inp.readInt();
    int width = inp.readInt();
    int height = inp.readInt();
    // A rectangle is always created, so a node written without one comes back with a zero-size
    // rectangle at 0,0 instead of null.
    this.boundingRectangle = new Rectangle(x,y,width,height);
    this.color = inp.readInt();
    this.colorByValue = (Number)Serializer.readObject(inp);
    this.secondaryLabel = (String)Serializer.readObject(inp);
    this.sizeByValue = (Number)Serializer.readObject(inp);
    this.associatedItem = Serializer.readObject(inp);
    this.children = (List)Serializer.readObject(inp);
    this.hidden = inp.readBoolean();
    this.key = Serializer.readObject(inp);
    this.label = (String)Serializer.readObject(inp);
    this.parent = (TreemapNode)Serializer.readObject(inp);    
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    // A missing rectangle is written as four zeros, keeping the stream length fixed.
    int x = boundingRectangle==null ? 0 : boundingRectangle.x;
    int y = boundingRectangle==null ? 0 : boundingRectangle.y;
    int width = boundingRectangle==null ? 0 : boundingRectangle.width;
    int height = boundingRectangle==null ? 0 : boundingRectangle.height;
    out.writeInt(x);
    out.writeInt(y);
    out.writeInt(width);
    out.writeInt(height);
    out.writeInt(color);
    Serializer.writeObject(out,colorByValue);
    Serializer.writeObject(out,secondaryLabel);
    Serializer.writeObject(out,sizeByValue);
    Serializer.writeObject(out,associatedItem);
    Serializer.writeObject(out,children);  
    out.writeBoolean(hidden);
    Serializer.writeObject(out,key);
    Serializer.writeObject(out,label);
    Serializer.writeObject(out,parent);
  }

}
