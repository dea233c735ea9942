/*
 * Holds two strings and packs them as a two-field struct: a count byte of 2, then type byte 3 and
 * the string for each field in turn. size() adds the three fixed bytes to PackData's size for each
 * string. unpackData requires at least the two fields, checks both types, and then skips any extra
 * fields a newer writer appended.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class StorageUser implements PackStruct {
	/**
	 * [UID]
	 */
	protected String uid_;
	protected String name_;

	/**
	 * @return uid
	 */
	public String getUid() {
		return uid_;
	}

	public void setUid(String uid_) {
		this.uid_ = uid_;
	}
	/**
	 * @return name
	 */
	public String getName() {
		return name_;
	}

	public void setName(String name_) {
		this.name_ = name_;
	}

	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(2);
		fieldNames.add("uid");
		fieldNames.add("name");
		return fieldNames;
	}

	@Override
	public int size() {
		// field count byte plus one type byte per field
		int __size = 3;

		__size += PackData.getSize(uid_);
		__size += PackData.getSize(name_);

		return __size;
	}

	@Override
	public void packData(PackData __p) {
		// The count is fixed at 2, because both fields are always written, even when a string is
		// null.
		byte __mask = 2;

		__p.packByte(__mask);

		__p.packByte((byte) 3);

		__p.packString(uid_);

		__p.packByte((byte) 3);

		__p.packString(name_);
	}

	@Override
	public void unpackData(PackData __p) throws PackException {
		byte __mask = __p.unpackByte();
		// A count below 2 fails; a count of 4 reads both strings, then the trailing loop runs for
		// len 2 and 3 and stops at 4, skipping two fields.
		int __len = 2;

		if (__len > __mask)
			throw new PackException(3,
				"PACK_LENGTH_ERROR");

		// Fields are read strictly in the order they are written, first uid and then name; a type
		// other than 3 for either one aborts the read.
		if (PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3)) {
			uid_ = __p.unpackString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3)) {
			name_ = __p.unpackString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// skip fields this version does not know
		while (__len++ < __mask)
			__p.peekField();
	}
}
