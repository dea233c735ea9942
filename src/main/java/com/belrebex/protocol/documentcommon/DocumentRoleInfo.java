/*
 * Holds one person tied to a document role, as a user id, a name and an integer role type, packed
 * with PackData. packData() writes a field count of 3 and then a tag and value for each field.
 * unpackData() reads in that same order, and size() counts the bytes packData produces.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 公文角色人员
 */
public class DocumentRoleInfo implements PackStruct {
    protected String uid_ = "";
    protected String name_ = "";
    /**
     * Packed as an int under tag 2, after the two string fields that use tag 3.
     */
    protected int roleType_;

    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(3);
        fields.add("uid");
        fields.add("name");
        fields.add("roleType");
        return fields;
    }

    public String getUid() {
        return uid_;
    }

    public void setUid(String uid) {
        this.uid_ = uid;
    }

    public String getName() {
        return name_;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public int getRoleType() {
        return roleType_;
    }

    public void setRoleType(int roleType) {
        this.roleType_ = roleType;
    }

    public int size() {
        // 4 is the field-count byte plus one type byte for each of the three fields.
        int len = 4;
        len += PackData.getSize(uid_);
        len += PackData.getSize(name_);
        len += PackData.getSize(roleType_);
        return len;
    }

    public void packData(PackData data) {
        data.packByte((byte) 3);
        data.packByte((byte) 3);
        data.packString(uid_);
        data.packByte((byte) 3);
        data.packString(name_);
        data.packByte((byte) 2);
        data.packInt(roleType_);
    }

    public void unpackData(PackData data) throws PackException {
        int fields = data.unpackByte();
        // Rejects a count below 3 with code 3. A higher count is allowed, and its extra fields are
        // skipped at the end.
        if (fields < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // uid:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // uid_ is replaced right away, so a later tag mismatch on name or roleType leaves a partly
        // updated object.
        uid_ = data.unpackString();
        // name:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = data.unpackString();
        // roleType:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        roleType_ = data.unpackInt();
        // Consumes fields 4 and up through peekField. A count byte of 5 skips two fields.
        for (int i = 3; i < fields; i++) {
            data.peekField();
        }
    }
}
