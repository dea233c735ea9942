/*
 * Holds one meeting record for a management view and converts it to and from PackData's tagged
 * layout. After a field-count byte, each value is preceded by a type tag: 2 for int and long, 3
 * for string. Fourteen fields are always written in a fixed order, and reportTime_ follows as a
 * fifteenth only when it is nonzero. size() predicts the exact byte length of what packData()
 * writes, so both must list the same fields in the same order under the same condition.
 * unpackData() mirrors packData() with a tag check per field, and names() gives the fifteen names
 * in wire order.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 每一条记录的信息
 */
public class DJMeetingMgrBasicInfo implements PackStruct {

	/**
	 * Written first as a long under tag 2, and always present.
	 */
	protected long meetingInviteId_;
	protected long orgId_;
	/**
	 * 会议状态
	 */
	protected int status_;
	/**
	 * 会议标题
	 */
	protected String title_;
	/**
	 * 会议类型名称
	 */
	protected String meetingType_;
	/**
	 * 会议部门名字
	 */
	protected String deptName_;
	/**
	 * 会议创建时间
	 */
	protected long createTime_;
	/**
	 * 会议创建人
	 */
	protected String creatorUid_;
	/**
	 * 会议创建人姓名
	 */
	protected String creatorName_;
	/**
	 * 会议开始时间
	 */
	protected long beginTime_;
	/**
	 * 会议结束时间
	 */
	protected long endTime_;
	/**
	 * 会议室所在OrgId，默认为0
	 */
	protected long roomOrgId_;
	/**
	 * 会议室审核状态，默认为-1
	 */
	protected int meetRoomApproveStatus_;
	/**
	 * 审批单号
	 */
	protected String approveId_;
	/**
	 * 会议报备时间
	 */
	protected long reportTime_;
	
	/**
	 * Numeric fields default to 0 except meetRoomApproveStatus_, which starts at -1; strings stay
	 * null until set.
	 */
	public DJMeetingMgrBasicInfo() {
		meetingInviteId_ = 0;
	
		orgId_ = 0;
	
		status_ = 0;
	
		createTime_ = 0;
	
		beginTime_ = 0;
	
		endTime_ = 0;
	
		roomOrgId_ = 0;
	
		meetRoomApproveStatus_ = -1;
	
		reportTime_ = 0;
	
	}

	public long getMeetingInviteId() {
		return meetingInviteId_;
	}

	public void setMeetingInviteId(long meetingInviteId) {
		this.meetingInviteId_ = meetingInviteId;
	}

	public long getOrgId() {
		return orgId_;
	}

	public void setOrgId(long orgId) {
		this.orgId_ = orgId;
	}

	public int getStatus() {
		return status_;
	}

	public void setStatus(int status) {
		this.status_ = status;
	}

	public String getTitle() {
		return title_;
	}

	public void setTitle(String title) {
		this.title_ = title;
	}

	public String getMeetingType() {
		return meetingType_;
	}

	public void setMeetingType(String meetingType) {
		this.meetingType_ = meetingType;
	}

	public String getDeptName() {
		return deptName_;
	}

	public void setDeptName(String deptName) {
		this.deptName_ = deptName;
	}

	public long getCreateTime() {
		return createTime_;
	}

	public void setCreateTime(long createTime) {
		this.createTime_ = createTime;
	}

	public String getCreatorUid() {
		return creatorUid_;
	}

	public void setCreatorUid(String creatorUid) {
		this.creatorUid_ = creatorUid;
	}

	public String getCreatorName() {
		return creatorName_;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName_ = creatorName;
	}

	public long getBeginTime() {
		return beginTime_;
	}

	public void setBeginTime(long beginTime) {
		this.beginTime_ = beginTime;
	}

	public long getEndTime() {
		return endTime_;
	}

	public void setEndTime(long endTime) {
		this.endTime_ = endTime;
	}

	public long getRoomOrgId() {
		return roomOrgId_;
	}

	public void setRoomOrgId(long roomOrgId) {
		this.roomOrgId_ = roomOrgId;
	}

	public int getMeetRoomApproveStatus() {
		return meetRoomApproveStatus_;
	}

	public void setMeetRoomApproveStatus(int meetRoomApproveStatus) {
		this.meetRoomApproveStatus_ = meetRoomApproveStatus;
	}

	public String getApproveId() {
		return approveId_;
	}

	public void setApproveId(String approveId) {
		this.approveId_ = approveId;
	}

	public long getReportTime() {
		return reportTime_;
	}

	public void setReportTime(long reportTime) {
		this.reportTime_ = reportTime;
	}

	@Override
	public int size() {
		// Starts from fourteen fixed fields and adds one when reportTime_ is nonzero, matching the
		// rule in packData.
		byte baseFields = 14;
		byte metaFields = 0;
		if (reportTime_ != 0) {
			metaFields++;
		}
		
		// The cast back to byte is needed after int promotion; the result is at most 15.
		baseFields = (byte)(baseFields + metaFields);
		
		// field count byte plus one type byte per base field
		int retLen = 15;

		retLen += PackData.getSize(meetingInviteId_);
		retLen += PackData.getSize(orgId_);
		retLen += PackData.getSize(status_);
		retLen += PackData.getSize(title_);
		retLen += PackData.getSize(meetingType_);
		retLen += PackData.getSize(deptName_);
		retLen += PackData.getSize(createTime_);
		retLen += PackData.getSize(creatorUid_);
		retLen += PackData.getSize(creatorName_);
		retLen += PackData.getSize(beginTime_);
		retLen += PackData.getSize(endTime_);
		retLen += PackData.getSize(roomOrgId_);
		retLen += PackData.getSize(meetRoomApproveStatus_);
		retLen += PackData.getSize(approveId_);

		// For example, reportTime_ = 0 gives 15 plus fourteen value sizes. A nonzero value adds a
		// tag byte and its size, for 16 plus fifteen value sizes.
		if (baseFields != 14) {
			retLen += 1;
			retLen += PackData.getSize(reportTime_);
		}

		return retLen;
	}

	@Override
	public void packData(PackData packData) {
		byte baseFields = 14;
		byte metaFields = 0;
		if (reportTime_ != 0) {
			metaFields++;
		}
	
		baseFields = (byte)(baseFields + metaFields);
		
		// The count byte, 14 or 15, tells the reader whether reportTime_ follows approveId_.
		packData.packByte(baseFields);

		// Tags and value methods must pair up. status_ and meetRoomApproveStatus_ are ints yet
		// share tag 2 with the longs, so changing a field's type means changing the tag, the pack
		// call and the unpack call together.
		packData.packByte( (byte)2);
		packData.packLong(meetingInviteId_);
		packData.packByte( (byte)2);
		packData.packLong(orgId_);
		packData.packByte( (byte)2);
		packData.packInt(status_);
		packData.packByte( (byte)3);
		packData.packString(title_);
		packData.packByte( (byte)3);
		packData.packString(meetingType_);
		packData.packByte( (byte)3);
		packData.packString(deptName_);
		packData.packByte( (byte)2);
		packData.packLong(createTime_);
		packData.packByte( (byte)3);
		packData.packString(creatorUid_);
		packData.packByte( (byte)3);
		packData.packString(creatorName_);
		packData.packByte( (byte)2);
		packData.packLong(beginTime_);
		packData.packByte( (byte)2);
		packData.packLong(endTime_);
		packData.packByte( (byte)2);
		packData.packLong(roomOrgId_);
		packData.packByte( (byte)2);
		packData.packInt(meetRoomApproveStatus_);
		packData.packByte( (byte)3);
		packData.packString(approveId_);

		// reportTime_ goes last and only when nonzero, so zero and absent read the same into a new
		// object.
		if (baseFields != 14) {
			packData.packByte( (byte)2);
			packData.packLong(reportTime_);
		}
	}

	@Override
	public void unpackData(PackData packData) throws PackException {
		// Fewer than fourteen fields cannot hold the fixed part, so this throws code 3 before
		// reading any value.
		byte baseFields = packData.unpackByte();
		if (baseFields < 14) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Each field reads its tag, checks it against the expected base type and throws code 5 on
		// mismatch. Values assigned before the throw remain, leaving the object partly updated.
		if (PackData.matchType(packData.unpackFieldType().baseType_, (byte)2) == false) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		meetingInviteId_ = packData.unpackLong();
		if (PackData.matchType(packData.unpackFieldType().baseType_, (byte)2) == false) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = packData.unpackLong();
		if (PackData.matchType(packData.unpackFieldType().baseType_, (byte)2) == false) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		status_ = packData.unpackInt();
		if (PackData.matchType(packData.unpackFieldType().baseType_, (byte)3) == false) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		title_ = packData.unpackString();
		if (PackData.matchType(packData.unpackFieldType().baseType_, (byte)3) == false) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		meetingType_ = packData.unpackString();
		if (PackData.matchType(packData.unpackFieldType().baseType_, (byte)3) == false) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		deptName_ = packData.unpackString();
		if (PackData.matchType(packData.unpackFieldType().baseType_, (byte)2) == false) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		createTime_ = packData.unpackLong();
		if (PackData.matchType(packData.unpackFieldType().baseType_, (byte)3) == false) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		creatorUid_ = packData.unpackString();
		if (PackData.matchType(packData.unpackFieldType().baseType_, (byte)3) == false) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		creatorName_ = packData.unpackString();
		if (PackData.matchType(packData.unpackFieldType().baseType_, (byte)2) == false) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		beginTime_ = packData.unpackLong();
		if (PackData.matchType(packData.unpackFieldType().baseType_, (byte)2) == false) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		endTime_ = packData.unpackLong();
		if (PackData.matchType(packData.unpackFieldType().baseType_, (byte)2) == false) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		roomOrgId_ = packData.unpackLong();
		if (PackData.matchType(packData.unpackFieldType().baseType_, (byte)2) == false) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		meetRoomApproveStatus_ = packData.unpackInt();
		if (PackData.matchType(packData.unpackFieldType().baseType_, (byte)3) == false) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		approveId_ = packData.unpackString();

		// Fifteen is the number of fields this class maps to members.
		int curPackFields = 15;
		{
		
			// At exactly 14 fields, reportTime_ is left as it was: 0 for a new object, its old
			// value for a reused one.
			if (baseFields < 15) {
				return;
			}
			
			
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte)2) == false) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			reportTime_ = packData.unpackLong();
		}
		
		
		// Each declared field past the fifteen known ones gets one peekField call, so a count of
		// 17 gives two.
		for(int i = curPackFields; i < baseFields; i++) {
			packData.peekField();
		}
		
		return;
	}
	
	/**
	 * Returns a new list on each call, with the fifteen names in the order the fields are packed.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(15);
		fieldNames.add("meetingInviteId");
		fieldNames.add("orgId");
		fieldNames.add("status");
		fieldNames.add("title");
		fieldNames.add("meetingType");
		fieldNames.add("deptName");
		fieldNames.add("createTime");
		fieldNames.add("creatorUid");
		fieldNames.add("creatorName");
		fieldNames.add("beginTime");
		fieldNames.add("endTime");
		fieldNames.add("roomOrgId");
		fieldNames.add("meetRoomApproveStatus");
		fieldNames.add("approveId");
		fieldNames.add("reportTime");
		return fieldNames;
	}


}
