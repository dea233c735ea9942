/*
 * Holds one sign record to be imported and converts it to and from the PackData wire form. The
 * record is a sign type, strings for time, uid, external id and extra data, and a nested
 * SignDevice. packData writes a field count of 6, then each field as a type tag byte followed by
 * its value, in declaration order. size predicts the byte length of exactly that output, and
 * unpackData reads it back in the same order, checking each tag. Adding, removing or reordering a
 * field means changing names, size, packData and unpackData together.
 */
package com.belrebex.protocol.signopenapistruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ImportSignInfo implements PackStruct {
	protected int signType_;

	protected String signTime_;

	protected String uid_;

	protected String externalId_;

	protected String extData_;

	/**
	 * Created up front so size and packData can call into it. After setDev(null) both of them
	 * throw NullPointerException, while unpackData replaces a null with a new SignDevice before
	 * filling it.
	 */
	protected SignDevice dev_ = new SignDevice();

	/**
	 * Lists the field names in the same order packData writes the fields.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(6);
		fields.add("signType");
		fields.add("signTime");
		fields.add("uid");
		fields.add("externalId");
		fields.add("extData");
		fields.add("dev");
		return fields;
	}

	public int getSignType() {
		return signType_;
	}

	public void setSignType(int signType) {
		this.signType_ = signType;
	}

	public String getSignTime() {
		return signTime_;
	}

	public void setSignTime(String signTime) {
		this.signTime_ = signTime;
	}

	public String getUid() {
		return uid_;
	}

	public void setUid(String uid) {
		this.uid_ = uid;
	}

	public String getExternalId() {
		return externalId_;
	}

	public void setExternalId(String externalId) {
		this.externalId_ = externalId;
	}

	public String getExtData() {
		return extData_;
	}

	public void setExtData(String extData) {
		this.extData_ = extData;
	}

	public SignDevice getDev() {
		return dev_;
	}

	public void setDev(SignDevice dev) {
		this.dev_ = dev;
	}

	@Override
	public int size() {
		int __SIZE = 0;

		__SIZE += 1; // field count

		__SIZE += 1; // type tag of signType

		__SIZE += PackData.getSize(signType_);

		__SIZE += 1; // type tag of signTime

		__SIZE += PackData.getSize(signTime_);

		__SIZE += 1; // type tag of uid

		__SIZE += PackData.getSize(uid_);

		__SIZE += 1; // type tag of externalId

		__SIZE += PackData.getSize(externalId_);

		__SIZE += 1; // type tag of extData

		__SIZE += PackData.getSize(extData_);

		// The nested struct's size already includes its own count byte and any trimmed fields, so
		// only the tag byte is added here.
		__SIZE += 1 + dev_.size(); // type tag of dev

		return __SIZE;
	}

	@Override
	public void packData(PackData data) {
		data.packByte((byte) 6);

		data.packByte((byte) 2);
		data.packInt(signType_);

		data.packByte((byte) 3);
		data.packString(signTime_);

		data.packByte((byte) 3);
		data.packString(uid_);

		data.packByte((byte) 3);
		data.packString(externalId_);

		data.packByte((byte) 3);
		data.packString(extData_);

		data.packByte((byte) 6);

		dev_.packData(data);
	}

	@Override
	public void unpackData(PackData data) throws PackException {
		// A count below 6 means a required field is absent, so decoding stops with
		// PACK_LENGTH_ERROR. A count above 6, for example 8 from a writer with two more fields,
		// reads the six known fields and then makes two peekField calls.
		int __SIZES = data.unpackByte();
		if (__SIZES < 6)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		signType_ = data.unpackInt();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		signTime_ = data.unpackString();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		uid_ = data.unpackString();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		externalId_ = data.unpackString();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		extData_ = data.unpackString();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		// An existing device object is reused, so SignDevice fields the sender trimmed from the
		// stream keep whatever values that object already held.
		if (null == dev_)
			dev_ = new SignDevice();

		dev_.unpackData(data);

		// skip any extra fields beyond the known ones
		for (int i = 6; i < __SIZES; i++) {
			data.peekField();
		}
	}
}
