/*
 * Holds the full state of one red packet and converts it to and from the PackData tagged binary
 * format. That state covers totals, amounts and counts already opened, sender, status, location,
 * the per-packet entries, and a claimed flag with its time. packData always writes a count byte of
 * 15 and then each field as a type tag byte followed by its value. unpackData checks the same tags
 * in the same order, and size predicts how many bytes packData will write. names gives the field
 * names in that wire order.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * There is no version switch: the field count is fixed at 15, and the bool isDup_ is always
 * present.
 */
public class RedPacketDetail implements PackStruct {
     /**
     * 红包类型
     */
    protected int type_;
     /**
     * 红包总额
     */
    protected long totalMoney_;
     /**
     * 已经领取的红包金额
     */
    protected long openMoney_;
     /**
     * 红包总个数
     */
    protected long totalNum_;
     /**
     * 已经领取的个数
     */
    protected long openNum_;
     /**
     * 红包说明
     */
    protected String content_;
     /**
     * 发红包人
     */
    protected RedPacketUserInfo fromUser_;
     /**
     * 发送时间
     */
    protected long sendTime_;
     /**
     * 红包状态
     */
    protected int status_;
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
     * 每一个红包对应的结构
     */
    protected ArrayList<SubRedPacketDetail> subRedPackets_;
     /**
     * 是否领取了红包
     */
    protected boolean isDup_;
     /**
     * 领取红包的时间
     */
    protected long dupTime_;
    /**
     * Only fromUser_ and rplInfo_ are created here, because size and packData call methods on them
     * without a null check. subRedPackets_ stays null and packs as a zero-length array.
     */
    public RedPacketDetail()
    {
        fromUser_ = new RedPacketUserInfo();
        rplInfo_ = new RedPacketLocation();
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
    public long getTotalMoney() {
        return totalMoney_;
    }
    /**
    * 设置红包总额 字段
    */
    public void setTotalMoney(long totalMoney_) {
        this.totalMoney_ = totalMoney_;
    }
    /**
    * 获得已经领取的红包金额 字段
    */
    public long getOpenMoney() {
        return openMoney_;
    }
    /**
    * 设置已经领取的红包金额 字段
    */
    public void setOpenMoney(long openMoney_) {
        this.openMoney_ = openMoney_;
    }
    /**
    * 获得红包总个数 字段
    */
    public long getTotalNum() {
        return totalNum_;
    }
    /**
    * 设置红包总个数 字段
    */
    public void setTotalNum(long totalNum_) {
        this.totalNum_ = totalNum_;
    }
    /**
    * 获得已经领取的个数 字段
    */
    public long getOpenNum() {
        return openNum_;
    }
    /**
    * 设置已经领取的个数 字段
    */
    public void setOpenNum(long openNum_) {
        this.openNum_ = openNum_;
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
    * 获得发红包人 字段
    */
    public RedPacketUserInfo getFromUser() {
        return fromUser_;
    }
    /**
    * 设置发红包人 字段
    */
    public void setFromUser(RedPacketUserInfo fromUser_) {
        // A null value makes a later size or packData throw a NullPointerException; only
        // unpackData recreates it.
        this.fromUser_ = fromUser_;
    }
    /**
    * 获得发送时间 字段
    */
    public long getSendTime() {
        return sendTime_;
    }
    /**
    * 设置发送时间 字段
    */
    public void setSendTime(long sendTime_) {
        this.sendTime_ = sendTime_;
    }
    /**
    * 获得红包状态 字段
    */
    public int getStatus() {
        return status_;
    }
    /**
    * 设置红包状态 字段
    */
    public void setStatus(int status_) {
        this.status_ = status_;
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
        // The same non-null rule as fromUser_ applies before packing.
        this.rplInfo_ = rplInfo_;
    }
    /**
    * 获得每一个红包对应的结构 字段
    */
    public ArrayList<SubRedPacketDetail> getSubRedPackets() {
        return subRedPackets_;
    }
    /**
    * 设置每一个红包对应的结构 字段
    */
    public void setSubRedPackets(ArrayList<SubRedPacketDetail> subRedPackets_) {
        // The caller's list is stored directly, so later changes to it alter the next size and
        // packData results.
        this.subRedPackets_ = subRedPackets_;
    }
    /**
    * 获得是否领取了红包 字段
    */
    public boolean getIsDup() {
        return isDup_;
    }
    /**
    * 设置是否领取了红包 字段
    */
    public void setIsDup(boolean isDup_) {
        // Packed as tag 1 and a bool directly after the sub-packet array, before dupTime_.
        this.isDup_ = isDup_;
    }
    /**
    * 获得领取红包的时间 字段
    */
    public long getDupTime() {
        return dupTime_;
    }
    /**
    * 设置领取红包的时间 字段
    */
    public void setDupTime(long dupTime_) {
        this.dupTime_ = dupTime_;
    }
    /**
     * Each term mirrors one write in packData, in the same order. Adding or reordering a field
     * therefore means changing this method, packData and unpackData together.
     */
    public int size() {
        // field count byte, one type tag per field, the array element tag and the bool value
        int len = 18;
        len += PackData.getSize(type_);
        len += PackData.getSize(totalMoney_);
        len += PackData.getSize(openMoney_);
        len += PackData.getSize(totalNum_);
        len += PackData.getSize(openNum_);
        len += PackData.getSize(content_);
        len += fromUser_.size();
        len += PackData.getSize(sendTime_);
        len += PackData.getSize(status_);
        len += PackData.getSize(orgId_);
        len += PackData.getSize(groupId_);
        len += rplInfo_.size();
        // A null list is written as one zero byte instead of an int count, so it adds one byte.
        if (subRedPackets_ == null) {
            len += 1;
        } else {
            // Otherwise an int count is followed by each element's own size, and the elements
            // carry no tags of their own.
            len += PackData.getSize(subRedPackets_.size());
            for (int i=0; i<subRedPackets_.size(); ++i) {
                len += subRedPackets_.get(i).size();
            }
        }
        // dupTime_ follows isDup_ on the wire, and the bool itself is already counted in the base.
        len += PackData.getSize(dupTime_);
        return len;
    }
    /**
     * Writes the fields in declaration order, with a type tag before each value: 2 for ints and
     * longs, 3 for the string, 6 for nested structs, 4 for the array and 1 for the bool.
     */
    public void packData(com.belrebex.base.component.aace.packer.PackData pkData){
        // Fixed at 15, which is exactly the minimum that unpackData accepts.
        byte fieldCount = 15;
        pkData.packByte(fieldCount);
        pkData.packByte((byte)2);
        pkData.packInt(type_);
        pkData.packByte((byte)2);
        pkData.packLong(totalMoney_);
        pkData.packByte((byte)2);
        pkData.packLong(openMoney_);
        pkData.packByte((byte)2);
        pkData.packLong(totalNum_);
        pkData.packByte((byte)2);
        pkData.packLong(openNum_);
        pkData.packByte((byte)3);
        pkData.packString(content_);
        pkData.packByte((byte)6);
        fromUser_.packData(pkData);
        pkData.packByte((byte)2);
        pkData.packLong(sendTime_);
        pkData.packByte((byte)2);
        pkData.packInt(status_);
        pkData.packByte((byte)2);
        pkData.packLong(orgId_);
        pkData.packByte((byte)2);
        pkData.packLong(groupId_);
        pkData.packByte((byte)6);
        rplInfo_.packData(pkData);
        // Array header: tag 4, then element tag 6, then either the int count or, for a null list,
        // a single zero byte.
        pkData.packByte((byte)4);
        pkData.packByte((byte)6);
        if (subRedPackets_ == null) {
            pkData.packByte((byte)0);
        } else {
            pkData.packInt(subRedPackets_.size());
            for (int i=0; i<subRedPackets_.size(); ++i) {
                subRedPackets_.get(i).packData(pkData);
            }
        }
        pkData.packByte((byte)1);
        pkData.packBool(isDup_);
        // dupTime_ is the last field, so it is the final value unpackData reads before handling
        // any extra fields.
        pkData.packByte((byte)2);
        pkData.packLong(dupTime_);
    }
    /**
     * Overwrites this instance's fields in wire order. A PackException part way through leaves the
     * earlier fields already replaced.
     */
    public void unpackData(com.belrebex.base.component.aace.packer.PackData pkData) throws PackException {
        byte fieldCount = pkData.unpackByte();
        // Fewer than 15 fields means required values are missing, which is reported as length
        // error code 3. Every tag mismatch below is reported as code 5.
        if (fieldCount < 15) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        type_ = pkData.unpackInt();
        if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        totalMoney_ = pkData.unpackLong();
        if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        openMoney_ = pkData.unpackLong();
        if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        totalNum_ = pkData.unpackLong();
        if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        openNum_ = pkData.unpackLong();
        if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        content_ = pkData.unpackString();
        if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Nested structs are reused and filled in place when present, and are created only if a
        // setter left them null.
        if (fromUser_ == null) {
            fromUser_ = new RedPacketUserInfo();
        }
        fromUser_.unpackData(pkData);
        if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        sendTime_ = pkData.unpackLong();
        if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        status_ = pkData.unpackInt();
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
        if (rplInfo_ == null) {
            rplInfo_ = new RedPacketLocation();
        }
        rplInfo_.unpackData(pkData);
        if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The count follows the array tag directly; the element type byte that packData writes
        // after tag 4 is expected to be consumed by unpackFieldType.
        int subRedPacketsLen = pkData.unpackInt();
        // Counts outside the range 0 to 10485760 are rejected before any list is allocated.
        if (subRedPacketsLen > 10485760 || subRedPacketsLen < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A list is made only for a positive count. Elements are unpacked back to back with no
        // per-element tag, matching packData.
        if (subRedPacketsLen > 0) subRedPackets_ = new ArrayList<SubRedPacketDetail>(subRedPacketsLen);
        SubRedPacketDetail subRedPackets;
        for (int i=0; i<subRedPacketsLen; ++i) {
            subRedPackets = new SubRedPacketDetail();
            subRedPackets.unpackData(pkData);
            subRedPackets_.add(subRedPackets);
        }
        // isDup_ and dupTime_ are required here, unlike the optional version flag in
        // RedPacketCreation.
        if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isDup_ = pkData.unpackBool();
        if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        dupTime_ = pkData.unpackLong();
        // peekField is called once for each field past the fifteen known here, so a count of 17
        // calls it twice.
        for (int i=15; i<fieldCount; ++i) {pkData.peekField();}
    }
    /**
     * Returns the fifteen field names in the same order that packData writes them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> ss = new ArrayList<String>(15);
        ss.add("type");
        ss.add("totalMoney");
        ss.add("openMoney");
        ss.add("totalNum");
        ss.add("openNum");
        ss.add("content");
        ss.add("fromUser");
        ss.add("sendTime");
        ss.add("status");
        ss.add("orgId");
        ss.add("groupId");
        ss.add("rplInfo");
        ss.add("subRedPackets");
        ss.add("isDup");
        ss.add("dupTime");
        return ss;
    }
}
