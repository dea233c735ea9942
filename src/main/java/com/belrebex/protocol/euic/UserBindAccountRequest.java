/*
 * Carries a single pay type and converts it to and from the PackData wire form: a count byte of 1,
 * then a tag byte and the int.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class UserBindAccountRequest
        implements PackStruct
{
    protected int payType_;

    public static ArrayList<String> names()
    {
        ArrayList fields = new ArrayList(1);
        fields.add("payType");
        return fields;
    }

    public int getPayType() {
        return this.payType_;
    }

    public void setPayType(int payType_) {
        this.payType_ = payType_;
    }

    public int size() {
        // Two is the count byte plus the one tag byte.
        int _size_ = 2;
        _size_ += PackData.getSize(this.payType_);
        return _size_;
    }

    public void packData(PackData _packData_) {
        _packData_.packByte((byte) 1);
        _packData_.packByte((byte) 2);
        _packData_.packInt(this.payType_);
    }

    public void unpackData(PackData _packData_) throws PackException {
        byte _size_ = _packData_.unpackByte();
        if (_size_ < 1) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.payType_ = _packData_.unpackInt();

        // Any fields after the pay type are skipped, so a longer sender layout still reads.
        for (int _i_ = 1; _i_ < _size_; _i_++)
            _packData_.peekField();
    }
}
