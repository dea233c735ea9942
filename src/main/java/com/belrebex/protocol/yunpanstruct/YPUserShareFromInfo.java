/*
 * Records who shared a file: uid and name strings, a long orgId, a long time and a nested
 * YPFileInfo. It is packed with the packer as a count byte, then a type byte and a value per
 * field. The nested record is written by its own packData under type byte 6 and read back by its
 * own unpackData. Its count byte, fields and any extras therefore sit inside this record's field
 * stream. size, packData and unpackData must keep the same field order, which names also lists.
 */
package com.belrebex.protocol.yunpanstruct;

import java.util.ArrayList;

/**
 分享文件从人 */
public class YPUserShareFromInfo implements com.belrebex.base.component.aace.packer.PackStruct
{

	/** 获取包含所有(序号)名称的名称表字串序列, 名称顺序与序号对应 */
	public static ArrayList<String> names()
	{
		ArrayList<String> res = new ArrayList<String>(5);
		res.add("uid");
		res.add("name");
		res.add("orgId");
		res.add("time");
		res.add("info");
		return res;
	}

	/** 获取成员uid */
	public String getUid()
	{
		return this.uid_;
	}

	/** 设置成员uid */
	public void setUid(String var)
	{
		this.uid_ = var;
	}

	/** 获取成员name */
	public String getName()
	{
		return this.name_;
	}

	/** 设置成员name */
	public void setName(String var)
	{
		this.name_ = var;
	}

	/** 获取成员orgId */
	public long getOrgId()
	{
		return this.orgId_;
	}

	/** 设置成员orgId */
	public void setOrgId(long var)
	{
		this.orgId_ = var;
	}

	/** 获取成员time */
	public long getTime()
	{
		return this.time_;
	}

	/** 设置成员time */
	public void setTime(long var)
	{
		this.time_ = var;
	}

	/** 获取成员info */
	public YPFileInfo getInfo()
	{
		return this.info_;
	}

	/** 设置成员info */
	public void setInfo(YPFileInfo var)
	{
		this.info_ = var;
	}

	/** 获取数据大小 */
	public int size()
	{
		// The 6 is the count byte and five type bytes. info_.size() already includes the nested
		// record's own count and type bytes.
		int dataSize = 6;
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.uid_);   // uid
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.name_);   // name
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.orgId_);   // orgId
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.time_);   // time
		// info_ must be non-null here and in packData, since both call through it. It starts as a
		// new YPFileInfo, so it is null only if set that way.
		dataSize += this.info_.size();   // info
		return dataSize;
	}

	/** 打包数据 */
	public void packData(com.belrebex.base.component.aace.packer.PackData packData)
	{
		byte mask = 5;
		packData.packByte(mask);
		packData.packByte((byte) 3);
		packData.packString(this.uid_);   // uid
		packData.packByte((byte) 3);
		packData.packString(this.name_);   // name
		packData.packByte((byte) 2);
		packData.packLong(this.orgId_);   // orgId
		packData.packByte((byte) 2);
		packData.packLong(this.time_);   // time
		// Type byte 6 marks a nested structure, and the call below writes its whole content in
		// place.
		packData.packByte((byte) 6);
		this.info_.packData(packData);   // info
	}

	/** 解包数据 */
	public void unpackData(com.belrebex.base.component.aace.packer.PackData unpackData) throws com.belrebex.base.component.aace.packer.PackException
	{
		final int MAX_FIELD_NUM = 5;
		byte mask = unpackData.unpackByte();    // 用掩码表示打包属性成员字段数
		if(mask < MAX_FIELD_NUM)
		{
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}
		// 解包成员uid
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 3))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.uid_ = unpackData.unpackString();
		// 解包成员name
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 3))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.name_ = unpackData.unpackString();
		// 解包成员orgId
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 2))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.orgId_ = unpackData.unpackLong();
		// 解包成员time
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 2))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.time_ = unpackData.unpackLong();
		// 解包成员info
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 6))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Creates an empty YPFileInfo only when info_ is null. Otherwise the existing object is
		// filled in, including one that was passed to setInfo and is still held by its caller.
		if(this.info_ == null)
		{
			this.info_ = new YPFileInfo();
		}
		// The nested call reads its own count, its ten fields and any extras of its own before
		// this method continues.
		this.info_.unpackData(unpackData);
		// Extra outer fields are handled only after the nested record has been fully read; a count
		// of 6 here gives one peekField call.
		for(int field = MAX_FIELD_NUM; field < mask; ++field)
		{
			unpackData.peekField();
		}
	}

	protected String uid_;	// uid
	protected String name_;	// name
	protected long orgId_;	// orgId
	protected long time_;	// time
	/**
	 * Starts non-null so that size and packData work on a freshly constructed object.
	 */
	protected YPFileInfo info_ = new  YPFileInfo();	// info
}
