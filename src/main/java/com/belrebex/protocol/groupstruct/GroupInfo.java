/*
 * Holds a chat group's state for PackData: identity and text fields, a mute value, a list of
 * GroupUser entries, counts, organization and department ids, and a set of boolean switches.
 * packData() writes a field count of 20, then each field's type tag and value. The list is written
 * as a list tag, an element tag, a count and each GroupUser packing itself. unpackData() reads the
 * same order, checks each tag, and builds a new GroupUser for each list entry. size() sums the
 * same bytes, including each entry's own size(). The order of the 20 fields is the wire contract,
 * and all three methods depend on it.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 群信息
 */
public class GroupInfo implements PackStruct {
    protected long groupId_;
    protected String groupName_ = "";
    protected String groupToken_ = "";
    protected String creatorId_ = "";
    protected String chatBackgroudAvatar_ = "";
    protected int isMute_;
    /**
     * Starts as an empty list. A null set through setAvatarUser is packed as a single zero byte in
     * place of the count. Any element must be non-null, since size() and packData() call methods
     * on each one.
     */
    protected ArrayList<GroupUser> avatarUser_ = new ArrayList<GroupUser>();
    protected int allMemberCount_;
    protected boolean isSecurity_;
    protected int type_;
    protected String groupNotice_ = "";
    protected long orgId_;
    protected long departmentId_;
    protected boolean backMask_;
    protected boolean joinAuth_;
    protected boolean joinOnlyAdmin_;
    protected boolean canSendBida_;
    protected boolean canUseAt_;
    protected boolean autoFeedback_;
    protected boolean firstShowNick_;

    /**
     * Returns a new list of the 20 field names, in the order packData writes them and unpackData
     * reads them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(20);
        fields.add("groupId");
        fields.add("groupName");
        fields.add("groupToken");
        fields.add("creatorId");
        fields.add("chatBackgroudAvatar");
        fields.add("isMute");
        fields.add("avatarUser");
        fields.add("allMemberCount");
        fields.add("isSecurity");
        fields.add("type");
        fields.add("groupNotice");
        fields.add("orgId");
        fields.add("departmentId");
        fields.add("backMask");
        fields.add("joinAuth");
        fields.add("joinOnlyAdmin");
        fields.add("canSendBida");
        fields.add("canUseAt");
        fields.add("autoFeedback");
        fields.add("firstShowNick");
        return fields;
    }

    public long getGroupId() {
        return groupId_;
    }

    public void setGroupId(long groupId) {
        this.groupId_ = groupId;
    }

    public String getGroupName() {
        return groupName_;
    }

    public void setGroupName(String groupName) {
        this.groupName_ = groupName;
    }

    public String getGroupToken() {
        return groupToken_;
    }

    public void setGroupToken(String groupToken) {
        this.groupToken_ = groupToken;
    }

    public String getCreatorId() {
        return creatorId_;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId_ = creatorId;
    }

    public String getChatBackgroudAvatar() {
        return chatBackgroudAvatar_;
    }

    public void setChatBackgroudAvatar(String chatBackgroudAvatar) {
        this.chatBackgroudAvatar_ = chatBackgroudAvatar;
    }

    public int getIsMute() {
        return isMute_;
    }

    public void setIsMute(int isMute) {
        this.isMute_ = isMute;
    }

    public ArrayList<GroupUser> getAvatarUser() {
        return avatarUser_;
    }

    public void setAvatarUser(ArrayList<GroupUser> avatarUser) {
        this.avatarUser_ = avatarUser;
    }

    public int getAllMemberCount() {
        return allMemberCount_;
    }

    public void setAllMemberCount(int allMemberCount) {
        this.allMemberCount_ = allMemberCount;
    }

    public boolean getIsSecurity() {
        return isSecurity_;
    }

    public void setIsSecurity(boolean isSecurity) {
        this.isSecurity_ = isSecurity;
    }

    public int getType() {
        return type_;
    }

    public void setType(int type) {
        this.type_ = type;
    }

    public String getGroupNotice() {
        return groupNotice_;
    }

    public void setGroupNotice(String groupNotice) {
        this.groupNotice_ = groupNotice;
    }

    public long getOrgId() {
        return orgId_;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public long getDepartmentId() {
        return departmentId_;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId_ = departmentId;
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
        // 22 is 1 field-count byte, 20 field type bytes, and 1 element-type byte for the
        // avatarUser_ list.
        int len = 22;
        len += PackData.getSize(groupId_);
        len += PackData.getSize(groupName_);
        len += PackData.getSize(groupToken_);
        len += PackData.getSize(creatorId_);
        len += PackData.getSize(chatBackgroudAvatar_);
        len += PackData.getSize(isMute_);
        // A null list adds 1 byte, which matches the zero byte packData writes. Otherwise it adds
        // the size of the count plus each GroupUser's own size(). With two users, that is
        // getSize(2) + u0.size() + u1.size().
        if (avatarUser_ == null) {
            len += 1;
        } else {
            len += PackData.getSize(avatarUser_.size());
            for (int i1 = 0; i1 < avatarUser_.size(); i1++) {
                len += avatarUser_.get(i1).size();
            }
        }
        len += PackData.getSize(allMemberCount_);
        len += PackData.getSize(isSecurity_);
        len += PackData.getSize(type_);
        len += PackData.getSize(groupNotice_);
        len += PackData.getSize(orgId_);
        len += PackData.getSize(departmentId_);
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
        // This count must equal the number of fields written below. unpackData rejects any count
        // under 20.
        data.packByte((byte) 20);
        data.packByte((byte) 2);
        data.packLong(groupId_);
        data.packByte((byte) 3);
        data.packString(groupName_);
        data.packByte((byte) 3);
        data.packString(groupToken_);
        data.packByte((byte) 3);
        data.packString(creatorId_);
        data.packByte((byte) 3);
        data.packString(chatBackgroudAvatar_);
        data.packByte((byte) 2);
        data.packInt(isMute_);
        // The list tag 4 is followed by element tag 6, which is then followed by the count and the
        // nested structs.
        data.packByte((byte) 4);
        data.packByte((byte) 6);
        // packByte(0) here takes the place of the int count, and size() counts it as 1 byte.
        if (avatarUser_ == null) {
            data.packByte((byte) 0);
        } else {
            data.packInt(avatarUser_.size());
            for (int i2 = 0; i2 < avatarUser_.size(); i2++) {
                // Each GroupUser writes its own field count and fields inline, so its size() must
                // match what it packs for this struct's size() to be right.
                avatarUser_.get(i2).packData(data);
            }
        }
        data.packByte((byte) 2);
        data.packInt(allMemberCount_);
        // Tag 1 goes before each boolean. The int and long fields use tag 2, and strings use tag
        // 3.
        data.packByte((byte) 1);
        data.packBool(isSecurity_);
        data.packByte((byte) 2);
        data.packInt(type_);
        data.packByte((byte) 3);
        data.packString(groupNotice_);
        data.packByte((byte) 2);
        data.packLong(orgId_);
        data.packByte((byte) 2);
        data.packLong(departmentId_);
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
        // The count byte from the sender must be at least 20. Extra fields are skipped at the end.
        int fields = data.unpackByte();
        if (fields < 20) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // groupId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Each field is stored as soon as it is read. A tag mismatch later throws code 5 with the
        // earlier fields already changed.
        groupId_ = data.unpackLong();
        // groupName:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        groupName_ = data.unpackString();
        // groupToken:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        groupToken_ = data.unpackString();
        // creatorId:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        creatorId_ = data.unpackString();
        // chatBackgroudAvatar:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        chatBackgroudAvatar_ = data.unpackString();
        // isMute:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isMute_ = data.unpackInt();
        // avatarUser:ArrayList<GroupUser>
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int count3 = data.unpackInt();
        // A count that is negative or above 10,485,760 (1024 * 1024 * 10) throws code 3 before any
        // GroupUser is built.
        if (count3 > 1024 * 1024 * 10 || count3 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        ArrayList<GroupUser> list4 = new ArrayList<GroupUser>();
        for (int i5 = 0; i5 < count3; i5++) {
            // Each entry is a fresh GroupUser that unpacks itself from the same stream, moving the
            // reader past its own fields.
            GroupUser item6 = new GroupUser();
            item6.unpackData(data);
            list4.add(item6);
        }
        // The new list replaces avatarUser_ only after every entry has been read. If an entry
        // fails, the previous list stays while the fields before it are already updated.
        avatarUser_ = list4;
        // allMemberCount:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        allMemberCount_ = data.unpackInt();
        // isSecurity:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isSecurity_ = data.unpackBool();
        // type:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        type_ = data.unpackInt();
        // groupNotice:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        groupNotice_ = data.unpackString();
        // orgId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = data.unpackLong();
        // departmentId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        departmentId_ = data.unpackLong();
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
        // Skips any fields after the twentieth. A count byte of 22 makes two peekField calls, so
        // the reader lands after this group.
        for (int i = 20; i < fields; i++) {
            data.peekField();
        }
    }
}
