/*
 * Holds three strings, a long and a boolean and packs them with PackData, leaving the last two
 * fields off the wire when they hold default values. size and packData work out the same field
 * count of 3, 4 or 5 from isOnline and operTime, then write or count only that many fields.
 * unpackData reads the optional trailing fields only when the received count includes them; fields
 * absent from the data keep their current values.
 */
package com.belrebex.hwm.protocol.videomeetingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VCAccountInfo implements PackStruct
{
    protected String uid_;
    protected String deviceId_;
    protected String deviceType_;
    protected long operTime_;
    protected boolean isOnline_;

    public static ArrayList<String> names()
    {
        ArrayList<String> ret = new ArrayList<String>(5);
        ret.add("uid"); // String
        ret.add("deviceId"); // String
        ret.add("deviceType"); // String
        ret.add("operTime"); // long
        ret.add("isOnline"); // boolean
        return ret;

    }

    public VCAccountInfo()
    {
        this.operTime_ = 0;
        this.isOnline_ = false;
    }

    public String getUid()
    {
        return uid_;
    }

    public void setUid(String uid)
    {
        this.uid_ = uid;
    }

    public String getDeviceId()
    {
        return deviceId_;
    }

    public void setDeviceId(String deviceId)
    {
        this.deviceId_ = deviceId;
    }

    public String getDeviceType()
    {
        return deviceType_;
    }

    public void setDeviceType(String deviceType)
    {
        this.deviceType_ = deviceType;
    }

    public long getOperTime()
    {
        return operTime_;
    }

    public void setOperTime(long operTime)
    {
        this.operTime_ = operTime;
    }

    public boolean getIsOnline()
    {
        return isOnline_;
    }

    public void setIsOnline(boolean isOnline)
    {
        this.isOnline_ = isOnline;
    }

    /**
     * Must mirror packData: the 4 is the count byte plus three string tags, 1 plus the size of
     * operTime covers its tag and value, and 2 covers the tag plus the boolean.
     */
    public int size()
    {
        int ret = 0;

        byte field_count = 5;
        if (isOnline_ == false)
        {
            field_count--;
            if (operTime_ == 0)
            {
                field_count--;
            }
        }
        ret += 4 + PackData.getSize(uid_);
        ret += PackData.getSize(deviceId_);
        ret += PackData.getSize(deviceType_);
        if (field_count > 3)
        {
            ret += 1 + PackData.getSize(operTime_);
            if (field_count > 4)
            {
                ret += 2;
            }
        }

        return ret;
    }

    public void packData(PackData pd)
    {
        // Trailing defaults are trimmed: isOnline true gives 5, isOnline false with operTime 1234
        // gives 4, and isOnline false with operTime 0 gives 3. With isOnline true and operTime 0
        // the count stays 5 and operTime is still written, because fields are read by position and
        // operTime comes before isOnline.
        byte field_count = 5;
        if (isOnline_ == false)
        {
            field_count--;
            if (operTime_ == 0)
            {
                field_count--;
            }
        }
        pd.packByte(field_count);

        pd.packByte((byte)3);
        pd.packString(uid_);

        pd.packByte((byte)3);
        pd.packString(deviceId_);

        pd.packByte((byte)3);
        pd.packString(deviceType_);

        if (field_count > 3)
        {
            pd.packByte((byte)2);
            pd.packLong(operTime_);
            if (field_count > 4)
            {
                // Tag 1 marks the boolean.
                pd.packByte((byte)1);
                pd.packBool(isOnline_);
            }
        }
    }

    public void unpackData(PackData pd) throws PackException
    {
        byte field_count = pd.unpackByte();

        if (field_count < 3)
        {
            // Only the three strings are mandatory, so 3 is the lowest count accepted.
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        //uid
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)3) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = pd.unpackString();
        //deviceId
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)3) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        deviceId_ = pd.unpackString();
        //deviceType
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)3) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        deviceType_ = pd.unpackString();
        // operTime and isOnline are read only when the count covers them; otherwise they keep
        // their current values, 0 and false on a new object.
        if (field_count >= 4)
        {
            //operTime
            if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)2) == false)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            operTime_ = pd.unpackLong();
            if (field_count >= 5)
            {
                //isOnline
                if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)1) == false)
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                isOnline_ = pd.unpackBool();
            }
        }
        // Starts at 5, the number of known fields, so for counts from 3 to 5 no peekField call is
        // made.
        for (byte i11 = 5; i11 < field_count; i11++)
        {
            pd.peekField();
        }
    }
}
