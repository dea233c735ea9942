/*
 * Holds one chat answer text and a float score, packed as a field count of 2 followed by a tagged
 * string and a tagged float. unpackData reads them back in the same order, and size predicts the
 * packed length.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public  class QABChatAnswers implements PackStruct
{
    /**
     * 答案内容
     */
    protected String answer_;
    /**
     * 相似度分数
     */
    protected float score_;
    public static ArrayList<String> names()
    {
        ArrayList<String> __names = new ArrayList<String>(2);
        __names.add("answer");
        __names.add("score");
        return __names;
    }
    /**
     * Get 答案内容
     */
    public String getAnswer()
    {
        return answer_;
    }
    /**
     * Set 答案内容
     */
    public void setAnswer(String val)
    {
        answer_ = val;
    }
    /**
     * Get 相似度分数
     */
    public float getScore()
    {
        return score_;
    }
    /**
     * Set 相似度分数
     */
    public void setScore(float val)
    {
        score_ = val;
    }
    public int size()
    {
        int __len = 0;
        // These 3 bytes are the field count plus one tag byte for each field.
        __len += 2 + 1;
        __len += PackData.getSize(answer_);
        __len += PackData.getSize(score_);
        return __len;
    }
    public void packData(PackData __data)
    {
        __data.packByte((byte)2);
        __data.packByte((byte)3);
        __data.packString(answer_);
        // The score is written with packFloat and read back with unpackFloat, so it keeps float
        // precision, unlike the double score in QABAnswer.
        __data.packByte((byte)7);
        __data.packFloat(score_);
    }
    public void unpackData(PackData __data) throws PackException
    {
        byte __len = __data.unpackByte();
        if (__len < 2)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        answer_ = __data.unpackString();
        // The expected tag here is the same 7 that packData writes before the float.
        if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)7))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        score_ = __data.unpackFloat();
        // skip any trailing fields not known to this version
        for (int i = 2; i < __len; i++)
        {
            __data.peekField();
        }
    }
}
