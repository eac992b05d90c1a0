/*
 * Carries the per-request options for a view's data-model query (state and view ids, selector
 * values, start row, batch size, wait time, cache and filter flags, parameters) and moves them
 * into three other forms. toXML renders a subset as an XML fragment, printStats renders a log
 * line, and writeExternal/readExternal move every field through Serializer in one fixed order.
 * equals and hashCode compare the same field set. The base SvsOpts state is compared first and
 * streamed last.
 */
package oracle.bi.nanserver.svs.datamodel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.service.SvsOpts;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.Parameter;
import oracle.bi.nanserver.svs.saw.rpc.datamodel.DataModelRpcCall;

/**
 * Options needed by the DataModelSvs.
 */
@ClientModel
public class DataModelSvsOpts extends SvsOpts implements Externalizable
{
  @ClientVersion(4.0)
  public String apiVersion;
 
  // Batch size per request
  public int    batchSize               = 0;

  @ClientVersion(4.0)
  public boolean bypassCache            = false;

  /**
   * Compared with Map.equals, so two maps with the same entries match whatever their insertion
   * order.
   */
  public Map<String, String> columnSelectorValue;

  // ignore Global Filter and Presentation
  public boolean ignoreGFP              = false;

  @ClientVersion(4.0)
  public boolean includeFormattedJSONData   = true;

  // List of request parameters for this query, if any
  public List<Parameter>    parameters;

  @ClientVersion(4.0)
  public String searchID;
  
  public String startRow;

  public String stateId;

  @ClientVersion(4.1)
  public String usageTrackingPathInfo;

  @ClientVersion(4.0)
  public String      usageTrackingQuerySrc;

  // Unique Id of the View
  public String viewId;

  public String viewSelectorValue;

  /**
   * Max time to wait for the query.
   * 
   * Use -1 for the server default.
   */
  public int           waitDuration        = -1;
  
  @ClientVersion(4.1)
  public String xsaRoles;

  @Override
  public String toXML() throws XMLStreamException
  {
    // Built by hand: string fields pass through XMLUtils.escapeXML, while ints and booleans are
    // appended directly because their text has no characters that need escaping.
    StringBuilder sb = new StringBuilder();
    sb.append("<dataModelSvsOpts>");

    // Only -1 suppresses the element; batchSize 0 gives <batchSize>0</batchSize>, and 50 gives
    // <batchSize>50</batchSize>.
    if (batchSize != -1)
      sb.append("<batchSize>").append(batchSize).append("</batchSize>");

    // Written whether true or false, so readers always find this element.
    sb.append("<ignoreGFP>").append(ignoreGFP).append("</ignoreGFP>");

    // Null strings drop their element entirely rather than writing an empty one.
    if (stateId != null)
      sb.append("<stateId>").append(XMLUtils.escapeXML(stateId)).append("</stateId>");

    // The default -1 (server default wait) is omitted, so the element appears only for an explicit
    // duration such as 30.
    if (waitDuration != -1)
      sb.append("<waitDuration>").append(waitDuration).append("</waitDuration>");

    // Writes the map's toString output, not nested XML elements. XML special characters in the
    // output are escaped.
    if (columnSelectorValue != null)
      sb.append("<columnSelectorValue>").append(XMLUtils.escapeXML(String.valueOf(columnSelectorValue))).append("</columnSelectorValue>");

    if (viewSelectorValue != null)
      sb.append("<viewSelectorValue>").append(XMLUtils.escapeXML(viewSelectorValue)).append("</viewSelectorValue>");

    if (startRow != null)
      sb.append("<startRow>").append(XMLUtils.escapeXML(startRow)).append("</startRow>");

    // Both flags are always emitted as true or false; with defaults this writes
    // <bypassCache>false</bypassCache><includeFormattedJSONData>true</includeFormattedJSONData>.
    sb.append("<bypassCache>").append(bypassCache).append("</bypassCache>");
    sb.append("<includeFormattedJSONData>").append(includeFormattedJSONData).append("</includeFormattedJSONData>");

    if (searchID != null)
      sb.append("<searchID>").append(XMLUtils.escapeXML(searchID)).append("</searchID>");

    if (usageTrackingPathInfo != null)
      sb.append("<usageTrackingPathInfo>").append(XMLUtils.escapeXML(usageTrackingPathInfo)).append("</usageTrackingPathInfo>");
    
    sb.append("</dataModelSvsOpts>");

    return sb.toString();
  }

  /**
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode()
  {
    // Each field is folded in as result = 31 * result + fieldHash, with null counting as 0, so the
    // same field set as equals keeps equal objects hashing equally.
    final int prime = 31;
    // Starting from the superclass hash folds in the SvsOpts state as well.
    int result = super.hashCode();
    result = prime * result + batchSize;
    result = prime * result + ((columnSelectorValue == null) ? 0 : columnSelectorValue.hashCode());
    // 1231 and 1237 are the same values Boolean.hashCode uses for true and false.
    result = prime * result + (ignoreGFP ? 1231 : 1237);
    result = prime * result + ((parameters == null) ? 0 : parameters.hashCode());
    result = prime * result + ((startRow == null) ? 0 : startRow.hashCode());
    result = prime * result + ((stateId == null) ? 0 : stateId.hashCode());
    result = prime * result + ((viewId == null) ? 0 : viewId.hashCode());
    result = prime * result + ((viewSelectorValue == null) ? 0 : viewSelectorValue.hashCode());
    result = prime * result + waitDuration;    
    result = prime * result + (bypassCache ? 1231 : 1237);    
    result = prime * result + (includeFormattedJSONData ? 1231 : 1237);
    result = prime * result + ((searchID == null) ? 0 : searchID.hashCode());
    result = prime * result + ((usageTrackingPathInfo == null) ? 0 : usageTrackingPathInfo.hashCode());
    return result;
  }

  /**
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    // The base fields are checked before the cast below.
    if (!super.equals(obj))
      return false;
    // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
    // DataModelSvsOpts, which keeps equals symmetric.
    if (getClass() != obj.getClass())
      return false;
    DataModelSvsOpts other = (DataModelSvsOpts) obj;
    if (batchSize != other.batchSize)
      return false;
    if (columnSelectorValue == null)
    {
      if (other.columnSelectorValue != null)
        return false;
    }
    else if (!columnSelectorValue.equals(other.columnSelectorValue))
      return false;
    if (ignoreGFP != other.ignoreGFP)
      return false;
    if (parameters == null)
    {
      if (other.parameters != null)
        return false;
    }
    else if (!parameters.equals(other.parameters))
      return false;
    if (startRow == null)
    {
      if (other.startRow != null)
        return false;
    }
    else if (!startRow.equals(other.startRow))
      return false;
    if (stateId == null)
    {
      if (other.stateId != null)
        return false;
    }
    else if (!stateId.equals(other.stateId))
      return false;
    if (viewId == null)
    {
      if (other.viewId != null)
        return false;
    }
    else if (!viewId.equals(other.viewId))
      return false;
    if (viewSelectorValue == null)
    {
      if (other.viewSelectorValue != null)
        return false;
    }
    else if (!viewSelectorValue.equals(other.viewSelectorValue))
      return false;
    if (waitDuration != other.waitDuration)
      return false;
    if (bypassCache != other.bypassCache)
      return false;
    if (includeFormattedJSONData != other.includeFormattedJSONData)
      return false;
    if (searchID == null)
    {
      if (other.searchID != null)
        return false;
    }
    else if (!searchID.equals(other.searchID))
      return false;
    if (usageTrackingPathInfo == null)
    {
      if (other.usageTrackingPathInfo != null)
        return false;
    }
    else if (!usageTrackingPathInfo.equals(other.usageTrackingPathInfo))
      return false;

    return true;
  }

  public void populateParams(DataModelRpcCall p, String xml) throws XMLStreamException
  {
  }

  /**
   * Returns a summary of these options for logging.
   */
  public String printStats()
  {
    // Null fields print as the text "null", and the line ends with CRLF so successive calls can be
    // concatenated into a log.
    return "stateId: " + this.stateId + "   viewId: " + this.viewId + "   viewSelectorValue: " + this.viewSelectorValue 
        + "   startRow: " + this.startRow + "   ignoreGFP: " + this.ignoreGFP + "   batchSize: " + this.batchSize 
        + "   waitDuration: " + this.waitDuration + "   bypassCache: " + this.bypassCache + "   searchID: " + this.searchID 
        + "   usageTrackingPathInfo: " + this.usageTrackingPathInfo + "   includeFormattedJSONData: " + this.includeFormattedJSONData
        + "\r\n";
  }

  @Override public String toString()
  {
    // Delegates to ClassUtil instead of listing fields, so added fields need no change here.
    return ClassUtil.toStr(this);
  } 
  
  /**
   *  Method: readExternal
   *   Reads the fields in the order written by writeExternal.
   */
  @Override
  public void readExternal(ObjectInput _input) throws IOException, ClassNotFoundException {
    // Reads must follow writeExternal's sequence exactly, field for field and with the same
    // version argument, because the stream carries no field names; any mismatch shifts every later
    // value.
    apiVersion = (String) Serializer.readObject(_input, false, 4.0);
    batchSize = Serializer.readInt(_input, false);
    bypassCache = Serializer.readBoolean(_input, false, 4.0);
    // The cast is unchecked; the class and field names are passed as string literals, so renaming
    // the class, package or field means editing these literals by hand.
    columnSelectorValue = (Map<String, String>) Serializer.readGenericObject(_input, "oracle.bi.nanserver.svs.datamodel.DataModelSvsOpts", "columnSelectorValue", false);
    ignoreGFP = Serializer.readBoolean(_input, false);
    includeFormattedJSONData = Serializer.readBoolean(_input, false, 4.0);
    parameters = (List<Parameter>) Serializer.readGenericObject(_input, "oracle.bi.nanserver.svs.datamodel.DataModelSvsOpts", "parameters", false);
    searchID = (String) Serializer.readObject(_input, false, 4.0);
    startRow = (String) Serializer.readObject(_input, false);
    stateId = (String) Serializer.readObject(_input, false);
    usageTrackingPathInfo = (String) Serializer.readObject(_input, false, 4.1);
    usageTrackingQuerySrc = (String) Serializer.readObject(_input, false, 4.0);
    viewId = (String) Serializer.readObject(_input, false);
    viewSelectorValue = (String) Serializer.readObject(_input, false);
    waitDuration = Serializer.readInt(_input, false);
    xsaRoles = (String) Serializer.readObject(_input, false, 4.1);
    // The superclass reads last because writeExternal writes it last.
    super.readExternal(_input);
  }
  
  /**
   *  Method: writeExternal
   *   Writes this service object to ObjectOutput
   */
  @Override
  public void writeExternal(ObjectOutput _output) throws IOException {
    // Fields go out in alphabetical order, followed by the superclass; readExternal depends on
    // this exact order.
    Serializer.writeObject(_output, apiVersion, false, 4.0);
    Serializer.writeInt(_output, batchSize, false);
    Serializer.writeBoolean(_output, bypassCache, false, 4.0);
    Serializer.writeObject(_output, columnSelectorValue, false);
    Serializer.writeBoolean(_output, ignoreGFP, false);
    Serializer.writeBoolean(_output, includeFormattedJSONData, false, 4.0);
    Serializer.writeObject(_output, parameters, false);
    Serializer.writeObject(_output, searchID, false, 4.0);
    Serializer.writeObject(_output, startRow, false);
    Serializer.writeObject(_output, stateId, false);
    Serializer.writeObject(_output, usageTrackingPathInfo, false, 4.1);
    Serializer.writeObject(_output, usageTrackingQuerySrc, false, 4.0);
    Serializer.writeObject(_output, viewId, false);
    Serializer.writeObject(_output, viewSelectorValue, false);
    Serializer.writeInt(_output, waitDuration, false);
    Serializer.writeObject(_output, xsaRoles, false, 4.1);
    // Kept last to mirror the super.readExternal call at the end of readExternal.
    super.writeExternal(_output);
  } 
}
