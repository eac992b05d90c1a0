package oracle.bi.nanserver.svs.collaboration.tag;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;

/**
 * Service interface for tag related operations.
 */
@Service
@Remotable
public interface TagSvs extends BISvs
{
  /**
   * Delimiter between tags.
   */
  public static final char DELIM = ',';

  /**
   * Add list of tag values to an object.
   * @param path catalog object
   * @param tags tag values
   * @param opts options
   * @return results
   * @throws BISvsException if failed to add tag
   */
  public TagResult addMetadataObjectTags(String path, List<String> tags, TagSvsOpts opts) throws BISvsException;

  /**
   * Add tag value to an object.
   * @param path catalog object
   * @param tag tag value
   * @param opts options
   * @return results
   * @throws BISvsException if failed to add tag
   */
  public TagResult addMetadataObjectTag(String path, String tag, TagSvsOpts opts) throws BISvsException;

  /**
   * Remove list of tag values from an object.
   * @param path catalog object
   * @param tags tag values
   * @param opts options
   * @return results
   * @throws BISvsException if failed to remove tag
   */
  public TagResult removeMetadataObjectTags(String path, List<String> tags, TagSvsOpts opts) throws BISvsException;

  /**
   * Remove tag value from an object.
   * @param path catalog object
   * @param tag tag value
   * @param opts options
   * @return results
   * @throws BISvsException if failed to remove tag
   */
  public TagResult removeMetadataObjectTag(String path, String tag, TagSvsOpts opts) throws BISvsException;

  /**
   * Remove all tags for the object.
   * @param path catalog object
   * @param opts options
   * @throws BISvsException if failed to remove tag
   */
  public void removeAllMetadataObjectTags(String path, TagSvsOpts opts) throws BISvsException;

  /**
   * Get tags for an object.
   * @param path catalog object
   * @param opts options
   * @return tag values
   * @throws BISvsException if failed to get tag
   */
  public TagResult getMetadataObjectTags(String path, TagSvsOpts opts) throws BISvsException;

  /**
   * Add object to Favorites.
   * @param path catalog object
   * @param newName Favorite name.
   * @param opts unused
   * @return true if successful
   * @throws BISvsException if the operation failed
   */
  public boolean makeFavorite(String path, String newName, TagSvsOpts opts) throws BISvsException;

  /**
   * Remove object from Favorites.
   * @param path catalog object
   * @param repPath favorite item path
   * @param opts unused
   * @return true if successful
   * @throws BISvsException if the operation failed
   */
  public boolean removeFavorite(String path, String repPath, TagSvsOpts opts) throws BISvsException;

  /**
   * Check if object is already a Favorite.
   * @param path catalog object
   * @param opts unused
   * @return true if the object is a Favorite
   * @throws BISvsException if the operation failed
   */
  public boolean isFavorite(String path, TagSvsOpts opts) throws BISvsException;

  /**
   * Get all favorite object paths.
   * @param opts unused
   * @return favorites paths
   * @throws BISvsException if the operation failed
   */
  public String[] getFavoritePaths(TagSvsOpts opts) throws BISvsException;
}
