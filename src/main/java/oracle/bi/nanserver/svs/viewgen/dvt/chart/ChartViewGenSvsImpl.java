/*
 * Renders a chart view by picking a processor from the view definition's type and handing it the
 * caller's options. generateView casts the view and options to their chart types, unwraps a
 * DVTChartDataModel to its cube model, and optionally dumps the view XML to a test file. It then
 * builds a GaugeChartProcessor, MicroChartProcessor or DVTChartProcessor and has it write the
 * chart to the output stream. Every exception, including failed casts and file errors, is passed
 * to BISvsException.throwException.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart;

import java.io.BufferedWriter;
import java.io.FileWriter;

import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.DataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.DVTChartDataModel;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.View;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.GaugeViewDefn;
import oracle.bi.nanserver.svs.saw.rpc.datamodel.DVTTestCaseDumpInputStream;
import oracle.bi.nanserver.svs.viewgen.ViewGenSvsImpl;
import oracle.bi.nanserver.svs.viewgen.ViewGenSvsOpts;

/**
 * Chart View Generation Service implementation.
 */
@Service(ChartViewGenSvs.class)
public class ChartViewGenSvsImpl extends ViewGenSvsImpl
  implements ChartViewGenSvs
{  
  
    /**
     * Generate view given metadata, data, and viewgen settings.
     * @param view metadata object.
     * @param dataModel data stream or structure.
     * @param optArg viewgen options.
     * @return true on success, false on failure
     */
    @Override
    public boolean generateView(View view, DataModel dataModel, ViewGenSvsOpts optArg) throws BISvsException
    {       
        try
        {
            // Both casts throw ClassCastException for non-chart views or options, which lands in
            // the catch below like any other failure.
            BaseGraphViewDefn defn = (BaseGraphViewDefn)view;
            ChartViewGenSvsOpts opts = (ChartViewGenSvsOpts)optArg;
            CubeDataModel model;

            // A DVTChartDataModel is unwrapped to its cube model; any other model must already be
            // a CubeDataModel or the cast fails.
            if (dataModel instanceof DVTChartDataModel)
                model = ((DVTChartDataModel) dataModel).getCubeDataModel();
            else
                model = (CubeDataModel) dataModel;

            if (DVTTestCaseDumpInputStream.isDumpRequested())
            {
              BufferedWriter out = null;
              try
              {
                // Writes the raw view XML to the dump path for view.xml; an IOException here
                // aborts generation through the outer catch.
                out = new BufferedWriter(new FileWriter(DVTTestCaseDumpInputStream.getDumpFilePathName("view.xml")));
                out.write(defn.getViewXMLStr());
              }
              finally
              {
                // Closing in finally releases the file even when write throws.
                if (out != null)
                  out.close();
              }
            }

            MetadataObjDefn.Type type = defn.getType();
            ChartProcessorBase proc = null;

            if (type == MetadataObjDefn.Type.DVT_GAUGE_VIEW)
            { 
                // Gauges get no time-series message and no waterfall strings; only the default
                // processor below receives waterfallStrings.
                proc = new GaugeChartProcessor((GaugeViewDefn)defn, model,
                  opts.chartClientID, opts.chartState, opts.chartEvent, opts.chartMode, opts.bCompressXMLData, opts.bMobileContext,
                  opts.bTestAutomation, opts.sliderTicks, opts.locale, opts.skinXML,
                  opts.errorMessageOne, opts.errorMessageTwo, opts.errorMessageThree, opts.exportType);
            }
            else if (type == MetadataObjDefn.Type.DVT_MICRO_CHART_VIEW)
            {
              proc = new MicroChartProcessor(defn, model,
                opts.chartClientID, opts.chartState, opts.chartEvent, opts.chartMode,
                opts.bCompressXMLData, opts.bMobileContext, opts.bTestAutomation, opts.sliderTicks, opts.locale, opts.skinXML,
                opts.errorMessageOne, opts.errorMessageTwo, opts.errorMessageThree, opts.errorMessageTimeSeriesIncompatibleData, opts.exportType);
            }
            else
            {
              // Every type other than gauge and micro chart falls through to the general DVT
              // processor.
              proc = new DVTChartProcessor(defn, model,
                opts.chartClientID, opts.chartState, opts.chartEvent, opts.chartMode,
                opts.bCompressXMLData, opts.bMobileContext, opts.bTestAutomation, opts.sliderTicks, opts.locale, opts.skinXML, 
                opts.errorMessageOne, opts.errorMessageTwo, opts.errorMessageThree, opts.errorMessageTimeSeriesIncompatibleData, opts.waterfallStrings, opts.exportType);
            }

            // Set after construction and before generateChart, which writes in opts.outputForm to
            // opts.ostream.
            proc.setLocaleBasedScaleAbbreviation(opts.bLocaleBasedScaleAbbreviation);
            proc.generateChart(opts.outputForm, opts.ostream);

            return true;
        }
        catch(Exception e)
        {
            BISvsException.throwException(e, logger);
            // Reached only if throwException returns instead of throwing.
            return false;
        } 
    }
}
