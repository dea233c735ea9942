/*
 * Holds an int index, a long time and five strings, and serializes them for the pack protocol.
 * packData writes a count byte of 7, then a type byte and a value for each field in a fixed order.
 * unpackData reads and type-checks them in that order and skips any extra trailing fields. size
 * predicts the packed length. names lists the same order, so a field change must touch all four
 * methods together.
 */
package com.belrebex.protocol.workcirclestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class WorkCircleComment implements PackStruct
{
	/**
	 * index_ and time_ are written under type byte 2, as an int and a long. The five string fields
	 * are written under type byte 3.
	 */
	protected int index_;
	protected long time_;
	protected String text_;
	protected String uid_;
	protected String name_;
	protected String destUid_;
	protected String destName_;

	/**
	 * The order matches packData and unpackData, and a new list is built on each call.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> returnList = new ArrayList<String>(7);
		returnList.add("index");
		returnList.add("time");
		returnList.add("text");
		returnList.add("uid");
		returnList.add("name");
		returnList.add("destUid");
		returnList.add("destName");
		return returnList;
	}

	public int getIndex()
	{
		return index_;
	}

	public void setIndex(final int inIndex)
	{
		index_ = inIndex;
	}

	public long getTime()
	{
		return time_;
	}

	public void setTime(final long inTime)
	{
		time_ = inTime;
	}

	public String getText()
	{
		return text_;
	}

	public void setText(final String inText)
	{
		text_ = inText;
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

	public String getDestUid()
	{
		return destUid_;
	}

	public void setDestUid(final String inDestUid)
	{
		destUid_ = inDestUid;
	}

	public String getDestName()
	{
		return destName_;
	}

	public void setDestName(final String inDestName)
	{
		destName_ = inDestName;
	}

	/**
	 * Seven fields give a fixed overhead of 1 + 7 = 8 bytes, and getSize adds each value's own
	 * length.
	 */
	public int size()
	{
		// one byte for the field count, one type byte per field
		int packsize = 1;

		packsize += 1 + PackData.getSize(index_);
		packsize += 1 + PackData.getSize(time_);
		packsize += 1 + PackData.getSize(text_);
		packsize += 1 + PackData.getSize(uid_);
		packsize += 1 + PackData.getSize(name_);
		packsize += 1 + PackData.getSize(destUid_);
		packsize += 1 + PackData.getSize(destName_);

		return packsize;
	}

	public void packData(PackData out)
	{
		// The count byte must stay 7 to match the seven fields written below and the minimum that
		// unpackData checks.
		out.packByte((byte) 7);

		out.packByte((byte) 2);
		out.packInt(index_);

		out.packByte((byte) 2);
		out.packLong(time_);

		out.packByte((byte) 3);
		out.packString(text_);

		out.packByte((byte) 3);
		out.packString(uid_);

		out.packByte((byte) 3);
		out.packString(name_);

		out.packByte((byte) 3);
		out.packString(destUid_);

		out.packByte((byte) 3);
		out.packString(destName_);
	}

	public void unpackData(PackData inpack) throws PackException
	{
		int iCnt = 0;

		// A count under 7 throws before any field is read. A count of 9 reads all seven fields and
		// then makes two peekField calls.
		iCnt = inpack.unpackByte();
		if (iCnt < 7)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Each check throws as soon as a type byte differs, and fields assigned earlier keep their
		// new values, so a failure can leave the comment partly overwritten.
		if (!PackData.matchType(inpack.unpackFieldType().baseType_,
				(byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// index_ is read with unpackInt and time_ with unpackLong, although both carry type byte
		// 2, so their order on the wire must not be swapped.
		index_ = inpack.unpackInt();
		if (!PackData.matchType(inpack.unpackFieldType().baseType_,
				(byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		time_ = inpack.unpackLong();
		if (!PackData.matchType(inpack.unpackFieldType().baseType_,
				(byte) 3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		text_ = inpack.unpackString();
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
		destUid_ = inpack.unpackString();
		if (!PackData.matchType(inpack.unpackFieldType().baseType_,
				(byte) 3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		destName_ = inpack.unpackString();
		// skip fields added by newer protocol versions
		for (int i = 7; i < iCnt; ++i)
		{
			inpack.peekField();
		}
	}
}
