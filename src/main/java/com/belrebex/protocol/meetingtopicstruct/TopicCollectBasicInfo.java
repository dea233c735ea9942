/*
 * Encodes and decodes the basic record of a topic collection: its id, creation time, creator,
 * meeting title, meeting time, convener and status. The format is a field-count byte, then a type
 * marker before each field. The first six fields are always written, and collectStatus_ is left
 * off when zero. size() and packData() compute that count the same way so the size matches the
 * bytes written. unpackData() requires at least six fields and reads the nested user structs into
 * the existing objects.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TopicCollectBasicInfo implements PackStruct {
	protected long topicCollectId_ = (long)0;
	protected long createTime_ = (long)0;
	protected MeetingTopicCommonUser creator_ = new MeetingTopicCommonUser();
	/**
	 * No initializer, so this holds null until it is set or unpacked.
	 */
	protected String meetingTitle_;
	protected long meetingTime_ = (long)0;
	protected MeetingTopicCommonUser convener_ = new MeetingTopicCommonUser();
	protected int collectStatus_ = 0;
	
	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(7);
		fieldNames.add("topicCollectId");
		fieldNames.add("createTime");
		fieldNames.add("creator");
		fieldNames.add("meetingTitle");
		fieldNames.add("meetingTime");
		fieldNames.add("convener");
		fieldNames.add("collectStatus");
		return fieldNames;
	}
	public long getTopicCollectId() {
		return topicCollectId_;
	}
	public void setTopicCollectId(long topicCollectId_) {
		this.topicCollectId_ = topicCollectId_;
	}
	public long getCreateTime() {
		return createTime_;
	}
	public void setCreateTime(long createTime_) {
		this.createTime_ = createTime_;
	}
	public MeetingTopicCommonUser getCreator() {
		return creator_;
	}
	public void setCreator(MeetingTopicCommonUser creator_) {
		this.creator_ = creator_;
	}
	public String getMeetingTitle() {
		return meetingTitle_;
	}
	public void setMeetingTitle(String meetingTitle_) {
		this.meetingTitle_ = meetingTitle_;
	}
	public long getMeetingTime() {
		return meetingTime_;
	}
	public void setMeetingTime(long meetingTime_) {
		this.meetingTime_ = meetingTime_;
	}
	public MeetingTopicCommonUser getConvener() {
		return convener_;
	}
	public void setConvener(MeetingTopicCommonUser convener_) {
		this.convener_ = convener_;
	}
	public int getCollectStatus() {
		return collectStatus_;
	}
	public void setCollectStatus(int collectStatus_) {
		this.collectStatus_ = collectStatus_;
	}
	public int size() {
		// Only the trailing collectStatus_ is optional: the count is 7, or 6 when the status is
		// zero.
		byte nPackNum = 7;
		if (collectStatus_ == 0) {
			nPackNum--;
		}
		// The 2 plus the five increments below make seven one-byte markers: the count byte and the
		// tags of the six required fields.
		int nSize = 2;
		nSize += PackData.getSize(topicCollectId_);
		nSize++;
		nSize += PackData.getSize(createTime_);
		nSize++;
		nSize += creator_.size();
		nSize++;
		nSize += PackData.getSize(meetingTitle_);
		nSize++;
		nSize += PackData.getSize(meetingTime_);
		nSize++;
		nSize += convener_.size();
		// A count of 6 means the status was dropped, so neither its tag nor its value is sized.
		if (nPackNum != 6) {		// 跳过非必填字段
			nSize++;
			nSize += PackData.getSize(collectStatus_);
		}
		return nSize;
	}
	public void packData(PackData packData) {
		byte nPackNum = 7;
		if (collectStatus_ == 0) {
			nPackNum--;
		}
		// Marker 2 comes before each long and int, 6 before each nested user struct and 3 before
		// the title string.
		packData.packByte(nPackNum);
		packData.packByte((byte)2);		
		packData.packLong(topicCollectId_);
		packData.packByte((byte)2);		
		packData.packLong(createTime_);
		packData.packByte((byte)6);		
		creator_.packData(packData);
		packData.packByte((byte)3);		
		packData.packString(meetingTitle_);
		packData.packByte((byte)2);		
		packData.packLong(meetingTime_);
		packData.packByte((byte)6);		
		convener_.packData(packData);
		if (nPackNum != 6) {		// 跳过非必填字段
			packData.packByte((byte)2);		
			packData.packInt(collectStatus_);
		}
	}
	public void unpackData(PackData packData) throws PackException {
		int nPackNum = packData.unpackByte();
		// Six required fields; a smaller count is rejected as a length error.
		if (nPackNum < 6)
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		if (!(PackData.matchType(packData.unpackFieldType().baseType_,(byte)2))) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		topicCollectId_ = packData.unpackLong();
		if (!(PackData.matchType(packData.unpackFieldType().baseType_,(byte)2))) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		createTime_ = packData.unpackLong();
		if (!(PackData.matchType(packData.unpackFieldType().baseType_,(byte)6))) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		// The setter may have stored null, so a fresh object is created before it is filled in
		// place.
		if (creator_ == null) {
			creator_ = new MeetingTopicCommonUser();
		}
		creator_.unpackData(packData);
		if (!(PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		meetingTitle_ = packData.unpackString();
		if (!(PackData.matchType(packData.unpackFieldType().baseType_,(byte)2))) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		meetingTime_ = packData.unpackLong();
		if (!(PackData.matchType(packData.unpackFieldType().baseType_,(byte)6))) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		if (convener_ == null) {
			convener_ = new MeetingTopicCommonUser();
		}
		convener_.unpackData(packData);
		// The status is read only when the sender included it; otherwise the current value is
		// kept.
		if (nPackNum >= 7) {		// 跳过非必填字段
			if (!(PackData.matchType(packData.unpackFieldType().baseType_,(byte)2))) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			collectStatus_ = packData.unpackInt();
		}
		// Any fields past the seven known ones are passed over with peekField.
		for (int i = 7; i < nPackNum; i++) {		// 跳过非必填字段
			packData.peekField();
		}
	}
}
