/*
 * Holds one department's id, name, user list and topic-info list, and converts them to and from
 * the PackData byte stream. packData writes a field-count byte of 4 and then each field behind a
 * type tag. size predicts the byte length of that output. unpackData reads the fields back in the
 * same order and checks each tag. names lists the field names in that same order, so all four
 * methods must change together when a field is added, removed or moved.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TopicCollectDept implements PackStruct {

	protected long deptId_;
	protected String deptName_;
	protected ArrayList<MeetingTopicCommonUser> users_;
	protected ArrayList<MeetingTopicForCollectDeptInfo> topicInfos_;

	/**
	 * Only deptId_ gets a value (-1); the name and both lists stay null. A null list can still be
	 * packed, because size and packData both handle it.
	 */
	public TopicCollectDept () {
		deptId_ = -1;
	}

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(4);
		names.add("deptId");
		names.add("deptName");
		names.add("users");
		names.add("topicInfos");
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

	public ArrayList<MeetingTopicForCollectDeptInfo> getTopicInfos() {
		return topicInfos_;
	}

	public void setTopicInfos(ArrayList<MeetingTopicForCollectDeptInfo> topicInfos) {
		topicInfos_ = topicInfos;
	}

	/**
	 * The base of 7 counts fixed tag bytes: 1 field-count byte, 1 tag each for deptId and
	 * deptName, and 2 tags each for the two lists. A null list adds 1 for the zero byte packData
	 * writes in its place. A non-null list adds its encoded count plus each element's own size.
	 */
	@Override
	public int size() {
		int _ns_ = 7;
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
		if (topicInfos_ == null) {
			_ns_ += 1;
		} else {
			_ns_ += PackData.getSize(topicInfos_.size());
			for (int _i_ = 0; _i_ < topicInfos_.size(); _i_++) {
				_ns_ += topicInfos_.get(_i_).size();
			}
		}
		return _ns_;
	}

	@Override
	public void packData(PackData _os_) {
		_os_.packByte((byte)4);
		_os_.packByte((byte)2);
		_os_.packLong(deptId_);
		_os_.packByte((byte)3);
		_os_.packString(deptName_);
		_os_.packByte((byte)4);
		_os_.packByte((byte)6);
		// A null list is written as a single zero byte, with no element data after it.
		if (users_ == null) {
			_os_.packByte((byte) 0);
		} else {
			_os_.packInt(users_.size());
			for (int _i_ = 0; _i_ < users_.size(); _i_++) {
				users_.get(_i_).packData(_os_);
			}
		}
		_os_.packByte((byte)4);
		_os_.packByte((byte)6);
		if (topicInfos_ == null) {
			_os_.packByte((byte) 0);
		} else {
			_os_.packInt(topicInfos_.size());
			for (int _i_ = 0; _i_ < topicInfos_.size(); _i_++) {
				topicInfos_.get(_i_).packData(_os_);
			}
		}
	}

	@Override
	public void unpackData(PackData _os_) throws PackException {
		int _fn_;
		int _len_;
		byte _type_;
		
		_fn_ = _os_.unpackByte();
		// Fewer than 4 declared fields is a length error. More than 4 is accepted, and the extra
		// fields are passed over at the end.
		if (_fn_ < 4)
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
		// A count that is negative or above 10485760 (10 * 1024 * 1024) throws before anything is
		// allocated. This bounds the capacity handed to ArrayList.
		if (_len_ > 10 * 1024 * 1024 || _len_ < 0)
		    throw new PackException(3, "PACK_LENGTH_ERROR");
		// A zero count leaves users_ unchanged, so on a fresh object an empty list reads back as
		// null. If an element fails to unpack, the exception leaves the list partly filled.
		if (_len_ > 0)
			users_ = new ArrayList<MeetingTopicCommonUser>(_len_);
		for (int _i_ = 0; _i_ < _len_; _i_++) {
			MeetingTopicCommonUser newUsers = new MeetingTopicCommonUser();
			newUsers.unpackData(_os_);
			users_.add(newUsers);
		}
		_type_ = _os_.unpackFieldType().baseType_;
		if (!PackData.matchType(_type_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		_len_ = _os_.unpackInt();
		if (_len_ > 10 * 1024 * 1024 || _len_ < 0)
		    throw new PackException(3, "PACK_LENGTH_ERROR");
		if (_len_ > 0)
			topicInfos_ = new ArrayList<MeetingTopicForCollectDeptInfo>(_len_);
		for (int _i_ = 0; _i_ < _len_; _i_++) {
			MeetingTopicForCollectDeptInfo newTopicInfos = new MeetingTopicForCollectDeptInfo();
			newTopicInfos.unpackData(_os_);
			topicInfos_.add(newTopicInfos);
		}
		// Calls peekField once for each declared field past the fourth, so a stream with trailing
		// fields unknown to this class is still read without error.
		for (int _i_ = 4; _i_ < _fn_; _i_++) {
			_os_.peekField();
		}
	}
}
