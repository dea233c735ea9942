/*
 * Holds a user id, a name and a recommendation time, and serializes them as a count byte followed
 * by a type tag and value for each field, in a fixed order that size, packData and unpackData must
 * keep in step.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class RecommendUserInfo implements PackStruct
{


	protected String uid_;
	protected String name_;
	protected long recommendTime_;

	/**
	 * Returns the field names in the same order packData writes the values, as a new list on each
	 * call.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> fieldNames = new ArrayList<String>(3);
		fieldNames.add("uid");
		fieldNames.add("name");
		fieldNames.add("recommendTime");
		return fieldNames;
	}

	public String getUid()
	{
		return uid_;
	}

	public void setUid(String uid_)
	{
		this.uid_=uid_;
	}

	public String getName()
	{
		return name_;
	}

	public void setName(String name_)
	{
		this.name_=name_;
	}

	public long getRecommendTime()
	{
		return recommendTime_;
	}

	public void setRecommendTime(long recommendTime_)
	{
		this.recommendTime_=recommendTime_;
	}

	public int size()
	{
		// Starts at 4: one byte for the field count plus one tag byte for each of the three
		// fields; getSize adds each value's own length.
		int _SIZE_=4;
		_SIZE_+=PackData.getSize(uid_);
		_SIZE_+=PackData.getSize(name_);
		_SIZE_+=PackData.getSize(recommendTime_);
		return _SIZE_;
	}

	public void packData(PackData _os_)
	{
		byte _NUM_=3;
		_os_.packByte(_NUM_);
		_os_.packByte((byte)3);
		_os_.packString(uid_);
		_os_.packByte((byte)3);
		_os_.packString(name_);
		_os_.packByte((byte)2);
		_os_.packLong(recommendTime_);
	}

	public void unpackData(PackData _os_) throws PackException
	{
		byte _NUM_=_os_.unpackByte();
		// A count under 3 means a required field is absent, so the read stops with a length error
		// before any field is touched.
		if(_NUM_<3)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		if(PackData.matchType(_os_.unpackFieldType().baseType_,(byte)3))
		{
			uid_=_os_.unpackString();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(_os_.unpackFieldType().baseType_,(byte)3))
		{
			name_=_os_.unpackString();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(_os_.unpackFieldType().baseType_,(byte)2))
		{
			recommendTime_=_os_.unpackLong();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		// Calls peekField once for each field past the three known ones, e.g. a count of 5 makes
		// two calls.
		for(int i=3;i<_NUM_;i++)
		{
			_os_.peekField();
		}
	}
}
