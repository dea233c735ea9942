/*
 * Wraps one string value for packing with PackData. An empty value packs as a single count byte of
 * 0, and any other value as count 1, a tag byte and the string. size() must cover both cases the
 * same way packData does.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class TextCtrlData implements PackStruct {

	protected String value_;

	public TextCtrlData() {
		// Starting at "" means a fresh object packs to one byte.
		value_ = "";
	}

	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(1);
		names.add("value");
		return names;
	}

	public String getValue() {
		return value_;
	}

	public void setValue(String value) {
		this.value_ = value;
	}

	public int size() {
		int _ms_size = 1;
		byte _ms_type = 1;
		// Only the exact empty string counts as the default; a null value_ is not equal to "" and
		// so counts as set.
		if ("".equals(value_)) {
			_ms_type--;
		}
		// an empty value is not packed
		switch (_ms_type) {
		case 0:
			break;
		case 1:
			_ms_size += 1;
			_ms_size += PackData.getSize(value_);
		}
		return _ms_size;
	}

	public void packData(PackData _ms_pack_data) {
		byte _ms_type = 1;
		if ("".equals(value_)) {
			_ms_type--;
		}
		_ms_pack_data.packByte(_ms_type);
		if (_ms_type == 0) {
			return;
		}
		_ms_pack_data.packByte((byte) 3);
		_ms_pack_data.packString(value_);
	}

	/**
	 * A count of 0 leaves value_ untouched, so a reused object keeps its earlier value. A count
	 * above 1 leads to a peekField call for each extra field.
	 */
	public void unpackData(PackData _ms_pack_data) throws PackException {
		byte _ms_type = _ms_pack_data.unpackByte();
		for (int _ms_i = 0; _ms_i < 1; ++_ms_i) {
			if (_ms_i >= _ms_type) {
				break;
			}
			switch (_ms_i) {
			case 0: {
				if (!PackData.matchType(_ms_pack_data.unpackFieldType().baseType_,
						(byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				String value = _ms_pack_data.unpackString();
				setValue(value);
			}
				break;
			}
		}
		for (int i = 1; i < _ms_type; ++i) {
			_ms_pack_data.peekField();
		}
	}

}
