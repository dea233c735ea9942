/*
 * Holds two long counters, uploadSize and downloadSize, and packs or unpacks them with the packer.
 * On the wire they appear as a count byte followed by a type byte and a value for each counter.
 * size, packData and unpackData must all list the two fields in the same order.
 */
package com.belrebex.protocol.yunpanstruct;

import java.util.ArrayList;

/**
 公司资源信息 */
public class YPOrgStatisticsInfo implements com.belrebex.base.component.aace.packer.PackStruct
{

	/** 获取包含所有(序号)名称的名称表字串序列, 名称顺序与序号对应 */
	public static ArrayList<String> names()
	{
		ArrayList<String> res = new ArrayList<String>(2);
		res.add("uploadSize");
		res.add("downloadSize");
		return res;
	}

	/** 获取成员uploadSize */
	public long getUploadSize()
	{
		return this.uploadSize_;
	}

	/** 设置成员uploadSize */
	public void setUploadSize(long var)
	{
		this.uploadSize_ = var;
	}

	/** 获取成员downloadSize */
	public long getDownloadSize()
	{
		return this.downloadSize_;
	}

	/** 设置成员downloadSize */
	public void setDownloadSize(long var)
	{
		this.downloadSize_ = var;
	}

	/** 获取数据大小 */
	public int size()
	{
		// The 3 is the count byte plus the two type bytes; getSize adds each long's own length.
		int dataSize = 3;
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.uploadSize_);   // uploadSize
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.downloadSize_);   // downloadSize
		return dataSize;
	}

	/** 打包数据 */
	public void packData(com.belrebex.base.component.aace.packer.PackData packData)
	{
		byte mask = 2;
		packData.packByte(mask);
		packData.packByte((byte) 2);
		packData.packLong(this.uploadSize_);   // uploadSize
		packData.packByte((byte) 2);
		packData.packLong(this.downloadSize_);   // downloadSize
	}

	/** 解包数据 */
	public void unpackData(com.belrebex.base.component.aace.packer.PackData unpackData) throws com.belrebex.base.component.aace.packer.PackException
	{
		final int MAX_FIELD_NUM = 2;
		byte mask = unpackData.unpackByte();    // 用掩码表示打包属性成员字段数
		// A count of 0 or 1, or any negative byte, is rejected with error code 3.
		if(mask < MAX_FIELD_NUM)
		{
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}
		// 解包成员uploadSize
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 2))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.uploadSize_ = unpackData.unpackLong();
		// 解包成员downloadSize
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 2))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Reached only when both type checks pass. A failure at the second check leaves
		// uploadSize_ already overwritten.
		this.downloadSize_ = unpackData.unpackLong();
		// Each field beyond the two known ones triggers one peekField call; a count of exactly 2
		// skips the loop.
		for(int field = MAX_FIELD_NUM; field < mask; ++field)
		{
			unpackData.peekField();
		}
	}

	protected long uploadSize_;	// uploadSize
	protected long downloadSize_;	// downloadSize
}
