package oracle.bi.nanserver.fwk.util.remoting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import oracle.bi.nanserver.fwk.context.BIContext;
import oracle.bi.nanserver.svs.metadata.rpd.DataType;
import oracle.bi.nanserver.svs.metadata.rpd.FormulaRPDProperties;

/**
 * Fields tagged with a client version go over the wire only to clients at that version or later,
 * on writing and reading alike, so the stream stays aligned.
 */
public class SerializerTest
{
    @After
    public void clearRequest()
    {
        BIContext.setRequestValues(null);
    }

    private static FormulaRPDProperties roundTrip(FormulaRPDProperties props, String clientVersion) throws Exception
    {
        Map<String, Object> request = new HashMap<String, Object>();
        request.put("oracle.bi.nanserver.apiversion", clientVersion);
        BIContext.setRequestValues(request);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            props.writeExternal(out);
        }
        FormulaRPDProperties read = new FormulaRPDProperties();
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())))
        {
            read.readExternal(in);
        }
        return read;
    }

    private static FormulaRPDProperties props()
    {
        FormulaRPDProperties props = new FormulaRPDProperties();
        props.setColumnId("c1");
        props.setSqlFormula("\"Facts\".\"Revenue\"");
        props.setCodeSqlFormula("\"Facts\".\"Code\"");
        props.setCodeDataType(DataType.INTEGER);
        props.setIsDoubleColumn(true);
        return props;
    }

    @Test
    public void versionTaggedFieldsReachCurrentClient() throws Exception
    {
        FormulaRPDProperties read = roundTrip(props(), "4.2");
        assertEquals("\"Facts\".\"Code\"", read.getCodeSqlFormula());
        assertEquals(DataType.INTEGER, read.getCodeDataType());
        assertEquals("c1", read.getColumnId());
    }

    @Test
    public void versionTaggedFieldsSkippedForOlderClient() throws Exception
    {
        FormulaRPDProperties read = roundTrip(props(), "2.0");
        assertNull(read.getCodeSqlFormula());
        assertNull(read.getCodeDataType());
        assertEquals("c1", read.getColumnId());
        assertEquals("\"Facts\".\"Revenue\"", read.getSqlFormula());
        assertEquals(true, read.isDoubleColumn());
    }
}
