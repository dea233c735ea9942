/*
 * Stores a seven-field record of strings and longs and serialises it through PackData as a field
 * count followed by a type tag and value for each field. size gives the byte length packData will
 * emit. unpackData reads the fields back in the same fixed order, throwing PackException when the
 * count is short or a tag disagrees. Keep names, size, packData and unpackData in the same field
 * order when editing.
 */
package com.belrebex.hwm.protocol.videomeetingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MediaCallBackInfo implements PackStruct
{
    protected String mediaType_;
    protected String uid_;
    protected long startTime_;
    protected long endTime_;
    protected String fileName_;
    protected long fileSize_;
    protected String downloadUrl_;

    /**
     * Returns a new list of field names in wire order.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> ret = new ArrayList<String>(7);
        ret.add("mediaType"); // String
        ret.add("uid"); // String
        ret.add("startTime"); // long
        ret.add("endTime"); // long
        ret.add("fileName"); // String
        ret.add("fileSize"); // long
        ret.add("downloadUrl"); // String
        return ret;

    }

    /**
     * The longs start at 0; the strings stay null until set or unpacked, and size and packData
     * hand them to PackData as they are.
     */
    public MediaCallBackInfo()
    {
        this.startTime_ = 0;
        this.endTime_ = 0;
        this.fileSize_ = 0;
    }

    public String getMediaType()
    {
        return mediaType_;
    }

    public void setMediaType(String mediaType)
    {
        this.mediaType_ = mediaType;
    }

    public String getUid()
    {
        return uid_;
    }

    public void setUid(String uid)
    {
        this.uid_ = uid;
    }

    public long getStartTime()
    {
        return startTime_;
    }

    public void setStartTime(long startTime)
    {
        this.startTime_ = startTime;
    }

    public long getEndTime()
    {
        return endTime_;
    }

    public void setEndTime(long endTime)
    {
        this.endTime_ = endTime;
    }

    public String getFileName()
    {
        return fileName_;
    }

    public void setFileName(String fileName)
    {
        this.fileName_ = fileName;
    }

    public long getFileSize()
    {
        return fileSize_;
    }

    public void setFileSize(long fileSize)
    {
        this.fileSize_ = fileSize;
    }

    public String getDownloadUrl()
    {
        return downloadUrl_;
    }

    public void setDownloadUrl(String downloadUrl)
    {
        this.downloadUrl_ = downloadUrl;
    }

    /**
     * The constant 8 is the field-count byte plus one tag per field (1 + 7), and each value then
     * adds its own encoded length. Changing a field's type therefore means changing both its tag
     * and its term here.
     */
    public int size()
    {
        int ret = 0;

        ret += 8 + PackData.getSize(mediaType_);
        ret += PackData.getSize(uid_);
        ret += PackData.getSize(startTime_);
        ret += PackData.getSize(endTime_);
        ret += PackData.getSize(fileName_);
        ret += PackData.getSize(fileSize_);
        ret += PackData.getSize(downloadUrl_);

        return ret;
    }

    public void packData(PackData pd)
    {
        // Always 7, because every field is written unconditionally.
        pd.packByte((byte)7);

        pd.packByte((byte)3);
        pd.packString(mediaType_);

        pd.packByte((byte)3);
        pd.packString(uid_);

        // Tag 2 precedes each long and tag 3 each string, matching what unpackData checks for.
        pd.packByte((byte)2);
        pd.packLong(startTime_);

        pd.packByte((byte)2);
        pd.packLong(endTime_);

        pd.packByte((byte)3);
        pd.packString(fileName_);

        pd.packByte((byte)2);
        pd.packLong(fileSize_);

        pd.packByte((byte)3);
        pd.packString(downloadUrl_);

    }

    public void unpackData(PackData pd) throws PackException
    {
        // A count below 7 throws PACK_LENGTH_ERROR before any field is read, leaving this object
        // unchanged.
        byte field_count = pd.unpackByte();

        if (field_count < 7)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        //mediaType
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)3) == false)
        {
            // Raised when the tag read does not match the type expected at this position; the same
            // check guards every field.
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        mediaType_ = pd.unpackString();
        //uid
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)3) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = pd.unpackString();
        //startTime
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)2) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        startTime_ = pd.unpackLong();
        //endTime
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)2) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        endTime_ = pd.unpackLong();
        //fileName
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)3) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        fileName_ = pd.unpackString();
        //fileSize
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)2) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        fileSize_ = pd.unpackLong();
        //downloadUrl
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)3) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        downloadUrl_ = pd.unpackString();
        // Any fields beyond seven each trigger one peekField call; for a count of exactly 7 the
        // loop body never runs.
        for (byte i11 = 7; i11 < field_count; i11++)
        {
            pd.peekField();
        }
    }
}
