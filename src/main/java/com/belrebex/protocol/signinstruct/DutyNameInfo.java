/*
 * Holds an integer id and a string name and packs them as a two-field PackData struct. size sums
 * the same header, tags and values that packData writes, and unpackData reads them back in that
 * order.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DutyNameInfo implements PackStruct {
	protected int dutyId_;
	protected String dutyName_;

	public static ArrayList<String> names() {
		ArrayList<String> retList = new ArrayList<String>(2);
		retList.add("dutyId");
		retList.add("dutyName");
		return retList;
	}

	public DutyNameInfo() {
	}

	public int getDutyId() {
		return dutyId_;
	}

	public void setDutyId(int value) {
		dutyId_ = value;
	}

	public String getDutyName() {
		return dutyName_;
	}

	public void setDutyName(String value) {
		dutyName_ = value;
	}

	/**
	 * Adds the header byte and the two tag bytes (the 2 plus the increment) to the encoded sizes
	 * of the int and the string.
	 */
	public int size() {
		int _timeLength = 0;
		_timeLength += PackData.getSize(dutyId_);
		_timeLength++;
		_timeLength += PackData.getSize(dutyName_);
		return 2 + _timeLength;
	}

	public void packData(PackData oPack) {
		oPack.packByte((byte) 2);
		oPack.packByte((byte) 2);
		oPack.packInt(dutyId_);
		oPack.packByte((byte) 3);
		oPack.packString(dutyName_);
	}

	/**
	 * Rejects headers announcing fewer than two fields; each field announced beyond the two known
	 * ones is handed to peekField.
	 */
	public void unpackData(PackData oPack) throws PackException {
		int headLength = oPack.unpackByte();
		int innerLength = 2;
		if (headLength < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(oPack.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		dutyId_ = oPack.unpackInt();
		if (!PackData.matchType(oPack.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		dutyName_ = oPack.unpackString();
		while (innerLength < headLength) {
			oPack.peekField();
			innerLength++;
		}
	}
}
