/*
 * Holds two long values and one int, and converts them through PackData as a record of three
 * tagged fields. packData writes the field count and then tag 2 before each value; unpackData
 * reads them back in that order and checks every tag. size must match what packData writes.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 选择会议室的附加条件
 */
public class MeetingRoomExtraFilter implements PackStruct {
    protected long meetingInviteId_;
    protected long roomWorkId_;
    protected int roomWorkType_;

    public static ArrayList<String> names() {
        // Builds a new list on each call, in the order packData writes the fields.
        ArrayList<String> fields = new ArrayList<String>(3);
        fields.add("meetingInviteId");
        fields.add("roomWorkId");
        fields.add("roomWorkType");
        return fields;
    }

    public long getMeetingInviteId() {
        return meetingInviteId_;
    }

    public void setMeetingInviteId(long meetingInviteId) {
        this.meetingInviteId_ = meetingInviteId;
    }

    public long getRoomWorkId() {
        return roomWorkId_;
    }

    public void setRoomWorkId(long roomWorkId) {
        this.roomWorkId_ = roomWorkId;
    }

    public int getRoomWorkType() {
        return roomWorkType_;
    }

    public void setRoomWorkType(int roomWorkType) {
        this.roomWorkType_ = roomWorkType;
    }

    public int size() {
        // The base of 4 is the count byte plus one tag byte for each of the three fields. The
        // value sizes come from PackData.getSize for each type.
        int len = 4;
        len += PackData.getSize(meetingInviteId_);
        len += PackData.getSize(roomWorkId_);
        len += PackData.getSize(roomWorkType_);
        return len;
    }

    public void packData(PackData data) {
        // All three fields use tag 2, both the longs and the int, so the tag does not tell them
        // apart. Only their order does, and packData and unpackData must keep the same order.
        data.packByte((byte) 3);
        data.packByte((byte) 2);
        data.packLong(meetingInviteId_);
        data.packByte((byte) 2);
        data.packLong(roomWorkId_);
        data.packByte((byte) 2);
        data.packInt(roomWorkType_);
    }

    public void unpackData(PackData data) throws PackException {
        int fields = data.unpackByte();
        // A header under three fails with code 3 before any field is read or assigned.
        if (fields < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // meetingInviteId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        meetingInviteId_ = data.unpackLong();
        // roomWorkId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        roomWorkId_ = data.unpackLong();
        // roomWorkType:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        roomWorkType_ = data.unpackInt();
        // Calls peekField once for each field beyond the three known here. For example, a header
        // of 5 gives two calls.
        for (int i = 3; i < fields; i++) {
            data.peekField();
        }
    }
}
