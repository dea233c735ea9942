/*
 * Holds an organisation id and a mobile string and converts them to and from the PackData wire
 * form. packData writes a field count and then a type byte before each value. unpackData reads
 * them back in the same order. size reports the byte length that packData writes.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OrgUserMobile implements PackStruct
{

	/**
	 * Fewest fields unpackData accepts. It also sets the initial capacity of the list that names()
	 * returns.
	 */
	private static int MINFIELDCOUNT = 2;

	protected long orgId_;
	protected String mobile_;

	public static ArrayList<String> names()
	{
		ArrayList<String> fieldNames = new ArrayList<String>(MINFIELDCOUNT);
		fieldNames.add("orgId");
		fieldNames.add("mobile");
		return fieldNames;
	}
	public long getOrgId()
	{
		return orgId_;
	}
	public void setOrgId(long value)
	{
		this.orgId_ = value;
	}
	public String getMobile()
	{
		return mobile_;
	}
	public void setMobile(String value)
	{
		this.mobile_ = value;
	}

	/**
	 * The constant 3 covers the count byte and the two type bytes that packData writes. The values
	 * themselves are sized by PackData.getSize, so the total must match packData byte for byte.
	 */
	public int size()
	{
		int totalSize = 3;
		totalSize += PackData.getSize(orgId_);
		totalSize += PackData.getSize(mobile_);
		return totalSize;
	}

	public void packData(PackData pack)
	{
		// field count, then a type byte before each field
		pack.packByte((byte) 2);
		pack.packByte((byte) 2);
		pack.packLong(orgId_);
		pack.packByte((byte) 3);
		pack.packString(mobile_);
	}

	public void unpackData(PackData pack) throws PackException
	{
		// The leading count byte is read as the number of fields sent. Anything below 2 fails with
		// code 3 before any field is read.
		int version = pack.unpackByte();
		if (version < MINFIELDCOUNT)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgId_ = pack.unpackLong();
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		mobile_ = pack.unpackString();
		// Each field beyond the two known ones gets one peekField call, so a count of 4 makes two
		// calls, for i = 2 and 3.
		for (int i = MINFIELDCOUNT; i < version; i++)
		{
			pack.peekField();
		}
	}
}
