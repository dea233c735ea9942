/*
 * Holds one meeting entry and converts it to and from the PackData field-list form. packData
 * writes a field count byte, then a type tag and a value for each field, in the order names()
 * reports. unpackData reads the same sequence back and checks each tag. size() adds up the same
 * bytes, so it matches what packData writes. The last field, signType_, is optional: it is sent
 * only when it differs from -1, which raises the count from 7 to 8.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingListElem implements PackStruct {

    protected long mid_;
    protected String content_;
    protected String creatorUid_;
    protected String creatorName_;
    protected long startTime_;
    protected int signModel_;
    protected boolean ifSign_;
    /**
     * -1 marks the field as unset. packData then omits it and writes a count of 7, so a sign type
     * of -1 itself is never sent. unpackData leaves this value as it is when the incoming count is
     * 7.
     */
    protected int signType_ = -1;

    /**
     * Wire field names in the same order packData writes them, with the optional signType last.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldList = new ArrayList<String>(8);
        fieldList.add("mid");
        fieldList.add("content");
        fieldList.add("creatorUid");
        fieldList.add("creatorName");
        fieldList.add("startTime");
        fieldList.add("signModel");
        fieldList.add("ifSign");
        fieldList.add("signType");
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

    public long getStartTime() { return this.startTime_; }
    public void setStartTime(long startTime_) { this.startTime_ = startTime_; }

    public int getSignModel() { return this.signModel_; }
    public void setSignModel(int signModel_) { this.signModel_ = signModel_; }

    public boolean getIfSign() { return this.ifSign_; }
    public void setIfSign(boolean ifSign_) { this.ifSign_ = ifSign_; }

    public int getSignType() { return this.signType_; }
    public void setSignType(int signType_) { this.signType_ = signType_; }

    /**
     * Mirrors packData byte for byte: one count byte, one tag byte per field and PackData.getSize
     * of each value, with ifSign_ counted as a single byte.
     */
    public int size() {

    /* (field count) one byte(Field num) */
        int retLen = 1;


        byte ModelFieldCount = 7;
        if (signType_ != -1) ModelFieldCount++;

    /* one type byte for each of the seven fixed fields */
        int ModelFieldLen = 7;

    /* mid_ */
        ModelFieldLen += PackData.getSize(mid_);

    /* content_ */
        ModelFieldLen += PackData.getSize(content_);

    /* creatorUid_ */
        ModelFieldLen += PackData.getSize(creatorUid_);

    /* creatorName_ */
        ModelFieldLen += PackData.getSize(creatorName_);

    /* startTime_ */
        ModelFieldLen += PackData.getSize(startTime_);

    /* signModel_ */
        ModelFieldLen += PackData.getSize(signModel_);


    /* boolean ifSign_ */
        ModelFieldLen += 1;

        // The optional signType_ adds its own tag byte here and its value size below, both only
        // when it is not -1.
        if (ModelFieldCount != 7) ModelFieldLen += 1;

        retLen += ModelFieldLen;

        retLen += signType_ == -1 ? 0 : PackData.getSize(signType_);

        return retLen;
    }

    /**
     * The count goes first so a reader knows how many tag/value pairs follow. Tag 2 precedes every
     * long and int, tag 3 every string, and tag 1 the boolean.
     */
    public void packData(PackData pack) {


        byte ModelFieldCount = 7;
        if (signType_ != -1) ModelFieldCount++;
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

        /* startTime_ */
        pack.packByte((byte) 2);
        pack.packLong(startTime_);

        /* signModel_ */
        pack.packByte((byte) 2);
        pack.packInt(signModel_);

        /* ifSign_ */
        pack.packByte((byte) 1);
        pack.packBool(ifSign_);

        // A count of 8 occurs only when signType_ is not -1, so the optional pair is always
        // appended after ifSign_.
        if (ModelFieldCount != 7) {
            /* signType_ */
            pack.packByte((byte) 2);
            pack.packInt(signType_);
        }

    }

    /**
     * Reads fields in the exact order packData writes them. If a tag does not match the expected
     * kind, it throws PACK_TYPEMATCH_ERROR, and any fields read before the mismatch stay assigned.
     */
    public void unpackData(PackData pack) throws PackException {

        byte byTags = pack.unpackByte();

        /* mid_ */
        if (byTags < 7) {
            // Fewer than 7 fields means a required one is missing, so decoding stops before any
            // value is read.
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

        /* startTime_ */
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        startTime_ = pack.unpackLong();

        /* signModel_ */
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        signModel_ = pack.unpackInt();

        /* ifSign_ */
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        ifSign_ = pack.unpackBool();

        // A count of 8 or more carries signType_. With exactly 7, the field keeps its current
        // value, which is -1 on a fresh object.
        if (byTags >= 8) {
            /* signType_ */
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            signType_ = pack.unpackInt();
        }

        // Runs once for each field beyond the eight known ones: a count of 10 calls peekField
        // twice (i = 8, 9), and a count of 7 or 8 not at all.
        for (int i = 8; i < byTags; ++i) {
            pack.peekField();
        }

    }


}
