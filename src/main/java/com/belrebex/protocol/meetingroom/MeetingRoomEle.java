/*
 * Carries the same room fields as MeetingRoom, in the same wire order, plus a twelfth field: a
 * list of booking-time records. packData writes a field-count byte, then a type tag and value for
 * each field. Each of the two lists is written as a list tag, an element tag, a count and the
 * elements. unpackData reads everything back in that order, checks every tag and bounds both list
 * counts, and replaces nested values only after they decode. size must track packData byte for
 * byte, including the one-byte form used for a null list.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 会议室及其预订时段
 */
public class MeetingRoomEle implements PackStruct {
    protected long roomId_;
    protected long orgId_;
    protected String name_ = "";
    protected String location_ = "";
    protected int holdCounts_;
    protected String equipments_ = "";
    protected String remark_ = "";
    protected boolean isDisabled_;
    protected boolean ifNeedApprove_;
    /**
     * Must stay non-null, because size and packData call into it without a check.
     */
    protected DisableInfo disableInfo_ = new DisableInfo();
    /**
     * The two lists may be null; size and packData write each as an empty list. After unpackData
     * both lists are newly built and never null.
     */
    protected ArrayList<MeetingRoomDeviceInfo> roomDeviceInfos_ = new ArrayList<MeetingRoomDeviceInfo>();
    /**
     * Booking times follow the device list on the wire. They are always read last, before any
     * trailing unknown fields.
     */
    protected ArrayList<BookingTime> bookingTimes_ = new ArrayList<BookingTime>();

    public static ArrayList<String> names() {
        // Builds a new list on each call, in wire order; the last entry is the booking-time list.
        // Keep it in step with packData, unpackData and size.
        ArrayList<String> fields = new ArrayList<String>(12);
        fields.add("roomId");
        fields.add("orgId");
        fields.add("name");
        fields.add("location");
        fields.add("holdCounts");
        fields.add("equipments");
        fields.add("remark");
        fields.add("isDisabled");
        fields.add("ifNeedApprove");
        fields.add("disableInfo");
        fields.add("roomDeviceInfos");
        fields.add("bookingTimes");
        return fields;
    }

    public long getRoomId() {
        return roomId_;
    }

    public void setRoomId(long roomId) {
        this.roomId_ = roomId;
    }

    public long getOrgId() {
        return orgId_;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public String getName() {
        return name_;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public String getLocation() {
        return location_;
    }

    public void setLocation(String location) {
        this.location_ = location;
    }

    public int getHoldCounts() {
        return holdCounts_;
    }

    public void setHoldCounts(int holdCounts) {
        this.holdCounts_ = holdCounts;
    }

    public String getEquipments() {
        return equipments_;
    }

    public void setEquipments(String equipments) {
        this.equipments_ = equipments;
    }

    public String getRemark() {
        return remark_;
    }

    public void setRemark(String remark) {
        this.remark_ = remark;
    }

    public boolean getIsDisabled() {
        return isDisabled_;
    }

    public void setIsDisabled(boolean isDisabled) {
        this.isDisabled_ = isDisabled;
    }

    public boolean getIfNeedApprove() {
        return ifNeedApprove_;
    }

    public void setIfNeedApprove(boolean ifNeedApprove) {
        this.ifNeedApprove_ = ifNeedApprove;
    }

    public DisableInfo getDisableInfo() {
        return disableInfo_;
    }

    public void setDisableInfo(DisableInfo disableInfo) {
        this.disableInfo_ = disableInfo;
    }

    public ArrayList<MeetingRoomDeviceInfo> getRoomDeviceInfos() {
        return roomDeviceInfos_;
    }

    public void setRoomDeviceInfos(ArrayList<MeetingRoomDeviceInfo> roomDeviceInfos) {
        this.roomDeviceInfos_ = roomDeviceInfos;
    }

    public ArrayList<BookingTime> getBookingTimes() {
        return bookingTimes_;
    }

    public void setBookingTimes(ArrayList<BookingTime> bookingTimes) {
        this.bookingTimes_ = bookingTimes;
    }

    public int size() {
        // The base of 15 is one count byte, one tag byte for each of the 12 fields, and one
        // element-type byte after each of the two list tags (1 + 12 + 2).
        int len = 15;
        len += PackData.getSize(roomId_);
        len += PackData.getSize(orgId_);
        len += PackData.getSize(name_);
        len += PackData.getSize(location_);
        len += PackData.getSize(holdCounts_);
        len += PackData.getSize(equipments_);
        len += PackData.getSize(remark_);
        len += PackData.getSize(isDisabled_);
        len += PackData.getSize(ifNeedApprove_);
        len += disableInfo_.size();
        // A null list costs one byte, matching the single byte 0 that packData writes for it.
        // Otherwise the cost is the count's size plus each element's own size.
        if (roomDeviceInfos_ == null) {
            len += 1;
        } else {
            len += PackData.getSize(roomDeviceInfos_.size());
            for (int i1 = 0; i1 < roomDeviceInfos_.size(); i1++) {
                len += roomDeviceInfos_.get(i1).size();
            }
        }
        // Same rule as the device list. For example, a non-null empty list costs only the size of
        // a count of 0.
        if (bookingTimes_ == null) {
            len += 1;
        } else {
            len += PackData.getSize(bookingTimes_.size());
            for (int i2 = 0; i2 < bookingTimes_.size(); i2++) {
                len += bookingTimes_.get(i2).size();
            }
        }
        return len;
    }

    public void packData(PackData data) {
        // Field count first, then a tag before every value: 2 for long and int, 3 for string, 1
        // for bool, 6 for a nested struct and 4 for a list.
        data.packByte((byte) 12);
        data.packByte((byte) 2);
        data.packLong(roomId_);
        data.packByte((byte) 2);
        data.packLong(orgId_);
        data.packByte((byte) 3);
        data.packString(name_);
        data.packByte((byte) 3);
        data.packString(location_);
        data.packByte((byte) 2);
        data.packInt(holdCounts_);
        data.packByte((byte) 3);
        data.packString(equipments_);
        data.packByte((byte) 3);
        data.packString(remark_);
        data.packByte((byte) 1);
        data.packBool(isDisabled_);
        data.packByte((byte) 1);
        data.packBool(ifNeedApprove_);
        data.packByte((byte) 6);
        disableInfo_.packData(data);
        // Device list: tag 4, element tag 6, then the count and each element in list order. A null
        // list becomes the single byte 0.
        data.packByte((byte) 4);
        data.packByte((byte) 6);
        if (roomDeviceInfos_ == null) {
            data.packByte((byte) 0);
        } else {
            data.packInt(roomDeviceInfos_.size());
            for (int i3 = 0; i3 < roomDeviceInfos_.size(); i3++) {
                roomDeviceInfos_.get(i3).packData(data);
            }
        }
        // Booking-time list, written the same way as the device list and always after it.
        // unpackData reads the two lists in this same order.
        data.packByte((byte) 4);
        data.packByte((byte) 6);
        if (bookingTimes_ == null) {
            data.packByte((byte) 0);
        } else {
            data.packInt(bookingTimes_.size());
            for (int i4 = 0; i4 < bookingTimes_.size(); i4++) {
                bookingTimes_.get(i4).packData(data);
            }
        }
    }

    public void unpackData(PackData data) throws PackException {
        int fields = data.unpackByte();
        // Fewer than 12 declared fields fails with code 3 before anything is read. This means a
        // record with MeetingRoom's 11 fields is rejected here.
        if (fields < 12) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // roomId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        roomId_ = data.unpackLong();
        // orgId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = data.unpackLong();
        // name:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = data.unpackString();
        // location:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        location_ = data.unpackString();
        // holdCounts:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        holdCounts_ = data.unpackInt();
        // equipments:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        equipments_ = data.unpackString();
        // remark:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        remark_ = data.unpackString();
        // isDisabled:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isDisabled_ = data.unpackBool();
        // ifNeedApprove:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        ifNeedApprove_ = data.unpackBool();
        // disableInfo:DisableInfo
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Decoded into a fresh object and assigned only after its own unpackData returns, so a
        // failure inside it leaves disableInfo_ unchanged.
        DisableInfo item5 = new DisableInfo();
        item5.unpackData(data);
        disableInfo_ = item5;
        // roomDeviceInfos:ArrayList<MeetingRoomDeviceInfo>
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int count6 = data.unpackInt();
        // A count above 10,485,760 or below zero fails with code 3 before any element is built.
        if (count6 > 1024 * 1024 * 10 || count6 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Built in wire order and assigned only after every element decodes. A count of 0 yields
        // an empty list, not null.
        ArrayList<MeetingRoomDeviceInfo> list7 = new ArrayList<MeetingRoomDeviceInfo>();
        for (int i8 = 0; i8 < count6; i8++) {
            MeetingRoomDeviceInfo item9 = new MeetingRoomDeviceInfo();
            item9.unpackData(data);
            list7.add(item9);
        }
        roomDeviceInfos_ = list7;
        // bookingTimes:ArrayList<BookingTime>
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int count10 = data.unpackInt();
        // Same bound as the device list. A negative or oversized booking count stops decoding,
        // after roomDeviceInfos_ has already been replaced.
        if (count10 > 1024 * 1024 * 10 || count10 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Booking times are decoded in wire order into a new list that replaces bookingTimes_ only
        // after all of them succeed.
        ArrayList<BookingTime> list11 = new ArrayList<BookingTime>();
        for (int i12 = 0; i12 < count10; i12++) {
            BookingTime item13 = new BookingTime();
            item13.unpackData(data);
            list11.add(item13);
        }
        bookingTimes_ = list11;
        // Calls peekField once for each field beyond the 12 known here. For example, a header of
        // 14 gives two calls.
        for (int i = 12; i < fields; i++) {
            data.peekField();
        }
    }
}
