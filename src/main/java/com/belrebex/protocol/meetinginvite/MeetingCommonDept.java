/*
 * Packs a department id and name into a count-prefixed stream of tagged fields and reads them
 * back; size, packData and unpackData must keep the same field order and trimming rule.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingCommonDept implements PackStruct {

	protected long id_ = -1L;
	protected String name_ = "";

	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(2);
		list.add("id");
		list.add("name");
		return list;
	}

	public long getId() {
		return id_;
	}

	public void setId(long id) {
		id_ = id;
	}

	public String getName() {
		return name_;
	}

	public void setName(String name) {
		name_ = name;
	}

	public int size() {
		byte count = 2;
		// Trailing defaults are trimmed: an empty name gives count 1, and an empty name with id -1
		// gives 0; a non-empty name always writes both fields.
		if ("".equals(name_))
			if (id_ == -1L)
				count = 0;
			else
				count = 1;
		// One count byte, plus a tag byte and the encoded value for each field that is written.
		int ret = 1;
		if (count != 0) {
			ret += 1 + PackData.getSize(id_);
			if (count != 1) {
				ret += 1 + PackData.getSize(name_);
			}
		}
		return ret;
	}

	public void packData(PackData data) {
		byte count = 2;
		if ("".equals(name_))
			if (id_ == -1L)
				count = 0;
			else
				count = 1;
		data.packByte(count);
		if (count != 0) {
			data.packByte((byte) 2);
			data.packLong(id_);
			if (count != 1) {
				data.packByte((byte) 3);
				data.packString(name_);
			}
		}
	}

	/**
	 * Reads only as many fields as the count names, leaving the others unchanged, and skips any
	 * past the second with peekField.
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
					name_ = data.unpackString();
		}
		for (int i = 2; i < count; i++)
			data.peekField();

	}
}
