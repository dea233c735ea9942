/*
 * Defines a per-department count record (id, name, number) that packs into the same
 * count-then-fields layout. The id and name are always written. The number is written only when it
 * is not 0, and this choice sets both the count byte and the length that size reports. unpackData
 * requires at least the first two fields and rejects a shorter record.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DJMeetingStatDeptInfo implements PackStruct {

	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String> (3);
		ret.add("deptId");
		ret.add("deptName");
		ret.add("num");
		return ret;
	}
	/**
	 * -1 is the default; it is still always written, because trimming only looks at num_.
	 */
	protected long deptId_ = -1;

	/**
	 * 获取部门id
	 *
	 * @return the deptId
	 */
	public long getDeptId() {
		return deptId_;
	}

	/**
	 * 设置部门id
	 *
	 * @param deptId the deptId to set
	 */
	public void setDeptId(long deptId) {
		deptId_ = deptId;
	}

	protected String deptName_;

	/**
	 * 获取部门名称
	 *
	 * @return the deptName
	 */
	public String getDeptName() {
		return deptName_;
	}

	/**
	 * 设置部门名称
	 *
	 * @param deptName the deptName to set
	 */
	public void setDeptName(String deptName) {
		deptName_ = deptName;
	}

	protected int num_ = 0;

	/**
	 * 获取数量
	 *
	 * @return the num
	 */
	public int getNum() {
		return num_;
	}

	/**
	 * 设置数量
	 *
	 * @param num the num to set
	 */
	public void setNum(int num) {
		num_ = num;
	}

	/**
	 * With num_ set: 1 count byte + 3 type bytes = 4, plus the three values. With num_ 0: 1 + 2 =
	 * 3, plus id and name. Both counts must match what packData writes.
	 */
	public int size() {
		byte bitmap_field_num = 3;  // needed bitmap num
		if (num_ == 0)
			bitmap_field_num--;
		else
			return 3+1+PackData.getSize(deptId_)+ PackData.getSize(deptName_)+ PackData.getSize(num_);
		return 2+1+PackData.getSize(deptId_)+ PackData.getSize(deptName_);
	}

	public void packData(PackData pack_data_parm) {
		byte bitmap_field_num = 3;  // needed bitmap num
		if (num_ == 0)
			bitmap_field_num--;

		pack_data_parm.packByte(bitmap_field_num);


		pack_data_parm.packByte((byte) 2);
		pack_data_parm.packLong(deptId_);
		pack_data_parm.packByte((byte) 3);
		// deptName_ is written whether or not it is null. How a null string is encoded is left to
		// PackData.packString.
		pack_data_parm.packString(deptName_);
		if (bitmap_field_num >2) {
			pack_data_parm.packByte((byte) 2);
			pack_data_parm.packInt(num_);
		}
		return;
	}
	public void unpackData(PackData pack_data_parm)
	throws PackException
	{
		byte bitmap_field_num = pack_data_parm.unpackByte();
		// A count below 2 throws a length error, because the id and name are mandatory in this
		// layout.
		if (bitmap_field_num >= 2) {
			if (!PackData.matchType(pack_data_parm.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			deptId_ = pack_data_parm.unpackLong();
		} else {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// The count is already known to be at least 2 here, since a smaller count threw above;
		// this block reads the name under type code 3.
		if (bitmap_field_num >= 2) {
			if (!PackData.matchType(pack_data_parm.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			deptName_ = pack_data_parm.unpackString();
		} else {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Without a third field, num_ keeps its previous value, which is 0 on a fresh object.
		if (bitmap_field_num >= 3) {
			if (!PackData.matchType(pack_data_parm.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			num_ = pack_data_parm.unpackInt();
		}
		for (int i = 3; i < bitmap_field_num; i++) { // skip the left items
			pack_data_parm.peekField();
		}
		return;
	}
}
