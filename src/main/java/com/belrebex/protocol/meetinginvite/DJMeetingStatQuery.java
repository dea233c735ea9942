/*
 * Defines a statistics query of year, query type, department id and meeting type id for the shared
 * count-then-fields packing. Trailing fields at their defaults are dropped from the end: 0 for the
 * ints and for meetingTypeId_, but -1 for deptId_. size and packData apply the same trimming, so
 * the length that size reports equals the bytes packData writes. unpackData fills fields in order
 * up to the received count and leaves the rest unchanged.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DJMeetingStatQuery implements PackStruct {

	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String> (4);
		ret.add("year");
		ret.add("queryType");
		ret.add("deptId");
		ret.add("meetingTypeId");
		return ret;
	}
	protected int year_ = 0;

	/**
	 * 获取年
	 *
	 * @return the year
	 */
	public int getYear() {
		return year_;
	}

	/**
	 * 设置年
	 *
	 * @param year the year to set
	 */
	public void setYear(int year) {
		year_ = year;
	}

	protected int queryType_ = 0;

	/**
	 * 获取查询类型
	 *
	 * @return the queryType
	 */
	public int getQueryType() {
		return queryType_;
	}

	/**
	 * 设置查询类型
	 *
	 * @param queryType the queryType to set
	 */
	public void setQueryType(int queryType) {
		queryType_ = queryType;
	}

	/**
	 * The default is -1, not 0, so trimming tests deptId_ against -1; setting it to 0 makes it
	 * count as present.
	 */
	protected long deptId_ = -1;

	/**
	 * 获取部门ID
	 *
	 * @return the deptId
	 */
	public long getDeptId() {
		return deptId_;
	}

	/**
	 * 设置部门ID
	 *
	 * @param deptId the deptId to set
	 */
	public void setDeptId(long deptId) {
		deptId_ = deptId;
	}

	protected long meetingTypeId_ = 0;

	/**
	 * 获取会议类型ID
	 *
	 * @return the meetingTypeId
	 */
	public long getMeetingTypeId() {
		return meetingTypeId_;
	}

	/**
	 * 设置会议类型ID
	 *
	 * @param meetingTypeId the meetingTypeId to set
	 */
	public void setMeetingTypeId(long meetingTypeId) {
		meetingTypeId_ = meetingTypeId;
	}

	public int size() {
		// Trimming stops at the first set field from the end. Example: year_ = 3 with the other
		// three at their defaults gives 4, 3, 2, 1, and only the year is sent. With meetingTypeId_
		// = 7 the count stays 4 and all fields are sent, including defaults.
		byte bitmap_field_num = 4;  // needed bitmap num
		if (meetingTypeId_ == 0) {
			bitmap_field_num--;
			if (deptId_ == -1) {
				bitmap_field_num--;
				if (queryType_ == 0) {
					bitmap_field_num--;
					if (year_ == 0)
						bitmap_field_num--;
				}
			}
		}

		// Each included field adds one type byte plus its PackData.getSize; the leading 1 is the
		// count byte.
		int length = 1;
		if (bitmap_field_num == 0)
			return length;
		length += 1 + PackData.getSize(year_);
		if (bitmap_field_num == 1)
			return length;
		length += 1 + PackData.getSize(queryType_);
		if (bitmap_field_num == 2)
			return length;
		length += 1 + PackData.getSize(deptId_);
		if (bitmap_field_num == 3)
			return length;
		length += 1 + PackData.getSize(meetingTypeId_);
		return length;
	}

	public void packData(PackData pack_data_parm) {
		byte bitmap_field_num = 4;  // needed bitmap num
		if (meetingTypeId_ == 0) {
			bitmap_field_num--;
			if (deptId_ == -1) {
				bitmap_field_num--;
				if (queryType_ == 0) {
					bitmap_field_num--;
					if (year_ == 0)
						bitmap_field_num--;
				}
			}
		}

		pack_data_parm.packByte(bitmap_field_num);

		// Each early return matches the count just written, so no field past the count reaches the
		// buffer.
		if (bitmap_field_num == 0)
			return;
		// All four fields share type code 2, whether written with packInt or packLong, and
		// unpackData checks the same code before each read.
		pack_data_parm.packByte((byte) 2);
		pack_data_parm.packInt(year_);

		if (bitmap_field_num == 1)
			return;
		pack_data_parm.packByte((byte) 2);
		pack_data_parm.packInt(queryType_);

		if (bitmap_field_num == 2)
			return;
		pack_data_parm.packByte((byte) 2);
		pack_data_parm.packLong(deptId_);

		if (bitmap_field_num == 3)
			return;
		pack_data_parm.packByte((byte) 2);
		pack_data_parm.packLong(meetingTypeId_);
		return;
	}
	public void unpackData(PackData pack_data_parm)
	throws PackException
	{
		// Fields past the received count keep their current values; a fresh object therefore reads
		// a short message as its defaults, for example deptId_ -1.
		byte bitmap_field_num = pack_data_parm.unpackByte();
		if (bitmap_field_num >= 1) {
			if (!PackData.matchType(pack_data_parm.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			year_ = pack_data_parm.unpackInt();
		}
		if (bitmap_field_num >= 2) {
			if (!PackData.matchType(pack_data_parm.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			queryType_ = pack_data_parm.unpackInt();
		}
		if (bitmap_field_num >= 3) {
			if (!PackData.matchType(pack_data_parm.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			deptId_ = pack_data_parm.unpackLong();
		}
		if (bitmap_field_num >= 4) {
			if (!PackData.matchType(pack_data_parm.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			meetingTypeId_ = pack_data_parm.unpackLong();
		}
		// Each field beyond the four known ones is consumed with peekField, so the stream stays
		// aligned for whatever the caller reads next.
		for (int i = 4; i < bitmap_field_num; i++) { // skip the left items
			pack_data_parm.peekField();
		}
		return;
	}
}
