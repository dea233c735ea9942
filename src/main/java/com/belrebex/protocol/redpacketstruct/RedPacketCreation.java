/*
 * Holds the parameters for creating a red packet and converts them to and from the PackData tagged
 * binary format. packData writes a field-count byte and then, for each field in a fixed order, a
 * type tag byte followed by the value. unpackData reads the same sequence, checking each tag with
 * PackData.matchType, and size predicts how many bytes packData will write. The isNewVersion_ flag
 * decides whether nine or ten fields are written, so size and packData must agree on it. names
 * lists the field names in wire order.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * The ten fields below are written in declaration order, which is also the order that size counts
 * them and that unpackData expects them.
 */
public class RedPacketCreation implements PackStruct {
     /**
     * 红包类型
     */
    protected int type_;
     /**
     * 红包总额
     */
    protected long money_;
     /**
     * 红包说明
     */
    protected String content_;
     /**
     * 红包数量
     */
    protected int count_;
     /**
     * 企业号id
     */
    protected long orgId_;
     /**
     * 群id
     */
    protected long groupId_;
     /**
     * 位置信息
     */
    protected RedPacketLocation rplInfo_;
     /**
     * 发红包人
     */
    protected RedPacketUserInfo fromUser_;
     /**
     * 选的红包成员
     */
    protected ArrayList<RedPacketUserInfo> members_;
     /**
     * 是否新版本
     */
    protected boolean isNewVersion_;
    /**
     * The two nested structs are created here because size and packData call methods on them
     * without a null check. members_ stays null, which packs as a zero-length array.
     */
    public RedPacketCreation()
    {
        rplInfo_ = new RedPacketLocation();
        fromUser_ = new RedPacketUserInfo();
        isNewVersion_ = false;
    }
    /**
    * 获得红包类型 字段
    */
    public int getType() {
        return type_;
    }
    /**
    * 设置红包类型 字段
    */
    public void setType(int type_) {
        this.type_ = type_;
    }
    /**
    * 获得红包总额 字段
    */
    public long getMoney() {
        return money_;
    }
    /**
    * 设置红包总额 字段
    */
    public void setMoney(long money_) {
        this.money_ = money_;
    }
    /**
    * 获得红包说明 字段
    */
    public String getContent() {
        return content_;
    }
    /**
    * 设置红包说明 字段
    */
    public void setContent(String content_) {
        this.content_ = content_;
    }
    /**
    * 获得红包数量 字段
    */
    public int getCount() {
        return count_;
    }
    /**
    * 设置红包数量 字段
    */
    public void setCount(int count_) {
        this.count_ = count_;
    }
    /**
    * 获得企业号id 字段
    */
    public long getOrgId() {
        return orgId_;
    }
    /**
    * 设置企业号id 字段
    */
    public void setOrgId(long orgId_) {
        this.orgId_ = orgId_;
    }
    /**
    * 获得群id 字段
    */
    public long getGroupId() {
        return groupId_;
    }
    /**
    * 设置群id 字段
    */
    public void setGroupId(long groupId_) {
        this.groupId_ = groupId_;
    }
    /**
    * 获得位置信息 字段
    */
    public RedPacketLocation getRplInfo() {
        return rplInfo_;
    }
    /**
    * 设置位置信息 字段
    */
    public void setRplInfo(RedPacketLocation rplInfo_) {
        // Passing null makes a later size or packData throw a NullPointerException; only
        // unpackData recreates a null rplInfo_.
        this.rplInfo_ = rplInfo_;
    }
    /**
    * 获得发红包人 字段
    */
    public RedPacketUserInfo getFromUser() {
        return fromUser_;
    }
    /**
    * 设置发红包人 字段
    */
    public void setFromUser(RedPacketUserInfo fromUser_) {
        // The same non-null rule as rplInfo_ applies before packing.
        this.fromUser_ = fromUser_;
    }
    /**
    * 获得选的红包成员 字段
    */
    public ArrayList<RedPacketUserInfo> getMembers() {
        return members_;
    }
    /**
    * 设置选的红包成员 字段
    */
    public void setMembers(ArrayList<RedPacketUserInfo> members_) {
        // The caller's list is stored directly, so later changes to that list change what size and
        // packData produce.
        this.members_ = members_;
    }
    /**
    * 获得是否新版本 字段
    */
    public boolean getIsNewVersion() {
        return isNewVersion_;
    }
    /**
    * 设置是否新版本 字段
    */
    public void setIsNewVersion(boolean isNewVersion_) {
        // This also changes the wire layout: true makes size and packData emit a tenth field.
        this.isNewVersion_ = isNewVersion_;
    }
    /**
     * Must stay in step with packData: every byte it writes is counted here, with the tags inside
     * the base of 11 and the values counted through PackData.getSize or the nested size methods.
     */
    public int size() {
        byte fieldCount = 9;
        if (isNewVersion_) fieldCount = 10;
        // field count byte, one type tag per field and the array element tag
        int len = 11;
        len += PackData.getSize(type_);
        len += PackData.getSize(money_);
        len += PackData.getSize(content_);
        len += PackData.getSize(count_);
        len += PackData.getSize(orgId_);
        len += PackData.getSize(groupId_);
        len += rplInfo_.size();
        len += fromUser_.size();
        // A null list is packed as a single zero byte in place of the count, so it adds exactly
        // one byte.
        if (members_ == null) {
            len += 1;
        } else {
            // Otherwise the count is packed as an int, followed by each element's own bytes with
            // no per-element tag.
            len += PackData.getSize(members_.size());
            for (int i=0; i<members_.size(); ++i) {
                len += members_.get(i).size();
            }
        }
        // The version flag adds its tag byte and one byte for the bool. For example, with ten
        // fields and a null list the fixed bytes total 11 + 1 + 2 = 14, plus the scalar and struct
        // sizes.
        if (fieldCount > 9) len += 2;
        return len;
    }
    /**
     * Type tags: 2 precedes both ints and longs, 3 the string, 6 a nested struct, 4 an array and 1
     * the bool. The leading count tells a reader whether the flag follows.
     */
    public void packData(com.belrebex.base.component.aace.packer.PackData pkData){
        byte fieldCount = 9;
        if (isNewVersion_) fieldCount = 10;
        pkData.packByte(fieldCount);
        pkData.packByte((byte)2);
        pkData.packInt(type_);
        pkData.packByte((byte)2);
        pkData.packLong(money_);
        pkData.packByte((byte)3);
        pkData.packString(content_);
        pkData.packByte((byte)2);
        pkData.packInt(count_);
        pkData.packByte((byte)2);
        pkData.packLong(orgId_);
        pkData.packByte((byte)2);
        pkData.packLong(groupId_);
        pkData.packByte((byte)6);
        rplInfo_.packData(pkData);
        pkData.packByte((byte)6);
        fromUser_.packData(pkData);
        // An array is tagged 4 and then 6 for its element type, so size counts two bytes for it in
        // its base.
        pkData.packByte((byte)4);
        pkData.packByte((byte)6);
        // A null list writes a zero byte where the int count would otherwise go.
        if (members_ == null) {
            pkData.packByte((byte)0);
        } else {
            pkData.packInt(members_.size());
            for (int i=0; i<members_.size(); ++i) {
                members_.get(i).packData(pkData);
            }
        }
        // The flag is written only under a ten-field header, matching the count written above.
        if (fieldCount > 9) {
            pkData.packByte((byte)1);
            pkData.packBool(isNewVersion_);
        }
    }
    /**
     * Reads the fields in packData's order. A tag that fails matchType throws PackException code
     * 5, and any fields read before that point have already been overwritten.
     */
    public void unpackData(com.belrebex.base.component.aace.packer.PackData pkData) throws PackException {
        byte fieldCount = pkData.unpackByte();
        // Fewer than nine fields cannot hold the required ones, so length error code 3 is raised
        // before any field is read.
        if (fieldCount < 9) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        type_ = pkData.unpackInt();
        if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        money_ = pkData.unpackLong();
        if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        content_ = pkData.unpackString();
        if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        count_ = pkData.unpackInt();
        if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = pkData.unpackLong();
        if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        groupId_ = pkData.unpackLong();
        if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Nested structs are reused and filled in place when present, and are created only if a
        // setter left them null.
        if (rplInfo_ == null) {
            rplInfo_ = new RedPacketLocation();
        }
        rplInfo_.unpackData(pkData);
        if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (fromUser_ == null) {
            fromUser_ = new RedPacketUserInfo();
        }
        fromUser_.unpackData(pkData);
        if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int membersLen = pkData.unpackInt();
        // Counts outside the range 0 to 10485760 are rejected before any list is allocated.
        if (membersLen > 10485760 || membersLen < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A list is allocated only for a positive count, and elements are read back to back
        // without tags, matching packData.
        if (membersLen > 0) members_ = new ArrayList<RedPacketUserInfo>(membersLen);
        RedPacketUserInfo members;
        for (int i=0; i<membersLen; ++i) {
            members = new RedPacketUserInfo();
            members.unpackData(pkData);
            members_.add(members);
        }
        // The flag is read only when the sender wrote ten or more fields; with nine, isNewVersion_
        // keeps its current value.
        if (fieldCount >= 10) {
            if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isNewVersion_ = pkData.unpackBool();
        }
        // peekField is called once for each field beyond the ten known here, so a count of 12
        // calls it twice.
        for (int i=10; i<fieldCount; ++i) {pkData.peekField();}
    }
    /**
     * Returns all ten names in wire order, including isNewVersion even though a nine-field packet
     * omits it.
     */
    public static ArrayList<String> names() {
        ArrayList<String> ss = new ArrayList<String>(10);
        ss.add("type");
        ss.add("money");
        ss.add("content");
        ss.add("count");
        ss.add("orgId");
        ss.add("groupId");
        ss.add("rplInfo");
        ss.add("fromUser");
        ss.add("members");
        ss.add("isNewVersion");
        return ss;
    }
}
