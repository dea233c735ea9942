/*
 * Defines a statistics result: a list of per-sequence records, a list of per-department records
 * and a total. Both lists are always written; the total is appended only when it is not 0. Each
 * element packs, sizes and unpacks itself through its own PackStruct methods, so the length from
 * size is this record's header bytes plus the sizes the elements report. unpackData builds new
 * element objects and has each one read its own bytes in turn.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DJMeetingStatResult implements PackStruct {

	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String> (3);
		ret.add("sequenceInfos");
		ret.add("deptInfos");
		ret.add("totalNum");
		return ret;
	}
	/**
	 * A null list is sent as a single zero byte in place of a count. After unpacking, a received
	 * empty list leaves this field as it was, which is null on a fresh object.
	 */
	protected ArrayList <DJMeetingStatSequence> sequenceInfos_;

	/**
	 * 获取序列统计列表
	 *
	 * @return the sequenceInfos
	 */
	public ArrayList<DJMeetingStatSequence> getSequenceInfos() {
		return sequenceInfos_;
	}

	/**
	 * 设置序列统计列表
	 *
	 * @param sequenceInfos the sequenceInfos to set
	 */
	public void setSequenceInfos(ArrayList <DJMeetingStatSequence> sequenceInfos) {
		sequenceInfos_ = sequenceInfos;
	}

	protected ArrayList <DJMeetingStatDeptInfo> deptInfos_;

	/**
	 * 获取按部门统计列表
	 *
	 * @return the deptInfos
	 */
	public ArrayList<DJMeetingStatDeptInfo> getDeptInfos() {
		return deptInfos_;
	}

	/**
	 * 设置按部门统计列表
	 *
	 * @param deptInfos the deptInfos to set
	 */
	public void setDeptInfos(ArrayList <DJMeetingStatDeptInfo> deptInfos) {
		deptInfos_ = deptInfos;
	}

	protected int totalNum_ = 0;

	/**
	 * 获取查询结果总数
	 *
	 * @return the totalNum
	 */
	public int getTotalNum() {
		return totalNum_;
	}

	/**
	 * 设置查询结果总数
	 *
	 * @param totalNum the totalNum to set
	 */
	public void setTotalNum(int totalNum) {
		totalNum_ = totalNum;
	}

	public int size() {
		byte bitmap_field_num = 3;  // needed bitmap num
		if (totalNum_ == 0)
			bitmap_field_num--;

		// bitmap byte plus the two type bytes of each vector field
		int length = 5;
		if (sequenceInfos_ == null) {
			length += 1;
		} else {
			// The count's PackData.getSize plus each element's own size(), so the nested sizes
			// must stay in step with their packData.
			length += PackData.getSize(sequenceInfos_.size());
			for (int i_ = 0; i_ < sequenceInfos_.size(); i_++) {
				length += sequenceInfos_.get(i_).size();
			}
		}
		if (deptInfos_ == null) {
			length += 1;
		} else {
			length += PackData.getSize(deptInfos_.size());
			for (int i_ = 0; i_ < deptInfos_.size(); i_++) {
				length += deptInfos_.get(i_).size();
			}
		}
		if (bitmap_field_num > 2)
			length += 1 + PackData.getSize(totalNum_);
		return length;
	}

	public void packData(PackData pack_data_parm) {
		byte bitmap_field_num = 3;  // needed bitmap num
		if (totalNum_ == 0)
			bitmap_field_num--;

		pack_data_parm.packByte(bitmap_field_num);


		// Code 4 leads the list and 6 the element type. Only the 4 is checked on read, through
		// unpackFieldType.
		pack_data_parm.packByte((byte) 4);
		pack_data_parm.packByte((byte) 6);
		if (sequenceInfos_ == null) {
			pack_data_parm.packByte((byte)0);
		} else {
			pack_data_parm.packInt(sequenceInfos_.size());
			for (int i_ = 0; i_ < sequenceInfos_.size(); i_++) {
				// Elements write into the same PackData in list order; a null element would fail
				// here.
				sequenceInfos_.get(i_).packData(pack_data_parm);
			}
		} 
		pack_data_parm.packByte((byte) 4);
		pack_data_parm.packByte((byte) 6);
		if (deptInfos_ == null) {
			pack_data_parm.packByte((byte)0);
		} else {
			pack_data_parm.packInt(deptInfos_.size());
			for (int i_ = 0; i_ < deptInfos_.size(); i_++) {
				deptInfos_.get(i_).packData(pack_data_parm);
			}
		} 
		if (bitmap_field_num >2) {
			pack_data_parm.packByte((byte) 2);
			pack_data_parm.packInt(totalNum_);
		}
		return;
	}
	public void unpackData(PackData pack_data_parm)
	throws PackException
	{
		byte bitmap_field_num = pack_data_parm.unpackByte();
		// A count below 2 is a length error, since both lists are mandatory in this layout.
		if (bitmap_field_num >= 2) {
			if (!PackData.matchType(pack_data_parm.unpackFieldType().baseType_, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int len;
			len = pack_data_parm.unpackInt();
			// The count is bounded to 0..10*1024*1024 before an ArrayList of that capacity is
			// made.
			if (len > 10*1024*1024 || len < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (len > 0)
				sequenceInfos_ = new ArrayList <DJMeetingStatSequence>(len);
			int i_;
			for (i_ = 0; i_ < len; i_++) {
				// Each element is a new object whose unpackData consumes exactly its own fields,
				// including any extras it skips, leaving the stream at the next element.
				DJMeetingStatSequence val1_ = new DJMeetingStatSequence();
				val1_.unpackData(pack_data_parm);
				sequenceInfos_.add(val1_);
			}
		} else {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// The check is already satisfied once the first block has passed, so the second list is
		// always read.
		if (bitmap_field_num >= 2) {
			if (!PackData.matchType(pack_data_parm.unpackFieldType().baseType_, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int len;
			len = pack_data_parm.unpackInt();
			if (len > 10*1024*1024 || len < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (len > 0)
				deptInfos_ = new ArrayList <DJMeetingStatDeptInfo>(len);
			int i_;
			for (i_ = 0; i_ < len; i_++) {
				DJMeetingStatDeptInfo val1_ = new DJMeetingStatDeptInfo();
				val1_.unpackData(pack_data_parm);
				deptInfos_.add(val1_);
			}
		}
		// Without a third field, totalNum_ keeps its prior value, 0 on a fresh object.
		if (bitmap_field_num >= 3) {
			if (!PackData.matchType(pack_data_parm.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			totalNum_ = pack_data_parm.unpackInt();
		}
		for (int i = 3; i < bitmap_field_num; i++) { // skip the left items
			pack_data_parm.peekField();
		}
		return;
	}
}
