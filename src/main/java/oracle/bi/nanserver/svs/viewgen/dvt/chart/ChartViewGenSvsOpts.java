/*
 * Holds the chart-specific options read by ChartViewGenSvsImpl, each a public field with a
 * non-null default so a caller sets only what it needs.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart;

import oracle.bi.nanserver.svs.viewgen.ViewGenSvsOpts;

/**
 * Container object for modifiable parameters provided to ChartViewGenSvs.
 */
public class ChartViewGenSvsOpts extends ViewGenSvsOpts
{
    /**
     * Wraps the client ID string; the default instance in chartClientID holds an empty string.
     */
    public static class ChartClientID {
        private String m_id;

        public ChartClientID(String value) {
            m_id = value;
        }

        public String getId() {
            return m_id;
        }
    }

    public String chartEvent = "";
    public String chartState = "";
    public ChartClientID chartClientID = new ChartClientID(""); 
    /**
     * Defaults to -1 and is passed unchanged to every processor.
     */
    public int sliderTicks=-1;
    public String chartMode = "online";

    public boolean bCompressXMLData=false;
    public boolean bMobileContext=false;
    public boolean bTestAutomation=false;
    public String locale="";

    public String errorMessageOne="";
    public String errorMessageTwo="";
    public String errorMessageThree="";
    public String errorMessageTimeSeriesIncompatibleData="";

    /**
     * Eight empty strings by default; handed only to DVTChartProcessor.
     */
    public String waterfallStrings[] = {"", "", "", "", "", "", "", ""};

	/**
	 * Wraps a skin path string, read back through getPath.
	 */
	public static class ChartSkinXML {
        private String m_path;

        public ChartSkinXML(String value) {
            m_path = value;
        }

        public String getPath() {
            return m_path;
        }
    }

    public ChartSkinXML skinXML = new ChartSkinXML(""); 

    
    public String exportType = "";
    public boolean bLocaleBasedScaleAbbreviation = false;
}
