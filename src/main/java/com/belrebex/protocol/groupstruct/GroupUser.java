/*
 * Describes one group member as two strings and two boolean flags, encoded with PackData.
 * GroupMemberMsg calls size(), packData and unpackData once per list element, so each record must
 * consume exactly its own bytes. The field order shared by names(), size(), packData and
 * unpackData is the wire layout, and a change must be made in all four.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 群成员
 */
public class GroupUser implements PackStruct {
    protected String userId_ = "";
    protected String userName_ = "";
    protected boolean isActivate_;
    protected boolean isGag_;

    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(4);
        fields.add("userId");
        fields.add("userName");
        fields.add("isActivate");
        fields.add("isGag");
        return fields;
    }

    public String getUserId() {
        return userId_;
    }

    public void setUserId(String userId) {
        this.userId_ = userId;
    }

    public String getUserName() {
        return userName_;
    }

    public void setUserName(String userName) {
        this.userName_ = userName;
    }

    public boolean getIsActivate() {
        return isActivate_;
    }

    public void setIsActivate(boolean isActivate) {
        this.isActivate_ = isActivate;
    }

    public boolean getIsGag() {
        return isGag_;
    }

    public void setIsGag(boolean isGag) {
        this.isGag_ = isGag;
    }

    public int size() {
        // Five fixed bytes are the count byte and four type bytes. This total is added per element
        // by GroupMemberMsg.size().
        int len = 5;
        len += PackData.getSize(userId_);
        len += PackData.getSize(userName_);
        len += PackData.getSize(isActivate_);
        len += PackData.getSize(isGag_);
        return len;
    }

    public void packData(PackData data) {
        // Writes 4, then the two strings under type byte 3 and the two booleans under type byte 1.
        // Inside GroupMemberMsg this output follows the element count or the previous element
        // directly, with nothing separating records.
        data.packByte((byte) 4);
        data.packByte((byte) 3);
        data.packString(userId_);
        data.packByte((byte) 3);
        data.packString(userName_);
        data.packByte((byte) 1);
        data.packBool(isActivate_);
        data.packByte((byte) 1);
        data.packBool(isGag_);
    }

    public void unpackData(PackData data) throws PackException {
        // Rejects fewer than 4 fields with code 3 and any wrong type byte with code 5. The
        // trailing peekField loop matters when nested: any extra fields must be consumed here, or
        // the next GroupUser in the list would start reading mid-record.
        int fields = data.unpackByte();
        if (fields < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // userId:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        userId_ = data.unpackString();
        // userName:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        userName_ = data.unpackString();
        // isActivate:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isActivate_ = data.unpackBool();
        // isGag:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isGag_ = data.unpackBool();
        for (int i = 4; i < fields; i++) {
            data.peekField();
        }
    }
}
