/*
 * Attendance global settings for one organization, serialized as twelve tagged fields. size()
 * predicts the exact byte length, and packData writes a field count followed by a tag and value
 * for each field. unpackData reads them back in the same order, and names() lists the field names
 * in that order. Adding a field means updating all four together: the count, the order, the length
 * constant and the loop start at the end of unpackData.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 考勤全局设置
 */
public class GlobalSettingInfo implements PackStruct {
    /**
     * The fields are declared in wire order, and packData and unpackData follow this sequence
     * exactly.
     */
    protected long orgId_;
    protected int coverStatus_;
    protected int workDayHour_;
    protected boolean dutyStatus_;
    protected int signType_;
    protected int autoSignStatus_;
    protected int absentRemindType_;
    protected int beforeMinuteBegin_;
    protected boolean outSignStatus_;
    protected boolean pushSignSucMsgStatus_;
    protected int overTimeMinUnit_;
    protected boolean coverLimitStatus_;

    /**
     * Returns a new list on every call, so callers may modify it freely; its order matches the
     * order of fields on the wire.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(12);
        fields.add("orgId");
        fields.add("coverStatus");
        fields.add("workDayHour");
        fields.add("dutyStatus");
        fields.add("signType");
        fields.add("autoSignStatus");
        fields.add("absentRemindType");
        fields.add("beforeMinuteBegin");
        fields.add("outSignStatus");
        fields.add("pushSignSucMsgStatus");
        fields.add("overTimeMinUnit");
        fields.add("coverLimitStatus");
        return fields;
    }

    public long getOrgId() {
        return orgId_;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public int getCoverStatus() {
        return coverStatus_;
    }

    public void setCoverStatus(int coverStatus) {
        this.coverStatus_ = coverStatus;
    }

    public int getWorkDayHour() {
        return workDayHour_;
    }

    public void setWorkDayHour(int workDayHour) {
        this.workDayHour_ = workDayHour;
    }

    public boolean getDutyStatus() {
        return dutyStatus_;
    }

    public void setDutyStatus(boolean dutyStatus) {
        this.dutyStatus_ = dutyStatus;
    }

    public int getSignType() {
        return signType_;
    }

    public void setSignType(int signType) {
        this.signType_ = signType;
    }

    public int getAutoSignStatus() {
        return autoSignStatus_;
    }

    public void setAutoSignStatus(int autoSignStatus) {
        this.autoSignStatus_ = autoSignStatus;
    }

    public int getAbsentRemindType() {
        return absentRemindType_;
    }

    public void setAbsentRemindType(int absentRemindType) {
        this.absentRemindType_ = absentRemindType;
    }

    public int getBeforeMinuteBegin() {
        return beforeMinuteBegin_;
    }

    public void setBeforeMinuteBegin(int beforeMinuteBegin) {
        this.beforeMinuteBegin_ = beforeMinuteBegin;
    }

    public boolean getOutSignStatus() {
        return outSignStatus_;
    }

    public void setOutSignStatus(boolean outSignStatus) {
        this.outSignStatus_ = outSignStatus;
    }

    public boolean getPushSignSucMsgStatus() {
        return pushSignSucMsgStatus_;
    }

    public void setPushSignSucMsgStatus(boolean pushSignSucMsgStatus) {
        this.pushSignSucMsgStatus_ = pushSignSucMsgStatus;
    }

    public int getOverTimeMinUnit() {
        return overTimeMinUnit_;
    }

    public void setOverTimeMinUnit(int overTimeMinUnit) {
        this.overTimeMinUnit_ = overTimeMinUnit;
    }

    public boolean getCoverLimitStatus() {
        return coverLimitStatus_;
    }

    public void setCoverLimitStatus(boolean coverLimitStatus) {
        this.coverLimitStatus_ = coverLimitStatus;
    }

    /**
     * The constant 13 is one field-count byte plus one tag byte for each of the twelve fields; the
     * per-value lengths come from PackData.getSize.
     */
    public int size() {
        int len = 13;
        len += PackData.getSize(orgId_);
        len += PackData.getSize(coverStatus_);
        len += PackData.getSize(workDayHour_);
        len += PackData.getSize(dutyStatus_);
        len += PackData.getSize(signType_);
        len += PackData.getSize(autoSignStatus_);
        len += PackData.getSize(absentRemindType_);
        len += PackData.getSize(beforeMinuteBegin_);
        len += PackData.getSize(outSignStatus_);
        len += PackData.getSize(pushSignSucMsgStatus_);
        len += PackData.getSize(overTimeMinUnit_);
        len += PackData.getSize(coverLimitStatus_);
        return len;
    }

    public void packData(PackData data) {
        // The count written first tells the reader how many fields follow; it must stay equal to
        // the number of tag-value pairs below.
        data.packByte((byte) 12);
        // Tag 2 precedes both the long orgId and the int fields, so the tag alone does not tell a
        // long from an int; position in the sequence decides which unpack call is used.
        data.packByte((byte) 2);
        data.packLong(orgId_);
        data.packByte((byte) 2);
        data.packInt(coverStatus_);
        data.packByte((byte) 2);
        data.packInt(workDayHour_);
        // Booleans get their own tag, which unpackData checks before each unpackBool.
        data.packByte((byte) 1);
        data.packBool(dutyStatus_);
        data.packByte((byte) 2);
        data.packInt(signType_);
        data.packByte((byte) 2);
        data.packInt(autoSignStatus_);
        data.packByte((byte) 2);
        data.packInt(absentRemindType_);
        data.packByte((byte) 2);
        data.packInt(beforeMinuteBegin_);
        data.packByte((byte) 1);
        data.packBool(outSignStatus_);
        data.packByte((byte) 1);
        data.packBool(pushSignSucMsgStatus_);
        data.packByte((byte) 2);
        data.packInt(overTimeMinUnit_);
        data.packByte((byte) 1);
        data.packBool(coverLimitStatus_);
    }

    /**
     * Assigns directly into this object's fields; the buffer must be positioned at the struct's
     * field-count byte, as packData writes it.
     */
    public void unpackData(PackData data) throws PackException {
        // A count under twelve throws a length error before anything else is read, so a short
        // struct leaves every field of this object unchanged.
        int fields = data.unpackByte();
        if (fields < 12) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // orgId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // orgId is the only long in this struct and the only field read with unpackLong.
        orgId_ = data.unpackLong();
        // coverStatus:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        coverStatus_ = data.unpackInt();
        // workDayHour:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        workDayHour_ = data.unpackInt();
        // dutyStatus:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // dutyStatus is the first of four booleans; their positions (4th, 9th, 10th and 12th) are
        // fixed by the order in which fields are read, not by name.
        dutyStatus_ = data.unpackBool();
        // signType:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        signType_ = data.unpackInt();
        // autoSignStatus:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        autoSignStatus_ = data.unpackInt();
        // absentRemindType:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        absentRemindType_ = data.unpackInt();
        // beforeMinuteBegin:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        beforeMinuteBegin_ = data.unpackInt();
        // outSignStatus:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        outSignStatus_ = data.unpackBool();
        // pushSignSucMsgStatus:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        pushSignSucMsgStatus_ = data.unpackBool();
        // overTimeMinUnit:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        overTimeMinUnit_ = data.unpackInt();
        // coverLimitStatus:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        coverLimitStatus_ = data.unpackBool();
        // Fields past the twelve known ones are accepted, and peekField is called once for each. A
        // count of 14 calls it twice, while a count of exactly 12 skips the loop.
        for (int i = 12; i < fields; i++) {
            data.peekField();
        }
    }
}
