/*
 * Converts a team remark (ids, text, display time, creator, leader list and an all-in flag) to and
 * from PackData, and predicts its packed length. The header count is 6 when isAllIn_ is false and
 * 7 when it is true, so the flag is on the wire only when it is set. size(), packData() and
 * unpackData() each make that choice from the same test and must stay in step. Reading accepts
 * both the 6-field and the 7-field form, and handles any further trailing fields one peekField
 * call at a time.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;

import java.util.ArrayList;

public class TeamRemarkDetail implements PackStruct {

    protected long remarkId_;
    protected long teamId_;
    protected String content_;
    protected long showTime_;
    /**
     * size() and packData() call creator_ directly, so it must not be set to null before packing;
     * unpackData() recreates it if it is null.
     */
    protected TeamScheduleUser creator_ = new TeamScheduleUser();
    /**
     * May be null; it is then packed as a single 0 byte and sized as 1.
     */
    protected ArrayList<TeamScheduleUser> leaders_;
    /**
     * Stays false after reading a 6-field message into a fresh object, because the reader then
     * skips the flag entirely.
     */
    protected boolean isAllIn_ = false;

    public static ArrayList<String> names() {
        ArrayList<String> v = new ArrayList<String>(7);
        v.add("remarkId");
        v.add("teamId");
        v.add("content");
        v.add("showTime");
        v.add("creator");
        v.add("leaders");
        v.add("isAllIn");
        return v;
    }

    /**
     * get the value of remarkId
     *
     * @return
     */
    public long getRemarkId() {
        return remarkId_;
    }

    /**
     * set the value of remarkId
     *
     * @param remarkId_
     */
    public void setRemarkId(long remarkId_) {
        this.remarkId_ = remarkId_;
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
     * get the value of showTime
     *
     * @return
     */
    public long getShowTime() {
        return showTime_;
    }

    /**
     * set the value of showTime
     *
     * @param showTime_
     */
    public void setShowTime(long showTime_) {
        this.showTime_ = showTime_;
    }

    /**
     * get the value of creator
     *
     * @return
     */
    public TeamScheduleUser getCreator() {
        return creator_;
    }

    /**
     * set the value of creator
     *
     * @param creator_
     */
    public void setCreator(TeamScheduleUser creator_) {
        this.creator_ = creator_;
    }

    /**
     * get the value of leaders
     *
     * @return
     */
    public ArrayList<TeamScheduleUser> getLeaders() {
        return leaders_;
    }

    /**
     * set the value of leaders
     *
     * @param leaders_
     */
    public void setLeaders(ArrayList<TeamScheduleUser> leaders_) {
        this.leaders_ = leaders_;
    }

    /**
     * get the value of isAllIn
     *
     * @return
     */
    public boolean getIsAllIn() {
        return isAllIn_;
    }

    /**
     * set the value of isAllIn
     *
     * @param isAllIn_
     */
    public void setIsAllIn(boolean isAllIn_) {
        this.isAllIn_ = isAllIn_;
    }

    /**
     * get the pack size of the struct
     *
     */
    public int size() {
        // The base of 8 is 1 header byte, 6 field tag bytes and the element-tag byte of leaders_.
        // When isAllIn_ is true the count becomes 7 and 2 more bytes are added for the flag's tag
        // and value. For example, with leaders_ null and isAllIn_ true, the size is 8 + 1 + 2 plus
        // the ids, content, showTime_ and creator sizes.
        byte __fieldnum = 6;
        int size = 8;
        if (isAllIn_ != false) {
            __fieldnum = 7;
        }
        size += PackData.getSize(remarkId_);
        size += PackData.getSize(teamId_);
        size += PackData.getSize(content_);
        size += PackData.getSize(showTime_);
        size += creator_.size();;
        if (leaders_ == null) {
            size += 1;
        } else {
            size += PackData.getSize(leaders_.size());
            for (int i = 0; i < leaders_.size(); i++) {
                size += leaders_.get(i).size();
            }
        }
        if (__fieldnum != 6) {
            size += 2;
        }
        return size;
    }

    /**
     * pack the data to the PackData
     */
    public void packData(PackData packData) {
        // This is the same test as in size(), so the length predicted there matches the bytes
        // written here.
        byte __fieldnum = 6;
        if (isAllIn_ != false) {
            __fieldnum = 7;
        }
        packData.packByte(__fieldnum);
        packData.packByte((byte) 2);
        packData.packLong(remarkId_);
        packData.packByte((byte) 2);
        packData.packLong(teamId_);
        packData.packByte((byte) 3);
        packData.packString(content_);
        packData.packByte((byte) 2);
        packData.packLong(showTime_);
        packData.packByte((byte) 6);
        creator_.packData(packData);
        packData.packByte((byte) 4);
        packData.packByte((byte) 6);
        if (leaders_ == null) {
            packData.packByte((byte) 0);
        } else {
            packData.packInt(leaders_.size());
            for (int i = 0; i < leaders_.size(); i++) {
                leaders_.get(i).packData(packData);
            }
        }
        // The flag goes last with tag 1. A false flag adds nothing, which keeps the message in the
        // 6-field form that older readers of this layout accept.
        if (__fieldnum != 6) {
            packData.packByte((byte) 1);
            packData.packBool(isAllIn_);
        }
    }

    /**
     * unpack the data from the PackData
     *
     */
    public void unpackData(PackData packData) throws PackException {
        // Six fields are always required. The seventh is optional and is handled after the leader
        // list.
        byte headerSize = packData.unpackByte();
        if (headerSize < 6) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        remarkId_ = packData.unpackLong();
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
        showTime_ = packData.unpackLong();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (creator_ == null) {
            creator_ = new TeamScheduleUser();
        }
        creator_.unpackData(packData);
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int __leaders_size = packData.unpackInt();
        if (__leaders_size > 10485760 || __leaders_size < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A count of 0 builds no list, so leaders_ keeps its earlier value, which is null on a
        // fresh object.
        if (__leaders_size > 0) {
            leaders_ = new ArrayList<TeamScheduleUser>(__leaders_size);
        }
        for (int i = 0; i < __leaders_size; i++) {
            TeamScheduleUser __leaders_element = new TeamScheduleUser();
            __leaders_element.unpackData(packData);
            leaders_.add(__leaders_element);
        }
        // Position 7 is isAllIn. With a header of 6 the read is skipped and isAllIn_ keeps its
        // current value.
        int i = 7;
        if (headerSize >= i) {
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isAllIn_ = packData.unpackBool();
        }
        // Restarting at 7 means only fields past the seventh reach peekField. A header of 7 makes
        // no calls and a header of 8 makes one.
        for (i = 7; i < headerSize; i++) {
            packData.peekField();
        }
    }
}
