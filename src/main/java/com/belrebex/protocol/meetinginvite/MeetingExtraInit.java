/*
 * Carries a meeting's initial extra details and converts them to and from the PackData format: the
 * time range, the room ids and name, the title, the content and a list of topic entries. size()
 * predicts the exact byte length that packData() writes, so both must keep the same field order
 * and the same trimming rule. Fields still at their defaults are dropped from the end, and a
 * leading byte records how many fields follow. unpackData() reads that many fields back in the
 * same order and checks each field's tag first.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingExtraInit implements PackStruct {
    /**
     * Every field starts at the value the trimming in size() and packData() treats as absent: 0
     * for numbers, the empty string for text, null for the list.
     */
    protected long beginTime_ = 0L; // 开始时间
    protected long endTime_ = 0L; // 结束时间
    protected long roomOrgId_ = 0L;
    protected long roomId_ = 0L;
    protected String roomName_ = ""; // 会议室名称
    protected String title_ = ""; // 会议标题
    protected String content_ = ""; // 会议内容
    /**
     * A null list counts as a default for trimming, so it can be dropped; an empty non-null list
     * keeps all eight fields in the output.
     */
    protected ArrayList<MeetingInviteTopicInfo> topicInfos_; // 话题信息列表

    public MeetingExtraInit() {
    }

    /**
     * Returns the field names in the order packData() writes them, building a new list on each
     * call.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldList = new ArrayList<String>(8);
        fieldList.add("beginTime");
        fieldList.add("endTime");
        fieldList.add("roomOrgId");
        fieldList.add("roomId");
        fieldList.add("roomName");
        fieldList.add("title");
        fieldList.add("content");
        fieldList.add("topicInfos");
        return fieldList;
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

    public long getRoomOrgId() {
        return roomOrgId_;
    }

    public void setRoomOrgId(long value) {
        roomOrgId_ = value;
    }

    public long getRoomId() {
        return roomId_;
    }

    public void setRoomId(long value) {
        roomId_ = value;
    }

    public String getRoomName() {
        return roomName_;
    }

    public void setRoomName(String value) {
        roomName_ = value;
    }

    public String getTitle() {
        return title_;
    }

    public void setTitle(String value) {
        title_ = value;
    }

    public String getContent() {
        return content_;
    }

    public void setContent(String value) {
        content_ = value;
    }

    public ArrayList<MeetingInviteTopicInfo> getTopicInfos() {
        return topicInfos_;
    }

    public void setTopicInfos(ArrayList<MeetingInviteTopicInfo> value) {
        topicInfos_ = value;
    }

    /**
     * Computes the bytes packData() would write. That is one count byte, then one tag byte plus
     * PackData.getSize of the value for each written field. The list adds an element-type byte and
     * its count before the elements' own sizes.
     */
    public int size() {
        // Fields are trimmed only from the end. Counting down walks backward from topicInfos_ and
        // stops at the first non-default field. For example, with only endTime_ nonzero the count
        // is 2, so beginTime_ is still written as 0 ahead of it.
        byte fieldCount = 8;
        if (topicInfos_ == null) {
            fieldCount--;
            if ("".equals(content_)) {
                fieldCount--;
                if ("".equals(title_)) {
                    fieldCount--;
                    if ("".equals(roomName_)) {
                        fieldCount--;
                        if (roomId_ == 0L) {
                            fieldCount--;
                            if (roomOrgId_ == 0L) {
                                fieldCount--;
                                if (endTime_ == 0L) {
                                    fieldCount--;
                                    if (beginTime_ == 0L) {
                                        fieldCount--;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // All fields at defaults: only the count byte is written, so the size is 1.
        if (fieldCount == 0) {
            return 1;
        }
        // The first 1 is the count byte; the second is the tag in front of beginTime_.
        int len = 1 + 1 + PackData.getSize(beginTime_);
        if (fieldCount == 1) {
            return len;
        }
        len += 1 + PackData.getSize(endTime_);
        if (fieldCount == 2) {
            return len;
        }
        len += 1 + PackData.getSize(roomOrgId_);
        if (fieldCount == 3) {
            return len;
        }
        len += 1 + PackData.getSize(roomId_);
        if (fieldCount == 4) {
            return len;
        }
        len += 1 + PackData.getSize(roomName_);
        if (fieldCount == 5) {
            return len;
        }
        len += 1 + PackData.getSize(title_);
        if (fieldCount == 6) {
            return len;
        }
        len += 1 + PackData.getSize(content_);
        if (fieldCount == 7) {
            return len;
        }
        // Adds the list's tag byte and the byte naming its element type.
        len = len + 1 + 1;
        if (topicInfos_ == null) {
            len++;
        } else {
            // Adds the size of the element count, then each topic entry's own size(), which must
            // agree with what that entry's packData() emits.
            len += PackData.getSize(topicInfos_.size());
            for (int i = 0; i < topicInfos_.size(); i++) {
                len += topicInfos_.get(i).size();
            }
        }
        return len;
    }

    /**
     * Writes the count byte and then exactly the fields size() counted, in the same order and each
     * behind a tag: 2 before each long, 3 before each string, and 4 then 6 before the topic list.
     * The trimming cascade must stay identical to the one in size(), or the predicted length and
     * the written bytes disagree.
     */
    public void packData(PackData pack) {
        byte fieldCount = 8;
        if (topicInfos_ == null) {
            fieldCount--;
            if ("".equals(content_)) {
                fieldCount--;
                if ("".equals(title_)) {
                    fieldCount--;
                    if ("".equals(roomName_)) {
                        fieldCount--;
                        if (roomId_ == 0L) {
                            fieldCount--;
                            if (roomOrgId_ == 0L) {
                                fieldCount--;
                                if (endTime_ == 0L) {
                                    fieldCount--;
                                    if (beginTime_ == 0L) {
                                        fieldCount--;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The count is written even when it is zero, so an all-default object still takes one
        // byte.
        pack.packByte((byte) fieldCount);
        if (fieldCount == 0) {
            return;
        }
        pack.packByte((byte) 2);
        pack.packLong(beginTime_);
        if (fieldCount == 1) {
            return;
        }
        pack.packByte((byte) 2);
        pack.packLong(endTime_);
        if (fieldCount == 2) {
            return;
        }
        pack.packByte((byte) 2);
        pack.packLong(roomOrgId_);
        if (fieldCount == 3) {
            return;
        }
        pack.packByte((byte) 2);
        pack.packLong(roomId_);
        if (fieldCount == 4) {
            return;
        }
        pack.packByte((byte) 3);
        pack.packString(roomName_);
        if (fieldCount == 5) {
            return;
        }
        pack.packByte((byte) 3);
        pack.packString(title_);
        if (fieldCount == 6) {
            return;
        }
        pack.packByte((byte) 3);
        pack.packString(content_);
        if (fieldCount == 7) {
            return;
        }
        // Tag 4 marks the list and 6 the kind of its elements; these are the two bytes size() adds
        // with len + 1 + 1.
        pack.packByte((byte) 4);
        pack.packByte((byte) 6);
        if (topicInfos_ == null) {
            pack.packByte((byte) 0);
        } else {
            // The int count goes first, then each entry packs itself in list order.
            pack.packInt(topicInfos_.size());
            for (int i = 0; i < topicInfos_.size(); i++) {
                topicInfos_.get(i).packData(pack);
            }
        }
    }

    /**
     * Reads the count byte, then up to that many fields in fixed order, checking each tag with
     * PackData.matchType before reading the value. A wrong tag throws PackException code 5. Fields
     * past the count are not assigned, so a reused instance keeps its earlier values for them
     * instead of returning to defaults.
     */
    public void unpackData(PackData pack) throws PackException {
        byte fieldCount = pack.unpackByte();
        // A count of zero or less means no fields follow.
        if (fieldCount < 1) {
            return;
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        beginTime_ = pack.unpackLong();
        if (fieldCount < 2) {
            return;
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        endTime_ = pack.unpackLong();
        if (fieldCount < 3) {
            return;
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        roomOrgId_ = pack.unpackLong();
        if (fieldCount < 4) {
            return;
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        roomId_ = pack.unpackLong();
        if (fieldCount < 5) {
            return;
        }
        // From here on, the expected tag is 3, the one packData() writes before strings.
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        roomName_ = pack.unpackString();
        if (fieldCount < 6) {
            return;
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        title_ = pack.unpackString();
        if (fieldCount < 7) {
            return;
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        content_ = pack.unpackString();
        if (fieldCount < 8) {
            return;
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The list count is read as an int and rejected with code 3 when negative or above
        // 10485760, before anything is allocated from it.
        int listSize = pack.unpackInt();
        if (listSize > 10485760 || listSize < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // With a count of zero, topicInfos_ keeps its previous value, which is null on a fresh
        // object.
        if (listSize > 0) {
            topicInfos_ = new ArrayList<MeetingInviteTopicInfo>(listSize);
        }
        for (int i = 0; i < listSize; i++) {
            // Each topic entry reads its own nested fields from the same stream, one after
            // another.
            MeetingInviteTopicInfo newItem = new MeetingInviteTopicInfo();
            newItem.unpackData(pack);
            topicInfos_.add(newItem);
        }
        // A count above eight announces fields this class has no member for. peekField is called
        // once for each of them, and none is stored.
        for (int i = 8; i < fieldCount; i++) {
            pack.peekField();
        }
    }
}
