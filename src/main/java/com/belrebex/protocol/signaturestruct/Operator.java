/*
 * Holds an operator's uid and name as two strings and serialises them with PackData: a field-count
 * byte of 2, then a tag and string for each field. unpackData mirrors packData's order and size()
 * gives the byte count, so these and names() must list the fields identically.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class Operator implements PackStruct {
    protected String operUid_;
    protected String operName_;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(2);
        names.add("operUid");
        names.add("operName");
        return names;
    }

    public Operator() {
    }

    public String getOperUid() {
        return this.operUid_;
    }

    public void setOperUid(String value) {
        this.operUid_ = value;
    }

    public String getOperName() {
        return this.operName_;
    }

    public void setOperName(String value) {
        this.operName_ = value;
    }

    public int size() {
        // 3 covers the field-count byte and the two tag bytes written ahead of the strings.
        int size = 3;
        size += PackData.getSize(this.operUid_);
        size += PackData.getSize(this.operName_);
        return size;
    }

    public void packData(PackData _pack_data) {
        byte a = (byte) 2;
        _pack_data.packByte(a);

        _pack_data.packByte((byte) 3);
        _pack_data.packString(this.operUid_);
        _pack_data.packByte((byte) 3);
        _pack_data.packString(this.operName_);
    }

    /**
     * Requires at least two fields (else PackException code 3) and string tags on both (else code
     * 5). Any fields past the second are handed to peekField in order.
     */
    public void unpackData(PackData _pack_data) throws PackException {
        int i = 0;
        byte _version = _pack_data.unpackByte();
        if (_version < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.operUid_ = _pack_data.unpackString();
        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.operName_ = _pack_data.unpackString();

        for (i = 2; i < _version; i++) {
            _pack_data.peekField();
        }
    }
}
