/*
 * Holds a five-field record (two longs, two strings, one int) that serializes itself with
 * PackData; BaasOrgLineRspDto packs and unpacks its list elements through it. size(), packData and
 * unpackData share one field order, and the field count byte, the size constant and the reader's
 * minimum must change together.
 */
package com.belrebex.protocol.baascontactext;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class BaasOrgTreeVo implements PackStruct {
    protected long pid_;
    protected long orgId_;
    protected String orgName_;
    protected String orgCode_;
    protected int userCount_;

    public BaasOrgTreeVo() {
    }

    public long getPid() {
        return this.pid_;
    }

    public void setPid(long pid) {
        this.pid_ = pid;
    }

    public long getOrgId() {
        return this.orgId_;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public String getOrgName() {
        return this.orgName_;
    }

    public void setOrgName(String orgName) {
        this.orgName_ = orgName;
    }

    public String getOrgCode() {
        return this.orgCode_;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode_ = orgCode;
    }

    public int getUserCount() {
        return this.userCount_;
    }

    public void setUserCount(int userCount) {
        this.userCount_ = userCount;
    }

    /**
     * The 6 fixed bytes are the field-count byte plus one tag for each of the five fields; each
     * value then adds its own encoded size.
     */
    public int size() {
        return 6 + PackData.getSize(this.pid_) + PackData.getSize(this.orgId_) + PackData.getSize(this.orgName_) + PackData.getSize(this.orgCode_) + PackData.getSize(this.userCount_);
    }

    /**
     * Writes count 5, then each field behind its tag: 2 for the longs and the int, 3 for the
     * strings.
     */
    public void packData(PackData o) {
        o.packByte((byte)5);
        o.packByte((byte)2);
        o.packLong(this.pid_);
        o.packByte((byte)2);
        o.packLong(this.orgId_);
        o.packByte((byte)3);
        o.packString(this.orgName_);
        o.packByte((byte)3);
        o.packString(this.orgCode_);
        o.packByte((byte)2);
        o.packInt(this.userCount_);
    }

    /**
     * Requires at least 5 declared fields and reads them in packData's order, checking the tag
     * before each one. It throws PackException at the first mismatch, leaving earlier fields
     * assigned.
     */
    public void unpackData(PackData o) throws PackException {
        byte fieldCount = o.unpackByte();
        if(fieldCount < 5) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } else {
            if(!PackData.matchType(o.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            } else {
                this.pid_ = o.unpackLong();
                if(!PackData.matchType(o.unpackFieldType().baseType_, (byte)2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                } else {
                    this.orgId_ = o.unpackLong();
                    if(!PackData.matchType(o.unpackFieldType().baseType_, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    } else {
                        this.orgName_ = o.unpackString();
                        if(!PackData.matchType(o.unpackFieldType().baseType_, (byte)3)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        } else {
                            this.orgCode_ = o.unpackString();
                            if(!PackData.matchType(o.unpackFieldType().baseType_, (byte)2)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            } else {
                                this.userCount_ = o.unpackInt();

                                // Each field beyond the five known ones is passed to peekField
                                // once. A byte counter is enough because fieldCount is itself a
                                // byte.
                                for(byte i = 5; i < fieldCount; ++i) {
                                    o.peekField();
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a new list of the packed field names, in the order they are written.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<>(5);
        names.add("pid");
        names.add("orgId");
        names.add("orgName");
        names.add("orgCode");
        names.add("userCount");
        return names;
    }
}
