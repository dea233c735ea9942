/*
 * Holds a reminder entry (setting id, duty id, duty time, remind time and a list of users) and
 * converts it to and from the pack format. It always writes five fields, each behind a type tag,
 * with the user list written as a count followed by nested UserIdName structs. unpackData reads
 * the fields back in that order and throws a PackException on a short field count or a mismatched
 * tag.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AttendDutyRemindInfo implements PackStruct
{
	protected long settingId_;
	protected int dutyId_;
	protected long dutyTime_;
	protected long remindTime_;
	protected ArrayList<UserIdName> userList_;

	/**
	 * Field names in the order packData writes them; a new list is built on every call.
	 */
	public static java.util.ArrayList<String> names()
	{
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(5);
		names.add("settingId");
		names.add("dutyId");
		names.add("dutyTime");
		names.add("remindTime");
		names.add("userList");
		return names;
	}

	public AttendDutyRemindInfo()
	{
	}

	public long getSettingId()
	{
		return settingId_;
	}

	public void setSettingId(long settingId)
	{
		settingId_ = settingId;
	}

	public int getDutyId()
	{
		return dutyId_;
	}

	public void setDutyId(int dutyId)
	{
		dutyId_ = dutyId;
	}

	public long getDutyTime()
	{
		return dutyTime_;
	}

	public void setDutyTime(long dutyTime)
	{
		dutyTime_ = dutyTime;
	}

	public long getRemindTime()
	{
		return remindTime_;
	}

	public void setRemindTime(long remindTime)
	{
		remindTime_ = remindTime;
	}

	public ArrayList<UserIdName> getUserList()
	{
		return userList_;
	}

	public void setUserList(ArrayList<UserIdName> userList)
	{
		userList_ = userList;
	}

	public int size()
	{
		// The fixed 7 bytes are the field-count byte, four tag-2 bytes and the 4,6 list tag pair.
		// Example: with a null list the total is 8 plus the encoded sizes of the three longs and
		// the int.
		int size_ = PackData.getSize(settingId_) + 7;
		size_ = size_ + PackData.getSize(dutyId_);
		size_ = size_ + PackData.getSize(dutyTime_);
		size_ = size_ + PackData.getSize(remindTime_);
		if (userList_== null)
		{
			// A null list is counted as the single zero byte that packData writes in its place.
			size_++;
		}
		else
		{
			size_ = size_ + PackData.getSize(userList_.size());
			for (int i=0; i<userList_.size(); i++)
				size_ = size_ + userList_.get(i).size();
		}
		return size_;
	}

	public void packData(PackData pk)
	{
		// Always 5, since none of these fields is optional.
		byte fieldSize = 5;
		pk.packByte(fieldSize);
		pk.packByte((byte)2);
		pk.packLong(settingId_);
		pk.packByte((byte)2);
		pk.packInt(dutyId_);
		pk.packByte((byte)2);
		pk.packLong(dutyTime_);
		pk.packByte((byte)2);
		pk.packLong(remindTime_);
		pk.packByte((byte)4);
		// The list tag 4 is followed by the element tag 6 for the nested UserIdName structs.
		pk.packByte((byte)6);
		if (userList_== null)
		{
			pk.packByte((byte)0);
		}
		else
		{
			pk.packInt(userList_.size());
			for (int i=0; i<userList_.size(); i++)
				userList_.get(i).packData(pk);
		}
	}

	public void unpackData(PackData pk) throws PackException
	{
		byte fieldSize = pk.unpackByte();
		// A sender with fewer than five fields is rejected rather than partly read.
		if(fieldSize<5)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		settingId_ = pk.unpackLong();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		dutyId_ = pk.unpackInt();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		dutyTime_ = pk.unpackLong();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		remindTime_ = pk.unpackLong();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int len = pk.unpackInt();
		// Negative counts and counts above the fixed cap are refused before any list is allocated.
		if (len>0x00a00000 || len<0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// A zero count leaves userList_ unchanged, so a fresh object keeps it null.
		if (len>0)
			userList_ = new ArrayList<UserIdName>(len);
		for (int i=0; i<len; i++)
		{
			UserIdName object = new UserIdName();
			object.unpackData(pk);
			userList_.add(object);
		}
		// Fields beyond the five known ones are skipped one by one, so longer messages still
		// decode.
		for (int i=5; i<fieldSize; i++)
		{
			pk.peekField();
		}
	}
}
