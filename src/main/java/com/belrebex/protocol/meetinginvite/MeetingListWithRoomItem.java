/*
 * Holds one meeting entry with its status, creator details, room name and contact, and converts it
 * to and from the PackData field-list form. packData writes a count byte of 12, then twelve
 * tag/value pairs in the order names() lists. unpackData reads them back in that order, rejecting
 * a count under 12 or any tag that does not match the expected kind. size() sums the same bytes,
 * so it equals what packData writes. Every field is required, and any extra trailing fields in the
 * input are handed to peekField one at a time.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingListWithRoomItem implements PackStruct {

    protected long mid_;
    /**
     * status_ is an int but uses tag 2 on the wire, the same tag as the long fields.
     */
    protected int status_;
    protected String content_;
    protected long beginTime_;
    protected long endTime_;
    protected String creatorUid_;
    protected String creatorName_;
    protected String creatorDeptName_;
    protected String creatorMobile_;
    protected String roomName_;
    protected String contact_;
    protected String contactMobile_;

    /**
     * Names in wire order: status comes second, and the creator, room and contact strings follow
     * the two times.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldList = new ArrayList<String>(12);
        fieldList.add("mid");
        fieldList.add("status");
        fieldList.add("content");
        fieldList.add("beginTime");
        fieldList.add("endTime");
        fieldList.add("creatorUid");
        fieldList.add("creatorName");
        fieldList.add("creatorDeptName");
        fieldList.add("creatorMobile");
        fieldList.add("roomName");
        fieldList.add("contact");
        fieldList.add("contactMobile");
        return fieldList;
    }

    public long getMid() { return this.mid_; }
    public void setMid(long mid_) { this.mid_ = mid_; }

    public int getStatus() {
        return status_;
    }

    public void setStatus(int status_) {
        this.status_ = status_;
    }

    public String getContent() { return this.content_; }
    public void setContent(String content_) { this.content_ = content_; }

    public long getBeginTime() { return this.beginTime_; }
    public void setBeginTime(long beginTime_) { this.beginTime_ = beginTime_; }

    public long getEndTime() { return this.endTime_; }
    public void setEndTime(long endTime_) { this.endTime_ = endTime_; }

    public String getCreatorUid() { return this.creatorUid_; }
    public void setCreatorUid(String creatorUid_) { this.creatorUid_ = creatorUid_; }

    public String getCreatorName() { return this.creatorName_; }
    public void setCreatorName(String creatorName_) { this.creatorName_ = creatorName_; }

    public String getCreatorDeptName() { return this.creatorDeptName_; }
    public void setCreatorDeptName(String creatorDeptName_) { this.creatorDeptName_ = creatorDeptName_; }


    public String getCreatorMobile() { return this.creatorMobile_; }
    public void setCreatorMobile(String creatorMobile_) { this.creatorMobile_ = creatorMobile_; }

    public String getRoomName() { return this.roomName_; }
    public void setRoomName(String roomName_) { this.roomName_ = roomName_; }


    public String getContact() { return this.contact_; }
    public void setContact(String contact_) { this.contact_ = contact_; }

    public String getContactMobile() { return this.contactMobile_; }
    public void setContactMobile(String contactMobile_) { this.contactMobile_ = contactMobile_; }


    /**
     * Counts one byte for the field count, twelve tag bytes and each value's PackData.getSize.
     * Adding a field means raising the 12 here, in packData and in unpackData together.
     */
    public int size() {

    /* (field count) one byte(Field num) */
        int retLen = 1;


    /* one type byte for each of the twelve fields */
        int ModelFieldLen = 12;

    /* mid_ */
        ModelFieldLen += PackData.getSize(mid_);

    /* status_ */
        ModelFieldLen += PackData.getSize(status_);

    /* content_ */
        ModelFieldLen += PackData.getSize(content_);

    /* beginTime_ */
        ModelFieldLen += PackData.getSize(beginTime_);

    /* endTime_ */
        ModelFieldLen += PackData.getSize(endTime_);

    /* creatorUid_ */
        ModelFieldLen += PackData.getSize(creatorUid_);

    /* creatorName_ */
        ModelFieldLen += PackData.getSize(creatorName_);

    /* creatorDeptName_ */
        ModelFieldLen += PackData.getSize(creatorDeptName_);

    /* creatorMobile_ */
        ModelFieldLen += PackData.getSize(creatorMobile_);

    /* roomName_ */
        ModelFieldLen += PackData.getSize(roomName_);

    /* contact_ */
        ModelFieldLen += PackData.getSize(contact_);

    /* contactMobile_ */
        ModelFieldLen += PackData.getSize(contactMobile_);


        // The total is 13 bytes of count and tags plus the sizes of the twelve values.
        retLen += ModelFieldLen;

        return retLen;
    }

    /**
     * Tag 2 goes before each long and int, and tag 3 before each string. The order must match
     * unpackData and names() exactly, since fields are identified only by position.
     */
    public void packData(PackData pack) {


        byte ModelFieldCount = 12;
        // The count byte comes first so the reader can check it before any field is read.
        pack.packByte(ModelFieldCount);

        /* mid_ */
        pack.packByte((byte) 2);
        pack.packLong(mid_);

        /* status_ */
        pack.packByte((byte) 2);
        // Written with packInt rather than packLong, and unpackData reads it back with unpackInt
        // to match.
        pack.packInt(status_);

        /* content_ */
        pack.packByte((byte) 3);
        pack.packString(content_);

        /* beginTime_ */
        pack.packByte((byte) 2);
        pack.packLong(beginTime_);

        /* endTime_ */
        pack.packByte((byte) 2);
        pack.packLong(endTime_);

        /* creatorUid_ */
        pack.packByte((byte) 3);
        pack.packString(creatorUid_);

        /* creatorName_ */
        pack.packByte((byte) 3);
        pack.packString(creatorName_);

        /* creatorDeptName_ */
        pack.packByte((byte) 3);
        pack.packString(creatorDeptName_);

        /* creatorMobile_ */
        pack.packByte((byte) 3);
        pack.packString(creatorMobile_);

        /* roomName_ */
        pack.packByte((byte) 3);
        pack.packString(roomName_);

        /* contact_ */
        pack.packByte((byte) 3);
        pack.packString(contact_);

        /* contactMobile_ */
        pack.packByte((byte) 3);
        pack.packString(contactMobile_);

    }

    /**
     * Each read is preceded by a tag check, so a mistyped field fails with PACK_TYPEMATCH_ERROR at
     * the first mismatch. Fields read before it stay assigned.
     */
    public void unpackData(PackData pack) throws PackException {

        byte byTags = pack.unpackByte();

        /* mid_ */
        if (byTags < 12) {
            // A count under 12 means a required field is absent, so decoding stops before any
            // value is read.
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        mid_ = pack.unpackLong();

        /* status_ */
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        status_ = pack.unpackInt();

        /* content_ */
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        content_ = pack.unpackString();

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
        /* creatorDeptName_ */
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        creatorDeptName_ = pack.unpackString();

        /* creatorMobile_ */
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        creatorMobile_ = pack.unpackString();

        /* roomName_ */
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        roomName_ = pack.unpackString();

        /* contact_ */
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        contact_ = pack.unpackString();

        /* contactMobile_ */
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // contactMobile_ is the last known field, so any extra fields follow it directly.
        contactMobile_ = pack.unpackString();

        // Runs once for each field beyond the twelve known ones: a count of 14 calls peekField
        // twice (i = 12, 13), and a count of 12 not at all.
        for (int i = 12; i < byTags; ++i) {
            pack.peekField();
        }

    }
}
