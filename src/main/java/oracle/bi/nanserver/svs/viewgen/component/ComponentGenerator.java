package oracle.bi.nanserver.svs.viewgen.component;

import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.exception.BISvsException;

/**
 * The abstraction of a component generator
 * 
 *
 */
public abstract class ComponentGenerator 
{
    protected static Logger logger = Logger.getLogger(ComponentGenerator.class.getPackage().getName());

    /**
     * Final so the output format cannot be changed per subclass: every component is written as
     * PNG, and generateSVG is not called here.
     */
    public final void generateComponent(OutputStream os) throws BISvsException, IOException
    {
        // write extra info for generated component.
        generatePNG(os);
    }

    /**
     * Generate SVG representation for component.
     * The component is the actual composed one with rendered PNG style, this component can be
     * scaled to any size but content itself is static.
     * @param os
     * @throws BISvsException
     */
    protected abstract void generateSVG(OutputStream os) throws BISvsException;

    /**
     * Generate PNG representation for component.
     * The component is the actual composed one with rendered style, additional information for
     * width/height will be written as well. 
     * @param os
     * @throws BISvsException
     */
    protected abstract void generatePNG(OutputStream os) throws BISvsException;
}
