// Stand-in for the presentation server client's direct transport: reaches Host:Port from the settings over HTTP.
package com.siebel.analytics.web.jaxwsutils;

import com.siebel.analytics.utils.AbstractConfig;
import com.siebel.analytics.utils.AbstractConfigException;

public class SoapTcpBridge extends HttpInteractionOverUrlConnection
{
   static final String HOST_KEY = "oracle.bi.presentation.sawserver.Host";
   static final String PORT_KEY = "oracle.bi.presentation.sawserver.Port";
   static final String SERVERS_KEY = "oracle.bi.presentation.sawservers";
   static final String SECURE_KEY = "oracle.bi.Secure";
   static final String SERVER_PATH = "/analytics/saw.dll";

   public SoapTcpBridge(AbstractConfig config) throws Exception
   {
      super(serverURL(config));
   }

   /** Host and Port, or else the first "host:port" of the server list. */
   private static String serverURL(AbstractConfig config) throws AbstractConfigException
   {
      String host = config.getConfigParam(HOST_KEY);
      String port = config.getConfigParam(PORT_KEY);
      if (host == null || port == null)
      {
         String servers = config.getConfigParam(SERVERS_KEY);
         if (servers == null || servers.trim().isEmpty())
            throw new AbstractConfigException("Missing setting " + HOST_KEY + "/" + PORT_KEY + " or " + SERVERS_KEY);
         String first = servers.split("[,;\\s]+")[0];
         int colon = first.lastIndexOf(':');
         if (colon < 0)
            throw new AbstractConfigException("No port in " + SERVERS_KEY + "=" + servers);
         host = first.substring(0, colon);
         port = first.substring(colon + 1);
      }
      String scheme = Boolean.parseBoolean(config.getConfigParam(SECURE_KEY)) ? "https" : "http";
      return scheme + "://" + host.trim() + ":" + Integer.parseInt(port.trim()) + SERVER_PATH;
   }
}
