/*
 * Pairs one nested DutyNameInfo struct with a list of TimeSection structs and serializes them
 * through PackData. size, packData and unpackData walk the same two fields in the same order, and
 * each nested value delegates to its own PackStruct methods.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DutyInfoTime implements PackStruct {
	protected DutyNameInfo dutyInfo_;
	protected ArrayList<TimeSection> timeList_;

	public static ArrayList<String> names() {
		ArrayList<String> retList = new ArrayList<String>(2);
		retList.add("dutyInfo");
		retList.add("timeList");
		return retList;
	}

	/**
	 * dutyInfo_ starts non-null because size and packData dereference it without a check, so it
	 * must not be set to null before either is called.
	 */
	public DutyInfoTime() {
		dutyInfo_ = new DutyNameInfo();
	}

	public DutyNameInfo getDutyInfo() {
		return dutyInfo_;
	}

	public void setDutyInfo(DutyNameInfo value) {
		dutyInfo_ = value;
	}

	public ArrayList<TimeSection> getTimeList() {
		return timeList_;
	}

	public void setTimeList(ArrayList<TimeSection> value) {
		timeList_ = value;
	}

	/**
	 * The 2 covers the header byte and the struct tag, and the two increments cover the list's two
	 * tag bytes. A null list adds one byte for the zero marker.
	 */
	public int size() {
		int _timeLength = 0;
		_timeLength += dutyInfo_.size();
		_timeLength++;
		_timeLength++;
		if (timeList_ == null) {
			_timeLength++;
		} else {
			_timeLength += PackData.getSize(timeList_.size());
			for (int index = 0; index < timeList_.size(); index++) {
				_timeLength += timeList_.get(index).size();
			}
		}
		return 2 + _timeLength;
	}

	public void packData(PackData oPack) {
		oPack.packByte((byte) 2);
		oPack.packByte((byte) 6);
		dutyInfo_.packData(oPack);
		oPack.packByte((byte) 4);
		oPack.packByte((byte) 6);
		if (timeList_ == null) {
			oPack.packByte((byte) 0);
		} else {
			oPack.packInt(timeList_.size());
			for (int index = 0; index < timeList_.size(); index++) {
				timeList_.get(index).packData(oPack);
			}
		}
	}

	/**
	 * The header must announce at least two fields. A null dutyInfo_ is recreated before reading
	 * into it, and a zero count leaves timeList_ unchanged.
	 */
	public void unpackData(PackData oPack) throws PackException {
		int headLength = oPack.unpackByte();
		int innerLength = 2;
		if (headLength < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(oPack.unpackFieldType().baseType_, (byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (dutyInfo_ == null) {
			dutyInfo_ = new DutyNameInfo();
		}
		dutyInfo_.unpackData(oPack);
		if (!PackData.matchType(oPack.unpackFieldType().baseType_, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int valueCount = oPack.unpackInt();
		if (valueCount > 10485760 || valueCount < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (valueCount > 0) {
			timeList_ = new ArrayList<TimeSection>(valueCount);
		}
		for (int index = 0; index < valueCount; index++) {
			TimeSection value = new TimeSection();
			value.unpackData(oPack);
			timeList_.add(value);
		}
		// Extra fields beyond the two known ones are passed to peekField one at a time.
		while (innerLength < headLength) {
			oPack.peekField();
			innerLength++;
		}
	}
}
