package oracle.bi.nanserver.svs.metadata;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.svs.common.MetadataObjRef;
import oracle.bi.nanserver.svs.metadata.clipboard.ClipboardDefn;
import oracle.bi.nanserver.svs.model.NameDescr;
import oracle.bi.nanserver.svs.model.ObjectIdTreeNode;
import oracle.bi.nanserver.svs.model.Parameter;
import oracle.bi.nanserver.svs.model.tree.TreeModel;

/**
 * Service interface for MetadataSvs
 */
@Service
@Remotable
public interface MetadataSvs extends BISvs {

    // Getter methods for retrieving metadata definitions
    
    /**
     * This method returns the entire catalog tree.
     * 
     * @return The catalog tree.
     * @throws BISvsException
     */
    public TreeModel<MetadataObjDefn> getCatalogTreeModel() throws BISvsException;
    
    /**
     * This method returns the catalog tree.
     * 
     * @param svsOpts Svs options.
     * @return The catalog tree.
     * @throws BISvsException
     */
    public TreeModel<MetadataObjDefn> getCatalogTreeModel(MetadataSvsOpts svsOpts) throws BISvsException;

    /**
     * Get list of closest descendants of an object
     * 
     * @param path fully-qualified path to the object
     * @param svsOpts Svs options
     * @return A list of children for the object.
     * @throws BISvsException
     */
    public List<MetadataObjDefn> getChildren(String path, MetadataSvsOpts svsOpts) throws BISvsException;
    
    /**
     * Get an object definition - metadata
     * 
     * @param path fully-qualified path to the object
     * @param svsOpts Svs options
     * @return The object definition.
     * @throws BISvsException
     */
    public MetadataObjDefn getMetadataObjDefn(String path, MetadataSvsOpts svsOpts) throws BISvsException;
    
    /**
     * Get an object definition for clipboard configuration
     * 
     * @param path fully-qualified path to the object
     * @param svsOpts Svs options
     * @return The clipboard configuration
     * @throws BISvsException
     */
    public ClipboardDefn getClipboardDefn(String path, MetadataSvsOpts svsOpts) throws BISvsException;
    
    /**
     * Get the XML definition for this object. May apply presentation variable substitution
     * 
     * @param type type of the object
     * @param path fully-qualified path to the object
     * @param svsOpts Svs options
     * @return XML representation of this object
     * @throws BISvsException
     */
    public MetadataObjDefn getMetadataObjDefnXML(MetadataObjDefn.Type type, String path, MetadataSvsOpts svsOpts) throws BISvsException;

    /**
     * Get metadata objects by ID
     * 
     * @param ids List of inetnal IDs for each object
     * @param svsOpts Svs options
     * @return A list of object definitions for each ID 
     * @throws BISvsException
     */
    public List<MetadataObjDefn> getMetadataObjDefnIdList(List<String> ids, MetadataSvsOpts svsOpts) throws BISvsException;

    /**
     * Get an object definition by parent folder + name
     * 
     * @param parentPath fully-qualified path to the parent object
     * @param name name of child object
     * @param svsOpts Svs options
     * @return The object definition, null if there is no object with the given name under the given parent object
     * @throws BISvsException
     */
    public MetadataObjDefn getMetadataObjDefn(String parentPath, String name, MetadataSvsOpts svsOpts) throws BISvsException;
    
    /**
     * Get list of child objects by parent folder + name
     * 
     * @param parentPath fully-qualified path to the parent object
     * @param names names of the child objects
     * @param svsOpts Svs options
     * @return Object definitions for each name in the list
     * @throws BISvsException
     */
    public List<MetadataObjDefn> getMetadataObjDefn(String parentPath, List<String> names, MetadataSvsOpts svsOpts) throws BISvsException;
    
    /**
     * Get metadata for the objects of an ObjectIdTreeNode. The ObjectIdTreeNode contains the metadata ID of the objects. 
     * 
     * @param parentNode the parent ObjectIdTreeNode
     * @param svsOpts Svs options
     * @return a List of MetadataObjDefn
     * @throws BISvsException
     */
    public List<MetadataObjDefn> getMetadataObjDefn(ObjectIdTreeNode parentNode, MetadataSvsOpts svsOpts) throws BISvsException;
    
    /**
     * Get the XML definition for this report criteria table. If an internal XML success code is detected for any item, the 
     * entire report will be returned. If an internal XML error code is detected for any item, all items with errors will
     * not be returned.
     * 
     * @param objRef fully-qualified path to the object
     * @param options list of report criteria item options. Format of the string must match the information provided in the specification.
     * @param syncListFolder true if synchronizing a list folder, else false if an add.
     * @param svsOpts Svs options
     * @return XML representation of the report criteria table
     * @throws BISvsException
     */
    public String getXMLForReportCriteriaTable(MetadataObjRef objRef, List<String> options, boolean syncListFolder, MetadataSvsOpts svsOpts) throws BISvsException;
    
    /**
     * Get the XML definition for this report criteria table. If an internal XML success code is detected for any item, the 
     * entire report will be returned. If an internal XML error code is detected for any item, all items with errors will
     * not be returned.
     * 
     * @param objRef fully-qualified path to the object
     * @param options list of report criteria item options. Format of the string must match the information provided in the specification.
     * @param syncListFolder true if synchronizing a list folder, else false if an add.
     * @param excludeAllCriteria true returns null for all criteria objects in the table.
     * @param svsOpts Svs options
     * @return XML representation of the report criteria table
     * @throws BISvsException
     */
    @ClientVersion(1.2)
    public String getXMLForReportCriteriaTable(MetadataObjRef objRef, List<String> options, boolean syncListFolder, boolean excludeAllCriteria, MetadataSvsOpts svsOpts) throws BISvsException;
    
    /**
     * get list of object definitions for each object in a list
     * 
     * @param objects list of objects, each identitified by an internal ID
     * @param svsOpts Svs options
     * @return A listof object definitions for each object in the list
     * @throws BISvsException
     */
    public List<List<MetadataObjDefn>> getMetadataObjDefn(List<ObjectIdTreeNode> objects, MetadataSvsOpts svsOpts) throws BISvsException;
    
    // Other metadata manipulation and utility routines
    
    /**
     * Cache object definitions
     * 
     * @param objDefn object definition to cache
     * @param svsOpts Svs options
     * @return true if successfull
     * @throws BISvsException
     */
    @Remotable(false)
    public boolean fillMetadataObjDefn(MetadataObjDefn objDefn, MetadataSvsOpts svsOpts) throws BISvsException;
    
    /**
     * Cache the definitions of the given objects
     * 
     * @param objDefns Object definitions of objects to cache
     * @param svsOpts Svs options
     * @return true if successful
     * @throws BISvsException
     */
    @Remotable(false)
    public boolean fillMetadataObjDefn(List<? extends MetadataObjDefn> objDefns, MetadataSvsOpts svsOpts) throws BISvsException;
    
    /**
     * Write out the object
     * 
     * @param objDefn the object to write
     * @param properties the object properties. Note the report criteria table is not a MetadataObjDefn that can be written 
     * to the catalog. This is because it does not contain a valid xml string.
     * @param svsOpts Svs options
     * @return the namespace ID for this object to be inserted
     * @throws BISvsException
     */
    public String create(MetadataObjDefn objDefn, MetadataObjProperties properties, MetadataSvsOpts svsOpts) throws BISvsException;
    
    /**
     * Write out the object using it's xml
     * 
     * @param type object type
     * @param xml xml representation of the object that can be parsed by fromXML
     * @param nd name and description of the object
     * @param properties the object properties. Note the report criteria table is not a MetadataObjDefn that can be written 
     * to the catalog. This is because it does not contain a valid xml string.
     * @param mdOpts Svs options
     * @return the namespace ID for this object to be inserted
     * @throws BISvsException
     */
    public String createXML(MetadataObjDefn.Type type, String xml, NameDescr nd,
    		MetadataObjProperties properties, MetadataSvsOpts mdOpts) throws BISvsException;
    
    /**
     * Write out the object using it's xml
     * 
     * @param type object type
     * @param xml xml representation of the object that can be parsed by fromXML
     * @param nd name and description of the object
     * @param properties the object properties. Note the report criteria table is not a MetadataObjDefn that can be written 
     * to the catalog. This is because it does not contain a valid xml string.
     * @param mdOpts Svs options
     * @return the namespace ID for this object to be inserted
     * @throws BISvsException
     */
    @ClientVersion(2.0)
    public String createXML(MetadataObjDefn.ExtensibleType type, String xml, NameDescr nd,
    		MetadataObjProperties properties, MetadataSvsOpts mdOpts) throws BISvsException;

    /**
     * Delete an object in the catalog. Note if the object is not found in the catalog, this is not considered an error, 
     * i.e. after the delete, the object is NOT in the catalog
     *
     * @param path fully-qualidified path of object to delete
     * @param svsOpts Svs options
     * @return true if the object was removed from the catalog, else false if the object was already NOT in the catalog
     * @throws BISvsException
     */
    public boolean deleteObj(String path, MetadataSvsOpts svsOpts) throws BISvsException;
    
    /**
     * Rename an object in the catalog
     *
     * @param path fully-qualidified path of object to rename
     * @param newName new name for the object
     * @param svsOpts Svs options
     * @return true if successful
     * @throws BISvsException
     */
    public boolean renameObj(String path, String newName, MetadataSvsOpts svsOpts) throws BISvsException;
    
    /**
     * Move an object in the catalog
     *
     * @param oldPath old fully-qualidified path of object to move
     * @param newPath new fully-qualidified path of object to move
     * @param svsOpts Svs options
     * @return true if successful
     * @throws BISvsException
     */
    public boolean moveObj(String oldPath, String newPath, MetadataSvsOpts svsOpts) throws BISvsException;

    /**
     * Delete a folder in the catalog
     *
     * @param path fully-qualidified path of folder to delete
     * @param svsOpts Svs options
     * @return true if successful
     * @throws BISvsException
     */
    public boolean deleteFolder(String path, MetadataSvsOpts svsOpts) throws BISvsException;

    /**
     * Create a folder in the catalog
     *
     * @param path fully-qualidified path of folder to create
     * @param svsOpts Svs options
     * @return true if successful
     * @throws BISvsException
     */
    public boolean createFolder(String path, MetadataSvsOpts svsOpts) throws BISvsException;

    // Miscellaneous methods
    
    /**
     * Get the list of implementations of View objects associated with an object
     * 
     * @param path catalog path of the object
     * @param includeAllCriteria  Flag determines whether a Report Criteria Item will return all prompt criteria
     * @return list of views associated with the object
     * @throws BISvsException
     */
    public List<? extends View> getReportViews(String path, boolean includeAllCriteria) throws BISvsException;

    /**
     * Get the catalog XML definition for the object
     * 
     * The definition incorporates the current user's environment. In some cases, this may be out of date.
     * For example, the underlying object could have been deleted. Despite this, the metadata will still
     * return the catalog definition. However, it is the responsibility of the client to check the personalized 
     * field of the object definition in order to determine if this is indeed the case.
     * 
     * @param path catalog path of the object
     * @param svsOpts Svs options
     * @return the catalog XML definition for the object
     * @throws BISvsException
     */
    public String getCatalogXML(String path, MetadataSvsOpts svsOpts) throws BISvsException;
    
    /**
     * Get the current XML definition for the object
     * 
     * The definition incorporates the current user's environment. In some cases, this may be out of date.
     * For example, the underlying object could have been deleted. Despite this, the metadata will still
     * return the catalog definition. However, it is the responsibility of the client to check the personalized 
     * field of the object definition in order to determine if this is indeed the case.
     * 
     * @param path catalog path of the object
     * @param mdOpts Svs options
     * @return the current XML definition for the object
     * @throws BISvsException
     */
    public String getCurrentXML(String path, MetadataSvsOpts mdOpts) throws BISvsException;
    
    /**
     * Get a list of presentation variables and values from an object version. This will recursively compute
     * the list of variables from all columns derived from the object version.
     * 
     * @param path catalog path of the object version
     * @param svsOpts Svs options
     * @return the list of variables and values, or null if none found
     * @throws BISvsException
     */
    public List<Parameter> getParameterList(String path, MetadataSvsOpts svsOpts) throws BISvsException;
    
    /**
     * Check if the given path currently exists in the catalog
     * 
     * @param path catalog path of the object
     * @param svsOpts Svs options
     * @return true if the object exists at the given objPath, else false.
     * @throws BISvsException
     */
    public boolean existInCatalog(String path, MetadataSvsOpts svsOpts) throws BISvsException;
    
    /**
     * Get the name + description of the object with the given metadata ID
     * 
     * @param id metadata internal ID of the object
     * @param svsOpts Svs options
     * @return A NameDescr instance containing the name + description of the object, or null if no object can be found with this ID
     * @throws BISvsException
     */
    public NameDescr getMetadataObjNameDescr(String id, MetadataSvsOpts svsOpts) throws BISvsException;
    
    /**
     * Get a minimally filled out object definition given an ID 
     * 
     * @param id metadata internal ID of the object
     * @param svsOpts Svs options
     * @return the minimal object definition, or null if no object exists with this ID
     * @throws BISvsException
     */
    public MetadataObjDefn getMetadataObjDefnShell(String id, MetadataSvsOpts svsOpts) throws BISvsException;
    
    /**
     * Get the metadata object type
     * 
     * @param id metadata internal ID of the object
     * @param svsOpts Svs options
     * @return based on the ID argument, the type of the object, or null if no object exists with this ID
     * @throws BISvsException
     */
    public MetadataObjDefn.Type getMetadataObjDefnType(String id, MetadataSvsOpts svsOpts) throws BISvsException;
    
    /**
     * Update XML in cache.
     * 
     * @param xml The XML whose representative Metadata Object is to be updated in cache.
     * @return The updated XML.
     * @throws BISvsException
     */
    @ClientVersion(1.2)
    public String updateXML(String xml) throws BISvsException;
    
    /**
     * Get the extensible type of the metadata object with the given path
     * 
     * @param path catalog path of the object
     * @param svsOpts Svs options
     * @return the MetadataObjDefnExtensibleType it is, or null if no type can be inferred
     * @throws BISvsException
     */
    @ClientVersion(2.0)
    public MetadataObjDefn.ExtensibleType getMetadataObjDefnExtensibleType(String path, MetadataSvsOpts svsOpts) throws BISvsException;
    
    /**
     * Unload expanded or linked models from the given tree model.
     * 
     * @param treeModel
     * @param objDefn An optional object definition for which metadata is to
     * be unloaded. If not provided, the root is used.
     * @throws BISvsException
     */
    @Remotable(false)
    public void unloadLinks(MetadataTreeModel treeModel, MetadataObjDefn objDefn) throws BISvsException;

    /**
     * Populate the given object with languages & presentation elements (parent-child groupings, hierarchies).
     * 
     * @param objectDefinition
     * @param recursive
     * @param svsOpts
     * @throws BISvsException
     */
    @Remotable(false)
    public void populatePresentationMetadata(MetadataObjDefn objectDefinition, boolean recursive, MetadataSvsOpts svsOpts) throws BISvsException;
    
    /**
     * Set Metdata Object extended properties.
     * 
     * @param paths Paths of the objects.
     * @param xmlNames XML Names of the properties.
     * @param values Values of the properties
     * @param options Svs Options
     * @throws BISvsException
     */
    public void setMetadataObjExtendedProperties(List<String> paths, List<String> xmlNames, List<String> values, MetadataSvsOpts options) throws BISvsException;
    
    /**
     * Set Metadata Object extended properties.
     * 
     * @param path
     * @param xmlNames
     * @param values
     * @param options
     * @see #setMetadataObjExtendedProperties(List, List, List, MetadataSvsOpts) 
     * @throws BISvsException
     */
    public void setMetadataObjExtendedProperties(String path, List<String> xmlNames, List<String> values, MetadataSvsOpts options) throws BISvsException;
}
