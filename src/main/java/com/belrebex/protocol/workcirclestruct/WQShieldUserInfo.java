/*
 * Serializes two strings, a uid and a name, for the pack protocol. packData writes a count byte,
 * then type byte 3 before each string. unpackData reads and type-checks them in the same order.
 * size predicts the packed length, and names lists the fields in that order.
 */
package com.belrebex.protocol.workcirclestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class WQShieldUserInfo implements PackStruct
{
	protected String uid_;
	protected String name_;

	/**
	 * The order matches packData and unpackData, and a new list is built on each call.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> returnList = new ArrayList<String>(2);
		returnList.add("uid");
		returnList.add("name");
		return returnList;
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

	/**
	 * Two fields give a fixed overhead of 1 + 2 = 3 bytes, before getSize adds each string's own
	 * length.
	 */
	public int size()
	{
		// one byte for the field count, one type byte per field
		int packsize = 1;

		packsize += 1 + PackData.getSize(uid_);
		packsize += 1 + PackData.getSize(name_);

		return packsize;
	}

	public void packData(PackData out)
	{
		out.packByte((byte) 2);

		out.packByte((byte) 3);
		out.packString(uid_);

		out.packByte((byte) 3);
		out.packString(name_);
	}

	public void unpackData(PackData inpack) throws PackException
	{
		int iCnt = 0;

		// A count below 2 throws before any field is read. A count of 4 reads both strings and
		// then makes two peekField calls.
		iCnt = inpack.unpackByte();
		if (iCnt < 2)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(inpack.unpackFieldType().baseType_,
				(byte) 3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = inpack.unpackString();
		// If this check throws, uid_ has already been overwritten, so a failed unpack can leave
		// the object partly updated.
		if (!PackData.matchType(inpack.unpackFieldType().baseType_,
				(byte) 3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = inpack.unpackString();
		// skip fields added by newer protocol versions
		for (int i = 2; i < iCnt; ++i)
		{
			inpack.peekField();
		}
	}
}
