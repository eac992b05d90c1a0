/*
 * Common contract shared by grand totals and subtotals: an identifier, an aggregation rule, and
 * two caption display formats, one for the data body and one for members. DisplayGrandTotal and
 * DisplaySubTotal extend it with their own position settings.
 */
package oracle.bi.nanserver.svs.metadata.table;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.svs.metadata.format.CaptionDisplayFormat;
import oracle.bi.nanserver.svs.model.AggregationRule;

/**
 * Exposed to client models under the IDisplayTotal alias, alongside the separate aliases carried
 * by each sub-interface.
 */
@ClientModel
@ClientModelAlias("IDisplayTotal")
public interface DisplayTotal {
    
    /**
     * @return id
     */
    String getId();
    /**
     * @param newId id
     */
    void setId(String newId);

    /**
     * @return aggRuleVal
     */
    AggregationRule getAggRule();
    /**
     * @param aggRule aggRuleVal
     */
    void setAggRule(AggregationRule aggRule);

    /**
     * @return grandTotalDataBodyDisplayFormat
     */
    CaptionDisplayFormat getDataBodyFormat();
    /**
     * @param databodyfmt grandTotalDataBodyDisplayFormat
     */
    void setDataBodyFormat(CaptionDisplayFormat databodyfmt);
    
    /**
     * @return tupleCaptionDisplayFormat
     */
    CaptionDisplayFormat getMemberFormat();
    /**
     * @param tupleCaptionFormat tupleCaptionDisplayFormat
     */
    void setMemberFormat(CaptionDisplayFormat tupleCaptionFormat);
}
