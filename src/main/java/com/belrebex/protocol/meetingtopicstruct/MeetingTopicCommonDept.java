/*
 * Carries a department reference, a long id and a name, and serializes it through PackData as a
 * count of 2 followed by a tagged long and a tagged string. size counts the bytes packData writes.
 * unpackData reads them back in the same order, checking the count and each tag.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingTopicCommonDept implements PackStruct
{
    protected long id_;
    protected String name_;

    public static ArrayList<String> names()
    {
        ArrayList<String> fieldList = new ArrayList<String>(2);
        fieldList.add("id");
        fieldList.add("name");
        return fieldList;
    }

    public MeetingTopicCommonDept()
    {
        // Only the id gets a starting value, -1. The name remains null until it is set or
        // unpacked.
        id_ = -1L;
    }

    public long getId()
    {
        return id_;
    }

    public void setId(long id_)
    {
        this.id_ = id_;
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
        // 3 is the count byte plus the two tag bytes. The rest comes from the encoded long and
        // string.
        int size = 3;
        size += PackData.getSize(this.id_);
        size += PackData.getSize(this.name_);
        return size;
    }

    @Override
    public void packData(PackData packer)
    {
        // Field count 2, then tag 2 before the long and tag 3 before the string, matching the
        // checks in unpackData.
        packer.packByte((byte) 2);
        packer.packByte((byte) 2);
        packer.packLong(this.id_);
        packer.packByte((byte) 3);
        packer.packString(this.name_);
    }

    @Override
    public void unpackData(PackData unpacker) throws PackException
    {
        byte fieldCount = unpacker.unpackByte();
        // A count under two cannot carry both fields and fails with PACK_LENGTH_ERROR.
        if (fieldCount < 2)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // The id must arrive under tag 2 and the name under tag 3. A mismatch throws
        // PACK_TYPEMATCH_ERROR, leaving any field already read assigned.
        if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.id_ = unpacker.unpackLong();

        if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.name_ = unpacker.unpackString();

        // Extra fields past the two known ones each go to peekField, so a larger count is
        // tolerated.
        for (int index = 2; index < fieldCount; index++)
        {
            unpacker.peekField();
        }
    }
}
