/*
 * Describes one activity from a given user's point of view: the full ActivityInfo, an org id, the
 * user's role and ActivityMember record, and three counters. The first four fields are always
 * sent, and the three trailing int counters are optional. size() and packData pick the count with
 * the same rule, so a run of zero counters at the end is left off. unpackData accepts any count
 * from 4 and reads only the trailing fields that the count says are present.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ActivityDetail implements PackStruct {
	protected ActivityInfo activityInfo_ = new ActivityInfo();
	protected long orgId_;
	/**
	 * Defaults to 1, not 0; an unpacked object takes the sender's role, but one built by hand
	 * keeps 1 unless setRole is called.
	 */
	protected int role_ = 1;
	protected ActivityMember userInfo_ = new ActivityMember();
	protected int totalUsersCount_;
	protected int registerCount_;
	// 签到人数
	protected int signCount_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(7);
		fields.add("activityInfo");
		fields.add("org_id");
		fields.add("role");
		fields.add("userInfo");
		fields.add("totalUsersCount");
		fields.add("registerCount");
		fields.add("signCount");
		return fields;
	}

	public ActivityInfo getActivityInfo() {
		return activityInfo_;
	}

	public void setActivityInfo(ActivityInfo activityInfo) {
		activityInfo_ = activityInfo;
	}

	public long getOrgId() {
		return orgId_;
	}

	public void setOrgId(long orgId) {
		orgId_ = orgId;
	}

	public int getRole() {
		return role_;
	}

	public void setRole(int role) {
		role_ = role;
	}

	public ActivityMember getUserInfo() {
		return userInfo_;
	}

	public void setUserInfo(ActivityMember userInfo) {
		userInfo_ = userInfo;
	}

	public int getTotalUsersCount() {
		return totalUsersCount_;
	}

	public void setTotalUsersCount(int totalUsersCount) {
		totalUsersCount_ = totalUsersCount;
	}

	public int getRegisterCount() {
		return registerCount_;
	}

	public void setRegisterCount(int registerCount) {
		registerCount_ = registerCount;
	}

	public int getSignCount() {
		return signCount_;
	}

	public void setSignCount(int signCount) {
		signCount_ = signCount;
	}

	public int size() {
		int _sz_ = 0;
		// The count is the position of the last nonzero counter, or 4 if all three are zero.
		// Example: totalUsersCount 5, registerCount 0, signCount 3 gives 7, so registerCount is
		// still sent as 0; all three at 0 gives 4. packData repeats this rule, and the two copies
		// must stay identical or the size will not match the bytes written.
		int maxField = 4;
		if (signCount_ != 0)
			maxField = 7;
		else if (registerCount_ != 0)
			maxField = 6;
		else if (totalUsersCount_ != 0)
			maxField = 5;
		_sz_ += 1;
		_sz_ += activityInfo_.size();
		_sz_ += 1;
		_sz_ += PackData.getSize(orgId_);
		_sz_ += 1;
		_sz_ += PackData.getSize(role_);
		_sz_ += 1;
		_sz_ += userInfo_.size();
		// Each early return still adds 1 for the count byte, just as the full path does.
		if (maxField == 4)
			return _sz_ + 1;
		_sz_ += 1;
		_sz_ += PackData.getSize(totalUsersCount_);
		if (maxField == 5)
			return _sz_ + 1;
		_sz_ += 1;
		_sz_ += PackData.getSize(registerCount_);
		if (maxField == 6)
			return _sz_ + 1;
		_sz_ += 1;
		_sz_ += PackData.getSize(signCount_);
		return _sz_ + 1;
	}

	public void packData(PackData _os_) {
		int maxField = 4;
		if (signCount_ != 0)
			maxField = 7;
		else if (registerCount_ != 0)
			maxField = 6;
		else if (totalUsersCount_ != 0)
			maxField = 5;
		// The count byte is derived rather than fixed, so readers see a value from 4 to 7.
		_os_.packByte((byte) maxField);
		_os_.packByte((byte) 6);
		activityInfo_.packData(_os_);
		_os_.packByte((byte) 2);
		_os_.packLong(orgId_);
		_os_.packByte((byte) 2);
		_os_.packInt(role_);
		_os_.packByte((byte) 6);
		userInfo_.packData(_os_);
		// Stopping here omits each remaining counter's tag byte as well as its value.
		if (maxField == 4)
			return;
		_os_.packByte((byte) 2);
		_os_.packInt(totalUsersCount_);
		if (maxField == 5)
			return;
		_os_.packByte((byte) 2);
		_os_.packInt(registerCount_);
		if (maxField == 6)
			return;
		_os_.packByte((byte) 2);
		_os_.packInt(signCount_);
	}

	public void unpackData(PackData _os_) throws PackException {
		int _n_ = (int) _os_.unpackByte();
		if (_n_ < 4)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (activityInfo_ == null)
			activityInfo_ = new ActivityInfo();
		activityInfo_.unpackData(_os_);
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgId_ = _os_.unpackLong();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		role_ = _os_.unpackInt();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (userInfo_ == null)
			userInfo_ = new ActivityMember();
		userInfo_.unpackData(_os_);
		// Counters absent from the stream are not assigned, so they keep whatever this object
		// held; on a fresh object that is 0, which matches what an omitted counter meant to the
		// sender.
		if (_n_ >= 5) {
			if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			totalUsersCount_ = _os_.unpackInt();
		}
		if (_n_ >= 6) {
			if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			registerCount_ = _os_.unpackInt();
		}
		if (_n_ >= 7) {
			if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			signCount_ = _os_.unpackInt();
		}
		// Starts at 7 because all three optional counters have been read by this point; only
		// counts of 8 and above trigger peekField.
		for (int _i_ = 7; _i_ < _n_; ++_i_)
			_os_.peekField();
	}
}
