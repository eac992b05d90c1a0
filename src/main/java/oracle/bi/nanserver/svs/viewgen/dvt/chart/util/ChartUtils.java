package oracle.bi.nanserver.svs.viewgen.dvt.chart.util;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterOutputStream;

import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.chart.ChartStyle;
import oracle.bi.nanserver.svs.metadata.chart.ChartViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.SimpleChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.chart.format.CustomFormat;
import oracle.bi.nanserver.svs.metadata.chart.format.DefaultNumberFormat;
import oracle.bi.nanserver.svs.metadata.chart.format.SimpleCurrencyFormat;
import oracle.bi.nanserver.svs.metadata.chart.format.SimpleNumberFormat;
import oracle.bi.nanserver.svs.metadata.chart.format.SimpleNumericFormatBase;
import oracle.bi.nanserver.svs.metadata.chart.format.SimplePercentFormat;
import oracle.bi.nanserver.svs.metadata.format.Font;
import oracle.bi.nanserver.svs.metadata.format.NumberFormat.NegativeType;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.GraphFont;

public class ChartUtils {
	public static final int DEFAULT_NOOP = -999;
	public static final Color COLOR_TRANSPARENT = new Color(255, 255, 255, 0);
    public static final String RENDER_FORMAT_HTML5 = "html5";
    public static final String RENDER_FORMAT_PNG = "png";
    public static final String RENDER_FORMAT_SVG = "svg";
	public static final String ABBR_THOUSANDS 	= "K";
	public static final String ABBR_MILLIONS	= "M";
	public static final String ABBR_BILLIONS	= "B";
	public static final String ABBR_TRILLIONS	= "T";
	
				// HINTCHAR is U+200F (right-to-left mark/RLM). It is used only in chart png's.
	private static final String HINTCHAR = "\u200F";

	public static boolean isNull(Object obj) {
		return obj == null;
	}
	
	public static String sanitizeString(String value) {
		String sanitizedString = value;
		if ( !isNull(value) ) {
			sanitizedString = value.trim();
			
			if (sanitizedString.length() > 0 && sanitizedString.charAt(0) == '+') {
				sanitizedString = sanitizedString.substring(1);
			}
		}
		
		return sanitizedString;
	}
	
	/**
	 * Encodes the byte array as a Base64 string.
	 */
	public static String encodeBase64(byte[] value) {
		return java.util.Base64.getEncoder().encodeToString(value);
	}
	
	/**
	 * Decodes the Base64 string into a byte array.
	 */
	public static byte[] decodeBase64(String value) {
		return java.util.Base64.getDecoder().decode(value);
	}
	
	/**
	 * Compresses the byte array using the deflate algorithm
	 * @param value
	 * @return the compressed byte array
	 * @throws IOException
	 */
	public static byte[] deflateCompress( byte[] value ) throws IOException {
		// The input length is only an initial buffer size; the compressed output may be larger or
		// smaller.
		ByteArrayOutputStream baos = new ByteArrayOutputStream(value.length);
		DeflaterOutputStream dos = new DeflaterOutputStream(baos, new Deflater()); 
		
		// flush and finish compression by closing
		dos.write(value);
		// Closing the deflater stream writes the final compressed block; toByteArray before close
		// would return truncated data. Closing the byte array stream has no effect, so reading it
		// afterwards is fine.
		dos.close();
		baos.close();
		
		return baos.toByteArray();
	}
	
	/**
	 * Decompresses the deflated byte array
	 * @param value
	 * @return The decompressed byte array
	 * @throws IOException
	 */
	public static byte[] deflateDecompress( byte[] value ) throws IOException {
		// a new stream to store the decompressed array
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
	
		// feed the compressed stream into the inflater writing to output stream
		InflaterOutputStream ios = new InflaterOutputStream(baos, new Inflater());
		ios.write(value);
		// Closing flushes remaining inflated bytes into baos; the result must be read only after
		// this call.
		ios.close();
		baos.close();
		
		return baos.toByteArray();
	}
	
	/**
	 * Sets the bar style property of the graph
	 * @param graph
	 * @param viewDefn
	 */
	public static void setBarStyleProperties( CommonGraph graph, BaseGraphViewDefn viewDefn) {
		// Return if there is no info in the viewDefn for the bar style
		ChartDisplay chartDisplay = viewDefn.getChartDisplay();
		// A missing style or bar style leaves the graph's bar settings unchanged.
		if ( isNull(chartDisplay.getStyle()) || isNull(chartDisplay.getStyle().barStyle) ) {
			return;
		}
    	ChartStyle.BarStyle barStyle = chartDisplay.getStyle().barStyle;
		
    	int barShape;
		switch (barStyle) {
			// RECTANGLE also resets the series effect to 0, so a pattern fill set earlier is
			// cleared.
			case RECTANGLE:
				graph.setBarShape(0);
				graph.setSeriesEffect(0);
				break;
			case CYLINDER:
				barShape = 1;
				graph.setBarShape(barShape);
				break;
			case TRIANGLE:
				barShape = 2;
				graph.setBarShape(barShape);
				// Only the 3D effect on triangle bars changes the display definition itself;
				// animation is switched off on the passed view definition, not on the graph.
				if (!isNull(chartDisplay.getStyle().effect) && chartDisplay.getStyle().effect == ChartStyle.ChartEffect.EFFECT_3D) {
					// triangular bars with a 3D effect: turn off animate
					chartDisplay.setAnimateOnDisplay(false);
				}
				break;
			case DIAMOND:
				barShape = 3;
				graph.setBarShape(barShape);
				break;
			// PATTERN_FILL changes the series effect rather than the bar shape, using the same
			// value 3 that setFillStyleProperties uses for a pattern fill.
			case PATTERN_FILL:
				barShape = 3;
				graph.setSeriesEffect(barShape);
				break;
		}
	}
	
	/**
	 * Sets the series effect (fill style) property of the graph
	 * @param graph
	 * @param viewDefn
	 */
	public static void setFillStyleProperties(CommonGraph graph, BaseGraphViewDefn viewDefn) {
		// Return if there is no info in the viewDefn for the fill style
		if ( isNull(viewDefn.getChartDisplay().getStyle()) || isNull(viewDefn.getChartDisplay().getStyle().fillStyle) ) {
			return;
		}
		
		ChartStyle.FillStyle fillStyle = viewDefn.getChartDisplay().getStyle().fillStyle;
		
		int seriesEffect;
		switch (fillStyle) {
		case SOLID_FILL:
			seriesEffect = 0;
			graph.setSeriesEffect(seriesEffect);
			graph.setVisualEffects(0);					
			break;
		case PATTERN_FILL:
			seriesEffect = 3;
			graph.setSeriesEffect(seriesEffect);
			break;
	}
	}
	/**
	 * Utility to set font parameters on DVT graph font based on values from the given font spec
	 * @param font - DVT graph font
	 * @param fontSpec - Font spec with values 
	 */
	public static void setGraphFontAttributes(GraphFont font, oracle.bi.nanserver.svs.metadata.format.Font fontSpec) {
		if (null == font || null == fontSpec) {
			return;
		}
		
		// Load font previously associated with graph
		String fontFamily 	= "Arial";
		int fontStyle		= java.awt.Font.PLAIN;
		int fontSize		= 10;
		if (null != font.getFont()) {
			fontFamily 	= font.getFont().getFamily();
			fontSize		= font.getFont().getSize();
			fontStyle	= font.getFont().getStyle();
		}
		
		// Overwrite font style, if specified
		if (null != fontSpec.style) {
			switch (fontSpec.style) {
			case BOLD:
				fontStyle = java.awt.Font.BOLD;
				break;
			case ITALIC:
				fontStyle = java.awt.Font.ITALIC;
				break;
			case BOLD_ITALIC:
				fontStyle = java.awt.Font.BOLD | java.awt.Font.ITALIC;
				break;
			case NONE:
			case REGULAR:
			case DEFAULT:
				fontStyle = java.awt.Font.PLAIN;
				break;
			}
		}
		
		// Overwrite font family, if specified
		if (null != fontSpec.family) {
			fontFamily = fontSpec.family;
		}
		
		// Overwrite font size, if specified
		if ( null != fontSpec.size ) {
			// The size must be a plain integer string; a value such as "10.5" or "10pt" throws
			// NumberFormatException. Sizes above 100 are capped at 100, but zero or negative sizes
			// pass through unchanged.
			long chartfontSize = Long.parseLong(fontSpec.size);
			// cap the maximum font size to 100
			if ( chartfontSize > 100 ) {
				chartfontSize = 100;
			}
			fontSize = (int) (chartfontSize);
		}

		java.awt.Font drawFont = new java.awt.Font(fontFamily, fontStyle, fontSize);
		font.setFont(drawFont);
        
		// Overwrite font color, if specified
        if (null != fontSpec.color && fontSpec.color.value.length() > 0 && !"default".equalsIgnoreCase(fontSpec.color.value)) {
        	// The color value is assumed to start with a one-character prefix such as '#'; for
        	// "#FF0000" this decodes "0xFF0000". A value without the prefix loses its first digit.
        	Color fontColor = Color.decode("0x" + fontSpec.color.value.substring(1)); // ignore #
        	font.setGraphFontColor(fontColor);
        }
        
        // Update underline options
        if ( fontSpec.effects != null ) {
        	// Any effect other than UNDERLINE leaves the underline flag as it was on the graph
        	// font; only a null effects value clears it.
        	if (fontSpec.effects.equals(Font.FontEffects.UNDERLINE)) 
        		font.setUnderline(true);
        } else {
        	font.setUnderline(false);
        }
	}
	
	/**
	 * Utility to get the line style property from the string
	 * @param lineStyle : line style string
	 * @return : int value representing the line style
	 */
	public static int getLineStyle(String lineStyle) {
		
		int retVal =  0;
	
    	// lineStyle must not be null. Unrecognised names return 0, the same value as "plain";
    	// "default" returns DEFAULT_NOOP so the caller can leave the graph setting untouched.
    	if ( lineStyle.equalsIgnoreCase("default")) { 
    		retVal = ChartUtils.DEFAULT_NOOP;				
    	}
    	else if ( lineStyle.equalsIgnoreCase("plain")) { 
    		retVal = 0;				
    	}
    	else if ( lineStyle.equalsIgnoreCase("dashed")) {
    		retVal = 1;				
    	}
    	else if ( lineStyle.equalsIgnoreCase("dotted")) { 
    		retVal = 2;				
    	}
    	else if ( lineStyle.equalsIgnoreCase("dashDot")) { 
    		retVal = 3;				
    	}
    	return retVal;
	}
	
	/**
	 * Utility to get the marker shape property from the string
	 * @param markerShape : marker shape string
	 * @return : int value representing the marker shape
	 */
	public static int getMarkerShape(String markerShape) {
		
        // initializing with square shape as the default shape
		int retVal =  1;

		if ( !isNull(markerShape) ) {
	    	if ( markerShape.equalsIgnoreCase("default")) {
	    		retVal = ChartUtils.DEFAULT_NOOP;
	    	}
	    	else if ( markerShape.equalsIgnoreCase("off")) {
	    		retVal = 0; 				
	    	}
	    	else if ( markerShape.equalsIgnoreCase("triangle")) {
	    		retVal = 6; 				
	    	}
	    	else if ( markerShape.equalsIgnoreCase("square")) {
	    		retVal = 1;
	    	}
	    	else if ( markerShape.equalsIgnoreCase("round")) {
	    		retVal = 2; 				
	    	}
	    	else if ( markerShape.equalsIgnoreCase("plus")) {
	    		retVal = 4;
	    	}
	    	else if ( markerShape.equalsIgnoreCase("diamond")) { 
	    		retVal = 3;            
	    	}
		}
    	return retVal;   	
	}
	
	public static class Point {
		public int x;
		public int y;
		
		@Override
		public String toString() {
			return "Point x:"+x+", y:"+y;
		}
	}	

	

	public static boolean isBidiLocale(java.util.Locale baseLocale) {
	    if (null == baseLocale)
	        baseLocale = java.util.Locale.getDefault();
	    
	    String locale = baseLocale.getLanguage();
	    
	    // Only the language code is checked; "iw" is the older Java code for Hebrew, so both "he"
	    // and "iw" are accepted.
	    if( locale.startsWith("ar") || locale.startsWith("he") || locale.startsWith("iw") ){
	        return true;
	    }
	    return false;
	}
		 
	
	public static String appendHintChar( String value, java.util.Locale locale, String outputFormat ) {
		
		// The mark is prepended only for PNG output in a bidi locale; other formats and locales
		// return the value unchanged. outputFormat must not be null.
		if ( outputFormat.equalsIgnoreCase( ChartUtils.RENDER_FORMAT_PNG ) && ChartUtils.isBidiLocale(locale) )
			value = HINTCHAR + value;
	
		return value;
	}
	
	public static boolean isChartStacked(ChartDisplay.ChartType type, ChartDisplay.ChartSubType subType) {
		boolean isStacked = false;
	    // An AREA chart with the DEFAULT subtype counts as stacked; every other chart type needs
	    // an explicit stacked subtype.
	    if( subType == ChartDisplay.ChartSubType.STACKED ||
	    	subType == ChartDisplay.ChartSubType.HORIZONTAL_STACKED ||
       	    (type == ChartDisplay.ChartType.AREA && subType == ChartDisplay.ChartSubType.DEFAULT) ) {
	    	isStacked = true;
	    }
	    return isStacked;
	}
	
	public static boolean isChartHundredPctStacked(ChartDisplay.ChartSubType subType) {
		boolean is100PctStacked = false;
	    if( subType == ChartDisplay.ChartSubType.HUNDRED_PCT_STACKED ||
	    	subType == ChartDisplay.ChartSubType.HORIZONTAL_HUNDRED_PCT_STACKED ) {
	    	is100PctStacked = true;
	    }
	    return is100PctStacked;
	}
	
	
	public static SimpleNumericFormatBase getTickLabelFormat(CubeDataModel cubeDataModel) {
		SimpleNumericFormatBase numericFormat = null;
		SimpleChartFormatSpec formatSpec = getFormatSpec(cubeDataModel);
		if (!isNull(formatSpec)) {
			numericFormat = formatSpec.getTickLabelsFormat();
		 
			if (!isNull(numericFormat)) {
					return numericFormat;
			}
		}

		return null;
	}
	
	public static SimpleNumericFormatBase getDataLabelFormat(CubeDataModel cubeDataModel) {
		SimpleNumericFormatBase numericFormat = null;
		SimpleChartFormatSpec formatSpec = getFormatSpec(cubeDataModel);
		if (!isNull(formatSpec)) {
			numericFormat = formatSpec.getDataLabelsFormat();
			if (!isNull(numericFormat)) {
					return numericFormat;
			}
		}
		return null;
	}
	
	
	
	public static SimpleChartFormatSpec getFormatSpec(CubeDataModel cubeDataModel) {
		// An edge extent of 0 is treated as 1 so a model with no row or column edge still has its
		// single cell scanned.
		int totalRows = cubeDataModel.getEdgeExtent(EdgeType.ROW_EDGE) > 0 ? cubeDataModel.getEdgeExtent(EdgeType.ROW_EDGE)
				: 1;
		int totalCols = cubeDataModel.getEdgeExtent(EdgeType.COLUMN_EDGE) > 0 ? cubeDataModel.getEdgeExtent(EdgeType.COLUMN_EDGE)
				: 1;

		// Cells are scanned row by row and the first non-null cell carrying a format spec id
		// decides the result; later cells with other specs are ignored. Returns null if no such
		// cell exists.
		for (int nRow = 0; nRow < totalRows; nRow++) {
			for (int nCol = 0; nCol < totalCols; nCol++) {
				Object value = cubeDataModel.getValue(EdgeType.DATA_EDGE, nRow, nCol);
				if ( !isNull(value) ) {
					Object oFmtSpecID = cubeDataModel.getValue(EdgeType.DATA_EDGE, nRow, nCol, "formatSpecId");

					if(!isNull(oFmtSpecID)) {
						// The property spec is cast directly, so a spec of another type throws
						// ClassCastException.
						return (SimpleChartFormatSpec)cubeDataModel.getPropertySpec((String)oFmtSpecID);
					}
				}
			}
		}

		return null;
	}
	
	
	 public static DecimalFormat getPercentFormatter(Locale locale, SimpleNumericFormatBase numericFormat) {
			Locale useLocale = locale;
	        // The symbols start from the default locale; only the decimal separator is taken from
	        // numericFormat, while the pattern follows the format's own locale.
	        DecimalFormatSymbols decSymbols = new DecimalFormatSymbols();
	        if (!isNull(numericFormat)) {
	        	decSymbols.setDecimalSeparator(numericFormat.getDecimalSeparator()); 
                useLocale = numericFormat.lLocale;
	        }
	        
	        NumberFormat percentFormat = NumberFormat.getPercentInstance(useLocale);
	        DecimalFormat decFormatter = null;

	        // Returns null when the locale's percent instance is not a DecimalFormat.
	        if (percentFormat instanceof DecimalFormat) {
	            decFormatter = (DecimalFormat)percentFormat;
	            decFormatter.setDecimalFormatSymbols(decSymbols);
	        } 
	        return decFormatter;
	        
	 }
	

	
	public static void overrideAbbreviation(ViewFormat viewformat ) {
			
		if ( isNull(viewformat)) {
			return;
		}
			
		viewformat.setScaleDownThousands(ABBR_THOUSANDS);
		viewformat.setScaleDownMillions(ABBR_MILLIONS);
		viewformat.setScaleDownBillions(ABBR_BILLIONS);
		viewformat.setScaleDownTrillions(ABBR_TRILLIONS);
       
	}
		
	public static SimpleNumberConverter modifyViewFormat(ViewFormat viewformat, SimpleNumericFormatBase numericFormat ) {
	
		if (isNull(viewformat) || isNull(numericFormat)) {
			return null;
		}
		
		viewformat.setLocale(numericFormat.lLocale);
		SimpleNumberConverter numberConverter = null;
		// A DefaultNumberFormat keeps the view format's decimal digit setting; only explicit
		// formats override it.
		if ( !(numericFormat instanceof DefaultNumberFormat)) {
			viewformat.setDecimalDigit(numericFormat.nMaxDecimalDigits);
		}			
		viewformat.setDecimalSeparator(numericFormat.getDecimalSeparator());
		// With thousand separators, or for a default format, no converter is used and the view
		// format formats directly. Otherwise a converter is returned that works on a clone, so
		// changes made to viewformat after this call do not reach it.
		if ( numericFormat.bUseThousandSeparator || (numericFormat instanceof DefaultNumberFormat) ) {
			viewformat.setNumberConverter(null);
			viewformat.setThousandSeparator(numericFormat.getThousandSeparator());
		}
		else {
			numberConverter = new SimpleNumberConverter();
			numberConverter.setViewFormat(viewformat.clone());	
			numberConverter.setNegNumFmt(numericFormat.negativeType);
		}
		return numberConverter;
			
	 }
		
	
	
	public static Locale getLocaleFromFormatString(String formatString) {
		Locale locale = Locale.getDefault();
	
		// The locale is the 4th token of a 4-token format string,
		// or the 2nd token of a 2-token format string.
		String strDelimeter = ";"; // delimeter
		String strLocale = null;	
	    // For "a;b;c;de-DE" the locale token is "de-DE", giving language "de" and country "DE";
	    // for "a;fr" it is "fr". Any other token count, or a token of one character or less,
	    // leaves the default locale.
	    String strTokens[] = formatString.split(strDelimeter);
        if ( strTokens.length == 4 ) {
           strLocale = strTokens[3];
        }
        else if ( strTokens.length == 2) {
           strLocale = strTokens[1];
        }
        if(strLocale != null && strLocale.length() > 1){
            String s = null;
        
            // split into language and country
            String[] localeTokens = strLocale.split("-");
            // Only the first two parts of the locale token are used; "en-US-x" becomes en_US.
            if (localeTokens.length > 1) {
            	// language-country
            	locale = new java.util.Locale(localeTokens[0].toLowerCase(),localeTokens[1].toUpperCase());
            } 
            else {
               s = localeTokens[0];
               locale = new java.util.Locale(s.toLowerCase());
            }
        }
        return locale;
	}
	
	
	public static void setDataFormatForPercentageDataLabels(CubeDataModel dataModel, ViewFormat viewFormat) {
		if ( isNull(viewFormat) ) {
    		return;
    	}
		
		// Only the decimal separator, locale and decimal digits are applied here; negative and
		// currency settings of the data label format are not.
		SimpleNumericFormatBase dataLabelFormatSpec = getDataLabelFormat(dataModel);
		if (!isNull(dataLabelFormatSpec)) {
			// Set the Decimal Separator to be use in the graph
			viewFormat.setDecimalSeparator(dataLabelFormatSpec.getDecimalSeparator());

		    viewFormat.setLocale(dataLabelFormatSpec.lLocale);

			if ( !(dataLabelFormatSpec instanceof DefaultNumberFormat) ) {
				viewFormat.setDecimalDigit(dataLabelFormatSpec.nMaxDecimalDigits);
			}
		}

	}
	

	/*
     * Utility to get the xAxisFormat object from trellisViewDefn.
	 */
	private static ChartFormatSpec.AxisFormat _getTrellisXAxisFormat(ChartViewDefn trellisViewDefn) {
		ChartFormatSpec.AxisFormat axisFormat = null;
		
		// The first X axis format in list order is used; returns null when there is none.
		List<ChartFormatSpec.AxisFormat> axisFormats = trellisViewDefn.getFormat().getAxesFormat().getAxisFormats();
	    for (int i = 0; i < axisFormats.size(); i++) {
	        ChartFormatSpec.AxisFormat thisAxisFormat = axisFormats.get(i);
	        if (thisAxisFormat.axis == ChartFormatSpec.AxisFormat.AxisType.X) {
	            axisFormat = thisAxisFormat;
	            break;
	        }
	    }
	    return axisFormat; 
	}

	public static int getOptimalInsetRectHeight(int subchartWidth, int subchartHeight, java.awt.Font graphFont) {
        BufferedImage image = new BufferedImage(subchartWidth,subchartHeight, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = (Graphics2D)image.getGraphics();
        FontMetrics fontMetrics = g2d.getFontMetrics(graphFont);
        // The image size only provides a graphics context; the result depends on the font alone. A
        // 16-pixel line height gives 4.
        return fontMetrics.getHeight() / 4;
	}
	

	
	public static java.awt.Font getTrellisXAxisFont(ChartViewDefn trellisViewDefn, boolean isHorizontal, CommonGraph dGraph)  {
		ChartFormatSpec.AxisFormat axisFormat = _getTrellisXAxisFormat(trellisViewDefn);
		
	    GraphFont xAxisFont; 
	    if (isHorizontal) {
	    	xAxisFont = dGraph.getO1TickLabel().getGraphFont();
	    } else {
	    	xAxisFont = dGraph.getX1TickLabel().getGraphFont();
	    }
		// initialize label values with default values
		String fontFamily 	= xAxisFont.getFont().getFamily();
		int fontStyle		= xAxisFont.getFont().getStyle();
		int fontSize 		= xAxisFont.getFont().getSize();
		java.awt.Font drawFont = null;
		
		// apply any customized properties from axis format			
		if ( !isNull(axisFormat) && !isNull(axisFormat.label) && !isNull(axisFormat.label.format.getFont()) ) {

			if ( !isNull(axisFormat.label.format.getFont().family) ) {
				fontFamily = axisFormat.label.format.getFont().family;
			}
			if ( !isNull(axisFormat.label.format.getFont().style) ) {
				fontStyle = axisFormat.label.format.getFont().style.getValue();
			}
			if ( !isNull(axisFormat.label.format.getFont().size) ) {
				// The size must parse as an integer; no cap is applied here, unlike
				// setGraphFontAttributes.
				fontSize = Integer.parseInt(axisFormat.label.format.getFont().size);
			}
		}
		drawFont = new java.awt.Font(fontFamily, fontStyle, fontSize);
		return drawFont;	
	}
	

	public static void setDataFormat(ViewFormat format,
			SimpleNumericFormatBase dataFormat,
			ChartFormatSpec.Abbreviation abbreviation) {

		if ( isNull(format)) {
			return;
		}
		
		// Set only for a percent format that adjusts scale, so the converter created below also
		// shows values as percentages.
		boolean bShowAsPercent = false;
		if(dataFormat instanceof SimpleCurrencyFormat) {
			SimpleCurrencyFormat currFormat = (SimpleCurrencyFormat)dataFormat;
			
			format.setNumberType(1);
			format.setCurrencySymbol(currFormat.currencySymbol);
			
			setPositiveCurrencyFormat(format, currFormat.posCurFmtType);
			setNegativeCurrencyFormat(format, currFormat.negCurFmtType);
		}
		else if(dataFormat instanceof SimplePercentFormat) {
			SimplePercentFormat pctFormat = (SimplePercentFormat)dataFormat;
			
			// Percent negatives use 0 for minus and 1 for parentheses, while plain numbers below
			// use the reverse mapping.
			if ( pctFormat.negativeType == NegativeType.MINUS ) {
				format.setNegPctFmt(0);
			}
			else if ( pctFormat.negativeType == NegativeType.PARENTHESIS ) {
				format.setNegPctFmt(1);
			}
			
			// Scaled percentages use number type 2; unscaled ones are formatted as currency with
			// "%" as the symbol, so the percent sign follows the currency position settings.
			if(pctFormat.bAdjustScale) {
				format.setScaleFactor(0);
				format.setNumberType(2);
				bShowAsPercent = true;
			} else {
				format.setNumberType(1);
				setPositivePercentFormat(format, pctFormat.posPctFmtType);
				setNegativePercentFormat(format, pctFormat.negPctFmtType);								
				format.setCurrencySymbol("%");
			}
		} 
		else if(dataFormat instanceof SimpleNumberFormat) {
			format.setNumberType(0);
			if ( dataFormat.negativeType == NegativeType.MINUS ) {
				format.setNegNumFmt(1);
			}
			else if ( dataFormat.negativeType == NegativeType.PARENTHESIS ) {
				format.setNegNumFmt(0);
			}
		}
		else if(dataFormat instanceof CustomFormat) {
			CustomFormat cusfmt = (CustomFormat)dataFormat;
			
			format.setNumberType(0);
			// A custom format with a symbol is treated as a currency format; a prefix symbol is
			// checked first, so a postfix symbol is used only when there is no prefix.
			if(cusfmt.hasSymbolsInFormatStr) {
				format.setNumberType(1);
				if(cusfmt.prefixSymbolString != null) {
					format.setCurrencySymbol(cusfmt.prefixSymbolString);
					// positive number value format for client is CurrencySymbol#.#
					format.setPosCurFmt(0);							
					// handle cases where only positive format is specified
					if(cusfmt.negativeType == NegativeType.MINUS ) {
						format.setNegCurFmt(1);
					}
					else if ( cusfmt.negativeType == NegativeType.PARENTHESIS ) {
						format.setNegCurFmt(0);
					}
				}
				else if(cusfmt.postfixSymbolString != null) {
					format.setCurrencySymbol(cusfmt.postfixSymbolString);							
					// positive number value format for client is #.#CurrencySymbol
					format.setPosCurFmt(1);
					// handle cases where only positive format is specified
					if(cusfmt.negativeType == NegativeType.MINUS) {
						format.setNegCurFmt(5);
					}
					else if ( cusfmt.negativeType == NegativeType.PARENTHESIS ) {
						format.setNegCurFmt(4);
					}
				}
			}
			else {
				if ( cusfmt.negativeType == NegativeType.MINUS ) {
					format.setNegNumFmt(1);
				}
				else if ( cusfmt.negativeType == NegativeType.PARENTHESIS ) {
					format.setNegNumFmt(0);
				}
			}
		}
		
		// This must run after the type-specific settings because it may clone the view format into
		// a converter, which then carries those settings. A null result leaves any existing
		// converter in place.
		SimpleNumberConverter numberConverter = modifyViewFormat(format,dataFormat);					

		if ( !isNull(numberConverter) ) {
			if ( !isNull(abbreviation)) {
				numberConverter.setAbbreviation(abbreviation);
			}
			if ( bShowAsPercent ) {
				numberConverter.showAsPercent(true);
			}
			format.setNumberConverter(numberConverter);
    	}											
	}
	
	
	/**
	 * Sets the currency format for the  positive number.
	 * @param viewformat
	 * @param currencyType
	 */
	public static void setPositiveCurrencyFormat(ViewFormat viewformat, SimpleCurrencyFormat.PositiveCurrencyFormatType currencyType) {
		// currencyType must not be null; an unmatched value leaves the positive format unchanged.
		switch(currencyType) {
			case POS_CURFMT_CUR_NUM:		// Currency symbol before number 
				viewformat.setPosCurFmt(0);
				break;
			case POS_CURFMT_NUM_CUR:		// Currency symbol after number
				viewformat.setPosCurFmt(1);
				break;
			case POS_CURFMT_CUR_SPAC_NUM:	// Currency symbol before number with a space between 
				viewformat.setPosCurFmt(2);
				break;
			case POS_CURFMT_NUM_SPAC_CUR:	// Currency symbol after number with a space between
				viewformat.setPosCurFmt(3);
				break;
		}		
	}
	

	/**
	 * Sets the currency format for the  negative number.
	 * @param viewformat
	 * @param currencyType
	 */	
	public static void setNegativeCurrencyFormat(ViewFormat viewformat,	SimpleCurrencyFormat.NegativeCurrencyFormatType currencyType) {
		// currencyType must not be null. Value 11 is never set by any case here.
		switch(currencyType) {
			case NEG_CURFMT_OP_CUR_NUM_CP:	
			case NEG_CURFMT_OP_CUR_SPAC_NUM_CP:	
			    // Parenthesis before currency symbol, with/without space 
				// Example: (FF122.34)
				viewformat.setNegCurFmt(0);
								break;

			case NEG_CURFMT_NEG_CUR_NUM:
			// Minus sign, currency symbol, number
			// Example: -FF122.34
				viewformat.setNegCurFmt(1);
				break;

			case NEG_CURFMT_CUR_NEG_NUM:
			// Currency symbol, minus sign, number
			// Example: FF-122.34
				viewformat.setNegCurFmt(2);
				break;

			case NEG_CURFMT_CUR_NUM_NEG:
			// Currency symbol, number, minus sign
			// Example: FF122.34-
				viewformat.setNegCurFmt(3);
				break;

			case NEG_CURFMT_OP_NUM_CUR_CP:
			case NEG_CURFMT_OP_NUM_SPAC_CUR_CP:		
			 // 	Parenthesis before number, currency symbol after number, with/without space between
			 // 	Example: (122.34FF)
				viewformat.setNegCurFmt(4);
				break;
				
			case NEG_CURFMT_NEG_NUM_CUR:		
			// Minus sign before number, currency symbol after number
			// Example: -122.34FF
				viewformat.setNegCurFmt(5);
				break;
				
			case NEG_CURFMT_NUM_NEG_CUR:
			case NEG_CURFMT_NUM_NEG_SPAC_CUR:		
			// Minus sign after number, with/without space between minus sign and currency symbol
			// Example:
			// 122.34-FF
				viewformat.setNegCurFmt(6);
				break;

			case NEG_CURFMT_NUM_CUR_NEG:
			// Number, currency symbol, minus sign
			// Example: 122.34FF-
				viewformat.setNegCurFmt(7);
				break;

			case NEG_CURFMT_NEG_NUM_SPAC_CUR:
			// Minus sign before number, space, currency symbol
			// Example: -122.34 FF
				viewformat.setNegCurFmt(8);
				break;

			case NEG_CURFMT_NEG_CUR_SPAC_NUM:
			// Minus sign, currency symbol, space, number
			// Example: -FF 122.34
				viewformat.setNegCurFmt(9);
				break;

			case NEG_CURFMT_NUM_SPAC_CUR_NEG:
			// Number, space, currency symbol, minus sign
			// Example: 122.34 FF-
				viewformat.setNegCurFmt(10);
				break;

			case NEG_CURFMT_CUR_SPAC_NUM_NEG:
			// Currency symbol, space, number, minus sign
			// Example: FF 122.34-
				viewformat.setNegCurFmt(12);
				break;

			case NEG_CURFMT_CUR_SPAC_NEG_NUM:
			// Currency symbol, space, minus sign, number
			// Example: FF -122.34
				viewformat.setNegCurFmt(13);
				break;
		}		
	}

	/**
	 * Sets the percentage format for the  positive number.
	 * @param viewformat
	 * @param positivePercentType 
	 */
	public static void setPositivePercentFormat(ViewFormat viewformat, SimplePercentFormat.PositivePercentFormatType positivePercentType) {
		switch(positivePercentType) {

			case POS_PCTFMT_PCT_NUM:			// Percentage symbol sign before number
				viewformat.setPosCurFmt(0);
				break;	  
			case POS_PCTFMT_NUM_CUR:			// Percentage symbol after number
				viewformat.setPosCurFmt(1);
				break;													
			case POS_PCTFMT_PCT_SPAC_NUM:		// Percentage symbol with space before number
				viewformat.setPosCurFmt(2);
				break;												
			case POS_PCTFMT_NUM_SPAC_CUR:		// Percentage symbol with space after number
				viewformat.setPosCurFmt(3);
				break;															
		}
		
	}

	/**
	 * Sets the percentage format for the  negative number.
	 * @param viewformat
	 * @param percentType  
	 *
	 */
	public static void setNegativePercentFormat(ViewFormat viewformat, SimplePercentFormat.NegativePercentFormatType percentType) {		
		// percentType must not be null; the codes match those used for negative currency formats,
		// with 11 likewise unused.
		switch(percentType) {
			case NEG_PCTFMT_OP_PCT_NUM_CP:						
			case NEG_PCTFMT_OP_PCT_SPAC_NUM_CP:		
			// Parentheses before Percentage symbol before number with/without space between
			// Example: (%123.34)
				viewformat.setNegCurFmt(0);
				break;

			case NEG_PCTFMT_NEG_PCT_NUM:						
			// Minus sign before percentage symbol before number, without space between
			// Example: -%123.34
				viewformat.setNegCurFmt(1);
				break;

			case NEG_PCTFMT_PCT_NEG_NUM:						
			// Percentage sign, minus sign, number
			// Example: %-123.34
				viewformat.setNegCurFmt(2);
				break;

			case NEG_PCTFMT_PCT_NUM_NEG:						
			// Percentage sign, number, minus sign
			// Example:	%123.34-
				viewformat.setNegCurFmt(3);
				break;

			case NEG_PCTFMT_OP_NUM_PCT_CP:						
			case NEG_PCTFMT_OP_NUM_SPAC_PCT_CP:							
			// Parenthesis before number, Percentage symbol after number with/without space between
			// Example: (123.34%)			 
				viewformat.setNegCurFmt(4);
				break;

			case NEG_PCTFMT_NEG_NUM_CUR:						
			// Minus sign before number, percentage symbol after number
			// Example: -123.34%
				viewformat.setNegCurFmt(5);
				break;
				
			case NEG_PCTFMT_NUM_NEG_CUR:		
			case NEG_PCTFMT_NUM_NEG_SPAC_CUR:			
			// Number, minus sign, percentage symbol, with/without space between 
			// Example: 123.34-%
				viewformat.setNegCurFmt(6);
				break;
			
			case NEG_PCTFMT_NUM_PCT_NEG:		
			// Number, percentage symbol, minus sign at end
			// Example: 123.34%-
				viewformat.setNegCurFmt(7);
				break;

			case NEG_PCTFMT_NEG_NUM_SPAC_CUR:					
			// Minus sign before number, space, percentage symbol
			// Example: -123.34 %
				viewformat.setNegCurFmt(8);
				break;
			
			case NEG_PCTFMT_NEG_PCT_SPAC_NUM:			
			// Minus sign, Percentage sign, space, number
			// Example: -% 123.34
				viewformat.setNegCurFmt(9);
				break;

			case NEG_PCTFMT_NUM_SPAC_PCT_NEG:			
			// Number, space, Percentage sign, Minus sign
			// Example: 123.34 %-
				viewformat.setNegCurFmt(10);
				break;
				
			case NEG_PCTFMT_PCT_SPAC_NUM_NEG:			
			// Percentage sign, space, number, Minus sign
			// Example:	% 123.34-
				viewformat.setNegCurFmt(12);
				break;

			case NEG_PCTFMT_PCT_SPAC_NEG_NUM:			
			// Percentage sign, space, minus sign, number
			// Example: % -123.34
				viewformat.setNegCurFmt(13);
				break;
		}		
	}
	
	
	/**
	 * A null abbreviation resets the scale factor to 0, the same as NONE.
	 */
	public static void setAbbreviation(ViewFormat viewformat, ChartFormatSpec.Abbreviation abbr) {
		if ( !isNull(abbr) ) {
			switch(abbr) {
			
			// PERCENTAGE also switches the number type to 2, unlike the other abbreviations, which
			// only change the scale factor.
			case PERCENTAGE:						
				viewformat.setScaleFactor(0);
				viewformat.setNumberType(2);
				break;
				
			case THOUSANDS:
				viewformat.setScaleFactor(1);
				break;
			
			case MILLIONS:
				viewformat.setScaleFactor(2);
				break;
				
			case BILLIONS:
				viewformat.setScaleFactor(3);
				break;

			case TRILLIONS:
				viewformat.setScaleFactor(4);
				break;

			case NONE:	
				viewformat.setScaleFactor(0);
				break;
			}			
		}
		else {
			viewformat.setScaleFactor(0);
		}
	}
}
