/*
 * Holds one record of seven scalars (longs, ints and a string), then two lists of
 * TrafficGiveDetail, then a string and an int. It encodes that record to and decodes it from the
 * PackData stream. The nested lists hand off to TrafficGiveDetail: size adds each element's own
 * size(), packData calls each element's packData, and unpackData builds a new TrafficGiveDetail
 * per element and lets it read itself. Every element therefore carries its own field-count header
 * inside this struct's byte stream. The scalar order in size, packData, unpackData and names must
 * match exactly.
 */
package com.belrebex.protocol.traffic;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TrafficGive implements PackStruct {

	protected long trafficGiveId_;
	protected long orgId_;
	protected int trafficCount_;
	protected String title_;
	protected int trafficSort_;
	protected int trafficType_;
	protected long trafficId_;
	/**
	 * These lists may be null and are written as a zero count. Their elements must be non-null,
	 * because size and packData call methods on each one.
	 */
	protected ArrayList<TrafficGiveDetail> receiveDetail_;
	protected ArrayList<TrafficGiveDetail> noReceiveDetail_;
	protected String createTime_;
	protected int giveCount_;

	public TrafficGive() {
	}

	/**
	 * The list holds eleven names in wire order, with the two detail lists in eighth and ninth
	 * place, between trafficId and createTime.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(11);
		fields.add("trafficGiveId");
		fields.add("orgId");
		fields.add("trafficCount");
		fields.add("title");
		fields.add("trafficSort");
		fields.add("trafficType");
		fields.add("trafficId");
		fields.add("receiveDetail");
		fields.add("noReceiveDetail");
		fields.add("createTime");
		fields.add("giveCount");
		return fields;
	}

	public long getTrafficGiveId() {
		return trafficGiveId_;
	}

	public void setTrafficGiveId(long trafficGiveId_) {
		this.trafficGiveId_ = trafficGiveId_;
	}

	public long getOrgId() {
		return orgId_;
	}

	public void setOrgId(long orgId_) {
		this.orgId_ = orgId_;
	}

	public int getTrafficCount() {
		return trafficCount_;
	}

	public void setTrafficCount(int trafficCount_) {
		this.trafficCount_ = trafficCount_;
	}

	public String getTitle() {
		return title_;
	}

	public void setTitle(String title_) {
		this.title_ = title_;
	}

	public int getTrafficSort() {
		return trafficSort_;
	}

	public void setTrafficSort(int trafficSort_) {
		this.trafficSort_ = trafficSort_;
	}

	public int getTrafficType() {
		return trafficType_;
	}

	public void setTrafficType(int trafficType_) {
		this.trafficType_ = trafficType_;
	}

	public long getTrafficId() {
		return trafficId_;
	}

	public void setTrafficId(long trafficId_) {
		this.trafficId_ = trafficId_;
	}

	public ArrayList<TrafficGiveDetail> getReceiveDetail() {
		return receiveDetail_;
	}

	public void setReceiveDetail(ArrayList<TrafficGiveDetail> receiveDetail_) {
		this.receiveDetail_ = receiveDetail_;
	}

	public ArrayList<TrafficGiveDetail> getNoReceiveDetail() {
		return noReceiveDetail_;
	}

	public void setNoReceiveDetail(
			ArrayList<TrafficGiveDetail> noReceiveDetail_) {
		this.noReceiveDetail_ = noReceiveDetail_;
	}

	public String getCreateTime() {
		return createTime_;
	}

	public void setCreateTime(String createTime_) {
		this.createTime_ = createTime_;
	}

	public int getGiveCount() {
		return giveCount_;
	}

	public void setGiveCount(int giveCount_) {
		this.giveCount_ = giveCount_;
	}

	@Override
	public int size() {
		// Covers only the header byte and the seven scalars that precede the lists, each as a tag
		// byte plus its encoded value; the two trailing scalars are added after the lists.
		int len = 1 + 1 + PackData.getSize(trafficGiveId_) + 1
				+ PackData.getSize(orgId_) + 1
				+ PackData.getSize(trafficCount_) + 1
				+ PackData.getSize(title_) + 1
				+ PackData.getSize(trafficSort_) + 1
				+ PackData.getSize(trafficType_) + 1
				+ PackData.getSize(trafficId_);
		// A null list costs 3 bytes (array tag, element tag, one zero byte). A list of n details
		// costs 2 bytes plus the encoded count plus the sum of the n element sizes, each of which
		// includes that element's own header byte.
		if (receiveDetail_ == null) {
			len += 2 + 1;
		} else {
			len += 2 + PackData.getSize(receiveDetail_.size());
			for (int i1 = 0; i1 < receiveDetail_.size(); i1++) {
				len += receiveDetail_.get(i1).size();
			}
		}
		if (noReceiveDetail_ == null) {
			len += 2 + 1;
		} else {
			len += 2 + PackData.getSize(noReceiveDetail_.size());
			for (int i1 = 0; i1 < noReceiveDetail_.size(); i1++) {
				len += noReceiveDetail_.get(i1).size();
			}
		}
		// These terms cover createTime and giveCount, which packData writes after both lists, so
		// the total matches the byte order even though the list terms come first in the code.
		len += 1 + PackData.getSize(createTime_) + 1
				+ PackData.getSize(giveCount_);
		return len;
	}

	@Override
	public void packData(PackData pk) {
		// The reader requires at least 11 fields here and skips any beyond 11.
		pk.packByte((byte) (11));

		pk.packByte((byte) 2);
		pk.packLong(trafficGiveId_);
		pk.packByte((byte) 2);
		pk.packLong(orgId_);
		pk.packByte((byte) 2);
		pk.packInt(trafficCount_);
		pk.packByte((byte) 3);
		pk.packString(title_);
		pk.packByte((byte) 2);
		pk.packInt(trafficSort_);
		pk.packByte((byte) 2);
		pk.packInt(trafficType_);
		pk.packByte((byte) 2);
		pk.packLong(trafficId_);
		pk.packByte((byte) 4);
		// Element tag 6 marks list elements that are whole structs, where TrafficCount's number
		// lists use 2. The elements are written one after another with no separators, because each
		// starts with its own field count.
		pk.packByte((byte) 6);
		if (receiveDetail_ == null) {
			pk.packByte((byte) 0);
		} else {
			pk.packInt(receiveDetail_.size());
			for (int i1 = 0; i1 < receiveDetail_.size(); i1++) {
				receiveDetail_.get(i1).packData(pk);
			}
		}
		pk.packByte((byte) 4);
		pk.packByte((byte) 6);
		if (noReceiveDetail_ == null) {
			pk.packByte((byte) 0);
		} else {
			pk.packInt(noReceiveDetail_.size());
			for (int i1 = 0; i1 < noReceiveDetail_.size(); i1++) {
				noReceiveDetail_.get(i1).packData(pk);
			}
		}
		// The two scalars after the lists must keep this position: unpackData reads them only
		// after it has consumed both lists.
		pk.packByte((byte) 3);
		pk.packString(createTime_);
		pk.packByte((byte) 2);
		pk.packInt(giveCount_);
	}

	@Override
	public void unpackData(PackData pk) throws PackException {
		// A header below 11 means the record is too short for the fields this class reads, and it
		// is rejected as a length error.
		int varlen = (int) pk.unpackByte();
		if (varlen < 11)
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		// A tag mismatch throws at once, and the fields assigned before it keep their new values.
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		trafficGiveId_ = pk.unpackLong();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		orgId_ = pk.unpackLong();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		trafficCount_ = pk.unpackInt();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		title_ = pk.unpackString();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		trafficSort_ = pk.unpackInt();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		trafficType_ = pk.unpackInt();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		trafficId_ = pk.unpackLong();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 4)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		// A negative count, or one above 10485760, is rejected before it is used as a capacity.
		int array_size = pk.unpackInt();
		if (array_size > 10485760 || array_size < 0) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}
		// For a zero count the list is not created, so the field keeps its previous value, which
		// is null on a new instance.
		if (array_size > 0) {
			receiveDetail_ = new ArrayList<TrafficGiveDetail>(array_size);
		}
		for (int i_array = 0; i_array < array_size; i_array++) {
			TrafficGiveDetail obj_set_item = new TrafficGiveDetail();
			// The element reads its own header and fields and may throw its own length or
			// type-match error partway through the list. The elements already added stay in the
			// list.
			obj_set_item.unpackData(pk);
			receiveDetail_.add(obj_set_item);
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
			noReceiveDetail_ = new ArrayList<TrafficGiveDetail>(array_size1);
		}
		for (int i_array = 0; i_array < array_size1; i_array++) {
			TrafficGiveDetail obj_set_item = new TrafficGiveDetail();
			obj_set_item.unpackData(pk);
			noReceiveDetail_.add(obj_set_item);
		}
		// The stream is now past both lists, so this tag belongs to createTime, the tenth field.
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		createTime_ = pk.unpackString();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		giveCount_ = pk.unpackInt();
		// Each field the sender counted past the eleven known ones gets one peekField call, so the
		// stream ends up after this record.
		for (int i = 11; i < varlen; i++)
			pk.peekField();
	}
}
