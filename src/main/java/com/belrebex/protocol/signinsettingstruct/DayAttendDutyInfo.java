/*
 * Wraps a single list of AttendDutyInfo entries as a one-field pack struct. Each entry packs and
 * unpacks itself in turn, so the size here is the sum of the entries plus this struct's own header
 * and count.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DayAttendDutyInfo implements PackStruct
{
	protected ArrayList<AttendDutyInfo> dutyInfos_;

	public static java.util.ArrayList<String> names()
	{
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(1);
		names.add("dutyInfos");
		return names;
	}

	public DayAttendDutyInfo()
	{
	}

	public ArrayList<AttendDutyInfo> getDutyInfos()
	{
		return dutyInfos_;
	}

	public void setDutyInfos(ArrayList<AttendDutyInfo> dutyInfos)
	{
		dutyInfos_ = dutyInfos;
	}

	public int size()
	{
		// The base 3 bytes are the field-count byte and the 4 and 6 tags. A null list adds one
		// byte; otherwise the encoded count and each entry's size are added.
		int size_ = 3;
		if (dutyInfos_== null)
		{
			size_++;
		}
		else
		{
			size_ = size_ + PackData.getSize(dutyInfos_.size());
			for (int i=0; i<dutyInfos_.size(); i++)
				size_ = size_ + dutyInfos_.get(i).size();
		}
		return size_;
	}

	public void packData(PackData pk)
	{
		byte fieldSize = 1;
		pk.packByte(fieldSize);
		pk.packByte((byte)4);
		pk.packByte((byte)6);
		if (dutyInfos_== null)
		{
			pk.packByte((byte)0);
		}
		else
		{
			pk.packInt(dutyInfos_.size());
			for (int i=0; i<dutyInfos_.size(); i++)
				dutyInfos_.get(i).packData(pk);
		}
	}

	public void unpackData(PackData pk) throws PackException
	{
		byte fieldSize = pk.unpackByte();
		if(fieldSize<1)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// The only field must carry the list tag, or decoding stops with a type error.
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int len = pk.unpackInt();
		// The count is checked before allocating, so a damaged length cannot request a huge list.
		if (len>0x00a00000 || len<0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// A zero count keeps the existing list, which is null on a fresh object.
		if (len>0)
			dutyInfos_ = new ArrayList<AttendDutyInfo>(len);
		for (int i=0; i<len; i++)
		{
			AttendDutyInfo object = new AttendDutyInfo();
			object.unpackData(pk);
			dutyInfos_.add(object);
		}
		// Fields after the first are skipped, so longer messages still decode.
		for (int i=1; i<fieldSize; i++)
		{
			pk.peekField();
		}
	}
}
