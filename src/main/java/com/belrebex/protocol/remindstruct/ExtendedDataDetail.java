/*
 * Serializes three optional detail values (an int status, a string id and a long org id) to and
 * from a PackData stream as a count byte plus tagged fields. Unlike the required-field structs,
 * every field here can be trimmed, so a default instance packs to the single byte 0.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ExtendedDataDetail implements PackStruct {
	protected int meetRoomApproveStatus_;
	protected String approveId_;
	protected long orgId_;
	public ExtendedDataDetail(){
		meetRoomApproveStatus_ = -1;
		approveId_ = "";
		orgId_ = 0;
	}
	public static ArrayList<String> names() {
		ArrayList<String> arrayList = new ArrayList<>(3);
		arrayList.add("meetRoomApproveStatus");
		arrayList.add("approveId");
		arrayList.add("orgId");
		return arrayList;
	}

	public int getMeetRoomApproveStatus() {
		return meetRoomApproveStatus_;
	}
	
	public void setMeetRoomApproveStatus(int MeetRoomApproveStatus) {
		meetRoomApproveStatus_=MeetRoomApproveStatus;
	}
	public String getApproveId() {
		return approveId_;
	}
	
	public void setApproveId(String ApproveId) {
		approveId_=ApproveId;
	}
	public long getOrgId() {
		return orgId_;
	}
	
	public void setOrgId(long OrgId) {
		orgId_=OrgId;
	}	
	@Override
	public int size() {
		int size = 0;
		// trailing fields still at their defaults are not sent
		byte length = 3;
		if (orgId_ == 0){
			length --;
			if ("".equals(approveId_)){
				length --;
				if (meetRoomApproveStatus_ == -1){
					length --;
				}
			}
		}
		// The count byte alone; each field present then adds one tag byte plus its getSize.
		size += 1;
		if (length == 0)
			return size;
		size += 1;
		size += PackData.getSize(meetRoomApproveStatus_);	
		if (length == 1)
			return size;
		size += 1;
		size += PackData.getSize(approveId_);
		if (length == 2)
			return size;
		size += 1;
		size += PackData.getSize(orgId_);	
		return size;
	}

	@Override
	public void packData(PackData data) {
		byte length = 3;
		if (orgId_ == 0){
			length --;
			if ("".equals(approveId_)){
				length --;
				if (meetRoomApproveStatus_ == -1){
					length --;
				}
			}
		}
		data.packByte((byte)length);
		
		if (length == 0)
			return;
		data.packByte((byte) 2);
		data.packInt(meetRoomApproveStatus_);

		if (length == 1)
			return;
		data.packByte((byte) 3);
		data.packString(approveId_);

		if (length == 2)
			return;
		// The long uses the same tag 2 as the int status, so only field position tells the reader
		// to call unpackLong.
		data.packByte((byte) 2);
		data.packLong(orgId_);
	}

	@Override
	public void unpackData(PackData data) throws PackException {
		byte length = data.unpackByte();
		// A count of 0 is accepted here with no length error and leaves all three fields as they
		// were.
		if (length < 1)
			return;
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		meetRoomApproveStatus_ = data.unpackInt();

		if (length < 2)
			return;
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		approveId_ = data.unpackString();

		if (length < 3)
			return;
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgId_ = data.unpackLong();

		// skip unknown trailing fields
		while (length > 3){
			data.peekField();
			length--;
		}
	}

}
