/*
 * Holds one organization tree node (pid, orgId, orgName, orgcode) and encodes it in the same
 * packer format that BaasOrgLineRspDto uses for its list entries. packData writes a count byte of
 * 4 and then a type byte and value per field. size() returns the matching byte total, and
 * unpackData reads the fields back in that order, checking each type byte.
 */
package com.belrebex.protocol.baascontact;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class BaasOrgTreeVo implements PackStruct {

    protected long pid_;
    protected long orgId_;
    protected String orgName_;
    protected String orgcode_;

    public String toString() {
        return "BaasOrgTreeVo{" +
                "\npid_=" + pid_ +
                ",\n orgId_=" + orgId_ +
                ",\n orgName_='" + orgName_ + '\'' +
                ",\n orgcode_='" + orgcode_ + '\'' +
                '}';
    }

    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(4);
        list.add("pid");
        list.add("orgId");
        list.add("orgName");
        list.add("orgcode");
        return list;
    }

    public long getPid() {
        return pid_;
    }

    ;

    public void setPid(long pid) {
        this.pid_ = pid;
    }

    ;

    public long getOrgId() {
        return orgId_;
    }

    ;

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    ;

    public String getOrgName() {
        return orgName_;
    }

    ;

    public void setOrgName(String orgName) {
        this.orgName_ = orgName;
    }

    ;

    public String getOrgcode() {
        return orgcode_;
    }

    ;

    public void setOrgcode(String orgcode) {
        this.orgcode_ = orgcode;
    }

    ;


    public int size() {
        // 5 is the count byte plus one type byte per field; the two longs and two strings then add
        // their encoded sizes, so the total follows packData byte for byte.
        int __size__ = 5;
        __size__ += PackData.getSize(pid_);
        __size__ += PackData.getSize(orgId_);
        __size__ += PackData.getSize(orgName_);
        __size__ += PackData.getSize(orgcode_);
        return __size__;
    }

    public void packData(PackData __p__) {
        byte __length__ = 4;
        __p__.packByte(__length__);
        // Type byte 2 precedes both longs, the same tag BaasOrgLineRspDto puts before its ints;
        // unpackData pairs it with unpackLong purely by position.
        __p__.packByte((byte) 2);
        __p__.packLong(pid_);
        __p__.packByte((byte) 2);
        __p__.packLong(orgId_);
        __p__.packByte((byte) 3);
        __p__.packString(orgName_);
        __p__.packByte((byte) 3);
        __p__.packString(orgcode_);
    }

    public void unpackData(PackData __p__) throws PackException {
        byte __length__ = __p__.unpackByte();
        // Fewer than 4 fields throws code 3; extra fields are stepped past after orgcode_, so a
        // sender with appended fields still decodes.
        if (__length__ < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(__p__.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        pid_ = __p__.unpackLong();
        if (!PackData.matchType(__p__.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = __p__.unpackLong();
        if (!PackData.matchType(__p__.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgName_ = __p__.unpackString();
        if (!PackData.matchType(__p__.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgcode_ = __p__.unpackString();

        // skip any extra fields beyond the known ones
        for (int i = 4; i < __length__; ++i) {
            // For a __length__ of 6 this runs twice, once for each trailing unknown field.
            __p__.peekField();
        }
    }

}
