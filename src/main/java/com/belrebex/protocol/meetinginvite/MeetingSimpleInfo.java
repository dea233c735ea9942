/*
 * Packs a single title string as a one-field record in the same tagged layout, and reads it back
 * while skipping any extra fields that a longer record carries.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingSimpleInfo implements PackStruct {
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(1);
		fields.add("title");
		return fields;
	}

	public String getTitle() {
		return title_;
	}

	public void setTitle(String title) {
		title_ = title;
	}

	public int size() {
		// The base of 2 is the field-count byte plus the string tag byte.
		int size = 2;
		size += PackData.getSize(title_);
		return size;
	}

	public void packData(PackData out) {
		out.packByte((byte) 1);
		out.packByte((byte) 3);
		out.packString(title_);
	}

	public void unpackData(PackData in) throws PackException {
		int len = in.unpackByte();
		// A count of 0 is rejected because the title is required.
		if (len < 1)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
			title_ = in.unpackString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		for (int i = 1; i < len; ++i)
			in.peekField();
	}

	protected String title_;
}
