/*
 * Serialises a user record of three strings, mobile_, uid_ and name_, as a count byte of 3
 * followed by a type byte of 3 before each string. unpackData() reads them back in the same order,
 * and size() must count exactly the bytes packData() writes.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class PersonalUser implements PackStruct {

	protected String mobile_;
	protected String uid_;
	protected String name_;
	
	public PersonalUser()
	{
	}
	
	/**
	 * Names are listed in wire order.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> fieldList = new ArrayList<String>(3);
		fieldList.add("mobile");
		fieldList.add("uid");
		fieldList.add("name");
		return fieldList;
	}

	
	public String getMobile()
	{
		return mobile_;
	}
	public void setMobile( String mobile)
	{
		this.mobile_ = mobile;
	}
	
	
	
	public String getUid()
	{
		return uid_;
	}
	public void setUid( String uid)
	{
		this.uid_ = uid;
	}
	
	
	
	public String getName()
	{
		return name_;
	}
	public void setName( String name)
	{
		this.name_ = name;
	}
	
	
	
	
	public int size()
	{
		int size=0;
		byte fieldNum=0;
		
			
		fieldNum +=  3 ;
		// 4 is the count byte plus one type byte for each of the three strings.
		size = size + 4 + PackData.getSize( mobile_)+  PackData.getSize( uid_)+  PackData.getSize( name_);
		return size;
	}
	public void packData(PackData packData)
	{
		byte fieldNum=0;
		
			
		fieldNum +=  3 ;
		packData.packByte( fieldNum);
		packData.packByte( (byte)  3  );
		packData.packString( mobile_ );
		packData.packByte( (byte)  3  );
		packData.packString( uid_ );
		packData.packByte( (byte)  3  );
		packData.packString( name_ );
	}
	
	public void unpackData(PackData packData) throws PackException
	{
		byte fieldNum = 0;
		byte type = 0;

		fieldNum = packData.unpackByte();
			
		// Fewer than three fields fails with code 3, and any type byte that does not match 3 fails
		// with code 5.
		if( fieldNum <  3 )
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
			
		type = packData.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)  3 ))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		mobile_ = packData.unpackString();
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
		name_ = packData.unpackString();
		// With exactly three fields the loop runs zero times; each field from a sender that packs
		// more than three is handed to peekField.
		int fieldRemain = fieldNum - 3;
		for(int i=0; i < fieldRemain; i++)
		{
			packData.peekField();
		}
	}
}
