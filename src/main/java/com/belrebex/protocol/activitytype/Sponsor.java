/*
 * Holds a sponsor record of five strings and a long creation time, and converts it to and from the
 * PackData wire format through the PackStruct methods. A writer calls size() to learn how many
 * bytes packData will emit. packData then writes a field-count byte followed by each field as a
 * tag byte and its value, and unpackData reads the same layout back in the same fixed order.
 * names() lists the wire names in that order, so the three methods and names() must change
 * together when a field is added or moved.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class Sponsor implements PackStruct {

    /**
     * Returns a new list on each call, so a caller may change it freely; its order matches the
     * order in which packData writes and unpackData reads the fields.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(6);
        names.add("uid");
        names.add("name");
        names.add("department");
        names.add("mobile");
        names.add("creatorName");
        names.add("createTime");
        return names;
    }

    /**
     * uid
     */
    protected String uid_;

    /**
     * 名字
     */
    protected String name_;

    /**
     * 部门
     */
    protected String department_;

    /**
     * 手机
     */
    protected String mobile_;

    /**
     * 创建者名字
     */
    protected String creatorName_;

    /**
     * 创建时间
     */
    protected long createTime_;

    /**
     * uid
     */
    public String getUid() {
        return uid_;
    }

    /**
     * uid
     */
    public void setUid(String uid) {
        uid_ = uid;
    }

    /**
     * 名字
     */
    public String getName() {
        return name_;
    }

    /**
     * 名字
     */
    public void setName(String name) {
        name_ = name;
    }

    /**
     * 部门
     */
    public String getDepartment() {
        return department_;
    }

    /**
     * 部门
     */
    public void setDepartment(String department) {
        department_ = department;
    }

    /**
     * 手机
     */
    public String getMobile() {
        return mobile_;
    }

    /**
     * 手机
     */
    public void setMobile(String mobile) {
        mobile_ = mobile;
    }

    /**
     * 创建者名字
     */
    public String getCreatorName() {
        return creatorName_;
    }

    /**
     * 创建者名字
     */
    public void setCreatorName(String creatorName) {
        creatorName_ = creatorName;
    }

    /**
     * 创建时间
     */
    public long getCreateTime() {
        return createTime_;
    }

    /**
     * 创建时间
     */
    public void setCreateTime(long createTime) {
        createTime_ = createTime;
    }

    @Override
    public int size() {
        int __size = 0;

        // One byte for the field count that packData writes first; each field then adds one tag
        // byte plus PackData.getSize of its value, so the total is 7 bytes of framing plus the six
        // value sizes.
        __size += 1;

        // uid
        __size += 1;
        __size += PackData.getSize(uid_);

        // name
        __size += 1;
        __size += PackData.getSize(name_);

        // department
        __size += 1;
        __size += PackData.getSize(department_);

        // mobile
        __size += 1;
        __size += PackData.getSize(mobile_);

        // creatorName
        __size += 1;
        __size += PackData.getSize(creatorName_);

        // createTime
        __size += 1;
        // getSize is given the long here, matching the packLong call in packData; changing the
        // field's type means changing both places and the tag byte in packData and unpackData.
        __size += PackData.getSize(createTime_);

        return __size;
    }

    @Override
    public void packData(PackData __outPack) {
        // This count tells unpackData how many fields follow, so it must equal the number of
        // fields packed below and be raised whenever one is appended.
        final byte type = 6;

        // 字段个数
        __outPack.packByte(type);

        // uid
        __outPack.packByte((byte) 3);
        __outPack.packString(uid_);

        // name
        __outPack.packByte((byte) 3);
        __outPack.packString(name_);

        // department
        __outPack.packByte((byte) 3);
        __outPack.packString(department_);

        // mobile
        __outPack.packByte((byte) 3);
        __outPack.packString(mobile_);

        // creatorName
        __outPack.packByte((byte) 3);
        __outPack.packString(creatorName_);

        // createTime
        __outPack.packByte((byte) 2);
        __outPack.packLong(createTime_);
    }

    @Override
    public void unpackData(PackData __inPack) throws PackException {
        // The first byte is the sender's field count; a count below six means the known fields
        // cannot all be present, so decoding stops with PACK_LENGTH_ERROR before any field is
        // assigned.
        byte type = __inPack.unpackByte();

        if (type < 6) {
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");
        }

        // uid
        if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte) 3)) {
            uid_ = __inPack.unpackString();
        } else {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        // name
        if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte) 3)) {
            name_ = __inPack.unpackString();
        } else {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        // department
        if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte) 3)) {
            department_ = __inPack.unpackString();
        } else {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        // mobile
        if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte) 3)) {
            mobile_ = __inPack.unpackString();
        } else {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        // creatorName
        if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte) 3)) {
            creatorName_ = __inPack.unpackString();
        } else {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        // createTime
        if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte) 2)) {
            createTime_ = __inPack.unpackLong();
        } else {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        // Fields past the six known ones are each passed to peekField instead of being rejected;
        // for example, a count of 8 makes two calls, for fields 7 and 8.
        for (byte i = 6; i < type; i++) {
            __inPack.peekField();
        }
    }

}
