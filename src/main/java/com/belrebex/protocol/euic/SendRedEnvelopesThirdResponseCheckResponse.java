/*
 * Pairs a pay type with a nested QueryDetailResponse and converts both to and from the PackData
 * wire form. The nested record is written in place after its own tag byte. So size() adds
 * result_.size(), and packData() and unpackData() hand the same PackData to the nested record
 * mid-stream.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SendRedEnvelopesThirdResponseCheckResponse
        implements PackStruct
{
    protected int payType_;
    protected QueryDetailResponse result_;

    /**
     * Creating result_ here lets size() and packData() call into it directly; both require result_
     * to be non-null, including after setResult.
     */
    public SendRedEnvelopesThirdResponseCheckResponse()
    {
        this.result_ = new QueryDetailResponse();
    }

    public static ArrayList<String> names() {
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

    public QueryDetailResponse getResult() {
        return this.result_;
    }

    public void setResult(QueryDetailResponse result_) {
        this.result_ = result_;
    }

    public int size() {
        int _size_ = 3;
        _size_ += PackData.getSize(this.payType_);
        // The 3 covers the outer count byte and the two outer tag bytes; the nested record's bytes
        // come from result_.size().
        _size_ += this.result_.size();
        return _size_;
    }

    public void packData(PackData _packData_) {
        _packData_.packByte((byte) 2);
        _packData_.packByte((byte) 2);
        _packData_.packInt(this.payType_);
        _packData_.packByte((byte) 6);
        this.result_.packData(_packData_);
    }

    public void unpackData(PackData _packData_) throws PackException {
        byte _size_ = _packData_.unpackByte();
        if (_size_ < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.payType_ = _packData_.unpackInt();
        if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Only here is a null result_ replaced, which restores the non-null state that size() and
        // packData() rely on.
        if (this.result_ == null) {
            this.result_ = new QueryDetailResponse();
        }
        this.result_.unpackData(_packData_);

        // Outer fields past the nested record are skipped with peekField.
        for (int _i_ = 2; _i_ < _size_; _i_++)
            _packData_.peekField();
    }
}
