/*
 * Describes a meeting for display against a room and packs it to or from the PackData format. It
 * holds the invite id, the creator's uid and name, the title, the type, the room id and the begin
 * and end times. The first five fields are always written; only meetingRoomId_, beginTime_ and
 * endTime_ can be dropped from the end while zero, so the count byte is 5 to 8. size() must track
 * packData() exactly, and unpackData() rejects any count below five.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingForRoomDisplayInfo implements PackStruct {

    protected long meetingInviteId_ = 0L;

    /**
     * Unlike the optional longs, the string fields start as null and are always written, whatever
     * they hold.
     */
    protected String creatorUid_;

    protected String creatorName_;

    protected String title_;

    protected String meetingType_;

    /**
     * This field and the two times after it are optional when packed, trimmed from endTime_
     * backward while zero.
     */
    protected long meetingRoomId_ = 0L;

    protected long beginTime_ = 0L;

    protected long endTime_ = 0L;

    public MeetingForRoomDisplayInfo() {
    }

    public static ArrayList<String> names() {
        ArrayList<String> fieldList = new ArrayList<String>(8);
        fieldList.add("meetingInviteId");
        fieldList.add("creatorUid");
        fieldList.add("creatorName");
        fieldList.add("title");
        fieldList.add("meetingType");
        fieldList.add("meetingRoomId");
        fieldList.add("beginTime");
        fieldList.add("endTime");
        return fieldList;
    }

    public long getMeetingInviteId() {
        return meetingInviteId_;
    }

    public void setMeetingInviteId(long value) {
        meetingInviteId_ = value;
    }

    public String getCreatorUid() {
        return creatorUid_;
    }

    public void setCreatorUid(String value) {
        creatorUid_ = value;
    }

    public String getCreatorName() {
        return creatorName_;
    }

    public void setCreatorName(String value) {
        creatorName_ = value;
    }

    public String getTitle() {
        return title_;
    }

    public void setTitle(String value) {
        title_ = value;
    }

    public String getMeetingType() {
        return meetingType_;
    }

    public void setMeetingType(String value) {
        meetingType_ = value;
    }

    public long getMeetingRoomId() {
        return meetingRoomId_;
    }

    public void setMeetingRoomId(long value) {
        meetingRoomId_ = value;
    }

    public long getBeginTime() {
        return beginTime_;
    }

    public void setBeginTime(long value) {
        beginTime_ = value;
    }

    public long getEndTime() {
        return endTime_;
    }

    public void setEndTime(long value) {
        endTime_ = value;
    }

    /**
     * Adds a fixed part for the five mandatory fields to an optional tail cut off at the same
     * point as in packData().
     */
    public int size() {
        // Trimming walks backward over the last three fields only. endTime_ zero with beginTime_
        // nonzero gives 7, and all three zero gives 5. A zero meetingRoomId_ is still written when
        // a later time is set.
        byte fieldCount = 8;
        if (endTime_ == 0L) {
            fieldCount--;
            if (beginTime_ == 0L) {
                fieldCount--;
                if (meetingRoomId_ == 0L) {
                    fieldCount--;
                }
            }
        }
        // 6 is the count byte plus the tag bytes of the five mandatory fields; their value sizes
        // are added next.
        int len = 6;
        len += PackData.getSize(meetingInviteId_);
        len += PackData.getSize(creatorUid_);
        len += PackData.getSize(creatorName_);
        len += PackData.getSize(title_);
        len += PackData.getSize(meetingType_);
        if (fieldCount == 5) {
            return len;
        }
        // Each optional field adds its tag byte and value size, and the early returns stop where
        // the count ends.
        len += 1 + PackData.getSize(meetingRoomId_);
        if (fieldCount == 6) {
            return len;
        }
        len += 1 + PackData.getSize(beginTime_);
        if (fieldCount == 7) {
            return len;
        }
        len += 1 + PackData.getSize(endTime_);
        return len;
    }

    /**
     * Writes the count, then the five mandatory fields with their tags (2 before the long, 3
     * before each string), then the optional longs tagged 2 up to the count.
     */
    public void packData(PackData pack) {
        byte fieldCount = 8;
        if (endTime_ == 0L) {
            fieldCount--;
            if (beginTime_ == 0L) {
                fieldCount--;
                if (meetingRoomId_ == 0L) {
                    fieldCount--;
                }
            }
        }
        // The count is never below 5 here, so the mandatory fields follow with no early exit.
        pack.packByte((byte) fieldCount);
        pack.packByte((byte) 2);
        pack.packLong(meetingInviteId_);
        pack.packByte((byte) 3);
        pack.packString(creatorUid_);
        pack.packByte((byte) 3);
        pack.packString(creatorName_);
        pack.packByte((byte) 3);
        pack.packString(title_);
        pack.packByte((byte) 3);
        pack.packString(meetingType_);
        if (fieldCount == 5) {
            return;
        }
        pack.packByte((byte) 2);
        pack.packLong(meetingRoomId_);
        if (fieldCount == 6) {
            return;
        }
        pack.packByte((byte) 2);
        pack.packLong(beginTime_);
        if (fieldCount == 7) {
            return;
        }
        pack.packByte((byte) 2);
        pack.packLong(endTime_);
    }

    /**
     * Reads and type-checks the five mandatory fields, then the optional ones as far as the count
     * allows. Optional fields left out keep their current values.
     */
    public void unpackData(PackData pack) throws PackException {
        byte fieldCount = pack.unpackByte();
        // Fewer than five fields cannot hold the mandatory part, so the stream is rejected with
        // code 3 before anything else is read.
        if (fieldCount < 5) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        meetingInviteId_ = pack.unpackLong();
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        creatorUid_ = pack.unpackString();
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        creatorName_ = pack.unpackString();
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        title_ = pack.unpackString();
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        meetingType_ = pack.unpackString();
        if (fieldCount < 6) {
            return;
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        meetingRoomId_ = pack.unpackLong();
        if (fieldCount < 7) {
            return;
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        beginTime_ = pack.unpackLong();
        if (fieldCount < 8) {
            return;
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        endTime_ = pack.unpackLong();
        // Each field past the eighth gets one peekField call and is not stored.
        for (int i = 8; i < fieldCount; i++) {
            pack.peekField();
        }
    }
}
