/*
 * Serializes a result made of an int code, two duty name strings and an optional int approve type.
 * approveType_ works as an optional trailing field. When it is -1, the field count is 3 and the
 * field is left out; otherwise the count is 4 and the field is appended. size() and packData
 * compute that count the same way, and unpackData reads the fourth field only when the count says
 * it is present.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ExchangeDutyRes implements PackStruct
{
    protected int code_;
    protected String fromDutyName_;
    protected String toDutyName_;
    // -1 means unset; the field is then left out when packing
    protected int approveType_ = -1;

    public static ArrayList<String> names()
    {
         ArrayList<String> ret = new ArrayList<String>(4);
         ret.add( "code");
         ret.add( "fromDutyName");
         ret.add( "toDutyName");
         ret.add( "approveType");

         return ret;
    }
    public int getCode()
    {
        return code_;
    }

    public void setCode(int code)
    {
        this.code_ = code;
    }

    public String getFromDutyName()
    {
        return fromDutyName_;
    }

    public void setFromDutyName(String fromDutyName)
    {
        this.fromDutyName_ = fromDutyName;
    }

    public String getToDutyName()
    {
        return toDutyName_;
    }

    public void setToDutyName(String toDutyName)
    {
        this.toDutyName_ = toDutyName;
    }

    public int getApproveType()
    {
        return approveType_;
    }

    public void setApproveType(int approveType)
    {
        this.approveType_ = approveType;
    }


    @Override
    public int size()
    {
        // Same count rule as packData; the two must agree, or size() will not match the written
        // bytes.
        byte _fieldSize_ = 3;

        // Example: approveType_ 2 gives a count of 4 plus an extra tag byte and the packed int;
        // approveType_ -1 gives a count of 3 and nothing extra.
        if (approveType_ != -1)
        {
          _fieldSize_ = 4;
        }
        int _ms__size_ = 0;
        _ms__size_ += 1 + PackData.getSize(code_);
        _ms__size_ += 1 + PackData.getSize(fromDutyName_);
        _ms__size_ += 1 + PackData.getSize(toDutyName_);
        if (_fieldSize_ != 3)
        {
            _ms__size_ += 1 + PackData.getSize(approveType_);
        }
        // field count byte
        _ms__size_ += 1;

        return _ms__size_;
    }

    @Override
    public void packData( PackData _pd_)
    {
        byte _fieldSize_ = 3;

        if (approveType_ != -1)
        {
          _fieldSize_ = 4;
        }
        _pd_.packByte(_fieldSize_);
        _pd_.packByte((byte) 2);
        _pd_.packInt(code_);
        _pd_.packByte((byte) 3);
        _pd_.packString(fromDutyName_);
        _pd_.packByte((byte) 3);
        _pd_.packString(toDutyName_);
        if (_fieldSize_ != 3)
        {
            _pd_.packByte((byte) 2);
            _pd_.packInt(approveType_);
        }
    }

    @Override
    public void unpackData( PackData _pd_) throws PackException
    {
        byte _fcount_ = _pd_.unpackByte();
        // The three leading fields are required, and a record with fewer is rejected.
        if (_fcount_ < 3)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (!PackData.matchType(_pd_.unpackFieldType().baseType_, (byte) 2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        code_ = _pd_.unpackInt();
        if (!PackData.matchType(_pd_.unpackFieldType().baseType_, (byte) 3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        fromDutyName_ = _pd_.unpackString();
        if (!PackData.matchType(_pd_.unpackFieldType().baseType_, (byte) 3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        toDutyName_ = _pd_.unpackString();
        // With a count of 3, approveType_ is not touched: it keeps -1 on a fresh object, or any
        // earlier value on a reused one.
        if (_fcount_ >= 4)
        {
            if (!PackData.matchType(_pd_.unpackFieldType().baseType_, (byte) 2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            approveType_ = _pd_.unpackInt();
        }

        // Skipping starts at 4 because up to four fields are read above.
        for (int i=4; i<_fcount_; ++i)
        {
            _pd_.peekField();
        }
    }

}
