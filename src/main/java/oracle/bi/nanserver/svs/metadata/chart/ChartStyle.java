/*
 * Holds the styling options of a chart and moves them between three forms: attributes of a
 * saw:style XML element, an externalized binary stream, and public in-memory fields. Each option
 * is either a nullable enum, Color or Boolean, or a number that uses -1 to mean unset. XML parsing
 * sets only the fields whose attribute is present, and toXML writes only the fields that are set,
 * so unset values round-trip as absent attributes. Each nested enum maps a lowercase display
 * string to a constant through a static map filled while its constants are built, and uses that
 * string when it parses and when it prints. writeExternal and readExternal must list the same 24
 * fields in the same order, then the superclass state, while equals and hashCode cover the same 24
 * fields.
 */
package oracle.bi.nanserver.svs.metadata.chart;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Color;

/**
 * The fields are public and mutable, so callers read and assign them directly; the rules below on
 * sentinels and defaults are applied only by the methods of this class, not on assignment.
 */
@ClientModel
	public class ChartStyle extends AbstractXMLizable<ChartStyle> implements Externalizable

	{
		/**
		 * Null means the effect was never set. toXML then leaves the attribute out, and
		 * hasNonDefaultFormatValue also treats EFFECT_2D as default.
		 */
		public ChartEffect effect;
		/**
		 * For this and the other numeric fields, -1 is the unset sentinel. toXML skips any field
		 * exactly equal to -1, and hasNonDefaultFormatValue counts it as default, so a real value
		 * of -1 can't be told apart from unset.
		 */
		public double depthAngle=-1;
		public double depthRadius=-1;
		public double pieDepth=-1;
		public double pieTilt=-1;
	    public BarStyle barStyle ;
	    public FillStyle fillStyle ;
	    public LineStyle lineStyle ;
	    public ScatterStyle scatterStyle;
	    public GradientDirection gradientDirection;
	    public GradientType gradientType ;
	    /**
	     * Null when unset; hasNonDefaultFormatValue counts any non-null Color as a change.
	     */
	    public Color gradientColor ;
	    /**
	     * Also -1 when unset. hasNonDefaultFormatValue also treats 100 as default, so 100 is still
	     * written to XML but does not count as a change.
	     */
	    public int bubblePercentSize=-1;
	    public BubbleValueAs bubbleValueAs ;
	    public PieOutlineType pieOutlineType ;
	    public double funnelViewAngle=-1;
	    public double funnelHeightRatio=-1;
	    public double funnelTargetFactor=-1;
	    /**
	     * funnelBorderType and chartBorderType share the BorderType enum and parse through the
	     * same find method.
	     */
	    public BorderType funnelBorderType ;
	    public Color funnelBorderColor ;
	    public Color funnelFillColor ;
	    public BorderType chartBorderType ;
	    public Color borderColor ;
	    /**
	     * Boxed so that null can mean unset. Any non-null value, including false, is written by
	     * toXML and counts as non-default.
	     */
	    public Boolean funnelTransparentFill=null;
	    
	
	    
		/**
		 * Builds a multi-line dump of every field for FINEST logging in hasNonDefaultFormatValue.
		 * Enum fields print through their own toString, so display strings such as 3d appear,
		 * except gradientType, whose enum keeps the name-based toString and prints as LIGHTER.
		 */
		public String toString()
		{
		
			return "\n ChartEffect : "+ effect + 
					" depthAngle :  "+ depthAngle + 
					" depthRadius : " + depthRadius  +
					"\n pieDepth : "+ pieDepth +
					" pieTilt  " + pieTilt + 
					", BarStyle : " + barStyle + 
					",FillStyle " + fillStyle + 
					",LineStyle " + lineStyle + 
					",ScatterStyle " + scatterStyle + 
					"\n GradientDirection : " + gradientDirection + 
					" GradientType : "+ gradientType + 
					", gradientColor : " + gradientColor +  
					"\n bubblePercentSize : " +bubblePercentSize +  
					" BubbleValueAs : " + bubbleValueAs +  
					"\n PieOutlineType : " + pieOutlineType +  
					" funnelViewAngle : " + funnelViewAngle +  
					" funnelHeightRatio : " + funnelHeightRatio + 
					"\n funnelTargetFactor : "  + funnelTargetFactor + 
					" funnelBorderType : "  + funnelBorderType + 
					" funnelBorderColor : " + funnelBorderColor + 
					" funnelFillColor : " + funnelFillColor +
					"\n chartBorderType :  " + chartBorderType +
					" borderColor : " + borderColor + 
					funnelTransparentFill;
		}
	    
	    /**
	     * Two-way mapping between effect constants and the strings used in the effect attribute.
	     */
	    @ClientModel
	    public enum ChartEffect 
	    {
	    	/**
	    	 * Each constant registers its display string from its constructor, so find("3d")
	    	 * returns EFFECT_3D and EFFECT_3D.toString() returns 3d.
	    	 */
	    	EFFECT_2D("2d"), EFFECT_3D("3d");
	    	private final  String displayValue;
	    	/**
	    	 * Has no initializer. Enum constants are built before static field initializers run,
	    	 * so an initializer here would run after the constants had filled the map and would
	    	 * replace it with an empty one.
	    	 */
	    	private static Map<String, ChartEffect> displayValueMap;
	    	private ChartEffect(String displayValue)
	    	{
	    		this.displayValue = displayValue;
	    		// Goes through a helper method because an enum constructor may not read or write a
	    		// non-constant static field directly.
	    		addToDisplayValueMap();
	    	}
	    	private void addToDisplayValueMap()
	    	{
	    		// The map is null while the first constant is being built, so that first call
	    		// creates it and later constants reuse it. The capacity argument only sets the
	    		// initial table size.
	    		if(displayValueMap == null) 
	    		{
	    			displayValueMap = new HashMap<String, ChartEffect>(2);
	    		}
	
	    		// Keyed on the display string, so two constants with the same string would
	    		// overwrite each other; each string must stay unique within the enum.
	    		displayValueMap.put(displayValue, this);
	    	}
	    	public String getDisplayValue() {
	    		return displayValue;
	    	}
	    	/**
	    	 * Exact, case-sensitive lookup. An unknown string, or null (which HashMap.get maps to
	    	 * no entry), throws IllegalArgumentException carrying the input, and fromXMLAttributes
	    	 * lets that exception propagate.
	    	 */
	    	public static ChartEffect find(String displayValue) {
				ChartEffect match = displayValueMap.get(displayValue);
				if(match != null) {
					return match;
				} else {
					throw new IllegalArgumentException(displayValue);
				}
			}
	    	
	    	/**
	    	 * Returning the display string lets the string concatenation in toXML write 2d or 3d
	    	 * instead of the constant name.
	    	 */
	    	public String toString() 
	    	{
	     		return displayValue;
	         }
	    }
	    /**
	     * Uses the same display-string pattern as ChartEffect, with four constants.
	     */
	    @ClientModel
	    public enum BubbleType
	    {
	    	BUBBLE_DEFAULT("default"), BUBBLE_OFF("off"), BUBBLE_2D("2d"), BUBBLE_3D("3d");
	    	private final String displayValue;
	    	private static Map<String, BubbleType> displayValueMap;
	    	private BubbleType(String displayValue)
	    	{
	    		this.displayValue = displayValue;
	    		addToDisplayValueMap();
	    	}
	    	private void addToDisplayValueMap()
	    	{
	    		if(displayValueMap == null) {
	    			displayValueMap = new HashMap<String, BubbleType>(4);
	    		}
	    		displayValueMap.put(displayValue, this);
	    	}
	    	public String getDisplayValue() {
	    		return displayValue;
	    	}
	    	/**
	    	 * Unlike the other find methods, this one returns null for an unknown or null string
	    	 * instead of throwing.
	    	 */
	    	public static BubbleType find(String displayValue) {
	    		return displayValueMap.get(displayValue);
	    	}
	    	    	
			public String toString() 
			{
	      		return displayValue;
			}
	   }
	    @ClientModel
	    public enum BarStyle
	    {
	    	/**
	    	 * Only DEFAULT counts as unchanged in hasNonDefaultFormatValue; any of the other six
	    	 * counts as a change.
	    	 */
	    	DEFAULT("default"), CYLINDER("cylinder"), RECTANGLE("rectangle"), TRIANGLE("triangle"), DIAMOND("diamond"), PATTERN_FILL("patternFill"), GRADIENT("gradient");
	    	private final String displayValue;
	    	private static Map<String,BarStyle> displayValueMap;
	    	private BarStyle(String displayValue)
	    	{
	    		this.displayValue = displayValue;
	    		addToDisplayValueMap();
			}
	    	private void addToDisplayValueMap()
	    	{
	    		if(displayValueMap == null) 
	    		{
	    			displayValueMap = new HashMap<String, BarStyle>(6);
	    		}
	
	    		displayValueMap.put(displayValue, this);
	    	}
	    	public String getDisplayValue() {
				return displayValue;
			}
	    	/**
	    	 * Strings are case-sensitive: find("patternFill") returns PATTERN_FILL, but
	    	 * find("patternfill") throws IllegalArgumentException.
	    	 */
	    	public static BarStyle find(String displayValue) 
	    	{
	    		BarStyle match = displayValueMap.get(displayValue);
	    		if(match != null) {
	    			return match;
	    		} else {
	    			throw new IllegalArgumentException(displayValue);
	    		}
	    	}
	    	
	    	public String toString() 
	    	{
	     		return displayValue;
	         }
	    }
	    
	    @ClientModel
	    public enum FillStyle
	    {
	    	/**
	    	 * DEFAULT is treated as unchanged by hasNonDefaultFormatValue; SOLID_FILL,
	    	 * PATTERN_FILL and GRADIENT_FILL count as changes.
	    	 */
	    	DEFAULT("default"), SOLID_FILL("solidFill"), PATTERN_FILL("patternFill"), GRADIENT_FILL("gradientFill");
	    	private final String displayValue;
	    	private static Map<String,FillStyle> displayValueMap;
	    	private FillStyle(String displayValue)
	    	{
				this.displayValue = displayValue;
	    		addToDisplayValueMap();
	    	}

	    	private void addToDisplayValueMap()
	    	{
	    		if(displayValueMap == null) 
	    		{
	    			displayValueMap = new HashMap<String, FillStyle>(3);
	    		}
	
	    		displayValueMap.put(displayValue, this);
	    	}
	    	public String getDisplayValue() 
	    	{
	    		return displayValue;
	    	}
	    	/**
	    	 * Throws IllegalArgumentException for any string outside default, solidFill,
	    	 * patternFill and gradientFill.
	    	 */
	    	public static FillStyle find(String displayValue) 
	    	{
	    		FillStyle match = displayValueMap.get(displayValue);
	    		if(match != null) {
	    			return match;
	    		} else {
	    			throw new IllegalArgumentException(displayValue);
	    		}
	    	}
	    	
	    	public String toString() 
	    	{
	     		return displayValue;
	         }
	    }
	    
	    @ClientModel
	    public enum LineStyle
	    {
	    	/**
	    	 * DEFAULT is treated as unchanged by hasNonDefaultFormatValue; the three other line
	    	 * styles count as changes.
	    	 */
	    	DEFAULT("default"), STANDARD_LINE("standardLine"), STEP("step"), CURVE("curve");
	    	private final String displayValue;
	    	private static Map<String,LineStyle> displayValueMap;
	    	private LineStyle(String displayValue)
	    	{
	    		this.displayValue = displayValue;
	    		addToDisplayValueMap();
	    	}
	    	private void addToDisplayValueMap()
	    	{
	    		if(displayValueMap == null) 
	    		{
	    			displayValueMap = new HashMap<String, LineStyle>(3);
	    		}
	
	    		displayValueMap.put(displayValue, this);
	    	}
	    	public String getDisplayValue() {
	    		return displayValue;
	    	}
	    	public static LineStyle find(String displayValue) 
	    	{
	    		LineStyle match = displayValueMap.get(displayValue);
	    		if(match != null) {
	    			return match;
	    		} else {
	    			throw new IllegalArgumentException(displayValue);
	    		}
	    	}
	    	
	    	public String toString() 
	    	{
	     		return displayValue;
	         }
	    }
	    
	    @ClientModel
	    public enum ScatterStyle
	    {
	    	/**
	    	 * The display string of SCATTER_LINE is all lowercase, so find("scatterline") returns
	    	 * it while find("scatterLine") throws IllegalArgumentException.
	    	 */
	    	DEFAULT("default"), STANDARD_SCATTER("standardScatter"), SCATTER_LINE("scatterline");
	    	private final String displayValue;
	    	private static Map<String,ScatterStyle> displayValueMap;
	    	private ScatterStyle(String displayValue)
	    	{
	    		this.displayValue = displayValue;
	    		addToDisplayValueMap();
	    	}
	    	private void addToDisplayValueMap()
	    	{
	    		if(displayValueMap == null) 
	    		{
	    			displayValueMap = new HashMap<String, ScatterStyle>(3);
	    		}
	
	    		displayValueMap.put(displayValue, this);
	    	}
	    	public String getDisplayValue() {
	    		return displayValue;
	    	}
	    	public static ScatterStyle find(String displayValue) 
	    	{
	    		ScatterStyle match = displayValueMap.get(displayValue);
	    		if(match != null) {
	    			return match;
	    		} else {
	    			throw new IllegalArgumentException(displayValue);
	    		}
	    	}
	    	
	    	public String toString() 
	    	{
	     		return displayValue;
	         }
	    }
	    

	/**
	 * Maps hyphenated direction strings to constants: find("left-right") gives LEFT_RIGHT, and
	 * toString gives back left-right.
	 */
	@ClientModel
	public enum GradientDirection
	{
		BOTTOM_TOP("bottom-top"),TOP_BOTTOM("top-bottom"),LEFT_RIGHT("left-right"),RIGHT_LEFT("right-left"),OUTSIDE_INSIDE("outside-inside"),INSIDE_OUTSIDE("inside-outside"); 
		private final String displayValue;
		private static Map<String,GradientDirection> displayValueMap;
		private GradientDirection(String displayValue)
		{
			this.displayValue = displayValue;
			addToDisplayValueMap();
		}
		private void addToDisplayValueMap()
		{
			if(displayValueMap == null) 
			{
				displayValueMap = new HashMap<String, GradientDirection>(6);
			}
			displayValueMap.put(displayValue, this);
		}
		public String getDisplayValue() {
			return displayValue;
		}
		public static GradientDirection find(String displayValue) 
		{
			GradientDirection match = displayValueMap.get(displayValue);
			if(match != null) {
				return match;
			} else {
				throw new IllegalArgumentException(displayValue);
			}
		}
	
		public String toString() {
			return displayValue;
		}
	}

		/**
		 * Does not override toString, so its toString is the constant name, such as LIGHTER. For
		 * that reason toXML writes getDisplayValue() for this field, and ChartStyle.toString shows
		 * the name.
		 */
		@ClientModel
		public enum GradientType {
			LIGHTER("lighter"), DARKER("darker"), COLOR("color");
	
			private final String displayValue;
			private static Map<String, GradientType> displayValueMap;
	
			private GradientType(String displayValue) {
				this.displayValue = displayValue;
				addToDisplayValueMap();
			}
	
			private void addToDisplayValueMap() {
				if (displayValueMap == null) {
					displayValueMap = new HashMap<String, GradientType>(3);
				}
				displayValueMap.put(displayValue, this);
			}
	
			public String getDisplayValue() {
				return displayValue;
			}
	
			/**
			 * Same case-sensitive lookup as the other enums; it throws IllegalArgumentException
			 * for anything other than lighter, darker or color.
			 */
			public static GradientType find(String displayValue) {
				GradientType match = displayValueMap.get(displayValue);
				if (match != null) {
					return match;
				} else {
					throw new IllegalArgumentException(displayValue);
				}
			}
		}

		/**
	 * The BubbleValueAs object associates a bubble value with either the
	 * radius or the area of a bubble mark.  
	 */
	@ClientModel
	public enum BubbleValueAs
	{
		/**
		 * Either constant counts as a change once set, because hasNonDefaultFormatValue checks
		 * bubbleValueAs only against null.
		 */
		RADIUS("radius"), AREA("area");
		private final String displayValue;
		private static Map<String, BubbleValueAs> displayValueMap;
		private BubbleValueAs(String displayValue)
		{
			this.displayValue = displayValue;
			addToDisplayValueMap();
		}
		private void addToDisplayValueMap()
		{
			if(displayValueMap == null) 
			{
				displayValueMap = new HashMap<String, BubbleValueAs>(2);
			}
			displayValueMap.put(displayValue, this);
		}
		public String getDisplayValue() {
			return displayValue;
		}
		public static BubbleValueAs find(String displayValue) 
		{
			BubbleValueAs match = displayValueMap.get(displayValue);
			if(match != null) {
				return match;
			} else {
				throw new IllegalArgumentException(displayValue);
			}
		}
		public String toString() {
			return displayValue;
		}
	}

	/**
	 * Indicates the shade (Darker, Lighter) to use for the borders of pie chart
	 * areas.
	 */

	@ClientModel
	public enum PieOutlineType {
		/**
		 * There is no DEFAULT constant, so any non-null value counts as non-default.
		 */
		DARKER("darker"), LIGHTER("lighter");

		private final String displayValue;
		private static Map<String, PieOutlineType> displayValueMap;

		private PieOutlineType(String displayValue) {
			this.displayValue = displayValue;
			addToDisplayValueMap();
		}

		private void addToDisplayValueMap() {
			if (displayValueMap == null) {
				displayValueMap = new HashMap<String, PieOutlineType>(2);
			}
			displayValueMap.put(displayValue, this);
		}

		public String getDisplayValue() {
			return displayValue;
		}

		public static PieOutlineType find(String displayValue) {
			PieOutlineType match = displayValueMap.get(displayValue);
			if (match != null) {
				return match;
			} else {
				throw new IllegalArgumentException(displayValue);
			}
		}

		public String toString() {
			return displayValue;
		}
	}
	
	/**
	 * Even NONE counts as non-default in hasNonDefaultFormatValue, because that method checks both
	 * border type fields only against null.
	 */
	@ClientModel
	public enum BorderType {
		NONE("none"), THIN("thin"), THICK("thick");
		private final String displayValue;
		private static Map<String, BorderType> displayValueMap;

		private BorderType(String displayValue) {
			this.displayValue = displayValue;
			addToDisplayValueMap();
		}

		private void addToDisplayValueMap() {
			if (displayValueMap == null) {
				displayValueMap = new HashMap<String, BorderType>(3);
			}

			displayValueMap.put(displayValue, this);
		}

		public String getDisplayValue() {
			return displayValue;
		}

		public static BorderType find(String displayValue) {
			BorderType match = displayValueMap.get(displayValue);
			if (match != null) {
				return match;
			} else {
				throw new IllegalArgumentException(displayValue);
			}
		}

		public String toString() {
			return displayValue;
		}
	}/* End Of Enum BorderType*/
	
		/**
		 * Reads only the attributes of the current element, through the inherited reader overload
		 * of fromXMLAttributes, and returns this same instance, so the style is filled in place
		 * rather than copied.
		 */
		@Override
		public ChartStyle fromXML(XMLStreamReader reader) throws XMLStreamException
		{
			fromXMLAttributes(reader);
			return this;
		}

		/* (non-Javadoc)
		 * @see oracle.bi.nanserver.fwk.common.AbstractXMLizable#fromXMLAttributes
		 */
		@Override
		protected void fromXMLAttributes(Map<String, String> attributeMap)
				throws XMLStreamException
		{
			// Each attribute is fetched by name with consumeAttribute, and a null result leaves
			// the field unchanged, so parsing into a reused instance keeps earlier values for
			// absent attributes. An unknown enum string makes find throw IllegalArgumentException,
			// and a malformed number makes parseInt or parseDouble throw NumberFormatException.
			// Either one stops the remaining attributes, and fields already assigned keep their
			// new values.
			String effectAttr = super.consumeAttribute(attributeMap, "effect");
			if(effectAttr != null) {
				effect = ChartEffect.find(effectAttr);
			}
			String barStyleAttr = super.consumeAttribute(attributeMap, "barStyle");
			if(barStyleAttr != null) {
				barStyle = BarStyle.find(barStyleAttr);
			}

			String lineStyleAttr = super.consumeAttribute(attributeMap, "lineStyle");
			if(lineStyleAttr != null) {
				lineStyle = LineStyle.find(lineStyleAttr);
			}

			String scatterStyleAttr = super.consumeAttribute(attributeMap, "scatterStyle");
			if(scatterStyleAttr != null) {
				scatterStyle = ScatterStyle.find(scatterStyleAttr);
			}
			
			// Integer only: a value such as 50.5 throws NumberFormatException, while -1 parses but
			// then reads as unset everywhere else.
			String bubblePercentSizeAttr = super.consumeAttribute(attributeMap, "bubblePercentSize");
			if(bubblePercentSizeAttr != null) {
				bubblePercentSize = Integer.parseInt(bubblePercentSizeAttr);
			}
			
			String bubbleValueAsAttr = super.consumeAttribute(attributeMap, "bubbleValueAs");
			if(bubbleValueAsAttr != null) {
				bubbleValueAs = BubbleValueAs.find(bubbleValueAsAttr);
			}			
			
			// parseDouble accepts forms such as 30, 30.0 or 3e1, which all give 30.0, and toXML
			// later writes that back as 30.0.
			String depthAngleAttr = super.consumeAttribute(attributeMap, "depthAngle");
			if (depthAngleAttr != null)
				depthAngle = Double.parseDouble(depthAngleAttr);
			
			String depthRadiusAttr = super.consumeAttribute(attributeMap, "depthRadius");
			if (depthRadiusAttr != null)
				depthRadius = Double.parseDouble(depthRadiusAttr);
			
			// fillStyle is parsed after depthRadius, but the order here does not affect the result
			// because each attribute sets an independent field.
			String  fillStyleAttr = super.consumeAttribute(attributeMap, "fillStyle");
			if(fillStyleAttr != null) {
				fillStyle = FillStyle.find(fillStyleAttr);
			} 
			
			String  funnelBorderColorAttr = super.consumeAttribute(attributeMap, "funnelBorderColor");
			if(funnelBorderColorAttr != null) {
				// The Color is built from the raw attribute string; which formats are accepted is
				// decided by Color itself.
				funnelBorderColor = new Color(funnelBorderColorAttr);
			}
			
			String  funnelBorderTypeAttr = super.consumeAttribute(attributeMap, "funnelBorderType");
			if(funnelBorderTypeAttr != null) {
				funnelBorderType = BorderType.find(funnelBorderTypeAttr);
			}
			
			String  funnelFillColorAttr = super.consumeAttribute(attributeMap, "funnelFillColor");
			if(funnelFillColorAttr != null) {
				funnelFillColor = new Color(funnelFillColorAttr);
			}
		
			// Like the other double attributes, an explicit value of -1 is stored but then treated
			// as unset by toXML and hasNonDefaultFormatValue.
			String funnelHeightRatioAttr = super.consumeAttribute(attributeMap, "funnelHeightRatio");
			if (funnelHeightRatioAttr != null)
				funnelHeightRatio = Double.parseDouble(funnelHeightRatioAttr);
		
			String funnelTargetFactorAttr = super.consumeAttribute(attributeMap, "funnelTargetFactor");
			if (funnelTargetFactorAttr != null)
				funnelTargetFactor = Double.parseDouble(funnelTargetFactorAttr);
		
			String funnelViewAngleAttr = super.consumeAttribute(attributeMap, "funnelViewAngle");
			if (funnelViewAngleAttr != null)
				funnelViewAngle = Double.parseDouble(funnelViewAngleAttr);
		
			String  gradientColorAttr = super.consumeAttribute(attributeMap, "gradientColor");
			if(gradientColorAttr != null) {
				gradientColor = new Color(gradientColorAttr);
			}
			
			String  gradientDirectionAttr = super.consumeAttribute(attributeMap, "gradientDirection");
			if(gradientDirectionAttr != null) {
				gradientDirection = GradientDirection.find(gradientDirectionAttr);
			}
			
			String  gradientTypeAttr = super.consumeAttribute(attributeMap, "gradientType");
			if(gradientTypeAttr != null) {
				gradientType = GradientType.find(gradientTypeAttr);
			}
			
			String pieDepthAttr = super.consumeAttribute(attributeMap, "pieDepth");
			if (pieDepthAttr != null)
				pieDepth = Double.parseDouble(pieDepthAttr);
		
			// PieOutlineType.find accepts only darker or lighter and throws for anything else.
			String pieOutlineTypeAttr = super.consumeAttribute(attributeMap, "pieOutlineType");
			if (pieOutlineTypeAttr != null)
				pieOutlineType = PieOutlineType.find(pieOutlineTypeAttr);
			
			String pieTiltAttr = super.consumeAttribute(attributeMap, "pieTilt");
			if (pieTiltAttr != null)
				pieTilt = Double.parseDouble(pieTiltAttr);
			
			// Uses the same BorderType lookup as funnelBorderType, so both accept none, thin and
			// thick.
			String  chartBorderAttr = super.consumeAttribute(attributeMap, "chartBorderType");
			if(chartBorderAttr != null) {
				chartBorderType = BorderType.find(chartBorderAttr);
			}
			
			String  borderColorAttr = super.consumeAttribute(attributeMap, "borderColor");
			if(borderColorAttr != null) {
				borderColor = new Color(borderColorAttr);
			}
			String  funnelTransparentFillAttr = super.consumeAttribute(attributeMap, "funnelTransparentFill");
			if(funnelTransparentFillAttr != null) {
				// parseBoolean returns true only for true in any letter case. Any other text, such
				// as yes, gives false rather than an error, and it is still stored as a non-null
				// Boolean.
				funnelTransparentFill = Boolean.parseBoolean(funnelTransparentFillAttr);
			}
		}
		/**
		 * Builds the element as a plain string, with attributes in a fixed order that differs from
		 * the parse order, and emits each one only when it is set. Values are inserted by string
		 * concatenation, so enums use their display-string toString and doubles use
		 * Double.toString: depthAngle 30 becomes depthAngle="30.0". An instance with nothing set
		 * yields just the opening tag followed by />.
		 */
		@Override
		public String toXML() throws XMLStreamException
		{
			StringBuilder xml = new StringBuilder();
			xml.append("<saw:style");
			if(effect!=null)  xml.append(" effect=\"" +effect +"\"");
			// Each double is compared with -1 exactly, so any other value, including 0 or -1.5, is
			// written.
			if(depthAngle != -1)xml.append(" depthAngle=\"" +depthAngle+"\"");
			if(depthRadius!= -1)xml.append(" depthRadius=\"" +depthRadius+"\"");
			if(pieDepth != -1) xml.append(" pieDepth=\"" +pieDepth+"\"");
			if(pieTilt != -1)xml.append(" pieTilt=\"" +pieTilt+"\"");
			if(barStyle!=null) xml.append(" barStyle=\"" +barStyle+"\"");
			if(fillStyle != null) xml.append(" fillStyle=\"" +fillStyle+"\"");
			if(lineStyle != null) xml.append(" lineStyle=\"" +lineStyle+"\"");
			if(scatterStyle != null) xml.append(" scatterStyle=\"" +scatterStyle+"\"");
			if(gradientDirection != null) xml.append(" gradientDirection=\"" +gradientDirection+"\"");
			// getDisplayValue is needed here because GradientType keeps the name-based toString.
			// Concatenating gradientType directly would write LIGHTER instead of lighter, and
			// GradientType.find would reject that on the next parse.
			if(gradientType != null) xml.append(" gradientType=\"" +gradientType.getDisplayValue()+"\"");
			if(gradientColor != null) xml.append(" gradientColor=\"" +gradientColor+"\"");
			if(bubblePercentSize != -1) xml.append(" bubblePercentSize=\"" +bubblePercentSize+"\"");			
			if(bubbleValueAs != null) xml.append(" bubbleValueAs=\"" +bubbleValueAs+"\"");
			if(pieOutlineType != null) xml.append(" pieOutlineType=\"" + pieOutlineType + "\"");
			if(funnelViewAngle != -1) xml.append(" funnelViewAngle=\"" +funnelViewAngle+"\"");
			if(funnelHeightRatio != -1) xml.append(" funnelHeightRatio=\"" +funnelHeightRatio+"\"");
			if(funnelTargetFactor != -1) xml.append(" funnelTargetFactor=\"" +funnelTargetFactor+"\"");
			if(funnelBorderType != null) xml.append(" funnelBorderType=\"" + funnelBorderType + "\"");
			if(funnelBorderColor != null) xml.append(" funnelBorderColor=\"" + funnelBorderColor + "\"");
			if(funnelFillColor  != null) xml.append(" funnelFillColor=\"" + funnelFillColor + "\"");
			if(chartBorderType!= null) xml.append(" chartBorderType=\"" + chartBorderType + "\"");
			if(borderColor  != null) xml.append(" borderColor=\"" + borderColor + "\"");
			if(funnelTransparentFill  != null) xml.append(" funnelTransparentFill=\"" + funnelTransparentFill + "\"");
			
			xml.append("/>");

			return xml.toString();
		}
		
		
		/**
		 * Returns true when any field differs from default. Most nullable fields count as soon as
		 * they are non-null, and numeric fields count once they are not -1. Effect EFFECT_2D, the
		 * DEFAULT constants of the four style enums and a bubblePercentSize of 100 are treated as
		 * default too. Example: a style parsed from effect="2d" barStyle="default"
		 * bubblePercentSize="100" returns false, even though toXML writes all three attributes.
		 */
		public boolean hasNonDefaultFormatValue()
		{
			boolean nonDefaultFormatValue = 
				
			(  (effect != null)  && (effect != ChartEffect.EFFECT_2D))     ||
			  (depthAngle != -1)                                                         ||
			  (depthRadius != -1)                                                        ||
			  (pieDepth != -1)                                                           ||
	          (pieTilt != -1)                                                            ||
			  ((barStyle!=null)  && (barStyle != BarStyle.DEFAULT))                      ||
			  ((fillStyle!=null)  && (fillStyle != FillStyle.DEFAULT))                   ||
			  ((lineStyle!=null)   && (lineStyle !=LineStyle.DEFAULT))                   ||
			  ((scatterStyle!=null) && (scatterStyle !=ScatterStyle.DEFAULT))            ||
			  (gradientDirection!=null)                                                  ||             
			  (gradientType!=null)                                                       ||       
			  (gradientColor!=null)                                                      ||          
			  ((bubblePercentSize != -1)  && (bubblePercentSize != 100))                 ||          
			  (bubbleValueAs != null)                                                    ||          
			  (pieOutlineType!=null)                                                     ||          
			  (funnelViewAngle != -1)                                                    ||          
			  (funnelHeightRatio != -1)                                                  ||          
			  (funnelTargetFactor != -1)                                                 ||          
			  (funnelBorderType != null)                                                 ||          
			  (funnelBorderColor != null)                                                ||          
			  (funnelFillColor!= null)                                                   ||          
			  (chartBorderType != null)                                                  ||          
			  (borderColor  != null)                                                     ||          
			  (funnelTransparentFill != null);                                                         
				
			// The isLoggable check comes first, so the long toString dump is built only when
			// FINEST logging is enabled and something non-default was found.
			if((nonDefaultFormatValue) && (logger.isLoggable(Level.FINEST)))
			{
				logger.finest(this.toString());
			}
			return nonDefaultFormatValue;
		}
		/* (non-Javadoc)
		 * @see java.lang.Object#hashCode()
		 */
		@Override
		public int hashCode()
		{
			// Uses the 31-multiplier pattern starting from the superclass hash and folds in the
			// same 24 fields that equals compares, in alphabetical order. Int overflow during the
			// multiply-and-add simply wraps, which is expected for hash arithmetic.
			final int prime = 31;
			int result = super.hashCode();
			result = prime * result
					+ ((barStyle == null) ? 0 : barStyle.hashCode());
			result = prime * result
					+ ((borderColor == null) ? 0 : borderColor.hashCode());
			// The int field is added as is, so an unset value adds -1.
			result = prime * result + bubblePercentSize;
			result = prime * result
					+ ((bubbleValueAs == null) ? 0 : bubbleValueAs.hashCode());
			result = prime * result
					+ ((chartBorderType == null) ? 0 : chartBorderType.hashCode());
			// temp is reused for each double. The XOR of its high and low halves turns the 64-bit
			// pattern into an int: for the unset value -1 the bits are 0xBFF0000000000000, which
			// fold to 0xBFF00000, that is -1074790400.
			long temp;
			temp = Double.doubleToLongBits(depthAngle);
			result = prime * result + (int) (temp ^ (temp >>> 32));
			temp = Double.doubleToLongBits(depthRadius);
			result = prime * result + (int) (temp ^ (temp >>> 32));
			result = prime * result + ((effect == null) ? 0 : effect.hashCode());
			result = prime * result
					+ ((fillStyle == null) ? 0 : fillStyle.hashCode());
			result = prime
					* result
					+ ((funnelBorderColor == null) ? 0 : funnelBorderColor
							.hashCode());
			result = prime * result
					+ ((funnelBorderType == null) ? 0 : funnelBorderType.hashCode());
			result = prime * result
					+ ((funnelFillColor == null) ? 0 : funnelFillColor.hashCode());
			temp = Double.doubleToLongBits(funnelHeightRatio);
			result = prime * result + (int) (temp ^ (temp >>> 32));
			temp = Double.doubleToLongBits(funnelTargetFactor);
			result = prime * result + (int) (temp ^ (temp >>> 32));
			result = prime
					* result
					+ ((funnelTransparentFill == null) ? 0 : funnelTransparentFill
							.hashCode());
			temp = Double.doubleToLongBits(funnelViewAngle);
			result = prime * result + (int) (temp ^ (temp >>> 32));
			result = prime * result
					+ ((gradientColor == null) ? 0 : gradientColor.hashCode());
			result = prime * result
					+ ((gradientDirection == null) ? 0 : gradientDirection.hashCode());
			result = prime * result
					+ ((gradientType == null) ? 0 : gradientType.hashCode());
			result = prime * result
					+ ((lineStyle == null) ? 0 : lineStyle.hashCode());
			temp = Double.doubleToLongBits(pieDepth);
			result = prime * result + (int) (temp ^ (temp >>> 32));
			result = prime * result
					+ ((pieOutlineType == null) ? 0 : pieOutlineType.hashCode());
			temp = Double.doubleToLongBits(pieTilt);
			result = prime * result + (int) (temp ^ (temp >>> 32));
			result = prime * result
					+ ((scatterStyle == null) ? 0 : scatterStyle.hashCode());
			return result;
		}
		/* (non-Javadoc)
		 * @see java.lang.Object#equals(java.lang.Object)
		 */
		@Override
		public boolean equals(Object obj)
		{
			if (this == obj)
				return true;
			// The superclass state must match first; the getClass check then rejects other types
			// and subclasses, so a subclass instance never equals a plain ChartStyle even when
			// every field matches.
			if (!super.equals(obj))
				return false;
			if (getClass() != obj.getClass())
				return false;
			ChartStyle other = (ChartStyle) obj;
			// Enums are compared by identity, which is exact because each constant is a single
			// instance; two nulls also compare equal here.
			if (barStyle != other.barStyle)
				return false;
			// Colors are ordinary objects, so they are compared with equals after explicit null
			// checks on both sides.
			if (borderColor == null) {
				if (other.borderColor != null)
					return false;
			} else if (!borderColor.equals(other.borderColor))
				return false;
			if (bubblePercentSize != other.bubblePercentSize)
				return false;
			if (bubbleValueAs != other.bubbleValueAs)
				return false;
			if (chartBorderType != other.chartBorderType)
				return false;
			// Doubles are compared by bit pattern, so two NaN values are equal and 0.0 differs
			// from -0.0, which keeps equals consistent with hashCode; a plain == would give the
			// opposite result in both cases.
			if (Double.doubleToLongBits(depthAngle) != Double
					.doubleToLongBits(other.depthAngle))
				return false;
			if (Double.doubleToLongBits(depthRadius) != Double
					.doubleToLongBits(other.depthRadius))
				return false;
			if (effect != other.effect)
				return false;
			if (fillStyle != other.fillStyle)
				return false;
			if (funnelBorderColor == null) {
				if (other.funnelBorderColor != null)
					return false;
			} else if (!funnelBorderColor.equals(other.funnelBorderColor))
				return false;
			if (funnelBorderType != other.funnelBorderType)
				return false;
			if (funnelFillColor == null) {
				if (other.funnelFillColor != null)
					return false;
			} else if (!funnelFillColor.equals(other.funnelFillColor))
				return false;
			if (Double.doubleToLongBits(funnelHeightRatio) != Double
					.doubleToLongBits(other.funnelHeightRatio))
				return false;
			if (Double.doubleToLongBits(funnelTargetFactor) != Double
					.doubleToLongBits(other.funnelTargetFactor))
				return false;
			// The boxed Boolean is compared by value with null handling, so a null field differs
			// from an explicit false.
			if (funnelTransparentFill == null) {
				if (other.funnelTransparentFill != null)
					return false;
			} else if (!funnelTransparentFill.equals(other.funnelTransparentFill))
				return false;
			if (Double.doubleToLongBits(funnelViewAngle) != Double
					.doubleToLongBits(other.funnelViewAngle))
				return false;
			if (gradientColor == null) {
				if (other.gradientColor != null)
					return false;
			} else if (!gradientColor.equals(other.gradientColor))
				return false;
			if (gradientDirection != other.gradientDirection)
				return false;
			if (gradientType != other.gradientType)
				return false;
			if (lineStyle != other.lineStyle)
				return false;
			if (Double.doubleToLongBits(pieDepth) != Double
					.doubleToLongBits(other.pieDepth))
				return false;
			if (pieOutlineType != other.pieOutlineType)
				return false;
			if (Double.doubleToLongBits(pieTilt) != Double
					.doubleToLongBits(other.pieTilt))
				return false;
			if (scatterStyle != other.scatterStyle)
				return false;
			return true;
		}
		/* (non-Javadoc)
		 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
		 */
		@Override
		public void readExternal(ObjectInput input) throws IOException,	 ClassNotFoundException
		{
			// Reads the 24 fields in exactly the order writeExternal writes them, and the
			// superclass state last. Any added, removed or reordered field must change identically
			// in both methods, or later values land in the wrong fields, typically failing at
			// these casts with ClassCastException.
			this.barStyle = (ChartStyle.BarStyle)Serializer.readObject(input, false, new double[0]);
			this.borderColor = (oracle.bi.nanserver.svs.metadata.format.Color)Serializer.readObject(input,  false, new double[0]);
			// Primitive fields use the typed readInt and readDouble, which pair with writeInt and
			// writeDouble on the writing side.
			this.bubblePercentSize = Serializer.readInt(input, false, new double[0]);
			this.bubbleValueAs = (ChartStyle.BubbleValueAs)Serializer.readObject(input, false, new double[0]);
			this.chartBorderType = (ChartStyle.BorderType)Serializer.readObject(input,false, new double[0]);
			this.depthAngle = Serializer.readDouble(input,false, new double[0]);
			this.depthRadius = Serializer.readDouble(input, false, new double[0]);
			this.effect = (ChartStyle.ChartEffect)Serializer.readObject(input, false, new double[0]);
			this.fillStyle = (ChartStyle.FillStyle)Serializer.readObject(input, false, new double[0]);
			this.funnelBorderColor = (oracle.bi.nanserver.svs.metadata.format.Color)Serializer.readObject(input, false, new double[0]);
			this.funnelBorderType = (ChartStyle.BorderType)Serializer.readObject(input, false, new double[0]);
			this.funnelFillColor = (oracle.bi.nanserver.svs.metadata.format.Color)Serializer.readObject(input, false, new double[0]);
			this.funnelHeightRatio = Serializer.readDouble(input, false, new double[0]);
			this.funnelTargetFactor = Serializer.readDouble(input, false, new double[0]);
			// Read as an object because the field is a boxed Boolean whose null state must survive
			// the round trip.
			this.funnelTransparentFill = (Boolean)Serializer.readObject(input, false, new double[0]);
			this.funnelViewAngle = Serializer.readDouble(input, false, new double[0]);
			this.gradientColor = (oracle.bi.nanserver.svs.metadata.format.Color)Serializer.readObject(input, false, new double[0]);
			this.gradientDirection = (ChartStyle.GradientDirection)Serializer.readObject(input, false, new double[0]);
			this.gradientType = (ChartStyle.GradientType)Serializer.readObject(input, false, new double[0]);
			this.lineStyle = (ChartStyle.LineStyle)Serializer.readObject(input, false, new double[0]);
			this.pieDepth = Serializer.readDouble(input, false, new double[0]);
			this.pieOutlineType = (ChartStyle.PieOutlineType)Serializer.readObject(input, false, new double[0]);
			this.pieTilt = Serializer.readDouble(input, false, new double[0]);
			this.scatterStyle = (ChartStyle.ScatterStyle)Serializer.readObject(input, false, new double[0]);
			// Superclass state comes after this class's fields, in the same position as in
			// writeExternal.
			super.readExternal(input);
					
		}
		/* (non-Javadoc)
		 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
		 */
		@Override
		public void writeExternal(ObjectOutput output) throws IOException
		{
			// Writes the fields alphabetically, in the order readExternal reads them. Nullable
			// objects go through writeObject and primitives through writeInt or writeDouble, and
			// the -1 sentinels are written as ordinary values, so unset fields stay unset after
			// reading.
			Serializer.writeObject( output, this.barStyle, false, new double[0]);
			Serializer.writeObject( output, this.borderColor, false, new double[0]);
			Serializer.writeInt( output, this.bubblePercentSize, false, new double[0]);
			Serializer.writeObject( output, this.bubbleValueAs, false, new double[0]);
			Serializer.writeObject( output, this.chartBorderType, false, new double[0]);
			Serializer.writeDouble( output, this.depthAngle, false, new double[0]);
			Serializer.writeDouble( output, this.depthRadius, false, new double[0]);
			Serializer.writeObject( output, this.effect, false, new double[0]);
			Serializer.writeObject( output, this.fillStyle, false, new double[0]);
			Serializer.writeObject( output, this.funnelBorderColor, false, new double[0]);
			Serializer.writeObject( output, this.funnelBorderType, false, new double[0]);
			Serializer.writeObject( output, this.funnelFillColor, false, new double[0]);
			Serializer.writeDouble( output, this.funnelHeightRatio, false, new double[0]);
			Serializer.writeDouble( output, this.funnelTargetFactor, false, new double[0]);
			Serializer.writeObject( output, this.funnelTransparentFill, false, new double[0]);
			Serializer.writeDouble( output, this.funnelViewAngle, false, new double[0]);
			Serializer.writeObject( output, this.gradientColor, false, new double[0]);
			Serializer.writeObject( output, this.gradientDirection, false, new double[0]);
			Serializer.writeObject( output, this.gradientType, false, new double[0]);
			Serializer.writeObject( output, this.lineStyle, false, new double[0]);
			Serializer.writeDouble( output, this.pieDepth, false, new double[0]);
			Serializer.writeObject( output, this.pieOutlineType, false, new double[0]);
			Serializer.writeDouble( output, this.pieTilt, false, new double[0]);
			Serializer.writeObject( output, this.scatterStyle, false, new double[0]);
			// Superclass state is written last, so readExternal must read it last too.
			super.writeExternal(output);
					
		}
		
	}
