/*
 * Serializes a month's duty list of DutyNameInfo records and a sorted map from a day string to a
 * list of ApproveData records. The nested records size, pack and unpack themselves, so the methods
 * here only add the outer framing: a field count byte, tag bytes for the list and the map, element
 * tag bytes, counts and map keys. Because the map is a TreeMap, its entries are written in key
 * order. size() must match what packData writes byte for byte, and unpackData must read the same
 * tags in the same order.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class ExchangeDutyMonthInfo implements PackStruct
{
    protected ArrayList<DutyNameInfo> monthDutyList_;
    /**
     * A value list may be null; packData writes it as a single 0 byte, and unpackData stores null
     * for any day whose count is zero.
     */
    protected TreeMap<String, ArrayList<ApproveData>> dayApproveList_;

    public static ArrayList<String> names()
    {
         ArrayList<String> ret = new ArrayList<String>(2);
         ret.add( "monthDutyList");
         ret.add( "dayApproveList");

         return ret;
    }
    public ArrayList<DutyNameInfo> getMonthDutyList()
    {
        return monthDutyList_;
    }

    public void setMonthDutyList(ArrayList<DutyNameInfo> monthDutyList)
    {
        this.monthDutyList_ = monthDutyList;
    }

    public TreeMap<String, ArrayList<ApproveData>> getDayApproveList()
    {
        return dayApproveList_;
    }

    public void setDayApproveList(TreeMap<String, ArrayList<ApproveData>> dayApproveList)
    {
        this.dayApproveList_ = dayApproveList;
    }


    @Override
    public int size()
    {
        int _ms__size_ = 0;
        if (null == monthDutyList_)
        {
            // type byte plus the null marker
            _ms__size_ += 2;
        }
        else
        {
            // One tag byte plus the packed count; the element tag byte is counted in the final +5.
            _ms__size_ += 1 + PackData.getSize(monthDutyList_.size());
            for (int _i_=0; _i_<monthDutyList_.size(); ++_i_)
            {
                // Each element adds its own size(), which must match what its packData writes.
                _ms__size_ += monthDutyList_.get(_i_).size();
            }
        }
        if (null == dayApproveList_)
        {
            _ms__size_ += 2;
        }
        else
        {
            // One map tag byte plus the packed entry count; the tag bytes that follow the map tag
            // are also counted in the final +5.
            _ms__size_ += 1 + PackData.getSize(dayApproveList_.size());
            for (Map.Entry<String, ArrayList<ApproveData>> _elem_ : dayApproveList_.entrySet())
            {
                _ms__size_ += PackData.getSize(_elem_.getKey());
                if (null == _elem_.getValue())
                {
                    // A null value list costs only its single 0 byte.
                    ++_ms__size_;
                }
                else
                {
                    // Inner lists carry no tag bytes of their own, because the element tags were
                    // written once before the map.
                    _ms__size_ += PackData.getSize(_elem_.getValue().size());
                    for (int _i_=0; _i_< _elem_.getValue().size(); ++_i_)
                    {
                        _ms__size_ += _elem_.getValue().get(_i_).size();
                    }
                }
            }
        }
        // field count byte and the nested element type bytes
        _ms__size_ += 5;

        return _ms__size_;
    }

    @Override
    public void packData( PackData _pd_)
    {
        byte _fcount_ = 0;
        ++_fcount_;
        ++_fcount_;
        _pd_.packByte(_fcount_);
        // Tag byte for the list field, followed by the tag byte of its elements.
        _pd_.packByte((byte) 4);
        _pd_.packByte((byte) 6);
        if (null == monthDutyList_)
        {
            _pd_.packByte((byte) 0);
        }
        else
        {
            _pd_.packInt(monthDutyList_.size());
            for (int i=0; i<monthDutyList_.size(); ++i)
            {
                monthDutyList_.get(i).packData(_pd_);
            }
        }
        // The map's tag is followed by three element tag bytes: the same ones used here for a
        // string, for a list and for the struct elements of the first field.
        _pd_.packByte((byte) 5);
        _pd_.packByte((byte) 3);
        _pd_.packByte((byte) 4);
        _pd_.packByte((byte) 6);
        if (null == dayApproveList_)
        {
            _pd_.packByte((byte) 0);
        }
        else
        {
            _pd_.packInt(dayApproveList_.size());
            for (Map.Entry<String, ArrayList<ApproveData>> _elem_ : dayApproveList_.entrySet())
            {
                _pd_.packString(_elem_.getKey());
                if (null == _elem_.getValue())
                {
                    _pd_.packByte((byte) 0);
                }
                else
                {
                    _pd_.packInt(_elem_.getValue().size());
                    for (int i=0; i<_elem_.getValue().size(); ++i)
                    {
                        _elem_.getValue().get(i).packData(_pd_);
                    }
                }
            }
        }
    }

    @Override
    public void unpackData( PackData _pd_) throws PackException
    {
        byte _fcount_ = _pd_.unpackByte();
        if (_fcount_ < 2)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (!PackData.matchType(_pd_.unpackFieldType().baseType_, (byte) 4))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int _size_0 = _pd_.unpackInt();
        // Same bound as for every count here: a negative count or one above 0xa00000 raises a
        // length error.
        if (_size_0 > 0xa00000 || _size_0 < 0)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // The list is replaced only for a positive count; a count of 0 leaves monthDutyList_ as it
        // was.
        if ( _size_0 > 0)
        {
            monthDutyList_ = new ArrayList<DutyNameInfo>(_size_0);
        }
        for(int i=0; i < _size_0; ++i)
        {
            DutyNameInfo info =  new DutyNameInfo();
            info.unpackData(_pd_);
            monthDutyList_.add(info);
        }
        if (!PackData.matchType(_pd_.unpackFieldType().baseType_, (byte) 5))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int _size_3 = _pd_.unpackInt();
        if (_size_3 > 0xa00000 || _size_3 < 0)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Unlike the list, the map is always replaced, so after unpacking it is never null, even
        // when the count is 0.
        dayApproveList_ = new TreeMap<String, ArrayList<ApproveData>>();
        for(int i=0; i < _size_3; ++i)
        {
            String day =  _pd_.unpackString();
            int _size_4 = _pd_.unpackInt();
            if (_size_4 > 0xa00000 || _size_4 < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            ArrayList<ApproveData> approveList = null;
            // For a zero count, approveList stays null and null is stored for that day, matching
            // how a null value is packed.
            if ( _size_4 > 0)
            {
                approveList  = new ArrayList<ApproveData>(_size_4);
            }
            for(int j=0; j < _size_4; ++j)
            {
                ApproveData approve =  new ApproveData();
                approve.unpackData(_pd_);
                approveList.add(approve);
            }
            // A repeated day key overwrites the earlier entry, so the map can hold fewer entries
            // than the count read.
            dayApproveList_.put(day, approveList);
        }

        // Extra fields past the two known ones are skipped.
        for (int i=2; i<_fcount_; ++i)
        {
            _pd_.peekField();
        }
    }

}
