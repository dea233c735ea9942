/*
 * Holds visibility settings (two flags, a white set and a black set of uid strings, and a creation
 * time) and moves them through `PackData` as a field-count-prefixed sequence of typed fields.
 * `size` predicts the exact byte count that `packData` writes, so the two must change together.
 * `packData` drops trailing fields still at their defaults by lowering the count. `unpackData`
 * reads back any count from 1 upward in the same order, and skips fields beyond the fifth.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.HashSet;

public class AidOrgRecorder implements PackStruct {
	//是否可用
	protected boolean available_;
	//是否全员可见
	protected boolean isForAll_ = true;
	//白名单
	protected HashSet<String> whiteUids_;
	//黑名单
	protected HashSet<String> blackUids_;
	//创建时间
	protected long createMs_ = 0;

	public AidOrgRecorder() {
	}

	/**
	 * The order here matches the wire order used by `packData` and `unpackData`.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> __fieldName = new ArrayList<String>(5);
		__fieldName.add("available");
		__fieldName.add("isForAll");
		__fieldName.add("whiteUids");
		__fieldName.add("blackUids");
		__fieldName.add("create_ms");
		return __fieldName;
	}


	public boolean getAvailable() {
		return available_;
	}

	public void setAvailable(boolean available) {
		available_ = available;
	}

	public boolean getIsForAll() {
		return isForAll_;
	}

	public void setIsForAll(boolean isForAll) {
		isForAll_ = isForAll;
	}

	public HashSet<String> getWhiteUids() {
		return whiteUids_;
	}

	public void setWhiteUids(HashSet<String> whiteUids) {
		whiteUids_ = whiteUids;
	}

	public HashSet<String> getBlackUids() {
		return blackUids_;
	}

	public void setBlackUids(HashSet<String> blackUids) {
		blackUids_ = blackUids;
	}

	public long getCreateMs() {
		return createMs_;
	}

	public void setCreateMs(long createMs) {
		createMs_ = createMs;
	}


	/**
	 * Each field costs its type bytes plus its value. With everything at defaults the count is 1:
	 * one count byte, one tag and one bool, so 3 bytes.
	 */
	public int size() {
		// trailing fields still at their default values are left out
		byte _field_count = (createMs_ == 0 ? (blackUids_ == null ? (whiteUids_ == null ? (isForAll_ == true ? (byte)1 : (byte)2) : (byte)3) : (byte)4) : (byte)5);
		int _s = 1;
		if (_field_count == 1) {
			return _s + 1 + 1;
		}
		// The tag and bool for `available`, plus the tag and bool for `isForAll`.
		_s += 1 + 1 + 1 + 1;
		if (_field_count == 2) {
			return _s;
		}

		// A set carries two type bytes, the container tag and the element tag; a null set adds one
		// byte for the zero written in its place.
		_s += 1 + 1;
		if (whiteUids_ == null) {
			_s += 1;
		} else {
			_s += PackData.getSize(whiteUids_.size());
			for (String _element : whiteUids_) {
				_s += PackData.getSize(_element);
			}
		}
		if (_field_count == 3) {
			return _s;
		}

		_s += 1 + 1;
		if (blackUids_ == null) {
			_s += 1;
		} else {
			_s += PackData.getSize(blackUids_.size());
			for (String _element : blackUids_) {
				_s += PackData.getSize(_element);
			}
		}
		if (_field_count == 4) {
			return _s;
		}

		_s += 1;
		_s += PackData.getSize(createMs_);
		return _s;
	}


	public void packData(PackData _Pack__) {
		// An earlier field is written even when it is at its default if a later one is not. For
		// example, a non-null `blackUids_` gives count 4, so a null `whiteUids_` still goes out as
		// a zero byte.
		byte _field_count = (createMs_ == 0 ? (blackUids_ == null ? (whiteUids_ == null ? (isForAll_ == true ? (byte)1 : (byte)2) : (byte)3) : (byte)4) : (byte)5);

		_Pack__.packByte(_field_count);

		_Pack__.packByte((byte)1);
		_Pack__.packBool(available_);

		if(_field_count == 1) {
			return;
		}

		_Pack__.packByte((byte)1);
		_Pack__.packBool(isForAll_);
		if(_field_count == 2) {
			return;
		}

		// Tag 4 marks the set and tag 3 its string elements; `unpackData` checks only the first.
		_Pack__.packByte((byte)4);
		_Pack__.packByte((byte)3);
		if (whiteUids_ == null) {
			_Pack__.packByte((byte)0);
		} else {
			_Pack__.packInt(whiteUids_.size());
			for (String _element : whiteUids_) {
				_Pack__.packString(_element);
			}
		}
		if(_field_count == 3) {
			return;
		}

		_Pack__.packByte((byte)4);
		_Pack__.packByte((byte)3);
		if (blackUids_ == null) {
			_Pack__.packByte((byte)0);
		} else {
			_Pack__.packInt(blackUids_.size());
			for (String _element : blackUids_) {
				_Pack__.packString(_element);
			}
		}
		if(_field_count == 4) {
			return;
		}

		_Pack__.packByte((byte)2);
		_Pack__.packLong(createMs_);
	}


	/**
	 * Fails with code 3 on a bad count or length and code 5 on a type mismatch. Fields past the
	 * received count keep their current values.
	 */
	public void unpackData(PackData _UnPack__) throws PackException {
		int _UnPackLen__ = 0;

		_UnPackLen__ = _UnPack__.unpackByte();

		if(_UnPackLen__ < 1) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(!PackData.matchType(_UnPack__.unpackFieldType().baseType_, (byte)1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		available_ = _UnPack__.unpackBool();
		if(_UnPackLen__ < 2) {
			return;
		}
		if(!PackData.matchType(_UnPack__.unpackFieldType().baseType_, (byte)1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isForAll_ = _UnPack__.unpackBool();
		if(_UnPackLen__ < 3) {
			return;
		}
		if(!PackData.matchType(_UnPack__.unpackFieldType().baseType_, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int _whiteUids_len__ = _UnPack__.unpackInt();
		// Lengths outside 0 to 10<<20 (10,485,760) are rejected before anything is read or
		// allocated.
		if(_whiteUids_len__ > 10<<20 || _whiteUids_len__ < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A set is created only for a positive length, so a zero length leaves `whiteUids_`
		// unchanged, which is null on a fresh object.
		if(_whiteUids_len__ > 0) {
			whiteUids_ = new HashSet<String>();
		}
		for(int _i__=0; _i__ < _whiteUids_len__ ; ++_i__) {
			String _element;
			_element = (String)_UnPack__.unpackString();
			whiteUids_.add(_element);
		}
		if(_UnPackLen__ < 4) {
			return;
		}
		if(!PackData.matchType(_UnPack__.unpackFieldType().baseType_, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int _blackUids_len__ = _UnPack__.unpackInt();
		if(_blackUids_len__ > 10<<20 || _blackUids_len__ < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// As with the white set, a zero length leaves `blackUids_` unchanged.
		if(_blackUids_len__ > 0) {
			blackUids_ = new HashSet<String>();
		}
		for(int _i__=0; _i__ < _blackUids_len__ ; ++_i__) {
			String _element;
			_element = (String)_UnPack__.unpackString();
			blackUids_.add(_element);
		}
		if(_UnPackLen__ < 5) {
			return;
		}
		if(!PackData.matchType(_UnPack__.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		createMs_ = _UnPack__.unpackLong();
		// Any fields past the fifth are stepped over so their bytes are consumed.
		for(int i=5; i < _UnPackLen__; i++) {
			_UnPack__.peekField();
		}
	}

}
