/*
 * Pairs a group and a message with an unread count, and converts the three values to and from the
 * PackData wire format. packData writes a field count of 3 and then a type byte and a value per
 * field; unpackData reads them back in that order, and size() predicts the total length.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 群消息未读信息
 */
public class GroupMsgUnreadInfo implements PackStruct {
    protected long groupId_;
    protected long msgId_;
    protected int unreadCount_;

    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(3);
        fields.add("groupId");
        fields.add("msgId");
        fields.add("unreadCount");
        return fields;
    }

    public long getGroupId() {
        return groupId_;
    }

    public void setGroupId(long groupId) {
        this.groupId_ = groupId;
    }

    public long getMsgId() {
        return msgId_;
    }

    public void setMsgId(long msgId) {
        this.msgId_ = msgId;
    }

    public int getUnreadCount() {
        return unreadCount_;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount_ = unreadCount;
    }

    public int size() {
        // Four fixed bytes: one field-count byte and three type bytes, one per field.
        int len = 4;
        len += PackData.getSize(groupId_);
        len += PackData.getSize(msgId_);
        len += PackData.getSize(unreadCount_);
        return len;
    }

    public void packData(PackData data) {
        data.packByte((byte) 3);
        data.packByte((byte) 2);
        data.packLong(groupId_);
        data.packByte((byte) 2);
        data.packLong(msgId_);
        data.packByte((byte) 2);
        data.packInt(unreadCount_);
    }

    /**
     * A count under 3 throws code 3. All three fields carry type byte 2, so only their position
     * tells the reader that the first two are longs and the third is an int. A type failure leaves
     * any earlier fields already assigned.
     */
    public void unpackData(PackData data) throws PackException {
        int fields = data.unpackByte();
        if (fields < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // groupId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        groupId_ = data.unpackLong();
        // msgId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        msgId_ = data.unpackLong();
        // unreadCount:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        unreadCount_ = data.unpackInt();
        // Skips fields past the third, so input with more fields still decodes.
        for (int i = 3; i < fields; i++) {
            data.peekField();
        }
    }
}
