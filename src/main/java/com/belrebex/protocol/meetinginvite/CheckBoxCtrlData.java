/*
 * Wraps a list of long values for the PackData wire format. A non-null list is written after a
 * count byte of 1 as two tag bytes, the length, then each value through packLong; a null list is
 * the count byte 0 alone. size mirrors this layout and unpackData reads it back.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CheckBoxCtrlData implements PackStruct { 

	// 值列表
	protected ArrayList<Long> values_;


	public static ArrayList<String> names()
	{
		ArrayList<String> fieldList = new ArrayList<String>(1);
		fieldList.add("values");
		return fieldList;
	}

	public ArrayList<Long> getValues()
	{
		return values_ ;
	}

	public void setValues(ArrayList<Long> value)
	{
		this.values_ = value;
	}

	/** 计算序列化后的大小 **/
	public int size() {
		// 计算头部大小
		byte fieldCount = (byte)(this.values_ == null?0:1);
		int size = 1;
		if (fieldCount != 0) {			if(this.values_ == null) {
			size += 3;
		} else {
			size += PackData.getSize(this.values_.size()) + 2;
			for(int i=0; i<this.values_.size(); ++i) {
			// Each element adds only the packed size of its value, with no per-element tag,
			// matching the bare packLong calls in packData.
			size += PackData.getSize(this.values_.get(i).longValue());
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
		byte fieldCount = (byte)(this.values_ == null?0:1);

		// 打包头部
		pd.packByte(fieldCount);//包字段数量,1个字节(可以表示256数量)
		if (fieldCount != 0) {
			pd.packByte((byte)4);
			pd.packByte((byte)2);
			if(this.values_ == null) {
				pd.packByte((byte)0);
			} else {
				pd.packInt(this.values_.size());
				for(int i=0; i<this.values_.size(); ++i) {
			Long struct = (Long)this.values_.get(i);
			pd.packLong(struct);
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
			int arrayLen = pd.unpackInt();
			// A length below 0 or above 10485760 raises PACK_LENGTH_ERROR before the list is
			// allocated.
			if(arrayLen> 10485760 || arrayLen< 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if(arrayLen>0)
				this.values_ = new ArrayList<Long>(arrayLen);
			for( int i=0; i< arrayLen; i++ ) {
				Long value = new Long(pd.unpackLong());
				this.values_.add(value);
			}
		}
		// Any fields after the first are skipped with peekField, so reading ends after this
		// struct.
		for (int i=1; i < fieldCount; i++)
			pd.peekField();
	}
}
