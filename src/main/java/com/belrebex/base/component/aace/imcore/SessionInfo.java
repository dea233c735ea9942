/*
 * A session record of user id, version, work key and timestamp that writes itself to a PackData
 * stream as a four-field struct and reads itself back. size() has to agree with the bytes packData
 * writes, and unpackData reads the fields in the same order. So all three must change together
 * when a field is added or reordered.
 */
package com.belrebex.base.component.aace.imcore;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SessionInfo implements PackStruct {
	protected String userId_;
	protected String version_;
	protected byte[] workKey_;
	protected long timestamp_;
	/**
	 * Returns the four names in the same order packData writes the fields.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(4);
		String name;
		name = "mUserId";
		names.add(name);
		name = "mVersion";
		names.add(name);
		name = "mWorkKey";
		names.add(name);
		name = "mTimestamp";
		names.add(name);
		return names;
	}
	public String getUserId() {
		return userId_;
	}
	public void setUserId(String userId) {
		userId_ = userId;
	}
	public String getVersion() {
		return version_;
	}
	public void setVersion(String version) {
		version_ = version;
	}
	public byte[] getWorkKey() {
		return workKey_;
	}
	public void setWorkKey(byte[] workKey) {
		workKey_ = workKey;
	}
	public long getTimestamp() {
		return timestamp_;
	}
	public void setTimestamp(long timestamp) {
		timestamp_ = timestamp;
	}
	@Override
	public int size() {
		int size = 1;
		int extraSize =  1;
		size += PackData.getSize(userId_);
		size += extraSize;
		size += PackData.getSize(version_);
		size += extraSize;
		size += PackData.getSize(workKey_);
		size += extraSize;
		size += PackData.getSize(timestamp_);
		size += extraSize;
		return size;
	}
	@Override
	public void packData(PackData pack) {
		// The field count is fixed at 4, and the fields are written in the order unpackData reads
		// them.
		pack.packByte((byte)4);
		pack.packByte((byte) 3);
		pack.packString(userId_);
		pack.packByte((byte) 3);
		pack.packString(version_);
		pack.packByte((byte) 8);
		pack.packBytes(workKey_);
		pack.packByte((byte) 2);
		pack.packLong(timestamp_);
	}
	@Override
	public void unpackData(PackData pack) throws PackException  {
		byte fieldSize;
		byte fieldCount;
		byte baseType;
		fieldCount = pack.unpackByte();
		if (fieldCount < 4) {
			throw(new PackException(3, "PACK_LENGTH_ERROR"));
		}
		baseType = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(baseType, (byte) 3)) {
			throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
		}
		userId_ = pack.unpackString();
		baseType = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(baseType, (byte) 3)) {
			throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
		}
		version_ = pack.unpackString();
		baseType = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(baseType, (byte) 8)) {
			throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
		}
		workKey_ = pack.unpackBytes();
		baseType = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(baseType, (byte) 2)) {
			throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
		}
		timestamp_ = pack.unpackLong();
		// skip any fields added by newer protocol versions
		fieldSize = 4;
		for (; fieldSize < fieldCount; fieldSize++) {
			pack.peekField();
		}
	}
}
