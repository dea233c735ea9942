/*
 * Serializes a member record of ten fields to and from a PackData stream as a count byte followed
 * by type-tagged fields. uid, name and status always go out; packData and size trim the other
 * seven from the end while they still hold constructor defaults, and unpackData reads only as many
 * fields as the count says. The field order in names(), packData, size and unpackData is the same
 * and the wire format depends on it, so a new field has to be appended after approveId in all
 * four.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MemberUser implements PackStruct {
	protected String uid_;
	protected String name_;
	protected int status_;
	protected boolean isRemind_;
	protected String reply_;
	protected String gmtReply_;
	protected boolean isDelete_;
	protected boolean isBindingMail_;
	protected int meetLeaveApproveStatus_;
	protected String approveId_;
	/**
	 * status_ gets no value here and stays 0, which does not matter for trimming since status is
	 * always sent; the values set here are the ones trimming looks for.
	 */
	public MemberUser(){
		isRemind_ = true;
		reply_ = "";
		gmtReply_ = "";
		isDelete_ = false;
		isBindingMail_ = false;
		meetLeaveApproveStatus_ = -1;
		approveId_ = "";
	}
	public static ArrayList<String> names() {
		ArrayList<String> arrayList = new ArrayList<String>(10);
		arrayList.add("uid");
		arrayList.add("name");
		arrayList.add("status");
		arrayList.add("isRemind");
		arrayList.add("reply");
		arrayList.add("gmt_reply");
		arrayList.add("isDelete");
		arrayList.add("isBindingMail");
		arrayList.add("meetLeaveApproveStatus");
		arrayList.add("approveId");
		return arrayList;
	}

	public String getUid() {
		return uid_;
	}
	
	public void setUid(String Uid) {
		uid_=Uid;
	}
	public String getName() {
		return name_;
	}
	
	public void setName(String Name) {
		name_=Name;
	}
	public int getStatus() {
		return status_;
	}
	
	public void setStatus(int Status) {
		status_=Status;
	}
	public boolean getIsRemind() {
		return isRemind_;
	}
	
	public void setIsRemind(boolean IsRemind) {
		isRemind_=IsRemind;
	}
	public String getReply() {
		return reply_;
	}
	
	public void setReply(String Reply) {
		reply_=Reply;
	}
	public String getGmtReply() {
		return gmtReply_;
	}
	
	public void setGmtReply(String GmtReply) {
		gmtReply_=GmtReply;
	}
	public boolean getIsDelete() {
		return isDelete_;
	}
	
	public void setIsDelete(boolean IsDelete) {
		isDelete_=IsDelete;
	}
	public boolean getIsBindingMail() {
		return isBindingMail_;
	}
	
	public void setIsBindingMail(boolean IsBindingMail) {
		isBindingMail_=IsBindingMail;
	}
	public int getMeetLeaveApproveStatus() {
		return meetLeaveApproveStatus_;
	}
	
	public void setMeetLeaveApproveStatus(int MeetLeaveApproveStatus) {
		meetLeaveApproveStatus_=MeetLeaveApproveStatus;
	}
	public String getApproveId() {
		return approveId_;
	}
	
	public void setApproveId(String ApproveId) {
		approveId_=ApproveId;
	}	
	@Override
	public int size() {
		int size = 0;
		// trailing fields still at their defaults are not sent
		byte length = 10;
		if ("".equals(approveId_)){
			length --;
			if (meetLeaveApproveStatus_ == -1){
				length --;
				if (isBindingMail_ == false){
					length --;
					if (isDelete_ == false){
						length --;
						if ("".equals(gmtReply_)){
							length --;
							if ("".equals(reply_)){
								length --;
								if (isRemind_ == true){
									length --;
								}
							}
						}
					}
				}
			}
		}
		// 2 is the count byte plus the uid tag; name and status add a tag byte each plus their
		// sizes, and each bool below adds a flat 2 with its tag included.
		size += 2;
		size += PackData.getSize(uid_);
		size += 1;
		size += PackData.getSize(name_);
		size += 1;
		size += PackData.getSize(status_);
		if (length == 3)
			return size;
		size += 2;
		if (length == 4)
			return size;
		// Each early return has to line up with the matching return in packData, or the size
		// reported here will not match the bytes packData writes.
		size += 1;
		size += PackData.getSize(reply_);
		if (length == 5)
			return size;
		size += 1;
		size += PackData.getSize(gmtReply_);
		if (length == 6)
			return size;
		size += 2;
		if (length == 7)
			return size;
		size += 2;
		if (length == 8)
			return size;
		size += 1;
		size += PackData.getSize(meetLeaveApproveStatus_);	
		if (length == 9)
			return size;
		size += 1;
		size += PackData.getSize(approveId_);
		return size;
	}

	@Override
	public void packData(PackData data) {
		byte length = 10;
		if ("".equals(approveId_)){
			length --;
			if (meetLeaveApproveStatus_ == -1){
				length --;
				if (isBindingMail_ == false){
					length --;
					if (isDelete_ == false){
						length --;
						if ("".equals(gmtReply_)){
							length --;
							if ("".equals(reply_)){
								length --;
								if (isRemind_ == true){
									length --;
								}
							}
						}
					}
				}
			}
		}
		data.packByte((byte)length);
		data.packByte((byte) 3);
		data.packString(uid_);
		data.packByte((byte) 3);
		data.packString(name_);
		data.packByte((byte) 2);
		data.packInt(status_);
		
		// Counts from 3 to 9 each stop after the last field that count covers; 10 writes approveId
		// too.
		if (length == 3)
			return;
		data.packByte((byte) 1);
		data.packBool(isRemind_);

		if (length == 4)
			return;
		data.packByte((byte) 3);
		data.packString(reply_);

		if (length == 5)
			return;
		data.packByte((byte) 3);
		data.packString(gmtReply_);

		if (length == 6)
			return;
		data.packByte((byte) 1);
		data.packBool(isDelete_);

		if (length == 7)
			return;
		data.packByte((byte) 1);
		data.packBool(isBindingMail_);

		if (length == 8)
			return;
		data.packByte((byte) 2);
		data.packInt(meetLeaveApproveStatus_);

		if (length == 9)
			return;
		data.packByte((byte) 3);
		data.packString(approveId_);
	}

	@Override
	public void unpackData(PackData data) throws PackException {
		byte length = data.unpackByte();
		// Fewer than 3 is rejected since uid, name and status are required; each later check
		// returns once the count is used up, leaving the remaining fields at their current values.
		if (length < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = data.unpackString();
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = data.unpackString();
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		status_ = data.unpackInt();
		
		if (length < 4)
			return;
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isRemind_ = data.unpackBool();

		if (length < 5)
			return;
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		reply_ = data.unpackString();

		if (length < 6)
			return;
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		gmtReply_ = data.unpackString();

		if (length < 7)
			return;
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isDelete_ = data.unpackBool();

		if (length < 8)
			return;
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isBindingMail_ = data.unpackBool();

		if (length < 9)
			return;
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		meetLeaveApproveStatus_ = data.unpackInt();

		if (length < 10)
			return;
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		approveId_ = data.unpackString();

		// skip unknown trailing fields
		while (length > 10){
			// Each count above 10 costs one peekField call.
			data.peekField();
			length--;
		}
	}

}
