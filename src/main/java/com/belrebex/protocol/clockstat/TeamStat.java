/*
 * Holds a long id, two strings and five int counts, and converts them to and from the PackData
 * format. packData writes a field count of 8 and then each value after its type tag. unpackData
 * reads them back in the same order and checks every tag. size predicts the byte length that
 * packData produces. names() lists the fields in that same wire order, so all four must change
 * together when a field is added or moved.
 */
package com.belrebex.protocol.clockstat;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 考勤组按天统计
 */
public class TeamStat implements PackStruct {
    /**
     * Read and written as a long, but under tag 2, the same tag the int counts use.
     */
    protected long teamId_;
    protected String teamName_ = "";
    protected String day_ = "";
    protected int memberCount_;
    protected int clockCount_;
    protected int lateCount_;
    protected int earlyCount_;
    protected int absentCount_;

    /**
     * Builds a new list on each call, with names in wire order; its 8 entries match the field
     * count packData writes.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(8);
        fields.add("teamId");
        fields.add("teamName");
        fields.add("day");
        fields.add("memberCount");
        fields.add("clockCount");
        fields.add("lateCount");
        fields.add("earlyCount");
        fields.add("absentCount");
        return fields;
    }

    public long getTeamId() {
        return teamId_;
    }

    public void setTeamId(long teamId) {
        this.teamId_ = teamId;
    }

    public String getTeamName() {
        return teamName_;
    }

    public void setTeamName(String teamName) {
        this.teamName_ = teamName;
    }

    public String getDay() {
        return day_;
    }

    public void setDay(String day) {
        this.day_ = day;
    }

    public int getMemberCount() {
        return memberCount_;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount_ = memberCount;
    }

    public int getClockCount() {
        return clockCount_;
    }

    public void setClockCount(int clockCount) {
        this.clockCount_ = clockCount;
    }

    public int getLateCount() {
        return lateCount_;
    }

    public void setLateCount(int lateCount) {
        this.lateCount_ = lateCount;
    }

    public int getEarlyCount() {
        return earlyCount_;
    }

    public void setEarlyCount(int earlyCount) {
        this.earlyCount_ = earlyCount;
    }

    public int getAbsentCount() {
        return absentCount_;
    }

    public void setAbsentCount(int absentCount) {
        this.absentCount_ = absentCount;
    }

    public int size() {
        // 9 is the fixed overhead: 1 byte for the field count plus 1 tag byte for each of the 8
        // fields; PackData.getSize adds each value's own length.
        int len = 9;
        len += PackData.getSize(teamId_);
        len += PackData.getSize(teamName_);
        len += PackData.getSize(day_);
        len += PackData.getSize(memberCount_);
        len += PackData.getSize(clockCount_);
        len += PackData.getSize(lateCount_);
        len += PackData.getSize(earlyCount_);
        len += PackData.getSize(absentCount_);
        return len;
    }

    public void packData(PackData data) {
        // Field count first; the values below follow the order unpackData reads them in, so the
        // two methods must change together.
        data.packByte((byte) 8);
        // Tag 2 precedes teamId and each count, and tag 3 precedes the two strings.
        data.packByte((byte) 2);
        data.packLong(teamId_);
        data.packByte((byte) 3);
        data.packString(teamName_);
        data.packByte((byte) 3);
        data.packString(day_);
        data.packByte((byte) 2);
        data.packInt(memberCount_);
        data.packByte((byte) 2);
        data.packInt(clockCount_);
        data.packByte((byte) 2);
        data.packInt(lateCount_);
        data.packByte((byte) 2);
        data.packInt(earlyCount_);
        data.packByte((byte) 2);
        data.packInt(absentCount_);
    }

    public void unpackData(PackData data) throws PackException {
        int fields = data.unpackByte();
        // Fewer than 8 fields throws code 3 before anything is assigned; a type mismatch further
        // on throws code 5 after earlier fields were already overwritten.
        if (fields < 8) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // teamId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        teamId_ = data.unpackLong();
        // teamName:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        teamName_ = data.unpackString();
        // day:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        day_ = data.unpackString();
        // memberCount:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        memberCount_ = data.unpackInt();
        // clockCount:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        clockCount_ = data.unpackInt();
        // lateCount:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        lateCount_ = data.unpackInt();
        // earlyCount:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        earlyCount_ = data.unpackInt();
        // absentCount:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        absentCount_ = data.unpackInt();
        // Fields past the eight known ones go to peekField one by one and are not stored; a count
        // of 11 makes three calls.
        for (int i = 8; i < fields; i++) {
            data.peekField();
        }
    }
}
