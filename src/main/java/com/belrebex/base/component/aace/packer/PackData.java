/*
 * Serializes values into a caller-supplied output array and parses them from an input array. Each
 * side has its own cursor that advances as bytes are written or read. Pack methods write bare
 * values only; struct code such as AaceHead writes the type byte before each value itself, and
 * unpackFieldType and peekField read those types back so unknown fields can be skipped. The
 * getSize overloads return exactly what the matching pack call writes, which struct2String relies
 * on to size its buffer. The class also holds checksum and zlib compression helpers.
 */
package com.belrebex.base.component.aace.packer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * 打包/解包工具。字段类型：1 单字节(byte/bool)，2 整数(short/int/long)，3 字符串，4 列表，5 映射，
 * 6 结构体，7 浮点，8 二进制。整数按7位一组、低位在前、最高位表示后续字节的变长编码写出
 * （int与short按long符号扩展），字符串与二进制为长度加内容，浮点为8字节。
 */
public class PackData {
    public static final byte BT_BOOL = 1;
    public static final byte BT_INT = 2;
    public static final byte BT_STRING = 3;
    public static final byte BT_VECTOR = 4;
    public static final byte BT_MAP = 5;
    public static final byte BT_STRUCT = 6;
    public static final byte BT_FLOAT = 7;
    public static final byte BT_BINARY = 8;

    public static final int PACK_LENGTH_ERROR = 3;
    public static final int PACK_TYPEMATCH_ERROR = 5;

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Packing writes at outCursor_ with no bounds check, so the buffer must already be sized from
     * getSize. An overrun throws ArrayIndexOutOfBoundsException.
     */
    protected byte[] outBuff_;
    protected int outCursor_;
    /**
     * Every read goes through need, so a short input gives PackException rather than an array
     * exception.
     */
    protected byte[] inBuff_;
    protected int inCursor_;

    public PackData() {
    }

    public void resetOutBuff(byte[] buff) {
        outBuff_ = buff;
        outCursor_ = 0;
    }

    public void resetInBuff(byte[] buff) {
        // A null input is treated as empty, so the first read throws PACK_LENGTH_ERROR instead of
        // a NullPointerException.
        inBuff_ = buff == null ? new byte[0] : buff;
        inCursor_ = 0;
    }

    public int getOutCursor() {
        return outCursor_;
    }

    public int getInCursor() {
        return inCursor_;
    }

    // ---------------------------------------------------------------- sizes

    public static int getSize(byte v) {
        return 1;
    }

    public static int getSize(boolean v) {
        return 1;
    }

    /**
     * Counts 7-bit groups the same way packLong emits them: 127 takes 1 byte, while 128 and 300
     * take 2. A negative value has its top bit set, so it always takes 10 bytes, since the
     * unsigned shift must clear all 64 bits.
     */
    public static int getSize(long v) {
        int n = 1;
        while ((v & ~0x7FL) != 0) {
            v >>>= 7;
            n++;
        }
        return n;
    }

    public static int getSize(double v) {
        return 8;
    }

    /**
     * Length is measured in UTF-8 bytes, not chars, matching packString. Null counts as the single
     * zero-length byte that packBytes writes for null.
     */
    public static int getSize(String v) {
        if (v == null) {
            return 1;
        }
        int len = v.getBytes(UTF8).length;
        return getSize(len) + len;
    }

    public static int getSize(byte[] v) {
        if (v == null) {
            return 1;
        }
        return getSize(v.length) + v.length;
    }

    public static boolean matchType(int got, int want) {
        return got == want;
    }

    // ---------------------------------------------------------------- pack

    public void packByte(byte v) {
        outBuff_[outCursor_++] = v;
    }

    public void packBool(boolean v) {
        packByte(v ? (byte) 1 : (byte) 0);
    }

    public void packShort(short v) {
        packLong(v);
    }

    public void packInt(int v) {
        packLong(v);
    }

    /**
     * Writes the low 7 bits first and sets the high bit on every byte but the last. Example: 300
     * is written as 0xAC 0x02, that is 44 with the flag, then 2.
     */
    public void packLong(long v) {
        while ((v & ~0x7FL) != 0) {
            outBuff_[outCursor_++] = (byte) ((v & 0x7F) | 0x80);
            v >>>= 7;
        }
        outBuff_[outCursor_++] = (byte) v;
    }

    /**
     * Writes the eight IEEE bytes least significant first; unpackDouble rebuilds them in the same
     * order.
     */
    public void packDouble(double v) {
        long bits = Double.doubleToLongBits(v);
        for (int i = 0; i < 8; i++) {
            outBuff_[outCursor_++] = (byte) (bits >>> (8 * i));
        }
    }

    /**
     * A float is widened to double, so it also takes 8 bytes and comes back exactly through the
     * narrowing cast in unpackFloat.
     */
    public void packFloat(float v) {
        packDouble(v);
    }

    public void packString(String v) {
        packBytes(v == null ? null : v.getBytes(UTF8));
    }

    /**
     * Null writes a single 0 length byte. It therefore unpacks as an empty array, and
     * packString(null) as an empty string, never as null.
     */
    public void packBytes(byte[] v) {
        if (v == null) {
            packByte((byte) 0);
            return;
        }
        packInt(v.length);
        System.arraycopy(v, 0, outBuff_, outCursor_, v.length);
        outCursor_ += v.length;
    }

    // ---------------------------------------------------------------- unpack

    protected void need(int n) throws PackException {
        // The n < 0 test catches negative lengths decoded from corrupt input before they reach new
        // byte[] or arraycopy.
        if (n < 0 || inBuff_ == null || inCursor_ + n > inBuff_.length) {
            throw new PackException(PACK_LENGTH_ERROR, "PACK_LENGTH_ERROR");
        }
    }

    public byte unpackByte() throws PackException {
        need(1);
        return inBuff_[inCursor_++];
    }

    public boolean unpackBool() throws PackException {
        return unpackByte() != 0;
    }

    public short unpackShort() throws PackException {
        return (short) unpackLong();
    }

    /**
     * Keeps the low 32 bits of the decoded long, which restores a sign-extended negative int.
     */
    public int unpackInt() throws PackException {
        return (int) unpackLong();
    }

    public long unpackLong() throws PackException {
        long v = 0;
        // Reads at most 10 bytes, with shifts 0 through 63. A continuation flag on the tenth byte
        // ends in the throw below, and high bits of a tenth byte shift out.
        for (int shift = 0; shift < 70; shift += 7) {
            byte b = unpackByte();
            v |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return v;
            }
        }
        throw new PackException(PACK_LENGTH_ERROR, "PACK_LENGTH_ERROR");
    }

    public double unpackDouble() throws PackException {
        need(8);
        long bits = 0;
        for (int i = 0; i < 8; i++) {
            bits |= (long) (inBuff_[inCursor_++] & 0xFF) << (8 * i);
        }
        return Double.longBitsToDouble(bits);
    }

    public float unpackFloat() throws PackException {
        return (float) unpackDouble();
    }

    public byte[] unpackBytes() throws PackException {
        // A negative or oversized decoded length fails in need before anything is allocated.
        int len = unpackInt();
        need(len);
        byte[] v = new byte[len];
        System.arraycopy(inBuff_, inCursor_, v, 0, len);
        inCursor_ += len;
        return v;
    }

    public String unpackString() throws PackException {
        return new String(unpackBytes(), UTF8);
    }

    /** 读取字段类型，列表带一个元素类型，映射带键、值两个类型 */
    public FieldType unpackFieldType() throws PackException {
        FieldType type = new FieldType();
        type.baseType_ = unpackByte();
        // Only list and map carry nested types, and recursion handles nesting. Example: bytes 4,
        // 5, 3, 2 read as a list of map from string to int.
        int subs = type.baseType_ == BT_VECTOR ? 1 : type.baseType_ == BT_MAP ? 2 : 0;
        if (subs > 0) {
            type.subType_ = new ArrayList<FieldType>(subs);
            for (int i = 0; i < subs; i++) {
                type.subType_.add(unpackFieldType());
            }
        }
        return type;
    }

    /** 跳过一个字段（类型加值），用于忽略新版本增加的字段 */
    public void peekField() throws PackException {
        skipValue(unpackFieldType());
    }

    /**
     * Consumes exactly the bytes the value occupies, mirroring each type's pack form. BT_BOOL
     * covers any single-byte value.
     */
    protected void skipValue(FieldType type) throws PackException {
        switch (type.baseType_) {
            case BT_BOOL:
                need(1);
                inCursor_ += 1;
                break;
            case BT_INT:
                unpackLong();
                break;
            case BT_STRING:
            case BT_BINARY: {
                int len = unpackInt();
                need(len);
                inCursor_ += len;
                break;
            }
            case BT_VECTOR:
            case BT_MAP: {
                int count = unpackInt();
                // Bounds the element count at 10,485,760 so a corrupt count is rejected. Each
                // element skips one value per sub-type, which for a map means a key and then a
                // value.
                if (count < 0 || count > 1024 * 1024 * 10) {
                    throw new PackException(PACK_LENGTH_ERROR, "PACK_LENGTH_ERROR");
                }
                for (int i = 0; i < count; i++) {
                    for (FieldType sub : type.subType_) {
                        skipValue(sub);
                    }
                }
                break;
            }
            // A nested struct is a field-count byte followed by that many type-plus-value fields,
            // the same layout AaceHead writes.
            case BT_STRUCT: {
                int fields = unpackByte();
                for (int i = 0; i < fields; i++) {
                    peekField();
                }
                break;
            }
            case BT_FLOAT:
                need(8);
                inCursor_ += 8;
                break;
            // An unknown type code throws, since the length of its value can't be known.
            default:
                throw new PackException(PACK_TYPEMATCH_ERROR, "PACK_TYPEMATCH_ERROR");
        }
    }

    // ---------------------------------------------------------------- helpers

    /** 结构体打包为字节串 */
    public static byte[] struct2String(PackStruct struct) {
        // struct.size() must equal what packData writes. Writing more throws
        // ArrayIndexOutOfBoundsException, and writing less leaves trailing zero bytes.
        byte[] buff = new byte[struct.size()];
        PackData data = new PackData();
        data.resetOutBuff(buff);
        struct.packData(data);
        return buff;
    }

    /** 字节串解包到结构体，成功返回true */
    public static boolean string2Struct(byte[] buff, PackStruct struct) {
        if (buff == null) {
            return false;
        }
        PackData data = new PackData();
        data.resetInBuff(buff);
        try {
            // A PackException returns false. Fields the struct assigned before the failure keep
            // their new values.
            struct.unpackData(data);
        } catch (PackException e) {
            return false;
        }
        return true;
    }

    /** 前len个字节的异或校验 */
    public static byte calcLrc(byte[] buff, int len) {
        // Example: the bytes 0x01 and 0x03 give 0x02.
        byte lrc = 0;
        for (int i = 0; i < len; i++) {
            lrc ^= buff[i];
        }
        return lrc;
    }

    /** 从offset起全部字节的16位校验码 */
    public static short calcCheckCode(byte[] buff, int offset) {
        int sum = 0;
        for (int i = offset; i < buff.length; i++) {
            // Rotates the 16-bit sum left by one, then adds the unsigned byte modulo 65536.
            // Example: bytes 1 and 2 give 1, then rotate to 2 and add 2 for 4.
            sum = ((sum << 1) | (sum >>> 15)) & 0xFFFF;
            sum = (sum + (buff[i] & 0xFF)) & 0xFFFF;
        }
        return (short) sum;
    }

    /**
     * Compresses bytes from offset to the end at the default level. Output is collected in
     * 4096-byte chunks.
     */
    public static byte[] compressData(byte[] buff, int offset) {
        Deflater deflater = new Deflater();
        deflater.setInput(buff, offset, buff.length - offset);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(buff.length);
        byte[] chunk = new byte[4096];
        // Because finish() was called, deflate keeps producing output until the whole stream,
        // trailer included, is written.
        while (!deflater.finished()) {
            out.write(chunk, 0, deflater.deflate(chunk));
        }
        deflater.end();
        return out.toByteArray();
    }

    public static byte[] decompressData(byte[] buff, int offset) throws DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(buff, offset, buff.length - offset);
        ByteArrayOutputStream out = new ByteArrayOutputStream(buff.length * 2);
        byte[] chunk = new byte[4096];
        while (!inflater.finished()) {
            int n = inflater.inflate(chunk);
            // Zero output with needsInput means the stream ended before its end marker.
            // needsDictionary means a preset dictionary is required. Either way the method returns
            // null instead of looping forever. Malformed data makes inflate throw
            // DataFormatException.
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                inflater.end();
                return null;
            }
            out.write(chunk, 0, n);
        }
        inflater.end();
        return out.toByteArray();
    }
}
