/*
 * Serializes a count times_ and a list of date strings, leaving out trailing fields that hold
 * their default values. size() and packData derive the same field count from the current values
 * and write only that many fields. unpackData reads as many fields as the count byte announces,
 * from zero upward.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ExtDutyDateTimes implements PackStruct
{
    protected int times_ = 0;
    protected ArrayList<String> dateList_;

    public static ArrayList<String> names()
    {
         ArrayList<String> ret = new ArrayList<String>(2);
         ret.add( "times");
         ret.add( "dateList");

         return ret;
    }
    public int getTimes()
    {
        return times_;
    }

    public void setTimes(int times)
    {
        this.times_ = times;
    }

    public ArrayList<String> getDateList()
    {
        return dateList_;
    }

    public void setDateList(ArrayList<String> dateList)
    {
        this.dateList_ = dateList;
    }


    @Override
    public int size()
    {
        // trailing fields holding default values are left out
        byte _fCount_ = 2;

        // Example: with dateList_ null and times_ 5, the count is 1 and only times_ is written.
        // With dateList_ null and times_ 0, the count is 0 and the record is just the count byte.
        // A non-null dateList_, even an empty one, forces a count of 2, and times_ is written
        // along with it.
        if (dateList_ == null)
        {
            _fCount_ = 1;
            if (times_ == 0)
                _fCount_ = 0;
        }
        // field count byte
        int _ms__size_ = 1;
        if (_fCount_ > 0)
        {
            _ms__size_ += 1 + PackData.getSize(times_);
            if (_fCount_ > 1)
            {
                // list type byte and element type byte
                _ms__size_ += 2;
                if (null == dateList_)
                {
                    ++_ms__size_;
                }
                else
                {
                    // Only the packed count is added here; the two type bytes were added just
                    // above.
                    _ms__size_ += PackData.getSize(dateList_.size());
                    for (int _i_=0; _i_<dateList_.size(); ++_i_)
                    {
                        _ms__size_ += PackData.getSize(dateList_.get(_i_));
                    }
                }
            }
        }

        return _ms__size_;
    }

    @Override
    public void packData( PackData _pd_)
    {
        // This must follow the same count rule as size().
        byte _fCount_ = 2;

        if (dateList_ == null)
        {
            _fCount_ = 1;
            if (times_ == 0)
                _fCount_ = 0;
        }
        _pd_.packByte(_fCount_);
        if (_fCount_ > 0)
        {
            _pd_.packByte((byte) 2);
            _pd_.packInt(times_);
            if (_fCount_ > 1)
            {
                _pd_.packByte((byte) 4);
                _pd_.packByte((byte) 3);
                if (null == dateList_)
                {
                    _pd_.packByte((byte) 0);
                }
                else
                {
                    _pd_.packInt(dateList_.size());
                    for (int i=0; i<dateList_.size(); ++i)
                    {
                        _pd_.packString(dateList_.get(i));
                    }
                }
            }
        }
    }

    @Override
    public void unpackData( PackData _pd_) throws PackException
    {
        byte _fcount_ = _pd_.unpackByte();
        // No minimum count is enforced; with a count of 0, neither field is read and both keep
        // their previous values.
        if (_fcount_ >= 1)
        {
            if (!PackData.matchType(_pd_.unpackFieldType().baseType_, (byte) 2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            times_ = _pd_.unpackInt();
            if (_fcount_ >= 2)
            {
                if (!PackData.matchType(_pd_.unpackFieldType().baseType_, (byte) 4))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int _list_size_1 = _pd_.unpackInt();
                if (_list_size_1 > 0xa00000 || _list_size_1 < 0)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // For a count of 0, dateList_ is not replaced, so it stays null on a fresh object.
                if ( _list_size_1 > 0)
                {
                    dateList_ = new ArrayList<String>(_list_size_1);
                }
                for(int i=0; i < _list_size_1; ++i)
                {
                    String date =  _pd_.unpackString();
                    dateList_.add(date);
                }
            }
        }

        // Extra fields past the two known ones are skipped.
        for (int i=2; i<_fcount_; ++i)
        {
            _pd_.peekField();
        }
    }

}
