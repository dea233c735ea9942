/*
 * Serializes five numeric members and one string through PackData as a counted, tagged record.
 * packData writes a member count of 6 and then a type tag before each value, in a fixed order.
 * size sums the same members in the same order. unpackData reads them back in that order, checks
 * every tag before reading its value, and throws PackException on a short count or a tag mismatch.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CheckMoneyInfo implements PackStruct{
	protected long payId_;
	protected long redPacketId_;
	protected String uid_;
	protected long money_;
	protected int type_;
	protected long orgId_;
	public CheckMoneyInfo() {
	}
	/**
	 * Returns a new list of the member names in the order packData writes them.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> container = new ArrayList<String>(6);
		container.add("payId");
		container.add("redPacketId");
		container.add("uid");
		container.add("money");
		container.add("type");
		container.add("orgId");
		return container;
	}
	public long getPayId() {
		return payId_;
	}
	public void setPayId(long v) {
		payId_ = v;
	}
	public long getRedPacketId() {
		return redPacketId_;
	}
	public void setRedPacketId(long v) {
		redPacketId_ = v;
	}
	public String getUid() {
		return uid_;
	}
	public void setUid(String v) {
		uid_ = v;
	}
	public long getMoney() {
		return money_;
	}
	public void setMoney(long v) {
		money_ = v;
	}
	public int getType() {
		return type_;
	}
	public void setType(int v) {
		type_ = v;
	}
	public long getOrgId() {
		return orgId_;
	}
	public void setOrgId(long v) {
		orgId_ = v;
	}
	@Override
	public int size() {
		byte MemberCount = 6;
		// one type byte per member plus the member count byte
		int size = MemberCount + 1;
		// With six members the base is 7 before the member payload sizes are added.
		size += PackData.getSize(payId_);
		size += PackData.getSize(redPacketId_);
		size += PackData.getSize(uid_);
		size += PackData.getSize(money_);
		size += PackData.getSize(type_);
		size += PackData.getSize(orgId_);
		return size;
	}
	@Override
	public void packData(PackData pd) {
		// The count byte comes first; tag 2 precedes each numeric member, including the int type_,
		// and tag 3 precedes the string uid_.
		pd.packByte((byte) 6);
		pd.packByte((byte) 2);
		pd.packLong(payId_);
		pd.packByte((byte) 2);
		pd.packLong(redPacketId_);
		pd.packByte((byte) 3);
		pd.packString(uid_);
		pd.packByte((byte) 2);
		pd.packLong(money_);
		pd.packByte((byte) 2);
		pd.packInt(type_);
		pd.packByte((byte) 2);
		pd.packLong(orgId_);
	}
	@Override
	public void unpackData(PackData pd) throws PackException {
		// The count is a signed byte, so a value of 128 or more reads as negative and fails the
		// check below, just like a count under 6.
		byte MemberCount = pd.unpackByte();
		if ((byte) MemberCount < (byte) 6)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// Each member's tag is read and compared with the tag packData writes for it before its
		// value is consumed.
		if (!PackData.matchType(pd.unpackFieldType().baseType_,
				(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		payId_ = pd.unpackLong();

		if (!PackData.matchType(pd.unpackFieldType().baseType_,
				(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		redPacketId_ = pd.unpackLong();

		if (!PackData.matchType(pd.unpackFieldType().baseType_,
				(byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = pd.unpackString();

		if (!PackData.matchType(pd.unpackFieldType().baseType_,
				(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		money_ = pd.unpackLong();

		if (!PackData.matchType(pd.unpackFieldType().baseType_,
				(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		type_ = pd.unpackInt();

		if (!PackData.matchType(pd.unpackFieldType().baseType_,
				(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgId_ = pd.unpackLong();

		// A count above 6 makes one peekField call per extra member, so a count of 8 gives two
		// calls after orgId_ is read.
		for (int ci = 6; ci < MemberCount; ci++) {
			pd.peekField();
		}
	}
}
