/*
 * Holds a begin time, end time and keyword and converts them to and from the PackData wire format.
 * size, packData and unpackData must agree field by field: a count byte, then each written field
 * as a type tag and its value, in the order beginTime, endTime, keyword. Trailing fields still at
 * their defaults (0 or the empty string) are left out, so an all-default filter packs as the count
 * byte alone.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ArchiveFilter implements PackStruct { 


	protected long beginTime_;

	protected long endTime_;

	protected String keyword_;


	/**
	* 构造时填充默认值
	* 
	**/
	public ArchiveFilter() {
		beginTime_ = 0L;
		endTime_ = 0L;
		keyword_ = "";
	}

	/**
	* 字段清单
	* 
	**/
	public static ArrayList<String> names()
	{
		ArrayList<String> fieldList = new ArrayList<String>(3);
		fieldList.add("beginTime");
		fieldList.add("endTime");
		fieldList.add("keyword");
		return fieldList;
	}

	public long getBeginTime()
	{
		return beginTime_ ;
	}

	public void setBeginTime(long value)
	{
		this.beginTime_ = value;
	}

	public long getEndTime()
	{
		return endTime_ ;
	}

	public void setEndTime(long value)
	{
		this.endTime_ = value;
	}

	public String getKeyword()
	{
		return keyword_ ;
	}

	public void setKeyword(String value)
	{
		this.keyword_ = value;
	}

	/** 计算序列化后的大小 **/
	public int size() {
		// 计算头部大小
		byte fieldCount = 3;
		// Trimming runs from the last field backwards and stops at the first non-default one; for
		// example keyword "", endTime 5 and beginTime 0 give a count of 2, so beginTime is still
		// written as 0.
		if ("".equals(keyword_)) {
			fieldCount--;
			if(endTime_ == 0L) {
				fieldCount--;
				if(beginTime_ == 0L) {
					fieldCount--;
				}
			}
		}
		// One byte for the count, then each written field adds one tag byte plus the packed size
		// of its value.
		int size = 1;
		if (fieldCount != 0) {			size += (PackData.getSize(beginTime_)+1);
			if (fieldCount != 1) {			size += (PackData.getSize(endTime_)+1);
			if (fieldCount != 2) {			size += (PackData.getSize(keyword_)+1);
			}
			}
		}

		return size;
	}

	/** 序列化数据
	* @param pd： 数据包
	**/
	public void packData(PackData pd) { 
		// 构造头部
		byte fieldCount = 3;
		if ("".equals(keyword_)) {
			fieldCount--;
			if(endTime_ == 0L) {
				fieldCount--;
				if(beginTime_ == 0L) {
					fieldCount--;
				}
			}
		}

		// 打包头部
		pd.packByte(fieldCount);//包字段数量,1个字节(可以表示256数量)
		if (fieldCount != 0) {
			pd.packByte((byte)2);
			pd.packLong(beginTime_);
			if (fieldCount != 1) {
			pd.packByte((byte)2);
			pd.packLong(endTime_);
			if (fieldCount != 2) {
			pd.packByte((byte)3);
			pd.packString(keyword_);
			}
			}
		}
	}

	/** 反序列化数据
	* @param pd： 数据包
	**/
	public void unpackData(PackData pd)  throws PackException { 
		// 解析头部
		byte fieldCount = pd.unpackByte();

		// 解析字段
		if (fieldCount >= 1) {
			// Fields beyond the received count keep their current values (the constructor defaults
			// on a fresh object); a tag that matchType rejects raises PACK_TYPEMATCH_ERROR.
			if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			beginTime_ = pd.unpackLong();
		if (fieldCount >= 2) {
			if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			endTime_ = pd.unpackLong();
		if (fieldCount >= 3) {
			if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			keyword_ = pd.unpackString();
		}
		}
		}
		// Fields past the three known here are skipped with peekField, so reading ends after this
		// struct.
		for (int i=3; i < fieldCount; i++)
			pd.peekField();
	}
}
