/*
 * Carries the output form, XML unless set, and the destination stream that view generators write
 * to.
 */
package oracle.bi.nanserver.svs.viewgen;

import java.io.OutputStream;

import oracle.bi.nanserver.fwk.common.OutputForm;
import oracle.bi.nanserver.fwk.service.SvsOpts;

/**
 * Opts for Svs's that generate views.
 * 
 *
 */
public class ViewGenSvsOpts extends SvsOpts
{
    public OutputForm outputForm = OutputForm.XML;

    public OutputStream ostream = null;
}
