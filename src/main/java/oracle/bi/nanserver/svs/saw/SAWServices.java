/*
 * Holds one connection's SOAP transport and the service proxies built on it. create() picks the
 * HTTP transport from a configuration flag, then starts building the BIPSSoapFactory on a
 * background thread and returns at once. Each SOAP getter goes through getSvsFctry(), which blocks
 * until that factory exists, then caches its proxy in a field on first use. shutdown() releases
 * the data model service and the factory, and finalize() calls it as a fallback.
 */
package oracle.bi.nanserver.svs.saw;

import com.siebel.analytics.utils.AbstractConfig;
import com.siebel.analytics.web.jaxwsutils.BIPSSoapFactory;
import com.siebel.analytics.web.jaxwsutils.HttpInteractionOverUrlConnection;
import com.siebel.analytics.web.jaxwsutils.SoapTcpBridge;
import com.siebel.analytics.web.sawconnect.IHttpInteraction;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.res.JBIPSFwkBundle;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.saw.rpc.datamodel.SAWDataModelService;
import oracle.bi.web.soap.internal.AnalysisExportViewsServiceSoap;
import oracle.bi.web.soap.internal.HtmlViewServiceSoap;
import oracle.bi.web.soap.internal.MetadataServiceSoap;
import oracle.bi.web.soap.internal.MsgdbServiceSoap;
import oracle.bi.web.soap.internal.ReportEditingServiceSoap;
import oracle.bi.web.soap.internal.SAWAdministrationServiceSoap;
import oracle.bi.web.soap.internal.SAWSessionServiceSoap;
import oracle.bi.web.soap.internal.SecurityServiceSoap;
import oracle.bi.web.soap.internal.UserPersonalizationServiceSoap;
import oracle.bi.web.soap.internal.WebCatalogServiceSoap;
import oracle.bi.web.soap.internal.XmlViewServiceSoap;

/**
 *  The attribute access and modifier methods of this class are not synchronized.
 *
 */
class SAWServices
{
   /**
    * One logger per package, shared by all instances; it receives the create failure report and
    * the warnings from shutdown.
    */
   private static Logger logger = Logger.getLogger(SAWServices.class.getPackage().getName());

   /**
    * Creates a {@link SAWServices} instance.
    *
    * @param conn
    * @param config
    *
    * @throws Exception
    */
   static SAWServices create(JBIPSConnection conn,  AbstractConfig config) throws Exception
   {
      // Any exception during setup is rethrown as a BISvsException whose INVALID_CONNECTION_CONFIG
      // message carries the configuration's toString().
      try
      {
         // Declared final so the anonymous Callable below can capture it and write svsFctry from
         // the worker thread.
         final SAWServices svs =  new SAWServices();
         svs.conn = conn;
         svs.config = config;

         /** Determine which config Soap transport to use (UrlConnection  or SoapTcpBridge)? */

         String tempStr = config.getConfigParam("oracle.bi.presentation.usesoaptcptransport");

         // Lower-casing makes the flag case-insensitive, so "YES" or "True" selects the TCP
         // bridge; a missing value or anything else, such as "1", falls through to the default.
         if (null != tempStr)
            tempStr = tempStr.toLowerCase();
         if ( (null != tempStr) && (tempStr.equals("y") || tempStr.equals("yes") || tempStr.equals("true")) )
            svs.httpInteraction = new SoapTcpBridge(config);

         // httpInteraction is still null here exactly when the flag did not select SoapTcpBridge,
         // so the URL-connection transport is the default.
         if (null == svs.httpInteraction)
            svs.httpInteraction = new HttpInteractionOverUrlConnection(config);

         // A single-thread executor with a named thread builds the factory off the caller's
         // thread, so create returns before the factory is ready.
         final ExecutorService service = Executors.newSingleThreadExecutor(new ThreadFactory() { public Thread newThread(final Runnable runnable) { return new Thread(runnable, "nansvs.BIPSSoapFactoryInitializer"); }});    // $NON-NLS-1$
         // The future is kept so getSvsFctry can wait on it; the task also stores the factory into
         // svsFctry itself, so later calls can skip the future.
         svs.svsFctryFuture = service.submit(new Callable<BIPSSoapFactory>()
                                             { public BIPSSoapFactory call() throws Exception
                                                                       {
                                                                           // The worker reads httpInteraction, so the transport
                                                                           // must be chosen before the task is submitted.
                                                                           svs.svsFctry = BIPSSoapFactory.createBIPSSoapFactory(config, "oracle.bi.web.soap.internal", svs.httpInteraction );  //$NON-NLS-1$
                                                                           return svs.svsFctry;
                                                                       }
                                             }
                                        );
         // shutdown() lets the one submitted task finish but accepts no more, so the worker thread
         // ends once the factory is built.
         service.shutdown();

         return svs;
      }
      catch (Exception ex)
      {
         final String[] codeAndMessage = SvsMessage.SVS_ERROR.getCodeAndMessage();
         // A null config puts null into the message, because _getSAWConfigInfo returns null for
         // it.
         BISvsException.throwException(JBIPSFwkBundle.format("INVALID_CONNECTION_CONFIG", new Object[]{ SAWServices._getSAWConfigInfo(config)} ), codeAndMessage, logger); //$NON-NLS-1$
         return null;     // Keep compiler happy
      }
   }

   /**
    * Returns the transport chosen in create; it is non-null after any create call that returned
    * normally.
    */
   IHttpInteraction getHttpInteration() throws BISvsException { return httpInteraction; }
   /**
    * Returns the stored factory if the worker has set it, otherwise blocks in future.get() until
    * creation finishes. An interrupt, or a failure inside createBIPSSoapFactory wrapped in
    * ExecutionException, becomes a BISvsException; a failed future throws again on every later
    * call.
    */
   private BIPSSoapFactory getSvsFctry() throws BISvsException
      {
         if (null == svsFctry)
            try {
               return svsFctryFuture.get();
            } catch (InterruptedException iex) {
               throw new BISvsException(iex);
            } catch (ExecutionException eex) {
               throw new BISvsException(eex);
            }
         else
            return svsFctry;
      }
   BIPSSoapFactory getBIPSSoapFactory() throws BISvsException { return getSvsFctry(); }
   /**
    * Built from the connection rather than the factory, so it does not wait for the background
    * initialisation; shutdown disposes it.
    */
   SAWDataModelService getDataModelSvs() throws BISvsException
      {
         if (null == dataModelSvs)
            dataModelSvs = new SAWDataModelService(conn);
         return dataModelSvs;
      }
   /**
    * This getter and the SOAP getters below share one pattern: the first call waits for the
    * factory and creates the proxy, and later calls return the cached one. If creation throws, the
    * field stays null and the next call tries again.
    */
   WebCatalogServiceSoap getCatSvs() throws Exception
      {
         if (null == catSvs)
            catSvs = getSvsFctry().createService(WebCatalogServiceSoap.class);
         return catSvs;
      }
   UserPersonalizationServiceSoap getUserPersSvs() throws Exception
      {
         if (null == userPersSvs)
            userPersSvs = getSvsFctry().createService(UserPersonalizationServiceSoap.class);
         return userPersSvs;
      }
   SAWSessionServiceSoap getSessionSvs() throws Exception
      {
         if (null == sessionSvs)
            sessionSvs = getSvsFctry().createService(SAWSessionServiceSoap.class);
         return sessionSvs;
      }
   SecurityServiceSoap getSecuritySvs() throws Exception
      {
         if (null == securitySvs)
            securitySvs = getSvsFctry().createService(SecurityServiceSoap.class);
         return securitySvs;
      }
   MetadataServiceSoap getMetadataSvs() throws Exception
      {
         if (null == metadataSvs)
            metadataSvs = getSvsFctry().createService(MetadataServiceSoap.class);
         return metadataSvs;
      }
   XmlViewServiceSoap getXmlViewSvs() throws Exception
      {
         if (null == xmlViewSvs)
            xmlViewSvs = getSvsFctry().createService(XmlViewServiceSoap.class);
         return xmlViewSvs;
      }
   HtmlViewServiceSoap getHtmlViewSvs() throws Exception
      {
         if (null == htmlViewSvs)
            htmlViewSvs = getSvsFctry().createService(HtmlViewServiceSoap.class);
         return htmlViewSvs;
      }
   ReportEditingServiceSoap getReportSvs() throws Exception
      {
         if (null == reportSvs)
            reportSvs = getSvsFctry().createService(ReportEditingServiceSoap.class);
         return reportSvs;
      }
   AnalysisExportViewsServiceSoap getExportSvs() throws Exception
      {
         if (null == exportSvs)
            exportSvs = getSvsFctry().createService(AnalysisExportViewsServiceSoap.class);
         return exportSvs;
      }
   MsgdbServiceSoap getMsgdbSvs() throws Exception
      {
         if (null == msgdbSvs)
            msgdbSvs = getSvsFctry().createService(MsgdbServiceSoap.class);
         return msgdbSvs;
      }
   SAWAdministrationServiceSoap getAdminSvs() throws Exception
      {
         if (null == adminSvs)
            adminSvs = getSvsFctry().createService(SAWAdministrationServiceSoap.class);
         return adminSvs;
      }

   /**
    * Null-tolerant helper, so the static error path in create can describe even a null config.
    */
   private static String _getSAWConfigInfo(AbstractConfig config)
   {
      if(config != null)
         return config.toString();
      return null;
   }
   public String getSAWConfigInfo() { return _getSAWConfigInfo(config); }

   JBIPSConnection getJBIPSConnection(){return conn;}

   /**
    * Disposes the data model service first, logging and swallowing its exceptions so the factory
    * still gets shut down. Nulling each field makes repeated calls, including the one from
    * finalize, no-ops. A factory is shut down only once the worker has stored it, and the cached
    * proxies are left in place.
    */
   void shutdown() throws BISvsException
   {
      // Dispose our dedicated dataModelSvs if we use one
      if (null != dataModelSvs)
      {
         try
         {
            dataModelSvs.shutdown();
         }
         catch (Exception unexpectedException)
         {
            logger.warning(unexpectedException.getMessage());
         }
         dataModelSvs = null;
      }

      if (null != svsFctry)
      {
         svsFctry.shutdown();
         svsFctry = null;
      }

   }

   /**
    * Calls shutdown when the object is garbage-collected, covering callers that never shut it down
    * themselves.
    */
   @Override
   protected void finalize() throws Throwable { shutdown(); }

    /**
     * Used by the internal protocol to access BI Services
     */
   private IHttpInteraction httpInteraction;
   /**
    * Set by the background task and cleared by shutdown; while it is null, getSvsFctry waits on
    * the future instead.
    */
   private BIPSSoapFactory svsFctry;
   private Future<BIPSSoapFactory> svsFctryFuture;

   /**
    * Passed to SAWDataModelService and exposed through getJBIPSConnection.
    */
   private JBIPSConnection conn;
   /**
    * Kept only so getSAWConfigInfo can describe the configuration.
    */
   private AbstractConfig config;

   /**
    * Created on first use; shutdown disposes it and resets it to null.
    */
   private SAWDataModelService dataModelSvs;
   private WebCatalogServiceSoap catSvs;
   private UserPersonalizationServiceSoap userPersSvs;
   private SAWSessionServiceSoap sessionSvs;
   private SecurityServiceSoap securitySvs;
   private MetadataServiceSoap metadataSvs;
   private XmlViewServiceSoap xmlViewSvs;
   private HtmlViewServiceSoap htmlViewSvs;
   private ReportEditingServiceSoap reportSvs;
   private AnalysisExportViewsServiceSoap exportSvs;
   private MsgdbServiceSoap msgdbSvs;
   private SAWAdministrationServiceSoap adminSvs;
}
