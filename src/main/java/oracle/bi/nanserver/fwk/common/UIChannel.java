package oracle.bi.nanserver.fwk.common;

/**
 * The kind of user interface a request comes from; it picks the view generation service.
 */
public enum UIChannel
{
    /**
     * Inserting a constant before an existing one changes that constant's ordinal.
     */
    FLASH, DHTML
}
