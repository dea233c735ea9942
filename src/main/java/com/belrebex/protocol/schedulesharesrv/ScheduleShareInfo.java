/*
 * Holds one shared-schedule record (creator, status, remark, remark time and share detail) and
 * converts it to and from a PackData buffer. packData writes a field count, then each field
 * preceded by a one-byte type tag. unpackData reads the fields back in the same order, checking
 * each tag before reading the value, and passes over any extra trailing fields. size() must match
 * the bytes packData writes.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.remindstruct.CreateUser;

import java.util.ArrayList;

public class ScheduleShareInfo implements PackStruct {
	protected CreateUser creator_;// 创建人
	protected int status_;// 状态
	protected String remark_;// 标记备注
	protected long remarktime_;// 标注时间
	protected ScheduleShareDetail detail_;// 分享详细信息

	public ScheduleShareInfo() {
		creator_ = new CreateUser();
		status_ = 0;
		remark_ = "";
		remarktime_ = 0L;
		detail_ = new ScheduleShareDetail();
	}

	/**
	 * Returns the field names in the same order that packData writes and unpackData reads them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> tmp = new ArrayList<String>(5);
		tmp.add("creator");
		tmp.add("status");
		tmp.add("remark");
		tmp.add("remarktime");
		tmp.add("detail");

		return tmp;
	}

	public CreateUser getCreator() {
		return creator_;
	}

	public void setCreator(CreateUser creator) {
		this.creator_ = creator;
	}

	public int getStatus() {
		return status_;
	}

	public void setStatus(int status) {
		this.status_ = status;
	}

	public String getRemark() {
		return remark_;
	}

	public void setRemark(String remark) {
		this.remark_ = remark;
	}

	public long getRemarktime() {
		return remarktime_;
	}

	public void setRemarktime(long remarktime) {
		this.remarktime_ = remarktime;
	}

	public ScheduleShareDetail getDetail() {
		return detail_;
	}

	public void setDetail(ScheduleShareDetail detail) {
		this.detail_ = detail;
	}

	@Override
	public int size() {
		// The constant 6 is the count byte plus one type-tag byte for each of the five fields (1 +
		// 5).
		return creator_.size() + 6 + PackData.getSize(status_)
				+ PackData.getSize(remark_) + PackData.getSize(remarktime_)
				+ detail_.size();
	}

	@Override
	public void packData(PackData pack) {
		// This count must equal the number of fields written below, because unpackData rejects any
		// count under five.
		pack.packByte((byte) 5); // element num
		pack.packByte((byte) 6); // type of creator = 6
		creator_.packData(pack);
		pack.packByte((byte) 2); // type of status = 2
		pack.packInt(status_);
		pack.packByte((byte) 3); // type of remark = 3
		pack.packString(remark_);
		pack.packByte((byte) 2); // type of remarktime = 2
		pack.packLong(remarktime_);
		pack.packByte((byte) 6); // type of detail = 6
		detail_.packData(pack);

	}

	@Override
	public void unpackData(PackData pack) throws PackException {
		// element num
		byte elementNum = pack.unpackByte();

		// A count under five means a required field is absent, so decoding fails with code 3; a
		// count above five is allowed.
		if (elementNum < 5) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}
		// 每个元素类型检查
		// check element type creator
		if (!PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 6)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		// start to unpack
		if (creator_ == null)
			creator_ = new CreateUser();
		// Because of the null check above, a creator cleared with setCreator(null) is still
		// decoded, into a new object.
		creator_.unpackData(pack);
		// check element type status
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		// start to unpack
		status_ = pack.unpackInt();
		// check element type remark
		if (!PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		// start to unpack
		remark_ = pack.unpackString();
		// check element type remarktime
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		// start to unpack
		remarktime_ = pack.unpackLong();
		// check element type detail
		if (!PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 6)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		// start to unpack
		if (detail_ == null)
			detail_ = new ScheduleShareDetail();
		detail_.unpackData(pack);

		// 冗余字段直接跳过
		for (int i = 5; i < elementNum; i++) {
			// With an elementNum of 7, this loop runs for i = 5 and i = 6, so peekField is called
			// twice, once for each field beyond the five known ones.
			pack.peekField();
		}

	}

}
