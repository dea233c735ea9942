/*
 * Holds a comment author's id and name and packs them as a fixed two-field struct: a count byte of
 * 2, then a string tag and value for each field. Unlike CommentToUser, both fields are required on
 * decode, and extra trailing fields are skipped.
 */
package com.belrebex.protocol.commentstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CommentUser implements PackStruct {
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("uid");
		names.add("name");
		return names;
	}

	protected String uid_;
	protected String name_;

	public String getUid() {
		return uid_;
	}

	public void setUid(String uid) {
		uid_ = uid;
	}

	public String getName() {
		return name_;
	}

	public void setName(String name) {
		name_ = name;
	}

	@Override
	public int size() {
		int size = 0;

		// 3 is the count byte plus the two tag bytes.
		size += 3;
		size += PackData.getSize(uid_);
		size += PackData.getSize(name_);
		return size;
	}

	@Override
	public void packData(PackData pack) {
		pack.packByte((byte) 2);

		pack.packByte((byte) 3);
		pack.packString(uid_);
		pack.packByte((byte) 3);
		pack.packString(name_);
	}

	@Override
	public void unpackData(PackData pack) throws PackException {
		int len = 0;

		len = pack.unpackByte();
		// Fewer than two fields is a length error with code 3.
		if (len < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
			uid_ = pack.unpackString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
			name_ = pack.unpackString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		for (int i = 2; i < len; i++) {
			pack.peekField();
		}
	}
}
