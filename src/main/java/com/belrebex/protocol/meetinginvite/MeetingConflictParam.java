/*
 * Carries a meeting invite id, a begin and end time and a list of MemberUser entries, packed as
 * four tagged fields in fixed order after a count byte. Unlike the trimmed structs, all four
 * fields are always written, and unpackData rejects a count below four. The user list is written
 * as a length followed by each MemberUser's own packed form, so size must add each element's size.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.remindstruct.MemberUser;

import java.util.ArrayList;

/**
 * 
 * 会议冲突
 * 
 */
public class MeetingConflictParam implements PackStruct {

	protected long meetingInviteId_ = 0L;
	protected long beginTime_ = 0L;
	protected long endTime_ = 0L;
	protected ArrayList<MemberUser> users_;

	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(4);
		list.add("meetingInviteId");
		list.add("beginTime");
		list.add("endTime");
		list.add("users");
		return list;
	}

	public long getMeetingInviteId() {
		return meetingInviteId_;
	}

	public void setMeetingInviteId(long meetingInviteId) {
		meetingInviteId_ = meetingInviteId;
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

	public ArrayList<MemberUser> getUsers() {
		return users_;
	}

	public void setUsers(ArrayList<MemberUser> users) {
		users_ = users;
	}

	public int size() {
		// Count byte, the two list tag bytes, then a tag byte plus value for each of the three
		// longs.
		int ret = 1 + 2 + 1 + PackData.getSize(meetingInviteId_) + 1
				+ PackData.getSize(beginTime_) + 1 + PackData.getSize(endTime_);
		// A null list is written as a single zero byte instead of a length.
		if (users_ == null) {
			ret += 1;
		} else {
			ret += PackData.getSize(users_.size());
			for (int ii = 0; ii < users_.size(); ii++) {
				ret += users_.get(ii).size();
			}
		}
		return ret;
	}

	public void packData(PackData data) {
		data.packByte((byte) 4);
		data.packByte((byte) 2);
		data.packLong(meetingInviteId_);
		data.packByte((byte) 2);
		data.packLong(beginTime_);
		data.packByte((byte) 2);
		data.packLong(endTime_);
		data.packByte((byte) 4);
		// The bytes 4 and 6 form the list header whose base type unpackData checks against 4.
		data.packByte((byte) 6);
		if (users_ == null) {
			data.packByte((byte) 0);
		} else {
			data.packInt(users_.size());
			for (int ii = 0; ii < users_.size(); ii++) {
				users_.get(ii).packData(data);
			}
		}
	}

	public void unpackData(PackData data) throws PackException {
		byte count = data.unpackByte();
		if (count < 4)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		meetingInviteId_ = data.unpackLong();
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		beginTime_ = data.unpackLong();
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		endTime_ = data.unpackLong();
		{
			int size;
			if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			size = data.unpackInt();
			// Lengths above 10485760 or below zero are rejected before allocating, which caps the
			// memory a bad length can claim.
			if (size > 1024 * 1024 * 10 || size < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// A zero length leaves users_ as it was, so a fresh object keeps a null list.
			if (size > 0)
				users_ = new ArrayList<MemberUser>(size);
			for (int ii = 0; ii < size; ii++) {
				MemberUser temp = new MemberUser();
				temp.unpackData(data);
				users_.add(temp);
			}
		}
		for (int i = 4; i < count; i++)
			data.peekField();

	}
}
