/*
 * Carries a pay type and a result string and converts them to and from the PackData wire form.
 * size(), packData() and unpackData() all follow one layout: a count byte, then an int and a
 * string, each after its tag byte.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SendRedEnvelopesThirdResponseCheckRequest
        implements PackStruct
{
    protected int payType_;
    protected String result_;

    public static ArrayList<String> names()
    {
        ArrayList fields = new ArrayList(2);
        fields.add("payType");
        fields.add("result");
        return fields;
    }

    public int getPayType() {
        return this.payType_;
    }

    public void setPayType(int payType_) {
        this.payType_ = payType_;
    }

    public String getResult() {
        return this.result_;
    }

    public void setResult(String result_) {
        this.result_ = result_;
    }

    public int size() {
        // Three is the count byte plus one tag byte for each of the two fields.
        int _size_ = 3;
        _size_ += PackData.getSize(this.payType_);
        _size_ += PackData.getSize(this.result_);
        return _size_;
    }

    public void packData(PackData _packData_) {
        _packData_.packByte((byte) 2);
        _packData_.packByte((byte) 2);
        _packData_.packInt(this.payType_);
        _packData_.packByte((byte) 3);
        _packData_.packString(this.result_);
    }

    public void unpackData(PackData _packData_) throws PackException {
        byte _size_ = _packData_.unpackByte();
        // Counts below 2 are rejected before either field is read.
        if (_size_ < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.payType_ = _packData_.unpackInt();
        if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The string tag is checked only after payType_ has been stored, so a mismatch here leaves
        // payType_ already updated.
        this.result_ = _packData_.unpackString();

        // Fields beyond the second, sent in a longer layout, are skipped with peekField.
        for (int _i_ = 2; _i_ < _size_; _i_++)
            _packData_.peekField();
    }
}
