/*
 * Maps catalog items from the web catalog SOAP service onto MetadataObjDefn objects and offers
 * read, write, move, rename, delete and folder operations on them. Nearly every public method gets
 * the WebCatalogServiceSoap for the current connection and a session id from
 * ContextSvs.validateSession, calls the service, and turns each returned ItemInfo into a typed
 * object with getMetadataObjFromItem. setMetadataAttributes then copies owner, dates and item
 * properties onto it. For full reads, fromXML parses the object's XML, presentation metadata is
 * optionally loaded from RPDMetadataSvs, and checkLazyLoading decides whether referenced children
 * are filled too. MetadataSvsOpts carries filters and defaults, and a null opts always means no
 * type or signature filtering with links resolved and full error details; failures are funnelled
 * through handleException.
 */
package oracle.bi.nanserver.svs.metadata;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.XMLGregorianCalendar;

import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.annotation.Singleton;
import oracle.bi.nanserver.fwk.context.ContextSvs;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.message.FwkMessage;
import oracle.bi.nanserver.fwk.service.AsyncInvocResult;
import oracle.bi.nanserver.fwk.service.AsyncInvocResultStatus;
import oracle.bi.nanserver.fwk.service.BISvsImpl;
import oracle.bi.nanserver.fwk.service.BISvsManagerBase;
import oracle.bi.nanserver.fwk.service.InvocError;
import oracle.bi.nanserver.svs.common.MetadataObjRef;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.metadata.clipboard.ClipboardDefn;
import oracle.bi.nanserver.svs.metadata.dashboard.DashboardDefn;
import oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs;
import oracle.bi.nanserver.svs.metadata.table.TableViewDefn;
import oracle.bi.nanserver.svs.model.NameDescr;
import oracle.bi.nanserver.svs.model.ObjectIdTreeNode;
import oracle.bi.nanserver.svs.model.Parameter;
import oracle.bi.nanserver.svs.model.tree.TreeModel;
import oracle.bi.nanserver.svs.model.tree.TreeNode;
import oracle.bi.nanserver.svs.res.JBIPSSvsBundle;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;
import oracle.bi.nanserver.svs.security.SecuritySvs;
import oracle.bi.nanserver.svs.service.BISvsManager;
import oracle.bi.web.soap.internal.CatalogObject;
import oracle.bi.web.soap.internal.ErrorDetailsLevel;
import oracle.bi.web.soap.internal.ErrorInfo;
import oracle.bi.web.soap.internal.GetSubItemsParams;
import oracle.bi.web.soap.internal.ItemInfo;
import oracle.bi.web.soap.internal.ItemInfoType;
import oracle.bi.web.soap.internal.NameValuePair;
import oracle.bi.web.soap.internal.WebCatalogServiceSoap;

@Service(MetadataSvs.class)
@Singleton
public class MetadataSvsImpl extends BISvsImpl implements MetadataSvs
{
  /**
   * The logger is named after the package rather than the class, so any class that asks
   * Logger.getLogger for this package name gets this same Logger instance and shares its level
   * settings.
   */
  protected static final Logger logger = Logger.getLogger(MetadataSvsImpl.class.getPackage().getName());

  private static final char ESCAPE_CHAR = '\\';

  /**
   * A null opts makes matchObjectType and matchSignature accept every item, so no shared-folder
   * entry is dropped by a filter.
   */
  public TreeModel<MetadataObjDefn> getCatalogTreeModel() throws BISvsException
  {
    return getCatalogTreeModel(null);
  }

  /**
   * Builds a two-level tree from values already held in session state, not from a catalog listing.
   * The root holds the user home folder, left unloaded, and the shared root folder, marked loaded,
   * whose direct children come from the session's shared dir list. Each shared subfolder is left
   * unloaded for a later getChildren call. A missing home or shared root is logged at FINE and
   * left out rather than failing the call. Link entries among the shared dirs still cost one
   * catalog lookup each, because getMetadataObjFromItem resolves each link target's type.
   */
  public TreeModel<MetadataObjDefn> getCatalogTreeModel(MetadataSvsOpts opts) throws BISvsException
  {
    MetadataTreeModel tree = null;
    try
    {
      tree = new MetadataTreeModel();
      // The tree is flagged not loaded, and the hidden root is flagged loaded at the end, only
      // after both top-level folders have been attached.
      tree.setLoaded(false);

      // Set a dummy root. The root will not be exposed to the nanserver client.
      // It only serves as the top node so that other nodes (like folders and dashboards) can be 
      // added to the tree
      String catalogDisplayName = JBIPSSvsBundle.get("MD_CATALOG_ROOT");
      MetadataObjDefn root = new FolderDefn("/", catalogDisplayName);
      root.setHidden(true);  // root folder is not exposed to the nanserver client
      tree.setRoot(root);
      
      ContextSvs contextSvc = BISvsManager.getContextSvs();
      // The call validates the session. The returned id is used here only in the FINE log
      // messages, because the tree is built from session state.
      String sessionId = contextSvc.validateSession(getJBIPSConnection());
      
      // Set the user home dir
      ItemInfo homeDir = (ItemInfo) contextSvc.getSessionStateValue("nanserver.svs.userHomeDir");
      // A null result from getNameDescr is the only signal this code checks for a missing home
      // folder.
      NameDescr nameDescr = SAWServicesHelper.getNameDescr(homeDir);

      if(nameDescr == null)
      {
        if(logger.isLoggable(Level.FINE))
          logger.fine("User home dir unavailable; sessionId: " + sessionId);
      }
      else
      {
        FolderDefn userHomeDir = new FolderDefn(nameDescr.name, nameDescr.displayName);
        // setMetadataAttributes runs after this and sets the description last from the item's Desc
        // property, so this value is replaced by whatever that property holds.
        userHomeDir.setDescr(nameDescr.descr);
        // None of the home folder's children are added here, so it stays unloaded until a caller
        // fetches its contents.
        userHomeDir.setLoaded(false);
        
        setMetadataAttributes(userHomeDir, homeDir);
        root.addChild(userHomeDir);
      }

      // Set the shared root folder
      ItemInfo sharedRoot = (ItemInfo) contextSvc.getSessionStateValue("nanserver.svs.sharedRootDir");
      NameDescr sharedRootNameDescr = SAWServicesHelper.getNameDescr(sharedRoot);

      if(sharedRootNameDescr == null)
      {
        if(logger.isLoggable(Level.FINE))
          logger.fine("shared dir unavailable; sessionId: " + sessionId);
      }
      else
      {
        FolderDefn sharedDir = new FolderDefn(sharedRootNameDescr.name, sharedRootNameDescr.displayName);
        // For the shared root the order is reversed: the description set right after this call is
        // the one that stays.
        setMetadataAttributes(sharedDir, sharedRoot);
        sharedDir.setDescr(sharedRootNameDescr.descr);
        
        // The shared dirs are kept in the session
        List<ItemInfo> sharedDirs = (List<ItemInfo>) contextSvc.getSessionStateValue("nanserver.svs.sharedDirs");
          
        if(sharedDirs != null)
        {
          for(ItemInfo ii : sharedDirs)
          {
            // Returns null for items removed by the opts filters or of an unknown item type, hence
            // the null check below. Unlike getMetadataObjsFromItems, objects in an error state are
            // not dropped here.
            MetadataObjDefn metadataObj = getMetadataObjFromItem(ii, opts);
            
            // Note: We lazy-load all subdirs under shared root
            if(metadataObj instanceof FolderDefn)
              metadataObj.setLoaded(false);
            
            if(metadataObj != null)
              sharedDir.addChild(metadataObj);
          }
        }
        
        // Loaded refers only to the direct children just added. Their own contents were flagged
        // not loaded above.
        sharedDir.setLoaded(true);
        root.addChild(sharedDir);
        // The folders under sharedDir are not loaded yet
      }
      
      ((FolderDefn)root).setLoaded(true);

    }
    catch(Exception e)
    {
      // SAWServicesHelper.getException converts the raw exception before handleException attaches
      // a metadata error code.
      handleException(SAWServicesHelper.getException(e));
    }

    return tree;
  }

  /**
   * Returns null, not an empty list, when items is null or empty, and getChildren passes that null
   * straight to its caller. Nulls from filtering and objects in an error state are dropped, so the
   * result can be shorter than items and positions do not map back. Example: five items, one
   * filtered out and one in error, give a list of three.
   */
  private List<MetadataObjDefn> getMetadataObjsFromItems(List<ItemInfo> items, MetadataSvsOpts opts) throws BISvsException
  {
    List<MetadataObjDefn> metadataObjs = null;

    if(items != null && items.size() != 0)
    {
      metadataObjs = new ArrayList<MetadataObjDefn>();
      for(ItemInfo item : items)
      {
        MetadataObjDefn metadataObj = getMetadataObjFromItem(item, opts);
        // Items that are ignored or in error state are skipped
        if(metadataObj != null && !metadataObj.isError())
          metadataObjs.add(metadataObj);
      }
    }

    return metadataObjs;
  }

  /**
   * Dispatches on the item type. A folder becomes a DashboardDefn or ProjectDefn, each read from a
   * child catalog object, or otherwise a plain FolderDefn. An object is built by reflection from
   * the type registered for its signature. A link becomes a MetadataObjLinkDefn whose target type
   * is looked up. null means the item is ignored: it was filtered out by opts or has an unhandled
   * item type.
   */
  private MetadataObjDefn getMetadataObjFromItem(ItemInfo item, MetadataSvsOpts opts) throws BISvsException
  {
    MetadataObjDefn tempReturn;
    MetadataObjDefnImpl metaObjImpl;
    if(item.getType() == ItemInfoType.FOLDER)
    {
      if(SAWServicesHelper.isDashboardFolder(item))
      {
        // BI Platform identifies Dashboards (based on the Dashboard Editor) 
        // using Folder Item Type with the Dashboard signature and BI Platform Internal Folder Signature
        // In NanServer world, Dashboards are regular objects and are not folders
        metaObjImpl = getDashboardObjFromItem(item, opts);
      }
      else if(SAWServicesHelper.isProjectFolder(item))
        metaObjImpl = getProjectObjFromItem(item, opts);
      else
        metaObjImpl = new FolderDefn(item.getPath(), item.getCaption());
      
      // getDashboardObjFromItem and getProjectObjFromItem return null when the type filter
      // excludes them. setMetadataAttributes returns early on null, so that null is what this
      // method returns.
      setMetadataAttributes(metaObjImpl, item);
      tempReturn = metaObjImpl;
    }
    else if(item.getType() == ItemInfoType.OBJECT)
    {
      MetadataObjDefn metaObj = null;
      String signature = item.getSignature();
      // A null type means no class is registered for the signature. That case is handled first and
      // is not subject to the opts filters, so unknown objects pass through even when opts
      // restricts object types.
      MetadataObjDefn.Type objType =
        SAWServicesHelper.getMetadataObjType(signature);

      if(objType == null)  // no extensible type maps to the object signature
      {
        // Convert the item to a GenericMetadataObjDefn
        logger.warning("Unhandled item signature: " + signature);
        metaObj = MetadataSvsHelper.getGenericMetadataObjDefnInstance();
      }

      else if(matchObjectType(objType, opts) && matchSignature(signature, opts))
      {
        try
        {
          // getConstructor finds only public constructors, so every registered class needs a
          // public constructor taking two Strings. The item's path and caption are passed in that
          // order.
          Constructor<?> ctor =
            objType.getCls().getConstructor(new Class[] { String.class, String.class });
          metaObj = (MetadataObjDefn) ctor.newInstance(item.getPath(), item.getCaption());
        }
        catch(Exception ex)
        {
          // There is likely a coding issue if we get here. We should NOT see this at run time
          BISvsException.logException(ex, JBIPSSvsBundle.format("MD_ERROR_CREATE_OBJ_OF_TYPE",
                                         objType), logger);
          // Falls back to a generic object so that the item still appears to the caller instead of
          // disappearing.
          metaObj = MetadataSvsHelper.getGenericMetadataObjDefnInstance();
        }
      }
      else
      {
        logger.fine("Ignoring item of Type: " + objType + " Sig: " + signature);
        return null;
      }
      
      setMetadataAttributes(metaObj, item);
      tempReturn = metaObj;
    }
    else if(item.getType() == ItemInfoType.LINK)
    {
      MetadataObjLinkDefn metaLink = new MetadataObjLinkDefn(item.getPath(), item.getCaption());
      metaLink.setTargetPath(item.getTargetPath());
      setMetadataAttributes(metaLink, item);
      
      try
      {
        // A fresh options object is used for the target lookup with resolveLinks forced on. The
        // caller's opts are applied only afterwards, through matchObjectType.
        MetadataSvsOpts linkOpts = new MetadataSvsOpts();
        linkOpts.resolveLinks = true;  // resolve the links
        
        // Get the type of the target object
        MetadataObjDefn.Type linkTargetType = getMetadataObjDefnType(item.getTargetPath(), linkOpts);
        // If the link target is a folder or if the link matches the requested filter criteria...
        if(linkTargetType == MetadataObjDefn.Type.FOLDER || matchObjectType(linkTargetType, opts))
          metaLink.setTargetObjExtensibleType(linkTargetType.toExtensibleType());
        else
        {
          // Link target does not match the filter criteria
          logger.fine("Ignoring item of Type: " + linkTargetType);
          return null;
        }
      }
      catch(BISvsException ex)
      {
        // Only a missing-target code marks the link broken. It is then still returned, so callers
        // can show it. Any other BISvsException is caught as well, and the link is returned
        // without a target type set.
        if(SvsMessage.METADATA_SVS_CATALOG_OBJ_MISSING.getCode().equals(ex.getCode()))
        {
          logger.warning("Link broken from " + metaLink.getName() + " to "
                           + item.getTargetPath());
          metaLink.setBroken(true);
        }
      }

      tempReturn = metaLink;
    }
    else
    {
      // Item is neither a folder nor an object nor a Link object...
      // Print a warning and ignore the object
      logger.warning("Ignoring item: " + item.getPath() + " of type: " + item.getType());
      return null;
    }
    return tempReturn;
  }
  
  /**
   * Copies catalog bookkeeping onto the object's properties: owner, creator and last modifier as
   * NameDescr pairs; created, accessed and modified times as Dates; the signature; and the
   * remaining item properties via populateMetadataObjItemProps. Each absent field is skipped. A
   * null object or item makes the call a no-op. The description is set last from the Desc
   * property, replacing any description set before the call.
   */
  private void setMetadataAttributes(MetadataObjDefn metadataObj, ItemInfo itemInfo)
  {
    if(metadataObj == null || itemInfo == null)
      return;

    MetadataObjProperties properties = metadataObj.getProperties();

    if(null != itemInfo.getOwner())
      properties.setOwner(new NameDescr(itemInfo.getOwner().getName(),
                                        itemInfo.getOwner().getDisplayName()));

    if(null != itemInfo.getCreator())
      properties.setCreator(new NameDescr(itemInfo.getCreator().getName(),
                                          itemInfo.getCreator().getDisplayName()));

    if(null != itemInfo.getLastModifier())
      properties.setLastModifier(new NameDescr(itemInfo.getLastModifier().getName(),
                                               itemInfo.getLastModifier().getDisplayName()));

    // toGregorianCalendar keeps the timezone carried by the XML value, so getTime yields the same
    // instant the catalog reported.
    XMLGregorianCalendar date = itemInfo.getCreated();
    if(null != date)
      properties.setCreatedTime(date.toGregorianCalendar().getTime());

    date = itemInfo.getAccessed();
    if(null != date)
      properties.setLastAccessedTime(date.toGregorianCalendar().getTime());

    date = itemInfo.getLastModified();
    if(null != date)
      properties.setLastModifiedTime(date.toGregorianCalendar().getTime());
    
    // The signature is copied even when null, so a null signature on the item clears any earlier
    // value.
    properties.setSignature(itemInfo.getSignature());
      
    SAWServicesHelper.populateMetadataObjItemProps(itemInfo, properties);      
    metadataObj.setDescr(SAWServicesHelper.getItemProp(itemInfo, "Desc"));
  }

  /**
   * A project folder keeps its definition in a child catalog object named _projectdefn. Example: a
   * folder at /shared/Sales is read from /shared/Sales/_projectdefn. The child is read fully with
   * null opts, so links are resolved, full error details are requested and lazy loading applies
   * regardless of the caller's opts. If the type filter excludes projects, null is returned before
   * any catalog call.
   */
  private ProjectDefn getProjectObjFromItem(ItemInfo item, MetadataSvsOpts opts) throws BISvsException
  {
    MetadataObjDefn.Type objType = MetadataObjDefn.Type.PROJECT;
    
    if(!matchObjectType(objType, opts))
    {
      // Ignore the object
      logger.fine("Ignoring item of Type: " + objType);
      return null;
    }

    // String.valueOf turns a null path into the text null instead of throwing while the child path
    // is built.
    StringBuilder sb = new StringBuilder(String.valueOf(item.getPath()));
    sb.append("/");
    sb.append("_projectdefn");

    String projectDefnObjPath = sb.toString();
    MetadataObjDefn projectDefnMetadataObj = null;

    projectDefnMetadataObj = getMetadataObjDefn(projectDefnObjPath, null);
    
    ProjectDefn projectDefn = null;

    // If the read reports an error, an empty ProjectDefn is used so the folder is still listed.
    // Otherwise the cast relies on the child's signature mapping to ProjectDefn.
    if(projectDefnMetadataObj.isError())
    {
      logger.warning("Unable to read Catalog entry: " + projectDefnObjPath);
      projectDefn = new ProjectDefn(null);
    }
    else
      projectDefn = (ProjectDefn)projectDefnMetadataObj;
    
    // _projectdefn does not know the name of the actual dir, so take the
    // name, display name and description from the folder item.

    projectDefn.setName(item.getPath());
    // Name, caption and description always come from the folder item, replacing whatever the child
    // object parsed, because the folder's path is the one clients address.
    projectDefn.setDisplayName(item.getCaption());
    projectDefn.setDescr(SAWServicesHelper.getItemProp(item, "Desc"));

    return projectDefn;
  }
  
  /**
   * Same scheme as for projects, with the content read from the child named dashboard layout.
   * Example: /shared/Sales/Overview is read from /shared/Sales/Overview/dashboard layout. A read
   * error yields an empty DashboardDefn, which still carries the folder's name and caption.
   */
  private DashboardDefn getDashboardObjFromItem(ItemInfo item, MetadataSvsOpts opts) throws BISvsException
  {
    MetadataObjDefn.Type objType = MetadataObjDefn.Type.DASHBOARD;
    
    if(!matchObjectType(objType, opts))
    {
      // Ignore the object
      logger.fine("Ignoring item of Type: " + objType);
      return null;
    }

    StringBuilder sb = new StringBuilder(String.valueOf(item.getPath()));
    sb.append("/");
    sb.append("dashboard layout");

    String dashboardLayoutObjPath = sb.toString();
    MetadataObjDefn dashboardDefnMetadataObj = null;

    dashboardDefnMetadataObj = getMetadataObjDefn(dashboardLayoutObjPath, null);
    
    DashboardDefn dashboardDefn = null;

    if(dashboardDefnMetadataObj.isError())
    {
      logger.warning("Unable to read Catalog entry: " + dashboardLayoutObjPath);
      dashboardDefn = new DashboardDefn(null);
    }
    else
      dashboardDefn = (DashboardDefn) dashboardDefnMetadataObj;
    
    // Take the name, display name and description from the folder item.

    dashboardDefn.setName(item.getPath());
    dashboardDefn.setDisplayName(item.getCaption());
    dashboardDefn.setDescr(SAWServicesHelper.getItemProp(item, "Desc"));

    return dashboardDefn;
}  
  /**
   * A null opts, or both lists null, accepts everything. A non-empty include list wins outright:
   * the type matches only if it is listed, and the exclude list is never consulted. The exclude
   * list applies only when the include list is null or empty. Empty arrays accept everything.
   * Example: include {REPORT} with exclude {REPORT} accepts REPORT and rejects FOLDER.
   */
  private boolean matchObjectType(MetadataObjDefn.Type objType, MetadataSvsOpts opts)
  {
    if(opts == null || (opts.objectTypes == null && opts.withoutObjectTypes == null))
      return true;

    if(opts.objectTypes != null && opts.objectTypes.length > 0)
    {
      for(MetadataObjDefn.Type type : opts.objectTypes)
      {
        if(type == objType)
          return true;
      }
      
      return false;
    }
    
    if(opts.withoutObjectTypes != null && opts.withoutObjectTypes.length > 0)
    {
      for(MetadataObjDefn.Type type : opts.withoutObjectTypes)
      {
        if(type == objType)
          return false;
      }

      return true;
    }

    return true;
  }

  /**
   * Same precedence as matchObjectType, applied to signature strings compared with equals.
   * Example: withSignatures empty and withoutSignatures holding one value rejects exactly that
   * signature and accepts all others.
   */
  private boolean matchSignature(String signature, MetadataSvsOpts opts)
  {
    if(opts == null || (opts.withSignatures == null && opts.withoutSignatures == null))
      return true;

    if(opts.withSignatures != null && opts.withSignatures.length > 0)
    {
      for(String sig : opts.withSignatures)
      {
        if(sig.equals(signature))
          return true;
      }

      return false;
    }
    
    if(opts.withoutSignatures != null && opts.withoutSignatures.length > 0)
    {
      for(String sig : opts.withoutSignatures)
      {
        if(sig.equals(signature))
          return false;
      }

      return true;
    }

    return true;
  }

  /**
   * Reads one catalog object fully. A blank path is rejected before any service call. With null
   * opts, links are resolved and full error details are requested. The result is null when opts
   * filter the item out. If the catalog reported an error, the object is returned in an error
   * state without parsing its XML. Otherwise the XML is parsed, presentation metadata is loaded
   * when requested, and checkLazyLoading may fill referenced children.
   */
  public MetadataObjDefn getMetadataObjDefn(String path, MetadataSvsOpts opts) throws BISvsException
  {
    if(path == null || path.trim().length() == 0)
    {
      BISvsException.throwException(JBIPSSvsBundle.get("MD_MISSING_ID")
                                    , SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_PATH.getCodeAndMessage()
                                    , logger);
    }

    MetadataObjDefn metadataObj = null;

    try
    {
      WebCatalogServiceSoap service =
        SAWServicesHelper.getSAWWebCatalogService(getJBIPSConnection());
      String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());
      boolean resolveLinks = opts != null ? opts.resolveLinks : true;  // resolve links by default
      ErrorDetailsLevel errorMode =
        opts != null ? opts.errorMode : ErrorDetailsLevel.FULL_DETAILS;  // full details of error by default

      // this is the conservative way and gets all the details for the requested path...
      List<CatalogObject> catalogObjs =
        service.readObjects(Arrays.asList(new String[] { path }), resolveLinks, errorMode, null, sessionId);

      // Exactly one path was requested, so its result is taken as the first entry.
      CatalogObject catalogObj = catalogObjs.get(0);
    
      metadataObj = getMetadataObjFromItem(catalogObj.getItemInfo(), opts);
      
      String xml = catalogObj.getCatalogObject();
      logger.fine("Catalog Obj XML:\n" + xml);
      
      if(metadataObj != null)
      {
        // check for association errors, permissions etc.
        populateExceptionInfo(metadataObj, catalogObj.getErrorInfo());
        if(!metadataObj.isError())
        {
          // everything is good so far...parse the catalogobj XML and initialize metadataObj
          try
          {
            // Blank XML leaves the object as built from the item info alone, and presentation
            // metadata is not loaded for it either.
            if(xml != null && xml.trim().length() > 0)
            {
              metadataObj.fromXML(xml);
              if(opts != null && opts.populatePresentationMetadata)
              {
                // RPDMetadataSvs is looked up with the same version, connection and page id as
                // this service.
                metadataObj.populatePresentationMetadata(BISvsManagerBase.getServiceInternal(
                                                           RPDMetadataSvs.class,
                                                           getVersion(),
                                                           getJBIPSConnection(), getPageId()));
              }
            }
          }
          catch(Exception e)
          {
            // The message names the path, and the unparsable XML itself is logged at SEVERE to aid
            // diagnosis.
            String msg = JBIPSSvsBundle.format("MD_INVALID_XML", path);
            logger.severe("Invalid XML: " + xml);  // print the faulty XML
            BISvsException.throwException(msg
                                          , SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_XML.getCodeAndMessage()
                                          , e, logger);
          }

        
          // This runs after fromXML because the exportable children and references it fills are
          // known only once the XML has been parsed.
          checkLazyLoading(metadataObj, opts);
        }
      }

    }
    catch(Exception ex)
    {
      handleException(SAWServicesHelper.getException(ex));
    }


    return metadataObj;
  }

  /**
   * Parses XML supplied by the caller into a ClipboardDefn, with no catalog read. Any exception,
   * including one from loading presentation metadata, is reported under the invalid-XML code with
   * the whole input XML in the message.
   */
  public ClipboardDefn getClipboardDefn(String catalogObjXML, MetadataSvsOpts opts) throws BISvsException
  {
    try
    {
      ClipboardDefn metadataObj = new ClipboardDefn();

      if (metadataObj == null)
      {
        return null;
      }

      metadataObj.fromXML(catalogObjXML);

      if (opts != null && opts.populatePresentationMetadata)
      {
        metadataObj.populatePresentationMetadata(BISvsManagerBase.getServiceInternal(
                RPDMetadataSvs.class,
                getVersion(),
                getJBIPSConnection(), getPageId()));
      }

      return metadataObj;

    }
    catch (Exception e)
    {
      String msg = JBIPSSvsBundle.format("INVALID_XML", catalogObjXML);
      BISvsException.throwException(msg
              , SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_XML.getCodeAndMessage()
              , e, logger);
    }

    return null;
  }

  /**
   * Builds an empty instance of the requested type and fills it from caller-supplied XML instead
   * of the catalog. The type must be registered with MetadataSvsHelper and be a first-class
   * object. An instance that starts out in an error state is refused before parsing. Presentation
   * metadata is loaded only when opts ask for it.
   */
  public MetadataObjDefn getMetadataObjDefnXML(MetadataObjDefn.Type metadataObjType,
                                               String xml, MetadataSvsOpts opts)
    throws BISvsException
  {
    try
    {
      MetadataObjDefn metadataObj =
        MetadataSvsHelper.getMetadataObjDefn(metadataObjType.toExtensibleType());

      if(metadataObj == null)
      {
        BISvsException.throwException(JBIPSSvsBundle.format("MD_UNHANDLED_TYPE",
                                                            metadataObjType)
                                      , SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_TYPE.getCodeAndMessage()
                                      , logger);
      }
      
      if(!metadataObj.isFirstClassObject())
      {
        BISvsException.throwException(JBIPSSvsBundle.format("MD_INVALID_TYPE",
                                                            metadataObjType)
                                      , SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_TYPE.getCodeAndMessage()
                                      , logger);
      }

      if(metadataObj.isError())
      {
        // Something went wrong here. Should never happen!!!
        BISvsException.throwException(JBIPSSvsBundle.format("MD_ERROR", metadataObj.getErrorDetails())
                                      , SvsMessage.METADATA_SVS_ERROR.getCodeAndMessage()
                                      , logger);
      }

      metadataObj.fromXML(xml);

      if(opts != null && opts.populatePresentationMetadata)
      {
        metadataObj.populatePresentationMetadata(BISvsManagerBase.getServiceInternal(
                                                   RPDMetadataSvs.class,
                                                   getVersion(),
                                                   getJBIPSConnection(), getPageId()));
      }

      return metadataObj;

    }
    catch(Exception e)
    {
      String msg = JBIPSSvsBundle.format("INVALID_XML", xml);
      BISvsException.throwException(msg
                                    , SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_XML.getCodeAndMessage()
                                    , e, logger);
    }

    return null;

  }

  /**
   * Batch form of the single-path read: one readObjects call for every path, with the same
   * defaults when opts is null. The result keeps one entry per returned catalog object, in order.
   * It holds null for filtered items and error-state objects as they are. Unlike the single read,
   * the XML is not checked for blank before fromXML, and a parse failure aborts the whole batch.
   */
  public List<MetadataObjDefn> getMetadataObjDefnIdList(List<String> pathList, MetadataSvsOpts opts) throws BISvsException
  {
    if(pathList == null || pathList.size() == 0)
    {
      BISvsException.throwException(JBIPSSvsBundle.get("MD_MISSING_ID")
                                    , SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_PATH.getCodeAndMessage()
                                    , logger);
    }

    List<MetadataObjDefn> metadataObjs = new ArrayList<MetadataObjDefn>(pathList.size());

    try
    {
      WebCatalogServiceSoap service = SAWServicesHelper.getSAWWebCatalogService(getJBIPSConnection());
      String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());
    
      // this is the conservative way and gets all the details for the requested path...
      List<CatalogObject> catalogObjs =
        service.readObjects(pathList,
                            opts != null ? opts.resolveLinks : true,
                            opts != null ? opts.errorMode : ErrorDetailsLevel.FULL_DETAILS,
                            null, sessionId);

      // Results are paired with requests purely by position, so this relies on the service
      // returning one object per path in request order.
      for(CatalogObject obj : catalogObjs)
      {
        MetadataObjDefn metadataObj = getMetadataObjFromItem(obj.getItemInfo(), opts);
        String xml = obj.getCatalogObject();
        logger.fine("Catalog Obj XML:\n" + xml);
      
        if(metadataObj != null)
        {
          // check for association errors, permissions etc.
          populateExceptionInfo(metadataObj, obj.getErrorInfo());
          if(!metadataObj.isError())
          {
            // everything is good so far...parse the catalogobj XML and initialize metadataObj
            try
            {
              metadataObj.fromXML(xml);
              if(opts != null && opts.populatePresentationMetadata)
              {
                metadataObj.populatePresentationMetadata(BISvsManagerBase.getServiceInternal(
                                                           RPDMetadataSvs.class,
                                                           getVersion(),
                                                           getJBIPSConnection(), getPageId()));

              }
            }
            catch(Exception e)
            {
              String msg = JBIPSSvsBundle.format("MD_INVALID_XML", metadataObj.getName());
              BISvsException.throwException(msg
                                            , SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_XML.getCodeAndMessage()
                                            , e, logger);
            }

            checkLazyLoading(metadataObj, opts);
          }
        }
        // Objects in error state or ignored (null) are still added to keep
        // the position relative to the requested paths
        metadataObjs.add(metadataObj);
      }
    }
    catch(Exception e)
    {
      handleException(SAWServicesHelper.getException(e));
    }

    return metadataObjs;
  }

  /**
   * Convenience form that reads objName and at most one sub-object. Returns null when nothing
   * comes back, otherwise the first sub-object found.
   */
  public MetadataObjDefn getMetadataObjDefn(String objName, String pathId,
                                            MetadataSvsOpts opts) throws BISvsException
  {
    try
    {
    List<MetadataObjDefn> metadataObjs = null;
    if(pathId == null)
      metadataObjs = getMetadataObjDefn(objName, (List<String>) null, opts);
    else
    {
      List<String> pathIdList = new ArrayList<String>(1);  // initial capacity 1
      pathIdList.add(pathId);
      metadataObjs = getMetadataObjDefn(objName, pathIdList, opts);
    }
    if(metadataObjs == null || metadataObjs.size() == 0)
      return null;
    return metadataObjs.get(0);
    }
    catch(Exception ex)
    {
    	handleException(SAWServicesHelper.getException(ex));
    }
    return null;
  }

  /**
   * Wraps rootPath and each sub-object id into an ObjectIdTreeNode whose children are the ids. A
   * null list yields a root with no children.
   */
  public List<MetadataObjDefn> getMetadataObjDefn(String rootPath,
                                                  List<String> subObjIdList,
                                                  MetadataSvsOpts opts) throws BISvsException
  {
    try
    {
    ObjectIdTreeNode node = new ObjectIdTreeNode(rootPath);
    if(subObjIdList != null)
    {
    for(String subObjId : subObjIdList)
      {
        node.addChild(new ObjectIdTreeNode(subObjId));
      }
    }
    return getMetadataObjDefn(node, opts);
    }
    catch(Exception ex)
    {
    	handleException(SAWServicesHelper.getException(ex));
    }
    return null;
  }

  /**
   * Reads the root object fully by the tree's key, then asks it for the sub-objects named by the
   * tree's children. Returns null when the root is filtered out. A root in an error state is
   * turned into an exception.
   */
  public List<MetadataObjDefn> getMetadataObjDefn(ObjectIdTreeNode objIdTree,
                                                  MetadataSvsOpts opts) throws BISvsException
  {
    // Throw an exception if the params are null

    if(objIdTree == null || objIdTree.getKey() == null)
    {
      BISvsException.throwException(JBIPSSvsBundle.get("MD_MISSING_ID")
                                     , SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_PATH.getCodeAndMessage()
                                     , logger);
    }

    try
    {
      // The key must be a String path. Any other key type fails this cast.
      MetadataObjDefn rootObj = getMetadataObjDefn((String)objIdTree.getKey(), opts);
      if(rootObj == null)
        return null;
      
      if(rootObj.isError())
      {
        // Something went wrong here. Should never happen!!!
        BISvsException.throwException(JBIPSSvsBundle.format("MD_ERROR", rootObj.getErrorDetails())
                                      , SvsMessage.METADATA_SVS_ERROR.getCodeAndMessage()
                                      , logger);
      }

      return rootObj.getSubObjects(objIdTree.getChildren());
    }
    catch(Exception ex)
    {
      handleException(SAWServicesHelper.getException(ex));
    }

    return null;
  }
 
  /**
   * The older signature drops the report's prompts, because keepPrompts is passed as false.
   */
  public String getXMLForReportCriteriaTable(MetadataObjRef repRef, List<String> skipList,
                                             boolean keepFilters, MetadataSvsOpts opts) throws BISvsException
  {
    return getXMLForReportCriteriaTable(repRef, skipList, keepFilters, false, opts);
  }
  
  /**
   * Returns a report XML whose views are replaced by a default compound view and a table view
   * showing the criteria columns. The report is resolved from its path if set, else from the
   * attached definition, else from attached XML; with none of these it fails. null comes back for
   * non-simple criteria, criteria without columns, or when no table view could be created. Filters
   * are cleared unless keepFilters is set, and prompts unless keepPrompts.
   */
  public String getXMLForReportCriteriaTable(MetadataObjRef repRef, List<String> skipList,
                                             boolean keepFilters, boolean keepPrompts,
                                             MetadataSvsOpts opts) throws BISvsException
  {
    if(repRef == null)
      return null;
    try
    {
      // The service is obtained through BISvsManager for the same version, connection and page,
      // and the reads below go through that instance.
      MetadataSvs metadataSvs =
        BISvsManager.getServiceInternal(MetadataSvs.class,
                                                     getVersion(),getJBIPSConnection(), getPageId());
    
      MetadataObjDefn metaObj = null;
      if(repRef.getObjPath() != null && !repRef.getObjPath().isEmpty())
      {
        String repPath = repRef.getObjPath();
        metaObj = metadataSvs.getMetadataObjDefn(repPath, opts);
      }
      else if(repRef.getObjDefn() != null)
        metaObj = repRef.getObjDefn();
      else if(repRef.getObjXml() != null && !repRef.getObjXml().isEmpty())
      {
        // Get metaObj from xml
        String metaObjXml = repRef.getObjXml();
        metaObj = metadataSvs.getMetadataObjDefnXML(MetadataObjDefn.Type.REPORT, metaObjXml, opts);
      }
      else
      {
        logger.warning("MetadataObjRef is not initiated properly");
        BISvsException.throwException("MD_UNHANDLED_OBJ_OF_TYPE"
                                      , SvsMessage.METADATA_SVS_ERROR.getCodeAndMessage()
                                      , logger);
      }
                            
      if(metaObj == null)
        return null;
      
      if(metaObj.isError())
      {
        // Something went wrong here. Should never happen!!!
        BISvsException.throwException(JBIPSSvsBundle.format("MD_ERROR", metaObj.getErrorDetails())
                                      , SvsMessage.METADATA_SVS_ERROR.getCodeAndMessage()
                                      , logger);
      }
      
      if(!(metaObj instanceof ReportDefn))
      {
        BISvsException.throwException(JBIPSSvsBundle.format("MD_INVALID_TYPE",
                                                            metaObj.getExtensibleType())
                                      , SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_TYPE.getCodeAndMessage()
                                      , logger);
      }
      ReportDefn reportDefn = (ReportDefn)metaObj;
      Criteria criteria = reportDefn.getCriteria();
      // The cast to SimpleCriteriaDefn further down relies on every accepted criteria, simple or
      // derived, being a SimpleCriteriaDefn.
      if(!(criteria.isSimple() || criteria instanceof DerivedCriteriaDefn))
      {
        logger.warning("criteria is not an instance of SimpleCriteriaDefn");
        return null;
      }

      // Drop the criteria filter unless filters are to be kept
      if(!keepFilters && criteria instanceof CriteriaDefn)
        ((CriteriaDefn)criteria).setFilter(null);
      
      // Do not keep the report prompts unless requested
      if(!keepPrompts)
        reportDefn.setPromptCollection(null);

      // Populate the columns in the criteria tab
      List<Column> columns =
        ((SimpleCriteriaDefn)criteria).getColumns();
      if(columns == null || columns.size() == 0)
      {
        logger.warning("criteria does not contain any columns");
        return null;
      }
      
      // Replace the existing views with a default compound view and a table view
      reportDefn.removeAllViews();

      // Order matters: existing views are removed first, then the compound view is created, then
      // the table view, which receives the columns below.
      reportDefn.createDefaultCompoundView();

      // create a table view
      TableViewDefn tableView =
        reportDefn.createDefaultTableView(true);
      if(tableView == null)
        return null;
    
      // sync up the view with the criteria
      if(skipList != null && !skipList.isEmpty())
      {
        // Columns are skipped by id using List.contains. Example: columns c1, c2, c3 with skipList
        // [c2] put c1 and c3 in the table view.
        List<Column> processColumns = new ArrayList<Column>();
        for(Column column : columns)
        {
          if(skipList.contains(column.getId()))
            continue;  // skip this column
          processColumns.add(column);
        }
        // If every column is skipped, the table view gets no columns, yet the report XML is still
        // returned.
        if (!processColumns.isEmpty())
          tableView.addColumnsToView(processColumns, false, false);
      }
      else
      tableView.addColumnsToView(columns, false, false);
      // toXMLNS is the same serializer create uses when writing objects to the catalog.
      String reportDefnXml = reportDefn.toXMLNS();
      return reportDefnXml;

    }
    catch(Exception e)
    {
      handleException(SAWServicesHelper.getException(e));
    }
  
    return null;
  }

  /**
   * Reads all root objects in one batch via getMetadataObjDefnIdList, which keeps positions, and
   * then expands each root's requested sub-objects. The outer list lines up with objIdTreeList: a
   * filtered root gives a null entry, while a root in an error state fails the whole call. Here
   * the caught exception goes to handleException without SAWServicesHelper.getException
   * conversion.
   */
  public List<List<MetadataObjDefn>> getMetadataObjDefn(List<ObjectIdTreeNode> objIdTreeList,
                                                        MetadataSvsOpts opts) throws BISvsException
  {
    try
    {
      if(objIdTreeList == null || objIdTreeList.size() == 0)
      {
        BISvsException.throwException(JBIPSSvsBundle.get("MD_MISSING_ID")
                                      , SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_PATH.getCodeAndMessage()
                                      , logger);
      }
      // First retrieve the parent metadata objs
      List<String> objIds = new ArrayList<String>(objIdTreeList.size());
      for(int index = 0; index < objIdTreeList.size(); index++)
        objIds.add((String)objIdTreeList.get(index).getKey());

      List<MetadataObjDefn> rootMetaObjs = getMetadataObjDefnIdList(objIds, opts);
      // The size check runs only when Java assertions are enabled. Without them, a shorter result
      // simply yields fewer entries.
      assert (rootMetaObjs.size() == objIdTreeList.size()) : "Invalid metadata object list size";
            
      // Now get the children under the parents
      List<List<MetadataObjDefn>> metaObjs = 
        new ArrayList<List<MetadataObjDefn>>(objIdTreeList.size());
      for(int index = 0; index < rootMetaObjs.size(); index++)
      {
        MetadataObjDefn currMetaObj = rootMetaObjs.get(index);
        if(currMetaObj == null)
        {
          metaObjs.add(null);
          continue;
        }
        
        if(currMetaObj.isError())
        {
          // Something went wrong here. Should never happen!!!
          BISvsException.throwException(JBIPSSvsBundle.format("MD_ERROR", currMetaObj.getErrorDetails())
                                        , SvsMessage.METADATA_SVS_ERROR.getCodeAndMessage()
                                        , logger);
        }

        metaObjs.add(currMetaObj.getSubObjects((objIdTreeList.get(index)).getChildren()));
      }

      return metaObjs;
    }
    catch(Exception ex)
    {
      handleException(ex);
    }
    
    return null;

  }

  /**
   * Re-reads the object by its name and parses the fresh XML into the same instance. A null object
   * counts as success. Unlike getMetadataObjDefn, a catalog error is thrown as an exception rather
   * than stored on the object, and the XML is not checked for blank. The false return after
   * handleException is reached only if handleException returns without throwing.
   */
  public boolean fillMetadataObjDefn(MetadataObjDefn metadataObj, MetadataSvsOpts opts)
    throws BISvsException
  {

    if(metadataObj == null)
      return true;

    try
    {
      WebCatalogServiceSoap service =
        SAWServicesHelper.getSAWWebCatalogService(getJBIPSConnection());
      boolean resolveLinks = opts != null ? opts.resolveLinks : true;  // resolve links by default
      ErrorDetailsLevel errorMode =
        opts != null ? opts.errorMode : ErrorDetailsLevel.FULL_DETAILS;  // full details of error by default
      String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());

      // this is the conservative way and gets all the details for the requested path...
      List<CatalogObject> catalogObjs =
        service.readObjects(Arrays.asList(new String[] { metadataObj.getName() }),
                            resolveLinks, errorMode, null, sessionId);

      CatalogObject catalogObj = catalogObjs.get(0);

      // Fail if the catalog reported an error for the object
      BISvsException bisvsException = getException(catalogObj.getErrorInfo());
      if(bisvsException != null)
        throw bisvsException;

      String xml = catalogObj.getCatalogObject();
      logger.fine("Catalog Obj XML:\n" + xml);

      try
      {
        metadataObj.fromXML(xml);
        if(opts != null && opts.populatePresentationMetadata)
        {
          metadataObj.populatePresentationMetadata(BISvsManagerBase.getServiceInternal(
                                                     RPDMetadataSvs.class,
                                                     getVersion(),
                                                     getJBIPSConnection(), getPageId()));
        }
      }
      catch(Exception e)
      {
        String msg = JBIPSSvsBundle.format("MD_INVALID_XML", metadataObj.getName());  
        BISvsException.throwException(msg
                                      , SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_XML.getCodeAndMessage()
                                      , e, logger);
      }
    }
    catch(Exception ex)
    {
      handleException(SAWServicesHelper.getException(ex));
      return false;
    }


    return true;
  }

  /**
   * Logs the error's message, details and code at SEVERE and wraps them into a BISvsException. The
   * code array from SAWServicesHelper.getCode must hold at least two entries, used as code and
   * message. A null ErrorInfo yields null, meaning no error.
   */
  private BISvsException getException(ErrorInfo errorInfo)
  {
    if (errorInfo == null)
      return null;

    logger.severe("ErrorInfo Message: " + errorInfo.getMessage());
    logger.severe("ErrorInfo Detail: " + errorInfo.getDetails());
    String[] code = SAWServicesHelper.getCode(errorInfo);
    logger.severe("ErrorInfo Code: " + Arrays.toString(code));

    return new BISvsException(errorInfo.getMessage(), code[0], code[1]);
  }
  

  /**
   * Records a catalog error on the result object as an ERROR status plus an InvocError carrying
   * message, details and the two code entries. With a null ErrorInfo the status is left untouched,
   * so an object already in an error state stays that way.
   */
  private void populateExceptionInfo(AsyncInvocResult resultObj, ErrorInfo errorInfo)
  {
    if (errorInfo == null)
      return;

    resultObj.setStatus(AsyncInvocResultStatus.ERROR);
    String[] code = SAWServicesHelper.getCode(errorInfo);
    resultObj.setInvocError(new InvocError(errorInfo.getMessage(), errorInfo.getDetails(),
                                           code[0], code[1]));
  }

  /**
   * Batch form of the fill: each object's NameDescr name is used as its path in one readObjects
   * call, and results are paired back by index. Objects the catalog reports in error are marked,
   * logged and skipped without stopping the loop. A parse failure still aborts the whole call.
   * Example: three objects where the second lacks permission leave the first and third filled, the
   * second marked in error, and the method returns false.
   */
  public boolean fillMetadataObjDefn(List<? extends MetadataObjDefn> metadataObjs,
                                     MetadataSvsOpts opts) throws BISvsException
  {
    if(metadataObjs == null || metadataObjs.size() == 0)
      return true;

    try
    {
      WebCatalogServiceSoap service = SAWServicesHelper.getSAWWebCatalogService(getJBIPSConnection());
      boolean resolveLinks = opts != null ? opts.resolveLinks : true;  // resolve links by default
      ErrorDetailsLevel errorMode = opts != null ? opts.errorMode : ErrorDetailsLevel.FULL_DETAILS;  // full details of error
      String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());
    
      List<String> pathList = new ArrayList<String>(metadataObjs.size());
      for(int index = 0; index < metadataObjs.size(); index++)
        pathList.add(metadataObjs.get(index).getNameDescr().name);
      
      List<CatalogObject> catalogObjs =
        service.readObjects(pathList,
                            resolveLinks,
                            errorMode, null, sessionId);

      int index = 0;
      // True once any object comes back with an error. The method then returns false.
      boolean errorInFirstLookup = false;
      for(CatalogObject obj : catalogObjs)
      {
        String xml = obj.getCatalogObject();
        logger.fine("Catalog Obj XML:\n" + xml);

        // Skip the objects that are in error state
        MetadataObjDefn metadataObj = metadataObjs.get(index++);
        populateExceptionInfo(metadataObj, obj.getErrorInfo());
        if(metadataObj.isError())
        {
          String logMsg = JBIPSSvsBundle.format("MD_ERROR",
                                                metadataObj.getErrorDetails());
          // We do not have to blow up if the object does not have sufficient privilege etc..
          logger.severe(logMsg);
          errorInFirstLookup = true;
        }
        else
        {
          try
          {
            metadataObj.fromXML(xml);
            if(opts != null && opts.populatePresentationMetadata)
            {
              metadataObj.populatePresentationMetadata(BISvsManagerBase.getServiceInternal(
                                                         RPDMetadataSvs.class,
                                                         getVersion(),
                                                         getJBIPSConnection(), getPageId()));
            }
          }
          catch(Exception e)
          {
            String msg = JBIPSSvsBundle.format("MD_INVALID_XML", metadataObj.getName());
            BISvsException.throwException(msg
                                          , SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_XML.getCodeAndMessage()
                                          , e, logger);
          }
        }
      }
      return !errorInFirstLookup;
    }
    catch(Exception ex)
    {
      handleException(SAWServicesHelper.getException(ex));
      return false;
    }
  }

  /**
   * Lists a folder's direct items with getSubItems, passing "*" as the second argument. Attribute
   * and permission settings come from getDefaultSubItemsParams. The items go through
   * getMetadataObjsFromItems, so an empty folder yields null, and filtered or error-state items
   * are left out.
   */
  public List<MetadataObjDefn> getChildren(String folderPath, MetadataSvsOpts opts) throws BISvsException
  {
    try
    {
      WebCatalogServiceSoap service = SAWServicesHelper.getSAWWebCatalogService(getJBIPSConnection());
      GetSubItemsParams params = getDefaultSubItemsParams(opts);
      String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());

      List<ItemInfo> catalogItems = service.getSubItems(folderPath, "*",
                                                        opts != null ? opts.resolveLinks : true,
                                                        params, sessionId);

      return getMetadataObjsFromItems(catalogItems, opts);
    }
    catch(Exception ex)
    {
      handleException(SAWServicesHelper.getException(ex));
      return null;
    }
  }

  /**
   * Shuts the superclass down first. If that reports false, SAWServicesHelper is not shut down and
   * false is returned unchanged.
   */
  @Override
  public boolean shutdown() throws BISvsException
  {
    try
    {
      boolean shutdown = super.shutdown();
      if(!shutdown)
        return shutdown;

      SAWServicesHelper.shutdown();
      logger.info("Metadata Service shutdown");
    }
    catch(Exception e)
    {
    	BISvsException.throwException(e, logger);
    	return false;
    }
    return true;
  }

  /**
   * Lazy is the default: null opts, or opts with lazy set, leave referenced children alone.
   * Otherwise the exportable children are filled in one batch read and then references are
   * populated through this service. The boolean result of the batch fill is ignored, so children
   * in error do not fail the parent.
   */
  private void checkLazyLoading(MetadataObjDefn metadataObj, MetadataSvsOpts opts)
    throws BISvsException
  {
    boolean lazy = false;
    if(opts == null || opts.lazy)
      lazy = true;

    if(!lazy)  // we expect everything to be loaded
    {
      List exportableChildren = metadataObj.getExportableChildren();
      if(exportableChildren != null)
        fillMetadataObjDefn(exportableChildren, opts);
      metadataObj.populateMetadataRefs(this, opts);
    }
  }

  // metadata ops
  public String create(MetadataObjDefn metadataObj, MetadataObjProperties properties, MetadataSvsOpts opts)
    throws BISvsException
  {
    try
    {
      String path = createXML(metadataObj.getExtensibleType(), metadataObj.toXMLNS(),
                  metadataObj.getNameDescr(), properties, opts);

    return path;
    }
    catch(Exception ex)
    {
      handleException(SAWServicesHelper.getException(ex));
    }
    return null;
  }

  public String createXML(MetadataObjDefn.Type type, String xml, NameDescr nameDescr,
                          MetadataObjProperties properties, MetadataSvsOpts opts)
    throws BISvsException
  {
    return createXML(type.toExtensibleType(), xml, nameDescr, properties, opts);
  }

  /**
   * Writes a new catalog object. Settings from opts are applied to the ItemInfo first, then the
   * properties. Path, caption, signature and item type are set after both, so they always replace
   * anything those two put there. A description becomes the Desc item property that
   * setMetadataAttributes reads back. With null opts, nothing is overwritten and missing parent
   * folders are not created. The returned value is the requested path taken from nameDescr, not a
   * path reported by the server.
   */
  public String createXML(MetadataObjDefn.ExtensibleType type, String xml, NameDescr nameDescr,
                          MetadataObjProperties properties, MetadataSvsOpts opts)
    throws BISvsException
  {
    if(nameDescr == null)
    {
      BISvsException.throwException(
                                    JBIPSSvsBundle.get("MD_MISSING_ID")
                                     , SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_PATH.getCodeAndMessage()
                                     , logger);
    }

    try
    {
      WebCatalogServiceSoap service = SAWServicesHelper.getSAWWebCatalogService(getJBIPSConnection());
    
      // Send the catalog obj to create
      CatalogObject catalogObj = new CatalogObject();
      catalogObj.setCatalogObject(xml);
  
      ItemInfo itemInfo = new ItemInfo();
      if(opts != null)  // apply default metadata opts to the new metadataObj
        opts.populateItemInfo(itemInfo);

      if (properties != null)
      {
        try
        {
          // set the properties onto the new metadataObj
          properties.populateItemInfo(itemInfo);
        }
        catch(DatatypeConfigurationException e)
        {
          // A date conversion failure in the properties is only logged, and the write still goes
          // ahead.
          logger.warning(e.getMessage());
        }
      }

      itemInfo.setPath(nameDescr.name);
      itemInfo.setCaption(nameDescr.displayName);
      itemInfo.setSignature(SAWServicesHelper.getCatalogObjSignature(type));
      itemInfo.setType(SAWServicesHelper.getItemInfoType(type));
      
      if (nameDescr.descr != null)
      {
        NameValuePair nvPair = new NameValuePair();
        nvPair.setName("Desc");
        nvPair.setValue(nameDescr.descr);

        List<NameValuePair> listItemproperties = itemInfo.getItemProperties();
        listItemproperties.add(nvPair);
      }
      catalogObj.setItemInfo(itemInfo);

      String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());
      ErrorDetailsLevel errorMode =
        opts != null ? opts.errorMode : ErrorDetailsLevel.FULL_DETAILS;  // full details of error by default
      boolean createIntermediateDirs = opts != null ? opts.createIntermediateDirs : false;
      boolean override = opts != null ? opts.override : false;

      List<ErrorInfo> errors = service.writeObjects(Arrays.asList(new CatalogObject[] { catalogObj }),
                                                   override, createIntermediateDirs, errorMode, sessionId);

      // writeObjects reports problems as a list. Only the first ErrorInfo is turned into the
      // thrown exception.
      if(errors != null && errors.size() > 0)
      {
        BISvsException bisvsException = getException(errors.get(0));
        if(bisvsException != null)
          throw bisvsException;
      }

      return nameDescr.name;
    }
    catch(Exception e)
    {
      handleException(SAWServicesHelper.getException(e));
    }
    
    return null;
  }

  /**
   * Removes a single item by path with deleteItem. Unlike deleteFolder, this does not refresh the
   * session's shared dir list.
   */
  public boolean deleteObj(String id, MetadataSvsOpts opts) throws BISvsException
  {
    if(id == null)
    {
      BISvsException.throwException(JBIPSSvsBundle.get("MD_MISSING_ID")
                                     , SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_PATH.getCodeAndMessage()
                                     , logger);
    }

    try
    {
      WebCatalogServiceSoap service = SAWServicesHelper.getSAWWebCatalogService(getJBIPSConnection());
      String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());
      service.deleteItem(id, sessionId);
      
      // nothing else to do. simple delete
      return true;
    }
    catch(Exception e)
    {
      handleException(SAWServicesHelper.getException(e));
    }

    return false;
  }

  /**
   * The new path is built from the parent of id and newName, so a rename never moves the item to
   * another folder. When opts is null, the ACL option is taken from a freshly built
   * MetadataSvsOpts, giving the same default every caller without options gets.
   */
  public boolean renameObj(String id, String newName, MetadataSvsOpts opts) throws BISvsException
  {
    if(id == null || newName == null)
    {
      if(logger.isLoggable(Level.SEVERE))
        logger.severe("Id and new name required; Id: " + id + " new name: " + newName);
      BISvsException.throwException(JBIPSSvsBundle.get("MD_MISSING_ID")
                                     , SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_PATH.getCodeAndMessage()
                                     , logger);
    }

    try
    {
      WebCatalogServiceSoap service = SAWServicesHelper.getSAWWebCatalogService(getJBIPSConnection());
      String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());

      String parentPath = ReportUtil.getMetadataParentPath(id);
      String newId = ReportUtil.getMetadataChildPath(parentPath, newName);
      
      service.moveItem(id, newId, opts == null ? (new MetadataSvsOpts().aclOption) : opts.aclOption, sessionId);

      // refresh the shared folder tree in ContextSvs, if the rename has been
      // fired from a shared folder
      if(SAWServicesHelper.isSharedFolder(parentPath))
        BISvsManager.getServiceInternal(SecuritySvs.class, getVersion(), getJBIPSConnection(),
                                                      getPageId()).refreshSharedDirs(sessionId);
      return true;
    }
    catch (Exception e)
    {
      handleException(SAWServicesHelper.getException(e));
    }

    return false;
  }

  /**
   * Moves an item to an explicit new path. Unlike renameObj and the folder operations, no shared
   * dir refresh follows, so the session's shared dir list is not updated here.
   */
  public boolean moveObj(String id, String newId, MetadataSvsOpts opts) throws BISvsException
  {
    if(id == null || newId == null)
    {
      if(logger.isLoggable(Level.SEVERE))
        logger.severe("Id and new Id required; Id: " + id + " new Id: " + newId);
      BISvsException.throwException(JBIPSSvsBundle.get("MD_MISSING_ID")
                                    , SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_PATH.getCodeAndMessage()
                                    , logger);
    }
    
    try
    {
      WebCatalogServiceSoap service = SAWServicesHelper.getSAWWebCatalogService(getJBIPSConnection());
      String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());

      service.moveItem(id, newId, opts == null ? (new MetadataSvsOpts().aclOption) : opts.aclOption, sessionId);
      
      return true;
    }
    catch (Exception e)
    {
      handleException(SAWServicesHelper.getException(e));
    }

    return false;
  }

  /**
   * With null opts the removal is not recursive. Whether it applies to a non-empty folder is left
   * to the catalog service.
   */
  public boolean deleteFolder(String folderId, MetadataSvsOpts opts) throws BISvsException
  {
    if(folderId == null)
    {
      BISvsException.throwException(JBIPSSvsBundle.get("MD_MISSING_ID")
                                     , SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_PATH.getCodeAndMessage()
                                     , logger);
    }

    try
    {
      WebCatalogServiceSoap service = SAWServicesHelper.getSAWWebCatalogService(getJBIPSConnection());
      String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());
      // if path does not resolve to a folder, an exception will be thrown
      service.removeFolder(folderId, opts == null ? false : opts.recursive, sessionId);

      // Refresh the shared folders hierarchy, if the folder being deleted was
      // a shared sub folder
      if(SAWServicesHelper.isSharedSubFolder(folderId))
        BISvsManager.getServiceInternal(SecuritySvs.class, getVersion(),
                                                       getJBIPSConnection(), getPageId()).
        refreshSharedDirs(sessionId);

      return true;
    }
    catch(Exception e)
    {
      handleException(SAWServicesHelper.getException(e));
    }

    return false;
  }

  /**
   * The path passed in is handed to the service's createFolder as is. With null opts, intermediate
   * folders are created, which is the opposite of createXML's default. A new shared subfolder
   * triggers a refresh of the session's shared dirs.
   */
  public boolean createFolder(String pathOfParentFolder,
                              MetadataSvsOpts opts) throws BISvsException
  {
    if(pathOfParentFolder == null)
    {
      BISvsException.throwException(
                                    JBIPSSvsBundle.get("MD_MISSING_ID")
                                     , SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_PATH.getCodeAndMessage()
                                     , logger);
    }

    try
    {
      WebCatalogServiceSoap service = SAWServicesHelper.getSAWWebCatalogService(getJBIPSConnection());
      String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());

      service.createFolder(pathOfParentFolder, true,
                           opts == null ? true : opts.createIntermediateDirs,
                                             sessionId);

      // Refresh the shared folders hierarchy, if the folder being created was
      // a shared sub folder
      if(SAWServicesHelper.isSharedSubFolder(pathOfParentFolder))
        BISvsManager.getServiceInternal(SecuritySvs.class, getVersion(),
                                                       getJBIPSConnection(), getPageId()).
        refreshSharedDirs(sessionId);

      return true;
    }
    catch(Exception e)
    {
      handleException(SAWServicesHelper.getException(e));
    }

    return false;
  }

  /**
   * Reads the report fully with null opts, fails on an error state or a non-report type, and
   * returns its views. When retrieveAsViewDefn is set, each view is replaced by an unloaded
   * ViewDefn shell that carries only the view's NameDescr, for the caller to fill later.
   */
  public List<? extends View> getReportViews(String path, boolean retrieveAsViewDefn) throws BISvsException
  {
    try
    {
      MetadataObjDefn metadataObj = getMetadataObjDefn(path, null);

      // With null opts the read never filters, so only a failed lookup could leave the object in
      // an error state here.
      if(metadataObj.isError())
      {
        // Something went wrong here. Should never happen!!!
        BISvsException.throwException(JBIPSSvsBundle.format("MD_ERROR", metadataObj.getErrorDetails())
                                      , SvsMessage.METADATA_SVS_ERROR.getCodeAndMessage()
                                      , logger);
      }

      MetadataObjDefn.ExtensibleType type = metadataObj.getExtensibleType();

      if(!type.equals(MetadataObjDefn.Type.REPORT))
      {
        if(logger.isLoggable(Level.SEVERE))
          logger.severe("Not a Report Id: " + path);
        BISvsException.throwException(JBIPSSvsBundle.format("MD_INVALID_TYPE", type)
                                      , SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_TYPE.getCodeAndMessage()
                                      , logger);
      }

      ReportDefn reportDefn = (ReportDefn)metadataObj;
      List<View> views = reportDefn.getViews();
      if(!retrieveAsViewDefn)
        return views;

      List<ViewDefn> viewDefns = new ArrayList<ViewDefn>();
      for(View view : views)
      {
        ViewDefn viewDefn = (ViewDefn)MetadataSvsHelper.getMetadataObjDefnLike(view);
        viewDefn.setNameDescr(view.getNameDescr());
        viewDefn.setLoaded(false);
        viewDefns.add(viewDefn);
      }

      return viewDefns;
    }
    catch(Exception e)
    {
      handleException(e);
    }
    return null;
  }

  /**
   * Attribute settings have three tiers. A non-zero opts.attributes sets both mask and value to
   * it. Otherwise a non-zero withoutAttributes becomes the mask with value 0. Otherwise the mask
   * is 4 with value 0. Example: attributes 0 and withoutAttributes 8 give mask 8 and value 0.
   */
  private GetSubItemsParams getDefaultSubItemsParams(MetadataSvsOpts opts)
  {
    GetSubItemsParams params = new GetSubItemsParams();
    params.setIncludeACL(false);  // ACLs are not needed here
    
    int attr = opts == null ? 0 : opts.attributes;
    if(attr != 0)  // want to return specific attributes on retrieved catalog items
    {
      params.setWithAttributesMask(attr);
      params.setWithAttributes(attr);
    }
    else
    {
      attr = opts == null ? 0 : opts.withoutAttributes;
      if(attr != 0)  // want to filter specific attributes from the catalog items
      {
        params.setWithAttributesMask(attr);
        params.setWithAttributes(0);
      }
      else
      {
        // By default mask out attribute 4 on the retrieved items
        params.setWithAttributesMask(4);
        params.setWithAttributes(0);
      }
    }

    // Use the caller's permission settings, or 1 for both when no options are given
    if(opts != null)
    {
      params.setWithPermission(opts.withPermission);
      params.setWithPermissionMask(opts.withPermissionMask);
    }
    else
    {
      params.setWithPermission(1);
      params.setWithPermissionMask(1);
    }

    return params;
  }

  /**
   * Reports whether the path can be read. Any catalog ErrorInfo gives false, so a missing item and
   * one without access look the same. With null opts, existence alone decides. With opts, the item
   * must also pass the type and signature filters, and a link may cost one more lookup of its
   * target.
   */
  public boolean existInCatalog(String path, MetadataSvsOpts opts) throws BISvsException
  {
    if(path == null || path.trim().length() == 0)
    {
      BISvsException.throwException(JBIPSSvsBundle.get("MD_MISSING_ID")
                                    , SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_PATH.getCodeAndMessage()
                                    , logger);
    }

    try
    {
      WebCatalogServiceSoap service =
        SAWServicesHelper.getSAWWebCatalogService(getJBIPSConnection());
      String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());

      boolean resolveLinks = opts != null ? opts.resolveLinks : true;  // resolve links by default
      ErrorDetailsLevel errorMode =
        opts != null ? opts.errorMode : ErrorDetailsLevel.FULL_DETAILS;  // full details of error by default

      List<CatalogObject> catalogObjs =
        service.readObjects(Arrays.asList(new String[] { path }),
                            resolveLinks, errorMode, null, sessionId);

      CatalogObject catalogObj = catalogObjs.get(0);
      ErrorInfo errorInfo = catalogObj.getErrorInfo();
      if(errorInfo != null)
        return false;
      if(opts == null)
        return true;
      
      MetadataObjDefn metaObj = getMetadataObjFromItem(catalogObj.getItemInfo(), opts);
      if(metaObj == null)
        return false;

      return true;  // looks good!!!
    }
    catch(Exception e)
    {
      handleException(SAWServicesHelper.getException(e));
    }
    return false;
  }

  /**
   * Returns the raw catalog XML without building an object. A catalog error gives null rather than
   * an exception.
   */
  public String getCatalogXML(String path, MetadataSvsOpts opts) throws BISvsException
  {
    if(path == null || path.trim().length() == 0)
    {
      BISvsException.throwException(JBIPSSvsBundle.get("MD_MISSING_ID")
                                    , SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_PATH.getCodeAndMessage()
                                    , logger);
    }

    try
    {
      WebCatalogServiceSoap service =
        SAWServicesHelper.getSAWWebCatalogService(getJBIPSConnection());
      String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());

      boolean resolveLinks = opts != null ? opts.resolveLinks : true;  // resolve links by default
      ErrorDetailsLevel errorMode =
        opts != null ? opts.errorMode : ErrorDetailsLevel.FULL_DETAILS;  // full details of error by default

      List<CatalogObject> catalogObjs =
        service.readObjects(Arrays.asList(new String[] { path }),
                            resolveLinks, errorMode, null, sessionId);

      CatalogObject catalogObj = catalogObjs.get(0);
      ErrorInfo errorInfo = catalogObj.getErrorInfo();
      if(errorInfo != null)
        return null;
      
      return catalogObj.getCatalogObject();
    }
    catch(Exception e)
    {
      handleException(SAWServicesHelper.getException(e));
    }
    return null;
  }

  public String getCurrentXML(String interActiveId, MetadataSvsOpts opts) throws BISvsException
  {
    // XML generation is not supported; always returns null
    return null;
  }

  /**
   * Reads the object fully with the caller's opts. Returns null when it is filtered out or comes
   * back in an error state, otherwise the object's parameters.
   */
  public List<Parameter> getParameterList(String dashboardObjPath, MetadataSvsOpts opts)
   throws BISvsException
  {
    try
    {
      MetadataObjDefn objDefn = getMetadataObjDefn(dashboardObjPath, opts);
  
      if(objDefn == null || objDefn.isError())
        return null;
      return objDefn.getParameterList();
    }
    catch(Exception e)
    {
      handleException(e);
    }
    return null;
  }
  /**
   * Uses getItemInfo, which fetches only the item's info and no object XML. The name is the item
   * path, the display name its caption, and the description its Desc property.
   */
  public NameDescr getMetadataObjNameDescr(String path,
                                           MetadataSvsOpts opts) throws BISvsException
  {
    if(path == null || path.trim().length() == 0)
    {
      BISvsException.throwException(JBIPSSvsBundle.get("MD_MISSING_ID"),
                                    SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_PATH.getCodeAndMessage(),
                                    logger);
    }

   NameDescr nameDescr = null;
    try
    {
      WebCatalogServiceSoap service =
        SAWServicesHelper.getSAWWebCatalogService(getJBIPSConnection());
      String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());

      boolean resolveLinks = opts != null ? opts.resolveLinks : true;  // resolve links by default

      // this is the optimistic way and, as the API name suggests, just gets the itemInfo
      ItemInfo itemInfo =
        service.getItemInfo(path, resolveLinks, sessionId);

      nameDescr = new NameDescr(itemInfo.getPath(), itemInfo.getCaption());
      nameDescr.descr = SAWServicesHelper.getItemProp(itemInfo, "Desc");
      return nameDescr;
    }
    catch(Exception e)
    {
      handleException(SAWServicesHelper.getException(e));
    }
    return nameDescr;
  }
  
  /**
   * Builds the object from item info only, with no fromXML and no lazy-loading fill. Dashboard and
   * project folders are the exception: getMetadataObjFromItem still reads their child catalog
   * object fully.
   */
  public MetadataObjDefn getMetadataObjDefnShell(String objPath,
                                                 MetadataSvsOpts opts)
    throws BISvsException
  {
    if(objPath == null || objPath.trim().length() == 0)
    {
      BISvsException.throwException(JBIPSSvsBundle.get("MD_MISSING_ID"),
                                    SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_PATH.getCodeAndMessage(),
                                    logger);
    }

    try
    {
      WebCatalogServiceSoap service =
        SAWServicesHelper.getSAWWebCatalogService(getJBIPSConnection());
      String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());

      boolean resolveLinks = opts != null ? opts.resolveLinks : true;  // resolve links by default
        
      ItemInfo itemInfo =
        service.getItemInfo(objPath, resolveLinks, sessionId);
    
      MetadataObjDefn metaObj = getMetadataObjFromItem(itemInfo, opts);
    
      return metaObj;
    }
    catch(Exception e)
    {
      handleException(SAWServicesHelper.getException(e));
    }
    return null;
  }

  /**
   * Narrows the extensible type to the fixed Type enum. getMetadataObjFromItem uses this to
   * classify link targets.
   */
  public MetadataObjDefn.Type getMetadataObjDefnType(String path,
                                                     MetadataSvsOpts opts) throws BISvsException
  {
    return getMetadataObjDefnExtensibleType(path, opts).toType();
  }

  public MetadataObjDefn.ExtensibleType getMetadataObjDefnExtensibleType(String path,
                                                       MetadataSvsOpts opts) throws BISvsException
  {
    if(path == null || path.trim().length() == 0)
    {
      BISvsException.throwException(JBIPSSvsBundle.get("MD_MISSING_ID"),
                                    SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_PATH.getCodeAndMessage(),
                                    logger);
    }
    try
    {
      WebCatalogServiceSoap service =
        SAWServicesHelper.getSAWWebCatalogService(getJBIPSConnection());
      String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());
      boolean resolveLinks = opts != null ? opts.resolveLinks : true;  // resolve links by default

      ItemInfo itemInfo =
        service.getItemInfo(path, resolveLinks, sessionId);
      // Folders are recognised by item type before any signature lookup, so a folder's signature
      // never decides its type here.
      if(itemInfo.getType() == ItemInfoType.FOLDER)
        return MetadataObjDefn.Type.FOLDER.toExtensibleType();
      
      MetadataObjDefn.ExtensibleType objDefnType =
        SAWServicesHelper.getMetadataObjExtensibleType(itemInfo.getSignature());
      
      return objDefnType;
    }
    catch(Exception e)
    {
      handleException(SAWServicesHelper.getException(e));
    }
    return null;
  }

  /**
   * Walks the tree from its root and flags every link node not loaded, so links are fetched again
   * when next needed. Nodes already seen are tracked by name in a fresh map for each call.
   */
  public void unloadLinks(MetadataTreeModel tree,
                          MetadataObjDefn startNode) throws BISvsException
  {
    try
    {
      if(tree == null)
        return;

      unloadLinks(tree.getRoot(), startNode, new HashMap<String, String>());  // we keep track of processed nodes
    }
    catch(Exception e)
    {
      handleException(e);
    }
  }

  /**
   * Depth-first recursion. A link node is flagged but not descended into. Reaching startNode stops
   * only that branch, while its siblings are still visited. A node's name is recorded before the
   * startNode check, so a name seen twice anywhere in the walk, not only in a cycle, takes the
   * error path.
   */
  private void unloadLinks(MetadataObjDefn currentNode, MetadataObjDefn startNode,
                           Map<String, String> keys) throws BISvsException
  {
    try
    {
      if(currentNode == null)
        return;

      // recursively mark all link nodes as not loaded

      // have we seen this node before?
      String key = currentNode.getName();
      if(keys.containsKey(key))
      {
        logger.severe("Recursive link detected for: " + key);
        // A repeated name is logged at SEVERE and handed to FwkMessage.throwGenericFwkError
        // instead of being walked again.
        FwkMessage.throwGenericFwkError();
      }
      else
        keys.put(key, key);
      
      // have we reached the end of the tree!
      if(currentNode == startNode)
        return;
      
      if(currentNode instanceof MetadataObjLinkDefn)
      {
        currentNode.setLoaded(false);
        logger.finest("Unloaded link: " + currentNode.getName());
      }
      else
      {
        List<? extends TreeNode<MetadataObjDefn>> children = currentNode.getChildren();
        if(children == null)
          return;
        for(TreeNode<MetadataObjDefn> node : children)
          unloadLinks((MetadataObjDefn)node, startNode, keys);
      }
      
    }
    catch(Exception e)
    {
      handleException(e);
    }
  }

  /**
   * Only a ReportDefn is supported. Presentation metadata that is already loaded is kept unless
   * forceReload is set. Any other type, or null, is reported as unhandled with the class name, or
   * null, in the message.
   */
  public void populatePresentationMetadata(MetadataObjDefn metadataObj,
                                           boolean forceReload, MetadataSvsOpts opts) throws BISvsException
  {
    try
    {
    if(metadataObj instanceof ReportDefn)
    {
      ReportDefn reportDefn = (ReportDefn)metadataObj;
      if(reportDefn.isPresentationMetadataLoaded())
      {
        if(!forceReload)
        {
          logger.fine("Presentation metadata already loaded for obj: " + metadataObj.getName());
          return;  // do not reload the presentation metadata
        }
      }
      reportDefn.populatePresentationMetadata(BISvsManager.getServiceInternal(
                                                RPDMetadataSvs.class,
                                                getVersion(),
                                                getJBIPSConnection(), getPageId()));
    }
    else
    {
      // not handled!!!
      String type = metadataObj == null ? null : metadataObj.getClass().getName();
      logger.severe("populatePresentationMetadata invalid for metadata type: "
                      + type);
      BISvsException.throwException(JBIPSSvsBundle.format("MD_UNHANDLED_TYPE",
                                                          type)
                                    , SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_TYPE.getCodeAndMessage()
                                    , logger);
    }
    }
    catch(Exception ex)
    {
    	handleException(ex);
    }
  }

  /**
   * Sets the named properties on each listed object in one setItemProperty call. propertyNames and
   * propertyValues are passed as two parallel lists, and an empty list fills the second argument.
   * With null opts, the update is not recursive.
   */
  public void setMetadataObjExtendedProperties(List<String> objNames,
                                               List<String> propertyNames,
                                               List<String> propertyValues,
                                               MetadataSvsOpts opts) throws BISvsException
  {
    try
    {
      WebCatalogServiceSoap service = SAWServicesHelper.getSAWWebCatalogService(getJBIPSConnection());
      String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());

      boolean recursive = opts == null ? false : opts.recursive;
      service.setItemProperty(objNames, Collections.<String>emptyList(),
                              propertyNames,
                              propertyValues, recursive, sessionId);
    }
    catch(Exception ex)
    {
    	handleException(ex);
    }
  }

  /**
   * Wraps the single name in a one-element list and reuses the batch form.
   */
  public void setMetadataObjExtendedProperties(String objName, List<String> propertyNames,
                                               List<String> propertyValues, MetadataSvsOpts opts) throws BISvsException
    {
        List<String> objNames = new ArrayList<String>(1);
        objNames.add(objName);
        setMetadataObjExtendedProperties(objNames, propertyNames, propertyValues, opts);
    }

  /**
   * The XML and a validated session id go to the XML view service's upgradeXML. There is no try
   * block, so a failure reaches the caller without passing through handleException.
   */
  @ClientVersion(1.2)
  public String updateXML(String xml) throws BISvsException
  {
    // Ask the server to upgrade the XML to the current format
    String updatedXml = null;
    updatedXml = SAWServicesHelper.getSAWXMLViewService(getJBIPSConnection())
                   .upgradeXML(xml, BISvsManager.getContextSvs().validateSession(getJBIPSConnection()));
    
    return updatedXml;
  }
  
  /**
   * Rethrows through BISvsException.throwException. A BISvsException that already has a code keeps
   * it; anything else gets the generic metadata error code. Callers usually convert first with
   * SAWServicesHelper.getException. Their later return statements run only if throwException
   * returns.
   */
  protected void handleException(Exception e) throws BISvsException
  {
    if (e instanceof BISvsException)
    {
      BISvsException bie = (BISvsException) e;
      if(bie.hasCode())
        BISvsException.throwException(e, logger);
      else
        BISvsException.throwException(e, SvsMessage.METADATA_SVS_ERROR.getCodeAndMessage()
                                              , logger);
    }
    else
      BISvsException.throwException(e, SvsMessage.METADATA_SVS_ERROR.getCodeAndMessage()
                                            , logger);
  }
 
}
