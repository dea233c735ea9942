/*
 * Holds a long index, a byte array and a string key, encoded as a field count followed by typed
 * fields. size() predicts the exact byte count that packData writes, so the client can allocate
 * its request buffer first, and unpackData reads the same layout back. An empty key is left out
 * entirely, which drops the field count from 3 to 2.
 */
package com.belrebex.protocol.phonecontacts;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class UserPhoneInfo implements PackStruct {
    /**
     * Field names in wire order, returned as a new list on each call.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields_ = new ArrayList<String>(3);
        fields_.add("index");
        fields_.add("data");
        fields_.add("key");
        return fields_;
    }

    protected long index_;

    protected byte[] data_;

    protected String key_ = "";

    /**
     * The cast keeps only the low 32 bits of the stored long.
     */
    public int getIndex() {
        return (int) index_;
    }

    public void setIndex(int data) {
        this.index_ = data;
    }

    public byte[] getData() {
        return data_;
    }

    public void setData(byte[] data_) {
        this.data_ = data_;
    }

    public String getKey() {
        return key_;
    }

    public void setKey(String data) {
        this.key_ = data;
    }

    /**
     * Mirrors packData: one count byte plus one type byte per field, plus each value's encoded
     * size. With key "" that is 3 meta bytes plus the sizes of index and data; with a non-empty
     * key it is 4 meta bytes plus the key's size as well.
     */
    public int size() {
        int fieldNum_;
        fieldNum_ = 3;
        {
            if ("".equals(key_))
                fieldNum_ = 2;
        }
        int meta_length_ = 0;
        int total_length_ = 0;
        {
            meta_length_ += 1; // field count byte
            meta_length_ += 1;
            total_length_ += PackData.getSize(index_);
            meta_length_ += 1;
            total_length_ += PackData.getSize(data_);
            if (3 == fieldNum_) {
                meta_length_ += 1;
                total_length_ += PackData.getSize(key_);
            }

        }
        return meta_length_ + total_length_;
    }

    public void packData(PackData packData) {
        int fieldNum_;
        fieldNum_ = 3;
        {
            if ("".equals(key_))
                fieldNum_ = 2;
        }
        // The first byte is the field count, 2 or 3, which unpackData checks and uses to decide
        // whether a key follows.
        packData.packByte((byte) fieldNum_); // TS_VERSION
        packData.packByte((byte) 2); // TS_TYPE
        packData.packLong(index_);
        packData.packByte((byte) 8); // TS_TYPE
        packData.packBytes(data_);
        if (3 == fieldNum_) {
            packData.packByte((byte) 3); // TS_TYPE
            packData.packString(key_);
        }
    }

    public void unpackData(PackData packData) throws PackException {
        // At least 2 fields are required, and fewer throws. A count of 2 leaves key_ as it was (""
        // on a new object), and fields beyond the third are consumed with peekField without being
        // stored; for example, a count of 5 skips two fields.
        int fieldNum = packData.unpackByte(); // TS_VERSION
        int minFieldNum_ = 2;
        if (fieldNum < minFieldNum_)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // Each type byte must match what packData writes before that field: 2 for the index, 8 for
        // the data, then 3 for the key.
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        index_ = packData.unpackLong();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 8))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        data_ = packData.unpackBytes();
        if (fieldNum >= 3) {
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            key_ = packData.unpackString();
        }
        for (int i = 3; i < fieldNum; ++i)
            packData.peekField();

    }

}
