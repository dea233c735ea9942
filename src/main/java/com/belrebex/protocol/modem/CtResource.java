/*
 * Carries four remaining-balance values as strings and converts them for PackData. packData always
 * writes a count byte of 4, then each string behind type code 3. size() counts those five overhead
 * bytes plus PackData.getSize of each string. unpackData requires at least four fields, checks
 * each type byte before reading, and hands any fields beyond the fourth to peekField.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CtResource implements PackStruct
{
	/**
	 * 话费余量
	 */
	protected String remainTel_;
	public String getRemainTel(){
		return remainTel_;
	}
	public void setRemainTel(String value){
		remainTel_ = value;
	}

	/**
	 * 流量余量
	 */
	protected String remainFlow_;
	public String getRemainFlow(){
		return remainFlow_;
	}
	public void setRemainFlow(String value){
		remainFlow_ = value;
	}

	/**
	 * 钱包余量
	 */
	protected String remainMoney_;
	public String getRemainMoney(){
		return remainMoney_;
	}
	public void setRemainMoney(String value){
		remainMoney_ = value;
	}

	/**
	 * 短信剩余量
	 */
	protected String remainSms_;
	public String getRemainSms(){
		return remainSms_;
	}
	public void setRemainSms(String value){
		remainSms_ = value;
	}


	public CtResource(){}

	public static ArrayList<String> names()
	{
		ArrayList<String> fields = new ArrayList<String>(4);
		fields.add("remainTel");
		fields.add("remainFlow");
		fields.add("remainMoney");
		fields.add("remainSms");
		return fields;
    }

    @Override
	public int size()
	{
		// The initial 1 is the count byte, and each ++ adds one field's type byte, so the four
		// strings carry 5 bytes of overhead in total.
		int __size__ = 1;

		__size__++;
		__size__ += PackData.getSize(remainTel_);

		__size__++;
		__size__ += PackData.getSize(remainFlow_);

		__size__++;
		__size__ += PackData.getSize(remainMoney_);

		__size__++;
		__size__ += PackData.getSize(remainSms_);

		return __size__;
	}

    @Override
    public void packData(PackData __data__)
	{
		// There are no optional fields, so the count is always 4, unlike classes that trim
		// trailing default values.
		byte __fieldCount__ = 4;

		__data__.packByte(__fieldCount__);

		__data__.packByte((byte)3);
		__data__.packString(remainTel_);

		__data__.packByte((byte)3);
		__data__.packString(remainFlow_);

		__data__.packByte((byte)3);
		__data__.packString(remainMoney_);

		__data__.packByte((byte)3);
		__data__.packString(remainSms_);

		return;
	}

    @Override
    public void unpackData(PackData __data__) throws PackException
	{
		// The loop body runs at most once: every path through it either returns or throws.
		while (true)
		{
			byte __fieldCount__ = __data__.unpackByte();

			// All four strings are mandatory, so a count below 4 fails with code 3 before anything
			// is read.
			if (__fieldCount__ < 4)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackData.matchType(__data__.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			remainTel_ = __data__.unpackString();

			if (!PackData.matchType(__data__.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			remainFlow_ = __data__.unpackString();

			if (!PackData.matchType(__data__.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			remainMoney_ = __data__.unpackString();

			if (!PackData.matchType(__data__.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			remainSms_ = __data__.unpackString();

			if (__fieldCount__ == 4)
			{
				return;
			}

			// Fields beyond the fourth are passed to peekField one at a time, so that they are
			// consumed from the buffer.
			for (int i = 4; i < __fieldCount__; i++)
			{
				__data__.peekField();
			}
			return;
		}

	}
}
