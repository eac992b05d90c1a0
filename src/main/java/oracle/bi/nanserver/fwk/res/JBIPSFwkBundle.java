/*
 * Supplies the framework's message texts in the locale that the context service reports for the
 * current user's localisation, and caches one ResourceBundle per locale in a static map guarded by
 * synchronizing on it. get, res and format all resolve through getBundle; format then fills
 * MessageFormat placeholders such as {0} from its arguments. The contents table is this class's
 * ListResourceBundle data, so it also serves as the base bundle that ResourceBundle.getBundle
 * falls back to for locales without a variant.
 */
package oracle.bi.nanserver.fwk.res;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvsManagerBase;

/**
 * Resource bundle for the framework's user-visible messages, looked up in the current user's
 * locale. Localized variants would be named JBIPSFwkBundle_<locale> in this package.
 */
public class JBIPSFwkBundle extends ListResourceBundle
{
  private static Map<Locale, ResourceBundle> bundles = new HashMap<Locale, ResourceBundle>();

  public final static ResourceBundle getBundle()
  {
    try
    {
      Locale curUserLocaleL10N = BISvsManagerBase.getContextSvs().getCurUserLocaleL10N();
      ResourceBundle bundle;
      synchronized (bundles)
      {
        bundle = bundles.get(curUserLocaleL10N);
      }
      // The lookup and the load take separate locks, so two threads that miss together may both
      // load; the later put replaces the earlier with a bundle for the same locale.
      if (bundle == null)
      {
        bundle = ResourceBundle.getBundle(JBIPSFwkBundle.class.getName(), curUserLocaleL10N);
        synchronized (bundles)
        {
          bundles.put(curUserLocaleL10N, bundle);
        }
      }
      return bundle;
    }
    catch (BISvsException be)
    {
      // A failure to get the locale surfaces as an unchecked RuntimeException, which
      // FwkMessage.getCodeMessage catches, returning its bare key instead.
      throw new RuntimeException(be);
    }
  }

  public static String get(String key)
  {
    // ResourceBundle.getString throws MissingResourceException for a key absent from both the
    // variant and the base table.
    return getBundle().getString(key);
  }

  public static String res(String id)
  {
    return get(id);
  }

  public static String format(String id, Object... args)
  {
    // For example, format("SVS_INVALID_IMPL", "a.B", "c.D") gives "Invalid implementation c.D for
    // service a.B".
    return MessageFormat.format(get(id), args);
  }

  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = {
    { "INVALID_VALUE", "Invalid value: {0}" },
    { "INVALID_CONNECTION_CONFIG", "Invalid connection configuration: {0}" },
    { "CONNECTION_FAILED_TO", "Connection failed to {0}" },
    { "INVALID_CONNECTION_ID", "Invalid connection id: {0}" },
    { "SVS_NOT_FOUND", "Service not found: {0}" },
    { "SVS_INVALID_IMPL", "Invalid implementation {1} for service {0}" },
    { "SVS_NOT_REMOTABLE", "Not remotable: {0}" },
    { "SVS_NO_OPERATION", "Service {0} has no operation {1} taking {2} argument(s)" },
    { "NO_SESSION", "No session: not logged on" },
    { "OBI_FWK_ERROR", "Framework error" },
    { "OBI_CONNECTION_FAILED", "Connection failed" },
    { "OBI_CONNECTION_TIMEDOUT", "Connection timed out" },
    { "OBI_NO_SESSION", "Not logged on" },
    { "OBI_SVS_NOT_FOUND", "Service not found" },
    { "OBI_SVS_INVALID_IMPL", "Invalid service implementation" },
    { "OBI_REMOTING_SVS_NOT_REMOTABLE", "Service or operation is not remotable" },
    { "OBI_REMOTING_SVS_NO_OPERATION", "No such service operation" },
    { "OBI_REMOTING_SVS_OUTDATED_CLIENT_VERSION", "Outdated client version" }
  };
}
