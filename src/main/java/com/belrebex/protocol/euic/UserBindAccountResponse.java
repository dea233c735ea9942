/*
 * Holds a bound account's id, avatar, nickname, province, city and gender, and converts them to
 * and from the PackData wire form. packData writes a count of 6 and then each field after its tag
 * byte: five strings, then one int. unpackData checks the count, then each tag in that same order,
 * and stops on the first mismatch. size() must add up exactly the bytes packData writes.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class UserBindAccountResponse
        implements PackStruct
{
    protected String buyerAccountId_;
    protected String avatar_;
    protected String nick_;
    protected String province_;
    protected String city_;
    /**
     * The only int field; it comes last on the wire, after the five strings.
     */
    protected int gender_;

    /**
     * Names are in wire order, so each index matches the field's position in packData and
     * unpackData.
     */
    public static ArrayList<String> names()
    {
        ArrayList fields = new ArrayList(6);
        fields.add("buyerAccountId");
        fields.add("avatar");
        fields.add("nick");
        fields.add("province");
        fields.add("city");
        fields.add("gender");
        return fields;
    }

    public String getBuyerAccountId() {
        return this.buyerAccountId_;
    }

    public void setBuyerAccountId(String buyerAccountId_) {
        this.buyerAccountId_ = buyerAccountId_;
    }

    public String getAvatar() {
        return this.avatar_;
    }

    public void setAvatar(String avatar_) {
        this.avatar_ = avatar_;
    }

    public String getNick() {
        return this.nick_;
    }

    public void setNick(String nick_) {
        this.nick_ = nick_;
    }

    public String getProvince() {
        return this.province_;
    }

    public void setProvince(String province_) {
        this.province_ = province_;
    }

    public String getCity() {
        return this.city_;
    }

    public void setCity(String city_) {
        this.city_ = city_;
    }

    public int getGender() {
        return this.gender_;
    }

    public void setGender(int gender_) {
        this.gender_ = gender_;
    }

    public int size() {
        // Seven is one count byte plus six tag bytes; each value adds its own getSize.
        int _size_ = 7;
        _size_ += PackData.getSize(this.buyerAccountId_);
        _size_ += PackData.getSize(this.avatar_);
        _size_ += PackData.getSize(this.nick_);
        _size_ += PackData.getSize(this.province_);
        _size_ += PackData.getSize(this.city_);
        _size_ += PackData.getSize(this.gender_);
        return _size_;
    }

    public void packData(PackData _packData_) {
        // The count of 6 must match the fields written below; a reader needing at least 6 would
        // otherwise misread.
        _packData_.packByte((byte) 6);
        _packData_.packByte((byte) 3);
        _packData_.packString(this.buyerAccountId_);
        _packData_.packByte((byte) 3);
        _packData_.packString(this.avatar_);
        _packData_.packByte((byte) 3);
        _packData_.packString(this.nick_);
        _packData_.packByte((byte) 3);
        _packData_.packString(this.province_);
        _packData_.packByte((byte) 3);
        _packData_.packString(this.city_);
        _packData_.packByte((byte) 2);
        _packData_.packInt(this.gender_);
    }

    public void unpackData(PackData _packData_) throws PackException {
        byte _size_ = _packData_.unpackByte();
        // Counts below 6 are rejected before any field is read, but a tag mismatch later leaves
        // the earlier fields already assigned.
        if (_size_ < 6) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.buyerAccountId_ = _packData_.unpackString();
        if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.avatar_ = _packData_.unpackString();
        if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.nick_ = _packData_.unpackString();
        if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.province_ = _packData_.unpackString();
        if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.city_ = _packData_.unpackString();
        // Gender is the one int, so its tag differs from the five string tags before it; a sender
        // that reorders fields fails here or earlier.
        if (!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.gender_ = _packData_.unpackInt();

        // Fields past the sixth, sent in a longer layout, are skipped with peekField so the stream
        // stays aligned.
        for (int _i_ = 6; _i_ < _size_; _i_++)
            _packData_.peekField();
    }
}
