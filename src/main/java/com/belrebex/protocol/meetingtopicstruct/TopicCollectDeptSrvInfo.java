/*
 * Carries a department's id, name and user list, and converts them to and from the PackData byte
 * stream using the same tagged layout as TopicCollectDept, minus the topic-info list. packData
 * writes a field-count byte of 3 and then the tagged fields. size predicts that byte length.
 * unpackData reads and checks the fields in the same order. names gives the field order that all
 * three methods follow.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TopicCollectDeptSrvInfo implements PackStruct {

	protected long deptId_;
	protected String deptName_;
	protected ArrayList<MeetingTopicCommonUser> users_;

	/**
	 * deptId_ starts at -1; deptName_ and users_ start as null.
	 */
	public TopicCollectDeptSrvInfo () {
		deptId_ = -1;
	}

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(3);
		names.add("deptId");
		names.add("deptName");
		names.add("users");
		return names;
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

	public ArrayList<MeetingTopicCommonUser> getUsers() {
		return users_;
	}

	public void setUsers(ArrayList<MeetingTopicCommonUser> users) {
		users_ = users;
	}

	/**
	 * The base of 5 is 1 field-count byte, plus 1 tag each for deptId and deptName, plus 2 tags
	 * for the list. For example, a null list adds 1 more, for the zero byte that stands in for its
	 * count.
	 */
	@Override
	public int size() {
		int _ns_ = 5;
		_ns_ += PackData.getSize(deptId_);
		_ns_ += PackData.getSize(deptName_);
		if (users_ == null) {
			_ns_ += 1;
		} else {
			_ns_ += PackData.getSize(users_.size());
			for (int _i_ = 0; _i_ < users_.size(); _i_++) {
				_ns_ += users_.get(_i_).size();
			}
		}
		return _ns_;
	}

	@Override
	public void packData(PackData _os_) {
		_os_.packByte((byte)3);
		_os_.packByte((byte)2);
		_os_.packLong(deptId_);
		_os_.packByte((byte)3);
		_os_.packString(deptName_);
		_os_.packByte((byte)4);
		_os_.packByte((byte)6);
		// A null list is packed as one zero byte with no elements, which matches the 1 that size
		// adds for it.
		if (users_ == null) {
			_os_.packByte((byte) 0);
		} else {
			_os_.packInt(users_.size());
			for (int _i_ = 0; _i_ < users_.size(); _i_++) {
				users_.get(_i_).packData(_os_);
			}
		}
	}

	@Override
	public void unpackData(PackData _os_) throws PackException {
		int _fn_;
		int _len_;
		byte _type_;
		
		_fn_ = _os_.unpackByte();
		// At least 3 fields are required. Any extra fields are skipped after the known ones.
		if (_fn_ < 3)
		    throw new PackException(3, "PACK_LENGTH_ERROR");
		_type_ = _os_.unpackFieldType().baseType_;
		if (!PackData.matchType(_type_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		deptId_ = _os_.unpackLong();
		_type_ = _os_.unpackFieldType().baseType_;
		if (!PackData.matchType(_type_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		deptName_ = _os_.unpackString();
		_type_ = _os_.unpackFieldType().baseType_;
		if (!PackData.matchType(_type_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		_len_ = _os_.unpackInt();
		// A negative count, or one above 10485760, throws a length error before any allocation.
		if (_len_ > 10 * 1024 * 1024 || _len_ < 0)
		    throw new PackException(3, "PACK_LENGTH_ERROR");
		// A zero count leaves users_ as it was, so an empty list sent from another object reads
		// back as null here.
		if (_len_ > 0)
			users_ = new ArrayList<MeetingTopicCommonUser>(_len_);
		for (int _i_ = 0; _i_ < _len_; _i_++) {
			MeetingTopicCommonUser newUsers = new MeetingTopicCommonUser();
			newUsers.unpackData(_os_);
			users_.add(newUsers);
		}
		// Each field declared beyond the third is handled with one peekField call.
		for (int _i_ = 3; _i_ < _fn_; _i_++) {
			_os_.peekField();
		}
	}
}
