/*
 * Holds an integer value and a time string, and converts them to and from PackData's tagged binary
 * form. packData writes a field count of 2, then a one-byte type tag before each value. size()
 * adds up the same bytes so a buffer can be sized before packing. unpackData reads the fields back
 * in the same order and rejects a wrong tag.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class UserRedPacketConvertInfo implements PackStruct {
	protected long value_;
	protected String gmtTime_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(2);
		fields.add("value");
		fields.add("gmtTime");
		return fields;
	}

	public int getValue() {
		return (int)value_;
	}

	/**
	 * The long is only ever set from an int here, and getValue casts it back to int, so any int
	 * passed in is returned unchanged.
	 */
	public void setValue(int value) {
		value_ = value & 0xffffffff;
	}

	public String getGmtTime() {
		return gmtTime_;
	}

	public void setGmtTime(String gmtTime) {
		gmtTime_ = gmtTime;
	}

	public int size() {
		int size = 0;
		size += 1; // field count
		size += 1; // optype
		size += PackData.getSize(value_); // Long
		size += 1; // optype
		size += PackData.getSize(gmtTime_); // String
		return size;
	}

	public void packData(PackData pack) {
		pack.packByte((byte)2); // size
		pack.packByte((byte)2);
		pack.packLong(value_);
		pack.packByte((byte)3);
		pack.packString(gmtTime_);
	}

	public void unpackData(PackData pack) throws PackException {
		int size = pack.unpackByte();
		if (size < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		value_ = pack.unpackLong();

		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		gmtTime_ = pack.unpackString();

		// When the header counts more than two fields, peekField is called once for each extra
		// field and nothing from them is stored, so a longer record still decodes.
		for (int i = 2; i < size; i++) {
			pack.peekField();
		}
	}
}
