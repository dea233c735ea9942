/*
 * Holds a dispatcher user's uid and name as two strings, and converts them to and from the
 * PackData format. Both fields are mandatory and are always written in the same order.
 * unpackData() rejects any count below 2.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingDispatcherUser implements PackStruct {

    protected String uid_;
    protected String name_;

    /**
     * 会议派发员用户信息
     */
    public MeetingDispatcherUser() {
    }

    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(2);
        ret.add("uid");
        ret.add("name");
        return ret;
    }

    public String getUid() {
        return uid_;
    }
    public void setUid(String value) {
        uid_ = value;
    }

    public String getName() {
        return name_;
    }
    public void setName(String value) {
        name_ = value;
    }


    public int size() {
        // 3 bytes are for the field count plus one type byte for each string. The string bodies
        // are sized by PackData.getSize().
        int result = 3
            + PackData.getSize(uid_)
            + PackData.getSize(name_);

        return result;
    }

    public void packData(PackData packer) {

        // packing fields
        packer.packByte((byte) 2);
        // Type code 3 comes before each string. unpackData() requires that code before it reads
        // the value.
        packer.packByte((byte) 3);
        packer.packString(uid_);
        packer.packByte((byte) 3);
        packer.packString(name_);

    }

    public void unpackData(PackData packer) throws PackException {

        // Unpacking fields
        byte _size_ = packer.unpackByte();
        // Both strings are required, so a count below 2 raises PackException 3 before anything is
        // read.
        if (_size_ < (byte) 2)
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");
        {
            if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5,
                        "PACK_TYPEMATCH_ERROR");
        }
        uid_ = packer.unpackString();
        {
            if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5,
                        "PACK_TYPEMATCH_ERROR");
        }
        name_ = packer.unpackString();
        // Any fields beyond the two known ones are passed over with peekField(), once each.
        byte i = (byte) 2;

        while (i < _size_) {
            packer.peekField();
            ++i;
        }


    }

}
