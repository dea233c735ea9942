/*
 * Carries two strings, uid and name, and writes them through a PackData packer, then reads them
 * back with checks on the field count and the type tags. size predicts the length that packData
 * will write. packData writes a field count of 2 and then a tag byte and a value for each string.
 * unpackData reads that same layout in the same order.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingApproveUser implements PackStruct
{
    protected String uid_;
    protected String name_;

    /**
     * Returns a new list of field names on each call, in the order packData writes them and
     * unpackData reads them.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> fieldList = new ArrayList<String>(2);
        fieldList.add("uid");
        fieldList.add("name");
        return fieldList;
    }

    public String getUid()
    {
        return uid_;
    }

    public void setUid(String uid_)
    {
        this.uid_ = uid_;
    }

    public String getName()
    {
        return name_;
    }

    public void setName(String name_)
    {
        this.name_ = name_;
    }

    @Override
    public int size()
    {
        // 3 covers the count byte plus one tag byte per string, matching the three packByte calls
        // in packData. Each string then adds its own encoded size.
        int size = 3;
        size += PackData.getSize(this.uid_);
        size += PackData.getSize(this.name_);
        return size;
    }

    @Override
    public void packData(PackData packer)
    {
        // Count 2, then tag 3 before each string, the same tag unpackData checks for both fields.
        packer.packByte((byte) 2);
        packer.packByte((byte) 3);
        packer.packString(this.uid_);
        packer.packByte((byte) 3);
        packer.packString(this.name_);
    }

    @Override
    public void unpackData(PackData unpacker) throws PackException
    {
        byte fieldCount = unpacker.unpackByte();
        // A count under two cannot carry both strings and fails with PACK_LENGTH_ERROR. A larger
        // count is accepted.
        if (fieldCount < 2)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // Any tag other than 3 throws PACK_TYPEMATCH_ERROR. If the failure comes on name, uid has
        // already been assigned.
        if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.uid_ = unpacker.unpackString();

        if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.name_ = unpacker.unpackString();

        // Each field beyond the two known ones is passed to peekField, so a larger count is
        // tolerated rather than rejected.
        for (int index = 2; index < fieldCount; index++)
        {
            unpacker.peekField();
        }
    }
}
