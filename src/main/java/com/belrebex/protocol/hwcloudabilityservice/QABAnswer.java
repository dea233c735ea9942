/*
 * Carries one matched question-answer pair, with ids and texts as strings and a double similarity
 * score, and serializes it to PackData in the order that names gives. packData writes the field
 * count 6 and then a tag byte and a value for each field. unpackData reads them back in the same
 * order, rejects a count under 6 or any tag that does not match, and skips extra trailing fields.
 * size gives the packed byte length so callers can size buffers first, and it must stay in step
 * with packData.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public  class QABAnswer implements PackStruct
{
    /**
     * 问答对id
     */
    protected String qaPairId_;
    /**
     * 标准问
     */
    protected String stQuestion_;
    /**
     * 答案内容
     */
    protected String answer_;
    /**
     * 相似度分数
     */
    protected double score_;
    /**
     * 领域
     */
    protected String domain_;
    /**
     * 匹配分数最高的问题
     */
    protected String topScoreQuestion_;
    /**
     * These are the field names in wire order, and the capacity 6 matches the field count written
     * by packData.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> __names = new ArrayList<String>(6);
        __names.add("qa_pair_id");
        __names.add("st_question");
        __names.add("answer");
        __names.add("score");
        __names.add("domain");
        __names.add("top_score_question");
        return __names;
    }
    /**
     * Get 问答对id
     */
    public String getQaPairId()
    {
        return qaPairId_;
    }
    /**
     * Set 问答对id
     */
    public void setQaPairId(String val)
    {
        qaPairId_ = val;
    }
    /**
     * Get 标准问
     */
    public String getStQuestion()
    {
        return stQuestion_;
    }
    /**
     * Set 标准问
     */
    public void setStQuestion(String val)
    {
        stQuestion_ = val;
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
    public double getScore()
    {
        return score_;
    }
    /**
     * Set 相似度分数
     */
    public void setScore(double val)
    {
        score_ = val;
    }
    /**
     * Get 领域
     */
    public String getDomain()
    {
        return domain_;
    }
    /**
     * Set 领域
     */
    public void setDomain(String val)
    {
        domain_ = val;
    }
    /**
     * Get 匹配分数最高的问题
     */
    public String getTopScoreQuestion()
    {
        return topScoreQuestion_;
    }
    /**
     * Set 匹配分数最高的问题
     */
    public void setTopScoreQuestion(String val)
    {
        topScoreQuestion_ = val;
    }
    public int size()
    {
        int __len = 0;
        // The 7 covers the field-count byte and one tag byte for each of the six fields; the field
        // values are added below.
        __len += 7;
        __len += PackData.getSize(qaPairId_);
        __len += PackData.getSize(stQuestion_);
        __len += PackData.getSize(answer_);
        __len += PackData.getSize(score_);
        __len += PackData.getSize(domain_);
        __len += PackData.getSize(topScoreQuestion_);
        return __len;
    }
    public void packData(PackData __data)
    {
        // The six fields are written in a fixed order, and reordering them here without the same
        // change in unpackData and names would misread every later field.
        __data.packByte((byte)6);
        __data.packByte((byte)3);
        __data.packString(qaPairId_);
        __data.packByte((byte)3);
        __data.packString(stQuestion_);
        __data.packByte((byte)3);
        __data.packString(answer_);
        // The score is the only field that is not a string, so it takes its own tag, which
        // unpackData checks before calling unpackDouble.
        __data.packByte((byte)7);
        __data.packDouble(score_);
        __data.packByte((byte)3);
        __data.packString(domain_);
        __data.packByte((byte)3);
        __data.packString(topScoreQuestion_);
    }
    public void unpackData(PackData __data) throws PackException
    {
        byte __len = __data.unpackByte();
        // A count below 6 means the sender's struct lacks fields this reader needs, so decoding
        // stops with a length error.
        if (__len < 6)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Each field's tag is checked against its expected base type before its value is read. A
        // mismatch throws with code 5, and any fields read before it have already been
        // overwritten.
        if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        qaPairId_ = __data.unpackString();
        if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        stQuestion_ = __data.unpackString();
        if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        answer_ = __data.unpackString();
        if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)7))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        score_ = __data.unpackDouble();
        if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        domain_ = __data.unpackString();
        if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        topScoreQuestion_ = __data.unpackString();
        // skip any trailing fields not known to this version
        for (int i = 6; i < __len; i++)
        {
            __data.peekField();
        }
    }
}
