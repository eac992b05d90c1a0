// Stand-in for the presentation server client's subject area detail level.
package oracle.bi.web.soap.internal;

public enum SASubjectAreaDetails
{
   MINIMUM, INCLUDE_TABLES, INCLUDE_TABLES_AND_COLUMNS
}
