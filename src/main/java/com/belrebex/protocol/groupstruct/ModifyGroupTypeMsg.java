/*
 * Holds one int, one long and three strings, read and written through PackData, under the field
 * names returned by names(). size() predicts how many bytes packData will write. packData writes a
 * field-count byte and then a tag byte before each value. unpackData reads the count and then each
 * tag and value in the same order, throwing PackException when the count is short or a tag does
 * not match. names(), packData and unpackData share one field order, so adding or moving a field
 * means changing all of them, the base in size() and the count 5 used in both pack methods.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class ModifyGroupTypeMsg implements PackStruct
{

	/**
	 * 群类别 
	 */
	protected int type_;
	/**
	 * 组织Id 
	 */
	protected long orgId_;
	/**
	 * 组织名称 
	 */
	protected String orgName_;
	/**
	 * 操作人ID 
	 */
	protected String userId_;
	/**
	 * 操作人姓名 
	 */
	protected String userName_;
	/**
	 * The numeric fields start at 0; the three strings stay null until they are set or unpacked.
	 */
	public ModifyGroupTypeMsg()
	{
		type_=0;
		orgId_=0;
	}
	public static java.util.ArrayList<String> names()
	{
		java.util.ArrayList<String> ret=new java.util.ArrayList<String>(5);
		ret.add("type");
		ret.add("orgId");
		ret.add("orgName");
		ret.add("userId");
		ret.add("userName");
		return ret;
	}
		
	public int getType(){return this.type_;}
	public void setType(int type){this.type_=type;}
	
	public long getOrgId(){return this.orgId_;}
	public void setOrgId(long orgId){this.orgId_=orgId;}
	
	public String getOrgName(){return this.orgName_;}
	public void setOrgName(String orgName){this.orgName_=orgName;}
	
	public String getUserId(){return this.userId_;}
	public void setUserId(String userId){this.userId_=userId;}
	
	public String getUserName(){return this.userName_;}
	public void setUserName(String userName){this.userName_=userName;}
	
	public int size()
	{
		// 6 is the fixed overhead: one field-count byte plus one tag byte for each of the five
		// fields, and PackData.getSize adds each value's own encoded length.
		int len=6;
		len+=PackData.getSize(type_);
		len+=PackData.getSize(orgId_);
		len+=PackData.getSize(orgName_);
		len+=PackData.getSize(userId_);
		len+=PackData.getSize(userName_);
		return len;
	}
	public void packData(PackData pd)
	{
		// The leading 5 is the field count that unpackData checks; the tag before each value is 2
		// before the int and the long and 3 before each string, the same values unpackData
		// compares against.
		pd.packByte((byte)(5));
		pd.packByte((byte)(2));
		pd.packInt(type_);
		pd.packByte((byte)(2));
		pd.packLong(orgId_);
		pd.packByte((byte)(3));
		pd.packString(orgName_);
		pd.packByte((byte)(3));
		pd.packString(userId_);
		pd.packByte((byte)(3));
		pd.packString(userName_);
	}

	public void unpackData(PackData pd)throws PackException
	{
		int fieldCount=pd.unpackByte();
		// Fewer than five fields is rejected with code 3 before any field is read; more than five
		// is accepted.
		if(fieldCount<5)
			throw(new PackException(3,"PACK_LENGTH_ERROR"));

		if(!PackData.matchType(pd.unpackFieldType().baseType_,(byte)2)) 
			throw(new PackException(5,"PACK_TYPEMATCH_ERROR"));
		type_=pd.unpackInt();

		if(!PackData.matchType(pd.unpackFieldType().baseType_,(byte)2)) 
			throw(new PackException(5,"PACK_TYPEMATCH_ERROR"));
		orgId_=pd.unpackLong();

		if(!PackData.matchType(pd.unpackFieldType().baseType_,(byte)3)) 
			throw(new PackException(5,"PACK_TYPEMATCH_ERROR"));
		orgName_=pd.unpackString();

		if(!PackData.matchType(pd.unpackFieldType().baseType_,(byte)3)) 
			throw(new PackException(5,"PACK_TYPEMATCH_ERROR"));
		userId_=pd.unpackString();

		if(!PackData.matchType(pd.unpackFieldType().baseType_,(byte)3)) 
			throw(new PackException(5,"PACK_TYPEMATCH_ERROR"));
		userName_=pd.unpackString();

		// Each field past the fifth gets one peekField call; with fieldCount 7 the loop runs for
		// i=5 and 6.
		for(int i=5;i<fieldCount;i++){
			pd.peekField();
		}
	}
}
