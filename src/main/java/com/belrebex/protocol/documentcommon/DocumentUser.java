/*
 * Holds a uid and name, two boolean flags, an operation type and time, an opinion string and an
 * optional list of DocumentApprover entries, packed through PackData as a count byte followed by
 * typed fields. uid and name are always written; the six later fields are dropped from the end
 * while they hold the constructor's defaults, so the count runs from 2 to 8. size() and packData()
 * repeat the same count logic and must stay in step. unpackData() requires the two leading fields
 * and then reads as many of the rest as the count says.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentUser implements PackStruct {
	/**
	 * These defaults mark the optional fields as absent for trimming; uid and name get no default
	 * and start as null.
	 */
	public DocumentUser() {
		isDoing_ = false;
		operType_ = 0;
		operTime_ = 0;
		opinion_ = "";
		isDoApprove_ = false;
	}

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(8);
		fields.add("uid");
		fields.add("name");
		fields.add("isDoing");
		fields.add("operType");
		fields.add("operTime");
		fields.add("opinion");
		fields.add("isDoApprove");
		fields.add("approvers");
		return fields;
	}

	public String getUid(){
		return this.uid_;
	}

	public void setUid(String value){
		this.uid_ = value;
	}

	public String getName(){
		return this.name_;
	}

	public void setName(String value){
		this.name_ = value;
	}

	public boolean getIsDoing(){
		return this.isDoing_;
	}

	public void setIsDoing(boolean value){
		this.isDoing_ = value;
	}

	public int getOperType(){
		return this.operType_;
	}

	public void setOperType(int value){
		this.operType_ = value;
	}

	public long getOperTime(){
		return this.operTime_;
	}

	public void setOperTime(long value){
		this.operTime_ = value;
	}

	public String getOpinion(){
		return this.opinion_;
	}

	public void setOpinion(String value){
		this.opinion_ = value;
	}

	public boolean getIsDoApprove(){
		return this.isDoApprove_;
	}

	public void setIsDoApprove(boolean value){
		this.isDoApprove_ = value;
	}

	public ArrayList<DocumentApprover> getApprovers(){
		return this.approvers_;
	}

	public void setApprovers(ArrayList<DocumentApprover> value){
		this.approvers_ = value;
	}

	protected String uid_;
	protected String name_;
	protected boolean isDoing_;
	protected int operType_;
	protected long operTime_;
	protected String opinion_;
	protected boolean isDoApprove_;
	protected ArrayList<DocumentApprover> approvers_;

	@Override
	public int size() {
		// trailing optional fields that still hold their default values are not packed
		byte maxIndex = 0;
		// Example: no list, isDoApprove false, opinion "", operTime 0, operType 7 gives 7, 6, 5, 4
		// and stops, so uid, name, isDoing and operType are sent.
		if (approvers_ == null) {
			maxIndex = 7;
			if (!isDoApprove_) {
				--maxIndex;
				if ("".equals(opinion_)) {
					--maxIndex;
					if (operTime_ == 0) {
						--maxIndex;
						if (operType_ == 0) {
							--maxIndex;
							if (!isDoing_) {
								--maxIndex;
							}
						}
					}
				}
			}
		} else {
			maxIndex = 8;
		}
		int len = 1;
		len += 1;
		len += PackData.getSize(uid_);
		len += 1;
		len += PackData.getSize(name_);
		if (maxIndex == 2) {
			return len;
		}
		// Two bytes for isDoing, matching the type byte and the boolean that packData() writes.
		len += 2;
		if (maxIndex == 3) {
			return len;
		}
		len += 1;
		len += PackData.getSize(operType_);
		if (maxIndex == 4) {
			return len;
		}
		len += 1;
		len += PackData.getSize(operTime_);
		if (maxIndex == 5) {
			return len;
		}
		len += 1;
		len += PackData.getSize(opinion_);
		if (maxIndex == 6) {
			return len;
		}
		// Two bytes for isDoApprove, counted the same way as isDoing.
		len += 2;
		if (maxIndex == 7) {
			return len;
		}
		// Two bytes for the list's type byte and element byte, then the encoded element count and
		// each approver's own size.
		len += 2;
		if (approvers_ == null) {
			return len + 1;
		}
		len += PackData.getSize(approvers_.size());
		for (int i = 0; i < approvers_.size(); ++i) {
			len += approvers_.get(i).size();
		}
		return len;
	}

	@Override
	public void packData(PackData _os_) {
		byte maxIndex = 0;
		if (approvers_ == null) {
			maxIndex = 7;
			if (!isDoApprove_) {
				--maxIndex;
				if ("".equals(opinion_)) {
					--maxIndex;
					if (operTime_ == 0) {
						--maxIndex;
						if (operType_ == 0) {
							--maxIndex;
							if (!isDoing_) {
								--maxIndex;
							}
						}
					}
				}
			}
		} else {
			maxIndex = 8;
		}
		// The count byte precedes uid and name, which are always sent, so the smallest count is 2.
		_os_.packByte((byte)maxIndex);
		_os_.packByte((byte)3);
		_os_.packString(uid_);
		_os_.packByte((byte)3);
		_os_.packString(name_);
		if (maxIndex == 2) {
			return;
		}
		// isDoing is sent even when false if any later field is non-default, because trimming
		// stops at the first non-default value from the end.
		_os_.packByte((byte)1);
		_os_.packBool(isDoing_);
		if (maxIndex == 3) {
			return;
		}
		_os_.packByte((byte)2);
		_os_.packInt(operType_);
		if (maxIndex == 4) {
			return;
		}
		_os_.packByte((byte)2);
		_os_.packLong(operTime_);
		if (maxIndex == 5) {
			return;
		}
		_os_.packByte((byte)3);
		_os_.packString(opinion_);
		if (maxIndex == 6) {
			return;
		}
		_os_.packByte((byte)1);
		_os_.packBool(isDoApprove_);
		if (maxIndex == 7) {
			return;
		}
		_os_.packByte((byte)4);
		_os_.packByte((byte)6);
		if (approvers_ == null) {
			_os_.packByte((byte)0);
			return;
		}
		_os_.packInt(approvers_.size());
		for (int i = 0; i < approvers_.size(); ++i) {
			approvers_.get(i).packData(_os_);
		}
	}

	@Override
	public void unpackData(PackData _os_) throws PackException {
		byte currentValid = _os_.unpackByte();
		// uid and name are required, so a count below 2 throws a length error.
		if (2 > currentValid) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = _os_.unpackString();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = _os_.unpackString();
		// maxIndex is the number of fields this class knows; any fields beyond it are skipped
		// after the list is read.
		int maxIndex = 8;
		if (3 > currentValid) {
			return;
		}
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isDoing_ = _os_.unpackBool();
		if (4 > currentValid) {
			return;
		}
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		operType_ = _os_.unpackInt();
		if (5 > currentValid) {
			return;
		}
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		operTime_ = _os_.unpackLong();
		if (6 > currentValid) {
			return;
		}
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		opinion_ = _os_.unpackString();
		if (7 > currentValid) {
			return;
		}
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isDoApprove_ = _os_.unpackBool();
		// Only a count of 8 or more carries the approver list.
		if (8 > currentValid) {
			return;
		}
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int len = _os_.unpackInt();
		// Negative counts and counts above the cap fail with code 3 before allocation.
		if (len > 10485760 || len < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
		// A zero count leaves approvers_ unchanged, null on a new object; each positive-count
		// entry unpacks itself from the same stream.
		if (len > 0) approvers_ = new ArrayList<DocumentApprover>(len); 
		for (int i = 0; i < len; ++i) {
			DocumentApprover _v_ = new DocumentApprover();
			_v_.unpackData(_os_);
			approvers_.add((DocumentApprover) _v_);
		}
		// skip unknown trailing fields
		for (int i = maxIndex; i < currentValid; ++i) {
			_os_.peekField();
		}
	}
}
