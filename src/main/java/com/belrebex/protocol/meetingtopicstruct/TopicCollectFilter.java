/*
 * Holds five optional filter values, four longs and a list of integer statuses, and converts them
 * to and from the PackData wire format through the PackStruct methods. packData writes a leading
 * field count, then each field as a type byte followed by its value, and size returns the byte
 * total packData will write, so the two must change together. When the status list is null,
 * trailing long fields left at 0 are dropped from the count. unpackData reads only as many fields
 * as the count says and leaves the rest at their current values.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TopicCollectFilter implements PackStruct {

    /**
     * First packed field; it is left out of the stream only when it, all later longs and the list
     * are all unset.
     */
    protected long meetingTimeBeg_ = 0L;

    protected long meetingTimeEnd_ = 0L;

    protected long createTimeBeg_ = 0L;

    protected long createTimeEnd_ = 0L;

    /**
     * Last packed field; when non-null the count is always 5, so all four longs are written even
     * if they are 0.
     */
    protected ArrayList<Integer> collectStatusList_;

    /**
     * Returns a new list of the wire field names, in the order packData writes them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> retList = new ArrayList<String>(5);
        retList.add("meetingTimeBeg");
        retList.add("meetingTimeEnd");
        retList.add("createTimeBeg");
        retList.add("createTimeEnd");
        retList.add("collectStatusList");
        return retList;
    }

    public long getMeetingTimeBeg() {
        return meetingTimeBeg_;
    }

    public void setMeetingTimeBeg(long val) {
        this.meetingTimeBeg_ = val;
    }

    public long getMeetingTimeEnd() {
        return meetingTimeEnd_;
    }

    public void setMeetingTimeEnd(long val) {
        this.meetingTimeEnd_ = val;
    }

    public long getCreateTimeBeg() {
        return createTimeBeg_;
    }

    public void setCreateTimeBeg(long val) {
        this.createTimeBeg_ = val;
    }

    public long getCreateTimeEnd() {
        return createTimeEnd_;
    }

    public void setCreateTimeEnd(long val) {
        this.createTimeEnd_ = val;
    }

    public ArrayList<Integer> getCollectStatusList() {
        return collectStatusList_;
    }

    public void setCollectStatusList(ArrayList<Integer> val) {
        this.collectStatusList_ = val;
    }

    @Override
    public int size() {
        // Recomputes the same count as packData so the total matches what is written; for example
        // meetingTimeBeg 5, meetingTimeEnd 9, the other longs 0 and a null list give 4-1-1 = 2.
        byte fieldCount = 0;
        if (collectStatusList_ == null) {
            fieldCount = 4;
            if (createTimeEnd_ == 0L) {
                fieldCount -= 1;
                if (createTimeBeg_ == 0L) {
                    fieldCount -= 1;
                    if (meetingTimeEnd_ == 0L) {
                        fieldCount -= 1;
                        if (meetingTimeBeg_ == 0L) {
                            fieldCount -= 1;
                        }
                    }
                }
            }
        } else {
            fieldCount = 5;
        }
        int len = 0;
        len++;
        if (fieldCount != 0) {
            len += PackData.getSize(meetingTimeBeg_);
            // Each field adds one type byte before its value, matching the packByte(2) calls in
            // packData.
            len++;
            if (fieldCount != 1) {
                len += PackData.getSize(meetingTimeEnd_);
                len++;
                if (fieldCount != 2) {
                    len += PackData.getSize(createTimeBeg_);
                    len++;
                    if (fieldCount != 3) {
                        len += PackData.getSize(createTimeEnd_);
                        len++;
                        if (fieldCount != 4) {
                            // Two marker bytes, list type 4 and element type 2, come before the
                            // length and the elements.
                            len += 2;
                            if (collectStatusList_ == null) {
                                len++;
                            } else {
                                len += PackData.getSize(collectStatusList_.size());
                                for (int i = 0; i < collectStatusList_.size(); i++) {
                                    len += PackData.getSize(collectStatusList_.get(i).intValue());
                                }
                            }
                        }
                    }
                }
            }
        }
        return len;
    }

    @Override
    public void packData(PackData packdata) {
        // Starts at 4 when the list is null and drops one for each trailing long that is 0,
        // stopping at the first non-zero one; a zero in the middle is still sent, so
        // meetingTimeBeg 0 with meetingTimeEnd 7 gives a count of 2.
        byte fieldCount = 0;
        if (collectStatusList_ == null) {
            fieldCount = 4;
            if (createTimeEnd_ == 0L) {
                fieldCount -= 1;
                if (createTimeBeg_ == 0L) {
                    fieldCount -= 1;
                    if (meetingTimeEnd_ == 0L) {
                        fieldCount -= 1;
                        if (meetingTimeBeg_ == 0L) {
                            fieldCount -= 1;
                        }
                    }
                }
            }
        } else {
            fieldCount = 5;
        }
        // Each nested check writes one more field, so the fields sent are always a prefix of the
        // fixed order, and the count byte says how long that prefix is.
        packdata.packByte(fieldCount);
        if (fieldCount != 0) {
            packdata.packByte((byte) 2);
            packdata.packLong(meetingTimeBeg_);
            if (fieldCount != 1) {
                packdata.packByte((byte) 2);
                packdata.packLong(meetingTimeEnd_);
                if (fieldCount != 2) {
                    packdata.packByte((byte) 2);
                    packdata.packLong(createTimeBeg_);
                    if (fieldCount != 3) {
                        packdata.packByte((byte) 2);
                        packdata.packLong(createTimeEnd_);
                        if (fieldCount != 4) {
                            // List header: 4 marks a list and 2 gives the element type, followed
                            // by an int length and one packInt per element.
                            packdata.packByte((byte) 4);
                            packdata.packByte((byte) 2);
                            if (collectStatusList_ == null) {
                                packdata.packByte((byte) 0);
                            } else {
                                packdata.packInt(collectStatusList_.size());
                                for (int i = 0; i < collectStatusList_.size(); i++) {
                                    packdata.packInt(collectStatusList_.get(i).intValue());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void unpackData(PackData packdata) throws PackException {
        byte fieldCount = (byte) 0;
        // Fields are read in packing order only while the count allows; any field past the count
        // keeps the value it had before the call.
        fieldCount = packdata.unpackByte();
        if (fieldCount >= 1) {
            // The type byte is checked before the value is read; a mismatch throws PackException
            // code 5, and fields read earlier stay overwritten.
            if (!PackData.matchType(packdata.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            meetingTimeBeg_ = packdata.unpackLong();
            if (fieldCount >= 2) {
                if (!PackData.matchType(packdata.unpackFieldType().baseType_, (byte)2)) {
                    throw new PackException(5,"PACK_TYPEMATCH_ERROR");
                }
                meetingTimeEnd_ = packdata.unpackLong();
                if (fieldCount >= 3) {
                    if (!PackData.matchType(packdata.unpackFieldType().baseType_, (byte)2)) {
                        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
                    }
                    createTimeBeg_ = packdata.unpackLong();
                    if (fieldCount >= 4) {
                        if (!PackData.matchType(packdata.unpackFieldType().baseType_, (byte)2)) {
                            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
                        }
                        createTimeEnd_ = packdata.unpackLong();
                        if (fieldCount >= 5) {
                            if (!PackData.matchType(packdata.unpackFieldType().baseType_, (byte)4)) {
                                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
                            }
                            int len = packdata.unpackInt();
                            // A negative length or one above 10485760 is rejected with code 3
                            // before any list is allocated.
                            if (len > 10485760 || len < 0) {
                                throw new PackException(3,"PACK_LENGTH_ERROR");
                            }
                            // A zero length allocates nothing, so collectStatusList_ keeps its
                            // previous value, which is null on a fresh instance.
                            if (len > 0) {
                                collectStatusList_ = new ArrayList<Integer>((int)len);
                            }
                            for (int i = 0; i < len; i++) {
                                Integer elem;
                                elem = new Integer(packdata.unpackInt());
                                collectStatusList_.add(elem);
                            }
                        }
                    }
                }
            }
        }
        // Counts above 5 are accepted: peekField is called once for each extra field this class
        // does not read.
        for (int i = 5; i < fieldCount; i++) {
            packdata.peekField();
        }
    }

}
