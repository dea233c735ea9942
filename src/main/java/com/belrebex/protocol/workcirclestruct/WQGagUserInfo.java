/*
 * Holds an end-time long and three strings and serializes them for the pack protocol. packData
 * writes a count byte, then a type byte and a value for each field in a fixed order. unpackData
 * reads them back in the same order and checks each type. size predicts the length that packData
 * writes. names lists the fields in that same order, so all four methods must change together when
 * a field is added or moved.
 */
package com.belrebex.protocol.workcirclestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class WQGagUserInfo implements PackStruct
{
	protected long endTime_;
	protected String uid_;
	protected String name_;
	protected String desc_;

	/**
	 * Builds a new list on each call, so a caller can modify it without affecting later calls.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> returnList = new ArrayList<String>(4);
		returnList.add("endTime");
		returnList.add("uid");
		returnList.add("name");
		returnList.add("desc");
		return returnList;
	}

	public long getEndTime()
	{
		return endTime_;
	}

	public void setEndTime(final long inEndTime)
	{
		endTime_ = inEndTime;
	}

	public String getUid()
	{
		return uid_;
	}

	public void setUid(final String inUid)
	{
		uid_ = inUid;
	}

	public String getName()
	{
		return name_;
	}

	public void setName(final String inName)
	{
		name_ = inName;
	}

	public String getDesc()
	{
		return desc_;
	}

	public void setDesc(final String inDesc)
	{
		desc_ = inDesc;
	}

	/**
	 * With four fields the fixed overhead is 1 + 4 = 5 bytes, and PackData.getSize adds the length
	 * of each value.
	 */
	public int size()
	{
		// one byte for the field count, one type byte per field
		int packsize = 1;

		packsize += 1 + PackData.getSize(endTime_);
		packsize += 1 + PackData.getSize(uid_);
		packsize += 1 + PackData.getSize(name_);
		packsize += 1 + PackData.getSize(desc_);

		return packsize;
	}

	public void packData(PackData out)
	{
		// This count byte must equal the number of fields written below, because unpackData
		// rejects any smaller count.
		out.packByte((byte) 4);

		out.packByte((byte) 2);
		out.packLong(endTime_);

		out.packByte((byte) 3);
		out.packString(uid_);

		out.packByte((byte) 3);
		out.packString(name_);

		out.packByte((byte) 3);
		out.packString(desc_);
	}

	public void unpackData(PackData inpack) throws PackException
	{
		int iCnt = 0;

		// A count below 4 is rejected. A count of 6 reads these four fields and then makes two
		// peekField calls.
		iCnt = inpack.unpackByte();
		if (iCnt < 4)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Each check throws as soon as a type byte differs, and fields assigned before it keep
		// their new values, so a failure can leave the object partly overwritten.
		if (!PackData.matchType(inpack.unpackFieldType().baseType_,
				(byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		endTime_ = inpack.unpackLong();
		if (!PackData.matchType(inpack.unpackFieldType().baseType_,
				(byte) 3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = inpack.unpackString();
		if (!PackData.matchType(inpack.unpackFieldType().baseType_,
				(byte) 3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = inpack.unpackString();
		if (!PackData.matchType(inpack.unpackFieldType().baseType_,
				(byte) 3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		desc_ = inpack.unpackString();
		// skip fields added by newer protocol versions
		for (int i = 4; i < iCnt; ++i)
		{
			inpack.peekField();
		}
	}
}
