/*
 * Carries the values for an upload (a long fileId, four strings named key, token, name and url,
 * and a one-byte storageType) and serialises them with the packer. packData writes the field count
 * and then each field as a type byte plus value. size adds up those bytes, and unpackData reads
 * them in the same order, checking every type byte. names gives the field names in that order.
 */
package com.belrebex.protocol.yunpanstruct;

import java.util.ArrayList;

/**
 上传信息 */
public class YPUploadInfo implements com.belrebex.base.component.aace.packer.PackStruct
{

	/** 获取包含所有(序号)名称的名称表字串序列, 名称顺序与序号对应 */
	public static ArrayList<String> names()
	{
		ArrayList<String> res = new ArrayList<String>(6);
		res.add("fileId");
		res.add("key");
		res.add("token");
		res.add("name");
		res.add("url");
		res.add("storageType");
		return res;
	}

	/** 获取成员fileId */
	public long getFileId()
	{
		return this.fileId_;
	}

	/** 设置成员fileId */
	public void setFileId(long var)
	{
		this.fileId_ = var;
	}

	/** 获取成员key */
	public String getKey()
	{
		return this.key_;
	}

	/** 设置成员key */
	public void setKey(String var)
	{
		this.key_ = var;
	}

	/** 获取成员token */
	public String getToken()
	{
		return this.token_;
	}

	/** 设置成员token */
	public void setToken(String var)
	{
		this.token_ = var;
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

	/** 获取成员url */
	public String getUrl()
	{
		return this.url_;
	}

	/** 设置成员url */
	public void setUrl(String var)
	{
		this.url_ = var;
	}

	/** 获取成员storageType */
	public byte getStorageType()
	{
		return this.storageType_;
	}

	/** 设置成员storageType */
	public void setStorageType(byte var)
	{
		this.storageType_ = var;
	}

	/** 获取数据大小 */
	public int size()
	{
		// The 8 is the count byte, six type bytes and the one byte packByte writes for
		// storageType. Only the first five fields need getSize.
		int dataSize = 8;
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.fileId_);   // fileId
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.key_);   // key
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.token_);   // token
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.name_);   // name
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.url_);   // url
		return dataSize;
	}

	/** 打包数据 */
	public void packData(com.belrebex.base.component.aace.packer.PackData packData)
	{
		// This count must match the number of fields written below and MAX_FIELD_NUM in
		// unpackData; a count below 6 makes unpackData throw.
		byte mask = 6;
		packData.packByte(mask);
		packData.packByte((byte) 2);
		packData.packLong(this.fileId_);   // fileId
		packData.packByte((byte) 3);
		packData.packString(this.key_);   // key
		// All four strings use type byte 3. Their order (key, token, name, url) is fixed because
		// unpackData reads them by position and cannot tell them apart by type.
		packData.packByte((byte) 3);
		packData.packString(this.token_);   // token
		packData.packByte((byte) 3);
		packData.packString(this.name_);   // name
		packData.packByte((byte) 3);
		packData.packString(this.url_);   // url
		// Type byte 1 marks a single byte and is checked by the matching byte-1 test in
		// unpackData.
		packData.packByte((byte) 1);
		packData.packByte(this.storageType_);   // storageType
	}

	/** 解包数据 */
	public void unpackData(com.belrebex.base.component.aace.packer.PackData unpackData) throws com.belrebex.base.component.aace.packer.PackException
	{
		final int MAX_FIELD_NUM = 6;
		byte mask = unpackData.unpackByte();    // 用掩码表示打包属性成员字段数
		// Error code 3 covers any count under six, including every negative byte value.
		if(mask < MAX_FIELD_NUM)
		{
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}
		// 解包成员fileId
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 2))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.fileId_ = unpackData.unpackLong();
		// 解包成员key
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 3))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.key_ = unpackData.unpackString();
		// 解包成员token
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 3))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Each string read consumes the next field. Because all four strings share type 3,
		// swapping two of these reads would assign values to the wrong members instead of failing.
		this.token_ = unpackData.unpackString();
		// 解包成员name
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 3))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.name_ = unpackData.unpackString();
		// 解包成员url
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 3))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.url_ = unpackData.unpackString();
		// 解包成员storageType
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 1))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// storageType is read with unpackByte, matching packByte on the writing side.
		this.storageType_ = unpackData.unpackByte();
		// Fields beyond the sixth get one peekField call each; a count of 8 gives two.
		for(int field = MAX_FIELD_NUM; field < mask; ++field)
		{
			unpackData.peekField();
		}
	}

	protected long fileId_;	// fileId
	protected String key_;	// key
	protected String token_;	// token
	protected String name_;	// name
	protected String url_;	// url
	protected byte storageType_;	// storageType
}
