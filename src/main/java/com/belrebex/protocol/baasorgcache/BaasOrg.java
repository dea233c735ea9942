/*
 * Serializes an organization record of two strings and three longs to and from the packer's tagged
 * binary format. packData writes a field-count byte, then writes each field in a fixed order as a
 * one-byte type tag plus its value. unpackData reads them back in that order and checks each tag,
 * and size predicts the packed length. names, size, packData and unpackData must therefore all
 * list the fields in the same order.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.packer.FieldType;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class BaasOrg implements PackStruct {
    protected String orgName_;
    protected long groupId_;
    protected String groupName_;
    protected long orgId_;
    protected long parentId_;


    public BaasOrg() {

    }

    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList(5);

        ret.add("orgName");
        ret.add("groupId");
        ret.add("groupName");
        ret.add("orgId");
        ret.add("parentId");

        return ret;
    }

    public String getOrgName() {
        return orgName_;
    }

    public void setOrgName(String v) {
        orgName_ = v;
    }

    public long getGroupId() {
        return groupId_;
    }

    public void setGroupId(long v) {
        groupId_ = v;
    }

    public String getGroupName() {
        return groupName_;
    }

    public void setGroupName(String v) {
        groupName_ = v;
    }

    public long getOrgId() {
        return orgId_;
    }

    public void setOrgId(long v) {
        orgId_ = v;
    }

    public long getParentId() {
        return parentId_;
    }

    public void setParentId(long v) {
        parentId_ = v;
    }

    /**
     * The 6 is the field-count byte plus one tag byte per field; the getSize terms cover the
     * values themselves.
     */
    public int size() {
        return
            6
            + PackData.getSize(orgName_)
            + PackData.getSize(groupId_)
            + PackData.getSize(groupName_)
            + PackData.getSize(orgId_)
            + PackData.getSize(parentId_);
    }

    /**
     * Tags are 3 for strings and 2 for longs; the leading 5 must equal the number of fields
     * written below, since readers compare it with their own count.
     */
    public void packData(PackData p) {
        p.packByte((byte) 5);

        p.packByte((byte) 3);
        p.packString(orgName_);

        p.packByte((byte) 2);
        p.packLong(groupId_);

        p.packByte((byte) 3);
        p.packString(groupName_);

        p.packByte((byte) 2);
        p.packLong(orgId_);

        p.packByte((byte) 2);
        p.packLong(parentId_);
    }

    public void unpackData(PackData p) throws PackException {
        int rlen = p.unpackByte();
        // Fewer than five fields fails before anything is assigned, so fields can only be
        // appended; a later tag mismatch throws after earlier fields were already overwritten.
        if (rlen < 5) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        FieldType ft_;

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 3)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        orgName_ = p.unpackString();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 2)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        groupId_ = p.unpackLong();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 3)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        groupName_ = p.unpackString();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 2)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        orgId_ = p.unpackLong();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 2)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        parentId_ = p.unpackLong();

        // skip any extra trailing fields
        for (int i_ = 5 ; i_ < rlen ; ++i_){
            // Consuming these fields leaves the stream positioned after this struct; with rlen of
            // 5 the loop does nothing.
            p.peekField();
        }
    }
}
