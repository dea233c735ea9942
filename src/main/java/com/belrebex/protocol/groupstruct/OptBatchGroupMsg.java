/*
 * Packs an operator id and name together with a list of GroupUser members for PackData. packData
 * writes two tagged strings and then the list as two tag bytes, 4 and 6. Those are followed either
 * by a single 0 byte when the list is null or by the element count and each GroupUser's own packed
 * form. unpackData reads the same sequence and hands each element to GroupUser.unpackData, and
 * size() must equal what packData writes.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class OptBatchGroupMsg implements PackStruct
{

	/**
	 * 操作用户Id  
	 */
	protected String optId_;
	/**
	 * 操作用户名 
	 */
	protected String optName_;
	/**
	 * 群成员  
	 */
	protected java.util.ArrayList<GroupUser> memberList_;
	public OptBatchGroupMsg()
	{
		memberList_=null;
	}
	public static java.util.ArrayList<String> names()
	{
		java.util.ArrayList<String> ret=new java.util.ArrayList<String>(3);
		ret.add("optId");
		ret.add("optName");
		ret.add("memberList");
		return ret;
	}
		
	public String getOptId(){return this.optId_;}
	public void setOptId(String optId){this.optId_=optId;}
	
	public String getOptName(){return this.optName_;}
	public void setOptName(String optName){this.optName_=optName;}
	
	public java.util.ArrayList<GroupUser> getMemberList(){return this.memberList_;}
	public void setMemberList(java.util.ArrayList<GroupUser> memberList){this.memberList_=memberList;}
	
	public int size()
	{
		// 5 is the count byte, the two string tags and the two list tag bytes; a null list then
		// adds only the one 0 byte that packData writes in its place.
		int len=5;
		len+=PackData.getSize(optId_);
		len+=PackData.getSize(optName_);
		if(memberList_==null){
			len+=1;
		}else{
			len+=PackData.getSize(memberList_.size());
			for(int i=0;i<memberList_.size();i++)
				len+=memberList_.get(i).size();
		}
		return len;
	}
	public void packData(PackData pd)
	{
		pd.packByte((byte)(3));
		pd.packByte((byte)(3));
		pd.packString(optId_);
		pd.packByte((byte)(3));
		pd.packString(optName_);
		pd.packByte((byte)(4));
		pd.packByte((byte)(6));
		// A null list is written as one zero byte rather than an int, which is why size() adds
		// exactly 1 in that case.
		if(memberList_==null){
			pd.packByte((byte)(0));
		}else{
			pd.packInt(memberList_.size());
			for(int i=0;i<memberList_.size();i++)
				memberList_.get(i).packData(pd);
		}
	}

	public void unpackData(PackData pd)throws PackException
	{
		int fieldCount=pd.unpackByte();
		if(fieldCount<3)
			throw(new PackException(3,"PACK_LENGTH_ERROR"));

		if(!PackData.matchType(pd.unpackFieldType().baseType_,(byte)3)) 
			throw(new PackException(5,"PACK_TYPEMATCH_ERROR"));
		optId_=pd.unpackString();

		if(!PackData.matchType(pd.unpackFieldType().baseType_,(byte)3)) 
			throw(new PackException(5,"PACK_TYPEMATCH_ERROR"));
		optName_=pd.unpackString();

		if(!PackData.matchType(pd.unpackFieldType().baseType_,(byte)4)) 
			throw(new PackException(5,"PACK_TYPEMATCH_ERROR"));
		int memberListSize=pd.unpackInt();
		// Counts above 10*1024*1024 or below zero are refused with code 3 before an ArrayList is
		// allocated with that capacity.
		if(memberListSize>10*1024*1024||memberListSize<0)
			throw(new PackException(3,"PACK_LENGTH_ERROR"));
		// The list is created only for a positive count, so with zero elements memberList_ keeps
		// whatever it held before, which is null on a fresh object.
		if(memberListSize>0)
			memberList_=new java.util.ArrayList<GroupUser>(memberListSize);
		for(int j=0;j<memberListSize;j++)
		{
			GroupUser memberList_item=new GroupUser ();
			memberList_item.unpackData(pd);
			memberList_.add(memberList_item);
		}
		for(int i=3;i<fieldCount;i++)
			pd.peekField();
	}
}
