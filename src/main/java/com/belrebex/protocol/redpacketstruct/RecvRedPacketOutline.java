/*
 * Serializes a six-member record through PackData that nests a RedPacketUserInfo between its
 * numeric members. packData writes a count, then a tag and value for each member in a fixed order,
 * handing the nested member to fromUser_.packData after tag 6. size adds fromUser_.size() in the
 * same position. unpackData reads the members back in that order and delegates the nested one to
 * fromUser_.unpackData. fromUser_ is created in the constructor so that size and packData can call
 * into it directly.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class RecvRedPacketOutline implements PackStruct {
	protected long id_;
	protected int type_;
	protected long money_;
	protected RedPacketUserInfo fromUser_;
	protected long sendTime_;
	protected int getStatus_;
	public RecvRedPacketOutline() {
		fromUser_ = new RedPacketUserInfo();
	}
	public static ArrayList<String> names() {
		ArrayList<String> container = new ArrayList<String>(6);
		container.add("id");
		container.add("type");
		container.add("money");
		container.add("fromUser");
		container.add("sendTime");
		container.add("getStatus");
		return container;
	}
	public long getId() {
		return id_;
	}
	public void setId(long v) {
		id_ = v;
	}
	public int getType() {
		return type_;
	}
	public void setType(int v) {
		type_ = v;
	}
	public long getMoney() {
		return money_;
	}
	public void setMoney(long v) {
		money_ = v;
	}
	public RedPacketUserInfo getFromUser() {
		return fromUser_;
	}
	/**
	 * Passing null leaves fromUser_ null; size or packData would then throw NullPointerException,
	 * and only unpackData recreates the member.
	 */
	public void setFromUser(RedPacketUserInfo v) {
		fromUser_ = v;
	}
	public long getSendTime() {
		return sendTime_;
	}
	public void setSendTime(long v) {
		sendTime_ = v;
	}
	public int getGetStatus() {
		return getStatus_;
	}
	public void setGetStatus(int v) {
		getStatus_ = v;
	}
	@Override
	public int size() {
		byte MemberCount = 6;
		// one type byte per member plus the member count byte
		int size = MemberCount + 1;
		size += PackData.getSize(id_);
		size += PackData.getSize(type_);
		size += PackData.getSize(money_);
		// The nested struct's own size is added in full; its tag byte is already counted in the
		// base of 7.
		size += fromUser_.size();
		size += PackData.getSize(sendTime_);
		size += PackData.getSize(getStatus_);
		return size;
	}
	@Override
	public void packData(PackData pd) {
		pd.packByte((byte) 6);
		pd.packByte((byte) 2);
		pd.packLong(id_);
		pd.packByte((byte) 2);
		pd.packInt(type_);
		pd.packByte((byte) 2);
		pd.packLong(money_);
		pd.packByte((byte) 6);
		fromUser_.packData(pd);
		pd.packByte((byte) 2);
		pd.packLong(sendTime_);
		pd.packByte((byte) 2);
		pd.packInt(getStatus_);
	}
	@Override
	public void unpackData(PackData pd) throws PackException {
		byte MemberCount = pd.unpackByte();

		if ((byte) MemberCount < (byte) 6) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackData.matchType(pd.unpackFieldType().baseType_,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		id_ = pd.unpackLong();

		if (!PackData.matchType(pd.unpackFieldType().baseType_,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		type_ = pd.unpackInt();

		if (!PackData.matchType(pd.unpackFieldType().baseType_,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		money_ = pd.unpackLong();

		if (!PackData.matchType(pd.unpackFieldType().baseType_,
				(byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Recreates the nested member if it was set to null, so decoding has a target to fill.
		if (fromUser_ == null) {
			fromUser_ = new RedPacketUserInfo();
		}
		// The nested member is decoded from the same pd between money_ and sendTime_, matching the
		// order packData used.
		fromUser_.unpackData(pd);

		if (!PackData.matchType(pd.unpackFieldType().baseType_,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sendTime_ = pd.unpackLong();

		if (!PackData.matchType(pd.unpackFieldType().baseType_,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		getStatus_ = pd.unpackInt();
		
		// A count above 6 triggers one peekField call per extra member; a count of 6 makes none.
		for (int ci = 6; ci < MemberCount; ci++) {
			pd.peekField();
		}
	}
}
