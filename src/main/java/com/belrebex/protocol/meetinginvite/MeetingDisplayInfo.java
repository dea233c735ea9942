/*
 * Packs a key/value string pair as two tagged fields after a count byte of 2, with no trimming,
 * and reads them back in the same order.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 
 * 会议显示内容
 * 
 */
public class MeetingDisplayInfo implements PackStruct {

	protected String key_;
	protected String value_;

	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(2);
		list.add("key");
		list.add("value");
		return list;
	}

	public String getKey() {
		return key_;
	}

	public void setKey(String key) {
		key_ = key;
	}

	public String getValue() {
		return value_;
	}

	public void setValue(String value) {
		value_ = value;
	}

	public int size() {
		// One count byte, then a tag byte plus the encoded string for key and for value.
		int ret = 1 + 1 + PackData.getSize(key_) + 1 + PackData.getSize(value_);
		return ret;
	}

	public void packData(PackData data) {
		data.packByte((byte) 2);
		data.packByte((byte) 3);
		data.packString(key_);
		data.packByte((byte) 3);
		data.packString(value_);
	}

	public void unpackData(PackData data) throws PackException {
		byte count = data.unpackByte();
		// A count below 2 throws a length error; a tag other than 3 on either field throws a
		// type-match error, and extra fields are skipped with peekField.
		if (count < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		key_ = data.unpackString();
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		value_ = data.unpackString();
		for (int i = 2; i < count; i++)
			data.peekField();

	}
}
