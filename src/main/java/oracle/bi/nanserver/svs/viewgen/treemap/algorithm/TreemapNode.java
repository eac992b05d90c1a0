package oracle.bi.nanserver.svs.viewgen.treemap.algorithm;

import java.awt.Rectangle;

import oracle.bi.nanserver.svs.datamodel.Item;
import oracle.bi.nanserver.svs.model.tree.TreeNode;

/**
 * Tree node carrying the values a Treemap layout and renderer need: a size value, a color value or
 * solid ARGB color, labels, and the bounding rectangle the layout assigns. Children are typed as
 * TreemapNode so the whole tree can be walked without casts.
 */
public interface TreemapNode extends TreeNode<TreemapNode>
{
  
  /**
   * Returns the area of the TreemapNode (not including the primary/secondary labels) that  
   * represents it. After a layout has been performed, this information can be 
   * used for rendering or other actions like performing a zoom-in. <br>
   * <br>
   * This rectangle is set as a result of a Treemap layout, it should never be set by 
   * clients of the Treemap
   */
  public Rectangle getBoundingRectangle();
  
  /**
   * Set the area in which this TreemapNode should appear.
   * 
   * @param boundingRectangle
   *          A Rectangle that represents the TreemapNode area.
   */
  public void setBoundingRectangle(Rectangle boundingRectangle);
  
  /**
   * Return the secondary label for this TreemapNode
   * @return A String representing the secondary label to be rendered, or null if none
   */
  public String getSecondaryLabel();
  
  /**
   * Set the label to be used to the rendered second string of text
   */
  public void setSecondaryLabel(String secondaryLabel);
  
  /**
   * Get the size value used to size this TreemapNode
   */
  public Number getSizeByValue();
  
  /**
   * Set the value to be used when sizing this Node when laying out a Treemap
   */
  public void setSizeByValue(Number sizeByValue);
  
  /**
   * Get the value to be used when coloring this Node when the renderer
   * draws a colored rectangle.
   */
  public Number getColorByValue();
  
  /**
   * Set the value to be used when coloring this node when colored using a 
   * continuous gradient.
   */
   public void setColorByValue(Number colorByValue);
  
  /**
   * Get the color assigned to this TreemapNode and used when 
   * rendering using a solid color.
   * @return The integer value representing the color.  The order of 
   * ARGB bytes is matched to Java's AWT Color.
   */
  public int getColor();
  
  /**
   * Set the color to completely fill this Node when the renderer draws
   * this node as a colored rectangle
   * @param color - the integer value representing the color.  The order of 
   * ARGB bytes is matched to Java's AWT Color.
   */
  public void setColor(int color);
  
  /**
   * Get the item associated with this TreemapNode.
   */
  public Item getAssociatedItem();

  
  
}
