/*
 * Carries three strings (mobile, name and job) for the apply-center requests, where it is nested
 * as a struct field. packData writes a field count of 3 and then a type byte before each string.
 * unpackData reads them back in that order. The client adds size to its request buffer length, so
 * size must equal what packData writes.
 */
package com.belrebex.protocol.orgadminapplycenter;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OAApplyUserInfo implements PackStruct
{

	/**
	 * Fewest fields unpackData accepts. It also sets the initial capacity of the list that names()
	 * returns.
	 */
	private static int MINFIELDCOUNT = 3;

	protected String mobile_;
	protected String name_;
	protected String job_;

	public static ArrayList<String> names()
	{
		ArrayList<String> fieldNames = new ArrayList<String>(MINFIELDCOUNT);
		fieldNames.add("mobile");
		fieldNames.add("name");
		fieldNames.add("job");
		return fieldNames;
	}
	public String getMobile()
	{
		return mobile_;
	}
	public void setMobile(String value)
	{
		this.mobile_ = value;
	}
	public String getName()
	{
		return name_;
	}
	public void setName(String value)
	{
		this.name_ = value;
	}
	public String getJob()
	{
		return job_;
	}
	public void setJob(String value)
	{
		this.job_ = value;
	}

	public int size()
	{
		// The constant 4 is the count byte plus one type byte for each of the three strings. The
		// client allocates exactly bufLen bytes that include this size, so a mismatch with
		// packData would overrun or underfill the buffer.
		int totalSize = 4;
		totalSize += PackData.getSize(mobile_);
		totalSize += PackData.getSize(name_);
		totalSize += PackData.getSize(job_);
		return totalSize;
	}

	public void packData(PackData pack)
	{
		// field count, then a type byte before each field
		pack.packByte((byte) 3);
		pack.packByte((byte) 3);
		pack.packString(mobile_);
		pack.packByte((byte) 3);
		pack.packString(name_);
		pack.packByte((byte) 3);
		pack.packString(job_);
	}

	public void unpackData(PackData pack) throws PackException
	{
		// The count byte is read as the number of fields. A count below 3 fails with code 3, and a
		// wrong type byte before any string fails with code 5.
		int version = pack.unpackByte();
		if (version < MINFIELDCOUNT)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		mobile_ = pack.unpackString();
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = pack.unpackString();
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		job_ = pack.unpackString();
		// Extra fields are allowed. The loop makes one peekField call for each field past the
		// third, so a count of 3 makes none.
		for (int i = MINFIELDCOUNT; i < version; i++)
		{
			pack.peekField();
		}
	}
}
