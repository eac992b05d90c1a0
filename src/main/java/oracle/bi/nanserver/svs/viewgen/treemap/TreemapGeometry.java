/*
 * Turns a laid-out treemap into XML. The geometry holds the root node and the canvas size. toXML
 * writes one treemap element of that size and walks the node tree depth-first, writing each shown
 * node with its key, label, rectangle, sizing and coloring values and color, and nesting child
 * elements inside their parent. Nothing here computes layout; the rectangles and colors must
 * already be set on the nodes before toXML is called.
 */
package oracle.bi.nanserver.svs.viewgen.treemap;

import java.awt.Rectangle;
import java.util.List;

import javax.xml.stream.XMLStreamException;

import org.apache.commons.lang.StringEscapeUtils;

import oracle.bi.nanserver.svs.model.tree.TreeNode;
import oracle.bi.nanserver.svs.viewgen.ViewGeometry;
import oracle.bi.nanserver.svs.viewgen.treemap.algorithm.TreemapModel;
import oracle.bi.nanserver.svs.viewgen.treemap.algorithm.TreemapNode;

/**
 * The laid out treemap: the node tree, each node holding its bounding rectangle and color, on a
 * canvas of the given size.
 */
public class TreemapGeometry extends ViewGeometry
{
  /**
   * Root of the node tree; when null the treemap element is written with no nodes inside it.
   */
  private TreemapModel model;
  private int width;
  private int height;

  public TreemapGeometry()
  {
  }

  public TreemapGeometry(TreemapModel model, int width, int height)
  {
    this.model = model;
    this.width = width;
    this.height = height;
  }

  public TreemapModel getModel()
  {
    return model;
  }

  public int getWidth()
  {
    return width;
  }

  public int getHeight()
  {
    return height;
  }

  /**
   * Writes a treemap element of the canvas size holding one node element per shown node, nested
   * as the tree is.
   */
  @Override
  public void toXML(StringBuilder sb) throws XMLStreamException
  {
    sb.append("<treemap width=\"").append(width).append("\" height=\"").append(height).append("\">");
    if (model != null)
      nodeToXML(sb, model);
    sb.append("</treemap>");
  }

  /**
   * A hidden node returns before its children are visited, so its whole subtree is left out of the
   * XML, not just the node itself.
   */
  private static void nodeToXML(StringBuilder sb, TreemapNode node)
  {
    if (node.isHidden())
      return;
    sb.append("<node key=\"").append(escape(node.getKey()))
      .append("\" label=\"").append(escape(node.getNodeLabel())).append("\"");
    Rectangle r = node.getBoundingRectangle();
    // Position and size attributes appear only on nodes that layout has given a rectangle.
    if (r != null)
      sb.append(" x=\"").append(r.x).append("\" y=\"").append(r.y)
        .append("\" width=\"").append(r.width).append("\" height=\"").append(r.height).append("\"");
    if (node.getSizeByValue() != null)
      sb.append(" sizeBy=\"").append(node.getSizeByValue()).append("\"");
    if (node.getColorByValue() != null)
      sb.append(" colorBy=\"").append(node.getColorByValue()).append("\"");
    // A color of -1 means none was assigned; masking with 0xFFFFFF drops the alpha byte, so
    // 0xFF27AE60 is written as "#27ae60".
    if (node.getColor() != -1)
      sb.append(" color=\"#").append(String.format("%06x", node.getColor() & 0xFFFFFF)).append("\"");
    sb.append(">");
    // A null child list is treated the same as a leaf.
    List<? extends TreeNode<TreemapNode>> children = node.getChildren();
    if (children != null)
      for (TreeNode<TreemapNode> child : children)
        nodeToXML(sb, (TreemapNode) child);
    sb.append("</node>");
  }

  private static String escape(Object value)
  {
    // A null key or label becomes an empty attribute; other values are escaped so quotes,
    // ampersands and angle brackets cannot break the attribute.
    return value == null ? "" : StringEscapeUtils.escapeXml(value.toString());
  }
}
