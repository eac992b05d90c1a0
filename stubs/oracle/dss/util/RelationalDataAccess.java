// Stand-in for the outside data-view library's RelationalDataAccess: a DataAccess over row/column data.
package oracle.dss.util;

public interface RelationalDataAccess extends DataAccess
{
}
