/*
 * Holds one folder record of four values (longs id and parentId, a string name and a long time)
 * and converts it to and from the packer's binary form. packData writes a count byte, then a type
 * byte and a value for each field. size predicts how many bytes that takes. unpackData reads the
 * same sequence back in the same order and checks each type byte before its value. names lists the
 * field names in that order, so a name's list position matches its wire position.
 */
package com.belrebex.protocol.yunpanstruct;

import java.util.ArrayList;

/**
 文件夹信息 */
public class YPDirInfo implements com.belrebex.base.component.aace.packer.PackStruct
{

	/** 获取包含所有(序号)名称的名称表字串序列, 名称顺序与序号对应 */
	public static ArrayList<String> names()
	{
		ArrayList<String> res = new ArrayList<String>(4);
		res.add("id");
		res.add("parentId");
		res.add("name");
		res.add("time");
		return res;
	}

	/** 获取成员id */
	public long getId()
	{
		return this.id_;
	}

	/** 设置成员id */
	public void setId(long var)
	{
		this.id_ = var;
	}

	/** 获取成员parentId */
	public long getParentId()
	{
		return this.parentId_;
	}

	/** 设置成员parentId */
	public void setParentId(long var)
	{
		this.parentId_ = var;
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

	/** 获取数据大小 */
	public int size()
	{
		// Starts at 5 for the bytes packData writes on its own: one count byte plus one type byte
		// for each of the four fields. getSize then adds each value's own length.
		int dataSize = 5;
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.id_);   // id
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.parentId_);   // parentId
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.name_);   // name
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.time_);   // time
		return dataSize;
	}

	/** 打包数据 */
	public void packData(com.belrebex.base.component.aace.packer.PackData packData)
	{
		byte mask = 4;
		packData.packByte(mask);
		// Type byte 2 goes before each long and 3 before the string. unpackData checks these same
		// codes, so changing one here means changing it there too.
		packData.packByte((byte) 2);
		packData.packLong(this.id_);   // id
		packData.packByte((byte) 2);
		packData.packLong(this.parentId_);   // parentId
		packData.packByte((byte) 3);
		packData.packString(this.name_);   // name
		packData.packByte((byte) 2);
		packData.packLong(this.time_);   // time
	}

	/** 解包数据 */
	public void unpackData(com.belrebex.base.component.aace.packer.PackData unpackData) throws com.belrebex.base.component.aace.packer.PackException
	{
		final int MAX_FIELD_NUM = 4;
		byte mask = unpackData.unpackByte();    // 用掩码表示打包属性成员字段数
		// A count below 4 means the sender packed fewer fields than this class reads, so it fails
		// before any member changes. A larger count is accepted, and the surplus is dealt with
		// after the known fields.
		if(mask < MAX_FIELD_NUM)
		{
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}
		// 解包成员id
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 2))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Members are assigned as they are read. A type mismatch at a later field leaves id, and
		// any field read before the mismatch, updated while the rest keep their old values.
		this.id_ = unpackData.unpackLong();
		// 解包成员parentId
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 2))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.parentId_ = unpackData.unpackLong();
		// 解包成员name
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 3))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.name_ = unpackData.unpackString();
		// 解包成员time
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 2))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.time_ = unpackData.unpackLong();
		// Runs mask minus 4 times and calls peekField for each field beyond the four read above; a
		// count of 6, for example, gives two calls.
		for(int field = MAX_FIELD_NUM; field < mask; ++field)
		{
			unpackData.peekField();
		}
	}

	protected long id_;	// id
	protected long parentId_;	// parentId
	protected String name_;	// name
	protected long time_;	// time
}
