package oracle.bi.nanserver.svs.viewgen.dvt.chart.export.flash;

/**
 * Reads bit fields from a byte array, most significant bit first, as SWF packs them.
 */
public class BitsReader {

    protected byte[] mData;
    protected int mBytePos;
    protected int mBitPos;

    public BitsReader(byte[] data, int bytePos, int bitPos) {
        mData = data;
        mBytePos = bytePos;
        mBitPos = bitPos;
    }

    /**
     * Reads n bits (0..32) from the current position as an unsigned value and moves past them.
     */
    public int readBits(int n) {
        int retVal = 0;
        for (int i = 0; i < n; i++) {
            // mBitPos 0 is the top bit of the byte. For the byte 0xA0, reading 3 bits from bit 0
            // gives 0b101 = 5. With n = 0 it returns 0 and does not move.
            int bit = (mData[mBytePos] >> (7 - mBitPos)) & 1;
            retVal = (retVal << 1) | bit;
            if (++mBitPos == 8) {
                mBitPos = 0;
                mBytePos++;
            }
        }
        return retVal;
    }

    /**
     * Skips the rest of a partly read byte, so the next read starts on a byte boundary.
     */
    public void skipFilledBits() {
        if (mBitPos != 0) {
            mBitPos = 0;
            mBytePos++;
        }
    }

    /**
     * Bits fromBit..toBit (inclusive) of value, where bit 0 is the most significant bit of the int.
     */
    public static int readBits(int value, int fromBit, int toBit) {
        int len = toBit - fromBit + 1;
        int shifted = value >>> (31 - toBit);
        // In Java, 1 << 32 is 1, so the mask would be 0; a full 32-bit field is returned unmasked.
        // For example, (0xF0000000, 0, 3) gives 15.
        return len >= 32 ? shifted : shifted & ((1 << len) - 1);
    }
}
