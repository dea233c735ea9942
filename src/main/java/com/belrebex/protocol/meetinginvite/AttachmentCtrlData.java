/*
 * Wraps a list of MeetingAttachment structs for the PackData wire format, with size, packData and
 * unpackData laying out the same bytes: a count byte, then, for a non-null list, two tag bytes,
 * the list length and each attachment packed by its own packData. A null list packs as the count
 * byte 0 alone.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AttachmentCtrlData implements PackStruct { 

	// 附件列表
	protected ArrayList<MeetingAttachment> values_;


	public static ArrayList<String> names()
	{
		ArrayList<String> fieldList = new ArrayList<String>(1);
		fieldList.add("values");
		return fieldList;
	}

	public ArrayList<MeetingAttachment> getValues()
	{
		return values_ ;
	}

	public void setValues(ArrayList<MeetingAttachment> value)
	{
		this.values_ = value;
	}

	/** 计算序列化后的大小 **/
	public int size() {
		// 计算头部大小
		byte fieldCount = (byte)(this.values_ == null?0:1);
		// A list costs two tag bytes plus the packed length plus each element's own size(); for
		// example two attachments of 10 bytes each add getSize(2) + 2 + 20.
		int size = 1;
		if (fieldCount != 0) {			if(this.values_ == null) {
			size += 3;
		} else {
			size += PackData.getSize(this.values_.size()) + 2;
			for(int i=0; i<this.values_.size(); ++i) {
			size += (this.values_.get(i).size());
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
			pd.packByte((byte)6);
			if(this.values_ == null) {
				pd.packByte((byte)0);
			} else {
				pd.packInt(this.values_.size());
				for(int i=0; i<this.values_.size(); ++i) {
			MeetingAttachment struct = (MeetingAttachment)this.values_.get(i);
			struct.packData(pd);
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
			// A length below 0 or above 10485760 raises PACK_LENGTH_ERROR before any list is
			// allocated or element read.
			if(arrayLen> 10485760 || arrayLen< 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if(arrayLen>0)
				this.values_ = new ArrayList<MeetingAttachment>(arrayLen);
			for( int i=0; i< arrayLen; i++ ) {
				MeetingAttachment value = new MeetingAttachment();
				value.unpackData(pd);
				this.values_.add(value);
			}
		}
		// Any fields after the first are skipped with peekField, so reading ends after this
		// struct.
		for (int i=1; i < fieldCount; i++)
			pd.peekField();
	}
}
