/*
 * Packs a `TreeMap` from long keys to `AidOrgRecorder` values as a one-field `PackData` record.
 * Each value is written and read by its own `packData` and `unpackData`, nested inside this one,
 * so `size` sums the nested `size` results. Entries go out in ascending key order, as `TreeMap`
 * iterates.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class AnnouOrgDDBCache implements PackStruct {
	//annou_org_recorder
	protected TreeMap<Long, AidOrgRecorder> annouOrgRecorder_;

	public AnnouOrgDDBCache() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> __fieldName = new ArrayList<String>(1);
		__fieldName.add("annou_org_recorder");
		return __fieldName;
	}


	public TreeMap<Long, AidOrgRecorder> getAnnouOrgRecorder() {
		return annouOrgRecorder_;
	}

	public void setAnnouOrgRecorder(TreeMap<Long, AidOrgRecorder> annouOrgRecorder) {
		annouOrgRecorder_ = annouOrgRecorder;
	}


	/**
	 * Example: a null map gives 1 + 3 + 1 = 5. Otherwise the entry count, each key and each nested
	 * record's size are added.
	 */
	public int size() {
		int _s = 1;

		_s += 1 + 1 + 1;
		if (annouOrgRecorder_ == null) {
			_s += 1;
		} else {
			_s += PackData.getSize(annouOrgRecorder_.size());
			for (Map.Entry<Long, AidOrgRecorder> _entry : annouOrgRecorder_.entrySet()) {
				_s += PackData.getSize(_entry.getKey());
				_s += _entry.getValue().size();
			}
		}
		return _s;
	}


	public void packData(PackData _Pack__) {
		byte _field_count = (byte)1;

		_Pack__.packByte(_field_count);

		// The map tag 5 is followed by the key tag 2 and the value tag 6.
		_Pack__.packByte((byte)5);
		_Pack__.packByte((byte)2);
		_Pack__.packByte((byte)6);
		// A null map is written as a single zero byte.
		if (annouOrgRecorder_ == null) {
			_Pack__.packByte((byte)0);
		} else {
			_Pack__.packInt(annouOrgRecorder_.size());
			for (Map.Entry<Long, AidOrgRecorder> _entry : annouOrgRecorder_.entrySet()) {
				// Each value begins with its own field count, so entries may carry different
				// numbers of fields.
				_Pack__.packLong(_entry.getKey());
				_entry.getValue().packData(_Pack__);
			}
		}
	}


	/**
	 * Only the map's base tag is checked. Keys are read as longs and values as nested
	 * `AidOrgRecorder` records.
	 */
	public void unpackData(PackData _UnPack__) throws PackException {
		int _UnPackLen__ = 0;

		_UnPackLen__ = _UnPack__.unpackByte();

		if(_UnPackLen__ < 1) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(!PackData.matchType(_UnPack__.unpackFieldType().baseType_, (byte)5)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int _annouOrgRecorder_len__ = _UnPack__.unpackInt();
		// Lengths above 10<<20 or below 0 fail with code 3 before the map is built.
		if(_annouOrgRecorder_len__ > 10<<20 || _annouOrgRecorder_len__ < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A new map is always created, so after unpacking the field is non-null even for zero
		// entries.
		annouOrgRecorder_ = new TreeMap<Long, AidOrgRecorder>();
		for(int _i__=0; _i__ < _annouOrgRecorder_len__ ; ++_i__) {
			Long _key; AidOrgRecorder _value;
			_key = (Long)_UnPack__.unpackLong();
			_value = new AidOrgRecorder();
			_value.unpackData(_UnPack__);
			// A repeated key replaces the earlier value, so the last one read is kept.
			annouOrgRecorder_.put(_key, _value);
		}
		for(int i=1; i < _UnPackLen__; i++) {
			_UnPack__.peekField();
		}
	}

}
