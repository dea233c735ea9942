/*
 * Groups two lists of nested structs, answers as QABAnswer and recommended answers as
 * QABRecomendAnswer, and packs them by handing each element to its own packData, size and
 * unpackData. Each list is written as a count followed by its elements, or as a single 0 byte when
 * the list is null. unpackData reads both lists in that order and needs a field count of at least
 * two.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 召回answers
 */
public  class QABAnswersNew implements PackStruct
{
    protected ArrayList<QABAnswer> answers_;
    protected ArrayList<QABRecomendAnswer> recommendAnswers_;
    public static ArrayList<String> names()
    {
        ArrayList<String> __names = new ArrayList<String>(2);
        __names.add("answers");
        __names.add("recommend_answers");
        return __names;
    }
    public ArrayList<QABAnswer> getAnswers()
    {
        return answers_;
    }
    public void setAnswers(ArrayList<QABAnswer> val)
    {
        answers_ = val;
    }
    public ArrayList<QABRecomendAnswer> getRecommendAnswers()
    {
        return recommendAnswers_;
    }
    public void setRecommendAnswers(ArrayList<QABRecomendAnswer> val)
    {
        recommendAnswers_ = val;
    }
    public int size()
    {
        int __len = 0;
        // The 5 is the field-count byte plus two tag bytes before each of the two lists.
        __len += 5;
        if (answers_ == null)
        {
            __len += 1;
        }
        else
        {
            __len += PackData.getSize(answers_.size());
            for (int k1 = 0; k1 < answers_.size(); k1++)
            {
                    // Each element adds its own size(), which for QABAnswer already includes its
                    // own count and tag bytes (7) plus its field values.
                    __len += answers_.get(k1).size();
            }
        }
        if (recommendAnswers_ == null)
        {
            __len += 1;
        }
        else
        {
            __len += PackData.getSize(recommendAnswers_.size());
            for (int k1 = 0; k1 < recommendAnswers_.size(); k1++)
            {
                    __len += recommendAnswers_.get(k1).size();
            }
        }
        return __len;
    }
    public void packData(PackData __data)
    {
        __data.packByte((byte)2);
        // This tag pair comes before answers_, and the same pair is written again before
        // recommendAnswers_ below.
        __data.packByte((byte)4);
        __data.packByte((byte)6);
        if (answers_ == null)
        {
            __data.packByte((byte)0);
        }
        else
        {
            __data.packInt(answers_.size());
            for (int k1 = 0; k1 < answers_.size(); k1++)
            {
                    // Each element writes its own field count and fields inline with no
                    // per-element length, so the reader must consume the elements strictly one
                    // after another.
                    answers_.get(k1).packData(__data);
            }
        }
        __data.packByte((byte)4);
        __data.packByte((byte)6);
        if (recommendAnswers_ == null)
        {
            __data.packByte((byte)0);
        }
        else
        {
            __data.packInt(recommendAnswers_.size());
            for (int k1 = 0; k1 < recommendAnswers_.size(); k1++)
            {
                    recommendAnswers_.get(k1).packData(__data);
            }
        }
    }
    public void unpackData(PackData __data) throws PackException
    {
        byte __len = __data.unpackByte();
        if (__len < 2)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)4))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int count_ = __data.unpackInt();
        if (count_ > 10485760 || count_ < 0)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // With a count of 0, answers_ is not reassigned, so an object reused for decoding keeps
        // its earlier list.
        if (count_ > 0)
        {
            answers_ = new ArrayList<QABAnswer>(count_);
        }
        for (int k1 = 0; k1 < count_; k1++)
        {
            QABAnswer __value = null;
            __value = new QABAnswer();
            // The nested unpackData must consume exactly its element's bytes, including skipping
            // the element's own extra fields, before the next element starts.
            __value.unpackData(__data);
            answers_.add(__value);
        }
        if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)4))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int count_1 = __data.unpackInt();
        if (count_1 > 10485760 || count_1 < 0)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (count_1 > 0)
        {
            recommendAnswers_ = new ArrayList<QABRecomendAnswer>(count_1);
        }
        for (int k1 = 0; k1 < count_1; k1++)
        {
            QABRecomendAnswer __value1 = null;
            __value1 = new QABRecomendAnswer();
            __value1.unpackData(__data);
            recommendAnswers_.add(__value1);
        }
        // skip any trailing fields not known to this version
        for (int i = 2; i < __len; i++)
        {
            __data.peekField();
        }
    }
}
