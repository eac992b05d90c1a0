/*
 * Collects scale markers for a chart, both range bands and line positions, each tagged with the
 * integer marker number it came from. Range calls for the same marker merge into one
 * VisualRangeMarker through a map keyed by the marker's decimal text, which keeps m_smRanges and
 * m_smRangeIndexes as parallel lists. Line positions are appended without merging, which keeps
 * m_smLinePositions and m_smLineIndexes parallel. All lists start null and are created on the
 * first add. The externalized form writes five fields in a fixed order that readExternal repeats.
 */
package oracle.bi.nanserver.svs.metadata.chart;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.VisualLineMarker;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.VisualRangeMarker;

@ClientModel
public class ScaleMarkersSpec implements Externalizable
{
  private List<VisualRangeMarker>     m_smRanges;
  private List<VisualLineMarker>      m_smLinePositions;
  @ClientVersion (3.0)
  private List<Integer>               m_smLineIndexes;
  /**
   * Holds the marker number for the m_smRanges entry at the same index, in the order each marker
   * was first seen.
   */
  @ClientVersion (3.0)
  private List<Integer>               m_smRangeIndexes;
  // needs to be kept in sync with above, only used on add
  private Map<String, VisualRangeMarker>  m_smRangeMap = new HashMap<String, VisualRangeMarker> ();
  
  public ScaleMarkersSpec ()
  {
  }
  
  /**
   * Finds or creates the range for the marker and sets only its low bound, keeping any high bound
   * already set. For example, addRangeLow(2, 10.0) followed by addRangeHigh(2, 20.0) yields one
   * range with rLow 10.0 and rHigh 20.0, and m_smRangeIndexes holds just 2.
   */
  public void addRangeLow (int marker, double low)
  {
    VisualRangeMarker range;
    // The ranges list and its index list are created together on first use.
    if (null == m_smRanges) {
      m_smRanges = new ArrayList<VisualRangeMarker> ();
      m_smRangeIndexes = new ArrayList<Integer> ();
    }
    final String markerAsMapKey = Integer.toString (marker);
    if (m_smRangeMap.containsKey (markerAsMapKey))
      range = m_smRangeMap.get (markerAsMapKey);
    else {
        range = new VisualRangeMarker ();
        m_smRanges.add (range);
        m_smRangeMap.put (markerAsMapKey, range);
        m_smRangeIndexes.add (marker);
    }

    range.rLow = low;
  }
  
  /**
   * Mirror of addRangeLow for the upper bound; calling it first for a marker creates the range and
   * leaves its low bound at the VisualRangeMarker default.
   */
  public void addRangeHigh (int marker, double high)
  {
    VisualRangeMarker range;
    if (null == m_smRanges) {
      m_smRanges = new ArrayList<VisualRangeMarker> ();
      m_smRangeIndexes = new ArrayList<Integer> ();
    }
    final String markerAsMapKey = Integer.toString (marker);
    if (m_smRangeMap.containsKey (markerAsMapKey))
      range = m_smRangeMap.get (markerAsMapKey);
    else {
        range = new VisualRangeMarker ();
        m_smRanges.add (range);
        m_smRangeMap.put (markerAsMapKey, range);
        m_smRangeIndexes.add (marker);
    }

    range.rHigh = high;
  }
  
  /**
   * Always appends a new line marker, so the same marker number added twice gives two entries; two
   * calls with marker 1 leave m_smLineIndexes as [1, 1].
   */
  public void addLinePosition (int marker, double linePos)
  {
    if (null == m_smLinePositions) {
      m_smLinePositions = new ArrayList<VisualLineMarker> ();
      m_smLineIndexes = new ArrayList<Integer> ();
    }
    final VisualLineMarker lineMarker = new VisualLineMarker ();
    lineMarker.linePos = linePos;
    m_smLineIndexes.add (marker);
    m_smLinePositions.add (lineMarker);
  }

  public List<VisualRangeMarker> getScaleMarkerRanges ()
  {
    return m_smRanges;
  }

  public void setScaleMarkerRanges (List<VisualRangeMarker> scaleMarkerRanges)
  {
    this.m_smRanges = scaleMarkerRanges;
  }

  public List<VisualLineMarker> getScaleMarkerLinePositions ()
  {
    return m_smLinePositions;
  }

  public void setScaleMarkerLinePositions (List<VisualLineMarker> scaleMarkerLinePositions)
  {
    this.m_smLinePositions = scaleMarkerLinePositions;
  }

  public List<Integer> getScaleMarkerRangeIndexes ()
  {
    return m_smRangeIndexes;
  }

  public List<Integer> getScaleMarkerLineIndexes ()
  {
    return m_smLineIndexes;
  }

  @Override
  public String toString()
  {
    // Lists each line marker and then each range with its list position; a null list prints a
    // placeholder line, while an empty list prints nothing for that part.
    StringBuilder sb = new StringBuilder();
    if (null != m_smLinePositions)
    {
      int i = 0;
      for (VisualLineMarker line : m_smLinePositions)
      {
        sb.append("*****Line Position:"+ i +"*****\n");
        
        sb.append(line+"\n");
        i++;
      }
    }
    else
      sb.append("*****No Line Positions with SQL Expression*****\n");
      
    if (null != m_smRanges)
    {
      int i = 0;
      for(VisualRangeMarker range: m_smRanges)
      {
        sb.append("*****Range Marker:"+ i +"*****\n");
        sb.append(range+"\n");
        i++;
      }
    }
    else
      sb.append("*****No Ranges with SQL Expression******\n");
    
      return sb.toString();
  }

  public void readExternal (ObjectInput in) throws IOException, ClassNotFoundException {
    m_smLineIndexes = (List) Serializer.readGenericObject (in, "oracle.bi.nanserver.svs.metadata.chart.ScaleMarkersSpec", "m_smLineIndexes", false, new double[]{3.0});
    m_smLinePositions = (List) Serializer.readGenericObject (in, "oracle.bi.nanserver.svs.metadata.chart.ScaleMarkersSpec", "m_smLinePositions", false, new double[0]);
    m_smRangeIndexes = (List) Serializer.readGenericObject (in, "oracle.bi.nanserver.svs.metadata.chart.ScaleMarkersSpec", "m_smRangeIndexes", false, new double[]{3.0});
    m_smRangeMap = (Map) Serializer.readGenericObject (in, "oracle.bi.nanserver.svs.metadata.chart.ScaleMarkersSpec", "m_smRangeMap", false, new double[0]);
    m_smRanges = (List) Serializer.readGenericObject (in, "oracle.bi.nanserver.svs.metadata.chart.ScaleMarkersSpec", "m_smRanges", false, new double[0]);
  }

  public void writeExternal (ObjectOutput out) throws IOException {
    Serializer.writeObject (out, m_smLineIndexes, false, new double[]{3.0});
    Serializer.writeObject (out, m_smLinePositions, false, new double[0]);
    Serializer.writeObject (out, m_smRangeIndexes, false, new double[]{3.0});
    Serializer.writeObject (out, m_smRangeMap, false, new double[0]);
    Serializer.writeObject (out, m_smRanges, false, new double[0]);
  }
}
