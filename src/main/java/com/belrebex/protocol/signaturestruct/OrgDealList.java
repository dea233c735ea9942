/*
 * Wraps one AddOrgDealInfo together with an id, operator name and operation time, and encodes it
 * with PackData. packData writes a field-count byte of 4, then each field's tag and value,
 * delegating the nested record to AddOrgDealInfo.packData under tag 6. unpackData mirrors that
 * order, and size() sums the nested record's size() with the scalar sizes. Field order must stay
 * the same across names(), size(), packData and unpackData.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OrgDealList implements PackStruct {
    protected long id_;
    protected com.belrebex.protocol.signaturestruct.AddOrgDealInfo orgDealInfo_;
    protected String operName_;
    protected long operTime_;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(4);
        names.add("id");
        names.add("orgDealInfo");
        names.add("operName");
        names.add("operTime");
        return names;
    }

    /**
     * Creating the nested record here lets size() and packData run on a new instance without a
     * null check.
     */
    public OrgDealList() {
        orgDealInfo_ = new com.belrebex.protocol.signaturestruct.AddOrgDealInfo();
    }

    public long getId() {
        return this.id_;
    }

    public void setId(long value) {
        this.id_ = value;
    }

    public com.belrebex.protocol.signaturestruct.AddOrgDealInfo getOrgDealInfo() {
        return this.orgDealInfo_;
    }

    /**
     * size() and packData call orgDealInfo_ directly, so setting null here makes them throw
     * NullPointerException.
     */
    public void setOrgDealInfo(com.belrebex.protocol.signaturestruct.AddOrgDealInfo value) {
        this.orgDealInfo_ = value;
    }

    public String getOperName() {
        return this.operName_;
    }

    public void setOperName(String value) {
        this.operName_ = value;
    }

    public long getOperTime() {
        return this.operTime_;
    }

    public void setOperTime(long value) {
        this.operTime_ = value;
    }

    public int size() {
        // 5 is the field-count byte plus four tags; the nested record's own count and tag bytes
        // are included by its size().
        int size = 5;
        size += PackData.getSize(this.id_);
        size += this.orgDealInfo_.size();
        size += PackData.getSize(this.operName_);
        size += PackData.getSize(this.operTime_);
        return size;
    }

    public void packData(PackData _pack_data) {
        byte a = (byte) 4;
        _pack_data.packByte(a);

        _pack_data.packByte((byte) 2);
        _pack_data.packLong(this.id_);
        _pack_data.packByte((byte) 6);
        this.orgDealInfo_.packData(_pack_data);
        _pack_data.packByte((byte) 3);
        _pack_data.packString(this.operName_);
        _pack_data.packByte((byte) 2);
        _pack_data.packLong(this.operTime_);
    }

    /**
     * A field count below 4 throws code 3 and a tag mismatch throws code 5. The nested record is
     * decoded in place and is created first only if null, so an existing instance is overwritten
     * field by field.
     */
    public void unpackData(PackData _pack_data) throws PackException {
        int i = 0;
        byte _version = _pack_data.unpackByte();
        if (_version < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.id_ = _pack_data.unpackLong();
        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (this.orgDealInfo_ == null) {
            this.orgDealInfo_ = new com.belrebex.protocol.signaturestruct.AddOrgDealInfo();
        }
        this.orgDealInfo_.unpackData(_pack_data);
        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.operName_ = _pack_data.unpackString();
        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.operTime_ = _pack_data.unpackLong();

        for (i = 4; i < _version; i++) {
            _pack_data.peekField();
        }
    }
}
