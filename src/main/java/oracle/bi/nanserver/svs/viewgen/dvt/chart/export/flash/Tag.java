/*
 * Decodes a tag header at a byte offset into its type, body length and header size, and builds
 * header bytes for a given type and length. The 16-bit header word holds the type above six length
 * bits.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.export.flash;

import oracle.bi.nanserver.svs.viewgen.dvt.chart.export.common.io.LE;

public class Tag {
    private byte[] mData;
    private int mPos;
    
    private int mType;
    private int mLen;
    private int mHeaderSize;
        
    public Tag(byte[] data, int pos) {
        mData = data;
        mPos = pos;
        parse();
    }
    
    private void parse() {
        SWFReader swfReader = new SWFReader(mData, mPos);
        int tag = swfReader.readUI16();
        mType = SWFReader.readBits(tag << 16, 0, 9);
        mLen = SWFReader.readBits(tag << 16, 10, 15);
        mHeaderSize = 2; 
        // A length field of 63 marks the long form: the real length follows as a 32-bit value,
        // which makes the header 6 bytes.
        if (mLen == 63) // long tag
        {
            mLen = swfReader.readSI32();
            mHeaderSize = 6;
        }        
    }
    
    public int getType() {
        return mType;
    }
    
    public int getLength() {
        return mLen;
    }
    
    public int getHeaderSize() {
        return mHeaderSize;
    }

    public static byte[] generateHeaderBytes(int type, int len) {
        byte[] header;
        // A length of exactly 63 must use the long form, since 63 in the short field is the
        // long-form marker. Example: type 9, length 3 gives the word 9 << 6 | 3 = 579.
        if (len < 63) {
            header = new byte[2];
            LE.writeUInt16( (type << 6) | len, header, 0 );            
        } else {
            header = new byte[6];
            LE.writeUInt16( (type << 6) | 0x3F, header, 0 );
            LE.writeInt32(len, header, 2);
        }
        return header;
    }

}
