/*
 * Holds a user's id and name as two strings and serializes them with PackData: packData writes the
 * count 2 and a tag 3 ahead of each string, unpackData checks the count and both tags in that
 * order, and size() reports the length packData will produce.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class QuitGroupMsg implements PackStruct
{

	/**
	 * 用户Id	
	 */
	protected String userId_;
	/**
	 * 用户名称 
	 */
	protected String userName_;
	public static java.util.ArrayList<String> names()
	{
		java.util.ArrayList<String> ret=new java.util.ArrayList<String>(2);
		ret.add("userId");
		ret.add("userName");
		return ret;
	}
		
	public String getUserId(){return this.userId_;}
	public void setUserId(String userId){this.userId_=userId;}
	
	public String getUserName(){return this.userName_;}
	public void setUserName(String userName){this.userName_=userName;}
	
	public int size()
	{
		// 3 is the count byte plus the two tag bytes.
		int len=3;
		len+=PackData.getSize(userId_);
		len+=PackData.getSize(userName_);
		return len;
	}
	public void packData(PackData pd)
	{
		pd.packByte((byte)(2));
		pd.packByte((byte)(3));
		pd.packString(userId_);
		pd.packByte((byte)(3));
		pd.packString(userName_);
	}

	public void unpackData(PackData pd)throws PackException
	{
		int fieldCount=pd.unpackByte();
		if(fieldCount<2)
			throw(new PackException(3,"PACK_LENGTH_ERROR"));

		if(!PackData.matchType(pd.unpackFieldType().baseType_,(byte)3)) 
			throw(new PackException(5,"PACK_TYPEMATCH_ERROR"));
		userId_=pd.unpackString();

		if(!PackData.matchType(pd.unpackFieldType().baseType_,(byte)3)) 
			throw(new PackException(5,"PACK_TYPEMATCH_ERROR"));
		userName_=pd.unpackString();

		// With fieldCount 4, peekField runs twice, for i=2 and 3, covering fields this class does
		// not read.
		for(int i=2;i<fieldCount;i++){
			pd.peekField();
		}
	}
}
