// Stand-in for the presentation server client's error detail level.
package oracle.bi.web.soap.internal;

public enum ErrorDetailsLevel
{
   FULL_DETAILS
}
