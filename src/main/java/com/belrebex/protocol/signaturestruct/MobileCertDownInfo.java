/*
 * Holds three string values (accessMark, projectCode, pin) and serialises them through PackData.
 * packData emits a field-count byte of 3, then a tag and a string per field. unpackData reads them
 * back in the same order after checking the count and each tag, and size() predicts the total
 * bytes written. Field order in names(), size(), packData and unpackData must match.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MobileCertDownInfo implements PackStruct {
    protected String accessMark_;
    protected String projectCode_;
    protected String pin_;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(3);
        names.add("accessMark");
        names.add("projectCode");
        names.add("pin");
        return names;
    }

    public MobileCertDownInfo() {
    }

    public String getAccessMark() {
        return this.accessMark_;
    }

    public void setAccessMark(String value) {
        this.accessMark_ = value;
    }

    public String getProjectCode() {
        return this.projectCode_;
    }

    public void setProjectCode(String value) {
        this.projectCode_ = value;
    }

    public String getPin() {
        return this.pin_;
    }

    public void setPin(String value) {
        this.pin_ = value;
    }

    public int size() {
        // Starts at 4: one field-count byte plus three tag bytes, to which each string's encoded
        // size is added.
        int size = 4;
        size += PackData.getSize(this.accessMark_);
        size += PackData.getSize(this.projectCode_);
        size += PackData.getSize(this.pin_);
        return size;
    }

    public void packData(PackData _pack_data) {
        byte a = (byte) 3;
        _pack_data.packByte(a);

        _pack_data.packByte((byte) 3);
        _pack_data.packString(this.accessMark_);
        _pack_data.packByte((byte) 3);
        _pack_data.packString(this.projectCode_);
        _pack_data.packByte((byte) 3);
        _pack_data.packString(this.pin_);
    }

    /**
     * A count below 3 throws PackException code 3. Each field's tag must match the 3 that packData
     * writes before strings, or code 5 is thrown. With a count of 5, the loop below calls
     * peekField twice after pin is read.
     */
    public void unpackData(PackData _pack_data) throws PackException {
        int i = 0;
        byte _version = _pack_data.unpackByte();
        if (_version < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.accessMark_ = _pack_data.unpackString();
        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.projectCode_ = _pack_data.unpackString();
        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.pin_ = _pack_data.unpackString();

        for (i = 3; i < _version; i++) {
            _pack_data.peekField();
        }
    }
}
