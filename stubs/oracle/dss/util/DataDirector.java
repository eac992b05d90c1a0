// Stand-in for the outside data-view library's DataDirector: hands out the DataAccess of a data source.
package oracle.dss.util;

public interface DataDirector
{
  DataAccess getDataAccess() throws DataDirectorException;
}
