/*
 * Holds one salary list entry and packs it to or unpacks it from the PackData layout: a
 * field-count byte, then each field with a leading type byte. The id and both time bounds are
 * always written. isRead, type and title are trimmed from the tail while they and every field
 * after them are at their defaults. size() must return exactly what packData() writes, and
 * unpackData() reads the same layout, skipping any fields beyond the six it knows.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SalaryListCo implements PackStruct {

	protected long id_;
	protected long startMs_;
	protected long endMs_;
	protected boolean isRead_ = false;
	protected String type_ = "";
	protected String title_ = "";

	/**
	 * Field names in the order packData() writes them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(6);
		fieldNames.add("id");
		fieldNames.add("startMs");
		fieldNames.add("endMs");
		fieldNames.add("isRead");
		fieldNames.add("type");
		fieldNames.add("title");
		return fieldNames;
	}

	public long getId() {
		return id_;
	}

	public void setId(long id) {
		this.id_ = id;
	}

	public long getStartMs() {
		return startMs_;
	}

	public void setStartMs(long startMs) {
		this.startMs_ = startMs;
	}

	public long getEndMs() {
		return endMs_;
	}

	public void setEndMs(long endMs) {
		this.endMs_ = endMs;
	}

	public boolean getIsRead() {
		return isRead_;
	}

	public void setIsRead(boolean isRead) {
		this.isRead_ = isRead;
	}

	public String getType() {
		return type_;
	}

	public void setType(String type) {
		this.type_ = type;
	}

	public String getTitle() {
		return title_;
	}

	public void setTitle(String title) {
		this.title_ = title;
	}

	public int size() {
		// Checks title_, then type_, then isRead_, the reverse of write order. For example, an
		// empty title_ with type_ "bonus" gives 5, so isRead_ is written even when false.
		byte fieldNum = 6;
		if ("".equals(title_)) {
			fieldNum--;
			if ("".equals(type_)) {
				fieldNum--;
				if (!isRead_) {
					fieldNum--;
				}
			}
		}
		// field count byte plus the type tags of the first three fields
		int __length = 4;
		__length += PackData.getSize(id_);
		__length += PackData.getSize(startMs_);
		__length += PackData.getSize(endMs_);
		// Each cutoff mirrors the matching return in packData().
		if (fieldNum == 3) {
			return __length;
		}
		// Type byte plus the boolean, which is counted as one byte.
		__length += 2;
		if (fieldNum == 4) {
			return __length;
		}
		__length += 1 + PackData.getSize(type_);
		if (fieldNum == 5) {
			return __length;
		}
		__length += 1 + PackData.getSize(title_);
		return __length;
	}

	public void packData(PackData __outbuff) {
		// Must compute the same count as size(), or the bytes written will not match the predicted
		// length.
		byte fieldNum = 6;
		if ("".equals(title_)) {
			fieldNum--;
			if ("".equals(type_)) {
				fieldNum--;
				if (!isRead_) {
					fieldNum--;
				}
			}
		}
		__outbuff.packByte(fieldNum);

		__outbuff.packByte((byte)2);
		__outbuff.packLong(id_);
		__outbuff.packByte((byte)2);
		__outbuff.packLong(startMs_);
		__outbuff.packByte((byte)2);
		__outbuff.packLong(endMs_);
		// Fields past fieldNum are not written at all; the reader relies on the count byte to
		// stop.
		if (fieldNum == 3) {
			return;
		}
		__outbuff.packByte((byte)1);
		__outbuff.packBool(isRead_);
		if (fieldNum == 4) {
			return;
		}
		__outbuff.packByte((byte)3);
		__outbuff.packString(type_);
		if (fieldNum == 5) {
			return;
		}
		__outbuff.packByte((byte)3);
		__outbuff.packString(title_);
	}

	public void unpackData(PackData __inbuff) throws PackException {
		byte fieldNum = __inbuff.unpackByte();
		// A count below three means the always-written longs are missing.
		if (fieldNum < 3) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}
		byte __type = __inbuff.unpackFieldType().baseType_;
		if (! PackData.matchType(__type, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		id_ = __inbuff.unpackLong();
		__type = __inbuff.unpackFieldType().baseType_;
		if (! PackData.matchType(__type, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		startMs_ = __inbuff.unpackLong();
		__type = __inbuff.unpackFieldType().baseType_;
		if (! PackData.matchType(__type, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		endMs_ = __inbuff.unpackLong();
		// Shorter payloads stop here, leaving isRead_, type_ and title_ at their current values.
		if (fieldNum < 4) {
			return;
		}
		__type = __inbuff.unpackFieldType().baseType_;
		if (! PackData.matchType(__type, (byte)1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isRead_ = __inbuff.unpackBool();
		if (fieldNum < 5) {
			return;
		}
		__type = __inbuff.unpackFieldType().baseType_;
		if (! PackData.matchType(__type, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		type_ = __inbuff.unpackString();
		if (fieldNum < 6) {
			return;
		}
		__type = __inbuff.unpackFieldType().baseType_;
		if (! PackData.matchType(__type, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		title_ = __inbuff.unpackString();
		// skip unknown trailing fields
		for (byte __idx = 6; __idx < fieldNum; __idx++) {
			// Consumes one unknown field per extra count; for example, a count of 8 skips two.
			__inbuff.peekField();
		}
	}
}
