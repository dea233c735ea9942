/*
 * Carries two lists of MeetingCommonIdValue structs and an int type for the PackData wire format.
 * size, packData and unpackData share one layout: a count byte, then forceValues, values and type
 * in that order, each list as two tag bytes, its length and its elements packed by their own
 * packData, and type as a tag byte and an int. Trailing fields at their defaults (type 0, null
 * lists) are dropped from the count, so an all-default object packs as the count byte alone.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CheckBoxCtrlInit implements PackStruct { 

	protected ArrayList<MeetingCommonIdValue> forceValues_;

	protected ArrayList<MeetingCommonIdValue> values_;

	protected int type_;


	/**
	* 构造时填充默认值
	* 
	**/
	public CheckBoxCtrlInit() {
		type_ = 0;
	}

	/**
	* 字段清单
	* 
	**/
	public static ArrayList<String> names()
	{
		ArrayList<String> fieldList = new ArrayList<String>(3);
		fieldList.add("forceValues");
		fieldList.add("values");
		fieldList.add("type");
		return fieldList;
	}

	public ArrayList<MeetingCommonIdValue> getForceValues()
	{
		return forceValues_ ;
	}

	public void setForceValues(ArrayList<MeetingCommonIdValue> value)
	{
		this.forceValues_ = value;
	}

	public ArrayList<MeetingCommonIdValue> getValues()
	{
		return values_ ;
	}

	public void setValues(ArrayList<MeetingCommonIdValue> value)
	{
		this.values_ = value;
	}

	public int getType()
	{
		return type_ ;
	}

	public void setType(int value)
	{
		this.type_ = value;
	}

	/** 计算序列化后的大小 **/
	public int size() {
		// 计算头部大小
		byte fieldCount = 3;
		// Trimming stops at the first non-default field from the end: with type 0, values null and
		// forceValues set the count is 1; with type 5 the count is 3 even if both lists are null.
		if (type_ == 0) {
			fieldCount--;
			if(values_ == null) {
				fieldCount--;
				if(forceValues_ == null) {
					fieldCount--;
				}
			}
		}
		int size = 1;
		// A null list that is still written because a later field is present costs 3 bytes, the
		// two tag bytes plus a single zero length byte.
		if (fieldCount != 0) {			if(this.forceValues_ == null) {
			size += 3;
		} else {
			size += PackData.getSize(this.forceValues_.size()) + 2;
			for(int i=0; i<this.forceValues_.size(); ++i) {
			size += (this.forceValues_.get(i).size());
			}
		}
			if (fieldCount != 1) {			if(this.values_ == null) {
			size += 3;
		} else {
			size += PackData.getSize(this.values_.size()) + 2;
			for(int i=0; i<this.values_.size(); ++i) {
			size += (this.values_.get(i).size());
			}
		}
			// type, written only when the count is 3, adds one tag byte plus the packed size of
			// the int.
			if (fieldCount != 2) {			size += (PackData.getSize(type_)+1);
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
		if (type_ == 0) {
			fieldCount--;
			if(values_ == null) {
				fieldCount--;
				if(forceValues_ == null) {
					fieldCount--;
				}
			}
		}

		// 打包头部
		pd.packByte(fieldCount);//包字段数量,1个字节(可以表示256数量)
		if (fieldCount != 0) {
			pd.packByte((byte)4);
			pd.packByte((byte)6);
			// A null list is written as a single 0 byte in place of the int length, so it still
			// occupies its position ahead of the later fields.
			if(this.forceValues_ == null) {
				pd.packByte((byte)0);
			} else {
				pd.packInt(this.forceValues_.size());
				for(int i=0; i<this.forceValues_.size(); ++i) {
			MeetingCommonIdValue struct = (MeetingCommonIdValue)this.forceValues_.get(i);
			struct.packData(pd);
				}
			}
			if (fieldCount != 1) {
			pd.packByte((byte)4);
			pd.packByte((byte)6);
			if(this.values_ == null) {
				pd.packByte((byte)0);
			} else {
				pd.packInt(this.values_.size());
				for(int i=0; i<this.values_.size(); ++i) {
			MeetingCommonIdValue struct = (MeetingCommonIdValue)this.values_.get(i);
			struct.packData(pd);
				}
			}
			if (fieldCount != 2) {
			pd.packByte((byte)2);
			pd.packInt(type_);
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
			if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// Each list length is range-checked before its list is allocated; a length below 0 or
			// above 10485760 raises PACK_LENGTH_ERROR.
			int arrayLen = pd.unpackInt();
			if(arrayLen> 10485760 || arrayLen< 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if(arrayLen>0)
				this.forceValues_ = new ArrayList<MeetingCommonIdValue>(arrayLen);
			for( int i=0; i< arrayLen; i++ ) {
				MeetingCommonIdValue value = new MeetingCommonIdValue();
				value.unpackData(pd);
				this.forceValues_.add(value);
			}
		if (fieldCount >= 2) {
			if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int valuesLen = pd.unpackInt();
			if(valuesLen> 10485760 || valuesLen< 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if(valuesLen>0)
				this.values_ = new ArrayList<MeetingCommonIdValue>(valuesLen);
			for( int i=0; i< valuesLen; i++ ) {
				MeetingCommonIdValue value = new MeetingCommonIdValue();
				value.unpackData(pd);
				this.values_.add(value);
			}
		if (fieldCount >= 3) {
			if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// With a count under 3, type keeps its current value, 0 on a fresh object.
			type_ = pd.unpackInt();
		}
		}
		}
		// Fields past the third are skipped with peekField, so reading ends after this struct.
		for (int i=3; i < fieldCount; i++)
			pd.peekField();
	}
}
