/*
 * Pairs a string user id with a long version number and serializes them with PackData: packData
 * writes count 2, tag 3 and the string, then tag 2 and the long, and unpackData checks and reads
 * them in that order.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class UserGroupVersion implements PackStruct
{

	/**
	 * 群主Id   
	 */
	protected String userId_;
	/**
	 * 群矩阵版本信息    
	 */
	protected long groupVersion_;
	public UserGroupVersion()
	{
		groupVersion_=0;
	}
	public static java.util.ArrayList<String> names()
	{
		java.util.ArrayList<String> ret=new java.util.ArrayList<String>(2);
		ret.add("userId");
		ret.add("groupVersion");
		return ret;
	}
		
	public String getUserId(){return this.userId_;}
	public void setUserId(String userId){this.userId_=userId;}
	
	public long getGroupVersion(){return this.groupVersion_;}
	public void setGroupVersion(long groupVersion){this.groupVersion_=groupVersion;}
	
	public int size()
	{
		// 3 is the count byte and the two tag bytes; PackData.getSize of the string and of the
		// long supplies the rest.
		int len=3;
		len+=PackData.getSize(userId_);
		len+=PackData.getSize(groupVersion_);
		return len;
	}
	public void packData(PackData pd)
	{
		pd.packByte((byte)(2));
		pd.packByte((byte)(3));
		pd.packString(userId_);
		pd.packByte((byte)(2));
		pd.packLong(groupVersion_);
	}

	public void unpackData(PackData pd)throws PackException
	{
		int fieldCount=pd.unpackByte();
		if(fieldCount<2)
			throw(new PackException(3,"PACK_LENGTH_ERROR"));

		if(!PackData.matchType(pd.unpackFieldType().baseType_,(byte)3)) 
			throw(new PackException(5,"PACK_TYPEMATCH_ERROR"));
		userId_=pd.unpackString();

		// The long is read after the same tag 2 check that the ints in this package use.
		if(!PackData.matchType(pd.unpackFieldType().baseType_,(byte)2)) 
			throw(new PackException(5,"PACK_TYPEMATCH_ERROR"));
		groupVersion_=pd.unpackLong();

		for(int i=2;i<fieldCount;i++){
			pd.peekField();
		}
	}
}
