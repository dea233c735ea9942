/*
 * Packs and unpacks an organization's full record in the packer's tagged binary format: scalar
 * attributes, a department map and a user map keyed by long ids, and a list of long ids. packData
 * writes a field-count byte of 25, then each field in a fixed order as a type tag and a value,
 * recursing into BaasDepartmentInfo and BaasUserInfo for map values. unpackData reads the same
 * sequence back, checking each tag and bounding each collection count, and size totals the bytes
 * packData emits. names, size, packData and unpackData all walk the fields in one order, so a
 * field change must be made in all four. New fields can only be appended, since readers reject
 * fewer than 25 fields and skip extras.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.packer.FieldType;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class BaasOrgInfo implements PackStruct {
    protected long id_;
    protected String name_;
    protected long version_;
    protected String desc_;
    protected String phone_;
    protected String fax_;
    /**
     * Being a TreeMap, entries are packed in ascending key order; the setter stores the caller's
     * map itself, and unpackData always replaces it with a new, possibly empty map.
     */
    protected TreeMap<Long,BaasDepartmentInfo> deptMap_;
    protected long DepartmentsVersion_;
    protected TreeMap<Long,BaasUserInfo> userMap_;
    protected long usersVersion_;
    protected String customName_;
    protected String address_;
    protected long userCount_;
    protected long defaultDepartmentVersion_;
    protected String avatar_;
    protected long parentOrgId_;
    protected int useStatus_;
    protected long groupOrgId_;
    protected String code_;
    protected String levelId_;
    protected String typeId_;
    protected String leaderName_;
    protected long leaderUid_;
    /**
     * Packed as longs in index order; unpackData does not touch it when the received count is
     * zero, so a fresh instance keeps null.
     */
    protected ArrayList<Long> subOrgIds_;
    protected boolean lower_;


    public BaasOrgInfo() {

    }

    /**
     * Position i in this list names the i-th field packData writes.
     */
    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList(25);

        ret.add("id");
        ret.add("name");
        ret.add("version");
        ret.add("desc");
        ret.add("phone");
        ret.add("fax");
        ret.add("deptMap");
        ret.add("DepartmentsVersion");
        ret.add("userMap");
        ret.add("usersVersion");
        ret.add("customName");
        ret.add("address");
        ret.add("userCount");
        ret.add("defaultDepartmentVersion");
        ret.add("avatar");
        ret.add("parentOrgId");
        ret.add("useStatus");
        ret.add("groupOrgId");
        ret.add("code");
        ret.add("levelId");
        ret.add("typeId");
        ret.add("leaderName");
        ret.add("leaderUid");
        ret.add("subOrgIds");
        ret.add("lower");

        return ret;
    }

    public long getId() {
        return id_;
    }

    public void setId(long v) {
        id_ = v;
    }

    public String getName() {
        return name_;
    }

    public void setName(String v) {
        name_ = v;
    }

    public long getVersion() {
        return version_;
    }

    public void setVersion(long v) {
        version_ = v;
    }

    public String getDesc() {
        return desc_;
    }

    public void setDesc(String v) {
        desc_ = v;
    }

    public String getPhone() {
        return phone_;
    }

    public void setPhone(String v) {
        phone_ = v;
    }

    public String getFax() {
        return fax_;
    }

    public void setFax(String v) {
        fax_ = v;
    }

    public TreeMap<Long,BaasDepartmentInfo> getDeptMap() {
        return deptMap_;
    }

    public void setDeptMap(TreeMap<Long,BaasDepartmentInfo> v) {
        deptMap_ = v;
    }

    public long getDepartmentsVersion() {
        return DepartmentsVersion_;
    }

    public void setDepartmentsVersion(long v) {
        DepartmentsVersion_ = v;
    }

    public TreeMap<Long,BaasUserInfo> getUserMap() {
        return userMap_;
    }

    public void setUserMap(TreeMap<Long,BaasUserInfo> v) {
        userMap_ = v;
    }

    public long getUsersVersion() {
        return usersVersion_;
    }

    public void setUsersVersion(long v) {
        usersVersion_ = v;
    }

    public String getCustomName() {
        return customName_;
    }

    public void setCustomName(String v) {
        customName_ = v;
    }

    public String getAddress() {
        return address_;
    }

    public void setAddress(String v) {
        address_ = v;
    }

    public long getUserCount() {
        return userCount_;
    }

    public void setUserCount(long v) {
        userCount_ = v;
    }

    public long getDefaultDepartmentVersion() {
        return defaultDepartmentVersion_;
    }

    public void setDefaultDepartmentVersion(long v) {
        defaultDepartmentVersion_ = v;
    }

    public String getAvatar() {
        return avatar_;
    }

    public void setAvatar(String v) {
        avatar_ = v;
    }

    public long getParentOrgId() {
        return parentOrgId_;
    }

    public void setParentOrgId(long v) {
        parentOrgId_ = v;
    }

    public int getUseStatus() {
        return useStatus_;
    }

    public void setUseStatus(int v) {
        useStatus_ = v;
    }

    public long getGroupOrgId() {
        return groupOrgId_;
    }

    public void setGroupOrgId(long v) {
        groupOrgId_ = v;
    }

    public String getCode() {
        return code_;
    }

    public void setCode(String v) {
        code_ = v;
    }

    public String getLevelId() {
        return levelId_;
    }

    public void setLevelId(String v) {
        levelId_ = v;
    }

    public String getTypeId() {
        return typeId_;
    }

    public void setTypeId(String v) {
        typeId_ = v;
    }

    public String getLeaderName() {
        return leaderName_;
    }

    public void setLeaderName(String v) {
        leaderName_ = v;
    }

    public long getLeaderUid() {
        return leaderUid_;
    }

    public void setLeaderUid(long v) {
        leaderUid_ = v;
    }

    public ArrayList<Long> getSubOrgIds() {
        return subOrgIds_;
    }

    public void setSubOrgIds(ArrayList<Long> v) {
        subOrgIds_ = v;
    }

    public boolean getLower() {
        return lower_;
    }

    public void setLower(boolean v) {
        lower_ = v;
    }

    public int size() {
        // The 26 is the field-count byte plus one type tag for each of the 25 fields; the final +
        // 1 is the deptMap_ key-type byte, the second of its three header bytes.
        int len = 26 
            + PackData.getSize(id_)
            + PackData.getSize(name_)
            + PackData.getSize(version_)
            + PackData.getSize(desc_)
            + PackData.getSize(phone_)
            + PackData.getSize(fax_)
            + 1;

        // A null map is packed as a single zero byte in place of the count, so it adds one byte
        // and no entries.
        if (deptMap_ == null) {
            ++len;
        } else {
            // Otherwise the count goes out through packInt, so its size comes from getSize on the
            // int; each entry then adds its long key and the nested struct's own size.
            len += PackData.getSize(deptMap_.size());

            java.util.Iterator<Map.Entry<Long, BaasDepartmentInfo>> it_ = deptMap_.entrySet().iterator();
            while (it_.hasNext()) {
                Map.Entry<Long, BaasDepartmentInfo> entry = (Map.Entry<Long, BaasDepartmentInfo>) it_.next();
                Long key_ = entry.getKey();
                len += PackData.getSize(key_.longValue());

                BaasDepartmentInfo value_ = entry.getValue();
                len += value_.size();
            }
        }
        // The deptMap_ value-type byte. Traced for a null map: tag, key type, zero byte and this
        // byte make 4, matching the bytes 5, 2, 6, 0 that packData writes.
        ++len;
        len += PackData.getSize(DepartmentsVersion_)
            + 1;

        // userMap_ is sized exactly like deptMap_: the + 1 before this check and the increment
        // after the block are its key-type and value-type bytes.
        if (userMap_ == null) {
            ++len;
        } else {
            len += PackData.getSize(userMap_.size());

            java.util.Iterator<Map.Entry<Long, BaasUserInfo>> it_ = userMap_.entrySet().iterator();
            while (it_.hasNext()) {
                Map.Entry<Long, BaasUserInfo> entry = (Map.Entry<Long, BaasUserInfo>) it_.next();
                Long key_ = entry.getKey();
                len += PackData.getSize(key_.longValue());

                BaasUserInfo value_ = entry.getValue();
                len += value_.size();
            }
        }
        ++len;
        len += PackData.getSize(usersVersion_)
            + PackData.getSize(customName_)
            + PackData.getSize(address_)
            + PackData.getSize(userCount_)
            + PackData.getSize(defaultDepartmentVersion_)
            + PackData.getSize(avatar_)
            + PackData.getSize(parentOrgId_)
            + PackData.getSize(useStatus_)
            + PackData.getSize(groupOrgId_)
            + PackData.getSize(code_)
            + PackData.getSize(levelId_)
            + PackData.getSize(typeId_)
            + PackData.getSize(leaderName_)
            + PackData.getSize(leaderUid_)
            + 1;

        // The list header is two bytes, its tag counted in the 26 and its element-type byte in the
        // + 1 just before; a null list adds one zero byte, so it packs as 3 bytes in all.
        if (subOrgIds_ == null) {
            ++len;
        } else {
            len += PackData.getSize(subOrgIds_.size());
            for (int i_ = 0; i_ < subOrgIds_.size(); ++i_) {
                Long var_ = subOrgIds_.get(i_);
                len += PackData.getSize(var_.longValue());
            }
        }
        // This byte stands for lower_'s value: lower_ is never passed to getSize, so its tag comes
        // from the 26 and its value from this increment.
        ++len;

        return len;
    }

    public void packData(PackData p) {
        // unpackData on the receiving side rejects a count under 25 and skips fields beyond it.
        p.packByte((byte) 25);

        p.packByte((byte) 2);
        p.packLong(id_);

        p.packByte((byte) 3);
        p.packString(name_);

        p.packByte((byte) 2);
        p.packLong(version_);

        p.packByte((byte) 3);
        p.packString(desc_);

        p.packByte((byte) 3);
        p.packString(phone_);

        p.packByte((byte) 3);
        p.packString(fax_);

        // map header: map type, key type, value type
        p.packByte((byte) 5);
        // Key type 2 marks the long keys and value type 6 the nested struct values; the same three
        // bytes precede userMap_.
        p.packByte((byte) 2);
        p.packByte((byte) 6);
        // null writes one zero byte where the count would go, while an empty map writes a zero
        // count through packInt; size() accounts for each case the same way.
        if (deptMap_ == null) {
            p.packByte((byte)0);
        } else {
            p.packInt(deptMap_.size());

            java.util.Iterator<Map.Entry<Long, BaasDepartmentInfo>> it_ = deptMap_.entrySet().iterator();
            while (it_.hasNext()) {
                Map.Entry<Long, BaasDepartmentInfo> entry = (Map.Entry<Long, BaasDepartmentInfo>) it_.next();
                Long key_ = entry.getKey();
                p.packLong(key_.longValue());

                BaasDepartmentInfo value_ = entry.getValue();
                // Each value packs itself with its own field count and tags; size() counts it
                // through value_.size().
                value_.packData(p);
            }
        }

        p.packByte((byte) 2);
        p.packLong(DepartmentsVersion_);

        p.packByte((byte) 5);
        p.packByte((byte) 2);
        p.packByte((byte) 6);
        if (userMap_ == null) {
            p.packByte((byte)0);
        } else {
            p.packInt(userMap_.size());

            java.util.Iterator<Map.Entry<Long, BaasUserInfo>> it_ = userMap_.entrySet().iterator();
            while (it_.hasNext()) {
                Map.Entry<Long, BaasUserInfo> entry = (Map.Entry<Long, BaasUserInfo>) it_.next();
                Long key_ = entry.getKey();
                p.packLong(key_.longValue());

                BaasUserInfo value_ = entry.getValue();
                value_.packData(p);
            }
        }

        p.packByte((byte) 2);
        p.packLong(usersVersion_);

        p.packByte((byte) 3);
        p.packString(customName_);

        p.packByte((byte) 3);
        p.packString(address_);

        p.packByte((byte) 2);
        p.packLong(userCount_);

        p.packByte((byte) 2);
        p.packLong(defaultDepartmentVersion_);

        p.packByte((byte) 3);
        p.packString(avatar_);

        p.packByte((byte) 2);
        p.packLong(parentOrgId_);

        // useStatus_ is an int but carries the same tag 2 as the long fields; it is written with
        // packInt, read with unpackInt, and sized with getSize on the int.
        p.packByte((byte) 2);
        p.packInt(useStatus_);

        p.packByte((byte) 2);
        p.packLong(groupOrgId_);

        p.packByte((byte) 3);
        p.packString(code_);

        p.packByte((byte) 3);
        p.packString(levelId_);

        p.packByte((byte) 3);
        p.packString(typeId_);

        p.packByte((byte) 3);
        p.packString(leaderName_);

        p.packByte((byte) 2);
        p.packLong(leaderUid_);

        // list header: list type, element type
        p.packByte((byte) 4);
        p.packByte((byte) 2);
        if (subOrgIds_ == null) {
            p.packByte((byte)0);
        } else {
            p.packInt(subOrgIds_.size());
            for (int i_ = 0; i_ < subOrgIds_.size(); ++i_) {
                Long var_ = subOrgIds_.get(i_);
                p.packLong(var_.longValue());
            }
        }

        p.packByte((byte) 1);
        p.packBool(lower_);
    }

    public void unpackData(PackData p) throws PackException {
        // rlen is the writer's field count, the byte packed first by packData.
        int rlen = p.unpackByte();
        // Fewer than 25 fields is a length error raised before any field is assigned. Later tag or
        // length errors throw after earlier fields were already overwritten, so a failed call
        // leaves the object partly updated.
        if (rlen < 25) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        int len_;

        FieldType ft_;

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 2)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        id_ = p.unpackLong();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 3)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        name_ = p.unpackString();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 2)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        version_ = p.unpackLong();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 3)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        desc_ = p.unpackString();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 3)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        phone_ = p.unpackString();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 3)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        fax_ = p.unpackString();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 5)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR"); };
        // The count is rejected if above 10485760 or below zero, before any map or entry is built,
        // so a corrupt count fails early instead of driving the loop below.
        len_ = p.unpackInt();
        if (len_ > 10485760 || len_ < 0){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // A new map replaces the old one on every call, so entries from an earlier unpack never
        // linger and the field is non-null afterwards even for a count of zero.
        deptMap_ = new TreeMap<Long, BaasDepartmentInfo>();

        for (int i_ = 0; i_< len_; ++i_){
            // Each entry is a long key followed directly by the nested struct; a duplicate key
            // overwrites the earlier value in put, so the map can end up smaller than the count
            // read.
            Long var_ = new Long(p.unpackLong());
            BaasDepartmentInfo val_ = new BaasDepartmentInfo();
            // The nested unpackData consumes that struct's own fields, including any extras it
            // skips, leaving the stream at the next key.
            val_.unpackData(p);
            deptMap_.put(var_,val_);
        }

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 2)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        DepartmentsVersion_ = p.unpackLong();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 5)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR"); };
        len_ = p.unpackInt();
        if (len_ > 10485760 || len_ < 0){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // Rebuilt the same way as deptMap_, using the separate count just read and checked.
        userMap_ = new TreeMap<Long, BaasUserInfo>();

        for (int i_ = 0; i_< len_; ++i_){
            Long var_ = new Long(p.unpackLong());
            BaasUserInfo val_ = new BaasUserInfo();
            val_.unpackData(p);
            userMap_.put(var_,val_);
        }

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 2)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        usersVersion_ = p.unpackLong();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 3)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        customName_ = p.unpackString();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 3)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        address_ = p.unpackString();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 2)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        userCount_ = p.unpackLong();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 2)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        defaultDepartmentVersion_ = p.unpackLong();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 3)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        avatar_ = p.unpackString();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 2)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        parentOrgId_ = p.unpackLong();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 2)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        useStatus_ = p.unpackInt();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 2)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        groupOrgId_ = p.unpackLong();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 3)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        code_ = p.unpackString();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 3)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        levelId_ = p.unpackString();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 3)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        typeId_ = p.unpackString();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 3)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        leaderName_ = p.unpackString();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 2)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        leaderUid_ = p.unpackLong();

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 4)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR"); };
        len_ = p.unpackInt();
        if (len_ > 10485760 || len_ < 0){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Unlike the maps, the list is allocated only for a positive count. With zero, subOrgIds_
        // keeps its previous value, which is null on a fresh instance, and an earlier list stays
        // as it was.
        if (len_ > 0) { subOrgIds_ = new ArrayList<Long>(len_); }

        // With len_ of 3, three longs are read and appended in stream order, so indexes match the
        // order packData wrote them.
        for (int i_=0; i_<len_; ++i_) {
            Long var_ = new Long(p.unpackLong());
            subOrgIds_.add(var_);
        }

        ft_ = p.unpackFieldType();
        if (!PackData.matchType(ft_.baseType_, (byte) 1)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR");};
        lower_ = p.unpackBool();

        // skip any extra trailing fields
        for (int i_ = 25 ; i_ < rlen ; ++i_){
            // Consuming each field beyond the 25 known ones leaves the stream after this struct;
            // for rlen of 27, two fields are skipped.
            p.peekField();
        }
    }
}
