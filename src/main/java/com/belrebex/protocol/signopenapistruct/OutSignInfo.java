/*
 * Holds one sign record as returned outward and converts it to and from PackData. The record is a
 * long id, the user's uid, name, mobile and job code, the sign time and day, and the SignDevice
 * used. packData emits a field count of 8 followed by tag-and-value pairs in declaration order.
 * size computes the length of that exact sequence, and unpackData reads it back in the same order,
 * checking each tag. Any change to the field list must be made identically in names, size,
 * packData and unpackData.
 */
package com.belrebex.protocol.signopenapistruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OutSignInfo implements PackStruct {
	protected long id_;

	protected String uid_;

	protected String userName_;

	protected String mobile_;

	protected String jobCode_;

	protected String signTime_;

	protected String signDay_;

	/**
	 * Initialized so packing works on a fresh object. setSignDevice(null) makes size and packData
	 * throw NullPointerException, and unpackData recreates a null device before filling it.
	 */
	protected SignDevice signDevice_ = new SignDevice();

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(8);
		fields.add("id");
		fields.add("uid");
		fields.add("userName");
		fields.add("mobile");
		fields.add("jobCode");
		fields.add("signTime");
		fields.add("signDay");
		fields.add("signDevice");
		return fields;
	}

	public long getId() {
		return id_;
	}

	public void setId(long id) {
		this.id_ = id;
	}

	public String getUid() {
		return uid_;
	}

	public void setUid(String uid) {
		this.uid_ = uid;
	}

	public String getUserName() {
		return userName_;
	}

	public void setUserName(String userName) {
		this.userName_ = userName;
	}

	public String getMobile() {
		return mobile_;
	}

	public void setMobile(String mobile) {
		this.mobile_ = mobile;
	}

	public String getJobCode() {
		return jobCode_;
	}

	public void setJobCode(String jobCode) {
		this.jobCode_ = jobCode;
	}

	public String getSignTime() {
		return signTime_;
	}

	public void setSignTime(String signTime) {
		this.signTime_ = signTime;
	}

	public String getSignDay() {
		return signDay_;
	}

	public void setSignDay(String signDay) {
		this.signDay_ = signDay;
	}

	public SignDevice getSignDevice() {
		return signDevice_;
	}

	public void setSignDevice(SignDevice signDevice) {
		this.signDevice_ = signDevice;
	}

	@Override
	public int size() {
		int __SIZE = 0;

		__SIZE += 1; // field count

		__SIZE += 1; // type tag of id

		__SIZE += PackData.getSize(id_);

		__SIZE += 1; // type tag of uid

		__SIZE += PackData.getSize(uid_);

		__SIZE += 1; // type tag of userName

		__SIZE += PackData.getSize(userName_);

		__SIZE += 1; // type tag of mobile

		__SIZE += PackData.getSize(mobile_);

		__SIZE += 1; // type tag of jobCode

		__SIZE += PackData.getSize(jobCode_);

		__SIZE += 1; // type tag of signTime

		__SIZE += PackData.getSize(signTime_);

		__SIZE += 1; // type tag of signDay

		__SIZE += PackData.getSize(signDay_);

		__SIZE += 1 + signDevice_.size(); // type tag of signDevice

		return __SIZE;
	}

	@Override
	public void packData(PackData data) {
		data.packByte((byte) 8);

		// Tag 2 precedes the long id, the same tag ImportSignInfo writes before an int. unpackData
		// expects 2 here and then calls unpackLong, so both sides must agree that this field is a
		// long.
		data.packByte((byte) 2);
		data.packLong(id_);

		data.packByte((byte) 3);
		data.packString(uid_);

		data.packByte((byte) 3);
		data.packString(userName_);

		data.packByte((byte) 3);
		data.packString(mobile_);

		data.packByte((byte) 3);
		data.packString(jobCode_);

		data.packByte((byte) 3);
		data.packString(signTime_);

		data.packByte((byte) 3);
		data.packString(signDay_);

		// Tag 6 marks the nested struct. The device then writes its own field count and may send
		// fewer than its nine fields.
		data.packByte((byte) 6);

		signDevice_.packData(data);
	}

	@Override
	public void unpackData(PackData data) throws PackException {
		// Fewer than 8 fields fails with PACK_LENGTH_ERROR before anything is assigned. With more
		// than 8, the known fields are read and each surplus field counted in the header gets one
		// peekField call.
		int __SIZES = data.unpackByte();
		if (__SIZES < 8)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		id_ = data.unpackLong();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		uid_ = data.unpackString();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		userName_ = data.unpackString();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		mobile_ = data.unpackString();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		jobCode_ = data.unpackString();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		signTime_ = data.unpackString();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		signDay_ = data.unpackString();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		// An existing device is refilled rather than replaced, so device fields the sender trimmed
		// keep their previous values when this object is reused for decoding.
		if (null == signDevice_)
			signDevice_ = new SignDevice();

		signDevice_.unpackData(data);

		// skip any extra fields beyond the known ones
		for (int i = 8; i < __SIZES; i++) {
			data.peekField();
		}
	}
}
