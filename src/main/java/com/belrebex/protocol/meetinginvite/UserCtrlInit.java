/*
 * Holds two ints, maxCount_ and type_, both defaulting to 0, and packs them with PackData as a
 * count byte followed by tagged ints in that order. A trailing zero type_ is dropped, and when
 * both are zero only the count byte is written. size() and packData share that count rule, and
 * unpackData reads back the packed fields.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class UserCtrlInit implements PackStruct {

	protected int maxCount_;

	protected int type_;

	public UserCtrlInit() {
		maxCount_ = 0;
		type_ = 0;
	}

	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(2);
		names.add("maxCount");
		names.add("type");
		return names;
	}

	public int getMaxCount() {
		return maxCount_;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount_ = maxCount;
	}

	public int getType() {
		return type_;
	}

	public void setType(int type) {
		this.type_ = type;
	}

	/**
	 * Example: maxCount_ 0 and type_ 3 give count 2, so the zero maxCount_ is still packed. The
	 * size is 1 + (1 + getSize(3)) + (1 + getSize(0)).
	 */
	public int size() {
		int _ms_size = 1;
		byte _ms_type = 2;
		if (type_ == 0) {
			_ms_type--;
			if (maxCount_ == 0) {
				_ms_type--;
			}
		}
		// trailing fields still at their defaults are not packed
		switch (_ms_type) {
		case 0:
			break;
		case 2:
			_ms_size += 1;
			_ms_size += PackData.getSize(type_);
		case 1:
			_ms_size += 1;
			_ms_size += PackData.getSize(maxCount_);
		}
		return _ms_size;
	}

	/**
	 * At count 1 it returns right after maxCount_, so the bytes written match what size()
	 * reported.
	 */
	public void packData(PackData _ms_pack_data) {
		byte _ms_type = 2;
		if (type_ == 0) {
			_ms_type--;
			if (maxCount_ == 0) {
				_ms_type--;
			}
		}
		_ms_pack_data.packByte(_ms_type);
		if (_ms_type == 0) {
			return;
		}
		_ms_pack_data.packByte((byte) 2);
		_ms_pack_data.packInt(maxCount_);
		if (_ms_type == 1) {
			return;
		}
		_ms_pack_data.packByte((byte) 2);
		_ms_pack_data.packInt(type_);
	}

	/**
	 * Fields missing from the stream keep their current values. Each field present must carry the
	 * expected tag or code 5 is thrown, and each field past the second gets one peekField call.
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
				int maxCount = _ms_pack_data.unpackInt();
				setMaxCount(maxCount);
			}
				break;
			case 1: {
				if (!PackData.matchType(_ms_pack_data.unpackFieldType().baseType_,
						(byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int type = _ms_pack_data.unpackInt();
				setType(type);
			}
				break;
			}
		}
		for (int i = 2; i < _ms_type; ++i) {
			_ms_pack_data.peekField();
		}
	}

}
