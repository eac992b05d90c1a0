// Stand-in for the outside data-view library's RelationalDataDirector: a DataDirector over row/column data.
package oracle.dss.util;

public interface RelationalDataDirector extends DataDirector
{
}
