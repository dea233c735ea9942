/*
 * Carries a pay type, a code string and a key string and converts them to and from the PackData
 * wire form. packData writes a count of 3, then each value after its tag byte. unpackData reads
 * them in that exact order and rejects a wrong count or tag. size() must add up the same bytes.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class UnbindAccountRequest
        implements PackStruct
{
    protected int payType_;
    protected String code_;
    protected String key_;

    public static ArrayList<String> names()
    {
        ArrayList fields = new ArrayList(3);
        fields.add("payType");
        fields.add("code");
        fields.add("key");
        return fields;
    }

    public int getPayType() {
        return this.payType_;
    }

    public void setPayType(int payType_) {
        this.payType_ = payType_;
    }

    public String getCode() {
        return this.code_;
    }

    public void setCode(String code_) {
        this.code_ = code_;
    }

    public String getKey() {
        return this.key_;
    }

    public void setKey(String key_) {
        this.key_ = key_;
    }

    public int size() {
        // Four is one count byte plus three tag bytes; the values add their own getSize.
        int _size_ = 4;
        _size_ += PackData.getSize(this.payType_);
        _size_ += PackData.getSize(this.code_);
        _size_ += PackData.getSize(this.key_);
        return _size_;
    }

    public void packData(PackData _packData_) {
        // This count must equal the number of fields written after it, because a reader reads
        // three fields and then skips count minus three more.
        _packData_.packByte((byte) 3);
        _packData_.packByte((byte) 2);
        _packData_.packInt(this.payType_);
        _packData_.packByte((byte) 3);
        _packData_.packString(this.code_);
        _packData_.packByte((byte) 3);
        _packData_.packString(this.key_);
    }

    public void unpackData(PackData _packData_) throws PackException {
        byte _size_ = _packData_.unpackByte();
        // Counts below 3 are rejected before any field is read.
        if (_size_ < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.payType_ = _packData_.unpackInt();
        // Both strings share the same tag, so a swapped code and key would pass these checks; only
        // position tells them apart.
        if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.code_ = _packData_.unpackString();
        if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.key_ = _packData_.unpackString();

        // Fields past the third, sent in a longer layout, are skipped with peekField.
        for (int _i_ = 3; _i_ < _size_; _i_++)
            _packData_.peekField();
    }
}
