/*
 * Packs a creation-time string and a long bid into PackData and reads them back, with size giving
 * the expected byte length of packData's output.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 用户提醒信息结构体<br>
 *
 */
public class UserCreateInfo implements PackStruct {
	protected String gmtCreate_;
	protected long bid_;

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("gmtCreate");
		names.add("bid");
		return names;
	}
	/**
	 * get  创建时间<br>
	 * @return 创建时间
	 */
	public String getGmtCreate() {
		return gmtCreate_;
	}
	/**
	 * set  创建时间<br>
	 * @param gmtCreate 创建时间
	 */
	public void setGmtCreate(String gmtCreate) {
		gmtCreate_ = gmtCreate;
	}
	/**
	 * get  提醒id<br>
	 * @return 提醒id
	 */
	public long getBid() {
		return bid_;
	}
	/**
	 * set  提醒id<br>
	 * @param bid 提醒id
	 */
	public void setBid(long bid) {
		bid_ = bid;
	}
	
	@Override
	public int size() {
		// The 3 covers the count byte and the two field tags.
		int _len = 3;
		_len += PackData.getSize(gmtCreate_);
		_len += PackData.getSize(bid_);
		return _len;
	}
	
	@Override
	public void packData(PackData packData) {
		// Writes count 2, then the string tagged 3 and the long tagged 2, in the same order
		// unpackData expects.
		packData.packByte((byte)2);
		packData.packByte((byte)3);
		packData.packString(gmtCreate_);
		packData.packByte((byte)2);
		packData.packLong(bid_);
	}
	
	@Override
	public void unpackData(PackData packData) throws PackException {
		int _proplen = packData.unpackByte();
		// Fewer than two fields gives code 3. A wrong tag gives code 5, and any field read before
		// it is already set.
		if (_proplen < 2) {
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		gmtCreate_ = packData.unpackString();
		if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)2))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		bid_ = packData.unpackLong();

		// Makes one peekField call for each field beyond the two known ones, so a count of 3 makes
		// one call.
		for(int i = 2; i < _proplen; i++) {
			packData.peekField();
		}
	}
}
