/*
 * Wraps a single list of MeetingGroupData, packing it as a count byte of 1, a list header and each
 * element's own packed form, and reading it back with a length check.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingCreateInfo implements PackStruct {

	protected ArrayList<MeetingGroupData> groupControls_;

	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(1);
		list.add("groupControls");
		return list;
	}

	public ArrayList<MeetingGroupData> getGroupControls() {
		return groupControls_;
	}

	public void setGroupControls(ArrayList<MeetingGroupData> groupControls) {
		groupControls_ = groupControls;
	}

	public int size() {
		int ret = 1;
		if (groupControls_ == null) {
			// A null list costs three bytes: the two header bytes and one zero byte.
			ret += 3;
		} else {
			// Two header bytes plus the encoded length plus each element's size; for example two
			// groups of 10 bytes each give 1 + getSize(2) + 2 + 20.
			ret += PackData.getSize(groupControls_.size()) + 2;
			for (int ii = 0; ii < groupControls_.size(); ii++) {
				ret += groupControls_.get(ii).size();
			}
		}
		return ret;
	}

	public void packData(PackData data) {
		data.packByte((byte) 1);
		data.packByte((byte) 4);
		data.packByte((byte) 6);
		if (groupControls_ == null) {
			data.packByte((byte) 0);
		} else {
			data.packInt(groupControls_.size());
			for (int ii = 0; ii < groupControls_.size(); ii++) {
				groupControls_.get(ii).packData(data);
			}
		}
	}

	public void unpackData(PackData data) throws PackException {
		byte count = data.unpackByte();
		if (count < 1)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		{
			int size;
			if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			size = data.unpackInt();
			// A length over 10485760 or under zero throws before any allocation.
			if (size > 1024 * 1024 * 10 || size < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// Length zero allocates nothing, leaving groupControls_ null on a fresh object.
			if (size > 0)
				groupControls_ = new ArrayList<MeetingGroupData>(size);
			for (int ii = 0; ii < size; ii++) {
				MeetingGroupData temp = new MeetingGroupData();
				temp.unpackData(data);
				groupControls_.add(temp);
			}
		}
		for (int i = 1; i < count; i++)
			data.peekField();

	}
}
