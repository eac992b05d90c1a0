/*
 * Generates a component by building a TextComponentGenerator from the given opts and having it
 * write to opts.ostream. Any failure is turned into a BISvsException through handleException.
 */
package oracle.bi.nanserver.svs.viewgen.component;

import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvsImpl;
import oracle.bi.nanserver.svs.message.SvsMessage;

/**
 * The real work of generating the component is delegated to a ComponentGenerator built from
 * the opts object.
 * 
 *
 */
@Service(ComponentGenSvs.class)
public class ComponentGenSvsImpl extends BISvsImpl implements ComponentGenSvs
{
    protected static Logger logger = Logger.getLogger(ComponentGenSvsImpl.class.getPackage().getName());

    public ComponentGenSvsImpl()
    {
        super();
    }

    public boolean generateComponent(ComponentGenSvsOpts opts) throws BISvsException
    {
        try
        {
            // Every call uses the text generator, whatever ComponentGenSvsOpts subclass is passed.
            ComponentGenerator compGen = new TextComponentGenerator(opts); 
            compGen.generateComponent(opts.ostream);
        }
        catch (Exception e)
        {
            handleException(e);
            return false;
        }
        return true;
    }

    /**
     * An exception that already carries a code is rethrown with it. Any other exception,
     * BISvsException or not, is rethrown under the COMPONENT_SVS_ERROR code and message, with the
     * logger passed along.
     */
    protected void handleException(Exception e) throws BISvsException
    {
        if (e instanceof BISvsException)
        {
            if (((BISvsException)e).hasCode())
            {
                BISvsException.throwException(e, logger);
            }
            else
            {
                BISvsException.throwException(e, SvsMessage.COMPONENT_SVS_ERROR.getCodeAndMessage(), logger);
            }  
        }
        else
            BISvsException.throwException(e, SvsMessage.COMPONENT_SVS_ERROR.getCodeAndMessage(), logger);
    }
}
