/*
 * Holds one topic collection with an id, a meeting title, a meeting time, a user and that user's
 * list of MeetingTopicCommonDept, and converts it to and from PackData. All five fields are always
 * written under a fixed count of 5, each preceded by a type byte. size adds up what packData
 * writes and uses the nested values' own size and packData for them. unpackData requires a count
 * of at least 5 and reads the fields back in the same order.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TopicCollectForTopicInfo implements PackStruct {

    protected long topicCollectId_ = 0L;

    protected String meetingTitle_;

    protected long meetingTime_ = 0L;

    /**
     * Starts as an empty user because size and packData use it without a null check; unpackData
     * creates one only if it was set to null.
     */
    protected MeetingTopicCommonUser user_ = new MeetingTopicCommonUser();

    /**
     * A null list packs as a single 0 byte after the list markers; on unpack, a zero length leaves
     * the current list untouched.
     */
    protected ArrayList<MeetingTopicCommonDept> userDepts_;

    public static ArrayList<String> names() {
        ArrayList<String> retList = new ArrayList<String>(5);
        retList.add("topicCollectId");
        retList.add("meetingTitle");
        retList.add("meetingTime");
        retList.add("user");
        retList.add("userDepts");
        return retList;
    }

    public long getTopicCollectId() {
        return topicCollectId_;
    }

    public void setTopicCollectId(long val) {
        this.topicCollectId_ = val;
    }

    public String getMeetingTitle() {
        return meetingTitle_;
    }

    public void setMeetingTitle(String val) {
        this.meetingTitle_ = val;
    }

    public long getMeetingTime() {
        return meetingTime_;
    }

    public void setMeetingTime(long val) {
        this.meetingTime_ = val;
    }

    public MeetingTopicCommonUser getUser() {
        return user_;
    }

    public void setUser(MeetingTopicCommonUser val) {
        this.user_ = val;
    }

    public ArrayList<MeetingTopicCommonDept> getUserDepts() {
        return userDepts_;
    }

    public void setUserDepts(ArrayList<MeetingTopicCommonDept> val) {
        this.userDepts_ = val;
    }

    @Override
    public int size() {
        byte fieldCount = 0;
        // There are no optional fields, so the count is fixed at 5 and the total is one count byte
        // plus, for each field, one type byte and the value's size.
        fieldCount = 5;
        int len = 0;
        len++;
        len += 1;
        len += PackData.getSize(topicCollectId_);
        len += 1;
        len += PackData.getSize(meetingTitle_);
        len += 1;
        len += PackData.getSize(meetingTime_);
        len += 1;
        len += user_.size();
        // List marker 4 and element type 6 take two bytes before the length or the null
        // placeholder.
        len += 2;
        if (userDepts_ == null) {
            len += 1;
        } else {
            len += PackData.getSize(userDepts_.size());
            for (int i = 0; i < userDepts_.size(); i++) {
                len += userDepts_.get(i).size();
            }
        }
        return len;
    }

    @Override
    public void packData(PackData packdata) {
        byte fieldCount = 0;
        fieldCount = 5;
        packdata.packByte(fieldCount);
        packdata.packByte((byte) 2);
        packdata.packLong(topicCollectId_);
        packdata.packByte((byte) 3);
        packdata.packString(meetingTitle_);
        packdata.packByte((byte) 2);
        packdata.packLong(meetingTime_);
        packdata.packByte((byte) 6);
        user_.packData(packdata);
        packdata.packByte((byte) 4);
        packdata.packByte((byte) 6);
        if (userDepts_ == null) {
            packdata.packByte((byte) 0);
        } else {
            packdata.packInt(userDepts_.size());
            for (int i = 0; i < userDepts_.size(); i++) {
                userDepts_.get(i).packData(packdata);
            }
        }
    }

    @Override
    public void unpackData(PackData packdata) throws PackException {
        byte fieldCount = (byte) 0;
        fieldCount = packdata.unpackByte();
        // Fewer than five fields means a required one is missing, so code 3 is thrown before
        // anything is read.
        if (fieldCount < 5) {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        // Type bytes must be 2 for the longs, 3 for the string, 6 for the user and 4 for the list;
        // a mismatch throws code 5 partway through, and fields read earlier stay replaced.
        if (!PackData.matchType(packdata.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        topicCollectId_ = packdata.unpackLong();
        if (!PackData.matchType(packdata.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        meetingTitle_ = packdata.unpackString();
        if (!PackData.matchType(packdata.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        meetingTime_ = packdata.unpackLong();
        if (!PackData.matchType(packdata.unpackFieldType().baseType_, (byte)6)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if (user_ == null) {
            user_ = new MeetingTopicCommonUser();
        }
        user_.unpackData(packdata);
        if (!PackData.matchType(packdata.unpackFieldType().baseType_, (byte)4)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        int len = packdata.unpackInt();
        // Lengths outside 0 to 10485760 are rejected before any allocation.
        if (len > 10485760 || len < 0) {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        if (len > 0) {
            userDepts_ = new ArrayList<MeetingTopicCommonDept>((int)len);
        }
        // Each department is a new MeetingTopicCommonDept, read in order and appended.
        for (int i = 0; i < len; i++) {
            MeetingTopicCommonDept elem;
            elem = new MeetingTopicCommonDept();
            elem.unpackData(packdata);
            userDepts_.add(elem);
        }
        // Fields beyond the fifth go through peekField once each instead of being rejected.
        for (int i = 5; i < fieldCount; i++) {
            packdata.peekField();
        }
    }

}
