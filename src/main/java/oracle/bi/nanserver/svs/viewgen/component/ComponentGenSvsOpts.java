package oracle.bi.nanserver.svs.viewgen.component;

import java.awt.Font;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import oracle.bi.nanserver.fwk.common.OutputForm;
import oracle.bi.nanserver.fwk.service.SvsOpts;

/**
 * Opts for Svs's that generate DVT (ADF DVT) component (text header, text footer, etc) Views.
 * These components are displayed at the point in time when render Results.
 * <br/>
 * Intended to be extensible to support more or differing components.
 * 
 *
 */
public class ComponentGenSvsOpts extends SvsOpts
{
    public OutputForm outputForm = OutputForm.XML;

    public OutputStream ostream = null;

    /**
     * The font for this component.
     * Note: this might not be the final font used for rendering - it could be scaled further down to fit the width of the page
     */
    public java.awt.Font font;

    /**
     * Prescriptive (for the generator) and descriptive (for the client) enum identifying the component.
     * 
     *
     */
    public enum ComponentType
    {
        /**
         * Each constant registers itself in displayValueMap from its constructor, so find works
         * for every declared constant.
         */
        TITLE("title");

        private final String displayValue;

        ComponentType(String displayValue)
        {
            this.displayValue = displayValue;
            addToDisplayValueMap();
        }

        /**
         * Created lazily in addToDisplayValueMap because enum constructors run before static
         * initializers; an initializer here would wipe the map after the constants registered.
         */
        private static Map<String, ComponentType> displayValueMap;

        private void addToDisplayValueMap()
        {
            if (displayValueMap == null)
                displayValueMap = new HashMap<String,ComponentType>(1);
            displayValueMap.put(this.displayValue, this);
        }

        public String getDisplayValue()
        {
            return this.displayValue;
        }

        /**
         * Exact, case-sensitive lookup by display value; unknown values throw
         * IllegalArgumentException instead of returning null.
         */
        public static ComponentType find(String displayValue)
        {
            ComponentType retVal = displayValueMap.get(displayValue);
            if (retVal == null)
            {
                throw new IllegalArgumentException(displayValue);
            }

            return retVal;
        }

        /**
         * Returns the display value, so string output round-trips through find.
         */
        public String toString()
        {
            return this.displayValue;
        }
    }
}
