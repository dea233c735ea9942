/*
 * Holds one group message and converts it to and from the PackData wire format. size() predicts
 * the encoded length, packData writes a field count followed by a type byte and a value for each
 * of the eight fields, and unpackData reads them back in the same order, checking each type byte
 * first. The order in names(), size(), packData and unpackData is one shared layout: moving or
 * adding a field means editing all four together.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 群消息
 */
public class GroupMsgInfo implements PackStruct {
    protected long msgId_;
    protected String fromUserId_ = "";
    /**
     * Encoded with the same type byte 2 as the long and int fields. Its two-byte width comes only
     * from packShort here and unpackShort in the reader.
     */
    protected short msgType_;
    /**
     * Starts as null rather than an empty array. The getter returns this same array, so changes
     * made through it alter what packData later writes.
     */
    protected byte[] message_;
    protected long sendTime_;
    protected boolean needFeedBack_;
    protected boolean isBida_;
    protected int unreadCount_;

    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(8);
        fields.add("msgId");
        fields.add("fromUserId");
        fields.add("msgType");
        fields.add("message");
        fields.add("sendTime");
        fields.add("needFeedBack");
        fields.add("isBida");
        fields.add("unreadCount");
        return fields;
    }

    public long getMsgId() {
        return msgId_;
    }

    public void setMsgId(long msgId) {
        this.msgId_ = msgId;
    }

    public String getFromUserId() {
        return fromUserId_;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId_ = fromUserId;
    }

    public short getMsgType() {
        return msgType_;
    }

    public void setMsgType(short msgType) {
        this.msgType_ = msgType;
    }

    public byte[] getMessage() {
        return message_;
    }

    public void setMessage(byte[] message) {
        this.message_ = message;
    }

    public long getSendTime() {
        return sendTime_;
    }

    public void setSendTime(long sendTime) {
        this.sendTime_ = sendTime;
    }

    public boolean getNeedFeedBack() {
        return needFeedBack_;
    }

    public void setNeedFeedBack(boolean needFeedBack) {
        this.needFeedBack_ = needFeedBack;
    }

    public boolean getIsBida() {
        return isBida_;
    }

    public void setIsBida(boolean isBida) {
        this.isBida_ = isBida;
    }

    public int getUnreadCount() {
        return unreadCount_;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount_ = unreadCount;
    }

    public int size() {
        // Nine fixed bytes are the field-count byte plus one type byte for each of the eight
        // fields. Each value's length comes from PackData.getSize. Adding a ninth field would mean
        // 10 here, 9 in the count byte, a ninth name, and 9 as the start of the skip loop in
        // unpackData.
        int len = 9;
        len += PackData.getSize(msgId_);
        len += PackData.getSize(fromUserId_);
        len += PackData.getSize(msgType_);
        len += PackData.getSize(message_);
        len += PackData.getSize(sendTime_);
        len += PackData.getSize(needFeedBack_);
        len += PackData.getSize(isBida_);
        len += PackData.getSize(unreadCount_);
        return len;
    }

    public void packData(PackData data) {
        // The receiver has no field names and reads by position. Long, short and int fields all
        // carry type byte 2, so swapping sendTime and msgType here would pass the reader's type
        // checks but misread the widths.
        data.packByte((byte) 8);
        data.packByte((byte) 2);
        data.packLong(msgId_);
        data.packByte((byte) 3);
        data.packString(fromUserId_);
        data.packByte((byte) 2);
        data.packShort(msgType_);
        data.packByte((byte) 8);
        data.packBytes(message_);
        data.packByte((byte) 2);
        data.packLong(sendTime_);
        data.packByte((byte) 1);
        data.packBool(needFeedBack_);
        data.packByte((byte) 1);
        data.packBool(isBida_);
        data.packByte((byte) 2);
        data.packInt(unreadCount_);
    }

    public void unpackData(PackData data) throws PackException {
        // Reads fields strictly in the order packData writes them. A count below 8 throws code 3,
        // and any mismatched type byte throws code 5. Because each field is assigned as soon as it
        // is read, a failure partway through leaves the earlier fields already overwritten.
        int fields = data.unpackByte();
        if (fields < 8) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // msgId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        msgId_ = data.unpackLong();
        // fromUserId:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        fromUserId_ = data.unpackString();
        // msgType:short
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        msgType_ = data.unpackShort();
        // message:byte[]
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 8)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        message_ = data.unpackBytes();
        // sendTime:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        sendTime_ = data.unpackLong();
        // needFeedBack:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        needFeedBack_ = data.unpackBool();
        // isBida:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isBida_ = data.unpackBool();
        // unreadCount:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        unreadCount_ = data.unpackInt();
        // Passes over any fields beyond the eighth with peekField. Input carrying more fields than
        // this class knows still decodes; for example, a count of 10 skips two trailing fields.
        for (int i = 8; i < fields; i++) {
            data.peekField();
        }
    }
}
