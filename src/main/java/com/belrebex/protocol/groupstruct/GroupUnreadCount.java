/*
 * Pairs a group id with an unread count and converts them to and from the PackData wire format.
 * The layout is a field count of 2, then a type byte and a value for each field, and it is shared
 * by size(), packData and unpackData.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 群未读消息数
 */
public class GroupUnreadCount implements PackStruct {
    protected long groupId_;
    protected int unreadCount_;

    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(2);
        fields.add("groupId");
        fields.add("unreadCount");
        return fields;
    }

    public long getGroupId() {
        return groupId_;
    }

    public void setGroupId(long groupId) {
        this.groupId_ = groupId;
    }

    public int getUnreadCount() {
        return unreadCount_;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount_ = unreadCount;
    }

    public int size() {
        // Three fixed bytes: the count byte and two type bytes.
        int len = 3;
        len += PackData.getSize(groupId_);
        len += PackData.getSize(unreadCount_);
        return len;
    }

    public void packData(PackData data) {
        data.packByte((byte) 2);
        data.packByte((byte) 2);
        data.packLong(groupId_);
        data.packByte((byte) 2);
        data.packInt(unreadCount_);
    }

    public void unpackData(PackData data) throws PackException {
        // A count below 2 throws code 3. Both fields carry type byte 2, so the reader depends on
        // position, not the tag, to take a long first and an int second.
        int fields = data.unpackByte();
        if (fields < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // groupId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        groupId_ = data.unpackLong();
        // unreadCount:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        unreadCount_ = data.unpackInt();
        // Extra fields past the second are skipped, so longer input still decodes.
        for (int i = 2; i < fields; i++) {
            data.peekField();
        }
    }
}
