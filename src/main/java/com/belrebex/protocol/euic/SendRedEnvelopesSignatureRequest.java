/*
 * Carries a seven-field red-envelope signature request and converts it to and from the PackData
 * wire form. The first six fields are always written. expireTime_ is optional and is sent only
 * when it is nonzero, so size(), packData() and unpackData() must all keep one rule. A count of 6
 * means no expiry. A count of 7 or more means an expiry long follows the six fixed fields, and
 * readers skip anything past the seventh field.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SendRedEnvelopesSignatureRequest
        implements PackStruct
{
    protected long uid_;
    protected int payType_;
    protected long amount_;
    protected String title_;
    protected String redEnvelopesId_;
    protected String redEnvelopesRequestId_;
    /**
     * Zero means no expiry is sent: packData leaves the field out and keeps the count at 6.
     */
    protected long expireTime_ = 0L;

    /**
     * Names are in wire order; expireTime is last because it is the only optional field and
     * unpackData reads it after the fixed six.
     */
    public static ArrayList<String> names()
    {
        ArrayList fields = new ArrayList(7);
        fields.add("uid");
        fields.add("payType");
        fields.add("amount");
        fields.add("title");
        fields.add("redEnvelopesId");
        fields.add("redEnvelopesRequestId");
        fields.add("expireTime");
        return fields;
    }

    public long getUid() {
        return this.uid_;
    }

    public void setUid(long uid_) {
        this.uid_ = uid_;
    }

    public int getPayType() {
        return this.payType_;
    }

    public void setPayType(int payType_) {
        this.payType_ = payType_;
    }

    public long getAmount() {
        return this.amount_;
    }

    public void setAmount(long amount_) {
        this.amount_ = amount_;
    }

    public String getTitle() {
        return this.title_;
    }

    public void setTitle(String title_) {
        this.title_ = title_;
    }

    public String getRedEnvelopesId() {
        return this.redEnvelopesId_;
    }

    public void setRedEnvelopesId(String redEnvelopesId_) {
        this.redEnvelopesId_ = redEnvelopesId_;
    }

    public String getRedEnvelopesRequestId() {
        return this.redEnvelopesRequestId_;
    }

    public void setRedEnvelopesRequestId(String redEnvelopesRequestId_) {
        this.redEnvelopesRequestId_ = redEnvelopesRequestId_;
    }

    public long getExpireTime() {
        return this.expireTime_;
    }

    public void setExpireTime(long expireTime_) {
        this.expireTime_ = expireTime_;
    }

    public int size() {
        // The count is rebuilt from expireTime_ here and again in packData, so both see the same
        // layout only if the field is not changed between the two calls.
        int _Field_count_ = 6;
        if (this.expireTime_ != 0L)
            _Field_count_++;
        // Seven is one count byte plus six tag bytes for the fixed fields.
        int _size_ = 7;
        _size_ += PackData.getSize(this.uid_);
        _size_ += PackData.getSize(this.payType_);
        _size_ += PackData.getSize(this.amount_);
        _size_ += PackData.getSize(this.title_);
        _size_ += PackData.getSize(this.redEnvelopesId_);
        _size_ += PackData.getSize(this.redEnvelopesRequestId_);
        // Example: expireTime_ = 0 keeps the count at 6 and adds nothing; any other value adds one
        // tag byte plus the size of the long.
        if (_Field_count_ != 6) {
            _size_ += 1;
            _size_ += PackData.getSize(this.expireTime_);
        }
        return _size_;
    }

    public void packData(PackData _packData_) {
        int _Field_count_ = 6;
        if (this.expireTime_ != 0L)
            _Field_count_++;
        // This count byte is what tells the reader whether the trailing expiry is present.
        _packData_.packByte((byte)_Field_count_);
        _packData_.packByte((byte) 2);
        _packData_.packLong(this.uid_);
        _packData_.packByte((byte) 2);
        _packData_.packInt(this.payType_);
        _packData_.packByte((byte) 2);
        _packData_.packLong(this.amount_);
        _packData_.packByte((byte) 3);
        _packData_.packString(this.title_);
        _packData_.packByte((byte) 3);
        _packData_.packString(this.redEnvelopesId_);
        _packData_.packByte((byte) 3);
        _packData_.packString(this.redEnvelopesRequestId_);
        if (_Field_count_ != 6) {
            _packData_.packByte((byte) 2);
            _packData_.packLong(this.expireTime_);
        }
    }

    public void unpackData(PackData _packData_) throws PackException {
        byte _size_ = _packData_.unpackByte();
        // The minimum is 6, not 7, because the expiry may be absent.
        if (_size_ < 6) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.uid_ = _packData_.unpackLong();
        if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.payType_ = _packData_.unpackInt();
        if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.amount_ = _packData_.unpackLong();
        if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.title_ = _packData_.unpackString();
        if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.redEnvelopesId_ = _packData_.unpackString();
        if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.redEnvelopesRequestId_ = _packData_.unpackString();
        // With a count of 6 this block is skipped, and expireTime_ keeps whatever it held before:
        // 0 on a new object, the old value on a reused one.
        if (_size_ >= 7) {
            if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.expireTime_ = _packData_.unpackLong();
        }
        // The loop starts at 7 because the seventh field, if sent, was consumed above; only fields
        // beyond it are skipped.
        for (int _i_ = 7; _i_ < _size_; _i_++)
            _packData_.peekField();
    }
}
