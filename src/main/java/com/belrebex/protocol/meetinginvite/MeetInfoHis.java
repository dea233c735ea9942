/*
 * Holds one meeting-invite history record and converts it to and from the PackData wire format
 * through the PackStruct methods. packData writes a field count byte, then each field as a type
 * tag followed by its value, in the order names() lists them. size() computes the same byte length
 * with the same field-count rule and must be kept in step with packData. The last four fields are
 * optional on the wire: the count can stop anywhere from 12 to 16, and unpackData reads only as
 * many as the count says. List fields nest other PackStruct types, whose own size, packData and
 * unpackData are called for each element.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.remindstruct.MemberUser;

import java.util.ArrayList;

public class MeetInfoHis implements PackStruct {

	/**
	 * The four fields below are the optional tail of the wire format; their initial values (0,
	 * false, false, empty string) are the ones the field-count logic treats as omittable.
	 */
	protected int memsize_ = 0;
	protected boolean bleaveopen_ = false;
	protected boolean bSign_ = false;
	protected String meetingType_ = "";

	public MeetInfoHis(){
	}

	/**
	 * Returns a new list of the 16 wire field names in the exact order packData writes them and
	 * unpackData reads them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(16);
		fields.add("content");
		fields.add("beginTime");
		fields.add("endTime");
		fields.add("roomName");
		fields.add("name");
		fields.add("meetingInviteId");
		fields.add("signMembers");
		fields.add("unsignMembers");
		fields.add("leavePersions");
		fields.add("mobile");
		fields.add("deptName");
		fields.add("createTime");
		fields.add("memsize");
		fields.add("bleaveopen");
		fields.add("bSign");
		fields.add("meetingType");
		return fields;
	}

	public String getContent() {
		return content_;
	}

	public void setContent(String content_) {
		this.content_ = content_;
	}

	public long getBeginTime() {
		return beginTime_;
	}

	public void setBeginTime(long beginTime_) {
		this.beginTime_ = beginTime_;
	}

	public long getEndTime() {
		return endTime_;
	}

	public void setEndTime(long endTime_) {
		this.endTime_ = endTime_;
	}

	public String getRoomName() {
		return roomName_;
	}

	public void setRoomName(String roomName_) {
		this.roomName_ = roomName_;
	}

	public String getName() {
		return name_;
	}

	public void setName(String name_) {
		this.name_ = name_;
	}

	public long getMeetingInviteId() {
		return meetingInviteId_;
	}

	public void setMeetingInviteId(long meetingInviteId_) {
		this.meetingInviteId_ = meetingInviteId_;
	}

	public ArrayList<MeetingSignMember> getSignMembers() {
		return signMembers_;
	}

	public void setSignMembers(ArrayList<MeetingSignMember> signMembers_) {
		this.signMembers_ = signMembers_;
	}

	public ArrayList<MeetingSignMember> getUnsignMembers() {
		return unsignMembers_;
	}

	public void setUnsignMembers(ArrayList<MeetingSignMember> unsignMembers_) {
		this.unsignMembers_ = unsignMembers_;
	}

	public ArrayList<MemberUser> getLeavePersions() {
		return leavePersions_;
	}

	public void setLeavePersions(ArrayList<MemberUser> leavePersions_) {
		this.leavePersions_ = leavePersions_;
	}

	public String getMobile() {
		return mobile_;
	}

	public void setMobile(String mobile_) {
		this.mobile_ = mobile_;
	}

	public String getDeptName() {
		return deptName_;
	}

	public void setDeptName(String deptName_) {
		this.deptName_ = deptName_;
	}

	public long getCreateTime() {
		return createTime_;
	}

	public void setCreateTime(long createTime_) {
		this.createTime_ = createTime_;
	}

	public int getMemsize() {
		return memsize_;
	}

	public void setMemsize(int memsize_) {
		this.memsize_ = memsize_;
	}

	public boolean getBleaveopen() {
		return bleaveopen_;
	}

	public void setBleaveopen(boolean bleaveopen_) {
		this.bleaveopen_ = bleaveopen_;
	}

	public boolean getBSign() {
		return bSign_;
	}

	public void setBSign(boolean bSign_) {
		this.bSign_ = bSign_;
	}

	public String getMeetingType() {
		return meetingType_;
	}

	public void setMeetingType(String meetingType_) {
		this.meetingType_ = meetingType_;
	}

	/**
	 * The twelve fields in this group are always written, and unpackData rejects any incoming
	 * count below 12 so they are always read.
	 */
	protected String content_;
	protected long beginTime_;
	protected long endTime_;
	protected String roomName_;
	protected String name_;
	protected long meetingInviteId_;
	/**
	 * A null list and an empty list both go on the wire as a zero count; unpacking a zero count
	 * does not reassign the field, so a new object keeps null.
	 */
	protected ArrayList<MeetingSignMember> signMembers_;
	protected ArrayList<MeetingSignMember> unsignMembers_;
	protected ArrayList<MemberUser> leavePersions_;
	protected String mobile_;
	protected String deptName_;
	protected long createTime_;

	/**
	 * Computes the exact number of bytes packData will emit for the current state, stopping after
	 * the same field packData stops after.
	 */
	public int size() {
		int _fld_cnt = 0;
		int _ret_size = 0;
		// Optional trailing fields are dropped only while each one, from the end backward, still
		// holds its default. Example: meetingType empty, bSign false, bleaveopen true and memsize
		// 0 gives 14, so memsize is still counted even though it is 0. Any non-empty meetingType
		// gives 16.
		if ("".equals(meetingType_)) {
			_fld_cnt = 15;
			if (!bSign_) {
				_fld_cnt--;
				if (!bleaveopen_) {
					_fld_cnt--;
					if (memsize_ == 0) {
						_fld_cnt--;
					}
				}
			}
		} else {
			_fld_cnt = 16;
		}
		// field count byte plus the type bytes of the six leading scalar fields
		_ret_size += (1 + 1 + 1 + 1 + 1 + 1 + 1);
		_ret_size += PackData.getSize(content_);
		_ret_size += PackData.getSize(beginTime_);
		_ret_size += PackData.getSize(endTime_);
		_ret_size += PackData.getSize(roomName_);
		_ret_size += PackData.getSize(name_);
		_ret_size += PackData.getSize(meetingInviteId_);
		// Two bytes for the list's type tag and element tag, then either one byte for a null list
		// or the encoded count plus the size of every element.
		_ret_size += 2;
		if (signMembers_ == null) {
			_ret_size += 1;
		} else {
			_ret_size += PackData.getSize(signMembers_.size());
			int i=0;
			for (i=0;i<signMembers_.size();i++){
				_ret_size += signMembers_.get(i).size();
			}
		}
		_ret_size += 2;
		if (unsignMembers_ == null) {
			_ret_size += 1;
		} else {
			_ret_size += PackData.getSize(unsignMembers_.size());
			int i=0;
			for (i=0;i<unsignMembers_.size();i++){
				_ret_size += unsignMembers_.get(i).size();
			}
		}
		_ret_size += 2;
		if (leavePersions_ == null) {
			_ret_size += 1;
		} else {
			_ret_size += PackData.getSize(leavePersions_.size());
			int i=0;
			for (i=0;i<leavePersions_.size();i++){
				_ret_size += leavePersions_.get(i).size();
			}
		}
		// Type tags of mobile, deptName and createTime.
		_ret_size += 1 + 1 + 1;
		_ret_size += PackData.getSize(mobile_);
		_ret_size += PackData.getSize(deptName_);
		_ret_size += PackData.getSize(createTime_);
		// Each early return matches a return in packData; at a count of 12 none of the optional
		// fields are added.
		if (_fld_cnt == 12) {
			return _ret_size;
		}
		_ret_size += 1;
		_ret_size += PackData.getSize(memsize_);
		if (_fld_cnt == 13) {
			return _ret_size;
		}
		// A tag byte plus one byte for the bleaveopen value; bSign below is counted the same way.
		_ret_size += 1 + 1;
		if (_fld_cnt == 14) {
			return _ret_size;
		}
		_ret_size += 1 + 1;
		if (_fld_cnt == 15) {
			return _ret_size;
		}
		_ret_size += 1;
		_ret_size += PackData.getSize(meetingType_);
		return _ret_size;
	}

	/**
	 * The count written first tells the reader how many fields follow, so it must agree with the
	 * point where this method returns.
	 */
	public void packData(final PackData _pack_data) {
		int _fld_cnt = 0;
		if ("".equals(meetingType_)) {
			_fld_cnt = 15;
			if (!bSign_) {
				_fld_cnt--;
				if (!bleaveopen_) {
					_fld_cnt--;
					if (memsize_ == 0) {
						_fld_cnt--;
					}
				}
			}
		} else {
			_fld_cnt = 16;
		}
		// The count fits in one byte because it is always between 12 and 16.
		_pack_data.packByte((byte) _fld_cnt);
		_pack_data.packByte((byte) 3); //content_
		_pack_data.packString(content_);
		_pack_data.packByte((byte) 2); //beginTime_
		_pack_data.packLong(beginTime_);
		_pack_data.packByte((byte) 2); //endTime_
		_pack_data.packLong(endTime_);
		_pack_data.packByte((byte) 3); //roomName_
		_pack_data.packString(roomName_);
		_pack_data.packByte((byte) 3); //name_
		_pack_data.packString(name_);
		_pack_data.packByte((byte) 2); //meetingInviteId_
		_pack_data.packLong(meetingInviteId_);
		_pack_data.packByte((byte) 4); //signMembers_
		_pack_data.packByte((byte) 6);
		// A null list is written as a single zero byte rather than through packInt, and size()
		// counts it as one byte to match.
		if (signMembers_ == null) {
			_pack_data.packByte((byte) (0));
		} else {
			// A non-null list, even an empty one, writes its count with packInt and then each
			// element's own packed form.
			_pack_data.packInt(signMembers_.size());
			int i=0;
			for (i=0;i<signMembers_.size();i++){
				signMembers_.get(i).packData(_pack_data);
			}
		}
		_pack_data.packByte((byte) 4); //unsignMembers_
		_pack_data.packByte((byte) 6);
		if (unsignMembers_ == null) {
			_pack_data.packByte((byte) (0));
		} else {
			_pack_data.packInt(unsignMembers_.size());
			int i=0;
			for (i=0;i<unsignMembers_.size();i++){
				unsignMembers_.get(i).packData(_pack_data);
			}
		}
		_pack_data.packByte((byte) 4); //leavePersions_
		_pack_data.packByte((byte) 6);
		if (leavePersions_ == null) {
			_pack_data.packByte((byte) (0));
		} else {
			_pack_data.packInt(leavePersions_.size());
			int i=0;
			for (i=0;i<leavePersions_.size();i++){
				leavePersions_.get(i).packData(_pack_data);
			}
		}
		_pack_data.packByte((byte) 3); //mobile_
		_pack_data.packString(mobile_);
		_pack_data.packByte((byte) 3); //deptName_
		_pack_data.packString(deptName_);
		_pack_data.packByte((byte) 2); //createTime_
		_pack_data.packLong(createTime_);
		// Stops after the last mandatory field when the whole optional tail holds defaults.
		if (_fld_cnt == 12) {
			return;
		}
		_pack_data.packByte((byte) 2); //memsize_
		_pack_data.packInt(memsize_);
		if (_fld_cnt == 13) {
			return;
		}
		_pack_data.packByte((byte) 1); //bleaveopen_
		_pack_data.packBool(bleaveopen_);
		if (_fld_cnt == 14) {
			return;
		}
		_pack_data.packByte((byte) 1); //bSign_
		_pack_data.packBool(bSign_);
		if (_fld_cnt == 15) {
			return;
		}
		_pack_data.packByte((byte) 3); //meetingType_
		_pack_data.packString(meetingType_);
	}

	/**
	 * Reads fields in wire order and checks each type tag before reading its value. It throws
	 * PackException with code 3 for a bad field count or list length and code 5 for a tag
	 * mismatch; fields read before a failure are already overwritten.
	 */
	public void unpackData(final PackData _pack_data) throws PackException {
		int _fld_cnt = 0;
		_fld_cnt = _pack_data.unpackByte();
		// Fewer than 12 fields means mandatory fields are absent, so the record is rejected.
		if (_fld_cnt < 12){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		//content_
		if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		content_ = _pack_data.unpackString();
		//beginTime_
		if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		beginTime_ = _pack_data.unpackLong();
		//endTime_
		if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		endTime_ = _pack_data.unpackLong();
		//roomName_
		if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		roomName_ = _pack_data.unpackString();
		//name_
		if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = _pack_data.unpackString();
		//meetingInviteId_
		if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		meetingInviteId_ = _pack_data.unpackLong();
		//signMembers_
		if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int _tsize = 0;
		_tsize = _pack_data.unpackInt();
		// Each list count is capped at 10 << 20, which is 10,485,760, and negatives are rejected
		// before a list is allocated with that capacity.
		if (_tsize > 10 << 20 || _tsize < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// The list is created only for a positive count; with a count of 0 the loop does not run
		// and the field keeps its previous value.
		if (_tsize > 0) signMembers_ = new ArrayList<MeetingSignMember>(_tsize);
		int i;
		for (i=0;i<_tsize;++i){
			MeetingSignMember _entry;
			_entry = new MeetingSignMember();
			_entry.unpackData(_pack_data);
			signMembers_.add(_entry);
		}
		//unsignMembers_
		if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_tsize = _pack_data.unpackInt();
		if (_tsize > 10 << 20 || _tsize < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (_tsize > 0) unsignMembers_ = new ArrayList<MeetingSignMember>(_tsize);
		for (i=0;i<_tsize;++i){
			MeetingSignMember _entry;
			_entry = new MeetingSignMember();
			_entry.unpackData(_pack_data);
			unsignMembers_.add(_entry);
		}
		//leavePersions_
		if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_tsize = _pack_data.unpackInt();
		if (_tsize > 10 << 20 || _tsize < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (_tsize > 0) leavePersions_ = new ArrayList<MemberUser>(_tsize);
		for (i=0;i<_tsize;++i){
			MemberUser _entry;
			_entry = new MemberUser();
			_entry.unpackData(_pack_data);
			leavePersions_.add(_entry);
		}
		//mobile_
		if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		mobile_ = _pack_data.unpackString();
		//deptName_
		if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		deptName_ = _pack_data.unpackString();
		//createTime_
		if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		createTime_ = _pack_data.unpackLong();
		// Optional fields are read only as far as the count reaches. A count of 14, for example,
		// reads memsize and bleaveopen and leaves bSign and meetingType at their current values.
		if (_fld_cnt >= 13) {
			//memsize_
			if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			memsize_ = _pack_data.unpackInt();
			if (_fld_cnt >= 14) {
				//bleaveopen_
				if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 1)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				bleaveopen_ = _pack_data.unpackBool();
				if (_fld_cnt >= 15) {
					//bSign_
					if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 1)) {
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					bSign_ = _pack_data.unpackBool();
					if (_fld_cnt >= 16) {
						//meetingType_
						if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
						meetingType_ = _pack_data.unpackString();
					}
				}
			}
		}
		// Calls peekField once for each field a sender wrote beyond the 16 known ones, so a record
		// with more fields is still accepted.
		for (int _unp_i = 16;_unp_i<_fld_cnt;++_unp_i) {
			_pack_data.peekField();
		}
	}
}
