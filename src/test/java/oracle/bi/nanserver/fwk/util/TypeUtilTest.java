/*
 * Tests DataType.getConvertedValue: numbers parsed by locale, ISO dates, timestamps moved from the
 * client's time zone to the server's, and text that is no number refused with BISvsException.
 */
package oracle.bi.nanserver.fwk.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.datatype.XMLGregorianCalendar;

import org.junit.Test;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.metadata.rpd.DataType;

/**
 * Values typed by users or read from result rows are converted to the Java value of their rpd type.
 */
public class TypeUtilTest
{
    @Test
    public void textIsConvertedToTheTypedValue() throws Exception
    {
        assertEquals(Integer.valueOf(1234), DataType.INTEGER.getConvertedValue("1,234", Locale.US, null, null, null));
        // In the German locale the dot groups thousands and the comma marks decimals, so "1.234,5"
        // becomes 1234.5.
        assertEquals(new BigDecimal("1234.5"), DataType.DECIMAL.getConvertedValue("1.234,5", Locale.GERMANY, null, null, null));
        XMLGregorianCalendar date = (XMLGregorianCalendar) DataType.DATE.getConvertedValue("2024-01-31", Locale.US, null, null, null);
        assertEquals("2024-01-31", date.toXMLFormat());
    }

    @Test
    public void dateTimeIsReadInClientZoneAndGivenInServerZone() throws Exception
    {
        // The text follows the given pattern and is read in GMT+02:00; 10:00 there is 08:00 in
        // GMT, the server zone.
        XMLGregorianCalendar value = (XMLGregorianCalendar) DataType.TIMESTAMP.getConvertedValue("01/31/2024 10:00", Locale.US,
            TimeZone.getTimeZone("GMT+02:00"), TimeZone.getTimeZone("GMT"), "MM/dd/yyyy HH:mm");
        assertEquals("2024-01-31T08:00:00Z", value.toXMLFormat());
    }

    @Test(expected = BISvsException.class)
    public void textThatIsNoNumberIsRejected() throws Exception
    {
        // The trailing letter makes the whole text fail instead of the leading digits being taken.
        DataType.INTEGER.getConvertedValue("12x", Locale.US, null, null, null);
    }
}
