/*
 * Holds a comment's target user id and name and packs them with trailing empty strings left out.
 * size() and packData derive the same count n: 2 normally, 1 when name_ is empty, and 0 when both
 * are empty. unpackData accepts any count and fills only the fields present.
 */
package com.belrebex.protocol.commentstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CommentToUser implements PackStruct {
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("uid");
		names.add("name");
		return names;
	}

	/**
	 * Defaults to empty so that an unset value counts as absent and is left off the wire; only the
	 * empty string counts as absent, not null.
	 */
	protected String uid_ = "";
	protected String name_ = "";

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
		int size = 1;
		byte n = 2;
		// Example: uid_ "u1" with name_ "" gives n = 1, so the size is 1 count byte, 1 tag and
		// getSize("u1"). An empty uid_ with a non-empty name_ still writes both fields.
		if ("".equals(name_)) {
			n = 1;
			if ("".equals(uid_)) {
				n = 0;
			}
		}
		if (n == 0) {
			return size;
		}
		size += 1;
		size += PackData.getSize(uid_);
		if (n == 1) {
			return size;
		}
		size += 1;
		size += PackData.getSize(name_);
		return size;
	}

	@Override
	public void packData(PackData pack) {
		byte n = 2;
		if ("".equals(name_)) {
			n = 1;
			if ("".equals(uid_)) {
				n = 0;
			}
		}
		pack.packByte(n);

		if (n == 0) {
			return;
		}
		pack.packByte((byte) 3);
		pack.packString(uid_);
		if (n == 1) {
			return;
		}
		pack.packByte((byte) 3);
		pack.packString(name_);
	}

	@Override
	public void unpackData(PackData pack) throws PackException {
		int len = 0;

		len = pack.unpackByte();
		// A count of 0 is valid and leaves both fields at their current values.
		if (len < 1) {
			return;
		}

		if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
			uid_ = pack.unpackString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (len < 2) {
			for (int i = 1; i < len; i++) {
				pack.peekField();
			}
			return;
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
