/*
 * Carries four strings, the acting user's id and name and a member's id and name, to and from
 * PackData. packData writes the field count 4 and then a tag 3 before each string. unpackData
 * reads the count, rejects fewer than four, and checks each tag and reads each string in the same
 * order, while size() predicts the written length. names(), packData and unpackData share this
 * field order, so reordering one means reordering all.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class OptGroupMsg implements PackStruct
{

	/**
	 * 操作用户Id  
	 */
	protected String userId_;
	/**
	 * 操作用户名 
	 */
	protected String userName_;
	/**
	 * 群成员Id  
	 */
	protected String optId_;
	/**
	 * 群员名称  
	 */
	protected String optName_;
	public static java.util.ArrayList<String> names()
	{
		java.util.ArrayList<String> ret=new java.util.ArrayList<String>(4);
		ret.add("userId");
		ret.add("userName");
		ret.add("optId");
		ret.add("optName");
		return ret;
	}
		
	public String getUserId(){return this.userId_;}
	public void setUserId(String userId){this.userId_=userId;}
	
	public String getUserName(){return this.userName_;}
	public void setUserName(String userName){this.userName_=userName;}
	
	public String getOptId(){return this.optId_;}
	public void setOptId(String optId){this.optId_=optId;}
	
	public String getOptName(){return this.optName_;}
	public void setOptName(String optName){this.optName_=optName;}
	
	public int size()
	{
		// 5 is one count byte plus four tag bytes; each string's encoded length is added by
		// PackData.getSize.
		int len=5;
		len+=PackData.getSize(userId_);
		len+=PackData.getSize(userName_);
		len+=PackData.getSize(optId_);
		len+=PackData.getSize(optName_);
		return len;
	}
	public void packData(PackData pd)
	{
		pd.packByte((byte)(4));
		pd.packByte((byte)(3));
		pd.packString(userId_);
		pd.packByte((byte)(3));
		pd.packString(userName_);
		pd.packByte((byte)(3));
		pd.packString(optId_);
		pd.packByte((byte)(3));
		pd.packString(optName_);
	}

	public void unpackData(PackData pd)throws PackException
	{
		int fieldCount=pd.unpackByte();
		if(fieldCount<4)
			throw(new PackException(3,"PACK_LENGTH_ERROR"));

		if(!PackData.matchType(pd.unpackFieldType().baseType_,(byte)3)) 
			throw(new PackException(5,"PACK_TYPEMATCH_ERROR"));
		userId_=pd.unpackString();

		if(!PackData.matchType(pd.unpackFieldType().baseType_,(byte)3)) 
			throw(new PackException(5,"PACK_TYPEMATCH_ERROR"));
		userName_=pd.unpackString();

		if(!PackData.matchType(pd.unpackFieldType().baseType_,(byte)3)) 
			throw(new PackException(5,"PACK_TYPEMATCH_ERROR"));
		optId_=pd.unpackString();

		if(!PackData.matchType(pd.unpackFieldType().baseType_,(byte)3)) 
			throw(new PackException(5,"PACK_TYPEMATCH_ERROR"));
		optName_=pd.unpackString();

		// Fields beyond the fourth each get one peekField call, so a six-field message makes two
		// calls, for i=4 and 5.
		for(int i=4;i<fieldCount;i++){
			pd.peekField();
		}
	}
}
