/*
 * Describes a team: a team name, city, enterprise and mobile, plus a map from string keys to
 * TeamMemberInfo members. packData writes a field count of 5 and the four strings, each behind
 * type byte 3. It then writes header bytes 5, 3 and 6, the entry count, and each key followed by
 * that member's own packed form. unpackData walks the same order, builds a new TreeMap and hands
 * each value to TeamMemberInfo.unpackData. size mirrors packData, so the two must change together.
 */
package com.belrebex.protocol.teamsrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class OrgTeamInfo implements PackStruct {

    protected String teamName_;

    protected String city_;

    protected String enterprise_;

    protected String mobile_;

    /**
     * Because this is a TreeMap, packData emits entries in ascending key order; the field may be
     * null, which packs as a single zero byte.
     */
    protected TreeMap<String, TeamMemberInfo> members_;

    public OrgTeamInfo() {
    }

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(5);
        names.add("teamName");
        names.add("city");
        names.add("enterprise");
        names.add("mobile");
        names.add("members");
        return names;
    }

    public String getTeamName() {
        return teamName_;
    }

    public void setTeamName(String teamName_) {
        this.teamName_ = teamName_;
    }

    public String getCity() {
        return city_;
    }

    public void setCity(String city_) {
        this.city_ = city_;
    }

    public String getEnterprise() {
        return enterprise_;
    }

    public void setEnterprise(String enterprise_) {
        this.enterprise_ = enterprise_;
    }

    public String getMobile() {
        return mobile_;
    }

    public void setMobile(String mobile_) {
        this.mobile_ = mobile_;
    }

    public TreeMap<String, TeamMemberInfo> getMembers() {
        return members_;
    }

    public void setMembers(TreeMap<String, TeamMemberInfo> members_) {
        this.members_ = members_;
    }

    @Override
    public int size() {
        int __size = 0;
        // Two is the field-count byte plus the first type byte; each later string adds its own
        // type byte.
        __size += 2 + PackData.getSize(this.teamName_);
        __size += 1 + PackData.getSize(this.city_);
        __size += 1 + PackData.getSize(this.enterprise_);
        __size += 1 + PackData.getSize(this.mobile_);
        // These are the map's three header bytes. A null map then adds one byte for its zero;
        // otherwise size adds the packed count plus each key and member size.
        __size += 3;
        if (null == this.members_) {
            __size += 1;
        } else {
            __size += PackData.getSize(this.members_.size());
            for (Map.Entry<String,TeamMemberInfo> __it : this.members_.entrySet()) {
                __size += PackData.getSize(__it.getKey()) + __it.getValue().size();
            }
        }
        return __size;
    }

    @Override
    public void packData(PackData packer) {
        packer.packByte((byte) 5);
        packer.packByte((byte) 3);
        packer.packString(teamName_);
        packer.packByte((byte) 3);
        packer.packString(city_);
        packer.packByte((byte) 3);
        packer.packString(enterprise_);
        packer.packByte((byte) 3);
        packer.packString(mobile_);
        packer.packByte((byte) 5);
        packer.packByte((byte) 3);
        packer.packByte((byte) 6);
        // A null map writes one zero byte in place of the count, matching the one byte that size
        // counts for it.
        if (null == this.members_) {
            packer.packByte((byte) 0);
        } else {
            packer.packInt(this.members_.size());
            for (Map.Entry<String,TeamMemberInfo> __it : this.members_.entrySet()) {
                packer.packString(__it.getKey());
                __it.getValue().packData(packer);
            }
        }
    }

    @Override
    public void unpackData(PackData packer) throws PackException {
        byte totalNum = packer.unpackByte();
        int unpackIndex = 0;
        if (totalNum < 5) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        teamName_ = packer.unpackString();
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        city_ = packer.unpackString();
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        enterprise_ = packer.unpackString();
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        mobile_ = packer.unpackString();
        // The map header must match type 5. Its entries follow with no per-entry type bytes, each
        // one a key string and then a nested member struct.
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 5)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int mapSize = packer.unpackInt();
        // A count below zero or above 10485760 fails with a length error before any entry is read;
        // for example, 10485761 throws.
        if (mapSize > 10485760 || mapSize < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // members_ is replaced by a fresh map even when there are zero entries, so earlier
        // contents never survive; a repeated key keeps the last member read.
        members_ = new TreeMap<String, TeamMemberInfo>();
        for (unpackIndex = 0; unpackIndex < mapSize; unpackIndex++) {
            String __key = packer.unpackString();
            TeamMemberInfo __value = new TeamMemberInfo();
            __value.unpackData(packer);
            members_.put(__key, __value);
        }
        // The index is reset to the five known fields, so a totalNum of 7 leads to two peekField
        // calls.
        unpackIndex = 5;
        for (; unpackIndex < totalNum; ++unpackIndex) {
            packer.peekField();
        }
    }
}
