/*
 * Builds the AbstractConfig property sets that describe how RPC calls reach the presentation
 * server. They use either the SOAP TCP transport, with host, port, server list and SSL settings,
 * or a bridge URL ending in "/saw.dll". Two default configs, one per transport, are built lazily
 * from values read through SAWServicesHelper and kept in static fields. A connection that is null,
 * default or uninitialized gets the TCP default, while any other connection gets a fresh RpcConfig
 * built from its own settings. populateDefaultConfig works the other way, copying default values
 * back onto a connection.
 */
package oracle.bi.nanserver.svs.saw.rpc;

import com.siebel.analytics.utils.AbstractConfig;
import com.siebel.analytics.utils.AbstractConfigException;

import java.util.Properties;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.context.ContextSvs;
import oracle.bi.nanserver.fwk.context.Scope;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.message.FwkMessage;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;
import oracle.bi.nanserver.svs.service.BISvsManager;

/**
 * This {@link RpcConfigFactory} class returns the default RPC config <br/>
 * if the passed JBIPSConnection object is missing, is the default one or is not initialized.
 * Otherwise it builds an AbstractConfig object from the settings of the
 * JBIPSConnection object.
 */
public class RpcConfigFactory
{
    
    /**
     * Named after the package, and used for the host, port, URL and SSL values logged while
     * configs are built.
     */
    private static Logger _log = Logger.getLogger(RpcConfigFactory.class.getPackage().getName());
    
    /**
     * A SAW config that uses the SAW Bridge URL
     */
    private static AbstractConfig _config;

    /**
     * A SAW config that uses the SOAP TCP transport 
     */
    private static AbstractConfig _configSawTcp;

    /**
     * not instantiated 
     */
    private RpcConfigFactory()
    {
    }

    /**
     * 
     * The getDefaultConfig method
     *   
     * @param                forSawTcp             True to build AbstractConfig for the SOAP TCP transport
     * @return                AbstractConfig
     */
    public static AbstractConfig getDefaultConfig(boolean forSawTcp)
    {
        // true gives the TCP default and false the URL default; each is cached, so the same
        // instance per flag is returned on later calls.
        if(forSawTcp)
        {
            return getConfigSawTcp();
        }
        else
        {
            return getConfigNoSawTcp();
        }
    }

    /**
     * The getConfig method
     * 
     * @param                connection             The JBIPSConnection object
     * @return                AbstractConfig object
     * @throws                BISvsException  If the object has errors
     */
    public static AbstractConfig getConfig(JBIPSConnection connection) throws BISvsException
    {
        // Only the fallback is shared. A usable connection gets a new RpcConfig on each call, so
        // its settings are read fresh every time.
        if (connection == null || connection.isDefault() || !connection.isInitialized())
        {
            return getDefaultConfig(true);
        }
        else
        {
            return new RpcConfig(connection);
        }
    }

    /**
     * Built on first use and reused afterwards, so values that change after that first build are
     * not seen by this default.
     */
    private static AbstractConfig getConfigNoSawTcp()
    {
        if (_config == null)
        {
            _config = new RpcConfig(false);
        }
        return _config;
    }

    /**
     * Package-private, so classes in the package can reach the cached TCP default directly; it is
     * cached the same way as the URL default.
     */
    static AbstractConfig getConfigSawTcp()
    {
        if (_configSawTcp == null)
        {
            _configSawTcp = new RpcConfig(true);
        }
        return _configSawTcp;
    }


    /**
     * An implementation of the interface backed by properties. These are built from
     * {@link #getDefaultProperties()} plus either the SAW context or config values
     * or the settings of a {@link JBIPSConnection}.
     */
    public static class RpcConfig implements AbstractConfig
    {
        /**
         * Backing store whose values may be Strings or other objects such as Booleans;
         * getConfigParam turns them into text.
         */
        private Properties     _properties;

        /**
         * Reads every setting through SAWServicesHelper.getSAWContextOrConfigVal rather than from
         * a connection. It backs both cached defaults and populateDefaultConfig.
         */
        RpcConfig(boolean forSawTcp)
        {
            _properties = getDefaultProperties();

            if(forSawTcp)
            {
                // Marks the config as using the TCP transport; the URL branch never sets this key.
                _properties.put("oracle.bi.presentation.usesoaptcptransport", "Y");

                Object host = SAWServicesHelper.getSAWContextOrConfigVal("oracle.bi.presentation.sawserver.Host");
                Object port = SAWServicesHelper.getSAWContextOrConfigVal("oracle.bi.presentation.sawserver.Port");
                Object servers = SAWServicesHelper.getSAWContextOrConfigVal("oracle.bi.presentation.sawservers");
    
                _log.info("SAW Server Host: " + host);
                _log.info("SAW Server Port: " + port);
                _log.info("SAW Servers: " + servers);

                // Each value is stored only when present, because Properties, being a Hashtable,
                // throws NullPointerException on a null value. Absent keys later read back as null
                // from getConfigParam.
                if (host != null)
                    _properties.put("oracle.bi.presentation.sawserver.Host", host);
                if (port != null)
                    _properties.put("oracle.bi.presentation.sawserver.Port", port);
                if (servers != null)
                    _properties.put("oracle.bi.presentation.sawservers", servers);

                Object secureFlag = SAWServicesHelper.getSAWContextOrConfigVal("oracle.bi.Secure");
                _log.info("SAW Secure scheme: " + secureFlag);

                // The flag is stored in its raw form, but the SSL keys are read only when its text
                // parses as true, ignoring case. "true" or "TRUE" pass, while "Y" or "1" store the
                // flag yet leave every SSL key unset.
                if (secureFlag != null)
                {
                    _properties.put("oracle.bi.Secure", secureFlag);
                    if (Boolean.parseBoolean(secureFlag.toString()))
                    {
                        String protoval = null;

                        Object sslProtocolObj = SAWServicesHelper.getSAWContextOrConfigVal("oracle.bi.ssl.Protocol");
                        _log.fine("SAW SSL Protocol: " + sslProtocolObj);
                        if (sslProtocolObj != null)
                            _properties.put("oracle.bi.ssl.Protocol", sslProtocolObj);

                        Object sslCertStoreFileObj = SAWServicesHelper.getSAWContextOrConfigVal("oracle.bi.ssl.CertStoreFile");
                        _log.fine("SAW SSL Certificate Store File: " + sslCertStoreFileObj);
                        if (sslCertStoreFileObj != null)
                            _properties.put("oracle.bi.ssl.CertStoreFile", sslCertStoreFileObj);

                        Object sslTrustAnyPeerObj = SAWServicesHelper.getSAWContextOrConfigVal("oracle.bi.ssl.TrustAnyPeer");
                        _log.fine("SAW SSL Trust Any Peer: " + sslTrustAnyPeerObj);
                        if (sslTrustAnyPeerObj != null)
                            _properties.put("oracle.bi.ssl.TrustAnyPeer", sslTrustAnyPeerObj);

                        Object sslUseDefaultCertStorePasswordsObj = SAWServicesHelper.getSAWContextOrConfigVal("oracle.bi.ssl.UseDefaultCertStorePasswords");
                        _log.fine("SAW SSL Use Default Certificate Store Passwords: " + sslUseDefaultCertStorePasswordsObj);
                        if (sslUseDefaultCertStorePasswordsObj != null)
                            _properties.put("oracle.bi.ssl.UseDefaultCertStorePasswords", sslUseDefaultCertStorePasswordsObj);

                        Object sslTrustStoreFileObj = SAWServicesHelper.getSAWContextOrConfigVal("oracle.bi.ssl.TrustStoreFile");
                        _log.fine("SAW SSL Trust Store File: " + sslTrustStoreFileObj);
                        if (sslTrustStoreFileObj != null)
                            _properties.put("oracle.bi.ssl.TrustStoreFile", sslTrustStoreFileObj);

                        Object sslCertAliasObj = SAWServicesHelper.getSAWContextOrConfigVal("oracle.bi.ssl.CertAlias");
                        _log.fine("SAW SSL Certificate Alias: " + sslCertAliasObj);
                        if (sslCertAliasObj != null)
                            _properties.put("oracle.bi.ssl.CertAlias", sslCertAliasObj);

                        // Hardware acceleration is read only inside the secure branch, so a setup
                        // that is not secure never sets this key.
                        Object useOracleHardwareAccelerationObj = SAWServicesHelper.getSAWContextOrConfigVal("oracle.bi.presentation.OracleHardwareAcceleration");
                        _log.fine("SAW Use HW Accesleration: " + useOracleHardwareAccelerationObj);
                        if (useOracleHardwareAccelerationObj != null)
                            _properties.put("oracle.bi.presentation.OracleHardwareAcceleration", useOracleHardwareAccelerationObj);
                    }
                }
            }
            else
            {
            // use the default

                String  analyticsURL = getAnalyticsURL();
        
                // Appends the entry point to the base URL, so a base "B" becomes "B/saw.dll". With
                // no base, the url key stays unset and only a warning is logged.
                if (analyticsURL != null)
                {
                    analyticsURL += "/saw.dll";
                    _log.info("SAW Bridge base URL: " + analyticsURL);
                    _properties.put("oracle.bi.presentation.url", analyticsURL);
                }
                else
                    _log.warning("Unable to determine SAW Bridge Base URL");
            }
    
        }

        /**
         * Returns a new Properties on each call, so configs never share one map. Every config
         * starts with these three SOAP settings before any transport keys are added.
         */
        private Properties getDefaultProperties()
        {
            Properties props = new Properties();
            props.put("oracle.bi.presentation.soap.useembeddedwsdl", "Y");
            props.put("oracle.bi.presentation.soap.EnableHTTPChunking", "N");
            props.put("oracle.bi.presentation.soap.usepublicstubs", "N");
            return props;
        }

        /**
         * Mirrors the boolean constructor, but reads every value from the connection's getters
         * instead of from SAWServicesHelper.
         */
        RpcConfig(JBIPSConnection connection) throws BISvsException
        {

            // getConfig never passes null here; a direct caller passing null gets the generic
            // framework error.
            if (connection == null)
            {
                _log.severe("Invalid Connection for configuration");

                FwkMessage.throwGenericFwkError();
            }

            _properties = getDefaultProperties();

            if(connection.isUseSawTcp())
            {
                _properties.put("oracle.bi.presentation.usesoaptcptransport", "Y");

                String host = connection.getSawHost();
                String port = connection.getSawPort();
                String servers = connection.getSawServers();

                _log.info("SAW Server Host: " + host);
                _log.info("SAW Server Port: " + port);
                _log.info("SAW Servers: " + servers);

                if (host != null)
                    _properties.put("oracle.bi.presentation.sawserver.Host", host);
                if (port != null)
                    _properties.put("oracle.bi.presentation.sawserver.Port", port);
                if (servers != null)
                    _properties.put("oracle.bi.presentation.sawservers", servers);

                _log.info("SAW Secure scheme: " + connection.isSecure());

                // The secure flag and the three boolean settings below are stored as Boolean
                // objects, which getConfigParam reads back as "true" or "false". Because booleans
                // are never null, those keys are always set in this branch, while oracle.bi.Secure
                // stays absent when the connection is not secure.
                if (connection.isSecure())
                {
                    _properties.put("oracle.bi.Secure", connection.isSecure());
                    String protoval = null;

                    String sslProtocolObj = connection.getSslProtocol();
                    _log.fine("SAW SSL Protocol: " + sslProtocolObj);
                    if (sslProtocolObj != null)
                        _properties.put("oracle.bi.ssl.Protocol", sslProtocolObj);

                    String sslCertStoreFileObj = connection.getSslCertStore();
                    _log.fine("SAW SSL Certificate Store File: " + sslCertStoreFileObj);
                    if (sslCertStoreFileObj != null)
                        _properties.put("oracle.bi.ssl.CertStoreFile", sslCertStoreFileObj);

                    _log.fine("SAW SSL Trust Any Peer: " + connection.isSslTrustAnyPeer());
                    _properties.put("oracle.bi.ssl.TrustAnyPeer", connection.isSslTrustAnyPeer());

                    _log.fine("SAW SSL Use Default Certificate Store Passwords: " + connection.isSslUseDefaultCertPasswords());
                    _properties.put("oracle.bi.ssl.UseDefaultCertStorePasswords", connection.isSslUseDefaultCertPasswords());

                    String sslTrustStoreFileObj = connection.getSslTrustStore();
                    _log.fine("SAW SSL Trust Store File: " + sslTrustStoreFileObj);
                    if (sslTrustStoreFileObj != null)
                        _properties.put("oracle.bi.ssl.TrustStoreFile", sslTrustStoreFileObj);

                    String sslCertAliasObj = connection.getSslCertAlias();
                    _log.fine("SAW SSL Certificate Alias: " + sslCertAliasObj);
                    if (sslCertAliasObj != null)
                        _properties.put("oracle.bi.ssl.CertAlias", sslCertAliasObj);

                    _log.fine("SAW Use HW Accesleration: " + connection.isUseHWAcceleration());
                    _properties.put("oracle.bi.presentation.OracleHardwareAcceleration", connection.isUseHWAcceleration());
                }
            }
            else
            {
                // Adds the same "/saw.dll" suffix as the default URL config. A null BIPS URL is
                // logged as null and leaves the url key unset.
                String  analyticsURL = connection.getBipsURL();
                if (analyticsURL != null)
                    analyticsURL += "/saw.dll";
                _log.info("SAW Bridge URL: " + analyticsURL);
        
                if (analyticsURL != null)
                {
                    _properties.put("oracle.bi.presentation.url", analyticsURL);
                }
            }

    
        }

        /**
         * Fills a connection with the default values for the transport it already uses; a null
         * connection is ignored. In URL mode, host, port and servers read back as null. In TCP
         * mode, the url key is absent, so the connection's BIPS URL becomes null.
         */
        public static void populateDefaultConfig(JBIPSConnection conn) throws AbstractConfigException
        {
            if(conn == null)
            {
                return;
            }
            
            RpcConfig config = new RpcConfig(conn.isUseSawTcp());

            conn.setSawHost(config.getConfigParam("oracle.bi.presentation.sawserver.Host"));
            conn.setSawPort(config.getConfigParam("oracle.bi.presentation.sawserver.Port"));
            conn.setSawServers(config.getConfigParam("oracle.bi.presentation.sawservers"));
            // the config's URL carries the entry point, which RpcConfig(JBIPSConnection) adds to the BIPS URL
            String url = config.getConfigParam("oracle.bi.presentation.url");
            // lastIndexOf always finds the suffix, because the boolean constructor appends it
            // whenever it sets this key. For example, "B/saw.dll" gives back "B".
            conn.setBipsURL(url == null ? null : url.substring(0, url.lastIndexOf("/saw.dll")));
        
        }

        /**
         * Returns the first non-null of three sources, checked in order: the request or
         * user-session context value, the unprotected analytics URL from BISvsManager, then the
         * system-scope biPresentationServicesURL. It returns null when all three are missing.
         */
        private static String getAnalyticsURL()
        {
            ContextSvs contextSvs = BISvsManager.getContextSvs();

            String url = (String)contextSvs.getValue("oracle.bi.presentation.url", Scope.REQUEST_OR_USER_SESSION);
            
            if (url != null)
                return url;

            url =  BISvsManager.getUnprotectedAnalyticsURL();
            
            if (url != null)
                return url;

// fall back to the system value

            url = (String)contextSvs.getValue("biPresentationServicesURL", Scope.SYSTEM);
            return url;
        }

        /**
         * @param                name            The parameter key/name 
         * @return                The parameter value based on the key
         * @throws                AbstractConfigException
         */
        @Override
        public String getConfigParam(String name) throws AbstractConfigException
        {
            // String.valueOf turns non-string values into text, so a stored Boolean true comes
            // back as "true"; a missing key gives null.
            Object v = _properties.get(name);
            if (v == null)
                return null;
            else
                return String.valueOf(v);
        }

        /**
         * @param                name            The parameter key/name 
         * @param                v            The parameter value based on the key
         */
        @Override
        public void setConfigParam(String name, Object v)
        {
            // Creates the map on demand if it is absent. A null value would still make
            // Properties.put throw NullPointerException.
            if (_properties == null)
                _properties = new Properties();
            _properties.put(name, v);
        }

        /**
         * Overrides the interface method
         * 
         * @return                String
         * @throws                AbstractConfigException
         */
        @Override
        public String getMyJavaServerInfo() throws AbstractConfigException
        {
            // The same fixed identifier is returned for every config, whatever its transport.
            return "NAN Rpc Calls";
        }

        /**
         * Overrides the <b>toString()</b> method
         * @return            String representation of properties
         */
        @Override
        public String toString()
        {
            // Returns null rather than the text "null" when there are no properties.
            if (_properties == null)
                return null;
            else
                return _properties.toString();
        }
    }

}
