/*
 * Nests a UserGroupVersion and a GroupInfo as two struct fields, each preceded by tag 6, and
 * leaves their sizing, packing and unpacking to those objects. The constructor creates both so
 * that size() and packData can call them directly. Neither method checks for null, so both require
 * the two fields to be non-null.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class UserGroupVersionInfo implements PackStruct
{

	/**
	 * 用户群版本信息	
	 */
	protected UserGroupVersion userGroupVersion_;
	/**
	 * 群信息 
	 */
	protected GroupInfo groupInfo_;
	public UserGroupVersionInfo()
	{
		userGroupVersion_=new UserGroupVersion();
		groupInfo_=new GroupInfo();
	}
	public static java.util.ArrayList<String> names()
	{
		java.util.ArrayList<String> ret=new java.util.ArrayList<String>(2);
		ret.add("userGroupVersion");
		ret.add("groupInfo");
		return ret;
	}
		
	public UserGroupVersion getUserGroupVersion(){return this.userGroupVersion_;}
	public void setUserGroupVersion(UserGroupVersion userGroupVersion){this.userGroupVersion_=userGroupVersion;}
	
	public GroupInfo getGroupInfo(){return this.groupInfo_;}
	public void setGroupInfo(GroupInfo groupInfo){this.groupInfo_=groupInfo;}
	
	public int size()
	{
		// 3 is the count byte and the two tag bytes; each nested struct reports its own size.
		int len=3;
		len+=userGroupVersion_.size();
		len+=groupInfo_.size();
		return len;
	}
	public void packData(PackData pd)
	{
		pd.packByte((byte)(2));
		pd.packByte((byte)(6));
		userGroupVersion_.packData(pd);
		pd.packByte((byte)(6));
		groupInfo_.packData(pd);
	}

	public void unpackData(PackData pd)throws PackException
	{
		int fieldCount=pd.unpackByte();
		if(fieldCount<2)
			throw(new PackException(3,"PACK_LENGTH_ERROR"));

		if(!PackData.matchType(pd.unpackFieldType().baseType_,(byte)6)) 
			throw(new PackException(5,"PACK_TYPEMATCH_ERROR"));
		// A nested object is recreated only if it was set to null; otherwise the existing instance
		// is unpacked into.
		if(this.userGroupVersion_==null) this.userGroupVersion_=new UserGroupVersion();
		userGroupVersion_.unpackData(pd);

		if(!PackData.matchType(pd.unpackFieldType().baseType_,(byte)6)) 
			throw(new PackException(5,"PACK_TYPEMATCH_ERROR"));
		if(this.groupInfo_==null) this.groupInfo_=new GroupInfo();
		groupInfo_.unpackData(pd);

		for(int i=2;i<fieldCount;i++){
			pd.peekField();
		}
	}
}
