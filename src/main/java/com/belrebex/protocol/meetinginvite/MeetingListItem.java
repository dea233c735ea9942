/*
 * Holds one meeting entry with begin and end times and an address, and converts it to and from the
 * PackData field-list form. packData writes a count byte of 7, then seven tag/value pairs in the
 * order names() gives. unpackData reads them back in that order, checking each tag, and size()
 * sums the same bytes so it equals what packData writes. All seven fields are required, and extra
 * trailing fields in the input are passed to peekField.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingListItem implements PackStruct {

    protected long mid_;
    protected String content_;
    protected String creatorUid_;
    protected String creatorName_;
    protected long beginTime_;
    protected long endTime_;
    protected String address_;

    /**
     * Field names in wire order, seven entries to match the count packData writes.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldList = new ArrayList<String>(7);
        fieldList.add("mid");
        fieldList.add("content");
        fieldList.add("creatorUid");
        fieldList.add("creatorName");
        fieldList.add("beginTime");
        fieldList.add("endTime");
        fieldList.add("address");
        return fieldList;
    }

    public long getMid() { return this.mid_; }
    public void setMid(long mid_) { this.mid_ = mid_; }

    public String getContent() { return this.content_; }
    public void setContent(String content_) { this.content_ = content_; }

    public String getCreatorUid() { return this.creatorUid_; }
    public void setCreatorUid(String creatorUid_) { this.creatorUid_ = creatorUid_; }

    public String getCreatorName() { return this.creatorName_; }
    public void setCreatorName(String creatorName_) { this.creatorName_ = creatorName_; }

    public long getBeginTime() { return this.beginTime_; }
    public void setBeginTime(long beginTime_) { this.beginTime_ = beginTime_; }

    public long getEndTime() { return this.endTime_; }
    public void setEndTime(long endTime_) { this.endTime_ = endTime_; }

    public String getAddress() { return this.address_; }
    public void setAddress(String address_) { this.address_ = address_; }

    /**
     * Adds one count byte, one tag byte for each of the seven fields and PackData.getSize of each
     * value. The count and tags alone account for 8 bytes before any value.
     */
    public int size() {

    /* (field count) one byte(Field num) */
        int retLen = 1;


    /* one type byte for each of the seven fields */
        int ModelFieldLen = 7;

    /* mid_ */
        ModelFieldLen += PackData.getSize(mid_);

    /* content_ */
        ModelFieldLen += PackData.getSize(content_);

    /* creatorUid_ */
        ModelFieldLen += PackData.getSize(creatorUid_);

    /* creatorName_ */
        ModelFieldLen += PackData.getSize(creatorName_);

    /* beginTime_ */
        ModelFieldLen += PackData.getSize(beginTime_);

    /* endTime_ */
        ModelFieldLen += PackData.getSize(endTime_);

    /* address_ */
        ModelFieldLen += PackData.getSize(address_);


        retLen += ModelFieldLen;

        return retLen;
    }

    /**
     * The count is always 7 here. Tag 2 precedes each long and tag 3 each string, and the order
     * must match unpackData and names(), since fields are identified only by position.
     */
    public void packData(PackData pack) {


        byte ModelFieldCount = 7;
        pack.packByte(ModelFieldCount);

        /* mid_ */
        pack.packByte((byte) 2);
        pack.packLong(mid_);

        /* content_ */
        pack.packByte((byte) 3);
        pack.packString(content_);

        /* creatorUid_ */
        pack.packByte((byte) 3);
        pack.packString(creatorUid_);

        /* creatorName_ */
        pack.packByte((byte) 3);
        pack.packString(creatorName_);

        /* beginTime_ */
        pack.packByte((byte) 2);
        pack.packLong(beginTime_);

        /* endTime_ */
        pack.packByte((byte) 2);
        pack.packLong(endTime_);

        /* address_ */
        pack.packByte((byte) 3);
        pack.packString(address_);

    }

    /**
     * Reads the seven fields in the order packData writes them. A tag that does not match the
     * expected kind throws PACK_TYPEMATCH_ERROR, and fields read before it stay assigned.
     */
    public void unpackData(PackData pack) throws PackException {

        byte byTags = pack.unpackByte();

        /* mid_ */
        if (byTags < 7) {
            // A count under 7 means a required field is absent, so decoding fails with
            // PACK_LENGTH_ERROR before any value is read.
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        mid_ = pack.unpackLong();

        /* content_ */
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        content_ = pack.unpackString();

        /* creatorUid_ */
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        creatorUid_ = pack.unpackString();

        /* creatorName_ */
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        creatorName_ = pack.unpackString();

        /* beginTime_ */
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        beginTime_ = pack.unpackLong();

        /* endTime_ */
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        endTime_ = pack.unpackLong();

        /* address_ */
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // address_ is the last known field, so any extra fields start right after it.
        address_ = pack.unpackString();

        // Called once for each field beyond the seven known ones: a count of 9 calls peekField
        // twice, and a count of 7 not at all.
        for (int i = 7; i < byTags; ++i) {
            pack.peekField();
        }

    }


}
