/*
 * Discards every byte written to it, and after close any further write throws IOException. close
 * may be called more than once.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.component;

import java.io.IOException;
import java.io.OutputStream;

/** An OutputStream that ignores any calls to write to it. */
class IgnoredOutputStream extends OutputStream 
{ 
    private boolean m_closed = false;

    public void write( int x ) throws IOException
    {
        if ( m_closed )
            throw new IOException("IgnoredOutputStream Logic error: Tried to write to a closed stream" );
    }

    /**
     * OutputStream's write(byte[]) delegates here, so whole-array writes get the same null and
     * closed checks. offset and length are not examined.
     */
    public void write( byte[] data, int offset, int length ) throws IOException
    {
        if ( null == data )
            throw new NullPointerException("IgnoredOutputStream Logic error: data is null" );

        if ( m_closed )
            throw new IOException("IgnoredOutputStream Logic error: Tried to write to a closed stream" );
    }

    public void close() 
    { 
        m_closed = true; 
    }  
}
