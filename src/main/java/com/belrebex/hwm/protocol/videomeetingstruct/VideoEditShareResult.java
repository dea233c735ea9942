/*
 * Holds three strings and converts them to and from PackData as a field count followed by a string
 * tag and value per field. size predicts the encoded length, packData writes sourceId, wpsUrl and
 * fileName in that order, and unpackData reads them back in the same order.
 */
package com.belrebex.hwm.protocol.videomeetingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VideoEditShareResult implements PackStruct
{
    protected String sourceId_;
    protected String wpsUrl_;
    protected String fileName_;

    /**
     * Field names in the order they are packed, as a new list on each call.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> ret = new ArrayList<String>(3);
        ret.add("sourceId"); // String
        ret.add("wpsUrl"); // String
        ret.add("fileName"); // String
        return ret;

    }

    public VideoEditShareResult()
    {

    }

    public String getSourceId()
    {
        return sourceId_;
    }

    public void setSourceId(String sourceId)
    {
        this.sourceId_ = sourceId;
    }

    public String getWpsUrl()
    {
        return wpsUrl_;
    }

    public void setWpsUrl(String wpsUrl)
    {
        this.wpsUrl_ = wpsUrl;
    }

    public String getFileName()
    {
        return fileName_;
    }

    public void setFileName(String fileName)
    {
        this.fileName_ = fileName;
    }

    public int size()
    {
        int ret = 0;

        // The 4 is one count byte plus a tag for each of the three strings.
        ret += 4 + PackData.getSize(sourceId_);
        ret += PackData.getSize(wpsUrl_);
        ret += PackData.getSize(fileName_);

        return ret;
    }

    public void packData(PackData pd)
    {
        pd.packByte((byte)3);

        pd.packByte((byte)3);
        pd.packString(sourceId_);

        pd.packByte((byte)3);
        pd.packString(wpsUrl_);

        pd.packByte((byte)3);
        pd.packString(fileName_);

    }

    public void unpackData(PackData pd) throws PackException
    {
        // Fewer than 3 fields throws PACK_LENGTH_ERROR. Each field must then carry tag 3, or
        // PACK_TYPEMATCH_ERROR is thrown.
        byte field_count = pd.unpackByte();

        if (field_count < 3)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        //sourceId
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)3) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        sourceId_ = pd.unpackString();
        //wpsUrl
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)3) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        wpsUrl_ = pd.unpackString();
        //fileName
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)3) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        fileName_ = pd.unpackString();
        // Each field beyond the three known ones gets one peekField call; at exactly 3 the loop
        // does nothing.
        for (byte i11 = 3; i11 < field_count; i11++)
        {
            pd.peekField();
        }
    }
}
