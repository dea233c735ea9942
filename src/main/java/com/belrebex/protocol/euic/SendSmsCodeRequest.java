/*
 * Carries a code type and a key string and converts them to and from the PackData wire form.
 * size(), packData() and unpackData() share one layout: a count byte of 2, then an int field and a
 * string field, each preceded by its tag byte.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SendSmsCodeRequest
        implements PackStruct
{
    protected int codeType_;
    protected String key_;

    public static ArrayList<String> names()
    {
        ArrayList fields = new ArrayList(2);
        fields.add("codeType");
        fields.add("key");
        return fields;
    }

    public int getCodeType() {
        return this.codeType_;
    }

    public void setCodeType(int codeType_) {
        this.codeType_ = codeType_;
    }

    public String getKey() {
        return this.key_;
    }

    public void setKey(String key_) {
        this.key_ = key_;
    }

    public int size() {
        // Three is one count byte plus two tag bytes; the values add their own getSize.
        int _size_ = 3;
        _size_ += PackData.getSize(this.codeType_);
        _size_ += PackData.getSize(this.key_);
        return _size_;
    }

    public void packData(PackData _packData_) {
        _packData_.packByte((byte) 2);
        _packData_.packByte((byte) 2);
        _packData_.packInt(this.codeType_);
        _packData_.packByte((byte) 3);
        _packData_.packString(this.key_);
    }

    public void unpackData(PackData _packData_) throws PackException {
        byte _size_ = _packData_.unpackByte();
        // A count below 2 means a field is missing, so nothing is read.
        if (_size_ < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.codeType_ = _packData_.unpackInt();
        // The key must carry the same tag that packData writes before every string.
        if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.key_ = _packData_.unpackString();

        // Any fields after the key are skipped with peekField.
        for (int _i_ = 2; _i_ < _size_; _i_++)
            _packData_.peekField();
    }
}
