/*
 * Holds one team member's mobile and name, the value type of OrgTeamInfo's member map, packed as
 * two strings in the PackData field format. The byte layout is a field count of 2, then each
 * string behind type byte 3. unpackData reads the same order, and size must match that layout.
 */
package com.belrebex.protocol.teamsrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TeamMemberInfo implements PackStruct {

    protected String mobile_;

    protected String name_;

    public TeamMemberInfo() {
    }

    /**
     * Field names, in the order packData writes them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(2);
        names.add("mobile");
        names.add("name");
        return names;
    }

    public String getMobile() {
        return mobile_;
    }

    public void setMobile(String mobile_) {
        this.mobile_ = mobile_;
    }

    public String getName() {
        return name_;
    }

    public void setName(String name_) {
        this.name_ = name_;
    }

    @Override
    public int size() {
        // Three is the count byte plus one type byte per string; for example, two strings of
        // packed size 5 and 7 give 15.
        return PackData.getSize(this.mobile_) + 3 + PackData.getSize(this.name_);
    }

    @Override
    public void packData(PackData packer) {
        packer.packByte((byte) 2);
        packer.packByte((byte) 3);
        packer.packString(mobile_);
        packer.packByte((byte) 3);
        packer.packString(name_);
    }

    @Override
    public void unpackData(PackData packer) throws PackException {
        byte totalNum = packer.unpackByte();
        int unpackIndex = 0;
        // Fewer than two declared fields cannot hold both strings, so the read stops with a length
        // error.
        if (totalNum < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        mobile_ = packer.unpackString();
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = packer.unpackString();
        unpackIndex = 2;
        for (; unpackIndex < totalNum; ++unpackIndex) {
            packer.peekField();
        }
    }
}
