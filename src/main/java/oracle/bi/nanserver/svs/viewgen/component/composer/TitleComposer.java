package oracle.bi.nanserver.svs.viewgen.component.composer;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.image.BufferedImage;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.text.Bidi;
import java.util.Locale;

import oracle.bi.nanserver.svs.viewgen.component.ComponentGenSvsOpts;
import oracle.bi.nanserver.svs.viewgen.component.TextComponentGenSvsOpts;

/**
 * A class in charge of rendering styled text into images.
 * 
 * It can be used for composing title (or/and axis labels) on charts, or any styled
 * text in the title, header or footer of the reports.
 */
public class TitleComposer
{
    //Some magic numbers for the size and position of the text in the generated Image
    // We want to be pretty definitive that the text stays inside of the image
    // the values below allow for some white space around the text.
    public static int PADDING_TOP    = 5;
    public static int PADDING_BOTTOM = 5;
    public static int PADDING_LEFT   = 15;
    public static int PADDING_RIGHT  = 15;
    public static int DEFAULT_WIDTH  = 640;
    public static int DEFAULT_HEIGHT = 330;

    //Offsets are used so we don't get a lot of extra white space
    // subtracting these amounts shrinks things down 
    public static int OFFSET_LEFT_RIGHT = 10;
    public static int OFFSET_TOP_BOTTOM = 3;
    
    
    private TextComponentGenSvsOpts m_svsOpts;
    private Dimension               m_area;
    private Font                    m_font;


    /**
     * Create a composer for the given text options.
     * 
     * @param opts the text component options; must be a TextComponentGenSvsOpts.
     */
    public TitleComposer(ComponentGenSvsOpts opts)
    {
        // The cast fails with ClassCastException for any other options type; maxWidth, when set,
        // replaces the default width but the height stays at DEFAULT_HEIGHT.
        m_svsOpts = (TextComponentGenSvsOpts) opts;
        int width = DEFAULT_WIDTH;
        int height = DEFAULT_HEIGHT;
        if(m_svsOpts.maxWidth != null)
        {
            width = m_svsOpts.maxWidth.intValue();
        }
        m_area = new Dimension(width, height);
        // fontSize is unboxed here, so a null size throws NullPointerException at construction.
        m_font = new Font(m_svsOpts.fontFamily, m_svsOpts.fontWeight, m_svsOpts.fontSize.intValue());
    }


    /**
     * Compose text into bufferedimage.
     */
    public BufferedImage compose()
    {
        // This first image only supplies a Graphics2D for measuring; every path returns a
        // different image built later.
        BufferedImage image =  new BufferedImage(m_area.width, m_area.height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics =  (Graphics2D) image.getGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        /** truncate string before rendering */
        if(m_svsOpts.text != null && m_svsOpts.shouldTruncate == true)
        {
            // Truncation overwrites the shared options text, so a second compose() on the same
            // options sees the already shortened string.
            if(m_svsOpts.text.length() > m_svsOpts.truncateAtChar.intValue())
            {
                m_svsOpts.text = m_svsOpts.text.substring(0, m_svsOpts.truncateAtChar.intValue());
            }
        }

        //handles Bidi text for Arabic and Hebrew locales
        if (m_svsOpts.text != null  && _isBidiLocale(m_svsOpts.locale))
        {
            // Runs are split with a right-to-left base direction and then reordered into visual
            // order, so the text is stored already laid out for display.
            Bidi bd = new Bidi(m_svsOpts.text, Bidi.DIRECTION_RIGHT_TO_LEFT);
            byte[] levels = new byte[bd.getRunCount()];
            String[] substr = new String[levels.length];

            for (int i = 0; i < levels.length; ++i)
            {
                int start = bd.getRunStart(i);
                int limit = bd.getRunLimit(i);
                int level = bd.getRunLevel(i);
                String s = m_svsOpts.text.substring(start, limit);
                levels[i] = (byte) level;
                substr[i] = s;
            }


            // After this call substr holds the runs left to right as they should appear;
            // concatenating them gives the visual string.
            Bidi.reorderVisually(levels, 0, substr, 0, levels.length);

            StringBuilder output = new StringBuilder();
            for (int i = 0; i < substr.length; ++i)
            {
                output.append(substr[i]);
            }
            // This replaces the logical text in the options, so calling compose() twice on a Bidi
            // locale reorders an already reordered string.
            m_svsOpts.text = output.toString();
        }

        int x = 0; int y = 0;
        FontMetrics fontMetrics = graphics.getFontMetrics(m_font);
        int fontHeight = fontMetrics.getHeight();
        // Without text there is nothing to measure or draw, so the image is one blank padded line.
        if (m_svsOpts.text == null || m_svsOpts.text.length() == 0)
        {
            Dimension blankArea = _getCalculatedDimension(0, fontHeight, m_area);
            return createImage(blankArea.width, blankArea.height);
        }
        // Width is measured with the constructor font; the autofit loop below may shrink m_font
        // and re-measure.
        int text_width = fontMetrics.stringWidth(m_svsOpts.text);

        //handles auto Font size
        //understands the maxWidth!
        if(m_svsOpts.doFontSizeAutofit)
        {
            int fontDescent = fontMetrics.getDescent();
            int fontBaseline = fontHeight - fontDescent;
            int fontAscent = fontMetrics.getAscent();

            //go until we get something we can fit into the space!
            // or we can't get any smaller
            while( (text_width > m_area.width ) && (m_font.getSize() > 1) )
            {
                m_font = m_font.deriveFont((float)(m_font.getSize() - 1));
                fontMetrics = graphics.getFontMetrics(m_font);
                text_width = fontMetrics.stringWidth(m_svsOpts.text);
            }  
            // fontAscent becomes the ascent lost by shrinking; half of it is taken off the
            // original baseline to lift the text. For example, an ascent of 20 that shrinks to 14
            // moves the baseline up by 3.
            fontAscent = fontAscent - fontMetrics.getAscent();
            fontBaseline = fontBaseline - (fontAscent / 2) ;

            AttributedString as = _getAttributeString();

            // fontHeight is still the height from the original font, so the image keeps its
            // unshrunk height while the text is drawn smaller.
            return _getImage(graphics, text_width, fontHeight, fontBaseline, as);
        }


        //handles Word Wrap
        if(m_svsOpts.isWordWrap && (text_width > m_area.width) )
        {
            int layout_X = 0;
            int layout_Y = 0;

            // The wrapping width.
            int wrappingWidth = m_area.width;

            AttributedString theString = _getAttributeString();

            // Create the TextLayouts.
            AttributedCharacterIterator theITer = theString.getIterator();
            FontRenderContext frc = graphics.getFontRenderContext();

            // Break the text into lines that fit the wrappingWidth
            // to measure the total height.
            LineBreakMeasurer measurer = new LineBreakMeasurer(theITer, frc);
            // The first pass only adds up line heights to size the image; a second measurer
            // repeats the same breaks to draw.
            while (measurer.getPosition() < theITer.getEndIndex())
            {
                TextLayout layout = measurer.nextLayout(wrappingWidth);
                layout_Y += layout.getAscent();
                layout_Y += layout.getDescent() + layout.getLeading();
            }

            // Sums of float metrics are truncated to int on each addition, so the height can come
            // out slightly short of the drawn text.
            int imageHeight = layout_Y;

            // Create the TextLayouts.
            LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(theITer, frc);

            BufferedImage image1 =  new BufferedImage(wrappingWidth, imageHeight, BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics2D =  (Graphics2D) image1.getGraphics();
            graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

            layout_X = 0;
            layout_Y = 0;

            // Draw each line below the previous one
            while (lineMeasurer.getPosition() < theITer.getEndIndex())
            {
                TextLayout layout = lineMeasurer.nextLayout(wrappingWidth);
                layout_Y += layout.getAscent();
                layout.draw(graphics2D, layout_X, layout_Y);
                layout_Y += layout.getDescent() + layout.getLeading();
            }

            BufferedImage resultImage = null;

            //Rotate the Image
            resultImage = _getRotatedImageWordWrap(
                                                                 image1,
                                                                 wrappingWidth,
                                                                imageHeight,
                                                                m_area,
                                                                theString);
            return resultImage;
        }
        else
        {
            AttributedString as = _getAttributeString();
            BufferedImage resultImage = null;

            resultImage =_getRotatedImage(graphics, text_width, fontHeight, m_area, as);
            return resultImage;
        }
    }


    private BufferedImage createImage(int width, int height)
    {
        BufferedImage image = null;
        if(m_svsOpts.isTransparentBG)
        {
             image =  new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
             Graphics2D graphics =  (Graphics2D)image.getGraphics();

             // The CLEAR composite zeroes every pixel, including alpha, so the background is fully
             // transparent; SRC_OVER is restored for later drawing.
             graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.CLEAR, 0.0f));
             graphics.fillRect(0, 0, width, height);
             graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));
        }
        else
        {
             image =  new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
             Graphics2D graphics =  (Graphics2D)image.getGraphics();
             // Only opaque images get bgColor; a transparent background ignores it.
             graphics.setColor(m_svsOpts.bgColor);
             graphics.fillRect(0, 0, width, height);
        }
        return image;
    }

    /**
     * Place the word wrapped image into a new image, rotated by the configured rotation.
     *
     * @param wordWrapImage the image holding the wrapped text
     * @param imageWidth width of the wrapped text image
     * @param imageHeight height of the wrapped text image
     * @param area the area, updated to the wrapped image size
     * @return BufferedImage
     */
    private BufferedImage _getRotatedImageWordWrap(
                                                  BufferedImage wordWrapImage,
                                                  int imageWidth,
                                                  int imageHeight,
                                                  Dimension area,
                                                  AttributedString  bas)
    {
            int newImageWidth = 0;
            int newImageHeight = 0;

            // This writes into the Dimension passed in, which in compose() is m_area, so the
            // composer's area becomes the wrapped image size after this call.
            area.width = imageWidth;
            area.height = imageHeight;

            //Do the work to calculate the
            //composed image Dimensions
            Dimension newArea = _getCalculatedDimension(imageWidth, imageHeight, area);

            newImageWidth = newArea.width;
            newImageHeight = newArea.height;

            //Create the target image
            BufferedImage result = createImage(newImageWidth, newImageHeight);
            Graphics2D graphics = (Graphics2D) result.getGraphics();
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

            // Any angle other than 0 or 180 centres the block and rotates it around the centre; 0
            // and 180 draw from the padded top left, which for 180 is mirrored through the centre.
            if(m_svsOpts.rotation.intValue() != 0 && m_svsOpts.rotation.intValue() != 180)
            {
                //rotation other than 0 or 180
                //just rotate on the center
                graphics.rotate((m_svsOpts.rotation.intValue() * Math.PI) / 180, newArea.width/2, newArea.height/2);
                graphics.drawImage(wordWrapImage,
                                  (newArea.width / 2) - (imageWidth / 2),
                                  (newArea.height / 2) - (imageHeight / 2),
                                   null);
            }
            else
            {
                //rotation for multi line string
                //start rendering at the top left corner
                graphics.rotate((m_svsOpts.rotation.intValue() * Math.PI) / 180, newArea.width/2, newArea.height/2);
                graphics.drawImage(wordWrapImage,
                                    PADDING_LEFT - OFFSET_LEFT_RIGHT,
                                    PADDING_TOP - OFFSET_TOP_BOTTOM,
                                    null);
            }

            graphics.dispose();
            return result;
    }


  /**
   * Draw the text on a new image, rotated around its center.
   * @param area the available area
   * @param as the styled text to draw
   * @return BufferedImage
   */
    private BufferedImage _getRotatedImage(
                                            Graphics2D graphics2d,
                                           int textWidth,
                                           int textHeight,
                                           Dimension area,
                                           AttributedString as)
    {
        //Do the work to calculate the
        //composed image Dimensions
        Dimension newArea = _getCalculatedDimension(textWidth, textHeight, area);

        int newImageWidth = newArea.width;
        int newImageHeight = newArea.height;

        //create buffered image
        BufferedImage result = createImage(newImageWidth, newImageHeight);

        //graphics obj to work with
        Graphics2D graphics = (Graphics2D) result.getGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // Rotation is about the centre of the new image, so the text is centred before it is
        // turned.
        graphics.rotate((m_svsOpts.rotation.intValue() * Math.PI) / 180, newArea.width/2, newArea.height/2);

        //Need the TextLayout version to support arabic/hebrew text
        graphics.drawString(as.getIterator(),
                            (newArea.width / 2) - (textWidth / 2),
                            (newArea.height / 2) + (textHeight / 4));

        graphics.dispose();

        return result;
    }


    /**
     * Return buffered image with the text drawn at the given baseline.
     */
    private BufferedImage _getImage(
                                     Graphics2D graphics,
                                   int textWidth,
                                   int textHeight,
                                   int start,
                                   AttributedString as)
    {
        // The image is exactly the text size with no padding, so the drawn text can touch the
        // edges.
        BufferedImage result = createImage(textWidth, textHeight);
        Graphics2D graphics2d = (Graphics2D) result.getGraphics();
        graphics2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        //Need the TextLayout version to support arabic/hebrew text
        graphics2d.drawString(as.getIterator(), 0, start);

        graphics2d.dispose();
        return result;
    }


    //This code is used by the calling method
    //to create the newly sized image that will
    //be the new final image that will be used to
    //hold the rotated image in.
    private Dimension _getCalculatedDimension(int textWidth,
                                              int textHeight,
                                              Dimension area)
    {
            Dimension newArea = null;
            double radian = (m_svsOpts.rotation.intValue() * Math.PI) / 180;

            if(m_svsOpts.rotation.intValue() != 0 && m_svsOpts.rotation.intValue() != 180 )
            {
                //This code is supporting rotation 90,270
                if(m_svsOpts.rotation.intValue() == 90 || m_svsOpts.rotation.intValue() == 270 )
                {
                    // For 90 and 270 the width and height swap. With the current constants each
                    // axis gains 5+5-3-3=4 and 15+15-10-10=10, so text 100 wide and 20 high gives
                    // an image 24 wide and 110 high.
                    newArea = new Dimension(
                                            (textHeight + PADDING_TOP - OFFSET_TOP_BOTTOM + PADDING_BOTTOM - OFFSET_TOP_BOTTOM),
                                            (textWidth  + PADDING_LEFT - OFFSET_LEFT_RIGHT + PADDING_RIGHT - OFFSET_LEFT_RIGHT)
                                           );
                }
                else
                {
                    // For other angles only the larger side is used, as if rotating a line of that
                    // length. The padding constants are added as written, not the padded extent of
                    // a rotated rectangle.
                    if (textWidth < textHeight)
                    {
                        textWidth = textHeight;
                    }

                    int newImageWidth =  Math.abs((int)(textWidth * Math.cos(radian))) + PADDING_LEFT + PADDING_RIGHT;
                    // At 45 degrees with a width of 100, each side is 70+30=100.
                    int newImageHeight = Math.abs((int)(textWidth * Math.sin(radian))) + PADDING_LEFT + PADDING_RIGHT;
                    newArea = new Dimension(newImageWidth, newImageHeight);
                }
            }
            else
            {
                    // Without rotation, text 100 by 20 gives an image 110 by 24.
                    newArea = new Dimension((textWidth  + PADDING_LEFT - OFFSET_LEFT_RIGHT + PADDING_RIGHT - OFFSET_LEFT_RIGHT),
                                            (textHeight + PADDING_TOP - OFFSET_TOP_BOTTOM + PADDING_BOTTOM - OFFSET_TOP_BOTTOM));
            }

            return newArea;
    }

    /**
     * Get AttributedString.
     * @return AttributedString
     *
     * using AttributedString and TextLayout to properly handle drawing of text.
     */
    private AttributedString _getAttributeString()
    {
        //Create the AttributedString instance
        AttributedString as = new AttributedString(m_svsOpts.text);

        if(m_font != null)
        {
            as.addAttribute(TextAttribute.FONT, m_font);
        }

        if (m_svsOpts.isUnderLine)
        {
            as.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
        }

        if (m_svsOpts.isStrikeThrough)
        {
            as.addAttribute(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
        }

        //  this set the text color
        as.addAttribute(TextAttribute.FOREGROUND, m_svsOpts.fontColor, 0, m_svsOpts.text.length());

        return as;
    }

    /**
     * Return true if the locale requires Bidi processing
     * @param locale
     * @return boolean
     */
    private boolean _isBidiLocale(Locale locale)
    {
        if (locale == null)
        {
            // A null locale falls back to the JVM default, so Bidi handling can depend on the
            // server locale.
            locale = Locale.getDefault();
        }

        String lang = locale.getLanguage();

        // check Arabic and Hebrew languages ("iw" is the old Hebrew code)
        if (lang.startsWith("ar") || lang.startsWith("he") || lang.startsWith("iw"))
        {
            return true;
        }

        return false;
    }
}
