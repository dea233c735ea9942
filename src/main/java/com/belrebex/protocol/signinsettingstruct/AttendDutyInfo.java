/*
 * Carries one duty setting, with its duty time and a list of user/department entries, and
 * serializes it in the pack format. size predicts the byte count that packData writes. packData
 * writes a field count and then a type tag before each field, and unpackData reads the fields back
 * in the same order, checking each tag. The trailing index field is written only when it is
 * nonzero, so the field count is 4 or 5, and all three methods must agree on that choice.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AttendDutyInfo implements PackStruct
{
	protected long settingId_;
	protected String settingName_;
	protected DutyTime dutyTime_;
	protected ArrayList<UserDept> userDeptInfos_;
	protected int index_;

	/**
	 * Field names in the order packData writes them; a new list is built on every call.
	 */
	public static java.util.ArrayList<String> names()
	{
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(5);
		names.add("settingId");
		names.add("settingName");
		names.add("dutyTime");
		names.add("userDeptInfos");
		names.add("index");
		return names;
	}

	/**
	 * dutyTime_ is created up front because size and packData call into it directly; index_ 0
	 * means the optional last field is left out.
	 */
	public AttendDutyInfo()
	{
		dutyTime_ = new DutyTime();
		index_ = 0;
	}

	public long getSettingId()
	{
		return settingId_;
	}

	public void setSettingId(long settingId)
	{
		settingId_ = settingId;
	}

	public String getSettingName()
	{
		return settingName_;
	}

	public void setSettingName(String settingName)
	{
		settingName_ = settingName;
	}

	public DutyTime getDutyTime()
	{
		return dutyTime_;
	}

	public void setDutyTime(DutyTime dutyTime)
	{
		dutyTime_ = dutyTime;
	}

	public ArrayList<UserDept> getUserDeptInfos()
	{
		return userDeptInfos_;
	}

	public void setUserDeptInfos(ArrayList<UserDept> userDeptInfos)
	{
		userDeptInfos_ = userDeptInfos;
	}

	public int getIndex()
	{
		return index_;
	}

	public void setIndex(int index)
	{
		index_ = index;
	}

	public int size()
	{
		byte fieldSize = (index_==0 ? (byte)4 : (byte)5);
		// The fixed 6 bytes are the field-count byte, the tags 2, 3 and 6, and the 4,6 list tag
		// pair. Example: with index_ 5 and a null list, the total is getSize(settingId_) + 6 +
		// name + dutyTime + 1 + 1 + getSize(5).
		int size_ = PackData.getSize(settingId_) + 6;
		size_ = size_ + PackData.getSize(settingName_);
		size_ = size_ + dutyTime_.size();
		if (userDeptInfos_== null)
		{
			// A null list is counted as the single zero byte that packData writes in its place.
			size_++;
		}
		else
		{
			size_ = size_ + PackData.getSize(userDeptInfos_.size());
			for (int i=0; i<userDeptInfos_.size(); i++)
				size_ = size_ + userDeptInfos_.get(i).size();
		}
		// This must match the branch in packData, or size() and the bytes actually written
		// disagree.
		if (fieldSize != 4)
		{
			size_ ++;
			size_ = size_ + PackData.getSize(index_);
		}
		return size_;
	}

	public void packData(PackData pk)
	{
		// A zero index_ drops the last field, so a default index costs no bytes on the wire.
		byte fieldSize = (index_==0 ? (byte)4 : (byte)5);
		pk.packByte(fieldSize);
		pk.packByte((byte)2);
		pk.packLong(settingId_);
		pk.packByte((byte)3);
		pk.packString(settingName_);
		pk.packByte((byte)6);
		dutyTime_.packData(pk);
		// The list tag 4 is followed by the element tag 6 for the nested UserDept structs.
		pk.packByte((byte)4);
		pk.packByte((byte)6);
		if (userDeptInfos_== null)
		{
			// A null list is sent as one zero byte, which size counts as one.
			pk.packByte((byte)0);
		}
		else
		{
			pk.packInt(userDeptInfos_.size());
			for (int i=0; i<userDeptInfos_.size(); i++)
				userDeptInfos_.get(i).packData(pk);
		}
		if (fieldSize != 4)
		{
			pk.packByte((byte)2);
			pk.packInt(index_);
		}
	}

	public void unpackData(PackData pk) throws PackException
	{
		byte fieldSize = pk.unpackByte();
		// At least the four always-written fields must be present; fewer is a length error.
		if(fieldSize<4)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		settingId_ = pk.unpackLong();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		settingName_ = pk.unpackString();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte)6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// Rebuilds dutyTime_ if setDutyTime(null) cleared it, so it can be filled in place.
		if (dutyTime_ == null)
			dutyTime_ = new DutyTime();
		dutyTime_.unpackData(pk);
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int len = pk.unpackInt();
		if (len>0x00a00000 || len<0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// With a zero count the list is not touched, so it keeps null or whatever list it held
		// before.
		if (len>0)
			userDeptInfos_ = new ArrayList<UserDept>(len);
		for (int i=0; i<len; i++)
		{
			UserDept object = new UserDept();
			object.unpackData(pk);
			userDeptInfos_.add(object);
		}
		// index_ is read only when the sender wrote it; otherwise it keeps its current value,
		// which is 0 on a fresh object.
		if (fieldSize >= 5)
		{
			if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			index_ = pk.unpackInt();
		}
		// Skips any fields past the fifth, so a message with extra fields still parses.
		for (int i=5; i<fieldSize; i++)
		{
			pk.peekField();
		}
	}
}
