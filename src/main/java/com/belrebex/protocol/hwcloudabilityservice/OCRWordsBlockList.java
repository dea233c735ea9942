/*
 * Holds one recognized block of text and its coordinates, kept as a list of integer lists, and
 * converts it to and from the PackData wire form. packData writes a field count and then, for each
 * field, its type tag bytes and its value. size predicts the byte length of that output so a
 * buffer can be sized before packing. unpackData reads the fields back in the same order and
 * checks each tag. names lists the wire field names in that same order, so all four methods must
 * change together when a field is added.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 字块
 */
public  class OCRWordsBlockList implements PackStruct
{
    /**
     * 字块信息
     */
    protected String words_;
    /**
     * 字块所在的坐标
     */
    protected ArrayList<ArrayList< Integer >> location_;
    /**
     * Returns a new list on each call, with the field names in the order the fields are packed.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> __names = new ArrayList<String>(2);
        __names.add("words");
        __names.add("location");
        return __names;
    }
    /**
     * Get 字块信息
     */
    public String getWords()
    {
        return words_;
    }
    /**
     * Set 字块信息
     */
    public void setWords(String val)
    {
        words_ = val;
    }
    /**
     * Get 字块所在的坐标
     */
    public ArrayList<ArrayList< Integer >> getLocation()
    {
        return location_;
    }
    /**
     * Set 字块所在的坐标
     */
    public void setLocation(ArrayList<ArrayList< Integer >> val)
    {
        location_ = val;
    }
    public int size()
    {
        int __len = 0;
        // The 5 fixed bytes are the field-count byte, the one tag byte before words_, and the
        // three tag bytes before location_.
        __len += 5;
        __len += PackData.getSize(words_);
        // A null list costs one byte, matching the single 0 byte packData writes in place of a
        // count, and null inner lists are counted the same way. For example, two inner lists of
        // four ints give 5 plus the words size, plus getSize(2), plus getSize(4) and four int
        // sizes for each list.
        if (location_ == null)
        {
            __len += 1;
        }
        else
        {
            __len += PackData.getSize(location_.size());
            for (int k1 = 0; k1 < location_.size(); k1++)
            {
                if (location_.get(k1) == null)
                {
                    __len += 1;
                }
                else
                {
                    __len += PackData.getSize(location_.get(k1).size());
                    for (int k2 = 0; k2 < location_.get(k1).size(); k2++)
                    {
                        __len += PackData.getSize(location_.get(k1).get(k2));
                    }
                }
            }
        }
        return __len;
    }
    public void packData(PackData __data)
    {
        // The leading 2 is the field count that unpackData compares against its minimum of 2.
        __data.packByte((byte)2);
        __data.packByte((byte)3);
        __data.packString(words_);
        // Three tag bytes precede the coordinate list where the string has only one, which is why
        // size starts from 5.
        __data.packByte((byte)4);
        __data.packByte((byte)4);
        __data.packByte((byte)2);
        if (location_ == null)
        {
            __data.packByte((byte)0);
        }
        else
        {
            __data.packInt(location_.size());
            for (int k1 = 0; k1 < location_.size(); k1++)
            {
                if (location_.get(k1) == null)
                {
                    __data.packByte((byte)0);
                }
                else
                {
                    __data.packInt(location_.get(k1).size());
                    for (int k2 = 0; k2 < location_.get(k1).size(); k2++)
                    {
                        __data.packInt(location_.get(k1).get(k2));
                    }
                }
            }
        }
    }
    public void unpackData(PackData __data) throws PackException
    {
        // __len is the sender's field count, and fewer than 2 means a required field is absent.
        byte __len = __data.unpackByte();
        if (__len < 2)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        words_ = __data.unpackString();
        if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)4))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int count_ = __data.unpackInt();
        // Negative counts and counts above 10485760 are rejected before any list is allocated, so
        // a corrupt count cannot request a huge capacity.
        if (count_ > 10485760 || count_ < 0)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // With a count of 0 nothing is allocated, and location_ keeps whatever it held before this
        // call.
        if (count_ > 0)
        {
            location_ = new ArrayList<ArrayList< Integer >>(count_);
        }
        for (int k1 = 0; k1 < count_; k1++)
        {
            ArrayList<Integer> __value = null;
            int count_1 = __data.unpackInt();
            if (count_1 > 10485760 || count_1 < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // An inner count of 0 leaves __value null, so an empty inner list is added as a null
            // entry.
            if (count_1 > 0)
            {
                __value = new ArrayList<Integer>(count_1);
            }
            for (int k2 = 0; k2 < count_1; k2++)
            {
                Integer __value1 = null;
                __value1 = new Integer(__data.unpackInt());
                __value.add(__value1);
            }
            location_.add(__value);
        }
        // skip any trailing fields not known to this version
        for (int i = 2; i < __len; i++)
        {
            __data.peekField();
        }
    }
}
