/*
 * Holds one sign record and converts it to and from the PackData wire form. On the wire the record
 * is a field-count byte, then a type tag byte and a value for each field, in the order names()
 * lists them. size() predicts exactly how many bytes packData writes, so the two must be changed
 * together. The last three string fields are optional: empty ones at the end are left out, and
 * unpackData accepts 15 to 18 or more fields.
 */
package com.belrebex.protocol.signopenapistruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SignInfo implements PackStruct {
	protected boolean isRest_;
	protected int signStatus_;
	protected int dutyType_;
	protected int signType_;
	protected String settingName_;
	protected String uid_;
	protected String externalId_;
	protected String signTime_;
	protected String createTime_;
	protected String modTime_;
	protected String extData_;
	protected String baseSignTime_;
	protected String dutyName_;
	/**
	 * Starts as a new object so size() and packData can call into it; unpackData also re-creates
	 * it if it has been set to null.
	 */
	protected SignDevice signDevice_ = new SignDevice();
	protected String signDay_;
	/**
	 * These three fields default to "", so a fresh object packs as 15 fields. They also keep this
	 * value when an incoming record carries only 15 fields.
	 */
	protected String userName_ = "";
	protected String mobile_ = "";
	protected String jobCode_ = "";

	/**
	 * Lists the wire field names in the same order packData writes them; the capacity 18 matches
	 * the full field count.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(18);
		fields.add("isRest");
		fields.add("signStatus");
		fields.add("dutyType");
		fields.add("signType");
		fields.add("settingName");
		fields.add("uid");
		fields.add("externalId");
		fields.add("signTime");
		fields.add("createTime");
		fields.add("modTime");
		fields.add("extData");
		fields.add("baseSignTime");
		fields.add("dutyName");
		fields.add("signDevice");
		fields.add("signDay");
		fields.add("userName");
		fields.add("mobile");
		fields.add("jobCode");
		return fields;
	}

	public boolean getIsRest() {
		return isRest_;
	}

	public void setIsRest(boolean value) {
		isRest_ = value;
	}

	public int getSignStatus() {
		return signStatus_;
	}

	public void setSignStatus(int value) {
		signStatus_ = value;
	}

	public int getDutyType() {
		return dutyType_;
	}

	public void setDutyType(int value) {
		dutyType_ = value;
	}

	public int getSignType() {
		return signType_;
	}

	public void setSignType(int value) {
		signType_ = value;
	}

	public String getSettingName() {
		return settingName_;
	}

	public void setSettingName(String value) {
		settingName_ = value;
	}

	public String getUid() {
		return uid_;
	}

	public void setUid(String value) {
		uid_ = value;
	}

	public String getExternalId() {
		return externalId_;
	}

	public void setExternalId(String value) {
		externalId_ = value;
	}

	public String getSignTime() {
		return signTime_;
	}

	public void setSignTime(String value) {
		signTime_ = value;
	}

	public String getCreateTime() {
		return createTime_;
	}

	public void setCreateTime(String value) {
		createTime_ = value;
	}

	public String getModTime() {
		return modTime_;
	}

	public void setModTime(String value) {
		modTime_ = value;
	}

	public String getExtData() {
		return extData_;
	}

	public void setExtData(String value) {
		extData_ = value;
	}

	public String getBaseSignTime() {
		return baseSignTime_;
	}

	public void setBaseSignTime(String value) {
		baseSignTime_ = value;
	}

	public String getDutyName() {
		return dutyName_;
	}

	public void setDutyName(String value) {
		dutyName_ = value;
	}

	public SignDevice getSignDevice() {
		return signDevice_;
	}

	public void setSignDevice(SignDevice value) {
		signDevice_ = value;
	}

	public String getSignDay() {
		return signDay_;
	}

	public void setSignDay(String value) {
		signDay_ = value;
	}

	public String getUserName() {
		return userName_;
	}

	public void setUserName(String value) {
		userName_ = value;
	}

	public String getMobile() {
		return mobile_;
	}

	public void setMobile(String value) {
		mobile_ = value;
	}

	public String getJobCode() {
		return jobCode_;
	}

	public void setJobCode(String value) {
		jobCode_ = value;
	}

	/**
	 * Returns the byte count packData will write, working out the field count by the same rule
	 * packData uses.
	 */
	public int size() {
		byte __fieldNum = 18;
		// Optional fields are dropped only from the end: jobCode first, then mobile, then
		// userName, each only if every later one was dropped too. For example userName "", mobile
		// "x", jobCode "" gives 17, so the empty userName is still counted. A null value is not
		// equal to "", so it keeps its field.
		if ("".equals(jobCode_)) {
			__fieldNum--;
			if ("".equals(mobile_)) {
				__fieldNum--;
				if ("".equals(userName_)) {
					__fieldNum--;
				}
			}
		}
		// 17 = field count byte + 15 type tags + the bool value
		int __size = 17 + PackData.getSize(signStatus_) + PackData.getSize(dutyType_) + PackData.getSize(signType_) + PackData.getSize(settingName_) + PackData.getSize(uid_) + PackData.getSize(externalId_) + PackData.getSize(signTime_) + PackData.getSize(createTime_) + PackData.getSize(modTime_) + PackData.getSize(extData_) + PackData.getSize(baseSignTime_) + PackData.getSize(dutyName_) + signDevice_.size() + PackData.getSize(signDay_);
		// Each optional field that is kept adds one tag byte plus its value's size.
		if (__fieldNum == 15) {
			return __size;
		}
		__size += 1 + PackData.getSize(userName_);
		if (__fieldNum == 16) {
			return __size;
		}
		__size += 1 + PackData.getSize(mobile_);
		if (__fieldNum == 17) {
			return __size;
		}
		__size += 1 + PackData.getSize(jobCode_);
		return __size;
	}

	/**
	 * Writes the count byte, then a tag byte before each value. The tags here must match the
	 * checks in unpackData and the constant in size().
	 */
	public void packData(PackData aceData) {
		byte __fieldNum = 18;
		if ("".equals(jobCode_)) {
			__fieldNum--;
			if ("".equals(mobile_)) {
				__fieldNum--;
				if ("".equals(userName_)) {
					__fieldNum--;
				}
			}
		}
		// The receiver reads this count to learn how many trailing optional fields follow.
		aceData.packByte(__fieldNum);
		aceData.packByte((byte)(1));
		aceData.packBool(isRest_);
		aceData.packByte((byte)(2));
		aceData.packInt(signStatus_);
		aceData.packByte((byte)(2));
		aceData.packInt(dutyType_);
		aceData.packByte((byte)(2));
		aceData.packInt(signType_);
		aceData.packByte((byte)(3));
		aceData.packString(settingName_);
		aceData.packByte((byte)(3));
		aceData.packString(uid_);
		aceData.packByte((byte)(3));
		aceData.packString(externalId_);
		aceData.packByte((byte)(3));
		aceData.packString(signTime_);
		aceData.packByte((byte)(3));
		aceData.packString(createTime_);
		aceData.packByte((byte)(3));
		aceData.packString(modTime_);
		aceData.packByte((byte)(3));
		aceData.packString(extData_);
		aceData.packByte((byte)(3));
		aceData.packString(baseSignTime_);
		aceData.packByte((byte)(3));
		aceData.packString(dutyName_);
		aceData.packByte((byte)(6));
		signDevice_.packData(aceData);
		aceData.packByte((byte)(3));
		aceData.packString(signDay_);
		// Stops after the last counted field, so the number of fields written matches __fieldNum.
		if (__fieldNum == 15) {
			return;
		}
		aceData.packByte((byte)(3));
		aceData.packString(userName_);
		if (__fieldNum == 16) {
			return;
		}
		aceData.packByte((byte)(3));
		aceData.packString(mobile_);
		if (__fieldNum == 17) {
			return;
		}
		aceData.packByte((byte)(3));
		aceData.packString(jobCode_);
	}

	/**
	 * Reads fields in the fixed order packData writes them. A count under 15 raises a length
	 * error, and any tag that does not match raises a type-match error. Optional fields missing
	 * from the input keep their current values.
	 */
	public void unpackData(PackData aceData) throws PackException {
		byte fieldNum = aceData.unpackByte();
		if (fieldNum < 15) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(aceData.unpackFieldType().baseType_, (byte)(1))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.isRest_ = aceData.unpackBool();
		if (!PackData.matchType(aceData.unpackFieldType().baseType_, (byte)(2))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.signStatus_ = aceData.unpackInt();
		if (!PackData.matchType(aceData.unpackFieldType().baseType_, (byte)(2))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.dutyType_ = aceData.unpackInt();
		if (!PackData.matchType(aceData.unpackFieldType().baseType_, (byte)(2))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.signType_ = aceData.unpackInt();
		if (!PackData.matchType(aceData.unpackFieldType().baseType_, (byte)(3))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.settingName_ = aceData.unpackString();
		if (!PackData.matchType(aceData.unpackFieldType().baseType_, (byte)(3))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.uid_ = aceData.unpackString();
		if (!PackData.matchType(aceData.unpackFieldType().baseType_, (byte)(3))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.externalId_ = aceData.unpackString();
		if (!PackData.matchType(aceData.unpackFieldType().baseType_, (byte)(3))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.signTime_ = aceData.unpackString();
		if (!PackData.matchType(aceData.unpackFieldType().baseType_, (byte)(3))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.createTime_ = aceData.unpackString();
		if (!PackData.matchType(aceData.unpackFieldType().baseType_, (byte)(3))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.modTime_ = aceData.unpackString();
		if (!PackData.matchType(aceData.unpackFieldType().baseType_, (byte)(3))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.extData_ = aceData.unpackString();
		if (!PackData.matchType(aceData.unpackFieldType().baseType_, (byte)(3))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.baseSignTime_ = aceData.unpackString();
		if (!PackData.matchType(aceData.unpackFieldType().baseType_, (byte)(3))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.dutyName_ = aceData.unpackString();
		if (!PackData.matchType(aceData.unpackFieldType().baseType_, (byte)(6))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// A null device, possible after setSignDevice(null), is replaced before decoding into it.
		if (this.signDevice_ == null)
	    	this.signDevice_ = new SignDevice();
		this.signDevice_.unpackData(aceData);
		if (!PackData.matchType(aceData.unpackFieldType().baseType_, (byte)(3))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.signDay_ = aceData.unpackString();
		// Index i is the zero-based field position; positions 15 to 17 fill userName, mobile and
		// jobCode in turn, so a count of 16 sets only userName.
		for (int i = 15; i < fieldNum; i++) {
			if (i == 15) {
				if (!PackData.matchType(aceData.unpackFieldType().baseType_, (byte)(3))) {
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
				this.userName_ = aceData.unpackString();
				continue;
			}

			if (i == 16) {
				if (!PackData.matchType(aceData.unpackFieldType().baseType_, (byte)(3))) {
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
				this.mobile_ = aceData.unpackString();
				continue;
			}

			if (i == 17) {
				if (!PackData.matchType(aceData.unpackFieldType().baseType_, (byte)(3))) {
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
				this.jobCode_ = aceData.unpackString();
				continue;
			}

			// Positions past 17 are not stored here; each is handed to peekField instead.
			aceData.peekField();
		}
	}
}
