package oracle.bi.nanserver.svs.viewgen.component;

import java.awt.Color;
import java.awt.Font;
import java.util.Locale;

/**
 * Opts for Svs's that generate DVT (ADF DVT) TEXT component (text header, text footer, etc) Views.
 * 
 *
 */
public class TextComponentGenSvsOpts extends ComponentGenSvsOpts
{
    /**
     * Defaults below describe black sans-serif plain text at size 12, for a title component in the
     * US locale.
     */
    public TextComponentGenSvsOpts()
    {
        super();
    }

    /**
     * The text component to fill out.
     */
    public ComponentType compType = ComponentType.TITLE;

    /**
     * So far only support to set locale that contains language, script, and region.
     */
    public Locale locale = Locale.US;

    /**
     * Default border color
     */
    public Color borderColor = Color.BLACK;

    /**
     * Default background color
     */
    public Color bgColor = Color.WHITE;

    /**
     * Default paragraph word wrap
     */
    public boolean isWordWrap = false;

    /**
     * Default paragraph text decoration underline
     */
    public boolean isUnderLine = false;

    /**
     * Defualt paragraph text decoration line through
     */
    public boolean isStrikeThrough = false;

    /**
     * Truncate from index if it is greater than 0
     */
    public boolean shouldTruncate = false;

    /**
     * Default font color (black)
     */
    public Color fontColor = Color.BLACK;

    /**
     * Default font family, sans serif
     */
    public String fontFamily = "SansSerif";

    /**
     * Default font weight, 0 for PLAIN, 1 for BOLD, 2 for ITALIC, 3 for ITALIC | BOLD
     */
    public int fontWeight = Font.PLAIN;

    /**
     * Default font size
     * The final font should 
     * - set to this value
     * - set to default value if no value specified
     * - scaled to fit screen resolution and event auto-fit
     */
    public Integer fontSize = 12;

    /**
     * Default paragraph font-size autofit
     */
    public boolean doFontSizeAutofit = false;

    /**
     * Default paragraph is not transparent
     */
    public boolean isTransparentBG = false;

    /**
     * Rotation in degrees of this paragraph; by default it is not rotated
     */
    public Integer rotation = 0;

    /** 
     * Truncate from this index if it is within the bounds associated with the underlying String
     */
    public Integer truncateAtChar = null;

    /** 
     * The max width of this paragraph in pixels
     */
    public Integer maxWidth = null;

    /** 
     * Corresponding text value for text components
     */
    public String text;
}
