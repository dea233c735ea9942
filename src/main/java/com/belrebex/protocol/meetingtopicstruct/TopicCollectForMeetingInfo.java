/*
 * Holds one topic collection with an id, a title, a time, a creator, a list of MeetingTopicDetail
 * entries and an optional convener, and converts it to and from the PackData format. The first
 * five fields are always written. The convener is added as a sixth field only when it is non-null,
 * and the leading count byte records which case applies. size matches packData byte for byte and
 * uses the nested structs' own size and packData, and unpackData reads the fields back in the same
 * order and rejects counts below 5.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TopicCollectForMeetingInfo implements PackStruct {

    protected long topicCollectId_ = 0L;

    protected String meetingTitle_;

    protected long meetingTime_ = 0L;

    /**
     * Starts as an empty user because size and packData call into it without a null check;
     * unpackData creates a new one only if it was set to null.
     */
    protected MeetingTopicCommonUser creator_ = new MeetingTopicCommonUser();

    /**
     * Optional field: a null convener lowers the count to 5 and is left out of the stream;
     * unpackData fills it only when the count is at least 6, and otherwise the existing value
     * stays.
     */
    protected MeetingTopicCommonUser convener_ = new MeetingTopicCommonUser();

    protected ArrayList<MeetingTopicDetail> topicInfos_;

    /**
     * Names in packing order, with convener last even though it is declared before topicInfos.
     */
    public static ArrayList<String> names() {
        ArrayList<String> retList = new ArrayList<String>(6);
        retList.add("topicCollectId");
        retList.add("meetingTitle");
        retList.add("meetingTime");
        retList.add("creator");
        retList.add("topicInfos");
        retList.add("convener");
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

    public MeetingTopicCommonUser getCreator() {
        return creator_;
    }

    public void setCreator(MeetingTopicCommonUser val) {
        this.creator_ = val;
    }

    public ArrayList<MeetingTopicDetail> getTopicInfos() {
        return topicInfos_;
    }

    public void setTopicInfos(ArrayList<MeetingTopicDetail> val) {
        this.topicInfos_ = val;
    }

    public MeetingTopicCommonUser getConvener() {
        return convener_;
    }

    public void setConvener(MeetingTopicCommonUser val) {
        this.convener_ = val;
    }

    @Override
    public int size() {
        // The count is 5 or 6 depending only on whether convener_ is null; the total then adds one
        // count byte, one type byte per field and each value's size.
        byte fieldCount = 0;
        if (convener_ == null) {
            fieldCount = 5;
        } else {
            fieldCount = 6;
        }
        int len = 0;
        len++;
        len += 1;
        len += PackData.getSize(topicCollectId_);
        len += 1;
        len += PackData.getSize(meetingTitle_);
        len += 1;
        len += PackData.getSize(meetingTime_);
        len += 1;
        len += creator_.size();
        // Two bytes for the list and element-type markers; a null list costs one more byte for the
        // 0 packed in its place.
        len += 2;
        if (topicInfos_ == null) {
            len += 1;
        } else {
            len += PackData.getSize(topicInfos_.size());
            for (int i = 0; i < topicInfos_.size(); i++) {
                len += topicInfos_.get(i).size();
            }
        }
        if (fieldCount != 5) {
            len += 1;
            len += convener_.size();
        }
        return len;
    }

    @Override
    public void packData(PackData packdata) {
        byte fieldCount = 0;
        if (convener_ == null) {
            fieldCount = 5;
        } else {
            fieldCount = 6;
        }
        packdata.packByte(fieldCount);
        packdata.packByte((byte) 2);
        packdata.packLong(topicCollectId_);
        packdata.packByte((byte) 3);
        packdata.packString(meetingTitle_);
        packdata.packByte((byte) 2);
        packdata.packLong(meetingTime_);
        packdata.packByte((byte) 6);
        creator_.packData(packdata);
        packdata.packByte((byte) 4);
        // Element type 6 marks nested structs; each MeetingTopicDetail writes itself after the int
        // length.
        packdata.packByte((byte) 6);
        if (topicInfos_ == null) {
            packdata.packByte((byte) 0);
        } else {
            packdata.packInt(topicInfos_.size());
            for (int i = 0; i < topicInfos_.size(); i++) {
                topicInfos_.get(i).packData(packdata);
            }
        }
        if (fieldCount != 5) {
            packdata.packByte((byte) 6);
            convener_.packData(packdata);
        }
    }

    @Override
    public void unpackData(PackData packdata) throws PackException {
        byte fieldCount = (byte) 0;
        fieldCount = packdata.unpackByte();
        // The five leading fields are required, so a count under 5 throws code 3 before anything
        // is read.
        if (fieldCount < 5) {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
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
        if (creator_ == null) {
            creator_ = new MeetingTopicCommonUser();
        }
        creator_.unpackData(packdata);
        if (!PackData.matchType(packdata.unpackFieldType().baseType_, (byte)4)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        int len = packdata.unpackInt();
        // A negative length or one above 10485760 throws code 3.
        if (len > 10485760 || len < 0) {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        // A zero length allocates nothing and leaves topicInfos_ as it was; otherwise each element
        // is a new MeetingTopicDetail unpacked in stream order.
        if (len > 0) {
            topicInfos_ = new ArrayList<MeetingTopicDetail>((int)len);
        }
        for (int i = 0; i < len; i++) {
            MeetingTopicDetail elem;
            elem = new MeetingTopicDetail();
            elem.unpackData(packdata);
            topicInfos_.add(elem);
        }
        if (fieldCount >= 6) {
            if (!PackData.matchType(packdata.unpackFieldType().baseType_, (byte)6)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            if (convener_ == null) {
                convener_ = new MeetingTopicCommonUser();
            }
            convener_.unpackData(packdata);
        }
        // Fields beyond the sixth are passed to peekField one at a time, so larger counts are
        // accepted.
        for (int i = 6; i < fieldCount; i++) {
            packdata.peekField();
        }
    }

}
