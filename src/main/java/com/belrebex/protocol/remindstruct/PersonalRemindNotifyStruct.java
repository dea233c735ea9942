/*
 * Serialises two strings, uid_ and createTime_, as a count byte of 2, then a type byte of 3 before
 * each string; unpackData() reads them back in that order.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class PersonalRemindNotifyStruct implements PackStruct {

	protected String uid_;
	protected String createTime_;
	
	public PersonalRemindNotifyStruct()
	{
	}
	
	public static ArrayList<String> names()
	{
		ArrayList<String> fieldList = new ArrayList<String>(2);
		fieldList.add("uid");
		fieldList.add("createTime");
		return fieldList;
	}

	
	public String getUid()
	{
		return uid_;
	}
	public void setUid( String uid)
	{
		this.uid_ = uid;
	}
	
	
	
	public String getCreateTime()
	{
		return createTime_;
	}
	public void setCreateTime( String createTime)
	{
		this.createTime_ = createTime;
	}
	
	
	
	
	public int size()
	{
		int size=0;
		byte fieldNum=0;
		
			
		fieldNum +=  2 ;
		// The 3 is the count byte plus one type byte for each of the two strings, and it must
		// match the bytes packData() writes.
		size = size + 3 + PackData.getSize( uid_)+  PackData.getSize( createTime_);
		return size;
	}
	public void packData(PackData packData)
	{
		byte fieldNum=0;
		
			
		fieldNum +=  2 ;
		packData.packByte( fieldNum);
		packData.packByte( (byte)  3  );
		packData.packString( uid_ );
		packData.packByte( (byte)  3  );
		packData.packString( createTime_ );
	}
	
	public void unpackData(PackData packData) throws PackException
	{
		byte fieldNum = 0;
		byte type = 0;

		// A count below 2 is a length error with code 3; a larger count means the sender packed
		// more fields, and each extra one is passed to peekField once both known strings are read.
		fieldNum = packData.unpackByte();
			
		if( fieldNum <  2 )
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
			
		type = packData.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)  3 ))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		uid_ = packData.unpackString();
		type = packData.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)  3 ))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		createTime_ = packData.unpackString();
		int fieldRemain = fieldNum - 2;
		for(int i=0; i < fieldRemain; i++)
		{
			packData.peekField();
		}
	}
}
