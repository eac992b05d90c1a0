/*
 * Declares a single no-argument compose step that reports failure through BISvsException.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart;

import oracle.bi.nanserver.fwk.exception.BISvsException;

/**
 * Composer Interface
 */
public interface Composer
{
  void compose() throws BISvsException;
}
