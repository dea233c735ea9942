/*
 * Pairs a string id with a map from long keys to AidRecorder values and serializes both through
 * PackData as a two-field structure, id first and map second. size(), packData() and unpackData()
 * follow the same field order, so changing one means changing the others. The map is handled
 * exactly as in AnnouPsnDDBCache, with the id placed in front of it.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class AnnouPsnRecorder implements PackStruct
{
	protected String id_;
	protected TreeMap<Long, AidRecorder> annouPsnRecorder_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(2);
		fields.add("id");
		fields.add("annou_psn_recorder");
		return fields;
	}

	public AnnouPsnRecorder() {
	}

	public String getId() {
		return id_;
	}

	public void setId(String id__) {
		this.id_ = id__;
	}

	public TreeMap<Long, AidRecorder> getAnnouPsnRecorder() {
		return annouPsnRecorder_;
	}

	public void setAnnouPsnRecorder(TreeMap<Long, AidRecorder> annouPsnRecorder__) {
		this.annouPsnRecorder_ = annouPsnRecorder__;
	}

	@Override
	public int size() {
		// 5 fixed bytes: the field count, the id's type tag and the three type bytes before the
		// map; the id's own bytes come from getSize(id_).
		int _size = 5;
		_size += PackData.getSize(id_);
		if (annouPsnRecorder_ == null) {
			_size += 1;
		} else {
			_size += PackData.getSize(annouPsnRecorder_.size());
			for (Iterator _iter16 = annouPsnRecorder_.entrySet().iterator(); _iter16.hasNext();) {
				Map.Entry _e16 = (Map.Entry)_iter16.next();
				_size += PackData.getSize(((Long)_e16.getKey()).longValue());
				_size += ((AidRecorder)_e16.getValue()).size();
			}
		}
		return _size;
	}

	@Override
	public void packData(PackData __p) {
		__p.packByte(((byte)2));
		__p.packByte(((byte)3));
		__p.packString(id_);
		__p.packByte(((byte)5));
		__p.packByte(((byte)2));
		__p.packByte(((byte)6));
		// A null map is written as one zero byte, which is the extra 1 that size() adds in that
		// case.
		if (annouPsnRecorder_ == null) {
			__p.packByte(((byte)0));
		} else {
			__p.packInt((annouPsnRecorder_.size()));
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
		// Both fields are required, so fewer than two declared fields is a length error rather
		// than a default.
		if (_nf < 2) {
			PackException __e = new PackException(3, "PACK_LENGTH_ERROR");
			throw __e;
		}
		if (!PackData.matchType(__p.unpackFieldType().baseType_, ((byte)3))) {
			PackException __e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		id_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, ((byte)5))) {
			PackException __e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		int _size32 = __p.unpackInt();
		// Negative counts or counts above 10485760 stop decoding before the map is built.
		if (_size32 > 10485760 || _size32 < 0) {
			PackException __e = new PackException(3, "PACK_LENGTH_ERROR");
			throw __e;
		}
		// Replaces any existing map; a key that appears twice keeps the value read last.
		annouPsnRecorder_ = new TreeMap<Long, AidRecorder>();
		for (int _i32 = 0; _i32 < _size32; _i32++) {
			Long _k32 = new Long(__p.unpackLong());
			AidRecorder _v32 = new AidRecorder();
			_v32.unpackData(__p);
			annouPsnRecorder_.put(_k32, _v32);
		}
		// skip fields added by newer versions
		for (int i = 2; i < _nf; i++) {
			__p.peekField();
		}
	}
}
