/*
 * Holds a reminder's type number and time string and converts them to and from the PackData wire
 * form. packData writes a field-count byte of 2, then a type tag and a value for each field. size
 * adds up those same bytes, and unpackData checks the count and each tag before it reads the
 * values back in the same order.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class RemindFrequency implements PackStruct
{
	protected int type_;
	protected String remindTime_;

	static public ArrayList<String> names()
	{
		ArrayList<String> __fieldNames = new ArrayList<String>(2);
		__fieldNames.add("type");
		__fieldNames.add("remindTime");
		return __fieldNames;
	}
	public int getType()
	{
		return type_;
	}
	public void setType(int type_)
	{
		this.type_ = type_;
	}
	public String getRemindTime()
	{
		return remindTime_;
	}
	public void setRemindTime(String remindTime_)
	{
		this.remindTime_ = remindTime_;
	}
	/**
	 * One byte for the count, plus one tag byte and the value size for each field, term for term
	 * as packData writes them, so a change to either method needs the same change to the other.
	 */
	public int size()
	{
		int __totalSize = 1;
		__totalSize += 1;
		__totalSize += PackData.getSize(type_);
		__totalSize += 1;
		__totalSize += PackData.getSize(remindTime_);
		return __totalSize; 
	}
	public void packData(PackData __packData)
	{
		 byte  __pFlag = 2;
		__packData.packByte(__pFlag);
		__pFlag = 2;
		__packData.packByte(__pFlag);
		__packData.packInt(type_);
		__pFlag = 3;
		__packData.packByte(__pFlag);
		__packData.packString(remindTime_);
	}
	public void unpackData(PackData __packData) throws PackException
	{
		 byte  __pLength = __packData.unpackByte();
		
		if(__pLength < 2 ) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		type_ = __packData.unpackInt();
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		remindTime_ = __packData.unpackString();
		// Calls peekField once for each field the count byte declares beyond the two read here;
		// with a count of exactly 2 the loop does nothing.
		for (int i = 2; i < __pLength; ++i) {
    	   __packData.peekField();
   		}
	}
}
