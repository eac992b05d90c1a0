package oracle.bi.nanserver.svs.saw.rpc.datamodel;

import com.siebel.analytics.web.sawconnect.sawprotocol.SAWProtocol;

import java.io.IOException;
import java.io.InputStream;
import java.util.Stack;

import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.DataModel;
import oracle.bi.nanserver.svs.datamodel.DataModelFactory;
import oracle.bi.nanserver.svs.datamodel.DataModelList;
import oracle.bi.nanserver.svs.datamodel.PromptListDataModelImpl;
import oracle.bi.nanserver.svs.datamodel.dvt.DVTChartDataModel;
import oracle.bi.nanserver.svs.datamodel.filter.FilterControlDataModelImpl;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.saw.rpc.datamodel.chart.ChartCubeModelReader;
import oracle.bi.nanserver.svs.saw.rpc.datamodel.chart.WaterfallChartCubeModelReader;

/**
 * Reads a tree of data models from a serialized data-model answer, handing each model record to
 * the reader that parses it.
 * <p>
 * Framing (ints are {@link SAWProtocol#readInt}, strings LS are {@link SAWProtocol#readLongStringUTF8}):
 * <pre>
 * I   message id      must equal the id this reader was made with
 * I   version         {@link #FRAMING_VERSION}
 * NODE                the root model (a LIST for every data-model answer)
 *
 * NODE:
 * I   kind            one of the KIND_ constants below (value in brackets)
 * LS  model id        "" = none (cube and title records then keep the id they carry)
 * LS  view id         "" = none
 * LS  view type       a MetadataObjDefn.Type name, "" = none
 * then by kind:
 *   KIND_LIST (0)            I n, then n NODEs, the children of a DataModelList
 *   KIND_CUBE (1)            a cube record             (CubeModelReader)
 *   KIND_CHART_CUBE (2)      a chart cube record       (ChartCubeModelReader), given as a DVTChartDataModel
 *   KIND_WATERFALL_CUBE (3)  a waterfall cube record   (WaterfallChartCubeModelReader), as a DVTChartDataModel
 *   KIND_TITLE (4)           a title record            (TitleViewDataModelReader)
 *   KIND_PROMPT_LIST (5)     a prompt values record    (PromptListDataModelImpl.readFromStream)
 *   KIND_FILTER_CONTROL (6)  a filter control record   (FilterControlDataModelImpl.readFromStream)
 *   KIND_NO_ROWS (7)         nothing more: an empty model of type NOROWS
 * </pre>
 * What follows the root node belongs to the caller (the GoDataModels answer goes on with the data
 * model XML, the view id and the state id).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MultiModelReader
{
  public static final int FRAMING_VERSION = 1;

  public static final int KIND_LIST = 0;
  public static final int KIND_CUBE = 1;
  public static final int KIND_CHART_CUBE = 2;
  public static final int KIND_WATERFALL_CUBE = 3;
  public static final int KIND_TITLE = 4;
  public static final int KIND_PROMPT_LIST = 5;
  public static final int KIND_FILTER_CONTROL = 6;
  public static final int KIND_NO_ROWS = 7;

  /**
   * Upper bound on the children of one list; a larger count means the stream is out of step.
   */
  private static final int MAX_CHILDREN = 100000;

  private final int httpMsgId;

  /**
   * @param httpMsgId the message id the answer must start with
   */
  public MultiModelReader(int httpMsgId)
  {
    this.httpMsgId = httpMsgId;
  }

  /**
   * Reads the message header and the model tree.
   *
   * @param is the answer stream, positioned at the message id
   * @param parent if not null, the root model is added to this list
   * @param modelStack working stack of the lists being filled; it is empty again when this returns
   * @return the root model
   */
  public DataModel readSerializedModels2(InputStream is, DataModelList parent, Stack modelStack) throws Exception
  {
    int msgId = SAWProtocol.readInt(is);
    // Checked before anything else, so an answer to another message fails at once.
    if (msgId != httpMsgId)
    {
      throw new IOException("Unexpected message id " + msgId + ", expected " + httpMsgId);
    }
    int version = SAWProtocol.readInt(is);
    if (version != FRAMING_VERSION)
    {
      throw new IOException("Serialized models version does not match: " + version);
    }

    if (modelStack == null)
    {
      modelStack = new Stack();
    }
    // The stack may already hold lists of an outer read. Only entries above base belong to this
    // call, and the loop ends when it is back down to base.
    int base = modelStack.size();

    DataModel root = null;
    // Lists are read without recursion: an open list sits on the stack with the number of
    // children still to come, and each model read is added to the list on top.
    do
    {
      // A fresh holder for each node. readNode fills it only when the node is a list.
      OpenList opened = new OpenList(null, 0);
      DataModel model = readNode(is, opened);
      // The first node read is the root. Every later node is a child of the list on top of the
      // stack.
      if (root == null)
      {
        root = model;
      }
      else
      {
        OpenList top = (OpenList)modelStack.peek();
        top.list.addChild(model);
        top.remaining--;
      }
      // Only a list that still expects children is pushed. An empty list is complete as soon as it
      // is read.
      if (opened.remaining > 0)
      {
        modelStack.push(opened);
      }
      // One last child can complete several nested lists at once. For LIST(2) > [LIST(1) > [CUBE],
      // CUBE], the first CUBE pops the inner list, and the last CUBE pops the root and ends the
      // loop.
      while (modelStack.size() > base && ((OpenList)modelStack.peek()).remaining == 0)
      {
        modelStack.pop();
      }
    }
    while (modelStack.size() > base);

    if (parent != null)
    {
      // The root is added to the parent only after the whole tree has been read.
      parent.addChild(root);
    }
    return root;
  }

  /**
   * Reads one node. For a list only the header is read: the list and its child count are put in
   * opened, and the children follow as the next nodes.
   */
  private DataModel readNode(InputStream is, OpenList opened) throws Exception
  {
    // The header is read for every kind, before that kind's record.
    int kind = SAWProtocol.readInt(is);
    String modelId = SAWProtocol.readLongStringUTF8(is);
    String viewId = SAWProtocol.readLongStringUTF8(is);
    String viewType = SAWProtocol.readLongStringUTF8(is);

    DataModel model;
    switch (kind)
    {
      case KIND_LIST:
      {
        int n = SAWProtocol.readInt(is);
        // Checked before any child is read. A negative or huge count means the reader is out of
        // step with the stream.
        if (n < 0 || n > MAX_CHILDREN)
        {
          throw new IOException("Invalid model count " + n + "; serialization mismatch likely");
        }
        DataModelList list = new DataModelList();
        opened.list = list;
        opened.remaining = n;
        model = list;
        break;
      }
      case KIND_CUBE:
        model = new CubeModelReader().readSerializedModel(is);
        break;
      case KIND_CHART_CUBE:
        model = toChartModel(new ChartCubeModelReader().readSerializedModel(is));
        break;
      case KIND_WATERFALL_CUBE:
        model = toChartModel(new WaterfallChartCubeModelReader().readSerializedModel(is));
        break;
      case KIND_TITLE:
        model = new TitleViewDataModelReader().readSerializedModel(is);
        break;
      case KIND_PROMPT_LIST:
      {
        PromptListDataModelImpl prompt = new PromptListDataModelImpl();
        prompt.readFromStream(is);
        model = prompt;
        break;
      }
      case KIND_FILTER_CONTROL:
      {
        FilterControlDataModelImpl filter = new FilterControlDataModelImpl();
        filter.readFromStream(is);
        model = filter;
        break;
      }
      case KIND_NO_ROWS:
        model = DataModelFactory.getEmptyDataModel();
        break;
      default:
        throw new IOException("Unknown model kind " + kind + "; serialization mismatch likely");
    }

    // An empty id leaves the id the record itself carried.
    if (modelId.length() > 0)
    {
      model.setModelId(modelId);
    }
    if (viewId.length() > 0)
    {
      model.setViewId(viewId);
    }
    if (viewType.length() > 0)
    {
      // valueOf throws IllegalArgumentException for a name that is not a MetadataObjDefn.Type.
      model.setViewType(MetadataObjDefn.Type.valueOf(viewType));
    }
    return model;
  }

  private DataModel toChartModel(CubeDataModel cube)
  {
    DVTChartDataModel chart = DataModelFactory.getDVTChartDataModel();
    chart.setCubeDataModel(cube);
    // The chart takes the cube's id. A non-empty model id in the node header then replaces it in
    // readNode.
    chart.setModelId(cube.getModelId());
    return chart;
  }

  /**
   * A list on the stack with the number of children still to be read.
   */
  private static class OpenList
  {
    /**
     * This is null until readNode finds a list node.
     */
    DataModelList list;
    int remaining;

    OpenList(DataModelList list, int remaining)
    {
      this.list = list;
      this.remaining = remaining;
    }
  }
}
