/*
 * Carries a step id and step name, a uid and name, begin and end times and a list of UrgeInfo
 * entries, packed through PackData as a count byte followed by typed fields. No field is ever
 * trimmed, so packData() always writes the count 7 and unpackData() rejects any count below 7 with
 * a length error. size() mirrors packData() byte for byte and adds each UrgeInfo's own size.
 * Nested UrgeInfo entries write and read themselves in the same stream.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentSuperviseUserInfo implements PackStruct {
	/**
	 * Nothing is initialised here, so the string fields start as null and the numeric ones as zero
	 * until set or unpacked.
	 */
	public DocumentSuperviseUserInfo() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(7);
		fields.add("stepId");
		fields.add("stepName");
		fields.add("uid");
		fields.add("name");
		fields.add("beginTime");
		fields.add("endTime");
		fields.add("urges");
		return fields;
	}

	public int getStepId(){
		return this.stepId_;
	}

	public void setStepId(int value){
		this.stepId_ = value;
	}

	public String getStepName(){
		return this.stepName_;
	}

	public void setStepName(String value){
		this.stepName_ = value;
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

	public long getBeginTime(){
		return this.beginTime_;
	}

	public void setBeginTime(long value){
		this.beginTime_ = value;
	}

	public long getEndTime(){
		return this.endTime_;
	}

	public void setEndTime(long value){
		this.endTime_ = value;
	}

	public ArrayList<UrgeInfo> getUrges(){
		return this.urges_;
	}

	public void setUrges(ArrayList<UrgeInfo> value){
		this.urges_ = value;
	}

	protected int stepId_;
	protected String stepName_;
	protected String uid_;
	protected String name_;
	protected long beginTime_;
	protected long endTime_;
	protected ArrayList<UrgeInfo> urges_;

	@Override
	public int size() {
		int len = 1;
		// One byte here: the field-count byte is counted in the initial 1, this adds the type
		// byte for stepId_.
		len += 1;
		len += PackData.getSize(stepId_);
		len += 1;
		len += PackData.getSize(stepName_);
		len += 1;
		len += PackData.getSize(uid_);
		len += 1;
		len += PackData.getSize(name_);
		len += 1;
		len += PackData.getSize(beginTime_);
		len += 1;
		len += PackData.getSize(endTime_);
		// Two bytes cover the list's type byte and element byte; a null list then costs one more
		// byte for the zero written in place of the count, matching packData().
		len += 2;
		if (urges_ == null) {
			return len + 1;
		}
		len += PackData.getSize(urges_.size());
		for (int i = 0; i < urges_.size(); ++i) {
			len += urges_.get(i).size();
		}
		return len;
	}

	@Override
	public void packData(PackData _os_) {
		// The count byte is always 7 because every field is written.
		_os_.packByte((byte)7);
		_os_.packByte((byte)2);
		_os_.packInt(stepId_);
		_os_.packByte((byte)3);
		_os_.packString(stepName_);
		_os_.packByte((byte)3);
		_os_.packString(uid_);
		_os_.packByte((byte)3);
		_os_.packString(name_);
		_os_.packByte((byte)2);
		_os_.packLong(beginTime_);
		_os_.packByte((byte)2);
		_os_.packLong(endTime_);
		_os_.packByte((byte)4);
		_os_.packByte((byte)6);
		// A null list is written as a single zero byte, so it reads back as a count of zero.
		if (urges_ == null) {
			_os_.packByte((byte)0);
			return;
		}
		_os_.packInt(urges_.size());
		for (int i = 0; i < urges_.size(); ++i) {
			urges_.get(i).packData(_os_);
		}
	}

	@Override
	public void unpackData(PackData _os_) throws PackException {
		int maxIndex = 7;
		byte currentValid = _os_.unpackByte();
		// A count below 7 means required fields are absent, so the struct is rejected rather than
		// partly filled.
		if (7 > currentValid) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Type bytes are checked in the same order packData() writes them; a mismatch throws code
		// 5.
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		stepId_ = _os_.unpackInt();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		stepName_ = _os_.unpackString();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = _os_.unpackString();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = _os_.unpackString();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		beginTime_ = _os_.unpackLong();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		endTime_ = _os_.unpackLong();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int len = _os_.unpackInt();
		// Negative counts and counts above the cap fail with code 3 before any allocation.
		if (len > 10485760 || len < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
		// A zero count leaves urges_ unchanged, null on a new object.
		if (len > 0) urges_ = new ArrayList<UrgeInfo>(len); 
		for (int i = 0; i < len; ++i) {
			UrgeInfo _v_ = new UrgeInfo();
			_v_.unpackData(_os_);
			urges_.add((UrgeInfo) _v_);
		}
		// skip unknown trailing fields
		for (int i = maxIndex; i < currentValid; ++i) {
			_os_.peekField();
		}
	}
}
