package oracle.bi.nanserver.svs.viewgen.dvt.chart.export.generator.pdf;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Utility class for manipulating <code>Properties</code>.
 */
public class PropsUtil
{
    public static final String RCS_ID = "$Header: bifndn/analytics_web/main/java/projects/nansvs/src/oracle/bi/nanserver/svs/viewgen/dvt/chart/export/generator/pdf/PropsUtil.java /main/1 2010/06/16 16:13:07 devuser Exp $";
    
    private static Logger logger;
    static
    {
        logger = Logger.getLogger(PropsUtil.class.getPackage().getName());
    }

    /**
     * Util method to insert a <code>boolean</code> value in the given <code>Properties</code>.
     * @param props the <code>Properties</code> populated with a boolean value
     * @param key the name of the property
     * @param val the value of the property
     */
    public static void putBoolean(Properties props, String key, boolean val)
    {
        // Booleans are stored as the strings "true" and "false", which getBoolean reads back.
        props.put(key, (val ? "true" : "false"));
    }

    /**
     * Util method to insert a <code>String</code> value in the given <code>Properties</code>.
     * @param props the <code>Properties</code> populated with a <code>String</code> value
     * @param key the name of the property
     * @param val the value of the property
     */
    public static void putString(Properties props, String key, String val)
    {
        // Properties rejects null values, so null is stored as the readable marker "null(not
        // set)". Reading the key back returns that text, not null.
        if(val == null)
        {
            props.put(key, "null(not set)");
        }
        else
        {
            props.put(key, val);
        }
    }

    /**
     * Util method to insert an <code>int</code> value in the given <code>Properties</code>.
     * @param props the <code>Properties</code> populated with an integer value
     * @param key the name of the property
     * @param val the value of the property 
     */
    public static void putInt(Properties props, String key, int val)
    {
        props.put(key, "" + val);
    }

    /**
     * Util method to return a <code>boolean</code> value from the given <code>Properties</code>.
     * @param props the <code>Properties</code>
     * @param key the name of the property
     * @return the value of the property
     */
    public static boolean getBoolean(Properties props, String key, boolean def)
    {
        // The default is used only when the key is absent. Any present value other than exactly
        // "true" gives false.
        String val = (String)props.get(key);

        if(val == null)
        {
            return def;
        }
        else
        {
            return (val.equals("true") ? true : false);
        }
    }

    /**
     * Util method to return a <code>String</code> value from the given <code>Properties</code>.
     * @param props the <code>Properties</code>
     * @param key the name of the property
     * @return the value of the property
     */
    public static String getString(Properties props, String key, String def)
    {
        String field = (String)props.get(key);

        if(field == null)
        {
            return def;
        }
        else
        {
            return field;
        }
    }

    /**
     * Util method to return an <code>int</code> value from the given <code>Properties</code>.
     * @param props the <code>Properties</code>
     * @param key the name of the property
     * @return the value of the property
     */
    public static int getInt(Properties props, String key, int def)
    {
        // A present but non-numeric value throws NumberFormatException instead of returning the
        // default.
        String field = (String)props.get(key);

        if(field == null)
        {
            return def;
        }
        else
        {
            return Integer.parseInt(field);
        }
    }

    /**
     * Prints out the given <code>Properties</code> in sorted order.
     * @param props the <code>Properties</code> to print
     * @param header the header to print
     * @param os the <code>OutputStream</code> to print to
     */
    public static void dump(Properties props, String header, OutputStream os)
    {
        // The stream is flushed but not closed, so the caller still owns it.
        PrintWriter pw = new PrintWriter(os);
        pw.println("["+header+"]----------------------------------");

        String[] keys = sort(props);
        for(int j=0; j < keys.length; j++)
        {
            String key = keys[j];
            String value = (String)props.get(key);
            pw.println(key+"="+value);
        }

        pw.println("");
        pw.flush();
    }

    public static void dump(Properties props, String header, PrintWriter pw)
    {
        pw.println("["+header+"]----------------------------------");

        String[] keys = sort(props);
        for(int j=0; j < keys.length; j++)
        {
            String key = keys[j];
            String value = (String)props.get(key);
            pw.println(key+"="+value);
        }

        pw.println("");
        pw.flush();
    }


    /**
     * Prints out the given <code>Properties</code> in sorted order.
     * @param props the <code>Properties</code> to print
     * @param header the header to print
     */
    public static void log(Properties props, String header)
    {
        // Output is written only when the package logger allows level FINE.
        logger.fine("["+header+"]----------------------------------");

        String[] keys = sort(props);
        for(int j=0; j < keys.length; j++)
        {
            String key = keys[j];
            String value = (String)props.get(key);
            logger.fine(key+"="+value);
        }

        logger.fine("------------------------------------------------------");
    }


    /**
     * Util method for sorting the names of the properties in the given <code>Properties</code>
     * in alphabetical order.
     * @param props the <code>Properties</code> whose names need to be sorted
     * @return the sorted array of property names
     */
    static public String[] sort(Properties props)
    {
        // Every key must be a String, or the cast throws ClassCastException. An empty Properties
        // gives an empty array.
        Vector keysVector = new Vector();
        Enumeration enumer = props.keys();
        while(enumer.hasMoreElements())
        {
            keysVector.addElement((String)enumer.nextElement());
        }

        String[] keys = new String[keysVector.size()];
        for(int j=0; j < keysVector.size(); j++)
        {
            keys[j] = (String)keysVector.elementAt(j);
        }


        //sort the keys with a simple bubble sort
        for(int i=0; i < keys.length; i++)
        {
            for(int j=keys.length-1; j > i; j--)
            {
                String str1 = keys[j];
                String str2 = keys[j-1];
                if(str1.compareTo(str2) < 0)
                {
                    String tmp = keys[j];
                    keys[j] = keys[j-1];
                    keys[j-1] = tmp;
                }
            }
        }

        return keys;
    }
}
