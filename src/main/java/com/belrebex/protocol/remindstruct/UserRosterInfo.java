/*
 * Packs a duty id and a duty name into PackData and reads them back in that order, with size
 * predicting the length that packData writes.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 用户名册结构体<br>
 *
 */
public class UserRosterInfo implements PackStruct {
	protected int dutyId_;
	protected String dutyName_;

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("dutyId");
		names.add("dutyName");
		return names;
	}
	/**
	 * get  职责Id<br>
	 * @return 职责Id
	 */
	public int getDutyId() {
		return dutyId_;
	}
	/**
	 * set  职责Id<br>
	 * @param dutyId 职责Id
	 */
	public void setDutyId(int dutyId) {
		dutyId_ = dutyId;
	}
	/**
	 * get  职责名称<br>
	 * @return 职责名称
	 */
	public String getDutyName() {
		return dutyName_;
	}
	/**
	 * set  职责名称<br>
	 * @param dutyName 职责名称
	 */
	public void setDutyName(String dutyName) {
		dutyName_ = dutyName;
	}
	
	@Override
	public int size() {
		// The 3 covers the count byte and one tag for each of the two fields.
		int _len = 3;
		_len += PackData.getSize(dutyId_);
		_len += PackData.getSize(dutyName_);
		return _len;
	}
	
	@Override
	public void packData(PackData packData) {
		// Writes count 2, then the int tagged 2 and the string tagged 3; unpackData checks these
		// tags in the same order.
		packData.packByte((byte)2);
		packData.packByte((byte)2);
		packData.packInt(dutyId_);
		packData.packByte((byte)3);
		packData.packString(dutyName_);
	}
	
	@Override
	public void unpackData(PackData packData) throws PackException {
		int _proplen = packData.unpackByte();
		// Fewer than two fields fails with code 3 before any field is read.
		if (_proplen < 2) {
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		// A tag mismatch throws code 5; if it happens on dutyName, dutyId_ has already been
		// overwritten.
		if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)2))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		dutyId_ = packData.unpackInt();
		if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		dutyName_ = packData.unpackString();

		// A count of 4 makes two peekField calls, one for each unknown trailing field.
		for(int i = 2; i < _proplen; i++) {
			packData.peekField();
		}
	}
}
