/*
 * Logs users on to the SAW session services and manages the session that results. Every logon
 * overload ends in the five-argument logon, which uses either SOAP session calls or, when the
 * options ask for REST, an RPC logon call. On success the session id is stored on the current
 * connection and started in the shared context service. postLogin then copies locale, timezone,
 * user name and catalog folders into session state, and sets the metadata locale and timezone once
 * if they are missing. The other methods check privileges, read session variables and preferences
 * by the session id the context service validates, and close sessions and connections.
 */
package oracle.bi.nanserver.svs.security;

import com.siebel.analytics.utils.AbstractConfigException;
import com.siebel.analytics.utils.Version;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.ws.WebServiceException;

import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.annotation.Singleton;
import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.context.ContextSvs;
import oracle.bi.nanserver.fwk.context.Scope;
import oracle.bi.nanserver.fwk.exception.BISvsConnectionException;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.message.FwkMessage;
import oracle.bi.nanserver.fwk.res.JBIPSFwkBundle;
import oracle.bi.nanserver.fwk.service.BISvsImpl;
import oracle.bi.nanserver.fwk.service.BISvsManagerBase;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import org.json.JSONException;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.metadata.MetadataResolverSvs;
import oracle.bi.nanserver.svs.model.NameDescr;
import oracle.bi.nanserver.svs.res.JBIPSSvsBundle;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;
import oracle.bi.nanserver.svs.saw.rpc.RpcBridge;
import oracle.bi.nanserver.svs.saw.rpc.RpcConfigFactory;
import oracle.bi.nanserver.svs.saw.rpc.logon.LogonExResult;
import oracle.bi.nanserver.svs.saw.rpc.logon.LogonExRpcCall;
import oracle.bi.nanserver.svs.saw.rpc.userprefs.ModifyUserPrefsRpcCall;
import oracle.bi.nanserver.svs.service.BISvsManager;
import oracle.bi.web.soap.internal.ACL;
import oracle.bi.web.soap.internal.AuthResult;
import oracle.bi.web.soap.internal.ItemInfo;
import oracle.bi.web.soap.internal.LogonParameter;
import oracle.bi.web.soap.internal.SAWLocale;
import oracle.bi.web.soap.internal.SAWSessionParameters;
import oracle.bi.web.soap.internal.SAWSessionServiceSoap;
import oracle.bi.web.soap.internal.SecurityServiceSoap;
import oracle.bi.web.soap.internal.SessionEnvironment;
import oracle.bi.web.soap.internal.URLGeneratorParams;
import oracle.bi.web.soap.internal.WebCatalogServiceSoap;

/**
 * The class declares no instance fields; each piece of per-user data (session id, locale, folders)
 * is kept in the context service, so one instance can serve every caller.
 */
@Service( SecuritySvs.class )
@Singleton
public class SecuritySvsImpl extends BISvsImpl implements SecuritySvs
{
    /**
     * The logger is named after the package, not the class, so its level and handlers follow the
     * package's logging configuration.
     */
    protected static final Logger logger = Logger.getLogger(SecuritySvsImpl.class.getPackage().getName());
    
    
    /**
     * @see SecuritySvs#logon(String, String, SecuritySvsOpts)
     */
    public LoginResult logon(String oid, String pswd, SecuritySvsOpts opts) throws BISvsException
    {
        // The cast ties the null to the Map parameter, so the four-argument overload runs with no
        // session parameters. On the SOAP path that still yields the SAWTCP user agent and any
        // service instance key held in the context service. On the REST path getLogonExParams adds
        // nothing for a null map.
        return logon(oid, pswd, (Map<String,Object>)null, opts);
    }
    
    /**
     * @see SecuritySvs#logon(String, String, Map, SecuritySvsOpts)
     */
    public LoginResult logon(String oid, String pswd, Map<String,Object> sessionParams, SecuritySvsOpts opts) throws BISvsException
    {
        // Stays null for an ordinary logon. It is set only when the identity comes from a request
        // variable, and a non-null value makes the five-argument logon impersonate that user.
        String remoteUser = null;
        
        // An absent or empty ID means the caller sent no credentials of its own. The user is then
        // taken from a request variable, and the logon is made with the system account on that
        // user's behalf.
        if (null == oid || oid.isEmpty()) // try impersonation
        {
            // get HSS_REMOTE_USER from RV
            ContextSvs svs = BISvsManager.getContextSvs();
            // The first argument names the request attribute that holds the request variables, and
            // the second is the variable read from it.
            remoteUser = svs.getRemoteUser( "oracle.bi.ps.RequestVariablesAttributeName", "HSS_REMOTE_USER");
            if( remoteUser == null || remoteUser.isEmpty() )
            {
                // With neither an ID nor a remote user there is nobody to log on as, so the
                // invalid user/password text is raised with the login-failed code.
                BISvsException.throwException( 
                        JBIPSSvsBundle.format( "SC_INVALID_USER_PSWD" ), 
                        SvsMessage.SECURITY_SVS_LOGIN_FAILED.getCodeAndMessage(),
                        logger);
            }
            
            // The system account's name and password replace the empty credentials. The password
            // value is turned into a String because the five-argument logon takes it in that form.
            oid = OPSSUtil.getSystemUserName();
            pswd = new String( OPSSUtil.getSystemUserPswd() );
        }
        
        // From here remoteUser alone decides between ordinary logon and impersonation.
        return logon( oid, pswd, remoteUser, sessionParams, opts );
    }
    
    /*
     * impersonate as remote user when remoteUser is not null. This is used to support RV login from webapp.
     */
    public LoginResult logon( String oid, String pswd, String remoteUser, Map<String,Object> sessionParams, SecuritySvsOpts opts ) throws BISvsException
    {
        // check if use REST services
        if(opts != null && opts.useREST)
        {
            // The REST path returns from logonex and skips all of the SOAP steps below, including
            // building SAWSessionParameters.
            return logonex( oid, pswd, remoteUser, sessionParams, opts );
        }
        
        // Declared outside the try so the session id can still be used to build the returned
        // connection after the try block.
        String sessionId = null;
        try
        {
            SAWSessionServiceSoap sawSessionService = SAWServicesHelper.getSAWSessionService(this.getJBIPSConnection());
            // Builds the SOAP parameters from the map. This also adds a service instance key from
            // the context service when the map does not carry one.
            SAWSessionParameters params = getSAWSessionParameters(sessionParams);
        
            // A userAgent entry in the session map wins. Without one, SAWTCP is used, the same
            // default the REST path puts in its User-Agent header.
            if(params.getUserAgent() == null)
            {
                params.setUserAgent("SAWTCP");
            }
            AuthResult authResult = null;

            // This name, not necessarily the oid, is recorded as the owner of the context session.
            // When impersonating, the remote user owns the session while the system account only
            // authenticates the call.
            String loggedinUserName = null;
            // pick sso impersonation flow if remote user is not null
            if( remoteUser == null )
            {
                logger.info("Regular logon with given ID/password credentials; User: " + oid);
                authResult = sawSessionService.logonex(oid, pswd, params);
                loggedinUserName = oid;
            }
            else
            {
                // impersonate the remote user with the given credentials
                logger.info("Performing impersonation and logon as remote user: " + remoteUser);
                loggedinUserName = remoteUser;
                // oid and pswd hold the system account here, and remoteUser names the identity the
                // new session runs as.
                authResult = sawSessionService.impersonateex(oid, pswd, remoteUser, params);
            }
            // A null result and an incomplete authentication both count as failure. The exception
            // thrown here is inside the try, so the catch below reports it again with the general
            // security error code and its message.
            if (authResult == null || (!authResult.isAuthCompleted()))
            {
                String disName = "BIPS";
                String msgStr = JBIPSFwkBundle.format("CONNECTION_FAILED_TO", new Object[]
                {
                disName            
                });
                String[] codeAndMsg = SvsMessage.SECURITY_SVS_LOGIN_FAILED.getCodeAndMessage();
                throw new BISvsConnectionException(msgStr, codeAndMsg);
            }
            // The order matters: the connection gets the new id first, then the context service
            // starts the session under the logged-in name, and only then does postLogin write the
            // user's environment through that same context service.
            sessionId = authResult.getSessionID();
            if( getJBIPSConnection() != null )
            {
                getJBIPSConnection().setSessionId(sessionId);
            }
            // The third argument is passed as null on both logon paths.
            BISvsManager.getContextSvs().startSession( sessionId, loggedinUserName, null );
            logger.info("Logged in User: " + oid + " SessionId: " + sessionId);
            logger.info("SAW Config: " + SAWServicesHelper.getSAWConfigInfo(this.getJBIPSConnection()));
            // postLogin makes further SOAP calls for the session environment and catalog folders.
            // Any failure there aborts the logon through the catch below, even though the remote
            // session already exists.
            postLogin(sessionId);
        }
        catch (Exception e)
        {
            // Any exception in the try, including login failures and postLogin errors, is reported
            // with the SECURITY_SVS_ERROR code paired with the original message.
            BISvsException.throwException(e, new String[]{SvsMessage.SECURITY_SVS_ERROR.getCode(), e.getMessage()}, logger);
        }
        
        // The result is built after the try, so it is reached only when the logon has succeeded.
        LoginResult loginResult = new LoginResult();
        
        
        // create the default connection when no connection is set
        if( getJBIPSConnection() == null )
        {
            loginResult.connection = JBIPSConnection.createDefaultConnection(sessionId);
        }
        else
        {
            loginResult.connection = JBIPSConnection.createConnection(getJBIPSConnection().getConnectionId(), sessionId);
        }
        
        // Reads back the locale, timezone and home folder that postLogin just stored. A failure
        // there is only logged as a warning, so the logon still returns.
        populateUserInfo( loginResult );
        // Marks a successful logon from an outdated client instead of rejecting it.
        setLoginResultStatus(loginResult);
        
        // The analytics URL comes from the service manager, not from the logon response, so it is
        // the same for every user.
        loginResult.analyticsURL = BISvsManager.getAnalyticsURL();
        logger.fine("Analytics URL: " + loginResult.analyticsURL);
        
        return loginResult;
    }
    
    /**
     * RPC counterpart of the SOAP logon. It builds query parameters and HTTP headers instead of
     * SAWSessionParameters, and sends one LogonExRpcCall for both ordinary and impersonated logon.
     * Its result then feeds postLogin directly.
     */
    private LoginResult logonex( String oid, String pswd, String remoteUser, Map<String,Object> sessionParams, SecuritySvsOpts opts ) throws BISvsException
    {
        try
        {
            RpcBridge rpcBridge = RpcBridge.getRpcBridge();
            
            Map<String, String> params = new HashMap<String, String>();
            Map<String, String> headers = new HashMap<String, String>();
            // Fills params and headers in place. For a null map both stay empty, so even the
            // User-Agent header is left out.
            getLogonExParams(sessionParams, params, headers);
            
            // Chosen the same way as on the SOAP path: the remote user when impersonating,
            // otherwise the oid.
            String loggedinUserName = null;
            // pick sso impersonation flow if remote user is not null
            if( remoteUser == null )
            {
                logger.info("Regular logon with given ID/password credentials; User: " + oid);
                loggedinUserName = oid;
            }
            else
            {
                // impersonate the remote user with the given credentials
                logger.info("Performing impersonation and logon as remote user: " + remoteUser);
                loggedinUserName = remoteUser;
            }
            
            // remoteUser is passed through unchanged, null for an ordinary logon, along with the
            // current connection.
            LogonExRpcCall call = new LogonExRpcCall(this.getJBIPSConnection(), oid, pswd, remoteUser, params, headers);
            // The request body has to be generated before the bridge can process the call.
            call.generateContent();
            
            LogonExResult result = rpcBridge.processRpcCall(call, null);
            // The SOAP path tests for completed authentication, but here the result is tested for
            // an explicit auth failure. Either way a null result is a failure.
            if (result == null || (result.isAuthFailed()) )
            {
                String disName = "BIPS";
                String msgStr = JBIPSFwkBundle.format("CONNECTION_FAILED_TO", new Object[]
                {
                disName            
                });
                String[] codeAndMsg = SvsMessage.SECURITY_SVS_LOGIN_FAILED.getCodeAndMessage();
                throw new BISvsConnectionException(msgStr, codeAndMsg);
            }
            
            // Unlike the SOAP path, the result is built inside the try, so any failure while
            // filling it aborts the logon.
            LoginResult loginResult = new LoginResult();
            String sessionID = result.getSessionID();
            if( getJBIPSConnection() != null )
            {
                getJBIPSConnection().setSessionId(sessionID);
            }
            BISvsManager.getContextSvs().startSession( sessionID, loggedinUserName, null );
            logger.info("Logged in User: " + oid + " SessionId: " + sessionID);
            logger.info("SAW Config: " + SAWServicesHelper.getSAWConfigInfo(this.getJBIPSConnection()));
            // This overload takes its values from the logon result itself, so unlike the SOAP path
            // no second call fetches the session environment.
            postLogin(sessionID, result);
            
            // create the default connection when no connection is set
            if( getJBIPSConnection() == null )
            {
                loginResult.connection = JBIPSConnection.createDefaultConnection(sessionID);
            }
            else
            {
                loginResult.connection = JBIPSConnection.createConnection(getJBIPSConnection().getConnectionId(), sessionID);
            }
            
            populateUserInfo( loginResult );
            setLoginResultStatus(loginResult);
            
            loginResult.analyticsURL = BISvsManager.getAnalyticsURL();
            logger.fine("Analytics URL: " + loginResult.analyticsURL);
            return loginResult;
        } 
        catch(BISvsException e)
        {
            // rethrow
            throw e;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new BISvsException(e);
        }
    }
    
    /**
     * Set status code for this login call. 
     * 
     * Currently it sets remoting_svs_outdated_client_version error.
     * 
     * @param loginResult
     */
    private void setLoginResultStatus(LoginResult loginResult)
    {
        // check if it is outdated client's logon call
        ContextSvs contextSvs = BISvsManager.getContextSvs();
        // Reads the client version recorded in the context service for the current request.
        boolean matched = VersionUtil.isSupportedClientVersion(contextSvs.getClientVersionNumber(), true);
        if(! matched)
        {
            // Only unsupported clients get this code. For supported clients statusCode keeps its
            // LoginResult default.
            loginResult.statusCode = FwkMessage.REMOTING_SVS_OUTDATED_CLIENT_VERSION.getCode();
        }
    }
    
    /**
     * Turns the session map into RPC query parameters and HTTP headers, mirroring
     * getSAWSessionParameters. All of the work, including the fallback to a service instance key
     * from the context service, happens only when the map is not null.
     */
    private void getLogonExParams( Map<String,Object> sessionParams, Map<String, String> params, Map<String, String> headers)
    {
        if( sessionParams != null )
        {
            // check if we are passed in some generated URL params
            String staticResourcesUrl = (String)sessionParams.get( "url.gen.static.resources.url" );
            String commandAndPageUrl = (String)sessionParams.get( "url.gen.command.and.page.url" );
            // Both URLs must be non-blank. If only one is given, neither is sent.
            if( commandAndPageUrl != null && commandAndPageUrl.trim().length() > 0 
                && staticResourcesUrl != null && staticResourcesUrl.trim().length() > 0 )
            {
                params.put("commandAndPageURL", commandAndPageUrl);
                params.put("staticResourcesURL", staticResourcesUrl);
                logger.fine( "session param commandAndPage: " + commandAndPageUrl );
                logger.fine( "session param staticResources: " + staticResourcesUrl );
            }
            
            // check if we are passed in some specific locales
            String locCountry = (String)sessionParams.get( "locale.country" );
            String locLang = (String)sessionParams.get( "locale.lang" );
            // Either half alone is enough to send the parameter.
            if( locCountry != null || locLang != null )
            {
                // The country comes first, then an underscore, then the language. For example,
                // country "US" and language "en" are sent as "US_en".
                String loc = locCountry + "_" + locLang;
                params.put("locale", loc);
                logger.fine( "logon param " + "locCountry" + ": " + locCountry );
                logger.fine( "logon param " + "locLang" + ": " + locLang );
            }
            String l10nCountry = (String)sessionParams.get( "localeL10N.country" );
            String l10nLang = (String)sessionParams.get( "localeL10N.lang" );
            if( l10nCountry != null || l10nLang != null )
            {
                String loc = l10nCountry + "_" + l10nLang;
                // The L10N pair is built the same way as the locale but sent under the "lang"
                // parameter.
                params.put("lang", loc);
                logger.fine( "logon param L10N " + "locCountry" + ": " + l10nCountry );
                logger.fine( "logon param L10N " + "locLang" + ": " + l10nLang );
            }
            
            // check if we are passed in some specific User-Agent language preference
            String uaLang = (String)sessionParams.get( "userAgent.language" );
            if( uaLang != null )
            {
                // The user agent's language preference travels as a header here, not as a logon
                // parameter.
                headers.put("Accept-Language", uaLang);
            }
            
            String userAgent = (String)sessionParams.get( "userAgent" );
            if(userAgent == null)
            {
                userAgent = "SAWTCP";
            }
            // Whenever the map is not null the User-Agent header is always set, defaulting to
            // SAWTCP as the SOAP path does.
            headers.put("User-Agent", userAgent);
            
            // check if we are passed in some specific syndicate
            String syndicate = (String)sessionParams.get( "syndicate" );
            if( syndicate != null )
            {
                params.put("Syndicate", syndicate);
            }
            
            // process additional logon params
            boolean setSIK = false;
            // Only keys with the login.param_ prefix are copied, with the prefix removed. For
            // example, login.param_Style=X becomes biadfskin=X, and
            // login.param_serviceinstancekey=K becomes NQServiceInstanceKey=K. Each value is cast
            // to String, so a non-String value throws ClassCastException, which logonex wraps. A
            // name matching a fixed parameter set above, such as locale, overwrites it.
            for( Map.Entry<String, Object> entry : sessionParams.entrySet() )
            {
                String key = entry.getKey();
                Object value = entry.getValue();
                if( key.startsWith( "login.param_" ) )
                {
                    String name = key.substring( "login.param_".length(), key.length() );
                    logger.fine( "logon param " + name + ": " + value );
                    
                    // service instance key is special. It needs to be set thru property NQServiceInstanceKey
                    if( name.equals("serviceinstancekey") )
                    {
                        // The key is renamed for the RPC call, unlike the SOAP path, which sends
                        // it as serviceinstancekey.
                        params.put( "NQServiceInstanceKey", (String)value );
                        setSIK = true;
                    }
                    else if(name.equals("Style"))
                    {
                        // the Style param is passed on as the ADF skin
                        params.put("biadfskin", (String)value);                        
                    }
                    else
                    {
                        // for all other logon params we take them as is
                        params.put( name, (String)value );
                    }
                }
            }
            
            // check if service instance key is set into contextSvs and we need to pick that up
            if( !setSIK )
            {
                String sik = (String)BISvsManagerBase.getContextSvs().getValue("SERVICE_INSTANCE_KEY");
                logger.fine( "SERVICE_INSTANCE_KEY: " + sik );
                if( sik != null && !sik.isEmpty() )
                {
                    params.put( "NQServiceInstanceKey", sik );
                }
            }
        }
    }
    
    /**
     * Builds the SOAP logon parameters from the session map. It differs from getLogonExParams in a
     * few ways: locales are SAWLocale objects, login.param_ names are sent exactly as given (Style
     * is not mapped), userAgent, soapSudoMode and sessionID are copied, and the context-held
     * service instance key is checked even when the map is null.
     */
    private SAWSessionParameters getSAWSessionParameters(Map<String,Object> sessionParams)
    {
        SAWSessionParameters params = new SAWSessionParameters();
        // make it a synchronized call by setting async logon to be false
        params.setAsyncLogon( false );
        // The logon parameters are added to this list below. No setter is called for them
        // afterwards.
        List<LogonParameter> logonParams = params.getLogonParams();
        boolean setSIK = false;
        
        if( sessionParams != null )
        {
            // check if we are passed in some generated URL params
            String staticResourcesUrl = (String)sessionParams.get( "url.gen.static.resources.url" );
            String commandAndPageUrl = (String)sessionParams.get( "url.gen.command.and.page.url" );
            // As on the REST path, both URLs must be non-blank for either to be sent.
            if( commandAndPageUrl != null && commandAndPageUrl.trim().length() > 0 
                && staticResourcesUrl != null && staticResourcesUrl.trim().length() > 0 )
            {
                URLGeneratorParams urlGenParams = new URLGeneratorParams();
                urlGenParams.setCommandAndPageURL(commandAndPageUrl);
                urlGenParams.setStaticResourcesURL(staticResourcesUrl);
                logger.fine( "session param commandAndPage: " + commandAndPageUrl );
                logger.fine( "session param staticResources: " + staticResourcesUrl );
                params.setURLGeneratorParams( urlGenParams );
            }
            
            // check if we are passed in some specific locales
            String locCountry = (String)sessionParams.get( "locale.country" );
            String locLang = (String)sessionParams.get( "locale.lang" );
            // Either field alone creates the locale object. The missing field is left null in the
            // SAWLocale.
            if( locCountry != null || locLang != null )
            {
                SAWLocale loc = new SAWLocale();
                loc.setCountry( locCountry );
                loc.setLanguage( locLang );
                logger.fine( "logon param " + "locCountry" + ": " + locCountry );
                logger.fine( "logon param " + "locLang" + ": " + locLang );
                params.setLocale( loc );
            }
            String l10nCountry = (String)sessionParams.get( "localeL10N.country" );
            String l10nLang = (String)sessionParams.get( "localeL10N.lang" );
            if( l10nCountry != null || l10nLang != null )
            {
                SAWLocale loc = new SAWLocale();
                loc.setCountry( l10nCountry );
                loc.setLanguage( l10nLang );
                logger.fine( "logon param L10N " + "locCountry" + ": " + l10nCountry );
                logger.fine( "logon param L10N " + "locLang" + ": " + l10nLang );
                // The L10N pair is set as the session language, separate from the formatting
                // locale.
                params.setLanguage( loc );
            }
            
            // check if we are passed in some specific User-Agent language preference
            String uaLang = (String)sessionParams.get( "userAgent.language" );
            if( uaLang != null )
            {
                params.setUserAgentLanguage( uaLang );
            }
            // This may set null when the map has no userAgent entry. logon checks for that and
            // puts SAWTCP in its place.
            params.setUserAgent( (String)sessionParams.get( "userAgent" ) );
            
            Object soapSudoMode = sessionParams.get( "soapSudoMode" );
            if( soapSudoMode != null )
            {
                // The value must be a Boolean. Any other type throws ClassCastException, which
                // logon reports as a security error.
                params.setSoapSudoMode( (Boolean)soapSudoMode );
            }
            
            // Passes through whatever session id the caller supplied, or null if there is none.
            params.setSessionID( (String)sessionParams.get( "sessionID" ) );
            
            // check if we are passed in some specific syndicate
            params.setSyndicate( (String)sessionParams.get( "syndicate" ) );
            
            // process additional logon params
            for( Map.Entry<String, Object> entry : sessionParams.entrySet() )
            {
                String key = entry.getKey();
                Object value = entry.getValue();
                if( key.startsWith( "login.param_" ) )
                {
                    LogonParameter paramObj = new LogonParameter();

                    String name = key.substring( "login.param_".length(), key.length() );
                    paramObj.setName( name );
                    paramObj.setValue( (String)value );
                    logger.fine( "logon param " + name + ": " + value );
                    logonParams.add( paramObj );
                    // Only records that a key was supplied. The parameter itself is already in the
                    // list under the name serviceinstancekey.
                    if( name.equals("serviceinstancekey") )
                    {
                        setSIK = true;
                    }
                }
            }
        }
        
        // check if service instance key is set into contextSvs and we need to pick that up
        if( !setSIK )
        {
            // Reached even when sessionParams is null, so a plain logon still carries the service
            // instance key held in the context service, if one is set and not empty.
            String sik = (String)BISvsManagerBase.getContextSvs().getValue("SERVICE_INSTANCE_KEY");
            logger.fine( "SERVICE_INSTANCE_KEY: " + sik );
            if( sik != null && !sik.isEmpty() )
            {
                LogonParameter paramObj = new LogonParameter();
                paramObj.setName("serviceinstancekey");
                paramObj.setValue(sik);
                logonParams.add( paramObj );
            }
        }
        
        return params;
    }

    /**
     * Copies back into the result the values postLogin stored under these session-state keys. Each
     * is optional and left unset when absent. Locale.toString gives forms such as en_US, and getID
     * gives IDs such as America/New_York.
     */
    private void populateUserInfo( LoginResult loginResult )
    {
        try
        {
            ContextSvs svs = BISvsManager.getContextSvs();
            Locale locale = (Locale)svs.getSessionStateValue( "nanserver.fwk.locale" );
            if( locale != null )
            {
                loginResult.locale = locale.toString();
            }
            Locale localeL10N = (Locale)svs.getSessionStateValue( "nanserver.fwk.localeL10N" );
            if( localeL10N != null )
            {
                loginResult.localeL10N = localeL10N.toString();
            }
            TimeZone tz = (TimeZone)svs.getSessionStateValue( "nanserver.fwk.timezone" );
            if( tz != null )
            {
                loginResult.tz = tz.getID();
            }
            ItemInfo homeDir = (ItemInfo)svs.getSessionStateValue( "nanserver.svs.userHomeDir" );
            if( homeDir != null )
            {
                // The home directory is stored as an ItemInfo and converted here into the name and
                // description form the result carries.
                loginResult.homeDir = SAWServicesHelper.getNameDescr( homeDir );
            }
        }
        catch( BISvsException e )
        {
            // Only a BISvsException from reading session state is absorbed. The logon result is
            // then returned with these fields unset.
            logger.warning( "Unable to populate user info: " + e );
        }
    }
    
    /**
     * Fills session state for a SOAP session. It fetches the session environment once, puts
     * locale, timezone and user info into one map, and adds them in a single call.
     * restoreSessionState uses it again for existing sessions, whichever way they were created.
     */
    private void postLogin( String sessionId ) throws BISvsException
    {
        try
        {
            
            Map<String, Object> configProps;
            
            // read values from the session environment into session state
            
            ContextSvs svs = BISvsManager.getContextSvs();
            SAWSessionServiceSoap sawSessionService = SAWServicesHelper.getSAWSessionService(this.getJBIPSConnection());
            SessionEnvironment sessionEnv = sawSessionService.getSessionEnvironment(sessionId);
            
            // At most eight entries are put: two locales, the timezone, the user id, the home
            // folder, the shared root, the company shared folder and the shared directory list.
            // The HashMap grows past its initial size as needed.
            configProps = new HashMap<String, Object>(6);
            populateLocale( sessionEnv, configProps, sessionId );
            populateTimeZone( sessionEnv, configProps, sessionId );
            populateUserInfo( sessionEnv, configProps, sessionId ); // still needs JBIPSConnection because of SAW service call to getItemInfo
            // Written in one call after all three populate steps, so a failure in any of them
            // leaves none of these values stored.
            svs.addSessionStateValues( configProps );
            
            // read metadata locale/timezone from server if not already available
            
            Locale metadataLocale = (Locale)svs.getValue( "nanserver.svs.saw.metadataLocale" );
            TimeZone metadataTimeZone = (TimeZone)svs.getValue("nanserver.svs.saw.metadataTimeZone");
            // If either value is missing both are fetched again. Once both are set, later logons
            // skip the metadata resolver.
            if( metadataLocale == null || metadataTimeZone == null )
            {
                configProps = new HashMap<String, Object>();
                
                // The resolver is obtained for this service's version and page id.
                MetadataResolverSvs metaResolver = BISvsManager.getServiceInternal(MetadataResolverSvs.class, this.getVersion(), null, this.getPageId());
                metadataTimeZone = metaResolver.getMetadataTimeZone();
                metadataLocale = metaResolver.getMetadataLocale();
                configProps.put( "nanserver.svs.saw.metadataLocale", metadataLocale );
                configProps.put( "nanserver.svs.saw.metadataTimeZone", metadataTimeZone );
                
                logger.info("Metadata Locale: " + metadataLocale);
                logger.info("Metadata TimeZone: " + metadataTimeZone);
                
                // Two logons finishing together may both fetch the values, but holding the lock on
                // the shared context service keeps their setConfigProperties calls from running at
                // the same time.
                synchronized( svs )
                {
                    svs.setConfigProperties( configProps );
                }
            }
        }
        catch (Exception e)
        {
            BISvsException.throwException(e, new String[]{SvsMessage.SECURITY_SVS_ERROR.getCode(), e.getMessage()}, logger);
        }
    }

    /**
     * Fills session state for an RPC session from the logon result alone, with no further service
     * calls. Instead of asking a resolver, it sets the metadata locale to US English and the
     * metadata timezone to the user's own timezone.
     */
    private void postLogin( String sessionId, LogonExResult result ) throws BISvsException
    {
        try
        {
            
            Map<String, Object> configProps;
            
            // read values from the logon result into session state
            
            ContextSvs svs = BISvsManager.getContextSvs();
            configProps = new HashMap<String, Object>(6);
            this.populateLocale( result, configProps, sessionId );
           // The timezone is returned so it can seed the metadata timezone below.
           TimeZone timeZone = this.populateTimeZone( result, configProps, sessionId );
            this.populateUserInfo( result, configProps, sessionId );
            // The SCID is set directly in user-session scope instead of going into the
            // session-state map with the other values.
            svs.setValue("oracle.bi.nanserver.svs.saw.rpc.scid", Scope.USER_SESSION, result.getSCID());
            svs.addSessionStateValues( configProps );
            
            // set metadata locale/timezone if not already available
            
            Locale metadataLocale = (Locale)svs.getValue( "nanserver.svs.saw.metadataLocale" );
            TimeZone metadataTimeZone = (TimeZone)svs.getValue("nanserver.svs.saw.metadataTimeZone");
            if( metadataLocale == null || metadataTimeZone == null )
            {
                configProps = new HashMap<String, Object>();
                
                // These defaults apply only when no metadata values exist yet. If an earlier SOAP
                // logon already resolved them from the server, they are kept.
                metadataLocale = Locale.US;
                metadataTimeZone = timeZone;
                configProps.put( "nanserver.svs.saw.metadataLocale", metadataLocale );
                configProps.put( "nanserver.svs.saw.metadataTimeZone", metadataTimeZone );
                
                logger.info("Metadata Locale: " + metadataLocale);
                logger.info("Metadata TimeZone: " + metadataTimeZone);
                
                synchronized( svs )
                {
                    svs.setConfigProperties( configProps );
                }
            }
        }
        catch (Exception e)
        {
            BISvsException.throwException(e, new String[]{SvsMessage.SECURITY_SVS_ERROR.getCode(), e.getMessage()}, logger);
        }
    }

    /**
     * Puts both the formatting locale and the L10N locale into the map. A missing locale falls
     * back to the JVM default. A missing language reuses whatever locale was just chosen, because
     * fwkLocale is not reset. For example, locale en/US with no language gives en_US for both
     * keys. Adding language fr/FR changes only the L10N key to fr_FR.
     */
    private void populateLocale( SessionEnvironment sessionEnv, Map<String, Object> configProps, String sessionId )
    {
        SAWLocale locale = sessionEnv.getLocale();
        Locale fwkLocale = null;
        if( locale == null )
        {
            fwkLocale = Locale.getDefault();
            logger.fine( "User: " + sessionId + " using default system Locale" );
        }
        else
        {
            // The SOAP locale arrives as separate language and country fields, so the two-argument
            // constructor is used.
            fwkLocale = new Locale( locale.getLanguage(), locale.getCountry() );
            logger.fine( "User: " + sessionId + " SAWLocale.language: " + locale.getLanguage() + " SAWLocale.country: " + locale.getCountry() );
        }
        configProps.put( "nanserver.fwk.locale", fwkLocale );
        logger.info( "User: " + sessionId + " Locale: " + fwkLocale );

        locale = sessionEnv.getLanguage();
        if( locale == null )
        {
            logger.fine( "User: " + sessionId + " using Locale for L10N Locale" );
        }
        else
        {
            fwkLocale = new Locale( locale.getLanguage(), locale.getCountry() );
            logger.fine( "User: " + sessionId + " SAWLocale.language: " + locale.getLanguage() + " SAWLocale.country: " + locale.getCountry() );
        }
        configProps.put( "nanserver.fwk.localeL10N", fwkLocale );
        logger.info( "User: " + sessionId + " Locale L10N: " + fwkLocale );
    }
    
    /**
     * A missing timezone ID falls back to the JVM default zone. TimeZone.getTimeZone returns GMT
     * for an ID it does not recognize, so a bad ID gives GMT, not an error.
     */
    private void populateTimeZone( SessionEnvironment sessionEnv, Map<String, Object> configProps, String sessionId )
    {
        String tzName = sessionEnv.getTimezoneid();
        TimeZone tz = null;
        if( tzName == null )
        {
            logger.fine( "User: " + sessionId + " using default system timezone" );
            tz = TimeZone.getDefault();
        }
        else
        {
            logger.fine( "User: " + sessionId + " SAWLocale.timezoneid: " + tzName );
            tz = TimeZone.getTimeZone( tzName );
        }
        configProps.put( "nanserver.fwk.timezone", tz );
        logger.info( "User: " + sessionId + " TimeZone: " + tz);
    }
    /**
     * Same fallbacks as the SOAP version, but the logon result gives each locale as one string.
     * The one-argument Locale constructor puts the whole string in the language field and leaves
     * the country empty.
     */
    private void populateLocale( LogonExResult logonResult, Map<String, Object> configProps, String sessionId ) throws JSONException
    {
        String localeName = logonResult.getLocale();
        Locale fwkLocale = null;
        if( localeName == null )
        {
            fwkLocale = Locale.getDefault();
            logger.fine( "User: " + sessionId + " using default system Locale" );
        }
        else
        {
            fwkLocale = new Locale( localeName);
            logger.fine( "User: " + sessionId + " SAWLocale: " + localeName );
        }
        configProps.put( "nanserver.fwk.locale", fwkLocale );
        logger.info( "User: " + sessionId + " Locale: " + fwkLocale );

        localeName = logonResult.getLanguage();
        if( localeName == null )
        {
            logger.fine( "User: " + sessionId + " using Locale for L10N Locale" );
        }
        else
        {
            fwkLocale = new Locale( localeName );
            logger.fine( "User: " + sessionId + " SAWLocale: " + localeName );
        }
        configProps.put( "nanserver.fwk.localeL10N", fwkLocale );
        logger.info( "User: " + sessionId + " Locale L10N: " + fwkLocale );
    }
    
    /**
     * Same defaulting as the SOAP version. Unknown IDs become GMT through TimeZone.getTimeZone.
     * The chosen zone is also returned, for use as the metadata timezone.
     */
    private TimeZone populateTimeZone( LogonExResult logonResult, Map<String, Object> configProps, String sessionId ) throws JSONException
    {
        String tzName = logonResult.getTimezoneID();
        TimeZone tz = null;
        if( tzName == null )
        {
            logger.fine( "User: " + sessionId + " using default system timezone" );
            tz = TimeZone.getDefault();
        }
        else
        {
            logger.fine( "User: " + sessionId + " SAWLocale.timezoneid: " + tzName );
            tz = TimeZone.getTimeZone( tzName );
        }
        configProps.put( "nanserver.fwk.timezone", tz );
        logger.info( "User: " + sessionId + " TimeZone: " + tz);
        return tz;
    }

    /**
     * The first argument of getAccountTenantID is always passed as null. The service is looked up
     * outside the try, and only a WebServiceException from the lookup call is converted. A null or
     * empty ID is returned as is and means the user is not tenant-specific.
     */
    @ClientVersion(1.2)
    public String getTenantID( String oid )
            throws BISvsException
    {
        SecurityServiceSoap sawSecurityService = SAWServicesHelper.getSAWSecurityService( this.getJBIPSConnection() );
        String tenantId = null;
            
        try
        {
            tenantId = sawSecurityService.getAccountTenantID( null, oid );
            // debug
            if( tenantId == null || tenantId.length() == 0 )
            {        
                logger.fine( "Not a tenant specific user" );
            }
            else
            {
                logger.fine( "Tenant specific user with tenant id " + tenantId );
            }          
        }
        catch( WebServiceException e )
        {
            BISvsException.throwException( e, logger );
        }
        
        return tenantId;
    }

    /**
     * Collects user-level folder data for a SOAP session. The user name and home folder come from
     * the session environment. The shared root and, outside 12c, the company shared folder each
     * need a separate catalog lookup. The home folder is stored as the raw ItemInfo, and its name
     * form is used only for logging.
     */
    private void populateUserInfo( SessionEnvironment sessionEnv, Map<String, Object> configProps, String sessionId ) throws BISvsException
    {
        // user name
        String userName = sessionEnv.getUserName();
        configProps.put( "nanserver.fwk.userid", userName );
        logger.fine( "User: " + sessionId + " User Name: " + userName );
        
        // home dir
        ItemInfo homeDir = sessionEnv.getHomeDirectory();
        NameDescr homeDirNameDescr = SAWServicesHelper.getNameDescr( homeDir );
        configProps.put( "nanserver.svs.userHomeDir", homeDir );
        // The FINE check avoids building the log message when it would be dropped.
        if( logger.isLoggable( Level.FINE ) )
        {
            if( homeDirNameDescr != null )
            {
                logger.fine("User: " + sessionId + " home dir name: " + homeDirNameDescr.name + 
                        " displayName: " + homeDirNameDescr.displayName +
                        " descr: " + homeDirNameDescr.descr );
            }
            else
            {
                logger.fine("User: " + sessionId + " home dir not found");
            }
        }

        // shared root dir
        WebCatalogServiceSoap sawWebCatalogService = SAWServicesHelper.getSAWWebCatalogService( this.getJBIPSConnection() );
        
        boolean disableRetry = false;
        
        try
        {
            // If the user cannot read /shared, or the lookup fails in any other way, the catch
            // only logs at FINE and the key is simply not put. The logon goes on without it.
            ItemInfo sharedRootDir = sawWebCatalogService.getItemInfo( "/shared", disableRetry, sessionId );
            NameDescr sharedRootDirNameDescr = SAWServicesHelper.getNameDescr( sharedRootDir );
            configProps.put( "nanserver.svs.sharedRootDir", sharedRootDir );
            logger.fine("User: " + sessionId + " shared dir name: " + sharedRootDirNameDescr.name +
                    " displayName: " + sharedRootDirNameDescr.displayName +
                    " descr: " + sharedRootDirNameDescr.descr );
        }
        catch(Exception e)
        {
            logger.fine("User does not have access to /shared");
            logger.fine(e.getMessage());
        }
        
        // on systems other than 12c also fetch the company shared folder
        if (!Version.is12c())
        {
            try
            {
                ItemInfo sharedRootDir = sawWebCatalogService.getItemInfo( "/company_shared", disableRetry, sessionId );
                NameDescr sharedRootDirNameDescr = SAWServicesHelper.getNameDescr( sharedRootDir );
                // Stored under the key nan.svs.sharedCompanyRootDir, which has a different prefix
                // from the other folder keys. Readers must use it exactly.
                configProps.put( "nan.svs.sharedCompanyRootDir", sharedRootDir );
                logger.fine("User: " + sessionId + " company shared dir name: " + sharedRootDirNameDescr.name +
                        " displayName: " + sharedRootDirNameDescr.displayName +
                        " descr: " + sharedRootDirNameDescr.descr );
            }
            catch(Exception e)
            {
                logger.fine("User does not have access to company share folder");
                logger.fine(e.getMessage());
            }       
        }

        List<ItemInfo> sharedDirs = sessionEnv.getSharedDirectories();
        if( sharedDirs == null )
        {
            logger.warning("User: " + sessionId + " No shared dirs" );
            // The key is still put, with a null value, so the map always carries an entry for the
            // shared directory list.
            configProps.put( "nanserver.svs.sharedDirs", null );
        }
        else
        {
            if( logger.isLoggable( Level.FINE ) )
            {
                for( ItemInfo sharedDir : sharedDirs )
                {
                    NameDescr sharedDirNameDescr = SAWServicesHelper.getNameDescr( sharedDir );
                    logger.fine( "User: " + sessionId + " shared dir name: " + sharedDirNameDescr.name +
                                                                 " displayName: " + sharedDirNameDescr.displayName +
                                                                 " descr: " + sharedDirNameDescr.descr );
                }
            }
            // The list from the session environment is stored as returned, and each entry is
            // logged only at FINE.
            configProps.put( "nanserver.svs.sharedDirs", sharedDirs );
        }
    }

    /**
     * RPC counterpart of the SOAP user-info step, reading from the logon result. There is no
     * catalog call and no company shared folder. The shared root comes from the result's own
     * folder data.
     */
    private void populateUserInfo( LogonExResult logonResult, Map<String, Object> configProps, String sessionId ) throws BISvsException, JSONException
    {
        // user name
        String userName = logonResult.getUserName();
        configProps.put( "nanserver.fwk.userid", userName );
        logger.fine( "User: " + sessionId + " User Name: " + userName );
        
        // home dir
        ItemInfo homeDir = logonResult.getHomeDirectory();
        NameDescr homeDirNameDescr = SAWServicesHelper.getNameDescr( homeDir );
        configProps.put( "nanserver.svs.userHomeDir", homeDir );
        // There is no FINE level check here, unlike the SOAP variant, so the message is built
        // even when FINE logging is off.
        if( homeDirNameDescr != null )
        {
            logger.fine("User: " + sessionId + " home dir name: " + homeDirNameDescr.name + 
                    " displayName: " + homeDirNameDescr.displayName +
                    " descr: " + homeDirNameDescr.descr );
        }

        try
        {
            // As on the SOAP path, any failure to get or describe /shared is logged at FINE and
            // only leaves the key unset.
            ItemInfo sharedRootDir = logonResult.getFolder("/shared"); 
           NameDescr sharedRootDirNameDescr = SAWServicesHelper.getNameDescr( sharedRootDir );
            configProps.put( "nanserver.svs.sharedRootDir", sharedRootDir );
            logger.fine("User: " + sessionId + " shared dir name: " + sharedRootDirNameDescr.name +
                    " displayName: " + sharedRootDirNameDescr.displayName +
                    " descr: " + sharedRootDirNameDescr.descr );
        }
        catch(Exception e)
        {
            logger.fine("User does not have access to /shared");
            logger.fine(e.getMessage());
        }

        List<ItemInfo> sharedDirs = null;
        if( sharedDirs == null )
        {
            logger.warning("User: " + sessionId + " No shared dirs" );
            configProps.put( "nanserver.svs.sharedDirs", null );
        }
        else
        {
            if( logger.isLoggable( Level.FINE ) )
            {
                for( ItemInfo sharedDir : sharedDirs )
                {
                    NameDescr sharedDirNameDescr = SAWServicesHelper.getNameDescr( sharedDir );
                    logger.fine( "User: " + sessionId + " shared dir name: " + sharedDirNameDescr.name +
                                                                 " displayName: " + sharedDirNameDescr.displayName +
                                                                 " descr: " + sharedDirNameDescr.descr );
                }
            }
            configProps.put( "nanserver.svs.sharedDirs", sharedDirs );
        }
    }

    /**
     * Validates the current connection's session first and refreshes the shared folders for the id
     * that comes back.
     */
    public void refreshSharedDirs() throws BISvsException
    {
        refreshSharedDirs( BISvsManager.getContextSvs().validateSession(this.getJBIPSConnection()) );
    }
    
    /**
     * Fetches the whole session environment again over SOAP but replaces only the shared directory
     * entry in session state. A missing list is stored as null with a warning, the same as at
     * logon.
     */
    public void refreshSharedDirs( String sessionId ) throws BISvsException
    { 
        try
        {
            ContextSvs svs = BISvsManager.getContextSvs();
            List<ItemInfo> sharedDirs = SAWServicesHelper.getSAWSessionService(this.getJBIPSConnection()).getSessionEnvironment(sessionId).getSharedDirectories();
            if( sharedDirs == null )
            {
                logger.warning("User: " + sessionId + " No shared dirs" );
                svs.addSessionStateValue( "nanserver.svs.sharedDirs", null );
            }
            else
            {
                if( logger.isLoggable( Level.FINE ) )
                {
                    for( ItemInfo sharedDir : sharedDirs )
                    {
                        NameDescr sharedDirNameDescr = SAWServicesHelper.getNameDescr( sharedDir );
                        logger.fine( "User: " + sessionId + " shared dir name: " + sharedDirNameDescr.name +
                                                                     " displayName: " + sharedDirNameDescr.displayName +
                                                                     " descr: " + sharedDirNameDescr.descr );
                    }
                }
                svs.addSessionStateValue( "nanserver.svs.sharedDirs", sharedDirs );
            }
        }
        catch (Exception e)
        {
            BISvsException.throwException(e, new String[]{SvsMessage.SECURITY_SVS_ERROR.getCode(), e.getMessage()}, logger);
        }
    }
    
    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.security.SecuritySvs#logon(java.lang.String, java.lang.String)
     */
    public LoginResult logon( String oid, String pswd ) throws BISvsException
    {
        // Passing null options selects the SOAP path through the three-argument logon.
        return this.logon( oid, pswd, null );
    }

    public void logoff() throws BISvsException
    {
        this.logoff( this.getJBIPSConnection() );
    }

    /**
     * Ends the remote session if the connection still has one, then always ends the local context
     * session. If validation returns no id, only a warning is logged before the local session is
     * ended.
     */
    public void logoff( JBIPSConnection connection ) throws BISvsException
    {
        try
        {
            ContextSvs contextSvs = BISvsManager.getContextSvs();
            SAWSessionServiceSoap sawSessionService = SAWServicesHelper.getSAWSessionService(connection);
            String sessionId = contextSvs.validateSession(connection, true);
            if( sessionId == null )
            {
                logger.warning("logoff() attempt when not logged in");
            }
            else
            {
                // The remote logoff happens before endSession, while the session id is still
                // known.
                sawSessionService.logoff(sessionId);
            }
            contextSvs.endSession();
            logger.info("Logged off SessionId: " + sessionId );
        }
        catch (Exception e)
        {
            BISvsException.throwException(e, new String[]{SvsMessage.SECURITY_SVS_ERROR.getCode(), e.getMessage()}, logger);
        }
    }
    
    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.security.SecuritySvs#getCurUser()
     */
    public String getCurUser() throws BISvsException
    {
        return (String)BISvsManager.getContextSvs().getValue( "nanserver.fwk.userid" );
    }
    
    /**
     * When the base class refuses to shut down, false is returned and the SAW helpers are left
     * running.
     */
    @Override
    public boolean shutdown() throws BISvsException
    {
        try
        {
            boolean canShutdown = super.shutdown();
            if( !canShutdown )
            {
                return canShutdown;
            }
            
            //clean up if we need to
            SAWServicesHelper.shutdown();
            logger.info("Secrity Service shutdown");
            
            return true;
        }
        catch (Exception e)
        {
            BISvsException.throwException(e, logger);
        }
        return false;
    }
    
    /**
     * Uses the same two-argument validation as logoff, which treats a null id as not logged in.
     * Any non-null id counts as logged in.
     */
    public boolean isLoggedIn() throws BISvsException
    {
        return (BISvsManager.getContextSvs().validateSession(this.getJBIPSConnection(), true) != null);
    }
    
    /**
     * @return List of installed security permissions.
     */
    public List<NameDescr> getGlobalPrivileges() throws BISvsException
    {
        List<NameDescr> privileges = null;
        
        try
        {
            // Fetches every installed privilege for the current session and keeps each one's name
            // and description.
            List<oracle.bi.web.soap.internal.Privilege> soapPrivs = 
                SAWServicesHelper.getSAWSecurityService(
                    this.getJBIPSConnection()).getGlobalPrivileges(
                        BISvsManager.getContextSvs().validateSession(
                            this.getJBIPSConnection()));
        
            privileges = new ArrayList<NameDescr>();
            
            for (oracle.bi.web.soap.internal.Privilege priv : soapPrivs)
            {
                privileges.add( new NameDescr( priv.getName(), priv.getDescription()));
            }
        }
        catch (Exception e)
        {
            String[] errCodeAndMsg = SvsMessage.SECURITY_SVS_ERROR.getCodeAndMessage();
            // Errors are first passed through SAWServicesHelper.getException, then reported with
            // the general security error code and message.
            BISvsException.throwException( SAWServicesHelper.getException(e), errCodeAndMsg, logger);
        }

        return privileges;
    }

  
    /**
     * This method iterates through all of the permissions and checks the current
     * user to see if they have the permission.
     * 
     * @return List of installed security permissions that the user has.
     */
    public List<NameDescr> getUserGlobalPrivileges() throws BISvsException
    {
        List<NameDescr> privileges = null;
        
        try
        {
            // Two round trips are made: one to list all privileges and one to get a status for
            // each listed name.
            List<NameDescr> globalPrivileges = getGlobalPrivileges();
            
            List<String> privilegeNames = new ArrayList<String>();
            
            //validate we got back some permissions to check against
            if( (null != globalPrivileges) && (globalPrivileges.size() > 0) )
            {
                // copy the list of security permissions to be checked the server
                for (NameDescr privilege : globalPrivileges)
                {
                    privilegeNames.add(privilege.name);
                }
            }
            
            // The statuses come back as a list parallel to the names sent. For example, privileges
            // [A, B, C] with statuses [true, false, true] yield [A, C]. Matching relies on the
            // service keeping the same order and length.
            List<Boolean> hasPrivilege = 
                SAWServicesHelper.getSAWSecurityService(this.getJBIPSConnection()).
                    getPrivilegesStatus(privilegeNames, BISvsManager.getContextSvs().validateSession(this.getJBIPSConnection()));

            privileges = new ArrayList<NameDescr>();
            
            //if the current user has the permission add it to the list to be returned
            int i = 0;
            // The counter keeps each privilege lined up with its status at the same position.
            for (NameDescr privilege : globalPrivileges)
            {
                if (hasPrivilege.get(i))
                {
                    privileges.add(privilege);
                }
                i++;
            }
            
        }
        catch (Exception e)
        {
            String[] errCodeAndMsg = SvsMessage.SECURITY_SVS_ERROR.getCodeAndMessage();
            BISvsException.throwException( SAWServicesHelper.getException(e), errCodeAndMsg, logger);
        }

        return privileges;
    }

    
    /** 
     * 
     * @see SecuritySvs#hasPrivilege(Privilege)
     */
    public boolean hasPrivilege(Privilege privilege) throws BISvsException
    {
        // Checks by the privilege's string value through the overload below.
        return hasPrivilege( privilege.getValue() );
    }
    
    /**
     * Looks up the ACL of one global privilege, then asks for the current user's permissions
     * against that single ACL. The first result decides: 0 means not granted, and any other value
     * means granted. A null or empty result is logged as severe and raised as a generic framework
     * error, which the catch then reports again as a security error.
     */
    public boolean hasPrivilege(String privilege) throws BISvsException
    {
        boolean hasPerm = false;
        
        try
        {
            SecurityServiceSoap sawSecurityService = SAWServicesHelper.getSAWSecurityService( this.getJBIPSConnection() );
            String sessionId = BISvsManager.getContextSvs().validateSession(this.getJBIPSConnection());

            // Get the ACL info for privilege, and use it to check whether the user has the permission.
            ACL aclPermission = sawSecurityService.getGlobalPrivilegeACL( privilege, sessionId);
            // The null second argument is cast to List<Integer> to pick the intended parameter
            // type.
            List<Integer> permResults = sawSecurityService.getPermissions( Arrays.asList( aclPermission ), (List<Integer>)null, sessionId );

            if (null == permResults || permResults.size() == 0)
            {
                logger.severe("Invalid permissions returned from SecurityServiceSoap");
                FwkMessage.throwGenericFwkError();
            }
            
            // Result of integer (to support filters) converted to what we need (boolean).
            hasPerm = (permResults.get(0) != 0);
        }
        catch (Exception e)
        {
            String[] errCodeAndMsg = SvsMessage.SECURITY_SVS_ERROR.getCodeAndMessage();
            BISvsException.throwException( SAWServicesHelper.getException(e), errCodeAndMsg, logger);
        }
        
        return hasPerm;
    }
    
    /**
     * Get the value of a session property of current user.
     * 
     * @param propName
     * @return value of a session property of current user
     * @throws BISvsException
     */
    public String getCurUserSessionProp(String propName) throws BISvsException
    {
        try
        {
            // Sends one property name and returns the first value in the reply, which answers that
            // single request.
            SAWSessionServiceSoap sawSessionService = SAWServicesHelper.getSAWSessionService(this.getJBIPSConnection());
            List<String> listOfProps = new ArrayList<String>();
            listOfProps.add(propName);
            List<String> listOfValues = sawSessionService.getSessionVariables( listOfProps, BISvsManager.getContextSvs().validateSession(this.getJBIPSConnection()));
            return listOfValues.get(0);
        }
        catch (Exception e)
        {
            String[] errCodeAndMsg = SvsMessage.SECURITY_SVS_ERROR.getCodeAndMessage();
            BISvsException.throwException( SAWServicesHelper.getException(e), errCodeAndMsg, logger);
        }
        return null;
    }

    /**
     * Get the value of a list of session properties of current user.
     * 
     * @param listOfProps
     * @return value of a list of session properties of current user
     * @throws BISvsException
     */
    public List<String> getCurUserSessionProp(List<String> listOfProps) throws BISvsException
    {
        try
        {
            SAWSessionServiceSoap sawSessionService = SAWServicesHelper.getSAWSessionService(this.getJBIPSConnection());
            // The values come back in the same order as the requested names, as one list.
            return sawSessionService.getSessionVariables( listOfProps, BISvsManager.getContextSvs().validateSession(this.getJBIPSConnection()) );
        }
        catch (Exception e)
        {
            String[] errCodeAndMsg = SvsMessage.SECURITY_SVS_ERROR.getCodeAndMessage();
            BISvsException.throwException( SAWServicesHelper.getException(e), errCodeAndMsg, logger);
        }
        return null;
    }

    
    public boolean restoreSessionState() throws BISvsException
    {
        // Uses the two-argument validation, which can return null. The overload below turns a null
        // id into a false result instead of an error.
        return restoreSessionState( BISvsManager.getContextSvs().validateSession( this.getJBIPSConnection(), true ) );
    }

    public boolean restoreSessionState( String sessionId ) throws BISvsException
    {
        try
        {
            if( sessionId == null )
            {
                logger.warning( "Session not restored; No session Id available" );
                return false;
            }
            // Always reruns the SOAP version of postLogin, so locale, timezone and folders are
            // fetched fresh from the session environment. Any failure is logged and turned into
            // false, never thrown.
            postLogin( sessionId ); // re-fetch the session state
            return true;
        }
        catch (Exception e)
        {
            logger.warning( "Session not restored for session Id: " + sessionId + " Error: " + e.getMessage() );
        }
        return false;
    }


    public JBIPSConnection createConnection( String connId, String sessionId ) throws BISvsException
    {
        // Does not load the default RPC configuration into the new connection.
        return this.createConnection( connId, sessionId, false );
    }
    
    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.security.SecuritySvs#createConnection(java.lang.String, java.lang.String, boolean)
     */
    public JBIPSConnection createConnection( String connId, String sessionId, boolean populateDefaultConfig ) throws BISvsException
    {
        // A null or empty id is rejected before any connection is created.
        if( connId == null || connId.isEmpty() )
        {
            BISvsException.throwException( 
                JBIPSFwkBundle.format("INVALID_CONNECTION_ID", new Object[]{connId}),
                SvsMessage.SECURITY_SVS_ERROR.getCodeAndMessage(),
                logger );
        }
        JBIPSConnection connection = JBIPSConnection.createConnection( connId, sessionId );
        if( populateDefaultConfig )
        {
            try
            {
                // A configuration failure is turned into a security error, and the connection is
                // not returned.
                RpcConfigFactory.RpcConfig.populateDefaultConfig( connection );
            }
            catch( AbstractConfigException e )
            {
                String[] errCodeAndMsg = SvsMessage.SECURITY_SVS_ERROR.getCodeAndMessage();
                BISvsException.throwException( SAWServicesHelper.getException(e), errCodeAndMsg, logger);
            }
        }
        return connection;
    }

    /**
     * Optionally logs off, then always tries to close the connection. A BISvsConnectionException
     * from logoff only logs a warning and makes the result false. Any other logoff error reaches
     * the outer catch and is reported, and the connection is then not closed.
     */
    public boolean closeConnection( JBIPSConnection connection, boolean logoff ) throws BISvsException
    {
        try
        {
            boolean rc = true;
            if( logoff )
            {
                try
                {
                    this.logoff( connection );
                }
                catch( BISvsConnectionException e )
                {
                    logger.warning( "Logoff failed for conn: " + connection + " Error: " + e.getMessage() );
                    rc = false;
                }
            }
            // closeConnection is called before rc is checked, so the connection is closed even
            // after a failed logoff. For example, a failed logoff and a successful close return
            // false.
            return SAWServicesHelper.closeConnection( connection ) && rc;
        }
        catch( Exception e )
        {
            String[] errCodeAndMsg = SvsMessage.SECURITY_SVS_ERROR.getCodeAndMessage();
            BISvsException.throwException( SAWServicesHelper.getException(e), errCodeAndMsg, logger);
        }
        return false;
    }
    
    public Map<String, String> getUserPreferences() throws BISvsException
    {
        // read the user preferences XML through the SAW security service
        SecurityServiceSoap sawSecurityService = SAWServicesHelper.getSAWSecurityService(this.getJBIPSConnection());
        // The service lookup and the preferences request sit outside the try, so their exceptions
        // pass through unwrapped. Only XML parsing errors get the security error code.
        String prefstr = sawSecurityService.getUserPreferences(BISvsManager.getContextSvs().validateSession(this.getJBIPSConnection()));
        try
        {
            StringReader stringin = new StringReader(prefstr);
            XMLStreamReader rd = XMLUtils.getXMLInputFactory().createXMLStreamReader(stringin);
            
            Map <String, String> result = new HashMap<String, String>();
            
            // Walks the whole document with a StAX reader. Each userPreference element becomes an
            // entry keyed by its prefKey attribute, with its content read by XMLUtils. If a key
            // appears twice, the later element wins.
            while (rd.hasNext())
            {
                switch (rd.next())
                {
                    case javax.xml.stream.XMLStreamConstants.START_ELEMENT:
                            // Only the local name is compared, so a userPreference element matches
                            // whatever its namespace.
                            if(rd.getName().getLocalPart().equals("userPreference"))
                        {
                            result.put( rd.getAttributeValue(null, "prefKey"), XMLUtils.fromXMLString( rd, "userPreference" ) );
                        }
                        break;
                    default:
                        break;
                }
            }
            return result;
        }
        catch(XMLStreamException e)
        {
            String[] errCodeAndMsg = SvsMessage.SECURITY_SVS_ERROR.getCodeAndMessage();
            BISvsException.throwException( SAWServicesHelper.getException(e), errCodeAndMsg, logger);
        }
        return null;
    }
    
    /**
     * Writes the whole map of preferences in one RPC call. generateContent runs before the try, so
     * its exceptions pass through unwrapped. A BISvsException from processing is rethrown as is,
     * and any other exception is converted.
     */
    public void setUserPreferences(Map<String, String> prefsDict) throws BISvsException
    {
        //use RPC service call to write user preferences
        ModifyUserPrefsRpcCall pRpc = new ModifyUserPrefsRpcCall(this.getJBIPSConnection(), prefsDict);
        pRpc.generateContent();
        try
        {
            RpcBridge.getRpcBridge().processRpcCall(pRpc);
        }
        catch(BISvsException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            BISvsException.throwException(e, logger);
        }
    }
    
  
}
