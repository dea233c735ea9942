/*
 * Converts a team schedule entry (schedule and team ids, text, begin and end times, and a member
 * list) to and from PackData, and predicts its packed length. Layout: a field-count byte of 6,
 * then for each field a type tag and its value in names() order. The member list is tagged 4,
 * followed by element tag 6, a count, and each member's own packed form. size() must equal the
 * bytes packData() writes, and unpackData() expects the same order.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;

import java.util.ArrayList;

public class TeamScheduleBasicInfo implements PackStruct {

    protected long scheduleId_;
    protected long teamId_;
    protected String content_;
    protected long beginTime_;
    protected long endTime_;
    /**
     * May be null. It is then written as a single 0 byte, and size() counts it as 1.
     */
    protected ArrayList<TeamScheduleUser> teamMembers_;

    /**
     * The order here matches the order in which packData() writes the fields and unpackData()
     * reads them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> v = new ArrayList<String>(6);
        v.add("scheduleId");
        v.add("teamId");
        v.add("content");
        v.add("beginTime");
        v.add("endTime");
        v.add("teamMembers");
        return v;
    }

    /**
     * get the value of scheduleId
     *
     * @return
     */
    public long getScheduleId() {
        return scheduleId_;
    }

    /**
     * set the value of scheduleId
     *
     * @param scheduleId_
     */
    public void setScheduleId(long scheduleId_) {
        this.scheduleId_ = scheduleId_;
    }

    /**
     * get the value of teamId
     *
     * @return
     */
    public long getTeamId() {
        return teamId_;
    }

    /**
     * set the value of teamId
     *
     * @param teamId_
     */
    public void setTeamId(long teamId_) {
        this.teamId_ = teamId_;
    }

    /**
     * get the value of content
     *
     * @return
     */
    public String getContent() {
        return content_;
    }

    /**
     * set the value of content
     *
     * @param content_
     */
    public void setContent(String content_) {
        this.content_ = content_;
    }

    /**
     * get the value of beginTime
     *
     * @return
     */
    public long getBeginTime() {
        return beginTime_;
    }

    /**
     * set the value of beginTime
     *
     * @param beginTime_
     */
    public void setBeginTime(long beginTime_) {
        this.beginTime_ = beginTime_;
    }

    /**
     * get the value of endTime
     *
     * @return
     */
    public long getEndTime() {
        return endTime_;
    }

    /**
     * set the value of endTime
     *
     * @param endTime_
     */
    public void setEndTime(long endTime_) {
        this.endTime_ = endTime_;
    }

    /**
     * get the value of teamMembers
     *
     * @return
     */
    public ArrayList<TeamScheduleUser> getTeamMembers() {
        return teamMembers_;
    }

    /**
     * set the value of teamMembers
     *
     * @param teamMembers_
     */
    public void setTeamMembers(ArrayList<TeamScheduleUser> teamMembers_) {
        this.teamMembers_ = teamMembers_;
    }

    /**
     * get the pack size of the struct
     *
     */
    public int size() {
        // The base of 8 is 1 header byte, 6 field tag bytes and the list's element-tag byte. For
        // example, with teamMembers_ null, the size is 8 + 1 plus the encoded sizes of the two
        // ids, the content and the two times.
        int size = 8;
        size += PackData.getSize(scheduleId_);
        size += PackData.getSize(teamId_);
        size += PackData.getSize(content_);
        size += PackData.getSize(beginTime_);
        size += PackData.getSize(endTime_);
        if (teamMembers_ == null) {
            size += 1;
        } else {
            size += PackData.getSize(teamMembers_.size());
            for (int i = 0; i < teamMembers_.size(); i++) {
                size += teamMembers_.get(i).size();
            }
        }
        return size;
    }

    /**
     * pack the data to the PackData
     */
    public void packData(PackData packData) {
        // The reader rejects a count below 6 and uses any excess to pass over extra trailing
        // fields.
        packData.packByte((byte) 6);
        packData.packByte((byte) 2);
        packData.packLong(scheduleId_);
        packData.packByte((byte) 2);
        packData.packLong(teamId_);
        packData.packByte((byte) 3);
        packData.packString(content_);
        packData.packByte((byte) 2);
        packData.packLong(beginTime_);
        packData.packByte((byte) 2);
        packData.packLong(endTime_);
        packData.packByte((byte) 4);
        packData.packByte((byte) 6);
        // null writes the 0 byte that size() counts as 1; otherwise it writes the count and then
        // each member in list order.
        if (teamMembers_ == null) {
            packData.packByte((byte) 0);
        } else {
            packData.packInt(teamMembers_.size());
            for (int i = 0; i < teamMembers_.size(); i++) {
                teamMembers_.get(i).packData(packData);
            }
        }
    }

    /**
     * unpack the data from the PackData
     *
     */
    public void unpackData(PackData packData) throws PackException {
        // Fewer than 6 fields means a required field is absent, so reading fails with code 3.
        byte headerSize = packData.unpackByte();
        if (headerSize < 6) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Tag 2 is checked before each long and tag 3 before the string; a mismatch fails with
        // code 5.
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        scheduleId_ = packData.unpackLong();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        teamId_ = packData.unpackLong();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        content_ = packData.unpackString();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        beginTime_ = packData.unpackLong();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        endTime_ = packData.unpackLong();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int __teamMembers_size = packData.unpackInt();
        // Counts below 0 or above 10485760 fail with code 3 before any list is allocated.
        if (__teamMembers_size > 10485760 || __teamMembers_size < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A count of 0 creates no list, so teamMembers_ keeps its prior value, which is null on a
        // fresh object.
        if (__teamMembers_size > 0) {
            teamMembers_ = new ArrayList<TeamScheduleUser>(__teamMembers_size);
        }
        for (int i = 0; i < __teamMembers_size; i++) {
            TeamScheduleUser __teamMembers_element = new TeamScheduleUser();
            __teamMembers_element.unpackData(packData);
            teamMembers_.add(__teamMembers_element);
        }
        // One peekField call is made for each field past the sixth. For example, a header of 8
        // makes two calls.
        for (int i = 6; i < headerSize; i++) {
            packData.peekField();
        }
    }
}
