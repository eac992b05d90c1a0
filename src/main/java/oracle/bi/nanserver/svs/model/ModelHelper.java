package oracle.bi.nanserver.svs.model;

import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.context.Scope;
import oracle.bi.nanserver.svs.service.BISvsManager;

public class ModelHelper {

  protected static final Logger logger = Logger.getLogger(ModelHelper.class.getPackage().getName());

  
  /**
   * Return the applicable class appropriate to the current Request.
   */
  @SuppressWarnings("unchecked")
  public static <T> Class<? extends T> getVersionedClass(Class<? extends T> clazz) {
    if ( clazz == null ) {
      return null;    // null is just null
    }
    
    // Get the API version of the request
    String versionStr = (String)BISvsManager.getContextSvs().getValue("oracle.bi.nanserver.apiversion", Scope.REQUEST);
    // Both "-1" and a missing value mean no version was requested, and the unversioned class is
    // used.
    if ( versionStr == null || versionStr.isEmpty() || "-1".equals(versionStr) ) {
      return clazz;   // NO API VERSION => Always the latest
    }
    

    // The version is appended straight to the class name, so version "2" for Foo looks up Foo2.
    String className = clazz.getName() + versionStr;

    Class<?> retClass = null;
    try {
      retClass = Class.forName(className);
      logger.finest("Using versioned class: " + className);
    } catch (ClassNotFoundException ex) {
      logger.finest("No versioned class: " + className + " defaulting to base: " + clazz.getName());
      retClass = clazz;
    }

    return (Class<? extends T>) retClass;
  }

  
  /**
   * Return an appropriately versioned instance
   */
  public static Object getVersionedInstance(Class<?> clazz) throws IllegalAccessException, InstantiationException {
    if ( clazz == null ) {
      return null;
    }
    
    Class<?> retClass = getVersionedClass(clazz);
    
    // Needs a public no-argument constructor on the resolved class; a versioned subclass must
    // provide one as well.
    return retClass.newInstance();
  }

}
