/*
 * Carries query conditions for sign records, a list of uids plus a begin and end time, and
 * converts them to and from PackData. packData writes a field count of 3, then the list as tag 4,
 * item tag 3, a count and the untagged strings, then the two times each behind tag 3. size sums
 * the same bytes, and unpackData reads them back in the same order.
 */
package com.belrebex.protocol.signopenapistruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class RecordCond implements PackStruct {
	protected ArrayList<String> uidList_;

	protected String beginTime_;

	protected String endTime_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(3);
		fields.add("uidList");
		fields.add("beginTime");
		fields.add("endTime");
		return fields;
	}

	public ArrayList<String> getUidList() {
		return uidList_;
	}

	public void setUidList(ArrayList<String> uidList) {
		this.uidList_ = uidList;
	}

	public String getBeginTime() {
		return beginTime_;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime_ = beginTime;
	}

	public String getEndTime() {
		return endTime_;
	}

	public void setEndTime(String endTime) {
		this.endTime_ = endTime;
	}

	@Override
	public int size() {
		int __SIZE = 0;

		__SIZE += 1; // field count

		__SIZE += 2; // type tags of uidList and its items
		// A null list costs one byte because packData writes a single zero byte in place of the
		// count. Otherwise the count and every string are summed.
		if (null == uidList_) {
			__SIZE += 1;
		} else {
			__SIZE += PackData.getSize(uidList_.size());
			for (int i = 0; i < uidList_.size(); i++) {
				__SIZE += PackData.getSize(uidList_.get(i));
			}
		}

		__SIZE += 1; // type tag of beginTime

		__SIZE += PackData.getSize(beginTime_);

		__SIZE += 1; // type tag of endTime

		__SIZE += PackData.getSize(endTime_);

		return __SIZE;
	}

	@Override
	public void packData(PackData data) {
		data.packByte((byte) 3);

		data.packByte((byte) 4);
		data.packByte((byte) 3);
		if (null == uidList_)
			data.packByte((byte) 0);
		else {
			data.packInt(uidList_.size());
			for (int i = 0; i < uidList_.size(); i++) {
				data.packString(uidList_.get(i));
			}
		}

		data.packByte((byte) 3);
		data.packString(beginTime_);

		data.packByte((byte) 3);
		data.packString(endTime_);
	}

	@Override
	public void unpackData(PackData data) throws PackException {
		int __SIZES = data.unpackByte();
		if (__SIZES < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		// Counts outside 0 to 10485760 are rejected before any list is allocated. A count of 0 is
		// sent for both a null and an empty list, and it leaves uidList_ untouched, so a fresh
		// object ends with null rather than an empty list.
		int nCount = data.unpackInt();
		if (nCount > 10485760 || nCount < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (nCount > 0)
			uidList_ = new ArrayList<String>(nCount);

		for (int i = 0; i < nCount; i++) {
			String v = data.unpackString();
			uidList_.add(v);
		}

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		beginTime_ = data.unpackString();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		endTime_ = data.unpackString();

		// skip any extra fields beyond the known ones
		for (int i = 3; i < __SIZES; i++) {
			data.peekField();
		}
	}
}
