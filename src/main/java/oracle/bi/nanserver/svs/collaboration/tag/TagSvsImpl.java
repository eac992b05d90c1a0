package oracle.bi.nanserver.svs.collaboration.tag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Level;

import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.annotation.Singleton;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvsImpl;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.MetadataObjProperties;
import oracle.bi.nanserver.svs.metadata.MetadataSvs;
import oracle.bi.nanserver.svs.metadata.MetadataSvsOpts;
import oracle.bi.nanserver.svs.res.JBIPSSvsBundle;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;
import oracle.bi.nanserver.svs.saw.rpc.RpcBridge;
import oracle.bi.nanserver.svs.saw.rpc.catalogtreemodel.CatalogTreeModelGetFavoritesRpcCall;
import oracle.bi.nanserver.svs.saw.rpc.catalogtreemodel.CatalogTreeModelItemOperationRpcCall;
import oracle.bi.nanserver.svs.service.BISvsManager;

/**
 * Service class for tag related operations.
 */
@Service(TagSvs.class)
@Singleton
public class TagSvsImpl extends BISvsImpl implements TagSvs
{
  /**
   * Merge the given tags into or remove them from the existing tags, dropping duplicates and spaces.
   * @param path object path
   * @param tags tags to add or remove
   * @param remove true to remove, false to add
   * @return resulting tags
   * @throws BISvsException if failed to process
   */
  private List<String> addRemoveTags(String path, List<String> tags, boolean remove) throws BISvsException
  {
    TagSvsOpts localOptions = new TagSvsOpts();
    // Requested as one large batch so that every existing tag is fetched before merging.
    localOptions.batchSize = 100000;
    TagResult localResult = getMetadataObjectTags(path, localOptions);

    if (localResult == null || localResult.tags == null)
    {
      // no existing tags, merge with none
      localResult = new TagResult(new ArrayList<String>());
    }

    List<String> existingTags = localResult.tags;
    // A LinkedHashSet drops duplicates but keeps first-seen order, so existing tags stay ahead of
    // new ones. For example, existing [a, b] plus [b, c] gives [a, b, c].
    LinkedHashSet<String> tagsHeap = new LinkedHashSet<String>(existingTags);
    for (String tag : tags)
    {
      // Removal matches the trimmed value exactly, so case or inner-space differences leave the
      // tag in place.
      if (remove)
        tagsHeap.remove(tag.trim());
      else
        tagsHeap.add(tag.trim());
    }

    tags = new ArrayList<String>(tagsHeap);
    return tags;
  }

  /**
   * Persist the tag to MetadataSvs as well.
   * @param path object path
   * @param tag tag string
   * @throws BISvsException if failed to process
   */
  private void setTag(String path, String tag) throws BISvsException
  {
    MetadataSvs metadataSvs = BISvsManager.getMetadataSvsInternal(getJBIPSConnection());
    MetadataSvsOpts opts = null;
    List<String> tagKeys = new ArrayList<String>();
    // All tags are stored as one delimited value under this single extended-property key.
    tagKeys.add("RaaS Tags");

    List<String> tagVals  = new ArrayList<String>();
    tagVals.add(tag);

    metadataSvs.setMetadataObjExtendedProperties(path, tagKeys, tagVals, opts);
  }

  @Override
  public TagResult addMetadataObjectTags(String path, List<String> tags, TagSvsOpts opts) throws BISvsException
  {
    if (path == null || path.isEmpty())
    {
      BISvsException.throwException( JBIPSSvsBundle.get("MD_MISSING_ID"),
                                     SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_PATH.getCodeAndMessage(),
                                     logger );
    }

    try
    {
      // STEP 1 - Get existing tags and merge with new set
      tags = addRemoveTags(path, tags, false);
      // An empty result, for example from a list of blank tags, is rejected below rather than
      // stored.
      String tag = concatTags(tags);

      if (tag == null || tag.isEmpty())
      {
        BISvsException.throwException( JBIPSSvsBundle.format("TAG_INVALID_TAG_VALUE", tag),
                                       SvsMessage.TAG_SVS_ERROR.getCodeAndMessage(),
                                       logger );
      }
      else if (logger.isLoggable(Level.FINE))
        logger.fine("Tagging with tag: " + tag + " catalog obj: " + path);


      // Overwrites the stored value with the full merged string rather than appending to it.
      setTag(path, tag);

      // return the merged set of tags
      return new TagResult(tags);
    }
    catch(Exception ex)
    {
      // handleException is required to log any exceptions naturally
      handleException(SAWServicesHelper.getException(ex));
      // Reached only if handleException returns without throwing.
      return null;
    }
  }

  @Override
  public TagResult addMetadataObjectTag(String path, String tag, TagSvsOpts opts) throws BISvsException
  {
    if (tag == null || tag.isEmpty())
    {
      BISvsException.throwException( JBIPSSvsBundle.format("TAG_INVALID_TAG_VALUE", tag),
                                     SvsMessage.TAG_SVS_ERROR.getCodeAndMessage(),
                                     logger );
    }

    List<String> tags = new ArrayList<String>(1);
    tags.add(tag);
    return addMetadataObjectTags(path, tags, opts);
  }

  @Override
  public TagResult removeMetadataObjectTags(String path, List<String> tags, TagSvsOpts opts) throws BISvsException
  {
    if (path == null || path.isEmpty())
    {
      BISvsException.throwException( JBIPSSvsBundle.get("MD_MISSING_ID"),
                                     SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_PATH.getCodeAndMessage(),
                                     logger );
    }

    if (tags == null || tags.size() == 0)
    {
      BISvsException.throwException( JBIPSSvsBundle.format("TAG_INVALID_TAG_VALUE", tags),
                                     SvsMessage.TAG_SVS_ERROR.getCodeAndMessage(),
                                     logger );
    }

    try
    {
      // STEP 1 - Get existing tags and remove the given set
      tags = addRemoveTags(path, tags, true);
      String tag = concatTags(tags);

      // Removing the last remaining tag leaves an empty string, which clears the stored tag
      // property the same way removeAllMetadataObjectTags does.
      if (tag == null || tag.isEmpty())
      {
        tag = null;
      }
      else if (logger.isLoggable(Level.FINE))
        logger.fine("Tagging with tag: " + tag + " catalog obj: " + path);


      setTag(path, tag);

      // return the remaining set of tags
      return new TagResult(tags);
    }
    catch(Exception ex)
    {
      // handleException is required to log any exceptions naturally
      handleException(SAWServicesHelper.getException(ex));
      return null;
    }
  }

  @Override
  public TagResult removeMetadataObjectTag(String path, String tag, TagSvsOpts opts) throws BISvsException
  {
    if (tag == null || tag.isEmpty())
    {
      BISvsException.throwException( JBIPSSvsBundle.format("TAG_INVALID_TAG_VALUE", tag),
                                     SvsMessage.TAG_SVS_ERROR.getCodeAndMessage(),
                                     logger );
    }

    List<String> tags = new ArrayList<String>(1);
    tags.add(tag);
    return removeMetadataObjectTags(path, tags, opts);
  }

  @Override
  public void removeAllMetadataObjectTags(String path, TagSvsOpts opts) throws BISvsException
  {
    if (path == null || path.isEmpty())
    {
      BISvsException.throwException( JBIPSSvsBundle.get("MD_MISSING_ID"),
                                     SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_PATH.getCodeAndMessage(),
                                     logger );
    }
    // A null value clears the stored tag property.
    setTag(path, null);
  }

  @Override
  public TagResult getMetadataObjectTags(String path, TagSvsOpts opts) throws BISvsException
  {
    TagResult tagResult = null;
    try
    {
      MetadataSvs localSvc = BISvsManager.getMetadataSvsInternal(getJBIPSConnection());

      MetadataObjProperties objProps = null;
      // Any failure in this block, including the missing-definition exception, goes through
      // handleException; tagResult stays null if that returns.
      MetadataObjDefn objDefn = localSvc.getMetadataObjDefnShell( path, null/*MetadataSvsOpts*/) ;
      if (objDefn == null)
      {
        logger.severe("Cannot get ItemInfo for Obj: " + path);
        BISvsException.throwException( JBIPSSvsBundle.get("MD_ERROR"),
                                       SvsMessage.TAG_SVS_ERROR.getCodeAndMessage(),
                                       logger );
      }

      objProps = objDefn.getProperties();
      if (objProps == null)
      {
        logger.fine("No properties for metadata obj: " + path);
        // Objects that have no properties return null rather than an empty result, and callers
        // treat this as "no existing tags".
        return null;
      }

      // Break the tag into a list based on the delimiter
      String tagStr = objProps.getTag();
      List<String> tagList = tokenizeTags(tagStr);

      tagResult = new TagResult(tagList);
    }
    catch(Exception ex)
    {
      // handleException is required to log any exceptions naturally
      handleException(SAWServicesHelper.getException(ex));
    }

    return tagResult;
  }

  /**
   * Utility method to split up the tags into distinct tag elements.
   * @param tags one string representing multiple tags with delims
   * @return list of separated tag strings.
   */
  public static List<String> tokenizeTags(String tags)
  {
    if (tags == null) return null;

    List<String> tagList = new ArrayList<String>();
    // StringTokenizer skips empty tokens between repeated delimiters, and the emptiness check
    // below also removes tokens that contain only whitespace. For example, "a, ,b,," becomes [a,
    // b].
    StringTokenizer t = new StringTokenizer(tags, String.valueOf(DELIM));
    while(t.hasMoreElements())
    {
      String next = ((String)t.nextElement()).trim();
      if (!next.isEmpty()) tagList.add(next);
    }

    return tagList;
  }

  /**
   * Utility method to concatenate a list of tags to one delimited string for persistence.
   * @param tags list of tags
   * @return one combined string
   */
  public static String concatTags(Collection<String> tags)
  {
    if (tags == null || tags.size() == 0) return "";

    StringBuilder tagsStrB = new StringBuilder();
    int idx = -1;
    int last = tags.size();
    for (String next: tags)
    {
      ++idx;
      if (next == null) continue;

      String tag = next.trim();
      if (tag.isEmpty()) continue;

      tagsStrB.append(tag);
      // The delimiter decision is based on position in the input, not on what was appended, so a
      // skipped null or blank last element leaves a trailing delimiter. For example, [a, ""]
      // becomes "a,". tokenizeTags drops the resulting empty token when the value is read back.
      if (idx != last - 1) // if not last
        tagsStrB.append(DELIM);
    }

    // return the string
    return tagsStrB.toString();
  }

  /**
   * Standard exception handler for the operations.  Ensures localized exception handling
   * @param ex exception
   * @throws BISvsException if failed
   */
  protected void handleException(Exception ex) throws BISvsException
  {
    if (ex instanceof BISvsException)
    {
      // A BISvsException that already has a code is rethrown unchanged; every other exception is
      // wrapped with the tag service error code.
      if (((BISvsException)ex).hasCode())
        BISvsException.throwException(ex, logger);
      else
        BISvsException.throwException( ex,
                                       SvsMessage.TAG_SVS_ERROR.getCodeAndMessage(),
                                       logger );
    }
    else // ensure a SvsException is thrown that is using the TAG RB
    {
      BISvsException.throwException( ex,
                                     SvsMessage.TAG_SVS_ERROR.getCodeAndMessage(),
                                     logger );
    }
  }

  //==========================================================================================================
  //  FAVORITES
  //==========================================================================================================
  @Override
  public boolean makeFavorite(String path, String newName, TagSvsOpts opts) throws BISvsException
  {
    CatalogTreeModelItemOperationRpcCall operationCall = new CatalogTreeModelItemOperationRpcCall(getJBIPSConnection());
    operationCall.addFavoriteItem(path, newName);

    try
    {
      return RpcBridge.getRpcBridge().processRpcCall(operationCall).booleanValue();
    }
    catch (BISvsException bisvse)
    {
      // Rethrown as is, so that it is not wrapped a second time by the generic handler below.
      throw bisvse;
    }
    catch (Exception e)
    {
      throw new BISvsException(e);
    }
  }

  @Override
  public boolean removeFavorite(String path, String repPath, TagSvsOpts opts) throws BISvsException
  {
    CatalogTreeModelItemOperationRpcCall operationCall = new CatalogTreeModelItemOperationRpcCall(getJBIPSConnection());
    operationCall.deleteFavoriteItem(path, repPath);

    try
    {
      return RpcBridge.getRpcBridge().processRpcCall(operationCall).booleanValue();
    }
    catch (BISvsException bisvse)
    {
      throw bisvse;
    }
    catch (Exception e)
    {
      throw new BISvsException(e);
    }
  }

  @Override
  public boolean isFavorite(String path, TagSvsOpts opts) throws BISvsException
  {
    Set<String> favorites = CatalogTreeModelGetFavoritesRpcCall.getFavoritesPathSet(getJBIPSConnection());
    // A null favorites set is treated the same as a set that does not contain the path.
    return favorites != null && favorites.contains(path);
  }

  @Override
  public String[] getFavoritePaths(TagSvsOpts opts) throws BISvsException
  {
    return CatalogTreeModelGetFavoritesRpcCall.getFavoritesPaths(getJBIPSConnection()).toArray(new String[0]);
  }
}
