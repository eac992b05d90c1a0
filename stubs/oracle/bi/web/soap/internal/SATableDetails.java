// Stand-in for the presentation server client's presentation table detail level.
package oracle.bi.web.soap.internal;

public enum SATableDetails
{
   MINIMUM, INCLUDE_COLUMNS
}
