/*
 * Encodes and decodes one step of a topic application: a user type, a list of approvers, the
 * approver who acted, the action details and an action time. The encoding starts with a one-byte
 * field count, and each field follows its one-byte type marker. size() must compute exactly the
 * bytes that packData() writes, so both derive the field count the same way. operTime_ is the only
 * optional field: it is left off when zero, which gives a count of 4 instead of 5. unpackData()
 * reads the fields in the same order and checks each marker.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TopicApplyStepInfo implements PackStruct {
	/**
	 * No initializer, so this stays null until it is set or a positive count is unpacked; a null
	 * list is encoded as a single 0 byte instead of a count.
	 */
	protected ArrayList<MeetingApproveUser> approvers_;
	protected int userType_ = 0;
	protected MeetingApproveUser operApprover_ = new MeetingApproveUser();
	protected TopicApplyOperInfo operInfo_ = new TopicApplyOperInfo();
	/**
	 * Zero means absent: a zero time is not written at all, so it reads back as zero only on a
	 * fresh object.
	 */
	protected long operTime_ = (long)0;
	
	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(5);
		fieldNames.add("userType");
		fieldNames.add("approvers");
		fieldNames.add("operApprover");
		fieldNames.add("operInfo");
		fieldNames.add("operTime");
		return fieldNames;
	}
	public int getUserType() {
		return userType_;
	}
	public void setUserType(int userType_) {
		this.userType_ = userType_;
	}
	public ArrayList<MeetingApproveUser> getApprovers(){
		return approvers_;
	}
	public void setApprovers(ArrayList<MeetingApproveUser> approvers){
		approvers_=approvers;
	}
	public MeetingApproveUser getOperApprover() {
		return operApprover_;
	}
	public void setOperApprover(MeetingApproveUser operApprover_) {
		this.operApprover_ = operApprover_;
	}
	public TopicApplyOperInfo getOperInfo() {
		return operInfo_;
	}
	public void setOperInfo(TopicApplyOperInfo operInfo_) {
		this.operInfo_ = operInfo_;
	}
	public long getOperTime() {
		return operTime_;
	}
	public void setOperTime(long operTime_) {
		this.operTime_ = operTime_;
	}
	public int size() {
		// Must match the count in packData(): 5 fields, or 4 when operTime_ is zero and is
		// dropped.
		byte nPackNum = 5;
		if (operTime_ == 0) {
			nPackNum--;
		}
		// The 5 here and the increment below make six one-byte markers: the count byte, tags 2 and
		// 4, the list's 6, and the 6 before each of the two nested structs.
		int nSize = 5;
		nSize += PackData.getSize(userType_);
		nSize++;
		// A null list costs one byte, the 0 written in its place by packData().
		if (approvers_ == null) {
			nSize++;
		} else {
			nSize += PackData.getSize(approvers_.size());
			for (int approversVectorCount = 0; approversVectorCount < approvers_.size(); approversVectorCount++) {
				int approversVectorElementSize = ((MeetingApproveUser) (approvers_
						.get(approversVectorCount))).size();
				nSize += approversVectorElementSize;
			}
		}
		nSize += operApprover_.size();
		nSize += operInfo_.size();
		if (nPackNum != 4) {		// 跳过非必填字段
			nSize++;
			nSize += PackData.getSize(operTime_);
		}
		return nSize;
	}
	public void packData(PackData packData) {
		byte nPackNum = 5;
		if (operTime_ == 0) {
			nPackNum--;
		}
		packData.packByte(nPackNum);
		packData.packByte((byte)2);		
		packData.packInt(userType_);
		packData.packByte((byte)4);		
		packData.packByte((byte)6);		
		// The list marker is written as 4 followed by 6, and the element structs follow the
		// element count back to back.
		if (approvers_ == null) {
			packData.packByte((byte)0);		
		} else {
			packData.packInt(approvers_.size());
			for (int approversVectorCount = 0; approversVectorCount < approvers_.size(); approversVectorCount++) {
				((MeetingApproveUser) (approvers_.get(approversVectorCount))).packData(packData);			}
		}
		packData.packByte((byte)6);		
		operApprover_.packData(packData);
		packData.packByte((byte)6);		
		operInfo_.packData(packData);
		if (nPackNum != 4) {		// 跳过非必填字段
			packData.packByte((byte)2);		
			packData.packLong(operTime_);
		}
	}
	public void unpackData(PackData packData) throws PackException {
		int nPackNum = packData.unpackByte();
		// Four fields are required, because only the trailing operTime_ may be absent.
		if (nPackNum < 4)
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		if (!(PackData.matchType(packData.unpackFieldType().baseType_,(byte)2))) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		userType_ = packData.unpackInt();
		if (!(PackData.matchType(packData.unpackFieldType().baseType_,(byte)4))) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		int approversVectorCount = packData.unpackInt();
		// Counts above 10485760 or below zero are rejected before the list is allocated.
		if (approversVectorCount > 10485760 || approversVectorCount < 0)
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		else {
			// A count of 0 leaves approvers_ as it was, so a fresh object keeps null.
			if (approversVectorCount > 0) {
				approvers_ = new ArrayList<MeetingApproveUser>(approversVectorCount);
			}
		}
		for (int i = 0; i < approversVectorCount; i++) {
			MeetingApproveUser approvers_item_myself = new MeetingApproveUser();
			approvers_item_myself.unpackData(packData);
			approvers_.add(approvers_item_myself);
		}
		if (!(PackData.matchType(packData.unpackFieldType().baseType_,(byte)6))) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		// The setter may have stored null, so a fresh struct is created before it is filled in
		// place.
		if (operApprover_ == null) {
			operApprover_ = new MeetingApproveUser();
		}
		operApprover_.unpackData(packData);
		if (!(PackData.matchType(packData.unpackFieldType().baseType_,(byte)6))) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		if (operInfo_ == null) {
			operInfo_ = new TopicApplyOperInfo();
		}
		operInfo_.unpackData(packData);
		if (nPackNum >= 5) {		// 跳过非必填字段
			if (!(PackData.matchType(packData.unpackFieldType().baseType_,(byte)2))) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			operTime_ = packData.unpackLong();
		}
		// Each field past the five known ones is passed over with peekField, so data with extra
		// trailing fields still decodes.
		for (int i = 5; i < nPackNum; i++) {		// 跳过非必填字段
			packData.peekField();
		}
	}
}
