/*
 * Holds four lists of nested structs and one string, and converts them to and from the PackData
 * wire format. size adds up the parts that packData writes. packData emits a header byte holding
 * the field count 5, then each field's type tag and value in a fixed order. unpackData reads that
 * same sequence back in the same order. Nested elements pack and unpack themselves through their
 * own PackStruct methods, so each element type must keep its size and packData in agreement for
 * this total to be right.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DaySignIn implements PackStruct {
	protected ArrayList<OutSignIn> outSignInList_;
	protected ArrayList<DutyTimeFrame> dutyTimes_;
	protected ArrayList<ApproveData> approveList_;
	protected ArrayList<SortedSignRecord> sortedSignList_;
	protected String dayWorkingTime_;

	/**
	 * Returns the field names in the same order the fields are packed and unpacked; a new list is
	 * built on each call, so callers may change it freely.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> retList = new ArrayList<String>(5);
		retList.add("outSignInList");
		retList.add("dutyTimes");
		retList.add("approveList");
		retList.add("sortedSignList");
		retList.add("dayWorkingTime");
		return retList;
	}

	public DaySignIn() {
	}

	public ArrayList<OutSignIn> getOutSignInList() {
		return outSignInList_;
	}

	public void setOutSignInList(ArrayList<OutSignIn> value) {
		outSignInList_ = value;
	}

	public ArrayList<DutyTimeFrame> getDutyTimes() {
		return dutyTimes_;
	}

	public void setDutyTimes(ArrayList<DutyTimeFrame> value) {
		dutyTimes_ = value;
	}

	public ArrayList<ApproveData> getApproveList() {
		return approveList_;
	}

	public void setApproveList(ArrayList<ApproveData> value) {
		approveList_ = value;
	}

	public ArrayList<SortedSignRecord> getSortedSignList() {
		return sortedSignList_;
	}

	public void setSortedSignList(ArrayList<SortedSignRecord> value) {
		sortedSignList_ = value;
	}

	public String getDayWorkingTime() {
		return dayWorkingTime_;
	}

	public void setDayWorkingTime(String value) {
		dayWorkingTime_ = value;
	}

	/**
	 * A null list counts as the single zero byte packData writes for it; otherwise the list adds
	 * the size of its count plus each element's own size. The constant 10 covers the fixed bytes:
	 * one header byte, two tag bytes for each of the four lists and one tag byte for the string.
	 * For example, with all four lists null the result is 10 + 4 +
	 * PackData.getSize(dayWorkingTime_).
	 */
	public int size() {
		int _timeLength = 0;
		if (outSignInList_ == null) {
			_timeLength++;
		} else {
			_timeLength += PackData.getSize(outSignInList_.size());
			for (int index = 0; index < outSignInList_.size(); index++) {
				_timeLength += outSignInList_.get(index).size();
			}
		}
		if (dutyTimes_ == null) {
			_timeLength++;
		} else {
			_timeLength += PackData.getSize(dutyTimes_.size());
			for (int index = 0; index < dutyTimes_.size(); index++) {
				_timeLength += dutyTimes_.get(index).size();
			}
		}
		if (approveList_ == null) {
			_timeLength++;
		} else {
			_timeLength += PackData.getSize(approveList_.size());
			for (int index = 0; index < approveList_.size(); index++) {
				_timeLength += approveList_.get(index).size();
			}
		}
		if (sortedSignList_ == null) {
			_timeLength++;
		} else {
			_timeLength += PackData.getSize(sortedSignList_.size());
			for (int index = 0; index < sortedSignList_.size(); index++) {
				_timeLength += sortedSignList_.get(index).size();
			}
		}
		_timeLength += PackData.getSize(dayWorkingTime_);
		return 10 + _timeLength;
	}

	/**
	 * The first byte is the field count, which unpackData compares against its own count of five
	 * to reject short input and to pass over extra trailing fields.
	 */
	public void packData(PackData oPack) {
		oPack.packByte((byte) 5);
		oPack.packByte((byte) 4);
		oPack.packByte((byte) 6);
		// A null list is written as a single zero byte instead of a count, matching the one byte
		// size adds for it.
		if (outSignInList_ == null) {
			oPack.packByte((byte) 0);
		} else {
			oPack.packInt(outSignInList_.size());
			for (int index = 0; index < outSignInList_.size(); index++) {
				outSignInList_.get(index).packData(oPack);
			}
		}
		oPack.packByte((byte) 4);
		oPack.packByte((byte) 6);
		if (dutyTimes_ == null) {
			oPack.packByte((byte) 0);
		} else {
			oPack.packInt(dutyTimes_.size());
			for (int index = 0; index < dutyTimes_.size(); index++) {
				dutyTimes_.get(index).packData(oPack);
			}
		}
		oPack.packByte((byte) 4);
		oPack.packByte((byte) 6);
		if (approveList_ == null) {
			oPack.packByte((byte) 0);
		} else {
			oPack.packInt(approveList_.size());
			for (int index = 0; index < approveList_.size(); index++) {
				approveList_.get(index).packData(oPack);
			}
		}
		oPack.packByte((byte) 4);
		oPack.packByte((byte) 6);
		if (sortedSignList_ == null) {
			oPack.packByte((byte) 0);
		} else {
			oPack.packInt(sortedSignList_.size());
			for (int index = 0; index < sortedSignList_.size(); index++) {
				sortedSignList_.get(index).packData(oPack);
			}
		}
		oPack.packByte((byte) 3);
		oPack.packString(dayWorkingTime_);
	}

	/**
	 * Reads fields in packing order; any tag mismatch or out-of-range count aborts with a
	 * PackException, and fields already read stay assigned.
	 */
	public void unpackData(PackData oPack) throws PackException {
		int headLength = oPack.unpackByte();
		int innerLength = 5;
		if (headLength < 5) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Each list is guarded the same way: check the tag, read the count, and reject counts
		// below zero or above 10485760 before allocating; then unpack that many fresh elements.
		if (!PackData.matchType(oPack.unpackFieldType().baseType_, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int valueCount = oPack.unpackInt();
		if (valueCount > 10485760 || valueCount < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A count of zero leaves the field as it was, so a freshly built object keeps null rather
		// than an empty list.
		if (valueCount > 0) {
			outSignInList_ = new ArrayList<OutSignIn>(valueCount);
		}
		for (int index = 0; index < valueCount; index++) {
			OutSignIn value = new OutSignIn();
			value.unpackData(oPack);
			outSignInList_.add(value);
		}
		if (!PackData.matchType(oPack.unpackFieldType().baseType_, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		valueCount = oPack.unpackInt();
		if (valueCount > 10485760 || valueCount < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (valueCount > 0) {
			dutyTimes_ = new ArrayList<DutyTimeFrame>(valueCount);
		}
		for (int index = 0; index < valueCount; index++) {
			DutyTimeFrame value = new DutyTimeFrame();
			value.unpackData(oPack);
			dutyTimes_.add(value);
		}
		if (!PackData.matchType(oPack.unpackFieldType().baseType_, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		valueCount = oPack.unpackInt();
		if (valueCount > 10485760 || valueCount < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (valueCount > 0) {
			approveList_ = new ArrayList<ApproveData>(valueCount);
		}
		for (int index = 0; index < valueCount; index++) {
			ApproveData value = new ApproveData();
			value.unpackData(oPack);
			approveList_.add(value);
		}
		if (!PackData.matchType(oPack.unpackFieldType().baseType_, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		valueCount = oPack.unpackInt();
		if (valueCount > 10485760 || valueCount < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (valueCount > 0) {
			sortedSignList_ = new ArrayList<SortedSignRecord>(valueCount);
		}
		for (int index = 0; index < valueCount; index++) {
			SortedSignRecord value = new SortedSignRecord();
			value.unpackData(oPack);
			sortedSignList_.add(value);
		}
		if (!PackData.matchType(oPack.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		dayWorkingTime_ = oPack.unpackString();
		// When the header announces more than the five known fields, peekField is called once per
		// extra field.
		while (innerLength < headLength) {
			oPack.peekField();
			innerLength++;
		}
	}
}
