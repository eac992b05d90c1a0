package oracle.bi.nanserver.svs.viewgen.component;

import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;

/**
 * Abstracts the generation of Results header and footer elements (ADF DVT implementations)
 * as well as paper "Page" header and footers.
 * This Svs is intended to support extensibility:
 * <ul>
 * <li>new component types
 * <li>more/different locations for these components
 * </ul>
 * 
 *
 */
@Service
@Remotable(false)
public interface ComponentGenSvs extends BISvs
{
    /**
     * Writes the component described by opts to opts.ostream. Returns true on success; failures
     * surface as BISvsException, not false.
     */
    public boolean generateComponent(ComponentGenSvsOpts opts) throws BISvsException;
}
