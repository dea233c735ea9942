/*
 * Holds a user id, an SMS code and an optional numeric id, and converts them to and from
 * PackData's tagged layout. size() predicts the byte count, packData writes the fields and
 * unpackData reads them back in the same order. The numeric id is sent only when it is nonzero, so
 * size() and packData must make the same choice.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ZjMobileRequest implements PackStruct
{
    protected String uid_;
    protected String smsCode_;
    /**
     * A value of 0 means absent: size() and packData then leave this field out.
     */
    protected long esbId_ = 0L; 

    /**
     * Names of class members.
     * @return List of class member names
     **/

    public static ArrayList<String> names()
    {
        ArrayList<String> _array = new ArrayList<String>(3);
        _array.add("uid");
        _array.add("smsCode");
        _array.add("esbId");
        return _array;
    }

	public String getUid() {
		return uid_;
	}

	public void setUid(String uid) {
		this.uid_ = uid;
	}

	public String getSmsCode() {
		return smsCode_;
	}

	public void setSmsCode(String smsCode) {
		this.smsCode_ = smsCode;
	}

	public long getEsbId() {
		return esbId_;
	}

	public void setEsbId(long esbId) {
		this.esbId_ = esbId;
	}

    /**
     * Get packed size.
     **/
    public int size()
    {
    	// Must match the count that packData writes. Example: esbId_ 0 gives a count of 2 and 3 +
    	// getSize(uid_) + getSize(smsCode_) bytes; esbId_ 5 adds 1 tag byte plus getSize(5).
    	byte elementCnt = (esbId_==0?(byte)2:(byte)3);
        int _ZjMobileRequest_bytes_ = 1 + 1
            + PackData.getSize(uid_)
            + 1
            + PackData.getSize(smsCode_)
        ;
        if(2 != elementCnt)
            _ZjMobileRequest_bytes_ += 1 + PackData.getSize(esbId_);
        return _ZjMobileRequest_bytes_;

    }

    public void packData(PackData packData)
    {
    	byte elementCnt = (esbId_==0?(byte)2:(byte)3);
        packData.packByte((byte)elementCnt);
        packData.packByte((byte)3);
        packData.packString(uid_);
        packData.packByte((byte)3);
        packData.packString(smsCode_);
        if(2 != elementCnt) {
            packData.packByte((byte)2);
            packData.packLong(esbId_);
        }
    }

    public void unpackData(PackData packData)
        throws PackException
    {
        byte _ZjMobileRequest_elements_ = packData.unpackByte();
        if (_ZjMobileRequest_elements_ < 2) {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        uid_ = packData.unpackString();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        smsCode_ = packData.unpackString();
        // The id is read only when the sender wrote at least 3 elements; with 2 elements esbId_
        // keeps its current value.
        if(_ZjMobileRequest_elements_>=3) {
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            esbId_ = packData.unpackLong();
        }
        // Skips fields beyond the three known ones, so a 5-element record passes over 2 trailing
        // fields; for 2 or 3 elements the loop does not run.
        for(int i=3;i<_ZjMobileRequest_elements_;++i)
            packData.peekField();
    }
    
}
