/*
 * Holds a boolean flag, a long id and a list of MeetingCommonIdValue entries, and serializes them
 * with PackData. The layout is one count byte followed by each field as a type tag and its value.
 * size() predicts the bytes packData writes, so the two must pick the same count and tags.
 * unpackData reads the fields back in the same order and checks each tag before reading the value.
 * The count runs from 0 to 3, because fields still at their constructor values are dropped from
 * the end.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class SelectCtrlInit implements PackStruct {

	protected boolean hasDefault_;

	/**
	 * -1 is the unset marker: when values_ is null and defaultId_ is still -1, neither field is
	 * packed.
	 */
	protected long defaultId_;

	/**
	 * Stays null on a new object, and unpackData allocates it only for a non-zero length, so a
	 * packed empty list comes back as null.
	 */
	protected java.util.ArrayList<MeetingCommonIdValue> values_;

	public SelectCtrlInit() {
		hasDefault_ = false;
		defaultId_ = -1;
	}

	/**
	 * Field names in packing order, matching the switch cases in unpackData.
	 */
	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(3);
		names.add("hasDefault");
		names.add("defaultId");
		names.add("values");
		return names;
	}

	public boolean getHasDefault() {
		return hasDefault_;
	}

	public void setHasDefault(boolean hasDefault) {
		this.hasDefault_ = hasDefault;
	}

	public long getDefaultId() {
		return defaultId_;
	}

	public void setDefaultId(long defaultId) {
		this.defaultId_ = defaultId;
	}

	public java.util.ArrayList<MeetingCommonIdValue> getValues() {
		return values_;
	}

	public void setValues(
			java.util.ArrayList<MeetingCommonIdValue> values) {
		this.values_ = values;
	}

	/**
	 * Uses the same count rule as packData, then adds bytes from the highest packed field down.
	 * The cases fall through on purpose, so count 3 also adds the costs of fields 2 and 1.
	 * Example: hasDefault_ true, defaultId_ -1 and values_ null give count 1 and a size of 1 + 2 =
	 * 3.
	 */
	public int size() {
		int _ms_size = 1;
		byte _ms_type = 3;
		if (values_ == null) {
			_ms_type--;
			if (defaultId_ == -1) {
				_ms_type--;
				if (hasDefault_ == false) {
					_ms_type--;
				}
			}
		}
		// trailing fields still at their defaults are not packed
		switch (_ms_type) {
		case 0:
			break;
		case 3:
			// The two tag bytes that packData writes before the list length.
			_ms_size += 2;
			if (values_ == null) {
				_ms_size++;
			} else {
				_ms_size += PackData.getSize(values_.size());
				for (int i = 0; i < values_.size(); ++i) {
					_ms_size += values_.get(i).size();
				}
			}
		case 2:
			_ms_size += 1;
			_ms_size += PackData.getSize(defaultId_);
		case 1:
			// One tag byte plus the boolean.
			_ms_size += 2;
		}
		return _ms_size;
	}

	/**
	 * Writes the count byte, then the fields in order, returning once the count is reached. A
	 * field that is not trailing is written even at its default: hasDefault_ false with defaultId_
	 * 7 gives count 2, so the false flag is still packed.
	 */
	public void packData(PackData _ms_pack_data) {
		byte _ms_type = 3;
		// Counts down from the last field: each default at the tail removes one, and the first
		// non-default value ends the test.
		if (values_ == null) {
			_ms_type--;
			if (defaultId_ == -1) {
				_ms_type--;
				if (hasDefault_ == false) {
					_ms_type--;
				}
			}
		}
		_ms_pack_data.packByte(_ms_type);
		if (_ms_type == 0) {
			return;
		}
		_ms_pack_data.packByte((byte) 1);
		_ms_pack_data.packBool(hasDefault_);
		if (_ms_type == 1) {
			return;
		}
		_ms_pack_data.packByte((byte) 2);
		_ms_pack_data.packLong(defaultId_);
		if (_ms_type == 2) {
			return;
		}
		_ms_pack_data.packByte((byte) 4);
		_ms_pack_data.packByte((byte) 6);
		if (values_ == null) {
			_ms_pack_data.packByte((byte) 0);
		} else {
			_ms_pack_data.packInt(values_.size());
			for (int i = 0; i < values_.size(); ++i) {
				values_.get(i).packData(_ms_pack_data);
			}
		}
	}

	/**
	 * Reads the count byte and fills at most the first three fields, in order. Fields missing from
	 * the stream keep their current values and are not reset. If a field's tag does not match the
	 * expected one, PackException code 5 is thrown.
	 */
	public void unpackData(PackData _ms_pack_data) throws PackException {
		byte _ms_type = _ms_pack_data.unpackByte();
		for (int _ms_i = 0; _ms_i < 3; ++_ms_i) {
			if (_ms_i >= _ms_type) {
				break;
			}
			switch (_ms_i) {
			case 0: {
				if (!PackData.matchType(_ms_pack_data.unpackFieldType().baseType_,
						(byte) 1)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				boolean hasDefault = _ms_pack_data.unpackBool();
				setHasDefault(hasDefault);
			}
				break;
			case 1: {
				if (!PackData.matchType(_ms_pack_data.unpackFieldType().baseType_,
						(byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				long defaultId = _ms_pack_data.unpackLong();
				setDefaultId(defaultId);
			}
				break;
			case 2: {
				if (!PackData.matchType(_ms_pack_data.unpackFieldType().baseType_,
						(byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int length = _ms_pack_data.unpackInt();
				// Negative lengths and lengths above 10485760 are rejected with code 3 before
				// anything is allocated.
				if (length > 10485760 || length < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (length > 0) {
					values_ = new java.util.ArrayList<MeetingCommonIdValue>(length);
				}
				for (int i = 0; i < length; ++i) {
					MeetingCommonIdValue _ms_values = new MeetingCommonIdValue();
					_ms_values.unpackData(_ms_pack_data);
					values_.add(_ms_values);
				}
			}
				break;
			}
		}
		// A count above 3 leads to one peekField call for each extra field rather than a failure.
		for (int i = 3; i < _ms_type; ++i) {
			_ms_pack_data.peekField();
		}
	}

}
