/*
 * Holds a user's uid and name strings and converts them to and from the packer format. The format
 * is one count byte, then type byte 3 and the string for each field, read back in the same order
 * with a type check before each value.
 */
package com.belrebex.protocol.yunpanstruct;

import java.util.ArrayList;

/**
 用户信息 */
public class YPShareUserInfo implements com.belrebex.base.component.aace.packer.PackStruct
{

	/** 获取包含所有(序号)名称的名称表字串序列, 名称顺序与序号对应 */
	public static ArrayList<String> names()
	{
		ArrayList<String> res = new ArrayList<String>(2);
		res.add("uid");
		res.add("name");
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

	/** 获取数据大小 */
	public int size()
	{
		// The 3 counts the field-count byte and the two type bytes; getSize supplies each string's
		// length.
		int dataSize = 3;
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.uid_);   // uid
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.name_);   // name
		return dataSize;
	}

	/** 打包数据 */
	public void packData(com.belrebex.base.component.aace.packer.PackData packData)
	{
		byte mask = 2;
		packData.packByte(mask);
		packData.packByte((byte) 3);
		packData.packString(this.uid_);   // uid
		packData.packByte((byte) 3);
		packData.packString(this.name_);   // name
	}

	/** 解包数据 */
	public void unpackData(com.belrebex.base.component.aace.packer.PackData unpackData) throws com.belrebex.base.component.aace.packer.PackException
	{
		final int MAX_FIELD_NUM = 2;
		byte mask = unpackData.unpackByte();    // 用掩码表示打包属性成员字段数
		// Fewer than two fields is a length error, while more than two is accepted.
		if(mask < MAX_FIELD_NUM)
		{
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}
		// 解包成员uid
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 3))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// uid is assigned before name is checked, so a bad second type byte leaves uid changed.
		this.uid_ = unpackData.unpackString();
		// 解包成员name
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 3))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.name_ = unpackData.unpackString();
		// Calls peekField once for each field past the second; a count of 4, for example, gives
		// two calls.
		for(int field = MAX_FIELD_NUM; field < mask; ++field)
		{
			unpackData.peekField();
		}
	}

	protected String uid_;	// uid
	protected String name_;	// name
}
