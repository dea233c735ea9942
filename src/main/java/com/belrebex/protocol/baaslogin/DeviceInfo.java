/*
 * Holds five device fields and converts them to and from the aace pack format: a field count byte,
 * then a type byte and a value for each field. size() adds up the expected encoded length.
 * packData writes the fields in the order names() lists them, and unpackData reads them back in
 * that same order, checking each type byte first. Because no field names are sent, a value is tied
 * to its field only by position, so names(), size(), packData and unpackData must all change
 * together.
 */
package com.belrebex.protocol.baaslogin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DeviceInfo implements PackStruct {
	public DeviceInfo() {
	}

	protected String deviceId_;
	protected int deviceType_;
	protected int lastLoginTime_;
	protected String os_;
	protected String version_;

	/**
	 * Builds a new list on every call, in wire order, so callers may modify what they get back.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> __return = new ArrayList<String>(5);
		__return.add("deviceId");
		__return.add("deviceType");
		__return.add("lastLoginTime");
		__return.add("os");
		__return.add("version");
		return __return;
	}

	public String getDeviceId() {
		return deviceId_;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId_ = deviceId;
	}

	public int getDeviceType() {
		return deviceType_;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType_ = deviceType;
	}

	public int getLastLoginTime() {
		return lastLoginTime_;
	}

	public void setLastLoginTime(int lastLoginTime) {
		this.lastLoginTime_ = lastLoginTime;
	}

	public String getOs() {
		return os_;
	}

	public void setOs(String os) {
		this.os_ = os;
	}

	public String getVersion() {
		return version_;
	}

	public void setVersion(String version) {
		this.version_ = version;
	}

	/**
	 * Worked example: 1 count byte plus 5 type bytes gives the starting 6. Each value's own size,
	 * as measured by PackData.getSize, is then added.
	 */
	public int size() {
		int __result = 6;// field count byte and one type byte per field
		__result += PackData.getSize(deviceId_);
		__result += PackData.getSize(deviceType_);
		__result += PackData.getSize(lastLoginTime_);
		__result += PackData.getSize(os_);
		__result += PackData.getSize(version_);
		return __result;
	}

	public void packData(PackData packer) {
		// The leading 5 is the count that unpackData reads as head. After it, type byte 3 always
		// comes before a string and 2 before an int.
		packer.packByte((byte) 5);
		packer.packByte((byte) 3);
		packer.packString(deviceId_);
		packer.packByte((byte) 2);
		packer.packInt(deviceType_);
		packer.packByte((byte) 2);
		packer.packInt(lastLoginTime_);
		packer.packByte((byte) 3);
		packer.packString(os_);
		packer.packByte((byte) 3);
		packer.packString(version_);
	}

	public void unpackData(PackData unpacker) throws PackException {
		// head is the field count the sender wrote. A count below 5 stops decoding with code 3
		// before any field is read, so the object is left unchanged.
		byte head = unpacker.unpackByte();
		if (head < 5) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Each type byte is checked before its value is read, and a mismatch throws code 5. Fields
		// read before the failure keep their new values, and later fields keep their old ones.
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.deviceId_ = unpacker.unpackString();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.deviceType_ = unpacker.unpackInt();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.lastLoginTime_ = unpacker.unpackInt();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.os_ = unpacker.unpackString();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.version_ = unpacker.unpackString();
		// Counts above 5 are accepted: peekField is called once for each field past the five known
		// ones, so a head of 7 gives two calls.
		for (int i = 5; i < head; i++) {
			unpacker.peekField();
		}
	}
}
