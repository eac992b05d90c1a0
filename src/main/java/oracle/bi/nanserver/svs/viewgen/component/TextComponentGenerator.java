/*
 * Renders a text component as PNG. The constructor builds a TitleComposer from the opts.
 * generatePNG, reached through ComponentGenerator.generateComponent, composes an image and writes
 * a small size header followed by the encoded PNG to the stream.
 */
package oracle.bi.nanserver.svs.viewgen.component;

import com.siebel.analytics.web.sawconnect.sawprotocol.SAWProtocol;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.viewgen.component.composer.TitleComposer;

/**
 * Generator for title component.
 * 
 *
 */
public class TextComponentGenerator extends ComponentGenerator
{
    TitleComposer m_textComposer;

    public TextComponentGenerator(ComponentGenSvsOpts opts)
    {
        m_textComposer = new TitleComposer(opts);
    }

    @Override
    protected void generatePNG(OutputStream os) throws BISvsException
    {
        try
        {
            if (os == null)
            {
                throw new BISvsException("bad os");
            }
            // write text in an image
            BufferedImage bi = m_textComposer.compose();

            if (bi == null)
                throw new BISvsException("bad image");

            // extra information for PNG generation (so far, image width and height) 
            SAWProtocol.writeInt(bi.getWidth(), os);
            // The width and the height go out as two ints ahead of the PNG bytes, so a reader must
            // consume both before decoding the image.
            SAWProtocol.writeInt(bi.getHeight(), os);

            ImageIO.write(bi, "PNG", os);
        }
        catch (IOException ioe)
        {
            // Only the IOException's message is kept in the BISvsException.
            throw new BISvsException(ioe.getMessage());
        }
    }

    @Override
    protected void generateSVG(OutputStream os) throws BISvsException
    {
        throw new UnsupportedOperationException("SVG format is not supported yet for component");
    }
}
