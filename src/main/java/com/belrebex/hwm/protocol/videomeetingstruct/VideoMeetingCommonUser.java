/*
 * Serializes a user's uid and name strings for the PackData format, as a field-count byte followed
 * by a type byte and a value for each field. It is the element type of the user list that
 * VideoGroupDiscussion packs and unpacks. Its size() must stay equal to the bytes its packData()
 * writes, or the group's size will be wrong.
 */
package com.belrebex.hwm.protocol.videomeetingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VideoMeetingCommonUser implements PackStruct {
    protected String uid_;
    //用户ID
    protected String name_;
    //用户姓名

    public static ArrayList<String> names() {
        ArrayList<String> __nameList = new ArrayList<String>(2);
        __nameList.add("uid");
        __nameList.add("name");
        return __nameList;
    }

    public String getUid() {
        return uid_;
    }

    public void setUid(String val) {
        uid_ = val;
    }

    public String getName() {
        return name_;
    }

    public void setName(String val) {
        name_ = val;
    }

    public int size() {
        // Three fixed bytes: the field-count byte and one type byte for each of the two strings.
        int retval = (byte) 3;
        retval += PackData.getSize(uid_);
        retval += PackData.getSize(name_);
        return retval;
    }

    public void packData(PackData packer) {
        packer.packByte((byte) 2);    //field number

        packer.packByte((byte) 3);    //field type
        packer.packString(uid_);

        packer.packByte((byte) 3);    //field type
        packer.packString(name_);
    }

    public void unpackData(PackData packer) throws PackException {
        byte fieldNum = packer.unpackByte();
        // A count below two cannot hold both strings, so a length error is thrown; counts above
        // two are accepted, and the extra fields are skipped after name is read.
        if (fieldNum < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            uid_ = packer.unpackString();
        }
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            name_ = packer.unpackString();
        }
        // skip fields unknown to this version
        for (int i = 2; i < fieldNum; i++) packer.peekField();
    }
}
