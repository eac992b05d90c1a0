// Stand-in for the outside chart library's GraphConstants: the enumerated settings the project passes to a graph.
package oracle.dss.graph;

public interface GraphConstants
{
  enum MinorGridStepType { RELATIVE }

  enum Markers { FIRST, LAST, HIGH, LOW, ALL, AUTO }

  enum DataSelection { single }

  enum DataCursor { OFF }

  enum BubbleMarkerSizing { RELATIVE }

  enum ScatterLineType { LINE }
}
