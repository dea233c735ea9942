/*
 * Holds one record of seven fields: a long, an int, a long, a string, an int, then a list of ints
 * and a list of longs. It converts that record to and from the PackData binary stream through the
 * PackStruct methods. size predicts the bytes packData will write. packData emits a field-count
 * byte, then each field as a type tag plus its value. unpackData reads the same sequence back in
 * the same order and checks every tag, so adding or reordering a field means changing size,
 * packData, unpackData and names together.
 */
package com.belrebex.protocol.traffic;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TrafficCount implements PackStruct {

	protected long trafficId_;
	protected int trafficCount_;
	protected long orgId_;
	protected String endDate_;
	protected int effectiveTime_;
	/**
	 * May be null: packData writes null as a zero count, and unpackData leaves the field unset
	 * when the count it receives is zero.
	 */
	protected ArrayList<Integer> trafficTypeList_;
	protected ArrayList<Long> deptIds_;

	public TrafficCount() {
	}

	/**
	 * The names come in the same order that packData writes the fields, and a new list is built on
	 * each call.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(7);
		fields.add("trafficId");
		fields.add("trafficCount");
		fields.add("orgId");
		fields.add("endDate");
		fields.add("effectiveTime");
		fields.add("trafficTypeList");
		fields.add("deptIds");
		return fields;
	}

	public long getTrafficId() {
		return trafficId_;
	}

	public void setTrafficId(long trafficId_) {
		this.trafficId_ = trafficId_;
	}

	public int getTrafficCount() {
		return trafficCount_;
	}

	public void setTrafficCount(int trafficCount_) {
		this.trafficCount_ = trafficCount_;
	}

	public long getOrgId() {
		return orgId_;
	}

	public void setOrgId(long orgId_) {
		this.orgId_ = orgId_;
	}

	public String getEndDate() {
		return endDate_;
	}

	public void setEndDate(String endDate_) {
		this.endDate_ = endDate_;
	}

	public int getEffectiveTime() {
		return effectiveTime_;
	}

	public void setEffectiveTime(int effectiveTime_) {
		this.effectiveTime_ = effectiveTime_;
	}

	public ArrayList<Integer> getTrafficTypeList() {
		return trafficTypeList_;
	}

	public void setTrafficTypeList(ArrayList<Integer> trafficTypeList_) {
		this.trafficTypeList_ = trafficTypeList_;
	}

	public ArrayList<Long> getDeptIds() {
		return deptIds_;
	}

	public void setDeptIds(ArrayList<Long> deptIds_) {
		this.deptIds_ = deptIds_;
	}

	@Override
	public int size() {
		// One leading field-count byte, then, for each scalar, one tag byte plus PackData.getSize
		// of its value; each term mirrors a write in packData.
		int len = 1 + 1 + PackData.getSize(trafficId_) + 1
				+ PackData.getSize(trafficCount_) + 1
				+ PackData.getSize(orgId_) + 1
				+ PackData.getSize(endDate_) + 1
				+ PackData.getSize(effectiveTime_);
		// A null list costs 3 bytes: the array tag, the element tag and the single zero byte from
		// packByte(0). With both lists null they add 6 bytes to the scalar total.
		if (trafficTypeList_ == null) {
			len += 2 + 1;
		} else {
			// An empty but non-null list takes this branch, so its zero count is sized as an int
			// the way packInt writes it.
			len += 2 + PackData.getSize(trafficTypeList_.size());
			for (int i1 = 0; i1 < trafficTypeList_.size(); i1++) {
				len += PackData.getSize(trafficTypeList_.get(i1));
			}
		}
		if (deptIds_ == null) {
			len += 2 + 1;
		} else {
			len += 2 + PackData.getSize(deptIds_.size());
			for (int i1 = 0; i1 < deptIds_.size(); i1++) {
				len += PackData.getSize(deptIds_.get(i1));
			}
		}
		return len;
	}

	@Override
	public void packData(PackData pk) {
		// The reader rejects a header below 7 and skips any fields counted beyond 7.
		pk.packByte((byte) (7));

		pk.packByte((byte) 2);
		pk.packLong(trafficId_);
		pk.packByte((byte) 2);
		pk.packInt(trafficCount_);
		pk.packByte((byte) 2);
		pk.packLong(orgId_);
		pk.packByte((byte) 3);
		pk.packString(endDate_);
		pk.packByte((byte) 2);
		pk.packInt(effectiveTime_);
		pk.packByte((byte) 4);
		pk.packByte((byte) 2);
		if (trafficTypeList_ == null) {
			pk.packByte((byte) 0);
		} else {
			pk.packInt(trafficTypeList_.size());
			// Each element is unboxed, so a null element throws NullPointerException here and in
			// size.
			for (int i1 = 0; i1 < trafficTypeList_.size(); i1++) {
				pk.packInt(trafficTypeList_.get(i1));
			}
		}
		pk.packByte((byte) 4);
		pk.packByte((byte) 2);
		if (deptIds_ == null) {
			pk.packByte((byte) 0);
		} else {
			pk.packInt(deptIds_.size());
			for (int i1 = 0; i1 < deptIds_.size(); i1++) {
				pk.packLong(deptIds_.get(i1));
			}
		}
	}

	@Override
	public void unpackData(PackData pk) throws PackException {
		int varlen = (int) pk.unpackByte();
		if (varlen < 7)
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		// On a tag mismatch the method throws while the fields read so far stay assigned, so the
		// object can be left half-filled.
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		trafficId_ = pk.unpackLong();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		trafficCount_ = pk.unpackInt();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		orgId_ = pk.unpackLong();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		endDate_ = pk.unpackString();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		effectiveTime_ = pk.unpackInt();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 4)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		int array_size = pk.unpackInt();
		// The count is bounded to 0..10485760 before it becomes an ArrayList capacity, so a
		// corrupt count fails as a length error instead of allocating.
		if (array_size > 10485760 || array_size < 0) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}
		// For a zero count no list is created, and the field keeps what it held before, which is
		// null on a new instance.
		if (array_size > 0) {
			trafficTypeList_ = new ArrayList<Integer>(array_size);
		}
		for (int i_array = 0; i_array < array_size; i_array++) {
			Integer obj_set_item = new Integer(pk.unpackInt());
			trafficTypeList_.add(obj_set_item);
		}
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 4)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		int array_size1 = pk.unpackInt();
		if (array_size1 > 10485760 || array_size1 < 0) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}
		if (array_size1 > 0) {
			deptIds_ = new ArrayList<Long>(array_size1);
		}
		for (int i_array = 0; i_array < array_size1; i_array++) {
			Long obj_set_item = new Long(pk.unpackLong());
			deptIds_.add(obj_set_item);
		}
		// Each extra field the sender counted past the seven known ones gets one peekField call,
		// so the stream ends up after the whole struct.
		for (int i = 7; i < varlen; i++)
			pk.peekField();
	}
}
