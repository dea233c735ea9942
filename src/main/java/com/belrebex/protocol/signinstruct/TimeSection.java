/*
 * Holds a begin time and an end time, both as strings, and packs them as a two-field PackData
 * struct: a count byte, then tag 3 and the string for each, begin before end. unpackData expects
 * that same order and checks both tags before assigning. Neither time is parsed, and nothing
 * checks their order.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TimeSection implements PackStruct {
	protected String beginTime_;
	protected String endTime_;

	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(2);
		fieldNames.add("beginTime");
		fieldNames.add("endTime");
		return fieldNames;
	}

	public String getBeginTime() {
		return beginTime_;
	}

	public void setBeginTime(String beginTime) {
		beginTime_ = beginTime;
	}

	public String getEndTime() {
		return endTime_;
	}

	public void setEndTime(String endTime) {
		endTime_ = endTime;
	}

	@Override
	public int size() {

		// The 3 is the count byte plus one tag byte per string.
		int optSize = 3;

		optSize += PackData.getSize(beginTime_);

		optSize += PackData.getSize(endTime_);

		return optSize;
	}

	@Override
	public void packData(PackData packData) {

		int optionNum = 2;

		packData.packByte((byte) optionNum);

		// 1
		packData.packByte((byte) 3);
		packData.packString(beginTime_);

		// 2
		packData.packByte((byte) 3);
		packData.packString(endTime_);

	}

	@Override
	public void unpackData(PackData packData) throws PackException {

		int optionNum = 0;

		byte byf = 0;

		optionNum = packData.unpackByte();

		// A count below two means a field is missing, so the read stops before either time is
		// touched.
		if (optionNum < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// 1
		byf = packData.unpackFieldType().baseType_;

		if (!PackData.matchType(byf, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} else {
			beginTime_ = packData.unpackString();
		}

		// 2
		byf = packData.unpackFieldType().baseType_;

		if (!PackData.matchType(byf, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} else {
			endTime_ = packData.unpackString();
		}

		// 跳过未知的Field
		optionNum -= 2;
		// Skipping the extra fields leaves the stream positioned after this struct, so the next
		// struct's read starts in the right place.
		for (int i = 0; i < optionNum; i++) {
			packData.peekField();
		}
	}

}
