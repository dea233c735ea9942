/*
 * Holds the listByParam query: four string filters followed by three optional fields, pageIndex,
 * pageSize and orgId, with defaults 0, 20 and 0. size and packData both compute the declared field
 * count by dropping trailing fields that still hold their defaults. Only a tail of defaults is
 * left out, so a later non-default field forces the earlier ones to be written. unpackData accepts
 * four or more declared fields and leaves any omitted optional fields at their current values.
 */
package com.belrebex.protocol.readcircle;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class QueryInfo implements PackStruct {
    protected String unit_;
    protected String userName_;
    protected String phoneType_;
    protected String sourceType_;
    protected int pageIndex_ = 0;
    protected int pageSize_ = 20;
    protected long orgId_ = 0L;

    public static ArrayList<String> names() {
        ArrayList<String> keys = new ArrayList<String>(7);
        keys.add("unit");
        keys.add("userName");
        keys.add("phoneType");
        keys.add("sourceType");
        keys.add("pageIndex");
        keys.add("pageSize");
        keys.add("orgId");
        return keys;
    }

    public String getUnit() {
        return unit_;
    }

    public void setUnit(String unit) {
        this.unit_ = unit;
    }

    public String getUserName() {
        return userName_;
    }

    public void setUserName(String userName) {
        this.userName_ = userName;
    }

    public String getPhoneType() {
        return phoneType_;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType_ = phoneType;
    }

    public String getSourceType() {
        return sourceType_;
    }

    public void setSourceType(String sourceType) {
        this.sourceType_ = sourceType;
    }

    public int getPageIndex() {
        return pageIndex_;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex_ = pageIndex;
    }

    public int getPageSize() {
        return pageSize_;
    }

    public void setPageSize(int pageSize) {
        this.pageSize_ = pageSize;
    }

    public long getOrgId() {
        return orgId_;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    // PackStruct Methods

    @Override
    public int size() {
        // Examples: orgId 0, pageSize 20 and pageIndex 5 give cnt 5, so pageIndex is written and
        // the last two fields are left out. orgId 9 gives cnt 7 even when the other two hold their
        // defaults.
        byte cnt = 7;
        if (orgId_ == 0L) {
            --cnt;
            if (pageSize_ == 20) {
                --cnt;
                if (pageIndex_ == 0) {
                    --cnt;
                }
            }
        }
        // count byte plus one type byte per mandatory field
        int len = 4 + 1;
        len += PackData.getSize(unit_);
        len += PackData.getSize(userName_);
        len += PackData.getSize(phoneType_);
        len += PackData.getSize(sourceType_);
        // Each optional field present adds its type byte and its value: cnt 4 means none, 5 adds
        // pageIndex, 6 adds pageSize, 7 adds orgId.
        if (cnt != 4) {
            ++len;
            len += PackData.getSize(pageIndex_);
            if (cnt != 5) {
                ++len;
                len += PackData.getSize(pageSize_);
                if (cnt != 6) {
                    ++len;
                    len += PackData.getSize(orgId_);
                }
            }
        }

        return len;
    }

    @Override
    public void packData(PackData packer) {
        // Must reach the same cnt as size; otherwise the buffer allocated from size will not match
        // the bytes written.
        byte cnt = 7;
        if (this.orgId_ == 0L) {
            --cnt;
            if (this.pageSize_ == 20) {
                --cnt;
                if (this.pageIndex_ == 0) {
                    --cnt;
                }
            }
        }
        packer.packByte(cnt);
        packer.packByte((byte) 3);
        packer.packString(this.unit_);
        packer.packByte((byte) 3);
        packer.packString(this.userName_);
        packer.packByte((byte) 3);
        packer.packString(this.phoneType_);
        packer.packByte((byte) 3);
        packer.packString(this.sourceType_);
        // The nesting writes optional fields strictly in order, so a field is never written while
        // an earlier one is skipped.
        if (cnt != 4) {
            packer.packByte((byte) 2);
            packer.packInt(this.pageIndex_);
            if (cnt != 5) {
                packer.packByte((byte) 2);
                packer.packInt(this.pageSize_);
                if (cnt != 6) {
                    packer.packByte((byte) 2);
                    packer.packLong(this.orgId_);
                }
            }
        }
    }

    @Override
    public void unpackData(PackData unpacker) throws PackException {
        int i;
        byte vsize = unpacker.unpackByte();
        byte fsize = 7;
        // At least the four string fields must be declared; a vsize below 4 is a length error.
        if (vsize < fsize - 3)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // The do-while(false) lets each break stop after the last declared optional field and fall
        // through to the trailing loop.
        do {
            byte type;
            type = unpacker.unpackFieldType().baseType_;
            if (!PackData.matchType(type, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            this.unit_ = unpacker.unpackString();
            type = unpacker.unpackFieldType().baseType_;
            if (!PackData.matchType(type, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            this.userName_ = unpacker.unpackString();
            type = unpacker.unpackFieldType().baseType_;
            if (!PackData.matchType(type, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            this.phoneType_ = unpacker.unpackString();
            type = unpacker.unpackFieldType().baseType_;
            if (!PackData.matchType(type, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            this.sourceType_ = unpacker.unpackString();
            if (vsize < fsize - 2)
                break;
            type = unpacker.unpackFieldType().baseType_;
            if (!PackData.matchType(type, (byte) 2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            this.pageIndex_ = unpacker.unpackInt();
            // Example: with vsize 5, pageIndex is read and decoding stops here, leaving pageSize_
            // and orgId_ unchanged (20 and 0 on a new object).
            if (vsize < fsize - 1)
                break;
            type = unpacker.unpackFieldType().baseType_;
            if (!PackData.matchType(type, (byte) 2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            this.pageSize_ = unpacker.unpackInt();
            if (vsize < fsize - 0)
                break;
            type = unpacker.unpackFieldType().baseType_;
            if (!PackData.matchType(type, (byte) 2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            this.orgId_ = unpacker.unpackLong();
        } while (false);
        // Runs only when vsize exceeds 7, calling peekField once for each extra declared field.
        for (i = fsize; i < vsize; ++i)
            unpacker.peekField();
    }
}
