/*
 * Holds one attendee's record (name, schedule time, five flags, reply text, reply time, priority,
 * alert time) and converts it to and from the PackData format. packData writes a field count, then
 * each field as a type byte followed by its value, in the order names() lists; size() predicts
 * that byte length with the same rules. Trailing optional fields still at their defaults are
 * dropped from the end, so the count runs from 7 to 11, and unpackData accepts any count of at
 * least 7.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class MobileAttender implements PackStruct {

    protected String name_;

    protected String scheduleTime_;

    protected boolean isRead_;

    protected boolean isConfirmed_;

    protected boolean isDeleted_;

    protected boolean isRefused_;

    protected boolean isHost_;

    /**
     * reply_, gmtReply_, priority_ and alertTime_ are the optional trailing fields; the other
     * seven are always written.
     */
    protected String reply_;

    protected String gmtReply_;

    protected int priority_;

    protected int alertTime_;

    /**
     * These defaults are exactly the values the trimming rule drops, so a freshly built object
     * packs only its seven fixed fields; the five flags start false.
     */
    public MobileAttender() {
        name_ = "";
        scheduleTime_ = "";
        reply_ = "";
        gmtReply_ = "";
        priority_ = 0;
        alertTime_ = 0;
    }

    /**
     * @return 返回名字列表，按照序号排序
     */
    public static java.util.ArrayList<String> names() {
        java.util.ArrayList<String> names = new java.util.ArrayList<String>(11);
        names.add("name");
        names.add("schedule_time");
        names.add("is_read");
        names.add("is_confirmed");
        names.add("is_deleted");
        names.add("is_refused");
        names.add("is_host");
        names.add("reply");
        names.add("gmt_reply");
        names.add("priority");
        names.add("alert_time");
        return names;
    }

    public String getName() {
        return name_;
    }

    public void setName(String name) {
        name_ = name;
    }

    public String getScheduleTime() {
        return scheduleTime_;
    }

    public void setScheduleTime(String scheduleTime) {
        scheduleTime_ = scheduleTime;
    }

    public boolean getIsRead() {
        return isRead_;
    }

    public void setIsRead(boolean isRead) {
        isRead_ = isRead;
    }

    public boolean getIsConfirmed() {
        return isConfirmed_;
    }

    public void setIsConfirmed(boolean isConfirmed) {
        isConfirmed_ = isConfirmed;
    }

    public boolean getIsDeleted() {
        return isDeleted_;
    }

    public void setIsDeleted(boolean isDeleted) {
        isDeleted_ = isDeleted;
    }

    public boolean getIsRefused() {
        return isRefused_;
    }

    public void setIsRefused(boolean isRefused) {
        isRefused_ = isRefused;
    }

    public boolean getIsHost() {
        return isHost_;
    }

    public void setIsHost(boolean isHost) {
        isHost_ = isHost;
    }

    public String getReply() {
        return reply_;
    }

    public void setReply(String reply) {
        reply_ = reply;
    }

    public String getGmtReply() {
        return gmtReply_;
    }

    public void setGmtReply(String gmtReply) {
        gmtReply_ = gmtReply;
    }

    public int getPriority() {
        return priority_;
    }

    public void setPriority(int priority) {
        priority_ = priority;
    }

    public int getAlertTime() {
        return alertTime_;
    }

    public void setAlertTime(int alertTime) {
        alertTime_ = alertTime;
    }

    /**
     * @return 当前数据的字节长度
     */
    @Override
    public int size() {
        // Trimming works from the last field backwards and stops at the first one that holds a
        // value. Example: alertTime 0, priority 0, gmtReply "", reply "hi" gives 11 to 10 to 9 to
        // 8, so eight fields go out. With priority 5 the count stays 10, and empty reply and
        // gmtReply are still sent so priority keeps its position.
        byte field_num;

        if(this.alertTime_ != 0) {
            field_num = 11;
        } else {
            field_num = 10;
            if(this.priority_ == 0) {
                field_num--;
                // "".equals treats a null string as non-empty, so a null gmtReply_ or reply_ keeps
                // its field in the count.
                if("".equals(this.gmtReply_)) {
                    field_num--;
                    if("".equals(this.reply_)) {
                        field_num--;
                    }
                }
            }
        }

        // field count byte, seven type bytes and five bools
        int total_size = 13;
        total_size += PackData.getSize(name_);
        total_size += PackData.getSize(scheduleTime_);
        // Each further field adds one type byte plus its value's length, and the early returns
        // stop at field_num, so the total matches exactly what packData writes for the same
        // object.
        if(field_num == 7) {
            return total_size;
        }

        total_size += 1;
        total_size += PackData.getSize(reply_);
        if(field_num == 8) {
            return total_size;
        }

        total_size += 1;
        total_size += PackData.getSize(gmtReply_);
        if(field_num == 9) {
            return total_size;
        }

        total_size += 1;
        total_size += PackData.getSize(priority_);
        if(field_num == 10) {
            return total_size;
        }

        total_size += 1;
        total_size += PackData.getSize(alertTime_);
        return total_size;
    }

    /**
     * @param pd 封包数据对象
     */
    @Override
    public void packData(PackData pd) {
        // This count must stay identical to the one in size(); if the two drift apart, the
        // reported length no longer matches the bytes written.
        byte field_num;

        if(this.alertTime_ != 0) {
            field_num = 11;
        } else {
            field_num = 10;
            if(this.priority_ == 0) {
                field_num--;
                if("".equals(this.gmtReply_)) {
                    field_num--;
                    if("".equals(this.reply_)) {
                        field_num--;
                    }
                }
            }
        }

        pd.packByte(field_num);

        pd.packByte((byte)3);
        pd.packString(name_);

        pd.packByte((byte)3);
        pd.packString(scheduleTime_);

        pd.packByte((byte)1);
        pd.packBool(isRead_);

        pd.packByte((byte)1);
        pd.packBool(isConfirmed_);

        pd.packByte((byte)1);
        pd.packBool(isDeleted_);

        pd.packByte((byte)1);
        pd.packBool(isRefused_);

        pd.packByte((byte)1);
        pd.packBool(isHost_);

        // The checks after each optional field stop writing once field_num fields are out, so
        // dropping a field also drops every field after it.
        if(field_num == 7) {
            return;
        }

        pd.packByte((byte)3);
        pd.packString(reply_);

        if(field_num == 8) {
            return;
        }

        pd.packByte((byte)3);
        pd.packString(gmtReply_);

        if(field_num == 9) {
            return;
        }

        pd.packByte((byte)2);
        pd.packInt(priority_);

        if(field_num == 10) {
            return;
        }

        pd.packByte((byte)2);
        pd.packInt(alertTime_);
    }

    /**
     * @param pd 封包数据对象
     */
    @Override
    public void unpackData(PackData pd) throws PackException {
        // Seven is the minimum because the name, the schedule time and the five flags are always
        // present.
        byte field_num = pd.unpackByte();
        if(field_num < 7) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // Each field's type byte is checked before its value is read; a mismatch throws
        // PackException and leaves the fields already read updated.
        if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = pd.unpackString();

        if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        scheduleTime_ = pd.unpackString();

        if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isRead_ = pd.unpackBool();

        if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isConfirmed_ = pd.unpackBool();

        if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isDeleted_ = pd.unpackBool();

        if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isRefused_ = pd.unpackBool();

        if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isHost_ = pd.unpackBool();

        // Optional fields are read only when the count covers them; any not sent keep their
        // current values, which on a new object are the constructor defaults but on a reused
        // object are whatever was set before.
        if(field_num >= 8) {
            if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            reply_ = pd.unpackString();

            if(field_num >= 9) {
                if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                gmtReply_ = pd.unpackString();

                if(field_num >= 10) {
                    if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)2)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    priority_ = pd.unpackInt();

                    if(field_num >= 11) {
                        if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)2)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        alertTime_ = pd.unpackInt();
                    }
                }
            }
        }

        // skip fields beyond the eleven known ones
        for(byte i = 11; i < field_num; i++) {
            // For example, a count of 13 runs this loop twice, skipping two unknown fields so the
            // stream is positioned after this struct.
            pd.peekField();
        }
    }
}
