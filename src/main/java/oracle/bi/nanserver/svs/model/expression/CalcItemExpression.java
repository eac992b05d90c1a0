package oracle.bi.nanserver.svs.model.expression;

import java.io.Externalizable;

import oracle.bi.nanserver.fwk.annotation.ClientModel;

/**
 * A reference to a calculated item (xsi:type "calcItemExpr"). The reference is not interpreted
 * here; the element's attributes and inner XML are kept and written back unchanged.
 */
@ClientModel
public class CalcItemExpression extends RawXMLExpression implements Externalizable
{
    /**
     * No arg Constructor required for serialization
     */
    public CalcItemExpression()
    {
        // All state lives in RawXMLExpression; fromXML or readExternal fills the attributes and
        // the inner XML.
        super();
    }
}
