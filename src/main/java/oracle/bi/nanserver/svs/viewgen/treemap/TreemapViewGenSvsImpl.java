/*
 * Builds and renders treemap views. computeGeometry resolves a treemap data model, picks the
 * sizing and coloring measure columns, makes sure a row-edge tree of treemap nodes exists, chooses
 * the canvas size, then lays the tree out, finds the range of leaf color values and colors the
 * leaves. The range pass must run before coloring, because each leaf's color is placed within that
 * range. The render methods take the resulting geometry and write XML, SVG or PNG to the options'
 * output stream.
 */
package oracle.bi.nanserver.svs.viewgen.treemap;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.commons.lang.StringEscapeUtils;

import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CellProperty;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.DataModel;
import oracle.bi.nanserver.svs.datamodel.treemap.TreemapDataModel;
import oracle.bi.nanserver.svs.datamodel.treemap.TreemapDataModelImpl;
import oracle.bi.nanserver.svs.metadata.View;
import oracle.bi.nanserver.svs.metadata.treemap.TreemapViewDefn;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.model.tree.TreeNode;
import oracle.bi.nanserver.svs.viewgen.ViewGenSvsImpl;
import oracle.bi.nanserver.svs.viewgen.ViewGenSvsOpts;
import oracle.bi.nanserver.svs.viewgen.ViewGeometry;
import oracle.bi.nanserver.svs.viewgen.treemap.algorithm.TreemapModel;
import oracle.bi.nanserver.svs.viewgen.treemap.algorithm.TreemapNode;

/**
 * Lays a treemap out by slice and dice: each node's rectangle is split among its shown children in
 * proportion to their size values, across at even depths and down at odd ones. Tiles are colored
 * from their color values, from LOW_COLOR at the lowest to HIGH_COLOR at the highest.
 */
@Service(TreemapViewGenSvs.class)
public class TreemapViewGenSvsImpl extends ViewGenSvsImpl implements TreemapViewGenSvs
{
  /**
   * Canvas size used when neither the treemap properties nor the canvas format supply both a
   * positive width and height.
   */
  static final int DEFAULT_WIDTH = 400;
  static final int DEFAULT_HEIGHT = 300;
  /**
   * ARGB colors; leaf colors are mixed channel by channel between these two ends.
   */
  static final int LOW_COLOR = 0xFFC0392B;
  static final int HIGH_COLOR = 0xFF27AE60;
  /**
   * Gray given to leaves that have no color value.
   */
  static final int NO_VALUE_COLOR = 0xFFBDBDBD;

  @Override
  public TreemapGeometry computeGeometry(View view, DataModel dataModel, ViewGenSvsOpts opts) throws BISvsException
  {
    TreemapViewDefn defn = (TreemapViewDefn) view;
    // A plain data model is wrapped, so the argument must be either a treemap data model or a cube
    // data model.
    TreemapDataModel treemapData = dataModel instanceof TreemapDataModel ? (TreemapDataModel) dataModel
                                                                           : new TreemapDataModelImpl((CubeDataModel) dataModel);
    CubeDataModel cube = treemapData.getCubeDataModel();
    // Measure indices are worked out once and kept if already set.
    if (treemapData.getMeasIndices() == null)
      treemapData.setMeasIndices(getMeasureIndices(defn, cube));

    if (cube.getEdgeTree(EdgeType.ROW_EDGE) == null)
      treemapData.buildEdgeTree(EdgeType.ROW_EDGE, TreemapNodeImpl.class, TreemapModelImpl.class);
    TreemapModel model = (TreemapModel) cube.getEdgeTree(EdgeType.ROW_EDGE);
    // If the row-edge tree still cannot be built, no geometry is produced and the caller gets
    // null.
    if (model == null)
      return null;

    int width = DEFAULT_WIDTH, height = DEFAULT_HEIGHT;
    TreemapViewDefn.TreemapProperties props = defn.getTreemapProperties();
    // Treemap properties win over the canvas format, and each source is used only when both of its
    // sides are positive; canvas sizes are truncated to int.
    if (props != null && props.getWidth() > 0 && props.getHeight() > 0)
    {
      width = props.getWidth();
      height = props.getHeight();
    }
    else if (defn.getCanvasFormat() != null && defn.getCanvasFormat().getWidth() > 0 && defn.getCanvasFormat().getHeight() > 0)
    {
      width = (int) defn.getCanvasFormat().getWidth();
      height = (int) defn.getCanvasFormat().getHeight();
    }

    layout(model, new Rectangle(0, 0, width, height), 0);
    // The range starts inverted so the first leaf value sets both ends; if no shown leaf has a
    // color value it stays inverted.
    double[] range = { Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY };
    colorRange(model, range);
    color(model, range);
    return new TreemapGeometry(model, width, height);
  }

  /**
   * The column slices of the sizing and coloring measures, found by the column ids of the view's
   * measures; a measure the view does not name takes the first (sizing) or second (coloring)
   * column.
   */
  private static int[] getMeasureIndices(TreemapViewDefn defn, CubeDataModel cube)
  {
    // Defaults: sizing uses column 0 and coloring uses column 1 when it exists, else 0; with one
    // column or none both indices are 0.
    int[] indices = { 0, Math.min(1, Math.max(0, cube.getEdgeExtent(EdgeType.COLUMN_EDGE) - 1)) };
    for (TreemapViewDefn.TmMeasure measure : defn.getMeasureList())
    {
      int slice = findMeasureSlice(cube, measure.getColumnId());
      if (slice < 0 || measure.getVisualType() == null)
        continue;
      // Any visual type other than SIZE_BY fills the coloring slot, and a later measure overwrites
      // an earlier one for the same slot.
      indices[measure.getVisualType() == TreemapViewDefn.VisualType.SIZE_BY ? 0 : 1] = slice;
    }
    return indices;
  }

  /**
   * Scans only measure-list layers of the column edge and returns the first slice whose key value,
   * as a string, equals the column id; -1 when none matches.
   */
  private static int findMeasureSlice(CubeDataModel cube, String columnId)
  {
    for (int layer = 0; layer < cube.getLayerCount(EdgeType.COLUMN_EDGE); layer++)
    {
      if (!cube.isMeasureListLayer(EdgeType.COLUMN_EDGE, layer))
        continue;
      for (int slice = 0; slice < cube.getEdgeExtent(EdgeType.COLUMN_EDGE); slice++)
        if (String.valueOf(cube.getValue(EdgeType.COLUMN_EDGE, layer, slice, CellProperty.KEY_VALUE)).equals(columnId))
          return slice;
    }
    return -1;
  }

  /** A leaf weighs its size value (nothing when negative or missing), a parent its shown children. */
  private static double weight(TreemapNode node)
  {
    // Hidden nodes and their subtrees add nothing, so they take no space in the parent.
    if (node.isHidden())
      return 0;
    List<? extends TreeNode<TreemapNode>> children = node.getChildren();
    if (children == null || children.isEmpty())
    {
      Number size = node.getSizeByValue();
      return size == null ? 0 : Math.max(0, size.doubleValue());
    }
    double sum = 0;
    for (TreeNode<TreemapNode> child : children)
      sum += weight((TreemapNode) child);
    return sum;
  }

  private static void layout(TreemapNode node, Rectangle rect, int depth)
  {
    node.setBoundingRectangle(rect);
    List<? extends TreeNode<TreemapNode>> children = node.getChildren();
    double total = weight(node);
    // With no weight the children get no rectangle from this call, even though the node keeps its
    // own.
    if (children == null || total <= 0)
      return;
    // Splitting alternates direction by depth: the root's children are slices across the width,
    // theirs are slices down the height, and so on.
    boolean across = depth % 2 == 0;
    int extent = across ? rect.width : rect.height;
    double done = 0;
    int start = 0;
    for (TreeNode<TreemapNode> c : children)
    {
      TreemapNode child = (TreemapNode) c;
      if (child.isHidden())
        continue;
      done += weight(child);
      // Each end is rounded from the running total rather than from each child's own share, so
      // rounding never builds up and the last child ends at the full extent; weights 1,1,1 over
      // 400 give ends 133, 267, 400.
      int end = (int) Math.round(extent * done / total);
      // A shown child with zero weight gets a zero-width or zero-height rectangle at the current
      // position.
      Rectangle part = across ? new Rectangle(rect.x + start, rect.y, end - start, rect.height)
                              : new Rectangle(rect.x, rect.y + start, rect.width, end - start);
      layout(child, part, depth + 1);
      start = end;
    }
  }

  private static boolean isLeaf(TreemapNode node)
  {
    return node.getChildren() == null || node.getChildren().isEmpty();
  }

  /**
   * Only shown leaves with a color value widen the range; hidden subtrees are skipped.
   */
  private static void colorRange(TreemapNode node, double[] range)
  {
    if (node.isHidden())
      return;
    if (isLeaf(node))
    {
      if (node.getColorByValue() != null)
      {
        range[0] = Math.min(range[0], node.getColorByValue().doubleValue());
        range[1] = Math.max(range[1], node.getColorByValue().doubleValue());
      }
      return;
    }
    for (TreeNode<TreemapNode> child : node.getChildren())
      colorRange((TreemapNode) child, range);
  }

  /**
   * Every leaf is colored, hidden ones included, although the renderers never draw hidden nodes.
   */
  private static void color(TreemapNode node, double[] range)
  {
    if (!isLeaf(node))
    {
      for (TreeNode<TreemapNode> child : node.getChildren())
        color((TreemapNode) child, range);
      return;
    }
    Number value = node.getColorByValue();
    if (value == null)
    {
      node.setColor(NO_VALUE_COLOR);
      return;
    }
    // Places the value within the range; for range 10 to 30 and value 20, t is 0.5, and the red
    // channel becomes round(192 + (39 - 192) * 0.5) = 116. A range with one value gives t = 1, the
    // high color.
    double t = range[1] > range[0] ? (value.doubleValue() - range[0]) / (range[1] - range[0]) : 1;
    int argb = 0xFF000000;
    // Shifts 0, 8 and 16 cover blue, green and red; alpha is fixed at fully opaque.
    for (int shift = 0; shift < 24; shift += 8)
    {
      int low = (LOW_COLOR >> shift) & 0xFF, high = (HIGH_COLOR >> shift) & 0xFF;
      argb |= ((int) Math.round(low + (high - low) * t) & 0xFF) << shift;
    }
    node.setColor(argb);
  }

  @Override
  public boolean renderXML(ViewGeometry geom, ViewGenSvsOpts opts) throws BISvsException
  {
    try
    {
      // Any failure is handed to BISvsException.throwException with this class's logger.
      write(opts.ostream, geom.toXML());
      return true;
    }
    catch (Exception e)
    {
      BISvsException.throwException(e, logger);
      return false;
    }
  }

  /** One rect per shown node, leaves filled with their color, parents outlined, leaves labelled. */
  @Override
  public boolean renderSVG(ViewGeometry geom, ViewGenSvsOpts opts) throws BISvsException
  {
    // The geometry must be the treemap geometry produced by computeGeometry.
    TreemapGeometry tg = (TreemapGeometry) geom;
    StringBuilder sb = new StringBuilder();
    sb.append("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"").append(tg.getWidth())
      .append("\" height=\"").append(tg.getHeight()).append("\">");
    svgNode(sb, tg.getModel());
    sb.append("</svg>");
    try
    {
      write(opts.ostream, sb.toString());
      return true;
    }
    catch (IOException e)
    {
      BISvsException.throwException(e, logger);
      return false;
    }
  }

  /**
   * Parents are drawn as outlines before their children, so child tiles paint over them; hidden or
   * never laid out nodes are skipped with their subtree.
   */
  private static void svgNode(StringBuilder sb, TreemapNode node)
  {
    Rectangle r = node.getBoundingRectangle();
    if (node.isHidden() || r == null)
      return;
    boolean leaf = isLeaf(node);
    sb.append("<rect x=\"").append(r.x).append("\" y=\"").append(r.y).append("\" width=\"").append(r.width)
      .append("\" height=\"").append(r.height).append("\" fill=\"")
      .append(leaf ? String.format("#%06x", node.getColor() & 0xFFFFFF) : "none").append("\" stroke=\"#ffffff\"/>");
    if (leaf && node.getNodeLabel() != null)
      sb.append("<text x=\"").append(r.x + 3).append("\" y=\"").append(r.y + 12).append("\" font-size=\"10\">")
        .append(StringEscapeUtils.escapeXml(node.getNodeLabel())).append("</text>");
    if (!leaf)
      for (TreeNode<TreemapNode> child : node.getChildren())
        svgNode(sb, (TreemapNode) child);
  }

  @Override
  public boolean renderPNG(ViewGeometry geom, ViewGenSvsOpts opts) throws BISvsException
  {
    TreemapGeometry tg = (TreemapGeometry) geom;
    // Each side is at least 1 pixel, since BufferedImage rejects a zero width or height.
    BufferedImage image = new BufferedImage(Math.max(1, tg.getWidth()), Math.max(1, tg.getHeight()), BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    try
    {
      g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
      g.setStroke(new BasicStroke(1));
      pngNode(g, tg.getModel());
    }
    finally
    {
      // Released in finally so the graphics context is freed even if drawing throws.
      g.dispose();
    }
    try
    {
      ImageIO.write(image, "png", opts.ostream);
      opts.ostream.flush();
      return true;
    }
    catch (IOException e)
    {
      BISvsException.throwException(e, logger);
      return false;
    }
  }

  /**
   * Only leaves paint anything here; parents just pass drawing on to their children.
   */
  private static void pngNode(Graphics2D g, TreemapNode node)
  {
    Rectangle r = node.getBoundingRectangle();
    if (node.isHidden() || r == null)
      return;
    if (isLeaf(node))
    {
      g.setColor(new java.awt.Color(node.getColor(), true));
      g.fillRect(r.x, r.y, r.width, r.height);
      g.setColor(java.awt.Color.WHITE);
      // One less than the size keeps the one-pixel white border inside the tile.
      g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
      if (node.getNodeLabel() != null)
      {
        g.setColor(java.awt.Color.BLACK);
        g.drawString(node.getNodeLabel(), r.x + 3, r.y + 12);
      }
      return;
    }
    for (TreeNode<TreemapNode> child : node.getChildren())
      pngNode(g, (TreemapNode) child);
  }

  /**
   * Text is written as UTF-8 and flushed; the stream is left open for the caller.
   */
  private static void write(OutputStream out, String text) throws IOException
  {
    out.write(text.getBytes(StandardCharsets.UTF_8));
    out.flush();
  }
}
