/*
 * Carries a response of two strings and a boolean, and converts it for PackData. All three fields
 * are always written, behind a count byte of 3, with type code 3 for the strings and 1 for the
 * boolean. size() mirrors that layout. unpackData requires at least three fields, checks each type
 * byte before reading, and passes any extra fields to peekField.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ESBResponse implements PackStruct
{
	protected String data_;
	public String getData(){
		return data_;
	}
	public void setData(String value){
		data_ = value;
	}

	protected String message_;
	public String getMessage(){
		return message_;
	}
	public void setMessage(String value){
		message_ = value;
	}

	/**
	 * Unlike the strings, this field has no null state: it is false until it is set or unpacked.
	 */
	protected boolean success_;
	public boolean getSuccess(){
		return success_;
	}
	public void setSuccess(boolean value){
		success_ = value;
	}


	public ESBResponse(){}

	public static ArrayList<String> names()
	{
		ArrayList<String> fields = new ArrayList<String>(3);
		fields.add("data");
		fields.add("message");
		fields.add("success");
		return fields;
    }

    @Override
	public int size()
	{
		int __size__ = 1;

		__size__++;
		__size__ += PackData.getSize(data_);

		__size__++;
		__size__ += PackData.getSize(message_);

		// type byte and bool value
		__size__ += 2;

		return __size__;
	}

    @Override
    public void packData(PackData __data__)
	{
		byte __fieldCount__ = 3;

		__data__.packByte(__fieldCount__);

		__data__.packByte((byte)3);
		__data__.packString(data_);

		__data__.packByte((byte)3);
		__data__.packString(message_);

		// Type code 1 marks a boolean. size() budgets two bytes for this field: the type byte and
		// the value.
		__data__.packByte((byte)1);
		__data__.packBool(success_);

		return;
	}

    @Override
    public void unpackData(PackData __data__) throws PackException
	{
		while (true)
		{
			byte __fieldCount__ = __data__.unpackByte();

			// All three fields are mandatory here, so a count below 3 fails with code 3.
			if (__fieldCount__ < 3)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackData.matchType(__data__.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			data_ = __data__.unpackString();

			if (!PackData.matchType(__data__.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			message_ = __data__.unpackString();

			if (!PackData.matchType(__data__.unpackFieldType().baseType_, (byte)1))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			success_ = __data__.unpackBool();

			if (__fieldCount__ == 3)
			{
				return;
			}

			// Fields past the third are handed to peekField one at a time before returning.
			for (int i = 3; i < __fieldCount__; i++)
			{
				__data__.peekField();
			}
			return;
		}

	}
}
