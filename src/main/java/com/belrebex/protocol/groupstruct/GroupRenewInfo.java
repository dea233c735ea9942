/*
 * Holds an update to a group's profile and settings: a member version, three strings, an org id,
 * an int type and seven boolean flags. The class converts these to and from the PackData wire
 * format. packData writes a count of 13, then a type byte and a value for each field; unpackData
 * validates and reads them back in the same order; size() predicts the length. The field order
 * shared by names(), size(), packData and unpackData is the wire contract, so changes must be made
 * in all four at once.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 群资料更新信息
 */
public class GroupRenewInfo implements PackStruct {
    protected long memberVersion_;
    /**
     * String fields start as empty strings rather than null, as in the other structs here. The
     * setters store whatever they are given, including null.
     */
    protected String groupName_ = "";
    protected String groupNotice_ = "";
    protected String creatorId_ = "";
    protected long orgId_;
    /**
     * Sent as an int under type byte 2, the same tag the two long fields use.
     */
    protected int type_;
    protected boolean backMask_;
    protected boolean joinAuth_;
    protected boolean joinOnlyAdmin_;
    protected boolean canSendBida_;
    protected boolean canUseAt_;
    protected boolean autoFeedback_;
    protected boolean firstShowNick_;

    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(13);
        fields.add("memberVersion");
        fields.add("groupName");
        fields.add("groupNotice");
        fields.add("creatorId");
        fields.add("orgId");
        fields.add("type");
        fields.add("backMask");
        fields.add("joinAuth");
        fields.add("joinOnlyAdmin");
        fields.add("canSendBida");
        fields.add("canUseAt");
        fields.add("autoFeedback");
        fields.add("firstShowNick");
        return fields;
    }

    public long getMemberVersion() {
        return memberVersion_;
    }

    public void setMemberVersion(long memberVersion) {
        this.memberVersion_ = memberVersion;
    }

    public String getGroupName() {
        return groupName_;
    }

    public void setGroupName(String groupName) {
        this.groupName_ = groupName;
    }

    public String getGroupNotice() {
        return groupNotice_;
    }

    public void setGroupNotice(String groupNotice) {
        this.groupNotice_ = groupNotice;
    }

    public String getCreatorId() {
        return creatorId_;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId_ = creatorId;
    }

    public long getOrgId() {
        return orgId_;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public int getType() {
        return type_;
    }

    public void setType(int type) {
        this.type_ = type;
    }

    public boolean getBackMask() {
        return backMask_;
    }

    public void setBackMask(boolean backMask) {
        this.backMask_ = backMask;
    }

    public boolean getJoinAuth() {
        return joinAuth_;
    }

    public void setJoinAuth(boolean joinAuth) {
        this.joinAuth_ = joinAuth;
    }

    public boolean getJoinOnlyAdmin() {
        return joinOnlyAdmin_;
    }

    public void setJoinOnlyAdmin(boolean joinOnlyAdmin) {
        this.joinOnlyAdmin_ = joinOnlyAdmin;
    }

    public boolean getCanSendBida() {
        return canSendBida_;
    }

    public void setCanSendBida(boolean canSendBida) {
        this.canSendBida_ = canSendBida;
    }

    public boolean getCanUseAt() {
        return canUseAt_;
    }

    public void setCanUseAt(boolean canUseAt) {
        this.canUseAt_ = canUseAt;
    }

    public boolean getAutoFeedback() {
        return autoFeedback_;
    }

    public void setAutoFeedback(boolean autoFeedback) {
        this.autoFeedback_ = autoFeedback;
    }

    public boolean getFirstShowNick() {
        return firstShowNick_;
    }

    public void setFirstShowNick(boolean firstShowNick) {
        this.firstShowNick_ = firstShowNick;
    }

    public int size() {
        // Fourteen fixed bytes are the count byte plus one type byte per field. The thirteen
        // fields are 2 longs, 1 int, 3 strings and 7 booleans.
        int len = 14;
        len += PackData.getSize(memberVersion_);
        len += PackData.getSize(groupName_);
        len += PackData.getSize(groupNotice_);
        len += PackData.getSize(creatorId_);
        len += PackData.getSize(orgId_);
        len += PackData.getSize(type_);
        len += PackData.getSize(backMask_);
        len += PackData.getSize(joinAuth_);
        len += PackData.getSize(joinOnlyAdmin_);
        len += PackData.getSize(canSendBida_);
        len += PackData.getSize(canUseAt_);
        len += PackData.getSize(autoFeedback_);
        len += PackData.getSize(firstShowNick_);
        return len;
    }

    public void packData(PackData data) {
        // Writes 13, then type byte 2 for the two longs and the int, 3 for the three strings, and
        // 1 for the seven booleans, each followed by its value. The sequence must match unpackData
        // exactly, since the reader relies on position alone.
        data.packByte((byte) 13);
        data.packByte((byte) 2);
        data.packLong(memberVersion_);
        data.packByte((byte) 3);
        data.packString(groupName_);
        data.packByte((byte) 3);
        data.packString(groupNotice_);
        data.packByte((byte) 3);
        data.packString(creatorId_);
        data.packByte((byte) 2);
        data.packLong(orgId_);
        data.packByte((byte) 2);
        data.packInt(type_);
        data.packByte((byte) 1);
        data.packBool(backMask_);
        data.packByte((byte) 1);
        data.packBool(joinAuth_);
        data.packByte((byte) 1);
        data.packBool(joinOnlyAdmin_);
        data.packByte((byte) 1);
        data.packBool(canSendBida_);
        data.packByte((byte) 1);
        data.packBool(canUseAt_);
        data.packByte((byte) 1);
        data.packBool(autoFeedback_);
        data.packByte((byte) 1);
        data.packBool(firstShowNick_);
    }

    public void unpackData(PackData data) throws PackException {
        // Rejects a count below 13 with code 3, then reads and type-checks each field in turn,
        // throwing code 5 at the first mismatch. The seven booleans share type byte 1, so
        // exchanging two of them in packData would pass every check and silently swap their
        // values. Fields read before a failure stay overwritten.
        int fields = data.unpackByte();
        if (fields < 13) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // memberVersion:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        memberVersion_ = data.unpackLong();
        // groupName:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        groupName_ = data.unpackString();
        // groupNotice:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        groupNotice_ = data.unpackString();
        // creatorId:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        creatorId_ = data.unpackString();
        // orgId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = data.unpackLong();
        // type:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        type_ = data.unpackInt();
        // backMask:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        backMask_ = data.unpackBool();
        // joinAuth:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        joinAuth_ = data.unpackBool();
        // joinOnlyAdmin:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        joinOnlyAdmin_ = data.unpackBool();
        // canSendBida:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        canSendBida_ = data.unpackBool();
        // canUseAt:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        canUseAt_ = data.unpackBool();
        // autoFeedback:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        autoFeedback_ = data.unpackBool();
        // firstShowNick:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        firstShowNick_ = data.unpackBool();
        // Skips any fields after the thirteenth with peekField, so a longer record still decodes.
        for (int i = 13; i < fields; i++) {
            data.peekField();
        }
    }
}
