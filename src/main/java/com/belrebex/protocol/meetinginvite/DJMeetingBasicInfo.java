/*
 * Holds one meeting-invite record and serializes it through PackData as a PackStruct. The wire
 * form is a field-count byte followed by a type tag and a value for each field. The tag is 2 for
 * int and long values and 3 for strings. Sixteen fields always go out in a fixed order, and
 * reportTime_ is appended as a seventeenth only when it is nonzero. size() must report exactly the
 * bytes packData() writes, so both compute the count the same way and walk the fields in the same
 * order; unpackData() reads that layout back with a tag check per field, and names() lists the
 * field names in wire order.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 每一条记录的信息
 */
public class DJMeetingBasicInfo implements PackStruct {

	/**
	 * Written first on the wire as a long under type tag 2; like orgId_ it is always written, with
	 * no optional handling.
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
	 * 会议类型ID
	 */
	protected long meetingTypeId_;
	/**
	 * 会议部门ID
	 */
	protected long deptId_;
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
	 * 报备时间
	 */
	protected long reportTime_;
	
	/**
	 * Numeric fields start at 0 except deptId_ and meetRoomApproveStatus_, which start at -1; the
	 * string fields are left null and are handed to packString unchanged if never set.
	 */
	public DJMeetingBasicInfo() {
		meetingInviteId_ = 0;
	
		orgId_ = 0;
	
		status_ = 0;
	
		meetingTypeId_ = 0;
	
		deptId_ = -1;
	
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

	public long getMeetingTypeId() {
		return meetingTypeId_;
	}

	public void setMeetingTypeId(long meetingTypeId) {
		this.meetingTypeId_ = meetingTypeId;
	}

	public long getDeptId() {
		return deptId_;
	}

	public void setDeptId(long deptId) {
		this.deptId_ = deptId;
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
		// Counts fields the same way packData does: sixteen fixed ones plus one more if
		// reportTime_ is nonzero, so the two methods must change together or the computed length
		// will disagree with the bytes written.
		byte baseFields = 16;
		byte metaFields = 0;
		if (reportTime_ != 0) {
			metaFields++;
		}
		
		// The cast is needed because byte arithmetic promotes to int; the largest result here is
		// 17, well within byte range.
		baseFields = (byte)(baseFields + metaFields);
		
		// field count byte plus one type byte per base field
		int retLen = 17;

		// Each fixed field adds its encoded value size whatever its content, since all sixteen are
		// always written.
		retLen += PackData.getSize(meetingInviteId_);
		retLen += PackData.getSize(orgId_);
		retLen += PackData.getSize(status_);
		retLen += PackData.getSize(title_);
		retLen += PackData.getSize(meetingType_);
		retLen += PackData.getSize(meetingTypeId_);
		retLen += PackData.getSize(deptId_);
		retLen += PackData.getSize(deptName_);
		retLen += PackData.getSize(createTime_);
		retLen += PackData.getSize(creatorUid_);
		retLen += PackData.getSize(creatorName_);
		retLen += PackData.getSize(beginTime_);
		retLen += PackData.getSize(endTime_);
		retLen += PackData.getSize(roomOrgId_);
		retLen += PackData.getSize(meetRoomApproveStatus_);
		retLen += PackData.getSize(approveId_);

		// This is true only when reportTime_ is nonzero, and it then adds one tag byte plus the
		// value size. For example, reportTime_ = 0 gives 17 plus the sixteen value sizes, and any
		// nonzero value gives 18 plus seventeen value sizes.
		if (baseFields != 16) {
			retLen += 1;
			retLen += PackData.getSize(reportTime_);
		}

		return retLen;
	}

	@Override
	public void packData(PackData packData) {
		// Writes the count byte, then a type tag before every value; the tag written at each
		// position must match the tag unpackData expects there or reading fails.
		byte baseFields = 16;
		byte metaFields = 0;
		if (reportTime_ != 0) {
			metaFields++;
		}
	
		baseFields = (byte)(baseFields + metaFields);
		
		// The count goes first so a reader can tell whether the optional reportTime_ follows the
		// approveId_ string.
		packData.packByte(baseFields);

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
		packData.packByte( (byte)2);
		packData.packLong(meetingTypeId_);
		packData.packByte( (byte)2);
		packData.packLong(deptId_);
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

		// Because reportTime_ is written only when nonzero, a zero report time and an absent one
		// decode to the same value for a fresh object.
		if (baseFields != 16) {
			packData.packByte( (byte)2);
			packData.packLong(reportTime_);
		}
	}

	@Override
	public void unpackData(PackData packData) throws PackException {
		// A count below 16 means the fixed fields cannot all be present, so decoding stops at once
		// with error code 3 before any field is touched.
		byte baseFields = packData.unpackByte();
		if (baseFields < 16) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Every fixed field is checked the same way: the tag is read and compared against the
		// expected base type, and a mismatch throws code 5. Fields decoded before the failure keep
		// their new values, so a failed call can leave the object partly updated.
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
		if (PackData.matchType(packData.unpackFieldType().baseType_, (byte)2) == false) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		meetingTypeId_ = packData.unpackLong();
		if (PackData.matchType(packData.unpackFieldType().baseType_, (byte)2) == false) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		deptId_ = packData.unpackLong();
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

		// Seventeen is the number of fields this class maps to members.
		int curPackFields = 17;
		{
		
			// With exactly 16 fields the record ends after approveId_, and reportTime_ keeps
			// whatever the object already held: 0 on a new instance, the previous value on a
			// reused one.
			if (baseFields < 17) {
				return;
			}
			
			
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte)2) == false) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			reportTime_ = packData.unpackLong();
		}
		
		
		// When the sender declares more fields than the seventeen known ones, peekField is called
		// once for each extra field; a count of 19 gives two calls.
		for(int i = curPackFields; i < baseFields; i++) {
			packData.peekField();
		}
		
		return;
	}
	
	/**
	 * Builds a new list on each call; the 17 names follow wire order, the last being the optional
	 * reportTime.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(17);
		fieldNames.add("meetingInviteId");
		fieldNames.add("orgId");
		fieldNames.add("status");
		fieldNames.add("title");
		fieldNames.add("meetingType");
		fieldNames.add("meetingTypeId");
		fieldNames.add("deptId");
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
