/*
 * Serializes a two-field record, an int type_ followed by a String dutyTime_, through the
 * PackStruct interface. size() predicts the byte count that packData writes, and unpackData reads
 * the same layout back: a field count byte, then a tag byte and a value for each field, in the
 * order names() lists them.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DutyTimeType implements PackStruct
{
    protected int type_;
    protected String dutyTime_;

    /**
     * Field names in the order packData writes them; keep this list in step with size, packData
     * and unpackData.
     */
    public static ArrayList<String> names()
    {
         ArrayList<String> ret = new ArrayList<String>(2);
         ret.add( "type");
         ret.add( "dutyTime");

         return ret;
    }
    public int getType()
    {
        return type_;
    }

    public void setType(int type)
    {
        this.type_ = type;
    }

    public String getDutyTime()
    {
        return dutyTime_;
    }

    public void setDutyTime(String dutyTime)
    {
        this.dutyTime_ = dutyTime;
    }


    @Override
    public int size()
    {
        // Each field costs one tag byte plus its packed value.
        int _ms__size_ = 0;
        _ms__size_ += 1 + PackData.getSize(type_);
        _ms__size_ += 1 + PackData.getSize(dutyTime_);
        // field count byte
        _ms__size_ += 1;

        return _ms__size_;
    }

    @Override
    public void packData( PackData _pd_)
    {
        // The two increments give a count of 2, one for each field written below.
        byte _fcount_ = 0;
        ++_fcount_;
        ++_fcount_;
        _pd_.packByte(_fcount_);
        _pd_.packByte((byte) 2);
        _pd_.packInt(type_);
        _pd_.packByte((byte) 3);
        _pd_.packString(dutyTime_);
    }

    @Override
    public void unpackData( PackData _pd_) throws PackException
    {
        byte _fcount_ = _pd_.unpackByte();
        // A count under 2 means a required field is absent; a larger count is accepted.
        if (_fcount_ < 2)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (!PackData.matchType(_pd_.unpackFieldType().baseType_, (byte) 2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        type_ = _pd_.unpackInt();
        if (!PackData.matchType(_pd_.unpackFieldType().baseType_, (byte) 3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        dutyTime_ = _pd_.unpackString();

        // Fields beyond the two known ones are passed to peekField one at a time, so a record with
        // extra trailing fields still unpacks.
        for (int i=2; i<_fcount_; ++i)
        {
            _pd_.peekField();
        }
    }

}
