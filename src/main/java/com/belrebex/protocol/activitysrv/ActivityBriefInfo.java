/*
 * Carries a summary of one activity, including a nested ActivityMember for the sponsor, and
 * converts it to and from the PackData wire format. packData writes a count of 7 and then a type
 * tag plus a value for each field; for the sponsor the tag is 6, and the member packs itself
 * inline, count byte included. size() mirrors that byte layout, delegating to the member's own
 * size(). unpackData reads the same sequence back, recursing into the member.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ActivityBriefInfo implements PackStruct {
	protected long activityId_;
	/**
	 * Starts non-null because size() and packData call into it directly; after setSponsor(null)
	 * both throw NullPointerException until unpackData recreates it.
	 */
	protected ActivityMember sponsor_ = new ActivityMember();
	protected String theme_;
	protected int status_;
	protected long uplimitCount_;
	protected long registerCount_;
	protected long regDeadline_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(7);
		fields.add("activityId");
		fields.add("sponsor");
		fields.add("theme");
		fields.add("status");
		fields.add("uplimitCount");
		fields.add("registerCount");
		fields.add("regDeadline");
		return fields;
	}

	public long getActivityId() {
		return activityId_;
	}

	public void setActivityId(long activityId) {
		activityId_ = activityId;
	}

	public ActivityMember getSponsor() {
		return sponsor_;
	}

	public void setSponsor(ActivityMember sponsor) {
		sponsor_ = sponsor;
	}

	public String getTheme() {
		return theme_;
	}

	public void setTheme(String theme) {
		theme_ = theme;
	}

	public int getStatus() {
		return status_;
	}

	public void setStatus(int status) {
		status_ = status;
	}

	public long getUplimitCount() {
		return uplimitCount_;
	}

	public void setUplimitCount(long uplimitCount) {
		uplimitCount_ = uplimitCount;
	}

	public long getRegisterCount() {
		return registerCount_;
	}

	public void setRegisterCount(long registerCount) {
		registerCount_ = registerCount;
	}

	public long getRegDeadline() {
		return regDeadline_;
	}

	public void setRegDeadline(long regDeadline) {
		regDeadline_ = regDeadline;
	}

	public int size() {
		int _sz_ = 0;
		_sz_ += 1;
		_sz_ += PackData.getSize(activityId_);
		_sz_ += 1;
		// The nested member's size() already includes its own count byte, so only the outer tag
		// byte is added before it.
		_sz_ += sponsor_.size();
		_sz_ += 1;
		_sz_ += PackData.getSize(theme_);
		_sz_ += 1;
		_sz_ += PackData.getSize(status_);
		_sz_ += 1;
		_sz_ += PackData.getSize(uplimitCount_);
		_sz_ += 1;
		_sz_ += PackData.getSize(registerCount_);
		_sz_ += 1;
		_sz_ += PackData.getSize(regDeadline_);
		return _sz_ + 1;
	}

	public void packData(PackData _os_) {
		_os_.packByte((byte) 7);
		_os_.packByte((byte) 2);
		_os_.packLong(activityId_);
		_os_.packByte((byte) 6);
		sponsor_.packData(_os_);
		_os_.packByte((byte) 3);
		_os_.packString(theme_);
		_os_.packByte((byte) 2);
		_os_.packInt(status_);
		_os_.packByte((byte) 2);
		_os_.packLong(uplimitCount_);
		_os_.packByte((byte) 2);
		_os_.packLong(registerCount_);
		_os_.packByte((byte) 2);
		_os_.packLong(regDeadline_);
	}

	public void unpackData(PackData _os_) throws PackException {
		// Seven is the minimum count; fewer throws error 3 before any field is read, leaving the
		// object untouched.
		int _n_ = (int) _os_.unpackByte();
		if (_n_ < 7)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		activityId_ = _os_.unpackLong();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// Recreates a sponsor cleared through setSponsor(null); otherwise the existing instance is
		// overwritten in place, so a member obtained earlier from getSponsor sees the new values.
		if (sponsor_ == null)
			sponsor_ = new ActivityMember();
		sponsor_.unpackData(_os_);
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		theme_ = _os_.unpackString();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		status_ = _os_.unpackInt();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uplimitCount_ = _os_.unpackLong();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		registerCount_ = _os_.unpackLong();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		regDeadline_ = _os_.unpackLong();
		// Fields past the seventh are handed to peekField one call at a time.
		for (int _i_ = 7; _i_ < _n_; ++_i_)
			_os_.peekField();
	}
}
