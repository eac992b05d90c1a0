/*
 * Holds four integer bounds and packs them into a compact bit layout: a 5-bit field width, then
 * xmin, xmax, ymin and ymax at that width, zero-padded to a whole byte. SWFReader.readRECT reads
 * the same layout back.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.export.flash;

public class RECT {

    public int mXmin;
    public int mXmax;
    public int mYmin;
    public int mYmax;
    
    /**
     * Leaves every bound at zero; SWFReader.readRECT uses this constructor and then assigns the
     * fields itself.
     */
    RECT() {        
    }

    RECT(int xmin, int xmax, int ymin, int ymax) {
        mXmin = xmin;
        mXmax = xmax;
        mYmin = ymin;
        mYmax = ymax;
    }    

    /**
     * Builds the layout as a string of '0' and '1' characters, most significant bit first, then
     * converts it to bytes. Example: xmin 0, xmax 100, ymin 0, ymax 50 need 2, 8, 2 and 7 bits, so
     * numBits is 8, and 5 + 4*8 = 37 bits pad to 40, giving 5 bytes.
     */
    public byte[] getBytes() {
        String xminStr = Integer.toBinaryString(mXmin);
        String xmaxStr = Integer.toBinaryString(mXmax);
        String yminStr = Integer.toBinaryString(mYmin);
        String ymaxStr = Integer.toBinaryString(mYmax);

        int numBits = Math.max(signedBits(mXmin), signedBits(mXmax));
        numBits = Math.max(numBits, signedBits(mYmin));
        // Each width includes one extra bit for the sign, so a reader treating the fields as
        // signed gets the same value.
        numBits = Math.max(numBits, signedBits(mYmax));

        String nBits = padBefore(Integer.toBinaryString(numBits), 5);
        // For a negative value, toBinaryString gives 32 two's-complement digits, so fitBits keeps
        // only its low numBits bits; non-negative values are zero-padded to that width.
        xminStr      = fitBits(xminStr, numBits);
        xmaxStr      = fitBits(xmaxStr, numBits);
        yminStr      = fitBits(yminStr, numBits);
        ymaxStr      = fitBits(ymaxStr, numBits);

        StringBuffer rectBits = new StringBuffer();
        rectBits.append(nBits).append(xminStr).append(xmaxStr).append(yminStr).append(ymaxStr);

        // binaryStringToBytes drops any trailing partial byte, so this loop must make the bit
        // count a multiple of 8.
        while (rectBits.length() % 8 != 0) //do padding at the end to align
        {
            rectBits.append('0');
        }

        return binaryStringToBytes(rectBits.toString());
    }

    private int signedBits(int value) {
        // For a negative value, ~value is its magnitude minus one, so -4 becomes 3, "11", plus the
        // sign bit gives 3 bits. Zero gives "0", so it takes 2 bits.
        return Integer.toBinaryString(value < 0 ? ~value : value).length() + 1;
    }

    private String fitBits(String str, int nBits) {
        if (str.length() > nBits)
            return str.substring(str.length() - nBits);
        return padBefore(str, nBits);
    }

    private byte[] binaryStringToBytes(String bits) {
        byte[] retVal = new byte[bits.length() / 8];
        for (int i=0; i<retVal.length; i++) {
            String str = bits.substring(i*8, (i+1)*8);
            // Eight digits parse to 0..255, and the cast keeps the same bit pattern, so values
            // above 127 become negative Java bytes.
            int value = Integer.parseInt(str, 2);
            retVal[i] = (byte)(value & 0xFF);
        }
        return retVal;
    }

    /**
     * A string already at least nPads long is returned unchanged and is never truncated.
     */
    private String padBefore(String str, int nPads) {
        StringBuffer retVal = new StringBuffer();
        for (int i=0; i<nPads - str.length(); i++)
            retVal.append('0');
        retVal.append(str);
        return retVal.toString();
    }
}
