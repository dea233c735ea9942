/*
 * Packs an id together with a `TreeMap` of long keys to `AidOrgRecorder` records as a two-field
 * `PackData` record. Both fields are always written. Each map value packs and sizes itself as a
 * nested record, so `size` adds the nested sizes to keep pace with `packData`. Entries are written
 * in ascending key order.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class AnnouOrgRecorder implements PackStruct {
	//公告id
	protected long id_;
	//annou_org_recorder
	protected TreeMap<Long, AidOrgRecorder> annouOrgRecorder_;

	public AnnouOrgRecorder() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> __fieldName = new ArrayList<String>(2);
		__fieldName.add("id");
		__fieldName.add("annou_org_recorder");
		return __fieldName;
	}


	public long getId() {
		return id_;
	}

	public void setId(long id) {
		id_ = id;
	}

	public TreeMap<Long, AidOrgRecorder> getAnnouOrgRecorder() {
		return annouOrgRecorder_;
	}

	public void setAnnouOrgRecorder(TreeMap<Long, AidOrgRecorder> annouOrgRecorder) {
		annouOrgRecorder_ = annouOrgRecorder;
	}


	public int size() {
		int _s = 1;

		// The id's tag and value, then three type bytes for the map: the map, key and value tags.
		_s += 1 + PackData.getSize(id_) + 1 + 1 + 1;
		if (annouOrgRecorder_ == null) {
			_s += 1;
		} else {
			// The entry count, then each key's long size and each nested record's full size.
			_s += PackData.getSize(annouOrgRecorder_.size());
			for (Map.Entry<Long, AidOrgRecorder> _entry : annouOrgRecorder_.entrySet()) {
				_s += PackData.getSize(_entry.getKey());
				_s += _entry.getValue().size();
			}
		}
		return _s;
	}


	public void packData(PackData _Pack__) {
		// The count is fixed at 2, because neither field is ever dropped.
		byte _field_count = (byte)2;

		_Pack__.packByte(_field_count);

		_Pack__.packByte((byte)2);
		_Pack__.packLong(id_);
		_Pack__.packByte((byte)5);
		_Pack__.packByte((byte)2);
		_Pack__.packByte((byte)6);
		// A null map is written as a single zero byte in place of the entry count.
		if (annouOrgRecorder_ == null) {
			_Pack__.packByte((byte)0);
		} else {
			_Pack__.packInt(annouOrgRecorder_.size());
			for (Map.Entry<Long, AidOrgRecorder> _entry : annouOrgRecorder_.entrySet()) {
				_Pack__.packLong(_entry.getKey());
				_entry.getValue().packData(_Pack__);
			}
		}
	}


	/**
	 * Below 2 fields fails with code 3. The id must carry tag 2 and the map tag 5, or it fails
	 * with code 5.
	 */
	public void unpackData(PackData _UnPack__) throws PackException {
		int _UnPackLen__ = 0;

		_UnPackLen__ = _UnPack__.unpackByte();

		if(_UnPackLen__ < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(!PackData.matchType(_UnPack__.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		id_ = _UnPack__.unpackLong();
		if(!PackData.matchType(_UnPack__.unpackFieldType().baseType_, (byte)5)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int _annouOrgRecorder_len__ = _UnPack__.unpackInt();
		if(_annouOrgRecorder_len__ > 10<<20 || _annouOrgRecorder_len__ < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// The map is always rebuilt, replacing any earlier one; a repeated key keeps the last
		// value read.
		annouOrgRecorder_ = new TreeMap<Long, AidOrgRecorder>();
		for(int _i__=0; _i__ < _annouOrgRecorder_len__ ; ++_i__) {
			Long _key; AidOrgRecorder _value;
			_key = (Long)_UnPack__.unpackLong();
			_value = new AidOrgRecorder();
			_value.unpackData(_UnPack__);
			annouOrgRecorder_.put(_key, _value);
		}
		// Fields past the second are stepped over so trailing data is consumed.
		for(int i=2; i < _UnPackLen__; i++) {
			_UnPack__.peekField();
		}
	}

}
