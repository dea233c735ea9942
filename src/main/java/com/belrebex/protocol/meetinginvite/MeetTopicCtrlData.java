/*
 * Wraps one list of MeetingInviteTopicInfo for PackData encoding. The list is written only when it
 * is non-null, behind a one-byte field count, and size() returns the byte length of that layout.
 * unpackData reads the list back and skips any further fields.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetTopicCtrlData implements PackStruct {

	protected ArrayList<MeetingInviteTopicInfo> values_;

	public static ArrayList<String> names() {
		ArrayList<String> tmp = new ArrayList<String>(1);
		tmp.add("values");
		return tmp;
	}

	public ArrayList<MeetingInviteTopicInfo> getValues() {
		return this.values_;
	}

	public void setValues(ArrayList<MeetingInviteTopicInfo> values) {
		this.values_ = values;
	}

	@Override
	public int size() {
		// The count is 1 when values_ is non-null and 0 otherwise, so a null list packs as the
		// single count byte.
		byte __fieldCount = 0;
		int __theSize = 0;
		if (this.values_ != null)
			++__fieldCount;
		// One byte for the field count, giving a size of 1 when values_ is null.
		++__theSize;
		if (__fieldCount != 0) {
			if (this.values_ == null)
				__theSize = __theSize + 1 + 2;
			else {
				// Two tag bytes, the encoded length, then each element's size; an empty list gives
				// 1 + 2 + getSize(0).
				__theSize += 2;
				__theSize += PackData.getSize(this.values_.size());
				for (int i = 0; i < this.values_.size(); ++i) {
					__theSize += this.values_.get(i).size();
				}
			}
		}
		return __theSize;
	}

	@Override
	public void packData(PackData __pack) {
		byte __fieldCount = 0;
		if (this.values_ != null)
			++__fieldCount;
		__pack.packByte(__fieldCount);
		if (__fieldCount != 0) {
			// The tag bytes 4 and 6 come before the list, as unpackData expects a base type of 4.
			__pack.packByte((byte) 4);
			__pack.packByte((byte) 6);
			if (this.values_ == null)
				__pack.packByte((byte) 0);
			else {
				__pack.packInt(this.values_.size());
				for (int i = 0; i < this.values_.size(); ++i) {
					this.values_.get(i).packData(__pack);
				}
			}
		}
	}

	@Override
	public void unpackData(PackData __pack) throws PackException {
		byte __fieldCount = __pack.unpackByte();
		if (__fieldCount >= 1) {
			byte __type = __pack.unpackFieldType().baseType_;
			if (PackData.matchType(__type, (byte) 4)) {
				int arrLen = __pack.unpackInt();
				// Lengths below 0 or above 10485760 fail with code 3.
				if (arrLen > 10485760 || arrLen < 0) {
					throw new PackException(3,
							"PACK_LENGTH_ERROR");
				}
				// A zero length leaves values_ as it was rather than setting it to an empty list.
				if (arrLen > 0)
					values_ = new ArrayList<MeetingInviteTopicInfo>(arrLen);
				for (int i = 0; i < arrLen; ++i) {
					MeetingInviteTopicInfo __elem = new MeetingInviteTopicInfo();
					__elem.unpackData(__pack);
					values_.add(__elem);
				}
			} else {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
		}
		// Any fields past the first are skipped with peekField so later reads stay aligned.
		for (byte i = 1; i < __fieldCount; ++i)
			__pack.peekField();
	}
}
