package oracle.bi.nanserver.fwk.service;

/**
 * The marker interface that every service interface extends.
 */
public interface BISvs
{
}
