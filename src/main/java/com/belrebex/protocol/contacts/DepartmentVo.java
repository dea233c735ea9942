/*
 * Holds nine values (four longs, three strings and two ints) and converts them to and from the
 * PackData format. packData writes a field count of 9 and then each value after its type tag.
 * unpackData reads them back in the same order and checks each tag. size gives the byte length
 * packData will write. names() follows the same wire order, so a change to one of these four
 * methods needs the same change in the other three.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 部门信息
 */
public class DepartmentVo implements PackStruct {
    /**
     * The long fields are written under tag 2, the same tag used for the two ints.
     */
    protected long id_;
    protected String name_ = "";
    protected String descript_ = "";
    protected long parentId_;
    /**
     * Kept as a single String and packed under tag 3 like name and descript, not as a list.
     */
    protected String parentIds_ = "";
    protected int sequence_;
    protected int type_;
    protected long userCounts_;
    protected long version_;

    public static ArrayList<String> names() {
        // Builds a new list on each call; its 9 names in wire order match the count packData
        // writes.
        ArrayList<String> fields = new ArrayList<String>(9);
        fields.add("id");
        fields.add("name");
        fields.add("descript");
        fields.add("parentId");
        fields.add("parentIds");
        fields.add("sequence");
        fields.add("type");
        fields.add("userCounts");
        fields.add("version");
        return fields;
    }

    public long getId() {
        return id_;
    }

    public void setId(long id) {
        this.id_ = id;
    }

    public String getName() {
        return name_;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public String getDescript() {
        return descript_;
    }

    public void setDescript(String descript) {
        this.descript_ = descript;
    }

    public long getParentId() {
        return parentId_;
    }

    public void setParentId(long parentId) {
        this.parentId_ = parentId;
    }

    public String getParentIds() {
        return parentIds_;
    }

    public void setParentIds(String parentIds) {
        this.parentIds_ = parentIds;
    }

    public int getSequence() {
        return sequence_;
    }

    public void setSequence(int sequence) {
        this.sequence_ = sequence;
    }

    public int getType() {
        return type_;
    }

    public void setType(int type) {
        this.type_ = type;
    }

    public long getUserCounts() {
        return userCounts_;
    }

    public void setUserCounts(long userCounts) {
        this.userCounts_ = userCounts;
    }

    public long getVersion() {
        return version_;
    }

    public void setVersion(long version) {
        this.version_ = version;
    }

    public int size() {
        // 10 is the fixed overhead: 1 byte for the field count plus 1 tag byte for each of the 9
        // fields.
        int len = 10;
        len += PackData.getSize(id_);
        len += PackData.getSize(name_);
        len += PackData.getSize(descript_);
        len += PackData.getSize(parentId_);
        len += PackData.getSize(parentIds_);
        len += PackData.getSize(sequence_);
        len += PackData.getSize(type_);
        len += PackData.getSize(userCounts_);
        len += PackData.getSize(version_);
        return len;
    }

    public void packData(PackData data) {
        // Field count first; the values follow in the order unpackData expects them.
        data.packByte((byte) 9);
        // Each value is preceded by its tag: 2 before the longs and ints, 3 before the strings.
        data.packByte((byte) 2);
        data.packLong(id_);
        data.packByte((byte) 3);
        data.packString(name_);
        data.packByte((byte) 3);
        data.packString(descript_);
        data.packByte((byte) 2);
        data.packLong(parentId_);
        data.packByte((byte) 3);
        data.packString(parentIds_);
        data.packByte((byte) 2);
        data.packInt(sequence_);
        data.packByte((byte) 2);
        data.packInt(type_);
        data.packByte((byte) 2);
        data.packLong(userCounts_);
        data.packByte((byte) 2);
        data.packLong(version_);
    }

    public void unpackData(PackData data) throws PackException {
        int fields = data.unpackByte();
        // Fewer than 9 fields throws code 3 before any field is assigned; a later mismatch throws
        // code 5 with earlier fields already overwritten.
        if (fields < 9) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // id:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        id_ = data.unpackLong();
        // name:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = data.unpackString();
        // descript:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        descript_ = data.unpackString();
        // parentId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        parentId_ = data.unpackLong();
        // parentIds:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        parentIds_ = data.unpackString();
        // sequence:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        sequence_ = data.unpackInt();
        // type:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        type_ = data.unpackInt();
        // userCounts:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        userCounts_ = data.unpackLong();
        // version:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        version_ = data.unpackLong();
        // Fields past the nine known ones go to peekField one by one and are not stored; a count
        // of 12 makes three calls.
        for (int i = 9; i < fields; i++) {
            data.peekField();
        }
    }
}
