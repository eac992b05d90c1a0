package oracle.bi.nanserver.svs.viewgen.dvt.chart.export.flash;

import java.util.Enumeration;
import java.util.Properties;

import oracle.bi.nanserver.svs.viewgen.dvt.chart.export.generator.pdf.PropsUtil;

/**
 * Stores the flash properties used by the flash processor.
 */
public class FlashProcessorProps
{
    /**
     * Version-control header string; it is not read anywhere in this class.
     */
    static public final String RCS_ID = "$Header: bifndn/analytics_web/main/java/projects/nansvs/src/oracle/bi/nanserver/svs/viewgen/dvt/chart/export/flash/FlashProcessorProps.java /main/1 2010/06/16 16:13:07 devuser Exp $";

    /**
     * Fields are public and mutable, so callers may read or change them directly instead of going
     * through setProperty.
     */
    public  String  mSystemTempDir;
    public  float   mPageWidth;
    public  float   mPageHeight;
    public  float   mStartX;
    public  float   mStartY;
    public  float   mWidth;
    public  float   mHeight;
    public  boolean mUpdateFrameSize;
    public  float   mFrameWidth;
    public  float   mFrameHeight;

/**
 * Constructor.
 */
public FlashProcessorProps()
{
    init();
}

/**
 * Initialize the flash properties to default values.
 */
public void init()
{
    // Restores every field to its default, so callers can reuse one instance between runs.
    mSystemTempDir = null;
    //Letter Landscape, in points
    mPageWidth     = 11*72;
    mPageHeight    = 8.5f*72;
    mStartX        = 0.25f*72;
    mStartY        = 0.25f*72;
    // Width and height stay at -1 until the flash-width or flash-height key sets them;
    // getProperties then writes them out as "-1.0".
    mWidth         = -1;
    mHeight        = -1;
    mUpdateFrameSize = false;
    mFrameWidth    = 800;
    mFrameHeight   = 600;
}

/**
 * Set the flash properties given the input properties. 
 * @param properties The properties to use to set the flash properties.
 */
public void setProperties(Properties properties)
{
    // Every key must be a String and every value a String, or the casts below throw
    // ClassCastException. The order of keys is whatever Hashtable gives.
    Enumeration enumer = properties.keys();
    while(enumer.hasMoreElements())
    {
        String propName = (String)enumer.nextElement();
        setProperty(propName, (String)properties.get(propName));
    }
}

private boolean stringToBoolean(String value)
{
    if(value.equals("true"))
    {
        return true;
    }
    return false;
}


/**
 * Set the flash properties given the input key and value.
 * @param key The key used to set the value.
 * @param value The value of the key.
 */
public void setProperty(String key, String value)
{
    // Keys match exactly and are case-sensitive. Unknown keys are ignored without error.
    if(key.equals("system-temp-dir"))
    {
        mSystemTempDir = value;
    }
    else if(key.equals("flash-page-width"))
    {
        // Float.valueOf throws NumberFormatException on text it cannot parse, and
        // NullPointerException on null, leaving the earlier fields already set.
        mPageWidth = Float.valueOf(value);
    }
    else if(key.equals("flash-page-height"))
    {
        mPageHeight = Float.valueOf(value);
    }
    else if(key.equals("flash-startx"))
    {
        mStartX = Float.valueOf(value);
    }
    else if(key.equals("flash-starty"))
    {
        mStartY = Float.valueOf(value);
    }
    else if(key.equals("flash-width"))
    {
        mWidth = Float.valueOf(value);
    }
    else if(key.equals("flash-height"))
    {
        mHeight = Float.valueOf(value);
    }
    else if(key.equals("flash-update-framesize"))
    {
        // Only the exact string "true" turns this on. Any other value, including "TRUE", turns it
        // off.
        if(value.equals("true"))
        {
            mUpdateFrameSize = true;
        }
        else
        {
            mUpdateFrameSize = false;
        }
    }
    else if(key.equals("flash-frame-width"))
    {
        mFrameWidth = Float.valueOf(value);
    }
    else if(key.equals("flash-frame-height"))
    {
        mFrameHeight = Float.valueOf(value);
    }
}

/**
 * Get the current flash properties in key-value pairs using the given
 * input properties.
 * @param properties The pre-created properties to fill-in.
 */
public void getProperties(Properties properties)
{
    // Only seven keys are written back: the frame size and update flag are never included. A null
    // temp dir is stored as the marker text from PropsUtil.putString.
    PropsUtil.putString(properties, "system-temp-dir", mSystemTempDir);
    PropsUtil.putString(properties, "flash-page-width", Float.toString(mPageWidth));
    PropsUtil.putString(properties, "flash-page-height", Float.toString(mPageHeight));
    PropsUtil.putString(properties, "flash-startx", Float.toString(mStartX));
    PropsUtil.putString(properties, "flash-starty", Float.toString(mStartY));
    PropsUtil.putString(properties, "flash-width", Float.toString(mWidth));
    PropsUtil.putString(properties, "flash-height", Float.toString(mHeight));
}

}
