/*
 * Carries two strings and a long and packs or unpacks them in the PackData format: a field count,
 * then a tag-and-value pair for each field. size, packData and unpackData all follow the order
 * signature, expireTime, nonce, which matches names.
 */
package com.belrebex.hwm.protocol.videomeetingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class HuaWeiCloudSignatureInfo implements PackStruct
{
    protected String signature_;
    protected long expireTime_;
    protected String nonce_;

    public static ArrayList<String> names()
    {
        ArrayList<String> ret = new ArrayList<String>(3);
        ret.add("signature"); // String
        ret.add("expireTime"); // long
        ret.add("nonce"); // String
        return ret;

    }

    public HuaWeiCloudSignatureInfo()
    {
        this.expireTime_ = 0;
    }

    public String getSignature()
    {
        return signature_;
    }

    public void setSignature(String signature)
    {
        this.signature_ = signature;
    }

    public long getExpireTime()
    {
        return expireTime_;
    }

    public void setExpireTime(long expireTime)
    {
        this.expireTime_ = expireTime;
    }

    public String getNonce()
    {
        return nonce_;
    }

    public void setNonce(String nonce)
    {
        this.nonce_ = nonce;
    }

    /**
     * The 4 is the field-count byte plus one type tag for each of the three fields; the rest is
     * the encoded length of each value.
     */
    public int size()
    {
        int ret = 0;

        ret += 4 + PackData.getSize(signature_);
        ret += PackData.getSize(expireTime_);
        ret += PackData.getSize(nonce_);

        return ret;
    }

    public void packData(PackData pd)
    {
        // Field count of 3; unpackData requires at least this many.
        pd.packByte((byte)3);

        pd.packByte((byte)3);
        pd.packString(signature_);

        pd.packByte((byte)2);
        pd.packLong(expireTime_);

        pd.packByte((byte)3);
        pd.packString(nonce_);

    }

    public void unpackData(PackData pd) throws PackException
    {
        // A count under 3 throws PACK_LENGTH_ERROR. After that, each tag must match, 3 for the
        // strings and 2 for the long, or PACK_TYPEMATCH_ERROR is thrown.
        byte field_count = pd.unpackByte();

        if (field_count < 3)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        //signature
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)3) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        signature_ = pd.unpackString();
        //expireTime
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)2) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        expireTime_ = pd.unpackLong();
        //nonce
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)3) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        nonce_ = pd.unpackString();
        // Each field beyond the three known ones gets one peekField call, so a higher count is
        // tolerated.
        for (byte i11 = 3; i11 < field_count; i11++)
        {
            pd.peekField();
        }
    }
}
