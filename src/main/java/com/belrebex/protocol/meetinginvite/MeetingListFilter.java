/*
 * Carries optional search criteria for a meeting list and converts them to and from the PackData
 * field-list form. Fields are identified only by position, so only trailing ones can be dropped.
 * packData and size() compute the same count, trimming keyword_, endTime_ and beginTime_ from the
 * end while each holds its default. unpackData reads as many fields as the count says and leaves
 * the rest at their current values. A non-null meetingTypeIds_ forces all four fields to be
 * written.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingListFilter implements PackStruct {

    /**
     * 0, 0 and "" are the values the trimming treats as absent; a null list means no type list is
     * sent.
     */
    protected long beginTime_ = 0;
    protected long endTime_ = 0;
    protected String keyword_ = "";
    protected ArrayList<Long> meetingTypeIds_;

    public static ArrayList<String> names() {
        ArrayList<String> fieldList = new ArrayList<String>(4);
        fieldList.add("beginTime");
        fieldList.add("endTime");
        fieldList.add("keyword");
        fieldList.add("meetingTypeIds");
        return fieldList;
    }

    public long getBeginTime() { return this.beginTime_; }
    public void setBeginTime(long beginTime_) { this.beginTime_ = beginTime_; }

    public long getEndTime() { return this.endTime_; }
    public void setEndTime(long endTime_) { this.endTime_ = endTime_; }

    public String getKeyword() { return this.keyword_; }
    public void setKeyword(String keyword_) { this.keyword_ = keyword_; }

    public ArrayList<Long> getMeetingTypeIds() { return this.meetingTypeIds_; }
    public void setMeetingTypeIds(ArrayList<Long> meetingTypeIds_) { this.meetingTypeIds_ = meetingTypeIds_; }

    /**
     * Follows packData step for step and returns at the same count checks, so the two have to
     * change together to stay equal.
     */
    public int size() {
    /* field count byte */
        int retLen = 1;

    /* field count */
        byte fieldCount = 3;
        // For example, a null list, keyword "", endTime 0 and beginTime 7 give a count of 1. A
        // non-empty keyword keeps the count at 3 even when both times are 0.
        if (meetingTypeIds_ != null) {
            fieldCount++;
        } else {
            if ("".equals(keyword_)) {
                fieldCount--;
                if (endTime_ == 0) {
                    fieldCount--;
                    if (beginTime_ == 0) {
                        fieldCount--;
                    }
                }
            }
        }
        if (fieldCount == 0) {
            return retLen;
        }

    /* beginTime_: type byte and value */
        retLen += 1;
        retLen += PackData.getSize(beginTime_);

        if (fieldCount == 1) {
            return retLen;
        }
    /* endTime_: type byte and value */
        retLen += 1;
        retLen += PackData.getSize(endTime_);

        if (fieldCount == 2) {
            return retLen;
        }
    /* keyword_: type byte and value */
        retLen += 1;
        retLen += PackData.getSize(keyword_);

        if (fieldCount == 3) {
            return retLen;
        }
    /* meetingTypeIds_: vector type byte and element type byte */
        retLen += 2;
        // Two bytes were already added for the vector tag and the element-type tag. Then come
        // PackData.getSize of the length and each element's size.
        if (meetingTypeIds_ == null) {
            retLen += 1;
        } else {
            retLen += PackData.getSize(meetingTypeIds_.size());
            for (int index1 = 0; index1 < meetingTypeIds_.size(); ++index1) {
                retLen += PackData.getSize(meetingTypeIds_.get(index1).longValue());
            }
        }

        return retLen;
    }

    /**
     * Writes the count, then the first fieldCount fields in order, returning as soon as that many
     * are written. The list is written as tag 4, then tag 2 for its elements, then its length and
     * values.
     */
    public void packData(PackData pack) {

    /* field count */
        byte fieldCount = 3;
        if (meetingTypeIds_ != null) {
            fieldCount++;
        } else {
            // Trimming runs from the end only. A zero endTime_ is dropped only when keyword_ is
            // also empty, and a zero beginTime_ only when both later fields are dropped.
            if ("".equals(keyword_)) {
                fieldCount--;
                if (endTime_ == 0) {
                    fieldCount--;
                    if (beginTime_ == 0) {
                        fieldCount--;
                    }
                }
            }
        }
        pack.packByte(fieldCount);
        // A count of 0 encodes an all-default filter as a single byte.
        if (fieldCount == 0) {
            return;
        }

    /* beginTime_ */
        pack.packByte((byte) 2);
        pack.packLong(beginTime_);

        if (fieldCount == 1) {
            return;
        }
    /* endTime_ */
        pack.packByte((byte) 2);
        pack.packLong(endTime_);

        if (fieldCount == 2) {
            return;
        }
    /* keyword_ */
        pack.packByte((byte) 3);
        pack.packString(keyword_);

        if (fieldCount == 3) {
            return;
        }
    /* meetingTypeIds_ */
        pack.packByte((byte) 4);
        pack.packByte((byte) 2);
        if (meetingTypeIds_ == null) {
            pack.packByte((byte) 0);
        } else {
            pack.packInt(meetingTypeIds_.size());
            for (int index1 = 0; index1 < meetingTypeIds_.size(); ++index1) {
                pack.packLong(meetingTypeIds_.get(index1).longValue());
            }
        }
    }

    /**
     * The nested checks read fields 1 up to the count in order. A count of 2 sets only beginTime_
     * and endTime_ and leaves keyword_ and meetingTypeIds_ as they were.
     */
    public void unpackData(PackData pack) throws PackException {

        byte fieldCount = pack.unpackByte();

        byte byTags = fieldCount;
        /* beginTime_ */
        if (byTags >= 1) {
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            beginTime_ = pack.unpackLong();

            /* endTime_ */
            if (byTags >= 2) {
                if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                endTime_ = pack.unpackLong();

                /* keyword_ */
                if (byTags >= 3) {
                    if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    keyword_ = pack.unpackString();

                    /* meetingTypeIds_ */
                    if (byTags >= 4) {
                        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 4)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        int len1 = pack.unpackInt();
                        // Rejects a negative length, or one above 10 * 1024 * 1024, with
                        // PACK_LENGTH_ERROR before allocating anything.
                        if (len1 > 10 * 1024 * 1024 || len1 < 0) {
                            throw new PackException(3, "PACK_LENGTH_ERROR");
                        }
                        // The list is created only for a positive length. With length 0 the loop
                        // does not run and meetingTypeIds_ keeps its previous value.
                        if (len1 > 0) {
                            meetingTypeIds_ = new ArrayList<Long>(len1);
                        }
                        Long Longarray_meetingTypeIds_$item;
                        for (int i = 0; i < len1; i++) {
                            Longarray_meetingTypeIds_$item = new Long(pack.unpackLong());
                            meetingTypeIds_.add(Longarray_meetingTypeIds_$item);
                        }
                    }
                }
            }
        }
        // Runs once for each field past the four known ones: a count of 6 calls peekField twice,
        // and a count of 4 or less not at all.
        for (int i = 4; i < byTags; ++i) {
            pack.peekField();
        }

    }

}
