/*
 * Holds a begin time and an end time as longs, both defaulting to 0, and packs them with PackData
 * as a count byte followed by tagged longs in begin, end order. Trailing zeros are left out: both
 * zero gives count 0, and only endTime_ zero gives count 1.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class TimeBeginEndCtrlData implements PackStruct {

	protected long beginTime_;

	protected long endTime_;

	public TimeBeginEndCtrlData() {
		beginTime_ = 0;
		endTime_ = 0;
	}

	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(2);
		names.add("beginTime");
		names.add("endTime");
		return names;
	}

	public long getBeginTime() {
		return beginTime_;
	}

	public void setBeginTime(long beginTime) {
		this.beginTime_ = beginTime;
	}

	public long getEndTime() {
		return endTime_;
	}

	public void setEndTime(long endTime) {
		this.endTime_ = endTime;
	}

	/**
	 * Example: beginTime_ 0 and endTime_ 5 give count 2, so the zero begin time is still packed.
	 * The size is 1 + (1 + getSize(5)) + (1 + getSize(0)).
	 */
	public int size() {
		int _ms_size = 1;
		byte _ms_type = 2;
		// endTime_ is tested first because it is the last field; beginTime_ is considered only
		// once endTime_ is zero.
		if (endTime_ == 0) {
			_ms_type--;
			if (beginTime_ == 0) {
				_ms_type--;
			}
		}
		// trailing fields still at their defaults are not packed
		switch (_ms_type) {
		case 0:
			break;
		case 2:
			_ms_size += 1;
			_ms_size += PackData.getSize(endTime_);
		case 1:
			_ms_size += 1;
			_ms_size += PackData.getSize(beginTime_);
		}
		return _ms_size;
	}

	public void packData(PackData _ms_pack_data) {
		byte _ms_type = 2;
		if (endTime_ == 0) {
			_ms_type--;
			if (beginTime_ == 0) {
				_ms_type--;
			}
		}
		// Count 1 writes only beginTime_; count 2 writes both, in the order unpackData expects.
		_ms_pack_data.packByte(_ms_type);
		if (_ms_type == 0) {
			return;
		}
		_ms_pack_data.packByte((byte) 2);
		_ms_pack_data.packLong(beginTime_);
		if (_ms_type == 1) {
			return;
		}
		_ms_pack_data.packByte((byte) 2);
		_ms_pack_data.packLong(endTime_);
	}

	/**
	 * Reads up to two longs in order, checking each tag (code 5 on a mismatch). A field missing
	 * from the stream keeps its current value, and each field beyond the second gets one peekField
	 * call.
	 */
	public void unpackData(PackData _ms_pack_data) throws PackException {
		byte _ms_type = _ms_pack_data.unpackByte();
		for (int _ms_i = 0; _ms_i < 2; ++_ms_i) {
			if (_ms_i >= _ms_type) {
				break;
			}
			switch (_ms_i) {
			case 0: {
				if (!PackData.matchType(_ms_pack_data.unpackFieldType().baseType_,
						(byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				long beginTime = _ms_pack_data.unpackLong();
				setBeginTime(beginTime);
			}
				break;
			case 1: {
				if (!PackData.matchType(_ms_pack_data.unpackFieldType().baseType_,
						(byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				long endTime = _ms_pack_data.unpackLong();
				setEndTime(endTime);
			}
				break;
			}
		}
		for (int i = 2; i < _ms_type; ++i) {
			_ms_pack_data.peekField();
		}
	}

}
