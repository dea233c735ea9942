/*
 * Holds one record of eight fields: a string, a boolean, an int, two strings, a long and two more
 * strings. It converts the record to and from the PackData stream. TrafficGive uses it as the
 * element type of both its detail lists and calls size, packData and unpackData once per element.
 * Because each record starts with its own field count, a reader can skip unknown trailing fields
 * without losing its place in the enclosing list. All three methods and names must keep one field
 * order.
 */
package com.belrebex.protocol.traffic;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TrafficGiveDetail implements PackStruct {

	protected String mobile_;
	protected boolean isReceive_;
	protected int trafficCount_;
	protected String receiveTime_;
	protected String activationDate_;
	protected long trafficGiveId_;
	protected String uid_;
	protected String name_;

	public TrafficGiveDetail() {
	}

	/**
	 * The second name is spelled is_receive, while the accessor pair is get/setIsReceive. The list
	 * order still matches the wire order.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(8);
		fields.add("mobile");
		fields.add("is_receive");
		fields.add("trafficCount");
		fields.add("receiveTime");
		fields.add("activationDate");
		fields.add("trafficGiveId");
		fields.add("uid");
		fields.add("name");
		return fields;
	}

	public String getMobile() {
		return mobile_;
	}

	public void setMobile(String mobile_) {
		this.mobile_ = mobile_;
	}

	public boolean getIsReceive() {
		return isReceive_;
	}

	public void setIsReceive(boolean is_receive_) {
		this.isReceive_ = is_receive_;
	}

	public int getTrafficCount() {
		return trafficCount_;
	}

	public void setTrafficCount(int trafficCount_) {
		this.trafficCount_ = trafficCount_;
	}

	public String getReceiveTime() {
		return receiveTime_;
	}

	public void setReceiveTime(String receiveTime_) {
		this.receiveTime_ = receiveTime_;
	}

	public String getActivationDate() {
		return activationDate_;
	}

	public void setActivationDate(String activationDate_) {
		this.activationDate_ = activationDate_;
	}

	public long getTrafficGiveId() {
		return trafficGiveId_;
	}

	public void setTrafficGiveId(long trafficGiveId_) {
		this.trafficGiveId_ = trafficGiveId_;
	}

	public String getUid() {
		return uid_;
	}

	public void setUid(String uid_) {
		this.uid_ = uid_;
	}

	public String getName() {
		return name_;
	}

	public void setName(String name_) {
		this.name_ = name_;
	}

	@Override
	public int size() {
		// the boolean field takes one type byte plus one value byte
		return 1 + 1 + PackData.getSize(mobile_) + 1 + 1
				+ 1 + PackData.getSize(trafficCount_) + 1
				+ PackData.getSize(receiveTime_) + 1
				+ PackData.getSize(activationDate_) + 1
				+ PackData.getSize(trafficGiveId_) + 1
				+ PackData.getSize(uid_) + 1 + PackData.getSize(name_);
	}

	@Override
	public void packData(PackData pk) {
		// The reader rejects a header below 8 and skips any fields counted beyond 8.
		pk.packByte((byte) (8));

		pk.packByte((byte) 3);
		pk.packString(mobile_);
		// The boolean goes out with tag 1 and packBool; every other field here uses tag 2 for
		// numbers or tag 3 for strings.
		pk.packByte((byte) 1);
		pk.packBool(isReceive_);
		pk.packByte((byte) 2);
		pk.packInt(trafficCount_);
		pk.packByte((byte) 3);
		pk.packString(receiveTime_);
		pk.packByte((byte) 3);
		pk.packString(activationDate_);
		pk.packByte((byte) 2);
		pk.packLong(trafficGiveId_);
		pk.packByte((byte) 3);
		pk.packString(uid_);
		pk.packByte((byte) 3);
		pk.packString(name_);
	}

	@Override
	public void unpackData(PackData pk) throws PackException {
		// This header is the first byte of each element when TrafficGive decodes its lists. A
		// header below 8 throws here and stops the whole enclosing decode.
		int varlen = (int) pk.unpackByte();
		if (varlen < 8)
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		// Every field is checked against its expected tag before it is read, and a mismatch throws
		// with the earlier fields already set.
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		mobile_ = pk.unpackString();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 1)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		// The value is read with unpackBool, which mirrors packBool in packData.
		isReceive_ = pk.unpackBool();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		trafficCount_ = pk.unpackInt();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		receiveTime_ = pk.unpackString();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		activationDate_ = pk.unpackString();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		trafficGiveId_ = pk.unpackLong();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		uid_ = pk.unpackString();
		if (!PackData.matchType(pk.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		name_ = pk.unpackString();
		// Each field the sender counted past the eight known ones gets one peekField call. The
		// stream then sits at the start of the next list element or field of the enclosing struct.
		for (int i = 8; i < varlen; i++)
			pk.peekField();
	}
}
