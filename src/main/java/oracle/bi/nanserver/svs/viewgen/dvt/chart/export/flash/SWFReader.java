/*
 * Reads values from a byte array, starting at initPos and tracking the position in the inherited
 * mBytePos. Each byte reader advances the position by the width it read, and readRECT decodes the
 * layout that RECT.getBytes writes.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.export.flash;

import oracle.bi.nanserver.svs.viewgen.dvt.chart.export.common.io.LE;

public class SWFReader extends BitsReader {

    public SWFReader(byte[] data, int initPos) {
        super(data, initPos, 0);
    }            

    public int readUI8() {
        int retVal = LE.readUInt8(mData, mBytePos);
        mBytePos += 1;
        return retVal;        
    }
    
    public int readUI16() {
        int retVal = LE.readUInt16(mData, mBytePos);
        mBytePos += 2;
        return retVal;        
    }

    public int readSI32() {
        int retVal = LE.readInt32(mData, mBytePos);
        mBytePos += 4;
        return retVal;        
    }

    /**
     * Moves the position without checking bounds and returns the new position.
     */
    public int skipBytes(int len) {
        mBytePos += len;
        return mBytePos;        
    }

    /**
     * True once the position reaches or passes the array length, which skipBytes can overshoot.
     */
    public boolean isEOF() {
        if (mData.length > mBytePos) {
            return false;
        } else {
            return true;
        }        
    }        
    
    public RECT readRECT() {
        RECT rect = new RECT();
        int nBits = readBits(5);
        rect.mXmin = readBits(nBits);
        rect.mXmax = readBits(nBits);
        rect.mYmin = readBits(nBits);
        rect.mYmax = readBits(nBits);
        skipFilledBits();
        return rect;
    }       
}
