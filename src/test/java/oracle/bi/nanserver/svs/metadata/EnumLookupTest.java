package oracle.bi.nanserver.svs.metadata;

import static org.junit.Assert.assertSame;

import oracle.bi.nanserver.svs.metadata.filtercontrol.FilterOperatorDefn;
import oracle.bi.nanserver.svs.metadata.format.MiscFormatProp;

import org.junit.Test;

/**
 * Enums whose constructors register each constant in a lookup map find their constants by XML
 * value once the enum is initialized.
 */
public class EnumLookupTest
{
    @Test
    public void findByXmlValue()
    {
        assertSame(MetadataObjDefn.Type.TABLE_VIEW, MetadataObjDefn.Type.find("tableView"));
        assertSame(CriteriaDefn.Type.SIMPLE, CriteriaDefn.Type.find("simpleCriteria"));
        assertSame(FilterOperatorDefn.Operator.BETWEEN, FilterOperatorDefn.Operator.find("between"));
        assertSame(MiscFormatProp.Suppress.values()[0],
                   MiscFormatProp.Suppress.find(MiscFormatProp.Suppress.values()[0].getDisplayValue()));
    }
}
