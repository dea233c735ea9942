/*
 * Describes one topic collection: its id, organisation, creation time, creator, meeting title and
 * time, convener, remark, and two lists of TopicCollectDept for done and undone departments. The
 * class converts all of this to and from the PackData byte stream. packData writes a field-count
 * byte of 10 and then each field behind its type tag. Nested users and departments pack themselves
 * inline, using their own field counts and tags. size adds up the same bytes. unpackData reads
 * them back in the order given by names and rejects any tag that does not match.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TopicCollectDetail implements PackStruct {

	/**
	 * Together with the nine fields below, these form the ten wire fields, in the order that
	 * names, packData and unpackData all use.
	 */
	protected long topicCollectId_;
	protected long orgId_;
	protected long createTime_;
	protected MeetingTopicCommonUser creator_;
	protected String meetingTitle_;
	protected long meetingTime_;
	protected MeetingTopicCommonUser convener_;
	protected String remark_;
	protected ArrayList<TopicCollectDept> doneDepts_;
	protected ArrayList<TopicCollectDept> undoneDepts_;

	/**
	 * creator_ and convener_ are created here because size and packData call methods on them
	 * without a null check. Setting either one to null through its setter makes those calls throw
	 * NullPointerException.
	 */
	public TopicCollectDetail () {
		topicCollectId_ = 0;
		orgId_ = 0;
		createTime_ = 0;
		creator_ = new MeetingTopicCommonUser();
		meetingTime_ = 0;
		convener_ = new MeetingTopicCommonUser();
	}

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(10);
		names.add("topicCollectId");
		names.add("orgId");
		names.add("createTime");
		names.add("creator");
		names.add("meetingTitle");
		names.add("meetingTime");
		names.add("convener");
		names.add("remark");
		names.add("doneDepts");
		names.add("undoneDepts");
		return names;
	}


	public long getTopicCollectId() {
		return topicCollectId_;
	}

	public void setTopicCollectId(long topicCollectId) {
		topicCollectId_ = topicCollectId;
	}

	public long getOrgId() {
		return orgId_;
	}

	public void setOrgId(long orgId) {
		orgId_ = orgId;
	}

	public long getCreateTime() {
		return createTime_;
	}

	public void setCreateTime(long createTime) {
		createTime_ = createTime;
	}

	public MeetingTopicCommonUser getCreator() {
		return creator_;
	}

	public void setCreator(MeetingTopicCommonUser creator) {
		creator_ = creator;
	}

	public String getMeetingTitle() {
		return meetingTitle_;
	}

	public void setMeetingTitle(String meetingTitle) {
		meetingTitle_ = meetingTitle;
	}

	public long getMeetingTime() {
		return meetingTime_;
	}

	public void setMeetingTime(long meetingTime) {
		meetingTime_ = meetingTime;
	}

	public MeetingTopicCommonUser getConvener() {
		return convener_;
	}

	public void setConvener(MeetingTopicCommonUser convener) {
		convener_ = convener;
	}

	public String getRemark() {
		return remark_;
	}

	public void setRemark(String remark) {
		remark_ = remark;
	}

	public ArrayList<TopicCollectDept> getDoneDepts() {
		return doneDepts_;
	}

	public void setDoneDepts(ArrayList<TopicCollectDept> doneDepts) {
		doneDepts_ = doneDepts;
	}

	public ArrayList<TopicCollectDept> getUndoneDepts() {
		return undoneDepts_;
	}

	public void setUndoneDepts(ArrayList<TopicCollectDept> undoneDepts) {
		undoneDepts_ = undoneDepts;
	}

	/**
	 * The base of 13 is 1 field-count byte, 1 tag each for the eight non-list fields, and 2 tags
	 * each for the two department lists. The nested creator and convener add their own full sizes,
	 * including their own tag bytes.
	 */
	@Override
	public int size() {
		int _ns_ = 13;
		_ns_ += PackData.getSize(topicCollectId_);
		_ns_ += PackData.getSize(orgId_);
		_ns_ += PackData.getSize(createTime_);
		_ns_ += creator_.size();
		_ns_ += PackData.getSize(meetingTitle_);
		_ns_ += PackData.getSize(meetingTime_);
		_ns_ += convener_.size();
		_ns_ += PackData.getSize(remark_);
		if (doneDepts_ == null) {
			_ns_ += 1;
		} else {
			_ns_ += PackData.getSize(doneDepts_.size());
			for (int _i_ = 0; _i_ < doneDepts_.size(); _i_++) {
				_ns_ += doneDepts_.get(_i_).size();
			}
		}
		if (undoneDepts_ == null) {
			_ns_ += 1;
		} else {
			_ns_ += PackData.getSize(undoneDepts_.size());
			for (int _i_ = 0; _i_ < undoneDepts_.size(); _i_++) {
				_ns_ += undoneDepts_.get(_i_).size();
			}
		}
		return _ns_;
	}

	@Override
	public void packData(PackData _os_) {
		// The tags follow the field order of names. Each long, string or nested-user field gets
		// one tag byte. Each list gets two tag bytes, a 4 followed by a 6.
		_os_.packByte((byte)10);
		_os_.packByte((byte)2);
		_os_.packLong(topicCollectId_);
		_os_.packByte((byte)2);
		_os_.packLong(orgId_);
		_os_.packByte((byte)2);
		_os_.packLong(createTime_);
		_os_.packByte((byte)6);
		// The creator is written inline with no length prefix. unpackData relies on the creator's
		// own field count to know where it ends.
		creator_.packData(_os_);
		_os_.packByte((byte)3);
		_os_.packString(meetingTitle_);
		_os_.packByte((byte)2);
		_os_.packLong(meetingTime_);
		_os_.packByte((byte)6);
		convener_.packData(_os_);
		_os_.packByte((byte)3);
		_os_.packString(remark_);
		_os_.packByte((byte)4);
		_os_.packByte((byte)6);
		// A null doneDepts_ is written as a single zero byte. Otherwise the count is written,
		// followed by every TopicCollectDept with its own full field layout.
		if (doneDepts_ == null) {
			_os_.packByte((byte) 0);
		} else {
			_os_.packInt(doneDepts_.size());
			for (int _i_ = 0; _i_ < doneDepts_.size(); _i_++) {
				doneDepts_.get(_i_).packData(_os_);
			}
		}
		_os_.packByte((byte)4);
		_os_.packByte((byte)6);
		if (undoneDepts_ == null) {
			_os_.packByte((byte) 0);
		} else {
			_os_.packInt(undoneDepts_.size());
			for (int _i_ = 0; _i_ < undoneDepts_.size(); _i_++) {
				undoneDepts_.get(_i_).packData(_os_);
			}
		}
	}

	@Override
	public void unpackData(PackData _os_) throws PackException {
		int _fn_;
		int _len_;
		byte _type_;
		
		_fn_ = _os_.unpackByte();
		// Fewer than 10 declared fields is a length error. Extra fields are tolerated and skipped
		// at the end.
		if (_fn_ < 10)
		    throw new PackException(3, "PACK_LENGTH_ERROR");
		_type_ = _os_.unpackFieldType().baseType_;
		if (!PackData.matchType(_type_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		topicCollectId_ = _os_.unpackLong();
		_type_ = _os_.unpackFieldType().baseType_;
		if (!PackData.matchType(_type_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgId_ = _os_.unpackLong();
		_type_ = _os_.unpackFieldType().baseType_;
		if (!PackData.matchType(_type_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		createTime_ = _os_.unpackLong();
		_type_ = _os_.unpackFieldType().baseType_;
		if (!PackData.matchType(_type_, (byte)6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// The existing creator object is filled in place. A new one is created only if a setter
		// left the field null.
		if (creator_ == null)
			creator_ = new MeetingTopicCommonUser();
		creator_.unpackData(_os_);
		_type_ = _os_.unpackFieldType().baseType_;
		if (!PackData.matchType(_type_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		meetingTitle_ = _os_.unpackString();
		_type_ = _os_.unpackFieldType().baseType_;
		if (!PackData.matchType(_type_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		meetingTime_ = _os_.unpackLong();
		_type_ = _os_.unpackFieldType().baseType_;
		if (!PackData.matchType(_type_, (byte)6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// The convener follows the same reuse-or-create rule as the creator.
		if (convener_ == null)
			convener_ = new MeetingTopicCommonUser();
		convener_.unpackData(_os_);
		_type_ = _os_.unpackFieldType().baseType_;
		if (!PackData.matchType(_type_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		remark_ = _os_.unpackString();
		_type_ = _os_.unpackFieldType().baseType_;
		if (!PackData.matchType(_type_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		_len_ = _os_.unpackInt();
		// A negative count, or one above 10485760, throws before any list is allocated.
		if (_len_ > 10 * 1024 * 1024 || _len_ < 0)
		    throw new PackException(3, "PACK_LENGTH_ERROR");
		// A zero count keeps doneDepts_ as it was, which is null on a fresh object.
		if (_len_ > 0)
			doneDepts_ = new ArrayList<TopicCollectDept>(_len_);
		// Each element runs its own full unpack with the same checks. A failure partway through
		// throws and leaves doneDepts_ partly filled.
		for (int _i_ = 0; _i_ < _len_; _i_++) {
			TopicCollectDept newDoneDepts = new TopicCollectDept();
			newDoneDepts.unpackData(_os_);
			doneDepts_.add(newDoneDepts);
		}
		_type_ = _os_.unpackFieldType().baseType_;
		if (!PackData.matchType(_type_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		_len_ = _os_.unpackInt();
		if (_len_ > 10 * 1024 * 1024 || _len_ < 0)
		    throw new PackException(3, "PACK_LENGTH_ERROR");
		// As with doneDepts_, a zero count leaves undoneDepts_ unchanged.
		if (_len_ > 0)
			undoneDepts_ = new ArrayList<TopicCollectDept>(_len_);
		for (int _i_ = 0; _i_ < _len_; _i_++) {
			TopicCollectDept newUndoneDepts = new TopicCollectDept();
			newUndoneDepts.unpackData(_os_);
			undoneDepts_.add(newUndoneDepts);
		}
		// Calls peekField once for each declared field past the tenth, so input that carries
		// additional trailing fields is still accepted.
		for (int _i_ = 10; _i_ < _fn_; _i_++) {
			_os_.peekField();
		}
	}
}
