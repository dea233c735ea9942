/*
 * Carries a group id, a message id and a user id, and converts them to and from the PackData byte
 * stream through the PackStruct methods. packData writes a field-count byte and then, for each
 * field, a type tag followed by its value. size predicts the byte total of that output, and
 * unpackData reads the same layout back, checking each tag in turn. packData writes all three
 * fields every time, so the count it sends is fixed at 3.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AckGroupMsg implements PackStruct
{
    protected long groupId_;
    protected long msgId_;
    protected String userId_;

    public AckGroupMsg()
    {
    }

    /**
     * Names are listed in the order packData writes the fields, and a new list is built on each
     * call.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> aceRet = new ArrayList<String>(3);
        aceRet.add("groupId");
        aceRet.add("msgId");
        aceRet.add("userId");
        return aceRet;
    }

    public long getGroupId()
    {
        return groupId_;
    }

    public void setGroupId(long groupId)
    {
        groupId_ = groupId;
    }

    public long getMsgId()
    {
        return msgId_;
    }

    public void setMsgId(long msgId)
    {
        msgId_ = msgId;
    }

    public String getUserId()
    {
        return userId_;
    }

    public void setUserId(String userId)
    {
        userId_ = userId;
    }

    public int size()
    {
        // The fixed 4 is the count byte plus one tag byte for each of the three fields;
        // PackData.getSize supplies the width of each value.
        int aceRet = 4;
        aceRet += PackData.getSize(groupId_) + PackData.getSize(msgId_) + PackData.getSize(userId_);
        return aceRet;
    }

    public void packData(PackData aceData)
    {
        byte aceStructFieldNumber = 3;
        aceData.packByte(aceStructFieldNumber);
        // Tag 2 comes before each long field and tag 3 before the string; unpackData checks the
        // same tags in the same order.
        aceData.packByte((byte) 2);
        aceData.packLong(groupId_);
        aceData.packByte((byte) 2);
        aceData.packLong(msgId_);
        aceData.packByte((byte) 3);
        aceData.packString(userId_);
    }

    public void unpackData(PackData aceData) throws PackException
    {
        byte aceStructFieldNumber = aceData.unpackByte();
        // A count below 3 means a required field is absent, so the method fails with
        // PACK_LENGTH_ERROR before reading any field.
        if (aceStructFieldNumber < 3)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Fields are read strictly in write order. A tag mismatch throws PACK_TYPEMATCH_ERROR, and
        // any fields read before it stay assigned.
        if (PackData.matchType(aceData.unpackFieldType().baseType_, (byte) 2))
        {
            groupId_ = aceData.unpackLong();
            if (PackData.matchType(aceData.unpackFieldType().baseType_, (byte) 2))
            {
                msgId_ = aceData.unpackLong();
                if (PackData.matchType(aceData.unpackFieldType().baseType_, (byte) 3))
                {
                    userId_ = aceData.unpackString();
                } else
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            } else
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        } else
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // A count above 3 leads to one peekField call for each extra field; for example, a count
        // of 5 gives two calls.
        for (int i = 3; i < aceStructFieldNumber; i++)
        {
            aceData.peekField();
        }

    }
}
