/*
 * Holds one candidate intention string with its confidence and converts it to and from PackData.
 * packData writes a field count of 2, then a tagged string and a tagged double. unpackData reads
 * them in the same order, and size predicts the packed length.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public  class QABCandidateIntention implements PackStruct
{
    /**
     * 候选意图字符串
     */
    protected String candidateIntention_;
    /**
     * 候选意图的置信度
     */
    protected double candidateConfidence_;
    public static ArrayList<String> names()
    {
        ArrayList<String> __names = new ArrayList<String>(2);
        __names.add("candidate_intention");
        __names.add("candidate_confidence");
        return __names;
    }
    /**
     * Get 候选意图字符串
     */
    public String getCandidateIntention()
    {
        return candidateIntention_;
    }
    /**
     * Set 候选意图字符串
     */
    public void setCandidateIntention(String val)
    {
        candidateIntention_ = val;
    }
    /**
     * Get 候选意图的置信度
     */
    public double getCandidateConfidence()
    {
        return candidateConfidence_;
    }
    /**
     * Set 候选意图的置信度
     */
    public void setCandidateConfidence(double val)
    {
        candidateConfidence_ = val;
    }
    public int size()
    {
        int __len = 0;
        // This is 3 bytes in all: the field-count byte and two tag bytes, one for each field.
        __len += 2 + 1;
        __len += PackData.getSize(candidateIntention_);
        __len += PackData.getSize(candidateConfidence_);
        return __len;
    }
    public void packData(PackData __data)
    {
        __data.packByte((byte)2);
        __data.packByte((byte)3);
        __data.packString(candidateIntention_);
        __data.packByte((byte)7);
        __data.packDouble(candidateConfidence_);
    }
    public void unpackData(PackData __data) throws PackException
    {
        byte __len = __data.unpackByte();
        // At least two fields are required, and a sender with more fields is accepted, with the
        // surplus skipped below.
        if (__len < 2)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        candidateIntention_ = __data.unpackString();
        // The expected tag 7 is the one packData writes just before packDouble.
        if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)7))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        candidateConfidence_ = __data.unpackDouble();
        // skip any trailing fields not known to this version
        for (int i = 2; i < __len; i++)
        {
            __data.peekField();
        }
    }
}
