package oracle.bi.nanserver.svs.metadata.filtercontrol;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.svs.metadata.text.NoResultViewDefn;

/**
 * The filter-control canvas of a report (saw:canvas), registered in
 * META-INF/bi-metadata-object-registration.xml. Like the plainest views it keeps only the view
 * attributes; its own class lets the canvas signature be written back for it alone.
 */
@ClientModel
public class CanvasViewDefn extends NoResultViewDefn
{
}
