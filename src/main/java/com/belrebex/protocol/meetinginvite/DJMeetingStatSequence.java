/*
 * Defines one sequence entry: a sequence number, a list of per-department records and a sequence
 * total. The number and the list are always written; the total only when it is not 0, which lowers
 * the count byte from 3 to 2. Nested department records pack, size and unpack themselves, and size
 * adds their reported sizes so that it matches packData byte for byte. unpackData requires the
 * first two fields and fills the total only when the count reaches 3.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DJMeetingStatSequence implements PackStruct {

	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String> (3);
		ret.add("sequenceNum");
		ret.add("seqDeptInfos");
		ret.add("seqTotalNum");
		return ret;
	}
	/**
	 * Always written, even when 0, because trimming looks only at seqTotalNum_.
	 */
	protected int sequenceNum_ = 0;

	/**
	 * 获取序号
	 *
	 * @return the sequenceNum
	 */
	public int getSequenceNum() {
		return sequenceNum_;
	}

	/**
	 * 设置序号
	 *
	 * @param sequenceNum the sequenceNum to set
	 */
	public void setSequenceNum(int sequenceNum) {
		sequenceNum_ = sequenceNum;
	}

	/**
	 * Null is written as a single zero byte. A received count of 0 creates no list, so a fresh
	 * object keeps null.
	 */
	protected ArrayList <DJMeetingStatDeptInfo> seqDeptInfos_;

	/**
	 * 获取部门统计列表
	 *
	 * @return the seqDeptInfos
	 */
	public ArrayList<DJMeetingStatDeptInfo> getSeqDeptInfos() {
		return seqDeptInfos_;
	}

	/**
	 * 设置部门统计列表
	 *
	 * @param seqDeptInfos the seqDeptInfos to set
	 */
	public void setSeqDeptInfos(ArrayList <DJMeetingStatDeptInfo> seqDeptInfos) {
		seqDeptInfos_ = seqDeptInfos;
	}

	protected int seqTotalNum_ = 0;

	/**
	 * 获取总数
	 *
	 * @return the seqTotalNum
	 */
	public int getSeqTotalNum() {
		return seqTotalNum_;
	}

	/**
	 * 设置总数
	 *
	 * @param seqTotalNum the seqTotalNum to set
	 */
	public void setSeqTotalNum(int seqTotalNum) {
		seqTotalNum_ = seqTotalNum;
	}

	public int size() {
		byte bitmap_field_num = 3;  // needed bitmap num
		if (seqTotalNum_ == 0)
			bitmap_field_num--;

		// bitmap byte, sequenceNum type byte and the two vector type bytes
		int length = 4 + PackData.getSize(sequenceNum_);
		if (seqDeptInfos_ == null) {
			length += 1;
		} else {
			// Count size plus each DJMeetingStatDeptInfo.size(), which already includes that
			// record's own count and type bytes.
			length += PackData.getSize(seqDeptInfos_.size());
			for (int i_ = 0; i_ < seqDeptInfos_.size(); i_++) {
				length += seqDeptInfos_.get(i_).size();
			}
		}
		if (bitmap_field_num > 2)
			length += 1 + PackData.getSize(seqTotalNum_);
		return length;
	}

	public void packData(PackData pack_data_parm) {
		byte bitmap_field_num = 3;  // needed bitmap num
		if (seqTotalNum_ == 0)
			bitmap_field_num--;

		pack_data_parm.packByte(bitmap_field_num);


		pack_data_parm.packByte((byte) 2);
		pack_data_parm.packInt(sequenceNum_);
		// List header of code 4 then element code 6, the same header DJMeetingStatResult uses for
		// its lists.
		pack_data_parm.packByte((byte) 4);
		pack_data_parm.packByte((byte) 6);
		if (seqDeptInfos_ == null) {
			pack_data_parm.packByte((byte)0);
		} else {
			pack_data_parm.packInt(seqDeptInfos_.size());
			for (int i_ = 0; i_ < seqDeptInfos_.size(); i_++) {
				seqDeptInfos_.get(i_).packData(pack_data_parm);
			}
		} 
		if (bitmap_field_num >2) {
			pack_data_parm.packByte((byte) 2);
			pack_data_parm.packInt(seqTotalNum_);
		}
		return;
	}
	public void unpackData(PackData pack_data_parm)
	throws PackException
	{
		byte bitmap_field_num = pack_data_parm.unpackByte();
		// Fewer than two fields throws a length error, because the number and the list are
		// mandatory.
		if (bitmap_field_num >= 2) {
			if (!PackData.matchType(pack_data_parm.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			sequenceNum_ = pack_data_parm.unpackInt();
		} else {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (bitmap_field_num >= 2) {
			if (!PackData.matchType(pack_data_parm.unpackFieldType().baseType_, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int len;
			len = pack_data_parm.unpackInt();
			// Counts outside 0..10*1024*1024 are rejected before allocation, so a corrupt count
			// cannot request a huge list.
			if (len > 10*1024*1024 || len < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (len > 0)
				seqDeptInfos_ = new ArrayList <DJMeetingStatDeptInfo>(len);
			int i_;
			// Each department record reads its own bytes, including its own count byte and any
			// extra fields, before the next one starts.
			for (i_ = 0; i_ < len; i_++) {
				DJMeetingStatDeptInfo val1_ = new DJMeetingStatDeptInfo();
				val1_.unpackData(pack_data_parm);
				seqDeptInfos_.add(val1_);
			}
		}
		if (bitmap_field_num >= 3) {
			if (!PackData.matchType(pack_data_parm.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			seqTotalNum_ = pack_data_parm.unpackInt();
		}
		// Fields past the three known ones are passed over with peekField so that a following
		// sibling record starts at the right byte.
		for (int i = 3; i < bitmap_field_num; i++) { // skip the left items
			pack_data_parm.peekField();
		}
		return;
	}
}
