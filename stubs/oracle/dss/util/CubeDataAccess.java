// Stand-in for the outside data-view library's CubeDataAccess: a DataAccess over multi-edge data.
package oracle.dss.util;

public interface CubeDataAccess extends DataAccess
{
}
