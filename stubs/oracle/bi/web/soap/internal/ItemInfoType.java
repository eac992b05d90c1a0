// Stand-in for the presentation server client's catalog item kind (MISSING marks a path that does not exist).
package oracle.bi.web.soap.internal;

public enum ItemInfoType
{
   FOLDER, OBJECT, LINK, MISSING
}
