package oracle.bi.nanserver.svs.viewgen.dvt.chart.export.flash;

public class RECT {

    public int mXmin;
    public int mXmax;
    public int mYmin;
    public int mYmax;
    
    RECT() {        
    }

    RECT(int xmin, int xmax, int ymin, int ymax) {
        mXmin = xmin;
        mXmax = xmax;
        mYmin = ymin;
        mYmax = ymax;
    }    

    /**
     * The five values share one bit width. Example: 0, 100, 0, 50 gives "1100100" (7 bits) as the
     * longest, plus 1 makes 8; 5 + 4*8 = 37 bits, zero-padded to 40, which is 5 bytes.
     */
    public byte[] getBytes() {
        String xminStr = Integer.toBinaryString(mXmin);
        String xmaxStr = Integer.toBinaryString(mXmax);
        String yminStr = Integer.toBinaryString(mYmin);
        String ymaxStr = Integer.toBinaryString(mYmax);

        int numBits = Math.max(xminStr.length(), xmaxStr.length());
        numBits = Math.max(numBits, yminStr.length());
        // The extra bit keeps the top bit 0, so a reader treating the fields as signed gets the
        // same non-negative value.
        numBits = Math.max(numBits, ymaxStr.length()) + 1;

        // The bit count goes into a fixed 5-bit prefix ahead of the four fields. Its order, xmin
        // then xmax then ymin then ymax, must match SWFReader.readRECT.
        String nBits = padBefore(Integer.toBinaryString(numBits), 5);
        xminStr      = padBefore(xminStr, numBits);
        xmaxStr      = padBefore(xmaxStr, numBits);
        yminStr      = padBefore(yminStr, numBits);
        ymaxStr      = padBefore(ymaxStr, numBits);

        StringBuffer rectBits = new StringBuffer();
        rectBits.append(nBits).append(xminStr).append(xmaxStr).append(yminStr).append(ymaxStr);

        while (rectBits.length() % 8 != 0) //do padding at the end to align
        {
            rectBits.append('0');
        }

        return binaryStringToBytes(rectBits.toString());
    }

    private byte[] binaryStringToBytes(String bits) {
        // The length is always a multiple of 8 here, because getBytes pads the string first.
        byte[] retVal = new byte[bits.length() / 8];
        for (int i=0; i<retVal.length; i++) {
            String str = bits.substring(i*8, (i+1)*8);
            int value = Integer.parseInt(str, 2);
            retVal[i] = (byte)(value & 0xFF);
        }
        return retVal;
    }

    /**
     * Adds leading zeros up to nPads. A longer string is returned unchanged and is never
     * truncated.
     */
    private String padBefore(String str, int nPads) {
        StringBuffer retVal = new StringBuffer();
        for (int i=0; i<nPads - str.length(); i++)
            retVal.append('0');
        retVal.append(str);
        return retVal.toString();
    }
}
