package oracle.bi.nanserver.svs.security;

import java.util.List;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.svs.model.NameDescr;

/**
 *  SecuritySvs service
 *  Provides common functions for:
 *  <br><ul>
 *  <li>Creating a new connection
 *  <li>Saving current user session state
 *  <li>Querying info about current user such as name, session vars, privileges,...
 *  <li>Refreshing ACL cache
 *  <li>Logoff
 *  </ul>
 */
@Service
@Remotable
public interface SecuritySvs extends BISvs
{

  /**
   * SecuritySvs session param name to indicate user locale's language.
   */
  public static final  String PARAM_LOCALE_LANG = "locale.lang";
  
    /**
     * SecuritySvs session param name to indicate user locale's country.
     */
  public static final  String PARAM_LOCALE_COUNTRY = "locale.country";

  /**
   * SecuritySvs session param name to indicate user's localized UI text preference language.
   */
  public static final  String PARAM_LOCALE_L10N_LANG = "localeL10N.lang";
  
  /**
   * SecuritySvs session param name to indicate user's localized UI text preference country.
   */
  public static final  String PARAM_LOCALE_L10N_COUNTRY = "localeL10N.country";
  
  /**
   * SecuritySvs login/session param name to indicate the user agent language. One of
   * {@link SecuritySvs#LOGIN_PARAM_UA_LANGUAGE}, {@link SecuritySvs#PARAM_LOCALE_LANG}
   * will override the other for some purposes.
   */
  public static final String LOGIN_PARAM_UA_LANGUAGE = "userAgent.language";

  /**
   * Session param for service instance keys
   */
   public static final  String PARAM_SERVICE_INSTANCE_KEY = "serviceinstancekey";
   /**
    * The keys below are session parameter names and are matched as exact strings, so renaming one
    * breaks callers that use the literal.
    */
   public static final  String PARAM_USER_AGENT = "userAgent";
   public static final  String PARAM_SOAP_SUDO_MODE = "soapSudoMode";
   public static final  String PARAM_SESSION_ID = "sessionID";
   public static final  String PARAM_SYNDICATE = "syndicate";
   
   public static final  String PARAM_URL_GENERATOR_STATIC_RESOURCES_URL = "url.gen.static.resources.url";
   public static final  String PARAM_URL_GENERATOR_COMMAND_AND_PAGE_URL = "url.gen.command.and.page.url";

  /**
   * Login param that limits login processing to the authentication init blocks.
   */
  public static final String PARAM_AUTHINITBLOCKSONLY = "AUTHINITBLOCKSONLY";
  /**
   * Prefix for login parameter names as they are passed through. Changing it affects every
   * parameter that is carried with the prefix.
   */
  public static final String LOGIN_PARAM_PREFIX = "login.param_";
  
  
  /**
   * Login to NanServer.
   * Performs user authentication & verification.
   *
   * @param username String
   * @param password String
   * @param opts SvsOpts 
   * 
   * @return {@link LoginResult}
   */
  public LoginResult logon( String username, String password, SecuritySvsOpts opts ) throws BISvsException;
  
  /** Simple version of logon.
   * 
   * @param username
   * @param password
   * @return LoginResult
   */
  public LoginResult logon( String username, String password) throws BISvsException;

  /**
	 * Login to NanServer with additional parameters.
	 * Performs user authentication & verification.
   *
   * @param username String
   * @param password String
   * @param params map of login parameters, e.g. AUTHINITBLOCKSONLY
   * @param opts SvsOpts
   * 
   * @return {@link LoginResult}
   */
  public LoginResult logon( String username, String password, Map<String,Object> params, SecuritySvsOpts opts ) throws BISvsException;

  /**
	 * Login to NanServer with additional parameters and a client-supplied tenantID.
   * Otherwise like {@link #logon(String, String, Map, SecuritySvsOpts)}
   *
   * @param username String
   * @param password String
   * @param tenantID String
   * @param params map
   * @param opts SvsOpts
   * 
   * @return {@link LoginResult}
   */
  public LoginResult logon( String username, String password, String tenantID, Map<String,Object> params, SecuritySvsOpts opts ) throws BISvsException;


  /**
   * Logoff current user.
   * 
   */
  public void logoff() throws BISvsException;
  
  /**
   * Logoff using a connection.
   * 
   */
  public void logoff(JBIPSConnection connection) throws BISvsException;

  /**
   * Return currently logged in user's name.
   * @return String
   */
  public String getCurUser() throws BISvsException;

  /**
   *  Is the user currently logged in?
   */
  public boolean isLoggedIn() throws BISvsException;
  
  /**
   * Provides a list of global privileges.
   * 
   * @return A list of privileges
   */
  public List<NameDescr> getGlobalPrivileges() throws BISvsException;
  
  /**
   * Returns global privileges the current user has.
   * @return list of the global privileges the user has 
   */
  public List<NameDescr> getUserGlobalPrivileges() throws BISvsException;
  
  /**
   * Checks if currently logged in user has the specified privilege.
   * 
   * @param priv The privilege to check for
   * @return boolean true if user has this global priv
   */
  public boolean hasPrivilege( Privilege priv ) throws BISvsException;
  
  /**
   * Checks if currently logged in user has the specified privilege.
   * 
   * @param privName for example "Access.Global Answers"
   * @return boolean true if user has this global priv
   */
  public boolean hasPrivilege( String privName ) throws BISvsException;
  
  /**
   * Gets the value of a user session property.
   * 
   * @param name String the property's name
   * 
   * @return the String value of property
   */
  public String getCurUserSessionProp( String name ) throws BISvsException;
  
  /**
   * Gets the values of several user session properties.
   *
   * @param names names of the properties to return
   * 
   * @return the list of values
   */
  public List<String> getCurUserSessionProp(List<String> names) throws BISvsException;

  /**
	 * Refresh ACL cache.
	 */
  public void refreshSharedDirs() throws BISvsException;

	/**
	 * Import directories into ACL cache.
	 * @param xmlData
	 */
  public void refreshSharedDirs(String xmlData) throws BISvsException;

	/**
	 * Restore the session state.
	 * @return boolean
	 */
  public boolean restoreSessionState() throws BISvsException;

  /**
	 * Restore the session state.
	 * @param id
	 * @return boolean
	 */
 public boolean restoreSessionState(String id) throws BISvsException;

	/**
	 * Get or create a connection object (JBIPSConnection)
	 * @param username
	 * @param password
	 * @return JBIPSConnection
	 */
  public JBIPSConnection createConnection(String username, String password) throws BISvsException;
  
	/**
	 * Get or create a connection object
	 * @param username
	 * @param password
	 * @param keepAliveEnabled
	 * @return JBIPSConnection
	 */
	public JBIPSConnection createConnection(String username, String password, boolean keepAliveEnabled) throws BISvsException;


	/**
	 * Close connection
	 * @param con
	 * @param force
	 * @return boolean
	 */
   public boolean closeConnection(JBIPSConnection con,boolean force) throws BISvsException;

	/** 
	 * Get the tenant ID.
	 * @param connectionAttributes
	 * @return the tenant ID
	 */
	@ClientVersion(1.2)
	public String getTenantID(String connectionAttributes) throws BISvsException;

  /**
	 * Get the current user's user pref key-value pairs
	 * @return Map<String key, optional String value> 
	 */
	@ClientVersion(4.0)
	public Map<String, String> getUserPreferences() throws BISvsException;

	/**
	 * Set the current user's user pref key-value pairs
	 * @param prefs Map<String key, optional String value> 
	 */
	@ClientVersion(4.0)
	public void setUserPreferences(Map<String, String> prefs) throws BISvsException;

}
