package oracle.bi.nanserver.fwk.context;

/**
 * Where a context value lives. REQUEST_OR_USER_SESSION is a lookup that tries the request first,
 * then the user session.
 */
public enum Scope
{
  REQUEST,
  USER_SESSION,
  REQUEST_OR_USER_SESSION,
  /**
   * SYSTEM lookups fall back to the config properties.
   */
  SYSTEM
}
