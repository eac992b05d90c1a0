// Stand-in for the outside data-view library's CubeDataDirector: a DataDirector over multi-edge data.
package oracle.dss.util;

public interface CubeDataDirector extends DataDirector
{
}
