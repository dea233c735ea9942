/*
 * Carries one duty entry of five values (an update flag, an index, a status, a type and a time
 * string) and turns it to and from the PackData wire form. packData writes a one-byte field count,
 * then a type tag byte and the value for each field, in a fixed order. unpackData reads them back
 * in that same order, so a field is known only by its position. size() gives the byte count
 * packData is expected to write, so all three methods must change together when a field is added
 * or moved.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SimpleDutyRecord implements PackStruct {
	protected boolean isUpdateSign_;
	protected int dutyIndex_;
	protected int status_;
	protected int dutyType_;
	protected String dutyTime_;

	/**
	 * Names are listed in the same order the fields are packed.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(5);
		fieldNames.add("isUpdateSign");
		fieldNames.add("dutyIndex");
		fieldNames.add("status");
		fieldNames.add("dutyType");
		fieldNames.add("dutyTime");
		return fieldNames;
	}

	public boolean getIsUpdateSign() {
		return isUpdateSign_;
	}

	public void setIsUpdateSign(boolean isUpdateSign) {
		isUpdateSign_ = isUpdateSign;
	}

	public int getDutyIndex() {
		return dutyIndex_;
	}

	public void setDutyIndex(int dutyIndex) {
		dutyIndex_ = dutyIndex;
	}

	public int getStatus() {
		return status_;
	}

	public void setStatus(int status) {
		status_ = status;
	}

	public int getDutyType() {
		return dutyType_;
	}

	public void setDutyType(int dutyType) {
		dutyType_ = dutyType;
	}

	public String getDutyTime() {
		return dutyTime_;
	}

	public void setDutyTime(String dutyTime) {
		dutyTime_ = dutyTime;
	}

	@Override
	public int size() {

		// The 7 covers the pieces with no getSize term: the count byte, the five tag bytes and the
		// isUpdateSign_ value.
		int optSize = 7;

		optSize += PackData.getSize(dutyIndex_);

		optSize += PackData.getSize(status_);

		optSize += PackData.getSize(dutyType_);

		optSize += PackData.getSize(dutyTime_);

		return optSize;
	}

	@Override
	public void packData(PackData packData) {

		int optionNum = 5;

		// The count goes out as one byte, so the reader learns how many fields follow before it
		// reads any tag.
		packData.packByte((byte) optionNum);

		// 1
		packData.packByte((byte) 1);
		packData.packBool(isUpdateSign_);

		// 2
		packData.packByte((byte) 2);
		packData.packInt(dutyIndex_);

		// 3
		packData.packByte((byte) 2);
		packData.packInt(status_);

		// 4
		packData.packByte((byte) 2);
		packData.packInt(dutyType_);

		// 5
		packData.packByte((byte) 3);
		packData.packString(dutyTime_);

	}

	@Override
	public void unpackData(PackData packData) throws PackException {

		int optionNum = 0;

		byte byf = 0;

		optionNum = packData.unpackByte();

		// Fewer than five fields cannot fill this struct, so the read is rejected; more are
		// allowed, and the extras are skipped at the end.
		if (optionNum < 5) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// 1
		byf = packData.unpackFieldType().baseType_;

		// The tag read here must match 1, the tag packData writes before the bool. A mismatch on
		// any field aborts the whole unpack with PACK_TYPEMATCH_ERROR, and fields read before it
		// stay overwritten.
		if (!PackData.matchType(byf, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} else {
			isUpdateSign_ = packData.unpackBool();
		}

		// 2
		byf = packData.unpackFieldType().baseType_;

		if (!PackData.matchType(byf, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} else {
			dutyIndex_ = packData.unpackInt();
		}

		// 3
		byf = packData.unpackFieldType().baseType_;

		if (!PackData.matchType(byf, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} else {
			status_ = packData.unpackInt();
		}

		// 4
		byf = packData.unpackFieldType().baseType_;

		if (!PackData.matchType(byf, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} else {
			dutyType_ = packData.unpackInt();
		}

		// 5
		byf = packData.unpackFieldType().baseType_;

		if (!PackData.matchType(byf, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} else {
			dutyTime_ = packData.unpackString();
		}

		// 跳过未知的Field
		optionNum -= 5;
		for (int i = 0; i < optionNum; i++) {
			packData.peekField();
		}
	}

}
