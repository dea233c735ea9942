/*
 * Holds one map from long keys to AidRecorder values and converts it to and from the PackData
 * binary format. size() predicts the byte count that packData() writes, so the two must change
 * together. unpackData() reads the same layout back: it checks the field count, the map's type tag
 * and the entry count, then skips any extra trailing fields.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 *记录收到的公告，所有记录统一放在annou_psn_recorder这个字段下。
 */
public class AnnouPsnDDBCache implements PackStruct
{
	/**
	 * Null until set or unpacked; a null map is packed as a single zero byte instead of a count
	 * and entries.
	 */
	protected TreeMap<Long, AidRecorder> annouPsnRecorder_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(1);
		fields.add("annou_psn_recorder");
		return fields;
	}

	public AnnouPsnDDBCache() {
	}

	public TreeMap<Long, AidRecorder> getAnnouPsnRecorder() {
		return annouPsnRecorder_;
	}

	public void setAnnouPsnRecorder(TreeMap<Long, AidRecorder> annouPsnRecorder__) {
		this.annouPsnRecorder_ = annouPsnRecorder__;
	}

	@Override
	public int size() {
		// The fixed 4 bytes are the field-count byte plus the three type bytes written before the
		// map; a null map adds 1, so an unset object sizes to 5.
		int _size = 4;
		if (annouPsnRecorder_ == null) {
			_size += 1;
		} else {
			_size += PackData.getSize(annouPsnRecorder_.size());
			for (Iterator _iter3 = annouPsnRecorder_.entrySet().iterator(); _iter3.hasNext();) {
				Map.Entry _e3 = (Map.Entry)_iter3.next();
				_size += PackData.getSize(((Long)_e3.getKey()).longValue());
				_size += ((AidRecorder)_e3.getValue()).size();
			}
		}
		return _size;
	}

	@Override
	public void packData(PackData __p) {
		__p.packByte(((byte)1));
		__p.packByte(((byte)5));
		__p.packByte(((byte)2));
		__p.packByte(((byte)6));
		if (annouPsnRecorder_ == null) {
			__p.packByte(((byte)0));
		} else {
			__p.packInt((annouPsnRecorder_.size()));
			// Entries come out in ascending key order because the map is a TreeMap; each key is a
			// long followed by the value's own packed form.
			for (Iterator _iter24 = annouPsnRecorder_.entrySet().iterator(); _iter24.hasNext();) {
				Map.Entry _e24 = (Map.Entry)_iter24.next();
				__p.packLong(((Long)_e24.getKey()).longValue());
				((AidRecorder)_e24.getValue()).packData(__p);
			}
		}
	}

	@Override
	public void unpackData(PackData __p) throws PackException {
		byte _nf = __p.unpackByte();
		if (_nf < 1) {
			PackException __e = new PackException(3, "PACK_LENGTH_ERROR");
			throw __e;
		}
		if (!PackData.matchType(__p.unpackFieldType().baseType_, ((byte)5))) {
			PackException __e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		int _size32 = __p.unpackInt();
		// Counts above 10485760 or below zero are rejected before any entry is read, so a corrupt
		// count cannot drive a huge loop.
		if (_size32 > 10485760 || _size32 < 0) {
			PackException __e = new PackException(3, "PACK_LENGTH_ERROR");
			throw __e;
		}
		// The map is always replaced, so earlier entries are discarded; a key that appears twice
		// in the input keeps only the value read last.
		annouPsnRecorder_ = new TreeMap<Long, AidRecorder>();
		for (int _i32 = 0; _i32 < _size32; _i32++) {
			Long _k32 = new Long(__p.unpackLong());
			AidRecorder _v32 = new AidRecorder();
			_v32.unpackData(__p);
			annouPsnRecorder_.put(_k32, _v32);
		}
		// skip fields added by newer versions
		for (int i = 1; i < _nf; i++) {
			__p.peekField();
		}
	}
}
