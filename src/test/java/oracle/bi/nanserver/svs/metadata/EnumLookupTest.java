package oracle.bi.nanserver.svs.metadata;

import static org.junit.Assert.assertSame;

import oracle.bi.nanserver.svs.metadata.format.MiscFormatProp;

import org.junit.Test;

/**
 * Enums whose constructors register each constant in a lookup map find their constants by XML
 * value once the enum is initialized. (The report, criteria and operator enums are read by the
 * model XML tests; this one is read by no other test.)
 */
public class EnumLookupTest
{
    @Test
    public void findByXmlValue()
    {
        // values() initializes the enum, so the lookup map is filled before find runs. assertSame
        // checks that the very same constant comes back.
        assertSame(MiscFormatProp.Suppress.values()[0],
                   MiscFormatProp.Suppress.find(MiscFormatProp.Suppress.values()[0].getDisplayValue()));
    }
}
