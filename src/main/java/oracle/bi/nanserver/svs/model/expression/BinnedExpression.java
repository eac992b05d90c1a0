package oracle.bi.nanserver.svs.model.expression;

import java.io.Externalizable;

import oracle.bi.nanserver.fwk.annotation.ClientModel;

/**
 * A binned column (xsi:type "binned"): a column whose values are grouped into named bins. The
 * bins are not interpreted here; the element's attributes and inner XML are kept and written back
 * unchanged.
 */
@ClientModel
public class BinnedExpression extends RawXMLExpression implements Externalizable
{
    /**
     * No arg Constructor required for serialization
     */
    public BinnedExpression()
    {
        // All state lives in RawXMLExpression; fromXML or readExternal fills the attributes and
        // the inner XML.
        super();
    }
}
