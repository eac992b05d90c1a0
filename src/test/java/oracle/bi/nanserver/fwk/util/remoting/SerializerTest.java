/*
 * Round trips FormulaRPDProperties through writeExternal and readExternal with a client API
 * version set in the request values, and checks which fields come back at a current and an older
 * version.
 */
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
    /**
     * Request values belong to the thread's context; clearing them after each test keeps the
     * version from reaching later tests.
     */
    @After
    public void clearRequest()
    {
        BIContext.setRequestValues(null);
    }

    private static FormulaRPDProperties roundTrip(FormulaRPDProperties props, String clientVersion) throws Exception
    {
        // Writing and reading both run under this one version, as a client and server at the same
        // version would.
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

    /**
     * Tagged fields, the code formula and code data type, and untagged ones around them all get
     * values that differ from the defaults, so a misaligned read would show up as a wrong value.
     */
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
    public void versionTaggedFieldsGoOnlyToClientsAtThatVersion() throws Exception
    {
        // At "4.2" the tagged fields are written and read back.
        FormulaRPDProperties current = roundTrip(props(), "4.2");
        assertEquals("\"Facts\".\"Code\"", current.getCodeSqlFormula());
        assertEquals(DataType.INTEGER, current.getCodeDataType());

        // At "2.0" the two tagged fields are left out on both sides and come back null.
        FormulaRPDProperties older = roundTrip(props(), "2.0");
        assertNull(older.getCodeSqlFormula());
        assertNull(older.getCodeDataType());
        // the fields around the skipped ones still read in line
        assertEquals("c1", older.getColumnId());
        assertEquals("\"Facts\".\"Revenue\"", older.getSqlFormula());
        assertEquals(true, older.isDoubleColumn());
    }
}
