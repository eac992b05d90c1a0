/*
 * Builds a registry of BI service implementations when the class loads, then hands out typed
 * service objects. The static initializer runs populateSvsImpl. That method starts from the base
 * class step and then takes every configured service that has an implementation class for its
 * current version. For each one it records the class name in svsImplNameMap, validates and
 * instantiates the class, and caches singleton-annotated instances in svsImplMap. Each typed
 * getter passes a fixed service name to getService with version "-1", an optional connection and a
 * resolver, and logs any BISvsException and returns null instead. Two helpers derive analytics
 * URLs from the request-scoped base URL.
 */
package oracle.bi.nanserver.svs.service;

import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;

import oracle.bi.nanserver.fwk.annotation.AnnotationHelper;
import oracle.bi.nanserver.fwk.common.UIChannel;
import oracle.bi.nanserver.fwk.config.SvConfig;
import oracle.bi.nanserver.fwk.config.SvsConfig;
import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.context.BIContext;
import oracle.bi.nanserver.fwk.context.Scope;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.fwk.service.BISvsManagerBase;
import oracle.bi.nanserver.fwk.service.BISvsResolver;
import oracle.bi.nanserver.svs.collaboration.tag.TagSvs;
import oracle.bi.nanserver.svs.datamodel.DataModelSvs;
import oracle.bi.nanserver.svs.datamodel.filter.FilterDataModelSvs;
import oracle.bi.nanserver.svs.interaction.InteractionSvs;
import oracle.bi.nanserver.svs.metadata.MetadataResolverSvs;
import oracle.bi.nanserver.svs.metadata.MetadataSvs;
import oracle.bi.nanserver.svs.search.SearchSvs;
import oracle.bi.nanserver.svs.security.SecuritySvs;
import oracle.bi.nanserver.svs.security.SecuritySvsV2;
import oracle.bi.nanserver.svs.viewgen.ViewGenSvs;
import oracle.bi.nanserver.svs.viewgen.component.ComponentGenSvs;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.ChartCompGenSvs;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.ChartViewGenSvs;
import oracle.bi.nanserver.svs.viewsuggest.ViewSuggestSvs;

/**
 * BI Service Manager
 */
public class BISvsManager extends BISvsManagerBase
{

  /**
   * Runs once at class load, before any getter can be called. A Throwable anywhere in population,
   * including from the base class step, a bad cast or a failed instantiation, empties both maps so
   * no half-built registry remains. It is only logged, so the class still loads with empty maps.
   */
  static
  {
    try
    {
      populateSvsImpl();
    }
    catch (Throwable e)
    {
      svsImplMap.clear();
      svsImplNameMap.clear();
      logger.log(Level.SEVERE, "Service Initialization Error", e);
    }
  }

  /**
   * Every member is static, so the private constructor keeps the class from being instantiated.
   */
  private BISvsManager()
  {
  } // Static class

  /**
   * Hides, rather than overrides, the base class static method of the same name, so the static
   * block above runs this version. It calls the base version first and then adds the configured
   * services on top.
   */
  protected static void populateSvsImpl() throws Exception
  {
    BISvsManagerBase.populateSvsImpl();
    // Without a service config, only what the base class step registered stays in place, and this
    // is logged at FINE rather than as an error.
    SvsConfig svsConfig = BIContext.getSvsConfig();
    if (svsConfig == null)
    {
      logger.fine("Unable to read svs config");
      return;
    }
    // The raw iterator yields Map.Entry objects keyed by service name with an SvConfig value,
    // hence the unchecked casts below. A key or value of another type raises ClassCastException,
    // which ends population and reaches the static initializer.
    Iterator itSv = svsConfig.getSvConfigIterator();
    String serviceName;
    SvConfig svConfig;
    String implClassName;
    Class<?> implClass;
    while (itSv.hasNext())
    {
      Map.Entry serviceMapEntry = (Map.Entry) itSv.next();
      serviceName = (String) serviceMapEntry.getKey();
      svConfig = (SvConfig) serviceMapEntry.getValue();
      // Only the implementation for the config's current version is considered. A null name means
      // that service has nothing to load, and it is skipped with no log entry and no map change.
      implClassName = svConfig.getImplClassName(svConfig.getCurVersion());
      if (implClassName == null)
      {
        continue;
      }
      // The name is recorded before the class is loaded or checked, and the validation failure
      // path below removes it again.
      svsImplNameMap.put(serviceName, implClassName);
      try
      {
        // Class.forName loads and initializes the class. A missing class is logged and the loop
        // moves on to the next service.
        implClass = Class.forName(implClassName);
      }
      catch (ClassNotFoundException cnfe)
      {
        logger.severe("Service Implementor Class not found: " + implClassName);
        continue;
      }
      try
      {
        // Validation comes before instantiation, so a rejected class is never constructed.
        // newInstance needs an accessible no-argument constructor, and the result must implement
        // BISvs. An InstantiationException, IllegalAccessException or ClassCastException here is
        // not a BISvsException, so it leaves this method and reaches the static initializer, which
        // clears both maps.
        validateSvsImpl(serviceName, implClass);
        // Every validated class is instantiated, but the instance is kept only when its singleton
        // annotation is true; for other services only the class name stays registered.
        BISvs service = (BISvs) implClass.newInstance();
        // cache the svs singletons here
        if (AnnotationHelper.hasSingletonAnnotationTrue(implClass))
        {
          svsImplMap.put(serviceName, service);
        }
      }
      catch (BISvsException bise)
      {
        // A class that fails validation is logged with the exception message and its name mapping
        // is removed, so this pass leaves it unregistered.
        logger.severe(bise.getMessage());
        svsImplNameMap.remove(serviceName);
      }
    }
  }

  // Service getters --------------------------------------------------------

  static final String METADATA = "oracle.bi.nanserver.svs.metadata.MetadataSvs";
  /**
   * Service names handed to getService, each written as a fully qualified class name. FLEX_VIEWGEN
   * and DHTML_VIEWGEN are chosen only inside the view generation getter, depending on the UI
   * channel.
   */
  static final String METADATA_RESOLVER = "oracle.bi.nanserver.svs.metadata.MetadataResolverSvs";
  static final String TAG = "oracle.bi.nanserver.svs.collaboration.tag.TagSvs";
  static final String DATAMODEL = "oracle.bi.nanserver.svs.datamodel.DataModelSvs";
  static final String FILTERDATAMODEL = "oracle.bi.nanserver.svs.datamodel.filter.FilterDataModelSvs";
  static final String INTERACTION = "oracle.bi.nanserver.svs.interaction.InteractionSvs";
  static final String SECURITY = "oracle.bi.nanserver.svs.security.SecuritySvs";
  static final String SECURITY_V2 = "oracle.bi.nanserver.svs.security.SecuritySvsV2";
  static final String VIEWSUGGEST = "oracle.bi.nanserver.svs.viewsuggest.ViewSuggestSvs";
  static final String VIEWGEN = "oracle.bi.nanserver.svs.viewgen.ViewGenSvs";
  static final String CHART_VIEWGEN = "oracle.bi.nanserver.svs.viewgen.dvt.chart.ChartViewGenSvs";
  static final String CHART_COMPGEN = "oracle.bi.nanserver.svs.viewgen.dvt.chart.ChartCompGenSvs";
  static final String TEXT_COMPGEN = "oracle.bi.nanserver.svs.viewgen.component.ComponentGenSvs";
  static final String FLEX_VIEWGEN = "oracle.bi.nanserver.svs.viewgen.flex.FlexViewGenSvs";
  static final String DHTML_VIEWGEN = "oracle.bi.nanserver.svs.viewgen.adf.ADFViewGenSvs";
  static final String SEARCH = "oracle.bi.nanserver.svs.search.SearchSvs";

  /**
   * Each service has the same family of getters. The no-argument and connection forms use
   * getSvsResolver, and the Internal forms use getDefaultSvsResolver. The resolver-only form
   * passes a null connection. All of them end in the two-argument method that takes a connection
   * and a resolver.
   */
  public static MetadataSvs getMetadataSvs()
  {
    return getMetadataSvs(getSvsResolver());
  }

  // Uses the default service resolver
  public static MetadataSvs getMetadataSvsInternal()
  {
    return getMetadataSvs(getDefaultSvsResolver());
  }

  protected static MetadataSvs getMetadataSvs(BISvsResolver resolver)
  {
    return getMetadataSvs((JBIPSConnection) null, resolver);
  }

  public static MetadataSvs getMetadataSvs(JBIPSConnection conn)
  {
    return getMetadataSvs(conn, getSvsResolver());
  }

  // Uses the default service resolver
  public static MetadataSvs getMetadataSvsInternal(JBIPSConnection conn)
  {
    return getMetadataSvs(conn, getDefaultSvsResolver());
  }

  /**
   * Receives every metadata lookup; conn may be null, as the no-argument and resolver-only forms
   * pass it.
   */
  protected static MetadataSvs getMetadataSvs(JBIPSConnection conn, BISvsResolver resolver)
  {
    MetadataSvs metadataSvs = null;
    try
    {
      // Version "-1" and the four null arguments are the same in every getter in this class. A
      // BISvsException is logged at SEVERE and swallowed, so callers get null and must check for
      // it. Other exceptions, such as a ClassCastException when the registered object is not a
      // MetadataSvs, propagate.
      metadataSvs = (MetadataSvs) getService(METADATA, "-1", conn, null, null, null, null, resolver);
    }
    catch (BISvsException e)
    {
      logger.severe(e.getMessage());
    }
    return metadataSvs;
  }

  public static SearchSvs getSearchSvs()
  {
    return getSearchSvs(getSvsResolver());
  }

  // Uses the default service resolver
  public static SearchSvs getSearchSvsInternal()
  {
    return getSearchSvs(getDefaultSvsResolver());
  }

  /**
   * Public, unlike the resolver-only form of every other service, so outside callers can pass
   * their own resolver for search.
   */
  public static SearchSvs getSearchSvs(BISvsResolver resolver)
  {
    return getSearchSvs((JBIPSConnection) null, resolver);
  }

  public static SearchSvs getSearchSvs(JBIPSConnection conn)
  {
    return getSearchSvs(conn, getSvsResolver());
  }

  // Uses the default service resolver
  public static SearchSvs getSearchSvsInternal(JBIPSConnection conn)
  {
    return getSearchSvs(conn, getDefaultSvsResolver());
  }

  protected static SearchSvs getSearchSvs(JBIPSConnection conn, BISvsResolver resolver)
  {
    SearchSvs searchSvs = null;
    try
    {
      searchSvs = (SearchSvs) getService(SEARCH, "-1", conn, null, null, null, null, resolver);
    }
    catch (BISvsException e)
    {
      logger.severe(e.getMessage());
    }
    return searchSvs;
  }

  public static MetadataResolverSvs getMetadataResolverSvs()
  {
    return getMetadataResolverSvs(getSvsResolver());
  }

  // Uses the default service resolver
  public static MetadataResolverSvs getMetadataResolverSvsInternal()
  {
    return getMetadataResolverSvs(getDefaultSvsResolver());
  }

  protected static MetadataResolverSvs getMetadataResolverSvs(BISvsResolver resolver)
  {
    return getMetadataResolverSvs((JBIPSConnection) null, resolver);
  }

  public static MetadataResolverSvs getMetadataResolverSvs(JBIPSConnection conn)
  {
    return getMetadataResolverSvs(conn, getSvsResolver());
  }

  // Uses the default service resolver
  public static MetadataResolverSvs getMetadataResolverSvsInternal(JBIPSConnection conn)
  {
    return getMetadataResolverSvs(conn, getDefaultSvsResolver());
  }

  protected static MetadataResolverSvs getMetadataResolverSvs(JBIPSConnection conn,
                                                              BISvsResolver resolver)
  {
    MetadataResolverSvs metadataResolverSvs = null;
    try
    {
      metadataResolverSvs = (MetadataResolverSvs) getService(METADATA_RESOLVER, "-1", conn,
                                                             null, null, null, null, resolver);
    }
    catch (BISvsException e)
    {
      logger.severe(e.getMessage());
    }
    return metadataResolverSvs;
  }

  public static TagSvs getTagSvs()
  {
    return getTagSvs(getSvsResolver());
  }

  // Uses the default service resolver
  public static TagSvs getTagSvsInternal()
  {
    return getTagSvs(getDefaultSvsResolver());
  }

  protected static TagSvs getTagSvs(BISvsResolver resolver)
  {
    return getTagSvs((JBIPSConnection) null, resolver);
  }

  public static TagSvs getTagSvs(JBIPSConnection conn)
  {
    return getTagSvs(conn, getSvsResolver());
  }

  // Uses the default service resolver
  public static TagSvs getTagSvsInternal(JBIPSConnection conn)
  {
    return getTagSvs(conn, getDefaultSvsResolver());
  }

  protected static TagSvs getTagSvs(JBIPSConnection conn, BISvsResolver resolver)
  {
    TagSvs tagSvs = null;
    try
    {
      tagSvs = (TagSvs) getService(TAG, "-1", conn, null, null, null, null, resolver);
    }
    catch (BISvsException e)
    {
      logger.severe(e.getMessage());
    }
    return tagSvs;
  }

  public static ViewGenSvs getViewGenSvs()
  {
    return getViewGenSvs(getSvsResolver());
  }

  // Uses the default service resolver
  public static ViewGenSvs getViewGenSvsInternal()
  {
    return getViewGenSvs(getDefaultSvsResolver());
  }

  protected static ViewGenSvs getViewGenSvs(BISvsResolver resolver)
  {
    return getViewGenSvs((JBIPSConnection) null, resolver);
  }

  public static ViewGenSvs getViewGenSvs(JBIPSConnection conn)
  {
    return getViewGenSvs(conn, getSvsResolver());
  }

  // Uses the default service resolver
  public static ViewGenSvs getViewGenSvsInternal(JBIPSConnection conn)
  {
    return getViewGenSvs(conn, getDefaultSvsResolver());
  }

  protected static ViewGenSvs getViewGenSvs(JBIPSConnection conn, BISvsResolver resolver)
  {
    ViewGenSvs viewGenSvs = null;
    try
    {
      String svcName = VIEWGEN;
      // The UI channel comes from the context service under the key nanserver.fwk.UIChannel. FLASH
      // selects FLEX_VIEWGEN, DHTML selects DHTML_VIEWGEN, and any other value, including null
      // when nothing is stored, keeps VIEWGEN. A stored value that is not a UIChannel throws
      // ClassCastException, which the catch below does not handle. Whichever name is chosen, the
      // result must be a ViewGenSvs.
      UIChannel channel = (UIChannel) getContextSvs().getValue("nanserver.fwk.UIChannel");
      if (channel == UIChannel.FLASH)
      {
        svcName = FLEX_VIEWGEN;
      }
      else if (channel == UIChannel.DHTML)
      {
        svcName = DHTML_VIEWGEN;
      }
      viewGenSvs = (ViewGenSvs) getService(svcName, "-1", conn, null, null, null, null, resolver);
    }
    catch (BISvsException e)
    {
      logger.severe(e.getMessage());
    }
    return viewGenSvs;
  }

  public static ChartViewGenSvs getChartViewGenSvs()
  {
    return getChartViewGenSvs(getSvsResolver());
  }

  // Uses the default service resolver
  public static ChartViewGenSvs getChartViewGenSvsInternal()
  {
    return getChartViewGenSvs(getDefaultSvsResolver());
  }

  protected static ChartViewGenSvs getChartViewGenSvs(BISvsResolver resolver)
  {
    return getChartViewGenSvs((JBIPSConnection) null, resolver);
  }

  public static ChartViewGenSvs getChartViewGenSvs(JBIPSConnection conn)
  {
    return getChartViewGenSvs(conn, getSvsResolver());
  }

  // Uses the default service resolver
  public static ChartViewGenSvs getChartViewGenSvsInternal(JBIPSConnection conn)
  {
    return getChartViewGenSvs(conn, getDefaultSvsResolver());
  }

  protected static ChartViewGenSvs getChartViewGenSvs(JBIPSConnection conn, BISvsResolver resolver)
  {
    ChartViewGenSvs chartViewGenSvs = null;
    try
    {
      chartViewGenSvs = (ChartViewGenSvs) getService(CHART_VIEWGEN, "-1", conn, null, null, null,
                                                     null, resolver);
    }
    catch (BISvsException e)
    {
      logger.severe(e.getMessage());
    }
    return chartViewGenSvs;
  }

  public static ChartCompGenSvs getChartCompGenSvs()
  {
    return getChartCompGenSvs(getSvsResolver());
  }

  // Uses the default service resolver
  public static ChartCompGenSvs getChartCompGenSvsInternal()
  {
    return getChartCompGenSvs(getDefaultSvsResolver());
  }

  protected static ChartCompGenSvs getChartCompGenSvs(BISvsResolver resolver)
  {
    return getChartCompGenSvs((JBIPSConnection) null, resolver);
  }

  public static ChartCompGenSvs getChartCompGenSvs(JBIPSConnection conn)
  {
    return getChartCompGenSvs(conn, getSvsResolver());
  }

  // Uses the default service resolver
  public static ChartCompGenSvs getChartCompGenSvsInternal(JBIPSConnection conn)
  {
    return getChartCompGenSvs(conn, getDefaultSvsResolver());
  }

  protected static ChartCompGenSvs getChartCompGenSvs(JBIPSConnection conn, BISvsResolver resolver)
  {
    ChartCompGenSvs chartCompGenSvs = null;
    try
    {
      chartCompGenSvs = (ChartCompGenSvs) getService(CHART_COMPGEN, "-1", conn, null, null, null,
                                                     null, resolver);
    }
    catch (BISvsException e)
    {
      logger.severe(e.getMessage());
    }
    return chartCompGenSvs;
  }

  /**
   * Named for text components, but it returns the general ComponentGenSvs registered under
   * TEXT_COMPGEN.
   */
  public static ComponentGenSvs getTextCompGenSvs()
  {
    return getTextCompGenSvs(getSvsResolver());
  }

  // Uses the default service resolver
  public static ComponentGenSvs getTextCompGenSvsInternal()
  {
    return getTextCompGenSvs(getDefaultSvsResolver());
  }

  protected static ComponentGenSvs getTextCompGenSvs(BISvsResolver resolver)
  {
    return getTextCompGenSvs((JBIPSConnection) null, resolver);
  }

  public static ComponentGenSvs getTextCompGenSvs(JBIPSConnection conn)
  {
    return getTextCompGenSvs(conn, getSvsResolver());
  }

  // Uses the default service resolver
  public static ComponentGenSvs getTextCompGenSvsInternal(JBIPSConnection conn)
  {
    return getTextCompGenSvs(conn, getDefaultSvsResolver());
  }

  protected static ComponentGenSvs getTextCompGenSvs(JBIPSConnection conn, BISvsResolver resolver)
  {
    ComponentGenSvs compGenSvs = null;
    try
    {
      compGenSvs = (ComponentGenSvs) getService(TEXT_COMPGEN, "-1", conn, null, null, null, null,
                                                resolver);
    }
    catch (BISvsException e)
    {
      logger.severe(e.getMessage());
    }
    return compGenSvs;
  }

  public static DataModelSvs getDataModelSvs()
  {
    return getDataModelSvs(getSvsResolver());
  }

  // Uses the default service resolver
  public static DataModelSvs getDataModelSvsInternal()
  {
    return getDataModelSvs(getDefaultSvsResolver());
  }

  protected static DataModelSvs getDataModelSvs(BISvsResolver resolver)
  {
    return getDataModelSvs((JBIPSConnection) null, resolver);
  }

  public static DataModelSvs getDataModelSvs(JBIPSConnection conn)
  {
    return getDataModelSvs(conn, getSvsResolver());
  }

  // Uses the default service resolver
  public static DataModelSvs getDataModelSvsInternal(JBIPSConnection conn)
  {
    return getDataModelSvs(conn, getDefaultSvsResolver());
  }

  protected static DataModelSvs getDataModelSvs(JBIPSConnection conn, BISvsResolver resolver)
  {
    DataModelSvs dataModelSvs = null;
    try
    {
      dataModelSvs = (DataModelSvs) getService(DATAMODEL, "-1", conn, null, null, null, null,
                                               resolver);
    }
    catch (BISvsException e)
    {
      logger.severe(e.getMessage());
    }
    return dataModelSvs;
  }

  public static FilterDataModelSvs getFilterDataModelSvs()
  {
    return getFilterDataModelSvs(getSvsResolver());
  }

  // Uses the default service resolver
  public static FilterDataModelSvs getFilterDataModelSvsInternal()
  {
    return getFilterDataModelSvs(getDefaultSvsResolver());
  }

  protected static FilterDataModelSvs getFilterDataModelSvs(BISvsResolver resolver)
  {
    return getFilterDataModelSvs((JBIPSConnection) null, resolver);
  }

  public static FilterDataModelSvs getFilterDataModelSvs(JBIPSConnection conn)
  {
    return getFilterDataModelSvs(conn, getSvsResolver());
  }

  // Uses the default service resolver
  public static FilterDataModelSvs getFilterDataModelSvsInternal(JBIPSConnection conn)
  {
    return getFilterDataModelSvs(conn, getDefaultSvsResolver());
  }

  protected static FilterDataModelSvs getFilterDataModelSvs(JBIPSConnection conn,
                                                            BISvsResolver resolver)
  {
    FilterDataModelSvs filterDataModelSvs = null;
    try
    {
      filterDataModelSvs = (FilterDataModelSvs) getService(FILTERDATAMODEL, "-1", conn, null,
                                                           null, null, null, resolver);
    }
    catch (BISvsException e)
    {
      logger.severe(e.getMessage());
    }
    return filterDataModelSvs;
  }

  public static SecuritySvs getSecuritySvs()
  {
    return getSecuritySvs(getSvsResolver());
  }

  // Uses the default service resolver
  public static SecuritySvs getSecuritySvsInternal()
  {
    return getSecuritySvs(getDefaultSvsResolver());
  }

  protected static SecuritySvs getSecuritySvs(BISvsResolver resolver)
  {
    return getSecuritySvs((JBIPSConnection) null, resolver);
  }

  public static SecuritySvs getSecuritySvs(JBIPSConnection conn)
  {
    return getSecuritySvs(conn, getSvsResolver());
  }

  // Uses the default service resolver
  public static SecuritySvs getSecuritySvsInternal(JBIPSConnection conn)
  {
    return getSecuritySvs(conn, getDefaultSvsResolver());
  }

  protected static SecuritySvs getSecuritySvs(JBIPSConnection conn, BISvsResolver resolver)
  {
    SecuritySvs securitySvs = null;
    try
    {
      securitySvs = (SecuritySvs) getService(SECURITY, "-1", conn, null, null, null, null,
                                             resolver);
    }
    catch (BISvsException e)
    {
      logger.severe(e.getMessage());
    }
    return securitySvs;
  }

  // V2 API -------------------
  public static SecuritySvsV2 getSecuritySvsV2()
  {
    // Resolves SECURITY_V2, a separate registration from SECURITY, so the two security getter
    // families can return different implementations.
    return getSecuritySvsV2(getSvsResolver());
  }

  // Uses the default service resolver
  public static SecuritySvsV2 getSecuritySvsInternalV2()
  {
    return getSecuritySvsV2(getDefaultSvsResolver());
  }

  protected static SecuritySvsV2 getSecuritySvsV2(BISvsResolver resolver)
  {
    return getSecuritySvsV2((JBIPSConnection) null, resolver);
  }

  public static SecuritySvsV2 getSecuritySvsV2(JBIPSConnection conn)
  {
    return getSecuritySvsV2(conn, getSvsResolver());
  }

  // Uses the default service resolver
  public static SecuritySvsV2 getSecuritySvsInternalV2(JBIPSConnection conn)
  {
    return getSecuritySvsV2(conn, getDefaultSvsResolver());
  }

  protected static SecuritySvsV2 getSecuritySvsV2(JBIPSConnection conn, BISvsResolver resolver)
  {
    SecuritySvsV2 securitySvs = null;
    try
    {
      securitySvs = (SecuritySvsV2) getService(SECURITY_V2, "-1", conn, null, null, null, null,
                                               resolver);
    }
    catch (BISvsException e)
    {
      logger.severe(e.getMessage());
    }
    return securitySvs;
  }

  // --------------------------------

  public static InteractionSvs getInteractionSvs()
  {
    return getInteractionSvs(getSvsResolver());
  }

  // Uses the default service resolver
  public static InteractionSvs getInteractionSvsInternal()
  {
    return getInteractionSvs(getDefaultSvsResolver());
  }

  protected static InteractionSvs getInteractionSvs(BISvsResolver resolver)
  {
    return getInteractionSvs((JBIPSConnection) null, resolver);
  }

  public static InteractionSvs getInteractionSvs(JBIPSConnection conn)
  {
    return getInteractionSvs(conn, getSvsResolver());
  }

  // Uses the default service resolver
  public static InteractionSvs getInteractionSvsInternal(JBIPSConnection conn)
  {
    return getInteractionSvs(conn, getDefaultSvsResolver());
  }

  protected static InteractionSvs getInteractionSvs(JBIPSConnection conn, BISvsResolver resolver)
  {
    InteractionSvs interactionSvs = null;
    try
    {
      interactionSvs = (InteractionSvs) getService(INTERACTION, "-1", conn, null, null, null, null,
                                                   resolver);
    }
    catch (BISvsException e)
    {
      logger.severe(e.getMessage());
    }
    return interactionSvs;
  }

  /**
   * This service has only two getters, with no Internal or resolver form, and the no-argument one
   * passes a null connection.
   */
  public static ViewSuggestSvs getViewSuggestSvs()
  {
    return getViewSuggestSvs((JBIPSConnection) null);
  }

  public static ViewSuggestSvs getViewSuggestSvs(JBIPSConnection conn)
  {
    ViewSuggestSvs viewSuggestSvs = null;
    try
    {
      // Calls the getService overload that takes no resolver, unlike every other getter in this
      // class.
      viewSuggestSvs = (ViewSuggestSvs) getService(VIEWSUGGEST, "-1", conn, null, null, null, null);
    }
    catch (BISvsException e)
    {
      logger.severe(e.getMessage());
    }
    return viewSuggestSvs;
  }

  // ------------------------------------------------------------------------

  public static String getAnalyticsURL()
  {
    // Reads the base URL from request scope and drops its last path segment, so "/ctx/app/page"
    // becomes "/ctx/app". It returns null when no base URL is stored or it has no slash, and an
    // empty string when the only slash is the first character.
    String baseURL = (String) getContextSvs().getValue("nanserver.fwk.baseURL", Scope.REQUEST);
    if (baseURL != null)
    {
      int idx = baseURL.lastIndexOf("/");
      if (idx != -1)
      {
        return baseURL.substring(0, idx);
      }
    }
    return null;
  }

  public static String getUnprotectedAnalyticsURL()
  {
    // A null or empty analytics URL gives null; this also covers the empty string the method above
    // can return.
    String url = getAnalyticsURL();
    if (url == null || url.length() < 1)
      return null;
    // The scan runs from the end toward the first character looking for a letter or digit, and
    // lastIndex becomes the length of the prefix ending there. For "/ctx/app_/" the last letter is
    // the p at index 7, so lastIndex is 8 and the URL is cut to "/ctx/app".
    int lastIndex = -1; // index just past the last alphanumeric char
    // Strip off any trailing non-alphanumeric characters
    for (int i = url.length() - 1; i >= 0; i--)
    {
      if (Character.isLetterOrDigit(url.charAt(i)))
      {
        lastIndex = i + 1;
        break;
      }
    }
    // A URL with no letter or digit at all yields null.
    if (lastIndex == -1)
      return null;
    // When the URL already ends in a letter or digit, lastIndex equals its length and no substring
    // is taken.
    if (lastIndex < url.length())
    {
      url = url.substring(0, lastIndex);
    }
    // The suffix is added only once: "/ctx/app" becomes "/ctx/app-ws", while "/ctx/app-ws" is
    // returned as is.
    if (!url.endsWith("-ws"))
    {
      url = url + "-ws";
    }
    return url;
  }

}
