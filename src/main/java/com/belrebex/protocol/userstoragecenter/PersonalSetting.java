/*
 * Holds one optional boolean and writes it in the packer's field-count format, where a leading
 * byte says how many fields follow. A false flag is not written at all, so a reader that finds a
 * count of zero keeps the default false, and the two sides agree.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class PersonalSetting implements PackStruct {
	protected boolean ifDisplayOrgInfo_ = false;

	/**
	 * @return ifDisplayOrgInfo
	 */
	public boolean getIfDisplayOrgInfo() {
		return ifDisplayOrgInfo_;
	}

	public void setIfDisplayOrgInfo(boolean ifDisplayOrgInfo_) {
		this.ifDisplayOrgInfo_ = ifDisplayOrgInfo_;
	}

	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(1);
		fieldNames.add("ifDisplayOrgInfo");
		return fieldNames;
	}

	@Override
	public int size() {
		int __size = 1;

		// field type byte plus the bool, only written when the flag is set
		if (ifDisplayOrgInfo_)
			__size += 2;

		return __size;
	}

	@Override
	public void packData(PackData __p) {
		// Flag true gives bytes 1, type 1, the bool: size() counts 1 + 2 = 3; flag false gives a
		// single 0 byte, size 1.
		byte __mask = 0;

		__mask |= ifDisplayOrgInfo_ ? (byte) 1 : (byte) 0;

		__p.packByte(__mask);

		if (0 != (__mask & 1)) {
			__p.packByte((byte) 1);

			__p.packBool(ifDisplayOrgInfo_);
		}
	}

	@Override
	public void unpackData(PackData __p) throws PackException {
		byte __mask = __p.unpackByte();
		int __len = 1;

		// With a count of 0 nothing is read and the field keeps its prior value; a count above 1
		// reads this field and then skips the rest.
		if (__len <= __mask) {
			if (PackData.matchType(__p.unpackFieldType().baseType_, (byte) 1)) {
				ifDisplayOrgInfo_ = __p.unpackBool();
			} else {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		}

		// skip fields this version does not know
		while (__len++ < __mask)
			__p.peekField();
	}
}
