/*
 * Extends the chart options with the chart component to render, defaulting to the full chart, plus
 * a width and height; the nested enum maps each component to a string code and back through a
 * static lookup map.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart;

import java.util.HashMap;
import java.util.Map;

/**
 * Container object for modifiable parameters provided to ChartViewGenSvs.
 */
public class ChartCompGenSvsOpts extends ChartViewGenSvsOpts
{
    // supported types
    public static enum ComponentType {
        CHART_FULL("chartFull"),
        CHART_PLOTAREA_ONLY("chartPlotAreaOnly"),
        CHART_PLOTAREA_WITH_AXIS("chartPlotAreaWithAxes"),
        Y1_AXIS_LEFT("y1AxisLeft"),
        Y1_AXIS_RIGHT("y1AxisRight"),
        Y2_AXIS_LEFT("y2AxisLeft"),
        Y2_AXIS_RIGHT("y2AxisRight"),
        X1_AXIS("x1Axis"),
        X2_AXIS("x2Axis"),
        LEGEND_TOP("legendTop"),
        LEGEND_SIDE("legendSide"),
        X1_AXIS_MUTI_VIZ("x1AxisMultiViz"),
        X2_AXIS_MUTI_VIZ("x2AxisMultiViz"),
        Y1_AXIS_MUTI_VIZ("y1AxisMultiViz");

        private final String displayValue;

        /** Constructor and associated methods for mapping between OOTB strings 
         * and their corresponding enum values
         */
        private ComponentType(String v) {
            displayValue=v;
            addToDisplayValueMap();
        }

        private void addToDisplayValueMap() {   
            // Enum constants are built before static initializers run, so the map is created
            // lazily here on the first constant's construction.
            if (displayValueMap == null){
                // Capacity 14 equals the number of constants.
                displayValueMap = new HashMap<String, ComponentType>(14);
            }
            displayValueMap.put(displayValue, this);
        }

        // OOTB string
        public String getDisplayValue() {
            return displayValue;
            }

        /**
         * Must stay without an initializer: one would run after the constants and discard the
         * entries they added.
         */
        private static Map<String,ComponentType> displayValueMap;

        // OOTB string to ComponentType
        static public ComponentType find(String code) {
           // An unknown or null code finds no entry and raises IllegalArgumentException; for
           // example find("x1Axis") gives X1_AXIS.
           ComponentType result = displayValueMap.get(code);    
        if(result != null) 
            return result;
        throw new IllegalArgumentException(code);  
      }

        /**
         * Returns the string code rather than the constant name, so valueOf(toString()) fails; use
         * find to convert back.
         */
        public String toString() {
            return displayValue;
      }
    }

    public ComponentType compType = ComponentType.CHART_FULL;
    // Viz size
    public int width;
    public int height;
}
