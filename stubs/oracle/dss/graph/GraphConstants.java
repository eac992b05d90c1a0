// Stand-in for the outside chart library's GraphConstants: the enumerated settings the project passes to a graph.
package oracle.dss.graph;

public interface GraphConstants
{
  enum MinorGridStepType { RELATIVE, ABSOLUTE }

  enum Markers { NONE, FIRST, LAST, HIGH, LOW, ALL, AUTO }

  enum DataSelection { none, single, multiple }

  enum DataCursor { ON, OFF }

  enum BubbleMarkerSizing { RELATIVE, ABSOLUTE }

  enum ScatterLineType { NONE, LINE }
}
