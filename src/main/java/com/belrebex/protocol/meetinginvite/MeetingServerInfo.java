/*
 * Holds one meeting invitation's server-side record and converts it to and from the tagged binary
 * layout of the PackData packer. packData writes a field-count byte of 25, then each field as a
 * one-byte type tag followed by its value, in the fixed order that names() lists, and ends with a
 * list of MeetingInviteTopicInfo records that each pack themselves. size() predicts the byte
 * length of that output, so it must change in step with packData whenever a field is added,
 * removed or retyped. unpackData reads the same order back; it rejects a record with fewer than 25
 * fields or a mismatched tag, and skips any fields after the 25th.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingServerInfo implements PackStruct {
	/**
	 * Topics attached to the invitation; it may be null, which packs as a zero count, and
	 * unpackData replaces it only when the incoming list is non-empty.
	 */
	protected ArrayList<MeetingInviteTopicInfo> topicInfos_;

	/**
	 * Numeric fields start at 0 except meetRoomApproveStatus_ and deptId_, which start at -1;
	 * string fields and topicInfos_ stay null.
	 */
	public MeetingServerInfo() {
		meetingInviteId_ = 0;
		status_ = 0;
		orgId_ = 0;
		beginTime_ = 0;
		endTime_ = 0;
		meetingRoomId_ = 0;
		roomOrgId_ = 0;
		roomId_ = 0;
		meetRoomApproveStatus_ = -1;
		createTime_ = 0;
		deptId_ = -1;
		meetingTypeId_ = 0;
		signModel_ = 0;
		signType_ = 0;
		isSign_ = false;
		reportTime_ = 0;
		memberNumber_ = 0;
	}

	/**
	 * Returns the 25 wire field names in the exact order packData writes them and unpackData reads
	 * them; a new list is built on each call.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(25);
		fields.add("meetingInviteId");
		fields.add("status");
		fields.add("orgId");
		fields.add("title");
		fields.add("beginTime");
		fields.add("endTime");
		fields.add("meetingRoomId");
		fields.add("roomOrgId");
		fields.add("roomId");
		fields.add("roomName");
		fields.add("meetRoomApproveStatus");
		fields.add("approveId");
		fields.add("createTime");
		fields.add("creatorUid");
		fields.add("creatorName");
		fields.add("deptId");
		fields.add("deptName");
		fields.add("meetingTypeId");
		fields.add("meetingType");
		fields.add("signModel");
		fields.add("signType");
		fields.add("isSign");
		fields.add("reportTime");
		fields.add("memberNumber");
		fields.add("topicInfos");
		return fields;
	}

	public long getMeetingInviteId() {
		return meetingInviteId_;
	}

	public void setMeetingInviteId(long meetingInviteId) {
		meetingInviteId_ = meetingInviteId;
	}

	public int getStatus() {
		return status_;
	}

	public void setStatus(int status) {
		status_ = status;
	}

	public long getOrgId() {
		return orgId_;
	}

	public void setOrgId(long orgId) {
		orgId_ = orgId;
	}

	public String getTitle() {
		return title_;
	}

	public void setTitle(String title) {
		title_ = title;
	}

	public long getBeginTime() {
		return beginTime_;
	}

	public void setBeginTime(long beginTime) {
		beginTime_ = beginTime;
	}

	public long getEndTime() {
		return endTime_;
	}

	public void setEndTime(long endTime) {
		endTime_ = endTime;
	}

	public long getMeetingRoomId() {
		return meetingRoomId_;
	}

	public void setMeetingRoomId(long meetingRoomId) {
		meetingRoomId_ = meetingRoomId;
	}

	public long getRoomOrgId() {
		return roomOrgId_;
	}

	public void setRoomOrgId(long roomOrgId) {
		roomOrgId_ = roomOrgId;
	}

	public long getRoomId() {
		return roomId_;
	}

	public void setRoomId(long roomId) {
		roomId_ = roomId;
	}

	public String getRoomName() {
		return roomName_;
	}

	public void setRoomName(String roomName) {
		roomName_ = roomName;
	}

	public int getMeetRoomApproveStatus() {
		return meetRoomApproveStatus_;
	}

	public void setMeetRoomApproveStatus(int meetRoomApproveStatus) {
		meetRoomApproveStatus_ = meetRoomApproveStatus;
	}

	public String getApproveId() {
		return approveId_;
	}

	public void setApproveId(String approveId) {
		approveId_ = approveId;
	}

	public long getCreateTime() {
		return createTime_;
	}

	public void setCreateTime(long createTime) {
		createTime_ = createTime;
	}

	public String getCreatorUid() {
		return creatorUid_;
	}

	public void setCreatorUid(String creatorUid) {
		creatorUid_ = creatorUid;
	}

	public String getCreatorName() {
		return creatorName_;
	}

	public void setCreatorName(String creatorName) {
		creatorName_ = creatorName;
	}

	public long getDeptId() {
		return deptId_;
	}

	public void setDeptId(long deptId) {
		deptId_ = deptId;
	}

	public String getDeptName() {
		return deptName_;
	}

	public void setDeptName(String deptName) {
		deptName_ = deptName;
	}

	public long getMeetingTypeId() {
		return meetingTypeId_;
	}

	public void setMeetingTypeId(long meetingTypeId) {
		meetingTypeId_ = meetingTypeId;
	}

	public String getMeetingType() {
		return meetingType_;
	}

	public void setMeetingType(String meetingType) {
		meetingType_ = meetingType;
	}

	public int getSignModel() {
		return signModel_;
	}

	public void setSignModel(int signModel) {
		signModel_ = signModel;
	}

	public int getSignType() {
		return signType_;
	}

	public void setSignType(int signType) {
		signType_ = signType;
	}

	public boolean getIsSign() {
		return isSign_;
	}

	public void setIsSign(boolean isSign) {
		isSign_ = isSign;
	}

	public long getReportTime() {
		return reportTime_;
	}

	public void setReportTime(long reportTime) {
		reportTime_ = reportTime;
	}

	public long getMemberNumber() {
		return memberNumber_;
	}

	public void setMemberNumber(long memberNumber) {
		memberNumber_ = memberNumber;
	}

	/**
	 * Returns the stored list itself, so changes made through it show up in the next size() and
	 * packData.
	 */
	public ArrayList<MeetingInviteTopicInfo> getTopicInfos() {
		return topicInfos_;
	}

	/**
	 * Keeps the given reference rather than a copy; null is allowed and packs as a zero count.
	 */
	public void setTopicInfos(
			ArrayList<MeetingInviteTopicInfo> topicInfos) {
		topicInfos_ = topicInfos;
	}

	public int size() {
		// The base of 28 covers bytes that no getSize call counts: 1 field-count byte, 24 single
		// tag bytes, the 2 tag bytes before the list, and 1 byte for the isSign_ value, the only
		// field with no getSize call below.
		int size = 28;
		size += PackData.getSize(meetingInviteId_);
		size += PackData.getSize(status_);
		size += PackData.getSize(orgId_);
		size += PackData.getSize(title_);
		size += PackData.getSize(beginTime_);
		size += PackData.getSize(endTime_);
		size += PackData.getSize(meetingRoomId_);
		size += PackData.getSize(roomOrgId_);
		size += PackData.getSize(roomId_);
		size += PackData.getSize(roomName_);
		size += PackData.getSize(meetRoomApproveStatus_);
		size += PackData.getSize(approveId_);
		size += PackData.getSize(createTime_);
		size += PackData.getSize(creatorUid_);
		size += PackData.getSize(creatorName_);
		size += PackData.getSize(deptId_);
		size += PackData.getSize(deptName_);
		size += PackData.getSize(meetingTypeId_);
		size += PackData.getSize(meetingType_);
		size += PackData.getSize(signModel_);
		size += PackData.getSize(signType_);
		size += PackData.getSize(reportTime_);
		size += PackData.getSize(memberNumber_);
		// A null list costs the single zero byte that packData writes in place of the count;
		// otherwise the cost is the encoded size of the element count plus each element's own
		// size().
		if (topicInfos_ == null) {
			size += 1;
		} else {
			size += PackData.getSize(topicInfos_.size());
			for (int j = 0; j < topicInfos_.size(); ++j) {
				size += topicInfos_.get(j).size();
			}
		}
		return size;
	}

	public void packData(PackData out) {
		// The field count comes first, so a reader knows how many tagged fields follow and can
		// skip the ones it does not read.
		out.packByte((byte) 25);
		// Tags used here are 2 for int and long values, 3 for strings and 1 for the boolean, and
		// unpackData checks each one in this same order.
		out.packByte((byte) 2);
		out.packLong(meetingInviteId_);
		out.packByte((byte) 2);
		out.packInt(status_);
		out.packByte((byte) 2);
		out.packLong(orgId_);
		out.packByte((byte) 3);
		out.packString(title_);
		out.packByte((byte) 2);
		out.packLong(beginTime_);
		out.packByte((byte) 2);
		out.packLong(endTime_);
		out.packByte((byte) 2);
		out.packLong(meetingRoomId_);
		out.packByte((byte) 2);
		out.packLong(roomOrgId_);
		out.packByte((byte) 2);
		out.packLong(roomId_);
		out.packByte((byte) 3);
		out.packString(roomName_);
		out.packByte((byte) 2);
		out.packInt(meetRoomApproveStatus_);
		out.packByte((byte) 3);
		out.packString(approveId_);
		out.packByte((byte) 2);
		out.packLong(createTime_);
		out.packByte((byte) 3);
		out.packString(creatorUid_);
		out.packByte((byte) 3);
		out.packString(creatorName_);
		out.packByte((byte) 2);
		out.packLong(deptId_);
		out.packByte((byte) 3);
		out.packString(deptName_);
		out.packByte((byte) 2);
		out.packLong(meetingTypeId_);
		out.packByte((byte) 3);
		out.packString(meetingType_);
		out.packByte((byte) 2);
		out.packInt(signModel_);
		out.packByte((byte) 2);
		out.packInt(signType_);
		out.packByte((byte) 1);
		out.packBool(isSign_);
		out.packByte((byte) 2);
		out.packLong(reportTime_);
		out.packByte((byte) 2);
		out.packLong(memberNumber_);
		// The list gets two tag bytes, 4 and then 6 (6 is also the tag MeetingSignMember writes
		// before its nested LocationInfo); unpackData checks only the base type 4.
		out.packByte((byte) 4);
		out.packByte((byte) 6);
		// Null is written as a single 0 byte in place of the count; otherwise the count is
		// followed by each topic packing itself in list order.
		if (topicInfos_ == null) {
			out.packByte((byte) 0);
		} else {
			out.packInt(topicInfos_.size());
			for (int k = 0; k < topicInfos_.size(); ++k) {
				topicInfos_.get(k).packData(out);
			}
		}
	}

	public void unpackData(PackData in) throws PackException {
		// This is the declared field count; a value below 25 means required fields are absent, so
		// the record is rejected with a length error before any field is read.
		int len = in.unpackByte();
		if (len < 25)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// Each field must arrive in names() order with a matching base type; the first mismatch
		// throws, and the fields already read have by then overwritten this object's values.
		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
			meetingInviteId_ = in.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
			status_ = in.unpackInt();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
			orgId_ = in.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
			title_ = in.unpackString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
			beginTime_ = in.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
			endTime_ = in.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
			meetingRoomId_ = in.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
			roomOrgId_ = in.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
			roomId_ = in.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
			roomName_ = in.unpackString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
			meetRoomApproveStatus_ = in.unpackInt();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
			approveId_ = in.unpackString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
			createTime_ = in.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
			creatorUid_ = in.unpackString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
			creatorName_ = in.unpackString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
			deptId_ = in.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
			deptName_ = in.unpackString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
			meetingTypeId_ = in.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
			meetingType_ = in.unpackString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
			signModel_ = in.unpackInt();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
			signType_ = in.unpackInt();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 1))
			isSign_ = in.unpackBool();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
			reportTime_ = in.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
			memberNumber_ = in.unpackLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 4)) {
			// The element count must lie in 0..10485760, so a negative or oversized count throws
			// before any list capacity is reserved.
			int len4 = in.unpackInt();
			if ((len4 > 10485760) || (len4 < 0))
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// A zero count leaves topicInfos_ as it was (null on a freshly built object) instead
			// of setting an empty list; for example, len4 = 3 creates a list of capacity 3 and
			// fills it with three unpacked topics.
			if (len4 > 0)
				topicInfos_ = new ArrayList<MeetingInviteTopicInfo>(
						len4);
			for (int k = 0; k < len4; ++k) {
				MeetingInviteTopicInfo v = new MeetingInviteTopicInfo();
				v.unpackData(in);
				topicInfos_.add(v);
			}
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Fields beyond the 25 known ones are skipped with peekField, so a record declaring 27
		// fields still parses and its last two fields are discarded.
		for (int i = 25; i < len; ++i)
			in.peekField();
	}

	/**
	 * Declaration order has no effect on the wire; the order is fixed only by the step sequences
	 * in packData, unpackData and names().
	 */
	protected long meetingInviteId_;
	protected int status_;
	protected long orgId_;
	protected String title_;
	protected long beginTime_;
	protected long endTime_;
	protected long meetingRoomId_;
	protected long roomOrgId_;
	protected long roomId_;
	protected String roomName_;
	protected int meetRoomApproveStatus_;
	protected String approveId_;
	protected long createTime_;
	protected String creatorUid_;
	protected String creatorName_;
	protected long deptId_;
	protected String deptName_;
	protected long meetingTypeId_;
	protected String meetingType_;
	protected int signModel_;
	protected int signType_;
	protected boolean isSign_;
	protected long reportTime_;
	protected long memberNumber_;
}
