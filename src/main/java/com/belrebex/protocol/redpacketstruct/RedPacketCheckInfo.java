/*
 * Serializes a status, a nested RedPacketUserInfo, a string and an optional amount through
 * PackData as a counted, tagged record. The amount is written only when money_ is non-zero, giving
 * a count of 4; otherwise the count is 3. size and packData compute the count the same way.
 * unpackData needs at least 3 members, decodes the nested member through fromUser_.unpackData, and
 * reads the amount only when the count is 4 or more.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class RedPacketCheckInfo implements PackStruct {
	protected int checkStatus_;
	protected RedPacketUserInfo fromUser_;
	protected String content_;
	/**
	 * Starting at 0 means a fresh instance packs three members.
	 */
	protected long money_ = 0L;
	public RedPacketCheckInfo() {
		fromUser_ = new RedPacketUserInfo();
	}
	public static ArrayList<String> names() {
		ArrayList<String> container = new ArrayList<String>(4);
		container.add("checkStatus");
		container.add("fromUser");
		container.add("content");
		container.add("money");
		return container;
	}
	public int getCheckStatus() {
		return checkStatus_;
	}
	public void setCheckStatus(int v) {
		checkStatus_ = v;
	}
	public RedPacketUserInfo getFromUser() {
		return fromUser_;
	}
	public void setFromUser(RedPacketUserInfo v) {
		fromUser_ = v;
	}
	public String getContent() {
		return content_;
	}
	public void setContent(String v) {
		content_ = v;
	}
	public long getMoney() {
		return money_;
	}
	public void setMoney(long v) {
		money_ = v;
	}
	@Override
	public int size() {
		// Example: money_ of 0 gives a base of 4 plus the status, nested struct and string sizes;
		// any other value adds 1 to the base and adds the amount's size.
		byte MemberCount = money_ == 0 ? (byte) 3 : (byte) 4;
		// one type byte per member plus the member count byte
		int size = MemberCount + 1;
		size += PackData.getSize(checkStatus_);
		size += fromUser_.size();
		size += PackData.getSize(content_);
		if (MemberCount != 3) {
			size += PackData.getSize(money_);
		}
		return size;
	}
	@Override
	public void packData(PackData pd) {
		byte MemberCount = money_ == 0 ? (byte) 3 : (byte) 4;
		pd.packByte(MemberCount);
		pd.packByte((byte) 2);
		pd.packInt(checkStatus_);
		pd.packByte((byte) 6);
		fromUser_.packData(pd);
		pd.packByte((byte) 3);
		pd.packString(content_);
		if (MemberCount != 3) {
			pd.packByte((byte) 2);
			pd.packLong(money_);
		}
	}
	@Override
	public void unpackData(PackData pd) throws PackException {
		byte MemberCount = pd.unpackByte();
		if ((byte) MemberCount < (byte) 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pd.unpackFieldType().baseType_,
				(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		checkStatus_ = pd.unpackInt();

		if (!PackData.matchType(pd.unpackFieldType().baseType_,
				(byte) 6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// A null fromUser_ is replaced with a new instance before decoding into it.
		if (fromUser_ == null)
			fromUser_ = new RedPacketUserInfo();
		fromUser_.unpackData(pd);

		if (!PackData.matchType(pd.unpackFieldType().baseType_,
				(byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		content_ = pd.unpackString();

		// When the count is 3, money_ is left at its current value rather than reset to 0.
		if ((byte) MemberCount >= (byte) 4) {
			if (!PackData.matchType(pd.unpackFieldType().baseType_,
					(byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			money_ = pd.unpackLong();
		}

		// Counts past 4 make one peekField call per extra member.
		for (int ci = 4; ci < MemberCount; ci++) {
			pd.peekField();
		}
	}
}
