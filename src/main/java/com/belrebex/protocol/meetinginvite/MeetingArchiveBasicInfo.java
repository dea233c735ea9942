/*
 * Encodes a meeting summary (invite id, content, begin and end times, topic list) to and from
 * PackData. Unlike the trimmed layouts, packData writes all five fields every time behind a count
 * of 5. size() adds up the same layout byte by byte. unpackData needs at least five fields,
 * restores them in order and skips any extra ones.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 
 * 会议概要信息
 * 
 */
public class MeetingArchiveBasicInfo implements PackStruct {

	/**
	*会议详细信息id
	*/
	protected long meetingInviteId_ = 0L;

	/**
	*内容
	*/
	protected String content_;

	/**
	*开始时间
	*/
	protected long beginTime_ = 0L;

	/**
	*结束时间
	*/
	protected long endTime_ = 0L;

	/**
	*议题信息
	*/
	protected ArrayList<MeetingInviteTopicInfo> topicInfos_;

	public static ArrayList<String> names() {
		ArrayList<String> tmp = new ArrayList<String>(5);
		tmp.add("meetingInviteId");
		tmp.add("content");
		tmp.add("beginTime");
		tmp.add("endTime");
		tmp.add("topicInfos");
		return tmp;
	}

	public long getMeetingInviteId() {
		return this.meetingInviteId_;
	}

	public void setMeetingInviteId(long meetingInviteId) {
		this.meetingInviteId_ = meetingInviteId;
	}

	public String getContent() {
		return this.content_;
	}

	public void setContent(String content) {
		this.content_ = content;
	}

	public long getBeginTime() {
		return this.beginTime_;
	}

	public void setBeginTime(long beginTime) {
		this.beginTime_ = beginTime;
	}

	public long getEndTime() {
		return this.endTime_;
	}

	public void setEndTime(long endTime) {
		this.endTime_ = endTime;
	}

	public ArrayList<MeetingInviteTopicInfo> getTopicInfos() {
		return this.topicInfos_;
	}

	public void setTopicInfos(ArrayList<MeetingInviteTopicInfo> topicInfos) {
		this.topicInfos_ = topicInfos;
	}

	@Override
	public int size() {
		int __theSize = 0;
		// One byte for the field count, one tag byte, then the encoded id.
		__theSize += 1 + 1 + PackData.getSize(this.meetingInviteId_);
		__theSize += 1;
		__theSize = __theSize + PackData.getSize(this.content_);
		__theSize += 1;
		__theSize = __theSize + PackData.getSize(this.beginTime_);
		__theSize += 1;
		__theSize = __theSize + PackData.getSize(this.endTime_);
		// A null topic list costs two tag bytes plus the zero byte written in place of a length;
		// otherwise it costs the tag bytes, the encoded length and each element's size.
		if (this.topicInfos_ == null)
			__theSize = __theSize + 1 + 2;
		else {
			__theSize += 2;
			__theSize += PackData.getSize(this.topicInfos_.size());
			for (int i = 0; i < this.topicInfos_.size(); ++i) {
				__theSize += this.topicInfos_.get(i).size();
			}
		}
		return __theSize;
	}

	@Override
	public void packData(PackData __pack) {
		// The count is fixed at 5, since no trailing field is dropped here.
		__pack.packByte((byte) 5);
		__pack.packByte((byte) 2);
		__pack.packLong(this.meetingInviteId_);
		__pack.packByte((byte) 3);
		__pack.packString(this.content_);
		__pack.packByte((byte) 2);
		__pack.packLong(this.beginTime_);
		__pack.packByte((byte) 2);
		__pack.packLong(this.endTime_);
		// The bytes 4 and 6 precede the topic list, and unpackData checks the base type against 4.
		__pack.packByte((byte) 4);
		__pack.packByte((byte) 6);
		if (this.topicInfos_ == null)
			__pack.packByte((byte) 0);
		else {
			__pack.packInt(this.topicInfos_.size());
			for (int i = 0; i < this.topicInfos_.size(); ++i) {
				this.topicInfos_.get(i).packData(__pack);
			}
		}
	}

	@Override
	public void unpackData(PackData __pack) throws PackException {
		byte __fieldCount = __pack.unpackByte();
		// A message with fewer than five fields is rejected outright with code 3 instead of being
		// partly read.
		if (__fieldCount >= 5) {
			byte __type = __pack.unpackFieldType().baseType_;
			// Each field's tag must match in turn: 2 for the longs, 3 for content, 4 for the list,
			// or unpacking stops with code 5.
			if (PackData.matchType(__type, (byte) 2)) {
				meetingInviteId_ = __pack.unpackLong();
			} else {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			__type = __pack.unpackFieldType().baseType_;
			if (PackData.matchType(__type, (byte) 3)) {
				content_ = __pack.unpackString();
			} else {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			__type = __pack.unpackFieldType().baseType_;
			if (PackData.matchType(__type, (byte) 2)) {
				beginTime_ = __pack.unpackLong();
			} else {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			__type = __pack.unpackFieldType().baseType_;
			if (PackData.matchType(__type, (byte) 2)) {
				endTime_ = __pack.unpackLong();
			} else {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			__type = __pack.unpackFieldType().baseType_;
			if (PackData.matchType(__type, (byte) 4)) {
				int arrLen = __pack.unpackInt();
				// Lengths below 0 or above 10485760 fail with code 3.
				if (arrLen > 10485760 || arrLen < 0) {
					throw new PackException(3,
							"PACK_LENGTH_ERROR");
				}
				// A zero length keeps the previous topicInfos_, which may be null.
				if (arrLen > 0)
					topicInfos_ = new ArrayList<MeetingInviteTopicInfo>(arrLen);
				for (int i = 0; i < arrLen; ++i) {
					MeetingInviteTopicInfo __elem = new MeetingInviteTopicInfo();
					__elem.unpackData(__pack);
					topicInfos_.add(__elem);
				}
			} else {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
		} else {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}
		// Fields after the fifth are skipped with peekField to keep the stream aligned.
		for (byte i = 5; i < __fieldCount; ++i)
			__pack.peekField();
	}
}
