/*
 * Serialises an id/value pair into a count-prefixed stream of tagged fields and back, omitting
 * trailing fields left at their defaults; all three serialisation methods must follow the same
 * order and trimming.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingCommonIdValue implements PackStruct {

	protected long id_ = -1L;
	protected String value_ = "";

	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(2);
		list.add("id");
		list.add("value");
		return list;
	}

	public long getId() {
		return id_;
	}

	public void setId(long id) {
		id_ = id;
	}

	public String getValue() {
		return value_;
	}

	public void setValue(String value) {
		value_ = value;
	}

	public int size() {
		byte count = 2;
		// With an empty value the count drops to 1, or to 0 when id is also -1; otherwise both
		// fields go out.
		if ("".equals(value_))
			if (id_ == -1L)
				count = 0;
			else
				count = 1;
		int ret = 1;
		if (count != 0) {
			ret += 1 + PackData.getSize(id_);
			if (count != 1) {
				ret += 1 + PackData.getSize(value_);
			}
		}
		return ret;
	}

	public void packData(PackData data) {
		byte count = 2;
		if ("".equals(value_))
			if (id_ == -1L)
				count = 0;
			else
				count = 1;
		data.packByte(count);
		if (count != 0) {
			// Tag 2 precedes the long, as unpackData checks with matchType.
			data.packByte((byte) 2);
			data.packLong(id_);
			if (count != 1) {
				data.packByte((byte) 3);
				data.packString(value_);
			}
		}
	}

	/**
	 * Reads the id when count is at least 1 and the value when it is at least 2, throwing on a tag
	 * mismatch; extra fields are skipped with peekField.
	 */
	public void unpackData(PackData data) throws PackException {
		byte count = data.unpackByte();
		if (count >= 1) {
			if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			id_ = data.unpackLong();
			if (count >= 2)
				if (!PackData.matchType(data.unpackFieldType().baseType_,
						(byte) 3))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				else
					value_ = data.unpackString();
		}
		for (int i = 2; i < count; i++)
			data.peekField();

	}
}
