/*
 * Serializes a report reason string and a list of URL strings. packData writes a field count of 2,
 * then the string field, then the list. The list is a tag byte and an element tag byte, followed
 * by either a single 0 byte for a null list or an int count and each string. unpackData reads the
 * same sequence, and size() must add up to exactly what packData writes.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ExceptionSignIn implements PackStruct
{
    protected String reportReason_;
    protected ArrayList<String> urls_;

    /**
     * Names in pack order; keep them in step with packData and unpackData.
     */
    public static ArrayList<String> names()
    {
         ArrayList<String> ret = new ArrayList<String>(2);
         ret.add( "reportReason");
         ret.add( "urls");

         return ret;
    }
    public String getReportReason()
    {
        return reportReason_;
    }

    public void setReportReason(String reportReason)
    {
        this.reportReason_ = reportReason;
    }

    public ArrayList<String> getUrls()
    {
        return urls_;
    }

    public void setUrls(ArrayList<String> urls)
    {
        this.urls_ = urls;
    }


    @Override
    public int size()
    {
        int _ms__size_ = 0;
        _ms__size_ += 1 + PackData.getSize(reportReason_);
        if (null == urls_)
        {
            // type byte plus the null marker
            _ms__size_ += 2;
        }
        else
        {
            // One tag byte plus the packed count; the element tag byte is added once at the end,
            // together with the field count byte.
            _ms__size_ += 1 + PackData.getSize(urls_.size());
            for (int _i_=0; _i_<urls_.size(); ++_i_)
            {
                _ms__size_ += PackData.getSize(urls_.get(_i_));
            }
        }
        // field count byte and the list element type byte
        _ms__size_ += 2;

        return _ms__size_;
    }

    @Override
    public void packData( PackData _pd_)
    {
        byte _fcount_ = 0;
        ++_fcount_;
        ++_fcount_;
        _pd_.packByte(_fcount_);
        _pd_.packByte((byte) 3);
        _pd_.packString(reportReason_);
        _pd_.packByte((byte) 4);
        _pd_.packByte((byte) 3);
        // A null list is written as a single 0 byte in place of the count; size() counts it as one
        // byte for the same reason.
        if (null == urls_)
        {
            _pd_.packByte((byte) 0);
        }
        else
        {
            _pd_.packInt(urls_.size());
            for (int i=0; i<urls_.size(); ++i)
            {
                _pd_.packString(urls_.get(i));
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

        if (!PackData.matchType(_pd_.unpackFieldType().baseType_, (byte) 3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        reportReason_ = _pd_.unpackString();
        if (!PackData.matchType(_pd_.unpackFieldType().baseType_, (byte) 4))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int _list_size_0 = _pd_.unpackInt();
        // Negative counts and counts above 0xa00000 are rejected before the list is allocated, so
        // a corrupt count cannot force a huge allocation.
        if (_list_size_0 > 0xa00000 || _list_size_0 < 0)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // The list is created only for a positive count; with a count of 0, urls_ keeps whatever
        // it held before, which is null on a fresh object.
        if ( _list_size_0 > 0)
        {
            urls_ = new ArrayList<String>(_list_size_0);
        }
        for(int i=0; i < _list_size_0; ++i)
        {
            String url =  _pd_.unpackString();
            urls_.add(url);
        }

        // Skips fields past the two known ones, so a longer record still unpacks.
        for (int i=2; i<_fcount_; ++i)
        {
            _pd_.peekField();
        }
    }

}
