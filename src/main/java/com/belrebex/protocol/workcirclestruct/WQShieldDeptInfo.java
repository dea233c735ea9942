/*
 * Serializes a department id (a long) and a name string for the pack protocol. packData writes a
 * count byte, then a type byte and a value for each field. unpackData reads these back and
 * type-checks them in the same order. size predicts the packed length, and names lists the fields
 * in that order.
 */
package com.belrebex.protocol.workcirclestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class WQShieldDeptInfo implements PackStruct
{
	protected long deptId_;
	protected String name_;

	/**
	 * The order matches packData and unpackData, and a new list is built on each call.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> returnList = new ArrayList<String>(2);
		returnList.add("deptId");
		returnList.add("name");
		return returnList;
	}

	public long getDeptId()
	{
		return deptId_;
	}

	public void setDeptId(final long inDeptId)
	{
		deptId_ = inDeptId;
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
	 * Two fields give a fixed overhead of 1 + 2 = 3 bytes, before getSize adds each value's own
	 * length.
	 */
	public int size()
	{
		// one byte for the field count, one type byte per field
		int packsize = 1;

		packsize += 1 + PackData.getSize(deptId_);
		packsize += 1 + PackData.getSize(name_);

		return packsize;
	}

	public void packData(PackData out)
	{
		// The count byte must stay 2 to match the two fields written below and the minimum that
		// unpackData checks.
		out.packByte((byte) 2);

		out.packByte((byte) 2);
		out.packLong(deptId_);

		out.packByte((byte) 3);
		out.packString(name_);
	}

	public void unpackData(PackData inpack) throws PackException
	{
		int iCnt = 0;

		// A count below 2 throws before any field is read. A count of 3 reads both fields and then
		// skips one.
		iCnt = inpack.unpackByte();
		if (iCnt < 2)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(inpack.unpackFieldType().baseType_,
				(byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		deptId_ = inpack.unpackLong();
		// If this check throws, deptId_ has already been overwritten, so a failed unpack can leave
		// the object half updated.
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
