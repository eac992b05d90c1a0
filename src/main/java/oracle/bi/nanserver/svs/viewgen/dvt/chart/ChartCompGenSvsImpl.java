/*
 * Generates a chart by casting the view and options to chart types, resolving a cube data model,
 * and passing them to a DVT component generator that writes to the options' stream.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart;

import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.DataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.DVTChartDataModel;
import oracle.bi.nanserver.svs.metadata.View;
import oracle.bi.nanserver.svs.metadata.chart.ChartViewDefn;
import oracle.bi.nanserver.svs.viewgen.ViewGenSvsImpl;
import oracle.bi.nanserver.svs.viewgen.ViewGenSvsOpts;

@Service(ChartCompGenSvs.class)
public class ChartCompGenSvsImpl extends ViewGenSvsImpl implements ChartCompGenSvs
{
    @Override
    public boolean generateView(View view, DataModel dm, ViewGenSvsOpts opts)
    throws BISvsException
    {
        try
        {
            ChartCompGenSvsOpts co = (ChartCompGenSvsOpts)opts;
            ChartViewDefn viewDefn = (ChartViewDefn) view;
            CubeDataModel cdm;

            // A DVT chart data model wraps a cube model; any other model must itself be a cube
            // model.
            if (dm instanceof DVTChartDataModel) {
                cdm = ((DVTChartDataModel)dm).getCubeDataModel();
            }
            else {
                cdm = (CubeDataModel)dm;
            }

            // generate using DVTComponentGenerator
            new DVTComponentGenerator(co, viewDefn, cdm).generateChart(co.outputForm, co.ostream);
            return true;
        }
        catch (Exception e)
        {
            // Cast and generation failures all land here; false is returned only if throwException
            // returns.
            BISvsException.throwException(e, logger);
            return false;
        }
    }
}
