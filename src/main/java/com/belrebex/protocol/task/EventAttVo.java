/*
 * Holds an attender's id, name and mobile number and converts them to and from the PackData
 * format, writing only as many leading fields as are needed. size and packData compute the same
 * field count by dropping default-valued fields from the end, and unpackData reads back just that
 * many. A record with every field at its default packs as a single zero count byte.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class EventAttVo implements PackStruct
{
    /**
     * The defaults, 0 and the empty string, are the values the packing code treats as omittable.
     */
    protected long uid_ = 0L;
    protected String attenderName_ = "";
    protected String mobile_ = "";

    public EventAttVo() {}

    public static ArrayList<String> names()
    {
        ArrayList<String> temp = new ArrayList<String>(3);
        temp.add("uid");
        temp.add("attender_name");
        temp.add("mobile");
        return temp;
    }

    public long getUid()
    {
        return uid_;
    }

    public void setUid(long uid)
    {
        uid_ = uid;
    }

    public String getAttenderName()
    {
        return attenderName_;
    }

    public void setAttenderName(String attenderName)
    {
        attenderName_ = attenderName;
    }

    public String getMobile()
    {
        return mobile_;
    }

    public void setMobile(String mobile)
    {
        mobile_ = mobile;
    }

    public int size()
    {
        int _os_ = 0;
        byte _fieldCount_ = 3;

        // trailing fields holding default values are not written
        if ("".equals(mobile_))
        {
            _fieldCount_--;

            // The name is checked only after mobile proved empty, and the uid only after both
            // strings did, so only a trailing run of defaults is trimmed; a null string is not
            // equal to "" and stays counted.
            if ("".equals(attenderName_))
            {
                _fieldCount_--;

                if (uid_ == 0L)
                {
                    _fieldCount_--;
                }
            }
        }

        _os_ += 1;

        if (_fieldCount_ != 0)
        {
            _os_ += 1;
            _os_ += PackData.getSize(uid_);

            if (_fieldCount_ != 1)
            {
                _os_ += 1;
                _os_ += PackData.getSize(attenderName_);

                if (_fieldCount_ != 2)
                {
                    _os_ += 1;
                    _os_ += PackData.getSize(mobile_);
                }
            }
        }

        return _os_;
    }

    /**
     * Must derive the same field count as size, or the estimate and the written bytes disagree;
     * each written field gets tag 2 for the long or 3 for a string.
     */
    public void packData(PackData _os_)
    {
        int _ostype_ = 0;

        int _fieldCount_ = 3;

        // trailing fields holding default values are not written
        if ("".equals(mobile_))
        {
            _fieldCount_--;

            if ("".equals(attenderName_))
            {
                _fieldCount_--;

                if (uid_ == 0L)
                {
                    _fieldCount_--;
                }
            }
        }

        // Example: uid 5 with both strings empty gives a count of 1, and only the uid is written;
        // uid 0 with an empty name and mobile "x" gives 3, so all three are written.
        _os_.packByte((byte)_fieldCount_);

        if (_fieldCount_ != 0)
        {
            _ostype_ = 2;
            _os_.packByte((byte)_ostype_);
            _os_.packLong(uid_);

            if (_fieldCount_ != 1)
            {
                _ostype_ = 3;
                _os_.packByte((byte)_ostype_);
                _os_.packString(attenderName_);

                if (_fieldCount_ != 2)
                {
                    _ostype_ = 3;
                    _os_.packByte((byte)_ostype_);
                    _os_.packString(mobile_);
                }
            }
        }
    }

    /**
     * Reads the count byte and then only that many known fields, throwing PackException code 5 on
     * a wrong type tag. Fields absent from the data keep whatever value this object already held,
     * which for a new instance is the default.
     */
    public void unpackData(PackData _os_) throws PackException
    {
        int _temp_ = 0;
        byte _fieldCount_ = _os_.unpackByte();

        if (_fieldCount_ >= 1)
        {
            if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2))
            {
                PackException exception = new PackException(5, "PACK_TYPEMATCH_ERROR");

                throw exception;
            }

            uid_ = _os_.unpackLong();

            if (_fieldCount_ >= 2)
            {
                if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)3))
                {
                    PackException exception = new PackException(5, "PACK_TYPEMATCH_ERROR");

                    throw exception;
                }

                attenderName_ = _os_.unpackString();

                if (_fieldCount_ >= 3)
                {
                    if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)3))
                    {
                        PackException exception = new PackException(5, "PACK_TYPEMATCH_ERROR");

                        throw exception;
                    }

                    mobile_ = _os_.unpackString();
                }
            }
        }

        int _bitsize_ = 3;

        // skip any extra fields beyond the known ones
        for (_temp_ = _bitsize_; _temp_ < _fieldCount_; _temp_++)
        {
            _os_.peekField();
        }
    }


}
