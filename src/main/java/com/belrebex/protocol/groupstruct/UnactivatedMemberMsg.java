/*
 * Combines a list of GroupUser entries with an int total and serializes both with PackData. The
 * list comes first, written as tag bytes 4 and 6 and then either a 0 byte for null or the element
 * count followed by each GroupUser's packed form. The int follows with its own tag 2, and size()
 * mirrors this layout while unpackData reads it back in the same order.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class UnactivatedMemberMsg implements PackStruct
{

	/**
	 * 未激活成员 
	 */
	protected java.util.ArrayList<GroupUser> users_;
	/**
	 * 总数 
	 */
	protected int count_;
	public UnactivatedMemberMsg()
	{
		users_=null;
		count_=0;
	}
	public static java.util.ArrayList<String> names()
	{
		java.util.ArrayList<String> ret=new java.util.ArrayList<String>(2);
		ret.add("users");
		ret.add("count");
		return ret;
	}
		
	public java.util.ArrayList<GroupUser> getUsers(){return this.users_;}
	public void setUsers(java.util.ArrayList<GroupUser> users){this.users_=users;}
	
	public int getCount(){return this.count_;}
	public void setCount(int count){this.count_=count;}
	
	public int size()
	{
		// 2 is the count byte and the tag before count_; each branch adds the list's two tag
		// bytes, so a null list contributes 3 (two tags and the 0 byte).
		int len=2;
		if(users_==null){
			len+=3;
		}else{
			len+=2+PackData.getSize(users_.size());
			for(int i=0;i<users_.size();i++)
				len+=users_.get(i).size();
		}
		len+=PackData.getSize(count_);
		return len;
	}
	public void packData(PackData pd)
	{
		pd.packByte((byte)(2));
		pd.packByte((byte)(4));
		pd.packByte((byte)(6));
		if(users_==null){
			pd.packByte((byte)(0));
		}else{
			pd.packInt(users_.size());
			for(int i=0;i<users_.size();i++)
				users_.get(i).packData(pd);
		}
		pd.packByte((byte)(2));
		pd.packInt(count_);
	}

	public void unpackData(PackData pd)throws PackException
	{
		int fieldCount=pd.unpackByte();
		if(fieldCount<2)
			throw(new PackException(3,"PACK_LENGTH_ERROR"));

		if(!PackData.matchType(pd.unpackFieldType().baseType_,(byte)4)) 
			throw(new PackException(5,"PACK_TYPEMATCH_ERROR"));
		int usersSize=pd.unpackInt();
		if(usersSize>10*1024*1024||usersSize<0)
			throw(new PackException(3,"PACK_LENGTH_ERROR"));
		// A zero count leaves users_ unchanged, which is null unless it was set earlier.
		if(usersSize>0)
			users_=new java.util.ArrayList<GroupUser>(usersSize);
		for(int j=0;j<usersSize;j++)
		{
			GroupUser users_item=new GroupUser ();
			users_item.unpackData(pd);
			users_.add(users_item);
		}

		if(!PackData.matchType(pd.unpackFieldType().baseType_,(byte)2)) 
			throw(new PackException(5,"PACK_TYPEMATCH_ERROR"));
		count_=pd.unpackInt();

		for(int i=2;i<fieldCount;i++){
			pd.peekField();
		}
	}
}
