/*
 * Renders a title through the text component service and checks both the stream header and the
 * decoded image. title() fills the text options, generates into a byte buffer and reads back two
 * ints, width then height, followed by a PNG whose size must match them. hasBluePixel() scans that
 * image for strongly blue text pixels. The tests expect a white, landscape image with blue text at
 * rotation 0. A null rotation gives the same size as 0, a rotation of 90 gives a portrait image,
 * and null or empty text gives a blank white image.
 */
package oracle.bi.nanserver.svs.viewgen.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.siebel.analytics.web.sawconnect.sawprotocol.SAWProtocol;

import oracle.bi.nanserver.svs.service.BISvsManager;

/**
 * A title drawn through the text component generator: its width and height, then the PNG.
 */
public class ComponentGenSvsTest
{
    /**
     * Each call builds fresh options with blue text on white at size 20. It runs the generator,
     * which must return true, and then unpacks its output.
     */
    private static BufferedImage title(String text, Integer rotation) throws Exception
    {
        TextComponentGenSvsOpts opts = new TextComponentGenSvsOpts();
        opts.text = text;
        opts.fontColor = Color.BLUE;
        opts.bgColor = Color.WHITE;
        opts.fontSize = 20;
        // A null rotation leaves the option at its default, so the test can compare that default
        // against an explicit 0.
        if (rotation != null)
            opts.rotation = rotation;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        opts.ostream = out;
        assertTrue(BISvsManager.getTextCompGenSvs().generateComponent(opts));

        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
        // The header is read before the image, because ImageIO decodes from the stream's current
        // position, just after the two ints.
        int width = SAWProtocol.readInt(in);
        int height = SAWProtocol.readInt(in);
        BufferedImage image = ImageIO.read(in);
        assertEquals(width, image.getWidth());
        assertEquals(height, image.getHeight());
        return image;
    }

    private static boolean hasBluePixel(BufferedImage image)
    {
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
            {
                Color c = new Color(image.getRGB(x, y));
                // Pixels blended toward the white background have red and green above 100, so only
                // solid text colour counts. Pure blue (0,0,255) passes.
                if (c.getBlue() > 200 && c.getRed() < 100 && c.getGreen() < 100)
                    return true;
            }
        return false;
    }

    @Test
    public void titleIsDrawnInItsColorsAndTurnsWithItsRotation() throws Exception
    {
        BufferedImage flat = title("Sales by Region", 0);
        assertTrue(flat.getWidth() + "x" + flat.getHeight(), flat.getWidth() > flat.getHeight());
        // The top-left corner must be background white; the alpha byte is masked off before
        // comparing.
        assertEquals(0xFFFFFF, flat.getRGB(0, 0) & 0xFFFFFF);
        assertTrue(hasBluePixel(flat));
        BufferedImage unset = title("Sales by Region", null);
        // Both sizes are compared as "WxH" strings, so a failure shows both dimensions.
        assertEquals(flat.getWidth() + "x" + flat.getHeight(), unset.getWidth() + "x" + unset.getHeight());

        BufferedImage upright = title("Sales by Region", 90);
        assertTrue(upright.getWidth() + "x" + upright.getHeight(), upright.getHeight() > upright.getWidth());
        assertTrue(hasBluePixel(upright));
    }

    @Test
    public void titleWithoutTextIsABlankImage() throws Exception
    {
        for (String text : new String[] { null, "" })
        {
            BufferedImage blank = title(text, 0);
            // The bottom-right corner is checked because the top-left could hold the start of text
            // that was drawn anyway.
            assertEquals(0xFFFFFF, blank.getRGB(blank.getWidth() - 1, blank.getHeight() - 1) & 0xFFFFFF);
            assertFalse(hasBluePixel(blank));
        }
    }
}
