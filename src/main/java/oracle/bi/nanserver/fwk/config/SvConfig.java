package oracle.bi.nanserver.fwk.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The configuration of one service: its current version and the implementation class of each
 * version.
 */
public class SvConfig
{
  /** The version callers pass to mean the current one. */
  public static final String CURRENT_VERSION = "-1";

  private final String name;
  private final String curVersion;
  /**
   * Entries are keyed by version string, and a second class for the same version replaces the
   * first.
   */
  private final Map<String, String> implClassNames = new LinkedHashMap<String, String>();

  public SvConfig(String name, String curVersion)
  {
    this.name = name;
    this.curVersion = curVersion;
  }

  public String getName()
  {
    return name;
  }

  public String getCurVersion()
  {
    return curVersion;
  }

  public void addImplClassName(String version, String implClassName)
  {
    implClassNames.put(version, implClassName);
  }

  /**
   * The implementation class of the given version; null or "-1" mean the current version. An
   * unknown version gives null.
   */
  public String getImplClassName(String version)
  {
    // Only the exact string "-1" means the current version. "-1.0" is looked up as a literal
    // version.
    if (version == null || CURRENT_VERSION.equals(version))
    {
      // A curVersion that has no matching implementation entry also gives null.
      version = curVersion;
    }
    return implClassNames.get(version);
  }
}
