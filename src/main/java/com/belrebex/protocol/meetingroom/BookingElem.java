/*
 * Converts a seven-field booking entry to and from the PackData binary format. Every field is
 * always sent, and string fields are tagged with 3 while long fields are tagged with 2. Unpacking
 * checks each tag in the same order that packData() writes them.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class BookingElem implements PackStruct {

	protected long bid_;
	protected String uid_;
	protected String userName_;
	protected long beginTime_;
	protected long endTime_;
	protected String purpose_;
	protected String approveId_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(7);
		fields.add("bid");
		fields.add("uid");
		fields.add("userName");
		fields.add("beginTime");
		fields.add("endTime");
		fields.add("purpose");
		fields.add("approveId");
		return fields;
	}

	/**
	 * uid_, userName_, purpose_ and approveId_ are not assigned here, so they start as null.
	 */
	public BookingElem() {
		bid_ = 0;
		beginTime_ = 0;
		endTime_ = 0;
	}

	public long getBid() {
		return bid_;
	}

	public void setBid(long bid) {
		bid_ = bid;
	}

	public String getUid() {
		return uid_;
	}

	public void setUid(String uid) {
		uid_ = uid;
	}

	public String getUserName() {
		return userName_;
	}

	public void setUserName(String userName) {
		userName_ = userName;
	}

	public long getBeginTime() {
		return beginTime_;
	}

	public void setBeginTime(long beginTime) {
		beginTime_ = beginTime;
	}

	public long getEndTime() {
		return endTime_;
	}

	public void setEndTime(long endTime) {
		endTime_ = endTime;
	}

	public String getPurpose() {
		return purpose_;
	}

	public void setPurpose(String purpose) {
		purpose_ = purpose;
	}

	public String getApproveId() {
		return approveId_;
	}

	public void setApproveId(String approveId) {
		approveId_ = approveId;
	}

	@Override
	public int size() { //compute packet size
		// The 8 is one count byte plus one type byte for each of the seven fields. This sum must
		// stay in step with the bytes written by packData().
		int sz = 8 + PackData.getSize(bid_) + PackData.getSize(uid_) + PackData.getSize(userName_) + PackData.getSize(beginTime_) + PackData.getSize(endTime_) + PackData.getSize(purpose_) + PackData.getSize(approveId_);

		return sz;
	}

	@Override
	public void packData(PackData binary) { //pack struct into packet
		// The count is fixed at 7 because this struct has no optional fields.
		binary.packByte((byte) 7);

		binary.packByte((byte) 2);
		binary.packLong(bid_);
		binary.packByte((byte) 3);
		binary.packString(uid_);
		binary.packByte((byte) 3);
		binary.packString(userName_);
		binary.packByte((byte) 2);
		binary.packLong(beginTime_);
		binary.packByte((byte) 2);
		binary.packLong(endTime_);
		binary.packByte((byte) 3);
		binary.packString(purpose_);
		binary.packByte((byte) 3);
		binary.packString(approveId_);

	}

	@Override
	public void unpackData(PackData binary) throws PackException { //unpack struct from packet
		byte recvCount = binary.unpackByte();
		// A count below 7 is rejected, since every field is required.
		if (recvCount < 7) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackData.matchType(binary.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		bid_ = binary.unpackLong();
		if (!PackData.matchType(binary.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = binary.unpackString();
		if (!PackData.matchType(binary.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		userName_ = binary.unpackString();
		if (!PackData.matchType(binary.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		beginTime_ = binary.unpackLong();
		if (!PackData.matchType(binary.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		endTime_ = binary.unpackLong();
		if (!PackData.matchType(binary.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		purpose_ = binary.unpackString();
		if (!PackData.matchType(binary.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		approveId_ = binary.unpackString();

		// This runs once for each field beyond the seven read above, whenever the sender's count
		// is greater than 7.
		for (int i = 7; i < recvCount; ++i) {
			binary.peekField();
		}
	}

}
