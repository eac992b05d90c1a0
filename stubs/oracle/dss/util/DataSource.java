// Stand-in for the outside data-view library's DataSource: creates the directors of a data provider.
package oracle.dss.util;

public interface DataSource
{
  DataDirector createDataDirector();

  CubeDataDirector createCubeDataDirector();

  RelationalDataDirector createRelationalDataDirector();
}
