/*
 * Pairs a department id with its name and packs them as a two-field struct, the long behind tag 2
 * and the string behind tag 3. unpackData reads them back in that order.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DeptIdName implements PackStruct
{
	protected long deptId_;
	protected String deptName_;

	public static ArrayList<String> names()
	{
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("deptId");
		names.add("deptName");
		return names;
	}

	public DeptIdName()
	{
	}

	public long getDeptId()
	{
		return deptId_;
	}

	public void setDeptId(long deptId)
	{
		deptId_ = deptId;
	}

	public String getDeptName()
	{
		return deptName_;
	}

	public void setDeptName(String deptName)
	{
		deptName_ = deptName;
	}

	public int size()
	{
		// The field-count byte and the two tags make up the fixed 3 bytes; the long and the string
		// add their encoded sizes.
		int size_ = PackData.getSize(deptId_) + 3;
		size_ = size_ + PackData.getSize(deptName_);
		return size_;
	}

	public void packData(PackData pk)
	{
		byte fieldSize = 2;
		pk.packByte(fieldSize);
		pk.packByte((byte)2);
		pk.packLong(deptId_);
		pk.packByte((byte)3);
		pk.packString(deptName_);
	}

	public void unpackData(PackData pk) throws PackException
	{
		byte fieldSize = pk.unpackByte();
		// Both fields are required, so a count under two throws a length error before anything is
		// read.
		if(fieldSize<2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		deptId_ = pk.unpackLong();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		deptName_ = pk.unpackString();
		// Any fields beyond the second are skipped one by one, so longer messages still decode.
		for (int i=2; i<fieldSize; i++)
		{
			pk.peekField();
		}
	}
}
