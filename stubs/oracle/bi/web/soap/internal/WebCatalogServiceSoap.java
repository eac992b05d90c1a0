// Stand-in for the presentation server's catalog service port.
package oracle.bi.web.soap.internal;

import java.util.List;

public interface WebCatalogServiceSoap
{
   void createFolder(String path, boolean createIfNotExists, boolean createIntermediateDirs, String sessionID);

   void deleteItem(String path, String sessionID);

   ItemInfo getItemInfo(String path, boolean resolveLinks, String sessionID);

   List<ItemInfo> getSubItems(String path, String mask, boolean resolveLinks, GetSubItemsParams options, String sessionID);

   void moveItem(String pathSrc, String pathDest, int flagACL, String sessionID);

   List<CatalogObject> readObjects(List<String> paths, boolean resolveLinks, ErrorDetailsLevel errorMode, List<String> returnOptions, String sessionID);

   void removeFolder(String path, boolean recursive, String sessionID);

   void setItemProperty(List<String> paths, List<String> names, List<String> propertyNames, List<String> values, boolean recursive, String sessionID);

   List<ErrorInfo> writeObjects(List<CatalogObject> objects, boolean allowOverwrite, boolean createIntermediateDirs, ErrorDetailsLevel errorMode, String sessionID);
}
