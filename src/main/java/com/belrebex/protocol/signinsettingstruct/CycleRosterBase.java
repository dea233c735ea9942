/*
 * Pairs a cycle length in days with a begin-time string and serializes them as a two-field pack
 * struct: the int field and then the string field, each behind its type tag. unpackData reads them
 * back in the same order and checks each tag.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CycleRosterBase implements PackStruct
{
	protected int cycleDays_;
	protected String beginTime_;

	public static ArrayList<String> names()
	{
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("cycleDays");
		names.add("beginTime");
		return names;
	}

	public CycleRosterBase()
	{
	}

	public int getCycleDays()
	{
		return cycleDays_;
	}

	public void setCycleDays(int cycleDays)
	{
		cycleDays_ = cycleDays;
	}

	public String getBeginTime()
	{
		return beginTime_;
	}

	public void setBeginTime(String beginTime)
	{
		beginTime_ = beginTime;
	}

	public int size()
	{
		// The fixed 3 bytes are the field-count byte and the tags 2 and 3; the encoded int and
		// string sizes are added to them.
		int size_ = PackData.getSize(cycleDays_) + 3;
		size_ = size_ + PackData.getSize(beginTime_);
		return size_;
	}

	public void packData(PackData pk)
	{
		byte fieldSize = 2;
		pk.packByte(fieldSize);
		pk.packByte((byte)2);
		pk.packInt(cycleDays_);
		pk.packByte((byte)3);
		pk.packString(beginTime_);
	}

	public void unpackData(PackData pk) throws PackException
	{
		byte fieldSize = pk.unpackByte();
		// Both fields are required, so a count under two throws before any field is read.
		if(fieldSize<2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		cycleDays_ = pk.unpackInt();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		beginTime_ = pk.unpackString();
		// Fields beyond the second are skipped, so longer messages still decode.
		for (int i=2; i<fieldSize; i++)
		{
			pk.peekField();
		}
	}
}
