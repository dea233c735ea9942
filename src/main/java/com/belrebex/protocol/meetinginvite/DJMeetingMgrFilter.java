/*
 * Defines a wire-packable filter made of a creation-time range and two lists of long ids. size,
 * packData and unpackData share one layout: a count byte, then that many fields in fixed order,
 * each led by type bytes. Trailing fields that hold their defaults (0 for the times, null for the
 * lists) are left out by lowering the count, so size must count exactly the bytes packData writes.
 * unpackData reads the fields in the same order and fills only as many as the count says.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DJMeetingMgrFilter implements PackStruct {

	/**
	 * Field names in the same order in which packData writes them and unpackData reads them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String> (4);
		ret.add("createTimeBeg");
		ret.add("createTimeEnd");
		ret.add("deptIds");
		ret.add("meetingTypeIds");
		return ret;
	}
	/**
	 * Zero counts as absent for trimming, but only when every later field is also absent.
	 */
	protected long createTimeBeg_ = 0;

	/**
	 * 获取创建时间(起始)
	 *
	 * @return the createTimeBeg
	 */
	public long getCreateTimeBeg() {
		return createTimeBeg_;
	}

	/**
	 * 设置创建时间(起始)
	 *
	 * @param createTimeBeg the createTimeBeg to set
	 */
	public void setCreateTimeBeg(long createTimeBeg) {
		createTimeBeg_ = createTimeBeg;
	}

	protected long createTimeEnd_ = 0;

	/**
	 * 获取创建时间 (截止)
	 *
	 * @return the createTimeEnd
	 */
	public long getCreateTimeEnd() {
		return createTimeEnd_;
	}

	/**
	 * 设置创建时间(截止)
	 *
	 * @param createTimeEnd the createTimeEnd to set
	 */
	public void setCreateTimeEnd(long createTimeEnd) {
		createTimeEnd_ = createTimeEnd;
	}

	/**
	 * A null list counts as absent for trimming; if a later field is set, the null list is still
	 * sent, as a single zero byte.
	 */
	protected ArrayList<Long> deptIds_;

	/**
	 * 获取部门列表
	 *
	 * @return the deptIds
	 */
	public ArrayList<Long> getDeptIds() {
		return deptIds_;
	}

	/**
	 * 设置部门列表
	 *
	 * @param deptIds the deptIds to set
	 */
	public void setDeptIds(ArrayList<Long> deptIds) {
		deptIds_ = deptIds;
	}

	protected ArrayList<Long> meetingTypeIds_;

	/**
	 * 获取会议类型列表
	 *
	 * @return the meetingTypeIds
	 */
	public ArrayList<Long> getMeetingTypeIds() {
		return meetingTypeIds_;
	}

	/**
	 * 设置会议类型列表
	 *
	 * @param meetingTypeIds the meetingTypeIds to set
	 */
	public void setMeetingTypeIds(ArrayList<Long> meetingTypeIds) {
		meetingTypeIds_ = meetingTypeIds;
	}

	public int size() {
		// The nested ifs drop defaults from the end and stop at the first set field. Example:
		// createTimeEnd_ = 5 with both lists null gives 4, 3, then 2, so createTimeBeg_ is still
		// sent even when it is 0.
		byte bitmap_field_num = 4;  // needed bitmap num
		if (meetingTypeIds_ == null) {
			bitmap_field_num--;
			if (deptIds_ == null) {
				bitmap_field_num--;
				if (createTimeEnd_ == 0) {
					bitmap_field_num--;
					if (createTimeBeg_ == 0)
						bitmap_field_num--;
				}
			}
		}

		// One byte for the count itself; each included field then adds its type byte or bytes plus
		// PackData.getSize of its value.
		int length = 1;
		if (bitmap_field_num == 0)
			return length;
		length += 1 + PackData.getSize(createTimeBeg_);
		if (bitmap_field_num == 1)
			return length;
		length += 1 + PackData.getSize(createTimeEnd_);
		if (bitmap_field_num == 2)
			return length;
		// A list field has two type bytes. A null list adds 1, for the zero byte packData writes
		// in place of a count.
		length += 2;
		if (deptIds_ == null) {
			length += 1;
		} else {
			length += PackData.getSize(deptIds_.size());
			for (int i_ = 0; i_ < deptIds_.size(); i_++) {
				length += PackData.getSize(deptIds_.get(i_).longValue());
			}
		}
		if (bitmap_field_num == 3)
			return length;
		length += 2;
		if (meetingTypeIds_ == null) {
			length += 1;
		} else {
			length += PackData.getSize(meetingTypeIds_.size());
			for (int i_ = 0; i_ < meetingTypeIds_.size(); i_++) {
				length += PackData.getSize(meetingTypeIds_.get(i_).longValue());
			}
		}
		return length;
	}

	public void packData(PackData pack_data_parm) {
		byte bitmap_field_num = 4;  // needed bitmap num
		if (meetingTypeIds_ == null) {
			bitmap_field_num--;
			if (deptIds_ == null) {
				bitmap_field_num--;
				if (createTimeEnd_ == 0) {
					bitmap_field_num--;
					if (createTimeBeg_ == 0)
						bitmap_field_num--;
				}
			}
		}

		// The count byte must come first, because unpackData reads it before any field to know how
		// many follow.
		pack_data_parm.packByte(bitmap_field_num);

		if (bitmap_field_num == 0)
			return;
		// Type code 2 precedes each long here and is the code unpackData checks before reading it
		// back.
		pack_data_parm.packByte((byte) 2);
		pack_data_parm.packLong(createTimeBeg_);

		if (bitmap_field_num == 1)
			return;
		pack_data_parm.packByte((byte) 2);
		pack_data_parm.packLong(createTimeEnd_);

		if (bitmap_field_num == 2)
			return;
		// A list is led by code 4 and then the element code 2; unpackData checks only the first of
		// these through unpackFieldType.
		pack_data_parm.packByte((byte) 4);
		pack_data_parm.packByte((byte) 2);
		if (deptIds_ == null) {
			pack_data_parm.packByte((byte)0);
		} else {
			pack_data_parm.packInt(deptIds_.size());
			for (int i_ = 0; i_ < deptIds_.size(); i_++) {
				pack_data_parm.packLong(deptIds_.get(i_));
			}
		} 
		if (bitmap_field_num == 3)
			return;
		pack_data_parm.packByte((byte) 4);
		pack_data_parm.packByte((byte) 2);
		if (meetingTypeIds_ == null) {
			pack_data_parm.packByte((byte)0);
		} else {
			pack_data_parm.packInt(meetingTypeIds_.size());
			for (int i_ = 0; i_ < meetingTypeIds_.size(); i_++) {
				pack_data_parm.packLong(meetingTypeIds_.get(i_));
			}
		} 
		return;
	}
	public void unpackData(PackData pack_data_parm)
	throws PackException
	{
		//先读会议管理类统计的主要限定字段：创建时间、部门、会议类型
		byte bitmap_field_num = pack_data_parm.unpackByte();
		if (bitmap_field_num >= 1) {
			if (!PackData.matchType(pack_data_parm.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			createTimeBeg_ = pack_data_parm.unpackLong();
		}
		if (bitmap_field_num >= 2) {
			if (!PackData.matchType(pack_data_parm.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			createTimeEnd_ = pack_data_parm.unpackLong();
		}
		if (bitmap_field_num >= 3) {
			if (!PackData.matchType(pack_data_parm.unpackFieldType().baseType_, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int len;
			len = pack_data_parm.unpackInt();
			// The count is rejected unless it lies between 0 and 10*1024*1024, before any list is
			// allocated.
			if (len > 10*1024*1024 || len < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// With len 0 no list is created, so on a fresh object the field stays null, and
			// packData then treats it as absent.
			if (len > 0)
				deptIds_ = new ArrayList<Long>(len);
			int i_;
			for (i_ = 0; i_ < len; i_++) {
				Long val1_ = new Long(pack_data_parm.unpackLong());
				deptIds_.add(val1_);
			}
		}
		if (bitmap_field_num >= 4) {
			if (!PackData.matchType(pack_data_parm.unpackFieldType().baseType_, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int len;
			len = pack_data_parm.unpackInt();
			if (len > 10*1024*1024 || len < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (len > 0)
				meetingTypeIds_ = new ArrayList<Long>(len);
			int i_;
			for (i_ = 0; i_ < len; i_++) {
				Long val1_ = new Long(pack_data_parm.unpackLong());
				meetingTypeIds_.add(val1_);
			}
		}
		// One peekField call for each field above the four this class knows, so the reader ends
		// past all fields the sender counted.
		for (int i = 4; i < bitmap_field_num; i++) { // skip the left items
			pack_data_parm.peekField();
		}
		return;
	}
}
