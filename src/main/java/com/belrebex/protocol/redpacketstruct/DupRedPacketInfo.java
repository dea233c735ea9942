/*
 * Serializes three members plus an optional fourth amount through PackData as a counted, tagged
 * record. When ungetMoney_ is 0 the amount is left out and the count written is 3; otherwise it is
 * 4. size and packData derive the count the same way, so both include the same members. unpackData
 * accepts a count of 3 or more and reads the amount only when the count is at least 4.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DupRedPacketInfo implements PackStruct{
	protected long redPacketId_;
	protected String createUid_;
	protected long orgId_;
	/**
	 * Defaults to 0, so a fresh instance packs only three members.
	 */
	protected long ungetMoney_ = 0L;
	public DupRedPacketInfo() {
	}
	public static ArrayList<String> names(){
		ArrayList<String> container = new ArrayList<String>(4);
		container.add("redPacketId");
		container.add("createUid");
		container.add("orgId");
		container.add("ungetMoney");
		return container;
	}
	public long getRedPacketId() {
		return redPacketId_;
	}
	public void setRedPacketId(long v) {
		redPacketId_ = v;
	}
	public String getCreateUid() {
		return createUid_;
	}
	public void setCreateUid(String v) {
		createUid_ = v;
	}
	public long getOrgId() {
		return orgId_;
	}
	public void setOrgId(long v) {
		orgId_ = v;
	}
	public long getUngetMoney() {
		return ungetMoney_;
	}
	public void setUngetMoney(long v) {
		ungetMoney_ = v;
	}
	@Override
	public int size() {
		// Example: with ungetMoney_ at 0 the base is 3 tags plus the count byte, giving 4, and the
		// amount's size is not added.
		byte MemberCount = ungetMoney_ == 0 ? (byte) 3 : (byte) 4;
		// one type byte per member plus the member count byte
		int size = MemberCount + 1;
		size += PackData.getSize(redPacketId_);
		size += PackData.getSize(createUid_);
		size += PackData.getSize(orgId_);
		if (MemberCount != 3) {
			size += PackData.getSize(ungetMoney_);
		}
		return size;
	}
	@Override
	public void packData(PackData pd) {
		byte MemberCount = ungetMoney_ == 0 ? (byte) 3 : (byte) 4;
		pd.packByte(MemberCount);
		pd.packByte((byte) 2);
		pd.packLong(redPacketId_);
		pd.packByte((byte) 3);
		pd.packString(createUid_);
		pd.packByte((byte) 2);
		pd.packLong(orgId_);
		
		if (MemberCount != 3) {
			pd.packByte((byte) 2);
			pd.packLong(ungetMoney_);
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
		redPacketId_ = pd.unpackLong();

		if (!PackData.matchType(pd.unpackFieldType().baseType_,
				(byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		createUid_ = pd.unpackString();
		
		if (!PackData.matchType(pd.unpackFieldType().baseType_,
				(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgId_ = pd.unpackLong();
		
		// With a count of 3 the amount is not read, and ungetMoney_ keeps whatever value this
		// instance already held.
		if ((byte) MemberCount >= (byte) 4) {
			if (!PackData.matchType(pd.unpackFieldType().baseType_,
					(byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			ungetMoney_ = pd.unpackLong();
		}
		
		// The loop starts at 4 because at most four members are known; counts of 3 or 4 make no
		// peekField calls, and a count of 5 makes one.
		for (int ci = 4; ci < MemberCount; ci++) {
			pd.peekField();
		}
	}
}
