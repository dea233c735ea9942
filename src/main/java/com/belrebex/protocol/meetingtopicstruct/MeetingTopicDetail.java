/*
 * Holds one meeting topic record and converts it to and from the PackData binary form. packData
 * writes a leading field-count byte, then each field in names() order, each preceded by its
 * type-tag bytes. size() predicts the byte length of exactly that output, so both methods must
 * derive the same field count and walk the same fields. unpackData reads the sequence back in the
 * same order: it requires the first twelve fields, reads the last three only when the count covers
 * them, and passes over any further fields. The three trailing ids are left out of the output only
 * when they and every id after them are zero.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingTopicDetail implements PackStruct {
    protected long meetingTopicId_;
    protected long orgId_;
    protected long createTime_;
    protected int topicStatus_;
    protected int topicDataStatus_;
    protected long topicCollectId_;
    protected MeetingTopicCommonUser creator_;
    protected MeetingTopicCommonDept creatorDept_;
    protected String topicTitle_;
    protected MeetingTopicPriorityInfo topicPriority_;
    protected MeetingTopicCommonUser reporter_;
    /**
     * Unlike the nested structs, this list stays null after construction. A null list is written
     * as a single zero byte, and unpackData replaces the list only when the incoming count is
     * above zero.
     */
    protected ArrayList<TopicAttachmentInfo> attachments_;
    /**
     * This is the first of the three trailing optional fields, with meetingTime_ and
     * meetingInviteId_. A zero value counts as absent when deciding how many fields to write.
     */
    protected long topicApplyId_;
    protected long meetingTime_;
    protected long meetingInviteId_;

    /**
     * The nested structs are created up front so that size() and packData can call into them
     * directly. topicTitle_ and attachments_ are left null.
     */
    public MeetingTopicDetail() {
        meetingTopicId_ = 0;
        orgId_ = 0;
        createTime_ = 0;
        topicStatus_ = 0;
        topicDataStatus_ = 0;
        topicCollectId_ = 0;
        creator_ = new MeetingTopicCommonUser();
        creatorDept_ = new MeetingTopicCommonDept();
        topicPriority_ = new MeetingTopicPriorityInfo();
        reporter_ = new MeetingTopicCommonUser();
        topicApplyId_ = 0;
        meetingTime_ = 0;
        meetingInviteId_ = 0;
    }

    /**
     * These are the field names in packing order. Each name's position matches its value's
     * position in packData and unpackData, so a change to one list must be made in both.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldList = new ArrayList();
        fieldList.add("meetingTopicId");
        fieldList.add("orgId");
        fieldList.add("createTime");
        fieldList.add("topicStatus");
        fieldList.add("topicDataStatus");
        fieldList.add("topicCollectId");
        fieldList.add("creator");
        fieldList.add("creatorDept");
        fieldList.add("topicTitle");
        fieldList.add("topicPriority");
        fieldList.add("reporter");
        fieldList.add("attachments");
        fieldList.add("topicApplyId");
        fieldList.add("meetingTime");
        fieldList.add("meetingInviteId");
        return fieldList;
    }

    public long getMeetingTopicId() {
        return meetingTopicId_;
    }

    public void setMeetingTopicId(long v) {
        meetingTopicId_ = v;
    }

    public long getOrgId() {
        return orgId_;
    }

    public void setOrgId(long v) {
        orgId_ = v;
    }

    public long getCreateTime() {
        return createTime_;
    }

    public void setCreateTime(long v) {
        createTime_ = v;
    }

    public int getTopicStatus() {
        return topicStatus_;
    }

    public void setTopicStatus(int v) {
        topicStatus_ = v;
    }

    public int getTopicDataStatus() {
        return topicDataStatus_;
    }

    public void setTopicDataStatus(int v) {
        topicDataStatus_ = v;
    }

    public long getTopicCollectId() {
        return topicCollectId_;
    }

    public void setTopicCollectId(long v) {
        topicCollectId_ = v;
    }

    public MeetingTopicCommonUser getCreator() {
        return creator_;
    }

    public void setCreator(MeetingTopicCommonUser v) {
        creator_ = v;
    }

    public MeetingTopicCommonDept getCreatorDept() {
        return creatorDept_;
    }

    public void setCreatorDept(MeetingTopicCommonDept v) {
        creatorDept_ = v;
    }

    public String getTopicTitle() {
        return topicTitle_;
    }

    public void setTopicTitle(String v) {
        topicTitle_ = v;
    }

    public MeetingTopicPriorityInfo getTopicPriority() {
        return topicPriority_;
    }

    public void setTopicPriority(MeetingTopicPriorityInfo v) {
        topicPriority_ = v;
    }

    public MeetingTopicCommonUser getReporter() {
        return reporter_;
    }

    public void setReporter(MeetingTopicCommonUser v) {
        reporter_ = v;
    }

    public ArrayList<TopicAttachmentInfo> getAttachments() {
        return attachments_;
    }

    public void setAttachments(ArrayList<TopicAttachmentInfo> v) {
        attachments_ = v;
    }

    public long getTopicApplyId() {
        return topicApplyId_;
    }

    public void setTopicApplyId(long v) {
        topicApplyId_ = v;
    }

    public long getMeetingTime() {
        return meetingTime_;
    }

    public void setMeetingTime(long v) {
        meetingTime_ = v;
    }

    public long getMeetingInviteId() {
        return meetingInviteId_;
    }

    public void setMeetingInviteId(long v) {
        meetingInviteId_ = v;
    }

    /**
     * Returns the byte count that packData writes for the current state. The trailing-field count
     * must therefore be derived the same way in both methods, or the two will disagree.
     */
    public int size() {
        // trailing optional fields left at their defaults are not written
        byte fixSize = 15;
        // The chain stops at the first non-zero field counting from the end. For example, with
        // meetingInviteId_ 0, meetingTime_ 5 and topicApplyId_ 0, fixSize becomes 14, and
        // topicApplyId_ is still counted even though it is zero.
        if (meetingInviteId_ == 0) {
            fixSize--;
            if (meetingTime_ == 0) {
                fixSize--;
                if (topicApplyId_ == 0) {
                    fixSize--;
                }
            }
        }

        // The fourteen fixed bytes are: one for the field count, one type tag for each of the
        // twelve mandatory fields, and the extra element tag that follows the attachments list
        // tag.
        int totalSize = 14;
        totalSize += PackData.getSize(meetingTopicId_);
        totalSize += PackData.getSize(orgId_);
        totalSize += PackData.getSize(createTime_);
        totalSize += PackData.getSize(topicStatus_);
        totalSize += PackData.getSize(topicDataStatus_);
        totalSize += PackData.getSize(topicCollectId_);
        totalSize += creator_.size();
        totalSize += creatorDept_.size();
        totalSize += PackData.getSize(topicTitle_);
        totalSize += topicPriority_.size();
        totalSize += reporter_.size();
        // A null list costs one byte, matching the single zero byte packData writes in its place.
        if (attachments_ == null) {
            totalSize++;
        } else {
            // This adds the length prefix, then each attachment's own packed size.
            totalSize += PackData.getSize(attachments_.size());
            for (int i = 0; i < attachments_.size(); i++) {
                totalSize += (attachments_.get(i)).size();
            }
        }

        // Each optional field that is present adds one tag byte plus its value. A fixSize of 12
        // adds nothing, 13 adds topicApplyId_ only, and 15 adds all three.
        if (fixSize != 12) {
            totalSize++;
            totalSize += PackData.getSize(topicApplyId_);
            if (fixSize != 13) {
                totalSize++;
                totalSize += PackData.getSize(meetingTime_);
                if (fixSize != 14) {
                    totalSize++;
                    totalSize += PackData.getSize(meetingInviteId_);
                }
            }
        }

        return totalSize;
    }

    public void packData(PackData packData) {
        byte fixSize = 15;
        if (meetingInviteId_ == 0) {
            fixSize--;
            if (meetingTime_ == 0) {
                fixSize--;
                if (topicApplyId_ == 0) {
                    fixSize--;
                }
            }
        }

        // The count byte tells the reader how many fields follow. From it the reader knows which
        // optional fields to read and how many unknown ones to pass over.
        packData.packByte(fixSize);
        // Tag 2 precedes both the long and the int fields, and unpackData checks for the same tag
        // for both widths.
        packData.packByte((byte) 2);
        packData.packLong(meetingTopicId_);
        packData.packByte((byte) 2);
        packData.packLong(orgId_);
        packData.packByte((byte) 2);
        packData.packLong(createTime_);
        packData.packByte((byte) 2);
        packData.packInt(topicStatus_);
        packData.packByte((byte) 2);
        packData.packInt(topicDataStatus_);
        packData.packByte((byte) 2);
        packData.packLong(topicCollectId_);
        // Tag 6 precedes each nested struct, which then writes its own content.
        packData.packByte((byte) 6);
        creator_.packData(packData);
        packData.packByte((byte) 6);
        creatorDept_.packData(packData);
        // Tag 3 marks the string field.
        packData.packByte((byte) 3);
        packData.packString(topicTitle_);
        packData.packByte((byte) 6);
        topicPriority_.packData(packData);
        packData.packByte((byte) 6);
        reporter_.packData(packData);
        // A list is tagged 4, followed by element tag 6 because its elements are structs.
        packData.packByte((byte) 4);
        packData.packByte((byte) 6);
        if (attachments_ == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(attachments_.size());
            for (int i = 0; i < attachments_.size(); i++) {
                (attachments_.get(i)).packData(packData);
            }
        }

        // Optional fields are written in order and only up to the count. A later field is never
        // written without the ones before it, even when those are zero.
        if (fixSize != 12) {
            packData.packByte((byte) 2);
            packData.packLong(topicApplyId_);
            if (fixSize != 13) {
                packData.packByte((byte) 2);
                packData.packLong(meetingTime_);
                if (fixSize != 14) {
                    packData.packByte((byte) 2);
                    packData.packLong(meetingInviteId_);
                }
            }
        }

    }

    /**
     * Reads fields in the order packData writes them and throws a type-match error as soon as a
     * tag differs from the one expected. Any field not present in the stream keeps its current
     * value.
     */
    public void unpackData(PackData packData) throws PackException {
        byte fixSize = packData.unpackByte();
        // A count below twelve means a mandatory field is missing, so the stream is rejected
        // before any field is read.
        if (fixSize < 12) {
            throw new PackException((byte)3, "PACK_LENGTH_ERROR");
        } else if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
            meetingTopicId_ = packData.unpackLong();
            if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
                orgId_ = packData.unpackLong();
                if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
                    createTime_ = packData.unpackLong();
                    if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
                        topicStatus_ = packData.unpackInt();
                        if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
                            topicDataStatus_ = packData.unpackInt();
                            if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
                                topicCollectId_ = packData.unpackLong();
                                if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6)) {
                                    // A new nested struct is created only when a setter has left
                                    // it null. Otherwise the existing instance is filled in place.
                                    if (creator_ == null) {
                                        creator_ = new MeetingTopicCommonUser();
                                    }

                                    creator_.unpackData(packData);
                                    if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6)) {
                                        if (creatorDept_ == null) {
                                            creatorDept_ = new MeetingTopicCommonDept();
                                        }

                                        creatorDept_.unpackData(packData);
                                        if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
                                            topicTitle_ = packData.unpackString();
                                            if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6)) {
                                                if (topicPriority_ == null) {
                                                    topicPriority_ = new MeetingTopicPriorityInfo();
                                                }

                                                topicPriority_.unpackData(packData);
                                                if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6)) {
                                                    if (reporter_ == null) {
                                                        reporter_ = new MeetingTopicCommonUser();
                                                    }

                                                    reporter_.unpackData(packData);
                                                    if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4)) {
                                                        // Negative counts and counts above the fixed limit
                                                        // are rejected before any list is allocated.
                                                        int len = packData.unpackInt();
                                                        if (len > 10485760 || len < 0) {
                                                            throw new PackException((byte)3, "PACK_LENGTH_ERROR");
                                                        }

                                                        // A zero count leaves attachments_ untouched, so a
                                                        // previously set list is kept and a fresh object
                                                        // keeps null.
                                                        if (len > 0) {
                                                            attachments_ = new ArrayList(len);
                                                        }

                                                        for (int i = 0; i < len; i++) {
                                                            // Each element is a new object filled from the
                                                            // stream and appended in stream order.
                                                            TopicAttachmentInfo task = new TopicAttachmentInfo();
                                                            task.unpackData(packData);
                                                            attachments_.add(task);
                                                        }

                                                        // This is the number of fields this class reads
                                                        // itself; any fields the count reports beyond it are
                                                        // only passed over.
                                                        byte knownFields = 15;
                                                        // Each optional field is read only when the count
                                                        // covers it. For example, a count of 14 reads
                                                        // topicApplyId_ and meetingTime_ and leaves
                                                        // meetingInviteId_ at its current value.
                                                        if (fixSize >= 13) {
                                                            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
                                                                throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                                            }

                                                            topicApplyId_ = packData.unpackLong();
                                                            if (fixSize >= 14) {
                                                                if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
                                                                    throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                                                }

                                                                meetingTime_ = packData.unpackLong();
                                                                if (fixSize >= 15) {
                                                                    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
                                                                        throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                                                    }

                                                                    meetingInviteId_ = packData.unpackLong();
                                                                }
                                                            }
                                                        }

                                                        // skip fields added by newer versions
                                                        for (int i = knownFields; i < fixSize; i++) {
                                                            // A count of 17 runs this twice, passing over two
                                                            // fields so that the stream ends up after this
                                                            // struct.
                                                            packData.peekField();
                                                        }

                                                    } else {
                                                        // Reached when the tag before the attachments is not
                                                        // the list tag 4.
                                                        throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                                    }
                                                } else {
                                                    throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                                }
                                            } else {
                                                throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                            }
                                        } else {
                                            throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                        }
                                    } else {
                                        throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                    }
                                } else {
                                    throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                }
                            } else {
                                throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                            }
                        } else {
                            throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                        }
                    } else {
                        throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                    }
                } else {
                    throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                }
            } else {
                throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
            }
        } else {
            // Reached when the first field's tag is not tag 2.
            throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
        }
    }
}
