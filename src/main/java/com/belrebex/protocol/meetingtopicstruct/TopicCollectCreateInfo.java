/*
 * Encodes and decodes the request to create a topic collection: creator, meeting title, meeting
 * time, convener, a list of collecting departments and a remark. Unlike its sibling structs, it
 * has no optional fields, so packData() always writes a count of 6 and size() needs no count
 * logic. Each field is preceded by a type marker. The department list is written as a count
 * followed by each element's own encoding, or as a single 0 byte when null. unpackData() reads the
 * same order and checks each marker.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TopicCollectCreateInfo implements PackStruct {
	protected MeetingTopicCommonUser creator_ = new MeetingTopicCommonUser();
	/**
	 * meetingTitle_, collectDepts_ and remark_ have no initializer and are null until set or
	 * unpacked.
	 */
	protected String meetingTitle_;
	protected long meetingTime_ = (long)0;
	protected MeetingTopicCommonUser convener_ = new MeetingTopicCommonUser();
	protected ArrayList<MeetingTopicCommonDept> collectDepts_;
	protected String remark_;
	
	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(6);
		fieldNames.add("creator");
		fieldNames.add("meetingTitle");
		fieldNames.add("meetingTime");
		fieldNames.add("convener");
		fieldNames.add("collectDepts");
		fieldNames.add("remark");
		return fieldNames;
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
	public ArrayList<MeetingTopicCommonDept> getCollectDepts(){
		return collectDepts_;
	}
	public void setCollectDepts(ArrayList<MeetingTopicCommonDept> collectDepts){
		collectDepts_=collectDepts;
	}
	public String getRemark() {
		return remark_;
	}
	public void setRemark(String remark_) {
		this.remark_ = remark_;
	}
	public int size() {
		// The 2 plus six increments make eight one-byte markers: the count byte and seven tags,
		// with the list contributing two (4 then 6).
		int nSize = 2;
		nSize ++;
		nSize += creator_.size();
		nSize++;
		nSize += PackData.getSize(meetingTitle_);
		nSize++;
		nSize += PackData.getSize(meetingTime_);
		nSize++;
		nSize += convener_.size();
		nSize++;
		// A null list costs one byte, the 0 written in its place by packData(); otherwise it costs
		// the count's size plus each element's size().
		if (collectDepts_ == null) {
			nSize++;
		} else {
			nSize += PackData.getSize(collectDepts_.size());
			for (int collectDeptsVectorCount = 0; collectDeptsVectorCount < collectDepts_.size(); collectDeptsVectorCount++) {
				int collectDeptsVectorElementSize = ((MeetingTopicCommonDept) (collectDepts_
						.get(collectDeptsVectorCount))).size();
				nSize += collectDeptsVectorElementSize;
			}
		}
		nSize++;
		nSize += PackData.getSize(remark_);
		return nSize;
	}
	public void packData(PackData packData) {
		// Always six fields, so nothing is dropped and the size never depends on default values.
		byte nPackNum = 6;
		packData.packByte(nPackNum);
		packData.packByte((byte)6);		
		creator_.packData(packData);
		packData.packByte((byte)3);		
		packData.packString(meetingTitle_);
		packData.packByte((byte)2);		
		packData.packLong(meetingTime_);
		packData.packByte((byte)6);		
		convener_.packData(packData);
		// The list is marked with 4 followed by the element marker 6, matching the two tag bytes
		// counted in size().
		packData.packByte((byte)4);		
		packData.packByte((byte)6);		
		if (collectDepts_ == null) {
			packData.packByte((byte)0);		
		} else {
			packData.packInt(collectDepts_.size());
			for (int collectDeptsVectorCount = 0; collectDeptsVectorCount < collectDepts_.size(); collectDeptsVectorCount++) {
				((MeetingTopicCommonDept) (collectDepts_.get(collectDeptsVectorCount))).packData(packData);			}
		}
		packData.packByte((byte)3);		
		packData.packString(remark_);
	}
	public void unpackData(PackData packData) throws PackException {
		int nPackNum = packData.unpackByte();
		// All six fields are required; a smaller count is rejected.
		if (nPackNum < 6)
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		if (!(PackData.matchType(packData.unpackFieldType().baseType_,(byte)6))) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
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
		if (!(PackData.matchType(packData.unpackFieldType().baseType_,(byte)4))) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		int collectDeptsVectorCount = packData.unpackInt();
		// The count is limited to 0..10485760 before any list is allocated.
		if (collectDeptsVectorCount > 10485760 || collectDeptsVectorCount < 0)
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		else {
			// A count of 0 leaves collectDepts_ as it was, so a fresh object keeps null.
			if (collectDeptsVectorCount > 0) {
				collectDepts_ = new ArrayList<MeetingTopicCommonDept>(collectDeptsVectorCount);
			}
		}
		for (int i = 0; i < collectDeptsVectorCount; i++) {
			MeetingTopicCommonDept collectDepts_item_myself = new MeetingTopicCommonDept();
			collectDepts_item_myself.unpackData(packData);
			collectDepts_.add(collectDepts_item_myself);
		}
		if (!(PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		remark_ = packData.unpackString();
		// Extra trailing fields beyond the six known ones are passed over with peekField.
		for (int i = 6; i < nPackNum; i++) {		// 跳过非必填字段
			packData.peekField();
		}
	}
}
