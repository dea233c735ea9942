/*
 * Moves a list of GroupUser records through the PackData wire format. size() predicts the byte
 * count; packData writes a field count, two type bytes and an element count, then packs each
 * GroupUser in list order; unpackData reads the same layout back into a new list. All three
 * methods follow the single field named by names(), so a change to one must be made in every one.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 群成员变更消息（设置/取消管理员）
 */
public class GroupMemberMsg implements PackStruct {
    /**
     * Never null after a successful unpackData, which always installs a newly built list. It is
     * null only if setMemberList is given null, and a null element would throw
     * NullPointerException in size() or packData.
     */
    protected ArrayList<GroupUser> memberList_ = new ArrayList<GroupUser>();

    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(1);
        fields.add("memberList");
        return fields;
    }

    public ArrayList<GroupUser> getMemberList() {
        return memberList_;
    }

    public void setMemberList(ArrayList<GroupUser> memberList) {
        this.memberList_ = memberList;
    }

    public int size() {
        // Three fixed bytes cover the field count and the two type bytes that packData writes. A
        // null list adds one more byte, matching the lone zero byte that packData emits in place
        // of the element count.
        int len = 3;
        if (memberList_ == null) {
            len += 1;
        } else {
            len += PackData.getSize(memberList_.size());
            for (int i1 = 0; i1 < memberList_.size(); i1++) {
                len += memberList_.get(i1).size();
            }
        }
        return len;
    }

    public void packData(PackData data) {
        data.packByte((byte) 1);
        data.packByte((byte) 4);
        data.packByte((byte) 6);
        if (memberList_ == null) {
            data.packByte((byte) 0);
        } else {
            data.packInt(memberList_.size());
            for (int i2 = 0; i2 < memberList_.size(); i2++) {
                memberList_.get(i2).packData(data);
            }
        }
    }

    public void unpackData(PackData data) throws PackException {
        int fields = data.unpackByte();
        if (fields < 1) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // memberList:ArrayList<GroupUser>
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int count3 = data.unpackInt();
        // Rejects a negative count, or one above 10485760, before any element is allocated. That
        // keeps a bad length from driving a huge loop.
        if (count3 > 1024 * 1024 * 10 || count3 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        ArrayList<GroupUser> list4 = new ArrayList<GroupUser>();
        for (int i5 = 0; i5 < count3; i5++) {
            GroupUser item6 = new GroupUser();
            item6.unpackData(data);
            list4.add(item6);
        }
        memberList_ = list4;
        for (int i = 1; i < fields; i++) {
            data.peekField();
        }
    }
}
