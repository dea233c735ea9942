/*
 * Holds a sign type and a record id and encodes them with PackData as a field-count byte (2)
 * followed by a tag and value for each field. size(), packData and unpackData follow the same
 * field order and must be changed together.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class BusRecord implements PackStruct {
    protected int signType_;
    protected String bId_;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(2);
        names.add("signType");
        names.add("bId");
        return names;
    }

    public BusRecord() {
    }

    public int getSignType() {
        return this.signType_;
    }

    public void setSignType(int value) {
        this.signType_ = value;
    }

    public String getBId() {
        return this.bId_;
    }

    public void setBId(String value) {
        this.bId_ = value;
    }

    public int size() {
        // 3 is the field-count byte plus one tag byte for each of the two fields.
        int size = 3;
        size += PackData.getSize(this.signType_);
        size += PackData.getSize(this.bId_);
        return size;
    }

    public void packData(PackData _pack_data) {
        byte a = (byte) 2;
        _pack_data.packByte(a);

        _pack_data.packByte((byte) 2);
        _pack_data.packInt(this.signType_);
        _pack_data.packByte((byte) 3);
        _pack_data.packString(this.bId_);
    }

    /**
     * Rejects a field count below 2 with PackException code 3 and a wrong tag with code 5. After
     * the two known fields are read, any extra fields from a larger count are passed to peekField
     * one at a time.
     */
    public void unpackData(PackData _pack_data) throws PackException {
        int i = 0;
        byte _version = _pack_data.unpackByte();
        if (_version < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.signType_ = _pack_data.unpackInt();
        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.bId_ = _pack_data.unpackString();

        for (i = 2; i < _version; i++) {
            _pack_data.peekField();
        }
    }
}
