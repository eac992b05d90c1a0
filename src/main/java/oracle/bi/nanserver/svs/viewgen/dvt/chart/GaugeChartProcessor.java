/*
 * Renders gauges from a cube data model and a gauge view definition into PNG, SWF, SVG or XML
 * through one CommonGauge. Each generate method runs _setupChart, which restores saved gauge
 * state, applies display and format settings and sizes the canvas, then resolves titles and calls
 * _setGridData, which turns gauge ranges into minimum, maximum and threshold rows, validates them
 * and hands a GridData grid to the gauge. For XML, a fit check against a 3000 limit runs first and
 * each section slice is exported. Fields set along the way feed generateCanvasSize,
 * generateChartState and getPNGImageMapEnumeration, so those follow a generate call.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import org.json.JSONException;
import org.json.JSONObject;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.CubeDataModelBuilder;
import oracle.bi.nanserver.svs.datamodel.Edge;
import oracle.bi.nanserver.svs.datamodel.Layer;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay.ChartSubType;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.Abbreviation;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.ColorRange;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.DataLabels.DataLabelsDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.RangeValues;
import oracle.bi.nanserver.svs.metadata.chart.ChartSelections;
import oracle.bi.nanserver.svs.metadata.chart.ChartStyle;
import oracle.bi.nanserver.svs.metadata.chart.ChartStyle.ChartEffect;
import oracle.bi.nanserver.svs.metadata.chart.ChartTitle;
import oracle.bi.nanserver.svs.metadata.chart.GaugeFormatSpec;
import oracle.bi.nanserver.svs.metadata.chart.GaugeFormatSpec.GaugeCanvasFormat;
import oracle.bi.nanserver.svs.metadata.chart.GaugeFormatSpec.GaugeDescription;
import oracle.bi.nanserver.svs.metadata.chart.GaugeFormatSpec.GaugeDescription.CustomGaugeFormat;
import oracle.bi.nanserver.svs.metadata.chart.GaugeFormatSpec.GaugeDescription.GaugePointer;
import oracle.bi.nanserver.svs.metadata.chart.GaugeFormatSpec.GaugeDescription.GaugePointer.NeedleStyle;
import oracle.bi.nanserver.svs.metadata.chart.GaugeFormatSpec.GaugeDescription.GaugePointer.PointerFormat;
import oracle.bi.nanserver.svs.metadata.chart.GaugeFormatSpec.GaugeDescription.GaugeScale;
import oracle.bi.nanserver.svs.metadata.chart.GaugeFormatSpec.GaugeDescription.GaugeScale.LabelsDisplay;
import oracle.bi.nanserver.svs.metadata.chart.GaugeFormatSpec.GaugeDescription.GaugeSize;
import oracle.bi.nanserver.svs.metadata.chart.GaugeViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.SimpleChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.chart.format.DefaultNumberFormat;
import oracle.bi.nanserver.svs.metadata.chart.format.SimpleNumericFormatBase;
import oracle.bi.nanserver.svs.metadata.format.Border;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.CurrencyFormat;
import oracle.bi.nanserver.svs.metadata.format.DataFormat;
import oracle.bi.nanserver.svs.metadata.format.NumberFormat;
import oracle.bi.nanserver.svs.metadata.format.PercentFormat;
import oracle.bi.nanserver.svs.metadata.format.TextFormat;
import oracle.bi.nanserver.svs.metadata.format.Title;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.model.PropertySpec;
import oracle.bi.nanserver.svs.model.expression.NumericExpression;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.support.tooltips.GaugeTooltipCallback;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.gauge.BaseText;
import oracle.dss.gauge.BottomLabel;
import oracle.dss.gauge.CommonGauge;
import oracle.dss.gauge.GaugeFrame;
import oracle.dss.gauge.GaugeSetTitle;
import oracle.dss.gauge.Indicator;
import oracle.dss.gauge.LegendArea;
import oracle.dss.gauge.MetricLabel;
import oracle.dss.gauge.SFX;
import oracle.dss.gauge.Threshold;
import oracle.dss.gauge.TickLabel;
import oracle.dss.gauge.TickMark;
import oracle.dss.gauge.TopLabel;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;

/**
 * Several fields, such as _raiseError and _needleStyle, are only ever moved away from their
 * starting values. A result from one generate call therefore carries into any later call on the
 * same instance.
 */
public class GaugeChartProcessor extends ChartProcessorBase
{
	/**
	 * Upper bound applied to both the canvas width and the canvas height by the fit checks. A
	 * layout whose computed width or height, legend allowance included, goes above it is reshaped
	 * or reported in a gaugeError fragment. For HTML5 export every fit test passes regardless of
	 * size.
	 */
	private static final int CANVAS_WIDTH_HEIGHT_LIMIT = 3000;
	/**
	 * Lower bound that keeps the shrink loops in _checkGaugeSizeAndCanvasDimensionsXml and
	 * _getRecommendedGaugesPerRow running: a do-while repeats only while the gauge width is above
	 * 100. A 120-wide gauge is therefore tested at 120 and 110, and the loop leaves with the size
	 * at 100.
	 */
	private static final int FIT_CANVAS_MIN_GAUGE_WIDTH = 100;
	/**
	 * Companion bound named in the same do-while conditions. With both bounds at 100, a square
	 * gauge whose width has reached 100 ends those loops.
	 */
	private static final int FIT_CANVAS_MIN_GAUGE_HEIGHT = 100;
	/**
	 * Step by which both gauge width and height shrink on each pass of a shrink loop. A 120x120
	 * gauge becomes 110x110 and then 100x100, so it stays square.
	 */
	private static final int GAUGE_SIZE_CHANGE_DELTA = 10;
	
    // Define the default size for Gauge canvas size
    private static final int GAUGE_CANVAS_WIDTH                           = 640;
    /**
     * Restored by _setGridData when the data is unusable. It is also the floor for the canvas when
     * the gauge size is left at its default, so a single small gauge still gets a 640x330 canvas.
     */
    private static final int GAUGE_CANVAS_HEIGHT                          = 330;

    // Define constants used for sizing the individual gauges
    private static final int GAUGE_MIN_WIDTH                              = 120;
    /**
     * Starting gauge size handed to getOptimalGaugeSize when the description leaves the size at
     * DEFAULT. The XML fit loops shrink the gauge down from this size.
     */
    private static final int GAUGE_MIN_HEIGHT                             = 120;

    /**
     * Fill color for a gauge range whose own color is missing or empty. It goes through
     * hexStringToInt like the other range colors.
     */
    private static final String DEFAULT_COLOR                             = "#FF0000";

    // Number of gauges per row used when the canvas format does not specify one
    private static final int DEFAULT_GAUGES_PER_ROW                       = 3;

    /**
     * Shared with the inner GridData class. Most failures in the processing steps are logged here
     * at SEVERE instead of being thrown.
     */
    protected static Logger logger     = Logger.getLogger(GaugeChartProcessor.class.getName());
	
    // Store the display properties applied to the gauge(s)
    private int _gaugesPerRow 			 = DEFAULT_GAUGES_PER_ROW;
    /**
     * Canvas size written out by generateCanvasSize. The sizing steps recompute it, _setGridData
     * resets it to 640x330 when the data is rejected, and a section slider takes 10 off the
     * height, which generateCanvasSize adds back.
     */
    private int _canvasWidth             = GAUGE_CANVAS_WIDTH;
    private int _canvasHeight            = GAUGE_CANVAS_HEIGHT;

    /**
     * One RGB value per gauge range, in range order, filled by _getGaugeMinMaxThresholds.
     * _setGridData applies each one as the fill color of the threshold with the same index. It
     * stays null until a format spec with gauge ranges is found.
     */
    private int[] _thresholdsColors;

    /**
     * Custom scale bounds read from the gauge scale of the format spec that carries the ranges.
     * They replace the data minimum and the last range high only when _defaultScale is false.
     */
    private double              _minimum;
    private double              _maximum;

    /**
     * Accumulates one biDataState element per rendered section during generateXML.
     * generateChartState writes it ahead of the biGraphState block.
     */
    private String              _dataState;
    /**
     * Fragment that generateCanvasSize appends after the canvasSize element. It holds either a
     * gaugeInfo or gaugeError element from the XML fit check, or the getErrorMessage text when
     * _setGridData rejects data on the XML path; otherwise it stays null.
     */
    private String              _errorMessageXml;
    /**
     * Threshold text per range, parallel to _thresholdsColors. It is set to null when no range
     * produced a label, and _setGridData then leaves the threshold text untouched.
     */
    private String[]            _thresholdsColorsRangesName;

    // Object that holds the gauge and which is used to render the data requested
    private CommonGauge         _gauge;

    /**
     * Kept so the sizing step can widen the canvas by 20 percent for a side legend or make it 10
     * percent taller otherwise. It stays null when the format has no legend settings.
     */
    private ChartFormatSpec.LegendFormat.LegendPosition  _legendPosition;

    /**
     * Switched to FILL when any pointer uses the filled style. GridData then keeps only the
     * minimum and maximum extra rows for a dial and drops the threshold rows.
     */
    private GaugeFormatSpec.GaugeDescription.GaugePointer.NeedleStyle _needleStyle = NeedleStyle.NEEDLE;
    /**
     * Subtype from the chart display, DIAL until set. The tick, spindle and grid steps branch on
     * it and treat DEFAULT like DIAL.
     */
    private ChartSubType                                              _gaugeSubType = ChartSubType.DIAL;
    /**
     * Controls how tick labels and threshold labels show values. ACTUAL gives plain or abbreviated
     * numbers, NONE clears ticks, and DEFUALT or PERCENTAGE gives threshold labels as a share of
     * the scale.
     */
    private LabelsDisplay                                             _labelsDisplay = LabelsDisplay.DEFUALT;
    
    //Boolean flag for checking if there is error
    private boolean             _raiseError;
    /**
     * True when the range highs are out of order or the custom maximum is below them. It stops the
     * grid from being handed to the gauge and suppresses the image map and chart state.
     */
    private boolean				_isIrregularRange;
    
    /**
     * Result of the XML fit check, set only by generateXML. generateChartState and
     * generateChartSpecificProperties write nothing while it is false.
     */
    private boolean             _drawChart;

    // Boolean flag to specify if the scale is default
    private boolean             _defaultScale = true;
    /**
     * The view definition passed to the constructor. Its format is cast to GaugeFormatSpec in
     * several places, and _getMeasuresCount and _setupGaugeSizeAndCanvasDimensions read it
     * directly.
     */
    private GaugeViewDefn 		gaugeViewDefn = null;
    
	/**
	 * Hands every argument to ChartProcessorBase and creates an empty CommonGauge. Nothing is
	 * configured until one of the generate methods runs its setup.
	 */
	public GaugeChartProcessor(GaugeViewDefn viewDefn,
							   CubeDataModel cdm,
							   ChartViewGenSvsOpts.ChartClientID clientID,
							   String locale, String language, String region, 
							   boolean isExportToSWF, boolean isExportToHTML5, boolean isSlider, int sliderTicks, 
							   String sections,
							   ChartViewGenSvsOpts.ChartSkinXML skinXML,
							   String imagePath,
							   String dvcPath,
							   String dvcSvsLoc,
							   String absoluteURI) throws BISvsException
	{
		super(viewDefn, cdm, clientID, locale, language, region, isExportToSWF, isExportToHTML5, isSlider, sliderTicks, sections, skinXML, imagePath, dvcPath, dvcSvsLoc, absoluteURI);
		
        _gauge                  = new CommonGauge();
        // Starts empty so generateXML can append each section's data state to it.
        _dataState              = "";		
        gaugeViewDefn = viewDefn;
	}

    /**
     * Generate the PNG image of gauge(s) based on chart state.
     * @param oos OutputStream
     * @throws BISvsException
     */
    public void generatePNG(OutputStream oos)
        throws BISvsException
    {
        // With false the XML fit check is skipped and setup always runs. The gauge is then sized
        // by _setupGaugeSizeAndCanvasDimensions alone, and no gaugeInfo or gaugeError fragment is
        // produced.
        _setupChart(false);
		
		CubeDataModel cdm = getCubeModel();
		// Titles are resolved after setup, which has placed the section edge at slice 0, so token
		// titles use the first section's values.
		_processGaugeTitles(cdm, gaugeViewDefn);
        // Passing a null stream means a rejected grid (data error or irregular ranges) exports
        // nothing and records no error fragment. The method then returns without writing to oos.
        if (_setGridData(null, cdm))
        {
            // The writer callback is installed right before export so the XML writer is tied to
            // this view's chart client id.
            _setXMLWriterCallback();
            try 
            {
                // Any export failure, checked or runtime, reaches the caller wrapped in
                // BISvsException.
                _gauge.exportToPNGWithException(oos);
            }
            catch (Exception ex)
            {
				throw new BISvsException(ex);
            }
        }
    }

    /**
     * Get the imagemap Enumeration object.
     * @return Enumeration of imagemap
     */
    protected Enumeration<?> getPNGImageMapEnumeration() 
    {
    	// The image map is only offered when the ranges were regular. With irregular ranges
    	// _setGridData returned false and nothing was exported, so callers get null.
    	if (!_isIrregularRange)
    	{
    		return _gauge.getImagemapEnumeration(-1);
    	}
    	else
    		return null;
    }
    
    /**
     * Generate the SWF image of gauge(s) based on chart state.
     * @param oos OutputStream
     * @throws BISvsException
     */
    public void generateSWF(OutputStream oos)
        throws BISvsException
    {
        _setupChart(false);
		
		CubeDataModel cdm = getCubeModel();
		_processGaugeTitles(cdm, gaugeViewDefn);
		
        if (_setGridData(null, cdm))
        {
            _setXMLWriterCallback();

            try 
            {            	
            	// Uses the base class SWF export, sized to the gauge image size set during setup.
            	exportToSWFWithException(oos, -1, "UTF-8", _gauge.getImageSize().getWidth(), _gauge.getImageSize().getHeight());
            }
            catch (Exception ex)
            {
				throw new BISvsException(ex);
            }
        }
    }
    
    /**
     * Method to export Gauge in XML format. this will be used for SWF export
     * @param xos outputStream
     * @throws BISvsException
     */
    public void exportToXMLWithExceptionForExportingSWF(StringWriter xos) throws BISvsException
    {
        try 
        {
            // Serializes the gauge as it currently stands into the StringWriter for SWF export. It
            // runs no setup of its own, so it reflects whatever state the gauge has when called.
            _gauge.exportToXMLWithException(xos, -1, "UTF-8");
        }
        catch (Exception ex)
        {
			throw new BISvsException(ex);
        }
    }

    /**
     * Generate the SVG image of gauge(s) based on chart state.
     * @param oos OutputStream
     * @throws BISvsException
     */
    public void generateSVG(OutputStream oos) 
    	throws BISvsException
    {
        _setupChart(false);
		
		CubeDataModel cdm = getCubeModel();
		_processGaugeTitles(cdm, gaugeViewDefn);		

        // For BULB gauges the highlight and effect pair is set again here, after
        // _processChartDisplay chose it from the 3D effect. SVG output therefore always gets the
        // same pair, whatever effect was chosen.
        if ((!ChartUtils.isNull(gaugeViewDefn)) && 
        	(!ChartUtils.isNull(gaugeViewDefn.getChartDisplay())) &&
        	(gaugeViewDefn.getChartDisplay().getSubType() == ChartSubType.BULB))
        {
        	_gauge.setSpecularHighlight(1);
        	_gauge.setVisualEffects(0);
        }
        
        if (_setGridData(null, cdm))
        {
            _setXMLWriterCallback();

            try 
            {
                _gauge.exportToSVGWithException(oos, 1, "UTF-8");
            }
            catch (Exception ex)
            {
				throw new BISvsException(ex);
            }
        }
    }

    /**
     * Generate the gauge(s) in XML format
     * @param oos   OutputStream
     * @throws BISvsException
     */
    public void generateXML(OutputStream oos)
        throws BISvsException
    {
		// When the fit check fails, setup is skipped and nothing is exported. generateCanvasSize
		// later writes the stored canvas size and the gaugeError fragment.
		_drawChart = _setupChart(true);    	
		if (_drawChart)
		{
	        // Starts false and turns true once the first section is written. From then on each
	        // further section is preceded by the split marker here and by <ppr/> inside
	        // _exportGraphToXML.
	        boolean firstTime = false;
			CubeDataModel cdm = getCubeModel();
			
			// Number of sections rendered so far
			int validSection = 0;
	
			// The loop stops at the last section slice, or once the number of rendered sections
			// reaches the slider tick count, whichever comes first. Slices rejected by
			// shouldRenderSection do not count, so with 10 slices and 4 ticks the loop may pass
			// slice 4 while looking for four renderable sections.
			for (int i = 0; i<getSectionSlices() && validSection<getSliderTicks(); i++)
			{
				// The slice is set before titles so the title tokens resolve against this
				// section's data.
				cdm.setEdgeCurrentSlice(EdgeType.SECTION_EDGE, i);
				
				_processGaugeTitles(cdm, gaugeViewDefn);
				if (shouldRenderSection(cdm))
				{
					validSection++;
					if (firstTime)
					{
						// Separate every following section from the previous one by a marker
						writeToStream("~~~~~!splithere!~~~~~", oos);
					}
					// Each rendered section appends its own biDataState element, for example page
					// 0 then page 2 when slice 1 was skipped.
					_dataState += _exportGraphToXML(oos, i, firstTime);
					firstTime = true;
				}
			}
			
			// No section slices at all: render the first page
			if (getSectionSlices() == 0)
			{
				_processGaugeTitles(cdm, gaugeViewDefn);
				// With no section slices the loop above never runs. A single page 0 is exported,
				// and _dataState is replaced rather than appended.
				_dataState = _exportGraphToXML(oos, 0, false);
			}
		}
    }
	
    /**
     * Builds the gauge input for the current section in a fixed order: ranges, then the
     * irregularity check, then the grid. If grid construction or the minimum scan failed, or the
     * ranges are irregular, the canvas falls back to its default size and false tells the caller
     * to export nothing. An exception thrown inside is logged and the method still returns true.
     */
    private boolean _setGridData(OutputStream oos, CubeDataModel cdm)
    	throws BISvsException
    {
        try 
        {
            Double[] minMaxThresholds = _getGaugeMinMaxThresholds(cdm);
            
            // The check reads _raiseError, which _getMinDataPoint may already have set while the
            // thresholds were computed. Only when no error is pending does it also compare the
            // custom maximum.
            _isIrregularRange = _checkForIrregularThresholds(cdm, minMaxThresholds); 
            
            // GridData construction sets _raiseError on its own failure, so the test below sees
            // errors from both steps.
            GridData gridData = _getGridData(cdm, minMaxThresholds);
            
            if (_raiseError || _isIrregularRange)
            {
                // Reset the canvas to its default size
                _canvasWidth = GAUGE_CANVAS_WIDTH;
                _canvasHeight = GAUGE_CANVAS_HEIGHT;
                
                // Only the XML path passes a stream. The image paths pass null and so leave no
                // error fragment behind.
                if (!ChartUtils.isNull(oos))
                {
                	_errorMessageXml = getErrorMessage();
                }
                
                return false;
            }
            
            // The four arrays share one layout: spec i, column label i and data row i describe the
            // same series, and each data row has one entry per gauge.
            _gauge.setGridData( gridData.getSpecList(),
                                gridData.getColLabels(),
                                gridData.getRowLabels(),
                                gridData.getData() );
            
            Threshold threshold = _gauge.getThreshold();
            
            // Colors and names are indexed by range, so threshold i gets the color and text of the
            // i-th gauge range. When present, the names array has the same length as the colors.
            if (!ChartUtils.isNull(_thresholdsColors))
            {
                for (int i = 0; i < _thresholdsColors.length; i++)
                {
                    threshold.setFillColor(i, new Color(_thresholdsColors[i]));
                    
                    if (!ChartUtils.isNull(_thresholdsColorsRangesName))
                    {
                        threshold.setText(i, _thresholdsColorsRangesName[i]);
                    }
                }
            }            
        }
        catch(Exception ex)
        {
            logger.log( Level.SEVERE, "_setGridData : " + ex.toString() );
        }
        return true;
    }
    
    /**
     * Writes one section. It rebuilds the grid for currentSection, restores this page's data state
     * from the client state, replays a pending client event meant for this page, and exports the
     * gauge XML. It returns this page's biDataState element, such as <biDataState page="2"> plus
     * content and the closing tag. generateXML appends that element to _dataState even when
     * nothing was exported.
     */
    private String _exportGraphToXML(OutputStream oos, int currentSection, boolean firstTime)
    	throws BISvsException
    {
    	try
    	{
            String interactivityContext = getChartEvent();
            String interactivityState = getChartState();
            CubeDataModel cdm = getCubeModel();
            // The slice is set again because _setGridData reads data at the current section slice.
            cdm.setEdgeCurrentSlice(EdgeType.SECTION_EDGE, currentSection);

            String biDataStateStart = "<biDataState page=\""+currentSection+"\">";
            String biDataStateEnd = "</biDataState>";
            
            if (_setGridData(oos, cdm))
            {
                _setXMLWriterCallback();
                
                // Set new states
                int stateBegin = interactivityState.indexOf(biDataStateStart);
                int stateEnd = interactivityState.indexOf(biDataStateEnd, stateBegin);
                if ((stateBegin >= 0) && (stateEnd >= 0))
                {
                    _setDataState(interactivityState.substring(stateBegin+biDataStateStart.length(), stateEnd));
                }
                
                // Events are processed only when a non-empty interaction context was sent.
                // decodeAndProcessEvent then checks the page itself.
                if ((!ChartUtils.isNull(interactivityContext)) && (interactivityContext.length()>0) )
                {
                	decodeAndProcessEvent(interactivityContext, currentSection);
                }
                
                if (firstTime)
                {
                	// Every section after the first is preceded by <ppr/>, in addition to the
                	// split marker written by generateXML.
                	writeToStream("<ppr/>",oos);
                }
                
                exportToXML(oos);
            }
            
        	return biDataStateStart + _getDataState() + biDataStateEnd;
    	}
    	catch (Exception ex)
    	{
    		// Any failure, including runtime ones, is rethrown wrapped in BISvsException.
    		throw new BISvsException(ex);
    	}
    }
    
    /**
     * Method to export Gauge in XML format
     * @param oos outputStream
     */
    protected void exportToXML(OutputStream oos)
    {
        // Export errors are logged and not rethrown, so the caller carries on as if the export had
        // succeeded.
        try
        {
            _gauge.exportToXMLWithException(oos, -1, "UTF-8");
        }
        catch (IOException ioe)
        {
            logger.log(Level.SEVERE, ioe.toString());
        }
        catch (Exception ex)
        {
            logger.log(Level.SEVERE, ex.toString());
        }
    }
    
    /*
     * This method will register metadata / properties set easily accesible via CommonGauge or other classes
     */
    private void _setMetadataProperties()
    {
        // Names the gauge after the chart client id. This is the first setup step and runs before
        // the saved state is applied.
        _gauge.setName(getChartClientID().getId());
    }
	
    /**
     * Writes the saved data state, then the gauge XML inside the same biGraphState wrapper that
     * _applyChartState looks for in the incoming chart state. It depends on _drawChart, so it
     * writes nothing unless generateXML ran and the fit check passed. It also writes nothing after
     * irregular ranges or a data error.
     */
    public void  generateChartState(OutputStream oos)
    	throws BISvsException
    {
		if (_drawChart)
		{
			if (!_isIrregularRange && !_raiseError)
			{
				String graphState = _gauge.getXMLAsString();
				writeToStream(_dataState, oos);
				writeToStream("<biGraphState>", oos);
				writeToStream(graphState, oos);
				writeToStream("</biGraphState>", oos);
			}
		}
    }
   
    public void generateCanvasSize(OutputStream oos)
    	throws BISvsException
    {
        // The stored height is written 10 larger, so 330 goes out as 340. When a section slider
        // took 10 off _canvasHeight, this restores the computed height.
        writeToStream("<canvasSize update=\"true\" width=\""+_canvasWidth+"\" height=\""+(_canvasHeight+10)+"\"/>", oos);
        // The info or error fragment, if any, follows the canvasSize element in the same stream.
        if (_errorMessageXml != null)
        {
        	writeToStream(_errorMessageXml, oos);
        }
    }

    public void generateChartSpecificProperties(OutputStream oos)
    	throws BISvsException
    {
		if (_drawChart)
		{		
	        // Slider labels are written only when the chart was drawn, and they come from the
	        // section titles in the cube model.
	        CubeDataModel cdm = getCubeModel();
	        
	        // Write the slider labels from the section titles
	        generateSliderLabelsXML(oos, cdm);
		}
    }
    
    /**
     * Restores gauge settings from the biGraphState block of the incoming chart state, if one is
     * present. _setupChart runs this before setting the locale and the view definition, so those
     * override anything the restored XML set. Parse, SAX and I/O failures are all rethrown as
     * BISvsException.
     */
    private void _applyChartState()
        throws BISvsException
    {
        try
        {
            String interactivityState = getChartState();
            int stateBegin = interactivityState.indexOf("<biGraphState>");
            int stateEnd = interactivityState.indexOf("</biGraphState>");
            if ((stateBegin >= 0) && (stateEnd>=0) )
            {
                String gaugeState = interactivityState.substring(stateBegin+"<biGraphState>".length(), stateEnd);
                _gauge.setXML(gaugeState, 0);
            }
        }
        catch (BIParseException pe)
        {
			throw new BISvsException(pe);
        }
        catch (BISAXException saxe)
        {
			throw new BISvsException(saxe);
        }
        catch (BIIOException ioe)
        {
			throw new BISvsException(ioe);
        }
    }

    /**
     * Parses the client event as JSON and puts every key except "source" into a parameter map with
     * its string value. The event is processed only when its "page" matches the section being
     * exported. Malformed JSON or a missing "event" or "page" key raises JSONException, which is
     * logged, and the event is dropped.
     */
    private void decodeAndProcessEvent(String interactivityContext, int currentPage)
    {
        try
        {
            // This JSONObject contains the event string passed to this function,
            // the arguments that go with the event and the page number
            JSONObject graphEventObj = new JSONObject(interactivityContext);
            Iterator keyIter = graphEventObj.keys();
            String event = graphEventObj.getString("event");
            HashMap key_values = new HashMap();
            // Because only "source" is skipped, the map also receives the "event" and "page"
            // entries.
            while (keyIter.hasNext())
            {
                String key = (String) keyIter.next();
                String value = graphEventObj.getString(key);
                if (key.equals("source"))
                {
                    continue;
                }
                key_values.put(key, value);
            }

            if (graphEventObj.getInt("page") == currentPage)
            {
                // Process the event because we are on the correct page
                processEvent(event, key_values);
            }
        }
        catch (JSONException ex)
        {
            logger.log(Level.SEVERE, ex.toString());
        }
    }

    /**
     * Process the event based on data sent by client
     * @param event
     * @param key_values
     */
    private void processEvent(String event, HashMap<String /*parameters names*/, String /*parameters values */>key_values) 
    {	
    }
    
    private static String _getDataState()
    {
        return "";
    }

    private static void _setDataState(String dataState)
    {
    }
  
    /**
     * Sets XMLWriterCallback
     */
    private void _setXMLWriterCallback()
    {        
    	_gauge.setXMLWriterCallback(new BIGaugeXMLWriterCallback(getChartClientID()));       
    }

    /**
     * Setup order matters. The gauge is named, saved state is restored, and the locale is set. The
     * chart display then sets _gaugeSubType before the format specs run, because their tick and
     * spindle steps branch on it. Finally the section edge returns to slice 0 for the steps that
     * follow.
     */
    private void _setupChart() throws BISvsException
    {
        // Deserializing the options sent from JS/or previous state
        _setMetadataProperties();
        _applyChartState();

        // Set the Locale supplied by viewgen, after the chart state has been applied
        _gauge.setLocale(getLocale());
                
        // Without a view definition only the name, the saved state and the locale are applied.
        if (!ChartUtils.isNull(gaugeViewDefn))
        {
            _processChartDisplay(gaugeViewDefn.getChartDisplay());
            _processGaugeFormatSpecs(gaugeViewDefn);
        }
        
        CubeDataModel cdm = getCubeModel();
        // start at page 0
        cdm.setEdgeCurrentSlice(EdgeType.SECTION_EDGE, 0);
    }
    
    /**
     * Chooses between the two setup paths; true means an XML render, where the fit check may
     * reject the layout. When the check passes it has already set the gauge-set column count.
     * _setupGaugeSizeAndCanvasDimensions sets that count only while the gauge reports -1, so the
     * fitted count survives the later resize.
     */
    private boolean _setupChart(boolean shouldRender) throws BISvsException
    {
    	boolean bDraw = true;
    	if (shouldRender)
    	{
    		// used with render call, we need to fetch styling and check if size is reasonable.
    		bDraw = _checkGaugeSizeAndCanvasDimensionsXml();
    		if (bDraw)
    		{
    			_setupChart();
    			_setupGaugeSizeAndCanvasDimensions();
    		}
    	}
    	else
    	{
    		// used with other calls, styles and size is already been written to the client.
    		_setupChart();
    		_setupGaugeSizeAndCanvasDimensions();
    	}
    	
    	// False only comes from the fit check; the non-render path always reports true.
    	return bDraw;
    }
    

    /**
     * Following method process the ChartDisplay property.     
     * 
     * 
     * @param chartDisplay
     */
    private void _processChartDisplay( ChartDisplay chartDisplay )
    {
        // Every gauge starts as type 0, which changes only for BULB (2), LED_BAR (1) and
        // FILLED_BAR (4). DIAL, DEFAULT and a null subtype keep 0. An exception, for example from
        // a malformed color string, is logged and leaves the remaining display settings unapplied.
        try
        {
            // Process gauge type
            if( !ChartUtils.isNull( chartDisplay ) )
            {
                _gauge.setGaugeType(0);
                
                _gaugeSubType = chartDisplay.getSubType();
                if( !ChartUtils.isNull( _gaugeSubType ) )
                {
                    if ( _gaugeSubType == ChartSubType.BULB )
                    {
                        _gauge.setGaugeType(2);
                    }
                    else if ( _gaugeSubType == ChartSubType.LED_BAR)
                    {
                        _gauge.setGaugeType(1);
                    }
                    else if ( _gaugeSubType == ChartSubType.FILLED_BAR)
                    {
                        _gauge.setGaugeType(4);
                    }
                }

                // Get the background of canvas        
                ChartDisplay.Background background = chartDisplay.getBackground();
                if (!ChartUtils.isNull(background))
                {                            
                    // The first background fill color goes to the plot area. For example,
                    // "#336699" becomes 0x336699 (3368601) through hexStringToInt.
                    if ((!ChartUtils.isNull(background.fillColor1)) && 
                        (!ChartUtils.isNull(background.fillColor1.value)) && 
                        (background.fillColor1.value.length()>0))
                    {
                        // Set the plot area background
                        _gauge.getPlotArea().setFillColor( new Color(hexStringToInt(background.fillColor1.value)));
                    }
                }
                
                // Set the appropriate specular fill / effect fill
                ChartStyle style = chartDisplay.getStyle();
                // The effect matters only for BULB gauges. EFFECT_3D selects one highlight and
                // effect pair, and every other effect selects the opposite pair.
                if( (!ChartUtils.isNull( style )) && ( _gaugeSubType == ChartSubType.BULB )
                		&& (!ChartUtils.isNull(style.effect)) )
                {
                    if(style.effect == ChartEffect.EFFECT_3D)
                    {
                    	_gauge.setSpecularHighlight(0);
                    	_gauge.setVisualEffects(1);
                    }
                    else
                    {
                    	_gauge.setSpecularHighlight(1);
                    	_gauge.setVisualEffects(0);
                    }
                }         
            }
            else
            {
                logger.log(Level.WARNING, "ChartDisplay:null");
            }
        }
        catch (Exception ex)
        {
            logger.log(Level.SEVERE, "Error in chartDisplay: " + ex.toString());
        }        
    }

    private void _processGaugeFormatSpecs(GaugeViewDefn viewDefn)
    {
        try
        {    
            // The cast assumes the view format is a GaugeFormatSpec. A ClassCastException, or any
            // failure in the legend or gauge steps, is logged and ends format processing at that
            // point.
            GaugeFormatSpec chartFormatSpec = (GaugeFormatSpec) viewDefn.getFormat();
            if (!ChartUtils.isNull(chartFormatSpec))
            {
                // Besides styling the legend, this stores _legendPosition, which the later sizing
                // step reads to enlarge the canvas.
                _processChartLegendFormat(chartFormatSpec.getLegendFormat());
                _processGaugeSpecs(viewDefn, chartFormatSpec);
            }
        }
        catch (Exception ex)
        {
            logger.log(Level.SEVERE, "Error in ChartFormatSpec: " + ex.toString());
        }        
    }
    
    /**
     * Both the bottom label and the metric label start at position 0, and only ALWAYS moves the
     * metric label to 1. showOnlyTooltip becomes true for ALWAYS and NONE and stays false
     * otherwise, including when there are no data-label settings; it always reaches the tooltip
     * callback. Titles are resolved after setup, so a footer title can still set the bottom label
     * back to 1.
     */
    private void _processGaugeDataLabels(ChartFormatSpec.DataLabels dataLabels)
    {
        boolean showOnlyTooltip = false;
        _gauge.getBottomLabel().setPosition(0);
        MetricLabel ml = _gauge.getMetricLabel();
        ml.setPosition(0);
        
        if( !ChartUtils.isNull( dataLabels ) )
        {
            TextFormat textFormat = dataLabels.textFormat;
            if( !ChartUtils.isNull( dataLabels.display ) )
            {
                if( dataLabels.display == DataLabelsDisplay.ALWAYS )
                {
                    ml.setPosition(1);
                    if( !ChartUtils.isNull( textFormat ) )
                    {
                        if( !ChartUtils.isNull( textFormat.font ) )
                        {
                            Font normalFont = ml.getFont();
                            Font font = _getChartFont( normalFont, textFormat.font );
                            ml.setFont( font );
                        }
                        if( !ChartUtils.isNull( textFormat.getColor() ) )
                        {
                            Color datalabelsColor = new Color( hexStringToInt(textFormat.getColor().value) );
                            ml.setFontColor( datalabelsColor );
                        }
                    }    
                    showOnlyTooltip = true;
                }
                else if( dataLabels.display == DataLabelsDisplay.NONE )
                {
                    showOnlyTooltip = true;
                }
                // Whenever a display mode is set, the metric label's number format is rebuilt from
                // the data format and abbreviation, with the thousands-separator default turned
                // on.
                ViewFormat viewFormat = ml.getViewFormat();
                ml.setViewFormat( _setDataFormat( viewFormat, dataLabels.dataFormat, dataLabels.abbreviation, true ) );
                
                // Apply the text format to the tooltips
                if( !ChartUtils.isNull(textFormat))
                {
                    // The same text format is applied to tooltips for every display mode. Tooltip
                    // font and color therefore follow the data-label settings even when the labels
                    // themselves are off.
                    if( !ChartUtils.isNull(textFormat.font))
                    {
                        _gauge.getToolTips().setFont(_getChartFont(_gauge.getToolTips().getFont(), textFormat.font));
                    }
                    if( !ChartUtils.isNull(textFormat.getColor() ))
                    {
                        // Get the color value in hex format
                        Color tooltipFontColor = new Color(hexStringToInt(textFormat.getColor().value));
                        _gauge.getToolTips().setFontColor(tooltipFontColor);
                    }
                }
            }
        }
        
        // Set customized tooltip if required
        _setTooltipCallback( showOnlyTooltip );
    }
 
    // This will get number of gauges/ dials.
    private int _getGaugesCount()
    {        
        // One gauge per entry on the non-measure edge, or a single gauge when that edge is absent
        // or empty.
        EdgeType nonMeasureEdge = _getNonMeasureEdge(getCubeModel());
        // A non-measure edge with 5 members gives 5 gauges, and an absent or empty edge gives 1,
        // so the count is always at least 1.
        int dmSize = 1;
        
        if (getCubeModel().hasEdge(nonMeasureEdge))
        {
            dmSize = Math.max(getCubeModel().getEdgeExtent(nonMeasureEdge), 1);
        }
        
        return dmSize;
    }
    
    
    /**
     * Process the ChartFormatSpec.LegendFormat for gauge(s).     
     * 
     * 
     * @param legendFormat
     */
    private void _processChartLegendFormat( ChartFormatSpec.LegendFormat legendFormat )
    {
        // A missing legend format leaves the legend area and _legendPosition untouched. Otherwise
        // the legend is made visible first, and only NONE turns it off again.
        if( !ChartUtils.isNull( legendFormat ) )
        {           
            _legendPosition = legendFormat.position;
            
            LegendArea legendArea = _gauge.getLegendArea();
            legendArea.setVisible(true);
            if( !ChartUtils.isNull( _legendPosition ) )
            {
                // Enum values without their own case here, such as DEFAULT, fall to the default
                // branch and put the legend on top.
                switch (_legendPosition)
                {
                    case LEFT :
                    {
                        legendArea.setPosition(3);
                    }
                    break;
                    case TOP :
                    {
                        legendArea.setPosition(0);
                    }
                    break;
                    case RIGHT :
                    {
                        legendArea.setPosition(2);
                    }
                    break;
                    case BOTTOM :
                    {
                        legendArea.setPosition(1);
                    }
                    break;
                    case NONE :
                    {
                        legendArea.setVisible(false);
                    }
                    break;
                    default :
                    {                        
                        // Default to top
                        legendArea.setPosition(0);
                    }
                }
            }
            else
            {
                // Set legend position to default top
                legendArea.setPosition(0);
            }
            
            Border border = legendFormat.border;
            if( !ChartUtils.isNull( border ) )
            {
                if( !ChartUtils.isNull( border.color ) )
                {
                    // The border color is applied only when its value is non-empty, and it is
                    // parsed as "#RRGGBB" by hexStringToInt.
                    if( !ChartUtils.isNull( border.color ) &&
                        ( border.color.value.length() > 0 ) )
                    {
                        // Get the color value in hex format
                        int colorInt = hexStringToInt(border.color.value);
                        Color legendAreaBorderColor = new Color(colorInt);
                        legendArea.setBorderColor(legendAreaBorderColor);
                    }
                }
            }
            
            TextFormat textFormat = legendFormat.textFormat;
            if( !ChartUtils.isNull(textFormat) )
            {
                // Set font if required
                if( !ChartUtils.isNull( textFormat.font ) )
                {
                    Font normalFont = _gauge.getLegendText().getFont();
                    Font font = _getChartFont( normalFont, textFormat.font );
                    _gauge.getLegendText().setFont( font );
                }
                // Set font color
                if( !ChartUtils.isNull( textFormat.getColor() ) )
                {
                    // Get the color value in hex format
                    Color legendTextCOlor = new Color(hexStringToInt(textFormat.getColor().value));
                    _gauge.getLegendText().setFontColor(legendTextCOlor);
                }
            }
            
            //Get the color value in hex format
            if( !ChartUtils.isNull(legendFormat.fillColor) )
            {
                if( (!ChartUtils.isNull( legendFormat.fillColor.value)) &&
                    (legendFormat.fillColor.value.length() > 0) )
                {
                    int colorInt = hexStringToInt(legendFormat.fillColor.value);
                    Color color = new Color(colorInt);
                    legendArea.setFillColor(color);
                }
            }
        }
    }
    
    // Sets the Title and sub-title  (Header and Footer) of the gauges
    private void _processGaugeTitles( CubeDataModel cdm, GaugeViewDefn viewDefn)
    {
        // Runs once per section. The token resolver is built over the cube model at the current
        // slice, so titles containing "@" tokens resolve to per-gauge text. Titles whose type is
        // neither TITLE nor FOOTER are read but set nothing.
        if (!ChartUtils.isNull(viewDefn))
        {
            GaugeFormatSpec        chartFormatSpec = (GaugeFormatSpec) viewDefn.getFormat();
            if (!ChartUtils.isNull(chartFormatSpec))
            {                        
                GaugeFormatSpec.GaugeDescription gaugeDescription = chartFormatSpec.getGaugeDescription();
                if (!ChartUtils.isNull(gaugeDescription))
                {
                    if (!ChartUtils.isNull(gaugeDescription.gaugeTitles))
                    {
                        List gaugeTitles = gaugeDescription.gaugeTitles;
                        
                        GaugeTokenResolver tokenResolver = new GaugeTokenResolver(cdm);
                        
                        // loop through the titles and assign to the gauge wherever required
                        for (int jdx = 0 ; jdx < gaugeTitles.size() ; jdx++)
                        {
                            ChartTitle chartTitle = (ChartTitle) gaugeTitles.get(jdx);
                            Caption caption = chartTitle.getCaption();
                            String text = "";
                            // The font starts from the label the title targets and stays null for
                            // other title types. The color stays black when the title's format
                            // gives none.
                            Font chartTitleFont = null;
                            Color chartTitleFontColor = Color.BLACK; 
                            if( !ChartUtils.isNull(chartTitle))
                            {
                                if( chartTitle.titleType == ChartTitle.TitleType.TITLE ) //"Header"
                                {
                                    chartTitleFont = _gauge.getTopLabel().getFont();
                                }
                                else if( chartTitle.titleType == ChartTitle.TitleType.FOOTER ) //"SubTitle"
                                {
                                    chartTitleFont = _gauge.getBottomLabel().getFont();
                                }

                                if( !ChartUtils.isNull( caption ) )
                                {                                    
                                    text = getCaptionText(caption);
                                }
                                
                                // Set the textFormat properties for the the title or sub-title text
                                TextFormat textFormat = chartTitle.getTextFormat();
                                if( !ChartUtils.isNull( textFormat ) )
                                {
                                    if( !ChartUtils.isNull( textFormat.font  ) )
                                    {
                                        chartTitleFont = _getChartFont(chartTitleFont, textFormat.font);
                                    }
                                    if( !ChartUtils.isNull( textFormat.getColor() ) )
                                    {
                                        // Get the color value in hex format
                                        int colorInt = hexStringToInt(textFormat.getColor().value);
                                        Color color = new Color(colorInt);
                                        chartTitleFontColor = color;
                                    }
                                }                                    

                                // Set the title or subtitle for the gauge
                                if( chartTitle.titleType == ChartTitle.TitleType.TITLE )
                                {
                                    TopLabel topLabel = _gauge.getTopLabel();
                                    if( text.trim().length() > 0 )
                                    {
                                        // This condition is when the title has gauge tokens specified in it
                                        if (text.contains("@"))
                                        {
                                            // The resolver returns one entry for a title that does
                                            // not vary by gauge, or one entry per gauge; with
                                            // three entries, texts 0, 1 and 2 go to gauges 0, 1
                                            // and 2. A null result leaves the label text and
                                            // position unchanged, but the font and color below are
                                            // still applied.
                                            Object resolvedTitle[] = tokenResolver.resolveTokenString(text);
                                            if (!ChartUtils.isNull(resolvedTitle))
                                            {
                                                if (resolvedTitle.length == 1)
                                                {
                                                    topLabel.setText(getDefaultCaptionText(caption, resolvedTitle[0].toString()));
                                                }
                                                else
                                                {
                                                    for (int gaugeIdx = 0; gaugeIdx < resolvedTitle.length; gaugeIdx++)
                                                    {
                                                        topLabel.setText(gaugeIdx, getDefaultCaptionText(caption, resolvedTitle[gaugeIdx].toString()));
                                                    }
                                                }
                                                topLabel.setPosition(1);
                                            }
                                        }
                                        else
                                        {
                                            topLabel.setText(text);
                                            topLabel.setPosition(1);  
                                        }
                                        
                                        if( !ChartUtils.isNull( chartTitleFont ))
                                        {
                                            topLabel.setFont(chartTitleFont);
                                        }
                                        if( !ChartUtils.isNull( chartTitleFontColor ) )
                                        {
                                            topLabel.setFontColor(chartTitleFontColor);
                                        }                                           
                                    }
                                    else
                                    {
                                        // An empty header sets the top label position to 0. An
                                        // empty footer below has no such branch and keeps the
                                        // position set by _processGaugeDataLabels.
                                        topLabel.setPosition(0);                                     
                                    }
                                }
                                else if( chartTitle.titleType == ChartTitle.TitleType.FOOTER )
                                {
                                    BottomLabel bottomLabel = _gauge.getBottomLabel();
                                    if( text.trim().length() > 0 )
                                    {   
                                        // This condition is when the title has gauge tokens specified in it
                                        if (text.contains("@"))
                                        {
                                            Object resolvedTitle[] = tokenResolver.resolveTokenString(text);
                                            if (!ChartUtils.isNull(resolvedTitle))
                                            {
                                                if (resolvedTitle.length == 1)
                                                {
                                                    bottomLabel.setText(getDefaultCaptionText(caption, resolvedTitle[0].toString()));
                                                }
                                                else
                                                {
                                                    for (int gaugeIdx = 0; gaugeIdx < resolvedTitle.length; gaugeIdx++)
                                                    {
                                                        bottomLabel.setText(gaugeIdx, getDefaultCaptionText(caption, resolvedTitle[gaugeIdx].toString()));
                                                    }
                                                }
                                                bottomLabel.setPosition(1);
                                            }
                                        }
                                        else
                                        {
                                            bottomLabel.setText(text);
                                            bottomLabel.setPosition(1);  
                                        }
                                        
                                        if( !ChartUtils.isNull( chartTitleFont ))
                                        {
                                            bottomLabel.setFont(chartTitleFont);
                                        }
                                        if( !ChartUtils.isNull( chartTitleFontColor ) )
                                        {
                                            bottomLabel.setFontColor(chartTitleFontColor);
                                        }                                           
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    

    /**
     * The canvas-format part runs inside its own try, so a logged failure there does not stop the
     * gauge description part. That second part covers needles, scale, arc length and frame colors.
     */
    private void _processGaugeSpecs(GaugeViewDefn viewDefn, GaugeFormatSpec chartFormatSpec)
    {
        if (!ChartUtils.isNull (chartFormatSpec))
        {
            try
            {
                GaugeCanvasFormat gaugeCanvasFormat    = chartFormatSpec.getGaugeCanvasFormat();
                if (!ChartUtils.isNull(gaugeCanvasFormat))
                {
                    //------------------------------------------------------------
                    // Set data labels attributes
                    //------------------------------------------------------------
                    _processGaugeDataLabels(gaugeCanvasFormat.dataLabels);
    
                    //------------------------------------------------------------
                    // Set GaugeSetTitle attributes
                    //------------------------------------------------------------   
                    GaugeSetTitle gaugeSetTitle = _gauge.getGaugeSetTitle();
                    // A canvas title with a caption uses the caption's text, falling back to the
                    // measure-name title. A title without a caption always gets the measure-name
                    // title.
                    if( !ChartUtils.isNull( gaugeCanvasFormat.title) )
                    {
                        Title title = gaugeCanvasFormat.title;
                        Caption caption = title.getCaption();
                        if( !ChartUtils.isNull( caption ) )
                        {
                            // check if title has an actual title caption set else
                            // set default title according to the gauge captions
                            String captionText = getCaptionText(caption);
                            // When the caption has no text of its own, the default title built
                            // from the measure names is passed through getDefaultCaptionText.
                            if( ChartUtils.isNull(captionText ))
                            {
                                captionText = getDefaultCaptionText(caption, _getDefaultTitle(getCubeModel()));
                            }
                            
                            if( !ChartUtils.isNull( captionText ) &&
                                captionText.trim().length()>0 )
                            {
                                gaugeSetTitle.setText(captionText);
                            }
                        }
                        else //set default title
                        {
                            String defaultTitle = _getDefaultTitle(getCubeModel());
                            gaugeSetTitle.setText(defaultTitle);
                        }
                        
                        
                        TextFormat titleTextFormat = title.getTextFormat();
                        if( !ChartUtils.isNull(titleTextFormat) )
                        {
                            // When the title format has no font, a bold font is stored into the
                            // title's text format object itself. The metadata then carries that
                            // font for any later reader.
                            if( ChartUtils.isNull( titleTextFormat.font ) )
                            {
                                oracle.bi.nanserver.svs.metadata.format.Font titleFont = new oracle.bi.nanserver.svs.metadata.format.Font();
                                titleFont.style = oracle.bi.nanserver.svs.metadata.format.Font.FontStyle.BOLD;
                                titleTextFormat.font = titleFont;
                            }
                            Font normalTitleFont = gaugeSetTitle.getFont();
                            gaugeSetTitle.setFont(_getChartFont(normalTitleFont, titleTextFormat.font));
                            
                            if( !ChartUtils.isNull(titleTextFormat.getColor()) )
                            {
                                // Get the color value in hex format
                                int colorInt = hexStringToInt(titleTextFormat.getColor().value);
                                Color titleColor = new Color(colorInt);
                                gaugeSetTitle.setFontColor(titleColor);
                            }
                        }
                        else
                        {
                            //Set default title font property
                            setDefaultFontStyle(gaugeSetTitle);
                        }
                    }
                    else // Set default font attributes
                    {
                        //Set default title font property
                        setDefaultFontStyle(gaugeSetTitle);
                        //Make sure that the title is set to default
                        gaugeSetTitle.setText( _getDefaultTitle(getCubeModel()) );
                    }
                    //borderColor
                    if( !ChartUtils.isNull(gaugeCanvasFormat.borderColor ) )
                    {
                        if( !ChartUtils.isNull(gaugeCanvasFormat.borderColor.value ) &&
                            ( gaugeCanvasFormat.borderColor.value.length() > 0 ) )
                        {
                            // Color.decode accepts "#RRGGBB" as well as "0x" and decimal forms.
                            // hexStringToInt, by contrast, always drops the first character.
                            Color outputBorderColor = Color.decode(gaugeCanvasFormat.borderColor.value);
                            _gauge.getGaugeSetBackground().setBorderColor(outputBorderColor);
                        }
                    }
                        
                    // Formatting the gauge canvas background and  set Fill color and/or
                    // gradient based on the value in the showGradient flag in the
                    // gaugeCanvasFormat
                    if ( !ChartUtils.isNull(gaugeCanvasFormat.bgColor) )
                    {
                        if( !ChartUtils.isNull(gaugeCanvasFormat.bgColor.value ) &&
                            (gaugeCanvasFormat.bgColor.value.length() > 0))
                        {
                            boolean showGradient = gaugeCanvasFormat.showGradient;
                            Color canvasBgColor = Color.decode( gaugeCanvasFormat.bgColor.value );
                            
                            //Get the Special FX object from the gauge and set the fill type to gradient
                            // if showGradient is set to true 
                            SFX sfx = _gauge.getGaugeSetBackground().getSFX();
                            // The gradient is set up only when showGradient is true. The plain
                            // fill color is set in both cases and also becomes the first gradient
                            // stop.
                            if (showGradient)
                            {
                                sfx.setFillType(2);
                                _setGradientForBackground(sfx, canvasBgColor);
                            }
                            _gauge.getGaugeSetBackground().setFillColor(canvasBgColor);
                        }
                    }
                }
            }
            catch (Exception ex)
            {
                logger.log(Level.SEVERE, ex.toString());
            }
            
            //------------------------------------------------------------
            // Set gaugeDescription properties
            //------------------------------------------------------------
            GaugeDescription gaugeDescription = chartFormatSpec.getGaugeDescription();
            if( !ChartUtils.isNull( gaugeDescription ) )
            {
                // gaugeDescription.width, height, gaugeSize:done in _setupGaugeSizeAndCanvasDimensions
                ChartDisplay chartDisplay = viewDefn.getChartDisplay();
                if (!ChartUtils.isNull(chartDisplay) )
                {
                    // Needle settings apply only to the DIAL and DEFAULT subtypes, read here from
                    // the view definition rather than from _gaugeSubType.
                    if( ( chartDisplay.getSubType() == ChartSubType.DIAL ) ||
                        ( chartDisplay.getSubType() == ChartSubType.DEFAULT ) )
                    {
                        //Set needle properties
                        _setGaugeSpindle( gaugeDescription.gaugePointers );
                    }
                }
                
                // Process GaugeScale - contains min, max , abbreviation & scale
                _processGaugeScale(gaugeDescription.gaugeScale);

                _processCustomGaugeFormat( gaugeDescription.typeSpecificFormat );

                //------------------------------------------------------------
                // Set GaugeFrame attributes
                // ------------------------------------------------------------
                GaugeFrame gaugeFrame = _gauge.getGaugeFrame();
                // Set gauge background color                
                if( !ChartUtils.isNull( gaugeDescription.bgColor ) )
                {
                    // Either a background color or a border color makes the gauge frame visible.
                    // With neither, the frame's visibility is left as it was.
                    if( (!ChartUtils.isNull( gaugeDescription.bgColor.value) ) &&
                        ( gaugeDescription.bgColor.value.length() > 0 ) )
                    {                        
                        int colorInt = hexStringToInt(gaugeDescription.bgColor.value);
                        Color gaugeFrameFillColor = new Color(colorInt);
                        gaugeFrame.setFillColor(gaugeFrameFillColor);
                        gaugeFrame.setVisible(true);
                    }
                }
                
                // Set Gauge border color
                if( !ChartUtils.isNull( gaugeDescription.borderColor ) )
                {
                     if( (!ChartUtils.isNull(gaugeDescription.borderColor.value) ) &&
                         ( gaugeDescription.borderColor.value.length() > 0 ) )
                     {
                        int colorInt = hexStringToInt(gaugeDescription.borderColor.value);
                        Color gaugeFrameBorderColor = new Color(colorInt);
                        gaugeFrame.setBorderColor(gaugeFrameBorderColor);
                        gaugeFrame.setVisible(true);
                     }
                }
            }
        }    
    }
    
    /**
     * Bold is applied over the element's current family and size, since _getChartFont keeps those
     * from the base font.
     */
    private void setDefaultFontStyle(BaseText baseText)
    {
        oracle.bi.nanserver.svs.metadata.format.Font titleFont = new oracle.bi.nanserver.svs.metadata.format.Font();
        titleFont.style = oracle.bi.nanserver.svs.metadata.format.Font.FontStyle.BOLD;
        Font normalTitleFont = baseText.getFont();
        baseText.setFont(_getChartFont(normalTitleFont, titleFont));
    }
    
    /**
     * Keeps the current stop count, direction and stop positions, and paints every stop white. It
     * then makes stop 0 the background color and stop 1 a brighter version of it. With three stops
     * the result is background, brighter background, white.
     */
    private void _setGradientForBackground(SFX sfx, Color bgColor)
    {
        int table = sfx.getGradientNumStops();
        int direction = sfx.getGradientDirection();
        sfx.setGradientDirection(direction);
        sfx.setGradientNumStops(table);
        for (int i = 0; i<table; i++)
        {
            sfx.setGradientStopColor(Color.WHITE,  i);
            sfx.setGradientStopPosition(sfx.getGradientStopPosition(i),  i);
        }
    
        sfx.setGradientStopColor(bgColor, 0);
        Color tempColor = bgColor.brighter();
        sfx.setGradientStopColor(tempColor, 1);
    }

    /**
     * Joins the distinct names on the measure-list layers of the measure edge with ", ".
     * Duplicates are found by substring search, so Revenue, Cost, Revenue gives "Revenue, Cost". A
     * name that already appears inside an earlier one, such as Sales after Net Sales, is skipped
     * as well. An absent measure edge gives an empty title.
     */
    private String _getDefaultTitle( CubeDataModel cdm )
    	throws BISvsException
    {
        StringBuilder retbuf = new StringBuilder();

        int layerCount = 1;
        int valueCount = 1; 

        //get the measure edge
        EdgeType edgeType = _getMeasureEdge(cdm);
        if (cdm.hasEdge(edgeType))
        {
            //get the row count
            valueCount = cdm.getEdgeExtent(edgeType);
            //get the layer count
            layerCount = cdm.getLayerCount(edgeType);

            //Iterate through each layer and get the values
            for (int lc = 0; lc < layerCount; lc++)
            {
                if(cdm.isMeasureListLayer(edgeType, lc) )
                {
                    for (int vc = 0; vc < valueCount; vc++)
                    {
                        Object value = cdm.getValue(edgeType, lc, vc);
                        if ((!ChartUtils.isNull(value)) && (retbuf.indexOf(value.toString())==-1) )
                        {
                            if (retbuf.length()>0)
                            {
                                retbuf.append(", ");
                            }
                            retbuf.append(value);
                        }
                    }
                }
            }
        }
        return retbuf.toString();
    }
    
    private void _processGaugeScale(GaugeScale gaugeScale)
    {
        // Default threshold dial style
        _gauge.setThresholdDialStyle(2); 
        TickLabel tickLabel = _gauge.getTickLabel();
        TickMark tickMark = _gauge.getTickMark();
        // Applies defaults first (dial style 2, content 7 for both ticks and labels), then the
        // scale settings. Without a scale only the number type changes. _labelsDisplay is updated
        // only from a non-null setting; otherwise the earlier value, initially DEFUALT, decides
        // the number type.
        int contentMask = 7;
        tickMark.setContent(contentMask);
        tickLabel.setContent( contentMask );
        
        if (!ChartUtils.isNull(gaugeScale))
        {
            // Set actual number format if required
            if( !ChartUtils.isNull( gaugeScale.labelsDisplay ) )
            {
                _labelsDisplay = gaugeScale.labelsDisplay;
            }
            
            // ACTUAL selects number type 0, and any other mode except NONE selects 1. NONE leaves
            // the number type unchanged.
            if( _labelsDisplay == LabelsDisplay.ACTUAL )
            {
                tickLabel.setNumberType(0);
            }
            else if( _labelsDisplay != LabelsDisplay.NONE )
            {
                tickLabel.setNumberType(1);
            }            

            if ( !ChartUtils.isNull( gaugeScale.label ))
            {
                TextFormat textFormat = gaugeScale.label.format;
                if( !ChartUtils.isNull(textFormat) )
                {
                    // Set font if required
                    if( !ChartUtils.isNull( textFormat.font ) )
                    {
                        Font normalFont = tickLabel.getFont();
                        Font font = _getChartFont( normalFont, textFormat.font );
                        tickLabel.setFont( font );
                    }
                    // Set font color
                    if( !ChartUtils.isNull( textFormat.getColor() ) )
                    {
                        // Get the color value in hex format
                        int colorInt = hexStringToInt( textFormat.getColor().value );
                        Color datalabelsFmtFontColor = new Color( colorInt );
                        tickLabel.setFontColor( datalabelsFmtFontColor );
                    }
                }
                ViewFormat viewFormat = tickLabel.getViewFormat();
                _setTickLabelDataFormat(viewFormat, gaugeScale.label.abbreviation);                
            }
            
            // Set ticks to display
            if( gaugeScale.labelsDisplay == LabelsDisplay.NONE )
            {
                // This branch tests the scale's own labelsDisplay rather than _labelsDisplay, so a
                // null setting never clears the ticks.
                tickLabel.setContent( 0 );
                tickMark.setMajorTickCount(0);
                tickMark.setMinorTickCount(0);
            }
            
            // If the user has not selected default ticks then apply the custom tick counts
            _defaultScale = gaugeScale.scaleDefault;
            // Custom tick counts apply only when defaultTicks is false. A negative count or a
            // hidden tick group leaves that count as it is.
            if (!gaugeScale.defaultTicks)
            {    
                if( !ChartUtils.isNull( gaugeScale.majorTicks ) )
                {
                    if( gaugeScale.majorTicks.display )
                    {
                        if( gaugeScale.majorTicks.number >= 0)
                        {    
                            tickMark.setMajorTickCount(gaugeScale.majorTicks.number);
                        }
                    }
                }
                
                if( !ChartUtils.isNull( gaugeScale.minorTicks ) )
                {
                    if( gaugeScale.minorTicks.display )
                    {
                        if( gaugeScale.minorTicks.number >= 0)
                        {    
                            tickMark.setMinorTickCount( gaugeScale.minorTicks.number );
                            // On a dial, custom minor ticks restore the tick-mark content and,
                            // unless labels are NONE, the label content. They also switch the
                            // threshold dial style from 2 to 1.
                            if( ( _gaugeSubType == ChartSubType.DIAL ) ||
                                ( _gaugeSubType == ChartSubType.DEFAULT ) )
                            {
                                tickMark.setContent(7);
                                if( gaugeScale.labelsDisplay != LabelsDisplay.NONE )
                                {
                                    tickLabel.setContent( contentMask );
                                }
                                _gauge.setThresholdDialStyle(1);
                            }
                        }
                    }
                }
            }
        }
        else
            tickLabel.setNumberType(1);       //Default to K, M, B etc.
    }

    /**
     * Takes the tick label number format from the cube model. With DefaultNumberFormat, ACTUAL
     * labels and a non-default abbreviation, the decimals are forced to 2. The abbreviation is
     * applied last in every case, including when no number format is found.
     */
    private void _setTickLabelDataFormat(ViewFormat viewFormat, Abbreviation tickLabelAbbreviation)
    {
        if( ChartUtils.isNull( viewFormat ) ) return;
        
        SimpleNumericFormatBase snfb = ChartUtils.getTickLabelFormat(getCubeModel());
        
        if( !ChartUtils.isNull( snfb ) )
        {
            ChartUtils.setDataFormat( viewFormat, snfb, tickLabelAbbreviation );
            if( (snfb instanceof DefaultNumberFormat) &&
                ( _labelsDisplay == LabelsDisplay.ACTUAL ) &&
                (tickLabelAbbreviation != Abbreviation.DEFAULT ) )
            {
                viewFormat.setDecimalDigit( 2 );
            }
        }
        _setAbbreviation(viewFormat,tickLabelAbbreviation);
    }

    private void _setAbbreviation(ViewFormat viewFormat,
                                  ChartFormatSpec.Abbreviation abbrv)
    {
        if( ChartUtils.isNull( viewFormat ))
            return;
        
        // Unless scale abbreviations are locale-based, the view format's abbreviation is
        // overridden first; the chosen abbreviation is then set.
        if( !isLocaleBasedScaleAbbreviation() )
        {
            ChartUtils.overrideAbbreviation( viewFormat );
        }
        ChartUtils.setAbbreviation( viewFormat, abbrv );
    }
    
    /**
     * Every indicator first defaults to type 2. Each pointer format then sets the type and
     * optional color of the indicator at the same index, so pointer order must match measure
     * order. Indexes from the last pointer up to the selected measure count also get type 2; 2
     * pointers and 4 measures set indexes 2 and 3. With no pointer list only the first default is
     * set.
     */
    private void _setGaugeSpindle(List<GaugePointer> gaugePointers)
    {
        Indicator indicator = _gauge.getIndicator();

        // Set the needle that we need to display for the gauge
        indicator.setType(2);    

        if( !ChartUtils.isNull( gaugePointers ) )
        {
            int pointersSize = gaugePointers.size();
            int pointerIdx = 0;
            for( ; pointerIdx < pointersSize; pointerIdx++ )
            {
                GaugePointer gaugePointer = gaugePointers.get( pointerIdx );
                if( !ChartUtils.isNull( gaugePointer ) )
                {
                    PointerFormat pointerFormat = gaugePointer.pointerFormat;
                    if( !ChartUtils.isNull( pointerFormat ) )
                    {
                        if( !ChartUtils.isNull( pointerFormat.needleStyle ) )
                        {
                            NeedleStyle needleStyle = pointerFormat.needleStyle;
                            if( needleStyle == NeedleStyle.NEEDLE )
                            {
                                indicator.setType(2, pointerIdx);
                            }
                            else if( needleStyle == NeedleStyle.LINE )
                            {
                                indicator.setType(0, pointerIdx);
                            }
                            else if( needleStyle == NeedleStyle.FILL )
                            {
                                indicator.setType(1, pointerIdx);
                                // Only a FILL pointer changes _needleStyle, and nothing sets it
                                // back. One filled pointer therefore makes GridData drop the
                                // threshold rows for the whole dial.
                                _needleStyle = pointerFormat.needleStyle ;
                            }
                        }
                        if( !ChartUtils.isNull( pointerFormat.color ) )
                        {
                            if( (!ChartUtils.isNull( pointerFormat.color.value ) ) &&
                                ( pointerFormat.color.value.length() > 0 ) )
                            {
                                // Get the color value in hex format
                                int colorInt = hexStringToInt(pointerFormat.color.value);
                                Color needleColor = new Color(colorInt);
                                indicator.setFillColor(needleColor, pointerIdx);
                                // A custom color also sets that indicator's fill type to 1.
                                indicator.getSFX( pointerIdx ).setFillType( 1 );
                            }
                        }
                    }                    
                }
            }
            
            // Measures without a pointer format get the default needle
            int measureCount = _getMeasuresCount();
            for( ; pointerIdx<measureCount; pointerIdx++)
            {
                indicator.setType(2, pointerIdx);
            }
        }
    }
    
    private void _processCustomGaugeFormat( CustomGaugeFormat customGaugeFormat )
    {
        if( !ChartUtils.isNull( customGaugeFormat ) )
        {
            if( customGaugeFormat.arcLength > 0 )
            {
                // A positive arc length becomes the gauge's AngleExtent attribute. Zero or a
                // negative value leaves that attribute unset here.
                _gauge.setAttribute("AngleExtent", new Integer( customGaugeFormat.arcLength));
            }
            if( customGaugeFormat.thickness != -1 )
            {
                // Thickness is not applied to the gauge
            }
        }    
    }
    
    
    // Convert string in hex form (e.g. #A3A3A3) to int
    private int hexStringToInt(String hexString)
    {
        // Drops the first character and parses the rest as base 16, so "#A3A3A3" gives 0xA3A3A3 =
        // 10724259. A value without the leading character loses its first digit. A value above
        // 7FFFFFFF throws NumberFormatException.
        return Integer.parseInt(hexString.substring(1), 16);
    }
    
    // Returns the low and high values of the gauge ranges in pairs. The first low value
    // is replaced by the minimum and, for a custom scale, the last high value by the maximum.
    private Double[] _getGaugeMinMaxThresholds(CubeDataModel cdm)
    {
        // Finds the format spec that carries gauge ranges and turns its ranges into a flat array
        // of low/high pairs. It also fills the colors and names and reads the custom bounds. With
        // ranges 0-50, 50-80 and 80-100 and a default scale, the array is [m, 50, 50, 80, 80,
        // 100], where m comes from _getMinDataPoint. A custom 10 to 120 scale gives [10, 50, 50,
        // 80, 80, 120]. It returns null when no cell names a spec with ranges.
        Double[] chartMinMaxThresholds = null;        
        boolean resetNames = true;
        
        EdgeType edgeType = EdgeType.DATA_EDGE;
        
        // Initialize the minimum data point to be the computed value
        double minimum = _getMinDataPoint(cdm);
        double maximum = 0;
        
        Object formatSpecId = null;
        
        // Find a format spec that has gauge ranges
        int rowCount = cdm.getEdgeExtent(EdgeType.ROW_EDGE);
        int columnCount = cdm.getEdgeExtent(EdgeType.COLUMN_EDGE);
        // The break leaves only the inner loop, so each row stops at its first matching column and
        // a later row with a match overwrites the id. The id kept is the first match in the last
        // matching row.
        for (int rowIdx = 0; rowIdx < rowCount; rowIdx++)
        {
            for (int columnIdx = 0; columnIdx < columnCount; columnIdx++)
            {
                // The data cell's formatSpecId property names the PropertySpec, which is cast to
                // SimpleChartFormatSpec.
                Object fsi = cdm.getValue(edgeType, rowIdx, columnIdx, "formatSpecId");
                if (!ChartUtils.isNull(fsi))
                {
                    PropertySpec propertySpec = cdm.getPropertySpec((String) fsi);
                    if (!ChartUtils.isNull(propertySpec))
                    {
                        List gaugeRanges = ((SimpleChartFormatSpec)propertySpec).getGaugeRanges();
                        if (!ChartUtils.isNull(gaugeRanges) && gaugeRanges.size() > 0)
                        {
                            formatSpecId = fsi;
                            break;
                        }
                    }
                }
            }
        }
        
                    
        if (!ChartUtils.isNull(formatSpecId))
        {
            // Get gauge ranges
            PropertySpec propertySpec = cdm.getPropertySpec((String) formatSpecId);
            if (!ChartUtils.isNull(propertySpec))
            {
                GaugeScale gaugeScale = ((SimpleChartFormatSpec)propertySpec).getGaugeScale();
                
                // Without a gauge scale the default scale is forced, so the data minimum and the
                // last range high are used.
                if (!ChartUtils.isNull(gaugeScale))
                {
                    // Case with min max specified - set these values in minimum and maximum gauge
                    _minimum = ((NumericExpression)gaugeScale.scaleMin).getValue().doubleValue();
                    _maximum = ((NumericExpression)gaugeScale.scaleMax).getValue().doubleValue();
                }
                else
                {
                    _defaultScale = true;
                }
                
                // Set the initial values which may change later
                if(!_defaultScale)
                {                 
                    minimum = _minimum;
                    maximum = _maximum;
                }
                
                List gaugeRanges = ((SimpleChartFormatSpec)propertySpec).getGaugeRanges();
                
                if (!ChartUtils.isNull(gaugeRanges))
                {
                    // The colors and names get one slot per range and the pairs array two. A
                    // missing bound leaves trailing pair slots null.
                    _thresholdsColors = new int[gaugeRanges.size()];
                    _thresholdsColorsRangesName = new String[gaugeRanges.size()];
                    chartMinMaxThresholds = new Double[gaugeRanges.size()*2];
                    int value = 0;
                                        
                    // With a default scale the maximum is the high value of the last range
                    ColorRange colorRange = (ColorRange) gaugeRanges.get(gaugeRanges.size()-1);
                    // With a default scale the maximum is taken from the last range's high before
                    // the loop. The labels of earlier ranges therefore already see the final
                    // maximum.
                    if(!ChartUtils.isNull((NumericExpression)colorRange.rangeHigh)) 
                    {
                        if( _defaultScale )
                        {                            
                            maximum = ((NumericExpression)colorRange.rangeHigh).getValue().doubleValue();
                        }
                    }
                    
                    for (int fcount = 0; fcount < gaugeRanges.size(); fcount++)
                    {
                        // Now we have all the ranges for gauge set
                        ColorRange _colorRange = (ColorRange) gaugeRanges.get(fcount);
                        // A missing or empty color falls back to DEFAULT_COLOR, so every range
                        // gets a color and _setGridData sets one fill per range.
                        if (!ChartUtils.isNull(_colorRange.color) && 
                            (!ChartUtils.isNull(_colorRange.color.value)) && 
                            (_colorRange.color.value.length()>0) )
                        {
                            _thresholdsColors[fcount] = hexStringToInt(_colorRange.color.value);                        
                        }
                        else
                        {
                            _thresholdsColors[fcount] = hexStringToInt(DEFAULT_COLOR);
                        }
                        
                        // Each range adds its low and then its high when present, so value counts
                        // the entries written. A missing bound shifts the later pairs down in the
                        // array.
                        if(!ChartUtils.isNull((NumericExpression)_colorRange.rangeLow))
                        {
                            chartMinMaxThresholds[value++] = ((NumericExpression)_colorRange.rangeLow).getValue().doubleValue();                            
                        }
                        
                        if(!ChartUtils.isNull((NumericExpression)_colorRange.rangeHigh))
                        {
                            chartMinMaxThresholds[value++] =  ((NumericExpression)_colorRange.rangeHigh).getValue().doubleValue();
                        }
                        
                        // If the entry is the first one then we need to 
                        // replace the value with the minimum value of the data set
                        if (fcount == 0 && (value-1)>0)
                        {
                            // For the first range, value is 2 after a low and a high, so index 0,
                            // the low, becomes the minimum. A first range with only one bound is
                            // left as it is.
                            chartMinMaxThresholds[value-2] = minimum;
                        }
                        
                        // If this is the last value then we will replace the value
                        // with the maximum value selected by the user
                        else if (fcount == (gaugeRanges.size()-1))
                        {
                            // Check if the user wanted a custom maximum
                            if( !_defaultScale)
                                chartMinMaxThresholds[value-1] = maximum;
                        }
                        
                        //  Setting LabelThresholds in this block
                        if (_colorRange.labelType == RangeValues.CUSTOM)
                        {
                            // CUSTOM ranges use the concatenated text of their marker captions;
                            // captions "Low" and " risk" give "Low risk". A custom range without
                            // captions leaves its name null.
                            List _list = _colorRange.markerLabel;
                            String rangeLabel = "";
                            if (!ChartUtils.isNull(_list) && _list.size()>0)
                            {
                                resetNames = false;
                                for (int jdx = 0; jdx < _list.size(); jdx++)
                                {
                                    Caption caption = (Caption) _list.get(jdx);
                                    rangeLabel += caption.getText();
                                }
                                _thresholdsColorsRangesName[fcount] = rangeLabel;
                            }
                        }
                        else
                        {
                            // A non-custom range keeps the names array, and its label joins two
                            // threshold labels with " - ". In the example above, the first label
                            // pairs m with 50. The middle range pairs the previous high with its
                            // own high, at value-3 and value-1, giving 50 - 80, and the last range
                            // gives 80 - 100.
                            resetNames = false;
                            if (fcount == 0 && (value-2)>=0)
                            {
                                _thresholdsColorsRangesName[fcount] = _getThresholdLabel(chartMinMaxThresholds[value - 2], minimum, maximum) + " - " +
                                                                      _getThresholdLabel(chartMinMaxThresholds[value - 1], minimum, maximum);

                            }
                            else if (fcount == (gaugeRanges.size()-1) && (value-2)>0)
                            {
                                _thresholdsColorsRangesName[fcount] = _getThresholdLabel(chartMinMaxThresholds[value - 3], minimum, maximum) +
                                                                      " - " + _getThresholdLabel(chartMinMaxThresholds[value - 1], minimum, maximum);
                            }
                            else if ((value-3)>0)
                            {
                                _thresholdsColorsRangesName[fcount] = _getThresholdLabel(chartMinMaxThresholds[value - 3], minimum, maximum) +
                                                                      " - " + _getThresholdLabel(chartMinMaxThresholds[value - 1], minimum, maximum);
                            }
                        }
                    }                        
                }
            }
        }
        // When every range is a custom range without captions, or no spec was found, the names
        // array is dropped so the threshold text is not touched.
        if (resetNames)
            _thresholdsColorsRangesName = null;
        
        return chartMinMaxThresholds;
    }
     
    private int _getMeasuresCount()
    {
        // Counts the measure columns selected in the view, 0 without selections. Only the needle
        // defaults in _setGaugeSpindle use it.
        ChartSelections chartSelections = gaugeViewDefn.getSelections();                           
        int measuresCount = 0;
        
        if (!ChartUtils.isNull(chartSelections))
        {
            List measureColumns = chartSelections.getMeasureColumns();
            if (!ChartUtils.isNull(measureColumns))
                measuresCount = measureColumns.size();
        }
        
        return measuresCount;
    }
    
    private Font _getChartFont(Font normalFont, oracle.bi.nanserver.svs.metadata.format.Font font)
    {
        // Default values
        String family = null;
        // These defaults apply only when there is no base font: no family and size 10.
        float size = 10f;
        HashMap attributes = new HashMap();
        
        // Only the family and size of the base font carry over. Its weight and posture are dropped
        // unless the style below sets them.
        if( !ChartUtils.isNull(normalFont) )
        {
            family = normalFont.getFamily();
            size = normalFont.getSize();
        }
           
        // sets the font attributes specified in the text format into the normal font object
        if( !ChartUtils.isNull( font ) )
        {
            if( !ChartUtils.isNull(font.size ))
            {
                // The size is a string parsed as a float, so "12" gives 12.0. A non-numeric size
                // throws NumberFormatException to the caller.
                size = Float.parseFloat(font.size);
            }
            if( !ChartUtils.isNull( font.style ) )
            {
                switch (font.style)
                {
                    case BOLD :
                    {
                        attributes.put( TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD );                        
                    }
                    break;
                    case BOLD_ITALIC :
                    {
                        attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD );
                        attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
                    }
                    break;
                    case ITALIC :
                    {
                        attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
                    }
                    break;
                    // NONE, REGULAR and DEFAULT all force regular weight and regular posture.
                    case NONE :
                    case REGULAR:
                    case DEFAULT :
                    {
                        attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
                        attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
                    }
                    break;
                }
            }
            
            if( !ChartUtils.isNull( font.family ) )
            {
                family = font.family;
            }
            
            if( !ChartUtils.isNull(font.effects) )
            {
                // Only UNDERLINE adds an attribute; other effects are ignored.
                if( font.effects == oracle.bi.nanserver.svs.metadata.format.Font.FontEffects.UNDERLINE ) //UNDERLINE
                {
                    attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
                }
            }
        }
        
        attributes.put(TextAttribute.SIZE, size);
        attributes.put(TextAttribute.FAMILY, family);
        // return the awt font
        return new Font( attributes );
    }

    protected String getErrorMessage()
    {
    	String str;
        // Chooses between the two messages held by the base class: the second for irregular
        // ranges, the first for any other rejection, such as a data error.
        if (_isIrregularRange)
        {
			str = _errorMessageTwo;
        }
        else
        {
        	str = _errorMessageOne;
        }
        
        return str;
    }
    
    private GridData _getGridData(CubeDataModel cdm, Double[] minMaxThresholdsList)
    {
        return new GridData(cdm, minMaxThresholdsList);
    }
    
    
    /**
     * This class is used to provide Row labels, column labels and the data object as
     * required by the gauge to draw.
     */
    private class GridData
    {
        /**
         * One label per gauge, taken from the non-measure edge.
         */
        private Object[] _rowLabels;
        /**
         * One label per data row: each measure name, then "c" plus the row index for the extra
         * rows.
         */
        private Object[] _colLabels;
        /**
         * Low/high pairs from _getGaugeMinMaxThresholds, or null when the view has no gauge
         * ranges.
         */
        private Double[] _minMaxThresholds;
        /**
         * One series type per data row, parallel to _colLabels.
         */
        private String  [] _specList;
        /**
         * Indexed [series][gauge]: one row per measure, followed by the minimum, maximum and
         * threshold rows.
         */
        private Object[][] _data;
        private CubeDataModel _cubeDataModel;
        
        public GridData(CubeDataModel cdm, Double[] minMaxThresholdsList)
        {
            _cubeDataModel = cdm;
            _minMaxThresholds = minMaxThresholdsList;
            // The grid is built immediately. A failure sets the outer _raiseError and can leave
            // some arrays null.
            _constructGirdDataModel();
        }
        public Object[] getRowLabels()
        {
            return _rowLabels;
        }
        public Object[] getColLabels()
        {
            return _colLabels;
        }
        public Object[][] getData()
        {
            return _data;
        }
        public String[] getSpecList()
        {
            return _specList;
        }

        /**
         * Method to check whether the specified layer of the specified edge is hidden.
         * @param edgeType the edge type EdgeType
         * @param layerIndex int layer index
         * @return true if the layer is hidden, false otherwise.
         */
        protected boolean isLayerHidden(EdgeType edgeType, int layerIndex)
        {
            try
            {
                // A layer is hidden when its LAYER_ISVISIBLE property is false. Any exception,
                // such as a missing or non-Boolean property, counts as visible.
                return (!(Boolean)_cubeDataModel.getValueLayer(edgeType, layerIndex, Layer.LayerProperty.LAYER_ISVISIBLE));
            }
            catch(Exception ex)
            {
                return false;
            }
            
        }
        
        // 1.  Get the row count and column count
        // 2.  Iterate through the rows and columns to get the data in the desired
        //     format. Rows contain attributes while column contains the metric
        private void _constructGirdDataModel()
        {
            // Counts measures and layers on the measure edge, derives the threshold row, and sizes
            // the arrays for the measures plus the extra rows. It then fills one data row and
            // label per measure, copies the threshold values across all gauges, and writes the
            // specs and extra labels. Any exception, including a non-numeric cell, sets
            // _raiseError so _setGridData rejects the grid.
            try 
            {
                int rowCount = 0;
                int rowIdx = 0;
                int columnCount = 1;
                int layerCount = 1;
                EdgeType measureEdgeType = _getMeasureEdge(_cubeDataModel);
                EdgeType nonMeasureEdgeType = _getNonMeasureEdge(_cubeDataModel);

                if (_cubeDataModel.hasEdge(measureEdgeType))
                {
                    //Entire rendering happens based on the measure edge (metrics), 
                    //hence using columnCount (number of metrics)
                    columnCount = _cubeDataModel.getEdgeExtent(measureEdgeType);
                    //getting the layer count of the measure edge.
                    layerCount = _cubeDataModel.getLayerCount(measureEdgeType);
                }

                // The cast to CubeDataModelBuilder and the layer 0 lookup run for every view. The
                // hierarchy flag read from them is only logged.
                Edge edge = ((CubeDataModelBuilder)_cubeDataModel).getEdge(measureEdgeType);
                Layer layer = edge.getLayer( rowIdx );
                Object layerObject = layer.getPropValue( Layer.LayerProperty.LAYER_ISHIERARCHICAL );
                boolean isHierarchical = false;
                if( !ChartUtils.isNull( layerObject ) )
                {
                    isHierarchical = (Boolean) layerObject;                    
                    logger.log(Level.INFO,"isHierarchical MeasureEdge :"+isHierarchical+"\n");
                }
                
                int extendedColumnCount = 0;
                Double[] minMaxThresholdsRow = getMinMaxThresholdsRow();

                if (!ChartUtils.isNull(minMaxThresholdsRow))
                {
                    extendedColumnCount =  minMaxThresholdsRow.length;
                }

                // A dial with a filled needle only needs the minimum and maximum rows
                if( (  _gaugeSubType == ChartSubType.DIAL ) ||
                    (  _gaugeSubType == ChartSubType.DEFAULT ) )
                {
                    if(_needleStyle == NeedleStyle.FILL)
                    {
                        // With a filled needle the extra rows shrink to two, whatever the
                        // threshold count, keeping only the minimum and maximum.
                        if (extendedColumnCount>0)
                            extendedColumnCount = 2;
                    }    
                }
                
                // If there is multiple measure column so need to take care of that
                _data = new Object[columnCount+extendedColumnCount][];
                _colLabels = new Object[columnCount+extendedColumnCount];
                // columnIdx is declared outside the loop so the threshold rows below can read the
                // length of the last measure row.
                int columnIdx;
                for (columnIdx = 0; columnIdx< columnCount; columnIdx++)
                {
                    // creating the metric label from the values of all measure edge layers
                    String metricLabelTmp = "";
                    // Layer values "Sales" and "Actual" give "Sales, Actual". A null value adds
                    // nothing.
                    for (int layerIdx = 0; layerIdx<layerCount; layerIdx++)
                    {
                        edge.getLayer(layerIdx);
                        Object metricName = _cubeDataModel.getValue(measureEdgeType, layerIdx, columnIdx);
                        if ( !ChartUtils.isNull(metricName) )
                        {
                            metricLabelTmp += (metricName);
                            if((layerCount>0) &&
                               (layerIdx  < (layerCount-1) ))
                            {
                                metricLabelTmp += (", ");                 
                            }    
                        }
                    }                 
                    // Set the metric label
                    if(!ChartUtils.isNull(metricLabelTmp))
                    {
                        _colLabels[columnIdx] = metricLabelTmp;
                    }
                    else
                    {
                        _colLabels[columnIdx] = " ";                                              
                    }
                    // Each call rebuilds _rowLabels. After the loop it holds the labels from the
                    // last measure, which are the same for every measure.
                    _getGaugeDataRow(columnIdx, nonMeasureEdgeType);
                }
                
                // Time to append threshold values if anything is available
                if (!ChartUtils.isNull(minMaxThresholdsRow))
                {
                    int minMaxThresholdListSize = minMaxThresholdsRow.length;
                    
                    if( (  _gaugeSubType == ChartSubType.DIAL ) ||
                        (  _gaugeSubType == ChartSubType.DEFAULT ) )
                    {
                        if( _needleStyle == NeedleStyle.FILL)
                        {
                            minMaxThresholdListSize = 2;
                        }
                    }
                    
                    // Each extra row repeats one threshold value for every gauge; a row [m, 100,
                    // 50, 80] and 3 gauges give four rows of three equal values. The length comes
                    // from the last measure row. With no measures, columnIdx-1 is -1 and the catch
                    // below flags an error.
                    for(int thresholdDataIdx = 0; thresholdDataIdx<minMaxThresholdListSize; thresholdDataIdx++)
                    {
                        _data[thresholdDataIdx+columnCount] = new Double[_data[columnIdx-1].length];
                        for (int thresholdIdx = 0; thresholdIdx < _data[thresholdDataIdx+columnCount].length; thresholdIdx++)
                        {
                            _data[thresholdDataIdx+columnCount][thresholdIdx] = minMaxThresholdsRow[thresholdDataIdx];
                        }
                    }
                }

                if (!ChartUtils.isNull(minMaxThresholdsRow))
                {
                    _createSpecifications(columnCount,minMaxThresholdsRow.length);
                    for (int i = 0; i<extendedColumnCount; i++)
                    {
                        // Extra rows are labelled by position, so with 2 measures they become
                        // "c2", "c3" and so on.
                        _colLabels[i+columnCount] = "c"+(i+columnCount);
                    }
                }
            }
            catch(Exception ex)
            {
                logger.log(Level.SEVERE, "Insufficient data : " + ex.toString()); 
                
                // Unable to render any points to the screen
                _raiseError = true;
            }
        }

        private Double[] getMinMaxThresholdsRow()
        {
            // Turns the low/high pairs into the row layout the gauge expects: minimum, maximum,
            // then the high of every range but the last. Pairs [m, 50, 50, 80, 80, 100] give a row
            // of 6/2+1 = 4 values. With a default scale that row is [fresh data minimum, 100, 50,
            // 80]; with a custom scale it is [_minimum, _maximum, 50, 80].
            Double [] doubleArr = null;
            int idx = 0;
            if(!ChartUtils.isNull(_minMaxThresholds) )
            {
                // Create a data list that would set the minimum and maximum value
                // for each of the gauges
                doubleArr = new Double[(_minMaxThresholds.length/2) +1 ];

                if( !_defaultScale )
                {
                    doubleArr[idx++] = new Double(_minimum);
                    doubleArr[idx++] = new Double(_maximum);
                }
                else
                {   
                    // We need to set the minimum from the data-model and the
                    // maximum from the last value in the list
                    doubleArr[idx++] = new Double( _getMinDataPoint(_cubeDataModel) );
                    doubleArr[idx++] = _minMaxThresholds[_minMaxThresholds.length-1];
                }
                
                // loop through the threshold list and set it
                for( int i = 1 ; i < _minMaxThresholds.length - 1; i++ )
                {
                    // Odd indexes are range highs, and index 1 is the first range's high.
                    if( i % 2 != 0 || i == 1 )
                    {
                        doubleArr[idx++] = _minMaxThresholds[i];
                    }
                }
                
            }
            return doubleArr;
        }
        
        /**
         * Fills the data of one metric and the row labels from the non-measure edge.
         * @param columnIdx the index of the metric on the measure edge
         * @param nonMeasureEdge the non-measure edge
         */
        private void _getGaugeDataRow( int columnIdx,
                                       EdgeType nonMeasureEdge )
        {
            // Generate a row label
            String rowLabelTmp = "";
            // rowCount is the number of gauges and columnCount the number of attribute layers on
            // the non-measure edge. Without that edge a single gauge is built.
            int rowCount = 1;
            int rowIdx = 0;
            int columnCount = 1;

            if ( _cubeDataModel.hasEdge(nonMeasureEdge) )
            {
                    //Number of entries on the non-measure edge
                   rowCount = _cubeDataModel.getEdgeExtent(nonMeasureEdge);
                  //Expecting layer count, this will return the number of attributes
                  columnCount = _cubeDataModel.getLayerCount(nonMeasureEdge);
            }
            
            // The data row for this measure and the label array both get one slot per gauge.
            _data[columnIdx]= new Object[rowCount];
            _rowLabels = new Object[rowCount];
            
            for (rowIdx = 0; rowIdx<rowCount; rowIdx++)
            {   
                rowLabelTmp = "";
                
                // This is a holder for the name of the row
                EdgeType edgeTypeRowName = nonMeasureEdge;
                String rowName = "";
                 for (int layerIdx = 0; layerIdx<columnCount; layerIdx++)
                    {
                        if(_cubeDataModel.hasEdge(edgeTypeRowName) )
                        {
                            // Hidden layers do not contribute to the label
                            Object value = null;
    
                             // Visible layers contribute their values joined with ", ", such as
                             // "East, Retail". Hidden layers add nothing.
                             value = (isLayerHidden(edgeTypeRowName, layerIdx))?null:_cubeDataModel.getValue(edgeTypeRowName, layerIdx, rowIdx);
                            if ( !ChartUtils.isNull(value) )
                            {
                                rowLabelTmp += (value.toString());
                                if((columnCount>0) &&
                                   (layerIdx  < (columnCount-1)))
                                {
                                    rowLabelTmp += (", ");                 
                                }
                            }    
                            if(!ChartUtils.isNull(rowLabelTmp))
                            {                             
                                _rowLabels[rowIdx] = rowLabelTmp;
                            }
                            else
                            {
                                _rowLabels[rowIdx] = " ";
                            }    
                        }
                        // This condition is when we do not have the edge
                        else
                        {                    
                            // Without the edge only label 0 is set, and that is the only row in
                            // that case.
                            _rowLabels[0] = " ";
                        }
                    }
                    EdgeType measureEdgeType = EdgeType.DATA_EDGE;
                    // Now get the data value for the row and set it to its location
                    Object dataValue = _cubeDataModel.getValue(measureEdgeType, rowIdx, columnIdx);
                    // The cell is read with the gauge index first and the measure index second,
                    // then parsed from its string form, so "1250.5" gives 1250.5. A null cell
                    // stays null, and a non-numeric one throws to the caller's catch.
                    _data[columnIdx][rowIdx] = (dataValue!=null)?Double.parseDouble(dataValue.toString()):null;
                }
        }

        /**
         * Labels each data row for the gauge: one DST_METRIC per measure, DST_MINIMUM,
         * DST_MAXIMUM, then DST_THRESHOLD for the remaining extra rows. With 2 measures and a
         * 4-value threshold row the list is METRIC, METRIC, MINIMUM, MAXIMUM, THRESHOLD,
         * THRESHOLD. For a filled-needle dial it stops after MAXIMUM at 4 entries, matching the
         * two extra data rows.
         */
        private void _createSpecifications(int dataMetricSize, int extraSpecs)
        {
            int specMetricListSize = dataMetricSize + extraSpecs;

            // A dial with a filled needle gets only the minimum and maximum specs
            if( (  _gaugeSubType == ChartSubType.DIAL ) ||
                (  _gaugeSubType == ChartSubType.DEFAULT ) )
            {
                if( _needleStyle == NeedleStyle.FILL)
                {
                    specMetricListSize += 2; 
                    specMetricListSize -= extraSpecs;
                }
            }
                        
            _specList = new String[specMetricListSize];

            int arrayWriteIdx = 0;
            for (int j = 0 ; j < dataMetricSize; j++)
            {
                _specList[arrayWriteIdx++] = "DST_METRIC";
            }
             
            // Spec for the minimum
            _specList[arrayWriteIdx++] = "DST_MINIMUM";
            // Spec for the maximum
            _specList[arrayWriteIdx++] = "DST_MAXIMUM";

            // The condition reads as "not a filled-needle dial"; only that case skips the
            // threshold specs.
            if( (  _gaugeSubType != ChartSubType.DIAL ) &&
                (  _gaugeSubType != ChartSubType.DEFAULT ) ||
                ( _needleStyle != NeedleStyle.FILL) )
            {
                while (arrayWriteIdx<dataMetricSize+extraSpecs)
                {
                    _specList[arrayWriteIdx++] = "DST_THRESHOLD";
                }
            }
        }

        public String toString()
        {
            // Builds a readable dump of the spec list, labels, data and thresholds, skipping any
            // null array.
            StringBuilder message = new StringBuilder();
            if (!ChartUtils.isNull(_specList))
            {
                message.append("\nSpecList - \n");
                for (int i = 0; i<_specList.length;i++)
                {
                    message.append("\n["+ i +"] : " + _specList[i] + "\n");
                }
            }

            if (!ChartUtils.isNull(_colLabels))
            {
                message.append("\nColLabels - \n");
                for (int i = 0; i<_colLabels.length;i++)
                {
                    message.append("\n["+ i +"] : " + _colLabels[i] + "\n");
                }
            }

            if (!ChartUtils.isNull(_rowLabels))
            {
                message.append("\nRowLabels - \n");
                for (int i = 0; i < _rowLabels.length; i++)
                {
                    message.append("\n["+ i +"] : " + _rowLabels[i] + "\n");
                }
            }

            if (!ChartUtils.isNull(_data))
            {
                message.append("\nData- \n");
                for (int i = 0; i < _data.length; i++)
                {
                    message.append("\n");
                    for (int j = 0; j< _data[i].length; j++)
                    {
                        message.append("[" + i + "][" + j + "] : " + _data[i][j]);
                        if (j < (_data[i].length-1))
                            message.append(", ");
                    }
                }
            }

            if (!ChartUtils.isNull(_minMaxThresholds))
            {
                message.append("\n_minMaxThresholds - \n");
                for (int i = 0; i < _minMaxThresholds.length; i++)
                {
                    message.append("\n["+ i +"] : " + _minMaxThresholds[i] + "\n");
                }
            }
            return message.toString();
        }
    }
    

    /**
     * Method checks if the thresholds are provided correctly. Gauge dial should provide
     * the threshold in the correct order.
     * @param cdm CubeDataModel
     * @param minMaxThresholdsList array of doubles containing the min, max and thresholds
     * @return true if the situation is irregular, false otherwise
     */
    
    private boolean _checkForIrregularThresholds(CubeDataModel cdm, Double[] minMaxThresholdsList)
    {
        // Walks the range highs in the pair array (index 1 and every odd index) and requires them
        // to be non-decreasing; null entries are skipped. Highs 50, 80, 70 are irregular. When no
        // data error is pending and the scale is custom, the last high reached must not exceed
        // _maximum. A null array, or one with fewer than two entries, counts as regular.
        boolean areThresholdsIrregular = false;
        
        // Check if this list is even initialized or not
        if (!ChartUtils.isNull(minMaxThresholdsList)  && minMaxThresholdsList.length > 1)
        {
            double minimumDataPoint = minMaxThresholdsList[1];
    
            for (int i = 0; i< minMaxThresholdsList.length; i++)
            {                    
                // Check that the high values of the ranges are in ascending order
                if( i % 2 != 0 || i == 1 )
                {
                    if (!ChartUtils.isNull(minMaxThresholdsList[i]))
                    {
                        if(minimumDataPoint <= minMaxThresholdsList[i])
                        {
                            minimumDataPoint = minMaxThresholdsList[i];   
                        }
                        else
                        {
                            areThresholdsIrregular = true;
                            break;
                        }
                    }
                }
            }
            if( !_raiseError )
            {
                // The user has set a custom maximum which is lesser than the highest threshold
                if( !_defaultScale && ( minimumDataPoint > _maximum ) )
                {
                    areThresholdsIrregular = true;
                }
            }
        }

        if (areThresholdsIrregular)
            return true;
        
        return false;
    }
    
    private double _getMinDataPoint(CubeDataModel cdm)
    {
        // Returns 0 unless some cell is negative, because the scan only lowers minValue below its
        // starting 0. Each new lower value is pushed 10 percent further down. Cells 20, -50, 10
        // give -55; a later -52 is not below -55 and changes nothing, while -60 gives -66. A parse
        // failure sets _raiseError and returns the value reached so far.
        double minValue = 0.0;

        try
        {
            int colCount = 1;
            int rowCount = 1;
            if (cdm.hasEdge(EdgeType.COLUMN_EDGE))
            {
                colCount = cdm.getEdgeExtent(EdgeType.COLUMN_EDGE);
            }

            if (cdm.hasEdge(EdgeType.ROW_EDGE))
            {
                rowCount = cdm.getEdgeExtent(EdgeType.ROW_EDGE);
            }

            for (int colIdx = 0; colIdx < colCount; colIdx++)
            {
                for (int rowIdx = 0; rowIdx < rowCount; rowIdx++)
                {
                    Object valueTmp = cdm.getValue(EdgeType.DATA_EDGE, rowIdx, colIdx);
                    if (!ChartUtils.isNull(valueTmp)&&(valueTmp!=null))
                    {
                        if( minValue > Double.parseDouble(valueTmp.toString()) ) 
                        {
                            minValue = Double.parseDouble(valueTmp.toString());
                            // Add a 10% margin to the minimum value
                            if (minValue > 0.0 )
                            {
                                minValue -= (0.1*minValue);
                            }
                            else
                            {
                                minValue += (.1*minValue);
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            logger.log(Level.SEVERE, "Erro determining min data point" + ex.toString());
            _raiseError = true;
        }
        
        return minValue;
    }
    
    
    /**
     * Method to check if the given edgeType is measure edge or not.
     * @param edgeType EdgeType
     * @return true if the edgetype is measure edge else return false.
     */
    private boolean _isMeasureEdge(CubeDataModel cdm, EdgeType edgeType)
    {
        // An edge counts as the measure edge if any of its layers is the measure list layer.
        int layerCount = cdm.getLayerCount(edgeType);
        for (int layerIndex = 0; layerIndex < layerCount; layerIndex++)
        {

            if (cdm.isMeasureListLayer(edgeType, layerIndex))
            {
                return true;
            }
        }
        return false;
    }

    /*
     * Checks on which axis the measure list is (that is on row or column)
     */

    private EdgeType _getMeasureEdge(CubeDataModel cdm)
    {
        // Columns win when both edges carry measures. COLUMN_EDGE is also the answer when neither
        // edge does.
        EdgeType edgeType = EdgeType.COLUMN_EDGE;
        
        if (_isMeasureEdge(cdm, EdgeType.COLUMN_EDGE))
        {
            edgeType = EdgeType.COLUMN_EDGE;
        }
        else if (_isMeasureEdge(cdm, EdgeType.ROW_EDGE))
        {
            edgeType = EdgeType.ROW_EDGE;
        }

        return edgeType;
    }
    
    private EdgeType _getNonMeasureEdge(CubeDataModel cdm)
    {
        // Returns COLUMN_EDGE only when measures sit on the rows, and ROW_EDGE otherwise.
        EdgeType edgeType = EdgeType.ROW_EDGE;

        if (_getMeasureEdge(cdm) == EdgeType.ROW_EDGE)
            edgeType = EdgeType.COLUMN_EDGE;

        return edgeType;
    }
 
    
    /**
     * Copies a number, currency or percent data format into the view format, creating one when
     * none is given. It then applies the abbreviation's scale factor. Factors 1 to 4 go with
     * THOUSANDS through TRILLIONS, matching the K, M, B and T suffixes in _getThresholdLabel. A
     * DEFAULT or null abbreviation leaves the scale factor unchanged.
     */
    private ViewFormat _setDataFormat( ViewFormat viewFormat, DataFormat dataFormat,
                                       Abbreviation abbreviation, boolean showThousandsSeparatorDefault)
    {
        if( ChartUtils.isNull( viewFormat ))
        {
            viewFormat = new ViewFormat(); 
        }
        
        if( !ChartUtils.isNull(dataFormat) &&
            (dataFormat instanceof NumberFormat) )
        {
            NumberFormat nf = (NumberFormat) dataFormat;
            viewFormat.setDecimalDigit( nf.getMaxDigits() );
            // Without the separator flag, the default case turns separator use off, while the
            // other case blanks the separator character. This class always passes true.
            if (nf.isUseThousandSeparator())
                viewFormat.setThousandSeparatorUsed(true);
            else
            {
                if( showThousandsSeparatorDefault )
                {
                    viewFormat.setThousandSeparatorUsed(false);
                }
                else
                {
                    char thousandSeparator = '\0';
                    viewFormat.setThousandSeparator(thousandSeparator);
                }
            }
            if( nf instanceof CurrencyFormat )
            {
                CurrencyFormat cf = (CurrencyFormat)nf;
                viewFormat.setNumberType(1);
                viewFormat.setCurrencySymbol(cf.getCurrencySymbol());
                // A currency format with its own locale sets only that locale. Symbol position and
                // negative style are set only when the view locale is used instead.
                if( !ChartUtils.isNull( cf.getLocale() ) )
                {
                    viewFormat.setLocale( cf.getLocale() );
                }
                else
                {
                    if( !ChartUtils.isNull( getLocale()))
                    {
                        viewFormat.setLocale( getLocale());
                    }
                    if( cf.isCurrencySymbolBefore() )
                    {
                        viewFormat.setPosCurFmt(2);
                        if( nf.negativeType == NumberFormat.NegativeType.MINUS)
                        {
                            viewFormat.setNegCurFmt(2);
                        }
                        else if( nf.negativeType == NumberFormat.NegativeType.PARENTHESIS )
                        {
                            viewFormat.setNegCurFmt(0);
                        }
                    }
                    else
                    {
                        viewFormat.setPosCurFmt(3);
                        if( nf.negativeType == NumberFormat.NegativeType.MINUS)
                        {
                            viewFormat.setNegCurFmt(5);
                        }
                        else if( nf.negativeType == NumberFormat.NegativeType.PARENTHESIS )
                        {
                            viewFormat.setNegCurFmt(4);
                        }
                    }
                }
            }
            else if( nf instanceof PercentFormat )
            {
                // A percent format that adjusts scale uses number type 2 with scale factor 0.
                // Otherwise it is rendered like a currency with "%" as the symbol.
                if( nf.bAdjustScale )
                {
                    viewFormat.setScaleFactor(0);
                    viewFormat.setNumberType(2);
                    if( nf.negativeType == NumberFormat.NegativeType.MINUS)
                    {
                        viewFormat.setNegPctFmt(0);
                    }
                    else if( nf.negativeType == NumberFormat.NegativeType.PARENTHESIS )
                    {
                        viewFormat.setNegPctFmt(1);
                    }
                }
                else
                {
                    viewFormat.setNumberType(1);
                    viewFormat.setPosCurFmt(1);
                    if( nf.negativeType == NumberFormat.NegativeType.MINUS)
                    {
                        viewFormat.setNegCurFmt(5);
                    }
                    else if( nf.negativeType == NumberFormat.NegativeType.PARENTHESIS )
                    {
                        viewFormat.setNegCurFmt(4);
                    }                    
                    viewFormat.setCurrencySymbol("%");
                }
            }
            else
            {
                viewFormat.setNumberType(0);
                if( nf.negativeType == NumberFormat.NegativeType.MINUS)
                {
                    viewFormat.setNegNumFmt(1);
                }
                else if( nf.negativeType == NumberFormat.NegativeType.PARENTHESIS )
                {
                    viewFormat.setNegNumFmt(0);
                }
            }
        }
        // if LabelDisplay type is Actual, set the digit places to 2 only 
        // if the abbreviation is not the default one
        else if( ( _labelsDisplay == LabelsDisplay.ACTUAL ) &&
                 (abbreviation != Abbreviation.DEFAULT ) )
        {
            // Without a number format, ACTUAL labels with a non-default abbreviation get two
            // decimals, the same rule as in _setTickLabelDataFormat.
            viewFormat.setDecimalDigit(2);
        }
            
        // Add the required scale factor from the available units
        if( !ChartUtils.isNull( abbreviation ) )
        {   
            switch( abbreviation )
            {
                case PERCENTAGE :
                    viewFormat.setScaleFactor(0);
                    viewFormat.setNumberType(2);
                    break;
                case THOUSANDS :
                    viewFormat.setScaleFactor(1);
                    break;
                case MILLIONS :
                    viewFormat.setScaleFactor(2);
                    break;
                case BILLIONS :
                    viewFormat.setScaleFactor(3);
                    break;
                case TRILLIONS :
                    viewFormat.setScaleFactor(4);
                    break;
                case NONE :
                    viewFormat.setScaleFactor(0);
                    break;
            }
        }
        
        return viewFormat;
    }

   private String _getThresholdLabel(double thesholdValue, double minimum, double maximum)
    {
       String ret =  null; 
       SimpleChartFormatSpec simpleChartFormatSpec = null;
       SimpleNumericFormatBase snf = null;
       simpleChartFormatSpec = ChartUtils.getFormatSpec(getCubeModel());
       if( !ChartUtils.isNull( simpleChartFormatSpec ))
       {
           snf = simpleChartFormatSpec.getTickLabelsFormat();
       }
       if( ( _labelsDisplay == LabelsDisplay.DEFUALT ) ||
           ( _labelsDisplay == LabelsDisplay.PERCENTAGE) )
       {
           if((maximum - minimum) != 0)
           {
               double value = Math.round((((thesholdValue - minimum)*100.0)/(maximum-minimum)))/100.0;
               DecimalFormat format = ChartUtils.getPercentFormatter(getLocale(), snf);
               if( format != null )
                   ret = format.format(value);
           }
       }
       else
       {
           ret = Long.toString( new Double(thesholdValue).longValue() );
           if( _labelsDisplay == LabelsDisplay.ACTUAL )
           {
               ViewFormat viewFormat = _gauge.getTickLabel().getViewFormat();
               if( viewFormat != null )
               {
                   
                   int decDigits = viewFormat.getDecimalDigit();
                   // The pattern has one zero before the point and one per decimal digit, so 2
                   // digits give "0.00". With scale factor 1, the value 12500 prints as "12.50K".
                   String formatString = "0";
                   if( decDigits > 0 )
                   {
                       formatString = formatString.concat(".");
                   }
                   for( int i = 0 ; i < decDigits ; i++ )
                   {
                       formatString = formatString.concat("0");
                   }
                   DecimalFormat format = new DecimalFormat(formatString);
                   switch( viewFormat.getScaleFactor() )
                   {
                       case 1 :
                           ret = format.format(thesholdValue/1000.0).concat("K");
                           break;
                       case 2 :
                           ret = format.format(thesholdValue/1000000.0).concat("M");
                           break;
                       case 3 :
                           ret = format.format(thesholdValue/1000000000.0).concat("B");
                           break;
                       case 4 :
                           ret = format.format(thesholdValue/1000000000000.0).concat("T");
                           break;
                       default :
                           if( viewFormat.getNumberType() == 2 )
                           {
                               // With no scale factor and number type 2, the value is truncated
                               // and divided by 100, so 25 gives 0.25 for the percent formatter,
                               // with grouping turned off.
                               double value = new Double(thesholdValue).longValue()/100.0;
                               DecimalFormat formatter = ChartUtils.getPercentFormatter(getLocale(), snf );
                               if( formatter != null )
                               {
                                   formatter.setGroupingUsed(false);
                                   ret = formatter.format(value);
                               }
                           }
                   }
               }
           }
       }

       return ret;
    }
    /**
     * Sizes the gauge image from the gauge count, gauges per row, gauge size and legend. Take 5
     * gauges at 3 per row, default size and a top legend, and suppose getOptimalGaugeSize returns
     * 150x150. The layout is 2 rows, 450x300, raised to the 640x330 floor, then made 10 percent
     * taller, giving 640x363 and an image of 638x361. A missing format spec leaves the gauge
     * unsized.
     */
    private void _setupGaugeSizeAndCanvasDimensions()
    {
        GaugeFormatSpec gaugeFormatSpec = (GaugeFormatSpec)gaugeViewDefn.getFormat();
        int gaugesCount = _getGaugesCount();
        if (!ChartUtils.isNull(gaugeFormatSpec))
        {
            GaugeDescription  gaugeDescription = gaugeFormatSpec.getGaugeDescription();
            GaugeCanvasFormat gaugeCanvasFormat = gaugeFormatSpec.getGaugeCanvasFormat();
            if(!ChartUtils.isNull(gaugeCanvasFormat) )
            {
                if( gaugeCanvasFormat.gaugesPerRow > 0 )
                {
                    _gaugesPerRow = gaugeCanvasFormat.gaugesPerRow;
                }

                // Gauges per row never exceeds the gauge count, so 2 gauges with 3 per row give 2
                // columns.
                if (gaugesCount < _gaugesPerRow)
                {
                    _gaugesPerRow = gaugesCount;
                }

                // Check if the setGaugeSetColumnCount method has already been invoked.
                if (_gauge.getGaugeSetColumnCount()==-1)
                    _gauge.setGaugeSetColumnCount(_gaugesPerRow);
            }
            // if gaugesCount less than the number of columns.
            else if (gaugesCount < _gaugesPerRow)
            {
                _gaugesPerRow = gaugesCount;
            }
            
            // Defaults to 120X120
            // Set the gauge size base on the specification passed by the user
            Dimension imageSize = new Dimension(GAUGE_MIN_WIDTH, GAUGE_MIN_HEIGHT);
            
            //Set chart default size
            boolean hasDefaultCanvasSize = true;
            
            if( !ChartUtils.isNull( gaugeDescription ) )
            {
                if( !ChartUtils.isNull( gaugeDescription.gaugeSize ) )
                {
                    // A non-default size makes the description's width and height the gauge size,
                    // with height falling back to width, and drops the canvas floor. The DEFAULT
                    // size instead uses them as the canvas floor.
                    if( gaugeDescription.gaugeSize != GaugeSize.DEFAULT )
                    {
                        // Non-default gauge size: use the width/height selected by the user
                        hasDefaultCanvasSize = false;

                        if ( gaugeDescription.width > 0 )
                        {
                            imageSize.width =  gaugeDescription.width;
                        }
                        if ( gaugeDescription.height > 0 )
                        {
                            imageSize.height =  gaugeDescription.height;
                        }
                        else if (gaugeDescription.width > 0)
                        {
                        	imageSize.height = gaugeDescription.width;
                        }
                    }
                    else
                    {
                        if( gaugeDescription.width > 0 )
                        {
                            _canvasWidth = gaugeDescription.width;
                        }
                        if( gaugeDescription.height > 0 )
                        {
                            _canvasHeight = gaugeDescription.height;
                        }
                    }
                }
            }
            
            Dimension optimalSize = _gauge.getOptimalGaugeSize(imageSize);
            
            int numberOfGaugeSetColumns = _gaugesPerRow;
            
            // Get the number of rows - Find the remainder if its greater
            // than zero, increase the row count by 1
            int numberOfGaugeSetRows = gaugesCount/numberOfGaugeSetColumns;
            // Rows round up, so 7 gauges at 3 per row give 2 full rows plus 1, which is 3 rows.
            int remainder = gaugesCount % numberOfGaugeSetColumns;
            if( remainder > 0 )
            {
                numberOfGaugeSetRows++;
            }
            
            // Number of gauges per row multiplied by the width of a gauge
            int canvasWidthDelta = numberOfGaugeSetColumns * optimalSize.width;
            
            // Number of rows multiplied by the height of a gauge
            int canvasHeightDelta = numberOfGaugeSetRows * optimalSize.height;
            
            // Now adjust the canvas width and gauge set width if required
            if( hasDefaultCanvasSize )
            {
                // Only a default gauge size raises the layout to the canvas floor, so a small
                // custom gauge yields a small canvas.
                if( canvasWidthDelta < _canvasWidth )
                {
                    canvasWidthDelta = _canvasWidth;
                }
                if( canvasHeightDelta < _canvasHeight )
                {
                    canvasHeightDelta = _canvasHeight;
                }
            }
            
            if( !ChartUtils.isNull( _legendPosition ) )
            {
                // Side legends add 20 percent width, turning 640 into 768. Top, bottom and DEFAULT
                // add 10 percent height, as does a missing legend position; NONE adds nothing.
                // Integer division rounds down, so 335 gains 33.
                switch( _legendPosition ) 
                {
                    case LEFT:
                    case RIGHT:
                        //If the legend is set to left or right
                        // provide 20 percent more width of the canvas to compensate with legend
                        canvasWidthDelta = canvasWidthDelta + ((canvasWidthDelta * 20)/100);
                        break;
                        
                    case TOP:
                    case BOTTOM:
                    case DEFAULT:
                        //If the legend is set to Bottom or top
                        // provide 10 percent more height of the canvas
                        canvasHeightDelta = canvasHeightDelta + ((canvasHeightDelta * 10)/100);
                        break;
                        
                    case NONE:
                        break;
                }
            }
            // Without legend position assume that we need 10% more height
            else
            {
                canvasHeightDelta = canvasHeightDelta + ((canvasHeightDelta * 10)/100);
            }
            
            _canvasWidth = canvasWidthDelta;
            _canvasHeight = canvasHeightDelta;
            
            //So now if the section edge has been defined, we need to account for it by decreasing the chart size
            ChartSelections.Section sections = null;
            List sectionsList = null;
            if (!ChartUtils.isNull(gaugeViewDefn.getSelections()))
            {
                sections = gaugeViewDefn.getSelections().getSections();
                if (!ChartUtils.isNull(sections))
                    sectionsList = sections.getCategories();
            }
            // A section slider takes 50 off the image height and 10 off the stored canvas height.
            // generateCanvasSize adds the 10 back when reporting.
            if (!ChartUtils.isNull(sections) && (sectionsList.size()>0))
            {
	       	 	boolean displaySectionsAsSlider = sections.shouldDisplaySectionsAsSlider();
	       	 	
	       	 	// In case html5 and slider on, animation is not supported.
	       	 	if ((displaySectionsAsSlider) && isExportTypeHTML5())
	       	 	{
	       	 		// HTML5 with a slider also turns off the display animation on the view
	       	 		// definition object itself.
	       	 		gaugeViewDefn.getChartDisplay().setAnimateOnDisplay(false);
	       	 	}
	       	 	
	       	 	// Compensate for the space required to render the slider
	       	 	if ((displaySectionsAsSlider) && canvasHeightDelta>50)
	       	 	{
	       	 		canvasHeightDelta -= 50;
	       	 		_canvasHeight -= 10;
	       	 	}
            }
            
            // The image is 2 smaller than the canvas in each direction.
            imageSize.width = canvasWidthDelta-2;
            imageSize.height = canvasHeightDelta-2;
            
            _gauge.setImageSize(imageSize);
        }
    }
    
    /**
     * Decides, for the XML path, whether the gauges fit the canvas limit. It stores the resulting
     * canvas size, image size, gauges per row and an info or error fragment. It returns false with
     * no fragment when the view lacks a format, gauge description or canvas format, and
     * generateXML then draws nothing. errorType records the branch: 0 default size with automatic
     * per-row, 1 default with fixed, 2 custom with automatic, 3 custom with fixed.
     */
    private boolean _checkGaugeSizeAndCanvasDimensionsXml()
    {
    	boolean gaugeSettingsFit = false;
    	if ((!ChartUtils.isNull(gaugeViewDefn)) && 
    		(!ChartUtils.isNull((GaugeFormatSpec) gaugeViewDefn.getFormat())))
    	{
            GaugeFormatSpec pChartFormatSpec = (GaugeFormatSpec) gaugeViewDefn.getFormat();
            GaugeDescription pGaugeDescription = pChartFormatSpec.getGaugeDescription();
            GaugeCanvasFormat pGaugelCanvasFmt = pChartFormatSpec.getGaugeCanvasFormat();
            
            // Check whether the gauges fit within the canvas limit, adjusting the gauges per row
            // or the gauge size where possible, and write an info or error xml accordingly.
            if( (!ChartUtils.isNull(pGaugeDescription)) && 
                (!ChartUtils.isNull(pGaugelCanvasFmt)))
            {
                int gaugesCount = _getGaugesCount();
                int gaugesPerRow = (pGaugelCanvasFmt.gaugesPerRow > 0) ? pGaugelCanvasFmt.gaugesPerRow : DEFAULT_GAUGES_PER_ROW;
                if (gaugesCount < gaugesPerRow)
                {
                    gaugesPerRow = gaugesCount;
                }
                int errorType = 0;
                
                double legendWidthAdditionFactor = 0;
                double legendHeightAdditionFactor = 0;
                
                // Rows round up, so 10 gauges at 3 per row need 4 rows.
                int rowCount = (int)Math.ceil((double)gaugesCount/gaugesPerRow);
                
                // get chart display and check for legend.
                if(!ChartUtils.isNull(pChartFormatSpec.getLegendFormat()) )
                {
                    if( !ChartUtils.isNull(pChartFormatSpec.getLegendFormat().position) )
                    {    
                        // Side legends add 0.2 of the width. Top, bottom and DEFAULT add 0.1 of
                        // the height, as does a missing legend format. A legend format without a
                        // position, or NONE, adds nothing.
                        switch(pChartFormatSpec.getLegendFormat().position)
                        {
                            case LEFT:
                            case RIGHT:
                                //If the legend is set to left or right
                                // provide 20 percent more width of the canvas to compensate with legend
                                legendWidthAdditionFactor = 0.2;
                                break;
                                
                            case TOP:
                            case BOTTOM:
                            case DEFAULT:
                                //If the legend is set to Bottom or top
                                // provide 10 percent more height of the canvas
                                legendHeightAdditionFactor = 0.1;
                                
                                break;
                            case NONE:
                                break;
                        }
                    }
                }
                else
                {    
                    // default value is top.
                    legendHeightAdditionFactor = 0.1;
                }
                
                Dimension currentSize;
                int canvasWidthDelta_temp;
                int canvasHeightDelta_temp;
                
                if( pGaugeDescription.gaugeSize == GaugeSize.DEFAULT )
                {
                    currentSize = new Dimension(GAUGE_MIN_WIDTH, GAUGE_MIN_HEIGHT);
                    
                    if( pGaugelCanvasFmt.gaugesPerRow <= 0)
                    {
                        // No gauges per row set: add gauges per row or shrink the gauges until they fit
                        do
                        {
                            // Take 90 default gauges at 3 per row and assume the optimal size
                            // stays 120x120. 30 rows give 3600 plus 10 percent, too tall, so a
                            // column is added. 4 per row gives 23 rows and 3036, still too tall. 5
                            // per row gives 18 rows, 2376 high by 600 wide, which fits. Width
                            // overflow instead shrinks the gauge by 10 each pass.
                            Dimension imageSizeMore = _gauge.getOptimalGaugeSize(currentSize);
                            rowCount = (int)Math.ceil((double)gaugesCount/gaugesPerRow);
                            
                            int canvasWidthDelta = imageSizeMore.width * gaugesPerRow;
                            int canvasHeightDelta = imageSizeMore.height * rowCount;

                            canvasWidthDelta_temp = (int)(canvasWidthDelta + (canvasWidthDelta*legendWidthAdditionFactor));
                            canvasHeightDelta_temp = (int)(canvasHeightDelta + (canvasHeightDelta * legendHeightAdditionFactor));
                            
                            // check for width and height here.
                            if (isExportTypeHTML5() ||
                                ((canvasWidthDelta_temp <=CANVAS_WIDTH_HEIGHT_LIMIT) && 
                            	(canvasHeightDelta_temp <= CANVAS_WIDTH_HEIGHT_LIMIT)))
                            {
                            	gaugeSettingsFit = true;
                            	break;
                            }
                            
							if ( (canvasWidthDelta_temp > CANVAS_WIDTH_HEIGHT_LIMIT) ||
							 	 (canvasHeightDelta_temp > CANVAS_WIDTH_HEIGHT_LIMIT) )
							{
                            	if(canvasHeightDelta_temp > CANVAS_WIDTH_HEIGHT_LIMIT)
                            	{	
                            		gaugesPerRow++;
                            	}
                            	if(canvasWidthDelta_temp>CANVAS_WIDTH_HEIGHT_LIMIT)
                            	{
                            		currentSize.width -= GAUGE_SIZE_CHANGE_DELTA;
                            		currentSize.height -= GAUGE_SIZE_CHANGE_DELTA;
                            	}	
							}
                        }while (currentSize.width>FIT_CANVAS_MIN_GAUGE_WIDTH || currentSize.width>FIT_CANVAS_MIN_GAUGE_HEIGHT);
                    }
                    else
                    {
                        errorType = 1;
                        // Gauges per row set: shrink the gauges until they fit
                        do
                        {
                            // With a fixed number per row only the gauge size changes, shrinking
                            // by 10 in both directions after each failed pass.
                            Dimension imageSizeMore = _gauge.getOptimalGaugeSize(currentSize);
                            rowCount = (int)Math.ceil((double)gaugesCount/gaugesPerRow);
                            
                            int canvasWidthDelta = imageSizeMore.width * gaugesPerRow;
                            int canvasHeightDelta = imageSizeMore.height * rowCount;

                            canvasWidthDelta_temp = (int)(canvasWidthDelta + (canvasWidthDelta*legendWidthAdditionFactor));
                            canvasHeightDelta_temp = (int)(canvasHeightDelta + (canvasHeightDelta * legendHeightAdditionFactor));
                            
                            // check for width and height here.
                            if (isExportTypeHTML5() ||
                                ((canvasWidthDelta_temp <=CANVAS_WIDTH_HEIGHT_LIMIT) && 
                            	(canvasHeightDelta_temp <= CANVAS_WIDTH_HEIGHT_LIMIT)))
                            {
                            	gaugeSettingsFit = true;
                            	break;
                            }
                            
							if ((canvasWidthDelta_temp > CANVAS_WIDTH_HEIGHT_LIMIT)
									|| (canvasHeightDelta_temp > CANVAS_WIDTH_HEIGHT_LIMIT))
							{
								currentSize.width -= GAUGE_SIZE_CHANGE_DELTA;
								currentSize.height -= GAUGE_SIZE_CHANGE_DELTA;
							}
                        }while (currentSize.width>FIT_CANVAS_MIN_GAUGE_WIDTH || currentSize.width>FIT_CANVAS_MIN_GAUGE_HEIGHT);
                    }
                    
                    // The canvas is at least of the default size
					if (canvasHeightDelta_temp < _canvasHeight)
						canvasHeightDelta_temp = _canvasHeight;
					
					// Default-size layouts are raised, in each direction, to the current canvas
					// size: 640x330 unless an earlier call changed it.
					if (canvasWidthDelta_temp < _canvasWidth)
						canvasWidthDelta_temp = _canvasWidth;
                }
                else
                {
                    int width  = pGaugeDescription.width;
                    int height = pGaugeDescription.height;
                    
                    // A non-positive custom height falls back to the width, giving a square gauge.
                    if( pGaugeDescription.height <= 0)
                    {
                        height = pGaugeDescription.width;
                    }

                    currentSize = new Dimension(width, height);

                    // A custom size keeps the gauge size and only moves gauges between rows. The
                    // loop ends when both directions overflow, the count would turn back, or the
                    // layout fits.
                    if( pGaugelCanvasFmt.gaugesPerRow <= 0 )
                    {
                        // changing the number of columns
                        errorType = 2;
                        // step remembers the direction of change: 1 after adding a column for
                        // height overflow, -1 after removing one for width overflow. The loop
                        // breaks rather than reverse direction. It also breaks when both
                        // directions overflow, since the custom gauge size never changes here.
                        int step = 0;

                        do
                        {
                            Dimension imageSizeMore = _gauge.getOptimalGaugeSize(currentSize);
                            rowCount = (int)Math.ceil((double)gaugesCount/gaugesPerRow);

                            int canvasWidthDelta = imageSizeMore.width * gaugesPerRow;
                            int canvasHeightDelta = imageSizeMore.height * rowCount;

                            canvasWidthDelta_temp = (int)(canvasWidthDelta + (canvasWidthDelta*legendWidthAdditionFactor));
                            canvasHeightDelta_temp = (int)(canvasHeightDelta + (canvasHeightDelta * legendHeightAdditionFactor));
                            
                            // check for width and height here.
                            if (isExportTypeHTML5() || ((canvasWidthDelta_temp <=CANVAS_WIDTH_HEIGHT_LIMIT) && 
                                (canvasHeightDelta_temp <= CANVAS_WIDTH_HEIGHT_LIMIT)))
                            {
                                gaugeSettingsFit = true;
                                break;
                            }
                            
                            if ((canvasWidthDelta_temp > CANVAS_WIDTH_HEIGHT_LIMIT)
                                    || (canvasHeightDelta_temp > CANVAS_WIDTH_HEIGHT_LIMIT))
                            {
                                if(canvasHeightDelta_temp >= CANVAS_WIDTH_HEIGHT_LIMIT )
                                {
                                    if( canvasWidthDelta_temp >= CANVAS_WIDTH_HEIGHT_LIMIT || step < 0 )
                                    {
                                        break;
                                    }
                                    step = 1;
                                    ++gaugesPerRow;
                                }
                                else
                                {
                                    if( canvasWidthDelta_temp < CANVAS_WIDTH_HEIGHT_LIMIT )
                                    {
                                        gaugeSettingsFit = true;
                                        break;
                                    }
                                    if( step > 0 )
                                    {
                                        break;
                                    }
                                    step = -1;
                                    --gaugesPerRow;
                                }
                            }
                        }while(currentSize.width>FIT_CANVAS_MIN_GAUGE_WIDTH || currentSize.width>FIT_CANVAS_MIN_GAUGE_HEIGHT );
                    }
                    else
                    {
                        // With a fixed size and a fixed number per row nothing can be adjusted, so
                        // one computation decides. No gaugeInfo fragment is written for this case.
                        errorType = 3;
                        Dimension imageSizeMore = _gauge.getOptimalGaugeSize(currentSize);

                        int canvasWidthDelta = imageSizeMore.width * gaugesPerRow;
                        int canvasHeightDelta = imageSizeMore.height * rowCount;

                        canvasWidthDelta_temp = (int)(canvasWidthDelta + (canvasWidthDelta*legendWidthAdditionFactor));
                        canvasHeightDelta_temp = (int)(canvasHeightDelta + (canvasHeightDelta * legendHeightAdditionFactor));

                        if (isExportTypeHTML5() || ((canvasWidthDelta_temp <=CANVAS_WIDTH_HEIGHT_LIMIT) && 
                            (canvasHeightDelta_temp <= CANVAS_WIDTH_HEIGHT_LIMIT)))
                        {
                            gaugeSettingsFit = true;
                        }
                    }
                }
                
                // assign get canvasWidth && canvasHeight properties for writing later.
                if(gaugeSettingsFit)
                {
                    // These values are stored before the slider adjustment, which takes 50 off the
                    // computed height and 10 off the stored height before the final recheck.
                    _canvasWidth = canvasWidthDelta_temp;
                    _canvasHeight = canvasHeightDelta_temp;
                    
                    //So now if the section edge has been defined, we need to account for it by decreasing the chart size
                    ChartSelections.Section sections = null;
                    List sectionsList = null;
                    if (!ChartUtils.isNull(gaugeViewDefn.getSelections()))
                    {
                        sections = gaugeViewDefn.getSelections().getSections();
                        if (!ChartUtils.isNull(sections))
                            sectionsList = sections.getCategories();
                    }
                    if (!ChartUtils.isNull(sections) && (sectionsList.size()>0))
                    {
               	 		boolean displaySectionsAsSlider = sections.shouldDisplaySectionsAsSlider();
               	 		if (displaySectionsAsSlider)
               	 		{
               	 			// In case html5 and slider on, animation is not supported.
               	 			if (isExportTypeHTML5())
               	 				gaugeViewDefn.getChartDisplay().setAnimateOnDisplay(false);
	               	 	
		               	 	// Compensate for the space required to render the slider
		               	 	if (canvasHeightDelta_temp>50)
		               	 	{
		               	 		canvasHeightDelta_temp -= 50;
		               	 		_canvasHeight -= 10;
		               	 	}
               	 		}
                    }
					
					// Check again after the slider adjustment
                    gaugeSettingsFit =  isExportTypeHTML5()|| ((canvasWidthDelta_temp <=CANVAS_WIDTH_HEIGHT_LIMIT) && 
								(canvasHeightDelta_temp <= CANVAS_WIDTH_HEIGHT_LIMIT));
					
					
                    // Write dimensions and info xml if required.
                    if (gaugeSettingsFit)
                    {
                    	// The info fragment reports a recommended gauges-per-row count whenever
                    	// the computed canvas differs from the description's width and height,
                    	// except for errorType 3. An example is <gaugeInfo rgpr="5" />.
                    	if ((errorType != 3) && ((canvasWidthDelta_temp != pGaugeDescription.width) ||
                    	    (canvasHeightDelta_temp != pGaugeDescription.height)))
                    	{
                    		_errorMessageXml = "<gaugeInfo ";
                    		_errorMessageXml += "rgpr=\""+_getRecommendedGaugesPerRow(gaugesCount,legendWidthAdditionFactor,legendHeightAdditionFactor, currentSize, isExportTypeHTML5()) + "\" ";
                        	_errorMessageXml += "/>";
                    	}
                        // The image is again 2 smaller than the canvas. The gauges-per-row count
                        // found above becomes the gauge-set column count.
                        currentSize.width = canvasWidthDelta_temp-2;
                        currentSize.height = canvasHeightDelta_temp-2;
                        
                        _gaugesPerRow = gaugesPerRow;
                        _gauge.setImageSize(currentSize);
                        _gauge.setGaugeSetColumnCount(_gaugesPerRow);
                    }
                }
                
                // A rejected layout produces a fragment such as <gaugeError heightExceeded="true"
                // rgpr="5" />, naming each direction that exceeds the limit.
                if (!gaugeSettingsFit)
                {
                	// report which limit is exceeded together with the recommended gauges per row
                	_errorMessageXml = "<gaugeError ";
                	
                	if (canvasWidthDelta_temp>CANVAS_WIDTH_HEIGHT_LIMIT)
                		_errorMessageXml += "widthExceeded=\"true\" ";
                	if (canvasHeightDelta_temp >CANVAS_WIDTH_HEIGHT_LIMIT)
                		_errorMessageXml += "heightExceeded=\"true\" ";		
                	
                	_errorMessageXml += "rgpr=\""+_getRecommendedGaugesPerRow(gaugesCount,legendWidthAdditionFactor,legendHeightAdditionFactor,currentSize, isExportTypeHTML5()) + "\" ";
                	_errorMessageXml += "/>";
                }
    		}
    	}
    	return gaugeSettingsFit;
    }
    
    private int _getRecommendedGaugesPerRow(int gaugesCount, double widthAddFactor, double heightAddFactor, Dimension currentSize, boolean html5 )
    {
    	// Starts from 3 gauges per row at the given gauge size and applies the same
    	// add-or-remove-a-column rule as the custom-size branch. It stops when the layout fits,
    	// when both directions overflow, or when the direction would reverse. Outside HTML5 it
    	// then nudges once more: one more per row if only the height still overflows, one fewer if
    	// only the width does.
    	int gaugesPerRow = 3; // default 3.
		int rowCount = (int)Math.ceil((double)gaugesCount/gaugesPerRow);
		int canvasHeightDelta = -1;
		int canvasHeightDelta_temp, canvasWidthDelta_temp;
		int canvasWidthDelta = -1;
		Dimension imageSizeMore;
		int step = 0;
		
		do
		{
			imageSizeMore = _gauge.getOptimalGaugeSize(currentSize);
            rowCount = (int)Math.ceil((double)gaugesCount/gaugesPerRow);
            
            canvasWidthDelta = imageSizeMore.width * gaugesPerRow;
            canvasHeightDelta = imageSizeMore.height * rowCount;

            canvasWidthDelta_temp = (int)(canvasWidthDelta + (canvasWidthDelta*widthAddFactor));
            canvasHeightDelta_temp = (int)(canvasHeightDelta + (canvasHeightDelta * heightAddFactor));
            
            // check for width and height here.
            if (html5 ||
                ((canvasWidthDelta_temp <=CANVAS_WIDTH_HEIGHT_LIMIT) && 
            	(canvasHeightDelta_temp <= CANVAS_WIDTH_HEIGHT_LIMIT)))
            {
            	// this is our range
            	break;
            }
            
    		if ((canvasWidthDelta_temp > CANVAS_WIDTH_HEIGHT_LIMIT)
					|| (canvasHeightDelta_temp > CANVAS_WIDTH_HEIGHT_LIMIT))
			{
    			if(canvasHeightDelta_temp >= CANVAS_WIDTH_HEIGHT_LIMIT)
    			{	
    				if (canvasWidthDelta_temp >= CANVAS_WIDTH_HEIGHT_LIMIT || step < 0)
    				{
        				break;
    				}	
        			step = 1;
        			++gaugesPerRow;
        		}
        		else
        		{
        			if (canvasWidthDelta_temp < CANVAS_WIDTH_HEIGHT_LIMIT)
        			{
        				break;
        			}
        			if (step > 0)
        			{
        				break;
        			}
        			step = -1;
        			--gaugesPerRow;
        		}
			}
        } while (currentSize.width>FIT_CANVAS_MIN_GAUGE_WIDTH || currentSize.height>FIT_CANVAS_MIN_GAUGE_HEIGHT);
		
		if (!html5)
		{
			if (canvasHeightDelta_temp>CANVAS_WIDTH_HEIGHT_LIMIT && canvasWidthDelta_temp <=CANVAS_WIDTH_HEIGHT_LIMIT)
			{
				++gaugesPerRow; 
			}
			else if (canvasHeightDelta_temp <=CANVAS_WIDTH_HEIGHT_LIMIT && canvasWidthDelta_temp>CANVAS_WIDTH_HEIGHT_LIMIT)
			{
				gaugesPerRow--;
			}
		}
		
		return gaugesPerRow;
    }

	@Override
	protected int getColumnSlice(int columnSlice, int rowSlice,
			boolean isFetchValueFromProps)
	{
		// Column and row slices pass through unchanged; the other arguments are not used here.
		return columnSlice;
	}

	@Override
	protected int getRowSlice(int columnSlice, int rowSlice,
			boolean isFetchValueFromProps)
	{
		return rowSlice;
	}
	
    private void _setTooltipCallback( boolean showOnlyTooltip )
    {
        // The callback receives the showOnlyTooltip decision made in _processGaugeDataLabels; a
        // new callback is created on every setup.
        _gauge.setCustomToolTipCallback( new GaugeTooltipCallback( showOnlyTooltip ) );
    }
}
