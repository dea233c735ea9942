/*
 * Wraps a list of MemberUser entries for packing with PackData. A null list packs as a lone count
 * byte of 0. Otherwise it packs count 1, two tag bytes, the element count and each element's own
 * packed form. size() adds up the same bytes using each element's size(), and unpackData rebuilds
 * the list one element at a time.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.remindstruct.MemberUser;

public class UserCtrlData implements PackStruct {

	/**
	 * Null means unset. It stays null after a zero-length list is unpacked into a fresh object, so
	 * an empty list does not come back as empty.
	 */
	protected java.util.ArrayList<MemberUser> values_;

	public UserCtrlData() {
	}

	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(1);
		names.add("values");
		return names;
	}

	public java.util.ArrayList<MemberUser> getValues() {
		return values_;
	}

	public void setValues(
			java.util.ArrayList<MemberUser> values) {
		this.values_ = values;
	}

	public int size() {
		int _ms_size = 1;
		byte _ms_type = 1;
		if (values_ == null) {
			_ms_type--;
		}
		// a null list is not packed
		switch (_ms_type) {
		case 0:
			break;
		case 1:
			// The two tag bytes that come before the element count.
			_ms_size += 2;
			if (values_ == null) {
				_ms_size++;
			} else {
				_ms_size += PackData.getSize(values_.size());
				for (int i = 0; i < values_.size(); ++i) {
					_ms_size += values_.get(i).size();
				}
			}
		}
		return _ms_size;
	}

	public void packData(PackData _ms_pack_data) {
		byte _ms_type = 1;
		if (values_ == null) {
			_ms_type--;
		}
		_ms_pack_data.packByte(_ms_type);
		if (_ms_type == 0) {
			return;
		}
		// Both tag bytes come before the length, matching the 2 that size() adds.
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
	 * A count of 0 leaves values_ as it was, and each field beyond the first gets one peekField
	 * call.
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
						(byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// The length must be between 0 and 10485760, or code 3 is thrown before the list
				// is allocated; the elements are then unpacked in stream order.
				int length = _ms_pack_data.unpackInt();
				if (length > 10485760 || length < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (length > 0) {
					values_ = new java.util.ArrayList<MemberUser>(length);
				}
				for (int i = 0; i < length; ++i) {
					MemberUser _ms_values = new MemberUser();
					_ms_values.unpackData(_ms_pack_data);
					values_.add(_ms_values);
				}
			}
				break;
			}
		}
		for (int i = 1; i < _ms_type; ++i) {
			_ms_pack_data.peekField();
		}
	}

}
