package oracle.bi.nanserver.svs.metadata;

import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.AsyncInvocResultStatus;
import oracle.bi.nanserver.svs.model.ModelHelper;

public final class MetadataSvsHelper {
    
    protected final static Logger logger = Logger.getLogger(MetadataSvsHelper.class.getPackage().getName());

    /**
     * Return the MetadataObjDefn class registered for the provided Type.
     * 
     * @param type
     * @return the MetadataObjDefn class
     */
    public static Class<? extends MetadataObjDefn> getMetadataObjDefnClass(MetadataObjDefn.Type type){
    	// A null type is passed through to typeToExtensibleType as is; the overload taking an
    	// ExtensibleType returns null for a null type.
    	MetadataObjDefn.ExtensibleType extType = MetadataObjDefn.ExtensibleType.typeToExtensibleType(type);
    	
    	return getMetadataObjDefnClass(extType);
    }

	/**
	 * Return the MetadataObjDefn class registered for the provided ExtensibleType.
	 * 
	 * @param type
	 * @return the MetadataObjDefn class
	 */
	public static Class<? extends MetadataObjDefn> getMetadataObjDefnClass(
			MetadataObjDefn.ExtensibleType type) {
		return MetadataObjDefn.ExtensibleType.getMetadataObjDefnClass(type);
	}
	
    /**
     * Return the subclass of MetadataObjDefn specific to the provided Type.
     * 
     * @param type
     * @return the typed MetadataObjDefn subclass
     * @throws BISvsException
     */
    public static MetadataObjDefn getMetadataObjDefn(MetadataObjDefn.Type type) throws BISvsException { 
        return getMetadataObjDefn(MetadataObjDefn.ExtensibleType.typeToExtensibleType(type));
    }

	/**
     * Return the subclass of MetadataObjDefn specific to the provided Type.
     * 
     * @param type
     * @return the typed {@code MetadataObjDefn} subclass
     * @throws BISvsException
     */
	public static MetadataObjDefn getMetadataObjDefn(MetadataObjDefn.ExtensibleType type)
			throws BISvsException {
		
		// Null type or no registered class both yield null rather than an exception, so callers
		// must check the result.
		if(type == null)
			return null;
		
		Class<? extends MetadataObjDefn> defnClass = getMetadataObjDefnClass(type);
        
        if (defnClass == null) {
            return null;
        }
        
        // The instance is created from the versioned class, not the registered one, so the
        // returned object may be a subclass of defnClass.
        Class<?> versionedClass = ModelHelper.getVersionedClass(defnClass);
        
        MetadataObjDefn res = null;
        try {
            res = (MetadataObjDefn)versionedClass.newInstance();
        }
        catch (Exception ex) {
        	// Any reflection failure (no public no-arg constructor, abstract class, access) is
        	// rethrown as a BISvsException; res stays null only if throwException returns.
        	BISvsException.throwException(ex, logger);
        }
        return res;
	}
    
    /**
     * Return a new instance of the same kind as the given definition.
     * @param defn
     * @return
     * @throws BISvsException 
     */
    public static MetadataObjDefn getMetadataObjDefnLike(MetadataObjDefn defn) throws BISvsException {
    	// Throws NullPointerException when defn is null.
    	return getMetadataObjDefn(defn.getExtensibleType());
    }
    
    /**
     * Return a generic definition with error status.
     * @param name
     * @param description
     * @return
     */
    public static MetadataObjDefn getGenericMetadataObjDefnInstance(String name, String description) {
        MetadataObjDefn res = new MetadataObjDefnImpl(name, description);
        // Both generic factories mark the result as ERROR, so these instances stand in for
        // definitions that could not be produced.
        res.setStatus(AsyncInvocResultStatus.ERROR);
        return res;
    }
    
    /**
     * Return a generic definition with error status.
     * @return
     */
    public static MetadataObjDefn getGenericMetadataObjDefnInstance() {
        MetadataObjDefn res = new MetadataObjDefnImpl();
        res.setStatus(AsyncInvocResultStatus.ERROR);
        return res;
    }
}
