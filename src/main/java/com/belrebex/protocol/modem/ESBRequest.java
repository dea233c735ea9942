/*
 * Carries a request of two strings and an optional long, and converts it for PackData. When esbId
 * is 0, packData and size both treat the message as having two fields and leave the long out. A
 * reader then receives only the strings, and esbId keeps its prior value, which is 0 on a new
 * instance. unpackData needs at least two fields and hands fields beyond the third to peekField.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ESBRequest implements PackStruct
{
	protected String uid_;
	public String getUid(){
		return uid_;
	}
	public void setUid(String value){
		uid_ = value;
	}

	protected String smsCode_;
	public String getSmsCode(){
		return smsCode_;
	}
	public void setSmsCode(String value){
		smsCode_ = value;
	}

	protected long esbId_ = 0L;
	public long getEsbId(){
		return esbId_;
	}
	public void setEsbId(long value){
		esbId_ = value;
	}


	public ESBRequest(){}

	public static ArrayList<String> names()
	{
		ArrayList<String> fields = new ArrayList<String>(3);
		fields.add("uid");
		fields.add("smsCode");
		fields.add("esbId");
		return fields;
    }

    @Override
	public int size()
	{
		byte __fieldCount__ = 3;
		while (true)
		{
			// A zero esbId is left off the wire. For example, uid and smsCode with esbId 0 encode
			// as a count of 2 and two string fields.
			if (esbId_ == 0L)
			{
				__fieldCount__ = 2;
			}

			// The initial 1 is the count byte, and each ++ adds the type byte written before a
			// field.
			int __size__ = 1;

			__size__++;
			__size__ += PackData.getSize(uid_);

			__size__++;
			__size__ += PackData.getSize(smsCode_);

			if (__fieldCount__ == 2)
			{
				return __size__;
			}

			__size__++;
			__size__ += PackData.getSize(esbId_);

			return __size__;
		}

	}

    @Override
    public void packData(PackData __data__)
	{
		while (true)
		{
			byte __fieldCount__ = 3;

			if (esbId_ == 0L)
			{
				__fieldCount__ = 2;
			}

			__data__.packByte(__fieldCount__);

			__data__.packByte((byte)3);
			__data__.packString(uid_);

			__data__.packByte((byte)3);
			__data__.packString(smsCode_);

			if (__fieldCount__ == 2)
			{
				return;
			}

			__data__.packByte((byte)2);
			__data__.packLong(esbId_);

			return;
		}

	}

    @Override
    public void unpackData(PackData __data__) throws PackException
	{
		while (true)
		{
			byte __fieldCount__ = __data__.unpackByte();

			// Only the two strings are required, so a count of 0 or 1 fails with code 3.
			if (__fieldCount__ < 2)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackData.matchType(__data__.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			uid_ = __data__.unpackString();

			if (!PackData.matchType(__data__.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			smsCode_ = __data__.unpackString();

			// In a two-field message, esbId_ is not assigned and keeps its current value.
			if (__fieldCount__ == 2)
			{
				return;
			}

			if (!PackData.matchType(__data__.unpackFieldType().baseType_, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			esbId_ = __data__.unpackLong();

			if (__fieldCount__ == 3)
			{
				return;
			}

			// Fields past the third are passed to peekField one at a time.
			for (int i = 3; i < __fieldCount__; i++)
			{
				__data__.peekField();
			}
			return;
		}

	}
}
