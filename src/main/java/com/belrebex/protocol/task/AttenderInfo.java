/*
 * Carries a participant's uid, mobile and username and serializes them through PackData as three
 * required fields in that fixed order. size() sums the same pieces packData() writes. unpackData()
 * checks each type tag before reading its value, then skips any fields beyond the third.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 *参与人信息
 */
public class AttenderInfo implements PackStruct
{
	protected long uid_;
	protected String mobile_;
	protected String username_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(3);
		fields.add("uid");
		fields.add("mobile");
		fields.add("username");
		return fields;
	}

	public AttenderInfo() {
	}

	public long getUid() {
		return uid_;
	}

	public void setUid(long uid__) {
		this.uid_ = uid__;
	}

	public String getMobile() {
		return mobile_;
	}

	public void setMobile(String mobile__) {
		this.mobile_ = mobile__;
	}

	public String getUsername() {
		return username_;
	}

	public void setUsername(String username__) {
		this.username_ = username__;
	}

	@Override
	public int size() {
		// Fixed 4 bytes: one field-count byte and one type tag for each of the three fields; the
		// values add their own sizes.
		int _size = 4;
		_size += PackData.getSize(uid_);
		_size += PackData.getSize(mobile_);
		_size += PackData.getSize(username_);
		return _size;
	}

	@Override
	public void packData(PackData __p) {
		__p.packByte(((byte)3));
		__p.packByte(((byte)2));
		__p.packLong(uid_);
		__p.packByte(((byte)3));
		__p.packString(mobile_);
		__p.packByte(((byte)3));
		__p.packString(username_);
	}

	@Override
	public void unpackData(PackData __p) throws PackException {
		byte _nf = __p.unpackByte();
		// All three fields are required; a shorter record fails with a length error instead of
		// leaving defaults.
		if (_nf < 3) {
			PackException __e = new PackException(3, "PACK_LENGTH_ERROR");
			throw __e;
		}
		// A tag mismatch throws before the value is read, and fields decoded before the mismatch
		// keep their new values.
		if (!PackData.matchType(__p.unpackFieldType().baseType_, ((byte)2))) {
			PackException __e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		uid_ = __p.unpackLong();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, ((byte)3))) {
			PackException __e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		mobile_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, ((byte)3))) {
			PackException __e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		username_ = __p.unpackString();
		// skip fields added by newer versions
		for (int i = 3; i < _nf; i++) {
			__p.peekField();
		}
	}
}
