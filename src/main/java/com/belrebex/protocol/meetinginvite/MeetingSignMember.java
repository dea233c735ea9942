/*
 * Packs a sign-in member record (uid, name, sign time and a nested LocationInfo) in the same
 * tagged layout, and drops trailing optional fields when they hold no data. size() and packData
 * share the rule that chooses how many fields to write. unpackData accepts any count from 2 upward
 * and reads only the fields present.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingSignMember implements PackStruct {
	/**
	 * lInfo_ starts as an empty LocationInfo, so a member built by default packs all 4 fields.
	 */
	public MeetingSignMember() {
		signTime_ = 0;
		lInfo_ = new LocationInfo();
	}

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(4);
		fields.add("uid");
		fields.add("name");
		fields.add("signTime");
		fields.add("lInfo");
		return fields;
	}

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

	public long getSignTime() {
		return signTime_;
	}

	public void setSignTime(long signTime) {
		signTime_ = signTime;
	}

	public LocationInfo getLInfo() {
		return lInfo_;
	}

	public void setLInfo(LocationInfo lInfo) {
		lInfo_ = lInfo;
	}

	public int size() {
		// Fields are dropped only from the end: a null lInfo_ gives 3, and a null lInfo_ with
		// signTime_ 0 gives 2, while signTime_ 0 with a non-null lInfo_ still gives 4. The base of
		// 3 is the count byte plus the two string tags, and each optional field adds its tag byte.
		byte has_fields = 4;
		if (lInfo_ == null) {
			has_fields = 3;
			if (signTime_ == 0) {
				has_fields = 2;
			}
		}
		int size = 3;
		size += PackData.getSize(uid_);
		size += PackData.getSize(name_);
		if (has_fields != 2) {
			size += 1;
			size += PackData.getSize(signTime_);
			if (has_fields != 3) {
				size += 1;
				size += lInfo_.size();
			}
		}
		return size;
	}

	public void packData(PackData out) {
		// This must choose the same count as size(), or the predicted length will not match the
		// bytes written.
		byte has_fields = 4;
		if (lInfo_ == null) {
			has_fields = 3;
			if (signTime_ == 0) {
				has_fields = 2;
			}
		}
		out.packByte(has_fields);
		out.packByte((byte) 3);
		out.packString(uid_);
		out.packByte((byte) 3);
		out.packString(name_);
		if (has_fields != 2) {
			out.packByte((byte) 2);
			out.packLong(signTime_);
			if (has_fields != 3) {
				out.packByte((byte) 6);
				lInfo_.packData(out);
			}
		}
	}

	public void unpackData(PackData in) throws PackException {
		int len = in.unpackByte();
		if (len < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
			uid_ = in.unpackString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
			name_ = in.unpackString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		// Optional fields missing from the input are not reset, so they keep whatever this object
		// held before.
		if (len >= 3) {
			if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
				signTime_ = in.unpackLong();
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (len >= 4) {
				if (PackData.matchType(in.unpackFieldType().baseType_, (byte) 6)) {
					if (lInfo_ == null)
						lInfo_ = new LocationInfo();
					lInfo_.unpackData(in);
				} else {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
			}
		}
		for (int i = 4; i < len; ++i)
			in.peekField();
	}

	protected String uid_;
	protected String name_;
	protected long signTime_;
	protected LocationInfo lInfo_;
}
