/*
 * Holds one topic application and converts it to and from the PackData format. The data includes
 * ids, times, the creator and convener, title, remark, its topics, an approval status and its
 * approval steps. size() predicts how many bytes packData will write. packData emits a header byte
 * of 11, then each field prefixed by a type code in a fixed order, and unpackData reads that same
 * order back, checking every type code. The three methods must agree on field order and type
 * codes, or lengths and decoding go out of step.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TopicApplyDetail implements PackStruct {
	protected long topicApplyId_;
	protected long orgId_;
	protected long createTime_;
	protected MeetingTopicCommonUser creator_;
	protected String meetingTitle_;
	protected long meetingTime_;
	protected MeetingTopicCommonUser convener_;
	protected String remark_;
	protected ArrayList<MeetingTopicDetail> topicInfos_;
	protected int approveStatus_;
	protected ArrayList<TopicApplyStepInfo> applyStepInfos_;

	/**
	 * Builds both user objects up front so size() and packData can call into them directly; the
	 * strings and the two lists stay null until set.
	 */
	public TopicApplyDetail () {
		topicApplyId_ = 0;
		orgId_ = 0;
		createTime_ = 0;
		creator_ = new MeetingTopicCommonUser();
		meetingTime_ = 0;
		convener_ = new MeetingTopicCommonUser();
		approveStatus_ = 0;
	}

	/**
	 * Returns the eleven wire field names in the same order packData writes the fields.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(11);
		ret.add("topicApplyId");
		ret.add("orgId");
		ret.add("createTime");
		ret.add("creator");
		ret.add("meetingTitle");
		ret.add("meetingTime");
		ret.add("convener");
		ret.add("remark");
		ret.add("topicInfos");
		ret.add("approveStatus");
		ret.add("applyStepInfos");
		return ret;
	}

	public long getTopicApplyId() {
		return topicApplyId_;
	}

	public void setTopicApplyId(long _topicApplyId_) {
		topicApplyId_ = _topicApplyId_;
	}

	public long getOrgId() {
		return orgId_;
	}

	public void setOrgId(long _orgId_) {
		orgId_ = _orgId_;
	}

	public long getCreateTime() {
		return createTime_;
	}

	public void setCreateTime(long _createTime_) {
		createTime_ = _createTime_;
	}

	public MeetingTopicCommonUser getCreator() {
		return creator_;
	}

	public void setCreator(MeetingTopicCommonUser _creator_) {
		creator_ = _creator_;
	}

	public String getMeetingTitle() {
		return meetingTitle_;
	}

	public void setMeetingTitle(String _meetingTitle_) {
		meetingTitle_ = _meetingTitle_;
	}

	public long getMeetingTime() {
		return meetingTime_;
	}

	public void setMeetingTime(long _meetingTime_) {
		meetingTime_ = _meetingTime_;
	}

	public MeetingTopicCommonUser getConvener() {
		return convener_;
	}

	public void setConvener(MeetingTopicCommonUser _convener_) {
		convener_ = _convener_;
	}

	public String getRemark() {
		return remark_;
	}

	public void setRemark(String _remark_) {
		remark_ = _remark_;
	}

	public ArrayList<MeetingTopicDetail> getTopicInfos() {
		return topicInfos_;
	}

	public void setTopicInfos(ArrayList<MeetingTopicDetail> _topicInfos_) {
		topicInfos_ = _topicInfos_;
	}

	public int getApproveStatus() {
		return approveStatus_;
	}

	public void setApproveStatus(int _approveStatus_) {
		approveStatus_ = _approveStatus_;
	}

	public ArrayList<TopicApplyStepInfo> getApplyStepInfos() {
		return applyStepInfos_;
	}

	public void setApplyStepInfos(ArrayList<TopicApplyStepInfo> _applyStepInfos_) {
		applyStepInfos_ = _applyStepInfos_;
	}

	/**
	 * The base of 14 counts the header byte, the eleven field type codes, and the extra element
	 * type code that each of the two lists carries; variable parts are added below from the
	 * current values.
	 */
	public int size() {
		int __len = 14;
		__len += PackData.getSize(topicApplyId_);
		__len += PackData.getSize(orgId_);
		__len += PackData.getSize(createTime_);
		__len += creator_.size();
		__len += PackData.getSize(meetingTitle_);
		__len += PackData.getSize(meetingTime_);
		__len += convener_.size();
		__len += PackData.getSize(remark_);
		// A null list is written as a single zero byte, so it costs exactly 1 here, matching
		// packData.
		if (null == topicInfos_) {
			__len += 1;
		} else {
			// A present list costs its encoded count plus each element's own size; an empty list
			// costs just the encoded count of 0.
			__len += PackData.getSize(topicInfos_.size());
 			for (int __i=0; __i<topicInfos_.size(); ++__i) {
				__len += topicInfos_.get(__i).size();
			}
		}
		__len += PackData.getSize(approveStatus_);
		if (null == applyStepInfos_) {
			__len += 1;
		} else {
			__len += PackData.getSize(applyStepInfos_.size());
 			for (int __i=0; __i<applyStepInfos_.size(); ++__i) {
				__len += applyStepInfos_.get(__i).size();
			}
		}
		return __len;
	}

	public void packData(PackData __vo_packdata_) {
		// Header byte 11 is the field count; unpackData rejects anything smaller and steps over
		// whatever is announced beyond it.
		__vo_packdata_.packByte((byte)11);
		__vo_packdata_.packByte((byte)2);
		__vo_packdata_.packLong(topicApplyId_);
		__vo_packdata_.packByte((byte)2);
		__vo_packdata_.packLong(orgId_);
		__vo_packdata_.packByte((byte)2);
		__vo_packdata_.packLong(createTime_);
		__vo_packdata_.packByte((byte)6);
		creator_.packData(__vo_packdata_);
		__vo_packdata_.packByte((byte)3);
		__vo_packdata_.packString(meetingTitle_);
		__vo_packdata_.packByte((byte)2);
		__vo_packdata_.packLong(meetingTime_);
		__vo_packdata_.packByte((byte)6);
		convener_.packData(__vo_packdata_);
		__vo_packdata_.packByte((byte)3);
		__vo_packdata_.packString(remark_);
		// A list is marked with 4 followed by its element code, here 6, the same code written
		// before the nested user structs.
		__vo_packdata_.packByte((byte)4);

		__vo_packdata_.packByte((byte)6);
		// Null is sent as one zero byte instead of an int count.
		if (null == topicInfos_) {
			__vo_packdata_.packByte((byte)0);
		} else {
			__vo_packdata_.packInt(topicInfos_.size());
			for (int __index=0; __index<topicInfos_.size(); ++__index) {
				topicInfos_.get(__index).packData(__vo_packdata_);
			}
		}

		__vo_packdata_.packByte((byte)2);
		__vo_packdata_.packInt(approveStatus_);
		__vo_packdata_.packByte((byte)4);

		__vo_packdata_.packByte((byte)6);
		if (null == applyStepInfos_) {
			__vo_packdata_.packByte((byte)0);
		} else {
			__vo_packdata_.packInt(applyStepInfos_.size());
			for (int __index=0; __index<applyStepInfos_.size(); ++__index) {
				applyStepInfos_.get(__index).packData(__vo_packdata_);
			}
		}

	}

	public void unpackData(PackData __vo_unpackdata_) throws PackException {
		// The first byte is the sender's field count; fewer than 11 means required fields are
		// absent, so decoding stops with a length error.
		byte __version = __vo_unpackdata_.unpackByte();
		if (__version < 11) {
			throw new PackException(3, "PACK_LENGTH_ERROR");		
		}

		// Each field's type code is checked before its value is read; a mismatch throws
		// PACK_TYPEMATCH_ERROR, and fields read before it stay overwritten.
		if (!PackData.matchType(__vo_unpackdata_.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");		
		}
		topicApplyId_= __vo_unpackdata_.unpackLong();

		if (!PackData.matchType(__vo_unpackdata_.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");		
		}
		orgId_= __vo_unpackdata_.unpackLong();

		if (!PackData.matchType(__vo_unpackdata_.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");		
		}
		createTime_= __vo_unpackdata_.unpackLong();

		if (!PackData.matchType(__vo_unpackdata_.unpackFieldType().baseType_, (byte)6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");		
		}
		// An existing creator object is reused and filled in place; one is created only when a
		// setter left it null.
		if (null == creator_) {
			creator_= new MeetingTopicCommonUser();
		}
		creator_.unpackData(__vo_unpackdata_);

		if (!PackData.matchType(__vo_unpackdata_.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");		
		}
		meetingTitle_= __vo_unpackdata_.unpackString();

		if (!PackData.matchType(__vo_unpackdata_.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");		
		}
		meetingTime_= __vo_unpackdata_.unpackLong();

		if (!PackData.matchType(__vo_unpackdata_.unpackFieldType().baseType_, (byte)6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");		
		}
		if (null == convener_) {
			convener_= new MeetingTopicCommonUser();
		}
		convener_.unpackData(__vo_unpackdata_);

		if (!PackData.matchType(__vo_unpackdata_.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");		
		}
		remark_= __vo_unpackdata_.unpackString();

		if (!PackData.matchType(__vo_unpackdata_.unpackFieldType().baseType_, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");		
		}
		// The count is bounded to 0..10485760 before any allocation, so a corrupt count fails at
		// once instead of reserving a huge list.
		int __siz0 = __vo_unpackdata_.unpackInt();
        if (__siz0 > 10485760 || __siz0 < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
        // With a count of zero no list is built and topicInfos_ keeps its prior value, which is
        // null on a freshly constructed object; the loop then runs zero times.
        if (__siz0 > 0) {
		    topicInfos_ = new ArrayList<MeetingTopicDetail>(__siz0);
        }
		for (int __i0=0; __i0<__siz0; ++__i0) {
			MeetingTopicDetail __elem0 = new MeetingTopicDetail();
			__elem0.unpackData(__vo_unpackdata_);
			topicInfos_.add(__elem0);
		}

		if (!PackData.matchType(__vo_unpackdata_.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");		
		}
		approveStatus_= __vo_unpackdata_.unpackInt();

		if (!PackData.matchType(__vo_unpackdata_.unpackFieldType().baseType_, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");		
		}
		int __siz1 = __vo_unpackdata_.unpackInt();
        if (__siz1 > 10485760 || __siz1 < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
        if (__siz1 > 0) {
		    applyStepInfos_ = new ArrayList<TopicApplyStepInfo>(__siz1);
        }
		for (int __i1=0; __i1<__siz1; ++__i1) {
			TopicApplyStepInfo __elem1 = new TopicApplyStepInfo();
			__elem1.unpackData(__vo_unpackdata_);
			applyStepInfos_.add(__elem1);
		}

		// For a header of 13, peekField is called twice, once per field this class does not read,
		// so a stream announcing more fields is still accepted.
		for (int __i=11; __i<__version; ++__i) {
			__vo_unpackdata_.peekField();
		}

	}
}
