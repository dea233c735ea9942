/*
 * Summary of one event: ten tagged fields of ids, text and counters in the
 * field-count-then-tag-value layout. size() predicts the byte length, packData writes the fields,
 * and unpackData reads them back in the same order. names() lists the fields in that order.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 事件简介
 */
public class EventIntro implements PackStruct {
    protected long id_;
    protected long uid_;
    /**
     * String fields start as empty strings so a new object never passes null to getSize or
     * packString.
     */
    protected String hostName_ = "";
    protected String content_ = "";
    /**
     * Both time fields are held as strings and passed through unchanged; no parsing happens here.
     */
    protected String gmtCreate_ = "";
    protected String scheduleTime_ = "";
    protected int alertType_;
    protected int attenderCounts_;
    protected int unreadCounts_;
    protected String myStatus_ = "";

    /**
     * Returns a fresh list of the ten names in wire order; changing it has no effect on packing.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(10);
        fields.add("id");
        fields.add("uid");
        fields.add("hostName");
        fields.add("content");
        fields.add("gmtCreate");
        fields.add("scheduleTime");
        fields.add("alertType");
        fields.add("attenderCounts");
        fields.add("unreadCounts");
        fields.add("myStatus");
        return fields;
    }

    public long getId() {
        return id_;
    }

    public void setId(long id) {
        this.id_ = id;
    }

    public long getUid() {
        return uid_;
    }

    public void setUid(long uid) {
        this.uid_ = uid;
    }

    public String getHostName() {
        return hostName_;
    }

    public void setHostName(String hostName) {
        this.hostName_ = hostName;
    }

    public String getContent() {
        return content_;
    }

    public void setContent(String content) {
        this.content_ = content;
    }

    public String getGmtCreate() {
        return gmtCreate_;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate_ = gmtCreate;
    }

    public String getScheduleTime() {
        return scheduleTime_;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime_ = scheduleTime;
    }

    public int getAlertType() {
        return alertType_;
    }

    public void setAlertType(int alertType) {
        this.alertType_ = alertType;
    }

    public int getAttenderCounts() {
        return attenderCounts_;
    }

    public void setAttenderCounts(int attenderCounts) {
        this.attenderCounts_ = attenderCounts;
    }

    public int getUnreadCounts() {
        return unreadCounts_;
    }

    public void setUnreadCounts(int unreadCounts) {
        this.unreadCounts_ = unreadCounts;
    }

    public String getMyStatus() {
        return myStatus_;
    }

    public void setMyStatus(String myStatus) {
        this.myStatus_ = myStatus;
    }

    public int size() {
        // One field-count byte plus ten tag bytes give 11; each value's length comes from
        // PackData.getSize.
        int len = 11;
        len += PackData.getSize(id_);
        len += PackData.getSize(uid_);
        len += PackData.getSize(hostName_);
        len += PackData.getSize(content_);
        len += PackData.getSize(gmtCreate_);
        len += PackData.getSize(scheduleTime_);
        len += PackData.getSize(alertType_);
        len += PackData.getSize(attenderCounts_);
        len += PackData.getSize(unreadCounts_);
        len += PackData.getSize(myStatus_);
        return len;
    }

    public void packData(PackData data) {
        // The leading 10 is the field count, and it must match the number of tag-value pairs that
        // follow.
        data.packByte((byte) 10);
        // Tag 2 is written before the two long ids and the three int counters alike, so only
        // position tells unpackData whether to call unpackLong or unpackInt.
        data.packByte((byte) 2);
        data.packLong(id_);
        data.packByte((byte) 2);
        data.packLong(uid_);
        // Tag 3 precedes each of the five string fields.
        data.packByte((byte) 3);
        data.packString(hostName_);
        data.packByte((byte) 3);
        data.packString(content_);
        data.packByte((byte) 3);
        data.packString(gmtCreate_);
        data.packByte((byte) 3);
        data.packString(scheduleTime_);
        data.packByte((byte) 2);
        data.packInt(alertType_);
        data.packByte((byte) 2);
        data.packInt(attenderCounts_);
        data.packByte((byte) 2);
        data.packInt(unreadCounts_);
        data.packByte((byte) 3);
        data.packString(myStatus_);
    }

    /**
     * Assigns straight into this object; the buffer must sit at the struct's field-count byte,
     * which packData writes first.
     */
    public void unpackData(PackData data) throws PackException {
        // A struct with fewer than ten fields throws a length error before any field is assigned.
        int fields = data.unpackByte();
        if (fields < 10) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // id:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // id and uid are read with unpackLong, matching the packLong calls in packData.
        id_ = data.unpackLong();
        // uid:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = data.unpackLong();
        // hostName:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        hostName_ = data.unpackString();
        // content:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        content_ = data.unpackString();
        // gmtCreate:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        gmtCreate_ = data.unpackString();
        // scheduleTime:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        scheduleTime_ = data.unpackString();
        // alertType:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The three counters follow the strings and are read with unpackInt.
        alertType_ = data.unpackInt();
        // attenderCounts:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        attenderCounts_ = data.unpackInt();
        // unreadCounts:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        unreadCounts_ = data.unpackInt();
        // myStatus:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        myStatus_ = data.unpackString();
        // A count above ten is accepted: peekField runs once for each extra field, for example
        // twice for a count of 12, and not at all for exactly 10.
        for (int i = 10; i < fields; i++) {
            data.peekField();
        }
    }
}
