/*
 * Holds a seven-field record and converts it to and from the PackData format. packData writes a
 * field count and then each field as a type tag plus its value, size predicts how many bytes that
 * takes, and unpackData reads the same sequence back, checking every tag. names, size, packData
 * and unpackData share one field order, so adding, removing or retyping a field means editing all
 * four in step.
 */
package com.belrebex.hwm.protocol.videomeetingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class HuaWeiCloudMsgInfo implements PackStruct
{
    protected ArrayList<String> pushUids_;
    protected String id_;
    protected String title_;
    protected long beginTime_;
    protected String creatorUid_;
    protected String creatorName_;
    protected String msgType_;

    /**
     * Builds a new list of the field names on each call, in the order packData writes them and
     * unpackData reads them.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> ret = new ArrayList<String>(7);
        ret.add("pushUids"); // ArrayList<String>
        ret.add("id"); // String
        ret.add("title"); // String
        ret.add("beginTime"); // long
        ret.add("creatorUid"); // String
        ret.add("creatorName"); // String
        ret.add("msgType"); // String
        return ret;

    }

    public HuaWeiCloudMsgInfo()
    {
        this.beginTime_ = 0;
    }

    public ArrayList<String> getPushUids()
    {
        return pushUids_;
    }

    public void setPushUids(ArrayList<String> pushUids)
    {
        this.pushUids_ = pushUids;
    }

    public String getId()
    {
        return id_;
    }

    public void setId(String id)
    {
        this.id_ = id;
    }

    public String getTitle()
    {
        return title_;
    }

    public void setTitle(String title)
    {
        this.title_ = title;
    }

    public long getBeginTime()
    {
        return beginTime_;
    }

    public void setBeginTime(long beginTime)
    {
        this.beginTime_ = beginTime;
    }

    public String getCreatorUid()
    {
        return creatorUid_;
    }

    public void setCreatorUid(String creatorUid)
    {
        this.creatorUid_ = creatorUid;
    }

    public String getCreatorName()
    {
        return creatorName_;
    }

    public void setCreatorName(String creatorName)
    {
        this.creatorName_ = creatorName;
    }

    public String getMsgType()
    {
        return msgType_;
    }

    public void setMsgType(String msgType)
    {
        this.msgType_ = msgType;
    }

    /**
     * Adds up the bytes packData will produce. With pushUids null the fixed overhead is 10: 1
     * field-count byte, 2 for the array tag and its element tag, 1 zero byte for the list, and 6
     * tags for the remaining fields. With a list present it is 9 plus the encoded length of the
     * element count and of each string.
     */
    public int size()
    {
        int ret = 0;

        if (pushUids_ == null)
        {
            ret += 10;
        }
        else
        {
            ret += 9 + PackData.getSize(pushUids_.size());
            for (int i11 = 0; i11 < pushUids_.size(); i11++)
            {
                ret += PackData.getSize(pushUids_.get(i11));
            }
        }

        ret += PackData.getSize(id_);
        ret += PackData.getSize(title_);
        ret += PackData.getSize(beginTime_);
        ret += PackData.getSize(creatorUid_);
        ret += PackData.getSize(creatorName_);
        ret += PackData.getSize(msgType_);

        return ret;
    }

    public void packData(PackData pd)
    {
        // Field count; unpackData rejects anything below 7.
        pd.packByte((byte)7);

        // array marker followed by the element type
        pd.packByte((byte)4);
        pd.packByte((byte)3);
        if (pushUids_ == null)
        {
            // A null list is written as a single zero in place of the element count, which size
            // counts as one byte.
            pd.packByte((byte)0);
        }
        else
        {
            pd.packInt(pushUids_.size());
            for (int i11 = 0; i11 < pushUids_.size(); i11++)
            {
                pd.packString(pushUids_.get(i11));
            }
        }

        pd.packByte((byte)3);
        pd.packString(id_);

        pd.packByte((byte)3);
        pd.packString(title_);

        pd.packByte((byte)2);
        pd.packLong(beginTime_);

        pd.packByte((byte)3);
        pd.packString(creatorUid_);

        pd.packByte((byte)3);
        pd.packString(creatorName_);

        pd.packByte((byte)3);
        pd.packString(msgType_);

    }

    public void unpackData(PackData pd) throws PackException
    {
        // Fewer than 7 announced fields throws PACK_LENGTH_ERROR before any field is read; a
        // larger count is accepted, and the loop at the end deals with the extra fields.
        byte field_count = pd.unpackByte();

        if (field_count < 7)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        //pushUids
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)4) == false)
        {
            // Thrown when the tag read is not the array tag 4; every later field is checked the
            // same way against the tag packData writes for it, 3 before strings and 2 before the
            // long.
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int array_size4 = pd.unpackInt();//size of vector
        // Rejects negative counts and any count above 10 * 1024 * 1024 (10485760) before a list is
        // allocated.
        if (array_size4 > 10 * 1024 * 1024 || array_size4 < 0)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // With a count of 0 the list is not assigned, so pushUids keeps its previous value (null
        // on a new object), and the add loop below does not run.
        if (array_size4 > 0)
        {
            pushUids_ = new ArrayList<String>(array_size4);
        }
        for (int i11 = 0; i11 < array_size4; i11++)
        {
            String item4 = pd.unpackString();
            pushUids_.add(item4);
        }
        //id
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)3) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        id_ = pd.unpackString();
        //title
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)3) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        title_ = pd.unpackString();
        //beginTime
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)2) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        beginTime_ = pd.unpackLong();
        //creatorUid
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)3) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        creatorUid_ = pd.unpackString();
        //creatorName
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)3) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        creatorName_ = pd.unpackString();
        //msgType
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)3) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        msgType_ = pd.unpackString();
        // Calls peekField once for each field past the seventh, so a count above 7 does not fail;
        // with exactly 7 the loop body never runs.
        for (byte i11 = 7; i11 < field_count; i11++)
        {
            pd.peekField();
        }
    }
}
