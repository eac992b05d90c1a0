/*
 * Abstract base for series formatters. It keeps the cube data model and the data-model adapter
 * given at construction in protected fields for subclasses, which implement apply for one
 * series-format group and rule.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter;

import java.awt.Color;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;

public abstract class BaseSeriesFormatter
{

    /**
     * Base holder for visual properties; it carries only a color.
     */
    public static class VisualPropertySetBase
    {
        public Color color;
    }

    protected CubeDataModel               m_cubeDataModel;
    protected BaseDVTCubeDataModelAdapter m_dataSource;


    public BaseSeriesFormatter(CubeDataModel cubeDataModel, BaseDVTCubeDataModelAdapter dataSource)
    {
        m_cubeDataModel = cubeDataModel;
        m_dataSource = dataSource;
    }


    public abstract boolean apply(ChartFormatSpec.SeriesFormat.SeriesFormatGroup group,
                                  ChartFormatSpec.SeriesFormat.SeriesFormatRule rule)
        throws BISvsException;

}
