/*
 * Serializes a single list of long values to and from the packer's byte stream. size predicts how
 * many bytes packData writes. unpackData reads the same layout back, checking the field count, the
 * list tag and the element count before it fills the list.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ScheduleShareWarn implements PackStruct {
	protected ArrayList<Long> warntime_;

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(1);
		names.add("warntime");
		return names;
	}

	public ArrayList<Long> getWarntime() {
		return warntime_;
	}

	public void setWarntime(ArrayList<Long> warntime) {
		warntime_ = warntime;
	}

	/**
	 * Three bytes cover the field count, the list tag and the element tag. A null list adds one
	 * byte for the zero written in its place. A two-element list instead adds getSize(2) plus
	 * getSize of each value.
	 */
	public int size() {
		int size = 3;
		if (warntime_ == null)
			size++;
		else {
			size += PackData.getSize(warntime_.size());
			for (int i = 0; i < warntime_.size(); i++) {
				size += PackData.getSize(warntime_.get(i));
			}
		}
		return size;
	}

	public void packData(PackData _os_) {
		_os_.packByte((byte) 1);
		_os_.packByte((byte) 4);
		_os_.packByte((byte) 2);
		if (warntime_ == null)
			_os_.packByte((byte) 0);
		else {
			_os_.packInt(warntime_.size());
			for (int i = 0; i < warntime_.size(); i++) {
				_os_.packLong(warntime_.get(i));
			}
		}
	}

	public void unpackData(PackData _os_) throws PackException {
		byte _num_ = _os_.unpackByte();
		if (_num_ < 1)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int _warntime_size_ = _os_.unpackInt();
		// The element count must lie between 0 and 10485760, or the record is rejected before any
		// list is allocated.
		if (_warntime_size_ > 10485760 || _warntime_size_ < 0) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}
		// A count of zero creates no list, so warntime_ keeps its previous value, which is null on
		// a new object.
		if (_warntime_size_ > 0)
			warntime_ = new ArrayList<Long>(_warntime_size_);
		for (int i = 0; i < _warntime_size_; i++) {
			Long _value_;
			_value_ = new Long(_os_.unpackLong());
			warntime_.add(_value_);
		}
		// Fields the sender declared beyond the one read here are each handed to peekField.
		for (int i = 1; i < _num_; i++)
			_os_.peekField();
	}
}
