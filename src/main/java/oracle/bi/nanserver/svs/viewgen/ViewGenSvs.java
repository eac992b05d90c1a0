package oracle.bi.nanserver.svs.viewgen;

import java.util.UUID;

import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.svs.datamodel.DataModel;
import oracle.bi.nanserver.svs.metadata.View;
import oracle.bi.nanserver.svs.metadata.ViewContainerDefn;
import oracle.bi.nanserver.svs.metadata.ViewDefn;

/**
 * Abstracts the generation of a DVT (ADF DVT) View.
 *
 */
@Service
@Remotable(false)
public interface ViewGenSvs extends BISvs
{
    /**
     * Returns a long whose meaning the interface does not define; the base implementation always
     * returns 0 for every genView overload.
     */
    public long genView(ViewContainerDefn viewDefn) throws BISvsException;

    /**
     * Same contract as the other genView overloads, keyed by the View definition's UUID.
     */
    public long genView(UUID viewDefnUuid) throws BISvsException;

    /**
     * Same contract as the other genView overloads, keyed by a View definition id string.
     */
    public long genView(String viewDefnId) throws BISvsException;

    /**
     * Same contract as the other genView overloads, with the View looked up inside the given
     * Report.
     */
    public long genView(String reportDefnId, String viewDefnId) throws BISvsException;

    /**
     * Same contract as the other genView overloads, pairing a definition UUID with a data UUID.
     */
    public long genView(UUID viewDefnUuid, UUID viewDataUuid) throws BISvsException;

    /**
     * Same contract as the other genView overloads, taking the definition and data objects
     * directly.
     */
    public long genView(ViewContainerDefn viewDefn, ViewDefn viewData) throws BISvsException;

    /**
     * Generate the named View of the Report identified by <code>reportDefnId</code>.
     *
     * @param reportDefnId an id that identifies the Report definition
     * @param viewDefnId the name of the View within the Report
     * @param opts opts such as <code>OutputForm</code> and <code>OutputStream</code>
     * @return <code>true</code> on success
     * @throws BISvsException
     */
    public boolean generateView(String reportDefnId, String viewDefnId, ViewGenSvsOpts opts) throws BISvsException;

    /**
     * Generate the View defined by <code>viewDefn</code> and overlayable onto <code>viewData</code>.
     *
     * @param viewDefn the View definition
     * @param viewData the View data
     * @param opts opts such as <code>OutputForm</code> and <code>OutputStream</code>
     * @return <code>true</code> on success
     * @throws BISvsException
     */
    public boolean generateView(View viewDefn, DataModel viewData, ViewGenSvsOpts opts) throws BISvsException;

    /**
     * Compute the View's geometry (no rendering is performed).
     *
     * @param viewDefn the View definition
     * @param viewData the View data
     * @param opts opts such as <code>OutputForm</code>
     * @return the ViewGeometry that is the result of the compution
     * @throws BISvsException
     */
    public ViewGeometry computeGeometry(View viewDefn, DataModel viewData, ViewGenSvsOpts opts) throws BISvsException;

    /**
     * Render the geometry.
     *
     * @param geometry pre-computed View geometry
     * @param opts opts such as <code>OutputForm</code>
     * @throws BISvsException
     */
    public boolean renderGeometry(ViewGeometry geometry, ViewGenSvsOpts opts) throws BISvsException;

    /**
     * Render the geometry as XML.
     *
     * @param geometry pre-computed View geometry
     * @param opts opts such as <code>OutputForm</code>
     * @throws BISvsException
     */
    public boolean renderXML(ViewGeometry geometry, ViewGenSvsOpts opts) throws BISvsException;

    /**
     * Render the geometry as PNG.
     *
     * @param geometry pre-computed View geometry
     * @param opts opts such as <code>OutputForm</code>
     * @throws BISvsException
     */
    public boolean renderPNG(ViewGeometry geometry, ViewGenSvsOpts opts) throws BISvsException;

    /**
     * Render the geometry as SVG.
     *
     * @param geometry pre-computed View geometry
     * @param opts opts such as <code>OutputForm</code>
     * @throws BISvsException
     */
    public boolean renderSVG(ViewGeometry geometry, ViewGenSvsOpts opts) throws BISvsException;
}
