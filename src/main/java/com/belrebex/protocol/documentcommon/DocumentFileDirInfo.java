/*
 * Holds a folder's id, parent id, name and an optional count, and converts it to and from a
 * PackData byte stream. size() predicts the exact number of bytes packData() writes. Both work out
 * the field count the same way, so they must be changed together. unpackData() reads the fields
 * back in the same fixed order and checks each type byte. It then passes over any counted fields
 * beyond the four it knows.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentFileDirInfo implements PackStruct {

    protected long id_;//文件夹id
    protected long parentId_;
    protected String name_;//文件夹 名称
    protected int subDirSize_ = 0; //目录下的总文档个数

    /**
     * Field names in wire order: the nth entry names the nth field that packData() writes.
     */
    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(4);
        list.add("id");
        list.add("parentId");
        list.add("name");
        list.add("subDirSize");
        return list;
    }

    public DocumentFileDirInfo() {
    }

    public long getId() {
        return id_;
    }

    public void setId(long v) {
        id_ = v;
    }

    public long getParentId() {
        return parentId_;
    }

    public void setParentId(long v) {
        parentId_ = v;
    }

    public String getName() {
        return name_;
    }

    public void setName(String v) {
        name_ = v;
    }

    public int getSubDirSize() {
        return subDirSize_;
    }

    public void setSubDirSize(int v) {
        subDirSize_ = v;
    }

    @Override
    public int size() {
        // The field count is 3 when subDirSize_ is 0 and 4 otherwise, so a zero count takes no
        // bytes on the wire.
        byte mapSize = 3;
        mapSize += subDirSize_ == 0 ? 0 : 1;
        // struct length byte plus one type byte per mandatory field
        int ret = 4;
        ret += PackData.getSize(id_);
        ret += PackData.getSize(parentId_);
        ret += PackData.getSize(name_);
        // Example: subDirSize_ = 5 gives mapSize 4, which adds one type byte plus
        // PackData.getSize(5).
        if (mapSize != 3) {
            ret += 1;
            ret += PackData.getSize(subDirSize_);
        }
        return ret;
    }

    @Override
    public void packData(PackData out) {
        byte mapSize = 3;
        mapSize += subDirSize_ == 0 ? 0 : 1;
        // The count goes out first so the reader can tell whether the fourth field follows.
        out.packByte(mapSize); // struct length
        out.packByte((byte) 2);
        out.packLong(id_);
        out.packByte((byte) 2);
        out.packLong(parentId_);
        out.packByte((byte) 3);
        out.packString(name_);
        if (mapSize != 3) {
            out.packByte((byte) 2);
            out.packInt(subDirSize_);
        }
    }

    @Override
    public void unpackData(PackData in) throws PackException {
        // A count below 3 means a mandatory field is missing, so nothing more is read.
        byte mapSize = in.unpackByte();
        if (mapSize < 3)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        id_ = in.unpackLong();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        parentId_ = in.unpackLong();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        name_ = in.unpackString();
        // When mapSize is 3 the count is not on the wire, and subDirSize_ keeps its previous value
        // (0 on a new object).
        int i = 3;
        if (i < mapSize) {
            if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            subDirSize_ = in.unpackInt();
            i++;
        }
        // Calls peekField() once for each counted field past the four read here.
        while (i < mapSize) {
            in.peekField();
            i++;
        }
    }
}
